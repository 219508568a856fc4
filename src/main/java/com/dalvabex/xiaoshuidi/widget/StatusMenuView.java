/*
 * Renders a single-column list of status names inside the inflated menu layout and lets the user
 * mark one of them as chosen. setData wraps each string in an unselected Selector and adds it to
 * the list the adapter reads. A row click runs selectData0 to move the highlight and record the
 * name, then reports that name to the listener. Clicks on llParent only ask the listener to
 * dismiss, so whoever owns this view must close it. getStatusName returns the last chosen or set
 * name, or an empty string if there is none.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.StatusMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.Selector;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;

/**
 * 功能描述: 状态选择器
 */
public class StatusMenuView extends LinearLayout {
    private static final String TAG = StatusMenuView.class.getSimpleName();
    private Context mContext;
    private ListView lv0;
    private LinearLayout llParent;
    /**
     * Backing list given to mAdapter0; each change to it is followed by notifyDataSetChanged so
     * the list redraws.
     */
    private ArrayList<Selector> mData0 = new ArrayList<Selector>();
    private ListViewAdapter mAdapter0;
    private StatusMenuSelectListener mOnSelectListener;
    /**
     * Last chosen name; null until a row is clicked or setStatusName is called.
     */
    private String mStatusName;

    public StatusMenuView(Context context) {
        this(context, null);
    }

    public StatusMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // calls that follow can find llParent and lv0.
        inflater.inflate(R.layout.popwindow_cascading_menu_one, this, true);
        llParent = (LinearLayout) findViewById(R.id.llParent);
        lv0 = (ListView) findViewById(R.id.lv0);
        llParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.dismiss();
                }

            }
        });

        mAdapter0 = new ListViewAdapter<Selector>(mContext, mData0, R.layout.popwindow_cascading_menu_four_item) {
            @Override
            public void convert(ListViewHolder helper, Selector item, final int position) {
                helper.setText(R.id.tvItem, item.getName());
                // Both branches set background and text colour, so a row view bound earlier to a
                // selected item does not keep its highlight.
                if (item.isSelected()) {
                    helper.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_FAFAFA));
                    helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_499DF2));

                } else {
                    helper.setTextBackgroundColor(R.id.tvItem, getResources().getColor(R.color.c_FFFFFF));
                    helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.c_737373));
                }
                helper.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is updated before the listener runs, so getStatusName
                        // already returns the new name inside getStatus.
                        selectData0(position);
                        if (mOnSelectListener!=null){
                            mOnSelectListener.getStatus(mData0.get(position).getName());
                        }

                    }
                });
            }

        };
        lv0.setAdapter(mAdapter0);

    }

    /**
     * Clears every flag and then sets the one at position, so at most one item is selected; a
     * position outside the list throws.
     */
    private void selectData0(int position) {
        for (Selector data : mData0) {
            data.setSelected(false);
        }
        mData0.get(position).setSelected(true);
        mStatusName = mData0.get(position).getName();
        mAdapter0.notifyDataSetChanged();
    }

    public void setStatusMenuSelectListener(StatusMenuSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    /**
     * Adds to whatever entries are already present rather than replacing them; each new entry
     * starts unselected, and a null list throws.
     */
    public void setData(ArrayList<String> data) {
        for (String str : data){
            mData0.add(new Selector(str,false));
        }
        mAdapter0.notifyDataSetChanged();
    }

    public String getStatusName() {
        return mStatusName==null?"":mStatusName;
    }

    /**
     * Stores the name only; no row's selected flag changes.
     */
    public void setStatusName(String statusName){
        this.mStatusName = statusName;
    }

}
