/*
 * Backs the add-memo screen: it supplies today's date from DateUtil for the date field and posts a
 * memo once both its date and its text are non-empty. A failed check shows a toast and sends
 * nothing. A valid memo first shows loading, then goes through RequestUtil with mPresenter and the
 * tag add_memo.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.AddMemoInteractor;
import com.dalvabex.xiaoshuidi.presenter.AddMemoPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.DateUtil;
import com.jason.mylibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

public class AddMemoInteractorImp extends BaseInteractorImp implements AddMemoInteractor {

    private Context mContext;

    private AddMemoPresenter mPresenter;

    public AddMemoInteractorImp(Context context, AddMemoPresenter mPresenter) {
        this.mContext = context;
        this.mPresenter = mPresenter;
    }

    @Override
    public String getTodayDate() {
        return DateUtil.getDate();
    }

    @Override
    public void saveMemo(String date, String memo) {
        // The date is checked before the text, so when both are blank only the date message
        // appears.
        if (TextUtils.isEmpty(date)) {
            T.showShort(mContext, "请选择备忘日期");
            return;
        }

        if (TextUtils.isEmpty(memo)) {
            T.showShort(mContext, "请填写备忘内容");
            return;
        }
        mPresenter.showLoading();
        Map<String, String> params = new HashMap<>();
        // The text goes out as content, and the date string is sent unchanged as deadline_time.
        params.put("content", memo);
        params.put("deadline_time", date);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.post(mContext, headers, params, MyApp.SApiconfig.getUrlAddMemo(), "add_memo", "", RequestUtil.mShowError, "新增失败", mPresenter);
    }
}
