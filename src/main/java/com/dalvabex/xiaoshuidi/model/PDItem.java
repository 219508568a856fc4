package com.dalvabex.xiaoshuidi.model;

/**
 * An inventory plan (盘点单) row: name, operator, period, status name and, once finished, the
 * result counts.
 */
public class PDItem {

    private int id;
    private String name;
    private String manager_name;
    private String start_date;
    private String end_date;
    private String status_name;
    private ResultCountBean result_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public String getStatus_name() {
        return status_name;
    }

    public ResultCountBean getResult_count() {
        return result_count;
    }

    /**
     * Counts of a finished inventory: normal, surplus and loss.
     */
    public static class ResultCountBean {
        private int normal;
        private int inventory_surplus;
        private int inventory_loss;

        public int getNormal() {
            return normal;
        }

        public int getInventory_surplus() {
            return inventory_surplus;
        }

        public int getInventory_loss() {
            return inventory_loss;
        }
    }
}
