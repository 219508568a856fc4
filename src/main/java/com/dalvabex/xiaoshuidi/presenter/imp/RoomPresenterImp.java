/*
 * Shows the rooms of one floor. getFloor reads the "floor" value from the bundle and asks the
 * interactor to fetch that floor. The "get_floor" reply is parsed into a Floor: its name becomes
 * the title and its room info fills the list.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.interactor.RoomInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.RoomInteractorImp;
import com.dalvabex.xiaoshuidi.model.Floor;
import com.dalvabex.xiaoshuidi.presenter.RoomPresenter;
import com.dalvabex.xiaoshuidi.view.IRoomView;

import okhttp3.Request;
import okhttp3.Response;

public class RoomPresenterImp extends BasePresenterImp implements RoomPresenter{

	private IRoomView IView;
	private RoomInteractor mInteractor;
	public RoomPresenterImp(Context context, IRoomView IView) {
		super(context, IView);
		this.IView = IView;
		mInteractor = new RoomInteractorImp(mContext,this);
	}

	@Override
	public void initialize() {
		IView.initialize();
	}

	@Override
	public void getFloor(Bundle bundle) {
		// A null bundle or an empty floor value stops here, so no request is sent and the screen
		// stays unfilled.
		if (bundle == null || TextUtils.isEmpty(bundle.getString("floor")))
			return;
		showLoading();
		mInteractor.getFloor(bundle.getString("floor"));
	}

	@Override
	public void responseSuccess(Object o, String tag, String type) {
		switch (tag) {
		case "get_floor":
			// Replies with any other tag are ignored.
			initFloor(mInteractor.analysisFloor(o));
			break;
		}
	}

	private void initFloor(Floor floor) {
		IView.setTitle(floor.getAttributes().getName());
		// The suspended title is fixed text meaning "all floors"; it does not come from the reply.
		IView.setSuspendTitle("所有楼层");
		IView.setRooms(floor.getAttributes().getRooms_info());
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
