/*
 * Draws one node of a vertical timeline in one of three styles chosen by a location string. "top"
 * draws a solid circle with a line running down from its centre, "middle" a ringed circle with
 * lines up and down, and "bottom" a ringed circle with a line up. Sizes and colors come from XML
 * attributes read once in the constructor. onMeasure sizes a wrap_content view to the largest
 * circle or the line width. onDraw centres everything on the view.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

/**
 * 时间轴节点的自定义View，分为顶部、中部、底部三种样式
 */
public class ScheduleView extends View {
	private Paint mPaint = new Paint();

	//位置"top"、"middle"、"bottom"
	private String mLocation = "middle";

	//数值型的定义
	private float DEFAULT_SZIE = 5;

	//Bottom Node property
	private float mBottomNodeRadius;   //底部圆圈半径
	private int mBottomNodeColor;      //底部圆圈颜色

	//Line Node property
	private float mLineNodeWidth;       //线的宽度
	private int mLineNodeColor;         //线的颜色

	//Middle Node property
	private float	mMiddleNodeRadius;      //中间圆圈半径
	private int   mMiddleNodeColor;       //中间圆圈颜色
	private float mStockWidth;            //中间、底部圆圈描边宽度
	private int   mFillColor;             //中间、底部圆圈填充色

	//Top Node property
	private float mTopNodeRadius;         //顶部圆圈半径
	private int  mTopNodeColor;           //顶部圆圈颜色


	private Context mContext;
	public ScheduleView(Context context) {
		this(context, null);
	}

	public ScheduleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;

