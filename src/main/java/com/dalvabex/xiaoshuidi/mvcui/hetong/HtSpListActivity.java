/*
 * Lists contract approval work items in two tabs, each a pull-to-refresh HpullLayout that wraps a
 * RecyclerView and sits in a ViewPager page. Tab 0 requests app_status 0 and tab 1 requests
 * app_status 1. Selecting a tab clears pending requests and asks refreshL for page 1, and a later
 * call from refreshL asks for the page after the last visible row. Request codes link the steps:
 * 1/2 refresh and 10/11 load more for tabs 0/1, and 5/6 are the approve and reject POSTs, whose
 * success reloads the current tab through doFirstRequest.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.HpullLayout;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 合同审批
 */
public class HtSpListActivity extends PythonBaseActivity {
    /**
     * Assigned in initView; onResponseSuccess and onResponseError use it to find a tab's
     * HpullLayout, which is stored as that tab's tag.
     */
    TabLayout tabLayout;
    /**
     * Approve confirmation dialog, built on the first approve click and reused afterwards;
     * hint_refused does the same for reject.
     */
    AlertDialog hint;
    AlertDialog hint_refused;
    /**
     * Both the approve and the reject POST go to this endpoint, told apart only by the "status"
     * parameter (1 or 2).
     */
    public static final String URL_SHENPI = "api/m4/workbench/approvedprocess";
    /**
     * Paged GET endpoint for both tabs; refreshL adds work_type, page_size, app_status and page.
     */
    private final String Url_LIST = "api/m4/workbench/workapproveds";

    @Override
    public int getLayoutres() {
        return R.layout.activity_ht_sp_list;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initTitleBar() {
        // Put into the activity's own intent before delegating to the base title-bar setup.
        getIntent().putExtra("title", "合同审批");
        super.initTitleBar();
    }

    @Override
    public void doFirstRequest() {
        // Reloads the current tab by replaying its selection, which clears requests, resets the
        // layout and requests page 1 again.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        selectedListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
    }

    @Override
    public void onResponseSuccess(int requestcode, byte[] bytes) {
        String data = new String(bytes);
        switch (requestcode) {
            // Refresh codes 1/2 map to tab index code-1 and stop that tab's refresh spinner;
            // load-more codes 10/11 map to code-10 and end the pull-up with success.
            case 1:
            case 2:
                ((HpullLayout) tabLayout.getTabAt(requestcode - 1).getTag()).setRefreshing(false);
                break;
            case 10:
            case 11:
                ((HpullLayout) tabLayout.getTabAt(requestcode - 10).getTag()).finishUp(true);
                break;
        }
        switch (requestcode) {
            // The default branch parses every list response, so the codes 1, 2, 10 and 11 all
            // arrive here; codes 5 and 6 are handled below.
            default:
                try {
                    JSONObject json = new JSONObject(data);
                    JSONObject meta = json.optJSONObject("meta");
                    // A body without meta, pagination or a data array is dropped without touching
                    // the adapters.
                    if (meta == null) {
                        return;
                    }
                    JSONObject pagination = meta.optJSONObject("pagination");
                    JSONArray jarray = json.optJSONArray("data");
                    if (pagination == null || jarray == null) return;
                    int pageIndex = pagination.optInt("page");
                    int pageNum = pagination.optInt("pages");
                    List<Xbean> list = new ArrayList<>(jarray.length());
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.optJSONObject(i);
                        if (object != null) {
                            Xbean xbean = new Xbean(object);
                            xbean.pageIndex = pageIndex;
                            // Each row records its page and whether more pages follow, so
                            // load-more can read them from the last visible row. For example, page
                            // 2 of 3 gives hasNext true, and page 3 of 3 gives false.
                            xbean.hasNext = pageIndex < pageNum;
                            list.add(xbean);
                        }
                    }
                    LogUtil.log(list);
                    // Refresh codes hand the rows to addData and load-more codes hand them to
                    // addMore on the matching tab's adapter.
                    switch (requestcode) {
                        case 1:
                            adapterOne.addData(list);
                            break;
                        case 2:
                            adapterTwo.addData(list);
                            break;
                        case 10:
                            adapterOne.addMore(list);
                            break;
                        case 11:
                            adapterTwo.addMore(list);
                            break;
                    }
                } catch (Exception e) {
                    LogUtil.log(e.getMessage());
                    e.printStackTrace();
                }
                break;
            case 5:
                // Approve succeeded; reloading page 1 refreshes the list.
                show("操作成功");
                doFirstRequest();
                break;
            case 6:
                show("驳回成功");
                doFirstRequest();
                break;
        }
    }

