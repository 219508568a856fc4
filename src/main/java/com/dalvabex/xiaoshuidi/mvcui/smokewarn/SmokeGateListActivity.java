/*
 * Shows the current user's smoke-alarm gateways. When the view becomes visible it sends request 0
 * to the gateway-list path. It parses the "data" → "gateWayVOS" array into WLGate rows, refills
 * mGates and redraws the adapter. Each row shows the name, MAC address, a coloured state word and
 * the last time, and tapping a row opens SmokeGateDetailActivity with that gateway's id. A
 * pull-to-refresh gesture calls dofirstRequest.
 */
package com.dalvabex.xiaoshuidi.mvcui.smokewarn;

import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

//烟感网关列表页面
public class SmokeGateListActivity extends MyBaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.activity_smoke_gate_list;
	}

	@Override
	public void message(Message msg) {

	}

	RecyclerView recyclerView;
	SwipeRefreshLayout refresh;
	private RecyclerViewAdapter mAdapter;
	@Override
	public void initView() {
		recyclerView = (RecyclerView) findViewById(R.id.recycleView);
		refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
	}

	@Override
	public ViewGroup getOverLayView() {
		return recyclerView;
	}

	@Override
	public void onViewVisable() {
		super.onViewVisable();
		// Request code 0 ties this call to the only branch handled in response_success.
		doGet(0, true, URL_WL_GATE_LIST, MyApp.sUser.user);
	}

	@Override
	public void response_error(int requestCode, String error) {
		// Stop the refresh spinner before showing the message, so a failed pull does not leave it
		// spinning.
		refresh.setRefreshing(false);
		show(error);
	}

	@Override
	public void response_success(int requestCode, byte[] data) {
		String s = new String(data);
		LogUtil.log(requestCode, s);
		switch (requestCode){
			case 0:
				refresh.setRefreshing(false);
				String[] str = {"data", "gateWayVOS"};
				List<WLGate> ward = JsonUtils.parseList(WLGate.class, s, str);
				// A null result counts as empty. The list is still cleared below, so rows from an
				// earlier load do not stay on screen under the empty placeholder.
				if (ward == null || ward.isEmpty()) {
					showDataEmpty();
				}
				mGates.clear();
				if (ward != null) {
					mGates.addAll(ward);
				}
				mAdapter.notifyDataSetChanged();
				break;
		}
	}

	@Override
	public void initListener() {
		refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				dofirstRequest();
			}
		});
	}
	final String URL_WL_GATE_LIST = "firework/smoke/gatewaylist";
	List<WLGate> mGates = new ArrayList<>();
	@Override
	public void initData() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
		recyclerView.setAdapter(mAdapter = new RecyclerViewAdapter<WLGate>(this,R.layout.item_smoke_gate_wifi,mGates) {
			@Override
			public void convert(RecyclerViewHolder holder, final WLGate gate, int i) {
				LogUtil.log(gate);
				TextView textView = (TextView) holder.itemView.findViewById(R.id.device_status);
				// The prefix is the TextView's content description. State 0 appends "离线" and any
				// other value appends "在线". For example, a 3-character description with state 1
				// gives a 5-character string.
				String state = textView.getContentDescription().toString()+(TextUtils.equals(String.valueOf(gate.state),"0")?"离线":"在线");
				SpannableString s = new SpannableString(state);
				// The span starts at the prefix length, so only the appended state word is
				// coloured: the first colour for state 0, the second for any other state. In the
				// 3+2 example it covers indices 3 to 5.
				s.setSpan(new ForegroundColorSpan(TextUtils.equals(String.valueOf(gate.state),"0")?getResources().getColor(R.color.c_FF5153):getResources().getColor(R.color.c_42B377)),textView.getContentDescription().toString().length(),s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				holder.addText(R.id.gate_name,gate.name)
						.setText(R.id.mac_code,gate.mac)//设备mac
						.setText(R.id.device_status,s)//设备在线状态
						.addText(R.id.update_time,String.valueOf(gate.lastTime));
				holder.setOnClickListener(R.id.llItem_gate, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The int id is sent as a String extra under "gateway_id".
						startActivity(new Intent(view.getContext(),SmokeGateDetailActivity.class)
								.putExtra("gateway_id",String.valueOf(gate.gateWaiId))
								.putExtra("title","网关信息"));
					}
				});
			}
		});
	}

	@Override
	public void dofirstRequest() {

	}

	@Override
	public int getDataEmptyDrawable() {
		return R.drawable.icon_no_message;
	}

	/**
	 * One parsed gateway row. Only state 0 is treated as offline when the row is drawn.
	 */
	private class WLGate{
		private String lastTime;//时间
		private int state;//设备状态
		private String name;//网关名
		private String mac;
		private int gateWaiId;
	}

}
