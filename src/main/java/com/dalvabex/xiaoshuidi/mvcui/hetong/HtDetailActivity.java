/*
 * Loads one tenant contract and shows it as a detail screen with its actions. initView maps each
 * key of set to a layout view by content description, and viewMap must be filled before the reply
 * is handled. doFirstRequest fetches the contract together with its configs. onResponseSuccess
 * stores both, passes every key of set to handleView in insertion order, and ends with
 * handlerOther for row and button states. That order matters because segments hides rent and cycle
 * rows filled earlier. The shared listener cl and onTitleBarClick turn taps into
 * permission-checked navigation and a delete request.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.SpecialSpan.AutoLineSpan;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.mvcui.ImageDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RoomAssetsActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.ElectronicSignActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NewPt;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseRoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.HtTuizuActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.TzClearDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contract detail screen built on BaseRoomActivity; contractId, roomName, apartmentName,
 * isCentral, resources, titleBar and the request and show helpers used below are inherited
 * members, not declared here.
 */
public class HtDetailActivity extends BaseRoomActivity {
    /**
     * Maps each show_status code (0 to 11) to its label; handleView parses the status and looks it
     * up here, so code 10 shows 退租审批中. Filled once by the static block and shared by all
     * instances.
     */
    public static LinkedHashMap<Integer, CharSequence> status = new LinkedHashMap<>();
    /**
     * Reverse of status, label to code, plus 不限 mapped to -1; being a LinkedHashMap with 不限 put
     * first, it iterates 不限 before the twelve status labels.
     */
    public static LinkedHashMap<String, Integer> statuscodes = new LinkedHashMap<>();
    /**
     * Field name inside the customer_company object mapped to the prefix of its line in the
     * company dialog; insertion order is the order of the dialog's lines.
     */
    public static LinkedHashMap<String, String> companyFields = new LinkedHashMap<>();
    /**
     * Signing state read from the contract in handlerOther; cl uses it to pick the preview title,
     * treating zero or below as a plain contract.
     */
    private int sign_status;

    /**
     * Path of the detail request, which doFirstRequest sends as request code 1, the only code
     * onResponseSuccess parses.
     */
    public static final String URL_DETAIL = "api/m4/roomcontract/getcontractinfo";
    /**
     * Base path for deleting a contract; cl appends a slash and the contract id, so contract 25 is
     * deleted through api/v1/roomcontracts/25.
     */
    static final String URL_ROOM_CONTRACT_DETAIL = "api/v1/roomcontracts";

    static {
        status.put(0, "已生效");
        status.put(1, "已到期");
        status.put(2, "已退租");
        status.put(3, "应处理");
        status.put(4, "审核中");
        status.put(5, "已驳回");
        status.put(6, "待签约(甲方)");
        status.put(7, "待签约(乙方)");
        status.put(8, "续租待生效");
        status.put(9, "续租待审批");
        status.put(10, "退租审批中");
        status.put(11, "退租审批已驳回");
        statuscodes.put("不限", -1);
        // Runs after all twelve status entries exist, so each label gets its code; two equal
        // labels would keep only the later code.
        for (Map.Entry<Integer, CharSequence> entry : status.entrySet()) {
            statuscodes.put(entry.getValue().toString(), entry.getKey());
        }

        companyFields.put("company_name", "公司名称:      ");
        companyFields.put("telephone", "固定电话:      ");
        companyFields.put("leader", "公司负责人:  ");
        companyFields.put("leader_phone", "负责人电话:  ");
    }

    AlertDialog alertDialog;
    /**
     * Config beans read from the configs string of the detail reply; they stay null until
     * onResponseSuccess runs, and the pay_method_f, rent_pay_way and segment branches skip writing
     * text while contractConfigs or the choice list they check is null.
     */
    HtConfigBean.ContractConfigs contractConfigs;
    HtConfigBean.FeeConfigs feeConfigs;
    HtConfigBean.MeterConfigs meterConfigs;//水电煤
    /**
     * Scratch list that initView refills for each key's view search and empties again afterwards.
     */
    ArrayList<View> views = new ArrayList<>();
    //    key:json字段名   value：文本开头  为null将不能显示
    LinkedHashMap<String, String> set = new LinkedHashMap<>();


    /**
     * Key of set to the first view under ll_container whose content description contains that key,
     * filled by initView; handleView only logs and returns for a key with no entry.
     */
    private LinkedHashMap<String, View> viewMap = new LinkedHashMap<>();

    /**
     * Labels for cells inside a rent segment row; only month_rental is read, giving for example 租金
     * 1500元/月.
     */
    private LinkedHashMap<String, String> segemntMap = new LinkedHashMap<>();

    {
        segemntMap.put("month_rental", "租金  ");
    }

    {
        // Insertion order is the order in which onResponseSuccess passes fields to handleView, and
        // it matters: month_rental and pay_method_f come before segments, which then hides their
        // views. A null prefix makes settext write the value alone, and every key here is also
        // searched for by initView.
        set.put("room_location", null);
        set.put("show_status", null);
        set.put("room_display_name", "房        间:  ");
        set.put("customer_company", null);
        set.put("customer_name", "租客姓名:  ");
        set.put("customer_phone", "租客电话:  ");
        set.put("customer_id_type", "证件类型:  ");
        set.put("customer_id_number", "证件号码:  ");
        set.put("customerid_pictures", null);//有就显示
        set.put("emergency_contact_name", "紧急联系人姓名:  ");
        set.put("emergency_contact_phone", "紧急联系人电话:  ");
        set.put("offline_no", "合同编号:  ");//有就显示
        set.put("roommates", "同  住  人:  ");//有就显示
        set.put("start_time", "租赁时间:  ");
        set.put("acceptance_no", "受理编号:  ");//有就显示
        set.put("renter_address", "租客地址:  ");
        set.put("renter_postcodes", "邮        编:  ");//有就显示
        set.put("habitancy_type_name", "居住类型:  ");//有就显示
        set.put("month_rental", "房屋租金:  ");//有就显示
        set.put("deposit", "押        金:  ");//有就显示
        set.put("discount_type", "优惠折扣:  ");//有就显示
        set.put("pay_method_f", "收款周期:  ");//有就显示
        set.put("rent_pay_way", "收款日期:  ");//有就显示
        set.put("segments", "分   段  %s:   ");//有就显示
        set.put("fees", "杂费信息:  ");//有就显示
        set.put("meterfees", "水电煤计费:  ");//有就显示
        set.put("rentfrees", "免租周期:  ");//有就显示
        set.put("order_counts", "费用合计:  ");//有就显示
        set.put("approved_records", null);//有就显示
    }
    /**
     * Contract object from the last detail reply, including the room fields written into it by
     * onResponseSuccess; the edit, renew and sign actions in cl call toString on it, so those taps
     * need the reply to have arrived.
     */
    JSONObject contractDetail;

    @Override
    public void initTitleBar() {
        // Defaults go into the launching intent only when the caller supplied none, and they are
        // written before super.initTitleBar so they are in place when it runs.
        if (!getIntent().hasExtra("title"))
            getIntent().putExtra("title", "租客合同详情");
        if (!getIntent().hasExtra("right_text"))
            getIntent().putExtra("right_text", "删除");
        super.initTitleBar();
    }

    @Override
    public void doFirstRequest() {
        LogT.i("查看合同信息contractId:" + contractId);
        LinkedHashMap<String, Object> lhm = new LinkedHashMap<>();
        // need_configs asks for the configs block that onResponseSuccess turns into the three
        // config beans; is_delete is added only when the screen was opened with a delete_key
        // extra.
        lhm.put("contract_id", contractId);
        lhm.put("need_configs", 1);
        if (getIntent().hasExtra("delete_key"))
            lhm.put("is_delete", 1);
        request(newRequest(1, "GET", URL_DETAIL, lhm), true);
    }

    @Override
    public int getLayoutres() {
        LogT.i("老合同详情");
        return R.layout.activity_ht_detail;
    }


