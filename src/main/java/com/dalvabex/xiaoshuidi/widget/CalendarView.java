/*
 * Draws a calendar either as a six-row month grid or as a single week row, and turns taps and
 * slide calls into date selection and callbacks. deployMonthDate lays out a 6×7 array of Row/Cell
 * objects for the displayed month. Week mode copies one of those rows, picked by the current week
 * index, into mWeekRows. The displayed date, the selection and the STYLE mode are static, so every
 * instance of the view shares them. onSizeChanged fixes the cell size used by both touch mapping
 * and drawing. Navigation methods change mCurrentDate, rebuild the cells through deployDate and
 * redraw.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.CalendarAttribute;
import com.dalvabex.xiaoshuidi.model.EventCell;
import com.jason.mylibrary.model.CalendarModel;
import com.jason.mylibrary.utils.DateUtil;
import com.jason.mylibrary.utils.DensityUtil;

import java.util.List;

public class CalendarView extends View {

    /**
     * The displayed month, and in week mode the current week index, live here for all CalendarView
     * instances; initDate replaces the object.
     */
    private static CalendarModel mCurrentDate;
    /**
     * Also shared by all instances; its date is compared with each cell while the grid is built,
     * and col/row record where it was tapped.
     */
    private static EventCell mSelectedCell;
    private static final String TAG = CalendarView.class.getSimpleName();
    private static final int TOTAL_COL = 7;
    private static final int TOTAL_MONTH_ROW = 6;
    private static final int TOTAL_WEEK_ROW = 1;
    private static final int WEEK = 7;
    public static final int WEEK_STYLE = 1;
    public static final int MONTH_STYLE = 0;
    /**
     * Read by onDraw, onSizeChanged, touch handling and deployDate; the four-argument constructor
     * and switchStyle write it, so a change in one view changes it for every view.
     */
    public static int STYLE = 0;

    private Context mContext;
    private Paint mTextPaint;
    private Paint mLinePaint;
    private Paint mSelectPaint;
    private Paint mEventPaint;
    /**
     * Rebuilt as a whole by deployMonthDate, so cell references taken before a rebuild no longer
     * reflect what is drawn.
     */
    private Row[] mMonthRows = new Row[TOTAL_MONTH_ROW];
    /**
     * Filled by deployWeekDate with copies of one month row's cells, their row reset to 0.
     */
    private Row mWeekRows = new Row();
    private CalendarAttribute mAttribute;
    private int mWeekTextColor;
    private int mThisMonthTextColor;
    private int mOtherMonthTextColor;
    private int mTodayTextColor;
    private int mSelectedTextColor;
    private int mSelectedBgColor;
    private int mEventColor;
    private int mSplitLineColor;
    private float mWeekTextSize;
    private float mDateTextSize;
    private float mSelectedBgHeight;
    private int mViewWidth;
    private int mViewHight;
    private float mEventSize;
    private float mEventPadding;
    private float mSplitLineHeight;
    private int mCellWidth;
    private int mCellHeight;
    /**
     * Scaled system touch slop in pixels; a tap counts only if both axes move less than this
     * between down and up.
     */
    private int mTouchSlop;
    private CalendarCallBack mCallBack;
    private DisplayMetrics mDisplayMetrics;
    /**
     * Down position, used both for the slop check and for finding the tapped cell.
     */
    private float mDownX;
    private float mDownY;

    public CalendarView(Context context) {
        this(context,null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The XML path leaves mAttribute and mCallBack null, so only resource defaults apply and no
     * callback fires.
     */
    public CalendarView(Context context, AttributeSet attrs, int deStyle) {
        super(context, attrs, deStyle);
        mContext = context;
        init();
    }

    /**
     * style goes into the static STYLE before init, because initDate reads it to decide whether to
     * compute a week index.
     */
    public CalendarView(Context context, CalendarAttribute attribute,int style,CalendarCallBack callBack){
        super(context);
        mContext = context;
        mAttribute = attribute;
        STYLE = style;
        mCallBack = callBack;
        init();
    }

    /**
     * Order matters: attributes are resolved before initPaint copies colours and sizes into
     * paints, and initDate runs last since it may call the callback.
     */
    private void init() {
        mDisplayMetrics = getResources().getDisplayMetrics();
        mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        initAttribute();
        initPaint();
        initDate();
    }

    /**
     * Resource defaults are set first, then overridden by any nonzero attribute. Zero means unset,
     * so a colour of 0 or a size of 0 cannot be requested through CalendarAttribute.
     */
    private void initAttribute() {
        mWeekTextColor = mContext.getResources().getColor(R.color.c_4D4D4D);
        mThisMonthTextColor = mContext.getResources().getColor(R.color.c_4D4D4D);
        mOtherMonthTextColor = mContext.getResources().getColor(R.color.c_CCCCCC);
        mTodayTextColor = mContext.getResources().getColor(R.color.c_FF5153);
        mSelectedTextColor = mContext.getResources().getColor(R.color.c_FFFFFF);
        mSelectedBgColor = mContext.getResources().getColor(R.color.c_FF7F66);
        mEventColor = mContext.getResources().getColor(R.color.c_FF7F66);
        mSplitLineColor = mContext.getResources().getColor(R.color.c_E0E0E0);
        mWeekTextSize = DensityUtil.sp2px(mContext, 16);
        mDateTextSize = DensityUtil.sp2px(mContext, 16);
        mSelectedBgHeight = DensityUtil.dp2px(mContext, 11);
        mEventSize = DensityUtil.dp2px(mContext, 2f);
        mEventPadding = DensityUtil.dp2px(mContext, 3f);
        mSplitLineHeight = DensityUtil.dp2px(mContext, 0f);
        // With no attribute object the defaults above stand.
        if (mAttribute == null) {
            return;
        }
        if (mAttribute.getWeekTextColor() != 0) {
            mWeekTextColor = mAttribute.getWeekTextColor();
        }
        if (mAttribute.getThisMonthTextColor() != 0) {
            mThisMonthTextColor = mAttribute.getThisMonthTextColor();
        }
        if (mAttribute.getOtherMonthTextColor() != 0) {
            mOtherMonthTextColor = mAttribute.getOtherMonthTextColor();
        }
        if (mAttribute.getTodayTextColor() != 0) {
            mTodayTextColor = mAttribute.getTodayTextColor();
        }
        if (mAttribute.getSelectedTextColor() != 0) {
            mSelectedTextColor = mAttribute.getSelectedTextColor();
        }
        if (mAttribute.getSelectedBgColor() != 0) {
            mSelectedBgColor = mAttribute.getSelectedBgColor();
        }
        if (mAttribute.getEventColor() != 0) {
            mEventColor = mAttribute.getEventColor();
        }
        if (mAttribute.getSplitLineColor() != 0) {
            mSplitLineColor = mAttribute.getSplitLineColor();
        }
        if (mAttribute.getWeekTextSize() != 0) {
            mWeekTextSize = DensityUtil.sp2px(mContext, mAttribute.getWeekTextSize());
        }
        if (mAttribute.getDateTextSize() != 0) {
            mDateTextSize = DensityUtil.sp2px(mContext, mAttribute.getDateTextSize());
        }
        if (mAttribute.getSelectedBgHeight() != 0) {
            mSelectedBgHeight = DensityUtil.dp2px(mContext, mAttribute.getSelectedBgHeight());
        }
        if (mAttribute.getEventSize() != 0) {
            mEventSize = DensityUtil.dp2px(mContext, mAttribute.getEventSize());
        }
        if (mAttribute.getEventPadding() != 0) {
            mEventPadding = DensityUtil.dp2px(mContext, mAttribute.getEventPadding());
        }
        if (mAttribute.getSplitLineHeight() != 0) {
            mSplitLineHeight = DensityUtil.dp2px(mContext, mAttribute.getSplitLineHeight());
        }
    }

    /**
     * Line, select and event paints keep these colours; mTextPaint's colour is overwritten for
     * every cell in drawState.
     */
    private void initPaint() {
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mThisMonthTextColor);
        mTextPaint.setTextSize(mDateTextSize);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(mSplitLineColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mSplitLineHeight);
        mSelectPaint = new Paint();
        mSelectPaint.setAntiAlias(true);
        mSelectPaint.setColor(mSelectedBgColor);
        mSelectPaint.setStyle(Paint.Style.FILL);
        mEventPaint = new Paint();
        mEventPaint.setAntiAlias(true);
        mEventPaint.setColor(mEventColor);
        mEventPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Both static models get new instances here. In week style the month grid is built first,
     * because the selected date's week value minus 1 becomes the row index that deployWeekDate
     * reads.
     */
    private void initDate() {
        mSelectedCell = new EventCell();
        mCurrentDate = new CalendarModel();
        switch (STYLE) {
            case MONTH_STYLE:
                break;
            case WEEK_STYLE:
                deployMonthDate();
                mCurrentDate.setCurrentWeek(DateUtil.getWeek(mSelectedCell.getDate().toString()) - 1);
                break;
        }
        // In month style this builds the grid; in week style it copies a row from the grid built
        // above.
        deployDate();
        // Fires only when a callback exists, so it is silent for views created from XML.
        datesetChangedCallBack();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        switch (STYLE) {
            case MONTH_STYLE:
                drawMonth(canvas);
                break;
            case WEEK_STYLE:
                drawWeek(canvas);
                break;
        }
        canvas.restore();
    }

    private void drawMonth(Canvas canvas) {
        // Each cell draws at its own col/row, so rows need no offset here.
        for (int i = 0; i < mMonthRows.length; i++) {
            if (mMonthRows[i] != null) {
                mMonthRows[i].drawCells(canvas);
            }
        }
    }

    private void drawWeek(Canvas canvas) {
        mWeekRows.drawCells(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cell sizes use integer division, so leftover pixels fall at the right and bottom edges.
        // For example, a width of 1080 gives 154-pixel cells covering 1078 px. Month mode divides
        // the height by 6 rows and week mode by 1.
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHight = h;
        switch (STYLE) {
            case MONTH_STYLE:
                mCellWidth = w / WEEK;
                mCellHeight = h / mMonthRows.length;
                break;
            case WEEK_STYLE:
                mCellWidth = w / WEEK;
                mCellHeight = h / TOTAL_WEEK_ROW;
                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float disX = event.getX() - mDownX;
                float disY = event.getY() - mDownY;
                // A move past the slop on either axis is a drag, not a click, so nothing is
                // selected.
                if (Math.abs(disX) < mTouchSlop && Math.abs(disY) < mTouchSlop) {
                    int col = (int) (mDownX / mCellWidth);
                    int row = (int) (mDownY / mCellHeight);
                    cellClick(col, row);
                }
                break;
        }
        return true;
    }

    private void cellClick(int col, int row) {
        switch (STYLE) {
            case MONTH_STYLE:
                monthCellClick(col, row);
                break;
            case WEEK_STYLE:
                weekCellClick(col, row);
                break;
        }
    }

    private void monthCellClick(int col, int row) {
        // Rejects taps below or right of the grid. Selection and dateClick happen before the page
        // check. Tapping a greyed neighbour-month day asks the callback to page and returns
        // without marking the grid. With no callback the code falls through and marks that cell in
        // place.
        if (col >= TOTAL_COL || row >= mMonthRows.length) {
            return;
        }
        if (mMonthRows[row] == null || mMonthRows[row].cells[col] == null) {
            return;
        }
        CalendarModel date = mMonthRows[row].cells[col].date;
        setSelectedCell(date, col, row);
        dateClickCallBack(date);
        if (mMonthRows[row].cells[col].state == State.PAST_MONTH_DAY) {
            if (mCallBack != null) {
                mCallBack.previousPage();
                return;
            }
        }
        if (mMonthRows[row].cells[col].state == State.NEXT_MONTH_DAY) {
            if (mCallBack != null) {
                mCallBack.nextPage();
                return;
            }
        }
        notifySelectDateChanged(col, row);
    }

    private void weekCellClick(int col, int row) {
        // Week mode ignores taps on neighbour-month days entirely. Otherwise it resets the
        // selected state in the month rows, then notifyDatesetChanged recopies the week row so the
        // new highlight shows.
        if (col >= TOTAL_COL || row >= TOTAL_WEEK_ROW || mWeekRows == null || mWeekRows.cells[col] == null
                || mWeekRows.cells[col].state == State.PAST_MONTH_DAY || mWeekRows.cells[col].state == State.NEXT_MONTH_DAY) {
            return;
        }
        CalendarModel date = mWeekRows.cells[col].date;
        setSelectedCell(date, col, row);
        dateClickCallBack(date);
        clearSelectState();//清除以前的状态
        setSelectState();
        notifyDatesetChanged();
    }

    private void setSelectState() {
        // deployMonthDate fills all 42 cells, so no row or cell is null here.
        for (Row row : mMonthRows) {
            for (Cell cell : row.cells) {
                if (DateUtil.isSameDay(cell.date, mSelectedCell.getDate())) {
                    cell.state = State.SELECTED_DAY;
                }
            }
        }
    }

    /**
     * Year, month and day are copied into the selection's existing date object, so the tapped
     * cell's CalendarModel is not shared with the selection.
     */
    private void setSelectedCell(CalendarModel date, int col, int row) {
        if (mSelectedCell == null) {
            mSelectedCell = new EventCell();
        }
        mSelectedCell.getDate().setYear(date.getYear());
        mSelectedCell.getDate().setMonth(date.getMonth());
        mSelectedCell.getDate().setDay(date.getDay());
        mSelectedCell.setCol(col);
        mSelectedCell.setRow(row);
    }

    private void refreshView() {
        invalidate();
    }

    private void deployDate() {
        // Week mode depends on mMonthRows and the current week index already being valid.
        switch (STYLE) {
            case MONTH_STYLE:
                deployMonthDate();
                break;
            case WEEK_STYLE:
                deployWeekDate();
                break;
        }
    }

    private void deployWeekDate() {
        // Copies are new Cell objects with row 0, so they draw in the single row, but they share
        // each source cell's date object and keep col and the event flag.
        mWeekRows = new Row();
        for (int i = 0; i < mMonthRows[mCurrentDate.getCurrentWeek()].cells.length; i++) {
            Cell cell = mMonthRows[mCurrentDate.getCurrentWeek()].cells[i];
            mWeekRows.cells[i] = new Cell(cell.date, cell.state, cell.hasEvent, cell.col, 0);
        }
    }

    private void deployMonthDate() {
        // Example: with firstDayWeek 3, 30 days in the month and 31 in the month before, positions
        // 0–2 hold previous-month days 29–31, positions 3–32 hold days 1–30, and positions 33–41
        // hold next-month days 1–9.
        mMonthRows = new Row[TOTAL_MONTH_ROW];
        // In January or December the month passed is 0 or 13; nothing here wraps it, so DateUtil
        // and CalendarModel decide its meaning.
        int lastMonthDays = DateUtil.getMonthDays(mCurrentDate.getYear(), mCurrentDate.getMonth() - 1);// 上个月的天数
        int currentMonthDays = DateUtil.getMonthDays(mCurrentDate.getYear(), mCurrentDate.getMonth());// 当前月的天数
        int firstDayWeek = DateUtil.getFirstDayOfWeek(DateUtil.getFirstDay(mCurrentDate.getYear(), mCurrentDate.getMonth()));
        // The week count covers the leading offset plus the month's days; weekSlideRight uses it
        // to detect the last week.
        mCurrentDate.setTotalWeek(DateUtil.getMonthWeek(firstDayWeek + currentMonthDays, TOTAL_MONTH_ROW));
        boolean isCurrentMonth = false;
        // Increments only at current-month positions, so it runs from 1 to currentMonthDays.
        int day = 0;

        for (int j = 0; j < TOTAL_MONTH_ROW; j++) {
            mMonthRows[j] = new Row(j);
            for (int i = 0; i < TOTAL_COL; i++) {
                int position = i + j * TOTAL_COL;
                if (position >= firstDayWeek && position < firstDayWeek + currentMonthDays) {// 当前月已经开始到这个月结束
                    isCurrentMonth = true;
                } else {
                    isCurrentMonth = false;
                }
                if (isCurrentMonth) {
                    day++;
                    CalendarModel date = CalendarModel.modifiDayForObject(mCurrentDate, day);
                    // The selection check comes first, so a selected today is drawn as selected
                    // rather than as today.
                    if (DateUtil.isSameDay(date, mSelectedCell.getDate())) {//选择的日期
                        mMonthRows[j].cells[i] = new Cell(date, State.SELECTED_DAY, i, j);
                    } else if (DateUtil.isToday(date)) {//今天
                        mMonthRows[j].cells[i] = new Cell(date, State.TODAY, i, j);
                    } else {
                        mMonthRows[j].cells[i] = new Cell(CalendarModel.modifiDayForObject(mCurrentDate, day),
                                State.CURRENT_MONTH_DAY, i, j);
                    }
                } else if (position < firstDayWeek) {//上一月的日期
                    mMonthRows[j].cells[i] = new Cell(new CalendarModel(mCurrentDate.getYear(), mCurrentDate.getMonth() - 1,
                            lastMonthDays - (firstDayWeek - position - 1)), State.PAST_MONTH_DAY, i, j);
                } else if (position >= firstDayWeek + currentMonthDays) {//下一个月的日期
                    mMonthRows[j].cells[i] = new Cell(new CalendarModel(mCurrentDate.getYear(), mCurrentDate.getMonth() + 1,
                            (position - firstDayWeek - currentMonthDays) + 1), State.NEXT_MONTH_DAY, i, j);
                }
            }
        }
    }

    /**
     * Rebuilds for the current mode and redraws; it does not call dateChanged, so month changes
     * call that separately.
     */
    public void notifyDatesetChanged() {
        deployDate();
        refreshView();
    }

    private void notifySelectDateChanged(int col, int row) {
        // The selection was already updated to the tapped date, so this compares the page month
        // with the new selection before clearing old highlights.
        if (DateUtil.isSameMonth(mCurrentDate, mSelectedCell.getDate())) {
            clearSelectState();//清除所有SELECTED状态
        }
        mMonthRows[row].cells[col].state = State.SELECTED_DAY;
        refreshView();
    }

    private void clearSelectState() {
        // Selected cells go back to TODAY or CURRENT_MONTH_DAY, depending on whether their date is
        // today.
        for (Row mMonthRow : mMonthRows) {
            for (Cell cell : mMonthRow.cells) {
                if (cell.state == State.SELECTED_DAY) {
                    if (DateUtil.isToday(cell.date)) {
                        cell.state = State.TODAY;
                    } else {
                        cell.state = State.CURRENT_MONTH_DAY;
                    }
                }
            }
        }
    }

    private void clearEvent() {
        // Only month cells are reset; week-row copies keep their flags until deployWeekDate runs
        // again.
        for (Row mMonthRow : mMonthRows) {
            for (Cell cell : mMonthRow.cells) {
                if (cell.hasEvent) {
                    cell.hasEvent = false;
                }
            }
        }
    }

    private void notifyLayoutChanged() {
        requestLayout();
    }

    private void datesetChangedCallBack() {
        // Reports the page date, not the selected date.
        if (mCallBack != null) {
            mCallBack.dateChanged(mCurrentDate);
        }
    }

    private void heightChangedCallBack(int height) {
        if (mCallBack != null) {
            mCallBack.onMesureParentHeight(height);
        }
    }

    private void dateClickCallBack(CalendarModel date) {
        if (mCallBack != null) {
            mCallBack.dateClick(date);
        }
    }

    public void backToday() {
        // Replaces both static models, rebuilds, calls dateChanged and redraws.
        initDate();
        refreshView();
    }

    public void switchStyle(int style) {
        STYLE = style;
        // The starting value is used only if style is neither known mode. The reported height uses
        // the cell height from the previous style. For example, month cells of 150 px report 150
        // when switching to week.
        int calendarHeight = mCellHeight *6;
        switch (style) {
            case MONTH_STYLE:
                calendarHeight = switchMonth();
                break;
            case WEEK_STYLE:
                // The week row is copied after switchWeek updates the current week index.
                calendarHeight = switchWeek();
                deployWeekDate();
                break;
        }
        refreshView();
        heightChangedCallBack(calendarHeight);
    }

    private int switchMonth() {
        return mCellHeight * 6;
    }

    private int switchWeek() {
        // Shows the selection's week if it falls in the displayed month; otherwise shows the first
        // row.
        int calendarHeight = mCellHeight;
        if (DateUtil.isSameMonth(mCurrentDate, mSelectedCell.getDate())) {
            mCurrentDate.setCurrentWeek(DateUtil.getWeek(mSelectedCell.getDate().toString()) - 1);
        } else {
            mCurrentDate.setCurrentWeek(0);
        }
        return calendarHeight;
    }

    public void slideRight() {
        switch (STYLE) {
            case MONTH_STYLE:
                monthSlideRight();
                break;
            case WEEK_STYLE:
                weekSlideRight();
                break;
        }
    }

    private void monthSlideRight() {
        // Moves one month forward, rebuilds and reports the new page date.
        mCurrentDate.setDate(mCurrentDate.getYear(), mCurrentDate.getMonth() + 1, 0);
        notifyDatesetChanged();
        datesetChangedCallBack();
    }

    private void weekSlideRight() {
        // On the last week the month changes. deployMonthDate is called explicitly because
        // notifyDatesetChanged in week mode only recopies a row and would keep the old month grid.
        if (mCurrentDate.getCurrentWeek() + 1 >= mCurrentDate.getTotalWeek()) {
            mCurrentDate.setDate(mCurrentDate.getYear(), mCurrentDate.getMonth() + 1, 0);
            deployMonthDate();
            notifyDatesetChanged();
            datesetChangedCallBack();
        } else {
            // Within the month only the index moves; the month rows stay as they are and just the
            // week copy is rebuilt.
            mCurrentDate.addCurrentWeek(1);
            notifyDatesetChanged();
        }
    }

    public void slideLeft() {
        switch (STYLE) {
            case MONTH_STYLE:
                monthSlideLeft();
                break;
            case WEEK_STYLE:
                weekSlideLeft();
                break;
        }
    }

    private void monthSlideLeft() {
        // Moves one month back, rebuilds and reports the new page date.
        mCurrentDate.setDate(mCurrentDate.getYear(), mCurrentDate.getMonth() - 1, 0);
        notifyDatesetChanged();
        datesetChangedCallBack();
    }

    private void weekSlideLeft() {
        // From the first week it steps to the previous month and sets the index to that month's
        // last week. The formula matches the totalWeek computation in deployMonthDate, and the
        // month grid is rebuilt before the row is copied.
        if (mCurrentDate.getCurrentWeek() <= 0) {
            mCurrentDate.setDate(mCurrentDate.getYear(), mCurrentDate.getMonth() - 1);
            int currentMonthDays = DateUtil.getMonthDays(mCurrentDate.getYear(), mCurrentDate.getMonth());// 当前月的天数
            int firstDayWeek = DateUtil.getFirstDayOfWeek(DateUtil.getFirstDay(mCurrentDate.getYear(),
                    mCurrentDate.getMonth()));
            mCurrentDate.setCurrentWeek(DateUtil.getMonthWeek(firstDayWeek + currentMonthDays, TOTAL_MONTH_ROW) - 1);
            deployMonthDate();
            notifyDatesetChanged();
            datesetChangedCallBack();
        } else {
            mCurrentDate.addCurrentWeek(-1);
            notifyDatesetChanged();
        }
    }

    public String getCurrentDay() {
        // Both strings come from CalendarModel.toString.
        return mCurrentDate.toString();
    }

    public String getSelectedDay() {
        return mSelectedCell.getDate().toString();
    }

    /**
     * Flags are placed by each EventCell's row and col in the month grid, which must be 0–5 and
     * 0–6. In week mode the flags reach the visible row only after the week row is recopied, since
     * only a redraw follows.
     */
    public void setEventDate(List<EventCell> dates) {
        clearEvent();//清除当前所有的标记状态
        for (EventCell cell : dates) {
            mMonthRows[cell.getRow()].cells[cell.getCol()].hasEvent = true;
        }
        refreshView();
    }

    /**
     * EVENT_DAY is drawn in the same colour as TODAY.
     */
    enum State {
        CURRENT_MONTH_DAY,
        PAST_MONTH_DAY,
        NEXT_MONTH_DAY,
        TODAY,
        SELECTED_DAY,
        EVENT_DAY
    }

    /**
     * j is the row index given at construction; the no-argument form, used for the week row,
     * leaves it 0.
     */
    class Row {
        public Cell[] cells = new Cell[7];
        public int j;

        public Row() {
        }

        Row(int j) {
            super();
            this.j = j;
        }

        public void drawCells(Canvas canvas) {
            for (int i = 0; i < cells.length; i++) {
                if (cells[i] != null) {
                    cells[i].drawSelf(canvas);
                }
            }
        }
    }

    /**
     * col and row are grid positions, not date parts; drawing turns them into pixel centres using
     * the current cell size.
     */
    class Cell {
        public CalendarModel date;
        public State state;
        public int col;
        public int row;
        public boolean hasEvent;

        public Cell(CalendarModel date, State state, int col, int row) {
            this.date = date;
            this.state = state;
            this.col = col;
            this.row = row;
        }

        public Cell(CalendarModel date, State state, boolean hasEvent, int col, int row) {
            this.date = date;
            this.state = state;
            this.hasEvent = hasEvent;
            this.col = col;
            this.row = row;
        }

        /**
         * State is drawn before the event dot, so the dot lies on top.
         */
        public void drawSelf(Canvas canvas) {
            drawState(canvas);
            drawEvent(canvas);
        }

        /**
         * The shared mTextPaint is recoloured per cell; the default branch would keep whatever
         * colour the previous cell left. Text is centred by subtracting half its width and half of
         * (ascent + descent). For example, with row centre 75, ascent −30 and descent 8, the
         * baseline is 86.
         */
        private void drawState(Canvas canvas) {
            switch (state) {
                case CURRENT_MONTH_DAY:
                    mTextPaint.setColor(mThisMonthTextColor);
                    break;
                case NEXT_MONTH_DAY:
                case PAST_MONTH_DAY:
                    mTextPaint.setColor(mOtherMonthTextColor);
                    break;
                case TODAY:
                    mTextPaint.setColor(mTodayTextColor);
                    break;
                case EVENT_DAY:
                    mTextPaint.setColor(mTodayTextColor);
                    break;
                case SELECTED_DAY:
                    mTextPaint.setColor(mSelectedTextColor);
                    // The circle is drawn before the text, so the day number appears over it; its
                    // radius is mSelectedBgHeight.
                    canvas.drawCircle((float)(mCellWidth * (col + 0.5)), (float)((row + 0.5) * mCellHeight), mSelectedBgHeight, mSelectPaint);
                    break;
                default:

                    break;
            }
            String content = date.getDay() + "";
            canvas.drawText(content, (float)((col + 0.5) * mCellWidth - mTextPaint.measureText(content) / 2),
                    (float)((row + 0.5) * mCellHeight - ((mTextPaint.ascent() + mTextPaint.descent()) / 2)), mTextPaint);
        }

        private void drawEvent(Canvas canvas) {
            // The dot's centre sits mEventPadding above the cell's bottom edge; for example, with
            // cell height 150 and padding 9 px, it sits at 150·(row+1) − 9.
            if (hasEvent) {
                canvas.drawCircle((float)((mCellWidth * (col + 0.5))), mCellHeight * (row + 1) - mEventPadding,
                        mEventSize, mEventPaint);
            }
        }

    }

    /**
     * dateChanged gets the page date on init and on month changes, previousPage and nextPage come
     * from neighbour-month taps, dateClick from every accepted tap, and onMesureParentHeight from
     * switchStyle.
     */
    public interface CalendarCallBack {
        void dateChanged(CalendarModel date);
        void previousPage();
        void nextPage();
        void dateClick(CalendarModel date);
        void onMesureCellHeight(int distance);
        void onMesureParentHeight(int height);
    }
}
