/*
 * Models a floor as a type and an id plus a nested AttributesBean, which holds a number, a name,
 * two room counts and a list of RoomsInfoBean room entries. All three classes are Parcelable so
 * they can be passed between Android components. Floor writes its two strings and then the whole
 * AttributesBean through Java serialization. AttributesBean and RoomsInfoBean also have their own
 * field-by-field Parcel forms. The no-arg constructors use empty strings, zeros and a fresh
 * ArrayList, so a default Floor has no null fields.
 */
package com.dalvabex.xiaoshuidi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Floor extends BaseModel implements Parcelable {
    @Override
    public String toString() {
        // attributes prints through AttributesBean.toString, which in turn prints every room
        // through RoomsInfoBean.toString, so the output grows with the number of rooms.
        return "Floor{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", attributes=" + attributes +
                '}';
    }

    private String type;
    private String id;
    private AttributesBean attributes;

    /**
     * Delegates with empty strings and a new AttributesBean, so getAttributes returns a usable
     * object until setAttributes replaces it.
     */
    public Floor() {
        this("","",new AttributesBean());
    }

    /**
     * Keeps the given references as they are; null arguments are accepted and show up as "null" in
     * toString.
     */
    public Floor(String type, String id, AttributesBean attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data carries no field names, so the Parcel constructor must read type, id and
        // attributes in exactly this order.
        dest.writeString(this.type);
        dest.writeString(this.id);
        // Goes through Java serialization rather than AttributesBean.writeToParcel, so whatever
        // rooms_info holds must be Serializable; the default ArrayList and RoomsInfoBean both are.
        dest.writeSerializable(this.attributes);
    }

    protected Floor(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        // The cast assumes the serialized object is an AttributesBean; changing how attributes is
        // written means changing this read as well.
        this.attributes = (AttributesBean) in.readSerializable();
    }

    /**
     * Used by Parcel and Intent code to rebuild Floor objects; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<Floor> CREATOR = new Creator<Floor>() {
        @Override
        public Floor createFromParcel(Parcel source) {
            return new Floor(source);
        }

        @Override
        public Floor[] newArray(int size) {
            return new Floor[size];
        }
    };

    /**
     * Serializable is what Floor relies on when it parcels this bean; the Parcelable form is a
     * separate path and is used when an AttributesBean is parcelled directly.
     */
    public static class AttributesBean implements Serializable, Parcelable {
        @Override
        public String toString() {
            return "AttributesBean{" +
                    "num=" + num +
                    ", name='" + name + '\'' +
                    ", room_total=" + room_total +
                    ", room_empty=" + room_empty +
                    ", rooms_info=" + rooms_info +
                    '}';
        }

        private int num;
        private String name;
        private int room_total;
        private int room_empty;
        private List<RoomsInfoBean> rooms_info;

        /**
         * Default values: num 0, empty name, zero counts and an empty ArrayList, so getRooms_info
         * on a default instance never returns null.
         */
        public AttributesBean() {
            this(0,"",0,0,new ArrayList<RoomsInfoBean>());
        }

        public AttributesBean(int num, String name, int room_total, int room_empty, List<RoomsInfoBean> rooms_info) {
            this.num = num;
            this.name = name;
            this.room_total = room_total;
            this.room_empty = room_empty;
            // Stores the caller's list itself, not a copy, so later changes to that list show up
            // in this bean.
            this.rooms_info = rooms_info;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRoom_total() {
            return room_total;
        }

        public void setRoom_total(int room_total) {
            this.room_total = room_total;
        }

        public int getRoom_empty() {
            return room_empty;
        }

        public void setRoom_empty(int room_empty) {
            this.room_empty = room_empty;
        }

        public List<RoomsInfoBean> getRooms_info() {
            // Returns the live list; adding to or removing from it changes this bean.
            return rooms_info;
        }

        public void setRooms_info(List<RoomsInfoBean> rooms_info) {
            this.rooms_info = rooms_info;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The read constructor follows this exact order of int, string, int, int and then the
            // list.
            dest.writeInt(this.num);
            dest.writeString(this.name);
            dest.writeInt(this.room_total);
            dest.writeInt(this.room_empty);
            dest.writeList(this.rooms_info);
        }

        protected AttributesBean(Parcel in) {
            this.num = in.readInt();
            this.name = in.readString();
            this.room_total = in.readInt();
            this.room_empty = in.readInt();
            // readList appends into an existing list instead of creating one, so a fresh ArrayList
            // is made first; a null list written by writeList reads back here as an empty list.
            this.rooms_info = new ArrayList<RoomsInfoBean>();
            // The RoomsInfoBean class loader lets the parcel resolve the element class when the
            // list entries are unmarshalled.
            in.readList(this.rooms_info, RoomsInfoBean.class.getClassLoader());
        }

        public static final Creator<AttributesBean> CREATOR = new Creator<AttributesBean>() {
            @Override
            public AttributesBean createFromParcel(Parcel source) {
                return new AttributesBean(source);
            }

            @Override
            public AttributesBean[] newArray(int size) {
                return new AttributesBean[size];
            }
        };

        /**
         * is_smart_device is set only through its setter or the Parcel constructor; both other
         * constructors leave it null.
         */
        public static class RoomsInfoBean implements Serializable, Parcelable {
            @Override
            public String toString() {
                return "RoomsInfoBean{" +
                        "rent_status='" + rent_status + '\'' +
                        ", customer_name='" + customer_name + '\'' +
                        ", id=" + id +
                        ", name='" + name + '\'' +
                        ", is_smart_device='" + is_smart_device + '\'' +
                        '}';
            }

            private String rent_status;
            private String customer_name;
            private int id;
            private String name;

            public String getIs_smart_device() {
                return is_smart_device;
            }

            public void setIs_smart_device(String is_smart_device) {
                this.is_smart_device = is_smart_device;
            }

            private String is_smart_device;

            public RoomsInfoBean() {
                // Empty strings and id 0, with is_smart_device still null.
                this("","",0,"");
            }

            public RoomsInfoBean(String rent_status, String customer_name, int id, String name) {
                this.rent_status = rent_status;
                this.customer_name = customer_name;
                this.id = id;
                this.name = name;
            }

            public String getRent_status() {
                return rent_status;
            }

            public void setRent_status(String rent_status) {
                this.rent_status = rent_status;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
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

            /**
             * Appends a suffix to name: "1" adds " 已绑定", "0" adds " 未绑定", and any other value,
             * including null, adds nothing. Example: name "101" with is_smart_device "1" returns
             * "101 已绑定". A null name produces text that starts with "null".
             */
            public String getBoundMeterName(){
                String result="";
                if("1".equals(is_smart_device)){
                    result = " 已绑定";
                }else if("0".equals(is_smart_device)){
                    result = " 未绑定";
                }
                return name+result;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes is_smart_device last, after name; the Parcel constructor reads the five
                // fields back in this same order.
                dest.writeString(this.rent_status);
                dest.writeString(this.customer_name);
                dest.writeInt(this.id);
                dest.writeString(this.name);
                dest.writeString(this.is_smart_device);
            }

            protected RoomsInfoBean(Parcel in) {
                this.rent_status = in.readString();
                this.customer_name = in.readString();
                this.id = in.readInt();
                this.name = in.readString();
                this.is_smart_device = in.readString();
            }

            /**
             * Rebuilds RoomsInfoBean entries, including list elements unpacked by AttributesBean's
             * readList.
             */
            public static final Parcelable.Creator<RoomsInfoBean> CREATOR = new Parcelable.Creator<RoomsInfoBean>() {
                @Override
                public RoomsInfoBean createFromParcel(Parcel source) {
                    return new RoomsInfoBean(source);
                }

                @Override
                public RoomsInfoBean[] newArray(int size) {
                    return new RoomsInfoBean[size];
                }
            };
        }
    }
}
