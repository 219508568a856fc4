/*
 * Edits a list of roommates, one TongZRView per person inside llContain, and returns them to the
 * caller as JSON. initData can prefill the views from a JSON array passed in "obj", optionally
 * read-only. When the right title button is pressed, the views are validated. Then upLoadNextInfo
 * and response_success take them one at a time, upload local ID pictures and replace them with
 * server ids, and only then set the result intent. The static current_id records which view asked
 * for a contact or picture, so onActivityResult can route the reply back to it.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.TongZR;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SameLivePeopleActivity extends HanBaseActivity {


    /**
     * Every child is cast to TongZRView, and child positions double as roommate indexes.
     */
    LinearLayout llContain;
    TextView text_add_people;
    /**
     * View whose pictures are being uploaded; response_success compares the collected picture
     * count against its count.
     */
    TongZRView currentView;

    /**
     * Index of the roommate being saved; it indexes both llContain's children and mTZRlist, which
     * grow in step.
     */
    int current_message;

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void response_success(int requestCode, byte[] response) {
        String result = new String(response);
        // Request code 10 is the picture upload fired by upLoadNextInfo; each reply adds one
        // picture with the server's id and url.
        if (requestCode == 10) {
            ImageUrl image = fromGson(result, ImageUrl.class);
            TongZR.Picture temp;
            temp = new TongZR.Picture(image.id, image.url);
            mTZRlist.get(current_message).getPictureList().add(temp);
            // When the entry has as many pictures as the view reports, this roommate is complete.
            // Its ids are joined with commas, e.g. ids 5 and 8 give "5,8", and the next roommate
            // starts.
            if (mTZRlist.get(current_message).getPictureList().size() == currentView.getTZRData().getPictureList().size()) {
                StringBuffer sbStringBuffer = new StringBuffer();
                for (int i = 0; i < mTZRlist.get(current_message).getPictureList().size(); i++) {
                    if (i == mTZRlist.get(current_message).getPictureList().size() - 1) {
                        sbStringBuffer.append(mTZRlist.get(current_message).getPictureList().get(i).getId());
                    } else {
                        sbStringBuffer.append(mTZRlist.get(current_message).getPictureList().get(i).getId());
                        sbStringBuffer.append(",");
                    }
                }

                mTZRlist.get(current_message).setRoommate_idpictures(sbStringBuffer.toString());
                current_message++;
                upLoadNextInfo();
            }
        }
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initView() {
        llContain = (LinearLayout) findViewById(R.id.llContain);
        text_add_people = (TextView) findViewById(R.id.text_add_people);
    }

    @Override
    public ViewGroup getOverLayView() {
        return llContain;
    }

    @Override
    public void initListener() {
        text_add_people.setOnClickListener(AddPeopleListener);
    }

    View.OnClickListener AddPeopleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addTongZRView();
        }
    };

    void addTongZRView() {

        // The child count before insertion is passed, which is the position the new view ends up
        // at.
        TongZRView newTZV = new TongZRView(SameLivePeopleActivity.this, null, llContain.getChildCount(), new TongZRView.TZRViewListener() {
            @Override
            public void takePic(int current_id) {
                // Records the requesting view, so that onActivityResult's default branch forwards
                // the picture result to it.
                SameLivePeopleActivity.current_id = current_id;
                LogUtil.log("当前是第几个：-->", SameLivePeopleActivity.current_id);
            }

            @Override
            public void takeConnectPeople(int current_id) {
                SameLivePeopleActivity.current_id = current_id;
                LogUtil.log("当前是第几个：-->", SameLivePeopleActivity.current_id);

                // Without READ_CONTACTS only the permission request is made, and the picker is not
                // opened in this call.
                int hasPermission = ActivityCompat.checkSelfPermission(SameLivePeopleActivity.this, Manifest.permission.READ_CONTACTS);

                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SameLivePeopleActivity.this, new String[]{Manifest.permission.READ_CONTACTS},
                            REQUEST_PHONE);
                } else {

                    Intent intent = new Intent();
                    // Picks from phone-number rows, so the returned URI points at one phone entry,
                    // whose number and name onActivityResult reads.
                    intent.setAction(Intent.ACTION_PICK).setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, REQUEST_PHONE);

                }
            }

            @Override
            public void deleted() {
                // After a deletion the children are retitled from their current positions, so the
                // numbering stays consecutive.
                for (int i = 0; i < llContain.getChildCount(); i++) {
                    ((TongZRView) llContain.getChildAt(i)).setTitle(i);
                }
            }
        });
        LogUtil.log("加入TongZRView：-->", llContain.indexOfChild(newTZV));
        // The view is not a child yet, so indexOfChild returns -1, and addView with index -1
        // appends it at the end.
        llContain.addView(newTZV, llContain.indexOfChild(newTZV));
    }



    @Override
    public void initData() {

        // Without an "obj" extra the screen starts empty; with one, a "title" extra must also be
        // present, because it is dereferenced.
        if (!getIntent().hasExtra("obj")) return;
        // The title 同住人信息 switches to read-only display: the add button is hidden, the views are
        // not editable and empty picture sections are hidden.
        if (getIntent().getStringExtra("title").equals("同住人信息")) {
            isShowInfo = true;
            text_add_people.setVisibility(View.GONE);
        }

        try {
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("obj"));
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is read as a string and parsed again as an object; a JSONException
                // ends the loop and keeps the views already added.
                JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                // addTongZRView appends, so the new view is child i only if the container was
                // empty when initData began.
                addTongZRView();

                if (isShowInfo) {
                    ((TongZRView) llContain.getChildAt(i)).setEditable(!isShowInfo);
                }
                ((TongZRView) llContain.getChildAt(i)).setNamePhone(jsonObject.getString("roommate_name"), jsonObject.getString("roommate_phone"));
                ((TongZRView) llContain.getChildAt(i)).setIdInfo(jsonObject.getString("roommate_idtype"), jsonObject.getString("roommate_idnumber"), isShowInfo, jsonObject.getString("roommate_comment"));

                // pictureList is passed to setIdPic unchanged, while roommate_idpictures in the
                // "id,url;id,url" form is first turned into Picture objects and serialized with
                // gson for the same call.
                if (jsonObject.has("pictureList")) {
                    ((TongZRView) llContain.getChildAt(i)).setIdPic(jsonObject.getString("pictureList"), !isShowInfo);
                } else if (jsonObject.has("roommate_idpictures")) {

                    List<ImageHorizontalScrollView.Picture> idpics = new ArrayList<>();
                    String temppic = jsonObject.getString("roommate_idpictures");
                    if (TextUtils.isEmpty(temppic)) {
                        if (isShowInfo) {
                            ((TongZRView) llContain.getChildAt(i)).findViewById(R.id.llPic).setVisibility(View.GONE);
                        }
                    } else {
                        ImageHorizontalScrollView.Picture temp;
                        String[] pics = temppic.split(";");
                        for (int j = 0; j < pics.length; j++) {
                            String[] idpic = pics[j].split(",");
                            // E.g. "3,a.jpg;4,b.jpg" becomes pictures 3 and 4; a non-numeric id
                            // throws NumberFormatException, which the JSONException handler does
                            // not catch.
                            temp = new ImageHorizontalScrollView.Picture(Integer.parseInt(idpic[0]), idpic[1]);
                            idpics.add(temp);
                        }
                        ((TongZRView) llContain.getChildAt(i)).setIdPic(gson.toJson(idpics), !isShowInfo);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by initData; it also decides whether picture lists stay editable.
     */
    private boolean isShowInfo = false;

    @Override
    public void onRightClick(TextView tv_right) {
        super.onRightClick(tv_right);
        // Each save starts from an empty result list at roommate 0, so nothing from an earlier
        // attempt is carried over.
        mTZRlist.clear();
        current_message = 0;
        if (llContain.getChildCount() > 0) {
            for (int i = 0; i < llContain.getChildCount(); i++) {
                // Validation stops at the first view whose checkInfo fails and reports it numbered
                // from 1; nothing is uploaded until every view passes.
                if (!((TongZRView) llContain.getChildAt(i)).checkInfo()) {
                    show("同住人" + (i + 1) + "的必要信息有误，请确认！");
                    return;
                }
            }
            upLoadNextInfo();
        } else {
            // With no roommates the caller gets an empty "obj" and no "obj2".
            Intent backdata = new Intent();
            backdata.putExtra("obj", "");
            setResult(RESULT_OK, backdata);
            finish();
            return;
        }
    }

    List<TongZR> mTZRlist = new ArrayList<>();

    /**
     * Handles one roommate per call and recurses to the next; response_success calls it again once
     * uploads complete, so the chain waits while requests are in flight.
     */
    void upLoadNextInfo() {
        // All roommates done: "obj2" carries the full list as JSON and "obj" a count label, e.g.
        // two roommates give "2人".
        if (current_message == llContain.getChildCount()) {
            LogUtil.log("保存信息", gson.toJson(mTZRlist));
            Intent backdata = new Intent();
            backdata.putExtra("obj2", gson.toJson(mTZRlist));
            backdata.putExtra("obj", mTZRlist.size() + "人");
            setResult(RESULT_OK, backdata);
            finish();
        } else {
            currentView = (TongZRView) llContain.getChildAt(current_message);
            mTZRlist.add(currentView.getTZRData());
            // The stored entry's picture list starts empty and is refilled below, with uploaded
            // pictures added later by response_success.
            mTZRlist.get(current_message).setPictureList(new ArrayList<TongZR.Picture>());
            // A roommate without pictures needs no upload and moves straight on.
            if (currentView.getTZRData().getPictureList().size() == 0) {
                current_message++;
                upLoadNextInfo();
            } else {

                for (int i = 0; i < currentView.getTZRData().getPictureList().size(); i++) {
                    // An id of -1 marks a local picture; its url is a file path, uploaded under
                    // the form field Filedata.
                    if (currentView.getTZRData().getPictureList().get(i).getId() == -1) {
                        postFile(10, null, null, "api/picture/image_upload", true, new PostFormBuilder.FileInput("Filedata", "commonName", new File(currentView.getTZRData().getPictureList().get(i).getUrl())));
                    } else {
                        mTZRlist.get(current_message).getPictureList().add(currentView.getTZRData().getPictureList().get(i));
                        // The return is needed because the recursive call has already moved
                        // currentView and current_message on, so further iterations would read the
                        // next roommate's view.
                        if (mTZRlist.get(current_message).getPictureList().size() == currentView.getTZRData().getPictureList().size()) {
                            current_message++;
                            upLoadNextInfo();
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * Static, so all instances of this activity share it; onActivityResult uses it as the child
     * index.
     */
    public static int current_id;
    /**
     * Serves both as the permission request code and as the contact-picker request code.
     */
    private static final int REQUEST_PHONE = 0x101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.printIntent(data);
        switch (requestCode) {
            case REQUEST_PHONE:
                // A cancelled pick or a null intent is ignored.
                if (resultCode == RESULT_OK && data != null) {
                    Uri contactData = data.getData();
                    if (null == data.getData()) {
                        show("读取联系人失败");
                        return;
                    }
                    // Column 0 is the number and column 1 the display name, hence
                    // setNamePhone(cursor.getString(1), cursor.getString(0)).
                    Cursor cursor = getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds
                            .Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null, null);

                    if (null == cursor) {
                        LogUtil.log("cursor  null");
                    }
                    if (null != cursor) {
                        // An empty result is reported to the user as a permission problem.
                        if (cursor.getCount() == 0) {
                            show("读取联系人的功能需要权限");
                            cursor.close();
                            return;
                        }
                        // Every row is written into the same view, so with several rows the last
                        // one's name and phone remain.
                        cursor.moveToPosition(-1);
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            ((TongZRView) llContain.getChildAt(current_id)).setNamePhone(cursor.getString(1), cursor.getString(0));
                        }
                        cursor.close();
                    }
                }
                break;
            // Any other request code, such as a picture result, is forwarded to the view at
            // current_id.
            default:
                ((TongZRView) llContain.getChildAt(current_id)).onTZRResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_same_live_people;
    }

    @Override
    public void response_error(int requestCode, String errorMsg) {

    }
}
