/*
 * Pairs an inflated list row with a cache of its child views, so an adapter's getView can reuse
 * both when the list recycles a row. get either inflates a new row and tags it with its holder, or
 * returns the holder already kept in convertView's tag. The chained setters then fetch children
 * through getView's cache.
 */
package com.jason.mylibrary.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Holder for ListViewAdapter rows. It is stored as the tag of its row, so a recycled row gives
 * back its holder; views are looked up by id once and cached.
 */
public class ListViewHolder {
    /** The row view. */
    public final View itemView;
    private final SparseArray<View> mViews;

    private ListViewHolder(Context context, ViewGroup parent, int layoutId) {
        mViews = new SparseArray<>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is what lets get find this holder again when the row comes back as convertView.
        itemView.setTag(this);
    }

    /** The holder of convertView, or a new one with a freshly inflated row. */
    public static ListViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A convertView whose tag is not a ListViewHolder is not reused; a new row is inflated
        // instead.
        if (convertView == null || !(convertView.getTag() instanceof ListViewHolder)) {
            return new ListViewHolder(context, parent, layoutId);
        }
        return (ListViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A miss calls findViewById once. A null result is stored as well, but SparseArray.get
        // returns null for it, so the lookup runs again on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    public ListViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ListViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ListViewHolder setTextBackgroundColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ListViewHolder setCheckBox(int viewId, boolean checked) {
        CheckBox view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * visibility takes View.VISIBLE, INVISIBLE or GONE.
     */
    public ListViewHolder setVisable(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ListViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
