/*
 * Shows a pull-to-refresh list of tenant bills that a presenter loads page by page, filtered by
 * apartment, floor, status and date range. The filter board's callbacks and the date dialog write
 * string values into mBundle under the key constants and then call initialize, which asks the
 * presenter for bills with that bundle and the current list size. The presenter answers through
 * the view methods here: clearBills and setBills change mDatas, the list the adapter draws, and
 * loadSuccess or refreshSuccess end the pull gesture. Nothing loads until the fragment is first
 * shown, when the presenter and bundle are created.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.tenantbill;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.model.StatusChoice;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.presenter.CustomerBillPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CustomerBillPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralDetailActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.LazyFragment;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.view.ICustomerBillView;
import com.dalvabex.xiaoshuidi.widget.DecentralizeCentralFilterBoard;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerBillFragment extends LazyFragment implements ICustomerBillView, PullToRefreshRecyclerView.DatasChangedListener {

	//		Constant
	public static String SHOW_STATUS = "show_status";
	/**
	 * Like SHOW_STATUS, these are keys for the filter values kept in mBundle and handed to the
	 * presenter.
	 */
	public static String APART_ID = "apart_id";
	public static String FLOOR_ID = "floor_id";
	public static String START_TIME = "start_time";
	public static String END_TIME = "end_time";

	//		Field
	private Bundle mBundle;
	/**
	 * Created only in onFirstUserVisible, yet the filter and pull callbacks call it, so they
	 * depend on the fragment having been shown once.
	 */
	private CustomerBillPresenter mPresenter;

	@BindView(R.id.llfilter) DecentralizeCentralFilterBoard llfilter;
	@BindView(R.id.rvBill) PullToRefreshRecyclerView rvBill;
	@BindView(R.id.rlRefresh) PullToRefreshLayout rlRefresh;
	@BindView(R.id.ivEmpty) ImageView ivEmpty;
	@BindView(R.id.flEmpty) FrameLayout flEmpty;

	/**
	 * The adapter receives this list by reference, so it must be changed in place and never
	 * reassigned; its size also serves as the offset for the next bill request.
	 */
	private List<HouseBillMaster> mDatas;
	private RecyclerViewAdapter mAdapter;

	private BottomSheetDialog bottomSheetDialog;

	@Override
	protected View getLoadingTargetView() {
		return rlRefresh;
	}

	@Override
	protected void onFirstUserVisible() {
		mPresenter = new CustomerBillPresenterImp(mContext, this);
		mPresenter.getApartmentIndex();
		// The bundle starts empty, so the first initialize call sends no filter keys; it must
		// exist before initialize because getBill receives it.
		mBundle = new Bundle();
		mPresenter.initialize();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.fragment_bill_customer;
	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserInvisible() {

	}

	@Override
	protected void initView() {
		mDatas = new ArrayList<>();
		rvBill.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new RecyclerViewAdapter<HouseBillMaster>(mContext, R.layout.item_rental_bill_central_new, mDatas) {
			@Override
			public void convert(RecyclerViewHolder holder, final HouseBillMaster houseBill, int position) {
				holder.setText(R.id.tvTypeName, houseBill.getRent_order_type_name());
				holder.setText(R.id.tvEndDate, "应收款时间："+ houseBill.getOught_pay_time());
				holder.setText(R.id.tvName, houseBill.getLocation()+" - "+houseBill.getCustomer_name());
				holder.setText(R.id.tvMoney, "￥" + houseBill.getRent_utilities());
				// Shows a remainder only for partial payment: with a total of 1000 and 400 unpaid
				// the cell shows 待收 followed by 400, while an unpaid value of 0 or of 1000 leaves
				// it blank.
				holder.setText(R.id.tvMoneyF, (houseBill.getUnpaid_rent_utilities() == houseBill.getRent_utilities() || houseBill.getUnpaid_rent_utilities() == 0 ? "" : "待收" + houseBill.getUnpaid_rent_utilities()));
				// The status colour string must be something Color.parseColor accepts, or binding
				// this row throws IllegalArgumentException.
				holder.setTextColor(R.id.tvMoneyF, Color.parseColor(houseBill.getStatusDict().getShow_status_color()));
				// Codes 0 to 6 each pick an icon; any other code leaves ivStatus unchanged, so a
				// recycled row keeps the icon it showed before.
				switch (houseBill.getStatusDict().getShow_status()) {
					case 0:
						holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.wating_handle));
						break;
					case 1:
						holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.waiting_fee));
						break;
					case 2:
						holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.delaying_fee));
						break;
					case 3:
						holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.having_fee));
						break;
					case 4:
						holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.having_qingsuan));
						break;
					case 5:
						holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.waiting_sp));
						break;
					case 6:
						holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.haved_bohui));
						break;
					default:
						break;
				}
				holder.setText(R.id.tvStatusR, houseBill.getStatusDict().getShow_status_name());
				holder.setTextColor(R.id.tvStatusR, Color.parseColor(houseBill.getStatusDict().getShow_status_color()));

				holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The detail screen gets a fixed title, the bill id and the bill type
						// name; houseBill is final so the listener uses this row's bill.
						Bundle bundle = new Bundle();
						bundle.putString("title", "租客账单详情");
						bundle.putInt("BILL_ID", houseBill.getId());
						bundle.putString("rent_order_type_name", houseBill.getRent_order_type_name());
						skipActivity(BillCentralDetailActivity.class, bundle);
					}
				});
			}
		};
		rvBill.setAdapter(mAdapter);
		ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_bill));
	}

	@Override
	protected void initListener() {
		rvBill.setDatasChangedListener(this);
		llfilter.setListener(new DecentralizeCentralFilterBoard.Listener() {
			@Override
			public void menuOneListener(ApartRoom.FloorsBean floorsBean) {
				// A null floor resets both apartment and floor to the literal 全部; otherwise only
				// the floor changes, and the apartment stays as list0Click set it.
				if (floorsBean == null) {
					mBundle.putString(APART_ID, "全部");
					mBundle.putString(FLOOR_ID, "全部");
				} else {
					mBundle.putString(FLOOR_ID, floorsBean.getFloor_id() + "");
				}
				initialize();
			}

			@Override
			public void menuTwoListener(String apartId) {
				// A null value is ignored with no reload; any other value is stored under
				// SHOW_STATUS.
				if (apartId == null) {
					return;
				}
				mBundle.putString(SHOW_STATUS, apartId);
				initialize();
			}

			@Override
			public void menuThreeListener() {
				// The dialog is built, wired and laid out only once, so the pickers keep their
				// last dates when it is opened again.
				if (bottomSheetDialog == null) {
					bottomSheetDialog = new BottomSheetDialog(mContext);
					bottomSheetDialog.setOnDismissListener(new OnDisListener());      //设置取消事件
					bottomSheetDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
					((TextView) bottomSheetDialog.findViewById(R.id.title)).setText("选择时间");
					bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(dateRangeConfirmListener);
					setMargin();                   // 设置间距
				}
				bottomSheetDialog.show();
			}

			@Override
			public void list0Click(ApartRoom item) {
				// Choosing an apartment only records its id and fills the floor list; bills reload
				// when a floor is picked.
				mBundle.putString(APART_ID, item.getApartment_id());
				llfilter.setList1Date(item.getFloors());
			}
		});
		rlRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Refresh and load-more both send the current item count as the offset; they
				// differ only in the operation tag given to the presenter.
				mPresenter.getBill(mBundle, mDatas.size(), "operate_refresh");
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				mPresenter.getBill(mBundle, mDatas.size(), "operate_load");
			}
		});
	}

	@Override
	public void showLoading() {
		toggleShowLoading(true, "");
	}

	@Override
	public void hideLoading() {
		toggleShowLoading(false, "");
	}

	@Override
	public void showNetworkError() {
		toggleNetworkError(true, null);
	}

	@Override
	public void initialize() {
		// The empty operation tag marks a filter-driven reload, as opposed to the refresh and load
		// tags used by the pull listener.
		mPresenter.getBill(mBundle, mDatas.size(), "");
	}

	@Override
	public void setApartmentIndex(ArrayList<ApartRoom> list) {
		llfilter.setList0Date(list);
	}

	@Override
	public void setStatusDatas(ArrayList<StatusChoice> statusChoice) {
		llfilter.reSetMenuTwoData(statusChoice);
	}

	@Override
	public void setBills(List<HouseBillMaster> bills) {
		// Appends rather than replaces, so a fresh result set relies on clearBills having run
		// first.
		mDatas.addAll(bills);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void loadSuccess() {
		rlRefresh.loadmoreFinish(0);
	}

	@Override
	public void refreshSuccess() {
		rlRefresh.refreshFinish(0);
	}

	@Override
	public void clearBills() {
		// Does not notify the adapter; the view updates on the next setBills call.
		mDatas.clear();
	}

	//		***************************     Helper Method     *****************************

	// 让两个DatePicker中的NumberPicker等宽排列并设置其样式
	private void setMargin() {
		final DatePicker pickerStart = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
		final DatePicker pickerEnd = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);

		List<DatePicker> choic = new ArrayList<>();
		choic.add(pickerStart);
		choic.add(pickerEnd);

		for (DatePicker dp : choic) {
			// DatePicker内部承载各NumberPicker的布局
			LinearLayout pickerContent = (LinearLayout) ((LinearLayout) dp.getChildAt(0)).getChildAt(0);
			for (int i = 0; i < pickerContent.getChildCount(); i++) {
				if (pickerContent.getChildAt(i) instanceof NumberPicker) {
					NumberPicker nPicker = (NumberPicker) pickerContent.getChildAt(i);

					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nPicker.getLayoutParams();
					// Zero width with weight 1 gives each NumberPicker an equal share of the row;
					// the side margins are removed so nothing breaks that split.
					params.width = 0;
					params.weight = 1;
					params.leftMargin = 0;
					params.rightMargin = 0;
					nPicker.setLayoutParams(params);
					NewFdLayout.modifierNumberPicker(nPicker, ContextCompat.getColor(mContext, R.color.c_CCCCCC), getResources().getDimensionPixelOffset(R.dimen.dp0_5));
				}
			}
		}
	}

	View.OnClickListener dateRangeConfirmListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final DatePicker startTime = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
			final DatePicker endTime = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
			// DatePicker.getMonth is zero-based and is passed to getdate unchanged.
			String start = CalendarUtil.getdate(startTime.getYear(), startTime.getMonth(), startTime.getDayOfMonth());
			String end = CalendarUtil.getdate(endTime.getYear(), endTime.getMonth(), endTime.getDayOfMonth());
			// Only an end date before the start date is rejected, so a range on a single day is
			// allowed; the dialog stays open so the user can correct it.
			if (CalendarUtil.compareInt(end, start) < 0) {
				Toast.makeText(mContext, "开始时间不能比结束时间早", Toast.LENGTH_SHORT).show();
				return;
			}
			// Dots in the formatted dates are replaced with dashes before they are stored, and the
			// dialog closes only after a valid range has started a reload.
			mBundle.putString(START_TIME, start.replace(".", "-"));
			mBundle.putString(END_TIME, end.replace(".", "-"));
			initialize();
			bottomSheetDialog.dismiss();
		}
	};

	@Override
	public void toggleEmptyView() {
		toggleShowEmpty(true, flEmpty, null);
	}

	@Override
	public void toggleOriginView() {
		toggleShowEmpty(false, flEmpty, null);
	}

	@Override
	public int getEmptyCount() {
		return 0;
	}
}
