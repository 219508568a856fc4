/*
 * A city picker popup over a list of ApartmentData, shown below an anchor view. It keeps one
 * selected entry, marked by the item's selected flag and the selectedCity field. A tap on a
 * different city moves the flag, notifies SelectCityListener and dismisses the popup; a tap on the
 * current city only dismisses it. refreshData swaps in a new list and keeps the selection if a
 * city with the same name is still there.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApartmentData;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CityListPopupwindow extends PopupWindow {

    private Context mContext;
    ListView listView ;
    /**
     * Holds the caller's items by reference, so setSelected calls here change objects the caller
     * also holds.
     */
    private List<ApartmentData> mList = new ArrayList<>();
    private SelectCityListener mListener;
    private ListViewAdapter mAdapter;
    private ApartmentData selectedCity;


    public CityListPopupwindow(Context context,List<ApartmentData> mList,SelectCityListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        this.mList.addAll(mList);
        init();
    }

    public ApartmentData getsSelectedCity(){
        return selectedCity;
    }

    private void init() {
        View popView = View.inflate(mContext, R.layout.pop_floor_list, null);
        listView = (ListView) popView.findViewById(R.id.list_view);

        setContentView(popView);
        // A non-null background, together with focusable and outside-touchable, lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupwindow_anim);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The list must be non-empty: the first city starts selected, without notifying the
        // listener.
        mList.get(0).setSelected(true);
        selectedCity = mList.get(0);

        mAdapter = new ListViewAdapter<ApartmentData>(mContext, mList, R.layout.item_list_popupwindow) {
            @Override
            public void convert(final ListViewHolder holder, final ApartmentData city, int position) {
                holder.setText(R.id.appartment_name, city.getCityName());
                // The selected city is drawn blue, all others dark gray; the row colors follow the
                // flags on each rebind.
                if(city.isSelected()){
                    holder.setTextColor(R.id.appartment_name, ContextCompat.getColor(mContext,R.color.blue_7A8EF8));
                } else {
                    holder.setTextColor(R.id.appartment_name,ContextCompat.getColor(mContext,R.color.black_333333));
                }

                holder.setOnClickListener(R.id.appartment_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogT.i("当前城市:"+city.toString()+",上一个城市 :"+(selectedCity==null? "无" :selectedCity.toString()));
                        // Comparison uses ApartmentData.equals; picking the current city closes
                        // the popup without a callback.
                        if(city.equals(selectedCity)){// 地点没有发生改变
                            dismiss();
                            return;
                        }
                        // Clears the old flag before moving selectedCity, so only one item keeps
                        // the blue color.
                        selectedCity.setSelected(false);//非选中
                        selectedCity = city;
                        selectedCity.setSelected(true);//表示选中
                        mListener.doSelected(selectedCity);//通知选中的城市
                        dismiss();
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
    }

    /**
     * newList must be non-empty. If the selected city "A" is in the new list, that new object
     * becomes selected; otherwise the first entry does.
     */
    public void refreshData(List<ApartmentData> newList){
        LogT.i("重置城市列表，第一个城市:"+newList.get(0).getCityName());
        boolean isExist = false;
        mList.clear();
        mList.addAll(newList);
        for(ApartmentData city : newList){
            // Matches by city name, not by object, because the new list holds different instances.
            if(city.getCityName().equals(selectedCity.getCityName())){//城市存在 ，直接用新列表中的城市，并且选中
                selectedCity = city;
                selectedCity.setSelected(true);
                isExist = true;
                break;
            }
        }
        if(!isExist){//城市不存在 ，使用第一个城市，并且选中
            selectedCity = newList.get(0);
            selectedCity.setSelected(true);
            LogT.i("原来的城市不存在，取第一个城市："+selectedCity.getCityName());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Places the popup at the anchor's left edge plus app3_50dp, and just below the anchor's
     * bottom edge plus a dp5 gap. An anchor at screen y 200 with height 40 puts the top at 240
     * plus that gap.
     */
    public void showDownView(View view){
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        showAtLocation(view, Gravity.NO_GRAVITY,location[0]+mContext.getResources().getDimensionPixelSize(R.dimen.app3_50dp),location[1]+view.getHeight()+mContext.getResources().getDimensionPixelSize(R.dimen.dp5));
    }

    public interface SelectCityListener {
        /**
         * 在pop弹窗中选择城市
         * @param city
         */
        void doSelected(ApartmentData city);
    }
}
