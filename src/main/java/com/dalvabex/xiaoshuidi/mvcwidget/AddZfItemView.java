/*
 * A bottom sheet for choosing an extra fee, with a list of fee categories and a second list of the
 * items in the selected category. Selecting a category records its display name and sort, then
 * rebuilds the item list. Selecting an item records its name and fee type. The confirm button
 * packs the chosen values into an OrderFeesBean, hands it to the DialogFragmentDataImp callback
 * and closes the sheet. The category list and the callback come only through newInstance.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillConfigBean;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.List;

public class AddZfItemView extends DialogFragment implements View.OnClickListener {


    /**
     * Set by newInstance on this instance only. A sheet the system recreates (new process or new
     * activity) has neither, since the callback belongs to the activity that opened it, so it
     * closes itself in onCreate.
     */
    List<BillConfigBean.DataBean> fees;
    DialogFragmentDataImp dataImp;

    RecyclerView rv1,rv2;
    private RecyclerViewAdapter mAdapter1;
    private RecyclerViewAdapter mAdapter2;

    /**
     * Use this rather than the constructor, since fees and dataImp are assigned only here.
     */
    public static AddZfItemView newInstance(List<BillConfigBean.DataBean> feeprice,DialogFragmentDataImp imp) {
        AddZfItemView frag = new AddZfItemView();
        frag.fees=feeprice;
        frag.dataImp=imp;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ShareActivityStyle);
        // Without a callback, confirm would have nowhere to report, so the sheet closes.
        if (dataImp == null) dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Pins the dialog to the bottom edge with no padding, at full width and content
            // height.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the window layout set in onStart supplies the size.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.alertdialog_add_modetype, null);
        TextView finish_edit = (TextView) view.findViewById(R.id.finish_edit);
        finish_edit.setOnClickListener(this);
        rv1= (RecyclerView) view.findViewById(R.id.rv1);
        rv2= (RecyclerView) view.findViewById(R.id.rv2);
        // Building rv1 also fills rv2 once its first row is bound.
        setRv1();
        return view;
    }

    /**
     * Holds the selection state: category display name and sort from rv1, item name and fee type
     * from rv2. Confirm needs both names set.
     */
    private String item_mode;
    private String item_type;
    private String fee_sort_mode;
    private int fee_type;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish_edit:
                // If either choice is still unset, confirm is blocked with a toast.
                if(item_mode==null || item_type==null){
                    Toast.makeText(getActivity(),"请选择杂费项",Toast.LENGTH_SHORT).show();
                    return;
                }
                LogUtil.log(item_mode,item_type
                );
                BillDetailBean.DataBean.OrderFeesBean orderfees=new BillDetailBean.DataBean.OrderFeesBean();
                orderfees.setFee_sort_name(item_mode);
                orderfees.setFee_sort(fee_sort_mode);
                orderfees.setFee_name(item_type);
                orderfees.setFee_type(fee_type);
                //通过接口回调将值传递给Acitivity
                dataImp.doItemConfirm(orderfees);
                dismiss();
                break;
        }
    }
    public void setRv1() {

        rv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter1 = new RecyclerViewAdapter<BillConfigBean.DataBean>(getActivity(), R.layout.item_center_textview,fees) {
            @Override
            public void convert(RecyclerViewHolder helper, final BillConfigBean.DataBean beanone,final int position) {
                helper.setText(R.id.mode_type,beanone.getDisplay());
                // Row 0 is highlighted and becomes the current category whenever it is bound, so
                // the sheet opens with the first category chosen and its items shown in rv2.
                if(position==0){
                    helper.setBackgroundColor(R.id.mode_type,getResources().getColor(R.color.app_backgroud));
                    item_mode=beanone.getDisplay();
                    fee_sort_mode=beanone.getFee_sort();
                    setRv2(fees.get(position).getFee_items());
                }

                helper.setOnClickListener(R.id.mode_type, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only rows attached to rv1 are reset to white, because getChildCount
                        // counts attached children, not every item in the list.
                        for(int i=0;i<rv1.getChildCount();i++){
                            rv1.getChildAt(i).findViewById(R.id.mode_type).setBackgroundColor(getResources().getColor(R.color.c_FFFFFF));
                        }
                        helper.setBackgroundColor(R.id.mode_type,getResources().getColor(R.color.app_backgroud));
                        item_mode=beanone.getDisplay();
                        fee_sort_mode=beanone.getFee_sort();
                        // Rebuilds rv2 with the items of the tapped category.
                        setRv2(beanone.getFee_items());
                    }
                });
            }
        };
        rv1.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();

    }
    /**
     * Creates a fresh layout manager and adapter for each category, replacing whatever rv2 showed
     * before.
     */
    public void setRv2(List<BillConfigBean.DataBean.FeeItemsBean> items) {

        rv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter2 = new RecyclerViewAdapter<BillConfigBean.DataBean.FeeItemsBean>(getActivity(), R.layout.item_center_textview,items) {
            @Override
            public void convert(RecyclerViewHolder helper, final BillConfigBean.DataBean.FeeItemsBean beantwo,final int position) {
                helper.setText(R.id.mode_type,beantwo.getName());
                helper.setOnClickListener(R.id.mode_type, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An item cannot be chosen before a category. Because row 0 is
                        // preselected, this guard fires only if that category's display text is
                        // null or empty.
                        if(item_mode==null || item_mode.equals("")){
                            Toast.makeText(getActivity(),"请先选择费用类别",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // As in rv1, only attached rows are cleared before the tapped one is
                        // highlighted.
                        for(int i=0;i<rv2.getChildCount();i++){
                            rv2.getChildAt(i).findViewById(R.id.mode_type).setBackgroundColor(getResources().getColor(R.color.c_FFFFFF));
                        }

                            item_type=beantwo.getName();

                            fee_type=beantwo.getFee_type();


                        helper.setBackgroundColor(R.id.mode_type,getResources().getColor(R.color.app_backgroud));


                    }
                });
            }
        };
        rv2.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();

    }


    /**
     * Implemented by the caller to receive the finished fee line when the user confirms.
     */
    public interface DialogFragmentDataImp {
        void doItemConfirm(BillDetailBean.DataBean.OrderFeesBean orderfees);
    }
}
