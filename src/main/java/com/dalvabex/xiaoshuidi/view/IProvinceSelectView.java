/*
 * Declares a String list setter, initialize, and skipCitySelect, which passes a Bundle.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import java.util.List;

public interface IProvinceSelectView extends BaseView {
    void setDatas(List<String> datas);

    void skipCitySelect(Bundle data);

    void initialize();
}
