/*
 * Shows incidental fee rows of a contract. The bean is bound to the layout, and a delete icon
 * appears only for fees that allow deletion. Clicking that icon takes the fee out of the adapter's
 * item list.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterIncidentalsBinding;

public class IncidentalAdapter extends BaseBindingAdapter<ContractInfoBean.ContractBean.FeeBean, AdapterIncidentalsBinding> {
    public IncidentalAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterIncidentalsBinding binding, final ContractInfoBean.ContractBean.FeeBean bean, int position) {
        binding.setBean(bean);
        if(bean.isEnableDelete()){
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is removed by object, not by index, so the removal still targets
                    // the right fee after other rows have shifted.
                    getItems().remove(bean);
                }
            });
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so deletable and fixed rows line
            // up.
            binding.ivDelete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_incidentals;
    }
}
