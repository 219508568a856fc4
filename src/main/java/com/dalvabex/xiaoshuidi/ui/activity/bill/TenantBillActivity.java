/*
 * Shows two bill pages in a pager, a CustomerBillFragment at index 0 and an OwnerBillFragment at
 * index 1, and switches between them from two header text tabs. initView builds the fragment list
 * and the adapter that serves it. After that, onclick is the only code here that changes the page,
 * and it uses those fixed indices. The same index decides which search screen opens. The add
 * button is checked against the account's permission and is shown only while page 0 is selected.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.activity.SearchActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.tenantbill.CustomerBillFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.tenantbill.OwnerBillFragment;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.ITenantBillView;
import com.dalvabex.xiaoshuidi.widget.LooperViewPager;

import java.util.ArrayList;
import java.util.List;

//租客账单
public class TenantBillActivity extends BaseAppCompatActivity implements ITenantBillView {
    /**
     * Serves fragments directly from mFragments, so the list order is the page order that onclick
     * relies on.
     */
    private FragmentPagerAdapter mAdapt;
    private OwnerBillFragment ownerBillFragment;
    private CustomerBillFragment customerBillFragment;
    /**
     * Filled once in initView. Index 0 is the customer page and index 1 is the owner page.
     */
    private List<Fragment> mFragments = new ArrayList();
    @BindView(R.id.view_pager)
    LooperViewPager viewPager;
    @BindView(R.id.icon_add)
    ImageView icon_add;
    @BindView(R.id.tv_zk)
    TextView tv_zk;
    @BindView(R.id.tv_yz)
    TextView tv_yz;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_tenant_bill;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initView() {
        customerBillFragment = new CustomerBillFragment();
        ownerBillFragment = new OwnerBillFragment();
        mFragments.add(customerBillFragment);
        mFragments.add(ownerBillFragment);
        // getItem returns the instances already built above rather than creating new ones, so each
        // page keeps a single fragment object.
        mAdapt = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        // The pager is created with enableScroll(false), and page changes in this class come only
        // from setCurrentItem in onclick.
        viewPager.enableScroll(false);
        viewPager.setAdapter(mAdapt);
        // The limit equals the page count (2), so the page not shown stays alive instead of being
        // torn down and rebuilt on each tab switch.
        viewPager.setOffscreenPageLimit(mFragments.size());
    }


    @Override
    public void initialize() {
    }


    @Override
    protected void setEventAfterInit() {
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
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    /**
     * A single handler serves all five views. A rapid repeated click, as reported by
     * ViewUtil.isFastClickToClick, is dropped before the switch.
     */
    @OnClick({R.id.icon_back, R.id.icon_search, R.id.icon_add, R.id.tv_zk, R.id.tv_yz})
    public void onclick(View view) {
        if (ViewUtil.isFastClickToClick(view))
            return;
        switch (view.getId()) {
            case R.id.icon_back://返回
                finish();
                break;
            case R.id.icon_add://新增收款，跳转添加账单页面
                // Without the add permission, a message is shown through show() and no screen
                // opens.
                if (!MyApp.permission.isCustomer_order_add()) {
                    show("该账号无添加账单权限");
                    return;
                }
                // Opens the add-bill screen with isFromList set to true.
                skipActivity(new Intent(this, AddBillCentralActivity.class).putExtra("isFromList", true));
                break;
            case R.id.icon_search:
                // Page 0 opens BillCentralSearchActivity with no extras. Page 1 opens the shared
                // SearchActivity, with search_type "search_bill" and bill "house_bill" telling it
                // what to search.
                if (viewPager.getCurrentItem() == 0) {//0，租客账单
                    startActivity(new Intent(this, BillCentralSearchActivity.class));
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("search_type", "search_bill");
                    mBundle.putString("bill", "house_bill");
                    skipActivity(this, SearchActivity.class, mBundle);
                }
                break;
            case R.id.tv_zk:
                // The selected tab is drawn at 21sp bold and the other at 16sp normal.
                // TextView.setTextSize(float) takes sp units.
                tv_zk.setTextSize(21);
                tv_zk.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_yz.setTextSize(16);
                tv_yz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (customerBillFragment == null) {
                    customerBillFragment = new CustomerBillFragment();
                }
                // The add button is visible only on page 0. Selecting tv_yz hides it with GONE so
                // it takes no layout space.
                icon_add.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_yz:
                tv_yz.setTextSize(21);
                tv_yz.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_zk.setTextSize(16);
                tv_zk.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (ownerBillFragment == null) {
                    ownerBillFragment = new OwnerBillFragment();
                }
                icon_add.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
