/*
 * Collects photos of the front and back of an ID card and returns the server picture ids, image
 * locations, name and ID number to the calling screen. initData seeds the shared picMap from
 * extras that may hold URLs or local paths. Tapping a slot records the side in frontFlag and opens
 * CameraActivity, which writes to a fixed file. onActivityResult then passes that file to
 * recIDCard, whose OCR callback fills the slot. onRightClick either returns at once when both
 * images are already URLs or uploads the local files under request codes 11 and 12.
 * response_success collects the returned ids in picMapUrl and finishes once both sides are known.
 */
package com.dalvabex.xiaoshuidi.mvcui.onlinesign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.CertificationHelpActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.jason.mylibrary.utils.RegexUtil;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IdentityPhotoActivity extends MyBaseActivity {

    /**
     * Gallery request codes; onActivityResult resolves the returned content Uri to a file path
     * before running OCR on the matching side.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    private static final int REQUEST_CODE_IMAGE_CAMERA = 291;
    private boolean hasGotToken = false;
    /**
     * Keys "pic1" and "pic2" hold either a URL or a local file path; "user_id" and "user_name"
     * come from the extras or from front-side OCR. onRightClick checks this map and the result
     * Intent reads from it.
     */
    Map<String, String> picMap = new HashMap<>();
    /**
     * Key 1 is the front and key 2 the back; each value is a server picture id. The result is sent
     * only when the map reaches size 2.
     */
    Map<Integer, Integer> picMapUrl = new HashMap<>();
    LinearLayout ll_pic;
    ImageView identity_photo1;
    ImageView identity_photo2;
    TextView text_identity_img;
    TextView take_photo_help;
    ImageView img_delete1;
    ImageView img_delete2;
    ImageView img_delete3;
    /**
     * Removing a side from picMap makes onRightClick refuse to continue until that side is
     * photographed again; the placeholder drawable is restored as the background.
     */
    View.OnClickListener deleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.img_delete1:
                picMap.remove("pic1");
                // Pre-decrement, so the label shows the new count, e.g. 2 becomes "(1/2)".
                text_identity_img.setText("身份证正反照片(" + (--IdentityPhotoActivity.this.imgCount) + "/2)");
                img_delete1.setVisibility(View.INVISIBLE);
                identity_photo1.setImageResource(0);
                identity_photo1.setBackground(getResources().getDrawable(R.drawable.idcardfront));
                break;
            case R.id.img_delete2:
                picMap.remove("pic2");
                text_identity_img.setText("身份证正反照片(" + (--IdentityPhotoActivity.this.imgCount) + "/2)");
                img_delete2.setVisibility(View.INVISIBLE);
                identity_photo2.setBackground(getResources().getDrawable(R.drawable.idcardback));
                break;
            }
            LogUtil.log(picMap.toString());
        }

    };

    /**
     * Set on each tap before the camera opens and read later, both in onActivityResult to choose
     * the output file and in the OCR callback to choose the slot. Only the most recently tapped
     * side is remembered.
     */
    private boolean frontFlag;
    private ArrayList<ImageHorizontalScrollView.Picture> hetongs;
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Count shown in the label as n/2; raised by initData and by successful OCR, lowered by
     * delete.
     */
    private int imgCount = 0;
    View.OnClickListener photoClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.identity_photo1:
                frontFlag = true;
                Intent intent = new Intent(v.getContext(), CameraActivity.class);
                // A fixed name in the app's private files directory, so a retake overwrites
                // front.jpg. onActivityResult rebuilds this same path instead of reading it from
                // the result.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, getSaveFile(getApplication(), "front.jpg").getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                // 请手动使用CameraNativeHelper初始化和释放模型
                intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                // CameraActivity hands this content type back in its result, and onActivityResult
                // uses it to pick the OCR side.
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                // Both sides share REQUEST_CODE_CAMERA; the returned content type and frontFlag
                // tell them apart.
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.identity_photo2:
                frontFlag = false;

                Intent intent2 = new Intent(v.getContext(), CameraActivity.class);
                intent2.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, getSaveFile(getApplication(), "back.jpg").getAbsolutePath());
                intent2.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                // 请手动使用CameraNativeHelper初始化和释放模型
                intent2.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                intent2.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                break;
            case R.id.take_photo_help:
                startActivity(new Intent(v.getContext(), CertificationHelpActivity.class).putExtra("title", "拍照帮助"));
                break;
            }
        }

    };

    /**
     * The native quality model is loaded with the OCR license here because KEY_NATIVE_MANUAL stops
     * CameraActivity from loading it. Neither branch of the error callback has any effect.
     */
    @Override
    public void dofirstRequest() {
        // 手动初始化本地质量控制模型，错误均被忽略
        CameraNativeHelper.init(this, OCR.getInstance().getLicense(), new CameraNativeHelper.CameraNativeInitCallback() {
            @Override
            public void onError(int i, Throwable throwable) {
                switch (i) {
                    case 10:
                    case 11:
                    case 12:
                        break;
                    default:
                        String.valueOf(i);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        ll_pic = (LinearLayout) findViewById(R.id.ll_pic);
        identity_photo1 = (ImageView) findViewById(R.id.identity_photo1);
        identity_photo2 = (ImageView) findViewById(R.id.identity_photo2);
        text_identity_img = (TextView) findViewById(R.id.text_identity_img);
        take_photo_help = (TextView) findViewById(R.id.take_photo_help);
        img_delete1 = (ImageView) findViewById(R.id.img_delete1);
        img_delete2 = (ImageView) findViewById(R.id.img_delete2);

    }

    @Override
    public ViewGroup getOverLayView() {
        return ll_pic;
    }

    /**
     * Any failed request, including either upload, shows the save-failed toast. picMapUrl keeps
     * whichever side did succeed, so the screen stays open.
     */
    @Override
    public void response_error(int what, String error) {
        show("图片保存失败");
    }

    /**
     * what is the request code given to postFile: 11 for the front and 12 for the back. The two
     * uploads run independently, so whichever finishes second triggers the result. If one side was
     * a URL, onRightClick already put its id in picMapUrl, so one response is enough. For example,
     * if the back id arrives and key 1 is already present, the size becomes 2.
     */
    @Override
    public void response_success(int what, byte[] bytes) {
        String json = new String(bytes);
        LogUtil.log(json);
        if (what == 11 || what == 12) {
            HanBaseActivity.ImageUrl imageUrl = fromGson(json, HanBaseActivity.ImageUrl.class);
            if (imageUrl == null)
                return;
            if (what == 11)
                picMapUrl.put(1, imageUrl.id);
            if (what == 12)
                picMapUrl.put(2, imageUrl.id);
            LogUtil.log(picMapUrl);
            if (picMapUrl.size() == 2) {
                Intent intent = new Intent();
                // Concatenating with "" turns the Integer id into a String, matching the string
                // ids that onRightClick returns.
                intent.putExtra("pic1", "" + picMapUrl.get(1));
                intent.putExtra("pic2", "" + picMapUrl.get(2));
                intent.putExtra("url_pic1", picMap.get("pic1"));
                intent.putExtra("url_pic2", picMap.get("pic2"));
                intent.putExtra("user_name", picMap.get("user_name"));
                intent.putExtra("user_id", picMap.get("user_id"));
                setResult(Activity.RESULT_OK, intent);
                show("图片保存成功");
                finish();
            }
        }
    }

    /**
     * These codes must match the first argument of postFile in onRightClick and the what values
     * checked in response_success.
     */
    @Override
    public void inflateSet(Set<Integer> requestSet) {
        super.inflateSet(requestSet);
        requestSet.add(11);
        requestSet.add(12);
    }

    @Override
    public void initListener() {
        identity_photo1.setOnClickListener(photoClickListener);
        identity_photo2.setOnClickListener(photoClickListener);
        take_photo_help.setOnClickListener(photoClickListener);
        img_delete1.setOnClickListener(deleteClickListener);
        img_delete2.setOnClickListener(deleteClickListener);
    }

    /**
     * The result arrives asynchronously in the listener. frontFlag is read when the callback runs,
     * not when this method is called, and idCardSide only affects what OCR extracts.
     */
    private void recIDCard(String idCardSide, final String filePath) throws Exception {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // The front is accepted only when both the ID number and the name are
                    // recognised. Otherwise no slot is filled and the counter is unchanged. The
                    // back is accepted without any field check.
                    if (frontFlag) {
                        if (result.getIdNumber() == null || result.getName() == null) {
                            show("读取身份证信息失败，请重试!");
                            return;
                        }
                        picMap.put("pic1", filePath);
                        picMap.put("user_id", result.getIdNumber().toString());
                        picMap.put("user_name", result.getName().toString());
                        // The captured file is decoded straight from disk and set as the
                        // background, the same way initData shows local paths.
                        identity_photo1.setBackground(Drawable.createFromPath(filePath));
                        img_delete1.setVisibility(View.VISIBLE);
                        if (picMap.containsKey("pic1"))
                            text_identity_img.setText("身份证正反照片(" + (++IdentityPhotoActivity.this.imgCount) + "/2)");
                    } else {
                        picMap.put("pic2", filePath);
                        identity_photo2.setBackground(Drawable.createFromPath(filePath));
                        img_delete2.setVisibility(View.VISIBLE);
                        if (picMap.containsKey("pic2"))
                            text_identity_img.setText("身份证正反照片(" + (++IdentityPhotoActivity.this.imgCount) + "/2)");
                    }

                }
                LogUtil.log(picMap.toString());
            }

            @Override
            public void onError(OCRError error) {
                show("身份证信息读取失败，请重试!");
            }
        });

    }

    /**
     * A null cursor means the resolver has no row for this Uri, so its path is used as is.
     * Otherwise the DATA column of the first row is returned and the cursor is closed.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        String res = null;
        if (cursor == null) {
            res = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
            cursor.close();
        }
        return res;
    }

    /**
     * Three cases, depending on whether each image is a URL. If both are URLs, the ids are taken
     * from the pic_id1 and pic_id2 extras with no upload. If only the front is a URL, its id goes
     * into picMapUrl and the back is uploaded as 12, and response_success completes the result.
     */
    @Override
    public void onRightClick(TextView right_tv) {
        if (picMap.get("pic1") == null || picMap.get("pic2") == null) {
            show("请填全身份照片!");
            return;
        }
        if (RegexUtil.isUrl(picMap.get("pic1")) && RegexUtil.isUrl(picMap.get("pic2"))) {
            Intent intent = new Intent();
            intent.putExtra("pic1", getIntent().getStringExtra("pic_id1"));
            intent.putExtra("pic2", getIntent().getStringExtra("pic_id2"));
            intent.putExtra("url_pic1", picMap.get("pic1"));
            intent.putExtra("url_pic2", picMap.get("pic2"));
            intent.putExtra("user_name", picMap.get("user_name"));
            intent.putExtra("user_id", picMap.get("user_id"));
            setResult(Activity.RESULT_OK, intent);
            show("图片保存成功");
            finish();
        }
        if (RegexUtil.isUrl(picMap.get("pic1"))) {
            // Requires the pic_id1 extra to be a numeric string whenever pic1 is a URL; pic_id2 is
            // likewise parsed for pic2.
            picMapUrl.put(1, Integer.parseInt(getIntent().getStringExtra("pic_id1")));
        } else
            postFile(11, null, null, "api/picture/image_upload", true, new PostFormBuilder.FileInput("Filedata", "commonName", new File(picMap.get("pic1"))));
        if (RegexUtil.isUrl(picMap.get("pic2"))) {
            picMapUrl.put(2, Integer.parseInt(getIntent().getStringExtra("pic_id2")));
        } else
            postFile(12, null, null, "api/picture/image_upload", true, new PostFormBuilder.FileInput("Filedata", "commonName", new File(picMap.get("pic2"))));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The gallery branches read data.getData() without a null check, so they depend on
        // RESULT_OK carrying an Intent.
        super.onActivityResult(requestCode, resultCode, data);
        // 身份证识别
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getRealPathFromURI(uri);
            try {
                recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getRealPathFromURI(uri);
            try {
                recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Camera result: the photo is already on disk at the path chosen at launch, so only the
        // content type is read from data.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            String filePath;
            // This must match the KEY_OUTPUT_FILE_PATH passed when the camera was launched, or OCR
            // reads the wrong file.
            if (frontFlag)
                filePath = getSaveFile(getApplicationContext(), "front.jpg").getAbsolutePath();
            else
                filePath = getSaveFile(getApplicationContext(), "back.jpg").getAbsolutePath();
            // An empty or unrecognised content type skips OCR, so the photo is silently ignored.
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    try {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    try {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each of the four extras must be non-null, because equals is called on it; an empty string
     * means the value is not provided. Every side that is supplied raises the counter, so
     * supplying both shows "(2/2)".
     */
    @Override
    public void initData() {
        if (!getIntent().getStringExtra("pic_one").equals("")) {
            picMap.put("pic1", getIntent().getStringExtra("pic_one"));
            if (RegexUtil.isUrl(getIntent().getStringExtra("pic_one")))
                Glide.with(IdentityPhotoActivity.this).load(getIntent().getStringExtra("pic_one")).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        identity_photo1.setBackground(resource);
                    }
                });
            else
                identity_photo1.setBackground(Drawable.createFromPath(getIntent().getStringExtra("pic_one")));
            img_delete1.setVisibility(View.VISIBLE);
            text_identity_img.setText("身份证正反照片(" + (++IdentityPhotoActivity.this.imgCount) + "/2)");
        }
        if (!getIntent().getStringExtra("pic_two").equals("")) {
            picMap.put("pic2", getIntent().getStringExtra("pic_two"));
            if (RegexUtil.isUrl(getIntent().getStringExtra("pic_two")))
                Glide.with(IdentityPhotoActivity.this).load(getIntent().getStringExtra("pic_two")).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        identity_photo2.setBackground(resource);
                    }
                });
            else
                identity_photo2.setBackground(Drawable.createFromPath(getIntent().getStringExtra("pic_two")));
            img_delete2.setVisibility(View.VISIBLE);
            text_identity_img.setText("身份证正反照片(" + (++IdentityPhotoActivity.this.imgCount) + "/2)");
        }
        // Keeping the caller's ID number and name lets a return with unchanged URL images still
        // carry them.
        if (!getIntent().getStringExtra("user_id").equals(""))
            picMap.put("user_id", getIntent().getStringExtra("user_id"));
        if (!getIntent().getStringExtra("user_name").equals(""))
            picMap.put("user_name", getIntent().getStringExtra("user_name"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_photo;
    }

    /**
     * The path is in app-private storage and is built with no existence check; the camera creates
     * or overwrites the file.
     */
    public File getSaveFile(Context context, String filename) {
        return new File(context.getFilesDir(), filename);
    }

    @Override
    public void message(Message msg) {

    }
}
