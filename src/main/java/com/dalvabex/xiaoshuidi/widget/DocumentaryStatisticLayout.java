/*
 * Shows a row of statistics, each a coloured number above a description, in equal-width columns
 * separated by vertical dividers. Sizes and colours come from XML attributes at construction. The
 * data list starts empty, so the first draw adds nothing. Callers pass a list with setDatas, which
 * clears the row, and must then call notifyDatasetChanged to rebuild the row from that list.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.DocumentaryStatistic;

import java.util.ArrayList;
import java.util.List;

public class DocumentaryStatisticLayout extends LinearLayout {

    /**默认文字大小*/
    private float DEFAULT_TEXT_SZIE = 20f;
    /**
     * Resolved after the super constructor returns; it is the default colour for the description
     * text and the dividers.
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
    /**统计数据的大小*/
    private float mDataTextSize;
    /**描述的大小*/
    private float mDiscribeTextSize;
    /**描述的颜色*/
    private int mDiscribeTextColor;
    /**分割线的颜色*/
    private int mSpliteLineColor;
    /**分割线的高低*/
    private float mSpliteLineHeight;
    /**分割线的宽度*/
    private float mSpliteLineWith;

    /**
     * setDatas stores the caller's list itself, so later changes to that list show on the next
     * notifyDatasetChanged.
     */
    private List<DocumentaryStatistic> mDatas;
    private Context mContext;

    public DocumentaryStatisticLayout(Context context) {
        this(context,null);
    }

    public DocumentaryStatisticLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DocumentaryStatisticLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before draw() so that the constructor's draw finds an empty list and adds nothing.
        mDatas = new ArrayList<>();
        mContext = context;

        // 第二步：获取配置的属性值
        init(attrs);

        draw();
    }
    /**
     * 绘制每一项
     */
    private void draw() {
        // Clears the old views first, so a second call without setDatas redraws each entry once. A
        // divider follows every entry, the last included.
        removeAllViews();
        for (DocumentaryStatistic data : mDatas) {
            addItem(data);
            addSpliteLine();
        }
    }

    private void addSpliteLine() {
        // The divider size comes straight from the attributes, 20 by 20 px by default, and the
        // divider is centred in the row's height.
        LayoutParams layoutParams = new LayoutParams((int) mSpliteLineWith, (int) mSpliteLineHeight);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        View view = new View(mContext);
        view.setBackgroundColor(mSpliteLineColor);
        addView(view,layoutParams);
    }

    private void addItem(DocumentaryStatistic data) {
        LinearLayout parent = new LinearLayout(mContext);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setGravity(Gravity.CENTER);
        LayoutParams parentParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        // Width 0 and weight 1 give every entry the same share of the width left after the
        // dividers.
        parentParams.weight = 1;
        //数据显示
        TextView tvData = new TextView(mContext);
        tvData.setTextColor(getDataColor(data));
        tvData.setGravity(Gravity.CENTER);
        // Appending "" turns the number into text for setText.
        tvData.setText(data.getNum()+"");
        tvData.setTextSize(TypedValue.COMPLEX_UNIT_PX,mDataTextSize);


        //描述
        TextView tvDiscribe = new TextView(mContext);
        tvDiscribe.setGravity(Gravity.CENTER);
        tvDiscribe.setTextColor(mDiscribeTextColor);
        tvDiscribe.setText(data.getVerbose());
        tvDiscribe.setTextSize(TypedValue.COMPLEX_UNIT_PX,mDiscribeTextSize);

        parent.addView(tvData);
        parent.addView(tvDiscribe);

        addView(parent,parentParams);
    }

    /**
     * 根据颜色获取字体颜色
     * @param data
     * @return
     */
    private int getDataColor(DocumentaryStatistic data) {
        try {
            // The model colour is expected without the hash, so "FF5722" gives #FF5722. A null,
            // already hashed or malformed value makes parseColor throw, and the text falls back to
            // grey #999999.
            return Color.parseColor("#" + data.getColor());
        }catch (Exception e){
            return Color.parseColor("#999999");
        }
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,R.styleable.my_documentary_statistic);
        // Defaults are set before the loop, so attributes missing from the layout keep 20 px and
        // the grey colour.
        mDataTextSize = DEFAULT_TEXT_SZIE;
        mDiscribeTextColor = DEFAULT_TEXT_COLOR;
        mDiscribeTextSize = DEFAULT_TEXT_SZIE;
        mSpliteLineColor = DEFAULT_TEXT_COLOR;
        mSpliteLineHeight = DEFAULT_TEXT_SZIE;
        mSpliteLineWith = DEFAULT_TEXT_SZIE;
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // Cases are positions within R.styleable.my_documentary_statistic and must follow its
            // attribute order. Attributes not set in the layout keep the defaults set above.
            switch (index){
                case 0://统计数据的大小
                    mDataTextSize = typedArray.getDimension(index,DEFAULT_TEXT_SZIE);
                    break;
                case 1://描述的颜色
                    mDiscribeTextColor = typedArray.getColor(index,DEFAULT_TEXT_COLOR);
                    break;
                case 2://描述的大小
                    mDiscribeTextSize = typedArray.getDimension(index,DEFAULT_TEXT_SZIE);
                    break;
                case 3://分割线的颜色
                    mSpliteLineColor = typedArray.getColor(index,DEFAULT_TEXT_COLOR);
                    break;
                case 4://分割线的高低
                    mSpliteLineHeight = typedArray.getDimension(index,DEFAULT_TEXT_SZIE);
                    break;
                case 5://分割线的宽度
                    mSpliteLineWith = typedArray.getDimension(index,DEFAULT_TEXT_SZIE);
                    break;
            }

        }

        // 第四步：回收
        typedArray.recycle();
    }

    public void setDatas(List<DocumentaryStatistic> datas) {
        // Clears the row at once but draws nothing; the new entries appear only after
        // notifyDatasetChanged.
        removeAllViews();
        mDatas = datas;
    }

    public void notifyDatasetChanged() {
        draw();
    }
}
