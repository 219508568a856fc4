/*
 * Shows a read-only list of area names that the caller passes in as one comma-separated intent
 * extra named apart_data. initView sets up a vertical RecyclerView with item dividers. initData
 * then attaches an adapter whose rows show each name with its checkbox hidden, splits the extra
 * and adds the pieces. The request and message callbacks are empty, so the screen sends no
 * requests of its own.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;

import java.util.Arrays;
import java.util.List;

public class PdHosueListActivity extends HanBaseActivity {

    RecyclerView rv_house;

    EasyAdapter<String> adapter;

    @Override
    public void initView() {
        rv_house = (RecyclerView) findViewById(R.id.rv_house);
        rv_house.setLayoutManager(new LinearLayoutManager(this));
        rv_house.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL,R.color.app_backgroud,8));
    }

    @Override
    public ViewGroup getOverLayView() {
        return rv_house;
    }

    @Override
    public void initData() {
        adapter = new EasyAdapter<String>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public void bindBean(ViewHodler hodler, String o) {
                // Every row uses item_pd_house. The name is prefixed with a run of spaces and
                // cb_select is set to GONE, so the rows are display-only.
                hodler.setText(R.id.tv_name, "       " + o).setVisibility(R.id.cb_select, View.GONE);
            }

            @Override
            public int getItemViewLayoutId(String o) {
                return R.layout.item_pd_house;
            }
        };

        rv_house.setAdapter(adapter);

        final String apart_data = getIntent().getStringExtra("apart_data");
        // Without the extra, the adapter is left with no data. split keeps interior empty pieces
        // and drops trailing ones, so "a,,b" gives three rows with a blank middle one, and ""
        // gives one blank row.
        if (apart_data == null) return;
        List<String> strings = Arrays.asList(apart_data.split(","));
        adapter.addData(strings);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void response_success(int what, byte[] bytes) {

    }

    @Override
    public void response_error(int what, String error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pd_hosue_list;
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initTitleBar() {
        // The title is written into the intent before the base class builds the title bar, so
        // these two lines must stay in this order.
        getIntent().putExtra("title","盘点区域");
        super.initTitleBar();
    }

}
