/*
 * Shows the sub-menu tabs of the menu whose menu_id the caller passes in, and a paged article list
 * for the checked tab. onViewVisable requests the tabs with tag 1. That reply builds one
 * RadioButton per title in initTopRg, then checks and clicks the first one. The click centres the
 * tab and calls getCheckedInfo, which resets current_page and asks for page 1 with tag 2.
 * Scrolling the list to its end runs autoLoad, which asks for the next page of the checked tab
 * with tag 10. Swipe refresh reloads the checked tab through the same getCheckedInfo path.
 */
package com.dalvabex.xiaoshuidi.mvcui.news;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.model.NewsMaster;
import com.dalvabex.xiaoshuidi.model.NewsMenu;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ScreenUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class News3ListActivity extends PythonBaseActivity {
    HorizontalScrollView scrollView;
    RadioGroup radiogroup_title;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recycleView_news;
    /**
     * Page last requested for the checked tab; getCheckedInfo and doFirstRequest set it to 1, and
     * autoLoad raises it.
     */
    private int current_page;

    private final String URL_MENU = "api/v2/content_operation/sub_menu";//获取标题
    private final String URL_MENU_NEWS = "api/v2/content_operation/articles";//获取文章
    List<NewsMaster> newsItemList = new ArrayList<>();
    EasyAdapter<NewsMaster> kAdapter;
    /**
     * autoLoad assumes a full page holds this many articles when it derives the next page number.
     */
    private final int COUNT=5;//默认每页5条文章

    @Override
    public void initsetAndMap(HashSet<Integer> hashSet, SparseArrayCompat<View> sparseArrayCompat) {
        super.initsetAndMap(hashSet, sparseArrayCompat);
        hashSet.add(1);//获取标题
        hashSet.add(2);//获取文章
        hashSet.add(10);//文章——加载更多
    }

    @Override
    public void doFirstRequest() {
        //重置页码
        current_page = 1;
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // Without a menu_id extra no tabs are requested, so no articles are loaded either.
        if (getIntent().getStringExtra("menu_id") == null)
            return;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("menu_id", getIntent().getStringExtra("menu_id"));
        // Tag 1 asks for the tab titles of the menu chosen on the previous screen.
        request(newRequest(1, "GET", URL_MENU, map), false);
    }

    @Override
    public void initView() {
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
        radiogroup_title = (RadioGroup) findViewById(R.id.radiogroup_title);
        refreshLayout=findViewById(R.id.refresh);
        recycleView_news = (RecyclerView) findViewById(R.id.recycleView_news);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This reloads the checked tab; with no tab checked it only ends the refresh.
                RadioButton radio = (RadioButton) radiogroup_title.findViewById(radiogroup_title.getCheckedRadioButtonId());
                if (radio == null || radio.getTag() == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                getCheckedInfo(radio.getTag().toString());
            }
        });
        //recycleView
        recycleView_news.setLayoutManager(new LinearLayoutManager(this));
        recycleView_news.addItemDecoration(new CommonDividerItemDecoration(this, 1, R.color.app_backgroud,2));
        kAdapter = new EasyAdapter<NewsMaster>(0, drawable(R.drawable.icon_no_message)) {
            @Override
            public int getItemViewLayoutId(NewsMaster type) {
                return R.layout.item_news_content;
            }

            @Override
            public void bindBean(ViewHodler holder, NewsMaster newsMaster) {
                holder.setText(R.id.news_title, newsMaster.getHeadline()).setText(R.id.news_content, newsMaster.getIntro())
                        .setText(R.id.news_author, newsMaster.getAuthor())
                        .setText(R.id.news_create, "发布于" + newsMaster.getCreate_time());
                //标题加粗
                TextView tvTitle=(TextView) holder.itemView.findViewById(R.id.news_title);
                // Fake bold makes the Paint draw the title thicker without needing a bold
                // typeface.
                tvTitle.getPaint().setFakeBoldText(true);
                //加载主图
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.shape_round_4_gray)
                        .error(R.drawable.shape_round_4_gray).centerCrop();
                Glide.with(holder.itemView).load(newsMaster.getPicture()).apply(requestOptions).into((ImageView) holder.itemView.findViewById(R.id.news_img));
            }

            @Override
            public void onItemClick(View v, NewsMaster bean) {
                super.onItemClick(v, bean);
                startActivity(new Intent(v.getContext(),NewsDetailActivity.class)
                        .putExtra("news_item",bean));
            }
        };
        recycleView_news.setAdapter(kAdapter);
        //设置滚动监听
        recycleView_news.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Here the RecyclerView scrolls by itself, so it gets the listener directly;
                // paging starts once it cannot scroll further down, no refresh is running and the
                // list is not empty.
                if (!recycleView_news.canScrollVertically(1)&&!refreshLayout.isRefreshing()&&kAdapter.getItemCount()>0)
                    autoLoad();
            }
        });
    }

    //资源图片转为BitmapDrawable
    private BitmapDrawable drawable(int resId) {
        // Decodes the drawable resource into a Bitmap and wraps it with the inherited resources
        // field, so the adapter receives a Drawable.
        return new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, resId));
    }

    @Override
    public void onResponseError(int what, int responseCode, String error) {
        // The spinner stops on every failure; tags 1 and 2 share one message, and tag 10 gets its
        // own.
        refreshLayout.setRefreshing(false);
        //获取标题或文章失败时提示
        if (what == 1 || what == 2)
            show("服务器获取失败");
        else if (what ==10)
            show("加载更多文章失败");
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onResponseSuccess(int what, byte[] response) {
        String json = new String(response);
        LogUtil.log(what, json);
        switch (what) {
            case 1:
                String[] keys={"menu_list"};
                List<NewsMenu> newsTitles = JsonUtils.parseList(NewsMenu.class, json,keys );
                // A missing or empty tab list shows a notice and keeps any existing tabs. It also
                // ensures initTopRg gets at least one title, so getChildAt(0) there is not null.
                if (newsTitles ==null||newsTitles.size()<1)
                {
                    show("暂无"+getIntent().getStringExtra("title"));
                    return;
                }
                //加载标题成功后,加载默认文章
                radiogroup_title.removeAllViews();//清除原有控件
                initTopRg(newsTitles);

                break;
            case 2:
                // Only tag 2 stops the spinner here, because a swipe refresh always reloads
                // through getCheckedInfo, which sends tag 2.
                refreshLayout.setRefreshing(false);
                String[] keys2={"article_list"};
                List<NewsMaster> newsItems = JsonUtils.parseList(NewsMaster.class, json, keys2);
                if (newsItems != null) {
                    // The first page of a tab goes to addData, while tag 10 below passes later
                    // pages to addMore.
                    kAdapter.addData(newsItems);
                }
                break;
            case 10:
                String[] keys10={"article_list"};
                List<NewsMaster> newsItems10 = JsonUtils.parseList(NewsMaster.class, json, keys10);
                if (newsItems10 != null) {
                    kAdapter.addMore(newsItems10);
                }
                break;
        }
    }

    //初始化标题
    void initTopRg(List<NewsMenu> newsTitles) {
    for (int i = 0; i < newsTitles.size(); i++) {
        RadioButton radioButton = new RadioButton(this);//new一个radioButton
        // Because the ids equal list positions, check(0) below selects the first tab, and
        // getCheckedRadioButtonId returns the index of the checked tab.
        radioButton.setId(i);//要给每一个RadioButton设置一个id
        radioButton.setTag(newsTitles.get(i).getId());//Tag menu_id
        radioButton.setText(newsTitles.get(i).getName());//设置文字
        radioButton.setBackground(getResources().getDrawable(R.drawable.activity_rb_bg_drawable));
        radioButton.setTextColor(getResources().getColorStateList(R.color.radiobutton_text_color));
        radioButton.setButtonDrawable(null);//要背景色，就要先把默认的图片去掉。
        radioButton.setGravity(Gravity.CENTER);
        // Each tab gets the screen width divided by the title count, capped at 3. For example, two
        // titles get half the screen each, and five get a third each while the rest are reached by
        // scrolling sideways.
        radioButton.setLayoutParams(new RadioGroup.LayoutParams(
                ScreenUtils.getScreenWidth(this)/(newsTitles.size()<3?newsTitles.size():3),
                RadioGroup.LayoutParams.MATCH_PARENT));
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    final int radioButtonViewWidth = view.getWidth();
                    final int screenWidth = ScreenUtils.getScreenWidth(view.getContext());
                    // Centres the tapped tab. Example: with a 1080 screen, a 360-wide tab whose
                    // left edge is at 1080 gives 1080 - (540 - 180) = 720, which puts the tab
                    // between 360 and 720 on screen.
                    final int toScrollX = view.getLeft() - (screenWidth / 2 - radioButtonViewWidth / 2);
                    scrollView.smoothScrollTo(toScrollX, 0);
                    getCheckedInfo(view.getTag().toString());
                }
            }
        });
        radiogroup_title.addView(radioButton);//动态的添加到RadioGroup
        }
        //设置第一个标题默认选中
        radiogroup_title.check(0);
        // check(0) only marks the button as checked, so callOnClick is needed to run the click
        // listener, which centres the first tab and loads its articles.
        radiogroup_title.getChildAt(0).callOnClick();
}

    //加载更多
    private void autoLoad() {
        int itemCount=kAdapter.getItemCount();//已经显示的item数量
        // Example: with 5 items shown and current_page 1, 5/5+1 gives page 2; if page 2 returns 3
        // items, 8/5+1 is still 2, so no further page is asked for.
        int expectPage=itemCount/COUNT+1;//期望显示的页数
        if (expectPage<=current_page)//已加载当前页就不再发请求了
            return;
        LogUtil.log("下拉拉取数据");
        // Raising the page before the reply arrives stops further scroll events from resending the
        // same page.
        current_page=expectPage;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", current_page);
        RadioGroup group=radiogroup_title;
        // The next page is asked for under the tag of whichever tab is checked at this moment.
        View radio = group.findViewById(group.getCheckedRadioButtonId());
        map.put("menu_id", radio.getTag());
        request(newRequest(10, "GET", URL_MENU_NEWS, map),false);
    }

    /**
     * 显示默认资讯
     *
     * @param menu_id
     */
    void getCheckedInfo(String menu_id) {
        newsItemList.clear();
        recycleView_news.removeAllViews();
        //重置页码
        current_page = 1;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("menu_id", menu_id);
        map.put("page", current_page);
        // Tag 2 loads page 1 of the chosen tab; resetting current_page above makes autoLoad count
        // pages from this tab's start again.
        request(newRequest(2, "GET", URL_MENU_NEWS, map), true);
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_news3_list;
    }
}
