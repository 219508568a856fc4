/*
 * Builds a message-centre list of rows inside the overlay layout. Rows for the helper, morning
 * reading, announcements and, with permission, bills each open another screen when tapped. Each
 * time the view becomes visible, onViewVisable scans the local push database for helper rows and
 * sends two announcement and morning-read requests. Their answers come back in response_success
 * keyed by request code. The database scan posts msg_1 and msg_2 to the handler so that message()
 * builds the helper row. Rows that arrive later are inserted at index 0, so the bill row added in
 * initView stays at the bottom. The chendu and gonggao rows are created once, but the helper row
 * is rebuilt on every scan.
 */
package com.dalvabex.xiaoshuidi.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.greendao.DaoMaster;
import com.dalvabex.greendao.PushDao;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.model.ChenduStatus;
import com.dalvabex.xiaoshuidi.model.PushItem;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.presenter.MsgNotifyPresenter;
import com.dalvabex.xiaoshuidi.ui.activity.WaterHelperActivity;
import com.dalvabex.xiaoshuidi.ui.activity.WebviewActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgNotifyActivity extends HanBaseActivity {
    public static final String TITLE = "消息通知";
    /**
     * Request codes for the two network calls. inflateSet adds them to the base class's set, and
     * response_success switches on them.
     */
    private static final int msg_type_anouncement = 1395;
    private static final int msg_type_chendu = 1398;
    public static final String GetAnnoun = "api/v2/mobile/announcement";
    public static final String GetMorningReadStatus = "api/v2/morningreadsstatus";
    /**
     * Handler message codes: msg_1 carries the newest matching PushItem, and msg_2 marks that an
     * unread matching item exists.
     */
    private static final int msg_1 = 86;
    private static final int msg_2 = 87;
    SwipeRefreshLayout refreshLayout;
    LinearLayout overlay;
    MsgView zhangdantongzhi;
    MsgView<ChenduStatus> chendu;
    MsgView<AttributesEntity> gonggao;
    MsgView<PushItem> helper;
    private MsgNotifyPresenter mPresenter;
    int msgNotifyLayoutId = R.layout.view_activity_msg_notify;
    /**
     * One Calendar and one formatter are shared by the chendu and gonggao rows to parse server
     * timestamps such as 2020-01-02 09:05:00 and show the hour and minute.
     */
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Pull-to-refresh is disabled in initView, so this empty listener is only there so one is set.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {

    };

    @Override
    public void message(Message msg) {
        switch (msg.what) {
            // Removing the old row first keeps the list to a single helper row across repeated
            // visibility scans; removeView with a null helper on the first scan is a no-op.
            case msg_1:
                // A new helper row is built for every msg_1 message and placed at the top of the
                // list, in place of the one an earlier scan built.
                overlay.removeView(helper);
                helper = new MsgView<PushItem>(this, (PushItem) msg.obj) {
                    @Override
                    public void onInit(PushItem item) {
                        img2.setImageResource(R.drawable.me_icon_shuidizhushou);
                        time.setText(item.getPush_Message_time());
                        title.setText("水滴助手");
                        // Builds one line from the item's today counts, for example a day value,
                        // then the hall, tenant-bill, owner-bill, tenant-contract and
                        // owner-contract counts, each followed by its label.
                        message.setText(item.getToday().getToday_message_time() + "日剩余待办:" + item.getToday().getHall() + "个," + "租客账单" + item.getToday().getRoomrentorder() + "个," + "业主账单" + item.getToday().getHouserentorder()
                                + "个," + "租客合同" + item.getToday().getRoomcontract() + "个," + "业主合同" + item.getToday().getHousecontract());
                    }

                    @Override
                    public void onClick(View v) {
                        // Tapping hides the time, which is the unread marker for this row, and a
                        // later msg_2 makes it visible again.
                        time.setVisibility(View.INVISIBLE);
                        Intent intent = new Intent(v.getContext(), WaterHelperActivity.class);
                        startActivity(intent);
                    }
                };
                overlay.addView(helper, 0);
                break;
            // msg_2 is only sent after msg_1 in the same scan, so on the same handler queue the
            // row it touches has already been built; the null check covers a missing row.
            case msg_2:
                if (helper != null) {
                    helper.time.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public void inflateSet(Set<Integer> set) {
        // The base class's entries are kept, and both request codes used in this screen are added
        // on top.
        super.inflateSet(set);
        set.add(msg_type_anouncement);
        set.add(msg_type_chendu);
    }

    @Override
    public void response_error(int requestCode, String msg) {

    }

    @Override
    public void onViewVisable() {
        // Runs on every visibility change, so the database scan and both requests repeat each time
        // the screen comes back.
        super.onViewVisable();
        getHelperData();
        /*公告*/
        LinkedHashMap<String, String> params = new LinkedHashMap<>(5);
        // Asks for the first page with two announcements; response_success uses only the first
        // non-null entry.
        params.put("page", "1");
        params.put("page_size", "2");
        get(msg_type_anouncement, null, params, GetAnnoun, false);
        /*晨读*/
        get(msg_type_chendu, null, null, GetMorningReadStatus, false);
    }

    @Override
    public void response_success(int requestCode, byte[] bytes) {
        // The bytes are decoded with the platform default charset.
        String json = new String(bytes);
        switch (requestCode) {
            case msg_type_chendu:
                ChenduStatus chenduStatus = fromGson(json, ChenduStatus.class);
                // An unparsable or empty body yields null, and then neither the preferences nor
                // the row change.
                if (chenduStatus == null) return;

                LogUtil.log("晨读状态", chenduStatus);
                int read_status = chenduStatus.is_read;
                // Three power-BI flags from the status are saved as strings in sharedPreferences
                // every time a response arrives, even when the row already exists.
                sharedPreferences.edit().putString("show_power_bi", String.valueOf(chenduStatus.show_powerbi)).putString("de_show_power_bi", String.valueOf(chenduStatus.powerbi_caspain)).putString("ce_show_power_bi", String.valueOf(chenduStatus.powerbi_volga)).apply();
                /*晨读信息*/
                if (chendu == null) {
                    chendu = new MsgView<ChenduStatus>(this, chenduStatus) {
                        @Override
                        public void onInit(ChenduStatus item) {
                            title.setText("水滴早读");
                            message.setText(MyTextHelper.value(item.morningread_title));
                            // The red dot shows while is_read is 0 and is hidden for any other
                            // value.
                            redPoint.setVisibility(item.is_read == 0 ? View.VISIBLE : View.INVISIBLE);
                            try {
                                calendar.setTime(format.parse(item.morningread_created_at));
                                // Hour and minute are written without zero padding, so 09:05 shows
                                // as 9:5; a parse failure is printed and leaves the time text
                                // unset.
                                time.setText(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            img2.setImageResource(R.drawable.leftbar_icon_morningreading);
                        }

                        @Override
                        public void onClick(View v) {
                            redPoint.setVisibility(View.INVISIBLE);
                            Bundle bundle = new Bundle();
                            // The page URL is read from the key_morning_read preference at tap
                            // time, not from the status object, and is an empty string if that key
                            // is absent.
                            bundle.putString("url", sharedPreferences.getString("key_morning_read", ""));
                            Intent intent = new Intent(v.getContext(), WebviewActivity.class).putExtras(bundle);
                            startActivity(intent);
                        }
                    };
                    overlay.addView(chendu, 0);
                }
                break;
            case msg_type_anouncement:
                // The response is expected to hold a data array of announcement objects, each with
                // an attributes object.
                String data = JsonUtils.getJsonValue(json, "data");
                JSONArray array;
                JSONObject object = null;
                try {
                    array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        if (!array.isNull(i)) {
                            JSONObject announcement = array.optJSONObject(i);
                            // The check comes after the first non-null entry has set object, so
                            // the loop keeps only that entry's attributes and stops at the next
                            // non-null one.
                            if (object != null) break;
                            object = announcement.optJSONObject("attributes");
                            for (Iterator<String> iter = object.keys(); iter.hasNext(); ) {
                                String key = iter.next();
                                LogUtil.log(key, object.opt(key));
                            }
                        }
                    }
                } catch (Exception ee) {
                    LogUtil.log("获取失败", ee);
                }
                // With no attributes found, no announcement row is added.
                if (object == null) return;

                if (gonggao == null) {
                    // The attributes object is turned back into JSON text and mapped onto
                    // AttributesEntity fields by JsonUtils.
                    gonggao = new MsgView<AttributesEntity>(this, JsonUtils.fromJson(AttributesEntity.class, String.valueOf(object))) {
                        @Override
                        public void onInit(AttributesEntity item) {
                            title.setText("公告");
                            img2.setImageResource(R.drawable.leftbar_icon_bulletin);
                            message.setText(item.title);
                            try {
                                calendar.setTime(format.parse(item.created_at));
                                time.setText(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onClick(View v) {
                            redPoint.setVisibility(View.INVISIBLE);
                            Bundle bundle = new Bundle();
                            // t is the AttributesEntity this row was built with; a null or empty
                            // url becomes an empty string in the extras.
                            String url = t.url;
                            bundle.putString("url", TextUtils.isEmpty(url) ? "" : url);
                            Intent intent = new Intent(v.getContext(), WebviewActivity.class).putExtras(bundle);
                            startActivity(intent);
                        }
                    };
                    overlay.addView(gonggao, 0);
                }
                break;
        }
    }

    private static class Announcement {
        private String type;
        private String id;
        private AttributesEntity attributes;

        @Override
        public String toString() {
            return "Announcement{" +
                    "type='" + type + '\'' +
                    ", id='" + id + '\'' +
                    ", attributes=" + attributes +
                    '}';
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public AttributesEntity getAttributes() {
            return attributes;
        }

        public void setAttributes(AttributesEntity attributes) {
            this.attributes = attributes;
        }
    }

    /**
     * Public fields hold one announcement's attributes; onInit and onClick read title, created_at
     * and url directly.
     */
    public static class AttributesEntity {
        public String content;
        public String title;
        public int is_show;
        public String url;
        public String created_at;

        @Override
        public String toString() {
            return "AttributesEntity{" +
                    "content='" + content + '\'' +
                    ", title='" + title + '\'' +
                    ", is_show=" + is_show +
                    ", url='" + url + '\'' +
                    ", created_at='" + created_at + '\'' +
                    '}';
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Opens the pushdb database and reads the rows stored under the current login token, newest id
     * first. It then reports to the handler which rows match the pattern for this account type,
     * and closes the cursor and helper before returning.
     */
    private void getHelperData() {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "pushdb", null);
        // 获取数据库
        SQLiteDatabase database = devOpenHelper.getWritableDatabase();
        // 初始化daoMaster
        DaoMaster daoMaster = new DaoMaster(database);
        // 获取到需要的dao
        PushDao animalDao = daoMaster.newSession().getPushDao();
        String sql = PushDao.Properties.Id.columnName + " DESC";
        String token = SPHelper.getToken(this);
        // 执行sql语句，获取cursor
        Cursor cursor = database.query(animalDao.getTablename(), animalDao.getAllColumns(), "TOKEN=?", new String[]{token}, null, null, sql, null);

        LogUtil.log("cursor count", cursor == null ? 0 : cursor.getCount());
        // isCentral() picks the push pattern to keep: 1 when it is true, 2 otherwise; rows of any
        // other pattern are skipped entirely.
        int limitPush = isCentral() ? 1 : 2;
        int size = 0;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("CONTENT");
                String content = cursor.getString(columnIndex);
                // Each row's CONTENT column holds a PushItem as JSON and is parsed with a fresh
                // Gson instance.
                PushItem pushItem = new Gson().fromJson(content, new TypeToken<PushItem>() {
                }.getType());
                LogUtil.log("获取到数据库的消息通知", pushItem);
                if (pushItem.getPattern() == limitPush) {
                    // size counts matching rows, so only the first match in descending id order,
                    // the newest, is sent as msg_1.
                    if (size == 0) {
                        /*最新一条*/
                        Message.obtain(handler, msg_1, pushItem).sendToTarget();
                    }
                    int pn = cursor.getColumnIndex("IS_READ");
                    int i = cursor.getInt(pn);
                    /*有未读信息*/
                    if (i == 0) {
                        Message.obtain(handler, msg_2).sendToTarget();
                    }
                    size++;
                }
            }
        }
        if (cursor != null) cursor.close();

        devOpenHelper.close();
    }

    @Override
    public void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        // Pull-to-refresh stays disabled, so the screen refreshes only through onViewVisable.
        refreshLayout.setEnabled(false);
        overlay = (LinearLayout) findViewById(R.id.overlay);
        // The bill row is shown only when the app-wide permission allows viewing customer orders.
        if (MyApp.permission.isCustomer_order_view()) {
            zhangdantongzhi = new MsgView(this, null) {
                @Override
                public void onInit(Object item) {
                    img2.setImageResource(R.drawable.leftbar_icon_bills);
                    title.setText("账单通知");
                }

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The bill page URL comes from the key_message preference, with an empty
                    // string if it is missing.
                    bundle.putString("url", sharedPreferences.getString("key_message", ""));
                    Intent intent = new Intent(v.getContext(), WebviewActivity.class).putExtras(bundle);
                    startActivity(intent);
                }
            };
            // Added without an index, so it goes at the end and rows later inserted at index 0 sit
            // above it.
            overlay.addView(zhangdantongzhi);
        }

    }

    @Override
    public ViewGroup getOverLayView() {
        // Returns the same container the rows are added to, so the base class gets the list layout
        // itself.
        return overlay;
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_notify;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * A reusable list row: it inflates the row layout into itself, exposes the inner views to
     * subclasses and acts as its own click listener.
     */
    private static abstract class MsgView<T> extends FrameLayout implements View.OnClickListener {
        public ImageView redPoint;
        public TextView time, title, message;
        public ImageView img2;
        public T t;

        public MsgView(Context context, T t) {
            super(context);
            // Attaching to this FrameLayout makes the inflated layout its child, so the
            // findViewById calls below search that layout.
            LayoutInflater.from(context).inflate(R.layout.view_activity_msg_notify, this, true);
            redPoint = (ImageView) findViewById(R.id.ivWaterHelperRedDot);
            img2 = (ImageView) findViewById(R.id.imageView2);
            time = (TextView) findViewById(R.id.tvWaterHelperTime);
            title = (TextView) findViewById(R.id.tvWaterHelperTitle);
            message = (TextView) findViewById(R.id.tvWaterHelperContent);
            setOnClickListener(this);
            // t is stored before onInit runs, so handlers like onClick can read it later; onInit
            // is called from the constructor, so an implementation must not rely on fields of its
            // own subclass.
            this.t = t;
            onInit(t);
        }

        public abstract void onInit(T t);
    }
}
