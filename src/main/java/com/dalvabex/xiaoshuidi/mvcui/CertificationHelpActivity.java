/*
 * Shows a help screen whose image depends on the show_flag intent extra. Flags 1 and 2 each set
 * their own drawable and hide the tishi view.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;

public class CertificationHelpActivity extends MyBaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_help;
    }

    ImageView imageView;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        imageView = (ImageView) findViewById(R.id.imageView4);
        int show = getIntent().getIntExtra("show_flag", 0);
        // Any other flag, including the default 0, keeps the layout's own image and leaves tishi
        // visible.
        switch (show) {
            case 1:
                imageView.setImageResource(R.drawable.img_licensehelp);
                findViewById(R.id.tishi).setVisibility(View.GONE);
                break;
            case 2:
                imageView.setImageResource(R.drawable.img_cachethelp);
                findViewById(R.id.tishi).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public ViewGroup getOverLayView() {
        // The ll_help container is returned as this screen's overlay view.
        return (ViewGroup) findViewById(R.id.ll_help);
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void response_error(int requestType, String message) {

    }

    @Override
    public void response_success(int requestType, byte[] data) {

    }

    @Override
    public void message(Message msg) {

    }
}
