/*
 * Shows a two-page business dashboard whose text cells and MyTableView tables are filled from JSON
 * responses. Request types 1 and 2 fill the count and amount cells and give each table its menu
 * choices. Picking a menu item sends a request for that table; its type is looked up in
 * MyTableView.MSGTYPE, and the response is routed back to the table through the same map. Type 99
 * is a version check that is sent only when no title extra is present, and it may open
 * UpgrandActivity. Views are found by their text with ViewUtlis.findViewByText across the
 * ViewPager, so both pages must stay built.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.upgrand.UpgrandActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.MyTableView;
import com.dalvabex.xiaoshuidi.utils.AlgorithmUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.ViewUtlis;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商业智能
 */
public class BusinessIntelligenceActivity extends PythonBaseActivity {

    ViewAdapter<View> viewAdapter;
    ViewPager viewPager;
    /**
     * These two endpoints serve the summary requests, types 1 and 2. The five below serve the
     * table requests sent from onItemClickListener.
     */
    static final String URL_PAGE1 = "api/m4/bi/housecensus";
    static final String URL_PAGE2 = "api/m4/bi/ordercensus";
    static final String URL_XIANJIANLIU = "api/m4/bi/houseturnover";
    static final String URL_ZUNINSHICHANG = "api/m4/bi/houserentduration";
    static final String URL_RUZHU = "api/m4/bi/houserentinfo";
    static final String URL_FANGTAI = "api/m4/bi/houseroomstat";
    static final String URL_ZHANGDANSHOUFU = "api/m4/bi/orderorderflow";
    /**
     * This field is set only in doFirstRequest, in the same branch that sends request 99, so the
     * type 99 handler can read it.
     */
    SharedPreferences sharedPreferences;//版本更新提示判断

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // Both summary requests are sent again every time the screen becomes visible, which
        // refreshes the counts, amounts and table menus.
        request(newRequest(1, "GET", URL_PAGE1, null), true);
        request(newRequest(2, "GET", URL_PAGE2, null), true);
    }

    @Override
    public void doFirstRequest() {
        // The version check runs only when the intent has no title extra or an empty one.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            sharedPreferences = getSharedPreferences("app3", MODE_PRIVATE);
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            //终端
            params.put("terminal", "ANDROID");
            request(newRequest(99, "GET", "api/versions_3", params), false);
        }
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_new_shangye_zhineng;
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void initView() {
        // On Lollipop and later the status bar gets a solid color; on KitKat it is made
        // translucent; older versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.setAttributes(attributes);
            //设置状态栏颜色
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.textcolor_titlebar_right));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }
        setliteners(clickListener, findViewById(R.id.back),
                findViewById(R.id.right_icon));
        ArrayList<View> views = new ArrayList<>();

        View pager_newshangye_1 = getLayoutInflater().inflate(R.layout.pager_newshangye_1, null);
        views.add(pager_newshangye_1);
        View pager_newshangye_2 = getLayoutInflater().inflate(R.layout.pager_newshangye_2, null);
        views.add(pager_newshangye_2);
        viewAdapter = new ViewAdapter<View>(views) {
            @Override
            public CharSequence getPageTitle(int position) {
                // Each tab title is the array entry at that page's position.
                return String.valueOf(array.get(position));
            }
        };
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(viewAdapter);
        // With two pages the limit is 1, so neither page is destroyed and findViewByText can reach
        // views on both.
        viewPager.setOffscreenPageLimit(viewAdapter.getCount() - 1);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Back is passed to onTitleBarClick; the right icon opens ShangyeFankuiActivity.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    onTitleBarClick(v.getId());
                    break;
                case R.id.right_icon:
                    Intent intent = new Intent(v.getContext(), ShangyeFankuiActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Tab titles indexed by page position, filled by the instance initializer below.
     */
    SparseArray<String> array = new SparseArray<>();

    {
        array.put(0, "房源分析");
        array.put(1, "账单分析");
        array.put(2, "业务分析");
        array.put(3, "财务分析");
    }

    @Override
    public void onResponseError(int requestType, int errorCode, String data) {
        // A summary failure shows the server's msg field, or a default text if there is none. A
        // table failure names the table from MSGTYPE. Any other type, including 99, fails without
        // a message.
        if (requestType == 1 || requestType == 2) {
            show(JsonUtils.getDefaultValue(data, "服务器错误", "msg"));
            return;
        }
        if (!MyTableView.MSGTYPE.containsKey(requestType)) {
            return;
        }
        show(String.format(Locale.CHINA, "获取%s信息失败",
                MyTableView.MSGTYPE.get(requestType)));
    }

    @Override
    public void onResponseSuccess(int requestType, byte[] data) {
        LogUtil.log(requestType, new String(data));
        try {
            JSONObject obj = new JSONObject(new String(data));
            if (requestType == 1 || requestType == 2) {
                // Each key of the data object is handled on its own; keys not listed in the switch
                // are ignored.
                obj = obj.optJSONObject("data");
                Iterator<String> iterator = obj.keys();
                ArrayList<View> out = new ArrayList<>();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    // Empty keys and null values are skipped, so no cell is given a null value.
                    if (TextUtils.isEmpty(next) || obj.isNull(next)) {
                        continue;
                    }
                    switch (next) {
                        case "total_rooms":
                        case "empty_rooms":
                        case "booking_rooms":
                        case "rented_rooms":
                        case "due_orders":
                        case "paid_orders":
                        case "end_orders":
                            // The cell is the TextView found by the key text; its tag holds the
                            // label shown above the value.
                            if (ViewUtlis.findViewByText(out, next, false, viewPager)) {
                                TextView view = (TextView) out.get(0);
                                String optString = obj.optString(next);
                                StringBuilder builder = new StringBuilder(String.valueOf(view.getTag())).append("\n").append(optString);
                                SpannableString spannableString = new SpannableString(builder);
                                // The span ratio is textsize_3 divided by the view's current text
                                // size, so the value is drawn at textsize_3. Example: a
                                // 4-character label and the value "12" make a 7-character builder,
                                // and the span covers 5 to 7.
                                spannableString.setSpan(new RelativeSizeSpan(getResources().getDimension(R.dimen.textsize_3) / view.getPaint().getTextSize()),
                                        builder.length() - optString.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                view.setText(spannableString);
                            } else {
                                LogUtil.log(next, "没有找到");
                            }
                            break;
                        case "today_amount":
                        case "today_paid_amount":
                        case "mouth_amount":
                        case "month_paid_amount":
                            if (ViewUtlis.findViewByText(out, next, false, viewPager)) {
                                TextView view = (TextView) out.get(0);
                                // The amount is parsed with parseDouble and formatted by
                                // getTwoDecimal. A non-numeric value throws to the outer catch,
                                // which stops work on the remaining keys.
                                String twoDecimal = AlgorithmUtil.getTwoDecimal(Double.parseDouble(obj.optString(next)));
                                String name = String.valueOf(view.getTag());
                                StringBuilder builder = new StringBuilder(twoDecimal).append("\n").append(name);
                                SpannableString spannableString = new SpannableString(builder);
                                // Here the amount comes first and the label second, and the label
                                // is sized to textsize_4 and drawn light gray.
                                spannableString.setSpan(new RelativeSizeSpan(getResources().getDimension(R.dimen.textsize_4) / view.getPaint().getTextSize()),
                                        builder.length() - name.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new ForegroundColorSpan(Color.LTGRAY), builder.length() - name.length(),
                                        builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                view.setText(spannableString);
                            } else {
                                LogUtil.log(next, "没有找到");
                            }
                            break;
                        case "rentinfo_choices":
                        case "turnover_choices":
                        case "apartment_choices":
                        case "roomstat_choices":
                        case "orderflow_choices":
                            // A choice list goes to the MyTableView whose text is the jsonMap
                            // entry for the key. Here continue moves on to the next key of the
                            // while loop, not just out of the switch.
                            if (!MyTableView.jsonMap.containsKey(next)) {
                                continue;
                            }
                            String type = MyTableView.jsonMap.get(next);
                            if (!ViewUtlis.findViewByText(out, type, false, viewPager)) {
                                continue;
                            }
                            JSONArray json = obj.optJSONArray(next);
                            ((MyTableView) out.get(0)).setDateModeArray(json, onItemClickListener);
                            break;
                    }
                }
            } else {
                switch (requestType) {
                    case 99:
                        String body = new String(data);
                        try {
                            obj = new JSONObject(body);
                            obj = obj.optJSONObject("data");
                            obj = obj.optJSONObject("attributes");
                            //update_status: 升级状态, [1:提示性升级, 2:强制性升级]
                            int update_status = obj.optInt("update_status");
                            switch (update_status) {
                                case 1:
                                    //判断今天是否已经提示过升级
                                    long timestamp = sharedPreferences.getLong("istoday_first_appupgrade", 0l);
                                    sharedPreferences.edit().putLong("istoday_first_appupgrade", new Date().getTime()).apply();
                                    if (!DateUtils.isToday(timestamp)) {
                                        LogUtil.log("提示升级,今天还没有提示过");
                                        Intent intent = new Intent(this, UpgrandActivity.class);
                                        // UpgrandActivity gets the whole data object as a JSON
                                        // string, parsed again from the body.
                                        intent.putExtra("VERSION_BEAN", new JSONObject(body).optJSONObject("data").toString());
                                        startActivity(intent);
                                    } else {
                                        LogUtil.log("提示升级但今天已经提示过");
                                    }
                                    break;
                                // A forced upgrade opens UpgrandActivity on every check and
                                // ignores the daily record; any other status does nothing.
                                case 2:
                                    Intent intent = new Intent(this, UpgrandActivity.class);
                                    intent.putExtra("VERSION_BEAN", new JSONObject(body).optJSONObject("data").toString());
                                    startActivity(intent);
                                    break;
                            }
                        } catch (Exception e) {
                            LogUtil.log(e);
                            e.printStackTrace();
                        }
                        break;
                    default:
                        // A table response is dropped unless three things hold: its type is in
                        // MSGTYPE, its data is not null, and a MyTableView labelled with the
                        // MSGTYPE name is found.
                        if (!MyTableView.MSGTYPE.containsKey(requestType)) {
                            return;
                        }
                        String tag = MyTableView.MSGTYPE.get(requestType);
                        if (obj.isNull("data")) {
                            return;
                        }
                        ArrayList<View> out = new ArrayList<>();
                        if (!ViewUtlis.findViewByText(out, tag, false, viewPager)) {
                            return;
                        }
                        ((MyTableView) out.get(0)).setData(obj.optJSONObject("data"));
                        break;
                }
            }
        } catch (Exception e) {
            LogUtil.log(e, "解析失败", requestType);
        }
    }

    private MyTableView.OnItemClickListener onItemClickListener = new MyTableView.OnItemClickListener() {
        @Override
        public void onMenuItemClick(MyTableView tableView, MyTableView.NameCode code) {
            // The type stays 3 when no MSGTYPE name matches the table's content description.
            int msgTyep = 3;
            //找出当前表格对应的请求类型
            for (int i = 0; i < MyTableView.MSGTYPE.size(); i++) {
                if (TextUtils.equals(MyTableView.MSGTYPE.valueAt(i), tableView.getContentDescription())) {
                    msgTyep = MyTableView.MSGTYPE.keyAt(i);
                    break;
                }
            }
            LogUtil.log(tableView.getContentDescription(), code, msgTyep);
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            // The table's content description picks the endpoint and the parameters; a description
            // not listed here sends no request.
            switch (String.valueOf(tableView.getContentDescription())) {
                case "现金流分析":
                    params.put("choice", code.code);
                    // The "custom" choice also sends the start and end times that the NameCode
                    // carries.
                    if (code.code.equals("custom")) {
                        params.put("stime", code.stime);
                        params.put("etime", code.etime);
                    }
                    request(newRequest(msgTyep, "GET", URL_XIANJIANLIU, params), true);
                    break;
                case "租赁时长分析":
                    // This table filters by apartment code instead of by choice.
                    params.put("apartment", code.code);
                    request(newRequest(msgTyep, "GET", URL_ZUNINSHICHANG, params), true);
                    break;
                case "入住情况":
                    params.put("choice", code.code);
                    request(newRequest(msgTyep, "GET", URL_RUZHU, params), true);
                    break;
                case "房态分析":
                    params.put("choice", code.code);
                    request(newRequest(msgTyep, "GET", URL_FANGTAI, params), true);
                    break;
                case "账单收付分析":
                    params.put("choice", code.code);
                    if (code.code.equals("custom")) {
                        params.put("stime", code.stime);
                        params.put("etime", code.etime);
                    }
                    request(newRequest(msgTyep, "GET", URL_ZHANGDANSHOUFU, params), true);
                    break;
            }
        }
    };

    @Override
    public void handleMessage(Message msg) {

    }

}
