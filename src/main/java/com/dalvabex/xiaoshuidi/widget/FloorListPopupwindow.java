/*
 * Shows a floor list in a focusable popup that a touch outside can close, with exactly one floor
 * highlighted as selected. Tapping a different floor moves the selected flag to it, reports it to
 * the SelectFloorListener and closes the popup; tapping the current floor only closes it.
 * refreshData swaps in a new list while keeping the selection by floor id, falling back to the
 * first floor. showDownView places the popup just below an anchor view.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.HouseFloorListBean;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FloorListPopupwindow extends PopupWindow {
    private Context mContext;
    /**
     * Holds the caller's bean objects rather than copies, so selected flags set here also show up
     * on the caller's beans.
     */
    private List<HouseFloorListBean.FloorsBean> mFloors = new ArrayList<>();
    private ListViewAdapter mAdapter;
    ListView listView;
    private HouseFloorListBean.FloorsBean selectedFloor;
    private SelectFloorListener mListener;
    /**
     * When true, each row also shows occupied and total rooms; the four-argument constructor can
     * turn this off.
     */
    private boolean isShowDetail=true;

    public interface SelectFloorListener {
        void doSelected(HouseFloorListBean.FloorsBean name);
    }

    public FloorListPopupwindow(Context context, List<HouseFloorListBean.FloorsBean> floors, SelectFloorListener listener) {
        super(context);
        mContext = context;
        // floors must not be null, since ArrayList.addAll throws on a null collection.
        mFloors.addAll(floors);
        mListener = listener;
        init();
    }

    public FloorListPopupwindow(Context context,boolean isShowDetail, List<HouseFloorListBean.FloorsBean> floors, SelectFloorListener listener) {
        super(context);
        mContext = context;
        mFloors.addAll(floors);
        mListener = listener;
        this.isShowDetail=isShowDetail;

        init();
    }

    public HouseFloorListBean.FloorsBean getSelectedFloor(){
        return selectedFloor;
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.pop_floor_list_, null);
        setContentView(view);

        listView = (ListView) view.findViewById(R.id.list_view);

        // A transparent background drawable together with focus and outside touch lets a tap
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupwindow_anim);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The first floor starts as the selection; with an empty list, selectedFloor stays null.
        if (!mFloors.isEmpty()){
            selectedFloor=mFloors.get(0);
            selectedFloor.setSelected(true);
        }

        mAdapter = new ListViewAdapter<HouseFloorListBean.FloorsBean>(mContext, mFloors, R.layout.item_list_popupwindow) {
            @Override
            public void convert(ListViewHolder holder, final HouseFloorListBean.FloorsBean floorsBean, int position) {
                if (isShowDetail) {
                    // The occupied count is total minus empty: a floor with 20 rooms, 5 of them
                    // empty, reads name(15/20).
                    holder.setText(R.id.appartment_name, floorsBean.getName() + "(" + (floorsBean.getRoom_total()-floorsBean.getRoom_empty()) + "/" + floorsBean.getRoom_total() + ")");
                }else{
                    holder.setText(R.id.appartment_name, floorsBean.getName());
                }
                if (floorsBean.isSelected()){
                    holder.setTextColor(R.id.appartment_name,ContextCompat.getColor(mContext,R.color.blue_7A8EF8));
                }else{
                    holder.setTextColor(R.id.appartment_name,ContextCompat.getColor(mContext,R.color.black_333333));
                }

                holder.setOnClickListener(R.id.appartment_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the floor that is already selected closes the popup without a
                        // callback.
                        if (floorsBean.getId() == selectedFloor.getId()){
                            FloorListPopupwindow.this.dismiss();
                            return;
                        }

                        // The old flag is cleared before the new one is set, so only one row is
                        // highlighted; the listener runs before the popup is dismissed.
                        selectedFloor.setSelected(false);
                        selectedFloor = floorsBean;
                        floorsBean.setSelected(true);
                        mListener.doSelected(floorsBean);
                        FloorListPopupwindow.this.dismiss();
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
    }

    /**
     * 楼栋下拉框 选择不同公寓等操作刷新
     * @param floors
     */
    public void refreshData(List<HouseFloorListBean.FloorsBean> floors) {
        mFloors.clear();
        // A null or empty list clears the selection and leaves the popup empty.
        if (floors==null || floors.isEmpty()){
            selectedFloor=null;
        }else {
            LogT.i("楼层数:"+floors.size()+",房间数："+floors.get(0).getRoom_total());
            mFloors.addAll(floors);

            boolean isExit=false;
            // Looks for the previous selection by id among the new beans; with previous id 7 and
            // new ids 5, 7, 9, the new bean with id 7 becomes the selection.
            for (HouseFloorListBean.FloorsBean floor:floors){
                      // With no previous selection, the loop stops at once and the fallback below
                      // picks the first floor.
                      if (selectedFloor==null) {
                          break;
                      }

                      if (floor.getId()==selectedFloor.getId()){
                          isExit=true;
                          selectedFloor=floor;
                          selectedFloor.setSelected(true);
                          break;
                      }
            }

            // No id matched, for example new ids 5 and 9 after id 7, so the first floor, id 5,
            // becomes selected.
            if (!isExit){
                selectedFloor=floors.get(0);    //默认选择第一条数据
                selectedFloor.setSelected(true);
                LogT.i("不存在相关楼层，默认改为第一条："+selectedFloor.getName());
            }
        }

        LogT.i("目前楼层数:"+mFloors.size());
        mAdapter.notifyDataSetChanged();
    }

    public void showDownView(View parent) {
        LogT.i("mAdapter.getCount():" + mAdapter.getCount());

        // x is the anchor's left edge plus the app3_50dp offset and y is its bottom edge plus dp5,
        // both in screen pixels, so the popup opens just below and to the right of the anchor.
        final int[] location = new int[2];
        parent.getLocationOnScreen(location);
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + mContext.getResources().getDimensionPixelSize(R.dimen.app3_50dp), location[1] + parent.getHeight() + mContext.getResources().getDimensionPixelSize(R.dimen.dp5));
    }
}
