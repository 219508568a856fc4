/*
 * Drives a three-page renewal form for either a tenant contract or an owner contract, chosen by
 * the boolean "type" extra. initView builds three HetongLinearLayout pages, and their
 * onViewInflate callbacks fill the views from the HetongDetail passed as "obj". The right button
 * and the back handling step between pages 0 and 2. On finishing, each newly picked picture (id
 * -1, split out in onActivityResult) is uploaded on its own with flag 1 or 2. response_success
 * collects the returned ids and, once the counts match, uploadHetong builds the form map and posts
 * it with flag 3; a flag-3 reply either shows the server error or closes the screen.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.HetongDetail;
import com.dalvabex.xiaoshuidi.model.MapModel;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.FenduanLinearlayout;
import com.dalvabex.xiaoshuidi.mvcwidget.HetongLinearLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.HetongViewPager;
import com.dalvabex.xiaoshuidi.mvcwidget.IndicatorView;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.PayMethodActivity1;
import com.dalvabex.xiaoshuidi.utils.DataMapUtil;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.FenduanHetongContainer;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView.Picture;
import com.dalvabex.xiaoshuidi.widget.ZafeiViewGroup;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 续租
 */

public class XuzuActivity extends HanBaseActivity {

    /**
     * Endpoint used when iszuke is false, for an owner contract.
     */
    public static final String URL_CONTRACT_HOUSE_RELET = "api/v1/housecontractrenews";//房源合同续租
    /**
     * Endpoint used when iszuke is true, for a tenant contract.
     */
    public static final String URL_CONTRACT_ROOM_RELET = "api/v1/roomcontractrenews";//房间合同续租
    public static final String RIGHT_TEXT = "下一步";

    ZafeiViewGroup zafeiViewGroup;
    /**
     * Extra key read here in initTitleBar and also passed on to PayMethodActivity1, so both
     * screens agree on tenant versus owner.
     */
    public static final String key_isZuke = "type";
    TextView idtype,pictureMessage,jiaozumode,jiaozuTime, tvIgnoreDate,room, tvApartmentName;
    EditText userName,tel,cardNum, comments,etItemCode;

    FenduanLinearlayout hetong1;
    FenduanHetongContainer hetong2;
    IndicatorView indicatorView;

    /**
     * After onActivityResult, these hold only pictures that already have a server id; entries with
     * id -1 are moved to uploadIds/uploadHetongs.
     */
    ArrayList<Picture> ids,hetongs;
    /**
     * Id of the contract being renewed, sent as contract_id; it is 0 when the extra is absent.
     */
    int id;
    HetongViewPager viewPager;
    TextView count;
    AlertDialog idDialog;
    LinearLayout zujinlayout;
    EditText yajin, zujin;
    HetongDetail detail;
    CheckBox cb_is_sign;
    AlertDialog sign_warn;
    boolean iszuke;

    @Override
    public void initTitleBar() {
        // findViewA and findViewB read ids, hetongs, detail and iszuke, so these must be loaded
        // here before the page views inflate.
        super.initTitleBar();
        LogUtil.log(getIntent().getExtras());

        ids = getIntent().getExtras().getParcelableArrayList("upload_idcard_picture");
        hetongs = getIntent().getExtras().getParcelableArrayList("upload_contract_picture");

        // A missing extra is replaced by an empty list, so the later addAll and size() calls work
        // without null checks.
        if(ids==null){
            ids = new ArrayList<>();
        }
        if(hetongs==null){
            hetongs = new ArrayList<>();
        }

        TextView textView = (TextView) findViewById(R.id.title);

        // detail is not null-checked, and every page dereferences it.
        detail = getIntent().getParcelableExtra("obj");
        iszuke = getIntent().getBooleanExtra(key_isZuke,false);
        id = getIntent().getIntExtra("id",0);

        textView.setText(iszuke?"租客合同续租":"业主合同续租");
    }

