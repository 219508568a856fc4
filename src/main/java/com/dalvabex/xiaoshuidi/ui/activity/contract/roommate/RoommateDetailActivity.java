/*
 * Shows one roommate of a contract, read from the ROOMMATE_DETAIL parcelable extra: name, phone,
 * ID type and number, ID photos in a three-column grid, and a status icon. The edit, delete and
 * evict buttons are enabled from the roommate's action flags. Edit and evict open other screens
 * for a result; when either returns RESULT_OK, this screen passes RESULT_OK back and closes.
 * Delete asks for confirmation, sends the delete request and, on success, posts RefreshRoomEvent
 * and closes. contractId, mContext and the photo-pager helper are inherited from
 * BaseUploadPhotoActivity.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract.roommate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseUploadPhotoActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.surrender.SurrenderContractActivity2;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RoommateDetailActivity extends BaseUploadPhotoActivity {

    /**
     * Request code for the eviction screen; onActivityResult treats it exactly like
     * REQUEST_CODE_EDIT.
     */
    public static int REQUEST_CODE_SURRENDER = 1002;
    private static int REQUEST_CODE_EDIT = 1001;
    TextView roommate_name;
    TextView roommate_tel;
    TextView roommate_id;
    TextView roommate_id_no;
    TextView roommate_edit;
    ImageView iv_status;

    TextView roommate_delete;
    TextView roommate_tuizu;

    /**
     * Roommate shown here, set in initData; the click handlers read its id and pass it on to other
     * screens and to the delete request.
     */
    ContractInfoBean.ContractBean.RoommateBean roomPerson;
    private RecyclerView mRecyclerView;
    private ServiceDetailPhotoAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView finds mRecyclerView, initRecyclerView creates mAdapter on it,
        // and initData then fills mAdapter's items.
        initView();
        initRecyclerView();

        initData();
    }

    private void initView() {
        roommate_name = findViewById(R.id.roommate_name);
        roommate_tel = findViewById(R.id.roommate_tel);
        roommate_id = findViewById(R.id.roommate_id);
        roommate_id_no = findViewById(R.id.roommate_id_no);

        roommate_edit = findViewById(R.id.roommate_edit);
        roommate_delete = findViewById(R.id.roommate_delete);
        roommate_tuizu = findViewById(R.id.roommate_tuizu);
        iv_status = findViewById(R.id.iv_status);

        mRecyclerView = findViewById(R.id.recycler_view);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit or eviction closes this screen. The RESULT_OK is forwarded so the
        // opener gets it too; RoommateListActivity reloads its list on that result under
        // REQUEST_CODE_REFRESH.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT || requestCode == REQUEST_CODE_SURRENDER) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public String setTitle() {
        return "同住人详情";
    }



    private void initData() {
        roomPerson = getIntent().getParcelableExtra("ROOMMATE_DETAIL");
        // Without the roommate or its action/status dict, nothing can be shown or enabled, so only
        // a toast appears and the fields keep their layout state.
        if (roomPerson == null || roomPerson.getAction_and_status_dict() == null) {
            showToast("数据异常");
            return;
        }
        // Each label's content description serves as a prefix, and the value is appended to it.
        roommate_name.setText(roommate_name.getContentDescription() + roomPerson.getRoommate_name());
        roommate_tel.setText(roommate_tel.getContentDescription() + roomPerson.getRoommate_phone());
        // Only the ID type "id" shows 身份证; any other value shows 护照.
        roommate_id.setText(roommate_id.getContentDescription() + (roomPerson.getRoommate_idtype().equals("id") ? "身份证" : "护照"));
        roommate_id_no.setText(roommate_id_no.getContentDescription() + roomPerson.getRoommate_idnumber());

        // Each button's enabled state mirrors the matching flag in the action/status dict.
        roommate_edit.setEnabled(roomPerson.getAction_and_status_dict().isCan_edit());
        roommate_delete.setEnabled(roomPerson.getAction_and_status_dict().isCan_delete());
        roommate_tuizu.setEnabled(roomPerson.getAction_and_status_dict().isCan_evic());

        // Photos arrive as one string of entries split by ';', and each entry is a number and a
        // path split by ','. For example, "12,a.jpg;15,b.jpg" adds two beans, built from (12,
        // "a.jpg") and (15, "b.jpg"). A null or empty string adds nothing.
        if (!TextUtils.isEmpty(roomPerson.getRoommate_idpictures())) {
            String[] all = roomPerson.getRoommate_idpictures().split(";");
            UploadPhotoBean bean;
            for (String img : all) {
                String s[] = img.split(",");
                bean = new UploadPhotoBean(Integer.parseInt(s[0]), s[1]);
                mAdapter.getItems().add(bean);
            }
        }
        // A status other than active, evicting or evicted leaves the icon's background as the
        // layout sets it.
        String status = roomPerson.getAction_and_status_dict().getStatus();
        switch (status) {
            case "active":
                iv_status.setBackgroundResource(R.drawable.icon_ruzhuzhong111);
                break;

            case "evicting":
                iv_status.setBackgroundResource(R.drawable.icon_tuizu);
                break;

            case "evicted":
                iv_status.setBackgroundResource(R.drawable.icon_yituizu);
                break;

        }

    }


    private void initRecyclerView() {
        // Three photos per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new CommonDividerItemDecoration(
                mContext,
                1, R.color.white_FFFFFF, 5));
        mAdapter = new ServiceDetailPhotoAdapter(mContext);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<UploadPhotoBean>() {
            @Override
            public void onItemClick(UploadPhotoBean bean, int position) {
                // Only non-empty photo items open the full-size pager, which is handed the whole
                // adapter.
                if (!bean.isEmpty()) {
                    // 显示大图
                    showDialogPictureViewPager(mAdapter);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_roommate_detail;
    }

    @Override
    protected void httpUploadPhotoSuccessCallback(UploadPhotoBean bean) {

    }

    private void httpDeleteRoommate(Map<String, Object> map) {
        // On success, the screen closes without setting a result, so a caller waiting in
        // onActivityResult gets no RESULT_OK. The posted RefreshRoomEvent is what tells
        // subscribers the roommate is gone.
        MyRetrofitHelper.httpRoommateDelete(map, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {
                showToast("删除成功");
                EventBus.getDefault().post(new RefreshRoomEvent());
                finish();

            }
        });
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.roommate_edit:
                // The edit screen receives the contract id and the current roommate; a RESULT_OK
                // from it closes this screen through onActivityResult.
                startActivityForResult(new Intent(mContext, AddRoommateActivity.class)
                                .putExtra("contract_id", contractId)
                                .putExtra("ROOMMATE_DETAIL", roomPerson),
                        REQUEST_CODE_EDIT);

                break;

            case R.id.roommate_delete:
                // The dialog's Boolean answer decides whether the roommate's confirmed bills and
                // transactions are deleted as well.
                DialogUtil.showSimilarContractDelDialog(RoommateDetailActivity.this, "删除该同住人时，是否同时删除该同住人已确定过的账单信息？", "同时删除已确认账单和流水", new DialogUtil.DialogConfirmClickListener<Boolean>() {
                    @Override
                    public void onConfirmClick(Boolean data) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("contract_id", contractId);
                        // Sent as "1" when the user chose to delete the confirmed bills too,
                        // otherwise "0".
                        map.put("is_delete_others",data?"1":"0");
                        map.put("roommate_id", roomPerson.getRoommate_id());
                        httpDeleteRoommate(map);
                    }
                });

                break;

            case R.id.roommate_tuizu:
                // 退租判断权限
                if (!MyApp.permission.isCustomer_contract_evict()) {
                    showToast("您没有退租的权限");
                    return;
                }
                intent = new Intent();
                // The eviction screen gets the contract id, this roommate's id and a no_equipment
                // flag, which is always true from this screen.
                intent.setClass(mContext, SurrenderContractActivity2.class)
                        .putExtra("contract_id", contractId)
                        .putExtra("roommate_id", roomPerson.getRoommate_id())
                        .putExtra("no_equipment", true);
                startActivityForResult(intent, REQUEST_CODE_SURRENDER);
                break;
        }
    }
}
