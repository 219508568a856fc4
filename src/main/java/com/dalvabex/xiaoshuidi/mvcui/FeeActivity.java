/*
 * Lets the user set how one utility fee, named by the "fee_type" intent extra, is settled, then
 * hands the chosen values back to the caller. initView rewrites the title extras, wires the mode
 * field to a list dialog and the date field to a date picker, and ties the mode text to a
 * TextWatcher that shows one child of the temp container. For "电费" only, onViewVisable asks the
 * server whether the room already has a meter, and a true answer swaps the dialog's options to the
 * pay modes. Saving through the title bar's right container validates the fields for the chosen
 * mode, fills map, wraps it in mapModel and finishes with RESULT_OK.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.MapModel;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeeActivity extends PythonBaseActivity
{
  /**
   * Keys are the only fee_type values that onTitleBarClick saves. Each value is the map key under
   * which the settlement mode is stored, so "水费" is saved under "water_charge".
   */
  public static LinkedHashMap<String, String> Charges = new LinkedHashMap<>(3);

  static{
    Charges.put("电费", "power_charge");
    Charges.put("水费", "water_charge");
    Charges.put("燃气费", "gas_charge");
  }

  TextView mode;
  TextView fix_fee;
  TextView price;
  TextView currentCount;
  TextView date;
  ArrayAdapter<String> adapter;
  LinearLayout temp;
  AlertDialog dialog;
  /**
   * Set only in onResponseSuccess, and that reply is only requested for "电费", so it stays false
   * for water and gas.
   */
  boolean isExistAmmeter;//房间是否已有电表
  /**
   * Relative path. onViewVisable appends the room id and a JIZHONG/FENSAN segment to it.
   */
  final String URL_READ_METER = "ammeter/isExistAmmeterByRoomId";
  /**
   * Index 0 is the fixed-fee mode. hasRequiredFields and onTitleBarClick compare against
   * calcModes.get(0), so changing the order changes which fields are required and saved.
   */
  List<String> calcModes = new ArrayList<>();
  List<String> payModes = new ArrayList<>();

  {
    calcModes.add("按固定费用计算");
    calcModes.add("按抄表计算");
    payModes.add("按预付费计算");
    payModes.add("按后付费计算");
  }

  @Override
  public void doFirstRequest()
  {

  }

  @Override
  public int getLayoutres() {
    return R.layout.activity_fee;
  }

  @Override
  public void handleMessage(Message msg) {

  }

  /**
   * Runs on every change to the mode text, including the one made by the selection dialog. temp
   * must already have at least four children by then.
   */
  TextWatcher watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Starts at 1, so child 0 is never hidden.
      for (int i = 1; i < temp.getChildCount(); i++) {
        temp.getChildAt(i).setVisibility(View.GONE);
      }
      switch (String.valueOf(s)) {
        case "按抄表计算":
          temp.getChildAt(3).setVisibility(View.VISIBLE);
          break;
        case "按固定费用计算":
          temp.getChildAt(2).setVisibility(View.VISIBLE);
          break;
        default:
          // Any other text, such as a pay mode or an empty string, falls through to child 1.
          temp.getChildAt(1).setVisibility(View.VISIBLE);
      }

    }
  };

  @Override
  public void onViewVisable()
  {
    super.onViewVisable();
    // Water and gas skip the meter lookup and keep the calculation modes.
    if(!TextUtils.equals(getIntent().getStringExtra("fee_type"), "电费")) return;
    // The path given to newRequest is overridden by the full url. With room_id "12" and isCentral
    // true, the url is baseUrl() + "ammeter/isExistAmmeterByRoomId/12/JIZHONG". The reply arrives
    // as id 1.
    request(newRequest(1, "GET", URL_READ_METER, null).newBuilder()
            .url(MyBaseActivity.baseUrl() + URL_READ_METER + "/" + getIntent().getStringExtra("room_id") + "/" + (isCentral ? "JIZHONG" : "FENSAN"))
            .build(),true);
  }


  @Override
  public void initView() {
    Intent intent = getIntent();
    // setIntent makes later getIntent calls see title = fee_type and right_text = "保存".
    intent.putExtra("title", intent.getStringExtra("fee_type")).putExtra("right_text", "保存");
    setIntent(intent);
    Bundle bundle = getIntent().getExtras();
    // Logs every extra as "key-value". The bundle cannot be null here, because putExtra has just
    // added extras.
    StringBuffer sb = new StringBuffer();
    for(String key : bundle.keySet()){
      sb.append(key);
      sb.append("-");
      sb.append(bundle.get(key));
      sb.append("   ");
    }
    LogUtil.log(sb);
    mode = (TextView) findViewById(R.id.mode);
    mode.addTextChangedListener(watcher);
    fix_fee = (TextView) findViewById(R.id.fix_fee);
    price = (TextView) findViewById(R.id.price);
    currentCount = (TextView) findViewById(R.id.current_count);
    date = (TextView) findViewById(R.id.date);
    setliteners(cl,  mode, date);
    temp = (LinearLayout) findViewById(R.id.temp);
    // Built on calcModes. getView colours the row equal to the current mode text with the
    // title-bar right colour and the other rows gray.
    adapter = new ArrayAdapter<String>(this,R.layout.item_list_popupwindow,R.id.appartment_name, calcModes) {
      @Override
      public View getView(int position, View v, ViewGroup parent) {
        View view = super.getView(position, v, parent);
        TextView textView = (TextView) view.findViewById(R.id.appartment_name);
        if (TextUtils.equals(getItem(position),mode.getText())) {
          textView.setTextColor(ContextCompat.getColor(parent.getContext(),R.color.textcolor_titlebar_right));
        }else{
          textView.setTextColor(Color.GRAY);
        }
        return view;
      }
    };
    dialog = HintDialog.getListDialog(this,"请选择结算方式",adapter,

            new AdapterView.OnItemClickListener()
            {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the current mode only closes the dialog. Picking another sets the mode
                // text, which triggers the watcher.
                if (TextUtils.equals(parent.getAdapter().getItem(position).toString(),mode.getText())) {
                  dialog.dismiss();
                } else {
                  mode.setText(parent.getAdapter().getItem(position).toString());
                  dialog.dismiss();
                }
              }
            });

  }


  /**
   * Taken when the activity is created and never updated. It is both the picker's first date and
   * the date it resets to.
   */
  Calendar calendar = Calendar.getInstance();
  DatePickerDialog datePickerDialog;
  DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
      Calendar c = Calendar.getInstance();
      // clear drops the time fields, so only the picked day is formatted.
      c.clear();
      c.set(year, month, day);
      // DatePicker and Calendar both count months from 0, so (y, 0, 5) is written as y-01-05.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      date.setText(sdf.format(c.getTime()));
    }
  };

  View.OnClickListener cl = new View.OnClickListener() {

    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.mode:
          dialog.show();
          break;
        case R.id.date:
          // The dialog is created once and then reused.
          if (datePickerDialog == null) {
            datePickerDialog =
                    new DatePickerDialog(FeeActivity.this, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DATE));
            datePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
            // Each time the dialog opens it is reset to calendar's date, so an earlier pick shows
            // only in the date text, not in the picker.
            datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
              @Override
              public void onShow(DialogInterface di) {
                datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE));
              }
            });
          }
          datePickerDialog.show();
          break;
      }
    }
  };


  @Override
  public void onTitleBarClick(int tag)
  {
    super.onTitleBarClick(tag);
    // Only the right container, the "保存" button, saves.
    if(tag != R.id.right_container) return;
    String item = getIntent().getStringExtra("fee_type");
    if (!Charges.containsKey(item)) return;
    String payment = mode.getText().toString();
    if (TextUtils.isEmpty(payment)) {
      show("请选择结算方式");
      return;
    }
    // The mode is stored before validation, so it stays in map even when a later check returns
    // early.
    map.put(Charges.get(item),HetongDetailActivity.getKey(payment));
    switch (item){
      case "电费":
        // With an existing meter, the pay-mode label is saved as fee_fee and no input fields are
        // checked.
        if(isExistAmmeter)
          {
            map.put("fee_fee",payment);
            break;
          }
        if(!hasRequiredFields(payment))
          {
            return;
          }
        // Fixed mode saves the fixed amount as fee_fee. Meter mode saves unit price, current
        // reading and reading date under power_ keys and sets fee_fee to "0".
        if (TextUtils.equals(payment, calcModes.get(0))) {
          map.put("fee_fee",String.valueOf(fix_fee.getText()));
        } else {
          map.put("power_unit_price",String.valueOf(price.getText()));
          map.put("power_meter_current",String.valueOf(currentCount.getText()));
          map.put("power_meter_time",String.valueOf(date.getText()));
          map.put("fee_fee","0");
        }
        break;
      case "水费":
        if(!hasRequiredFields(payment))
        {
          return;
        }
        // Same as electricity, but with water_ keys.
        if (TextUtils.equals(payment, calcModes.get(0))) {
          map.put("fee_fee",String.valueOf(fix_fee.getText()));
        } else {
          map.put("water_unit_price",String.valueOf(price.getText()));
          map.put("water_meter_current",String.valueOf(currentCount.getText()));
          map.put("water_meter_time",String.valueOf(date.getText()));
          map.put("fee_fee","0");
        }
        break;
      case "燃气费":
        if(!hasRequiredFields(payment))
        {
          return;
        }
        // Same as electricity, but with gas_ keys.
        if (TextUtils.equals(payment, calcModes.get(0))) {
          map.put("fee_fee",String.valueOf(fix_fee.getText()));
        } else {
          map.put("gas_unit_price",String.valueOf(price.getText()));
          map.put("gas_meter_current",String.valueOf(currentCount.getText()));
          map.put("gas_meter_time",String.valueOf(date.getText()));
          map.put("fee_fee","0");
        }
        break;
    }
    LogUtil.log(map);
    mapModel.setMap(map);
    setResult(RESULT_OK,new Intent().putExtra("map_model",mapModel));
    finish();
  }

  /**
   * Fixed mode needs only fix_fee. Any other mode needs price, current count and date, checked in
   * that order. The first empty one shows its hint and returns false.
   */
  private boolean hasRequiredFields(String payment)
  {
    if (TextUtils.equals(payment, calcModes.get(0))) {
      if (TextUtils.isEmpty(fix_fee.getText())) {
        show("请输入固定费用");
        return false;
      }
    } else {
      if (TextUtils.isEmpty(price.getText())) {
        show("请输入价格");
        return false;
      }
      if (TextUtils.isEmpty(currentCount.getText())) {
        show("请输入当前读数");
        return false;
      }
      if (TextUtils.isEmpty(date.getText())) {
        show("请输入读表日期");
        return false;
      }
    }
    return true;
  }

  /**
   * Result carriers. map is reused across save attempts and is passed back through mapModel as
   * "map_model".
   */
  MapModel<String,String> mapModel = new MapModel<>();
  Map<String,String> map = new HashMap<>();

  @Override
  public void onResponseError(int id, int code, String body)
  {
    // Errors are only logged, so isExistAmmeter stays false and the calculation modes remain.
    LogUtil.log(id,code,body);
  }

  @Override
  public void onResponseSuccess(int id, byte[] body) {
    // Decoded with the platform default charset.
    String sBody = new String(body);
    // parseBoolean gives true only for "true" in any letter case. A missing key or any other text
    // gives false.
    isExistAmmeter = Boolean.parseBoolean(JsonUtils.getJsonValue(sBody,"isExistAmmeter"));
    if(isExistAmmeter)
    {
      // Replaces the dialog's options with the two pay modes.
      adapter.clear();
      adapter.addAll(payModes);
    }
  }

}
