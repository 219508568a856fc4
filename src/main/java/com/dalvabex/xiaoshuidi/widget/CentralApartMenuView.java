/*
 * A two-column picker built on RecyclerViews: buildings (ApartHouseV4) on the left and their house
 * groups on the right. Clicking a left row selects it, empties the right column and calls
 * list0Click so the caller can supply groups through setList1Date. Clicking a group returns it
 * through getValue. Clicking the container asks for dismissal. setList0Date carries the earlier
 * left-hand selection across reloads by matching names.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.ApartHouseV4;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级联动菜单组件
 *
 */
public class CentralApartMenuView extends LinearLayout {
    private Context mContext;
    private CentralApartSelectListener mOnSelectListener;
    private LinearLayout llCascadingMenu;
    private RecyclerView lv0;
    private RecyclerView lv1;
    /**
     * Live backing lists for the two adapters; they are changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ApartHouseV4> mData0 = new ArrayList<ApartHouseV4>();
    private ArrayList<ApartHouseV4.HouseGroupBean> mData1 = new ArrayList<>();
    private RecyclerViewAdapter mAdapter0;
    private RecyclerViewAdapter mAdapter1;
    /**
     * No code in this class writes mAreaName apart from setAreaName.
     */
    private String mAreaName;
    /**
     * Last clicked left-hand index, read by setList0Date to find the name to re-select.
     */
    private int mPosition0;


    public CentralApartMenuView(Context context) {
        this(context, null);
    }

    public CentralApartMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CentralApartMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.popwindow_cascading_menu_two, this, true);
        this.lv0 = findViewById(R.id.lv0);
        this.lv1 = findViewById(R.id.lv1);
        // A RecyclerView lays out no rows without a layout manager; both columns are vertical
        // lists with a divider of width 1 in the common divider colour.
        lv0.setLayoutManager(new LinearLayoutManager(mContext));
        lv1.setLayoutManager(new LinearLayoutManager(mContext));

        lv0.addItemDecoration(new CommonDividerItemDecoration(mContext,
                LinearLayoutManager.VERTICAL, R.color.app_common_divider_color, 1));
        lv1.addItemDecoration(new CommonDividerItemDecoration(mContext,
                LinearLayoutManager.VERTICAL, R.color.app_common_divider_color, 1));

        this.llCascadingMenu = findViewById(R.id.llCascadingMenu);

        llCascadingMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.dismiss();
                }
            }
        });
        // The selected row's background matches the unselected background of the right column, the
        // same scheme the four-column menu uses.
        mAdapter0 = new RecyclerViewAdapter<ApartHouseV4>(mContext,
                R.layout.popwindow_cascading_menu_four_item, mData0) {
            @Override
            public void convert(RecyclerViewHolder holder, final ApartHouseV4 o, final int position) {
                holder.setText(R.id.tvItem, o.getName());
                if (o.isSelected()) {
                    holder.setBackgroundColor(R.id.tvItem, getResources().getColor(R.color.app_backgroud));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_FFFFFF));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The group list is emptied before list0Click, so the groups of the
                        // previous building are gone before new ones arrive.
                        selectData0(position);
                        cleanData1();
                        if (mOnSelectListener != null) {
                            mOnSelectListener.list0Click(mData0.get(position));
                        }
                    }
                });
            }
        };

        mAdapter1 = new RecyclerViewAdapter<ApartHouseV4.HouseGroupBean>(mContext,
                R.layout.popwindow_cascading_menu_four_item, mData1) {
            @Override
            public void convert(RecyclerViewHolder holder, final ApartHouseV4.HouseGroupBean o, final int position) {
                holder.setText(R.id.tvItem, o.getShow_name());
                if (o.isSelected()) {
                    holder.setBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_F2F2F2));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setBackgroundColor(R.id.tvItem, getResources().getColor(R.color.app_backgroud));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Group clicks do not change isSelected here, so highlighting in this
                        // column comes only from flags already set on the data passed in.
                        if (mOnSelectListener != null) {
                            mOnSelectListener.getValue(mData1.get(position));
                        }
                    }
                });
            }
        };

        lv0.setAdapter(mAdapter0);
        lv1.setAdapter(mAdapter1);
    }

    private void cleanData1() {
        mData1.clear();
        mAdapter1.notifyDataSetChanged();
    }


    /**
     * Resets every flag and then selects one row; an out-of-range position throws.
     */
    private void selectData0(int position) {
        mPosition0 = position;

        for (ApartHouseV4 area : mData0) {
            area.setSelected(false);
        }

        mData0.get(position).setSelected(true);
        mAdapter0.notifyDataSetChanged();
    }


    public void setCascadingMenuViewOnSelectListener(CentralApartSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }


    /**
     * Unlike the four-column menu, no "全部" row is added, so indices match data0. Example: the old
     * list [X, Y] with mPosition0 = 1 gives oldName "Y"; new data [Y, Z] is shown with Y flagged.
     */
    public void setList0Date(ArrayList<ApartHouseV4> data0) {
        String oldName = "";
        //点开时，取原来的刻在显示
        if (mData0 != null && mPosition0 >= 0 && mData0.size() > mPosition0
                && mData0.get(mPosition0) != null) {
            oldName = mData0.get(mPosition0).getName();
        }
        mData0.clear();
        mData0.addAll(data0);

        //记录点开时，选中的城市
        for (ApartHouseV4 area : data0) {
            //点开时，选中刚刚选中的城市
            if (oldName != null && !TextUtils.isEmpty(oldName)
                    && oldName.equals(area.getName())) {
                area.setSelected(true);
            }
        }
        mAdapter0.notifyDataSetChanged();
    }

    /**
     * Replaces the groups as given, with no selection restored.
     */
    public void setList1Date(List<ApartHouseV4.HouseGroupBean> data1) {
        mData1.clear();
        mData1.addAll(data1);
        mAdapter1.notifyDataSetChanged();

    }

    public String getAreaName() {
        return mAreaName;
    }

    public void setAreaName(String areaName) {
        mAreaName = areaName;
    }

    /**
     * getValue receives the chosen group, list0Click the building whose groups are needed, and
     * dismiss is sent when the container is clicked.
     */
    public interface CentralApartSelectListener {
        void getValue(ApartHouseV4.HouseGroupBean o);

        void list0Click(ApartHouseV4 o);

        void dismiss();
    }
}
