/*
 * Runs a schedule screen with a paged calendar on top and three tabs below (bills, contracts,
 * memos), handing data loading and tab switching to a presenter that answers through the
 * IScheduleView methods. initView creates the presenter and calls initialize on it. The view's own
 * initialize receives the fragment list and calendar builder, and it must have run before
 * onResume, setEventAfterInit or any calendar callback, because they all read mBuilder, mFragments
 * or the pager adapters. Calendar callbacks pass the date's string form to the presenter. Data
 * comes back through the notify*Changed methods, which store it in the fragments by fixed index
 * and refresh the tab pager. An underline (llLine), one third of the screen wide, follows the
 * selected tab.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.CalendarPagerAdapter;
import com.dalvabex.xiaoshuidi.builder.CalendarBuilder;
import com.dalvabex.xiaoshuidi.listener.imp.CalendarPagerLisenter;
import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.EventCell;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.presenter.SchedulePresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.SchedulePresenterImp;
import com.dalvabex.xiaoshuidi.ui.fragment.ScheduleTabFragment;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.ScreenUtils;
import com.dalvabex.xiaoshuidi.view.IScheduleView;
import com.dalvabex.xiaoshuidi.widget.CalendarView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.model.CalendarModel;
import com.jason.mylibrary.utils.DateUtil;
import com.jason.mylibrary.widget.NoScrollViewPager;

import java.util.List;

public class ScheduleActivity extends BaseAppCompatActivity implements View.OnClickListener, IScheduleView, ViewPager.OnPageChangeListener, MyTitleBar.IvOneClickListener, MyTitleBar.IvTwoClickListener, MyTitleBar.IvBackClickListener, CalendarView.CalendarCallBack {


    /**
     * These package-private view fields are assigned by ScheduleActivity_ViewBinding and set back
     * to null by its unbind, so they are only valid between those two calls.
     */
    MyTitleBar myTitleBar;
    ImageView ivCalendarIndicatorLeft;
    TextView tvCalendarIndicatorDate;
    ImageView ivCalendarIndicatorRight;
    ViewPager vpCalendar;
    TextView tvBill;
    TextView tvBillNo;
    LinearLayout llBill;
    TextView tvContract;
    TextView tvContractNo;
    LinearLayout llContract;
    TextView tvMemo;
    TextView tvMemoNo;
    LinearLayout llMemo;
    ImageView ivTabLine;
    LinearLayout llLine;
    NoScrollViewPager vpSchedule;
    LinearLayout llParent;

    private SchedulePresenter mPresenter;
    /**
     * Calendar pages built by mBuilder in initialize and shown by vpCalendar through
     * mCalendarAdapter.
     */
    private CalendarView[] views;
    /**
     * Indexed by tab: the notify methods put bills in 0, contracts in 1 and memos in 2, so the
     * list must hold at least three fragments in that order.
     */
    private List<ScheduleTabFragment> mFragments;
    private FragmentStatePagerAdapter mAdapter;
    /**
     * Intent extra key choosing the opening tab: 0 is bills, 1 contracts, 2 memos. A missing extra
     * reads as 0.
     */
    public static String ENTER_FLAG = "enter_flag";
    /**
     * Display width in pixels, set only by initLine. It stays 0 until then, and onPageScrolled
     * uses it.
     */
    private int mScreenWidth;
    private CalendarBuilder mBuilder;
    private CalendarPagerAdapter<CalendarView> mCalendarAdapter;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_schedule;
    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        // The presenter is built with the application context, so it does not hold this activity
        // as a Context, only as the view.
        mPresenter = new SchedulePresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
        // Loads the lists for today's date before any calendar click happens.
        mPresenter.dateClickEvent(DateUtil.getDate());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads calendar events and the selected day's lists on every return to the screen, so
        // changes made elsewhere show up. Both calls read mBuilder, so initialize must already
        // have run.
        mPresenter.getCalendarEvent(mBuilder.getCurrentDay(vpCalendar.getCurrentItem()));
        mPresenter.dateClickEvent(mBuilder.getSelectedDay(vpCalendar.getCurrentItem()));
    }

    @Override
    protected void initListener() {
        llBill.setOnClickListener(this);
        llContract.setOnClickListener(this);
        llMemo.setOnClickListener(this);
        vpSchedule.setOnPageChangeListener(this);
        myTitleBar.setIvOneClickListener(this);
        myTitleBar.setIvTwoClickListener(this);
        myTitleBar.setIvBackClickListener(this);
        ivCalendarIndicatorLeft.setOnClickListener(this);
        ivCalendarIndicatorRight.setOnClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {
        switch (getIntent().getIntExtra(ENTER_FLAG, 0)) {
            case 0:
                mPresenter.clearStatus();
                mPresenter.billClick(tvBill, vpSchedule);
                break;
            case 1:
                mPresenter.clearStatus();
                mPresenter.contractClick(tvContract, vpSchedule);
                break;
            case 2:
                mPresenter.clearStatus();
                mPresenter.memoClick(tvMemo, vpSchedule);
                break;
        }

        // Starts the underline under the chosen tab. For example, a width of 1080 with flag 2
        // gives 1080 * 2 / 3 = 720, the left edge of the third tab.
        initLine(ScreenUtils.getScreenWidth(this) * getIntent().getIntExtra(ENTER_FLAG, 0) / 3);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    public void initialize(List<ScheduleTabFragment> fragmentList, CalendarBuilder builder) {

        mBuilder = builder;
        // Asks the builder for five CalendarView instances, with this activity as both context and
        // callback. The builder keeps them, because setEventDays and swtichCalendarViewsStyle act
        // through it later.
        views = mBuilder.createMassCalendarViews(this, 5, this);
        mCalendarAdapter = new CalendarPagerAdapter<CalendarView>(views);
        vpCalendar.setAdapter(mCalendarAdapter);
        // The same page index is what getCurrentDay and getSelectedDay receive in onResume and
        // beNotifiedOfChanged.
        vpCalendar.setCurrentItem(498);
        // setOnPageChangeListener keeps a single listener, so this replaces any listener set
        // earlier on vpCalendar.
        vpCalendar.setOnPageChangeListener(new CalendarPagerLisenter(mCalendarAdapter));

        mFragments = fragmentList;
        // The adapter reads the fragmentList parameter, the same list stored in mFragments, so
        // data set through mFragments reaches these pages.
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes every notifyDataSetChanged drop and re-add each page's
                // fragment, so the lists redraw with the data just stored.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public Parcelable saveState() {
                // Saves no page state, so after a restore the pages come back from getItem.
                return null;
            }
        };
        vpSchedule.setAdapter(mAdapter);


    }

    /**
     * Sizes the underline to a third of the display width and sets its left edge. This is also the
     * only place mScreenWidth is set.
     */
    private void initLine(int leftMargin) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llLine.getLayoutParams();
        // With a width of 1080, each tab's underline is 360 pixels wide.
        params.width = mScreenWidth / 3;
        params.leftMargin = leftMargin;
        llLine.setLayoutParams(params);
    }

    @Override
    public void clearStatus() {
        tvBill.setSelected(false);
        tvBill.getPaint().setFakeBoldText(false);
        tvContract.setSelected(false);
        tvContract.getPaint().setFakeBoldText(false);
        tvMemo.setSelected(false);
        tvMemo.getPaint().setFakeBoldText(false);
    }

    @Override
    public void notifyBillChanged(List<Bill> bills) {
        // After storing the list, refresh goes through the presenter; notifyDataSetChanged below
        // is what redraws the tab pager.
        mFragments.get(0).setBillDatas(bills);
        mPresenter.notifyDataSetChanged();

    }

    @Override
    public void notifyContractChanged(List<Contract> contracts) {
        mFragments.get(1).setContractDatas(contracts);
        mPresenter.notifyDataSetChanged();

    }

    @Override
    public void notifyMemoChanged(List<Memo> memos) {
        mFragments.get(2).setMemoDatas(memos);
        mPresenter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTitleBarText(String text) {
        myTitleBar.setTvTitleText(text);
    }

    @Override
    public void notifyCalendarEventChanged(List<EventCell> entities) {
        // Marks event days on the calendar page currently shown.
        mBuilder.setEventDays(entities, vpCalendar.getCurrentItem());
    }

    @Override
    public void memoChanged(List<Memo> memos) {
        // Forwards to the presenter's matching notify method; contractChanged and billChanged do
        // the same for their types.
        mPresenter.notifyMemoChanged(memos);
    }

    @Override
    public void contractChanged(List<Contract> contracts) {
        mPresenter.notifyContractChanged(contracts);
    }

    @Override
    public void billChanged(List<Bill> bills) {
        mPresenter.notifyBillChanged(bills);
    }

    @Override
    public void setIvBackDrawable(Drawable drawable) {
        myTitleBar.setIvBackDrawable(drawable);
    }

    @Override
    public void setBillNo(String num, int colorResId) {
        tvBillNo.setText(num);
        tvBillNo.setTextColor(colorResId);
    }

    @Override
    public void setContractNo(String num, int colorResId) {
        tvContractNo.setText(num);
        tvContractNo.setTextColor(colorResId);
    }

    @Override
    public void setMemoNo(String num, int colorResId) {
        tvMemoNo.setText(num);
        tvMemoNo.setTextColor(colorResId);
    }

    @Override
    public void skipCentralize() {

    }

    @Override
    public void skipDecentralize() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showAdvertise() {
        DialogUtil.showAdvertisementInfo(this, new DialogUtil.DialogAdvertiseListener() {
            @Override
            public void leftButtonClick() {
                mPresenter.advertiseLeftButtonClick();
            }

            @Override
            public void rightButtonClick() {
                mPresenter.purchaseVipClick();
            }
        });
    }

    @Override
    public void skipWebView(Bundle bundle) {
        skipActivity(this, WebviewActivity.class, bundle);
    }

    @Override
    public void purchaseSuccess() {
        // The confirm listener does nothing, so the button only closes the dialog.
        DialogUtil.showContent(this, getString(R.string.prompt_apply_successd), "好的", true, false, new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object object) {

            }
        });
    }

    @Override
    public void showExpirePrompt(String msg) {
        // Confirming starts the same VIP purchase as the advertisement dialog's right button.
        DialogUtil.showContent(this, msg, "申请续费", new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object object) {
                mPresenter.purchaseVipClick();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // A tab click clears all labels and then lets the presenter select the label and page. The
        // arrow icons page the calendar.
        switch (v.getId()) {
            case R.id.llBill:
                mPresenter.clearStatus();
                mPresenter.billClick(tvBill, vpSchedule);
                break;
            case R.id.llContract:
                mPresenter.clearStatus();
                mPresenter.contractClick(tvContract, vpSchedule);
                break;
            case R.id.llMemo:
                mPresenter.clearStatus();
                mPresenter.memoClick(tvMemo, vpSchedule);
                break;
            case R.id.ivCalendarIndicatorLeft:
                previousPage();
                break;
            case R.id.ivCalendarIndicatorRight:
                nextPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llLine.getLayoutParams();
        // The margin is only moved while the page is mid-drag (offset > 0); at rest it keeps its
        // last value. For example, width 1080, position 0, offset 0.5 gives 0.5 * 360 + 0 = 180.
        // The position term uses integer division, so a width of 1081 still steps 360 per tab.
        if (positionOffset > 0)
            params.leftMargin = (int) (positionOffset * (mScreenWidth * 1.0 / 3) + position * (mScreenWidth / 3));
        llLine.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void dateClick(CalendarModel calendarModel) {
        // The presenter receives the CalendarModel's toString, so the presenter's date parsing
        // depends on that string form.
        mPresenter.dateClickEvent(calendarModel.toString());
    }

    @Override
    public void dateChanged(CalendarModel calendarModel) {
        // Runs when the calendar page's date changes: it updates the header text and reloads that
        // date's events.
        tvCalendarIndicatorDate.setText(mPresenter.getDate(calendarModel.toString()));
        mPresenter.getCalendarEvent(calendarModel.toString());
    }

    @Override
    public void onMesureCellHeight(int cellSpace) {
    }

    @Override
    public void onMesureParentHeight(int parentHeight) {
        // The calendar pager is removed and re-added at its old index with new params, which
        // changes its height to parentHeight while keeping its place among llParent's children.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentHeight);
        int index = llParent.indexOfChild(vpCalendar);
        llParent.removeView(vpCalendar);
        llParent.addView(vpCalendar, index, params);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void previousPage() {
        // arrowScroll with FOCUS_BACKWARD moves vpCalendar one page back, as the left arrow does.
        vpCalendar.arrowScroll(View.FOCUS_BACKWARD);
    }

    @Override
    public void nextPage() {
        vpCalendar.arrowScroll(View.FOCUS_FORWARD);
    }

    @Override
    public void ivBackClick(View v) {
        finish();
    }

    @Override
    public void ivOneClick(View v) {
        skipActivity(this, AddMemoActvity.class);
    }

    @Override
    public void ivTwoClick(View v) {
        // The presenter supplies the bundle that WebviewActivity opens with.
        Bundle bundle = mPresenter.getUrl();
        skipActivity(ScheduleActivity.this, WebviewActivity.class, bundle);
    }

    @Override
    public void skipUpgrade(Bundle bundle) {

    }

    /**
     * Makes the same two reloads as onResume; it is public so other code can refresh the calendar
     * and lists on demand.
     */
    public void beNotifiedOfChanged() {
        mPresenter.getCalendarEvent(mBuilder.getCurrentDay(vpCalendar.getCurrentItem()));
        mPresenter.dateClickEvent(mBuilder.getSelectedDay(vpCalendar.getCurrentItem()));

    }

    /**
     * 切换日历显示类型
     */
    public void setCalendarType(int type) {
        // The builder holds the calendar views, so the style switch is done there rather than on
        // vpCalendar.
        mBuilder.swtichCalendarViewsStyle(type);
    }
}
