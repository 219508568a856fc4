/*
 * Loads the list of apartments a user can pick from and builds the result Intent handed back after
 * a choice. getApartment sends a token-authorised GET to the Apartment2 endpoint with the
 * presenter attached. analysisApartment parses the reply into Apartment2 models, and one of the
 * two getResultIntent overloads wraps the pick or the lack of one.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ApartmentResourceInteractor;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.presenter.ApartmentResourcePresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApartmentResourceInteractorImp extends BaseInteractorImp implements ApartmentResourceInteractor {

    private Context mContext;
    private ApartmentResourcePresenter mPresenter;

    public ApartmentResourceInteractorImp(Context context, ApartmentResourcePresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public void getApartment(Bundle arguments) {
        // The arguments bundle is not read, so the request always goes out with an empty query
        // map.
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetApartment2(),
              "get_apartment", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<Apartment2> analysisApartment(Object data) {
        return JsonAnalysisUtil.analysisApartment2(data);
    }

    @Override
    public Intent getResultIntent(Apartment2 data) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The chosen Apartment2 travels as a Serializable under the apartment key.
        bundle.putSerializable("apartment", data);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent getResultIntent() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Puts an empty ApartmentsBean Parcelable under the same apartment key that the other
        // overload fills with a Serializable Apartment2, so a reader of this result must handle
        // both types under that key.
        bundle.putParcelable("apartment", new ApartmentBean.AttributesBean.ApartmentsBean());
        intent.putExtras(bundle);
        return intent;
    }
}
