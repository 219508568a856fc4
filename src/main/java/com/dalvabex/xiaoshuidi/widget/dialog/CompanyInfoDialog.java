/*
 * Shows one customer company's details. onCreate inflates the company info layout, binds it
 * through data binding to the bean given to the two-argument constructor, and then sizes the
 * window. Only that constructor sets the bean, so with the other constructors the binding receives
 * null. The window is set to 80% of the screen width and its background is removed, so only the
 * layout's own background shows.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.databinding.DialogCompanyInfoBinding;
import com.dalvabex.xiaoshuidi.utils.LogT;

/**
 * 公司信息dialog
 */
public class CompanyInfoDialog extends Dialog {
    private Context mContext;
    private ContractConfigBean.CustomerCompanyListBean mBean;

    public CompanyInfoDialog(Context context, ContractConfigBean.CustomerCompanyListBean bean) {
        super(context);
        mContext = context;
        mBean = bean;
    }

    public CompanyInfoDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CompanyInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected CompanyInfoDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogT.i("创建公司" + mBean);
        View content = LayoutInflater.from(mContext).inflate(R.layout.dialog_company_info, null);
        setContentView(content);

        // bind attaches to the view that was just inflated and set as content, so the dialog and
        // the binding share one view tree.
        DialogCompanyInfoBinding binding = DataBindingUtil.bind(content);
        binding.setBean(mBean);

        //设置宽度
        Window window = getWindow();//此处可以修改dialog的一切东西
        if (window != null && mContext != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 80% of the screen width in pixels, truncated to an int: a 1080 px wide
            // screen gives 864.
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
            window.setBackgroundDrawable(null);//去除背景
        }
    }
}
