/*
 * Reuses the add-asset form to edit an existing asset. initData fills each inherited field from
 * the AssetDetail passed in the Intent under "obj", keeps server ids in view tags, and preloads
 * the existing pictures. On save, once the required fields pass, each picture without a server id
 * (-1) is uploaded with request tag 12, and every id, known or newly returned, is collected. When
 * the collected count equals the picture count, the ids are joined and upLoadEdit sends a PUT with
 * tag 2. response_success finishes the screen on tag 2 and passes any other tag to the parent
 * class.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.AssetDetail;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑资产
 */

public class EditAssetActivity extends AddAssetActivity {

    /**
     * The asset being edited. Its id forms the PUT path, so initData must set it before any save.
     */
    AssetDetail assetDetail;
    /**
     * Server ids gathered during one save, both existing and newly uploaded. The save is sent when
     * this list's size reaches edit_pictures.size().
     */
    List<Integer> edit_uploadpics = new ArrayList<>();
    ArrayList<ImageHorizontalScrollView.Picture> edit_pictures = new ArrayList<>();
    /**
     * Comma-joined ids sent as the "pic" field; cleared and rebuilt on each save.
     */
    StringBuilder pic_ids = new StringBuilder();
    @Override
    public void onViewVisable() {
        super.onViewVisable();
    }

    @Override
    public void initView() {
        super.initView();
        // Makes the parent of asset_code visible, so the row showing the existing code appears in
        // edit mode.
        ViewGroup contor = (ViewGroup) asset_code.getParent();
        contor.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // Requires an "obj" extra; the lines below read it without a null check.
        assetDetail = getIntent().getParcelableExtra("obj");
        // When a getter returns a null object, String.valueOf puts the text "null" into the field.
        asset_code.setText(String.valueOf(assetDetail.getCode()));
        asset_name.setText(String.valueOf(assetDetail.getName()));
        asset_type.setText(String.valueOf(assetDetail.getCategory_name()));
        asset_type.setTag(R.id.tag1, assetDetail.getCategory());
        asset_unit.setText(String.valueOf(assetDetail.getUnit()));
        // Selects a radio button by clicking it: own 1 picks the first child and any other value
        // picks the second. The same rule sets the position type on the next line.
        rg_group0.getChildAt(assetDetail.getOwn() == 1 ? 0 : 1).callOnClick();
        rg_group1.getChildAt(assetDetail.getPosition_type() == 1 ? 0 : 1).callOnClick();
        asset_location.setText(String.valueOf(assetDetail.getRoom_position_name()));
        // Unlike the other ids, the location id is stored as the view's plain tag and as a string;
        // upLoadEdit reads it back the same way.
        asset_location.setTag(String.valueOf(assetDetail.getRoom_position()));
        asset_supplier.setText(String.valueOf(assetDetail.getSupplier_name()));
        asset_supplier.setTag(R.id.tag1, assetDetail.getSupplier());
        asset_pinpai.setText(String.valueOf(assetDetail.getBrand()));
        asset_purchase_time.setText(String.valueOf(assetDetail.getPurchase_time()));
        asset_baoxiu_time.setText(String.valueOf(assetDetail.getWarranty_time()));
        asset_use_time.setText(String.valueOf(assetDetail.getShelf_life()));
        service_tel.setText(String.valueOf(assetDetail.getAfter_sales_tel()));
        purchase_price.setText(String.valueOf(assetDetail.getPurchase_price()));
        asset_dingjia.setText(String.valueOf(assetDetail.getPrice()));
        asset_guige.setText(String.valueOf(assetDetail.getSpecification()));
        room_position.setText(String.valueOf(assetDetail.getPosition_name()));
        room_position.setTag(R.id.tag1, assetDetail.getPosition());
        asset_remark.setText(String.valueOf(assetDetail.getRemark()));
        asset_manager.setText(String.valueOf(assetDetail.getManager_name()));
        asset_manager.setTag(R.id.tag1, assetDetail.getManager());
        // pic_url is read as entries split by ";", each in the form "id,url". For example,
        // "5,a.jpg;8,b.jpg" gives pictures 5 and 8.
        if (assetDetail.getPic_url() != null && !assetDetail.getPic_url().equals("")) {
            List<ImageHorizontalScrollView.Picture> edit = new ArrayList<>();
            String str2[] = assetDetail.getPic_url().split(";");
            for (int i = 0; i < str2.length; i++) {
                edit.add(new ImageHorizontalScrollView.Picture(Integer.parseInt(str2[i].split(",")[0]), str2[i].split(",")[1]));
            }
            add_pic.delEmptyPhoto();
            add_pic.batchCreateImageView(edit, true);
            add_pic.addImageView();
        }
    }