		initAttr(attrs);
		initPaint();
	}

	/**
	 * Copies each styled attribute present in attrs into its field, then recycles the array.
	 */
	private void initAttr(AttributeSet attrs){
		TypedArray mTypeArray = mContext.obtainStyledAttributes(attrs,R.styleable.my_schedule_view);

		int indexCount = mTypeArray.getIndexCount();

		for(int i=0; i<indexCount; i++){
			int index = mTypeArray.getIndex(i);
			switch (index){
				case R.styleable.my_schedule_view_bottom_node_color:
					mBottomNodeColor = mTypeArray.getColor(index,mContext.getResources().getColor(R.color.c_CECECE));
					break;
				case R.styleable.my_schedule_view_bottom_node_radius:
					mBottomNodeRadius = mTypeArray.getDimension(index,DEFAULT_SZIE);
					break;
				case R.styleable.my_schedule_view_line_node_color:
					mLineNodeColor = mTypeArray.getColor(index,mContext.getResources().getColor(R.color.c_CECECE));
					break;
				case R.styleable.my_schedule_view_line_node_linewidth:
					mLineNodeWidth = mTypeArray.getDimension(index,DEFAULT_SZIE);
					break;
				case R.styleable.my_schedule_view_middle_node_color:
					mMiddleNodeColor = mTypeArray.getColor(index,mContext.getResources().getColor(R.color.c_CECECE));
					break;
				case R.styleable.my_schedule_view_middle_node_radius:
					mMiddleNodeRadius = mTypeArray.getDimension(index,DEFAULT_SZIE);
					break;
				case R.styleable.my_schedule_view_middle_node_fill_color:
					mFillColor = mTypeArray.getColor(index,mContext.getResources().getColor(R.color.c_CECECE));
					break;
				case R.styleable.my_schedule_view_middle_node_stock_width:
					mStockWidth = mTypeArray.getDimension(index,DEFAULT_SZIE);
					break;
				case R.styleable.my_schedule_view_top_node_color:
					mTopNodeColor = mTypeArray.getColor(index,mContext.getResources().getColor(R.color.c_CECECE));
					break;
				case R.styleable.my_schedule_view_top_node_radius:
					mTopNodeRadius = mTypeArray.getDimension(index,DEFAULT_SZIE);
					break;
			}
		}

		mTypeArray.recycle();
	}

	private void initPaint(){
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For AT_MOST the size is the content size capped by the limit; EXACTLY and UNSPECIFIED
		// take the spec size as given, which for UNSPECIFIED can be 0.
		int widthSize;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);

		int heightSize;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);


		// For wrap_content, the size fits the largest node, capped by the available space.
		if(widthMode == MeasureSpec.AT_MOST){
			widthSize = Math.min(getContentSize(), MeasureSpec.getSize(widthMeasureSpec));
		}else {
			widthSize = MeasureSpec.getSize(widthMeasureSpec);
		}

		if(heightMode == MeasureSpec.AT_MOST){
			heightSize = Math.min(getContentSize(), MeasureSpec.getSize(heightMeasureSpec));
		}else{
			heightSize = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(widthSize,heightSize);
	}

	/**
	 * With radii 5, 8 and 6, stroke 2 and line width 3, the largest radius is 8, and max(8*2 + 2,
	 * 3) = 18 px per side.
	 */
	private int getContentSize(){
		float radius = Math.max(Math.max(mTopNodeRadius, mMiddleNodeRadius), mBottomNodeRadius);
		return (int) Math.ceil(Math.max(radius * 2 + mStockWidth, mLineNodeWidth));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.save();

		int loc = -1;
		// A value matching no case leaves loc at -1, which the next switch sends to the middle
		// style.
		switch(mLocation){
			case "top":loc = 0; break;
			case "middle":loc=-1;break;
			case "bottom":loc = 1;break;
		}

		switch (loc){
			case 0:{
				drawTopCell(canvas);
				break;
			}
			case 1:{
				drawBottomCell(canvas);
				break;
			}

			default:{
				drawMiddleCell(canvas);
				break;
			}
		}

		canvas.restore();
	}

	private void drawTopCell(Canvas canvas){
		// Lines are drawn before circles in each cell style, so the circle covers the line end at
		// the centre.
		drawBottomLine(canvas);
		drawTopCicle(canvas);
	}

	private void drawMiddleCell(Canvas canvas){
		drawTopLine(canvas);
		drawBottomLine(canvas);
		drawMiddleCicle(canvas);
	}

	private void drawBottomCell(Canvas canvas){
		drawTopLine(canvas);
		drawBottomCicle(canvas);
	}


	/**
	 * 绘制顶部的圆圈
	 * @param canvas
	 */
	private void drawTopCicle(Canvas canvas){
		mPaint.setColor(mTopNodeColor);
		mPaint.setStyle(Paint.Style.FILL);

		// The top node is a single filled circle with no stroke ring.
		canvas.drawCircle(getWidth()/2,getHeight()/2,mTopNodeRadius,mPaint);
	}

	/**
	 * 绘制中部的圆圈
	 * @param canvas
	 */
	private void drawMiddleCicle(Canvas canvas){
		mPaint.setColor(mMiddleNodeColor);
		mPaint.setStrokeWidth(mStockWidth);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setAntiAlias(true);
		canvas.drawCircle(getWidth()/2,getHeight()/2,mMiddleNodeRadius,mPaint);

		mPaint.setColor(mFillColor);
		mPaint.setStyle(Paint.Style.FILL);
		// The fill radius is r - s. With r = 8 and s = 2 the ring stroke covers 7..9 and the fill
		// reaches 6.
		canvas.drawCircle(getWidth()/2,getHeight() / 2,mMiddleNodeRadius - mStockWidth,mPaint);
	}

	/**
	 * 绘制底部的圆圈
	 * @param canvas
	 */
	private void drawBottomCicle(Canvas canvas){
		mPaint.setColor(mBottomNodeColor);
		mPaint.setStrokeWidth(mStockWidth);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setAntiAlias(true);
		canvas.drawCircle(getWidth()/2,getHeight()/2,mBottomNodeRadius,mPaint);

		mPaint.setColor(mFillColor);
		mPaint.setStyle(Paint.Style.FILL);
		// The fill uses the same mFillColor and r - s radius as the middle node, with the bottom
		// node's own radius and ring color.
		canvas.drawCircle(getWidth()/2,getHeight()/2,mBottomNodeRadius - mStockWidth,mPaint);

	}

	/**
	 * 从圆心作起点到下边的直线
	 * @param canvas
	 */
	private void drawBottomLine(Canvas canvas){
		mPaint.setColor(mLineNodeColor);
		mPaint.setStrokeWidth(mLineNodeWidth);
		// This line runs from the centre to the bottom edge; drawTopLine draws the matching top
		// half.
		canvas.drawLine(getWidth()/2,getHeight()/2,getWidth()/2,getHeight(),mPaint);
	}

	private void drawTopLine(Canvas canvas){
		mPaint.setColor(mLineNodeColor);
		mPaint.setStrokeWidth(mLineNodeWidth);
		canvas.drawLine(getWidth()/2,0,getWidth()/2,getHeight()/2,mPaint);
	}

	public String getLocation(){
		return this.mLocation;
	}

	public void setLocation(String loc){
		// Only stores the value; the new style appears on the next draw because this does not
		// invalidate the view.
		this.mLocation = loc;
	}

}
