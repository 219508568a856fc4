/*
 * Shows one customer's record, fetched by the id in the intent extra "obj", and lets the user
 * edit, delete or reassign that customer. doFirstRequest sends a GET with tag 1, and
 * onResponseSuccess dispatches each reply by its tag. Tag 1 passes the "data.attributes" object to
 * controlView, which fills TextView rows in two grids using the map and fieldLabels tables built
 * in initView. The title-bar popup either deletes (confirm dialog, DELETE tag 2, then finish) or
 * reassigns (GET operators tag 3, pick from a list dialog, PATCH tag 5, then reload).
 * MyApp.permission decides which menu items and edit buttons are available.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.PopupMenu;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PdDetailActivity extends PythonBaseActivity {

    /**
     * The detail, delete and reassign requests share this path; the customer id is appended after
     * a slash, so an id of "15" gives "api/v1/customers/15".
     */
    final String URL_PAID_Detail = "api/v1/customers";  //添加GET，DELETE 请求参数
    final String URL_GET_OPERATORS = "api/v1/operators";
    final String URL_RESET_ID = "api/v1/customers"; //添加PATCH请求参数new_operator

    GridLayout gridLayout0;
    GridLayout gridLayout1;

    PopupMenu popupMenu;
    AlertDialog deletDialog;
    AlertDialog dialog;
    String deleteMessage = "确定要删除此客户吗?";

    ArrayAdapter<Worker> arrayAdapter;

    /**
     * The delete dialog's ok and cancel buttons and the two edit buttons all share this one
     * listener.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.ok: {
                    // The "obj" extra must be present, because String.concat throws
                    // NullPointerException on a null argument.
                    String CID = getIntent().getStringExtra("obj");
                    request(newRequest(2, "DELETE", URL_PAID_Detail.concat("/").concat(CID), null), true);
                    deletDialog.dismiss();
                    break;
                }
                case R.id.editBaseInfo:
                    // putExtras copies every extra of this screen, including the "obj" id, into
                    // the editor's intent; "obj2" then names the layout to edit.
                    intent.setClass(v.getContext(), PdEditActivity.class).putExtras(getIntent())
                            .putExtra("right_text", "保存")
                            .putExtra("title", "基本信息编辑")
                            .putExtra("obj2", R.layout.inflate_pd_0); //基本信息编辑
                    // Applied after putExtras, this keeps the copied right_icon extra out of the
                    // editor's intent.
                    intent.removeExtra("right_icon");
                    startActivity(intent);
                    break;
                case R.id.editHouseInfo:
                    intent.setClass(v.getContext(), PdEditActivity.class).putExtras(getIntent())
                            .putExtra("title", "租住需求编辑")
                            .putExtra("right_text", "保存")
                            .putExtra("obj2", R.layout.inflate_pd_1); //租住信息编辑
                    intent.removeExtra("right_icon");
                    startActivity(intent);
                    break;
                case R.id.cancel:
                    deletDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Registers tags 1, 2, 3 and 5 with the base class, matching the tags passed to newRequest in
     * this class.
     */
    @Override
    public void initsetAndMap(HashSet<Integer> set, SparseArrayCompat<View> map) {
        super.initsetAndMap(set, map);
        set.add(1);//派单详情
        set.add(2);//删除接口
        set.add(3);//获取 所有员工接口
        set.add(5);//重新分配接口
    }

    @Override
    public void doFirstRequest() {
        // Also called again after a successful reassignment (tag 5), so the screen redraws with
        // the new data.
        String CID = getIntent().getStringExtra("obj");
        request(newRequest(1, "GET", URL_PAID_Detail.concat("/").concat(CID), null), true);
    }

    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
        switch (id) {
            case R.id.right_container:
                // The right_icon extra picks the behaviour. With it, the popup opens only if
                // initTitleBar added at least one permitted item. Without it, delete permission is
                // checked first, and the confirm dialog is built once and reused.
                if (getIntent().hasExtra("right_icon")) {
                    //有右上角图标
                    if (popupMenu.getMenu().size() != 0) {
                        popupMenu.show();
                    }
                } else {
                    //没有右上角图标
                    if (!MyApp.permission.isCrm_manage_del()) {
                        show("抱歉,您没有删除客户的权限");
                        return;
                    }
                    if (deletDialog == null) {
                        deletDialog = HintDialog.creatDialog(R.layout.dialog_alert_2, this, "删除提示", deleteMessage, clickListener);
                    }
                    deletDialog.show();
                }
                break;
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        //关联menu
        popupMenu = new NoAnimationPopupMenu(this, titleBar.findViewById(R.id.right_container));
        if (MyApp.permission.isCrm_manage_transfer()) {
            popupMenu.getMenu().add("重新分配");
        }
        if (MyApp.permission.isCrm_manage_del()) {
            popupMenu.getMenu().add("删除客户");
        }
        popupMenu.setOnMenuItemClickListener(itemClickListener);
        ImageView imageView = (ImageView) titleBar.findViewById(R.id.right_pic);
        // With neither permission the menu is empty, so the icon is hidden with INVISIBLE, which
        // keeps its space in the layout.
        if (popupMenu.getMenu().size() == 0) {
            imageView.setVisibility(View.INVISIBLE);
        }

    }

    PopupMenu.OnMenuItemClickListener itemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Items are matched by title, so these strings must equal the titles added in
            // initTitleBar exactly.
            switch (String.valueOf(item.getTitle())) {
                case "删除客户":
                    if (deletDialog == null) {
                        deletDialog = HintDialog.creatDialog(R.layout.dialog_alert_2, PdDetailActivity.this, "删除提示", deleteMessage, clickListener);
                    }
                    deletDialog.show();
                    break;
                case "重新分配":
                    request(newRequest(3, "GET", URL_GET_OPERATORS, null), true);
                    break;
            }
            return false;
        }
    };

    @Override
    public void initView() {
        gridLayout0 = (GridLayout) findViewById(R.id.gridLayout0);
        gridLayout1 = (GridLayout) findViewById(R.id.gridLayout1);
        setliteners(clickListener, findViewById(R.id.editBaseInfo), findViewById(R.id.editHouseInfo));
        // map sends each JSON field key to the grid that holds its row. Because it is a
        // LinkedHashMap, controlView visits keys in this insertion order, and new rows are
        // appended in that order. fieldLabels holds the label text shown before each value.
        map.put("name", gridLayout0);
        fieldLabels.put("name", "客户姓名:");
        map.put("sex", gridLayout0);
        fieldLabels.put("sex", "客户性别:");
        map.put("phone", gridLayout0);
        fieldLabels.put("phone", "手机号码:");
        map.put("urgency", gridLayout0);
        fieldLabels.put("urgency", "紧急程度:");
        map.put("status_display", gridLayout0);
        fieldLabels.put("status_display", "客户进度:");
        map.put("book_time", gridLayout0);
        fieldLabels.put("book_time", "预约时间:");
        map.put("source", gridLayout0);
        fieldLabels.put("source", "客户来源:");
        map.put("comments", gridLayout0);
        fieldLabels.put("comments", "客户备注:");
        map.put("wanted_day", gridLayout1);
        fieldLabels.put("wanted_day", "入住日期:");
        map.put("address", gridLayout1);
        fieldLabels.put("address", "意向区域:");
        map.put("min_rent", gridLayout1);
        fieldLabels.put("min_rent", "最低租金:");
        map.put("max_rent", gridLayout1);
        fieldLabels.put("max_rent", "最高租金:");
        map.put("length", gridLayout1);
        fieldLabels.put("length", "租房月数:");
        map.put("headcount", gridLayout1);  //999 表示多人
        fieldLabels.put("headcount", "入住人数:");
        map.put("house_type", gridLayout1);
        fieldLabels.put("house_type", "户型需求:");
        map.put("operator_name", gridLayout1);
        fieldLabels.put("operator_name", "跟进人:");
        map.put("created_at", gridLayout1);
        fieldLabels.put("created_at", "录入时间:");
        map.put("operated_at", gridLayout1);
        fieldLabels.put("operated_at", "更新时间:");
    }

    @Override
    public void onResponseError(int tag, int code, String result) {
        // Shows the "msg" field of the error body, whatever the request tag.
        show(JsonUtils.getJsonValue(result, "msg"));
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_pd_detail;
    }


    @Override
    protected void onDestroy() {
        map.clear();
        fieldLabels.clear();
        super.onDestroy();
    }

    private void controlView(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            //客户状态为6或7，或没有编辑权限时，隐藏编辑按钮
            String status = jsonObject.optString("status");
            // Status is compared as a string. optString returns "" for a missing field, so a
            // missing status alone does not hide the edit buttons.
            if (TextUtils.equals(status, "6") || TextUtils.equals(status, "7") || !MyApp.permission.isCrm_manage_edit()) {
                findViewById(R.id.editBaseInfo).setVisibility(View.GONE);
                findViewById(R.id.editHouseInfo).setVisibility(View.GONE);
            }

            ArrayList<View> objs = new ArrayList<>();

            for (Map.Entry<String, GridLayout> map1 : map.entrySet()) {
                // findViewsWithText appends to the list, so it is emptied on every iteration.
                objs.clear();
                String key = map1.getKey();
                GridLayout value = map1.getValue();
                String jsonValue = jsonObject.optString(key);
                // The lookup matches any view whose content description contains the key, ignoring
                // case. Keys in the same grid must therefore not contain one another; for example,
                // "name" and "operator_name" are kept in different grids.
                value.findViewsWithText(objs, key, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                // optString yields "" for a missing field and the text "null" for a JSON null.
                // Both hide an existing row, so a value left over from an earlier load is not
                // shown.
                if (TextUtils.isEmpty(jsonValue) || jsonValue.equalsIgnoreCase("null")) {//没有值
                    if (!objs.isEmpty()) {
                        View view = objs.get(0);    //TextView
                        view.setVisibility(View.GONE);
                    }
                    continue;
                }
                jsonValue = changeValue(key, jsonValue);
                // On the first load no row exists and one is created. On a reload after
                // reassignment, the row is found again by its content description and updated.
                if (objs.isEmpty()) {
                    //没有这个标签控件             创建控件
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    // Each new row spans two columns, fills the width and is dp30 high.
                    params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
                    params.setGravity(Gravity.FILL_HORIZONTAL);
                    params.height = resources.getDimensionPixelSize(R.dimen.dp30);
                    TextView textView = new TextView(this);
                    textView.setContentDescription(key);    //便于查找
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextSize(15);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextColor(Color.DKGRAY);
                    textView.setMaxLines(1);

                    // Every key in map has a label, because initView adds both together; a missing
                    // label would make the StringBuilder constructor throw.
                    String label = fieldLabels.get(key);
                    StringBuilder sb = new StringBuilder(label);
                    sb.append("     ").append(jsonValue);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
                    SpannableString ss = new SpannableString(sb);
                    // Only the value part is grey. For "客户性别:" (5 chars) plus 5 spaces plus "先生",
                    // the length is 12 and the span covers 10 to 12.
                    ss.setSpan(span, sb.length() - jsonValue.length(), sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(ss);
                    value.addView(textView, params);
                } else {
                    //有这个标签控件                 show 增加内容
                    TextView view = (TextView) objs.get(0);
                    view.setVisibility(View.VISIBLE);
                    String label = fieldLabels.get(key);
                    StringBuilder sb = new StringBuilder(label);
                    sb.append("     ").append(jsonValue);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
                    SpannableString ss = new SpannableString(sb);
                    ss.setSpan(span, sb.length() - jsonValue.length(), sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    view.setText(ss);
                }

            }

        } catch (Exception e) {
            // Any parse or view error stops the loop. Rows not yet reached keep their previous
            // state.
            e.printStackTrace();
            LogUtil.log("出错啦",e.getMessage());
        }
    }

    HashMap<String, String> fieldLabels = new HashMap<>();
    LinkedHashMap<String, GridLayout> map = new LinkedHashMap<>();

    /**
     * 将字段的原始值转换为显示文字
     *
     * @param key   字段名
     * @param value 原始值
     * @return 显示文字
     */
    private String changeValue(String key, String value) {
        // Any key not listed here, and any urgency outside 0 to 2, falls through and returns the
        // raw value unchanged.
        switch (key) {
            case "sex":
                // female male
                return TextUtils.equals(value, "male") ? "先生" : "女士";
            case "urgency":
                //0暂缓 1正常 2紧急
                switch (value) {
                    case "0":
                        return "暂缓";
                    case "1":
                        return "正常";
                    case "2":
                        return "紧急";
                }
                break;
            case "source":
                try {
                    // A non-numeric source, or any exception from the lookup, shows "未知" instead.
                    value = String.valueOf(PaidActivity.tenantSource.get(Integer.parseInt(value)));
                } catch (Exception e) {
                    value = "未知";
                }
                break;
            case "headcount":
                if (TextUtils.equals(value, "999")) {
                    //多人
                    value = "多人";
                }
                break;
        }
        return value;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onResponseSuccess(int tag, byte[] result) {
        // The bytes are decoded with the platform's default charset.
        String s = new String(result);
        switch (tag) {
            case 1: {//派单信息详情
                // Only the nested data.attributes object is rendered. An empty result leaves the
                // screen unchanged.
                String jsonValue = JsonUtils.getJsonValue(s, "data", "attributes");
                LogUtil.log("获取派单详情", jsonValue);
                if (TextUtils.isEmpty(jsonValue)) return;
                controlView(jsonValue);
                break;
            }
            case 2: {//删除信息
                finish();
                break;
            }
            case 3: {//获取公司所有员工
                String data_attributes[] = {"data", "attributes"};
                List<Worker> list = JsonUtils.parseList(Worker.class, s, data_attributes);
                if (list == null)
                    return;
                //显示dialog
                if (arrayAdapter == null) {
                    arrayAdapter = new ArrayAdapter<Worker>(this, R.layout.item_list_popupwindow, R.id.appartment_name);
                }
                arrayAdapter.clear();
                arrayAdapter.addAll(list);
                if (dialog == null) {
                    // The dialog is built only on the first reply. Its listener reads the
                    // arrayAdapter field, so a position always refers to the current contents.
                    dialog = HintDialog.getListDialog(this, "请选择要分配的员工", arrayAdapter, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            LinkedHashMap params = new LinkedHashMap<>();
                            // new_operator carries the chosen worker's numeric id; the PATCH path
                            // reuses the customer id from "obj".
                            params.put("new_operator", arrayAdapter.getItem(position).id);
                            //获取此客户的ID  参数为跟进员工的ID
                            request(newRequest(5, "PATCH", URL_RESET_ID + "/" + getIntent().getStringExtra("obj"), params), true);
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();
                break;
            }
            case 5://重新分配完成
                show("客户分配成功");
                doFirstRequest();   //刷新界面
                break;
        }
    }

    /**
     * JsonUtils.parseList fills these fields from each entry's attributes. toString supplies the
     * text ArrayAdapter shows in appartment_name, and String.valueOf turns a missing name into
     * "null".
     */
    private static class Worker {
        public int id;
        public String name;
        public String role;
        public int type;

        @Override
        public String toString() {
            return String.valueOf(name);
        }
    }


}
