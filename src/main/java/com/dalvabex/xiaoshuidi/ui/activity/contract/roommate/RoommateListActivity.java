/*
 * Lists a contract's roommates; each row is numbered by position and shows the name, phone and a
 * status word. Rows come from the ROOMMATE_LIST extra when it is present; otherwise they come from
 * a request by contractId that drops entries whose roommate id is 0. Tapping a row opens
 * RoommateDetailActivity for a result, and a RESULT_OK from it triggers a new request; when
 * contractId is 0, a tap opens AddRoommateActivity instead. The end-title button "新增" also opens
 * AddRoommateActivity.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract.roommate;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/*
 *   同住人列表
 */
public class RoommateListActivity extends BaseTitleActivity {


    RecyclerView rv_roommate;
    EasyAdapter<ContractInfoBean.ContractBean.RoommateBean> adapter;
    private boolean isShowDoorAuth;
    private ArrayList<ContractInfoBean.ContractBean.RoommateBean> roommateList;

    private static final int REQUEST_CODE_REFRESH = 1001;

    @Override
    protected CharSequence setEndTitle() {
        // hasExtra checks only that the key was sent, so even a false IS_SHOW_DOOR_AUTH shows 新增;
        // without the key, the end title is an empty string.
        return getIntent().hasExtra("IS_SHOW_DOOR_AUTH")?"新增":"";
    }

    @Override
    protected void tvEndTitleOnClickListener() {
        // Started without a request code, so returning from the add screen does not reload this
        // list.
        startActivity(new Intent(mContext,AddRoommateActivity.class)
                .putExtra("IS_SHOW_DOOR_AUTH", isShowDoorAuth)
                .putExtra("contract_id", contractId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to false when the extra is missing; it is only forwarded to
        // AddRoommateActivity.
        isShowDoorAuth = getIntent().getBooleanExtra("IS_SHOW_DOOR_AUTH", false);
        roommateList = getIntent().getParcelableArrayListExtra("ROOMMATE_LIST");

        // initView must run first, since initData attaches the new adapter to rv_roommate, and the
        // adapter must exist before data is added below.
        initView();
        initData();

        // A passed-in list is shown as given, without the id-0 filter that httpRoommateList
        // applies.
        if (roommateList!=null){
            adapter.addData(roommateList);
        }else {
            httpRoommateList();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode ==RESULT_OK) {
            // Only the detail screen is started with this code, and it returns RESULT_OK after an
            // edit or an eviction.
            if (requestCode == REQUEST_CODE_REFRESH) {
                httpRoommateList();
            }
        }
    }

    private void initView() {
        rv_roommate = findViewById(R.id.rv_roommate);
        rv_roommate.setLayoutManager(new LinearLayoutManager(this));
        rv_roommate.addItemDecoration(new CommonDividerItemDecoration(
                this,LinearLayoutManager.VERTICAL,R.color.app_common_divider_color,1));
    }

    private void initData() {
        adapter = new EasyAdapter<ContractInfoBean.ContractBean.RoommateBean>
                (0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public int getItemViewLayoutId(ContractInfoBean.ContractBean.RoommateBean item) {
                return R.layout.item_roommate_list;
            }

            @Override
            public void bindBean(EasyAdapter.ViewHodler hodler, ContractInfoBean.ContractBean.RoommateBean item) {

                // The row number is the item's first index in the adapter data plus one, so the
                // third roommate shows 同住人3.
                hodler.setText(R.id.roommate_no,"同住人" + (adapter.getData().indexOf(item) + 1))
                        .setText(R.id.roommate_name,item.getRoommate_name())
                        .setText(R.id.roommate_tel,item.getRoommate_phone());
                // 设置状态
                String status = item.getAction_and_status_dict().getStatus();
                // A status other than active, evicting or evicted leaves the status text as it
                // was.
                switch (status){
                    case "active":
                        hodler.setText(R.id.status,"入住中");
                        break;
                    case "evicting":
                        hodler.setText(R.id.status,"退租中");
                        break;
                    case "evicted":
                        hodler.setText(R.id.status,"已退租");
                        break;
                }
            }

            @Override
            public void onItemClick(View v, ContractInfoBean.ContractBean.RoommateBean bean) {
                super.onItemClick(v, bean);
                // When contractId is 0, a tap opens the add screen without a request code instead
                // of the detail screen.
                if (contractId==0) {
                    startActivity(new Intent(mContext,AddRoommateActivity.class)
                            .putExtra("IS_SHOW_DOOR_AUTH", isShowDoorAuth)
                            .putExtra("contract_id", contractId));
                }else
                startActivityForResult(new Intent(v.getContext(), RoommateDetailActivity.class).putExtra("ROOMMATE_DETAIL",bean)
                                .putExtra("contract_id",contractId),
                        REQUEST_CODE_REFRESH);
            }


        };
        rv_roommate.setAdapter(adapter);

    }

    @Override
    public String setTitle() {
        return "同住人";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_roomate_list;
    }

    private void httpRoommateList() {
        MyRetrofitHelper.httpRoommateList(contractId, new MyObserver<List<ContractInfoBean.ContractBean.RoommateBean>>(mContext) {

            @Override
            protected void onSuccess(List<ContractInfoBean.ContractBean.RoommateBean> roommateBeans) {
                List<ContractInfoBean.ContractBean.RoommateBean> list =new ArrayList<>();
                for (ContractInfoBean.ContractBean.RoommateBean roommateBean:roommateBeans){
                    // Entries with roommate id 0 are dropped; for example, ids 5, 0 and 7 leave
                    // two rows, 5 and 7.
                    if (roommateBean.getRoommate_id()!=0){
                        list.add(roommateBean);
                    }
                }
                // The filtered list goes to addData, the same call used for a passed-in list.
                adapter.addData(list);
            }
        });
    }

}
