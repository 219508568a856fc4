/*
 * Presenter for the push-message helper screen. getData opens the local "pushdb" database through
 * greenDAO and reads the rows stored for the current token, highest id first. It parses each row's
 * JSON CONTENT into a PushItem, keeps only the items whose pattern matches the active API
 * configuration, and hands the list to the view. setRead marks that token's unread rows as read.
 * The remaining getters format a PushItem's today and tomorrow counts into display strings, and
 * the request callbacks have empty bodies.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.greendao.DaoMaster;
import com.dalvabex.greendao.DaoSession;
import com.dalvabex.greendao.PushDao;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.imp.ApiDecentralConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.model.PushItem;
import com.dalvabex.xiaoshuidi.presenter.WaterHelperPresenter;
import com.dalvabex.xiaoshuidi.view.IWaterHelperView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Does not extend BasePresenterImp, so it keeps its own context field instead of an inherited
 * mContext.
 */
public class WaterHelperPresenterImp implements WaterHelperPresenter {
    IWaterHelperView IView;
    Context context;

    public WaterHelperPresenterImp(Context context, IWaterHelperView IView) {
        this.IView = IView;
        this.context = context;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void success(Object result, String url, String flag) {

    }

    @Override
    public void inProgress(int total) {

    }

    @Override
    public void error(Request request, Response response, Context context, Exception e, String url, String flag) {

    }

    @Override
    public String getTime(PushItem bean) {
        return bean.getPush_Message_time();
    }

    @Override
    public void getData() {
        //创建db帮助类 并获得可写入对象
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "pushdb", null);
        // Each call opens a fresh helper and closes it before returning, so no database connection
        // is kept between calls.
        SQLiteDatabase writableDatabase = devOpenHelper.getWritableDatabase();

        //创建dao主类
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        //创建dao的session会话类
        DaoSession daoSession = daoMaster.newSession();
        //获得推送消息的表的访问权限
        PushDao pushDao = daoSession.getPushDao();

        //用原生方法进行查询
        String orderBy = PushDao.Properties.Id.columnName + " DESC";

        // A raw query is used so TOKEN can filter the rows to the logged-in account; ordering Id
        // descending puts the highest ids first in the list.
        Cursor query = writableDatabase.query(pushDao.getTablename()
                , pushDao.getAllColumns()
                , "TOKEN=?"
                , new String[]{SPHelper.getToken(context)}
                , null
                , null
                , orderBy);

        List<PushItem> iterms = new ArrayList<>();
        //根据当前接口配置区分推送类型
        int patternTemp=1;
        // Pattern 1 is kept by default and pattern 2 when MyApp.SApiconfig is an
        // ApiDecentralConfig. For example, under the default config a stored item with pattern 2
        // is skipped.
        if (MyApp.SApiconfig instanceof ApiDecentralConfig) {
            patternTemp=2;
        }
        PushItem item0;
        try {
            while (query.moveToNext()) {
                String content = query.getString(query.getColumnIndex("CONTENT"));

                // The whole CONTENT column holds a JSON PushItem. A row that fails to parse throws
                // out of the loop, but the finally block still closes both the cursor and the
                // helper.
                item0 = new Gson().fromJson(content, new TypeToken<PushItem>() {
                }.getType());
                if(item0.getPattern()==patternTemp) {
                    iterms.add(item0);
                }
            }
        } finally {
            // The cursor is closed before the helper that owns its database. Both close even on
            // failure, while setData is reached only when every row parsed.
            query.close();
            devOpenHelper.close();
        }
        IView.setData(iterms);
    }

    /**
     * 将 is_read 字段 改为 1（已读）
     */
    @Override
    public void setRead() {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "pushdb", null);
        SQLiteDatabase writableDatabase = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        DaoSession daoSession = daoMaster.newSession();
        PushDao pushDao = daoSession.getPushDao();

        //因为是知道自己要修改的字段内容的，所以这里是直接创建了一个ContentValues用来存储想要修改的字段信息。
        ContentValues values = new ContentValues();
        // Only rows of the current token that still hold IS_READ 0 are changed, so other accounts'
        // messages keep their unread state.
        values.put("IS_READ", 1);

        //在这里直接通过update进行数据库的数据修改。方法中有四个参数。
        //第一个是table的名字。第二个ContentValues   第三个where语句 第四个是占位符（完全可以拼到第三个中去）
        writableDatabase.update(pushDao.getTablename(), values, "TOKEN=? and IS_READ=?", new String[]{SPHelper.getToken(context), "0"});
        devOpenHelper.close();
    }

    @Override
    public String getTitle(PushItem bean) {
        // The today getters all read bean.getToday(). For example, a today time of 12 and a hall
        // of 3 give "12日剩余待办：3".
        return bean.getToday().getToday_message_time() + "日剩余待办：" + bean.getToday().getHall();
    }

    @Override
    public String getClientAccount(PushItem bean) {
        // Label and count are separated by two spaces; for example, a roomrentorder of 5 gives
        // "租客账单  5".
        return "租客账单  " + bean.getToday().getRoomrentorder();
    }

    @Override
    public String getOwnerAccount(PushItem bean) {
        return "业主账单  " + bean.getToday().getHouserentorder();
    }

    @Override
    public String getClientAgreement(PushItem bean) {
        return "租客合同  " + bean.getToday().getRoomcontract();
    }

    @Override
    public String getOwnerAgreement(PushItem bean) {
        return "业主合同  " + bean.getToday().getHousecontract();
    }

    @Override
    public String getTitleSche(PushItem bean) {
        // The tomorrow counterparts use the same formats but read bean.getTomorrow() and say 预计待办
        // instead of 剩余待办.
        return bean.getTomorrow().getTomorrow_message_time() + "日预计待办：" + bean.getTomorrow().getHall();
    }

    @Override
    public String getClientAccountSche(PushItem bean) {
        return "租客账单  " + bean.getTomorrow().getRoomrentorder();
    }

    @Override
    public String getOwnerAccountSche(PushItem bean) {
        return "业主账单  " + bean.getTomorrow().getHouserentorder();
    }

    @Override
    public String getClientAgreementSche(PushItem bean) {
        return "租客合同  " + bean.getTomorrow().getRoomcontract();
    }

    @Override
    public String getOwnerAgreementSche(PushItem bean) {
        return "业主合同  " + bean.getTomorrow().getHousecontract();
    }
}
