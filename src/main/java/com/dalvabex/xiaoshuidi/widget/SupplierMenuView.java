/*
 * Shows a single-column list of suppliers and lets the user mark one as chosen, handing the whole
 * CodeIdName entry to a listener. setData replaces the entries the adapter reads. A row click runs
 * selectData0 to move the highlight, then calls getSupplier with that entry. Clicks on llParent
 * only ask the listener to dismiss. No chosen value is kept in a field; the selection lives only
 * in the entries' selected flags.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.SupplierMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;

/**
 * 功能描述: 供应商选择器
 */
public class SupplierMenuView extends LinearLayout {
    private static final String TAG = SupplierMenuView.class.getSimpleName();
    private Context mContext;
    private ListView lv0;
    private LinearLayout llParent;
    /**
     * Backing list given to mAdapter0; each change is followed by notifyDataSetChanged so the list
     * redraws.
     */
    private ArrayList<CodeIdName> mData0 = new ArrayList<CodeIdName>();
    private ListViewAdapter mAdapter0;
    private SupplierMenuSelectListener mOnSelectListener;

    public SupplierMenuView(Context context) {
        this(context, null);
    }

    public SupplierMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplierMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, which makes the layout's children part of this view, and the
        // following findViewById calls rely on that.
        inflater.inflate(R.layout.popwindow_cascading_menu_one, this, true);
        llParent = (LinearLayout) findViewById(R.id.llParent);
        lv0 = (ListView) findViewById(R.id.lv0);
        // Only forwards a dismiss request; this view never hides itself, and with no listener set
        // the click does nothing.
        llParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.dismiss();
                }

            }
        });

        mAdapter0 = new ListViewAdapter<CodeIdName>(mContext, mData0, R.layout.popwindow_cascading_menu_center_item) {
            @Override
            public void convert(ListViewHolder helper, CodeIdName item, final int position) {
                helper.setText(R.id.tvItem, item.getName());
                // Both branches set both colours, so a row view reused for another item does not
                // carry over an old highlight.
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
                        // The highlight is moved before getSupplier runs, so the entry passed
                        // already has its selected flag set.
                        selectData0(position);
                        if (mOnSelectListener != null) {
                            mOnSelectListener.getSupplier(mData0.get(position));
                        }

                    }
                });
            }

        };
        lv0.setAdapter(mAdapter0);

    }

    /**
     * Clears every flag and then sets the one at position, leaving at most one entry selected; an
     * out-of-range position throws.
     */
    private void selectData0(int position) {
        for (CodeIdName data : mData0) {
            data.setSelected(false);
        }
        mData0.get(position).setSelected(true);
        mAdapter0.notifyDataSetChanged();
    }

    public void setSupplierMenuSelectListener(SupplierMenuSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public void setData(ArrayList<CodeIdName> data) {
        // Appends the caller's own objects, so the selection flags set later change those same
        // instances. Earlier entries are cleared first, and a null list throws.
        mData0.clear();
        mData0.addAll(data);
        mAdapter0.notifyDataSetChanged();
    }

}
