/*
 * Shows each socket of a meter as one centered text cell in a grid, with the name on the first
 * line and the power state on the second, green when on and red when off. getCount and getItem
 * read the list given to the constructor, so that list decides what the grid shows, and a null
 * list gives an empty grid.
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
import com.dalvabex.xiaoshuidi.bean.Info;

import java.util.List;

/**
 * 电表下的插座网格：每格显示插座名称和通断电状态（onoff为"1"时通电）
 */
public class DianBiaoDetailAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Info> mList;

    public DianBiaoDetailAdapter(Context context, List<Info> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so getItem is never asked for a position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Info getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Only a TextView built below is reused; any other recycled view is ignored and a fresh
        // cell is made.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            // 8dp converted to pixels for the screen density, e.g. 16px at density 2.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
            textView = new TextView(mContext);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(13);
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.c_F5F5F5));
        }
        Info info = getItem(position);
        // Any onoff value other than "1", null included, shows as off.
        boolean isOn = "1".equals(info.getOnoff());
        textView.setText(info.getName() + "\n" + (isOn ? "通电" : "断电"));
        textView.setTextColor(mContext.getResources().getColor(isOn ? R.color.c_green : R.color.c_red));
        return textView;
    }
}
