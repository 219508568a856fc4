/*
 * Lists names under letter headers, with each row built in code as a vertical LinearLayout holding
 * a header TextView above a name TextView. The header shows only on the first item of its letter:
 * onBindViewHolder takes the row's initial from getSectionForPosition and asks
 * getPositionForSection for the first index with that initial, found by a scan from the top.
 * Clicks report the holder's current position to the listener set with setOnItemClickListener.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.SortModel;

import java.util.List;

/**
 * 按首字母排序的名称列表，每个字母的第一项上方显示该字母
 * 数据须已按字母排好序（见PinyinComparator）
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SortModel> mList;
    /**
     * Read when a click happens, so it can be set at any time; while it is null, clicks are
     * ignored.
     */
    private OnItemClickListener<Integer> mOnItemClickListener;

    public SortAdapter(Context context, List<SortModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener<Integer> listener) {
        mOnItemClickListener = listener;
    }

    private int dp2px(int dp) {
        // The cast truncates: 15dp at density 1.5 gives 22.5, so 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout itemView = new LinearLayout(mContext);
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvLetter = new TextView(mContext);
        tvLetter.setBackgroundColor(mContext.getResources().getColor(R.color.c_F5F5F5));
        tvLetter.setTextColor(mContext.getResources().getColor(R.color.c_999999));
        tvLetter.setTextSize(13);
        tvLetter.setPadding(dp2px(15), dp2px(4), dp2px(15), dp2px(4));
        itemView.addView(tvLetter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvName = new TextView(mContext);
        tvName.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        tvName.setTextSize(15);
        tvName.setPadding(dp2px(15), dp2px(12), dp2px(15), dp2px(12));
        itemView.addView(tvName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView, tvLetter, tvName);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SortModel model = mList.get(position);
        // The letter heads the first entry of its section only.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            // GONE rather than INVISIBLE, so a recycled row keeps no empty space where a header
            // was.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(model.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the position is still right
                    // after items before it are inserted or removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * @return 该位置数据首字母的char值
     */
    public int getSectionForPosition(int position) {
        // The char is returned as its int code, e.g. 'A' gives 65; an empty sort letter string
        // throws here.
        return mList.get(position).getSortLetters().charAt(0);
    }

    /**
     * @param section 首字母
     * @return 第一个以该字母开头的数据的位置，没有时为-1
     */
    public int getPositionForSection(int section) {
        // Each call scans up to the whole list, and this runs on every bind; -1 when no item has
        // that initial.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mList.get(i).getSortLetters();
            // The first letter is uppercased before comparing, so "b" matches section 'B'.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLetter;
        final TextView tvName;

        /**
         * The views come from onCreateViewHolder, so binding needs no findViewById lookups.
         */
        ViewHolder(View itemView, TextView tvLetter, TextView tvName) {
            super(itemView);
            this.tvLetter = tvLetter;
            this.tvName = tvName;
        }
    }

    public interface OnItemClickListener<T> {
        /**
         * SortAdapter passes the adapter position as an Integer.
         */
        void onItemClick(View view, T position);
    }
}
