/*
 * Lays out a search input, a clear icon and a search button in one row, all built in code. A text
 * watcher shows the clear icon only while there is input, and the clear icon empties the input.
 * Both the button and the keyboard's search action go through notifySearch, which hands the
 * trimmed text to the single registered listener.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

/**
 * 搜索框：输入框（id为search_et_input）、清除按钮、搜索按钮
 * 点击搜索按钮或键盘上的搜索键时，把输入的内容交给{@link SearchViewListener#onSearch(String)}
 */
public class SearchView extends LinearLayout {

    private EditText etInput;
    private ImageView ivDelete;
    private TextView tvSearch;

    /**
     * Optional; while it is null, search taps and keyboard search actions are ignored.
     */
    private SearchViewListener mListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        etInput = new EditText(context);
        etInput.setId(R.id.search_et_input);
        // Zero width with weight 1 lets the input fill whatever space the clear icon and the
        // button leave.
        etInput.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        etInput.setSingleLine(true);
        etInput.setTextSize(14);
        etInput.setHint("请输入搜索内容");
        // With a single-line input this makes the soft keyboard offer a search key, whose action
        // is handled by the editor listener below.
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_edit_search, 0, 0, 0);
        etInput.setCompoundDrawablePadding(dp2px(5));
        addView(etInput);

        ivDelete = new ImageView(context);
        ivDelete.setLayoutParams(new LayoutParams(dp2px(30), dp2px(30)));
        ivDelete.setPadding(dp2px(7), dp2px(7), dp2px(7), dp2px(7));
        ivDelete.setImageResource(R.drawable.icon_delete);
        // Starts hidden because the input starts empty; the watcher below keeps the two in step
        // from then on.
        ivDelete.setVisibility(GONE);
        addView(ivDelete);

        tvSearch = new TextView(context);
        tvSearch.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvSearch.setPadding(dp2px(10), dp2px(5), dp2px(10), dp2px(5));
        tvSearch.setText("搜索");
        tvSearch.setTextSize(15);
        addView(tvSearch);

        // 有内容时才显示清除按钮
        etInput.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing through the delete icon also passes through here, so the icon hides
                // itself once the text is gone.
                ivDelete.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setText("");
            }
        });
        tvSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySearch();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false so the
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    notifySearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void notifySearch() {
        if (mListener != null) {
            // The text is trimmed but not checked, so a blank input reaches the listener as an
            // empty string, e.g. "  " gives "".
            mListener.onSearch(etInput.getText().toString().trim());
        }
    }

    public void setSearchViewListener(SearchViewListener listener) {
        mListener = listener;
    }

    public interface SearchViewListener {
        /**
         * @param text 输入的搜索内容（已去掉首尾空格）
         */
        void onSearch(String text);
    }
}
