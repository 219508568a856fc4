/*
 * Shows a property screen with two child room pages in a non-swipeable pager, and three linked
 * selectors for city, apartment and floor. Loading is a chain: httpHouseList fetches the
 * apartments for the current mode, groups them by city and builds the city and apartment popups.
 * httpHouseFloorList then fetches the selected apartment's floors and builds the floor popup, and
 * httpHouseFloor fetches that floor's rooms and passes them to the child page for the mode. A
 * choice in a popup restarts the chain from its own level, and toggling the mode nulls all popups
 * and reloads from the top.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentData;
import com.dalvabex.xiaoshuidi.bean.HouseFloorBean;
import com.dalvabex.xiaoshuidi.bean.HouseFloorListBean;
import com.dalvabex.xiaoshuidi.bean.HouseListBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.model.ApartMaster;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddApartmentActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddCentralRoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddFloorActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddHouseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.ApartmentDetailActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseProgressFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.ApartListPopupwindow;
import com.dalvabex.xiaoshuidi.widget.CityListPopupwindow;
import com.dalvabex.xiaoshuidi.widget.FloorListPopupwindow;
import com.dalvabex.xiaoshuidi.widget.LooperViewPager;
import com.dalvabex.xiaoshuidi.widget.ModeTransView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公寓、房源
 */

public class HouseFragment extends BaseProgressFragment {

    /**
     * 状态 -> 图标
     */
    public static LinkedHashMap<Integer, Integer> map = new LinkedHashMap<>();
    /**
     * 状态 -> 背景色
     */
    public static LinkedHashMap<Integer, Integer> colorMap = new LinkedHashMap<>();

    static {
        // Key 0 maps to 0 in both tables, so status 0 gets no drawable and no color value; keys 1
        // to 9 each have an entry, and 8 and 9 share the same background color. The tables are
        // static, so all instances share them.
        map.put(0, 0);
        map.put(1, R.drawable.icon_zhangdanyuqi);
        map.put(2, R.drawable.icon_zhangdandaoqi);
        map.put(3, R.drawable.icon_daoqi1);
        map.put(4, R.drawable.icon_guoqi1);
        map.put(5, R.drawable.icon_shenhe1);
        map.put(6, R.drawable.icon_bohui1);
        map.put(7, R.drawable.icon_empty1);
        map.put(8, R.drawable.icon_yuding1);
        map.put(9, R.drawable.icon_tingyong1);
        colorMap.put(0, 0);
        colorMap.put(1, Color.parseColor("#FFF4F1"));
        colorMap.put(2, Color.parseColor("#FFEBD5"));
        colorMap.put(3, Color.parseColor("#E9F7F7"));
        colorMap.put(4, Color.parseColor("#C8E5F1"));
        colorMap.put(5, Color.parseColor("#DAF5E7"));
        colorMap.put(6, Color.parseColor("#FDEFF1"));
        colorMap.put(7, Color.parseColor("#F2F2F2"));
        colorMap.put(8, Color.parseColor("#FEE7EB"));
        colorMap.put(9, Color.parseColor("#FEE7EB"));
    }

    /**
     * Page 0 holds the central room list and page 1 the other list; onClick picks the page from
     * transView.getMode() (true gives 0).
     */
    LooperViewPager view_pager;
    /**
     * Label switched between apartment-detail and community-detail text on every mode toggle.
     */
    TextView apart_detail;
    /**
     * 当前是否为集中式
     */
    ModeTransView transView;
    /**
     * 下来选择框
     */
    TextView mTvCity, mTvApartment, mTvFloor;

    /**
     * Kept as fields so httpHouseFloor can push room data straight into whichever page matches the
     * current mode.
     */
    CentralRoomFragment mCentralRoomFragment;
    FsRoomFragment mFsRoomFragment;

    /**
     * Used only to delay the reload requested by RefreshHouseListEvent.
     */
    private Handler mHandler = new Handler();

