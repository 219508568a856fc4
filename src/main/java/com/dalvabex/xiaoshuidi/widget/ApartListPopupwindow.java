/*
 * Shows a two-pane apartment picker in a popup: the left list holds apartments and the right list
 * holds the house groups of whichever apartment is selected. Tapping an apartment refills the
 * shared house list in place and refreshes the right adapter. Tapping a different house updates
 * the selection, reports it through SelectApartListener and closes the popup. refreshData swaps in
 * new server data while keeping the earlier choices where it can: the apartment is matched by name
 * and the house by id. The isSelected flags on the beans drive the highlight colours, so they must
 * be kept in step with selectedApartment and selectedHouse.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.HouseListBean;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ApartListPopupwindow extends PopupWindow {

    private Context mContext;
    private ListViewAdapter mApartmentAdapter;
    private SelectApartListener mListener;
    ListViewAdapter<HouseListBean.ApartListBean.HouseGroupBean> mHouseAdapter;
    ListView listView0;
    ListView listView1;
    private List<HouseListBean.ApartListBean> mApartmentList = new ArrayList<>();
    private List<HouseListBean.ApartListBean.HouseGroupBean> mHouses = new ArrayList<>();
    /**
     * The current choices; their isSelected flags are set to true while the old choice's flag is
     * cleared, so the adapters can colour rows from the beans alone.
     */
    private HouseListBean.ApartListBean selectedApartment;
    private HouseListBean.ApartListBean.HouseGroupBean selectedHouse;

    /**
     * The row TextView that is currently painted blue, kept so that an apartment click can turn it
     * grey without rebinding the whole list.
     */
    private TextView lastSelectedApartmentTextView;

    public HouseListBean.ApartListBean getSelectedApartment() {
        return selectedApartment;
    }

    /**
     * After this call, refreshData takes its no-selection branch and falls back to the first
     * apartment.
     */
    public void resetSelectedApartment() {
        selectedApartment.setSelected(false);
        selectedApartment = null;
        lastSelectedApartmentTextView = null;
    }

    public HouseListBean.ApartListBean.HouseGroupBean getSelectedHouse() {
        return selectedHouse;
    }

    public ApartListPopupwindow(Context context, List<HouseListBean.ApartListBean> apartmentList, SelectApartListener mListener) {
        super(context);
        this.mContext = context;
        this.mListener = mListener;
        // Copies the caller's list so that the clear and addAll calls in refreshData do not change
        // it; the beans themselves are shared, so their selected flags change on the caller's
        // objects as well.
        mApartmentList.addAll(apartmentList);
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.pop_apart_list, null);
        setContentView(view);
        listView0 = (ListView) view.findViewById(R.id.listView0);
        listView1 = (ListView) view.findViewById(R.id.listView1);

        // A transparent background, together with focusable and outside-touchable, lets a tap
        // outside the popup close it.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.popupwindow_anim);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);

        //默认选第一个公寓及其第一个房子
        selectedApartment = mApartmentList.get(0);
        selectedApartment.setSelected(true);
        mApartmentAdapter = new ListViewAdapter<HouseListBean.ApartListBean>(mContext, mApartmentList, R.layout.item_list_popupwindow) {
            @Override
            public void convert(ListViewHolder helper, final HouseListBean.ApartListBean apartment, final int position) {
                helper.setText(R.id.appartment_name, apartment.getName());
                if (apartment.isSelected()) {
                    // Only the first selected row that is bound gets recorded; later binds of the
                    // same row leave the stored view alone.
                    if (lastSelectedApartmentTextView == null) lastSelectedApartmentTextView = (TextView) helper.getView(R.id.appartment_name);
                    helper.setTextColor(R.id.appartment_name, ContextCompat.getColor(mContext, R.color.blue_7A8EF8));
                } else {
                    helper.setTextColor(R.id.appartment_name, ContextCompat.getColor(mContext, R.color.black_333333));
                }
                helper.setOnClickListener(R.id.appartment_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the apartment that is already selected does nothing and leaves
                        // the popup open.
                        if (apartment.equals(selectedApartment)) {
                            return;
                        }
                        if (selectedApartment != null) selectedApartment.setSelected(false);
                        apartment.setSelected(true);
                        selectedApartment = apartment;
                        if (lastSelectedApartmentTextView != null) {
                            lastSelectedApartmentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
                            helper.setTextColor(R.id.appartment_name, ContextCompat.getColor(mContext, R.color.blue_7A8EF8));
                        }
                        // Keeps this row's view so the next apartment click can repaint it grey.
                        lastSelectedApartmentTextView = (TextView) helper.getView(R.id.appartment_name);
                        // Refills mHouses in place, because mHouseAdapter holds this same list
                        // instance; an apartment with a null group leaves the right pane empty.
                        // mHouseAdapter is assigned further down in init, before any click can
                        // happen.
                        mHouses.clear();
                        if (apartment.getHouse_group() != null) mHouses.addAll(apartment.getHouse_group());
                        mHouseAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        listView0.setAdapter(mApartmentAdapter);
        selectedApartment = mApartmentList.get(0);
        mHouses.clear();
        // Precondition: the first apartment must have a non-empty house group, since index 0 is
        // read here.
        mHouses.addAll(mApartmentList.get(0).getHouse_group());
        selectedHouse = mHouses.get(0);
        selectedHouse.setSelected(true);

        mHouseAdapter = new ListViewAdapter<HouseListBean.ApartListBean.HouseGroupBean>(mContext, mHouses, R.layout.item_list_popupwindow) {
            @Override
            public void convert(ListViewHolder helper, final HouseListBean.ApartListBean.HouseGroupBean house, final int position) {
                helper.setText(R.id.appartment_name, house.getShow_name());

                if (house.isSelected()) {
                    helper.setTextColor(R.id.appartment_name, ContextCompat.getColor(mContext, R.color.blue_7A8EF8));
                } else {
                    helper.setTextColor(R.id.appartment_name, ContextCompat.getColor(mContext, R.color.black_333333));
                }
                helper.setOnClickListener(R.id.appartment_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Houses are compared by id. Tapping the current house only closes the
                        // popup; the listener is called only when the choice actually changes.
                        if (house.getId() == selectedHouse.getId()) {
                            dismiss();
                            return;
                        }
                        selectedHouse.setSelected(false);
                        house.setSelected(true);
                        selectedHouse = house;
                        mListener.selectedApartment(house);
                        dismiss();
                    }
                });
            }
        };
        listView1.setAdapter(mHouseAdapter);
        mHouseAdapter.notifyDataSetChanged();
    }

    public void refreshData(List<HouseListBean.ApartListBean> apartmentList) {
        //每次刷新首页返回的数据后都需要重新适配原来的“公寓”——找不到就选择默认第一个；适配原来的“房子”列表——找不到就选择默认第一个。
        LogT.i("刷新公寓apartmentList.get(0).getName():" + apartmentList.get(0).getName());
        // Refills the list instance the apartment adapter already holds, so notifyDataSetChanged
        // picks up the new rows.
        mApartmentList.clear();
        mApartmentList.addAll(apartmentList);
        if (selectedApartment != null) {
            //找自己之前选的公寓
            boolean has = false;
            for (HouseListBean.ApartListBean apartment : apartmentList) {
                // The new data brings new bean objects, so the old choice is found by name, and
                // the matching new bean replaces it and gets the selected flag.
                if (apartment.getName().equals(selectedApartment.getName())) {
                    has = true;
                    LogT.i("有相同的apartment:" + apartment.getName());
                    selectedApartment = apartment;
                    selectedApartment.setSelected(true);
                    break;
                }
            }
            if (!has && selectedApartment != null) {
                //都没有找到，就选择第一个公寓
                selectedApartment = apartmentList.get(0);
                selectedApartment.setSelected(true);
                if (selectedApartment.getApart_list() == null || selectedApartment.getApart_list().get(0) == null) {
                    LogT.e("居然没有公寓:");
                } else {
                    LogT.i( "没有找到之前的公寓，默认改为列表第一个公寓：" + selectedApartment.getApart_list().get(0).getName());
                }
            }
            if (selectedApartment == null) {
                //还是没有找到
                LogT.e("有问题，公寓居然不存在");
                selectedApartment = apartmentList.get(0);
                selectedApartment.setSelected(true);
            }
        } else {
            LogT.i("不存在公寓，默认改为第一条:" + apartmentList.get(0).getName());
            selectedApartment = apartmentList.get(0);
            selectedApartment.setSelected(true);
        }
        mApartmentAdapter.notifyDataSetChanged();

        // When the chosen apartment has no houses, the method returns before the house list is
        // touched, so mHouses and selectedHouse keep their previous contents.
        if (selectedApartment.getHouse_group() == null || selectedApartment.getHouse_group().isEmpty()) {
            return;
        }
        //适配房子
        mHouses.clear();
        mHouses.addAll(selectedApartment.getHouse_group());
        boolean hasHouse = false;
        for (HouseListBean.ApartListBean.HouseGroupBean house : mHouses) {
            // Example: if the old house had id 7 and the new group holds ids 3 and 7, the new id-7
            // bean is selected; if the group holds ids 3 and 5, the fallback below picks id 3.
            if (house.getId() == selectedHouse.getId()) {
                hasHouse = true;
                LogT.i("房子名称house.getShow_name():" + house.getShow_name());
                selectedHouse = house;
                selectedHouse.setSelected(true);
                break;
            }
        }
        if (!hasHouse) {
            //都没有找到，则自动默认为相同公寓下的第一条
            LogT.i("不存在房子，默认改为第一条:" + mHouses.get(0).getShow_name());
            selectedHouse = mHouses.get(0);
            selectedHouse.setSelected(true);
        }
        mHouseAdapter.notifyDataSetChanged();
    }

    /**
     * Lines up the popup's left edge with the parent's x on screen and puts its top just under the
     * parent. For a parent at y=200 with height 100 and a dp5 value of 10px, the popup is shown at
     * y=310.
     */
    public void showDownView(final View parent) {
        int[] l = new int[2];
        parent.getLocationOnScreen(l);
        showAtLocation(parent, Gravity.NO_GRAVITY, l[0], l[1] + parent.getHeight() + mContext.getResources().getDimensionPixelSize(R.dimen.dp5));
    }

    /**
     * Called with the house group bean, and only when a house other than the current one is
     * tapped.
     */
    public interface SelectApartListener {
        void selectedApartment(HouseListBean.ApartListBean.HouseGroupBean apartment);
    }
}
