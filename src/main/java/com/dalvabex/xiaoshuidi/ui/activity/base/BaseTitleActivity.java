/*
 * Gives screens a shared title bar. onCreate sets a fixed layout, wires the back icon to finish,
 * and passes clicks on the end icon and the end text to hooks that subclasses can override. It
 * then fills the titles from setTitle() and setEndTitle() and inflates the subclass's getLayoutRes
 * view into the root linear layout. Subclasses must supply the title and the layout, and the views
 * and helpers here are usable only after super.onCreate has run.
 */
package com.dalvabex.xiaoshuidi.ui.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;

public abstract class BaseTitleActivity extends BaseActivity {
    private LinearLayout rootView;
    private View layoutResView;
    private ImageView ivBack;
    protected ImageView ivEndRes;
    protected TextView tvEndTitle;


    public View getLayoutResView() {
        return layoutResView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    protected void setEndTitle(CharSequence charSequence) {
        if (tvEndTitle != null) {
            tvEndTitle.setText(charSequence);
        }
    }

    /**
     * rootView is set in onCreate, so this works only afterwards, and it appends the view below
     * the content layout.
     */
    protected void addView(View view) {
        rootView.addView(view);
    }

    /**
     * This replaces the default back listener that calls finish.
     */
    protected void setIvBackOnClickListener(View.OnClickListener onClickListener) {
        this.ivBack.setOnClickListener(onClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title);
        rootView = findViewById(R.id.root_view);

        ivEndRes = findViewById(R.id.iv_end);
        // The default resource of 0 leaves the end icon without an image.
        ivEndRes.setImageResource(setEndImageResource());
        ivEndRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivEndOnClickListener();
            }
        });

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(setTitle());
        tvEndTitle = findViewById(R.id.tv_end_title);
        // By default the end title is null, which leaves the text empty.
        tvEndTitle.setText(setEndTitle());
        tvEndTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEndTitleOnClickListener();
            }
        });
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A layout of 0 gives a screen that has only the title bar.
        if (getLayoutRes() != 0) {
            layoutResView = LayoutInflater.from(this).inflate(getLayoutRes(), rootView, false);
            rootView.addView(layoutResView);
        }

    }

    protected CharSequence setEndTitle() {
        return null;
    }

    /**
     * Replaces the title that setTitle() gave in onCreate; call it only after onCreate.
     */
    protected void setBaseTitle(CharSequence title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    protected void ivEndOnClickListener() {

    }

    protected void tvEndTitleOnClickListener() {

    }

    protected int setEndImageResource() {
        return 0;
    }


    public abstract String setTitle();

    public abstract int getLayoutRes();

    /**
     * Handles clicks routed to this method. Quick repeats are ignored, and the back icon finishes
     * the screen.
     */
    public void onClick(View v) {
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
