/*
 * Holds one apartment record (name, employers, address, a contract flag and a string id) together
 * with a list of floor entries, each with its own number, name, int id and room counts. The
 * apartment and each floor also carry a selection flag that no constructor sets, so it starts
 * false. The no-argument constructors fill text fields with empty strings and numbers with zero,
 * and give the apartment an empty floor list. Getters therefore return non-null values until a
 * setter stores null. The outer class is Serializable through BaseModel, and FloorsBean implements
 * Serializable directly.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApartmentIndex extends BaseModel{

    private String name;
    private String employers;
    private boolean has_housecontract;
    private String address;
    /**
     * Kept as one string next to employers; nothing here splits it or checks it against employers.
     */
    private String employer_ids;


    /**
     * The selection state is outside the constructors and toString, so it changes only through
     * setSelected and never appears in the printed form.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Stores every reference as given, including the floors list, so later changes the caller
     * makes to that list show through getFloors.
     */
    public ApartmentIndex(String name, String employers, boolean has_housecontract, String address, String employer_ids, String id, List<FloorsBean> floors) {
        this.name = name;
        this.employers = employers;
        this.has_housecontract = has_housecontract;
        this.address = address;
        this.employer_ids = employer_ids;
        this.id = id;
        this.floors = floors;
    }

    private boolean isSelected;
    /**
     * Delegates to the full constructor; the fresh ArrayList gives each default instance its own
     * empty floor list instead of a shared one.
     */
    public ApartmentIndex() {
        this("","",false,"","","",new ArrayList<ApartmentIndex.FloorsBean>());
    }

    private String id;
    private List<FloorsBean> floors;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmployers() {
        return employers;
    }

    public void setEmployers(String employers) {
        this.employers = employers;
    }

    public boolean isHas_housecontract() {
        return has_housecontract;
    }

    public void setHas_housecontract(boolean has_housecontract) {
        this.has_housecontract = has_housecontract;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmployer_ids() {
        return employer_ids;
    }

    public void setEmployer_ids(String employer_ids) {
        this.employer_ids = employer_ids;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing floors through it changes
     * this apartment.
     */
    public List<FloorsBean> getFloors() {
        return floors;
    }

    public void setFloors(List<FloorsBean> floors) {
        this.floors = floors;
    }

    /**
     * Floor entry whose id is an int, while the apartment id is a String, so the two ids are not
     * interchangeable.
     */
    public static class FloorsBean implements Serializable{

        private int num;
        private String name;
        private int id;

        @Override
        public String toString() {
            return "FloorsBean{" +
                    "num=" + num +
                    ", name='" + name + '\'' +
                    ", id=" + id +
                    ", room_total=" + room_total +
                    ", room_empty=" + room_empty +
                    '}';
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private boolean isSelected;
        private int room_total;
        private int room_empty;

        /**
         * Sets num, id and both room counts to zero and name to an empty string.
         */
        public FloorsBean() {
            this(0,"",0,0,0);
        }

        public FloorsBean(int num, String name, int id, int room_total, int room_empty) {
            this.num = num;
            this.name = name;
            this.id = id;
            this.room_total = room_total;
            this.room_empty = room_empty;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRoom_total() {
            return room_total;
        }

        public void setRoom_total(int room_total) {
            this.room_total = room_total;
        }

        public int getRoom_empty() {
            return room_empty;
        }

        public void setRoom_empty(int room_empty) {
            this.room_empty = room_empty;
        }
    }

    /**
     * Floors are printed by the list's own toString, which calls FloorsBean.toString for each
     * entry; a null list prints as null.
     */
    @Override
    public String toString() {
        return "ApartmentIndex{" +
                "name='" + name + '\'' +
                ", employers='" + employers + '\'' +
                ", has_housecontract=" + has_housecontract +
                ", address='" + address + '\'' +
                ", employer_ids='" + employer_ids + '\'' +
                ", id='" + id + '\'' +
                ", floors=" + floors +
                '}';
    }
}
