/*
 * Validates the feedback form input, then sends it through a FeedbackInteractor that reports back
 * to this presenter. saveClickEvent checks the text and the optional phone, shows the loading
 * indicator and calls the interactor. responseSuccess hides the indicator, closes the view through
 * feedBackSuccess and shows a success toast. Network and response errors are received but do
 * nothing here.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.interactor.FeedbackInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.FeedbackInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.FeedbackPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IFeedbackView;
import com.jason.mylibrary.utils.RegexUtil;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

public class FeedbackPresenterImp extends BasePresenterImp implements FeedbackPresenter {

    private IFeedbackView IView;
    private FeedbackInteractor mInteractor;

    public FeedbackPresenterImp(Context context, IFeedbackView iView) {
        super(context, iView);
        this.IView = iView;
        // The interactor is given this presenter, so its results arrive through responseSuccess
        // and the error callbacks below.
        mInteractor = new FeedbackInteractorImp(mContext, this);
    }

    @Override
    public void saveClickEvent(String feedback, String phone) {
        if (TextUtils.isEmpty(feedback)){
            Toast.makeText(mContext, "请填写您宝贵的意见", Toast.LENGTH_SHORT).show();
            return;
        }

        // The phone is optional: an empty value passes, and a non-empty one must satisfy
        // RegexUtil.isMobile.
        if (!TextUtils.isEmpty(phone) && !RegexUtil.isMobile(phone)) {
            Toast.makeText(mContext, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading();

        mInteractor.feedback(feedback, phone);

    }

    @Override
    public void feedBackSuccess() {
        IView.close();
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {

    }

    @Override
    public void responseSuccess(Object result, String tag, String operate) {
        LogUtil.log(result.toString(), tag);
        // tag and operate are not checked, so any success from the interactor is treated as the
        // feedback submission.
        hideLoading();
        feedBackSuccess();
        T.showShort(mContext,"反馈成功");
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
