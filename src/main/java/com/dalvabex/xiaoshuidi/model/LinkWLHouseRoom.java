/*
 * Holds a home with its list of rooms and treats two homes as equal when their homeName matches.
 * equals and hashCode compare only homeName, ignoring homeId and roomVOS, and toString yields just
 * the name.
 */
package com.dalvabex.xiaoshuidi.model;

import java.util.List;

public class LinkWLHouseRoom {

    private Object homeId;
    private String homeName;
    private List<RoomVOSBean> roomVOS;

    @Override
    public String toString() {
        // String.valueOf turns a null name into the text null instead of throwing.
        return String.valueOf(homeName);
    }

    @Override
    public boolean equals(Object obj) {
        if(this==obj)return  true;
        if(!(obj instanceof  LinkWLHouseRoom))return false;

        LinkWLHouseRoom linkWLHouseRoom=(LinkWLHouseRoom)obj;
        // Two null names count as equal, one null and one non-null do not; homes both named A with
        // homeIds 1 and 2 are equal, so a HashSet keeps only one.
        boolean isSame=true;
        if(this.homeName!=null){
            isSame=this.homeName.equals(linkWLHouseRoom.homeName);
        }else if(linkWLHouseRoom.homeName!=null) {
            isSame=false;
        }

        return isSame;
    }

    @Override
    public int hashCode() {
        // Hashes the one field equals compares, so equal objects share a hash; a null name gives
        // 0.
        return homeName != null ? homeName.hashCode() : 0;
    }

    public Object getHomeId() {
        return homeId;
    }

    public void setHomeId(Object homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public List<RoomVOSBean> getRoomVOS() {
        return roomVOS;
    }

    public void setRoomVOS(List<RoomVOSBean> roomVOS) {
        this.roomVOS = roomVOS;
    }

    /**
     * Public String fields with no accessors, all listed by toString.
     */
    public static class RoomVOSBean {

        public String floorId;
        public String homeId;
        public String roomAssociationStatus;
        public String roomId;
        public String roomName;
        public String smart_id;
        public String userId;

        @Override
        public String toString() {
            return "RoomVOSBean{" +
                    "floorId='" + floorId + '\'' +
                    ", homeId='" + homeId + '\'' +
                    ", roomAssociationStatus='" + roomAssociationStatus + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", smart_id='" + smart_id + '\'' +
                    ", userId='" + userId + '\'' +
                    '}';
        }
    }
}
