/*
 * A RecyclerView adapter whose subclasses give a layout per item and fill the inflated holder
 * through the chained ViewHodler setters. The adapter keeps its own list: addData replaces it and
 * clears checkedIds, addMore appends to it. When a placeholder drawable is given, it becomes the
 * RecyclerView's background on attach, and an observer registered on the adapter itself switches
 * the picture on or off whenever items change, are inserted or are removed, so it shows only while
 * the list is empty. Clicks on a row or on a registered child view come back to onItemClick with
 * the item at the holder's position.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 简单的RecyclerView适配器：子类给出每个数据的布局（也是它的viewType）并绑定数据
 * 列表为空时，RecyclerView的背景显示占位图（构造时传入）
 */
public abstract class EasyAdapter<T> extends RecyclerView.Adapter<EasyAdapter.ViewHodler> {

    /**
     * 被勾选的数据，由子类维护；替换全部数据时清空
     */
    public HashSet<T> checkedIds = new HashSet<>();

    /**
     * Items are copied in with addAll, so later changes to a caller's list do not show here.
     */
    private final List<T> data = new ArrayList<>();

    /**
     * 背景：底色 + 居中的占位图；没有占位图时不改动RecyclerView的背景
     */
    private LayerDrawable placeHolder;
    /**
     * The RecyclerView showing this adapter, set on attach and cleared on detach;
     * refreshPlaceHolder does nothing while it is null.
     */
    private RecyclerView attchView;

    /**
     * Each notify call made by this adapter also reaches this observer, which keeps the
     * placeholder in step with the data.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshPlaceHolder();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshPlaceHolder();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshPlaceHolder();
        }
    };

    /**
     * @param color       有占位图时列表的底色（0为透明）
     * @param placeHolder 列表为空时显示的图，为null时没有占位图
     */
    public EasyAdapter(int color, Drawable placeHolder) {
        if (placeHolder != null) {
            // Screens hand one drawable to several adapters (TuiZuClearActivity: four tabs); each
            // list shows or hides its own copy.
            if (placeHolder.getConstantState() != null) {
                placeHolder = placeHolder.getConstantState().newDrawable().mutate();
            }
            // Forced opaque because the drawable may carry an alpha of 0 from an earlier list, as
            // happens when it had no constant state and is the same shared instance.
            placeHolder.setAlpha(255);
            // Layer 0 is the background color and layer 1 the picture; refreshPlaceHolder only
            // changes layer 1, so the color stays while items are shown.
            this.placeHolder = new LayerDrawable(new Drawable[]{new ColorDrawable(color), placeHolder});
            // The picture keeps its own size in the middle of the list instead of being stretched.
            this.placeHolder.setLayerGravity(1, Gravity.CENTER);
        }
        // Registered at construction; until a view is attached refreshPlaceHolder returns early,
        // and onAttachedToRecyclerView brings the picture up to date.
        registerAdapterDataObserver(observer);
    }

    /**
     * @param data 初始数据
     */
    public EasyAdapter(int color, Drawable placeHolder, List<T> data) {
        this(color, placeHolder);
        // addData notifies, but with no view attached yet the observer's refresh returns early.
        addData(data);
    }

