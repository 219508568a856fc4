/*
 * A compound LinearLayout row for one contract segment: it inflates its own layout, lets the user
 * pick a start date, a duration or an explicit end date, pay or free mode, a rent amount and a
 * payment cycle, and returns them as a string list. Both date fields share one DatePickerDialog,
 * and the DatePicker's tag tells the listener which field to fill. The radio group derives the end
 * date from the start date through the shared calendar and format fields. Whether the
 * payment-cycle row shows depends on pay/free mode and on which activity topped the task when the
 * view was built.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.EditHetongActivity;
import com.dalvabex.xiaoshuidi.mvcui.YeZhuHetongActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HetongInterface;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 自定义linearlayout 用来显示 免租期
 */

public class MianzuqiLinearlayout extends LinearLayout implements HetongInterface{
	/**
	 * True in pay mode and false in free mode; getvalue turns it into "pay" or "free", and
	 * setPayMethodLL checks it.
	 */
	private  Boolean isfuzu = true;
	public TextView tvstartDate;
	public ImageView ivFuZu, ivMianZu;
	public TextView tvendDate;
	public EditText zujin1;
	public RadioGroup group;
	/**
	 * Values for the type field; only type_fenduan is tested, so any other value hides the rent
	 * row and skips the numbering done on attach.
	 */
	public static final int type_normal = 1;
	public static final int type_fenduan = 2;
	public TextView tvAdvanceDay;
	Context mcontext;
	/**
	 * Evaluated once during field initialisation, so it names the activity on top of the task when
	 * this view was built, not when it is clicked.
	 */
	private ComponentName componentName = ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE))
			.getRunningTasks(1).get(0).topActivity;
	OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.delete:
					// parent is assigned only in onAttachedToWindow, which is also the only place
					// this listener is attached to delete.
					parent.removeView(MianzuqiLinearlayout.this);
					break;
				case R.id.tvStartDate:
					// The tag tells onDateSet which field to fill: 1 for the start date, 2 for the
					// end date.
					dialog.getDatePicker().setTag(1);

					dialog.show();

					break;
				case R.id.tvEndDate:
					dialog.getDatePicker().setTag(2);
					dialog.show();
					break;
				case R.id.ivFuZu:
					ivFuZu.setBackground(getResources().getDrawable(R.drawable.fuzu_liang));
					ivMianZu.setBackground(getResources().getDrawable(R.drawable.mianzu_an));
					isfuzu = true;
					// Only the two contract activities adjust the rows; under any other activity
					// the rent and payment rows keep their current visibility.
					switch (componentName.getShortClassName().toString()) {
						case ".mvcui.YeZhuHetongActivity":
							// When the host activity reports isTakeIn, the rent row shows but the
							// payment-cycle row stays hidden.
							if (!YeZhuHetongActivity.isTakeIn()) {
								zujinlayout.setVisibility(VISIBLE);
								llPayMethod.setVisibility(VISIBLE);
							} else {
								zujinlayout.setVisibility(VISIBLE);
								llPayMethod.setVisibility(GONE);
							}
							break;
						case ".mvcui.EditHetongActivity":
							if (!EditHetongActivity.isTakeIn()) {
								zujinlayout.setVisibility(VISIBLE);
								llPayMethod.setVisibility(VISIBLE);
							} else {
								zujinlayout.setVisibility(VISIBLE);
								llPayMethod.setVisibility(GONE);
							}

							break;
						default:
							break;
					}

					break;
				case R.id.ivMianZu:
					isfuzu = false;
					// Rent "0.0" is the marker setValue later uses to restore free mode.
					zujin1.setText("0.0");
					ivFuZu.setBackground(getResources().getDrawable(R.drawable.fuzu_an));
					ivMianZu.setBackground(getResources().getDrawable(R.drawable.mianzu_liang));
					zujinlayout.setVisibility(GONE);
					llPayMethod.setVisibility(GONE);
					break;
				case R.id.llPayMethod:
					// The chosen entry's text goes into tvAdvanceDay and comes back as the fifth
					// element of getvalue.
					List<String> list = Arrays.asList(getResources().getStringArray(R.array.pay_cycle));
					DialogUtil.showSingleList(getContext(), "请选择租金支付方式", list, new DialogUtil.DialogItemClickListener<String>() {
						@Override
						public void onItemClick(String item, int position) {
							tvAdvanceDay.setText(item);
						}

						@Override
						public String getContent(String o) {
							return o;
						}
					});
					break;
				default:
					break;
			}
		}
	};
	private ViewGroup parent;
	public TextView title;
	public ImageView delete;
	/**
	 * The end date is cleared first, so an unchecked group or an unparsable start leaves it blank.
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {// 日期
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			try {
				tvendDate.setText("");
				java.util.Date updatedate = format.parse(tvstartDate.getText().toString());// 开始日期
				calendar.setTime(updatedate);
				// 根据选中的租期计算结束日期
				switch (checkedId) {
					case R.id.rbTime0:
						calendar.add(Calendar.MONTH, 6);
						calendar.add(Calendar.DATE, -1);
						break;
					case R.id.oneMonth:
						calendar.add(Calendar.MONTH, 1);
						calendar.add(Calendar.DATE, -1);
						break;
					case R.id.twoMonth:
						calendar.add(Calendar.MONTH, 3);
						calendar.add(Calendar.DATE, -1);
						break;
					case R.id.rbTime1:
						calendar.add(Calendar.YEAR, 1);
						calendar.add(Calendar.DATE, -1);
						break;
					case R.id.rbTime2:
						calendar.add(Calendar.YEAR, 2);
						calendar.add(Calendar.DATE, -1);
						break;
					default:
						// Reached with checkedId -1, for example after clearCheck, and returns
						// with the end date already blank.
						LogUtil.log(group.getCheckedRadioButtonId(), "  radiogroup 没有选中的情况");
						return;
				}
				String endTime = format.format(calendar.getTime());
				LogUtil.log("结束日期", endTime);
				tvendDate.setText(endTime);

			} catch (ParseException e) {
				e.printStackTrace();
				LogUtil.log("转换添加时间失败", e.getMessage());
			}
		}
	};
	boolean isShowPayMethod = false;// 是否显示支付方式
	private LinearLayout zujinlayout;
	private LinearLayout llPayMethod;

	public MianzuqiLinearlayout(Context context) {
		this(context, null);
	}

	public MianzuqiLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaching the inflated layout to this view makes its children findable by the
		// findViewById calls below.
		LayoutInflater.from(context).inflate(R.layout.inflate_fenduan_kery, this, true);
		title = findViewById(R.id.hetong_message);
		delete = findViewById(R.id.delete);
		tvstartDate = (TextView) findViewById(R.id.tvStartDate);
		tvstartDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		tvstartDate.setOnClickListener(clickListener);
		ivFuZu = (ImageView) findViewById(R.id.ivFuZu);
		ivMianZu = (ImageView) findViewById(R.id.ivMianZu);
		ivFuZu.setOnClickListener(clickListener);
		ivMianZu.setOnClickListener(clickListener);
		tvendDate = (TextView) findViewById(R.id.tvEndDate);
		zujin1 = (EditText) findViewById(R.id.zujin1);
		group = (RadioGroup) findViewById(R.id.radioGroup);
		zujinlayout = findViewById(R.id.zujinlayout);
		llPayMethod = findViewById(R.id.llPayMethod);
		llPayMethod.setOnClickListener(clickListener);
		tvAdvanceDay = findViewById(R.id.tvAdvanceDay);
		BaseActivity.setRed(this, R.id.h1, R.id.h2, R.id.h3, R.id.h4, R.id.h5, R.id.h6, R.id.h7);

		// All field initialisers, including calendar and dateSetListener declared further down,
		// run before this constructor body, so the dialog opens on the current date and is never
		// re-seeded.
		dialog = new DatePickerDialog(context, dateSetListener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		//初始化日期
		tvstartDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		calendar.setTime(new Date());
		// Computes the first end date from whichever radio button the layout checks by default.
		onTextChange();
		// type still holds its initial type_fenduan here, so the rent row stays visible until
		// setType changes it.
		if (type != type_fenduan)
			zujinlayout.setVisibility(GONE);

		switch (componentName.getShortClassName().toString()) {
			case ".mvcui.YeZhuHetongActivity":
				if (!YeZhuHetongActivity.isTakeIn()) {
					llPayMethod.setVisibility(VISIBLE);
				} else {
					llPayMethod.setVisibility(GONE);
				}
				break;
			case ".mvcui.EditHetongActivity":
				if (!EditHetongActivity.isTakeIn()) {
					llPayMethod.setVisibility(VISIBLE);
				} else {
					llPayMethod.setVisibility(GONE);
				}

				break;
			default:
				break;
		}
	}

	/**
	 * Runs the duration listener by hand for the current selection, with the group's listener
	 * detached during the call; the end-date click listener is added only once.
	 */
	public void onTextChange() {
		group.setOnCheckedChangeListener(null);
		checkedChangeListener.onCheckedChanged(group, group.getCheckedRadioButtonId());
		group.setOnCheckedChangeListener(checkedChangeListener);
		if (!tvendDate.hasOnClickListeners())
			tvendDate.setOnClickListener(clickListener);
	}

	/**
	 * Order is start date, end date, trimmed rent, "pay" or "free", then the payment-cycle text;
	 * both dates pass through timeError.
	 */
	public List<String> getvalue() {
		List<String> list = new ArrayList<>();
		list.add(timeError(tvstartDate.getText().toString()));
		list.add(timeError(tvendDate.getText().toString()));
		list.add(zujin1.getText().toString().trim());
		list.add(isfuzu ? "pay" : "free");
		list.add(tvAdvanceDay.getText().toString());
		return list;
	}

	/**
	 * Keeps characters 0-3, 5-6 and 8 onward and joins them with hyphens, so whatever sits at
	 * positions 4 and 7 becomes "-". Null, empty, undotted or shorter-than-ten strings come back
	 * unchanged.
	 */
	public static String timeError(String time) {
		if (TextUtils.isEmpty(time)) {
			return time;
		}
		if (time.contains(".")) {
			if (time.length() >= 10) {
				String[] date = new String[3];
				date[0] = time.substring(0, 4);
				date[1] = time.substring(5, 7);
				date[2] = time.substring(8);
				LogUtil.log(Arrays.toString(date));

				StringBuilder regretTime = new StringBuilder();

				for (int j = 0; j < 3; j++) {
					regretTime.append(date[j]);
					regretTime.append("-");
				}
				// Removes the hyphen appended after the third part.
				regretTime.deleteCharAt(regretTime.length() - 1);
				time = regretTime.toString();
			}
		}
		return time;
	}

	/**
	 * The payment-cycle row shows only when the caller allows it and the row is in pay mode.
	 */
	public void setPayMethodLL(boolean isShowPayMethodMianzuq) {
		this.isShowPayMethod = isShowPayMethodMianzuq;
		if (!isShowPayMethodMianzuq) {
			llPayMethod.setVisibility(GONE);

		} else {
			if (isfuzu) {
				llPayMethod.setVisibility(VISIBLE);
			} else {
				llPayMethod.setVisibility(GONE);
			}
		}
	}

	/**
	 * Lists with fewer than three items are ignored. Index 3 is never read, because free mode is
	 * inferred from a rent of exactly "0.0". Index 4 is shown with the 月付 suffix, and "0" hides
	 * the payment-cycle row.
	 */
	public void setValue(List<String> value) {
		if (value == null || value.size() < 3) {
			return;
		}

		tvstartDate.setText(timeError(value.get(0)));
		tvendDate.setText(timeError(value.get(1)));
		zujin1.setText(value.get(2));
		// Free mode returns here, so index 4 is ignored for free segments.
		if (value.get(2).equals("0.0")) {
			isfuzu = false;
			ivFuZu.setBackground(getResources().getDrawable(R.drawable.fuzu_an));
			ivMianZu.setBackground(getResources().getDrawable(R.drawable.mianzu_liang));
			zujinlayout.setVisibility(GONE);
			llPayMethod.setVisibility(GONE);
			return;
		}
		if (value.size() < 5) {
			return;
		}
		if (!value.get(4).equals("0")) {
			llPayMethod.setVisibility(VISIBLE);
			tvAdvanceDay.setText(value.get(4)+"月付");
		} else {
			llPayMethod.setVisibility(GONE);
		}

	}

	/**
	 * 用来判断是否有数据填写
	 */
	public boolean isInit() {
		//判断3个输入框写东西没
		boolean isinit = TextUtils.isEmpty(tvendDate.getText()) && TextUtils.isEmpty(tvstartDate.getText())
				&& TextUtils.isEmpty(zujin1.getText());
		//都为空返回true
		return isinit;
	}

	private int type = type_fenduan;

	/**
	 * Switches only the rent row; the numbering in onAttachedToWindow reads type on the next
	 * attach.
	 */
	public void setType(int type) {
		this.type = type;
		zujinlayout.setVisibility(type == type_fenduan ? VISIBLE : GONE);

	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (type != type_fenduan)
			return;
		parent = (ViewGroup) getParent();
		// The title shows the row's child index in its parent. Only rows at index 3 or higher get
		// a working delete button, so the parent's first three children cannot be removed this
		// way.
		title.setText("分段合同"+parent.indexOfChild(MianzuqiLinearlayout.this));
		if (parent.indexOfChild(MianzuqiLinearlayout.this) > 2) {
			delete.setOnClickListener(clickListener);
			delete.setVisibility(VISIBLE);
		}
	}

	DatePickerDialog dialog;
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	Calendar calendar = Calendar.getInstance();
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Unboxing assumes the click handler set a tag before show().
			int tag = (int) view.getTag();
			// monthOfYear is zero-based, so one is added; month and day are zero-padded to match
			// format, so monthOfYear 2 and dayOfMonth 5 give the suffix -03-05.
			String tag1 = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "")
					+ "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
			switch (tag) {
				case 1://开始
					tvstartDate.setText(tag1);
					onTextChange();
					break;
				case 2://结束
					//校验
					java.util.Date updatedate = null;
					try {
						updatedate = format.parse(tag1);
						java.util.Date startdate = format.parse(tvstartDate.getText().toString());
						// An end equal to the start is accepted; an earlier end is rejected and
						// leaves the old end date in place.
						if (updatedate.before(startdate)) {
							Toast.makeText(getContext(), "结束日期不能比开始日期早", Toast.LENGTH_SHORT).show();
							return;
						} else {
							tvendDate.setText(tag1);
							// Without the detach, clearCheck would fire the duration listener with
							// -1 and blank the end date just set.
							group.setOnCheckedChangeListener(null);
							group.clearCheck();
							group.setOnCheckedChangeListener(checkedChangeListener);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}

					break;
			}

		}
	};

	/**
	 * Sets the start to the day after startTime, after the same dot-to-hyphen rewrite as
	 * timeError, and stops the start field from being clickable. Empty or unparsable input is only
	 * logged.
	 */
	public void setStartTime(String startTime1) {

		String startTime = startTime1;
		if (TextUtils.isEmpty(startTime)) {
			LogUtil.log("分段合同设置开始时间Bug", startTime);
			return;
		}
		if (startTime.contains(".")) {
			if (startTime.length() >= 10) {
				String[] date = new String[3];
				date[0] = startTime.substring(0, 4);
				date[1] = startTime.substring(5, 7);
				date[2] = startTime.substring(8);
				LogUtil.log(Arrays.toString(date));

				StringBuilder regretTime = new StringBuilder();

				for (int j = 0; j < 3; j++) {
					regretTime.append(date[j]);
					regretTime.append("-");
				}
				regretTime.deleteCharAt(regretTime.length() - 1);
				startTime = regretTime.toString();
			}
		}
		try {
			java.util.Date updatedate = format.parse(startTime);
			calendar.setTime(updatedate);
			// calendar is shared with the duration listener, which resets it from the start text
			// before each use.
			calendar.add(Calendar.DATE, 1);//从下一天开始
			tvstartDate.setText(format.format(calendar.getTime()));
			tvstartDate.setClickable(false);
			onTextChange();
		} catch (Exception e) {
			LogUtil.log(e.getMessage(), startTime);
		}

	}

	/**
	 * 都是必填项
	 */
	public boolean checkFieldFilled(TextView field) {
		if (field == null) {
			return false;
		}
		boolean filled = !TextUtils.isEmpty(field.getText());
		ViewGroup parent = (ViewGroup) getParent();
		if (!filled) {
			Toast.makeText(getContext(), "" + field.getHint(), Toast.LENGTH_SHORT).show();
		}
		return filled;
	}

	@Override
	public boolean canGoforward() {
		boolean fenge = (ViewGroup) getParent() instanceof MianzuqiHetongContainer;
		// Short-circuits, so at most one toast appears, and the start date is checked first.
		return checkFieldFilled(tvstartDate)
				&& checkFieldFilled(tvendDate);
	}

	@Override
	public boolean canGoback() {
		return false;
	}

	@Override
	public void editMode() {

	}

	@Override
	public void saveMode() {

	}
}
