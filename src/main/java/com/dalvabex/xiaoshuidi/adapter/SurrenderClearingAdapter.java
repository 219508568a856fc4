/*
 * Binds each SurrenderClearingBean into the adapter_surrender_clearing layout by handing the bean
 * to the generated binding.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.SurrenderClearingBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSurrenderClearingBinding;

public class SurrenderClearingAdapter extends BaseBindingAdapter<SurrenderClearingBean, AdapterSurrenderClearingBinding> {

    public SurrenderClearingAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_surrender_clearing;
    }

    @Override
    protected void onBindItem(AdapterSurrenderClearingBinding binding, SurrenderClearingBean item, int position) {
        // The bean is the only value set here, so everything shown in the row comes from the
        // layout's own binding expressions.
        binding.setBean(item);
    }


}
