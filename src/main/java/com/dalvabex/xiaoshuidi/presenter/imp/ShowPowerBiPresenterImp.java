/*
 * Presenter that asks its interactor to place a call request and, when the response tagged
 * "call_david" arrives, shows a long toast telling the user that staff will contact them soon. The
 * error, network and loading callbacks have empty bodies.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.interactor.ShowPowerBiInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ShowPowerBiInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.ShowPowerBiPresenter;
import com.dalvabex.xiaoshuidi.view.ShowPowerBiActivityView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

public class ShowPowerBiPresenterImp extends BasePresenterImp implements ShowPowerBiPresenter {
    private ShowPowerBiActivityView IView;
    private ShowPowerBiInteractor mInteractor;
    private Context mContext;

    public ShowPowerBiPresenterImp(Context context, ShowPowerBiActivityView view) {
        super(context, view);
        mContext = context;
        IView = view;
        // The interactor receives this presenter, so the results of its requests come back through
        // responseSuccess and the other callbacks below.
        mInteractor =new ShowPowerBiInteractorImp(mContext,this);
    }

    @Override
    public void responseSuccess(Object data, String flag, String mode) {
        // Only "call_david" produces feedback; every other flag falls through the switch and is
        // ignored.
        switch (flag) {
            case "call_david":
                T.show(mContext, "工作人员会尽快联系您，请耐心等待", Toast.LENGTH_LONG);
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String flag, String mode) {

    }

    @Override
    public void networkError(Request request, Exception e, String flag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void call() {
        mInteractor.call();
    }
}
