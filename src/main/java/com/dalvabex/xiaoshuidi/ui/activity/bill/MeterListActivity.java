/*
 * Shows a paged list of meter-reading orders that can be filtered by apartment and floor, meter
 * type and date range. On start it sends two requests: url_id 0 for the orders and url_id 1 for
 * the apartment index. response_success routes each reply by that id: 0 fills the rows and the
 * meter-type menu, and 1 fills the apartment menu. Filter callbacks and pull gestures update the
 * five shared filter fields and call getHttpListData, which rebuilds the query from them and
 * requests id 0 again. The isLoadMore flag, set before each list request, tells the id 0 handler
 * whether to append rows or replace them.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill;

import android.content.Intent;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.StatusChoice;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.DecentralizeCentralFilterBoard;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MeterListActivity extends HanBaseActivity {

    /**
     * Holds only the page parsed from the latest id 0 reply; the adapter shows mDatas instead.
     */
    List<MeterListActivity.MeterMaster> meterList;
    ArrayList<ApartRoom> apartmentIndexs;
    List<StatusChoice> meterTypes;

    /**
     * An empty string means the filter is unset, and getHttpListData then leaves that parameter
     * out; it calls equals on each of these fields, so each needs a non-null value.
     */
    private String apartment_id = "";
    private String floor_id = "";
    private String meter_type = "";
    private String start_time = "";
    private String end_time = "";

    PullToRefreshLayout rlRefresh;
    DecentralizeCentralFilterBoard llfilter;
    PullToRefreshRecyclerView rvMeter;
    private List<MeterListActivity.MeterMaster> mDatas;
    private RecyclerViewAdapter mAdapter;
    /**
     * Written in getHttpListData just before a list request and read when the matching id 0 reply
     * arrives.
     */
    private boolean isLoadMore = false;
    ImageView ivEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meter_list;
    }

    @Override
    public void initTitleBar() {
        getIntent().putExtra("title","抄表");
        getIntent().putExtra("right_icon", R.drawable.titlebar_search);
        super.initTitleBar();
    }

    @Override
    public void dofirstRequest() {
        // The first request sends no parameters, and clearing the flag makes its reply replace any
        // rows.
        isLoadMore = false;
        // The ids 0 and 1 are the keys that response_success switches on.
        this.get(0,null,null,"api/m4/roomcontracts/meterorders",false);
        this.get(1,null,null,"api/m4/roomcontract/brief",false);
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_error(int url_id, String error) {
        LogUtil.log(url_id,error);
    }

    @Override
    public void response_no_success(int url_id, int state, String msg) {
        super.response_no_success(url_id, state, msg);
        LogUtil.log(url_id,msg);
    }

    @Override
    public void response_success(int url_id, byte[] body) {
        // The body is decoded with the platform default charset.
        String string = new String(body);
        LogUtil.log(url_id,string);

        switch (url_id){
            case 0:
                String[] ps = {"data"};
                meterList = JsonUtils.parseList(MeterListActivity.MeterMaster.class,string,ps);
                // Meter types come from meta.meter_type_choices; an entry with an empty id and the
                // label 全部 is placed first, so the first menu entry carries no type value.
                String[] ps2 = {"meta","meter_type_choices"};
                meterTypes = JsonUtils.parseList(StatusChoice.class,string,ps2);
                if (meterTypes.size()>0){
                    List<StatusChoice> temp = new ArrayList<>();
                    temp.add(new StatusChoice("","全部"));
                    temp.addAll(meterTypes);
                    llfilter.addMenuTwoData(temp);
                }
                // Ends the pull indicator for both refresh and load-more replies.
                rlRefresh.refreshFinish(0);
                // A load-more response appends its rows; any other response replaces the shown
                // list, and then a null or empty result leaves it empty.
                if (!isLoadMore) {
                    mDatas.clear();
                }
                if (meterList != null && meterList.size() > 0){
                    mDatas.addAll(meterList);
                }
                mAdapter.notifyDataSetChanged();
                LogUtil.log(meterList);
                LogUtil.log(meterTypes);
                break;
            case 1:
                String[] p = {"data"};
                // Apartments fill the first filter list; their floors are supplied later by
                // list0Click.
                apartmentIndexs = (ArrayList<ApartRoom>) JsonUtils.parseList(ApartRoom.class,string,p);
                if (apartmentIndexs.size()>0){
                    llfilter.setList0Date(apartmentIndexs);
                }
                break;
        }
    }

    PullToRefreshLayout.OnPullListener onPullListener = new PullToRefreshLayout.OnPullListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // A pull-to-refresh clears every filter, and because its operate is not operate_load,
            // it requests page 1 and replaces the rows.
            apartment_id = "";
            floor_id = "";
            meter_type = "";
            start_time = "";
            end_time = "";
            getHttpListData(mDatas.size(), "operate_refresh");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Passes the number of rows already shown, from which DataUtil.getPage derives the
            // page to request.
            getHttpListData(mDatas.size(), "operate_load");
        }
    };

    @Override
    public void initView() {
        rlRefresh = (PullToRefreshLayout) findViewById(R.id.rlRefresh);
        llfilter = (DecentralizeCentralFilterBoard) findViewById(R.id.llfilter);
        rvMeter = (PullToRefreshRecyclerView) findViewById(R.id.rvMeter);
        ivEmpty = (ImageView) findViewById(R.id.ivEmpty);
    }

    @Override
    public ViewGroup getOverLayView() {
        return rlRefresh;
    }

    @Override
    public void initListener() {
        llfilter.setListener(filterListener);
        rlRefresh.setOnPullListener(onPullListener);
    }

    DecentralizeCentralFilterBoard.Listener filterListener = new DecentralizeCentralFilterBoard.Listener() {
        @Override
        public void menuOneListener(ApartRoom.FloorsBean floorsBean) {
            // A null floor clears every filter, including the dates and type, and reloads page 1
            // in place of the current rows.
            if (floorsBean == null){
                apartment_id = "";
                floor_id = "";
                meter_type = "";
                start_time = "";
                end_time = "";
                getHttpListData(mDatas.size(),"");
                return;
            }
            // apartment_id was already set by list0Click when the apartment was picked, so only
            // the floor changes here.
            floor_id = floorsBean.getFloor_id()+"";
            LogUtil.log(apartment_id,floor_id,floorsBean.getFloor_name());
            getHttpListData(mDatas.size(),"");
        }

        @Override
        public void menuTwoListener(String string) {
            meter_type = string;
            LogUtil.log(meter_type);
            getHttpListData(mDatas.size(),"");
        }

        @Override
        public void menuThreeListener() {
            // The dialog is built once and then reused, so the pickers keep their last dates
            // between openings; setMargin runs only on that first build.
            if (bottomSheetDialog==null){
                bottomSheetDialog = new BottomSheetDialog(MeterListActivity.this);
                bottomSheetDialog.setOnDismissListener(new OnDisListener());
                bottomSheetDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
                ((TextView)bottomSheetDialog.findViewById(R.id.title)).setText("选择时间");
                bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(confirmDateRangeListener);
                setMargin();
            }
            bottomSheetDialog.show();
        }

        @Override
        public void list0Click(ApartRoom apartRoom) {
            // Picking an apartment only records its id and fills the floor list; no request is
            // sent until a floor is chosen.
            apartment_id = apartRoom.getApartment_id();
            llfilter.setList1Date(apartRoom.getFloors());
        }
    };

    private BottomSheetDialog bottomSheetDialog;

    View.OnClickListener confirmDateRangeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            DatePicker dpStartTime = (DatePicker) bottomSheetDialog.findViewById(
                R.id.picker_start_time);
            DatePicker dpEndTime = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
            // DatePicker months are zero-based (January is 0) and are passed as-is to
            // CalendarUtil.getdate.
            String startTime = CalendarUtil.getdate(dpStartTime.getYear(), dpStartTime.getMonth(),
                dpStartTime.getDayOfMonth());
            String endTime = CalendarUtil.getdate(dpEndTime.getYear(), dpEndTime.getMonth(),
                dpEndTime.getDayOfMonth());
            // A range whose end falls before its start is refused and the dialog stays open; equal
            // start and end dates pass, since the comparison is then 0.
            if (CalendarUtil.compareInt(endTime, startTime) < 0) {
                show("开始时间不能比结束时间早");
            } else {
                LogUtil.log((startTime.replace(".", "-")),endTime.replace(".", "-"));
                // Any '.' separators in the getdate result become '-' in the stored query values.
                start_time = startTime.replace(".", "-");
                end_time = endTime.replace(".", "-");
                getHttpListData(mDatas.size(),"");
                bottomSheetDialog.dismiss();
            }
        }
    };

    @Override
    public void initData() {
        // The adapter keeps this same list object, so the later clear and addAll calls followed by
        // notifyDataSetChanged are what refresh the view; assigning a new list here would leave
        // the adapter showing the old one.
        mDatas = new ArrayList<MeterListActivity.MeterMaster>();
        rvMeter.setLayoutManager(new LinearLayoutManager(this));
        rvMeter.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMeter.setAdapter(mAdapter = new RecyclerViewAdapter<MeterListActivity.MeterMaster>(this,
                R.layout.item_meter_show, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, MeterListActivity.MeterMaster meterMaster, int position) {
                holder.setText(R.id.meter_room,meterMaster.location);
                holder.setText(R.id.meter_type,meterMaster.fee_name);
                holder.setText(R.id.meter_time,meterMaster.meter_time);
                holder.setOnClickListener(R.id.ll_meter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The permission is checked at tap time, not when the row is bound.
                        if (MyApp.permission.isCustomer_order_edit()) {
                            // The row's id is sent to the detail screen as meter_id.
                            startActivity(new Intent(v.getContext(), MeterReadDetail.class).putExtra("title", "添加抄表账单").putExtra("meter_id",meterMaster.id));
                        } else {
                            show("对不起，您没有抄表编辑权限");
                        }
                    }
                });
            }
        });

        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_bill));
    }

    /**
     * Copies only the non-empty filter fields into the query, in a fixed order, and always
     * requests url_id 0.
     */
    void getHttpListData(int positon,String operate){
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        if (!(apartment_id.equals(""))){
            param.put("apartment_id",apartment_id);
        }
        if (!(floor_id.equals(""))){
            param.put("floor_id",floor_id);
        }
        if (!meter_type.equals("")){
            param.put("meter_type",meter_type);
        }
        if (!start_time.equals("")){
            param.put("start_time",start_time);
        }
        if (!end_time.equals("")){
            param.put("end_time",end_time);
        }

        // Any operate other than operate_load, including the empty string that filter changes
        // pass, resets to page 1 and marks the reply to replace the rows.
        isLoadMore = operate.equals("operate_load");
        if (operate.equals("operate_load")) {
            param.put("page", DataUtil.getPage(positon));
        }else {
            param.put("page", "1");
        }

        // Every list request asks for 20 rows per page.
        param.put("page_size", "20");
        this.get(0,null,param,"api/m4/roomcontracts/meterorders",false);
    }

    @Override
    public void onRightImageClick(ImageView v) {
        super.onRightImageClick(v);
        startActivity(new Intent(this, MeterSearchActivity.class));
    }

    /**
     * Assumes each DatePicker's first child is a LinearLayout whose own first child holds the
     * NumberPickers. Each picker gets zero width, weight 1 and no side margins, so the columns
     * share the width equally. NewFdLayout.modifierNumberPicker is then called with the c_CCCCCC
     * colour and the dp0_5 dimension.
     */
    private void setMargin() {
        java.util.List<DatePicker> lv_picker = new ArrayList();
        lv_picker.add((DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time));
        lv_picker.add((DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time));
        for (DatePicker datePicker : lv_picker) {
            LinearLayout ll = (LinearLayout) datePicker.getChildAt(0);//获取 LinearLayout 层
            ll = (LinearLayout) ll.getChildAt(0);//再往里就是包含 NumberPicker 的 LinearLayout 层
            for (int j = 0; j < ll.getChildCount(); j++) {
                if (ll.getChildAt(j) instanceof NumberPicker) {
                    NumberPicker np = (NumberPicker) ll.getChildAt(j);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) np.getLayoutParams();
                    lp.width = 0;
                    lp.weight = 1;
                    lp.leftMargin = 0;
                    lp.rightMargin = 0;
                    np.setLayoutParams(lp);
                    NewFdLayout.modifierNumberPicker(np, ContextCompat.getColor(this, R.color.c_CCCCCC), getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }
        }
    }

    /**
     * One row of the list, parsed from the data array of the id 0 reply; its id is passed on as
     * meter_id when the row is tapped.
     */
    public static class MeterMaster{
        //抄表单id
        public int id;
        //抄表位置
        public String location;
        //抄表费用名称
        public String fee_name;
        //抄表时间
        public String meter_time;
    }
}
