/*
 * Shows a two-column cascading picker inside this LinearLayout: the left list holds apartments
 * headed by a "全部" entry, and the right list holds floors. Data enters through setList0Date and
 * setList1Date. Each row click marks one item selected, refreshes its adapter and reports to the
 * NewCentralMenuViewSelectListener. Picking an apartment empties the floor column, which stays
 * empty until setList1Date is called again. mAreaName keeps the last chosen label and can also be
 * set from outside.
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
import com.dalvabex.xiaoshuidi.listener.NewCentralMenuViewSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewCentralMenuView extends LinearLayout {
    private static final String TAG = NewCentralMenuView.class.getSimpleName();

    /**
     * Left-column rows: after setList0Date, index 0 is the "全部" entry and the caller's apartments
     * follow it.
     */
    private ArrayList<ApartRoom> mData0 = new ArrayList<>();
    private ArrayList<ApartRoom.FloorsBean> mData3 = new ArrayList<>();
    /**
     * mPosition0 is the last clicked left row, counted with "全部" at 0, and mPosition3 is the last
     * clicked floor row.
     */
    private int mPosition0,mPosition1,mPosition2,mPosition3;
    private ListView lv0,lv1,lv2,lv3;
    private NewCentralMenuViewSelectListener mOnSelectListener;
    private Context mContext;
    private ListViewAdapter mAdapter0,mAdapter1;

    /**
     * Label of the latest choice: a floor name, or the "全部" name when left row 0 is picked;
     * picking any other apartment leaves it unchanged.
     */
    private String mAreaName;       // 新目的地选择

    public NewCentralMenuView(Context context) {
        this(context, null);
    }

    public NewCentralMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCentralMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init(){
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.popwindow_cascading_menu_four, this, true);

        lv0 = (ListView) findViewById(R.id.lv0);
        lv1 = (ListView) findViewById(R.id.lv1);
        lv2 = (ListView) findViewById(R.id.lv2);
        // The layout holds four lists, but only lv0 and lv1 get adapters; lv2 and lv3 stay hidden.
        lv2.setVisibility(View.GONE);
        lv3 = (ListView) findViewById(R.id.lv3);
        lv3.setVisibility(View.GONE);

        mAdapter0 = new ListViewAdapter<ApartRoom>(mContext, mData0, R.layout.popwindow_cascading_menu_four_item) {
            @Override
            public void convert(ListViewHolder holder,
                                final ApartRoom it, final int position) {

                holder.setText(R.id.tvItem, it.getApartment_name());
                if (it.isSelected()) {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.app_backgroud));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_FFFFFF));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is updated and the floor rows are cleared before the
                        // listener runs, so floors supplied from inside list0Click land in an
                        // empty list.
                        selectData0(position);
                        cleanData3();
                        // 是否选"全部"
                        if (mData0.get(position).getApartment_name().equals("全部")) {
                            if (mOnSelectListener != null) {
                                mOnSelectListener.getValue(null);
                            }
                        } else{
                            if (mOnSelectListener != null) {
                                mOnSelectListener.list0Click(mData0.get(position));
                            }
                        }
                    }
                });
            }
        };

        // In the floor rows, the unselected background is the same color resource that the left
        // column uses for its selected row.
        mAdapter1 = new ListViewAdapter<ApartRoom.FloorsBean>(mContext, mData3, R.layout.popwindow_cascading_menu_four_item) {
            @Override
            public void convert(ListViewHolder holder,
                                final ApartRoom.FloorsBean it, final int position) {

                holder.setText(R.id.tvItem, it.getFloor_name());
                if (it.isSelected()) {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_F2F2F2));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.app_backgroud));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A floor click reports the floor object itself; selectData3 has already
                        // copied its floor name into mAreaName.
                        selectData3(position);
                        if (mOnSelectListener != null) {
                            mOnSelectListener.getValue(mData3.get(position));
                        }
                    }
                });
            }
        };

        lv0.setAdapter(mAdapter0);
        lv1.setAdapter(mAdapter1);
    }

    private void cleanData0(){
        mData0.clear();
        mAdapter0.notifyDataSetChanged();
    }

    private void cleanData3(){
        mData3.clear();
        mAdapter1.notifyDataSetChanged();
    }

    /**
     * Clears every row's flag and then sets only the clicked one, so at most one row is
     * highlighted; position must be a valid index into mData0.
     */
    private void selectData0(int position){
        mPosition0 = position;
        for (ApartRoom item:mData0) {
            item.setSelected(false);
        }
        mData0.get(position).setSelected(true);

        if (position == 0){
            mAreaName = mData0.get(position).getApartment_name();
        }

        mAdapter0.notifyDataSetChanged();
    }

    private void selectData3(int position){
        mPosition3 = position;
        for (ApartRoom.FloorsBean item:mData3) {
            item.setSelected(false);
        }
        mData3.get(position).setSelected(true);

        mAreaName = mData3.get(position).getFloor_name();

        mAdapter1.notifyDataSetChanged();
    }

    public void setCascadingMenuViewOnSelectListener(
            NewCentralMenuViewSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Rebuilds the left list but keeps the previous choice by name: the name at mPosition0 is read
     * from the old rows before clearing, and any new apartment with an equal name is flagged.
     * Example: old row 2 named "A" was picked; if "A" is at index 1 of data, it appears at row 2
     * and is highlighted again. On the first call mData0 is empty, selData stays "", and the loop
     * stops at once.
     */
    public void setList0Date(ArrayList<ApartRoom>data){

        String selData = "";

        if (mData0 != null && mPosition0 >= 0 && mData0.size() > mPosition0) {
            if (mData0.get(mPosition0) != null){
                selData = mData0.get(mPosition0).getApartment_name();
            }
        }

        mData0.clear();
        mData0.add(new ApartRoom("", "全部", null));
        mData0.addAll(data);

        // Only items from data are checked, so the "全部" row is never re-flagged here, and flags
        // already set on data items are kept.
        for (ApartRoom item:data) {
            if (selData == null || TextUtils.isEmpty(selData)){
                break;
            }

            if (selData.equals(item.getApartment_name())){
                item.setSelected(true);
            }
        }

        mAdapter0.notifyDataSetChanged();
    }
    /**
     * Replaces all floor rows; a highlight appears only if the supplied items are already flagged
     * selected.
     */
    public void setList1Date(List<ApartRoom.FloorsBean>data){
        mData3.clear();
        mData3.addAll(data);
        mAdapter1.notifyDataSetChanged();
    }

    public String getAreaName() {
        return mAreaName;
    }

    public void setAreaName(String areaName) {
        mAreaName = areaName;
    }
}
