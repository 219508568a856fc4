package com.dalvabex.xiaoshuidi.bean.event;

/**
 * An approval of the given type was passed or refused; the approval lists of that type reload.
 */
public class RefreshApproval {

    private int type;

    public RefreshApproval(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
