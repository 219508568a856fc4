/*
 * Shows a grid of checkable fee types and reports the checked ones to a FeeTypeMenuSelectListener.
 * Items are strings split on "|": the grid shows the part after the first "|", while the listener
 * receives the whole strings. setData feeds the adapter, and the confirm button walks the grid's
 * child views, pairs each checked one with the item at the same index and passes the list to
 * getTypes. Reset unchecks every child, and tapping llParent only asks the listener to dismiss;
 * the view never hides itself.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用类型菜单
 *
 */

public class FeeTypeMenuView extends LinearLayout {

    private static final String TAG = FeeTypeMenuView.class.getSimpleName();
    private Context mContext;
    private GridView gv0;
    private ListViewAdapter mAdapter0;
    private ArrayList<String> mData0 = new ArrayList<>();
    private LinearLayout llParent;
    private TextView tvConfirm;
    private String mStatusName;
    private FeeTypeMenuSelectListener mOnSelectListener;
    /**
     * Reused list that is handed to getTypes and cleared at the start of each confirm, so a
     * listener that keeps the reference sees it change on the next confirm.
     */
    private List<String> mDataTemp = new ArrayList<>();
    private TextView reSet;

    public FeeTypeMenuView(Context context) {
        this(context, null);
    }

    public FeeTypeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeeTypeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.popwindow_cascading_menu_fee, this, true);
        gv0 = (GridView) findViewById(R.id.gv0);
        reSet = (TextView) findViewById(R.id.reSet);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        llParent = (LinearLayout) findViewById(R.id.llParent);
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.dismiss();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDataTemp.clear();
                if (mOnSelectListener != null) {
                    // Child view i is matched to item i of mData0, so the checked items come out
                    // in grid order.
                    for (int i = 0; i < gv0.getChildCount(); i++) {
                        if (((CheckBox)gv0.getChildAt(i)).isChecked()) {
                            mDataTemp.add(mData0.get(i));
                        }
                    }
                    mOnSelectListener.getTypes(mDataTemp);
                }
            }
        });
        reSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < gv0.getChildCount(); i++) {
                    ((CheckBox)gv0.getChildAt(i)).setChecked(false);
                }
            }
        });
        mAdapter0 = new ListViewAdapter<String>(mContext, mData0, R.layout.popwindow_cascading_menu_fee_item) {
            @Override
            public void convert(ListViewHolder holder, String item, int position) {
                // Each item must contain a "|" followed by text, e.g. "a|b" shows "b"; "a" or "a|"
                // leaves no index 1 and throws an ArrayIndexOutOfBoundsException.
                holder.setText(R.id.cbItem, item.split("\\|")[1]);
            }
        };
        gv0.setAdapter(mAdapter0);
    }


    public void setFeeTypeMenuSelectListener(FeeTypeMenuSelectListener listener) {
        mOnSelectListener = listener;
    }


    /**
     * Appends the given items after any already held and refreshes the grid; nothing is cleared,
     * and a null list throws a NullPointerException.
     */
    public void setData(ArrayList<String> feeTypes) {
        for (String feeType : feeTypes) {
            mData0.add(feeType);
        }
        mAdapter0.notifyDataSetChanged();
    }

    public String getStatusName() {
        return mStatusName == null ? "" : mStatusName;
    }

    public void setStatusName(String statusName) {
        mStatusName = statusName;
    }

    /**
     * getTypes fires on confirm with the checked items, dismiss when llParent is tapped.
     */
    public interface FeeTypeMenuSelectListener {
        void getTypes(List<String> items);

        void dismiss();
    }
}
