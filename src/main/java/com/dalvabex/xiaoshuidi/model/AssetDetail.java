/*
 * Holds one asset's details, with codes stored as ints and descriptions, times and prices stored
 * as strings, plus a nested ActionBean holding four int values. Android components pass it around
 * as a Parcelable. writeToParcel flattens the values into a Parcel, and CREATOR rebuilds an
 * instance through the protected Parcel constructor, which reads them back in the same sequence.
 * Parcel values carry no names, so write order and read order are the only link between a value
 * and its field. ActionBean follows the same pattern with its own CREATOR.
 */
package com.dalvabex.xiaoshuidi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssetDetail implements Parcelable {
    /**
     * Held apart from remark below; each has its own getter and setter.
     */
    private String inventory_remark;

    public String getInventory_remark() {
        return inventory_remark;
    }

    public void setInventory_remark(String inventory_remark) {
        this.inventory_remark = inventory_remark;
    }

    /**
     * Reads must match writeToParcel one for one in type and order, because a Parcel is read by
     * position. If can_click_service is written as 1 and id as 42 but id is read first, the result
     * is id 1 and can_click_service 42. An extra or missing read shifts every value after it. This
     * is the only declared constructor, so there is no default one; outside this package and
     * subclasses, instances come from CREATOR.
     */
    protected AssetDetail(Parcel in) {
        // Comes first because writeToParcel writes can_click_service first, ahead of id.
        can_click_service = in.readInt();
        id = in.readInt();
        name = in.readString();
        status = in.readString();
        code = in.readString();
        category = in.readInt();
        position_type = in.readInt();
        own = in.readInt();
        room_position = in.readInt();
        supplier = in.readString();
        purchase_time = in.readString();
        warranty_time = in.readString();
        after_sales_tel = in.readString();
        purchase_price = in.readString();
        price = in.readString();
        manager = in.readString();
        specification = in.readString();
        // An int read between two strings; changing its type here without the same change in
        // writeToParcel breaks every read after it.
        position = in.readInt();
        remark = in.readString();
        pic = in.readString();
        rfid = in.readString();
        status_code = in.readInt();
        shelf_life = in.readString();
        unit = in.readString();
        brand = in.readString();
        category_name = in.readString();
        position_type_name = in.readString();
        own_name = in.readString();
        room_position_name = in.readString();
        position_name = in.readString();
        pic_url = in.readString();
        supplier_name = in.readString();
        // The last read pairs with the last write, so a new field must be appended at the same
        // place in both methods.
        manager_name = in.readString();
    }

    /**
     * Android looks up this field by name to unmarshal AssetDetail objects, so it must stay
     * public, static and called CREATOR.
     */
    public static final Creator<AssetDetail> CREATOR = new Creator<AssetDetail>() {
        @Override
        public AssetDetail createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is why that constructor takes a
            // Parcel.
            return new AssetDetail(in);
        }

        @Override
        public AssetDetail[] newArray(int size) {
            // Returns an array of the requested size whose slots all start null.
            return new AssetDetail[size];
        }
    };

    public int getId() {
        return id;
    }


    /**
     * An int, not a boolean; this class does not interpret its values.
     */
    private int can_click_service;

    public int getCan_click_service() {
        return can_click_service;
    }

    public void setCan_click_service(int can_click_service) {
        this.can_click_service = can_click_service;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Written second in writeToParcel, right after can_click_service.
     */
    private int id;
    private String name;
    private String status;
    private String code;
    /**
     * category, position_type, own and room_position are numeric codes. Each has a matching _name
     * string further down that is stored separately and never derived from the code.
     */
    private int category;
    private int position_type;
    private int own;
    private int room_position;
    private String supplier;
    private String purchase_time;
    private String warranty_time;
    private String after_sales_tel;
    /**
     * Both prices are kept as text, so this class does no arithmetic or rounding on them.
     */
    private String purchase_price;
    private String price;
    private String manager;
    private String specification;
    private int position;
    private String remark;
    private String pic;
    private String rfid;
    private int status_code;
    private String shelf_life;
    private String unit;
    private String brand;
    private String category_name;
    private String position_type_name;
    private String own_name;
    private String room_position_name;
    private String position_name;
    private String pic_url;
    private String supplier_name;
    private String manager_name;
    /**
     * Set and read only through getAction and setAction; ActionBean is Parcelable itself.
     */
    private ActionBean action;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getPosition_type() {
        return position_type;
    }

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
    }

    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public int getRoom_position() {
        return room_position;
    }

    public void setRoom_position(int room_position) {
        this.room_position = room_position;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getPurchase_time() {
        return purchase_time;
    }

    public void setPurchase_time(String purchase_time) {
        this.purchase_time = purchase_time;
    }

    public String getWarranty_time() {
        return warranty_time;
    }

    public void setWarranty_time(String warranty_time) {
        this.warranty_time = warranty_time;
    }

    public String getAfter_sales_tel() {
        return after_sales_tel;
    }

    public void setAfter_sales_tel(String after_sales_tel) {
        this.after_sales_tel = after_sales_tel;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRfid() {
        return rfid;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getShelf_life() {
        return shelf_life;
    }

    public void setShelf_life(String shelf_life) {
        this.shelf_life = shelf_life;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getPosition_type_name() {
        return position_type_name;
    }

    public void setPosition_type_name(String position_type_name) {
        this.position_type_name = position_type_name;
    }

    public String getOwn_name() {
        return own_name;
    }

    public void setOwn_name(String own_name) {
        this.own_name = own_name;
    }

    public String getRoom_position_name() {
        return room_position_name;
    }

    public void setRoom_position_name(String room_position_name) {
        this.room_position_name = room_position_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    /**
     * Four int values grouped under action, parcelled with the same positional pattern as the
     * outer class.
     */
    public static class ActionBean implements Parcelable {

        private int can_lost;
        private int can_scrap;
        private int can_deployment;
        private int can_service;

        /**
         * Reads the four ints in write order: can_lost, can_scrap, can_deployment, can_service.
         */
        protected ActionBean(Parcel in) {
            can_lost = in.readInt();
            can_scrap = in.readInt();
            can_deployment = in.readInt();
            can_service = in.readInt();
        }

        /**
         * The public static CREATOR that Android needs to rebuild ActionBean, mirroring the outer
         * one.
         */
        public static final Creator<ActionBean> CREATOR = new Creator<ActionBean>() {
            @Override
            public ActionBean createFromParcel(Parcel in) {
                return new ActionBean(in);
            }

            @Override
            public ActionBean[] newArray(int size) {
                return new ActionBean[size];
            }
        };

        public int getCan_lost() {
            return can_lost;
        }

        public void setCan_lost(int can_lost) {
            this.can_lost = can_lost;
        }

        public int getCan_scrap() {
            return can_scrap;
        }

        public void setCan_scrap(int can_scrap) {
            this.can_scrap = can_scrap;
        }

        public int getCan_deployment() {
            return can_deployment;
        }

        public void setCan_deployment(int can_deployment) {
            this.can_deployment = can_deployment;
        }

        public int getCan_service() {
            return can_service;
        }

        public void setCan_service(int can_service) {
            this.can_service = can_service;
        }

        /**
         * Zero means the parcelled data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is not consulted; every call writes the same four ints in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(can_lost);
            dest.writeInt(can_scrap);
            dest.writeInt(can_deployment);
            dest.writeInt(can_service);
        }
    }

    /**
     * Zero, because no value written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads. Ints and strings interleave, so
     * each write must keep both its type and its slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First value out; the constructor's first readInt expects it.
        dest.writeInt(can_click_service);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(code);
        dest.writeInt(category);
        dest.writeInt(position_type);
        dest.writeInt(own);
        dest.writeInt(room_position);
        dest.writeString(supplier);
        dest.writeString(purchase_time);
        dest.writeString(warranty_time);
        dest.writeString(after_sales_tel);
        dest.writeString(purchase_price);
        dest.writeString(price);
        dest.writeString(manager);
        dest.writeString(specification);
        dest.writeInt(position);
        dest.writeString(remark);
        dest.writeString(pic);
        dest.writeString(rfid);
        dest.writeInt(status_code);
        dest.writeString(shelf_life);
        dest.writeString(unit);
        dest.writeString(brand);
        dest.writeString(category_name);
        dest.writeString(position_type_name);
        dest.writeString(own_name);
        dest.writeString(room_position_name);
        dest.writeString(position_name);
        dest.writeString(pic_url);
        dest.writeString(supplier_name);
        // Final write, matched by the constructor's last readString for manager_name.
        dest.writeString(manager_name);
    }
}
