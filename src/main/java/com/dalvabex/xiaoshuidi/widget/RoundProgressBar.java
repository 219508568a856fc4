/*
 * Draws a circular progress indicator as a full ring in one color, with the progress in a second
 * color on top, either as an arc (STROKE) or as a filled pie wedge (FILL). In STROKE style it can
 * also show a centered percentage. Colors, ring width, max, style and text settings come from XML
 * attributes or setters. setProgress clamps the value and requests a redraw through
 * postInvalidate, and onDraw reads the current fields each time it runs.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class RoundProgressBar extends View {
	
	/**
	 * 画笔对象
	 */
	private Paint paint;

	/**
	 * 圆环颜色
	 */
	private int roundColor;

	/**
	 * 圆环进度颜色
	 */
	private int roundProgressColor;

	/***
	 * 中间进度百分比字符串的颜色
	 */
	private int textColor;

	/***
	 * 中间进度百分比字符串的字体
	 */
	private float textSize;

	/**
	 * 圆环的宽度
	 */
	private float roundWidth;

	/**
	 * 最大进度
	 */
	private int max;

	// 当前进度
	private int progress;

	// 是否显示中间的进度
	private boolean textIsDisplayable;

	//空心
	public static final int STROKE = 0;

	//实心
	public static final int FILL = 1;
	//当前样式
	private int style;

	/**
	 * The attribute loop below only visits attributes present in XML, so an unset attribute keeps
	 * its Java default (0, or false for textIsDisplayable) rather than the fallback passed to the
	 * getter.
	 */
	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		/**
		 * 获取自定义属性和使用 在attrs.xml中的declare-styleable的名字一致 TypedArray是一个数组容器用于存放属性的值
		 */
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.my_round_progress_bar);

		int indexCount = mTypedArray.getIndexCount();

		for (int i = 0; i < indexCount; i++) {
			int index = mTypedArray.getIndex(i);
			switch (index) {
				case R.styleable.my_round_progress_bar_rpb_max:
					/**
					 * 获取 最大进度
					 */
					max = mTypedArray.getInteger(index,100);
					break;
				case R.styleable.my_round_progress_bar_rpb_round_color:
					/**
					 * 获取 圆环的颜色
					 */
					roundColor = mTypedArray.getColor(index, Color.RED);
					break;
				case R.styleable.my_round_progress_bar_rpb_round_progress_color:
					/**
					 * 获取 圆环进度的颜色
					 */
					roundProgressColor = mTypedArray.getColor(index, Color.GREEN);
					break;

				case R.styleable.my_round_progress_bar_rpb_round_width:
					/**
					 * 获取 圆环的宽度
					 */
					roundWidth = mTypedArray.getDimension(index, 5);
					break;
				case R.styleable.my_round_progress_bar_rpb_round_style:
					// 0 selects STROKE and 1 selects FILL; the arc switch in onDraw draws nothing
					// for any other value.
					style = mTypedArray.getInt(index,0);
					break;
				case R.styleable.my_round_progress_bar_rpb_text_color:
					/**
					 * 获取 中间进度百分比的字符串颜色
					 */
					textColor = mTypedArray.getColor(index, Color.GREEN);
					break;
				case R.styleable.my_round_progress_bar_rpb_text_is_displayable:
					// The percentage text is drawn only if this attribute is present and true.
					textIsDisplayable = mTypedArray.getBoolean(index, true);
					break;
				case R.styleable.my_round_progress_bar_rpb_text_size:
					/**
					 * 获取 中间进度百分比的字符串字体
					 */
					textSize = mTypedArray.getDimension(index, 15);
					break;
			}
		}
		mTypedArray.recycle();

		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		/**
		 * 画最外层的大圆环
		 */
		int centre = getWidth() / 2; // 获取圆心的x坐标
		// The circle centre is (width/2, width/2), so only the width sets the geometry. With width
		// 100 and ring width 10, the centre is 50 and the radius 45, so the stroke spans 40..50
		// and its outer edge touches the view edge.
		int radius = (int) (centre - roundWidth / 2); // 圆环的半径
		paint.setColor(roundColor); // 设置圆环的颜色
		paint.setStyle(Paint.Style.STROKE); // 设置空心
		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		paint.setAntiAlias(true); // 消除锯齿
		canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

		/**
		 * 画进度百分比
		 */
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
		// With progress 37 and max 150, the result is (int)24.66 = 24.
		int percent = (int) (((float) progress / (float) max) * 100); // 中间的进度百分比，先转换成float在进行除法运算，不然都为0
		float textWidth = paint.measureText(percent + "%"); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

		if (textIsDisplayable && percent != 0 && style == STROKE) {
			// The baseline at centre + textSize/2 places the text roughly centered vertically. The
			// text is skipped at 0% and in FILL style.
			canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, paint); // 画出进度百分比
		}

		/**
		 * 画圆弧 ，画圆环的进度
		 */

		// 设置进度是实心还是空心
		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		// The arc is bounded by the same circle as the ring, so it lies exactly over the ring.
		paint.setColor(roundProgressColor); // 设置进度的颜色
		RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限

		switch (style) {
			case STROKE:{
				paint.setStyle(Paint.Style.STROKE);
				// Integer math from 3 o'clock, clockwise: 360*37/150 = 88 degrees. A max of 0
				// draws an empty arc.
				canvas.drawArc(oval, 0, max > 0 ? 360 * progress / max : 0, false, paint); // 根据进度画圆弧
				break;
			}
			case FILL:{
				// useCenter=true below closes the arc through the centre into a filled pie slice.
				// Nothing is drawn at zero progress.
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				if(progress != 0 && max > 0)
					canvas.drawArc(oval, 0, 360*progress/max, true, paint);
				break;
			}
		}


	}

	public synchronized int getMax() {
		return max;
	}

	/**
	 * 设置进度的最大值
	 *
	 * @param max
	 */
	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	/**
	 * 获取进度.需要同步
	 *
	 * @return
	 */
	public synchronized int getProgress() {
		return progress;
	}

	/**
	 * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()能在非UI线程刷新
	 *
	 * @param progress
	 */
	public synchronized void setProgress(int progress) {
		// Values above max are clamped to max, so with max 100 a value of 130 stores 100.
		if (progress < 0) {
			progress=1;
		}
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			postInvalidate();
		}
	}

	public int getCricleColor() {
		return roundColor;
	}

	/**
	 * The ring color setters and the text and width setters only store the value, which shows on
	 * the next draw; they do not invalidate the view.
	 */
	public void setCricleColor(int cricleColor) {
		this.roundColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return roundProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.roundProgressColor = cricleProgressColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

}
