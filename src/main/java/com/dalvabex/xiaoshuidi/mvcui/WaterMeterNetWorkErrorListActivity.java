/*
 * Lists the communication exception records of one water meter, each with its time and an
 * online/offline label. dofirstRequest posts request code 0 for the meter id from the intent.
 * response_success parses the "exceptionVOS" array into WaterError objects. The first response
 * creates the adapter, and later responses append to it through addData. initView must run first
 * so the RecyclerView already has its vertical layout manager when the adapter is attached.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.MuliteAdapter;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class WaterMeterNetWorkErrorListActivity extends MyBaseActivity {
    RecyclerView recyclerView;
    public static final String TITLE = "通讯记录";
    public static final String shuibiao_error = "watermeter/exception/watermeter";
    MuliteAdapter<WaterError> errorMuliteAdapter;
    LinearLayoutManager manager;
    /**
     * Formats createdAt, a long that SimpleDateFormat treats as epoch milliseconds, into minutes,
     * for example "2-digit-month-day hour:minute" as yyyy-MM-dd HH:mm.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void dofirstRequest() {
        // Request code 0, sent with the chosen meter's id from the intent (the "id" extra, as
        // UseOfWaterDetailActivity reads it); a missing extra gives 0.
        post(0, shuibiao_error, new WatermeterRequest(getIntent().getIntExtra(UseOfWaterDetailActivity.key_id, 0)), true);
    }

    @Override
    public void response_error(int what, String err) {
        LogUtil.log(what, err);
    }

    private static final class WatermeterRequest {
        /**
         * The value 771 is kept only by the no-arg constructor. dofirstRequest always supplies the
         * id.
         */
        public int watermeterId = 771;

        public WatermeterRequest() {
        }

        public WatermeterRequest(int watermeterId) {
            this.watermeterId = watermeterId;
        }
    }

    @Override
    public void response_success(int what, byte[] data) {
        if (what == 0) {
            List<WaterError> errors = fromGson(getData(data), WaterError.class, "exceptionVOS");
            // showDataEmpty does not return here, so the list, even if null or empty, still
            // reaches the adapter code below.
            if (errors == null || errors.isEmpty()) {
                showDataEmpty();
            }
            LogUtil.log("获取水表异常记录", errors);
            // Only the first successful response creates the adapter. Later ones append their
            // records to the rows already shown instead of replacing them.
            if (errorMuliteAdapter == null) {
                recyclerView.setAdapter(errorMuliteAdapter = new MuliteAdapter<WaterError>(errors, this) {

                    @Override
                    public int getItemViewLayoutId(WaterError discover) {
                        return R.layout.item_water_gateway_error;
                    }

                    @Override
                    public void bindBean(ViewHodler hodler, WaterError info) {
                        // A null or empty exceptionType, or "3", counts as offline. Any other
                        // value, for example "1", shows 在线 (online).
                        boolean isOffline = TextUtils.isEmpty(info.exceptionType) ? true : info.exceptionType.equals("3");
                        hodler.setText(R.id.time, format.format(info.createdAt)).setText(R.id.status, isOffline ? "离线" : "在线");
                        TextView status = (TextView)hodler.itemView.findViewById(R.id.status);
                        // Offline rows are colored red and online rows gray.
                        status.setTextColor(isOffline ? Color.RED : Color.GRAY);
                    }
                });
            } else {
                errorMuliteAdapter.addData(errors);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_meter_net_work_error_list;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The layout manager is set here, before any adapter is attached in response_success.
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public ViewGroup getOverLayView() {
        return recyclerView;
    }

    /**
     * One exception record parsed from "exceptionVOS". exceptionType chooses the online/offline
     * label and createdAt is a millisecond timestamp.
     */
    public static class WaterError {
        public String exceptionType;
        public long createdAt;

        @Override
        public String toString() {
            return "WaterError{" +
                    "exceptionType='" + exceptionType + '\'' +
                    ", createdAt=" + createdAt +
                    '}';
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void message(Message msg) {

    }
}
