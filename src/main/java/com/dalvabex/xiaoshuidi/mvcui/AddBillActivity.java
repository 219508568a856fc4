/*
 * Lets the user create a bill for a contract: a start date, an end date, a date to handle it,
 * rent, deposit and optional extra fees. Three date fields share one DatePickerDialog, and the tag
 * stored on its DatePicker tells onDateSet which field to fill. Extra fees come back from
 * AddZaFeiActivity as a BillDetailBean kept in result, and each nonzero fee is shown as a row that
 * can be deleted. Saving first validates the dates, then fetches a request token (request 100) if
 * none is cached, and then posts the bill (request 1). Success of request 100 calls addBill, and
 * success of request 1 closes the screen.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.BillDetailBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.utils.T;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 类的作用:添加账单
 */
public class AddBillActivity extends HanBaseActivity {
    /**
     * Sent to AddZaFeiActivity as the "right_text" extra.
     */
    public static final String RIGHT_TEXT = "保存";
    LinearLayout llAddZhangdan;
    //房间信息
    TextView tvRoomInfo;
    //计划处理时间
    TextView tvShouldSolveTime;
    //开始时间
    TextView tvBeginTime;
    //结束时间
    TextView tvEndTime;
    //租金、押金
    TextView zujin;
    TextView yajin;
    LinearLayout ll_zhangdan_zafei;
    TextView add_zafei;
    /**
     * Created when the activity is constructed; only its year, month and day are read, as the
     * dialog's first selection.
     */
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog dialog;

    /**
     * Read from the "obj" extra in initTitleBar. It supplies the displayed address and the
     * contract_id that is posted, and it is forwarded to AddZaFeiActivity.
     */
    BillDetailBean billBean;
    /**
     * Chooses the endpoint in addBill: api/v1/roomorders when true, api/v1/houseorders otherwise.
     */
    private boolean iszuke;

    @Override
    public void inflateSet(Set<Integer> inflateSet) {
        super.inflateSet(inflateSet);
        inflateSet.add(100);
    }

    @Override
    public void response_error(int request, String data) {
        switch (request) {
            case 1:
                T.showShort(this, "账单创建失败!");
                break;
        }
    }

    @Override
    public void response_no_success(int request, int code, String errorMsg) {
        super.response_no_success(request, code, errorMsg);
        switch (request) {
            case 1:
            case 100:
                show(getErrorMessage(errorMsg));
                break;
        }
    }

    /**
     * Cached for the life of the activity. When null or empty, onRightClick fetches a token first;
     * once set, later saves post straight away.
     */
    String requestToken;

    @Override
    public void response_success(int request, byte[] data) {
        // Decodes the body with the platform default charset.
        String ret = new String(data);
        LogUtil.log(ret);
        switch (request) {
            case 1:
                show("账单创建成功!");
                finish();
                break;
            case 100:
                LogUtil.log("获取Token", ret);
                // addBill runs right after parsing, so one tap on save sends both requests in
                // turn.
                requestToken = JsonUtils.getJsonValue(ret, "data", "requestToken");
                //Token获取成功后再进行相关操作
                addBill();
                break;
        }
    }

    @Override
    public void dofirstRequest() {
    }

