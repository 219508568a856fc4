/*
 * Edits one existing bill that arrives as a BillDetailBean in the launching intent. Three date
 * rows open a shared DatePickerDialog, and the picker's tag decides which date field it fills.
 * Non-zero charges are drawn as rows in a container, and every row except water and power can be
 * deleted, which zeroes that charge in the shared billDetail. The add-fee screen returns an
 * updated bean that replaces both the rows and the fee fields. Saving sends every field as a PATCH
 * with request code 3, and response_success and response_error handle only that code.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.BillDetailBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.utils.T;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

/**
 * 功能：编辑账单
 */
public class EditBillActivity extends HanBaseActivity {
	/**
	 * Parses the pattern that onDateSet builds, so picked dates can be compared; it is used only
	 * for the end-date check.
	 */
	SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");
	private TextView yajin;
	private TextView zujin;
	public RadioGroup group;

	/**
	 * Shared bill state: set in initTitleBar, changed by removeData and onActivityResult, and read
	 * by onRightClick to build the save request.
	 */
	BillDetailBean billDetail;
	/**
	 * A single listener serves all three date rows; the DatePicker tag set in clickListener just
	 * before show() says which TextView receives the result.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			int tag = (int) view.getTag();
			// Month is zero-based, so 1 is added, and month and day are padded to two digits:
			// monthOfYear 8 and dayOfMonth 5 give "...-09-05", which matches the yyyy-MM-dd
			// pattern.
			String time = year + "-" + ((monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1) + "") + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : (dayOfMonth + ""));
			switch (tag) {
			case 0:
				tvShouldSolveTime.setText(time);
				break;
			case 1:
				tvBeginTime.setText(time);
				break;
			case 2:
				try {
					// An end date earlier than the begin text is rejected with a message and the
					// field keeps its old value; an equal date passes because before() is strict.
					if (format.parse(time).before(format.parse(tvBeginTime.getText().toString()))) {
						show("结束日期不能比开始日期早");
						return;
					}
				} catch (ParseException e) {
					// If either text does not parse with the dash pattern (for example a
					// dot-separated begin date), the pick is dropped and the end date is left as
					// it was.
					e.printStackTrace();
					return;
				}
				tvEndTime.setText(time);
				break;
			}
		}
	};

	/**
	 * Created once in initView with today's date, so it needs initView to have run before any date
	 * row is clicked.
	 */
	DatePickerDialog dialog;
	Calendar calendar = Calendar.getInstance();

	/**
	 * Tags 0, 1 and 2 must match the cases in dateSetListener: due date, begin date, end date.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.llShouldSolveTime:
				dialog.getDatePicker().setTag(0);
				dialog.show();
				break;
			case R.id.llBeginTime:
				dialog.getDatePicker().setTag(1);
				dialog.show();
				break;
			case R.id.llEndTime:
				dialog.getDatePicker().setTag(2);
				dialog.show();
				break;
			case R.id.tv_add_zafei:
				// Passes the whole bill and its id to the add-fee screen; key_isZuke is always
				// sent as true here, whatever iszuke holds.
				Intent intent = new Intent().setClass(v.getContext(), AddZaFeiActivity.class)
						.putExtra("bianji", true)
						.putExtra(KEY_OBJ, billDetail)
						.putExtra(key_isZuke, true)
						.putExtra("id",billDetail.getId())
						.putExtra("right_text", RIGHT_TEXT)
						.putExtra("layoutid", R.layout.inflate_zafei_add);
				// The matching check in onActivityResult tests the result code 273, not this
				// request code.
				startActivityForResult(intent, 273);
				break;
			}
		}
	};

	private TextView tvShouldSolveTime;
	private TextView tvBeginTime;
	private TextView tvEndTime;

	private LinearLayout llShouldSolveTime;
	private LinearLayout llBeginTime;
	private LinearLayout llEndTime;
	private LinearLayout llEditZhangdan;
	private TextView tv_add_zafei;
	private LinearLayout ll_zhangdan_zafei;


	/**
	 * Picks the save endpoint: roomorders when true, houseorders otherwise; it is read from the
	 * "iszuke" extra, not from key_isZuke.
	 */
	private boolean iszuke;

	public static final String KEY_OBJ = "obj";

	public static final String key_isZuke = "type";
	public static final String RIGHT_TEXT = "保存";

