/*
 * Edits a customer record fetched from api/v1/customers/<id>, where the id comes from the "obj"
 * intent extra. The form is one of two layouts named by the "obj2" extra: inflate_pd_0 holds name,
 * sex, phone, urgency, booking time, source and comments, and any other layout holds wanted day,
 * address, rent range, lease length, headcount and house type. onViewVisable sends GET action 1,
 * whose response is parsed from data.attributes into Detail and copied into the widgets by
 * handleDetail. The title bar's right button runs canGoforward and then sends the edited fields as
 * PATCH action 49, which finishes the screen on success. Labels are translated to and from server
 * values through PaidActivity's tenantSource and urgencyLevels maps.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.utils.RegexUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;

public class PdEditActivity extends PythonBaseActivity {
	@Override
	public void onViewVisable() {
		super.onViewVisable();
		//获取详细信息
		request(newRequest(1, "GET", URL_PAID_Detail + "/"+getIntent().getStringExtra("obj"), null), true);
	}

	final String URL_PAID_Detail="api/v1/customers";
	@Override
	public int getLayoutres() {
		// The caller passes the layout resource id as "obj2", and a missing extra yields 0. Every
		// branch between the two forms compares this value with inflate_pd_0.
		return getIntent().getIntExtra("obj2",0);
	}

	/**
	 * Root content view, searched for star-marked required labels in initView and in canGoforward.
	 */
	ViewGroup contentView;
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request code 100 matches the READ_CONTACTS request made in cl. If it is granted, the
		// phone picker opens with request code 99. An empty grantResults array, as from a
		// cancelled request, is treated as a denial.
		if (requestCode == 100 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
			startActivityForResult(intent,99);
		} else {
			show("读取联系人的功能需要权限");
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not examined here, so any OK result that carries a data Uri is read as a
		// picked contact phone row.
		if (data != null && data.getData() != null && resultCode == Activity.RESULT_OK) {
			LogUtil.log(data.getDataString());
			Uri contactData = data.getData();
			Cursor cursor = null;
			// Column 0 is the number and column 1 is the display name, matching the getString
			// indexes used below.
			String[] projection = new String[]{
					ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
			};
			cursor = getContentResolver().query(contactData, projection, null, null, null, null);
			if (cursor == null) {
				LogUtil.log("cursor  null");
			}
			if (cursor == null) {
				return;
			}
			// An empty result shows the permission hint and closes the cursor before returning.
			if (cursor.getCount() == 0) {
				show("读取联系人的功能需要权限");
				cursor.close();
				return;
			}
			cursor.moveToPosition(-1);
			// Each row overwrites name and phone, so when there are several rows the last one
			// wins. Spaces are stripped from the number by MyTextHelper.deleteSpace.
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				name.setText(cursor.getString(1));
				name.setSelection(name.length());
				phone.setText(MyTextHelper.deleteSpace(cursor.getString(0)));
			}
			cursor.close();
		}
	}
	@Override
	public void initsetAndMap(HashSet<Integer> downOnly, SparseArrayCompat<View> oneClick) {
		super.initsetAndMap(downOnly, oneClick);
		// Adds to the base class's downOnly set the two action ids this screen requests: 1 for the
		// detail GET and 49 for the update PATCH.
		downOnly.add(1);
		downOnly.add(49);
	}
	@Override
	public void onTitleBarClick(int id) {
		super.onTitleBarClick(id);
		// Only the right title-bar container saves. canGoforward shows its own message when it
		// blocks the save.
		if (id==R.id.right_container){
			if (!canGoforward()){
				return;
			}
			// LinkedHashMap keeps the request fields in insertion order. Editable values from the
			// views are put as they are, not converted to String.
			LinkedHashMap<String, Object> map = new LinkedHashMap<>();
			if (getLayoutres()== R.layout.inflate_pd_0 ) {
			map.put("name", name.getText());
			// The 先生 label maps to "male", and any other checked label maps to "female".
			map.put("sex", TextUtils.equals(sexs.getcheckedButton().getText().toString(), "先生") ? "male" : "female");
			map.put("phone", phone.getText());
			// The checked urgency label is translated to its server value through
			// PaidActivity.urgencyLevels.
			map.put("urgency", PaidActivity.urgencyLevels.get(String.valueOf(jinjis.getcheckedButton().getText())));
			// book_time is sent only when both date and time are set, as "yyyy-MM-dd HH:mm", the
			// format that handleDetail parses back. canGoforward already rejects a date that has
			// no time.
			if (!TextUtils.isEmpty(bookdate.getText())&&!TextUtils.isEmpty(bookHour.getText())){
				map.put("book_time", bookdate.getText() + " " + bookHour.getText());
			}
			// Reverse lookup from the shown label to its key in tenantSource. An unmatched label, such as an
			// empty one, omits "source".
			Object scoureInt= MapUtils.getkey(PaidActivity.tenantSource, String.valueOf(source.getText()));
			if (scoureInt!=null){
				map.put("source",scoureInt);
			}

			map.put("comments", comment.getText());
			}else{
				map.put("wanted_day", wantedTime.getText());
				map.put("address", address.getText());
				map.put("min_rent", min_m.getText());
				map.put("max_rent", max_m.getText());
				map.put("length", length.getText());
				if (headCounts.getcheckedButton()!=null){
					String ss=String.valueOf(headCounts.getcheckedButton().getText());
					// The label 多人 is sent as 999, the value handleDetail turns back into 多人.
					// Other labels are sent as their text, for example "3". If no button is
					// checked, headcount is omitted.
					map.put("headcount", TextUtils.equals(ss,"多人")?999:ss);
				}
				if (houseTypes.getcheckedButton()!=null){
					map.put("house_type",houseTypes.getcheckedButton().getText());
				}

			}
			// Both layouts PATCH the same customer URL as action 49. Success finishes the
			// activity, and failure shows the "msg" field of the error body.
			request(newRequest(49, "PATCH", URL_PAID_Detail+"/"+getIntent().getStringExtra("obj"), map), true);
		}
	}
	/**
	 * initView assigns only the views of the active layout, and the fields of the other layout
	 * stay null.
	 */
	LinesRadioGroup jinjis;
	EditText comment,name,phone,address;
	LinesRadioGroup sexs,lengths,headCounts,houseTypes;
	TextView bookdate,bookHour,source,wantedTime;
	TextView count;
	EditText min_m,max_m,length;
	/**
	 * A single dialog serves both book_date and wanted_time. cl sets the picker's id to the
	 * clicked view's id, so dateSetListener knows which field to fill.
	 */
	DatePickerDialog datePickerDialog;
	ArrayAdapter<String> arrayAdapter;
	AlertDialog sourceDialog;
	@Override
	public void initView() {
		contentView = ((ViewGroup) findViewById(android.R.id.content));
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// The date picker starts on today's date.
		datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);
		datePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
		// The list shows the tenantSource values. The entry equal to the current source text is coloured as
		// selected and all others are grey.
		arrayAdapter=new ArrayAdapter<String>(this,R.layout.item_list_popupwindow,R.id.appartment_name, new ArrayList<>(PaidActivity.tenantSource.values())){
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view=super.getView(position, convertView, parent);
				TextView  appartment_name=(TextView) view.findViewById(R.id.appartment_name);
				appartment_name.setTextColor(Color.GRAY);
				if (TextUtils.equals(getItem(position),String.valueOf(source.getText())))
					appartment_name.setTextColor(ContextCompat.getColor(appartment_name.getContext(),R.color.textcolor_titlebar_right));
				return view;
			}
		};
		ArrayList<View> list=new ArrayList<>();
		// Required-field labels carry the star string as their content description. With
		// FIND_VIEWS_WITH_CONTENT_DESCRIPTION, the search matches on that description, not on the
		// visible text.
		contentView.findViewsWithText(list,getString(R.string.star),View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		if (!list.isEmpty()){
			for (View view :list){
				TextView view1=((TextView)view);
				String txt=String.valueOf(view1.getText());
				// Labels with no '*' in their text are left unchanged.
				if (txt.indexOf('*')==-1){
					continue;
				}
				SpannableString spannableString=new SpannableString(txt);
				// The red span covers only the last character, for example the '*' of "姓名*".
				spannableString.setSpan(new ForegroundColorSpan(Color.RED),txt.length()-1,txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				view1.setText(spannableString);
			}
		}
		// Click handling for the views of both layouts is set in one call, and cl dispatches on
		// the view id.
		setliteners(cl,findViewById(R.id.read_telephones),findViewById(R.id.book_date),findViewById(R.id.book_hour),findViewById(R.id.source),findViewById(R.id.wanted_time));
		if (getLayoutres()== R.layout.inflate_pd_0 ) {
			name = (EditText) findViewById(R.id.name);
			sexs = (LinesRadioGroup) findViewById(R.id.sex);
			jinjis = ((LinesRadioGroup) findViewById(R.id.jinjis));
			phone = (EditText) findViewById(R.id.phone);
			bookdate = (TextView) findViewById(R.id.book_date);
			bookHour = (TextView) findViewById(R.id.book_hour);
			source = (TextView) findViewById(R.id.source);
			comment = (EditText) findViewById(R.id.comment);
			count = (TextView) findViewById(R.id.count);
			// watacher refreshes the counter under the comment box on each edit.
			comment.addTextChangedListener(watacher);
		}else{
			address= ((EditText) findViewById(R.id.address));
			min_m= ((EditText) findViewById(R.id.min_m));
			max_m= ((EditText) findViewById(R.id.max_m));
			length= ((EditText) findViewById(R.id.length));
			// lengthWatacher and changeListener keep the month count and the 1年/2年 buttons in
			// step.
			length.addTextChangedListener(lengthWatacher);
			wantedTime=(TextView)findViewById(R.id.wanted_time);
			lengths=(LinesRadioGroup)findViewById(R.id.length_radioGroup);
			lengths.setListener(changeListener);
			headCounts=(LinesRadioGroup)findViewById(R.id.headcount);
			houseTypes=(LinesRadioGroup)findViewById(R.id.house_type);
		}

	}
	LinesRadioGroup.OncheckChangeListener changeListener=new LinesRadioGroup.OncheckChangeListener() {
		@Override
		public void onCheckedChanged(LinesRadioGroup group, RadioButton radioButton) {
			// 1年 fills in 12 months and 2年 fills in 24, and any other button leaves length
			// unchanged. The setText call triggers lengthWatacher, which keeps the check because
			// the value is 12 or 24.
			switch (String.valueOf(radioButton.getText())){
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
	 * Walks every star-marked label and checks the input beside it. A TextView must be non-empty,
	 * the phone field must also pass RegexUtil.isMobile, and a LinesRadioGroup must have a checked
	 * button, otherwise its content description is shown. The first failure shows a message and
	 * returns false. After that, the basic layout also requires a time whenever a date is set.
	 */
	private boolean canGoforward(){
		ArrayList<View> list =new ArrayList<>();
		contentView.findViewsWithText(list,getString(R.string.star),View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		if (list.isEmpty()){
			return true;
		}
		for (View view :list){

			// Child 1 of the label's parent is taken as that label's input. Any other kind of view
			// in that slot passes unchecked.
			ViewGroup viewGroup=(ViewGroup) ((TextView)view).getParent();
			View v=viewGroup.getChildAt(1);
			if (v instanceof TextView){
				TextView view1=((TextView)v);
				if (TextUtils.isEmpty(view1.getText())){
					// EditText extends TextView, so this test picks 请输入 for typed fields and 请选择
					// for picker-backed TextViews, followed by the field's hint.
					String txt=(view1 instanceof EditText)?"请输入":"请选择";
					show(new StringBuilder(txt).append(view1.getHint()));
					return false;
				}
				if (view1.getId()==R.id.phone&&!RegexUtil.isMobile(view1.getText().toString())){
					show("请输入正确的手机号码");
					return false;
				}
			}else if(v instanceof LinesRadioGroup){
				LinesRadioGroup viewGrioup=(LinesRadioGroup)v;
				if (viewGrioup.getcheckedButton()==null){
					show(viewGrioup.getContentDescription());
					return false;
				}
			}
		}
		//针对基本的
		if (getLayoutres()== R.layout.inflate_pd_0 &&!TextUtils.isEmpty(bookdate.getText())&&TextUtils.isEmpty(bookHour.getText())){
			show("请选择预约时间");
			return false;
		}
		return true;
	}
	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public void onResponseError(int actionId, int responseCode, String errorMsg) {
		LogUtil.log(actionId,responseCode,errorMsg);
		switch (actionId){
			case 1:
				// Only a 404 on the detail load closes the screen. Other detail errors are only
				// logged.
				if (responseCode==404){
					show("此派单已被删除");
					finish();
				}
				break;
			case 49:
				// Shows the "msg" value from the update's error body.
				show(JsonUtils.getJsonValue(errorMsg,"msg"));
				break;
		}
	}

	@Override
	public void doFirstRequest() {

	}
	/**
	 * Target type for the data.attributes object of the detail response, filled by
	 * JsonUtils.fromJson. handleDetail shows only some of its fields.
	 */
	private static class Detail{
		public String name;
		public String sex;
		public String phone;
		public int source;
		public int urgency;
		public String wanted_day;
		public String address;
		public String min_rent;
		public String max_rent;
		public String  headcount;
		public String house_type;
		public String customer_type;
		public String comments;
		public String operator_id;
		public String operator_name;
		public int length;
		public int status;
		public String status_display;
		public String status_color;
		public String book_time;
		public String created_at;
		public String operated_at;
		public String room_id;
		public int room_source;

		@Override
		public String toString() {
			return "Detail{" +
					"name='" + name + '\'' +
					", sex='" + sex + '\'' +
					", phone='" + phone + '\'' +
					", source=" + source +
					", urgency=" + urgency +
					", wanted_day='" + wanted_day + '\'' +
					", address='" + address + '\'' +
					", min_rent='" + min_rent + '\'' +
					", max_rent='" + max_rent + '\'' +
					", headcount='" + headcount + '\'' +
					", house_type='" + house_type + '\'' +
					", customer_type='" + customer_type + '\'' +
					", comments='" + comments + '\'' +
					", operator_id='" + operator_id + '\'' +
					", operator_name='" + operator_name + '\'' +
					", length=" + length +
					", status=" + status +
					", status_display='" + status_display + '\'' +
					", status_color='" + status_color + '\'' +
					", book_time='" + book_time + '\'' +
					", created_at='" + created_at + '\'' +
					", operated_at='" + operated_at + '\'' +
					", room_id=" + room_id +
					", room_source=" + room_source +
					'}';
		}
	}
	/**
	 * Copies a parsed Detail into the widgets of the active layout, reversing the mappings that
	 * onTitleBarClick applies when saving.
	 */
	private void  handleDetail(Detail detail){
		if (getLayoutres()== R.layout.inflate_pd_0 ) {
			name.setText(detail.name);
			// "male" checks 先生, and anything else, including null, checks 女士.
			sexs.setTextandCheck(null, TextUtils.equals(detail.sex, "male") ? "先生" : "女士");
			phone.setText(detail.phone);
			// Urgency 0 is shown as "暂缓". Other values are reverse-looked up in urgencyLevels.
			jinjis.setTextandCheck(null, (detail.urgency!=0?String.valueOf( MapUtils.getkey(PaidActivity.urgencyLevels,detail.urgency)):"暂缓"));
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				// book_time is expected as "yyyy-MM-dd HH:mm" and is split into the date and time
				// fields. A null or unparseable value throws, is only logged, and leaves both
				// fields as they were.
				Date date=simpleDateFormat.parse(detail.book_time);
				SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
				bookdate.setText(simpleDateFormat1.format(date));
				bookHour.setText(simpleDateFormat2.format(date));
			} catch (Exception e) {
				LogUtil.log(e.getMessage());
			}
			// The numeric source code is looked up directly in tenantSource to get its label.
			source.setText(PaidActivity.tenantSource.get(detail.source));
			comment.setText(detail.comments);
		}else {
			wantedTime.setText(detail.wanted_day);
			address.setText(detail.address);
			address.setSelection(address.length());
			min_m.setText(detail.min_rent);
			max_m.setText(detail.max_rent);
			// Lengths of 12 and 24 check 1年 and 2年, and other values leave the group alone.
			// Writing length afterwards triggers lengthWatacher, which clears the check for values
			// other than 12 or 24.
			if (detail.length==12){
				lengths.setTextandCheck(null,"1年");
			}
			if ((detail.length==24)){
				lengths.setTextandCheck(null,"2年");
			}
			length.setText(String.valueOf(detail.length));
			// 999 is shown as 多人, the reverse of the mapping used when saving.
			headCounts.setTextandCheck(null,TextUtils.equals(detail.headcount,"999")?"多人":detail.headcount);
			houseTypes.setTextandCheck(null,detail.house_type);
		}

	}

	@Override
	public void onResponseSuccess(int actionId, byte[] responseBody) {
		// The body is decoded with the platform's default charset.
		String string =new String(responseBody);
		LogUtil.log(actionId,string);
		switch (actionId){
			//详情
			case 1:
				Detail detail=null;
				String[] path={"data","attributes"};
				// Detail is read from the data → attributes path. A null result leaves the form
				// unfilled.
				detail= JsonUtils.fromJson(Detail.class,string,path);
				if (detail==null){
					return;
				}
				handleDetail(detail);
				break;
			case 49:
				show("修改成功");
				finish();
				break;
		}
	}
	AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The chosen label becomes the source text, which onTitleBarClick later maps back to
			// its key.
			source.setText(arrayAdapter.getItem(position));
			sourceDialog.dismiss();
		}
	};
	TimePickerDialog.OnTimeSetListener timeSetListener=new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hour, int minute) {
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm");
			Calendar c = Calendar.getInstance();
			c.clear();
			// Only hour and minute matter, because the cleared calendar supplies a fixed date. For
			// example, hour 9 and minute 5 give "09:05".
			c.set(0,0,0,hour,minute);
			String s=simpleDateFormat.format(c.getTime());
			bookHour.setText(s);
		}
	};
	DatePickerDialog.OnDateSetListener dateSetListener=new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
			Calendar calendar=Calendar.getInstance();
			// Both the picker and Calendar count months from zero, so the month needs no
			// adjustment.
			calendar.set(year,month,day);
			String s=simpleDateFormat.format(calendar.getTime());
			// cl set the picker's id to the id of the clicked view, which routes the date to
			// bookdate or wantedTime.
			switch (view.getId()){
				case R.id.book_date:
					bookdate.setText(s);
					break;
				case R.id.wanted_time:
					wantedTime.setText(s);
					break;

			}
		}
	};
	View.OnClickListener cl=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Calendar calendar=Calendar.getInstance();
			int h=calendar.get(Calendar.HOUR_OF_DAY);
			int m=calendar.get(Calendar.MINUTE);
			switch (v.getId()){
				case R.id.book_date:
				case R.id.wanted_time:
					datePickerDialog.show();
					// Setting the id here tags which field opened the shared dialog.
					datePickerDialog.getDatePicker().setId(v.getId());
					break;
				case R.id.book_hour:
					// A time can be picked only after a date, in line with the check in
					// canGoforward.
					if (TextUtils.isEmpty(bookdate.getText())){
						show("请先选择预约日期");
						return;
					}
					// Each tap creates a new 24-hour picker that starts at the current time.
					TimePickerDialog timePickerDialog=new TimePickerDialog(PdEditActivity.this,timeSetListener,h,m,true);
					timePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
					timePickerDialog.show();
					break;
				case R.id.read_telephones:

					// Without the permission, the request with code 100 continues in
					// onRequestPermissionsResult. With it, the picker opens directly with request
					// code 99.
					if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(PdEditActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 100);
					} else {
						Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
						startActivityForResult(intent, 99);
					}
					break;
				case R.id.source:
					// The source list dialog is built on first use and reused after that.
					if (sourceDialog==null){
						sourceDialog = HintDialog.getListDialog(PdEditActivity.this, "请选择客户来源", arrayAdapter, itemClickListener);
					}
					sourceDialog.show();
					break;
			}
		}
	};
	SimpleWatcher lengthWatacher=new SimpleWatcher(){
		@Override
		public void afterTextChanged(Editable s) {
			// Any text other than 12 or 24, for example "6", unchecks the 1年/2年 group.
			if (!TextUtils.equals(String.valueOf(s),"12")&&!TextUtils.equals(String.valueOf(s),"24")){
				lengths.setTextandCheck(null,null);
			}
		}
	};
	SimpleWatcher watacher=new SimpleWatcher(){
		@Override
		public void afterTextChanged(Editable s) {
			// The counter updates only when the first filter on comment is a LengthFilter. The
			// maximum shown is the fixed 50 and is not read from that filter, so 12 characters
			// display as "12/50".
			if (comment.getFilters()!=null&&comment.getFilters().length!=0&&comment.getFilters()[0] instanceof InputFilter.LengthFilter){
				StringBuilder stringBuilder= new StringBuilder().append(String.valueOf(s).length()).append("/").append(50);
				count.setText(stringBuilder);
			}
		}
	};
}
