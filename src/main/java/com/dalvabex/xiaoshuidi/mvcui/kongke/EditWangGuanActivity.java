/*
 * Lets the user rename a gateway. The screen is prefilled from the gwName and nodeNumber extras,
 * and the title bar's right action posts the new name. On a success code of "0" it shows the
 * server message, broadcasts action with that code and closes the screen; "-1" only shows the
 * message.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.content.Intent;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * control 编辑网关
 * layout activity_edit_wang_guan
 */
public class EditWangGuanActivity extends DeviceBaseActivity
{
	EditText etName;
	TextView tvNum;
	LinearLayout llMsg;
	
	private String EDIT_URL = "api/mainframe/gateWayName";
	/**
	 * Public so other components can register a receiver for this action; the broadcast carries
	 * the extra "code".
	 */
	public static final String action = "jason.broadcast.action";
	
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_edit_wang_guan;
	}

	
	@Override
	public void initTitleBar()
	{
		// Both extras are put on the intent before super.initTitleBar runs; the right text is the
		// save action handled in onRightClick.
		getIntent().putExtra("title", "编辑网关");
		getIntent().putExtra("right_text", "保存");
		
		super.initTitleBar();
	}

	
	@Override
	public void initData()
	{	
		
	}

	@Override
	public void onRightClick(TextView top_right_tv)
	{
		super.onRightClick(top_right_tv);
		// A blank or whitespace-only name is rejected before any request; the trimmed name is what
		// gets sent.
		if (etName.getText().toString().trim().equals("")){
			Toast.makeText(this,"请输入网关名称",Toast.LENGTH_SHORT).show();
			return;
		}
		LinkedHashMap<String, Object> map = new LinkedHashMap<>();
		map.put("userId", MyApp.sUser.user);
		// The gateway id is read as a String extra under "gateWayId".
		map.put("id",getIntent().getExtras().getString("gateWayId"));
		map.put("gateWayName", etName.getText().toString().trim());
		map.put("smartDeviceV2BrandEnum", "KONGKE");
		LogUtil.log(map);
		// Request code 0 pairs with case 0 of response_success.
		startPostRequest(0, EDIT_URL, null, map, true);
	}

	@Override
	public void initListener()
	{
		
	}

	
	@Override
	public void dofirstRequest()
	{
		
	}

	
	@Override
	public void initView()
	{
		ButterKnife.bind(this);
		// Runs after ButterKnife.bind, which fills etName and tvNum; before the bind these fields
		// are null.
		etName.setText(getIntent().getExtras().getString("gwName"));
		tvNum.setText(getIntent().getExtras().getString("nodeNumber"));
	}

	
	@Override
	public ViewGroup getOverLayView()
	{
		return llMsg;
	}

	
	@Override
	public void message(Message msg)
	{
	}

	
	@Override
	public void response_success(int requestCode, byte[] bt)
	{
		String json = new String(bt);
		LogUtil.log(requestCode, json);	
		switch (requestCode)
		{
		case 0:
			try
			{
				JSONObject jsonObject = new JSONObject(json);
				String code = jsonObject.getString("code");
				if (code.equals("0")){
					Toast.makeText(this,jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
					// The broadcast is sent before finish, so any receiver registered for action
					// hears of the successful rename.
					Intent intentBroadcast = new Intent(action);
					intentBroadcast.putExtra("code", code);
					sendBroadcast(intentBroadcast);
					finish();
				}else if (code.equals("-1")){
					Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
				}
				
			}catch (JSONException e){
				e.printStackTrace();
			}
			break;
		}		
	}

	/**
	 * 
	 * @param code error code
	 * @param result error msg
	 */
	@Override
	public void response_error(int code, String result)
	{
		
	}
}