    /**
     * 只有列表为空时显示占位图
     */
    private void refreshPlaceHolder() {
        if (placeHolder == null || attchView == null) {
            return;
        }
        // Alpha 255 shows the picture and 0 hides it; the layered drawable stays the background
        // either way.
        placeHolder.getDrawable(1).setAlpha(isEmpty() ? 255 : 0);
        // Redrawing the view makes the alpha change visible at once.
        attchView.invalidateDrawable(placeHolder);
        attchView.invalidate();
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    /**
     * 替换全部数据，null视为空列表
     */
    public void addData(List<T> list) {
        // Checked entries refer to the old items, so they go with them.
        checkedIds.clear();
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // A full change; the observer's onChanged then updates the placeholder.
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据（加载更多）
     */
    public void addMore(List<T> list) {
        // Nothing to append, so no notification is sent and the placeholder keeps its state.
        if (list == null || list.isEmpty()) {
            return;
        }
        data.addAll(list);
        // The new range starts at the old size: 10 items plus 5 notifies positions 10 to 14.
        // checkedIds is kept here, unlike in addData.
        notifyItemRangeInserted(data.size() - list.size(), list.size());
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout resource id, and onCreateViewHolder inflates viewType
        // directly.
        return getItemViewLayoutId(data.get(position));
    }

    /**
     * Must return a layout resource id, because onCreateViewHolder inflates it as the view type;
     * items with different layouts therefore get separate holder pools.
     */
    public abstract int getItemViewLayoutId(T bean);

    /**
     * Called on every bind, recycled holders included, so it has to set every view state the row
     * depends on.
     */
    public abstract void bindBean(ViewHodler viewHodler, T bean);

    /**
     * 子项（或通过{@link ViewHodler#setClickEvent(int)}登记的子View）被点击
     */
    public void onItemClick(View view, T bean) {

    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), viewType, null);
        // Inflating without a parent drops the layout params, so the width is set to MATCH_PARENT
        // here.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        // The holder itself is the listener, so no new listener object is made per bind.
        holder.itemView.setOnClickListener(holder);
        bindBean(holder, data.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attchView = recyclerView;
        if (placeHolder != null) {
            // Replaces whatever background the RecyclerView had before.
            recyclerView.setBackground(placeHolder);
            refreshPlaceHolder();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The background is removed only if it is still this adapter's placeholder, so one set
        // later by other code stays.
        if (placeHolder != null && recyclerView.getBackground() == placeHolder) {
            recyclerView.setBackground(null);
        }
        attchView = null;
    }

    public static class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHodler(View itemView) {
            super(itemView);
        }

        public ViewHodler setText(int id, CharSequence text) {
            TextView view = itemView.findViewById(id);
            view.setText(text);
            return this;
        }

        public ViewHodler setClickEvent(int id) {
            itemView.findViewById(id).setOnClickListener(this);
            return this;
        }

        /**
         * The TextView's content description is the prefix, e.g. "房间：" + text.
         */
        public ViewHodler addText(int id, CharSequence text) {
            TextView view = itemView.findViewById(id);
            // The prefix is read from the view on each call, so binding the same row again does
            // not stack text.
            view.setText(new StringBuilder(view.getContentDescription() == null ? "" : view.getContentDescription()).append(text));
            return this;
        }

        public ViewHodler setHint(int id, CharSequence text) {
            TextView view = itemView.findViewById(id);
            view.setHint(text);
            return this;
        }

        public ViewHodler setText_and_color(int id, CharSequence text, int color) {
            TextView view = itemView.findViewById(id);
            view.setText(text);
            view.setTextColor(color);
            return this;
        }

        public ViewHodler setTextColor(int id, int color) {
            TextView view = itemView.findViewById(id);
            view.setTextColor(color);
            return this;
        }

        public ViewHodler setBackgroundColor(int id, int color) {
            itemView.findViewById(id).setBackgroundColor(color);
            return this;
        }

        /**
         * 给多个子View设置同一个背景色
         */
        public ViewHodler setALLBackgroundColor(int color, int... ids) {
            for (int id : ids) {
                itemView.findViewById(id).setBackgroundColor(color);
            }
            return this;
        }

        public ViewHodler setChecked(int id, boolean checked) {
            // Any checkable view: CheckBox, RadioButton, CheckedTextView ...
            ((Checkable) itemView.findViewById(id)).setChecked(checked);
            return this;
        }

        public ViewHodler setVisibility(int id, int visibility) {
            itemView.findViewById(id).setVisibility(visibility);
            return this;
        }

        public ViewHodler setSlected(int id, boolean selected) {
            itemView.findViewById(id).setSelected(selected);
            return this;
        }

        public ViewHodler setEnable(int id, boolean enable) {
            itemView.findViewById(id).setEnabled(enable);
            return this;
        }

        /**
         * @param drawableId 0 clears the drawable on that side
         * @param where      Gravity.TOP, LEFT, RIGHT or BOTTOM
         */
        public ViewHodler setTextDrawable(int id, int drawableId, Rect bounds, int where) {
            Drawable drawable = null;
            if (drawableId != 0) {
                // mutate keeps these bounds from affecting other users of the same drawable.
                drawable = ContextCompat.getDrawable(itemView.getContext(), drawableId).mutate();
                // The given bounds set the drawn size, and setCompoundDrawables draws nothing
                // sensible without them.
                drawable.setBounds(bounds);
            }
            TextView view = itemView.findViewById(id);
            // Setting one side clears the other three; any other value of where leaves the
            // TextView's drawables as they were.
            switch (where) {
                case Gravity.TOP:
                    view.setCompoundDrawables(null, drawable, null, null);
                    break;
                case Gravity.LEFT:
                    view.setCompoundDrawables(drawable, null, null, null);
                    break;
                case Gravity.RIGHT:
                    view.setCompoundDrawables(null, null, drawable, null);
                    break;
                case Gravity.BOTTOM:
                    view.setCompoundDrawables(null, null, null, drawable);
                    break;
            }
            return this;
        }

        /**
         * @param drawable drawn at its own size; null clears that side
         * @param where    Gravity.TOP, LEFT, RIGHT or BOTTOM
         */
        public ViewHodler setTextDrawable(int id, Drawable drawable, int where) {
            // Bounds are the drawable's own size, e.g. a 24×24 icon gets Rect(0, 0, 24, 24).
            Rect bounds = drawable == null ? null : new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            if (drawable != null) {
                drawable.setBounds(bounds);
            }
            TextView view = itemView.findViewById(id);
            switch (where) {
                case Gravity.TOP:
                    view.setCompoundDrawables(null, drawable, null, null);
                    break;
                case Gravity.LEFT:
                    view.setCompoundDrawables(drawable, null, null, null);
                    break;
                case Gravity.RIGHT:
                    view.setCompoundDrawables(null, null, drawable, null);
                    break;
                case Gravity.BOTTOM:
                    view.setCompoundDrawables(null, null, null, drawable);
                    break;
            }
            return this;
        }

        public ViewHodler setImageBackgroud(int id, Drawable drawable) {
            itemView.findViewById(id).setBackground(drawable);
            return this;
        }

        /**
         * @param object url, file or resource id, loaded by Glide
         */
        public ViewHodler setImage(int id, Object object) {
            ImageView iv = itemView.findViewById(id);
            Glide.with(iv.getContext()).load(object).into(iv);
            return this;
        }

        public ViewHodler setImage(int id, Object object, int placeHolderId, int errorPlaceHolderId) {
            ImageView iv = itemView.findViewById(id);
            // The first id is shown while loading and the second on failure; the loaded image is
            // center-cropped to fill the ImageView.
            RequestOptions options = new RequestOptions().placeholder(placeHolderId).centerCrop().error(errorPlaceHolderId);
            Glide.with(iv.getContext()).load(object).apply(options).into(iv);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onClick(View v) {
            // -1 is NO_POSITION, returned while the item is being removed or before layout.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The adapter is read from the parent because this static holder keeps no adapter
            // reference.
            RecyclerView parent = (RecyclerView) itemView.getParent();
            if (parent != null && parent.getAdapter() instanceof EasyAdapter) {
                EasyAdapter adapter = (EasyAdapter) parent.getAdapter();
                // v is the clicked view, the row or a registered child, so onItemClick can tell
                // them apart by id; the position is read at click time, so it stays right after
                // items move.
                adapter.onItemClick(v, adapter.getData().get(getAdapterPosition()));
            } else {
                // Reached when the row has no parent or the parent shows another adapter; the
                // click is only logged.
                LogUtil.log("adapter不是EasyAdapter的实现类");
            }
        }
    }
}
