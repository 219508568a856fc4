/*
 * Holds the contract configuration data: a request token, the room and its booking, customer type
 * and ID type choices, signing companies, a department and employee tree of signers, and nested
 * fee, contract and meter option lists. Each type is a plain holder whose snake_case fields match
 * the keys in the sample JSON in its Javadoc. Getters and setters store and return references as
 * given, with no copying and no null checks. Most choice types override toString to return their
 * display name, so a component that renders items through toString shows that label directly. The
 * only logic is in three places: RentPayWayChoicesBean.getData, which picks a MapUtils list from
 * the code; the name mappings in the BaseSelectedBean subclasses; and the Parcelable round trip of
 * CustomerCompanyListBean, where the write order and the read order must match.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;

import java.util.List;

/**
 * Root of the configuration. Each field stays null, false or zero until its setter is called or
 * the fields are filled from data, and no getter substitutes a default.
 */
public class ContractConfigBean {

    /**
     * Stored and returned as given; nothing in this class reads, checks or changes the token.
     */
    private String                             request_token;
    private ConfigsBean                        configs;
    /**
     * Declared as Object, so this class gives it no shape; a caller must check its runtime type
     * before casting, and it may be null.
     */
    private Object                             company_contract_info;
    private String                             room_location;
    private RoomInfoBean.RoomBean            room;
    /**
     * Booking details for the room, described by RoomBookingBean; null when no booking has been
     * set.
     */
    private RoomBookingBean                    roombooking;
    private String                             room_display_name;
    /**
     * False when never set, because that is Java's default for a boolean field; its getter is
     * isIs_company_contract because the field name already begins with is_.
     */
    private boolean is_company_contract;
    /**
     * Top level of the department tree. Each SignerListBean may hold its own sub-departments and
     * employees, so reaching every entry means walking the tree recursively.
     */
    private List<SignerListBean>               signer_list;
    /**
     * ID type choices. Unlike most choice types here, the element type has no toString override.
     */
    private List<CustomerIdtypeChoicesBean>    customer_idtype_choices;
    private List<CustomerTypeChoicesBean>      customer_type_choices;
    /**
     * Companies that can sign. Each entry keeps its own isSelected flag and can be passed through
     * a Parcel.
     */
    private List<CustomerCompanyListBean>      customer_company_list;
    /**
     * Meter options. This field is separate from configs, so it can be present when configs is
     * null, and the reverse.
     */
    private MeterConfigsBean meter_configs;

    public String getRequest_token() {
        return request_token;
    }

    public void setRequest_token(String request_token) {
        this.request_token = request_token;
    }

    public MeterConfigsBean getMeter_configs() {
        return meter_configs;
    }

    public void setMeter_configs(MeterConfigsBean meter_configs) {
        this.meter_configs = meter_configs;
    }

    public Object getCompany_contract_info() {
        return company_contract_info;
    }

    public void setCompany_contract_info(Object company_contract_info) {
        this.company_contract_info = company_contract_info;
    }

    /**
     * Returns null when no configs were set. Fee options and contract options both hang off this
     * one object, so a null here means neither is available.
     */
    public ConfigsBean getConfigs() {
        return configs;
    }

    public void setConfigs(ConfigsBean configs) {
        this.configs = configs;
    }

    public String getRoom_location() {
        return room_location;
    }

    public void setRoom_location(String room_location) {
        this.room_location = room_location;
    }

