/*
 * Shows a paged list of income and expense flow records from one endpoint, grouped under month
 * header rows, with a month range picker, four filter menus and a title bar spinner that can
 * switch to FinanceActivity. Each filter change, date pick and pull gesture goes through
 * getHttpData, which builds the query from the stored filter strings and sends request code 0 for
 * page 1 or code 1 for the next page. response_success either replaces or appends financeList,
 * which the adapter displays, and refills the filter menus from the response meta. Header rows are
 * FinanceMain objects with id -1, and both paging and binding test for that id.
 */
package com.dalvabex.xiaoshuidi.mvcui.finance;

import android.content.Intent;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.MuliteAdapter;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.StatusChoice;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.FinanceActivity;
import com.dalvabex.xiaoshuidi.utils.AlgorithmUtil;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.FinanceCentralFilterBoard;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

public class FinanceCentralActivity extends HanBaseActivity {

    /**
     * Relative path used by getHttpData for both the page-1 request (code 0) and the load-more
     * request (code 1).
     */
    public final String URL_GET_INCOME_LIST = "api/m4/finance/financeflowlist";
    FrameLayout temp;
    FinanceCentralFilterBoard llfilter;
    MuliteAdapter<FinanceMain> mAdapter;
    /**
     * Raw records from the latest page-1 response, before month header rows are inserted.
     */
    List<FinanceMain> financeMains;
    /**
     * Rows the adapter displays: records with header rows mixed in. It is cleared on every page-1
     * response and grows on each non-empty load-more response.
     */
    List<FinanceMain> financeList = new ArrayList<>();
    PullToRefreshRecyclerView rvFinance;
    ArrayList<ApartmentIndex> apartmentIndexs;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Number of header rows. bindBean raises it as headers are bound, but getHttpData resets and
     * recounts it from financeList before using it, so only the recount affects paging.
     */
    int count;
    /**
     * Both gestures pass the current list size, but only operate_load uses it; a refresh always
     * requests page 1 again with the current filters.
     */
    PullToRefreshLayout.OnPullListener onPullListener = new PullToRefreshLayout.OnPullListener() {
        @Override
        public void onRefresh(PullToRefreshLayout refreshView) {
            getHttpData(financeList.size(), "operate_refresh");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout refreshView) {
            getHttpData(financeList.size(), "operate_load");
        }
    };
    TextView select_time;
    /**
     * One listener serves both the select_time label and the dialog's OK button, because the OK
     * button is given this same listener when the dialog is built.
     */
    View.OnClickListener selectTimeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok:
                    DatePicker startPicker = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
                    DatePicker endPicker = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
                    // The range always starts on the first day of the chosen start month.
                    String stt = CalendarUtil.getdate(startPicker.getYear(),startPicker.getMonth(),1);
                    Calendar calendar = Calendar.getInstance();
                    // Day is set to 1 before year and month so that changing the month cannot roll
                    // over. For example, on the 31st, setting the month to February would resolve
                    // into March, and getActualMaximum would return 31 instead of 28 or 29.
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.YEAR, endPicker.getYear());
                    calendar.set(Calendar.MONTH, endPicker.getMonth());
                    // The range ends on the last day of the chosen end month. For example,
                    // February of a leap year gives day 29.
                    String ett = CalendarUtil.getdate(endPicker.getYear(),endPicker.getMonth(),calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    LogUtil.log("该月最大天数", calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    int intTime= CalendarUtil.compareInt(ett,stt);
                    // On a negative comparison the message is shown and the method returns, so the
                    // dialog stays open and sTime and eTime keep their old values.
                    if (intTime < 0) {
                        show("开始时间不能比结束时间早");
                        return;
                    }

                    LogUtil.log(stt.replace(".", "-"), ett.replace(".", "-"));
                    // The label shows the first seven characters of each date on separate lines,
                    // with a tilde line between them.
                    select_time.setText(stt.toString().substring(0, 7) + "\n" + "~\n" + ett.toString().substring(0, 7));
                    sTime = stt.replace(".", "-");
                    eTime = ett.replace(".", "-");
                    // Type is not operate_load, so this sends a page-1 request and the size
                    // argument has no effect here.
                    getHttpData(financeList.size(), "");
                    bottomSheetDialog.dismiss();
                    break;
                case R.id.select_time:
                    // The dialog is built only once and then reused, so the pickers keep the last
                    // chosen values between openings.
                    if (bottomSheetDialog == null) {
                        bottomSheetDialog = new BottomSheetDialog(v.getContext());
                        OnDisListener listener = new OnDisListener();
                        bottomSheetDialog.setOnDismissListener(listener);
                        bottomSheetDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
                        //隐藏日选择列
                        DatePicker datePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
                        // Walks the DatePicker's internal view tree (first child, then its first
                        // child) and hides the third column. This depends on the platform's
                        // spinner-style picker layout, and a cast fails if that tree differs.
                        ViewGroup group = (ViewGroup) datePicker.getChildAt(0);
                        group = (ViewGroup) group.getChildAt(0);
                        group.getChildAt(2).setVisibility(View.GONE);
                        DatePicker datePickerend = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
                        ViewGroup groupEnd = (ViewGroup) datePickerend.getChildAt(0);
                        groupEnd = (ViewGroup) groupEnd.getChildAt(0);
                        groupEnd.getChildAt(2).setVisibility(View.GONE);

                        TextView title = (TextView) bottomSheetDialog.findViewById(R.id.title);
                        title.setText("选择时间");
                        bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(this);
                        // Runs after setContentView, because setMargin looks up both pickers
                        // inside the dialog.
                        setMargin();
                    }
                    bottomSheetDialog.show();
                    break;
            }
        }
    };

    /**
     * Builds a new list in which a header row with id -1 precedes each run of records sharing a
     * month. time_temp carries the last header's month across calls. For example, months A, A, B
     * give [H(A), A1, A2, H(B), B1], and a later page of B, C adds only B2, H(C), C1.
     */
    private List<FinanceMain> handleListData(List<FinanceMain> financeList) {
        List<FinanceMain> result = new ArrayList<>();
        // Reads element 0 when time_temp is null, so callers pass only non-empty lists, as both
        // response branches do. The loop then skips a second header for that first record because
        // its month already equals time_temp.
        if (time_temp == null) {
            time_temp = financeList.get(0).getFinance_month();
            result.add(new FinanceMain(-1, time_temp));
        }
        for (int i = 0; i < financeList.size(); i++) {
            if (!financeList.get(i).getFinance_month().equals(time_temp)) {
                time_temp = financeList.get(i).getFinance_month();
                result.add(new FinanceMain(-1, time_temp));
            }
            result.add(financeList.get(i));
        }
        return result;
    }

    /**
     * Month of the most recently added header. response_success resets it to null for page 1 and
     * keeps it for load-more.
     */
    String time_temp;
    Spinner spinner;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        TextView titleView = (TextView) titleBar.findViewById(R.id.title);
        titleView.setVisibility(View.GONE);
        spinner = new Spinner(this);
        FrameLayout frameLayout = new FrameLayout(this);
        // 150dp converted to pixels for the spinner container's width.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width
                , FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        FrameLayout cardView = (FrameLayout) titleBar.getChildAt(0);
        // The container is inserted at index 0 of the title bar's first child, centered, in place
        // of the hidden title text.
        cardView.addView(frameLayout, 0, layoutParams);
        frameLayout.addView(spinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final String[] arr = new String[]{"收入支出", "财务流水"};
        // The two labels are matched by text in selectedListener. getView raises the text size to
        // 19 only for the closed spinner view, and only when the item layout's root is a
        // LinearLayout whose first child is a TextView. getDropDownView only logs, so dropdown
        // rows keep the layout's size.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_linkhouse, R.id.text, arr) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                LogUtil.log(view);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (view instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    if (linearLayout.getChildCount() > 0) {
                        if (linearLayout.getChildAt(0) instanceof TextView) {
                            TextView textView = (TextView) linearLayout.getChildAt(0);
                            textView.setTextSize(19);
                        }
                    }
                }
                return view;
            }
        };
        spinner.setAdapter(adapter);
    }

    /**
     * Restyles every NumberPicker column of both pickers so the columns share the row equally,
     * then passes each one to NewFdLayout.modifierNumberPicker with the c_CCCCCC color and a dp0_5
     * size.
     */
    private void setMargin() {
        DatePicker datePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
        DatePicker endPicker = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
        List<DatePicker> datePickerList = new ArrayList<>();
        datePickerList.add(datePicker);
        datePickerList.add(endPicker);
        for (DatePicker picker : datePickerList) {
            LinearLayout linearLayout = (LinearLayout) picker.getChildAt(0);
            linearLayout = (LinearLayout) linearLayout.getChildAt(0);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View view = linearLayout.getChildAt(i);
                if (view instanceof NumberPicker) {
                    NumberPicker numberPicker = (NumberPicker) linearLayout.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) numberPicker.getLayoutParams();
                    // Width 0 with weight 1 splits the row evenly. The hidden day column also gets
                    // a weight, but a GONE view takes no space.
                    layoutParams.width = 0;
                    layoutParams.weight = 1;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    numberPicker.setLayoutParams(layoutParams);
                    int color = ContextCompat.getColor(this, R.color.c_CCCCCC);
                    int size = getResources().getDimensionPixelOffset(R.dimen.dp0_5);
                    NewFdLayout.modifierNumberPicker(numberPicker, color, size);
                }
            }
        }
    }

    @Override
    public void dofirstRequest() {
        // The first load asks for page 1. All filter strings and dates start empty, so only the
        // paging parameters are sent.
        getHttpData(0, "");
    }

    @Override
    public void message(Message msg) {

    }

    List<StatusChoice> payMethods;
    List<StatusChoice> feeTypes;
    List<StatusChoice> apartsData;
    List<StatusChoice> financeRoads;
    List<StatusChoice> aparts = new ArrayList<>();
    /**
     * Each menu stores its code in the matching filter field and then reloads page 1 with every
     * current filter applied.
     */
    FinanceCentralFilterBoard.Listener filterListener = new FinanceCentralFilterBoard.Listener() {
        @Override
        public void menuOneListener(String code) {
            LogUtil.log(code);
            apartmentFilter = code;
            getHttpData(financeList.size(), "");
        }

        @Override
        public void menuTwoListener(String code) {
            LogUtil.log(code);
            flowTypeFilter = code;
            getHttpData(financeList.size(), "");
        }

        @Override
        public void menuThreeListener(String code) {
            LogUtil.log(code);
            payMethodFilter = code;
            getHttpData(financeList.size(), "");
        }

        @Override
        public void menuFourListener(List<StatusChoice> code) {
            // Joins the chosen codes with commas and no trailing comma. For example, codes 3 and 7
            // give "3,7". An empty selection leaves the string empty, and getHttpData then omits
            // fee_type.
            feeTypeFilter = "";
            for (int i = 0; i < code.size(); i++) {
                if (i == code.size() - 1) {
                    feeTypeFilter += code.get(i).getCode();
                } else {
                    feeTypeFilter += code.get(i).getCode() + ",";
                }
            }
            getHttpData(financeList.size(), "");
            LogUtil.log("第四个按钮", code.toString());
        }
    };
    /**
     * Comma-joined fee type codes sent as fee_type; an empty value means no fee type filter.
     */
    String feeTypeFilter = "";

    @Override
    public void response_success(int requestCode, byte[] response) {
        String data = new String(response);
        LogUtil.log(requestCode, data);
        switch (requestCode) {
            case 0:
                String meta = getGsonValue(data, "meta");
                String countInfos = getGsonValue(meta, "countinfos");
                String incomes = getGsonValue(countInfos, "incomes");
                String expends = getGsonValue(countInfos, "expends");
                // Totals are updated only when present and non-empty; otherwise the previous
                // amounts stay on screen.
                if (incomes != null && !incomes.equals("")) {
                    tvIncome.setText("￥" + incomes);
                }
                if (expends != null && !expends.equals("")) {
                    tvExpends.setText("￥" + expends);
                }
                String[] dataString = {"data"};
                financeMains = JsonUtils.parseList(FinanceMain.class, data, dataString);
                if (financeMains != null && financeMains.size() > 0) {
                    financeList.clear();
                    // Resetting time_temp ensures the first record gets a header even if its month
                    // matches the last header from before the reload.
                    time_temp = null;
                    financeList.addAll(handleListData(financeMains));
                    mAdapter.addData(financeList);
                    // Pull-up loading is enabled only after page 1 returned records. An empty page
                    // 1 disables it and shows the empty state instead.
                    rlRefresh.setPullUpEnable(true);
                } else {
                    financeList.clear();
                    mAdapter.addData(financeList);
                    rlRefresh.setPullUpEnable(false);
                    showDataEmpty();
                }
                rlRefresh.refreshFinish(0);
                // Filter menus are refilled from meta on every page-1 response, including reloads
                // caused by the filters themselves.
                String[] feeT = new String[]{"meta", "fee_type_choices"};
                String[] payT = new String[]{"meta", "pay_method_choices"};
                String[] apartT = new String[]{"meta", "apartment_choices"};
                String[] roadT = new String[]{"meta", "flow_type_choices"};
                feeTypes = JsonUtils.parseList(StatusChoice.class, data, feeT);
                payMethods = JsonUtils.parseList(StatusChoice.class, data, payT);
                apartsData = JsonUtils.parseList(StatusChoice.class, data, apartT);
                financeRoads = JsonUtils.parseList(StatusChoice.class, data, roadT);
                if (apartsData != null && apartsData.size() > 0) {
                    // aparts is a scratch list reused for three menus. Each time it is cleared and
                    // given a leading 全部 entry built with an empty string; an empty code from a
                    // menu makes getHttpData leave that filter out.
                    aparts.clear();
                    aparts.add(new StatusChoice("", "全部"));
                    aparts.addAll(apartsData);
                    llfilter.addMenuOneData(aparts);
                }
                if (payMethods != null && payMethods.size() > 0) {
                    aparts.clear();
                    aparts.add(new StatusChoice("", "全部"));
                    aparts.addAll(payMethods);
                    llfilter.addMenuThreeData(aparts);
                }
                if (feeTypes != null && feeTypes.size() > 0) {
                    // Fee types get no 全部 entry; that menu reports a list, and an empty list
                    // clears the filter.
                    llfilter.addMenuFourData(feeTypes);
                }

                if (financeRoads != null && financeRoads.size() > 0) {
                    aparts.clear();
                    aparts.add(new StatusChoice("", "全部"));
                    aparts.addAll(financeRoads);
                    llfilter.addMenuTwoData(aparts);
                }
                break;
            case 1:
                String[] data1 = {"data"};
                financeMainsAdd = JsonUtils.parseList(FinanceMain.class, data, data1);
                if (financeMainsAdd != null && financeMainsAdd.size() > 0) {
                    // time_temp still holds the last month shown, so records that continue that
                    // month get no second header.
                    financeList.addAll(handleListData(financeMainsAdd));
                    mAdapter.addData(financeList);
                } else {
                    // An empty load-more page only shows a message; pull-up stays enabled.
                    show("已加载全部收支记录");
                }
                rlRefresh.refreshFinish(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void response_error(int requestCode, String error) {
        // The failed request's code decides whether the load-more or the refresh indicator is
        // finished, each with status 1.
        if (requestCode == 1) {
            rlRefresh.loadmoreFinish(1);
        } else {
            rlRefresh.refreshFinish(1);
        }
        show(error);
    }

    /**
     * Filter codes chosen in the menus; an empty string means the parameter is not sent.
     */
    private String apartmentFilter = "";
    private String flowTypeFilter = "";
    private String payMethodFilter = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_central_finance;
    }

    TextView tvIncome, tvExpends;
    PullToRefreshLayout rlRefresh;

    @Override
    public void initView() {
        llfilter = findViewById(R.id.llfilter);
        rvFinance = findViewById(R.id.rvFinance);
        select_time = findViewById(R.id.select_time);
        tvIncome = findViewById(R.id.tvIncome);
        tvExpends = findViewById(R.id.tvExpends);
        rlRefresh = findViewById(R.id.rlRefresh);
    }

    @Override
    public ViewGroup getOverLayView() {
        return rvFinance;
    }

    @Override
    public void initListener() {
        llfilter.setListener(filterListener);
        rlRefresh.setOnPullListener(onPullListener);
        select_time.setOnClickListener(selectTimeListener);
        rvFinance.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rvFinance.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    /**
     * Start and end dates from the picker, with dots turned into dashes. They stay empty until OK
     * is confirmed with a valid range.
     */
    String sTime = "";
    String eTime = "";

    /**
     * The count argument is used only when type is operate_load; any other type requests page 1
     * with request code 0. Filter parameters are added in a fixed order, and empty ones are
     * skipped.
     */
    void getHttpData(int count, String type) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        if (!sTime.equals("")) {
            param.put("stime", sTime);
        }
        if (!eTime.equals("")) {
            param.put("etime", eTime);
        }
        if (!apartmentFilter.equals("")) {
            param.put("apartment", apartmentFilter);
        }
        if (!flowTypeFilter.equals("")) {
            param.put("flow_type", flowTypeFilter);
        }
        if (!payMethodFilter.equals("")) {
            param.put("pay_method", payMethodFilter);
        }
        if (!feeTypeFilter.equals("")) {
            param.put("fee_type", feeTypeFilter);
        }
        int resuestCode;
        if (type.equals("operate_load")) {
            // For example, 20 records spread over 2 months give a list size of 22 with 2 headers,
            // so 20 is passed to DataUtil.getPage.
            this.count = 0;
            for (FinanceMain item : financeList) {
                if (item.getId() == -1) {
                    this.count++;
                }
            }
            // 列表中含有月份标题项，计算页码时减去
            param.put("page", DataUtil.getPage(count - this.count));
            resuestCode = 1;
        } else {
            param.put("page", "1");
            resuestCode = 0;
        }
        // Both page 1 and later pages ask for 20 records.
        param.put("page_size", "20");
        get(resuestCode, null, param, URL_GET_INCOME_LIST, true);
    }

    /**
     * Row model for both real records and month headers. Records come from JsonUtils.parseList on
     * the response's data array; headers are built by handleListData with id -1 and only
     * finance_month set.
     */
    public class FinanceMain {
        public int getFlow_type() {
            return flow_type;
        }

        public void setFlow_type(int flow_type) {
            this.flow_type = flow_type;
        }

        /**
         * bindBean colors the amount with c_FF5153 when this is 1 and with c_56CC8D for any other
         * value.
         */
        private int flow_type;

        /**
         * Header constructor: passing -1 as id marks the row as a month header for the adapter and
         * for page counting.
         */
        public FinanceMain(int id, String finance_month) {
            this.id = id;
            this.finance_month = finance_month;
        }

        private String finance_month;

        public String getFinance_month() {
            return finance_month;
        }

        public void setFinance_month(String finance_month) {
            this.finance_month = finance_month;
        }


        private int id;
        private String fee_type_name;
        private double amount;
        private String trade_at;
        private String pay_method_name;
        private String trader_name;
        private String trade_info;
        private String managment_name;

        /**
         * No-argument constructor for records created by JSON parsing.
         */
        public FinanceMain() {
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getPay_method_name() {
            return pay_method_name;
        }

        public void setPay_method_name(String pay_method_name) {
            this.pay_method_name = pay_method_name;
        }

        public String getTrader_name() {
            return trader_name;
        }

        public void setTrader_name(String trader_name) {
            this.trader_name = trader_name;
        }

        public String getTrade_info() {
            return trade_info;
        }

        public void setTrade_info(String trade_info) {
            this.trade_info = trade_info;
        }

        public String getManagment_name() {
            return managment_name;
        }

        public void setManagment_name(String managment_name) {
            this.managment_name = managment_name;
        }

        public String getTrade_at() {
            return trade_at;
        }

        public void setTrade_at(String trade_at) {
            this.trade_at = trade_at;
        }

        public String getFee_type_name() {
            return fee_type_name;
        }

        public void setFee_type_name(String fee_type_name) {
            this.fee_type_name = fee_type_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    @Override
    public void initData() {
        // Gives aparts its 全部 entry before any response arrives; the first page-1 response with
        // choices clears and refills it.
        aparts.add(new StatusChoice("", "全部"));
        rvFinance.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MuliteAdapter<FinanceMain>(financeList, this) {
            @Override
            public int getItemViewLayoutId(FinanceMain master) {
                // A record row uses the master layout, and an id of -1 selects the header layout.
                boolean date = master.getId() != -1;
                return date ? R.layout.item_central_finance_master : R.layout.item_left_bg_textview;
            }

            @Override
            public void bindBean(ViewHodler holder, final FinanceMain financeMaster) {
                if (financeMaster.getId() == -1) {
                    // Counts header rows as they are bound; getHttpData recounts them from the
                    // list and subtracts that from the list size so headers are not counted as
                    // records when working out the next page.
                    FinanceCentralActivity.this.count++;
                    holder.setText(R.id.finance_time, financeMaster.getFinance_month());
                } else {
                    // A record with no fee type name is labeled 自定义费用.
                    holder.setText(R.id.fee_name, financeMaster.getFee_type_name() == null ? "自定义费用" : financeMaster.getFee_type_name());
                    holder.setText(R.id.location, financeMaster.getTrade_info());
                    holder.setText(R.id.fee_time, financeMaster.getTrade_at());
                    // The amount is passed through AlgorithmUtil.getTwoDecimal and prefixed with a
                    // yen sign.
                    holder.setText(R.id.fee_total, "￥" + AlgorithmUtil.getTwoDecimal(financeMaster.getAmount()));
                    holder.setTextColor(R.id.fee_total, financeMaster.getFlow_type() == 1 ? getResources().getColor(R.color.c_FF5153) : getResources().getColor(R.color.c_56CC8D));
                    holder.setClcikListener(R.id.ll_finance, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail screen with the record's id as fee_id; header rows
                            // never get this listener.
                            startActivity(new Intent(v.getContext(), FinanceWaterDetailActivity.class).putExtra("title", "流水明细").putExtra("fee_id", financeMaster.getId()));
                        }
                    });
                }
            }
        };
        rvFinance.setAdapter(mAdapter);
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // Uses the spinner's laid-out height and width, which are zero before layout, so the
        // dropdown opens just below the spinner and matches its width.
        spinner.setDropDownVerticalOffset(spinner.getHeight());
        spinner.setDropDownWidth(spinner.getWidth());
        spinner.setOnItemSelectedListener(selectedListener);
        LogUtil.log("Spinner 设置监听器");
    }

    AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Matches the selected label's text. Choosing 财务流水 opens FinanceActivity and closes
            // this screen, while 收入支出 (this screen) does nothing.
            String item = String.valueOf(parent.getAdapter().getItem(position));
            if (item.equals("财务流水")) {
                startActivity(new Intent(FinanceCentralActivity.this, FinanceActivity.class));
                finish();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Raw records from the latest load-more response, before headers are inserted.
     */
    List<FinanceMain> financeMainsAdd;

    @Override
    public int getDataEmptyDrawable() {
        return R.drawable.no_income_out;
    }
}
