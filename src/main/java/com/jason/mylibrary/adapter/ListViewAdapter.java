package com.jason.mylibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jason.mylibrary.utils.ListViewHolder;

import java.util.List;

/**
 * Adapter for ListView / GridView rows of one layout; subclasses fill a row in convert.
 * Note the argument order (context, data, layout), unlike RecyclerViewAdapter.
 */
public abstract class ListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Kept by reference, so getCount always reflects the list's current size.
     */
    protected List<T> mDatas;
    protected int mLayoutId;

    public ListViewAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder = ListViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ListViewHolder holder, T item, int position);
}
