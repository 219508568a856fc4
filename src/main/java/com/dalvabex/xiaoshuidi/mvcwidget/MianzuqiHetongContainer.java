/*
 * Builds a list of date-and-rent segments. The constructor inflates a fixed layout that holds an
 * add control and a checkbox, and each click on add inflates another segment and inserts it at the
 * add control's position. getSectionContract gathers the MianzuqiLinearlayout children in order
 * into one comma-joined value per key. canGoforward checks each segment, then checks that each
 * segment starts the day after the previous one ends. The checkbox state goes to a single
 * OnCheckedChangeListener, and setPay pushes a flag to every segment.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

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
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MianzuqiHetongContainer extends LinearLayout implements HetongInterface {
    public static final String segment_type = "segment_type";
    public static final String segment_pay_method = "segment_pay_method";
    public static final String key_startTime = "start_time";
    public static final String key_endTime = "end_time";
    public static final String key_rental = "month_rental";

    private OnCheckedChangeListener mListener;
    private float DEFAULT_TEXT_SZIE = 30;
    private Context mContext;
    private Drawable mAddDrawable;
    private float mPaddingLeft;
    private int mAddTextColor;
    private float mAddTextSize;
    private String mAddText;
    private Drawable mArrowRightDrawable;
    private float mChildOneMarginLeft;
    private float mChildTwoMarginLeft;
    private String mChildTwoKeyName;
    private int mHintColor;
    private float mHeight;
    private int mLineColor;
    private float mLineHeight;
    private Drawable mSwitchDrawable;
    private int mTextColor;
    private float mTextSize;
    private float DEFAULT_ITEM_HEIGHT = 84;
    /**
     * Field initializers run after the LinearLayout constructor returns, so getResources() can
     * already be called here.
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
    private int mIndex;
    private SparseArray<TextView> mStartTime;
    private SparseArray<TextView> mEndTime;
    private SparseArray<EditText> mMoney;
    private Map<String, String> mSectionContract;
    private CheckBox mCheckBox;
    OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Only the add control is handled; any other view given this listener does
                // nothing.
                case R.id.add:
                    // Inserting at indexOfChild(v) puts the new segment where the add control was
                    // and pushes the add control down one slot, so it stays after every segment.
                    addView(LayoutInflater.from(getContext()).inflate(R.layout.inflate_fenduan3, MianzuqiHetongContainer.this, false), indexOfChild(v));
                    break;
            }
        }

    };
    /**
     * canGoforward uses both to parse segment dates; the calendar is reset with setTime before
     * each comparison.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();

    public MianzuqiHetongContainer(Context context) {
        this(context, null);
    }

    public MianzuqiHetongContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MianzuqiHetongContainer(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Inflating before init lets addSwitch find the add control and the checkbox among the
        // children.
        LayoutInflater.from(context).inflate(R.layout.inflate_section_kery3, this, true);
        mContext = context;
        // Styled attributes are read before init() wires up the children.
        init(attrs);
        init();
    }

    private void init(AttributeSet attrs)
    {
        TypedArray ta = mContext.obtainStyledAttributes(attrs,
                R.styleable.my_section_contracts);
        // Only attributes that have a value in XML or a style are visited, so the fields of unset
        // ones keep their Java defaults of null or zero.
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++)
        {
            int attr = ta.getIndex(i);
            // The case labels are positions within the my_section_contracts styleable array, so
            // they depend on the order declared there.
            switch (attr)
            {
                case 0:
                    mAddDrawable = ta.getDrawable(attr);
                    break;
                case 1:
                    //填充
                    mPaddingLeft = ta.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
                case 2:
                    //添加字体颜色
                    mAddTextColor = ta.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case 3:
                    //添加字体大小
                    mAddTextSize = ta.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
                case 4:
                    //添加文本
                    mAddText = ta.getString(attr);
                    break;
                case 5:
                    //右箭头
                    mArrowRightDrawable = ta.getDrawable(attr);
                    break;
                case 6:
                    //边距
                    mChildOneMarginLeft = ta.getDimension(attr, DEFAULT_ITEM_HEIGHT);
                    break;
                case 7:
                    //边距
                    mChildTwoMarginLeft = ta.getDimension(attr, DEFAULT_ITEM_HEIGHT);
                    break;
                case 8:
                    mChildTwoKeyName = ta.getString(attr);
                    break;
                case 9:
                    mHintColor = ta.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case 10:
                    //高度
                    mHeight = ta.getDimension(attr, DEFAULT_ITEM_HEIGHT);
                    break;
                case 11:
                    //线条颜色
                    mLineColor = ta.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case 12:
                    //线条高度
                    mLineHeight = ta.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
                case 13:
                    //切换图像
                    mSwitchDrawable = ta.getDrawable(attr);
                    break;
                case 14:
                    //文字颜色
                    mTextColor = ta.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case 15:
                    //字体大小
                    mTextSize = ta.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
            }
        }
        ta.recycle();
    }

    private void init()
    {
        mIndex = 1;
        mStartTime = new SparseArray<>();
        mEndTime = new SparseArray<>();
        mMoney = new SparseArray<>();
        mSectionContract = new HashMap<>();
        addSwitch();
    }

    public void addFenduan()
    {
        // performClick runs the same clickListener as a tap, so a segment added from code takes
        // the same insertion path.
        findViewById(R.id.add).performClick();
    }

    private void addSwitch()
    {
        findViewById(R.id.add).setOnClickListener(clickListener);
        mCheckBox = (CheckBox) findViewById(R.id.cb);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Nothing happens when no listener is set; only one listener is kept, and a later
                // setOnCheckedChangeListener call replaces it.
                if (mListener != null)
                    mListener.onCheckedChanged(isChecked);
            }
        });
    }

    /**
     * Builds one comma-joined value per key, with one entry per segment in child order. For
     * example, two segments with rents "3000" and "" give month_rental "3000,0". With no segment,
     * each key maps to an empty string.
     */
    public Map<String, String> getSectionContract()
    {
        List<MianzuqiLinearlayout> con = new ArrayList<MianzuqiLinearlayout>();
        Map<String, String> sectionContract = new LinkedHashMap<String, String>();
        // The position of each key here is also the position read from every segment's getvalue()
        // list, so the two orders must stay aligned.
        final String[] keys = {key_startTime, key_endTime, key_rental, segment_type, segment_pay_method};
        for (int i = 0; i < this.getChildCount(); i++)
        {
            View view = this.getChildAt(i);
            if (view instanceof MianzuqiLinearlayout)
            {
                con.add((MianzuqiLinearlayout) view);
            }
        }
        for (int i = 0; i < keys.length; i++)
        {
            StringBuffer value = new StringBuffer();
            // Pay-method labels are turned into month counts by changeStr before they are joined.
            if (i == 4)//支付方式
            {
                for (MianzuqiLinearlayout itemView : con)
                {
                    value.append(changeStr(itemView.getvalue().get(i)));
                    value.append(",");
                }
                // Deleting the last character removes the trailing comma that follows the final
                // segment.
                sectionContract.put(keys[i], value.length() > 0 ? value.deleteCharAt(value.length() - 1).toString() : "");
            } else if (i == 2)//月租金
            {
                for (MianzuqiLinearlayout itemView : con)
                {
                    value.append(itemView.getvalue().get(i).equals("") ? "0" : itemView.getvalue().get(i));
                    value.append(",");
                }
                sectionContract.put(keys[i], value.length() > 0 ? value.deleteCharAt(value.length() - 1).toString() : "");
            } else {
                for (MianzuqiLinearlayout itemView : con)
                {
                    value.append(itemView.getvalue().get(i));
                    value.append(",");
                }
                sectionContract.put(keys[i], value.length() > 0 ? value.deleteCharAt(value.length() - 1).toString() : "");
            }
        }
        return sectionContract;
    }

    /**
     * Maps each payment label to a month-count string from "1" to "12"; any other text comes back
     * unchanged, and a null value throws a NullPointerException from the string switch.
     */
    public String changeStr(String value)
    {
        switch (value){
            case "月付":
                value = "1";
                break;
            case "2月付":
                value = "2";
                break;
            case "季付":
                value = "3";
                break;
            case "4月付":
                value = "4";
                break;
            case "5月付":
                value = "5";
                break;
            case "半年付":
                value = "6";
                break;
            case "7月付":
                value = "7";
                break;
            case "8月付":
                value = "8";
                break;
            case "9月付":
                value = "9";
                break;
            case "10月付":
                value = "10";
                break;
            case "11月付":
                value = "11";
                break;
            case "年付":
                value = "12";
                break;
        }
        return value;
    }

    public void setOriginStartDate(String startDate)
    {
        this.mOriginStartDate = startDate;
    }

    private String mOriginStartDate;

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
    {
        this.mListener = listener;
    }

    public void setDivideEnabled(boolean enable)
    {
        // Disabling only stops the user from toggling the checkbox; setChecked still changes it.
        mCheckBox.setEnabled(enable);
    }

    public void setChecked(boolean enable)
    {
        // A change made here fires the checkbox listener just as a tap does, so mListener is
        // notified whenever the state actually changes.
        mCheckBox.setChecked(enable);
    }

    public void setPay(boolean b) {
        // Only MianzuqiLinearlayout children receive the flag.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof MianzuqiLinearlayout) {
                ((MianzuqiLinearlayout) v).setPayMethodLL(b);
            }
        }
    }

    MianzuqiLinearlayout mianzuqiLinearlayout1;
    MianzuqiLinearlayout mianzuqiLinearlayout2;
    @Override
    public boolean canGoforward() {
        // Each segment first validates its own fields, and the first failure ends the check.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof MianzuqiLinearlayout) {
                if (!((MianzuqiLinearlayout) v).canGoforward()) {
                    return false;
                }
            }
        }
        // Pairs run from child 1 up to the second-to-last child, so the first and last children
        // never take part. With five children, pairs (1,2) and (2,3) are compared, and i=3 is
        // skipped because 4 is not below 4.
        for (int i = 1; i < getChildCount()-1; i++) {
            MianzuqiLinearlayout previousLayout = (MianzuqiLinearlayout) getChildAt(i);//前一个
            if (getChildAt(i+1) != null && i+1 < getChildCount()-1) {
                MianzuqiLinearlayout nextLayout = (MianzuqiLinearlayout) getChildAt(i+1);//后一个
                String endDateStr = previousLayout.tvendDate.getText().toString();
                String startDateStr = nextLayout.tvstartDate.getText().toString();
                try {
                    Date endDate = format.parse(endDateStr);
                    // The previous end plus one day must equal the next start exactly, so an end
                    // on the 31st of a month only accepts a start on the 1st of the next month.
                    calendar.setTime(endDate);
                    calendar.add(Calendar.DATE, 1);
                    Date startDate = format.parse(startDateStr);
                    if (calendar.getTime().equals(startDate)){//相同
                    } else {//不同
                        // The number in the message is i+1, the child index of the later segment.
                        Toast.makeText(getContext(), "第" + (i+1) + "个合同的开始日期只能是前一个合同结束日期的后一天", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } catch (Exception e) {
                    // A date that fails to parse is only logged, so that pair counts as passing.
                    LogUtil.log(e.getMessage());
                }

            }

        }
        return true;
    }

    @Override
    public boolean canGoback() {
        // Always false, whatever the segments hold.
        return false;
    }

    public interface OnCheckedChangeListener
    {
        public void onCheckedChanged(boolean divideEnabled);
    }

    @Override
    public void editMode() {

    }

    @Override
    public void saveMode() {

    }
}
