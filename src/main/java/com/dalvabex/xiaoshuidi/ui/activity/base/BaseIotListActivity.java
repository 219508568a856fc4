/*
 * Builds the filter bar that IoT device lists share: a chain of selectors for city, then
 * apartment, then floor, each backed by a popup window. httpHouseList fetches houses for the mode
 * in mTransView and groups them by city. It then fills the city popup and the apartment popup and
 * asks for the selected house's floors. When the floors arrive, the floor popup is filled and the
 * subclass's httpApartmentRefreshCallback loads the list itself. Each popup is created on the
 * first data that reaches it and refreshed in place after that. Every change of selection resets
 * the shared page counter to 1 before requesting again.
 */
package com.dalvabex.xiaoshuidi.ui.activity.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentData;
import com.dalvabex.xiaoshuidi.bean.HouseFloorListBean;
import com.dalvabex.xiaoshuidi.bean.HouseListBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.ApartListPopupwindow;
import com.dalvabex.xiaoshuidi.widget.CityListPopupwindow;
import com.dalvabex.xiaoshuidi.widget.FloorListPopupwindow;
import com.dalvabex.xiaoshuidi.widget.ModeTransView;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseIotListActivity extends BaseActivity {

    protected ModeTransView mTransView;
    protected TextView mTvApartment;
    protected TextView mTvFloor;
    protected TextView mTvCity;

    /**
     * The three popups stay null until their first non-empty data arrives, so onClick and
     * getParams depend on that order.
     */
    protected ApartListPopupwindow mApartmentListPopupWindow;
    protected FloorListPopupwindow floorListPopupwindow;
    protected CityListPopupwindow cityListPopupwindow;

    /**
     * Page numbers start at 1 and are shared by every selector; page 1 also tells listLoadFailed
     * that the failed request was a refresh.
     */
    protected int page = 1;

    /**
     * Groups apartments into cities by an exact, case-sensitive match of the city string, and
     * keeps both the cities and the apartments in the order they first appear. For example,
     * entries with cities A, B, A give two groups: A holding the first and third entry, then B.
     */
    private List<ApartmentData> initApartmentData(List<HouseListBean.ApartListBean> data) {
        List<ApartmentData> cityList = new ArrayList<>();

        for (HouseListBean.ApartListBean bean : data) {
            // This is reset for each entry, so the entry is matched on its own city even after its
            // children were regrouped.
            boolean hasAdd = false;
            //城市为空时，把其下的公寓按各自的城市归类
            if (TextUtils.isEmpty(bean.getCity()) && bean.getApart_list() != null && !bean.getApart_list().isEmpty()) {
                LogT.i("触发防坑爹机制（Web端的数据应用到App端，坑坑坑！！！）");
                for (HouseListBean.ApartListBean apartListBean : bean.getApart_list()) {
                    addChildApartmentList(cityList, apartListBean);
                }
            }

            // This is a linear search over the groups built so far. A null city never matches, so
            // each null-city entry opens a group of its own.
            for (ApartmentData data1 : cityList) {
                if (bean.getCity() != null && bean.getCity().equals(data1.getCityName())) {
                    data1.getApartmentList().add(bean);
                    hasAdd = true;
                    break;
                }
            }
            // With no match, a new group is opened and seeded with this entry as its first
            // apartment.
            if (!hasAdd) {
                cityList.add(new ApartmentData(bean.getCity(), bean));
            }

        }
        return cityList;
    }


    /**
     * Does the same city lookup as the loop in initApartmentData, but for a single child entry
     * taken out of a parent that has no city.
     */
    private void addChildApartmentList(List<ApartmentData> cityList, HouseListBean.ApartListBean bean) {
        boolean hasAdd = false;
        for (ApartmentData data1 : cityList) {
            if (bean.getCity() != null && bean.getCity().equals(data1.getCityName())) {
                data1.getApartmentList().add(bean);
                hasAdd = true;
                break;
            }
        }
        if (!hasAdd) {
            cityList.add(new ApartmentData(bean.getCity(), bean));
        }
    }

    /**
     * 初始化城市的弹框
     */
    private void initPopupWindowCity(List<ApartmentData> cityApartmentList) {
        // With no cities, the popup and the city text are left as they were.
        if (cityApartmentList == null || cityApartmentList.isEmpty()) {
            return;
        }
        if (cityListPopupwindow == null) {
            // Choosing a city clears the apartment selection, rebuilds the apartment popup from
            // that city's apartments, and then requests floors for the house that is now selected.
            cityListPopupwindow = new CityListPopupwindow(mContext, cityApartmentList, new CityListPopupwindow.SelectCityListener() {
                @Override
                public void doSelected(ApartmentData data) {
                    mTvCity.setText(data.getCityName());
                    if (mApartmentListPopupWindow != null) {
                        mApartmentListPopupWindow.resetSelectedApartment();
                    }
                    page = 1;
                    initPopupWindowApartment(data.getApartmentList());
                    httpHouseFloorList();
                }
            });
        } else {
            cityListPopupwindow.refreshData(cityApartmentList);
        }
        // The city text always follows the popup's current selection after it is created or
        // refreshed.
        mTvCity.setText(cityListPopupwindow.getsSelectedCity().getCityName());
    }

    /**
     * 初始化房屋的弹框
     */
    private void initPopupWindowApartment(List<HouseListBean.ApartListBean> apartList) {
        // If the list is empty or its first item is null, the popup keeps its old apartments and
        // the text keeps its old value.
        if (apartList == null || apartList.isEmpty() || apartList.get(0) == null) {
            LogT.i("房源数据为空");
            return;
        }

        LogT.i("第一个公寓:" + apartList.get(0).getName());

        if (mApartmentListPopupWindow == null) {
            // Choosing a house group updates its label and restarts the chain at the floor
            // request, from page 1.
            mApartmentListPopupWindow = new ApartListPopupwindow(mContext, apartList, new ApartListPopupwindow.SelectApartListener() {
                @Override
                public void selectedApartment(HouseListBean.ApartListBean.HouseGroupBean bean) {
                    setApartmentText(bean);
                    page = 1;
                    httpHouseFloorList();
                }
            });
        } else {
            mApartmentListPopupWindow.refreshData(apartList);
        }

        setApartmentText(mApartmentListPopupWindow.getSelectedHouse());
    }

    /**
     * 初始化楼层弹框
     */
    private void initPopupWindowFloor(List<HouseFloorListBean.FloorsBean> floorsBeanList) {
        // Only null stops here. An empty floor list still builds the popup, shows "无" and triggers
        // the subclass refresh.
        if (floorsBeanList == null) {
            return;
        }

        if (floorListPopupwindow == null) {
            floorListPopupwindow = new FloorListPopupwindow(mContext, false, floorsBeanList, new FloorListPopupwindow.SelectFloorListener() {
                @Override
                public void doSelected(HouseFloorListBean.FloorsBean bean) {
                    // Choosing a floor skips every network step before it and reloads only the
                    // subclass list, from page 1.
                    mTvFloor.setText(bean.getName());
                    page = 1;
                    httpApartmentRefreshCallback();
                }
            });
        } else {
            floorListPopupwindow.refreshData(floorsBeanList);
        }

        if (floorsBeanList.isEmpty()) {
            mTvFloor.setText("无");
        } else {
            mTvFloor.setText(floorListPopupwindow.getSelectedFloor().getName());
        }
        // The list is refreshed each time a floor list arrives, so it follows every change of city
        // or apartment.
        httpApartmentRefreshCallback();
    }

    /**
     * A null selection leaves the previous label on screen.
     */
    private void setApartmentText(HouseListBean.ApartListBean.HouseGroupBean bean) {
        if (bean == null) {
            return;
        }
        mTvApartment.setText(
                bean.getHouse_info()
        );
    }

    /**
     * Removes the last three characters, for example "12:30:45" becomes "12:30". Null, empty, or
     * strings of three or fewer characters come back unchanged.
     */
    protected String reportTime(String time) {
        if (!TextUtils.isEmpty(time) && time.length() > 3) {
            return time.substring(0, time.length() - 3);
        }
        return time;
    }

    //显示设备信息
    protected String showDeviceCode(String device_no) {
        // Masks the middle of the code. A code of ten characters "ABCDEFGHIJ" gives
        // "ABCD****GHIJ", a code of six characters "ABCDEF" gives "AB****EF", and codes of four
        // characters or fewer are returned as they are.
        if (TextUtils.isEmpty(device_no)) {
            return "";
        }
        if (device_no.length() > 8) {
            return device_no.substring(0, 4) + "****" + device_no.substring(device_no.length() - 4);
        } else if (device_no.length() > 4) {
            return device_no.substring(0, 2) + "****" + device_no.substring(device_no.length() - 2);
        }
        return device_no;
    }

    /**
     * @param key 类别
     */
    protected Map<String, Object> getParams(String key, int page) {
        // The apartment popup must already exist. The floor popup must also exist whenever a house
        // is selected. The page argument, not the field, is sent, and the page size is fixed at
        // 20.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", mApartmentListPopupWindow.getSelectedApartment().getName());

        // Building, unit and floor are sent only when a house is selected. Otherwise the filter is
        // the apartment name alone.
        if (mApartmentListPopupWindow.getSelectedHouse() != null) {
            map.put("building_no", mApartmentListPopupWindow.getSelectedHouse().getBuilding_no());
            map.put("unit_no", mApartmentListPopupWindow.getSelectedHouse().getUnit_no());
            if (floorListPopupwindow.getSelectedFloor() != null) {
                map.put("floor_id", floorListPopupwindow.getSelectedFloor().getId());
            }
        }

        map.put("category_no", key);
        map.put("page", page);
        map.put("page_size", 20);
        return map;
    }

    /**
     * Starts the whole chain. A user without view permission, or a screen whose mode view is
     * missing, gets a toast and no request is made.
     */
    protected void httpHouseList() {
        if (!MyApp.permission.isBase_view()) {
            showToast("无查看房源权限");
            return;
        }
        if (mTransView == null) {
            LogT.e("非常罕见的bug:");
            showToast("网络出小差了，请稍后重试");
            return;
        }

        LogT.i("是否是集中式:" + mTransView.getMode());
        showProgressDialog();
        // The mode toggled by mTransView selects which set of houses the server returns.
        MyRetrofitHelper.httpHouseList(mTransView.getMode(), "", new MyObserver<HouseListBean>() {
            @Override
            protected void onSuccess(HouseListBean houseListBean) {
                if (houseListBean.getApart_list() == null || houseListBean.getApart_list().isEmpty()) {
                    showToast("暂无数据");
                    dismissProgressDialog();
                    return;
                }
                List<ApartmentData> apartmentList = initApartmentData(houseListBean.getApart_list());
                initPopupWindowCity(apartmentList);

                // After a reload, the previously chosen city is kept if it still exists. Otherwise
                // the first city in the new data is used, and the apartment popup is rebuilt from
                // that city's apartments.
                if (mApartmentListPopupWindow != null) {
                    boolean isContain = false;
                    for (ApartmentData apartmentData : apartmentList) {
                        if (TextUtils.equals(apartmentData.getCityName(), mApartmentListPopupWindow.getSelectedApartment().getCity())) {
                            isContain = true;
                            initPopupWindowApartment(apartmentData.getApartmentList());
                            break;
                        }
                    }
                    if (!isContain) {
                        LogT.i("原来城市不存在了，改为列表第一个城市：" + apartmentList.get(0).getCityName());
                        initPopupWindowApartment(apartmentList.get(0).getApartmentList());
                    }
                } else {
                    initPopupWindowApartment(apartmentList.get(0).getApartmentList());
                }

                // The progress dialog shown above stays up through the floor request.
                httpHouseFloorList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }

            @Override
            protected void httpException(int code, String msg) {
                showToast("code:" + code + "," + msg);
            }
        });
    }

    private void httpHouseFloorList() {
        // An id of 0 is treated as no house. The chain stops here, and the dialog left open by
        // httpHouseList is closed.
        if (mApartmentListPopupWindow == null || mApartmentListPopupWindow.getSelectedHouse() == null
                || mApartmentListPopupWindow.getSelectedHouse().getId() == 0) {
            LogT.i("数据异常");
            dismissProgressDialog();
            return;
        }
        showProgressDialog();
        MyRetrofitHelper.httpHouseFloorList(mApartmentListPopupWindow.getSelectedHouse().getId(), new MyObserver<HouseFloorListBean>() {

            @Override
            protected void onSuccess(HouseFloorListBean houseFloorListBean) {
                if (houseFloorListBean == null || houseFloorListBean.getFloors() == null) {
                    showToast("暂无数据");
                    dismissProgressDialog();
                    return;
                }
                initPopupWindowFloor(houseFloorListBean.getFloors());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }
        });

    }

    public void onClick(View v) {
        // Rapid repeated clicks are dropped before any branch runs.
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.trans_view:
                // Switching the mode clears both labels and reloads everything from the house list
                // at page 1.
                mTransView.doClickEvent();
                mTvCity.setText("");
                mTvApartment.setText("");
                page = 1;
                httpHouseList();
                break;
            case R.id.tv_city:
                // The three popup buttons each toggle their popup, and show a toast instead while
                // that popup has not yet received data.
                if (cityListPopupwindow == null) {
                    showToast("暂无数据");
                    return;
                }

                if (cityListPopupwindow.isShowing()) {
                    cityListPopupwindow.dismiss();
                } else {
                    cityListPopupwindow.showDownView(v);
                }
                break;
            case R.id.tv_apartment:
                if (mApartmentListPopupWindow == null) {
                    showToast("暂无数据");
                    return;
                }

                if (mApartmentListPopupWindow.isShowing()) {
                    mApartmentListPopupWindow.dismiss();
                } else {
                    mApartmentListPopupWindow.showDownView(v);
                }
                break;
            case R.id.tv_floor:
                if (floorListPopupwindow == null) {
                    showToast("暂无数据");
                    return;
                }
                if (floorListPopupwindow.isShowing()) {
                    floorListPopupwindow.dismiss();
                } else {
                    floorListPopupwindow.showDownView(v);
                }
                break;
        }

    }

    /**
     * Called once the floor list is loaded and again whenever a floor is picked. A subclass
     * typically builds its request from getParams with the current page.
     */
    protected abstract void httpApartmentRefreshCallback();

    /**
     * A failed list request: the pull finishes as failed, and a failed next page gives its page
     * back so that it is asked again.
     */
    protected void listLoadFailed(PullToRefreshLayout refresh) {
        // A failed first page ends the refresh animation without changing page. A failed later
        // page ends the load-more animation and steps page back, so that page 3 failing leaves
        // page at 2.
        if (page == 1) {
            refresh.refreshFinish(PullToRefreshLayout.FAIL);
        } else {
            refresh.loadmoreFinish(PullToRefreshLayout.FAIL);
            page--;
        }
    }

}
