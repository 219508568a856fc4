/*
 * Lets the user collect photos for a contract in a three-column grid, taken with the camera or
 * picked from the gallery, along with a number and a note, and returns them to the calling screen
 * as the activity result. The adapter's list holds the photos followed by an add tile whose id is
 * -1. addImage and delete keep that tile last and drop it once maxSize items are reached, and
 * getImgInfos strips it before data leaves the screen. Camera shots go to a timestamped file under
 * ImgInfo.FILE, are media-scanned, and come back through handleMessage, which also takes
 * file-created events from the observer; gallery picks are resolved to file paths in
 * onActivityResult, and each route checks a 5 MB limit before adding. When nothing started this
 * screen for a result, it is view-only: no add tile, hidden delete buttons and locked text fields.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.mvcui.ImageDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class HtFujianActivity extends PythonBaseActivity {
    /**
     * Upper bound on grid items, add tile included; when the list reaches 50, the next photo takes
     * the tile's place.
     */
    int maxSize = 50;
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each cell gets half the msg_size dimension on its left and the full dimension below
            // it; top and right offsets stay zero.
            int w = resources.getDimensionPixelOffset(R.dimen.msg_size);
            outRect.set(w / 2, 0, 0, w);
        }
    };
    /**
     * Target file of the camera capture in progress; it survives recreation through
     * onSaveInstanceState, and handleMessage case 11 checks its size.
     */
    File file;
    EasyAdapter<ImgInfo> easyAdapter;
    /**
     * Watches ImgInfo.FILE for created files; path is the name relative to that directory, which
     * handleMessage case 10 joins back onto it. Events come on the observer's own thread, so they
     * are handed to handler instead of touching the adapter here.
     */
    FileObserver observer = new FileObserver(ImgInfo.FILE.getAbsolutePath(), FileObserver.CREATE) {
        @Override
        public void onEvent(int event, String path) {
            LogUtil.log(event, path);
            if (!TextUtils.isEmpty(path)) {
                Message.obtain(handler, 10, path).sendToTarget();
            }
        }
    };
    private BottomSheetDialog dialog;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.tv_camera:
                    // Runtime permission checks apply only from Android M. If camera or storage is
                    // missing, both are requested with code 11, and the early return skips the
                    // dismiss below, so the sheet stays open; onRequestPermissionsResult then
                    // starts the camera.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkWrite = v.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int checkCamera = v.getContext().checkSelfPermission(Manifest.permission.CAMERA);
                        if (checkWrite != PackageManager.PERMISSION_GRANTED || checkCamera != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(HtFujianActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                            return;
                        }
                    }
                    // A millisecond timestamp gives each shot its own name, and the camera app
                    // writes the full image to this file URI rather than into the result intent.
                    file = new File(ImgInfo.FILE, System.currentTimeMillis() + ".jpg");
                    LogUtil.log(file.isFile(), file.isDirectory(), ImgInfo.FILE.isDirectory(), file.getAbsolutePath());
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(intent, 11);
                    break;
                case R.id.tv_album:
                    intent.setAction(Intent.ACTION_PICK)
                            .setType("image/*");
                    startActivityForResult(intent, 12);
                    break;
            }
            // Cancel has no case of its own and only reaches this dismiss.
            dialog.dismiss();
        }
    };

    @Override
    public int getLayoutres() {
        return R.layout.activity_ht_fujian;
    }

    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
        switch (id) {
            // Returns the photos without the add tile, plus the number and note text; initView
            // reads these same three keys when the screen is reopened.
            case R.id.right_container://提交
                EditText bianhao_topic = (EditText) findViewById(R.id.edit_bianhao);
                EditText note = (EditText) findViewById(R.id.edit_note);
                setResult(RESULT_OK,
                        new Intent()
                                .putExtra("ArrayList2", getImgInfos())
                                .putExtra("offline_no", bianhao_topic.getText())
                                .putExtra("comments", note.getText()));
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Copies the adapter list and removes every entry with id -1, so the add tile never leaves
     * this screen; the adapter's own list is not changed.
     */
    private ArrayList<ImgInfo> getImgInfos() {
        ArrayList<ImgInfo> imgInfos = new ArrayList<>(easyAdapter.getData());
        Iterator<ImgInfo> iterator = imgInfos.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == -1) {
                iterator.remove();
            }
        }
        return imgInfos;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10://新图片创建
                // The path is relative to ImgInfo.FILE, as the observer reports it. Files that are
                // already gone are ignored, and 5 * 1024 * 1024 = 5,242,880 bytes, so a file of
                // that size or larger is rejected with a message.
                String path = String.valueOf(msg.obj);
                File file = new File(ImgInfo.FILE, path);
                if (!file.exists()) {
                    return;
                }
                if (file.length() >= 5 * 1024 * 1024) {
                    show("照片不能超过5兆,请换照片");
                    return;
                }
                addImage(new ImgInfo(file.getAbsolutePath()));
                break;
            // Posted from the media-scan callback after a camera shot. The size test is on the
            // camera target file, not on the scanned path carried in msg.obj.
            case 11:
                ImgInfo imgInfo = (ImgInfo) msg.obj;
                if (imgInfo == null) {
                    return;
                }
                if (this.file != null && this.file.length() >= 5 * 1024 * 1024) {
                    LogUtil.log("??????????");
                    show("照片不能超过5兆,请换照片");
                    return;
                }
                addImage(imgInfo);
                break;
        }
    }

    /**
     * Inserts before the add tile, so the list is expected to end with it. With 3 photos plus the
     * tile, itemsize is 4 and the photo lands at index 3, pushing the tile to 4. At itemsize 50
     * the tile at 49 is removed first and the photo takes index 49, leaving 50 photos and no tile.
     */
    private void addImage(ImgInfo imgInfo) {
        int itemsize = easyAdapter.getItemCount();
        if (itemsize == maxSize) {
            easyAdapter.getData().remove(itemsize - 1);
            easyAdapter.notifyItemRemoved(itemsize - 1);
        }
        easyAdapter.getData().add(itemsize - 1, imgInfo);
        easyAdapter.notifyItemInserted(itemsize - 1);
    }

    private void delete(ImgInfo imgInfo) {
        // Lookup relies on ImgInfo equality; an item that is not found is ignored.
        int i = easyAdapter.getData().indexOf(imgInfo);
        if (i == -1) {
            return;
        }
        easyAdapter.getData().remove(i);
        easyAdapter.notifyItemRemoved(i);
        // After removal, a non-empty list that no longer ends with an id -1 tile gets a new tile
        // appended. For example, with 50 photos and no tile, deleting one leaves 49 photos and the
        // tile returns at index 49.
        if (easyAdapter.isEmpty()) {
            return;
        }
        // Taken before the append, so it equals the index the new tile lands at.
        int size = easyAdapter.getItemCount();
        if (easyAdapter.getData().get(easyAdapter.getItemCount() - 1).id == -1) {
            return;
        }
        ImgInfo e = new ImgInfo(R.drawable.add_pic);
        easyAdapter.getData().add(e);
        easyAdapter.notifyItemInserted(size);
    }

    @Override
    public void onResponseSuccess(int id, byte[] body) {

    }

    @Override
    public void onResponseError(int id, int statusCode, String desc) {

    }

    @Override
    public void doFirstRequest() {

    }


    @Override
    public void initView() {
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.pic);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        easyAdapter = new EasyAdapter<ImgInfo>(0, null) {
            @Override
            public void bindBean(ViewHodler viewHodler, ImgInfo imgInfo) {
                // The add tile carries a drawable resource id in url, parsed in base 16; real
                // photos load from their url with two fallback drawables.
                if (imgInfo.id == -1)
                    viewHodler.setImage(R.id.img_src, Integer.parseInt(imgInfo.url, 16));
                else
                    viewHodler.setImage(R.id.img_src, imgInfo.url, R.drawable.id_card, R.drawable.ic_broken_image_grey_400_36dp);
                // Delete shows only on real photos and only when a caller awaits a result;
                // INVISIBLE still reserves the button's space in the cell.
                viewHodler.setClickEvent(R.id.img_src)
                        .setVisibility(R.id.img_delete, imgInfo.id != -1 && getCallingActivity() != null ? View.VISIBLE : View.INVISIBLE)
                        .setClickEvent(R.id.img_delete);
                // Transition names come from HtZhengjianActivity's map, keyed by adapter position,
                // so the shared-element animation in onItemClick can find the tapped image.
                ViewCompat.setTransitionName(viewHodler.itemView.findViewById(R.id.img_src), HtZhengjianActivity.transtionNamesMap.get(viewHodler.getAdapterPosition()));
            }

            @Override
            public void onItemClick(View view, ImgInfo imgInfo) {
                super.onItemClick(view, imgInfo);
                switch (view.getId()) {
                    case R.id.img_delete://删除图片
                        delete(imgInfo);
                        break;
                    case R.id.img_src://查看大图
                        // Tapping the add tile opens the photo-source sheet, which is built on
                        // first use and reused afterwards.
                        if (imgInfo.id == -1) {
                            if (dialog == null) {
                                dialog = new BottomSheetDialog(HtFujianActivity.this);
                                dialog.setContentView(R.layout.photo_menu);
                                dialog.findViewById(R.id.tv_camera).setOnClickListener(clickListener);
                                dialog.findViewById(R.id.tv_album).setOnClickListener(clickListener);
                                dialog.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
                                dialog.setOnDismissListener(new OnDisListener());
                                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {
                                        // Finds the CoordinatorLayout inside the dialog content,
                                        // then its child whose id entry name is
                                        // design_bottom_sheet, and clears that child's background.
                                        // If there is no CoordinatorLayout, nothing changes.
                                        FrameLayout contentLayout = (FrameLayout) HtFujianActivity.this.dialog.findViewById(android.R.id.content);
                                        View containLayout = null;
                                        for (int i = 0; i < contentLayout.getChildCount(); i++) {
                                            View view = contentLayout.getChildAt(i);
                                            if (view instanceof CoordinatorLayout) {
                                                containLayout = view;
                                                break;
                                            }
                                        }
                                        if (containLayout == null) {
                                            return;
                                        }
                                        CoordinatorLayout containerLayout = (CoordinatorLayout) containLayout;
                                        final Resources resources = containerLayout.getResources();
                                        // 去掉底部弹窗的默认背景
                                        for (int i = 0; i < containerLayout.getChildCount(); i++) {
                                            if (TextUtils.equals(resources.getResourceEntryName(containerLayout.getChildAt(i).getId()), "design_bottom_sheet")) {
                                                containerLayout.getChildAt(i).setBackground(new ColorDrawable(Color.TRANSPARENT));
                                                break;
                                            }
                                        }


                                    }
                                });
                            }
                            dialog.show();
                        } else {
                            LogUtil.log(ViewCompat.getTransitionName(view));
                            // A real photo opens the detail screen with a shared-element
                            // transition. The list passed excludes the add tile, and the obj index
                            // is computed within that same list, so the two stay consistent.
                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(HtFujianActivity.this, view, ViewCompat.getTransitionName(view));
                            ArrayList<ImgInfo> arrayList = getImgInfos();
                            Intent intent = new Intent(view.getContext(), ImageDetailActivity.class)
                                    .putExtra("title", "相册")
                                    .putExtra("obj", arrayList.indexOf(imgInfo))
                                    .putParcelableArrayListExtra(EasyActivity.Key_ArrayList, arrayList);
                            ActivityCompat.startActivity(HtFujianActivity.this, intent, optionsCompat.toBundle());
                        }
                        break;
                }
            }

            @Override
            public int getItemViewLayoutId(ImgInfo imgInfo) {
                return R.layout.item_zhengjian;
            }


        };
        if (getIntent().hasExtra("CONTRACT_NO_PHOTO")) {
            String contract_no_photo = getIntent().getStringExtra("CONTRACT_NO_PHOTO");
            if (!TextUtils.isEmpty(contract_no_photo)) {
                // CONTRACT_NO_PHOTO is a ;-separated list of id,url pairs: "12,a.jpg;13,b.jpg"
                // gives two items with ids 12 and 13. Pieces that do not split into exactly two
                // parts, such as a url containing a comma, are skipped, and a non-numeric id makes
                // parseInt throw NumberFormatException.
                String[] splits = contract_no_photo.split(";");
                ArrayList<ImgInfo> pic_weiyi = new ArrayList<>();
                for (String pic_split : splits) {
                    String[] split2 = String.valueOf(pic_split).split(",");
                    if (split2.length == 2) {
                        pic_weiyi.add(new ImgInfo(Integer.parseInt(split2[0]), split2[1]));
                    }
                }
                easyAdapter.getData().addAll(pic_weiyi);
            }
        }
        // Photos returned from an earlier visit are appended after the parsed ones.
        if (getIntent().hasExtra("ArrayList2")) {
            ArrayList<ImgInfo> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("ArrayList2");
            easyAdapter.getData().addAll(parcelableArrayListExtra);
        }
        EditText Bianhao = (EditText) findViewById(R.id.edit_bianhao);
        Bianhao.setText(getIntent().getCharSequenceExtra("offline_no"));

        EditText Note = (EditText) findViewById(R.id.edit_note);
        Note.setText(getIntent().getCharSequenceExtra("comments"));
        // A calling activity exists only when this screen was started for a result. In that case
        // the add tile goes last unless the list already holds exactly maxSize items; otherwise
        // the screen is view-only and both fields are locked.
        if (getCallingActivity() != null) {
            if (easyAdapter.getItemCount() != maxSize) {
                ImgInfo e = new ImgInfo(R.drawable.add_pic_gray);
                easyAdapter.getData().add(e);
            }

        } else {
            Bianhao.setEnabled(false);
            Note.setEnabled(false);
        }
        // The adapter is attached only after its list is filled, so no change notifications are
        // needed for the initial items.
        recyclerView.setAdapter(easyAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleanup runs only when the activity is finishing, not on every pause, and observer is
        // nulled once it has stopped.
        if (isFinishing()) {
            Glide.with(this).onDestroy();
            observer.stopWatching();
            observer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11:
                // Code 11 listed CAMERA first, so grantResults[0] is the camera result and the
                // storage result is not checked. On grant, this repeats the camera launch from the
                // click listener.
                if (grantResults.length < 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    show("拍照需要权限");
                } else {
                    Intent cameraintent = new Intent();
                    file = new File(ImgInfo.FILE, System.currentTimeMillis() + ".jpg");
                    cameraintent.setAction(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(cameraintent, 11);
                }
                break;

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run long enough for this activity to be recreated, and saving the
        // target path lets onActivityResult still find the file, which would otherwise be null
        // there.
        if (file != null) {
            outState.putString("camera_file", file.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("camera_file");
        if (path != null) {
            file = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log(requestCode, resultCode == RESULT_OK);
        // A cancelled or failed pick or shot adds nothing.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 11:
                LogUtil.printIntent(data);
                if (data != null)
                    LogUtil.log(data.getData());
                // The camera writes into file rather than into data, so the file is media-scanned
                // and the scanned path is posted as message 11; this routes the list change
                // through handleMessage instead of the scan callback.
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        LogUtil.log(Build.BRAND, path, uri);
                        if (!TextUtils.isEmpty(path)) {
                            Message.obtain(handler, 11, new ImgInfo(path)).sendToTarget();
                        }
                    }
                });


                break;
            case 12:
                if (data == null || data.getData() == null)
                    return;

                Uri uri = data.getData();
                uri.getLastPathSegment();
                ContentResolver contentResolver = getContentResolver();
                // The picked content URI is resolved to a file path through the DATA column. Rows
                // with no path or no file are skipped, and files over 5 MB are rejected with a
                // message; here the limit is strict, so exactly 5 MB passes.
                Cursor query = contentResolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (query == null)
                    return;
                while (query.moveToNext()) {
                    String path = query.getString(0);
                    if (path == null)
                        continue;
                    File file = new File(path);
                    if (!file.exists())
                        continue;
                    if (file.length() > 5 * 1024 * 1024) {
                        show("照片不能超过5兆,请换照片");
                        continue;
                    }
                    addImage(new ImgInfo(path));
                }
                // The cursor is closed only after all rows are read; the early return above
                // happens only when the query yields no cursor at all.
                query.close();
                break;

        }
    }

}
