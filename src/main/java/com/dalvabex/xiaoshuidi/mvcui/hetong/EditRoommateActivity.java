/*
 * Edits one roommate of a contract. initData fills the form from the RoomPerson passed in the
 * intent. The save button validates the form, uploads any newly added pictures and then posts the
 * whole form to the update endpoint. Saving is a chain keyed by request tags: each picture upload
 * (tag 1) appends the returned image to imgs, and once imgs is as long as uploadpics, doHttpInfo
 * sends the update (tag 2), whose success closes the screen with RESULT_OK. The lists uploadpics,
 * ids and imgs are shared by the click handler, response_success and doHttpInfo, and request code
 * 17 serves both the contacts permission request and the contact picker.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.utils.RegexUtil;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EditRoommateActivity extends HanBaseActivity {


    /**
     * Roommate being edited, taken from the ROOMMATE_DETAIL extra in initData. doHttpInfo reads
     * its roommate_id, so saving relies on that extra having been present.
     */
    RoomateListActivity.RoomPerson roomPerson;


    @Override
    public void response_error(int requestTag, String result) {

        // Shows the msg field of the error body. If the body is not JSON or lacks that field, the
        // exception is swallowed and nothing is shown.
        try {
            show(JsonUtils.getJsonValue(result, "msg"));
        } catch (Exception e) {
        }

    }

    @Override
    public void response_no_success(int requestTag, int code, String result) {
        // Lets the base class handle the non-success code first, then shows the server msg the
        // same way response_error does.
        super.response_no_success(requestTag, code, result);
        try {
            show(JsonUtils.getJsonValue(result, "msg"));
        } catch (Exception e) {
        }
    }

    @Override
    public void response_success(int requestTag, byte[] data) {
        String result = new String(data);
        LogUtil.log(requestTag, result);
        switch (requestTag) {
            case 1:
                // Reply to one picture upload. imgs fills in the order the replies arrive, not in
                // the order of uploadpics.
                ImageUrl url = fromGson(result, ImageUrl.class);
                imgs.add(url);
                // Only the reply that brings imgs up to the number of queued uploads triggers the
                // save. For example, with 3 new pictures the third reply calls doHttpInfo(true);
                // if fewer uploads succeed, the count is never reached and the update is not sent.
                if (imgs.size() == uploadpics.size()) {
                    doHttpInfo(true);
                }
                break;
            case 2:
                show("同住人添加完成");
                // RESULT_OK tells the launching screen that the roommate was saved.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initView() {

        text_read_tel = (TextView) findViewById(R.id.text_read_tel);
        edit_custom_name = (EditText) findViewById(R.id.edit_custom_name);
        edit_custom_phone = (EditText) findViewById(R.id.edit_custom_phone);
        text_select_sfz = (TextView) findViewById(R.id.text_select_sfz);
        edit_sfz_code = (EditText) findViewById(R.id.edit_sfz_code);
        etRemarks = (EditText) findViewById(R.id.etRemarks);
        tvETLength = (TextView) findViewById(R.id.tvETLength);
        llPic = (LinearLayout) findViewById(R.id.llPic);
        pic_ids = (ImageHorizontalScrollView) findViewById(R.id.pic_ids);

        tvSave = (TextView) findViewById(R.id.tvSave);

        BaseActivity.setRed(findViewById(R.id.ll_item), R.id.h1, R.id.h2);
    }

    private ArrayAdapter<String> typeAdapter;
    private AlertDialog zjTypeDialog;


    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.text_read_tel:
                    // Without READ_CONTACTS it asks for the permission with code 17, and
                    // onRequestPermissionsResult opens the picker once it is granted.
                    if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        //没有访问联系人权限，去申请

                        ActivityCompat.requestPermissions(EditRoommateActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 17);

                    } else {
                        //访问联系人权限存在，直接读取
                        Intent intent = new Intent();
                        // Picks from phone-number rows, so the returned URI points at one number
                        // row, whose number and display name onActivityResult reads.
                        intent.setAction(Intent.ACTION_PICK).setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(intent, 17);
                    }

                    break;
                case R.id.text_select_sfz:
                    // The adapter is built on the first open and reused for every later open of
                    // the dialog.
                    if (typeAdapter == null) {
                        typeAdapter = new ArrayAdapter<String>(v.getContext(), R.layout.item_list_popupwindow, R.id.appartment_name,
                                Arrays.asList(v.getContext().getResources().getStringArray(R.array.zhengjian_entry))) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View result = super.getView(position, convertView, parent);
                                TextView defaultView = (TextView) result.findViewById(R.id.appartment_name);
                                defaultView.setTextColor(Color.GRAY);
                                // Each row is drawn grey except the one whose text equals the
                                // currently selected type, which gets the title-bar accent colour.
                                if (TextUtils.equals(getItem(position), text_select_sfz.getText())) {
                                    defaultView.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor_titlebar_right));
                                }
                                return result;
                            }
                        };
                    }

                    if (zjTypeDialog == null) {
                        // The dialog is also created only once. Picking a row writes its label
                        // into text_select_sfz and closes the dialog.
                        zjTypeDialog = HintDialog.getListDialog(mContext, "选择证件类型", typeAdapter, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                text_select_sfz.setText(String.valueOf(parent.getAdapter().getItem(position)));
                                zjTypeDialog.dismiss();
                            }
                        });
                    }
                    zjTypeDialog.show();
                    break;
                case R.id.tvSave:

                    // Name and phone are required. The ID number is optional, but when given it
                    // must pass the ID-card check unless passport is selected.
                    if (edit_custom_name.getText().toString().isEmpty() ||
                            edit_custom_phone.getText().toString().isEmpty()) {
                        show("请填写姓名或手机号");
                        break;
                    } else if (!edit_sfz_code.getText().toString().isEmpty()
                            && !"passport".equals(zhengjians.get(text_select_sfz.getText().toString()))) {
                        if (!RegexUtil.isIDCard(edit_sfz_code.getText().toString())) {
                            show("请填写正确的身份证号");
                            break;
                        }
                    }

                    // Cleared first so a repeated save starts with no entries left from an earlier
                    // attempt.
                    ids.clear();
                    imgs.clear();
                    uploadpics.clear();
                    // Copies each picture from the scroll view into a new Picture, so the lists
                    // below hold their own objects.
                    for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> entry : pic_ids.getPhotoPath().entrySet()) {
                        ImageHorizontalScrollView.Picture p = new ImageHorizontalScrollView.Picture(entry.getValue().getId()
                                , entry.getValue().getUrl());
                        ids.add(p);
                    }
                    if (ids.size() > 0) {

                        // pictures with id -1 are local and still need uploading
                        for (ImageHorizontalScrollView.Picture p : ids) {
                            // After the split, removeAll leaves ids holding only pictures that
                            // already have a server id, and doHttpInfo appends those after the new
                            // ones.
                            if (p.getId() == -1) {
                                uploadpics.add(p);
                            }
                        }
                        ids.removeAll(uploadpics);

                        if (uploadpics.size() > 0) {
                            for (ImageHorizontalScrollView.Picture p : uploadpics) {
                                // Each local file is posted as form field Filedata under tag 1,
                                // and the update waits until response_success has counted every
                                // reply.
                                postFile(1, null, null, "api/picture/image_upload", true, new PostFormBuilder.FileInput("Filedata", "commonName", new File(p.getUrl())));
                            }
                        } else {
                            // Only existing pictures remain, so no upload is needed and the update
                            // is sent with their ids straight away.
                            doHttpInfo(true);
                        }

                    } else {
                        // There are no pictures at all, so the update is sent without a
                        // roommate_idpictures field.
                        doHttpInfo(false);
                    }

                    break;
            }
        }
    };

    List<ImageHorizontalScrollView.Picture> uploadpics = new ArrayList<>();
    ArrayList<ImageHorizontalScrollView.Picture> ids = new ArrayList<>();
    ArrayList<ImageUrl> imgs = new ArrayList<>();
    public EditText edit_custom_name;
    public EditText edit_custom_phone;
    public TextView text_read_tel;
    public TextView text_select_sfz;
    public EditText edit_sfz_code;
    public EditText etRemarks;
    public TextView tvETLength;
    LinearLayout llPic;
    ImageHorizontalScrollView pic_ids;
    public TextView tvSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_roommate;
    }

    @Override
    public void dofirstRequest() {


    }


    /**
     * Two-way table between the type labels shown in text_select_sfz and the codes sent to the
     * server, so one map serves both label-to-code and code-to-label lookups.
     */
    public static LinkedHashMap<CharSequence, String> zhengjians = new LinkedHashMap<>(2);

    static {
        zhengjians.put("护照", "passport");
        zhengjians.put("身份证", "id");
        zhengjians.put("passport", "护照");
        zhengjians.put("id", "身份证");
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.ll_item);
    }

    @Override
    public void initListener() {
        text_read_tel.setOnClickListener(clickListener);
        text_select_sfz.setOnClickListener(clickListener);
        tvSave.setOnClickListener(clickListener);
        etRemarks.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length out of 100, e.g. 37 characters gives 37/100.
                tvETLength.setText(s.length() + "/100");
            }

        });
    }

    @Override
    public void initData() {


        // Without the extra, the form stays empty and pic_ids gets no addImageView call, because
        // the return comes first.
        roomPerson = (RoomateListActivity.RoomPerson) getIntent().getSerializableExtra("ROOMMATE_DETAIL");
        if (roomPerson == null) return;
        edit_custom_name.setText(roomPerson.roommate_name);
        // Places the cursor after the prefilled name.
        edit_custom_name.setSelection(roomPerson.roommate_name.length());
        edit_custom_phone.setText(roomPerson.roommate_phone);
        // Any id type other than id is shown as passport.
        text_select_sfz.setText(roomPerson.roommate_idtype.equals("id") ? "身份证" : "护照");
        edit_sfz_code.setText(roomPerson.roommate_idnumber);

        etRemarks.setText(roomPerson.roommate_comment);


        // format: "id,url;id,url;..."
        String regimg = roomPerson.roommate_idpictures;
        // Each ;-separated entry is split on its comma into a server id and a URL, e.g.
        // 12,a.jpg;15,b.jpg gives pictures 12 and 15. An entry without a comma, or with a
        // non-numeric id, throws here.
        if (regimg != null && !regimg.equals("")) {
            String[] fz = regimg.split(";");
            // This local list shadows the imgs field, so the list used for upload replies is not
            // touched.
            ArrayList<ImageHorizontalScrollView.Picture> imgs = new ArrayList<>();
            for (int i = 0; i < fz.length; i++) {
                String[] parts = fz[i].split(",");
                imgs.add(new ImageHorizontalScrollView.Picture(Integer.parseInt(parts[0]), parts[1]));
            }
            // The existing pictures keep their server ids, so a later save treats them as already
            // uploaded.
            pic_ids.batchCreateImageView(imgs, true);
        }
        pic_ids.addImageView();
    }

    /**
     * Builds the update form (tag 2) from the current fields. uploadpic decides whether
     * roommate_idpictures is included.
     */
    private void doHttpInfo(boolean uploadpic) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();

        params.put("roommate_id", "" + roomPerson.roommate_id);
        params.put("contract_id", "" + contractId);
        params.put("roommate_name", edit_custom_name.getText().toString());
        params.put("roommate_phone", edit_custom_phone.getText().toString());

        // Sends the code found in zhengjians for the selected label.
        params.put("roommate_idtype", zhengjians.get(text_select_sfz.getText()));
        params.put("roommate_idnumber", String.valueOf(edit_sfz_code.getText()));
        params.put("roommate_comment", String.valueOf(etRemarks.getText()));
        if (uploadpic) {
            // Joins the new image ids, then the existing ids, with commas and drops the last
            // comma, e.g. uploads 21 and 22 plus existing 5 give 21,22,5. Callers pass true only
            // when imgs or ids holds at least one entry, so the builder is never empty here.
            StringBuilder builder = new StringBuilder();
            for (ImageUrl p : imgs) {
                builder.append(p.id);
                builder.append(",");
            }
            for (ImageHorizontalScrollView.Picture p : ids) {
                builder.append(p.getId());
                builder.append(",");
            }

            params.put("roommate_idpictures", builder.deleteCharAt(builder.length() - 1).toString());
        }
        LogUtil.log(params);
        post(2, null, params, "api/v4/roomcontract/updateroommate", true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.printIntent(data);
        switch (requestCode) {
            case 17:
                // A cancelled picker returns without any message.
                if (resultCode != RESULT_OK) return;

                if (data.getData() == null) {
                    show("读取联系人失败");
                    return;
                }
                Uri contactData = data.getData();
                // The column order fixes the indexes read below: 0 for the number and 1 for the
                // display name.
                String projection[] = {
                        ContactsContract.CommonDataKinds.Phone.NUMBER,//seqid=0
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,//seqid=1
                };
                Cursor cursor = getContentResolver().query(contactData, projection, null, null, null, null);

                if (cursor == null) {
                    LogUtil.log("cursor  null");
                }

                if (cursor == null) {
                    return;
                }
                // An empty result is reported to the user as a missing permission.
                if (cursor.getCount() == 0) {
                    show("读取联系人的功能需要权限");
                    cursor.close();
                    return;
                }

                // Walks every returned row, and each row overwrites the fields, so the last row's
                // name and number are what remain.
                cursor.moveToPosition(-1);
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    edit_custom_name.setText(cursor.getString(1));
                    View v = EditRoommateActivity.this.getCurrentFocus();
                    // Moves the cursor to the end of the name only when the name field has focus.
                    if (v == edit_custom_name) {
                        edit_custom_name.setSelection(edit_custom_name.length());
                    }
                    // The number is passed through MyTextHelper.deleteSpace before it fills the
                    // phone field.
                    edit_custom_phone.setText(MyTextHelper.deleteSpace(cursor.getString(0)));
                }
                cursor.close();
                break;
            default:
                // Any other request code belongs to the picture strip's own picker, so the result
                // is forwarded to pic_ids.
                pic_ids.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the picker only when code 17 comes back granted. Any other request code also falls
        // into the else branch and shows the permission message.
        if (requestCode == 17 && grantResults.length != 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 17);
        } else {
            show("读取联系人的功能需要权限");
        }
    }
}
