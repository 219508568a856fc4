/*
 * Keeps a horizontal strip of photo slots, each a FrameLayout holding the image at child 0 and a
 * delete icon at child 1, plus one "+" placeholder slot that starts an album or camera pick.
 * Tapping the placeholder records its id in photoSelectedIndex and the view in mImageView. The
 * host activity must then forward its result to onActivityResult, which compresses the chosen
 * file, stores it in mAllPhotoPath under that id and turns the slot into a thumbnail. After each
 * add or delete, a placeholder is re-added while the strip has room below maxPhotoNum. Stored
 * pictures are exposed through getPhotoPath, opened in a detail screen and reported to a Listener
 * together with the caller's tag.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.mvcui.ImageDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.utils.GetPhotoMenu;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.utils.ImageCompressUtil;
import com.jason.mylibrary.utils.PhotoFactory;
import com.jason.mylibrary.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageHorizontalScrollView extends HorizontalScrollView {
    private final int GET_ALBUM_PHOTO = 1;
    private final int GET_CAMERA_PHOTO = 2;
    private final float DEFAULT_PIC_WIDTH = 400f;
    private final float DEFAULT_PIC_HEIGHT = 400f;
    private final int DEFAULT_QUALITY = 70;
    private final int MAX_KB = 300;
    private String mPhotoPath;
    private File mPhotoFile;
    private Uri mUri;
    private Bitmap mBitmap;
    private int mComponetId;
    private LinearLayout mViewGroup;
    private Intent mIntent;
    private int maxPhotoNum = 5;
    /**
     * Each created slot takes this value as its image id and its negation as its delete icon id,
     * then increments it. Starting from 0x1000, the first slot gets image id 4096 and delete icon
     * id -4096, and the next slot 4097 and -4097.
     */
    private int   photoLatestIndex    = 0x1000; //图片太少，所以采用了负数作为Id; 防止初始化一个图片后,再初始化一个相同id

    private int   photoSelectedIndex  = 0;//默认 图片没有选中
    private Drawable mDefaultImage; //默认的控件的背景
    private ImageView mImageView;
    /**
     * Maps a slot id to its stored picture. It is a LinkedHashMap, so the detail screen lists
     * pictures in insertion order. A slot that shows mDefaultImage and has no entry here counts as
     * the empty placeholder.
     */
    private Map<Integer,Picture> mAllPhotoPath;
    private float          mContentPicWidth  = DEFAULT_PIC_WIDTH;
    private float          mContentPicHeight = DEFAULT_PIC_HEIGHT;

    /**
     * Parcelable pair of an id and a url. writeToParcel and the Parcel constructor must write and
     * read the fields in the same order: the int first, then the string.
     */
    public static class Picture implements Parcelable {
        private int id;
        private String url;

        @Override
        public String toString() {
            return "Picture{" +
                    "id=" + id +
                    ", url='" + url + '\'' +
                    '}';
        }

        public Picture(int id, String url) {
            this.id = id;
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public static final Creator<Picture> CREATOR = new Creator<Picture>() {
            @Override
            public Picture createFromParcel(Parcel source) {
                return new Picture(source);
            }

            @Override
            public Picture[] newArray(int size) {
                return new Picture[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.url);
        }

        protected Picture(Parcel in) {
            this.id = in.readInt();
            this.url = in.readString();
        }
    }

    public ImageHorizontalScrollView(Context context) {
        this(context, null);
    }

    public LinearLayout getmViewGroup() {
        return mViewGroup;
    }


    private CheckClickedListener mClickListener;
    private Drawable mDelImage;
    private float    mDelPicWidth;
    private float    mDelPicHeight;

    /**
     * The attrs argument is not passed on; the chain runs with null attrs, and the listener is set
     * only after the whole chain, including init, has finished.
     */
    public ImageHorizontalScrollView(Context context, AttributeSet attrs, CheckClickedListener clickListener) {
        this(context, null);
        mClickListener = clickListener;
    }

    public ImageHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultImage = getResources().getDrawable(R.drawable.add_pic);
        mDelImage = getResources().getDrawable(R.drawable.icon_delete);
        // The pixel sizes are computed from dp at the display density and replace the 400
        // defaults. At density 2.0 a slot is 240 by 200 px and the delete icon is 36 px square.
        mContentPicWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
        mContentPicHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        mDelPicWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        mDelPicHeight = mDelPicWidth;
        initAttr(attrs);
        init();
    }

    private void initAttr(AttributeSet attrs) {
        // Only indices 0 and 11 of the my_image_selector array are handled; any other attribute
        // index returned by the TypedArray is skipped.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.my_image_selector);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; ++i) {
            int attr = typedArray.getIndex(i);
            // 按 my_image_selector 中的属性下标读取
            switch (attr) {
                case 0:
                    mComponetId = typedArray.getInteger(attr, 0);
                    break;
                case 11:
                    maxPhotoNum = typedArray.getInteger(attr, maxPhotoNum);
                    break;
            }
        }
        typedArray.recycle();
    }

    private void init() {
        mAllPhotoPath = new LinkedHashMap<>();
        addLinearLayout();
    }


    /**
     * 滑动容器  添加
     */
    private void addLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        mViewGroup = linearLayout;
        // The strip holds this single LinearLayout, and every other method treats its children as
        // the list of slots.
        addView(linearLayout, new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 添加一个默认控件
     */
    public void addImageView() {
        LogUtil.log(mViewGroup.getChildCount(), maxPhotoNum, mAllPhotoPath); //TODO bug排查
        // childCount includes the placeholder. With maxPhotoNum 5, four photos plus "+" make five
        // children, so once the fifth photo fills that placeholder, no new one is added.
        if (mViewGroup.getChildCount() >= maxPhotoNum) {
            return;
        }
        // Only one placeholder is kept at a time.
        if (existEmptyPhoto()) {
            return;
        }
        createImageView(null, true); // 添加一个默认的图片
    }


    /**
     * 单个创建图片控件
     *
     * @param picture 图片
     * @param isShow 是否显示删除按钮
     */
    public void createImageView(Picture picture, boolean isShow) {
        LogUtil.log(picture, isShow);
        FrameLayout frameLayout = new FrameLayout(getContext());
        // Every slot gets the fixed content size computed in the constructor.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams((int) mContentPicWidth, (int) mContentPicHeight));
        ImageView iv = new ImageView(getContext());
        iv.setId(photoLatestIndex);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Half the delete icon width is used as the image margin on all sides, so the corner icon
        // overlaps the image edge by half its size: 18 dp gives 9 dp.
        int margin = (int) (mDelPicWidth / 2);
        layoutParams.setMargins(margin, margin, margin, margin);
        frameLayout.addView(iv, layoutParams);
        /*布局*/

        if (picture == null || TextUtils.isEmpty(picture.getUrl())) {
            //设置控件模式
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageDrawable(mDefaultImage);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On Android 6.0 and later, if either the camera or the storage permission
                        // is missing, both are requested from the host Activity and the click ends
                        // there, so the user must tap again after granting. The context must be an
                        // Activity for the cast to succeed.
                        if (v.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || v.getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) v.getContext(),
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    0x101);
                            return;
                        }
                    }
                    if(mClickListener!=null){
                        mClickListener.hasChecked();
                    }
                    // Placeholder image ids are positive, so abs leaves them unchanged. This id is
                    // the map key the picked photo will be stored under.
                    photoSelectedIndex = Math.abs(v.getId());
                    //设置当前点击的控件,用以添加点击事件select menu 设置控件背景
                    mImageView = (ImageView) v;
                    GetPhotoMenu.showMenu(getContext(), new GetPhotoMenu.MenuSelected() {
                        @Override
                        public void onClick(int tvId) {
                            onFunctionClick(tvId);
                        }
                    }, null);
                }
            });
        } else {
            //添加到集合
            mAllPhotoPath.put(photoLatestIndex, picture);
            // A slot built from a picture with a url has just been stored in the map under its id,
            // so it is never seen as a placeholder. Tapping it opens the detail screen.
            Glide.with(getContext()).load(picture.getUrl()).apply(RequestOptions.centerCropTransform()).into(iv);
            iv.setOnClickListener(showPhoto);
        }

        ImageView        delIv        = new ImageView(frameLayout.getContext());
        delIv.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams delDamLayoutParams = new FrameLayout.LayoutParams((int) mDelPicWidth, (int) mDelPicHeight);
        delDamLayoutParams.gravity = Gravity.RIGHT; //设置右上角
        delIv.setLayoutParams(delDamLayoutParams);
        //设置负数,区分选中的图片
        delIv.setId(-photoLatestIndex);
        // The tag holds the positive id. The click handler below uses abs of the negative id
        // instead, which gives the same number.
        delIv.setTag(photoLatestIndex);
        delIv.setImageDrawable(mDelImage);
        delIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // abs turns the delete icon's negative id back into its slot's image id, which is
                // the key delPhoto removes from the map.
                photoSelectedIndex = Math.abs(v.getId());
                delPhoto(v);
            }
        });


        // isShow decides visibility, but a null picture always hides the icon. A picture with an
        // empty url becomes a placeholder yet keeps the isShow visibility; delPhoto ignores taps
        // on placeholders in any case.
        delIv.setVisibility(isShow ? VISIBLE : INVISIBLE);
        if (picture == null) {
            delIv.setVisibility(INVISIBLE); //如果默认背景,不显示删除图
        }
        // Index 1 keeps the delete icon drawn above the image. Other methods read child 0 as the
        // image and child 1 as the icon.
        frameLayout.addView(delIv, 1);
        mViewGroup.addView(frameLayout);
        mImageView = iv;
        ++photoLatestIndex; //图片数量++
    }

    public int getMaxPhotoNum() {
        return maxPhotoNum;
    }

    /**
     * Removes every slot and stored picture without re-adding a placeholder or resetting the id
     * counter, so addImageView is needed afterwards to show a "+" again.
     */
    public void clear() {
        mAllPhotoPath.clear();
        getmViewGroup().removeAllViews();

    }

    public void batchCreateImageView(List<Picture> list, boolean isShow) {
        LogUtil.log(list,isShow);
        // A null list is ignored. Each picture becomes a slot in list order, with no maxPhotoNum
        // check.
        if (list == null) return;
        for (Picture picture : list) {
            createImageView(picture, isShow);
        }
    }

    /*自身代码, ViewGroup的注意点 根布局没数据的话,没包范围 会删除异常*/

    /*删除自身*/
    void delPhoto(View view) {
        // view is the delete icon; its parent is the slot FrameLayout, whose child 0 is the slot
        // image.
        ViewGroup vg = (ViewGroup) view.getParent();
        ImageView  v = (ImageView) vg.getChildAt(0);
        LogUtil.log(v.getDrawable() == mDefaultImage, "drawable是否一致",mAllPhotoPath.get(Math.abs(view.getId())));
        // Slots that still show the placeholder drawable are never removed here, so the "+" slot
        // stays in the strip.
        if (v.getDrawable() != null && v.getDrawable() == mDefaultImage) return; //如果是控件模式,不删除
        /*不能删除掉不显示模式的 mViewGroup */
        ViewGroup parent      = (ViewGroup) view.getParent(); //获取点击的控件的父布局,有别mViewGroup
        int       index       = this.mViewGroup.indexOfChild((View) parent);
        if (index == -1) return;
        LogUtil.log("XXX点击事件", "删除" + (index + 1) + "个控件");
        // The map entry goes first, then the view, then the Listener is told the slot id. If the
        // strip was full with no placeholder, a new one is appended: five photos with a maximum of
        // 5 become four photos plus "+".
        mAllPhotoPath.remove(Math.abs(view.getId()));
        this.mViewGroup.removeViewAt(index);
        if (mListener != null) {
            mListener.delImg(Math.abs(view.getId()), mTag);
        }
        if (!existEmptyPhoto()) { //不存在空控件 , delete后需要添加
            createImageView(null, true); // 添加一个默认的图片
        }

    }

    /**
     * 遍历当前控件中是否有控件+号
     *
     * @return
     */
    private boolean existEmptyPhoto() {
        boolean flag = false;
        for (int i = 0; i < mViewGroup.getChildCount(); i++) {
            FrameLayout childAt = (FrameLayout) this.mViewGroup.getChildAt(i);
            ImageView  iv       = (ImageView) childAt.getChildAt(0);
            if (iv.getDrawable() == null) continue;
            // A slot counts as the placeholder when it shows mDefaultImage and has no map entry.
            // After a pick, the map entry is written at once, so the slot stops counting even
            // before Glide replaces its drawable.
            boolean normal = iv.getDrawable() == mDefaultImage && mAllPhotoPath.get(iv.getId()) == null; //没有保存到map的 图片
            if (normal) {
                flag = true;
                LogUtil.log(i, "index   mviewgroup  含有加号");
                break;
            }
        }
        LogUtil.log(flag, "是否含有+号图片");
        return flag;
    }

    public int getImgNum() {
        int numbers= 0;
        for (int i = 0; i < mViewGroup.getChildCount(); i++) {
            FrameLayout childAt = (FrameLayout) this.mViewGroup.getChildAt(i);
            ImageView  iv       = (ImageView) childAt.getChildAt(0);
            if (iv.getDrawable() == null) continue;
            // Counts every slot with a drawable that is not an empty placeholder, so three photos
            // and a "+" give 3. Slots whose image has no drawable are skipped.
            boolean normal = iv.getDrawable() == mDefaultImage && mAllPhotoPath.get(iv.getId()) == null; //没有保存到map的图片不计数
            if(!normal){
                ++numbers;
            }

        }

        return numbers;
    }

    /**
     * Removes the first slot showing mDefaultImage, without consulting the map, and does nothing
     * when no such slot exists.
     */
    public void delEmptyPhoto() {
        int index = -1;
        for (int i = 0; i < mViewGroup.getChildCount(); i++) {
            FrameLayout childAt = (FrameLayout) this.mViewGroup.getChildAt(i);
            ImageView  iv       = (ImageView) childAt.getChildAt(0);
            if (iv.getDrawable() == null) continue;
            if (iv.getDrawable() == mDefaultImage) {
                index = i;
                break;
            }
        }
        if (index < 0) return;
        LogUtil.log(index, "找到添加图片的控件 Index");
        this.mViewGroup.removeViewAt(index);
        // The id counter steps back by one. This matches the removed slot's id only when that slot
        // was the last one created.
        photoLatestIndex--;//最大数量
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are dropped. The host activity must forward its results here
        // itself.
        if (resultCode != Activity.RESULT_OK) return;
        showPhoto(requestCode, data);  //TODO requestCode  componetId  若是不一致, 标记
    }

    /*设置图片适配对象*/
    void showPhoto(int requestCode, Intent data) {
        // Request codes are offset by mComponetId, which lets strips with different ids tell their
        // results apart. With id 10, an album pick returns 11, and 11 - 10 selects
        // GET_ALBUM_PHOTO; codes that match neither case do nothing.
        switch (requestCode - getComponetId()) { //set 获取不同的组建来源
            case GET_ALBUM_PHOTO: //相册
                mUri = data.getData();
                LogUtil.log(requestCode - getComponetId(), mUri);
                // The album Uri is resolved to a file path. An empty path shows a toast and leaves
                // the placeholder unchanged.
                mPhotoPath = PhotoFactory.getInstance().getAlbumPhotoPath(getContext(), mUri);
                if (TextUtils.isEmpty(mPhotoPath)) {
                    T.showShort(getContext(), "请选择本地照片");
                    return;
                }
                // The photo is stored before addImageView runs, so existEmptyPhoto no longer sees
                // the filled slot as the placeholder, and a new "+" is added when room remains.
                bitmapDecodeFile();
                // 看是否需要添加控件
                addImageView();
                break;
            case GET_CAMERA_PHOTO:
                LogUtil.log(requestCode - getComponetId(), data);
                // The camera writes to the path chosen in startCamera, so the Intent data is not
                // read. mPhotoPath survives activity recreation through onSaveInstanceState.
                if (TextUtils.isEmpty(mPhotoPath)) {
                    return;
                }
                bitmapDecodeFile();
                addImageView();
                break;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // bitmapDecodeFile normally recycles the bitmap itself; the isRecycled check avoids
        // recycling it twice.
        if (mBitmap == null) return;
        if (!mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the pending camera path and the selected slot id are saved alongside the super
        // state. That is what a pick result needs if it arrives after the activity was recreated.
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putString("photoPath", mPhotoPath);
        state.putInt("photoSelectedIndex", photoSelectedIndex);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle goes straight to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mPhotoPath = bundle.getString("photoPath");
            photoSelectedIndex = bundle.getInt("photoSelectedIndex");
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    /*图片压缩对象*/
    void bitmapDecodeFile() {
        // A missing file shows a toast and leaves the slot as the placeholder.
        File file = new File(mPhotoPath);
        if (!file.exists()) {
            T.showShort(getContext(), "本地不存在该图片");
            return;
        }
        // Decodes the source scaled to the slot's pixel size, then saves it under a new path with
        // quality 70 and MAX_KB 300. The format is chosen from the new path, and mPhotoPath now
        // points at the saved copy, so later steps and the Listener see that file.
        mBitmap = ImageCompressUtil.compressBitmap(mPhotoPath, (int) mContentPicWidth, (int) mContentPicHeight); //按宽度压缩 适应所有图片
        mPhotoPath = PhotoFactory.getInstance().getPhotoSavePath(); //更新新的图片 压缩路径
        ImageCompressUtil.saveBitmap(getContext(), mBitmap, mPhotoPath, getFormatType(mPhotoPath), DEFAULT_QUALITY, MAX_KB); //保存压缩以后到本地
        // Stored under photoSelectedIndex, the id of the placeholder that was tapped, with a
        // picture id of -1.
        mAllPhotoPath.put(photoSelectedIndex, new Picture(-1,mPhotoPath));  //同步添加
        // Child 1 of the slot is the delete icon, made visible now that the slot holds a photo.
        // The image's tap action then switches from the pick menu to the detail screen.
        FrameLayout fl = (FrameLayout) mImageView.getParent();
        ImageView iv = (ImageView) fl.getChildAt(1);
        iv.setVisibility(VISIBLE);
        LogUtil.log(mPhotoPath);
        Glide.with(getContext()).load(mPhotoPath).apply(RequestOptions.centerCropTransform()).into(mImageView);
        mImageView.setOnClickListener(showPhoto);
        // The bitmap is only needed to write the file, and Glide loads the saved path, so it is
        // recycled here.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        if (mListener != null) {
            mListener.addImg(photoSelectedIndex, new Picture(-1,mPhotoPath), mTag);
        }
    }

    /**
     * Matches substrings anywhere in the path, not only the extension. "/a.webp" gives WEBP, any
     * path containing "jpg" or "jpeg" gives JPEG, and everything else gives PNG.
     */
    private Bitmap.CompressFormat getFormatType(String photoPath) {
        if (photoPath.contains("jpg") || photoPath.contains("jpeg")) {
            return Bitmap.CompressFormat.JPEG;
        } else if (photoPath.contains("webp")) {
            return Bitmap.CompressFormat.WEBP;
        } else {
            return Bitmap.CompressFormat.PNG;
        }
    }

    private void onFunctionClick(int tvId) {
        switch (tvId) {
            case R.id.tv_album:
                // The request code is GET_ALBUM_PHOTO plus mComponetId, which showPhoto subtracts
                // again. The context must be an Activity.
                mIntent = PhotoFactory.getInstance().getImageFromAlbum();

                ((Activity) getContext()).startActivityForResult(mIntent, GET_ALBUM_PHOTO + getComponetId());
                break;
            case R.id.tv_camera:
                startCamera();
                break;
        }
    }

    /*改变删除按钮显示模式*/
    public void setDelImageVisible(int type) {
        LogUtil.log(type,View.INVISIBLE,View.VISIBLE,View.GONE,mViewGroup.getChildCount());
        for (int i = 0; i < mViewGroup.getChildCount(); i++) {
            ViewGroup parent = (ViewGroup) mViewGroup.getChildAt(i);
            View      view   = parent.getChildAt(0);
            // While the delete icons are shown, slot images stop taking clicks, so their menu and
            // detail-screen listeners do not fire. Any other type makes the images clickable
            // again. Placeholder icons are shown too when type is VISIBLE.
            if (type == View.VISIBLE) {
                view.setClickable(false);
            } else {
                view.setClickable(true);
            }
            View imageView = parent.getChildAt(1);
            imageView.setVisibility(type);
        }


    }

    /*开启相机*/
    void startCamera() {
        // A new camera file path is chosen for each shot and kept in mPhotoPath for showPhoto. A
        // null file or Intent shows the SD card toast and starts nothing; otherwise the request
        // code is GET_CAMERA_PHOTO plus mComponetId.
        mPhotoPath = PhotoFactory.getInstance().getCameraPhotoPath();
        mPhotoFile = PhotoFactory.getInstance().getPhotoFile(mPhotoPath);
        LogUtil.log(mPhotoPath, mPhotoFile == null ? null : mPhotoFile.getPath());
        if (mPhotoFile == null) {
            T.showShort(getContext(), "请插入SD卡");
            return;
        }
        mIntent = PhotoFactory.getInstance().getImageFromCamera(mPhotoFile);
        if (mIntent == null) {
            T.showShort(getContext(), "请插入SD卡");
            return;
        }
        ((Activity) getContext()).startActivityForResult(mIntent, GET_CAMERA_PHOTO + getComponetId());
    }

    /**
     * Returns the map field itself, so changes made by the caller also change the placeholder
     * checks and the detail list.
     */
    public Map<Integer,Picture> getPhotoPath() {
        return mAllPhotoPath;
    }

    public int getComponetId() {
        return mComponetId;
    }

    private Listener mListener;
    private String mTag;
    /**
     * The tag is passed back with every delImg and addImg call, so one Listener can tell several
     * strips apart.
     */
    public void setListener(Listener listener, String tag) {
        mListener = listener;
        mTag = tag;
        LogUtil.log(tag);
    }

    /**
     * delImg receives the slot id of a removed photo; addImg receives the slot id and the
     * compressed picture, whose id is -1.
     */
    public interface Listener {
        void delImg(int i, String tag);

        void addImg(int i, Picture picture, String tag);
    }

    public interface CheckClickedListener {
        void hasChecked();
    }

    /**
     * Opens the detail screen with every stored picture in map order, not only the tapped one. A
     * null url becomes the string "null".
     */
    OnClickListener showPhoto = new OnClickListener() {
        @Override
        public void onClick(View v) { //点击进入展示界面
            Intent intent = new Intent(v.getContext(), ImageDetailActivity.class);
            intent.putExtra("title", "相册");
            List<ImgInfo> imgInfos = new ArrayList<>();
            List<Picture> temps = new ArrayList<>(getPhotoPath().values());
            for (Picture temp : temps) {
                imgInfos.add(new ImgInfo(temp.url + ""));
            }
            intent.putParcelableArrayListExtra(PythonBaseActivity.Key_ArrayList, (ArrayList<? extends Parcelable>) imgInfos);
            getContext().startActivity(intent);
        }
    };
}
