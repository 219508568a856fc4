/*
 * Drives a schedule screen made of three pages (bills, contracts, memos), a calendar, and
 * account-level state. Clicking a date starts three fetches through the interactor, and their
 * replies come back tagged "bill", "contract" and "memo". Each reply is parsed and handed to the
 * view. The notify methods set each page's count and count color before passing its list on. Other
 * tags store the special URL, may show a membership expiry prompt, save authorities into MyApp, or
 * show an advert. ivBackClick switches the app between its centralized and decentralized API
 * configurations.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.imp.ApiDecentralConfig;
import com.dalvabex.xiaoshuidi.interactor.ScheduleInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ScheduleInteractorImp;
import com.dalvabex.xiaoshuidi.model.Advertise;
import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.EventCell;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.presenter.SchedulePresenter;
import com.dalvabex.xiaoshuidi.view.IScheduleView;
import com.dalvabex.xiaoshuidi.widget.MyCalendar;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SchedulePresenterImp extends BasePresenterImp implements SchedulePresenter {

	private IScheduleView IView;
	private ScheduleInteractor mInteractor;

	public SchedulePresenterImp(Context context, IScheduleView IView) {
		super(context, IView);
		this.IView = IView;
		mInteractor = new ScheduleInteractorImp(mContext, this);
	}

	@Override
	public void initialize() {
		// The view gets its pages and a builder from the interactor. The tab clicks below assume
		// bills, contracts and memos sit at indexes 0, 1 and 2.
		IView.initialize(mInteractor.getFragments(), mInteractor.getBuilder());
	}

	@Override
	public void clearStatus() {
		IView.clearStatus();
	}

	@Override
	public void billClick(TextView tv, ViewPager viewPage) {
		// Each tab click highlights the tapped label and selects its page: bills is 0, contracts
		// 1, memos 2.
		tv.setSelected(true);
		tv.getPaint().setFakeBoldText(true);
		viewPage.setCurrentItem(0);
	}

	@Override
	public void contractClick(TextView tv, ViewPager viewPage) {
		tv.setSelected(true);
		tv.getPaint().setFakeBoldText(true);
		viewPage.setCurrentItem(1);
	}

	@Override
	public void memoClick(TextView tv, ViewPager viewPage) {
		tv.setSelected(true);
		tv.getPaint().setFakeBoldText(true);
		viewPage.setCurrentItem(2);
	}

	@Override
	public void dateClickEvent(String date) {
		// The three requests are sent one after another; each answers separately under its own tag
		// in responseSuccess.
		mInteractor.getBillDatas(date);
		mInteractor.getContractDatas(date);
		mInteractor.getMemoDatas(date);
	}

	@Override
	public void getCalendarEvent(String date) {
		mInteractor.getCalendarEvent(date);
	}

	@Override
	public List<EventCell> analyzeCalendarEvent(String json) {
		return mInteractor.analyzeCalendarEvent(json);
	}

	@Override
	public void notifyCalendarEventChanged(MyCalendar calendar, List<String> eventList) {
		calendar.setEventList(eventList);
	}

	@Override
	public void notifyBillChanged(List<Bill> bills) {
		// The count goes to the view as text, with a color that getDataColor picks from the same
		// size; for example, three bills give "3".
		IView.setBillNo(bills.size() + "", mInteractor.getDataColor(bills.size()));
		IView.notifyBillChanged(bills);
	}

	@Override
	public void notifyContractChanged(List<Contract> contracts) {
		IView.setContractNo(contracts.size() + "", mInteractor.getDataColor(contracts.size()));
		IView.notifyContractChanged(contracts);
	}

	@Override
	public void notifyMemoChanged(List<Memo> memos) {
		IView.setMemoNo(memos.size() + "", mInteractor.getDataColor(memos.size()));
		IView.notifyMemoChanged(memos);
	}

	@Override
	public void notifyDataSetChanged() {
		IView.notifyDataSetChanged();
	}

	@Override
	public Bundle getUrl() {
		return mInteractor.getUrl();
	}

	@Override
	public void getSpecialUrl() {
		mInteractor.getSpecialUrl();
	}

	@Override
	public void saveUrl(Object o) {
		mInteractor.saveUrl(o);
	}

	@Override
	public void getUserInfo() {
		mInteractor.getUserInfo();
	}

	@Override
	public void setUserInfo(Object o) {
		User user = mInteractor.getUserInfo(o);
		if(user != null){
			// The expiry prompt appears only when a user was parsed, has between 0 and 7 VIP days
			// left inclusive, and has VIP level "1". For example, 7 days left shows it and 8 does
			// not.
			if(user.getVip_surplus_day() >= 0 && user.getVip_surplus_day() <= 7){
				if("1".equals(user.getVip_level())){
					IView.showExpirePrompt(mInteractor.getExpirePrompt(user));
				}
			}
		}
		// This runs whether or not parsing produced a user, so getTitleBarText can also receive
		// null.
		IView.setTitleBarText(mInteractor.getTitleBarText(user));
	}

	@Override
	public void getVersion() {
		mInteractor.getVersion();
	}

	@Override
	public void checkVersion(Object o) {

	}

	@Override
	public String getDate(String datestr) {
		return mInteractor.getDate(datestr);
	}

	/**
	 * 切换操作
	 * 中心化/去中心化
	 */
	@Override
	public void ivBackClick() {
		// The current config type decides the direction. A decentralized config switches to
		// centralized; any other config switches to decentralized. The view then navigates to
		// match.
		if (MyApp.SApiconfig instanceof ApiDecentralConfig) {
			mInteractor.switchToCentralize();
			IView.skipCentralize();
		} else {
			mInteractor.switchToDecentralize();
			IView.skipDecentralize();
		}
	}

	@Override
	public void getUserAuthority() {
		mInteractor.getUserAuthority();
	}

	@Override
	public void advertiseLeftButtonClick() {
		IView.skipWebView(mInteractor.getVipBundle());
	}

	@Override
	public void purchaseVipClick() {
		mInteractor.purchaseVip();
	}

	@Override
	public void getAdvertise() {
		mInteractor.getAdvertise();
	}

	@Override
	public void responseSuccess(Object o, String tag, String type) {
		switch (tag) {
			case "bill":
				IView.billChanged(mInteractor.analysisBills(o));
				break;
			case "contract":
				IView.contractChanged(mInteractor.analysisContracts(o));
				break;
			case "memo":
				IView.memoChanged(mInteractor.analysisMemos(o));
				break;
			case "calendar_event":
				// The calendar reply is converted to a string and parsed through
				// analyzeCalendarEvent, rather than by one of the interactor's analysis calls used
				// for the other tags.
				IView.notifyCalendarEventChanged(analyzeCalendarEvent(o.toString()));
				break;
			case "get_special_url":
				saveUrl(o);
				break;
			case "get_user_info":
				setUserInfo(o);
				break;
			case "get_version":
				checkVersion(o);
				break;
			case "get_authority":
				setUserAuthority(o);
				break;
			case "purchase_member":
				IView.purchaseSuccess();
				break;
			case "get_advertise":
				setAdvertise(mInteractor.analysisAdvertise(o));
				break;
		}
	}

	private void setAdvertise(Advertise advertise) {
		// The advert appears only when is_show is exactly "1"; null or any other value leaves it
		// hidden.
		if(advertise.getIs_show() != null && "1".equals(advertise.getIs_show()))
			IView.showAdvertise();
	}

	private void setUserAuthority(Object o) {
		// Both authority sets are parsed from the same reply and stored in app-wide fields,
		// replacing any earlier values.
		MyApp.sCentralAuthority = mInteractor.analysisCentralAuthority(o);
		MyApp.sDecentralAuthority = mInteractor.analysisDecentralAuthority(o);
	}

	@Override
	public void responseError(Request request, Response response, Exception e, String tag, String type) {

	}

	@Override
	public void networkError(Request request, Exception e, String tag) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

}
