/*
 * A LinearLayout that lists rent segments by adding two rows per segment, built in code. The first
 * row shows the segment index and its start–end dates. The second row shows a label from XML and
 * the monthly rent followed by 元. Text size, text color, row height, the label and each row type's
 * left margin all come from XML attributes read in the constructor. setBlockContracts only
 * appends, so calling it twice shows both lists one after the other.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.ContractDetail;

import java.util.List;

/**
 * desc  : 分段租金合同布局
 */
public class BlockContractsLinearLayout extends LinearLayout {

    /**
     * The loop below visits only attributes actually set in XML. A field whose attribute is left
     * out keeps Java's 0 (for example text size 0, or color 0, which is transparent) rather than
     * these defaults.
     */
    private float DEFAULT_TEXT_SZIE = 30;
    private float DEFAULT_ITEM_HEIGHT = 84;
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
    private float mTextSize;
    private float mHeight;
    private int mTextColor;
    private String mChildTwoKeyName;
    private float mChildTwoMarginLeft;
    private Context mContext;
    private float mChildOneMarginLeft;

    public BlockContractsLinearLayout(Context context) {
        this(context,null);
    }

    public BlockContractsLinearLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BlockContractsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.init(attrs);
        this.init();
    }
    /**
     * The case numbers are positions within the my_block_contracts styleable: 0 first-row margin,
     * 1 second-row margin, 2 label, 3 color, 4 text size, 5 height. The margins fall back to
     * DEFAULT_ITEM_HEIGHT, that is 84.
     */
    private void init(AttributeSet attrs){
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.my_block_contracts);
        int mCount = typedArray.getIndexCount();
        for (int i = 0; i < mCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 4:
                    // getDimension returns pixels, and the rows apply them with COMPLEX_UNIT_PX,
                    // so no second scaling happens.
                    mTextSize = typedArray.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
                case 3:
                    mTextColor = typedArray.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case 5:
                    mHeight = typedArray.getDimension(attr, DEFAULT_ITEM_HEIGHT);
                    break;
                case 2:
                    mChildTwoKeyName = typedArray.getString(attr);
                    break;
                case 1:
                    mChildTwoMarginLeft = typedArray.getDimension(attr, DEFAULT_ITEM_HEIGHT);
                    break;
                case 0:
                    mChildOneMarginLeft = typedArray.getDimension(attr, DEFAULT_ITEM_HEIGHT);
                    break;
            }
        }
        typedArray.recycle();
    }

    /**
     * 设置租金
     * @param list
     */
    public void setBlockContracts(List<ContractDetail.AttributesBean.SegmentInfoListBean> list){
        // Appends without clearing. An empty list adds nothing, and a null list throws.
        for (ContractDetail.AttributesBean.SegmentInfoListBean segmentInfoListBean : list){
            addLlBlockContract(segmentInfoListBean);
        }
    }
    /**
     * The dates row comes before the rent row for each segment. Two segments give four rows: dates
     * 1, rent 1, dates 2, rent 2.
     */
    private void addLlBlockContract(ContractDetail.AttributesBean.SegmentInfoListBean listBean){
        addChildOne(listBean);
        addChildTwo(listBean);
    }

    private void addChildTwo(ContractDetail.AttributesBean.SegmentInfoListBean listBean){
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        // The float height and margin are truncated to int, so 84.6 becomes 84.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) mHeight);
        layoutParams.leftMargin = (int) mChildTwoMarginLeft;
        TextView tvKey = new TextView(mContext);
        tvKey.setTextColor(mTextColor);
        tvKey.setGravity(Gravity.CENTER_VERTICAL);
        tvKey.setText(mChildTwoKeyName);
        tvKey.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        TextView tvValue = new TextView(mContext);
        tvValue.setGravity(Gravity.CENTER_VERTICAL);
        tvValue.setTextColor(mTextColor);
        // If getMonth_rental gives 2500, the value reads "2500元".
        tvValue.setText(listBean.getMonth_rental()+"元");
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        ll.addView(tvKey);
        ll.addView(tvValue);
        addView(ll,layoutParams);
    }

    private void addChildOne(ContractDetail.AttributesBean.SegmentInfoListBean listBean){
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) mHeight);
        layoutParams.leftMargin = (int) mChildOneMarginLeft;
        TextView tvKey = new TextView(mContext);
        tvKey.setTextColor(mTextColor);
        tvKey.setGravity(Gravity.CENTER_VERTICAL);
        // The index is followed by a full-width colon, so 1 reads "1：".
        tvKey.setText(listBean.getSeg_index()+"：");
        tvKey.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        TextView tvValue = new TextView(mContext);
        tvValue.setGravity(Gravity.CENTER_VERTICAL);
        tvValue.setTextColor(mTextColor);
        tvValue.setText(listBean.getStart_time()+"-"+listBean.getEnd_time());
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        ll.addView(tvKey);
        ll.addView(tvValue);
        addView(ll,layoutParams);
    }

    private void init(){
    }
}
