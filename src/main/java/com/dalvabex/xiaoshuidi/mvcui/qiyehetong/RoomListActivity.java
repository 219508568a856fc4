/*
 * Shows the rooms of one apartment floor in a two-column grid, with the floor's room counts above
 * it and a title-bar menu to add a room or delete the floor. The floor comes from the "floor"
 * extra and the apartment from the "apartment" extra; initTitleBar builds the title and first
 * counts from these. The refresh listener, first request and reLoad all issue the same GET on the
 * floor URL. onResponseSuccess parses that reply into new counts and a list of Rroom, which the
 * adapter binds using the static status maps, Dev icon lookups and a formatted price. The adapter
 * compares rows by id and by Rroom.isContentSame, which also copies changed fields across.
 */
package com.dalvabex.xiaoshuidi.mvcui.qiyehetong;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.Sadapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NewPt;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddCentralRoomActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * The base class drives the lifecycle hooks overridden here: layout, views, title bar, first
 * request, error views and response callbacks. Requests are told apart by id: R.id.refresh for the
 * room-list GET and 1 for the floor DELETE.
 */
public class RoomListActivity extends PythonBaseActivity {
    SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton button;
    private RecyclerView recyclerView;
    Sadapter<Rroom> adapter;
    /**
     * Relative path. The floor id from the intent is appended to it, and the result serves both
     * the GET of the floor's rooms and the DELETE of the floor.
     */
    static final String URL_ROOMS_OF_FLOOR = "api/v1/floors/";

    /**
     * Labels for the three count boxes, in the same order as the values setlltext receives: total,
     * occupied, then empty.
     */
    String[] strings = new String[]{"总房间", "入住中", "空置中"};

    /**
     * Maps a room's show_status (0 to 9) to the drawable for its status badge. Key 0 maps to 0,
     * meaning no badge, and bindBean disables the badge for it. Both maps are static, so all
     * instances share them.
     */
    public static LinkedHashMap<Integer, Integer> map = new LinkedHashMap<>();

    /**
     * Maps show_status to the background color behind the expandable status text. Key 0 maps to 0,
     * which gives a fully transparent ColorDrawable.
     */
    public static LinkedHashMap<Integer, Integer> colorMap = new LinkedHashMap<>();

