/*
 * Owner contract list screen: refresh and load-more outcomes, CentralContract data and clearing.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.CentralContract;

import java.util.List;

public interface ICentralOwnerContractView extends BaseView {

    void initialize();

    void refreshSuccess();

    void refreshError();

    void loadSuccess();

    void loadError();

    void setContractDatas(List<CentralContract> contracts);

    void cleanDatas();

}
