/*
 * Shows a single-choice list inside a dialog sized to 80% of the screen width, for any item type
 * that extends BaseSelectedBean. Every constructor builds the RecyclerView and its
 * BaseSingleAdapter right away, so the rows can later be replaced through refreshListData or
 * emptied through resetListData. The selection is held in two places: lastSelectedBean and each
 * bean's selected flag. A click on a new row moves the flag, redraws the adapter, closes the
 * dialog and only then reports the bean to the OnSelectListener.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseSingleAdapter;
import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.List;

/**
 * 通用单选列表
 * 必须是BaseSelectedBean的子类才可以使用这个dialog
 */

public class MyListDialog<T extends BaseSelectedBean> extends MyBaseDialog {

    private BaseSingleAdapter<T> mAdapter;
    private List<T> mList;
    /**
     * The one item this dialog has flagged as selected. It is null before the first pick and after
     * the list is replaced or cleared.
     */
    private T lastSelectedBean;
    private OnSelectListener<T> mOnSelectListener;


    public interface OnSelectListener<T> {
        void selected(T bean);
    }

    public void setOnSelectListener(OnSelectListener<T> onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public T getSelectedBean() {
        return lastSelectedBean;
    }

    /**
     * Clears the flag on the previous choice before marking the new one, so at most one bean stays
     * flagged. The argument must not be null. Only the beans' flags change here; no adapter
     * refresh is requested.
     */
    public void setSelectedBean(T lastSelectedBean) {
        if (this.lastSelectedBean != null) this.lastSelectedBean.setSelected(false);
        this.lastSelectedBean = lastSelectedBean;
        lastSelectedBean.setSelected(true);
    }

    public List<T> getList() {
        return mList;
    }

    public MyListDialog(Context context, List<T> list) {
        super(context);
        // Must be assigned before initView, because initRecyclerView copies mList into the adapter
        // only when it is non-null. The caller's list is kept by reference, so resetListData later
        // clears that same list.
        mList = list;
        initView();
    }

    public MyListDialog(Context context) {
        super(context);
        initView();
    }

    public MyListDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected MyListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_recycler_view, null);
        initRecyclerView((RecyclerView) view);
        setContentView(view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null && mContext != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            // A display 1080 pixels wide gives a window 864 pixels wide. The height keeps whatever
            // the window attributes already hold.
            attributes.width = (int) (displayMetrics.widthPixels * 0.8);
            window.setAttributes(attributes);
        }
    }

    private void initRecyclerView(RecyclerView view) {
        mAdapter = new BaseSingleAdapter<>(mContext);
        // 无列表的构造方法之后由refreshListData填充数据
        if (mList != null) mAdapter.getItems().addAll(mList);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        view.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(T bean, int position) {
                // Re-tapping the current choice only closes the dialog and does not call the
                // listener. Tapping another row unmarks the old choice first.
                if (lastSelectedBean != null && lastSelectedBean != bean) {
                    lastSelectedBean.setSelected(false);
                }
                if (lastSelectedBean == bean) {
                    dismiss();
                    return;
                }

                lastSelectedBean = bean;
                bean.setSelected(true);
                mAdapter.notifyDataSetChanged();
                dismiss();
                // The listener runs after dismiss, so it sees the new bean already flagged and
                // stored in lastSelectedBean.
                if (mOnSelectListener != null) mOnSelectListener.selected(bean);
            }
        });
    }

    /**
     * 刷新一个新的列表
     */
    public void refreshListData(List<T> list) {
        // The new list is stored by reference and the previous selection is forgotten. When the
        // adapter or the given list is null, nothing changes and both fields are logged.
        if (mAdapter != null && list != null) {
            mAdapter.getItems().clear();
            mAdapter.getItems().addAll(list);
            mList = list;
            lastSelectedBean = null;
        } else {
            LogT.e("mAdapter:" + mAdapter + ",mList:" + mList);
        }
    }

    /**
     * 清空列表数据
     */
    public void resetListData() {
        // Empties both the adapter items and mList itself, which is the list the caller handed in.
        // If no list was ever given, mList is null and only a log line is written.
        if (mAdapter != null && mList != null) {
            mAdapter.getItems().clear();
            mList.clear();
            lastSelectedBean = null;
        } else {
            LogT.e("mAdapter:" + mAdapter + ",mList:" + mList);
        }
    }
}