    /**
     * Builds the renewal form from all three pages and posts it; called either directly or after
     * the last picture upload succeeds.
     */
    void uploadHetong(){

        // A later put or putAll with an existing key replaces the earlier value, so the order of
        // the blocks below decides which value wins.
        LinkedHashMap<String,String> params = new LinkedHashMap<>();

        // Combines pictures that already had ids with the ones just uploaded, whose server ids
        // arrived in uploadIds1.
        List<Picture> totalIds = new ArrayList<>();

        totalIds.addAll(ids);
        totalIds.addAll(uploadIds1);

        List<Picture> totalHetongs = new ArrayList<>();

        totalHetongs.addAll(hetongs);
        totalHetongs.addAll(uploadHetongs1);

        StringBuilder builder = new StringBuilder();
        StringBuilder builder1 = new StringBuilder();

        // Ids are joined with a trailing comma: ids 5 and 9 give "5,9,", and an empty list gives
        // "".
        for (Picture i :
                totalIds) {
            builder.append(i.getId()).append(",");
        }

        for ( Picture i :
                totalHetongs) {
            builder1.append(i.getId()).append(",");
        }

        // contract_type is 2 for a tenant contract and 1 for an owner contract.
        params.put("contract_type", String.valueOf(iszuke?2:1));
        params.put("contract_id", String.valueOf(id));//合同id
        params.put(iszuke?"customer_id_pictures":"owner_id_pictures", builder.toString());//业主/租客身份证图片
        params.put("pictures", builder1.toString());//合同图片
        params.put("comments", comments.getText().toString());//标注
        params.put("signed",cb_is_sign.isChecked()?"1":"0");

        //银行信息
        if (!iszuke && isCentral()){
            // The bank EditTexts are bound only in findViewA under the same owner-and-central
            // condition, so this guard keeps them from being read unset.
            params.put("bank_card_id", etBankcard.getText().toString());
            params.put("bank", etBankBelong.getText().toString());
            params.put("bank_area", etBank2.getText().toString());
            params.put("to_bank_card_id", etItemCode.getText().toString());
        }

        //判断合同是分段合同还是普通合同
        if (radioGroup.getCheckedRadioButtonId()==R.id.fenduan_hetong){
            params.putAll(hetong2.getSectionContract());
        }else {
            params.put("start_time", hetong1.getvalue().get(0));//开始时间
            params.put("end_time", hetong1.getvalue().get(1));//结束时间
            params.put("month_rental", zujin.getText().toString());//租金
        }
        // The displayed pay-cycle label is mapped back to its code, the reverse of the mapping in
        // findViewB.
        params.put("pay_method_f", DataMapUtil.payCycleMap(jiaozuTime.getText().toString()));//付款周期
        params.put("deposit", yajin.getText().toString());//押金
        // Empty unless PayMethodActivity1 returned a map; its keys go in after deposit, so they
        // win on any clash.
        params.putAll(mPayMethodMap);//付款日期


        //忽略日
        if(!TextUtils.isEmpty(tvIgnoreDate.getText())){
            params.put("ignore_time",tvIgnoreDate.getText().toString());
        }

        // Added last, so the incidental-fee values override any same-named key added above.
        params.putAll(zafeiViewGroup.getZafeiValues(false));

        LogUtil.log("修改后的",params);
        // Flag 3 routes the reply to case 3 of response_success.
        post(3,null,params,iszuke?URL_CONTRACT_ROOM_RELET:URL_CONTRACT_HOUSE_RELET,true);
    }

