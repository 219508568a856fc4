/*
 * Read-only row for one contract segment like FenduanHetongDetail, with an added payment-cycle
 * line. The cycle line is hidden when methodcycs is "0" or when the amount is exactly the
 * free-rent text. The same attach-time numbering, counted among sibling rows of this class, fills
 * hetong_num.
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

public class FenduanHetongDetailKery extends LinearLayout{

    private TextView money;
    private TextView time;
    private TextView methodcyc;
    private LinearLayout llmethodcyc;

    public FenduanHetongDetailKery(Context context, String money, String time, String methodcycs) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_inflate_fenduanhetong_detail_kery,this,true);
        llmethodcyc = (LinearLayout) findViewById(R.id.llmethodcyc);
        this.money = (TextView) findViewById(R.id.money);
        this.time = (TextView) findViewById(R.id.time);
        this.methodcyc = (TextView) findViewById(R.id.methodcyc);
        // A non-zero cycle such as "3" is shown as "3月付"; a null methodcycs or money throws a
        // NullPointerException.
        if(methodcycs.equals("0")){
            llmethodcyc.setVisibility(GONE);
        }else{
            this.methodcyc.setText(methodcycs+"月付");
        }
        // The match must be exact, including the non-breaking space after the currency sign; it
        // runs after the cycle check, so a free-rent row hides the cycle line even when the cycle
        // is not "0".
        if (money.equals("￥\u00a00.00")){
            llmethodcyc.setVisibility(GONE);
            this.money.setText(money+"(免租)");
        }else
            this.money.setText(money);
        this.time.setText(time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        //如果需要加编号的话，这个应该放在attachwindow里面
        List<FenduanHetongDetailKery> fenduanHetongs = new ArrayList<>();
        if(parent instanceof LinearLayout){
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if(child instanceof FenduanHetongDetailKery){
                    fenduanHetongs.add(((FenduanHetongDetailKery) child));
                }
            }
            int offset = fenduanHetongs.indexOf(this);
            ((TextView)findViewById(R.id.hetong_num)).append(String.valueOf(offset+1));
        }
    }
}
