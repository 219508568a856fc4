/*
 * Carries one reservation between screens: callers only read it through getters, and it crosses
 * Activity boundaries as a Parcelable. writeToParcel flattens the scalar fields into the Parcel,
 * and CREATOR rebuilds an item through the protected Parcel constructor, which must walk the same
 * sequence. Only two constructors exist, and no method changes a field afterwards, so an item is
 * read-only once made.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A reservation (预定) as the CRM lists and detail screens show it: the customer (name, phone,
 * gender, company), the lead fields (urgency, appointment, source, demands, allocation state,
 * follower) and the leads behind it. Ids are strings, as in WorkOrderLeadVo; the codes are ints
 * (gender 1 = man, allocationState 6/7 = closed). It is handed to the marking screen as a
 * Parcelable; the leads list (WorkOrderLeadVo is not Parcelable) does not travel.
 */
public class ReservationItem implements Parcelable {

    /**
     * Every String field may be null; Parcel.writeString and readString carry null through
     * unchanged.
     */
    private String id;
    private String workOrderId;
    private String customerBasicsId;
    private String customerName;
    private String customerPhone;
    /**
     * An int code that was never set reads 0, so 0 cannot be told apart from an absent code.
     */
    private int gender;
    private String genderName;
    private String enterpriseName;
    private int urgency;
    private String appointmentDate;
    private String appointmentTime;
    private int specificSource;
    private String specificSourceName;
    private String remark;
    private String checkInTime;
    private String lotDemand;
    private String rentRange;
    private int leaseTerm;
    private int rentalQuantity;
    private int houseTypeDemand;
    private String houseTypeDemandName;
    private int allocationState;
    private String allocationStateName;
    private String follower;
    private String followerName;
    private String createdTime;
    private String updatedTime;
    /**
     * Because this list is never parcelled, an item rebuilt by CREATOR returns null from
     * getWorkOrderLeadVoList(), and code on the receiving screen has to check for that.
     */
    private List<WorkOrderLeadVo> workOrderLeadVoList;

    public String getId() {
        return id;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public String getCustomerBasicsId() {
        return customerBasicsId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public int getGender() {
        return gender;
    }

    public String getGenderName() {
        return genderName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public int getUrgency() {
        return urgency;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public int getSpecificSource() {
        return specificSource;
    }

    public String getSpecificSourceName() {
        return specificSourceName;
    }

    public String getRemark() {
        return remark;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getLotDemand() {
        return lotDemand;
    }

    public String getRentRange() {
        return rentRange;
    }

    public int getLeaseTerm() {
        return leaseTerm;
    }

    public int getRentalQuantity() {
        return rentalQuantity;
    }

    public int getHouseTypeDemand() {
        return houseTypeDemand;
    }

    public String getHouseTypeDemandName() {
        return houseTypeDemandName;
    }

    public int getAllocationState() {
        return allocationState;
    }

    public String getAllocationStateName() {
        return allocationStateName;
    }

    public String getFollower() {
        return follower;
    }

    public String getFollowerName() {
        return followerName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public List<WorkOrderLeadVo> getWorkOrderLeadVoList() {
        return workOrderLeadVoList;
    }

    /**
     * Leaves every String and the list null and every int 0; with no setters, this class never
     * fills them itself.
     */
    public ReservationItem() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Fields in declaration order; the Parcel constructor reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so position is the only link to the reads. Adding or
        // moving a write without the matching read shifts every later value. For example, one
        // extra String written before gender makes the reader take that String's bytes as gender.
        dest.writeString(this.id);
        dest.writeString(this.workOrderId);
        dest.writeString(this.customerBasicsId);
        dest.writeString(this.customerName);
        dest.writeString(this.customerPhone);
        dest.writeInt(this.gender);
        dest.writeString(this.genderName);
        dest.writeString(this.enterpriseName);
        dest.writeInt(this.urgency);
        dest.writeString(this.appointmentDate);
        dest.writeString(this.appointmentTime);
        dest.writeInt(this.specificSource);
        dest.writeString(this.specificSourceName);
        dest.writeString(this.remark);
        dest.writeString(this.checkInTime);
        dest.writeString(this.lotDemand);
        dest.writeString(this.rentRange);
        dest.writeInt(this.leaseTerm);
        dest.writeInt(this.rentalQuantity);
        dest.writeInt(this.houseTypeDemand);
        dest.writeString(this.houseTypeDemandName);
        dest.writeInt(this.allocationState);
        dest.writeString(this.allocationStateName);
        dest.writeString(this.follower);
        dest.writeString(this.followerName);
        dest.writeString(this.createdTime);
        dest.writeString(this.updatedTime);
    }

    /**
     * This constructor is protected so that CREATOR, or a subclass, rebuilds the item from a
     * Parcel. Each read must have the same type and place as its write.
     */
    protected ReservationItem(Parcel in) {
        this.id = in.readString();
        this.workOrderId = in.readString();
        this.customerBasicsId = in.readString();
        this.customerName = in.readString();
        this.customerPhone = in.readString();
        this.gender = in.readInt();
        this.genderName = in.readString();
        this.enterpriseName = in.readString();
        this.urgency = in.readInt();
        this.appointmentDate = in.readString();
        this.appointmentTime = in.readString();
        this.specificSource = in.readInt();
        this.specificSourceName = in.readString();
        this.remark = in.readString();
        this.checkInTime = in.readString();
        this.lotDemand = in.readString();
        this.rentRange = in.readString();
        this.leaseTerm = in.readInt();
        this.rentalQuantity = in.readInt();
        this.houseTypeDemand = in.readInt();
        this.houseTypeDemandName = in.readString();
        this.allocationState = in.readInt();
        this.allocationStateName = in.readString();
        this.follower = in.readString();
        this.followerName = in.readString();
        this.createdTime = in.readString();
        this.updatedTime = in.readString();
    }

    /**
     * Android looks up this public static field by name when it unparcels an item from an Intent
     * or Bundle, and unparcelling fails without it.
     */
    public static final Creator<ReservationItem> CREATOR = new Creator<ReservationItem>() {
        @Override
        public ReservationItem createFromParcel(Parcel source) {
            return new ReservationItem(source);
        }

        @Override
        public ReservationItem[] newArray(int size) {
            // This only allocates the array, and its slots start null.
            return new ReservationItem[size];
        }
    };
}
