/*
 * Pairs a number TextView with a label TextView inflated from number_text_layout. Attributes set
 * the number color and the label text once at construction, and afterwards only the number
 * changes, through setTvNumText.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

public class NumberTextView extends LinearLayout {

    private TextView contentText;
    private TextView numberText;
    private int mDefaultNum;
    private String mTextType;
    /**
     * Field initializers run after the superclass constructor, so getResources() works here; this
     * color is used when no color attribute is given.
     */
    private final int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_FFFFFF);
    private int mNumberColor = DEFAULT_TEXT_COLOR;

    public NumberTextView(Context context) {
        this(context,null);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.number_text_layout, this, true);
        numberText = (TextView) findViewById(R.id.tv_no);
        contentText = (TextView) findViewById(R.id.tv_name);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.number_text);
        int count = typedArray.getIndexCount();//获取属性数量
        for (int i = 0; i < count; i++) {
            //属性数组的索引值
            int index = typedArray.getIndex(i);
            // Attributes match by index within number_text: 0 is the number color and 1 is the
            // label text.
            switch (index) {
                case 0:
                    mNumberColor = typedArray.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 1:
                    mTextType = typedArray.getString(index);
                    break;
            }
        }
        typedArray.recycle();

        numberText.setTextColor(mNumberColor);

        // mDefaultNum is still 0 here, so the number reads "0" until setTvNumText is called.
        numberText.setText(String.valueOf(mDefaultNum));

        contentText.setText(mTextType);

    }

    /**
     * num must not be null, because it is unboxed into the int field.
     */
    public void setTvNumText(Integer num){
        mDefaultNum = num;
        numberText.setText(String.valueOf(num));
    }
}
