/*
 * Shows the smoke detectors of brand "KK" for the signed-in user, grouped as apartment, then
 * floor, then device. Request code 0 loads the apartment list, which initRight turns into radio
 * buttons inside a popup. The checked apartment's floors are built by initLeft into the side radio
 * group. The checked floor sends request code 1, and its device list goes into houseAdapter for
 * the RecyclerView. Tags on the two radio groups keep the last chosen apartment id and floor id,
 * so a rebuild reselects them when they are still present. When the title bar is central, a
 * spinner switches to the other smoke-detector screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.MsAddLockOrGateWayActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.smokewarn.SmokeMainActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.RecycleViewDivider;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控客烟感
 */
public class KongKeYanGanActivity extends DeviceBaseActivity {
    /**
     * Relative path of the apartment list request, sent with request code 0. Its response is
     * parsed from the "data" array into MsApart objects.
     */
    public static final String URL_GET_APARTMENT_LIST = "api/firwork/getfireworkHome";
    /**
     * Relative path of the device list request, sent with request code 1. It always carries
     * floorId, brand "KK" and publicZone.
     */
    public static final String SHEBEI_LIST = "api/firwork/getfireworkFloor";
    /**
     * Stays null until the first code-0 response is parsed. Each later code-0 response replaces
     * it.
     */
    List<MsApart> aparts;
    /**
     * Created in initData. Code-1 responses hand their parsed device lists to this adapter.
     */
    EasyAdapter<MsHouse> houseAdapter;
    protected TextView openWindow;
    protected SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * leftScroll comes from the activity layout. rightScroll comes from the popup's own inflated
     * view.
     */
    ScrollView leftScroll, rightScroll;

    /**
     * Built once in initView around the apartment view. The exchange click shows it under the
     * title bar.
     */
    PopupWindow popupWindow;
    /**
     * leftRadio lists floors and keeps the last floor id under tag key R.id.h3. rightRadio lists
     * apartments and keeps the last apartment id under tag key R.id.h1.
     */
    RadioGroup leftRadio, rightRadio;
    FloatingActionButton button;
    /**
     * message shows the checked apartment's name and device counts. layout is its parent row.
     */
    TextView message;
    LinearLayout layout;
    Resources resources;
    /**
     * 添加门锁或网关的提醒框
     */
    AlertDialog dialog;

