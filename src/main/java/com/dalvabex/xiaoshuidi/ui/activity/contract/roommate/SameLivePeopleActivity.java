/*
 * Edits the roommates of one contract, each shown as a TongZRView inside llContain and identified
 * by its child index. Existing roommates come from the ROOMMATE_LIST extra in initData, and the
 * add button appends blank views. Contact-picker results and other activity results are routed to
 * the view whose index was last stored in current_id. The right title button validates every view,
 * then upLoadNextInfo walks the views one at a time. It uploads pictures that have no server id
 * and collects each view's data, and after the last view it returns the list as JSON with an "N人"
 * title.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract.roommate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.UploadImgBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.TongZRView;
import com.dalvabex.xiaoshuidi.utils.DensityUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.widget.dialog.NationalityDialog2;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加同住人
 * <p>
 * contract_id 合同ID
 */
public class SameLivePeopleActivity extends HanBaseActivity {
    LinearLayout llContain;
    TextView text_add_people;
    List<ContractInfoBean.ContractBean.RoommateBean> mTZRlist = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this activity; it is set when a view asks for a
     * contact or a picture and read in onActivityResult to pick the view that gets the result.
     */
    public static int current_id;//llContain 的子 index，即：当前是第几个

    private ArrayList<ContractInfoBean.ContractBean.RoommateBean> roommateList;
    private int contractId;
    private int screenHeight;
    private boolean isRequiredRoommateIdCard;
    private ArrayList<NationalityDialog2.NationalityBean> nationality_list;
    TongZRView currentTZRView;
    /**
     * Index of the view being uploaded by upLoadNextInfo; it is also the index of that view's
     * entry in mTZRlist, since entries are added in view order.
     */
    int current_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contractId = getIntent().getIntExtra("contract_id", 0);
        isRequiredRoommateIdCard = getIntent().getBooleanExtra("IS_REQUIRED_ROOMMATE_ID_CARD", false);
        nationality_list = getIntent().getParcelableArrayListExtra("CONTRACT_NATIONALITY_LIST");
        super.onCreate(savedInstanceState);

