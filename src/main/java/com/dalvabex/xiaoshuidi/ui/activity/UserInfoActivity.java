/*
 * Profile screen that shows avatar, phone, user name, apartment brands, company and city, and acts
 * as a passive view for UserInfoPresenter. The presenter is created in initView, reloads the
 * profile on each resume, and pushes values, enabled states, right-hand icons and navigation back
 * through the view methods. A tap on the title bar's second button sends that button's label and
 * the four editable values to the presenter. Row taps reach onViewClicked through the binding
 * class and are forwarded by view id.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.UserInfoPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.UserInfoPresenterImp;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.IUserInfoView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class UserInfoActivity extends BaseAppCompatActivity implements IUserInfoView, MyTitleBar.TvTwoClickListener {

    MyTitleBar myTitleBar;
    ImageView ivUser;
    LinearLayout rlAvatar;
    TextView tvTel;
    LinearLayout rlTel;
    TextView tvUserName;
    LinearLayout rlUserName;
    TextView tvApartmentBrands;
    LinearLayout rlApartmentBrands;
    TextView tvCompany;
    LinearLayout rlCompany;
    TextView tvCity;
    LinearLayout rlCity;
    private UserInfoPresenter mPresenter;

    @Override
    protected void initView() {
        // The presenter gets the application context, and this activity only as the view
        // interface.
        mPresenter = new UserInfoPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected void initListener() {
        myTitleBar.setTvTwoClickListener(this);
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }


    @Override
    public void initialize() {
        // View-interface callback that passes straight on to the presenter's initData.
        mPresenter.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the fields reload after returning from UpdateInfoActivity or
        // ProvinceSelectActivity.
        mPresenter.getUserInfo();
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
    public void setTel(String tel) {
        tvTel.setText(tel);
    }

    @Override
    public void setUserName(String userName) {
        tvUserName.setText(userName);
    }

    @Override
    public void setApartmentBrands(String apartmentBrands) {
        tvApartmentBrands.setText(apartmentBrands);
    }

    @Override
    public void setCompany(String company) {
        tvCompany.setText(company);
    }

    @Override
    public void setCity(String city) {
        tvCity.setText(city);
    }

    @Override
    public void setUserNameEditable(boolean isEditable) {
        // Only the text view's enabled state changes; a tap on rlUserName still reaches
        // onViewClicked whatever this flag is.
        tvUserName.setEnabled(isEditable);
    }

    @Override
    public void setApartmentBrandsEditable(boolean isEditable) {
        tvApartmentBrands.setEnabled(isEditable);
    }

    @Override
    public void setCompanyEditable(boolean isEditable) {
        tvCompany.setEnabled(isEditable);
    }

    @Override
    public void setCityClickable(boolean isClickable) {
        // Affects only tvCity; the rlCity row still forwards taps to the presenter.
        tvCity.setClickable(isClickable);
    }

    @Override
    public void setTvTwoText(String text) {
        myTitleBar.setTvTwoText(text);
    }

    @Override
    public void skipUpdateInfo(Bundle bundle) {
        skipActivity(this, UpdateInfoActivity.class, bundle);
    }

    @Override
    public void skipProvinceSelect(Bundle bundle) {
        skipActivity(this, ProvinceSelectActivity.class, bundle);
    }

    @Override
    public void setApartmentBrandsDrawable(Drawable drawable) {
        // setCompoundDrawables draws using the drawable's existing bounds, so the presenter must
        // pass one with bounds set; passing null removes the right-hand icon.
        tvApartmentBrands.setCompoundDrawables(null,null,drawable,null);
    }

    @Override
    public void setCompanyDrawable(Drawable drawable) {
        tvCompany.setCompoundDrawables(null,null,drawable,null);
    }

    @Override
    public void setCityDrawable(Drawable drawable) {
        tvCity.setCompoundDrawables(null,null,drawable,null);
    }

    @Override
    public void setIvUser(String url) {
        // Anything other than an http or https URL, such as an empty string, is ignored and the
        // current avatar stays.
        if (URLUtil.isNetworkUrl(url)) {
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(ivUser);
        }
    }

    @Override
    public void tvTwoClick(View view) {
        // The presenter receives the button's current label along with the four values exactly as
        // they are displayed.
        mPresenter.tvTwoClickEvent(myTitleBar.getTvTwoText().toString(),
                tvUserName.getText().toString(),
                tvApartmentBrands.getText().toString(),
                tvCompany.getText().toString(),
                tvCity.getText().toString());
    }

    public void onViewClicked(View view) {
        // This second guard sits on top of the binding's DebouncingOnClickListener; a true result
        // drops the tap.
        if (ViewUtil.isFastClickToClick(view)){
            return;
        }
        // Only these four row ids are bound to this method; rlAvatar and rlTel have no click
        // binding.
        switch (view.getId()) {
            case R.id.rlApartmentBrands:
                mPresenter.onApartmentBrandsClick();
                break;
            case R.id.rlCity:
                // The city currently displayed is passed, so the presenter can start the selection
                // from it.
                mPresenter.onCityClick(tvCity.getText().toString());
                break;
            case R.id.rlCompany:
                mPresenter.onCompanyClick();
                break;
            case R.id.rlUserName:
                mPresenter.onUserNameClick();
                break;
        }
    }
}
