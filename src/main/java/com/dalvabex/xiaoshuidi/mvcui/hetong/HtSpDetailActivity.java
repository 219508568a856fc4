/*
 * Shows one tenant contract's approval details and lets the user approve, reject, delete or
 * re-edit it. doFirstRequest fetches the contract together with its configs. onResponseSuccess
 * stores the configs and the contract, then walks every key of the `set` label map in insertion
 * order and calls handleView to fill the view that initView matched to that key by content
 * description. handleView writes simple fields as a label followed by a coloured value, and builds
 * row lists for segments, fees, meter fees and rent-free periods. The title-bar delete action and
 * the bottom buttons share actionClickListener, which sends requests 49, 5 or 6, or opens the
 * editor for result 11. The intent's integer list carries the contract id at index 0, the approval
 * id at index 1 and a history flag at index 2.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.dalvabex.xiaoshuidi.mvcwidget.NewPt;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseRoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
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
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 合同审批详情
 */

public class HtSpDetailActivity extends BaseRoomActivity {
    /**
     * Base path for the DELETE request: actionClickListener appends "/" and the contract id,
     * giving "api/v1/roomcontracts/<id>".
     */
    final String URL_ROOM_CONTRACT_DETAIL = "api/v1/roomcontracts";
    /**
     * Maps each contract JSON key to its label prefix. Its insertion order sets which keys
     * initView looks up and the order in which onResponseSuccess calls handleView. A null label
     * means the value is shown without a prefix. The "segments" label is a format string that
     * receives the 1-based segment number.
     */
    LinkedHashMap<String, String> set = new LinkedHashMap<>();
    /**
     * Adds a right-hand gap of msg_size after each image in the horizontal ID-picture list.
     * handleView removes it before adding it again, so repeated binds keep only one copy on the
     * RecyclerView.
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, resources.getDimensionPixelOffset(R.dimen.msg_size), 0);
        }
    };
    /**
     * Adapter for the ID-picture strip. onCreateViewHolder inflates viewType as a layout resource,
     * so it depends on the id returned by getItemViewLayoutId.
     */
    EasyAdapter<ImgInfo> adapter = new EasyAdapter<ImgInfo>(0, null) {
        @Override
        public int getItemViewLayoutId(ImgInfo item) {
            return R.layout.item_ht_detail_img;
        }

        @Override
        public void bindBean(ViewHodler holder, ImgInfo data) {
            // Registering a click event on the image routes taps to onItemClick. The transition
            // name is looked up by adapter position in HtZhengjianActivity.transtionNamesMap, so
            // the shared-element animation can pair this image with the one in the viewer.
            holder.setClickEvent(R.id.img_src)
                    .setImage(R.id.img_src, data.url, R.drawable.ic_photo_white_48dp, R.drawable.ic_broken_image_grey_400_36dp);
            ViewCompat.setTransitionName(holder.itemView.findViewById(R.id.img_src), HtZhengjianActivity.transtionNamesMap.get(holder.getAdapterPosition()));
        }

        @Override
        public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view1 = View.inflate(parent.getContext(), viewType, null);
            // The view is inflated with no parent, so its layout params are set here: wrap its
            // width and fill the strip's height.
            view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams. WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHodler(view1);
        }

