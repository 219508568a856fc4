/*
 * Shows a single-list popup of apartments; the second list in the shared layout is hidden. It
 * keeps the caller's list itself rather than a copy and starts with the first apartment flagged as
 * selected, so the list must not be empty. Tapping a row closes the popup, and when the tapped
 * apartment differs from the last one, the selected flags are moved to it and doSelected reports
 * it first.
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

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.HouseListBean;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.List;

public class ApartmentListPopupWindow extends PopupWindow {

    private Context mContext;
    private SelectApartListener mListener;
    ListView listView0;
    ListView listView1;
    private List<HouseListBean.ApartListBean> mAparts;
    /**
     * The apartment whose isSelected flag is currently true; the adapter colours rows from that
     * flag.
     */
    private HouseListBean.ApartListBean lastSelectedApartment;

    public ApartmentListPopupWindow(Context context, List<HouseListBean.ApartListBean> apartList, SelectApartListener mListener) {
        super(context);
        this.mContext = context;
        this.mListener = mListener;
        mAparts = apartList;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.pop_apart_list, null);
        setContentView(view);
        listView0 = (ListView) view.findViewById(R.id.listView0);
        listView1 = (ListView) view.findViewById(R.id.listView1);
        listView1.setVisibility(View.GONE);

        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.popupwindow_anim);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        lastSelectedApartment = mAparts.get(0);
        lastSelectedApartment.setSelected(true);
        ListViewAdapter adapter = new ListViewAdapter<HouseListBean.ApartListBean>(mContext, mAparts, R.layout.item_list_popupwindow) {
            @Override
            public void convert(ListViewHolder helper, final HouseListBean.ApartListBean apartment, final int position) {
                helper.setText(R.id.appartment_name, apartment.getName());
                // Rows are coloured only from each bean's flag, which the click handler below
                // moves from the old apartment to the new one.
                if (apartment.isSelected()) {
                    helper.setTextColor(R.id.appartment_name, ContextCompat.getColor(mContext, R.color.blue_7A8EF8));
                } else {
                    helper.setTextColor(R.id.appartment_name, ContextCompat.getColor(mContext, R.color.black_333333));
                }
                helper.setOnClickListener(R.id.appartment_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the apartment that is already selected closes the popup without
                        // calling the listener.
                        if (apartment.equals(lastSelectedApartment)) {
                            dismiss();
                            return;
                        }
                        lastSelectedApartment.setSelected(false);
                        apartment.setSelected(true);
                        lastSelectedApartment = apartment;
                        // The flags are updated before dismiss, but the list is not refreshed
                        // here, so the new colours appear the next time the rows are bound.
                        mListener.doSelected(apartment);
                        dismiss();
                    }
                });
            }
        };
        listView0.setAdapter(adapter);
    }

    /**
     * Places the popup's top-left at the parent's screen x and just below its bottom edge, with a
     * dp5 gap.
     */
    public void showDownView(final View parent) {
        int[] l = new int[2];
        parent.getLocationOnScreen(l);
        showAtLocation(parent, Gravity.NO_GRAVITY, l[0], l[1] + parent.getHeight() + mContext.getResources().getDimensionPixelSize(R.dimen.dp5));
    }

    /**
     * Receives the newly chosen apartment bean; it is never called for a repeated tap on the
     * current one.
     */
    public interface SelectApartListener {
        void doSelected(HouseListBean.ApartListBean apartment);
    }
}
