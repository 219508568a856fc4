/*
 * Shows a one-level menu of apartment names as a LinearLayout, with each name wrapped in a
 * Selector that carries a selected flag used for row colours. Tapping a row marks only that row as
 * selected, records its name and position, and then reports both to the
 * ApartmentMenuSelectListener. Tapping the surrounding llParent area asks the listener to dismiss.
 * setData rebuilds the rows and selects again the entry whose name equals the previous choice, so
 * the selection survives a data reload when the name is still there.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.ApartmentMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.Selector;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;

public class ApartmentMenuView extends LinearLayout {

    private static final String TAG = ApartmentMenuView.class.getSimpleName();
    private ListView lv0;
    private ListViewAdapter mAdapter0;
    private ArrayList<Selector> mData0 = new ArrayList<Selector>();
    private Context mContext;
    private ApartmentMenuSelectListener mOnSelectListener;
    private LinearLayout llParent;

    /**
     * The last chosen name. It is kept across setData calls, even when the new list no longer
     * contains it.
     */
    private String mApartment;

    /**
     * The position of the chosen row in mData0, or -1 when no row is selected. It is an index into
     * the list, not a database id.
     */
    private int mApartmentId = -1;


    public ApartmentMenuView(Context context) {
        this(context, null);
    }

    public ApartmentMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApartmentMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.popwindow_cascading_menu_one, this, true);
        llParent = (LinearLayout) findViewById(R.id.llParent);
        lv0 = (ListView) findViewById(R.id.lv0);



        // llParent surrounds the list, so a tap outside the rows reaches here and asks the
        // listener to close the menu.
        llParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.dismiss();
                }
            }
        });
        mAdapter0 = new ListViewAdapter<Selector>(mContext, mData0, R.layout.popwindow_cascading_menu_one_item) {
            @Override
            public void convert(ListViewHolder helper, final Selector item, final int position) {
                helper.setText(R.id.tvItem, item.getName());

                if (item.isSelected()) {
                    helper.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.app_backgroud));
                    helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    helper.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_FFFFFF));
                    helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                helper.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection state is updated before the listener is called, so
                        // getApartment and getApartmentId already return the new values during the
                        // callback.
                        selectData0(position);
                        if (mOnSelectListener != null) {
                            mOnSelectListener.getApartment(mData0.get(position).getName(), position);
                        }
                    }
                });
            }
        };
        lv0.setAdapter(mAdapter0);
    }

    /**
     * Clears every flag first, so at most one row stays highlighted.
     */
    private void selectData0(int position) {
        for (Selector selector : mData0) {
            selector.setSelected(false);
        }
        mData0.get(position).setSelected(true);
        mApartment = mData0.get(position).getName();
        mApartmentId = position;
        mAdapter0.notifyDataSetChanged();
    }

    public void setApartmentMenuSelectListener(ApartmentMenuSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setData(ArrayList<String> mApartments) {
        mData0.clear();
        // Reset first so that the id stays -1 when the previous name is not found. Example: with a
        // previous choice of "B", the list ["A","B"] gives id 1, and ["A","C"] gives -1 while the
        // name stays "B".
        mApartmentId = -1;
        for (int i = 0; i < mApartments.size(); i++) {
            if (mApartment != null && !TextUtils.isEmpty(mApartment) && mApartment.equals(mApartments.get(i))) {
                mData0.add(new Selector(mApartments.get(i), true));
                mApartment = mApartments.get(i);
                mApartmentId = i;
            } else {
                mData0.add(new Selector(mApartments.get(i), false));
            }
        }
        mAdapter0.notifyDataSetChanged();
    }

    public String getApartment() {
        return mApartment;
    }

    /**
     * Only the stored value changes here; the rows are not re-flagged until the next setData,
     * which uses this name to pick the selected row.
     */
    public void setApartment(String mApartment) {
        this.mApartment = mApartment;
    }

    public int getApartmentId() {
        return mApartmentId;
    }

    public void setApartmentId(int mApartmentId) {
        this.mApartmentId = mApartmentId;
    }
}
