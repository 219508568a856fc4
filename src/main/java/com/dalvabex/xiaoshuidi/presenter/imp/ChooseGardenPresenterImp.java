/*
 * Loads a list for a picker screen through ChooseGardenInteractor and shows it on
 * IChooseGardenView. There are two request paths, getData and getWaterHouse, and each shows the
 * loading indicator first. Results are parsed by parseData for get_search_house and by
 * parseWaterData for get_apartment_room. A tapped item's name is passed straight to the view to
 * open the next picker.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.interactor.ChooseGardenInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ChooseGardenInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.ChooseGardenPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IChooseGardenView;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc : 选择公寓
 */
public class ChooseGardenPresenterImp extends BasePresenterImp implements ChooseGardenPresenter {

    /**
     * Holds the same context given to the base constructor, and it is what the interactor
     * receives.
     */
    private Context mContext;
    private IChooseGardenView IView;
    private ChooseGardenInteractor mInteractor;

    public ChooseGardenPresenterImp(Context mContext, IChooseGardenView view) {
        super(mContext, view);
        this.mContext = mContext;
        this.IView = view;
        mInteractor = new ChooseGardenInteractorImp(this.mContext, this);
    }

    @Override
    public void initialize() {
        super.initialize();
        IView.initialize();
    }

    @Override
    public void responseSuccess(Object obj, String tag, String mIntentUrl) {
        // Tags other than these two are ignored and leave the loading indicator showing.
        switch (tag) {
            //获取搜索房源列表
            case "get_search_house":
                IView.hideLoading();
                IView.setData(mInteractor.parseData(obj));
                break;
            case "get_apartment_room":
                IView.hideLoading();
                IView.setData(mInteractor.parseWaterData(obj));
                // The raw response is logged only after the view has its parsed list.
                LogUtil.log(obj);
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String mIntentUrl) {
        // Only a get_apartment_room failure is reported, with a toast. A get_search_house failure
        // only hides the loading indicator.
        switch (tag) {
            case "get_search_house":
                IView.hideLoading();
                break;
            case "get_apartment_room":
                IView.hideLoading();
                IView.showToast("未获取到房源");
                break;
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        // A network failure only hides the indicator, for any tag, with no message.
        IView.hideLoading();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void getData() {
        IView.showLoading();
        mInteractor.getData();
    }

    @Override
    public void itemClick(String name) {
        IView.skipChooseHouseActivity(name);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getWaterHouse() {
        IView.showLoading();
        mInteractor.getWaterHouse();
    }
}