    @Override
    public void onResponseError(int requestcode, int code, String msg) {
        // Mirrors the success path so a failed request still stops the spinner or ends the
        // pull-up, here with finishUp(false).
        if(requestcode == 1 || requestcode == 2 || requestcode == 10 || requestcode == 11){
            // refresh requests use codes 1/2, load-more requests use codes 10/11
            HpullLayout hpullLayout = (HpullLayout) tabLayout.getTabAt(
                    requestcode == 1 || requestcode == 2 ? requestcode - 1 : requestcode - 10).getTag();
            if (requestcode == 1 || requestcode == 2) {
                hpullLayout.setRefreshing(false);
            } else {
                hpullLayout.finishUp(false);
            }
        }

        // Code 0 shows msg as given; any other code treats msg as JSON and shows its "msg" field,
        // or the fallback text when that field is absent.
        if (code == 0) {
            show(msg);
            return;
        }
        show(JsonUtils.getDefaultValue(msg, "服务器错误", "msg"));
    }

    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
    }


    /**
     * Kept as a field so doFirstRequest can call onTabSelected directly without a real tab click.
     */
    TabLayout.ViewPagerOnTabSelectedListener selectedListener;

    @Override
    public void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Still delegates to the ViewPager so the page follows the tab, then starts a first-page
        // load for that tab.
        selectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                LogUtil.log(tab.getPosition(), tab.getText());
                // Tags are set only later in initView, so a selection that fires before then has
                // no HpullLayout and is ignored.
                if (tab.getTag() == null) return;
                HpullLayout hpullLayout = (HpullLayout) tab.getTag();
                // Pending requests are cleared first so a late response from the other tab cannot
                // finish this tab's layout.
                clearAllRequests();
                hpullLayout.reset();
                hpullLayout.setRefreshing(true);
                refreshL.onRefresh(hpullLayout, true);
            }
        };
        tabLayout.addOnTabSelectedListener(selectedListener);
        // Links paging back to the tabs, so swiping pages also fires onTabSelected and the load.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        List<View> views = new ArrayList<>(2);
        // Every row gets left, top and right margins; only the last row also gets a bottom margin,
        // so rows sit one margin apart with a margin at the list end.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() == null) return;
                int p = parent.getChildAdapterPosition(view);
                int margin = resources.getDimensionPixelOffset(R.dimen.msg_size);
                if (p == parent.getAdapter().getItemCount() - 1)
                    outRect.set(margin, margin, margin, margin);
                else
                    outRect.set(margin, margin, margin, 0);
            }
        };
        // Builds one page per tab. Index i becomes the HpullLayout tag that refreshL maps to
        // app_status and request codes, and the layout itself becomes the tab's tag.
        for (int i = 0; i < 2; i++) {
            RecyclerView recyclerView = new RecyclerView(this);
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(decoration);
            HpullLayout hpullLayout = new HpullLayout(this);
            hpullLayout.setOnRefreshListener(new HpullLayout.RefreshListener(hpullLayout, refreshL) {
                @Override
                public boolean canChildScrollUp(HpullLayout hpullLayout, View child, int which) {
                    if (!super.canChildScrollUp(hpullLayout, child, which))
                        return false;
                    if (hpullLayout.getTag() == null) return false;
                    int taget = (Integer) hpullLayout.getTag();
                    RecyclerView recyclerView = (RecyclerView) child;
                    int last = recyclerView.getChildAdapterPosition(recyclerView.getChildAt
                            (recyclerView.getChildCount() -
                                    1));
                    Xbean xbean = ((EasyAdapter<Xbean>) recyclerView.getAdapter()).getData().get
                            (last);
                    LogUtil.log("最后一个Bean", xbean);
                    if (xbean.hasNext) {
                        return true;
                    }
                    return false;
                }
            });
            hpullLayout.addView(recyclerView);
            hpullLayout.setTag(i);
            tabLayout.getTabAt(i).setTag(hpullLayout);
            views.add(hpullLayout);
        }
        ViewAdapter<View> adapter = new ViewAdapter<>(views);
        viewPager.setAdapter(adapter);
        // Pending-tab adapter: its rows show approve and reject buttons and open the detail screen
        // on other clicks.
        adapterOne = new EasyAdapter<Xbean>(0, new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable
                .icon_no_message))) {
            // Square bounds of app3_item_height pixels used to size the ht_shenpi drawable in
            // bindBean.
            Rect rect = new Rect();
            int p = resources.getDimensionPixelOffset(R.dimen.app3_item_height);

            {
                rect.set(0, 0, p, p);
            }

            // Dialog messages for approve (sb) and reject (xb), each padded with a newline before
            // and after.
            StringBuffer sb = new StringBuffer("\n").append("确定要通过此合同?").append("\n");
            StringBuilder xb = new StringBuilder("\n").append("确定要驳回此合同?").append("\n");

            @Override
            public void bindBean(ViewHodler viewHodler, Xbean xbean) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Location is shown first in its own color, followed by a contract-cycle line and
                // a signer line.
                SpannableString s = new SpannableString(MyTextHelper.value(xbean.location));
                s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(viewHodler.itemView
                        .getContext(), R.color.textcolor_3_black_1)), 0, s.length(), Spanned
                        .SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(s).append("\n").append("合同周期:  ").append(MyTextHelper.value(xbean
                        .contract_cycle)).append("\n")
                        .append("签约人:  ").append(MyTextHelper.value(xbean.customer_name));
                viewHodler.setText(R.id.text_spUnhandle, builder)
                        .setClickEvent(R.id.text_pass)
                        .setClickEvent(R.id.text_refused)
                        .setTextDrawable(R.id.text_spUnhandle, R.drawable.ht_shenpi, rect, 3);
            }

            @Override
            public void onItemClick(View view, Xbean data) {
                super.onItemClick(view, data);
                // Approve and reject need the contract approval permission; a click on any other
                // view skips this check.
                if ((view.getId() == R.id.text_pass || view.getId() == R.id.text_refused) && !MyApp
                        .permission.isContract_approve_ops()) {
                    show("无审批权限");
                    return;
                }
                // A new params map is built on every click, so each dialog confirmation carries
                // the row clicked last.
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("work_approved_id", data.work_approved_id);
                params.put("remark", "             ");
                switch (view.getId()) {
                    case R.id.text_pass:
                        // The click listener reads params from the OK button's tag rather than
                        // capturing them, because the dialog is created once and reused for every
                        // row.
                        if (hint == null) {
                            hint = HintDialog.creatDialog(R.layout.dialog_alert_2, HtSpListActivity
                                    .this, null, sb, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.cancel:
                                            hint.dismiss();
                                            break;
                                        case R.id.ok:
                                            LinkedHashMap<String, Object> params = (LinkedHashMap<String, Object>) v.getTag();
                                            request(newRequest(5, "POST", URL_SHENPI, params), true);
                                            hint.dismiss();
                                            break;
                                    }
                                }
                            });
                        }
                        params.put("status", 1);
                        // The dialog is shown before the tag is set, since an AlertDialog's
                        // content views are not available to findViewById until it is shown.
                        hint.show();
                        hint.findViewById(R.id.ok).setTag(params);
                        break;
                    case R.id.text_refused:
                        // Status 2 marks a rejection; the reject dialog sends it with request code
                        // 6, and the approve dialog sends status 1 with code 5.
                        params.put("status", 2);
                        if (hint_refused == null) {
                            hint_refused = HintDialog.creatDialog(R.layout.dialog_alert_2, HtSpListActivity
                                    .this, null, xb, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.cancel:
                                            hint_refused.dismiss();
                                            break;
                                        case R.id.ok:
                                            LinkedHashMap<String, Object> params = (LinkedHashMap<String, Object>) v.getTag();
                                            request(newRequest(6, "POST", URL_SHENPI, params), true);
                                            hint_refused.dismiss();
                                            break;
                                    }
                                }
                            });
                        }
                        hint_refused.show();
                        hint_refused.findViewById(R.id.ok).setTag(params);
                        break;
                    default:
                        // The detail screen gets an integer list whose order is contract_id,
                        // work_approved_id, status.
                        Intent intent = new Intent(view.getContext(), HtSpDetailActivity.class);
                        ArrayList<Integer> array = new ArrayList<Integer>();
                        array.add(data.contract_id);
                        array.add(data.work_approved_id);
                        array.add(data.status);
                        intent.putIntegerArrayListExtra(EasyActivity.Key_ArrayList, array);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public int getItemViewLayoutId(Xbean xbean) {
                return R.layout.item_ht_sp_unhandle;
            }
        };
        // Handled-tab adapter: its rows show a pass or reject badge, the location is ellipsized to
        // fit, and a click opens the detail screen.
        adapterTwo = new EasyAdapter<Xbean>(0, new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable
                .icon_no_message))) {
            // Created in initView on the UI thread, so location ellipsizing runs through the UI
            // looper after the attach callback returns. Available width is the text's parent width
            // minus the status layout width and its left margin, for example 600 - 120 - 20 = 460
            // pixels.
            Handler h = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View item = (View) msg.obj;
                    TextView textView = (TextView) item.findViewById(R.id.text_room_name);
                    TextView tstatus = (TextView) item.findViewById(R.id.text_status);
                    View call = (View) textView.getParent();
                    ViewGroup.MarginLayoutParams tParams = (ViewGroup.MarginLayoutParams) tstatus
                            .getLayoutParams();
                    Bundle bundle = msg.getData();
                    String text = bundle.getString("obj");
                    LogUtil.log(call.getWidth(), tstatus.getWidth(), tParams.leftMargin);
                    textView.setText(TextUtils.ellipsize(text, textView.getPaint()
                            , call.getWidth() - tParams.width -
                                    tParams.leftMargin, TextUtils.TruncateAt.END));
                }
            };

            @Override
            public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
                super.onDetachedFromRecyclerView(recyclerView);
                // Drops pending ellipsize messages so none touches views after the list lets go of
                // this adapter.
                h.removeCallbacksAndMessages(null);
                h = null;
            }

            @Override
            public void onViewAttachedToWindow(ViewHodler holder) {
                super.onViewAttachedToWindow(holder);
                Bundle bundle = new Bundle();
                // Sends the row's location text along with its item view as message what 1; the
                // handler finds the text views from that item.
                bundle.putString("obj", MyTextHelper.value(getData().get(holder.getAdapterPosition()).location));
                Message message = Message.obtain(h, 1, holder.itemView);
                message.setData(bundle);
                message.sendToTarget();
            }

            @Override
            public void onViewDetachedFromWindow(ViewHodler holder) {
                // Removes this item's pending message before the view is detached and recycled.
                h.removeMessages(1, holder.itemView);
                super.onViewDetachedFromWindow(holder);
            }

            @Override
            public void bindBean(ViewHodler viewHodler, Xbean xbean) {
                TextView tstatus = (TextView) viewHodler.itemView.findViewById(R.id
                        .text_status);
                // The first bind creates a white GradientDrawable with a 2-pixel stroke; later
                // binds of a recycled view only change the stroke on the existing drawable.
                if (tstatus.getBackground() == null) {
                    GradientDrawable backgroundTag = new GradientDrawable();
                    int strokewidth = 2;
                    backgroundTag.setStroke(strokewidth, xbean.status == 1 ? Color.parseColor
                            ("#FF48BE7F") : Color.parseColor("#FFF71659"));
                    backgroundTag.setColor(Color.WHITE);
                    tstatus.setBackground(backgroundTag);
                } else {
                    GradientDrawable drawable = (GradientDrawable) tstatus.getBackground();
                    int strokewidth = 2;
                    drawable.setStroke(strokewidth, xbean.status == 1 ? Color.parseColor
                            ("#FF48BE7F") : Color.parseColor("#FFF71659"));
                }
                // Status 1 shows the passed label and one color; any other status shows the
                // rejected label and the other color.
                viewHodler.setText(R.id.text_room_name, xbean.location)
                        .setText_and_color(R.id.text_status, xbean.status == 1 ? "已通过" : "已驳回", xbean
                                .status == 1 ? Color.parseColor
                                ("#FF48BE7F") : Color.parseColor
                                ("#FFF71659"))
                        .addText(R.id.text_time, xbean.contract_cycle)
                        .addText(R.id.text_signMan, xbean.customer_name);
            }

            @Override
            public void onItemClick(View view, Xbean data) {
                super.onItemClick(view, data);
                // Opens the same detail screen with the same three-integer order as the pending
                // tab.
                Intent intent = new Intent(view.getContext(), HtSpDetailActivity.class);
                ArrayList<Integer> array = new ArrayList<Integer>();
                array.add(data.contract_id);
                array.add(data.work_approved_id);
                array.add(data.status);
                intent.putIntegerArrayListExtra(EasyActivity.Key_ArrayList, array);
                startActivity(intent);
            }

            @Override
            public int getItemViewLayoutId(Xbean xbean) {
                return R.layout.item_ht_sp_handle;
            }
        };
        ((RecyclerView) ((ViewGroup) views.get(0)).getChildAt(1)).setAdapter(adapterOne);
        ((RecyclerView) ((ViewGroup) views.get(1)).getChildAt(1)).setAdapter(adapterTwo);
    }


    /**
     * One approval row parsed from the list JSON; hasNext and pageIndex come from the response's
     * pagination and are set by onResponseSuccess, not by the constructor.
     */
    public static class Xbean {
        public boolean hasNext;
        public int pageIndex;
        public int status;
        public String contract_cycle;
        public int contract_id;
        public int work_approved_id;
        public String location;
        public String customer_name;

        /**
         * Page size sent as page_size on every list request.
         */
        public static final int SIZE = 20;

        @Override
        public String toString() {
            return "Xbean{" +
                    "status=" + status +
                    ", contract_cycle='" + contract_cycle + '\'' +
                    ", contract_id=" + contract_id +
                    ", work_approved_id=" + work_approved_id +
                    ", location='" + location + '\'' +
                    ", customer_name='" + customer_name + '\'' +
                    ", hasNext=" + hasNext +
                    ", pageIndex=" + pageIndex +
                    '}';
        }

        public Xbean() {
        }

        /**
         * Uses opt getters, so missing numeric keys become 0 instead of throwing.
         */
        public Xbean(JSONObject object) {
            status = object.optInt("status");
            contract_cycle = object.optString("contract_cycle");
            contract_id = object.optInt("contract_id");
            work_approved_id = object.optInt("work_approved_id");
            location = object.optString("location");
            customer_name = object.optString("customer_name");
        }
    }

    EasyAdapter<Xbean> adapterOne;
    EasyAdapter<Xbean> adapterTwo;

    /**
     * Shared by both tabs. The HpullLayout tag (0 or 1) chooses app_status and the request code:
     * first loads send page 1 with code tag+1, and later loads send the last visible row's
     * pageIndex+1 with code tag+10.
     */
    HpullLayout.OnRefreshL refreshL = new HpullLayout.OnRefreshL() {
        @Override
        public void onRefresh(HpullLayout hpullLayout, boolean first) {
            LogUtil.log(hpullLayout.getTag());
            int taget = (int) hpullLayout.getTag();
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("work_type", 1);
            params.put("page_size", Xbean.SIZE);
            switch (taget) {
                case 0:
                    params.put("app_status", 0);
                    break;
                case 1:
                    params.put("app_status", 1);
                    break;
            }
            int code;
            if (first) {
                params.put("page", 1);
                code = taget + 1;
            } else {
                RecyclerView recyclerView;
                // The RecyclerView may be either of the first two children of the HpullLayout, so
                // both positions are checked.
                if (hpullLayout.getChildAt(0) instanceof RecyclerView) {
                    recyclerView = (RecyclerView) hpullLayout.getChildAt(0);
                } else {
                    recyclerView = (RecyclerView) hpullLayout.getChildAt(1);
                }
                int last = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView
                        .getChildCount() -
                        1));
                Xbean xbean = ((EasyAdapter<Xbean>) recyclerView.getAdapter()).getData().get
                        (last);
                // For example, a last visible row from page 2 requests page 3 with code 10 on tab
                // 0.
                params.put("page", xbean.pageIndex + 1);
                code = taget + 10;
            }

            Request request = newRequest(code, "GET", Url_LIST, params);
            // The second argument is the inverse of the layout's refreshing state, so it differs
            // between a pull-to-refresh load and a load started otherwise.
            request(request, !hpullLayout.isRefreshing());
        }
    };

}
