/*
 * Declares setHouse for a HouseResource list, initialize, close, and setResultParam, which takes
 * an Intent.
 */
package com.dalvabex.xiaoshuidi.view;

import android.content.Intent;

import com.dalvabex.xiaoshuidi.model.HouseResource;

import java.util.List;

public interface IHouseResourceView extends BaseView {


    void setHouse(List<HouseResource> resource);

    void close();

    void initialize();

    void setResultParam(Intent data);
}
