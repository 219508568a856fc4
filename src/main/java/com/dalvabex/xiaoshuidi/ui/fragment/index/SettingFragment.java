/*
 * Shows user profile values and a menu of settings entries inside a LazyFragment. On first
 * visibility it creates a SettingFragmentPstImp, passing itself as the ISettingFragmentView, and
 * asks it for data. The set* callbacks write whatever values they receive into the bound text
 * views. Menu taps arrive in onClick, which opens one activity per entry or, for kefudianhua, a
 * confirmation dialog that leads to the phone dialer.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.index;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.news.CompanyNewsActivity;
import com.dalvabex.xiaoshuidi.presenter.SettingFragmentPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.SettingFragmentPstImp;
import com.dalvabex.xiaoshuidi.ui.activity.FeedbackActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ToAuthenticateActivity;
import com.dalvabex.xiaoshuidi.ui.activity.mine.AboutUsActivity;
import com.dalvabex.xiaoshuidi.ui.activity.mine.MsgNotifyActivity;
import com.dalvabex.xiaoshuidi.ui.activity.mine.Setting_Activity;
import com.dalvabex.xiaoshuidi.ui.fragment.LazyFragment;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.ISettingFragmentView;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;

public class SettingFragment extends LazyFragment implements ISettingFragmentView{
    /**
     * Null until onFirstUserVisible runs; nothing else in this class assigns it.
     */
    SettingFragmentPresenter mPresenter;
    /**
     * Created on the first dialog request and reused afterwards.
     */
    private MyAlertDialog mMyAlertDialog;

    /**
     * These fields are assigned by SettingFragment_ViewBinding and set back to null in its unbind.
     */
    @BindView(R.id.kefudianhua) TextView kefudianhua;
    @BindView(R.id.yijianfankui) TextView yijianfankui;
    @BindView(R.id.guanyuwomen) TextView guanyuwomen;
    @BindView(R.id.user_name) TextView user_name;
    @BindView(R.id.user_phone) TextView user_phone;
    @BindView(R.id.vip_level) TextView vip_level;
    @BindView(R.id.user_level) TextView user_level;
    @BindView(R.id.shimingrenzhen) TextView shimingrenzhen;
    @BindView(R.id.role_name) TextView role_name;
    @BindView(R.id.shuidizixun) TextView shuidizixun;
    @BindView(R.id.xiaoxitongzhi) TextView xiaoxitongzhi;
    @BindView(R.id.gerenshezhi) TextView gerenshezhi;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_setting_page;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        // The presenter receives the application context rather than the fragment's mContext,
        // together with this fragment as its view.
        mPresenter = new SettingFragmentPstImp(mContext.getApplicationContext(),this);
        mPresenter.getSettingData();
        mPresenter.initialize();
        mPresenter.getUrlList();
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
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initialize() {
    }

    @Override
    public void setRoleName(String name) {
        user_level.setText(name);
    }
    @Override
    public void setCompany(String company) {
        role_name.setText(company);
    }

    @Override
    public void setUserName(String username) {
        user_name.setText(username);
    }

    @Override
    public void setUserIcon(String iconUrl) {

    }

    @Override
    public void setTel(String tel) {
        user_phone.setText(tel);
    }

    @Override
    public void setVip(String level,String name) {
        vip_level.setText(name);
        int res = R.drawable.icon_vip_level0;
        switch (level){
            case "0":
                res = R.drawable.icon_vip_level0;
                break;
            case "1":
                res = R.drawable.icon_vip_level1;
                break;
            case "2":
                res = R.drawable.icon_vip_level2;
                break;
        }
        // The zeros for top, right and bottom mean no drawable on those sides. Intrinsic bounds
        // size the icon to its own dimensions.
        vip_level.setCompoundDrawablesWithIntrinsicBounds(res,0,0,0);
    }

    @OnClick({R.id.shimingrenzhen,R.id.shuidizixun,R.id.xiaoxitongzhi,
            R.id.yijianfankui,R.id.guanyuwomen,R.id.gerenshezhi,R.id.kefudianhua})
    public void onClick(View v){
        // When ViewUtil.isFastClickToClick returns true, the tap is dropped before any navigation
        // happens.
        if(ViewUtil.isFastClickToClick(v)){
            return;
        }
        switch (v.getId()){
            case R.id.shimingrenzhen:
                // Three of the targets receive a title extra; the others are started with no
                // extras.
                startActivity(new Intent(mContext,ToAuthenticateActivity.class).putExtra("title","用户认证"));
                break;
            case R.id.shuidizixun:
                startActivity(new Intent(mContext,CompanyNewsActivity.class));
                break;
            case R.id.xiaoxitongzhi:
                startActivity(new Intent(mContext,MsgNotifyActivity.class).putExtra("title","消息通知"));
                break;
            case R.id.yijianfankui:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.guanyuwomen:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.gerenshezhi:
                startActivity(new Intent(mContext,Setting_Activity.class).putExtra("title","设置"));
                break;
            case R.id.kefudianhua:
                showDialog();
                break;
        }
    }
    private void showDialog(){
        // The dialog and its listeners are built only once; later taps reuse the same instance.
        if(mMyAlertDialog == null ){
            mMyAlertDialog = new MyAlertDialog(mContext)
                    .setMessage("是否拨打"+getResources().getString(R.string.service_telephone),Gravity.START)
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL only opens the dialer with the number filled in, so the
                            // user still confirms the call and no call permission is needed here.
                            // The number dialed is the literal in the tel URI.
                            Intent phoneItnent=new Intent("android.intent.action.DIAL",Uri
                                    .parse( "tel:"+"4000000000" ));
                            startActivity(phoneItnent);
                        }
                    })
                    .setNegativeButton(null);
        }
        // This guard keeps a second tap from calling show on a dialog that is already visible.
        if(!(mMyAlertDialog.isShowing())){
            mMyAlertDialog.show();
        }
    }
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
