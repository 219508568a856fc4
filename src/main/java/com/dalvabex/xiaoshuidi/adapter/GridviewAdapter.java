/*
 * Shows each device as one centered grey cell holding its name, with the cells built in code
 * rather than inflated from a layout. getCount and getItem read the list passed to the
 * constructor, and a null list gives an empty grid.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.GridInfo;

import java.util.List;

/**
 * 设备网格：每格显示一个设备的名称
 */
public class GridviewAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<GridInfo> mList;

    public GridviewAdapter(Context context, List<GridInfo> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so getItem is never asked for a position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public GridInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Only a TextView made below is reused; any other recycled view is ignored and a new cell
        // is built.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            // 8dp converted to pixels for the screen density, e.g. 24px at density 3.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
            textView = new TextView(mContext);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(13);
            // Colors and padding are set only when a cell is created, because the cells differ
            // only in their text.
            textView.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.c_F5F5F5));
        }
        textView.setText(getItem(position).name);
        return textView;
    }
}
