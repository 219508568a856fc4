/*
 * Serves the tenant-bill and owner-bill list screens, which differ only by the "bill" extra in the
 * launching bundle: "house_bill" picks the owner variant, and anything else picks the tenant one.
 * Label getters turn a HouseBillMaster row into display text. getApartmentIndex and getBill send
 * authorized GET requests whose responses reach the presenter under the tags "get_apartment_index"
 * and "get_bill". The presenter then hands those responses back to analysisApartmentIndex,
 * analysisStatusIndex and analysisBills for parsing. Only the context and presenter from the
 * constructor are kept between calls, and both are used by every request.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.CentralTenantBillInteractor;
import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.model.StatusChoice;
import com.dalvabex.xiaoshuidi.presenter.CentralTenantBillPresenter;
import com.dalvabex.xiaoshuidi.utils.AlgorithmUtil;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 集中版-租客账单
 */
public class CentralTenantBillInteractorImp extends BaseInteractorImp implements CentralTenantBillInteractor {
	/**
	 * Used to read the saved login token and passed to RequestUtil for each request.
	 */
	private Context mContext;
	/**
	 * Receives every request result, so it must be set before any get method runs.
	 */
	private CentralTenantBillPresenter mPresenter;

	public CentralTenantBillInteractorImp(Context context, CentralTenantBillPresenter presenter) {
		this.mContext = context;
		this.mPresenter = presenter;
	}

	@Override
	public Bundle getBundle(Intent data) {
		Bundle bundle = new Bundle();
		if (data.getExtras() != null && !data.getExtras().isEmpty()) {
			bundle = data.getExtras();
		}
		return bundle;
	}

	@Override
	public String getApartmentName(Bundle bundle, HouseBillMaster model) {
		return model.getLocation();
	}

	@Override
	public String getEndDate(Bundle bundle, HouseBillMaster model) {
		return model.getOught_pay_time();
	}

	@Override
	public String getName(Bundle bundle, HouseBillMaster model) {
		return (bundle.getString("bill") != null && bundle.getString("bill").equals("house_bill")) ? model.getCustomer_name() : model.getCustomer_name();
	}

	@Override
	public String getMoney(Bundle bundle, HouseBillMaster model) {
		// The amount is the yen sign followed by whatever AlgorithmUtil.getTwoDecimal makes of
		// rent_utilities.
		return "¥" + AlgorithmUtil.getTwoDecimal(model.getRent_utilities());
	}

	@Override
	public int getEndDateColor(Bundle bundle, HouseBillMaster model) {
		// Ignores both arguments: every row gets the same grey due-date colour.
		return R.color.c_CCCCCC;
	}

	@Override
	public Bundle getFinanceBundle(HouseBillMaster model) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("houseBill_data", model);
		return bundle;
	}

	@Override
	public Bundle getSearchBundle(Bundle bundle) {
		Bundle mBundle = new Bundle();
		if (bundle.getString("bill") != null && bundle.getString("bill").equals("house_bill")) {
			mBundle.putString("search_type", "search_bill");
			mBundle.putString("bill", "house_bill");
		} else {
			mBundle.putString("search_type", "search_bill");
			mBundle.putString("bill", "room_bill");
		}
		return mBundle;
	}

	@Override
	public String getTitle(Bundle bundle) {
		// Same rule as getSearchBundle: an exact "house_bill" gives the owner title, and anything
		// else, including no "bill" key, gives the tenant title.
		return (bundle.getString("bill") != null && bundle.getString("bill").equals("house_bill")) ? "业主账单" : "租客账单";
	}

	@Override
	public void getApartmentIndex() {
		Map<String, String> params = new HashMap<>();
		Map<String, String> headers = new HashMap<>();
		// The backend expects the scheme word "token", a space, then the saved token.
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
	public ArrayList<String> convertApartments(List<ApartmentIndex> apartments) {
		ArrayList<String> list = new ArrayList<>();
		for (ApartmentIndex apartment : apartments) {
			list.add(apartment.getName());
		}
		return list;
	}

	@Override
	public ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> apartments, int apartPosition) {
		ArrayList<ApartmentIndex.FloorsBean> list = new ArrayList<>();
		// Guards against a null list, an out-of-range position and a null entry. For example, with
		// 3 apartments, position 3 fails the size check and returns the empty list.
		if (apartments != null && apartments.size() > apartPosition && apartments.get(apartPosition) != null) {
			return (ArrayList<ApartmentIndex.FloorsBean>) apartments.get(apartPosition).getFloors();
		}
		return list;
	}

	@Override
	public void getBill(Bundle bundle, String apartId, String floorId, int showStatus, String startTime, String endTime, int loadedCount,
						String operate) {
		Map<String, String> params = new HashMap<>();
		params.put("page_size", "20");

		// Only "operate_load" (paging) uses the requested page; any other load mode restarts at
		// page 1. operate must not be null.
		if (operate.equals("operate_load")) {
			params.put("page", DataUtil.getPage(loadedCount));
		} else {
			params.put("page", "1");
		}

		// "全部" is the "all" choice, so it adds no apartment filter, just like null or empty.
		if (apartId != null && !TextUtils.isEmpty(apartId) && !apartId.equals("全部")) {
			params.put("apartment_id", apartId);
		}
		// The floor filter is sent on its own, even when no apartment filter is set.
		if (floorId != null && !TextUtils.isEmpty(floorId) && !floorId.equals("全部")) {
			params.put("floor_id", floorId);
		}
		// Dates go out as given. An empty or null value just omits that bound.
		if (startTime != null && !TextUtils.isEmpty(startTime)) {
			params.put("start_time", startTime);
		}
		if (endTime != null && !TextUtils.isEmpty(endTime)) {
			params.put("end_time", endTime);
		}
		// -1 means no status filter was chosen, so show_status is left out.
		if (showStatus != -1) {
			// The status goes out as its decimal text, e.g. 2 becomes "2".
			params.put("show_status", showStatus + "");
		}
		Map<String, String> header = new HashMap<>();
		header.put("Authorization", "token " + SPHelper.getToken(mContext));
		// operate is passed along with the "get_bill" tag so the result can be told apart as a
		// first load or a further page.
		RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlBase() + "api/m4/roomorders",
				"get_bill", operate, RequestUtil.mShowError, "", mPresenter);
	}

	@Override
	public List<HouseBillMaster> analysisBills(Object object) {
		// Parsing is shared with CustomerBillInteractorImp through
		// JsonAnalysisUtil.analysisNewBills.
		return JsonAnalysisUtil.analysisNewBills(object);
	}
}
