/*
 * Shows a full-screen search popup over the home page: the user types a keyword, and a search is
 * requested through HouseSearchListener from either the search button or the keyboard's search
 * action. The caller runs the search and pushes results back with setApartment and setFloor, which
 * refill the two lists the expandable adapter was built on and refresh the view; setFloor also
 * expands every group. Apartment headers and rows open the apartment detail screen, and floor rows
 * open the room screen for that floor. The window actually shown is the inner popupWindow, opened
 * by _show and dismissed by the back button or _close.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.ui.activity.room.ApartmentDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.CentralRoomActivity;
import com.jason.mylibrary.adapter.PinnedHeaderExpandableAdapter;
import com.jason.mylibrary.utils.ExpendListViewHolder;
import com.jason.mylibrary.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageSearchPopup extends PopupWindow {

    private static final String TAG = "HomePageSearchPopup";
    /**
     * Anchor passed to showAtLocation in _show; it must be attached to a window when _show runs.
     */
    private View mView;

    private Context mContext;
    private HouseSearchListener mListener;

    private View rootVew;
    private LinearLayout view_popupBackground;

    /**
     * All showing and dismissing goes through this inner window rather than through this
     * PopupWindow itself; _close sets it to null.
     */
    private PopupWindow popupWindow;

    private EditText search_et_input;

    private PinnedHeaderExpandableAdapter mApartmentAdapter;
    private ImageView iv_search_back;
    private PinnedHeaderExpandableListView elvApartment;

    public HomePageSearchPopup(Context context, View view, HouseSearchListener listener) {
        this.mContext = context;
        this.mView = view;
        this.mListener = listener;

        //pop 布局
        rootVew = LayoutInflater.from(context).inflate(R.layout.popup_search_homepage, null);
        popupWindow = new PopupWindow(rootVew, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // setFocusable is called again below with true, so the window ends up focusable, which the
        // EditText needs to receive keyboard input.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.window_right_in_out);
        //添加按键事件监听
        view_popupBackground = (LinearLayout) rootVew.findViewById(R.id.rlbg);
        // Alpha 240 out of 255 keeps the background almost opaque, so content behind shows through
        // only slightly.
        view_popupBackground.getBackground().setAlpha(240);
        iv_search_back = (ImageView) rootVew.findViewById(R.id.iv_search_back);
        iv_search_back.setOnClickListener(clickListener);
        do_search = rootVew.findViewById(R.id.do_search);
        do_search.setOnClickListener(clickListener);

        search_et_input = (EditText) rootVew.findViewById(R.id.search_et_input);

        elvApartment = (PinnedHeaderExpandableListView) rootVew.findViewById(R.id.elvApartment);
        // initPop uses search_et_input and elvApartment, so it must run after both lookups above.
        initPop();
    }

    /**
     * Single Toast reused by showToast, so consecutive messages replace each other instead of
     * queuing.
     */
    Toast toast = null;

    View do_search;


    /**
     * Shared by the back button and the search button; it dispatches on the clicked view's id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_search_back:
                    popupWindow.dismiss();
                    break;
                case R.id.do_search:
                    // Checks the raw text, so input made only of spaces passes here, while the
                    // keyboard action below trims first.
                    if (search_et_input.getText().toString().isEmpty()) {
                        showToast(mContext, "请填写搜索内容");
                        return;
                    }
                    // Hands the untrimmed text to the caller; this class performs no search
                    // itself, and results arrive only through setApartment and setFloor.
                    mListener.StartSearch(search_et_input.getText().toString());
                    break;
            }
        }
    };

    /**
     * Backing lists given to the adapter in initPop. setApartment and setFloor clear and refill
     * these same objects instead of replacing them, and index i of mFloors holds the floors of the
     * apartment at index i of mApartments.
     */
    private List<ApartmentBean.AttributesBean.ApartmentsBean> mApartments = new ArrayList<>();
    private List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> mFloors = new ArrayList<>();

    private void initPop() {
        // Headers and group rows both show the apartment name followed by its room counts, e.g.
        // name A with 20 total and 3 empty gives " A", a new line, then （共20间，空置3间）.
        mApartmentAdapter = new PinnedHeaderExpandableAdapter<ApartmentBean.AttributesBean.ApartmentsBean, ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>
                (mContext, mApartments, mFloors, R.layout.item_apartment_title, R.layout.item_apartment_content) {
            @Override
            public void convertHeader(View view, int groupPosition, int pos, int headerViewType) {
                // The pinned header reads the apartment straight from mApartments by
                // groupPosition, since it is not handed the group object.
                TextView textView = (TextView) view.findViewById(R.id.tvApartmentName);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("（共")
                        .append(mApartments.get(groupPosition).getRoom_total()).append("间，空置")
                        .append(mApartments.get(groupPosition).getRoom_empty()).append("间").append("）");
                textView.setText(" " + mApartments.get(groupPosition).getName() + "\n" + stringBuffer);
            }

            @Override
            public void convertGroup(ExpendListViewHolder holder, final ApartmentBean.AttributesBean.ApartmentsBean group, int position) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("（共")
                        .append(group.getRoom_total()).append("间，空置")
                        .append(group.getRoom_empty()).append("间").append("）");
                holder.setText(R.id.tvApartmentName, " " + group.getName() + "\n"
                        + stringBuffer);

                holder.setOnClickListener(R.id.llApartment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The apartment id is sent as a string extra under apartment_id.
                        bundle.putString("apartment_id", group.getId() + "");
                        mContext.startActivity(new Intent(mContext, ApartmentDetailActivity.class).putExtras(bundle));
                    }
                });
            }

            @Override
            public int getGroupClickStatus(int groupPosition) {
                // Every group reports status 2, and setGroupClickStatus below discards updates, so
                // the status never changes.
                return 2;
            }

            @Override
            public void setGroupClickStatus(int groupPosition, int status) {
            }

            @Override
            public void convertChild(ExpendListViewHolder holder, final ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean child, final int groupPosition, int childPosition) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(child.getNum()).append("楼")
                        .append(" （共").append(child.getRoom_total()).append("个房间，空置")
                        .append(child.getRoom_empty()).append("间").append("）");
                holder.setText(R.id.tvFloor, stringBuffer);
                holder.setOnClickListener(R.id.llFloor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Floor id, apartment id and the apartment object go to the room screen;
                        // the apartment is cast to Parcelable, so ApartmentsBean must implement it
                        // or the click throws ClassCastException.
                        bundle.putString("floor", child.getId() + "");
                        bundle.putString("apartment_id", mApartments.get(groupPosition).getId() + "");
                        bundle.putParcelable("apartment", (Parcelable) mApartments.get(groupPosition));
                        mContext.startActivity(new Intent(mContext, CentralRoomActivity.class).putExtras(bundle));
                    }
                });
            }
        };
        elvApartment.setAdapter(mApartmentAdapter);

        search_et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 软键盘的搜索键触发搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    String keyStr = search_et_input.getText().toString().trim();
                    // Empty trimmed input shows a hint and returns true, consuming the action
                    // without searching.
                    if (TextUtils.isEmpty(keyStr)) {
                        showToast(mContext, "请输入您想要搜索的地址");
                        return true;
                    }
                    // Casting mContext to Activity requires the popup to be built with an Activity
                    // context; the keyboard is closed before the search is handed off.
                    KeyBoardUtil.closeKeybord(mContext, ((Activity) mContext).getCurrentFocus());
                    mListener.StartSearch(keyStr);
                    return true;
                }
                // Other editor actions return false so their default handling still applies.
                return false;
            }
        });
    }

    /**
     * Replaces the apartment list and refreshes; an empty result also shows a not-found toast.
     * mFloors is untouched here, so until setFloor runs the group and child lists can differ in
     * size.
     */
    public void setApartment(List<ApartmentBean.AttributesBean.ApartmentsBean> groups) {
        mApartments.clear();
        mApartments.addAll(groups);
        notifyDatasetChanged();
        if (groups.size() < 1) {
            showToast(mContext, "未搜索到信息");
        }
    }

    public void setFloor(List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> floor) {
        mFloors.clear();
        mFloors.addAll(floor);
        notifyDatasetChanged();
        // Expansion happens after the refresh so getGroupCount reflects the new data.
        expandGroup();
    }

    public void notifyDatasetChanged() {
        mApartmentAdapter.notifyDataSetChanged();
    }

    public void expandGroup() {
        // Expands each group so floors show without a tap; the count comes from the adapter rather
        // than from mApartments.
        for (int i = 0; i < mApartmentAdapter.getGroupCount(); i++) {
            elvApartment.expandGroup(i);
        }
    }

    /**
     * The Toast keeps the context from the first call; later calls only swap the text and show it
     * again.
     */
    private void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Shows at the top of mView's window only when the popup exists and is hidden, so repeated
     * calls are ignored.
     */
    public void _show() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(mView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Dismisses and drops the window; afterwards _show does nothing and _isShowing returns false
     * for this instance.
     */
    public void _close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Reports false once _close has cleared the window.
     */
    public boolean _isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    /**
     * Search callback; the keyword is untrimmed from the button and trimmed from the keyboard
     * action.
     */
    public interface HouseSearchListener {
        void StartSearch(String keyword);
    }
}
