/*
 * Builds a nationality picker entirely in code, with a title, a single-choice list of the beans'
 * names, and cancel and confirm buttons. Confirm reads the checked row and maps it back to the
 * bean at the same index. It dismisses the dialog and then passes that bean's name to the
 * callback; with no row checked it shows a toast and stays open. onCreate widens the window to 80%
 * of the screen. NationalityBean is a Parcelable that holds just the name.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 国籍选择：单选列表 + 取消 / 确定，确定时把选中的国籍名称交给{@link ConfirmCallback}
 */
public class NationalityDialog2 extends MyBaseDialog {

    /**
     * A null list becomes an empty one; a non-null list is kept as given, and its order must match
     * the adapter rows built from it.
     */
    private final List<NationalityBean> mList;
    private ListView mListView;
    private ConfirmCallback mConfirmCallback;

    public NationalityDialog2(Context context, List<NationalityBean> list) {
        super(context, R.style.my_dialog);
        mList = list == null ? new ArrayList<NationalityBean>() : list;
        // initView runs after mList is set, since the adapter rows are read from it.
        initView();
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    private void initView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mContext.getResources().getColor(R.color.c_FFFFFF));

        TextView tvTitle = new TextView(mContext);
        tvTitle.setText("选择国籍");
        tvTitle.setTextSize(16);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(0, dp2px(15), 0, dp2px(10));
        root.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Names are copied once, so later changes to mList do not show in the list, yet the
        // position taken on confirm is still looked up in mList.
        List<String> names = new ArrayList<>();
        for (NationalityBean bean : mList) {
            names.add(bean.getName());
        }
        mListView = new ListView(mContext);
        // Single-choice mode makes the list track one checked row, which getCheckedItemPosition
        // reads on confirm.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, names));
        // A fixed 300 dp list height keeps the buttons on screen however many entries there are;
        // the list scrolls within it.
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(300)));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = createButton("取消");
        TextView tvConfirm = createButton("确定");
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(48)));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVALID_POSITION means no row has been checked yet, e.g. right after the dialog
                // opens.
                int position = mListView.getCheckedItemPosition();
                if (position == ListView.INVALID_POSITION) {
                    showToast("请选择国籍");
                    return;
                }
                dismiss();
                if (mConfirmCallback != null) {
                    // The adapter position equals the index in mList because the names were added
                    // in list order.
                    mConfirmCallback.confirm(mList.get(position).getName());
                }
            }
        });
        setContentView(root);
    }

    private TextView createButton(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives the two buttons equal halves of the row.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return textView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null && mContext != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            // E.g. a 720 px wide screen gives a 576 px wide dialog.
            attributes.width = (int) (displayMetrics.widthPixels * 0.8);
            window.setAttributes(attributes);
        }
    }

    public void setConfirmCallback(ConfirmCallback callback) {
        mConfirmCallback = callback;
    }

    public interface ConfirmCallback {
        /**
         * @param item 选中的国籍名称
         */
        void confirm(String item);
    }

    /**
     * 国籍
     */
    public static class NationalityBean implements Parcelable {

        private String name;

        public NationalityBean() {
        }

        /**
         * Reads fields in the order writeToParcel writes them; with one field, that is just the
         * name.
         */
        protected NationalityBean(Parcel in) {
            name = in.readString();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors are written into the parcel.
            return 0;
        }

        /**
         * Used by the Parcelable machinery to rebuild beans and arrays of beans from a parcel.
         */
        public static final Creator<NationalityBean> CREATOR = new Creator<NationalityBean>() {
            @Override
            public NationalityBean createFromParcel(Parcel in) {
                return new NationalityBean(in);
            }

            @Override
            public NationalityBean[] newArray(int size) {
                return new NationalityBean[size];
            }
        };

        @Override
        public String toString() {
            // Returns the name as is, so a bean with no name gives null.
            return name;
        }
    }
}
