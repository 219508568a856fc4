/*
 * Maps the "key_type" string in a Bundle to the title for an edit screen that changes the contact
 * name, company name or apartment brand.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.interactor.UpdateInfoInteractor;
import com.dalvabex.xiaoshuidi.presenter.UpdateInfoPresenter;

/**
 * Single-field edit screen: the title names the field given by "key_type".
 */
public class UpdateInfoInteractorImp extends BaseInteractorImp implements UpdateInfoInteractor {
    private Context mContext;
    private UpdateInfoPresenter mPresenter;

    public UpdateInfoInteractorImp(Context context, UpdateInfoPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public String getTitle(Bundle bundle) {
        String type = bundle.getString("key_type");
        if ("name".equals(type)) {
            return "修改联系人";
        } else if ("company".equals(type)) {
            return "修改公司名称";
        } else if ("company_brand".equals(type)) {
            return "修改公寓品牌";
        }
        // Any other key, or a missing one, gives an empty title. Calling equals on the literal
        // keeps a null type from throwing.
        return "";
    }
}
