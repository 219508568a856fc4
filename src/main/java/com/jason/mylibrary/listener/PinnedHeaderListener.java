package com.jason.mylibrary.listener;

import android.view.View;

/**
 * What a pinned-header list asks its adapter.
 */
public interface PinnedHeaderListener {
    /**
     * How the header shows for this position: 0 gone, 1 visible, 2 being pushed up by the next
     * group.
     */
    int getHeaderState(int groupPosition, int childPosition);

    /** Fills the header for this position; alpha is 0..255. */
    void configureHeader(View header, int groupPosition, int childPosition, int alpha);

    /**
     * What a click on the pinned header of this group does: 0 expand, 1 collapse, 2 handled by the
     * list's own listener.
     */
    int getGroupClickStatus(int groupPosition);

    /** Stores the group's click status after the list has acted on it. */
    void setGroupClickStatus(int groupPosition, int status);
}
