/*
 * Floor chooser: initialization, an Apartment2 list, and room navigation with a Bundle.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Apartment2;

import java.util.List;

public interface IChooseCentralFloorView extends BaseView {

    void initialize();

    void setData(List<Apartment2> apartments);

    void skipChooseRoomActivity(Bundle bundle);

}
