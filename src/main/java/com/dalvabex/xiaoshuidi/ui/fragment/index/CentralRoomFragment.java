/*
 * Shows the rooms of one apartment as a two-column grid of room cards. The parent HouseFragment
 * owns the data: setJzData flattens the rooms of every room house into one list for the adapter,
 * and a pull-down asks the parent to reload through httpHouseList. Each card shows name, status
 * text and icon, occupant name, device icons, room layout and price. A tap either opens the room
 * detail or, on the status check box, shows or hides the status text. Pull-up loading is turned
 * off.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.index;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.HouseFloorBean;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomListActivity;
import com.dalvabex.xiaoshuidi.mvcui.room_manager.MyAdapter;
import com.dalvabex.xiaoshuidi.mvcwidget.NewPt;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.ui.activity.room.RoomInfoActivity2;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CentralRoomFragment extends Fragment {

    private PullToRefreshLayout pullLayout;
    private PullToRefreshRecyclerView mRecyclerView;
    /**
     * Pixel size from R.dimen.padding_right, read in onAttach. The decoration derives every offset
     * from it.
     */
    private int itemPadding;

    private int apartmentId;
    private RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            boolean childRight = false;
            // Positions 0, 2, 4 form the left column and 1, 3, 5 the right. This holds as long as
            // each cell spans one of the grid's two columns.
            if (position % 2 == 1) {
                childRight = true;
            }
            // With itemPadding 40, a left cell gets left 20 and right 10, and a right cell gets left
            // 10 and right 20. The gap between the columns (10 + 10) then equals each outer edge
            // (20). Top and bottom are 10 each.
            outRect.set(itemPadding / 2, itemPadding / 4, itemPadding / 4, itemPadding / 4);

            if (childRight) {
                outRect.left = itemPadding / 4;
                outRect.right = itemPadding / 2;
            }
        }
    };
    private MyAdapter<HouseFloorBean.RoomhousesBean.RoomsBean> myAdapter = new MyAdapter<HouseFloorBean.RoomhousesBean.RoomsBean>
            (0, R.drawable.icon_no_message) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.CHINA);
        // Price line format. %s gets the two-decimal price string after NewPt.reverse.
        String s = "¥%s元/月";

        {

            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            numberFormat.setMaximumFractionDigits(0);
        }

        @Override
        public boolean isItemSame(HouseFloorBean.RoomhousesBean.RoomsBean oldBean, HouseFloorBean.RoomhousesBean.RoomsBean newBean) {
            // Items count as the same by equals, and their content counts as unchanged when the
            // hash codes match. Both therefore depend on how RoomsBean defines these methods.
            return oldBean.equals(newBean);
        }

        @Override
        public boolean isContentSame(HouseFloorBean.RoomhousesBean.RoomsBean oldBean, HouseFloorBean.RoomhousesBean
                .RoomsBean newBean) {
            return oldBean.hashCode() == newBean.hashCode();

        }

        @Override
        public void bindBean(ViewHodler viewHodler, HouseFloorBean.RoomhousesBean.RoomsBean roomsBean) {
            if (roomsBean.getShow_status_dict() != null) {
                String money = String.valueOf(roomsBean.getShow_status_dict().getContent3());

                SpannableString spannableString = new SpannableString(roomsBean.getShow_status_dict().toString());
                // Styles only the tail: the last N characters, where N is the length of content3
                // as text. With content3 1500, N is 4, so in a 12-character string characters 8 to
                // 11 become 0.9 size and red.
                spannableString.setSpan(new RelativeSizeSpan(0.9f), spannableString.length() - money.length(),
                        spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5153")), spannableString.length()
                                - money.length(),
                        spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHodler.setText(R.id.text_content, spannableString);
            }

            boolean hasStatus = roomsBean.getShow_status_dict() != null;
            if (hasStatus) {
                // RoomListActivity.map turns the status code into the icon resource for
                // img_status.
                viewHodler.setBackGround(R.id.img_status, RoomListActivity.map.get(roomsBean.getShow_status_dict()
                        .getShow_status()));
            }
            // Every bind resets the check box to unchecked and hides text_content and the device
            // images, because the holder may be recycled from another room. Without this, a
            // previous room's open status text or device icons would stay. img_status is enabled
            // only when the status maps to a nonzero icon, and the short-circuit keeps a null
            // status from being read.
            viewHodler.setText(R.id.text_name, MyTextHelper.value(roomsBean.getName()))
                    .setClickEvent(R.id.img_status).setChecked(R.id.img_status, false)
                    .setEnable(R.id.img_status, hasStatus && RoomListActivity.map.get(roomsBean.getShow_status_dict().getShow_status
                            ()) != 0)
                    // 状态 8 显示预订人，否则显示租客
                    .setText(R.id.text_userName, MyTextHelper.value(hasStatus && roomsBean.getShow_status_dict().getShow_status() ==
                            8 ?
                            roomsBean.getRoombooking_customer_name() : roomsBean.getCustomer_name()))
                    .setVisibility(R.id.img1, View.GONE)
                    .setVisibility(R.id.text_content, View.GONE)
                    .setVisibility(R.id.img2, View.GONE)
                    .setVisibility(R.id.img3, View.GONE)
                    .setVisibility(R.id.img5, View.GONE);
            TextView viewById = (TextView) viewHodler.itemView.findViewById(R.id.text_content);
            if (!hasStatus) {
                // No status: text_content stays hidden and keeps its current background.
            } else if (viewById.getBackground() == null) {
                // A holder's first bind with a status creates the ColorDrawable. Later binds take
                // the branch below and recolor that same drawable, using HouseFragment.colorMap
                // keyed by status code.
                ColorDrawable colorDrawable = new ColorDrawable(HouseFragment.colorMap.get(roomsBean.getShow_status_dict().getShow_status
                        ()));
                colorDrawable.setColor(HouseFragment.colorMap.get(roomsBean.getShow_status_dict().getShow_status()));
                viewById.setBackground(colorDrawable);
            } else {
                ColorDrawable colorDrawable = (ColorDrawable) viewById.getBackground();
                colorDrawable.setColor(HouseFragment.colorMap.get(roomsBean.getShow_status_dict().getShow_status()));
            }
            List<HouseFloorBean.RoomhousesBean.RoomsBean.Device> smart_devices = roomsBean.getSmart_devices();
            if (smart_devices != null && !smart_devices.isEmpty()) {
                for (HouseFloorBean.RoomhousesBean.RoomsBean.Device device : smart_devices) {
                    // -1 in either field means nothing to show. Otherwise the device id names the
                    // image view to fill and reveal.
                    if (device.getid() != -1 && device.getIcon() != -1) {
                        viewHodler.setImage(device.getid(), Integer.valueOf(device.getIcon())).setVisibility(device.getid(),
                                View.VISIBLE);
                    }
                }
            }

            // Only a room with at least one bedroom gets a layout line. With 2 bedrooms, 1 living
            // room and 0 toilets it starts 2室1厅, and the area and facing follow in parentheses
            // only when at least one of them is present. A room with 0 bedrooms has text_des
            // cleared even if the other counts are set.
            if (roomsBean.getBedRoomNum() > 0) {
                StringBuilder sb = new StringBuilder();
                if (roomsBean.getBedRoomNum() > 0) {
                    sb.append(roomsBean.getBedRoomNum()).append("室");
                }
                if (roomsBean.getLivingRoomNum() > 0) {
                    sb.append(roomsBean.getLivingRoomNum()).append("厅");
                }
                if (roomsBean.getToiletNum() > 0) {
                    sb.append(roomsBean.getToiletNum()).append("卫");
                }

                StringBuilder sb2 = new StringBuilder();

                if (roomsBean.getRoom_area() != 0) {
                    sb2.append(roomsBean.getRoom_area()).append("㎡");
                }
                if (roomsBean.getFaceToType() != null) {
                    sb2.append(MyTextHelper.value(roomsBean.getFaceToType()));
                }

                if (sb2.length() > 0) {
                    sb.append("  (").append(sb2).append(" )");
                }
                viewHodler.setText(R.id.text_des, sb);
            } else {
                viewHodler.setText(R.id.text_des, null);
            }

            // The price is taken through String.valueOf, parsed as a double and formatted with two
            // decimals, so 1500 becomes 1500.00, before NewPt.reverse and the format s. A value
            // that fails to parse is only logged, and text_price keeps its earlier text.
            if (MyTextHelper.isEmpty(String.valueOf(roomsBean.getFix_price()))) {
                viewHodler.setText(R.id.text_price, null);
            } else {
                try {
                    double douPrice = Double.parseDouble(String.valueOf(roomsBean.getFix_price()));
                    String priceUtil = NewPt.reverse(new String[]{String.format(Locale.CHINA, "%.2f", douPrice)})[0];
                    viewHodler.setText(R.id.text_price, String.format(Locale.CHINA, s, priceUtil));
                } catch (Exception e) {
                    LogUtil.log(e.getMessage());
                }
            }
        }

        @Override
        public void onItemClick(View v, HouseFloorBean.RoomhousesBean.RoomsBean bean) {
            super.onItemClick(v, bean);
            // Clicks on any view but the status check box open the room detail. contract_id is the
            // status's rc_id, or 0 without a status, and APARTMENT_ID comes from the last
            // setJzData call.
            if (v.getId() != R.id.img_status) {
                LogT.i("跳转房间详情");
                Intent intent = new Intent(v.getContext(), RoomInfoActivity2.class)
                        .putExtra("ROOM_NAME", bean.getName())
                        .putExtra("room_id", bean.getId())
                        .putExtra("contract_id", bean.getShow_status_dict() == null ? 0 : bean.getShow_status_dict().getRc_id())
                        .putExtra("APARTMENT_ID", apartmentId);
                startActivity(intent);
            } else {
                // img_status is a CheckBox, and text_content follows its current checked state.
                // The next bind resets both.
                CheckBox checkBox = (CheckBox) v;
                ViewGroup viewGroup = (ViewGroup) checkBox.getParent();
                viewGroup.findViewById(R.id.text_content).setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);

            }
        }

        @Override
        public int getItemViewLayoutId(HouseFloorBean.RoomhousesBean.RoomsBean roomsBean) {
            return R.layout.item_roomlist;
        }
    };
    private List<HouseFloorBean.RoomhousesBean.RoomsBean> mRooms = new ArrayList<>();

    public CentralRoomFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read here so itemPadding is ready before onCreateView adds the decoration.
        itemPadding = getResources().getDimensionPixelOffset(R.dimen.padding_right);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_central_room, container, false);
        pullLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.rv_central_room);
        initRefreshLayout();
        // Two columns, matching the left/right rule in the decoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setAdapter(myAdapter);
        mRecyclerView.addItemDecoration(decoration);
        return view;
    }

    private void initRefreshLayout() {

        pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The cast requires the parent fragment to be a HouseFragment. The refresh
                // indicator is finished at once, without waiting for the reload.
                HouseFragment fragment = (HouseFragment) getParentFragment();
                fragment.httpHouseList();
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.loadmoreFinish(0);
            }
        });
        // This fragment has no paging; every room comes in through setJzData.
        pullLayout.setPullUpEnable(false);
    }

    public void setJzData(List<HouseFloorBean.RoomhousesBean> roomhousesBeans, int apartmentId) {
        this.apartmentId = apartmentId;
        // The adapter is emptied before mRooms is cleared and refilled, and then it is handed the
        // same list object again. This happens on every call.
        myAdapter.refreshData(null);
        mRooms.clear();
        if (roomhousesBeans != null) {
            // addAll(null) throws, so a room house with no room list is skipped. The error is
            // logged, and the rooms of the other room houses are still shown.
            for (HouseFloorBean.RoomhousesBean roomhousesBean :
                    roomhousesBeans) {
                try {
                    mRooms.addAll(roomhousesBean.getRooms());
                } catch (Exception e) {
                    LogUtil.log("error-->" + e.toString());
                }
            }

        }
        myAdapter.refreshData(mRooms);
    }

}
