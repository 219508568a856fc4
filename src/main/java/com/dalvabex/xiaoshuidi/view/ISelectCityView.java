/*
 * Declares initialize, a letter list, a City list, setResultData with no argument, and close.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.City;

import java.util.List;

public interface ISelectCityView extends BaseView {
    void initialize();

    void setLetters(List<String> letters);

    void setCityData(List<City> cityModelList);

    void setResultData();

    void close();
}
