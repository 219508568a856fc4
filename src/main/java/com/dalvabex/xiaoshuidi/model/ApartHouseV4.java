/*
 * Carries a city, a name and a list of HouseGroupBean entries between Android components through
 * Parcel. Both ApartHouseV4 and the nested HouseGroupBean flatten themselves in writeToParcel and
 * are rebuilt by their CREATOR, which calls the protected Parcel constructor. Each constructor
 * must read fields in exactly the order its writeToParcel writes them. The outer object writes its
 * list with writeTypedList and reads it back through HouseGroupBean.CREATOR, so the nested class's
 * layout is part of the outer one's, and the selected flag on both levels survives the round trip.
 */
package com.dalvabex.xiaoshuidi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApartHouseV4 implements Parcelable {

    private String city;
    private String name;

    private boolean selected;
    /**
     * May be null; writeTypedList records a null list and createTypedArrayList gives null back, so
     * a null list stays null after a round trip.
     */
    private List<HouseGroupBean> house_group;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<HouseGroupBean> getHouse_group() {
        return house_group;
    }

    public void setHouse_group(List<HouseGroupBean> house_group) {
        this.house_group = house_group;
    }

    /**
     * Reads city, name, the selected byte and then the list; changing this order without changing
     * writeToParcel shifts every later field.
     */
    protected ApartHouseV4(Parcel in) {
        city = in.readString();
        name = in.readString();
        // selected travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        selected = in.readByte() != 0;
        house_group = in.createTypedArrayList(HouseGroupBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ApartHouseV4> CREATOR = new Creator<ApartHouseV4>() {
        @Override
        public ApartHouseV4 createFromParcel(Parcel in) {
            return new ApartHouseV4(in);
        }

        @Override
        public ApartHouseV4[] newArray(int size) {
            return new ApartHouseV4[size];
        }
    };

    @Override
    public String toString() {
        return "ApartHouseV4{" +
                "city='" + city + '\'' +
                ", name='" + name + '\'' +
                ", selected=" + selected +
                ", house_group=" + house_group +
                '}';
    }


    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(name);
        dest.writeByte((byte) (selected ? 1 : 0));
        // Delegates each element to HouseGroupBean.writeToParcel, so the constructor must decode
        // the list with HouseGroupBean.CREATOR.
        dest.writeTypedList(house_group);
    }

    /**
     * Parcelable entry with two booleans, two ints and five strings; its parcel layout sits nested
     * inside the outer object's layout.
     */
    public static class HouseGroupBean implements Parcelable{
        private boolean selected;
        private boolean is_concentrated;
        private String show_name;
        private int total_rooms;
        private String building_no;
        private String address;
        private String house_info;
        private int id;
        private String unit_no;

        @Override
        public String toString() {
            return "HouseGroupBean{" +
                    "selected=" + selected +
                    ", is_concentrated=" + is_concentrated +
                    ", show_name='" + show_name + '\'' +
                    ", total_rooms=" + total_rooms +
                    ", building_no='" + building_no + '\'' +
                    ", address='" + address + '\'' +
                    ", house_info='" + house_info + '\'' +
                    ", id=" + id +
                    ", unit_no='" + unit_no + '\'' +
                    '}';
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
        /**
         * Named is_concentrated rather than following the isX pattern; it returns the same field
         * that setIs_concentrated writes.
         */
        public boolean is_concentrated() {
            return is_concentrated;
        }

        public void setIs_concentrated(boolean is_concentrated) {
            this.is_concentrated = is_concentrated;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHouse_info() {
            return house_info;
        }

        public void setHouse_info(String house_info) {
            this.house_info = house_info;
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




        /**
         * Field order is selected, is_concentrated, show_name, total_rooms, building_no, address,
         * house_info, id, unit_no, matching writeToParcel line by line.
         */
        protected HouseGroupBean(Parcel in) {
            selected = in.readByte() != 0;
            is_concentrated = in.readByte() != 0;
            show_name = in.readString();
            total_rooms = in.readInt();
            building_no = in.readString();
            address = in.readString();
            house_info = in.readString();
            id = in.readInt();
            unit_no = in.readString();
        }

        public static final Creator<HouseGroupBean> CREATOR = new Creator<HouseGroupBean>() {
            @Override
            public HouseGroupBean createFromParcel(Parcel in) {
                return new HouseGroupBean(in);
            }

            @Override
            public HouseGroupBean[] newArray(int size) {
                return new HouseGroupBean[size];
            }
        };


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans go out as bytes 1 or 0 because the constructor reads them back with
            // readByte() != 0.
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeByte((byte) (is_concentrated ? 1 : 0));
            dest.writeString(show_name);
            dest.writeInt(total_rooms);
            dest.writeString(building_no);
            dest.writeString(address);
            dest.writeString(house_info);
            dest.writeInt(id);
            dest.writeString(unit_no);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
