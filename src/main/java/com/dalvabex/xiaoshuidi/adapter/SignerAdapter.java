/*
 * Shows a tree of departments for choosing a signer, one SignerAdapter per level. Binding a
 * selected department that has sub-departments creates a child SignerAdapter for its nested list
 * and remembers it as subDepartmentAdapter. Each child keeps its latest pick in
 * lastSelectedDepartmentBean, clears the selected flag of the previous pick, rebinds itself and
 * forwards the pick to the parent's mSubAdapterItemClickListener. Rows that aren't selected lose
 * their nested adapter.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSignerBinding;
import com.dalvabex.xiaoshuidi.utils.LogT;

public class SignerAdapter extends BaseBindingAdapter<ContractConfigBean.SignerListBean, AdapterSignerBinding> {
    /**
     * The child adapter most recently created while binding one of this adapter's selected rows.
     */
    private SignerAdapter subDepartmentAdapter;
    private SubAdapterItemClickListener mSubAdapterItemClickListener;
    /**
     * The item last marked selected in this adapter by the click handlers that its parent
     * installed.
     */
    private ContractConfigBean.SignerListBean lastSelectedDepartmentBean;

    public SignerAdapter getSubDepartmentAdapter() {
        return subDepartmentAdapter;
    }

    public void setSubDepartmentAdapter(SignerAdapter subDepartmentAdapter) {
        this.subDepartmentAdapter = subDepartmentAdapter;
    }

    public ContractConfigBean.SignerListBean getLastSelectedDepartmentBean() {
        return lastSelectedDepartmentBean;
    }

    public void setLastSelectedDepartmentBean(ContractConfigBean.SignerListBean lastSelectedDepartmentBean) {
        this.lastSelectedDepartmentBean = lastSelectedDepartmentBean;
    }

    public void setSubAdapterItemClickListener(SubAdapterItemClickListener subAdapterItemClickListener) {
        mSubAdapterItemClickListener = subAdapterItemClickListener;
    }

    public interface SubAdapterItemClickListener {
        void onItemClick(ContractConfigBean.SignerListBean itemBean, int position);
    }

    public SignerAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterSignerBinding binding, ContractConfigBean.SignerListBean item, int position) {
        binding.tvName.setText(item.getDepartment_name());
        // A selected row is drawn in blue. It gets a nested list only when its sub-department list
        // is non-null and non-empty.
        if (item.isSelected()) {
            if (null != item.getSub_department_list() && !item.getSub_department_list().isEmpty()) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A fresh child adapter is built on each bind of a selected row, so its
                // lastSelectedDepartmentBean starts out null. What the child shows as selected
                // comes from the beans' own flags.
                final SignerAdapter signerAdapter = new SignerAdapter(mContext);
                signerAdapter.getItems().addAll(item.getSub_department_list());
                binding.recyclerView.setAdapter(signerAdapter);
                setSubDepartmentAdapter(signerAdapter);
                signerAdapter.setSubAdapterItemClickListener(new SubAdapterItemClickListener() {
                    // Runs when a row two levels below this one is picked. It marks that bean in
                    // the child adapter's state and forwards the pick upward through this
                    // adapter's listener.
                    @Override
                    public void onItemClick(ContractConfigBean.SignerListBean bean, int position) {
                        LogT.i("4444bean:" + bean.toString() + ",   lastSelectedDepartmentBean :" + (null == signerAdapter.getLastSelectedDepartmentBean() ? "null" : signerAdapter.getLastSelectedDepartmentBean()));
                        if (null != signerAdapter.getLastSelectedDepartmentBean() && signerAdapter.lastSelectedDepartmentBean != bean) {
                            signerAdapter.getLastSelectedDepartmentBean().setSelected(false);
                        }
                        // Tapping the current pick again ends here, with no rebind and no
                        // callback.
                        if (signerAdapter.getLastSelectedDepartmentBean() == bean) {
                            return;
                        }
                        bean.setSelected(true);
                        signerAdapter.setLastSelectedDepartmentBean(bean);
                        // The rebind redraws the flags and builds the nested list of the newly
                        // selected row.
                        signerAdapter.notifyDataSetChanged();
                        if (null != mSubAdapterItemClickListener) {
                            mSubAdapterItemClickListener.onItemClick(bean, position);
                        }
                    }
                });
                signerAdapter.setOnItemClickListener(new OnItemClickListener<ContractConfigBean.SignerListBean>() {
                    @Override
                    public void onItemClick(ContractConfigBean.SignerListBean bean, int position) {
                        LogT.i("3333bean:" + bean.toString() + ",   lastSelectedDepartmentBean :" + (null == signerAdapter.getLastSelectedDepartmentBean() ? "null" : signerAdapter.getLastSelectedDepartmentBean().toString()));
                        if (null != signerAdapter.getLastSelectedDepartmentBean() && signerAdapter.lastSelectedDepartmentBean != bean) {
                            signerAdapter.getLastSelectedDepartmentBean().setSelected(false);
                        }
                        if (signerAdapter.getLastSelectedDepartmentBean() == bean) {
                            return;
                        }
                        bean.setSelected(true);
                        signerAdapter.setLastSelectedDepartmentBean(bean);
                        // A new pick empties the nested list that belonged to the previous pick.
                        if (null != signerAdapter.getSubDepartmentAdapter()) {
                            signerAdapter.getSubDepartmentAdapter().getItems().clear();
                        }
                        signerAdapter.notifyDataSetChanged();
                        if (null != mSubAdapterItemClickListener) {
                            mSubAdapterItemClickListener.onItemClick(bean, position);
                        }
                    }
                });
            }
            binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_7A8EF8));
        } else {
            // Dropping the adapter keeps a recycled row from showing another department's
            // sub-departments.
            binding.recyclerView.setAdapter(null);
            binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
        }

    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_signer;
    }
}