    @Override
    public void onRightClick(TextView tv) {
        super.onRightClick(tv);
        // Nothing happens when the pager reports that the current page cannot move on; for page 1
        // this is the rent and date check in initView.
        if(!viewPager.canGoforward()){
            return;
        }
        // Page 0 moves to page 1; page 1 moves to page 2 and relabels the button "完成"; on page 2
        // the button submits.
        switch (viewPager.getCurrentItem()){
            case 0:
                setRightText("下一步");
                viewPager.setCurrentItem(1);
                break;
            case 1:
                setRightText("完成");
                viewPager.setCurrentItem(2);
                break;
            case 2:
                //下一张页 点击完成
                clearAllRequest();

                // The result lists are reset so the count check in response_success starts from
                // zero on each press.
                uploadIds1.clear();
                uploadHetongs1.clear();
                // With no new pictures the form posts at once. Otherwise each file is posted
                // separately, with flag 1 for id pictures and flag 2 for contract pictures, and
                // the form is posted later from response_success.
                if(uploadIds.isEmpty()&&uploadHetongs.isEmpty()){
                    uploadHetong();
                }else {

                    for ( Picture i: uploadIds){
                        postFile(1, null,null, "api/picture/image_upload", true, new PostFormBuilder.FileInput("Filedata","commonName",new File(i.getUrl())));
                    }
                    for ( Picture i: uploadHetongs){
                        postFile(2, null,null, "api/picture/image_upload", true, new PostFormBuilder.FileInput("Filedata","commonName",new File(i.getUrl())));
                    }
                }
                break;
        }
    }