	/**
	 * Only request code 3, the save sent by onRightClick, shows a failure message; other codes are
	 * ignored.
	 */
	@Override
	public void response_error(int requestCode, String errorMessage) {
		if (requestCode == 3) {
			T.showShort(this, "编辑失败，请重试!");
		}
	}

	/**
	 * The body is decoded with the platform default charset and logged for every code, but only
	 * code 3 confirms the save and closes the screen.
	 */
	@Override
	public void response_success(int requestCode, byte[] responseBody) {
		String result = new String(responseBody);
		LogUtil.log(requestCode, result);
		if (requestCode == 3) {
			T.showShort(this, "编辑完成");
			Intent intent = new Intent().putExtra("getUnpaid_fees", billDetail);
			finish();
		}
	}

	@Override
	public void initView() {
		tv_add_zafei = (TextView) findViewById(R.id.tv_add_zafei);
		ll_zhangdan_zafei = (LinearLayout) findViewById(R.id.ll_zhangdan_zafei);
		llEditZhangdan = (LinearLayout) findViewById(R.id.llEditZhangdan);
		llShouldSolveTime = (LinearLayout) findViewById(R.id.llShouldSolveTime);
		llBeginTime = (LinearLayout) findViewById(R.id.llBeginTime);
		llEndTime = (LinearLayout) findViewById(R.id.llEndTime);

		tvShouldSolveTime = (TextView) findViewById(R.id.tvShouldSolveTime);
		tvBeginTime = (TextView) findViewById(R.id.tvBeginTime);
		tvEndTime = (TextView) findViewById(R.id.tvEndTime);

		// The dialog always opens on today's date, not on the date already shown in the row being
		// edited.
		dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		// Reads billDetail, so initTitleBar must already have filled it; count starts at 0 here,
		// so the rows are inserted from the top.
		setZafeiView(billDetail);

	}

	/**
	 * Sends every fee field of billDetail, including the ones zeroed by deleted rows, so the
	 * server receives the full edited bill rather than only the changes.
	 */
	@Override
	public void onRightClick(TextView tv_save) {
		LogUtil.log("---","点击了保存1");
		super.onRightClick(tv_save);
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("contract_id", "" + billDetail.getContract_id());
		// Dots in the shown dates are turned into dashes before sending; text already in the dash
		// form passes through unchanged.
		params.put("start_time", tvBeginTime.getText().toString().replace(".", "-"));
		params.put("end_time", tvEndTime.getText().toString().replace(".", "-"));
		params.put("ought_pay_time", tvShouldSolveTime.getText().toString().replace(".", "-"));
		params.put("amount", "" + billDetail.getAmount());
		params.put("deposit", "" + billDetail.getDeposit());
		params.put("water_fees", "" + billDetail.getWater_fees());
		params.put("power_fees", "" + billDetail.getPower_fees());
		params.put("gas_fees", "" + billDetail.getGas_fees());
		params.put("property_fees", "" + billDetail.getProperty_fees());
		params.put("service_fees", "" + billDetail.getService_fees());
		params.put("cleaning_fees", "" + billDetail.getCleaning_fees());
		params.put("upkeep_fees", "" + billDetail.getUpkeep_fees());
		params.put("material_fees", "" + billDetail.getMaterial_fees());
		params.put("catv_fees", "" + billDetail.getCatv_fees());
		params.put("internet_fees", "" + billDetail.getInternet_fees());
		params.put("sanitation_fees", "" + billDetail.getSanitation_fees());
		params.put("free_fees", "" + billDetail.getFree_fees());
		params.put("other_fees", "" + billDetail.getOther_fees());
		// Request code 3 ties this call to the branches in response_success and response_error;
		// the bill id is appended to the path.
		patch(3, null, params, (iszuke ? "api/v1/roomorders" : "api/v1/houseorders") + "/" + billDetail.getId(), true);
	}

	/**
	 * Returns the bill's root layout to the base class.
	 */
	@Override
	public ViewGroup getOverLayView() {
		return llEditZhangdan;
	}

	@Override
	public void dofirstRequest() {
	}

	@Override
	public void initListener() {
		llShouldSolveTime.setOnClickListener(clickListener);
		llBeginTime.setOnClickListener(clickListener);
		llEndTime.setOnClickListener(clickListener);
		tv_add_zafei.setOnClickListener(clickListener);
	}

