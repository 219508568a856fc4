/*
 * A four-column cascading picker of Area items, each column a ListView fed by its own adapter and
 * backing list. Clicking a row in column N marks it as the only selected row in that column and
 * empties every column to its right. It then reports the row to the listener so the caller can
 * fill column N+1 through setListNDate. The synthetic "全部" row in column 0 and any row in column 3
 * end the cascade by calling getValue instead, and mAreaName records the name chosen in those two
 * cases.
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
import com.dalvabex.xiaoshuidi.listener.CascadingMenuViewOnSelectListener;
import com.dalvabex.xiaoshuidi.model.Area;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 四级联动菜单组件
 *
 */
public class CascadingMenuView extends LinearLayout {

    private static final String TAG = CascadingMenuView.class.getSimpleName();

    private Context mContext;
    /**
     * Null-checked at every use, so the view still works without a listener; clicks then only
     * change selection and clear deeper columns.
     */
    private CascadingMenuViewOnSelectListener mOnSelectListener;

    private LinearLayout llCascadingMenu;
    private ListView lv0;
    private ListView lv1;
    private ListView lv2;
    private ListView lv3;

    /**
     * Each mDataN is the live list handed to adapter N, so the code mutates it in place and calls
     * notifyDataSetChanged; assigning a new list to the field would leave the adapter showing the
     * old one.
     */
    private ArrayList<Area> mData0 = new ArrayList<Area>();
    private ArrayList<Area> mData1 = new ArrayList<Area>();
    private ArrayList<Area> mData2 = new ArrayList<Area>();
    private ArrayList<Area> mData3 = new ArrayList<Area>();

    private ListViewAdapter mAdapter0;
    private ListViewAdapter mAdapter1;
    private ListViewAdapter mAdapter2;
    private ListViewAdapter mAdapter3;

    /**
     * Written only when row 0 of column 0 or any row of column 3 is selected, or through
     * setAreaName; other clicks leave the previous value.
     */
    private String mAreaName;
    /**
     * Index of the last clicked row in each column, 0 by default; setList0Date reads mPosition0 to
     * carry the selection across a reload.
     */
    private int mPosition0, mPosition1, mPosition2, mPosition3;

    /**
     * All constructors funnel into the three-argument one, which builds the whole view in init.
     */
    public CascadingMenuView(Context context) {
        this(context, null);
    }

    public CascadingMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CascadingMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout to this view, which is what lets the
        // findViewById calls below find the lists.
        inflater.inflate(R.layout.popwindow_cascading_menu_four, this, true);
        this.lv0 = findViewById(R.id.lv0);
        this.lv1 = findViewById(R.id.lv1);
        this.lv2 = findViewById(R.id.lv2);
        this.lv3 = findViewById(R.id.lv3);

        this.llCascadingMenu = findViewById(R.id.llCascadingMenu);

