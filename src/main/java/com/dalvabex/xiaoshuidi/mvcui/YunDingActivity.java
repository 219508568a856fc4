/*
 * Starts the lock-service setup. The link-house button posts the user id to URL_LINK, and
 * sync-house opens SyncHouseActivity, titled by isCentral(). The link reply chooses between the
 * house-linking page and a login page.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

/**
 * 云丁
 */

public class YunDingActivity extends MyBaseActivity {
	/**
	 * Any pending request is cleared before either action, so a late reply cannot act after a new
	 * tap.
	 */
	View.OnClickListener linkClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			clearAllRequest();
			switch (v.getId()) {
				case R.id.link_house:post(0,URL_LINK,new UserId(),true);
					break;
				// Leaving for sync finishes this screen, so Back from sync does not return here.
				case R.id.sync_house:
							startActivity(new Intent(v.getContext(),SyncHouseActivity.class)
									.putExtra("title",isCentral()?"同步房源":"同步房间"));
							finish();
							break;
			}
		}
	};

	public static final String URL_LINK = "constInfo/constInfo/setAmmeterAlarmRules";

	@Override
	public void response_error(int what, String errorMessage) {
		LogUtil.log(what,errorMessage);
	}

	@Override
	public void response_success(int what, byte[] bt) {
		if (what == 0){
			LogUtil.log(getData(bt));
			String url = getData(bt, "url");
			LogUtil.log("获取链接地址",url);
			// isNetworkUrl accepts only http and https addresses; a missing or other url opens the
			// linking page, while a real link opens the login page with it. Both branches finish
			// this screen.
			if (!URLUtil.isNetworkUrl(url)){
				startActivity(new Intent(YunDingActivity.this, YdLinkHouseActivity.class)
						.putExtra("right_text","退出云丁")
						.putExtra("title","关联房源")
				);
				finish();
			}else {
				startActivity(new Intent(YunDingActivity.this, YunDingLoginActivity.class)
						.putExtra("title","登录")
						.putExtra("url",url)
				);
				finish();
			}

		}
	}
	@Override
	public void initView() {
		findViewById(R.id.link_house).setOnClickListener(linkClickListener);
		findViewById(R.id.sync_house).setOnClickListener(linkClickListener);
	}
	@Override
	public ViewGroup getOverLayView() {

		return root;
	}

	@Override
	public int getLayoutId() {

		return R.layout.activity_yun_ding;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}
	@Override
	public void dofirstRequest() {

	}

	@Override
	public void message(Message msg) {

	}
}
