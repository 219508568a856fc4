/*
 * Holds one room's detail record as a tree of plain objects. RoomInfoBean is the root. It points
 * to the room, its booking, the current contract with that contract's fees, meter fees, roommates,
 * order totals and edit flags, three contract history lists and the room's equipment. Almost every
 * member is a private field with a getter and setter that store or return the value as given, with
 * no checks, defaults or copies. RoomBean and its nested ShowStatusDictBean also implement
 * Android's Parcelable, and for both the order of writes in writeToParcel must match the order of
 * reads in the Parcel constructor exactly.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 房间信息
 *
 */

public class RoomInfoBean {

    /**
     * The same RoomBean type that ContractBean holds in its own room field. Because RoomBean is
     * Parcelable, this part of the record can be put into a Parcel on its own, while the enclosing
     * RoomInfoBean cannot, since it does not implement Parcelable.
     */
    private RoomBean room;
    private RoomBookingBean roombooking;
    private ContractBean contract;
    /**
     * Typed with the nested OrdersBean of BillBean, so its shape comes from that class. Here it is
     * only stored and returned, and it stays null until something sets it.
     */
    private BillBean.OrdersBean orders;
    //合同历史
    private List<ContractHistoryBean> contract_history;
    //合同解约历史
    private List<ContractHistoryBean> contract_delete;

    //合同续约历史
    private List<ContractHistoryBean> contract_renew;
    /**
     * Declared as List<?>, so the element type is unknown to the compiler. Readers get elements as
     * Object and must cast them. Through this reference nothing but null can be added. Like every
     * reference field here, it stays null until it is set.
     */
    private List<?> roombooking_history;
    /**
     * Typed list of equipment entries. Each entry carries its own ActionBean of permission flags,
     * so the items in one room can differ in what may be done to them.
     */
    private List<RoomEquipmentBean> room_equipment;
    /**
     * smart_device, smart_devices and smart_lock are three separate untyped lists. Nothing in this
     * class merges them or keeps them in step, so a caller that needs every device must read each
     * one.
     */
    private List<?> smart_device;
    private List<?> smart_devices;
    private List<?> smart_lock;
    /**
     * Held as a plain Object, so its runtime type depends entirely on whatever filled it. Callers
     * must check with instanceof before casting.
     */
    private Object iot_devices;
    /**
     * Set while the room's tenant is moved to a transitional room: the original and the
     * transitional room. The two flags (1 = allowed) say whether that stay may be cancelled or
     * ended.
     */
    private MakeshiftBean original_and_transitional_room_info;
    /**
     * Kept as int rather than boolean. Callers compare against the value 1 described above, and
     * any other number, including the default 0 when the key is absent, reads as not allowed.
     */
    private int can_cancel_transitional_room;
    private int can_end_transitional_room;

    /**
     * Unlike most fields in this class, this field and the two int flags below have getters but no
     * setters. Within this class nothing assigns them, so they only change when something writes
     * the private fields directly.
     */
    public MakeshiftBean getOriginal_and_transitional_room_info() {
        return original_and_transitional_room_info;
    }

    public int getCan_cancel_transitional_room() {
        return can_cancel_transitional_room;
    }

    public int getCan_end_transitional_room() {
        return can_end_transitional_room;
    }

    /**
     * Returns the stored RoomBean reference itself, so changes made through it by a caller are
     * seen by every other holder of this RoomInfoBean.
     */
    public RoomBean getRoom() {
        return room;
    }

    /**
     * Replaces the reference without copying. A null argument is stored as is, and later getRoom
     * calls then return null.
     */
    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * Returns whatever object was stored, with no conversion.
     */
    public Object getIot_devices() {
        return iot_devices;
    }

    public void setIot_devices(Object iot_devices) {
        this.iot_devices = iot_devices;
    }

    public RoomBookingBean getRoombooking() {
        return roombooking;
    }

