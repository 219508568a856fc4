/*
 * Shows customer records as tabbed lists, one page per tab, and loads them from URL_GET_TASK; each
 * page holds a filter RadioGroup, a SwipeRefreshLayout and a RecyclerView. doget requests page 1
 * of the selected tab, using its 1-based tab number as the request code, and autoLoad asks for the
 * next page with codes 11 to 13. Both turn the checked button's content description into an
 * urgency or status filter through the static maps. onResponseSuccess routes each reply by request
 * code into the matching adapter and rebuilds the filter buttons through initButton. Changing a
 * filter clears that list and calls doFirstRequest again, which also sends a version check as
 * request 99 when the intent has no title; that reply may open UpgrandActivity.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.upgrand.UpgrandActivity;
import com.dalvabex.xiaoshuidi.ui.activity.SearchActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class PaidActivity extends PythonBaseActivity {


    @Override
    public int getLayoutres() {
        return R.layout.activity_paid;
    }


    static {
        // The constructor arguments are only initial capacity hints; the maps still grow if more
        // entries are put.
        urgencyIcons = new LinkedHashMap<>(3);
        urgencyLevels = new LinkedHashMap<>(3);
        customerTypes = new LinkedHashMap<>(2);
        tenantSource = new LinkedHashMap<>();
        statusCodes = new LinkedHashMap<>();

        // Keys 0 to 2 match the urgency levels produced by urgencyLevels.
        PaidActivity.urgencyIcons.put(0, R.drawable.zanhuan);
        PaidActivity.urgencyIcons.put(1, R.drawable.icon_zhengchang);
        PaidActivity.urgencyIcons.put(2, R.drawable.icon_jinji);

        // Several labels share one level, so three different labels all send urgency 0 and show
        // the same icon.
        PaidActivity.urgencyLevels.put("延后", 0);
        PaidActivity.urgencyLevels.put("已延期", 0);
        PaidActivity.urgencyLevels.put("暂缓", 0);
        PaidActivity.urgencyLevels.put("正常", 1);
        PaidActivity.urgencyLevels.put("紧急", 2);

        // Maps the customer_type key to a display label; no code here reads it.
        PaidActivity.customerTypes.put("public", "公客");
        PaidActivity.customerTypes.put("private", "私客");

        // Keys are the numeric source codes that bindBean looks up with item.attributes.source to
        // build the phone/source line.
        PaidActivity.tenantSource.put(1, "来电");
        PaidActivity.tenantSource.put(2, "58同城");
        PaidActivity.tenantSource.put(3, "赶集网");
        PaidActivity.tenantSource.put(4, "安居客");
        PaidActivity.tenantSource.put(5, "官网预约");
        PaidActivity.tenantSource.put(6, "微信");
        PaidActivity.tenantSource.put(7, "自来客");
        PaidActivity.tenantSource.put(8, "转介绍");
        PaidActivity.tenantSource.put(9, "中介");
        PaidActivity.tenantSource.put(10, "其他");
        PaidActivity.tenantSource.put(11, "房天下");
        PaidActivity.tenantSource.put(12, "豆瓣");
        PaidActivity.tenantSource.put(13, "百姓网");
        PaidActivity.tenantSource.put(14, "闲鱼");
        PaidActivity.tenantSource.put(15, "微博");
        PaidActivity.tenantSource.put(16, "官网在线");
        PaidActivity.tenantSource.put(17, "运营管理");

        // Values are the status codes sent as the status filter; both the short and the past-tense
        // label for the postponed state send 5.
        PaidActivity.statusCodes.put("待分配", 1);
        PaidActivity.statusCodes.put("待处理", 2);
        PaidActivity.statusCodes.put("已去电", 3);
        PaidActivity.statusCodes.put("已带看", 4);
        PaidActivity.statusCodes.put("推迟", 5);
        PaidActivity.statusCodes.put("已推迟", 5);
        PaidActivity.statusCodes.put("无效", 6);
        PaidActivity.statusCodes.put("已签约", 7);
        PaidActivity.statusCodes.put("放弃", 8);
        PaidActivity.statusCodes.put("审批中", 9);
        PaidActivity.statusCodes.put("已驳回", 10);
        PaidActivity.statusCodes.put("签约中", 11);
    }

    @Override
    public void initTitleBar() {
        // Writing the default into the intent, rather than only into the title bar, means any
        // later getStringExtra("title") in this activity, such as the check in doFirstRequest,
        // sees a non-empty value.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            getIntent().putExtra("title","客源管理");
        }
        super.initTitleBar();

        // The title bar is built by super.initTitleBar, so the search icon can only be looked up
        // and resized after that call.
        ImageView search_pic = titleBar.findViewById(R.id.search_pic);
        ViewGroup.LayoutParams layoutParams = search_pic.getLayoutParams();
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp30);
        // Height copies width, so the icon is square at dp30.
        layoutParams.height = layoutParams.width;
        search_pic.setLayoutParams(layoutParams);
        search_pic.setImageResource(R.drawable.titlebar_search);
        search_pic.setOnClickListener(searchClickListener);
    }


    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.search_pic) {
                // The "title" extra here is an int, the 1-based number of the selected tab, not a
                // text title.
                Intent intent = new Intent(v.getContext(), SearchActivity.class)
                        .putExtra("title",tabLayout.getSelectedTabPosition() + 1)
                        .putExtra("search_type","search_documentary");
                startActivity(intent);
            }
        }
    };

    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
        if (id == R.id.right_container){
            // Adding a customer needs the crm add permission; without it the user only sees a
            // message and nothing starts.
            if (!MyApp.permission.isCrm_manage_add()) {
                show("抱歉,您没有添加客户的权限");
                return;
            }
            startActivity(new Intent(this, PdAddCustomer.class)
                    .putExtra("title",getString(R.string.paidan_add))
                    .putExtra("right_text","下一步"));
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initsetAndMap(HashSet<Integer> integers, SparseArrayCompat<View> sparse) {
        super.initsetAndMap(integers, sparse);
        // The set gets the same numbers used as request codes: tab numbers from 1 up to the tab
        // count, plus 11 to 13 used by autoLoad for paging.
        for (int i = 1; i <= tabLayout.getTabCount() ; i++) {
            integers.add(i);
        }
        integers.add(11);
        integers.add(12);
        integers.add(13);
    }

    @Override
    public void doFirstRequest() {
        // The list request always goes first; the version check below is sent only for an intent
        // with no title extra.
        doget(true);
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            // sharedPreferences is only assigned here, under the same condition that sends request
            // 99, so the code-99 branch of onResponseSuccess finds it set.
            sharedPreferences = getSharedPreferences("app3", Context.MODE_PRIVATE);
            final String   URL_GET_VERSION="api/versions_3";
            LinkedHashMap<String,Object>params=new LinkedHashMap<>();
            params.put("terminal","ANDROID");
            // Request code 99 sends the reply to the version branch of onResponseSuccess, and
            // false shows no loading dialog.
            request(newRequest(99,"GET",URL_GET_VERSION,params),false);
        }
    }

    /**
     * Reloads page 1 of the selected tab; viewList is indexed by tab position, and the
     * RadioGroup's tag1 holds position + 1.
     */
    private void doget(boolean showLoadingDialog) {
        int i = tabLayout.getSelectedTabPosition();
        RadioGroup radioGroup = (RadioGroup) viewList.get(i).findViewById(R.id.radioGroup);
        LinkedHashMap<String,Object>params=new LinkedHashMap<>();
        params.put("page_size",COUNT);
        params.put("page",1);
        params.put("title",radioGroup.getTag(R.id.tag1));
        // isCentral comes from the base activity; it is sent as 1 or 0.
        params.put("server",isCentral ? 1 : 0);

        // On the very first load the group has no buttons yet, so the request goes out with no
        // urgency or status filter and its reply creates the buttons.
        if (radioGroup.getChildCount() != 0){
            RadioButton checkButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            // If buttons exist but none is checked, nothing is requested at all.
            if (checkButton ==null){
                return;
            }
            // The content description holds the subtitle's verbose label, which is the lookup key
            // for urgencyLevels and statusCodes. Labels missing from the map send no filter.
            String checkText = String.valueOf(checkButton.getContentDescription());
            // tag1 is the 1-based tab number. The first tab filters by urgency through urgencyLevels; the
            // others filter by status through statusCodes.
            if ((int) radioGroup.getTag(R.id.tag1) == 1){
                if(PaidActivity.urgencyLevels.containsKey(checkText)){
                    params.put("urgency",PaidActivity.urgencyLevels.get(checkText));
                }
            }else {
                if (PaidActivity.statusCodes.containsKey(checkText)){
                    params.put("status",PaidActivity.statusCodes.get(checkText));
                }
            }
        }
        // The tab number doubles as the request code, e.g. tab 2 with the button described as
        // "已带看" sends status 4 under request code 2, which onResponseSuccess routes to adapter2.
        request(newRequest((int)radioGroup.getTag(R.id.tag1),"GET",URL_GET_TASK,params),showLoadingDialog);
    }


    /**
     * Requests the next page of the selected tab and tags the request with 11, 12 or 13 so that
     * onResponseSuccess appends instead of reloading.
     */
    private void autoLoad() {
        LogUtil.log("自动加载开始 了");
        int position = tabLayout.getSelectedTabPosition();
        // A position above 2 keeps code 10 and page 1, and onResponseSuccess's switch has no case
        // for 10.
        int requestTablayout = 10;

        int page = 1;
        if (position == 0){
            // The page number comes from how many full pages are already shown, e.g. 40 items with
            // COUNT 20 gives page 40/20 + 1 = 3.
            page = adapter1.getItemCount()/COUNT + 1;
            requestTablayout = 11;
        }

        if (position == 1){
            page = adapter2.getItemCount()/COUNT + 1;
            requestTablayout = 12;
        }

        if (position == 2){
            page = adapter3.getItemCount()/COUNT + 1;
            requestTablayout = 13;
        }
        RadioGroup radioGroup = (RadioGroup) viewList.get(position).findViewById(R.id.radioGroup);
        LinkedHashMap<String,Object>params=new LinkedHashMap<>();
        params.put("page_size",COUNT);
        params.put("page",page);
        params.put("title",radioGroup.getTag(R.id.tag1));
        params.put("server",isCentral ? 1 : 0);

        RadioButton checkButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        // When no button is checked, checkText is "", which is not a key in either map, so no
        // filter is sent.
        String checkText = checkButton == null ? "" : String.valueOf(checkButton.getContentDescription());
        if ((int) radioGroup.getTag(R.id.tag1) == 1){
            if(PaidActivity.urgencyLevels.containsKey(checkText)){
                params.put("urgency",PaidActivity.urgencyLevels.get(checkText));
            }
        }else {
            if (PaidActivity.statusCodes.containsKey(checkText)){
                params.put("status",PaidActivity.statusCodes.get(checkText));
            }
        }
        // No loading dialog is shown for paging.
        request(newRequest(requestTablayout,"GET",URL_GET_TASK,params),false);
    }

    TabLayout tabLayout;
    TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener;
    ViewPager viewPager;
    RecyclerView view1,view2,view3;
    /**
     * Pages in tab order; index i belongs to tab position i and its RadioGroup carries tag1 = i +
     * 1.
     */
    List<View>viewList = new ArrayList<>();
    SwipeRefreshLayout refresh1,refresh2,refresh3;
    RadioGroup group1,group2,group3;
    SharedPreferences sharedPreferences;
    EasyAdapter<Item>adapter1,adapter2,adapter3;

    @Override
    public void initView(){
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        // The subclass keeps the pager-switching behaviour of super.onTabSelected and adds a
        // reload of page 1 for the newly chosen tab.
        tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
            doget(false);
                int selectPosition = tab.getPosition();
                switch (selectPosition ){
                    // Stops any refresh spinner left on the page just selected, since doget(false)
                    // shows no indicator of its own.
                    case 0:
                        refresh1.setRefreshing(false);
                        break;

                    case 1:
                        refresh2.setRefreshing(false);
                        break;
                    case 2:
                        refresh3.setRefreshing(false);
                        break;
                }
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The two listeners link both ways: tapping a tab moves the pager, and swiping the pager
        // selects the tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // The loop runs from 1 so that i is the 1-based tab number stored in tag1 and used by the
        // switch below.
        for (int i = 1; i <= tabLayout.getTabCount() ; i++) {
            View inflate = View.inflate(this,R.layout.inflate_new_paidan_item,null);
            RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radioGroup);
            radioGroup.setTag(R.id.tag1,i);
            SwipeRefreshLayout refresh = inflate.findViewById(R.id.refresh);
            // One shared refreshListener serves every page; it reloads whichever tab is selected,
            // which is the page being pulled.
            refresh.setOnRefreshListener(refreshListener);
            RecyclerView recyclerView = inflate.findViewById(R.id.recycleView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL,false));
            recyclerView.addOnScrollListener(scrollListener);
            EasyAdapter<Item> itemEasyAdapter = new EasyAdapter<Item>(0,new BitmapDrawable(resources, BitmapFactory.decodeResource(resources,R.drawable.icon_no_wuyewuguanli))){
                @Override
                public void onViewAttachedToWindow(ViewHodler holder) {
                    super.onViewAttachedToWindow(holder);
                    // Lists shorter than one page never trigger paging.
                    if (getItemCount() < COUNT)return;
                    // Paging starts when the last row is attached, and only if that row's hasNext
                    // flag, copied from links.next, says more data exists.
                    if (holder.getAdapterPosition()  + 1 == getItemCount() ){
                        if(getData().get(holder.getAdapterPosition()).hasNext){
                            // The check uses the currently selected tab, not the tab this adapter
                            // belongs to, and skips paging while that tab's full reload is still
                            // refreshing.
                            int currentTab = tabLayout.getSelectedTabPosition();
                            if (currentTab == 0 && refresh1.isRefreshing()) return;
                            if (currentTab == 1 && refresh2.isRefreshing()) return;
                            if (currentTab == 2 && refresh3.isRefreshing()) return;
                            autoLoad();
                        }
                    }
                }

                @Override
                public void bindBean(ViewHodler holder, Item item) {
                    // tenantSource.get returns null for an unknown source code, and StringBuilder then
                    // appends the text "null".
                    holder.setText(R.id.name,new StringBuilder(item.attributes.name).append(TextUtils.equals(item.attributes.sex, "male")?"先生":"女士"))
                            .setText(R.id.source,new StringBuilder(item.attributes.phone).append("/").append(PaidActivity.tenantSource.get(item.attributes.source)))
                            .addText(R.id.book_time,TextUtils.isEmpty(item.attributes.book_time) ? "无" : item.attributes.book_time)
                            .setImage(R.id.flag, PaidActivity.urgencyIcons.get(item.attributes.urgency));
                    // Status 1 rows use item_paidan_1 (see getItemViewLayoutId), so binding stops
                    // before the operator views, which are only filled for item_paidan_2.
                    if (item.attributes.status == 1)return;
                    // The content descriptions of the operator views serve as label prefixes; the
                    // value from the item is appended after them.
                    String operator_man= String.valueOf((holder.itemView.findViewById(R.id.operator_man)).getContentDescription());
                    String operator_status = String.valueOf((holder.itemView.findViewById(R.id.operator_status)).getContentDescription());
                    SpannableString operator_managerStr = new SpannableString(new StringBuilder(operator_man).append(item.attributes.operator_name));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(),R.color.textcolor_titlebar_right));
                    // Only the appended operator name is coloured, e.g. a prefix of length 4 and a
                    // name of length 3 gives a span from 4 to 7.
                    operator_managerStr.setSpan(foregroundColorSpan,operator_man.length(),operator_managerStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    StringBuilder stringBuilder = new StringBuilder(operator_status).append(item.attributes.status_display);
                    try {
                        // status_color is stored without '#'; a null or malformed colour throws
                        // inside the try, is only logged, and leaves the status view's text as it
                        // already was.
                        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor("#".concat(item.attributes.status_color)));
                        SpannableString operator_statusStr = new SpannableString(stringBuilder);
                        operator_statusStr.setSpan(textColorSpan,operator_status.length(),operator_statusStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.operator_status,operator_statusStr);
                    }catch (Exception e){
                        LogUtil.log( e.getMessage());
                    }
                    // addText, unlike setText, is a method of the adapter's holder; here it adds
                    // the operated_at time to the date view.
                    holder.setText(R.id.operator_man,operator_managerStr)
                            .addText(R.id.date,item.attributes.operated_at);
                }

                @Override
                public int getItemViewLayoutId(Item item) {
                    if (item.attributes.status == 1)return R.layout.item_paidan_1;
                    return R.layout.item_paidan_2;
                }

                @Override
                public void onItemClick(View v, Item item) {
                    super.onItemClick(v, item);
                    // Opening a record needs the crm view permission; without it only a message is
                    // shown.
                    if (!MyApp.permission.isCrm_manage_view()) {
                        PaidActivity.this.show("无查看派单权限");
                        return;
                    }
                    String title = null;
                    // Status 6 and 7 correspond to 无效 and 已签约 in statusCodes and are grouped as finished;
                    // every status other than 1 falls through to in progress.
                    if (item.attributes.status == 1){
                        title = "待分配客户";
                    }else if(item.attributes.status == 6 || item.attributes.status == 7){
                        title = "已完成客户";
                    }else {
                        title = "进行中客户";
                    }
                    Intent intent = new Intent(v.getContext(), PaidDetailActivity.class)
                            .putExtra("title",title)
                            .putExtra("obj",String.valueOf(item.id))
                            .putExtra("right_text","客户详情");
                    PaidActivity.this.startActivity(intent);
                }
            };
            // The same decoration instance is added to every page's RecyclerView.
            recyclerView.addItemDecoration(decoration);
            recyclerView.setAdapter(itemEasyAdapter);
            // Tabs beyond the third still get a page in viewList, but no group, refresh, view or
            // adapter field points at it.
            switch (i){
                case 1:
                    group1 = radioGroup;
                    refresh1 = refresh;
                    view1 = recyclerView;
                    adapter1 = itemEasyAdapter;
                    break;
                case 2:
                    group2 = radioGroup;
                    refresh2 = refresh;
                    view2 = recyclerView;
                    adapter2 = itemEasyAdapter;
                    break;
                case 3:
                    group3 = radioGroup;
                    refresh3 = refresh;
                    view3 = recyclerView;
                    adapter3 = itemEasyAdapter;
                    break;
            }
            viewList.add(inflate);
        }
        ViewAdapter viewAdapter = new ViewAdapter(viewList);
        viewPager.setAdapter(viewAdapter);
        // Keeps as many pages to each side as there are pages, so the pager retains every page
        // instead of rebuilding it on swipe.
        viewPager.setOffscreenPageLimit(viewAdapter.getCount());
    }


    /**
     * Builds or refreshes the filter buttons from the meta count list of a reply; an empty or null
     * list leaves the group as it is.
     */
    private void initButton(List<SubTitle>subTitles,RadioGroup radioGroup){
        if (subTitles ==null|| subTitles.isEmpty())return;
        // An empty group means this is the first reply for the tab, so buttons are created; later
        // replies only update labels or append new ones.
        if (radioGroup.getChildCount() == 0){
            for (int i = 0; i < subTitles.size(); i++) {
                SubTitle subTitle = subTitles.get(i);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1);
                RadioButton button = new RadioButton(this);
                button.setLayoutParams(params);
                button.setGravity(Gravity.CENTER);
                button.setTag(subTitle);
                // Removes the radio circle so the button shows as a plain text tab; on API 19 and
                // below the drawable field in the RadioButton's superclass is also cleared through
                // reflection.
                button.setButtonDrawable(null);
                if (Build.VERSION.SDK_INT <= 19) {
                    try {
                        Class<?> aClass = button.getClass();
                        Class<?> bClass = aClass.getSuperclass();
                        Field field = bClass.getDeclaredField("mButtonDrawable");
                        field.setAccessible(true);
                        field.set(button, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The content description is the key that doget and autoLoad read and that
                // findViewsWithText matches in the update branch below.
                button.setContentDescription(subTitle.verbose);
                button.setTextColor(Color.GRAY);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    // View.generateViewId only exists from API 17, so on older devices the button
                    // keeps no id set here.
                    button.setId(View.generateViewId());
                }
                // buttonlistener is attached before setChecked(true) runs, so it fires for the
                // first button and gives it the checked label colours.
                button.setOnCheckedChangeListener(buttonlistener);
                // Label text is the label plus its count, with only the count coloured, e.g. "正常"
                // and 5 give "正常5" with a span from 2 to 3.
                StringBuilder sb = new StringBuilder(subTitle.verbose).append(subTitle.num);
                try {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#".concat(subTitle.color)));
                    SpannableString spannableString = new SpannableString(sb);
                    spannableString.setSpan(colorSpan,subTitle.verbose.length(),spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    button.setText(spannableString);
                }catch (Exception e){
                    LogUtil.log( e.getMessage());
                }
                // The first button starts checked, and doget and autoLoad read that button's
                // content description on later requests.
                if (i == 0)button.setChecked(true);
                radioGroup.addView(button);
            }
            // The group listener is attached only after all buttons are added, so the initial
            // setChecked(true) does not trigger a clear and reload.
            radioGroup.setOnCheckedChangeListener(groupCheckedListener);
        }else {
            ArrayList<View>views = new ArrayList<>();
            for (SubTitle subTitle : subTitles) {
                views.clear();
                // Looks for an existing button by content description; a new label gets a new
                // button, while buttons whose labels are missing from the reply stay in place.
                radioGroup.findViewsWithText(views,subTitle.verbose,View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (views.isEmpty()){
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1);
                    RadioButton button = new RadioButton(this);
                    button.setTag(subTitle);
                    button.setLayoutParams(params);
                    button.setGravity(Gravity.CENTER);
                    button.setButtonDrawable(null);
                    if (Build.VERSION.SDK_INT <= 19) {
                        try {
                            Class<?> aClass = button.getClass();
                            Class<?> bClass = aClass.getSuperclass();
                            Field field = bClass.getDeclaredField("mButtonDrawable");
                            field.setAccessible(true);
                            field.set(button, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    button.setContentDescription(subTitle.verbose);
                    button.setTextColor(Color.GRAY);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                        button.setId(View.generateViewId());
                    }
                    button.setOnCheckedChangeListener(buttonlistener);
                    StringBuilder sb = new StringBuilder(subTitle.verbose).append(subTitle.num);
                    try {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#".concat(subTitle.color)));
                        SpannableString spannableString = new SpannableString(sb);
                        spannableString.setSpan(colorSpan,subTitle.verbose.length(),spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        button.setText(spannableString);
                    }catch (Exception e){
                        LogUtil.log( e.getMessage());
                    }
                    radioGroup.addView(button);
                }else {
                    // An existing button keeps its checked state; only its tag and text change.
                    RadioButton button = (RadioButton) views.get(0);
                    String content = String.valueOf(subTitle.verbose);
                    button.setTag(subTitle);
                    StringBuilder sb = new StringBuilder(content).append(subTitle.num);
                    try {
                        SpannableString text = new SpannableString(sb);
                        // Matches buttonlistener's styling: the label uses the title bar colour
                        // when checked and gray otherwise, and the count always uses the reply's
                        // colour.
                        ForegroundColorSpan headerColor = new ForegroundColorSpan(button.isChecked()?ContextCompat.getColor(button.getContext(),R.color.textcolor_titlebar_right):Color.GRAY);
                        ForegroundColorSpan contentColor = new ForegroundColorSpan(Color.parseColor("#".concat(subTitle.color)));
                        text.setSpan(headerColor,0,content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        text.setSpan(contentColor,content.length(),sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        button.setText(text);
                    }catch (Exception e){
                        LogUtil.log( e.getMessage());
                    }
                }
            }
        }
    }

        /**
         * Path of the customer list endpoint used by both doget and autoLoad.
         */
        final String URL_GET_TASK="api/v1/customers";
    /**
     * Page size sent as page_size, and the threshold below which paging is never started.
     */
    private final int  COUNT = 20;


    /**
     * One filter button's data from meta.count: its label, its record count and a hex colour
     * without the leading '#'.
     */
    private static class SubTitle {
        public String color;
        public int  num;
        public String verbose;

        @Override
        public String toString() {
            return "SubTitle{" +
                    "color='" + color + '\'' +
                    ", num=" + num +
                    ", verbose='" + verbose + '\'' +
                    '}';
        }
    }

    /**
     * Attributes of one customer record; status uses the codes in statusCodes, urgency the keys of
     * urgencyIcons, and source the keys of tenantSource.
     */
    private static class Description {
        public String  name;
        public String sex;
        public String phone;
        public int source;
        public int urgency;
        public String wanted_day;
        public String address;
        public String min_rent;
        public String max_rent;
        public String  headcount;
        public String house_type;
        public String customer_type;
        public String comments;
        public String operator_id;
        public String operator_name;
        public int length;
        public int status;
        public String status_display;
        public String status_color;
        public String book_time;
        public String created_at;
        public String operated_at;
        public String room_id;
        public int room_source;

        @Override
        public String toString() {
            return "Description{" +
                    "name='" + name + '\'' +
                    ", sex='" + sex + '\'' +
                    ", phone='" + phone + '\'' +
                    ", source=" + source +
                    ", urgency=" + urgency +
                    ", wanted_day='" + wanted_day + '\'' +
                    ", address='" + address + '\'' +
                    ", min_rent='" + min_rent + '\'' +
                    ", max_rent='" + max_rent + '\'' +
                    ", headcount='" + headcount + '\'' +
                    ", house_type='" + house_type + '\'' +
                    ", customer_type='" + customer_type + '\'' +
                    ", comments='" + comments + '\'' +
                    ", operator_id='" + operator_id + '\'' +
                    ", operator_name='" + operator_name + '\'' +
                    ", length=" + length +
                    ", status=" + status +
                    ", status_display='" + status_display + '\'' +
                    ", status_color='" + status_color + '\'' +
                    ", book_time='" + book_time + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", operated_at='" + operated_at + '\'' +
                    ", room_id=" + room_id +
                    ", room_source=" + room_source +
                    '}';
        }
    }

    /**
     * One row of the list; hasNext is set after parsing from the reply's links.next, and only the
     * last row's value is read for paging.
     */
    public static class Item {
        public String  type;
        public String id;
        public boolean hasNext;
        public Description attributes;

        @Override
        public String toString() {
            return "Item{" +
                    "type='" + type + '\'' +
                    ", id='" + id + '\'' +
                    ", hasNext=" + hasNext +
                    ", attributes=" + attributes +
                    '}';
        }
    }



    @Override
    public void onResponseSuccess(int requestCode, byte[] result) {
        // Every reply except 99 is parsed as a list reply with data, meta.count and links.next.
        String resultstr = new String(result);
        if (requestCode != 99){
            List<Item> data = JsonUtils.parseList(Item.class,resultstr,"data");
            List<SubTitle> data1 = JsonUtils.parseList(SubTitle.class,resultstr,"meta","count");
            String jsonValue = JsonUtils.getJsonValue(resultstr, "links", "next");
            // Any non-empty links.next means another page exists, and that flag is copied onto
            // every item of this page.
            boolean hasNext = !TextUtils.isEmpty(jsonValue);

            if (data != null && !data.isEmpty()){
                for (Item item:
                        data) {
                    item.hasNext = hasNext;
                }
            }
            LogUtil.log(requestCode,hasNext,"是否有下一条数据");
            LogUtil.log(requestCode,data);
            LogUtil.log(requestCode,data1);
            switch (requestCode){
                case 1:
                    refresh1.setRefreshing(false);
                    // Codes 1 to 3 answer doget, so the page goes through addData and the filter
                    // buttons are rebuilt for that tab.
                    adapter1.addData(data);
                    initButton(data1,group1);
                    break;

                case 11:
                    // An empty extra page ends here, so neither the list nor the buttons change.
                    if (data==null || data.isEmpty())return;
                    adapter1.getData().addAll(data);
                    // The inserted range starts at the old item count, e.g. 20 items plus a
                    // 20-item page notifies positions 20 to 39 and scrolls to 20.
                    adapter1.notifyItemRangeInserted(adapter1.getItemCount() - data.size(),data.size());

                    ((LinearLayoutManager)view1.getLayoutManager()).scrollToPosition(adapter1.getItemCount() - data.size());
                    initButton(data1,group1);
                    break;

                case 2:
                    refresh2.setRefreshing(false);
                    adapter2.addData(data);
                    initButton(data1,group2);
                    break;
                case 12:
                    if (data==null || data.isEmpty())return;
                    adapter2.getData().addAll(data);
                    adapter2.notifyItemRangeInserted(adapter2.getItemCount() - data.size(),data.size());

                    ((LinearLayoutManager)view2.getLayoutManager()).scrollToPosition(adapter2.getItemCount() - data.size());
                    initButton(data1,group2);
                    break;
                case 3:
                    refresh3.setRefreshing(false);
                    adapter3.addData(data);
                    initButton(data1,group3);
                    break;
                case 13:
                    if (data==null || data.isEmpty())return;
                    adapter3.getData().addAll(data);
                    adapter3.notifyItemRangeInserted(adapter3.getItemCount() - data.size(),data.size());

                    ((LinearLayoutManager)view3.getLayoutManager()).scrollToPosition(adapter3.getItemCount() - data.size());

                    initButton(data1,group3);
                    break;
                default:
                    break;
            }
        }else {
            try {
                JSONObject object=new JSONObject(resultstr);
                JSONObject data = object.optJSONObject("data");
                // A reply without data or attributes throws here, and the exception is caught and
                // logged below.
                JSONObject attributes = data.optJSONObject("attributes");
                int update_status=attributes.optInt("update_status");
                switch (update_status){
                    case 1:
                        // The previous prompt time is read before it is overwritten, so the check
                        // compares today against the last time the prompt was shown.
                        long isTodayUpgrade=sharedPreferences.getLong("istoday_first_appupgrade",0);
                        sharedPreferences.edit().putLong("istoday_first_appupgrade",new Date().getTime()).apply();
                        // With update_status 1 the prompt is shown at most once per calendar day;
                        // a stored 0 counts as not today, so the first check always prompts.
                        if (!DateUtils.isToday(isTodayUpgrade)){
                            LogUtil.log("提示升级,今天还没有提示过");
                            startActivity(new Intent(this, UpgrandActivity.class).putExtra("VERSION_BEAN",data.toString()));
                        }else {
                            LogUtil.log("提示升级但今天已经提示过");
                        }
                        break;
                    case 2:
                        // With update_status 2 the prompt opens on every check, with no daily
                        // limit; any other value opens nothing.
                        startActivity(new Intent(this, UpgrandActivity.class).putExtra("VERSION_BEAN",data.toString()));
                        break;
                }
            } catch (Exception e) {
                LogUtil.log(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponseError(int requestCode, int statusCode, String reason) {
        LogUtil.log(requestCode,statusCode,reason);
        // Only full reloads stop their spinner; failures of paging codes 11 to 13 and of the
        // version check are only logged.
        switch (requestCode){
            case 1:
                refresh1.setRefreshing(false);
                break;
            case 2:
                refresh2.setRefreshing(false);
                break;
            case 3:
                refresh3.setRefreshing(false);
                break;
        }
    }

    // urgency level -> flag icon
    public static LinkedHashMap<Integer, Integer> urgencyIcons ;
    // urgency label -> urgency level
    public static LinkedHashMap<String, Integer> urgencyLevels ;
    // customer type key -> label
    public static LinkedHashMap<String, String> customerTypes ;
    // customer source code -> source name
    public static LinkedHashMap<Integer, String> tenantSource;
    // status label -> status code
    public static LinkedHashMap<String, Integer> statusCodes ;

    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row gets a top gap of msg_size and no other margin.
            outRect.set( 0, parent.getResources().getDimensionPixelOffset(R.dimen.msg_size), 0, 0);
        }
    };

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
        // Reloads page 1 of the selected tab without a dialog; onResponseSuccess or
        // onResponseError stops the spinner.
        doget(false);
        }
    };

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Paging is started from onViewAttachedToWindow; this listener only logs the drag
            // state and whether the list can scroll further down.
            if (recyclerView.getAdapter().getItemCount() < COUNT)return;
            LogUtil.log(newState == RecyclerView.SCROLL_STATE_DRAGGING,recyclerView.canScrollVertically(1));

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };

    CompoundButton.OnCheckedChangeListener buttonlistener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The SubTitle tag is set by initButton, which also refreshes it on later replies, so
            // the count shown is the latest one.
            SubTitle subTitle = (SubTitle) buttonView.getTag();
            ForegroundColorSpan headerStyle = new ForegroundColorSpan(isChecked ? ContextCompat.getColor(buttonView.getContext(), R.color.textcolor_titlebar_right) : Color.GRAY);
            ForegroundColorSpan contentStyle = new ForegroundColorSpan(Color.parseColor("#".concat(subTitle.color)));
            String tip = String.valueOf(subTitle.verbose);
            StringBuilder stringBuilder = new StringBuilder(tip).append(subTitle.num);
            SpannableString spannableString = new SpannableString(stringBuilder);
            // The label part reflects the checked state, while the count part keeps the colour
            // sent by the server.
            spannableString.setSpan(headerStyle,0,tip.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(contentStyle,tip.length(),spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            buttonView.setText(spannableString);
        }
    };

    RadioGroup.OnCheckedChangeListener groupCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            LogUtil.log("radioGroup_check事件", group.getTag(R.id.tag1), checkedId);
            // tag1 is the 1-based tab number, so case 1 belongs to the first tab's adapter and
            // spinner.
            switch ((int) group.getTag(R.id.tag1)){
                case 1:
                refresh1.setRefreshing(false);
                // addData(null) is called on the tab's adapter before its page-1 reload.
                adapter1.addData(null);
                    break;
                case 2:
                refresh2.setRefreshing(false);
                adapter2.addData(null);
                    break;
                case 3:
                refresh3.setRefreshing(false);
                adapter3.addData(null);
                    break;
            }
            // doFirstRequest reloads page 1 with the newly checked filter through doget(true) and,
            // when the intent has no title, sends the version check again.
            doFirstRequest();
        }
    };


}
