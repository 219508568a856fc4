/*
 * Holds one inventory plan as parsed data: header fields, a planned total, a status code, the
 * covered assets nested in EquipmentBean, and the allowed actions in ActionBean. No field has a
 * setter, so all values come from the parser. Absent ints read 0 and absent objects read null.
 * Only EquipmentDataBean is Serializable, so the asset list can be passed on by itself. The plan
 * itself, EquipmentBean and ActionBean cannot be put in an Intent or Bundle as a Serializable.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of an inventory plan: its data, the assets it covers (equipment.equipment_data, handed
 * on as a Serializable list) and which actions are allowed (1 = allowed). status 4 means losses
 * are to be handled.
 */
public class PlanDetailBean {

    private String code;
    private String name;
    private String apartment_name;
    private String manager_name;
    private String start_date;
    private String end_date;
    private String actual_end_time;
    /**
     * plantotal is kept as sent and is not derived from the size of equipment_data.
     */
    private int plantotal;
    private String remark;
    /**
     * This status is an int, while each asset's status below is a string.
     */
    private int status;
    /**
     * Null when the input has no equipment object, so guard getEquipment() before reading
     * getEquipment_data().
     */
    private EquipmentBean equipment;
    private ActionBean action;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getApartment_name() {
        return apartment_name;
    }

    public String getManager_name() {
        return manager_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getActual_end_time() {
        return actual_end_time;
    }

    public int getPlantotal() {
        return plantotal;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public EquipmentBean getEquipment() {
        return equipment;
    }

    public ActionBean getAction() {
        return action;
    }

    public static class EquipmentBean {
        private List<EquipmentDataBean> equipment_data;

        public List<EquipmentDataBean> getEquipment_data() {
            return equipment_data;
        }

        /**
         * An asset of the plan. Serializable, as the list travels to the asset list screen.
         */
        public static class EquipmentDataBean implements Serializable {
            /**
             * Each asset row keeps three separate ids, and none is derived from another.
             */
            private int id;
            private int inventory_id;
            private int equipment_id;
            private String code;
            private String name;
            private String manager_name;
            private String category_name;
            private String status;

            public int getId() {
                return id;
            }

            public int getInventory_id() {
                return inventory_id;
            }

            public int getEquipment_id() {
                return equipment_id;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getManager_name() {
                return manager_name;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getStatus() {
                return status;
            }
        }
    }

    public static class ActionBean {
        /**
         * Each flag is an int rather than a boolean, and a missing flag stays 0, which is not the
         * allowed value 1.
         */
        private int can_edit;
        private int can_issue;
        private int can_recall;
        private int can_handle;

        public int getCan_edit() {
            return can_edit;
        }

        public int getCan_issue() {
            return can_issue;
        }

        public int getCan_recall() {
            return can_recall;
        }

        public int getCan_handle() {
            return can_handle;
        }
    }
}
