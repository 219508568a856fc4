/*
 * Full-screen image viewer that pages through pictures loaded by URL with Glide, showing a
 * "current/total" text instead of a page indicator. Each constructor first fills urlList from the
 * given beans. Then initView builds one ImageView per URL into mArrayList, and the PagerAdapter
 * serves those views by position. With no URLs, initView dismisses and returns before the pager
 * and the page text are looked up, so both stay null. show(int) and the three-argument constructor
 * jump to a page. resetListData swaps the pictures by detaching the adapter, rebuilding mArrayList
 * and reattaching the adapter.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.UploadImgBean;
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看viewpager，无页码指示，用文字显示当前页码/总张数
 */
public class PictureViewPagerDialog extends Dialog {
    private Context mContext;

    private TextView tvIndex;   //页码

    /**
     * Holds one ImageView per URL, in the same order as urlList. The pager adapter adds and
     * removes these exact views, so a page's position equals its index here.
     */
    private List<ImageView> mArrayList = new ArrayList<>();
    /**
     * Set by its field initializer, which runs after super() and before each constructor body, so
     * it is non-null by the time initView or initUrlList use it.
     */
    private List<String> urlList = new ArrayList<>();
    private ViewPager mViewPager;

    public PictureViewPagerDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PictureViewPagerDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    public PictureViewPagerDialog(Context context, ArrayList<UploadPhotoBean> list) {
        super(context);
        mContext = context;
        initUrlList(list);
        initView();
    }

    /**
     * Opens on currentIndex the first time it is shown.
     */
    public PictureViewPagerDialog(Context context, ArrayList<UploadImgBean> list, int currentIndex) {
        super(context);
        mContext = context;
        // A null list leaves urlList empty. initView then dismisses, and the page jump below is
        // skipped because mViewPager stays null.
        if (list != null) {
            for (UploadImgBean imgBean : list) {
                urlList.add(imgBean.getUrl());
            }
        }
        initView();
        // Out-of-range indices are ignored and the pager stays on the first page. For example,
        // index 3 with three pictures is skipped.
        if (mViewPager != null && currentIndex >= 0 && currentIndex < mArrayList.size()) {
            mViewPager.setCurrentItem(currentIndex, false);
        }
    }

    protected PictureViewPagerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null && mContext != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            // The window covers the whole display and its background drawable is removed, so only
            // the layout's own background shows.
            attributes.width = displayMetrics.widthPixels;
            attributes.height = displayMetrics.heightPixels;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(null);
        }
    }

    private void initView() {
        setContentView(R.layout.dialog_picture_view_pager);

        if (urlList == null || urlList.isEmpty()) {
            dismiss();
            return;
        }
        // Every URL gets its view and starts loading here at once, not page by page as the user
        // swipes.
        for (int i = 0; i < urlList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            String url = urlList.get(i) ;
            Glide.with(getContext()).load(url).into(imageView);
            mArrayList.add(imageView);
        }
        tvIndex = (TextView) findViewById(R.id.tv_index);
        // The page text starts at 1 because the pager starts on position 0.
        tvIndex.setText("1/" + mArrayList.size());

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Setting the limit to the page count keeps every page attached once it has been created,
        // so the Glide-loaded views stay in the pager.
        mViewPager.setOffscreenPageLimit(mArrayList.size());

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The addition happens before the concatenation, so position 2 of 5 pictures shows
                // "3/5".
                tvIndex.setText(position + 1 + "/" + mArrayList.size());
            }
        });

        mViewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return mArrayList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the stored view for that position rather than the passed object. Both
                // are the same ImageView, because instantiateItem returns mArrayList's entry.
                container.removeView(mArrayList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LogT.i("getChildCount:" + container.getChildCount());
                // Adds the prebuilt view instead of creating a new one. The same view is returned
                // as the key object that isViewFromObject compares against.
                container.addView(mArrayList.get(position));
                return mArrayList.get(position);
            }


            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    /**
     * 显示并翻到第index张（从0开始）；index超出范围时停在当前页
     */
    public void show(int index) {
        // The dialog is shown first. The page then changes without animation, and the text is set
        // directly so it matches the index even if no page-change event follows.
        show();
        if (mViewPager != null && index >= 0 && index < mArrayList.size()) {
            mViewPager.setCurrentItem(index, false);
            tvIndex.setText(index + 1 + "/" + mArrayList.size());
        }
    }

    private void initUrlList(ArrayList<UploadPhotoBean> list) {
        // Null or empty input keeps the current URLs. Otherwise the old URLs are replaced, in list
        // order.
        if (list == null || list.isEmpty()) {
            return;
        }

        urlList.clear();
        for (UploadPhotoBean photoBean : list) {
            urlList.add(photoBean.getUrl());
        }
    }

    public void resetListData(ArrayList<UploadPhotoBean> list) {
        // A null or empty list closes the dialog and leaves the current pages untouched.
        if (list == null || list.isEmpty()) {
            dismiss();
        } else {
            PagerAdapter adapter = mViewPager != null ? mViewPager.getAdapter() : null;
            if (adapter != null) {
                // Detach the current pages while mArrayList still holds them.
                mViewPager.setAdapter(null);
            }
            // From here the old ImageViews are dropped and new ones built. The new ones fill the
            // page and are center-cropped, unlike the wrap-content images built in initView.
            initUrlList(list);
            mArrayList.clear();
            for (int i = 0; i < urlList.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                String url = urlList.get(i) ;
                Glide.with(getContext()).load(url).into(imageView);
                mArrayList.add(imageView);
            }
            // Reattaching the same adapter makes the pager ask again for the count and the views.
            // When the pager was never set up, the new views are built but not shown, and the page
            // text is not touched.
            if (adapter != null) {
                mViewPager.setOffscreenPageLimit(mArrayList.size());
                mViewPager.setAdapter(adapter);
                tvIndex.setText("1/" + mArrayList.size());
            }
        }
    }
}
