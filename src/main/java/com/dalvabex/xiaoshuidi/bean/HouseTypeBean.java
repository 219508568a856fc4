/*
 * Pairs a display name with an int type code as a selectable entry built on BaseSelectedBean.
 */
package com.dalvabex.xiaoshuidi.bean;

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean;

public class HouseTypeBean extends BaseSelectedBean {

    private String houseTypeName;
    private int type;

    public HouseTypeBean(String houseTypeName, int type) {
        this.houseTypeName = houseTypeName;
        this.type = type;
    }

    /**
     * Returns houseTypeName, so setHouseTypeName also changes what getName returns when read
     * through the base type.
     */
    @Override
    public String getName() {
        return houseTypeName;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