    @Override
    public void onViewClicked(View v) {
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvSave:
                if (TextUtils.isEmpty(asset_name.getText())) {
                    show(asset_name.getHint().toString());
                    return;
                }
                if (asset_type.getTag(R.id.tag1) == null) {
                    show(asset_type.getHint().toString());
                    return;
                }
                // A room position is required only when the first position-type radio button is
                // checked.
                if (((RadioButton) rg_group1.getChildAt(0)).isChecked() && room_position.getTag(R.id.tag1) == null) {
                    show(room_position.getHint().toString());
                    return;
                }

                // Clears everything left from an earlier save attempt, so the counts start from
                // zero.
                edit_pictures.clear();
                edit_uploadpics.clear();
                pic_ids.delete(0, pic_ids.length());
                // Copies every picture out of the view's id-keyed map before any upload starts.
                for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> temp : add_pic.getPhotoPath().entrySet()) {
                    ImageHorizontalScrollView.Picture pic = new ImageHorizontalScrollView.Picture(temp.getValue().getId(), temp.getValue().getUrl());
                    edit_pictures.add(pic);
                }
                if (edit_pictures.size() > 0) {
                    for (ImageHorizontalScrollView.Picture picture : edit_pictures) {
                        // An id of -1 marks a local file; its upload reply arrives in
                        // response_success under tag 12.
                        if (picture.getId() == -1) { //上传图片
                            postFile(12, null, null, "api/picture/image_upload", true, new PostFormBuilder.FileInput("Filedata",
                                    "commonName", new File(picture.getUrl())));
                        } else {
                            edit_uploadpics.add(picture.getId());
                            // Checked after each known id. With pictures [4, -1, 9] the check
                            // fails at 2 of 3, and the upload reply for the -1 entry brings the
                            // count to 3 and sends the edit. With only known ids it passes at the
                            // last one.
                            if (edit_uploadpics.size() == edit_pictures.size()) {
                                for (Integer id : edit_uploadpics) {
                                    pic_ids.append(id).append(",");
                                }
                                upLoadEdit();
                            }
                        }
                    }
                } else {
                    // With no pictures, the edit is sent at once with an empty "pic" field.
                    upLoadEdit();
                }
                break;
            default:
                // Any other id is handled by AddAssetActivity's click handler.
                super.onViewClicked(v);
                break;
        }
    }

    @Override
    public void response_success(int what, byte baseData[]) {
        switch (what) {
            case 12:
                String json = new String(baseData);
                // A null parse result stops this save. Ids collected so far stay until the next
                // tap on save clears them.
                HanBaseActivity.ImageUrl result = fromGson(json, HanBaseActivity.ImageUrl.class);
                if (result == null) {
                    show("图片上传失败,请重试");
                    return;
                }
                edit_uploadpics.add(result.id);
                if (edit_uploadpics.size() == edit_pictures.size()) {
                    // Each id is written followed by a comma, in the order collected; for example,
                    // ids 4, 12 and 9 give "4,12,9,".
                    for (Integer id : edit_uploadpics) {
                        pic_ids.append(id).append(",");
                    }
                    upLoadEdit();
                }
                break;
            case 2:
                // Tag 2 is the reply to the PUT sent by upLoadEdit.
                show("编辑成功");
                finish();
                break;
            default:
                super.response_success(what, baseData);
                break;
        }

    }

    /**
     * Builds the form fields in insertion order. Category is read without a null check because the
     * save validation already requires it. Supplier and manager are sent only when a value was
     * picked.
     */
    public void upLoadEdit() {
        LinkedHashMap<String, String> edit = new LinkedHashMap<>();
        edit.put("name", asset_name.getText().toString());
        edit.put("category", asset_type.getTag(R.id.tag1).toString());

        edit.put("shelf_life", asset_use_time.getText().toString());
        edit.put("unit", asset_unit.getText().toString());
        if (asset_supplier.getTag(R.id.tag1) != null)
            edit.put("supplier", asset_supplier.getTag(R.id.tag1).toString());
        // Both radio groups encode the first button as "1" and the second as "2".
        edit.put("own", ((RadioButton) rg_group0.getChildAt(0)).isChecked() ? "1" : "2");

        edit.put("purchase_time", asset_purchase_time.getText().toString());
        edit.put("warranty_time", asset_baoxiu_time.getText().toString());
        edit.put("after_sales_tel", service_tel.getText().toString());
        edit.put("purchase_price", purchase_price.getText().toString());
        edit.put("price", asset_dingjia.getText().toString());
        if (asset_manager.getTag(R.id.tag1) != null)
            edit.put("manager", asset_manager.getTag(R.id.tag1).toString());
        edit.put("specification", asset_guige.getText().toString());
        edit.put("remark", asset_remark.getText().toString());
        edit.put("pic", pic_ids.toString());
        edit.put("brand", asset_pinpai.getText().toString());
        edit.put("position_type", ((RadioButton) rg_group1.getChildAt(0)).isChecked() ? "1" : "2");

        // room_position and position are sent only for the first position type; position is added
        // only when one was picked.
        if (((RadioButton) rg_group1.getChildAt(0)).isChecked()) {
            edit.put("room_position", asset_location.getTag().toString());
            if (room_position.getTag(R.id.tag1) != null)
                edit.put("position", room_position.getTag(R.id.tag1).toString());
        }
        LogUtil.log(edit);
        // Sends with request tag 2 to the asset's own path, built from its id.
        put(2, null, edit, "api/v4/roomequipment/" + assetDetail.getId(), true);
    }
}
