/*
 * Describes a house by id, name, room counts, space and facing, and is Parcelable so it can be
 * passed between Android components. The parcel constructor and writeToParcel must keep the same
 * field order, because a Parcel stores values by position with no names.
 */
package com.dalvabex.xiaoshuidi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewHouse implements Parcelable{             // 房子

    private int id;
    private String toward;
    private int livingroom_num;
    private int bedroom_num;
    private String space;
    private int toilet_num;
    private String name;

    /**
     * Reads id, name, living room, bedroom and toilet counts, space, then toward, mirroring
     * writeToParcel exactly. Swapping two reads of the same type would silently load values into
     * the wrong fields.
     */
    public NewHouse(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        livingroom_num = parcel.readInt();
        bedroom_num =  parcel.readInt();
        toilet_num = parcel.readInt();
        space = parcel.readString();
        toward = parcel.readString();

    }
    /**
     * Android looks up this static field to rebuild instances. createFromParcel delegates to the
     * parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<NewHouse> CREATOR = new Creator<NewHouse>() {
        @Override
        public NewHouse createFromParcel(Parcel in) {
            return new NewHouse(in);
        }

        @Override
        public NewHouse[] newArray(int size) {
            return new NewHouse[size];
        }
    };

    /**
     * Leaves the int counts at 0 and the strings at null.
     */
    public NewHouse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(livingroom_num);
        dest.writeInt(bedroom_num);
        dest.writeInt(toilet_num);
        dest.writeString(space);
        dest.writeString(toward);

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLivingroom_num() {
        return livingroom_num;
    }

    public void setLivingroom_num(int livingroom_num) {
        this.livingroom_num = livingroom_num;
    }

    public int getBedroom_num() {
        return bedroom_num;
    }

    public void setBedroom_num(int bedroom_num) {
        this.bedroom_num = bedroom_num;
    }

    public int getToilet_num() {
        return toilet_num;
    }

    public void setToilet_num(int toilet_num) {
        this.toilet_num = toilet_num;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getToward() {
        return toward;
    }

    public void setToward(String toward) {
        this.toward = toward;
    }
}