    /**
     * The rent and deposit fields get a phone keypad. That keypad accepts characters that
     * Double.parseDouble rejects; addBill catches that case.
     */
    @Override
    public void initView() {
        llAddZhangdan = (LinearLayout) findViewById(R.id.llAddZhangdan);
        add_zafei = (TextView) findViewById(R.id.add_zafei);
        tvRoomInfo = (TextView) findViewById(R.id.tvRoomInfo);
        tvShouldSolveTime = (TextView) findViewById(R.id.tvShouldSolveTime);
        tvBeginTime = (TextView) findViewById(R.id.tvBeginTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        zujin = (TextView) findViewById(R.id.zujin);
        zujin.setInputType(InputType.TYPE_CLASS_PHONE);
        yajin = (TextView) findViewById(R.id.yajin);
        yajin.setInputType(InputType.TYPE_CLASS_PHONE);

        ll_zhangdan_zafei = (LinearLayout) findViewById(R.id.ll_addzhangdan_zafei);

        // A single dialog is reused for all three fields. It opens on today's date, and after that
        // it keeps whatever date was last picked.
        dialog = new DatePickerDialog(this,
                dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    @Override
    public ViewGroup getOverLayView() {
        return llAddZhangdan;
    }

    @Override
    public void initListener() {
        tvShouldSolveTime.setOnClickListener(dateFieldClickListener);
        tvBeginTime.setOnClickListener(dateFieldClickListener);
        tvEndTime.setOnClickListener(dateFieldClickListener);
        add_zafei.setOnClickListener(addZafeiClickListener);

    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker dp,
                              int year, int month,
                              int dayOfMonth) {

            // The tag is always set by dateFieldClickListener before show(), and the dialog is
            // shown only from there, so the unboxing cast always finds an Integer.
            int field = (int) dp.getTag();
            //日期选择部分
            String date = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "") + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
            switch (field) {
                case 0:
                    tvShouldSolveTime.setText(date);
                    break;
                case 1:
                    tvBeginTime.setText(date);
                    break;
                case 2:
                    tvEndTime.setText(date);
                    break;
            }

        }
    };


    /**
     * Maps each clicked field to the tag 0, 1 or 2 that onDateSet switches on.
     */
    View.OnClickListener dateFieldClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvShouldSolveTime:
                    dialog.getDatePicker().setTag(0);
                    dialog.show();
                    break;
                case R.id.tvBeginTime:
                    dialog.getDatePicker().setTag(1);
                    dialog.show();
                    break;
                case R.id.tvEndTime:
                    dialog.getDatePicker().setTag(2);
                    dialog.show();
                    break;
            }
        }
    };

    /**
     * 添加账单杂费
     */
    View.OnClickListener addZafeiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Starts AddZaFeiActivity with 0x111. The reply is matched on its result code, not the
            // request code, in onActivityResult.
            if (v.getId() == R.id.add_zafei) {
                Intent intent = new Intent().setClass(v.getContext(), AddZaFeiActivity.class)
                        .putExtra("obj", billBean)
                        .putExtra("type", true)
                        .putExtra("right_text", RIGHT_TEXT)
                        .putExtra("layoutid", R.layout.inflate_zafei_add);
                AddBillActivity.this.startActivityForResult(intent, 0x111);
            }
        }
    };
    /**
     * Starts as an empty bean, so addBill has a non-null source for the fee parameters even when
     * no extra fees were chosen.
     */
    BillDetailBean result = new BillDetailBean();
    /**
     * The insertion index for the next fee row in ll_zhangdan_zafei; it is reset to 0 whenever the
     * rows are rebuilt.
     */
    int count = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A match means the returned bean replaces result
        // entirely, so the old rows are cleared and rebuilt from it.
        if (resultCode == 0x111) {
            result = (BillDetailBean) data.getSerializableExtra("unpaidFeesBean");
            count = 0;
            ll_zhangdan_zafei.removeAllViews();
            setZafeiView(result);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bill;
    }

    @Override
    public void initData() {
        // Guards against the activity being opened without an "obj" extra.
        if (billBean != null) {
            tvRoomInfo.setText(String.valueOf(billBean.getDisplay_address()));
        }
    }

    @Override
    public void initTitleBar() {
        // The title is put into the intent before super.initTitleBar() runs, so it is already
        // there when the base reads the intent.
        getIntent().putExtra("title", "账单添加");
        super.initTitleBar();
        billBean = (BillDetailBean) getIntent().getSerializableExtra("obj");
        iszuke = getIntent().getBooleanExtra("iszuke", false);
        BillDetailActivity.setIsAdd(true);
    }

    @Override
    public void onRightClick(TextView right) {
        super.onRightClick(right);
        // Compares the texts as strings, which is safe because onDateSet writes the fixed
        // yyyy-MM-dd form. If only the end date is empty, this check fails first: any non-empty
        // start compares greater than "". So this message shows rather than the choose-date one.
        if (tvBeginTime.getText().toString().compareTo(tvEndTime.getText().toString()) > 0) {
            T.showShort(this, "开始时间不能大于结束时间!");
            return;
        }
        if (tvShouldSolveTime.getText().toString().compareTo(tvEndTime.getText().toString()) > 0) {
            T.showShort(this, "应处理时间不能大于结束时间!");
            return;
        }
        if (tvShouldSolveTime.getText().toString().equals("")
                || tvBeginTime.getText().toString().equals("")
                || tvEndTime.getText().toString().equals("")) {
            T.showShort(this, "请选择日期!");
            return;
        }
        // With no token yet, only the fetch is sent here; its success handler then calls addBill.
        if (TextUtils.isEmpty(requestToken)) {
            get(100, null, null, "api/v2/requesttoken/get", false);
        } else {
            addBill();
        }
    }

    /**
     * Builds the form parameters and posts them with the token header. Rent and deposit read from
     * their text fields, and all other fees come from result.
     */
    private void addBill() {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // An empty field becomes 0; the ternary widens to double, so it is sent as "0.0".
            // Input "1500" is sent as "1500.0". Text that cannot be parsed throws, nothing is
            // posted, and the catch shows the format toast.
            Double zuk = zujin.getText().toString().equals("") ? 0f : Double.parseDouble(zujin.getText().toString());
            Double ya = yajin.getText().toString().equals("") ? 0f : Double.parseDouble(yajin.getText().toString());

            params.put("contract_id", billBean.getContract_id() + "");
            params.put("start_time", tvBeginTime.getText().toString());
            params.put("end_time", tvEndTime.getText().toString());
            params.put("ought_pay_time", tvShouldSolveTime.getText().toString());
            params.put("amount", zuk + "");
            params.put("deposit", ya + "");
            params.put("water_fees", result.getWater_fees() + "");
            params.put("power_fees", result.getPower_fees() + "");
            params.put("gas_fees", result.getGas_fees() + "");
            params.put("property_fees", result.getProperty_fees() + "");
            params.put("service_fees", result.getService_fees() + "");
            params.put("cleaning_fees", result.getCleaning_fees() + "");
            params.put("upkeep_fees", result.getUpkeep_fees() + "");
            params.put("material_fees", result.getMaterial_fees() + "");
            params.put("catv_fees", result.getCatv_fees() + "");
            params.put("internet_fees", result.getInternet_fees() + "");
            params.put("sanitation_fees", result.getSanitation_fees() + "");
            params.put("free_fees", result.getFree_fees() + "");
            params.put("other_fees", result.getOther_fees() + "");

            LinkedHashMap<String, String> head = new LinkedHashMap<>(1);
            // String.valueOf sends the text "null" if no token was ever parsed.
            head.put("RequestToken", String.valueOf(requestToken));
            // Request code 1 routes the reply to the bill-created or bill-failed handling above.
            post(1, head, params, iszuke ? "api/v1/roomorders" : "api/v1/houseorders", true);

        } catch (Exception e) {
            T.showShort(this, "请确认租金或押金的格式!");
        }

    }

    /**
     * Appends one row for each nonzero fee in a fixed order, inserting each at count and
     * incrementing it. The order differs from the order addBill posts them in.
     */
    public void setZafeiView(BillDetailBean bean) {
        if (bean.getWater_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("水费", bean.getWater_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getPower_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("电费", bean.getPower_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getGas_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("煤气费", bean.getGas_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getProperty_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("物业费", bean.getProperty_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getService_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("服务费", bean.getService_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getUpkeep_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("维修费", bean.getUpkeep_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getCleaning_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("保洁费", bean.getCleaning_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getMaterial_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("材料费", bean.getMaterial_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getCatv_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("有线电视", bean.getCatv_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getInternet_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("宽带", bean.getInternet_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getSanitation_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("卫生", bean.getSanitation_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getOther_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("其他", bean.getOther_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
        if (bean.getFree_fees() != 0f) {
            LinearLayout linearLayout = createLinearLayout("优惠", bean.getFree_fees() + "");
            ll_zhangdan_zafei.addView(linearLayout, count++);
        }
    }

    /**
     * Builds one row: the label, the "￥" amount with weight 1 to fill the width, and a delete
     * icon. The label string is also the key passed to removeData, so it must match one of
     * removeData's case strings or deleting only hides the row.
     */
    public LinearLayout createLinearLayout(final String type, String fei) {
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView = new TextView(this);
        textView.setText(type);
        textView.setTextColor(getResources().getColor(R.color.c_737373));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.item_height));
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView, 0);

        TextView textView1 = new TextView(this);
        textView1.setText("￥" + fei);
        textView1.setTextColor(getResources().getColor(R.color.c_737373));
        textView1.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_left), 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
        // This centers the label view (textView), not the amount.
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.item_height), 1);
        textView1.setLayoutParams(layoutParams2);

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.contract_icon_deleted);
        imageView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams3);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row and zeroes the matching fee in result, so a later save posts 0
                // for it.
                ll_zhangdan_zafei.removeView(linearLayout);
                removeData(type);
            }
        });

        linearLayout.addView(textView1, 1);
        linearLayout.addView(imageView, 2);

        return linearLayout;
    }

    /**
     * Zeroes the fee in result that the row label names. Labels not listed are ignored.
     */
    private void removeData(String type) {
        switch (type) {
            case "租金":
                result.setAmount(0f);
                break;
            case "押金":
                result.setDeposit(0f);
                break;
            case "水费":
                result.setWater_fees(0f);
                break;
            case "电费":
                result.setPower_fees(0f);
                break;
            case "煤气费":
                result.setGas_fees(0f);
                break;
            case "物业费":
                result.setProperty_fees(0f);
                break;
            case "服务费":
                result.setService_fees(0f);
                break;
            case "维修费":
                result.setUpkeep_fees(0f);
                break;
            case "保洁费":
                result.setCleaning_fees(0f);
                break;
            case "材料费":
                result.setMaterial_fees(0f);
                break;
            case "有线电视":
                result.setCatv_fees(0f);
                break;
            case "宽带":
                result.setInternet_fees(0f);
                break;
            case "卫生":
                result.setSanitation_fees(0f);
                break;
            case "其他":
                result.setOther_fees(0f);
                break;
            case "优惠":
                result.setFree_fees(0f);
                break;
        }
    }

    /**
     * Nothing is handled here.
     */
    @Override
    public void message(Message msg) {

    }
}
