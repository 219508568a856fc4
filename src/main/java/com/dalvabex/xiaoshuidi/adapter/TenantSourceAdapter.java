/*
 * Shows each tenant source's name in a single-line row, with one color resource when the bean is
 * selected and another when it is not.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.TenantSourceBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSingleItemBinding;

public class TenantSourceAdapter extends BaseBindingAdapter<TenantSourceBean, AdapterSingleItemBinding> {
	public TenantSourceAdapter(Context context) {
		super(context);
	}

	@Override
	protected void onBindItem(final AdapterSingleItemBinding binding, final TenantSourceBean bean, int position) {
		binding.tvName.setText(bean.getName());

		// Both branches set a color because recycled rows keep the last color they were given.
		if (bean.isSelected()) {
			binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_7A8EF8));
		} else {
			binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
		}
	}

	@Override
	protected int getLayoutResId(int viewType) {
		return R.layout.adapter_single_item;
	}
}
