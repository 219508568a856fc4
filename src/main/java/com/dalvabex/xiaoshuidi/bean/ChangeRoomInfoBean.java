/*
 * Gathers the data for moving a tenant to another room: the current contract, room and equipment,
 * eviction timing, fee items split into ins and outs, two configuration wrappers, and the choice
 * lists for eviction reasons and payment methods. Most members are plain fields with accessors.
 * The fee item's two amount getters return absolute values. The payment choice adds Parcel support
 * on top of its superclass. Nothing is validated and no call order is needed, but each Parcel
 * write and read must keep the same field order.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean;

import java.util.List;

public class ChangeRoomInfoBean {
    /**
     * Reuses the contract type nested in ContractInfoBean rather than a type of its own, so
     * changes to that class reach this field too.
     */
    private ContractInfoBean.ContractBean contract;

    private EvictionInfosBean eviction_infos;
    private String room_location;
    private RoomInfoBean.RoomBean room;
    /**
     * configs and config are two separate fields of the same type; setting one leaves the other
     * untouched, and each getter returns only its own field.
     */
    private ConfigBean configs;
    private ConfigBean config;

    private String eviction_time;
    private String room_display_name;
    private String start_time;
    /**
     * Null until set; the getter returns the held list itself, so changes made through it are seen
     * by every holder of this bean.
     */
    private List<RoomInfoBean.RoomEquipmentBean> equipment_list;

    public List<RoomInfoBean.RoomEquipmentBean> getEquipment_list() {
        return equipment_list;
    }

    public void setEquipment_list(List<RoomInfoBean.RoomEquipmentBean> equipment_list) {
        this.equipment_list = equipment_list;
    }

    public RoomInfoBean.RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomInfoBean.RoomBean room) {
        this.room = room;
    }

    public ConfigBean getConfigs() {
        return configs;
    }

    public void setConfigs(ConfigBean configs) {
        this.configs = configs;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public EvictionInfosBean getEviction_infos() {
        return eviction_infos;
    }

    public void setEviction_infos(EvictionInfosBean eviction_infos) {
        this.eviction_infos = eviction_infos;
    }

    public String getRoom_location() {
        return room_location;
    }

    public void setRoom_location(String room_location) {
        this.room_location = room_location;
    }

    public ContractInfoBean.ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractInfoBean.ContractBean contract) {
        this.contract = contract;
    }

    public String getRoom_display_name() {
        return room_display_name;
    }

    public void setRoom_display_name(String room_display_name) {
        this.room_display_name = room_display_name;
    }

    private List<EvictionReasonChoicesBean> eviction_reason_choices;

    public List<EvictionReasonChoicesBean> getEviction_reason_choices() {
        return eviction_reason_choices;
    }

    public void setEviction_reason_choices(List<EvictionReasonChoicesBean> eviction_reason_choices) {
        this.eviction_reason_choices = eviction_reason_choices;
    }

    private List<PayMethodChoicesBean> pay_method_choices;
    /**
     * Both flags are primitive booleans and read false until set.
     */
    private boolean switch_config_4;
    private boolean need_workbench_pending;

    public boolean isNeed_workbench_pending() {
        return need_workbench_pending;
    }

    public void setNeed_workbench_pending(boolean need_workbench_pending) {
        this.need_workbench_pending = need_workbench_pending;
    }

    public boolean isSwitch_config_4() {
        return switch_config_4;
    }

    public void setSwitch_config_4(boolean switch_config_4) {
        this.switch_config_4 = switch_config_4;
    }

    public List<PayMethodChoicesBean> getPay_method_choices() {
        return pay_method_choices;
    }

    public void setPay_method_choices(List<PayMethodChoicesBean> pay_method_choices) {
        this.pay_method_choices = pay_method_choices;
    }

    public String getEviction_time() {
        return eviction_time;
    }

    public void setEviction_time(String eviction_time) {
        this.eviction_time = eviction_time;
    }

    /**
     * A payment method choice that takes part in selection through BaseSelectedBean; it adds a
     * code and its own name field and extends the superclass's parcel format.
     */
    public static class PayMethodChoicesBean extends BaseSelectedBean {

        public PayMethodChoicesBean() {
        }

        /**
         * The superclass reads its part first, then code is read, which matches the order
         * writeToParcel uses; reading in any other order would assign values to the wrong fields.
         */
        protected PayMethodChoicesBean(Parcel in) {
            super(in);
            code = in.readString();
        }

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Overrides the superclass accessor to return this class's own name field, so the name
         * seen through this type is whatever setName stored here.
         */
        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Superclass data goes first and code last; a field added here must be written and
            // read at the same position in the Parcel constructor.
            super.writeToParcel(dest, flags);
            dest.writeString(code);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android calls this to rebuild instances from a Parcel; createFromParcel delegates to the
         * protected constructor, and newArray only allocates an array of nulls.
         */
        public static final Parcelable.Creator<PayMethodChoicesBean> CREATOR = new Parcelable.Creator<PayMethodChoicesBean>() {
            @Override
            public PayMethodChoicesBean createFromParcel(Parcel in) {
                return new PayMethodChoicesBean(in);
            }

            @Override
            public PayMethodChoicesBean[] newArray(int size) {
                return new PayMethodChoicesBean[size];
            }
        };
    }


    /**
     * An eviction reason option with a numeric code and a display name; the code reads 0 until
     * set.
     */
    public static class EvictionReasonChoicesBean {
        private int code;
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
    }

    /**
     * Groups fee items into ins and outs; both lists hold the same item type, so an item's type
     * alone does not tell which list it came from.
     */
    public static class EvictionInfosBean {
        private List<InsBean> ins;
        private List<InsBean> outs;

        public List<InsBean> getOuts() {
            return outs;
        }

        public void setOuts(List<InsBean> outs) {
            this.outs = outs;
        }

        public List<InsBean> getIns() {
            return ins;
        }

        public void setIns(List<InsBean> ins) {
            this.ins = ins;
        }

        /**
         * One fee item: amounts as doubles, time and cycle values as strings, and type codes as
         * ints, all stored as given.
         */
        public static class InsBean {
            private String fee_sort;
            private double amount;
            private String e_type;
            private int id;
            private String remark;
            private String compute_method;
            private double real_amount;
            private int fee_type;
            private String order_cycle;
            private String end_time;
            private String start_time;
            private int flow_type;
            private String fee_cycle;
            /**
             * Named with an is prefix, so its accessors are isEnableDelete and setEnableDelete; it
             * defaults to false.
             */
            private boolean isEnableDelete;

            public boolean isEnableDelete() {
                return isEnableDelete;
            }

            public void setEnableDelete(boolean enableDelete) {
                isEnableDelete = enableDelete;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getFee_sort() {
                return fee_sort;
            }

            public void setFee_sort(String fee_sort) {
                this.fee_sort = fee_sort;
            }

            public String getE_type() {
                return e_type;
            }

            public void setE_type(String e_type) {
                this.e_type = e_type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCompute_method() {
                return compute_method;
            }

            public void setCompute_method(String compute_method) {
                this.compute_method = compute_method;
            }

            /**
             * Returns the magnitude only, so a stored -120.5 comes back as 120.5. The setter keeps
             * the sign, so the field can be negative while this getter never returns a negative
             * value.
             */
            public double getReal_amount() {
                return Math.abs(real_amount);
            }

            public void setReal_amount(double real_amount) {
                this.real_amount = real_amount;
            }

            public int getFee_type() {
                return fee_type;
            }

            public void setFee_type(int fee_type) {
                this.fee_type = fee_type;
            }

            public String getOrder_cycle() {
                return order_cycle;
            }

            public void setOrder_cycle(String order_cycle) {
                this.order_cycle = order_cycle;
            }

            /**
             * Works like getReal_amount and drops the sign on read: -80 returns 80, and -0.0
             * returns 0.0.
             */
            public double getAmount() {
                return Math.abs(amount);
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getFlow_type() {
                return flow_type;
            }

            public void setFlow_type(int flow_type) {
                this.flow_type = flow_type;
            }

            public String getFee_cycle() {
                return fee_cycle;
            }

            public void setFee_cycle(String fee_cycle) {
                this.fee_cycle = fee_cycle;
            }
        }
    }


    /**
     * Pairs a contract config and a fee config, both typed as classes nested in
     * ContractConfigBean.ConfigsBean; each stays null until set.
     */
    public static class ConfigBean {

        private ContractConfigBean.ConfigsBean.ContractConfigsBean contract_configs;
        private ContractConfigBean.ConfigsBean.FeeConfigsBean fee_configs;

        public ContractConfigBean.ConfigsBean.ContractConfigsBean getContract_configs() {
            return contract_configs;
        }

        public void setContract_configs(ContractConfigBean.ConfigsBean.ContractConfigsBean contract_configs) {
            this.contract_configs = contract_configs;
        }

        public ContractConfigBean.ConfigsBean.FeeConfigsBean getFee_configs() {
            return fee_configs;
        }

        public void setFee_configs(ContractConfigBean.ConfigsBean.FeeConfigsBean fee_configs) {
            this.fee_configs = fee_configs;
        }

    }

}
