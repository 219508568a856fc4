/*
 * Shows a two-column fee picker. The left list holds fee types and the right list holds the fees
 * of the chosen type. setFeeType fills the left list, and setFeeItem stores one fee list per type
 * and shows the first of them. Tapping type n then swaps in mFeeItems.get(n), so the two inputs
 * must line up by index. Each tap clears the selected flag on every item in its list, marks the
 * tapped one and redraws, and the adapters color rows from that flag. Taps are passed to the
 * FeeMenuSelectListener, and getFeeType and getFee return the chosen ids, or an empty string
 * before any choice.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.FeeMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.Fee;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeeMenuView extends LinearLayout {
    private static final String TAG = FeeMenuView.class.getSimpleName();
    private ListView lv0;
    private ListView lv1;
    private ListViewAdapter mAdapter0;
    private ListViewAdapter mAdapter1;
    private FeeMenuSelectListener mOnSelectListener;
    private int mPosition0;
    private int mPosition1;
    private LinearLayout llFeeMenu;
    private Context mContext;
    /**
     * mFeeTypes and mFeeItems keep the caller's lists. mData0 and mData1 are the adapters' own
     * lists, which are refilled by copying elements in.
     */
    private List<Fee> mFeeTypes = new ArrayList<>();
    private List<List<Fee>> mFeeItems = new ArrayList<>();
    private ArrayList<Fee> mData0 = new ArrayList<>();
    private ArrayList<Fee> mData1 = new ArrayList<>();
    private Fee mSelectFeeType;
    private Fee mSelectFee;

    public FeeMenuView(Context context) {
        this(context, null);
    }

    public FeeMenuView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FeeMenuView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attachToRoot true so that the findViewById lookups below find the inflated
        // children.
        mInflater.inflate(R.layout.popwindow_fee_menu_two, this, true);
        lv0 = (ListView) findViewById(R.id.lv0);
        lv1 = (ListView) findViewById(R.id.lv1);
        llFeeMenu = (LinearLayout) findViewById(R.id.llFeeMenu);
        // A tap on llFeeMenu only reports dismiss; any closing is left to the listener.
        llFeeMenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.dismiss();
                }
            }
        });

        mAdapter0 = new ListViewAdapter<Fee>(mContext, mData0, R.layout.popwindow_fee_menu_two_item) {
            @Override
            public void convert(ListViewHolder helper, final Fee item, final int position) {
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
                        selectData0(position);
                        // mFeeItems.get(position) needs a fee list for every type index shown in
                        // the left column.
                        setList1Date(mFeeItems.get(position));

                        // Every type tap resets mSelectFee, so getFee() never returns a fee of
                        // another type. Only the first type is reported, as it has no fees to pick.
                        mSelectFee = null;
                        if (position == 0) {
                            if (mOnSelectListener != null) {
                                mOnSelectListener.selectFeeType();
                            }
                        }

                    }
                });
            }
        };
        // Right-column rows: a tap marks the fee and reports selectFee, and leaves the type column
        // untouched.
        mAdapter1 = new ListViewAdapter<Fee>(mContext, mData1, R.layout.popwindow_fee_menu_two_item) {
            @Override
            public void convert(ListViewHolder helper, Fee item, final int position) {
                helper.setText(R.id.tvItem, item.getName());
                if (item.isSelected()) {
                    helper.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_F2F2F2));
                    helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));
                } else {
                    helper.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.app_backgroud));
                    helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                helper.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectData1(position);
                        if (mOnSelectListener != null) {
                            mOnSelectListener.selectFee();
                        }
                    }
                });
            }
        };
        lv0.setAdapter(mAdapter0);
        lv1.setAdapter(mAdapter1);
    }

    private void cleanData0() {
        mData0.clear();
        mAdapter0.notifyDataSetChanged();
    }

    private void cleanData1() {
        mData1.clear();
        mAdapter1.notifyDataSetChanged();
    }

    /**
     * 选择item。
     */
    private void selectData0(int position) {
        this.mPosition0 = position;
        // Clearing every flag first keeps at most one type marked. The Fee objects are shared with
        // the caller's list, so the flags stay on them across later setList0Date calls.
        for (Fee item : mData0
                ) {
            item.setSelected(false);

        }
        mData0.get(position).setSelected(true);
        mSelectFeeType = mData0.get(position);
        mAdapter0.notifyDataSetChanged();
    }

    /**
     * 选择item。
     */
    private void selectData1(int position) {
        this.mPosition1 = position;
        for (Fee item : mData1
                ) {
            item.setSelected(false);
        }
        // mSelectFee holds the Fee object itself, so getFee reads its id at call time.
        mData1.get(position).setSelected(true);
        mSelectFee = mData1.get(position);
        mAdapter1.notifyDataSetChanged();
    }

    public void setFeeMenuViewOnSelectListener(FeeMenuSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    /**
     * Copies the elements into mData0 rather than keeping the list, so later changes to the
     * caller's list only show after another call.
     */
    public void setList0Date(List<Fee> list) {
        this.mData0.clear();
        this.mData0.addAll(list);
        mAdapter0.notifyDataSetChanged();
    }

    public void setList1Date(List<Fee> list) {
        this.mData1.clear();
        this.mData1.addAll(list);
        mAdapter1.notifyDataSetChanged();
    }

    /**
     * Leaves mSelectFeeType as it was, so a type chosen earlier is still returned by getFeeType.
     */
    public void setFeeType(List<Fee> list) {
        this.mFeeTypes = list;
        setList0Date(mFeeTypes);
    }

    /**
     * get(0) needs at least one fee list. The first type's fees are shown even though no type row
     * is marked selected.
     */
    public void setFeeItem(List<List<Fee>> mFeeItems) {
        this.mFeeItems = mFeeItems;
        setList1Date(mFeeItems.get(0));
    }

    public String getFeeType() {
        return mSelectFeeType != null ? mSelectFeeType.getId() : "";
    }

    public String getFee() {
        return mSelectFee != null ? mSelectFee.getId() : "";
    }
}
