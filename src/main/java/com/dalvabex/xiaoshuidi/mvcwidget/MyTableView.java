/*
 * Builds a vertical compound widget: a header row with a title, a coloured marker, a date-range
 * selector and a hidden image, stacked above a private TableView that draws one of five chart
 * kinds straight onto a Canvas from JSON. The chart kind comes from the content description in the
 * constructor or from setModeAndObject, and the data comes from setData. Those setters and
 * setShapeType write into TableView fields, call argumentChange to refresh the header, and request
 * a layout, so onMeasure sizes the chart from its width and onDraw paints it. Picking a range
 * entry, or confirming a custom date pair in a bottom sheet, updates the selector's tag and text,
 * and textListener passes the tag's NameCode to the registered OnItemClickListener. For TYPE4 a
 * month/year radio switch is inserted above the chart, and taps on its bars are kept in a
 * SparseArray so the tapped bar gets a value bubble.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.utils.AlgorithmUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.utils.utils_hz.ViewUtlis;
import com.dalvabex.xiaoshuidi.window.ListAlert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The header row is child 0 and tableView is child 1, or child 2 once the TYPE4 switch is
 * inserted. onViewAdded rejects any other TableView, and setOrientation accepts only VERTICAL, so
 * this stacking cannot be changed from outside.
 */
public class MyTableView extends LinearLayout {
    /**
     * These five strings serve as header titles and as switch keys in the constructor,
     * getWantedHeight and onDraw. They are also the keys of colorMap, so changing one value
     * changes which chart a content description selects.
     */
    public static final String TYPE1 = "现金流分析";
    public static final String TYPE2 = "入住情况";
    public static final String TYPE3 = "房态分析";
    public static final String TYPE4 = "租赁时长分析";
    public static final String TYPE5 = "账单收付分析";

    /**
     * Maps the integer codes 5 to 9 onto the five types. The map is static, public and mutable, so
     * every instance and every caller shares the same map.
     */
    public static ArrayMap<Integer, String> MSGTYPE = new ArrayMap<>();

    /**
     * Maps JSON choice keys onto the five types. The constructor only checks whether the content
     * description appears among the values.
     */
    public static HashMap<String, String> jsonMap = new HashMap<>();
    /**
     * argumentChange and addMonthYearSwitch unbox colorMap.get(tableView.type). A type that is not
     * one of the five constants yields null there and throws NullPointerException, so
     * setModeAndObject must only receive those constants.
     */
    private static HashMap<String, Integer> colorMap = new HashMap<>();

    /**
     * These labels appear on the radio buttons and are also the descri values that TableView's
     * TYPE4 branch compares to choose month_chart or year_chart. The button text, the listener's
     * switch and onDraw must therefore stay equal.
     */
    static final String BUTTON_TEXT1 = "按月统计";
    static final String BUTTON_TEXT2 = "按年统计";
    /**
     * tableView holds all chart state; the outer setters only write its package-private fields and
     * then request a layout.
     */
    private TableView tableView;
    private TextView titleText;
    private ImageView shapeModeImg;
    private TextView dateRangeModeText;

    /**
     * listAlert is created only on the first setDateModeArray call that yields items. Later calls
     * change the selector's tag and text, but the list keeps showing the first array's entries.
     */
    private ListAlert<NameCode> listAlert;
    /**
     * setDateModeArray replaces this listener before it checks whether the array gave any items,
     * so even an empty array swaps the callback.
     */
    private OnItemClickListener itemClickListener;
    /**
     * The sheet is built lazily on the first "custom" pick and then reused, so setMargin's picker
     * limits and layout tweaks run only once per widget.
     */
    private BottomSheetDialog bottomSheetDialog;

    static {
        // Each key maps to one chart title. The constructor warns when the content description is
        // none of these values.
        jsonMap.put("turnover_choices", TYPE1);
        jsonMap.put("rentinfo_choices", TYPE2);
        jsonMap.put("roomstat_choices", TYPE3);
        jsonMap.put("apartment_choices", TYPE4);
        jsonMap.put("orderflow_choices", TYPE5);

        // TYPE1 and TYPE2 share one colour, and TYPE3 and TYPE5 share another. The colour tints
        // the title marker and the checked radio text.
        colorMap.put(TYPE1, Color.parseColor("#FFAE52"));
        colorMap.put(TYPE2, Color.parseColor("#FFAE52"));
        colorMap.put(TYPE3, Color.parseColor("#499DF2"));
        colorMap.put(TYPE4, Color.parseColor("#4ED8DA"));
        colorMap.put(TYPE5, Color.parseColor("#499DF2"));

        // Numeric codes for the same five titles, kept in ascending order with the types.
        MSGTYPE.put(5, TYPE1);
        MSGTYPE.put(6, TYPE2);
        MSGTYPE.put(7, TYPE3);
        MSGTYPE.put(8, TYPE4);
        MSGTYPE.put(9, TYPE5);
    }

