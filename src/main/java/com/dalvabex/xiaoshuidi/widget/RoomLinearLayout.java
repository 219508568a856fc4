/*
 * Builds a vertical list that shows a house's room count and one row per room with its index, name
 * and a rented-or-empty icon. The constructor reads the layout attributes into fields, then adds a
 * header row with an empty count. setRoomsBean later clears every child and rebuilds the header,
 * the count text and the room rows from the list. Each header or room row is followed by a divider
 * row, and all rows share the height, margins, text color and text size read from attributes.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.HouseDetail;

import java.util.List;

/**
 * 显示房间间数及各房间出租状态的自定义控件
 */
public class RoomLinearLayout extends LinearLayout {

    /**
     * Used only as fallbacks inside init(AttributeSet). The loop there visits only attributes that
     * are present, so these defaults rarely apply, and a field with no matching attribute keeps
     * its Java default of 0 or null.
     */
    private float DEFAULT_TEXT_SZIE = 30;
    private float DEFAULT_ITEM_HEIGHT = 84;
    /**
     * This field initializer runs after the LinearLayout super constructor returns, so
     * getResources() can already be called here.
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);

    /**
     * Applied as the leftMargin of every header and room row.
     */
    private float mChildOneMarginLeft = DEFAULT_ITEM_HEIGHT;    // LinearLayout左边距
    /**
     * Despite the field name, this is applied as the rightMargin of every header and room row.
     */
    private float mChildTwoMarginLeft = DEFAULT_ITEM_HEIGHT;    // LinearLayout右边距
    private Drawable mEmptyDrawable;    // 空房间
    /**
     * Row height in px for both the header row and the room rows; it stays 0 unless
     * rl_layout_height is given.
     */
    private float mHeight;              // LinearLayout高度
    private int mLineColor;             // 分割线颜色
    private float mLineHeight;          // 分割线高度
    private Drawable mRentDrawable;     // 已出租房间
    private int mTextColor;             // 文字颜色
    private float mTextSize;            // 文字大小

    private Context mContext;
    private List<HouseDetail.AttributesBean.HouseBean.RoomsBean> mRoomsBean;
    /**
     * Points at the count TextView of the most recently built header; each addRoomNumber call
     * replaces it.
     */
    private TextView tvRoomNumber;

    public RoomLinearLayout(Context context) {
        this(context, null);
    }

    public RoomLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        // Attributes must be read before the header is built, because addRoomNumber copies the
        // sizes and colors from the fields.
        init(attrs);
        init();
    }

    /**
     * Copies each styled attribute present in attrs into its field; the switch ignores indices it
     * does not list.
     */
    private void init(AttributeSet attrs) {

        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.my_room);

        int indexCount = array.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            switch (index) {
                case R.styleable.my_room_rl_margin_left:
                    mChildOneMarginLeft = array.getDimension(index, DEFAULT_ITEM_HEIGHT);
                    break;
                case R.styleable.my_room_rl_margin_middle:
                    mChildTwoMarginLeft = array.getDimension(index, DEFAULT_ITEM_HEIGHT);
                    break;
                case R.styleable.my_room_rl_empty_room_icon:
                    mEmptyDrawable = array.getDrawable(index);
                    break;
                case R.styleable.my_room_rl_layout_height:
                    mHeight = array.getDimension(index, DEFAULT_ITEM_HEIGHT);
                    break;
                case R.styleable.my_room_rl_line_color:
                    mLineColor = array.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case R.styleable.my_room_rl_line_height:
                    mLineHeight = array.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;
                case R.styleable.my_room_rl_rented_room_icon:
                    mRentDrawable = array.getDrawable(index);
                    break;
                case R.styleable.my_room_rl_text_color:
                    mTextColor = array.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case R.styleable.my_room_rl_text_size:
                    mTextSize = array.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;
            }
        }

        // The TypedArray is returned to the system once read, and it must not be used after this.
        array.recycle();
    }

    private void init() {

        addRoomNumber();
    }

    /**
     * Appends one horizontal row of "index：", the room name and a status icon, followed by a
     * divider. The name view has width 0 with weight 1, so it takes all the leftover width and
     * pushes the icon to the right end.
     */
    private void addRoom(HouseDetail.AttributesBean.HouseBean.RoomsBean bean) {

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeight);
        params.leftMargin = (int) mChildOneMarginLeft;
        params.rightMargin = (int) mChildTwoMarginLeft;

        TextView tvNumber = new TextView(mContext);
        tvNumber.setTextColor(mTextColor);
        tvNumber.setGravity(Gravity.CENTER_VERTICAL);
        tvNumber.setText(bean.getRoom_index() + "：");
        tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams params2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params2.weight = 1.0f;
        TextView tvName = new TextView(mContext);
        tvName.setTextColor(mTextColor);
        tvName.setGravity(Gravity.CENTER_VERTICAL);
        tvName.setText(bean.getRoom_name());
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        ImageView imageView = new ImageView(mContext);
        // Any status other than exactly "rented" shows the empty-room icon. A null status would
        // throw here.
        if (bean.getRent_status().equals("rented")) {
            imageView.setImageDrawable(mRentDrawable);
        } else {
            imageView.setImageDrawable(mEmptyDrawable);
        }

        linearLayout.addView(tvNumber);
        linearLayout.addView(tvName, params2);
        linearLayout.addView(imageView);
        addView(linearLayout, params);
        addLine();
    }

    /**
     * Appends the "房间间数：" title with an initially blank count view, followed by a divider, and
     * stores the count view in tvRoomNumber for setRoomsBean to fill.
     */
    private void addRoomNumber() {

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeight);
        params.leftMargin = (int) mChildOneMarginLeft;
        params.rightMargin = (int) mChildTwoMarginLeft;

        TextView title = new TextView(mContext);
        title.setTextColor(mTextColor);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setText("房间间数：");
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams params2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params2.weight = 1.0f;
        tvRoomNumber = new TextView(mContext);
        tvRoomNumber.setTextColor(mTextColor);
        tvRoomNumber.setGravity(Gravity.CENTER_VERTICAL);
        tvRoomNumber.setText("");
        tvRoomNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        linearLayout.addView(title);
        linearLayout.addView(tvRoomNumber, params2);
        addView(linearLayout, params);
        addLine();
    }

    /**
     * Appends a full-width divider row that is mLineHeight px tall, holding a View painted in
     * mLineColor.
     */
    private void addLine() {

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mLineHeight);
        View view = new View(mContext);
        view.setBackgroundColor(mLineColor);
        linearLayout.addView(view);
        addView(linearLayout, params);
    }

    /**
     * Rebuilds all children from the list. For 3 rooms the text becomes "3间" and the layout holds
     * 8 children: the header, its divider, and 3 room rows with 3 dividers. A null list throws at
     * size().
     */
    public void setRoomsBean(List<HouseDetail.AttributesBean.HouseBean.RoomsBean> roomsBean) {
        this.mRoomsBean = roomsBean;
        removeAllViews();
        // The header must be re-added before the text is set, because removeAllViews dropped the
        // old count view and addRoomNumber points tvRoomNumber at the new one.
        addRoomNumber();
        tvRoomNumber.setText(roomsBean.size()+"间");
        for (HouseDetail.AttributesBean.HouseBean.RoomsBean bean : roomsBean) {
            addRoom(bean);
        }
    }

}
