/*
 * Lists apartment buildings. Each row shows the building name above a nested list of its floors,
 * filled by a SelectRoomAdapter, and tapping the row shows or hides that nested list.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSelectApartmentBinding;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;

public class SelectApartmentAdapter extends BaseBindingAdapter<ApartmentBean.AttributesBean.ApartmentsBean, AdapterSelectApartmentBinding> {
    public SelectApartmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_select_apartment;
    }

    @Override
    protected void onBindItem(final AdapterSelectApartmentBinding binding, ApartmentBean.AttributesBean.ApartmentsBean bean, int position) {
        //公寓楼名字
        binding.tvApartmentName.setText(bean.getName());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.addItemDecoration(new CommonDividerItemDecoration(mContext, 1, R.color.c_F5F5F5, 2));
        // Each bind makes a new inner adapter holding only this building's floors and hands it the
        // building name.
        SelectRoomAdapter selectRoomAdapter = new SelectRoomAdapter(mContext);
        selectRoomAdapter.apartmentName = bean.getName();
        selectRoomAdapter.getItems().addAll(bean.getFloors());
        binding.recyclerView.setAdapter(selectRoomAdapter);


        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the nested list between VISIBLE and GONE; the layout sets its starting
                // visibility.
                binding.recyclerView.setVisibility(binding.recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }



}
