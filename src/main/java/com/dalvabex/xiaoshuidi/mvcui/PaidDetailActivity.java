/*
 * Shows one customer record, loaded by the id passed in the "obj" extra, as a header, a contact
 * line, a booking time and an operation log drawn as a vertical timeline. Requests are told apart
 * by id: 1 fetches the detail, 2 fetches the operator list for reassignment, and 3 sends the
 * reassignment PATCH, after which request 1 is sent again. The parsed Detail is kept as a tag on
 * the name view, and the title bar and action buttons read it back from there, so they show a
 * failure message until the first load succeeds. Actions are gated by MyApp.permission flags, and
 * calling goes through the CALL_PHONE runtime permission with request code 100.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaidDetailActivity extends PythonBaseActivity {
	TextView name, source, booktime;
	/**
	 * Customer id from the launching intent; it is reused in every URL and extra built here, so
	 * doFirstRequest must run before any click handler.
	 */
	String documentId;
	TextView fenpei, qianyue, genjin;
	ImageView call;
	LinearLayout layout;
	RecyclerView view;
	EasyAdapter<Log> adapter;

	Paint linePaint;
	Paint fillPaint;
	Paint fwPaint;

	/**
	 * Timeline dot radius in pixels; min_radius is the same radius less half the stroke width, so
	 * the white fill stays inside the grey ring.
	 */
	int radius;
	float min_radius;
	int lineWidth;

	GridLayout gridLayout;
	TextView room;

	@Override
	public void doFirstRequest() {
		// Builds a URL such as "api/v1/customers/42" for an id of "42"; success and failure come
		// back as request id 1.
		documentId = getIntent().getStringExtra("obj");
		request(newRequest(1, "GET",
				URL_PAID_Detail.concat("/").concat(documentId), null), true);
	}

	@Override
	public void initsetAndMap(HashSet<Integer> errCode,
			SparseArrayCompat<View> errMap) {
		super.initsetAndMap(errCode, errMap);
		// Registers the three request ids used here with the error-code set the base class hands
		// in.
		errCode.add(1);
		errCode.add(2);
		errCode.add(3);
	}

	@Override
	public void onTitleBarClick(int id) {
		super.onTitleBarClick(id);
		if (id == R.id.right_container) {
			Detail detail = (Detail) name.getTag(R.id.tag1);
			if (name.getTag(R.id.tag1) == null) {
				show("获取客户详情失败,请退出重试");
				return;
			}
			Intent intent = new Intent(this, PdDetailActivity.class)
					.putExtra("obj", documentId).putExtra("title", "客户详情");
			intent.removeExtra("right_text");
			// Status 1 lets the next screen offer deletion, statuses 6 and 7 get no right-hand
			// action, and any other status gets the more icon.
			if (detail.status == 1)
				intent.putExtra("right_text", "删除客户");
			else if (detail.status == 6 || detail.status == 7) {
			} else {
				intent.putExtra("right_icon", R.drawable.icon_titlebar_more);
			}
			startActivity(intent);
		}
	}

	/**
	 * One operation-log entry, filled from the "logs" array of the detail response.
	 */
	private static class Log{
		public String operated_at;
		public String log_str;
		public int id;

		@Override
		public String toString() {
			return "Log{" +
					"operated_at='" + operated_at + '\'' +
					", log_str='" + log_str + '\'' +
					", id=" + id +
					'}';
		}
	}

	/**
	 * Attributes of the customer record, filled by JsonUtils from data.attributes; status 1, 6 and
	 * 7 pick the screen mode in setDetail.
	 */
	private static class Detail {
		public String name;
		public String sex;
		public String phone;
		public int source;
		public int urgency;
		public String wanted_day;
		public String address;
		public String min_rent;
		public String max_rent;
		public String headcount;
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
	 * Operator choice in the reassignment list; toString returns the name, so the list row shows
	 * the name, or "null" when it is missing.
	 */
	private static class Worker {
		public String name;
		public int id;
		public String role;
		public int type;

		@Override
		public String toString() {
			return String.valueOf(name);
		}
	}

	@Override
	public int getLayoutres() {
		return R.layout.activity_paid_detail;
	}

	@Override
	public void handleMessage(Message msg) {

	}

	/**
	 * Draws the timeline in each row's left padding column: the first dot is solid with a line
	 * going down only when there are more rows, middle rows get a full-height line with a hollow
	 * dot, and the last row gets a line going up with a hollow dot.
	 */
	RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
		Rect rect = new Rect();

		@Override
		public void onDrawOver(Canvas c, RecyclerView parent,
				RecyclerView.State state) {
			super.onDrawOver(c, parent, state);
			for (int i = 0; i < parent.getChildCount(); i++) {
				rect.setEmpty();
				View view = parent.getChildAt(i);
				// rect is then set so it spans from the child's left edge to the value of its left
				// padding, which puts centerX in the middle of that column; with left 0 and
				// padding 40, centerX is 20.
				parent.getChildVisibleRect(view, rect, null);
				rect.right = view.getPaddingLeft();
				rect.bottom = rect.top + view.getHeight();
				int position = parent.getChildAdapterPosition(view);
				c.save();
				if (position == 0) {
					if (parent.getAdapter().getItemCount() != 1)
						c.drawLine(rect.centerX(), rect.centerY(),
								rect.centerX(), rect.bottom, linePaint);//画下面直线
					c.drawCircle(rect.centerX(), rect.centerY(), radius,
							fillPaint);// 绘制小圆点
					c.restore();
				} else if (position + 1 == parent.getAdapter().getItemCount()) {
					c.drawLine(rect.centerX(), rect.centerY(), rect.centerX(),
							rect.top, linePaint);// 画上面直线
					// The white disc of min_radius is drawn first so it hides the line under the
					// dot, then the grey ring is stroked over it.
					c.drawCircle(rect.centerX(), rect.centerY(), min_radius,
							fwPaint);// 填充背景颜色
					c.drawCircle(rect.centerX(), rect.centerY(), radius,
							linePaint);// 画小圆
					c.restore();
					// Returning here stops the loop once the last adapter position has been drawn.
					return;
				} else {
					c.drawLine(rect.centerX(), rect.top, rect.centerX(),
							rect.bottom, linePaint);// 画分割线
					c.drawCircle(rect.centerX(), rect.centerY(), min_radius,
							fwPaint);// 填充背景颜色
					c.drawCircle(rect.centerX(), rect.centerY(), radius,
							linePaint);// 画小圆
					c.restore();
				}
			}
		}
	};

	@Override
	public void initView() {
		lineWidth = resources.getDimensionPixelOffset(R.dimen.dp1);
		radius = resources.getDimensionPixelOffset(R.dimen.msg_size);
		// For example, radius 8 and lineWidth 2 give min_radius 7, half the stroke inside the
		// ring's outline.
		min_radius = radius - lineWidth * 0.5F;

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);// 抗锯齿
		linePaint.setColor(0xFFCCCCCC);
		linePaint.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.dp1));// 设置线宽
		linePaint.setStyle(Paint.Style.STROKE);// 设置为空心

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);// 抗锯齿
		fillPaint.setColor(ContextCompat
				.getColor(this, R.color.textcolor_titlebar_right));
		fillPaint.setStyle(Paint.Style.FILL);// 设置为实心

		// Copies fillPaint's flags and FILL style, then sets the colour to -1, which is opaque
		// white as an ARGB int.
		fwPaint = new Paint(fillPaint);
		fwPaint.setColor(-1);

		name = (TextView) findViewById(R.id.name);
		source = (TextView) findViewById(R.id.source);
		booktime = (TextView) findViewById(R.id.book_time);
		fenpei = (TextView) findViewById(R.id.fenpei);
		qianyue = (TextView) findViewById(R.id.sign);
		genjin = (TextView) findViewById(R.id.status);
		call = (ImageView) findViewById(R.id.call);
		setliteners(clickListener, fenpei, qianyue, genjin, call);

		layout = (LinearLayout) findViewById(R.id.layout);
		view = (RecyclerView) findViewById(R.id.recycleView);
		view.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false));
		view.addItemDecoration(decoration);
		// Rows bind only data passed later through addData; the first row's text uses the accent
		// colour and all others use grey.
		this.adapter = new EasyAdapter<Log>(-1, null) {

			@Override
			public int getItemViewLayoutId(Log bean) {
				return R.layout.item_paidan_log;
			}

			@Override
			public void bindBean(ViewHodler vh, Log bean) {
				int color = ContextCompat.getColor(vh.itemView.getContext(),R.color.c_666666);
				if (vh.getAdapterPosition() == 0) {
					color = ContextCompat.getColor(vh.itemView.getContext(), R.color.textcolor_titlebar_right);
				}
				vh.setText_and_color(R.id.time, bean.operated_at,color)
						.setText_and_color(R.id.log, bean.log_str,color);
				// A child tagged "1" gets a bottom padding of half a dp on every row except the
				// last; layouts without that child skip this step.
				View v = vh.itemView.findViewWithTag("1");
				if (v == null){
					return;
				}
				if (vh.getAdapterPosition() + 1 == getItemCount()) {
					v.setPadding(0, 0, 0, 0);
				} else {
					v.setPadding(0, 0, 0,
							resources.getDimensionPixelOffset(R.dimen.dp0_5));
				}
			}

		};
		view.setAdapter(adapter);

		gridLayout = (GridLayout) findViewById(R.id.gridLayout);
		// This "view room" button is built here but not yet placed in the grid; visiView puts it
		// in the call button's slot, which is why it copies that button's layout params.
		room = new TextView(this);
		room.setGravity(Gravity.CENTER);
		room.setTextColor(ContextCompat.getColor(this, R.color.textcolor_titlebar_right));
		room.setTextSize(15);
		room.setText("查看房间");
		room.setLayoutParams(call.getLayoutParams());
		room.setOnClickListener(clickListener);
		room.setId(R.id.h1);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			Detail detail = (Detail) name.getTag(R.id.tag1);
			if (name.getTag(R.id.tag1) == null) {
				show("获取客户详情失败,请退出重试");
				return;
			}
			switch (v.getId()) {
			case R.id.status:
				// Each case checks its own permission flag first and returns with a message if it
				// is missing, so nothing is opened or requested.
				if (!MyApp.permission.isCrm_manage_follow()) {
					show("抱歉,您没有标记客户的权限");
					return;
				}
				intent.setClass(v.getContext(), PdNewStatusActivity.class)
						.putExtra("obj", documentId)
						.putExtra("obj2", detail.status_display)
						.putExtra("title", "标记")
						.putExtra("right_text", "提交");
				startActivity(intent);
				break;
			case R.id.call:
				// Without CALL_PHONE the call is not placed here; the system prompt is shown with
				// code 100, and onRequestPermissionsResult places the call once the user grants
				// it.
				if (ActivityCompat.checkSelfPermission(v.getContext(),
						Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
					ActivityCompat
							.requestPermissions(
									PaidDetailActivity.this,
									new String[] { Manifest.permission.CALL_PHONE },
									100);
				else {
					Uri data = Uri.parse("tel:" + detail.phone);
					intent.setAction(Intent.ACTION_CALL).setData(data);
					startActivity(intent);
				}
				break;
			case R.id.fenpei:
				if (!MyApp.permission.isCrm_manage_transfer()) {
					show("抱歉,您没有分配客户的权限");
					return;
				}
				// The operator list arrives as request 2 and is shown in a picker dialog in
				// onResponseSuccess.
				request(newRequest(2, "GET", URL_GET_OPERATORS, null), true);
				break;
			case R.id.sign:
				if (!MyApp.permission.isCrm_manage_sign()) {
					show("抱歉,您没有签约的权限");
					return;
				}
				// String.valueOf turns a missing name, phone or id into the text "null" rather
				// than leaving the value out.
				ContentValues map = new ContentValues();
				map.put("name", String.valueOf(detail.name));
				map.put("tel", String.valueOf(detail.phone));
				map.put("documentary_id", String.valueOf(documentId));
				intent.putExtra(EasyActivity.Key_Map, map);
				intent.setClass(v.getContext(), ZukeHetongActivity.class);
				startActivity(intent);
				break;
			}
		}
	};

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Dials using the Detail stored on the name view, so it needs the first load to have
		// finished.
		if (requestCode == 100 && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Detail detail = (Detail) name.getTag(R.id.tag1);
			Uri data = Uri.parse("tel:" + detail.phone);
			startActivity(new Intent().setAction(Intent.ACTION_CALL)
					.setData(data));
		} else
			show("拨打电话的权限需要被授权");
	}

	final String URL_PAID_Detail = "api/v1/customers";
	final String URL_GET_OPERATORS = "api/v1/operators";
	final String URL_RESET_ID = "api/v1/customers";

	@Override
	public void onResponseError(int id, int code, String error) {
		LogUtil.log(id, code, error);
		switch (id) {
		case 1:
			// A 404 on the detail means the record is gone, so the screen closes; other errors
			// show the "detail" field of the error JSON.
			if (code == 404) {
				show("此派单已被删除");
				finish();
			} else
				show(JsonUtils.getJsonValue(error, "errors", "detail"));
			break;
		case 2:
			break;
		case 3:
			show(JsonUtils.getJsonValue(error, "errors", "detail"));
			break;
		}
	}

	@Override
	public void onResponseSuccess(int id, byte[] result) {
		String json = new String(result);
		LogUtil.log(id, json);
		switch (id) {
		case 1:
			// The detail comes from data.attributes and its log list from data.attributes.logs;
			// setDetail does nothing if either parse returns null.
			String[] keys = new String[] { "data", "attributes" };
			Detail detail = JsonUtils.fromJson(Detail.class, json,
					keys);
			keys = new String[] { "data", "attributes", "logs" };
			List<Log> list = JsonUtils.parseList(Log.class, json, keys);
			LogUtil.log("获取派单详情", detail);
			LogUtil.log("获取日志", list);
			setDetail(detail, list);
			break;
		case 2:
			keys = new String[] { "data", "attributes" };
			List<Worker> opt = JsonUtils.parseList(Worker.class, json, keys);
			if (opt == null)
				return;
			// The adapter and the dialog are created once and reused, and later loads only replace
			// the adapter's items.
			if (arrayAdapter == null) {
				arrayAdapter = new ArrayAdapter<Worker>(this,
						R.layout.item_list_popupwindow, R.id.appartment_name) {
					@Override
					public View getView(int pos, View view, ViewGroup par) {
						view = super.getView(pos, view, par);
						TextView tv = (TextView) view
								.findViewById(R.id.appartment_name);
						Detail detail = (Detail) name.getTag(R.id.tag1);
						tv.setTextColor(Color.GRAY);
						// The operator whose id matches the customer's current operator_id is
						// drawn in the accent colour, and all others in grey.
						if (TextUtils.equals(String.valueOf(getItem(pos).id),
								detail.operator_id))
							tv.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor_titlebar_right));
						return view;
					}
				};
			}
			arrayAdapter.clear();
			arrayAdapter.addAll(opt);
			if (dialog == null) {
				dialog = HintDialog.getListDialog(this, "请选择要分配的员工",
						arrayAdapter,
						new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(
									AdapterView<?> parent, View view,
									int position, long id) {
								Detail detail = (Detail) name.getTag(R.id.tag1);
								// Choosing the current operator just closes the dialog; any other
								// choice sends a PATCH with "new_operator" set to that operator's
								// id.
								if (TextUtils
										.equals(detail.operator_id, String
												.valueOf(arrayAdapter
														.getItem(position).id))) {
									dialog.dismiss();
									return;
								}
								LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
								map.put("new_operator", arrayAdapter
										.getItem(position).id);
								request(newRequest(3, "PATCH",
										URL_RESET_ID + "/" + documentId, map), true);
								dialog.dismiss();
							}
						});
			}
			dialog.show();
			break;
		case 3:
			show("客户分配成功");
			// Reloads the detail so the header and log show the new operator.
			doFirstRequest();
			break;
		}
	}

	private void setDetail(Detail detail, List<Log> list) {
		if (detail == null || list == null)
			return;
		String name = String.valueOf(detail.name);
		// "male" maps to one salutation, any other non-empty value to the other, and an empty sex
		// to two spaces.
		String thousp = detail.sex;
		if (TextUtils.equals(thousp, "male"))
			thousp = " 先生 ";
		else
			thousp = " 女士 ";
		if (TextUtils.isEmpty(detail.sex))
			thousp = "  ";
		String house_type = "";
		// A house type with a comma in it is left out of the header.
		if (!TextUtils.isEmpty(detail.house_type)
				&& !String.valueOf(detail.house_type).contains(",")) {
			house_type = detail.house_type;
		}
		TextView title = (TextView) titleBar.findViewById(R.id.title);
		String status = "";
		// Status 1 is the unassigned mode, shown with an urgency label, the assign button and no
		// action bar; any other status shows its display text, and statuses 6 and 7 hide the
		// action bar again as finished.
		if (detail.status == 1) {
			status = String.valueOf(MapUtils.getkey(PaidActivity.urgencyLevels,
					detail.urgency));
			// Urgency 0 replaces whatever the urgencyLevels lookup returned.
			if (detail.urgency == 0)
				status = "暂缓";
			fenpei.setVisibility(View.VISIBLE);
			layout.setVisibility(View.GONE);
			title.setText("待分配客户");
		} else {
			status = String.valueOf(detail.status_display);
			fenpei.setVisibility(View.GONE);
			layout.setVisibility(View.VISIBLE);
			title.setText("进行中客户");
			if (detail.status == 6 || detail.status == 7) {
				layout.setVisibility(View.GONE);
				title.setText("已完成用户");
			}
		}
		StringBuilder builder = new StringBuilder();
		builder.append(name).append(thousp);
		if (!TextUtils.isEmpty(house_type)) {
			builder.append("  (").append(house_type).append(")   ");
		}
		builder.append(status);
		SpannableString text = new SpannableString(builder);
		RelativeSizeSpan displayText = new RelativeSizeSpan(0.8f);
		ForegroundColorSpan color = new ForegroundColorSpan(-65536);// Color.RED
		// The 0.8 size span covers the house-type part and the red span covers the status; for
		// example, name 2, salutation 4, status 2 and a total of 15 give size 6 to 13 and red 13
		// to 15, and with no house type the size span is empty.
		text.setSpan(displayText, name.length() + thousp.length(),
				text.length() - status.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		text.setSpan(color, text.length() - status.length(), text.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		this.name.setText(text);
		// From here on the click handlers and dialogs can read this Detail.
		this.name.setTag(R.id.tag1, detail);
		builder = new StringBuilder(detail.phone);
		builder.append("/").append(
				PaidActivity.tenantSource.get(Integer.valueOf(detail.source)));
		source.setText(builder);
		String time = detail.book_time;
		if (TextUtils.isEmpty(detail.book_time))
			time = "无";
		this.booktime.setText(new StringBuilder("预约时间: ").append(time));
		// The new log entries are handed to the adapter's addData.
		PaidDetailActivity.this.adapter.addData(list);

	}

	/**
	 * Swaps the call icon and the room button in the same grid slot, true showing call and false
	 * showing room; the index is taken before removal so the other view goes back to the same
	 * position.
	 */
	private void visiView(final boolean call) {
		if (call) {
			if (gridLayout.indexOfChild(room) != -1) {
				int idx = gridLayout.indexOfChild(room);
				gridLayout.removeView(room);

				gridLayout.addView(this.call,idx);
				this.call.setVisibility(View.VISIBLE);
			}
		} else
			 {
			if (gridLayout.indexOfChild(this.call) != -1) {
				int idx = gridLayout.indexOfChild(this.call);
				gridLayout.removeView(this.call);
				// remove会改变索引
				gridLayout.addView(room,idx);
				room.setVisibility(View.VISIBLE);
			}
		}
	}

	AlertDialog dialog;
	ArrayAdapter<Worker> arrayAdapter;
}
