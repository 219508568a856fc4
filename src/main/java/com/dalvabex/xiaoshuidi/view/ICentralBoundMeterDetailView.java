/*
 * Meter detail screen: setters for device code, type, status, location names, tenant, price,
 * charge method, balance, cycle and degrees, and two function labels. Int visibility toggles, an
 * interrupt switch, a color setter, an authority map, unbind prompt, close, and Bundle navigation
 * for node config, payment, division and wifi setup.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import java.util.Map;

public interface ICentralBoundMeterDetailView extends BaseView {

    void initialize();

    void setDeviceCode(String code);

    void setDeviceType(String type);

    void setFunctionOne(String functionOne);

    void setDeviceStatus(String status);

    void setApartmentName(String name);

    void setFloorName(String name);

    void setRoomName(String name);

    void setTenantName(String name);

    void setFunctionTwo(String functionTwo);

    void setPrice(String price);

    void close();

    void skipPowerNodeConfig(Bundle bundle);

    void skipPayment(Bundle bundle);

    void skipElectricDivide(Bundle bundle);

    void skipWifiConfig(Bundle bundle);

    /**
     * Receives a url string for the unbind prompt.
     */
    void unbindPrompt(String url);

    void setInterruptVisible(int visibility);

    /**
     * The interrupt control has both a visibility and a checked state.
     */
    void setInterruptChecked(boolean checked);

    void setPayMethodVisiable(int visibility);

    void setFunctionTwoVisiable(int visibility);

    void setRefreshVisible(int visibility);

    void setChargeMethod(String method);

    void setBalanceVisible(int visible);

    void setBalance(String balance);

    /**
     * Takes an int color value for the first function's background.
     */
    void setFunctionOneBackgroundColor(int color);

    void setCycle(String cycle);

    void setDegrees(String degrees);

    /**
     * Authority arrives as a map of String keys to Boolean flags.
     */
    void setAuthority(Map<String, Boolean> authority);
}
