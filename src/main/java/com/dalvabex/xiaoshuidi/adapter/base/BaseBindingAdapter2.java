/*
 * Adapts a list of models to RecyclerView rows that are inflated and bound through data binding,
 * with an optional header row at position 0 and an optional footer row after the data. The header
 * exists whenever a subclass returns a non-zero header layout, while the footer depends on
 * isShowFooterView. getItemCount, getItemViewType and onBindViewHolder all shift positions by
 * these two rows, so their arithmetic must stay in step. Subclasses give the item layout and fill
 * each row in onBindItem, while paging callers pass each loaded page to toggleLoadMore or
 * toggleFootView to append it and set the footer's state.
 */
package com.dalvabex.xiaoshuidi.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Description: adapter基类
 */

abstract public class BaseBindingAdapter2<M, B extends ViewDataBinding>
        extends RecyclerView.Adapter {

    /**
     * 底部View类型
     */
    protected static final int TYPE_FOOTER_VIEW = 1;
    /**
     * 头部View类型
     */
    protected static final int TYPE_HEADER_VIEW = 2;

    /**
     * 数据集
     */
    protected List<M> items = new ArrayList<>();
    /**
     * 是否显示底部View
     */
    private boolean isShowFooterView = false;
    /**
     * 加载更多
     */
    private boolean isLoadingMore = false;
    /**
     * 上下文
     */
    protected Context mContext;

    /**
     * @param context 上下文
     */
    public BaseBindingAdapter2(Context context) {
        // The context is kept for every inflation and for the alternating row color.
        mContext = context;
    }

    /**
     * 是否显示默认的底部view
     *
     * @param showFooterView true ：显示  false：不显示
     */
    public void showFooterView(boolean showFooterView) {
        // Returning early on an unchanged value avoids an insert or remove notice for a row that
        // did not change.
        if (isShowFooterView == showFooterView)
            return;
        // The flag is set before notifying so getItemCount already counts the footer or not; with
        // 3 items and no header, showing it makes the count 4 and inserts at 3, while hiding it
        // makes the count 3 and removes at 3.
        isShowFooterView = showFooterView;
        // The footer occupies the last row, so that row is inserted or removed.
        if (showFooterView)
            notifyItemInserted(getItemCount() - 1);
        else
            notifyItemRemoved(getItemCount());
    }

    /**
     * 底部view是否显示加载中
     *
     * @param isLoadingMore true显示正在加载，否则显示暂无更多数据
     */
    public void showLoadMore(boolean isLoadingMore) {
        // An unchanged state is ignored so the footer is not rebound needlessly.
        if (this.isLoadingMore == isLoadingMore)
            return;
        this.isLoadingMore = isLoadingMore;
        // A visible footer is only rebound to swap its text; a hidden one is inserted instead, and
        // its bind reads the flag set just above.
        if (isShowFooterView)
            notifyItemChanged(getItemCount() - 1);
        else
            showFooterView(true);
    }

    /**
     * @param list 被添加的集合
     * @return 集合是否有数据 true：有数据  false:为空
     */
    public boolean toggleLoadMore(Collection<? extends M> list) {
        // The result is true only when a non-empty page was appended; null and empty pages both
        // give false and set the footer to its no-more-data text.
        boolean isEmpty;
        if (list == null) {
            showLoadMore(false);
            isEmpty = false;
        } else if (list.isEmpty()) {
            showLoadMore(false);
            isEmpty = false;
        } else {
            // A non-empty page is appended, all rows are redrawn, and the footer switches to
            // loading text for the next page.
            items.addAll(list);
            notifyDataSetChanged();
            showLoadMore(true);
            isEmpty = true;
        }
        return isEmpty;
    }


    /**
     * 底部View根据集合显示
     *
     * @param list 被添加的集合
     */
    public void toggleFootView(Collection<? extends M> list) {
        // Null and empty pages are treated alike: nothing is appended and the footer is shown, so
        // with no data yet its bind shows the empty image.
        if (list == null) {
            showFooterView(true);
        } else {
            if (list.isEmpty()) {
                showFooterView(true);
            } else {
                // A non-empty page is appended and the footer is hidden.
                items.addAll(list);
                notifyDataSetChanged();
                showFooterView(false);
            }
        }
    }

    /**
     * item点击回调接口
     */
    public interface OnItemClickListener<M> {
        /**
         * item点击回调
         *
         * @param m 数据对象
         */
        void onItemClick(M m, int position);
    }

    /**
     * item点击回调
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * Layout for data rows; it is inflated through DataBindingUtil and the binding's root becomes
     * the row view, so it must be a data-binding layout.
     */
    protected abstract int getLayoutResId();

    /**
     * @return 是否显示不同的背景颜色
     */
    public boolean isShowDifferentColor() {
        // Subclasses return true to tint every odd data index with a light gray background.
        return false;
    }

    /**
     * item点击事件
     *
     * @param listener listener
     */
    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The header row gets its layout ID, the footer a fixed constant, and positions past the data
     * get the current time; other rows fall back to the default adapter ID.
     */
    @Override
    public long getItemId(int position) {
        if (getHeaderViewLayoutResId() != 0) {
            //如果添加了头部View，则前面的一个索引就是头部View
            if (position == 0) {
                return getHeaderViewLayoutResId();
            }
            position = position - 1;
        }
        if (isShowFooterView) {
            //底部View的固定ID
            if (position == items.size()) {
                return 2131493144L;
            }
            position = position - 1;
        }
        if (position < 0) {
            position = 0;
        }
        if (position >= items.size()) {
            LogT.e("越界了，position：" + position + ",mList.size():" + items.size());
            return System.currentTimeMillis();
        }
        return super.getItemId(position);
    }

    /**
     * The data count plus one for a header and one for a shown footer; 5 items with both give 7.
     */
    @Override
    public int getItemCount() {
        int dataCount = items.size();
        if (getHeaderViewLayoutResId() != 0) {
            //如果添加头部View，则数据数量加1
            dataCount = dataCount + 1;
        }
        if (isShowFooterView) {
            dataCount = dataCount + 1;
        }
        return dataCount;
    }

    /**
     * Data rows get the default type 0, distinct from footer type 1 and header type 2. After the
     * header offset is removed, the footer is the position equal to items.size(); with a header
     * and 5 items, position 6 maps to 5 and yields TYPE_FOOTER_VIEW.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && getHeaderViewLayoutResId() != 0) {
            //如果添加了头部View，则前面的一个索引就是头部View
            return TYPE_HEADER_VIEW;
        }
        if (getHeaderViewLayoutResId() != 0) {
            if (position > 0) {
                position = position - 1;
            }
        }
        if (isShowFooterView) {
            //如果添加了底部View，则底部View的索引就是items.size()
            if (position == items.size()) {
                return TYPE_FOOTER_VIEW;
            } else {
                return super.getItemViewType(position);
            }
        }
        return super.getItemViewType(position);
    }


    /**
     * Footer rows use the subclass footer layout when it is non-zero and the default footer layout
     * otherwise; the footer bind looks up tv_footer_view and iv_empty in it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER_VIEW) {
            View footerView = LayoutInflater.from(mContext).inflate(
                    getFooterViewLayoutResId() == 0 ? R.layout.adapter_footer_view :
                            getFooterViewLayoutResId(), parent, false);
            return new FooterViewHolder(footerView);
        } else if (viewType == TYPE_HEADER_VIEW) {
            ViewDataBinding headerBinding = null;
            if (getHeaderViewLayoutResId() != 0) {
                headerBinding = DataBindingUtil.inflate(LayoutInflater
                        .from(mContext), getHeaderViewLayoutResId(), parent, false);
                return new HeaderViewHolder(headerBinding.getRoot());
            } else {
                return new HeaderViewHolder(LayoutInflater
                        .from(mContext).inflate(getHeaderViewLayoutResId(), parent, false));
            }
        } else {
            // Any other view type becomes a data row wrapped in BaseBindingViewHolder, which
            // onBindViewHolder tests with instanceof.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(), parent, false);
            return new BaseBindingViewHolder(binding.getRoot());
        }
    }

    /**
     * @return 底部布局ID
     */
    protected int getFooterViewLayoutResId() {
        // Zero means the built-in footer layout is used.
        return 0;
    }

    /**
     * @return 头布局ID
     */
    protected int getHeaderViewLayoutResId() {
        // Zero means no header; any non-zero value adds a row at position 0 and shifts all data
        // down by one.
        return 0;
    }

    /**
     * Every exception during binding is caught and printed, so a failing row is left unbound
     * instead of stopping the list.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof BaseBindingViewHolder) {
                // Turns the adapter position into a data index; with a header, position 1 binds
                // items.get(0).
                if (getHeaderViewLayoutResId() != 0 && position > 0) {
                    position = position - 1;
                }
                // The stripe uses the data index, so the second, fourth and later even-numbered
                // data rows are tinted whether or not a header exists.
                if (isShowDifferentColor() && position % 2 == 1)
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_F7F9FA));
                final M bean = items.get(position);
                final ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (binding != null) {
                    // The listener reads the adapter position at click time, so the value it
                    // reports includes the header offset and reflects where the row currently
                    // sits.
                    if (mOnItemClickListener != null) {
                        binding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onItemClick(bean, holder.getAdapterPosition());
                            }
                        });
                    }
                }
                // The subclass fills the row, then executePendingBindings applies the binding
                // changes at once so the row shows its new data in this pass.
                onBindItem((B) binding, bean, position);
                if (binding != null) {
                    binding.executePendingBindings();
                }
            } else if (holder instanceof FooterViewHolder) {
                TextView textView = holder.itemView
                        .findViewById(R.id.tv_footer_view);
                ImageView iv = holder.itemView
                        .findViewById(R.id.iv_empty);
                // With no data the footer shows only the empty image; otherwise it shows only the
                // text.
                if (items.isEmpty()) {
                    textView.setVisibility(View.GONE);
                    iv.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.GONE);
                }
                // The text follows isLoadingMore, which showLoadMore sets.
                if (isLoadingMore) {
                    LogT.i("正在加载:");
                    textView.setText("正在加载...");
                } else {
                    textView.setText("暂无更多数据");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param binding  Binding类
     * @param model    数据对象
     * @param position 索引
     */
    protected abstract void onBindItem(B binding, M model, int position);

    /**
     * 清除子项
     */
    protected void clearItems() {
        // Clears and redraws all rows; a shown footer then binds its empty image.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加所有子项
     *
     * @param list 被添加的集合
     */
    protected void addAllItems(List<M> list) {
        // Appends and redraws all rows, header and footer included.
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 添加子项
     *
     * @param m 数据对象
     */
    protected void addItem(M m) {
        // The new data index is converted to an adapter position; with a header, the fifth item is
        // announced at position 5.
        items.add(m);
        int position = items.size() - 1;
        if (getHeaderViewLayoutResId() != 0) {
            position = position + 1;
        }
        notifyItemInserted(position);
    }

    /**
     * 删除子项对象
     *
     * @param position 索引
     */
    protected void removeItem(int position) {
        // The argument is a data index; it is removed from items first, then shifted by one when a
        // header exists to name the adapter row.
        items.remove(position);
        if (getHeaderViewLayoutResId() != 0) {
            position = position + 1;
        }
        notifyItemRemoved(position);
    }

    /**
     * 底部ViewHolder
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder classes carry no fields; onBindViewHolder tells rows apart by which of them
         * wraps the view.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 子项ViewHolder  适用DataBinding
     */
    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {

        public BaseBindingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 头布局ViewHolder
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Header rows are never touched by onBindViewHolder, so header content must come from its
         * layout alone.
         */
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

}
