/*
 * Lists room equipment assets from the api/v4/roomequipment endpoint in a pull-to-refresh list,
 * with a status spinner in the title bar and a filter board below it. The int extra under
 * DATA_TYPE sets the mode. Mode 0 browses and opens details. Mode 1 returns the tapped asset to
 * the caller. Modes 2 to 4 tick rows and run a batch allocate, scrap or lost action. Every request
 * goes through get/post with a numeric method id, and response_success or response_error switches
 * on that id to route the reply. The first request (id 0) comes from onViewVisable and also fills
 * the spinner and the filter menus. Later filter or spinner changes reset to page 1 through
 * getListData.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.ApartMaster;
import com.dalvabex.xiaoshuidi.model.AssetInfo;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.CentralSearchActivity;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.CentralAssetManagerBoard;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AssetListActivity extends HanBaseActivity {

    /**
     * Sent as page_size on every list request.
     */
    public static final int PER_PAGE_SIZE = 10;
    private PullToRefreshLayout refresh;
    private PullToRefreshRecyclerView rv_asset;

    /**
     * Spinner entries. initTitleBar seeds exactly one entry when status_code is 0 to 6, and the id
     * 0 response appends the server's statuses after it.
     */
    private List<CodeIdName> mArr = new ArrayList<>();
    // 默认显示的状态值
    private String status_id;
    /**
     * Intent extra key read in initView into current_type.
     */
    public static String DATA_TYPE = "data_type";
    /**
     * Mode 0 browse, 1 pick-and-return, 2 allocate, 3 scrap, 4 lost. Modes 1 to 4 add the matching
     * can_* flag to every list request.
     */
    private int current_type;
    /**
     * -1 means no apartment filter, so getListData omits apartment_id.
     */
    private int apart_id = -1;
    /**
     * 0 means no category filter, so getListData omits category.
     */
    private int category_id;//默认分类是全部
    /**
     * Owner code from the third filter menu. Null or empty omits the own parameter.
     */
    private String own_id;
    private EasyAdapter<AssetInfo> mAdapter;
    CentralAssetManagerBoard llfilter;
    List<ApartMaster> apartmentIndexs;
    TextView tvSave;
    private ArrayAdapter<CodeIdName> arrayAdapterTitle;
    private Spinner spinner;

    /**
     * Swaps the plain title text for a status Spinner in a 150dp-wide container centred in the
     * title bar. The spinner is seeded with the status passed in as status_code.
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        TextView title = (TextView) titleBar.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        spinner = new Spinner(this);

        FrameLayout fl_container = new FrameLayout(this);
        // Converts 150dp to pixels for the current screen. At density 2.0 this is 300 px.
        int dp150 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(dp150, ViewGroup.LayoutParams.MATCH_PARENT);
        flp.gravity = Gravity.CENTER;

        // Assumes the title bar's first child is a FrameLayout. Inserting at index 0 makes the
        // spinner the first child drawn, under the other title views.
        FrameLayout wrapper = (FrameLayout) titleBar.getChildAt(0);
        wrapper.addView(fl_container, 0, flp);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fl_container.addView(spinner, lp);

        // Each known status_code adds one entry whose code is the same digit. A value outside 0 to
        // 6 adds nothing.
        switch (getIntent().getIntExtra("status_code", 0)) {
            case 0:
                mArr.add(new CodeIdName(0, "0", "全部"));
                break;
            case 1:
                mArr.add(new CodeIdName(0, "1", "闲置"));
                break;
            case 2:
                mArr.add(new CodeIdName(0, "2", "未用"));
                break;
            case 3:
                mArr.add(new CodeIdName(0, "3", "维修"));
                break;
            case 4:
                mArr.add(new CodeIdName(0, "4", "报废"));
                break;
            case 5:
                mArr.add(new CodeIdName(0, "5", "遗失"));
                break;
            case 6:
                mArr.add(new CodeIdName(0, "6", "在用"));
                break;
        }
        // The raw int becomes the status code string. For example, status_code 3 gives "3", which
        // getListData sends as status.
        status_id = getIntent().getIntExtra("status_code", 0) + "";
        // Rows are built from item_linkhouse with each item's toString shown in R.id.text.
        arrayAdapterTitle = new
                ArrayAdapter<CodeIdName>(this, R
                .layout.item_linkhouse, R.id.text, mArr) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View dropDownView = super.getDropDownView(position, convertView, parent);
                LogUtil.log(dropDownView);

                return dropDownView;
            }


            // Enlarges the collapsed spinner text only. It must be a LinearLayout row whose first
            // child is a TextView, and it is set to 19sp, the default unit of setTextSize(float).
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (v instanceof LinearLayout) {
                    LinearLayout temp = (LinearLayout) v;
                    if (temp.getChildCount() > 0) {
                        View child = temp.getChildAt(0);
                        if (child instanceof TextView) {
                            ((TextView) child).setTextSize(19);
                        }

                    }
                }
                return v;
            }
        };
        // The adapter holds mArr itself, so the appends in response_success show up after
        // notifyDataSetChanged.
        spinner.setAdapter(arrayAdapterTitle);

    }

    /**
     * Ends the matching pull gesture with result 1 on failure. The success path passes 0. Id 3,
     * the apartment list, only shows a message.
     */
    @Override
    public void response_error(int method_id, String result) {
        switch (method_id) {
            case 1:
                refresh.refreshFinish(1);
                break;
            case 2:
                refresh.loadmoreFinish(1);
                break;
            case 3:
                show("未获取到相关房源");
                break;
            default:
                break;
        }
    }

    /**
     * Bodies are decoded with the platform default charset. Ids: 0 is the first load with meta
     * lists, 1 refresh, 2 next page, 3 apartment list, 11 and 12 the results of the batch scrap
     * and lost actions.
     */
    @Override
    public void response_success(int method_id, byte[] bytes) {
        String response_str = new String(bytes);
        LogUtil.log(method_id, response_str);
        switch (method_id) {
            case 0:
                // If a server status has the same name as the seeded first entry, the entry after
                // it becomes an "all" item with code "0" and the server's duplicate is dropped.
                // Otherwise all server statuses are appended as they are.
                boolean hava_all = false;
                String[] tiles = {"meta", "status"};
                List<CodeIdName> headers = JsonUtils.parseList(CodeIdName.class, response_str, tiles);
                for (CodeIdName count : headers) {
                    // Relies on mArr.get(0) being the entry seeded in initTitleBar.
                    if (count.getName().equals(mArr.get(0).getName())) {
                        hava_all = true;
                        mArr.add(new CodeIdName(0, "0", "全部"));
                        // Removing during the for-each is followed at once by break, so iteration
                        // never resumes over the changed list.
                        headers.remove(count);
                        mArr.addAll(headers);
                        break;
                    }
                }
                if (!hava_all)
                    mArr.addAll(headers);
                // Both menus get a leading id 0 entry. menuTwoListener maps id 0 to no category
                // filter.
                arrayAdapterTitle.notifyDataSetChanged();
                List<CodeIdName> tiles_category = new ArrayList<>();
                tiles_category.add(new CodeIdName(0, "0", "全部"));
                String[] category = {"meta", "category"};
                List<CodeIdName> headers_category = JsonUtils.parseList(CodeIdName.class, response_str, category);
                tiles_category.addAll(headers_category);
                llfilter.addMenuTwoData(tiles_category);
                List<CodeIdName> tiles_device = new ArrayList<>();
                tiles_device.add(new CodeIdName(0, "0", "全部"));
                String[] device = {"meta", "own"};
                List<CodeIdName> headers_device = JsonUtils.parseList(CodeIdName.class, response_str, device);
                tiles_device.addAll(headers_device);
                llfilter.addMenuThreeData(tiles_device);
                // The first page of assets comes in the same reply as the meta lists, so no
                // separate list request is needed on open.
                String[] token = {"data"};
                List<AssetInfo> assetInfoList = JsonUtils.parseList(AssetInfo.class, response_str, token);
                mAdapter.addData(assetInfoList);
                break;
            // Refresh results go to addData. Load-more results (id 2) go to addMore.
            case 1:
                refresh.refreshFinish(0);
                String[] to = {"data"};
                List<AssetInfo> assetList = JsonUtils.parseList(AssetInfo.class, response_str, to);
                mAdapter.addData(assetList);
                break;
            case 2:
                refresh.loadmoreFinish(0);
                String[] token_0 = {"data"};
                List<AssetInfo> asset_more = JsonUtils.parseList(AssetInfo.class, response_str, token_0);
                mAdapter.addMore(asset_more);
                break;
            case 3:
                String[] token_1 = {"data", "apart_list"};
                apartmentIndexs = JsonUtils.parseList(ApartMaster.class, response_str, token_1);
                // An empty apartment list leaves the board's first list as it was.
                if (apartmentIndexs.size() > 0) {
                    llfilter.setList1Date(apartmentIndexs);
                }
                break;
            // After a successful batch action the list is reloaded from page 1 with the current
            // filters.
            case 11:
                show("资产已完成报废操作");
                getListData(0, "");
                break;
            case 12:
                show("资产已完成遗失操作");
                getListData(0, "");
                break;
        }
    }

    /**
     * Builds the list query from the mode flag and the current filters. A non-empty operate_load
     * of "operate_load" asks for the next page, from the row count i via DataUtil.getPage, and
     * uses id 2. Anything else asks for page 1 and uses id 1.
     */
    private void getListData(int i, String operate_load) {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        switch (current_type) {
            case 1:
                data.put("can_service", "1");
                break;
            case 2:
                data.put("can_deployment", "1");
                break;
            case 3:
                data.put("can_scrap", "1");
                break;
            case 4:
                data.put("can_lost", "1");
                break;
            default:
                break;
        }
        // The same string picks both the page and the method id below, so load-more replies reach
        // addMore and loadmoreFinish.
        if (operate_load.equals("operate_load"))
            data.put("page", DataUtil.getPage(i));
        else
            data.put("page", "1");
        data.put("page_size", PER_PAGE_SIZE + "");
        if (category_id != 0)
            data.put("category", String.valueOf(category_id));
        if (own_id != null && !own_id.isEmpty())
            data.put("own", String.valueOf(own_id));
        // Unlike onViewVisable, status "0" is sent here as it stands.
        if (status_id != null && !status_id.isEmpty())
            data.put("status", status_id);
        if (apart_id != -1)
            data.put("apartment_id", String.valueOf(apart_id));
        get(operate_load.equals("operate_load") ? 2 : 1, null, data, "api/v4/roomequipment", true);
    }

    /**
     * Only modes 2 to 4 show the bottom bar, with the button text set for the action and
     * batchOperateListener attached. Mode 1 hides it, and mode 0 leaves the layout as it is.
     */
    @Override
    public void initView() {
        // Read here and not in initData, because bindBean and onItemClick read current_type when
        // rows are bound and tapped.
        current_type = getIntent().getIntExtra(DATA_TYPE, 0);
        llfilter = (CentralAssetManagerBoard) findViewById(R.id.llfilter);
        refresh = (PullToRefreshLayout) findViewById(R.id.refresh);
        rv_asset = (PullToRefreshRecyclerView) findViewById(R.id.rv_asset);
        rv_asset.setLayoutManager(new LinearLayoutManager(this));
        rv_asset.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.c_F2F2F2, 8));
        switch (current_type) {
            case 1://投诉绑定
                tvSave = (TextView) findViewById(R.id.tvSave);
                ((ViewGroup) tvSave.getParent()).setVisibility(View.GONE);
                break;
            case 2://资产调配
                tvSave = (TextView) findViewById(R.id.tvSave);
                tvSave.setText("调配资产");
                ((ViewGroup) tvSave.getParent()).setVisibility(View.VISIBLE);
                tvSave.setOnClickListener(batchOperateListener);
                break;
            case 3://资产报废
                tvSave = (TextView) findViewById(R.id.tvSave);
                tvSave.setText("报废资产");
                ((ViewGroup) tvSave.getParent()).setVisibility(View.VISIBLE);
                tvSave.setOnClickListener(batchOperateListener);

                break;
            case 4://资产遗失
                tvSave = (TextView) findViewById(R.id.tvSave);
                tvSave.setText("遗失资产");
                ((ViewGroup) tvSave.getParent()).setVisibility(View.VISIBLE);
                tvSave.setOnClickListener(batchOperateListener);
                break;
            default:
                break;
        }
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.rv_asset);
    }

    /**
     * Uses llfilter and refresh, so it needs the lookups in initView to have run first.
     */
    @Override
    public void initListener() {
        llfilter.setListener(filterListener);
        refresh.setOnPullListener(onPullListener);
    }

    PullToRefreshLayout.OnPullListener onPullListener = new PullToRefreshLayout.OnPullListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            getListData(0, "");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Passes the number of rows loaded so far. For example, 20 rows loaded with page size
            // 10 is the value DataUtil.getPage turns into the next page.
            getListData(mAdapter.getData().size(), "operate_load");
        }
    };
    /**
     * Each menu change stores one filter and reloads page 1, and the other filters stay as they
     * were. list0Click fetches apartments for the chosen area instead of reloading assets.
     */
    CentralAssetManagerBoard.Listener filterListener = new CentralAssetManagerBoard.Listener() {
        @Override
        public void menuOneListener(ApartMaster apartmentIndex) {
            // Clearing the apartment choice passes null, which restores -1 and drops apartment_id
            // from the query.
            apart_id = apartmentIndex == null ? -1 : apartmentIndex.getId();
            getListData(0, "");
        }

        @Override
        public void menuTwoListener(CodeIdName type) {
            category_id = type.getId();
            getListData(0, "");
        }

        @Override
        public void menuThreeListener(CodeIdName device) {
            own_id = device.getCode();
            getListData(0, "");
        }

        @Override
        public void list0Click(CodeIdName area) {
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            // The area's id is sent as is_concentrated. The reply comes back as id 3 and fills the
            // board's apartment list.
            data.put("is_concentrated", area.getId() + "");
            get(3, null, data, "api/v4/aparthouse/apartlist", false);
        }
    };

    /**
     * Runs once the spinner has a measured size. The drop-down is offset by the spinner's height
     * so it opens below it, and is made as wide as the spinner. Then the first request (id 0) is
     * sent with page 1, the mode flag and the status.
     */
    @Override
    public void onViewVisable() {
        super.onViewVisable();
        spinner.setDropDownVerticalOffset(spinner.getHeight());
        spinner.setDropDownWidth(spinner.getWidth());
        spinner.setOnItemSelectedListener(selectedListener);
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put("page", "1");
        data.put("page_size", PER_PAGE_SIZE + "");
        switch (current_type) {
            case 1:
                data.put("can_service", "1");
                break;
            case 2:
                data.put("can_deployment", "1");
                break;
            case 3:
                data.put("can_scrap", "1");
                break;
            case 4:
                data.put("can_lost", "1");
                break;
            default:
                break;
        }
        // Status "0" is left out of this first request, and any other code is sent.
        if (!status_id.equals("0"))
            data.put("status", status_id);
        get(0, null, data, "api/v4/roomequipment", true);
    }

    /**
     * Choosing a status stores its code and reloads page 1 with the other filters kept.
     */
    AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            CodeIdName cn = (CodeIdName) parent.getAdapter().getItem(position);
            status_id = cn.getCode();
            getListData(0, "");
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * The adapter owns checkedIds, the set of ticked assets that bindBean, onItemClick and
     * batchOperateListener all share.
     */
    @Override
    public void initData() {
        mAdapter = new EasyAdapter<AssetInfo>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {

            @Override
            public int getItemViewLayoutId(AssetInfo obj) {
                return R.layout.item_asset_info;
            }

            // Fills one row. The status label picks the badge drawable, and the select checkbox
            // shows in every mode except 0.
            @Override
            public void bindBean(ViewHodler holder, AssetInfo bean) {
                holder.addText(R.id.tv_name, String.valueOf(bean.getName()))
                        .addText(R.id.tv_own, String.valueOf(bean.getBrand()))
                        .addText(R.id.tv_price, String.valueOf(bean.getPrice()))
                        .addText(R.id.tv_supplier, String.valueOf(bean.getOwn_name()))
                        .addText(R.id.tv_location, String.valueOf(bean.getRoom_position_name()))
                        .addText(R.id.tv_purchase_time, String.valueOf(bean.getWarranty_time()));

                // Labels not listed, including null-free unknown text, fall back to
                // asset_waiting_down.
                int resource = R.drawable.asset_waiting_down;
                switch (bean.getStatus()) {
                    case "未用":
                        resource = R.drawable.asset_weiyong;
                        break;
                    case "在用":
                        resource = R.drawable.asset_using;
                        break;
                    case "盘点中":
                        resource = R.drawable.asset_pandian;
                        break;
                    case "闲置":
                        resource = R.drawable.asset_xianzhi;
                        break;
                    case "维修":
                        resource = R.drawable.asset_weixiu;
                        break;
                    case "遗失":
                        resource = R.drawable.asset_lost;
                        break;
                    case "报废":
                        resource = R.drawable.asset_no_use;
                        break;
                    default:
                        resource = R.drawable.asset_waiting_down;
                }
                holder.setImageBackgroud(R.id.iv_status, getResources().getDrawable(resource));
                if (current_type != 0) {
                    holder.setVisibility(R.id.cb_select, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.cb_select, View.GONE);
                }
                // A recycled row is ticked only if its own asset is in checkedIds.
                holder.setChecked(R.id.cb_select, checkedIds.contains(bean));
                // Sends checkbox taps to onItemClick with the checkbox as itemView, which the mode
                // 2 to 4 branch casts to CheckBox.
                holder.setClickEvent(R.id.cb_select);
            }

            // In mode 0 a tap opens the detail with a repair-record button. In mode 1 any tap
            // returns the asset as "obj" with RESULT_OK and closes the screen.
            @Override
            public void onItemClick(View itemView, AssetInfo obj) {
                super.onItemClick(itemView, obj);
                switch (current_type) {
                    case 0:
                        startActivity(new Intent(itemView.getContext(), AssetDetailActivity.class)
                                .putExtra("title", "资产详情")
                                .putExtra("right_text", "维修记录")
                                .putExtra("asset_id", obj.getId()));
                        break;
                    case 1://投诉绑定
                        // A row tap first flips the checkbox, then falls through to returning the
                        // asset, so a checkbox tap also returns it.
                        if (itemView.getId() == -1) {
                            final CheckBox cb = (CheckBox) itemView.findViewById(R.id.cb_select);
                            cb.setChecked(!cb.isChecked());
                        }
                        Intent intent = new Intent();
                        intent.putExtra("obj", obj);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case 2://资产调配
                    case 3://资产报废
                    case 4://资产遗失
                        // Only taps reported with View.NO_ID open the detail. Checkbox taps
                        // record the tick in checkedIds, which the batch button reads.
                        if (itemView.getId() == -1) {
                            startActivity(new Intent(itemView.getContext(), AssetDetailActivity.class)
                                    .putExtra("title", "资产详情")
                                    .putExtra("no_show_bottom", true)
                                    .putExtra("asset_id", obj.getId()));
                        } else if (((CheckBox) itemView).isChecked()) {
                            // Adding the same asset twice, or removing one that is absent, depends
                            // on checkedIds' own semantics.
                            checkedIds.add(obj);
                        } else {
                            checkedIds.remove(obj);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        rv_asset.setAdapter(mAdapter);
    }

    /**
     * Opens the central search in asset mode. onRightImageClick also calls it for modes 1 to 4.
     */
    @Override
    public void onSearchImageClick(ImageView itemView) {
        super.onSearchImageClick(itemView);
        startActivity(new Intent(itemView.getContext(), CentralSearchActivity.class)
                .putExtra("title", "资产搜索")
                .putExtra("search_type", "search_asset"));
    }

    /**
     * Left empty, because the first request is sent from onViewVisable.
     */
    @Override
    public void dofirstRequest() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_asset_list;
    }

    @Override
    public void message(Message msg) {

    }

    /**
     * Checks the add-equipment permission before any action. Without it neither add nor search
     * opens. With it, mode 0 opens AddAssetActivity and the other modes open search.
     */
    @Override
    public void onRightImageClick(ImageView itemView) {
        super.onRightImageClick(itemView);
        if (!MyApp.permission.isAdd_equipment()) {
            show("无添加资产权限");
        } else {
            if (current_type == 0) {//新增资产
                startActivity(new Intent(this, AddAssetActivity.class)
                        .putExtra("title", "新增资产"));
            } else
                onSearchImageClick(itemView);
        }
    }

    /**
     * Collects the ticked asset ids into a comma list and runs the mode's batch action on it.
     * Allocate opens AllocateAssetActivity with asset_ids. Scrap and lost first ask for
     * confirmation, then post to batch_operation with ids 11 and 12.
     */
    View.OnClickListener batchOperateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StringBuilder mStringBuilder = new StringBuilder();
            // Reads the ticked assets from checkedIds, in list order, including rows scrolled out
            // of view.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.checkedIds.contains(mAdapter.getData().get(i))) {
                    mStringBuilder.append(mAdapter.getData().get(i).getId() + ",");
                }
            }
            // No ticked rows means no request and only a prompt.
            if (mStringBuilder.length() == 0) {
                show("请选择需要操作的资产");
            } else {
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                // Drops the trailing comma. For example, ids 5 and 9 build "5,9," and become
                // "5,9".
                mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                // Mode 1 does nothing here, since initView hides the button in that mode.
                switch (current_type) {

                    case 1://投诉绑定
                        break;
                    case 2://资产调配
                        startActivity(new Intent(v.getContext(), AllocateAssetActivity.class)
                                .putExtra("title", "资产调配")
                                .putExtra("right_text", "确定调配")
                                .putExtra("asset_ids", mStringBuilder.toString()));
                        break;
                    case 3://资产报废
                        // The post is sent only on confirm. The captured data and mStringBuilder
                        // are filled when the user taps confirm, not when the dialog opens.
                        DialogUtil.showContent(v.getContext(), "报废资产\n\n确定报废这些所选资产吗？", "确定", "取消", true, true, new DialogUtil.DialogConfirmClickListener() {
                            @Override
                            public void onConfirmClick(Object o) {
                                data.put("equipment", mStringBuilder.toString());
                                data.put("action", "scrap");
                                post(11, null, data, "api/v4/roomequipment/batch_operation", true);
                            }
                        });
                        break;
                    case 4://资产遗失

                        // Same flow as scrap, but with action "lost". Its reply is id 12, which
                        // reloads page 1.
                        DialogUtil.showContent(v.getContext(), "遗失资产\n\n确定遗失这些所选资产吗？", "确定", "取消", true, true, new DialogUtil.DialogConfirmClickListener() {
                            @Override
                            public void onConfirmClick(Object o) {
                                data.put("equipment", mStringBuilder.toString());
                                data.put("action", "lost");
                                post(12, null, data, "api/v4/roomequipment/batch_operation", true);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }
    };
}
