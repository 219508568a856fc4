package com.dalvabex.xiaoshuidi.model;

import android.os.Parcel;

/**
 * An asset offered for an inventory plan: the asset record of AssetDetail plus whether it is
 * ticked in the preview list. The list is filled by Gson; the Parcel constructor is the only one
 * AssetDetail offers.
 */
public class PdEquipmentBean extends AssetDetail {

    private boolean is_selected;

    protected PdEquipmentBean(Parcel in) {
        super(in);
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
