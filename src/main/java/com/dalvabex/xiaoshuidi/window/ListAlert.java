/*
 * Shows a title above a list of items in a rounded white card and sizes its window to fit up to
 * five rows. onCreate builds the views in code and tags the title and list with content
 * descriptions; setTitle, getListView and the title-height lookup find them again by those tags,
 * so they work only after onCreate has run, which super.show() triggers. show() then measures the
 * rows through the shared adapter and sets the window height to the rows plus the title. The row
 * matching the text of a given TextView is drawn in a highlight color.
 */
package com.dalvabex.xiaoshuidi.window;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ListAlert<T> extends AlertDialog {


    /**
     * Class simple names used as content descriptions, so the title view and the list view can be
     * found again after onCreate builds them.
     */
    private final static String view_text = TextView.class.getSimpleName();
    private final static String view_list = ListView.class.getSimpleName();
    private ArrayAdapter<T> arrayAdapter;
    private String title;
    private AdapterView.OnItemClickListener clickListener;
    /**
     * Its current text is read on every getView, so the highlighted row follows changes to that
     * view on the next redraw; null means no row is highlighted.
     */
    private TextView lastSelectedTextView;
    /**
     * Upper bound on rows counted when sizing the window in show(); items beyond it add no height.
     */
    private final static int MAX_ITEM = 5;


    public ListAlert(Context context, final String title, List<T> data, final TextView selectedItem, AdapterView.OnItemClickListener clickListener) {
        super(context);

        this.lastSelectedTextView = selectedItem;
        this.title = title;
        this.clickListener = clickListener;

        // Rows come from item_list_popupwindow, with each item's toString() shown in
        // appartment_name.
        arrayAdapter = new ArrayAdapter<T>(context, R.layout.item_list_popupwindow, R.id.appartment_name, data) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rView = super.getView(position, convertView, parent);

                TextView tv = ((TextView) rView.findViewById(R.id.appartment_name));
                // Gray is reset on every call because convertView may be a recycled row that was
                // highlighted before.
                tv.setTextColor(Color.GRAY);
                if (lastSelectedTextView != null) {
                    if (TextUtils.equals(getItem(position).toString(), lastSelectedTextView.getText())) {
                        tv.setTextColor(ContextCompat.getColor(context, R.color.textcolor_titlebar_right));
                    }
                }


                return rView;
            }
        };

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();


        // Transparent window background so only the rounded CardView is visible, not the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void show() {
        // super.show() runs first so onCreate has built the list this loop measures.
        super.show();
        ListView listView = getListView();
        View item = null;
        int prevType = 0;
        int listHeight = 0;
        // Measures rows the way ListView does, reusing one row view per view type; stops at
        // whichever is smaller, the item count or MAX_ITEM.
        for (int position = 0; position < arrayAdapter.getCount() && position != MAX_ITEM; position++) {

            int currentType = arrayAdapter.getItemViewType(position);
            if (currentType != prevType) {
                item = null;
                prevType = currentType;
            }

            item = arrayAdapter.getView(position, item, listView);

            if (item.getLayoutParams() == null) {
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                item.setLayoutParams(params);
            }

            int heightSpec;

            ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
            // Fixed row heights are measured exactly; otherwise the spec is unspecified so the row
            // reports its natural height.
            if (layoutParams.height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
            }

            item.measure(listView.getMeasuredWidth(), heightSpec);
            item.forceLayout();
            // Dividers go only between rows. Example: three 48px rows with 1px dividers give 48*3
            // + 2 = 146.
            if (position > 0) {
                listHeight += listView.getDividerHeight();
            }
            listHeight += item.getMeasuredHeight();
            LogUtil.log(listHeight);
        }
        // Adds the title's 50dp height in pixels; at density 2 that is 100, so the example above
        // ends at 246px. With no items the window is only as tall as the title.
        int total = listHeight + gettextHeight();
        LogUtil.log(total);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, total);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CardView cardView = new CardView(getContext());
        cardView.setCardBackgroundColor(Color.WHITE);

        cardView.setRadius(10f);


        LinearLayout llContent = new LinearLayout(getContext());
        llContent.setOrientation(LinearLayout.VERTICAL);


        TextView tvTitle = new TextView(getContext());
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(16.5f);
        tvTitle.setBackgroundColor(Color.WHITE);
        ViewCompat.setElevation(tvTitle, 3f);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.DKGRAY);
        tvTitle.setContentDescription(view_text);
        // The title height is fixed here in layout params; gettextHeight reads this same value
        // back for show().
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50, getContext().getResources().getDisplayMetrics()));
        llContent.addView(tvTitle, params);


        ListView listView = new ListView(getContext());
        Drawable d[] = {new ColorDrawable(Color.LTGRAY)};
        LayerDrawable layerDrawable = new LayerDrawable(d);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getContext().getResources().getDisplayMetrics());
        // The 15dp inset on both sides keeps divider lines short of the list edges.
        layerDrawable.setLayerInset(0, padding, 0, padding, 0);


        listView.setContentDescription(view_list);
        listView.setDivider(layerDrawable);
        listView.setOnItemClickListener(clickListener);
        listView.setDividerHeight(1);

        listView.setBackgroundColor(Color.parseColor("#EEEEEE"));

        listView.setAdapter(arrayAdapter);
        llContent.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cardView.addView(llContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(cardView);

        // Pads the content frame by a tenth of the screen width on each side, so on a 1080px wide
        // screen the card is 864px wide.
        int padding1 = getContext().getResources().getDisplayMetrics().widthPixels / 10;
        View content = findViewById(android.R.id.content);
        content.setPadding(padding1, 0, padding1, 0);

        getWindow().                setWindowAnimations(R.style.window_bottom_in_out);
    }



    /**
     * ArrayAdapter's clear and addAll notify the list, so rows redraw without another call; the
     * highlight still comes from the TextView given to the constructor.
     */
    public void addData(List<T> data) {
        arrayAdapter.clear();
        arrayAdapter.addAll(data);
    }


    @Override
    public void setTitle(CharSequence title) {
        FrameLayout decor = (FrameLayout) getWindow().findViewById(android.R.id.content);

        ArrayList<View> tvs = new ArrayList<>();
        // Finds the view whose content description matches view_text, the title built in onCreate;
        // throws if none is found.
        decor.findViewsWithText(tvs, view_text, FrameLayout.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (tvs.isEmpty()) {
            throw new IllegalArgumentException("呵呵");
        }
        TextView titleView = ((TextView) tvs.get(0));
        titleView.setText(title);
    }

    private int gettextHeight() {
        FrameLayout decor = (FrameLayout) getWindow().findViewById(android.R.id.content);

        ArrayList<View> tvs = new ArrayList<>();
        decor.findViewsWithText(tvs, view_text, FrameLayout.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (tvs.isEmpty()) {
            throw new IllegalArgumentException("呵呵");
        }


        // Returns the layout params height, not a measured height, so the value is the fixed 50dp
        // set in onCreate.
        return ((TextView) tvs.get(0)).getLayoutParams().height;

    }

    @Override
    public ListView getListView() {
        FrameLayout decor = (FrameLayout) getWindow().findViewById(android.R.id.content);
        ArrayList<View> tvs = new ArrayList<>();
        decor.findViewsWithText(tvs, view_list, FrameLayout.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        if (tvs.isEmpty()) {
            throw new IllegalArgumentException("呵呵");
        }

        return (ListView) tvs.get(0);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }
}
