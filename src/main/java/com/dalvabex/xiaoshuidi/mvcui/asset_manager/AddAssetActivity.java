/*
 * Collects a new asset's fields, uploads its pictures, then posts the asset record. Request 0
 * supplies option lists for category, supplier, manager and room position, kept as each view's
 * plain tag. A dialog pick stores the chosen id or code under the R.id.tag1 tag, and the house
 * chosen in HtSelectActivity (request code 15) becomes asset_location's plain tag. Saving
 * validates required fields and sends each picture as request 11. When the returned ids match the
 * picture count, upLoad posts the form as request 1, and its success closes the screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Category;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.model.Supplier;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtSelectActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddAssetActivity extends HanBaseActivity {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.asset_name)
    EditText asset_name; //资产名称
    @BindView(R.id.asset_type)
    TextView asset_type; //资产类型
    @BindView(R.id.asset_use_time)
    EditText asset_use_time; //使用寿命
    @BindView(R.id.asset_unit)
    EditText asset_unit; //单位
    @BindView(R.id.asset_supplier)
    TextView asset_supplier; //供应商
    @BindView(R.id.asset_purchase_time)
    TextView asset_purchase_time; //购买时间
    @BindView(R.id.asset_baoxiu_time)
    TextView asset_baoxiu_time; //保修时间
    @BindView(R.id.asset_pinpai)
    EditText asset_pinpai; //品牌
    @BindView(R.id.rg_group0)
    LinesRadioGroup rg_group0; //所有权
    @BindView(R.id.purchase_price)
    EditText purchase_price; //采购价格
    @BindView(R.id.asset_dingjia)
    EditText asset_dingjia; //评估定价
    @BindView(R.id.asset_manager)
    TextView asset_manager;
    @BindView(R.id.asset_guige)
    EditText asset_guige;
    @BindView(R.id.asset_remark)
    EditText asset_remark;
    @BindView(R.id.add_pic)
    ImageHorizontalScrollView add_pic;
    @BindView(R.id.rg_group1)
    LinesRadioGroup rg_group1;
    @BindView(R.id.asset_location)
    TextView asset_location;
    @BindView(R.id.asset_code)
    TextView asset_code;
    @BindView(R.id.room_position)
    TextView room_position;
    @BindView(R.id.service_tel)
    TextView service_tel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_asset;
    }

    @Override
    public void initData() {}

    @Override
    public void message(Message message) {}

    @Override
    public void onViewVisable() {
        // Options are fetched from this callback, so a later call fetches again, and any non-empty
        // list replaces the earlier tag.
        super.onViewVisable();
        get(0, null, null, "api/v4/equipment/options", true);
    }

    @Override
    public void response_error(int request, String err) {
        LogUtil.log(request, err);
    }

    @Override
    public void response_success(int request, byte[] data) {
        String s = new String(data);
        switch (request) {
            case 0:
                // All four lists are read from the same "data" object, each under its own key. An
                // empty or missing list leaves the view's tag as it was, so on first load a click
                // on that view shows the "no options" toast.
                s = getGsonValue(s, "data");
                String[] keys = new String[1];
                keys[0] = "category";
                List<Category> cates = JsonUtils.parseList(Category.class, s, keys);
                if (cates != null && cates.size() > 0) {
                    asset_type.setTag(cates);
                }

                keys = new String[1];
                keys[0] = "supplier";
                List<Supplier> suppliers = JsonUtils.parseList(Supplier.class, s, keys);
                if (suppliers != null && suppliers.size() > 0) {
                    asset_supplier.setTag(suppliers);
                }

                keys = new String[1];
                keys[0] = "manager";
                List<CodeIdName> managers = JsonUtils.parseList(CodeIdName.class, s, keys);
                if (managers != null && managers.size() > 0) {
                    asset_manager.setTag(managers);
                }

                keys = new String[1];
                keys[0] = "position";
                List<CodeIdName> positions = JsonUtils.parseList(CodeIdName.class, s, keys);
                if (positions != null && positions.size() > 0) {
                    room_position.setTag(positions);
                }
                break;
            case 1:
                show("创建成功");
                finish();
                break;
            case 11:
                // Each successful upload returns one id. A null parse shows a retry message and
                // returns, so the count never reaches the picture total and upLoad is not called;
                // pressing save again clears the lists and re-sends every picture.
                ImageUrl url = fromGson(s, ImageUrl.class);
                if (url == null) {
                    show("图片上传失败,请重试");
                    return;
                }
                uploadpics.add(url.id);
                // Completion is detected by count only: with 3 pictures, the third successful
                // response triggers upLoad.
                if (uploadpics.size() == pictures.size()) {
                    // 所有图片上传成功后提交表单
                    for (Integer pic_url : uploadpics) {
                        // Ids are appended in response order, each followed by a comma, so ids 12
                        // and 15 give "12,15,".
                        this.pic_url.append(pic_url).append(",");
                    }
                    upLoad();
                }
                break;
        }
    }

    @Override
    public ViewGroup getOverLayView() {
        return ll_container;
    }

    /**
     * Matches the button label exactly, leading spaces included; any other label leaves the house
     * and position rows as they are. Validation and upLoad check the first button of rg_group1,
     * not whether these rows are visible.
     */
    LinesRadioGroup.OncheckChangeListener changeListener = new LinesRadioGroup.OncheckChangeListener() {
        @Override
        public void onCheckedChanged(LinesRadioGroup group, RadioButton checkedRadioButton) {
            String text = String.valueOf(checkedRadioButton.getText());
            switch (text) {
                case "  房源":
                    ((ViewGroup) asset_location.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) room_position.getParent()).setVisibility(View.VISIBLE);
                    break;
                case "   库房":
                    ((ViewGroup) asset_location.getParent()).setVisibility(View.GONE);
                    ((ViewGroup) room_position.getParent()).setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // Binding must come before any use of the bound fields, including rg_group1 in
        // initListener.
        ButterKnife.bind(this);
        BaseActivity.setRed(ll_container, R.id.h1, R.id.h2, R.id.h3, R.id.h4);
        add_pic.addImageView();
    }

    /**
     * Kept in a field so the show listener can reach the dialog's window; each call to
     * showSelectTime replaces it.
     */
    DatePickerDialog datePicker;

    private void showSelectTime(final View v) {
        // The picker opens on today's date.
        int[] ymd = CalendarUtil.getYmd(CalendarUtil.today());
        datePicker = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String time = CalendarUtil.getdate(year, month, day);
                switch (v.getId()) {
                    // Picking a purchase date also sets the warranty date to that date plus the
                    // warranty months that a category pick stored in asset_baoxiu_time's tag, for
                    // example plus 12 months. A tag that does not parse as an integer leaves the
                    // warranty text unchanged.
                    case R.id.asset_purchase_time:
                        asset_purchase_time.setText(time);
                        try {
                            if (asset_baoxiu_time.getTag() != null) {
                                String baoxiu = CalendarUtil.addMonth(time, Integer.parseInt(asset_baoxiu_time.getTag().toString()));
                                asset_baoxiu_time.setText(baoxiu);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.asset_baoxiu_time:
                        asset_baoxiu_time.setText(time);
                        break;
                }
            }
        }, ymd[0], ymd[1], ymd[2]);
        datePicker.getDatePicker().setMinDate(CalendarUtil.getTime(String.valueOf(v.getTag())));
        datePicker.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
        datePicker.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface DialogInterface) {
                // Set in onShow so the transparent background is applied to the window once the
                // dialog is showing.
                datePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        datePicker.show();
    }

    @Override
    public void initListener() {
        rg_group1.setListener(changeListener);
    }

    @OnClick({
            R.id.asset_type,
            R.id.asset_purchase_time,
            R.id.asset_location,
            R.id.room_position,
            R.id.asset_baoxiu_time,
            R.id.asset_manager,
            R.id.asset_supplier,
            R.id.tvSave
    })
    public void onViewClicked(View view) {
        if (ViewUtil.isFastClickToClick(view)) {return;}
        switch (view.getId()) {
            case R.id.tvSave://检验各种提交入参
                if (TextUtils.isEmpty(asset_name.getText())) {
                    show(asset_name.getHint().toString());
                    return;
                }
                // Required choices are checked on R.id.tag1, where a pick stores its id; the plain
                // tag holds only the option list.
                if (asset_type.getTag(R.id.tag1) == null) {
                    show(asset_type.getHint().toString());
                    return;
                }
                // With the first button of rg_group1 checked, a room position and a house are both
                // required; otherwise neither is checked or sent.
                if (((RadioButton) rg_group1.getChildAt(0)).isChecked() && room_position.getTag(R.id.tag1) == null) {
                    show(room_position.getHint().toString());
                    return;
                }
                // The room option also needs a house picked.
                if (((RadioButton) rg_group1.getChildAt(0)).isChecked() && asset_location.getTag() == null) {
                    show("请选择房源");
                    return;
                }
                // Resetting all three before counting keeps ids from an earlier failed attempt
                // from being counted or sent again.
                pictures.clear();                //确定有几个二进制文件需要上传
                uploadpics.clear();//确定上传成功的图片数量
                pic_url.setLength(0);
                Map<Integer, ImageHorizontalScrollView.Picture> map = add_pic.getPhotoPath();
                ImageHorizontalScrollView.Picture p;
                // Each picture is copied with its key and file path, which fixes the expected
                // upload count before any request goes out.
                for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> en : map.entrySet()) {
                    p = new ImageHorizontalScrollView.Picture(en.getKey(), en.getValue().getUrl());
                    pictures.add(p);
                }
                if (pictures.size() > 0) {
                    for (ImageHorizontalScrollView.Picture pic : pictures) {
                        // All uploads start at once, each as request 11 with the file under the
                        // "Filedata" field; response_success matches results only by count.
                        postFile(11, null, null, "api/picture/image_upload", true, new PostFormBuilder.FileInput("Filedata", "commonName", new File(pic.getUrl())));
                    }
                } else {//直接上传别的数据
                    // With no pictures the form is posted at once, with an empty pic value.
                    upLoad();
                }
                break;
            case R.id.asset_type:
                // The option list stored by request 0; null means it never arrived or came back
                // empty.
                List<Category> cates = (List<Category>) view.getTag();
                if (cates == null || cates.size() < 1) {
                    show("无资产类别选项");
                    return;
                }
                DialogUtil.showSingleList(view.getContext(), "请选择资产类别", cates, new DialogUtil.DialogItemClickListener<Category>() {
                    @Override
                    public void onItemClick(Category bean, int position) {
                        // Besides the id and unit, the category's warranty months are stored here,
                        // but they only apply at the next purchase-date pick, not to a date
                        // already chosen.
                        asset_type.setTag(R.id.tag1, bean.getId());
                        asset_type.setText(bean.toString());
                        asset_unit.setText(bean.getUnit());
                        if (bean.getWarranty_month() != null) {
                            asset_baoxiu_time.setTag(bean.getWarranty_month());
                        }
                    }

                    @Override
                    public String getContent(Category item) {
                        return item.toString();
                    }
                });
                break;
            case R.id.asset_supplier:
                List<Supplier> sups = (List<Supplier>) view.getTag();
                if (sups == null || sups.size() < 1) {
                    show("无供应商品牌选项");
                    return;
                }
                DialogUtil.showSingleList(view.getContext(), "请选择供应商品牌", sups, new DialogUtil.DialogItemClickListener<Supplier>() {
                    @Override
                    public void onItemClick(Supplier bean, int position) {
                        // Besides the id, the supplier fills the brand and after-sales phone
                        // fields that upLoad sends.
                        asset_supplier.setTag(R.id.tag1, bean.getId());
                        asset_supplier.setText(bean.getName());
                        asset_pinpai.setText(bean.getBrand()); //品牌
                        service_tel.setText(bean.getAfter_sales_tel()); //售后电话
                    }

                    @Override
                    public String getContent(Supplier item) {
                        return item.toString();
                    }
                });
                break;
            case R.id.asset_manager:
                List<CodeIdName> lists = (List<CodeIdName>) view.getTag();
                if (lists == null || lists.size() < 1) {
                    show("无负责人选项");
                    return;
                }
                DialogUtil.showSingleList(view.getContext(), "请选择负责人", lists, new DialogUtil.DialogItemClickListener<CodeIdName>() {
                    @Override
                    public void onItemClick(CodeIdName bean, int position) {
                        asset_manager.setTag(R.id.tag1, bean.getId());
                        asset_manager.setText(bean.toString());
                    }

                    @Override
                    public String getContent(CodeIdName item) {
                        return item.toString();
                    }
                });
                break;
            case R.id.asset_location:
                // Opens the house picker for a single choice; the result comes back in
                // onActivityResult under request code 15.
                startActivityForResult(new Intent(view.getContext(), HtSelectActivity.class)
                        .putExtra("select_once", true)
                        .putExtra("title", getString(R.string.ht_select_title2)), 15);
                break;
            case R.id.room_position:
                lists = (List<CodeIdName>) view.getTag();
                if (lists == null || lists.size() < 1) {
                    show("无所在方位选项");
                    return;
                }
                DialogUtil.showSingleList(view.getContext(), "请选择所在方位", lists, new DialogUtil.DialogItemClickListener<CodeIdName>() {
                    @Override
                    public void onItemClick(CodeIdName bean, int position) {
                        // Unlike the other pickers, this stores the option's code rather than its
                        // id, and upLoad sends it as position.
                        room_position.setTag(R.id.tag1, bean.getCode());
                        room_position.setText(bean.toString());
                    }

                    @Override
                    public String getContent(CodeIdName item) {
                        return item.toString();
                    }
                });
                break;
            case R.id.asset_purchase_time:
            case R.id.asset_baoxiu_time:
                showSelectTime(view);
                break;
        }
    }

    /**
     * Comma-joined ids of the uploaded pictures, rebuilt on each save and sent as pic.
     */
    StringBuilder pic_url = new StringBuilder();// 提交到接口的图片路径
    /**
     * Ids returned so far in this save; pictures below holds the expected uploads, and equal sizes
     * trigger upLoad.
     */
    List<Integer> uploadpics = new ArrayList<>();
    //期望上传的文件总数	期望上传的文件uri
    ArrayList<ImageHorizontalScrollView.Picture> pictures = new ArrayList<>();

    public void upLoad() {//检验完数据后再来提交
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("name", asset_name.getText().toString()); //资产名称
        // The category id is present here because save validation requires it before any upload
        // starts.
        map.put("category", asset_type.getTag(R.id.tag1).toString()); //资产类型id
        map.put("shelf_life", asset_use_time.getText().toString());//使用寿命
        map.put("unit", asset_unit.getText().toString());//单位
        // Supplier and manager are optional and are left out of the form when nothing was picked.
        if (asset_supplier.getTag(R.id.tag1) != null) {
            map.put("supplier", asset_supplier.getTag(R.id.tag1).toString());//供应商
        }
        // A checked first button of rg_group0 sends "1", anything else "2"; the same rule sets
        // position_type below.
        map.put("own", ((RadioButton) rg_group0.getChildAt(0)).isChecked() ? "1" : "2"); //所属权
        map.put("purchase_time", asset_purchase_time.getText().toString());//购买时间
        map.put("warranty_time", asset_baoxiu_time.getText().toString());//保修时间
        map.put("after_sales_tel", service_tel.getText().toString());//售后电话
        map.put("purchase_price", purchase_price.getText().toString()); //采购价格
        map.put("price", asset_dingjia.getText().toString()); //评估定价
        if (asset_manager.getTag(R.id.tag1) != null) {
            map.put("manager", asset_manager.getTag(R.id.tag1).toString());//负责人
        }
        map.put("specification", asset_guige.getText().toString()); //规格
        map.put("remark", asset_remark.getText().toString());//备注
        map.put("pic", pic_url.toString()); //图片路径
        map.put("brand", asset_pinpai.getText().toString());//品牌
        map.put("position_type", ((RadioButton) rg_group1.getChildAt(0)).isChecked() ? "1" : "2");//方位类型
        // House id and position are sent only for the first rg_group1 option; asset_location's
        // plain tag holds the id set in onActivityResult.
        if (((RadioButton) rg_group1.getChildAt(0)).isChecked()) {
            map.put("room_position", asset_location.getTag().toString());//房源Id
            if (room_position.getTag(R.id.tag1) != null) {
                map.put("position", room_position.getTag(R.id.tag1).toString());//所在方位
            }
        }
        LogUtil.log(map);
        post(1, null, map, "api/v4/roomequipment", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored entirely, including results meant for add_pic.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 15) {
                HtSelectActivity.Room room = data.getParcelableExtra("obj");
                if (asset_location.getTag() != null) {
                    if (asset_location.getTag() instanceof HtSelectActivity.Room) {
                        HtSelectActivity.Room room1 = (HtSelectActivity.Room) asset_location.getTag();
                        if (room.id == room1.id) return;//没改变房源
                    }
                }
                // The tag stores the room id itself, which upLoad sends as room_position; the
                // visible text comes from the "obj2" extra.
                asset_location.setTag(room.id);
                asset_location.setText(data.getStringExtra("obj2"));
                return;
            }
            // Any other request code is passed on to add_pic.
            add_pic.onActivityResult(requestCode, resultCode, data);
        }
    }
}
