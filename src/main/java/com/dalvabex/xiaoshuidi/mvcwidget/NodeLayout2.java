/*
 * Shows approval records from a list of ApprovedRecordsBean objects as a vertical column of
 * item_sp_node rows, with the same timeline as NodeLayout drawn in the left padding. The timeline
 * is a gray vertical line from the first marker to the last, then a marker per row chosen by its
 * status code. setList tags each row with that code, which onDraw reads back. Each name view is
 * ellipsized through a Handler message posted when it attaches. Detach recycles both icons and
 * nulls handler; attach decodes the icons again but does not reassign handler.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;

import java.util.List;

public class NodeLayout2 extends LinearLayout {
    Paint paint;
    Paint cPaint;
    int radius;
    Bitmap htPass;
    Bitmap htRefused;
    /**
     * Trims a name view to the width its parent leaves beside the following sibling, which must be
     * a TextView. Example: a parent 300 px wide and a sibling 80 px wide leave 220 px, so the text
     * is ellipsized at the end to fit 220 px.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextView ttv = (TextView) msg.obj;
            ViewGroup parent = (ViewGroup) ttv.getParent();
            TextView ateView = (TextView) parent.getChildAt(parent.indexOfChild(ttv) + 1);
            int width = parent.getWidth() - ateView.getWidth();
            ttv.setText(TextUtils.ellipsize(ttv.getText(), ttv.getPaint(), width, TextUtils.TruncateAt.END));
        }
    };
    OnAttachStateChangeListener listener = new OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View view) {
            // After a detach handler stays null, so names attached later keep their full length.
            if (handler != null) {
                Message.obtain(handler, 0, view).sendToTarget();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            if (handler != null) {
                handler.removeMessages(0, view);
            }
            // Because the listener removes itself, a view attached again posts nothing more.
            view.removeOnAttachStateChangeListener(this);
        }
    };


    public NodeLayout2(Context context) {
        this(context, null);
    }

    public NodeLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NodeLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // setWillNotDraw(false) lets onDraw run for this LinearLayout, and the dp35 left padding
        // is the column the timeline occupies.
        setWillNotDraw(false);
        int minpadding = getResources().getDimensionPixelSize(R.dimen.dp35);
        setPadding(minpadding, 0, 0, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp1));
        cPaint = new Paint(paint);
        cPaint.setColor(Color.WHITE);
        cPaint.setStyle(Paint.Style.FILL);

        radius = getResources().getDimensionPixelOffset(R.dimen.dp8);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        htPass = BitmapFactory.decodeResource(getResources(), R.drawable.ht_pass, options);
        options = new BitmapFactory.Options();
        options.inMutable = true;
        htRefused = BitmapFactory.decodeResource(getResources(), R.drawable.ht_refused, options);

    }

    public void setList(List<ContractInfoBean.ContractBean.ApprovedRecordsBean> beanList) {
        // Old rows go first, so a null or empty list leaves the layout empty.
        removeAllViews();
        if (beanList == null || beanList.isEmpty()) return;

        for (ContractInfoBean.ContractBean.ApprovedRecordsBean jo : beanList) {
            // attachToRoot is false, so the row takes this layout's params and is added below only
            // once it is filled and tagged.
            LinearLayout node = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_sp_node, this, false);

            TextView ttv = (TextView) node.findViewById(R.id.text_name);
            ttv.setText(jo.getOperator());
            ttv.addOnAttachStateChangeListener(listener);

            ttv = (TextView) node.findViewById(R.id.text_nodeName);
            ttv.setText(new StringBuilder()
                    .append("(")
                    .append(jo.getWork_node_name())
                    .append(")")
                    .append(" . ")
                    .append(jo.getStatus())
            );
            ttv = (TextView) node.findViewById(R.id.text_ymd);
            // An empty date hides its view so the row shrinks; the text is set in both cases.
            if (TextUtils.isEmpty(jo.getCreated_date())) {
                ttv.setVisibility(GONE);
            } else {
                ttv.setVisibility(VISIBLE);
            }
            ttv.setText(jo.getCreated_date());
            ttv = (TextView) node.findViewById(R.id.text_hms);
            if (TextUtils.isEmpty(jo.getCreated_time())) {
                ttv.setVisibility(GONE);
            } else {
                ttv.setVisibility(VISIBLE);
            }
            ttv.setText(jo.getCreated_time());
            ttv = (TextView) node.findViewById(R.id.text_note);
            // An empty remark shows a fixed placeholder instead.
            ttv.setText(TextUtils.isEmpty(jo.getRemark()) ? "没有备注信息" : jo.getRemark());
            // onDraw casts this tag to Integer and unboxes it, so the status code must be a
            // non-null Integer.
            node.setTag(jo.getStatus_code());
            addView(node);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // One mutable Options is shared by both decodes, and only missing or recycled icons are
        // decoded again.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        if (htPass == null || htPass.isRecycled())
            htPass = BitmapFactory.decodeResource(getResources(), R.drawable.ht_pass, options);
        if (htRefused == null || htRefused.isRecycled())
            htRefused = BitmapFactory.decodeResource(getResources(), R.drawable.ht_refused, options);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, icons are recycled until the view is attached again, and handler is null.
        if (htPass != null && !htPass.isRecycled())
            htPass.recycle();
        if (htRefused != null && !htRefused.isRecycled())
            htRefused.recycle();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    final Rect rect = new Rect();
    final Rect temp = new Rect();

    @Override
    protected void onDraw(Canvas canvas) {
        // There is no data check here; with no children, both parts below draw nothing.
        super.onDraw(canvas);

        //画线
        if (getChildCount() > 1) {
            LinearLayout ll = (LinearLayout) getChildAt(0);
            View circle = ll.getChildAt(0);
            // The marker centre is the middle of the strip from x 0 to the row's left edge,
            // between the row's top and the bottom of its first child. Example: row top 100, left
            // 70, first child top 10 and height 20 give (35, 115).
            rect.set(0, ll.getTop(), ll.getLeft(), ll.getTop() + circle.getTop() + circle.getHeight());
            int sX = rect.centerX(), sY = rect.centerY();

            ll = (LinearLayout) getChildAt(getChildCount() - 1);
            circle = ll.getChildAt(0);
            rect.set(0, ll.getTop(), ll.getLeft(), ll.getTop() + circle.getTop() + circle.getHeight());
            int eX = sX, eY = rect.centerY();

            canvas.drawLine(sX, sY, eX, eY, paint);
        }

        //画圆圈或图标
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout ll = (LinearLayout) getChildAt(i);
            View circle = ll.getChildAt(0);
            rect.set(0, ll.getTop(), ll.getLeft(), ll.getTop() + circle.getTop() + circle.getHeight());
            // Code 0 draws a hollow circle, 1 the pass icon and 2 the refused icon; any other code
            // draws no marker.
            int type = (Integer) ll.getTag();
            int cX = rect.centerX(), cY = rect.centerY();
            switch (type) {
                case 0:
                    // The stroke is inset by half its width to stay within radius. The white fill,
                    // inset by a full width, then hides the line behind it, leaving a ring.
                    canvas.drawCircle(cX, cY, radius - paint.getStrokeWidth() / 2f, paint);
                    canvas.drawCircle(cX, cY, radius - paint.getStrokeWidth(), cPaint);
                    break;
                case 1:
                    // Returning skips every later marker in this frame, not only this one.
                    if (htPass == null || htPass.isRecycled()) return;
                    // rect becomes a square of twice radius on the marker, and temp covers the
                    // whole icon, so the bitmap is scaled into that square.
                    rect.left = cX - radius;
                    rect.top = cY - radius;
                    rect.right = cX + radius;
                    rect.bottom = cY + radius;
                    temp.set(0, 0, htPass.getWidth(), htPass.getHeight());
                    canvas.drawBitmap(htPass, temp, rect, null);
                    break;
                case 2:
                    if (htRefused == null || htRefused.isRecycled()) return;
                    rect.left = cX - radius;
                    rect.top = cY - radius;
                    rect.right = cX + radius;
                    rect.bottom = cY + radius;
                    temp.set(0, 0, htRefused.getWidth(), htRefused.getHeight());
                    canvas.drawBitmap(htRefused, temp, rect, null);
                    break;
            }
        }
    }
}
