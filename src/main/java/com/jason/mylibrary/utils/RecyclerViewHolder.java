package com.jason.mylibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for RecyclerViewAdapter rows. Views are looked up by id once and cached; the setters
 * return the holder so calls can be chained.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews;
    private final View mConvertView;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    /** Inflates layoutId against parent (not attached) and wraps it. */
    public static RecyclerViewHolder get(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Puts the text after the TextView's content description, which the layout uses as a fixed
     * label, e.g. description "名称：" and text "A" show "名称：A".
     */
    public RecyclerViewHolder addText(int viewId, String text) {
        TextView view = getView(viewId);
        CharSequence label = view.getContentDescription();
        view.setText(new StringBuilder(label == null ? "" : label).append(text));
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setTextVisible(int viewId, int visibility) {
        TextView view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * Sets drawableId (0 clears it) with the given bounds on one side of the TextView, chosen by
     * gravity: Gravity.LEFT, TOP, RIGHT or BOTTOM; the other sides are cleared.
     */
    public RecyclerViewHolder setTextDrawable(int viewId, int drawableId, Rect bounds, int gravity) {
        Drawable drawable = null;
        if (drawableId != 0) {
            drawable = mConvertView.getContext().getResources().getDrawable(drawableId);
            drawable.setBounds(bounds);
        }
        TextView view = getView(viewId);
        switch (gravity) {
            case Gravity.LEFT:
                view.setCompoundDrawables(drawable, null, null, null);
                break;
            case Gravity.TOP:
                view.setCompoundDrawables(null, drawable, null, null);
                break;
            case Gravity.RIGHT:
                view.setCompoundDrawables(null, null, drawable, null);
                break;
            case Gravity.BOTTOM:
                view.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                break;
        }
        return this;
    }

    public RecyclerViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecyclerViewHolder setImageVisible(int viewId, int visibility) {
        ImageView view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder setViewVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /** Gives all the listed views the same background colour. */
    public RecyclerViewHolder setALLBackgroundColor(int color, int... viewIds) {
        for (int viewId : viewIds) {
            getView(viewId).setBackgroundColor(color);
        }
        return this;
    }

    public RecyclerViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * Fills the view's shape background with color, keeping its shape (corners, stroke). A view
     * whose background is not a shape gets a plain colour background.
     */
    public RecyclerViewHolder setShapegroundColor(int viewId, int color) {
        View view = getView(viewId);
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
        return this;
    }

    /** As setShapegroundColor, with the colour given as text such as "#FF8800". */
    public RecyclerViewHolder setGradientDrawableColor(int viewId, String color) {
        return setShapegroundColor(viewId, Color.parseColor(color));
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
