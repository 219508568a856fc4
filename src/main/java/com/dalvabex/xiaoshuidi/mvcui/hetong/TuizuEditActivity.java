/*
 * Runs a move-out settlement screen: it loads one move-out order, lets the user change the
 * move-out date, reason, charge and refund rows and bank details, then sends the whole order back
 * with a PUT. Request 1 fetches the order named by the "evictionorder_id" extra; its reply fills
 * the labelled text views, inflates ViewTz rows into the ins and outs containers, and builds the
 * fee-type picker and reason list from the reply's meta. Picking a new date sends REFRESH_DATA,
 * whose reply rebuilds both row lists. Adding, removing or editing a row posts a delayed message
 * that handleMessage turns into fresh subtotals and a net amount. Submitting (request 49)
 * serialises every row and, on success, posts RefreshRoomEvent, returns the reply as the result
 * and closes.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RoomAssetsActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.ViewTz;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.TimeUtils;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class TuizuEditActivity extends PythonBaseActivity {
	/**
	 * Path of the move-out order; the order id is appended for both the first GET and the final
	 * PUT.
	 */
	private String URL_TUIZU_INFO = "api/m4/evictionorder";
	/**
	 * Queried with contract_id and eviction_time each time a new move-out date is picked.
	 */
	private String SURRENDER_OF_TENANCY_INFO = "api/m4/roomcontract/getevictioninfo";
	/**
	 * Request ids used across this class: 1 loads the order, REFRESH_DATA reloads it for a new
	 * date, 49 submits it; onResponseSuccess and onResponseError switch on these.
	 */
	private static final int REFRESH_DATA = 1001;
	/**
	 * Maps a field key to its label view. The keys go in with null values so initView can walk
	 * them in insertion order and put in the view whose content description contains each key.
	 */
	LinkedHashMap<String, View> map = new LinkedHashMap<>();
	{
		map.put("location", null);
		map.put("customer_name", null);
		map.put("contract_cycle", null);
		map.put("customer_phone", null);
		map.put("eviction_time", null);
		map.put("eviction_reason", null);
	}

	/**
	 * text_time's tag holds the contract start date, and treason's tag holds the selected
	 * TuizuEntry, whose code is what submit sends.
	 */
	TextView text_time, treason;
	TextView equipment_info;
	private String pay_method_code;
	HtConfigBean.Configs configs;
	private BottomSheetDialog picker;
	AlertDialog reason;
	LinearLayout ll_ins, ll_outs;
	TextView tvTotalReturn;
	TextView text_in1, text_in2, text_out1, text_out2;
	/**
	 * Latest net value of each side; a message recomputes only one side and reads the other from
	 * here.
	 */
	float incomeTotal, refundTotal;
	/**
	 * Restarts a 100 ms delayed message keyed by the container's id on each row add or remove, so
	 * a burst of changes such as a full list reload leads to one recalculation.
	 */
	ViewGroup.OnHierarchyChangeListener hierarchyListener = new ViewGroup.OnHierarchyChangeListener() {

		@Override
		public void onChildViewAdded(View parent, View child) {
			handler.removeMessages(parent.getId());
			handler.sendEmptyMessageDelayed(parent.getId(), 100);
		}

		@Override
		public void onChildViewRemoved(View parent, View child) {
			handler.removeMessages(parent.getId());
			handler.sendEmptyMessageDelayed(parent.getId(), 100);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView bank fields once super.onCreate has returned.
		ButterKnife.bind(this);
	}
	@Override
	public void handleMessage(Message msg) {
		float[] floats = new float[2];
		switch (msg.what) {
		case R.id.ll_ins:
			for (int i = 1; i < ll_ins.getChildCount() - 1; i++) {
				ViewTz vv = (ViewTz) ll_ins.getChildAt(i);
				float[] intValues = vv.getIntValues();
				floats[0] += intValues[0];
				floats[1] += intValues[1];
			}
			String v2 = String.format(Locale.CHINA, "%.2f", floats[0]);
			String v1 = String.format(Locale.CHINA, "%.2f", floats[1]);
			LogT.i("收款:");
			text_in1.setText(String.format(Locale.CHINA, text_in1.getContentDescription().toString(), v2));
			text_in2.setText(String.format(Locale.CHINA, text_in2.getContentDescription().toString(), v1));
			incomeTotal = floats[1];
			break;
		case R.id.ll_outs:
			for (int i = 1; i < ll_outs.getChildCount() - 1; i++) {
				ViewTz vv = (ViewTz) ll_outs.getChildAt(i);
				float[] intValues = vv.getIntValues();
				floats[0] += intValues[0];
				floats[1] += intValues[1];
			}
			String v4 = String.format(Locale.CHINA, "%.2f", floats[0]);
			String v3 = String.format(Locale.CHINA, "%.2f", floats[1]);
			LogT.i("退款:");
			text_out1.setText(String.format(Locale.CHINA, text_out1.getContentDescription().toString(), v4));
			text_out2.setText(String.format(Locale.CHINA, text_out2.getContentDescription().toString(), v3));
			refundTotal = floats[1];
			break;
		default:
			break;
		}
		// The net reads as a refund only when refunds exceed income, otherwise as a receipt:
		// income 300 and refunds 500 give "退200.00"; 500 and 300 give "收200.00"; equal totals give
		// "收0.00".
		String s = refundTotal > incomeTotal ? "退" + String.format(Locale.CHINA, "%.2f", refundTotal - incomeTotal) : "收" + String.format(
				Locale.CHINA, "%.2f", incomeTotal - refundTotal);
		tvTotalReturn.setText(String.format(Locale.CHINA, tvTotalReturn.getContentDescription().toString(), s));
	}
	@Override
	public void onViewVisable() {
		super.onViewVisable();
		try {
			// Loads the order as request 1; an exception while building the request is only
			// printed.
			String userid = getIntent().getStringExtra("evictionorder_id");
			request(newRequest(1, "GET", URL_TUIZU_INFO + "/" + userid, null), true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void initTitleBar() {
		// Puts the title into the intent so it is there when super.initTitleBar() runs.
		getIntent().putExtra("title", "退租结算");
		super.initTitleBar();
	}
	@Override
	public int getLayoutres() {
		return R.layout.activity_tuizu_edit;
	}
	@Override
	public void initView() {
		// For each key, looks under ll_container for views whose content description contains the
		// key and keeps the first. A key with no match is logged and left null, and settext then
		// skips it.
		ArrayList<View> clda = new ArrayList<>();
		LinearLayout ll_container = (LinearLayout) findViewById(R.id.ll_container);
		for (String key : map.keySet()) {
			clda.clear();
			ll_container.findViewsWithText(clda, key, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
			if (clda.isEmpty()) {
				LogUtil.log(key, "error");
				continue;
			}
			map.put(key, clda.get(0));
		}
		text_time = (TextView) findViewById(R.id.text_select_time);
		treason = (TextView) findViewById(R.id.text_select_reason);
		equipment_info = (TextView) findViewById(R.id.equipment_info);
		// treason is left out here; it gets its click listener only once the reason dialog has
		// been built from the request 1 reply.
		setliteners(clickListener, text_time, equipment_info, findViewById(R.id.text_addin), findViewById(R.id.text_addout));
		ll_ins = (LinearLayout) findViewById(R.id.ll_ins);
		ll_outs = (LinearLayout) findViewById(R.id.ll_outs);
		// Both containers share one listener; the message id it posts tells handleMessage which
		// side to total.
		ll_ins.setOnHierarchyChangeListener(hierarchyListener);
		ll_outs.setOnHierarchyChangeListener(hierarchyListener);

		text_in1 = (TextView) findViewById(R.id.text_in1);
		text_in2 = (TextView) findViewById(R.id.text_in2);
		text_out1 = (TextView) findViewById(R.id.text_out1);
		text_out2 = (TextView) findViewById(R.id.text_out2);
		tvTotalReturn = (TextView) findViewById(R.id.tvTotalReturn);
	}

	@Override
	public void doFirstRequest() {

	}
	@Override
	public void onResponseError(int requestid, int type, String error) {
		// Only the load (1) and submit (49) requests report errors. Type 0 shows the error text as
		// it is, and any other type shows the "msg" field of the error JSON, or "服务器错误" when there
		// is none. REFRESH_DATA failures are not shown.
		switch (requestid) {
			case 1:
			case 49:
				if (type == 0) {
					show(error);
				} else {
					show(JsonUtils.getDefaultValue(error, "服务器错误", "msg"));
				}
			break;
		}
	}
	@Override
	protected void onDestroy() {
		// Drops the label view references held in map.
		map.clear();
		super.onDestroy();
	}
	@Override
	public void onResponseSuccess(int requestid, byte[] data) {
		String result = new String(data);
		switch (requestid) {
		case REFRESH_DATA:
			try {
				JSONObject object = new JSONObject(result);
				JSONObject optJSONObject = object.optJSONObject("data");
				// A reply without "data" leaves the screen as it was.
				if (optJSONObject == null) {
					return;
				}
				//刷新数据
				refreshData(optJSONObject);
				LogT.i("刷新数据:");
				// Logs every field of the reply; nothing here changes the screen.
				Iterator<String> keys = optJSONObject.keys();
				while (keys.hasNext()) {
					String next = keys.next();
					LogUtil.log(next, optJSONObject.opt(next));
				}
			} catch (Exception e) {
				LogUtil.log(e.getMessage());
				e.printStackTrace();
			}
			break;
		case 49:
			LogUtil.log(result);
			// A successful submit tells other screens to refresh rooms and hands the raw reply
			// back to the caller before closing.
			EventBus.getDefault().post(new RefreshRoomEvent());
			show("退租成功");
			setResult(RESULT_OK, new Intent().putExtra("obj3", result));
			finish();
			break;
		case 1:
			try {
				JSONObject root = new JSONObject(result);
				JSONObject object = root.optJSONObject("data");
				if (object == null) {
					return;
				}
				handleObject(object);
				// meta becomes configs, which both fee wheels and the OK handler index by
				// position.
				configs = JsonUtils.fromJson(HtConfigBean.Configs.class, root.optJSONObject("meta").toString());
				// The fee picker is built only once, so later request 1 replies keep the first
				// configuration's wheels.
				if (configs != null && picker == null) {
					View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_xuanze_shoukuan_riqi, null);
					inflate.findViewById(R.id.ok).setOnClickListener(clickListener);
					((TextView) inflate.findViewById(R.id.tv_title)).setText("请选择杂费类型");
					NumberPicker mode = (NumberPicker) inflate.findViewById(R.id.mode);
					NewFdLayout.modifierNumberPicker(mode, ContextCompat.getColor(this, R.color.c_E0E0E0), getResources().getDimensionPixelOffset(R.dimen.dp0_5));

					NumberPicker numberPicker = (NumberPicker) inflate.findViewById(R.id.date);
					NewFdLayout.modifierNumberPicker(numberPicker, ContextCompat.getColor(this, R.color.c_E0E0E0), getResources().getDimensionPixelOffset(R.dimen.dp0_5));
					List<HtConfigBean.FeeChoices> fee_choices = configs.fee_configs.fee_choices;
					// The type wheel starts with the types of the first fee category, matching the
					// category wheel's starting value of 0 set below.
					String[] strings = MapUtils.fromList(fee_choices.get(0).fee_type_choices);
					numberPicker.setDisplayedValues(strings);
					numberPicker.setWrapSelectorWheel(false);
					numberPicker.setMinValue(0);
					numberPicker.setMaxValue(strings.length - 1);
					numberPicker.setValue(0);

					String[] fromList = MapUtils.fromList(fee_choices);
					LogUtil.log(Arrays.toString(fromList));
					mode.setDisplayedValues(fromList);
					mode.setWrapSelectorWheel(false);
					mode.setMinValue(0);
					mode.setMaxValue(fromList.length - 1);
					// The listener is attached before setValue(0); NumberPicker.setValue does not
					// call the change listener, so the type wheel keeps the first category's
					// types.
					mode.setOnValueChangedListener(valueChangeListener);
					mode.setValue(0);

					picker = new BottomSheetDialog(this);
					picker.setOnDismissListener(new OnDisListener());
					picker.setContentView(inflate);
				}
				// The adapter is created once, then cleared and refilled with the reasons from
				// each reply.
				if (entryArrayAdapter == null) {
					entryArrayAdapter = new ArrayAdapter<TuizuEntry>(this, R.layout.item_list_popupwindow, R.id.appartment_name) {
						@Override
						public View getView(int position, View convertView, ViewGroup parent) {
							View view = super.getView(position, convertView, parent);
							TextView title = (TextView) view.findViewById(R.id.appartment_name);
							title.setTextColor(0xff888888);
							// Highlights the entry whose name matches the reason currently shown.
							if (TextUtils.equals(getItem(position).toString(), treason.getText())) {
								title.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor_titlebar_right));
							}
							return view;
						}
					};
				}
				entryArrayAdapter.clear();
				// Reasons come from meta's "eviction_reason_choices"; a list that fails to parse
				// leaves the adapter empty.
				List<TuizuEntry> list = JsonUtils.parseList(TuizuEntry.class, root.optJSONObject("meta").optString("eviction_reason_choices"));
				LogUtil.log(list);
				if (list != null) {
					entryArrayAdapter.addAll(list);
				}
				// hasOnClickListeners acts as a once-only guard: the first reply attaches the
				// listener and builds the dialog together, so reason is set before treason can be
				// tapped.
				if (!treason.hasOnClickListeners()) {
					treason.setOnClickListener(clickListener);
					reason = HintDialog.getListDialog(this, "选择退租原因", entryArrayAdapter, new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Stores the whole entry in the tag so submit can send its code while
							// the view shows its name.
							treason.setTag(parent.getAdapter().getItem(position));
							treason.setText(parent.getAdapter().getItem(position).toString());
							reason.dismiss();
						}
					});
				}

				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					String next = keys.next();
					LogUtil.log(next, object.opt(next));
				}

			} catch (Exception e) {
				LogUtil.log(e.getMessage());
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * A reason choice: code goes to the server and name is shown. toString gives the name, which
	 * is what the adapter displays and the highlight compares; a null name shows as "null".
	 */
	private static class TuizuEntry {
		public String code;
		public String name;
		@Override
		public String toString() {
			return String.valueOf(name);
		}
		public TuizuEntry(String code, String name) {
			this.code = code;
			this.name = name;
		}
	}

	/**
	 * Shows the value after the view's tag, used as a prefix, and colours only the value part. A
	 * 3-character tag and a 5-character value give 8 characters with the span over 3 to 8. A null
	 * view returns at once.
	 */
	private void settext(String keys, TextView view) {
		if (view == null) {
			return;
		}
		String prefix = String.valueOf(view.getTag());
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(prefix)) {
			sb.append(prefix);
		}
		sb.append(keys);
		SpannableString spannableString = new SpannableString(sb);
		spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textcolor_3_black_1)), prefix != null ? prefix.length() : 0, spannableString.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		view.setText(spannableString);
	}

	/**
	 * Fills the screen from the order in a request 1 reply. It sets the labels, contract id, pay
	 * method, current reason and the date picker bound, adds one ViewTz for each object in "ins"
	 * and "outs", and then shows the four subtotals as the server reports them.
	 */
	private void handleObject(JSONObject object) {
		if (object != null) {
			settext(object.optString("location"), (TextView) map.get("location"));
			settext(object.optString("contract_cycle"), (TextView) map.get("contract_cycle"));
			settext(object.optString("customer_name"), (TextView) map.get("customer_name"));
			settext(object.optString("customer_phone"), (TextView) map.get("customer_phone"));
			settext(object.optString("eviction_time"), (TextView) map.get("eviction_time"));
			settext(object.optString("eviction_reason"), (TextView) map.get("eviction_reason"));
			// contractId stays 0 when the order has no contract id, and submit checks for that
			// before sending.
			contractId = object.optInt("contract_id");
			pay_method_code = object.optString("pay_method_code");
			// Seeds the reason tag from the order, so submitting without choosing again sends the
			// current reason code.
			TuizuEntry tuizuEntry = new TuizuEntry(object.optString("eviction_reason_code"), object.optString("eviction_reason"));
			treason.setTag(tuizuEntry);
			// The contract start (before "~" in contract_cycle) is the move-out picker's minimum
			// date; it is set after the date's text, which the tag would otherwise prefix.
			text_time.setTag(object.optString("contract_cycle").split("~")[0]);
		}
		JSONArray ins = object.optJSONArray("ins");
		if (ins != null) {
			for (int i = 0; i < ins.length(); i++) {
				JSONObject item = ins.optJSONObject(i);
				if (item == null) {
					continue;
				}
				// Each row goes in at the add view's index, so rows keep their order and sit in
				// front of the add view. Each insertion fires hierarchyListener.
				ViewTz inflate = (ViewTz) LayoutInflater.from(this).inflate(R.layout.view_ht_viewtz_, ll_ins, false);
				inflate.setObject(item, false, watacher_in);
				ll_ins.addView(inflate, ll_ins.indexOfChild(findViewById(R.id.text_addin)));
			}
		}
		JSONArray outs = object.optJSONArray("outs");
		if (outs != null) {
			for (int i = 0; i < outs.length(); i++) {
				JSONObject item = outs.optJSONObject(i);
				if (item == null) {
					continue;
				}
				ViewTz inflate = (ViewTz) getLayoutInflater().inflate(R.layout.view_ht_viewtz_, ll_outs, false);
				// true marks the row as a refund row, false (above) as an income row; each side
				// gets its own watcher.
				inflate.setObject(item, true, watacher_out);
				ll_outs.addView(inflate, ll_outs.indexOfChild(findViewById(R.id.text_addout)));
			}
		}
		// The equipment list travels as the tag and is passed on as text when the equipment view
		// is tapped.
		equipment_info.setTag(object.optJSONArray("equipment_list"));
		// If any row was added above, these server subtotals are replaced by locally summed values
		// about 100 ms later.
		text_in1.setText(String.format(Locale.CHINA, text_in1.getContentDescription().toString(), object.optString("in_amount")));
		text_in2.setText(String.format(Locale.CHINA, text_in2.getContentDescription().toString(), object.optString("in_real_amount")));
		text_out1.setText(String.format(Locale.CHINA, text_out1.getContentDescription().toString(), object.optString("out_amount")));
		text_out2.setText(String.format(Locale.CHINA, text_out2.getContentDescription().toString(), object.optString("out_real_amount")));
	}

	/**
	 * Applies a REFRESH_DATA reply for a newly picked date. It updates labels and stores the
	 * contract start and end on text_time and both containers. If "eviction_infos" is present, it
	 * then replaces every row in both lists with the server's rows.
	 */
	private void refreshData(JSONObject optJSONObject) {
		settext(optJSONObject.optString("room_display_name"), (TextView) map.get("room_display_name"));
		JSONObject contract = optJSONObject.optJSONObject("contract");
		if (contract != null) {
			settext(contract.optString("customer_name"), (TextView) map.get("customer_name"));
			settext(ZukeHetongActivity.zhengjians.get(contract.optString("customer_id_type")), (TextView) map.get("customer_id_type"));
			settext(MyTextHelper.value(contract.optString("customer_id_number")), (TextView) map.get("customer_id_number"));
			StringBuilder time = new StringBuilder(contract.optString("start_time"));
			time.append("~").append(contract.optString("end_time"));
			text_time.setTag(contract.optString("start_time"));
			ll_ins.setTag(R.id.tag1, contract.optString("start_time"));
			ll_ins.setTag(R.id.tag2, contract.optString("end_time"));
			ll_outs.setTag(R.id.tag1, contract.optString("start_time"));
			ll_outs.setTag(R.id.tag2, contract.optString("end_time"));
			settext(time.toString(), (TextView) map.get("start_time"));
		}
		JSONObject infos = optJSONObject.optJSONObject("eviction_infos");
		if (infos != null) {
			//清空界面
			if (ll_ins.getChildCount() > 2) {
				// Removes every child except the first and last, which takes out all rows and
				// keeps the layout that handleMessage and submit expect; with two or fewer
				// children there are no rows to remove.
				ll_ins.removeViews(1, ll_ins.getChildCount() - 2);
			}
			if (ll_outs.getChildCount() > 2) {
				ll_outs.removeViews(1, ll_outs.getChildCount() - 2);
			}

			JSONArray ins = infos.optJSONArray("ins");
			if (ins != null) {
				for (int i = 0; i < ins.length(); i++) {
					JSONObject item = ins.optJSONObject(i);
					if (item == null) {
						continue;
					}
					ViewTz inflate = (ViewTz) LayoutInflater.from(this).inflate(R.layout.view_ht_viewtz_, ll_ins, false);
					inflate.setObject(item, false, watacher_in);
					ll_ins.addView(inflate, ll_ins.indexOfChild(findViewById(R.id.text_addin)));
				}
			}
			JSONArray outs = infos.optJSONArray("outs");
			LogUtil.log(outs);
			if (outs != null) {

				for (int i = 0; i < outs.length(); i++) {
					JSONObject item = outs.optJSONObject(i);
					if (item == null) {
						continue;
					}
					ViewTz inflate = (ViewTz) getLayoutInflater().inflate(R.layout.view_ht_viewtz_, ll_outs, false);
					inflate.setObject(item, true, watacher_out);
					ll_outs.addView(inflate, ll_outs.indexOfChild(findViewById(R.id.text_addout)));
				}
			}
		}
		// Stored as a string here, whereas handleObject stores the JSONArray; the equipment click
		// uses toString, which gives JSON text either way.
		equipment_info.setTag(optJSONObject.optJSONArray("equipment_list").toString());
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.text_addin:
			case R.id.text_addout:
				// Nothing opens until a request 1 reply carrying meta has built the picker.
				if (picker == null) {
					return;
				}
				picker.show();
				// Tags the OK button with the add view's id, so the OK branch knows which list
				// gets the new row.
				picker.findViewById(R.id.ok).setTag(R.id.tag1, view.getId());
				break;
			case R.id.ok:
				int id = (int) view.getTag(R.id.tag1);
				NumberPicker mode = (NumberPicker) picker.findViewById(R.id.mode);
				NumberPicker date = (NumberPicker) picker.findViewById(R.id.date);
				// Both wheel values are positions into configs, so the category list and its type
				// lists must be the ones the wheels were filled from.
				HtConfigBean.FeeChoices choices = configs.fee_configs.fee_choices.get(mode.getValue());
				HtConfigBean.FeeTypeChoices feeTypeChoices = choices.fee_type_choices.get(date.getValue());
				ContentValues cv = new ContentValues();
				cv.put("fee_sort", choices.fee_sort);
				// The server's type code is sent as an integer.
				cv.put("fee_type", Integer.valueOf(feeTypeChoices.code));
				cv.put("fee_name", feeTypeChoices.name);
				picker.dismiss();
				switch (id) {
				case R.id.text_addin:
					ViewTz viewTz = (ViewTz) getLayoutInflater().inflate(R.layout.view_ht_viewtz_, ll_ins, false);
					// A new row starts with no data; its tag carries the chosen fee_sort, fee_type
					// and fee_name.
					viewTz.setObject(null, false, watacher_in);
					viewTz.setTag(cv);
					ll_ins.addView(viewTz, ll_ins.indexOfChild(findViewById(R.id.text_addin)));
					break;
				case R.id.text_addout:
					ViewTz viewTz1 = (ViewTz) getLayoutInflater().inflate(R.layout.view_ht_viewtz_, ll_outs, false);
					viewTz1.setObject(null, true, watacher_out);
					viewTz1.setTag(cv);
					ll_outs.addView(viewTz1, ll_outs.indexOfChild(findViewById(R.id.text_addout)));
					break;
				default:
					break;
				}
				break;
			case R.id.text_select_time:
				// The tag holds the contract start date, which is also the earliest date the
				// picker accepts. Nothing opens until the tag is set (the layout's tag is empty).
				if (TextUtils.isEmpty((CharSequence) view.getTag())) {
					return;
				}
				// Built once and reused, so the minimum date comes from the tag as it was at the
				// first tap.
				if (datePickerDialog == null) {
					// The picker opens on today's date.
					int[] ymd = CalendarUtil.getYmd(CalendarUtil.today());

					datePickerDialog = new DatePickerDialog(TuizuEditActivity.this, android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
							String date = CalendarUtil.getdate(i, i1, i2);
							// Dates before today are refused with a toast, and the shown date
							// stays as it was.
							if (TimeUtils.getDateYMD(date) < TimeUtils.getDateYMD(CalendarUtil.today())) {
								showToast("不能小于当前日期");
								return;
							} else if (TextUtils.equals(date, text_time.getText())) {
								//相同不处理
								return;
							} else {
								try {
									// A new date asks the server for the order recalculated for
									// that date; the REFRESH_DATA reply rebuilds both row lists.
									LinkedHashMap<String, Object> map1 = new LinkedHashMap<>();
									LogT.i("contractId:" + contractId);
									map1.put("contract_id", contractId);
									map1.put("eviction_time", date);
									request(newRequest(REFRESH_DATA, "GET", SURRENDER_OF_TENANCY_INFO, map1), true);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// Reached only for a new date that is not in the past; both early
							// returns leave the text unchanged.
							text_time.setText(date);
						}
					}, ymd[0], ymd[1], ymd[2]);
					datePickerDialog.getDatePicker().setMinDate(CalendarUtil.getTime(String.valueOf(view.getTag())));
					datePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
					datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
						@Override
						public void onShow(DialogInterface dialogInterface) {
							// Clears the dialog window's background each time it is shown.
							datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						}
					});
				}
				datePickerDialog.show();
				break;
			case R.id.text_select_reason:
				// reason exists here, since treason only becomes clickable once the dialog is
				// built.
				reason.show();
				break;
			case R.id.equipment_info:
				// Nothing opens until an order reply has stored the equipment list.
				if (view.getTag() == null) {
					break;
				}
				Intent intent = new Intent();
				intent.setClass(view.getContext(), RoomAssetsActivity.class);
				intent.putExtra("ROOM_ASSETS", view.getTag().toString());
				intent.putExtra("is_tuizu", true);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};
	DatePickerDialog datePickerDialog;
	ArrayAdapter<TuizuEntry> entryArrayAdapter;
	/**
	 * Refills the type wheel when the category wheel changes, using the chosen category's
	 * fee_type_choices.
	 */
	private NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			if (picker.getId() == R.id.mode) {
				HtConfigBean.FeeChoices choices = configs.fee_configs.fee_choices.get(newVal);
				NumberPicker date = (NumberPicker) TuizuEditActivity.this.picker.findViewById(R.id.date);
				// Shrinks the range to one value first, so a new, shorter label array is never
				// smaller than the range still in force.
				date.setMinValue(0);
				date.setMaxValue(0);
				date.setValue(0);
				date.setDisplayedValues(MapUtils.fromList(choices.fee_type_choices));
				date.setMinValue(0);
				date.setMaxValue(date.getDisplayedValues().length - 1);
			}
		}
	};
	/**
	 * Edits in any income row restart the same 100 ms message as hierarchyListener, so a run of
	 * keystrokes leads to one recalculation.
	 */
	SimpleWatcher watacher_in = new SimpleWatcher() {
		@Override
		public void afterTextChanged(Editable editable) {
			handler.removeMessages(ll_ins.getId());
			handler.sendEmptyMessageDelayed(ll_ins.getId(), 100);
		}
	};
	/**
	 * Same as the income watcher, but restarts the refund side's message.
	 */
	SimpleWatcher watacher_out = new SimpleWatcher() {
		@Override
		public void afterTextChanged(Editable editable) {
			handler.removeMessages(ll_outs.getId());
			handler.sendEmptyMessageDelayed(ll_outs.getId(), 100);
		}
	};
	/**
	 * Bank details sent with the submission; they are bound by ButterKnife in onCreate.
	 */
	@BindView(R.id.mcv_bank_name)
	MyCustomView03 mMcvBankName;
	@BindView(R.id.mcv_bank_card_no)
	MyCustomView01 mMcvBankCardNo;
	@BindView(R.id.mcv_bank_area)
	MyCustomView01 mMcvBankArea;


	private void showDialogBank() {
		// Offers the bank names from the bank_type array and shows the chosen one in the bank name
		// field.
		DialogUtil.showSingleList(mContext, "请选择所属银行", Arrays.asList(getResources().getStringArray(R.array.bank_type)), new DialogUtil.DialogItemClickListener<String>() {
			@Override
			public void onItemClick(String beanList, int pos) {
				mMcvBankName.setText(beanList);
			}

			@Override
			public String getContent(String beanList) {
				return beanList;
			}
		});
	}
	public void onClick(View view) {
		// Returns early whenever ViewUtil.isFastClickToClick(view) is true.
		if (ViewUtil.isFastClickToClick(view)) {
			return;
		}
		switch (view.getId()) {
			case R.id.tv_surrender_of_tenancy:
				//收退数据保存为json串格式，使用pay_method传参

				//申请退租
				try {
					// A zero contractId means no order reply has been applied yet, so nothing is
					// sent.
					if (contractId == 0) {
						show("未获取到合同信息，请返回重试");
						return;
					}
					LinkedHashMap<String, Object> map1 = new LinkedHashMap<>();
					map1.put("contract_id", contractId);
					// The tag was seeded from the order or set by a reason choice, so it holds a
					// TuizuEntry once contractId is set.
					map1.put("eviction_reason", ((TuizuEntry)treason.getTag()).code);
					map1.put("eviction_time", text_time.getText());
					map1.put("pay_method", pay_method_code);
					map1.put("bank_name", mMcvBankName.getText());
					map1.put("bank_card_no", mMcvBankCardNo.getText());
					map1.put("bank_area", mMcvBankArea.getText());
					List<LinkedHashMap> lins = new ArrayList<>();
					// Walks the same index range as handleMessage, so only rows are read; each
					// row's ContentValues becomes one map.
					for (int i = 1; i < ll_ins.getChildCount() - 1; i++) {
						ViewTz vv = (ViewTz) ll_ins.getChildAt(i);
						ContentValues cv = vv.getvalues();
						LinkedHashMap linkedHashMap = MapUtils.fromContentValues(cv);
						lins.add(linkedHashMap);
					}
					// JSONObject.wrap exists only from API 19, so this log line is skipped on
					// older devices.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						LogUtil.log(JSONObject.wrap(lins).toString());
					}
					// ins is turned into a JSON string before lins is cleared and reused for outs,
					// so clearing it does not change what was put.
					map1.put("ins", JsonUtils.toJson(lins));
					lins.clear();
					for (int i = 1; i < ll_outs.getChildCount() - 1; i++) {
						ViewTz vv = (ViewTz) ll_outs.getChildAt(i);
						ContentValues cv = vv.getvalues();
						LinkedHashMap linkedHashMap = MapUtils.fromContentValues(cv);
						lins.add(linkedHashMap);
					}
					map1.put("outs", JsonUtils.toJson(lins));
					LogT.i(":" + map1.toString());
					LogUtil.log(map1);
					// Submits as request 49 with PUT to the same order path the screen was loaded
					// from.
					request(newRequest(49, "PUT", URL_TUIZU_INFO + "/" + getIntent().getStringExtra("evictionorder_id"), map1), true);
				} catch (Exception e) {
					LogUtil.log(e.getMessage());
					e.printStackTrace();
				}
				break;
			case R.id.mcv_bank_name:
				showDialogBank();
				break;
			default:
				break;
		}
	}
}
