/*
 * Shows photos in a three-column grid with an empty placeholder tile at the end. The photos come
 * from the PICTURE_LIST extra. Tapping the placeholder starts the base class's permission and
 * picking flow, and tapping a photo opens a pager dialog. A successful upload arrives through
 * httpUploadPhotoSuccessCallback and is placed first in the grid. Save returns the adapter's
 * non-empty pictures under the same PICTURE_LIST key.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseUploadPhotoActivity;
import com.dalvabex.xiaoshuidi.widget.dialog.PictureViewPagerDialog;

import java.util.ArrayList;

/**
 * 图片查看，支持上传、删除
 */
public class PictureActivity extends BaseUploadPhotoActivity {

    public static final int REQUEST_CODE_SAVE = 10086;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private PictureViewPagerDialog mPictureViewPagerDialog;

    private ServiceDetailPhotoAdapter mAdapter;

    @Override
    protected CharSequence setEndTitle() {
        return "保存";
    }

    @Override
    public String setTitle() {
        String mTitle = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(mTitle) ? "照片" : mTitle;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_picture;
    }

    @Override
    protected void tvEndTitleOnClickListener() {// 保存照片
        // 返回Intent回去
        Intent intent = new Intent();
        // The same PICTURE_LIST key that onCreate reads, so the caller can pass the result back in
        // on a later launch.
        intent.putParcelableArrayListExtra("PICTURE_LIST", mAdapter.getNotEmptyPictures());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initRecyclerView, which uses the injected mRecyclerView.
        ButterKnife.bind(this);
        initRecyclerView();
        // 获取传递过来参数
        // 照片
        ArrayList<UploadPhotoBean> mPictureList = getIntent().getParcelableArrayListExtra("PICTURE_LIST");
        // Incoming photos get a delete icon; the placeholder built with true is added after them,
        // and it is added even when the extra is null or empty.
        if (mPictureList != null && !mPictureList.isEmpty()) {
            // 默认尾一条为空图不带删除
            for (UploadPhotoBean photoBean : mPictureList) {
                photoBean.setShowDeleteIcon(true);
            }
            mAdapter.getItems().addAll(mPictureList);
        }
        mAdapter.getItems().add(new UploadPhotoBean(true)); // add last empty Photo
    }

    private void initRecyclerView() {
        // Three columns with a five-unit white divider between rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new CommonDividerItemDecoration(mContext, RecyclerView.VERTICAL, R.color.white_FFFFFF, 5));
        mAdapter = new ServiceDetailPhotoAdapter(mContext);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<UploadPhotoBean>() {
            @Override
            public void onItemClick(UploadPhotoBean photoBean, int position) {
                // The placeholder starts the permission check, which leads to picking and
                // uploading; other tiles open the pager.
                if (photoBean.isEmpty()) {
                    // 选择图片
                    initExternalPermissions();
                } else {
                    showDialogPictureViewPager();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 上传照片成功回调
     */
    @Override
    protected void httpUploadPhotoSuccessCallback(UploadPhotoBean photoBean) {
        // photoPath comes from the base class; inserting at index 0 keeps the placeholder last,
        // and an existing pager gets the new list.
        photoBean.setLocalUrl(photoPath);
        photoBean.setShowDeleteIcon(true);
        mAdapter.getItems().add(0, photoBean);
        if (mPictureViewPagerDialog != null) {
            mPictureViewPagerDialog.resetListData(mAdapter.getNotEmptyPictures());
        }
    }

    private void showDialogPictureViewPager() {
        // The pager is created once with the list at that moment; later uploads reach it through
        // resetListData.
        if (mPictureViewPagerDialog == null) {
            mPictureViewPagerDialog = new PictureViewPagerDialog(mContext, mAdapter.getNotEmptyPictures());
        }
        mPictureViewPagerDialog.show();
    }
}
