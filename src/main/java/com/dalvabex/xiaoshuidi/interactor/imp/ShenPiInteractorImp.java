/*
 * Requests one page of approval work items from a fixed workbench endpoint and passes the reply to
 * a ShenPiPresenter. The work type and approval status come from the caller, and the page is
 * fixed.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ShenPiInteractor;
import com.dalvabex.xiaoshuidi.presenter.ShenPiPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

public class ShenPiInteractorImp extends BaseInteractorImp implements ShenPiInteractor {

    private Context mContext;
    private ShenPiPresenter mPresenter;

    public ShenPiInteractorImp(Context mContext, ShenPiPresenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
    }

    @Override
    public void getSpList(String spType, String appStatus, String flag, String operate) {
        Map<String, String> map = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        map.put("work_type", spType);
        // The query always asks for page 1 with 8 items. The caller cannot request a later page or
        // a different page size.
        map.put("page_size", "8");
        map.put("app_status", appStatus);
        map.put("page", "1");
        // Flag and operate come from the caller, so the presenter receives whatever flag value was
        // passed in.
        RequestUtil.get(mContext, header, map, "https://jz.api.service.example/api/m4/workbench/workapproveds", flag, operate, RequestUtil.mShowError, "", mPresenter);
    }

}
