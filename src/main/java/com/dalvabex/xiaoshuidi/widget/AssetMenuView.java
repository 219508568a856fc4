/*
 * A one-column menu that shows CodeIdName items in a list, highlights the selected item and
 * reports taps through an AssetMenuSelectListener. Tapping a row marks it as the only selected
 * item, redraws the list and then passes that item to getType. Tapping llParent calls dismiss.
 * setData refills mData0, the same list the adapter reads, so the view, the adapter and the setter
 * all share that one list. If no listener has been set, taps only change the highlight.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.AssetMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.util.ArrayList;

/**
 * desc  : 资产菜单布局
 */
public class AssetMenuView extends LinearLayout {

    private Context mContext;
    private static final String TAG = AssetMenuView.class.getSimpleName();

    private ListView lv0;
    private LinearLayout llParent;
    /**
     * The adapter is built over this exact list object, so it must be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<CodeIdName> mData0 = new ArrayList<>();
    private ListViewAdapter mAdapter0;
    private AssetMenuSelectListener mOnSelectListener;

    public AssetMenuView(Context context) {
        this(context,null);

    }

    public AssetMenuView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * Both shorter constructors pass through here, so init runs once per instance whichever
     * constructor inflation uses.
     */
    public AssetMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        this.init();
    }

    private void init(){
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById calls below find them on this view.
        mInflater.inflate(R.layout.popwindow_cascading_menu_one,this,true);
        llParent = findViewById(R.id.llParent);
        lv0 = findViewById(R.id.lv0);
        // A tap on llParent itself asks the listener to dismiss. Without a listener it does
        // nothing.
        llParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSelectListener!=null){
                    mOnSelectListener.dismiss();
                }
            }
        });
        // convert runs for each row as it is bound. Rows are reused, so both branches set
        // background and text color; otherwise a reused row would keep the last item's highlight.
        mAdapter0 = new ListViewAdapter<CodeIdName>(mContext,mData0,R.layout.popwindow_cascading_menu_one_item) {
            @Override
            public void convert(ListViewHolder holder, CodeIdName codeIdName, int position) {
                holder.setText(R.id.tvItem,codeIdName.getName());
                if (codeIdName.isSelected()){
                    holder.setTextBackgroundColor(R.id.tvItem,getResources().getColor(R.color.app_backgroud));
                    holder.setTextColor(R.id.tvItem,getResources().getColor(R.color.c_499DF2));
                }else {
                    holder.setTextBackgroundColor(R.id.tvItem,getResources().getColor(R.color.c_FFFFFF));
                    holder.setTextColor(R.id.tvItem,getResources().getColor(R.color.c_737373));
                }
                // The click listener is reattached on every bind and captures that bind's
                // position. Selection is updated first, so getType receives an item whose
                // isSelected is already true.
                holder.setOnClickListener(R.id.tvItem, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectData0(position);
                        if (mOnSelectListener!=null){
                            mOnSelectListener.getType(mData0.get(position));
                        }
                    }
                });
            }
        };
        lv0.setAdapter(mAdapter0);
    }
    /**
     * Clears every flag and then sets one, so exactly one item is selected afterwards. For
     * example, with A selected among A, B, C, position 2 leaves only C selected and redraws all
     * rows.
     */
    private  void selectData0(int position) {
        for (CodeIdName codeIdName: mData0){
            codeIdName.setSelected(false);
        }
        mData0.get(position).setSelected(true);
        mAdapter0.notifyDataSetChanged();;
    }

    /**
     * 监听属性
     * @param onSelectListener
     */
    public void setAssetsMenuSelectListener(AssetMenuSelectListener onSelectListener){
        // The listener is read at click time, so it can be set or replaced after data is loaded.
        this.mOnSelectListener = onSelectListener;
    }


    /**
     * 设置数据填充
     * @param list
     */
    public void setData(ArrayList<CodeIdName> list){
        // Replaces the contents in place, so calling this again shows only the new list. An empty
        // list empties the menu, and a null list throws from addAll.
        mData0.clear();
        mData0.addAll(list);
        mAdapter0.notifyDataSetChanged();
    }


}
