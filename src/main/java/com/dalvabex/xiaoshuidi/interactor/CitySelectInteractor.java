/*
 * Parses an untyped Object into a list of city name Strings.
 */
package com.dalvabex.xiaoshuidi.interactor;

import java.util.List;

public interface CitySelectInteractor extends BaseInteractor {
    List<String> analysisCity(Object object);
}
