/*
 * Parses provinces from an Object and builds a city select Bundle from a Bundle plus the chosen
 * province.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import java.util.List;

public interface ProvinceSelectInteractor extends BaseInteractor{
    List<String> analysisProvince(Object object);
    Bundle getCitySelectBundle(Bundle bundle, String province);
}
