/*
 * Contract list screen: status strings, an ApartmentIndex list, CentralContract data with
 * clearing, refresh and load-more outcomes, and two add navigations.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.CentralContract;

import java.util.ArrayList;
import java.util.List;

public interface ICentralContractView extends BaseView {

    void initialize();

    /**
     * Both index setters take ArrayList rather than List.
     */
    void setStatus(ArrayList<String> status);

    void setApartmentIndex(ArrayList<ApartmentIndex> apartments);

    void setContractDatas(List<CentralContract> contracts);

    void refreshSuccess();

    void refreshError();

    void loadSuccess();

    void loadError();

    void cleanDatas();

    void skipAddCentralLandlord();

    void skipAddCentralTenant();

}
