/*
 * Lets a user assign one device, identified by the "id" extra, either to a room of an apartment or
 * to a named public area, or delete it. Each network call carries a request code (0 load, 1
 * detection, 2 delete, 3 save), and response_success switches on that code to fill the form, show
 * the server's msg or close the screen. The apartment and the room are picked in KkSelectActivity
 * with result codes 13 and 15. The chosen house is stored as the tag of tvAddShebei so the room
 * picker can be given its floors, which makes picking an apartment a precondition for picking a
 * room. The load and the picks fill apartment_id, floorId, roomId and gatewayName, which save then
 * posts together with the zone choice.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SheBeiFenPeiActivity extends DeviceBaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wangguan)
    TextView tvWangguan;
    @BindView(R.id.tv_add_shebei)
    TextView tvAddShebei;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.customer_types)
    LinesRadioGroup customerTypes;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.cb_is_sign)
    CheckBox cbIsSign;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_test)
    LinearLayout llTest;
    @BindView(R.id.ll_room_name)
    RelativeLayout llRoomName;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_public)
    LinearLayout llPublic;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.et_public_name)
    EditText etPublicName;
    /**
     * Relative endpoint paths: URL loads the device (request code 0), Test_URL starts detection
     * (1), Detele_URL deletes (2) and Save_URL receives the assignment by POST (3).
     */
    private String URL = "api/device/distribute/page";
    private String Test_URL = "api/device/distribute/detection";
    private String Detele_URL = "api/device/distribute/delete";
    private String Save_URL = "api/device/distribute/room";
    /**
     * Form state posted on save: apartment_id comes from the apartment pick (obj3), floorId and
     * roomId from the room pick (obj4, obj3), and gatewayName from the load response. roomId is
     * set to "0" when the public-area option is chosen, and again on a new apartment pick under
     * that option.
     */
    private String apartment_id;
    private String name;
    private String floorId;
    private String gatewayName;
    private String roomId;
    /**
     * Holds "0" while the independent-room option is chosen and "1" for the public area. On save
     * with "1" the typed area name is posted in its place.
     */
    private String publicZoneName = "0";
    /**
     * Broadcast action sent after a successful save, with the response code as the "code" extra.
     */
    public static final String action = "jason.broadcast.action";


    @Override
    public void initTitleBar() {
        getIntent().putExtra("title", "设备分配");
        getIntent().putExtra("right_text", "删除");
        super.initTitleBar();
    }

    @Override
    public void onRightClick(TextView tvRight) {
        super.onRightClick(tvRight);
        // Deletion needs confirmation: only the confirm callback sends the GET with the device id
        // and current user, and the screen closes in response_success case 2 only when the server
        // answers code "0".
        DialogUtil.showContent(this, "确认删除该节点吗", "确定",
                "取消", true, true, new DialogUtil.DialogConfirmClickListener() {
                    @Override
                    public void onConfirmClick(Object obj) {
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("id", getIntent().getExtras().getString("id"));
                        params.put("userId", MyApp.sUser.user);
                        startGetRequest(2, Detele_URL, params, true);
                    }
                });
    }

    @Override
    public void dofirstRequest() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The "id" extra must be present because getExtras() is dereferenced; the same id is
        // reused by detection, delete and save.
        params.put("id", getIntent().getExtras().getString("id"));
        startGetRequest(0, URL, params, true);
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
    }

    @Override
    public ViewGroup getOverLayView() {
        return llChoose;
    }

    @Override
    public void response_success(int requestCode, byte[] t) {
        // Each response is decoded with the platform default charset and parsed as JSON with a
        // "code" field; codes other than "0" and "-1" are ignored without feedback, and a parse
        // failure is only printed.
        String res = new String(t);
        switch (requestCode) {
            case 0:
                try {
                    JSONObject object = new JSONObject(res);
                    String code = object.getString("code");
                    if (code.equals("0")) {
                        JSONObject object2 = object.getJSONObject("data");
                        object2.getString("id");
                        name = object2.getString("name");
                        gatewayName = object2.getString("gatewayName");
                        String showButton = object2.getString("showButton");
                        etName.setText(name);
                        tvWangguan.setText("所属网关：" + gatewayName);
                        // showButton "1" shows the detection row and "0" hides it; any other value
                        // leaves the row as it was.
                        if (showButton.equals("1")) {
                            llTest.setVisibility(View.VISIBLE);
                        } else if (showButton.equals("0")) {
                            llTest.setVisibility(View.GONE);
                        }
                    } else if (code.equals("-1")) {
                        Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    JSONObject object = new JSONObject(res);
                    String code = object.getString("code");
                    if (code.equals("0")) {
                        // The detection result is only reported as a toast; the switch state is
                        // not changed by the answer.
                        Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else if (code.equals("-1")) {
                        Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    JSONObject object = new JSONObject(res);
                    String code = object.getString("code");
                    if (code.equals("0")) {
                        Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (code.equals("-1")) {
                        Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    JSONObject object = new JSONObject(res);
                    String code = object.getString("code");
                    // The toast, broadcast and finish run only on code "0"; on "-1" the form stays
                    // open so the user can correct it.
                    if (code.equals("0")) {
                        Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        //发送广播
                        Intent intent = new Intent(action);
                        intent.putExtra("code", code);
                        sendBroadcast(intent);
                        finish();
                    } else if (code.equals("-1")) {
                        Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public void response_error(int requestCode, String str) {

    }

    @Override
    public void initListener() {
        // Both directions of the toggle swap the switch background and send the same detection
        // request, so each flip triggers one detection call.
        cbIsSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中
                    cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_checked));
                    Test_SheBei();
                } else {
                    //没有选中
                    cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_normal));
                    Test_SheBei();
                }
            }
        });
    }

    /**
     * Sends request code 1 for the current device id; the answer is handled in response_success
     * case 1.
     */
    private void Test_SheBei() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", getIntent().getExtras().getString("id"));
        startGetRequest(1, Test_URL, params, true);
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The radio label decides the mode: "独立房间" shows the room picker and sets publicZoneName
        // to "0", and "公共区域" shows the area-name input and sets it to "1". A label matching
        // neither changes nothing.
        customerTypes.setListener(new LinesRadioGroup.OncheckChangeListener() {
            @Override
            public void onCheckedChanged(LinesRadioGroup linesRadioGroup, RadioButton radioButton) {
                String tvText = radioButton.getText().toString();
                if (tvText.equals("独立房间")) {
                    llPublic.setVisibility(View.GONE);
                    llRoomName.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    publicZoneName = "0";
                    // Clearing the room tag and restoring the placeholder text forces a new room
                    // pick, because save rejects the placeholder.
                    tvRoomName.setTag(null);
                    tvRoomName.setText("房间名称:");
                } else if (tvText.equals("公共区域")) {
                    llRoomName.setVisibility(View.GONE);
                    llPublic.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    publicZoneName = "1";
                    roomId = "0";
                }
            }
        });
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_she_bei_fen_pei;
    }

    /**
     * Public and false by default; while false, the apartment query also carries an empty area
     * condition.
     */
    public boolean isCentral;

    @OnClick({R.id.ll_choose, R.id.bt_save, R.id.tv_room_name})
    public void onViewClicked(View view) {
        if (ViewUtil.isFastClickToClick(view)) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_choose:
                //选择公寓
                intent = new Intent();
                // Query conditions handed to KkSelectActivity as "obj": rent_status "empty" and,
                // unless isCentral, an empty area.
                ContentValues values = new ContentValues(1);
                values.put("rent_status", "empty");
                if (!isCentral)
                    values.put("area", ""); //查询条件
                intent.setClass(this, KkSelectActivity.class).putExtra("title", getString(R.string.ht_select_title2));
                intent.putExtra("obj", values);
                startActivityForResult(intent, 13);
                break;
            case R.id.bt_save:
                // Checks run in order: name, then apartment, then room or area name. The first
                // failure shows a message and nothing is posted.
                if (etName.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入设备名称", Toast.LENGTH_SHORT).show();
                } else {
                    // The apartment counts as not chosen while the label holds exactly "公寓名称:"; a
                    // pick replaces it with "公寓名称：" plus the name, so any pick passes.
                    if (tvAddShebei.getText().toString().trim().equals("公寓名称:")) {
                        Toast.makeText(this, "请选择公寓", Toast.LENGTH_SHORT).show();
                    } else {
                        // Example: the public option with "Lobby" typed posts publicZoneName
                        // "Lobby" and roomId "0", while an independent room posts publicZoneName
                        // "0" with the picked roomId.
                        String zoneName = publicZoneName;
                        if (publicZoneName.equals("0")) {
                            if (tvRoomName.getText().toString().trim().equals("房间名称:")) {
                                Toast.makeText(this, "请选择房间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (publicZoneName.equals("1")) {
                            if (etPublicName.getText().toString().trim().equals("")) {
                                show("请输入公共区域名称");
                                return;
                            } else {
                                // From here on zoneName carries the area name, not the "1"
                                // flag.
                                zoneName = etPublicName.getText().toString().trim();
                            }
                        }
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("apartmentId", apartment_id);
                        map.put("floorId", floorId);
                        map.put("gatewayName", gatewayName);
                        map.put("id", getIntent().getExtras().getString("id"));
                        // This is the name currently entered in etName.
                        map.put("name", etName.getText().toString().trim());
                        map.put("roomId", roomId);
                        map.put("publicZoneName", zoneName);
                        map.put("userId", MyApp.sUser.user);
                        startPostRequest(3, Save_URL, null, map, true);
                    }
                }
                break;
            case R.id.tv_room_name:
                // The room picker is given house.floors from the stored apartment, so an apartment
                // must be picked first; the floors are copied into a new ArrayList for the
                // Parcelable list extra.
                if (tvAddShebei.getTag() == null) {
                    show(String.format("请选择%s", "房源"));
                } else {
                    intent = new Intent();
                    KkSelectActivity.CentralHouse house = (KkSelectActivity.CentralHouse) tvAddShebei.getTag();
                    intent.putExtra("title", getString(R.string.ht_select_title3)).
                            putParcelableArrayListExtra("ArrayList", new ArrayList<KkSelectActivity.Floor>(house.floors));
                    intent.setClass(this, KkSelectActivity.class);
                    startActivityForResult(intent, 15);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.printIntent(data);
        // Results without RESULT_OK or without data are ignored, leaving the previous picks
        // intact.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                default:
                    break;
                case 13:

                    // Picking the same house again (equals on the stored tag) returns early, so
                    // the chosen room survives.
                    Object obj = tvAddShebei.getTag();
                    KkSelectActivity.CentralHouse central = data.getParcelableExtra("obj");
                    if (central.equals(obj))
                        return;

                    // A new house invalidates the room: its tag, label and floorId are cleared,
                    // and roomId goes back to "0" under the public option or to null otherwise.
                    tvAddShebei.setTag(data.getParcelableExtra("obj"));
                    tvAddShebei.setText("公寓名称：" + data.getStringExtra("obj2"));
                    apartment_id = data.getStringExtra("obj3");
                    tvRoomName.setTag(null);
                    tvRoomName.setText("房间名称:");
                    floorId = null;
                    roomId = publicZoneName.equals("1") ? "0" : null;

                    break;
                case 15:

                    KkSelectActivity.Room room = data.getParcelableExtra("obj");
                    // Re-picking a room with the same id keeps the current state; otherwise the
                    // room object, its ids and its label replace the old ones.
                    if (tvRoomName.getTag() != null && tvRoomName.getTag() instanceof KkSelectActivity.Room) {
                        KkSelectActivity.Room r2 = (KkSelectActivity.Room) tvRoomName.getTag();
                        if (room.id == r2.id)
                            break;
                    }

                    tvRoomName.setTag(room);
                    roomId = data.getStringExtra("obj3");
                    floorId = data.getStringExtra("obj4");
                    tvRoomName.setText("房间名称：" + data.getStringExtra("obj2"));
                    break;
            }
        }
    }
}
