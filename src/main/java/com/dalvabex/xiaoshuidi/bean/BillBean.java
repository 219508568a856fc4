/*
 * Models a bill listing whose orders are split into three lists, unpaid, later and paid, all of
 * the same UnpaidBean type despite that name. Each order carries customer and location text,
 * amounts as doubles, a status code with a name and a color, and a nested ShowStatusDictBean that
 * repeats those status fields. Nothing here computes or keeps values in step: each getter returns
 * exactly what its setter last stored, and a list that was never set stays null.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

public class BillBean {

    private OrdersBean orders;

    public OrdersBean getOrders() {
        return orders;
    }

    public void setOrders(OrdersBean orders) {
        this.orders = orders;
    }

    /**
     * The three lists are independent, and each is null until set. A null list and an empty list
     * are different states, so code that iterates over later or paid must allow for null.
     */
    public static class OrdersBean {
        private List<UnpaidBean> unpaid;
        private List<UnpaidBean> later;
        private List<UnpaidBean> paid;

        public List<UnpaidBean> getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(List<UnpaidBean> unpaid) {
            this.unpaid = unpaid;
        }

        public List<UnpaidBean> getLater() {
            return later;
        }

        public void setLater(List<UnpaidBean> later) {
            this.later = later;
        }

        public List<UnpaidBean> getPaid() {
            return paid;
        }

        public void setPaid(List<UnpaidBean> paid) {
            this.paid = paid;
        }

        /**
         * One order row, used as the element type of all three lists in OrdersBean.
         */
        public static class UnpaidBean {

            private boolean notify_status;
            private int edit_status;
            /**
             * Declared as Object, so it holds whatever value was stored, whether a string, a
             * number or null; callers must check its type before using it.
             */
            private Object actual_pay_time;
            private int show_status;
            private int id;
            private String customer_phone;
            private String customer_name;
            /**
             * rent_utilities and unpaid_rent_utilities are separate doubles, and neither is
             * derived from the other. For example, an order stored with 1500.0 and 500.0 keeps
             * 500.0 unpaid even after setRent_utilities changes the first value to 1200.0.
             */
            private double rent_utilities;
            private String order_cycle;
            private String location;
            private String ought_pay_time;
            /**
             * delete_status and payable_status default to false when never set, so such an order
             * reads as neither deletable nor payable.
             */
            private boolean delete_status;
            private boolean payable_status;

            /**
             * A type code kept as text; rent_order_type_name holds its display name, which is
             * stored separately.
             */
            private String rent_order_type;

            /**
             * show_status, show_status_name and show_status_color exist both on the order and
             * inside show_status_dict. The two copies are not linked, so updating one leaves the
             * other unchanged.
             */
            private ShowStatusDictBean show_status_dict;
            private String rent_order_type_name;
            private double unpaid_rent_utilities;
            private String order_no;
            private String show_status_name;
            private String show_status_color;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getCustomer_phone() {
                return customer_phone;
            }

            public void setCustomer_phone(String customer_phone) {
                this.customer_phone = customer_phone;
            }

            public String getOrder_cycle() {
                return order_cycle;
            }

            public void setOrder_cycle(String order_cycle) {
                this.order_cycle = order_cycle;
            }


            public double getRent_utilities() {
                return rent_utilities;
            }

            public void setRent_utilities(double rent_utilities) {
                this.rent_utilities = rent_utilities;
            }

            public String getOught_pay_time() {
                return ought_pay_time;
            }

            public void setOught_pay_time(String ought_pay_time) {
                this.ought_pay_time = ought_pay_time;
            }

            /**
             * Returns the stored Object as is, with no conversion.
             */
            public Object getActual_pay_time() {
                return actual_pay_time;
            }

            public void setActual_pay_time(Object actual_pay_time) {
                this.actual_pay_time = actual_pay_time;
            }


            public int getShow_status() {
                return show_status;
            }

            public void setShow_status(int show_status) {
                this.show_status = show_status;
            }

            public int getEdit_status() {
                return edit_status;
            }

            public void setEdit_status(int edit_status) {
                this.edit_status = edit_status;
            }

            public boolean isNotify_status() {
                return notify_status;
            }

            public void setNotify_status(boolean notify_status) {
                this.notify_status = notify_status;
            }

            public boolean isDelete_status() {
                return delete_status;
            }

            public void setDelete_status(boolean delete_status) {
                this.delete_status = delete_status;
            }

            public String getRent_order_type() {
                return rent_order_type;
            }

            public void setRent_order_type(String rent_order_type) {
                this.rent_order_type = rent_order_type;
            }

            public boolean isPayable_status() {
                return payable_status;
            }

            public void setPayable_status(boolean payable_status) {
                this.payable_status = payable_status;
            }

            public ShowStatusDictBean getShow_status_dict() {
                return show_status_dict;
            }

            public void setShow_status_dict(ShowStatusDictBean show_status_dict) {
                this.show_status_dict = show_status_dict;
            }

            public String getRent_order_type_name() {
                return rent_order_type_name;
            }

            public void setRent_order_type_name(String rent_order_type_name) {
                this.rent_order_type_name = rent_order_type_name;
            }

            public double getUnpaid_rent_utilities() {
                return unpaid_rent_utilities;
            }

            public void setUnpaid_rent_utilities(double unpaid_rent_utilities) {
                this.unpaid_rent_utilities = unpaid_rent_utilities;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getShow_status_name() {
                return show_status_name;
            }

            public void setShow_status_name(String show_status_name) {
                this.show_status_name = show_status_name;
            }

            public String getShow_status_color() {
                return show_status_color;
            }

            public void setShow_status_color(String show_status_color) {
                this.show_status_color = show_status_color;
            }

            /**
             * A status dictionary entry: a type code with its display name, plus the status
             * number, name and color. It holds no reference back to the order that contains it.
             */
            public static class ShowStatusDictBean {
                private String show_status_type;
                private String show_status_type_name;
                private String show_status_color;
                private String show_status_name;
                private int show_status;

                public String getShow_status_type() {
                    return show_status_type;
                }

                public void setShow_status_type(String show_status_type) {
                    this.show_status_type = show_status_type;
                }

                public String getShow_status_type_name() {
                    return show_status_type_name;
                }

                public void setShow_status_type_name(String show_status_type_name) {
                    this.show_status_type_name = show_status_type_name;
                }

                public String getShow_status_color() {
                    return show_status_color;
                }

                public void setShow_status_color(String show_status_color) {
                    this.show_status_color = show_status_color;
                }

                public String getShow_status_name() {
                    return show_status_name;
                }

                public void setShow_status_name(String show_status_name) {
                    this.show_status_name = show_status_name;
                }

                public int getShow_status() {
                    return show_status;
                }

                public void setShow_status(int show_status) {
                    this.show_status = show_status;
                }
            }
        }
    }
}
