/*
 * Provides a RecyclerView base whose rows are an optional header at position 0, then one row per
 * element of the observable items, then an optional footer last. getItemViewType sorts positions
 * into these kinds, and onCreateViewHolder inflates the matching layout; for data rows it binds
 * that layout with whichever DataBinding library recognises it. onBindViewHolder subtracts the
 * header from the position, calls the subclass's onBindItem and runs the pending bindings. Every
 * change to items goes through ListChangedCallback, which refreshes the whole list.
 */
package com.dalvabex.xiaoshuidi.adapter.base;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

import java.util.Collection;

/**
 * Description: DataBinding的adapter基类
 * <p>
 * 数据集{@link #getItems()}是可观察的列表：对它的增删改会自动刷新列表，调用方不必再notify。
 * 子项布局是DataBinding布局；B可以是android.databinding或androidx.databinding生成的Binding类，
 * 由知道该布局的那一套DataBinding来绑定。
 *
 * @param <M> 数据对象
 * @param <B> 子项布局的Binding类
 */
public abstract class BaseBindingAdapter<M, B> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 底部View类型
     */
    protected static final int TYPE_FOOTER_VIEW = -1;
    /**
     * 头部View类型
     */
    protected static final int TYPE_HEADER_VIEW = -2;

    /**
     * 是否显示底部View（没有数据时显示空图片，有数据时显示"暂无更多数据"）
     */
    private boolean isShowFooterView = false;

    /**
     * 上下文
     */
    protected Context mContext;

    /**
     * 数据集
     */
    protected ObservableArrayList<M> items = new ObservableArrayList<>();

    /**
     * item点击回调
     */
    protected OnItemClickListener<M> mOnItemClickListener;

    /**
     * @param context 上下文
     */
    public BaseBindingAdapter(Context context) {
        mContext = context;
        // Registering here means every later change to items, including the addAll in
        // toggleFootView, triggers notifyDataSetChanged.
        items.addOnListChangedCallback(new ListChangedCallback());
    }

    /**
     * @return 数据集，对它的修改会刷新列表
     */
    public ObservableArrayList<M> getItems() {
        // Returns the live list rather than a copy, so callers edit the adapter's data directly.
        return items;
    }

    /**
     * item点击回调接口
     */
    public interface OnItemClickListener<M> {
        /**
         * item点击回调
         *
         * @param m        数据对象
         * @param position 数据在{@link #getItems()}中的索引
         */
        void onItemClick(M m, int position);
    }

    /**
     * item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        // Click listeners are attached in onBindViewHolder, so only rows bound after this call get
        // the new listener, and this method does not trigger a rebind.
        mOnItemClickListener = listener;
    }

    /**
     * @param viewType 子项的类型（{@link #getItemViewType(int)}）
     * @return 子项布局ID，必须是DataBinding布局
     */
    protected abstract int getLayoutResId(int viewType);

    /**
     * @param binding  Binding类
     * @param model    数据对象
     * @param position 数据在{@link #getItems()}中的索引
     */
    protected abstract void onBindItem(B binding, M model, int position);

    /**
     * @return 头布局ID，0为没有头布局；有头布局时数据从第二行开始
     */
    protected int getHeaderViewLayoutResId() {
        // Any nonzero ID adds exactly one header row.
        return 0;
    }

    /**
     * @return 是否隔行显示不同的背景颜色
     */
    protected boolean isShowDifferentColor() {
        return false;
    }

    private int getHeaderCount() {
        return getHeaderViewLayoutResId() != 0 ? 1 : 0;
    }

    /**
     * 是否显示底部View
     */
    protected void showFooterView(boolean showFooterView) {
        // Skips a full refresh when the footer state would not change.
        if (isShowFooterView == showFooterView) {
            return;
        }
        isShowFooterView = showFooterView;
        // A full refresh is needed because the footer row appears or disappears at the end.
        notifyDataSetChanged();
    }

    /**
     * 按返回的数据显示底部View：没有数据时显示底部View，有数据时添加到列表并隐藏底部View
     *
     * @param list 被添加的集合
     */
    public void toggleFootView(Collection<? extends M> list) {
        // An empty or null page shows the footer; it shows the empty picture when items is still
        // empty and the no-more text otherwise, as bound in onBindViewHolder.
        if (list == null || list.isEmpty()) {
            showFooterView(true);
        } else {
            // Appending refreshes the list through the callback; showFooterView(false) then does
            // nothing more if the footer was already hidden.
            items.addAll(list);
            showFooterView(false);
        }
    }

    @Override
    public int getItemCount() {
        // With a header, 5 items and a footer, this gives 1 + 5 + 1 = 7 rows.
        return items.size() + getHeaderCount() + (isShowFooterView ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first; with a header, no items and a footer, position 0 is the
        // header and position 1 is the footer.
        if (position == 0 && getHeaderCount() == 1) {
            return TYPE_HEADER_VIEW;
        }
        if (isShowFooterView && position == getItemCount() - 1) {
            return TYPE_FOOTER_VIEW;
        }
        // The default type is 0, so all data rows share type 0 and getLayoutResId(0); subclass
        // types must not be -1 or -2.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER_VIEW) {
            // Header and footer holders are never handed to onBindItem.
            return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(getHeaderViewLayoutResId(), parent, false));
        }
        if (viewType == TYPE_FOOTER_VIEW) {
            return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_footer_view, parent, false));
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false);
        return new BaseBindingViewHolder(view, bind(view));
    }

    /**
     * 绑定子项布局：android.databinding认识的布局由它绑定，其余的由androidx.databinding绑定
     */
    private static Object bind(View view) {
        try {
            return android.databinding.DataBindingUtil.bind(view);
        } catch (IllegalArgumentException e) {
            // Thrown when the android.databinding mapper does not know the layout's tag.
            return androidx.databinding.DataBindingUtil.bind(view);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            // With no data the footer shows only the empty picture.
            TextView textView = holder.itemView.findViewById(R.id.tv_footer_view);
            ImageView iv = holder.itemView.findViewById(R.id.iv_empty);
            // With no items, only the picture is visible; with items, only the text is visible.
            textView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            iv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            textView.setText("暂无更多数据");
            return;
        }
        if (!(holder instanceof BaseBindingViewHolder)) {
            return;
        }
        // Converts the adapter position to an index into items.
        position = position - getHeaderCount();
        // Row shading follows the data index rather than the adapter position: with a header,
        // adapter position 2 is index 1, which is odd, so it gets gray.
        if (isShowDifferentColor()) {
            holder.itemView.setBackgroundColor(position % 2 == 1
                    ? ContextCompat.getColor(mContext, R.color.gray_F7F9FA)
                    : ContextCompat.getColor(mContext, R.color.c_FFFFFF));
        }
        // The bean is captured per bind, so a click reports the object this row showed when it was
        // last bound.
        final M bean = items.get(position);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read at click time, so rows moved since binding report where
                    // they are now.
                    mOnItemClickListener.onItemClick(bean, holder.getAdapterPosition() - getHeaderCount());
                }
            });
        }
        Object binding = ((BaseBindingViewHolder) holder).binding;
        // The cast is unchecked, so B must be the binding class generated for the layout that
        // getLayoutResId returns.
        onBindItem((B) binding, bean, position);
        // Applies the bindings now, so the row is laid out with this model's data.
        if (binding instanceof android.databinding.ViewDataBinding) {
            ((android.databinding.ViewDataBinding) binding).executePendingBindings();
        } else if (binding instanceof androidx.databinding.ViewDataBinding) {
            ((androidx.databinding.ViewDataBinding) binding).executePendingBindings();
        }
    }

    /**
     * 子项ViewHolder，持有子项布局的Binding
     */
    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {

        /**
         * The field is typed Object because the binding may come from either DataBinding library.
         */
        final Object binding;

        public BaseBindingViewHolder(View itemView, Object binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * 底部ViewHolder
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 头布局ViewHolder
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 数据集变化时刷新整个列表：子项在绑定时记下的索引（如删除按钮）因此总是最新的
     */
    private class ListChangedCallback extends ObservableList.OnListChangedCallback<ObservableList<M>> {

        @Override
        public void onChanged(ObservableList<M> sender) {
            // The whole list is refreshed instead of a range, because the list's indices do not
            // count the header row.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<M> sender, int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(ObservableList<M> sender, int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(ObservableList<M> sender, int fromPosition, int toPosition, int itemCount) {
            // fromPosition and toPosition are indices into items without the header offset, so
            // they could not be passed to the notifyItem methods unchanged.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<M> sender, int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }
}
