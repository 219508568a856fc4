/*
 * Shows one work order, loaded by the id passed in the intent, and lets the user delete, assign,
 * finish, annotate and bill it and attach photos to it. onCreate builds the views: a
 * dispatch-record timeline and a rating page in a two-page ViewPager, plus a three-column photo
 * grid. It then calls httpWorkOrderDetail, which stores the result in mWorkOrderDetail and hands
 * it to initItemData to fill the views and show sections by statue_type. Each action starts
 * another activity with a request code, and onActivityResult uses that code to close the screen,
 * reload the detail or upload the attachment ids. mAdapter's item list is shared by the grid, the
 * picture pager dialog, PictureActivity and the attachment upload.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean;
import com.dalvabex.xiaoshuidi.bean.WorkOrderChildAccount;
import com.dalvabex.xiaoshuidi.bean.WorkOrderDetailBean;
import com.dalvabex.xiaoshuidi.databinding.ActivityWorkOrderDetailBinding;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.PictureActivity;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;
import com.dalvabex.xiaoshuidi.widget.dialog.PictureViewPagerDialog;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailActivity extends BaseTitleActivity {
    /**
     * Layout manager of rvRecords, the vertical record timeline.
     */
    LinearLayoutManager manager1;
    TabLayout.ViewPagerOnTabSelectedListener sl;
    List<View> viewList = new ArrayList<>();
    ArrayAdapter<WorkOrderChildAccount> arrayAdapter;
    private ActivityWorkOrderDetailBinding mBinding;
    private int workOrderId;
    private AlertDialog assignWorkOrderDialog;
    private ServiceDetailPhotoAdapter mAdapter;
    private PictureViewPagerDialog mPictureViewPagerDialog;
    @BindView(R.id.tv_work_order_bill)
    TextView mTvWorkOrderBill;
    @BindView(R.id.mcv_add_attachment)
    MyCustomView03 mMcvAddAttachment;
    @BindView(R.id.mcv_amount)
    MyCustomView01 mMcvAmount;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private WorkOrderDetailBean mWorkOrderDetail;
    /**
     * Timeline circle radius in pixels, read from R.dimen.msg_size in initView.
     */
    int radius;
    TextView create_time;
    TextView rent_name;
    TextView rent_phone;
    TextView rent_room;
    TextView service_type;
    TextView service_remark;
    ImageHorizontalScrollView fujian_pic;
    TextView service_time;
    TextView service_phone;
    TabLayout tabLayout;
    ViewPager viewPager;
    View inflate_beizhu;
    RecyclerView rvRecords;         // 派单记录
    View inflate_pingjia;          //  评价详情
    RatingBar bar;
    TextView content;
    EasyAdapter<WorkOrderDetailBean.WorkticketRecordsBean> adapter;
    /**
     * Radius of the white inner dot, shrunk by half a stroke so it sits inside the gray ring; e.g.
     * radius 8 and lineWidth 2 give 7.
     */
    float min_radius;
    /**
     * Stroke width in pixels from R.dimen.dp1, used only to derive min_radius.
     */
    int lineWidth;
    /**
     * Gray stroke paint for the timeline line and the rings around later records.
     */
    Paint linePaint;
    /**
     * Filled dot for the first (newest-positioned) record, in the title-bar-right color.
     */
    Paint fillPaint;
    /**
     * White fill painted under the gray ring of every record after the first.
     */
    Paint fwPaint;

    @Override
    protected void tvEndTitleOnClickListener() {
        if (!MyApp.permission.isWorktickets_del()) {
            showToast("无删除工单权限");
            return;
        }
        new MyAlertDialog(mContext)
                .setMessage("您确定要删除该工单吗？")
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail arrives asynchronously, so the delete waits until the bean is
                        // loaded and uses its id rather than workOrderId.
                        if (mWorkOrderDetail != null) {
                            httpWorkOrderDelete(mWorkOrderDetail.getId());
                        }
                    }
                })
                .setNegativeButton(null)
                .show();
    }

    /**
     * Draws a vertical timeline in the left padding strip of each rvRecords row, on top of the row
     * content.
     */
    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        // Reused on every draw pass so no Rect is allocated per row.
        private Rect rect = new Rect();

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            for (int i = 0; i < parent.getChildCount(); i++) {
                rect.setEmpty();
                View childAt = parent.getChildAt(i);
                // Fills rect with the child's visible area in parent coordinates.
                parent.getChildVisibleRect(childAt, rect, null);
                // Right edge is set to the child's left padding, so centerX falls inside the
                // padding strip; with a left of 0 and a padding of 40, centerX is 20.
                rect.right = childAt.getPaddingLeft();
                // Uses the full row height, not just the visible part, so the dot stays centred on
                // the row even when it is partly scrolled off.
                rect.bottom = rect.top + childAt.getHeight();
                int position = parent.getChildAdapterPosition(childAt);
                c.save();
                // First row: the line runs only from the centre downward, and is left out when the
                // list has a single item, so a lone record shows just the filled dot.
                if (position == 0) {
                    if (parent.getAdapter().getItemCount() != 1) {
                        c.drawLine(rect.centerX(), rect.centerY(), rect.centerX(),
                                rect.bottom, linePaint);
                    }
                    c.drawCircle(rect.centerX(), rect.centerY(), radius, fillPaint);
                    c.restore();
                } else if (position + 1 != parent.getAdapter().getItemCount()) {
                    c.drawLine(rect.centerX(), rect.top, rect.centerX(), rect.bottom, linePaint);
                    c.drawCircle(rect.centerX(), rect.centerY(), min_radius, fwPaint);
                    c.drawCircle(rect.centerX(), rect.centerY(), radius, linePaint);
                    c.restore();
                } else {
                    c.drawLine(rect.centerX(), rect.centerY(), rect.centerX(), rect.top, linePaint);
                    c.drawCircle(rect.centerX(), rect.centerY(), min_radius, fwPaint);
                    c.drawCircle(rect.centerX(), rect.centerY(), radius, linePaint);
                    c.restore();
                    // Ends the loop after the last adapter position has been drawn.
                    return;
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields before anything reads them.
        ButterKnife.bind(this);
        // A missing extra yields 0, which is treated as invalid below.
        workOrderId = getIntent().getIntExtra("work_order_id", 0);
        // The data-binding object wraps the root view returned by getLayoutResView; initItemData
        // later sets the bean on it.
        mBinding = DataBindingUtil.bind(getLayoutResView());
        LogT.i("workOrderId:" + workOrderId);
        if (workOrderId == 0) {
            showToast("数据异常，请退出后重试！");
            // Leaves the screen open with a toast and no views initialised or request sent.
            return;
        }
        // initView and initRecyclerView must run before the request, because initItemData uses the
        // paints, adapter and mAdapter they create.
        initView();
        initRecyclerView();
        httpWorkOrderDetail();
    }

    private void initView() {
        // Reads all timeline sizes and paints once; the decoration reads these fields on every
        // draw.
        lineWidth = getResources().getDimensionPixelOffset(R.dimen.dp1);
        radius = getResources().getDimensionPixelOffset(R.dimen.msg_size);
        min_radius = radius - lineWidth * 0.5f;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp1));
        linePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        fillPaint.setColor(ContextCompat.getColor(this, R.color.textcolor_titlebar_right));
        fillPaint.setStyle(Paint.Style.FILL);

        // Copies fillPaint's anti-alias, dither and fill settings, then switches only the colour
        // to white.
        fwPaint = new Paint(fillPaint);
        fwPaint.setColor(Color.WHITE);

        //内容
        create_time = (TextView) findViewById(R.id.create_time);
        rent_name = (TextView) findViewById(R.id.rent_name);
        rent_phone = (TextView) findViewById(R.id.rent_phone);
        rent_room = (TextView) findViewById(R.id.rent_room);
        service_type = (TextView) findViewById(R.id.service_type);
        service_remark = (TextView) findViewById(R.id.service_remark);
        service_time = (TextView) findViewById(R.id.service_time);
        service_phone = (TextView) findViewById(R.id.service_phone);
        fujian_pic = (ImageHorizontalScrollView) findViewById(R.id.fujian_pic);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // A tab tap switches the pager page, and the page-change listener added below moves the
        // selected tab on swipe, so tabs and pages stay in sync.
        sl = new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                tab.getPosition();
            }
        };
        tabLayout.addOnTabSelectedListener(sl);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Page 0 of the pager, inflated without a parent; ViewAdapter attaches it.
        inflate_beizhu = View.inflate(this, R.layout.inflate_bang_water, null); // inflate 派单记录

        rvRecords = (RecyclerView) inflate_beizhu.findViewById(R.id.recycleView_water);
        manager1 = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rvRecords.setLayoutManager(manager1);
        rvRecords.addItemDecoration(decoration);
        adapter = new EasyAdapter<WorkOrderDetailBean.WorkticketRecordsBean>(-1, null) {
            @Override
            public void bindBean(ViewHodler viewHodler, WorkOrderDetailBean.WorkticketRecordsBean bean) {
                // Every record is gray except position 0, which gets the highlight colour to match
                // the filled first dot.
                int color = ContextCompat.getColor(viewHodler.itemView.getContext(), R.color.c_666666);
                if (viewHodler.getAdapterPosition() == 0) {
                    color = ContextCompat.getColor(viewHodler.itemView.getContext(), R.color.textcolor_titlebar_right);
                }
                // The log line is the operation text, plus a new "备注" remark line only when the
                // remark is neither null nor empty.
                viewHodler.setText_and_color(R.id.time, bean.getCreated_at(), color)
                        .setText_and_color(R.id.log,
                                bean.getOperate() + (bean.getRemark() == null || bean.getRemark().equals("") ?
                                        "" : "\n 备注：" + bean.getRemark()), color);
                // Row layouts without a view tagged "1" stop here.
                View itView = viewHodler.itemView.findViewWithTag("1");
                if (itView == null) {
                    return;
                }
                // The tagged view gets a bottom padding of dp0_5 on every row except the last,
                // which gets none.
                if (viewHodler.getAdapterPosition() + 1 == getItemCount()) {
                    itView.setPadding(0, 0, 0, 0);
                } else {
                    itView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }

            @Override
            public int getItemViewLayoutId(WorkOrderDetailBean.WorkticketRecordsBean workticketRecordsBean) {
                // Every record uses the same row layout.
                return R.layout.item_paidan_log;
            }
        };
        rvRecords.setAdapter(adapter);

        viewList.add(inflate_beizhu);       // 派单 记录 布局

        //..........................  评价
        inflate_pingjia = View.inflate(this, R.layout.inflate_pingjia_detail, null);
        content = (TextView) inflate_pingjia.findViewById(R.id.content);
        bar = (RatingBar) inflate_pingjia.findViewById(R.id.ratingBarPj);

        viewList.add(inflate_pingjia);   //  总评价

        ViewAdapter viewAdapter = new ViewAdapter(viewList);
        viewPager.setAdapter(viewAdapter);
        // The limit equals the page count, two, so neither page is torn down when the other one is
        // shown.
        viewPager.setOffscreenPageLimit(viewAdapter.getCount());
    }

    private void initItemData(WorkOrderDetailBean workOrderDetail) {
        // Feeds the bound layout first, then sets the plain TextViews by hand; the bill button
        // shows only when can_order is true.
        mBinding.setBean(workOrderDetail);
        mTvWorkOrderBill.setVisibility(workOrderDetail.isCan_order() ? View.VISIBLE : View.GONE);
        // Both action areas start hidden, and the status switch below shows the ones that apply;
        // unknown statuses leave both hidden.
        findViewById(R.id.fenpei).setVisibility(View.GONE);
        findViewById(R.id.layout).setVisibility(View.GONE);
        // Each label comes from the view's content description plus the value; created_at is cut
        // to its first ten characters, so it must be at least that long or substring throws.
        create_time.setText(create_time.getContentDescription() + workOrderDetail.getCreated_at().substring(0, 10));
        rent_name.setText(rent_name.getContentDescription() + workOrderDetail.getCustomer_name());
        rent_phone.setText(rent_phone.getContentDescription() + workOrderDetail.getCustomer_phone());
        rent_room.setText(rent_room.getContentDescription() + workOrderDetail.getRoom_location());
        service_type.setText(service_type.getContentDescription() + workOrderDetail.getTicket_type());
        service_remark.setText(service_remark.getContentDescription() + workOrderDetail.getService_description());
        service_time.setText(service_time.getContentDescription() + workOrderDetail.getService_datetime());
        service_phone.setText("联系电话：" + workOrderDetail.getActual_phone());

        // 派单 begin
        adapter.addData(workOrderDetail.getWorkticket_records());

        // 评论 begin

        //评分星星
        bar.setRating(Float.valueOf(workOrderDetail.getStar_rating()));

        //评价内容
        if (workOrderDetail.getComment() == null || workOrderDetail.getComment().toString().equals("")) {
            // A null or empty comment shows "无" after the label.
            content.setText(content.getContentDescription() + "无");
        } else {
            content.setText(content.getContentDescription() + workOrderDetail.getComment());
        }

        // 评价内容图片
        if (workOrderDetail.getService_pic_url() == null) {
            ((ViewGroup) fujian_pic.getParent()).setVisibility(View.GONE);        // 没有图片 则隐藏图片
        } else {
            List<ImageHorizontalScrollView.Picture> answerDetailBeans = new ArrayList<>();
            // The URLs are comma-separated, and each gets its index; "a.jpg,b.jpg" becomes
            // Picture(0,"a.jpg") and Picture(1,"b.jpg").
            String[] answerDetails = workOrderDetail.getService_pic_url().split(",");
            for (int i = 0; i < answerDetails.length; i++) {
                answerDetailBeans.add(new ImageHorizontalScrollView.Picture(i, answerDetails[i]));
            }
            fujian_pic.batchCreateImageView(answerDetailBeans, false);
        }

        // When pictures is empty, the grid keeps the items it already holds.
        if (!TextUtils.isEmpty(workOrderDetail.getPictures())){
            mAdapter.getItems().clear();
            List<UploadPhotoBean> imageList = new ArrayList<>();
            // Entries are separated by ";" and each entry is "id,url"; "12,a.jpg;13,b.jpg" gives
            // beans (12,"a.jpg") and (13,"b.jpg"). An entry with no comma is skipped, and a
            // non-numeric id makes parseInt throw.
            String[] wantDatas = workOrderDetail.getPictures().split(";");
            for (String wantData : wantDatas) {
                String[] wantDatas2 = wantData.split(",");
                if (wantDatas2.length > 1){
                    imageList.add(new UploadPhotoBean(Integer.parseInt(wantDatas2[0]), wantDatas2[1]));
                }
            }
            mAdapter.getItems().addAll(imageList);
        }

        LogT.i(" 工单状态 ：" + workOrderDetail.getStatue_type());
        switch (workOrderDetail.getStatue_type()) {
            // Status 1: attachment and amount rows are hidden and only the fenpei button is shown.
            case 1:
                ((LinearLayout)mMcvAddAttachment.getParent()).setVisibility(View.GONE);
                ((LinearLayout)mMcvAmount.getParent()).setVisibility(View.GONE);
                findViewById(R.id.fenpei).setVisibility(View.VISIBLE);
                break;
            // Status 3: the attachment row is shown with no text and no end icon, the amount row
            // only when order_info exists, and the bottom layout stays hidden.
            case 3:
                ((LinearLayout)mMcvAddAttachment.getParent()).setVisibility(View.VISIBLE);
                mMcvAddAttachment.setText("");
                mMcvAddAttachment.setEndIconVisible(false);
                if (workOrderDetail.getOrder_info() != null){
                    ((LinearLayout)mMcvAmount.getParent()).setVisibility(View.VISIBLE);
                }
                findViewById(R.id.layout).setVisibility(View.GONE);
                break;
            // Status 2: the attachment row is editable, with "添加" or "修改" text and an end icon,
            // and the bottom layout is shown; onClick checks that layout before opening
            // PictureActivity.
            case 2:
                if (workOrderDetail.getOrder_info() != null){
                    ((LinearLayout)mMcvAmount.getParent()).setVisibility(View.VISIBLE);
                }
                ((LinearLayout)mMcvAddAttachment.getParent()).setVisibility(View.VISIBLE);
                toggleAddAttachmentText();
                mMcvAddAttachment.setEndIconVisible(true);
                findViewById(R.id.layout).setVisibility(View.VISIBLE);
                break;
                default:
                    break;
        }
    }

    private void initRecyclerView() {
        // Three-column photo grid whose items mAdapter holds; initItemData and onActivityResult
        // replace the items directly in its list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new CommonDividerItemDecoration(mContext, RecyclerView.VERTICAL, R.color.white_FFFFFF, 5));
        mAdapter = new ServiceDetailPhotoAdapter(mContext);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<UploadPhotoBean>() {
            @Override
            public void onItemClick(UploadPhotoBean bean, int position) {
                // Any tapped photo opens the same pager dialog over the whole list, and the tapped
                // position is not passed on.
                showDialogPictureViewPager();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void toggleAddAttachmentText(){
        // The text reads "添加" while the grid is empty and "修改" once it holds photos.
        if (mAdapter != null) {
            if (mAdapter.getItems().isEmpty()){
                mMcvAddAttachment.setText("添加");
            } else {
                mMcvAddAttachment.setText("修改");
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_work_order_detail;
    }

    @Override
    public String setTitle() {
        return "工单详情";
    }

    @Override
    protected CharSequence setEndTitle() {
        return "删除";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; each code matches a startActivityForResult call in
        // onClick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 3 comes from the finish-work-order screen, so this detail screen closes as
                // well.
                case 3:
                    finish();
                    break;
                // Code 10086 comes from PictureActivity with the edited photo list.
                case 10086:
                    LogT.i(" data：" + data);
                    if (data != null) {
                        ArrayList<UploadPhotoBean> list = data.getParcelableArrayListExtra("PICTURE_LIST");
                        LogT.i(" list：" + list);
                        // A null list returns before the upload, while null data skips the list
                        // handling and still uploads the current items.
                        if (list == null) return;
                        for (UploadPhotoBean bean : list) {
                            bean.setShowDeleteIcon(false);
                        }
                        // Replaces the grid contents with the returned list, after hiding each
                        // bean's delete icon for display here.
                        mAdapter.getItems().clear();
                        mAdapter.getItems().addAll(list);
                        if (mPictureViewPagerDialog != null) {
                            // The dialog was built on the adapter's list, so it is reset to the
                            // new contents.
                            mPictureViewPagerDialog.resetListData(mAdapter.getItems());
                        }
                        toggleAddAttachmentText();
                    }
                    httpWorkOrderAddAttachment();
                    break;
                // Codes 7 (note) and 1001 (bill) reload the detail from the server.
                case 7:
                case 1001:
                    httpWorkOrderDetail();
                    break;
            }
        }
    }

    private void showDialogPictureViewPager() {
        // The dialog is built once on mAdapter's list and reused; onActivityResult resets its data
        // when the list changes.
        if (mPictureViewPagerDialog == null) {
            mPictureViewPagerDialog = new PictureViewPagerDialog(mContext, mAdapter.getItems());
        }
        mPictureViewPagerDialog.show();
    }

    /**
     * 获取子账号列表
     */
    private void httpWorkOrderChildAccount() {
        // On the first assign tap, loads the sub-accounts, fills the list adapter and opens the
        // picker dialog.
        MyRetrofitHelper.httpWorkOrderChildAccount(new MyObserver<List<WorkOrderChildAccount>>(mContext) {
            @Override
            protected void onSuccess(final List<WorkOrderChildAccount> bean) {
                if (bean == null) return;
                // The adapter is created once, and its getView greys the name text of every row.
                if (arrayAdapter == null) {
                    arrayAdapter = new ArrayAdapter<WorkOrderChildAccount>(WorkOrderDetailActivity.this.mContext, R.layout.item_list_popupwindow, R.id.appartment_name) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            ((TextView) view.findViewById(R.id.appartment_name)).setTextColor(Color.GRAY);
                            return view;
                        }
                    };
                }
                arrayAdapter.addAll(bean);
                // The dialog is built once, so its click listener keeps the account list from the
                // first response it was built with.
                if (assignWorkOrderDialog == null) {
                    assignWorkOrderDialog = HintDialog.getListDialog(WorkOrderDetailActivity.this.mContext, "请选择要分配的员工",
                            arrayAdapter, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    LogT.i( "工单id:" + workOrderId + ",服务人员service_id：" + bean.get(position).getId());
                                    // Assigns the order to the chosen account's id, then closes
                                    // the picker.
                                    httpWorkOrderAssign(bean.get(position).getId());
                                    assignWorkOrderDialog.dismiss();
                                }
                            });
                }
                assignWorkOrderDialog.show();
            }
        });
    }

    /**
     * 指派工单
     */
    private void httpWorkOrderAssign(int serviceId) {
        // On success, shows a toast and reloads the detail so the records and the status-based
        // sections refresh.
        MyRetrofitHelper.httpWorkOrderAssign(
                workOrderId,
                serviceId,
                new MyObserver() {
                    @Override
                    protected void onSuccess(Object bean) {
                        showToast("指派完成");
                        httpWorkOrderDetail();
                    }
                });
    }

    /**
     * 工单详情
     */
    private void httpWorkOrderDetail() {
        // The only place mWorkOrderDetail is set; each success replaces it and refills the views
        // through initItemData.
        MyRetrofitHelper.httpWorkOrderDetail(
                workOrderId,
                new MyObserver<WorkOrderDetailBean>(mContext) {
                    @Override
                    protected void onSuccess(WorkOrderDetailBean bean) {
                        mWorkOrderDetail = bean;
                        initItemData(bean);
                    }
                });
    }

    /**
     * On success, shows a toast and closes the screen.
     */
    private void httpWorkOrderDelete(int id) {
        MyRetrofitHelper.httpWorkOrderDelete(
                id,
                new MyObserver(mContext) {
                    @Override
                    protected void onSuccess(Object bean) {
                        showToast("删除成功");
                        finish();
                    }
                });
    }

    private void httpWorkOrderAddAttachment() {
        // Joins the ids of non-empty photo beans with commas and drops the trailing comma; ids 12
        // and 13 give "12,13,", then "12,13".
        StringBuilder ids = new StringBuilder();
        for (UploadPhotoBean bean : mAdapter.getItems()) {
            if (!bean.isEmpty()) {
                ids.append(bean.getId()).append(",");
            }
        }
        // An empty builder, with no photos, sends "" as the id list.
        String idss = ids.length() > 1 ? ids.toString().substring(0, ids.length() - 1) : "";
        MyRetrofitHelper.httpWorkOrderAddAttachment(
                workOrderId,
                idss,
                new MyObserver() {
                    @Override
                    protected void onSuccess(Object bean) {
                        LogT.i( " 工单补偿 附件 添加成功：");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that ViewUtil treats as a fast repeat click.
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            // Opens EditWorkActivity in operation type 7 with request code 7, so a successful
            // return reloads the detail.
            case R.id.tv_mark://批注
                startActivityForResult(new Intent(mContext, EditWorkActivity.class)
                                .putExtra("work_order_id", workOrderId)
                                .putExtra("WORK_ORDER_OPERATION_TYPE", 7),
                        7);
                break;
            case R.id.iv_call:
                // Dialing needs the loaded customer phone, so taps before the detail arrives do
                // nothing.
                if (mWorkOrderDetail == null) {
                    break;
                }
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mWorkOrderDetail.getCustomer_phone()));
                startActivity(intent);
                break;
            case R.id.tv_finish_work_order://结束该工单
                if (!MyApp.permission.isWorktickets_finish()) {
                    showToast("无结束工单权限");
                    break;
                }
                // Operation type 3 with request code 3; a successful return closes this screen.
                startActivityForResult(new Intent(mContext, EditWorkActivity.class)
                                .putExtra("work_order_id", workOrderId)
                                .putExtra("WORK_ORDER_OPERATION_TYPE", 3),
                        3);
                break;
            case R.id.tv_work_order_bill:
                if (mWorkOrderDetail == null) {
                    break;
                }
                // Passes the order's payment choices as a parcelable list; request code 1001
                // reloads the detail on return.
                startActivityForResult(new Intent(mContext, WorkOrderBillActivity.class)
                                .putExtra("work_order_id", workOrderId)
                                .putParcelableArrayListExtra("WORK_ORDER_PAYMENT_LIST", (ArrayList) mWorkOrderDetail.getPay_method_choice()),
                        1001);
                break;
            case R.id.fenpei:
            case R.id.fenpei_buttom:   //  指派该工单
                if (!MyApp.permission.isWorktickets_transfer()) {
                    showToast("无分配工单权限");
                    break;
                }
                // The first tap fetches accounts and builds the dialog, and later taps reuse the
                // same dialog.
                if (arrayAdapter == null) {
                    httpWorkOrderChildAccount();
                } else {
                    assignWorkOrderDialog.show();
                }
                break;
            case R.id.mcv_add_attachment:
                // The layout is shown only for status 2, so the picker opens only then, with the
                // current photos as a starting list.
                if (findViewById(R.id.layout).isShown()) {
                    intent = new Intent(this, PictureActivity.class);
                    intent.putParcelableArrayListExtra("PICTURE_LIST", mAdapter.getItems());
                    startActivityForResult(intent, 10086);
                }
                break;
        }
    }
}
