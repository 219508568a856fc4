/*
 * Declares the binding for the room detail fragment layout. It exposes six views (three
 * MyCheckedTextView, an ImageView, a LinearLayout and a plain View) and holds two bindable
 * variables, a RoomInfoViewModel and a RoomInfoBean. Both setters are abstract, so applying the
 * layout's expressions is left to a subclass. The static inflate and bind overloads resolve to the
 * fragment_room_detail layout, and the shorter ones use DataBindingUtil's default component.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.RoomInfoViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public abstract class FragmentRoomDetailBinding extends ViewDataBinding {
    @NonNull
    public final View bgBottom;
    @NonNull
    public final ImageView imgStatus;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final MyCheckedTextView tvAssets;
    @NonNull
    public final MyCheckedTextView tvEdit;
    @NonNull
    public final MyCheckedTextView tvStop;
    /**
     * Read back by getViewModel. The public way to change it is the abstract setViewModel.
     */
    @Bindable
    protected RoomInfoViewModel mViewModel;
    /**
     * Read back by getBean and set through the abstract setBean, independently of the view model,
     * so either may be null while the other is set.
     */
    @Bindable
    protected RoomInfoBean mBean;

    /**
     * The six view arguments are stored unchanged in the order given, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected FragmentRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgBottom
        , ImageView imgStatus
        , LinearLayout llContainer
        , MyCheckedTextView tvAssets
        , MyCheckedTextView tvEdit
        , MyCheckedTextView tvStop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgBottom = bgBottom;
        this.imgStatus = imgStatus;
        this.llContainer = llContainer;
        this.tvAssets = tvAssets;
        this.tvEdit = tvEdit;
        this.tvStop = tvStop;
    }
    public abstract void setViewModel(@Nullable RoomInfoViewModel ViewModel);
    @Nullable
    public RoomInfoViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setBean(@Nullable RoomInfoBean Bean);
    @Nullable
    public RoomInfoBean getBean() {
        return mBean;
    }
    /**
     * Passing a parent as root with attachToRoot false gives the inflated view layout parameters
     * from that parent without adding it.
     */
    @NonNull
    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentRoomDetailBinding)inflateInternal(inflater, R.layout.fragment_room_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentRoomDetailBinding)inflateInternal(inflater, R.layout.fragment_room_detail, null, false, bindingComponent);
    }
    /**
     * Attaches this binding to a view that was already inflated from fragment_room_detail.
     */
    @NonNull
    public static FragmentRoomDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRoomDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentRoomDetailBinding)bind(bindingComponent, view, R.layout.fragment_room_detail);
    }
}
