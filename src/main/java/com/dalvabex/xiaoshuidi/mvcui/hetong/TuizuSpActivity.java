/*
 * Shows a two-tab list of move-out approvals: tab 0 holds pending items with approve and reject
 * buttons, tab 1 holds items already handled. Each tab's page is an HpullLayout wrapping a
 * RecyclerView; the tab keeps its HpullLayout as its tag and the layout keeps its tab index as its
 * tag, and refreshL uses that index to build request codes. Codes 1/2 load the first page of tab
 * 0/1, 10/11 load the next page, and 5/6 post an approval or a rejection; both response callbacks
 * dispatch on these codes. doFirstRequest relies on selectedListener, which only initView assigns,
 * and every successful approve or reject reloads the current tab through it.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.TuiZuBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.HpullLayout;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/** 退租审批 */
public class TuizuSpActivity extends PythonBaseActivity {
    /**
     * List endpoint shared by both tabs, queried with GET; refreshL tells the tabs apart through
     * the app_status parameter.
     */
    private final String URL_LIST = "api/m4/workbench/workapproveds";
    /**
     * Endpoint that receives the approve or reject POST, with status 1 for approve and 2 for
     * reject.
     */
    public static final String URL_SHENPI = "api/m4/workbench/approvedprocess";

    /**
     * Each tab's tag holds its HpullLayout, set in initView; the response handlers reach a tab's
     * pull layout through this.
     */
    TabLayout tabLayout;
    /**
     * Adapter for tab 0 (pending items, with approve and reject buttons).
     */
    EasyAdapter<TuiZuBean> adapterOne;
    /**
     * Adapter for tab 1 (handled items, read-only with a link to the detail screen).
     */
    EasyAdapter<TuiZuBean> adapterTwo;
    private int current_page;

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void doFirstRequest() {
        //初始化加载, 直接触发第一个切换
        TabLayout $tab = findViewById(R.id.tab_layout);
        // Replays a selection of the tab that is already selected, so that onTabSelected cancels
        // pending requests, resets that tab's pull layout and requests page 1 for it.
        selectedListener.onTabSelected($tab.getTabAt($tab.getSelectedTabPosition()));
    }

    @Override
    public void initTitleBar() {
        // The title is stored in the launching intent's extras under "title" before the base class
        // sets up the title bar.
        getIntent().putExtra("title", "退租审批");
        super.initTitleBar();
    }

