/*
 * Lets the user pick a garden name from an alphabetically sorted list, with a letter side bar for
 * jumping through it. initialize builds the list and asks the presenter for water houses when the
 * isWaterHouse extra is true, or for the regular list otherwise. setData turns each name into a
 * SortModel tagged with its first pinyin letter and sorts the rows. A tap opens
 * ChooseHouseInfoActivity directly for water houses or goes to the presenter, and
 * skipChooseHouseActivity opens the floor picker in sys_mode. A RESULT_OK from whichever screen
 * was opened is sent on to this screen's caller under KeyConfig.RESULT_CODE_GET_ROOM.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.config.imp.KeyConfig;
import com.dalvabex.xiaoshuidi.adapter.SortAdapter;
import com.dalvabex.xiaoshuidi.model.SortModel;
import com.dalvabex.xiaoshuidi.mvcui.fdwater.ChooseHouseInfoActivity;
import com.dalvabex.xiaoshuidi.presenter.ChooseGardenPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.ChooseGardenPresenterImp;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.CharacterParser;
import com.dalvabex.xiaoshuidi.utils.PinyinComparator;
import com.dalvabex.xiaoshuidi.view.IChooseGardenView;
import com.dalvabex.xiaoshuidi.widget.SideBar;
import com.jason.mylibrary.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseGardenActivity extends BaseAppCompatActivity implements IChooseGardenView {
    ImageView ivEmpty;
    FrameLayout flEmpty;
    TextView dialog;
    SideBar sidebar;
    private MyRecyclerView rvHouse;
    private boolean move = false;
    private int mIndex = 0;
    private SortAdapter mAdapter;
    private ChooseGardenPresenter mPresenter;
    /**
     * Read from the extras once; decides both which list is loaded and what a row tap opens.
     */
    boolean isWaterHouse;
    /**
     * Sorted rows behind the adapter; click positions index straight into it, so it has to stay in
     * the order shown.
     */
    private List<SortModel> SourceDateList;
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;

    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_garden;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        isWaterHouse = bundle.getBoolean("isWaterHouse");
    }

    @Override
    protected View getLoadingTargetView() {
        return rvHouse = (MyRecyclerView) findViewById(R.id.rvHouse);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        mPresenter = new ChooseGardenPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    public void initialize() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sidebar.setTextView(dialog);
        // Jumps to the first row whose section matches the touched letter; a position of -1 is
        // taken as no such row, and the list then stays where it is.
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    move(position);
                }
            }
        });
        SourceDateList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvHouse.setLayoutManager(mLinearLayoutManager);
        rvHouse.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new SortAdapter(this, SourceDateList);
        rvHouse.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, Integer position) {
                // Water houses bypass the presenter and open the house-info screen with request
                // code 201, passing the tapped name as area_name; other names go to the presenter.
                if (isWaterHouse)
                    startActivityForResult(new Intent(ChooseGardenActivity.this, ChooseHouseInfoActivity.class).putExtra("area_name", SourceDateList.get(position).getName()), 201);
                else
                    mPresenter.itemClick(SourceDateList.get(position).getName());
            }
        });
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_house));
        rvHouse.setEmptyView(flEmpty);
        if (isWaterHouse)
            mPresenter.getWaterHouse();
        else
            mPresenter.getData();
    }

    @Override
    public void showLoading() {
        toggleShowLoading(true, "");
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void showNetworkError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void setData(List<String> items) {
        // Clearing first makes a reload replace rather than append, and sorting after the rows are
        // built means side-bar lookups and click positions both see the sorted order.
        SourceDateList.clear();
        SourceDateList.addAll(filledData(items));
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void skipChooseHouseActivity(String name) {
        Bundle bundle = new Bundle();
        // sys_mode is not centralize_mode, so ChooseCentralFloorActivity titles itself for houses
        // and loads them by this name.
        bundle.putString("mode", "sys_mode");
        bundle.putString("name", name);
        skipActivityForResult(getApplicationContext(), ChooseCentralFloorActivity.class, KeyConfig.REQUEST_CODE_GET_FLOOR, bundle);
    }

    @Override
    public void showToast(String message) {
        show(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result from the house-info screen or the floor picker is relayed under
        // RESULT_CODE_GET_ROOM with the child's data, and this screen closes.
        if (resultCode == Activity.RESULT_OK) {
            setResult(KeyConfig.RESULT_CODE_GET_ROOM, data);
            finish();
        }
    }

    /**
     * 为RecyclerView填充数据
     */
    private List<SortModel> filledData(List<String> date) {
        // Builds one SortModel per name, in input order, with its sort letter taken from the first
        // character of the pinyin spelling. A spelling starting with "b" gives "B", and one
        // starting with a digit such as "3" is not A-Z and gives "#". Each spelling needs at least
        // one character for substring(0, 1).
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i));
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i));
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    private void move(int n) {
        // Only positions inside the adapter's range scroll; anything else shows an out-of-range
        // toast instead.
        if (n >= 0 && n < mAdapter.getItemCount()) {
            mIndex = n;
            // Stops any scroll in progress so the new scroll starts from a still list.
            rvHouse.stopScroll();
            smoothMoveToPosition(n);
        } else {
            Toast.makeText(this, "超出范围了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Aims to bring row n to the top, choosing by where n sits against the visible range. At or
     * before the first visible row, smoothScrollToPosition is enough. If n is already on screen,
     * the list scrolls by that row's top offset. Past the last visible row, smoothScrollToPosition
     * only scrolls until it comes into view.
     */
    private void smoothMoveToPosition(int n) {
        // 第一个可见位子
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位子
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // 然后区分情况
        if (n <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            rvHouse.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int top = rvHouse.getChildAt(n - firstItem).getTop();
            // getChildAt counts from the first visible row, so with rows 3 to 9 visible and n = 5
            // the child index is 2, and scrolling by that child's top moves it to the top edge.
            rvHouse.smoothScrollBy(0, top);
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            rvHouse.smoothScrollToPosition(n);
            move = true;
        }
    }
}
