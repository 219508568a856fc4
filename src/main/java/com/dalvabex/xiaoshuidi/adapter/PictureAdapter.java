/*
 * Shows ImgInfo items in the adapter_id_picture layout through data binding, and can force every
 * item's root view to a fixed size given in dp.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.databinding.AdapterIdPictureBinding;

public class PictureAdapter extends BaseBindingAdapter<ImgInfo,AdapterIdPictureBinding> {

    /**
     * 每张图片的宽高（dp），0为布局中的大小
     */
    private int widthDp, heightDp;

    public PictureAdapter(Context context) {
        super(context);
    }

    /**
     * 设置每张图片（整个子项）的宽高（dp）
     */
    public void setWidthHeight(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        // Rebinds all items so the new size reaches the views already on screen.
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItem(AdapterIdPictureBinding binding, ImgInfo bean, int position) {
        // Resizes only when both values are positive; otherwise the layout's own size stays. At
        // density 2.0, 100 by 80 dp becomes 200 by 160 pixels, and the int cast drops any
        // fraction.
        if (widthDp > 0 && heightDp > 0) {
            float density = mContext.getResources().getDisplayMetrics().density;
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            params.width = (int) (widthDp * density);
            params.height = (int) (heightDp * density);
            binding.getRoot().setLayoutParams(params);
        }
        binding.setBean(bean);
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_id_picture;
    }
}
