/*
 * Hosts a single-column list of floor names inside an inflated layout, where one row at a time is
 * highlighted as selected. Tapping a row marks it, records its name and position, then passes the
 * name to the FloorMenuSelectListener. Tapping the surrounding parent area asks the listener to
 * dismiss. setData reloads the names and keeps the earlier choice when the same name is present.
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
import com.dalvabex.xiaoshuidi.listener.FloorMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.Selector;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;

public class FloorMenuView extends LinearLayout{
    private final static String TAG=FloorMenuView.class.getSimpleName();

    private Context mContext;
    private LinearLayout llParent;
    private ListView         lv0;

    private ListViewAdapter mAdapter0;
    /**
     * Row models shared with the adapter; setData and selectData0 change this list in place and
     * then notify the adapter.
     */
    private ArrayList<Selector> mData0 = new ArrayList<>();

    private FloorMenuSelectListener mOnSelectListener;


    private String mFloor;
    /**
     * Row position of the selected floor, not a floor id; -1 means nothing is selected.
     */
    private int mFloorId=-1;
    public FloorMenuView(Context context) {
        this(context,null);
    }

    public FloorMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloorMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
        init();
    }

    private void init() {
        ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_cascading_menu_one, this, true);
        llParent= (LinearLayout) findViewById(R.id.llParent);
        lv0= (ListView) findViewById(R.id.lv0);

        // The parent area around the list acts as a backdrop, and a tap on it only forwards
        // dismiss to the listener.
        llParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.dismiss();
                }
            }
        });
        mAdapter0=new ListViewAdapter<Selector>(mContext,mData0,R.layout.popwindow_cascading_menu_one_item) {
            @Override
            public void convert(ListViewHolder holder, final Selector selector, final int position) {
                holder.setText(R.id.tvItem,selector.getName());
                if (selector.isSelected()) {
                    // Selected rows get the app background and blue text, while all others get a
                    // white background and gray text.
                    holder.setTextBackgroundColor(R.id.tvItem,getResources().getColor(R.color.app_backgroud));
                    holder.setTextColor(R.id.tvItem,getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setTextBackgroundColor(R.id.tvItem,getResources().getColor(R.color.c_FFFFFF));
                    holder.setTextColor(R.id.tvItem,getResources().getColor(R.color.c_737373));
                }

                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is stored before the callback, so getFloor and getFloorId
                        // already return the new row when the listener runs.
                        selectData0(position);
                        if (mOnSelectListener!=null){
                            mOnSelectListener.getFloor(mData0.get(position).getName());
                        }
                    }
                });
            }
        };
        lv0.setAdapter(mAdapter0);
    }

    private void selectData0(int position) {
        // All flags are cleared first, so exactly one row stays marked.
        for (Selector status : mData0) {
            status.setSelected(false);
        }
        mData0.get(position).setSelected(true);
        mFloor=mData0.get(position).getName();
        mFloorId=position;
        mAdapter0.notifyDataSetChanged();
    }

    public void setFloorMenuSelectListener(FloorMenuSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    /**
     * data must not be null. With mFloor "2F" and data ["1F", "2F", "3F"], row 1 is marked and
     * mFloorId becomes 1.
     */
    public void setData(ArrayList<String>data) {
        mData0.clear();
        boolean matched=false;
        for (int i=0;i<data.size();i++) {
            // The selection is kept across reloads by matching names, and mFloorId moves to the
            // new position. If no name matches, mFloor and mFloorId are cleared and no row is
            // marked.
            if (mFloor!=null && !TextUtils.isEmpty(mFloor) && mFloor.equals(data.get(i))) {
                mData0.add(new Selector(data.get(i), true));
                mFloor=data.get(i);
                mFloorId=i;
                matched=true;
            } else {
                mData0.add(new Selector(data.get(i), false));
            }
        }
        // When mFloor is null or empty there was no choice to drop, so mFloor and mFloorId are
        // left as they were.
        if (!matched && !TextUtils.isEmpty(mFloor)) {
            mFloor=null;
            mFloorId=-1;
        }
        mAdapter0.notifyDataSetChanged();
    }

    public String getFloor() {
        return mFloor;
    }

    public void setFloor(String floor) {
        // Rows are not re-marked here, but a name set before setData makes that row preselected
        // when the data arrives.
        this.mFloor = floor;
    }

    public int getFloorId() {
        return mFloorId;
    }

    public void setFloorId(int floorId) {
        // Only changes what getFloorId returns; setData overwrites it when a name matches.
        this.mFloorId = floorId;
    }
}