    public RoomInfoBean.RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomInfoBean.RoomBean room) {
        this.room = room;
    }

    public RoomBookingBean getRoombooking() {
        return roombooking;
    }

    public void setRoombooking(RoomBookingBean roombooking) {
        this.roombooking = roombooking;
    }

    public String getRoom_display_name() {
        return room_display_name;
    }

    public void setRoom_display_name(String room_display_name) {
        this.room_display_name = room_display_name;
    }

    public boolean isIs_company_contract() {
        return is_company_contract;
    }

    public void setIs_company_contract(boolean is_company_contract) {
        this.is_company_contract = is_company_contract;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to its entries, such as their
     * selection state, are seen by everyone holding this bean.
     */
    public List<SignerListBean> getSigner_list() {
        return signer_list;
    }

    public void setSigner_list(List<SignerListBean> signer_list) {
        this.signer_list = signer_list;
    }

    public List<CustomerIdtypeChoicesBean> getCustomer_idtype_choices() {
        return customer_idtype_choices;
    }

    public void setCustomer_idtype_choices(List<CustomerIdtypeChoicesBean> customer_idtype_choices) {
        this.customer_idtype_choices = customer_idtype_choices;
    }

    public List<CustomerTypeChoicesBean> getCustomer_type_choices() {
        return customer_type_choices;
    }

    public void setCustomer_type_choices(List<CustomerTypeChoicesBean> customer_type_choices) {
        this.customer_type_choices = customer_type_choices;
    }

    public List<CustomerCompanyListBean> getCustomer_company_list() {
        return customer_company_list;
    }

    public void setCustomer_company_list(List<CustomerCompanyListBean> customer_company_list) {
        this.customer_company_list = customer_company_list;
    }

    /**
     * Groups two option sets: fee options in fee_configs and contract term options in
     * contract_configs. The Javadoc below shows a sample of both as JSON.
     */
    public static class ConfigsBean {
        /**
         * fee_configs : {"fee_choices":[{"fee_sort_unit":"company","fee_sort":"one","fee_sort_name":"一次性费用","fee_type_choices":[{"code":10,"name":"房租抵扣"},{"code":11,"name":"其他减免"}],"fee_num_unit_choices":[{"code":"month","name":"月"},{"code":"year","name":"年"},{"code":"day","name":"天"}]},{"fee_sort_unit":"company","fee_sort":"cycle","fee_sort_name":"周期性费用","fee_type_choices":[{"code":10,"name":"房租抵扣"},{"code":11,"name":"其他减免"},{"code":20,"name":"物业管理费"},{"code":50,"name":"水费"},{"code":51,"name":"电费"},{"code":60,"name":"网费"},{"code":70,"name":"停车费"}],"fee_num_unit_choices":[{"code":"month","name":"月"},{"code":"year","name":"年"},{"code":"day","name":"天"}]},{"fee_sort_unit":"employee","fee_sort":"deposit","fee_sort_name":"保证金","fee_type_choices":[{"code":30,"name":"押金"},{"code":31,"name":"定金"}],"fee_num_unit_choices":[{"code":"month","name":"月"},{"code":"year","name":"年"},{"code":"day","name":"天"}]}]}
         * contract_configs : {"deposit_choices":[],"payment_cycle_choices":[{"code":"month","name":"月付"},{"code":"quarter","name":"季付"},{"code":"half_year","name":"半年付"},{"code":"year","name":"年付"},{"code":"two_years","name":"两年付"},{"code":"three_years","name":"三年付"},{"code":"free_cycle","name":"自由期"},{"code":"other","name":"其他"}],"rent_pay_way_choices":[{"code":"fixed","name":"固定日","day":30,"unit":"天"},{"code":"advanced","name":"提前对应周期","day":60,"unit":"天"},{"code":"prefixed","name":"预付","day":30,"unit":"天","data":[30,60,90,120,150,180,210,240,270,300,330,360]}],"discount":true,"discount_choices":[{"code":"amount","name":"金额","unit":"(元)"},{"code":"rate","name":"费率","unit":"(%)"}],"lease_time_choices":[{},{"code":1,"name":"1个月"},{"code":2,"name":"2个月"},{"code":3,"name":"3个月"},{"code":4,"name":"4个月"},{"code":5,"name":"5个月"},{"code":6,"name":"6个月"},{"code":7,"name":"7个月"},{"code":8,"name":"8个月"},{"code":9,"name":"9个月"},{"code":10,"name":"10个月"},{"code":11,"name":"11个月"},{"code":12,"name":"12个月"},{"code":18,"name":"18个月"},{"code":24,"name":"24个月"},{"code":36,"name":"36个月"},{"code":60,"name":"60个月"}],"deposit_choices_new":[{"code":1,"name":"1月"},{"code":2,"name":"2月"},{"code":3,"name":"3月"},{"code":4,"name":"4月"},{"code":5,"name":"5月"},{"code":6,"name":"6月"},{"code":7,"name":"7月"},{"code":8,"name":"8月"},{"code":9,"name":"9月"},{"code":10,"name":"10月"},{"code":11,"name":"11月"},{"code":12,"name":"12月"}]}
         */

        private FeeConfigsBean     fee_configs;
        /**
         * Contract term settings: on/off switches plus the choice lists for payment cycle, rent
         * payment way, discount, lease time and deposit.
         */
        private ContractConfigsBean contract_configs;

        public ContractConfigsBean getContract_configs() {
            return contract_configs;
        }

        public void setContract_configs(ContractConfigsBean contract_configs) {
            this.contract_configs = contract_configs;
        }

        public FeeConfigsBean getFee_configs() {
            return fee_configs;
        }

        public void setFee_configs(FeeConfigsBean fee_configs) {
            this.fee_configs = fee_configs;
        }


        /**
         * Wraps a single fee_choices list. In the sample, each entry is one fee category with its
         * own allowed fee types and number units.
         */
        public static class FeeConfigsBean {
            private List<FeeChoicesBean> fee_choices;

            /**
             * Returns the stored list. The sample holds three categories in the order one, cycle,
             * deposit, but nothing here sorts or checks them, so find entries by fee_sort rather
             * than by position.
             */
            public List<FeeChoicesBean> getFee_choices() {
                return fee_choices;
            }

            public void setFee_choices(List<FeeChoicesBean> fee_choices) {
                this.fee_choices = fee_choices;
            }

            /**
             * One fee category. fee_sort names the category, and fee_sort_unit holds a value such
             * as company or employee, as in the sample.
             */
            public static class FeeChoicesBean {
                /**
                 * These constants are the three fee_sort values in the sample. Compare
                 * getFee_sort() against them to tell which category an entry is; TextUtils.equals
                 * also copes with a null fee_sort.
                 */
                public static final String DEPOSIT = "deposit";
                public static final String CYCLE = "cycle";
                public static final String ONE = "one";
                /**
                 * fee_sort_unit : company
                 * fee_sort : one
                 * fee_sort_name : 一次性费用
                 * fee_type_choices : [{"code":10,"name":"房租抵扣"},{"code":11,"name":"其他减免"}]
                 * fee_num_unit_choices : [{"code":"month","name":"月"},{"code":"year","name":"年"},{"code":"day","name":"天"}]
                 */

                private String                          fee_sort_unit;
                private String                          fee_sort;
                private String                          fee_sort_name;
                /**
                 * Fee types allowed in this category. In the sample, the one-off category offers
                 * codes 10 and 11 and the deposit category codes 30 and 31, so the list differs
                 * per entry.
                 */
                private List<FeeTypeChoicesBean>        fee_type_choices;
                /**
                 * Units a fee amount can be counted in, with string codes such as month, year and
                 * day in the sample.
                 */
                private List<FeeNumUnitChoicesBean>     fee_num_unit_choices;

                /**
                 * Returns fee_sort_name, so the entry can be shown as-is in a list or spinner that
                 * renders toString; returns null when the name was never set.
                 */
                @Override
                public String toString() {
                    return fee_sort_name;
                }

                public String getFee_sort_unit() {
                    return fee_sort_unit;
                }

                public void setFee_sort_unit(String fee_sort_unit) {
                    this.fee_sort_unit = fee_sort_unit;
                }

                public String getFee_sort() {
                    return fee_sort;
                }

                public void setFee_sort(String fee_sort) {
                    this.fee_sort = fee_sort;
                }

                public String getFee_sort_name() {
                    return fee_sort_name;
                }

                public void setFee_sort_name(String fee_sort_name) {
                    this.fee_sort_name = fee_sort_name;
                }

                public List<FeeTypeChoicesBean> getFee_type_choices() {
                    return fee_type_choices;
                }

                public void setFee_type_choices(List<FeeTypeChoicesBean> fee_type_choices) {
                    this.fee_type_choices = fee_type_choices;
                }

                public List<FeeNumUnitChoicesBean> getFee_num_unit_choices() {
                    return fee_num_unit_choices;
                }

                public void setFee_num_unit_choices(List<FeeNumUnitChoicesBean> fee_num_unit_choices) {
                    this.fee_num_unit_choices = fee_num_unit_choices;
                }

                /**
                 * A fee type with a numeric code. Because code is an int, a missing code reads as
                 * 0 rather than null.
                 */
                public static class FeeTypeChoicesBean {
                    /**
                     * code : 10
                     * name : 房租抵扣
                     */

                    private int    code;
                    private String name;

                    /**
                     * Returns the display name; null when no name was set.
                     */
                    @Override
                    public String toString() {
                        return name;
                    }

                    public int getCode() {
                        return code;
                    }

                    public void setCode(int code) {
                        this.code = code;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Unlike FeeTypeChoicesBean, the code here is a String, matching the month, year
                 * and day codes in the sample.
                 */
                public static class FeeNumUnitChoicesBean {
                    /**
                     * code : month
                     * name : 月
                     */

                    private String code;
                    private String name;

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * Returns the name, so the unit shows by its label rather than its code.
                     */
                    @Override
                    public String toString() {
                        return name;
                    }
                }
            }
        }

        /**
         * Contract term settings. Each boolean switch is false unless set, because that is Java's
         * default, so any switch left out of the data reads as off.
         */
        public static class ContractConfigsBean {
            /**
             * deposit_choices : []
             * payment_cycle_choices : [{"code":"month","name":"月付"},{"code":"quarter","name":"季付"},{"code":"half_year","name":"半年付"},{"code":"year","name":"年付"},{"code":"two_years","name":"两年付"},{"code":"three_years","name":"三年付"},{"code":"free_cycle","name":"自由期"},{"code":"other","name":"其他"}]
             * rent_pay_way_choices : [{"code":"fixed","name":"固定日","day":30,"unit":"天"},{"code":"advanced","name":"提前对应周期","day":60,"unit":"天"},{"code":"prefixed","name":"预付","day":30,"unit":"天","data":[30,60,90,120,150,180,210,240,270,300,330,360]}]
             * discount : true
             * discount_choices : [{"code":"amount","name":"金额","unit":"(元)"},{"code":"rate","name":"费率","unit":"(%)"}]
             * lease_time_choices : [{},{"code":1,"name":"1个月"},{"code":2,"name":"2个月"},{"code":3,"name":"3个月"},{"code":4,"name":"4个月"},{"code":5,"name":"5个月"},{"code":6,"name":"6个月"},{"code":7,"name":"7个月"},{"code":8,"name":"8个月"},{"code":9,"name":"9个月"},{"code":10,"name":"10个月"},{"code":11,"name":"11个月"},{"code":12,"name":"12个月"},{"code":18,"name":"18个月"},{"code":24,"name":"24个月"},{"code":36,"name":"36个月"},{"code":60,"name":"60个月"}]
             * deposit_choices_new : [{"code":1,"name":"1月"},{"code":2,"name":"2月"},{"code":3,"name":"3月"},{"code":4,"name":"4月"},{"code":5,"name":"5月"},{"code":6,"name":"6月"},{"code":7,"name":"7月"},{"code":8,"name":"8月"},{"code":9,"name":"9月"},{"code":10,"name":"10月"},{"code":11,"name":"11月"},{"code":12,"name":"12月"}]
             */

            private int                                  deposit_selected;
            /**
             * Whether a discount is offered. The sample pairs true with two discount_choices
             * entries, amount and rate; this class does not link the flag to the list.
             */
            private boolean                              discount;
            private boolean                              natural_month_order;        //自然月下单
            private boolean                              forbid_rental_change;        //不能改动租金
            private boolean                              forbid_deposit_change;        //不能改动押金
            private boolean                              is_acceptance_no;           //是否需要受理码
            private boolean                              contract_segment_pay_method_f;        //是否按段收付
            private boolean                              is_habitancy_type;//是否是居住类型
            /**
             * The renter and the company each have their own bank-display switch with its own
             * getter and setter; setting one leaves the other unchanged.
             */
            private boolean                              is_renter_bank_show;
            private boolean                              is_company_bank_show;
            private boolean rent_free;//是否允许有免租期
            private boolean                              is_renter_address;
            /**
             * Shares the DepositChoicesBean type with deposit_choices_new. In the sample,
             * deposit_choices is empty and deposit_choices_new holds twelve entries with codes 1
             * to 12, so a caller reading only the first list would find no choices.
             */
            private List<DepositChoicesBean>             deposit_choices;
            private boolean                              is_renter_postcodes;
            /**
             * Whether the signer, the tenant source and the emergency contact must be filled in.
             */
            private boolean                              is_required_signer;
            /**
             * Like is_required_signer, these three flags have getters but no setters. Outside this
             * class they can only be written by setting the private field reflectively, as a
             * field-based data mapper does.
             */
            private boolean                              is_required_tenant_source;
            private boolean                              is_required_emergency_name;
            private boolean                              is_required_emergency_phone;
            /**
             * Entries extend BaseSelectedBean, so each carries that base class's selection state
             * along with its name and code.
             */
            private List<PaymentCycleChoicesBean>        payment_cycle_choices;
            /**
             * Rent payment ways. What each entry's getData returns depends only on its code; see
             * RentPayWayChoicesBean.
             */
            private List<RentPayWayChoicesBean>          rent_pay_way_choices;
            /**
             * DiscountChoicesBean declares only a three-argument constructor, so entries are built
             * through it or by a mechanism that bypasses constructors.
             */
            private List<DiscountChoicesBean>            discount_choices;
            /**
             * In the sample, the first entry is an empty object, so an entry can have code 0 and a
             * null name; its toString then returns null.
             */
            private List<LeaseTimeChoicesBean>           lease_time_choices;
            private List<DepositChoicesBean>             deposit_choices_new;


            public boolean isIs_required_signer() {
                return is_required_signer;
            }

            public boolean isIs_required_tenant_source() {
                return is_required_tenant_source;
            }

            public boolean isIs_required_emergency_name() {
                return is_required_emergency_name;
            }

            public boolean isIs_required_emergency_phone() {
                return is_required_emergency_phone;
            }

            public boolean isIs_renter_address() {
                return is_renter_address;
            }

            public void setIs_renter_address(boolean is_renter_address) {
                this.is_renter_address = is_renter_address;
            }

            public boolean isIs_renter_bank_show() {
                return is_renter_bank_show;
            }

            public void setIs_renter_bank_show(boolean is_renter_bank_show) {
                this.is_renter_bank_show = is_renter_bank_show;
            }

            public boolean isRent_free() {
                return rent_free;
            }

            public void setRent_free(boolean rent_free) {
                this.rent_free = rent_free;
            }

            public boolean isIs_company_bank_show() {
                return is_company_bank_show;
            }

            public void setIs_company_bank_show(boolean is_company_bank_show) {
                this.is_company_bank_show = is_company_bank_show;
            }

            /**
             * An int that is 0 when never set. This class does not tie it to deposit_choices or
             * deposit_choices_new, so whether it holds a code or a position is decided by whoever
             * sets it.
             */
            public int getDeposit_selected() {
                return deposit_selected;
            }

            public void setDeposit_selected(int deposit_selected) {
                this.deposit_selected = deposit_selected;
            }

            public boolean isDiscount() {
                return discount;
            }

            public void setDiscount(boolean discount) {
                this.discount = discount;
            }

            public boolean isNatural_month_order() {
                return natural_month_order;
            }

            public void setNatural_month_order(boolean natural_month_order) {
                this.natural_month_order = natural_month_order;
            }

            public boolean isForbid_rental_change() {
                return forbid_rental_change;
            }

            /**
             * Only stores the flag; nothing in this class checks or limits a rent change.
             */
            public void setForbid_rental_change(boolean forbid_rental_change) {
                this.forbid_rental_change = forbid_rental_change;
            }

            public boolean isIs_acceptance_no() {
                return is_acceptance_no;
            }

            public void setIs_acceptance_no(boolean is_acceptance_no) {
                this.is_acceptance_no = is_acceptance_no;
            }

            public boolean isContract_segment_pay_method_f() {
                return contract_segment_pay_method_f;
            }

            public void setContract_segment_pay_method_f(boolean contract_segment_pay_method_f) {
                this.contract_segment_pay_method_f = contract_segment_pay_method_f;
            }

            public boolean isIs_habitancy_type() {
                return is_habitancy_type;
            }

            public void setIs_habitancy_type(boolean is_habitancy_type) {
                this.is_habitancy_type = is_habitancy_type;
            }

            public boolean isIs_renter_postcodes() {
                return is_renter_postcodes;
            }

            public void setIs_renter_postcodes(boolean is_renter_postcodes) {
                this.is_renter_postcodes = is_renter_postcodes;
            }

            public boolean isForbid_deposit_change() {
                return forbid_deposit_change;
            }

            public void setForbid_deposit_change(boolean forbid_deposit_change) {
                this.forbid_deposit_change = forbid_deposit_change;
            }

            public List<PaymentCycleChoicesBean> getPayment_cycle_choices() {
                return payment_cycle_choices;
            }

            public void setPayment_cycle_choices(List<PaymentCycleChoicesBean> payment_cycle_choices) {
                this.payment_cycle_choices = payment_cycle_choices;
            }

            public List<DepositChoicesBean> getDeposit_choices() {
                return deposit_choices;
            }

            public void setDeposit_choices(List<DepositChoicesBean> deposit_choices) {
                this.deposit_choices = deposit_choices;
            }

            /**
             * Returns the list as stored, including any empty leading entry like the one in the
             * sample.
             */
            public List<LeaseTimeChoicesBean> getLease_time_choices() {
                return lease_time_choices;
            }

            public void setLease_time_choices(List<LeaseTimeChoicesBean> lease_time_choices) {
                this.lease_time_choices = lease_time_choices;
            }

            /**
             * This list, not getDeposit_choices, is the one filled with the month entries in the
             * sample.
             */
            public List<DepositChoicesBean> getDeposit_choices_new() {
                return deposit_choices_new;
            }

            public void setDeposit_choices_new(List<DepositChoicesBean> deposit_choices_new) {
                this.deposit_choices_new = deposit_choices_new;
            }

            public List<DiscountChoicesBean> getDiscount_choices() {
                return discount_choices;
            }

            public void setDiscount_choices(List<DiscountChoicesBean> discount_choices) {
                this.discount_choices = discount_choices;
            }

            public List<RentPayWayChoicesBean> getRent_pay_way_choices() {
                return rent_pay_way_choices;
            }

            public void setRent_pay_way_choices(List<RentPayWayChoicesBean> rent_pay_way_choices) {
                this.rent_pay_way_choices = rent_pay_way_choices;
            }

            //付租方式
            public static class RentPayWayChoicesBean {

                /**
                 * The three code values in the sample. Only ADVANCED changes what getData returns;
                 * FIXED and PREFIXED are not compared anywhere in this class.
                 */
                public static final String  PREFIXED = "prefixed";  //预付
                public static final String  FIXED    = "fixed";  //固定日
                public static final String  ADVANCED = "advanced";  //提前对应周期

                /**
                 * code : fixed
                 * name : 固定日
                 * day : 30
                 * unit : 天
                 */

                private String   code;
                private String   name;
                private String   unit;
                /**
                 * A day count shown with unit, 30 or 60 in the sample; getData does not read it.
                 */
                private int      day;


                public int getDay() {
                    return day;
                }

                public void setDay(int day) {
                    this.day = day;
                }

                /**
                 * Chooses by code alone. TextUtils.equals is true only when both values are equal
                 * or both are null, so the code advanced gives MapUtils.get60(), while fixed,
                 * prefixed, any other code or a null code give MapUtils.get30(). For example, the
                 * sample's prefixed entry carries a data array from 30 to 360, but no field here
                 * holds that array, so it still gets get30().
                 */
                public String[] getData() {
                    if (TextUtils.equals(code, ADVANCED)) {
                        return MapUtils.get60();
                    } else {
                        return MapUtils.get30();
                    }
                }


                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                /**
                 * Returns the name as the display label; null if no name was set.
                 */
                @Override
                public String toString() {
                    return name;
                }
            }

            //租期
            public static class LeaseTimeChoicesBean {

                /**
                 * code : 1
                 * name : 1个月
                 */

                private int    code;
                private String name;

                /**
                 * A month count in the sample, for example code 18 for the 18-month entry; 0 for
                 * an entry with no code.
                 */
                public int getCode() {
                    return code;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Returns the label, or null for an entry with no name, such as the leading empty
                 * one in the sample.
                 */
                @Override
                public String toString() {
                    return name;
                }
            }

            /**
             * 选择支付周期
             */
            public static class PaymentCycleChoicesBean extends BaseSelectedBean{

                /**
                 * Holds a display name, not a code: it equals the name of the sample entry whose
                 * code is other, so it matches getName() or toString(), not the int getCode().
                 */
                public static final String OTHER = "其他";

                /**
                 * An int, so a missing code reads as 0.
                 */
                private int    code;
                private String name;

                /**
                 * Declared next to the two-argument constructor because declaring any constructor
                 * removes Java's implicit no-argument one; this lets an instance be created empty
                 * and filled afterwards.
                 */
                public PaymentCycleChoicesBean() {
                }

                /**
                 * The name goes through setName into this class's name field, which Gson also
                 * fills from the "name" key.
                 */
                public PaymentCycleChoicesBean(String name, int code) {
                    setName(name);
                    this.code = code;
                }

                /**
                 * Overrides the BaseSelectedBean accessor, so code that holds the item as the base
                 * type reads this class's name field.
                 */
                @Override
                public String getName() {
                    return name;
                }

                /**
                 * The matching override for writing, so a name set through the base type lands in
                 * the same field that getName and toString read.
                 */
                @Override
                public void setName(String name) {
                    this.name = name;
                }

                public int getCode() {
                    return code;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                /**
                 * Goes through getName() rather than the field, so it follows any further override
                 * of getName.
                 */
                @Override
                public String toString() {
                    return getName();
                }
            }

            /**
             * 选择折扣类型
             */
            public static class DiscountChoicesBean extends BaseSelectedBean{
                /**
                 * Codes from the sample. There, rate comes with the unit (%) and amount with (元),
                 * so comparing getCode() with these constants tells the two kinds apart.
                 */
                public static final String RATE = "rate";
                public static final String AMOUNT = "amount";

                /**
                 * code : amount
                 * name : 金额
                 * unit : (元)
                 */
                public DiscountChoicesBean(String code, String name, String unit) {
                    // This is the only constructor, so every instance gets its code, name and unit
                    // at creation; there is no empty instance to fill in later. The name is passed
                    // through setName into this class's name field.
                    this.code = code;
                    setName(name);
                    this.unit = unit;
                }
                private String code;
                private String name;
                /**
                 * Unit text such as (%) or (元) in the sample, kept exactly as given, parentheses
                 * included.
                 */
                private String unit;

                /**
                 * Overrides the base accessor so the name given to the constructor is what code
                 * holding a BaseSelectedBean reads.
                 */
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public void setName(String name) {
                    this.name = name;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                /**
                 * Returns getName(), the name passed to the constructor unless it was changed
                 * later through setName.
                 */
                @Override
                public String toString() {
                    return getName();
                }
            }
            /**
             * 选择押金
             */
            public static class DepositChoicesBean {

                /**
                 * A month count in the sample, 1 to 12; 0 when not supplied.
                 */
                private int    code;
                private String name;

                public int getCode() {
                    return code;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Returns the label, so deposit entries can be shown directly in a list that
                 * renders toString.
                 */
                @Override
                public String toString() {
                    return name;
                }
            }
        }

    }

    /**
     * 选择签约法人
     */
    public static class CustomerCompanyListBean implements Parcelable {

        private String credit_card;
        private String bank_area;
        private String room_num;
        private String apartment_name;
        private String address;
        private int    id;
        private String bank;
        private String leader_phone;
        private String created_at;
        private String business_licence;
        private String company_name;
        private String leader;
        /**
         * Selection state kept on the bean itself, because this class does not extend
         * BaseSelectedBean. It defaults to false and is carried through the Parcel as one byte.
         */
        private boolean  isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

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

        /**
         * Returns 0 because the parcel holds only strings, an int and a byte, with no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes twelve fields and then the selection flag in a fixed order, which the Parcel
         * constructor reads back in the same order. Adding or moving a field means changing both
         * places, or every later field is read into the wrong slot. flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.credit_card);
            dest.writeString(this.bank_area);
            dest.writeString(this.room_num);
            dest.writeString(this.apartment_name);
            dest.writeString(this.address);
            dest.writeInt(this.id);
            dest.writeString(this.bank);
            dest.writeString(this.leader_phone);
            dest.writeString(this.created_at);
            dest.writeString(this.business_licence);
            dest.writeString(this.company_name);
            dest.writeString(this.leader);
            // Parcel has no boolean write here, so the flag goes out as one byte: 1 for true, 0
            // for false.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument
         * constructor.
         */
        public CustomerCompanyListBean() {
        }

        /**
         * Reads values in exactly the order writeToParcel wrote them; where a null string was
         * written, readString gives null back.
         */
        protected CustomerCompanyListBean(Parcel in) {
            this.credit_card = in.readString();
            this.bank_area = in.readString();
            this.room_num = in.readString();
            this.apartment_name = in.readString();
            this.address = in.readString();
            this.id = in.readInt();
            this.bank = in.readString();
            this.leader_phone = in.readString();
            this.created_at = in.readString();
            this.business_licence = in.readString();
            this.company_name = in.readString();
            this.leader = in.readString();
            // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
            this.isSelected = in.readByte() != 0;
        }

        /**
         * Android looks up this public static field by name to rebuild instances from a Parcel,
         * such as when the bean travels in an Intent or Bundle. newArray only allocates an array
         * of the given size, filled with nulls.
         */
        public static final Creator<CustomerCompanyListBean> CREATOR = new Creator<CustomerCompanyListBean>() {
            @Override
            public CustomerCompanyListBean createFromParcel(Parcel source) {
                return new CustomerCompanyListBean(source);
            }

            @Override
            public CustomerCompanyListBean[] newArray(int size) {
                return new CustomerCompanyListBean[size];
            }
        };
    }

    /**
     * 客户类型
     */
    public static class CustomerTypeChoicesBean {
        /**
         * code : person
         * name : 个人客户
         */

        private String code;
        /**
         * No toString override, unlike most choice types here, so a list that renders toString
         * shows Object's default class-and-hash text; use getName() for the label.
         */
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 证件类型
     */
    public static class CustomerIdtypeChoicesBean {
        /**
         * code : 0
         * name : 身份证
         */

        private String code;
        /**
         * Like CustomerTypeChoicesBean, this type has no toString override, so read labels through
         * getName().
         */
        private String name;

        /**
         * The code is a String, so the sample's code 0 is held as text; compare it with equals,
         * not ==.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     *               租客签约法人
     */
    public static class SignerListBean extends BaseSelectedBean {

        private String                  department_id;
        /**
         * Employees directly in this department. People in a sub-department sit in that
         * SignerListBean's own employee_list, not here.
         */
        private List<EmployeeListBean>  employee_list;

        /**
         * Builds a short debug string from department_name and the inherited isSelected(). For
         * example, a department named Sales that is selected gives
         * SignerListBean{department_name='Sales'isSelected='true'}.
         */
        @Override
        public String toString() {
            return "SignerListBean{" +
                    "department_name='" + department_name +
                    "'isSelected='" + isSelected() +
                    "'}";
        }

        private String                  department_name;
        /**
         * Same type as the enclosing class, so departments nest to any depth. The getter returns
         * the field unchanged, so code walking the tree must check for null before recursing; a
         * null or empty list ends a branch.
         */
        private List<SignerListBean>  sub_department_list;

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public List<EmployeeListBean> getEmployee_list() {
            return employee_list;
        }

        public void setEmployee_list(List<EmployeeListBean> employee_list) {
            this.employee_list = employee_list;
        }

        public List<SignerListBean> getSub_department_list() {
            return sub_department_list;
        }

        public void setSub_department_list(List<SignerListBean> sub_department_list) {
            this.sub_department_list = sub_department_list;
        }

        /**
         * An employee in the signer tree. It carries BaseSelectedBean's selection state, as the
         * departments do.
         */
        public static class EmployeeListBean  extends BaseSelectedBean{

            /**
             * An int, so an employee with no id reads as 0.
             */
            private int    employee_id;
            private String employee_name;

            /**
             * Maps the base class's name onto employee_name, so setName and setEmployee_name write
             * the same field and always agree.
             */
            @Override
            public void setName(String name) {
                setEmployee_name(name);
            }

            /**
             * Reads employee_name, so code that holds the item as a BaseSelectedBean gets the
             * employee's name.
             */
            @Override
            public String getName() {
                return getEmployee_name();
            }

            public int getEmployee_id() {
                return employee_id;
            }

            public void setEmployee_id(int employee_id) {
                this.employee_id = employee_id;
            }

            public String getEmployee_name() {
                return employee_name;
            }

            public void setEmployee_name(String employee_name) {
                this.employee_name = employee_name;
            }
        }

    }

    /**
     *           预约房源
     */
    public static class RoomBookingBean {

        private String company_id;
        /**
         * Kept as a String; this class does no parsing or format check.
         */
        private String booking_time;
        /**
         * An int, so it defaults to 0 when not supplied.
         */
        private int id;
        private String remark;
        /**
         * Customer type and ID type each come as a code and name pair: customer_type with
         * customer_type_name, and customer_idtype with customer_idtype_name. This class does not
         * keep either pair in step.
         */
        private String customer_type_name;
        private String customer_name;
        private String customer_idnumber;
        private String customer_idtype_name;
        private String customer_phone;
        private String customer_idtype;
        private String customer_type;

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

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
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
     * Meter options: the meters themselves, per-type prices, sort choices and meter types. Each
     * list is returned as stored and may be null.
     */
    public static class MeterConfigsBean {
        private List<MeterChoicesBean>         meter_choices;
        private List<MeterPriceChoicesBean>    meter_price_choices;
        private List<MeterSortChoicesBean>     meter_sort_choices;
        private List<MeterTypeChoicesBean>     meter_type_choices;

        public List<MeterTypeChoicesBean> getMeter_type_choices() {
            return meter_type_choices;
        }

        public void setMeter_type_choices(List<MeterTypeChoicesBean> meter_type_choices) {
            this.meter_type_choices = meter_type_choices;
        }

        public List<MeterPriceChoicesBean> getMeter_price_choices() {
            return meter_price_choices;
        }

        public void setMeter_price_choices(List<MeterPriceChoicesBean> meter_price_choices) {
            this.meter_price_choices = meter_price_choices;
        }

        public List<MeterSortChoicesBean> getMeter_sort_choices() {
            return meter_sort_choices;
        }

        public void setMeter_sort_choices(List<MeterSortChoicesBean> meter_sort_choices) {
            this.meter_sort_choices = meter_sort_choices;
        }

        public List<MeterChoicesBean> getMeter_choices() {
            return meter_choices;
        }

        public void setMeter_choices(List<MeterChoicesBean> meter_choices) {
            this.meter_choices = meter_choices;
        }

        /**
         * One meter. Its meter_type, electric in the sample, is the same value as in the
         * MeterPriceChoicesBean sample, so the two can be matched on that field.
         */
        public static class MeterChoicesBean {
            /**
             * meter_type_name : 电表
             * meter_sort : Parent
             * meter_type_runit : 度
             * meter_time :
             * meter_type : electric
             * meter_sort_name : 主表
             * unit_price : 1.2
             * meter_current: 100
             */

            private String meter_type_name;
            private String meter_sort;
            private String meter_type_runit;
            /**
             * Not in the sample JSON above; it stays null unless set, and is kept apart from
             * meter_type_runit.
             */
            private String meter_type_unit;
            private String meter_time;
            private String meter_type;
            private String meter_sort_name;
            /**
             * 1.2 in the sample; 0.0 when not supplied.
             */
            private double unit_price;
            /**
             * The current reading as a double, 100 in the sample. It is 0.0 when not supplied,
             * which cannot be told apart from a real reading of zero.
             */
            private double meter_current;
            /**
             * Starts at -1 rather than Java's default 0, and keeps that value until setRoom_id is
             * called or the field is filled from data.
             */
            private int    room_id = -1;

            /**
             * Shows meter_type_name, not the sort name, so two meters of the same type but
             * different sorts display the same label.
             */
            @Override
            public String toString() {
                return meter_type_name;
            }

            public String getMeter_type_unit() {
                return meter_type_unit;
            }

            public void setMeter_type_unit(String meter_type_unit) {
                this.meter_type_unit = meter_type_unit;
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

            public String getMeter_sort() {
                return meter_sort;
            }

            public void setMeter_sort(String meter_sort) {
                this.meter_sort = meter_sort;
            }

            public String getMeter_type_runit() {
                return meter_type_runit;
            }

            public void setMeter_type_runit(String meter_type_runit) {
                this.meter_type_runit = meter_type_runit;
            }

            public String getMeter_time() {
                return meter_time;
            }

            public void setMeter_time(String meter_time) {
                this.meter_time = meter_time;
            }

            public String getMeter_type() {
                return meter_type;
            }

            public void setMeter_type(String meter_type) {
                this.meter_type = meter_type;
            }

            public String getMeter_sort_name() {
                return meter_sort_name;
            }

            public void setMeter_sort_name(String meter_sort_name) {
                this.meter_sort_name = meter_sort_name;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }
        }

        /**
         * A sort choice with a string code, Parent in the sample, and a display name that toString
         * returns.
         */
        public static class MeterSortChoicesBean {
            /**
             * code : Parent
             * name : 主表
             */

            private String code;
            private String name;

            @Override
            public String toString() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One pairing of a meter_type code and a price. The class does no lookup, so a caller
         * finds a price by scanning meter_price_choices for a matching meter_type.
         */
        public static class MeterPriceChoicesBean {
            /**
             * meter_type : electric
             * price : 1.2
             */

            private String meter_type;
            /**
             * 0.0 when not supplied, the same as a real price of zero.
             */
            private double price;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getMeter_type() {
                return meter_type;
            }

            public void setMeter_type(String meter_type) {
                this.meter_type = meter_type;
            }
        }


        /**
         * A meter type with its own price, reading and unit texts. meter_reading is a String here
         * while MeterChoicesBean keeps meter_current as a double, so a reading must be converted
         * when moved between them.
         */
        public static class MeterTypeChoicesBean {

            private String code;
            private String name;
            private double price;
            private String meter_reading;
            private String unit;
            private String runit;

            /**
             * Returns the name for display; null if no name was set.
             */
            @Override
            public String toString() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getMeter_reading() {
                return meter_reading;
            }

            public void setMeter_reading(String meter_reading) {
                this.meter_reading = meter_reading;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getRunit() {
                return runit;
            }

            public void setRunit(String runit) {
                this.runit = runit;
            }
        }
    }

}
