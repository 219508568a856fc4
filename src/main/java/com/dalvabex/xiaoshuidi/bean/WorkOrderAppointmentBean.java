package com.dalvabex.xiaoshuidi.bean;

import com.dalvabex.xiaoshuidi.model.DocumentaryStatistic;

import java.util.List;

/**
 * A page of appointment work orders (预约), plus in meta the counts per urgency or status that
 * make up the tabs.
 */
public class WorkOrderAppointmentBean {

    private List<DataBean> data;
    private MetaBean meta;

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class DataBean {
        private int id;
        private AttributesBean attributes;

        public int getId() {
            return id;
        }

        public AttributesBean getAttributes() {
            return attributes;
        }

        /**
         * The appointment: who (name, phone), when (book_time), where from (source code), how
         * urgent, its status with display text and colour, and who handled it when.
         */
        public static class AttributesBean {
            private String name;
            private String phone;
            private String book_time;
            private int source;
            private int urgency;
            private String status_display;
            private String status_color;
            private String operator_name;
            private String operated_at;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getBook_time() {
                return book_time;
            }

            public int getSource() {
                return source;
            }

            public int getUrgency() {
                return urgency;
            }

            public String getStatus_display() {
                return status_display;
            }

            public String getStatus_color() {
                return status_color;
            }

            public String getOperator_name() {
                return operator_name;
            }

            public String getOperated_at() {
                return operated_at;
            }
        }
    }

    public static class MetaBean {
        private List<CountBean> count;

        public List<CountBean> getCount() {
            return count;
        }

        /**
         * A tab: the count record of model.DocumentaryStatistic (num, verbose, color) plus the
         * code the tab filters by.
         */
        public static class CountBean extends DocumentaryStatistic {
            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
