/*
 * Backs an editable dialog whose confirm sends the edited text through the interactor's
 * `updFloor`. `initialize` fills the fixed text and the editable text taken from the bundle. An
 * `upd_floor` success posts `RefreshHouseListEvent` on the default EventBus, shows a toast and
 * closes the dialog. Error, network and loading callbacks do nothing.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.interactor.EditableDialogInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.EditableDialogInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.EditableDialogPresenter;
import com.dalvabex.xiaoshuidi.view.IEditableDialogView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class EditableDialogPresenterImp extends BasePresenterImp implements
        EditableDialogPresenter {
    private IEditableDialogView IView;
    private EditableDialogInteractor mInteractor;

    public EditableDialogPresenterImp(Context context,
                                      IEditableDialogView IView) {
        super(context, IView);
        this.IView = IView;
        // The interactor gets this presenter as its callback, so the `upd_floor` result returns to
        // `responseSuccess`.
        mInteractor = new EditableDialogInteractorImp(mContext, this);
    }

    @Override
    public void initialize(Bundle bundle) {
        IView.setContent(mInteractor.getContent());
        // Only the editable text depends on the bundle. The fixed content comes from the
        // interactor alone.
        IView.setEtContent(mInteractor.getEtContent(bundle));
    }

    public void closeClickEvent() {
        // Closes without sending anything.
        IView.close();
    }

    @Override
    public void responseSuccess(Object r, String flag, String operate) {
        switch (flag) {
            case "upd_floor":
                // The event is posted before the dialog closes, so any subscriber to
                // `RefreshHouseListEvent` can reload its list.
                EventBus.getDefault().post(new RefreshHouseListEvent());
                T.showShort(mContext, mContext.getResources().getString(R.string.upd_success));
                IView.close();
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e,
                              String flag, String operate) {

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
    public void confirmClick(Bundle bundle, String content) {
        // The same bundle given to `initialize` is expected here, along with the edited text.
        mInteractor.updFloor(bundle, content);
    }
}
