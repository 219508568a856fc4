/*
 * Shows one water-meter gateway in a two-page ViewPager: the meters bound to it and its exception
 * records. initView inflates both page layouts and their RecyclerViews, initData puts those views
 * in the pager, and initListener keeps the RadioGroup tabs and the pages in step. dofirstRequest
 * posts the gateway id to two endpoints as requests 1 and 2. response_success parses each reply
 * into a list adapter for its page. Reply 1 also keeps the gateway detail that the title bar's
 * right image opens in WaterGateInfoActivity.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GateDetailActivity extends MyBaseActivity{
    /**
     * Request 1: returns the bound meters and the gateway detail.
     */
    public static final String shuibiao_jz_gw_detail = "watermeter/jz/watermeter_gateway/detail";
    /**
     * Request 2: returns the gateway's exception records.
     */
    public static final String shuibiao_jz_gw_error = "watermeter/exception/watermeter_gateway";

    ViewPager viewPager;
    RadioGroup radioGroup;
    LinearLayoutManager manager1, manager2;
    RecyclerView baseInfo_recyvlerView, errorRecord_recyclerView;
    private RecyclerViewAdapter mAdapter1, mAdapter2;
    GateWayDetail gateWayDetails;    //网关详情
    /**
     * 0 means not yet read. The first dofirstRequest fills it from the "gateway_id" extra, and
     * later calls reuse it. If the extra is absent, both requests carry 0.
     */
    private int gatewayId = 0;
    ViewAdapter viewAdapter;
    View inflate_error_recorde;   //异常记录加载的根布局
    View inflate_bang_water;    //绑定水表加载的根布局
    /**
     * Index 0 is the bound-meter page and index 1 the error page. This order matches the
     * tab-to-page mapping in both listeners.
     */
    List<View> views = new ArrayList<>(2);

    @Override
    public void dofirstRequest() {
        if(gatewayId == 0) {
            gatewayId = getIntent().getIntExtra("gateway_id", 0);
        }
        /** 获取网关的子设备-水表 */
        post(1, shuibiao_jz_gw_detail, new GatewayIdRequest(gatewayId), true);
        /** 获取网关异常情况 */
        post(2, shuibiao_jz_gw_error, new GatewayIdRequest(gatewayId), true);
    }

    @Override
    public void response_success(int id, byte[] b){
        String responseBody = new String(b);
        switch (id) {
            case 1:
                LogUtil.log(id, responseBody);
                List<WaterInfo> waterInfo;
                // Both payloads sit in dataResponseBodyVO.dt. The meter list comes from
                // watermeterDetailVOS and the detail from watermeterGatewayDetailVO.
                String dt = getGsonValue(getGsonValue(responseBody,"dataResponseBodyVO"), "dt");
                try {
                    waterInfo = fromGson(dt, WaterInfo.class, "watermeterDetailVOS");
                    gateWayDetails = fromGson(getGsonValue(dt, "watermeterGatewayDetailVO"), GateWayDetail.class);
                    // The meter list is built only when both parts parse. A parse exception is
                    // logged and leaves the page empty.
                    if(gateWayDetails != null && waterInfo != null) {
                        initWaterDetail(waterInfo);
                    }
                } catch (Exception e) {
                    LogUtil.log("信息异常：", e);
                }
                return;
            case 2:
                LogUtil.log(id, responseBody);
                String waterDate = getGsonValue(getGsonValue(responseBody, "dataResponseBodyVO"),"dt");
                // A null list leaves the error page empty.
                List<ErrorDetail> errorDetails = fromGson(waterDate, ErrorDetail.class, "exceptionVOS");
                if(errorDetails == null) return;
                initErrorList(errorDetails);
                return;
        }
    }

    void initWaterDetail(List<WaterInfo> waterInfoList){
        mAdapter1 = new RecyclerViewAdapter<WaterInfo>(this,R.layout.item_band_water, waterInfoList) {
            @Override
            public void convert(RecyclerViewHolder holder, WaterInfo item, int position) {
                holder.setText(R.id.room_no, item.name);
                holder.setText(R.id.water_code, item.waterType + ": " + item.uuid);
                // 15dp in pixels. At density 2 that is 30px, giving a 30×24 icon bounds (0.8
                // factor, truncated) drawn above the text.
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        15, GateDetailActivity.this.getResources().getDisplayMetrics());
                Rect rect = new Rect( 0 , 0, size, (int) (size * 0.8f));
                // connectionStatus 1 gives the wireless icon, "在线" and green. Any other value
                // gives the offline icon, "离线" and gray.
                RecyclerViewHolder statusHolder = holder.setTextDrawable(R.id.online_status, item.connectionStatus == 1
                                ? R.drawable.wireless : R.drawable.off_line,
                                rect, Gravity.TOP)
                        .setText(R.id.online_status, item.connectionStatus == 1? "在线":"离线");
                Resources resources = GateDetailActivity.this.getResources();
                statusHolder.setTextColor(R.id.online_status, item.connectionStatus == 1
                                ? resources.getColor(R.color.c_42B377)
                                        : resources.getColor(R.color.c_999999));
            }
        };
        baseInfo_recyvlerView.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();
    }

    void initErrorList(List<ErrorDetail> errorDetailList){
        mAdapter2 =
        new RecyclerViewAdapter<ErrorDetail>(this, R.layout.item_water_gateway_error, errorDetailList) {
            @Override
            public void convert(RecyclerViewHolder holder, ErrorDetail item, int position) {
                // DateFormat.format(Object) takes the boxed long as milliseconds since the epoch.
                holder.setText(R.id.time, format.format(item.createdAt));
                // exceptionType "6" shows online in green and any other value offline in red.
                // equals is called on it, so it must be non-null.
                RecyclerViewHolder statusHolder = holder.setText(R.id.status, item.exceptionType.equals("6")? "  在线" : "  离线");
                Resources resources = GateDetailActivity.this.getResources();
                statusHolder.setTextColor(R.id.status, item.exceptionType.equals("6") ? resources.getColor(R.color.c_42B377)
                        : resources.getColor(R.color.c_F2FF5153));
            }
        };
        errorRecord_recyclerView.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();
    }

    /**
     * One formatter shared by every error row, in the default locale and time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Filled by fromGson. The outer class reads its private fields directly. toString prints uuid
     * as "code" and waterType as "online".
     */
    public class WaterInfo {
        @Override
        public String toString() {
            return "WaterInfo{" +
                    "code='" + uuid + '\'' +
                    ", name='" + name + '\'' +
                    ", connectionStatus='" + connectionStatus + '\'' +
                    ", online=" + waterType +
                    '}';
        }

        private String uuid;
        private String name;
        private int connectionStatus;    //1 在线，其余离线
        private String waterType;
    }

    /**
     * Serializable because onRightImageClick passes it as an intent extra.
     */
    public static class GateWayDetail implements Serializable {
        public String houseName;  //位置
        public String description;  //描述
        public int roomId;  //房间id
        public int smartGatewayId;  //网关id
        public String updateTime;
        public String connectionStatus;//连接状态
        public String uuid;  //网关号
        public String address;  //地址
        public String createTime;   //创建时间
        public String brand;
    }

    /**
     * Only exceptionType and createdAt are read. The other fields take whatever the parser fills.
     */
    private class ErrorDetail{
        private String page;
        private String daviceId;
        private String rows;
        /**
         * 网关在线状态为 6，其余显示为离线
         */
        private String exceptionType;
        private long createdAt;
        private boolean initPageRows;
    }

    @Override
    public void response_error(int id, String errorInfo) {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.tab_layout);

        inflate_bang_water = View.inflate(this, R.layout.inflate_bang_water, null);
        baseInfo_recyvlerView = (RecyclerView) inflate_bang_water.findViewById(R.id.recycleView_water);
        manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        baseInfo_recyvlerView.setLayoutManager(manager1);
        baseInfo_recyvlerView.setHasFixedSize(true);

        inflate_error_recorde = View.inflate(this, R.layout.inflate_error_record, null);
        errorRecord_recyclerView = (RecyclerView) inflate_error_recorde.findViewById(R.id.recycleView);
        manager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        errorRecord_recyclerView.setLayoutManager(manager2);
        errorRecord_recyclerView.setHasFixedSize(true);
    }

    @Override
    public ViewGroup getOverLayView()
    {
        return viewPager;
    }

    /**
     * Tab to page: bangding_meter selects page 0, and any other checked id selects page 1.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            LogUtil.log(checkedId == R.id.bangding_meter ? 0 : 1);
            viewPager.setCurrentItem(checkedId == R.id.bangding_meter ?
                    0 : 1);
        }
    };

    /**
     * Page to tab, the reverse of the listener above. Each drives the other until the page and the
     * checked button agree.
     */
    ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            radioGroup.check(position == 0 ? R.id.bangding_meter : R.id.error_info);
        }
    };

    @Override
    public void initListener() {
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void initData() {
        views.add(inflate_bang_water);
        views.add(inflate_error_recorde);
        viewAdapter = new ViewAdapter(views);
        viewPager.setAdapter(viewAdapter);
    }

    /**
     * Holds fixed, already-inflated views and uses each view as its own key. instantiateItem adds
     * the stored view and destroyItem removes it, so pages are reused and never inflated again.
     */
    private static class ViewAdapter extends PagerAdapter {
        private List<View> views;

        public ViewAdapter(List<View> views){
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gate_detail;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // 60×60 raw pixels, not dp, centred vertically in the title bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 60);
        params.gravity = Gravity.CENTER_VERTICAL;
        rightImg.setLayoutParams(params);
    }

    @Override
    public void onRightImageClick(ImageView rightImg) {
        super.onRightImageClick(rightImg);
        // The detail exists only after reply 1 has parsed. Until then a hint is shown instead.
        if(gateWayDetails == null){
            show("该网关数据错误，暂时不能读取");
            return;
        }
        startActivity(new Intent(rightImg.getContext(), WaterGateInfoActivity.class)
        .putExtra("gateWayDetails", gateWayDetails).putExtra("title", "网关详情"));
    }

    /**
     * Body for both posts. Its single field carries the gateway id, and the no-argument form
     * leaves it at 0.
     */
    private static final class GatewayIdRequest{
        public int gatewayId = 0;

        public GatewayIdRequest() {
        }

        public GatewayIdRequest(int gatewayId) {
            this.gatewayId = gatewayId;
        }
    }

}
