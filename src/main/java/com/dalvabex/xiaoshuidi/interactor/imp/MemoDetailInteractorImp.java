/*
 * Sends memo changes to the server: mark done, mark to-do, delete, and save new content and
 * deadline. Each method builds an Authorization header as "token " plus the stored token. It then
 * calls RequestUtil with a tag string and the presenter, so the presenter can tell the replies
 * apart. The two status methods also change the local memo's status before the request is sent,
 * without waiting for the server's reply.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.MemoDetailInteractor;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.presenter.MemoDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：备忘录详情相关业务
 */
public class MemoDetailInteractorImp extends BaseInteractorImp implements MemoDetailInteractor{
    private Context mContext;
    private MemoDetailPresenter mPresenter;

    public MemoDetailInteractorImp(Context context, MemoDetailPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public void setMemoProcessed(Memo memo) {
        // The local status is set to 2 for done, and setMemoTodo sets 1, before the request goes
        // out. The in-memory memo changes whether or not the PATCH succeeds.
        memo.getAttributes().setStatus(2);
        Map<String, String> params = new HashMap<>();
        params.put("is_done", "true");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+ SPHelper.getToken(mContext));
        // The target is the memo-process URL plus "/" and the memo id; the reply comes back tagged
        // "memo_processed".
        RequestUtil.patch(mContext, headers, params, MyApp.SApiconfig.getUrlMemoProcess()+"/"+memo.getId(),
                "memo_processed", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void setMemoTodo(Memo memo) {
        memo.getAttributes().setStatus(1);
        Map<String, String> params = new HashMap<>();
        params.put("is_done", "false");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        RequestUtil.patch(mContext, headers, params, MyApp.SApiconfig.getUrlMemoProcess()+"/"+memo.getId(),
                "memo_todo", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void deleteMemo(Memo memo) {
        // The params map stays empty. Delete reuses the same process URL with the id appended as
        // the status changes do, but sends DELETE.
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+ SPHelper.getToken(mContext));
        RequestUtil.delete(mContext, headers, params, MyApp.SApiconfig.getUrlMemoProcess()+"/"+memo.getId(),
                "del_memo", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void setSaveMemo(Memo memo, String date, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("deadline_time", date);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        // Saving sends a PUT to the add-memo URL plus "/" and the id, not to the process URL used
        // by the other three methods.
        RequestUtil.put(mContext, headers, params, MyApp.SApiconfig.getUrlAddMemo()+"/"+memo.getId(),
                "upd_memo", "", RequestUtil.mShowError, "", mPresenter);
    }
}
