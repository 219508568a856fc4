/*
 * Shows move-out approval records on two swipeable pages, chosen by a two-button RadioGroup. Page
 * 0 rows have pass and refuse buttons; page 1 rows show a status badge and open the detail screen
 * in operated mode. initView builds each page as an HpullLayout holding a RecyclerView and links
 * it to its radio button. The radio listener and the pull listener ask the presenter for a page of
 * list 0 or 1. The presenter answers through setSplist0/1 for refreshes and addSplist0/1 for
 * load-more, which stop that page's pull indicator and pass the records to its adapter.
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
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dalvabex.xiaoshuidi.model.TuiZuBean;
import com.dalvabex.xiaoshuidi.mvcui.hetong.TuizuSpDetailActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.HpullLayout;
import com.dalvabex.xiaoshuidi.presenter.TzApprovalPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.TzApprovalPresenterImp;
import com.dalvabex.xiaoshuidi.ui.fragment.LazyFragment;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.view.ITzApprovalView;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.List;

public class TzApprovalFragment extends LazyFragment implements ITzApprovalView{

    /**
     * Holds the two HpullLayout pages; page index equals radio button index and list type.
     */
    ViewPager viewPager;
    /**
     * Child 0 and child 1 each carry their page's HpullLayout as a tag, which is how the presenter
     * callbacks reach the right pull indicator; initView reads this field, so it must be set
     * before initView runs.
     */
    RadioGroup radio_group;

    /**
     * adapterOne backs page 0 (actionable rows), adapterTwo backs page 1 (rows with a status).
     */
    EasyAdapter<TuiZuBean> adapterOne,adapterTwo;
    /**
     * Stays null until onFirstUserVisible, so the radio and pull callbacks that call it only work
     * after the fragment has first been shown.
     */
    private TzApprovalPresenter mPresenter;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_approval_list;
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    protected void onFirstUserVisible() {
        // Creating the presenter here defers every request until the user first sees this
        // fragment; this fragment's own initialize() is empty.
        mPresenter=new TzApprovalPresenterImp(mContext,this);
        mPresenter.initialize();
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

    @Override
    protected void initView() {
        List<View> views=new ArrayList<>(2);
        // Shared by both lists: every item gets msg_size on left, top and right, and only the last
        // item also gets it at the bottom, so gaps between items are never doubled. With msg_size
        // 10px and 3 items, items 0 and 1 get (10,10,10,0) and item 2 gets (10,10,10,10).
        RecyclerView.ItemDecoration itemDecoration =new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getItemCount below needs an adapter, so undecorated offsets are kept until one
                // is set.
                if (parent.getAdapter()==null) return;
                int position = parent.getChildAdapterPosition(view);
                int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.msg_size);
                if (position == parent.getAdapter().getItemCount() - 1 ) {
                    outRect.set(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
                } else {
                    outRect.set(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, 0);
                }
            }
        };
        // i is both the page index and the list type later sent to the presenter. Each page's list
        // is later taken as child 1 of its HpullLayout and given its adapter.
        for (int i = 0; i < 2; i++) {
            RecyclerView recyclerView=new RecyclerView(mContext);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
            recyclerView.addItemDecoration(itemDecoration);
            HpullLayout hpull=new HpullLayout(mContext);
            hpull.setOnRefreshListener(new HpullLayout.RefreshListener(hpull,refreshL){
                @Override
                public boolean canChildScrollUp(HpullLayout parent, View view, int refreshState) {
                    // Answers false unless the base check passes and the layout is tagged.
                    // Otherwise it looks up the record at the adapter position of the last visible
                    // row and returns its hasNext, so further pulling depends on whether the
                    // server reported more pages.
                    if (!super.canChildScrollUp(parent, view, refreshState)) return false;
                    if (parent.getTag()==null)return false;
                    int type= (int) parent.getTag();
                    RecyclerView rv= (RecyclerView) view;
                    int childAdapterPosition = rv.getChildAdapterPosition(rv.getChildAt(rv.getChildCount() - 1));
                    TuiZuBean tuiZuBean = ((EasyAdapter<TuiZuBean>)rv.getAdapter()).getData().get(childAdapterPosition);
                    LogUtil.log("最后一个Bean",tuiZuBean);
                    return tuiZuBean.hasNext;
                }
            });
            hpull.addView(recyclerView);
            // refreshL reads this tag back as the list type for its request.
            hpull.setTag(i);
            // Lets setSplist0/1 and addSplist0/1 find the pull layout from the radio button.
            radio_group.getChildAt(i).setTag(hpull);
            views.add(hpull);
        }
        viewPager.setAdapter(new ViewAdapter(views));


        adapterOne =new EasyAdapter<TuiZuBean>(0,
                new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(),R.drawable.icon_no_message))) {

            Rect rect=new Rect();
            int itemOffset=getResources().getDimensionPixelOffset(R.dimen.app3_item_height);
            {rect.set(0,0,itemOffset,itemOffset);}

            // Confirmation texts are padded with a newline on each side and given to the reused
            // dialogs below.
            StringBuffer passMsg=new StringBuffer("\n").append("确定要通过此退租单?").append("\n");
            StringBuilder refusedMsg=new StringBuilder("\n").append("确定要驳回此退租单?").append("\n");

            @Override
            public void bindBean(ViewHodler itemViewHolder, TuiZuBean bean) {

                // Builds one styled text: the location, coloured with textcolor_3_black_1 across
                // its full length, then two plain lines with the move-out date and the tenant
                // name. Each field passes through MyTextHelper.value before use.
                SpannableStringBuilder span=new SpannableStringBuilder();
                SpannableString span_roomName=new SpannableString(MyTextHelper.value(bean.getLocation()));
                span_roomName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemViewHolder.itemView.getContext(), R.color.textcolor_3_black_1)), 0,span_roomName .length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                StringBuilder builder=new StringBuilder();
                builder.append("\n").append("退租日期:"+"  ").append(MyTextHelper.value(bean.getEviction_time())).append("\n").append("租客:"+"  ").append(MyTextHelper.value(bean.getCustomer_name()));
                span.append(span_roomName).append(builder);

                // Registering pass and refuse as click targets routes their taps to onItemClick
                // along with the row's record.
                itemViewHolder.setText(R.id.text_spUnhandle,span)
                .setClickEvent(R.id.text_pass)
                .setClickEvent(R.id.text_refused)
                .setImage(R.id.image_view,R.drawable.ht_shenpi);

            }

            @Override
            public void onItemClick(View view, final TuiZuBean bean) {
                super.onItemClick(view, bean);
                // Only pass and refuse need the approve permission; opening the detail screen is
                // always allowed.
                if ((view.getId()==R.id.text_pass||view.getId()==R.id.text_refused)&&!MyApp.permission.isContract_approve_ops()){
                    showToast("无审批权限");
                    return;
                }
                switch (view.getId()){
                    case R.id.text_refused:
                        // Each dialog is created once and reused for every row. Because its
                        // listener is shared, the current record's work_approved_id is put on the
                        // ok button's tag on every click, and ok reads it back. The tag is set
                        // after show() because the dialog's views exist once it has been shown.
                        if (hint_refused==null)
                        hint_refused= HintDialog.creatDialog(R.layout.dialog_alert_2, (Activity) mContext, null, refusedMsg, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()){
                                    case R.id.cancel:
                                        hint_refused.dismiss();
                                        break;
                                    case R.id.ok:
                                        // Action code 2 refuses and 1 (in the pass dialog)
                                        // approves the record whose id was tagged on ok.
                                        mPresenter.HtPassOrRefuse((Integer) view.getTag(),2);
                                        hint_refused.dismiss();
                                        break;
                                }
                            }
                        });
                        hint_refused.show();
                        hint_refused.findViewById(R.id.ok).setTag(bean.getWork_approved_id());
                        break;
                    case R.id.text_pass:
                        if (hint==null)
                        hint = HintDialog.creatDialog(R.layout.dialog_alert_2, (Activity) mContext, null, passMsg, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()){
                                    case R.id.cancel:
                                        hint.dismiss();
                                        break;
                                    case R.id.ok:
                                        mPresenter.HtPassOrRefuse((Integer) view.getTag(),1);
                                        hint.dismiss();
                                        break;
                                }
                            }
                        });
                        hint.show();
                        hint.findViewById(R.id.ok).setTag(bean.getWork_approved_id());
                        break;
                    default:
                        // Any other registered click opens the detail screen for this record's
                        // work_approved_id.
                        startActivity(new Intent(view.getContext(), TuizuSpDetailActivity.class).putExtra("work_approved_id",bean.getWork_approved_id()));
                }
            }
            @Override
            public int getItemViewLayoutId(TuiZuBean bean) {
                return R.layout.item_ht_sp_unhandle;
            }


        };
        // Rows on this page get their room name set twice: in full in bindBean, then truncated by
        // the handler once the row is attached and its widths can be read.
        adapterTwo =new EasyAdapter<TuiZuBean>(0,
                new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(),R.drawable.icon_no_message))){
            @Override
            public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
                super.onDetachedFromRecyclerView(recyclerView);
                // Drops every queued truncation message when the list lets go of this adapter, so
                // none runs against detached rows.
                handler.removeCallbacksAndMessages(null);
                handler=null;
            }


            @Override
            public void onViewAttachedToWindow(ViewHodler holder) {
                super.onViewAttachedToWindow(holder);
                // Queues message 1 with the row view as obj and the location under key "obj". It
                // is handled on a later pass of the main looper, after attaching, when widths are
                // meant to be measured.
                Bundle bundle=new Bundle();
                bundle.putString("obj",MyTextHelper.value(getData().get(holder.getAdapterPosition()).getLocation()));
                Message message=Message.obtain(handler,1,holder.itemView);
                message.setData(bundle);
                message.sendToTarget();
            }

            @Override
            public void onViewDetachedFromWindow(ViewHodler holder) {
                // Removes only this row's pending message, so a recycled view is not overwritten
                // with a previous record's name.
                handler.removeMessages(1,holder.itemView);
                super.onViewDetachedFromWindow(holder);
            }

            // Ellipsizes the room name once the item is laid out and widths are known
            Handler handler=new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // The row view arrives through msg.obj, and the room name text through the
                    // bundle.
                    View itemView= (View) msg.obj;
                    TextView text_room_name=itemView.findViewById(R.id.text_room_name);
                    TextView text_status=itemView.findViewById(R.id.text_status);
                    View room_name_parent= (View) text_room_name.getParent();
                    ViewGroup.MarginLayoutParams margin= (ViewGroup.MarginLayoutParams) text_status.getLayoutParams();
                    Bundle data=msg.getData();
                    LogUtil.log(room_name_parent.getWidth(),text_status.getWidth(),margin.leftMargin);
                    // Available width is the parent's width minus the status view's layout-param
                    // width and its left margin; with parent 600px, width 120px and margin 20px
                    // the name is cut to fit 460px with an ellipsis at the end.
                    text_room_name.setText(TextUtils.ellipsize(data.getString("obj"),text_room_name.getPaint(),room_name_parent.getWidth()-margin.width-margin.leftMargin,TextUtils.TruncateAt.END));
                }
            };

            @Override
            public void bindBean(ViewHodler itemViewHolder, TuiZuBean bean) {
                // A recycled row keeps the GradientDrawable created on first bind, so later binds
                // only recolour its 2px stroke. Status 1 picks one colour and any other status the
                // other.
                TextView text_status=itemViewHolder.itemView.findViewById(R.id.text_status);
                if (text_status.getBackground()==null){
                    GradientDrawable background=new GradientDrawable();
                    background.setStroke(2,bean.getStatus()==1?Color.parseColor("#FF48BE7F"):Color.parseColor("#FFF71659"));
                    background.setColor(Color.WHITE);
                    text_status.setBackground(background);
                }else {
                    ((GradientDrawable)(text_status.getBackground())).setStroke(2,bean.getStatus()==1?Color.parseColor("#FF48BE7F"):Color.parseColor("#FFF71659"));
                }
                // Status 1 shows one label and every other value the second label, in the same
                // colour as the stroke.
                itemViewHolder.setText(R.id.text_room_name,bean.getLocation()).
                        setText_and_color(R.id.text_status,bean.getStatus()==1?"已通过":"已驳回",
                                bean.getStatus()==1?Color.parseColor("#FF48BE7F"):Color.parseColor("#FFF71659"))
                        .setText(R.id.text_time,"退租日期："+bean.getEviction_time())
                        .addText(R.id.text_signMan,bean.getCustomer_name());
            }

            @Override
            public void onItemClick(View view, TuiZuBean bean) {
                super.onItemClick(view, bean);
                // IS_OPERATED true tells the detail screen the record was already handled.
                startActivity(new Intent(view.getContext(), TuizuSpDetailActivity.class).putExtra(TuizuSpDetailActivity.IS_OPERATED,true).putExtra("work_approved_id",bean.getWork_approved_id()));
            }
            @Override
            public int getItemViewLayoutId(TuiZuBean bean) {
                return R.layout.item_ht_sp_handle;
            }

        };
        ((RecyclerView)((HpullLayout)views.get(0)).getChildAt(1)).setAdapter(adapterOne);
        ((RecyclerView)((HpullLayout)views.get(1)).getChildAt(1)).setAdapter(adapterTwo);


    }

    @Override
    protected void initListener() {
        // Tests whether child 0 is checked rather than using the id argument, so any other state
        // selects page 1. Each switch also reloads page 1 of that list with "operate_refresh".
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener=new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (((RadioButton) radioGroup.getChildAt(0)).isChecked()) {
                    viewPager.setCurrentItem(0);
                    mPresenter.getSpList(0, 1,"operate_refresh");
                }else{
                    viewPager.setCurrentItem(1);
                    mPresenter.getSpList(1, 1,"operate_refresh");
                }
            }
        };
        radio_group.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    AlertDialog hint,hint_refused;

    /**
     * Shared by both pages, with the list type read from the HpullLayout tag. Pulling down (up
     * true) reloads page 1. Pulling up takes the last visible row's record and asks for its
     * pageIndex plus one with "operate_load"; for example, a last row from page 3 requests page 4.
     */
    HpullLayout.OnRefreshL refreshL = new HpullLayout.OnRefreshL() {
        @Override
        public void onRefresh(HpullLayout parent, boolean up) {
            LogUtil.log(parent.getTag());
            int type = (int) parent.getTag();
            if (!up) {// load the next page
                RecyclerView rv;
                // The RecyclerView's index inside HpullLayout is checked at 0 and then at 1
                // instead of being assumed.
                if (parent.getChildAt(0) instanceof RecyclerView) {
                    rv = (RecyclerView) parent.getChildAt(0);
                } else {
                    rv = (RecyclerView) parent.getChildAt(1);
                }
                int childAdapterPosition = rv.getChildAdapterPosition(rv.getChildAt(rv.getChildCount() - 1));
                TuiZuBean tuiZuBean = ((EasyAdapter<TuiZuBean>) rv.getAdapter()).getData().get(childAdapterPosition);
                mPresenter.getSpList(type, tuiZuBean.pageIndex + 1,"operate_load");
            } else {
                mPresenter.getSpList(type, 1,"operate_refresh");
            }
        }
    };


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Called after a refresh of list 0: stops the refresh indicator of page 0, found via radio
     * child 0's tag, then gives the records to adapterOne.addData.
     */
    @Override
    public void setSplist0(List<TuiZuBean> tuiZuBeans) {
        ((HpullLayout)radio_group.getChildAt(0).getTag()).setRefreshing(false);
        adapterOne.addData(tuiZuBeans);
    }

    /**
     * Same as setSplist0 for list 1, using radio child 1's tag and adapterTwo.
     */
    @Override
    public void setSplist1(List<TuiZuBean> tuiZuBeans) {
        ((HpullLayout)radio_group.getChildAt(1).getTag()).setRefreshing(false);
        adapterTwo.addData(tuiZuBeans);
    }

    /**
     * Called after a load-more of list 0: finishUp(true) ends the pull-up state of page 0, and the
     * records are appended with addMore.
     */
    @Override
    public void addSplist0(List<TuiZuBean> lists) {
        ((HpullLayout)radio_group.getChildAt(0).getTag()).finishUp(true);
        adapterOne.addMore(lists);
    }

    /**
     * Same as addSplist0 for list 1, using radio child 1's tag and adapterTwo.
     */
    @Override
    public void addSplist1(List<TuiZuBean> lists) {
        ((HpullLayout)radio_group.getChildAt(1).getTag()).finishUp(true);
        adapterTwo.addMore(lists);
    }


}
