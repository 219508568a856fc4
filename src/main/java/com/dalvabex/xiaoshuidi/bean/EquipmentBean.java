package com.dalvabex.xiaoshuidi.bean;

import com.dalvabex.xiaoshuidi.model.Card;

import java.util.List;

/**
 * The feature pages of the device tab: each page has a type ("smart_device", ...) and the entries
 * it leads to.
 */
public class EquipmentBean {

    private List<PagesBean> pages;

    public List<PagesBean> getPages() {
        return pages;
    }

    public static class PagesBean {
        private String type;
        private List<NextPagesBean> next_pages;

        public String getType() {
            return type;
        }

        public List<NextPagesBean> getNext_pages() {
            return next_pages;
        }

        /**
         * An entry of a page. It is the entry of the asset cards (model.Card.NextPage: type and
         * title), read through getters.
         */
        public static class NextPagesBean extends Card.NextPage {

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
