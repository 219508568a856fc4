/*
 * Customer-bill list logic: fetches the apartment index and pages of bills with authorized GETs
 * reported to the presenter by tag, and parses the replies. The filters for getBill come from a
 * Bundle filled under the key constants of CustomerBillFragment. Paging uses 20 rows per page,
 * with a real page number only for "operate_load". Parsing of apartments and status choices falls
 * back to empty lists on Gson syntax errors, while bill parsing goes through JsonAnalysisUtil.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.CustomerBillInteractor;
import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.model.StatusChoice;
import com.dalvabex.xiaoshuidi.presenter.CustomerBillPresenter;
import com.dalvabex.xiaoshuidi.ui.fragment.tenantbill.CustomerBillFragment;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerBillInteractorImp extends BaseInteractorImp implements CustomerBillInteractor {
	private Context mContext;
	private CustomerBillPresenter mPresenter;

	public CustomerBillInteractorImp(Context context, CustomerBillPresenter presenter) {
		this.mContext = context;
		this.mPresenter = presenter;
	}

	@Override
	public void getApartmentIndex() {
		Map<String, String> params = new HashMap<>();
		Map<String, String> headers = new HashMap<>();
		headers.put("Authorization", "token " + SPHelper.getToken(mContext));
		RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlBase() + "api/m4/roomcontract/brief",
				"get_apartment_index", "", RequestUtil.mShowError, "", mPresenter);
	}

	@Override
	public ArrayList<ApartRoom> analysisApartmentIndex(Object object) {
		ArrayList<ApartRoom> list;
		try {
			JSONObject jsonObject = JsonUtil.getJSONObject(object.toString());
			String json = JsonUtil.getString(jsonObject, "data");
			Gson gson = new Gson();
			list = gson.fromJson(json, new TypeToken<ArrayList<ApartRoom>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			list = new ArrayList<>();
		}
		return list;
	}

	@Override
	public void getBill(Bundle bundle, int page, String operate) {
		Map<String, String> params = new HashMap<>();
		params.put("page_size", "20");
		if (operate.equals("operate_load")) {
			params.put("page", DataUtil.getPage(page));
		} else {
			params.put("page", "1");
		}

		// The floor filter sits inside the apartment check, so floor_id is sent only when a
		// specific apartment (not "全部", meaning all) is also chosen.
		if (bundle != null && bundle.containsKey(CustomerBillFragment.APART_ID) && !bundle.getString(CustomerBillFragment.APART_ID).equals("全部")) {
			params.put("apartment_id", bundle.getString(CustomerBillFragment.APART_ID));
			if (bundle != null && bundle.containsKey(CustomerBillFragment.FLOOR_ID) && !bundle.getString(CustomerBillFragment.FLOOR_ID).equals("全部")) {
				params.put("floor_id", bundle.getString(CustomerBillFragment.FLOOR_ID));
			}
		}

		// A present but empty date string adds no bound.
		if (bundle != null && bundle.containsKey(CustomerBillFragment.START_TIME) && !bundle.getString(CustomerBillFragment.START_TIME).isEmpty()) {
			params.put("start_time", bundle.getString(CustomerBillFragment.START_TIME));
		}
		if (bundle != null && bundle.containsKey(CustomerBillFragment.END_TIME) && !bundle.getString(CustomerBillFragment.END_TIME).isEmpty()) {
			params.put("end_time", bundle.getString(CustomerBillFragment.END_TIME));
		}
		// Here the status arrives as text, and "-1" means no filter.
		if (bundle != null && bundle.containsKey(CustomerBillFragment.SHOW_STATUS) && !bundle.getString(CustomerBillFragment.SHOW_STATUS).equals("-1")) {
			params.put("show_status", bundle.getString(CustomerBillFragment.SHOW_STATUS));
		}
		Map<String, String> header = new HashMap<>();
		header.put("Authorization", "token " + SPHelper.getToken(mContext));
		RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlBase() + "api/m4/roomorders",
				"get_bill", operate, RequestUtil.mShowError, "", mPresenter);
	}

	@Override
	public ArrayList<StatusChoice> analysisStatusIndex(Object object) {
		ArrayList<StatusChoice> list;
		try {
			JSONObject jsonObject = JsonUtil.getJSONObject(object.toString());
			String meta = JsonUtil.getString(jsonObject, "meta");
			JSONObject jsonMeta = JsonUtil.getJSONObject(meta);
			String json = JsonUtil.getString(jsonMeta, "show_status_choice");
			Gson gson = new Gson();
			list = gson.fromJson(json, new TypeToken<ArrayList<StatusChoice>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			list = new ArrayList<>();
		}
		return list;
	}

	@Override
	public List<HouseBillMaster> analysisBills(Object object) {
		return JsonAnalysisUtil.analysisNewBills(object);
	}

}
