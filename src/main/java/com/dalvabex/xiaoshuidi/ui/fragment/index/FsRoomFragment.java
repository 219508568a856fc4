/*
 * Shows houses as always-expanded groups of an expandable list, with each house's rooms as its
 * children. The parent HouseFragment pushes data in through setFsData, and reloads it when the
 * user pulls down to refresh. mHouses and mRooms are index-aligned: the rooms at index i belong to
 * the house at index i. The same list objects are handed to the adapter, so refilling them and
 * calling notifyDataSetChanged redraws the list. Each room row gets a status icon and colour from
 * RoomListActivity's maps, plus device icons, layout and price text. Tapping a room row opens the
 * room screen.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.index;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.HouseFloorBean;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomDActivity;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomListActivity;
import com.dalvabex.xiaoshuidi.mvcui.room_manager.FangYuanDetailActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NewPt;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshExpandableListView;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.jason.mylibrary.adapter.ExpendListViewAdapter;
import com.jason.mylibrary.utils.ExpendListViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 */
public class FsRoomFragment extends Fragment {

    /**
     * Found in onCreateView. Only pull-down is used, and it triggers a reload in the parent
     * fragment.
     */
    PullToRefreshLayout rlRefresh;

    private ExpendListViewAdapter mAdapter;
    private PullToRefreshExpandableListView elvHouse;

    /**
     * Groups of the list. Rebuilt by setFsData.
     */
    private List<HouseFloorBean.RoomhousesBean> mHouses = new ArrayList<>();
    /**
     * Children of the list: element i holds the rooms of mHouses element i.
     */
    private List<List<HouseFloorBean.RoomhousesBean.RoomsBean>> mRooms = new ArrayList<>();
    /**
     * Stored by setFsData and sent with every room tap, so a click uses the value from the most
     * recent update.
     */
    private int apartmentId;

    public FsRoomFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are looked up here because onViewCreated and setFsData use rlRefresh and elvHouse
        // afterwards.
        View root = inflater.inflate(R.layout.fragment_fs_room, container, false);
        rlRefresh = root.findViewById(R.id.refresh_layout);
        elvHouse = root.findViewById(R.id.elvHouse);
        elvHouse.setDividerHeight(15);
        elvHouse.setChildDivider(getResources()
                .getDrawable(R.drawable.divider_vertical_room));
        elvHouse.setChildDivider(getResources()
                .getDrawable(R.drawable.divider_vertical_room));