        // A click on the container itself only asks the listener to dismiss; selection state is
        // left as it was.
        llCascadingMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.dismiss();
                }
            }
        });

        // Selected rows in column 0 get app_backgroud, the colour column 1 uses for unselected
        // rows; columns 1 and 2 repeat this with c_F2F2F2 and c_E9E9E9, so a selected row matches
        // the background of the column to its right.
        mAdapter0 = new ListViewAdapter<Area>(mContext, mData0,
                R.layout.popwindow_cascading_menu_four_item) {
            @Override
            public void convert(ListViewHolder holder, final Area o, final int position) {
                holder.setText(R.id.tvItem, o.getName());
                if (o.isSelected()) {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.app_backgroud));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_FFFFFF));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                // The position captured here is the one from this bind; notifyDataSetChanged
                // rebinds every row, so the handler is replaced with a fresh position after each
                // data change.
                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deeper columns are emptied before the listener runs, so stale children
                        // never stay on screen while the caller loads the new level.
                        selectData0(position);
                        cleanData1();
                        cleanData2();
                        cleanData3();
                        // The "全部" row added by setList0Date finishes at once through getValue
                        // with no child columns; any other row goes to list0Click so the caller
                        // can supply column 1.
                        if (mData0.get(position).getName().equals("全部") && mOnSelectListener != null) {
                            mOnSelectListener.getValue(mData0.get(position));
                        } else {
                            if (mOnSelectListener != null) {
                                mOnSelectListener.list0Click(mData0.get(position));
                            }
                        }
                    }
                });
            }
        };

        mAdapter1 = new ListViewAdapter<Area>(mContext, mData1,
                R.layout.popwindow_cascading_menu_four_item) {
            @Override
            public void convert(ListViewHolder holder, final Area o, final int position) {
                holder.setText(R.id.tvItem, o.getName());
                if (o.isSelected()) {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_F2F2F2));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.app_backgroud));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Column 1 clears columns 2 and 3 but keeps the selection in column 0.
                        selectData1(position);
                        cleanData2();
                        cleanData3();
                        if (mOnSelectListener != null) {
                            mOnSelectListener.list1Click(mData1.get(position));
                        }
                    }
                });
            }
        };

        mAdapter2 = new ListViewAdapter<Area>(mContext, mData2,
                R.layout.popwindow_cascading_menu_four_item) {
            @Override
            public void convert(ListViewHolder holder, final Area o, final int position) {
                holder.setText(R.id.tvItem, o.getName());
                if (o.isSelected()) {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_E9E9E9));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_F2F2F2));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only column 3 is cleared here; columns 0 and 1 keep their selections.
                        selectData2(position);
                        cleanData3();
                        if (mOnSelectListener != null) {
                            mOnSelectListener.list2Click(mData2.get(position));
                        }
                    }
                });
            }
        };

        mAdapter3 = new ListViewAdapter<Area>(mContext, mData3,
                R.layout.popwindow_cascading_menu_four_item) {
            @Override
            public void convert(ListViewHolder holder, final Area o, final int position) {
                holder.setText(R.id.tvItem, o.getName());
                if (o.isSelected()) {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_E0E0E0));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_E9E9E9));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Column 3 is the leaf level: selecting stores its name in mAreaName and
                        // the row is returned straight through getValue.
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
        lv2.setAdapter(mAdapter2);
        lv3.setAdapter(mAdapter3);
    }

    private void cleanData0() {
        mData0.clear();
        mAdapter0.notifyDataSetChanged();
    }

    /**
     * Clearing without the notify would leave the ListView drawing rows that are no longer in the
     * list.
     */
    private void cleanData1() {
        mData1.clear();
        mAdapter1.notifyDataSetChanged();
    }

    private void cleanData2() {
        mData2.clear();
        mAdapter2.notifyDataSetChanged();
    }

    private void cleanData3() {
        mData3.clear();
        mAdapter3.notifyDataSetChanged();
    }

    /**
     * Single selection: every flag is reset before one is set, and a position outside mData0
     * throws IndexOutOfBoundsException.
     */
    private void selectData0(int position) {
        mPosition0 = position;

        for (Area area : mData0) {
            area.setSelected(false);
        }

        mData0.get(position).setSelected(true);
        // After setList0Date, index 0 is always the "全部" row, so this stores that row's name.
        if (position == 0) {
            mAreaName = mData0.get(position).getName();    //选择了第一项（全部）时，记录其名称
        }
        mAdapter0.notifyDataSetChanged();
    }

    private void selectData1(int position) {
        mPosition1 = position;

        for (Area area : mData1) {
            area.setSelected(false);
        }

        mData1.get(position).setSelected(true);
        mAdapter1.notifyDataSetChanged();
    }

    private void selectData2(int position) {
        mPosition2 = position;

        for (Area area : mData2) {
            area.setSelected(false);
        }

        mData2.get(position).setSelected(true);
        mAdapter2.notifyDataSetChanged();
    }

    private void selectData3(int position) {
        mPosition3 = position;
        for (Area area : mData3) {
            area.setSelected(false);
        }
        mData3.get(position).setSelected(true);
        mAreaName = mData3.get(position).getName();    //若选择了最底层的，则返回选择的名称
        mAdapter3.notifyDataSetChanged();
    }

    public void setCascadingMenuViewOnSelectListener(CascadingMenuViewOnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Keeps the previously selected name across a reload. Example: the old list is [全部, A, B] with
     * mPosition0 = 2, so oldName = "B"; with new data0 [B, C] the list becomes [全部, B, C] and B is
     * flagged as selected.
     */
    public void setList0Date(List<Area> data0) {

        // Stays empty when there is no prior entry at mPosition0, for example on the first call,
        // in which case no row is re-selected.
        String oldName = "";
        //点开时，取原来的刻在显示
        if (mData0 != null && mPosition0 >= 0 && mData0.size() > mPosition0
                && mData0.get(mPosition0) != null) {
            oldName = mData0.get(mPosition0).getName();
        }
        mData0.clear();
        mData0.add(new Area("", "全部", "", ""));
        mData0.addAll(data0);

        //记录点开时，选中的城市
        for (Area area : data0) {
            //点开时，选中刚刚选中的城市
            if (oldName != null && !TextUtils.isEmpty(oldName)
                    && oldName.equals(area.getName())) {
                area.setSelected(true);
            }
        }
        mAdapter0.notifyDataSetChanged();
    }

    /**
     * Levels 1 to 3 are replaced as given, with no "全部" row and no selection restored.
     */
    public void setList1Date(List<Area> data1) {
        mData1.clear();
        mData1.addAll(data1);
        mAdapter1.notifyDataSetChanged();
    }

    public void setList2Date(List<Area> data2) {
        mData2.clear();
        mData2.addAll(data2);
        mAdapter2.notifyDataSetChanged();
    }

    public void setList3Date(List<Area> data3) {
        mData3.clear();
        mData3.addAll(data3);
        mAdapter3.notifyDataSetChanged();
    }

    /**
     * Null until a "全部" row or a column-3 row is selected or setAreaName is called.
     */
    public String getAreaName() {
        return mAreaName;
    }

    public void setAreaName(String areaName) {
        mAreaName = areaName;
    }
}
