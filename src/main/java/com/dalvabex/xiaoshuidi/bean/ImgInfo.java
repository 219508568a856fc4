/*
 * Describes one image entry with status, url, id and msg, and can be passed between Android
 * components as a Parcelable. Loading the class runs a static block that creates a shui_di_imgs
 * folder under external storage if it does not exist.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.io.File;

public final class ImgInfo implements Parcelable {

    /**
     * ID_ADD marks an entry built from a resource id, and NO_ID one built from a url alone.
     */
    public final static int ID_ADD = -1, NO_ID = 0;
    private static final String SHUI_DI_IMG = "shui_di_imgs";
    public static final File FILE = new File(Environment.getExternalStorageDirectory(), SHUI_DI_IMG);
    static {
        if (!FILE.exists()) {
            FILE.mkdir();
        }
    }
    public String status;
    public String url;
    public int id;
    public String msg;

    public ImgInfo(int id, String url) {
        this.id = id;
        this.url = url;
    }
    public ImgInfo(String url) {
        this.id = NO_ID;
        this.url = url;
        LogUtil.log(url);
    }

    public ImgInfo(int resId) {
        this.id = ID_ADD;
        // Stores the resource id as hexadecimal text, for example 255 becomes "ff", so url holds
        // no path for this kind of entry.
        this.url = Integer.toHexString(resId);
        LogUtil.log(url);
    }

    @Override
    public String toString() {
        return "ImgInfo{" +
                "status='" + status + '\'' +
                ", url='" + url + '\'' +
                ", id=" + id +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Overwrites all four fields from another entry; a null source leaves this one unchanged.
     */
    public void copy(ImgInfo from) {
        if (from == null) {
            return;
        }
        status = from.status;
        url = from.url;
        id = from.id;
        msg = from.msg;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status, url, id and msg in this order. The Parcel constructor reads them back in the
     * same order, so the two must always change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.url);
        dest.writeInt(this.id);
        dest.writeString(this.msg);
    }

    protected ImgInfo(Parcel in) {
        this.status = in.readString();
        this.url = in.readString();
        this.id = in.readInt();
        this.msg = in.readString();
    }

    public static final Creator<ImgInfo> CREATOR = new Creator<ImgInfo>() {
        @Override
        public ImgInfo createFromParcel(Parcel source) {
            return new ImgInfo(source);
        }

        @Override
        public ImgInfo[] newArray(int size) {
            return new ImgInfo[size];
        }
    };
}
