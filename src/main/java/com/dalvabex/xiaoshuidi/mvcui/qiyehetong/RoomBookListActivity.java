/*
 * Shows one room's reservation history as a pull-to-refresh list of text rows. onCreate builds the
 * views, turns the spinner on and runs the same listener the swipe gesture uses, so the first load
 * and later reloads take one path. Each load asks MyRetrofitHelper for the records of roomId and
 * hands the history list to the adapter. Success and error both stop the spinner. Tapping a row
 * opens RoomHistoryDactivity for that record.
 */
package com.dalvabex.xiaoshuidi.mvcui.qiyehetong;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.Sadapter;
import com.dalvabex.xiaoshuidi.bean.RoomReservationRecordBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleRoomActivity;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

/**
 * 房间预定记录列表
 */
public class RoomBookListActivity extends BaseTitleRoomActivity {

    /**
     * Shared by the swipe gesture and by onCreate, so every load goes through
     * httpRoomReservationRecord.
     */
    SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            httpRoomReservationRecord();
        }
    };
    Sadapter<RoomReservationRecordBean.HistoryBean> historySadapter;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to come first because it assigns refreshLayout, which the next line uses.
        initView();
        // Calling the listener by hand does not show the spinner, so it is switched on here.
        refreshLayout.setRefreshing(true);
        listener.onRefresh();
    }


    /**
     * Pixel size of the row gap, set in initView and read by the decoration; it stays 0 until
     * initView runs.
     */
    int padding;

    public void initView() {
        padding = getResources().getDimensionPixelOffset(R.dimen.msg_size);
        refreshLayout = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(decoration);
        refreshLayout.setOnRefreshListener(listener);

        historySadapter = new Sadapter<RoomReservationRecordBean.HistoryBean>(0, R.drawable.icon_no_message) {

            @Override
            public boolean isItemSame(RoomReservationRecordBean.HistoryBean o, RoomReservationRecordBean.HistoryBean o1) {
                // Rows count as the same item when their ids match, and a null on either side
                // never matches.
                return o != null && o1 != null && o.getId() == o1.getId();
            }

            @Override
            public boolean isContentSame(RoomReservationRecordBean.HistoryBean o, RoomReservationRecordBean.HistoryBean o1) {
                // Content is compared through HistoryBean.equals.
                return o.equals(o1);
            }

            @Override
            public void onItemClick(View v, RoomReservationRecordBean.HistoryBean bean) {
                super.onItemClick(v, bean);
                // Passes the tapped record's id and a fixed title to the detail screen.
                Intent intent = new Intent(v.getContext(), RoomHistoryDactivity.class).putExtra("RESERVATION_HISTORY_RECORD_ID", bean.getId())
                        .putExtra("title", "记录明细");
                startActivity(intent);
            }

            @Override
            public void bindBean(ViewHodler viewHodler, RoomReservationRecordBean.HistoryBean bean) {
                TextView itemView = (TextView) viewHodler.itemView;
                SpannableStringBuilder ssb = new SpannableStringBuilder();

                StringBuilder stringBuilder = new StringBuilder();
                // Each customer field is added only when MyTextHelper.isEmpty says it has text,
                // and each ends in a newline. With only a name and a booking time, the text is the
                // name line followed by the time line, with no blank line between.
                if (!MyTextHelper.isEmpty(bean.getCustomer_name())) {
                    stringBuilder.append("预定人:  ").append(bean.getCustomer_name()).append("\n");
                }
                if (!MyTextHelper.isEmpty(bean.getCustomer_phone())) {
                    stringBuilder.append("手机号码:  ").append(bean.getCustomer_phone()).append("\n");
                }
                if (!MyTextHelper.isEmpty(bean.getCompany_name())) {
                    stringBuilder.append("公司名称:  ").append(bean.getCompany_name()).append("\n");
                }


                ssb.append(stringBuilder);


                // The booking time comes last with no trailing newline. Both spans cover the label
                // as well as the value, drawing the whole line at 0.9 size in gray.
                if (!MyTextHelper.isEmpty(bean.getBooking_time())) {
                    StringBuilder time = new StringBuilder().append("预定时间:  ").append(bean.getBooking_time());
                    SpannableString spannableString = new SpannableString(time);
                    spannableString.setSpan(new RelativeSizeSpan(0.9F), 0, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.append(spannableString);
                }


                // If all four fields are empty, the row shows empty text.
                itemView.setText(ssb);
            }

            @Override
            public int getItemViewLayoutId(RoomReservationRecordBean.HistoryBean record) {
                return R.layout.item_roombooklist;
            }
        };
        recyclerView.setAdapter(historySadapter);
    }

    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each row gets padding on the left, top and right and none at the bottom, so two
            // neighbouring rows are one padding apart.
            outRect.set(padding, padding, padding, 0);
            // Only the last adapter position gets the dp30 bottom offset. With 3 items, only
            // position 2 gets it.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.dp30);
            }
        }
    };

    private void httpRoomReservationRecord() {
        // roomId and mContext are not declared here; they come from BaseTitleRoomActivity.
        MyRetrofitHelper.httpRoomReservationRecord(roomId, new MyObserver<RoomReservationRecordBean>(mContext) {
            @Override
            protected void onSuccess(RoomReservationRecordBean roomReservationRecordBean) {
                refreshLayout.setRefreshing(false);
                // The adapter receives the full history list on each load.
                historySadapter.refreshData(roomReservationRecordBean.getHistory());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The spinner is stopped after the base error handling runs, so a failed load does
                // not leave it spinning.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        // This layout must contain the refresh and recycleView ids that initView looks up.
        return R.layout.activity_room_book_list;
    }

    @Override
    public String setTitle() {
        return "预定记录";
    }
}