    /**
     * 标题栏切换的spinner
     */
    Spinner spinner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kong_ke_yan_gan;
    }

    @Override
    public void initView() {
        // Cached so the adapter can look up colors and decode the empty-list image.
        resources = getResources();
        message = (TextView) findViewById(R.id.title_message);
        // The title message's parent must be a LinearLayout, or this cast throws.
        layout = (LinearLayout) message.getParent();
        // setLayoutDirection exists only from API 17, so older devices keep the default
        // left-to-right order of the row.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        message.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        openWindow = (TextView) findViewById(R.id.exchange);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);

        RecycleViewDivider divider = new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL,
                R.drawable.divider_mileage);
        //设置分割线
        recyclerView.addItemDecoration(divider);
        //设置垂直方向的也就是ListView
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);

        leftScroll = (ScrollView) findViewById(R.id.radiogroup_left_wrap);
        leftRadio = (RadioGroup) findViewById(R.id.floor_radioGroup);

        button = (FloatingActionButton) findViewById(R.id.show_async_button);


        // The popup content is inflated without a parent and is never part of the activity's view
        // tree. Its views must therefore be looked up on rightView, not through the activity's
        // findViewById.
        View rightView = getLayoutInflater().inflate(R.layout.window_zhinengdianbiao_jizhongshi, null);
        rightScroll = (ScrollView) rightView.findViewById(R.id.scroll_right);
        rightRadio = (RadioGroup) rightView.findViewById(R.id.hidden_radiaogroup);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            rightView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // A click on this area reaches clickListener, which dismisses the popup.
        View hiddenOutside = rightView.findViewById(R.id.hidden_outside);
        hiddenOutside.setOnClickListener(clickListener);
        // The popup fills the screen. Outside touches are allowed, so it can also close without a
        // click on hidden_outside.
        popupWindow = new PopupWindow(rightView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.window_left_in_out);
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.temp);
    }

    @Override
    public void initListener() {
        openWindow.setOnClickListener(clickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        button.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        // The adapter gets a 0 and a drawable decoded from getDataEmptyDrawable. bindBean turns
        // the numeric status fields of each row into labels and colors.
        EasyAdapter<MsHouse> easyAdapter = houseAdapter = new EasyAdapter<MsHouse>(0, new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, getDataEmptyDrawable()))) {
            @Override
            public void bindBean(ViewHodler viewHodler, MsHouse bean) {
                viewHodler.setText(R.id.house_name, bean.name);
                viewHodler.setText(R.id.shebei_num, "设备号：" + bean.deviceName);
                viewHodler.setText(R.id.dian_num, "当前电量：" + bean.power + "%");

                // status 1 shows green "在线" and status 0 shows red "离线". Any other value leaves
                // that text view as it was.
                int on = bean.status;
                int police = bean.alarmType;
                int current = bean.alarmActive;

                TextView tvOn = (TextView) viewHodler.itemView.findViewById(R.id.web_state);
                TextView tvCurrent = (TextView) viewHodler.itemView.findViewById(R.id.current_state);

                if (on == 1) {
                    viewHodler.setText(R.id.web_state, "在线");
                    tvOn.setTextColor(resources.getColor(R.color.c_green));
                } else if (on == 0) {
                    viewHodler.setText(R.id.web_state, "离线");
                    tvOn.setTextColor(resources.getColor(R.color.c_red));
                }

                // alarmActive 0 shows "正常" in the normal font color. alarmActive 1 picks a red
                // label from alarmType 0 to 3. Other alarmActive or alarmType values set nothing.
                if (current == 0) {
                    viewHodler.setText(R.id.current_state, "正常");
                    tvCurrent.setTextColor(resources.getColor(R.color.c_font));
                } else if (current == 1) {
                    switch (police) {
                        case 0:
                            viewHodler.setText(R.id.current_state, "传感器触发报警");
                            tvCurrent.setTextColor(resources.getColor(R.color.c_red));
                            break;
                        case 1:
                            viewHodler.setText(R.id.current_state, "防拆报警");
                            tvCurrent.setTextColor(resources.getColor(R.color.c_red));
                            break;
                        case 2:
                            viewHodler.setText(R.id.current_state, "低电量报警");
                            tvCurrent.setTextColor(resources.getColor(R.color.c_red));
                            break;
                        case 3:
                            viewHodler.setText(R.id.current_state, "水浸探头脱落");
                            tvCurrent.setTextColor(resources.getColor(R.color.c_red));
                            break;
                    }
                }
                // Binding any row also stops the pull-to-refresh indicator.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public int getItemViewLayoutId(MsHouse bean) {
                return R.layout.adapter_yangan;
            }

            @Override
            public void onItemClick(View view, MsHouse bean) {
                super.onItemClick(view, bean);
                Intent intent = new Intent(KongKeYanGanActivity.this, KongkeYanGanDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        recyclerView.setAdapter(easyAdapter);
    }

    @Override
    public int getDataEmptyDrawable() {
        return R.drawable.icon_no_device;
    }


    @Override
    public void dofirstRequest() {
        // userId comes from MyApp.sUser.user. The response comes back to response_success with
        // request code 0.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", MyApp.sUser.user);
        params.put("brand", "KK");
        startGetRequest(0, URL_GET_APARTMENT_LIST, params, true);
    }

    @Override
    public void response_error(int type, String error) {
        // Stops the refresh indicator for any failed request, whichever request code it had.
        refreshLayout.setRefreshing(false);
        LogUtil.log(error);
    }

    @Override
    public void initTitleBar() {
        // The extra is placed on this activity's own intent before the base title bar setup runs.
        // onRightClick handles the right button it labels.
        getIntent().putExtra("right_text", "插座设置");
        super.initTitleBar();
        // When the title bar is not central, no spinner is built, so spinner stays null.
        // onViewVisable checks for that.
        if (!isCentral()) {
            return;
        }
        TextView title = (TextView) titleBar.findViewById(R.id.title);
        title.setVisibility(View.GONE);
        spinner = new Spinner(this);
        FrameLayout content = new FrameLayout(this);
        // Converts 150 dp to pixels. At a density of 2.0 this gives 300 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // The title bar's first child must be a FrameLayout. Inserting at index 0 places the
        // spinner container below the frame's other children.
        FrameLayout frame = (FrameLayout) titleBar.getChildAt(0);
        frame.addView(content, 0, params);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(spinner, params1);
        // Only the "未来烟感" entry leads anywhere. Selecting "控客烟感" keeps this screen.
        String[] items = new String[]{"控客烟感", "未来烟感"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_linkhouse, R.id.text, items) {

            @Override
            public View getDropDownView(final int position, View convertView, ViewGroup parent) {
                // Drop-down rows are only logged, not changed.
                final View dropDownView = super.getDropDownView(position, convertView, parent);
                LogUtil.log(dropDownView);
                return dropDownView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final View view = super.getView(position, convertView, parent);
                // The first TextView child of a LinearLayout row is set to 19, which setTextSize
                // reads as sp. Rows whose root is not a LinearLayout keep their own size.
                if (view instanceof LinearLayout) {
                    LinearLayout temp = (LinearLayout) view;
                    if (temp.getChildCount() > 0) {
                        View child = temp.getChildAt(0);
                        if (child instanceof TextView) {
                            ((TextView) child).setTextSize(19);
                        }
                    }
                }
                return view;
            }
        };
        spinner.setAdapter(adapter);
    }

    @Override
    public void onRightClick(TextView rightView) {
        super.onRightClick(rightView);
        // Opens the socket settings screen that the right title text names.
        startActivity(new Intent(this, SetChaZuoActivity.class));
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // Covers the case where initTitleBar returned early without building a spinner.
        if (spinner == null) {
            return;
        }
        // The drop-down is offset by the spinner's height and matched to its width, so it opens
        // just below the spinner. Both sizes are 0 until the spinner has been laid out.
        spinner.setDropDownVerticalOffset(spinner.getHeight());
        spinner.setDropDownWidth(spinner.getWidth());
        spinner.setOnItemSelectedListener(selectedListener);
    }

    AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The displayed string decides the action. Position 0, "控客烟感", does nothing, so the
            // initial selection leaves this screen in place.
            String item = String.valueOf(parent.getAdapter().getItem(position));
            if (item.equals("未来烟感")) {
                // Stores 0 under "device_smoke" before opening SmokeMainActivity and finishing
                // this activity.
                sharedPreferences.edit().putInt("device_smoke", 0).apply();
                startActivity(new Intent(KongKeYanGanActivity.this, SmokeMainActivity.class));
                finish();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * 对按钮的监听
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        // One listener serves five ids. exchange opens the popup and hidden_outside closes it. The
        // floating button opens the add dialog, and ms or gw open the add screen with a matching
        // title.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.exchange:
                    popupWindow.showAsDropDown(titleBar);
                    break;
                case R.id.hidden_outside:
                    popupWindow.dismiss();
                    break;
                case R.id.show_async_button:
                    // The dialog is built on first use and reused after that. Its ms and gw
                    // buttons are wired to this same listener, so their clicks come back into this
                    // switch.
                    if (dialog == null) {
                        View view = getLayoutInflater().inflate(R.layout.window_ms_choose, null);
                        view.findViewById(R.id.ms).setOnClickListener(this);
                        view.findViewById(R.id.gw).setOnClickListener(this);
                        dialog = new AlertDialog.Builder(KongKeYanGanActivity.this).setView(view).create();
                        dialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
                    }
                    dialog.show();
                    break;
                case R.id.ms:
                    String title = "添加门锁";
                    Intent intent = new Intent(v.getContext(), MsAddLockOrGateWayActivity.class).putExtra("title", title);
                    startActivity(intent);
                    // dialog cannot be null here, because the ms and gw views exist only inside
                    // the dialog.
                    dialog.dismiss();
                    break;
                case R.id.gw:
                    title = "添加网关";
                    intent = new Intent(v.getContext(), MsAddLockOrGateWayActivity.class).putExtra("title", title);
                    startActivity(intent);
                    dialog.dismiss();
                    break;
            }
        }
    };


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While the popup is showing, any key release closes it and is consumed. The activity
        // never sees that key.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // No floors have been built yet, so there is nothing to reload and the indicator is
            // stopped.
            if (leftRadio.getChildCount() == 0) {
                refreshLayout.setRefreshing(false);
                return;
            }
            refreshLayout.setRefreshing(true);
            // Each floor button's id is its floor id and its tag is its FloorListBean, both set in
            // initLeft. The tag's id and publicZone form the request.
            RadioButton checkedButton = ((RadioButton) findViewById(leftRadio.getCheckedRadioButtonId()));
            FloorListBean tag = (FloorListBean) checkedButton.getTag();

            LinkedHashMap<String, Object> param = new LinkedHashMap<>();
            param.put("floorId", tag.id);
            param.put("brand", "KK");
            param.put("publicZone", tag.publicZone);
            startGetRequest(1, SHEBEI_LIST, param, true);
        }
    };

    @Override
    public void response_no_success(int type, int code, String errorMessage) {
        super.response_no_success(type, code, errorMessage);
        LogUtil.log(errorMessage);
    }

    @Override
    public void response_success(int requestCode, byte[] bytes) {
        // Decoded with the platform's default charset.
        String json = new String(bytes);
        LogUtil.log(requestCode, json);
        switch (requestCode) {
            /**
             * 楼层列表
             */
            case 0:
                String[] paths = new String[]{"data"};
                aparts = JsonUtils.parseList(MsApart.class, json, paths);
                LogUtil.log("获取控客烟感楼层信息", aparts);
                // A null or empty list returns early, so the popup and floor list keep whatever
                // they last showed.
                if (aparts == null || aparts.isEmpty()) {
                    return;
                }
                initRight(aparts);
                break;
            /**
             * 设备列表
             */
            case 1:
                // Stopped before parsing, so the indicator clears even when parsing fails.
                refreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Code "0" parses the "data" array into MsHouse objects. Code "-1" shows the
                    // server's "msg" as a toast. Other codes do nothing, and a missing key throws
                    // a JSONException that is caught and printed.
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        List<MsHouse> houses = fromGson(json, MsHouse.class, "data");
                        houseAdapter.addData(houses);
                    } else if (code.equals("-1")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the refresh indicator when the activity is destroyed.
        refreshLayout.setRefreshing(false);
    }


    /**
     * Picks the floor to check: the id stored under R.id.h3 if it is still in the list, otherwise
     * the first floor. For floor ids [5, 7, 9], a stored 7 gives index 1 and keeps 7, while a
     * stored 4 matches nothing and gives 5. An empty list makes floorList.get(0) throw.
     */
    void initLeft(List<FloorListBean> floorList) {
        Object tag = leftRadio.getTag(R.id.h3);
        Integer id;
        if (tag == null) {
            tag = floorList.get(0).id;
            leftRadio.setTag(R.id.h3, tag);
        } else {
            int matchPosition = -1;
            for (FloorListBean item : floorList) {
                // The loop does not stop at the first match, so if two floors share an id, the
                // last one wins.
                if (item.id == ((Integer) tag).intValue()) {
                    matchPosition = floorList.indexOf(item);
                }
            }
            //如果上次选择的不在当前列表中，取第一个
            tag = floorList.get(matchPosition == -1 ? 0 : matchPosition).id;
            leftRadio.setTag(R.id.h3, tag);
        }
        id = (Integer) tag;

        for (FloorListBean item : floorList) {
            // Inflating with the group as parent but without attaching applies the group's layout
            // params. The button is added at the end of this loop pass.
            final RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.item_rb, leftRadio, false);
            // The label is the floor name with its device count, for example "3F(12)".
            button.setText(item.name + "(" + item.countDevice + ")");
            // The floor id becomes the view id, so checkedId in the listener below equals the
            // floor id. Two floors with the same id would collide.
            button.setId(item.id);
            button.setTag(item);
            //选中记录的楼层并请求其设备列表
            if (id.intValue() == item.id) {
                // No check-change listener is attached at this point, so the device request for
                // the remembered floor is sent explicitly.
                button.setChecked(true);
                LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                param.put("floorId", item.id);
                param.put("brand", "KK");
                param.put("publicZone", item.publicZone);
                startGetRequest(1, SHEBEI_LIST, param, true);
            }
            leftRadio.addView(button);
        }

        // Attached only after all buttons are built and checked, so building the list does not
        // send a duplicate request. Later user choices store the new floor id and request that
        // floor's devices.
        leftRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                leftRadio.setTag(R.id.h3, checkedId);
                RadioButton button = ((RadioButton) findViewById(leftRadio.getCheckedRadioButtonId()));
                FloorListBean tag = (FloorListBean) button.getTag();
                LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                param.put("floorId", tag.id);
                param.put("brand", "KK");
                param.put("publicZone", tag.publicZone);
                startGetRequest(1, SHEBEI_LIST, param, true);
            }
        });
    }


    void initRight(final List<MsApart> aparts) {
        //移除前先清空监听，避免移除时触发回调
        rightRadio.setOnCheckedChangeListener(null);
        leftRadio.setOnCheckedChangeListener(null);
        rightRadio.removeAllViews();
        leftRadio.removeAllViews();

        // Uses the same rule as initLeft, with apartment ids stored under R.id.h1. An empty list
        // is already excluded by response_success.
        Object tag = rightRadio.getTag(R.id.h1);
        Integer id;
        if (tag == null) {
            tag = aparts.get(0).id;
            rightRadio.setTag(R.id.h1, tag);
        } else {
            int matchPosition = -1;
            for (MsApart item : aparts) {
                if (item.id == ((Integer) tag).intValue()) {
                    matchPosition = aparts.indexOf(item);
                }
            }
            //如果上次选择的不在当前列表中，取第一个
            tag = aparts.get(matchPosition == -1 ? 0 : matchPosition).id;
            rightRadio.setTag(R.id.h1, tag);
        }
        id = (Integer) tag;

        for (final MsApart item : aparts) {
            final RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.item_rb, rightRadio, false);
            // Only apartment buttons get this background. Floor buttons keep the layout's own.
            button.setBackgroundResource(R.drawable.activity_central_meter_radiobutton_bg_right);
            button.setId(item.id);
            button.setText(item.name);
            button.setTag(item);
            LogUtil.log(id + "----" + item.id);
            if (id.intValue() == item.id) {
                button.setChecked(true);
                LogUtil.log(id + "----" + item.id + item.name);
                // For name "A栋" with counts 10, 8 and 2, the text is "A栋\n已装10,在线8,离线2". The span
                // runs from the end of the name to the end of the text, so the newline and counts
                // line are drawn at 0.8 size.
                String msgText = item.name + "\n" + "已装" + item.totalDevice + ",在线" + item.onlineDevice + ",离线" + item.offlineDevice;
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                SpannableString span = new SpannableString(msgText);
                span.setSpan(sizeSpan, item.name.length(), span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                message.setText(span);

                // Builds the floors of the checked apartment, which also sends that floor's device
                // request.
                initLeft(item.floorListVoList);
            }
            rightRadio.addView(button);
        }
        // On an apartment change, the old floors are cleared with their listener detached, the
        // message is rebuilt, and the new floors are built. The popup then closes.
        rightRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                leftRadio.setOnCheckedChangeListener(null);
                leftRadio.removeAllViews();

                // Cleared first, so it stays empty if the checked id matches no apartment.
                message.setText("");
                rightRadio.setTag(R.id.h1, checkedId);
                for (int i = 0; i < aparts.size(); i++) {
                    if (checkedId == aparts.get(i).id) {
                        MsApart item = aparts.get(i);
                        String msgText = item.name + "\n" + "已装" + item.totalDevice + ",在线" + item.onlineDevice + ",离线" + item.offlineDevice;
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                        SpannableString span = new SpannableString(msgText);
                        span.setSpan(sizeSpan, aparts.get(i).name.length(), span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        message.setText(span);

                        List<FloorListBean> floorList = item.floorListVoList;
                        initLeft(floorList);
                    }
                }
                popupWindow.dismiss();
            }
        });
    }


    @Override
    public void message(Message msg) {

    }


    /**
     * The device counts are strings and are concatenated into the header text as they are.
     * floorListVoList feeds initLeft.
     */
    public static class MsApart {
        public int id;
        public String name;
        public List<FloorListBean> floorListVoList;
        public String totalDevice;
        public String onlineDevice;
        public String offlineDevice;
        public String countDevice;
    }

    /**
     * alarmActive and alarmType choose the state label. status chooses online or offline. power is
     * shown as a percentage.
     */
    public static class MsHouse {
        public int id;
        public String name;
        public String deviceName;
        public int police;
        public int alarmActive;//烟感警报状态
        public int alarmType;//报警类型
        public int status;//在线离线
        public int power;
    }


    /**
     * Holds a floor list together with apartment totals. toString prints both for logging.
     */
    public static class MsFloor {
        public List<FloorListBean> floor_list;
        public ApartmentInfoBean apartment_info;

        @Override
        public String toString() {
            return "MsFloor{" +
                    "apartment_info=" + apartment_info +
                    ", floor_list=" + floor_list +
                    '}';
        }
    }

    /**
     * Apartment totals with snake_case field names. toString lists every field.
     */
    public static class ApartmentInfoBean {
        public int apartment_id;
        public int online_count;
        public int offline_count;
        public int low_battery_count;
        public String apartment_name;
        public int intalled_count;

        @Override
        public String toString() {
            return "ApartmentInfoBean{" +
                    "apartment_id=" + apartment_id +
                    ", online_count=" + online_count +
                    ", offline_count=" + offline_count +
                    ", low_battery_count=" + low_battery_count +
                    ", apartment_name='" + apartment_name + '\'' +
                    ", intalled_count=" + intalled_count +
                    '}';
        }
    }

    /**
     * id becomes both the radio button id and the floorId parameter. publicZone is sent unchanged
     * with each device request.
     */
    public static class FloorListBean {
        public int id;
        public int floor;
        public String name;
        public int publicZone;
        public String countDevice;
    }


}
