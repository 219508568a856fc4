/*
 * RecyclerView adapter that uses one layout for every item. It creates holders via
 * RecyclerViewHolder.get with mLayoutId and binds each row by passing the list element at that
 * position to the subclass's convert.
 */
package com.jason.mylibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.List;

public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public RecyclerViewAdapter(Context context,int layoutId,List<T> datas){
        // mContext keeps the application context, while mInflater is built from the context passed
        // in.
        this.mContext = context.getApplicationContext();
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, not mContext.
        return RecyclerViewHolder.get(parent.getContext(),parent,mLayoutId);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The position indexes mDatas directly, so the list must not shrink without a notify call.
        convert(holder,mDatas.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(RecyclerViewHolder holder,T item,int position);
}
