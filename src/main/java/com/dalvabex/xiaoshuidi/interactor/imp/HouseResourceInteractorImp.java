/*
 * Fetches house resources, parses them into a list and builds result Intents. getHouse(Bundle)
 * starts from an empty "area" param and merges any filters carried by a ParamModel under
 * "param_bean". getHouse(Object) parses the response's "data" array with Gson. The two
 * getResultIntent methods carry either the chosen resource or an empty placeholder under
 * "house_resource".
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.HouseResourceInteractor;
import com.dalvabex.xiaoshuidi.model.HouseResource;
import com.dalvabex.xiaoshuidi.model.ParamModel;
import com.dalvabex.xiaoshuidi.presenter.HouseResourcePresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 房源资源业务逻辑实现类
 */
public class HouseResourceInteractorImp extends BaseInteractorImp implements HouseResourceInteractor {
    private Context mContext;
    private HouseResourcePresenter mPresenter;

    public HouseResourceInteractorImp(Context context, HouseResourcePresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getHouse(Bundle bundle) {
        Map<String, String> params = new HashMap<>();
        // Always sent; filters from ParamModel are merged afterwards and can replace it.
        params.put("area", "");
        if (bundle != null) {
            ParamModel paramModel = (ParamModel) bundle.getSerializable("param_bean");
            if (paramModel != null) {
                params.putAll(paramModel.getParams());
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseResource(), "get_house", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<HouseResource> getHouse(Object result) {
        // Only the "data" field holds the list; the rest of the response is ignored.
        String data = JsonUtil.getString(JsonUtil.getJSONObject(result.toString()), "data");
        Gson gson = new Gson();
        List<HouseResource> list;
        try {
            Type type = new TypeToken<List<HouseResource>>() {
            }.getType();
            // A JsonSyntaxException gives an empty list instead of an exception.
            list = gson.fromJson(data, type);
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public Intent getResultIntent(HouseResource resource) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("house_resource", resource);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent getResultIntent() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        HouseResource resource = new HouseResource();
        HouseResource.AttributesBean attributesBean = new HouseResource.AttributesBean();
        // The placeholder gets an empty rooms list, so a reader of rooms finds an empty list
        // rather than null.
        attributesBean.setRooms(new ArrayList<HouseResource.AttributesBean.RoomsBean>());
        resource.setAttributes(attributesBean);
        bundle.putSerializable("house_resource", resource);
        intent.putExtras(bundle);
        return intent;
    }


}
