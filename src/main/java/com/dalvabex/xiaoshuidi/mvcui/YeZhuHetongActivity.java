/*
 * Collects a landlord (owner) contract in a three-page form and submits it to the server. Page one
 * holds the property, owner and bank details, page two the lease terms for one of three contract
 * kinds chosen by a radio group, and page three the incidental fees. The title-bar right button
 * checks each page before moving on. On the last page it uploads any chosen pictures (request
 * codes 1 and 2), then fetches a request token (code 100) if none is held, then posts the contract
 * form (code 0). Picker screens feed values back through onActivityResult. The fields, the
 * uploaded picture id lists, the token and the pay-method map are the state these steps share.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.HouseDetail;
import com.dalvabex.xiaoshuidi.model.HouseResource;
import com.dalvabex.xiaoshuidi.model.MapModel;
import com.dalvabex.xiaoshuidi.model.ParamModel;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.FenduanLinearlayout;
import com.dalvabex.xiaoshuidi.mvcwidget.HetongLinearLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.HetongViewPager;
import com.dalvabex.xiaoshuidi.mvcwidget.IndicatorView;
import com.dalvabex.xiaoshuidi.mvcwidget.MianzuqiHetongContainer;
import com.dalvabex.xiaoshuidi.mvcwidget.MianzuqiLinearlayout;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HouseResourceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.PayMethodActivity1;
import com.dalvabex.xiaoshuidi.utils.DataMapUtil;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.FenduanHetongContainer;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.widget.ZafeiViewGroup;
import com.jason.mylibrary.utils.AppUtil;
import com.jason.mylibrary.utils.DatePickerUtil;
import com.jason.mylibrary.utils.RegexUtil;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Server replies come back through the base-class callbacks, keyed by the integer request code
 * given to get, post or postFile: 0 saves the contract, 1 uploads an ID picture, 2 uploads a
 * contract picture and 100 fetches the request token.
 */
public class YeZhuHetongActivity extends HanBaseActivity {
    public static final String TITLE = "添加业主合同";
    public static final String RIGHT_TEXT = "下一步";
    /**
     * Endpoint path given to postFile for each picture. The reply carries the id that the contract
     * form later refers to.
     */
    public static final String URL_UPLOAD_PICTURE = "api/picture/image_upload";  //上传图片
    /**
     * Endpoint path that saveLandlord posts the finished contract form to.
     */
    public static final String URL_ADD_HOUSE_CONTRACTS = "api/v1/housecontracts";  //添加合同


    IndicatorView indicatorView;
    HetongViewPager viewPager;
    HetongViewPager.HetongAdapter<HetongLinearLayout> adapter;
    HetongLinearLayout page1, page2, page3;

    /**
     * ID pictures picked in PictureActivity. The list is replaced as a whole when that screen
     * returns, and each entry is uploaded with request code 1.
     */
    ArrayList<ImageHorizontalScrollView.Picture> ids = new ArrayList<>();
    /**
     * Contract pictures picked in PictureActivity. Each entry is uploaded with request code 2, and
     * the size is used with ids to tell when every upload has replied.
     */
    ArrayList<ImageHorizontalScrollView.Picture> hetongs = new ArrayList<>();

    EditText etBankBelong, etBankcard, etItemCode, etRent, etDeposit, etName, etIdCard, etTel, etRemarks, etBank2,
            heTong_name;
    ImageView select_bank;
    TextView etHouseName, tvIdcardType, tvApartmentName, tvIgnoreDate, tvAdvanceDay;
    TextView tvAdvanceDay6, tvPayMode;
    TextView picture_message;
    LinearLayout llIdcardType, llApartmentName, llPayMode, llIgnoreDate, llInCycle, llPayMethod, llPayMethod3;
    LinearLayout zujinlayout;
    ZafeiViewGroup llIncidental;
    RadioGroup radioGroup;
    FenduanLinearlayout hetong1;
    MianzuqiHetongContainer hetong3;
    MianzuqiLinearlayout mianzuqiLinearlayout;
    FenduanHetongContainer llSectionContracts;
    ImageView img_jiru, img_bujiru;
    /**
     * Fetched once through request code 100 and then reused. It is sent as the RequestToken
     * header, and once it is set, later saves skip the fetch.
     */
    String requestToken;
    /**
     * Key/value pairs returned by PayMethodActivity1. They are merged into the contract form after
     * the other fields, so any same-named key they carry replaces the earlier value.
     */
    private Map<String, String> mPayMethodMap;
    /**
     * 是否计入，由计入/不计入按钮切换
     */
    private static boolean isTakeIn = false;
    /**
     * Request codes used here must differ from 18 (apartment picker), PictureActivity.CODE and
     * REQUEST_CODE_PAY_METHOD, because onActivityResult tells the results apart by this value
     * alone.
     */
    private static final int REQUEST_SELECT_HOUSE = 38;
    private static final int REQUEST_CODE_PAY_METHOD = 37;
    /**
     * Set only from result code 18 in non-central mode. When present, saveLandlord uses its id for
     * "house" in place of mHouseDetail.
     */
    private HouseResource mHouseResource;
    /**
     * Read from the launching intent's "house_detail" extra. saveLandlord falls back to its house
     * id when no HouseResource has been picked.
     */
    private HouseDetail mHouseDetail;

