/*
 * Presents a paged list of house bills for meter reading, with search and per-bill navigation.
 * getBillMeter hands the fetch to the interactor, and the reply comes back through responseSuccess
 * under the tag "get_meter". setMeter then uses the type string to choose between adding a page,
 * replacing the list after a refresh, or replacing it after a first load. Per-row text (delivery
 * date, address, fee type) and the bundles used for navigation also come from the interactor.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.interactor.ReadMeterInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ReadMeterInteractorImp;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.presenter.ReadMeterPresenter;
import com.dalvabex.xiaoshuidi.view.IReadMeterView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ReadMeterPresenterImp extends BasePresenterImp implements ReadMeterPresenter {

	private IReadMeterView IView;
	private ReadMeterInteractor mInteractor;

	public ReadMeterPresenterImp(Context context, IReadMeterView IView) {
		super(context, IView);
		this.IView = IView;
		mInteractor = new ReadMeterInteractorImp(mContext, this);
	}

	@Override
	public void initialize() {
		IView.initialize();
	}

	@Override
	public void getBillMeter(int page, String operate) {
		// The loading indicator appears only for an empty operate. Any other operate runs
		// without it.
		if (TextUtils.isEmpty(operate))
			showLoading();
		mInteractor.getBillMeter(page, operate);
	}

	@Override
	public void ivOneClick() {
		IView.skipSearch(mInteractor.getSearchBundle());
	}

	@Override
	public String getDeliveryDate(HouseBill bill) {
		return mInteractor.getDeliveryDate(bill);
	}

	@Override
	public String getAddr(HouseBill bill) {
		return mInteractor.getAddr(bill);
	}

	@Override
	public void meterItemClick(HouseBill bill) {
		IView.skipBill(mInteractor.getFinanceBundle(bill));
	}

	@Override
	public String getFeeType(HouseBill bill) {
		return mInteractor.getFeeType(bill);
	}

	@Override
	public void responseSuccess(Object o, String tag, String type) {
		switch (tag) {
			case "get_meter":
				setMeter(o, type);
				break;
			default:
				break;
		}
	}

	/**
	 * "operate_load" adds the new page without clearing the list, and "operate_refresh" clears it
	 * first. Any other type, such as a first load with empty operate, hides the full loading
	 * indicator that getBillMeter showed and then replaces the list.
	 */
	private void setMeter(Object o, String type) {
		List<HouseBill> bills = mInteractor.analysisBillMeter(o);
		// type is dereferenced directly, so callers must never pass null here.
		if (type.equals("operate_load")) {
			IView.loadSuccess();
			IView.setDatas(bills);
		} else if (type.equals("operate_refresh")) {
			IView.refreshSuccess();
			IView.cleanDatas();
			IView.setDatas(bills);
		} else {
			hideLoading();
			IView.cleanDatas();
			IView.setDatas(bills);
		}
	}

	@Override
	public void responseError(Request request, Response response, Exception e, String tag, String type) {
		// Only refresh and load-more failures reach the view here; any other type gets no view
		// callback from this method.
		if (type.equals("operate_refresh")) {
			IView.refreshError();
		} else if (type.equals("operate_load")) {
			IView.loadError();
		}
	}

	@Override
	public void networkError(Request request, Exception e, String tag) {
		// Network failures are reported the same way whatever the tag.
		IView.showNetworkError();
	}

	@Override
	public void showLoading() {
		IView.showLoading();
	}

	@Override
	public void hideLoading() {
		IView.hideLoading();
	}

}
