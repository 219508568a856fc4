/*
 * Declares two void fetch calls and two parsers that turn an Object into Strings.
 */
package com.dalvabex.xiaoshuidi.interactor;

import java.util.List;

public interface ChooseGardenInteractor extends BaseInteractor{
    List<String> parseData(Object object);
    List<String> parseWaterData(Object object);
    void getWaterHouse();
    void getData();
}
