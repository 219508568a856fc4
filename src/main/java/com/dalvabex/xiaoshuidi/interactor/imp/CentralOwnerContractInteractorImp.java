/*
 * Serves the owner contract list for one apartment: it requests paged house contracts, parses them
 * and turns each CentralContract into display values and a detail-page bundle. The apartment
 * filter comes from the apartment_id string in the screen Bundle, and no status filter is ever
 * sent. Requests carry a token Authorization header and pass mPresenter to RequestUtil.get with
 * the "get_contract" tag and the caller's operate.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.CentralOwnerContractInteractor;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.presenter.CentralOwnerContractPresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CentralOwnerContractInteractorImp extends BaseInteractorImp implements CentralOwnerContractInteractor {
    private Context mContext;
    private CentralOwnerContractPresenter mPresenter;

    public CentralOwnerContractInteractorImp(Context context, CentralOwnerContractPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    /**
     * 请求合同
     *
     * @param bundle
     * @param loadedCount
     * @param operate
     */
    @Override
    public void getContract(Bundle bundle, int loadedCount, String operate) {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "20");
        // Pages always hold 20 rows. Only "operate_load" asks DataUtil for the page from loadedCount;
        // any other operate restarts at page 1.
        if (operate.equals("operate_load")) {
            params.put("page", DataUtil.getPage(loadedCount));
        } else {
            params.put("page", "1");
        }

        // A missing or empty apartment_id sends no apartment parameter, so the list is not
        // narrowed to one apartment.
        if (!TextUtils.isEmpty(bundle.getString("apartment_id"))) {
            params.put("apartment", bundle.getString("apartment_id"));
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Always requests house contracts, tagged "get_contract" with operate.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseContract(),
                "get_contract", operate, RequestUtil.mShowError, "", mPresenter);
    }

    /**
     * 解析合同
     *
     * @param obj
     * @return
     */
    @Override
    public List<CentralContract> analysisContract(Object obj) {
        // Delegates entirely to JsonAnalysisUtil, the same parser as the central contract list.
        return JsonAnalysisUtil.analysisCentralContract(obj);
    }

    /**
     * 地址
     *
     * @param contract
     * @return
     */
    @Override
    public String getAddr(CentralContract contract) {
        return contract.getLocation();
    }

    /**
     * 设置到期时间
     *
     * @param contract
     * @return
     */
    @Override
    public String getEndDate(CentralContract contract) {
        return contract.getEnd_time();
    }

    /**
     * 到期时间颜色
     *
     * @param contract
     * @return
     */
    @Override
    public int getEndDateColor(CentralContract contract) {
        int status = contract.getShow_status();
        // c_42B377 is the default for 0 and any unknown status, and it is also chosen for 3; only
        // 1 and 2 change the color. Example: show_status 2 gives c_CCCCCC, and 3 gives c_42B377.
        int color = mContext.getResources().getColor(R.color.c_42B377);
        switch (status) {
            case 1:
                color = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 2:
                color = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
            case 3:
                color = mContext.getResources().getColor(R.color.c_42B377);
                break;
        }
        return color;
    }

    /**
     * 合同详情页bundle
     *
     * @param bundle
     * @param centralContract
     * @return
     */
    @Override
    public Bundle getContractBundle(Bundle bundle, CentralContract centralContract) {
        // Ignores the incoming bundle: every contract opens as housecontracts with
        // from_apartment_list, and the id is copied to both the Contract and its attributes.
        Bundle bd = new Bundle();
        Contract contract = new Contract();
        Contract.AttributesBean attributesBean = new Contract.AttributesBean();
        contract.setId(centralContract.getId());
        contract.setType("housecontracts");
        contract.setFrom("from_apartment_list");
        attributesBean.setId(centralContract.getId());
        attributesBean.setType("housecontracts");
        contract.setAttributes(attributesBean);
        bd.putSerializable("contract", contract);
        return bd;
    }

    /**
     * 获得业主、租客姓名
     *
     * @param bundle
     * @param contract
     * @return
     */
    @Override
    public String getUserName(Bundle bundle, CentralContract contract) {
        // Keyed on the "contract" string, not an int type; only "housecontracts" shows the owner
        // name, and any other or missing value shows the customer.
        if (bundle.getString("contract") != null && bundle.getString("contract").equals("housecontracts")) {
            return contract.getOwner_name();
        } else {
            return contract.getCustomer_name();
        }
    }
}
