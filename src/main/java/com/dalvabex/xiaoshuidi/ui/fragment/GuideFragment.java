/*
 * Shows one page of the guide. newInstance stores a tab key in the arguments, onCreate reads it
 * back, and initView picks one of four images for that key. The page with the key "guide_four"
 * also acts on taps: it opens CheckLoginActivity and finishes the host activity.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.ui.activity.CheckLoginActivity;

public class GuideFragment extends LazyFragment implements View.OnClickListener {
    /**
     * Argument key under which newInstance stores the page's tab and onCreate reads it back.
     */
    private static final String TAB = "tab";
    ImageView ivItem;
    private String mTab;
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_guide;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Passes the tab through arguments rather than a constructor, so the fragment can be recreated
     * with the same tab.
     */
    public static GuideFragment newInstance(String tab) {
        Bundle arg = new Bundle();

        arg.putString(TAB, tab);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // If there are no arguments, mTab stays null.
        if (arg != null) {
            mTab = arg.getString(TAB);
        }
    }

    @Override
    protected void initView() {
        // A tab that matches none of the four keys leaves the image as the layout defines it.
        switch (mTab){
            case "guide_one":
                ivItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_guide_page_one));
                break;
            case "guide_two":
                ivItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_guide_page_two));
                break;
            case "guide_three":
                ivItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_guide_page_three));
                break;
            case "guide_four":
                ivItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_guide_page_four));
                break;
        }
    }

    @Override
    protected void initListener() {
        ivItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivItem:
                // Only the "guide_four" page reacts to a tap. Tapping any earlier page does
                // nothing.
                if (mTab.equals("guide_four")) {
                    skipActivity(CheckLoginActivity.class, true);
                }
                break;
        }
    }



    @Override
    public void onDestroyView() {
        // super has already unbound the views, and the field is cleared afterwards as well.
        super.onDestroyView();
        ivItem = null;
    }

}
