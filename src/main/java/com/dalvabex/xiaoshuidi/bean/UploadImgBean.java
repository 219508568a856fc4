/*
 * Describes one image item that can be passed between Android components as a Parcelable:
 * writeToParcel writes seven fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The other constructors each set
 * only some fields, leaving the rest null, 0 or false.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadImgBean implements Parcelable{
    private String status;
    private int id;
    private String url;
    private String msg;
    //本地路径
    private String localUrl;

    //是否显示删除图标
    private boolean isShowDeleteIcon;

    private boolean isEmpty;

    /**
     * Sets only isEmpty; there is no setter for it, so apart from this constructor it is set only
     * when read from a Parcel.
     */
    public UploadImgBean(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public UploadImgBean(String url) {
        this.url = url;
    }

    public UploadImgBean(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public UploadImgBean(int id, String url, boolean isShowDeleteIcon) {
        this.id = id;
        this.url = url;
        this.isShowDeleteIcon = isShowDeleteIcon;
    }

    public boolean isShowDeleteIcon() {
        return isShowDeleteIcon;
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        isShowDeleteIcon = showDeleteIcon;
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

    public void setStatus(String status) {
        this.status = status;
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
        // 0 means no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.msg);
        // Booleans go out as one byte each, 1 or 0, and are read back with != 0, so true writes 1
        // and reads back true.
        dest.writeByte(this.isShowDeleteIcon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
        dest.writeString(this.localUrl);
    }

    public static final Creator<UploadImgBean> CREATOR = new Creator<UploadImgBean>() {
        @Override
        public UploadImgBean createFromParcel(Parcel source) {
            return new UploadImgBean(source);
        }

        @Override
        public UploadImgBean[] newArray(int size) {
            return new UploadImgBean[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes: status, id, url, msg, the two flag
     * bytes, then localUrl; adding a field to one method but not the other shifts every later
     * read.
     */
    protected UploadImgBean(Parcel in) {
        this.status = in.readString();
        this.id = in.readInt();
        this.url = in.readString();
        this.msg = in.readString();
        this.isShowDeleteIcon = in.readByte() != 0;
        this.isEmpty = in.readByte() != 0;
        this.localUrl = in.readString();
    }
}
