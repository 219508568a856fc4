/*
 * Shows each HomePageDataBean in the adapter_homepage_data layout, with the bean's value as the
 * title of a single vertical view and its title as that view's text.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.HomePageDataBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterHomepageDataBinding;

/**
 * 首页 数据 item adapter
 *
 */
public class HomePageDataAdapter extends BaseBindingAdapter<HomePageDataBean, AdapterHomepageDataBinding> {

    public HomePageDataAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_homepage_data;
    }

    @Override
    protected void onBindItem(AdapterHomepageDataBinding binding, HomePageDataBean item, int position) {
        // Appending an empty string turns the value into a String whatever its type; a null
        // reference value would show as the text null.
        binding.verticalTv.setTitle(item.getValue() + "");
        binding.verticalTv.setText(item.getTitle());

    }
}
