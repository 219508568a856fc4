/*
 * Each public menu method passes its item labels and a position-to-listener switch to showMenu.
 * showMenu lays out a vertical list, dismisses the window on a tap, then forwards the tapped
 * index. Positions follow the order of the label array, so a label and its switch case must change
 * together. showPopupWindowLocation stands apart: it only sizes and shows a window the caller
 * built.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The title-bar "more" menus of the house, apartment, floor and room screens, and the placing of
 * the filter boards' drop-down windows.
 */
public class PopwindowUtil {

    /**
     * 整租房源详情菜单
     */
    public interface PopwindowHouseDetailMenuListener {
        /**
         * Position 0 of the three-item showHouseDetailMenu.
         */
        void editClickListener();

        /**
         * Position 1 of the three-item house menu.
         */
        void delClickListener();

        /**
         * Position 2; only the three-item house menu calls it.
         */
        void addClickListener();
    }

    /**
     * 公寓详情菜单
     */
    public interface PopwindowApartmentDetailMenuListener {
        /**
         * Position 0 of showApartmentDetailMenu; the two-item showHouseDetailMenu overload never
         * calls it.
         */
        void editFloor();

        /**
         * Position 1 of the apartment menu and position 0 of the two-item house menu.
         */
        void editApartment();

        /**
         * Last item of both menus that take this listener.
         */
        void delApartment();
    }

    /**
     * 楼层(房间列表)菜单
     */
    public interface PopwindowRoomMenuListener {
        /**
         * Positions 0, 1 and 2 of showRoomMenu call these three methods in this order.
         */
        void editFloor();

        void addRoom();

        void delFloor();
    }

    /**
     * 房间详情菜单
     */
    public interface PopwindowRoomDetailMenuListener {
        /**
         * Position 0 of showRoomDetailMenu; any other position goes to delClickListener.
         */
        void editClickListener();

        void delClickListener();
    }

    /**
     * Shows the window right below the anchor. From Android 7 a full-height window would cover the
     * anchor, so its height is cut to the space below it.
     */
    public static void showPopupWindowLocation(View anchor, PopupWindow popupWindow) {
        // The height is cut only from API 24 on; earlier versions keep the window's own height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // For example, a screen 1920 px tall with the anchor's bottom at 300 gives a window
            // 1620 px tall, reaching the screen's lower edge.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor);
    }

    public static void showHouseDetailMenu(Context context, final PopwindowHouseDetailMenuListener listener, View anchor) {
        // The labels are edit, delete and add room; their order fixes the positions switched on
        // below.
        showMenu(context, anchor, new String[]{"编辑", "删除", "添加房间"}, new OnMenuItemClick() {
            @Override
            public void onClick(int position) {
                // A position outside 0 to 2 does nothing.
                switch (position) {
                    case 0:
                        listener.editClickListener();
                        break;
                    case 1:
                        listener.delClickListener();
                        break;
                    case 2:
                        listener.addClickListener();
                        break;
                }
            }
        });
    }

    /**
     * The house menu of a decentralized apartment: edit and delete only.
     */
    public static void showHouseDetailMenu(Context context, final PopwindowApartmentDetailMenuListener listener, View anchor) {
        // Only two items here, so any position other than 0 counts as delete.
        showMenu(context, anchor, new String[]{"编辑", "删除"}, new OnMenuItemClick() {
            @Override
            public void onClick(int position) {
                if (position == 0) {
                    listener.editApartment();
                } else {
                    listener.delApartment();
                }
            }
        });
    }

    /**
     * The labels are edit floor, edit apartment and delete apartment, in switch order.
     */
    public static void showApartmentDetailMenu(Context context, final PopwindowApartmentDetailMenuListener listener, View anchor) {
        showMenu(context, anchor, new String[]{"编辑楼层", "编辑公寓", "删除公寓"}, new OnMenuItemClick() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        listener.editFloor();
                        break;
                    case 1:
                        listener.editApartment();
                        break;
                    case 2:
                        listener.delApartment();
                        break;
                }
            }
        });
    }

    /**
     * The labels are edit floor, add room and delete floor, in switch order.
     */
    public static void showRoomMenu(Context context, final PopwindowRoomMenuListener listener, View anchor) {
        showMenu(context, anchor, new String[]{"编辑楼层", "添加房间", "删除楼层"}, new OnMenuItemClick() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        listener.editFloor();
                        break;
                    case 1:
                        listener.addRoom();
                        break;
                    case 2:
                        listener.delFloor();
                        break;
                }
            }
        });
    }

    public static void showRoomDetailMenu(Context context, final PopwindowRoomDetailMenuListener listener, View anchor) {
        showMenu(context, anchor, new String[]{"编辑", "删除"}, new OnMenuItemClick() {
            @Override
            public void onClick(int position) {
                if (position == 0) {
                    listener.editClickListener();
                } else {
                    listener.delClickListener();
                }
            }
        });
    }

    /**
     * Links the item views' click handlers to each caller's switch, passing only the item's index.
     */
    private interface OnMenuItemClick {
        void onClick(int position);
    }

    /**
     * A white list of the items under the right end of the anchor; a tap closes it first.
     */
    private static void showMenu(Context context, View anchor, String[] items, final OnMenuItemClick click) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The last argument makes the window focusable, so it takes input focus while shown.
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 12 dp in pixels, doubled at the sides, so each item has 24 dp of padding left and right
        // and 12 dp above and below.
        int padding = DensityUtil.dp2px(context, 12);
        for (int i = 0; i < items.length; i++) {
            // A 1-pixel gray divider goes before every item but the first, so n items get n − 1
            // lines.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E0E0E0"));
                content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            // The index is copied to a final local so the anonymous listener can capture it; each
            // item keeps its own position.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback closes the menu even if the listener opens a
                    // dialog or leaves the screen.
                    popupWindow.dismiss();
                    click.onClick(position);
                }
            });
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A background drawable is set together with outside-touchable so that a tap outside the
        // window closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Gravity.END lines up the window's end edge with the anchor's end edge; the zero offsets
        // put it right below the anchor.
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
