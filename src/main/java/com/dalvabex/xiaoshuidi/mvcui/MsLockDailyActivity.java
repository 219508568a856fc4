/*
 * Shows the history of one lock, identified by the serial_id extra, as two swipeable pages:
 * network status reports and operation records. initView builds the two RecyclerViews in code and
 * hands them to the pager. initData must run after it to attach an adapter to each, and
 * dofirstRequest posts both queries at once. response_success parses each reply by request code
 * and appends it to the matching adapter, so the adapters must exist before replies arrive.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MsLockDailyActivity extends MyBaseActivity {

    TabLayout tabLayout;
    ViewPager pager;
    RecyclerView statusRecyclerView;
    RecyclerView operationRecyclerView;
    EasyAdapter<Status> statusAdapter;
    EasyAdapter<Operation> operationAdapter;

    @Override
    public void dofirstRequest() {
        String serialId = getIntent().getStringExtra("serial_id");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("serial_id", serialId);
        params.put("terminal", "Android");
        // Both queries share the same parameter map and differ only in endpoint and request code:
        // 1 for status, 2 for operations.
        post(1, null, params, STATUS_QUERY, true);
        post(2, null, params, RECORDER, true);
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_success(int requestCode, byte[] data) {
        String temp = new String(data);
        // A raw type lets one variable hold either list; each case adds it only to the adapter of
        // the matching element type.
        List list;
        switch (requestCode) {
            case 1:
                // Each reply keeps its list under data, with the key status_list or
                // operation_list, and the element class passed to fromGson picks the row model.
                temp = getGsonValue(temp, "data");
                list = fromGson(temp, Status.class, "status_list");
                LogUtil.log("状态查询", list);
                statusAdapter.addData(list);
                break;
            case 2:
                temp = getGsonValue(temp, "data");
                list = fromGson(temp, Operation.class, "operation_list");
                LogUtil.log("操作记录查询", list);
                operationAdapter.addData(list);
                break;
        }
    }

    @Override
    public void response_error(int requestCode, String strMessage) {

    }

    @Override
    public void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.viewpager);
        // The pages are created in code rather than inflated; list order fixes the page index, so
        // page 0 is status and page 1 is operation records.
        statusRecyclerView = new RecyclerView(this);
        statusRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        operationRecyclerView = new RecyclerView(this);
        operationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        List<View> views = new ArrayList<>();

        views.add(statusRecyclerView);
        views.add(operationRecyclerView);

        ViewAdapter adapter = new ViewAdapter(views);

        pager.setAdapter(adapter);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.temp);
    }

    @Override
    public void initListener() {
        // The pager moves the tab indicator on a swipe, and a tab tap moves the pager, keeping the
        // two in step.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }

    Resources resources;

    @Override
    public void initData() {
        resources = getResources();
        // Both adapters take the same arguments and item layout and differ only in how bindBean
        // builds the row text.
        statusAdapter = new EasyAdapter<Status>(0, new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.icon_no_message))) {
            @Override
            public int getItemViewLayoutId(Status status) {
                return R.layout.item_ms_detail_recorder;
            }

            @Override
            public void bindBean(ViewHodler hodler, Status status) {
                // Builds two lines: the type, then time and status separated by four spaces; a
                // null type shows as the text null. For type "open", time "9:00" and status "up"
                // the text is "open\n9:00    up". Characters 0 to 4 are black and normal, and from
                // 4 to the end, newline included, the size is 0.8.
                String s = String.valueOf(status.network_status_type);
                StringBuilder builder = new StringBuilder(s);
                builder.append("\n").append(status.report_time).append("    ").append(status.network_status);
                SpannableString spannableString = new SpannableString(builder);
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.8f), s.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                hodler.setText(R.id.message, spannableString);
                // The shared item layout's indicator view is hidden for every row in both lists.
                hodler.itemView.findViewById(R.id.indicator).setVisibility(View.GONE);
            }
        };
        operationAdapter = new EasyAdapter<Operation>(0, new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.icon_no_message))) {
            @Override
            public int getItemViewLayoutId(Operation operation) {
                return R.layout.item_ms_detail_recorder;
            }

            @Override
            public void bindBean(ViewHodler hodler, Operation operation) {
                // Same styling as the status rows; the span limit is the length of the type, so
                // only the first line is black.
                String s = String.valueOf(operation.operation_type);
                StringBuilder builder = new StringBuilder(s);
                builder.append("\n");
                // Without a remark, the second line holds only the operation time; with one, it
                // starts with the user name and mobile, each followed by four spaces.
                if (operation.remark != null) {
                    builder.append(operation.remark.user_name).append("    ").append(operation.remark.mobile).append("    ");
                }
                builder.append(operation.operation_time);
                SpannableString spannableString = new SpannableString(builder);
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.8f), s.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                hodler.setText(R.id.message, spannableString);
                hodler.itemView.findViewById(R.id.indicator).setVisibility(View.GONE);
            }
        };
        statusRecyclerView.setAdapter(statusAdapter);
        operationRecyclerView.setAdapter(operationAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ms_lock_daily;
    }

    String STATUS_QUERY = "api/v2/smartlock/lock_history_status";
    String RECORDER = "api/v2/smartlock/lock_history_operations";

    /**
     * Row model for one entry of status_list; toString lists all three fields.
     */
    private static class Status {
        @Override
        public String toString() {
            return "Status{" +
                    "report_time='" + report_time + '\'' +
                    ", network_status_type='" + network_status_type + '\'' +
                    ", network_status='" + network_status + '\'' +
                    '}';
        }

        public String report_time;
        public String network_status_type;
        public String network_status;
    }

    /**
     * Row model for one entry of operation_list, with an optional nested remark.
     */
    private static class Operation {
        @Override
        public String toString() {
            return "Operation{" +
                    "operation_type='" + operation_type + '\'' +
                    ", remark=" + remark +
                    ", operation_time='" + operation_time + '\'' +
                    '}';
        }

        public String operation_type;
        /**
         * Holds the operator's name and mobile; it may be null, and bindBean then leaves both out.
         */
        public RemarkBean remark;
        public String operation_time;
    }

    private static class RemarkBean {
        @Override
        public String toString() {
            return "RemarkBean{" +
                    "mobile='" + mobile + '\'' +
                    ", user_name='" + user_name + '\'' +
                    '}';
        }

        public String mobile;
        public String user_name;
    }
}