    public void setRoombooking(RoomBookingBean roombooking) {
        this.roombooking = roombooking;
    }

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }

    public BillBean.OrdersBean getOrders() {
        return orders;
    }

    public void setOrders(BillBean.OrdersBean orders) {
        this.orders = orders;
    }

    /**
     * The wildcard type means a caller can iterate and read the elements but cannot add typed
     * elements to this list without an unchecked cast.
     */
    public List<?> getRoombooking_history() {
        return roombooking_history;
    }

    public void setRoombooking_history(List<?> roombooking_history) {
        this.roombooking_history = roombooking_history;
    }

    public List<RoomEquipmentBean> getRoom_equipment() {
        return room_equipment;
    }

    public void setRoom_equipment(List<RoomEquipmentBean> room_equipment) {
        this.room_equipment = room_equipment;
    }

    /**
     * Returns the bean's own list, not a copy. Sorting or filtering it in place changes what every
     * later caller of this getter sees.
     */
    public List<ContractHistoryBean> getContract_history() {
        return contract_history;
    }

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list
     * also appear here.
     */
    public void setContract_history(List<ContractHistoryBean> contract_history) {
        this.contract_history = contract_history;
    }

    public List<?> getSmart_device() {
        return smart_device;
    }

    public void setSmart_device(List<?> smart_device) {
        this.smart_device = smart_device;
    }

    public List<?> getSmart_devices() {
        return smart_devices;
    }

    public void setSmart_devices(List<?> smart_devices) {
        this.smart_devices = smart_devices;
    }

    /**
     * Uses the same element type as the history and renewal lists, so a terminated contract entry
     * has the same fields as any other history entry.
     */
    public List<ContractHistoryBean> getContract_delete() {
        return contract_delete;
    }

    public void setContract_delete(List<ContractHistoryBean> contract_delete) {
        this.contract_delete = contract_delete;
    }

    public List<ContractHistoryBean> getContract_renew() {
        return contract_renew;
    }

    public void setContract_renew(List<ContractHistoryBean> contract_renew) {
        this.contract_renew = contract_renew;
    }

    public List<?> getSmart_lock() {
        return smart_lock;
    }

    public void setSmart_lock(List<?> smart_lock) {
        this.smart_lock = smart_lock;
    }

    /**
     * One shape shared by the contract_history, contract_delete and contract_renew lists. Nothing
     * inside an entry says which list it came from, so callers tell entries apart only by the list
     * they read. Times are kept as strings and are never parsed here.
     */
    public static class ContractHistoryBean {

        /**
         * renew_time, delete_time and delete_people are held for every entry in all three lists.
         * Whether they carry a value for a given list depends on the data supplied.
         */
        private String renew_time;
        /**
         * status is text while record_status is a number. Both are stored independently, and
         * nothing here checks that they agree.
         */
        private String status;
        private int record_status;
        private String emergency_contact_phone;
        private String customer_name;
        private String start_time;
        private String emergency_contact_name;
        private String end_time;
        /**
         * Held as a double, so a sum of many rentals can pick up small binary rounding differences
         * that callers may need to round off when showing money.
         */
        private double month_rental;
        /**
         * pay_method_f and pay_method_y are stored as given ints, with no range check and no
         * display names attached.
         */
        private int pay_method_f;
        private String eviction_reason;
        /**
         * An int flag whose meaning callers decide by comparing numbers. The default is 0 when
         * nothing sets it.
         */
        private int can_revoke;
        private int pay_method_y;
        private int contract_id;
        /**
         * Kept separate from end_time. Nothing here compares the two or picks between them.
         */
        private String actual_end_time;
        private String delete_time;
        private String delete_people;

        public String getRenew_time() {
            return renew_time;
        }

        public void setRenew_time(String renew_time) {
            this.renew_time = renew_time;
        }

        /**
         * The returned string is exactly what was stored. Callers that compare times must parse it
         * themselves.
         */
        public String getDelete_time() {
            return delete_time;
        }

        public void setDelete_time(String delete_time) {
            this.delete_time = delete_time;
        }

        public String getDelete_people() {
            return delete_people;
        }

        public void setDelete_people(String delete_people) {
            this.delete_people = delete_people;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getPay_method_y() {
            return pay_method_y;
        }

        public void setPay_method_y(int pay_method_y) {
            this.pay_method_y = pay_method_y;
        }

        public String getEmergency_contact_phone() {
            return emergency_contact_phone;
        }

        public void setEmergency_contact_phone(String emergency_contact_phone) {
            this.emergency_contact_phone = emergency_contact_phone;
        }

        public int getContract_id() {
            return contract_id;
        }

        public void setContract_id(int contract_id) {
            this.contract_id = contract_id;
        }

        public String getActual_end_time() {
            return actual_end_time;
        }

        public void setActual_end_time(String actual_end_time) {
            this.actual_end_time = actual_end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * Returns the raw int code. No mapping to a name exists in this class.
         */
        public int getRecord_status() {
            return record_status;
        }

        public void setRecord_status(int record_status) {
            this.record_status = record_status;
        }

        public double getMonth_rental() {
            return month_rental;
        }

        public void setMonth_rental(double month_rental) {
            this.month_rental = month_rental;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getEmergency_contact_name() {
            return emergency_contact_name;
        }

        public void setEmergency_contact_name(String emergency_contact_name) {
            this.emergency_contact_name = emergency_contact_name;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public int getCan_revoke() {
            return can_revoke;
        }

        public void setCan_revoke(int can_revoke) {
            this.can_revoke = can_revoke;
        }

        public int getPay_method_f() {
            return pay_method_f;
        }

        public void setPay_method_f(int pay_method_f) {
            this.pay_method_f = pay_method_f;
        }

        public String getEviction_reason() {
            return eviction_reason;
        }

        public void setEviction_reason(String eviction_reason) {
            this.eviction_reason = eviction_reason;
        }
    }

    /**
     * The only Parcelable at this level of the record. writeToParcel and the protected Parcel
     * constructor move each of its 32 fields in one fixed sequence. Adding a field means appending
     * a write and the matching read at the same position in both, or every value after the change
     * is read from the wrong slot.
     */
    public static class RoomBean implements Parcelable {
        /**
         * status_dict : {"sign_status":"1","rc_id":1,"room_id":1,"pre_sign_status":"2"}
         * greening_rate_change_log : [{"initial_value":"0","change_value":"20","updated_time":"2019-05-20T20:00:19"},{"initial_value":"20","change_value":"99","updated_time":"2019-04-16T14:38:06"},{"initial_value":"99","change_value":"100","updated_time":"2019-05-20T20:01:08"},{"initial_value":"100","change_value":"97","updated_time":"2019-06-03T14:46:48"}]
         * status : NR
         * show_status_dict : {"content3":"","rc_id":0,"show_status":1,"content1":"可租","ro_id":0,"content2":""}
         * name :
         * block :
         * id : 835
         * greening_rate : 99
         * rental_type_display_name : 小寓
         * common_area_pictures : []
         * greening_rate_record : {"environment":"33","commercial":"33","security":"0","transport":"34","medical":"0"}
         * rooms : [{"name":"","px_ratio":"","id":1576,"rental_type_display_name":"","floor_num":"2"},{"name":"","px_ratio":"","id":1577,"rental_type_display_name":"","floor_num":""},{"name":"","px_ratio":"","id":1578,"rental_type_display_name":"","floor_num":""},{"name":"","px_ratio":"","id":1579,"rental_type_display_name":"","floor_num":""},{"name":"","px_ratio":"","id":1580,"rental_type_display_name":"BB","floor_num":""},{"name":"","px_ratio":"","id":1581,"rental_type_display_name":"LLL","floor_num":""},{"name":"","px_ratio":"","id":1582,"rental_type_display_name":"","floor_num":""},{"name":"","px_ratio":"","id":1583,"rental_type_display_name":"","floor_num":""},{"name":"","px_ratio":"","id":1584,"rental_type_display_name":"","floor_num":""},{"name":"","px_ratio":"","id":1585,"rental_type_display_name":"","floor_num":""},{"name":"","px_ratio":"","id":1586,"rental_type_display_name":"LL","floor_num":""},{"name":"","px_ratio":"","id":1587,"rental_type_display_name":"","floor_num":""},{"name":"","px_ratio":"","id":1588,"rental_type_display_name":"","floor_num":""},{"name":"","px_ratio":"","id":1589,"rental_type_display_name":"","floor_num":""}]
         * attachment_pictures_dict : {"room_five":null,"room_first":null,"room_four":null,"room_second":null,"room_three":null}
         * attachment_pictures :
         * is_decorating : false
         * founder : 开放平台
         * display_name : 601
         * toilet_num : 1
         * built_up_area : 33
         * floor_num :
         * rental_type : 14
         * is_master_slave : 0
         * remark :
         * greening_rate_result_log : {"手工录入":[{"greening_rate":99,"add_time":"2019-04-16T14:38:06"}],"网络抓取":[{"fourth_support_data":[50,60,77,20],"greening_rate":20,"add_time":"2019-05-20T20:01:24"},{"greening_rate":77,"add_time":"2019-05-20T20:00:10"}]}
         * total_room : 1
         * updated_time : 2019-06-03T14:46:48
         * address_detail :
         * orient :
         * room_num : 6
         * room_rent : 6000
         * space :
         * bathroom_num : 0
         * document : []
         * is_bedroom : 0
         * pricing_by_area : false
         */

        private String status;
        /**
         * status (text), show_status (int) and the nested show_status_dict are three separate
         * values. No code in this class derives one from another or keeps them consistent.
         */
        private String province_city_district;
        /**
         * Booleans such as this one travel through the Parcel as single bytes: 1 for true and 0
         * for false.
         */
        private boolean is_decorating;
        private String founder;
        private int toilet_num;
        // 楼层数
        private int floor_num;
        private boolean is_show;
        private String apartment_name;
        private boolean is_concentrated;
        private String address_detail;
        /**
         * Rent is kept as text here, while fix_price and price are doubles. Arithmetic on
         * room_rent needs parsing by the caller, and a non-numeric string would fail there, not in
         * this bean.
         */
        private String room_rent;
        private int id;
        /**
         * Itself Parcelable, so it travels inside the room's parcel as a nested object, not as
         * separate fields.
         */
        private ShowStatusDictBean show_status_dict;
        private String city;
        private String remark;
        private String display_name;
        private String name;
        private String district;
        private String space;
        private int livingroom_num;
        private int bedroom_num;
        /**
         * Written and read as a byte like the other booleans. Its position in the parcel sits
         * between bedroom_num and smart_air_num.
         */
        private boolean is_stop;
        private int smart_air_num;
        /**
         * fix_price and price are both stored. Nothing in this class chooses which one callers
         * should display or charge.
         */
        private double fix_price;
        private String toward;
        private String decorating_start_at;
        private String decorating_end_at;
        private double price;
        // 楼栋名称
        private String block;
        /**
         * Separate from the show_status inside show_status_dict. Setting one does not update the
         * other.
         */
        private int show_status;
        /**
         * 是否按面积单独定价
         */
        private boolean pricing_by_area;
        /**
         * 1 when the room is reserved for an approved company; travels last in the parcel.
         */
        private int is_company_approved;

        /**
         * There is no setter. Inside this class the field is assigned only when a RoomBean is
         * rebuilt from a Parcel, where it is the last value read.
         */
        public int getIs_company_approved() {
            return is_company_approved;
        }

        /**
         * Named with an is prefix for a boolean field, so the accessor pair is isPricing_by_area
         * and setPricing_by_area.
         */
        public boolean isPricing_by_area() {
            return pricing_by_area;
        }

        public void setPricing_by_area(boolean pricing_by_area) {
            this.pricing_by_area = pricing_by_area;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getProvince_city_district() {
            return province_city_district;
        }

        public void setProvince_city_district(String province_city_district) {
            this.province_city_district = province_city_district;
        }

        /**
         * The field already starts with is_, so the getter reads isIs_decorating. Renaming the
         * field would mean renaming these accessors too.
         */
        public boolean isIs_decorating() {
            return is_decorating;
        }

        public void setIs_decorating(boolean is_decorating) {
            this.is_decorating = is_decorating;
        }

        public String getFounder() {
            return founder;
        }

        public void setFounder(String founder) {
            this.founder = founder;
        }

        public int getToilet_num() {
            return toilet_num;
        }

        public void setToilet_num(int toilet_num) {
            this.toilet_num = toilet_num;
        }

        public int getFloor_num() {
            return floor_num;
        }

        public void setFloor_num(int floor_num) {
            this.floor_num = floor_num;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public String getApartment_name() {
            return apartment_name;
        }

        public void setApartment_name(String apartment_name) {
            this.apartment_name = apartment_name;
        }

        public String getDecorating_end_at() {
            return decorating_end_at;
        }

        public void setDecorating_end_at(String decorating_end_at) {
            this.decorating_end_at = decorating_end_at;
        }

        public boolean isIs_concentrated() {
            return is_concentrated;
        }

        public void setIs_concentrated(boolean is_concentrated) {
            this.is_concentrated = is_concentrated;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        /**
         * Returns the raw string, for example "6000" in the sample above, without parsing it into
         * a number.
         */
        public String getRoom_rent() {
            return room_rent;
        }

        public void setRoom_rent(String room_rent) {
            this.room_rent = room_rent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * May return null when no dictionary was set or when a null one came back through the
         * Parcel.
         */
        public ShowStatusDictBean getShow_status_dict() {
            return show_status_dict;
        }

        public void setShow_status_dict(ShowStatusDictBean show_status_dict) {
            this.show_status_dict = show_status_dict;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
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

        public boolean isIs_stop() {
            return is_stop;
        }

        public void setIs_stop(boolean is_stop) {
            this.is_stop = is_stop;
        }

        public int getSmart_air_num() {
            return smart_air_num;
        }

        public void setSmart_air_num(int smart_air_num) {
            this.smart_air_num = smart_air_num;
        }

        public double getFix_price() {
            return fix_price;
        }

        public void setFix_price(double fix_price) {
            this.fix_price = fix_price;
        }

        public String getToward() {
            return toward;
        }

        public void setToward(String toward) {
            this.toward = toward;
        }

        public String getDecorating_start_at() {
            return decorating_start_at;
        }

        public void setDecorating_start_at(String decorating_start_at) {
            this.decorating_start_at = decorating_start_at;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getBlock() {
            return block;
        }

        public void setBlock(String block) {
            this.block = block;
        }

        public int getShow_status() {
            return show_status;
        }

        public void setShow_status(int show_status) {
            this.show_status = show_status;
        }

        /**
         * A small Parcelable nested inside RoomBean's parcel. Its six fields are written and read
         * in the order content3, rc_id, show_status, content1, ro_id, content2.
         */
        public static class ShowStatusDictBean implements Parcelable {
            /**
             * content3 :
             * rc_id : 0
             * show_status : 1
             * content1 : 可租
             * ro_id : 0
             * content2 :
             */

            private String content3;
            /**
             * rc_id and ro_id are plain ints. The sample shows 0 for both, and a 0 cannot be told
             * apart from a value that was never set.
             */
            private int rc_id;
            private int show_status;
            /**
             * content1, content2 and content3 are stored as independent strings. The sample fills
             * only content1, which shows the others may be empty.
             */
            private String content1;
            private int ro_id;
            private String content2;

            public String getContent3() {
                return content3;
            }

            public void setContent3(String content3) {
                this.content3 = content3;
            }

            public int getRc_id() {
                return rc_id;
            }

            public void setRc_id(int rc_id) {
                this.rc_id = rc_id;
            }

            public int getShow_status() {
                return show_status;
            }

            public void setShow_status(int show_status) {
                this.show_status = show_status;
            }

            public String getContent1() {
                return content1;
            }

            public void setContent1(String content1) {
                this.content1 = content1;
            }

            public int getRo_id() {
                return ro_id;
            }

            public void setRo_id(int ro_id) {
                this.ro_id = ro_id;
            }

            public String getContent2() {
                return content2;
            }

            public void setContent2(String content2) {
                this.content2 = content2;
            }

            /**
             * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
             * this empty one keeps new ShowStatusDictBean() and no-argument creation possible.
             */
            public ShowStatusDictBean() {
            }

            /**
             * Returns 0 because none of the written values is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The flags are not used here, because every field is a primitive or a String written
             * directly.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.content3);
                dest.writeInt(this.rc_id);
                dest.writeInt(this.show_status);
                dest.writeString(this.content1);
                dest.writeInt(this.ro_id);
                dest.writeString(this.content2);
            }

            /**
             * Must read in exactly the write order. Swapping rc_id and show_status here would
             * compile and run, but would silently exchange the two ints. Swapping a string with an
             * int would misread every value after that point.
             */
            protected ShowStatusDictBean(Parcel in) {
                this.content3 = in.readString();
                this.rc_id = in.readInt();
                this.show_status = in.readInt();
                this.content1 = in.readString();
                this.ro_id = in.readInt();
                this.content2 = in.readString();
            }

            /**
             * Android finds this public static field by the name CREATOR when it rebuilds the
             * object from a parcel, so the field's name and modifiers cannot change.
             */
            public static final Parcelable.Creator<ShowStatusDictBean> CREATOR = new Parcelable.Creator<ShowStatusDictBean>() {
                @Override
                public ShowStatusDictBean createFromParcel(Parcel source) {
                    return new ShowStatusDictBean(source);
                }

                @Override
                public ShowStatusDictBean[] newArray(int size) {
                    // Returns an array of the requested length whose slots are all null. The
                    // caller then fills them one by one through createFromParcel.
                    return new ShowStatusDictBean[size];
                }
            };
        }

        /**
         * Kept for the same reason as in ShowStatusDictBean: the Parcel constructor would
         * otherwise leave the class with no no-argument constructor.
         */
        public RoomBean() {
        }

        /**
         * No file descriptors are written, so the contents mask is 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order differs from the field declaration order. pricing_by_area comes right
         * after is_concentrated, and is_company_approved comes last. The reading constructor
         * follows this sequence exactly, and both methods must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeString(this.province_city_district);
            // Converts the boolean to one byte, 1 or 0. The constructor turns any non-zero byte
            // back into true.
            dest.writeByte(this.is_decorating ? (byte) 1 : (byte) 0);
            dest.writeString(this.founder);
            dest.writeInt(this.toilet_num);
            dest.writeInt(this.floor_num);
            dest.writeByte(this.is_show ? (byte) 1 : (byte) 0);
            dest.writeString(this.apartment_name);
            dest.writeByte(this.is_concentrated ? (byte) 1 : (byte) 0);
            dest.writeByte(this.pricing_by_area ? (byte) 1 : (byte) 0);
            dest.writeString(this.address_detail);
            dest.writeString(this.room_rent);
            dest.writeInt(this.id);
            // Passes the caller's flags on to the nested object's own writeToParcel, unchanged.
            dest.writeParcelable(this.show_status_dict, flags);
            dest.writeString(this.city);
            dest.writeString(this.remark);
            dest.writeString(this.display_name);
            dest.writeString(this.name);
            dest.writeString(this.district);
            dest.writeString(this.space);
            dest.writeInt(this.livingroom_num);
            dest.writeInt(this.bedroom_num);
            dest.writeByte(this.is_stop ? (byte) 1 : (byte) 0);
            dest.writeInt(this.smart_air_num);
            // Doubles go through the parcel as full 8-byte values, so fix_price and price come
            // back bit for bit.
            dest.writeDouble(this.fix_price);
            dest.writeString(this.toward);
            dest.writeString(this.decorating_start_at);
            dest.writeString(this.decorating_end_at);
            dest.writeDouble(this.price);
            dest.writeString(this.block);
            dest.writeInt(this.show_status);
            // The final value written. New fields added after it must also be read after
            // is_company_approved in the constructor.
            dest.writeInt(this.is_company_approved);
        }

        /**
         * Reads values in the same 32-step order that writeToParcel uses.
         */
        protected RoomBean(Parcel in) {
            this.status = in.readString();
            this.province_city_district = in.readString();
            // Any non-zero byte means true, so a stored 1 gives true and 0 gives false.
            this.is_decorating = in.readByte() != 0;
            this.founder = in.readString();
            this.toilet_num = in.readInt();
            this.floor_num = in.readInt();
            this.is_show = in.readByte() != 0;
            this.apartment_name = in.readString();
            this.is_concentrated = in.readByte() != 0;
            // Read tenth, right after is_concentrated, matching its write position, not its later
            // spot among the declared fields.
            this.pricing_by_area = in.readByte() != 0;
            this.address_detail = in.readString();
            this.room_rent = in.readString();
            this.id = in.readInt();
            // Supplies ShowStatusDictBean's class loader so the nested object's CREATOR can be
            // found when the parcel is read in another process.
            this.show_status_dict = in.readParcelable(ShowStatusDictBean.class.getClassLoader());
            this.city = in.readString();
            this.remark = in.readString();
            this.display_name = in.readString();
            this.name = in.readString();
            this.district = in.readString();
            this.space = in.readString();
            this.livingroom_num = in.readInt();
            this.bedroom_num = in.readInt();
            this.is_stop = in.readByte() != 0;
            this.smart_air_num = in.readInt();
            this.fix_price = in.readDouble();
            this.toward = in.readString();
            this.decorating_start_at = in.readString();
            this.decorating_end_at = in.readString();
            this.price = in.readDouble();
            this.block = in.readString();
            this.show_status = in.readInt();
            // Last read, matching the last write. Reading past this point would run beyond this
            // RoomBean's data in the parcel.
            this.is_company_approved = in.readInt();
        }

        /**
         * Required by name like the nested CREATOR. createFromParcel just delegates to the
         * protected constructor.
         */
        public static final Parcelable.Creator<RoomBean> CREATOR = new Parcelable.Creator<RoomBean>() {
            @Override
            public RoomBean createFromParcel(Parcel source) {
                return new RoomBean(source);
            }

            @Override
            public RoomBean[] newArray(int size) {
                return new RoomBean[size];
            }
        };
    }

    /**
     * Not Parcelable. Its customer fields pair raw codes with display names: customer_type with
     * customer_type_name and customer_idtype with customer_idtype_name.
     */
    public static class RoomBookingBean {

        private String customer_phone;
        private int id;
        private String customer_name;
        private String remark;
        private String customer_type_name;
        private String customer_idtype_name;
        private String customer_idnumber;
        /**
         * An Object because its runtime type depends on whatever filled it. Callers must check the
         * type before using it as a number or string.
         */
        private Object company_id;
        private String customer_type;
        /**
         * Kept as text. No parsing or time-zone handling happens in this class.
         */
        private String booking_time;
        private String customer_idtype;

        public String getCustomer_idtype() {
            return customer_idtype;
        }

        public void setCustomer_idtype(String customer_idtype) {
            this.customer_idtype = customer_idtype;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public void setCustomer_phone(String customer_phone) {
            this.customer_phone = customer_phone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCustomer_type_name() {
            return customer_type_name;
        }

        public void setCustomer_type_name(String customer_type_name) {
            this.customer_type_name = customer_type_name;
        }

        public String getCustomer_idtype_name() {
            return customer_idtype_name;
        }

        public void setCustomer_idtype_name(String customer_idtype_name) {
            this.customer_idtype_name = customer_idtype_name;
        }

        public String getCustomer_idnumber() {
            return customer_idnumber;
        }

        public void setCustomer_idnumber(String customer_idnumber) {
            this.customer_idnumber = customer_idnumber;
        }

        public Object getCompany_id() {
            return company_id;
        }

        public void setCompany_id(Object company_id) {
            this.company_id = company_id;
        }

        public String getCustomer_type() {
            return customer_type;
        }

        public void setCustomer_type(String customer_type) {
            this.customer_type = customer_type;
        }

        public String getBooking_time() {
            return booking_time;
        }

        public void setBooking_time(String booking_time) {
            this.booking_time = booking_time;
        }
    }

    /**
     * The current contract. It is a large plain bean with no Parcelable support, even though its
     * room field is a Parcelable RoomBean. Many fields come in code-plus-name pairs, such as
     * contract_sort with contract_sort_name and discount_type with discount_type_name, and nothing
     * here keeps a pair consistent.
     */
    public static class ContractBean {

        private String acceptance_no;
        private String evictionorder_id;
        private ChongmingConfigBean chongming_config;
        /**
         * contract_type is a String here, while EditLimitFieldsBean has an int named
         * contract_type. The two are separate values that share a name.
         */
        private String contract_type;
        private String renter_postcodes;
        private String customer_name;
        private String habitancy_type_name;
        /**
         * A plain int, 0 when unset.
         */
        private int rent_pay_days;
        private String customer_id_number;
        private String customer_phone;
        private String customer_type;
        private String bank;
        /**
         * Stored beside actual_month_rental, which has its own comment. Nothing here derives one
         * from the other.
         */
        private double month_rental;
        private String contract_sort;
        private String rent_pay_way;
        private String offline_no;
        /**
         * work_approved_id, order_share_method and approved_records are all held as Object.
         * Callers must check their runtime types before use.
         */
        private Object work_approved_id;
        private String attachment_pictures;
        private int can_revoke;
        private String status;
        private Object order_share_method;
        private String credit_card;
        private String tenancy;
        private int pay_method_f;
        /**
         * old_deposit and deposit are independent doubles. Nothing here computes a difference
         * between them.
         */
        private double old_deposit;
        private EvictionInfoBean eviction_info;
        /**
         * discount_type_unit, discount_value, discount_sort and their name fields describe a
         * discount as sent. This class applies no discount to any amount.
         */
        private String discount_type_unit;
        private double discount_value;
        private String discount_sort;
        private double deposit;
        private String start_time;
        private String end_time;
        private String discount_sort_name;
        private String discount_type_name;
        private String discount_type;
        /**
         * Same RoomBean type as RoomInfoBean.room. The two references may point to different
         * objects, and nothing here links them.
         */
        private RoomBean room;
        private String pay_method_f_name;
        /**
         * An int code. No names are attached in this class.
         */
        private int natural_month_order;
        /**
         * show_status, show_status_color and show_status_name are stored separately. A caller
         * reading the color string gets it unparsed.
         */
        private int show_status;
        private String show_status_color;
        private String show_status_name;
        // 合同历史的是否签署
        private int sign_status;
        //当前逻辑是否签署
        private int signed;
        // 合同类型名称
        private String contract_sort_name;
        // 自然月入住时， 实际月租金
        private double actual_month_rental;
        // 押金，租金字段旁边标注的单位
        private String rent_pay_way_unit;
        /**
         * contract_no, offline_no and acceptance_no are three independent strings. None is derived
         * from another here.
         */
        private String contract_no;
        private Object approved_records;
        /**
         * An int flag held apart from the rentfrees list. Nothing checks that a non-zero flag
         * comes with a non-empty list.
         */
        private int has_rentfree;
        /**
         * The nested totals object. Its amounts are stored as given and never recomputed from fees
         * or meterfees.
         */
        private OrderCountsBean order_counts;
        /**
         * The text form pairs with deposit_choice_code below. Updating one through its setter
         * leaves the other as it was.
         */
        private String deposit_choice;
        private CustomerCompanyBean customer_company;
        // 枚举值(首付款，支付方式)
        private int deposit_choice_code;
        /**
         * Per-action flags for this contract. A caller reads each int flag separately.
         */
        private EditLimitFieldsBean edit_limit_fields;

        public String getEvictionorder_id() {
            return evictionorder_id;
        }

        public void setEvictionorder_id(String evictionorder_id) {
            this.evictionorder_id = evictionorder_id;
        }

        public ChongmingConfigBean getChongming_config() {
            return chongming_config;
        }

        public void setChongming_config(ChongmingConfigBean chongming_config) {
            this.chongming_config = chongming_config;
        }

        public double getMonth_rental() {
            return month_rental;
        }

        public void setMonth_rental(double month_rental) {
            this.month_rental = month_rental;
        }

        public String getContract_type() {
            return contract_type;
        }

        public void setContract_type(String contract_type) {
            this.contract_type = contract_type;
        }

        public String getRenter_postcodes() {
            return renter_postcodes;
        }

        public void setRenter_postcodes(String renter_postcodes) {
            this.renter_postcodes = renter_postcodes;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getHabitancy_type_name() {
            return habitancy_type_name;
        }

        public void setHabitancy_type_name(String habitancy_type_name) {
            this.habitancy_type_name = habitancy_type_name;
        }

        public int getRent_pay_days() {
            return rent_pay_days;
        }

        public void setRent_pay_days(int rent_pay_days) {
            this.rent_pay_days = rent_pay_days;
        }

        public double getActual_month_rental() {
            return actual_month_rental;
        }

        public void setActual_month_rental(double actual_month_rental) {
            this.actual_month_rental = actual_month_rental;
        }

        public String getRent_pay_way_unit() {
            return rent_pay_way_unit;
        }

        public void setRent_pay_way_unit(String rent_pay_way_unit) {
            this.rent_pay_way_unit = rent_pay_way_unit;
        }

        public String getAcceptance_no() {
            return acceptance_no;
        }

        public void setAcceptance_no(String acceptance_no) {
            this.acceptance_no = acceptance_no;
        }

        /**
         * The record_status field is declared just below this accessor. Field placement has no
         * effect here because this class is never written to a Parcel.
         */
        public int getRecord_status() {
            return record_status;
        }

        public void setRecord_status(int record_status) {
            this.record_status = record_status;
        }

        // 自然月入住时， 记录状态码
        private int record_status;

        public int getNatural_month_order() {
            return natural_month_order;
        }

        public void setNatural_month_order(int natural_month_order) {
            this.natural_month_order = natural_month_order;
        }

        public String getShow_status_color() {
            return show_status_color;
        }

        public void setShow_status_color(String show_status_color) {
            this.show_status_color = show_status_color;
        }

        public String getCustomer_id_number() {
            return customer_id_number;
        }

        public void setCustomer_id_number(String customer_id_number) {
            this.customer_id_number = customer_id_number;
        }

        public String getDiscount_type_unit() {
            return discount_type_unit;
        }

        public void setDiscount_type_unit(String discount_type_unit) {
            this.discount_type_unit = discount_type_unit;
        }

        /**
         * bank_area is declared after its accessors. Like other late declarations in this class,
         * its position only matters for reading the source.
         */
        public String getBank_area() {
            return bank_area;
        }

        public void setBank_area(String bank_area) {
            this.bank_area = bank_area;
        }

        private String bank_area;

        public int getDeposit_choice_code() {
            return deposit_choice_code;
        }

        public void setDeposit_choice_code(int deposit_choice_code) {
            this.deposit_choice_code = deposit_choice_code;
        }

        /**
         * A String, while the related discount_order_name is an Object. Code reading both must
         * handle the different types.
         */
        public String getDiscount_order() {
            return discount_order;
        }

        public void setDiscount_order(String discount_order) {
            this.discount_order = discount_order;
        }

        private String discount_order;


        private String customerid_pictures;
        private String customer_id_type;

        public String getCustomerid_pictures() {
            return customerid_pictures;
        }

        public void setCustomerid_pictures(String customerid_pictures) {
            this.customerid_pictures = customerid_pictures;
        }

        public String getCustomer_id_type() {
            return customer_id_type;
        }

        public void setCustomer_id_type(String customer_id_type) {
            this.customer_id_type = customer_id_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public void setCustomer_phone(String customer_phone) {
            this.customer_phone = customer_phone;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        public String getTenancy() {
            return tenancy;
        }

        public void setTenancy(String tenancy) {
            this.tenancy = tenancy;
        }

        public EvictionInfoBean getEviction_info() {
            return eviction_info;
        }

        public void setEviction_info(EvictionInfoBean eviction_info) {
            this.eviction_info = eviction_info;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public RoomBean getRoom() {
            return room;
        }

        public void setRoom(RoomBean room) {
            this.room = room;
        }

        public int getSigned() {
            return signed;
        }

        public void setSigned(int signed) {
            this.signed = signed;
        }

        public String getCustomer_type() {
            return customer_type;
        }

        public void setCustomer_type(String customer_type) {
            this.customer_type = customer_type;
        }

        public String getContract_sort_name() {
            return contract_sort_name;
        }

        public void setContract_sort_name(String contract_sort_name) {
            this.contract_sort_name = contract_sort_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public double getDiscount_value() {
            return discount_value;
        }

        public void setDiscount_value(double discount_value) {
            this.discount_value = discount_value;
        }

        /**
         * Returns Object. The FeeBean sample shows null for the same key, so callers should expect
         * null here as well.
         */
        public Object getDiscount_order_name() {
            return discount_order_name;
        }

        public void setDiscount_order_name(Object discount_order_name) {
            this.discount_order_name = discount_order_name;
        }

        public String getDiscount_sort_name() {
            return discount_sort_name;
        }

        public void setDiscount_sort_name(String discount_sort_name) {
            this.discount_sort_name = discount_sort_name;
        }

        public String getEmergency_contact_phone() {
            return emergency_contact_phone;
        }

        public void setEmergency_contact_phone(String emergency_contact_phone) {
            this.emergency_contact_phone = emergency_contact_phone;
        }

        private Object discount_order_name;
        private String emergency_contact_phone;

        public int getCan_revoke() {
            return can_revoke;
        }

        public void setCan_revoke(int can_revoke) {
            this.can_revoke = can_revoke;
        }

        public String getShow_status_name() {
            return show_status_name;
        }

        public void setShow_status_name(String show_status_name) {
            this.show_status_name = show_status_name;
        }

        public String getRenter_address() {
            return renter_address;
        }

        public void setRenter_address(String renter_address) {
            this.renter_address = renter_address;
        }

        private String renter_address;

        public int getSign_status() {
            return sign_status;
        }

        public void setSign_status(int sign_status) {
            this.sign_status = sign_status;
        }

        public String getAttachment_pictures() {
            return attachment_pictures;
        }

        public void setAttachment_pictures(String attachment_pictures) {
            this.attachment_pictures = attachment_pictures;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDeposit_choice() {
            return deposit_choice;
        }

        public void setDeposit_choice(String deposit_choice) {
            this.deposit_choice = deposit_choice;
        }

        public String getContract_no() {
            return contract_no;
        }

        public void setContract_no(String contract_no) {
            this.contract_no = contract_no;
        }

        public Object getApproved_records() {
            return approved_records;
        }

        public void setApproved_records(Object approved_records) {
            this.approved_records = approved_records;
        }

        public String getOffline_no() {
            return offline_no;
        }

        public void setOffline_no(String offline_no) {
            this.offline_no = offline_no;
        }

        public String getDiscount_type_name() {
            return discount_type_name;
        }

        public void setDiscount_type_name(String discount_type_name) {
            this.discount_type_name = discount_type_name;
        }


        /**
         * The comments field and the contract's id are declared down here, after most accessors.
         * Java places no order requirement on them.
         */
        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        private String comments;
        /**
         * The contract's own id, read through getId above. ContractHistoryBean keeps its id under
         * the name contract_id instead.
         */
        private int id;

        public int getPay_method_f() {
            return pay_method_f;
        }

        public void setPay_method_f(int pay_method_f) {
            this.pay_method_f = pay_method_f;
        }

        public EditLimitFieldsBean getEdit_limit_fields() {
            return edit_limit_fields;
        }

        public void setEdit_limit_fields(EditLimitFieldsBean edit_limit_fields) {
            this.edit_limit_fields = edit_limit_fields;
        }

        public String getContract_sort() {
            return contract_sort;
        }

        public void setContract_sort(String contract_sort) {
            this.contract_sort = contract_sort;
        }

        public String getRent_pay_way() {
            return rent_pay_way;
        }

        public void setRent_pay_way(String rent_pay_way) {
            this.rent_pay_way = rent_pay_way;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getOrder_share_method() {
            return order_share_method;
        }

        public void setOrder_share_method(Object order_share_method) {
            this.order_share_method = order_share_method;
        }

        public CustomerCompanyBean getCustomer_company() {
            return customer_company;
        }

        public void setCustomer_company(CustomerCompanyBean customer_company) {
            this.customer_company = customer_company;
        }

        public int getHas_rentfree() {
            return has_rentfree;
        }

        public void setHas_rentfree(int has_rentfree) {
            this.has_rentfree = has_rentfree;
        }

        public Object getWork_approved_id() {
            return work_approved_id;
        }

        public void setWork_approved_id(Object work_approved_id) {
            this.work_approved_id = work_approved_id;
        }

        public String getCredit_card() {
            return credit_card;
        }

        public void setCredit_card(String credit_card) {
            this.credit_card = credit_card;
        }

        public OrderCountsBean getOrder_counts() {
            return order_counts;
        }

        public void setOrder_counts(OrderCountsBean order_counts) {
            this.order_counts = order_counts;
        }

        public String getPay_method_f_name() {
            return pay_method_f_name;
        }

        public void setPay_method_f_name(String pay_method_f_name) {
            this.pay_method_f_name = pay_method_f_name;
        }

        public String getDiscount_sort() {
            return discount_sort;
        }

        public void setDiscount_sort(String discount_sort) {
            this.discount_sort = discount_sort;
        }

        public double getOld_deposit() {
            return old_deposit;
        }

        public void setOld_deposit(double old_deposit) {
            this.old_deposit = old_deposit;
        }

        public String getCustomer_type_name() {
            return customer_type_name;
        }

        public void setCustomer_type_name(String customer_type_name) {
            this.customer_type_name = customer_type_name;
        }

        public String getRent_pay_way_name() {
            return rent_pay_way_name;
        }

        public void setRent_pay_way_name(String rent_pay_way_name) {
            this.rent_pay_way_name = rent_pay_way_name;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public String getEmergency_contact_name() {
            return emergency_contact_name;
        }

        public void setEmergency_contact_name(String emergency_contact_name) {
            this.emergency_contact_name = emergency_contact_name;
        }

        public int getShow_status() {
            return show_status;
        }

        public void setShow_status(int show_status) {
            this.show_status = show_status;
        }

        private String emergency_contact_name;
        private String customer_type_name;
        private String rent_pay_way_name;
        /**
         * fees and meterfees are typed lists. The rentfrees list that follows is untyped and needs
         * casts.
         */
        private List<FeeBean> fees;
        private List<MeterFeeBean> meterfees;
        /**
         * A wildcard list, so its elements come back as Object.
         */
        private List<?> rentfrees;
        /**
         * Each roommate carries its own action and status dictionary, so the allowed operations
         * can differ between roommates.
         */
        private List<RoommateBean> roommates;

        /**
         * Returns the bean's own list. Adding or removing fees through it changes this contract's
         * data directly.
         */
        public List<FeeBean> getFees() {
            return fees;
        }

        public void setFees(List<FeeBean> fees) {
            this.fees = fees;
        }

        public List<MeterFeeBean> getMeterfees() {
            return meterfees;
        }

        public void setMeterfees(List<MeterFeeBean> meterfees) {
            this.meterfees = meterfees;
        }

        public List<?> getRentfrees() {
            return rentfrees;
        }

        public void setRentfrees(List<?> rentfrees) {
            this.rentfrees = rentfrees;
        }

        public List<RoommateBean> getRoommates() {
            return roommates;
        }

        public void setRoommates(List<RoommateBean> roommates) {
            this.roommates = roommates;
        }

        /**
         * The company linked to the contract. Its fields are all stored as given, with id an int
         * and everything else text.
         */
        public static class CustomerCompanyBean {

            private String address;
            private String bank;
            private int id;
            private String leader_phone;
            private String business_licence;
            private String leader;
            private String company_name;
            /**
             * room_num is text here, so values with leading zeros or letters keep their exact
             * form.
             */
            private String room_num;
            private String apartment_name;
            private String credit_card;

            public String getCredit_card() {
                return credit_card;
            }

            public void setCredit_card(String credit_card) {
                this.credit_card = credit_card;
            }

            public String getBank_area() {
                return bank_area;
            }

            public void setBank_area(String bank_area) {
                this.bank_area = bank_area;
            }

            private String bank_area;

            public String getRoom_num() {
                return room_num;
            }

            public void setRoom_num(String room_num) {
                this.room_num = room_num;
            }

            public String getApartment_name() {
                return apartment_name;
            }

            public void setApartment_name(String apartment_name) {
                this.apartment_name = apartment_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public String getLeader_phone() {
                return leader_phone;
            }

            public void setLeader_phone(String leader_phone) {
                this.leader_phone = leader_phone;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            private String created_at;

            public String getBusiness_licence() {
                return business_licence;
            }

            public void setBusiness_licence(String business_licence) {
                this.business_licence = business_licence;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getLeader() {
                return leader;
            }

            public void setLeader(String leader) {
                this.leader = leader;
            }
        }

        /**
         * A single fee line on the contract. It stores unit_price and fee_num but computes no
         * total, so any amount shown for the fee must be worked out by the caller. The discount
         * fields hold codes such as "PRE", "POST_TAX" and "REDUCE" as plain strings, not as an
         * enum.
         */
        public static class FeeBean {
            /**
             * fee_type : 0
             * discount_order_name : null
             * id : 7315
             * created_at : 2018-11-09T15:44:10
             * fee_type_name : 取暖费
             * last_mod_at : 2019-11-11T17:41:29
             * remark :
             * discount_type_name : 抵扣
             * discount_sort : POST_TAX
             * unit_price : 39
             * contract_id : 2607
             * pay_method_f : 0
             * discount_type : REDUCE
             * discount_value : 0
             * discount_order : PRE
             * fee_num : 111
             */

            private int fee_type;
            /**
             * An Object that the sample shows as null. The other discount names in this class are
             * Strings.
             */
            private Object discount_order_name;
            private int id;
            private String fee_type_name;
            private String remark;
            private String discount_type_name;
            private String discount_sort;
            /**
             * unit_price is a double while fee_num is an int. A fractional quantity therefore
             * cannot be stored in fee_num without being rounded or rejected by whatever fills it.
             */
            private double unit_price;
            private int pay_method_f;
            private String discount_type;
            private double discount_value;
            private String discount_order;
            // 费用单位，押金用的
            private String fee_num_unit;
            private int fee_num;
            // 类型
            private String fee_sort;

            public String getDiscount_sort_name() {
                return discount_sort_name;
            }

            public void setDiscount_sort_name(String discount_sort_name) {
                this.discount_sort_name = discount_sort_name;
            }

            /**
             * Declared after its getter and setter, which Java allows. It pairs with the
             * discount_sort code.
             */
            private String discount_sort_name;
            // 类型名称
            private String fee_sort_name;
            // 每月时，类型单位

            public String getFee_sort_unit() {
                return fee_sort_unit;
            }

            public void setFee_sort_unit(String fee_sort_unit) {
                this.fee_sort_unit = fee_sort_unit;
            }

            /**
             * Placed after its accessors, below the comment that describes it.
             */
            private String fee_sort_unit;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public Object getDiscount_order_name() {
                return discount_order_name;
            }

            public void setDiscount_order_name(Object discount_order_name) {
                this.discount_order_name = discount_order_name;
            }

            public String getPay_method_f_name() {
                return pay_method_f_name;
            }

            public void setPay_method_f_name(String pay_method_f_name) {
                this.pay_method_f_name = pay_method_f_name;
            }

            /**
             * The name part of the pay_method_f code. Both are stored, and nothing here maps one
             * to the other.
             */
            private String pay_method_f_name;

            public String getDiscount_sort() {
                return discount_sort;
            }

            public void setDiscount_sort(String discount_sort) {
                this.discount_sort = discount_sort;
            }

            public String getFee_sort_name() {
                return fee_sort_name;
            }

            public void setFee_sort_name(String fee_sort_name) {
                this.fee_sort_name = fee_sort_name;
            }

            public String getFee_num_unit() {
                return fee_num_unit;
            }

            public void setFee_num_unit(String fee_num_unit) {
                this.fee_num_unit = fee_num_unit;
            }

            public String getFee_sort() {
                return fee_sort;
            }

            public void setFee_sort(String fee_sort) {
                this.fee_sort = fee_sort;
            }

            public String getDiscount_type_name() {
                return discount_type_name;
            }

            public void setDiscount_type_name(String discount_type_name) {
                this.discount_type_name = discount_type_name;
            }

            public String getDiscount_order() {
                return discount_order;
            }

            public void setDiscount_order(String discount_order) {
                this.discount_order = discount_order;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }

            public int getFee_type() {
                return fee_type;
            }

            public void setFee_type(int fee_type) {
                this.fee_type = fee_type;
            }

            public String getDiscount_type() {
                return discount_type;
            }

            public void setDiscount_type(String discount_type) {
                this.discount_type = discount_type;
            }

            public String getFee_type_name() {
                return fee_type_name;
            }

            public void setFee_type_name(String fee_type_name) {
                this.fee_type_name = fee_type_name;
            }

            public int getFee_num() {
                return fee_num;
            }

            public void setFee_num(int fee_num) {
                this.fee_num = fee_num;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getDiscount_value() {
                return discount_value;
            }

            public void setDiscount_value(double discount_value) {
                this.discount_value = discount_value;
            }

            public int getPay_method_f() {
                return pay_method_f;
            }

            public void setPay_method_f(int pay_method_f) {
                this.pay_method_f = pay_method_f;
            }
        }

        /**
         * One meter line on the contract. Like FeeBean, it keeps a unit price and a reading, plus
         * code-plus-name pairs for meter_type and meter_sort, and it calculates no charge itself.
         */
        public static class MeterFeeBean {
            /**
             * meter_type_name : 电表
             * meter_time : 2019-09-06
             * id : 34139
             * meter_device : 1111
             * meter_current : 2
             * meter_type : ELECTRIC
             * meter_sort : SELF_PAY
             * unit_price : 1.1
             * meter_type_runit : 2.1
             * meter_sort_name : 住客自付
             * meter_type_unit : 度/月
             */

            private String meter_type_name;
            private String meter_time;
            private int id;
            private String meter_device;
            /**
             * The reading is a double, so a fractional reading is kept as it is.
             */
            private double meter_current;
            private String meter_type;
            private String meter_sort;
            private double unit_price;
            /**
             * Text, unlike unit_price, even though the sample value looks numeric. Callers that
             * need a number must parse it.
             */
            private String meter_type_runit;
            private String meter_sort_name;
            /**
             * The display unit string from the sample is stored as is, with no conversion.
             */
            private String meter_type_unit;

            public String getMeter_type_unit() {
                return meter_type_unit;
            }

            public void setMeter_type_unit(String meter_type_unit) {
                this.meter_type_unit = meter_type_unit;
            }

            public String getMeter_time() {
                return meter_time;
            }

            public void setMeter_time(String meter_time) {
                this.meter_time = meter_time;
            }

            public double getMeter_current() {
                return meter_current;
            }

            public void setMeter_current(double meter_current) {
                this.meter_current = meter_current;
            }

            public String getMeter_type_name() {
                return meter_type_name;
            }

            public void setMeter_type_name(String meter_type_name) {
                this.meter_type_name = meter_type_name;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }

            public String getMeter_sort() {
                return meter_sort;
            }

            public void setMeter_sort(String meter_sort) {
                this.meter_sort = meter_sort;
            }

            public String getMeter_sort_name() {
                return meter_sort_name;
            }

            public void setMeter_sort_name(String meter_sort_name) {
                this.meter_sort_name = meter_sort_name;
            }

            public String getMeter_type_runit() {
                return meter_type_runit;
            }

            public void setMeter_type_runit(String meter_type_runit) {
                this.meter_type_runit = meter_type_runit;
            }

            public String getMeter_device() {
                return meter_device;
            }

            public void setMeter_device(String meter_device) {
                this.meter_device = meter_device;
            }

            public String getMeter_type() {
                return meter_type;
            }

            public void setMeter_type(String meter_type) {
                this.meter_type = meter_type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * One co-occupant of the contract. The ID type, number and pictures are kept as strings,
         * and the allowed actions sit in the nested dictionary.
         */
        public static class RoommateBean {

            /**
             * The only int identifier in this class. All other identifying values are strings.
             */
            private int roommate_id;
            private String roommate_idpictures;
            private String roommate_name;
            /**
             * May be null if the dictionary is absent. Callers should check it before reading its
             * flags.
             */
            private ActionAndStatusDictBean action_and_status_dict;
            private String roommate_idnumber;
            private String relation;
            private String roommate_idtype;
            private String roommate_comment;
            private String roommate_phone;

            public int getRoommate_id() {
                return roommate_id;
            }

            public void setRoommate_id(int roommate_id) {
                this.roommate_id = roommate_id;
            }

            public String getRoommate_idpictures() {
                return roommate_idpictures;
            }

            public void setRoommate_idpictures(String roommate_idpictures) {
                this.roommate_idpictures = roommate_idpictures;
            }

            public String getRoommate_name() {
                return roommate_name;
            }

            public void setRoommate_name(String roommate_name) {
                this.roommate_name = roommate_name;
            }

            public ActionAndStatusDictBean getAction_and_status_dict() {
                return action_and_status_dict;
            }

            public void setAction_and_status_dict(ActionAndStatusDictBean action_and_status_dict) {
                this.action_and_status_dict = action_and_status_dict;
            }

            public String getRoommate_idnumber() {
                return roommate_idnumber;
            }

            public void setRoommate_idnumber(String roommate_idnumber) {
                this.roommate_idnumber = roommate_idnumber;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public String getRoommate_idtype() {
                return roommate_idtype;
            }

            public void setRoommate_idtype(String roommate_idtype) {
                this.roommate_idtype = roommate_idtype;
            }

            public String getRoommate_comment() {
                return roommate_comment;
            }

            public void setRoommate_comment(String roommate_comment) {
                this.roommate_comment = roommate_comment;
            }

            public String getRoommate_phone() {
                return roommate_phone;
            }

            public void setRoommate_phone(String roommate_phone) {
                this.roommate_phone = roommate_phone;
            }

            /**
             * Status text and permission flags for one roommate. The booleans default to false
             * when unset, which reads as not allowed.
             */
            public static class ActionAndStatusDictBean {
                /**
                 * status : 未生效
                 * can_edit : false
                 * evictionorder_id :
                 * status_color_code : #2075FF
                 * can_evic : false
                 * can_delete : false
                 */

                private String status;
                /**
                 * can_edit, can_evic and can_delete are real booleans here, unlike the 0/1 ints
                 * used for similar flags in EditLimitFieldsBean and ActionBean.
                 */
                private boolean can_edit;
                private String evictionorder_id;
                /**
                 * Kept as the raw string shown in the sample. Turning it into a display color is
                 * left to the caller.
                 */
                private String status_color_code;
                private boolean can_evic;
                private boolean can_delete;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public boolean isCan_edit() {
                    return can_edit;
                }

                public void setCan_edit(boolean can_edit) {
                    this.can_edit = can_edit;
                }

                public String getEvictionorder_id() {
                    return evictionorder_id;
                }

                public void setEvictionorder_id(String evictionorder_id) {
                    this.evictionorder_id = evictionorder_id;
                }

                public String getStatus_color_code() {
                    return status_color_code;
                }

                public void setStatus_color_code(String status_color_code) {
                    this.status_color_code = status_color_code;
                }

                public boolean isCan_evic() {
                    return can_evic;
                }

                public void setCan_evic(boolean can_evic) {
                    this.can_evic = can_evic;
                }

                public boolean isCan_delete() {
                    return can_delete;
                }

                public void setCan_delete(boolean can_delete) {
                    this.can_delete = can_delete;
                }
            }
        }

        /**
         * Money totals for the contract's orders, all doubles. This class stores total_amount as
         * given and derives nothing. In the sample it happens to equal fees plus deposit (5675 +
         * 8444 = 14119), with the rent-free and discount amounts at 0.
         */
        public static class OrderCountsBean {
            /**
             * fees_amount : 5675
             * deposit_amount : 8444
             * total_amount : 14119
             * rentfree_amount : 0
             * discount_amount : 0
             * rent_amount
             */

            private double fees_amount;
            /**
             * Not recalculated when the other amounts change through their setters.
             */
            private double total_amount;
            private double deposit_amount;
            private double rent_amount;
            private double rentfree_amount;
            private double discount_amount;

            public double getFees_amount() {
                return fees_amount;
            }

            public void setFees_amount(double fees_amount) {
                this.fees_amount = fees_amount;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public double getDeposit_amount() {
                return deposit_amount;
            }

            public void setDeposit_amount(double deposit_amount) {
                this.deposit_amount = deposit_amount;
            }

            public double getRent_amount() {
                return rent_amount;
            }

            public void setRent_amount(double rent_amount) {
                this.rent_amount = rent_amount;
            }

            public double getRentfree_amount() {
                return rentfree_amount;
            }

            public void setRentfree_amount(double rentfree_amount) {
                this.rentfree_amount = rentfree_amount;
            }

            public double getDiscount_amount() {
                return discount_amount;
            }

            public void setDiscount_amount(double discount_amount) {
                this.discount_amount = discount_amount;
            }
        }

        /**
         * Permission and state flags for the contract, each an int. The sample shows values of 0
         * and 1, and a missing key leaves the default 0.
         */
        public static class EditLimitFieldsBean {
            /**
             * can_delete : 0
             * contract_type : 0
             * can_edit : 0
             * add_custom_order : 1
             * is_revoke_record : 0
             * has_order_overdue : 0
             * can_renew : 0
             * add_meter_order : 1
             * start_time : 0
             * contract_sort : 1
             * is_record : 0
             * can_evict : 1
             * deposit : 0
             */

            private int can_delete;
            private int contract_type;
            private int can_edit;
            private int add_custom_order;
            private int is_revoke_record;
            private int has_order_overdue;
            private int can_renew;
            private int add_meter_order;
            /**
             * An int flag here, not a time. The sample shows 0, unlike the string start_time
             * fields elsewhere in this file.
             */
            private int start_time;
            /**
             * An int flag that shares its name with ContractBean's contract_sort string, which is
             * a separate value.
             */
            private int contract_sort;
            private int is_record;
            private int can_evict;
            private int deposit;

            public int getCan_renew() {
                return can_renew;
            }

            public void setCan_renew(int can_renew) {
                this.can_renew = can_renew;
            }

            public int getCan_evict() {
                return can_evict;
            }

            public void setCan_evict(int can_evict) {
                this.can_evict = can_evict;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getCan_delete() {
                return can_delete;
            }

            public void setCan_delete(int can_delete) {
                this.can_delete = can_delete;
            }

            public int getContract_type() {
                return contract_type;
            }

            public void setContract_type(int contract_type) {
                this.contract_type = contract_type;
            }

            public int getCan_edit() {
                return can_edit;
            }

            public void setCan_edit(int can_edit) {
                this.can_edit = can_edit;
            }

            public int getAdd_custom_order() {
                return add_custom_order;
            }

            public void setAdd_custom_order(int add_custom_order) {
                this.add_custom_order = add_custom_order;
            }

            public int getIs_revoke_record() {
                return is_revoke_record;
            }

            public void setIs_revoke_record(int is_revoke_record) {
                this.is_revoke_record = is_revoke_record;
            }

            public int getHas_order_overdue() {
                return has_order_overdue;
            }

            public void setHas_order_overdue(int has_order_overdue) {
                this.has_order_overdue = has_order_overdue;
            }

            public int getAdd_meter_order() {
                return add_meter_order;
            }

            public void setAdd_meter_order(int add_meter_order) {
                this.add_meter_order = add_meter_order;
            }

            public int getContract_sort() {
                return contract_sort;
            }

            public void setContract_sort(int contract_sort) {
                this.contract_sort = contract_sort;
            }

            public int getIs_record() {
                return is_record;
            }

            public void setIs_record(int is_record) {
                this.is_record = is_record;
            }

            public int getDeposit() {
                return deposit;
            }

            public void setDeposit(int deposit) {
                this.deposit = deposit;
            }
        }

        public static class EvictionInfoBean {
        }

        public static class ChongmingConfigBean {
        }
    }

    /**
     * One equipment item in the room. Several codes come with display names: own with own_name,
     * category with category_name, position with position_name, room_position with
     * room_position_name and position_type with position_type_name. No code here keeps these pairs
     * consistent.
     */
    public static class RoomEquipmentBean {

        private String purchase_time;
        private String status;
        private int own;
        /**
         * status is text and status_code is an int. Both are stored independently.
         */
        private int status_code;
        private String brand;
        private String rfid;
        private String manager_name;
        private int room_position;
        /**
         * purchase_price and price are strings, so sums or comparisons of prices need parsing
         * first.
         */
        private String purchase_price;
        private String code;
        /**
         * An Object, while its code position_type is a String. Callers must check the type before
         * showing it.
         */
        private Object position_type_name;
        private String supplier_name;
        private String position_name;
        private String room_position_name;
        private int id;
        private String category_name;
        private int category;
        private String after_sales_tel;
        private String own_name;
        private String position_type;
        private String name;
        private String warranty_time;
        /**
         * The per-item permissions object. It is null if none was set.
         */
        private ActionBean action;
        /**
         * supplier is an Object next to the String supplier_name. The two are set separately.
         */
        private Object supplier;
        private int position;
        private String price;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPurchase_time() {
            return purchase_time;
        }

        public void setPurchase_time(String purchase_time) {
            this.purchase_time = purchase_time;
        }

        public int getOwn() {
            return own;
        }

        public void setOwn(int own) {
            this.own = own;
        }

        public int getStatus_code() {
            return status_code;
        }

        public void setStatus_code(int status_code) {
            this.status_code = status_code;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getRfid() {
            return rfid;
        }

        public void setRfid(String rfid) {
            this.rfid = rfid;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public int getRoom_position() {
            return room_position;
        }

        public void setRoom_position(int room_position) {
            this.room_position = room_position;
        }

        public String getPurchase_price() {
            return purchase_price;
        }

        public void setPurchase_price(String purchase_price) {
            this.purchase_price = purchase_price;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getPosition_type_name() {
            return position_type_name;
        }

        public void setPosition_type_name(Object position_type_name) {
            this.position_type_name = position_type_name;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public String getRoom_position_name() {
            return room_position_name;
        }

        public void setRoom_position_name(String room_position_name) {
            this.room_position_name = room_position_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getAfter_sales_tel() {
            return after_sales_tel;
        }

        public void setAfter_sales_tel(String after_sales_tel) {
            this.after_sales_tel = after_sales_tel;
        }

        public String getOwn_name() {
            return own_name;
        }

        public void setOwn_name(String own_name) {
            this.own_name = own_name;
        }

        public String getPosition_type() {
            return position_type;
        }

        public void setPosition_type(String position_type) {
            this.position_type = position_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWarranty_time() {
            return warranty_time;
        }

        public void setWarranty_time(String warranty_time) {
            this.warranty_time = warranty_time;
        }

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public Object getSupplier() {
            return supplier;
        }

        public void setSupplier(Object supplier) {
            this.supplier = supplier;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Int flags for what may be done with one equipment item. The sample shows 1 or 0, and a
         * missing key reads as 0.
         */
        public static class ActionBean {
            /**
             * can_lost : 1
             * can_scrap : 1
             * can_deployment : 1
             * can_service : 0
             */

            private int can_lost;
            /**
             * can_scrap, can_deployment and can_service each gate their own action. Nothing here
             * makes one depend on another.
             */
            private int can_scrap;
            private int can_deployment;
            private int can_service;

            /**
             * Returns the raw int, 0 when unset, so callers test it for the value 1 they expect.
             */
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
        }
    }
}
