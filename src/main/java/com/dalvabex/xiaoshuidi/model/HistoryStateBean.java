/*
 * Holds one record of report_time, network_status_type and network_status as plain strings, read
 * and written only through getters and setters; nothing is parsed or checked, so values stay
 * exactly as set, including null.
 */
package com.dalvabex.xiaoshuidi.model;

public class HistoryStateBean {

    private String report_time;
    private String network_status_type;
    private String network_status;

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getNetwork_status_type() {
        return network_status_type;
    }

    public void setNetwork_status_type(String network_status_type) {
        this.network_status_type = network_status_type;
    }

    public String getNetwork_status() {
        return network_status;
    }

    public void setNetwork_status(String network_status) {
        this.network_status = network_status;
    }
}
