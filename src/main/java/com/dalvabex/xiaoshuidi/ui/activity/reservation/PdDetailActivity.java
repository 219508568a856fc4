/*
 * Shows one reservation record, loaded by the id in the launching intent, and lets the user edit,
 * reassign or delete it. onCreate reads RESERVATION_ID, binds the row views, then
 * httpReservationDetail fetches the record into mReservationDetail and fills the rows. The
 * title-bar right button either opens a popup menu built from the user's permissions or, when the
 * intent has no "right_icon" extra, goes straight to a delete confirmation. Reassigning first
 * fetches operators through the base class's keyed request (key 3) and lists them in a dialog.
 * Choosing an operator or confirming deletion sends a Retrofit call only once mReservationDetail
 * has loaded.
 */
package com.dalvabex.xiaoshuidi.ui.activity.reservation;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import android.support.v7.widget.PopupMenu;
import android.support.v4.util.SparseArrayCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ReservationAssignBean;
import com.dalvabex.xiaoshuidi.bean.ReservationDeleteBean;
import com.dalvabex.xiaoshuidi.bean.ReservationDetail;
import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.bean.base.JavaBaseBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.HashSet;
import java.util.List;

public class PdDetailActivity extends PythonBaseActivity {

    /**
     * Each row view shows one field of the loaded record; all are bound in onCreate and filled
     * only in httpReservationDetail's success callback.
     */
    private MyCustomView03 mcvTenantName;
    private MyCustomView03 mcvTenantPhone;
    private MyCustomView03 mcvTenantGender;
    private MyCustomView03 mcvUrgency;
    private MyCustomView03 mcvReservationState;
    private MyCustomView03 mcvReservationDate;
    private MyCustomView03 mcvTenantSource;
    private MyCustomView03 mcvCheckInDate;
    private MyCustomView03 mcvLeaseTerm;
    private MyCustomView03 mcvFollowerName;
    private MyCustomView03 mcvCreateTime;
    private MyCustomView03 mcvUpdatedTime;
    /**
     * Request code for the edit screen; onActivityResult reloads the detail only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_REFRESH = 10086;
    /**
     * Built in initTitleBar with zero to two items depending on permissions; onTitleBarClick shows
     * it only when it holds at least one item.
     */
    PopupMenu popupMenu;
    /**
     * Created lazily on the first operator response and then reused; each later response clears
     * and refills the adapter, so the same dialog shows the new list.
     */
    ArrayAdapter<Worker> arrayAdapter;
    AlertDialog dialog;
    /**
     * Created lazily by whichever path asks first (title bar or popup menu) and shared by both.
     */
    AlertDialog deletDialog;
    final String URL_GET_OPERATORS="api/v1/operators";
    private String reservationId;
    /**
     * Null until the detail request succeeds; the assign and delete handlers dismiss their dialogs
     * without sending anything while it is null.
     */
    private ReservationItem mReservationDetail;
    String deleteConfirmText="确定要删除此客户吗?";
    @Override
    public void initsetAndMap(HashSet<Integer> set, SparseArrayCompat<View> map) {
        super.initsetAndMap(set, map);
        set.add(1);
        set.add(2);
        set.add(3);
        set.add(5);
    }
    @Override
    public void onTitleBarClick(int id){
        super.onTitleBarClick(id);

        // The right button has two modes, chosen by whether the launching intent carries the
        // "right_icon" extra.
        if(id==R.id.right_container){
            if(getIntent().hasExtra("right_icon")){
                if(popupMenu.getMenu().size()!=0){
                    popupMenu.show();
                }
            }else{
                // Without delete permission the user gets a message and no dialog is built.
                if(!MyApp.permission.getCrm_manage_del()){
                    // no permission
                    show("抱歉,您没有删除客户的权限");
                    return;
                }
                if(deletDialog==null){
                    deletDialog=HintDialog.creatDialog(R.layout.dialog_alert_2,this,"删除提示",deleteConfirmText,deleteDialogClickListener);
                }
                deletDialog.show();
            }
        }
    }
    @Override
    public void initTitleBar(){
        super.initTitleBar();
        // Items are added only for granted permissions, and their titles must match the strings
        // itemClickListener switches on exactly.
        popupMenu=new NoAnimationPopupMenu(this,titleBar.findViewById(R.id.right_container));
        if(MyApp.permission.getCrm_manage_transfer()){
            popupMenu.getMenu().add("重新分配");
        }
        if(MyApp.permission.getCrm_manage_del()){
            popupMenu.getMenu().add("删除客户");
        }
        popupMenu.setOnMenuItemClickListener(itemClickListener);

        ImageView rightpic= (ImageView) titleBar.findViewById(R.id.right_pic);
        // With neither permission the icon is made INVISIBLE, which keeps its space in the bar;
        // the empty menu is never shown.
        if(popupMenu.getMenu().size()==0){
            rightpic.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_pd_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the id is already available during the base class's
        // setup.
        reservationId = getIntent().getStringExtra("RESERVATION_ID");
        super.onCreate(savedInstanceState);

        mcvTenantName = findViewById(R.id.mcvTenantName);
        mcvTenantPhone = findViewById(R.id.mcvTenantPhone);
        mcvTenantGender = findViewById(R.id.mcvTenantGender);
        mcvUrgency = findViewById(R.id.mcvUrgency);
        mcvReservationState = findViewById(R.id.mcvReservationState);
        mcvReservationDate = findViewById(R.id.mcvReservationDate);
        mcvTenantSource = findViewById(R.id.mcvTenantSource);
        mcvCheckInDate = findViewById(R.id.mcvCheckInDate);
        mcvLeaseTerm = findViewById(R.id.mcvLeaseTerm);
        mcvFollowerName = findViewById(R.id.mcvFollowerName);
        mcvCreateTime = findViewById(R.id.mcvCreateTime);
        mcvUpdatedTime = findViewById(R.id.mcvUpdatedTime);
        // The shared layout gives it no onClick: the app's own lead detail sets listeners of its own.
        findViewById(R.id.editBaseInfo).setOnClickListener(this::onClick);

        // The same load runs again after a successful edit and after a successful reassignment.
        httpReservationDetail();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result from the edit screen leaves the shown data as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REFRESH:
                    httpReservationDetail();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void doFirstRequest() {

    }

    @Override
    public void onResponseError(int key, int httpcode, String strError) {
        // The error body is parsed for its "msg" field, and that text is shown to the user.
        show(JsonUtils.getJsonValue(strError,"msg"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResponseSuccess(int key, byte[] strSuccess) {
        // The response bytes are decoded with the platform default charset.
        String result=new String(strSuccess);
        switch (key) {

            case 3:
                String[] realWorkers={"data","attributes"};
                // Workers are read from the data.attributes path; a null result returns without
                // showing the dialog.
                List<Worker> workers= JsonUtils.parseList(Worker.class, result,realWorkers);
                if(workers==null){
                    return;
                }
                if(arrayAdapter==null){
                     arrayAdapter=new ArrayAdapter<PdDetailActivity.Worker>(this, R.layout.item_list_popupwindow,R.id.appartment_name);
                }
                arrayAdapter.clear();
                arrayAdapter.addAll(workers);
                if(dialog==null){
                    // The listener reads arrayAdapter when clicked, so although the dialog is
                    // built once it always sees the latest list.
                    dialog= HintDialog.getListDialog(this, "请选择要分配的员工",arrayAdapter, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(mReservationDetail==null){
                                dialog.dismiss();
                                return;
                            }
                            // The chosen worker's id becomes the follower and the allocation state
                            // is set to 2; the other fields are copied from the loaded record,
                            // with reservationId as the customer basics id. For example, tapping
                            // the third row (position 2) sends that worker's id.
                            ReservationAssignBean assignBean=new ReservationAssignBean();
                            assignBean.setFollower(arrayAdapter.getItem(position).id);
                            assignBean.setAllocationState(2);
                            assignBean.setCustomerBasicsId(reservationId);
                            assignBean.setCustomerName(mReservationDetail.getCustomerName());
                            assignBean.setCustomerPhone(mReservationDetail.getCustomerPhone());
                            assignBean.setId(mReservationDetail.getId());
                            assignBean.setWorkOrderId(mReservationDetail.getWorkOrderId());
                            assignBean.setRemark(mReservationDetail.getRemark());
                            httpReservationAssign(assignBean);
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();
                break;
            case 1:
                // Extracts data.attributes only to log it; an empty value returns early.
                String data = JsonUtils.getJsonValue(result, "data", "attributes");
                LogUtil.log("获取派单详情", data);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                break;
            case 5:
                // Key 5 reports success and then calls doFirstRequest.
                show("客户分配成功");
                doFirstRequest();
                break;
            case 2: //删除
                // Key 2 closes the screen.
                finish();
                break;
            default:
                break;
        }

    }

    PopupMenu.OnMenuItemClickListener itemClickListener=new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Branching is on the visible title, so any change to the titles added in initTitleBar
            // must be made here too.
            String itemName=String.valueOf(item.getTitle());
            switch (itemName){
                case "重新分配":
                    // get operators
                    request(newRequest(3, "GET", URL_GET_OPERATORS,null), true);
                    break;
                case "删除客户":
                    if(deletDialog==null){
                        deletDialog=HintDialog.creatDialog(R.layout.dialog_alert_2,PdDetailActivity.this,"删除提示",deleteConfirmText,deleteDialogClickListener);
                    }
                    deletDialog.show();
                    break;
                default:
                    break;
            }
            return false;
        }
    };
    View.OnClickListener deleteDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent result = new Intent();
            switch (v.getId()) {
                case R.id.cancel:
                    deletDialog.dismiss();
                    break;
                case R.id.ok:
                    if(mReservationDetail==null){
                        deletDialog.dismiss();
                        break;
                    }
                    ReservationDeleteBean deleteBean=new ReservationDeleteBean();
                    // Deletion sends the record's customer basics id and uses the record's own id
                    // as the work order lead id.
                    deleteBean.setCustomerBasicsId(mReservationDetail.getCustomerBasicsId());
                    deleteBean.setWorkOrderLeadId(mReservationDetail.getId());
                    httpReservationDelete(deleteBean);
                    deletDialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Turns a raw field value into display text by key. "source" parses the value as an integer
     * and looks it up in PaidActivity.tenantSource, and any exception gives the "unknown" text.
     * "sex" maps only "male" to the male title, so null or any other value gets the female one.
     * "headcount" of "999" becomes the "several people" text. "urgency" maps "0", "1" and "2"; any
     * other value falls through to default and comes back unchanged, so "5" returns "5".
     */
    private String changeValue(String key, String rvalue) {
        switch (String.valueOf(key)) {
            case "source":// 渠道
                try {
                    return String.valueOf(PaidActivity.tenantSource.get(Integer.valueOf(Integer.parseInt(rvalue))));
                } catch (Exception e) {
                    return "未知";
                }
            case "sex":
                return TextUtils.equals(rvalue, "male") ? "先生" : "女士";
            case "headcount":
                return TextUtils.equals(rvalue, "999") ? "多人" : rvalue;
            case "urgency":
                switch (String.valueOf(rvalue)){
                    case "0":
                        return "暂缓";
                    case "1":
                        return "正常";
                    case "2":
                        return "紧急";
                }
            default:
                return rvalue;
        }
    }

    /**
     * Fields are filled from each attributes object by JsonUtils.parseList; toString returns the
     * name, which ArrayAdapter uses as the row text, and a null name shows as "null".
     */
    private static class Worker{
        public int type;
        public String role;
        public String name;
        public int id;

        @Override
        public String toString() {
            return String.valueOf(name);
        }
    }

    // 预约详情查看
    private void httpReservationDetail() {
        MyRetrofitHelper.httpReservationDetail(reservationId, new MyObserver<ReservationDetail>(mContext){
            @Override
            protected void onSuccess(ReservationDetail resultDetail) {
                // Replaces any earlier record, so the assign and delete handlers always use the
                // most recent load.
                mReservationDetail = resultDetail.getWorkOrderLeadCustomerBasicsOneVo();
                // 状态为6、7或无编辑权限时隐藏编辑入口
                if (mReservationDetail.getAllocationState() == 6 || mReservationDetail.getAllocationState() == 7|| !MyApp.permission.getCrm_manage_edit()) {
                    findViewById(R.id.editBaseInfo).setVisibility(View.GONE);
                    findViewById(R.id.editHouseInfo).setVisibility(View.GONE);
                }
                mcvTenantName.setText(mReservationDetail.getCustomerName());
                mcvTenantPhone.setText(mReservationDetail.getCustomerPhone());
                mcvTenantGender.setText(mReservationDetail.getGenderName());
                // Date and time are joined with a single space into one row.
                mcvReservationDate.setText(mReservationDetail.getAppointmentDate() + " " + mReservationDetail.getAppointmentTime());
                mcvTenantSource.setText(mReservationDetail.getSpecificSourceName());
                mcvCheckInDate.setText(mReservationDetail.getCheckInTime());
                // Concatenating with "" turns the numeric lease term into text.
                mcvLeaseTerm.setText(mReservationDetail.getLeaseTerm() + "");
                mcvFollowerName.setText(mReservationDetail.getFollowerName());
                mcvCreateTime.setText(mReservationDetail.getCreatedTime());
                mcvUpdatedTime.setText(mReservationDetail.getUpdatedTime());
                mcvReservationState.setText(mReservationDetail.getAllocationStateName());
                // Maps 0 to urgent, 1 to normal and 2 to postponed; any other value keeps the
                // "unknown" default.
                int urgency = mReservationDetail.getUrgency();
                String sUr = "未知";
                switch (urgency) {
                    case 0:
                        sUr = "紧急";
                        break;
                    case 1:
                        sUr = "正常";
                        break;
                    case 2:
                        sUr = "暂缓";
                        break;
                    default:
                        break;
                }
                mcvUrgency.setText(sUr);
            }
        });
    }

    // 重新分配
    private void httpReservationAssign(ReservationAssignBean bean) {
        MyRetrofitHelper.httpReservationAssign(bean, new MyObserver<JavaBaseBean<Object>>(mContext){
            @Override
            protected void onSuccess(JavaBaseBean<Object> result) {
                // Code 200 counts as success: it shows a message and reloads the detail so the new
                // follower name appears. A null result shows a generic data error, and any other
                // code shows the server's message.
                if (result != null && result.getCode() == 200) {
                    show("客户分配成功");
                    httpReservationDetail();
                } else if (result == null) {
                    showToast("数据异常");
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    // 删除预约
    private void httpReservationDelete(ReservationDeleteBean bean) {
        MyRetrofitHelper.httpReservationDelete(bean, new MyObserver<JavaBaseBean<Object>>(mContext){
            @Override
            protected void onSuccess(JavaBaseBean<Object> result) {
                // On code 200 the screen closes after the message; failures follow the same null
                // and message handling as reassignment.
                if (result != null && result.getCode() == 200) {
                    show("删除成功");
                    finish();
                } else if (result == null) {
                    showToast("数据异常");
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Only the base-info edit entry is handled. It opens PdAddCustomer with the reservation id, a
     * "next step" right-button text and an edit title, and the result returns under
     * REQUEST_CODE_REFRESH.
     */
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.editBaseInfo) {
            startActivityForResult(new Intent(mContext, PdAddCustomer.class)
                    .putExtra("RESERVATION_ID", reservationId)
                    .putExtra("right_text","下一步")
                    .putExtra("title", "基本信息编辑"), REQUEST_CODE_REFRESH);
        }
    }

}
