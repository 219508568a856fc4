package com.dalvabex.xiaoshuidi.mvcui.fdwater;

import com.dalvabex.xiaoshuidi.mvcui.WaterChooseHouse;

/**
 * The water-meter house chooser under the name the garden list opens it by; the screen is
 * WaterChooseHouse.
 */
public class ChooseHouseInfoActivity extends WaterChooseHouse {
}
