/*
 * Shows contract approvals in two swipeable tabs, each a pull-to-refresh list: pending contracts
 * with pass and reject buttons, and handled ones showing their outcome. initView builds both
 * pages, each an HpullLayout wrapping a RecyclerView, and links radio button i to page i through
 * the button's tag. An HtApprovalPresenterImp created on first visibility serves tab switches and
 * pulls via getSpList(tab, page, mode) and answers through setSplist0/1 and addSplist0/1. Pass and
 * reject confirmations send the row's work_approved_id back to the presenter, and tapping a row
 * opens HtSpDetailActivity.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.approval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.Xbean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtSpDetailActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.HpullLayout;
import com.dalvabex.xiaoshuidi.presenter.HtApprovalPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.HtApprovalPresenterImp;
import com.dalvabex.xiaoshuidi.ui.fragment.LazyFragment;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.view.IHtApprovalView;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.List;

public class HtApprovalFragment extends LazyFragment implements IHtApprovalView {
    ViewPager viewPager;
    RadioGroup radio_group;

    /**
     * Null until onFirstUserVisible. The radio listener, refreshL and the dialog ok handlers all
     * call it.
     */
    private HtApprovalPresenter mPresenter;

    EasyAdapter<Xbean> adapterOne;//未处理
    EasyAdapter<Xbean> adapterTwo;//已处理

    @Override
    protected void onFirstUserVisible() {
        // Created on first visibility, so no presenter exists and nothing is requested before the
        // page has been shown.
        mPresenter = new HtApprovalPresenterImp(mContext, this);
        mPresenter.initialize();
    }

    @Override
    protected void initView() {
        List<View> views = new ArrayList<>(2);
        // Gives every row px on its left, top and right, and gives the last row px at the bottom
        // as well. For example, with px = 10 rows get (10,10,10,0) and the last row (10,10,10,10),
        // so gaps between rows come only from each row's top inset.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() == null) {
                    return;
                }
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int px = getResources().getDimensionPixelOffset(R.dimen.msg_size);
                if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(px, px, px, px);
                } else {
                    outRect.set(px, px, px, 0);
                }
            }
        };
        LinearLayoutManager manager = null;
        // Builds the pages in tab order. i becomes the page's tag and is later used as the list
        // type sent to the presenter.
        for (int i = 0; i < 2; i++) {
            RecyclerView recycler_view = new RecyclerView(mContext);
            manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recycler_view.setLayoutManager(manager);
            recycler_view.addItemDecoration(decoration);
            HpullLayout hpullLayout = new HpullLayout(mContext);
            // refreshL is a field initializer, so it is already set when it is passed here.
            hpullLayout.setOnRefreshListener(new HpullLayout.RefreshListener(hpullLayout, refreshL) {
                @Override
                public boolean canChildScrollUp(HpullLayout layout, View target, int direction) {
                    // Returns the last visible bean's hasNext, so pulling up past the end depends
                    // on the server's paging flag. A false base check returns false, and so does a
                    // missing tag, which is only set further down.
                    if (!super.canChildScrollUp(layout, target, direction)) return false;
                    if (layout.getTag() == null) return false;
                    int tab = (int) layout.getTag();
                    RecyclerView recyclerView = (RecyclerView) target;
                    // The last attached child is the bottom visible row; its adapter position
                    // indexes the adapter's data list.
                    View last = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    int position = recyclerView.getChildAdapterPosition(last);
                    Xbean xbean = ((EasyAdapter<Xbean>) recyclerView.getAdapter()).getData().get(position);
                    LogUtil.log("最后一个Bean", xbean);
                    return xbean.hasNext;
                }
            });
            hpullLayout.addView(recycler_view);
            hpullLayout.setTag(i);
            // Each radio button carries its page's HpullLayout. setSplist and addSplist read it to
            // stop that page's refresh or load indicator.
            radio_group.getChildAt(i).setTag(hpullLayout);
            views.add(hpullLayout);
        }

        ViewAdapter adapter = new ViewAdapter<>(views);
        viewPager.setAdapter(adapter);

        // Pending list: each row shows the location, contract cycle and signer, with pass and
        // reject buttons.
        adapterOne = new EasyAdapter<Xbean>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            Rect rect = new Rect(0, 0, getResources().getDimensionPixelOffset(R.dimen.app3_item_height), getResources().getDimensionPixelOffset(R.dimen.app3_item_height));
            int p = getResources().getDimensionPixelOffset(R.dimen.app3_item_height);
            // Confirmation texts for the pass and reject dialogs, padded with blank lines and
            // built once per adapter.
            StringBuffer sb = new StringBuffer("\n").append("确定要通过此合同?").append("\n");
            StringBuilder xb = new StringBuilder("\n").append("确定要驳回此合同?").append("\n");

            @Override
            public int getItemViewLayoutId(Xbean xbean) {
                return R.layout.item_ht_sp_unhandle;
            }

            @Override
            public void bindBean(EasyAdapter.ViewHodler hodler, Xbean xbean) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                SpannableString ss = new SpannableString(MyTextHelper.value(xbean.location));
                // The span covers exactly ss, so only the location is coloured; the appended cycle
                // and signer lines keep the default colour.
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hodler.itemView.getContext(), R.color.textcolor_3_black_1)), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                StringBuilder builder = new StringBuilder()
                        .append("\n")
                        .append("合同周期:  ")
                        .append(MyTextHelper.value(xbean.contract_cycle)).append("\n")
                        .append("签约人:  ")
                        .append(MyTextHelper.value(xbean.customer_name));

                spannableStringBuilder.append(ss)
                        .append(builder);

                // Registering text_pass and text_refused sends their taps to onItemClick with that
                // view, alongside taps on the row itself.
                hodler.setText(R.id.text_spUnhandle, spannableStringBuilder)
                        .setClickEvent(R.id.text_pass)
                        .setClickEvent(R.id.text_refused);
            }


            @Override
            public void onItemClick(View v, Xbean bean) {
                super.onItemClick(v, bean);
                // Without contract_approve_ops permission, pass and reject taps are ignored, while
                // a tap elsewhere on the row still opens the detail screen through the default
                // branch.
                if ((v.getId() == R.id.text_pass || v.getId() == R.id.text_refused) && !MyApp.permission.isContract_approve_ops()) {
                    return;
                }
                switch (v.getId()) {

                    case R.id.text_pass:
                        // The dialog is built once and reused. Its listener reads the approval id
                        // from the ok button's tag instead of capturing a bean, so one dialog
                        // serves every row.
                        if (hint == null) {
                            hint = HintDialog.creatDialog(R.layout.dialog_alert_2, mContext, null, sb, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.cancel:
                                            hint.dismiss();
                                            break;
                                        case R.id.ok:
                                            // 1 asks the presenter to pass the approval whose id
                                            // is on the ok button's tag.
                                            mPresenter.HtPassOrRefuse((Integer) v.getTag(), 1);
                                            hint.dismiss();
                                            break;
                                    }
                                }
                            });
                        }
                        hint.show();
                        // Set after show() and on every open, so the content view exists and ok
                        // carries the id of the row just tapped.
                        hint.findViewById(R.id.ok).setTag(bean.work_approved_id);
                        break;
                    case R.id.text_refused:
                        if (hint_refused == null) {
                            hint_refused = HintDialog.creatDialog(R.layout.dialog_alert_2, (Activity) mContext, null, xb, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.cancel:
                                            hint_refused.dismiss();
                                            break;
                                        case R.id.ok:
                                            mPresenter.HtPassOrRefuse((Integer) v.getTag(), 2);//拒绝是2
                                            hint_refused.dismiss();
                                            break;
                                    }
                                }
                            });
                        }
                        hint_refused.show();
                        // Same reuse as the pass dialog: the tag is refreshed on each open so a
                        // reject applies to the current row.
                        hint_refused.findViewById(R.id.ok).setTag(bean.work_approved_id);
                        break;
                    default:
                        // The detail screen gets [contract_id, work_approved_id, status] as one
                        // integer list, so this order must stay in step with HtSpDetailActivity.
                        Intent intent = new Intent(v.getContext(), HtSpDetailActivity.class);
                        ArrayList<Integer> integers = new ArrayList<>();
                        integers.add(bean.contract_id);
                        integers.add(bean.work_approved_id);
                        integers.add(bean.status);
                        intent.putIntegerArrayListExtra(EasyActivity.Key_ArrayList, integers);
                        startActivity(intent);
                        break;
                }

            }
        };

        // Handled list: each row shows its outcome, and the location is ellipsized to leave room
        // for the status label.
        adapterTwo = new EasyAdapter<Xbean>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
                super.onDetachedFromRecyclerView(recyclerView);
                // Removes any queued ellipsize messages so none runs for a list that is gone, then
                // drops the handler.
                h.removeCallbacksAndMessages(null);
                h = null;
            }

            @Override
            public void onViewAttachedToWindow(ViewHodler holder) {
                super.onViewAttachedToWindow(holder);
                // The location travels in the message bundle under "obj", where handleMessage
                // reads it back.
                Bundle bundle = new Bundle();
                bundle.putString("obj", MyTextHelper.value(getData().get(holder.getAdapterPosition()).location));
                // Posting defers the width work until the current main-thread task has finished,
                // when the row has normally been laid out and its parent width is known.
                Message message = Message.obtain(h, 1, holder.itemView);
                message.setData(bundle);
                message.sendToTarget();
            }

            @Override
            public void onViewDetachedFromWindow(ViewHodler holder) {
                // Removes only this row's pending message (what 1, obj this view), so a row
                // leaving the window is not re-texted later.
                h.removeMessages(1, holder.itemView);
                super.onViewDetachedFromWindow(holder);
            }

            Handler h = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View item = (View) msg.obj;
                    TextView text_room_name = item.findViewById(R.id.text_room_name);
                    TextView text_status = item.findViewById(R.id.text_status);
                    View viewGroup = (View) text_room_name.getParent();
                    ViewGroup.MarginLayoutParams text_statusLayoutParams = (ViewGroup.MarginLayoutParams) text_status.getLayoutParams();
                    Bundle data = msg.getData();
                    LogUtil.log(viewGroup.getWidth(), text_status.getWidth(), text_statusLayoutParams.leftMargin);
                    // Available width is the parent's width minus text_status's layout width and
                    // its left margin. For example, 600 − 120 − 20 leaves 460 px, and a longer
                    // location is cut with an ellipsis at the end.
                    text_room_name.setText(TextUtils.ellipsize(data.getString("obj"), text_room_name.getPaint(), viewGroup.getWidth() - text_statusLayoutParams.width - text_statusLayoutParams.leftMargin, TextUtils.TruncateAt.END));
                }
            };

            @Override
            public void bindBean(EasyAdapter.ViewHodler hodler, Xbean xbean) {
                TextView text_status = hodler.itemView.findViewById(R.id.text_status);
                // Holders are recycled, so the GradientDrawable is created once per status view
                // and later binds only recolour its 2 px stroke: the first colour for status 1,
                // the second for any other status.
                if (text_status.getBackground() == null) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setStroke(2, xbean.status == 1 ? Color.parseColor("#FF48BE7F") : Color.parseColor("#FFF71659"));
                    drawable.setColor(Color.WHITE);
                    text_status.setBackground(drawable);
                } else {
                    GradientDrawable drawable = (GradientDrawable) text_status.getBackground();
                    drawable.setStroke(2, xbean.status == 1 ? Color.parseColor("#FF48BE7F") : Color.parseColor("#FFF71659"));
                }
                // text_room_name gets the full location here, and the message posted on attach
                // later replaces it with the ellipsized text. Status 1 reads 已通过, anything else
                // 已驳回.
                hodler.setText(R.id.text_room_name, xbean.location)
                        .setText_and_color(R.id.text_status, xbean.status == 1 ? "已通过" : "已驳回", xbean.status == 1 ? Color.parseColor("#FF48BE7F") : Color.parseColor("#FFF71659"))
                        .addText(R.id.text_time, xbean.contract_cycle)
                        .addText(R.id.text_signMan, xbean.customer_name);
            }

            @Override
            public void onItemClick(View v, Xbean xbean) {
                super.onItemClick(v, xbean);
                // Builds the same three-value list, in the same order, as the pending list's
                // default branch.
                Intent intent = new Intent(v.getContext(), HtSpDetailActivity.class);
                ArrayList<Integer> integers = new ArrayList<>();
                integers.add(xbean.contract_id);
                integers.add(xbean.work_approved_id);
                integers.add(xbean.status);
                intent.putIntegerArrayListExtra(EasyActivity.Key_ArrayList, integers);
                startActivity(intent);
            }

            @Override
            public int getItemViewLayoutId(Xbean xbean) {
                return R.layout.item_ht_sp_handle;
            }
        };
        ((RecyclerView) ((HpullLayout) views.get(0)).getChildAt(1)).setAdapter(adapterOne);
        ((RecyclerView) ((HpullLayout) views.get(1)).getChildAt(1)).setAdapter(adapterTwo);


    }

    @Override
    protected void initListener() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton left = (RadioButton) group.getChildAt(0);
                // Switching tabs also reloads that tab from page 1 in operate_refresh mode, with
                // the tab index 0 or 1 as the list type.
                if (left.isChecked()) {//未处理
                    viewPager.setCurrentItem(0);
                    mPresenter.getSpList(0, 1, "operate_refresh");
                } else {
                    viewPager.setCurrentItem(1);
                    mPresenter.getSpList(1, 1, "operate_refresh");
                }
            }
        });
    }


    @Override
    public void setSplist0(List<Xbean> bean) {
        ((HpullLayout) radio_group.getChildAt(0).getTag()).setRefreshing(false);
        adapterOne.addData(bean);
    }

    @Override
    public void setSplist1(List<Xbean> bean) {
        ((HpullLayout) radio_group.getChildAt(1).getTag()).setRefreshing(false);
        adapterTwo.addData(bean);
    }

    @Override
    public void addSplist0(List<Xbean> bean) {
        ((HpullLayout) radio_group.getChildAt(0).getTag()).finishUp(true);
        adapterOne.addMore(bean);
    }

    @Override
    public void addSplist1(List<Xbean> bean) {
        ((HpullLayout) radio_group.getChildAt(1).getTag()).finishUp(true);
        adapterTwo.addMore(bean);
    }

    /**
     * Both dialogs are created on first use in adapterOne.onItemClick and reused afterwards.
     */
    AlertDialog hint;//通过
    AlertDialog hint_refused;//拒绝

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_approval_list;
    }

    /**
     * No loading target view is supplied. The loading, network-error, initialize and visibility
     * callbacks below do nothing.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void initialize() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * A field initializer, so it exists before initView passes it to each page's RefreshListener.
     */
    HpullLayout.OnRefreshL refreshL = new HpullLayout.OnRefreshL() {
        @Override
        public void onRefresh(HpullLayout layout, boolean upORdown) {
            LogUtil.log(layout.getTag());
            // The tag set in initView (0 pending, 1 handled) doubles as the list type for
            // getSpList.
            int type = (int) layout.getTag();//type  页签序号

            // false is a pull-up to load more; true is a pull-down refresh that restarts at page
            // 1.
            if (!upORdown) {
                final RecyclerView recyclerView;

                // The RecyclerView is taken from child 0 if that is one, otherwise from child 1,
                // because the layout may hold a view before the list.
                if (layout.getChildAt(0) instanceof RecyclerView) {
                    recyclerView = (RecyclerView) layout.getChildAt(0);
                } else {
                    recyclerView = (RecyclerView) layout.getChildAt(1);
                }
                View last = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                int position = recyclerView.getChildAdapterPosition(last);
                Xbean xbean = ((EasyAdapter<Xbean>) recyclerView.getAdapter()).getData().get(position);
                // Each bean records the page it came from, so the next request is the last visible
                // bean's pageIndex + 1. For example, a last row from page 2 requests page 3 in
                // operate_load mode.
                mPresenter.getSpList(type, xbean.pageIndex + 1, "operate_load");
            } else {
                //刷新
                mPresenter.getSpList(type, 1, "operate_refresh");
            }
        }
    };
}
