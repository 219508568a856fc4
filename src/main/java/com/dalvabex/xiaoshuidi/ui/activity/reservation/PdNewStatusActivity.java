/*
 * Lets the user mark a reservation customer with a new state and an optional remark, then send it
 * to the server. The constructor builds the labels, initView puts them in the radio group, and the
 * right title-bar button reads the checked label and the intent extras into a
 * ReservationAssignBean. httpReservationAssign posts that bean and closes the screen on a 200
 * code.
 */
package com.dalvabex.xiaoshuidi.ui.activity.reservation;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import android.support.v4.util.SparseArrayCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ReservationAssignBean;
import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.bean.base.JavaBaseBean;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 标记更多状态
 */

public class PdNewStatusActivity extends PythonBaseActivity {

/**
 * The checked button's text is the key looked up in PaidActivity.statusCodes when the user
 * submits, so the labels here must match that map's keys exactly.
 */
LinesRadioGroup radioGroup;
	EditText comment;
	/**
	 * Filled in the constructor, so it is ready before initView passes it to the radio group.
	 */
	List<CharSequence> sequenceList;
	final String URL_UPDATE_STATUS = "api/v1/customers";

	/**
	 * Offers the labels that PaidActivity.statusCodes maps to states 3 to 6 and then 8, found by reverse
	 * lookup; state 7 is never offered. Line 79 maps the checked label back through statusCodes, so each
	 * label must be unique there.
	 */
	public PdNewStatusActivity() {
		sequenceList = new ArrayList<>();
		for (int i = 3; i <= 6; i++) {
			sequenceList.add(String.valueOf(MapUtils.getkey(PaidActivity.statusCodes, i)));
		}
		sequenceList.add(String.valueOf(MapUtils.getkey(PaidActivity.statusCodes, 8)));
	}

	@Override
	public void initView() {
		radioGroup = findViewById(R.id.radioGroup);
		// The "obj2" extra string goes to the group together with the labels.
		radioGroup.setTextandCheck(sequenceList, getIntent().getStringExtra("obj2"));
		comment = findViewById(R.id.edittext);
	}

	@Override
	public void onViewVisable() {
		super.onViewVisable();
		// Both null checks only skip the offset. Before layout, getHeight returns 0, so the
		// padding is then 0.
		ViewGroup decorView = findViewById(android.R.id.content);
		if (decorView != null) {
			if (titleBar != null) {
				// 内容区域下移标题栏的高度
				View relayout = decorView.getChildAt(0);
				relayout.setPadding(0, titleBar.getHeight(), 0, 0);
			}
		}
	}

	@Override
	public void onTitleBarClick(int id) {
		super.onTitleBarClick(id);
		switch (id) {
		case R.id.right_container:
			// With nothing checked, the user only gets a message and no request is sent.
			if (radioGroup.getCheckedButton() == null) {
				show("请选择标记状态");
				return;
			}
			// The caller must pass "RESERVATION_BEAN"; without it customer is null and the getters
			// below throw.
			ReservationItem customer = getIntent().getParcelableExtra("RESERVATION_BEAN");
			ReservationAssignBean bean = new ReservationAssignBean();
			bean.setFollower(SPHelper.getUserId(MyApp.getContext()));
			// The label maps back to its state number; for example, checking the label found for 8
			// sends 8.
			bean.setAllocationState(PaidActivity.statusCodes.get(String.valueOf(radioGroup.getCheckedButton().getText())));
			// The basics id comes from its own string extra, while the bean's id comes from the
			// parcelled customer.
			bean.setCustomerBasicsId(getIntent().getStringExtra("RESERVATION_ID"));
			bean.setCustomerName(customer.getCustomerName());
			bean.setCustomerPhone(customer.getCustomerPhone());
			bean.setId(customer.getId());
			bean.setWorkOrderId(customer.getWorkOrderId());
			// The remark is sent as typed and may be an empty string.
			bean.setRemark(comment.getText().toString());
			httpReservationAssign(bean);
			break;
		}
	}

	@Override
	public void initsetAndMap(HashSet<Integer> set, SparseArrayCompat<View> map) {
		super.initsetAndMap(set, map);
		set.add(1);
	}

	private void httpReservationAssign(ReservationAssignBean bean) {
		MyRetrofitHelper.httpReservationAssign(bean, new MyObserver<JavaBaseBean<Object>>(mContext) {
			@Override
			protected void onSuccess(JavaBaseBean<Object> data) {
				// A 200 code closes the screen, a null body shows a generic message, and any other
				// code shows the server's msg and keeps the screen open.
				if (data != null && data.getCode() == 200) {
					showToast("标记成功");
					finish();
				} else if (data == null) {
					showToast("数据异常");
				} else {
					showToast(data.getMsg());
				}
			}
		});
	}

	@Override
	public int getLayoutres() {
		return R.layout.activity_pd_new_status;
	}

	@Override
	public void doFirstRequest() {
	}

	@Override
	public void handleMessage(Message msg) {
	}

	@Override
	public void onResponseError(int what, int method, String errorMsg) {
		switch (what) {
		case 1:
			// Only request 1 is handled; it shows the value that errorMsg holds under the keys
			// "error" and "detail".
			show(JsonUtils.getJsonValue(errorMsg, "error", "detail"));
			break;
		}
	}

	@Override
	public void onResponseSuccess(int what, byte[] result) {
		// Every successful request, whatever its number, shows the same message and closes the
		// screen.
		show("标记成功");
		finish();
	}
}
