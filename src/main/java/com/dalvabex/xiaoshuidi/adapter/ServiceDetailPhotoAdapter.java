/*
 * Shows photo thumbnails in which an item flagged empty stands for the add-photo slot, drawn with
 * the upload placeholder, while real photos are loaded through Glide. emptyView keeps the row last
 * bound for that slot, and the other rows and the delete handler hide or restore it. The add slot
 * is hidden when it sits at index 5 or once the list holds more than five items. Deleting a photo
 * removes it from the list and shows the remembered slot again. getNotEmptyPictures hands back
 * only the real photos.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterServiceDetailImgLayoutBinding;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.ArrayList;

public class ServiceDetailPhotoAdapter extends BaseBindingAdapter<UploadPhotoBean, AdapterServiceDetailImgLayoutBinding> {

    private View emptyView;

    /**
     * 图片的宽高（dp），0为布局中的大小
     */
    private int widthDp, heightDp;

    public ServiceDetailPhotoAdapter(Context context) {
        super(context);
    }

    /**
     * 设置每张图片的宽高（dp）
     */
    public void setWidthHeight(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        // Rebinds every row so each one picks up the new size.
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItem(AdapterServiceDetailImgLayoutBinding binding, UploadPhotoBean bean, int position) {
        LogT.i(" position：" + position);
        // Both sizes must be positive, or the layout's own size stays. For example, 80×60 dp at
        // density 2.0 gives 160×120 px, and the int cast drops any fraction.
        if (widthDp > 0 && heightDp > 0) {
            float density = mContext.getResources().getDisplayMetrics().density;
            ViewGroup.LayoutParams params = binding.ivPicture.getLayoutParams();
            params.width = (int) (widthDp * density);
            params.height = (int) (heightDp * density);
            binding.ivPicture.setLayoutParams(params);
        }
        // An add slot at index 5, the sixth item, is hidden and remembered, which leaves at most
        // five visible thumbnails.
        if (position == 5 && bean.isEmpty()) {
            emptyView = binding.getRoot();

            binding.getRoot().setVisibility(View.GONE);
            return;
        } else {
            // Once there are more than five items, the remembered add-slot row is hidden as well.
            if (getItems().size() > 5 && null != emptyView) {
                emptyView.setVisibility(View.GONE);
            }
        }
        if (bean.isEmpty()) {
            // A recycled row may have been hidden as the sixth slot, so it is shown again before
            // it is reused as the add slot.
            if (binding.getRoot().getVisibility() == View.GONE) {
                binding.getRoot().setVisibility(View.VISIBLE);
            }
            emptyView = binding.getRoot();
            binding.ivDelete.setVisibility(View.GONE);
            binding.ivPicture.setImageResource(R.drawable.icon_bg_upload);
            LogT.i(" 添加图片 ：" + bean.isShowDeleteIcon());
        } else {
            LogT.i(" 普通图片 ：" + bean.isShowDeleteIcon());
            // A local path, if present, wins over the remote URL.
            if (TextUtils.isEmpty(bean.getLocalUrl())) {
                Glide.with(mContext).load(bean.getUrl()).into(binding.ivPicture);
            } else {
                Glide.with(mContext).load(bean.getLocalUrl()).into(binding.ivPicture);
            }
        }
        if (bean.isShowDeleteIcon()) {
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the item at the position captured when the row was bound. It then
                    // resets the remembered add-slot row to visible, with the placeholder image
                    // and no delete icon.
                    getItems().remove(position);
                    if (null != emptyView) {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.findViewById(R.id.iv_delete).setVisibility(View.GONE);
                        ((ImageView) (emptyView.findViewById(R.id.iv_picture))).setImageResource(R.drawable.icon_bg_upload);
                    }
                }
            });
        } else {
            binding.ivDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_service_detail_img_layout;
    }

    /**
     * Copies every non-empty item, in list order, into a new list and leaves the adapter's own
     * items as they are.
     */
    public ArrayList<UploadPhotoBean> getNotEmptyPictures() {
        ArrayList<UploadPhotoBean> photoBeans = new ArrayList<>();
        for (UploadPhotoBean photoBean : getItems()) {
            if (!photoBean.isEmpty()) {
                photoBeans.add(photoBean);
            }
        }
        return photoBeans;
    }
}
