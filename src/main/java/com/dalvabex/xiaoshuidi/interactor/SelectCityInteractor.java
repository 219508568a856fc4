/*
 * Declares loading city data and parsing the same content into City objects and into a list of
 * letter strings.
 */
package com.dalvabex.xiaoshuidi.interactor;

import com.dalvabex.xiaoshuidi.model.City;

import java.util.List;

public interface SelectCityInteractor extends BaseInteractor {

    void getCityDatas();

    List<City> analysisCity(Object content);

    List<String> analysisLetters(Object content);
}