    /**
     * Passes the label of the newly checked radio button to setDescription. TableView uses that
     * label to pick the TYPE4 month or year data.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // findViewById returns null when checkedId is -1, as after a cleared check, or when
            // the id is not a child. The early return avoids dereferencing null.
            if (group.findViewById(checkedId) == null) {
                return;
            }
            RadioButton button = group.findViewById(checkedId);
            LogUtil.log("check事件", button.getText(), Integer.toHexString(checkedId));
            // Any label other than the two constants is ignored. Both branches pass a string equal
            // to the matched constant.
            switch (String.valueOf(button.getText())) {
                case BUTTON_TEXT1:
                    MyTableView.this.setDescription(BUTTON_TEXT1);
                    break;
                case BUTTON_TEXT2:
                    MyTableView.this.setDescription("按年统计");
                    break;
            }
        }
    };


    /**
     * One listener serves both the range text and the image; it tells them apart by reference. The
     * range text opens the list only after setDateModeArray has created listAlert.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == dateRangeModeText) {
                LogUtil.log("时间模式");
                if (listAlert != null) {
                    listAlert.show();
                }
            } else if (v == shapeModeImg) {
                LogUtil.log("切换表格");
            }
        }
    };

    /**
     * Handles a pick from the range list. Choosing the current code again only closes the list,
     * but "custom" always reopens the date sheet so new dates can be chosen.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter items are the NameCode list that setDateModeArray gave to ListAlert, so
            // this cast matches that list.
            NameCode nameCode = (NameCode) parent.getAdapter().getItem(position);
            // The tag is always a NameCode once listAlert exists, because setDateModeArray sets
            // the tag before creating the alert. code is never null because optString returns ""
            // for a missing key.
            if (!TextUtils.equals(((NameCode) (dateRangeModeText.getTag())).code, nameCode.code) || nameCode.code.equals("custom")) {
                if (nameCode.code.equals("custom")) {
                    // The tag becomes the custom entry at once, but the text changes only on OK.
                    // If the sheet is closed without OK, the tag says custom while the text still
                    // shows the earlier choice, and no callback fires.
                    dateRangeModeText.setTag(nameCode);
                    // The sheet's layout must be set before setMargin runs, because setMargin
                    // looks up both pickers inside it.
                    if (bottomSheetDialog == null) {
                        bottomSheetDialog = new BottomSheetDialog(getContext());
                        bottomSheetDialog.setOnDismissListener(new OnDisListener());
                        bottomSheetDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
                        TextView textView = bottomSheetDialog.findViewById(R.id.title);
                        textView.setText("选择时间");
                        bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(timeOkListener);
                        // setMargin runs only here, when the sheet is built.
                        setMargin();
                    }
                    bottomSheetDialog.show();
                } else {
                    // The tag is set before the text, so when the text change reaches textListener
                    // it reads the new NameCode rather than the previous one.
                    dateRangeModeText.setTag(nameCode);
                    dateRangeModeText.setText(nameCode.name);
                }
            }
            // The list closes on every pick, whether or not anything changed.
            listAlert.dismiss();
        }
    };

    /**
     * Runs when the sheet's OK button is tapped. It validates the two picker dates, stores them on
     * the custom NameCode and updates the selector text, which triggers the outward callback.
     */
    View.OnClickListener timeOkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ok) {
                // Both pickers are looked up in the shared sheet, so this listener only works
                // while bottomSheetDialog is the dialog it was attached to.
                DatePicker dp1 = bottomSheetDialog.findViewById(R.id.picker_start_time);
                DatePicker dp2 = bottomSheetDialog.findViewById(R.id.picker_end_time);
                // DatePicker.getMonth is zero-based, and the value goes straight into
                // CalendarUtil.getdate.
                String date1 = CalendarUtil.getdate(dp1.getYear(), dp1.getMonth(), dp1.getDayOfMonth());
                String date2 = CalendarUtil.getdate(dp2.getYear(), dp2.getMonth(), dp2.getDayOfMonth());
                // When CalendarUtil.compareInt(date2, date1) is negative, a toast appears and the
                // sheet stays open with nothing stored.
                if (CalendarUtil.compareInt(date2, date1) < 0) {
                    Toast.makeText(getContext(), "开始时间不能比结束时间早", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is the same NameCode object held in the list, so the list entry keeps these
                // stime and etime values for later picks.
                NameCode nameCode = (NameCode) dateRangeModeText.getTag();
                // Every dot in the picker strings becomes a hyphen in stime and etime, while the
                // visible text keeps the dots.
                nameCode.setStime(date1.replace(".", "-"));
                nameCode.setEtime(date2.replace(".", "-"));
                dateRangeModeText.setTag(nameCode);
                // The text is written last so that, when textListener fires, the NameCode already
                // carries both times. The two dates appear on two lines joined by "~".
                dateRangeModeText.setText(new StringBuilder(date1).append("~\n").append(date2));
                bottomSheetDialog.dismiss();
            }
        }
    };

    /**
     * This is the only path that notifies the outside. Only dateRangeModeText is watched, and the
     * NameCode in its tag is forwarded.
     */
    private MyTextHelper.TextListener textListener = new MyTextHelper.TextListener() {
        @Override
        public void afterTextChanged(Editable s, TextView textView) {
            // Only the range text is tied to this listener in the constructor, and the identity
            // check keeps any other TextView from calling out.
            if (textView == dateRangeModeText) {
                if (itemClickListener != null) {
                    itemClickListener.onMenuItemClick(MyTableView.this, (NameCode) textView.getTag());
                }
            }
        }
    };

    /**
     * Limits both pickers to a fixed earliest day through today. It then makes each NumberPicker
     * inside the spinner row equally wide with no side margins. The casts assume the spinner
     * layout, where the first child is a LinearLayout whose first child holds the spinners; any
     * other structure throws ClassCastException.
     */
    private void setMargin() {
        DatePicker dp1 = bottomSheetDialog.findViewById(R.id.picker_start_time);
        DatePicker dp2 = bottomSheetDialog.findViewById(R.id.picker_end_time);
        //  设置日期的范围 2015.01.01--今天
        dp1.setMinDate(CalendarUtil.getTime("2015-01-01"));
        // The upper limit is computed when the sheet is built, so a sheet kept open past midnight
        // keeps the earlier day as its limit.
        dp1.setMaxDate(CalendarUtil.getTime(CalendarUtil.today()));

        dp2.setMinDate(CalendarUtil.getTime("2015-01-01"));
        dp2.setMaxDate(CalendarUtil.getTime(CalendarUtil.today()));

        // Both pickers go into one list so the same spinner tweak runs once per picker.
        List<DatePicker> pickerList = new ArrayList<>();
        pickerList.add(dp1);
        pickerList.add(dp2);
        for (DatePicker datePicker : pickerList) {
            // The cast to LinearLayout relies on the DatePicker's internal child layout described
            // above.
            @SuppressWarnings("all")
            LinearLayout mSpinners = (LinearLayout) ((LinearLayout) datePicker.getChildAt(0)).getChildAt(0);
            //得到了每个孩子
            for (int i = 0, childCount = mSpinners.getChildCount(); i < childCount; i++) {
                //判断取出来的孩子 是不是NumberPicker的子类
                if (mSpinners.getChildAt(i) instanceof NumberPicker) {
                    //强转
                    @SuppressWarnings("all")
                    NumberPicker np = (NumberPicker) mSpinners.getChildAt(i);
                    // LayoutParams here resolves to LinearLayout.LayoutParams, inherited through
                    // MyTableView, which matches a spinner's parent.
                    @SuppressWarnings("all")
                    LayoutParams layoutParams = (LayoutParams) np.getLayoutParams();
                    // Zero width with weight 1 gives each spinner an equal share of the row. For
                    // example, three spinners in a 900 px row get 300 px each.
                    layoutParams.width = 0;
                    layoutParams.weight = 1;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    np.setLayoutParams(layoutParams);
                    // Each spinner also gets a colour and a pixel size from resources through
                    // NewFdLayout.modifierNumberPicker.
                    NewFdLayout.modifierNumberPicker(np, ContextCompat.getColor(getContext(), R.color.c_CCCCCC), getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }
        }
    }

    public MyTableView(Context context) {
        this(context, null);
    }

    public MyTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The content description, read from layout attributes by the super constructor, decides the
     * chart type. The header and chart views are built here before anything else can call the
     * setters.
     */
    public MyTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // String.valueOf turns a missing description into "null", which is not among the values,
        // so a missing description is also logged. The type then stays null and nothing draws
        // until setModeAndObject runs.
        if (!jsonMap.containsValue(String.valueOf(getContentDescription()))) {
            LogUtil.log("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!you forgot set contentd");
        }

        setOrientation(VERTICAL);
        // tableView is assigned before addView, so onViewAdded sees the field already equal to the
        // child and accepts it.
        tableView = new TableView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // item_height sets the header row height and also the width of the square image slot.
        int height = getResources().getDimensionPixelSize(R.dimen.item_height);
        addView(linearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        // Added without params, tableView gets the vertical LinearLayout default of MATCH_PARENT
        // width and WRAP_CONTENT height, so onMeasure receives the full width.
        addView(tableView);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textsize_1));
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.msg_size));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.textcolor_3_black_1));
        titleText.setSingleLine(true);
        // Zero width with weight 1 lets the title take whatever the range text and image leave
        // over.
        LayoutParams params1 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params1.weight = 1;
        linearLayout.addView(titleText, params1);

        dateRangeModeText = new TextView(context);
        dateRangeModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textsize_4));
        dateRangeModeText.setGravity(Gravity.CENTER);
        dateRangeModeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        dateRangeModeText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.msg_size));
        // The watcher passes text changes to textListener, which is how selections reach
        // OnItemClickListener.
        dateRangeModeText.addTextChangedListener(new MyTextHelper.Watacher(dateRangeModeText, textListener));
        dateRangeModeText.setOnClickListener(clickListener);
        linearLayout.addView(dateRangeModeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        shapeModeImg = new ImageView(context);
        shapeModeImg.setImageResource(R.drawable.icon_titlebar_more);
        shapeModeImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The image uses the range text's default colour so both header controls match.
        shapeModeImg.setColorFilter(dateRangeModeText.getTextColors().getDefaultColor());
        shapeModeImg.setOnClickListener(clickListener);
        // The image starts GONE and nothing in this class shows it, so its click branch only logs.
        shapeModeImg.setVisibility(GONE);
        linearLayout.addView(shapeModeImg, new LayoutParams(height, LayoutParams.MATCH_PARENT));

        // These fields are set directly, without argumentChange, so the title stays empty and no
        // month/year switch is added until a data setter runs. Because type is now non-null,
        // setModeAndObject would throw, so such views must use setData.
        switch (String.valueOf(getContentDescription())) {
            case TYPE1:
                // Each shape number written here is the one onDraw accepts for that type: 1 for
                // TYPE1, 3 for TYPE2, 1 for TYPE3, 0 for TYPE4 and 1 for TYPE5.
                tableView.type = TYPE1;
                tableView.shapeType = 1;
                break;
            case TYPE2:
                tableView.type = TYPE2;
                tableView.shapeType = 3;
                break;
            case TYPE3:
                tableView.type = TYPE3;
                tableView.shapeType = 1;
                break;
            case TYPE4:
                tableView.type = TYPE4;
                tableView.shapeType = 0;
                break;
            case TYPE5:
                tableView.type = TYPE5;
                tableView.shapeType = 1;
                break;
        }

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * Turns a JSON array of {name, code} objects into the list behind the range picker and selects
     * the first entry.
     */
    public void setDateModeArray(JSONArray array, OnItemClickListener listener) {
        List<NameCode> list = new ArrayList<>();
        // The listener is stored before the parse and before setText, so if the first entry's text
        // change reaches textListener, the new listener receives it.
        this.itemClickListener = listener;
        for (int i = 0; i < array.length(); i++) {
            // Null slots are skipped rather than stopping the parse.
            if (array.isNull(i)) {
                continue;
            }
            JSONObject object = array.optJSONObject(i);
            // optJSONObject returns null for entries that are not objects. An object needs only
            // one of "name" or "code", and the missing one becomes "".
            if (object == null || (!object.has("name") && !object.has("code"))) {
                continue;
            }
            // For example, [{"name":"A","code":"x"}, null, {"k":1}] yields one NameCode, A/x.
            list.add(new NameCode(object.optString("name"), object.optString("code")));
        }
        // With no valid entry, the tag, the text and listAlert are left as they were.
        if (list.isEmpty()) {
            return;
        }
        // The tag is set before the text so textListener forwards this NameCode.
        dateRangeModeText.setTag(list.get(0));
        dateRangeModeText.setText(list.get(0).toString());
        // The alert title depends on whether the view's description is TYPE4.
        if (listAlert == null) {
            listAlert = new ListAlert<>(getContext(), TextUtils.equals(getContentDescription(), TYPE4) ? "选择公寓" : "选择分类", list, dateRangeModeText, onItemClickListener);
        }
    }

    /**
     * Throws IllegalStateException when a TableView other than the owned one is added, so only one
     * chart exists per widget.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof TableView) {
            // Other child types pass, so the RadioGroup inserted by addMonthYearSwitch is allowed.
            if (child != tableView) {
                throw new IllegalStateException(" dont add tableview");
            }
        }
    }

    /**
     * Brings the header in line with tableView.type: content description, marker colour, title
     * text, a one-time TYPE4 switch, and clearing of any tapped-bar selection.
     */
    private void argumentChange() {
        // The content description is rewritten to the current type, so it always names the chart
        // actually shown.
        setContentDescription(tableView.type);
        // The marker lives in the title's left compound drawable slot; any other drawable there is
        // replaced below.
        Drawable drawable = titleText.getCompoundDrawables()[0];
        if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            // The ColorDrawable is recoloured in place only when its colour differs from the
            // type's colour, which avoids needless invalidation.
            if (colorDrawable.getColor() != colorMap.get(tableView.type)) {
                colorDrawable.setColor(colorMap.get(tableView.type));
            }
        } else {
            // The bounds must be set explicitly because setCompoundDrawables, unlike the
            // intrinsic-bounds variant, uses the drawable's own bounds.
            ColorDrawable colorDrawable = new ColorDrawable(colorMap.get(tableView.type));
            // The marker is half of msg_size wide and three quarters of the text size tall. For
            // example, a 40 px text size gives a 30 px tall marker.
            colorDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.msg_size) / 2, Math.round(titleText.getTextSize() * 0.75F));
            titleText.setCompoundDrawables(colorDrawable, null, null, null);
        }
        // The title shows the type string itself.
        titleText.setText(tableView.type);
        //租赁时长分析需要在表格上方加入按月/按年的切换
        if (TextUtils.equals(tableView.type, TYPE4) && indexOfChild(tableView) == 1) {
            // The test for index 1 runs this only once. Inserting the RadioGroup at index 1 moves
            // tableView to index 2, so later calls skip it.
            addMonthYearSwitch();
        }
        // Removing CLICK_TAG drops the remembered tapped bar, so new data or a new shape never
        // shows a stale value bubble.
        if (TextUtils.equals(tableView.type, TYPE4)) {
            tableView.rectFSparseArray.remove(TableView.CLICK_TAG);
        }
    }

    /**
     * Any orientation other than VERTICAL throws IllegalArgumentException, keeping the
     * header-above-chart layout.
     */
    @Override
    public void setOrientation(int orientation) {
        if (orientation != VERTICAL) {
            throw new IllegalArgumentException("参数错误");
        }
        super.setOrientation(orientation);
    }

    /**
     * One-time setup that sets type, shape and object data together. It throws
     * IllegalArgumentException if a type was already set, including one set from the content
     * description.
     */
    public void setModeAndObject(String type, int shapeType, JSONObject jsonObject) {
        // The test only checks for null, so the type can never be changed once set.
        if (tableView.type != null) {
            throw new IllegalArgumentException("不可重复设置类型");
        }
        tableView.type = type;
        tableView.shapeType = shapeType;
        tableView.jsonObject = jsonObject;
        // Only one of array and jsonObject is non-null after a setter, and onDraw reads
        // jsonObject.
        tableView.array = null;
        argumentChange();
        tableView.requestLayout();
    }

    /**
     * Changes only the shape. It is ignored, with a log message, until both a type and some data
     * exist. The value is not validated: unsupported combinations measure to zero height and draw
     * nothing.
     */
    public void setShapeType(int shapeType) {
        if (tableView.type == null) {
            LogUtil.log("没有设置type类型");
            return;
        }
        // Either data form counts as set here.
        if (tableView.jsonObject == null && tableView.array == null) {
            LogUtil.log("data 没有设置");
            return;
        }
        // argumentChange runs again so the TYPE4 selection is cleared for the new shape.
        tableView.shapeType = shapeType;
        argumentChange();
        tableView.requestLayout();
    }

    /**
     * Replaces the object data for the current type and shape. It returns early, logging, when the
     * type is null or shapeType is still -1.
     */
    public void setData(JSONObject jsonObject) {
        if (tableView.type == null) {
            LogUtil.log("没有设置type类型");
            return;
        }
        // -1 is the unset marker for shapeType.
        if (tableView.shapeType == -1) {
            LogUtil.log("没有设置shape");
            return;
        }
        // The array is cleared so the two data forms never coexist.
        tableView.array = null;
        tableView.jsonObject = jsonObject;
        argumentChange();
        tableView.requestLayout();
    }

    /**
     * Stores the month/year label that TYPE4 drawing uses to choose a data set. Null or empty
     * labels are ignored.
     */
    public void setDescription(String descri) {
        // Null or empty labels leave the previous label in place.
        if (TextUtils.isEmpty(descri)) {
            return;
        }
        // Only the layout is requested; argumentChange does not run, so the header is untouched.
        tableView.descri = descri;
        tableView.requestLayout();
    }

    /**
     * Stores array data and clears the object. Every onDraw branch returns when jsonObject is
     * null, so array-only data is measured but not drawn.
     */
    public void setData(JSONArray array) {
        if (tableView.type == null) {
            LogUtil.log("没有设置type类型");
            return;
        }
        if (tableView.shapeType == -1) {
            LogUtil.log("没有设置shape");
            return;
        }
        // jsonObject is cleared first, keeping only one data form.
        tableView.jsonObject = null;
        tableView.array = array;
        argumentChange();
        tableView.requestLayout();
    }

    /**
     * One-time setup with array data. It throws IllegalArgumentException if any type was already
     * set.
     */
    public void setModeAndObject(String type, int shapeType, JSONArray array) {
        if (tableView.type != null) {
            throw new IllegalArgumentException("不可重复设置类型");
        }
        tableView.type = type;
        tableView.shapeType = shapeType;
        tableView.array = array;
        tableView.jsonObject = null;
        argumentChange();
        tableView.requestLayout();
    }

    /**
     * Inserts a RadioGroup of two pill buttons between the header and the chart. The first button
     * starts checked, so descri starts as BUTTON_TEXT1.
     */
    private void addMonthYearSwitch() {
        int height = getResources().getDimensionPixelSize(R.dimen.dp35);
        RadioGroup radioGroup = new RadioGroup(getContext());
        // The listener is attached before the buttons are added, so the group's check reports also
        // reach setDescription.
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        radioGroup.setOrientation(HORIZONTAL);
        radioGroup.setGravity(Gravity.CENTER);
        // Index 1 places the switch directly under the header row, which is what pushes tableView
        // to index 2.
        addView(radioGroup, 1, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        // State specs are matched in order and the first match wins. state_checked must therefore
        // come before EMPTY_STATE_SET, which matches any state.
        int[][] colors = new int[2][];
        int[] ints = new int[2];
        colors[0] = new int[]{android.R.attr.state_checked};
        LogUtil.log(SELECTED_STATE_SET, StateSet.dump(SELECTED_STATE_SET), StateSet.dump(colors[0]));
        ints[0] = colorMap.get(tableView.type);
        // Unchecked text and outlines fall back to light grey.
        colors[1] = EMPTY_STATE_SET;
        ints[1] = Color.LTGRAY;
        ColorStateList colorStateList = new ColorStateList(colors, ints);

        // One Rect is reused for both buttons and emptied each pass so no bounds carry over.
        Rect rect = new Rect();
        for (int i = 0; i < 2; i++) {
            rect.setEmpty();
            RadioButton button = new RadioButton(getContext());
            button.setText(i == 0 ? BUTTON_TEXT1 : BUTTON_TEXT2);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textsize_4));
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(colorStateList);
            // The text bounds are measured with the button's own paint after its text size is set.
            button.getPaint().getTextBounds(String.valueOf(button.getText()), 0, button.length(), rect);
            // Horizontal padding equals the text height and vertical padding is half of it. For
            // example, 31 px bounds give 31 px sides and 15 px top and bottom through integer
            // division.
            int measureWidth = rect.height() / 2;
            button.setPadding(rect.height(), measureWidth, rect.height(), measureWidth);
            LogUtil.log(rect.toShortString(), "measureWidth", button.getTextSize());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);

            // A corner radius of 100 px combined with the small height rounds the ends of each
            // button.
            gradientDrawable.setCornerRadius(100);
            gradientDrawable.setColor(Color.WHITE);
            // setStroke with a ColorStateList exists from API 21, so there the outline follows the
            // checked state. Older devices get a fixed grey outline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                gradientDrawable.setStroke(1, colorStateList);
            } else {
                gradientDrawable.setStroke(1, Color.LTGRAY);
            }
            // An elevation of 3 px is applied through ViewCompat, so older platforms get no shadow
            // and no error.
            ViewCompat.setElevation(button, 3);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only the second button gets a left margin, which spaces the pair apart.
            if (i == 1) {
                layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp30);
            }
            button.setBackground(gradientDrawable);
            // generateViewId exists from API 17. onCheckedChanged looks up the checked button by
            // this id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                button.setId(generateViewId());
            }
            // Only the first button starts checked.
            if (i == 0) {
                button.setChecked(true);
            }
            // This applies the first label directly, so descri is set even before the group
            // reports the check.
            if (button.isChecked()) {
                setDescription(String.valueOf(button.getText()));
            }
            radioGroup.addView(button, layoutParams);
        }

    }

    /**
     * A custom-drawn chart. onMeasure derives its height from the width through getWantedHeight,
     * and onDraw picks a drawing branch by type, shapeType and, for TYPE4, descri. It also records
     * TYPE4 bar rectangles so taps can select a bar.
     */
    private static class TableView extends View {
        String type;
        /**
         * -1 means no shape has been chosen. onMeasure, onDraw and the outer setters all test for
         * it.
         */
        int shapeType = -1;
        JSONObject jsonObject;
        /**
         * The outer setters leave only one of jsonObject and array non-null.
         */
        JSONArray array;
        /**
         * descri is only consulted by the TYPE4 branch, which draws nothing unless it equals
         * BUTTON_TEXT1 or BUTTON_TEXT2.
         */
        String descri;
        /**
         * Keys 0 and up are indices into the TYPE4 points array, each mapped to its drawn bar. The
         * extra CLICK_TAG key holds a copy of the tapped bar.
         */
        SparseArray<RectF> rectFSparseArray = new SparseArray<>();
        /**
         * This key must stay apart from the point indices stored in the same array; it can only
         * collide if there are that many points.
         */
        static final int CLICK_TAG = 10000;
        /**
         * Used as height = width × 0.75. For example, an 800 px width gives 600 px.
         */
        private static final float WFACTOR = 0.75F;
        private int SIZEA = 235, SIZEB = 300;
        /**
         * These start as sp or dp counts, and the constructor replaces them with pixel values.
         */
        private float TEXTSIZE13 = 13F;
        private float TEXTSIZE20 = 20F;
        private float STROKE_WIDTH05 = 0.5F, STROKE_WIDTH1 = 1F;
        /**
         * text1 is also the reference string whose measured width sets gaps and splits in several
         * branches.
         */
        private String text1 = "流入现金", text2 = "流出现金";
        /**
         * Android's arcTo treats sweep angles modulo 360, so an exact 360 degrees would draw
         * nothing. A full ring uses a sweep just under it.
         */
        private static final float ROUND = 359.9999F;
        /**
         * These three rectangles are scratch space shared by every branch and overwritten many
         * times within one draw, so each step sets them before reading them.
         */
        private RectF tempRectf = new RectF(), measureRectF = new RectF(), drawRectF = new RectF();
        /**
         * Both paints are shared across branches. Text size, colour and stroke carry over between
         * steps, so each block sets what it needs before drawing.
         */
        private Paint fill_text_paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        private Paint line_strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        private Path drawPath = new Path(), tempPath = new Path();
        private PathMeasure pathMeasure = new PathMeasure();
        /**
         * isFix is true from the start, which enables the TYPE4 right margin, x-axis name and
         * bars.
         */
        private boolean isFix = true;
        private GestureDetector detector;


        /**
         * The gesture listener gives tap handling only to TYPE4 bars.
         */
        private GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector returns onDown's result from onTouchEvent. Returning false here
                // for other types means the view receives no further events of that gesture.
                return TextUtils.equals(type, TYPE4);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Picks the first stored rectangle containing the tap point, in ascending key
                // order. A tap outside every bar leaves the earlier selection in place.
                RectF temp = null;
                for (int i = 0; i < rectFSparseArray.size(); i++) {
                    RectF rectF = rectFSparseArray.valueAt(i);
                    if (rectF.contains(e.getX(), e.getY())) {
                        LogUtil.log("被选中的范围", rectF.toShortString());
                        // A copy is stored because onDraw clears the array and rebuilds the bar
                        // rectangles.
                        temp = new RectF(rectF);
                        break;
                    }
                }
                if (temp != null) {
                    // Storing under CLICK_TAG and invalidating lets the next onDraw read it back
                    // and draw the value bubble.
                    rectFSparseArray.put(CLICK_TAG, temp);
                    postInvalidate();
                }
                return super.onSingleTapUp(e);
            }
        };

        /**
         * Converts the unit-based sizes to pixels with the current display metrics, then installs
         * the gesture detector.
         */
        public TableView(Context context) {
            super(context);
            fill_text_paint.setStyle(Paint.Style.FILL);
            line_strokePaint.setStyle(Paint.Style.STROKE);
            SIZEA = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZEA, getResources().getDisplayMetrics()));
            SIZEB = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZEB, getResources().getDisplayMetrics()));
            // Text sizes use sp, so they follow the user's font scale; the stroke widths use dp.
            TEXTSIZE13 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXTSIZE13, getResources().getDisplayMetrics());
            TEXTSIZE20 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXTSIZE20, getResources().getDisplayMetrics());
            STROKE_WIDTH05 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH05, getResources().getDisplayMetrics());
            STROKE_WIDTH1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH1, getResources().getDisplayMetrics());
            detector = new GestureDetector(context, listener);
            // Making the view clickable lets it keep receiving touch events while onDown returns
            // true.
            setClickable(true);

        }


        /**
         * All touch handling goes through the detector; its result decides whether the view keeps
         * the gesture.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return detector.onTouchEvent(event);
        }

        /**
         * When type, shape and data are all present, the height comes from getWantedHeight and the
         * height spec is ignored. Otherwise the default measurement stands.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The first super call already records a default measured size, so both exit paths
            // leave a valid measurement.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Any missing piece keeps the default size; the second super call recomputes the same
            // result.
            if (!((jsonObject != null || array != null) && type != null && shapeType != -1)) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            // The spec size is used as the width whatever the mode. An UNSPECIFIED spec of 0
            // therefore gives 0 width, which leads to 0 height for every formula here.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LogUtil.log(MeasureSpec.toString(widthMeasureSpec), MeasureSpec.toString(heightMeasureSpec));
            // The height follows the width alone.
            int height = getWantedHeight(width);
            setMeasuredDimension(width, height);
        }

        /**
         * The parameter is the width. A type is first mapped to an index, and the height formula
         * depends on the index and shapeType; any unsupported pair returns 0.
         */
        private int getWantedHeight(int weight) {
            // An unknown type keeps -1 and matches no case, so it also measures to 0.
            int typeIndex = -1;
            switch (type) {
                case TYPE1:
                    typeIndex = 0;
                    break;
                case TYPE2:
                    typeIndex = 1;
                    break;
                case TYPE3:
                    typeIndex = 2;
                    break;
                case TYPE4:
                    typeIndex = 3;
                    break;
                case TYPE5:
                    typeIndex = 4;
                    break;
            }
            // The result stays 0 for any combination without a formula.
            int wantedHeight = 0;
            switch (typeIndex) {
                case 0:
                    switch (shapeType) {
                        case 0:
                        case 1:
                            // The text size must be set before measuring, since the shared paint
                            // may hold another size from a previous draw.
                            fill_text_paint.setTextSize(TEXTSIZE13);
                            int textHeight13 = ViewUtlis.getTextHeight(text1, fill_text_paint);
                            int textWidth13 = Math.round(ViewUtlis.getTextWidth(text1, fill_text_paint));
                            int textWidth13_size = getResources().getDimensionPixelOffset(R.dimen.msg_size);
                            int dp10 = getResources().getDimensionPixelOffset(R.dimen.dp10);
                            // Shape 1 uses half the width left after text1. For example, a 1080 px
                            // width with a 104 px text gives 488.
                            if (shapeType != 0) {
                                weight = (weight - textWidth13) / 2;
                            }

                            // Two stacked sections, each holding two text heights, msg_size and
                            // the computed size, plus dp10. For example, text height 40, msg_size
                            // 16, dp10 28 and size 488 give (80 + 16 + 488) × 2 + 28 = 1196.
                            wantedHeight = (textHeight13 * 2 + textWidth13_size + weight) * 2 + dp10;
                            break;
                    }
                    break;
                case 1:
                    // For TYPE2, shape 3 is three quarters of the width and shape 2 is square.
                    if (shapeType == 3) {
                        wantedHeight = Math.round(weight * WFACTOR);
                    }
                    if (shapeType == 2) {
                        wantedHeight = weight;
                    }
                    break;
                case 2:
                    // For TYPE3, only shape 1 has a height: three quarters of the width.
                    if (this.shapeType == 1) {
                        wantedHeight = Math.round(weight * WFACTOR);
                    }
                    break;
                case 3:
                    // For TYPE4, shape 0 is square.
                    if (this.shapeType == 0) {
                        wantedHeight = weight;

                    }
                    break;
                case 4:
                    // For TYPE5, only shape 1 is sized.
                    if (this.shapeType == 1) {
                        fill_text_paint.setTextSize(TEXTSIZE13);
                        // The difference is rounded first, then halved with integer division. For
                        // example, 1080 − 104.4 = 975.6 rounds to 976, giving 488.
                        wantedHeight = Math.round(weight - ViewUtlis.getTextWidth(text1, fill_text_paint)) / 2;
                    }
                    break;
            }
            return wantedHeight;
        }

        /**
         * Draws the chart for the current type. Each type branch checks its own accepted shape and
         * required JSON, and returns without drawing anything when they are missing.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Array data passes this check, but each branch below also returns when jsonObject is
            // null.
            if (jsonObject == null && array == null) {
                return;
            }
            if (type == null) {
                return;
            }
            if (shapeType == -1) {
                return;
            }
            LogUtil.log(type, jsonObject);
            // The switch takes the type string; with an unknown type nothing is drawn.
            switch (type) {
                // TYPE1 draws two stacked sections, "in" then "out". Each section has a framed
                // caption, a ring of three amounts on the left and a legend on the right.
                case TYPE1:
                    switch (shapeType) {
                        case 0:
                        case 1:
                            break;
                        default:
                            return;
                    }
                    // Only object data is drawn for this type.
                    if (jsonObject == null) return;
                    // This value is both the bottom of the first section and how far the second
                    // section is shifted down. For example, height 1196 and dp10 28 give 1168 ×
                    // 0.5 + 28 = 612.
                    float textSizeOne13_height = (getHeight() - getResources().getDimension(R.dimen.dp10)) * 0.5f + getResources().getDimension(R.dimen.dp10);
                    // The number of passes equals jsonObject.length(). With a single key, only the
                    // "in" section draws.
                    for (int i = 0; i < jsonObject.length(); i++) {
                        // Pass 0 reads "in" and every later pass reads "out"; a missing or
                        // non-object value skips that pass.
                        JSONObject object = jsonObject.optJSONObject(i == 0 ? "in" : "out");
                        if (object == null) continue;
                        fill_text_paint.setTextSize(TEXTSIZE13);
                        line_strokePaint.setStrokeWidth(STROKE_WIDTH1);
                        int color = Color.parseColor("#59ACFF");
                        fill_text_paint.setColor(color);
                        line_strokePaint.setColor(color);
                        // The shift is applied once, at pass 1, and is never undone within this
                        // draw, so the second section reuses the first section's coordinates.
                        if (i == 1) {
                            canvas.translate(0, textSizeOne13_height);
                        }
                        // The caption is text1 for pass 0 and text2 for later passes.
                        String text = i == 0 ? text1 : text2;
                        int textheight13 = ViewUtlis.getTextHeight(text, fill_text_paint);
                        float textwidth13 = ViewUtlis.getTextWidth(text, fill_text_paint);
                        //measureRectF就决定文字的位置和环形的区域
                        measureRectF.set(getWidth() * 0.5f, 0, getWidth() * 0.5f, 0);
                        // The zero-width rectangle starts at the horizontal centre and is moved
                        // down by the stroke, the text height and 1 px, so the frame stays inside
                        // the top edge.
                        measureRectF.offset(0, line_strokePaint.getStrokeWidth() + textheight13 + 1);
                        // A negative inset grows the rectangle into the caption frame. For
                        // example, width 1080, text 104 × 40 and stroke 3 give left 445, right
                        // 635, top 1 and bottom 87.
                        measureRectF.inset(0 - textwidth13 * 0.5f - textheight13 - line_strokePaint.getStrokeWidth(), 0 - textheight13 - line_strokePaint.getStrokeWidth());

                        //补充描述
                        canvas.drawRoundRect(measureRectF, textheight13, textheight13, line_strokePaint);
                        // The baseline is centred in the frame. With the numbers above, (86 + 40 −
                        // 6) × 0.5 = 60.
                        canvas.drawText(text, measureRectF.left + textheight13 + line_strokePaint.getStrokeWidth(), (measureRectF.height() + textheight13 - line_strokePaint.getStrokeWidth() * 2) * 0.5f, fill_text_paint);

                        //设置环形图的区域
                        drawRectF.set(0, measureRectF.bottom + getResources().getDimension(R.dimen.msg_size), getWidth(), textSizeOne13_height - getResources().getDimension(R.dimen.dp10));
                        //进行内缩
                        float xpoint2 = measureRectF.left + line_strokePaint.getStrokeWidth() * 0.5f + textheight13;
                        // xpoint2 is where the caption text starts and xpoint3 is where it ends.
                        // The ring occupies the area left of the text start, and the legend starts
                        // at the text end.
                        float xpoint3 = xpoint2 + textwidth13;
                        // measureRectF now becomes the ring's bounding area below the caption, cut
                        // off at the caption's text start.
                        measureRectF.set(drawRectF);
                        measureRectF.right = xpoint2;
                        LogUtil.log(xpoint2, xpoint3, (getWidth() - textwidth13) * 0.5f, measureRectF.toShortString());

                        // The legend area begins where the caption text ends.
                        drawRectF.left = xpoint3;
                        // factor is half the shorter side, so the ring is the largest circle
                        // centred in that area.
                        float factor = Math.min(measureRectF.width(), measureRectF.height()) * 0.5f;
                        measureRectF.inset(measureRectF.width() * .5f - factor, measureRectF.height() * .5f - factor);
                        // The inner rectangle is inset by half the radius, leaving a ring half a
                        // radius thick.
                        tempRectf.set(measureRectF);
                        tempRectf.inset((factor) * .5f, (factor) * .5f);
                        // The fourth colour is only used for the total line in the legend; the
                        // ring uses the first three.
                        int[] colors = new int[]{Color.parseColor("#87CBFF"), Color.parseColor("#59ACFF"), Color.parseColor("#3FD6FC"), Color.parseColor("#27282A")};
                        // optDouble returns NaN for a missing amount. The sum is then NaN, which
                        // matches neither test below, so no ring is drawn.
                        float[] floats = new float[]{(float) object.optDouble("rent_amount"), (float) object.optDouble("deposit_amount"), (float) object.optDouble("fees_amount")};
                        float floatsum = 0;
                        for (int j = 0; j < 3; j++) {
                            floatsum += floats[j];
                        }

                        // With a zero sum, a single grey full ring is drawn.
                        if (floatsum == 0) {
                            drawPath.reset();
                            tempPath.reset();
                            drawPath.addArc(measureRectF, 0, ROUND);
                            drawPath.lineTo(measureRectF.centerX(), measureRectF.centerY());
                            drawPath.close();
                            tempPath.addArc(tempRectf, 0, ROUND);
                            tempPath.lineTo(tempRectf.centerX(), tempRectf.centerY());
                            tempPath.close();
                            // Path.op exists from API 19. On older versions the whole pie is
                            // filled with no hole.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                drawPath.op(tempPath, Path.Op.DIFFERENCE);
                            }
                            fill_text_paint.setColor(Color.LTGRAY);
                            canvas.drawPath(drawPath, fill_text_paint);
                        } else if (floatsum > 0) {
                            // Each slice starts where the previous ones end. For example, amounts
                            // 200, 100 and 100 give sweeps of about 180, 90 and 90 degrees
                            // starting at 0, 180 and 270, measured clockwise from the 3 o'clock
                            // position.
                            for (int j = 0; j < 3; j++) {
                                drawPath.reset();
                                tempPath.reset();
                                // The start is summed in raw amounts and then scaled by ROUND
                                // divided by the sum.
                                float startAngle = 0f;
                                for (int k = 0; k < j; k++) {
                                    startAngle += floats[k];
                                }
                                // The outer wedge is closed to the centre so that subtracting the
                                // inner wedge leaves a ring segment.
                                drawPath.addArc(measureRectF, startAngle * ROUND / floatsum, (floats[j] / floatsum) * ROUND);
                                drawPath.lineTo(measureRectF.centerX(), measureRectF.centerY());
                                drawPath.close();
                                tempPath.addArc(tempRectf, startAngle * ROUND / floatsum, (floats[j] / floatsum) * ROUND);
                                tempPath.lineTo(tempRectf.centerX(), tempRectf.centerY());
                                tempPath.close();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    drawPath.op(tempPath, Path.Op.DIFFERENCE);
                                }
                                // The fill colour follows the slice index, matching the legend
                                // rows below.
                                fill_text_paint.setColor(colors[j]);
                                canvas.drawPath(drawPath, fill_text_paint);
                            }
                        }
                        //绘制文字和填充色
                        drawRectF.inset(0, getResources().getDimension(R.dimen.dp10));
                        // The fourth row's "%s" is filled in later. total_amount must be present
                        // and numeric, or Double.parseDouble throws NumberFormatException.
                        String[] descris = new String[]{"租金:￥" + object.optString("rent_amount"), "押金:￥" + object.optString("deposit_amount"), "杂费:￥" + object.optString("fees_amount"), "总%s:￥" + AlgorithmUtil.getTwoDecimal(Double.parseDouble(object.optString("total_amount")))};
                        // The legend area is split into 4.35 row heights, and the total row sits
                        // 0.35 of a row lower. For example, 435 px gives 100 px rows at tops 0,
                        // 100, 200 and 335.
                        float itemHeight = drawRectF.height() / (colors.length + 0.35F);
                        for (int l = 0; l < colors.length; l++) {
                            fill_text_paint.setColor(colors[l]);
                            String des = descris[l];
                            float textHegith = ViewUtlis.getTextHeight(des, fill_text_paint);
                            tempRectf.set(drawRectF);
                            // The same scratch rectangle is reused for each row's box.
                            tempRectf.top = tempRectf.top + itemHeight * (l == colors.length - 1 ? l + 0.35F : l);
                            tempRectf.bottom = tempRectf.top + itemHeight;

                            // The baseline is placed so the text is vertically centred in the row.
                            float textcenterY = tempRectf.top + (itemHeight + textHegith) * 0.5f;
                            // The total row has no colour square; the other rows get one.
                            if (l == colors.length - 1) {
                                // The total line gets the direction word for this section inserted
                                // into its placeholder.
                                des = String.format(Locale.CHINA, des, i == 0 ? "流入" : "流出");
                                // The total line is shifted 70 px left, the same shift the squares
                                // use.
                                tempRectf.left = tempRectf.left - 70f;
                            } else {
                                //measureRectF 正方形
                                measureRectF.set(tempRectf);
                                // The square keeps the middle half of the row height. For example,
                                // a 100 px row gives a 50 px square.
                                measureRectF.inset(0, measureRectF.height() * 0.25f);
                                // The square's side equals its height, and it is moved 70 px left
                                // along with the text.
                                measureRectF.right = (measureRectF.left + measureRectF.height()) - 70f;
                                measureRectF.left = measureRectF.left - 70f;
                                canvas.drawRoundRect(measureRectF, 5, 5, fill_text_paint);
                                // The row text starts one square-width to the right of the square.
                                tempRectf.left = measureRectF.right + measureRectF.height();
                            }

                            canvas.drawText(des, tempRectf.left, textcenterY, fill_text_paint);
                        }

                    }

                    break;
                // TYPE2 draws either a line chart over several days or, for today, a half-ring
                // gauge with vacancy and occupancy figures below it.
                case TYPE2:
                    // Only object data is drawn for this type.
                    if (jsonObject == null) return;
                    // Only shapes 2 and 3 are accepted.
                    switch (shapeType) {
                        case 2:
                            // Shape 2 also requires a "chart" object and then falls through into
                            // case 3.
                            if (jsonObject.optJSONObject("chart") == null) {
                                return;
                            }
                        case 3:
                            break;
                        default:
                            return;
                    }
////////////////////////////////////////////////////////////////////////////////////////////判断是否是今天的画拆线
                    if (jsonObject.optInt("is_today") == 0) {

                        // Reached when is_today is 0 or missing, since optInt reads a missing key
                        // as 0. The plot uses the top three quarters of the height, with the y
                        // axis at startX.
                        float startX = getResources().getDimensionPixelSize(R.dimen.dp25);
                        float marginString = getResources().getDimensionPixelSize(R.dimen.msg_size);
                        LogUtil.log("画折线");
                        // The top three quarters of the height hold the plot; the bottom quarter
                        // holds the x labels and the legend.
                        measureRectF.set(0, 0, getWidth(), (float) getHeight() * 0.75f);
                        //设置颜色 大小
                        fill_text_paint.setColor(Color.parseColor("#99999A"));
                        fill_text_paint.setStrokeWidth(2);
                        //左下 到 右下
                        canvas.drawLine(startX, measureRectF.bottom, measureRectF.right, measureRectF.bottom, fill_text_paint);
                        //左侧
                        canvas.drawLine(startX, 0, startX, measureRectF.bottom, fill_text_paint);

                        // The x points are one eighth of the width apart, and the first sits 0.2
                        // of that step right of the axis. For example, a 1080 px width gives 135
                        // px steps starting 27 px past startX.
                        float ordinate = measureRectF.right / 8f;
                        float begindraw = 0.2f * ordinate;
                        // x_xis_height is the scale maximum. It starts at 100 and is replaced by
                        // the last y value in the loop below.
                        float x_xis_height = 100f;
                        // Drawing stops here when the y values or the axis name are missing.
                        String y_data = JsonUtils.getJsonValue(jsonObject.toString(), "chart", "ydata", "values");
                        String ydataName = JsonUtils.getJsonValue(jsonObject.toString(), "chart", "ydata", "name");
                        if (TextUtils.isEmpty(y_data) || TextUtils.isEmpty(ydataName)) return;
                        try {
                            JSONArray jsonArray = new JSONArray(y_data);
                            // The labels are spread evenly in reverse order. For example, values
                            // [0, 25, 50, 75, 100] at 600 px height put "100" at 120, "75" at 240,
                            // "50" at 360 and "25" at 480; the first value is never drawn.
                            float y_height = measureRectF.height() / jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                //绘制y 轴上的高度 和小圆点
                                if (i != jsonArray.length() - 1) {
                                    float yHeight = ViewUtlis.getTextWidth(jsonArray.get(jsonArray.length() - 1 - i).toString(), fill_text_paint) * 0.5f;
                                    float yHeight13 = ViewUtlis.getTextHeight(jsonArray.get(jsonArray.length() - 1 - i).toString(), fill_text_paint) * 0.5f;
                                    String str = jsonArray.get(jsonArray.length() - 1 - i).toString();
                                    canvas.drawText(str, (startX - (yHeight * 2)) / 2, yHeight13 + y_height * (i + 1), fill_text_paint);
                                    canvas.drawCircle(startX, y_height * (i + 1), marginString / 5, fill_text_paint);
                                } else {
                                    // The last y value becomes the scale maximum, and the axis
                                    // name is drawn at the top.
                                    x_xis_height = Float.parseFloat(jsonArray.get(i).toString());
                                    canvas.drawText(ydataName, 0, y_height / 2, fill_text_paint);

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ///////////////////////////////////////////////////////////////////////////////////////////
                        String x_data = JsonUtils.getJsonValue(jsonObject.toString(), "chart", "xdata", "values");
                        String xdataName = JsonUtils.getJsonValue(jsonObject.toString(), "chart", "xdata", "name");
                        if (TextUtils.isEmpty(x_data) || TextUtils.isEmpty(xdataName)) return;
                        try {
                            JSONArray jsonArray1 = new JSONArray(x_data);
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                //1.画原点
                                float temp1 = startX + begindraw + i * ordinate;
                                canvas.drawCircle(temp1, measureRectF.bottom, marginString / 5, fill_text_paint);
                                //2.绘制x轴的数据
                                String x_axis = jsonArray1.get(i).toString();
                                // The first five characters of each x value are dropped, so every
                                // value needs at least five characters or substring throws
                                // StringIndexOutOfBoundsException.
                                x_axis = x_axis.substring(5);
                                float temp2 = ViewUtlis.getTextWidth(x_axis, fill_text_paint) * 0.5f;
                                // Only odd indices get a label; every index still gets a point on
                                // the axis.
                                if (i % 2 == 1) {
                                    canvas.drawText(x_axis, temp1 - temp2, measureRectF.bottom + marginString * 2.5f, fill_text_paint);
                                }
                                // The axis name is drawn right-aligned only once index 6 is
                                // reached, so it needs at least seven x values.
                                if (i == 6) {
                                    float temp4 = ViewUtlis.getTextWidth(xdataName, fill_text_paint);
                                    canvas.drawText(xdataName, measureRectF.right - temp4, measureRectF.bottom + marginString * 2.5f, fill_text_paint);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ///////////////////////////////////////////////////////////////////////////////////////////
                        JSONArray jsonArray = jsonObject.optJSONObject("chart").optJSONArray("points");
                        fill_text_paint.setColor(Color.parseColor("#59ACFF"));
                        // The starting value is never used: the segment code runs only from i = 1,
                        // after iteration 0 has replaced lastHeight.
                        float lastHeight = measureRectF.height();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                //每一个Y值
                                float xpoint1 = Float.parseFloat(JsonUtils.getJsonValue(jsonArray.get(i).toString(), "y"));
                                if (i > 0) {
                                    float temp3 = startX + begindraw + (i - 1) * ordinate;
                                    float temp4 = (measureRectF.height() - lastHeight);
                                    float temp5 = startX + begindraw + i * ordinate;
                                    float hel = measureRectF.height();
                                    float hel1 = measureRectF.height();
                                    float dehel = (x_xis_height * 5) / 4;
                                    // Each segment joins the previous point to the current one
                                    // using the same height formula.
                                    canvas.drawLine(temp3, temp4, temp5, hel - hel1 * xpoint1 / dehel, fill_text_paint);
                                    //画线后标记上数字的大小
                                    int tempValue = Integer.parseInt(JsonUtils.getJsonValue(jsonArray.get(i - 1).toString(), "v"));
                                    float tempwidth = ViewUtlis.getTextWidth(String.valueOf(tempValue), fill_text_paint) * 0.5f;
                                    float tempheight = ViewUtlis.getTextHeight(String.valueOf(tempValue), fill_text_paint) * 0.5f;
                                    // The previous point's "v" is written above the line when it
                                    // is at least the next value or zero, and below it otherwise.
                                    if (tempValue >= Float.parseFloat(JsonUtils.getJsonValue(jsonArray.get(i).toString(), "v")) || tempValue == 0) {
                                        canvas.drawText(String.valueOf(tempValue), temp3 - tempwidth, measureRectF.height() - lastHeight - tempheight * 1.2f, fill_text_paint);
                                    } else {
                                        canvas.drawText(String.valueOf(tempValue), temp3 - tempwidth, measureRectF.height() - lastHeight + tempheight * 2.6f, fill_text_paint);
                                    }
                                    // The final point has no next value, so it is labelled above
                                    // once the last segment is drawn.
                                    if (i == jsonArray.length() - 1) {
                                        int lastValue = Integer.parseInt(JsonUtils.getJsonValue(jsonArray.get(i).toString(), "v"));
                                        canvas.drawText(String.valueOf(lastValue), temp5 - tempwidth, measureRectF.height() - measureRectF.height() * xpoint1 / dehel - tempheight * 1.2f, fill_text_paint);
                                    }
                                }
                                // lastHeight carries this point's height into the next iteration's
                                // segment start.
                                lastHeight = measureRectF.height() * xpoint1 / ((5 * x_xis_height) / 4);
                                canvas.drawCircle(startX + begindraw + i * ordinate, measureRectF.height() - lastHeight, marginString / 2, fill_text_paint);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The legend sits centred in the strip below the plot.
                        tempRectf.set(0, measureRectF.bottom, getWidth(), getHeight());
                        float textx = ViewUtlis.getTextWidth("入住率", fill_text_paint) * 0.5f;
                        float texty = ViewUtlis.getTextHeight("入住率", fill_text_paint) * 0.5f;
                        fill_text_paint.setColor(Color.parseColor("#59ACFF"));
                        canvas.drawCircle(tempRectf.centerX() - textx, tempRectf.centerY() + marginString * 2, marginString * 0.5f, fill_text_paint);
                        // The text size changes only after the legend text was measured, so the
                        // offsets use whatever size the paint held before.
                        fill_text_paint.setTextSize(TEXTSIZE13);
                        canvas.drawText("入住率", tempRectf.centerX() - textx + marginString, tempRectf.centerY() + texty - marginString / 3 + marginString * 2, fill_text_paint);


                        // Returning here keeps the gauge code below from running for the line
                        // chart.
                        return;
                    }
                    // The gauge uses the top 66% of the height; tempRectf keeps the bottom 34% for
                    // the two statistic columns.
                    measureRectF.set(0, 0, getWidth(), (float) getHeight() * 0.66f);
                    tempRectf.set(0, measureRectF.bottom, getWidth(), getHeight());
                    measureRectF.inset(0, getResources().getDimension(R.dimen.padding_right));

                    fill_text_paint.setTextSize(TEXTSIZE13);
                    fill_text_paint.setColor(Color.parseColor("#99999A"));
                    // The total room count labels the right end of the gauge, and the empty room
                    // count is drawn large in its middle.
                    String start = jsonObject.optString("today_total_rooms");
                    String end = jsonObject.optString("today_empty_rooms");
                    // Each side reserves the width of the wider end label plus msg_size.
                    float padding_bothsize = Math.max(ViewUtlis.getTextWidth("0", fill_text_paint), ViewUtlis.getTextWidth(start, fill_text_paint)) + getResources().getDimension(R.dimen.msg_size);

                    // "0" and the total sit on the gauge area's bottom line, marking the two ends
                    // of the half ring.
                    canvas.drawText("0", measureRectF.left, measureRectF.bottom, fill_text_paint);
                    canvas.drawText(start, measureRectF.right - ViewUtlis.getTextWidth(start, fill_text_paint) - 2, measureRectF.bottom, fill_text_paint);
                    measureRectF.inset(padding_bothsize, 0);

                    // The gauge radius is the smaller of the area height and half its
                    // width. The rectangle's bottom is then doubled, so that after squaring the
                    // circle's centre sits on the old bottom and only its upper half shows.
                    float gaugeRadius = Math.min(measureRectF.height(), measureRectF.width() * 0.5f);
                    measureRectF.bottom = measureRectF.bottom + measureRectF.height();
                    // For example, an 800 × 300 area gives radius min(300, 400) = 300 and extends
                    // to 600 px height. The inset of 100 px and 0 px leaves a 600 × 600 square
                    // centred on the old bottom.
                    measureRectF.inset(measureRectF.width() * 0.5f - gaugeRadius, measureRectF.height() * 0.5f - gaugeRadius);

                    drawRectF.set(measureRectF);
                    // The hole is inset by 16.5% of the width on each side, so the inner radius is
                    // 67% of the outer. For example, 300 becomes 201.
                    float holeInset = 0.33f;
                    drawRectF.inset(drawRectF.width() * 0.5f * holeInset, drawRectF.height() * 0.5f * holeInset);
                    //比例提前算
                    LogUtil.log(measureRectF, drawRectF);
                    // A zero or missing total is divided as 1 below, so the free fraction stays
                    // finite.
                    int allcount = jsonObject.optInt("today_total_rooms");
                    // For example, 12 empty rooms out of 40 give a free fraction of 0.3.
                    float free = (float) jsonObject.optInt("today_empty_rooms") / Math.max(allcount, 1);
                    // The vacant share spans part of the half ring. With the example above, that
                    // is 54 of 180 degrees.
                    float freeAngle = free * 180;

                    /*
                     * 计算总的色块
                     */
                    drawPath.reset();
                    // The background half ring runs from 180 degrees, the left end, clockwise
                    // through the top to the right end.
                    tempPath.reset();
                    // Moving to the left middle first makes arcTo start the half ring from there.
                    drawPath.moveTo(measureRectF.left, measureRectF.centerY());
                    drawPath.arcTo(measureRectF, 180, 180);
                    drawPath.lineTo(measureRectF.centerX(), measureRectF.centerY());
                    drawPath.close();
                    tempPath.moveTo(drawRectF.left, drawRectF.centerY());
                    tempPath.arcTo(drawRectF, 180, 180);
                    tempPath.lineTo(drawRectF.centerX(), drawRectF.centerY());
                    tempPath.close();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        drawPath.op(tempPath, Path.Op.DIFFERENCE);
                    }
                    // A zero total turns the background darker grey, and the filled arc below is
                    // skipped.
                    fill_text_paint.setColor(allcount == 0 ? Color.LTGRAY : Color.parseColor("#E9E9E9"));
                    canvas.drawPath(drawPath, fill_text_paint);

                    // The vacancy arc is drawn only when there are rooms to divide.
                    if (allcount != 0) {
                        fill_text_paint.setColor(Color.parseColor("#59ACFF"));
                        drawPath.reset();
                        tempPath.reset();
                        // The vacancy arc starts at the left end and sweeps clockwise, matching
                        // the background's direction.
                        drawPath.addArc(measureRectF, 180, freeAngle);
                        drawPath.lineTo(measureRectF.centerX(), measureRectF.centerY());
                        drawPath.close();
                        tempPath.addArc(drawRectF, 180, freeAngle);
                        tempPath.lineTo(drawRectF.centerX(), drawRectF.centerY());
                        tempPath.close();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            drawPath.op(tempPath, Path.Op.DIFFERENCE);
                        }
                        canvas.drawPath(drawPath, fill_text_paint);

                    }
                    // Moving the bottom to the centre line puts the caption just above the gauge
                    // centre.
                    measureRectF.bottom = measureRectF.centerY();
                    fill_text_paint.setColor(Color.parseColor("#99999A"));
                    canvas.drawText("空置房间数", measureRectF.centerX() - ViewUtlis.getTextWidth("空置房间数", fill_text_paint) * 0.5f, measureRectF.bottom, fill_text_paint);
                    // The number sits above the caption, separated by the caption height plus
                    // msg_size.
                    measureRectF.bottom = measureRectF.bottom - ViewUtlis.getTextHeight("空置房间数", fill_text_paint) - getResources().getDimension(R.dimen.msg_size);
                    // The count is drawn at 20sp, larger than the caption.
                    fill_text_paint.setTextSize(TEXTSIZE20);
                    fill_text_paint.setColor(Color.parseColor("#59ACFF"));
                    canvas.drawText(end, measureRectF.centerX() - ViewUtlis.getTextWidth(end, fill_text_paint) * 0.5f, measureRectF.bottom, fill_text_paint);


                    ///////////////////////////////////////////////////////////////////////////////////////////绘制下面的数据
                    line_strokePaint.setColor(Color.parseColor("#E9E9E9"));
                    line_strokePaint.setStrokeWidth(STROKE_WIDTH05);

                    // One horizontal line separates the gauge from the statistics strip.
                    drawPath.reset();
                    LogUtil.log("drawText region ", tempRectf.toShortString());
                    drawPath.moveTo(tempRectf.left, tempRectf.top);
                    drawPath.lineTo(tempRectf.right, tempRectf.top);
                    canvas.drawPath(drawPath, line_strokePaint);

                    // Two columns, vacancy then occupancy, share one layout. The second is drawn
                    // by shifting the canvas half the width inside save and restore.
                    for (int i = 0; i < 2; i++) {
                        drawRectF.set(tempRectf);
                        drawRectF.right = drawRectF.centerX();
                        if (i == 1) {
                            // The shift is undone at the end of the pass so the divider below uses
                            // untranslated coordinates.
                            canvas.save();
                            canvas.translate(tempRectf.width() * 0.5f, 0);
                        }
                        // The percentages use two decimals and always add up to 100. For example,
                        // 0.3 gives "30.00" and "70.00"; Locale.CHINA keeps the decimal point a
                        // dot.
                        String desri = null, sum = String.format(Locale.CHINA, "%.2f", i == 0 ? free * 100 : (1 - free) * 100);
                        switch (i) {
                            case 0:
                                desri = "空置率";
                                break;
                            case 1:
                                desri = "入住率";
                                break;
                        }
                        fill_text_paint.setTextSize(TEXTSIZE20);
                        fill_text_paint.setColor(Color.parseColor("#27282A"));
                        // The block width is the wider of the 20sp number and the 13sp caption;
                        // its height is both text heights plus dp10.
                        float width = ViewUtlis.getTextWidth(sum, fill_text_paint);
                        float height = ViewUtlis.getTextHeight(sum, fill_text_paint);
                        height = height + getResources().getDimension(R.dimen.dp10);
                        fill_text_paint.setTextSize(TEXTSIZE13);
                        width = Math.max(width, ViewUtlis.getTextWidth(desri, fill_text_paint));
                        height = height + ViewUtlis.getTextHeight(desri, fill_text_paint);
                        fill_text_paint.setTextSize(TEXTSIZE20);
                        // Insetting by half of each leftover centres the block in its half of the
                        // strip.
                        drawRectF.inset((drawRectF.width() - width) * 0.5f, (drawRectF.height() - height) * 0.5f);

                        fill_text_paint.setColor(Color.parseColor("#27282A"));
                        // "%" is drawn after the number, but centring uses the number's width
                        // alone, so the sign extends to the right.
                        canvas.drawText(sum + "%", drawRectF.centerX() - ViewUtlis.getTextWidth(sum, fill_text_paint) * 0.5f, drawRectF.top + ViewUtlis.getTextHeight(sum, fill_text_paint), fill_text_paint);

                        float area = getResources().getDimension(R.dimen.msg_size);
                        measureRectF.setEmpty();
                        // The dot sits padding_right left of the block and is centred on the
                        // number's height.
                        measureRectF.left = drawRectF.left - getResources().getDimension(R.dimen.padding_right);
                        measureRectF.top = drawRectF.top + (ViewUtlis.getTextHeight(sum, fill_text_paint) - area) * 0.5f;
                        measureRectF.right = measureRectF.left + area;
                        measureRectF.bottom = measureRectF.top + area;

                        fill_text_paint.setColor(Color.parseColor("#59ACFF"));
                        canvas.drawCircle(measureRectF.centerX(), measureRectF.centerY(), area * 0.5f, fill_text_paint);

                        fill_text_paint.setTextSize(TEXTSIZE13);
                        fill_text_paint.setColor(Color.parseColor("#99999A"));
                        // The caption's baseline is the block's bottom edge.
                        canvas.drawText(desri, drawRectF.centerX() - ViewUtlis.getTextWidth(desri, fill_text_paint) * 0.5f, drawRectF.bottom, fill_text_paint);

                        if (i == 1) {
                            // This restore matches the save made at i == 1.
                            canvas.restore();
                        }

                    }

                    // The vertical divider between the columns is inset from the strip's top and
                    // bottom.
                    tempRectf.inset(0, getResources().getDimension(R.dimen.padding_right));
                    canvas.drawLine(tempRectf.centerX(), tempRectf.top, tempRectf.centerX(), tempRectf.bottom, line_strokePaint);
                    break;
                // TYPE3 draws either a four-series line chart or, for today, a pie of ending
                // versus renewed contracts with a legend and two count columns.
                case TYPE3:
                    if (shapeType != 1) {
                        return;
                    }
                    if (jsonObject == null) return;
                    // The chart object is required by both the line chart and the today pie.
                    JSONObject object = jsonObject.optJSONObject("chart");
                    if (object == null) return;
                    ////////////////////////////////////////////////////////////////////////////////////////////判断是否是今天的画拆线
                    if (jsonObject.optInt("is_today") == 0) {

                        // Reached when is_today is 0 or missing. The axes, scale and x labels are
                        // computed as in TYPE2's line chart.
                        float startX = getResources().getDimensionPixelSize(R.dimen.dp25);
                        float marginString = getResources().getDimensionPixelSize(R.dimen.msg_size);
                        LogUtil.log("画折线");
                        measureRectF.set(0, 0, getWidth(), (float) getHeight() * 0.75f);
                        //设置颜色 大小
                        fill_text_paint.setColor(Color.parseColor("#99999A"));
                        fill_text_paint.setStrokeWidth(2);
                        //左下 到 右下
                        canvas.drawLine(startX, measureRectF.bottom, measureRectF.right, measureRectF.bottom, fill_text_paint);
                        //左侧
                        canvas.drawLine(startX, 0, startX, measureRectF.bottom, fill_text_paint);

                        // The same x spacing as TYPE2: one eighth of the width per step, starting
                        // 0.2 of a step past the axis.
                        float ordinate = measureRectF.right / 8f;
                        float begindraw = 0.2f * ordinate;
                        float x_xis_height = 100f;
                        String y_data = JsonUtils.getJsonValue(jsonObject.toString(), "chart", "ydata", "values");
                        String ydataName = JsonUtils.getJsonValue(jsonObject.toString(), "chart", "ydata", "name");
                        if (TextUtils.isEmpty(y_data) || TextUtils.isEmpty(ydataName)) return;
                        try {
                            JSONArray jsonArray = new JSONArray(y_data);
                            // As in TYPE2, the last y value becomes the scale maximum and the
                            // first value gets no label.
                            float y_height = measureRectF.height() / jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                //绘制y 轴上的高度 和小圆点
                                if (i != jsonArray.length() - 1) {
                                    float yHeight = ViewUtlis.getTextWidth(jsonArray.get(jsonArray.length() - 1 - i).toString(), fill_text_paint) * 0.5f;
                                    float yHeight13 = ViewUtlis.getTextHeight(jsonArray.get(jsonArray.length() - 1 - i).toString(), fill_text_paint) * 0.5f;
                                    String str = jsonArray.get(jsonArray.length() - 1 - i).toString();
                                    canvas.drawText(str, (startX - (yHeight * 2)) / 2, yHeight13 + y_height * (i + 1), fill_text_paint);
                                    canvas.drawCircle(startX, y_height * (i + 1), marginString / 5, fill_text_paint);
                                } else {
                                    x_xis_height = Float.parseFloat(jsonArray.get(i).toString());
                                    canvas.drawText(ydataName, 0, y_height / 2, fill_text_paint);

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ///////////////////////////////////////////////////////////////////////////////////////////
                        String x_data = JsonUtils.getJsonValue(jsonObject.toString(), "chart", "xdata", "values");
                        String xdataName = JsonUtils.getJsonValue(jsonObject.toString(), "chart", "xdata", "name");
                        if (TextUtils.isEmpty(x_data) || TextUtils.isEmpty(xdataName)) return;
                        try {
                            JSONArray jsonArray1 = new JSONArray(x_data);
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                //1.画原点
                                float temp1 = startX + begindraw + i * ordinate;
                                canvas.drawCircle(temp1, measureRectF.bottom, marginString / 5, fill_text_paint);
                                //2.绘制x轴的数据
                                String x_axis = jsonArray1.get(i).toString();
                                // Each x value needs at least five characters here too.
                                x_axis = x_axis.substring(5);
                                float temp2 = ViewUtlis.getTextWidth(x_axis, fill_text_paint) * 0.5f;
                                if (i % 2 == 1) {
                                    canvas.drawText(x_axis, temp1 - temp2, measureRectF.bottom + marginString * 2.5f, fill_text_paint);
                                }
                                if (i == 6) {
                                    float temp4 = ViewUtlis.getTextWidth(xdataName, fill_text_paint);
                                    canvas.drawText(xdataName, measureRectF.right - temp4, measureRectF.bottom + marginString * 2.5f, fill_text_paint);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ///////////////////////////////////////////////////////////////////////////////////////////
                        List<JSONArray> jsonArrayList = new ArrayList<>();

                        JSONObject jsonObject_chart = jsonObject.optJSONObject("chart");
                        // All four arrays must be present: optJSONArray returns null for a missing
                        // key, and the loop below calls length() on each.
                        JSONArray points_resigned = jsonObject_chart.optJSONArray("points_resigned");
                        JSONArray points_normalevi = jsonObject_chart.optJSONArray("points_normalevi");
                        JSONArray points_unnormalevi = jsonObject_chart.optJSONArray("points_unnormalevi");
                        JSONArray points_end = jsonObject_chart.optJSONArray("points_end");


                        // The order fixes each series' colour in the switch below and its slot in
                        // the legend.
                        jsonArrayList.add(points_resigned);
                        jsonArrayList.add(points_normalevi);
                        jsonArrayList.add(points_unnormalevi);
                        jsonArrayList.add(points_end);

                        // Each series is drawn completely, both lines and points, before the next
                        // one, so later series paint over earlier ones.
                        for (int k = 0; k < jsonArrayList.size(); k++) {
                            switch (k) {
                                case 0:
                                    fill_text_paint.setColor(getResources().getColor(R.color.c_1B6FFF));
                                    break;
                                case 1:
                                    fill_text_paint.setColor(getResources().getColor(R.color.c_42B377));
                                    break;
                                case 2:
                                    fill_text_paint.setColor(getResources().getColor(R.color.c_FF7F66));
                                    break;
                                case 3:
                                    fill_text_paint.setColor(getResources().getColor(R.color.c_9370DB));
                                    break;
                            }

                            JSONArray jsonArray = jsonArrayList.get(k);
                            // As in TYPE2, this starting value is replaced before the segment code
                            // first reads it.
                            float lastHeight = measureRectF.height();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    //每一个Y值
                                    float xpoint1 = Float.parseFloat(JsonUtils.getJsonValue(jsonArray.get(i).toString(), "y"));
                                    if (i > 0) {
                                        float temp3 = startX + begindraw + (i - 1) * ordinate;
                                        float temp4 = (measureRectF.height() - lastHeight);
                                        float temp5 = startX + begindraw + i * ordinate;
                                        float hel = measureRectF.height();
                                        float hel1 = measureRectF.height();
                                        float dehel = (x_xis_height * 5) / 4;
                                        canvas.drawLine(temp3, temp4, temp5, hel - hel1 * xpoint1 / dehel, fill_text_paint);
                                        //画线后标记上数字的大小
                                        int tempValue = Integer.parseInt(JsonUtils.getJsonValue(jsonArray.get(i - 1).toString(), "v"));
                                        float tempwidth = ViewUtlis.getTextWidth(String.valueOf(tempValue), fill_text_paint) * 0.5f;
                                        float tempheight = ViewUtlis.getTextHeight(String.valueOf(tempValue), fill_text_paint) * 0.5f;
                                        // Unlike TYPE2, a zero value is never labelled; otherwise
                                        // the above or below placement is the same.
                                        if (tempValue >= Float.parseFloat(JsonUtils.getJsonValue(jsonArray.get(i).toString(), "v"))) {
                                            if (tempValue != 0) {
                                                canvas.drawText(String.valueOf(tempValue), temp3 - tempwidth, measureRectF.height() - lastHeight - tempheight * 1.2f, fill_text_paint);
                                            }
                                        } else {
                                            if (tempValue != 0) {
                                                canvas.drawText(String.valueOf(tempValue), temp3 - tempwidth, measureRectF.height() - lastHeight + tempheight * 2.6f, fill_text_paint);
                                            }
                                        }
                                        if (i == jsonArray.length() - 1) {
                                            int lastValue = Integer.parseInt(JsonUtils.getJsonValue(jsonArray.get(i).toString(), "v"));
                                            // The final point's label is also skipped when it is
                                            // zero.
                                            if (lastValue != 0) {
                                                canvas.drawText(String.valueOf(lastValue), temp5 - tempwidth, measureRectF.height() - measureRectF.height() * xpoint1 / dehel - tempheight * 1.2f, fill_text_paint);
                                            }
                                        }
                                    }
                                    lastHeight = measureRectF.height() * xpoint1 / ((5 * x_xis_height) / 4);
                                    // These points have half the radius of TYPE2's points.
                                    canvas.drawCircle(startX + begindraw + i * ordinate, measureRectF.height() - lastHeight, marginString / 4, fill_text_paint);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        // The legend row sits in the strip below the plot, starting just right of
                        // the axis.
                        tempRectf.set(0, measureRectF.bottom, getWidth(), getHeight());
                        float textx = ViewUtlis.getTextWidth("到期", fill_text_paint);
                        float text_xc = ViewUtlis.getTextWidth("正常退租", fill_text_paint);
                        float text_xy = ViewUtlis.getTextWidth("异常退租", fill_text_paint);
                        // texty is half the height of a sample string, used to line the legend
                        // text up with the dots.
                        float texty = ViewUtlis.getTextHeight("测试文字", fill_text_paint) * 0.5f;
                        // Each dot is followed by its label two msg_size later, and the next dot
                        // starts two msg_size after that label's measured width.
                        float legendStart = startX + marginString;
                        fill_text_paint.setTextSize(TEXTSIZE13);
                        fill_text_paint.setColor(getResources().getColor(R.color.c_1B6FFF));
                        canvas.drawCircle(legendStart, tempRectf.centerY() + marginString * 2, marginString * 0.5f, fill_text_paint);
                        canvas.drawText("续租", legendStart + marginString * 2, tempRectf.centerY() + texty - marginString / 3 + marginString * 2, fill_text_paint);
                        fill_text_paint.setColor(getResources().getColor(R.color.c_42B377));
                        // The advance past the first label uses the width measured for textx.
                        canvas.drawCircle(legendStart + marginString * 2 + textx + marginString * 2, tempRectf.centerY() + marginString * 2, marginString * 0.5f, fill_text_paint);
                        canvas.drawText("正常退租", legendStart + marginString * 2 + textx + marginString * 4, tempRectf.centerY() + texty - marginString / 3 + marginString * 2, fill_text_paint);
                        fill_text_paint.setColor(getResources().getColor(R.color.c_FF7F66));
                        canvas.drawCircle(legendStart + marginString * 2 + textx + marginString * 4 + text_xc + marginString * 2, tempRectf.centerY() + marginString * 2, marginString * 0.5f, fill_text_paint);
                        canvas.drawText("异常退租", legendStart + marginString * 2 + textx + marginString * 4 + text_xc + marginString * 4, tempRectf.centerY() + texty - marginString / 3 + marginString * 2, fill_text_paint);
                        fill_text_paint.setColor(getResources().getColor(R.color.c_9370DB));
                        canvas.drawCircle(legendStart + marginString * 2 + textx + marginString * 4 + text_xc + marginString * 4 + text_xy + marginString * 2, tempRectf.centerY() + marginString * 2, marginString * 0.5f, fill_text_paint);
                        canvas.drawText("到期", legendStart + marginString * 2 + textx + marginString * 4 + text_xc + marginString * 4 + text_xy + marginString * 4, tempRectf.centerY() + texty - marginString / 3 + marginString * 2, fill_text_paint);
                        return;
                    } else {//获取今天的chart 对象信息
                        // The counts default to "" so that later string building still works if a
                        // lookup throws.
                        String resignedCount = "", endCount = "", unnormalCount = "", normalCount = "";
                        try {
                            // getJSONArray throws when a key is missing. The catch then leaves
                            // that count and any later ones as "", since they are read in
                            // sequence.
                            JSONArray points_resigned = object.getJSONArray("points_resigned");
                            resignedCount = JsonUtils.getJsonValue(points_resigned.get(0).toString(), "v");
                            JSONArray points_end = object.getJSONArray("points_end");
                            endCount = JsonUtils.getJsonValue(points_end.get(0).toString(), "v");

                            JSONArray points_unnormalevi = object.getJSONArray("points_unnormalevi");
                            unnormalCount = JsonUtils.getJsonValue(points_unnormalevi.get(0).toString(), "v");

                            JSONArray points_normalevi = object.getJSONArray("points_normalevi");
                            normalCount = JsonUtils.getJsonValue(points_normalevi.get(0).toString(), "v");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The top 66% is split at the centre: the pie goes on the left and its
                        // legend on the right; tempRectf keeps the bottom strip.
                        measureRectF.set(0, 0, getWidth(), (float) getHeight() * 0.66f);
                        //底部框
                        tempRectf.set(0, measureRectF.bottom, getWidth(), getHeight());

                        fill_text_paint.setTextSize(TEXTSIZE13);
                        fill_text_paint.setColor(Color.parseColor("#99999A"));
                        // The gap on each side of the centre is 20% of text1's width.
                        float paddding = ViewUtlis.getTextWidth(text1, fill_text_paint) * 0.2f;
                        drawRectF.set(measureRectF);
                        // The legend area starts just right of the centre gap.
                        drawRectF.left = drawRectF.centerX() + paddding;
                        measureRectF.right = measureRectF.centerX() - paddding;
                        // The pie area is also inset vertically by the gap plus 12 px, leaving
                        // room for the renewed wedge's 12 px outward shift.
                        measureRectF.inset(0, paddding + 12);
                        // The pie is the largest circle centred in what is left.
                        float diameter = Math.min(measureRectF.width(), measureRectF.height());
                        float radius = diameter * 0.5f;
                        measureRectF.inset(measureRectF.width() * 0.5f - radius, measureRectF.height() * 0.5f - radius);
                        // With no contracts at all, a grey full circle is drawn instead of wedges.
                        if ((jsonObject.optInt("end_contracts") + jsonObject.optInt("renew_contracts")) == 0) {
                            fill_text_paint.setColor(Color.LTGRAY);
                            canvas.drawArc(measureRectF, 0, 360, true, fill_text_paint);
                        } else {
                            // Shares come from end_contracts and renew_contracts, while the labels
                            // drawn on the wedges come from the points arrays read above.
                            float endpercent = (float) jsonObject.optInt("end_contracts") / Math.max((jsonObject.optInt("renew_contracts") + jsonObject.optInt("end_contracts")), 1);
                            fill_text_paint.setColor(Color.parseColor("#87CBFF"));
                            float pos[] = new float[2];
                            float tan[] = new float[2];
                            // The end wedge starts at 0 degrees, the 3 o'clock position, and runs
                            // clockwise.
                            canvas.drawArc(measureRectF, 0, 359.9999f * endpercent, true, fill_text_paint);
                            drawPath.reset();
                            // A separate path along the same arc lets PathMeasure find the arc's
                            // midpoint.
                            drawPath.arcTo(measureRectF, 0, 359.9999f * endpercent);
                            pathMeasure.setPath(drawPath, false);

                            // The label centre lies halfway between the pie centre and the arc
                            // midpoint. For example, radius 200 with the midpoint 200 px right of
                            // centre puts it 100 px right of centre.
                            if (pathMeasure.getPosTan(pathMeasure.getLength() * 0.5f, pos, tan)) {
                                fill_text_paint.setColor(Color.WHITE);
                                // Halving the offset from the centre places the label inside the
                                // wedge.
                                float left2 = measureRectF.centerX() + (pos[0] - measureRectF.centerX()) * 0.5f;
                                float top2 = measureRectF.centerY() + (pos[1] - measureRectF.centerY()) * 0.5f;
                                RectF halfRectf = new RectF(left2, top2, left2, top2);
                                halfRectf.inset(0 - ViewUtlis.getTextWidth(endCount, fill_text_paint) * 0.5f, 0 - ViewUtlis.getTextHeight(endCount, fill_text_paint) * 0.5f);
                                canvas.drawText(endCount, halfRectf.left, halfRectf.bottom, fill_text_paint);
                            }

                            // The renewed share divides by the same guarded total, so the two
                            // shares add up to 1.
                            float endpercent2 = (float) jsonObject.optInt("renew_contracts") / Math.max((jsonObject.optInt("renew_contracts") + jsonObject.optInt("end_contracts")), 1);
                            // save lets the outward shift below apply only to the renewed wedge
                            // and its label.
                            canvas.save();
                            drawPath.reset();
                            // The renewed wedge starts where the end wedge stops.
                            drawPath.arcTo(measureRectF, 359.9999f * endpercent, 359.9999f * endpercent2);
                            pathMeasure.setPath(drawPath, false);
                            if (pathMeasure.getPosTan(pathMeasure.getLength() * 0.5f, pos, tan)) {
                                LogUtil.log("获取path的中间点的坐标", pos, tan);
                                float xcha = pos[0] - measureRectF.centerX();
                                float ycha = pos[1] - measureRectF.centerY();
                                //续租扇形沿半径方向向外偏移
                                float ok = xcha * (12) / radius;
                                float ph = ycha * (12) / radius;
                                canvas.translate(ok, ph);
                                LogUtil.log("x偏移", ok, "偏移y", ph);
                                float left2 = measureRectF.centerX() + (pos[0] - measureRectF.centerX()) * 0.5f;
                                float top2 = measureRectF.centerY() + (pos[1] - measureRectF.centerY()) * 0.5f;
                                RectF halfRectf = new RectF(left2, top2, left2, top2);
                                halfRectf.inset(0 - ViewUtlis.getTextWidth(resignedCount, fill_text_paint) * 0.5f, 0 - ViewUtlis.getTextHeight(resignedCount, fill_text_paint) * 0.5f);
                                LogUtil.log(halfRectf.toShortString());


                                fill_text_paint.setColor(Color.parseColor("#4ED8DA"));
                                // The renewed wedge is drawn only inside this block, after the
                                // translate, so it appears only when the path midpoint was found.
                                canvas.drawArc(measureRectF, 359.9999f * endpercent, 359.9999f * endpercent2, true, fill_text_paint);
                                fill_text_paint.setColor(Color.WHITE);
                                canvas.drawText(resignedCount, halfRectf.left, halfRectf.bottom, fill_text_paint);

                            }
                            // This restores the canvas saved before the outward shift.
                            canvas.restore();
                        }

                        // The legend texts use the counts from the points arrays, which are empty
                        // strings when the lookup failed.
                        String renestr = "续租数:" + resignedCount;
                        String endstr = "到期数:" + endCount;

                        LogUtil.log("绘制右边的范围", drawRectF.toShortString());
                        // The two legend rows sit dp10 apart, centred on the right area's middle.
                        float marginString = getResources().getDimension(R.dimen.dp10);
                        float texty = drawRectF.centerY() - marginString * 0.5f;
                        float texty2 = drawRectF.centerY() + marginString * 0.5f + ViewUtlis.getTextHeight(endstr, fill_text_paint);
                        // Despite its name, this is a text height; it is used as the side of each
                        // colour square and as the gap before its text.
                        float width = ViewUtlis.getTextHeight(renestr, fill_text_paint);
                        // The first square's bottom is aligned with the first text baseline.
                        RectF rectF = new RectF(drawRectF.left, texty - width, drawRectF.left + width, texty);
                        fill_text_paint.setColor(Color.parseColor("#4ED8DA"));
                        canvas.drawRoundRect(rectF, 5, 5, fill_text_paint);
                        canvas.drawText(renestr, rectF.right + width, texty, fill_text_paint);

                        // The second square moves down by dp10 plus its own side.
                        rectF.offset(0, getResources().getDimension(R.dimen.dp10) + width);
                        fill_text_paint.setColor(Color.parseColor("#87CBFF"));
                        canvas.drawRoundRect(rectF, 5, 5, fill_text_paint);
                        canvas.drawText(endstr, rectF.right + width, texty2, fill_text_paint);


                        //////////////////////////////////////////////////////////////////////////////////////////底部的分割线
                        line_strokePaint.setColor(Color.parseColor("#E9E9E9"));
                        // The bottom strip repeats TYPE2's layout: a top divider, two centred
                        // columns and a vertical divider.
                        line_strokePaint.setStrokeWidth(STROKE_WIDTH05);

                        drawPath.reset();
                        LogUtil.log("drawText region ", tempRectf.toShortString());
                        drawPath.moveTo(tempRectf.left, tempRectf.top);
                        drawPath.lineTo(tempRectf.right, tempRectf.top);
                        canvas.drawPath(drawPath, line_strokePaint);

                        ////////////////////////
                        for (int i = 0; i < 2; i++) {
                            // Each column occupies half the strip, and the second is drawn through
                            // a half-width translate.
                            drawRectF.set(tempRectf);
                            drawRectF.right = drawRectF.centerX();
                            if (i == 1) {
                                canvas.save();
                                canvas.translate(tempRectf.width() * 0.5f, 0);
                            }
                            // The columns show the normal and abnormal counts as plain strings,
                            // without a percent sign.
                            String desri = null, sum = i == 0 ? normalCount : unnormalCount;
                            switch (i) {
                                case 0:
                                    desri = "正常退租数";
                                    break;
                                case 1:
                                    desri = "异常退租数";
                                    break;
                            }
                            fill_text_paint.setTextSize(TEXTSIZE20);
                            fill_text_paint.setColor(Color.parseColor("#27282A"));
                            width = ViewUtlis.getTextWidth(sum, fill_text_paint);
                            float height = ViewUtlis.getTextHeight(sum, fill_text_paint);
                            height = height + getResources().getDimension(R.dimen.dp10);
                            fill_text_paint.setTextSize(TEXTSIZE13);
                            width = Math.max(width, ViewUtlis.getTextWidth(desri, fill_text_paint));
                            height = height + ViewUtlis.getTextHeight(desri, fill_text_paint);
                            fill_text_paint.setTextSize(TEXTSIZE20);
                            // Insetting by half of each leftover centres the number and caption
                            // block in its half, as in TYPE2.
                            drawRectF.inset((drawRectF.width() - width) * 0.5f, (drawRectF.height() - height) * 0.5f);

                            fill_text_paint.setColor(Color.parseColor("#27282A"));
                            // The count is centred on its own measured width.
                            canvas.drawText(sum, drawRectF.centerX() - ViewUtlis.getTextWidth(sum, fill_text_paint) * 0.5f, drawRectF.top + ViewUtlis.getTextHeight(sum, fill_text_paint), fill_text_paint);

                            float area = getResources().getDimension(R.dimen.msg_size);
                            measureRectF.setEmpty();
                            measureRectF.left = drawRectF.left - getResources().getDimension(R.dimen.padding_right);
                            measureRectF.top = drawRectF.top + (ViewUtlis.getTextHeight(sum, fill_text_paint) - area) * 0.5f;
                            measureRectF.right = measureRectF.left + area;
                            measureRectF.bottom = measureRectF.top + area;

                            // The column dots use the same two colours as the pie's end and
                            // renewed wedges.
                            fill_text_paint.setColor(Color.parseColor(i == 0 ? "#87CBFF" : "#4ED8DA"));
                            canvas.drawCircle(measureRectF.centerX(), measureRectF.centerY(), area * 0.5f, fill_text_paint);

                            fill_text_paint.setTextSize(TEXTSIZE13);
                            fill_text_paint.setColor(Color.parseColor("#99999A"));
                            canvas.drawText(desri, drawRectF.centerX() - ViewUtlis.getTextWidth(desri, fill_text_paint) * 0.5f, drawRectF.bottom, fill_text_paint);

                            if (i == 1) {
                                canvas.restore();
                            }

                        }

                        // The divider between the columns is inset vertically by padding_right.
                        tempRectf.inset(0, getResources().getDimension(R.dimen.padding_right));
                        canvas.drawLine(tempRectf.centerX(), tempRectf.top, tempRectf.centerX(), tempRectf.bottom, line_strokePaint);
                    }

                    break;
                // TYPE4 draws a bar chart of month or year data with a y-value grid, x labels, and
                // a bubble over the last tapped bar.
                case TYPE4:
                    if (shapeType != 0) {
                        return;
                    }
                    if (jsonObject == null) {
                        return;
                    }
                    // descri chooses month_chart for BUTTON_TEXT1 and year_chart for BUTTON_TEXT2.
                    JSONObject rentperiod = null;
                    if (TextUtils.equals(descri, BUTTON_TEXT1)) {
                        rentperiod = jsonObject.optJSONObject("month_chart");
                    }
                    if (TextUtils.equals(descri, BUTTON_TEXT2)) {
                        rentperiod = jsonObject.optJSONObject("year_chart");
                    }

                    // Any other descri, including null before the switch exists, stops drawing,
                    // since String.valueOf gives "null".
                    switch (String.valueOf(descri)) {
                        case BUTTON_TEXT1:
                        case BUTTON_TEXT2:
                            break;
                        default:
                            return;
                    }
                    // Drawing stops when the chosen chart object is missing.
                    if (rentperiod == null) {
                        return;
                    }
                    // The tapped bar is read before clear(), which also drops CLICK_TAG. The
                    // bubble therefore shows on this draw only, unless a new tap stores it again.
                    RectF tempFrectF = rectFSparseArray.get(CLICK_TAG);
                    // The bar rectangles are rebuilt on every draw, so their keys always match the
                    // current points.
                    rectFSparseArray.clear();
                    measureRectF.set(0, 0, getWidth(), getHeight());
                    // xdata and ydata must be present; optJSONObject returns null for a missing
                    // key and the next line dereferences it.
                    JSONObject xdata = rentperiod.optJSONObject("xdata");
                    String xname = xdata.optString("name");
                    JSONArray xvalues = xdata.optJSONArray("values");
                    // This changes the stored JSON. Each redraw removes another leading entry
                    // whenever the new first entry also reads as 0 through optInt.
                    removeIndex(xvalues);
                    JSONObject ydata = rentperiod.optJSONObject("ydata");
                    String yname = ydata.optString("name");
                    JSONArray yvalue = ydata.optJSONArray("values");
                    JSONArray rentperiod_points = rentperiod.optJSONArray("points");
                    fill_text_paint.setTextSize(TEXTSIZE13);
                    fill_text_paint.setColor(Color.parseColor("#737373"));
                    line_strokePaint.setStrokeWidth(STROKE_WIDTH1);
                    line_strokePaint.setColor(Color.parseColor("#CCCCCC"));
                    // The y axis name's height is used both for its own baseline and for the
                    // vertical margins.
                    float yxisheight = ViewUtlis.getTextHeight(yname, fill_text_paint);
                    // The gutter is the wider of the y name and the last y label, plus msg_size.
                    float yx = Math.max(ViewUtlis.getTextWidth(yname, fill_text_paint), ViewUtlis.getTextWidth(yvalue.optString(yvalue.length() - 1), fill_text_paint)) + getResources().getDimension(R.dimen.msg_size);
                    canvas.drawText(yname, (yx - ViewUtlis.getTextWidth(yname, fill_text_paint)) * 0.5f, yxisheight, fill_text_paint);
                    // The plot starts right of the gutter.
                    measureRectF.left = measureRectF.left + yx;
                    // The top and bottom are inset by two name heights plus half the height of the
                    // first label.
                    measureRectF.inset(0, yxisheight * 2 + ViewUtlis.getTextHeight(yvalue.optString(0), fill_text_paint) * 0.5f);
                    // With isFix, the plot also keeps a right margin as wide as the gutter, and
                    // the x axis name is drawn at the bottom right.
                    if (isFix) {
                        measureRectF.right = measureRectF.right - yx;
                        canvas.drawText(xname, getWidth() - ViewUtlis.getTextWidth(xname, fill_text_paint) - 2, getHeight() - yxisheight * 0.5f, fill_text_paint);
                    }
                    // The grid spacing is the plot height divided by one less than the label
                    // count. For example, 5 labels over 400 px give 100 px.
                    float hel = measureRectF.height() / (yvalue.length() - 1);
                    ///////////////////////////
                    PointF point2f = new PointF(), point2f2 = new PointF();

                    // Label i sits i spacings above the bottom, and its grid line is drawn half a
                    // label height higher.
                    for (int i = 0; i < yvalue.length(); i++) {
                        String y_value = yvalue.optString(i);
                        float tem1 = (yx - ViewUtlis.getTextWidth(y_value, fill_text_paint)) * 0.5f;
                        float temp2 = measureRectF.bottom - i * hel;
                        canvas.drawText(y_value, tem1, temp2, fill_text_paint);
                        // The grid line is raised half a text height so it passes through the
                        // label's middle.
                        temp2 = measureRectF.bottom - i * hel - ViewUtlis.getTextHeight(y_value, fill_text_paint) * 0.5f;
                        // The first grid line's y coordinate is kept in point2f2.x and becomes the
                        // bars' baseline.
                        if (i == 0) {
                            point2f2.x = temp2;
                        }
                        // The last grid line's y coordinate is kept in point2f.y and is the top of
                        // the bar scale.
                        if (i == yvalue.length() - 1) {
                            point2f.y = temp2;
                        }

                        canvas.drawLine(measureRectF.left, temp2, measureRectF.right, temp2, line_strokePaint);
                    }
                    // The width of this sample string sets both the bar width and the horizontal
                    // inset of the ticks.
                    float maxWidth = ViewUtlis.getTextWidth("2017", fill_text_paint);
                    // The value range is the last y label minus the first.
                    float countwidth = ((float) (yvalue.optDouble(yvalue.length() - 1) - yvalue.optDouble(0)));
                    //////////////////////////////////////////////
                    if (isFix) {
                        // Insetting by one bar width on each side keeps the end bars inside the
                        // plot.
                        measureRectF.inset(maxWidth, 0);
                        // The ticks divide the inset width into equal steps between the first and
                        // last x value.
                        float every_width = measureRectF.width() / (xvalues.length() - 1);
                        for (int i = 0; i < xvalues.length(); i++) {
                            String x_xis = xvalues.optString(i);
                            fill_text_paint.setColor(Color.parseColor("#737373"));
                            //第一个的中心点减去字符串长度的一半
                            canvas.drawText(x_xis, measureRectF.left + every_width * i - ViewUtlis.getTextWidth(x_xis, fill_text_paint) * 0.5f, getHeight() - yxisheight * 0.5f, fill_text_paint);
                            // For each x value, the first point whose "x" equals it gives the bar;
                            // other points are skipped.
                            for (int j = 0; j < rentperiod_points.length(); j++) {
                                if (rentperiod_points.isNull(j)) {
                                    continue;
                                }
                                JSONObject centerObject = rentperiod_points.optJSONObject(j);
                                // Both sides are compared as integers, and a missing "x" reads as
                                // 0.
                                int yseach = centerObject.optInt("x");
                                if (yseach == xvalues.optInt(i)) {
                                    float endheight = (float) centerObject.optDouble("v");
                                    drawRectF.setEmpty();
                                    //xcenter
                                    drawRectF.left = measureRectF.left + every_width * i - maxWidth * 0.5f;
                                    drawRectF.bottom = point2f2.x;
                                    drawRectF.right = drawRectF.left + maxWidth;
                                    // The bar height is the baseline-to-top distance times v over
                                    // the value range. For example, baseline 500, top 100, range
                                    // 100 and v 25 give a 100 px bar whose top is at 400.
                                    drawRectF.top = drawRectF.bottom - (point2f2.x - point2f.y) * endheight / countwidth;
                                    fill_text_paint.setColor(Color.parseColor("#4ED8DA"));
                                    // The key is the point's index, so the bubble can read that
                                    // point's "v" later.
                                    rectFSparseArray.put(j, new RectF(drawRectF));
                                    canvas.drawRect(drawRectF, fill_text_paint);
                                    break;
                                }
                            }
                        }
                    }

                    //点击过的柱子上方画出数值气泡
                    if (tempFrectF != null) {
                        // The bubble is built from the tapped bar's stored rectangle.
                        tempRectf.set(tempFrectF);
                        // Moving the bar up by its own height places the rectangle just above the
                        // bar top.
                        tempRectf.offset(0, -tempRectf.height());
                        tempRectf.bottom -= getResources().getDimension(R.dimen.dp10);
                        // The bubble is dp30 tall, and its bottom is dp10 above the bar top.
                        tempRectf.top = tempRectf.bottom - getResources().getDimension(R.dimen.dp30);
                        fill_text_paint.setColor(Color.parseColor("#4ED8DA"));

                        drawRectF.set(tempRectf);
                        // The bubble is 1.5 times the bar width. After the shift below, its right
                        // edge lines up with the bar's right edge. For example, a 40 px bar gives
                        // a 60 px bubble.
                        drawRectF.inset(-drawRectF.width() * 0.25f, 0);
                        // The shift moves the widened bubble left by a quarter of the bar width.
                        drawRectF.offset(-tempRectf.width() * 0.25f, 0);
                        drawPath.reset();
                        drawPath.addRoundRect(drawRectF, 5, 5, Path.Direction.CW);
                        // The pointer's base runs from a quarter to a half bar width left of the
                        // bubble's right edge, and its tip is half of dp10 below. For a 40 px bar,
                        // that is 10 to 20 px left, with the tip at 15 px.
                        drawPath.moveTo(drawRectF.right - tempRectf.width() * 0.25f, drawRectF.bottom);
                        drawPath.lineTo(drawRectF.right - tempRectf.width() * 0.375f, drawRectF.bottom + getResources().getDimension(R.dimen.dp10) * 0.5f);
                        drawPath.lineTo(drawRectF.right - tempRectf.width() * 0.5f, drawRectF.bottom);
                        drawPath.close();
                        canvas.drawPath(drawPath, fill_text_paint);
                        fill_text_paint.setMaskFilter(null);

                        // The tapped rectangle is matched against the rebuilt bars by coordinates.
                        // RectF.equals compares values, so it finds the same bar when the data is
                        // unchanged.
                        for (int i = 0; i < rectFSparseArray.size(); i++) {
                            if (rectFSparseArray.valueAt(i).equals(tempFrectF)) {
                                // The matched key is the point index, so the value comes from that
                                // point's "v".
                                JSONObject centerObject = rentperiod_points.optJSONObject(rectFSparseArray.keyAt(i));
                                fill_text_paint.setColor(Color.WHITE);
                                String text3 = centerObject.optString("v");
                                canvas.drawText(text3, drawRectF.centerX() - ViewUtlis.getTextWidth(text3, fill_text_paint) * 0.5f, drawRectF.centerY() + ViewUtlis.getTextHeight(text3, fill_text_paint) * 0.5f, fill_text_paint);
                                break;
                            }
                        }

                    }


                    break;
                // TYPE5 draws a three-part ring with stepped outer radii on the left and a legend
                // of three amounts on the right.
                case TYPE5:
                    if (shapeType != 1) {
                        return;
                    }
                    if (jsonObject == null) {
                        return;
                    }

                    fill_text_paint.setTextSize(TEXTSIZE13);
                    float textHeight13 = ViewUtlis.getTextWidth(text1, fill_text_paint);
                    // The width here comes from getRight(), which equals getWidth() only while the
                    // view's left edge is 0.
                    tempRectf.set(0, 0, getRight(), getHeight());
                    measureRectF.set(tempRectf);
                    // The two halves are separated by a gap as wide as text1 around the centre.
                    measureRectF.right = measureRectF.centerX() - textHeight13 * .5f;
                    tempRectf.left = tempRectf.centerX() + textHeight13 * .5f;
                    // Both squares use the same radius: half the shorter side of the left half.
                    float radius = Math.min(measureRectF.width(), measureRectF.height()) * 0.5f;
                    measureRectF.inset(measureRectF.width() * .5f - radius, measureRectF.height() * .5f - radius);
                    // The legend area becomes a square the same size as the ring's.
                    tempRectf.inset(tempRectf.width() * .5f - radius, tempRectf.height() * .5f - radius);
                    String[] strings = new String[]{"到期账单金额:", "逾期账单金额:", "已收账单金额:"};
                    // optDouble gives NaN for a missing amount. The sum is then NaN, so neither
                    // the grey ring nor the slices are drawn.
                    float[] floats = new float[]{(float) jsonObject.optDouble("end_amount"), (float) jsonObject.optDouble("due_amount"), (float) jsonObject.optDouble("paid_amount")};
                    // Amounts are concatenated as Java floats. For example, 1234.5 prints as
                    // "1234.5" and 0 as "0.0", and values of ten million or more switch to
                    // exponent form.
                    String[] descris = new String[]{"￥" + floats[0], "￥" + floats[1], "￥" + floats[2]};
                    // The colours are indexed 0 to 2 to match the amounts and the legend rows.
                    SparseIntArray sparseArray = new SparseIntArray(5);
                    sparseArray.put(0, Color.parseColor("#59ACFF"));
                    sparseArray.put(1, Color.parseColor("#19D5E4"));
                    sparseArray.put(2, Color.parseColor("#3093F7"));

                    float floatsum = 0;
                    for (int i = 0; i < floats.length; i++) {
                        floatsum += floats[i];
                    }
                    // A zero total draws a grey ring whose hole has half the outer diameter.
                    if (floatsum == 0) {
                        fill_text_paint.setColor(Color.LTGRAY);
                        drawPath.reset();
                        tempPath.reset();
                        drawPath.arcTo(measureRectF, 0, ROUND);
                        drawPath.lineTo(measureRectF.centerX(), measureRectF.centerY());
                        drawPath.close();
                        RectF gray = new RectF(measureRectF);
                        // Both insets use the width, which equals the height for this square.
                        gray.inset(gray.width() * 0.25f, gray.width() * 0.25f);
                        tempPath.arcTo(gray, 0, ROUND);
                        tempPath.lineTo(gray.centerX(), gray.centerY());
                        tempPath.close();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            drawPath.op(tempPath, Path.Op.DIFFERENCE);
                        }
                        canvas.drawPath(drawPath, fill_text_paint);
                    } else if (floatsum > 0) {
                        // Each share is a fraction of the total, so the fractions add up to 1.
                        float[] per = new float[3];
                        for (int i = 0; i < per.length; i++) {
                            per[i] = floats[i] / floatsum;
                        }
                        LogUtil.log(floats, per, floatsum);
                        // Each step of gapPer adds one sixth of the hole radius to the outer
                        // radius, as computed below.
                        float gapPer = 1 / 3f;
                        // The hole is half the original diameter.
                        measureRectF.inset(measureRectF.width() * 0.25f, measureRectF.width() * 0.25f);
                        //每一块的外半径逐个增大
                        for (int i = 0; i < per.length; i++) {
                            drawRectF.set(measureRectF);
                            // Each slice's outer radius grows with its index. For example, a hole
                            // width of 200 gives outer radii of about 167, 183 and 200, the last
                            // equal to the original radius.
                            float offsetx = measureRectF.width() * 0.5f * ((i + 1) * gapPer * 0.5f + 0.5f);
                            drawRectF.inset(-offsetx, -offsetx);
                            drawPath.reset();
                            tempPath.reset();
                            fill_text_paint.setColor(sparseArray.get(i));
                            LogUtil.log(i == 0 ? 0 : per[i - 1] * 359.9999F, per[i] * 359.9999F, "开始", "旋转的角度");

                            // The start angle is the sum of earlier fractions times ROUND, so the
                            // three slices together make a full turn.
                            float startAngle = 0f;
                            for (int j = 0; j < i; j++) {
                                startAngle += per[j];
                            }
                            // Each slice is an outer wedge minus the shared inner wedge, so all
                            // three keep the same hole.
                            drawPath.arcTo(drawRectF, startAngle * 359.9999F, per[i] * 359.9999F);
                            drawPath.lineTo(drawRectF.centerX(), drawRectF.centerY());
                            drawPath.close();
                            tempPath.arcTo(measureRectF, startAngle * 359.9999F, per[i] * 359.9999F);
                            tempPath.lineTo(measureRectF.centerX(), measureRectF.centerY());
                            tempPath.close();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                drawPath.op(tempPath, Path.Op.DIFFERENCE);
                            }
                            canvas.drawPath(drawPath, fill_text_paint);
                        }
                    }
                    // The legend area is inset vertically by msg_size and split into three row
                    // heights.
                    float textbottomheight = getResources().getDimension(R.dimen.msg_size);
                    tempRectf.inset(0, textbottomheight);
                    // Rows are offset by 1.1 row heights, so the third row ends 0.2 of a row below
                    // the area.
                    float rectfheight = tempRectf.height() / 3;
                    for (int i = 0; i < strings.length; i++) {
                        String desri = descris[i];
                        String text = strings[i];

                        //逾期金额只在当天时显示
                        if (jsonObject.optString("choice").equals("today") || !text.equals("逾期账单金额:")) {
                            // The due row is drawn only when "choice" is "today". optString gives
                            // "" for a missing key, which hides it, and the remaining rows keep
                            // their index positions.
                            drawRectF.set(tempRectf);
                            drawRectF.bottom = drawRectF.top + rectfheight;
                            // The offset uses the row index, so a hidden middle row leaves an
                            // empty slot.
                            drawRectF.offset(0, rectfheight * 1.1f * i);
                            fill_text_paint.setColor(sparseArray.get(i));
                            // The row's text height sets the side of its colour square.
                            float textheight = ViewUtlis.getTextHeight(strings[i], fill_text_paint);
                            measureRectF.set(drawRectF);
                            measureRectF.right = measureRectF.left + textheight;
                            measureRectF.bottom = measureRectF.top + textheight;
                            // The square's top is the row's top edge.
                            canvas.drawRoundRect(measureRectF, 5, 5, fill_text_paint);
                            // The label sits 5 px above the square's bottom edge.
                            canvas.drawText(strings[i], measureRectF.right + textheight, measureRectF.bottom - 5, fill_text_paint);
                            // The amount goes on a second line, 1.5 text heights lower, less 12
                            // px.
                            canvas.drawText(desri, measureRectF.right + textheight, measureRectF.bottom + textheight * 1.5f - 12, fill_text_paint);
                        }
                    }

                    break;
            }
        }

        /**
         * 第一个值为0时删除
         */
        private void removeIndex(JSONArray array) {
            // An empty array is left alone.
            if (array.length() == 0) {
                return;
            }
            // JSONArray.remove exists from API 19, so on older versions a leading 0 is kept and
            // drawn as an x label.
            if (array.optInt(0) == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                array.remove(0);
            }
        }

    }

    /**
     * One range choice. name and code come from setDateModeArray, and only the "custom" entry gets
     * stime and etime, set when the date sheet's OK is accepted.
     */
    public static class NameCode {
        public String name;
        public String code;
        /**
         * Both times are strings with hyphens in place of dots, and they stay null until the
         * custom dates are accepted.
         */
        public String stime, etime;

        public NameCode(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        /**
         * setDateModeArray writes this string into the range text, so a null name appears as
         * "null".
         */
        @Override
        public String toString() {
            return String.valueOf(name);
        }
    }

    public @interface ShapeType {
    }

    public @interface TYPE {
    }

    /**
     * Called from textListener with the NameCode in the range text's tag. A custom choice arrives
     * with stime and etime already filled in.
     */
    public interface OnItemClickListener {
        void onMenuItemClick(MyTableView view, NameCode item);
    }
}
