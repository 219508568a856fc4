/*
 * Models an apartment list response: an id and type envelope whose attributes carry overall room
 * counts and a list of apartments, each with its floors. Only the apartment and floor levels
 * implement Parcelable, so those two levels can be put into an Intent or Bundle but the envelope
 * cannot. An apartment is parcelled as its scalar fields followed by its floor list, and each
 * floor is written and rebuilt through its own CREATOR. Each reading constructor must consume
 * values in exactly the order its writeToParcel produced them.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ApartmentBean {

    private AttributesBean attributes;
    private String type;
    private int id;

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }




    /**
     * Totals are stored as received; nothing recomputes room_total or total from the apartments
     * list.
     */
    public static class AttributesBean {

        private int room_total;
        private int total;
        private List<ApartmentsBean> apartments;

        public int getRoom_total() {
            return room_total;
        }

        public void setRoom_total(int room_total) {
            this.room_total = room_total;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ApartmentsBean> getApartments() {
            return apartments;
        }

        public void setApartments(List<ApartmentsBean> apartments) {
            this.apartments = apartments;
        }


        /**
         * One apartment with its own room counts and floors. is_smart_device is an int flag rather
         * than a boolean and is parcelled as an int.
         */
        public static class ApartmentsBean implements Parcelable {

            private int is_smart_device;
            private String name;
            private String address;
            private int room_total;
            private int room_empty;
            private int id;
            private List<FloorsBean> floors;

            public int getIs_smart_device() {
                return is_smart_device;
            }

            public void setIs_smart_device(int is_smart_device) {
                this.is_smart_device = is_smart_device;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<FloorsBean> getFloors() {
                return floors;
            }

            public void setFloors(List<FloorsBean> floors) {
                this.floors = floors;
            }

            /**
             * Parcel and Intent extras use this to rebuild apartments; newArray gives typed arrays
             * of the requested size.
             */
            public static final Creator<ApartmentsBean> CREATOR = new Creator<ApartmentsBean>() {
                @Override
                public ApartmentsBean createFromParcel(Parcel in) {
                    return new ApartmentsBean(in);
                }

                @Override
                public ApartmentsBean[] newArray(int size) {
                    return new ApartmentsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Fields go out in the order is_smart_device, name, address, room_total, room_empty,
             * id, floors, and the Parcel constructor reads the same sequence. A new field has to
             * be added at the same position in both methods.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.is_smart_device);
                dest.writeString(this.name);
                dest.writeString(this.address);
                dest.writeInt(this.room_total);
                dest.writeInt(this.room_empty);
                dest.writeInt(this.id);
                // writeList stores each floor with its class name, which is why the reader passes
                // FloorsBean's class loader so the floor's CREATOR can be found.
                dest.writeList(this.floors);
            }

            /**
             * Plain construction leaves the ints at 0 and name, address and floors null until the
             * setters are called.
             */
            public ApartmentsBean() {
            }

            protected ApartmentsBean(Parcel in) {
                this.is_smart_device = in.readInt();
                this.name = in.readString();
                this.address = in.readString();
                this.room_total = in.readInt();
                this.room_empty = in.readInt();
                this.id = in.readInt();
                // A fresh list is created before readList fills it. An unparcelled apartment
                // therefore always has a non-null floors list, unlike one built with the
                // no-argument constructor.
                this.floors = new ArrayList<FloorsBean>();
                in.readList(this.floors, FloorsBean.class.getClassLoader());
            }

            /**
             * Per-floor counts that mirror the apartment's: room_total and room_empty, plus a
             * numeric num next to the display name.
             */
            public static class FloorsBean implements Parcelable {

                private int is_smart_device;
                private String name;
                private int room_empty;
                private int num;
                private int room_total;
                private int id;

                public int getIs_smart_device() {
                    return is_smart_device;
                }

                public void setIs_smart_device(int is_smart_device) {
                    this.is_smart_device = is_smart_device;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getRoom_empty() {
                    return room_empty;
                }

                public void setRoom_empty(int room_empty) {
                    this.room_empty = room_empty;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public int getRoom_total() {
                    return room_total;
                }

                public void setRoom_total(int room_total) {
                    this.room_total = room_total;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }


                public static final Creator<FloorsBean> CREATOR = new Creator<FloorsBean>() {
                    @Override
                    public FloorsBean createFromParcel(Parcel in) {
                        return new FloorsBean(in);
                    }

                    @Override
                    public FloorsBean[] newArray(int size) {
                        return new FloorsBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Floor fields go out in the order is_smart_device, num, name, room_total,
                 * room_empty, id, which differs from the declaration order. For example, a floor
                 * with num 3 and name "3F" comes back intact only because the constructor reads
                 * num second and name third. Swapping those two reads would misalign every field
                 * after them.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.is_smart_device);
                    dest.writeInt(this.num);
                    dest.writeString(this.name);
                    dest.writeInt(this.room_total);
                    dest.writeInt(this.room_empty);
                    dest.writeInt(this.id);
                }

                public FloorsBean() {
                }

                protected FloorsBean(Parcel in) {
                    this.is_smart_device = in.readInt();
                    this.num = in.readInt();
                    this.name = in.readString();
                    this.room_total = in.readInt();
                    this.room_empty = in.readInt();
                    this.id = in.readInt();
                }
            }
        }
    }
}
