package com.dalvabex.xiaoshuidi.model;

import android.os.Parcel;

/**
 * An asset row of the asset lists and the search. The lists read the same record as the asset
 * detail (id, name, brand, price, owner, position, dates, status), so this is that record. Lists
 * are filled by Gson; the Parcel constructor is the only one AssetDetail offers.
 */
public class AssetInfo extends AssetDetail {

    protected AssetInfo(Parcel in) {
        super(in);
    }
}
