/*
 * Shows the apartments returned by a GET to the apartment brief endpoint as a list, one row per
 * apartment, and returns the tapped one to the caller. The response's data.apartments array is
 * parsed into ApartV4 objects and appended to the adapter. Tapping a row puts apart_id and
 * apart_name on the result with RESULT_OK and closes the page.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.List;

// 选择公寓
public class SelectApartV4Activity extends HanBaseActivity {

    private static String URL_SELECT_HOUSE = "api/v4/aparthouse/apartbrief";
    EasyAdapter<ApartV4> mAdapter;
    RecyclerView recycleView;

    @Override
    public void dofirstRequest() {
        // 获取公寓列表
        get(0, null, null, URL_SELECT_HOUSE, true);
    }

    @Override
    public void initTitleBar() {
        // Put into the intent ahead of super.initTitleBar() so the title is in place when the base
        // builds the title bar.
        getIntent().putExtra("title", "公寓选择");
        super.initTitleBar();
    }

    @Override
    public void response_success(int what, byte[] result) {
        // Decoded with the platform default charset. The list is read from the nested path data,
        // then apartments.
        String s = new String(result);
        String[] s1 = new String[]{"data", "apartments"};
        List<ApartV4> apartments = JsonUtils.parseList(ApartV4.class, s, s1);
        // mAdapter must already exist from initData when the response arrives, or this line fails.
        mAdapter.addData(apartments);
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_apart_v4;
    }

    @Override
    public void initView() {
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.c_F2F2F2, 4));
    }

    @Override
    public ViewGroup getOverLayView() {
        return recycleView;
    }

    @Override
    public void initData() {
        Drawable empty = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_apartment));
        // Rows use a single layout and show only the full name; the empty-state drawable is
        // decoded from icon_no_apartment.
        mAdapter = new EasyAdapter<ApartV4>(0, empty) {
            @Override
            public void bindBean(ViewHodler holder, ApartV4 data) {
                holder.setText(R.id.tvLeft, data.getFullname());
            }

            @Override
            public int getItemViewLayoutId(ApartV4 data) {
                return R.layout.item_textview_left;
            }

            @Override
            public void onItemClick(View v, ApartV4 data) {
                super.onItemClick(v, data);
                Intent intent = new Intent();
                intent.putExtra("apart_id", data.getId());
                intent.putExtra("apart_name", data.getFullname());
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        // recycleView is assigned in initView, which has to run before this line.
        recycleView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    /**
     * Filled by JsonUtils from the JSON fields with matching names: id, fullname and
     * is_concentrated. Only id and fullname are read back.
     */
    private class ApartV4 {
        private int id;
        private String fullname;
        private boolean is_concentrated;

        public int getId() {
            return id;
        }

        public String getFullname() {
            return fullname;
        }
    }
}
