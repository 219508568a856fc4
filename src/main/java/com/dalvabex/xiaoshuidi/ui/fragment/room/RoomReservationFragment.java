/*
 * Shows a room's booking, or an empty panel with an add button, depending on the stopped flag, the
 * booking and whether adding is allowed. setBean stores state before the view exists, and
 * refreshBean stores it and redraws at once. The add button opens the booking screen after
 * checking the room id and permission.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.databinding.FragmentRoomReservationBinding;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomBookActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseRoomFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public class RoomReservationFragment extends BaseRoomFragment {
  private FragmentRoomReservationBinding mBinding;
  /**
   * These three views are assigned by RoomReservationFragment_ViewBinding, not by the data
   * binding, and initData needs them to be non-null.
   */
  ImageView mIvEmpty;
  MyCheckedTextView mTvAdd;
  ConstraintLayout mRootViewEmpty01;
  private RoomInfoBean.RoomBookingBean mBean;
  private boolean isEnableAdd;

  /**
   * Redraws immediately, so it needs the views and mBinding to be bound already.
   */
  public void refreshBean(RoomInfoBean.RoomBookingBean bookingBean, boolean isStop, boolean isEnableAdd) {
    LogT.i("刷新预定界面");
    this.isStop = isStop;
    this.isEnableAdd = isEnableAdd;
    this.mBean = bookingBean;
    initData();
  }
  public void setBean(RoomInfoBean.RoomBookingBean bookingBean, boolean isStop, boolean isEnableAdd) {
    this.isStop = isStop;
    this.isEnableAdd = isEnableAdd;
    this.mBean = bookingBean;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.bind(view);
    super.onViewCreated(view, savedInstanceState);
    initData();
  }

  /**
   * Chooses one of three states. A stopped room shows the empty panel with red disabled text. With
   * no booking it shows the empty panel, and the add button is visible only if isEnableAdd. With a
   * booking it hides the panel and binds the booking.
   */
  private void initData() {
    if (isStop) {
      mRootViewEmpty01.setVisibility(View.VISIBLE);
      mTvAdd.setText("停用中不能预定房间");
      mTvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.red_E66051));
      mTvAdd.setEnabled(false);
    } else {
      if (mBean == null) {
        mRootViewEmpty01.setVisibility(View.VISIBLE);
        // The button is re-enabled because an earlier stopped refresh may have disabled it.
        mTvAdd.setEnabled(true);
        if (isEnableAdd) {
          mTvAdd.setVisibility(View.VISIBLE);
          mTvAdd.setText("添加预定信息");
          mTvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.blue_7A8EF8));
        } else {
          mTvAdd.setVisibility(View.GONE);
        }
      } else {
        mRootViewEmpty01.setVisibility(View.GONE);
        mBinding.setBean(mBean);
      }
    }

  }

  public void onViewClicked(View view) {
    // A click that counts as too fast is dropped before any checks.
    if (ViewUtil.isFastClickToClick(view)) return;
    if (view.getId() == R.id.tv_add) {
      //添加预定：先检查房间ID和权限
      if (roomId == 0) {
        showToast("数据异常，请稍后重试");
        return;
      }
      if (!MyApp.permission.isRoom_booking_add()) {
        showToast("无添加房间预订的权限");
        return;
      }
      Intent intent = new Intent();
      // The room id is passed to RoomBookActivity under the "room_id" key.
      intent.setClass(mContext, RoomBookActivity.class).putExtra("room_id", roomId);
      startActivity(intent);
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_room_reservation;
  }

}
