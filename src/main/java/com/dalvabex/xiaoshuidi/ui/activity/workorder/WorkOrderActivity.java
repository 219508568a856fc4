/*
 * Lists work orders in three tabbed pages, one per status. Each page is a pull-to-refresh list
 * that pages in more items when its last row appears. initView builds one page per tab and stores
 * its refresh layout, list and adapter in the fields numbered 1 to 3. Each request passes a code
 * to the base get: the tab index 0 to 2 for a first page (doget), or 0xb to 0xd for a following
 * page (autoLoad). response_success and response_error use that code to pick the list. A single
 * current_page counter serves all tabs and is reset to 1 on refresh, on tab change and on the
 * first request.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.OrderItem;
import com.dalvabex.xiaoshuidi.model.StatusChoice;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.CentralSearchActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单管理页面
 */
public class WorkOrderActivity extends HanBaseActivity {
	public static String WORK_ORDER_TITLE = "工单管理";
	/**
	 * One endpoint for both first-page and next-page requests; the query params select status,
	 * page and ticket type.
	 */
	private static String GONGDAN_LIST_URL = "api/v2/worktickets";

	//标签栏
	TabLayout tabLayout;
	//左右滑动
	ViewPager viewPager;
	/**
	 * Suffixes 1 to 3 match tab positions 0 to 2 and are assigned in initView.
	 */
	SwipeRefreshLayout refresh1, refresh2, refresh3;
	RecyclerView view1;
	RecyclerView view2;
	RecyclerView view3;
	EasyAdapter<OrderItem> adapter1, adapter2, adapter3;
	TabLayout.ViewPagerOnTabSelectedListener sl;
	List<View> viewList = new ArrayList<>();
	/**
	 * Hold only the most recent parsed response; every response overwrites both.
	 */
	List<OrderItem> orderItemList;
	/**
	 * onRightImageClick refuses to open the add screen until a response has filled this with at
	 * least one entry.
	 */
	List<StatusChoice> choices;
	/**
	 * Highest page requested so far, shared by all three tabs, which is why every tab switch
	 * resets it.
	 */
	int current_page = 1;
	/**
	 * Page size sent to the server, and also the minimum row count before autoLoad may fire.
	 */
	private final int COUNT = 12;
	/**
	 * Defaults to 1 without a WORK_ORDER_TYPE extra. It is sent as ticket_type and handed on to
	 * the add screen.
	 */
	private int workOrderType;

	RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			// Puts a gap of R.dimen.msg_size above every row, the first row included.
			outRect.set(0, parent.getResources().getDimensionPixelOffset(R.dimen.msg_size), 0, 0);
		}
	};
	/**
	 * 刷新更新数据接口
	 */
	SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// A pull always restarts the selected tab at page 1, passing false for loading, unlike
			// dofirstRequest.
			current_page = 1;
			doget(false);
		}
	};

	@Override
	public void initTitleBar() {
		// The extra is set before the base method runs, so it is already present when the base
		// method runs.
		getIntent().putExtra("title", WORK_ORDER_TITLE);
		super.initTitleBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so the value is ready for any setup the base performs.
		workOrderType = getIntent().getIntExtra("WORK_ORDER_TYPE", 1);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void dofirstRequest() {
		current_page = 1;
		doget(true);
	}

	@Override
	public void response_error(int url, String error_msg) {
		// Every spinner is stopped, whichever list the failed request was for.
		refresh1.setRefreshing(false);
		refresh2.setRefreshing(false);
		refresh3.setRefreshing(false);
		// A next page that failed may be asked again.
		if (url >= 0xb) current_page--;
		show(error_msg);
	}

	@Override
	public void response_success(int url, byte[] body) {
		// Decoded with the platform default charset.
		String json = new String(body);
		LogUtil.log(url, json);
		String[] st = {"meta", "ticket_types"};
		// Both lists are parsed from every response, from the JSON paths meta.ticket_types and
		// data.
		choices = JsonUtils.parseList(StatusChoice.class, json, st);
		String[] op = {"data"};
		orderItemList = JsonUtils.parseList(OrderItem.class, json, op);
		// Codes 0 to 2 are first pages handed to addData; codes 0xb to 0xd are later pages
		// appended to the adapter's existing data.
		switch (url) {
			case 0x0:
				refresh1.setRefreshing(false);
				// A null parse leaves the list untouched, but the spinner has already been
				// stopped.
				if (orderItemList == null) return;
				this.adapter1.addData(orderItemList);
				//添加数据
				break;
			case 0x1:
				refresh2.setRefreshing(false);
				if (orderItemList == null) return;
				this.adapter2.addData(orderItemList);
				break;
			case 0x2:
				refresh3.setRefreshing(false);
				if (orderItemList == null) return;
				this.adapter3.addData(orderItemList);
				break;
			// An empty next page ends paging for this tab. With 12 rows, page 2 comes back empty
			// and current_page stays 2, so autoLoad computes page 2 again and returns without a
			// request.
			case 0xb:
				//自动加载1
				if (orderItemList == null || orderItemList.isEmpty()) return;
				adapter1.getData().addAll(orderItemList);
				// Notifies only the new tail. If getItemCount() is 24 after adding 12, the range
				// starts at 24 - 12 = 12 and covers 12 items.
				adapter1.notifyItemRangeInserted(adapter1.getItemCount() - orderItemList.size(), orderItemList.size());
				break;
			case 0xc:
				if (orderItemList == null || orderItemList.isEmpty()) return;
				adapter2.getData().addAll(orderItemList);
				adapter2.notifyItemRangeInserted(adapter2.getItemCount() - orderItemList.size(), orderItemList.size());
				//自动加载2
				break;
			case 0xd:
				if (orderItemList == null || orderItemList.isEmpty()) return;
				adapter3.getData().addAll(orderItemList);
				adapter3.notifyItemRangeInserted(adapter3.getItemCount() - orderItemList.size(), orderItemList.size());
				//自动加载3

				break;
		}

	}

	@Override
	public void initView() {
		tabLayout = findViewById(R.id.tab_layout);
		viewPager = findViewById(R.id.viewpager);
		sl = new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				super.onTabSelected(tab);//会对view进行切换
				// Each tab switch reloads page 1 of the newly selected tab and resets the shared
				// page counter.
				current_page = 1;
				doget(false);
				// Stops the newly selected page's spinner; the request above was sent with loading
				// false.
				switch (tab.getPosition()) {
					case 0:
						refresh1.setRefreshing(false);
						break;
					case 1:
						refresh2.setRefreshing(false);
						break;
					case 2:
						refresh3.setRefreshing(false);
						break;
				}
			}
		};
		tabLayout.addOnTabSelectedListener(sl);
		// Swiping the pager selects the matching tab, which in turn runs sl and reloads that tab.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		// One page is built per tab, numbered from 1. Only pages 1 to 3 are stored in the fields;
		// a fourth page would be added to the pager without an adapter field.
		for (int i = 1; i <= tabLayout.getTabCount(); i++) {
			//构建页面布局
			View view = View.inflate(this, R.layout.inflate_new_paidan_item, null);
			//隐藏筛选
			view.findViewById(R.id.radioGroup).setVisibility(View.GONE);
			SwipeRefreshLayout refresh = view.findViewById(R.id.refresh);
			refresh.setOnRefreshListener(refreshListener);
			RecyclerView recycleView = view.findViewById(R.id.recycleView);
			recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
			EasyAdapter<OrderItem> adapter = new EasyAdapter<OrderItem>(0,
					new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_gongdan))) {
				@Override
				public void onViewAttachedToWindow(ViewHodler holder) {
					super.onViewAttachedToWindow(holder);
					// Fires when the last row attaches and the list holds at least one full page.
					// With 12 rows, attaching position 11 qualifies; with 11 rows nothing loads.
					if ((getItemCount() >= COUNT) && holder.getAdapterPosition() + 1 == getItemCount()) {
						OrderItem item = getData().get(holder.getAdapterPosition());
						// Checks the selected tab's spinner, so a pull-to-refresh and a next-page
						// load don't run at once.
						int tabPosition = tabLayout.getSelectedTabPosition();
						if (tabPosition == 0 && refresh1.isRefreshing()) return;
						if (tabPosition == 1 && refresh2.isRefreshing()) return;
						if (tabPosition == 2 && refresh3.isRefreshing()) return;
						autoLoad();
					}
				}

				@Override
				public void bindBean(ViewHodler viewHodler, OrderItem orderItem) {
					viewHodler.addText(R.id.name, orderItem.getTicket_type());
					viewHodler.addText(R.id.book_time, orderItem.getService_datetime());
					viewHodler.setText(R.id.flag, orderItem.getTicket_status());
					viewHodler.addText(R.id.operator_man, orderItem.getCustomer_name() + "  " + orderItem.getCustomer_phone());
					viewHodler.addText(R.id.date, orderItem.getRoom_location());

					// A null or empty value hides the row, so a recycled holder never shows an
					// earlier order's text.
					if (orderItem.getActual_phone() != null && !orderItem.getActual_phone().equals("")) {
						viewHodler.setVisibility(R.id.operator_status, View.VISIBLE);
						viewHodler.addText(R.id.operator_status, orderItem.getActual_phone());
					} else {
						viewHodler.setVisibility(R.id.operator_status, View.GONE);
					}
					if (orderItem.getService_name() != null && !orderItem.getService_name().equals("")) {
						viewHodler.setVisibility(R.id.connect_people, View.VISIBLE);
						viewHodler.addText(R.id.connect_people, orderItem.getService_name());
					} else {
						viewHodler.setVisibility(R.id.connect_people, View.GONE);
					}
				}

				@Override
				public void onItemClick(View view, OrderItem orderItem) {
					super.onItemClick(view, orderItem);
					//去详情界面
					Intent intent = new Intent(view.getContext(), WorkOrderDetailActivity.class)
							.putExtra("title", "工单详情")
							.putExtra("work_order_id", orderItem.getId())
							.putExtra("right_text", "删除");
					startActivity(intent);
				}

				@Override
				public int getItemViewLayoutId(OrderItem orderItem) {
					return R.layout.item_gongdan_1;
				}
			};

			recycleView.addItemDecoration(decoration);
			recycleView.setAdapter(adapter);
			switch (i) {
				case 1:
					refresh1 = refresh;
					view1 = recycleView;
					adapter1 = adapter;
					break;
				case 2:
					refresh2 = refresh;
					view2 = recycleView;
					adapter2 = adapter;
					break;
				case 3:
					refresh3 = refresh;
					view3 = recycleView;
					adapter3 = adapter;
					break;
			}
			viewList.add(view);
		}
		ViewAdapter viewAdapter = new ViewAdapter(viewList);
		viewPager.setAdapter(viewAdapter);
		// Keeps every tab page alive, so the stored refresh layouts and adapters stay attached
		// while off screen.
		viewPager.setOffscreenPageLimit(viewAdapter.getCount());
	}

	private void autoLoad() {
		LogUtil.log("自动加载开始 了");
		// If the tab position is outside 0 to 2, these defaults remain: page 1 is then never above
		// current_page, so no request is made.
		EasyAdapter adapter = adapter1;
		int page = 1;
		int url = 10;
		int status_type = tabLayout.getSelectedTabPosition();
		switch (status_type) {
			case 0:
				url = 0xb;
				adapter = adapter1;
				// Next page from the row count: 24 rows gives 24 / 12 + 1 = 3.
				page = adapter.getItemCount() / COUNT + 1;
				break;
			case 1:
				url = 0xc;
				adapter = adapter2;
				page = adapter.getItemCount() / COUNT + 1;
				break;
			case 2:
				url = 0xd;
				adapter = adapter3;
				page = adapter.getItemCount() / COUNT + 1;
				break;
		}
		// Blocks asking again for a page already requested. current_page moves forward before the
		// reply, and response_error steps it back for codes 0xb and up.
		if (page <= current_page) return;
		current_page = page;
		Map<String, String> params = new LinkedHashMap<>();
		params.put("page_size", String.valueOf(COUNT));
		params.put("page", String.valueOf(page));
		// Tab positions 0 to 2 are sent as status_type 1 to 3.
		params.put("status_type", String.valueOf(status_type + 1));
		params.put("ticket_type", workOrderType + "");
		get(url, null, params, GONGDAN_LIST_URL, false);
	}

	@Override
	public ViewGroup getOverLayView() {
		return (ViewPager) findViewById(R.id.viewpager);
	}

	private void doget(boolean loading) {
		// The selected tab's position doubles as the request code 0 to 2, which response_success
		// maps to adapter1 to adapter3.
		int status_type = tabLayout.getSelectedTabPosition();
		Map<String, String> params = new LinkedHashMap<>();
		params.put("page_size", String.valueOf(COUNT));
		// Always page 1; every caller resets current_page to match.
		params.put("page", String.valueOf("1"));
		params.put("status_type", String.valueOf(status_type + 1));
		params.put("ticket_type", workOrderType + "");
		get(status_type, null, params, GONGDAN_LIST_URL, loading);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onRightImageClick(ImageView rightImage) {
		super.onRightImageClick(rightImage);
		// Nothing happens until a response has supplied at least one ticket type; the permission
		// check comes after.
		if (choices == null || choices.size() < 1) return;
		if (!MyApp.permission.isWorktickets_add()) {
			show("无工单新增权限");
			return;
		}
		Intent intent = new Intent(rightImage.getContext(), AddWorkOrderActivity.class);
		intent.putExtra("WORK_ORDER_TYPE", workOrderType);
		startActivity(intent);
	}

	@Override
	public void onSearchImageClick(ImageView searchImage) {
		super.onSearchImageClick(searchImage);
		Intent intent = new Intent(searchImage.getContext(), CentralSearchActivity.class);
		// The title extra here carries the 1-based tab position as an int, not text.
		intent.putExtra("title", tabLayout.getSelectedTabPosition() + 1);
		intent.putExtra("search_type", "search_work_order");
		startActivity(intent);
	}

	@Override
	public void initListener() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_work_order;
	}

	@Override
	public void message(Message msg) {

	}
}
