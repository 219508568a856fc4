/*
 * Event posted to ask room screens to refresh, with a delay (300 by default) and flags for
 * deletion and room change, all false unless set.
 */
package com.dalvabex.xiaoshuidi.bean.event;

//房间中有改变参数的时候需要刷新
public class RefreshRoomEvent {

    public boolean isDelete() {
        return isDelete;
    }

    private boolean isDelete;//是否是删除

    public RefreshRoomEvent() {
    }

    private long delayTime = 300;

    /**
     * Only the delay changes here; isDelete stays false.
     */
    public RefreshRoomEvent(long delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * The delay stays at its default of 300.
     */
    public RefreshRoomEvent(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public boolean isChangeRoom() {
        return isChangeRoom;
    }

    public void setChangeRoom(boolean changeRoom) {
        isChangeRoom = changeRoom;
    }

    /**
     * Set only through setChangeRoom, since no constructor takes it.
     */
    private boolean isChangeRoom;
}