    static {
        // Any show_status outside 0 to 9 has no entry in either map, so the lookup returns null
        // before it is unboxed in bindBean.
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

    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
        switch (id) {
            case R.id.right_container:
                // initTitleBar sets the "right_icon" extra only when the user may add or delete
                // rooms, so without either permission this click does nothing.
                if (getIntent().hasExtra("right_icon")) {
                    // The popup is built once, on the first click, and reused after that. Its
                    // items depend on the permissions at that moment.
                    if (popupMenu == null) {
                        popupMenu = new NoAnimationPopupMenu(this, titleBar.findViewById(id));
                        ((MenuBuilder) popupMenu.getMenu()).setOptionalIconsVisible(true);
                        // The add item carries this intent, with all of this screen's extras
                        // copied in. The click listener returns false for it, so the menu falls
                        // back to starting the intent, which opens the add-room screen for the
                        // same floor.
                        Intent intent = new Intent(this, AddCentralRoomActivity.class).putExtras(getIntent().getExtras());
                        if (MyApp.permission.isLandlord_house_addroom())
                            popupMenu.getMenu().add(0, R.id.tag1, 0, "添加房间").setIcon(R.drawable.room).setIntent(intent);
                        if (MyApp.permission.isLandlord_house_delroom())
                            popupMenu.getMenu().add(0, R.id.tag2, 0, "删除楼层").setIcon(R.drawable.icon_del);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.tag2:
                                        String floorId = getIntent().getStringExtra("floor");
                                        // Uses request id 1, so a successful reply reaches case 1
                                        // of onResponseSuccess, which shows a toast and closes
                                        // this screen.
                                        request(newRequest(1, "DELETE", URL_ROOMS_OF_FLOOR + floorId, null), true);
                                        break;
                                }
                                // Returning false lets the menu run an item's own intent, which is
                                // what the add item relies on.
                                return false;
                            }
                        });
                    }
                    // With neither permission the menu has no items, and showing an empty popup is
                    // skipped.
                    if (popupMenu.getMenu().size() != 0) {
                        popupMenu.show();
                    }
                }

                break;
        }
    }

    /**
     * Turns on the spinner by hand, because calling the listener directly does not start the
     * refresh animation. Then it issues the same GET a pull-to-refresh would.
     */
    @Override
    public void doFirstRequest() {
        swipeRefreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_room_list;
    }

    /**
     * The scroll-to-top button is hidden or shown by the item decoration's onDraw, which runs on
     * every redraw of the list.
     */
    @Override
    public void initView() {
        button = (FloatingActionButton) findViewById(R.id.actionButton);
        setliteners(scrollToTopListener, button);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);

        recyclerView.setHasFixedSize(true);
        // Two columns in vertical order, so even adapter positions fall in the left column and odd
        // positions in the right one, assuming each item spans one column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        RecyclerView.ItemDecoration item = new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // show the scroll-to-top button only once the list has been scrolled
                int top = ((GridLayoutManager) parent.getLayoutManager()).computeVerticalScrollOffset(state);
                if (top > 0) {
                    button.show();
                } else {
                    button.hide();
                }
            }

            // Gives a full gap at the outer edges and a half gap on each side of the middle seam,
            // so the seam adds up to one full gap. For example, with msg_size of 16 px an even
            // position gets left 16 and right 8, an odd one gets left 8 and right 16, each item
            // gets bottom 8, and the first row gets top 0 while later rows get top 8.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int dividerSize = resources.getDimensionPixelOffset(R.dimen.msg_size);

                // A view that is being removed has no adapter position, so it keeps zero offsets.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (position % 2 == 0) {
                    outRect.left = dividerSize;
                    outRect.right = (dividerSize / 2);
                } else {
                    outRect.right = dividerSize;
                    outRect.left = (dividerSize / 2);
                }
                outRect.bottom = (dividerSize / 2);
                if (position == 0 || position == 1) {
                    outRect.top = 0;
                } else {
                    outRect.top = (dividerSize / 2);
                }

            }
        };
        recyclerView.addItemDecoration(item);
        // The adapter base class takes 0 and an empty-state icon. Rows are bound through bindBean
        // and compared through isItemSame and isContentSame.
        adapter = new Sadapter<Rroom>(0, R.drawable.icon_no_message) {
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.CHINA);
            String s = "¥%s元/月";

            {
                numberFormat.setRoundingMode(RoundingMode.HALF_UP);
                numberFormat.setMaximumFractionDigits(0);
            }

            @Override
            public int getItemViewLayoutId(Rroom data) {
                return R.layout.item_roomlist;
            }

            // Resets every optional view to its default on each bind before filling it. Recycled
            // holders carry the previous room's state, and this reset keeps that state from
            // leaking into the new row.
            @Override
            public void bindBean(final ViewHodler holder, Rroom bean) {
                // The status text is the dict's three lines, and the last num.length() characters
                // are shrunk and turned red. Since toString ends with content3, this highlights
                // exactly content3. For example, if content3 is "3" only the final character is
                // styled.
                if (bean.show_status_dict != null) {
                    String num = String.valueOf(bean.show_status_dict.content3);
                    SpannableString spannableString = new SpannableString(bean.show_status_dict.toString());
                    spannableString.setSpan(new RelativeSizeSpan(0.9F), spannableString.length() - num.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5153")), spannableString.length() - num.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.text_content, spannableString);
                }
                // The badge is a CheckBox, and it is unchecked on each bind to match text_content
                // being hidden below. It is enabled only when the status has a badge drawable, so
                // rooms with show_status 0 cannot expand their status text.
                holder.setText(R.id.text_name, MyTextHelper.value(bean.name))
                        .setBackGround(R.id.img_status, map.get(bean.show_status))
                        .setClickEvent(R.id.img_status)
                        .setChecked(R.id.img_status, false)
                        .setEnable(R.id.img_status, map.get(bean.show_status) != 0)
                        .setText(R.id.text_userName, MyTextHelper.value(bean.customer_name))

                        .setVisibility(R.id.img1, View.GONE)

                        .setVisibility(R.id.text_content, View.GONE)
                        .setVisibility(R.id.img2, View.GONE)
                        .setVisibility(R.id.img3, View.GONE)
                        .setVisibility(R.id.img5, View.GONE);

                // After the first bind the view already has a ColorDrawable, which is recolored in
                // place instead of being replaced. A room with show_status 0 gets color 0, which
                // is transparent.
                TextView textView = holder.itemView.findViewById(R.id.text_content);
                if (textView.getBackground() == null) {
                    ColorDrawable backgroundDrawable = new ColorDrawable(colorMap.get(bean.show_status));
                    backgroundDrawable.setColor(colorMap.get(bean.show_status));
                    textView.setBackground(backgroundDrawable);
                } else {
                    ColorDrawable backgroundDrawable = (ColorDrawable) textView.getBackground();
                    backgroundDrawable.setColor(colorMap.get(bean.show_status));
                }
                // All four device icons were hidden above, so only devices whose type maps to a
                // known view and icon become visible. Unknown types return -1 and are skipped.
                List<Dev> smart_devices = bean.smart_devices;
                if (smart_devices != null && !smart_devices.isEmpty()) {
                    for (Dev smart_device : smart_devices) {
                        if (smart_device.getid() != -1 && smart_device.getIcon() != -1) {
                            holder.setImage(smart_device.getid(), smart_device.getIcon())
                                    .setVisibility(smart_device.getid(), View.VISIBLE);
                        }
                    }
                }

                // A description is built only when a layout is set, and zero counts are left out.
                // For example, 2 bedrooms, 0 living rooms, 1 toilet, an area of 45 and an
                // orientation of X give "2室1卫  (45㎡  X)".
                if (bean.layout_id > 0) {
                    StringBuilder des = new StringBuilder();
                    if (bean.bedRoomNum > 0) {
                        des.append(bean.bedRoomNum);
                        des.append("室");
                    }
                    if (bean.livingRoomNum > 0) {
                        des.append(bean.livingRoomNum);
                        des.append("厅");
                    }
                    if (bean.toiletNum > 0) {
                        des.append(bean.toiletNum);
                        des.append("卫");
                    }

                    holder.setText(R.id.text_des, des.append("  (")
                            .append(bean.room_area)
                            .append("㎡")
                            .append("  ")
                            .append(MyTextHelper.value(bean.faceToType))
                            .append(")"));
                } else {
                    holder.setText(R.id.text_des, null);

                }

                // fix_price is an Object, so String.valueOf lets a number or a string go through
                // the same check.
                if (MyTextHelper.isEmpty(String.valueOf(bean.fix_price))) {
                    holder.setText(R.id.text_price, null);
                } else {
                    try {
                        // The price is fixed to two decimals before NewPt.reverse, and its first
                        // result is put into the per-month pattern s. For example, 1500 becomes
                        // "1500.00" before it goes into reverse. A value that does not parse is
                        // only logged, and the price view keeps whatever text it had.
                        double price = Double.parseDouble(String.valueOf(bean.fix_price));
                        String num = String.format(Locale.CHINA, "%.2f", price);
                        String[] strings = NewPt.reverse(new String[]{num.substring(0, num.length())});
                        holder.setText(R.id.text_price, String.format(Locale.CHINA, s, strings[0]));
                    } catch (Exception e) {
                        LogUtil.log(e.getMessage());
                    }
                }
            }


            // Two rows are the same item when their room ids match. A null on either side never
            // matches.
            @Override
            public boolean isItemSame(Rroom oldItem, Rroom newItem) {
                return oldItem != null && newItem != null && oldItem.id == newItem.id;

            }

            // Calls isContentSame on the first argument with the second. That call both compares
            // the two and overwrites the first one's differing fields with the second one's
            // values.
            @Override
            public boolean isContentSame(Rroom newItem, Rroom oldItem) {
                return newItem.isContentSame(oldItem);
            }

            // Clicks on the badge were registered with setClickEvent. Every other click opens the
            // room detail screen with the room id.
            @Override
            public void onItemClick(View view, Rroom data) {
                super.onItemClick(view, data);
                if (view.getId() != R.id.img_status) {
                    Intent intent = new Intent(view.getContext(), RoomDActivity.class)
                            .putExtra("room_id", data.id);
                    startActivity(intent);
                } else {
                    // The CheckBox has already toggled its checked state by the time the click
                    // arrives, so its new state decides whether the sibling status text is shown.
                    CheckBox checkBox = (CheckBox) view;
                    TextView content = ((ViewGroup) checkBox.getParent()).findViewById(R.id.text_content);
                    if (checkBox.isChecked()) {
                        content.setVisibility(View.VISIBLE);
                    } else {
                        content.setVisibility(View.GONE);
                    }
                }
            }

        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the apartment and floor from the intent before the base title bar is set up. If the
     * "apartment" extra is missing, getName throws at once.
     */
    @Override
    public void initTitleBar() {
        LogUtil.printIntent(getIntent());
        ApartmentBean.AttributesBean.ApartmentsBean apartmentsBean = getIntent().getParcelableExtra("apartment");
        // The title is the apartment name followed by the matching floor's name. If no floor
        // matches, the title is the apartment name alone.
        StringBuilder builder = new StringBuilder(apartmentsBean.getName());
        String floorId = getIntent().getStringExtra("floor");
        List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean> floors = apartmentsBean.getFloors();
        if (floors != null) {
            for (ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor : floors) {
                // The floor id extra is a String, so each floor's numeric id is turned into a
                // string before comparing.
                if (TextUtils.equals(String.valueOf(floor.getId()), floorId)) {
                    getIntent().putExtra("obj3", floor.getName());
                    builder.append(floor.getName());
                }
            }
        }
        // Both "title" and "right_icon" are written into the intent before super.initTitleBar()
        // runs at the end of this method.
        getIntent().putExtra("title", builder.toString());
        if (MyApp.permission.isLandlord_house_addroom() || MyApp.permission.isLandlord_house_delroom()) {
            getIntent().putExtra("right_icon", R.drawable.icon_titlebar_more);
        }
        int total = apartmentsBean.getRoom_total();
        int empty = apartmentsBean.getRoom_empty();
        // The first counts come from the apartment object in the intent. A successful refresh
        // replaces them with the floor's own counts from the server.
        setlltext((LinearLayout) findViewById(R.id.ll_text), total, total - empty, empty);

        super.initTitleBar();
    }


    /**
     * Writes each value into the matching child TextView of ll, with the label from strings at the
     * same index. ll must have at least as many TextView children as there are values, and there
     * must be no more than three values.
     */
    private void setlltext(LinearLayout ll, int... datas) {
        for (int i = 0; i < datas.length; i++) {
            StringBuilder ss = new StringBuilder(String.valueOf(datas[i]));
            ss.append("\n").append(strings[i]);
            SpannableString spannableString = new SpannableString(ss);
            String num = String.valueOf(datas[i]);
            // The number is bold and colored, and the line break plus label after it are shrunk to
            // 0.8. For example, 12 gives "12\n" plus the label, with characters 0 to 2 bold and
            // the rest smaller.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), num.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textcolor_3_black_1)), 0, num.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, num.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) ll.getChildAt(i)).setText(spannableString);
        }
    }

    /**
     * Shared by pull-to-refresh and doFirstRequest. Its request id R.id.refresh routes the reply
     * to the refresh case in both response callbacks.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            String floorId = getIntent().getStringExtra("floor");
            request(newRequest(R.id.refresh, "GET", URL_ROOMS_OF_FLOOR + floorId, null), false);
        }
    };

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Rebuilds the same floor GET the refresh listener sends, with the same request id, so its
     * reply goes through the same handling.
     */
    @Override
    public Request reLoad() {
        return newRequest(R.id.refresh, "GET", URL_ROOMS_OF_FLOOR + getIntent().getStringExtra("floor"), null);
    }

    /**
     * Registers the network error view for the refresh request id, so that request's failures can
     * show that view.
     */
    @Override
    public void initsetAndMap(HashSet<Integer> set, SparseArrayCompat<View> errorViews) {
        super.initsetAndMap(set, errorViews);
        errorViews.put(R.id.refresh, networlErrorView);
    }

    /**
     * Scrolling an empty list is skipped.
     */
    private View.OnClickListener scrollToTopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.actionButton:
                    if (!adapter.isEmpty()) {
                        recyclerView.scrollToPosition(0);
                    }
                    break;
            }
        }
    };

    /**
     * A sourceID of 0 shows the error text as is. Any other source is treated as a JSON body, and
     * its "msg" field is shown, or a default text if the field is absent. The refresh spinner is
     * stopped so it does not keep spinning after a failure.
     */
    @Override
    public void onResponseError(int requestID, int sourceID, String errorMsg) {
        if (sourceID == 0) {
            show(errorMsg);
        } else {
            show(JsonUtils.getDefaultValue(errorMsg, "服务器错误", "msg"));
        }
        switch (requestID) {
            case R.id.refresh:
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    /**
     * The spinner is stopped before parsing, so the early returns and the catch below still leave
     * it off.
     */
    @Override
    public void onResponseSuccess(int requestID, byte[] bytes) {
        JSONObject jsonObject;
        String s = new String(bytes);
        switch (requestID) {
            case R.id.refresh:
                swipeRefreshLayout.setRefreshing(false);
                try {
                    jsonObject = new JSONObject(s);
                    JSONObject attributes = jsonObject.optJSONObject("data");
                    // A reply without data or data.attributes returns with no change to the counts
                    // or the list.
                    if (attributes == null) {
                        return;
                    }
                    attributes = attributes.optJSONObject("attributes");
                    if (attributes == null) {
                        return;
                    }
                    LogUtil.log(attributes);
                    // A missing count reads as 0, so occupied is computed as total minus empty.
                    // For example, 12 total and 5 empty give 7 occupied.
                    int total = attributes.optInt("room_total");
                    int empty = attributes.optInt("room_empty");
                    LinearLayout ll = (LinearLayout) findViewById(R.id.ll_text);
                    setlltext(ll, total, total - empty, empty);
                    String ipdatas = attributes.optString("rooms_info");

                    // rooms_info is read as a string and parsed into Rroom objects. The adapter
                    // then diffs the new list against its current one, using isItemSame and
                    // isContentSame.
                    List<Rroom> list = JsonUtils.parseList(Rroom.class, ipdatas);
                    adapter.refreshData(list);
                    LogUtil.log(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Reply to the DELETE sent from the title-bar menu.
            case 1:
                show("楼层删除成功");
                finish();
                break;
        }
    }

    PopupMenu popupMenu;

    /**
     * Holds one room as parsed from rooms_info. Its public fields are read directly by bindBean
     * and by the adapter's diff methods.
     */
    public static class Rroom {

        public String rent_status;
        public String customer_name;
        public int id;
        public String name;
        public int livingRoomNum;
        public int bedRoomNum;
        public int toiletNum;
        public String faceToType;
        /**
         * Kept as an Object so the reply can carry either a number or a string, and every use goes
         * through String.valueOf.
         */
        public Object fix_price;
        public int room_area;
        public int layout_id;
        public int is_smart_device;
        public int show_status;
        public StatusContent show_status_dict;
        public List<Dev> smart_devices;


        // copies every differing field from rroom into this object and reports whether all were equal
        public boolean isContentSame(Rroom rroom) {
            // Each field is checked even after a difference has been found, so the receiver ends
            // up holding all of the other room's values.
            boolean isContentSame = true;

            if (livingRoomNum != rroom.livingRoomNum) {
                livingRoomNum = rroom.livingRoomNum;
                isContentSame = false;
            }
            if (bedRoomNum != rroom.bedRoomNum) {
                bedRoomNum = rroom.bedRoomNum;
                isContentSame = false;
            }
            if (toiletNum != rroom.toiletNum) {
                toiletNum = rroom.toiletNum;
                isContentSame = false;
            }
            if (room_area != rroom.room_area) {
                room_area = rroom.room_area;
                isContentSame = false;
            }
            if (layout_id != rroom.layout_id) {
                layout_id = rroom.layout_id;
                isContentSame = false;
            }
            if (is_smart_device != rroom.is_smart_device) {
                is_smart_device = rroom.is_smart_device;
                isContentSame = false;
            }
            if (show_status != rroom.show_status) {
                show_status = rroom.show_status;
                isContentSame = false;
            }
            if (!TextUtils.equals(this.rent_status, rroom.rent_status)) {
                rent_status = rroom.rent_status;
                isContentSame = false;
            }

            if (!TextUtils.equals(this.customer_name, rroom.customer_name)) {
                customer_name = rroom.customer_name;
                isContentSame = false;
            }
            if (!TextUtils.equals(this.name, rroom.name)) {
                name = rroom.name;
                isContentSame = false;
            }
            if (!TextUtils.equals(this.faceToType, rroom.faceToType)) {
                faceToType = rroom.faceToType;
                isContentSame = false;
            }


            // The prices are compared by string form, so for example the number 1500 and the
            // string "1500" count as equal.
            if (!TextUtils.equals(String.valueOf(fix_price), String.valueOf(rroom.fix_price))) {
                fix_price = rroom.fix_price;
                isContentSame = false;
            }

            // When both lists exist, the other list is always adopted, even when it is equal. When
            // both are null, nothing changes.
            if (this.smart_devices != null && rroom.smart_devices != null) {
                if (!this.smart_devices.equals(rroom.smart_devices)) {
                    isContentSame = false;
                }
                this.smart_devices = rroom.smart_devices;
            } else {
                if (this.smart_devices == null && rroom.smart_devices != null) {
                    this.smart_devices = rroom.smart_devices;
                    isContentSame = false;
                } else if (this.smart_devices != null && rroom.smart_devices == null) {
                    this.smart_devices = null;
                    isContentSame = false;
                }
            }
            // show_status_dict is compared with StatusContent.equals, which looks at all six
            // fields.
            if (this.show_status_dict == null && rroom.show_status_dict != null) {
                this.show_status_dict = rroom.show_status_dict;
                isContentSame = false;
            } else if (this.show_status_dict != null && rroom.show_status_dict == null) {
                this.show_status_dict = null;
                isContentSame = false;
            } else if (this.show_status_dict != null && rroom.show_status_dict != null && !this.show_status_dict.equals(rroom.show_status_dict)) {
                this.show_status_dict = rroom.show_status_dict;
                isContentSame = false;
            }
            return isContentSame;
        }


        /**
         * Leaves out the status dict and the device list.
         */
        @Override
        public String toString() {
            return "Rroom{" +
                    "rent_status='" + rent_status + '\'' +
                    ", customer_name='" + customer_name + '\'' +
                    ", id=" + id +
                    ", name='" + name + '\'' +
                    ", livingRoomNum=" + livingRoomNum +
                    ", bedRoomNum=" + bedRoomNum +
                    ", toiletNum=" + toiletNum +
                    ", faceToType='" + faceToType + '\'' +
                    ", fix_price=" + fix_price +
                    ", room_area=" + room_area +
                    ", layout_id=" + layout_id +
                    ", is_smart_device=" + is_smart_device +
                    ", show_status=" + show_status +
                    '}';
        }
    }

    /**
     * Holds the status details of a room. Its three text lines are what the badge reveals, and the
     * last line is the one bindBean highlights.
     */
    public static class StatusContent {

        public String content2;
        public String content1;
        public String content3;

        public int rc_id;
        public int show_status;
        public int ro_id;

        /**
         * equals and hashCode use the same six fields, so equal objects always hash the same.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof StatusContent)) return false;

            StatusContent that = (StatusContent) o;

            if (rc_id != that.rc_id) return false;
            if (show_status != that.show_status) return false;
            if (ro_id != that.ro_id) return false;
            if (content3 != null ? !content3.equals(that.content3) : that.content3 != null)
                return false;
            if (content1 != null ? !content1.equals(that.content1) : that.content1 != null)
                return false;
            return content2 != null ? content2.equals(that.content2) : that.content2 == null;
        }

        @Override
        public int hashCode() {
            int result = content3 != null ? content3.hashCode() : 0;
            result = 31 * result + rc_id;
            result = 31 * result + show_status;
            result = 31 * result + (content1 != null ? content1.hashCode() : 0);
            result = 31 * result + ro_id;
            result = 31 * result + (content2 != null ? content2.hashCode() : 0);
            return result;
        }

        /**
         * Joins content1, content2 and content3 with line breaks. bindBean depends on content3
         * coming last.
         */
        @Override
        public String toString() {
            return new StringBuilder(content1).append("\n")
                    .append(content2 + "\n")
                    .append(content3)
                    .toString();
        }
    }

    /**
     * Holds one smart device of a room. Its type picks which icon view in the row it fills, and
     * its status picks the online or offline drawable.
     */
    public static class Dev {

        public String name;
        public int status;//1在线0离线
        public String type;

        /**
         * Returns the row view for this device type, or -1 for any other type, including a null
         * type, which becomes "null".
         */
        public int getid() {
            switch (String.valueOf(this.type)) {
                case "smart_power"://电表
                    return R.id.img2;
                case "smart_lock":
                    return R.id.img1;
                case "smart_cold_water":
                    return R.id.img3;
                case "smart_hot_water":
                    return R.id.img5;
            }
            return -1;
        }

        /**
         * A status of 0 picks the offline drawable, and any other value picks the online one.
         * Unknown types return -1, and bindBean then skips the device.
         */
        public int getIcon() {

            switch (String.valueOf(this.type)) {
                case "smart_power":
                    return status == 0 ? R.drawable.icon_dboff : R.drawable.icon_dbonline;
                case "smart_lock":
                    return status == 0 ? R.drawable.icon_msoff : R.drawable.icon_mson;
                case "smart_cold_water":
                    return status == 0 ? R.drawable.icon_sboff : R.drawable.icon_sbonline;
                case "smart_hot_water":
                    return status == 0 ? R.drawable.icon_sbhotoff : R.drawable.icon_sbhoton;
            }
            return -1;
        }

        @Override
        public String toString() {
            return String.valueOf(name);
        }

        /**
         * Compares status, type and name. This is what lets two smart_devices lists be compared
         * for equality in isContentSame.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Dev)) return false;

            Dev dev = (Dev) o;

            if (status != dev.status) return false;
            if (type != null ? !type.equals(dev.type) : dev.type != null) return false;
            return name != null ? name.equals(dev.name) : dev.name == null;
        }

        @Override
        public int hashCode() {
            int result = status;
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }
    }
}
