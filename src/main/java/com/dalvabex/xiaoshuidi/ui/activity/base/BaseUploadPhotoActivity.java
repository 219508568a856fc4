/*
 * Lets a subclass activity take a photo with the camera or pick one from the gallery, upload it,
 * and then hand the server reply to the subclass. A caller starts at initExternalPermissions. On
 * API 23 and above it asks for storage and camera permissions under request code 1 and re-enters
 * itself once they are all granted. It then shows a bottom sheet whose camera or album choice
 * launches an activity for result. onActivityResult records the chosen file in tempFile and
 * photoPath and calls uploadImage, which compresses large files on a worker thread, builds a
 * multipart part and returns to the UI thread to post it. tempFile is shared state written by the
 * camera click, the album result and compression, and read by the upload.
 */
package com.dalvabex.xiaoshuidi.ui.activity.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.utils.ImageManager;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.MiPictureHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BaseUploadPhotoActivity extends BaseTitleActivity {

    /**
     * Holds the camera target, the picked gallery file, or after compression the cache file that
     * is actually uploaded.
     */
    private File tempFile;

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a camera result
     * from a gallery result.
     */
    private static final int TAG_CAMERA = 10;
    private static final int TAG_LOCAL = 11;

    /**
     * 照片的绝对路径
     */
    protected String photoPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is accepted; the camera writes into the tempFile set before
        // launch, so its path becomes photoPath.
        if (TAG_CAMERA == requestCode && resultCode == RESULT_OK) {
            photoPath = tempFile.getAbsolutePath();
            LogT.i("photoPath:" + photoPath);
            uploadImage();
        } else if (TAG_LOCAL == requestCode) {
            if (data != null) {
                //得到Uri,一个用于定位数据在哪的类
                Uri uri = data.getData();
                LogT.i("Uri:" + uri);
                //得到该图片文件的绝对路径
                photoPath = MiPictureHelper.getPath(mContext, uri);
                LogT.i("path:" + photoPath);
                // A Uri that MiPictureHelper cannot resolve to a path stops here without starting
                // an upload.
                if (TextUtils.isEmpty(photoPath))return;
                tempFile = new File(photoPath);
                uploadImage();
            }
        }

    }

    /**
     * Created on first use and reused afterwards, so its click listeners are registered only once.
     */
    private BottomSheetDialog selectPictureTypeDialog;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Code 1 matches the request in initExternalPermissions; when every permission is
                // granted, calling it again now passes the check and shows the picker.
                if (grantResults.length > 0 && checkGrantResultsAllGranted(grantResults)) {
                    initExternalPermissions();
                } else {
                    showPermissionDialog("拍照或选择本地照片");
                }
                break;
        }
    }

    protected void initExternalPermissions() {
        // Below API 23 permissions are granted at install time, so the picker is shown directly.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
            if (checkPermissionAllGranted(permissions)) {
                showDialogSelectPictureType();
            } else {
                //弹出申请权限弹窗
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        } else {
            showDialogSelectPictureType();
        }
    }

    private void showDialogSelectPictureType() {
        //手动创建拍照还是本地
        if (selectPictureTypeDialog == null) {
            selectPictureTypeDialog = new BottomSheetDialog(mContext);
            selectPictureTypeDialog.setContentView(R.layout.photo_menu);
            selectPictureTypeDialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPictureTypeDialog.dismiss();
                    //打开摄像头，拍照
                    //设置保存路径
                    tempFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    if (!tempFile.getParentFile().exists()) {
                        tempFile.getParentFile().mkdirs();
                    }

                    // The authority string must match the FileProvider declared for the app,
                    // otherwise getUriForFile throws IllegalArgumentException.
                    Uri imageUri = FileProvider.getUriForFile(mContext, "com.dalvabex.xiaoshuidi.fileprovider", tempFile);
                    //跳转到调用系统相机
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera save the full image to tempFile instead of
                    // returning a thumbnail in the result Intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, TAG_CAMERA);
                }
            });
            selectPictureTypeDialog.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPictureTypeDialog.dismiss();
                    //打开相册
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Replaces the data set by the constructor with the same Uri plus an image
                    // MIME type.
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, TAG_LOCAL);
                }
            });
            selectPictureTypeDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPictureTypeDialog.dismiss();
                }
            });
        }
        selectPictureTypeDialog.show();
    }

    /**
     * 用于判断图片大小
     */
    private boolean judgeSize(File file) {
        // Integer division to kilobytes rounds down: 513023 bytes gives 500 and counts as small
        // enough, while 513024 bytes gives 501 and is compressed.
        long size = file.length() / 1024;
        LogT.i("文件大小：" + size + "K");
        if (size <= 500)
            return true;
        else
            return false;
    }

    private void uploadImage() {
        //开启Loading等待页面
        showProgressDialog();
        //开启子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                String dateCreate = "shuidi_" + System.currentTimeMillis();
                StringBuilder sbName = new StringBuilder(dateCreate);
                // path is taken before any compression, so the jpg/png check below uses the
                // original file's name.
                String path = tempFile.getPath();
                LogT.i("path:" + path);
                //判断图片大小是否小于500k
                boolean compressed = false;
                // Files over 500 KB are scaled through ImageManager.ratio with 1000 and written to
                // a cache file named from sbName. The suffix from judgeImageType is appended here,
                // so the branches below add no extension in that case.
                if (!judgeSize(tempFile)) {
                    compressed = true;
                    Bitmap bitmap = ImageManager.ratio(path, 1000);
                    sbName.append(ImageManager.judgeImageType(path));
                    String filename = sbName.toString();
                    tempFile = ImageManager.getCacheFolderToFile(filename, mContext);
                    tempFile = ImageManager.bitmapToFile(bitmap, ImageManager.judgeBitmapType(path), tempFile);
                }
                RequestBody requestBody;
                // The check is case-sensitive and looks only at how the path ends, so a path
                // ending in .JPG or .jpeg reaches the unsupported branch.
                if (path.endsWith("jpg")) {
                    if (!compressed)
                        sbName.append(".jpg");
                    requestBody = RequestBody.create(MediaType.parse("image/jpg"), tempFile);
                } else if (path.endsWith("png")) {
                    if (!compressed)
                        sbName.append(".png");
                    requestBody = RequestBody.create(MediaType.parse("image/png"), tempFile);
                } else {
                    // The dialog is dismissed on the UI thread because this code runs on the
                    // worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                    showToast("只支持jpg和png");
                    return;
                }
                LogT.i("名称：" + sbName.toString() + "\n路径：" + tempFile.getPath() + "\n大小：" + tempFile.length() / 1024 + "K");
                // Filedata is the form field name and sbName the file name sent, for example
                // shuidi_ plus the millisecond time plus .jpg for an uncompressed jpg.
                final MultipartBody.Part imagePart =
                        MultipartBody.Part.createFormData("Filedata", sbName.toString(), requestBody);

                // The network call starts back on the UI thread after the progress dialog closes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        httpUploadPhoto(imagePart);
                    }
                });
            }
        }).start();
    }

    /**
     * Only success is forwarded to the subclass; failures are left to MyObserver.
     */
    private void httpUploadPhoto(MultipartBody.Part imagePart) {
        MyRetrofitHelper.httpUploadPhoto(imagePart, new MyObserver<UploadPhotoBean>(mContext) {
            @Override
            protected void onSuccess(UploadPhotoBean bean) {
                httpUploadPhotoSuccessCallback(bean);
            }
        });
    }

    /**
     * Implemented by each subclass to act on the parsed reply of a successful upload.
     */
    protected abstract void httpUploadPhotoSuccessCallback(UploadPhotoBean bean);
}
