/*
 * A single-choice list adapter built on BaseBindingAdapter. onBindItem colours each row from its
 * bean's selected flag. The click wrapper set by setOnItemSelectedListener moves that flag from
 * lastSelectedBean to the clicked bean, redraws the list, then calls back.
 */
package com.dalvabex.xiaoshuidi.adapter.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSingleItemBinding;

/**
 * 单选列表：每行显示{@link BaseSelectedBean#getName2()}，选中的一行显示为蓝色
 * 设置{@link OnItemSelectedListener}后，点击一行即选中它（上一个选中的取消）并回调
 */
public class BaseSingleAdapter<M extends BaseSelectedBean> extends BaseBindingAdapter<M, AdapterSingleItemBinding> {

    public BaseSingleAdapter(Context context) {
        super(context);
    }

    /**
     * The colour depends only on the bean's flag. Both branches set a colour because rows are
     * reused and would otherwise keep the previous row's colour.
     */
    @Override
    protected void onBindItem(AdapterSingleItemBinding binding, M bean, int position) {
        binding.tvName.setText(bean.getName2());
        if (bean.isSelected()) {
            binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_7A8EF8));
        } else {
            binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Every row uses this one layout, whatever the viewType.
        return R.layout.adapter_single_item;
    }

    /**
     * 当前选中的数据
     */
    private M lastSelectedBean;

    public M getLastSelectedBean() {
        return lastSelectedBean;
    }

    /**
     * 记下当前选中的数据（预选时调用方自己把它设为selected）
     */
    public void setLastSelectedBean(M bean) {
        // Only stores the reference; it neither sets the flag nor refreshes. Without it, the first
        // click could not clear a preselected row.
        lastSelectedBean = bean;
    }

    /**
     * 选中监听，会替换{@link #setOnItemClickListener}设置的点击监听：
     * 点击一行时取消上一个选中的数据，选中这一行，再回调
     */
    public void setOnItemSelectedListener(final OnItemSelectedListener<M> listener) {
        setOnItemClickListener(new OnItemClickListener<M>() {
            @Override
            public void onItemClick(M bean, int position) {
                // Clicking the row that is already selected keeps it selected, and the listener is
                // still called.
                if (lastSelectedBean != null && lastSelectedBean != bean) {
                    lastSelectedBean.setSelected(false);
                }
                bean.setSelected(true);
                lastSelectedBean = bean;
                // Redraws every row so both the old and the new selection show.
                notifyDataSetChanged();
                // With a null listener, a click still updates the selection.
                if (listener != null) {
                    listener.onItemSelected(bean, position);
                }
            }
        });
    }

    public interface OnItemSelectedListener<M> {
        /**
         * @param bean     选中的数据
         * @param position 数据在列表中的索引
         */
        void onItemSelected(M bean, int position);
    }
}
