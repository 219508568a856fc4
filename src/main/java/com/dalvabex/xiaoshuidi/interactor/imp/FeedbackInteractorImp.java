/*
 * Sends user feedback to the server as one authorized POST whose result reaches the presenter
 * under the tag "feed_back", with "网络不给力" as the error message.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.FeedbackInteractor;
import com.dalvabex.xiaoshuidi.presenter.FeedbackPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackInteractorImp extends BaseInteractorImp implements FeedbackInteractor {
	private Context mContext;
	private FeedbackPresenter mPresenter;

	public FeedbackInteractorImp(Context context, FeedbackPresenter presenter) {
		this.mContext = context;
		this.mPresenter = presenter;
	}

	@Override
	public void feedback(String content, String contact) {
		Map<String, String> params = new HashMap<>();
		// Content and contact are joined with no separator, so "abc" and "123" are sent as
		// "abc123".
		params.put("detail", content + contact);
		Map<String, String> headers = new HashMap<>();
		headers.put("Authorization", "token " + SPHelper.getToken(mContext));
		RequestUtil.post(mContext, headers, params, MyApp.SApiconfig.getUrlFeedBack(),
				"feed_back", "", RequestUtil.mShowError, "网络不给力", mPresenter);
	}
}
