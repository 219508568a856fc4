/*
 * mMonth is set to the 1st of the month at construction and cloned on each draw, so drawing never
 * moves it. setEventList copies the given dates and redraws. A day gets a dot only when its
 * yyyy-MM-dd text matches an entry exactly.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 月历：显示当前月份的日期（7列），有事件的日期（yyyy-MM-dd）下方画一个圆点，今天用蓝色显示
 */
public class MyCalendar extends View {

    /**
     * Columns start at Sunday, matching the offset computed in onDraw.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both today and each drawn day are formatted with this one pattern, so the equals and
     * contains checks compare like strings.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * 有事件的日期，格式yyyy-MM-dd
     */
    private final List<String> mEventList = new ArrayList<>();
    /**
     * Only the day of month is changed after creation, so the month current at construction is the
     * one drawn.
     */
    private final Calendar mMonth = Calendar.getInstance();

    public MyCalendar(Context context) {
        this(context, null);
    }

    public MyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mEventPaint.setColor(Color.parseColor("#FF5153"));
        // Setting the 1st lets onDraw read the weekday of the month's first day directly.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * @param eventList 有事件的日期（yyyy-MM-dd），替换之前的标记
     */
    public void setEventList(List<String> eventList) {
        // The dates are copied into this view's own list, so later changes to the caller's list
        // show only after the next call.
        mEventList.clear();
        if (eventList != null) {
            mEventList.addAll(eventList);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A week-name row plus up to six week rows, each cell as tall as it is wide.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / 7 * 7;
        // Outside EXACTLY mode, integer division makes the height seven whole cells: a width of
        // 1080 gives 154 × 7 = 1078.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        // One row for the week names and six for the weeks, matching onMeasure.
        float cellHeight = getHeight() / 7f;
        float density = getResources().getDisplayMetrics().density;
        String today = mFormat.format(Calendar.getInstance().getTime());

        mTextPaint.setColor(Color.parseColor("#8C9198"));
        for (int i = 0; i < WEEK.length; i++) {
            // Adding a third of the text size to the cell's centre y lowers the baseline, so the
            // text sits about in the middle of the cell.
            canvas.drawText(WEEK[i], cellWidth * i + cellWidth / 2, cellHeight / 2 + mTextPaint.getTextSize() / 3, mTextPaint);
        }

        Calendar day = (Calendar) mMonth.clone();
        // Column of the 1st: Sunday is column 0.
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // 28 to 31 for the cloned month.
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            // A month whose 1st is a Wednesday has offset 3; day 10 gets index 12, so column 5
            // (Friday) and row 12 / 7 + 1 = 2.
            int index = offset + d - 1;
            float x = cellWidth * (index % 7) + cellWidth / 2;
            float y = cellHeight * (index / 7 + 1) + cellHeight / 2;
            String date = mFormat.format(day.getTime());
            mTextPaint.setColor(date.equals(today) ? Color.parseColor("#307FFF") : Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(d), x, y + mTextPaint.getTextSize() / 3, mTextPaint);
            // Each day scans the whole list, and a match needs the same text, leading zeros
            // included.
            if (mEventList.contains(date)) {
                // The 2 dp dot sits one text size below the cell's centre, under the number.
                canvas.drawCircle(x, y + mTextPaint.getTextSize(), 2 * density, mEventPaint);
            }
        }
    }
}
