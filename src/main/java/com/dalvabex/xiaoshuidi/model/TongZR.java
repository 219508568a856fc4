package com.dalvabex.xiaoshuidi.model;

import com.dalvabex.xiaoshuidi.bean.BillRoommateBean;

import java.util.List;

/**
 * A roommate (同住人) as the roommate editor collects it: the roommate fields of BillRoommateBean
 * plus the id pictures. Once the pictures are uploaded, their server ids are joined into
 * roommate_idpictures. The list goes back to the contract screen as JSON, where "pictureList"
 * is read again.
 */
public class TongZR extends BillRoommateBean {

    private List<Picture> pictureList;

    public List<Picture> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<Picture> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * An id picture: its server id (-1 while it is only a local file) and its url or file path.
     */
    public static class Picture {
        private int id;
        private String url;

        public Picture(int id, String url) {
            this.id = id;
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
