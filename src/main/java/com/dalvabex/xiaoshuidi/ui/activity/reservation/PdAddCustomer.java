/*
 * Runs a two-page form for adding a customer reservation, or editing one when the launching intent
 * carries a RESERVATION_ID. initView builds both pages in a view pager. Each page marks its
 * starred labels red, binds its own fields and checks them before the user can move on. The title
 * bar's right button moves from page 0 to page 1 and then saves. Saving runs checkParams, builds
 * the request in getParams_2, and calls the add or update endpoint depending on reservationId. The
 * fields are filled in from the contacts picker, from a phone-number preview lookup in add mode,
 * or from the reservation detail in edit mode.
 */
package com.dalvabex.xiaoshuidi.ui.activity.reservation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import android.support.v4.util.SparseArrayCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.AddReservationBean;
import com.dalvabex.xiaoshuidi.bean.ReservationDetail;
import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.bean.ReservationPreviewBean;
import com.dalvabex.xiaoshuidi.bean.WorkOrderLeadVo;
import com.dalvabex.xiaoshuidi.bean.base.JavaBaseBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.HetongLinearLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.HetongViewPager;
import com.dalvabex.xiaoshuidi.mvcwidget.IndicatorView;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.utils.RegexUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PdAddCustomer extends PythonBaseActivity {

  @Override
  public void initView() {

    // The date dialog starts at today and is created only once. Both date fields share it, so
    // reopening it shows the last date picked rather than today.
    Calendar cd = Calendar.getInstance();
    int year = cd.get(Calendar.YEAR);
    int monthOfYear = cd.get(Calendar.MONTH);
    int dayOfMonth = cd.get(Calendar.DAY_OF_MONTH);
    datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, dateSetListener, year,
      monthOfYear, dayOfMonth);
    datePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
    // The choices are the values of PaidActivity.tenantSource, in that map's iteration order.
    // getParams_2 maps the chosen text back to its key.
    final List<String> content=new ArrayList<>(PaidActivity.tenantSource.values());
    arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_list_popupwindow,R.id.appartment_name,content) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // Every row is drawn gray except the one whose text equals the current source field. That
        // row gets the title-bar accent color, so reopening the dialog shows the current choice.
        View view=super.getView(position, convertView, parent);
        TextView tv= (TextView) view.findViewById(R.id.appartment_name);
        tv.setTextColor(Color.GRAY);
        if(TextUtils.equals(getItem(position),String.valueOf(mcvTenantSource.getText()))){
          tv.setTextColor(ContextCompat.getColor(tv.getContext(),R.color.textcolor_titlebar_right));
        }
        return view;
      }
    };
    indicatorView = (IndicatorView) findViewById(R.id.indicator);
    indicatorView.setText("基本信息", "租住需求");
    viewPager = (HetongViewPager) findViewById(R.id.viewpager);
    // Builds one page per indicator tab, so there are two pages, tagged 0 and 1.
    for (int i = 0; i < indicatorView.getsize(); i++) {
      HetongLinearLayout hetongLinearLayout = new HetongLinearLayout(this) {
        @Override
        public void onViewInflate() {
          final ArrayList<View> views = new ArrayList<>();
          // Collects the views whose content description contains the R.string.star text, then
          // turns the last character of each label that has a '*' in it red. This assumes the star
          // is the label's final character.
          findViewsWithText(views, getString(R.string.star), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
          if (!views.isEmpty()) {
            for (View view : views) {
              TextView tv = (TextView) view;
              String text = String.valueOf(tv.getText());
              if (text.indexOf('*') == -1) {
                continue;
              }
              SpannableString builder = new SpannableString(text);
              builder.setSpan(new ForegroundColorSpan(Color.RED), text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
              tv.setText(builder);
            }
          }
          // Both pages pass the same list of ids. Any id that is not in this page's layout comes
          // back null from findViewById here.
          setliteners(fieldClick, findViewById(R.id.read_telephones),findViewById(R.id.mcvReservationDate),
            findViewById(R.id.mcvReservationTime),findViewById(R.id.mcvTenantSource),
            findViewById(R.id.mcvReservationCheckIn));
          // getTag holds the Integer loop index, so "0" picks page 0's fields. Otherwise page 1's
          // fields are bound. Each field stays null until its page is inflated.
          if(TextUtils.equals("0",String.valueOf(getTag()))){
            mcvTenantName= (MyCustomView01) findViewById(R.id.mcvTenantName);
            mcvEnterpriseName= (MyCustomView01) findViewById(R.id.mcvEnterpriseName);
            sexs = (LinesRadioGroup) findViewById(R.id.sex);
            jinjis = (LinesRadioGroup) findViewById(R.id.jinjis);
            mcvTenantPhone= (MyCustomView01) findViewById(R.id.mcvTenantPhone);
            mcvReservationDate= (MyCustomView03) findViewById(R.id.mcvReservationDate);
            mcvReservationTime= (MyCustomView03) findViewById(R.id.mcvReservationTime);
            mcvTenantSource= (MyCustomView03) findViewById(R.id.mcvTenantSource);
            comment= (EditText) findViewById(R.id.comment);
              return;
          }
          mcvReservationArea= (MyCustomView01) findViewById(R.id.mcvReservationArea);
          mcvMinRent= (MyCustomView01) findViewById(R.id.mcvMinRent);
          mcvMaxRent= (MyCustomView01) findViewById(R.id.mcvMaxRent);
          length= (EditText) findViewById(R.id.length);
          // The text watcher and the radio listener keep the typed lease length and the 1年/2年
          // buttons in step in both directions.
          length.addTextChangedListener(lengthWatacher);
          mcvReservationCheckIn= (MyCustomView03) findViewById(R.id.mcvReservationCheckIn);
          lengths= (LinesRadioGroup) findViewById(R.id.length_radioGroup);
          lengths.setListener(changeListener);
          headCounts= (LinesRadioGroup) findViewById(R.id.headcount);
          houseTypes= (LinesRadioGroup) findViewById(R.id.house_type);

        }

        @Override
        public boolean canGoforward() {
          // Validates only the starred rows of this page, stopping at the first one that fails. A
          // page with no starred rows always passes.
          final ArrayList<View> views = new ArrayList<>();
          findViewsWithText(views, getString(R.string.star), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
          if (views.isEmpty()) {
            return true;
          }
          for (View view : views) {
            TextView tv = (TextView) view;
            ViewGroup viewGroup = (ViewGroup) tv.getParent();
            // The input is taken to be child index 1 of the label's parent. An empty EditText
            // prompts "请输入" plus its hint; any other empty TextView prompts "请选择" plus its hint.
            View sibling = viewGroup.getChildAt(1);
            if (sibling instanceof TextView) {
              TextView tv2 = (TextView) sibling;
              if (TextUtils.isEmpty(tv2.getText())) {
                String msg;
                if (tv2 instanceof EditText) {
                  msg = "请输入";
                } else {
                  msg = "请选择";
                }
                show(msg+tv2.getHint());
                return false;
              }
              // Only the view with id R.id.phone also has its mobile-number format checked.
              if(tv2.getId()==R.id.phone&&!RegexUtil.isMobile(tv2.getText().toString())){
                show("请输入正确的手机号码");
                return false;
              }
            } else if (sibling instanceof LinesRadioGroup) {
              LinesRadioGroup hetongRadioGroup = (LinesRadioGroup) sibling;
              if (hetongRadioGroup.getCheckedButton() == null) {
                // An unanswered radio group shows its own content description as the prompt.
                show(hetongRadioGroup.getContentDescription());
                return false;
              }
            }
          }
          // On page 0, a date without a time is refused, even when neither field is starred.
          if(TextUtils.equals("0",String.valueOf(getTag()))&&
            !TextUtils.isEmpty(mcvReservationDate.getText())&&
            TextUtils.isEmpty(mcvReservationTime.getText())){
            show("请选择预约时间");
            return false;
          }
          return true;
        }
      };
      hetongLinearLayout.setTag(i);
      if (i == 0) {
        hetongLinearLayout.setLayoutId(R.layout.inflate_pd_lead_0);
      }
      if (i == 1) {
        hetongLinearLayout.setLayoutId(R.layout.inflate_pd_lead_1);
      }
      layoutList.add(hetongLinearLayout);
    }
    // The adapter holds the two pages from layoutList, and the indicator follows page changes as a
    // page-change listener.
    adapter = new HetongViewPager.HetongAdapter<>(layoutList);
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(indicatorView);
  }

  /**
   * Fills both pages from a loaded reservation, so both must already be inflated.
   */
  private void initDetail(ReservationItem reservation) {
    mcvTenantName.setText(reservation.getCustomerName());
    // Gender 1 checks 先生. Any other value checks 女士.
    sexs.setTextandCheck(null,reservation.getGender()==1?"先生":"女士");
    mcvTenantPhone.setText(reservation.getCustomerPhone());
    //紧急程度数值转中文
    String jc=reservation.getUrgency()==0?"暂缓": String.valueOf(MapUtils.getkey(PaidActivity.urgencyLevels,reservation.getUrgency()));
    jinjis.setTextandCheck(null,jc);
    mcvReservationDate.setText(reservation.getAppointmentDate());
    mcvReservationTime.setText(reservation.getAppointmentTime());
    //客户来源
    mcvTenantSource.setText(reservation.getSpecificSourceName());
    comment.setText(reservation.getRemark());
    if(reservation.getCheckInTime()!=null){
      // Keeps only the text before the first space, so a "yyyy-MM-dd HH:mm" value becomes its date
      // part.
      mcvReservationCheckIn.setText(reservation.getCheckInTime().split(" ")[0]);
    }
    mcvReservationArea.setText(reservation.getLotDemand());
    if(!TextUtils.isEmpty(reservation.getRentRange())){
      // A range such as "1500~2500" fills min 1500 and max 2500. Text without a '~' leaves both
      // fields unchanged.
      String[] rent=reservation.getRentRange().split("~");
      if(rent.length>1){
        mcvMinRent.setText(rent[0]);
        mcvMaxRent.setText(rent[1]);
      }
    }
    // Only 12 and 24 months have a radio button. Other terms show only in the text field.
    if(reservation.getLeaseTerm()==12){
      lengths.setTextandCheck(null,"1年");
    }
    if(reservation.getLeaseTerm()==24){
      lengths.setTextandCheck(null,"2年");
    }
    // Setting the text fires lengthWatacher. For 12 or 24 the check set just above is kept. For
    // something like 6 the radio selection is cleared.
    length.setText(String.valueOf(reservation.getLeaseTerm()));
    // Counts above 4 check 多人, and getParams_2 sends that back as 999. For example, 3 checks the
    // "3" button.
    headCounts.setTextandCheck(null,reservation.getRentalQuantity()>4?"多人":""+reservation.getRentalQuantity());
    // This text-to-code table must stay identical to the one in getParams_2, which reads it in the
    // opposite direction.
    Map<String,Integer> type=new HashMap<>();
    type.put("无",0);
    type.put("合租主卧",1);
    type.put("单间独卫",2);
    type.put("合租单间",3);
    type.put("整租一室",4);
    type.put("整租二室",5);
    houseTypes.setTextandCheck(null,String.valueOf(MapUtils.getkey(type,reservation.getHouseTypeDemand())));
  }

  @Override
  public void doFirstRequest(){

  }

  @Override
  public void initsetAndMap(HashSet<Integer> set, SparseArrayCompat<View> sparseArray) {
    super.initsetAndMap(set, sparseArray);
    // Registers message type 49, the only type that onResponseSuccess acts on.
    set.add(49);
  }

  @Override
  public int getLayoutres() {
    return R.layout.activity_add_customer;
  }

  @Override
  public void handleMessage(Message msg) {
    
  }

  @Override
  public void onTitleBarClick(int swicth) {
    // This local comment is the title bar's right label, not the remark field of the same name.
    TextView comment= (TextView) titleBar.findViewById(R.id.right_click);
    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides the soft keyboard before any page change or save.
    if(getCurrentFocus() != null){
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }
    switch (swicth) {
      case R.id.back:
        // Back on page 1 returns to page 0 and restores the right label to 下一步. Back on page 0
        // closes the screen.
        switch (viewPager.getCurrentItem()) {
          case 0:
            finish();
            break;
          case 1:
            comment.setText("下一步");
            viewPager.setCurrentItem(0);
            break;
        }
        break;
      case R.id.right_container://跳到下一页
          switch (viewPager.getCurrentItem()) {
              case 0://去第二页
                  // Only page 0's canGoforward gates this move. Page 1 is checked by checkParams
                  // when saving.
                  if(!layoutList.get(0).canGoforward()){
                      return;
                  }
                  comment.setText("保存");
                  viewPager.setCurrentItem(1);
                  break;
              case 1:
                  if (checkParams()) {
                      // A null reservationId means a new reservation. Otherwise the loaded one is
                      // updated.
                      if (reservationId==null){
                          httpReservationAdd();
                      }else {
                          httpReservationUpdate();
                      }
                  }
                  break;
          }
          break;
      }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Request code 100 matches the READ_CONTACTS request in fieldClick. On a grant it opens the
    // phone picker with request code 99.
    if(requestCode==100&&grantResults.length!=0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
      Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
      startActivityForResult(intent, 99);
    }else {
      show("读取联系人的功能需要权限");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Ignores cancelled picks and results that carry no data URI.
    if(null==data||null==data.getData()||resultCode != RESULT_OK){
      return;
    }
    LogUtil.log(data.getDataString());
    Uri contactData = data.getData();
    // Column 0 is the phone number and column 1 is the display name. The reads below rely on that
    // order.
    String[] projec={ContactsContract.Contacts.Data.DATA1, ContactsContract.Contacts.DISPLAY_NAME};
    Cursor cursor = getContentResolver().query(contactData, projec, null, null, null, null);
    if(cursor==null){
      LogUtil.log("cursor  null");
    }
    if(null==cursor){
      return;
    }
    // An empty result is reported with the same message as a missing permission.
    if(cursor.getCount()==0){
      show("读取联系人的功能需要权限");
      cursor.close();
      return;
    }
    cursor.moveToPosition(-1);
    // Each row overwrites the name and phone, so the last row's values remain. Spaces are stripped
    // from the number.
    for (int i = 0; i < cursor.getCount(); i++) {
      cursor.moveToPosition(i);
      mcvTenantName.setText(cursor.getString(1));
      String phone = MyTextHelper.deleteSpace(cursor.getString(0));
      mcvTenantPhone.setText(phone);
    }
    cursor.close();
  }

  @Override
  public void onResponseError(int message_type, int statusCode, String errorMessage) {
    LogT.e("message_type:" + message_type + "," + "statusCode:" + statusCode + "," + "errorMessage:" + errorMessage);
    // Shows the "msg" field pulled out of the error body.
    String msg=JsonUtils.getJsonValue(errorMessage,"msg");
    show(msg);
  }

  @Override
  public void onResponseSuccess(int message_type, byte[] responseBody) {
    String json = new String(responseBody);
    LogUtil.log(message_type,json);
    // Type 49 shows 添加成功 and closes the screen. Other types are only logged.
    if (message_type== 49) {
      show("添加成功");
      finish();
      return;
    }
  }

  /**
   * One date dialog, built in initView, serves both the reservation date and the check-in date.
   */
  DatePickerDialog datePickerDialog;
  IndicatorView indicatorView;
  HetongViewPager viewPager;
  HetongViewPager.HetongAdapter<HetongLinearLayout> adapter;
  /**
   * Holds the two pages in tab order. onTitleBarClick validates page 0 through get(0).
   */
  List<HetongLinearLayout> layoutList = new ArrayList<>(2);
  MyCustomView01 mcvTenantName;
  MyCustomView01 mcvEnterpriseName;
  MyCustomView01 mcvTenantPhone;
  MyCustomView01 mcvReservationArea;
  MyCustomView01 mcvMinRent;
  MyCustomView01 mcvMaxRent;
  MyCustomView03 mcvReservationDate;
  MyCustomView03 mcvReservationTime;
  MyCustomView03 mcvReservationCheckIn;
  MyCustomView03 mcvTenantSource;
  LinesRadioGroup sexs;
  LinesRadioGroup headCounts;
  LinesRadioGroup lengths;
  LinesRadioGroup jinjis;
  LinesRadioGroup houseTypes;
  EditText length;
  EditText comment;

  TimePickerDialog.OnTimeSetListener timeSetListener=new TimePickerDialog.OnTimeSetListener() {
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
      // Uses only the hour and minute, zero-padded in 24-hour form, so 9 and 5 become "09:05".
      SimpleDateFormat ft = new SimpleDateFormat("HH:mm");
      Calendar c = Calendar.getInstance();
      c.clear();
      c.set(0,0,0,hourOfDay,minute);
      Date date = c.getTime();
      String time = ft.format(date);
      mcvReservationTime.setText(time);
    }
  };

  DatePickerDialog.OnDateSetListener dateSetListener= new DatePickerDialog.OnDateSetListener() {
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
      SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
      Calendar c = Calendar.getInstance();
      // monthOfYear is already zero-based, as Calendar expects, so it is passed through unchanged.
      c.set(year, monthOfYear, dayOfMonth);
      String time = ft.format(c.getTime());
      // fieldClick sets the picker's id to the tapped field's id, so this id tells which field
      // receives the date.
      switch (view.getId()) {
        case R.id.mcvReservationDate:
          mcvReservationDate.setText(time);
          break;
        case R.id.mcvReservationCheckIn:
          mcvReservationCheckIn.setText(time);
          break;
      }
    }
  };

  LinesRadioGroup.OncheckChangeListener changeListener=new LinesRadioGroup.OncheckChangeListener() {
    @Override
    public void onCheckedChanged(LinesRadioGroup hetongRadioGroup, RadioButton checkedButton) {
      // 1年 writes 12 and 2年 writes 24 into the length field, with the cursor moved to the end.
      // Other buttons leave the field as it is.
      String s=String.valueOf(checkedButton.getText());
      switch (s){
        case "1年":
          length.setText(String.valueOf(12));
          length.setSelection(length.length());
          break;
        case "2年":
          length.setText(String.valueOf(24));
          length.setSelection(length.length());
          break;
      }
    }
  };

  /**
   * 租约期限
   */
  SimpleWatcher lengthWatacher=new SimpleWatcher(){
    @Override
    public void afterTextChanged(Editable s) {
      // Any text other than "12" or "24" unchecks the lease buttons, so a typed term never shows a
      // stale 1年 or 2年.
      if(TextUtils.equals(String.valueOf(s),"12")
        ||TextUtils.equals(String.valueOf(s),"24")){

      }else{
      lengths.setTextandCheck(null,null);
      }
    }
  };

  View.OnClickListener fieldClick= new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The time picker opens at the current hour and minute, in 24-hour mode.
      Calendar c = Calendar.getInstance();
      int hour = c.get(Calendar.HOUR_OF_DAY);
      int minute = c.get(Calendar.MINUTE);
      switch (v.getId()){
        case R.id.read_telephones://读取联系人
          // Without the permission it asks first, and onRequestPermissionsResult opens the picker
          // when the request is granted.
          if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PdAddCustomer.this, new String[]{Manifest.permission.READ_CONTACTS},100);
            return;
          }
          Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
          startActivityForResult(intent, 99);
          break;
        case R.id.mcvReservationTime://预约时间
          // A time can only be picked after a date is set, which matches the date-time rule in
          // canGoforward.
          if(TextUtils.isEmpty(mcvReservationDate.getText())){
            show("请先选择预约日期");
            return;
          }
          TimePickerDialog timePickerDialog = new TimePickerDialog(mContext,AlertDialog.THEME_HOLO_LIGHT,
            timeSetListener,hour,minute, true);
          timePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
          timePickerDialog.show();
          break;
        case R.id.mcvReservationCheckIn://进住日期
        case R.id.mcvReservationDate://预约日期
          datePickerDialog.show();
          // Tags the shared picker with the tapped field's id so that dateSetListener can route
          // the result to that field.
          datePickerDialog.getDatePicker().setId(v.getId());
          break;
        case R.id.mcvTenantSource://选择租客来源

          // The source dialog is built on first use and then reused.
          if(sourceDialog==null){
            sourceDialog = HintDialog.getListDialog(mContext, "请选择客户来源", arrayAdapter, itemClickListener);
          }
          sourceDialog.show();
          break;
      }
    }
  };

  android.support.v7.app.AlertDialog sourceDialog;
  AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Writes the picked source text into the field. getParams_2 later reverse-looks it up in
      // tenantSource.
      mcvTenantSource.setText(arrayAdapter.getItem(position));
      sourceDialog.dismiss();
    }
  };
  ArrayAdapter<String> arrayAdapter;


    /**
     * Null for a new reservation. Otherwise it is the id sent with updates and used to load the
     * detail.
     */
    private String reservationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches use fields bound during page inflation, so page 0 must already be inflated
        // when super.onCreate returns.
        reservationId=getIntent().getStringExtra("RESERVATION_ID");
        if (reservationId!=null){
            httpReservationDetail();
        }else {
            mcvTenantPhone.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Only add mode looks up the customer. The lookup fires each time the phone
                    // text reaches exactly 11 characters.
                    if (s.toString().length()==11){
                        httpReservationPreview(s.toString());
                    }
                }
            });
        }

    }

    private boolean checkParams() {
    // Checks the fields in this order: phone, name, date, time, check-in, source. It toasts the
    // first empty field's hint.
    if(TextUtils.isEmpty(mcvTenantPhone.getText())){
      showToast(mcvTenantPhone.getHint());
      return false;
    }
      if(TextUtils.isEmpty(mcvTenantName.getText())){
      showToast(mcvTenantName.getHint());
      return false;
    }
    if(TextUtils.isEmpty(mcvReservationDate.getText())){
      showToast(mcvReservationDate.getHint());
      return false;
    }
    if(TextUtils.isEmpty(mcvReservationTime.getText())){
      showToast(mcvReservationTime.getHint());
      return false;
    }
    if (TextUtils.isEmpty(mcvReservationCheckIn.getText())){
        showToast(mcvReservationCheckIn.getHint());
        return  false;
    }
    if(TextUtils.isEmpty(mcvTenantSource.getText())){
      showToast(mcvTenantSource.getHint());
      return false;
    }
      return true;
  }

    private AddReservationBean getParams_2() {
        // Requires the sexs and jinjis groups to each have a checked button, because they are read
        // without a null check. headCounts and houseTypes are optional.
        AddReservationBean param=new AddReservationBean();
        if(reservationId!=null){
            param.setId(reservationId);
        }
        param.setAppointmentDate(mcvReservationDate.getText());
        param.setAppointmentTime(mcvReservationTime.getText());
        param.setCheckInTime(mcvReservationCheckIn.getText());
        param.setCustomerName(mcvTenantName.getText());
        param.setCustomerPhone(mcvTenantPhone.getText());
        // 先生 is sent as 1 and anything else as 2, mirroring initDetail.
        param.setGender(TextUtils.equals(sexs.getCheckedButton().getText().toString(),"先生")?1:2);
        param.setEnterpriseName(mcvEnterpriseName.getText());
        param.setRemark(comment.getText().toString());
        param.setLotDemand(mcvReservationArea.getText());
        if(headCounts.getCheckedButton()!=null) {
            String s = String.valueOf(headCounts.getCheckedButton().getText());
            // 多人 is sent as 999. Any other button's text is parsed as the count.
            param.setNumberPeople(TextUtils.equals(s, "多人") ? 999 : Integer.parseInt(s));
        }
            // isCentral is not set in this class. It picks source 2 when true and 1 otherwise.
            param.setRoomSource(isCentral?2:1);
            // The range is joined as "min~max", for example "1500~2500", which is the form
            // initDetail splits. Empty fields still produce the '~'.
            param.setRentRange(mcvMinRent.getText()+"~"+mcvMaxRent.getText());
        // The lease term is sent only when the field is non-empty, and the text is parsed as a
        // whole number of months.
        if(!TextUtils.isEmpty(length.getText().toString())){
            param.setLeaseTerm(Integer.parseInt(length.getText().toString()));
        }
        param.setUrgency(PaidActivity.urgencyLevels.get(String.valueOf(jinjis.getCheckedButton().getText())));
        // Reverse lookup of the source text in tenantSource. A text with no matching entry leaves
        // specificSource unset.
        final Object specificSource = MapUtils.getkey(PaidActivity.tenantSource,String.valueOf(mcvTenantSource.getText()));
        if (specificSource != null) {
            param.setSpecificSource((Integer) specificSource);
        }
        Map<String,Integer> type=new HashMap<>();
        type.put("无",0);
        type.put("合租主卧",1);
        type.put("单间独卫",2);
        type.put("合租单间",3);
        type.put("整租一室",4);
        type.put("整租二室",5);
        if(houseTypes.getCheckedButton()!=null) {
            param.setHouseTypeDemand(type.get(houseTypes.getCheckedButton().getText()));
        }
        return param;
    }


    public void httpReservationAdd() {
        // A reply with code 200 toasts 预约成功 and closes. A null reply toasts 数据异常. Any other code
        // shows the server's msg.
        MyRetrofitHelper.httpReservationAdd(getParams_2(), new MyObserver<JavaBaseBean<Object>>(mContext) {
            @Override
            protected void onSuccess(JavaBaseBean<Object> o) {
                if (o != null && o.getCode() == 200) {
                    showToast("预约成功");
                    finish();
                } else if (o == null) {
                    showToast("数据异常");
                } else {
                    showToast(o.getMsg());
                }
            }
        });
    }

    public void httpReservationUpdate() {
        MyRetrofitHelper.httpReservationUpdate(getParams_2(), new MyObserver<JavaBaseBean<Object>>(mContext) {
            @Override
            protected void onSuccess(JavaBaseBean<Object> o) {
                if (o != null && o.getCode() == 200) {
                    showToast("预约成功");
                    // Unlike add, this sets RESULT_OK before finishing, so the launching screen
                    // receives a success result.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (o == null) {
                    showToast("数据异常");
                } else {
                    showToast(o.getMsg());
                }
            }
        });
    }

  private void httpReservationPreview(String phone) {
      // Prefills the form from an existing customer with this phone number.
      MyRetrofitHelper.httpReservationPreview(phone,new MyObserver<JavaBaseBean<ReservationPreviewBean>>(mContext) {
          @Override
          protected void onSuccess(JavaBaseBean<ReservationPreviewBean> bean) {
              // Does nothing when there is no result or no customer name.
              if (bean==null||bean.getResult()==null||TextUtils.isEmpty(bean.getResult().getCustomerName())) {
                  return;
              }
              ReservationPreviewBean data = bean.getResult();
              mcvTenantName.setText(data.getCustomerName());
              // Only the first lead in the list supplies the date, time and source.
              if (data.getWorkOrderLeadVoList()!=null&&!data.getWorkOrderLeadVoList().isEmpty()&&data.getWorkOrderLeadVoList().get(0)!=null) {
                  WorkOrderLeadVo bean1 = data.getWorkOrderLeadVoList().get(0);
                  mcvReservationDate.setText(bean1.getAppointmentDate());
                  mcvReservationTime.setText(bean1.getAppointmentTime());
                  mcvTenantSource.setText(bean1.getSpecificSourceName());
              }
              mcvEnterpriseName.setText(data.getEnterpriseName());
          }
      });
  }


    private void httpReservationDetail() {
        // Loads the reservation for reservationId and hands its customer basics to initDetail.
        MyRetrofitHelper.httpReservationDetail(reservationId, new MyObserver<ReservationDetail>(mContext) {
            @Override
            protected void onSuccess(ReservationDetail bean) {
                ReservationItem data = bean.getWorkOrderLeadCustomerBasicsOneVo();
                initDetail(data);
            }
        });
    }
}
