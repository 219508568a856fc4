/*
 * Draws a vertical strip of index letters and turns touches on it into letter selections.
 * setLetter supplies the list and triggers a redraw. dispatchTouchEvent maps each touch's y
 * position to a row index, stores it in choose, and reports each newly reached letter to the
 * listener and to the optional dialog TextView. drawLetter then paints every row and highlights
 * the one whose index equals choose. Lifting the finger restores the normal background, clears
 * choose to -1 and hides the dialog; colors and text size come from XML attributes read once at
 * construction.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

import java.util.List;

public class CitySideBar extends View {
    private Context mContext;

    /**
     * 默认文本大小
     */
    private float DEFAULT_TEXT_SZIE = 30;
    /**
     * 默认文字颜色
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);

    /**
     * 文字颜色
     */
    private int mTextColor;
    /**
     * 选择文字
     */
    private int mTextSelectColor;
    /**
     * 文字尺寸
     */
    private float mTextSize;
    /**
     * 整个左拉条的背景色
     */
    private int mBarBackgroundColor;
    /**
     * 选择时背景色
     */
    private int mBarSelectBackgroundColor;

    /**
     * Letters are drawn top to bottom, one equal-height row each; a null or empty list turns off
     * both drawing and touch selection.
     */
    private List<String> mLetters;

    /**
     * 上次选择的下标
     */
    private int choose = -1;

    /**
     * One Paint is reused for every row; drawLetter sets it up again for each row and resets it
     * afterwards.
     */
    private Paint paint = new Paint();
    private OnTouchingLetterChangedListener mListener;
    private TextView tvDialog;// 显示选中时的文字提示

    /**
     * The dialog is optional; when set, it shows the letter under the finger while touching and is
     * hidden on release.
     */
    public void setTextView(TextView mTextDialog) {
        this.tvDialog = mTextDialog;
    }

    public CitySideBar(Context context) {
        this(context, null);
    }

    public CitySideBar(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public CitySideBar(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        mContext = context;
        init(attr);
    }

    private void init(AttributeSet attr) {
        // The case numbers are positions in the R.styleable.my_city_side_bar array, so they follow
        // the order in which the attributes are declared there; only attributes present in the set
        // are visited by this loop.
        TypedArray a = mContext.obtainStyledAttributes(attr, R.styleable.my_city_side_bar);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = a.getIndex(i);
            switch (index) {
                case 0:
                    mBarBackgroundColor = a.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 1:
                    mBarSelectBackgroundColor = a.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 2:
                    mTextColor = a.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 3:
                    mTextSelectColor = a.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 4:
                    mTextSize = a.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;
            }
        }
        // The TypedArray must not be touched after recycle, so every value is copied into fields
        // above first.
        a.recycle();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // With no letters the event is still claimed by returning true, but nothing is selected or
        // drawn.
        if (mLetters == null || mLetters.size() == 0) {
            return true;
        }

        int action = event.getAction();
        float y = event.getY();// 点击y坐标
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = mListener;
        //获取选择 项
        final int c = (int) (y / getHeight() * mLetters.size());// 点击y坐标所占总高度的比例*字母数量即为点击的下标

        // Example with a 520 px tall view and 26 letters: y = 130 gives c = (int)(0.25 * 26) = 6;
        // y at or past 520 gives 26 or more and fails the range check below; a slightly negative y
        // truncates toward zero to 0.
        switch (action) {
            // Release ends the selection: choose goes back to -1, so the redraw shows no highlight
            // and the next press reports its letter even if it is the same row.
            case MotionEvent.ACTION_UP:
                setBackgroundColor(mBarBackgroundColor);
                choose = -1;
                notifyChanged();
                if (tvDialog != null) {
                    tvDialog.setVisibility(View.INVISIBLE);
                }
                break;

            // Every other action shows the selected background, but the listener and the dialog
            // are updated only when the row differs from the stored one, so dragging within one
            // row reports once.
            default:
                setBackgroundColor(mBarSelectBackgroundColor);
                if (oldChoose != c) {
                    // Rows outside 0 to size - 1 are ignored.
                    if (c >= 0 && c < mLetters.size()) {
                        choose = c;
                        notifyChanged();
                        if (listener != null) {
                            listener.onTouchingLetterChanged(mLetters.get(c));
                        }
                        if (tvDialog != null) {
                            tvDialog.setText(mLetters.get(c));
                            tvDialog.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawLetter(canvas);
        canvas.restore();
    }

    /**
     * 绘制
     *
     * @param canvas
     */
    private void drawLetter(Canvas canvas) {
        if (mLetters == null || mLetters.size() == 0) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Integer division: with 530 px and 26 letters each row is 20 px, and the remaining 10 px
        // at the bottom hold no row.
        int singleHeight = height / mLetters.size();
        for (int j = 0; j < mLetters.size(); j++) {
            paint.setColor(mTextColor);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(mTextSize);
            // 选中的状态
            if (j == choose) {
                paint.setColor(mTextSelectColor);
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(mLetters.get(j)) / 2;
            // The baseline sits at the bottom of row j: with 20 px rows, row 0 is drawn at y = 20
            // and row 25 at y = 520.
            float yPos = singleHeight * j + singleHeight; //y坐标
            canvas.drawText(mLetters.get(j), xPos, yPos, paint);
            // reset clears the selected color and fake bold so they do not carry into the next
            // row, which is why every property is set again at the top of the loop.
            paint.reset();// 重置画笔
        }
    }

    // 设置显示的字母
    public void setLetter(List<String> letter) {
        this.mLetters = letter;
        notifyChanged();
    }

    private void notifyChanged() {
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * 接口
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
