/*
 * Lists the roommates of one contract and opens a detail screen for the one tapped. dofirstRequest
 * asks the server for the contract's roommates. response_success parses the reply's "data" array
 * into RoomPerson rows and appends them to the adapter. The adapter built in initData renders each
 * row and handles taps. initData uses rv_roommate, so initView must have run before it, and the
 * inherited contractId is both the request key and an extra sent to the detail screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.model.BaseModel;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.List;

public class RoomateListActivity extends HanBaseActivity {

    RecyclerView rv_roommate;
    EasyAdapter<RoomPerson> adapter;
    /**
     * Row model filled by JsonUtils from the server JSON; this list reads its name, phone and
     * status, and RoommateDetailActivity receives the whole object as the "obj" extra.
     */
    public class RoomPerson extends BaseModel{

        public ActionAndStatusDictBean action_and_status_dict;
        public String roommate_idnumber;
        public String roommate_phone;
        public String roommate_comment;
        public String roommate_name;
        public int roommate_id;
        /**
         * All ID pictures in one string; RoommateDetailActivity splits it on ";" into entries and
         * each entry on "," into a numeric id and a URL.
         */
        public String roommate_idpictures;
        public String roommate_idtype;


        /**
         * Per-roommate flags and state: the three booleans enable or disable the edit, delete and
         * eviction buttons on the detail screen, and status selects the status label here and the
         * icon there.
         */
        public class ActionAndStatusDictBean extends BaseModel{
            /**
             * can_delete : true
             * can_evic : true
             * can_edit : true
             * status : active
             * evictionorder_id :
             */

            public boolean can_delete;
            public boolean can_evic;
            public boolean can_edit;
            public String status;
            public String evictionorder_id;
        }
    }

    /**
     * The request code 0 is not checked in response_success, which treats every success as the
     * roommate list.
     */
    @Override
    public void
    dofirstRequest() {
        get(0, null, null, "api/v4/roomorders/" + contractId + "/roommate", true);
    }

    @Override
    public void response_success(int requestCode, byte[] response) {
        // Decodes the body with the platform default charset and takes the list under "data"; rows
        // are appended rather than replaced, so each successful response adds its rows to those
        // already shown.
        String s = new String(response);
        List<RoomPerson> temp = JsonUtils.parseList(RoomPerson.class, s, "data");
        adapter.addData(temp);
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initView() {
        rv_roommate = (RecyclerView) findViewById(R.id.rv_roommate);
        rv_roommate.setLayoutManager(new LinearLayoutManager(this));
        rv_roommate.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.app_common_divider_color, 1));
    }

    @Override
    public ViewGroup getOverLayView() {
        return rv_roommate;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Drawable d = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message));
        adapter = new EasyAdapter<RoomPerson>(0, d) {
            // The row number comes from the item's position in the adapter's current data, so the
            // third item is labelled 同住人3; indexOf returns the first equal item.
            @Override
            public void bindBean(ViewHodler hodler, RoomPerson temp) {
                //这个要跟列表有关系，而不是跟点击有关系
                //要跟当前的list有关
                hodler.setText(R.id.roommate_no, "同住人"+(adapter.getData().indexOf(temp)+1))
                        .setText(R.id.roommate_name,String.valueOf(temp.roommate_name))
                        .setText(R.id.roommate_tel,String.valueOf(temp.roommate_phone));

                // Only the three known statuses set a label; a null status throws
                // NullPointerException, because a switch on a String dereferences it.
                switch (temp.action_and_status_dict.status) {
                    case "active":
                        hodler.setText(R.id.status, "入住中");
                        break;
                    case "evicting":
                        hodler.setText(R.id.status, "退租中");
                        break;
                    case "evicted":
                        hodler.setText(R.id.status, "已退租");
                        break;
                }
            }

            @Override
            public void onItemClick(View v, RoomPerson obj) {
                super.onItemClick(v, obj);
                // Sends the tapped row as "obj", together with the contract id and a title;
                // RoommateDetailActivity reads "obj" back with getSerializableExtra.
                startActivity(new Intent(v.getContext(), RoommateDetailActivity.class).putExtra("obj", obj).putExtra("contract_id", contractId).putExtra("title","详情"));
            }

            @Override
            public int getItemViewLayoutId(RoomPerson bean) {
                return R.layout.item_roommate_list;
            }
        };
        rv_roommate.setAdapter(adapter);
    }

    @Override
    public void response_error(int requestCode, String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_roomate_list;
    }
}
