/*
 * Main smoke-detector screen, gated by a login check. Request 25 reads loginStatus: "1" reveals
 * the content panel and requests apartments (1), and any other value reveals a login prompt.
 * Apartments become radio buttons in a popup group. Checking one requests its floors (2), which
 * fill a side group, and checking a floor requests its detectors (3) for the RecyclerView. The
 * single onCheckedChangeListener serves both groups and is also called directly, both to select
 * the first entry after each rebuild and to refresh. The title-bar spinner can switch to the
 * KongKe detector screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.smokewarn;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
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

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.KongKeYanGanActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class SmokeMainActivity extends MyBaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.activity_smoke_main;
	}

	@Override
	public void message(Message msg) {

	}

	RecyclerView recyclerview;
	SwipeRefreshLayout refreshLayout;//刷新
	RadioGroup gongyuRadio;
	RadioGroup floorRadio;
	Spinner spinner;
	TextView message;
	LinearLayout layout;
	TextView gateWayDetail;
	TextView exchange;
	ScrollView leftScroll;
	ScrollView left_aparts;

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		// The text title is hidden and replaced by the spinner built below.
		TextView viewById = (TextView) titleBar.findViewById(R.id.title);
		viewById.setVisibility(View.GONE);

		spinner = new Spinner(this);
		// 150dp is converted to pixels with the screen density, so a density of 2.0 gives 300px.
		int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
		FrameLayout parentFrame = new FrameLayout(this);
		ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
		((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
		FrameLayout child = (FrameLayout) titleBar.getChildAt(0);
		// Inserted at index 0 of the title bar's first FrameLayout, so the spinner is drawn
		// beneath that frame's other children.
		child.addView(parentFrame, 0, layoutParams);
		parentFrame.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Position 0 stands for this screen. selectedListener reacts only to the second label, so
		// the initial selection of position 0 does nothing.
		String[] strings = {"未来烟感", "控客烟感"};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_linkhouse, R.id.text, strings) {
			//下拉列表项
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				LogUtil.log(view);
				return view;
			}
			//已选中项
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Only the closed spinner is enlarged to 19sp, and only when the row root is a
				// LinearLayout whose first child is a TextView. Drop-down rows keep the layout's
				// size.
				View view = super.getView(position, convertView, parent);
				if (view instanceof LinearLayout) {
					LinearLayout ll = (LinearLayout) view;
					int childCount = ll.getChildCount();
					if (childCount > 0) {
						View tv = ll.getChildAt(0);
						if (tv instanceof TextView){
							((TextView) tv).setTextSize(19f);
						}
					}
				}
				return view;
			}
		};
		spinner.setAdapter(adapter);

	}

	@Override
	public void dofirstRequest() {
		// With no floors there is nothing to reload, so the spinner just stops. Otherwise the
		// currently checked floor is replayed to re-request its detectors.
		if(floorRadio.getChildCount()==0){
			refreshLayout.setRefreshing(false);
		}else{
			onCheckedChangeListener.onCheckedChanged(floorRadio, floorRadio.getCheckedRadioButtonId());
		}
	}

	//未来接口地址
	final String WL_FLOOR_LIST = "firework/smoke/floor/list";
	final String URL_APARTMENT_LIST = "firework/smoke/apartment/list";
	final String URL_FIREWORK_LIST = "firework/smoke/firework/list";
	@Override
	public void onViewVisable() {
		super.onViewVisable();
		// Both panels stay hidden until the request-25 response decides which one to show.
		findViewById(R.id.relative).setVisibility(View.GONE);
		findViewById(R.id.rlLogin).setVisibility(View.GONE);
		doGet(25,false,"firework/smoke/judgelogin", MyApp.sUser.user);
		spinner.setDropDownVerticalOffset(spinner.getHeight());
		spinner.setDropDownWidth(spinner.getWidth());
		spinner.setOnItemSelectedListener(selectedListener);
	}
	@Override
	public void response_error(int requestCode, String error) {
		LogUtil.log(requestCode,error);
		refreshLayout.setRefreshing(false);
		// Only a failed login check shows a message. Other failures only stop the spinner.
		if(requestCode==25){
			show("未来账户异常");
		}
	}

	@Override
	public void response_no_success(int requestCode, int status, String description) {
		super.response_no_success(requestCode, status, description);
		refreshLayout.setRefreshing(false);
		LogUtil.log(requestCode,status,description);
		if(requestCode==25){
			show("未来账户异常");
		}
	}


	@Override
	public void response_success(int requestCode, byte[] data) {
		refreshLayout.setRefreshing(false);
		// Tabs and newlines are stripped before the body is logged and parsed.
		String s = new String(data).replace("\t","").replace("\n","");
		LogUtil.log(requestCode, s);
		switch (requestCode){
			case 1:// 公寓信息
				String[] str = {"data","apartmentVOS"};
				List<Apart> sublist = JsonUtils.parseList(Apart.class,s,str);
				// The empty placeholder is shown, but initApartInfo still runs, so the old
				// apartment buttons are removed even when the new list is null or empty.
				if (sublist == null || sublist.isEmpty()) {
					showDataEmpty();
				}
				initApartInfo(sublist);
				break;
			case 2:// 楼层信息
				String[] str2 = {"data","floor"};
				List<Floor> ward2 = JsonUtils.parseList(Floor.class, s,str2);
				if (ward2== null || ward2.isEmpty()) {
					showDataEmpty();
				}
				// A null or empty floor list leaves the floor group empty, which the refresh
				// handlers then report as having no floors.
				initFloorRadio(ward2);
				break;
			case 3://烟感列表
				String[] str3 = {"data","fireworkVOS"};
				List<SmokeDevice> ward3 = JsonUtils.parseList(SmokeDevice.class,s,str3);
				if (ward3 == null || ward3.isEmpty()) {
					showDataEmpty();
				}
				deviceAdapter.addData(ward3);
				break;
			case 25://判断登录状态结果
				try {
					String data1 = getGsonValue(s, "data");
					// Any exception while reading "data" or "loginStatus" falls into the catch and
					// shows a retry message instead of either panel.
					if (getGsonValue(data1,"loginStatus").equals("1")){
						findViewById(R.id.relative).setVisibility(View.VISIBLE);
						doGet(1,false, URL_APARTMENT_LIST, MyApp.sUser.user);
					}else{
						findViewById(R.id.rlLogin).setVisibility(View.VISIBLE);
						findViewById(R.id.ydLogin).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								startActivity(new Intent(view.getContext(),WeiLaiLoginActivity.class)
										.putExtra("title","登录未来宽带"));
							}
						});
					}
				} catch (Exception e) {
					show("登录信息错误，请重试");
				}
				break;
		}
	}

	private class SmokeDevice{
		private int moteId;
		private String moteDevId;//设备ID
		private String name;
		private String type;
		private String power;//电量
		private String lastTime;//信息更新时间
		/**
		 * "0" hides the warning flag in the row. Any other value, including null, shows it.
		 */
		private String police;//是否有告警：0无，1有
	}
	RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
			LogUtil.log(group.getChildCount(),checkedId);
			// add is true when checkedId names no view in the group. In that case the method
			// returns right after posting the request and skips scrolling.
			boolean add =group.findViewById(checkedId)==null;
			clearAllRequest();
			switch (group.getId()){
				case R.id.floor_radioGroup://楼层按钮
					// The button is read from the group's checked state, not from checkedId, so a
					// direct call needs the button already checked. initFloorRadio sets it before
					// calling.
					RadioButton rb = (RadioButton) floorRadio.findViewById(floorRadio.getCheckedRadioButtonId());
					Floor floor = (Floor) rb.getTag();
					if (deviceAdapter!=null){
						// The device list is reset before the new floor's detectors arrive through
						// request 3.
						deviceAdapter.addData(null);
					}
					LinkedHashMap<String,Object> map2 = new LinkedHashMap<>();
					map2.put("floorId",floor.floorId);
					map2.put("userId",MyApp.sUser.user);
					doPost(3,true,URL_FIREWORK_LIST,map2);
					if(add) return;
					leftScroll.scrollTo(0,rb.getTop());
					break;
				case R.id.hidden_radiaogroup://公寓按钮
					RadioButton rbb = (RadioButton) gongyuRadio.findViewById(gongyuRadio.getCheckedRadioButtonId());
					Apart appa = (Apart) rbb.getTag();
					int onLine = appa.onLine;
					int offLine = appa.offLine;
					int installed = appa.installed;
					// Example: homeName "A1" with installed 10, onLine 8 and offLine 2 gives
					// "A1\n(已装10只, 在线8, 离线2)". The 0.8 size span runs from index 2, so only the
					// line break and the counts shrink.
					int start = 0+appa.homeName.length();
					String content = appa.homeName+"\n"+"(已装"+installed+"只, 在线"+onLine+", 离线"+offLine+")";
					SpannableString s = new SpannableString(content);
					s.setSpan(new RelativeSizeSpan(0.8f), start, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					message.setText(s);
					// The floor listener is detached before the buttons are removed, so clearing
					// the old floors fires no floor request. The group is rebuilt when response 2
					// arrives.
					floorRadio.setOnCheckedChangeListener(null);
					floorRadio.removeAllViews();
					if (deviceAdapter!=null){
						deviceAdapter.addData(null);
					}

					LinkedHashMap<String,Object> map = new LinkedHashMap<>();
					map.put("homeId",appa.homeId);
					map.put("userId",MyApp.sUser.user);
					doPost(2,true, WL_FLOOR_LIST,map);//查询某公寓的楼层信息
					if(add) return;
					leftScroll.scrollTo(0,rbb.getTop());
					break;
			}
		}
	};

	void initApartInfo(List<Apart> list){
		// The listener is detached while the group is rebuilt, so clearCheck and addView cannot
		// trigger requests. The first apartment is then checked and the listener invoked by hand
		// once, and the listener is reattached afterwards.
		gongyuRadio.setOnCheckedChangeListener(null);
		gongyuRadio.removeAllViews();
		gongyuRadio.clearCheck();
		//公寓切换，清空设备列表
		if (deviceAdapter!=null){
			deviceAdapter.addData(null);
		}
		for (int i = 0; list != null && i < list.size() ; i++) {
			LogUtil.log(list.get(i));
			RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.item_rb, gongyuRadio, false);
			rb.setBackgroundResource(R.drawable.activity_central_meter_radiobutton_bg_right);
			Apart apa = list.get(i);
			rb.setText(apa.homeName);
			// The button id is homeId, so the group's checked id equals the apartment id. Two
			// apartments sharing an id would make findViewById return only one of them.
			rb.setId(apa.homeId);
			rb.setTag(apa);
			gongyuRadio.addView(rb);

			if (i==0){
				rb.setChecked(true);
				onCheckedChangeListener.onCheckedChanged(gongyuRadio, rb.getId());
			}
		}
		gongyuRadio.setOnCheckedChangeListener(onCheckedChangeListener);
	}

	private void initFloorRadio(List<Floor> list) {
		floorRadio.setOnCheckedChangeListener(null);
		floorRadio.removeAllViews();
		floorRadio.clearCheck();
		// Same rebuild pattern as the apartments. The first floor is checked and its detectors are
		// requested through request 3, and the button id is floorId.
		for (int i = 0; list != null && i < list.size(); i++) {
			Floor block = list.get(i);
			RadioButton view = (RadioButton) getLayoutInflater().inflate(R.layout.item_rb, floorRadio, false);
			view.setId(block.floorId);
			view.setText(block.floorName);
			view.setTag(block);
			floorRadio.addView(view);
			if(i==0){
				view.setChecked(true);
				onCheckedChangeListener.onCheckedChanged(floorRadio,view.getId());
			}
		}
		floorRadio.setOnCheckedChangeListener(onCheckedChangeListener);
	}
	PopupWindow popupWindow;//弹出切换公寓界面的popwindow
	@Override
	public void initView() {
		message = (TextView) findViewById(R.id.title_message);
		layout = (LinearLayout) message.getParent();
		// setLayoutDirection exists only from API 17. With RTL, children are laid out right to
		// left, so gateWayDetail, inserted at index 0, comes first in that order.
		if(Build.VERSION.SDK_INT>=17){
			layout.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
		}
		message.setCompoundDrawables(null,null,null,null);
		message.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

		gateWayDetail = new TextView(this);
		gateWayDetail.setId(R.id.gate_way_id);
		gateWayDetail.setGravity(Gravity.CENTER);
		gateWayDetail.setText("网关列表");
		gateWayDetail.setTextColor(getResources().getColor(R.color.textcolor_titlebar_right));
		int dimension = getResources().getDimensionPixelOffset(R.dimen.padding_right);
		// Vertical padding is a third of the horizontal padding, so 30px gives 10px.
		gateWayDetail.setPadding(dimension,dimension/3,dimension,dimension/3);
		gateWayDetail.setOnClickListener(viewClickListener);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		gateWayDetail.setLayoutParams(layoutParams);
		layout.addView(gateWayDetail,0);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
		recyclerview = (RecyclerView) findViewById(R.id.recycleView);
		recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
		recyclerview.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL,R.color.c_F2F2F2,8));

		exchange = (TextView) findViewById(R.id.exchange);
		exchange.setOnClickListener(viewClickListener);

		leftScroll = (ScrollView) findViewById(R.id.radiogroup_left_wrap);
		floorRadio = (RadioGroup) findViewById(R.id.floor_radioGroup);

		// The apartment RadioGroup lives in this popup view, not in the activity layout. It has to
		// be found on inflate, and it exists before any response arrives.
		View inflate = View.inflate(this, R.layout.window_zhinengdianbiao_jizhongshi, null);

		inflate.findViewById(R.id.hidden_outside).setOnClickListener(viewClickListener);
		left_aparts = (ScrollView) inflate.findViewById(R.id.scroll_right);
		gongyuRadio = (RadioGroup) inflate.findViewById(R.id.hidden_radiaogroup);
		if (Build.VERSION.SDK_INT >= 17) {
			inflate.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
		}
		// A full-screen popup. A tap on hidden_outside dismisses it through viewClickListener.
		popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.window_left_in_out);
		popupWindow.setOutsideTouchable(true);
	}

	@Override
	public ViewGroup getOverLayView() {

		return recyclerview;
	}

	private class Apart{
		private int homeId;//公寓id
		private String homeName;//公寓名称
		private int installed;//已装
		private int onLine;
		private int offLine;
	}
	private  class Floor{
		private int floorId;
		private String floorName;
	}
	AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The choice is matched on the label text. "控客烟感" stores device_smoke=1, opens
			// KongKeYanGanActivity and finishes this screen, and the other label falls through
			// with no action.
			String item = String.valueOf(parent.getAdapter().getItem(position));
			switch (item){
				case "控客烟感":
					sharedPreferences.edit().putInt("device_smoke",1).apply();
					startActivity(new Intent(SmokeMainActivity.this,KongKeYanGanActivity.class));
					finish();
					break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	View.OnClickListener viewClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.gate_way_id:
					// The gateway list opens only after at least one apartment button exists.
					if (gongyuRadio.getChildCount()==0){
						show("暂无公寓");
						return;
					}
					Intent intent = new Intent(v.getContext(), SmokeGateListActivity.class).putExtra("title","网关列表");
					startActivity(intent);
					break;
				case R.id.exchange://底部公寓切换
					// Anchored below the title bar, so the popup slides in under it.
					popupWindow.showAsDropDown(titleBar);
					break;
				case R.id.hidden_outside:
					popupWindow.dismiss();
					break;
			}
		}
	};

	@Override
	public void initListener() {
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Same logic as dofirstRequest, but it also tells the user why nothing was
				// reloaded.
				if (floorRadio.getChildCount()==0){
					refreshLayout.setRefreshing(false);
					show("没有楼层可以刷新");
				}else{
					onCheckedChangeListener.onCheckedChanged(floorRadio, floorRadio.getCheckedRadioButtonId());
				}
			}
		});
	}

	EasyAdapter<SmokeDevice> deviceAdapter;
	@Override
	public void initData() {
		Drawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_device));
		deviceAdapter = new EasyAdapter<SmokeDevice>(0,drawable) {
			@Override
			public void bindBean(ViewHodler holder, SmokeDevice device) {
				// A row shows the room name, device id, type, battery and update time.
				// TextUtils.equals treats a null police as not "0", so the warning flag shows.
				holder.setText(R.id.room_name,device.name)//房间
						.addText(R.id.device_code,device.moteDevId)
						.addText(R.id.device_type,device.type)//类型
						.addText(R.id.power_weight,device.power)//电量
						.addText(R.id.update_time,device.lastTime)//更新时间
						.setVisibility(R.id.warn_flag, TextUtils.equals(device.police,"0")?View.GONE:View.VISIBLE);//警告
			}

			@Override
			public void onItemClick(View view, SmokeDevice data) {
				// Passes the int moteId, not the string moteDevId, to the detail screen.
				Intent intent = new Intent(view.getContext(), SmokeDetailActivity.class)
						.putExtra("title", "烟雾报警器详情")
						.putExtra("moteId", data.moteId);
				startActivity(intent);
			}

			@Override
			public int getItemViewLayoutId(SmokeDevice data) {
				return R.layout.item_smoke_list;
			}
		};
		recyclerview.setAdapter(deviceAdapter);
	}

	@Override
	public int getDataEmptyDrawable() {
		// The same drawable the device adapter uses for its empty state.
		return R.drawable.icon_no_device;
	}


}
