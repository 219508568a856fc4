/*
 * Loads a news home screen: a grid of menu titles and a list of article cards, both filled from
 * one GET endpoint. doFirstRequest, which the swipe-to-refresh listener also calls, asks for page
 * 1 with tag 1, and that reply replaces both lists. When the outer ScrollView reaches the bottom,
 * autoLoad works out the next page from the shown article count and sends tag 10, and those
 * articles are appended. current_page is shared by both paths. Tapping a title opens
 * News3ListActivity with that menu, and tapping an article opens NewsDetailActivity with the whole
 * item.
 */
package com.dalvabex.xiaoshuidi.mvcui.news;

import android.content.Intent;
import android.os.Message;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.NewsMaster;
import com.dalvabex.xiaoshuidi.model.NewsMenu;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class CompanyNewsActivity extends PythonBaseActivity {
    /**
     * Serves both the title menu and the paged articles; the first load and later loads differ
     * only in the page parameter and the request tag.
     */
    private static final String URL_TITLE_NEWS = "api/v2/content_operation/menu";
    /**
     * Last page requested; doFirstRequest sets it to 1 and autoLoad raises it before sending its
     * request.
     */
    private int current_page;
    private GridView gvTitle;
    private SwipeRefreshLayout refresh;
    private RecyclerView rvContent;
    private ListViewAdapter mAdapter;//标题
    private RecyclerViewAdapter nAdapter;
    /**
     * These lists are handed to the adapters in initView and are cleared and refilled in place, so
     * the adapters keep seeing the same list objects.
     */
    List<NewsMenu> titleList=new ArrayList<>();
    List<NewsMaster> newsItemList=new ArrayList<>();
    private ScrollView scrollView;
    /**
     * autoLoad divides the shown item count by this to derive the next page number, so it assumes
     * a full page holds this many articles.
     */
    private final int COUNT=5;//默认每页5条文章

    @Override
    public void initsetAndMap(HashSet<Integer> hashSet, SparseArrayCompat<View> sparseArrayCompat) {
        super.initsetAndMap(hashSet,sparseArrayCompat);
        hashSet.add(1);//标题列表
        hashSet.add(10);//文章列表
    }

    @Override
    public void doFirstRequest() {
        current_page = 1;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", current_page);
        // Tag 1 marks the reply that fills both the title grid and the first page of articles.
        request(newRequest(1, "GET", URL_TITLE_NEWS, map), true);
    }

    @Override
    public void onResponseError(int what, int responseCode, String error) {
        // Ends the spinner for any failing tag, so a failed refresh or load does not leave it
        // spinning.
        refresh.setRefreshing(false);
    }

    @Override
    public void onResponseSuccess(int what, byte[] response) {
        String json = new String(response);
        refresh.setRefreshing(false);
        switch (what) {
            case 1:
                String[] keys = {"menu_list"};//标题列表
                List<NewsMenu> newsTitles = JsonUtils.parseList(NewsMenu.class, json, keys);
                String[] keys2 = {"article_list"};//文章列表
                List<NewsMaster> newsItems = JsonUtils.parseList(NewsMaster.class, json, keys2);
                // Both lists are cleared first, so a refresh replaces old data instead of
                // appending to it; a null parse result leaves that list empty.
                titleList.clear();
                newsItemList.clear();
                if (newsTitles!=null)
                    titleList.addAll(newsTitles);
                mAdapter.notifyDataSetChanged();
                if (newsItems != null)
                    newsItemList.addAll(newsItems);
                nAdapter.notifyDataSetChanged();
                break;
           case 10://加载更多
               String[] keys10 = {"article_list"};//文章列表
               List<NewsMaster> newsItems10 = JsonUtils.parseList(NewsMaster.class, json, keys10);
                // Tag 10 only appends articles after the ones already shown; the title list is
                // left as it is.
                if (newsItems10 != null)
                    newsItemList.addAll(newsItems10);
                nAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // Pulling down reruns the first request, which also resets current_page to 1.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doFirstRequest();
            }
        });
        //设置滚动监听
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Paging starts only when the ScrollView cannot move further down, no refresh is
                // running and at least one article is shown, so an empty screen never asks for
                // page 2.
                if (!scrollView.canScrollVertically(1)&&!refresh.isRefreshing()&&nAdapter.getItemCount()>0)
                    autoLoad();
            }
        });

    }

    @Override
    public void initView() {
        getIntent().putExtra("title", "水滴资讯");
        gvTitle = findViewById(R.id.gvTitle);
        rvContent=findViewById(R.id.rvContent);
        refresh=findViewById(R.id.refresh);
        scrollView = findViewById(R.id.scroll_view);
        //标题
        mAdapter = new ListViewAdapter<NewsMenu>(this, titleList, R.layout.layout_title_news) {
            @Override
            public void convert(ListViewHolder holder, final NewsMenu newsTitle, int position) {
                holder.setText(R.id.title, newsTitle.getName());
                ImageView leftIcon = (ImageView) holder.getConvertView().findViewById(R.id.icon_left);
                Glide.with(CompanyNewsActivity.this).load(newsTitle.getImg_url()).into(leftIcon);
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // menu_id is sent as a String because News3ListActivity reads it back with
                        // getStringExtra.
                        startActivity(new Intent(view.getContext(),News3ListActivity.class)
                                .putExtra("title",newsTitle.getName())
                                .putExtra("menu_id",String.valueOf(newsTitle.getId())));
                    }
                });
            }
        };
        gvTitle.setAdapter(mAdapter);
        //文章
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new CommonDividerItemDecoration(this, 1, R.color.app_backgroud,2));
        nAdapter=new RecyclerViewAdapter<NewsMaster>(this,R.layout.item_news_content,newsItemList) {
            @Override
            public void convert(RecyclerViewHolder holder, final NewsMaster newsItem, int position) {
                holder.setText(R.id.news_title,"来自# "+newsItem.getMenu_name())
                        .setText(R.id.title_detail,newsItem.getHeadline())
                        .setText(R.id.news_content,newsItem.getIntro())
                        .setText(R.id.news_author,newsItem.getAuthor())
                        .setText(R.id.news_create,"发布于"+newsItem.getCreate_time());
                //加载主图
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.shape_round_4_gray)
                        .error(R.drawable.shape_round_4_gray).centerCrop();
                Glide.with(CompanyNewsActivity.this).load(newsItem.getPicture()).apply(requestOptions).into((ImageView) holder.itemView.findViewById(R.id.news_img));
                holder.setOnClickListener(R.id.llitem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole NewsMaster goes into the extras, so for this putExtra overload
                        // it has to be Serializable or Parcelable.
                        startActivity(new Intent(view.getContext(),NewsDetailActivity.class)
                                .putExtra("news_item",newsItem));
                    }
                });
            }
        };
        rvContent.setAdapter(nAdapter);
        rvContent.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside the ScrollView,
        // which is why the paging listener is attached to the ScrollView.
        rvContent.setNestedScrollingEnabled(false);
    }

    //加载更多
    private void autoLoad() {
        // Example: with current_page 1 and 5 items shown, 5/5+1 gives 2, so page 2 is requested;
        // if page 2 brings only 2 items, 7/5+1 is still 2 and no further request is sent.
        int itemCount=nAdapter.getItemCount();//已经显示的item数量
        int expectPage=itemCount/COUNT+1;//期望显示的页数
        if (expectPage<=current_page)//已加载当前页就不再发请求了
            return;
        LogUtil.log("下拉拉取数据");
        // Raising current_page before the reply arrives stops the repeated scroll events from
        // asking for the same page again.
        current_page=expectPage;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", current_page);
        request(newRequest(10, "GET", URL_TITLE_NEWS, map),false);
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_company_news;
    }
}
