/*
 * Abstract expandable-list adapter that shows a list of group items, each with its own list of
 * child items, without pinning any header. The two lists are parallel: mChildDatas entry i holds
 * the children of mParentDatas entry i. The list view asks for counts and views. getGroupView and
 * getChildView get a holder from ExpendListViewHolder for the configured layout, then pass it with
 * the typed item to the subclass's convertGroup or convertChild to fill in. Both lists are kept by
 * reference, so the caller and this adapter share them.
 */
package com.jason.mylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.jason.mylibrary.utils.ExpendListViewHolder;

import java.util.List;

/**
 * function: 不悬浮顶部的可展;
 */
@SuppressWarnings("all")
public abstract class ExpendListViewAdapter<G,C> extends BaseExpandableListAdapter {
    protected Context mContext;
    protected List<G> mParentDatas;
    /**
     * Must have an entry for every group index; a shorter list makes getChildrenCount and getChild
     * throw IndexOutOfBoundsException.
     */
    protected List<List<C>> mChildDatas;
    protected LayoutInflater mInflater;
    protected final int mGroupItemLayoutId;
    protected final  int mChildItemLayoutId;

    public ExpendListViewAdapter(Context context, List<G> mParentDatas, List<List<C>> mChildDatas
            , int mGroupItemLayoutId, int mChildItemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mParentDatas = mParentDatas;
        this.mChildDatas = mChildDatas;
        this.mGroupItemLayoutId = mGroupItemLayoutId;
        this.mChildItemLayoutId = mChildItemLayoutId;
    }

    /* 清空数据 */
    public void clearData() {
        // Empties the caller's own lists in place, then notifies so the list view redraws with
        // zero groups.
        mParentDatas.clear();
        mChildDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Group count comes from the parent list alone.
        return mParentDatas.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParentDatas.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildDatas.get(groupPosition).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildDatas.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's index within its group, so child 0 of every group returns 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is handed on so the holder can reuse an existing row, and the subclass only
        // fills in data.
        ExpendListViewHolder holder = getGroupViewHolder(groupPosition,convertView,parent);
        // Unchecked cast from Object back to G; a wrong element type surfaces as
        // ClassCastException in the subclass.
        convertGroup(holder,(G) getGroup(groupPosition),groupPosition);
        return holder.getGroupView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ExpendListViewHolder holder = getChildViewHolder(groupPosition,childPosition,convertView,parent);
        convertChild(holder,(C) getChild(groupPosition,childPosition),groupPosition,childPosition);
        return holder.getChildView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /** 获取组Item布局 */
    private ExpendListViewHolder getGroupViewHolder(int groupPosition, View convertView, ViewGroup parent){
        return ExpendListViewHolder.getGroup(mContext,convertView,parent,mGroupItemLayoutId,groupPosition);
    }

    /** 获取子Item布局 */
    private ExpendListViewHolder getChildViewHolder(int groupPosition,int childPosition,View convertView,ViewGroup parent){
        // Child holders receive both layout ids and both positions.
        return ExpendListViewHolder.getChild(mContext,convertView,parent,mGroupItemLayoutId,mChildItemLayoutId,
                groupPosition,childPosition);
    }

    /** 设置组Item数据 */
    public abstract void convertGroup(ExpendListViewHolder holder,G group,int groupPosition);

    /** 设置子Item数据 */
    public abstract void convertChild(ExpendListViewHolder holder,C child,int groupPosition,int childPosition);
}
