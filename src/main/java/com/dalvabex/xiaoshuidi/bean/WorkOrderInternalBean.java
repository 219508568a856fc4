package com.dalvabex.xiaoshuidi.bean;

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean;

import java.util.List;

/**
 * Rooms for an internal work order, filtered by house type, city, district, apartment and floor;
 * meta holds the choices for each filter as the current selection narrows them. Every choice is
 * shown in a single-choice list, so each is a BaseSelectedBean whose name is the text shown.
 */
public class WorkOrderInternalBean {

    private List<DataBean> data;
    private MetaBean meta;

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    /**
     * A room; its name in the list is room_name.
     */
    public static class DataBean extends BaseSelectedBean {
        private int room_id;
        private String room_name;

        public int getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        @Override
        public String getName() {
            return room_name;
        }
    }

    public static class MetaBean {
        private List<CityChoicesBean> city_choices;
        private List<DistrictChoicesBean> district_choices;
        private List<ApartmentChoicesBean> apartment_choices;
        private List<FloorChoicesBean> floor_choices;

        public List<CityChoicesBean> getCity_choices() {
            return city_choices;
        }

        public List<DistrictChoicesBean> getDistrict_choices() {
            return district_choices;
        }

        public List<ApartmentChoicesBean> getApartment_choices() {
            return apartment_choices;
        }

        public List<FloorChoicesBean> getFloor_choices() {
            return floor_choices;
        }

        /**
         * A city; the city is both the text shown and the value sent.
         */
        public static class CityChoicesBean extends BaseSelectedBean {
            private String city;

            public String getCity() {
                return city;
            }

            @Override
            public String getName() {
                return city;
            }
        }

        /**
         * A district; its name is also the value sent.
         */
        public static class DistrictChoicesBean extends BaseSelectedBean {
            private String name;

            @Override
            public String getName() {
                return name;
            }
        }

        public static class ApartmentChoicesBean extends BaseSelectedBean {
            private int apartment_id;
            private String name;

            public int getApartment_id() {
                return apartment_id;
            }

            @Override
            public String getName() {
                return name;
            }
        }

        public static class FloorChoicesBean extends BaseSelectedBean {
            private int floor_id;
            private String name;

            public int getFloor_id() {
                return floor_id;
            }

            @Override
            public String getName() {
                return name;
            }
        }
    }
}
