package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

/**
 * The detail of a work order (工单): tenant and room, service type, time and description, the
 * assigned person, rating and comment, pictures, its records and, once billed, the payment.
 * statue_type: 1 = to assign, 2 = in progress, 3 = done.
 */
public class WorkOrderDetailBean {

    private int id;
    private String created_at;
    private String customer_name;
    private String customer_phone;
    private String room_location;
    private String ticket_type;
    private String service_description;
    private String service_datetime;
    private String actual_phone;
    private String star_rating;
    private String comment;
    /**
     * Comma-separated urls of the pictures the service person took.
     */
    private String service_pic_url;
    /**
     * Semicolon-separated urls of the pictures the tenant sent.
     */
    private String pictures;
    private int statue_type;
    private boolean can_order;
    private List<WorkticketRecordsBean> workticket_records;
    private OrderInfoBean order_info;
    private List<ChangeRoomInfoBean.PayMethodChoicesBean> pay_method_choice;

    public int getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getRoom_location() {
        return room_location;
    }

    public String getTicket_type() {
        return ticket_type;
    }

    public String getService_description() {
        return service_description;
    }

    public String getService_datetime() {
        return service_datetime;
    }

    public String getActual_phone() {
        return actual_phone;
    }

    public String getStar_rating() {
        return star_rating;
    }

    public String getComment() {
        return comment;
    }

    public String getService_pic_url() {
        return service_pic_url;
    }

    public String getPictures() {
        return pictures;
    }

    public int getStatue_type() {
        return statue_type;
    }

    public boolean isCan_order() {
        return can_order;
    }

    public List<WorkticketRecordsBean> getWorkticket_records() {
        return workticket_records;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public List<ChangeRoomInfoBean.PayMethodChoicesBean> getPay_method_choice() {
        return pay_method_choice;
    }

    /**
     * A step of the work order: when, what was done and an optional remark.
     */
    public static class WorkticketRecordsBean {
        private String created_at;
        private String operate;
        private String remark;

        public String getCreated_at() {
            return created_at;
        }

        public String getOperate() {
            return operate;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * The payment of the work order's bill.
     */
    public static class OrderInfoBean {
        private String pay_amount;
        private String pay_method_name;
        private String trade_serial_no;
        private String actual_pay_time;

        public String getPay_amount() {
            return pay_amount;
        }

        public String getPay_method_name() {
            return pay_method_name;
        }

        public String getTrade_serial_no() {
            return trade_serial_no;
        }

        public String getActual_pay_time() {
            return actual_pay_time;
        }
    }
}
