/*
 * A TextView that turns parts of its own text into clickable links. XML attributes give the link
 * color, a comma-separated list of link substrings and whether to underline them. At construction,
 * each substring is found in the trimmed text and wrapped in a ClickableSpan that reports its
 * index in that list to this class's own OnClickListener. Styling is applied once, from the text
 * present during construction. A listener set later still works, because the spans read mListener
 * at click time.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

/**
 * desc  : 部分文本加链接样式
 */
public class AutoLinkStyleTextView extends TextView {
    /**
     * Fallback for the color attributes. Field initializers run after the TextView constructor, so
     * getResources is available here.
     */
    private int DEFAULT_COLOR = getResources().getColor(R.color.c_000000);
    private Context mContext;

    /**
     * An overload taking this class's own interface, not View.OnClickListener. It only stores the
     * listener for link taps.
     */
    public void setOnClickListener(OnClickListener listener){
        this.mListener = listener;
    }

    private OnClickListener mListener;

    private int mLinkColor = getResources().getColor(R.color.c_000000);

    private int mTextColor = DEFAULT_COLOR;
    private String mLinkTextValue;
    /**
     * Controls the underline on links. It is true unless the attribute sets it otherwise.
     */
    private boolean mShowLink = true;

    public AutoLinkStyleTextView(Context context) {
        this(context,null);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.init(attrs);
    }

    private void init(AttributeSet attrs){
        this.initAttr(attrs);

        initStyle();
    }

    private void initAttr(AttributeSet attrs){
        // getIndex returns positions within the auto_link_style_textview styleable array, so the
        // cases mean 0 link color, 1 text color, 2 link text and 3 underline. They must follow the
        // attribute order declared there.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.auto_link_style_textview);
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    mLinkColor = typedArray.getColor(attr, DEFAULT_COLOR);
                    break;
                case 1:
                    mTextColor = typedArray.getColor(attr, DEFAULT_COLOR);
                    break;
                case 2:
                    mLinkTextValue = typedArray.getString(attr);
                    break;
                case 3:
                    mShowLink = typedArray.getBoolean(attr, false);
                    break;
            }
        }
        typedArray.recycle();
    }

    /**
     * 给逗号分隔的各段文本加可点击样式
     */
    private void initStyle(){

        // Spans are added for each comma-separated segment. A single link segment without a
        // comma gets one span.
        if (!TextUtils.isEmpty(mLinkTextValue)){
            String[] split = mLinkTextValue.split(",");
            // The text is trimmed, so span positions are measured on the trimmed string, and
            // setText below replaces the text with that trimmed version.
            SpannableString spannableString = new SpannableString(getText().toString().trim());
            for (int i = 0; i < split.length; i++) {
                final int position = i;
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (mListener!=null){
                            mListener.onClick(position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super applies the theme's link color and underline, then mLinkColor and
                        // mShowLink override both.
                        super.updateDrawState(ds);
                        ds.setColor(mLinkColor);
                        ds.setUnderlineText(mShowLink);
                    }
                };
                // indexOf finds the first occurrence, so a repeated segment always marks the first
                // one. Segments are not trimmed, so "Terms, Privacy" searches for " Privacy". A
                // segment not found gives -1, and setSpan rejects that range with an exception.
                // For example, in "Agree to Terms and Privacy" with "Terms,Privacy", Terms spans
                // 9–14 and Privacy spans 19–26, and tapping Privacy reports 1.
                spannableString.setSpan(clickableSpan,getText().toString().trim().indexOf(split[i]),
                        getText().toString().trim().indexOf(split[i])+split[i].length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(spannableString);
            // ClickableSpan receives touches only with LinkMovementMethod set.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    /**
     * position is the tapped segment's index in the comma-separated link list.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

}
