/*
 * Collects a feedback note, an apartment type picked from a radio group and an optional phone
 * number, and POSTs them to the feedback endpoint with request code 1. Success shows a thank-you
 * and closes the page; errors show the server's msg or a default text. The header frame gets a
 * custom ShapeDrawable background that lazily decodes two images into shared fields. It draws one
 * image stretched over the frame and fits the other beside the frame's first child. onDestroy
 * recycles both images, and the draw code checks for that.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.utils.RegexUtil;

import java.util.LinkedHashMap;

public class ShangyeFankuiActivity extends PythonBaseActivity {

    private FrameLayout frameLayout;
    private LinesRadioGroup radioGroup;
    private EditText editNote;
    private EditText editPhone;
    private TextView text_submit;
    private Bitmap firstBitmap;
    private Bitmap secondBitmap;
    private static final String URL_FEEDBACK = "api/m4/bi/feedback";

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.text_submit:
                    // The note is required. The phone is optional, but once typed it must pass
                    // RegexUtil.isMobile; an empty phone skips the check and is left out of the
                    // request.
                    if (TextUtils.isEmpty(editNote.getText())) {
                        show("请输入您的建议信息");
                        return;
                    }
                    if (!TextUtils.isEmpty(editPhone.getText())) {
                        if (!RegexUtil.isMobile(editPhone.getText().toString())) {
                            show("请输入正确的手机号码");
                            return;
                        }
                    }
                    // LinkedHashMap keeps the parameters in insertion order: detail,
                    // apartment_type, then phone if given.
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("detail", editNote.getText());
                    params.put("apartment_type", radioGroup.getcheckedButton().getText());
                    if (!TextUtils.isEmpty(editPhone.getText())) {
                        params.put("phone", editPhone.getText());
                    }
                    // Request code 1 is what onResponseSuccess matches to show the thank-you.
                    request(newRequest(1, "POST", URL_FEEDBACK, params), true);
                    break;
            }
        }
    };

    @Override
    public void initTitleBar() {
        getIntent().putExtra("title", "信息收集");
        super.initTitleBar();


    }

    @Override
    public void doFirstRequest() {

    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_shangye_fankui;
    }

    @Override
    public void initView() {
        radioGroup = (LinesRadioGroup) findViewById(R.id.radioGroup);
        editNote = (EditText) findViewById(R.id.edit_note);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        text_submit = (TextView) findViewById(R.id.text_submit);
        text_submit.setOnClickListener(clickListener);

        frameLayout = (FrameLayout) findViewById(R.id.text_backgroud);
        // ViewCompat applies the 3-unit elevation only on platforms that support elevation.
        ViewCompat.setElevation(frameLayout, 3.0f);

    }

    private BitmapFactory.Options options = new BitmapFactory.Options();

    {
        // This instance initializer runs at construction, so both decodes below get mutable
        // bitmaps from this shared options object.
        options.inMutable = true;
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        RectShape rectShape = new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                // Decoded on first draw and kept in fields, so later draws and later onViewVisable
                // calls reuse them.
                if (firstBitmap == null)
                    firstBitmap = BitmapFactory.decodeResource(resources, R.drawable.zhinengshouji1, options);
                if (secondBitmap == null)
                    secondBitmap = BitmapFactory.decodeResource(resources, R.drawable.zhinengshouji2, options);
                // Skips drawing if either decode failed or onDestroy has already recycled the
                // bitmaps.
                if (firstBitmap != null && secondBitmap != null && !firstBitmap.isRecycled() && !secondBitmap.isRecycled()) {
                    RectF r = rect();
                    canvas.drawBitmap(firstBitmap, null, r, null);

                    TextView leftButton = (TextView) frameLayout.getChildAt(0);
                    RectF rectF = new RectF(r);
                    // The second image goes in the area to the left of the frame's first child,
                    // shrunk by padding_right on every side. For example, a frame rect from 0 to
                    // 1000 with the child at x=600 and padding 20 gives x from 20 to 580.
                    rectF.right = leftButton.getLeft();
                    rectF.inset(getResources().getDimension(R.dimen.padding_right), getResources().getDimension(R.dimen.padding_right));
                    Matrix matrix = new Matrix();
                    RectF rectF2 = new RectF(0, 0, secondBitmap.getWidth(), secondBitmap.getHeight());
                    // CENTER scales uniformly and centres the image, keeping its aspect ratio
                    // inside the target rect.
                    matrix.setRectToRect(rectF2, rectF, Matrix.ScaleToFit.CENTER);


                    canvas.drawBitmap(secondBitmap, matrix, null);
                }


            }
        };


        ShapeDrawable drawable = new ShapeDrawable(rectShape);
        // A new drawable is built each time the view becomes visible; the bitmaps stay shared
        // through the fields.
        frameLayout.setBackground(drawable);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onDestroy() {
        // The bitmaps are recycled before super.onDestroy(). The isRecycled checks in draw stop
        // them being used after that.
        if (firstBitmap != null && !firstBitmap.isRecycled())
            firstBitmap.recycle();
        if (secondBitmap != null && !secondBitmap.isRecycled())
            secondBitmap.recycle();
        super.onDestroy();
    }

    @Override
    public void onResponseError(int requestCode, int requestTag, String error) {
        // Shows the msg field from the error JSON, or the default "服务器错误".
        show(JsonUtils.getDefaultValue(error, "服务器错误", "msg"));
    }

    @Override
    public void onResponseSuccess(int requestCode, byte[] result) {
        LogUtil.log(new String(result));
        switch (requestCode) {
            case 1:
                show("谢谢您的宝贵意见");
                finish();
                break;
        }
    }
}
