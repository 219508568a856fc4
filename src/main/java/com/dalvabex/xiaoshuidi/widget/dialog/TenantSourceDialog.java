/*
 * Presents a fixed menu of tenant sources in a dialog half the screen wide and 80% of its height,
 * and reports the chosen source through OnSelectListener. The list and its adapter are created in
 * onCreate, so nothing is built until the dialog itself is created. The selection is kept both in
 * lastSelectedBean and in each bean's selected flag. Picking a new entry moves the flag, redraws
 * the list, closes the dialog and then calls the listener.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.TenantSourceAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.TenantSourceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 租客来源弹框
 */

public class TenantSourceDialog extends Dialog {

    private Context mContext;
    private TenantSourceAdapter mAdapter;
    private OnSelectListener mOnSelectListener;
    /**
     * The source whose flag was last set. It is null until the first pick.
     */
    private TenantSourceBean lastSelectedBean;

    public interface OnSelectListener {
        void select(TenantSourceBean bean);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public TenantSourceDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TenantSourceDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected TenantSourceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_recycler_view, null);
        initRecyclerView((RecyclerView) view);
        setContentView(view);

        Window window = getWindow();
        if (window != null && mContext != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            attributes.width = (int) (displayMetrics.widthPixels * 0.5);
            // A 1080 by 1920 display gives a window of 540 by 1536.
            attributes.height = (int) (displayMetrics.heightPixels * 0.8);
            window.setAttributes(attributes);
        }
    }

    private void initRecyclerView(RecyclerView view) {
        mAdapter = new TenantSourceAdapter(mContext);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bean pairs a numeric id with its label. The ids run from 1 to 18 in the order the
        // entries are displayed.
        List<TenantSourceBean> list = new ArrayList<>();
        list.add(new TenantSourceBean(1, "来电"));
        list.add(new TenantSourceBean(2, "58同城"));
        list.add(new TenantSourceBean(3, "赶集网"));
        list.add(new TenantSourceBean(4, "安居客"));
        list.add(new TenantSourceBean(5, "官网预约"));
        list.add(new TenantSourceBean(6, "微信"));
        list.add(new TenantSourceBean(7, "自来客"));
        list.add(new TenantSourceBean(8, "转介绍"));
        list.add(new TenantSourceBean(9, "中介"));
        list.add(new TenantSourceBean(10, "其他"));
        list.add(new TenantSourceBean(11, "房天下"));
        list.add(new TenantSourceBean(12, "豆瓣"));
        list.add(new TenantSourceBean(13, "百姓网"));
        list.add(new TenantSourceBean(14, "闲鱼"));
        list.add(new TenantSourceBean(15, "微博"));
        list.add(new TenantSourceBean(16, "官网在线"));
        list.add(new TenantSourceBean(17, "运营管理"));
        list.add(new TenantSourceBean(18, "手机APP"));
        mAdapter.getItems().addAll(list);
        view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<TenantSourceBean>() {
            @Override
            public void onItemClick(TenantSourceBean bean, int position) {
                // Unmarks the previous source before the checks below run, so at most one bean
                // stays flagged.
                if (lastSelectedBean != null && lastSelectedBean != bean) {
                    lastSelectedBean.setSelected(false);
                }
                // Tapping the source already chosen just closes the dialog; the listener is not
                // called again.
                if (lastSelectedBean == bean) {
                    dismiss();
                    return;
                }

                lastSelectedBean = bean;
                bean.setSelected(true);
                mAdapter.notifyDataSetChanged();
                dismiss();
                // Called after dismiss, with the bean already stored and flagged.
                if (mOnSelectListener != null) mOnSelectListener.select(bean);
            }
        });
    }

}
