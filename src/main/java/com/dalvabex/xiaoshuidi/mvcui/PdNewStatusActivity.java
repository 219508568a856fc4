/*
 * Lets the user choose a new status for a customer and send it, with a comment, as a PATCH to
 * api/v1/customers/<id>, where the id is the "obj" intent extra. The status labels are built from
 * PaidActivity.statusCodes in the constructor. initView pre-checks the label passed as "obj2", and
 * the title bar's right button maps the checked label back to its code. Success shows a message
 * and finishes, and an error shows the errors → detail text from the body.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.os.Message;
import android.support.v4.util.SparseArrayCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class PdNewStatusActivity extends PythonBaseActivity {
	final String URL_UPDATE_STATUS="api/v1/customers";
	LinesRadioGroup radioGroup;
	EditText comment;
	List<CharSequence> sequenceList=new ArrayList<>();

	public PdNewStatusActivity() {
		// Radio labels come from reverse lookups of codes 3, 4, 5, 6 and 8 in statusCodes, in that order.
		// They are built in the constructor, so a code missing from statusCodes becomes the text "null".
		int[] is ={3,4,5,6,8};
		for (int i:is){
			sequenceList.add(String.valueOf( MapUtils.getkey(PaidActivity.statusCodes,i)));
		}
	}
	@Override
	public void initView() {
		radioGroup=((LinesRadioGroup)findViewById(R.id.radioGroup));
		radioGroup.setTextandCheck(sequenceList,getIntent().getStringExtra("obj2"));
		comment=((EditText)findViewById(R.id.edittext));
	}

	@Override
	public void onViewVisable() {
		super.onViewVisable();
		ViewGroup viewGroup =(ViewGroup) findViewById(android.R.id.content);
		// Pads the first child of the content view down by the title bar's height, but only when
		// both views exist.
		if (viewGroup!=null&&titleBar!=null) {
			int v=titleBar.getHeight();
			viewGroup.getChildAt(0).setPadding(0, v, 0, 0);
		}
	}

	@Override
	public void onTitleBarClick(int id) {
		super.onTitleBarClick(id);
		if (id==R.id.right_container){
			if (radioGroup.getcheckedButton()==null){
				show("请选择标记状态");
				return;
			}
			LinkedHashMap<String,Object> map=new LinkedHashMap<>();
			// The checked label is mapped back to its status code via statusCodes.
			map.put("new_status", PaidActivity.statusCodes.get(String.valueOf(radioGroup.getcheckedButton().getText())));
			map.put("comments",comment.getText());
			request(newRequest(1, "PATCH", URL_UPDATE_STATUS+"/"+getIntent().getStringExtra("obj") , map),true);
		}
	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public void onResponseError(int actionId, int responseCode, String errorMsg) {
		if (actionId==1){
			// The error text is read from errors → detail in the response body.
			show(JsonUtils.getJsonValue(errorMsg,"errors","detail"));
		}
	}

	@Override
	public void doFirstRequest() {

	}

	@Override
	public void initsetAndMap(HashSet<Integer> downOnly, SparseArrayCompat<View> oneClick) {
		super.initsetAndMap(downOnly, oneClick);
		// Adds the single action id this screen sends, 1, to the base class's downOnly set.
		downOnly.add(1);
	}

	@Override
	public void onResponseSuccess(int actionId, byte[] responseBody) {
		// Every success closes the screen regardless of the action id, and action 1 is the only
		// request sent here.
		show("标记成功");
		finish();
	}

	@Override
	public int getLayoutres() {
		return R.layout.activity_pd_new_status;
	}
}
