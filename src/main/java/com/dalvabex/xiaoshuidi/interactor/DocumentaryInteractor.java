/*
 * Supplies a search Bundle, tab names as a String array and a list of support-library Fragments.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.List;

public interface DocumentaryInteractor extends BaseInteractor{
    Bundle getSearchBundle();
    String[] getTabName();
    List<Fragment> getFragments();
}
