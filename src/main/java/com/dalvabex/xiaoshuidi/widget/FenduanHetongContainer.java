/*
 * Lays out a list of contract segments, each a FenduanLinearlayout row that is inflated when the
 * add control is tapped and inserted just before that control. getSectionContract gathers the
 * rows' start dates, end dates and rents into comma-joined strings. canGoforward lets the flow
 * advance only when every row passes its own check and each compared pair of adjacent rows runs on
 * day after day. A checkbox reports its changes to an OnCheckedChangeListener, and setChecked and
 * setDivideEnabled drive that checkbox.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HetongInterface;
import com.dalvabex.xiaoshuidi.mvcwidget.FenduanLinearlayout;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FenduanHetongContainer extends LinearLayout implements HetongInterface {
	private float DEFAULT_TEXT_SZIE = 30f;
	private float DEFAULT_ITEM_HEIGHT = 84f;
	private float mChildOneMarginLeft;
	private float mChildTwoMarginLeft;
	private float mLineHeight;
	private int mLineColor;
	private float mAddTextSize;
	private int mAddTextColor;
	private String mAddText;
	private Drawable mArrowRightDrawable;
	private Drawable mAddDrawable;
	private Drawable mSwitchDrawable;
	private float mHeight;
	private float mTextSize;
	private int mTextColor;
	private float mPaddingLeft;
	private int mHintColor;
	private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
	private Context mContext;
	private int mIndex;
	private SparseArray<TextView> mStartTime;
	private SparseArray<TextView> mEndTime;
	private SparseArray<EditText> mMoney;
	private Map<String, String> mSectionContract;
	private OnCheckedChangeListener mListener;
	private CheckBox mCheckBox;
	private String mChildTwoKeyName;
	/**
	 * The map keys used by getSectionContract; their order start, end, rent is also the index
	 * order read from each row's getvalue.
	 */
	public static final String key_startTime = "start_time";
	public static final String key_endTime = "end_time";
	public static final String key_rental = "month_rental";
	private String mOriginStartDate;

	public FenduanHetongContainer(Context context) {
		this(context, null);
	}

	public FenduanHetongContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FenduanHetongContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout must be inflated before init(), because addSwitch looks up the add control
		// and the checkbox by id.
		LayoutInflater.from(context).inflate(R.layout.inflate_section_contract, this, true);
		mContext = context;

		init(attrs);
		init();
	}

	private void init(AttributeSet attrs) {

		// Attributes are matched by their position, 0 to 15, in the my_section_contracts
		// styleable. Only attributes set in XML are visited, so unset ones keep zero or null, and
		// the defaults apply only when a set attribute yields no usable value.
		TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.my_section_contracts);
		int indexCount = array.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			int index = array.getIndex(i);
			switch (index) {
				case 0:
					mAddDrawable = array.getDrawable(index);
					break;
				case 1:
					mPaddingLeft = array.getDimension(index, DEFAULT_TEXT_SZIE);
					break;
				case 2:
					mAddTextColor = array.getColor(index, DEFAULT_TEXT_COLOR);
					break;
				case 3:
					mAddTextSize = array.getDimension(index, DEFAULT_TEXT_SZIE);
					break;
				case 4:
					mAddText = array.getString(index);
					break;
				case 5:
					mArrowRightDrawable = array.getDrawable(index);
					break;
				case 6:
					mChildOneMarginLeft = array.getDimension(index, DEFAULT_ITEM_HEIGHT);
					break;
				case 7:
					mChildTwoMarginLeft = array.getDimension(index, DEFAULT_ITEM_HEIGHT);
					break;
				case 8:
					mChildTwoKeyName = array.getString(index);
					break;
				case 9:
					mHintColor = array.getColor(index, DEFAULT_TEXT_COLOR);
					break;
				case 10:
					mHeight = array.getDimension(index, DEFAULT_ITEM_HEIGHT);
					break;
				case 11:
					mLineColor = array.getColor(index, DEFAULT_TEXT_COLOR);
					break;
				case 12:
					mLineHeight = array.getDimension(index, DEFAULT_TEXT_SZIE);
					break;
				case 13:
					mSwitchDrawable = array.getDrawable(index);
					break;
				case 14:
					mTextColor = array.getColor(index, DEFAULT_TEXT_COLOR);
					break;
				case 15:
					mTextSize = array.getDimension(index, DEFAULT_TEXT_SZIE);
					break;
				default:
					break;
			}
		}
		// Releases the TypedArray; it must not be read after this.
		array.recycle();
	}

	private void init() {
		mIndex = 1;
		mStartTime = new SparseArray<>();
		mEndTime = new SparseArray<>();
		mMoney = new SparseArray<>();
		mSectionContract = new HashMap<>();
		addSwitch();
	}

	public void addFenduan() {
		// Runs the same click handler as a user tap, so each call adds one segment row.
		findViewById(R.id.add).performClick();
	}

	private void addSwitch() {
		findViewById(R.id.add).setOnClickListener(addClickListener);
		mCheckBox = (CheckBox) findViewById(R.id.cb);
		mCheckBox.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (mListener != null) {
					mListener.onCheckedChanged(isChecked);
				}
			}
		});
	}

	OnClickListener addClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.add) {
				// attachToRoot is false so that addView can place the row at a chosen index.
				View child = LayoutInflater.from(getContext()).inflate(R.layout.inflate_fenduan2, FenduanHetongContainer.this, false);
				// Inserting at the add control's current index puts the new row just above it, so
				// rows stay in the order they were added and the control stays below them.
				addView(child, indexOfChild(v));
			}

		}
	};

	public Map<String, String> getSectionContract() {
		List<FenduanLinearlayout> list = new ArrayList<>();
		LinkedHashMap<String, String> returnValue = new LinkedHashMap<>();
		// Only FenduanLinearlayout children are gathered, which skips the add control and any
		// other layout children.
		for (int i = 0; i < getChildCount(); i++) {

			View childAt = getChildAt(i);
			if (childAt instanceof FenduanLinearlayout) {

				list.add((FenduanLinearlayout) childAt);
			}
		}
		String[] keys = new String[]{key_startTime, key_endTime, key_rental};
		// Each key maps to that field of all segments joined by commas in child order; e.g.
		// rentals 1000 and 1200 give "1000,1200". With no segment children, each key maps to an
		// empty string.
		for (int i = 0; i < keys.length; i++) {
			StringBuffer sb = new StringBuffer();
			for (FenduanLinearlayout item : list
					) {
				// Value i of each row goes under keys[i].
				sb.append(item.getvalue().get(i));
				sb.append(",");
			}
			// Drops the trailing comma; an empty buffer is left as it is.
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			returnValue.put(keys[i], sb.toString());
		}
		return returnValue;
	}

	public void setOriginStartDate(String startDate) {
		mOriginStartDate = startDate;
	}

	/**
	 * Both are reused by canGoforward on every call, and setTime resets the calendar before each
	 * comparison.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	final Calendar calendar = Calendar.getInstance();

	/**
	 * 是否可以向前走
	 */
	@Override
	public boolean canGoforward() {
		for (int i = 0; i < getChildCount(); i++) {
			View childAt = getChildAt(i);
			if (childAt instanceof FenduanLinearlayout) {
				// The first row that fails its own check stops validation before any dates are
				// compared.
				if (!((FenduanLinearlayout) childAt).canGoforward()) {
					return false;
				}
			}
		}

		//判断时间的连续性
		for (int i = 1; i < getChildCount() - 1; i++) {
			FenduanLinearlayout childAt = (FenduanLinearlayout) getChildAt(i);
			if (getChildAt(i + 1) != null && i + 1 < getChildCount() - 1) {
				FenduanLinearlayout nextItem = (FenduanLinearlayout) getChildAt(i + 1);
				String endDate = childAt.tvendDate.getText().toString();
				String nextStartDate = nextItem.tvstartDate.getText().toString();
				try {
					// The end date plus one day must equal the next start exactly. A row ending on
					// the 31st of a 31-day month needs the next row to start on the 1st of the
					// following month, and any gap or overlap fails.
					Date parse = format.parse(endDate);
					calendar.setTime(parse);
					calendar.add(Calendar.DAY_OF_MONTH, 1);
					Date parse2 = format.parse(nextStartDate);
					if (!calendar.getTime().equals(parse2)) {
						// i+1 is the later row's child index, and it is shown in the message.
						Toast.makeText(getContext(), "第" + (i + 1) + "个合同的开始日期只能是前一个合同结束日期的后一天", Toast.LENGTH_SHORT).show();
						return false;
					}
				} catch (Exception e) {
					LogUtil.log(e.getMessage());
				}
			}
		}
		return true;
	}

	@Override
	public boolean canGoback() {
		// Always false, so this container never permits going back.
		return false;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mListener = listener;

	}

	/**
	 * Receives the checkbox's new checked state.
	 */
	public interface OnCheckedChangeListener {
		public void onCheckedChanged(boolean checked);
	}

	public void setDivideEnabled(boolean enabled) {
		mCheckBox.setEnabled(enabled);
	}

	/**
	 * The checkbox's listener fires when the state changes, so mListener hears this call as it
	 * would hear a tap.
	 */
	public void setChecked(boolean checked) {
		mCheckBox.setChecked(checked);
	}

	@Override
	public void editMode() {

	}

	@Override
	public void saveMode() {

	}

}
