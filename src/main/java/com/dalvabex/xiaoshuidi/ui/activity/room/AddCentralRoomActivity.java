/*
 * Adds a room to an apartment or residential block and routes user actions to a presenter that
 * calls back through the view interface. The intent's extras shape the screen: one relabels the
 * headings, another blocks shared renting, and an apartment plus floor name and id prefill the
 * form. Choosing an apartment is a round trip through ApartmentResourceActivity, whose result goes
 * back to the presenter. The chosen floor's id travels as the tag on tvFloor and is sent with the
 * other fields on save. Closing posts the integer 2 on the default EventBus before finishing.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.ApartMaster;
import com.dalvabex.xiaoshuidi.presenter.AddCentralRoomPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.AddCentralRoomPresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.ApartmentResourceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.view.IAddCentralRoomView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCentralRoomActivity extends BaseAppCompatActivity
    implements IAddCentralRoomView, View.OnClickListener {

  /**
   * 16 << 1 is 32; onActivityResult matches the apartment picker's result on this value.
   */
  private static final int REQUEST_CODE_APARTMENT = 16 << 1;

  MyTitleBar myTitleBar;
  TextView tvApartmentName;
  LinearLayout llApartmentName;
  TextView tvAddr;
  TextView gyxx;
  TextView h1;
  EditText etBuilding;
  EditText etUnit;
  TextView tvFloor;
  LinearLayout llFloor;
  TextView tvRentMode;
  EditText etRoomName;
  EditText etRoomNum;
  TextView tvSave;
  TextView tvMsg;
  LinearLayout llWait;
  FrameLayout flParent;
  LinearLayout llRoomName;

  private AddCentralRoomPresenter mPresenter;

  /**
   * Set from the launch extras in getBundleExtras and passed to the presenter's initData after the
   * view is built.
   */
  private Bundle mBundle;

  @Override
  protected boolean isApplyStatusBarTranslucency() {
    return true;
  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    return true;
  }

  @Override
  protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
    return BaseActivity.TransitionMode.RIGHT;
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_add_central_room;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    mBundle = extras;
  }

  @Override
  protected void initView() {
    // With the isfs extra the apartment headings are relabelled as residential block headings; the
    // layout is otherwise the same.
    if (getIntent().getBooleanExtra("isfs", false)) {
      gyxx.setText("小区信息");
      h1.setText("小区名称：");
    }

    mPresenter = new AddCentralRoomPresenterImp(getApplicationContext(), this);
    mPresenter.initialize();
  }

  @Override
  protected void initListener() {
    llApartmentName.setOnClickListener(this);
    llFloor.setOnClickListener(this);
    tvSave.setOnClickListener(this);
    tvRentMode.setOnClickListener(this);
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void setEventAfterInit() {
    // initData runs before the prefill below, so when the intent carries an apartment and floor,
    // those values are written into the fields last.
    mPresenter.initData(mBundle);

    ApartMaster apart = getIntent().getParcelableExtra("apart_data");
    String floorName = getIntent().getStringExtra("floor_name");
    int floorId = getIntent().getIntExtra("floor_id", 0);
    // Prefill needs all three extras, and a floor id of 0 counts as missing because 0 is also the
    // default for an absent extra.
    if (apart != null && floorName != null && floorId != 0) {
      tvApartmentName.setText(apart.getName());
      etBuilding.setText(apart.getBuilding_no());
      etUnit.setText(apart.getUnit_no());
      tvAddr.setText(apart.getAddress());
      tvFloor.setText(floorName);
      // The floor id is kept as the view's tag and sent with the floor name on save.
      tvFloor.setTag(floorId);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.llApartmentName:
        mPresenter.apartmentNameClickEvent();
        break;

      case R.id.llFloor:
        mPresenter.floorClickEvent(tvApartmentName.getText().toString());
        break;

      case R.id.tvRentMode:
        // With the iscen extra the rent-mode list is never shown, so shared renting cannot be
        // chosen.
        if (getIntent().getBooleanExtra("iscen", false)) {
          show("集中公寓暂不支持合租");
          return;
        }

        DialogUtil.showSingleList(this, "请选择出租方式", Arrays.asList("整租", "合租"),
            new DialogUtil.DialogItemClickListener<String>() {
              @Override
              public void onItemClick(String item, int position) {
                // Choosing whole rent hides the row that holds the room-number field; shared rent
                // shows it again.
                tvRentMode.setText(item);
                ((LinearLayout) etRoomNum.getParent()).setVisibility(
                    item.equals("整租") ? View.GONE : View.VISIBLE);
              }

              @Override
              public String getContent(String item) {
                return item;
              }
            });
        break;

      case R.id.tvSave:
        // The rent-mode flag is true only when the text equals the whole-rent label, so an unset
        // rent mode is sent as false; the floor tag may be null.
        mPresenter.saveClickEvent(tvApartmentName.getText().toString(),
            tvAddr.getText().toString(), tvFloor.getText().toString(),
            etRoomName.getText().toString(), tvRentMode.getText().toString().equals("整租"),
            etRoomNum.getText().toString(), tvFloor.getTag());
        break;
    }
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showNetworkError() {
  }

  @Override
  public void skipApartmentResourceForResult(Bundle resourceBundle) {
    skipActivityForResult(this, ApartmentResourceActivity.class, REQUEST_CODE_APARTMENT,
        resourceBundle);
  }

  @Override
  public void setApartmentName(String name) {
    // The floor tag is cleared whenever the apartment changes, so a floor id from the previous
    // apartment is not sent on save.
    tvFloor.setTag(null);
    tvApartmentName.setText(name);
  }

  @Override
  public void setAddr(String addr) {
    tvAddr.setText(addr);
  }

  @Override
  public void close() {
    // Subscribers that listen for Integer events on the default bus receive this 2.
    EventBus.getDefault().post(2);
    finish();
  }

  @Override
  public void setFloor(String floor) {
    tvFloor.setText(floor);
  }

  @Override
  public void setApartmentClickable(boolean isClickable) {
    llApartmentName.setClickable(isClickable);

    // Passing false also removes the field's compound drawables; passing true later only restores
    // clickability, not the drawables.
    if (!isClickable) {
      tvApartmentName.setCompoundDrawables(null, null, null, null);
    }
  }

  @Override
  public void setFloorClickable(boolean isClickable) {
    llFloor.setClickable(isClickable);

    if (!isClickable) {
      tvFloor.setCompoundDrawables(null, null, null, null);
    }
  }

  @Override
  public void selectFloor(List floors) {
    DialogUtil.showSingleList(this, "请选择楼层", floors,
        new DialogUtil.DialogItemClickListener<String>() {
          @Override
          public void onItemClick(String item, int position) {
            // Both the floor name and its list position go to the presenter, which uses them to
            // set the floor.
            mPresenter.setFloor(item.toString(), position);
          }

          @Override
          public String getContent(String item) {
            return item;
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Non-OK results return early; OK results are passed on whether or not data is present.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    switch (requestCode) {
      case REQUEST_CODE_APARTMENT:
        mPresenter.setApartment(data);
        break;
    }
  }
}
