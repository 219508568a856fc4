/*
 * Stores one object, or one list, per table as a single row of Gson JSON text in one of two
 * private SQLite database files. The table name is the class's simple name, so classes with the
 * same simple name share a table. A save creates a one-column table if sqlite_master has no such
 * name; otherwise it deletes every row first, so each table holds at most one row. A restore
 * counts the table in sqlite_master, then its rows, reads the first column of the first row and
 * hands that JSON to JsonUtils. Each call opens and closes the database itself, so no connection
 * is kept between calls.
 */
package com.dalvabex.xiaoshuidi.utils.utils_hz;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    /**
     * The only column in every table created here; it holds the whole JSON text.
     */
    public static final String FieldName = "json";
    public static final String AndroidDb1 = "android_db1.db";
    public static final String AndroidDb2 = "android_db2.db";

    /**
     * Lint uses this to limit the DB arguments to the two file names; SOURCE retention keeps it
     * out of the compiled class.
     */
    @StringDef({AndroidDb1, AndroidDb2})
    @Retention(RetentionPolicy.SOURCE)
    @interface Dbnames {

    }

    /**
     * A null object returns before the database is opened, so the rows already stored for that
     * class stay unchanged.
     */
    public static void saveObject(@NonNull Context context, @Dbnames String DB, @Nullable Object object) {
        if (object == null) return;
        // MODE_PRIVATE opens the file in app-private storage and creates it on first use.
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase(DB, Context.MODE_PRIVATE, null);
        //检查表名是否存在
        if (DatabaseUtils.queryNumEntries(sqLiteDatabase, "sqlite_master", "name = ?", new String[]{object.getClass().getSimpleName()}
        ) == 0) {
            LogUtil.log(object.getClass().getSimpleName(), "此对象还没有创建过表");
            // For a class named User this builds "create table User(json text)".
            StringBuilder sql = new StringBuilder("create table ");
            sql.append(object.getClass().getSimpleName());
            sql.append("(");
            sql.append(FieldName);
            sql.append(" ");
            sql.append("text");
            sql.append(")");
            try {
                sqLiteDatabase.execSQL(sql.toString());
            } catch (Exception e) {
                // If the create fails, the database is closed and nothing is inserted.
                LogUtil.log(e.getMessage(), "创建表失败", object.getClass().getSimpleName());
                //关闭数据库
                sqLiteDatabase.close();
                return;
            }
        } else {
            // Deleting every row before the insert keeps one row per table, which is the row the
            // restore methods read back.
            int delete = sqLiteDatabase.delete(object.getClass().getSimpleName(), null, null);
            LogUtil.log(String.format("移除数据%s条", delete), "表名", object.getClass().getSimpleName());
        }
        //插入数据
        ContentValues values = new ContentValues(2);
        // Gson serializes the object's fields to one JSON string.
        values.put(FieldName, gson.toJson(object));
        try {
            // insertOrThrow reports failure by throwing; the catch below only logs it, so the
            // caller is never told the save failed.
            long insert = sqLiteDatabase.insertOrThrow(object.getClass().getSimpleName(), null, values);
            if (insert == -1)
                LogUtil.log("插入数据失败");
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
        //关闭数据库
        sqLiteDatabase.close();
    }

    /**
     * Returns null if the table is missing or empty; otherwise the stored JSON is parsed into
     * clazz.
     */
    public static <T> T restoreObject(@NonNull Context context, @Dbnames String DB, @NonNull Class<T> clazz) {
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase(DB, Context.MODE_PRIVATE, null);
        String tableName = clazz.getSimpleName();
        //检查表名是否存在
        if (DatabaseUtils.queryNumEntries(sqLiteDatabase, "sqlite_master", "name = ?", new String[]{tableName}
        ) == 0) {
            LogUtil.log("查询数据失败", "没有此表", tableName);
            //关闭数据库
            sqLiteDatabase.close();
            return null;
        }
        //检查是否有数据
        if (DatabaseUtils.queryNumEntries(sqLiteDatabase, tableName) == 0) {
            LogUtil.log(tableName, "没有任何数据");
            //关闭数据库
            sqLiteDatabase.close();
            return null;
        }
        // stringForQuery returns the first column of the first row, which is the single JSON row
        // left by the last save.
        String json = DatabaseUtils.stringForQuery(sqLiteDatabase, "select * from ".concat(tableName), null);
        //关闭数据库
        sqLiteDatabase.close();
        // The database is already closed here, so parsing runs without an open connection.
        return JsonUtils.fromJson(clazz, json);
    }

    /**
     * Never returns null: a missing or empty table gives an empty list.
     */
    public static <T> List<T> restoreList(@NonNull Context context, @Dbnames String DB, @NonNull Class<T> clazz) {
        List<T> result = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase(DB, Context.MODE_PRIVATE, null);
        String tableName = clazz.getSimpleName();
        //检查表名是否存在
        if (DatabaseUtils.queryNumEntries(sqLiteDatabase, "sqlite_master", "name = ?", new String[]{tableName}
        ) == 0) {
            LogUtil.log("查询数据失败", "没有此表", tableName);
            //关闭数据库
            sqLiteDatabase.close();
            return result;
        }
        //检查是否有数据
        if (DatabaseUtils.queryNumEntries(sqLiteDatabase, tableName) == 0) {
            LogUtil.log(tableName, "没有任何数据");
            //关闭数据库
            sqLiteDatabase.close();
            return result;
        }
        String json = DatabaseUtils.stringForQuery(sqLiteDatabase, "select * from ".concat(tableName), null);
        // The parsed elements are copied into the list that was created at the start.
        result.addAll(JsonUtils.parseList(clazz, json));
        //关闭数据库
        sqLiteDatabase.close();
        return result;
    }

    /**
     * The table name comes from clazz, not from the list's elements, so restoreList must be called
     * with the same class.
     */
    public static <T> void saveList(@NonNull Context context, @Dbnames String DB, @Nullable Class<T> clazz, @Nullable List<T> beans) {
        String tableName = clazz.getSimpleName();
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase(DB, Context.MODE_PRIVATE, null);
        if (DatabaseUtils.queryNumEntries(sqLiteDatabase, "sqlite_master", "name = ?", new String[]{tableName}
        ) == 0) {
            //表名不存在，就创建一张表
            StringBuilder sql = new StringBuilder("create table ");
            sql.append(tableName);
            sql.append("(");
            sql.append(FieldName);
            sql.append(" ");
            // The schema matches saveObject's table, so both save paths and both restore paths use
            // the same layout.
            sql.append("text)");
            try {
                sqLiteDatabase.execSQL(sql.toString());
            } catch (Exception e) {
                sqLiteDatabase.close();
                LogUtil.log(e.getMessage(), "创建表失败", tableName);
                return;
            }
        } else {
            //清除数据
            sqLiteDatabase.delete(tableName, null, null);
        }
        //插入数据
        String s = gson.toJson(beans);
        ContentValues values = new ContentValues(2);
        values.put(FieldName, s);
        // Unlike saveObject, insert returns -1 on failure instead of throwing, and that case is
        // logged.
        long row = sqLiteDatabase.insert(tableName, null, values);
        if (row == -1) {
            LogUtil.log("插入列表失败", tableName);
        }
        //关闭数据库
        sqLiteDatabase.close();
    }

    /**
     * One Gson instance is shared by both save methods; Gson is thread-safe.
     */
    private static Gson gson = new Gson();


}
