/*
 * Builds each timeline row in code, without an XML layout: a horizontal row holding a 10dp dot and
 * then a column with the content above the time. onCreateViewHolder creates the views once and
 * passes the dot and both text views to ViewHolder, so onBindViewHolder can restyle them without
 * any findViewById. Binding picks one colour per row, red for position 0 and grey for the rest,
 * and applies it to the dot and the content text. The list is kept by reference, so the rows
 * follow whatever the caller puts in it.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.Trace;

import java.util.List;

/**
 * 设备异常记录的时间轴：左侧圆点，右侧内容和时间；第一条（最新的）用红色突出
 */
public class TraceListAdapter extends RecyclerView.Adapter<TraceListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<Trace> mList;

    public TraceListAdapter(Context context, List<Trace> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Truncates toward zero; for example, 15dp at density 1.5 gives 22.5 and becomes 22px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout itemView = new LinearLayout(mContext);
        itemView.setOrientation(LinearLayout.HORIZONTAL);
        itemView.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(10));
        // The row uses RecyclerView.LayoutParams because RecyclerView is its parent; with
        // MATCH_PARENT width, each row spans the list.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View dot = new View(mContext);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp2px(10), dp2px(10));
        dotParams.topMargin = dp2px(4);
        dotParams.rightMargin = dp2px(12);
        itemView.addView(dot, dotParams);

        LinearLayout texts = new LinearLayout(mContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView tvContent = new TextView(mContext);
        tvContent.setTextSize(14);
        texts.addView(tvContent);
        TextView tvTime = new TextView(mContext);
        tvTime.setTextSize(12);
        tvTime.setTextColor(mContext.getResources().getColor(R.color.c_999999));
        texts.addView(tvTime);
        // Zero width with weight 1 gives the text column all the width left after the dot and its
        // margins, so long content wraps instead of pushing past the padding.
        itemView.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new ViewHolder(itemView, dot, tvContent, tvTime);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Trace trace = mList.get(position);
        // Only the first item gets the highlight colour, and the dot and the content share it.
        int color = mContext.getResources().getColor(position == 0 ? R.color.c_red : R.color.c_666666);
        // Each bind makes a new oval, so every row owns its drawable and its colour.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        holder.dot.setBackground(dot);
        holder.tvContent.setTextColor(color);
        holder.tvContent.setText(trace.getContent());
        holder.tvTime.setText(trace.getTime());
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty timeline instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View dot;
        final TextView tvContent;
        final TextView tvTime;

        ViewHolder(View itemView, View dot, TextView tvContent, TextView tvTime) {
            super(itemView);
            this.dot = dot;
            this.tvContent = tvContent;
            this.tvTime = tvTime;
        }
    }
}
