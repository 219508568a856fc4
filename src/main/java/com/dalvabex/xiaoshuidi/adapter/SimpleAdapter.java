/*
 * Backs a RecyclerView with a private list copy whose items each pick their own layout, and routes
 * item clicks back to the adapter. onBindViewHolder makes the holder the item's click listener,
 * and the holder finds its RecyclerView parent's adapter to pass the clicked bean to onItemClick.
 * getItemViewType returns the item's layout resource id, which onCreateViewHolder inflates
 * directly. Loading more takes two calls: startLoadMore appends a placeholder bean, and
 * loadMorefinish swaps it for the next page. Both need the adapter attached, since attchView is
 * only set between onAttachedToRecyclerView and onDetachedFromRecyclerView.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 1 不处理 item 布局里面的各种  点击事件，只提供接口回出，可有子类去实现
 */
public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<SimpleAdapter.ViewHodler> {
    /**
     * Owned by the adapter: the constructor and addData copy into it, so later changes to the
     * caller's list are not seen. getData returns this list itself, so edits made through it skip
     * every notify call.
     */
    List<T> data;
    Context context;
    /**
     * Set while the adapter is attached to a RecyclerView and null otherwise; the load-more
     * methods use it to reach the layout manager.
     */
    RecyclerView attchView;

    public SimpleAdapter(List<T> list, Context context) {
        data = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
        }
        this.context = context;
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    /**
     * Replaces rather than appends: the list is cleared first, so null or empty input leaves the
     * adapter empty. Everything is then redrawn with notifyDataSetChanged.
     */
    public void addData(List<T> list) {
        data.clear();
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * 2 实现单击 事件  --
     */
    public void onItemClick(View v, T bean) {
        LogUtil.log(bean);
    }

    /**
     * 3 实现 Viewholder的 数据绑定
     */
    public abstract void bindBean(ViewHodler holder, T bean);

    /**
     * 4  实现从绑定item 的 layout资源id
     */
    public abstract int getItemViewLayoutId(T bean);

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        // The listener is set again on each bind because holders are recycled; the holder, not the
        // adapter, receives the click.
        holder.itemView.setOnClickListener(holder);
        bindBean(holder, data.get(position));
    }

    /**
     * 加载更多时追加在列表末尾的占位数据
     */
    private T loadingViewHodler;

    /**
     * True from startLoadMore until loadMorefinish removes the placeholder.
     */
    public boolean isloadingMore() {
        return loadingViewHodler != null;
    }

    /**
     * Throws when getLoadMoreView is not overridden to return a bean, or when the adapter is not
     * attached. The placeholder goes at the end, so with 10 items it takes position 10.
     */
    public void startLoadMore() {
        if (getLoadMoreView() == null || attchView == null) {
            throw new IllegalArgumentException("请重写 getLoadMoreView 这个方法");
        }
        loadingViewHodler = getLoadMoreView();
        getData().add(loadingViewHodler);
        notifyItemInserted(getData().size() - 1);
    }

    /**
     * Does nothing unless a load is running and the adapter is attached with a layout manager.
     * With 10 items and the placeholder at 10, the placeholder is removed at 10, 5 new items fill
     * positions 10 to 14, and the list scrolls to 14. With null or empty moreList only the removal
     * happens.
     */
    public void loadMorefinish(List<T> moreList) {
        if (loadingViewHodler == null || !data.contains(loadingViewHodler) || attchView == null || attchView.getLayoutManager() == null) {
            return;
        }
        int index;
        // The index is read before removal because notifyItemRemoved needs the old position. New
        // items are reported from that same index, which is the end of the list while the
        // placeholder is still last.
        index = data.indexOf(loadingViewHodler);
        if (!data.remove(loadingViewHodler)) {
            return;
        }
        notifyItemRemoved(index);
        // Cleared so isloadingMore turns false and a new startLoadMore can run.
        loadingViewHodler = null;
        if (moreList != null && !moreList.isEmpty()) {
            data.addAll(moreList);
            notifyItemRangeInserted(index, moreList.size());
        }
        if (data.isEmpty()) return;
        attchView.getLayoutManager().scrollToPosition(data.size() - 1);
    }

    /**
     * Subclasses return a bean that their getItemViewLayoutId maps to a loading row; each
     * startLoadMore call uses whatever this returns at that moment.
     */
    public T getLoadMoreView() {
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attchView = recyclerView;
        LogUtil.log(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attchView = null;
    }

    /**
     * 创建 ViewHodler，点击事件交给 ViewHodler 自己处理
     */
    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own params are not applied; the params
        // set next supply the width and height instead.
        View item = View.inflate(context, viewType, null);
        // 宽度填满父容器，高度自适应
        item.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new SimpleAdapter.ViewHodler(item);
    }

    // 以 item 的布局资源 id 作为 viewType
    @Override
    public int getItemViewType(int position) {
        // The same layout id comes back as viewType in onCreateViewHolder, so each distinct layout
        // gets its own pool of holders.
        return getItemViewLayoutId(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * viewHodler的子类实现，一步完成 对自己 item 布局的设置
     */
    public static class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHodler(View itemView) {
            super(itemView);
        }

        /**
         * 为viewhodler 添加主动点击
         */
        public ViewHodler setClickEvent(int viewid) {
            // Child views registered here share the holder's onClick, so onItemClick gets the
            // tapped child as v and can tell which one it was.
            View.OnClickListener clickListener = this;
            itemView.findViewById(viewid).setOnClickListener(clickListener);
            //  最终的事件指向自己
            return this;
        }

        /**
         * 为ViewHodler 添加 TextView的 数据设置  之前的内容
         */
        public ViewHodler addText(int viewid, CharSequence text) {
            // Prefixes the text with the view's content description, so a layout can keep a fixed
            // label there and this appends the value after it.
            TextView textView = ((TextView) itemView.findViewById(viewid));
            textView.setText(new StringBuilder(textView.getContentDescription())
                    .append(text));
            return this;
        }

        /**
         * 为ViewHodler 添加 TextView的 数据设置
         */
        public ViewHodler setText(int viewid, CharSequence text) {
            ((TextView) itemView.findViewById(viewid)).setText(text);
            return this;
        }

        public ViewHodler setCheckText(int viewid, CharSequence text) {
            ((CheckBox) itemView.findViewById(viewid)).setText(text);
            return this;
        }

        /**
         * 为TextView 设置图标
         */

        public ViewHodler setTextDrawable(int viewid, int drawableId, Rect bounds, int gravity) {
            Drawable drawable = null;
            // A drawableId of 0 leaves drawable null, which clears the icon. setCompoundDrawables
            // also clears the other three sides, and a gravity other than the four listed changes
            // nothing.
            if (drawableId != 0) {
                drawable = itemView.getContext().getResources().getDrawable(drawableId);
                // Bounds must be given because setCompoundDrawables draws the drawable with its
                // own bounds.
                drawable.setBounds(bounds);
            }
            TextView textView = (TextView) itemView.findViewById(viewid);
            switch (gravity) {
                case Gravity.LEFT:
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                case Gravity.RIGHT:
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case Gravity.TOP:
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case Gravity.BOTTOM:
                    textView.setCompoundDrawables(null, null, null, drawable);
                    break;
            }

            return this;
        }

        public ViewHodler setImage(int viewid, Object bitmap) {
            ImageView img = (ImageView) itemView.findViewById(viewid);
            // Glide loads the given model into the view asynchronously.
            Glide.with(img.getContext()).load(bitmap).into(img);
            return this;
        }


        @Override
        public void onClick(View v) {
            RecyclerView recyc = (RecyclerView) itemView.getParent();

            if (recyc.getAdapter() == null || !(recyc.getAdapter() instanceof SimpleAdapter)) {
                LogUtil.log("adapter不是这个SimpleAdapter "
                        + "的实现类");
                return;
            }
            SimpleAdapter adapter = (SimpleAdapter) recyc.getAdapter();
            // getAdapterPosition indexes data directly, so the bean passed is the one currently at
            // the tapped row.
            adapter.onItemClick(v, adapter.getData().get(getAdapterPosition()));
        }


    }

}