        @Override
        public void onItemClick(View view, ImgInfo data) {
            super.onItemClick(view, data);
            // Builds a scene transition from the tapped image, using the transition name set in
            // bindBean.
            ActivityOptionsCompat options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(HtSpDetailActivity.this, view, ViewCompat.getTransitionName(view));
            // Passes the index of the tapped item as "obj" and a new ArrayList holding every item,
            // so the image viewer can open at that picture and page through the rest.
            Intent intent = new Intent(view.getContext(), ImageDetailActivity.class)
                    .putExtra("title", "相册")
                    .putExtra("obj", getData().indexOf(data))
                    .putParcelableArrayListExtra(Key_ArrayList, new ArrayList<>(getData()));
            ActivityCompat.startActivity(HtSpDetailActivity.this, intent, options.toBundle());
        }
    };
    /**
     * Parsed from the "configs" part of the response in onResponseSuccess. Of the three, only
     * contractConfigs is read in this class, to decide whether payment-cycle and rent-pay-way text
     * is shown.
     */
    HtConfigBean.FeeConfigs feeConfigs;
    HtConfigBean.ContractConfigs contractConfigs;
    HtConfigBean.MeterConfigs meterConfigs;
    AlertDialog alertDialog;


    /**
     * Handler for the arrow icons in the fee, meter and rent-free rows. The arrow's parent is a
     * row and its grandparent is the list container. Expanding shows every row after the first,
     * and collapsing hides them. Any rotation other than 0 or 180 is ignored.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The arrow's rotation doubles as the expanded state, so no separate flag is kept. 0
            // means collapsed and 180 means expanded.
            float rotation = ViewCompat.getRotation(v);
            LinearLayout parent = (LinearLayout) v.getParent().getParent();
            if (rotation == 0) {//展开
                ViewCompat.setRotation(v, 180);

                for (int i = 1; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setVisibility(View.VISIBLE);
                }
            } else if (rotation == 180) {//收起
                ViewCompat.setRotation(v, 0);

                for (int i = 1; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Attached to the fee, meter and rent-free containers before their rows are added. When a row
     * lands at index 0, its first child (the section label, created INVISIBLE) is made visible.
     * Only the first row therefore shows the label, while later rows keep an invisible copy that
     * holds the same left column width.
     */
    ViewGroup.OnHierarchyChangeListener changeListener = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            LogUtil.log(String.valueOf(parent.getContentDescription()));
            LinearLayout p1 = (LinearLayout) parent;
            LinearLayout o = (LinearLayout) child;
            int i = p1.indexOfChild(o);

            // indexOfChild returns -1 if the child is not found in this parent; nothing is changed
            // then.
            if (i == -1) {
                return;
            }

            if (i == 0) {
                o.getChildAt(0).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {

        }
    };


    @Override
    public void initTitleBar() {
        // The title and right-hand text are put into the intent before super.initTitleBar reads
        // them. The "删除" text later acts as the delete switch: handlerOther clears it when
        // deletion is not allowed, and onTitleBarClick does nothing when it is empty.
        getIntent()
                .putExtra("title", "租客合同详情")
                .putExtra("right_text", "删除");
        super.initTitleBar();
    }

    @Override
    public void doFirstRequest() {

        // The contract id comes from index 0 of the Key_ArrayList extra, but a string "obj3" extra
        // takes its place when present. need_configs=1 asks the server to include the configs that
        // onResponseSuccess parses. Request code 1 routes the reply to the main binding branch.
        final String contractId = String.valueOf(getIntent().getIntegerArrayListExtra(Key_ArrayList).get(0));
        LinkedHashMap<String, Object> requestMapGjv1 = new LinkedHashMap<>();
        requestMapGjv1.put("contract_id", getIntent().hasExtra("obj3") ? getIntent().getStringExtra("obj3") : contractId);
        requestMapGjv1.put("need_configs", 1);
        request(newRequest(1, "GET", "api/m4/roomcontract/getcontractinfo", requestMapGjv1), true);
    }

    /**
     * Returns false when the key is missing, when its value's string form is empty by
     * MyTextHelper.isEmpty, or when the value is a JSONArray of length 0. For example, {"fees":[]}
     * gives false. Its result is the `show` flag for handleView and also gates several sub-fields.
     */
    private boolean hasValue(JSONObject json, String key) {
        if (!json.has(key)) {
            return false;
        }
        Object opt = json.opt(key);
        if (MyTextHelper.isEmpty(String.valueOf(opt))) {
            return false;
        }
        if (opt instanceof JSONArray) {
            return ((JSONArray) opt).length() != 0;
        }
        return true;
    }

    /**
     * Binds one contract field to its view. `show` is hasValue for the key, `value` is
     * contract.opt(key), and currentData is the whole contract, so sibling fields such as end_time
     * or discount_type_name can be read. A key with no matched view is logged and skipped.
     */
    private void handleView(boolean show, String key, Object value, JSONObject currentData) {
        final View view = viewMap.get(key);

        if (view == null) {
            LogUtil.log("key对应的view没有找到", key);
            return;
        }

        switch (key) {
            case "room_display_name":
            case "room_location":
            case "customer_phone":
            case "customer_name":
            case "customer_id_number":
            case "emergency_contact_name":
            case "emergency_contact_phone":
                // These plain text fields are hidden when empty. Otherwise they show the label and
                // value through settext.
                view.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    return;
                }
                settext(key, value, (TextView) view);
                break;
            // Segments: the container is emptied before the show check, so a contract without
            // segments leaves no old rows. When segments exist, the single rent row and the
            // pay-cycle row are hidden because each segment shows its own. Since "segments" comes
            // after "month_rental" and "pay_method_f" in `set`, this hiding overrides the parent
            // rows they made visible.
            case "segments":
                ((LinearLayout) view).removeAllViews();
                if (!show) {
                    return;
                }

                ((View) viewMap.get("pay_method_f").getParent()).setVisibility(View.GONE);
                viewMap.get("month_rental").setVisibility(View.GONE);

                // A present value that is not a JSONArray leaves the container empty, with the
                // single rent and cycle rows still hidden.
                if (!(value instanceof JSONArray)) {
                    return;
                }

                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    if (jsonObject == null) {
                        continue;
                    }
                    LogUtil.log(jsonObject);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    // Each segment block is two dp35 rows tall: a header line with the dates and a
                    // detail line. Both lines use lp with weight 1, so each gets half the height.
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams. MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.dp35) * 2));
                    ((LinearLayout) view).addView(linearLayout);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams. MATCH_PARENT,
                            0);
                    lp.weight = 1;
                    TextView textView = new TextView(this);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    // The label is formatted with i + 1. The second segment, for example, reads "分
                    // 段  2:   " followed by "租赁时间  " and start_time~end_time, with everything
                    // after the label coloured by appandText.
                    appandText(String.format(Locale.CHINA, set.get(key), i + 1), "租赁时间  " + jsonObject.opt("start_time") + "~" + jsonObject.opt("end_time"), textView);
                    linearLayout.addView(textView, lp);
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams. MATCH_PARENT);
                    lp1.weight = 1;
                    LinearLayout ll = new LinearLayout(this);
                    // Three detail slots: 0 is rent, 1 is the payment cycle and 2 is the discount.
                    // Each view is added only when its field has a value, so missing fields leave
                    // no gap.
                    for (int j = 0; j < 3; j++) {
                        TextView subTextView = new TextView(this);
                        subTextView.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_1));
                        subTextView.setGravity(Gravity.CENTER_VERTICAL);
                        subTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                        switch (j) {
                            case 0:
                                if (hasValue(jsonObject, "month_rental")) {
                                    // The rent gets the segemntMap prefix. A month_rental of 3000
                                    // gives "租金  3000元/月", followed by dp10 of right padding.
                                    subTextView.setText(new StringBuilder(segemntMap.get("month_rental")).append(jsonObject.optString("month_rental")).append("元/月"));
                                    subTextView.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp10), 0);
                                    ll.addView(subTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams. WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                }
                                break;
                            case 1:
                                boolean hasValue = hasValue(jsonObject, "pay_method_f");
                                subTextView.setVisibility(hasValue ? View.VISIBLE : View.GONE);
                                // The cycle is added only when contractConfigs has payment
                                // choices. Here the raw number is shown, so pay_method_f 3 gives "
                                // 3月付". The top-level pay_method_f row instead maps the code to
                                // the config's name.
                                if (hasValue && contractConfigs != null && contractConfigs.payment_cycle_choices != null) {
                                    int pay_method_f = jsonObject.optInt("pay_method_f");
                                    subTextView.setText("  " + pay_method_f + "月付");
                                    subTextView.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp10), 0);
                                    ll.addView(subTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams. WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                }
                                break;
                            case 2:
                                if (hasValue(jsonObject, "discount_type")) {
                                    // Joins discount_type_name, two spaces, discount_value and
                                    // discount_type_unit. lp1's weight lets this text take the
                                    // remaining width of the line.
                                    subTextView.setText(new StringBuilder(jsonObject.optString("discount_type_name")).append("  ").append(jsonObject.optString("discount_value")).append(jsonObject.optString("discount_type_unit")));
                                    ll.addView(subTextView, lp1);
                                }
                                break;
                            default:
                                break;
                        }

                    }
                    linearLayout.addView(ll, lp);
                }
                break;
            case "show_status":
                // INVISIBLE rather than GONE keeps the status badge's space in the layout. The
                // text colour changes only when the server sends show_status_color, which is
                // parsed by Color.parseColor.
                view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                TextView status = (TextView) view;
                boolean hasValue = hasValue(currentData, "show_status_color");
                if (hasValue) {
                    status.setTextColor(Color.parseColor(currentData.optString("show_status_color")));
                }
                // The status code picks both the text (from HtDetailActivity.status) and the
                // action area. Code 4 shows the note card and the approve/reject bar, 5 shows only
                // the re-edit button, and any other code hides all three. This runs after
                // initView, so it overrides the visibility set there from the history flag.
                int time = Integer.parseInt(String.valueOf(value));
                status.setText(HtDetailActivity.status.get(time));

                switch (time) {
                    case 4:
                        findViewById(R.id.card_note).setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_chuli).setVisibility(View.VISIBLE);
                        findViewById(R.id.text_reedit).setVisibility(View.GONE);
                        break;
                    case 5:
                        findViewById(R.id.card_note).setVisibility(View.GONE);
                        findViewById(R.id.ll_chuli).setVisibility(View.GONE);
                        findViewById(R.id.text_reedit).setVisibility(View.VISIBLE);
                        break;
                    default:
                        findViewById(R.id.card_note).setVisibility(View.GONE);
                        findViewById(R.id.ll_chuli).setVisibility(View.GONE);
                        findViewById(R.id.text_reedit).setVisibility(View.GONE);
                        break;
                }
                break;
            case "pay_method_f":
                // The row is left hidden when the configs have no payment choices. Otherwise the
                // parent row is shown, which the segments branch may hide again later in the same
                // pass.
                view.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show || contractConfigs == null || contractConfigs.payment_cycle_choices == null) {
                    return;
                }
                ((View) view.getParent()).setVisibility(View.VISIBLE);
                // The default text is the number plus "月付". The first config choice whose code
                // matches the value, compared as strings, replaces it with that choice's name.
                StringBuffer value_pay_method_f = new StringBuffer().append(value).append("月付");
                TextView textView1 = (TextView) view;
                settext(key, value_pay_method_f, textView1);
                for (HtConfigBean.PaymentCycleChoices i : contractConfigs.payment_cycle_choices) {
                    if (TextUtils.equals(String.valueOf(i.code), String.valueOf(value))) {
                        settext(key, i.name, textView1);
                        break;
                    }
                }

                break;
            case "month_rental":
                view.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    return;
                }
                ((View) view.getParent()).setVisibility(View.VISIBLE);
                // For example, 2500 is shown as "房屋租金:  2500元/月", and the parent row is made
                // visible.
                StringBuffer month_rental = new StringBuffer().append(value).append("元/月");
                settext(key, month_rental, (TextView) view);
                break;
            case "deposit":
                view.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    return;
                }
                // The deposit value gets the "元" suffix, so 500 reads "押        金:  500元".
                StringBuffer deposit = new StringBuffer().append(value).append("元");
                settext(key, deposit, (TextView) view);
                break;
            case "discount_type":

                view.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    return;
                }
                // The text is built from sibling fields rather than the discount_type value
                // itself: name, value and unit joined with no separator.
                StringBuffer discount_type = new StringBuffer().append(currentData.optString("discount_type_name"))
                        .append(currentData.optString("discount_value"))
                        .append(currentData.optString("discount_type_unit"));

                settext(key, discount_type, (TextView) view);
                break;
            case "rent_pay_way":
                view.setVisibility(show ? View.VISIBLE : View.GONE);
                // Requires rent_pay_way_choices in the configs, although only the contract's own
                // rent_pay_way_name, rent_pay_days and rent_pay_way_unit are shown.
                if (!show || contractConfigs == null || contractConfigs.rent_pay_way_choices == null) {
                    return;
                }

                StringBuffer rent_pay_way = new StringBuffer().append(currentData.optString("rent_pay_way_name"))
                        .append(currentData.opt("rent_pay_days"))
                        .append(currentData.optString("rent_pay_way_unit"));

                settext(key, rent_pay_way, (TextView) view);
                break;
            case "start_time":

                view.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    return;
                }

                // start_time and the contract's end_time are joined with "~" into one
                // rental-period line.
                StringBuffer start_time = new StringBuffer().append(value).append("~").append(currentData.opt("end_time"));

                settext(key, start_time, (TextView) view);
                break;
            case "customer_id_type":
                // The ID type is visible only when the ID number is also present. Its text comes
                // from ZukeHetongActivity.zhengjians, keyed by the value's string form, and a
                // missing entry reaches settext as null.
                boolean hasIdNumber = hasValue(currentData, "customer_id_number");
                view.setVisibility(show && hasIdNumber ? View.VISIBLE : View.GONE);
                if (!show) {
                    return;
                }
                String customer_id_type = ZukeHetongActivity.zhengjians.get(String.valueOf(value));
                settext(key, customer_id_type, (TextView) view);
                break;
            case "customer_company"://企业信息展示，点击弹出对话框显示所有字段
                view.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    return;
                }
                // In the company row, child 1 shows company_name and child 2 is the tap target.
                // The company JSON is stored as child 2's tag on every bind and the listener is
                // attached only once, so a reload updates what the dialog shows without stacking
                // listeners.
                LinearLayout ll = (LinearLayout) view;
                JSONObject customerCompany = currentData.optJSONObject(key);
                ((TextView) ll.getChildAt(1)).setText(MyTextHelper.value(customerCompany.optString("company_name")));
                ll.getChildAt(2).setTag(customerCompany);
                if (!ll.getChildAt(2).hasOnClickListeners()) {
                    ll.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same listener is passed to HintDialog.creatDialog, so the
                            // dialog's cancel button also arrives here and dismisses it. Any other
                            // view id builds and shows the company details.
                            switch (v.getId()) {
                                case R.id.cancel:
                                    companyDialog.dismiss();
                                    break;
                                default:
                                    JSONObject customerCompany = (JSONObject) v.getTag();
                                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                                    // Makes one line for each field in
                                    // HtDetailActivity.companyFields that is not null in the JSON:
                                    // label, value and a newline. The value part is coloured, and
                                    // an AutoLineSpan built from the label covers the whole line.
                                    for (Map.Entry<String, String> entry : HtDetailActivity.companyFields.entrySet()) {
                                        String key = entry.getKey();
                                        String s = entry.getValue();
                                        if (customerCompany.isNull(key)) {
                                            continue;
                                        }
                                        StringBuilder builder = new StringBuilder(s);
                                        builder.append(MyTextHelper.value(customerCompany.optString(key))).append("\n");
                                        SpannableString spannableString = new SpannableString(builder);
                                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(v.getContext(), R.color.textcolor_3_black_1)), s.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new AutoLineSpan(s, (TextView) v), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        stringBuilder.append(spannableString);
                                    }
                                    // The dialog is created on first use and reused afterwards.
                                    // After show(), its message view gets the new text, a
                                    // vertical-center gravity and 15sp size. The ok button is
                                    // hidden, so only cancel remains.
                                    if (companyDialog == null) {
                                        companyDialog = HintDialog.creatDialog(R.layout.dialog_alert_2, HtSpDetailActivity.this, "企业信息", "  ", this);
                                    }
                                    companyDialog.show();

                                    TextView message = (TextView) companyDialog.findViewById(R.id.message);
                                    message.setGravity(Gravity.CENTER_VERTICAL);
                                    message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                    message.setText(stringBuilder);
                                    // The Rect only holds the message's current paddings, so the
                                    // top and bottom can be zeroed while left and right stay the
                                    // same.
                                    Rect rect = new Rect(message.getPaddingLeft(), message.getPaddingTop(), message.getPaddingRight(), message.getPaddingBottom());
                                    message.setPadding(rect.left, 0, rect.right, 0);
                                    companyDialog.findViewById(R.id.ok).setVisibility(View.GONE);
                                    break;
                            }

                        }
                    });
                }
                break;
            case "offline_no":
                // The contract-number text is set even when empty, leaving just the label.
                StringBuilder offline_no = new StringBuilder();
                if (show) {
                    offline_no.append(value);
                }
                settext(key, offline_no, (TextView) view);
                // The row's second child opens HtFujianActivity with the number ("合同编号" as title),
                // the comments and any attachments. A blank " " number and "  " comments stand in
                // when they are absent.
                View view1 = ((LinearLayout) view.getParent()).getChildAt(1);
                final Intent intent = new Intent(view.getContext(), HtFujianActivity.class)
                        .putExtra("title", "合同编号")
                        .putExtra(key, show ? String.valueOf(offline_no) : " ")//key : 合同编号
                        .putExtra("comments", hasValue(currentData, "comments") ?
                                currentData.optString("comments") : "  ");//备注 comments
                if (hasValue(currentData, "attachment_pictures")) {
                    String picture = currentData.optString("attachment_pictures");
                    // attachment_pictures has the form "id,url;id,url". Entries that do not split
                    // into exactly two parts are skipped, so "7,a.jpg;bad" yields only ImgInfo(7,
                    // "a.jpg"). A url containing a comma would also be skipped.
                    String[] pictures = picture.split(";");
                    ArrayList<ImgInfo> attachmentInfos = new ArrayList<>();
                    for (String s : pictures) {
                        String[] split = String.valueOf(s).split(",");
                        if (split.length == 2)
                            attachmentInfos.add(new ImgInfo(Integer.parseInt(split[0]), split[1]));
                    }
                    intent.putParcelableArrayListExtra("ArrayList2", attachmentInfos);
                }
                if (view1 != null) {
                    // The intent is replaced as the tag on every bind. The listener below is
                    // attached only once and always reads the latest tag.
                    view1.setTag(intent);
                }

                if (view1 != null && !view1.hasOnClickListeners())
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent1 = (Intent) v.getTag();
                            startActivity(intent1);
                        }
                    });
                break;
            case "approved_records":

                view.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    return;
                }
                // The approval history array is handed straight to the NodeLayout inside this
                // card.
                NodeLayout nodeLayout = (NodeLayout) view.findViewById(R.id.node_layout);
                nodeLayout.setArray(currentData.optJSONArray(key));
                break;
            case "customerid_pictures":
                LinearLayout picturesLayout = (LinearLayout) view;
                picturesLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    return;
                }
                // Child 1 of the picture card is the RecyclerView. Its layout manager and adapter
                // are set only the first time, and the item decoration is removed and re-added so
                // it appears only once.
                RecyclerView rv = (RecyclerView) ((LinearLayout) view).getChildAt(1);
                if (rv.getLayoutManager() == null)
                    rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rv.removeItemDecoration(itemDecoration);
                rv.addItemDecoration(itemDecoration);

                final List<ImgInfo> infos = new ArrayList<>();
                String picture = String.valueOf(value);
                // Uses the same "id,url;" format as the attachments. Entries without exactly two
                // parts are skipped, and an id that fails Integer.parseInt is logged and dropped
                // without stopping the loop.
                String[] pictures = picture.split(";");
                for (String s : pictures) {
                    String[] split = String.valueOf(s).split(",");
                    if (split.length == 2)
                        try {
                            infos.add(new ImgInfo(Integer.parseInt(split[0]), split[1]));
                        } catch (Exception e) {
                            LogUtil.log(e.getMessage());
                        }
                }

                if (rv.getAdapter() == null)
                    rv.setAdapter(adapter);
                LogUtil.log(infos);
                adapter.addData(infos);
                break;

            // Rent-free periods: each row has an invisible label placeholder, a weighted start~end
            // text and an invisible arrow. The arrow only keeps the columns in line with the other
            // lists, since it cannot be tapped while invisible.
            case "rentfrees":
                ((LinearLayout) view).removeAllViews();
                if (!show || !(value instanceof JSONArray)) {
                    return;
                }
                ((LinearLayout) view).setOnHierarchyChangeListener(changeListener);
                JSONArray array1 = (JSONArray) value;
                for (int i = 0; i < array1.length(); i++) {
                    JSONObject o = array1.optJSONObject(i);
                    if (o == null) {
                        continue;
                    }
                    LinearLayout linearLayout2 = new LinearLayout(this);

                    TextView textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                    textView.setText(set.get(key));
                    // INVISIBLE rather than GONE keeps the label's width in every row, so the date
                    // columns line up under the first row.
                    textView.setVisibility(View.INVISIBLE);
                    linearLayout2.addView(textView, new LinearLayout.LayoutParams( ViewGroup.LayoutParams. WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams. MATCH_PARENT);
                    lp1.weight = 1;
                    for (int j = 0; j < 2; j++) {
                        TextView subTextView = new TextView(this);
                        subTextView.setGravity(Gravity.CENTER_VERTICAL);
                        subTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                        subTextView.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_1));
                        subTextView.setSingleLine();
                        CharSequence cs = null;
                        switch (j) {
                            case 0:
                                cs = new StringBuilder(o.optString("start_time")).append("~").append(o.optString("end_time"));
                                subTextView.setText(cs);
                                linearLayout2.addView(subTextView, lp1);
                                break;
                            case 1:
                                ImageView iv = new ImageView(this);
                                iv.setImageResource(R.drawable.icon_arrow_down);
                                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                iv.setOnClickListener(clickListener);
                                iv.setVisibility(View.INVISIBLE);
                                int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.dp30);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dimensionPixelOffset, dimensionPixelOffset);
                                lp.gravity = Gravity.CENTER_VERTICAL;
                                linearLayout2.addView(iv, lp);
                                break;
                            default:
                                break;
                        }
                    }

                    ((LinearLayout) view)
                            .addView(linearLayout2, new LinearLayout.LayoutParams( ViewGroup.LayoutParams. MATCH_PARENT,
                                    resources.getDimensionPixelOffset(R.dimen.dp35))
                            );

                }

                break;
            // Fees: each dp35 row has the label placeholder and three equally weighted columns
            // (category name, type name, and price with unit), then a GONE arrow. Only the first
            // column is left-aligned; the others are centered.
            case "fees":
                ((LinearLayout) view).removeAllViews();
                if (!show || !(value instanceof JSONArray)) {
                    return;
                }
                ((LinearLayout) view).setOnHierarchyChangeListener(changeListener);
                JSONArray array2 = (JSONArray) value;
                for (int i = 0; i < array2.length(); i++) {
                    JSONObject o = array2.optJSONObject(i);
                    if (o == null) {
                        continue;
                    }
                    LinearLayout linearLayout1 = new LinearLayout(this);

                    TextView textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                    textView.setText(set.get(key));
                    textView.setVisibility(View.INVISIBLE);
                    linearLayout1.addView(textView, new LinearLayout.LayoutParams( ViewGroup.LayoutParams. WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams. MATCH_PARENT);
                    lp1.weight = 1;


                    for (int j = 0; j < 3; j++) {
                        TextView subTextView = new TextView(this);
                        subTextView.setGravity(Gravity.CENTER);

                        if (j == 0) {
                            subTextView.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        subTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                        subTextView.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_1));
                        subTextView.setSingleLine();
                        CharSequence cs = null;
                        switch (j) {
                            case 0:
                                cs = o.optString("fee_sort_name");
                                break;
                            case 1:
                                cs = o.optString("fee_type_name");
                                break;
                            case 2:
                                // Price and unit are concatenated with no space: unit_price "2"
                                // with fee_sort_unit "U" gives "2U".
                                cs = new StringBuilder(o.optString("unit_price")).append(o.optString("fee_sort_unit"));
                                break;
                            default:
                                break;
                        }
                        subTextView.setText(cs);
                        linearLayout1.addView(subTextView, lp1);
                    }

                    ImageView iv = new ImageView(this);
                    iv.setImageResource(R.drawable.icon_arrow_down);
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv.setOnClickListener(clickListener);
                    iv.setVisibility(View.GONE);

                    int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.dp30);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dimensionPixelOffset, dimensionPixelOffset);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    linearLayout1.addView(iv, lp);

                    ((LinearLayout) view)
                            .addView(linearLayout1, new LinearLayout.LayoutParams( ViewGroup.LayoutParams. MATCH_PARENT,
                                    resources.getDimensionPixelOffset(R.dimen.dp35)));

                }
                break;
            // Meter fees: each row has a label placeholder, a three-column GridLayout sized to
            // dp35 and a GONE arrow, all top-aligned. The row height is WRAP_CONTENT, so the grid
            // decides it.
            case "meterfees":
                ((LinearLayout) view).removeAllViews();

                if (!show || !(value instanceof JSONArray)) {
                    return;
                }
                ((LinearLayout) view).setOnHierarchyChangeListener(changeListener);
                JSONArray array3 = (JSONArray) value;
                for (int i = 0; i < array3.length(); i++) {
                    JSONObject o = array3.optJSONObject(i);
                    if (o == null) {
                        continue;
                    }

                    LinearLayout linearLayout1 = new LinearLayout(this);

                    TextView textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                    textView.setText(set.get(key));
                    textView.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams. WRAP_CONTENT, resources.getDimensionPixelOffset(R.dimen.dp35));
                    lp.gravity = Gravity.TOP;
                    linearLayout1.addView(textView, lp);

                    GridLayout gl = new GridLayout(this);
                    gl.setColumnCount(3);
                    gl.setRowCount(1);
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, resources.getDimensionPixelSize(R.dimen.dp35));
                    lp1.weight = 1;

                    linearLayout1.addView(gl, lp1);
                    LinearLayout linearLayout = new LinearLayout(this);
                    // The grid's first cell holds a horizontal LinearLayout that spans all three
                    // columns with row weight 1. Its height is 0, so the row weight sets the
                    // height inside the grid's dp35.
                    GridLayout.LayoutParams p = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1, 1f), GridLayout.spec(GridLayout.UNDEFINED, 3));
                    p.height = 0;
                    p.setGravity(Gravity.FILL_HORIZONTAL);
                    gl.addView(linearLayout, p);
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams. MATCH_PARENT);
                    lp2.weight = 1;
                    for (int j = 0; j < 3; j++) {
                        TextView subTextView = new TextView(this);
                        subTextView.setGravity(Gravity.CENTER_VERTICAL);

                        subTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textsize_3));
                        subTextView.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_1));
                        subTextView.setSingleLine();
                        CharSequence cs = "";
                        switch (j) {
                            case 0:
                                cs = o.optString("meter_sort_name");
                                // The meter name wraps its content, with 20px of right padding
                                // separating it from the weighted type and price columns.
                                subTextView.setPadding(0, 0, 20, 0);
                                linearLayout.addView(subTextView, new LinearLayout.LayoutParams( ViewGroup.LayoutParams. WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                break;
                            case 1:
                                cs = o.optString("meter_type_name");
                                subTextView.setGravity(Gravity.CENTER);
                                linearLayout.addView(subTextView, lp2);
                                break;
                            case 2:
                                cs = new StringBuilder(o.optString("unit_price")).append(o.optString("meter_type_unit"));
                                subTextView.setGravity(Gravity.CENTER);
                                linearLayout.addView(subTextView, lp2);
                                break;
                            case 3:
                                cs = "当前读数";
                                gl.addView(subTextView, getLp());
                                break;
                            case 4:
                                cs = o.optString("meter_current") + "°";
                                gl.addView(subTextView, getLp());
                                break;
                            case 5:
                                cs = o.optString("meter_time");
                                gl.addView(subTextView, getLp());
                                break;
                            default:
                                break;
                        }
                        subTextView.setText(cs);

                    }

                    ImageView iv = new ImageView(this);
                    iv.setImageResource(R.drawable.icon_arrow_down);
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv.setOnClickListener(clickListener);
                    iv.setVisibility(View.GONE);

                    int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.dp35);
                    LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(dimensionPixelOffset, dimensionPixelOffset);
                    lp4.gravity = Gravity.TOP;
                    linearLayout1.addView(iv, lp4);

                    ((LinearLayout) view)
                            .addView(linearLayout1, new LinearLayout.LayoutParams( ViewGroup.LayoutParams. MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                }
                break;
            case "order_counts":
                // Six totals are read with optDouble and formatted to two decimals, so 1234.5
                // becomes "1234.50". A missing field gives NaN, which formats as "NaN".
                view.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    return;
                }
                JSONObject jsonObject = (JSONObject) value;
                double total_amount = jsonObject.optDouble("total_amount");
                double rent_amount = jsonObject.optDouble("rent_amount");
                double deposit_amount = jsonObject.optDouble("deposit_amount");
                double fees_amount = jsonObject.optDouble("fees_amount");
                double discount_amount = jsonObject.optDouble("discount_amount");
                double rentfree_amount = jsonObject.optDouble("rentfree_amount");
                String total_amount1 = String.format(Locale.CHINA, "%.2f", total_amount);
                String rent_amount1 = String.format(Locale.CHINA, "%.2f", rent_amount);
                String deposit_amount1 = String.format(Locale.CHINA, "%.2f", deposit_amount);
                String fees_amount1 = String.format(Locale.CHINA, "%.2f", fees_amount);
                String discount_amount1 = String.format(Locale.CHINA, "%.2f", discount_amount);
                String rentfree_amount1 = String.format(Locale.CHINA, "%.2f", rentfree_amount);
                // The six strings, in the order total, rent, deposit, fees, discount and
                // rent-free, go through NewPt.reverse. The six results then fill the placeholders
                // of R.string.detail_money in index order.
                String[] amounts = NewPt.reverse(new String[]{total_amount1, rent_amount1, deposit_amount1, fees_amount1, discount_amount1, rentfree_amount1});
                String format = getString(R.string.detail_money, amounts[0], amounts[1], amounts[2], amounts[3], amounts[4], amounts[5]);

                // Child 0 of the totals card gets the "费用合计:  " label and child 1 gets the
                // formatted money text.
                LinearLayout ll1 = (LinearLayout) view;
                ((TextView) ll1.getChildAt(0)).setText(set.get(key));
                ((TextView) ll1.getChildAt(1)).setText(format);
                break;

            default:
                break;
        }
    }

    /**
     * Each meter grid cell spans one row and one column with weight 1 in both directions. Width
     * and height are 0, so the weights split the grid's space equally.
     */
    private GridLayout.LayoutParams getLp() {
        GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        GridLayout.LayoutParams p = new GridLayout.LayoutParams(rowSpec, columnSpec);
        p.width = 0;
        p.height = 0;
        return p;
    }

    /**
     * Shows the key's label from `set` followed by the value. The value part is coloured from the
     * end of the label, so the label keeps the view's own colour. A null label means the whole
     * text is coloured. A null value becomes "null" through String.valueOf.
     */
    private void settext(String key, Object value, TextView view) {
        String s1 = set.get(key);
        String s = String.valueOf(value);
        StringBuilder builder = new StringBuilder();
        if (s1 != null)
            builder.append(s1);
        CharSequence sequence = builder.append(s);
        SpannableString spannableString = new SpannableString(sequence);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textcolor_3_black_1)), s1 == null ? 0 : s1.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    /**
     * Works like settext but takes the prefix directly, which the segments branch uses with its
     * formatted label. An empty prefix is not appended, and its length of 0 makes the whole text
     * coloured.
     */
    private void appandText(String s1, Object value, TextView view) {
        String s = String.valueOf(value);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(s1)) builder.append(s1);
        CharSequence sequence = builder.append(s);
        SpannableString spannableString = new SpannableString(sequence);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textcolor_3_black_1)), s1 == null ? 0 : s1.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    /**
     * Runs after all keys are bound. The contract-number row is shown when any of offline_no,
     * comments or attachment_pictures has a value. When edit_limit_fields is present and
     * can_delete is not 1, the title bar's delete text is cleared, which turns off the delete path
     * in onTitleBarClick.
     */
    private void handlerOther(JSONObject json) {
        if (hasValue(json, "offline_no") || hasValue(json, "comments") || hasValue(json, "attachment_pictures")) {
            ((LinearLayout) viewMap.get("offline_no").getParent()).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) viewMap.get("offline_no").getParent()).setVisibility(View.GONE);
        }


        JSONObject edit_limit_fields = json.optJSONObject("edit_limit_fields");
        if (edit_limit_fields != null) {
            int canDelete = edit_limit_fields.optInt("can_delete");
            if (canDelete != 1) {
                ((TextView) titleBar.findViewById(R.id.right_click)).setText(null);
            }
        }
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_ht_sp_detail;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onTitleBarClick(int res) {
        // Delete requires both non-empty right-hand text (see handlerOther) and the delete
        // permission. The dialog is created once. On its first show, the message TextView is
        // swapped for a CheckBox with the same text and the id R.id.delete. On later shows the
        // message view is no longer found, so the method returns before the swap.
        super.onTitleBarClick(res);
        if (res == R.id.right_container) {
            CharSequence text1 = ((TextView) titleBar.findViewById(R.id.right_click)).getText();
            if (TextUtils.isEmpty(text1)) {
                return;
            }
            //删除根据权限来显示
            if (!MyApp.permission.isCustomer_contract_del()) {
                show("您没有删除合同的权限");
                return;
            }
            if (delete == null) {
                delete = HintDialog.creatDialog(R.layout.dialog_alert_2, this, "删除合同", "同时删除已确认账单和流水", actionClickListener);
            }
            delete.show();
            TextView messageView = (TextView) delete.findViewById(R.id.message);
            if (messageView == null || messageView.getParent() == null) {
                return;
            }
            CheckBox checkBox = new CheckBox(this);
            checkBox.setId(R.id.delete);
            checkBox.setText(messageView.getText());
            checkBox.setButtonDrawable(R.drawable.icon_check);
            checkBox.setGravity(Gravity.CENTER_VERTICAL);
            int padding_right = resources.getDimensionPixelOffset(R.dimen.padding_right);
            checkBox.setTextColor(ContextCompat.getColor(this, R.color.textcolor_3_black_2));
            checkBox.setTextSize(15);
            ViewGroup messageViewParent = (ViewGroup) messageView.getParent();
            int indexOfChild = messageViewParent.indexOfChild(messageView);
            // The CheckBox takes over the message's layout params, with padding_right applied as
            // the margin on all four sides, and is inserted at the message's old index.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) messageView.getLayoutParams();
            layoutParams.setMargins(padding_right, padding_right, padding_right, padding_right);
            checkBox.setLayoutParams(layoutParams);
            messageViewParent.removeView(messageView);
            messageViewParent.addView(checkBox, indexOfChild);

        }
    }

    AlertDialog delete;

    AlertDialog companyDialog;
    EditText note;
    /**
     * Shared by the delete dialog (cancel/ok) and the approve, reject and re-edit buttons. Each
     * successful request code is handled in onResponseSuccess.
     */
    View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.cancel:
                    delete.dismiss();
                    break;
                case R.id.ok:

                    //删除合同
                    LinkedHashMap<String, Object> deleteContract = new LinkedHashMap<>();
                    // The checkbox state is sent as keep = 1 when checked and 0 otherwise. The
                    // CheckBox exists only once onTitleBarClick has replaced the message view.
                    boolean keep = ((CheckBox) delete.findViewById(R.id.delete)).isChecked();
                    deleteContract.put("keep", keep ? 1 : 0);
                    ArrayList<Integer> integerArrayListExtra1 = getIntent().getIntegerArrayListExtra(Key_ArrayList);
                    // contractId is taken from index 0 of the intent list, which onActivityResult
                    // writes after a successful edit. Request 49 finishes the screen on success.
                    contractId = integerArrayListExtra1.get(0);
                    request(newRequest(49, "DELETE", URL_ROOM_CONTRACT_DETAIL + "/" + contractId, deleteContract), true);
                    delete.dismiss();
                    break;

                // Approve and reject both need the approve permission. They post the approval id
                // from index 1, the note text as the remark, and status 1 (code 5) or 2 (code 6).
                // Either success closes the screen.
                case R.id.text_pass:
                    if (!MyApp.permission.isContract_approve_ops()) {
                        show("无审批权限");
                        return;
                    }
                    LinkedHashMap<String, Object> post = new LinkedHashMap<>();
                    ArrayList<Integer> integerArrayListExtra = getIntent().getIntegerArrayListExtra(Key_ArrayList);
                    post.put("work_approved_id", integerArrayListExtra.get(1));
                    CharSequence text = note.getText();
                    post.put("remark", text);
                    post.put("status", 1);
                    request(newRequest(5, "POST", "api/m4/workbench/approvedprocess", post), true);
                    break;

                case R.id.text_refused:
                    if (!MyApp.permission.isContract_approve_ops()) {
                        show("无审批权限");
                        return;
                    }
                    LinkedHashMap<String, Object> post2 = new LinkedHashMap<>();
                    ArrayList<Integer> integerArrayListExtra2 = getIntent().getIntegerArrayListExtra(Key_ArrayList);
                    post2.put("work_approved_id", integerArrayListExtra2.get(1));
                    CharSequence text2 = note.getText();
                    post2.put("remark", text2);
                    post2.put("status", 2);
                    request(newRequest(6, "POST", "api/m4/workbench/approvedprocess", post2), true);
                    break;

                // Re-edit needs the loaded contract. A missing edit_limit_fields or a can_edit of
                // 0 shows a hint dialog, created once and reused, instead of opening the editor.
                case R.id.text_reedit:
                    if (contractDetail == null) {
                        return;
                    }
                    JSONObject jsonObject = contractDetail.optJSONObject("edit_limit_fields");
                    int can_edit = jsonObject != null ? jsonObject.optInt("can_edit") : 0;
                    if (can_edit == 0) {
                        if (alertDialog == null) {
                            alertDialog = new AlertDialog.Builder(HtSpDetailActivity.this)
                                    .setTitle("提示")
                                    .setMessage(getString(R.string.hint_bianji))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                        }
                        alertDialog.show();
                        return;

                    }
                    LogT.i("跳转编辑界面:");
                    // The editor gets the contract JSON, the room and apartment names saved in
                    // onResponseSuccess, and the edit flag. Request code 11 brings the new
                    // contract id back to onActivityResult.
                    final Intent intent = new Intent().setClass(v.getContext(), ZukeHetongActivity.class)
                            .putExtra("contract_id", contractId)
                            .putExtra("CONTRACT_DETAIL", contractDetail.toString())
                            .putExtra("ROOM_NAME", roomName)
                            .putExtra("apartment_name", apartmentName)
                            .putExtra("IS_EDIT_CONTRACT", true)
                            .putExtra("title", "编辑租客合同");
                    startActivityForResult(intent, 11);
                    break;
            }

        }
    };
    /**
     * Filled by initView with the first view found for each key in `set`, and read by handleView
     * and handlerOther.
     */
    private LinkedHashMap<String, View> viewMap = new LinkedHashMap<String, View>();
    private LinkedHashMap<String, String> segemntMap = new LinkedHashMap<String, String>();

    {
        // This instance initializer fills the label maps during construction, before initView
        // walks `set`. segemntMap holds the rent prefix used inside segment rows.
        segemntMap.put("month_rental", "租金  ");

        set.put("room_location", null);
        set.put("show_status", null);
        set.put("room_display_name", "房        间:  ");
        set.put("customer_company", null);
        set.put("customer_name", "租客姓名:  ");
        set.put("customer_phone", "租客电话:  ");
        set.put("customer_id_type", "证件类型:  ");
        set.put("customer_id_number", "证件号码:  ");
        set.put("customerid_pictures", null);

        set.put("emergency_contact_name", "紧急联系人姓名:  ");
        set.put("emergency_contact_phone", "紧急联系人电话:  ");

        set.put("offline_no", "合同编号:  ");
        set.put("start_time", "租赁时间:  ");
        set.put("month_rental", "房屋租金:  ");

        set.put("deposit", "押        金:  ");
        set.put("discount_type", "优惠折扣:  ");
        set.put("pay_method_f", "收款周期:  ");
        set.put("rent_pay_way", "收款日期:  ");
        // "%s" receives the 1-based segment index in handleView.
        set.put("segments", "分   段  %s:   ");

        set.put("fees", "杂费信息:  ");
        set.put("meterfees", "水电煤计费:  ");
        set.put("rentfrees", "免租周期:  ");
        set.put("order_counts", "费用合计:  ");
        set.put("approved_records", null);
    }

    /**
     * The counter beside the note field, updated on every edit as "length/100". Twelve characters,
     * for example, show "12/100".
     */
    TextView count;
    MyTextHelper.TextListener textListener = new MyTextHelper.TextListener() {
        @Override
        public void afterTextChanged(Editable s, TextView latestShowtext) {
            int length = s.length();
            count.setText(String.format(Locale.CHINA, "%d/100", length));
        }
    };


    @Override
    public void initView() {
        // Each key is matched to the first view inside ll_container whose content description
        // contains the key text. Keys with no match are logged and left out of viewMap, and
        // handleView later skips them.
        LinearLayout containerLayout = (LinearLayout) findViewById(R.id.ll_container);
        // 按 contentDescription 查找每个 key 对应的 view
        Set<String> keySet = set.keySet();
        for (String key : keySet) {
            views.clear();
            containerLayout.findViewsWithText(views, key, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (views.isEmpty()) {//没有找到
                LogUtil.log("未找到这个key", key);
                continue;
            }
            LogUtil.log("找到", key, views);
            viewMap.put(key, views.get(0));
        }
        views.clear();

        // Wires the approve, reject and re-edit buttons to actionClickListener.
        setliteners(actionClickListener, findViewById(R.id.text_pass), findViewById(R.id.text_refused), findViewById(R.id.text_reedit));
        Intent intent = getIntent();
        ArrayList<Integer> integerArrayListExtra = intent.getIntegerArrayListExtra(Key_ArrayList);
        // Index 2 of the intent list is a history flag. Any non-zero value hides the note card and
        // the approve/reject bar, and 2 also shows re-edit. The show_status branch of handleView
        // can later change these again.
        int isal_his = integerArrayListExtra.get(2);
        if (isal_his != 0) {
            findViewById(R.id.card_note).setVisibility(View.GONE);
            findViewById(R.id.ll_chuli).setVisibility(View.GONE);
            if (isal_his == 2) {
                findViewById(R.id.text_reedit).setVisibility(View.VISIBLE);
            }
        }
        note = (EditText) findViewById(R.id.edit_note);
        // The character counter is the second child of the FrameLayout that holds the note field.
        count = (TextView) ((FrameLayout) note.getParent()).getChildAt(1);
        note.addTextChangedListener(new MyTextHelper.Watacher(note, textListener));
    }

    ArrayList<View> views = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {

                case 11://编辑合同成功跳转
                    // After a successful edit, the editor returns a JSON string in "obj3". Its
                    // data.id is parsed through its string form and written into index 0 of the
                    // intent's integer list.
                    String s = data.getStringExtra("obj3");
                    Object id = JsonUtils.getJsonValue(s, "data", "id");
                    ArrayList<Integer> integerArrayListExtra = getIntent().getIntegerArrayListExtra(Key_ArrayList);
                    LogUtil.log("新的id", id, "Old的id", integerArrayListExtra.get(0));
                    integerArrayListExtra.set(0, Integer.parseInt(id + ""));
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        // Tells Glide to stop this activity's image requests only when the screen is really
        // finishing, not on an ordinary pause.
        if (isFinishing()) {
            Glide.with(this).onDestroy();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        viewMap.clear();
        super.onDestroy();
    }

    JSONObject contractDetail;


    @Override
    public void onResponseError(int requestCode, int type, String desinfo) {
        // Type 0 shows desinfo as it is. Other types show the "msg" field parsed from it, or
        // "服务器错误" when that field is unavailable.
        if (type == 0) {
            show(desinfo);
        } else {
            show(JsonUtils.getDefaultValue(desinfo, "服务器错误", "msg"));
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, byte[] response) {
        // Decoded with the platform's default charset. Request 1 binds the contract, while 5, 6
        // and 49 show a toast and close the screen.
        String body = new String(response);
        switch (requestCode) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(body);

                    JSONObject data = jsonObject.optJSONObject("data");

                    // The same configs string is parsed three times, each time into a different
                    // bean selected by the key path in args.
                    String configs = data.optString("configs");
                    String[] args = {"fee_configs"};
                    feeConfigs = JsonUtils.fromJson(HtConfigBean.FeeConfigs.class, configs, args);
                    String[] args1 = {"contract_configs"};
                    contractConfigs = JsonUtils.fromJson(HtConfigBean.ContractConfigs.class, configs, args1);

                    String[] args2 = {"meter_configs"};
                    meterConfigs = JsonUtils.fromJson(HtConfigBean.MeterConfigs.class, configs, args2);

                    LogUtil.log(feeConfigs, contractConfigs, meterConfigs);
                    JSONObject contract = data.optJSONObject("contract");
                    HtSpDetailActivity.this.contractDetail = contract;
                    // roomName and apartmentName are kept for the re-edit intent. Both values are
                    // also copied into the contract so that handleView finds them under the keys
                    // in `set`.
                    roomName = data.optString("room_location");
                    apartmentName = data.optString("room_display_name");
                    contract.putOpt("room_location", data.optString("room_location"));
                    contract.putOpt("room_display_name", data.optString("room_display_name"));
                    JSONObject room = data.optJSONObject("room");
                    if (room != null) {
                        contract.put("room", room);
                        // For a central apartment, the room's apartment_name and name replace the
                        // location and display name.
                        if (isCentral) {
                            contract.put("room_location", room.optString("apartment_name"));
                            contract.put("room_display_name", room.optString("name"));
                        }
                    }


                    Set<String> keySet = set.keySet();

                    // Every key in `set` is processed, even absent ones, so empty sections are
                    // hidden or cleared. The insertion order matters: segments runs after the rent
                    // and cycle rows, so it can hide them.
                    for (String key : keySet) {
                        boolean hasValue = hasValue(contract, key);
                        LogUtil.log("检查value ", key, hasValue);
                        if (hasValue) {
                            LogUtil.log(key, contract.opt(key), contract.opt(key).getClass().getSimpleName());
                        }
                        handleView(hasValue, key, contract.opt(key), contract);
                    }
                    // Contract keys that `set` does not list are gathered only for the log line.
                    Iterator<String> iterator = contract.keys();
                    HashMap<String, Object> other = new HashMap<>();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (!set.containsKey(next)) {
                            other.put(next, contract.opt(next));
                        }
                    }
                    LogUtil.log("没有检测的key", other);
                    handlerOther(contract);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log("!!!", e.getMessage());
                }
                break;

            case 5://通过
                show("操作成功");
                finish();
                break;
            case 6://驳回
                show("驳回成功");
                finish();
                break;
            case 49:
                show("合同删除成功");
                finish();
                break;
        }
    }
}
