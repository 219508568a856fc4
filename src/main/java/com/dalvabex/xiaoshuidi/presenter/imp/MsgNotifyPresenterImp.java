/*
 * Reads stored push messages from a local greenDAO SQLite database instead of the network to fill
 * a reminder screen. getHelperData queries the rows for the current token, newest id first. It
 * decodes each row's JSON content into a PushItem and keeps only items whose pattern matches the
 * active API config. The newest matching item is shown, an unread match marks the view as new, and
 * no match shows the empty state.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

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
import com.dalvabex.xiaoshuidi.presenter.MsgNotifyPresenter;
import com.dalvabex.xiaoshuidi.view.IMsgNotifyView;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Title: 提醒
 * <p/>
 */
public class MsgNotifyPresenterImp implements MsgNotifyPresenter {
    private IMsgNotifyView IView;
    private Context context;

    public MsgNotifyPresenterImp(Context context, IMsgNotifyView IView) {
        this.context = context;
        this.IView = IView;
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void getHelperData() {
        // A helper is opened on each call and closed at the end, so each call reads the database
        // afresh.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "pushdb", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PushDao mPushDao = daoSession.getPushDao();
        // Descending id puts the newest push first, and that is the one shown.
        String orderBy = PushDao.Properties.Id.columnName + " DESC";
        // Only rows saved under the current stored token are read.
        Cursor cursor = db.query(mPushDao.getTablename(), mPushDao.getAllColumns(), "TOKEN=?", new String[]{SPHelper.getToken(context)}, null, null, orderBy, null);
        // pattern of the pushes shown for the current api config
        int id = 1;
        // Pattern 2 is wanted when the app's config is an ApiDecentralConfig; otherwise pattern 1.
        if (MyApp.SApiconfig instanceof ApiDecentralConfig)
            id = 2;
        int size = 0;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String content = cursor.getString(cursor.getColumnIndex("CONTENT"));
                PushItem pushItem = new Gson().fromJson(content, new TypeToken<PushItem>() {
                }.getType());
                // Rows of the other pattern are skipped and not counted.
                if (pushItem.getPattern() == id) {
                    // size counts the matches found so far, so only the first match, the newest,
                    // goes to setHelperData.
                    if (size == 0) {
                        IView.setHelperData(pushItem);
                    }
                    //是否已经读
                    if (cursor.getInt(cursor.getColumnIndex("IS_READ")) == 0) {
                        // setNew(1) can run once for each unread match; one call is enough to mark
                        // the screen new.
                        IView.setNew(1);
                    }
                    size++;
                }

            }
        }
        if (cursor != null)
            cursor.close();

        // The empty state shows when the cursor is null, has no rows, or has no row with the
        // wanted pattern.
        if (size == 0)
            IView.setEmpty();

        helper.close();

    }

    @Override
    public void success(Object result, String tag, String operate) {

    }

    @Override
    public void error(Request request, Response response, Context context, Exception e, String tag, String operate) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void inProgress(int progress) {

    }
}
