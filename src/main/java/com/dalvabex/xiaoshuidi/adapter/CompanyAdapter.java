/*
 * Lists customer companies as single-line text rows. Each row shows the company name, with blue
 * text for the selected entry and dark gray text otherwise.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSingleItemBinding;

public class CompanyAdapter extends BaseBindingAdapter<ContractConfigBean.CustomerCompanyListBean, AdapterSingleItemBinding> {
    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterSingleItemBinding binding, ContractConfigBean.CustomerCompanyListBean bean, int position) {
        binding.tvName.setText(bean.getCompany_name());
        // Both branches set a color so that a reused row never keeps the color from its previous
        // item.
        if(bean.isSelected()){
            binding.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.blue_7A8EF8));
        }else{
            binding.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.black_333333));
        }
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_single_item;
    }
}
