/*
 * Lets the user view and pick photos for two categories, business licence and enterprise seal,
 * each held in its own ImageHorizontalScrollView, and returns them to the caller. initView seeds
 * both strips from picture lists in the launching intent and sets a count label for each. The
 * shared pictureListener rebuilds a label whenever its strip reports an add or a delete, matched
 * by the tag given in initListener. Picker results reach both strips through onActivityResult, and
 * the right-hand button packs the current photos and label text into a RESULT_OK intent and
 * finishes.
 */
package com.dalvabex.xiaoshuidi.mvcui.onlinesign;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.CertificationHelpActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;

import java.util.ArrayList;
import java.util.Map;

public class AuthentePictureActivity extends HanBaseActivity{
    public static String TITLE ="企业身份";
    public static String RIGHTTEXT ="保存";
    public static final int CODE=2184;
    /**
     * Result-intent key for the text made of both count labels joined by a single space.
     */
    public static final String key_picuture_message="picture_message";
    TextView text_business_licence,text_enterprise_seal;
    TextView help,shili;
    ImageHorizontalScrollView business_licence,enterprise_seal;
    LinearLayout ll_pic;
    @Override
    public int getLayoutId() {
        return R.layout.activity_authente_picture;
    }

    @Override
    public void initData() {
    }
    @Override
    public void message(Message msg) {

    }
    @Override
    public void initView() {
        text_business_licence=findViewById(R.id.text_business_licence);
        text_enterprise_seal=findViewById(R.id.text_enterprise_seal);
        help=findViewById(R.id.help);
        shili=findViewById(R.id.shili);
        ll_pic=findViewById(R.id.ll_pic);
        business_licence=findViewById(R.id.business_licence);
        enterprise_seal=findViewById(R.id.enterprise_seal);
        // The same two keys serve as the incoming extras, the listener tags and the outgoing
        // result keys, so all three uses must stay in step.
        ArrayList<ImageHorizontalScrollView.Picture> pictures_business=
                getIntent().getParcelableArrayListExtra("upload_idcard_picture");
        ArrayList<ImageHorizontalScrollView.Picture> pictures_enterprise=
                getIntent().getParcelableArrayListExtra("upload_contract_picture");
        // True only when the screen was started for a result; it is passed to batchCreateImageView
        // for the seeded photos and decides whether an add slot is appended to each strip.
        boolean showadd=getCallingActivity()!=null;
        // A list is used only when it is non-empty and no larger than the strip's maximum; a null,
        // empty or oversized list leaves that strip with no seeded photos.
        if(pictures_business!=null&&!pictures_business.isEmpty()&&
                pictures_business.size()<=business_licence.getMaxPhotoNum()) {
            business_licence.batchCreateImageView(pictures_business,showadd);
        }
        if(pictures_enterprise!=null&&!pictures_enterprise.isEmpty()&&
                pictures_enterprise.size()<=enterprise_seal.getMaxPhotoNum()) {
            enterprise_seal.batchCreateImageView(pictures_enterprise,showadd);
        }
        if(showadd){
            business_licence.addImageView();
            enterprise_seal.addImageView();
        }
        // Each label reads name(count/max); for example, two stored photos with a maximum of three
        // give (2/3).
        text_business_licence.setText("营业执照照片("+business_licence.getPhotoPath().size()+"/"+business_licence.getMaxPhotoNum()+")");
        text_enterprise_seal.setText("企业公章照片("+enterprise_seal.getPhotoPath().size()+"/"+enterprise_seal.getMaxPhotoNum()+")");
    }
    /**
     * Shared by both strips; the tag passed to setListener picks which label to rebuild, and an
     * unrecognised tag changes nothing.
     */
    ImageHorizontalScrollView.Listener pictureListener=new ImageHorizontalScrollView.Listener() {

        @Override
        public void addImg(int poistion, ImageHorizontalScrollView.Picture oi, String tag) {
            LogUtil.log(poistion,oi,tag);
            switch (tag){
                case "upload_idcard_picture":
                    text_business_licence.setText("营业执照照片("+business_licence.getPhotoPath().size()+
                            "/"+business_licence.getMaxPhotoNum()+")");
                    break;
                case "upload_contract_picture":
                    text_enterprise_seal.setText("企业公章照片("+enterprise_seal.getPhotoPath().size()+
                            "/"+enterprise_seal.getMaxPhotoNum()+")");
                    break;
            }

        }

        @Override
        public void delImg(int poistion, String tag) {
            LogUtil.log(poistion,tag);
            switch (tag){
                case "upload_idcard_picture":
                    text_business_licence.setText("营业执照照片("+business_licence.getPhotoPath().size()+
                            "/"+business_licence.getMaxPhotoNum()+")");
                    break;
                case "upload_contract_picture":
                    text_enterprise_seal.setText("企业公章照片("+enterprise_seal.getPhotoPath().size()+
                            "/"+enterprise_seal.getMaxPhotoNum()+")");
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both strips get every result; which one acts on a given request code is left to
        // ImageHorizontalScrollView.
        business_licence.onActivityResult(requestCode, resultCode,data);
        enterprise_seal.onActivityResult(requestCode, resultCode,data);
    }

    @Override
    public void onRightClick(TextView textView) {
        super.onRightClick(textView);
        ArrayList<ImageHorizontalScrollView.Picture> pictures_business=new ArrayList<>();
        ArrayList<ImageHorizontalScrollView.Picture> pictures_enterprise=new ArrayList<>();
        // Default path: each stored photo is copied into a new Picture that holds only its map key
        // and its URL.
        for(Map.Entry<Integer,ImageHorizontalScrollView.Picture> val: business_licence.getPhotoPath().entrySet()){
            pictures_business.add(new ImageHorizontalScrollView.Picture(val.getKey(),val.getValue().getUrl()));
        }
        for(Map.Entry<Integer,ImageHorizontalScrollView.Picture> val
                : enterprise_seal.getPhotoPath().entrySet()){
            pictures_enterprise.add(new ImageHorizontalScrollView.Picture(val.getKey(),val.getValue().getUrl()));
        }
        // When started for a result, the copies are thrown away and the stored Picture objects
        // themselves are returned instead.
        if(getCallingActivity()!=null){
            LogUtil.log("????????????????????????");
            pictures_business.clear();
            pictures_enterprise.clear();
            pictures_business.addAll(business_licence.getPhotoPath().values());
            pictures_enterprise.addAll(enterprise_seal.getPhotoPath().values());
        }
        LogUtil.log(pictures_business);
        LogUtil.log(pictures_enterprise);
        Intent intent=new Intent();
        intent.putParcelableArrayListExtra("upload_idcard_picture",pictures_business);
        intent.putParcelableArrayListExtra("upload_contract_picture",pictures_enterprise);
        // The message comes from the label text, so it carries the counts shown at the moment of
        // saving.
        intent.putExtra(key_picuture_message,
                text_business_licence.getText()+" "+
                text_enterprise_seal.getText());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public ViewGroup getOverLayView() {
        return ll_pic;
    }

    @Override
    public void initListener() {
        // Uses the strips and buttons found in initView, so it must run after that method.
        business_licence.setListener(pictureListener, "upload_idcard_picture");
        enterprise_seal.setListener(pictureListener, "upload_contract_picture");
        help.setOnClickListener(helpClickListener);
        shili.setOnClickListener(helpClickListener);
    }
    /**
     * Both buttons open the same help screen with the same title; they differ only in show_flag, 1
     * for help and 2 for shili, and any other view id does nothing.
     */
    View.OnClickListener helpClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.help:
                    startActivity(new Intent(view.getContext(), CertificationHelpActivity.class)
                            .putExtra("show_flag",1)
                            .putExtra("title","拍照帮助"));
                    break;
                case R.id.shili:
                    startActivity(new Intent(view.getContext(),CertificationHelpActivity.class)
                            .putExtra("show_flag",2)
                            .putExtra("title","拍照帮助"));
                    break;
            }
        }
    };
    @Override
    public void response_success(int requestCode, byte[] response) {
    }

    @Override
    public void response_error(int requestCode, String msg) {
    }

    @Override
    public void dofirstRequest() {
    }
}
