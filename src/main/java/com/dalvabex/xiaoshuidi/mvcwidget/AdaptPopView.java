/*
 * A full-screen popup with four named options and a fifth icon option, each reporting its tap to a
 * single ViewSelectListener. A translucent dark background covers the screen. Once a listener is
 * set, a tap outside the option panel dismisses the popup. From API 24 on, the drop-down height is
 * trimmed to the space below the anchor.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

public class AdaptPopView extends PopupWindow {

    private Context mContext;
    private ViewSelectListener mListener;
    TextView name1;
    TextView name2;
    TextView name3;
    TextView name4;
    TextView tv_name8;
    LinearLayout llContain;
    TextView tv_kong_icon;

    public AdaptPopView(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public void init() {
        View view = View.inflate(mContext, R.layout.window_device_pop,null);
        name1= (TextView) view.findViewById(R.id.name1);
        name2= (TextView) view.findViewById(R.id.name2);
        name3= (TextView) view.findViewById(R.id.name3);
        name4= (TextView) view.findViewById(R.id.name4);
        tv_kong_icon= (TextView) view.findViewById(R.id.tv_kong_icon);
        llContain= (LinearLayout) view.findViewById(R.id.llContain);

        setContentView(view);
        setAnimationStyle(R.style.popupwindow_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 0x30000000 is black with alpha 0x30, a light dim behind the content.
        setBackgroundDrawable(new ColorDrawable(0x30000000));

        name1.setOnClickListener(clickListener);
        name2.setOnClickListener(clickListener);
        name3.setOnClickListener(clickListener);
        name4.setOnClickListener(clickListener);
        tv_kong_icon.setOnClickListener(clickListener);
        // llContain gets a listener with no matching case, so taps inside the panel are consumed
        // and never reach the root view's dismiss handler.
        llContain.setOnClickListener(clickListener);
        view.setOnClickListener(new View.OnClickListener() { // 点击空白消失
            @Override
            public void onClick(View v) {
                // Dismisses only when a listener has been set.
                if (mListener != null)
                    dismiss();// 点击空白消失
            }
        });
    }

    /**
     * Calls mListener without a null check, so setOnViewClick must be called before the popup is
     * shown.
     */
    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.name1:
                    mListener.itemOneClick();
                    break;
                case R.id.name2:
                    mListener.itemTwoClick();
                    break;
                case R.id.name3:
                    mListener.itemThreeClick();
                    break;
                case R.id.name4:
                    mListener.itemFourClick();
                    break;
                case R.id.tv_kong_icon:
                    mListener.itemFiveClick();
                    break;
            }
        }
    };

    public void setOnViewClick(ViewSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void showAsDropDown(View v) {
        // From API 24 the height is set to the screen height minus the anchor's visible bottom, so
        // the popup fills only the area below the anchor. For example, an anchor ending at 300 px
        // on a 1920 px screen gives 1620.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            v.getGlobalVisibleRect(visibleFrame);
            int height = v.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        // Shown 1 px below the anchor.
        super.showAsDropDown(v,0,1);
    }

    /**
     * name1 to name4 call itemOneClick to itemFourClick, and tv_kong_icon calls itemFiveClick.
     */
    public interface ViewSelectListener{
        //各选项点击的回调
        void itemOneClick();
        void itemTwoClick();
        void itemThreeClick();
        void itemFourClick();
        void itemFiveClick();

    }
}
