/*
 * Wraps ApartmentMenuView in a popup and passes its select and dismiss callbacks on to a listener
 * that can be set at any time. When it is built from plain names, no index list exists, so
 * getApartmentId returns an empty string until setApartment supplies ApartmentIndex objects.
 * setApartment turns those objects into names in the same order, which lets the menu's row
 * position be mapped back to an ApartmentIndex id.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.ApartmentMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;

import java.util.ArrayList;

public class ApartmentPopWindow extends PopupWindow {
    private Context mContext;
    private ApartmentMenuSelectListener mListener;

    private ApartmentMenuView mApartmentMenuView;
    private int mScreenHeight;
    /**
     * It runs parallel to the menu's rows: position i in the menu is entry i here.
     */
    private ArrayList<ApartmentIndex> mApartmentIndexs;

    public void setApartment(ArrayList<ApartmentIndex> data) {
        mApartmentIndexs = data;
        // Names are added in the same order as the index list, which keeps positions aligned for
        // getApartmentId.
        mApartment = deployApartment(data);
        mApartmentMenuView.setData(mApartment);
    }

    private ArrayList<String> deployApartment(ArrayList<ApartmentIndex> apartmentIndex) {
        ArrayList<String> nA = new ArrayList<String>();
        for (ApartmentIndex aI : apartmentIndex) {
            nA.add(aI.getName());
        }
        return nA;

    }

    public void setMenuSelectListener(ApartmentMenuSelectListener listener) {
        mListener=listener;
    }


    /**
     * The names currently shown in the menu; setApartment replaces them.
     */
    private ArrayList<String> mApartment;

    public ApartmentPopWindow(Context context, ArrayList<String> apartment) {
        super(context);
        mContext=context;
        mApartment = apartment;
        init();
    }

    public void init() {
        mApartmentMenuView = new ApartmentMenuView(mContext);
        mApartmentMenuView.setData(mApartment);


        setContentView(mApartmentMenuView);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        // mListener is read at call time, so setMenuSelectListener can be called after
        // construction; with no listener set, the events are dropped.
        mApartmentMenuView.setApartmentMenuSelectListener(new ApartmentMenuSelectListener() {
            @Override
            public void getApartment(String s, int id) {
                if (mListener!=null){
                    mListener.getApartment(s,id);
                }
            }

            @Override
            public void dismiss() {
                if (mListener!=null){
                    mListener.dismiss();
                }
            }
        });


    }

    public String getApartment() {
        if (null == mApartmentMenuView) {
            return "";
        }
        return mApartmentMenuView.getApartment();
    }

    /**
     * Returns the chosen entry's id as a string, or "" when there is no index list, no selection
     * (-1), a position past the end, or a null entry. The size check comes before any get, so an
     * out-of-range position never reaches the lookup. Example: with three indexes and menu
     * position 1, the result is the id of entry 1.
     */
    public String getApartmentId() {
        String result="";
        if (null == mApartmentMenuView) {
            return result;
        }
        if (null==mApartmentIndexs||mApartmentIndexs.size()<=mApartmentMenuView.getApartmentId()){
            return result;
        }
        if (mApartmentMenuView.getApartmentId()==-1){
            return result;
        }
        if (null==mApartmentIndexs.get(mApartmentMenuView.getApartmentId())){
            return result;
        }
        result+=mApartmentIndexs.get(mApartmentMenuView.getApartmentId()).getId();
        return result;
    }

    /**
     * Replaces the normal drop-down placement: x moves right by the padding_right dimension, and y
     * sits a dp5 step above the anchor's bottom edge, so the popup overlaps the anchor slightly.
     */
    @Override
    public void showAsDropDown(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + mContext.getResources().getDimensionPixelSize(R.dimen.padding_right), location[1] + anchor.getHeight() - mContext.getResources().getDimensionPixelSize(R.dimen.dp5));
    }

}
