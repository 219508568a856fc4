/*
 * Lets the user pick one customer company from a list in a RecyclerView and reports the pick
 * through OnSelectListener. onCreate inflates a layout whose root is the RecyclerView, fills a
 * CompanyAdapter from the constructor's list and sets the window to 80% of the screen width. A tap
 * marks the item selected, clears the mark on the previous pick, dismisses the dialog and then
 * calls the listener. Tapping the current pick again only dismisses. If no listener is set, picks
 * are not reported.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.CompanyAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;

import java.util.List;

/**
 * 公司列表dialog
 */
public class CompanyListDialog extends Dialog {
    private Context mContext;
    private List<ContractConfigBean.CustomerCompanyListBean> mList;
    private CompanyAdapter mAdapter;
    /**
     * The item picked during this dialog's life. It is compared with the tapped item by reference,
     * not by equals.
     */
    private ContractConfigBean.CustomerCompanyListBean lastSelectedBean;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
       void select(ContractConfigBean.CustomerCompanyListBean bean);
    }

    /**
     * Only this constructor sets mList. onCreate adds every entry to the adapter; without a list
     * the dialog shows an empty list.
     */
    public CompanyListDialog(Context context, List<ContractConfigBean.CustomerCompanyListBean> list) {
        super(context);
        mContext = context;
        mList = list;
    }

    public CompanyListDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CompanyListDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected CompanyListDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        View contentView = View.inflate(mContext, R.layout.dialog_recycler_view, null);
        // The inflated root is cast straight to RecyclerView, so dialog_recycler_view must have a
        // RecyclerView at its root or this throws ClassCastException.
        initRecyclerView((RecyclerView) contentView);

        setContentView(contentView);


        //设置宽度
        Window window = getWindow();//此处可以修改dialog的一切东西
        if (window != null && mContext != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
        }

    }

    private void initRecyclerView(RecyclerView recyclerView) {
        mAdapter = new CompanyAdapter(mContext);
        if (mList != null) {
            // The adapter holds the same bean objects as the caller's list, so setSelected below
            // changes the caller's beans too.
            mAdapter.getItems().addAll(mList);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ContractConfigBean.CustomerCompanyListBean>() {
            @Override
            public void onItemClick(ContractConfigBean.CustomerCompanyListBean itemInfo, int position) {
                // The previous mark is cleared first, so at most one item is marked by this dialog
                // at a time.
                if (lastSelectedBean != null && lastSelectedBean != itemInfo) {
                    lastSelectedBean.setSelected(false);
                }
                // Re-tapping the current pick closes the dialog without redrawing the list or
                // calling the listener again.
                if (lastSelectedBean == itemInfo) {
                    dismiss();
                    return;
                }

                lastSelectedBean = itemInfo;
                itemInfo.setSelected(true);
                // One full refresh redraws both the cleared mark and the new one.
                mAdapter.notifyDataSetChanged();
                // The dialog is dismissed before the listener runs, so the listener always acts
                // after the close has been requested.
                dismiss();
                if (mOnSelectListener!=null){
                    mOnSelectListener.select(itemInfo);
                }
            }
        });
    }
}
