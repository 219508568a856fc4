/*
 * Shows a two-level picker: a first list of CodeIdName rows and a second list of ApartMaster rows,
 * both inflated from one layout into this LinearLayout. A tap on a first-level row marks it
 * selected and asks the listener, through list0Click, for the second level, which the caller then
 * pushes back with setList1Date. A tap on a second-level row, or on a first-level row with the
 * special id -1 or 2, hands a value to the listener's getValue instead. A click on the outer
 * layout is forwarded to the listener as dismiss, so the host decides how the menu closes.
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
import com.dalvabex.xiaoshuidi.listener.CentralDeMenuViewSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartMaster;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类描述的是: 公用的二级联动菜单
 */
public class CentralDentralMenuView extends LinearLayout {
    private static final String TAG = CentralDentralMenuView.class.getSimpleName();
    /**
     * Wrapper around both lists; its click is forwarded to the listener as a dismiss request.
     */
    private LinearLayout llCascadingMenu;
    /**
     * 两个ListView分别代表一级列表和二级列表
     */
    private ListView lv0;
    private ListView lv1;
    /**
     * Backing lists are created once and only cleared and refilled, so the adapters built in init
     * keep pointing at the same objects.
     */
    private ArrayList<CodeIdName> mData0 = new ArrayList<>();
    private ArrayList<ApartMaster> mData1 = new ArrayList<>();

    private ListViewAdapter mAdapter0;
    private ListViewAdapter mAdapter1;
    private CentralDeMenuViewSelectListener mOnSelectListener;

    private Context mContext;
    /**
     * Index of the selected first-level row; it starts at 0 and is updated by selectData0 and
     * setList0Date.
     */
    private int mPosition0;
    private String mAreaName;

    public CentralDentralMenuView(Context context) {
        this(context, null);
    }

    public CentralDentralMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CentralDentralMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();//初始化控件 设置adapter
    }

    private void init() {
        //初始化要绘制的界面
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can reach them.
        inflater.inflate(R.layout.popwindow_cascading_menu_1_2, this, true);
        //分别将一级二级的列表和外围布局找到
        lv0 = (ListView) findViewById(R.id.lv0);
        lv1 = (ListView) findViewById(R.id.lv1);
        llCascadingMenu = (LinearLayout) findViewById(R.id.llCascadingMenu);

        llCascadingMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnSelectListener) {
                    mOnSelectListener.dismiss();//消失
                }
            }
        });

        mAdapter0 = new ListViewAdapter<CodeIdName>(mContext, mData0, R.layout.popwindow_cascading_menu_four_item) {
            @Override
            public void convert(ListViewHolder holder, final CodeIdName item, final int position) {
                holder.setText(R.id.tvItem, item.getName());
                // Row colors depend only on the item's selected flag, which selectData0 and
                // setList0Date maintain.
                if (item.isSelected()) {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.app_backgroud));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_FFFFFF));
                    holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Special ids are tested before the same-row check, so they respond on
                        // every tap; id -1 reports null and leaves the selection and the second
                        // list as they are.
                        if (mData0.get(position).getId() == -1 && null != mOnSelectListener) {
                            //id为-1或2的条目是特殊条目 直接回调
                            mOnSelectListener.getValue(null);
                        } else if (mData0.get(position).getId() == 2 && null != mOnSelectListener) {
                            // Id 2 reports a fresh ApartMaster with id 0 and highlights the row,
                            // but it neither clears the second list nor calls list0Click.
                            ApartMaster data = new ApartMaster();
                            data.setId(0);
                            mOnSelectListener.getValue(data);
                            selectData0(position);
                        } else {
                            //不等于特殊条目
                            if (mPosition0 == position) {
                                // Tapping the row that is already selected does nothing; because
                                // mPosition0 starts at 0, row 0 counts as selected until another
                                // row is chosen.
                                return;//代码不需要向下执行了
                            }
                            selectData0(position);
                            // The old second-level rows are cleared before list0Click, so none of
                            // them stay on screen under the newly chosen first-level row.
                            cleanData1();
                            if (null != mOnSelectListener) {
                                mOnSelectListener.list0Click(mData0.get(position));
                            }
                        }
                    }
                });
            }
        };
        //---------------
        // ListView的适配器2
        //---------------
        mAdapter1 = new ListViewAdapter<ApartMaster>(mContext, mData1, R.layout.popwindow_cascading_menu_four_item) {
            @Override
            public void convert(ListViewHolder holder, final ApartMaster item, final int position) {

                holder.setText(R.id.tvItem, item.getShow_name());
                // Every second-level row uses the same colors; this list keeps no selection of its
                // own.
                holder.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.app_backgroud));
                holder.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));

                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mOnSelectListener) {
                            mOnSelectListener.getValue(mData1.get(position));
                        }
                    }
                });
            }
        };
        lv0.setAdapter(mAdapter0);
        lv1.setAdapter(mAdapter1);
    }

    /**
     * Clears every flag before setting one, so at most one first-level row is highlighted;
     * position must be a valid index into mData0.
     */
    private void selectData0(int position) {
        mPosition0 = position;
        for (CodeIdName item : mData0) {
            item.setSelected(false);
        }
        mData0.get(position).setSelected(true);
        mAdapter0.notifyDataSetChanged();
    }

    private void cleanData1() {
        mData1.clear();
        mAdapter1.notifyDataSetChanged();
    }

    /**
     * 对外提供的接口
     *
     * @param listener
     */
    public void setCascadingMenuViewOnSelectListener(
            CentralDeMenuViewSelectListener listener) {
        mOnSelectListener = listener;
    }


    /**
     * 为各个列表提供数据
     */
    public void setList0Date(ArrayList<CodeIdName> list) {
        //在变更数据时 记住之前的选项
        String lastSelected = "";
        // Saves the name of the current row before the list is replaced; the size check keeps a
        // stale mPosition0 from indexing past the end of a shorter list.
        if (mData0 != null && mData0.size() > mPosition0 && mData0.get(mPosition0) != null) {
            lastSelected = mData0.get(mPosition0).getName();
        }
        mData0.clear();
        mData0.addAll(list);
        //对之前选中的重新勾选
        for (int i = 0; i < list.size(); i++) {
            CodeIdName item = list.get(i);
            // Matching is by name. Example: old rows [A, B, C] with mPosition0 1 save "B"; new
            // rows [B, D] then mark B and set mPosition0 to 0. With no match, mPosition0 keeps its
            // old value. If several rows share the name, each is marked and mPosition0 ends on the
            // last. Flags already set on the incoming items are not cleared.
            if (lastSelected != null && !TextUtils.isEmpty(lastSelected) && lastSelected.equals(item.getName())) {
                item.setSelected(true);
                mPosition0 = i;
            }
        }

        mAdapter0.notifyDataSetChanged();
    }

    public void setList1Date(List<ApartMaster> list) {
        // Replaces the second-level rows in place; list must not be null, since addAll would
        // throw.
        mData1.clear();
        mData1.addAll(list);
        mAdapter1.notifyDataSetChanged();
    }

    public String getAreaName() {
        return mAreaName;
    }

    public void setAreaName(String areaName) {
        mAreaName = areaName;
    }


}
