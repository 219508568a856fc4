package com.dalvabex.xiaoshuidi.bean.event;

/**
 * A reservation changed; the reservation list showing the given status reloads.
 */
public class RefreshReservationListEvent {

    private int status;

    public RefreshReservationListEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