        // Screen height in pixels, used in onClick to decide how far to scroll after a roommate is
        // added.
        screenHeight = DensityUtil.getScreenHeight(mContext);

    }

    @Override
    public void initView() {
        llContain = findViewById(R.id.llContain);
        text_add_people = findViewById(R.id.text_add_people);
    }

    @Override
    public ViewGroup getOverLayView() {
        return llContain;
    }

    /**
     * Each new view gets the current child count as its number, which is the position it will
     * take.
     */
    void addTongZRView() {
        TongZRView tongZRView = new TongZRView(mContext, null, llContain.getChildCount(), isRequiredRoommateIdCard, nationality_list, new TongZRView.TZRViewListener() {
            @Override
            public void takeConnectPeople(int id) {
                current_id = id;
                LogUtil.log("当前是第几个：-->", id);
                // Request code 257 is used for both the permission request and the contact pick;
                // without the permission, only the request is made and no picker opens on this
                // tap.
                if (ActivityCompat.checkSelfPermission(SameLivePeopleActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SameLivePeopleActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 257);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK).setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 257);
                }
            }

            @Override
            public void takePic(int id) {
                current_id = id;
                LogUtil.log("当前是第几个：-->", id);
            }

            // After a view removes itself, the remaining views are renumbered by their new
            // positions so titles and indexes stay in step.
            @Override
            public void deleted() {
                for (int i = 0; i < llContain.getChildCount(); i++) {
                    ((TongZRView) llContain.getChildAt(i)).setTitle(i);
                }
            }
        });
        // The new view is not yet a child, so indexOfChild returns -1 and addView appends it at
        // the end.
        llContain.addView(tongZRView, llContain.indexOfChild(tongZRView));
    }

    @Override
    public void initData() {
        // With no ROOMMATE_LIST extra the screen starts empty.
        if (!getIntent().hasExtra("ROOMMATE_LIST")) return;
        roommateList = getIntent().getParcelableArrayListExtra("ROOMMATE_LIST");
        for (int j = 0; j < roommateList.size(); j++) {
            ContractInfoBean.ContractBean.RoommateBean roommateBean = roommateList.get(j);
            // Child j is the view just added, which holds only while llContain starts with no
            // children.
            addTongZRView();

            LogT.i("同住人id：" + roommateBean.getRoommate_id());
            ((TongZRView) llContain.getChildAt(j)).setContractId(contractId);
            ((TongZRView) llContain.getChildAt(j)).setRoommateId(roommateBean.getRoommate_id());
            ((TongZRView) llContain.getChildAt(j)).setRelationShip(roommateBean.getRelation());
            ((TongZRView) llContain.getChildAt(j)).setNationality(roommateBean.getNationality());
            ((TongZRView) llContain.getChildAt(j)).setNamePhone(roommateBean.getRoommate_name(), roommateBean.getRoommate_phone());
            ((TongZRView) llContain.getChildAt(j)).setIdInfo(roommateBean.getRoommate_idtype(), roommateBean.getRoommate_idnumber(), roommateBean.getRoommate_comment());

            // Pictures come from the picture list when it has entries. Otherwise they come from
            // roommate_idpictures in the form id,url;id,url: for example "12,a.jpg;13,b.jpg" gives
            // pictures (12, a.jpg) and (13, b.jpg), while a part with no comma is logged and
            // skipped. The collected list is handed to the view as JSON.
            List<ImageHorizontalScrollView.Picture> tempList = new ArrayList<>();
            if (roommateBean.getPictureList() != null && !roommateBean.getPictureList().isEmpty()) {
                for (UploadImgBean imgBean : roommateBean.getPictureList()) {
                    tempList.add(new ImageHorizontalScrollView.Picture(imgBean.getId(), imgBean.getUrl()));
                }
            } else {
                if (!TextUtils.isEmpty(roommateBean.getRoommate_idpictures())) {
                    String pictureAll = roommateBean.getRoommate_idpictures();
                    if (!TextUtils.isEmpty(pictureAll)) {
                        String[] pictureAllTemp = pictureAll.split(";");
                        for (int i = 0; i < pictureAllTemp.length; i++) {
                            String[] pictureDetailTemp = pictureAllTemp[i].split(",");
                            if (pictureDetailTemp.length > 1) {
                                tempList.add(new ImageHorizontalScrollView.Picture(Integer.parseInt(pictureDetailTemp[0]), pictureDetailTemp[1]));
                            } else {
                                LogT.e("同住人信息有问题:" + pictureAllTemp[i]);
                            }
                        }
                    }
                }
            }
            ((TongZRView) llContain.getChildAt(j)).setIdPic(new Gson().toJson(tempList));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.printIntent(data);
        switch (requestCode) {
            case 257://手机联系人
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.getData() == null) {
                        showToast("读取联系人失败");
                        return;
                    }
                    Uri uri = data.getData();
                    String[] contacts = new String[2];
                    // 获得联系人信息
                    contacts[0] = "data1";
                    contacts[1] = "display_name";
                    // 执行查询语句
                    Cursor cursor = getContentResolver().query(uri, contacts, null, null, null, null);
                    if (cursor == null)
                        LogUtil.log("cursor  null");
                    if (cursor == null) return;

                    // An empty result is reported as a missing permission.
                    if (cursor.getCount() == 0) {
                        showToast("读取联系人的功能需要权限");
                    } else {
                        cursor.moveToPosition(-1);
                        // Every row is written to the same view, so when there are several rows
                        // the last one wins.
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            ((TongZRView) llContain.getChildAt(current_id)).setNamePhone(cursor.getString(1), cursor.getString(0));
                        }
                    }
                    cursor.close();
                }
                break;
            // Any other request code is passed to the view at current_id, which handles the result
            // itself.
            default:
                ((TongZRView) llContain.getChildAt(current_id)).onTZRResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void onRightClick(TextView title) {
        super.onRightClick(title);
        // The list and the counter are reset so a repeated tap starts a fresh upload pass.
        mTZRlist.clear();//先清空
        current_message = 0;
        if (llContain.getChildCount() > 0) {
            for (int i = 0; i < llContain.getChildCount(); i++) {
                // Stops at the first view whose checkInfo fails and reports it with a 1-based
                // number.
                if (!((TongZRView) llContain.getChildAt(i)).checkInfo()) {
                    showToast("同住人" + (i + 1) + "的必要信息有误，请确认！");
                    return;
                }
            }

            upLoadNextInfo();
        } else {
            // With no roommates the screen closes with OK, an empty title and no ROOMMATE_LIST
            // extra.
            Intent intent = new Intent();
            intent.putExtra("title", "");
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    //上传图片信息
    void upLoadNextInfo() {
        // Ends the recursion once every view has been handled; with two roommates the title
        // becomes "2人".
        if (current_message == llContain.getChildCount()) {
            //把图片信息返回,只有成功后才进行下一步，
            Intent intent = new Intent();
            intent.putExtra("ROOMMATE_LIST", new Gson().toJson(mTZRlist));
            intent.putExtra("title", mTZRlist.size() + "人");
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        //上传图片信息
        currentTZRView = ((TongZRView) llContain.getChildAt(current_message));
        // The view's data is added, then its picture list is replaced by an empty one that is
        // refilled below with server ids and urls.
        mTZRlist.add(currentTZRView.getTZRData());
        mTZRlist.get(current_message).setPictureList(new ArrayList<UploadImgBean>());
        if (currentTZRView.getTZRData().getPictureList().size() != 0) {
            for (int j = 0; j < currentTZRView.getTZRData().getPictureList().size(); j++) {
                // An id of -1 marks a local picture that still has to be uploaded. Its result
                // arrives in response_success with flag 10, which finishes the view once the list
                // is full.
                if (currentTZRView.getTZRData().getPictureList().get(j).getId() == -1) {
                    //上传图片
                    postFile(10, null, null, "api/picture/image_upload", true,
                            new PostFormBuilder.FileInput("Filedata", "commonName", new File(currentTZRView.getTZRData().getPictureList().get(j).getUrl())));
                } else {
                    UploadImgBean uploadImgBean = currentTZRView.getTZRData().getPictureList().get(j);
                    mTZRlist.get(current_message).getPictureList().add(uploadImgBean);
                    // When the rebuilt list reaches the view's picture count, this view is done
                    // and the next one starts; the return stops the loop from running on after the
                    // recursion.
                    if (mTZRlist.get(current_message).getPictureList().size() == currentTZRView.getTZRData().getPictureList().size()) {
                        current_message++;
                        upLoadNextInfo();
                        return;
                    }
                }
            }
        } else {
            // A view without pictures moves straight on to the next one.
            current_message++;
            upLoadNextInfo();
        }
    }

    @Override
    public void response_success(int flag, byte[] response) {
        String res = new String(response);
        switch (flag) {
            case 10:
                //同住人图片上传
                ImageUrl entry = fromGson(res, ImageUrl.class);
                UploadImgBean uploadImgBean = new UploadImgBean(entry.id, entry.url);
                mTZRlist.get(current_message).getPictureList().add(uploadImgBean);
                // Once the uploaded and copied pictures add up to the view's count, the ids are
                // joined with commas, e.g. 5, 8 and 9 give "5,8,9". The result is stored as
                // roommate_idpictures before moving to the next view; only this path rebuilds that
                // field.
                if (mTZRlist.get(current_message).getPictureList().size() == currentTZRView.getTZRData().getPictureList().size()) {
                    //说明完成了同住人上传（用逗号链接）
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int k = 0; k < mTZRlist.get(current_message).getPictureList().size(); k++) {
                        if (k == mTZRlist.get(current_message).getPictureList().size() - 1) {
                            stringBuilder.append(mTZRlist.get(current_message).getPictureList().get(k).getId());
                        } else {
                            stringBuilder.append(mTZRlist.get(current_message).getPictureList().get(k).getId()).append(",");
                        }
                    }
                    LogT.i("设置同住人的roommate_idpictures格式 ：" + stringBuilder.toString());
                    mTZRlist.get(current_message).setRoommate_idpictures(stringBuilder.toString());
                    current_message++;
                    upLoadNextInfo();
                }
                break;
        }
    }

    @Override
    public void response_error(int flag, String res) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_same_live_people;
    }

    @Override
    public void message(Message msg) {

    }

    public void onClick(View v) {
        int viewid = v.getId();
        switch (viewid) {
            case R.id.text_add_people:
                LogT.i(" 添加同住人 " + llContain.getHeight());
                addTongZRView();
                // llContain's parent is expected to be a ScrollView, otherwise this cast fails.
                final ScrollView scrollView = (ScrollView) llContain.getParent();
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 200 ms later so the new view has been laid out and llContain's
                        // height includes it.
                        LogT.i(" 滚动底部 ：" + llContain.getHeight() + ",llContain.getChildCount():" + llContain.getChildCount());
                        //如果是小屏幕
                        if (llContain.getChildCount() > 0 && screenHeight < llContain.getHeight() / llContain.getChildCount() + DensityUtil.dp2px(mContext, 100)) {
                            //滚动到可以看见添加的新同住人的头
                            LogT.i(" 小屏幕滚动 " + llContain.getHeight() / llContain.getChildCount() + ",===:" + (llContain.getHeight() / llContain.getChildCount() + DensityUtil.dp2px(mContext, 100)));
                            // The average child height stands for one roommate view. If the screen
                            // is shorter than that plus 100dp, scrolling to the average times
                            // (count - 1) shows the top of the new last view instead of its
                            // bottom; e.g. a height of 3000 with 3 views scrolls to 2000.
                            scrollView.scrollTo(0, llContain.getHeight() / llContain.getChildCount() * (llContain.getChildCount() - 1));
                        } else {
                            // Otherwise the whole new view fits on screen, so the scroll goes to
                            // the bottom.
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }

                    }
                }, 200);

                break;
        }
    }
}
