/*
 * Read-only row showing one contract segment's amount and time, inflated from its own layout in
 * the constructor. When attached to a LinearLayout, it numbers itself by its position among the
 * sibling FenduanHetongDetail views only, appending that 1-based number to the hetong_num text.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

import java.util.ArrayList;
import java.util.List;

public class FenduanHetongDetail extends LinearLayout{

    private TextView money;
    private TextView time;

    public FenduanHetongDetail(Context context,String money,String time) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_inflate_fenduanhetong_detail,this,true);
        this.money = (TextView) findViewById(R.id.money);
        this.time = (TextView) findViewById(R.id.time);
        this.money.setText(money);
        this.time.setText(time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        //如果需要加编号的话，这个应该放在attachwindow里面
        List<FenduanHetongDetail> fenduanHetongs = new ArrayList<>();
        if(parent instanceof LinearLayout){
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if(child instanceof FenduanHetongDetail){
                    fenduanHetongs.add(((FenduanHetongDetail) child));
                }
            }
            // Other kinds of sibling views are skipped, so a parent holding a header and then
            // three of these rows gives the second row offset 1 and the number 2.
            int offset = fenduanHetongs.indexOf(this);
            ((TextView)findViewById(R.id.hetong_num)).append(String.valueOf(offset+1));
        }
    }
}
