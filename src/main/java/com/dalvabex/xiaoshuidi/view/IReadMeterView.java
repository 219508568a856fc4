/*
 * Declares a HouseBill list with load and refresh success and error calls, a cleanDatas call, and
 * two navigation calls that pass a Bundle.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.List;

public interface IReadMeterView extends BaseView {

    void initialize();

    void loadSuccess();
    void loadError();
    void refreshSuccess();
    void refreshError();

    void setDatas(List<HouseBill> models);

    void cleanDatas();

    void skipBill(Bundle data);

    void skipSearch(Bundle data);
}