    @Override
    public void onResponseError(int requestCode, int errorCode, String errorMsg) {
        // Only list requests own a spinner that has to stop; approve and reject codes 5/6 skip
        // this block.
        if (requestCode == 1 || requestCode == 2 || requestCode == 10 || requestCode == 11) {
            // Maps the request code to a tab index: 1→0, 2→1, 10→0, 11→1.
            HpullLayout $pullLayout = (HpullLayout) tabLayout.getTabAt(requestCode < 10 ? requestCode - 1 : requestCode - 10).getTag();
            // First-page loads end the header refresh, and next-page loads end the footer with
            // false.
            if (requestCode == 1 || requestCode == 2)
                $pullLayout.setRefreshing(false);
            else $pullLayout.finishUp(false);

        }
        // With errorCode 0 the message is shown as given; otherwise it goes to
        // JsonUtils.getDefaultValue with key "msg" and the fallback text "服务器错误".
        if (errorCode == 0) {
            show(errorMsg);
        } else {
            show(JsonUtils.getDefaultValue(errorMsg, "服务器错误", "msg"));
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, byte[] bytes) {
        // Decodes the body with the platform default charset.
        String s = new String(bytes);
        // Spinners are stopped before parsing, so they end even when the body below is rejected or
        // fails to parse.
        if (requestCode == 1 || requestCode == 2) {
            HpullLayout $pullLayout = (HpullLayout) tabLayout.getTabAt(requestCode - 1).getTag();
            $pullLayout.setRefreshing(false);
        } else if (requestCode == 10 || requestCode == 11) {
            HpullLayout $pullLayout = (HpullLayout) tabLayout.getTabAt(requestCode - 10).getTag();
            $pullLayout.finishUp(true);
        }
        // The approve or reject response body is not read; after the toast, the selected tab is
        // reloaded from page 1 so the handled item leaves the pending list.
        if (requestCode == 5 || requestCode == 6) {
            if (requestCode == 5) {//通过
                show("操作成功");
            } else if (requestCode == 6) {//驳回
                show("驳回成功");
            }
            doFirstRequest();
            return;
        }
        // Expected shape is {"meta":{"pagination":{"page","pages"}},"data":[...]}; if meta,
        // pagination or data is missing, nothing is added to either adapter.
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONObject $meta = jsonObject.optJSONObject("meta");
            if ($meta == null) return;
            JSONObject $pagination = $meta.optJSONObject("pagination");
            JSONArray $datas = jsonObject.optJSONArray("data");
            if ($pagination == null || $datas == null) return;
            // optInt yields 0 for a missing field, so an absent page count makes hasNext false for
            // every row.
            int $page = $pagination.optInt("page");
            int $pages = $pagination.optInt("pages");
            List<TuiZuBean> $list = new ArrayList<>($datas.length());
            for (int i = 0; i < $datas.length(); i++) {
                JSONObject $jsonObject = $datas.optJSONObject(i);
                if ($jsonObject == null) continue;
                TuiZuBean $bean = new TuiZuBean($jsonObject);
                $bean.pageIndex = $page;
                // Every bean carries its page number and whether more pages follow, because
                // load-more reads both from the last visible row. Example: page 2 of 3 gives
                // hasNext true; page 3 of 3 gives false.
                $bean.hasNext = $page < $pages;
                $list.add($bean);
            }
            LogUtil.log($list);
            // First-page results go through addData and next-page results through addMore; any
            // other code adds nothing.
            switch (requestCode) {
                case 1:
                    adapterOne.addData($list);
                    break;
                case 2:
                    adapterTwo.addData($list);
                    break;
                case 10:
                    adapterOne.addMore($list);
                    break;
                case 11:
                    adapterTwo.addMore($list);
                    break;
            }
        } catch (Exception e) {
            // A parse failure is only logged, so the list keeps whatever it showed before.
            LogUtil.log(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        ViewPager $viewpager = findViewById(R.id.viewpager);
        // The super call also switches the ViewPager page; the listener is kept in
        // selectedListener so doFirstRequest can replay it.
        tabLayout.addOnTabSelectedListener(selectedListener = new TabLayout.ViewPagerOnTabSelectedListener($viewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                LogUtil.log(tab.getPosition(), tab.getText());
                // Tabs get their HpullLayout tag only in the loop below, so a selection that
                // arrives before then is ignored.
                if (tab.getTag() == null) return;
                HpullLayout $tag = (HpullLayout) tab.getTag();
                // Cancelling in-flight requests first keeps a late response from the other tab
                // from landing in the wrong list; headerRefresh true makes refreshL ask for page
                // 1.
                clearAllRequests();
                $tag.reset();
                $tag.setRefreshing(true);
                refreshL.onRefresh($tag, true);
            }
        });
        // Keeps the tab selection in step with swipes between pages.
        $viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        List<HpullLayout> views = new ArrayList<>(2);
        // A single decoration shared by both lists. Each row gets msg_size on its left, top and
        // right, and only the last row also gets it at the bottom, so the gaps between rows are
        // not doubled.
        RecyclerView.ItemDecoration $itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() == null) return;
                int $position = parent.getChildAdapterPosition(view);
                int $size = resources.getDimensionPixelOffset(R.dimen.msg_size);
                if ($position == parent.getAdapter().getItemCount() - 1) {
                    outRect.set($size, $size, $size, $size);
                } else outRect.set($size, $size, $size, 0);
            }
        };
        // Builds exactly two pages; getTabAt(i) expects the layout to declare at least two tabs.
        for (int i = 0; i < 2; i++) {
            RecyclerView $recyclerView = new RecyclerView(this);
            $recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            $recyclerView.addItemDecoration($itemDecoration);
            HpullLayout $hpullLayout = new HpullLayout(this);
            // Returns true only when the base check passes, the layout carries its index tag and
            // the bean of the last visible row has hasNext set. Once the final page is loaded,
            // this returns false.
            $hpullLayout.setOnRefreshListener(new HpullLayout.RefreshListener($hpullLayout, refreshL) {
                @Override
                public boolean canChildScrollUp(HpullLayout parent, View child, int which) {
                    if (!super.canChildScrollUp(parent, child, which)) return false;
                    if (parent.getTag() == null) return false;
                    int $tag = (int) parent.getTag();
                    RecyclerView $recyclerView = (RecyclerView) child;
                    int $position = $recyclerView.getChildAdapterPosition($recyclerView.getChildAt($recyclerView.getChildCount() - 1));
                    EasyAdapter<TuiZuBean> $adapter = (EasyAdapter<TuiZuBean>) $recyclerView.getAdapter();
                    List<TuiZuBean> $datas = $adapter.getData();
                    TuiZuBean $bean = $datas.get($position);
                    LogUtil.log("最后一个Bean", $bean);
                    return $bean.hasNext;
                }
            });
            $hpullLayout.addView($recyclerView);
            // The integer tab index is read back by refreshL and by canChildScrollUp above.
            $hpullLayout.setTag(i);
            // Links the tab to its page, so the listener and the response handlers can find the
            // pull layout from the tab.
            tabLayout.getTabAt(i).setTag($hpullLayout);
            views.add($hpullLayout);
        }
        $viewpager.setAdapter(new ViewAdapter<>(views));
        // Adapter for pending items; both adapters are built with the same icon_no_message
        // drawable.
        adapterOne = new EasyAdapter<TuiZuBean>(0, new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.icon_no_message))) {
            Rect $rect = new Rect();
            // $rect is a square with the side app3_item_height, used as the bounds of the
            // ht_shenpi drawable in every row.
            int p = resources.getDimensionPixelOffset(R.dimen.app3_item_height);
            // The confirm texts for the two dialogs are built once per adapter and shared by every
            // row.
            StringBuffer $stringBuffer = new StringBuffer("\n").append("确定要通过此退租单?").append("\n");
            StringBuilder $stringBuilder = new StringBuilder("\n").append("确定要驳回此退租单?").append("\n");

            {
                $rect.set(0, 0, p, p);
            }

            @Override
            public int getItemViewLayoutId(TuiZuBean itemData) {
                return R.layout.item_ht_sp_unhandle;
            }

            @Override
            public void bindBean(ViewHodler viewHodler, TuiZuBean tuiZuBean) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                // The location gets the textcolor_3_black_1 color span and is followed by unstyled
                // lines for the move-out date and the tenant.
                SpannableString $string = new SpannableString(MyTextHelper.value(tuiZuBean.getLocation()));
                $string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(viewHodler.itemView.getContext(), R.color.textcolor_3_black_1)), 0, $string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                String $string2 = new StringBuilder("\n")
                        .append("退租日期:  ").append(MyTextHelper.value(tuiZuBean.getEviction_time())).append("\n")
                        .append("租客:  ").append(MyTextHelper.value(tuiZuBean.getCustomer_name())).toString();
                stringBuilder.append($string).append($string2);
                // Registering text_pass and text_refused as click targets lets onItemClick tell
                // them apart by view id.
                viewHodler.setText(R.id.text_spUnhandle, stringBuilder)
                        .setClickEvent(R.id.text_pass)
                        .setClickEvent(R.id.text_refused)
                        .setTextDrawable(R.id.text_spUnhandle, R.drawable.ht_shenpi, $rect, 3);
            }

            @Override
            public void onItemClick(View view, TuiZuBean itemData) {
                super.onItemClick(view, itemData);
                // The permission check covers only the approve and reject buttons; tapping the row
                // to open its details skips it.
                if ((view.getId() == R.id.text_pass || view.getId() == R.id.text_refused)
                        && !MyApp.permission.isContract_approve_ops()) {
                    show("无审批权限");
                    return;
                }
                // Request body for approve or reject: the item id, a fixed remark made of spaces,
                // and the status added in each branch.
                LinkedHashMap<String, Object> mImap = new LinkedHashMap<>();
                mImap.put("work_approved_id", itemData.getWork_approved_id());
                mImap.put("remark", "             ");
                switch (view.getId()) {
                    case R.id.text_pass: {//通过
                        // The dialog is built once and reused. Its OK handler reads the request
                        // map from the OK button's tag, which is replaced on every click, so a
                        // reused dialog still posts the row tapped last.
                        if (hint == null) {
                            hint = HintDialog.creatDialog(R.layout.dialog_alert_2, TuizuSpActivity.this, null, $stringBuffer, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.ok:
                                            LinkedHashMap<String, Object> mImap = (LinkedHashMap<String, Object>) v.getTag();
                                            // Code 5 makes onResponseSuccess show "操作成功" and
                                            // reload the list.
                                            request(newRequest(5, "POST", URL_SHENPI, mImap), true);
                                            hint.dismiss();
                                            break;
                                        case R.id.cancel:
                                            hint.dismiss();
                                            break;
                                    }
                                }
                            });
                        }
                        // Status 1 marks approval in the POST body.
                        mImap.put("status", 1);
                        hint.show();
                        // The tag is set after show(), when the dialog's views exist.
                        hint.findViewById(R.id.ok).setTag(mImap);
                    }
                    break;
                    case R.id.text_refused://驳回
                        // Status 2 marks rejection; the dialog posts it with code 6.
                        mImap.put("status", 2);
                        if (hint_refused == null) {
                            hint_refused = HintDialog.creatDialog(R.layout.dialog_alert_2, TuizuSpActivity.this, null, $stringBuilder, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.ok:
                                            LinkedHashMap<String, Object> mImap = (LinkedHashMap<String, Object>) v.getTag();
                                            request(newRequest(6, "POST", URL_SHENPI, mImap), true);
                                            hint_refused.dismiss();
                                            break;
                                        case R.id.cancel:
                                            hint_refused.dismiss();
                                            break;
                                    }
                                }
                            });
                        }
                        hint_refused.show();
                        hint_refused.findViewById(R.id.ok).setTag(mImap);
                        break;
                    default:
                        // Any other click target, such as the row itself, opens the detail screen
                        // for this item.
                        startActivity(new Intent(view.getContext(), TuizuSpDetailActivity.class)
                                .putExtra("work_approved_id", itemData.getWork_approved_id()));
                        break;
                }
            }
        };
        // Adapter for handled items; its row title is ellipsized after the row is attached, when
        // the row's width is known.
        adapterTwo = new EasyAdapter<TuiZuBean>(0, new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.icon_no_message))) {
            @Override
            public int getItemViewLayoutId(TuiZuBean itemData) {
                return R.layout.item_ht_sp_handle;
            }

            // Truncates the room name to the width of its parent, minus the status view's layout
            // width and its left margin. Example: a 600px parent, a 120px status width and a 20px
            // margin leave 460px, and the text is cut with a trailing ellipsis.
            Handler h = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View $view = (View) msg.obj;
                    Bundle $data = msg.getData();
                    TextView $textView = $view.findViewById(R.id.text_room_name);
                    TextView $textView2 = $view.findViewById(R.id.text_status);
                    View $parent = (View) $textView.getParent();
                    ViewGroup.MarginLayoutParams $marginLayoutParams = (ViewGroup.MarginLayoutParams) $textView2.getLayoutParams();
                    LogUtil.log($parent.getWidth(), $textView2.getWidth(), $marginLayoutParams.leftMargin);
                    $textView.setText(TextUtils.ellipsize($data.getString("obj"),
                            $textView.getPaint(), $parent.getWidth() - $marginLayoutParams.width - $marginLayoutParams.leftMargin,
                            TextUtils.TruncateAt.END));
                }
            };

            @Override
            public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
                super.onDetachedFromRecyclerView(recyclerView);
                // Drops all queued resize messages when the adapter leaves its RecyclerView, so no
                // message touches views that are gone.
                h.removeCallbacksAndMessages(null);
                h = null;
            }

            @Override
            public void onViewDetachedFromWindow(ViewHodler holder) {
                // Removes only this row's pending resize (what 1, obj itemView), so a detached row
                // is not resized later.
                h.removeMessages(1, holder.itemView);
                super.onViewDetachedFromWindow(holder);
            }

            @Override
            public void onViewAttachedToWindow(ViewHodler holder) {
                super.onViewAttachedToWindow(holder);
                // The resize is queued as a message instead of done inline, so it runs on a later
                // pass of the main loop, after layout has given the parent a width.
                int $adapterPosition = holder.getAdapterPosition();
                TuiZuBean $tuiZuBean = getData().get($adapterPosition);
                Bundle $bundle = new Bundle();
                $bundle.putString("obj", MyTextHelper.value($tuiZuBean.getLocation()));
                // what = 1 must match the removeMessages call in onViewDetachedFromWindow.
                Message $message = Message.obtain(h, 1, holder.itemView);
                $message.setData($bundle);
                $message.sendToTarget();
            }

            @Override
            public void bindBean(ViewHodler viewHodler, TuiZuBean tuiZuBean) {
                TextView $textStatus = viewHodler.itemView.findViewById(R.id.text_status);
                // A recycled row reuses its existing GradientDrawable and only changes the stroke
                // color: green for status 1, red otherwise.
                if ($textStatus.getBackground() == null) {
                    GradientDrawable $gradientDrawable = new GradientDrawable();
                    $gradientDrawable.setStroke(2, tuiZuBean.getStatus() == 1 ? Color.parseColor("#FF48BE7F") : Color.parseColor("#FFF71659"));
                    $gradientDrawable.setColor(Color.WHITE);
                    $textStatus.setBackground($gradientDrawable);
                } else {
                    GradientDrawable $gradientDrawable = (GradientDrawable) $textStatus.getBackground();
                    $gradientDrawable.setStroke(2, tuiZuBean.getStatus() == 1 ? Color.parseColor("#FF48BE7F") : Color.parseColor("#FFF71659"));
                }

                // The full location is set here; the queued message later replaces it with the
                // ellipsized text.
                viewHodler.setText(R.id.text_room_name, tuiZuBean.getLocation())
                        .setText_and_color(R.id.text_status, tuiZuBean.getStatus() == 1 ? "已通过" : "已驳回", tuiZuBean.getStatus() == 1 ? Color.parseColor("#FF48BE7F") : Color.parseColor("#FFF71659"))
                        .setText(R.id.text_time, "退租日期：" + tuiZuBean.getEviction_time())
                        .addText(R.id.text_signMan, tuiZuBean.getCustomer_name());
            }

            @Override
            public void onItemClick(View view, TuiZuBean itemData) {
                super.onItemClick(view, itemData);
                // Unlike the pending list's row click, this passes IS_OPERATED = true to the
                // detail screen.
                startActivity(new Intent(view.getContext(), TuizuSpDetailActivity.class)
                        .putExtra(TuizuSpDetailActivity.IS_OPERATED, true)
                        .putExtra("work_approved_id", itemData.getWork_approved_id()));
            }
        };
        ((RecyclerView) views.get(0).getChildAt(1)).setAdapter(adapterOne);
        ((RecyclerView) views.get(1).getChildAt(1)).setAdapter(adapterTwo);
    }

    /**
     * Created on the first approve click and reused afterwards.
     */
    AlertDialog hint;
    /**
     * Created on the first reject click and reused afterwards.
     */
    AlertDialog hint_refused;
    /**
     * Builds the list request for one tab: work_type 3, page_size 20, and app_status equal to the
     * tab index. A header refresh asks for page 1 with code index+1 (1 or 2). A load-more asks for
     * the page after the last visible bean's pageIndex, with code index+10. Example: tab 1 whose
     * last row has pageIndex 2 requests page 3 with code 11.
     */
    HpullLayout.OnRefreshL refreshL = new HpullLayout.OnRefreshL() {
        @Override
        public void onRefresh(HpullLayout parent, boolean headerRefresh) {
            LogUtil.log(parent.getTag());
            int $tag = (int) parent.getTag();
            //0 待审批  1已通过
            LinkedHashMap<String, Object> mImap = new LinkedHashMap<>();
            mImap.put("work_type", 3);
            mImap.put("page_size", 20);
            switch ($tag) {
                case 0:
                    mImap.put("app_status", 0);
                    break;
                case 1:
                    mImap.put("app_status", 1);
                    break;
            }
            if (headerRefresh) {
                mImap.put("page", 1);
                $tag++;
            } else {
                // Takes the RecyclerView from whichever of the first two children holds it.
                RecyclerView $recyclerView = parent.getChildAt(0) instanceof RecyclerView ?
                        (RecyclerView) parent.getChildAt(0) : (RecyclerView) parent.getChildAt(1);
                int $itemPosition = $recyclerView.getChildAdapterPosition($recyclerView.getChildAt($recyclerView.getChildCount() - 1));
                EasyAdapter<TuiZuBean> $recyclerViewAdapter = (EasyAdapter<TuiZuBean>) $recyclerView.getAdapter();
                TuiZuBean $tuiZuBean = $recyclerViewAdapter.getData().get($itemPosition);
                mImap.put("page", $tuiZuBean.pageIndex + 1);
                $tag += 10;
            }

            Request $request = newRequest($tag, "GET", URL_LIST, mImap);
            // The second argument is false whenever the pull layout is already showing its refresh
            // spinner, as it is after onTabSelected.
            request($request, !parent.isRefreshing());
        }
    };
    /**
     * Assigned in initView and replayed by doFirstRequest.
     */
    TabLayout.ViewPagerOnTabSelectedListener selectedListener;

    @Override
    public int getLayoutres() {
        // The layout must contain tab_layout and viewpager, since initView looks up both.
        return R.layout.activity_ht_sp_list;
    }

}
