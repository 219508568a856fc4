/*
 * Lets the user collect up to five document photos in a three-column grid, starting from the list
 * extras of the launching intent and adding more through a camera or album bottom sheet. When the
 * activity was started for a result, a placeholder item with id -1 sits at the end of the list and
 * opens that sheet; real items get a delete button and open ImageDetailActivity for preview. For a
 * camera shot, the camera app is given a timestamped file under ImgInfo.FILE, the file is scanned
 * into the media store, and the result comes back through handleMessage; album picks are resolved
 * to file paths and added directly. New images go through addImage, which keeps the count within
 * maxSize by giving up the placeholder when the grid fills. The title bar's right button returns
 * the list without the placeholder, under a key chosen by the IS_CONTRACT_PHOTO extra.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.mvcui.ImageDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class HtZhengjianActivity extends PythonBaseActivity {

    /**
     * Set from the IS_CONTRACT_PHOTO extra. It picks the extra key that carries the result list
     * back: ArrayList2 when true, Key_ArrayList otherwise.
     */
    private boolean isContractPhoto=false;
    /**
     * Upper bound on adapter items, placeholder included; addImage and initView compare the item
     * count against it.
     */
    int maxSize=5;
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each cell gets half of msg_size on its left and a full msg_size below it, with
            // nothing on top or right.
            int msgsize = resources.getDimensionPixelOffset(R.dimen.msg_size);
            outRect.set(msgsize / 2, 0, 0, msgsize);
        }
    };

    EasyAdapter<ImgInfo> easyAdapter;
    /**
     * On each CREATE event in ImgInfo.FILE, the created file's name, relative to that directory,
     * is posted to the handler as message 10, where the size check and insertion happen.
     */
    FileObserver observer = new FileObserver(ImgInfo.FILE.getAbsolutePath(), FileObserver.CREATE) {

        @Override
        public void onEvent(int event, String path) {
            LogUtil.log(event, path);
            if (!TextUtils.isEmpty(path))
                Message.obtain(handler, 10, path).sendToTarget();
        }
    };

    /**
     * Maps adapter positions 0 to 99 to shared-element transition names such as 3_transtionName; a
     * position outside that range looks up null.
     */
    public static LinkedHashMap<Integer, String> transtionNamesMap = new LinkedHashMap<>();

    static {
        for (int i = 0; i < 100; i++) {
            transtionNamesMap.put(i, String.valueOf(i).concat("_transtionName"));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                String path = String.valueOf(msg.obj);
                // Message 10 carries a name relative to ImgInfo.FILE, so it is resolved against
                // that directory before checking that the file exists.
                File file = new File(ImgInfo.FILE, path);
                if (!file.exists()) return;
                // 5242880 bytes is 5 × 1024 × 1024. A file of exactly that size is already
                // rejected here, while the album path in onActivityResult accepts it.
                if (file.length() >= 5242880) {
                    LogUtil.log("??????????");
                    show("照片不能超过5兆,请换照片");
                    return;
                }
                addImage(new ImgInfo(file.getAbsolutePath()));
                break;
            case 11:
                ImgInfo imgInfo = (ImgInfo) msg.obj;
                // Message 11 comes from the media scan of a camera shot, so the size limit is
                // checked on the camera file field, and before the null check on the posted
                // ImgInfo.
                if (this.file!=null&&this.file.length() >= 5242880) {
                    LogUtil.log("??????????");
                    show("照片不能超过5兆,请换照片");
                    return;
                }
                if (imgInfo == null) return;
                addImage(imgInfo);
                break;
        }
    }

    private void addImage(ImgInfo imgInfo) {
        // The new image goes just before the last item, which is expected to be the placeholder,
        // so size must be at least 1. Example with maxSize 5: two photos plus the placeholder give
        // size 3, so the image lands at index 2 and the placeholder moves to 3. Four photos plus
        // the placeholder give size 5, so index 4 is removed first and the image takes its place,
        // leaving five photos and no placeholder.
        int size=easyAdapter.getItemCount();
        if(size==maxSize){//到达最大数量了
            easyAdapter.getData().remove(size-1);
            easyAdapter.notifyItemRemoved(size-1);
        }
        easyAdapter.getData().add(size-1, imgInfo);
        easyAdapter.notifyItemInserted(size-1);
    }

    private void delete(ImgInfo item) {
        // The lookup uses indexOf, so ImgInfo's equals decides the match; an item not in the list
        // is ignored.
        int position = easyAdapter.getData().indexOf(item);
        if(position==-1) return;
        easyAdapter.getData().remove(position);
        easyAdapter.notifyItemRemoved(position);
        // An emptied list gets no placeholder back.
        if(easyAdapter.isEmpty()) return;
        int count=easyAdapter.getItemCount();
        // Restores the placeholder after a full grid shrinks. Example: deleting one of five photos
        // leaves four, the last is a real photo, so an add_pic placeholder is appended at index 4.
        // This path uses add_pic, while initView uses add_pic_gray.
        ImgInfo last = easyAdapter.getData().get(easyAdapter.getItemCount() - 1);
        // id -1 marks the "add picture" placeholder item
        if (last.id != -1) {
            last = new ImgInfo(R.drawable.add_pic);
            easyAdapter.getData().add(last);
            easyAdapter.notifyItemInserted(count);
        }
    }


    @Override
    public void initView() {
        RecyclerView pic = (RecyclerView) findViewById(R.id.pic);
        pic.addItemDecoration(itemDecoration);
        // With three columns, the five-item maximum fills one full row and part of a second.
        pic.setLayoutManager(new GridLayoutManager(this, 3));
        easyAdapter = new EasyAdapter<ImgInfo>(0, null) {
            @Override
            public int getItemViewLayoutId(ImgInfo bean2) {
                return R.layout.item_zhengjian;
            }

            @Override
            public void bindBean(ViewHodler hodler, ImgInfo bean) {
                if (bean.id == -1) {
                    // A placeholder's url is read as a hexadecimal drawable resource id. Other
                    // items load url as an image, with the document and broken-image drawables as
                    // fallbacks.
                    hodler.setImage(R.id.img_src, Integer.valueOf(Integer.parseInt(bean.url, 16)));
                } else {
                    hodler.setImage(R.id.img_src, bean.url, R.drawable.document, R.drawable.ic_broken_image_grey_400_36dp);
                }
                // The delete button is shown only for real photos, and only when the activity was
                // started for a result. INVISIBLE rather than GONE keeps the cell layout the same.
                hodler.setClickEvent(R.id.img_src)
                        .setVisibility(R.id.img_delete,bean.id != -1&&getCallingActivity()!=null?View.VISIBLE:View.INVISIBLE).
                        setClickEvent(R.id.img_delete);
                // The transition name comes from the adapter position and is read back from the
                // view for makeSceneTransitionAnimation when the preview opens.
                ViewCompat.setTransitionName(hodler.itemView.findViewById(R.id.img_src), transtionNamesMap.get(hodler.getAdapterPosition()));
            }

            @Override
            public void onItemClick(View view, ImgInfo item) {
                super.onItemClick(view, item);
                switch (view.getId()) {
                    case R.id.img_src:
                        if (item.id == -1) {
                            showDialog();
                        } else {
                            LogT.i(" 预览图片");
                            ActivityOptionsCompat oo = ActivityOptionsCompat.makeSceneTransitionAnimation(HtZhengjianActivity.this, view, ViewCompat.getTransitionName(view));
                            ArrayList<ImgInfo> data = getImgInfos();//预览不要添加图片item
                            Intent intent = new Intent(view.getContext(), ImageDetailActivity.class);
                            // The index passed as obj is taken in the list without the
                            // placeholder, so it lines up with the list sent to
                            // ImageDetailActivity.
                            intent.putExtra("title", "相册").putExtra("obj", data.indexOf(item)).putParcelableArrayListExtra(EasyActivity.Key_ArrayList, data);
                            ActivityCompat.startActivity(mContext, intent, oo.toBundle());
                        }
                        break;
                    case R.id.img_delete:
                        delete(item);
                        break;
                }
            }


        };
        isContractPhoto=getIntent().getBooleanExtra("IS_CONTRACT_PHOTO",false);
        // Items from both list extras are appended, Key_ArrayList first, before the adapter is
        // attached, so no notify calls are needed.
        if(getIntent().hasExtra(Key_ArrayList)){
            ArrayList<ImgInfo> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra(Key_ArrayList);
            easyAdapter.getData().addAll(parcelableArrayListExtra);
        }
        if(getIntent().hasExtra("ArrayList2")){
            ArrayList<ImgInfo> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("ArrayList2");
            easyAdapter.getData().addAll(parcelableArrayListExtra);
        }
        // The placeholder is added only when started for a result and the list is not exactly at
        // maxSize, so a full list starts with no add cell.
        if (getCallingActivity()!=null&&easyAdapter.getItemCount() != maxSize) {
            ImgInfo add = new ImgInfo(R.drawable.add_pic_gray);
            easyAdapter.getData().add(add);
        }
        pic.setAdapter(easyAdapter);
    }
    private ArrayList<ImgInfo> getImgInfos(){
        // Works on a copy, so removing placeholders here leaves the adapter's list untouched.
        ArrayList<ImgInfo> data = new ArrayList<>(easyAdapter.getData());
        for (Iterator<ImgInfo> iterator = data.iterator(); iterator.hasNext(); ) {
            ImgInfo next = iterator.next();
            if(next.id==-1) iterator.remove();
        }
        return data;
    }

    private BottomSheetDialog dialog;
    private void showDialog() {
        // The sheet is built once and reused; its three menu entries share clickListener.
        if (dialog == null) {
            dialog = new BottomSheetDialog(HtZhengjianActivity.this);
            dialog.setContentView(R.layout.photo_menu);
            dialog.findViewById(R.id.tv_camera).setOnClickListener(clickListener);
            dialog.findViewById(R.id.tv_album).setOnClickListener(clickListener);
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
            dialog.setOnDismissListener(new OnDisListener());

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Walks from the content frame to its CoordinatorLayout, then to the child
                    // whose resource entry name is design_bottom_sheet, and makes that child's
                    // background transparent. This leaves only photo_menu's own drawing visible.
                    // It runs on every show, after the sheet's views exist.
                    FrameLayout ll = (FrameLayout) HtZhengjianActivity.this.dialog.findViewById(android.R.id.content);
                    for (int i = 0; i < ll.getChildCount(); i++) {
                        View childAt = ll.getChildAt(i);
                        if (childAt instanceof CoordinatorLayout) {
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) childAt;
                            Resources resources = coordinatorLayout.getResources();
                            for (int j = 0; j < coordinatorLayout.getChildCount(); j++) {
                                String resourceEntryName = resources.getResourceEntryName(coordinatorLayout.getChildAt(j).getId());
                                if (TextUtils.equals(resourceEntryName, "design_bottom_sheet")) {
                                    coordinatorLayout.getChildAt(j).setBackground(new ColorDrawable(0x00000000));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            });
        }
        dialog.show();
    }


    /**
     * Target file of the latest camera shot. It is set before the camera starts, read when the
     * camera result arrives, and saved across recreation in onSaveInstanceState.
     */
    File file;
    /**
     * Id of the menu entry that triggered a permission request; onRequestPermissionsResult replays
     * it.
     */
    int pendingId;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // On API 23 and up, a missing storage or camera permission, whichever entry was
            // tapped, requests both under code 11 and returns without dismissing the sheet.
            if (Build.VERSION.SDK_INT >= 23 && (
                    v.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || v.getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            )) {
                pendingId = v.getId();
                ActivityCompat.requestPermissions(HtZhengjianActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                return;
            }
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.tv_album:
                    intent.setAction(Intent.ACTION_PICK).setType("image/*");
                    HtZhengjianActivity.this.startActivityForResult(intent, 12);
                    break;
                case R.id.tv_camera:
                    // The file name is the current time in milliseconds, and the camera app is
                    // asked to write to that file through EXTRA_OUTPUT.
                    file = new File(ImgInfo.FILE, System.currentTimeMillis() + ".jpg");
                    Uri uri = Uri.fromFile(file);
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, uri);

                    HtZhengjianActivity.this.startActivityForResult(intent, 11);
                    break;
                case R.id.tv_cancel:
                    break;
            }
            // Reached for all three entries, cancel included.
            dialog.dismiss();

        }


    };


    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
        switch (id) {
            case R.id.right_container:
                //回傳圖片數據
                setResult(RESULT_OK,new Intent().putExtra(isContractPhoto?"ArrayList2":Key_ArrayList,getImgInfos()));
                finish();
                break;
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, byte[] data) {

    }

    @Override
    public void onResponseError(int requestCode, int errorCode, String error) {

    }

    @Override
    public void doFirstRequest() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The media cleanup and observer shutdown run only when the activity is finishing, not on
        // an ordinary pause.
        if (isFinishing()) {
            Glide.with(this).onDestroy();
            observer.stopWatching();
            observer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted result continues with the menu entry that triggered the request. Every
        // result must be granted.
        if (requestCode == 11) {
            // An empty grantResults counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                show("拍照需要权限");
                return;
            }
            if (pendingId == R.id.tv_album) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 12);
                return;
            }
            // Any pending id other than the album entry repeats the camera branch of
            // clickListener, with a fresh timestamped file.
            Intent intent = new Intent();
            file = new File(ImgInfo.FILE, System.currentTimeMillis() + ".jpg");
            Uri uri = Uri.fromFile(file);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 11);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log(requestCode, resultCode == RESULT_OK);
        // Cancelled or failed results are ignored for both the album (12) and the camera (11)
        // request codes.
        if (resultCode != RESULT_OK) return;
        Uri uri = null;
        switch (requestCode) {
            case 12:
                if (data == null || data.getData() == null) return;
                uri = data.getData();
                String lastPathSegment = uri.getLastPathSegment();
                // The picked content Uri is mapped to a file path through the DATA column, because
                // ImgInfo and the size check work on paths.
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor == null) return;
                // Each row is skipped if it has no path, or its file is missing or larger than
                // 5242880 bytes. The remaining rows go through addImage and its maxSize rule.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    if (string == null) continue;
                    File file = new File(string);
                    if (!file.exists()) continue;
                    if (file.length() > 5242880) {
                        show("照片不能超过5兆,请换照片");
                        continue;
                    }

                    addImage(new ImgInfo(string));
                }
                cursor.close();
                break;
            case 11:
                LogUtil.printIntent(data);
                if (data != null) {
                    uri = data.getData();
                    LogUtil.log(uri);
                }

                // Uses the file field rather than the returned Uri; after recreation that field
                // comes from onRestoreInstanceState. The scan callback hands the scanned path to
                // the handler as message 11, so the list is changed in handleMessage.
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        LogUtil.log(Build.BRAND, path, uri);
                        if (!TextUtils.isEmpty(path))
                            Message.obtain(handler, 11,
                                    new ImgInfo(path)
                            ).sendToTarget();
                    }
                });
                break;

        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera target if the activity is destroyed while the camera app is in
        // front.
        if (file != null) outState.putString("camera_file", file.getAbsolutePath());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("camera_file");
        if (path != null) file = new File(path);
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_ht_zhengjian;
    }



}
