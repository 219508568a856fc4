package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.databinding.AdapterIdPictureBinding;

/**
 * Every row uses adapter_id_picture. Binding only hands the ImgInfo to the layout, and position is
 * unused.
 */
public class PictureAdapter extends BaseBindingAdapter<ImgInfo,AdapterIdPictureBinding> {

    public PictureAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterIdPictureBinding binding, ImgInfo bean, int position) {
        binding.setBean(bean);
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_id_picture;
    }
}
