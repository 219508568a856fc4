/*
 * Lets the user view and pick two groups of attachment images, ID documents and contracts, each
 * held by an ImageHorizontalScrollView. initView preloads both strips from the incoming intent
 * extras and shows "count/max" labels. The shared listener refreshes the matching label whenever a
 * strip adds or removes a picture, telling the strips apart by the key set in initListener.
 * Image-picker results are routed to both strips. The save action returns both picture lists plus
 * the label text to the caller and closes the page.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;

import java.util.ArrayList;
import java.util.Map;

// 图片选择
public class PictureActivity extends HanBaseActivity {


    public static final int CODE = 1911;// 此页面识别码
    public static final String key_picuture_message = "picture_message";

    TextView text_id,text_hetong;
    ImageHorizontalScrollView shenfenzheng,hetong;

    public static String TITLE = "附件信息";
    public static String RIGHTTEXT = "保存";


    @Override
    public void initTitleBar() {
        // 设置标题
        super.initTitleBar();
        // getCallingActivity() is null when the page was opened with plain startActivity, so the
        // save text is blanked in that case.
        if (getCallingActivity() == null)
            setRightText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to both strips; no requestCode check is made here.
        shenfenzheng.onActivityResult(requestCode,resultCode,data);
        hetong.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public ViewGroup getOverLayView() {
        return root;
    }

    @Override
    public void onRightClick(TextView right) {
        super.onRightClick(right);

        ArrayList<ImageHorizontalScrollView.Picture> list_shenfen = new ArrayList<>();
        ArrayList<ImageHorizontalScrollView.Picture> list_hetong = new ArrayList<>();

        // Each entry is copied as a fresh Picture holding only the map key and the URL.
        for (Map.Entry<Integer,ImageHorizontalScrollView.Picture> entry:shenfenzheng.getPhotoPath().entrySet()) {
            list_shenfen.add(new ImageHorizontalScrollView.Picture(entry.getKey(),entry.getValue().getUrl()));
        }

        for (Map.Entry<Integer,ImageHorizontalScrollView.Picture> entry:hetong.getPhotoPath().entrySet()) {
            list_hetong.add(new ImageHorizontalScrollView.Picture(entry.getKey(),entry.getValue().getUrl()));
        }
        // 以下逻辑是说明此Activity是由其他页面进入的
        if (getCallingActivity() != null) {
            LogUtil.log("????????????????????????");
            // When started for a result, the copies built above are dropped and the strips' own
            // Picture objects are returned instead, in the map's value order.
            list_shenfen.clear();
            list_hetong.clear();
            list_shenfen.addAll(shenfenzheng.getPhotoPath().values());
            list_hetong.addAll(hetong.getPhotoPath().values());
        }

        LogUtil.log(list_shenfen);
        LogUtil.log(list_hetong);


        // 设置返回值，显示个数
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("upload_idcard_picture",list_shenfen);
        intent.putParcelableArrayListExtra("upload_contract_picture",list_hetong);
        // Joins the two label texts with a space, e.g. "证件附件(2/5) 合同附件(0/5)" when two ID images
        // are held and the limit is five.
        intent.putExtra(key_picuture_message,text_id.getText() + " " + text_hetong.getText());

        // RESULT_OK is set before finish() so the caller's onActivityResult receives both lists
        // and the message.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_picture;
    }

    @Override
    public void initView() {

        shenfenzheng = (ImageHorizontalScrollView) findViewById(R.id.shenfenzheng);
        hetong = (ImageHorizontalScrollView) findViewById(R.id.hetong);

        // This is null when the caller passed no such extra, and the guards below then skip
        // preloading. The local "hetong" shadows the field, hence this.hetong below.
        ArrayList<ImageHorizontalScrollView.Picture> shenfen = getIntent().getParcelableArrayListExtra("upload_idcard_picture");
        ArrayList<ImageHorizontalScrollView.Picture> hetong = getIntent().getParcelableArrayListExtra("upload_contract_picture");
        // 以下逻辑是说明此Activity是由其他页面进入的
        boolean trueOrfalse = getCallingActivity() != null ? true:false;

        // 是否为其他页面创建，传递参数过来
        if (shenfen != null && !shenfen.isEmpty() && shenfen.size() <= shenfenzheng.getMaxPhotoNum())
            shenfenzheng.batchCreateImageView(shenfen,trueOrfalse);
        // A list is preloaded only if it is non-null, non-empty and no larger than the strip's
        // maximum. With a maximum of 5, a list of 6 is ignored entirely rather than truncated.
        if (hetong != null && !hetong.isEmpty() && hetong.size() <= this.hetong.getMaxPhotoNum())
            this.hetong.batchCreateImageView(hetong,trueOrfalse);

        // 增加一个添加图片的ImageView
        if (trueOrfalse) {
            // The add-image slot is appended only when the page was opened for a result, after any
            // preloaded images.
            shenfenzheng.addImageView();
            this.hetong.addImageView();
        }

        text_id = (TextView) findViewById(R.id.text_id);
        text_hetong = (TextView) findViewById(R.id.text_hetong);
        // Labels are set after preloading, so their counts include preloaded images; e.g. two
        // preloaded out of five gives "证件附件(2/5)".
        text_id.setText("证件附件("+shenfenzheng.getPhotoPath().size()+"/"+shenfenzheng.getMaxPhotoNum()+")");
        text_hetong.setText("合同附件("+this.hetong.getPhotoPath().size()+"/"+this.hetong.getMaxPhotoNum()+")");

    }

    /**
     * Created along with the activity instance, so it already exists when initListener registers
     * it on both strips.
     */
    ImageHorizontalScrollView.Listener pictureListener = new ImageHorizontalScrollView.Listener() {
        @Override
        public void addImg(int SIZE, ImageHorizontalScrollView.Picture path, String key) {
            LogUtil.log(SIZE,path,key);

            // The keys must match the strings passed to setListener; any other key leaves both
            // labels unchanged.
            switch (key){
                case "upload_idcard_picture":
                    text_id.setText("证件附件("+shenfenzheng.getPhotoPath().size()+"/"+shenfenzheng.getMaxPhotoNum()+")");
                    break;
                case "upload_contract_picture":
                    text_hetong.setText("合同附件("+hetong.getPhotoPath().size()+"/"+hetong.getMaxPhotoNum()+")");
                    break;


            }
        }

        @Override
        public void delImg(int SIZE, String key) {
            LogUtil.log(SIZE,key);

            // Counts are read back from getPhotoPath() rather than taken from SIZE, so adding and
            // deleting use the same refresh.
            switch (key){
                case "upload_idcard_picture":
                    text_id.setText("证件附件("+shenfenzheng.getPhotoPath().size()+"/"+shenfenzheng.getMaxPhotoNum()+")");
                    break;
                case "upload_contract_picture":
                    text_hetong.setText("合同附件("+hetong.getPhotoPath().size()+"/"+hetong.getMaxPhotoNum()+")");
                    break;
            }

        }
    };

    @Override
    public void initListener() {
        // Each strip gets its own key, which comes back in addImg and delImg to pick the label to
        // update.
        shenfenzheng.setListener(pictureListener, "upload_idcard_picture");
        hetong.setListener(pictureListener, "upload_contract_picture");
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void response_success(int what, byte[] result) {

    }

    @Override
    public void response_error(int what, String error) {

    }



}
