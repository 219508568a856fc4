/*
 * Lets the user edit one section of an existing contract and save the whole contract back to the
 * server. The section is one of basic info, lease terms, rent-free terms or incidental fees, and
 * the contract is either a tenant (customer_*) or an owner (owner_*) contract. initTitleBar reads
 * the launch extras: the layout id, the HetongDetail, the contract id and the picture lists.
 * initView then builds a HetongLinearLayout whose onViewInflate fills the matching form from that
 * detail. On save, canGoforward validates the form. For basic info, pictures not yet on the server
 * are uploaded first with request codes 1 and 2, and only when every upload has answered does
 * uploadHetong run. uploadHetong rebuilds every contract field from the detail, overrides it with
 * the edited section and sends it with request code 3.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.HetongDetail;
import com.dalvabex.xiaoshuidi.model.MapModel;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.FenduanLinearlayout;
import com.dalvabex.xiaoshuidi.mvcwidget.HetongLinearLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.MianzuqiHetongContainer;
import com.dalvabex.xiaoshuidi.mvcwidget.MianzuqiLinearlayout;
import com.dalvabex.xiaoshuidi.mvcwidget.ZafeiItem;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.PayMethodActivity1;
import com.dalvabex.xiaoshuidi.utils.DataMapUtil;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.FenduanHetongContainer;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.widget.ZafeiViewGroup;
import com.jason.mylibrary.utils.DatePickerUtil;
import com.jason.mylibrary.utils.RegexUtil;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EditHetongActivity extends HanBaseActivity {
    public static final String RIGHT_TEXT = "保存";
    /**
     * Intent extra key for the layout resource that picks the section being edited; the title, the
     * view filling, the validation and the form overrides all branch on it.
     */
    public static final String key_layout = "layoutid";
    /**
     * Intent extra key for the flag that picks customer_* fields and the roomcontracts path over
     * owner_* fields and the housecontracts path; it is also forwarded to PayMethodActivity1.
     */
    public static final String key_isZuke = "type";
    EditText yajin,zujin;
    /**
     * Static, so isTakeIn() can be read without an instance; it holds whatever changeToMark or
     * changeToNoMark last set in any instance.
     */
    private static boolean isTakeIn;
    public static boolean isTakeIn() {
        return isTakeIn;
    }
    /**
     * Stays 0 when the extra is missing; then no title is set, no form is filled and no section
     * overrides are sent.
     */
    int layoutid;
    HetongLinearLayout inflate;
    FenduanLinearlayout hetong1;
    FenduanHetongContainer hetong2;
    MianzuqiHetongContainer mianzuqihetong3;
    boolean iszuke;
    /**
     * Supplies every prefilled value and the baseline form in uploadHetong, so every layout reads
     * it.
     */
    HetongDetail detail;
    ZafeiViewGroup zafeiViewGroup;
    /**
     * Contract id appended to the request path in uploadHetong; it defaults to 0 when absent.
     */
    int id;
    TextView jiaozuTime;//缴租时间
    TextView jiaozumode;
    LinearLayout yajinlayout_mzq;
    AlertDialog unbind_save;
    EditText etBankcard,etBankBelong,etBank2,etItemCode;
    ImageView select_bank;
    LinearLayout zujinlayout;
    /**
     * After a PictureActivity result these hold only pictures that already have a server id;
     * entries with id -1 are moved out to the pending lists.
     */
    ArrayList<ImageHorizontalScrollView.Picture> ids;
    ArrayList<ImageHorizontalScrollView.Picture> hetongs;
    /**
     * Local pictures (id -1) still to be uploaded; onRightClick starts one upload per entry.
     */
    List<ImageHorizontalScrollView.Picture> uploadIds = new ArrayList<>();
    List<ImageHorizontalScrollView.Picture> uploadHetongs = new ArrayList<>();
    /**
     * Server results of the pending uploads; their sizes are compared with the pending lists to
     * know when every upload has answered.
     */
    List<ImageHorizontalScrollView.Picture> uploadIds1 = new ArrayList<>();
    List<ImageHorizontalScrollView.Picture> uploadHetongs1 = new ArrayList<>();

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        LogUtil.log(getIntent().getExtras());
        // A missing picture list becomes an empty list, so the later size() and addAll calls have
        // a list to work on.
        ids=getIntent().getExtras().getParcelableArrayList("upload_idcard_picture");
        hetongs=getIntent().getExtras().getParcelableArrayList("upload_contract_picture");
        if(ids==null){
            ids=new ArrayList<>();
        }
        if(hetongs==null){
            hetongs=new ArrayList<>();
        }
        TextView title= (TextView) findViewById(R.id.title);
        layoutid=getIntent().getIntExtra(key_layout,0);
        detail= (HetongDetail) getIntent().getParcelableExtra("obj");
        id=getIntent().getIntExtra("id",0);
        iszuke=getIntent().getBooleanExtra(key_isZuke, false);
        // The two lease layouts share one title; any other layout id leaves the title text
        // unchanged.
        switch (layoutid){
            case R.layout.inflate_edithetong_1:
                title.setText("基本信息编辑");
                break;
            case R.layout.inflate_edithhetong_2:
                title.setText("租赁信息编辑");
                break;
            case R.layout.inflate_edithhetong_3:
                title.setText("租赁信息编辑");
                break;
            case R.layout.inflate_activity_app3hetong3:
                title.setText("杂费信息编辑");
                break;
        }
    }
    /**
     * Builds a comma-joined id string from the lists the activity was launched with, not from the
     * edited lists; for example, pictures with ids 7 and 9 give "7,9,", trailing comma included.
     * It returns an empty string when the key is absent or is not one of the two picture keys.
     */
    private String getPictureId(String type) {
        if(getIntent().getExtras().containsKey(type)==false){
            return "";
        }
        switch (type){
            case "upload_idcard_picture":
            case "upload_contract_picture":
                break;
            default:
                return "";
        }
        List<ImageHorizontalScrollView.Picture> list=getIntent().getExtras().getParcelableArrayList(type);
        StringBuilder builder=new StringBuilder();
        for (ImageHorizontalScrollView.Picture picture : list) {
            builder.append(picture.getId()).append(",");
        }
        return builder.toString();
    }
    /**
     * Sends the complete contract, not only the edited section. It first fills every field from
     * detail so the other sections are resent as they were, then lets the current layout overwrite
     * its own keys. Finally it passes the form to put with request code 3.
     */
    void uploadHetong(){
        LinkedHashMap<String,String> para=new LinkedHashMap<>();
        //租客信息
        if(iszuke){
            // Baseline party fields, using the customer_* or owner_* key family to match the
            // contract kind.
            para.put("customer_name",detail.customer_name);
            para.put("customer_phone",detail.customer_phone);
            para.put("customer_id_type",detail.customer_id_type);
            para.put("customer_id_number",detail.customer_id_number);
            para.put("customer_id_pictures",getPictureId("upload_idcard_picture"));
        }else {
            para.put("owner_name",detail.owner_name);
            para.put("owner_phone",detail.owner_phone);
            para.put("owner_id_type",detail.owner_id_type);
            para.put("owner_id_number",detail.owner_id_number);
            para.put("owner_id_pictures",getPictureId("upload_idcard_picture"));
        }
        // Baseline contract pictures come from the launch extras; the basic-info branch below
        // replaces them with the merged list.
        para.put("pictures",getPictureId("upload_contract_picture"));
        para.put("comments", detail.comments);
        String starttime=null;
        // For segmented contracts each time and rent field lists the segments in order, joined by
        // commas; for example, rentals 1500 and 1800 give "1500,1800". isFenduan guarantees at
        // least two segments, so the builder is never empty when deleteCharAt drops the trailing
        // comma.
        if(isFenduan()){
            StringBuilder  builder=new StringBuilder();
            for (HetongDetail.Segement segement : detail.segment_info_list) {
                builder.append(FenduanLinearlayout.timeError(segement.start_time)).append(",");
            }
            builder.deleteCharAt(builder.length()-1);
            starttime=builder.toString();
        }else {
            starttime=FenduanLinearlayout.timeError(detail.start_time);
        }
        String endtime=null;
        if(isFenduan()){
           StringBuilder builder=new StringBuilder();
            for (HetongDetail.Segement segement : detail.segment_info_list) {
                builder.append(FenduanLinearlayout.timeError(segement.end_time)).append(",");
            }
            builder.deleteCharAt(builder.length()-1);
            endtime=builder.toString();
        }else {
            endtime=FenduanLinearlayout.timeError(detail.end_time);
        }
        String monthRent=null;
        if(isFenduan()){
            StringBuilder builder=new StringBuilder();
            for (HetongDetail.Segement segement : detail.segment_info_list) {
                builder.append(segement.month_rental).append(",");
            }
            builder.deleteCharAt(builder.length()-1);
            monthRent=builder.toString();
        }else {
            // A single-period contract sends its one rental as plain text.
            monthRent=String.valueOf(detail.month_rental);
        }
        para.put("start_time", starttime);
        para.put("end_time", endtime);
        para.put("month_rental",monthRent);
        para.put("pay_method_f", String.valueOf(detail.pay_method_f));
        para.put("deposit", String.valueOf(detail.deposit));
        //先把原来的数据都保存起来
        para.put("rent_pay_way", detail.rent_pay_way);
        // Only one pay-day field is sent: "advanced" sends advanced_days, and any other value,
        // including null, sends fixed_pay_date.
        if ("advanced".equals(detail.rent_pay_way)) {
            para.put("advanced_days", String.valueOf(detail.advanced_days));
        } else {
            para.put("fixed_pay_date", String.valueOf(detail.fixed_pay_date));
        }
        try {
            // Serializes detail with gson and copies each top-level key that ZafeiItem.nameMap
            // lists as a value or ZafeiItem.set contains, so incidental-fee fields are resent
            // unchanged. Any exception here is logged and the form goes on without those keys.
            JSONObject object=new JSONObject(gson.toJson(detail));
            Iterator<String> i=object.keys();
            while (i.hasNext()){
                String next=i.next();
                if( ZafeiItem.nameMap.containsValue(next)||ZafeiItem.set.contains(next) ){
                    para.put(next,object.getString(next));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.log(e.getMessage());
        }
        LogUtil.log("先把原来的数据都保存起来",para);
        // Section overrides; because para is a map, a put with a key already set above replaces
        // the baseline value.
        switch (layoutid){
            case R.layout.inflate_edithetong_1:
                // Merges the server-side pictures with the freshly uploaded ones, existing first.
                // Each id is followed by a comma, as in getPictureId.
                List<ImageHorizontalScrollView.Picture> ids=new ArrayList<>();
                ids.addAll(EditHetongActivity.this.ids);
                ids.addAll(uploadIds1);
                List<ImageHorizontalScrollView.Picture> hetongs=new ArrayList<>();
                hetongs.addAll(EditHetongActivity.this.hetongs);
                hetongs.addAll(uploadHetongs1);
                StringBuilder idbuilder=new StringBuilder();
                StringBuilder hebuilder=new StringBuilder();
                for (ImageHorizontalScrollView.Picture picture : ids) {
                    idbuilder.append(picture.getId()).append(",");
                }
                for (ImageHorizontalScrollView.Picture picture : hetongs) {
                    hebuilder.append(picture.getId()).append(",");
                }
                para.put(iszuke?"customer_name":"owner_name", userName.getText().toString());
                para.put(iszuke?"customer_phone":"owner_phone", tel.getText().toString());
                // The displayed id-type label is turned back into its stored form through
                // DataMapUtil.idcardTypeMap.
                para.put(iszuke?"customer_id_type":"owner_id_type", DataMapUtil.idcardTypeMap(idtype.getText().toString()));
                para.put(iszuke?"customer_id_number":"owner_id_number", cardNum.getText().toString().trim());
                para.put(iszuke?"customer_id_pictures":"owner_id_pictures", idbuilder.toString());
                // Bank fields are sent under the same condition that binds these EditTexts in
                // findViewA; otherwise the fields are never assigned.
                if(!iszuke&&isCentral()){
                    para.put("bank_card_id", etBankcard.getText().toString());
                    para.put("bank", etBankBelong.getText().toString());
                    para.put("bank_area", etBank2.getText().toString());
                    para.put("to_bank_card_id", etItemCode.getText().toString());
                }
                para.put("pictures", hebuilder.toString());
                para.put("offline_no", offline_no.getText().toString());
                para.put("comments", comments.getText().toString());
                break;
            case R.layout.inflate_edithhetong_2:
                // A segmented contract takes its time and rent keys from the section container. A
                // plain one takes start and end from hetong1 positions 0 and 1, and the rent from
                // the zujin field rather than hetong1.
                if (isFenduan()) {
                    Map<String, String> map = hetong2.getSectionContract();
                    para.putAll(map);
                } else {
                    para.put("start_time", hetong1.getvalue().get(0));
                    para.put("end_time", hetong1.getvalue().get(1));
                    para.put("month_rental", zujin.getText().toString());
                }
                // The chosen cycle label is mapped back to its code with payCycleMap, the reverse
                // of the display in findViewB.
                para.put("pay_method_f", String.valueOf(DataMapUtil.payCycleMap(jiaozuTime.getText().toString())));
                para.put("deposit", yajin.getText().toString());
                // Added last so values chosen in PayMethodActivity1 override the baseline; the map
                // is empty if that screen was never opened.
                para.putAll(mPayMethodMap);
                break;
            case R.layout.inflate_edithhetong_3:
                Map<String, String> datemap= mianzuqihetong3.getSectionContract();
                para.putAll(datemap);
                // When the rent-free period is counted, a pay cycle is required. An empty field
                // shows its hint as a message and returns before any request is sent.
                if(isjiru){
                    if(tvAdvanceDay_mzq.getText().toString().equals("")){
                        show(tvAdvanceDay_mzq.getHint().toString());
                        return;
                    }
                    para.put("pay_method_f", String.valueOf(DataMapUtil.payCycleMap(tvAdvanceDay_mzq.getText().toString())));
                }else{
                    // Not counted means pay_method_f is 0, with the segment type and segment pay
                    // method taken from the container. Note that the key segment_pay_method is
                    // sent as segment_pay_method_f.
                    para.put("pay_method_f", "0");
                    para.put("segment_type", mianzuqihetong3.getSectionContract().get("segment_type"));
                    para.put("segment_pay_method_f", mianzuqihetong3.getSectionContract().get("segment_pay_method"));
                }
                para.put("deposit", etDeposit_mzq.getText().toString());
                para.put("ignore_time", tvIgnoreDate_mzq.getText().toString());
                para.putAll(mPayMethodMap);
                break;
            case R.layout.inflate_activity_app3hetong3:
                // The fee section overrides the fee keys copied from detail with the values
                // currently shown in the group.
                para.putAll(zafeiViewGroup.getZafeiValues(false));
                break;
        }
        LogUtil.log("修改后的", para);
        // Path is "api/v1/roomcontracts/<id>" for tenant contracts and
        // "api/v1/housecontracts/<id>" for owner ones; the reply comes back to response_success as
        // code 3.
        put(3,null,para,(iszuke?"api/v1/roomcontracts":"api/v1/housecontracts")+"/"+id,true);
    }
    /**
     * A contract counts as segmented only with a non-null segment list of two or more entries. One
     * segment or a null list is treated as a single period, so a list of size 1 gives false.
     */
    private boolean isFenduan(){
        if(detail.segment_info_list!=null){
            if(detail.segment_info_list.size()>=2){
                return  true;
            }else {
                return  false;
            }
        }else {
            return false;
        }
    }
    /**
     * Shows the R.array.bank_type names in a dialog; the chosen name fills the bank field with the
     * cursor placed at its end.
     */
    View.OnClickListener bank_lis=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogUtil.showSingleList(v.getContext(), "请选择所属银行", Arrays.asList(getResources().getStringArray(R.array.bank_type)), new DialogUtil.DialogItemClickListener<String>() {
                @Override
                public void onItemClick(String item, int position) {
                    etBankBelong.setText(item);
                    etBankBelong.setSelection(item.length());
                }

                @Override
                public String getContent(String item) {
                    return item;
                }
            });
        }
    };
    @Override
    public void onRightClick(TextView tv) {
        super.onRightClick(tv);
        if(inflate.canGoforward()==false){
            return;
        }
        if (layoutid!=R.layout.inflate_edithetong_1) {
            uploadHetong();
        } else {
            // Earlier results are cleared before restarting, so a second tap does not add old
            // results to the count and submit too early.
            clearAllRequest();
            uploadIds1.clear();
            uploadHetongs1.clear();
            // With nothing pending, the form is sent straight away using the existing server
            // pictures.
            if(uploadIds.isEmpty()&&uploadHetongs.isEmpty()){
                uploadHetong();
                return;
            }
            // One request per picture: code 1 for id pictures and code 2 for contract pictures.
            // response_success uses the code to pick the result list, and the file comes from the
            // picture's local path.
            for (ImageHorizontalScrollView.Picture picture : uploadIds) {
                postFile(1,null,null,"api/picture/image_upload",true,new PostFormBuilder.FileInput("Filedata",
                        "commonName",new File(picture.getUrl())));
            }
            for (ImageHorizontalScrollView.Picture picture : uploadHetongs) {
                postFile(2,null,null,"api/picture/image_upload",true,new PostFormBuilder.FileInput("Filedata",
                        "commonName",new File(picture.getUrl())));
            }
        }
    }
    @Override
    public void response_error(int requestCode,String msg) {
        LogUtil.log(requestCode,msg);
    }
    @Override
    public void response_success(int requestCode, byte[] data) {
        String json=new String(data);
        switch (requestCode){
            case 1:
            case 2:
                ImageUrl url = fromGson(json, ImageUrl.class);
                // An unparsable upload reply is dropped, which also keeps the completion count
                // from matching.
                if (url == null) {
                    return;
                }
                switch (requestCode) {
                    case 1:
                        uploadIds1.add(new ImageHorizontalScrollView.Picture(url.id,url.url));
                        break;
                    case 2:
                        uploadHetongs1.add(new ImageHorizontalScrollView.Picture(url.id,url.url));
                        break;
                }
                LogUtil.log(url);
                // Submits once every pending picture has a result, in any order; for example, 2 id
                // pictures and 1 contract picture submit after the third successful reply.
                if (uploadIds1.size() + uploadHetongs1.size()== uploadIds.size() + uploadHetongs.size()) {
                    uploadHetong();
                }
                break;
            case 3:
                // A non-empty server error message is shown and the screen stays open for another
                // try.
                String error=getErrorMessage(json);
                if(TextUtils.isEmpty(error)==false){
                    show(error);
                    return;
                }
                LogUtil.log("修改合同",json);
                show(getResources().getString(R.string.hetong_edit_success));
                finish();
                break;
        }
    }
    /**
     * 编辑租客或业主基本信息
     */
    TextView idtype,pictureMessage;
    EditText userName,tel,cardNum,comments,offline_no;
    TextView count;
    /**
     * Keeps the remark counter in step with the text; 12 characters shows "12/300".
     */
    TextWatcher watcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            EditHetongActivity.this.count.setText(s.length()+"/300");
        }
    };
    /**
     * Fills the basic-info form from detail, picking tenant or owner fields by iszuke.
     */
    void findViewA(HetongLinearLayout root){
        TextView tvUserName= (TextView) root.findViewById(R.id.tvUserName);
        // The label is suffixed with "*" and setRed is applied to it, since canGoforward requires
        // the name.
        tvUserName.setText((iszuke?"租客姓名":"业主姓名")+"*");
        BaseActivity.setRed(root, R.id.tvUserName);
        userName= (EditText) root.findViewById(R.id.etName);
        userName.setText(iszuke?detail.customer_name:detail.owner_name);
        userName.setSelection(userName.getText().toString().length());
        tel = (EditText) root.findViewById(R.id.etTel);
        tel.setText(iszuke?detail.customer_phone:detail.owner_phone);
        idtype= (TextView) root.findViewById(R.id.tvIdcardType);
        idtype.setText(DataMapUtil.idcardTypeMap(iszuke?detail.customer_id_type:detail.owner_id_type));
        // Owner contracts lose the drop-down icon and get no click listener, so the id type is
        // fixed; tenant contracts open the type dialog.
        if(!iszuke){
            idtype.setCompoundDrawables(null,null,null,null);
        }
        if(iszuke){
            idtype.setOnClickListener(pictureAndIdTypeListener);
        }
        cardNum = (EditText) root.findViewById(R.id.etIdCard);
        cardNum.setText(iszuke?detail.customer_id_number:detail.owner_id_number);

        offline_no = (EditText) root.findViewById(R.id.offline_no);
        offline_no.setText(iszuke?detail.offline_no:detail.offline_no);

        pictureMessage= (TextView) root.findViewById(R.id.picture_message);
        pictureMessage.setOnClickListener(pictureAndIdTypeListener);
        // Shows the id-picture and contract-picture counts out of 5 and 50. After PictureActivity
        // returns, the label is replaced with the text it sends back.
        pictureMessage.setText("证件("+ids.size()+"/5)"+"  合同("+hetongs.size()+"/50)");
        comments= (EditText) root.findViewById(R.id.etRemarks);
        // The watcher is attached before setText, so the counter already reflects the existing
        // remarks.
        comments.addTextChangedListener(watcher);
        count= (TextView) root.findViewById(R.id.count);
        comments.setText(detail.comments);
        // The four bank rows are shown and bound only for owner contracts when isCentral() holds;
        // uploadHetong reads them under the same test.
        if(!iszuke&&isCentral()){
            root.findViewById(R.id.llBankcard).setVisibility(View.VISIBLE);
            root.findViewById(R.id.llBankBelong).setVisibility(View.VISIBLE);
            root.findViewById(R.id.llBank2).setVisibility(View.VISIBLE);
            root.findViewById(R.id.llItemCode).setVisibility(View.VISIBLE);
            etBankcard = (EditText) root.findViewById(R.id.etBankCard);
            etBankBelong = (EditText) root.findViewById(R.id.etBankBelong);
            etBank2 = (EditText) root.findViewById(R.id.etBank2);
            etItemCode = (EditText) root.findViewById(R.id.etItemCode);
            select_bank = (ImageView) root.findViewById(R.id.select_bank);
            select_bank.setOnClickListener(bank_lis);
            // An empty or null stored value shows as an empty field.
            etBankcard.setText(TextUtils.isEmpty(detail.bank_card_id)?"":detail.bank_card_id);
            etBankBelong.setText(TextUtils.isEmpty(detail.bank)?"":detail.bank);
            etBank2.setText(TextUtils.isEmpty(detail.bank_area)?"":detail.bank_area);
            etItemCode.setText(TextUtils.isEmpty(detail.to_bank_card_id)?"":detail.to_bank_card_id);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        Bundle bundle = data.getExtras();
        switch (requestCode) {
            // PictureActivity returns the full lists. Entries with id -1 are local files and move
            // into the pending lists, leaving ids and hetongs with server pictures only. For
            // example, a returned list with ids 5 and -1 leaves id 5 in ids and the other in
            // uploadIds.
            case PictureActivity.CODE:
                ids = bundle.getParcelableArrayList("upload_idcard_picture");
                hetongs = bundle.getParcelableArrayList("upload_contract_picture");
                String picture = bundle.getString("picture_message");
                pictureMessage.setText(picture);
                LogUtil.log(ids, hetongs);
                uploadIds.clear();
                uploadHetongs.clear();
                for (ImageHorizontalScrollView.Picture id : ids) {
                    if (id.getId() == -1) {
                        uploadIds.add(id);
                    }
                }
                ids.removeAll(uploadIds);
                for (ImageHorizontalScrollView.Picture id : hetongs) {
                    if (id.getId() == -1) {
                        uploadHetongs.add(id);
                    }
                }
                hetongs.removeAll(uploadHetongs);
                break;
            // Shows the chosen text and replaces mPayMethodMap; a result without a map model keeps
            // the previous map.
            case PayMethodActivity1.CODE:
                jiaozumode.setText(String.valueOf(bundle.get("show")));
                MapModel model=(MapModel) bundle.getSerializable("map_model");
                if (model != null) {
                    mPayMethodMap = model.getMap();
                }
                LogUtil.log("支付方式付房租", jiaozumode.getText(), mPayMethodMap);
                break;
            // 1365 is the code used by the rent-free layout's pay-mode field, so its result goes
            // to that field instead of jiaozumode.
            case 1365:
                tvPayMode_mzq.setText(String.valueOf(bundle.get("show")));
                MapModel modele=(MapModel) bundle.getSerializable("map_model");
                if (modele != null) {
                    mPayMethodMap = modele.getMap();
                }
                LogUtil.log("支付方式付房租", tvPayMode_mzq.getText(), mPayMethodMap);
                break;
            // Any other code is passed to the fee group, which findViewC sets up for the fee
            // layout.
            default:
                zafeiViewGroup.onActivityResult(requestCode,resultCode,data);
                break;
        }
    }
    View.OnClickListener pictureAndIdTypeListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.picture_message:
                    // Copies are handed over so the server and pending pictures appear together in
                    // PictureActivity without changing the fields; the result is split again in
                    // onActivityResult.
                    ArrayList<ImageHorizontalScrollView.Picture> ids=new ArrayList<>(EditHetongActivity.this.ids);
                    ids.addAll(uploadIds);
                    ArrayList<ImageHorizontalScrollView.Picture> hetongs=new ArrayList<>(EditHetongActivity.this.hetongs);
                    hetongs.addAll(uploadHetongs);
                    LogUtil.log(ids);
                    LogUtil.log(hetongs);
                    Intent i = new Intent(v.getContext(), PictureActivity.class).
                            putParcelableArrayListExtra("upload_idcard_picture", ids).
                            putParcelableArrayListExtra("upload_contract_picture", hetongs).
                            putExtra("title", PictureActivity.TITLE).putExtra("right_text", PictureActivity.RIGHTTEXT);
                    startActivityForResult(i, PictureActivity.CODE);
                    break;
                case R.id.tvIdcardType:
                    // The id-type dialog is built once and kept in idDialog; later taps show the
                    // same dialog again.
                    if(idDialog==null){
                        idDialog=DialogUtil.showSingleList(EditHetongActivity.this, "证件类型", Arrays.asList(getResources().getStringArray(R.array.idcard_type)),
                                new DialogUtil.DialogItemClickListener<String>() {
                                    @Override
                                    public void onItemClick(String item, int position) {
                                        idtype.setText(item);
                                    }

                                    @Override
                                    public String getContent(String item) {
                                        return item;
                                    }
                                });
                    }else{
                        idDialog.show();
                    }
                    break;
            }
        }
    };
    AlertDialog idDialog;
    /**
     * Fills the lease form. Segmented contracts use the container: it counts the
     * FenduanLinearlayout children, adds enough to match the segments, recounts, then fills each
     * child by index with start, end and rent. A plain contract uses hetong1 and the rent field.
     */
    void findViewB(HetongLinearLayout root){
        hetong1= (FenduanLinearlayout) root.findViewById(R.id.hetong1);
        hetong2= (FenduanHetongContainer) root.findViewById(R.id.hetong2);
        zujinlayout= (LinearLayout) root.findViewById(R.id.zujinlayout1);
        zujin= (EditText) root.findViewById(R.id.etRent);
        List<FenduanLinearlayout> listFenduan=new ArrayList<>();
        if(isFenduan()){
            hetong2.setVisibility(View.VISIBLE);
            for (int i = 0; i < hetong2.getChildCount(); i++) {
                View child=hetong2.getChildAt(i);
                if(child instanceof FenduanLinearlayout){
                    FenduanLinearlayout childHetong=(FenduanLinearlayout)child;
                    listFenduan.add(childHetong);
                }
            }
            // The bound is fixed while the loop runs because listFenduan is not touched; 3
            // segments and 1 existing child add 2. A container with more children than segments
            // keeps the extra ones unfilled.
            for (int i = 0; i < detail.segment_info_list.size()-listFenduan.size(); i++) {
                hetong2.addFenduan();
            }
            listFenduan.clear();
            for (int i = 0; i < hetong2.getChildCount(); i++) {
                View child=hetong2.getChildAt(i);
                if(child instanceof FenduanLinearlayout){
                    FenduanLinearlayout childHetong=(FenduanLinearlayout)child;
                    listFenduan.add(childHetong);
                }
            }
            for (int i = 0; i < detail.segment_info_list.size(); i++) {
                HetongDetail.Segement segement= detail.segment_info_list.get(i);
                FenduanLinearlayout fenduan=listFenduan.get(i);
                fenduan.onTextChange();
                List<String> value=new ArrayList<>();
                value.add(segement.start_time);
                value.add(segement.end_time);
                value.add(""+segement.month_rental);
                fenduan.setValue(value);
            }

        }else {
            hetong1.setVisibility(View.VISIBLE);
            hetong1.setType(1);
            zujinlayout.setVisibility(View.VISIBLE);
            List<String> value=new ArrayList<>();
            hetong1.onTextChange();
            value.add(detail.start_time);
            value.add(detail.end_time);
            value.add(""+detail.month_rental);
            hetong1.setValue(value);
            // The rent is also written to zujin, since uploadHetong and canGoforward read the
            // single rent from there.
            zujin.setText(String.valueOf(detail.month_rental));
        }

        yajin = (EditText) root.findViewById(R.id.etDeposit);
        yajin.setText(String.valueOf(detail.deposit));
        jiaozumode = (TextView) root.findViewById(R.id.tvAdvanceDay);
        // "fixed" shows the monthly fixed pay date; any other value shows the days of advance
        // before the bill start.
        if("fixed".equals(detail.rent_pay_way)){
            jiaozumode.setText("按固定日期收租,每月"+detail.fixed_pay_date+"号");
        }else {
            jiaozumode.setText("按账单开始时间提前收租/"+detail.advanced_days+"天");
        }
        jiaozumode.setOnClickListener(payModeClickListener);
        jiaozuTime = (TextView) root.findViewById(R.id.tvPayMode);
        jiaozuTime.setOnClickListener(payModeClickListener);
        // The numeric pay cycle is turned into its display label; uploadHetong maps it back.
        jiaozuTime.setText(DataMapUtil.payCycleMap(String.valueOf(detail.pay_method_f)));
    }
    EditText etDeposit_mzq;
    TextView tv_bujiru_mzq,tv_jiru_mzq;
    TextView tvIgnoreDate_mzq;
    TextView tvPayMode_mzq;
    TextView tvAdvanceDay_mzq;
    LinearLayout llAdvanceDay_mzq;
    /**
     * Fills the rent-free form. A pay_method_f of 0 selects the not-counted state; any other value
     * selects counted and shows the cycle label. Then the segment rows are matched to the segment
     * count as in findViewB, with five values each: start, end, rent, segment type and pay method.
     */
    void findViewB2(HetongLinearLayout root){
        mianzuqihetong3= (MianzuqiHetongContainer) root.findViewById(R.id.mianzuqihetong3);
        etDeposit_mzq= (EditText) root.findViewById(R.id.etDeposit_mzq);
        yajinlayout_mzq= (LinearLayout) root.findViewById(R.id.yajinlayout_mzq);
        tv_jiru_mzq= (TextView) root.findViewById(R.id.tv_jiru_mzq);
        tv_bujiru_mzq= (TextView) root.findViewById(R.id.tv_bujiru_mzq);
        tvIgnoreDate_mzq= (TextView) root.findViewById(R.id.tvIgnoreDate_mzq);
        tvIgnoreDate_mzq.setOnClickListener(rentDateClickListener);
        llAdvanceDay_mzq= (LinearLayout) root.findViewById(R.id.llAdvanceDay_mzq);
        tv_jiru_mzq.setOnClickListener(takeInToggleListener);
        tv_bujiru_mzq.setOnClickListener(takeInToggleListener);
        tvPayMode_mzq= (TextView) root.findViewById(R.id.tvPayMode_mzq);
        tvAdvanceDay_mzq= (TextView) root.findViewById(R.id.tvAdvanceDay_mzq);
        tvPayMode_mzq.setOnClickListener(rentDateClickListener);
        tvAdvanceDay_mzq.setOnClickListener(rentDateClickListener);
        if(detail.pay_method_f==0){
            isjiru=false;
            changeToNoMark();
            mianzuqihetong3.setPay(true);
        }else {
            isjiru=true;
            changeToMark();
            mianzuqihetong3.setPay(false);
            // "月付" is appended only when the mapped label does not already contain "付".
            tvAdvanceDay_mzq.setText(DataMapUtil.payCycleMap(String.valueOf(detail.pay_method_f)).contains("付")?DataMapUtil.payCycleMap(String.valueOf(detail.pay_method_f)):DataMapUtil.payCycleMap(String.valueOf(detail.pay_method_f))+"月付");
        }
        List<MianzuqiLinearlayout> listFenduan=new ArrayList<>();
        for (int i = 0; i < mianzuqihetong3.getChildCount(); i++) {
            View child=mianzuqihetong3.getChildAt(i);
            if(child instanceof MianzuqiLinearlayout){
                MianzuqiLinearlayout childHetong=(MianzuqiLinearlayout)child;
                listFenduan.add(childHetong);
            }
        }
        // As in findViewB, children are added until they match the segment count. The segment list
        // is read here without a null check.
        for (int i = 0; i < detail.segment_info_list.size()-listFenduan.size(); i++) {
            mianzuqihetong3.addFenduan();
        }
        listFenduan.clear();
        for (int i = 0; i < mianzuqihetong3.getChildCount(); i++) {
            View child=mianzuqihetong3.getChildAt(i);
            if(child instanceof MianzuqiLinearlayout){
                MianzuqiLinearlayout childHetong=(MianzuqiLinearlayout)child;
                listFenduan.add(childHetong);
            }
        }
        for (int i = 0; i < detail.segment_info_list.size(); i++) {
            HetongDetail.Segement segement= detail.segment_info_list.get(i);
            MianzuqiLinearlayout fenduan=listFenduan.get(i);
            fenduan.onTextChange();
            List<String> value=new ArrayList<>();
            value.add(segement.start_time);
            value.add(segement.end_time);
            value.add(""+segement.month_rental);
            value.add(""+segement.segment_type);
            value.add(""+segement.pay_method_f);
            fenduan.setValue(value);
        }
        etDeposit_mzq.setText(String.valueOf(detail.deposit));
        if("fixed".equals(detail.rent_pay_way)){
            tvPayMode_mzq.setText("按固定日期收租,每月"+detail.fixed_pay_date+"号");
        }else {
            tvPayMode_mzq.setText("按账单开始时间提前收租/"+detail.advanced_days+"天");
        }
    }
    /**
     * 支付用方式
     */
    Map<String,String> mPayMethodMap = new HashMap<>();
    /**
     * Whether the rent-free period is counted; it decides how uploadHetong fills pay_method_f and
     * whether a pay cycle is required.
     */
    private boolean isjiru=false;
    /**
     * Switches the counted state. The container's setPay flag is always the opposite of isjiru,
     * and the changeTo methods mirror the state into the static isTakeIn.
     */
    View.OnClickListener takeInToggleListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_jiru_mzq:
                    isjiru = true;
                    changeToMark();
                    mianzuqihetong3.setPay(false);
                    break;
                case R.id.tv_bujiru_mzq:
                    isjiru = false;
                    changeToNoMark();
                    mianzuqihetong3.setPay(true);
                    break;
            }
        }
    };
    /**
     * change btn to blue
     */
    public void changeToMark() {
        llAdvanceDay_mzq.setVisibility(View.VISIBLE);
        tv_jiru_mzq.setBackground(getResources().getDrawable(R.drawable.select_blue));
        tv_jiru_mzq.setText("计 入");
        tv_jiru_mzq.setTextColor(getResources().getColor(R.color.c_59ACFF));
        tv_bujiru_mzq.setBackground(getResources().getDrawable(R.drawable.select_grey));
        tv_bujiru_mzq.setText("不计入");
        tv_bujiru_mzq.setTextColor(getResources().getColor(R.color.c_C0C0C0));
        // Publishes the counted state through the static isTakeIn().
        isTakeIn=true;

    }
    /**
     * change btn to grey
     */
    public void changeToNoMark() {
        // Hiding the advance-day row matches uploadHetong, which does not read that field when
        // isjiru is false.
        llAdvanceDay_mzq.setVisibility(View.GONE);
        tv_jiru_mzq.setBackground(getResources().getDrawable(R.drawable.select_grey));
        tv_jiru_mzq.setText("计 入");
        tv_jiru_mzq.setTextColor(getResources().getColor(R.color.c_C0C0C0));
        tv_bujiru_mzq.setBackground(getResources().getDrawable(R.drawable.select_blue));
        tv_bujiru_mzq.setText("不计入");
        tv_bujiru_mzq.setTextColor(getResources().getColor(R.color.c_59ACFF));
        isTakeIn=false;
    }
    /**
     * Handles the three rent-free fields: the ignore date picker, the pay cycle dialog and the
     * pay-mode screen.
     */
    View.OnClickListener rentDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String,String> time;
            switch (v.getId()) {
                case R.id.tvIgnoreDate_mzq:
                    // The date picker is bounded by the first segment's start and the last
                    // segment's end, taken from the comma-joined container values; for example, an
                    // end value of "x,y" gives "y". A missing value passes an empty bound.
                    time = mianzuqihetong3.getSectionContract();
                    String start_time = time.get("start_time");
                    String end_time = time.get("end_time");
                    LogUtil.log(start_time+"---------------"+end_time);
                    String start = "";
                    if (TextUtils.isEmpty(start_time) == false) {
                        String[] split = start_time.split(",");
                        if (split != null && split.length > 0) {
                            start = split[0];
                        }
                    }
                    String end = "";
                    if (TextUtils.isEmpty(end_time) == false) {
                        String[] split = end_time.split(",");
                        if (split != null && split.length > 0) {
                            end = split[split.length - 1];
                        }
                    }
                    DatePickerUtil.getDate(EditHetongActivity.this, start, end, new DatePickerUtil.DatePickerListener() {
                        @Override
                        public void getDate(String date) {
                            tvIgnoreDate_mzq.setText(date);
                        }
                    });
                    break;
                case R.id.tvAdvanceDay_mzq:
                    List<String> mData = Arrays.asList(getResources().getStringArray(R.array.pay_cycle));
                    DialogUtil.showSingleList(EditHetongActivity.this, getString(R.string.title_rent_pay_mode), mData, new DialogUtil.DialogItemClickListener<String>() {
                        @Override
                        public void onItemClick(String item, int position) {
                            tvAdvanceDay_mzq.setText(item);
                        }
                        @Override
                        public String getContent(String item) {
                            return item;
                        }
                    });
                    break;
                // Uses code 1365 instead of PayMethodActivity1.CODE, so onActivityResult writes
                // the result to the rent-free field; unlike the lease layout, no tenant flag is
                // passed.
                case R.id.tvPayMode_mzq:
                    LogUtil.log("获取租金支付模式");
                    Bundle b = new Bundle();
                    Intent intent = new Intent(v.getContext(), PayMethodActivity1.class)
                            .putExtras(b);
                    startActivityForResult(intent, 1365);
                    break;
            }
        }
    };
    /**
     * map holds every fee-related key copied from detail. map2 starts as the same copy, loses any
     * key that equals a ZafeiItem.nameMap key, and is then split into water and power subsets.
     */
    LinkedHashMap<String,String> map=new LinkedHashMap<>();
    LinkedHashMap<String,String> map2=new LinkedHashMap<>();
    /**
     * Lease-layout pay fields: tvAdvanceDay opens PayMethodActivity1 with the tenant flag, and
     * tvPayMode picks a cycle from R.array.pay_cycle.
     */
    View.OnClickListener payModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvAdvanceDay:
                    LogUtil.log("获取租金支付模式");
                    Intent intent = new Intent(v.getContext(), PayMethodActivity1.class)
                            .putExtra(key_isZuke, iszuke);
                    startActivityForResult(intent, PayMethodActivity1.CODE);
                    break;
                case R.id.tvPayMode:
                    List<String> mData = Arrays.asList(getResources().getStringArray(R.array.pay_cycle));
                    DialogUtil.showSingleList(EditHetongActivity.this, getString(R.string.title_rent_pay_mode), mData, new DialogUtil.DialogItemClickListener<String>() {
                        @Override
                        public void onItemClick(String item, int position) {
                            jiaozuTime.setText(item);
                            // A cycle label containing "押0" also sets the deposit field to 0.
                            if (item.contains("押0")) {
                                yajin.setText("0");
                            }
                        }

                        @Override
                        public String getContent(String item) {
                            return item;
                        }
                    });

                    break;
            }
        }
    };
    /**
     * Builds one fee row per ZafeiItem.nameMap entry, prefilled from detail through gson. Each row
     * shows the saved result view with its amount and charge mode. Any exception is logged and
     * stops the remaining rows.
     */
    void findViewC(HetongLinearLayout root){
        zafeiViewGroup= (ZafeiViewGroup) root.findViewById(R.id.llIncidental);
        zafeiViewGroup.setRoomId(String.valueOf(detail.room));
        try {
            LogUtil.log(gson.toJson(detail));
            JSONObject object=new JSONObject(gson.toJson(detail));
            Iterator<String> i=object.keys();
            // Keys that count as fee fields: every nameMap value plus every entry of
            // ZafeiItem.set.
            LinkedHashSet<String> keys=new LinkedHashSet<String >(ZafeiItem.nameMap.values());
            keys.addAll(ZafeiItem.set);
            while (i.hasNext()){
                String next=i.next();
                if(keys.contains(next)){
                   map.put(next,String.valueOf(object.get(next)));
                    map2.put(next,String.valueOf(object.get(next)));
                }
            }
           for(String key:ZafeiItem.nameMap.keySet()){
                 map2.remove(key);
           }
            Map<String,String> waterMap=new HashMap<>();
            Map<String,String> powerMap=new HashMap<>();
            for (Map.Entry<String, String> entry : map2.entrySet()) {
                // Keys are grouped by substring, so a key containing both "water" and "power"
                // would land in both maps.
                if(entry.getKey().contains("water")){
                    waterMap.put(entry.getKey(),entry.getValue());
                }
                if(entry.getKey().contains("power")){
                    powerMap.put(entry.getKey(),entry.getValue());
                }
            }
            for (Map.Entry<String, String> entry : ZafeiItem.nameMap.entrySet()) {
                ZafeiItem item=zafeiViewGroup.addIncidentalType(entry.getKey());
                item.bg.setVisibility(View.GONE);
                item.result_layout.setVisibility(View.VISIBLE);
                item.bg.setVisibility(View.GONE);
                item.result_layout.setVisibility(View.VISIBLE);
                String zaFeiMoney=null;
                String zaFeiMode=null;
                // Rows default to the fixed-fee mode and to the amount stored under their nameMap
                // value.
                zaFeiMode="按固定费用计算";
                zaFeiMoney=map.get(entry.getValue());
                switch (item.zafeiName.getText().toString()){
                    case "水费":
                        String water_charge=map.get("water_charge");
                        // Water billed "by_meter" shows the unit price per ton; any other water
                        // mode shows the stored amount in yuan.
                        if("by_meter".equals(water_charge)){
                            zaFeiMoney=map.get("water_unit_price");
                            item.houzui.setText("元/吨");
                        }else {
                            item.houzui.setText("元");
                        }
                        zaFeiMode=HetongDetailActivity.zaFeiMap.get(water_charge);
                        item.setTag(waterMap);
                        break;
                    case "电费":
                        String power_charge=map.get("power_charge");
                        // Electricity billed "by_meter" or "prepayment" shows the unit price per
                        // kWh. The water and power rows carry their key subset as a tag.
                        if("by_meter".equals(power_charge)||"prepayment".equals(power_charge)){
                            zaFeiMoney=map.get("power_unit_price");
                            item.houzui.setText("元/度");
                        }else {
                            item.houzui.setText("元");
                        }
                        zaFeiMode=HetongDetailActivity.zaFeiMap.get(power_charge);
                        item.setTag(powerMap);
                        break;
                    default:
                        item.houzui.setText("元");
                        break;
                }
                item.mode.setText(zaFeiMode);
                item.money.setText(zaFeiMoney);
            }
        }catch (Exception e){
            LogUtil.log(e.getMessage());
        }
        LogUtil.log(map);
    }
    @Override
    public void initView() {
        inflate=new HetongLinearLayout(this){
            @Override
            public void onViewInflate() {
                switch (layoutid){
                    case R.layout.inflate_edithetong_1:
                        findViewA(this);
                        break;
                    case R.layout.inflate_edithhetong_2:
                        findViewB(this);
                        break;
                    case R.layout.inflate_edithhetong_3:
                        findViewB2(this);
                        break;
                    case R.layout.inflate_activity_app3hetong3:
                        findViewC(this);
                        break;
                }

            }
            @Override
            public boolean canGoforward() {
                switch (layoutid){
                    case R.layout.inflate_edithetong_1:
                        if(TextUtils.isEmpty(tel.getText().toString())==false){
                            if (RegexUtil.isMobile(tel.getText().toString()) == false) {
                                EditHetongActivity.this.show(getResources().getString(R.string.please_write_true_tel));
                                return false;
                            }
                        }
                        String type = idtype.getText().toString();
                        if (TextUtils.isEmpty(type) == false) {
                            if (type.equals("身份证")) {
                                if (TextUtils.isEmpty(cardNum.getText().toString()) == false) {
                                    if (RegexUtil.isIDCard(cardNum.getText().toString()) == false) {
                                        EditHetongActivity.this.show(getResources().getString(R.string.please_write_true_id));
                                        return false;
                                    }
                                }
                            }
                        }
                        return checkFilled(userName);

                    case R.layout.inflate_edithhetong_2:
                        // The segmented branch skips the rent field, since rents come from each
                        // segment.
                        if (isFenduan()) {
                            if (hetong2.canGoforward() == false) {
                                return false;
                            }
                            if (checkFilled(yajin) == false) {
                                return false;
                            }
                            if (checkFilled(jiaozumode) == false) {
                                return false;
                            }
                            if (checkFilled(jiaozuTime) == false) {
                                return false;
                            }
                        }else{
                            if (hetong1.canGoforward() == false) {
                                return false;
                            }
                            if (checkFilled(zujin) == false) {
                                return false;
                            }
                            if (checkFilled(yajin) == false) {
                                return false;
                            }
                            if (checkFilled(jiaozumode) == false) {
                                return false;
                            }
                            if (checkFilled(jiaozuTime) == false) {
                                return false;
                            }
                        }
                        break;
                    case R.layout.inflate_edithhetong_3:
                        if (mianzuqihetong3.canGoforward() == false) {
                            return false;
                        }
                        break;
                }
                return true;
            }
            @Override
            public boolean canGoback() {
                return false;
            }
            @Override
            public void editMode() {

            }
            @Override
            public void saveMode() {

            }
        };
        inflate.setLayoutId(layoutid);
        // -1 is MATCH_PARENT, so the section fills the root both ways.
        root.addView(inflate,-1,-1);
    }
    @Override
    public void message(Message msg) {

    }
    @Override
    public void initData() {

    }
    @Override
    public void initListener() {

    }

    @Override
    public ViewGroup getOverLayView() {
        // Returns the section wrapper built in initView.
        return inflate;
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_hetong;
    }
}
