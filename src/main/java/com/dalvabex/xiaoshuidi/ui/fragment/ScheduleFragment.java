/*
 * Lazily loaded fragment that shows a swipeable calendar above three tabs (bills, contracts,
 * memos) and serves as the view for a schedule presenter. On first visibility it creates the
 * presenter and requests today's data. The view-side initialize receives the tab fragments and a
 * calendar builder, then wires both pagers. Calendar clicks and page changes go to the presenter,
 * and new lists come back through the notify methods into tab fragments 0, 1 and 2. mPresenter and
 * mBuilder must be set before onUserVisible, beNotifiedOfChanged or any click runs.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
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
import com.dalvabex.xiaoshuidi.ui.activity.AddMemoActvity;
import com.dalvabex.xiaoshuidi.ui.activity.WebviewActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.view.IScheduleView;
import com.dalvabex.xiaoshuidi.widget.CalendarView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.model.CalendarModel;
import com.jason.mylibrary.utils.DateUtil;
import com.jason.mylibrary.widget.NoScrollViewPager;

import java.util.List;

public class ScheduleFragment extends LazyFragment implements View.OnClickListener,IScheduleView, ViewPager.OnPageChangeListener, MyTitleBar.IvOneClickListener,MyTitleBar.IvTwoClickListener,MyTitleBar.IvBackClickListener,CalendarView.CalendarCallBack {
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
    private FragmentStatePagerAdapter mAdapter;
    /**
     * Position 0 holds bills, 1 contracts and 2 memos, matching the indexes the notify methods
     * write to.
     */
    private List<ScheduleTabFragment> mFragments;
    /**
     * Set by initLine and read by onPageScrolled; it stays 0 until initialize has run.
     */
    private int mScreenWidth;

    private CalendarBuilder mBuilder;
    /**
     * Five calendar views built by the builder, with this fragment as their callback.
     */
    private CalendarView[] views;
    private CalendarPagerAdapter<CalendarView> mCalendarAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showLoading() {
        
    }

    @Override
    public void hideLoading() {
        
    }

    @Override
    protected void initView() {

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

    /**
     * Creates the presenter on the application context, then initializes it before the first date
     * query so the query has a set-up presenter.
     */
    @Override
    protected void onFirstUserVisible() {
        mPresenter = new SchedulePresenterImp(mContext.getApplicationContext(),this);
        mPresenter.initialize();
        mPresenter.dateClickEvent(DateUtil.getDate());

        mPresenter.getSpecialUrl();
        mPresenter.getVersion();
        mPresenter.getUserInfo();
        mPresenter.getUserAuthority();
        mPresenter.getAdvertise();
    }

    /**
     * Refetches events for the current calendar page and re-selects that page's chosen day, so
     * data changed while hidden shows up again; this needs mBuilder from initialize.
     */
    @Override
    protected void onUserVisible() {
        mPresenter.getCalendarEvent(mBuilder.getCurrentDay(vpCalendar.getCurrentItem()));
        mPresenter.dateClickEvent(mBuilder.getSelectedDay(vpCalendar.getCurrentItem()));
    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Each tab click clears all three labels first, so only the tab the presenter then marks stays
     * selected and bold.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivCalendarIndicatorLeft:
                previousPage();
                break;
            case R.id.ivCalendarIndicatorRight:
                nextPage();
                break;
            case R.id.llBill:
                mPresenter.clearStatus();
                mPresenter.billClick(tvBill,vpSchedule);
                break;
            case R.id.llContract:
                mPresenter.clearStatus();
                mPresenter.contractClick(tvContract,vpSchedule);
                break;
            case R.id.llMemo:
                mPresenter.clearStatus();
                mPresenter.memoClick(tvMemo,vpSchedule);
                break;
        }
    }

    @Override
    public void initialize(final List<ScheduleTabFragment> fragments,CalendarBuilder builder) {

        mBuilder = builder;

        views = mBuilder.createMassCalendarViews(mContext,5,this);

        mCalendarAdapter = new CalendarPagerAdapter<>(views);
        vpCalendar.setAdapter(mCalendarAdapter);
        // Starting at page 498 leaves 498 earlier positions to swipe back through.
        vpCalendar.setCurrentItem(498);
        // This listener replaces any previous one on the calendar pager; the fragment's own
        // onPageScrolled is attached only to vpSchedule.
        vpCalendar.setOnPageChangeListener(new CalendarPagerLisenter(mCalendarAdapter));

        mFragments = fragments;

        initLine();

        // The adapter hands back the same fragment instances from the list and never creates new
        // ones.
        mAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // 返回 POSITION_NONE，使 notifyDataSetChanged 时重建页面
                return POSITION_NONE;
            }

            // Returning null stores no pager state, so pages are not restored from a saved bundle.
            @Override
            public Parcelable saveState() {
                return null;
            }
        };

        vpSchedule.setAdapter(mAdapter);

        // Opens on the bill tab once both pagers are ready.
        mPresenter.billClick(tvBill,vpSchedule);
    }

    /**
     * 初始化底部的转动条条
     */
    private void initLine(){
        // The bar width is a third of the screen width, one slot per tab; for example, 1080 px
        // gives 360 px.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mScreenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)llLine.getLayoutParams();
        lp.width = mScreenWidth / 3;
        llLine.setLayoutParams(lp);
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
    public void notifyBillChanged(List<Bill> billList) {
        // The list goes into the bill tab, then the presenter triggers an adapter refresh that
        // rebuilds the pages through POSITION_NONE.
        mFragments.get(0).setBillDatas(billList);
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
    public void setTitleBarText(String titleText) {
        myTitleBar.setTvTitleText(titleText);
    }

    @Override
    public void notifyCalendarEventChanged(List<EventCell> cells) {
        // Event markers are applied to the calendar view at the pager's current page.
        mBuilder.setEventDays(cells,vpCalendar.getCurrentItem());
    }

    /**
     * These three callbacks pass new lists to the presenter instead of writing into the tabs
     * directly.
     */
    @Override
    public void memoChanged(List<Memo> memos) {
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
    public void setBillNo(String no, int color) {
        tvBillNo.setText(no);
        tvBillNo.setTextColor(color);
    }

    @Override
    public void setContractNo(String no, int color) {
        tvContractNo.setText(no);
        tvContractNo.setTextColor(color);
    }

    @Override
    public void setMemoNo(String no, int color) {
        tvMemoNo.setText(no);
        tvMemoNo.setTextColor(color);
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void skipDecentralize() {

    }

    @Override
    public void skipCentralize() {

    }

    @Override
    public void skipUpgrade(Bundle bundle) {

    }

    @Override
    public void showAdvertise() {
        // The left button goes to the presenter's advertise handler, and the right button starts
        // the VIP purchase flow.
        DialogUtil.showAdvertisementInfo(mContext, new DialogUtil.DialogAdvertiseListener() {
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
        skipActivity(WebviewActivity.class,bundle);
    }

    @Override
    public void purchaseSuccess() {
        // The confirm listener is empty, so the dialog only informs.
        DialogUtil.showContent(mContext, getString(R.string.prompt_apply_successd), "好的", true, false, new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object object) {

            }
        });
    }

    @Override
    public void showExpirePrompt(String promptContent) {
        // Confirming the expiry prompt starts the same purchase flow as the advert's right button.
        DialogUtil.showContent(mContext, promptContent, "申请续费", new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object object) {
                mPresenter.purchaseVipClick();
            }
        });
    }

    /**
     * Moves the tab bar in step with the swipe. Margin = offset × width/3 + position × (width/3,
     * integer). With width 1080, position 1 and offset 0.5, that is 180 + 360 = 540. At offset 0
     * the margin is left as it was.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)llLine.getLayoutParams();
        if (positionOffset > 0) {   //判断滑动的比例大于0，就开始移动转动条
            lp.leftMargin = (int) (positionOffset * (mScreenWidth * 1.0 / 3) + position * (mScreenWidth / 3));
        }
        llLine.setLayoutParams(lp);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void ivOneClick(View v) {
        // The first title icon opens the add-memo screen.
        skipActivity(AddMemoActvity.class);
    }

    @Override
    public void ivTwoClick(View v){
        // The second title icon opens the web screen with the presenter's URL bundle.
        skipActivity(WebviewActivity.class,mPresenter.getUrl());
    }

    @Override
    public void ivBackClick(View v) {

    }

    /**
     * Public entry point that refreshes the same data as onUserVisible; it needs initialize to
     * have run.
     */
    public void beNotifiedOfChanged(){
        mPresenter.getCalendarEvent(mBuilder.getCurrentDay(vpCalendar.getCurrentItem()));
        mPresenter.dateClickEvent(mBuilder.getSelectedDay(vpCalendar.getCurrentItem()));
    }


    public void setCalendarType(int type){
        mBuilder.swtichCalendarViewsStyle(type);
    }

    /**
     * The calendar's date is passed as its string form.
     */
    @Override
    public void dateClick(CalendarModel date) {
        mPresenter.dateClickEvent(date.toString());
    }

    /**
     * The header text is built by the presenter from the date string, and events are reloaded for
     * that date.
     */
    @Override
    public void dateChanged(CalendarModel date) {
        tvCalendarIndicatorDate.setText(mPresenter.getDate(date.toString()));
        mPresenter.getCalendarEvent(date.toString());
    }

    /**
     * Re-adds the calendar pager at its old index with new height params, so it keeps its place
     * among llParent's children.
     */
    @Override
    public void onMesureParentHeight(int height) {
        int index = llParent.indexOfChild(vpCalendar);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
        llParent.removeView(vpCalendar);
        llParent.addView(vpCalendar,index,lp);
    }

    @Override
    public void onMesureCellHeight(int height) {

    }

    /**
     * arrowScroll moves the calendar one page backward or forward.
     */
    @Override
    public void previousPage() {
        vpCalendar.arrowScroll(View.FOCUS_BACKWARD);
    }

    @Override
    public void nextPage() {
        vpCalendar.arrowScroll(View.FOCUS_FORWARD);

    }
}