    /**
     * Static, so it can be read without a reference to this activity. The flag lives on the class,
     * so its value is shared by every instance and is kept after the activity finishes.
     */
    public static boolean isTakeIn() {
        return isTakeIn;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fs_yezhu_hetong;
    }

    /**
     * Transport errors are only logged. No message is shown to the user.
     */
    @Override
    public void response_error(int requestCode, String error_msg) {
        LogUtil.log(requestCode, error_msg);
    }

    /**
     * Only the save (0) and token (100) failures are shown to the user. Upload failures (1, 2) go
     * only to the base handler.
     */
    @Override
    public void response_no_success(int requestCode, int status_code, String msg) {
        super.response_no_success(requestCode, status_code, msg);
        if (requestCode == 0 || requestCode == 100) {
            show(getErrorMessage(msg));
        }
    }

    /**
     * Adds the token request code 100 to the set the base class supplies, on top of whatever the
     * superclass already put in it.
     */
    @Override
    public void inflateSet(Set<Integer> codes) {
        super.inflateSet(codes);
        codes.add(100);
    }

    @Override
    public void message(Message message) {

    }

    /**
     * The reply bytes are decoded with the platform default charset before being read as JSON.
     */
    @Override
    public void response_success(int requestCode, byte[] data) {
        String result = new String(data);

        switch (requestCode) {
            case 100:
                LogUtil.log("获取Token", result);
                // Once the token arrives the save goes out at once. This case is reached only from
                // the save flow in onRightClick or the upload completion below.
                requestToken = JsonUtils.getJsonValue(result, "data", "requestToken");
                //保存房东合同
                saveLandlord();
                break;
            case 0:
                LogUtil.log("添加业主合同", result);
                show(getString(R.string.add_success));
                // Closes the form after the server accepts the contract.
                finish();
                break;

            case 1:
            case 2:
                //图片上传返回
                ImageUrl imageUrl = fromGson(result, ImageUrl.class);
                if (imageUrl == null) {
                    show("上传图片失败,请重试");
                    return;
                }
                if (requestCode == 1) {
                    uploadids.add(imageUrl.id);
                }
                if (requestCode == 2) {
                    uploadHetongs.add(imageUrl.id);
                }
                // The save starts only when the number of collected ids equals the number of
                // picked pictures. For example, with 2 ID pictures and 1 contract picture, the
                // third successful reply triggers it, whichever list it belongs to.
                if (ids.size() + hetongs.size() == uploadids.size() + uploadHetongs.size()) {
                    if (TextUtils.isEmpty(requestToken)) {
                        get(100, null, null, "api/v2/requesttoken/get", false);
                    } else {
                        //保存房东合同
                        saveLandlord();
                    }
                }
                break;
        }
    }

