/*
 * Builds the Bundles that open the about-us pages. Each getter reads one stored value with SPUtil,
 * using "" as the default, and puts it under the key "url". The three getters differ only in which
 * stored key they read: "key_url_service", "key_url_statement" or "key_message".
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.interactor.AboutUsInteractor;
import com.dalvabex.xiaoshuidi.presenter.AboutUsPresenter;
import com.dalvabex.xiaoshuidi.utils.SPUtil;

public class AboutUsInteractorImp extends BaseInteractorImp implements AboutUsInteractor {
    private Context mContext;

    private AboutUsPresenter mPresenter;

    public AboutUsInteractorImp(Context mContext, AboutUsPresenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
    }

    @Override
    public Bundle getProtocalBundle() {
        Bundle bundle = new Bundle();
        // Appending "" turns whatever SPUtil.get returns into a String, since putString needs one.
        bundle.putString("url", SPUtil.get(mContext, "key_url_service", "") + "");
        return bundle;
    }

    @Override
    public Bundle getStatementBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("url", SPUtil.get(mContext, "key_url_statement", "") + "");
        return bundle;
    }

    @Override
    public Bundle getLogBundle() {
        Bundle bundle = new Bundle();
        // Same "url" key as the other two getters, so the receiver reads every page the same way.
        bundle.putString("url", SPUtil.get(mContext, "key_message", "") + "");
        return bundle;
    }
}
