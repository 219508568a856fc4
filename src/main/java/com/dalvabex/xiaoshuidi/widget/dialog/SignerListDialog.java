/*
 * Two-pane picker: a department list feeds an employee list, and choosing an employee closes the
 * dialog and reports that employee. Views are built in onCreate rather than in the constructor, so
 * the department list must be in place before the dialog is first created. Department selection is
 * tracked by the SignerAdapter through its last-selected department; employee selection is tracked
 * here in lastSelectedBean. There are two department click paths, one for top-level rows and one
 * for rows of a nested sub-department adapter. Both copy the picked department's employees into
 * mEmployeeAdapter.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.SignerAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseSingleAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.List;

public class SignerListDialog extends Dialog {

    private Context mContext;
    /**
     * Departments shown in the department pane. Only the constructor that takes a list sets this
     * field, and onCreate reads it.
     */
    private List<ContractConfigBean.SignerListBean> list;
    private BaseSingleAdapter<ContractConfigBean.SignerListBean.EmployeeListBean> mEmployeeAdapter;
    /**
     * The employee whose flag this dialog last set. It survives department changes, so switching
     * departments leaves the earlier employee flagged.
     */
    private ContractConfigBean.SignerListBean.EmployeeListBean lastSelectedBean;
    private View lastView;
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void select(ContractConfigBean.SignerListBean.EmployeeListBean bean);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public SignerListDialog(Context context, List<ContractConfigBean.SignerListBean> list) {
        super(context);
        mContext = context;
        // Stored by reference. The department beans inside get their selected flags changed as the
        // user clicks.
        this.list = list;
    }

    public SignerListDialog(Context context) {
        super(context);
        mContext = context;
    }

    public SignerListDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected SignerListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_signer_list, null);
        // The department pane is wired before the employee pane. Its handlers touch
        // mEmployeeAdapter only on clicks, which happen after initRecyclerView below has created
        // it.
        initRecyclerViewDepartment((RecyclerView) view.findViewById(R.id.recycler_view_department));
        initRecyclerView((RecyclerView) view.findViewById(R.id.recycler_view));
        setContentView(view);

        Window window = getWindow();
        if (window != null && mContext != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            attributes.width = displayMetrics.widthPixels;
            // A 1080 by 1920 display gives a window of 1080 by 1152.
            attributes.height = (int) (displayMetrics.heightPixels * 0.6);
            window.setAttributes(attributes);
        }
    }

    private void refreshListView(View view) {
        if (lastView != null && lastView != view) {
            ((TextView) lastView).setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
        }
        lastView = view;
        ((TextView) view).setTextColor(ContextCompat.getColor(mContext, R.color.blue_8daef3));
    }

    private void initRecyclerViewDepartment(RecyclerView recyclerViewDepartment) {

        SignerAdapter signerAdapter = new SignerAdapter(mContext);
        recyclerViewDepartment.setLayoutManager(new LinearLayoutManager(mContext));
        // The list must be non-null here, since addAll of null would throw. So only the
        // constructor that takes a list gives this dialog departments.
        signerAdapter.getItems().addAll(list);
        recyclerViewDepartment.setAdapter(signerAdapter);

        // Handles clicks on sub-department rows, which the SignerAdapter reports separately from
        // top-level rows.
        signerAdapter.setSubAdapterItemClickListener(new SignerAdapter.SubAdapterItemClickListener() {
            @Override
            public void onItemClick(ContractConfigBean.SignerListBean bean, int position) {
                LogT.i("222bean:" + bean.toString() +  ",   lastSelectedDepartmentBean :" + (signerAdapter.getLastSelectedDepartmentBean() ==null ?"null": signerAdapter.getLastSelectedDepartmentBean().toString()));
                // Unmarks the previously selected department, from whichever level it came, so
                // only one department stays flagged.
                if (signerAdapter.getLastSelectedDepartmentBean() != null && signerAdapter.getLastSelectedDepartmentBean() != bean) {

                    signerAdapter.getLastSelectedDepartmentBean().setSelected(false);
                }
                // Clicking the department that is already selected does nothing, so its employee
                // list is not reloaded.
                if (signerAdapter.getLastSelectedDepartmentBean() == bean) return;

                bean.setSelected(true);
                signerAdapter.setLastSelectedDepartmentBean(bean);
                signerAdapter.notifyDataSetChanged();

                //刷新员工列表
                LogT.i(" bean.getEmployee_list()：" +  bean.getEmployee_list());
                // A department with a null employee list leaves the previous department's
                // employees on screen.
                if (bean.getEmployee_list() != null) {

                    mEmployeeAdapter.getItems().clear();
                    mEmployeeAdapter.getItems().addAll(bean.getEmployee_list());
                }

            }
        });

        signerAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ContractConfigBean.SignerListBean>() {
            @Override
            public void onItemClick(ContractConfigBean.SignerListBean bean, int position) {
                LogT.i("bean:" + bean.toString() +  ",   lastSelectedDepartmentBean :" + (signerAdapter.getLastSelectedDepartmentBean() ==null ?"null": signerAdapter.getLastSelectedDepartmentBean()));
                if (signerAdapter.getLastSelectedDepartmentBean() != null && signerAdapter.getLastSelectedDepartmentBean() != bean) {

                    signerAdapter.getLastSelectedDepartmentBean().setSelected(false);
                }
                if (signerAdapter.getLastSelectedDepartmentBean() == bean) return;

                bean.setSelected(true);
                signerAdapter.setLastSelectedDepartmentBean(bean);
                // A top-level click also empties the nested sub-department list, when one exists,
                // before the department adapter redraws.
                if (signerAdapter.getSubDepartmentAdapter() != null)
                signerAdapter.getSubDepartmentAdapter().getItems().clear();
                signerAdapter.notifyDataSetChanged();

                //刷新员工列表
                if (bean.getEmployee_list() != null) {

                    mEmployeeAdapter.getItems().clear();
                    mEmployeeAdapter.getItems().addAll(bean.getEmployee_list());
                }

            }
        });

    }


    private void initRecyclerView(RecyclerView recyclerViewEmployee) {
        mEmployeeAdapter = new BaseSingleAdapter<>(mContext);
        recyclerViewEmployee.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewEmployee.setAdapter(mEmployeeAdapter);

        mEmployeeAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ContractConfigBean.SignerListBean.EmployeeListBean>() {
            @Override
            public void onItemClick(ContractConfigBean.SignerListBean.EmployeeListBean bean, int position) {
                // Follows the same single-choice rule as the department lists, except that
                // re-tapping the chosen employee closes the dialog without calling the listener.
                if (lastSelectedBean != null && lastSelectedBean != bean) {
                    lastSelectedBean.setSelected(false);
                }
                if (lastSelectedBean == bean) {
                    dismiss();
                    return;
                }

                lastSelectedBean = bean;
                bean.setSelected(true);
                mEmployeeAdapter.notifyDataSetChanged();
                dismiss();

                // Runs after dismiss, so the caller receives an employee that is already flagged
                // and stored.
                if (mOnSelectListener != null)
                    mOnSelectListener.select(bean);
            }
        });
    }
}
