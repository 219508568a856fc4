/*
 * Shows a single roommate handed over as the "obj" extra and lets the user edit, delete or start
 * eviction for them. initData fills the texts, ID pictures and status icon, and it turns each
 * action button on or off from the roommate's flags. The shared clickListener dispatches the three
 * buttons. Deletion goes through a confirmation dialog and a POST with request code 1, whose
 * success posts RefreshRoomEvent and closes the screen. Edit and eviction open other screens for a
 * result, and an OK result from either also closes this screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.HtTuizuActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class RoommateDetailActivity extends HanBaseActivity {

    @Override
    public void dofirstRequest() {

    }

    TextView roommate_name;
    TextView roommate_tel;
    TextView roommate_id;
    TextView roommate_id_no;
    TextView roommate_edit;
    TextView roommate_delete;
    /**
     * Set in initData from the intent; the click handlers read its id and flags.
     */
    RoomateListActivity.RoomPerson roomPerson;
    ImageHorizontalScrollView shenfenzheng;
    TextView roommate_tuizu;
    ImageView iv_status;

    @Override
    public void response_success(int requestCode, byte[] response) {
        // Only request code 1, the delete call, is handled; other codes are ignored.
        switch(requestCode){
            case 1:
                show("删除成功");
                // Posted on the default EventBus before finish, because no activity result is set
                // for this deletion.
                EventBus.getDefault().post(new RefreshRoomEvent());
                finish();
                break;
        }
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initView() {
        roommate_name = (TextView) findViewById(R.id.roommate_name);
        roommate_tel = (TextView) findViewById(R.id.roommate_tel);
        roommate_id = (TextView) findViewById(R.id.roommate_id);
        roommate_id_no = (TextView) findViewById(R.id.roommate_id_no);
        roommate_edit = (TextView) findViewById(R.id.roommate_edit);
        roommate_delete = (TextView) findViewById(R.id.roommate_delete);
        roommate_tuizu = (TextView) findViewById(R.id.roommate_tuizu);
        iv_status = (ImageView) findViewById(R.id.iv_status);
        shenfenzheng = (ImageHorizontalScrollView) findViewById(R.id.shenfenzheng);
    }

    /**
     * Request codes for the edit and eviction screens, matched in onActivityResult.
     */
    private static int REQUEST_CODE_EDIT = 1001;
    private static int REQUEST_CODE_SURRENDER = 1002;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either child screen closes this screen instead of reloading it; any other
        // result code leaves it open.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_CODE_EDIT || requestCode == REQUEST_CODE_SURRENDER){
                finish();
            }
        }
    }

    @Override
    public ViewGroup getOverLayView() {
        // The overlay is attached to the view with id temp in this layout.
        return (ViewGroup)findViewById(R.id.temp);
    }

    @Override
    public void initListener() {
        roommate_edit.setOnClickListener(clickListener);
        roommate_delete.setOnClickListener(clickListener);
        roommate_tuizu.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        roomPerson = (RoomateListActivity.RoomPerson) intent.getSerializableExtra("obj");
        // A missing extra yields null, and the method returns before touching any view.
        if(roomPerson == null){
            return;
        }
        // Each label is the view's content description followed by the value, so the layout's
        // description serves as the caption; string concatenation turns a null value into the text
        // "null".
        roommate_name.setText(roommate_name.getContentDescription()+roomPerson.roommate_name);
        roommate_tel.setText(roommate_tel.getContentDescription()+roomPerson.roommate_phone);
        // Only the exact idtype "id" gets the first label, and any other value gets the second; a
        // null idtype throws.
        roommate_id.setText(roommate_id.getContentDescription()+(roomPerson.roommate_idtype.equals("id")?"身份证":"护照"));
        roommate_id_no.setText(roommate_id_no.getContentDescription()+roomPerson.roommate_idnumber);
        roommate_edit.setEnabled(roomPerson.action_and_status_dict.can_edit);
        roommate_delete.setEnabled(roomPerson.action_and_status_dict.can_delete);
        roommate_tuizu.setEnabled(roomPerson.action_and_status_dict.can_evic);
        // Pictures are stored as "id,url" entries joined by ";", e.g. "12,a.jpg;13,b.jpg" gives
        // two pictures with ids 12 and 13. A non-numeric id throws NumberFormatException, and an
        // entry without a comma throws ArrayIndexOutOfBoundsException.
        if(roomPerson.roommate_idpictures != null && ! roomPerson.roommate_idpictures.equals("")){
            String[] iddatas = roomPerson.roommate_idpictures.split(";");
            ArrayList<ImageHorizontalScrollView.Picture> list = new ArrayList<>();
            for(int i=0;i<iddatas.length;i++){
                String[] pice = iddatas[i].split(",");
                list.add(new ImageHorizontalScrollView.Picture(Integer.parseInt(pice[0]),pice[1]));
            }
            shenfenzheng.batchCreateImageView(list,false);
        }
        // The status picks the background icon; other values keep the layout's default.
        switch (roomPerson.action_and_status_dict.status) {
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

    @Override
    public void response_error(int requestCode, String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_roommate_detail;
    }



    /**
     * One listener serves all three buttons and dispatches on the clicked view's id; buttons
     * disabled in initData deliver no clicks.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch(v.getId()) {
                case R.id.roommate_delete:
                    DialogUtil.showSimilarContractDelDialog(RoommateDetailActivity.this,
                            "删除该同住人时，是否同时删除该同住人已确定过的账单信息？", "同时删除已确认账单和流水",
                            new DialogUtil.DialogConfirmClickListener<Boolean>() {
                                @Override
                                public void onConfirmClick(Boolean check) {
                                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                                    // The dialog's checkbox becomes is_delete_others, "1" when
                                    // checked and "0" otherwise; the ids are sent as decimal
                                    // strings.
                                    params.put("is_delete_others", check ? "1" : "0");
                                    params.put("roommate_id", roomPerson.roommate_id + "");
                                    params.put("contract_id", contractId+"");
                                    // Request code 1 routes the reply to the deletion branch of
                                    // response_success.
                                    post(1, null, params, "api/v4/roomcontract/deleteroommate", true);
                                }
                            });
                    break;
                case R.id.roommate_edit:
                    // Hands the whole roommate to the editor under ROOMMATE_DETAIL; an OK result
                    // finishes this screen via onActivityResult.
                    startActivityForResult(new Intent(v.getContext(), EditRoommateActivity.class).putExtra("title", "编辑同住人").putExtra
                            ("contract_id", contractId).putExtra("ROOMMATE_DETAIL", roomPerson), REQUEST_CODE_EDIT);
                    break;
                case R.id.roommate_tuizu:
                    // Eviction also needs the app-wide permission flag, checked at click time in
                    // addition to the can_evic button state; without it only a message is shown.
                    if(!MyApp.permission.isCustomer_contract_evict()){
                        show("您没有退租的权限");
                        return;
                    }
                    Intent temp = new Intent();
                    temp.setClass(v.getContext(), HtTuizuActivity.class)
                            .putExtra("contract_id",contractId)
                            .putExtra("roommate_id", roomPerson.roommate_id)
                            .putExtra("no_equipment", true);
                    // The eviction screen gets this roommate's id and no_equipment set to true,
                    // and its OK result closes this screen.
                    startActivityForResult(temp, REQUEST_CODE_SURRENDER);
                    break;
            }
        }
    };

}