    //判断json对应字段不为null或长度>0或为非空串
    private boolean hasValue(JSONObject object, String s) {
        // Returns false when the key is absent, when MyTextHelper.isEmpty rejects the value's
        // string form, or when the value is an empty JSONArray, so [] counts as no value while a
        // non-empty array or any other value counts as present.
        if (!object.has(s)) return false;
        Object opt = object.opt(s);
        if (MyTextHelper.isEmpty(String.valueOf(opt))) return false;
        if (opt instanceof JSONArray) return ((JSONArray) opt).length() != 0;
        return true;
    }


    /**
     * @param value       json对应字段是否有值
     * @param key         json字段名
     * @param objectvalue json对应的value
     * @param p2          合同json对象
     */
    private void handleView(boolean value, String key, Object objectvalue, JSONObject p2) {
        // Each branch first sets visibility from value, breaks early when there is nothing to
        // show, then writes text or builds child rows. The fees, meterfees, rentfrees and segments
        // branches call removeAllViews before building, so a repeated call replaces their rows
        // instead of adding more.
        View pa = viewMap.get(key);
        if (pa == null) {
            LogUtil.log("key对应的view没有找到", key);
            return;
        }
        switch (key) {
            // These ten plain text keys fall through into the customer_phone case and share its
            // visibility rule; only customer_phone gets the phone colour and the dial prompt, the
            // rest go through settext.
            case "room_location":
            case "room_display_name":
            case "customer_name":
            case "customer_id_number":
            case "acceptance_no":
            case "renter_address":
            case "renter_postcodes":
            case "emergency_contact_name":
            case "emergency_contact_phone":
            case "habitancy_type_name":

            case "customer_phone":
                pa.setVisibility(value ? View.VISIBLE : View.GONE);

                if (!value) break;

                if ("customer_phone".equals(key)) {
                    setTextPhone(key, objectvalue, (TextView) pa);
                    // The listener captures this call's objectvalue; a tap shows a DialogUtil
                    // confirmation and, once confirmed, passes tel: followed by the number to
                    // callPhone.
                    pa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            DialogUtil.showContent(v.getContext(),"是否拨打电话："+objectvalue, new DialogUtil.DialogConfirmClickListener() {
                                @Override
                                public void onConfirmClick(Object object) {
                                    callPhone("tel:" + objectvalue);
                                }
                            });

                        }
                    });
                } else {
                    settext(key, objectvalue, (TextView) pa);
                }
                break;
            case "customer_company":
                pa.setVisibility(value ? View.VISIBLE : View.GONE);
                if (!value) break;
                // The company row holds the name text at child 1 and a clickable view at child 2.
                // Child 2's tag is refreshed with the company object on every call while its
                // listener is attached only once, so a later reply changes what the dialog shows
                // without stacking listeners.
                LinearLayout linearLayout = (LinearLayout) pa;
                // p2 now points at the nested customer_company object, so the rest of this branch
                // reads company fields rather than contract fields.
                p2 = p2.optJSONObject(key);
                ((TextView) linearLayout.getChildAt(1)).setText(MyTextHelper.value(p2.optString("company_name")));
                linearLayout.getChildAt(2).setTag(p2);
                if (!linearLayout.getChildAt(2).hasOnClickListeners())
                    linearLayout.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same listener is handed to HintDialog.creatDialog below, so a
                            // click coming from the R.id.cancel view closes the company dialog
                            // instead of rebuilding its text.
                            if (v.getId() == R.id.cancel) {
                                companyDialog.dismiss();
                                return;
                            }
                            JSONObject tag = (JSONObject) v.getTag();
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            for (Map.Entry<String, String> field : companyFields.entrySet()) {
                                String fid = field.getKey();//json字段名
                                String ftext = field.getValue();//前缀
                                // Fields that are JSON null in the company object are skipped, so
                                // the dialog may show fewer than four lines.
                                if (tag.isNull(fid)) continue;
                                StringBuilder stringBuilder = new StringBuilder(ftext).
                                        append(MyTextHelper.value(tag.optString(fid))).append("\n");
                                SpannableString spannableString = new SpannableString(stringBuilder);
                                // Each line is prefix, value and a newline; the colour span runs
                                // from the end of the prefix to the end of the line, so only the
                                // value and newline take the dark text colour.
                                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.
                                                getColor(v.getContext(), R.color.textcolor_3_black_1)),
                                        ftext.length(),
                                        stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new AutoLineSpan(ftext, (TextView) v), 0, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                builder.append(spannableString);
                            }
                            // The dialog is created once and reused. Its message view is looked up
                            // only after show(), because an AlertDialog builds its content when
                            // first shown, and the text is replaced on every tap with the freshly
                            // built lines.
                            if (companyDialog == null)
                                companyDialog = HintDialog.creatDialog(R.layout.dialog_alert_2, HtDetailActivity.this, "企业信息",
                                        "  ", this);
                            companyDialog.show();
                            TextView textView = (TextView) companyDialog.findViewById(R.id.message);
                            textView.setGravity(Gravity.CENTER_VERTICAL);
                            textView.setTextSize(15);
                            textView.setText(builder);
                            // Top and bottom padding of the message are set to zero, while its
                            // original left and right padding are kept.
                            Rect padding = new Rect(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
                            textView.setPadding(padding.left, 0, padding.right, 0);
                            // The ok button is hidden, so this dialog is closed through the cancel
                            // branch at the top of this listener.
                            companyDialog.findViewById(R.id.ok).setVisibility(View.GONE);
                        }
                    });
                break;
            case "customer_id_type":
                //证件号码为空时，证件类型为空
                pa.setVisibility(value && hasValue(p2, "customer_id_number") ? View.VISIBLE : View.GONE);
                // Visibility also requires customer_id_number, but the text below is still written
                // whenever the type itself has a value, even while the view stays hidden.
                if (!value) break;
                String o = String.valueOf(objectvalue);
                // The type value's string form, for example 1, is the key into
                // ZukeHetongActivity.zhengjians; when that map has no entry, settext gets null and
                // String.valueOf renders it as the text null.
                settext(key, ZukeHetongActivity.zhengjians.get(o), (TextView) pa);
                break;
            case "month_rental":
                pa.setVisibility(value ? View.VISIBLE : View.GONE);
                if (!value) break;
                ((View) pa.getParent()).setVisibility(View.VISIBLE);
                // The parent container is made visible here as well; the segments branch, handled
                // later, hides this view again when segments are present. Example: 1500 is shown
                // as 房屋租金:  1500元/月.
                settext(key, new StringBuffer().append(objectvalue).append("元/月"), (TextView) pa);
                break;
            case "deposit":
                pa.setVisibility(value ? View.VISIBLE : View.GONE);
                if (!value) break;
                // Example: 3000 is shown as 押        金:  3000元, with only 3000元 in the value
                // colour.
                settext(key, new StringBuffer().append(objectvalue).append("元"), (TextView) pa);
                break;
            case "offline_no":
                // This branch runs even without a value: the text then shows the prefix alone, and
                // the link beside it still gets an intent so comments and pictures remain
                // reachable. Whether the whole row is shown is decided afterwards in handlerOther.
                Object offlineValue = objectvalue;
                if (!value) offlineValue = "";
                settext(key, offlineValue, (TextView) pa);
                // Child 1 of the row's parent is the link that opens HtFujianActivity; the intent
                // carries offline_no (or a space) and comments (or two spaces).
                View tv_show = ((LinearLayout) pa.getParent()).getChildAt(1);
                Intent intent = new Intent(pa.getContext(), HtFujianActivity.class)
                        .putExtra("title", "合同编号")
                        .putExtra(key, value ? String.valueOf(offlineValue) : " ")
                        .putExtra("comments", hasValue(p2, "comments") ? p2.optString("comments") : "  ");
                // attachment_pictures is a semicolon-separated list of id,url pairs:
                // 12,a.jpg;13,b.jpg yields two ImgInfo items, and a piece that does not split into
                // exactly two parts, such as a url containing a comma, is skipped. A non-numeric
                // id throws here, which the catch in onResponseSuccess handles by ending the whole
                // pass.
                if (hasValue(p2, "attachment_pictures")) {
                    String array = p2.optString("attachment_pictures");
                    String[] split = array.split(";");
                    ArrayList<ImgInfo> arrayList = new ArrayList<>();
                    for (String s : split) {
                        String[] split1 = String.valueOf(s).split(",");
                        if (split1.length == 2)
                            arrayList.add(new ImgInfo(Integer.parseInt(split1[0]), split1[1]));
                    }
                    intent.putParcelableArrayListExtra("ArrayList2", arrayList);
                }

                // The intent travels in the tag and the listener is added only once, so each call
                // updates the destination data without adding listeners.
                if (tv_show != null)
                    tv_show.setTag(intent);
                if (tv_show != null && !tv_show.hasOnClickListeners())
                    tv_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity((Intent) v.getTag());
                        }
                    });
                break;
            case "roommates":
                // Without a value the whole roommate row, the parent of the mapped view, is
                // hidden.
                if (!value) {
                    ((LinearLayout) viewMap.get("roommates").getParent()).setVisibility(View.GONE);
                    break;
                }
                try {
                    // The value is re-parsed from its string form, so a JSONArray and a string
                    // holding array text both work; malformed text goes to the catch and leaves
                    // the row as it was.
                    JSONArray array = new JSONArray(objectvalue.toString());
                    if (array.length() <= 0) {
                        ((LinearLayout) viewMap.get("roommates").getParent()).setVisibility(View.GONE);
                        break;
                    }
                    LinearLayout parent = ((LinearLayout) pa.getParent());
                    parent.setVisibility(View.VISIBLE);
                    View tv_checked = parent.getChildAt(1);
                    // Only the count is shown, so three roommates give 同  住  人:  3人; the raw JSON
                    // goes into child 1's tag and reaches RoomateListActivity as obj, along with
                    // contract_id.
                    settext(key, array.length() + "人", (TextView) pa);
                    if (tv_checked != null)
                        tv_checked.setTag(objectvalue);
                    if (tv_checked != null && !tv_checked.hasOnClickListeners())
                        tv_checked.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(v.getContext(), RoomateListActivity.class);
                                intent.putExtra("contract_id", contractId);
                                intent.putExtra("obj", v.getTag().toString()).putExtra("title", "同住人");
                                startActivity(intent);
                            }
                        });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "show_status":
                // INVISIBLE rather than GONE keeps the badge's space in the layout when no status
                // is given.
                pa.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
                if (!value) break;
                TextView sta = (TextView) pa;
                // Parsing goes through String.valueOf so both a number and a numeric string work;
                // a non-numeric status throws and stops the pass in onResponseSuccess.
                int show_status = Integer.parseInt(String.valueOf(objectvalue));
                sta.setText(status.get(show_status));
                GradientDrawable gradientDrawable = new GradientDrawable();
                // The badge colour comes from show_status_color when present; Color.parseColor
                // accepts forms such as #RRGGBB and throws IllegalArgumentException otherwise.
                // Corners are rounded by 3 dp, converted to pixels with the display metrics.
                if (hasValue(p2, "show_status_color"))
                    gradientDrawable.setColor(Color.parseColor(p2.optString("show_status_color")));
                float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        3, getResources().getDisplayMetrics());
                gradientDrawable.setCornerRadius(cornerRadius);
                sta.setBackground(gradientDrawable);
                ViewCompat.setElevation(sta, 1);
                pa.setTag(show_status);
                // Codes 10 and 11 reveal the eviction note. Its default tag holds the Integer
                // code, whose string form 10 or 11 is what cl switches on, and tag1 holds
                // evictionorder_id.
                if (show_status == 10 || show_status == 11) {
                    TextView tuizu_note = (TextView) findViewById(R.id.tuizu_note);
                    tuizu_note.setVisibility(View.VISIBLE);
                    tuizu_note.setOnClickListener(cl);
                    tuizu_note.setTag(show_status);
                    tuizu_note.setTag(R.id.tag1, p2.optString("evictionorder_id"));
                } else
                    findViewById(R.id.tuizu_note).setVisibility(View.GONE);
                // A screen opened with delete_key leaves both bottom action bars as the layout
                // defines them.
                if (getIntent().hasExtra("delete_key"))
                    break;
                LinearLayout lin_renxin = (LinearLayout) findViewById(R.id.text_tuizu).getParent();
                LinearLayout lin_qianyue = (LinearLayout) findViewById(R.id.text_signed).getParent();
                // edit_limit_fields, possibly null, is stored under tag5 on every child of the bar
                // that contains text_tuizu.
                JSONObject edit_limit_fields = p2.optJSONObject("edit_limit_fields");
                for (int i = 0; i < lin_renxin.getChildCount(); i++) {
                    lin_renxin.getChildAt(i).setTag(R.id.tag5, edit_limit_fields);
                }
                // Codes 6 and 7 show the signing bar, with text_signed enabled only for 6. Code 8
                // shows it relabelled 删除, which cl routes to the delete dialog. Any other code
                // shows the regular action bar.
                if (show_status == 6 || show_status == 7) {
                    lin_renxin.setVisibility(View.GONE);
                    lin_qianyue.setVisibility(View.VISIBLE);
                    boolean enabled = show_status == 6;
                    findViewById(R.id.text_signed).setEnabled(enabled);
                } else if (show_status == 8) {
                    lin_renxin.setVisibility(View.GONE);
                    lin_qianyue.setVisibility(View.VISIBLE);
                    TextView view = findViewById(R.id.text_signed);
                    view.setText("删除");
                } else {
                    lin_renxin.setVisibility(View.VISIBLE);
                    lin_qianyue.setVisibility(View.GONE);
                }
                break;
            case "customerid_pictures":
                // Child 1 of the picture row is a horizontal RecyclerView; its layout manager and
                // the shared adapter are attached only on first use.
                LinearLayout ll = (LinearLayout) pa;
                ll.setVisibility(value ? View.VISIBLE : View.GONE);
                if (!value) break;
                RecyclerView recyclerView = (RecyclerView) ll.getChildAt(1);
                if (recyclerView.getLayoutManager() == null)
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                // Removing before adding keeps exactly one spacing decoration even when this
                // branch runs again.
                recyclerView.removeItemDecoration(spacingDecoration);
                recyclerView.addItemDecoration(spacingDecoration);
                List<ImgInfo> list = new ArrayList<>();
                // Same id,url;id,url format as attachment_pictures, but here a bad id is only
                // logged, and just that entry is dropped.
                String[] split = String.valueOf(objectvalue).split(";");
                for (String s : split) {
                    String[] split1 = String.valueOf(s).split(",");
                    if (split1.length == 2) {
                        try {
                            list.add(new ImgInfo(Integer.parseInt(split1[0]), split1[1]));
                        } catch (Exception e) {
                            LogUtil.log(e.getMessage());
                        }
                    }

                }
                if (recyclerView.getAdapter() == null)
                    recyclerView.setAdapter(adapter);
                LogUtil.log(list);
                adapter.addData(list);
                break;
            case "start_time":
                pa.setVisibility(value ? View.VISIBLE : View.GONE);
                if (!value) break;
                // The range is start_time, a tilde and end_time; when end_time is absent, opt
                // returns null and the text ends in null.
                settext(key, objectvalue + "~" + p2.opt("end_time"), (TextView) pa);
                break;
            case "discount_type":
                pa.setVisibility(value ? View.VISIBLE : View.GONE);
                if (!value) break;
                // The shown text joins discount_type_name, discount_value and discount_type_unit
                // without separators; the discount_type value itself only decides visibility.
                settext(key, new StringBuffer(p2.optString("discount_type_name")).append(p2.optString("discount_value")).append(p2.optString("discount_type_unit")), (TextView) pa);
                break;
            case "pay_method_f":
                pa.setVisibility(value ? View.VISIBLE : View.GONE);
                if (!value) break;
                // Without loaded configs the view stays visible with the layout's own text, and
                // its parent's visibility is left unchanged.
                if (contractConfigs == null || contractConfigs.payment_cycle_choices == null) {
                    break;
                }
                ((View) pa.getParent()).setVisibility(View.VISIBLE);
                // The default text is the month count plus 月付, so 3 gives 3月付. It is replaced by
                // the name of the first payment_cycle_choices entry whose code has the same string
                // form as the value.
                StringBuffer stringBuffer = new StringBuffer().append(objectvalue).append("月付");
                settext(key, stringBuffer, (TextView) pa);
                for (HtConfigBean.PaymentCycleChoices choice : contractConfigs.payment_cycle_choices) {
                    if (TextUtils.equals(String.valueOf(choice.code), String.valueOf(objectvalue))) {
                        settext(key, choice.name, (TextView) pa);
                        break;
                    }
                }
                break;
            case "rent_pay_way":
                pa.setVisibility(value ? View.VISIBLE : View.GONE);
                if (!value) break;
                // Text is written only once contractConfigs and its rent_pay_way_choices are
                // loaded; it is built from rent_pay_way_name, rent_pay_days and rent_pay_way_unit
                // in the contract.
                if (contractConfigs == null || contractConfigs.rent_pay_way_choices == null) {
                    break;
                }
                StringBuffer buffer = new StringBuffer(p2.optString("rent_pay_way_name"))
                        .append(p2.opt("rent_pay_days"))
                        .append(p2.optString("rent_pay_way_unit"));
                settext(key, buffer, (TextView) pa);
                break;
            case "approved_records":
                pa.setVisibility(value ? View.VISIBLE : View.GONE);
                if (!value) break;
                // The node_layout view inside this row receives the approved_records array.
                NodeLayout nodeLayout = pa.findViewById(R.id.node_layout);
                nodeLayout.setArray(p2.optJSONArray(key));
                break;
            case "meterfees"://水电煤
                // Each meter entry becomes one row: an invisible prefix label that acts as an
                // indent, a one-row, three-column GridLayout dp35 high, and a hidden arrow icon.
                // Array items that are not JSON objects are skipped.
                LinearLayout linearLayout1 = (LinearLayout) pa;
                linearLayout1.removeAllViews();
                if (!value || !(objectvalue instanceof JSONArray))
                    break;
                // The hierarchy listener is set before any rows are added, so it sees every
                // addition and makes the prefix visible on the first row only.
                linearLayout1.setOnHierarchyChangeListener(changeListener);
                JSONArray array = (JSONArray) objectvalue;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if (object == null) continue;
                    LinearLayout linearLayout2 = new LinearLayout(this);
                    TextView first9 = new TextView(this);
                    first9.setGravity(Gravity.CENTER_VERTICAL);
                    first9.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                    first9.setText(set.get(key));
                    first9.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelOffset(R.dimen.dp35));
                    layoutParams.gravity = Gravity.TOP;
                    linearLayout2.addView(first9, layoutParams);

                    GridLayout gridLayout = new GridLayout(HtDetailActivity.this);
                    gridLayout.setColumnCount(3);
                    gridLayout.setRowCount(1);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, resources.getDimensionPixelSize(R.dimen.dp35));
                    layoutParams1.weight = 1;
                    linearLayout2.addView(gridLayout, layoutParams1);

                    LinearLayout ll_row1 = new LinearLayout(this);
                    // The inner row spans all three grid columns with a row weight of 1 and zero
                    // height, so it fills the grid's single row. Its three cells hold the meter
                    // sort name, the meter type name, and the unit price followed by
                    // meter_type_unit.
                    GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1, 1), GridLayout.spec(GridLayout.UNDEFINED, 3));
                    layoutParams2.height = 0;
                    layoutParams2.setGravity(Gravity.FILL_HORIZONTAL);
                    gridLayout.addView(ll_row1, layoutParams2);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                    for (int j = 0; j < 3; j++) {
                        TextView tv = new TextView(this);
                        tv.setGravity(Gravity.CENTER_VERTICAL);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                        tv.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_1));
                        tv.setSingleLine();

                        String value1 = "";
                        switch (j) {
                            case 0:
                                value1 = object.optString("meter_sort_name");
                                // The first cell wraps its content with 20 px of right padding,
                                // while the other two share the remaining width through weight 1
                                // and centred text.
                                tv.setPadding(0, 0, 20, 0);
                                ll_row1.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                break;
                            case 1:
                                value1 = object.optString("meter_type_name");
                                tv.setGravity(Gravity.CENTER);
                                ll_row1.addView(tv, lp);
                                break;
                            case 2:
                                value1 = new StringBuilder(object.optString("unit_price")).append(object.optString("meter_type_unit")).toString();
                                tv.setGravity(Gravity.CENTER);
                                ll_row1.addView(tv, lp);
                                break;
                            case 3:
                                gridLayout.addView(tv, getLp());
                                value1 = "初始读数";
                                break;
                            case 4:
                                value1 = object.optString("meter_current") + "°";
                                gridLayout.addView(tv, getLp());
                                break;
                            case 5:
                                value1 = object.optString("meter_time");
                                gridLayout.addView(tv, getLp());
                                break;
                        }
                        tv.setText(value1);
                    }

                    ImageView imageView1 = new ImageView(this);
                    imageView1.setImageResource(R.drawable.icon_arrow_down);
                    imageView1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // The arrow starts GONE. If it is shown and tapped, clickListener flips it by
                    // 180 degrees and shows or hides every row of the container after the first.
                    imageView1.setOnClickListener(clickListener);
                    imageView1.setVisibility(View.GONE);
                    int hw = resources.getDimensionPixelOffset(R.dimen.dp35);
                    LinearLayout.LayoutParams lpicon1 = new LinearLayout.LayoutParams(hw, hw);
                    lpicon1.gravity = Gravity.TOP;
                    linearLayout2.addView(imageView1, lpicon1);

                    linearLayout1.addView(linearLayout2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                }
                break;
            case "rentfrees":
                // Each rent-free period becomes a dp35 row with the prefix spacer, the text
                // start_time~end_time and an INVISIBLE arrow that still takes up its dp30 square.
                LinearLayout linearLayout0 = (LinearLayout) pa;
                linearLayout0.removeAllViews();
                if (!value || !(objectvalue instanceof JSONArray))
                    break;
                linearLayout0.setOnHierarchyChangeListener(changeListener);
                JSONArray array0 = (JSONArray) objectvalue;
                for (int i = 0; i < array0.length(); i++) {
                    JSONObject object = array0.optJSONObject(i);
                    if (object == null) continue;
                    LinearLayout linearLayout2 = new LinearLayout(this);
                    TextView first9 = new TextView(this);
                    first9.setGravity(Gravity.CENTER_VERTICAL);
                    first9.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                    first9.setText(set.get(key));
                    first9.setVisibility(View.INVISIBLE);
                    linearLayout2.addView(first9, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                    TextView tv = new TextView(this);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                    tv.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_1));
                    tv.setSingleLine();

                    String v = new StringBuilder(object.optString("start_time")).append("~").append(object.optString("end_time")).toString();
                    tv.setText(v);
                    linearLayout2.addView(tv, lp);

                    ImageView imageView1 = new ImageView(this);
                    imageView1.setImageResource(R.drawable.icon_arrow_down);
                    imageView1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView1.setOnClickListener(clickListener);
                    imageView1.setVisibility(View.INVISIBLE);
                    int hw = resources.getDimensionPixelOffset(R.dimen.dp30);
                    LinearLayout.LayoutParams lpicon1 = new LinearLayout.LayoutParams(hw, hw);
                    lpicon1.gravity = Gravity.CENTER_VERTICAL;
                    linearLayout2.addView(imageView1, lpicon1);

                    linearLayout0.addView(linearLayout2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.dp35)));


                }
                break;
            case "fees"://杂费信息
                // Each fee becomes a dp35 row with the prefix spacer, three weighted cells (sort
                // name, type name, and unit price followed by fee_sort_unit) and a hidden arrow;
                // the first cell is left-aligned and the other two are centred.
                LinearLayout linearLayout_fee1 = (LinearLayout) pa;
                linearLayout_fee1.removeAllViews();
                if (!value || !(objectvalue instanceof JSONArray))
                    break;
                linearLayout_fee1.setOnHierarchyChangeListener(changeListener);
                JSONArray array1 = (JSONArray) objectvalue;
                for (int i = 0; i < array1.length(); i++) {
                    JSONObject object = array1.optJSONObject(i);
                    if (object == null) continue;
                    LinearLayout linearLayout2 = new LinearLayout(this);
                    TextView first9 = new TextView(this);
                    first9.setGravity(Gravity.CENTER_VERTICAL);
                    first9.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                    first9.setText(set.get(key));
                    first9.setVisibility(View.INVISIBLE);
                    linearLayout2.addView(first9, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                    for (int j = 0; j < 3; j++) {
                        TextView tv = new TextView(this);
                        tv.setGravity(Gravity.CENTER);
                        if (j == 0) tv.setGravity(Gravity.CENTER_VERTICAL);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                        tv.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_1));
                        tv.setSingleLine();

                        String value1 = "";
                        switch (j) {
                            case 0:
                                value1 = object.optString("fee_sort_name");
                                break;
                            case 1:
                                value1 = object.optString("fee_type_name");
                                break;
                            case 2:
                                value1 = new StringBuilder(object.optString("unit_price")).append(object.optString("fee_sort_unit")).toString();
                                break;
                        }
                        tv.setText(value1);
                        linearLayout2.addView(tv, lp);
                    }

                    ImageView imageView1 = new ImageView(this);
                    imageView1.setImageResource(R.drawable.icon_arrow_down);
                    imageView1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView1.setOnClickListener(clickListener);
                    imageView1.setVisibility(View.GONE);
                    int hw = resources.getDimensionPixelOffset(R.dimen.dp30);
                    LinearLayout.LayoutParams lpicon1 = new LinearLayout.LayoutParams(hw, hw);
                    lpicon1.gravity = Gravity.CENTER_VERTICAL;
                    linearLayout2.addView(imageView1, lpicon1);

                    linearLayout_fee1.addView(linearLayout2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.dp35)));

                    // Fees with fee_num above 1 get an extra dp20 row. Example: fee_num 3,
                    // unit_price 20.5 and unit 个 give count 61.5 and the text （附：数量：3个
                    // 总计：61.5元）. Because count is a double, 2 × 10 prints as 20.0, and a missing
                    // unit_price gives NaN.
                    if (object.optInt("fee_num") > 1) {
                        LinearLayout linearLayout3 = new LinearLayout(this);
                        TextView first = new TextView(this);
                        first.setGravity(Gravity.CENTER_VERTICAL);
                        first.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                        first.setText(set.get(key));
                        first.setVisibility(View.INVISIBLE);
                        linearLayout3.addView(first, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                        lp2.weight = 1;
                        TextView tv = new TextView(this);
                        tv.setGravity(Gravity.LEFT);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_4));
                        tv.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_1));
                        tv.setSingleLine();
                        String fee_num = object.optString("fee_num");
                        String fee_num_unit = object.optString("fee_num_unit");
                        double unit_price1 = object.optDouble("unit_price");
                        double count = object.optInt("fee_num") * unit_price1;
                        String value1 = "（附：数量：" + fee_num + fee_num_unit + "       总计：" + count + "元）";

                        tv.setText(value1);
                        linearLayout3.addView(tv, lp2);
                        // Since it is added after its main row, this extra row never sits at index
                        // 0, so changeListener leaves its prefix invisible.
                        linearLayout_fee1.addView(linearLayout3, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.dp20)));
                    }
                }
                break;
            case "order_counts":
                pa.setVisibility(value ? View.VISIBLE : View.GONE);
                if (!value) break;
                // objectvalue is a JSONObject here; amounts missing from it come out of optDouble
                // as NaN and are formatted as NaN.
                p2 = (JSONObject) objectvalue;
                double total_amount = p2.optDouble("total_amount");//费用总计
                double rent_amount = p2.optDouble("rent_amount");//租金费用
                double deposit_amount = p2.optDouble("deposit_amount");//押金费用
                double fees_amount = p2.optDouble("fees_amount");//杂费费用
                double discount_amount = p2.optDouble("discount_amount");//优惠费用
                double rentfree_amount = p2.optDouble("rentfree_amount");//免租费用
                double[] doubles = {total_amount, rent_amount, //按顺序保存的数字，为了转换时不更换顺序
                        deposit_amount, fees_amount, discount_amount, rentfree_amount};
                // Each amount gets two decimals under Locale.CHINA, so 1200 becomes 1200.00 and
                // 33.333 becomes 33.33. Before NewPt.reverse the array is ordered total, rent,
                // deposit, fees, discount, rent-free.
                String format = "%.2f";
                String[] v = new String[6];
                for (int i = 0; i < v.length; i++) {
                    v[i] = String.format(Locale.CHINA, format, doubles[i]);
                }
                String[] reverse = NewPt.reverse(v);//显示时反序
                // The six entries of the returned array fill the six arguments of
                // R.string.detail_money in index order; child 0 of the row gets the 费用合计 prefix
                // and child 1 the formatted result.
                String s = getString(R.string.detail_money, reverse[0], reverse[1], reverse[2], reverse[3], reverse[4], reverse[5]);
                ((TextView) ((LinearLayout) pa).getChildAt(0)).setText(set.get(key));
                ((TextView) ((LinearLayout) pa).getChildAt(1)).setText(s);
                break;
            case "segments":
                LinearLayout linearLayout11 = (LinearLayout) pa;
                // Old segment blocks are removed first. Any present segments value, even one that
                // is not an array, hides the pay_method_f row's parent and the month_rental view,
                // because each segment shows its own rent and cycle.
                linearLayout11.removeAllViews();
                if (!value) {
                    break;
                }
                ((View) viewMap.get("pay_method_f").getParent()).setVisibility(View.GONE);
                viewMap.get("month_rental").setVisibility(View.GONE);
                if (!(objectvalue instanceof JSONArray)) {
                    break;
                }
                JSONArray array2 = (JSONArray) objectvalue;
                // Each segment becomes a vertical block two dp35 rows high, with a header line
                // above a row of up to three cells.
                for (int i = 0; i < array2.length(); i++) {
                    JSONObject object = array2.optJSONObject(i);
                    if (object == null) continue;
                    LogUtil.log(object);
                    LinearLayout linearLayout2 = new LinearLayout(this);
                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                    linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.dp35) * 2));
                    linearLayout11.addView(linearLayout2);


                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    layoutParams.weight = 1;

                    TextView first = new TextView(this);
                    first.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                    first.setGravity(Gravity.CENTER_VERTICAL);
                    // The prefix is the segments template filled with the 1-based index, so the
                    // second segment gets 分   段  2:   , followed by 租赁时间  and start~end through
                    // appandText, which colours only the part after the prefix.
                    String format1 = String.format(Locale.CHINA, set.get(key), i + 1);
                    appandText(format1, new StringBuilder("租赁时间  ").append(object.opt("start_time")).append("~").append(object.opt("end_time")), first);
                    linearLayout2.addView(first, layoutParams);

                    LinearLayout linearLayout3 = new LinearLayout(this);

                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp1.weight = 1;

                    for (int j = 0; j < 3; j++) {
                        TextView second = new TextView(this);
                        second.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_1));
                        second.setGravity(Gravity.CENTER_VERTICAL);
                        second.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                        // Cells are added only when their field is present. Rent wraps with dp10
                        // right padding. The pay cycle shows as two spaces, the months and 月付 (3
                        // gives   3月付), and only with configs loaded. The discount takes the
                        // remaining width.
                        switch (j) {
                            case 0:
                                String value1 = null;
                                if (hasValue(object, "month_rental")) {
                                    value1 = new StringBuilder(segemntMap.get("month_rental")).append(object.optString("month_rental")).append("元/月").toString();
                                    second.setText(value1);
                                    second.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp10), 0);
                                    linearLayout3.addView(second, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                }
                                break;
                            case 1:
                                boolean has = hasValue(object, "pay_method_f");
                                second.setVisibility(has ? View.VISIBLE : View.GONE);
                                if (!has)
                                    break;
                                if (contractConfigs == null || contractConfigs.payment_cycle_choices == null) {
                                    break;
                                }
                                int pay_method_f = object.optInt("pay_method_f");
                                second.setText(new StringBuilder().append("  ").append(pay_method_f).append("月付"));
                                second.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp10), 0);
                                linearLayout3.addView(second, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                break;
                            case 2:
                                if (hasValue(object, "discount_type")) {
                                    second.setText(new StringBuilder(object.optString("discount_type_name")).append("  ").append(object.optString("discount_value")).append(object.optString("discount_type_unit")));
                                    linearLayout3.addView(second, lp1);
                                }
                                break;
                        }
                    }


                    linearLayout2.addView(linearLayout3, layoutParams);
                }
                break;
        }
    }

    /**
     * Grid cell parameters with weight 1 on both axes and zero width and height, so such cells
     * split the grid's space evenly instead of sizing to their content.
     */
    private GridLayout.LayoutParams getLp() {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
        );
        lp.width = 0;
        lp.height = 0;
        return lp;
    }


    /**
     * Shared click handler for the action buttons, the eviction note, the search view and both
     * buttons of the delete dialog; it branches on the clicked view's id. Permission checks read
     * MyApp.permission and show a message instead of acting when the flag is off.
     */
    public View.OnClickListener cl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.show_online_sign:
                    intent = new Intent(v.getContext(), ElectronicSignActivity.class);
                    // The title depends on sign_status set in handlerOther: zero or below gives
                    // 普通合同预览, above zero gives 在线签约合同预览.
                    String text = sign_status <= 0 ? "普通合同预览" : ("在线签约合同预览");
                    intent.putExtra("title", text).putExtra("isDetail", true).putExtra("contract_id", contractId);
                    startActivity(intent);
                    break;
                case R.id.text_signed:
                    TextView tv = (TextView) v;
                    String text1 = tv.getText().toString();
                    // text_signed acts on its current label: 发起签约 opens signing with the id read
                    // from contractDetail, and 删除 (set for status 8) opens the delete dialog; any
                    // other label does nothing.
                    switch (text1) {
                        case "发起签约":
                            startActivity(new Intent(v.getContext(), ElectronicSignActivity.class)
                                    .putExtra("title", sign_status <= 0 ? "普通合同预览" :
                                            ("在线签约合同预览"))
                                    .putExtra("contract_id", Integer.parseInt(JsonUtils.getJsonValue(contractDetail.toString(), "id")))
                            );
                            break;
                        case "删除":
                            if (!MyApp.permission.isCustomer_contract_del()) {
                                show("您没有删除合同的权限");
                                return;
                            }
                            // The delete dialog is created once with cl as its listener, so its ok
                            // and cancel taps come back to the R.id.ok and R.id.cancel cases
                            // below.
                            if (delete == null)
                                delete = HintDialog.creatDialog(R.layout.dialog_alert_2, HtDetailActivity.this, "删除合同",
                                        "  同时删除已确认账单和流水\n  以及所有相关数据信息？", cl);
                            delete.show();
                            TextView textView = delete.findViewById(R.id.message);
                            // On first show, the message TextView is replaced at the same index by
                            // a CheckBox with id R.id.delete that keeps its text and layout
                            // params, now with padding_right margins. After that R.id.message is
                            // no longer found, so the swap happens only once per dialog.
                            if (textView != null && textView.getParent() != null) {
                                CheckBox checkBox = new CheckBox(v.getContext());
                                checkBox.setId(R.id.delete);
                                checkBox.setText(textView.getText());
                                checkBox.setButtonDrawable(R.drawable.icon_check);
                                checkBox.setGravity(Gravity.CENTER_VERTICAL);
                                int px = resources.getDimensionPixelOffset(R.dimen.padding_right);
                                checkBox.setTextColor(ContextCompat.getColor(v.getContext(), R.color.textcolor_3_black_2));
                                checkBox.setTextSize(15);
                                ViewGroup parent = (ViewGroup) textView.getParent();
                                int index = parent.indexOfChild(textView);
                                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                                layoutParams.setMargins(px, px, px, px);
                                checkBox.setLayoutParams(layoutParams);
                                parent.removeView(textView);
                                parent.addView(checkBox, index);
                            }
                            break;
                    }
                    break;
                case R.id.text_tuizu:
                    // Eviction needs its permission flag; the button's enabled state was already
                    // set from can_evict in handlerOther.
                    if (!MyApp.permission.isCustomer_contract_evict()) {
                        show("您没有退租的权限");
                        return;
                    }
                    intent.setClass(v.getContext(), HtTuizuActivity.class).putExtra("contract_id", contractId);
                    startActivity(intent);

                    break;
                case R.id.text_bianji:
                case R.id.text_updated:
                    if (!MyApp.permission.isCustomer_contract_edit()) {
                        show("您没有编辑合同的权限");
                        return;
                    }
                    LogT.i("跳转编辑:");
                    // Editing passes the serialized contract, room names and the edit flag, and
                    // waits for request code 11, which onActivityResult handles.
                    intent.setClass(v.getContext(), ZukeHetongActivity.class)
                            .putExtra("CONTRACT_DETAIL", contractDetail.toString())
                            .putExtra("contract_id", contractId)
                            .putExtra("ROOM_NAME", roomName)
                            .putExtra("apartment_name", apartmentName)
                            .putExtra("IS_EDIT_CONTRACT", true)
                            .putExtra("title", "编辑租客合同");
                    startActivityForResult(intent, 11);
                    break;
                case R.id.text_xuzu:
                    if (!MyApp.permission.isCustomer_contract_renew()) {
                        show("您没有续租的权限");
                        return;
                    }
                    // Renewing passes the same serialized contract with the renew flag and does
                    // not wait for a result.
                    intent.setClass(v.getContext(), ZukeHetongActivity.class).putExtra("contract_id", contractId)
                            .putExtra("CONTRACT_DETAIL", contractDetail.toString())
                            .putExtra("IS_RENEW_CONTRACT", true)
                            .putExtra("title", "续租合同");
                    startActivity(intent);
                    break;
                case R.id.text_assets:
                    // Both text_assets and text_room_edit expect an Intent already stored in their
                    // tag; text_assets redirects it to RoomAssetsActivity, while text_room_edit
                    // starts it unchanged and shows a message when the tag is empty.
                    intent = (Intent) v.getTag();
                    intent.setClass(v.getContext(), RoomAssetsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.text_room_edit:
                    if (!MyApp.permission.isLandlord_house_editroom()) {
                        show("您没有编辑房间的权限");
                        return;
                    }
                    intent = (Intent) v.getTag();
                    if (intent == null) {
                        show("房间信息获取失败...暂不能编辑");
                        return;
                    }
                    startActivity(intent);
                    break;
                case R.id.tuizu_note:
                    // The tag is the Integer status stored by handleView, so its string form is 10
                    // or 11: 10 opens the eviction detail and 11 the eviction edit screen, both
                    // with evictionorder_id from tag1.
                    String tag = v.getTag().toString();
                    switch (tag) {
                        case "10"://退租审批中
                            startActivity(new Intent(v.getContext(), TzClearDetailActivity.class)
                                    .putExtra("evictionorder_id", (String) v.getTag(R.id.tag1)));
                            break;
                        case "11"://退租审批已驳回
                            startActivity(new Intent(v.getContext(), TuizuEditActivity.class)
                                    .putExtra("evictionorder_id", (String) v.getTag(R.id.tag1)));
                            break;
                    }
                    break;
                case R.id.search:
                    intent = (Intent) v.getTag();
                    if (intent == null) {
                        show("设备异常，无法查看");
                        return;
                    }
                    startActivity(intent);
                    break;
                case R.id.cancel:
                    delete.dismiss();
                    break;
                case R.id.ok:
                    // keep is 1 when the swapped-in check box is ticked and 0 otherwise; it is
                    // sent with the DELETE as request code 49, and the dialog closes as soon as
                    // the request is issued.
                    CheckBox delete = HtDetailActivity.this.delete.findViewById(R.id.delete);
                    LinkedHashMap<String, Object> lhm = new LinkedHashMap<>();
                    lhm.put("keep", delete.isChecked() ? 1 : 0);
                    request(newRequest(49, "DELETE", URL_ROOM_CONTRACT_DETAIL.concat("/").concat(String.valueOf(contractId)), lhm), true);
                    HtDetailActivity.this.delete.dismiss();
                    break;
            }
        }
    };
    AlertDialog companyDialog;

    @Override
    public void onTitleBarClick(int v) {
        // After the base handling, the right title action opens the same delete dialog as cl. An
        // empty right label, which handlerOther leaves when can_delete is not 1, makes the tap do
        // nothing.
        super.onTitleBarClick(v);
        if (v == R.id.right_container) {
            CharSequence text = ((TextView) titleBar.findViewById(R.id.right_click)).getText();
            if (TextUtils.isEmpty(text)) return;
            if (!MyApp.permission.isCustomer_contract_del()) {
                show("您没有删除合同的权限");
                return;
            }
            if (delete == null)
                delete = HintDialog.creatDialog(R.layout.dialog_alert_2, HtDetailActivity.this, "删除合同",
                        "  同时删除已确认账单和流水\n  以及所有相关数据信息？", cl);
            delete.show();
            TextView textView = delete.findViewById(R.id.message);
            if (textView != null && textView.getParent() != null) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setId(R.id.delete);
                checkBox.setText(textView.getText());
                checkBox.setButtonDrawable(R.drawable.icon_check);
                checkBox.setGravity(Gravity.CENTER_VERTICAL);
                int px = resources.getDimensionPixelOffset(R.dimen.padding_right);
                checkBox.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_2));
                checkBox.setTextSize(15);
                ViewGroup parent = (ViewGroup) textView.getParent();
                int index = parent.indexOfChild(textView);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(px, px, px, px);
                checkBox.setLayoutParams(layoutParams);
                parent.removeView(textView);
                parent.addView(checkBox, index);
            }
        }
    }

    @Override
    public void initView() {
        // findViewsWithText with FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches any description that
        // contains the key, ignoring case, and only the first hit is kept, so layout order decides
        // the match when several descriptions contain the same key. Keys with no match are only
        // logged.
        LinearLayout llcontainer = (LinearLayout) findViewById(R.id.ll_container);
        for (String s : set.keySet()) {
            views.clear();
            llcontainer.findViewsWithText(views, s, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (views.isEmpty()) {
                LogUtil.log("未找到这个key", s);
                continue;
            }
            LogUtil.log("找到", s, views);
            viewMap.put(s, views.get(0));
        }
        views.clear();
        // One listener, cl, serves all six buttons and tells them apart by view id.
        setliteners(cl, findViewById(R.id.text_tuizu),
                findViewById(R.id.text_xuzu),
                findViewById(R.id.text_bianji),
                findViewById(R.id.text_updated),
                findViewById(R.id.text_signed),
                findViewById(R.id.show_online_sign));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit (request code 11) with data is handled: the id at data.id inside
        // the returned obj3 JSON is stored in this screen's intent under obj3.
        if (resultCode == RESULT_OK && data != null)
            switch (requestCode) {
                case 11:
                    String id = JsonUtils.getJsonValue(data.getStringExtra("obj3"), "data", "id");
                    getIntent().putExtra("obj3", id);
                    LogUtil.log("编辑合同成功", id);
                    break;
            }
    }

    @Override
    protected void onPause() {
        // Glide requests tied to this activity are stopped once it is finishing, before
        // super.onPause runs.
        if (isFinishing())
            Glide.with(this).onDestroy();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing viewMap releases its references to this layout's views.
        viewMap.clear();
        super.onDestroy();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onResponseError(int requestcode, int status_code, String response) {
        String defaultValue;
        // Status 0 shows the response text as given; 400 shows errors.detail only when that text
        // is non-empty; other codes show what JsonUtils.getDefaultValue returns for the msg key,
        // with 服务器错误 passed as its default.
        switch (status_code) {
            case 0:
                show(response);
                break;
            case 400:
                defaultValue = JsonUtils.getJsonValue(response, "errors", "detail");
                if (!defaultValue.isEmpty()) show(defaultValue);
                break;
            default:
                defaultValue = JsonUtils.getDefaultValue(response, "服务器错误", "msg");
                show(defaultValue);
                break;
        }
    }

    @Override
    public void onResponseSuccess(int requestcode, byte[] response) {
        // configs here is the data object, and its configs field is read as a string from which
        // each bean is taken under its own key. Any exception, including one thrown inside
        // handleView, lands in the final catch, so the keys after it are not processed.
        if (requestcode == 1) {
            try {
                JSONObject jsonObject = new JSONObject(new String(response));
                JSONObject configs = jsonObject.optJSONObject("data");
                String configs_data = configs.optString("configs");
                feeConfigs = JsonUtils.fromJson(HtConfigBean.FeeConfigs.class, configs_data, "fee_configs");
                contractConfigs = JsonUtils.fromJson(HtConfigBean.ContractConfigs.class, configs_data, "contract_configs");
                meterConfigs = JsonUtils.fromJson(HtConfigBean.MeterConfigs.class, configs_data, "meter_configs");
                LogUtil.log(feeConfigs, contractConfigs, meterConfigs);
                JSONObject contract = configs.optJSONObject("contract");
                contractDetail = contract;
                // The two names from data are written into the contract so handleView finds them
                // under room_location and room_display_name; they also become the names passed on
                // when editing. For central rooms the room object replaces them, with
                // room_location taking apartment_name and room_display_name taking name.
                roomName = configs.optString("room_location");
                apartmentName = configs.optString("room_display_name");
                contract.putOpt("room_location", roomName);
                contract.putOpt("room_display_name", apartmentName);
                JSONObject room = configs.optJSONObject("room");
                if (room != null) {
                    contract.put("room", room);
                    if (isCentral) {
                        roomName = room.optString("name");
                        apartmentName = room.optString("apartment_name");
                        contract.put("room_location", apartmentName);
                        contract.put("room_display_name", roomName);
                    }
                }
                // Every key of set reaches handleView in insertion order, with its hasValue result
                // and raw value, present or not, so each branch can hide its view when there is no
                // value.
                for (String s : set.keySet()) {
                    boolean b = hasValue(contract, s);
                    LogUtil.log("检查value ", s, b);
                    if (b)
                        LogUtil.log(s, contract.opt(s), contract.opt(s).getClass().getSimpleName());
                    handleView(b, s, contract.opt(s), contract);
                }
                // Contract keys that set does not list are gathered only for the log.
                Iterator<String> keys = contract.keys();
                HashMap<String, Object> hashMap = new HashMap<>();
                while (keys.hasNext()) {
                    String next = keys.next();
                    if (!set.containsKey(next)) {
                        hashMap.put(next, contract.opt(next));
                    }
                }
                LogUtil.log("没有检测的key", hashMap);
                // handlerOther runs after all keys, deciding the offline_no row and the button
                // states.
                handlerOther(contract);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.log("!!!", e.getMessage());
            }
        }
    }

    /**
     * Shows the offline_no row when any of offline_no, comments or attachment_pictures has a value
     * and hides it otherwise, then sets button states from sign_status and edit_limit_fields.
     */
    private void handlerOther(JSONObject contract) {
        //附件，备注
        if (hasValue(contract, "offline_no") || hasValue(contract, "comments") || hasValue(contract, "attachment_pictures"))
            ((LinearLayout) viewMap.get("offline_no").getParent()).setVisibility(View.VISIBLE);
        else ((LinearLayout) viewMap.get("offline_no").getParent()).setVisibility(View.GONE);

        // sign_status 3 hides the delete title action and the edit button; any positive value
        // labels the preview 电子合同预览.
        sign_status = contract.optInt("sign_status");
        ((TextView) findViewById(R.id.show_online_sign)).setText(sign_status > 0 ? "电子合同预览" : " 预  览 ");
        if (sign_status == 3) {
            titleBar.findViewById(R.id.right_click).setVisibility(View.GONE);
            findViewById(R.id.text_bianji).setVisibility(View.GONE);
        }
        JSONObject limit_fields = contract.optJSONObject("edit_limit_fields");
        if (limit_fields != null) {
            // A can_delete other than 1 clears the right title text, which onTitleBarClick treats
            // as no delete action. Renew, evict and update are enabled only when their flag equals
            // 1, so a missing flag reads as 0 and disables them.
            int can_delete = limit_fields.optInt("can_delete");
            if (can_delete != 1) {
                TextView right = (TextView) titleBar.findViewById(R.id.right_click);
                right.setText(null);
            }
            int can_renew = limit_fields.optInt("can_renew");
            findViewById(R.id.text_xuzu).setEnabled(can_renew == 1);
            int can_evict = limit_fields.optInt("can_evict");
            findViewById(R.id.text_tuizu).setEnabled(can_evict == 1);
            int can_edit = limit_fields.optInt("can_edit");
            TextView editbtn = (TextView) findViewById(R.id.text_bianji);
            // When the edit button is labelled 更多操作, it stays enabled if either delete or edit is
            // allowed and records both permissions in tag1 and tag2; otherwise can_edit alone
            // decides whether it is enabled.
            if (editbtn.getText().toString().equals("更多操作")) {
                if ((can_delete == 1 || can_edit == 1)) {
                    editbtn.setTag(R.id.tag1, can_edit == 1);
                    editbtn.setTag(R.id.tag2, can_delete == 1);
                } else {
                    editbtn.setEnabled(false);
                }
            } else editbtn.setEnabled(can_edit == 1);
            findViewById(R.id.text_updated).setEnabled(can_edit == 1);
        }
    }

    /**
     * Adds a right offset of msg_size after every image in the ID picture list.
     */
    RecyclerView.ItemDecoration spacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, resources.getDimensionPixelOffset(R.dimen.msg_size), 0);
        }
    };
    public AlertDialog delete;

    /**
     * Adapter for the ID picture list in handleView; each item opens the image viewer with a
     * shared-element transition.
     */
    EasyAdapter<ImgInfo> adapter = new EasyAdapter<ImgInfo>(0, null) {
        @Override
        public EasyAdapter.ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is inflated directly as a layout resource id; each item is as wide as its
            // content and fills the list's height.
            View view = View.inflate(parent.getContext(), viewType, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new EasyAdapter.ViewHodler(view);
        }

        @Override
        public void bindBean(EasyAdapter.ViewHodler viewHolder, ImgInfo bean) {
            viewHolder
                    .setClickEvent(R.id.img_src)
                    .setImage(R.id.img_src, bean.url, R.drawable.ic_photo_white_48dp, R.drawable.ic_broken_image_grey_400_36dp);
            View view = viewHolder.itemView.findViewById(R.id.img_src);
            // The transition name comes from HtZhengjianActivity.transtionNamesMap by adapter
            // position and is the name handed to the scene transition in onItemClick.
            ViewCompat.setTransitionName(view, HtZhengjianActivity.transtionNamesMap.get(viewHolder.getAdapterPosition()));
        }

        @Override
        public void onItemClick(View view, ImgInfo bean) {
            super.onItemClick(view, bean);

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(HtDetailActivity.this, view, ViewCompat.getTransitionName(view));
            // The viewer receives the tapped item's index as obj, found with indexOf, and a copy
            // of the whole list.
            Intent intent = new Intent(view.getContext(), ImageDetailActivity.class).putExtra("title", "相册").putExtra("obj", getData().indexOf(bean)).
                    putParcelableArrayListExtra(EasyActivity.Key_ArrayList, new ArrayList<ImgInfo>(getData()));
            ActivityCompat.startActivity(HtDetailActivity.this, intent, options.toBundle());
        }

        @Override
        public int getItemViewLayoutId(ImgInfo bean) {
            return R.layout.item_ht_detail_img;
        }
    };

    /**
     * The arrow's grandparent is the container of rows. At 0 degrees it turns to 180 and shows
     * every row after the first; at 180 it turns back and hides them; any other rotation is
     * ignored.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            float r = ViewCompat.getRotation(v);
            LinearLayout ll = (LinearLayout) v.getParent().getParent();
            if (r == 0) {
                ViewCompat.setRotation(v, 180);
                for (int i = 1; i < ll.getChildCount(); i++) {
                    View childAt = ll.getChildAt(i);
                    childAt.setVisibility(View.VISIBLE);
                }
            } else if (r == 180) {
                ViewCompat.setRotation(v, 0);
                for (int i = 1; i < ll.getChildCount(); i++) {
                    View childAt = ll.getChildAt(i);
                    childAt.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Set on the fees, meterfees and rentfrees containers before their rows are added. Each added
     * child must be a LinearLayout. Only the child at index 0 has its first view, the prefix
     * label, made visible, so the label appears once and later rows keep it as an invisible
     * indent.
     */
    ViewGroup.OnHierarchyChangeListener changeListener = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            LogUtil.log(String.valueOf(parent.getContentDescription()));
            LinearLayout parent1 = (LinearLayout) parent;
            LinearLayout child1 = (LinearLayout) child;
            int index = parent1.indexOfChild(child1);
            if (index == -1) return;
            if (index == 0) child1.getChildAt(0).setVisibility(View.VISIBLE);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {

        }
    };

    /**
     * Writes the prefix from set followed by String.valueOf(value), colouring only the value.
     * Example: deposit with 3000元 gives 押        金:  3000元, with the span starting at the prefix
     * length. A null prefix colours from index 0, and a null value prints as null.
     */
    private void settext(String key, Object value, TextView tv) {
        CharSequence s = set.get(key);
        String value1 = String.valueOf(value);
        StringBuilder sb = new StringBuilder();
        if (s != null) sb.append(s);
        sb.append(value1);
        SpannableString spannableString = new SpannableString(sb);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textcolor_3_black_1)), s == null ? 0 : s.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Same layout as settext, but the value takes textcolor_titlebar_right; customer_phone uses it
     * for the tappable number.
     */
    private void setTextPhone(String key, Object value, TextView tv) {
        CharSequence s = set.get(key);
        String value1 = String.valueOf(value);
        StringBuilder sb = new StringBuilder();
        if (s != null) sb.append(s);
        sb.append(value1);
        SpannableString spannableString = new SpannableString(sb);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textcolor_titlebar_right)), s == null ? 0 : s.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    //追加文本，字样和颜色不变
    private void appandText(String origin, Object value, TextView tv) {
        // Takes the prefix as an argument instead of from set; an empty or null prefix is not
        // appended, and the span then starts at 0.
        CharSequence s = origin;
        String value1 = String.valueOf(value);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(s)) sb.append(s);
        sb.append(value1);
        SpannableString spannableString = new SpannableString(sb);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textcolor_3_black_1)), s == null ? 0 : s.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }
}
