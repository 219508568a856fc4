/*
 * Wraps a version record: a type string plus an AttributesBean holding terminal, version, release
 * time, a forced-update flag, detail text, a download address, an id and an update_status code.
 * The no-argument constructors fill fields with empty strings, false and -1 instead of null. Every
 * field except update_status is read and replaced through plain getters and setters.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

public class Version extends BaseModel {

    private AttributesBean attributes;
    private String type;

    @Override
    public String toString() {
        return "Version{" +
                "attributes=" + attributes +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Chains to the two-argument constructor with a fresh AttributesBean and an empty type.
     * getAttributes() therefore returns a non-null bean until setAttributes is called with null.
     */
    public Version() {
        this(new AttributesBean(), "");
    }

    /**
     * Stores both arguments as given, with no null check.
     */
    public Version(AttributesBean attributes, String type) {
        this.attributes = attributes;
        this.type = type;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * AttributesBean implements Serializable itself, so it can be written out on its own. Its
     * fields are strings, a boolean and ints, which serialize by default.
     */
    public static class AttributesBean implements Serializable{
        //terminal: 终端
        //version: 版本
        //release_time: 发布时间
        //force_update: 是否强制更新
        //detail: 更新详情
        //download_url: 下载地址
        private String terminal;
        private String version;
        private String release_time;
        /**
         * Tells callers whether the update must be installed; the newer version check sends
         * update_status instead.
         */
        private boolean force_update;
        private String detail;
        private String download_url;
        private int id;
        /**
         * 0 = up to date, 1 = an update is offered, 2 = the update is forced.
         */
        private int update_status;

        @Override
        public String toString() {
            // Lists every field except update_status. String.valueOf renders the boolean and the
            // int the same way plain concatenation would.
            return "AttributesBean{" +
                    "terminal='" + terminal + '\'' +
                    ", version='" + version + '\'' +
                    ", release_time='" + release_time + '\'' +
                    ", force_update=" + String.valueOf(force_update) +
                    ", detail='" + detail + '\'' +
                    ", download_url='" + download_url + '\'' +
                    ", id=" + String.valueOf(id) +
                    '}';
        }

        /**
         * Delegates with empty strings, force_update false and id -1, so a default bean reports -1
         * rather than 0 for id.
         */
        public AttributesBean() {
            this("", "", "", false, "", "", -1);
        }

        public AttributesBean(String terminal, String version, String release_time, boolean force_update, String detail, String download_url, int id) {
            this.terminal = terminal;
            this.version = version;
            this.release_time = release_time;
            this.force_update = force_update;
            this.detail = detail;
            this.download_url = download_url;
            this.id = id;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public boolean isForce_update() {
            return force_update;
        }

        public void setForce_update(boolean force_update) {
            this.force_update = force_update;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public int getId() {
            return id;
        }

        /**
         * This is the only accessor for update_status. No constructor or setter here assigns it,
         * so it returns 0 unless the field was written by reflection.
         */
        public int getUpdate_status() {
            return update_status;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
