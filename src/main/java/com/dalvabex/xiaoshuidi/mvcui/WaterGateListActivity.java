/*
 * Lists the gateways of one apartment (house) and lets the user open a gateway's detail screen.
 * dofirstRequest posts request code 1 with the apartment id taken from the intent.
 * response_success turns the reply's "jzWatermeterGatewayVOS" array into GateWay objects. An empty
 * or missing list shows the empty state. Otherwise initAdapter builds a vertical RecyclerView in
 * which each row shows the gateway code, estate name, online/total meters and on/off status.
 * Tapping a row starts GateDetailActivity with the gateway's smartGatewayId.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.List;

import org.json.JSONObject;

public class WaterGateListActivity extends MyBaseActivity {
    RecyclerView recyclerView;
    public static final String shuibiao_gy_list_jz = "watermeter/jz/watermeter_gateway/list";
    int apart_id;
    private RecyclerViewAdapter mAdapter;

    @Override
    public void dofirstRequest() {
        // The id is read from the "house_id" extra only while apart_id is still 0. A later call
        // reuses the stored id, and a missing extra leaves it 0, so it is read again next time.
        if (apart_id == 0) {
            apart_id = getIntent().getIntExtra("house_id", 0);
        }
        post(1, shuibiao_gy_list_jz, new ApartmentRequest(apart_id), true);
    }

    /**
     * The request body posted to the gateway-list endpoint, carrying the single apartmentId field.
     */
    private static final class ApartmentRequest {

        /**
         * The value 2 only survives when the no-arg constructor is used. dofirstRequest always
         * passes apart_id explicitly.
         */
        public int apartmentId = 2;

        public ApartmentRequest() {
        }

        public ApartmentRequest(int apartmentId) {
            this.apartmentId = apartmentId;
        }
    }

    @Override
    public void response_no_success(int what, int code, String msg) {
        super.response_no_success(what, code, msg);
    }

    @Override
    public void response_success(int what, byte[] data) {
        // The bytes are decoded with the platform default charset.
        String response = new String(data);
        // Only request code 1 is handled, matching the single post in dofirstRequest.
        if (what == 1) {
            LogUtil.log("网关详情：", response);
            // A missing "onLineNum" or "gatewayNum" key, or malformed JSON, throws inside this
            // try. That exception is only logged, so list parsing below still runs.
            try {
                JSONObject object = new JSONObject(response);
                object.getInt("onLineNum");
                object.getInt("gatewayNum");
            } catch (Exception e) {
                LogUtil.log(e.getMessage());
            }

            // A null or empty list shows the empty view and returns early. Any adapter already set
            // stays in place.
            List<GateWay> waterGates = fromGson(getData(data), GateWay.class, "jzWatermeterGatewayVOS");
            LogUtil.log(waterGates);
            if (waterGates == null || waterGates.isEmpty()) {
                showDataEmpty();
                return;
            }
            initAdapter(waterGates);
        }
    }

    @Override
    public void response_error(int what, String err) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_gate_list;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
    }

    @Override
    public ViewGroup getOverLayView() {
        return recyclerView;
    }

    /**
     * One row of the gateway list. It is Parcelable, so writeToParcel and the Parcel constructor
     * must keep the same field order.
     */
    public static class GateWay implements Parcelable {
        public String houseName;
        public int watermeterOnLineNum, watermeterNum, onoffStatus, smartGatewayId;
        public String uuid;

        @Override
        public String toString() {
            return "GateWay{" +
                    "houseName='" + houseName + '\'' +
                    ", watermeterOnLineNum=" + watermeterOnLineNum +
                    ", watermeterNum=" + watermeterNum +
                    ", onoffStatus=" + onoffStatus +
                    ", smartGatewayId=" + smartGatewayId +
                    ", uuid='" + uuid + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is houseName, four ints, then uuid. GateWay(Parcel) reads in exactly
            // this order, so the two must change together.
            dest.writeString(this.houseName);
            dest.writeInt(this.watermeterOnLineNum);
            dest.writeInt(this.watermeterNum);
            dest.writeInt(this.onoffStatus);
            dest.writeInt(this.smartGatewayId);
            dest.writeString(this.uuid);
        }

        public GateWay() {
        }

        protected GateWay(Parcel in) {
            this.houseName = in.readString();
            this.watermeterOnLineNum = in.readInt();
            this.watermeterNum = in.readInt();
            this.onoffStatus = in.readInt();
            this.smartGatewayId = in.readInt();
            this.uuid = in.readString();
        }

        /**
         * The Parcelable CREATOR that Android uses to rebuild GateWay objects and arrays from a
         * Parcel.
         */
        public static final Creator<GateWay> CREATOR = new Creator<GateWay>() {
            @Override
            public GateWay createFromParcel(Parcel source) {
                return new GateWay(source);
            }

            @Override
            public GateWay[] newArray(int size) {
                return new GateWay[size];
            }
        };
    }

    @Override
    public void initListener() {

    }

    @Override
    public void message(Message msg) {

    }

    /**
     * A non-static inner class, so each WaterInfo instance holds a reference to its enclosing
     * activity.
     */
    public class WaterInfo {
        private String code;
        private String name;
        private String status;
        private int online;

        public WaterInfo() {
        }

        public WaterInfo(String code, String name, String status, int online) {
            this.code = code;
            this.name = name;
            this.status = status;
            this.online = online;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        @Override
        public String toString() {
            return "WaterInfo{" +
                    "code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", status='" + status + '\'' +
                    ", online=" + online +
                    '}';
        }
    }

    /**
     * Each call sets a new layout manager and a new adapter over waterInfos. Rows are bound in
     * convert, not copied up front.
     */
    void initAdapter(List<GateWay> waterInfos) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter = new RecyclerViewAdapter<GateWay>(this, R.layout.item_gate_wifi, waterInfos) {
            @Override
            public void convert(RecyclerViewHolder holder, GateWay info, int position) {
                LogUtil.log(info);
                holder.setText(R.id.gate_code, "网关编码：" + info.uuid);
                holder.setText(R.id.xiaoqu_name, "小区名称：" + info.houseName);
                // Shown as online/total. For example, watermeterOnLineNum 3 and watermeterNum 5
                // gives "绑定设备：3/5".
                holder.setText(R.id.device_num, "绑定设备：" + info.watermeterOnLineNum + "/" + info.watermeterNum);
                // Converts 15dp to pixels. At density 2.0 that is 30px, so rectOnLine below is 30
                // wide and 24 tall (0.8 × 30).
                int tvPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                Rect rectOnLine = new Rect(0, 0, tvPadding, (int) (0.8f * tvPadding));
                // onoffStatus 1 gets the wireless icon, 在线 and color c_42B377. Every other value
                // gets off_line, 离线 and c_999999. The icon is placed above the text in the sized
                // rectOnLine bounds.
                holder.setTextDrawable(R.id.online_status, info.onoffStatus == 1 ? R.drawable.wireless : R.drawable.off_line, rectOnLine, Gravity.TOP).setText(R.id.online_status, info.onoffStatus == 1 ? "在线" : "离线").setTextColor(R.id.online_status, info.onoffStatus == 1 ? getResources().getColor(R.color.c_42B377) : getResources().getColor(R.color.c_999999));
                holder.setOnClickListener(R.id.llItem_gate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes smartGatewayId as "gateway_id", plus the right-side icon and the
                        // title 网关详情 (gateway details), to GateDetailActivity.
                        startActivity(new Intent(view.getContext(), GateDetailActivity.class).putExtra("gateway_id", info.smartGatewayId).putExtra("right_icon", R.drawable.infomation).putExtra("title", "网关详情"));
                    }
                });
            }
        });
        // Called right after the adapter is attached.
        mAdapter.notifyDataSetChanged();
    }

}