    /**
     * Builds the three pages as anonymous HetongLinearLayout subclasses. Each gives onViewInflate
     * for finding its views and canGoforward for checking them. Many activity fields, such as
     * etName and radioGroup, are assigned only inside these inflate callbacks.
     */
    @Override
    public void initView() {
        indicatorView = (IndicatorView) findViewById(R.id.indicator);
        indicatorView.setText("基本信息", "租赁信息", "杂费信息");
        viewPager = (HetongViewPager) findViewById(R.id.viewpager);
        // The indicator is registered as a page-change listener so it follows the visible page.
        viewPager.addOnPageChangeListener(indicatorView);
        final List<HetongLinearLayout> list = new ArrayList<>();
        // Page one: property, owner identity, bank details (central mode only), pictures, contract
        // name and remarks.
        page1 = new HetongLinearLayout(this) {
            TextView count;

            @Override
            public void onViewInflate() {
                tvApartmentName = (TextView) findViewById(R.id.tvApartmentName);
                // isCentral switches the wording between apartment and property. In central mode
                // it also shows the room and bank rows.
                tvApartmentName.setHint(isCentral() ? "请选择公寓" : "请选择房源");
                llApartmentName = (LinearLayout) findViewById(R.id.llApartmentName);
                ((TextView) llApartmentName.getChildAt(0)).setText(isCentral() ? "公寓名称*" : "房源名称*");
                BaseActivity.setRed(llApartmentName, R.id.h1);
                // In non-central mode etHouseName, the bank fields and select_bank are never
                // assigned. canGoforward and saveLandlord read them only when isCentral is true.
                if (!isCentral()) {
                    //非集中式
                    findViewById(R.id.room_layout).setVisibility(View.GONE);
                } else {
                    //集中式
                    etHouseName = (TextView) findViewById(R.id.etHouseName);
                    findViewById(R.id.llBankcard).setVisibility(View.VISIBLE);
                    findViewById(R.id.llBankBelong).setVisibility(View.VISIBLE);
                    findViewById(R.id.llBank2).setVisibility(View.VISIBLE);
                    findViewById(R.id.llItemCode).setVisibility(View.VISIBLE);
                    etBankcard = (EditText) findViewById(R.id.etBankCard);
                    etBankBelong = (EditText) findViewById(R.id.etBankBelong);
                    etBank2 = (EditText) findViewById(R.id.etBank2);
                    etItemCode = (EditText) findViewById(R.id.etItemCode);
                    select_bank = (ImageView) findViewById(R.id.select_bank);
                    select_bank.setOnClickListener(bank_lis);
                    etHouseName.setOnClickListener(lis_house);
                }
                etName = (EditText) findViewById(R.id.etName);
                etTel = (EditText) findViewById(R.id.etTel);
                tvIdcardType = (TextView) findViewById(R.id.tvIdcardType);
                // The document type starts as the ID card text with its drawables cleared.
                // canGoforward then checks the number format, and saveLandlord maps this text
                // through DataMapUtil.idcardTypeMap.
                tvIdcardType.setText("身份证");
                tvIdcardType.setCompoundDrawables(null, null, null, null);
                llIdcardType = (LinearLayout) findViewById(R.id.llIdcardType);
                picture_message = (TextView) findViewById(R.id.picture_message);
                picture_message.setOnClickListener(pictureClickListener);
                etIdCard = (EditText) findViewById(R.id.etIdCard);
                etRemarks = (EditText) findViewById(R.id.etRemarks);
                etRemarks.addTextChangedListener(watcher);
                count = (TextView) findViewById(R.id.count);
                heTong_name = (EditText) findViewById(R.id.heTong_name);   //合同名称
            }

            // Passes the current picture lists to PictureActivity. The edited lists and a summary
            // text come back under PictureActivity.CODE.
            OnClickListener pictureClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PictureActivity.class);
                    intent.putParcelableArrayListExtra("upload_idcard_picture", ids)
                            .putParcelableArrayListExtra("upload_contract_picture", hetongs)
                            .putExtra("title", PictureActivity.TITLE)
                            .putExtra("right_text", PictureActivity.RIGHTTEXT);
                    startActivityForResult(intent, PictureActivity.CODE);
                }
            };

            @Override
            public void editMode() {

            }

            // The phone number is optional, but when one is entered it must pass
            // RegexUtil.isMobile. The ID number is format-checked only when the type is ID card
            // and the number is not empty. The required fields follow, and && stops at the first
            // one checkFilled rejects; the room is required only in central mode.
            @Override
            public boolean canGoforward() {
                if (!TextUtils.isEmpty(etTel.getText()) && !RegexUtil.isMobile(etTel.getText().toString())) {
                    show("请输入正确的手机号");
                    return false;
                }
                String id = etIdCard.getText().toString();
                String idCardType = tvIdcardType.getText().toString();
                if (!TextUtils.isEmpty(idCardType) && idCardType.equals("身份证") && !TextUtils.isEmpty(id) && !RegexUtil.isIDCard(id)) {
                    show("身份证格式错误");
                    return false;
                }
                return checkFilled(tvApartmentName)
                        && (!isCentral() || checkFilled(etHouseName))
                        && checkFilled(etName);
            }

            @Override
            public boolean canGoback() {
                return false;
            }

            @Override
            public void saveMode() {
            }

            // Updates the remarks counter. For example, 12 typed characters show "12/300". The
            // watcher does not limit the length itself.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    count.setText(s.length() + "/300");
                }
            };
            // Offers the bank names from the bank_type array and writes the chosen one into
            // etBankBelong, with the cursor at its end.
            OnClickListener bank_lis = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> banks = Arrays.asList(getResources().getStringArray(R.array.bank_type));
                    DialogUtil.showSingleList(v.getContext(), "请选择所属银行", banks, new DialogUtil.DialogItemClickListener<String>() {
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
            // Rooms can be picked only after an apartment, because the apartment id is read from
            // tvApartmentName's tag. Every place that sets that tag stores an int, which the cast
            // here relies on.
            OnClickListener lis_house = new View.OnClickListener() {    //房源
                @Override
                public void onClick(View v) {
                    if (tvApartmentName.getTag() == null) {
                        show("请选择公寓");
                        return;
                    }
                    Intent intent = new Intent(v.getContext(), YeZhuSelectHouseActivity.class);
                    intent.putExtra("apart_id", (int) tvApartmentName.getTag());
                    startActivityForResult(intent, REQUEST_SELECT_HOUSE);
                }
            };
        };
        // Page two: lease terms. The radio group picks a normal, sectioned or rent-free contract,
        // and the matching container is shown.
        page2 = new HetongLinearLayout(this) {
            private ScrollView scrollView;

            @Override
            public void onViewInflate() {
                // The page's first child is taken as the ScrollView that is reset after switching
                // to a sectioned contract.
                scrollView = (ScrollView) getChildAt(0);
                radioGroup = (RadioGroup) findViewById(R.id.tab_layout);
                radioGroup.setOnCheckedChangeListener(checkedChangeListener);
                tvAdvanceDay = (TextView) findViewById(R.id.tvAdvanceDay);
                tvAdvanceDay6 = (TextView) findViewById(R.id.tvAdvanceDay6);
                etRent = (EditText) findViewById(R.id.etRent);
                tvPayMode = (TextView) findViewById(R.id.tvPayMode);
                llPayMode = (LinearLayout) findViewById(R.id.llPayMode);
                etDeposit = (EditText) findViewById(R.id.etDeposit);
                tvIgnoreDate = (TextView) findViewById(R.id.tvIgnoreDate);
                llIgnoreDate = (LinearLayout) findViewById(R.id.llIgnoreDate);
                llSectionContracts = (FenduanHetongContainer) findViewById(R.id.hetong2);
                hetong1 = (FenduanLinearlayout) findViewById(R.id.hetong1);
                hetong1.setType(1);
                zujinlayout = (LinearLayout) findViewById(R.id.zujinlayout2);
                llInCycle = (LinearLayout) findViewById(R.id.llInCycle);
                llPayMethod3 = (LinearLayout) findViewById(R.id.llPayMethod3);
                hetong3 = (MianzuqiHetongContainer) findViewById(R.id.hetong3);
                llPayMethod = (LinearLayout) findViewById(R.id.llPayMethod);
                img_jiru = (ImageView) findViewById(R.id.img_jiru);
                img_bujiru = (ImageView) findViewById(R.id.img_bujiru);
                // One local variable is reused to relabel three header views, for the payment date
                // and the two payment-cycle rows.
                TextView tvAdvanceDay2 = (TextView) findViewById(R.id.h5);
                tvAdvanceDay2.setText("付款日期*");
                tvAdvanceDay.setHint("请选择付款日期");
                tvAdvanceDay2 = (TextView) findViewById(R.id.h8);
                tvAdvanceDay2.setText("付款周期*");
                tvAdvanceDay6.setHint("请选择付款周期");
                tvAdvanceDay2 = (TextView) findViewById(R.id.tvPayName);
                tvAdvanceDay2.setText("付款周期*");
                tvPayMode.setHint("请选择付款周期");
                BaseActivity.setRed(this);
            }

            // Each contract kind checks its own fields. Sectioned: the section container, deposit,
            // payment date and cycle, with rent taken from the sections. Rent-free: only its
            // container. Normal: the date range, rent, deposit, payment date and cycle. With no
            // kind checked, the page cannot move on.
            @Override
            public boolean canGoforward() {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.fenduan_hetong:
                        return llSectionContracts.canGoforward()
                                && checkFilled(etDeposit)
                                && checkFilled(tvAdvanceDay)            //付款日期
                                && checkFilled(tvPayMode);              //付款周期
                    case R.id.mianzuqi_hetong:
                        return hetong3.canGoforward();
                    case R.id.normal_hetong:
                        return hetong1.canGoforward()
                                && checkFilled(etRent)
                                && checkFilled(etDeposit)
                                && checkFilled(tvAdvanceDay)            //付款日期
                                && checkFilled(tvPayMode);              //付款周期
                }
                return false;
            }

            @Override
            public void editMode() {
            }

            @Override
            public boolean canGoback() {
                return false;
            }

            @Override
            public void saveMode() {

            }

            // Shows the rows for the chosen contract kind. The rent-free case leaves llPayMethod3
            // as the take-in toggle set it, while the other two kinds hide it.
            private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.fenduan_hetong:
                            llPayMode.setVisibility(View.VISIBLE);
                            llPayMethod3.setVisibility(View.GONE);
                            zujinlayout.setVisibility(View.GONE);
                            hetong1.setVisibility(View.GONE);
                            llInCycle.setVisibility(View.GONE);
                            llSectionContracts.setVisibility(View.VISIBLE);
                            hetong3.setVisibility(View.GONE);
                            // Scrolls back to the top 350 ms later instead of at once, so it
                            // happens after the container swap above.
                            group.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.scrollTo(0, 0);
                                }
                            }, 350);
                            break;
                        case R.id.normal_hetong:
                            hetong1.setVisibility(View.VISIBLE);
                            llSectionContracts.setVisibility(View.GONE);
                            zujinlayout.setVisibility(View.VISIBLE);
                            llInCycle.setVisibility(View.GONE);
                            hetong3.setVisibility(View.GONE);
                            llPayMode.setVisibility(View.VISIBLE);
                            llPayMethod3.setVisibility(View.GONE);
                            break;
                        case R.id.mianzuqi_hetong:
                            LogUtil.log("---切换免租期----");
                            hetong1.setVisibility(View.GONE);
                            zujinlayout.setVisibility(View.GONE);
                            llPayMode.setVisibility(View.GONE);
                            llInCycle.setVisibility(View.VISIBLE);
                            llSectionContracts.setVisibility(View.GONE);
                            hetong3.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            };
        };
        // Page three: incidental fees. Electricity and water are added as fee types in advance,
        // and the page puts no check on moving forward.
        page3 = new HetongLinearLayout(this) {
            @Override
            public void onViewInflate() {
                llIncidental = (ZafeiViewGroup) findViewById(R.id.llIncidental);
                llIncidental.addIncidentalType("电费");
                llIncidental.addIncidentalType("水费");
            }

            @Override
            public void editMode() {

            }

            @Override
            public boolean canGoforward() {
                return true;
            }

            @Override
            public boolean canGoback() {
                return false;
            }

            @Override
            public void saveMode() {

            }
        };
        // The order of the list fixes the page indexes 0, 1 and 2 that onRightClick,
        // finishActivity and onKeyUp switch on.
        page1.setLayoutId(R.layout.inflate_activity_app3hetong1);
        page2.setLayoutId(R.layout.inflate_activity_app3hetong2);
        page3.setLayoutId(R.layout.inflate_activity_app3hetong3);
        list.add(page1);
        list.add(page2);
        list.add(page3);
        adapter = new HetongViewPager.HetongAdapter<>(list);
        viewPager.setHetongAdapter(adapter);
    }

    @Override
    public void onRightClick(TextView righttext) {
        super.onRightClick(righttext);
        // Pages 0 and 1 move forward only when the current page's check passes. Leaving page 1
        // changes the button label to save.
        switch (viewPager.getCurrentItem()) {
            case 0:
                if (!viewPager.canGoforward()) return;
                righttext.setText("下一步");
                viewPager.setCurrentItem(1);
                break;
            case 1:
                if (!viewPager.canGoforward()) return;
                righttext.setText("保存");
                viewPager.setCurrentItem(2);
                break;
            case 2:
                LogUtil.log("保存事件");
                // Ids from an earlier attempt are cleared so the completion count in
                // response_success starts from zero.
                uploadids.clear();
                uploadHetongs.clear();

                //没有图片
                if (ids.isEmpty() && hetongs.isEmpty()) {
                    if (TextUtils.isEmpty(requestToken)) {
                        get(100, null, null, "api/v2/requesttoken/get", false);
                    } else {
                        //保存房东合同
                        saveLandlord();
                    }
                    return;
                }
                //上传图片
                for (ImageHorizontalScrollView.Picture pic : ids) {
                    postFile(1, null, null, URL_UPLOAD_PICTURE, true, new PostFormBuilder.FileInput("Filedata", "commonName", new File(pic.getUrl())));
                }

                for (ImageHorizontalScrollView.Picture item : hetongs) {
                    postFile(2, null, null, URL_UPLOAD_PICTURE, true, new PostFormBuilder.FileInput("Filedata", "commonName", new File(item.getUrl())));
                }
                break;
        }
    }

    /**
     * The title-bar back action steps back one page and restores the "next" label. The activity is
     * closed only from page 0.
     */
    @Override
    public void finishActivity(View v) {
        switch (viewPager.getCurrentItem()) {
            case 0:
                super.finishActivity(v);
                break;
            case 1:
                viewPager.setCurrentItem(0);
                setRightText("下一步");
                break;
            case 2:
                viewPager.setCurrentItem(1);
                setRightText("下一步");
                break;
        }
    }

    /**
     * The hardware back key mirrors finishActivity. On page 0 it falls through to the default
     * handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int current = viewPager.getCurrentItem();
            if (current == 1) {
                viewPager.setCurrentItem(0);
                setRightText("下一步");
                return true;
            } else if (current == 2) {
                viewPager.setCurrentItem(1);
                setRightText("下一步");
                return true;
            }
        }
        return super.onKeyUp(keyCode, e);
    }

    @Override
    public ViewGroup getOverLayView() {
        return viewPager;
    }

    /**
     * Fills in the property from the launching extras. "house_detail" sets the location text;
     * "apartment" with "apartment_id" sets the name and an int tag. Either source makes the
     * apartment row not clickable.
     */
    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        LogUtil.log(bundle);
        mHouseDetail = (HouseDetail) bundle.getSerializable("house_detail");
        if (mHouseDetail != null && mHouseDetail.getAttributes() != null) {
            tvApartmentName.setText(mHouseDetail.getAttributes().getLocation());
            LogUtil.log(bundle, ">>>>>>>>>>>>>>>>>");
            llApartmentName.setClickable(false);
        }
        // If apartment_id cannot be parsed, for example "abc", the exception is swallowed before
        // setText runs, so the name and tag stay unset.
        try {
            String apartment = bundle.getString("apartment");
            String aptId = bundle.getString("apartment_id");
            if (!TextUtils.isEmpty(apartment) && !TextUtils.isEmpty(aptId)) {
                int intApartId = Integer.parseInt(bundle.getString("apartment_id"));
                String apartment1 = bundle.getString("apartment");
                tvApartmentName.setText(apartment1);
                tvApartmentName.setTag(intApartId);
                llApartmentName.setClickable(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Relies on initView having assigned these views. The take-in buttons and llPayMethod3 share
     * the isReckonIn listener.
     */
    @Override
    public void initListener() {
        llApartmentName.setOnClickListener(clickListener);
        llPayMode.setOnClickListener(clickListener);
        llIgnoreDate.setOnClickListener(clickListener);
        tvAdvanceDay.setOnClickListener(clickListener);
        img_jiru.setOnClickListener(isReckonIn);
        img_bujiru.setOnClickListener(isReckonIn);
        llPayMethod3.setOnClickListener(isReckonIn);
    }

    /**
     * One listener handles several rows and branches on the clicked view's id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llApartmentName:
                    LogUtil.log("前往获取房源名称");
                    // Opens the apartment picker for central mode, or the property list otherwise,
                    // filtered by rent_status "empty". The result returns under request code 18.
                    Bundle bundle = new Bundle();
                    ParamModel paramModel = new ParamModel();
                    Map<String, String> params = new HashMap<>();
                    params.put("rent_status", "empty");
                    paramModel.setParams(params);
                    bundle.putSerializable("param_bean", paramModel);
                    Intent intent = new Intent(v.getContext(), isCentral() ? SelectApartV4Activity.class : HouseResourceActivity.class).putExtras(bundle);
                    startActivityForResult(intent, 18);
                    break;
                case R.id.llIdcardType:
                    List<String> idcardtypes = Arrays.asList(getResources().getStringArray(R.array.idcard_type));
                    DialogUtil.showSingleList(v.getContext(), "证件类型", idcardtypes, new DialogUtil.DialogItemClickListener<String>() {
                        @Override
                        public String getContent(String item) {
                            return item;
                        }

                        @Override
                        public void onItemClick(String item, int position) {
                            tvIdcardType.setText(item);
                        }
                    });
                    break;
                // The payment date is picked in PayMethodActivity1. Its shown text and map return
                // under REQUEST_CODE_PAY_METHOD.
                case R.id.tvAdvanceDay:
                    LogUtil.log("获取租金支付模式");
                    intent = new Intent(v.getContext(), PayMethodActivity1.class)
                            .putExtra("type", false);
                    startActivityForResult(intent, REQUEST_CODE_PAY_METHOD);
                    break;
                // The chosen cycle goes into both tvAdvanceDay6 and tvPayMode, so the rent-free
                // and other contract kinds each read their own field. Any option containing "押0"
                // also sets the deposit to "0".
                case R.id.llPayMode:
                    List<String> paymodes = Arrays.asList(getResources().getStringArray(R.array.pay_cycle));
                    DialogUtil.showSingleList(v.getContext(), "请选择付款周期", paymodes, new DialogUtil.DialogItemClickListener<String>() {
                        @Override
                        public String getContent(String item) {
                            return item;
                        }

                        @Override
                        public void onItemClick(String item, int position) {
                            tvAdvanceDay6.setText(item);
                            tvPayMode.setText(item);
                            if (item.contains("押0")) {
                                etDeposit.setText("0");
                            }
                        }
                    });
                    break;
                // Limits the rent-free date picker to the contract period. For the sectioned and
                // rent-free kinds the times are comma lists; for example, start "s1,s2" and end
                // "e1,e2" give min s1 and max e2. A missing value leaves its bound as "".
                case R.id.llIgnoreDate:
                    String min = "", max = "";
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.normal_hetong:
                            min = hetong1.getvalue().get(0);
                            max = hetong1.getvalue().get(1);
                            break;
                        case R.id.fenduan_hetong:
                            Map<String, String> sectionContract = llSectionContracts.getSectionContract();
                            String startTime = sectionContract.get("start_time");
                            String endTime = sectionContract.get("end_time");
                            String[] starts = null, ends = null;
                            if (!TextUtils.isEmpty(startTime) && (starts = startTime.split(",")) != null && starts.length > 0) {
                                min = starts[0];
                            }
                            if (!TextUtils.isEmpty(endTime) && (ends = endTime.split(",")) != null && ends.length > 0) {
                                max = ends[ends.length - 1];
                            }
                            break;
                        case R.id.mianzuqi_hetong:
                            Map<String, String> sectionContract2 = hetong3.getSectionContract();
                            String startTime2 = sectionContract2.get("start_time");
                            String endTime2 = sectionContract2.get("end_time");
                            LogUtil.log(startTime2 + "---------------" + endTime2);
                            String[] starts2 = null, ends2 = null;
                            if (!TextUtils.isEmpty(startTime2) && (starts2 = startTime2.split(",")) != null && starts2.length > 0) {
                                min = starts2[0];
                            }
                            if (!TextUtils.isEmpty(endTime2) && (ends2 = endTime2.split(",")) != null && ends2.length > 0) {
                                max = ends2[ends2.length - 1];
                            }
                            break;
                    }
                    DatePickerUtil.getDate(v.getContext(), min, max, new DatePickerUtil.DatePickerListener() {
                        @Override
                        public void getDate(String date) {
                            tvIgnoreDate.setText(date);
                        }
                    });
                    break;
            }
        }
    };
    /**
     * "计入" shows the extra payment-cycle row, sets isTakeIn true and calls hetong3.setPay(false).
     * "不计入" does the opposite. The images swap between lit and dimmed drawables.
     */
    View.OnClickListener isReckonIn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_jiru:
                    llPayMethod3.setVisibility(View.VISIBLE);
                    img_bujiru.setBackground(getResources().getDrawable(R.drawable.bujiru_an));
                    img_jiru.setBackground(getResources().getDrawable(R.drawable.jiru_liang));
                    isTakeIn = true;
                    hetong3.setPay(false);
                    break;
                case R.id.img_bujiru:
                    llPayMethod3.setVisibility(View.GONE);
                    img_bujiru.setBackground(getResources().getDrawable(R.drawable.bujiru_liang));
                    img_jiru.setBackground(getResources().getDrawable(R.drawable.jiru_an));
                    isTakeIn = false;
                    hetong3.setPay(true);
                    break;
                 // This picker writes only tvAdvanceDay6, which saveLandlord reads for the
                 // rent-free payment method.
                 case R.id.llPayMethod3:
                        List<String> paymodes = Arrays.asList(getResources().getStringArray(R.array.pay_cycle));
                        DialogUtil.showSingleList(YeZhuHetongActivity.this, "请选择付款周期", paymodes, new DialogUtil.DialogItemClickListener<String>() {
                            @Override
                            public String getContent(String item) {
                                return item;
                            }

                            @Override
                            public void onItemClick(String item, int position) {
                                tvAdvanceDay6.setText(item);
                                if (item.contains("押0")) {
                                    etDeposit.setText("0");
                                }
                            }
                        });
                    break;
            }


        }
    };

    /**
     * Server ids of the uploaded ID pictures, filled by response_success case 1 and joined into
     * "owner_id_pictures".
     */
    List<Integer> uploadids = new ArrayList<>();

    /**
     * Server ids of the uploaded contract pictures, filled by response_success case 2 and joined
     * into "pictures".
     */
    List<Integer> uploadHetongs = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every OK result with extras is first handed to the incidental-fee group, whatever its
        // request code, before this switch handles its own codes.
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            /**
             * 杂费添加的回调
              */
            llIncidental.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 18:
                    // In non-central mode the picked HouseResource is kept for saveLandlord, and
                    // its address is shown. In central mode the apartment name and id are shown,
                    // and the room choice is cleared so rooms from the previous apartment are not
                    // kept.
                    if (!isCentral()) {
                        Bundle extras = data.getExtras();
                        if (extras == null) return;
                        if (!extras.containsKey("house_resource")) return;
                        mHouseResource = (HouseResource) data.getExtras().getSerializable("house_resource");
                        LogUtil.log(data.getExtras());
                        HouseResource.AttributesBean attributes = mHouseResource.getAttributes();
                        LogUtil.log(attributes);
                        if (attributes != null) {
                            tvApartmentName.setText(attributes.getAddress());
                        }
                    } else {
                        tvApartmentName.setText(data.getStringExtra("apart_name"));
                        tvApartmentName.setTag(data.getIntExtra("apart_id", 0));
                        etHouseName.setText(null);
                        etHouseName.setTag(null);
                    }
                    break;
                case PictureActivity.CODE:
                    // The returned lists replace the current ones, and their sizes then drive the
                    // upload completion count.
                    ids = data.getParcelableArrayListExtra("upload_idcard_picture");
                    hetongs = data.getParcelableArrayListExtra("upload_contract_picture");
                    picture_message.setText(data.getStringExtra("picture_message"));
                    break;
                //支付方式返回
                case REQUEST_CODE_PAY_METHOD:
                    // Shows the chosen payment date. The returned map, when present, is merged
                    // into the contract form at save time.
                    tvAdvanceDay.setText(String.valueOf(data.getExtras().get("show")));
                    MapModel mapModel = (MapModel) data.getExtras().getSerializable("map_model");
                    if (mapModel != null) {
                        //获取支付方式map 给 mPayMethodMap赋值
                        mPayMethodMap = mapModel.getMap();
                    }
                    LogUtil.log("支付方式付房租", tvAdvanceDay.getText(), mPayMethodMap);
                    break;

                case REQUEST_SELECT_HOUSE:
                    // Joins the checked rooms with commas and drops the trailing comma. For
                    // example, checked rooms A (id 5) and B (id 7) give the text "A,B" and the tag
                    // "5,7". The full nested list is kept under tag2.
                    List<List<YeZhuSelectHouseActivity.Room>> rooms = (List<List<YeZhuSelectHouseActivity.Room>>) data.getSerializableExtra("rooms_datas");
                    String roomName = "";
                    String roomId = "";
                    for (int i = 0; i < rooms.size(); i++) {
                        for (int j = 0; j < rooms.get(i).size(); j++) {
                            if (rooms.get(i).get(j).isChecked()) {
                                roomName += rooms.get(i).get(j).getName() + ",";
                                roomId += rooms.get(i).get(j).getId() + ",";
                            }
                        }
                    }
                    roomName = roomName.substring(0, roomName.length() - 1);
                    roomId = roomId.substring(0, roomId.length() - 1);
                    etHouseName.setText(roomName);
                    etHouseName.setTag(roomId);
                    etHouseName.setTag(R.id.tag2, rooms);
                    break;
            }
        }
    }

    /**
     * Joins ids with a comma after each one. For example, [3, 9] gives "3,9," and an empty list
     * gives "".
     */
    private String getUpLoadPictureIds(List<Integer> upPictures) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer id : upPictures) {
            stringBuilder.append(String.valueOf(id));
            stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the contract form and posts it with request code 0. The contract kind decides where
     * the period, rent and payment cycle come from. Only the rent-free kind fills the segment
     * fields; the other kinds send them empty.
     */
    void saveLandlord() {
        String start_time, end_time, cashPledge, paymentMethod, month_rental, segment_type, segment_pay_method, offeline_no, ignore_time, pictures, comments;
        String owner_name, owner_phone, owner_id_type, owner_id_number, idPictures;
        String bank_card_id, bank, bank_area, to_bank_card_id;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.fenduan_hetong:
                Map<String, String> sectionContract = llSectionContracts.getSectionContract();
                month_rental = sectionContract.get("month_rental");
                start_time = sectionContract.get("start_time");
                end_time = sectionContract.get("end_time");
                segment_type = "";
                segment_pay_method = "";
                paymentMethod = DataMapUtil.payCycleMap(tvPayMode.getText().toString());
                break;
            case R.id.normal_hetong:
                month_rental = etRent.getText().toString();
                start_time = hetong1.getvalue().get(0);
                end_time = hetong1.getvalue().get(1);
                segment_type = "";
                segment_pay_method = "";
                paymentMethod = DataMapUtil.payCycleMap(tvPayMode.getText().toString());
                break;
            case R.id.mianzuqi_hetong:
                Map<String, String> sectionContract2 = hetong3.getSectionContract();
                month_rental = sectionContract2.get("month_rental");
                start_time = sectionContract2.get("start_time");
                end_time = sectionContract2.get("end_time");
                segment_type = sectionContract2.get("segment_type");
                segment_pay_method = sectionContract2.get("segment_pay_method");
                // The rent-free payment cycle comes from tvAdvanceDay6. A cycle text that maps to
                // "" is sent as "0".
                paymentMethod = DataMapUtil.payCycleMap(tvAdvanceDay6.getText().toString()).equals("")?"0":   DataMapUtil.payCycleMap(tvAdvanceDay6.getText().toString());

                break;
            default:
                start_time = "";
                end_time = "";
                paymentMethod = "";
                month_rental = "";
                segment_type = "";
                segment_pay_method = "";
        }
        // Deposit, rent-free date and contract name are read the same way for every contract kind.
        cashPledge = etDeposit.getText().toString();
        ignore_time = tvIgnoreDate.getText().toString();  //获取免租期
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        offeline_no = heTong_name.getText().toString();  //获取合同名称
        // In non-central mode the house id comes from the picked HouseResource, and otherwise from
        // the HouseDetail passed in through initData.
        if (!isCentral()) {
            map.put("house", String.valueOf(mHouseResource == null ? mHouseDetail.getAttributes().getHouse().getId() : mHouseResource.getId()));
        } else {
            //集中式赋值
            map.put("apartment", String.valueOf(tvApartmentName.getTag()));
            // The comma-joined room ids set by the REQUEST_SELECT_HOUSE result.
            map.put("room_house_ids", String.valueOf(etHouseName.getTag()));
            map.put("room_comments", etHouseName.getText().toString());
            bank_card_id = etBankcard.getText().toString();
            bank = etBankBelong.getText().toString();
            bank_area = etBank2.getText().toString();
            //集中式需上传
            map.put("bank_card_id", bank_card_id);
            map.put("bank", bank);
            map.put("bank_area", bank_area);
            //到账银行账户编码
            to_bank_card_id = etItemCode.getText().toString();
            map.put("to_bank_card_id", to_bank_card_id);

        }
        owner_name = etName.getText().toString();
        owner_phone = etTel.getText().toString();
        owner_id_type = DataMapUtil.idcardTypeMap(tvIdcardType.getText().toString());
        owner_id_number = etIdCard.getText().toString();

        map.put("owner_name", owner_name);
        map.put("owner_phone", owner_phone);
        map.put("owner_id_type", owner_id_type);
        map.put("owner_id_number", owner_id_number);
        // The joined picture ids keep their trailing comma, for example "3,9,".
        idPictures = getUpLoadPictureIds(uploadids);
        map.put("owner_id_pictures", idPictures);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("month_rental", month_rental);
        map.put("segment_type", segment_type);
        map.put("segment_pay_method_f", segment_pay_method);
        map.put("pay_method_f", paymentMethod);
        map.put("offline_no", offeline_no);
        map.put("ignore_time", ignore_time);
        map.put("deposit", cashPledge);
        //合同图片
        pictures = getUpLoadPictureIds(uploadHetongs);
        map.put("pictures", pictures);
        comments = etRemarks.getText().toString();
        map.put("comments", comments);
        // Incidental fees come next, then the pay-method map, and mobile_version is put last so no
        // merged entry can replace it.
        map.putAll(llIncidental.getZafeiValues(false));
        if (mPayMethodMap != null) {
            map.putAll(mPayMethodMap);
        }
        map.put("mobile_version", AppUtil.getVersionName(this));

        LogUtil.log(map);
        LinkedHashMap<String, String> head = new LinkedHashMap<>();
        // The token from request 100 goes in the header. String.valueOf turns a null token into
        // the text "null".
        head.put("RequestToken", String.valueOf(requestToken));
        post(0, head, map, URL_ADD_HOUSE_CONTRACTS, true);
    }

}