    @Override
    public void finishActivity(View v) {
        // Mirrors onKeyUp: page 0 (the default branch) closes the screen, while pages 1 and 2 go
        // back one page and restore "下一步".
        switch (viewPager.getCurrentItem()){
            default:
                super.finishActivity(v);
                break;
            case 1:
                setRightText("下一步");
                viewPager.setCurrentItem(0);
                break;
            case 2:
                setRightText("下一步");
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * New local pictures (id -1) still waiting to upload, split out in onActivityResult.
     */
    List<Picture> uploadIds = new ArrayList<>();
    List<Picture> uploadHetongs = new ArrayList<>();
    /**
     * One Picture with its server id for each successful upload, filled in response_success.
     */
    List<Picture> uploadIds1 = new ArrayList<>();
    List<Picture> uploadHetongs1 = new ArrayList<>();

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The switch does not look at keyCode. On page 1 or 2 a key release moves back one page
        // and is consumed; page 0 passes it to the base class.
        switch (viewPager.getCurrentItem()){
            case 0:
                return super.onKeyUp(keyCode, event);
            case 1:
                setRightText("下一步");
                viewPager.setCurrentItem(0);
                return true;
            case 2:
                setRightText("下一步");
                viewPager.setCurrentItem(1);
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void response_error(int flag, String msg) {
        // Errors are only logged. If an upload fails, the counts in response_success never match
        // for that attempt, so the form is not posted.
        LogUtil.log(flag,msg);

    }

    @Override
    public void response_success(int action, byte[] responseBody) {

        // Decodes the body with the platform default charset.
        String str = new String(responseBody);

        switch (action){
            case 1:
            case 2:
                // An unparsable reply is dropped, which also keeps the counts from matching.
                ImageUrl url = fromGson(str,ImageUrl.class);
                if(url==null){return;}
                if(action==1){
                    uploadIds1.add(new Picture(url.id,url.url));
                }
                if(action==2){
                    uploadHetongs1.add(new Picture(url.id,url.url));
                }

                LogUtil.log(url);
                // Example: two new id pictures and one contract picture make three uploads, and
                // the form posts when the third reply arrives, in any order.
                if((uploadIds1.size() + uploadHetongs1.size())==(uploadIds.size() + uploadHetongs.size())){
                    uploadHetong();
                }
                break;
            case 3:
                // A non-empty server error is shown and the screen stays open; otherwise a success
                // toast is shown and the activity finishes.
                String error =  getErrorMessage(str);

                if(!TextUtils.isEmpty(error)){
                    show(error);
                }else {
                    LogUtil.log("修改合同",str);
                    show("续租成功");
                    finish();
                }

                break;
        }
    }

    /**
     * Fills page 0 with read-only property and party details and, for central owner contracts,
     * editable bank fields.
     */
    void findViewA(HetongLinearLayout a){
        ((TextView)a.findViewById(R.id.xinxi)).setText(iszuke?"房间信息":"房源信息");

        tvApartmentName = (TextView) a.findViewById(R.id.tvApartmentName);
        tvApartmentName.setCompoundDrawables(null,null,null,null);
        LinearLayout floorLayout = (LinearLayout) a.findViewById(R.id.floorLayout);
        // The floor row is shown only for tenant contracts in central mode.
        if(isCentral()&&iszuke){
            floorLayout.setVisibility(View.VISIBLE);
            TextView floorName = (TextView) a.findViewById(R.id.floorName);
            floorName.setCompoundDrawables(null,null,null,null);
            floorName.setText(detail.floor_num+"楼");
        }
        LinearLayout room_layout =(LinearLayout) a.findViewById(R.id.room_layout);

        // The room row is hidden only for owner contracts outside central mode.
        if (!(iszuke || isCentral())) {
            room_layout.setVisibility(View.GONE);
        }

        ((TextView)a.findViewById(R.id.h2)).setText(iszuke?"房间名称*":"托管房源");
        if (iszuke){
            BaseActivity.setRed(a,R.id.h2);
        }
        room = (TextView) a.findViewById(R.id.etHouseName);
        room.setCompoundDrawables(null,null,null,null);
        room.setEnabled(false);
        // In central mode the first line shows the apartment name and the second shows room_name
        // for a tenant or room_comments for an owner; otherwise the address is shown, with a room
        // name only for a tenant.
        if(isCentral()) {
            tvApartmentName.setText(detail.apartment_name);
            if (iszuke){
                room.setText(detail.room_name);
            }else {
                room.setText(detail.room_comments);
            }
        }else {
            tvApartmentName.setText(detail.address);
            if (iszuke){
                room.setText(detail.room_name);
            }
        }

        ((TextView)a.findViewById(R.id.xinxi1)).setText(iszuke?"租客信息":"业主信息");

        ((TextView) a.findViewById(R.id.tvUserName)).setText((iszuke?"租客姓名":"业主姓名")+"*");
        BaseActivity.setRed(a,R.id.tvUserName);
        userName = (EditText)a.findViewById(R.id.etName);
        // Name, phone, id type and id number are taken from the tenant or owner fields of detail,
        // and the editable ones are disabled.
        userName.setText(iszuke?detail.customer_name:detail.owner_name);
        userName.setEnabled(false);

        tel = (EditText)a.findViewById(R.id.etTel);
        tel.setText(iszuke?detail.customer_phone:detail.owner_phone);
        tel.setEnabled(false);
        idtype = (TextView)a.findViewById(R.id.tvIdcardType);
        idtype.setText(DataMapUtil.idcardTypeMap(iszuke?detail.customer_id_type:detail.owner_id_type));

        idtype.setCompoundDrawables(null,null,null,null);

        cardNum = (EditText)a.findViewById(R.id.etIdCard);
        cardNum.setText(iszuke?detail.customer_id_number:detail.owner_id_number);
        cardNum.setEnabled(false);

        pictureMessage = (TextView)a.findViewById(R.id.picture_message);
        pictureMessage.setOnClickListener(pictureOrIdTypeListener);
        // Shows counts from the extras, e.g. 2 ids and 1 contract give "证件(2/3)  合同(1/5)".
        pictureMessage.setText("证件("+ids.size()+"/3)  "+"合同("+hetongs.size()+"/5)");

        comments = (EditText)a.findViewById(R.id.etRemarks);
        // count is assigned before setText below, because setText fires afterTextChanged, which
        // writes to count.
        comments.addTextChangedListener(watcher);

        count = (TextView) a.findViewById(R.id.count);

        comments.setText(detail.comments);

        cb_is_sign = (CheckBox) a.findViewById(R.id.cb_is_sign);

        // The listener is attached before setChecked(true), so the programmatic check also goes
        // through the real-name check in cbListener.
        cb_is_sign.setOnCheckedChangeListener(cbListener);
        boolean isOnline = getIntent().getBooleanExtra("isOnlineSign",false);
        if(iszuke&&isOnline){
            // The row holding the switch is two parents up and is shown only for tenant contracts
            // flagged "isOnlineSign".
            LinearLayout foo = (LinearLayout)cb_is_sign.getParent().getParent();
            foo.setVisibility(View.VISIBLE);
            cb_is_sign.setChecked(true);
        }

        //业主信息增加银行信息展示
        if (!iszuke && isCentral()) {
            a.findViewById(R.id.llBankcard).setVisibility(View.VISIBLE);
            a.findViewById(R.id.llBankBelong).setVisibility(View.VISIBLE);
            a.findViewById(R.id.llBank2).setVisibility(View.VISIBLE);
            a.findViewById(R.id.llItemCode).setVisibility(View.VISIBLE);

            etBankcard = (EditText) a.findViewById(R.id.etBankCard);
            etBankBelong = (EditText) a.findViewById(R.id.etBankBelong);
            etBank2 = (EditText) a.findViewById(R.id.etBank2);
            etItemCode = (EditText) a.findViewById(R.id.etItemCode);

            select_bank = (ImageView) a.findViewById(R.id.select_bank);

            select_bank.setOnClickListener(bank_lis);

            // A null or empty field in detail is shown as "".
            etBankcard.setText(TextUtils.isEmpty(detail.bank_card_id) ? "" : detail.bank_card_id);
            etBankBelong.setText(TextUtils.isEmpty(detail.bank) ? "" : detail.bank);
            etBank2.setText(TextUtils.isEmpty(detail.bank_area) ? "" : detail.bank_area);
            etItemCode.setText(TextUtils.isEmpty(detail.to_bank_card_id) ? "" : detail.to_bank_card_id);
        }
    }

    ImageView select_bank;

    EditText etBankBelong, etBank2,etBankcard;

    /**
     * Offers the names from R.array.bank_type and puts the chosen one in etBankBelong, with the
     * cursor at the end.
     */
    View.OnClickListener bank_lis = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           String[] type = getResources().getStringArray(R.array.bank_type);
            List<String> s = Arrays.asList(type);

            DialogUtil.showSingleList(v.getContext(), "请选择所属银行", s, new DialogUtil.DialogItemClickListener<String>() {
                @Override
                public String getContent(String item) {
                    return item;
                }

                @Override
                public void onItemClick(String item, int position) {
                    etBankBelong.setText(item);
                    etBankBelong.setSelection(item.length());
                }
            });
        }
    };

    View.OnClickListener warn_linster = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sign_warn.dismiss();
        }
    };

    CompoundButton.OnCheckedChangeListener cbListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // 企业和个人都未通过实名认证时不能在线签约
            if (MyApp.sUser.getCompany_idauth()!= 2 && MyApp.sUser.getPerson_idauth()!=2) {
                cb_is_sign.setChecked(!isChecked);
                // The warning dialog is created once, reused afterwards, and shown only if it is
                // not already visible.
                if(sign_warn==null){
                    sign_warn = HintDialog.creatDialog(R.layout.dialog_alert_4,XuzuActivity.this,
                            "", "在线签约，需要先通过实名认证", warn_linster);
                }
                if(!sign_warn.isShowing()){
                    sign_warn.show();
                }

            }else {
                // Otherwise the background is swapped to match the new state.
                if (isChecked) {
                    cb_is_sign.setBackground(getResources().getDrawable(R.drawable.switch_button_checked));
                } else {
                    cb_is_sign.setBackground(getResources().getDrawable(R.drawable.switch_button_normal));
                }
            }
        }
    };

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length over 50, e.g. 12 characters give "12/50".
            XuzuActivity.this.count.setText(s.length()+"/50");
        }
    };

    View.OnClickListener pictureOrIdTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tvIdcardType:
                    // The id-type dialog is built on the first click and re-shown on later clicks.
                    if(idDialog==null){
                        idDialog = DialogUtil.showSingleList(XuzuActivity.this, "证件类型", Arrays.asList(getResources().getStringArray(R.array.idcard_type)), new DialogUtil.DialogItemClickListener<String>() {
                            @Override
                            public String getContent(String item) {
                                return item;
                            }

                            @Override
                            public void onItemClick(String item, int position) {
                                idtype.setText(item);
                            }
                        });
                    }else {
                        idDialog.show();
                    }


                    break;
                case R.id.picture_message:
                    // Both saved and still-to-upload pictures are passed so the picker shows the
                    // full set; its result returns with PictureActivity.CODE.
                    ArrayList<Picture> total = new ArrayList<>(ids);
                    total.addAll(uploadIds);
                    ArrayList<Picture> all = new ArrayList<>(hetongs);
                    all.addAll(uploadHetongs);
                    LogUtil.log(total);
                    LogUtil.log(all);
                    Intent intent = new Intent(v.getContext(),PictureActivity.class).putParcelableArrayListExtra("upload_idcard_picture",total).putParcelableArrayListExtra("upload_contract_picture",all).putExtra("title",PictureActivity.TITLE).putExtra("right_text",PictureActivity.RIGHTTEXT);
                    startActivityForResult(intent, PictureActivity.CODE);
                    break;
            }
        }
    };


    RadioGroup radioGroup;
    RadioGroup.OnCheckedChangeListener hetongTypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Normal mode shows hetong1 and the rent row; segmented mode shows hetong2 and hides
            // the rent row, which uploadHetong then does not read.
            switch (checkedId){
                case R.id.normal_hetong:
                    hetong2.setVisibility(View.GONE);
                    hetong1.setVisibility(View.VISIBLE);
                    zujinlayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.fenduan_hetong:
                    hetong1.setVisibility(View.GONE);
                    hetong2.setVisibility(View.VISIBLE);
                    zujinlayout.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Fills page 1: contract type, dates, deposit, rent collection mode, pay cycle and ignore
     * date.
     */
    void findViewB(HetongLinearLayout b){

        radioGroup = (RadioGroup) b.findViewById(R.id.tab_layout);
        radioGroup.setOnCheckedChangeListener(hetongTypeListener);

        hetong1 = (FenduanLinearlayout) b.findViewById(R.id.hetong1);
        hetong1.setType(1);
        hetong2 = (FenduanHetongContainer) b.findViewById(R.id.hetong2);


        zujinlayout = (LinearLayout) b.findViewById(R.id.zujinlayout2);
        zujin = (EditText) b.findViewById(R.id.etRent);

        // 续租从原合同的结束时间开始
        String startTime = isFenduan()? detail.segment_info_list.get(detail.segment_info_list.size()-1).end_time:detail.end_time;

        hetong1.setStartTime(startTime);
        // Only the first FenduanLinearlayout child of hetong2 gets the start time; the loop stops
        // after it.
        for (int i = 0; i < hetong2.getChildCount(); i++) {
            View child = hetong2.getChildAt(i);
            if(child instanceof FenduanLinearlayout){
                ((FenduanLinearlayout)child).setStartTime(startTime);
                break;
            }
        }
        yajin = (EditText) b.findViewById(R.id.etDeposit);
        // The original deposit is shown and cannot be typed over; only picking a "押0" pay cycle
        // changes it, to 0.
        yajin.setEnabled(false);
        yajin.setText(String.valueOf(detail.deposit));

        jiaozumode = (TextView) b.findViewById(R.id.tvAdvanceDay);
        // A rent_pay_way of "fixed" shows the fixed monthly day; any other value shows the advance
        // days.
        if ("fixed".equals(detail.rent_pay_way)){
            jiaozumode.setText("按固定日期收租,每月" + detail.fixed_pay_date + "号");
        } else {
            jiaozumode.setText("按账单开始时间提前收租/" + detail.advanced_days + "天");
        }
        jiaozumode.setOnClickListener(payDateClickListener);

        jiaozuTime = (TextView) b.findViewById(R.id.tvPayMode);
        jiaozuTime.setOnClickListener(payDateClickListener);
        // The stored pay_method_f code is turned into a display label, which uploadHetong maps
        // back.
        jiaozuTime.setText(DataMapUtil.payCycleMap(String.valueOf(detail.pay_method_f)));
        //忽略日
        tvIgnoreDate = (TextView) b.findViewById(R.id.tvIgnoreDate);
        tvIgnoreDate.setOnClickListener(payDateClickListener);
    }

    void findViewC(HetongLinearLayout c){
        zafeiViewGroup = (ZafeiViewGroup) c.findViewById(R.id.llIncidental);
        // The incidental-fee group is bound to the original contract's room.
        zafeiViewGroup.setRoomId(String.valueOf(detail.room));
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public ViewGroup getOverLayView() {
        return viewPager;
    }

    View.OnClickListener payDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Opens PayMethodActivity1 with request 0x901; the chosen text and map come back
                // in onActivityResult.
                case R.id.tvAdvanceDay:
                    LogUtil.log("获取租金支付模式");
                    Intent intent = new Intent(v.getContext(), PayMethodActivity1.class).putExtra(key_isZuke, iszuke);
                    startActivityForResult(intent, 0x901);

                    break;
                case R.id.tvPayMode:
                    List<String> ss = Arrays.asList(getResources().getStringArray(R.array.pay_cycle));
                    DialogUtil.showSingleList(XuzuActivity.this, getString(R.string.title_rent_pay_mode), ss, new DialogUtil.DialogItemClickListener<String>() {
                        @Override
                        public String getContent(String item) {
                            return item;
                        }

                        @Override
                        public void onItemClick(String item, int position) {
                            jiaozuTime.setText(item);
                            // Any cycle label containing "押0" zeroes the deposit; other labels
                            // leave it unchanged.
                            if (item.contains("押0")) {
                                yajin.setText("0");
                            }

                        }
                    });
                    break;
                //忽略日
                case R.id.tvIgnoreDate:
                    try {

                        // The picker opens on hetong1's start date. If that text does not parse,
                        // for example when it is empty, the exception is logged and no dialog
                        // appears.
                        Date date = format.parse(hetong1.tvstartDate.getText().toString());
                        calendar.setTime(date);
                        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The shared calendar keeps the picked date, and the text is
                                // written back in yyyy-MM-dd form.
                                calendar.set(year, month, dayOfMonth);
                                tvIgnoreDate.setText(format.format(calendar.getTime()));
                            }
                        };

                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog datePickerDialog = new DatePickerDialog(XuzuActivity.this, onDateSetListener, year, month, day);
                        datePickerDialog.show();
                    } catch (Exception e) {
                        LogUtil.log(e.getMessage());
                    }
                    break;
            }
        }
    };


    /**
     * Replaced as a whole by the PayMethodActivity1 result rather than merged.
     */
    Map<String, String> mPayMethodMap = new HashMap<>();
    /**
     * Used both to parse the start date and to format the ignore date, so both use yyyy-MM-dd.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();

    /**
     * The list order sets the page order 0, 1, 2, matching the three indicator labels.
     */
    List<HetongLinearLayout> layouts = new ArrayList<>();

    @Override
    public void initView() {

        indicatorView = (IndicatorView) findViewById(R.id.indicator);
        indicatorView.setText("基本信息","租赁信息","杂费信息");
        viewPager = (HetongViewPager) findViewById(R.id.viewpager);
        // The indicator follows the pager's page changes.
        viewPager.addOnPageChangeListener(indicatorView);

        final HetongLinearLayout a = new HetongLinearLayout(this) {
            @Override
            public void editMode() {

            }

            @Override
            public void onViewInflate() {
                findViewA(this);
            }

            @Override
            public void saveMode() {

            }

            @Override
            public boolean canGoforward() {
                // Page 0 holds only read-only data plus optional fields, so it can always move on.
                return true;
            }

            @Override
            public boolean canGoback() {
                return false;
            }
        };
        a.setLayoutId(R.layout.inflate_activity_app3hetong1);

        final HetongLinearLayout b = new HetongLinearLayout(this) {
            @Override
            public void editMode() {

            }

            @Override
            public void onViewInflate() {
                findViewB(this);
            }

            @Override
            public void saveMode() {

            }

            @Override
            public boolean canGoforward() {
                // The ternary binds looser than &&, so the rent check applies only to a normal
                // contract; a segmented one relies on hetong2 alone.
                return radioGroup.getCheckedRadioButtonId()==R.id.fenduan_hetong?hetong2.canGoforward():hetong1.canGoforward()&&checkFilled(zujin);
            }

            @Override
            public boolean canGoback() {
                return false;
            }
        };
        b.setLayoutId(R.layout.inflate_activity_app3hetong2);

        final HetongLinearLayout c = new HetongLinearLayout(this) {
            @Override
            public void editMode() {

            }

            @Override
            public void onViewInflate() {
                findViewC(this);
            }

            @Override
            public void saveMode() {

            }

            @Override
            public boolean canGoforward() {
                // Page 2 can always submit; the submission itself happens in onRightClick.
                return true;
            }

            @Override
            public boolean canGoback() {
                return false;
            }
        };
        c.setLayoutId(R.layout.inflate_activity_app3hetong3);

        layouts.add(a);
        layouts.add(b);
        layouts.add(c);

        viewPager.setHetongAdapter(new HetongViewPager.HetongAdapter<>(layouts));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xuzu_hetong;
    }

    private boolean isFenduan(){
        // A single segment counts as a normal contract, so renewal then starts from
        // detail.end_time.
        return detail.segment_info_list!=null&& detail.segment_info_list.size()>=2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without extras leave the current state unchanged.
        if(resultCode==RESULT_OK&&data!=null&&data.getExtras()!=null) {
            Bundle bundle = data.getExtras();
            switch (requestCode){
                case 0x901:
                    // The display text is always updated, but the map is replaced only when a
                    // map_model is present.
                    jiaozumode.setText(String.valueOf(bundle.get("show")));
                    MapModel mapModel = (MapModel) bundle.getSerializable("map_model");
                    if(mapModel!=null)
                        mPayMethodMap = mapModel.getMap();
                    LogUtil.log("支付方式付房租",this.jiaozumode.getText(),mPayMethodMap);
                    break;
                case PictureActivity.CODE:
                    // The returned lists replace the current ones. Entries with id -1 are new
                    // local files: for example [7, -1, -1] leaves ids as [7] and puts two pictures
                    // in uploadIds.
                    ids = bundle.getParcelableArrayList("upload_idcard_picture");
                    hetongs = bundle.getParcelableArrayList("upload_contract_picture");
                    pictureMessage.setText(bundle.getString("picture_message"));
                    LogUtil.log(ids,hetongs);

                    uploadIds.clear();
                    uploadHetongs.clear();
                    //添加上传图片
                    for (Picture p: ids){
                        if(p.getId()==-1){
                            uploadIds.add(p);
                        }
                    }
                    ids.removeAll(uploadIds);//上传ids里的元素去掉
                    for (Picture p: hetongs){
                        if(p.getId()==-1){
                            uploadHetongs.add(p);
                        }
                    }
                    hetongs.removeAll(uploadHetongs);//上传hetongs里的元素去掉

                    break;
                    default:
                        // Any other request code is passed to the incidental-fee group, which
                        // started it.
                        zafeiViewGroup.onActivityResult(requestCode,resultCode,data);
                        break;
            }
        }

    }
}
