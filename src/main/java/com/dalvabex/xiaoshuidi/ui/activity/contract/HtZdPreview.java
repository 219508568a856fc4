/*
 * Previews the bills a room contract will produce, lets paper contracts mark leading bills to
 * skip, uploads pending pictures and then submits the contract. When the view becomes visible, the
 * intent's "obj" values are posted as request 1, and the returned orders fill the adapter. Handler
 * message 2 recomputes the totals of unchecked bills after each change. Confirming first uploads
 * each picture whose id is still 0, tracking them in map and arr, and calls create only when all
 * succeed; create posts request 49. Responses return through onResponseSuccess and onResponseError
 * keyed by these request ids, and a successful submit posts refresh events before finishing or
 * offering online signing.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Message;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.model.RentReturnData;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.ElectronicSignActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NewPt;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HtZdPreview extends PythonBaseActivity {
    private final String URL_CREATE = "api/m4/roomcontract/createcontract";
    private final String URL_MODIFIE = "api/m4/roomcontract/updatecontract";
    private final String URL_XUZU = "api/v4/roomcontract/renewcontract";
    public static final String URL_PREVIEW = "api/m4/roomcontract/previeworders";
    private final String URL_CHANGE_ROOM = "api/m4/roomcontract/changeroomcontract";
    /**
     * True when the intent's contract_sort is "paper"; only then can bills be checked and skipped.
     */
    private boolean isPager;
    private boolean isChangeRoom;
    /**
     * Intent extra key whose value create sends as the RequestToken header of request 49.
     */
    public static final String TOKEN = "request_token";

    @Override
    public void doFirstRequest() {
    }

    /**
     * Plain holder of lock fields with a debug toString.
     */
    private static class Lock {
        @Override
        public String toString() {
            return "Lock{" +
                    "status=" + status +
                    ", lock_type=" + lock_type +
                    ", room_id=" + room_id +
                    ", serial_id=" + serial_id +
                    ", serial_num='" + serial_num + '\'' +
                    '}';
        }

        public int status;
        public int lock_type;
        public int room_id;
        public int serial_id;
        public String serial_num;

    }

    /**
     * Customer ID pictures, sent by create as customer_id_pictures.
     */
    ArrayList<ImgInfo> ids = new ArrayList<>();
    /**
     * Contract pictures, sent by create as "pictures".
     */
    ArrayList<ImgInfo> hts = new ArrayList<>();
    /**
     * Pending uploads keyed by their upload request id; an entry is removed when its response
     * arrives, so an empty map means every upload has answered.
     */
    LinkedHashMap<Integer, ImgInfo> map = new LinkedHashMap<>();
    /**
     * Upload counters: index 0 successes, 1 failures, 2 total uploads in the batch, as read by
     * setProgress.
     */
    int[] arr = new int[3];


    /**
     * Collects ids then hts in one list and queues every picture with id 0; with 3 such pictures
     * the keys are -300, -299 and -298. With nothing pending it submits at once.
     */
    private void doUpInfo() {
        map.clear();
        // The copy holds the same ImgInfo objects as ids and hts, so what an upload response
        // writes into an entry is what create later reads.
        ArrayList<ImgInfo> t = new ArrayList<>(ids);
        t.addAll(hts);
        // Pending uploads are keyed from -300 upward so they never clash with the fixed request ids
        for (int i = -300; i < t.size() - 300; i++) {
            int index = i + 300;
            ImgInfo info = t.get(index);
            if (info.id == 0) map.put(i, info);
        }
        if (map.isEmpty()) create();
        else {
            // Called before the requests go out so the dialog resets its counters with the full
            // batch size.
            setProgress();
            for (Map.Entry<Integer, ImgInfo> o : map.entrySet()) {
                request(postFile(o.getKey(), o.getValue()), false);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // removeAll works by object identity because ZhangDan does not override equals,
                // which matches since checkedIds holds the adapter's own objects.
                ArrayList<ZhangDan> all = new ArrayList<>(adapter.getData());
                all.removeAll(adapter.checkedIds);
                // Sums per column: 0 rent_utilities, 1 rent, 2 deposit, 3 fees, 4 discount, 5
                // rent-free.
                double[] ds = new double[6];
                for (ZhangDan a : all) {
                    ds[1] += a.rent_amount;
                    ds[2] += a.deposit_amount;
                    ds[3] += a.fees_amount;
                    ds[0] += a.rent_utilities;
                    ds[4] += a.discount_amount;
                    ds[5] += a.rentfree_amount;
                }
                String[] s = new String[ds.length];
                for (int i = 0; i < ds.length; i++) {
                    s[i] = String.format(Locale.CHINA, "%.2f", ds[i]);
                }
                // The six two-decimal strings go through NewPt.reverse and then fill all_money in
                // that resulting order.
                String[] arr = NewPt.reverse(s);
                String text = getString(R.string.all_money, arr[0], arr[1], arr[2], arr[3], arr[4], arr[5]);
                ((TextView) findViewById(R.id.text_m)).setText(text);
                break;
            case 1:
                View view = findViewById(R.id.recycleView);
                // Anchors the popup to the list with an upward offset of one item height, so it
                // overlaps the list bottom rather than sitting below it.
                PopupWindowCompat.showAsDropDown(popupWindow
                        , view
                        , 0
                        , -resources.getDimensionPixelOffset(R.dimen.app3_item_height)
                        , Gravity.BOTTOM);
                // Bottom padding keeps the last rows scrollable above the popup; popupDismissClick
                // removes it again on dismiss.
                view.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.app3_item_height));
                break;
        }
    }

    PopupWindow popupWindow;

    @Override
    public void initView() {
        // Change-room mode overrides the preview_by choice of endpoint in create.
        isChangeRoom = getIntent().getBooleanExtra("IS_CHANGE_ROOM", false);
        ContentValues values = getIntent().getParcelableExtra("obj");
        isPager = TextUtils.equals("paper", values.getAsString("contract_sort"));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 2);
            }
        });
        recyclerView.setAdapter(adapter);
        // Posted now so the totals line shows zeros before the preview response arrives.
        Message.obtain(handler, 2).sendToTarget();
        if (getIntent().hasExtra(Key_ArrayList)) {
            ArrayList<ImgInfo> arrayList = getIntent().getParcelableArrayListExtra(Key_ArrayList);
            ids.addAll(arrayList);
        }
        if (getIntent().hasExtra("ArrayList2")) {
            ArrayList<ImgInfo> arrayList = getIntent().getParcelableArrayListExtra("ArrayList2");
            hts.addAll(arrayList);
        }
        // Non-cancelable, so the user cannot leave the upload dialog while uploads are still
        // answering; it is dismissed only once map is empty.
        progress = new AlertDialog
                .Builder(this)
                .setCancelable(false)
                .setView(R.layout.dialog_upload_pic)
                .create();
        progress.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
    }


    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // Sends the contract values as request 1; the orders come back in onResponseSuccess.
        ContentValues values = getIntent().getParcelableExtra("obj");
        request(newRequest(1, "POST", URL_PREVIEW, MapUtils.fromContentValues(values)), true);
    }

    AlertDialog progress;

    /**
     * On first show it resets counters and takes the batch size from map; later calls only refresh
     * text and bar. The text shows success, failure and in-progress counts.
     */
    private void setProgress() {
        if (!progress.isShowing()) {
            arr[0] = 0;
            arr[1] = 0;
            arr[2] = map.size();
            progress.show();
            progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView textView = (TextView) progress.findViewById(R.id.text_progress);
        textView.setText(String.format(Locale.CHINA, "成功:%d,失败:%d,上传中:%d", arr[0], arr[1], arr[2] - (arr[0] + arr[1])));
        LayerDrawable drawable = (LayerDrawable) textView.getBackground();
        ClipDrawable clipDrawable = (ClipDrawable) drawable.getDrawable(1);
        // ClipDrawable levels run 0 to 10000; with 4 uploads, 1 success and 1 failure, the level
        // is 2 * 10000 / 4 = 5000, half filled.
        clipDrawable.setLevel((arr[0] + arr[1]) * 10000 / arr[2]);
    }

    /**
     * Closes the bill popup and clears the bottom padding added when it was shown.
     */
    View.OnClickListener popupDismissClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_dismiss:
                    popupWindow.dismiss();
                    findViewById(R.id.recycleView).setPadding(0, 0, 0, 0);
                    break;
            }
        }
    };

    private void create() {
        String method = "";
        // Works on a copy so the intent's extra keeps its original values.
        ContentValues values = new ContentValues(getIntent().<ContentValues>getParcelableExtra("obj"));
        String u = this.getIntent().getStringExtra(TOKEN);
        // ignore_order is the highest id among checked bills, found through compareTo; with
        // checked ids 12 and 15 it sends 15.
        if (!adapter.checkedIds.isEmpty()) {
            ZhangDan max = Collections.max(adapter.checkedIds);
            LogUtil.log("最大的账单", max);
            values.put("ignore_order", max.id);
        }
        if (!ids.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (ImgInfo info : ids) {
                builder.append(info.id).append(",");
            }
            // Drops the trailing comma; ids 5 and 8 give "5,8". Safe here only because the list is
            // non-empty.
            builder.deleteCharAt(builder.length() - 1);
            values.put("customer_id_pictures", builder.toString());
        }
        if (!hts.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (ImgInfo info : hts) {
                builder.append(info.id).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            values.put("pictures", builder.toString());
        }
        if (isChangeRoom) {
            LogT.i("触发换房");
            method = URL_CHANGE_ROOM;
        } else {
            // String.valueOf turns a missing preview_by into "null", which falls to the create
            // endpoint.
            switch (String.valueOf(values.get("preview_by"))) {
                case "update":
                    method = URL_MODIFIE;
                    break;
                case "renew":
                    method = URL_XUZU;
                    break;
                default:
                    method = URL_CREATE;
            }
        }
        // Request id 49 routes the reply to the submit branches of the response handlers.
        request(newRequest(49, "POST", method, MapUtils.fromContentValues(values)).newBuilder().addHeader("RequestToken", u).build(), true);
    }

    public void onClick(View view) {
        // Guards against double taps starting a second upload batch.
        if (ViewUtil.isFastClickToClick(view)) return;
        switch (view.getId()) {
            case R.id.text_ok:
                doUpInfo();
                break;
        }
    }

    RentReturnData returnData;
    AlertDialog unbind_save;
    AlertDialog unbind_send;
    AlertDialog unbind;

    @Override
    public void onResponseError(int requestid, int id, String jsonValue) {
        switch (requestid) {
            case 49:
                // An id of 0 means jsonValue is shown as is; otherwise the server's msg is shown,
                // with a server-error fallback.
                if (id == 0){
                    show(jsonValue);
                }else {
                    show(JsonUtils.getDefaultValue(jsonValue, "服务器错误", "msg"));
                }
                break;
            case 1:
                if (id == 0) {
                    show(jsonValue);
                } else {
                    show(JsonUtils.getDefaultValue(jsonValue, "服务器错误", "msg"));
                }
                break;
            default:
                // An upload failed: it leaves the batch and counts as a failure, so the last
                // response will not call create and the user must confirm again.
                map.remove(requestid);
                arr[1]++;
                setProgress();
                if (map.isEmpty()) progress.dismiss();
                if (id != 0) {
                    switch (id) {
                        case 413:
                            // A 413 status gets a message that the picture exceeds 5 MB.
                            show("图片体积太大,不能超过5兆");
                            break;
                        default:
                            show(JsonUtils.getJsonValue(jsonValue, "msg"));
                            break;
                    }
                } else show("上传图片失败,请重试");
                break;
        }
    }

    @Override
    public void onResponseSuccess(int requestid, byte[] data) {
        // The body is decoded with the platform default charset.
        String s = new String(data);
        LogUtil.log(requestid, s);
        switch (requestid) {
            case 1:
                String[] path = new String[]{"data", "orders"};
                List<ZhangDan> strings = JsonUtils.parseList(ZhangDan.class, s, path);
                LogUtil.log(strings);
                adapter.addData(strings);
                Message.obtain(handler, 2).sendToTarget();
                break;
            case 49:
                RefreshRoomEvent event = new RefreshRoomEvent();
                event.setChangeRoom(isChangeRoom);
                // Screens listening for room and house-list refreshes are told before any branch
                // returns, so they refresh even when the screen stays open.
                EventBus.getDefault().post(event);
                EventBus.getDefault().post(new RefreshHouseListEvent());
                ContentValues preview_by = getIntent().getParcelableExtra("obj");
                switch (String.valueOf(preview_by.get("preview_by"))) {
                    case "update":
                        LogUtil.log(String.valueOf(preview_by.get("sign_status")));
                        // sign_status "1" means online signing is on: the contract id is kept and
                        // a dialog is shown instead of finishing; the dialog's buttons finish the
                        // screen.
                        if (TextUtils.equals(String.valueOf(preview_by.get("sign_status")), "1")) {
                            String[] paths = new String[]{"data"};
                            returnData = JsonUtils.fromJson(RentReturnData.class, s, paths);
                            if (unbind == null)
                                unbind = HintDialog.creatDialog(R.layout.dialog_alert_5, this, "提示", "已启用在线签约，需完成签约后方可生效", listener);
                            unbind.setCanceledOnTouchOutside(false);
                            if (!unbind.isShowing()) {
                                unbind.show();
                            }
                            return;
                        }
                        // When the server reports nochanged as "1", the screen stays open with a
                        // toast and no result.
                        if (!"1".equals(JsonUtils.getJsonValue(s, "data", "nochanged"))) {
                            break;
                        } else {
                            showToast("并未更改任何内容");
                            return;
                        }
                    case "renew":
                        String[] paths = new String[]{"data"};
                        returnData = JsonUtils.fromJson(RentReturnData.class, s, paths);
                        break;
                    default:
                        // show_status 6 takes the same online-signing dialog path as an update
                        // with sign_status "1".
                        String jsonValue = JsonUtils.getJsonValue(s, "data", "show_status");
                        if (6 == Integer.parseInt(jsonValue)) {
                            paths = new String[]{"data"};
                            returnData = JsonUtils.fromJson(RentReturnData.class, s, paths);
                            if (unbind == null)
                                unbind = HintDialog.creatDialog(R.layout.dialog_alert_5, this, "提示", "已启用在线签约，需完成签约后方可生效", listener);
                            unbind.setCanceledOnTouchOutside(false);
                            if (unbind.isShowing()) {
                                return;
                            }
                            unbind.show();
                            return;
                        }

                        show("合同创建成功");
                        break;
                }
                // contract_id is 0 whenever returnData was not parsed, as on a plain create or an
                // unchanged-sign update.
                setResult(Activity.RESULT_OK, new Intent().putExtra("obj3", s).putExtra("contract_id", returnData == null?0:returnData.getId()));
                finish();
                break;
            default:
                // Ignores replies whose key is no longer pending.
                if (!map.containsKey(requestid)) return;
                ImgInfo info = JsonUtils.fromJson(ImgInfo.class, s);
                // Writes the server's picture info into the shared ImgInfo object held by ids or
                // hts.
                map.remove(requestid).copy(info);
                arr[0]++;
                setProgress();
                LogUtil.log(map.size());
                if (map.isEmpty()) {
                    progress.dismiss();
                    // Submits only if no upload in this batch failed.
                    if (arr[1] == 0) create();
                }
                break;
        }
    }


    ZhangDanPreviewAdapter adapter = new ZhangDanPreviewAdapter();


    /**
     * Shows one row per bill; the checkbox on the date range is enabled only for paper contracts.
     */
    class ZhangDanPreviewAdapter extends EasyAdapter<ZhangDan> {
        ZhangDanPreviewAdapter() {
            super(0, null);
        }

        @Override
        public int getItemViewLayoutId(ZhangDan zhangDan) {
            return R.layout.item_preview_zhangdan;
        }

        @Override
        public void bindBean(ViewHodler hodler, ZhangDan data) {
            // Side of the square left drawable, twice dp10, shown only for paper contracts.
            int size = resources.getDimensionPixelOffset(R.dimen.dp10) * 2;
            Rect size_drawable = new Rect(0, 0, size, size);
            hodler.setText(R.id.text_date_range, data.order_cycle)
                    .setText(R.id.text_money, String.valueOf(data.rent_utilities))
                    .setText(R.id.text_shoukuan_date, data.ought_pay_time)
                    .setChecked(R.id.text_date_range, checkedIds.contains(data))
                    .setClickEvent(R.id.text_date_range)
                    .setEnable(R.id.text_date_range, isPager)
                    .setTextDrawable(R.id.text_date_range, isPager ? R.drawable.selector_circle_gray : 0, size_drawable, Gravity.LEFT);
        }

        @Override
        public void onItemClick(View view, ZhangDan zhangDan) {
            super.onItemClick(view, zhangDan);
            switch (view.getId()) {
                case R.id.text_date_range:
                    boolean isCheck = ((CheckBox) view).isChecked();
                    // Checking a bill also checks every bill before it; unchecking clears it and all after it
                    if (isCheck) {
                        for (ZhangDan a : getData()) {
                            if (a != zhangDan) {
                                checkedIds.add(a);
                            } else {
                                checkedIds.add(a);
                                break;
                            }
                        }
                    } else {
                        for (int i = getData().indexOf(zhangDan); i < getData().size(); i++) {
                            checkedIds.remove(getData().get(i));
                        }
                    }
                    // The popup is built and shown on the first check change only; handler message
                    // 1 performs the show after the popup is set up.
                    if (popupWindow == null) {
                        popupWindow = new PopupWindow(HtZdPreview.this);
                        popupWindow.setOutsideTouchable(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            popupWindow.setElevation(30);
                        }
                        View view1 = getLayoutInflater().inflate(R.layout.popup_preview, null);
                        view1.findViewById(R.id.img_dismiss).setOnClickListener(popupDismissClick);
                        popupWindow.setContentView(view1);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                        popupWindow.setWidth(-1);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        popupWindow.setHeight(-2);
                        Message.obtain(handler, 1).sendToTarget();
                    }
                    Message.obtain(handler, 2).sendToTarget();
                    // Refreshes every row because a cascade changes other rows' check state.
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * One bill from the preview's data.orders list; ids order bills for Collections.max in create.
     */
    public static class ZhangDan implements Comparable<ZhangDan> {

        public double fees_amount;
        public double deposit_amount;
        public String ought_pay_time;
        public String order_cycle;
        public double rent_amount;
        public int id;
        public double rent_utilities;
        public double discount_amount;
        public double rentfree_amount;

        @Override
        public String toString() {
            return "ZhangDan{" +
                    "fees_amount=" + fees_amount +
                    ", deposit_amount=" + deposit_amount +
                    ", ought_pay_time='" + ought_pay_time + '\'' +
                    ", order_cycle='" + order_cycle + '\'' +
                    ", rent_amount=" + rent_amount +
                    ", id=" + id +
                    ", rent_utilities=" + rent_utilities +
                    '}';
        }

        @Override
        public int compareTo(ZhangDan o) {
            // Orders by id through subtraction; ids 7 and 3 give 4, so 7 ranks higher.
            return this.id - o.id;
        }
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_ht_zd_preview;
    }

    boolean isOnline = false;
    /**
     * Buttons of the online-signing dialog; returnData is always set before that dialog is shown.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    // Cancel still returns RESULT_OK, so the caller treats the saved contract as
                    // done.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                    break;
                case R.id.ok:
                    // Opens online signing for the saved contract, then finishes this preview.
                    startActivity(new Intent(v.getContext(), ElectronicSignActivity.class)
                            .putExtra("title", "在线签约合同预览")
                            .putExtra("contract_id", returnData.getId()));
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }
    };
}
