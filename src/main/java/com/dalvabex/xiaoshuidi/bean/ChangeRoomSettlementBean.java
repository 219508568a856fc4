/*
 * Carries the result of a room-change settlement: the amounts to collect and to refund as strings,
 * a final total as a double, a reason id, the change type, the new start date and a remark. It
 * implements Parcelable so Android can pass it through a Parcel. writeToParcel and the Parcel
 * constructor must keep one field order.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeRoomSettlementBean implements Parcelable {
    @Override
    public String toString() {
        // Prints five fields; startTime and remark are left out, so two beans that differ only in
        // those print the same text.
        return "ChangeRoomSettlementBean{" +
                "receiveFee='" + receiveFee + '\'' +
                ", refundFee='" + refundFee + '\'' +
                ", totalFee=" + totalFee +
                ", reasonId=" + reasonId +
                ", changeType='" + changeType + '\'' +
                '}';
    }

    private String remark;   //备注

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String receiveFee;   //需收

    public String getReceiveFee() {
        return receiveFee;
    }

    public void setReceiveFee(String receiveFee) {
        this.receiveFee = receiveFee;
    }

    private String refundFee;  //需退

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    /**
     * A double, unlike the two string amounts beside it, so it reads 0.0 until set.
     */
    private double totalFee; //最终结算费用

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }


    private int reasonId;  //退租原因

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    private String changeType;   //换租类型

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    private String startTime;   //新合同开始日期

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public ChangeRoomSettlementBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order receiveFee, refundFee, totalFee, reasonId, changeType,
        // startTime, remark. The Parcel constructor reads them back in exactly this order, so a
        // new field must be inserted at the same place on both sides.
        dest.writeString(this.receiveFee);
        dest.writeString(this.refundFee);
        dest.writeDouble(this.totalFee);
        dest.writeInt(this.reasonId);
        dest.writeString(this.changeType);
        dest.writeString(this.startTime);
        dest.writeString(this.remark);
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel; strings that were null come back as
     * null.
     */
    protected ChangeRoomSettlementBean(Parcel in) {
        this.receiveFee = in.readString();
        this.refundFee = in.readString();
        this.totalFee = in.readDouble();
        this.reasonId = in.readInt();
        this.changeType = in.readString();
        this.startTime = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android uses this to recreate beans; newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<ChangeRoomSettlementBean> CREATOR = new Creator<ChangeRoomSettlementBean>() {
        @Override
        public ChangeRoomSettlementBean createFromParcel(Parcel source) {
            return new ChangeRoomSettlementBean(source);
        }

        @Override
        public ChangeRoomSettlementBean[] newArray(int size) {
            return new ChangeRoomSettlementBean[size];
        }
    };
}
