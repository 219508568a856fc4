/*
 * Shows one reservation lead. onCreate reads RESERVATION_ID and starts two requests: the lead
 * detail and the signer list. The detail callback fills the header, contact line and appointment
 * time, and lists the operation records as a timeline whose dots and connecting lines come from a
 * custom item decoration. The buttons dial the customer, assign the lead, sign it or open a
 * status-marking screen; assigning and signing both go through httpReservationAssign with
 * allocation state 2 or 7, and success reloads the detail. The click handlers check
 * mReservationDetail before acting, and the typed callbacks onResponseSuccess/onResponseError
 * drive a separate worker-list assignment dialog.
 */
package com.dalvabex.xiaoshuidi.ui.activity.reservation;

import android.support.v7.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.bean.Employee;
import com.dalvabex.xiaoshuidi.bean.OperationRecord;
import com.dalvabex.xiaoshuidi.bean.ReservationAssignBean;
import com.dalvabex.xiaoshuidi.bean.ReservationDetail;
import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.bean.Signer;
import com.dalvabex.xiaoshuidi.bean.SignerListBean;
import com.dalvabex.xiaoshuidi.bean.base.JavaBaseBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshReservationListEvent;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.widget.dialog.SignerListDialog;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaidDetailActivity extends PythonBaseActivity {

    /**
     * Built on the first type-2 response and reused afterwards; its item listener reads
     * arrayAdapter and mReservationDetail at click time, so it always sees the latest list and
     * follower.
     */
    AlertDialog dialog;
    ImageView call;
    TextView room, name, source, booktime, fenpei, qianyue, genjin;
    RecyclerView view;
    LinearLayout layout;
    GridLayout gridLayout;
    EasyAdapter<OperationRecord> adapter;
    /**
     * Created lazily with dialog and refilled on every type-2 response; each row shows
     * Worker.toString(), the worker's name.
     */
    ArrayAdapter<Worker> arrayAdapter;
    /**
     * Draws the timeline column in each record row's left padding. The first row gets a filled dot
     * with a line going down. The last row gets a line coming from above and a hollow dot. Middle
     * rows get a full-height line with a hollow dot. It uses the paints and radii that initView
     * sets, so initView must run before the list is drawn.
     */
    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        Rect rect = new Rect();

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            for (int i = 0; i < parent.getChildCount(); i++) {
                rect.setEmpty();
                View view = parent.getChildAt(i);
                // The rect is then cut to the child's left padding and its full height, so
                // centerX/centerY place the marker in the middle of that padding strip beside the
                // row.
                parent.getChildVisibleRect(view, rect, null);
                rect.right = view.getPaddingLeft();
                rect.bottom = rect.top + view.getHeight();

                int position = parent.getChildAdapterPosition(view);
                c.save();
                // For a single-item list there is no line below, so only the filled dot is drawn.
                if (position == 0) {
                    if (parent.getAdapter().getItemCount() != 1) {
                        c.drawLine(rect.centerX(), rect.centerY(), rect.centerX(), rect.bottom, linePaint);
                    }
                    c.drawCircle(rect.centerX(), rect.centerY(), radius, fillPaint);
                    c.restore();
                } else if ((position + 1) == parent.getAdapter().getItemCount()) {
                    c.drawLine(rect.centerX(), rect.centerY(), rect.centerX(), rect.top, linePaint);
                    c.drawCircle(rect.centerX(), rect.centerY(), min_radius, fwPaint);
                    c.drawCircle(rect.centerX(), rect.centerY(), radius, linePaint);
                    c.restore();
                    // The last adapter item ends the pass, so no child after it is drawn.
                    return;
                } else {
                    // Middle rows run the line from top to bottom so the segments of neighbouring
                    // rows join into one continuous line.
                    c.drawLine(rect.centerX(), rect.top, rect.centerX(), rect.bottom, linePaint);
                    c.drawCircle(rect.centerX(), rect.centerY(), min_radius, fwPaint);
                    c.drawCircle(rect.centerX(), rect.centerY(), radius, linePaint);
                    c.restore();
                }
            }
        }
    };
    /**
     * lineWidth, radius and min_radius are pixel sizes read from dimensions in initView.
     */
    int lineWidth;
    int radius;
    /**
     * Inner fill radius: half a stroke less than radius, so the fill meets the inner edge of the
     * centred ring stroke. Example: radius 10 px and lineWidth 2 px give 9, and the ring covers 9
     * to 11.
     */
    float min_radius;
    Paint linePaint;
    Paint fillPaint;
    Paint fwPaint;

    /**
     * Adds request types 1, 2 and 3 to the base class's lock-key set. These are the same type
     * numbers that onResponseError and onResponseSuccess switch on.
     */
    @SuppressWarnings("锁定key")
    @Override
    public void initsetAndMap(HashSet<Integer> lockkey, SparseArrayCompat<View> sparseArrayCompat) {
        super.initsetAndMap(lockkey, sparseArrayCompat);
        lockkey.add(1);
        lockkey.add(2);
        lockkey.add(3);
    }

    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
        // Opens the customer-detail screen. An unassigned lead (state 1) gets a "delete customer"
        // text button. States other than 6 and 7 get a "more" icon. Completed leads (6, 7) get
        // neither.
        if (id == R.id.right_container) {
            if (mReservationDetail == null) {
                show("获取客户详情失败,请退出重试");
                return;
            }
            Intent intent = new Intent(this, PdDetailActivity.class)
                    .putExtra("RESERVATION_ID", reservationId)
                    .putExtra("title", "客户详情");
            intent.removeExtra("right_text");
            if (mReservationDetail.getAllocationState() == 1) {
                intent.putExtra("right_text", "删除客户");
            } else if (mReservationDetail.getAllocationState() != 6 && mReservationDetail.getAllocationState() != 7) {
                intent.putExtra("right_icon", R.drawable.icon_titlebar_more);
            }
            startActivity(intent);
        }
    }

    /**
     * Null until the first detail response reaches setDetail; the click and title-bar handlers
     * show a "retry" message while it is null.
     */
    private ReservationItem mReservationDetail;
    private SignerListDialog mSignerListDialog;
    /**
     * Filled by httpSignerList; while it is null or empty, the assign button shows a "no data"
     * toast.
     */
    private List<Signer> signerList;
    private String reservationId;
    /**
     * Label of the current allocation state, set only for assigned leads and passed on as "obj2"
     * to the status screen; for an unassigned lead it keeps its earlier value, or null.
     */
    private String stateName;

    /**
     * Pairs the contract screen started from the sign button with the result handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SIGN = 10086;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reservationId = getIntent().getStringExtra("RESERVATION_ID");
        // Without an id no request is made: the page stays empty, and every click ends at the
        // "retry" message because mReservationDetail never gets set.
        if (reservationId == null) {
            showToast("未找到派单信息");
            return;
        }
        httpReservationDetail();
        httpSignerList();
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_paid_detail;
    }

    @Override
    public void initView() {
        lineWidth = resources.getDimensionPixelOffset(R.dimen.dp1);
        radius = resources.getDimensionPixelOffset(R.dimen.msg_size);
        // The hollow-dot paint copies fillPaint, keeping its anti-alias flag and FILL style, and
        // changes only the colour to white.
        min_radius = radius - 0.5f * lineWidth;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.dp1));
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        fillPaint.setColor(ContextCompat.getColor(this, R.color.textcolor_titlebar_right));
        fillPaint.setStyle(Paint.Style.FILL);
        // Any clickable view whose id is not handled in onClick falls through the switch and does
        // nothing.
        fwPaint = new Paint(fillPaint);
        fwPaint.setColor(Color.WHITE);
        name = (TextView) findViewById(R.id.name);
        source = (TextView) findViewById(R.id.source);
        booktime = (TextView) findViewById(R.id.book_time);
        fenpei = (TextView) findViewById(R.id.fenpei);
        qianyue = (TextView) findViewById(R.id.sign);
        genjin = (TextView) findViewById(R.id.status);
        call = (ImageView) findViewById(R.id.call);
        // The shared layout gives them no onClick: the app's own lead detail sets listeners of its own.
        setliteners(this::onClick, fenpei, qianyue, genjin, call);
        layout = (LinearLayout) findViewById(R.id.layout);
        view = (RecyclerView) findViewById(R.id.recycleView);
        view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        view.addItemDecoration(decoration);
        // Record rows; the first row is coloured with the accent colour and later rows gray, so
        // the newest record at position 0 stands out.
        adapter = new EasyAdapter<OperationRecord>(-1, null) {
            @Override
            public void bindBean(ViewHodler holder, OperationRecord paiDanLog) {
                int defaultColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.c_666666);
                if (holder.getAdapterPosition() == 0) {
                    defaultColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.textcolor_titlebar_right);
                }
                holder
                        .setText_and_color(R.id.time, paiDanLog.getUpdatedTime(), defaultColor)
                        .setText_and_color(R.id.log, paiDanLog.getRemarks(), defaultColor);
                // Only rows whose layout contains a view tagged "1" get the padding change; the
                // last row drops its 0.5 dp bottom padding, so no divider gap is left after the
                // final record.
                View pareant = holder.itemView.findViewWithTag("1");
                if (pareant == null) {
                    return;
                }
                if ((holder.getAdapterPosition() + 1) == getItemCount()) {
                    pareant.setPadding(0, 0, 0, 0);
                } else {
                    pareant.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }

            @Override
            public int getItemViewLayoutId(OperationRecord paiDanLog) {
                return R.layout.item_paidan_log;
            }
        };
        view.setAdapter(adapter);
        gridLayout = (GridLayout) findViewById(R.id.gridLayout);
        room = new TextView(this);
        room.setGravity(Gravity.CENTER);
        room.setTextColor(ContextCompat.getColor(this, R.color.textcolor_titlebar_right));
        room.setTextSize(15f);
        room.setText("查看房间");
        // The "view room" text is built off-screen and given the call icon's layout params so that
        // visiView can drop it into the call icon's grid cell.
        room.setLayoutParams(call.getLayoutParams());
        room.setId(R.id.h1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The contract screen reported success, so the lead is marked signed (state 7) with the
        // current user as follower.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SIGN) {
            httpReservationAssign(SPHelper.getUserId(MyApp.getContext()), 7);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 is taken as the call-phone permission request. Granting it places the call
        // directly with ACTION_CALL. A denial, an empty result or any other request code shows the
        // permission message.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //已经获取拨打电话权限
            Uri tel = Uri.parse("tel:" + mReservationDetail.getCustomerPhone());
            startActivity(new Intent().setAction(Intent.ACTION_CALL).setData(tel));
        } else {
            show("拨打电话的权限需要被授权");
        }
    }

    @Override
    public void onResponseError(int type, int code, String e) {
        LogUtil.log(type, code, e);
        // Type 2 errors are only logged. Type 1 errors and type 3 errors read their message from
        // different JSON keys ("errors" versus "error").
        switch (type) {
            case 1:
                // A 404 on type 1 means the lead no longer exists, so the page closes after the
                // message.
                if (code == 404) {
                    show("此派单已被删除");
                    finish();
                } else {
                    show(JsonUtils.getJsonValue(e, "errors", "detail"));
                }
                break;
            case 3:
                show(JsonUtils.getJsonValue(e, "error", "detail"));
                break;
        }
    }

    @Override
    public void onResponseSuccess(int type, byte[] bytes) {
        String e = new String(bytes);
        LogUtil.log(type, e);
        switch (type) {
            // Type 2 returns the assignable workers under data.attributes; if parsing yields null,
            // the dialog is not shown.
            case 2:
                String[] keys = new String[]{"data", "attributes"};
                List<Worker> list2 = JsonUtils.parseList(Worker.class, e, keys);
                if (list2 == null) {
                    return;
                }
                if (arrayAdapter == null) {
                    arrayAdapter = new ArrayAdapter<Worker>(this, R.layout.item_list_popupwindow, R.id.appartment_name) {
                        @NonNull
                        @Override
                        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            TextView tv = (TextView) view.findViewById(R.id.appartment_name);
                            tv.setTextColor(Color.GRAY);
                            // Worker ids are ints while the follower is a string, so both sides
                            // are compared as text; for example id 42 matches follower "42". The
                            // matching row is tinted with the accent colour.
                            if (TextUtils.equals(String.valueOf(getItem(position).id), mReservationDetail.getFollower())) {
                                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor_titlebar_right));
                            }
                            return view;
                        }
                    };
                }

                // Clearing before adding keeps the reused adapter from stacking a second copy of
                // the list on each request.
                arrayAdapter.clear();
                arrayAdapter.addAll(list2);

                if (dialog == null) {
                    dialog = HintDialog.getListDialog(this, "请选择要分配的员工",
                            arrayAdapter,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                    // Choosing the worker who already follows the lead only closes
                                    // the dialog; any other choice sends an assignment with state
                                    // 2.
                                    if (TextUtils.equals(mReservationDetail.getFollower(), String.valueOf(arrayAdapter.getItem(position).id))) {
                                        dialog.dismiss();
                                        return;
                                    }
                                    httpReservationAssign(arrayAdapter.getItem(position).id, 2);
                                    dialog.dismiss();
                                }
                            });
                }
                dialog.show();
                break;
            // Type 3 is a successful assignment. doFirstRequest has an empty body in this class,
            // so this path does not reload the detail.
            case 3:
                show("客户分配成功");
                doFirstRequest();
                break;
        }
    }

    /**
     * Row model parsed by JsonUtils from the worker list; its fields are read by name, so they
     * must match the JSON attribute keys.
     */
    private static class Worker {
        public int id;
        public String name;
        public String role;
        public int type;

        /**
         * ArrayAdapter shows toString() in each row; String.valueOf makes a missing name appear as
         * "null" instead of throwing.
         */
        @Override
        public String toString() {
            return String.valueOf(name);
        }
    }

    private void setDetail(ReservationItem rd, List<OperationRecord> operationRecord) {
        // Both parts of the response must be present; otherwise the page keeps its previous
        // contents and mReservationDetail is not updated.
        if (rd == null || operationRecord == null) {
            return;
        }
        mReservationDetail = rd;
        String state;
        String gender;
        String customerName = rd.getCustomerName();
        // Gender 1 gets the "Mr." suffix; every other value gets "Ms.".
        if (rd.getGender() == 1) {
            gender = " 先生 ";
        } else {
            gender = " 女士 ";
        }
        TextView title = (TextView) titleBar.findViewById(R.id.title);
        // Unassigned customers show an urgency label from urgencyLevels. All others show their
        // allocation-state label from statusCodes.
        if (rd.getAllocationState() == 1) {
            state = String.valueOf(MapUtils.getkey(PaidActivity.urgencyLevels, rd.getUrgency()));
            fenpei.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            title.setText("待分配客户");
        } else {
            state = String.valueOf(MapUtils.getkey(PaidActivity.statusCodes, rd.getAllocationState()));
            stateName = state;
            fenpei.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            title.setText("进行中客户");
            // 6,7 已完成
            if (rd.getAllocationState() == 6 || rd.getAllocationState() == 7) {
                layout.setVisibility(View.GONE);
                title.setText("已完成用户");
            }
        }
        // The header reads name, gender, optional house type in parentheses, then the state label;
        // the spans below depend on this order.
        StringBuilder builder = new StringBuilder(customerName);
        builder.append(gender);
        if (rd.getHouseTypeDemand() != 0) {
            builder.append("  (");
            builder.append(rd.getHouseTypeDemandName());
            builder.append(")   ");
        }
        builder.append(state);
        SpannableString s = new SpannableString(builder);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // Shrinks everything between the gender and the state label, which is the house-type part.
        // Example: a 2-char name, the 4-char gender, "  (" + 2 chars + ")   " and a 3-char state
        // give a length of 18, a size span over 6..15 and red over 15..18. Without a house type
        // the range is empty.
        s.setSpan(relativeSizeSpan, customerName.length() + gender.length(), s.length() - state.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The state label always sits at the end, so it is coloured by counting back from the
        // string's length.
        s.setSpan(colorSpan, s.length() - state.length(), s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        name.setText(s);
        name.setTag(R.id.tag1, rd);
        StringBuilder sb;
        // Second line: phone number and source name joined by a slash.
        sb = new StringBuilder(rd.getCustomerPhone())
                .append("/")
                .append(rd.getSpecificSourceName());
        source.setText(sb);
        booktime.setText(new StringBuilder("预约时间: ")
                .append(rd.getAppointmentDate() + " " + rd.getAppointmentTime()));
        // addData replaces the records that the adapter already holds.
        adapter.addData(operationRecord);
    }

    /**
     * Puts either the call icon (true) or the room text (false) into the same grid cell. A swap
     * happens only when the view being replaced is in the grid, so calling it twice with the same
     * flag changes nothing.
     */
    private void visiView(boolean isCustomer) {
        if (isCustomer) {
            if (gridLayout.indexOfChild(room) != -1) {
                int index = gridLayout.indexOfChild(room);
                gridLayout.removeView(room);
                gridLayout.addView(call, index);
                call.setVisibility(View.VISIBLE);
            }
        } else {
            if (gridLayout.indexOfChild(call) != -1) {
                int index = gridLayout.indexOfChild(call);
                gridLayout.removeView(call);
                gridLayout.addView(room, index);
                room.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared handler for the views that initView registers. The assign, sign and status actions
     * each check a permission flag on MyApp.permission first.
     */
    public void onClick(View v) {
        if (mReservationDetail == null) {
            show("获取客户详情失败,请退出重试");
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.call:
                //打电话
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mReservationDetail.getCustomerPhone()));
                startActivity(dialIntent);
                break;
            case R.id.fenpei:
                if (!MyApp.permission.getCrm_manage_transfer()) {
                    show("抱歉,您没有分配客户的权限");
                    return;
                }
                showDialogSignerList();
                break;
            case R.id.sign:
                if (!MyApp.permission.getCrm_manage_sign()) {
                    show("抱歉,您没有签约的权限");
                    return;
                }
                // In this mode the lead is marked signed (state 7) at once and no contract is
                // filled in.
                if (MyApp.isXinHuangPu) {
                    // 直接签约，无需填写合同
                    httpReservationAssign(SPHelper.getUserId(MyApp.getContext()), 7);
                    return;
                }
                // The contract screen receives the customer name, phone and reservation id under
                // the base class's Key_Map; it returns through REQUEST_CODE_SIGN.
                ContentValues values = new ContentValues();
                values.put("name", mReservationDetail.getCustomerName());
                values.put("tel", mReservationDetail.getCustomerPhone());
                values.put("RESERVATION_ID", reservationId);
                intent.putExtra(Key_Map, values);
                intent.setClass(mContext, ZukeHetongActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SIGN);
                break;
            case R.id.status:
                if (!MyApp.permission.getCrm_manage_follow()) {
                    show("抱歉,您没有标记客户的权限");
                    return;
                }
                // The status screen gets the whole lead item plus the current state label held in
                // stateName.
                intent
                        .setClass(mContext, PdNewStatusActivity.class)
                        .putExtra("RESERVATION_ID", reservationId)
                        .putExtra("RESERVATION_BEAN", mReservationDetail)
                        .putExtra("obj2", stateName)
                        .putExtra("title", "标记")
                        .putExtra("right_text", "提交");
                startActivity(intent);
                break;
        }
    }

    private void showDialogSignerList() {
        // Needs httpSignerList to have finished; before that, or if the server sent no signers,
        // only the toast appears.
        if (signerList == null || signerList.isEmpty()) {
            showToast("暂无数据");
            return;
        }
        // The dialog is built once from signerList as it is at that moment; a later signerList
        // value does not reach the existing dialog.
        if (mSignerListDialog == null) {
            // SignerListDialog holds the app's ContractConfigBean.SignerListBean, the same server
            // signer tree as Signer (same JSON keys), so the list is read over into it.
            mSignerListDialog = new SignerListDialog(mContext, new Gson().<List<ContractConfigBean.SignerListBean>>fromJson(new Gson().toJson(signerList), new TypeToken<List<ContractConfigBean.SignerListBean>>() {}.getType()));
            // Picking an employee sends an assignment with state 2 to that employee's id.
            mSignerListDialog.setOnSelectListener(new SignerListDialog.OnSelectListener() {
                @Override
                public void select(ContractConfigBean.SignerListBean.EmployeeListBean employee) {
                    httpReservationAssign(employee.getEmployee_id(), 2);
                }
            });
        }
        mSignerListDialog.show();
    }

    /**
     * Runs once from onCreate; the result only waits in signerList until the assign button is
     * pressed.
     */
    private void httpSignerList() {
        MyRetrofitHelper.httpSignerList(new MyObserver<SignerListBean>(mContext) {
            @Override
            protected void onSuccess(SignerListBean response) {
                signerList = response.getSigner_list();
            }
        });
    }


    /**
     * Called from onCreate and again after each successful assignment or signing, so the header,
     * buttons and timeline follow the new state.
     */
    private void httpReservationDetail() {
        MyRetrofitHelper.httpReservationDetail(reservationId, new MyObserver<ReservationDetail>(mContext) {
            @Override
            protected void onSuccess(ReservationDetail response) {
                setDetail(response.getWorkOrderLeadCustomerBasicsOneVo(), response.getOperationRecord());
            }
        });
    }

    /**
     * Sends the follower id and new allocation state together with the current lead's identifiers,
     * so mReservationDetail must already be loaded. State 2 is used for an assignment and state 7
     * for signing.
     */
    private void httpReservationAssign(int followId, int state) {
        ReservationAssignBean reservationAssignBean = new ReservationAssignBean();
        reservationAssignBean.setFollower(followId);
        reservationAssignBean.setAllocationState(state);
        reservationAssignBean.setCustomerBasicsId(mReservationDetail.getCustomerBasicsId());
        reservationAssignBean.setCustomerName(mReservationDetail.getCustomerName());
        reservationAssignBean.setCustomerPhone(mReservationDetail.getCustomerPhone());
        reservationAssignBean.setId(mReservationDetail.getId());
        reservationAssignBean.setWorkOrderId(mReservationDetail.getWorkOrderId());
        MyRetrofitHelper.httpReservationAssign(reservationAssignBean, new MyObserver<JavaBaseBean<Object>>(mContext) {
            @Override
            protected void onSuccess(JavaBaseBean<Object> response) {
                // Only code 200 counts as success. A null body and a non-200 code each show their
                // own message and leave the page as it is.
                if (response != null && response.getCode() == 200) {
                    showToast(reservationAssignBean.getAllocationState() == 7 ? "签约成功" : "客户分配成功");
                    // 刷新列表
                    EventBus.getDefault().post(new RefreshReservationListEvent(1));
                    EventBus.getDefault().post(new RefreshReservationListEvent(2));
                    EventBus.getDefault().post(new RefreshReservationListEvent(3));
                    httpReservationDetail();
                } else if (response == null) {
                    showToast("数据异常");
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * No first request is made through the base class; loading starts from onCreate instead.
     */
    @Override
    public void doFirstRequest() {
    }

    /**
     * This page sends no Handler messages, so there is nothing to handle.
     */
    @Override
    public void handleMessage(Message msg) {

    }

}
