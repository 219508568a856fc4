package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;
import java.util.List;

/**
 * An apartment with its floors and rooms, for choosing the rooms an inventory plan covers. The
 * floors travel to the room screen as a Serializable list and come back with the ticks set.
 */
public class HouseSelectBean {

    private String apartment_name;
    private boolean is_selected;
    private List<FloorsBean> floors;

    public String getApartment_name() {
        return apartment_name;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public List<FloorsBean> getFloors() {
        return floors;
    }

    public void setFloors(List<FloorsBean> floors) {
        this.floors = floors;
    }

    /**
     * A floor; is_open says whether its room grid is expanded.
     */
    public static class FloorsBean implements Serializable {
        private String floor_name;
        private boolean is_open;
        private List<RoomsBean> rooms;

        public String getFloor_name() {
            return floor_name;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        /**
         * A room; id -1 marks a blank cell that only pads the grid.
         */
        public static class RoomsBean implements Serializable {
            private String name;
            private int id;
            private boolean is_selected;

            public RoomsBean(String name, int id) {
                this.name = name;
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public boolean isIs_selected() {
                return is_selected;
            }

            public void setIs_selected(boolean is_selected) {
                this.is_selected = is_selected;
            }
        }
    }
}
