/*
 * Holds one entry of eight fields and moves it between Android components as a Parcelable.
 * writeToParcel writes the fields and the Parcel constructor reads them back, and the two must
 * keep the same order. CREATOR wires that constructor in for Android. toString yields only
 * show_name, so any code that renders the object as text shows that name alone.
 */
package com.dalvabex.xiaoshuidi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApartMaster  implements Parcelable {
    private boolean is_concentrated;
    private String name;
    private String show_name;
    private int total_rooms;
    private String building_no;
    private int id;
    private String unit_no;
    private String address;

    /**
     * Leaves every String null, both ints at 0 and is_concentrated false.
     */
    public ApartMaster() {
    }

    @Override
    public String toString() {
        // String.valueOf turns a null show_name into the text "null" instead of returning null.
        return String.valueOf(show_name);
    }

    /**
     * Read order must match writeToParcel: is_concentrated byte, name, show_name, total_rooms,
     * building_no, id, unit_no, address.
     */
    public ApartMaster(Parcel parcel) {

        this.is_concentrated = parcel.readByte() != 0;
        this.name = parcel.readString();
        this.show_name = parcel.readString();
        this.total_rooms = parcel.readInt();
        this.building_no = parcel.readString();
        this.id = parcel.readInt();
        this.unit_no = parcel.readString();
        this.address = parcel.readString();
    }




    public boolean isIs_concentrated() {
        return is_concentrated;
    }

    public void setIs_concentrated(boolean is_concentrated) {
        this.is_concentrated = is_concentrated;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public int getTotal_rooms() {
        return total_rooms;
    }

    public void setTotal_rooms(int total_rooms) {
        this.total_rooms = total_rooms;
    }

    public String getBuilding_no() {
        return building_no;
    }

    public void setBuilding_no(String building_no) {
        this.building_no = building_no;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }

    public String getAddress() {
        return address;
    }


    public static final Creator<ApartMaster> CREATOR =new Creator<ApartMaster>(){

        @Override
        public ApartMaster createFromParcel(Parcel parcel) {
            return new ApartMaster(parcel);
        }

        @Override
        public ApartMaster[] newArray(int size) {
            return new ApartMaster[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Written as 1 or 0; the constructor treats any non-zero byte as true.
        parcel.writeByte((byte) (is_concentrated ? 1 : 0));
        parcel.writeString(name);
        parcel.writeString(show_name);

        parcel.writeInt(total_rooms);
        parcel.writeString(building_no);
        parcel.writeInt(id);
        parcel.writeString(unit_no);
        parcel.writeString(address);

    }
}
