/*
 * Shows one room's details, switches its name and remarks between read-only and editable, and
 * starts the binding, contract, rename and delete flows. getRoomDetail shows loading and asks the
 * interactor to fetch the room. The reply returns under "get_room_detal", and initData parses it
 * into mRoomDetail, which the later actions read. editClick enters edit mode and setEditStatus
 * leaves it after a successful "upd_house" reply; a "del_room" reply closes the screen. The base
 * class's permission checks gate editing, deleting and binding, and binding also needs membership.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.interactor.RoomDetailInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.RoomDetailInteractorImp;
import com.dalvabex.xiaoshuidi.model.RoomDetail;
import com.dalvabex.xiaoshuidi.presenter.RoomDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.view.IRoomDetailView;
import com.jason.mylibrary.utils.T;

import java.util.Iterator;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomDetailPresenterImp extends BasePresenterImp implements RoomDetailPresenter {

	private IRoomDetailView IView;
	private RoomDetailInteractor mInteractor;
	/**
	 * Shared by functionClickEvent, boundClick, tvTwoClick and delRoom, all of which read it after
	 * initData fills it.
	 */
	private RoomDetail mRoomDetail;

	public RoomDetailPresenterImp(Context context, IRoomDetailView IView) {
		super(context, IView);
		this.IView = IView;
		mInteractor = new RoomDetailInteractorImp(mContext,this);
	}

	@Override
	public void initialize() {
		IView.initialize();
	}

	@Override
	public void getRoomDetail(Bundle bundle) {
		IView.showLoading();
		mInteractor.getRoomDetail(bundle);
	}

	@Override
	public void initData(Object o) {
		//解析返回的 JSON 字符串,逐个打印 attributes 下的键值
		String json = JsonUtils.getJsonValue(String.valueOf(o), "data", "attributes");
		try {
			JSONObject  jsonObject=new JSONObject(json);
			//获得 JSONObject 的 keys 的遍历器
			Iterator<String> keysItr = jsonObject.keys();
			while (keysItr.hasNext()) {
				//获得 key
				String key = keysItr.next();
				//根据 key 获取 ,value
				Object value = jsonObject.get(key);
				//判断 Object
				if (value == null) {
					continue;
				}else if (value instanceof JSONObject) {
					LogUtil.log("对象", key, jsonObject.optString(key));
				} else if (value instanceof JSONArray) {
					LogUtil.log("列表", key, key, jsonObject.optString(key));
				} else {
					LogUtil.log(key, value);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log(e.getMessage());
		}


		// Loading is hidden before the model is parsed and the fields are filled in.
		IView.hideLoading();
		// mRoomDetail is set here. tvTwoClick and delRoom pass it on as it is, so before this
		// response it is null; functionClickEvent does nothing until then.
		mRoomDetail = mInteractor.analysisRoomDetail(o);
		IView.setSuspendTitle(mInteractor.getSuspendTitle(mRoomDetail));
		IView.setStatus(mRoomDetail.getAttributes().getRoom().getRoomStatus());
		IView.setStatusColor(mInteractor.getStatusColor(mRoomDetail));
		IView.setAreaName(mInteractor.getAreaName(mRoomDetail));
		IView.setPlate(mInteractor.getPlate(mRoomDetail));
		IView.setAddr(mInteractor.getAddr(mRoomDetail));
		IView.setHouseNumber(mInteractor.getHouseNumber(mRoomDetail));
		IView.setRoomName(mInteractor.getRoomName(mRoomDetail));
		// Name and remarks start read-only; only editClick makes them editable.
		IView.RoomNameEditable(false);
		IView.setFunction(mInteractor.getFunction(mRoomDetail));
		IView.setDevices(mInteractor.getDevices(mRoomDetail));
		IView.setRemarks(mRoomDetail.getAttributes().getRoom().getRemarks());
		IView.setRemarksEditable(false);
	}

	@Override
	public void editClick(String tvTwoText, String roomName) {
		// Without the edit-room permission, the screen stays in read mode.
		if(!hasPermission(MyApp.permission.isLandlord_house_editroom()))
			return;
		// Edit mode swaps the edit icon for the text button, which saves through tvTwoClick, and
		// hides the function area. setEditStatus reverses each of these five changes.
		IView.setIvTwoVisible(View.GONE);
		IView.setTvTwoVisible(View.VISIBLE);
		IView.RoomNameEditable(true);
		IView.setRemarksEditable(true);
		IView.setFunctionVisible(View.GONE);
	}

	@Override
	public void functionClickEvent(android.os.Bundle bundle) {
		if(null == mRoomDetail) return;
		IView.skipContractDetail(mInteractor.getContractBundle(mRoomDetail));
	}

	@Override
	public void setEditStatus() {
		T.showShort(mContext, mContext.getString(R.string.upd_success));
		IView.setIvTwoVisible(View.VISIBLE);
		IView.setTvTwoVisible(View.GONE);
		IView.RoomNameEditable(false);
		IView.setRemarksEditable(false);
		IView.setFunctionVisible(View.VISIBLE);
	}

	@Override
	public void boundClick() {
		// The checks run in order: membership, then the bind permission, then whether the detail
		// has loaded. The first check that fails ends the click. A missing detail shows a toast
		// asking the user to re-enter this screen.
		if(!isMember(MyApp.sUser.getVip_level()))
			return;
		if(!hasPermission(MyApp.permission.isSmart_power_bind()))
			return;
		if(mRoomDetail == null){
			T.showShort(mContext,"请重进此界面");
			return;
		}
		IView.skipBound(mInteractor.getBoundBundle(mRoomDetail));
	}

	@Override
	public void itemClick(int meterId) {
		IView.skipBoundMeterDetail(mInteractor.getBoundMeterDetailBundle(meterId));
	}

	@Override
	public void tvTwoClick(String roomName, String remarks) {
		mInteractor.updRoomName(roomName, mRoomDetail, remarks);
	}

	@Override
	public void delClick() {
		if(!hasPermission(MyApp.permission.isLandlord_house_delroom()))
			return;
		// The prompt asks the user to confirm deleting the room and notes that the room's
		// confirmed account records are deleted as well. delRoom sends its isCancelBill flag to
		// the interactor together with the room.
		IView.delPrompt("是否确认删除该房间？", "同时删除该房间的已确认的账务流水");
	}

	@Override
	public void delRoom(Boolean isCancelBill) {
		mInteractor.delRoom(mRoomDetail,isCancelBill);
	}

	@Override
	public void responseSuccess(Object o, String tag, String type) {
		// Every success reply is logged before it is dispatched; tags not listed fall through with
		// no action.
		LogUtil.log(tag, o);
		switch (tag) {
		case "get_room_detal":
			initData(o);
			break;
		case "upd_house":
			setEditStatus();
			break;
		case "del_room":
			T.showShort(mContext, mContext.getString(R.string.del_success));
			IView.close();
			break;
		}
	}

	@Override
	public void responseError(Request request, Response response, Exception e, String tag, String type) {
		// Any failed request, whatever its tag, hides loading.
		IView.hideLoading();
		LogUtil.log(tag, response,e.getMessage());
	}

	@Override
	public void networkError(Request request, Exception e, String tag) {
		IView.hideLoading();

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}
}
