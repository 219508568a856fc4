/*
 * Backs a one-field dialog for renaming a floor. The floor to edit arrives as a serialized
 * ApartmentIndex.FloorsBean under "floor" in the bundle. getEtContent seeds the text box with its
 * current num. updFloor checks the entered text and sends an authorized PUT to the floor's own
 * URL, which reports to the presenter under "upd_floor". getContent supplies the fixed dialog
 * title.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.EditableDialogInteractor;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.presenter.EditableDialogPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.StringUtils;
import com.jason.mylibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

public class EditableDialogInteractorImp extends BaseInteractorImp implements EditableDialogInteractor {
    private Context mContext;
    private EditableDialogPresenter mPresenter;

    public EditableDialogInteractorImp(Context context, EditableDialogPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public String getEtContent(Bundle bundle) {
        // Returns the floor's num as text, or "" when the bundle or the floor is missing, so the
        // box starts empty.
        return (bundle != null && bundle.getSerializable("floor") != null) ? ((ApartmentIndex.FloorsBean) bundle.getSerializable("floor")).getNum() + "" : "";
    }

    @Override
    public void updFloor(Bundle bundle, String content) {
        // Empty input only shows a prompt toast and sends nothing.
        if (StringUtils.isEmpty(content)) {
            T.showShort(mContext, "请输入楼层名称");
            return;
        }
        ApartmentIndex.FloorsBean floor = bundle != null ? (ApartmentIndex.FloorsBean) bundle.getSerializable("floor") : null;
        if (bundle != null && floor != null) {
            Map<String, String> params = new HashMap<>();
            params.put("num", content);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "token " + SPHelper.getToken(mContext));
            // The floor id is appended as a path segment, for example id 7 gives the update URL
            // plus "/7". "编辑失败" is the message passed for a failed edit.
            RequestUtil.put(mContext, headers, params, MyApp.SApiconfig.getUrlUpdFloor() + "/" + floor.getId(),
                    "upd_floor", "", RequestUtil.mShowError, "编辑失败", mPresenter);
        } else {
            // Without a floor to edit no request is made, and only a failure toast is shown.
            T.showShort(mContext, "更新失败");
        }
    }

    @Override
    public String getContent() {
        return "编辑楼层名称";
    }
}
