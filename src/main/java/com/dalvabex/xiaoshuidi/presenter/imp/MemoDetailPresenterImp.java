package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.MemoDetailInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.MemoDetailInteractorImp;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.presenter.MemoDetailPresenter;
import com.dalvabex.xiaoshuidi.view.IMemoDetailView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

public class MemoDetailPresenterImp extends BasePresenterImp implements MemoDetailPresenter {
    private IMemoDetailView IView;
    private MemoDetailInteractor mInteractor;

    public MemoDetailPresenterImp(Context context, IMemoDetailView IView) {
        super(context, IView);
        this.IView = IView;
        // The interactor gets this presenter and the context prepared by the base constructor.
        mInteractor = new MemoDetailInteractorImp(mContext, this);
    }


    @Override
    public void initialize(Memo memo) {
        IView.setDate(memo.getAttributes().getDeadline_time());
        IView.setContent(memo.getAttributes().getContent());

        // A status outside 0 to 2 leaves the status icon and mode as they were; only date and
        // content are filled.
        switch (memo.getAttributes().getStatus()) {
            case 0:
                IView.seStatus(mContext.getResources().getDrawable(R.drawable.icon_overdue));
                break;
            case 1:
                IView.seStatus(mContext.getResources().getDrawable(R.drawable.icon_daichuli));
                IView.todoStatus();
                break;
            case 2:
                IView.seStatus(mContext.getResources().getDrawable(R.drawable.icon_completed));
                IView.processedStatus();
                break;
        }
    }

    @Override
    public void functionOneClick(Memo memo) {
        // First button: status 1 makes the date editable and status 2 deletes the memo. Status 0
        // and other values do nothing.
        switch (memo.getAttributes().getStatus()) {
            case 0:
                break;
            case 1:
                IView.dateEditable();
                break;
            case 2:
                mInteractor.deleteMemo(memo);
                break;
        }
    }

    @Override
    public void functionTwoClick(Memo memo) {
        switch (memo.getAttributes().getStatus()) {
            case 0:
                break;
            case 1:
                mInteractor.setMemoProcessed(memo);
                IView.seStatus(mContext.getResources().getDrawable(R.drawable.icon_completed));
                IView.processedStatus();
                break;
            case 2:
                mInteractor.setMemoTodo(memo);
                IView.seStatus(mContext.getResources().getDrawable(R.drawable.icon_daichuli));
                IView.todoStatus();
                break;
        }
    }

    @Override
    public void datePicker() {
        IView.selectDate();
    }

    @Override
    public void saveMemo(Memo memo, String date, String content) {
        // A successful save comes back under "upd_memo", which shows the save message and closes
        // the screen.
        mInteractor.setSaveMemo(memo, date, content);
    }

    @Override
    public void setDate(String date) {
        IView.setDate(date);
    }

    /**
     * Every recognised success closes the screen. Failures leave the screen open; a failed status
     * mark restores the previously shown status.
     */
    @Override
    public void responseSuccess(Object result, String tag, String operate) {

        // Tags not listed here show no message and keep the screen open.
        switch (tag) {
            case "upd_memo":
                T.showShort(mContext, mContext.getString(R.string.save_success));
                IView.close();
                break;
            case "memo_processed":
                T.showShort(mContext, "标记成功");
                IView.close();
                break;
            case "memo_todo":
                T.showShort(mContext, "标记成功");
                IView.close();
                break;
            case "del_memo":
                T.showShort(mContext, mContext.getString(R.string.del_success));
                IView.close();
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {
        // Each branch reverses the status change that functionTwoClick made before sending the
        // request. Failed save or delete calls change nothing on screen.
        if ("memo_processed".equals(tag)) {
            IView.seStatus(mContext.getResources().getDrawable(R.drawable.icon_daichuli));
            IView.todoStatus();
        } else if ("memo_todo".equals(tag)) {
            IView.seStatus(mContext.getResources().getDrawable(R.drawable.icon_completed));
            IView.processedStatus();
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        // Network failures go through the same rollback as server errors, with no response and an
        // empty operate.
        responseError(request, null, e, tag, "");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
