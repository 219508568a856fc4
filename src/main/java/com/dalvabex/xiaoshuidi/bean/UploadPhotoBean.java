/*
 * Holds one photo entry's flags, id, two URL strings, status and message, and makes it Parcelable
 * so Android can carry it between components. The constructors choose which fields start set.
 * writeToParcel and the Parcel constructor move all seven fields in one fixed order.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadPhotoBean implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance through the protected Parcel
     * constructor.
     */
    public static final Creator<UploadPhotoBean> CREATOR = new Creator<UploadPhotoBean>() {
        @Override
        public UploadPhotoBean createFromParcel(Parcel in) {
            return new UploadPhotoBean(in);
        }

        @Override
        public UploadPhotoBean[] newArray(int size) {
            return new UploadPhotoBean[size];
        }
    };

    /**
     * Set only through the boolean constructor or a Parcel, since no setter exists.
     */
    private boolean isEmpty;
    /*是否显示删除按钮*/
    private boolean isShowDeleteIcon;

    private String localUrl;

    /**
     * Leaves id at 0 and the strings null, so new UploadPhotoBean(true) gives an empty entry with
     * no url.
     */
    public UploadPhotoBean(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public UploadPhotoBean(String url) {
        this.url = url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String status;
    private int id;
    private String url;
    private String msg;


    public boolean isShowDeleteIcon() {
        return isShowDeleteIcon;
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        isShowDeleteIcon = showDeleteIcon;
    }

    public UploadPhotoBean(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public UploadPhotoBean(int id, String url, boolean isShowDeleteIcon) {
        this.id = id;
        this.url = url;
        this.isShowDeleteIcon = isShowDeleteIcon;
    }


    public boolean isEmpty() {
        return isEmpty;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as one byte, 1 or 0, and writeString accepts null strings. The Parcel
     * constructor must read the fields back in exactly this order, or values land in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.msg);
        dest.writeByte(this.isShowDeleteIcon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
        dest.writeString(this.localUrl);
    }

    protected UploadPhotoBean(Parcel in) {
        this.status = in.readString();
        this.id = in.readInt();
        this.url = in.readString();
        this.msg = in.readString();
        // Any nonzero byte reads back as true.
        this.isShowDeleteIcon = in.readByte() != 0;
        this.isEmpty = in.readByte() != 0;
        this.localUrl = in.readString();
    }
}
