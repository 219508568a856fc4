/*
 * Extends the contract detail screen with a bills tab for room contracts. initView moves the
 * existing ll_pager1 content into page one of a ViewPager, adds an inflated bills page as page
 * two, and links both to a TabLayout. doFirstRequest keeps the parent's requests and also fetches
 * the contract's orders under request code 2; the reply is grouped by key, and each group's rows
 * are inflated under a header found by text inside the pager. integerHashMap records each group's
 * expanded or collapsed state so a refreshed list keeps it, and rowClickListener both toggles
 * groups and opens a bill's detail screen. A "more operations" popup offers delete or edit,
 * delegating to the inherited cl listener and delete dialog.
 */
package com.dalvabex.xiaoshuidi.mvcui.qiyehetong;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.PopupMenu;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralDetailActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.utils.utils_hz.ViewUtlis;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomHtdetailActivity extends HtDetailActivity {
    /**
     * Maps an order group key to View.VISIBLE or View.GONE; before any user toggle, "unpaid"
     * starts expanded while "paid" and "later" start collapsed.
     */
    private HashMap<String, Integer> integerHashMap = new HashMap<>();

    {
        integerHashMap.put("unpaid", View.VISIBLE);
        integerHashMap.put("paid", View.GONE);
        integerHashMap.put("later", View.GONE);
    }

    public static final String URL_ROOM_ORDERS = "api/m4/roomcontract/orders";

    /**
     * Maps show_status codes 0 to 6 to icon drawables; a code not in this table falls back to
     * plain status text when rows are filled.
     */
    public static SparseIntArray status_array;

    static {
        status_array = new SparseIntArray();
        status_array.put(0, R.drawable.wating_handle);
        status_array.put(1, R.drawable.waiting_fee);
        status_array.put(2, R.drawable.delaying_fee);
        status_array.put(3, R.drawable.having_fee);
        status_array.put(4, R.drawable.having_qingsuan);
        status_array.put(5, R.drawable.waiting_sp);
        status_array.put(6, R.drawable.haved_bohui);
    }

    @Override
    public void onTitleBarClick(int id) {
        // Only the back button is handled, and the parent's handler is not called, so any other
        // title bar id does nothing here.
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void doFirstRequest() {
        // The parent's requests go out first; contractId is an inherited field used here as the
        // orders query parameter.
        super.doFirstRequest();
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("contract_id", contractId);
        request(newRequest(2, "GET", URL_ROOM_ORDERS, map), true);

    }

    ViewPager pager;

    @Override
    public void initView() {
        super.initView();
        TextView textView = (TextView) findViewById(R.id.text_bianji);
        textView.setText("更多操作");
        setliteners(onClickListener, textView);

        pager = new ViewPager(this);
        List<View> views = new ArrayList<>(2);
        LinearLayout ll_pager1 = (LinearLayout) findViewById(R.id.ll_pager1);
        // ll_pager1 must be detached from its parent before the adapter hands it to the pager,
        // since adding a view that still has a parent throws IllegalStateException.
        LinearLayout ll_main = (LinearLayout) ll_pager1.getParent();
        ll_main.removeView(ll_pager1);
        views.add(ll_pager1);
        views.add(getLayoutInflater().inflate(R.layout.pager2_roomhtdetail, null));
        ViewAdapter viewPagerAdapter = new ViewAdapter(views) {
            @Override
            public CharSequence getPageTitle(int position) {
                // These titles are what setupWithViewPager below uses to label the tabs.
                return position == 0 ? "租客合同" : "租客账单";
            }
        };
        pager.setAdapter(viewPagerAdapter);

        TabLayout tabs = new TabLayout(this);
        // The pager below gets height 0 with weight 1 to fill the remaining space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin leaves a small gap between the tabs and the pager.
        params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.dp2);
        TabLayout.Tab tab1 = tabs.newTab().setText("租客合同");
        TabLayout.Tab tab2 = tabs.newTab().setText("租客账单");
        tabs.setTabMode(TabLayout.MODE_FIXED);
        int c = ContextCompat.getColor(this, R.color.textcolor_titlebar_right);
        tabs.setTabTextColors(Color.GRAY, c);
        tabs.setSelectedTabIndicatorColor(c);
        tabs.setBackgroundColor(Color.WHITE);
        tabs.setSelectedTabIndicatorHeight(resources.getDimensionPixelSize(R.dimen.dp2));
        tabs.addTab(tab1);
        tabs.addTab(tab2);
        ll_main.addView(tabs, params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params1.weight = 1;
        ll_main.addView(pager, params1);
        // Linking rebuilds the tabs from the adapter's page titles, which carry the same two texts
        // as the tabs added above.
        tabs.setupWithViewPager(pager);

    }

    private PopupMenu popupMenu;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.text_bianji) {
                // The popup is built only once; later taps skip this block and show the same menu.
                if (popupMenu == null) {
                    popupMenu = new NoAnimationPopupMenu(RoomHtdetailActivity.this, v);
                    AlignmentSpan alignmentSpan = new AlignmentSpan() {
                        @Override
                        public Layout.Alignment getAlignment() {
                            return Layout.Alignment.ALIGN_CENTER;
                        }
                    };
                    // Both R.id.tag2 and R.id.tag1 must already hold a Boolean on this view, since
                    // a missing tag fails when it is unboxed.
                    Boolean tag_2 = (Boolean) v.getTag(R.id.tag2);
                    if (tag_2) {
                        SpannableString spannableString = new SpannableString("删除合同");
                        // The span covers all four characters, so the whole item text is centered.
                        spannableString.setSpan(alignmentSpan, 0, 4, Spanned.SPAN_POINT_MARK);
                        popupMenu.getMenu().add(Menu.NONE, R.id.tag2, Menu.NONE, spannableString);
                    }
                    Boolean tag1 = (Boolean) v.getTag(R.id.tag1);
                    if (tag1) {
                        SpannableString spannableString2 = new SpannableString("编辑合同");
                        spannableString2.setSpan(alignmentSpan, 0, 4, Spanned.SPAN_POINT_MARK);
                        popupMenu.getMenu().add(Menu.NONE, R.id.tag1, Menu.NONE, spannableString2);
                    }

                    // When neither option is enabled, nothing is shown on this tap and no item
                    // listener is set.
                    if (popupMenu.getMenu().size() < 1) {
                        return;
                    }
                    popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
                }
                popupMenu.show();
            }

        }
    };

    private PopupMenu.OnMenuItemClickListener onMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.tag1:
                    // Edit is handled by passing the text_bianji view to the inherited cl
                    // listener, as if that view had been clicked.
                    cl.onClick(findViewById(R.id.text_bianji));
                    break;
                case R.id.tag2: {
                    if (delete == null) {
                        // The dialog is created on first use and reused; its buttons are handled
                        // by cl.
                        delete = HintDialog.creatDialog(R.layout.dialog_alert_2, RoomHtdetailActivity.this, "删除合同", "同时删除已确认账单和流水", cl);
                    }
                    delete.show();
                    //强行把提示信息改成checkbox
                    TextView view = (TextView) delete.findViewById(R.id.message);
                    // After the first swap the dialog no longer holds R.id.message, so view comes
                    // back null and later shows keep the existing checkbox.
                    if (view != null && view.getParent() != null) {
                        CheckBox checkBox = new CheckBox(RoomHtdetailActivity.this);
                        checkBox.setId(R.id.delete);
                        checkBox.setText(view.getText());
                        checkBox.setButtonDrawable(R.drawable.icon_check);
                        checkBox.setGravity(Gravity.CENTER_VERTICAL);
                        int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.padding_right);
                        checkBox.setTextColor(ContextCompat.getColor(RoomHtdetailActivity.this, R.color.textcolor_3_black_2));
                        checkBox.setTextSize(15f);
                        ViewGroup viewGroup = (ViewGroup) view.getParent();
                        int index = viewGroup.indexOfChild(view);
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        params.setMargins(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
                        // The checkbox takes over the message's own layout params, now with equal
                        // margins on all sides, and is inserted at the message's index so the
                        // dialog keeps its layout order.
                        checkBox.setLayoutParams(params);
                        viewGroup.removeView(view);
                        viewGroup.addView(checkBox, index);
                    }
                    break;
                }
            }
            return false;
        }
    };

    @Override
    public void onResponseSuccess(int requestCode, byte[] result) {
        // The parent handles its own request codes; only code 2, the orders reply, is handled
        // here.
        super.onResponseSuccess(requestCode, result);
        switch (requestCode) {
            case 2: {
                String string = new String(result);
                try {
                    JSONObject data = new JSONObject(string);
                    // "orders" maps each group key, such as "unpaid", to an array of bills; keys
                    // whose value is not an array are skipped.
                    JSONObject orders = data.optJSONObject("data").optJSONObject("orders");
                    Iterator<String> keys = orders.keys();
                    ArrayList<View> views = new ArrayList<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // The shared list is emptied before each group's header lookup.
                        views.clear();
                        JSONArray jsonArray = orders.optJSONArray(key);
                        if (jsonArray == null) continue;
                        LogUtil.log(key, "--------------------------------------");

                        // The header is the view in the pager whose text equals the group key; it
                        // must be a LinearLayout whose child 1 is the arrow ImageView.
                        ViewUtlis.findViewByText(views, key, false, pager);
                        if (views.isEmpty()) continue;
                        LinearLayout linearLayout = (LinearLayout) views.get(0);
                        // The check keeps a refresh from setting the arrow's listener again.
                        if (!linearLayout.getChildAt(1).hasOnClickListeners()) {
                            linearLayout.getChildAt(1).setOnClickListener(rowClickListener);
                        }
                        LinearLayout parent = (LinearLayout) linearLayout.getParent();
                        // A group's rows live in the LinearLayout right after its header; it is
                        // emptied first so a refresh does not duplicate rows.
                        LinearLayout target = (LinearLayout) parent.getChildAt(parent.indexOfChild(linearLayout) + 1);
                        target.removeAllViews();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.isNull(i)) continue;
                            LogUtil.log(jsonArray.opt(i));
                            // Inflated with target as parent only for layout params, then added at
                            // the end of the loop.
                            GridLayout inflate = (GridLayout) getLayoutInflater().inflate(R.layout.item_room_orderdetail, target, false);
                            inflate.setOnClickListener(rowClickListener);
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            // The whole bill object is kept as the tag so rowClickListener can
                            // read its id and show_status_dict.
                            inflate.setTag(jsonObject);
                            Iterator<String> objectKeys = jsonObject.keys();
                            while (objectKeys.hasNext()) {
                                //遍历数据
                                String key1 = objectKeys.next();
                                // Each row is a template: a cell whose text equals a field name is
                                // replaced by that field's value, and fields with no matching cell
                                // or no case below are left as is.
                                ViewUtlis.findViewByText(views, key1, false, inflate);
                                if (views.isEmpty()) {
                                    continue;
                                }

                                TextView textView = ((TextView) views.get(0));
                                switch (key1) {
                                    case "rent_utilities":
                                        // One decimal place, so 1234.56 shows as "￥1234.6";
                                        // Locale.CHINA keeps '.' as the decimal separator.
                                        textView.setText('￥' + String.format(Locale.CHINA, "%.1f", jsonObject.optDouble(key1)));
                                        break;
                                    case "location":
                                        textView.setText(MyTextHelper.value(jsonObject.optString(key1, "无")));
                                        break;
                                    case "show_status_name":
                                        // An empty or malformed color string makes parseColor
                                        // throw, which ends the whole orders parse through the
                                        // catch below.
                                        textView.setTextColor(Color.parseColor(jsonObject.optString("show_status_color")));
                                        String status = jsonObject.optString(key1);
                                        // The first of the two spaces is replaced by the icon
                                        // through the span over index 0 to 1, and the second
                                        // leaves a gap before the text.
                                        String s = "  " + status;
                                        int type = jsonObject.optInt("show_status");
                                        if (status_array.indexOfKey(type) >= 0) {
                                            Drawable drawable = ContextCompat.getDrawable(this, status_array.get(type));
                                            // The icon is 90% of the text size, so a 40 px text
                                            // gets a 36 px square icon.
                                            int size = (int) (textView.getTextSize() * 0.9f);
                                            drawable.setBounds(0, 0, size, size);
                                            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                                            SpannableString spannableString = new SpannableString(s);
                                            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_POINT_MARK);
                                            textView.setText(spannableString);
                                        } else {
                                            textView.setText(jsonObject.optString(key1));
                                        }
                                        break;
                                    case "ought_pay_time":
                                        textView.setText("应收款时间:  " + MyTextHelper.value(jsonObject.optString(key1), "无"));
                                        break;
                                    case "rent_order_type_name":
                                        textView.setText(MyTextHelper.value(jsonObject.optString(key1)));
                                        break;
                                    default:
                                        break;
                                }
                            }
                            target.addView(inflate);
                        }
                        // Restores the saved state: View.VISIBLE, which is 0, expands the group
                        // and turns the arrow to 180 degrees, while groups not in the map keep
                        // their current state.
                        if (integerHashMap.containsKey(key)) {
                            Integer ivis = integerHashMap.get(key);
                            boolean isVisity = false;
                            if (ivis == 0) {
                                isVisity = true;
                            }
                            View image = linearLayout.getChildAt(1);
                            target.setVisibility(isVisity ? View.VISIBLE : View.GONE);
                            ViewCompat.setRotation(image, isVisity ? 180f : 0f);
                            // An empty group keeps the arrow at 0, so a tap on it reports that the
                            // list is empty instead of collapsing it.
                            if (target.getChildCount() == 0) {
                                ViewCompat.setRotation(image, 0);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log("获取账单信息失败", e);
                }
                break;
            }
        }
    }

    private View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Arrow taps toggle a group; taps on anything else are bill rows, whose tag is the
            // JSONObject set when the row was built.
            if (v instanceof ImageView) {
                LinearLayout l = (LinearLayout) v.getParent();
                // The header's content description is the key under which the new state is saved,
                // so the refresh step restores it.
                String key = String.valueOf(l.getContentDescription());
                TextView t = (TextView) l.getChildAt(0);
                LinearLayout p = (LinearLayout) l.getParent();
                int i = p.indexOfChild(l);
                LinearLayout target = (LinearLayout) p.getChildAt(i + 1);
                float rotation = ViewCompat.getRotation(v);
                // A rotation of 0 means collapsed; expanding an empty group only shows a toast of
                // "无" followed by the header text.
                if (rotation == 0) {
                    if (target.getChildCount() == 0) {
                        show(String.format(Locale.CHINA, "无%s", String.valueOf(t.getText())));
                        return;
                    }
                    ViewCompat.setRotation(v, 180f);
                    target.setVisibility(View.VISIBLE);
                    RoomHtdetailActivity.this.integerHashMap.put(key, View.VISIBLE);
                } else {
                    ViewCompat.setRotation(v, 0f);
                    target.setVisibility(View.GONE);
                    RoomHtdetailActivity.this.integerHashMap.put(key, View.GONE);
                }
            } else {
                JSONObject jsonObject = (JSONObject) v.getTag();
                int id = jsonObject.optInt("id");
                // contract_type is forwarded from this activity's intent, defaulting to 0.
                Intent intent = new Intent(v.getContext(), BillCentralDetailActivity.class).putExtra("title", "租客账单详情").
                        putExtra("contract_type", RoomHtdetailActivity.this.getIntent().getIntExtra("contract_type", 0)).putExtra("rent_order_type_name", "账单").putExtra("BILL_ID", id);
                try {
                    // getJSONObject throws when show_status_dict is missing; the catch lets the
                    // detail screen still open, just without isGoBill.
                    String show_status_type = jsonObject.getJSONObject("show_status_dict").optString("show_status_type");
                    if (show_status_type.equals("later")) {
                        intent.putExtra("isGoBill", true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                startActivity(intent);
            }
        }
    };

}