	/**
	 * @param requestCode 自定义请求码
	 * @param resultCode  273 表示杂费已修改
	 * @param data        携带 unpaidFeesBean
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The add-fee screen signals a change through the result code 273 alone, and data must
		// then carry "unpaidFeesBean" or the cast below fails on null.
		if (resultCode == 273) {
			// The returned bean drives the rebuilt rows, including its own rent and deposit rows,
			// while only the thirteen fee fields below are copied back into billDetail.
			BillDetailBean unpaidFeesBean = (BillDetailBean) data.getSerializableExtra("unpaidFeesBean");
			count=0;//从0开始 防止重复
			// Clearing the container together with resetting count keeps count equal to the number
			// of rows present, so the insert positions start from 0 again.
			ll_zhangdan_zafei.removeAllViews();
			setZafeiView(unpaidFeesBean);//添加已经填入的杂费 value值
			// Amount and deposit are not copied, so billDetail keeps its own values for them even
			// if the returned bean differs.
			billDetail.setWater_fees(unpaidFeesBean.getWater_fees());
			billDetail.setPower_fees(unpaidFeesBean.getPower_fees());
			billDetail.setInternet_fees(unpaidFeesBean.getInternet_fees());
			billDetail.setMaterial_fees(unpaidFeesBean.getMaterial_fees());
			billDetail.setService_fees(unpaidFeesBean.getService_fees());
			billDetail.setCatv_fees(unpaidFeesBean.getCatv_fees());
			billDetail.setFree_fees(unpaidFeesBean.getFree_fees());
			billDetail.setOther_fees(unpaidFeesBean.getOther_fees());
			billDetail.setUpkeep_fees(unpaidFeesBean.getUpkeep_fees());
			billDetail.setProperty_fees(unpaidFeesBean.getProperty_fees());
			billDetail.setGas_fees(unpaidFeesBean.getGas_fees());
			billDetail.setCleaning_fees(unpaidFeesBean.getCleaning_fees());
			billDetail.setSanitation_fees(unpaidFeesBean.getSanitation_fees());
		}
	}

	@Override
	public void initData() {
		// Shows the stored dates as they are; onRightClick later changes any dots in them into
		// dashes.
		tvShouldSolveTime.setText(billDetail.getOught_pay_time());
		tvBeginTime.setText(billDetail.getStart_time());
		tvEndTime.setText(billDetail.getEnd_time());
	}

	@Override
	public void initTitleBar() {
		// Must run before initView and initData, which both read billDetail; the key "obj" is the
		// same value as KEY_OBJ.
		billDetail = (BillDetailBean) getIntent().getSerializableExtra("obj");
		// The title is put on the intent before the super call, so any read of the intent there
		// sees it.
		getIntent().putExtra("title", "编辑账单");
		iszuke = getIntent().getBooleanExtra("iszuke", false);
		BillDetailActivity.setIsAdd(false);
		super.initTitleBar();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_edit_bill;
	}

	@Override
	public void message(Message msg) {
	}

	private int count=0; //为修改杂费初始化位置 不能重复

	/**
	 * 初始化已有杂费
	 */
	public void setZafeiView(final BillDetailBean room) {
		// Each check adds one row at position count and then increments it, so the rows keep this
		// fixed order whatever the values are.
		if (room.getAmount() != 0) {
			LinearLayout linearLayout = createLinearLayout("租金", room.getAmount() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getDeposit() != 0) {
             LinearLayout linearLayout = createLinearLayout("押金", room.getDeposit() + "");
			 ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		// A water or power charge billed "by_meter" shows its unit price instead of an amount, and
		// the amount check is skipped; a null charge type falls back to the amount check.
		if (room.getWater_charge() != null && room.getWater_charge().equals("by_meter")) {
			LinearLayout linearLayout = createLinearLayout("水费", room.getWater_unit_price() + "元/吨(按实际抄表计算)");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		} else if (room.getWater_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("水费", room.getWater_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getPower_charge() != null && room.getPower_charge().equals("by_meter")) {
			LinearLayout linearLayout = createLinearLayout("电费", room.getPower_unit_price() + "元/吨(按实际抄表计算)");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		} else if (room.getPower_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("电费", room.getPower_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getGas_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("煤气费", room.getGas_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getProperty_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("物业费", room.getProperty_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getService_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("服务费", room.getService_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getUpkeep_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("维修费", room.getUpkeep_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getCleaning_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("保洁费", room.getCleaning_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getMaterial_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("材料费", room.getMaterial_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getCatv_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("有线电视", room.getCatv_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getInternet_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("宽带", room.getInternet_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getSanitation_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("卫生", room.getSanitation_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		if (room.getOther_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("其他", room.getOther_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
		// A discount row is added the same way as the others; its sign is not changed here, so it
		// is shown as the stored value.
		if (room.getFree_fees() != 0.0) {
			LinearLayout linearLayout = createLinearLayout("优惠", room.getFree_fees() + "");
			ll_zhangdan_zafei.addView(linearLayout, count++);
		}
	}

	/**
	 * 创建LinearLayout 子对象如TextView imageView
	 *
	 * @param tag   租金，水费等
	 * @param value 显示的金额
	 * @return 一行杂费的布局
	 */

	public LinearLayout createLinearLayout(final String tag, String value) {
		// Builds one row: label on the left, then the amount with weight 1 taking the remaining
		// width, then an optional delete icon on the right.
		final LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		TextView title = new TextView(this);
		title.setText(tag);
		title.setTextColor(getResources().getColor(R.color.c_737373));
		title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.item_height)));
		linearLayout.addView(title, 0);

		TextView content = new TextView(this);
		// The value is shown as it arrives, after a currency sign; for metered water and power it
		// is the unit-price text, not a number.
		content.setText("￥" + value);
		content.setTextColor(getResources().getColor(R.color.c_737373));
		content.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_left), 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
		title.setGravity(Gravity.CENTER);
		content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.item_height), 1));
		linearLayout.addView(content, 1);
		// Water and power rows get no delete icon, so removeData is never reached from them
		// through this layout.
		if (tag.equals("水费") || tag.equals("电费")) {

		} else {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.contract_icon_deleted);
			imageView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Deleting removes the row from the screen and zeroes the matching field in
					// billDetail, so the next save sends 0 for that charge; count is not
					// decremented.
					ll_zhangdan_zafei.removeView(linearLayout);
					removeData(tag);
				}
			});
			linearLayout.addView(imageView, 2);
		}
		return linearLayout;
	}

	/**
	 * 删除某一项杂费的时候给相应的杂费项赋0值
	 *
	 * @param tag 杂费名称
	 */
	private void removeData(String tag) {
		// The label is mapped to an index first, and then the index to a setter; a label with no
		// case leaves index at -1 and neither switch changes anything.
		int index = -1;
		LogUtil.log(billDetail.toString());
		// The labels must match those passed to createLinearLayout in setZafeiView exactly, or the
		// delete only hides the row.
		switch (tag) {
		case "租金":

			index = 0;
			break;
		case "押金":

			index = 1;
			break;
		case "水费":
			index = 2;
			break;
		case "电费":
			index = 3;
			break;
		case "煤气费":
			index = 4;
			break;
		case "物业费":
			index = 5;
			break;
		case "服务费":
			index = 6;
			break;
		case "维修费":
			index = 7;
			break;
		case "保洁费":
			index = 8;
			break;
		case "材料费":
			index = 9;
			break;
		case "有线电视":
			index = 10;
			break;
		case "宽带":
			index = 11;
			break;
		case "其他":
			index = 12;
			break;
		case "优惠":
			index = 13;
			break;
		case "卫生":
			index = 14;
			break;
		}

		// Note that the index order differs from the row order: discount is 13 and sanitation is
		// 14, while setZafeiView adds sanitation before other and discount.
		switch (index) {
		case 0:
			billDetail.setAmount(0);
			break;
		case 1:
			billDetail.setDeposit(0);
			break;
		case 2:
			billDetail.setWater_fees(0);
			break;
		case 3:
			billDetail.setPower_fees(0);
			break;
		case 4:
			billDetail.setGas_fees(0);
			break;
		case 5:
			billDetail.setProperty_fees(0);
			break;
		case 6:
			billDetail.setService_fees(0);
			break;
		case 7:
			billDetail.setUpkeep_fees(0);
			break;
		case 8:
			billDetail.setCleaning_fees(0);
			break;
		case 9:
			billDetail.setMaterial_fees(0);
			break;
		case 10:
		    billDetail.setCatv_fees(0);
			break;
		case 11:
			billDetail.setInternet_fees(0);
			break;
		case 12:
			billDetail.setOther_fees(0);
			break;
		case 13:
			billDetail.setFree_fees(0);
			break;
		case 14:
			billDetail.setSanitation_fees(0);
			break;
		}
	}


}
