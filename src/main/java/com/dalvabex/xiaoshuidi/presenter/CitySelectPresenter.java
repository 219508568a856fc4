/*
 * Overloads initialize with a Bundle and adds loading and a city click.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

public interface CitySelectPresenter extends BasePresenter {
    void initialize(Bundle bundle);
    void getDatas(Bundle bundle);
    void onItemClick(Bundle bundle,String city);
}
