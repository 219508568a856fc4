/*
 * Holds a lock's password list: two permission flags for the whole list and one entry per
 * password. Each entry and its action map implement Parcelable, so an entry can be written to an
 * Android Parcel with its action map nested inside it. The outer list holder does not implement
 * Parcelable. Parcel data is read back by position, so each writeToParcel and its matching
 * constructor must list the fields in the same order.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DoorLockPasswordListBean {

    /**
     * Both list-level flags are primitive booleans and read false until set.
     */
    private boolean can_create_dynamic_pwd;
    private boolean can_send_pwd;
    /**
     * Null until set, so callers iterating it must check for null first.
     */
    private List<DataBean> data;

    public boolean isCan_create_dynamic_pwd() {
        return can_create_dynamic_pwd;
    }

    public void setCan_create_dynamic_pwd(boolean can_create_dynamic_pwd) {
        this.can_create_dynamic_pwd = can_create_dynamic_pwd;
    }

    public boolean isCan_send_pwd() {
        return can_send_pwd;
    }

    public void setCan_send_pwd(boolean can_send_pwd) {
        this.can_send_pwd = can_send_pwd;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One password entry: auth type and user type as codes with names, status as a code and a
     * name, validity dates, cycle, holder name and phone, an id and permissions for this entry.
     */
    public static class DataBean implements Parcelable {

        private int auth_type;
        private String auth_type_name;
        private String end_date;

        public int getThird_passid() {
            return third_passid;
        }

        public void setThird_passid(int third_passid) {
            this.third_passid = third_passid;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getPwd_cycle() {
            return pwd_cycle;
        }

        public void setPwd_cycle(String pwd_cycle) {
            this.pwd_cycle = pwd_cycle;
        }

        public String getUser_type_name() {
            return user_type_name;
        }

        public void setUser_type_name(String user_type_name) {
            this.user_type_name = user_type_name;
        }

        public int getPassword_status() {
            return password_status;
        }

        public void setPassword_status(int password_status) {
            this.password_status = password_status;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        private String pwd_cycle;
        private String user_type_name;
        private int password_status;
        private int user_type;
        private ActionMapBean action_map;
        private String phone;
        private String password_status_name;
        private String user_name;
        private String start_date;
        private int third_passid;

        public int getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(int auth_type) {
            this.auth_type = auth_type;
        }

        public String getAuth_type_name() {
            return auth_type_name;
        }

        public void setAuth_type_name(String auth_type_name) {
            this.auth_type_name = auth_type_name;
        }

        public ActionMapBean getAction_map() {
            return action_map;
        }

        public void setAction_map(ActionMapBean action_map) {
            this.action_map = action_map;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword_status_name() {
            return password_status_name;
        }

        public void setPassword_status_name(String password_status_name) {
            this.password_status_name = password_status_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the order auth_type, auth_type_name, third_passid, end_date,
            // pwd_cycle, user_type_name, password_status, user_type, action_map, phone,
            // password_status_name, user_name, start_date. This differs from declaration order,
            // and the Parcel constructor must read in the same sequence.
            dest.writeInt(this.auth_type);
            dest.writeString(this.auth_type_name);
            dest.writeInt(this.third_passid);
            dest.writeString(this.end_date);
            dest.writeString(this.pwd_cycle);
            dest.writeString(this.user_type_name);
            dest.writeInt(this.password_status);
            dest.writeInt(this.user_type);
            // The nested map is written as a Parcelable together with its class name, so a null
            // action_map is stored as a null marker and read back as null.
            dest.writeParcelable(this.action_map, flags);
            dest.writeString(this.phone);
            dest.writeString(this.password_status_name);
            dest.writeString(this.user_name);
            dest.writeString(this.start_date);
        }

        public DataBean() {
        }

        /**
         * Reads the fields back in the order writeToParcel wrote them; swapping two reads of the
         * same type would silently exchange their values rather than fail.
         */
        protected DataBean(Parcel in) {
            this.auth_type = in.readInt();
            this.auth_type_name = in.readString();
            this.third_passid = in.readInt();
            this.end_date = in.readString();
            this.pwd_cycle = in.readString();
            this.user_type_name = in.readString();
            this.password_status = in.readInt();
            this.user_type = in.readInt();
            // Passes ActionMapBean's class loader so the nested object's class can be resolved
            // when it is read back.
            this.action_map = in.readParcelable(ActionMapBean.class.getClassLoader());
            this.phone = in.readString();
            this.password_status_name = in.readString();
            this.user_name = in.readString();
            this.start_date = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this to rebuild entries; newArray only allocates an array of nulls.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Permissions for one password: edit, freeze, unfreeze and delete, each false until set.
         */
        public static class ActionMapBean implements Parcelable {

            @Override
            public int describeContents() {
                return 0;
            }

            private boolean can_edit;
            private boolean can_freeze;
            private boolean can_unfreeze;
            private boolean can_delete;

            public boolean isCan_edit() {
                return can_edit;
            }

            public void setCan_edit(boolean can_edit) {
                this.can_edit = can_edit;
            }

            public boolean isCan_freeze() {
                return can_freeze;
            }

            public void setCan_freeze(boolean can_freeze) {
                this.can_freeze = can_freeze;
            }

            public boolean isCan_unfreeze() {
                return can_unfreeze;
            }

            public void setCan_unfreeze(boolean can_unfreeze) {
                this.can_unfreeze = can_unfreeze;
            }

            public boolean isCan_delete() {
                return can_delete;
            }

            public void setCan_delete(boolean can_delete) {
                this.can_delete = can_delete;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each boolean is stored as one byte, 1 for true and 0 for false, in the order
                // edit, freeze, unfreeze, delete.
                dest.writeByte(this.can_edit ? (byte) 1 : (byte) 0);
                dest.writeByte(this.can_freeze ? (byte) 1 : (byte) 0);
                dest.writeByte(this.can_unfreeze ? (byte) 1 : (byte) 0);
                dest.writeByte(this.can_delete ? (byte) 1 : (byte) 0);
            }

            public ActionMapBean() {
            }

            protected ActionMapBean(Parcel in) {
                // Any nonzero byte reads as true; the four reads follow the write order, so
                // reordering either side would swap permissions.
                this.can_edit = in.readByte() != 0;
                this.can_freeze = in.readByte() != 0;
                this.can_unfreeze = in.readByte() != 0;
                this.can_delete = in.readByte() != 0;
            }

            public static final Creator<ActionMapBean> CREATOR = new Creator<ActionMapBean>() {
                @Override
                public ActionMapBean createFromParcel(Parcel source) {
                    return new ActionMapBean(source);
                }

                @Override
                public ActionMapBean[] newArray(int size) {
                    return new ActionMapBean[size];
                }
            };
        }
    }
}
