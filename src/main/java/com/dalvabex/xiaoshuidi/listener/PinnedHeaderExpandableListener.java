package com.dalvabex.xiaoshuidi.listener;

/**
 * Tap on the pinned group header of a PinnedHeaderExpandableListView.
 */
public interface PinnedHeaderExpandableListener {

    void groupClickEvent(int groupPosition);
}
