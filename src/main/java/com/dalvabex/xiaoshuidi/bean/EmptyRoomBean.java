/*
 * Holds an apartment with its floors, where each floor holds its rooms. Each field has only a
 * getter except the two selected flags, which also have setters, so only they can change after the
 * object is filled.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

/**
 * An apartment with its empty rooms, floor by floor, for the empty-room list. selected marks the
 * apartment and the room tapped last.
 */
public class EmptyRoomBean {

    private int id;
    private String apartment_name;
    /**
     * The getter name isIs_concentrated comes straight from the field name.
     */
    private boolean is_concentrated;
    private List<FloorsBean> floors;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getApartment_name() {
        return apartment_name;
    }

    public boolean isIs_concentrated() {
        return is_concentrated;
    }

    public List<FloorsBean> getFloors() {
        return floors;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class FloorsBean {
        /**
         * A floor carries only its room list, with no name or number of its own.
         */
        private List<RoomsBean> rooms;

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        public static class RoomsBean {
            private int id;
            private String name;
            /**
             * A room's selected flag is separate from the apartment's flag; setting one does not
             * change the other.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
