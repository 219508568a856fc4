/*
 * Binds CentralContractActivity's annotated fields to views found by id in a source view, and
 * routes clicks on five views to its onclick method. The constructor fills the fields and
 * registers the listeners. unbind reverses both and may run only once for each binding object.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.CentralizeContractFilterBoard;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class CentralContractActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where null marks a binding that has already been released.
     */
    private CentralContractActivity target ;

    /**
     * Kept only so that unbind can remove the listener set in the constructor.
     */
    private View view7f0908cf ;
    private View view7f0908cd ;
    private View view7f090279 ;
    private View view7f09027c ;
    private View view7f090278 ;

    public CentralContractActivity_ViewBinding(CentralContractActivity target){
        // When only the activity is given, views are looked up from its window's decor view, so
        // the layout must already be set.
        this(target, target.getWindow().getDecorView()) ;
    }

    public CentralContractActivity_ViewBinding(final CentralContractActivity target, View source){
        this.target = target ;

        View view ;
        // Required lookups: a missing id or a wrong view class fails here rather than leaving a
        // null field.
        target.llfilter = Utils.findRequiredViewAsType(source,R.id.llfilter,"field 'llfilter'", CentralizeContractFilterBoard.class) ;
        target.ivEmpty = Utils.findRequiredViewAsType(source,R.id.ivEmpty,"field 'ivEmpty'", ImageView.class) ;
        target.flEmpty = Utils.findRequiredViewAsType(source,R.id.flEmpty,"field 'flEmpty'", FrameLayout.class) ;
        target.rvContract = Utils.findRequiredViewAsType(source,R.id.rvContract,"field 'rvContract'", PullToRefreshRecyclerView.class) ;
        target.rlRefresh = Utils.findRequiredViewAsType(source,R.id.rlRefresh,"field 'rlRefresh'", PullToRefreshLayout.class) ;
        // tv_zk is both a field and a click source, so the found view is cast for the field and
        // also stored for unbinding.
        view = Utils.findRequiredView(source,R.id.tv_zk,"field 'tv_zk' and method 'onclick'") ;
        target.tv_zk = Utils.castView(view, R.id.tv_zk,"field 'tv_zk'", TextView.class) ;
        view7f0908cf = view ;
        // DebouncingOnClickListener suppresses clicks that arrive right after one it has just
        // handled, on top of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source,R.id.tv_yz,"field 'tv_yz' and method 'onclick'") ;
        target.tv_yz = Utils.castView(view, R.id.tv_yz,"field 'tv_yz'", TextView.class) ;
        view7f0908cd = view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        // These three views get click listeners only; the activity holds no field for them.
        view = Utils.findRequiredView(source,R.id.icon_back,"method 'onclick'") ;
        view7f090279 = view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source,R.id.icon_search,"method 'onclick'") ;
        view7f09027c = view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source,R.id.icon_add,"method 'onclick'") ;
        view7f090278 = view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CentralContractActivity target = this.target ;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.") ;
        this.target = null ;

        // Nulls the view references so the activity no longer holds the view tree after unbinding.
        target.llfilter = null ;
        target.ivEmpty = null ;
        target.flEmpty = null ;
        target.rvContract = null ;
        target.rlRefresh = null ;
        target.tv_zk = null ;
        target.tv_yz = null ;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        view7f0908cf.setOnClickListener(null);
        view7f0908cf = null ;
        view7f0908cd.setOnClickListener(null);
        view7f0908cd = null ;
        view7f090279.setOnClickListener(null);
        view7f090279 = null ;
        view7f09027c.setOnClickListener(null);
        view7f09027c = null ;
        view7f090278.setOnClickListener(null);
        view7f090278 = null ;
    }
}