    /**
     * Built lazily on the first tap of the add button and reused afterwards.
     */
    private PopupWindow menuWindow;
    /**
     * Null means no data is loaded for the current mode; clearData nulls it so the next load
     * builds a new popup instead of refreshing the old one.
     */
    private CityListPopupwindow cityListPopupwindow;
    /**
     * Its selected house is the source of the apartment id for the floor request, the detail
     * screen and both add-floor and add-room actions.
     */
    private ApartListPopupwindow mApartmentListPopupWindow;
    /**
     * Its selected floor drives httpHouseFloor and the add-room action.
     */
    private FloorListPopupwindow floorListPopupwindow;
    /**
     * Filled once in initView; the pager adapter reads its size and items directly.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_house_page;
    }

    /**
     * The load chain starts here, with the apartment list.
     */
    @Override
    protected void firstVisibleToUser() {
        httpHouseList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the subscriber lives only while
        // the views it updates exist.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The isEmpty guard means a recreated view reuses the same two child fragments instead of
        // appending duplicates.
        if (mFragments.isEmpty()) {
            mCentralRoomFragment = new CentralRoomFragment();
            mFsRoomFragment = new FsRoomFragment();
            mFragments.add(mCentralRoomFragment);
            mFragments.add(mFsRoomFragment);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        // Swiping is disabled, so the page changes only through the mode toggle in onClick.
        view_pager.enableScroll(false);
        view_pager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both pages alive, so data can be pushed to
        // either one at any time.
        view_pager.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * 初始化城市及公寓列表的数据
     *
     * @param apartListData 公寓列表的数据
     */
    private List<ApartmentData> initApartmentData(List<HouseListBean.ApartListBean> apartListData) {
        //具体城市列表
        List<ApartmentData> apartDatas = new ArrayList<>();
        // Marks whether the current entry found an existing city group during the scan below.
        boolean b;
        // Groups apartments by city in first-seen order with a linear scan per entry. Example:
        // [A(Beijing), B(Shanghai), C(Beijing)] gives [Beijing:[A, C], Shanghai:[B]].
        for (HouseListBean.ApartListBean apedata : apartListData) {

            // An entry with an empty or null city but a non-empty child list has its children
            // spread into groups by each child's own city.
            if (TextUtils.isEmpty(apedata.getCity()) && (apedata.getApart_list() != null && !apedata.getApart_list().isEmpty())) {
                LogT.e("触发防坑爹机制（Web端的数据应用到App端，坑坑坑！！！）");
                for (HouseListBean.ApartListBean beanX : apedata.getApart_list()) {
                    addChildApartmentList(apartDatas, beanX);
                }
            }

            // Reset for each entry, because a null city only skips comparisons and leaves the flag
            // false.
            b = false;
            for (ApartmentData data : apartDatas) {
                // A null city skips every comparison, so the loop adds nothing and the check after
                // it also skips the entry.
                if (apedata.getCity() == null) {
                    LogT.e("居然是个空城市？？？:");
                    continue;
                }
                if (apedata.getCity().equals(data.getCityName())) {//一个城市下增加不同公寓
                    b = true;
                    data.getApartmentList().add(apedata);
                    break;
                }
            }
            // Only a non-null city that matched no group starts a new group; entries with a null
            // city are dropped.
            if (!b && apedata.getCity() != null) {//新城市；有部分城市为空的跳过
                LogT.i("添加的城市:" + apedata.getCity());
                apartDatas.add(new ApartmentData(apedata.getCity(), apedata));
            }
        }
        return apartDatas;
    }

    /**
     * 触发防坑爹机制,把子列表中的公寓按城市塞到公寓列表中
     */
    private void addChildApartmentList(List<ApartmentData> apartDatas, HouseListBean.ApartListBean beanX) {
        // Same grouping rule as initApartmentData, applied to one child entry: join a matching
        // city group, start a new one, or drop it if its city is null.
        boolean b;
        b = false;
        for (ApartmentData data : apartDatas) {
            if (beanX.getCity() == null) {
                LogT.e("Web端数据居然是个空城市？？？:");
                continue;
            }
            if (beanX.getCity().equals(data.getCityName())) {//一个城市下增加不同公寓
                b = true;
                data.getApartmentList().add(beanX);
                break;
            }
        }
        if (!b && beanX.getCity() != null) {//新城市；有部分城市为空的跳过
            apartDatas.add(new ApartmentData(beanX.getCity(), beanX));
        }
    }

    /**
     * 初始化城市列表
     *
     * @param apartDatas
     */
    private void initPopupWindowCity(List<ApartmentData> apartDatas) {
        // An empty or null list returns early, which leaves any existing popup and the city text
        // unchanged.
        if (apartDatas == null || apartDatas.isEmpty()) {
            return;
        }
        if (cityListPopupwindow == null) {
            // The popup is built on first data and refreshed afterwards, so its listener and
            // selection state persist until clearData.
            cityListPopupwindow = new CityListPopupwindow(mContext, apartDatas, new CityListPopupwindow.SelectCityListener() {
                @Override
                public void doSelected(ApartmentData data) {

                    // Picking a city resets the apartment selection, rebuilds the apartment list
                    // from that city's group, then reloads floors and rooms.
                    mTvCity.setText(data.getCityName());

                    if (mApartmentListPopupWindow != null) {
                        mApartmentListPopupWindow.resetSelectedApartment();
                    }
                    //城市点击了，需要全部刷新
                    //初始化公寓列表
                    initPopupWindowApartment(data.getApartmentList());
                    //刷新房源
                    httpHouseFloorList();
                }
            });
        } else {
            cityListPopupwindow.refreshData(apartDatas);
        }
        // The text comes from the popup's own selection after a refresh, not from the first group.
        mTvCity.setText(cityListPopupwindow.getsSelectedCity().getCityName());
    }

    /**
     * 初始化公寓列表
     *
     * @param dataApartment
     */
    private void initPopupWindowApartment(List<HouseListBean.ApartListBean> dataApartment) {
        // Empty input or a null first element leaves the existing apartment popup and text as they
        // were.
        if (dataApartment == null || dataApartment.isEmpty() || dataApartment.get(0) == null) {
            LogT.i("房源数据为空");
            return;
        }
        LogT.i("第一个公寓:" + dataApartment.get(0).getName());
        if (mApartmentListPopupWindow == null) {
            // Choosing an apartment updates the label and restarts the chain at the floor request.
            mApartmentListPopupWindow = new ApartListPopupwindow(mContext, dataApartment, new ApartListPopupwindow.SelectApartListener() {
                @Override
                public void selectedApartment(HouseListBean.ApartListBean.HouseGroupBean apartbean) {
                    setApartmentText(apartbean);
                    //刷新房源
                    httpHouseFloorList();
                }
            });
        } else {
            mApartmentListPopupWindow.refreshData(dataApartment);
        }
        // Shows whichever house the popup reports as selected after a build or refresh;
        // setApartmentText ignores null.
        setApartmentText(mApartmentListPopupWindow.getSelectedHouse());
    }

    private void initPopupWindowFloor(List<HouseFloorListBean.FloorsBean> dataFloor) {
        // Only null returns early; an empty list still builds or refreshes the popup and shows the
        // no-floor text below.
        if (dataFloor == null) {
            return;
        }
        if (floorListPopupwindow == null) {
            floorListPopupwindow = new FloorListPopupwindow(mContext, dataFloor, new FloorListPopupwindow.SelectFloorListener() {
                @Override
                public void doSelected(HouseFloorListBean.FloorsBean floor) {
                    // Label format is name(occupied/total), with occupied = total minus empty.
                    // Example: total 10 and empty 3 on floor 3F gives "3F(7/10)".
                    mTvFloor.setText(floor.getName() + "(" + (floor.getRoom_total() - floor.getRoom_empty()) + "/" + floor.getRoom_total() + ")");
                    httpHouseFloor();
                }
            });
        } else {
            floorListPopupwindow.refreshData(dataFloor);
        }
        // An empty floor list shows the no-floor text, because the popup may have no selected
        // floor to read.
        if (dataFloor.isEmpty()) {
            mTvFloor.setText("无");
        } else {
            mTvFloor.setText(floorListPopupwindow.getSelectedFloor().getName() + "(" + (floorListPopupwindow.getSelectedFloor()
                    .getRoom_total() - floorListPopupwindow.getSelectedFloor().getRoom_empty()) + "/" + floorListPopupwindow.getSelectedFloor()
                    .getRoom_total() + ")");
        }
    }

    //-------------------------------------------- 事件订阅 ----------------------------------------------

    /**
     * 刷新房源列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRefreshHouseList(RefreshHouseListEvent event) {
        // The reload runs after the event's delay in milliseconds on the handler, which lets a
        // sender wait before the list is fetched again.
        if (event != null) {
            LogT.i("触发刷新房源列表：" + event.getDelayTime());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    httpHouseList();
                }
            }, event.getDelayTime());

        }
    }

    //--------------------------------------------------- LOGIC ----------------------------------------------------------------

    /**
     * 设置公寓选中的文本
     *
     * @param apartbean
     */
    private void setApartmentText(HouseListBean.ApartListBean.HouseGroupBean apartbean) {
        // Null is ignored, so the apartment text keeps its previous value.
        if (apartbean == null) {
            return;
        }
        mTvApartment.setText(apartbean.getHouse_info());
    }

    /**
     * Rapid repeat clicks are filtered out before any action.
     */
    public void onClick(View v) {
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.apart_detail://公寓详情or小区详情
                // Opening the detail needs view permission and a selected house; the id is sent as
                // a string, and is_in_decentral is the inverse of the mode.
                if (!MyApp.permission.isBase_view()) {
                    showToast("无查看房源权限");
                    return;
                }
                if (mApartmentListPopupWindow == null || mApartmentListPopupWindow.getSelectedHouse() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("apartment_id", String.valueOf(mApartmentListPopupWindow.getSelectedHouse().getId()));
                startActivity(new Intent(v.getContext(), ApartmentDetailActivity.class).putExtra("is_in_decentral", !transView.getMode())
                        .putExtras(bundle));
                break;
            case R.id.iv_add_house://添加房源
                // The menu, its list and its item handler are created once; later taps only show
                // it again.
                if (menuWindow == null) {
                    menuWindow = new PopupWindow(mContext, null, 0, R.style.popup_list_style);
                    menuWindow.setFocusable(true);
                    menuWindow.setOutsideTouchable(true);
                    menuWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_menu_bg));

                    ListView listView = new ListView(mContext);
                    listView.setDividerHeight(mContext.getResources().getDimensionPixelSize(R.dimen.dp1));
                    listView.setDivider(ContextCompat.getDrawable(mContext, R.drawable.divider_hetongxiangqing));
                    ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.item_list_popupwindow, R.id.appartment_name, Arrays.asList
                            (getResources().getStringArray(R.array.add_apart_house)));
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            menuWindow.dismiss();
                            // The mode is read at item-click time, so it follows any toggle made
                            // after the menu was built.
                            boolean mode = transView.getMode();
                            Intent intent = new Intent();
                            switch (position) {
                                case 0://添加公寓
                                    // Adding an apartment is allowed with either of the two add
                                    // permissions.
                                    if (!MyApp.permission.isLandlord_house_add() && !MyApp.permission.isApt_add()) {
                                        showToast("无添加公寓房源权限");
                                        return;
                                    }
                                    intent.setClass(view.getContext(), AddApartmentActivity.class);
                                    break;
                                case 1://添加小区房源
                                    if (!MyApp.permission.isLandlord_house_add()) {
                                        showToast("无添加公寓房源权限");
                                        return;
                                    }
                                    intent.setClass(view.getContext(), AddHouseActivity.class);
                                    break;
                                // Adding a floor needs a selected house, whose id and house_info
                                // go in an ApartMaster; isfs is the inverse of the mode.
                                case 2://添加楼层
                                    if (!MyApp.permission.isRoom_floor_add()) {
                                        showToast("无添加楼层权限");
                                        return;
                                    }
                                    if (mApartmentListPopupWindow == null || mApartmentListPopupWindow.getSelectedHouse() == null) {
                                        showToast("数据为空");
                                        return;
                                    }
                                    ApartMaster data = new ApartMaster();
                                    data.setId(mApartmentListPopupWindow.getSelectedHouse().getId());
                                    data.setName(mApartmentListPopupWindow.getSelectedHouse().getHouse_info());
                                    intent.setClass(view.getContext(), AddFloorActivity.class);
                                    intent.putExtra("apart_data", data);
                                    intent.putExtra("isfs", !mode);
                                    break;
                                // Adding a room needs both a selected house and a selected floor;
                                // the floor's name and id are passed along with both mode flags.
                                case 3://添加房间
                                    if (!MyApp.permission.isLandlord_house_addroom()) {
                                        showToast("无添加房间权限");
                                        return;
                                    }
                                    if (mApartmentListPopupWindow == null || mApartmentListPopupWindow.getSelectedHouse() == null ||
                                            floorListPopupwindow == null || floorListPopupwindow.getSelectedFloor() == null) {
                                        showToast("数据为空或者没有楼层");
                                        return;
                                    }
                                    ApartMaster dataRoom = new ApartMaster();
                                    dataRoom.setId(mApartmentListPopupWindow.getSelectedHouse().getId());
                                    dataRoom.setName(mApartmentListPopupWindow.getSelectedHouse().getHouse_info());
                                    intent.setClass(view.getContext(), AddCentralRoomActivity.class);
                                    intent.putExtra("apart_data", dataRoom);
                                    intent.putExtra("floor_name", floorListPopupwindow.getSelectedFloor().getName());
                                    intent.putExtra("floor_id", floorListPopupwindow.getSelectedFloor().getId());
                                    intent.putExtra("iscen", mode);
                                    intent.putExtra("isfs", !mode);
                                    break;
                            }
                            // Each handled case either sets the target class or returns early
                            // after a toast.
                            startActivity(intent);
                        }
                    });
                    menuWindow.setContentView(listView);
                    menuWindow.setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dp125));
                    menuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Elevation needs API 21 or higher, so older devices show the menu without it.
                    if (Build.VERSION.SDK_INT >= 21) {
                        menuWindow.setElevation(30);
                    }
                }
                // The showAsDropDown overload that takes a gravity needs API 19, so below that the
                // menu is not shown.
                if (Build.VERSION.SDK_INT >= 19) {
                    menuWindow.showAsDropDown(v, 0, 0, Gravity.END);
                }
                break;
            // Toggles the apartment popup open or closed; before any data is loaded it only shows
            // a no-data toast.
            case R.id.tv_apartment:
                if (mApartmentListPopupWindow != null) {
                    if (mApartmentListPopupWindow.isShowing()) {
                        mApartmentListPopupWindow.dismiss();
                    } else {
                        mApartmentListPopupWindow.showDownView(v);
                    }
                } else {
                    showToast("暂无数据");
                }
                break;
            // Same toggle for the city popup.
            case R.id.tv_city:
                if (cityListPopupwindow != null) {
                    if (cityListPopupwindow.isShowing()) {
                        cityListPopupwindow.dismiss();
                    } else {
                        cityListPopupwindow.showDownView(v);
                    }
                } else {
                    showToast("暂无数据");
                }
                break;
            // The floor popup also needs a selected floor, so an apartment with no floors shows
            // the no-data toast.
            case R.id.tv_floor:
                if (floorListPopupwindow != null && floorListPopupwindow.getSelectedFloor() != null) {
                    if (floorListPopupwindow.isShowing()) {
                        floorListPopupwindow.dismiss();
                    } else {
                        floorListPopupwindow.showDownView(v);
                    }
                } else {
                    showToast("暂无数据");
                }
                break;
            // Flips the mode, switches the page and label, then clears and reloads. clearData must
            // run first, so the new mode's data builds new popups and httpHouseList takes its
            // first-city branch.
            case R.id.trans_view:
                transView.doClickEvent();
                view_pager.setCurrentItem(transView.getMode() ? 0 : 1);
                apart_detail.setText(transView.getMode() ? "公寓详情" : "小区详情");
                clearData();
                httpHouseList();
                break;
        }
    }

    /**
     * Nulling the popups makes every init method build new windows with new listeners on the next
     * load.
     */
    private void clearData() {
        mTvCity.setText("");
        mTvApartment.setText("");
        mTvFloor.setText("");
        cityListPopupwindow = null;
        mApartmentListPopupWindow = null;
        floorListPopupwindow = null;
    }

    //------------------------------------------------------------------- NET LOGIC -------------------------------------------------------------------

    /**
     * 获取房源列表，初始创建PopupWindow
     */
    public void httpHouseList() {
        // Without view permission nothing is requested, so the selectors keep their current
        // content.
        if (!MyApp.permission.isBase_view()) {
            showToast("无查看房源权限");
            return;
        }
        // transView is required because the request and the page routing both depend on its mode.
        if (transView == null) {//偶现的bug
            LogT.e("非常罕见的bug:");
            showToast("网络出小差了，请稍后重试");
            return;
        }
        LogT.i("是否是集中式:" + transView.getMode());
        showProgressDialog();
        // The mode selects the list to fetch; the second argument is passed as an empty string.
        MyRetrofitHelper.httpHouseList(transView.getMode(), "", new MyObserver<HouseListBean>() {
            @Override
            protected void onSuccess(HouseListBean dataHouse) {

                // An empty or missing list ends the chain here, and popups from an earlier load
                // stay as they were.
                if (dataHouse.getApart_list() == null || dataHouse.getApart_list().isEmpty()) {//没有房源
                    showToast("暂无数据");
                    dismissProgressDialog();
                    return;
                }
                List<ApartmentData> apartDatas = initApartmentData(dataHouse.getApart_list());
                initPopupWindowCity(apartDatas);
                //默认初始化第一个，切换集中/分散式，和数据变动可能导致原来选中的城市不见了
                if (mApartmentListPopupWindow != null) {
                    boolean b = false;
                    for (ApartmentData mData : apartDatas) {
                        if (mData.getCityName().equals(mApartmentListPopupWindow.getSelectedApartment().getCity())) {
                            initPopupWindowApartment(mData.getApartmentList());
                            b = true;
                            break;
                        }
                    }
                    if (!b) {
                        LogT.i("原来城市不存在了，改为列表第一个城市：" + apartDatas.get(0).getCityName());
                        initPopupWindowApartment(apartDatas.get(0).getApartmentList());
                    }
                } else {
                    // On a first load, or after clearData, the first city group's apartments are
                    // used.
                    initPopupWindowApartment(apartDatas.get(0).getApartmentList());
                }
                // Continues the chain with the selected apartment's floors; the progress dialog
                // stays up until the last step ends it.
                httpHouseFloorList();
            }

            @Override
            protected void httpException(int errorCode, String msg) {
                // A server error code and message are shown to the user as a toast.
                showToast("code:" + errorCode + "," + msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure ends the chain here, so the dialog is dismissed.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取楼层列表
     */
    private void httpHouseFloorList() {
        // A missing popup or a selected id of 0 counts as no apartment and ends the chain with the
        // dialog dismissed.
        if (mApartmentListPopupWindow == null || mApartmentListPopupWindow.getSelectedHouse().getId() == 0) {
            LogT.i("数据异常");
            dismissProgressDialog();
            return;
        }
        showProgressDialog();
        MyRetrofitHelper.httpHouseFloorList(mApartmentListPopupWindow.getSelectedHouse().getId(), new MyObserver<HouseFloorListBean>() {
            @Override
            protected void onSuccess(HouseFloorListBean dataHouse) {
                // A null response or null floor list stops here; an empty list goes on and takes
                // the no-floor path in httpHouseFloor.
                if (dataHouse == null || dataHouse.getFloors() == null) {//没有楼层
                    showToast("暂无数据");
                    dismissProgressDialog();
                    return;
                }
                // Builds or refreshes the floor popup first, because httpHouseFloor reads its
                // selected floor.
                initPopupWindowFloor(dataHouse.getFloors());
                httpHouseFloor();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取楼层下的房源
     */
    private void httpHouseFloor() {
        // With no popup, no selected floor or a floor id of 0, the current mode's page gets null
        // room data with the apartment id, and no request is sent.
        if (floorListPopupwindow == null || floorListPopupwindow.getSelectedFloor() == null || floorListPopupwindow.getSelectedFloor().getId
                () == 0) {
            LogT.i("处理罕见情况，有公寓，但是无楼层的情况（被用户删除了）");
            if (mApartmentListPopupWindow != null && mApartmentListPopupWindow.getSelectedHouse() != null) {
                int apid = mApartmentListPopupWindow.getSelectedHouse().getId();
                // The page is chosen by the mode at this moment, matching the page the pager
                // shows.
                if (transView.getMode()) {
                    mCentralRoomFragment.setJzData(null, apid);
                } else {
                    mFsRoomFragment.setFsData(null, apid);
                }
            }
            dismissProgressDialog();
            return;
        }
        showProgressDialog();
        // Requests the rooms of the selected floor; this is the last step of the chain.
        MyRetrofitHelper.httpHouseFloor(floorListPopupwindow.getSelectedFloor().getId(), new MyObserver<HouseFloorBean>() {
            @Override
            protected void onSuccess(HouseFloorBean dataFloor) {//楼层下的房源
                // The dialog is dismissed before routing, because this is the chain's final
                // response.
                dismissProgressDialog();

                // The selected apartment is read again when the response arrives, so the id sent
                // to the page is the current selection.
                if (mApartmentListPopupWindow == null || mApartmentListPopupWindow.getSelectedHouse() == null) {
                    return;
                }
                int apid = mApartmentListPopupWindow.getSelectedHouse().getId();

                // The mode decides which page receives the rooms, using the mode when the response
                // arrives, not when the request was sent.
                if (transView.getMode()) {
                    mCentralRoomFragment.setJzData(dataFloor.getRoomhouses(), apid);
                } else {
                    mFsRoomFragment.setFsData(dataFloor.getRoomhouses(), apid);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors at this step also end the chain, so the dialog is dismissed here too.
                dismissProgressDialog();
            }
        });
    }
}
