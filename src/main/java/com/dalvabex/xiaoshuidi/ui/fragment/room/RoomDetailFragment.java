/*
 * Shows a room's details through data binding. setBean can store the bean before the view exists,
 * onViewCreated binds the layout and fills it, and refreshBean swaps the bean and fills the layout
 * again at once.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.RoomInfoViewModel;
import com.dalvabex.xiaoshuidi.databinding.FragmentRoomDetailBinding;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseRoomFragment;

public class RoomDetailFragment extends BaseRoomFragment {
  private RoomInfoBean mBean;

  FragmentRoomDetailBinding mBinding;

  public void setBean(RoomInfoBean mBean) {
      this.mBean = mBean;
    }

  /**
   * Calls initData right away, which uses mBinding, so this is only usable after onViewCreated has
   * run.
   */
  public void refreshBean(RoomInfoBean roomInfoBean) {
    mBean = roomInfoBean;
    initData();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mBinding = DataBindingUtil.bind(view);
    initData();
  }

  private void initData() {
    // Binding happens only when both the bean and its room are present. Otherwise the layout keeps
    // whatever it showed before, and a toast is shown.
    if (mBean != null && mBean.getRoom() != null) {
      mBinding.setBean(mBean);
      mBinding.setViewModel(new RoomInfoViewModel(mContext, mBean));
    } else {
      showToast("房间信息为空");
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_room_detail;
  }

}
