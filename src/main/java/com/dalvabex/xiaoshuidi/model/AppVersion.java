/*
 * Carries one app release record through public fields that are read and written directly, plus a
 * toString that prints all eight of them for logging.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

public class AppVersion implements Serializable {

    public String name;		        // 软件的名称
    public boolean force_update;	// 是否为强制更新版本
    public String detail;	        // 更新的内容
    public String download_url;	            // apk的下载地址
    public String terminal;	            // 客户终端，如Android
    public String version;	            // 版本号
    public String release_time; // 发布时间
    public int id;	                    // id

    /**
     * String fields are printed in quotes and a null one prints as null, while force_update and id
     * print unquoted.
     */
    @Override
    public String toString() {
        return "AppVersion{" +
                "name='" + name + '\'' +
                ", force_update=" + force_update +
                ", detail='" + detail + '\'' +
                ", download_url='" + download_url + '\'' +
                ", terminal='" + terminal + '\'' +
                ", version='" + version + '\'' +
                ", release_time='" + release_time + '\'' +
                ", id=" + id +
                '}';
    }
}