        // Group rows use item_house_title_new and child rows use item_roomlist. Both are filled
        // from the two lists passed in.
        mAdapter = new ExpendListViewAdapter<HouseFloorBean.RoomhousesBean,
                HouseFloorBean.RoomhousesBean.RoomsBean>(
                getActivity(), mHouses, mRooms,
                R.layout.item_house_title_new, R.layout.item_roomlist) {

            // Price pattern used by convertChild. The local `s` declared inside the status block
            // is out of scope by the time the price is formatted, so the price line uses this
            // field.
            String s = "¥%s元/月";

            @Override
            public void convertGroup(ExpendListViewHolder holder,
                                     final HouseFloorBean.RoomhousesBean item, int groupPosition) {
                holder.setText(R.id.tvHouseName, item.getName());

                // When bedroom, living-room and toilet counts are all zero, a placeholder is
                // shown. Otherwise, for example, 2, 1, 1 rooms, space 89 and toward "东" build
                // "(2室1厅1卫·89平·东)". Space is left out when it is 0.
                if (item.getBedroom_num() == 0 && item.getLivingroom_num() == 0 && item.getToilet_num() == 0) {
                    holder.setText(R.id.tvHouseIntro, "（房型·面积·朝向）");
                } else {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("(")
                            .append(item.getBedroom_num()).append("室")
                            .append(item.getLivingroom_num()).append("厅")
                            .append(item.getToilet_num()).append("卫");
                    if (item.getSpace() != 0) {
                        buffer.append("·" + item.getSpace() + "平");
                    }

                    // The orientation is left out when it is empty, "未知" or the literal text
                    // "null".
                    if (!TextUtils.isEmpty(item.getToward()) && !"未知".equals(item.getToward()) && !"null".equals(item.getToward())) {
                        buffer.append("·" + item.getToward());
                    }

                    buffer.append(")");
                    if (buffer.length() > 2) {
                        holder.setText(R.id.tvHouseIntro, buffer.toString());
                    }
                }
                // The detail link opens the house detail screen for this group's house id.
                holder.setOnClickListener(R.id.tvHouseDetail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(v.getContext(), FangYuanDetailActivity.class)
                                .putExtra("house_id", item.getId()));
                    }
                });
            }

            @Override
            public void convertChild(ExpendListViewHolder holder,
                                     final HouseFloorBean.RoomhousesBean.RoomsBean rroom,
                                     int groupPosition, int childPosition) {
                // Shows the status dict's text with its last content3.length() characters shrunk
                // to 90% and coloured red. This relies on toString() ending with content3 and
                // being at least that long; otherwise the span start would be negative.
                if (rroom.getShow_status_dict() != null) {
                    String s = String.valueOf(rroom.getShow_status_dict().getContent3());
                    SpannableString spannableString = new SpannableString(rroom.getShow_status_dict().toString());
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.9f);
                    spannableString.setSpan(sizeSpan, spannableString.length() - s.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5153"));
                    spannableString.setSpan(colorSpan, spannableString.length() - s.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.text_content, spannableString);
                }
                if (rroom.getShow_status_dict() != null) {
                    // The status checkbox background comes from RoomListActivity.map, keyed by
                    // show_status.
                    holder.setBackGround(R.id.img_status, RoomListActivity.map.get(rroom.getShow_status_dict().getShow_status()));
                }
                // Rows are recycled, so each bind resets the row. The checkbox is unchecked, the
                // status text is hidden and every device icon is hidden. The checkbox is enabled
                // only when a status exists and its map entry is not 0. For status 8 the booking
                // customer's name is shown, and for any other status the customer's name.
                holder.setText(R.id.text_name, MyTextHelper.value(rroom.getName()))
                        .setChecked(R.id.img_status, false)
                        .setEnable(R.id.img_status, rroom.getShow_status_dict() != null
                                && RoomListActivity.map.get(rroom.getShow_status_dict().getShow_status()) != 0)
                        .setText(R.id.text_userName, MyTextHelper.value(rroom.getShow_status_dict() != null
                                && rroom.getShow_status_dict().getShow_status() == 8 ?
                                rroom.getRoombooking_customer_name() : rroom.getCustomer_name()))
                        .setVisibility(R.id.img1, View.GONE)
                        .setVisibility(R.id.text_content, View.GONE)
                        .setVisibility(R.id.img2, View.GONE)
                        .setVisibility(R.id.img3, View.GONE)
                        .setVisibility(R.id.img5, View.GONE);

                TextView text_content = (TextView) holder.getChildView().findViewById(R.id.text_content);

                // On the first bind a ColorDrawable is created. On later binds of a recycled view
                // the existing one is recoloured, which depends on the background having been set
                // by this code.
                if (rroom.getShow_status_dict() == null) {
                    // No status: the text stays hidden and the checkbox disabled, so no recolor.
                } else if (text_content.getBackground() == null) {
                    ColorDrawable colorDrawable = new ColorDrawable(RoomListActivity.colorMap.get(rroom.getShow_status_dict().getShow_status()));
                    colorDrawable.setColor(RoomListActivity.colorMap.get(rroom.getShow_status_dict().getShow_status()));
                    text_content.setBackground(colorDrawable);
                } else {
                    ((ColorDrawable) text_content.getBackground()).setColor(RoomListActivity.colorMap.get(rroom.getShow_status_dict().getShow_status()));
                }
                // Each device carries a view id and an icon resource. Entries with -1 in either
                // field are skipped, and the rest have their view shown with that icon.
                List<HouseFloorBean.RoomhousesBean.RoomsBean.Device> devices = rroom.getSmart_devices();
                if (devices != null && !devices.isEmpty()) {
                    for (HouseFloorBean.RoomhousesBean.RoomsBean.Device b : devices) {
                        if (b.getid() != -1 && b.getIcon() != -1)
                            holder.setImageDrawable(b.getid(), getResources().getDrawable(b.getIcon())).setVisibility(b
                                      .getid(), View.VISIBLE);
                    }
                }
                // The layout line is built only when there is at least one bedroom. Example: 1
                // bedroom, 0 living rooms, 1 toilet, area 20 and facing "南" gives "1室1卫  (20㎡
                // 南)". Rooms with no bedroom get empty text.
                if (rroom.getBedRoomNum() > 0) {
                    StringBuilder b = new StringBuilder();
                    if (rroom.getBedRoomNum() > 0) {
                        b.append(rroom.getBedRoomNum()).append("室");
                    }
                    if (rroom.getLivingRoomNum() > 0) {
                        b.append(rroom.getLivingRoomNum()).append("厅");
                    }
                    if (rroom.getToiletNum() > 0) {
                        b.append(rroom.getToiletNum()).append("卫");
                    }
                    holder.setText(R.id.text_des, b.append("  (").append(rroom.getRoom_area()).append("㎡")
                              .append("  ").append(MyTextHelper.value(rroom.getFaceToType())).append(")"));
                } else {
                    holder.setText(R.id.text_des, null);
                }
                // The price is parsed and formatted to two decimals, passed through NewPt.reverse,
                // and inserted into `s`. For example, 1500 goes in as "1500.00". If parsing fails,
                // only the message is logged and text_price keeps whatever it held before.
                if (MyTextHelper.isEmpty(String.valueOf(rroom.getFix_price()))) {
                    holder.setText(R.id.text_price, null);
                } else {
                    try {
                        double b = Double.parseDouble(String.valueOf(rroom.getFix_price()));
                        holder.setText(R.id.text_price, String.format(Locale.CHINA, s, NewPt.reverse(new String[]{String
                                  .format(Locale
                                            .CHINA, "%.2f", b)})[0]));
                    } catch (Exception e) {
                        LogUtil.log(e.getMessage());
                    }
                }
                // Ticking the status checkbox shows the status text in the same row, and unticking
                // hides it.
                holder.setOnClickListener(R.id.img_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckBox img_status = (CheckBox) view;
                        ViewGroup parent = (ViewGroup) img_status.getParent();
                        parent.findViewById(R.id.text_content).setVisibility(img_status.isChecked()
                                  ? View.VISIBLE : View.GONE);
                    }
                });
                // Opens the room screen with the room id, the room name and the current
                // apartmentId.
                holder.setOnClickListener(R.id.llRoom, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), RoomDActivity.class)
                                  .putExtra("room_id", rroom.getId())
                                  .putExtra("ROOM_NAME", rroom.getName())
                                  .putExtra("APARTMENT_ID", apartmentId);
                        startActivity(intent);
                    }
                });
            }
        };

        elvHouse.setAdapter(mAdapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning true consumes group clicks, so the groups that setFsData expands cannot be
        // collapsed by tapping.
        elvHouse.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        rlRefresh.setPullUpEnable(false);
        // Pull-down asks the parent, which must be a HouseFragment, to reload. refreshFinish(0)
        // runs right away instead of waiting for the response. Pull-up is disabled, and onLoadMore
        // only ends the gesture.
        rlRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

                ((HouseFragment) getParentFragment()).httpHouseList();

                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshFinish(0);
            }
        });
    }

    /**
     * Replaces all groups and children and must be called after onCreateView, because mAdapter is
     * used before the later null check. With null data the list is left empty.
     */
    public void setFsData(List<HouseFloorBean.RoomhousesBean> data, int apartmentId) {
        this.apartmentId = apartmentId;
        mHouses.clear();
        mRooms.clear();
        mAdapter.clearData();
        try {
            if (data != null) {
                mHouses.addAll(data);
                for (HouseFloorBean.RoomhousesBean bean : data) {
                    // Adds one room list per house in the same order, which keeps mRooms aligned
                    // with mHouses.
                    mRooms.add(bean.getRooms());
                }
            }
        } catch (Exception e) {
            LogUtil.log("error-->" + e.toString());
        }

        // After notifying, every group is expanded, since collapsed groups would otherwise hide
        // their rooms.
        mAdapter.notifyDataSetChanged();
        if (mAdapter != null && elvHouse != null) {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                elvHouse.expandGroup(i);
            }
        }
    }
}
