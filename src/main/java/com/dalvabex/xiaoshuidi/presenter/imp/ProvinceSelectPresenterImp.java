/*
 * Loads the province list for a selection screen and passes the chosen province on to city
 * selection. getDatas shows the view's loading state and sends an authenticated GET through
 * RequestUtil under the tag "get_province", with this presenter as the callback. The reply arrives
 * in responseSuccess, responseError or networkError, and each of these hides the loading state
 * when it sees that tag. On success the interactor parses the reply and the view receives the
 * resulting list.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ProvinceSelectInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ProvinceSelectInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.ProvinceSelectPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.dalvabex.xiaoshuidi.view.IProvinceSelectView;
import com.jason.mylibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ProvinceSelectPresenterImp extends BasePresenterImp implements ProvinceSelectPresenter {

	private IProvinceSelectView IView;
	private ProvinceSelectInteractor mInteractor;
	public ProvinceSelectPresenterImp(Context context, IProvinceSelectView IView) {
		super(context, IView);
		this.IView = IView;
		// The interactor also receives this presenter; it later parses replies and builds the
		// navigation bundle.
		mInteractor = new ProvinceSelectInteractorImp(mContext,this);
	}

	@Override
	public void initialize() {
		super.initialize();
		IView.initialize();
	}

	@Override
	public void getDatas() {
		IView.showLoading();
		Map<String,String> params = new HashMap<>();
		// The "get_province" tag sent with this request must match the tag checked in all three
		// callbacks, or loading is never hidden.
		params.put("province_list","1");
		Map headers = new HashMap<>();
		// The header value is the word "token", a space, then the token stored in SPHelper for
		// this context.
		headers.put("Authorization", "token " + SPHelper.getToken(mContext));
		RequestUtil.get(mContext,headers,params,MyApp.SApiconfig.getProvinces(),"get_province","",RequestUtil.mShowError,"",this);
	}

	@Override
	public void onItemClick(Bundle bundle,String province) {
		// A null bundle means no navigation happens; the user sees the data-anomaly toast instead.
		if(bundle != null){
			IView.skipCitySelect(mInteractor.getCitySelectBundle(bundle, province));
		}else{
			T.showShort(mContext, mContext.getResources().getString(R.string.data_anomaly));
		}
	}

	@Override
	public void responseSuccess(Object o, String tag, String type) {
		switch (tag) {
		case "get_province":
			IView.hideLoading();
			IView.setDatas(mInteractor.analysisProvince(o));
			break;
		default:
			break;
		}
	}

	@Override
	public void responseError(Request request, Response response, Exception e, String tag, String type) {
		switch (tag) {
		case "get_province":
			IView.hideLoading();
			
			break;
		default:
			break;
		}
	}

	@Override
	public void networkError(Request request, Exception e, String tag) {
		if ("get_province".equals(tag)) {
			IView.hideLoading();
		}
		
	}

	@Override
	public void showLoading() {
		
	}

	@Override
	public void hideLoading() {
		
	}

}
