package com.dalvabex.xiaoshuidi;

import java.util.List;

/**
 * An apartment with its floors and the rooms that have a tenant contract, for picking the contract
 * a new bill belongs to.
 */
public class BillRoomContractBean {

    private String apartment_name;
    private List<FloorsBean> floors;

    public String getApartment_name() {
        return apartment_name;
    }

    public List<FloorsBean> getFloors() {
        return floors;
    }

    public static class FloorsBean {
        private String floor_name;
        private List<RoomsBean> rooms;

        public String getFloor_name() {
            return floor_name;
        }

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        /**
         * A room with its current contract and tenant.
         */
        public static class RoomsBean {
            private String room_name;
            private int contract_id;
            private String customer_name;

            public String getRoom_name() {
                return room_name;
            }

            public int getContract_id() {
                return contract_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }
        }
    }
}
