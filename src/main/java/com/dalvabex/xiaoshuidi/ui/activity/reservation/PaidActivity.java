/*
 * Customer-lead list screen with three tab pages, each a ReservationChildFragment given the status
 * code 1, 2 or 3. On creation it requests the tenant source list and merges the server entries
 * into the static tenantSource table. The pager is built only once that request finishes, on
 * success or on error, so until a reply arrives no tabs appear. The static tables map labels and
 * codes to icons, levels, customer type labels, source names and status codes. Because they are
 * static, they are shared by every instance and by any class that reads them.
 */
package com.dalvabex.xiaoshuidi.ui.activity.reservation;

import android.content.Intent;
import android.os.Bundle;

import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.design.widget.TabLayout;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.MyFragmentPagerAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean;
import com.dalvabex.xiaoshuidi.bean.TenantSourceListBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.SearchActivity;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.workorder.ReservationChildFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 预约单任务列表
 */

public class PaidActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Iteration follows insertion order. In urgencyLevels several labels share one code, e.g. "延后", "已延期" and
     * "暂缓" all give 2, so a code does not map back to a single label.
     */
    public static LinkedHashMap<Integer, Integer> urgencyIcons = new LinkedHashMap<>(3);//与优先级对应
    public static LinkedHashMap<String, Integer> urgencyLevels = new LinkedHashMap<>(3);//与优先级对应
    public static LinkedHashMap<String, String> customerTypes = new LinkedHashMap<>(2);
    public static HashMap<Integer,String> tenantSource = new HashMap<Integer, String>();
    public static LinkedHashMap<String,Integer> statusCodes = new LinkedHashMap<>();

    static {
        // Keys are the level codes 0 to 2. For example, 正常 gives 1 in urgencyLevels, which selects
        // icon_zhengchang here.
        urgencyIcons.put(0, R.drawable.zanhuan);
        urgencyIcons.put(1, R.drawable.icon_zhengchang);
        urgencyIcons.put(2, R.drawable.icon_jinji);
        urgencyLevels.put("延后", 2);
        urgencyLevels.put("已延期", 2);
        urgencyLevels.put("紧急", 0);
        urgencyLevels.put("正常", 1);
        urgencyLevels.put("暂缓", 2);

        // Maps each customer type key to its display label.
        customerTypes.put("public", "公客");
        customerTypes.put("private", "私客");

        // Local defaults for codes 1 to 20. A successful request in httpTenantSourceList
        // overwrites any code the server returns and adds new ones, and because the map is static
        // these changes last for the life of the process.
        tenantSource.put(1, "来电");
        tenantSource.put(2, "58同城");
        tenantSource.put(3, "赶集网");
        tenantSource.put(4, "安居客");
        tenantSource.put(5, "官网预约");
        tenantSource.put(6, "微信");
        tenantSource.put(7, "自来客");
        tenantSource.put(8, "转介绍");
        tenantSource.put(9, "中介");
        tenantSource.put(10, "其他");
        tenantSource.put(11, "房天下");
        tenantSource.put(12, "豆瓣");
        tenantSource.put(13, "百姓网");
        tenantSource.put(14, "闲鱼");
        tenantSource.put(15, "微博");
        tenantSource.put(16, "官网在线");
        tenantSource.put(17, "运营管理");
        tenantSource.put(18, "手机APP");
        tenantSource.put(19, "贝壳");
        tenantSource.put(20, "转租");

        // As in urgencyLevels, 推迟 and 已推迟 share code 5, so a code from 1 to 12 cannot always be
        // turned back into a single label.
        statusCodes.put("待分配",1);
        statusCodes.put("待处理",2);
        statusCodes.put("已去电",3);
        statusCodes.put("已带看",4);
        statusCodes.put("推迟",5);
        statusCodes.put("已推迟",5);
        statusCodes.put("无效",6);
        statusCodes.put("已签约",7);
        statusCodes.put("放弃",8);
        statusCodes.put("审批中",9);
        statusCodes.put("已驳回",10);
        statusCodes.put("签约中",11);
        statusCodes.put("跟进中",12);

    }
    @Override
    public String setTitle() {
        return "客源管理";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tab_layout_view_pager;
    }

    @Override
    protected int setEndImageResource() {
        return R.drawable.icon_edit_search;
    }

    @Override
    protected CharSequence setEndTitle() {
        return "添加";
    }

    @Override
    protected void ivEndOnClickListener() {
        // The end icon opens the shared search screen, tagged with search_type search_documentary.
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("search_type","search_documentary");
        startActivity(intent);

    }

    @Override
    protected void tvEndTitleOnClickListener() {
        // Adding a customer needs the crm_manage_add permission; without it only a toast is shown.
        if(!MyApp.permission.getCrm_manage_add()){
            showToast("抱歉,您没有添加客户的权限");
            return;
        }
        Intent intent = new Intent(this, PdAddCustomer.class);
        intent.putExtra("title", getString(R.string.paidan_add));
        intent.putExtra("right_text", "下一步");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound before the request starts, since both callbacks end in initViewPager,
        // which uses mViewPager and mTabLayout.
        ButterKnife.bind(this);
        httpTenantSourceList();
    }

    private void initViewPager() {
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        ReservationChildFragment allFragment = new ReservationChildFragment();
        // Tab titles and status codes pair by insertion order: 待分配 goes with 1, 进行中 with 2 and 已完成
        // with 3.
        allFragment.setStatus(1);
        ReservationChildFragment unReservedFragment = new ReservationChildFragment();
        unReservedFragment.setStatus(2);
        ReservationChildFragment reservedFragment = new ReservationChildFragment();
        reservedFragment.setStatus(3);

        adapter.addFragment(allFragment, "待分配");
        adapter.addFragment(unReservedFragment, "进行中");
        adapter.addFragment(reservedFragment, "已完成");

        mViewPager.setAdapter(adapter);
        // With three pages the limit is 2, so every page stays loaded when switching tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        // This must run after setAdapter, because the tabs are created from the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
    /**
     * 网络--获取租客来源列表
     */
    private void httpTenantSourceList() {
        MyRetrofitHelper.httpTenantSourceList(new MyObserver<TenantSourceListBean>(mContext) {

            @Override
            protected void onSuccess(TenantSourceListBean bean) {
                // A null list leaves the local defaults untouched. Otherwise getCodeInt gives each
                // key and getName2 its label.
                if(bean.getTenant_source()!=null){
                    for(BaseCodeNameBean data:bean.getTenant_source()){
                        tenantSource.put(data.getCodeInt(),data.getName2());
                    }
                }
                initViewPager();
            }
            @Override
            public void onError(Throwable e) {
                // On failure the built-in table is used as it is, so the tabs still load.
                super.onError(e);
                LogT.e("出错了，直接加载本地数据:");
                initViewPager();
            }

        });
    }
}
