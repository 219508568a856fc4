/*
 * Shows eviction-clearing orders in four tabbed, paged lists, one per cleared_status value, and
 * opens a detail screen when a row is tapped. initView builds a TabLayout, a ViewPager and four
 * RecyclerViews, each inside an HpullLayout; each tab's tag holds its HpullLayout, and each
 * HpullLayout's tag holds its index 0..3. Selecting a tab, pulling down or pulling up calls
 * refreshL, which sends a GET with callback id index+1 for page 1 or index+10 for a following
 * page. The response handlers turn that id back into the tab, stop its indicator and pass the
 * parsed rows to the matching adapter.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.model.TuiZuClearBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.HpullLayout;
import com.dalvabex.xiaoshuidi.ui.activity.contract.TzClearDetailActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 退租清算
 */
public class TuiZuClearActivity extends PythonBaseActivity {


    /**
     * Relative path shared by every list request; the tabs differ only in the cleared_status and
     * page parameters refreshL adds.
     */
    private final String URL_LIST = "api/v4/evictionorder";

    /**
     * Replays a selection of the current tab through selectedListener, so the first load and the
     * reloads after callback ids 5 and 6 take the same path as a tab tap. It needs initView to
     * have run, because selectedListener is created there.
     */
    @Override
    public void doFirstRequest() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        selectedListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
    }

    /**
     * Read by both response handlers to map a callback id back to the HpullLayout stored in the
     * tab's tag.
     */
    TabLayout tabLayout;
    TabLayout.ViewPagerOnTabSelectedListener selectedListener;

    @Override
    public void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Extends the pager listener so that the super call also moves the ViewPager to the tapped
        // tab before the list is reloaded.
        selectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                LogUtil.log(tab.getPosition(), tab.getText());
                // Until the loop below stores an HpullLayout in a tab's tag, selecting that tab
                // only moves the pager and starts no request.
                if (tab.getTag() == null){
                    return;
                }
                HpullLayout hpullLayout= (HpullLayout) tab.getTag();
                // Outstanding requests are cleared before the list is reset and a fresh page-1
                // load (isRefresh true) is started with the indicator already showing.
                clearAllRequests();
                hpullLayout.reset();
                hpullLayout.setRefreshing(true);
                refreshL.onRefresh(hpullLayout,true);
            }
        };
        tabLayout.addOnTabSelectedListener(selectedListener);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        List<HpullLayout> viewList = new ArrayList<>(4);
        // Shared by all four lists. Every item gets msg_size padding on its left, top and right,
        // and only the last item also gets it at the bottom, so neighbouring items are one padding
        // apart, not two.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With no adapter set yet, the item count is unknown, so the offsets are left as
                // the super call set them.
                if(parent.getAdapter() == null)
                    return;
                int position = parent.getChildAdapterPosition(view);
                int padding = resources.getDimensionPixelOffset(R.dimen.msg_size);
                if(position ==  parent.getAdapter().getItemCount()- 1){
                    outRect.set(padding,padding,padding,padding);
                }else {
                    outRect.set(padding, padding, padding, 0);
                }
            }
        };
        //创建四个列表页
        for (int i= 0;i<4;i++){
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            recyclerView.addItemDecoration(itemDecoration);
            HpullLayout hpullLayout = new HpullLayout(this);
            // Pulling up is allowed only when the super check passes and the bean behind the last
            // visible row has hasNext. For example, after page 3 of pages 3 is loaded, hasNext is
            // false and no further page is requested.
            hpullLayout.setOnRefreshListener(new HpullLayout.RefreshListener(hpullLayout,refreshL){
                @Override
                public boolean canChildScrollUp(HpullLayout parent, View child, int errorFlag) {
                    if (!super.canChildScrollUp(parent,child,errorFlag))
                        return false;
                    if (parent.getTag() == null)
                        return false;
                    int index = (int)parent.getTag();
                    RecyclerView recyclerView = (RecyclerView) child;
                    int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                    TuiZuClearBean commentBean = ((EasyAdapter<TuiZuClearBean>)recyclerView.getAdapter()).getData().get(position);
                    LogUtil.log("最后一个Bean", commentBean);
                    return commentBean.hasNext;
                }
            });
            hpullLayout.addView(recyclerView);
            // This index tag is what refreshL reads to pick cleared_status and the callback id;
            // the tab's tag in turn points back to this layout.
            hpullLayout.setTag(i);
            viewList.add(hpullLayout);
            tabLayout.getTabAt(i).setTag(hpullLayout);
        }

        viewPager.setAdapter(new ViewAdapter<>(viewList));

        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources,R.drawable.icon_no_message));
        // The four adapters bind the same layout and text: contract cycle and tenant in text_info,
        // location in text_name. They differ only in the extras their clicks send to
        // TzClearDetailActivity, and all pass the order id as a string.
        adapterOne = new EasyAdapter<TuiZuClearBean>(0,bitmapDrawable) {
            @Override
            public void bindBean(ViewHodler hodler, TuiZuClearBean bean) {
                hodler.setText(R.id.text_info,"合同周期:  " + MyTextHelper.value(bean.getContract_cycle()) + "\n"
                                + "租客:  " + MyTextHelper.value(bean.getCustomer_name()))
                .setText(R.id.text_name,bean.getLocation());

            }

            public void onItemClick(View view, TuiZuClearBean data) {
                super.onItemClick(view, data);
                startActivity(new Intent(view.getContext(), TzClearDetailActivity.class).putExtra("evictionorder_id",""+data.getId()));

            }

            @Override
            public int getItemViewLayoutId(TuiZuClearBean bean) {
                return R.layout.item_tuizu_clear;
            }
        };
        // Rows in the second tab open the detail screen with IS_REFUSED set to true.
        adapterTwo = new EasyAdapter<TuiZuClearBean>(0,bitmapDrawable) {
            @Override
            public void bindBean(ViewHodler hodler, TuiZuClearBean bean) {
                hodler.setText(R.id.text_info,"合同周期:  " + MyTextHelper.value(bean.getContract_cycle()) + "\n"
                                + "租客:  " + MyTextHelper.value(bean.getCustomer_name()))
                        .setText(R.id.text_name,bean.getLocation());
            }

            public void onItemClick(View view, TuiZuClearBean data) {
                super.onItemClick(view, data);
                startActivity(new Intent(view.getContext(), TzClearDetailActivity.class)
                              .putExtra(TzClearDetailActivity.IS_REFUSED,true)
                              .putExtra("evictionorder_id",""+data.getId()));
            }

            @Override
            public int getItemViewLayoutId(TuiZuClearBean bean) {
                return R.layout.item_tuizu_clear;
            }
        };
        // Rows in the third tab open the detail screen with IS_OPERATED set to true.
        adapterThree = new EasyAdapter<TuiZuClearBean>(0,bitmapDrawable) {
            @Override
            public void bindBean(ViewHodler hodler, TuiZuClearBean bean) {
                hodler.setText(R.id.text_info,"合同周期:  " + MyTextHelper.value(bean.getContract_cycle()) + "\n"
                                + "租客:  " + MyTextHelper.value(bean.getCustomer_name()))
                        .setText(R.id.text_name,bean.getLocation());
            }

            public void onItemClick(View view, TuiZuClearBean data) {
                super.onItemClick(view, data);
                startActivity(new Intent(view.getContext(), TzClearDetailActivity.class)
                              .putExtra(TzClearDetailActivity.IS_OPERATED,true)
                              .putExtra("evictionorder_id",""+data.getId()));
            }

            @Override
            public int getItemViewLayoutId(TuiZuClearBean bean) {
                return R.layout.item_tuizu_clear;
            }
        };
        // Like adapterOne, the fourth tab sends only the order id. Each adapter is attached to
        // child index 1 of its HpullLayout.
        adapterFour = new EasyAdapter<TuiZuClearBean>(0,bitmapDrawable) {
            @Override
            public void bindBean(ViewHodler hodler, TuiZuClearBean bean) {
                hodler.setText(R.id.text_info,"合同周期:  " + MyTextHelper.value(bean.getContract_cycle()) + "\n"
                                + "租客:  " + MyTextHelper.value(bean.getCustomer_name()))
                        .setText(R.id.text_name,bean.getLocation());
            }

            public void onItemClick(View view, TuiZuClearBean data) {
                super.onItemClick(view, data);
                startActivity(new Intent(view.getContext(), TzClearDetailActivity.class)
                        .putExtra("evictionorder_id",""+data.getId()));
            }

            @Override
            public int getItemViewLayoutId(TuiZuClearBean bean) {
                return R.layout.item_tuizu_clear;
            }
        };
        ((RecyclerView)(viewList.get(0)).getChildAt(1)).setAdapter(adapterOne);
        ((RecyclerView)(viewList.get(1)).getChildAt(1)).setAdapter(adapterTwo);
        ((RecyclerView)(viewList.get(2)).getChildAt(1)).setAdapter(adapterThree);
        ((RecyclerView)(viewList.get(3)).getChildAt(1)).setAdapter(adapterFour);
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_tuizu_clear;
    }

    @Override
    public void initTitleBar() {
        // Placed in this activity's intent before the base title-bar setup runs.
        getIntent().putExtra("title","退租清算");
        super.initTitleBar();
    }

    @Override
    public void handleMessage(Message msg) {

    }


    /**
     * Callback ids 1 and 10 go to adapterOne, 2 and 11 to adapterTwo, 3 and 12 to adapterThree,
     * and 4 and 13 to adapterFour.
     */
    EasyAdapter<TuiZuClearBean> adapterOne;
    EasyAdapter<TuiZuClearBean> adapterTwo;
    EasyAdapter<TuiZuClearBean> adapterThree;
    EasyAdapter<TuiZuClearBean> adapterFour;

    @Override
    public void onResponseError(int callbackId, int statusCode, String errText) {
        LogUtil.log(callbackId,errText);
        switch (callbackId){
            case 1:
            case 2:
            case 3:
            case 4:
            case 10:
            case 11:
            case 12:
            case 13:
                // Ids below 5 are refreshes, and the others are load-more requests. For example,
                // id 12 gives tab 12-10=2, whose pull-up is ended as failed with finishUp(false),
                // while id 3 gives tab 2 and only stops its refresh spinner.
                HpullLayout hpullLayout= (HpullLayout) tabLayout.getTabAt(callbackId < 5 ? callbackId - 1 : callbackId - 10).getTag();
                if (callbackId > 0 && callbackId < 5){
                    hpullLayout.setRefreshing(false);
                }else {
                    hpullLayout.finishUp(false);
                }
                break;
            default:
                break;
        }
        // A status code of 0 shows errText as it is. Any other status shows the body's "msg"
        // field, or "服务器错误" when that field can't be read.
        if (statusCode == 0){
            show(errText);
        }else {
            show(JsonUtils.getDefaultValue(errText,"服务器错误","msg"));
        }
    }

    @Override
    public void onResponseSuccess(int callbackId, byte[] responesByte) {
        String responeText = new String(responesByte);
        LogUtil.log(callbackId, responeText);
        //刷新Ui
        if (callbackId > 0 && callbackId < 5) {
            // Indicators are stopped before the body is parsed, so they stop even when the body is
            // malformed or has no list.
            HpullLayout hpullLayout= (HpullLayout) tabLayout.getTabAt(callbackId - 1).getTag();
            hpullLayout.setRefreshing(false);
        }else if (callbackId > 9 && callbackId < 14) {
            HpullLayout hpullLayout = (HpullLayout)tabLayout.getTabAt(callbackId - 10).getTag();
            hpullLayout.finishUp(true);
        }
        // Ids 5 and 6 carry no list. They show a confirmation and then reload the current tab from
        // page 1.
        if (callbackId == 5 || callbackId == 6){
            if (callbackId == 5){
                show("操作成功");
            }else if (callbackId == 6){
                show("驳回成功");
            }
            doFirstRequest();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(responeText);
            JSONObject meta = jsonObject.optJSONObject("meta");
            // A body without meta, pagination or data leaves the adapter unchanged.
            if (meta == null){
                return;
            }
            JSONObject pagination = meta.optJSONObject("pagination");
            JSONArray data = jsonObject.optJSONArray("data");
            if (pagination == null || data == null){
                return;
            }

            int currentPage = pagination.optInt("page");
            int pages = pagination.optInt("pages");
            List<TuiZuClearBean> list = new ArrayList<TuiZuClearBean>(data.length());
            for (int i = 0;i<data.length();i++){
                JSONObject object = data.optJSONObject(i);
                if (object == null)
                    continue;
                TuiZuClearBean bean = new TuiZuClearBean(object);
                bean.pageIndex = currentPage;
                // Every bean records the page it came from and whether more pages follow. For
                // example, page 2 of pages 3 gives pageIndex 2 and hasNext true. canChildScrollUp
                // and the load-more path both read these fields.
                bean.hasNext = currentPage < pages;
                list.add(bean);
            }
            LogUtil.log(list);
            // Refresh ids 1..4 use addData, while load-more ids 10..13 append with addMore.
            switch (callbackId){
                case 1:
                    adapterOne.addData(list);
                    break;
                case 2:
                    adapterTwo.addData(list);
                    break;
                case 3:
                    adapterThree.addData(list);
                    break;
                case 4:
                    adapterFour.addData(list);
                    break;
                case 10:
                    adapterOne.addMore(list);
                    break;
                case 11:
                    adapterTwo.addMore(list);
                    break;
                case 12:
                    adapterThree.addMore(list);
                    break;
                case 13:
                    adapterFour.addMore(list);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            // A parse failure is only logged, so the list keeps its previous rows.
            LogUtil.log(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Builds the list request for one HpullLayout. It asks for 20 rows per page, maps the tab
     * index to cleared_status, picks the page and callback id, and sends the request. The
     * request's second argument is true only when the layout's refresh indicator is not showing,
     * as on a pull-up.
     */
    HpullLayout.OnRefreshL refreshL = new HpullLayout.OnRefreshL() {

        @Override
        public void onRefresh(HpullLayout hpullLayout, boolean isRefresh) {
            LogUtil.log(hpullLayout.getTag());
            int tag = (int) hpullLayout.getTag();
            LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
            //设置了返回的data的页容量
            paramsMap.put("page_size", 20);
            // The status does not equal the tab index: tab 1 asks for status 2 and tab 2 for
            // status 1, while tabs 0 and 3 match.
            switch (tag) {
                case 0:
                    paramsMap.put("cleared_status", 0);
                    break;
                case 1:
                    paramsMap.put("cleared_status", 2);
                    break;
                case 2:
                    paramsMap.put("cleared_status", 1);
                    break;
                case 3:
                    paramsMap.put("cleared_status", 3);
                    break;
                default:
                    break;
            }
            // For example, tab 2 gives callback id 3 on a refresh and 12 on a load-more, and the
            // response handlers map both back to tab 2.
            int callBackId = tag;
            if (!isRefresh) {
                RecyclerView recyclerView;
                // Looks for the RecyclerView at child 0 or child 1, whichever holds it.
                if (hpullLayout.getChildAt(0) instanceof RecyclerView){
                    recyclerView = (RecyclerView) hpullLayout.getChildAt(0);
                }else {
                    recyclerView = (RecyclerView) hpullLayout.getChildAt(1);
                }
                int itemCount = recyclerView.getChildCount();
                View view = recyclerView.getChildAt(itemCount - 1);
                int position = recyclerView.getChildAdapterPosition(view);
                // The next page is the last visible bean's pageIndex plus one. For example, a last
                // row from page 2 requests page 3.
                TuiZuClearBean commentBean = ((EasyAdapter<TuiZuClearBean>)recyclerView.getAdapter()).getData().get(position);
                paramsMap.put("page", commentBean.pageIndex + 1);
                callBackId += 10;
            }else {
                /**第一次加载*/
                paramsMap.put("page", 1);
                // A refresh always restarts at page 1 and uses ids 1..4.
                callBackId++;
            }
            //创建request
            Request request = newRequest(callBackId, "GET", URL_LIST, paramsMap);
            //请求
            request(request, !hpullLayout.isRefreshing());
        }
    };


}
