/*
 * Holds one page of a meter's daily usage, as a list of day rows next to a meta block that carries
 * the page count. Callers read rows through getData and stop paging through
 * getMeta().getPagination().getPages().
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

/**
 * A page of a meter's daily usage: start and end reading, the shared (apportioned) and the total
 * amount per day; meta.pagination.pages is the number of pages.
 */
public class MeterUsageDetailBean {

    private List<DataBean> data;
    /**
     * Nothing here guards against a missing meta block, so getMeta can return null and readers
     * must check before reaching pagination.
     */
    private MetaBean meta;

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class DataBean {
        private String date;
        private double start_reading;
        private double end_reading;
        /**
         * The amounts are doubles, so sums of them can show binary rounding unless they are
         * formatted.
         */
        private double apportion_amount;
        private double total_amount;

        public String getDate() {
            return date;
        }

        public double getStart_reading() {
            return start_reading;
        }

        public double getEnd_reading() {
            return end_reading;
        }

        public double getApportion_amount() {
            return apportion_amount;
        }

        public double getTotal_amount() {
            return total_amount;
        }
    }

    public static class MetaBean {
        private PaginationBean pagination;

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {
            /**
             * If the field is never set, pages stays 0, the int default.
             */
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
