/*
 * Shows approval records from a JSONArray as a vertical column of item_sp_node rows, with a
 * timeline painted in the left padding. The timeline is a gray vertical line from the first marker
 * to the last, plus one marker per row chosen by status_code. setArray tags each row with its JSON
 * object, and onDraw reads that tag back. Each name view is ellipsized through a Handler message
 * posted when it attaches. Detach recycles both icons and nulls handler, and attach decodes the
 * icons and restores handler.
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
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class NodeLayout extends LinearLayout {
    /**
     * Last array given to setArray; onDraw draws nothing while it is null or empty.
     */
    JSONArray array;
    Paint paint;
    Paint cPaint;
    int radius;
    Bitmap htPass;
    Bitmap htRefused;
    /**
     * Trims a name view to the width its parent leaves beside the following sibling. Example: a
     * parent 300 px wide and a sibling 80 px wide leave 220 px, so the name is ellipsized at the
     * end to fit 220 px.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextView ttv = (TextView) msg.obj;
            ViewGroup parent = (ViewGroup) ttv.getParent();
            // The cast needs the view right after the name in its row to be a TextView.
            TextView ateView = (TextView) parent.getChildAt(parent.indexOfChild(ttv) + 1);
            int width = parent.getWidth() - ateView.getWidth();
            ttv.setText(TextUtils.ellipsize(ttv.getText(), ttv.getPaint(), width, TextUtils.TruncateAt.END));
        }
    };
    /**
     * Keeps the original handler so onAttachedToWindow can put it back after onDetachedFromWindow
     * nulls handler.
     */
    private final Handler ellipsizeHandler = handler;
    OnAttachStateChangeListener listener = new OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View view) {
            // Posts the view as msg.obj with what 0, so the ellipsis runs on a later pass of the
            // message loop rather than inside the attach callback.
            Message.obtain(handler, 0, view).sendToTarget();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            if (handler != null) {
                handler.removeMessages(0, view);
            }
            // Because the listener removes itself, a name view that is attached again posts no
            // further message.
            view.removeOnAttachStateChangeListener(this);
        }
    };


    public NodeLayout(Context context) {
        this(context, null);
    }

    public NodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setWillNotDraw(false) lets onDraw run for this LinearLayout, and the dp35 left padding
        // leaves the column where the timeline is painted.
        setOrientation(LinearLayout.VERTICAL);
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

    public void setArray(JSONArray arr) {
        array = arr;
        removeAllViews();
        // The old rows are removed first, so a null or empty array leaves the layout empty.
        if (array == null || array.length() == 0) return;

        for (int pos = 0; pos < array.length(); pos++) {
            JSONObject jo = array.optJSONObject(pos);
            if (jo == null) continue;
            // attachToRoot is false, so the row gets this layout's params but is added only after
            // it is tagged below.
            LinearLayout node = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_sp_node, this, false);

            TextView ttv = (TextView) node.findViewById(R.id.text_name);
            ttv.setText(MyTextHelper.value(jo.optString("operator")));
            ttv.addOnAttachStateChangeListener(listener);

            ttv = (TextView) node.findViewById(R.id.text_nodeName);
            ttv.setText(new StringBuilder()
                    .append("(")
                    .append(MyTextHelper.value(jo.optString("work_node_name")))
                    .append(")")
                    .append(" . ")
                    .append(MyTextHelper.value(jo.optString("status")))
            );
            ttv = (TextView) node.findViewById(R.id.text_ymd);
            ttv.setText(MyTextHelper.value(jo.optString("created_date")));
            ttv = (TextView) node.findViewById(R.id.text_hms);
            ttv.setText(MyTextHelper.value(jo.optString("created_time")));
            ttv = (TextView) node.findViewById(R.id.text_note);
            ttv.setText(MyTextHelper.value(jo.optString("remark"), "没有备注信息"));
            // The tag must be set before addView, because onViewAdded throws for an untagged child
            // and onDraw reads status_code from this object.
            node.setTag(jo);
            addView(node);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler = ellipsizeHandler;
        if (htPass == null || htPass.isRecycled())
            htPass = decodeIcon(R.drawable.ht_pass);
        if (htRefused == null || htRefused.isRecycled())
            htRefused = decodeIcon(R.drawable.ht_refused);
    }

    private Bitmap decodeIcon(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, both icons are recycled and the handler is null until the view is
        // attached again.
        if (htPass != null && !htPass.isRecycled())
            htPass.recycle();
        if (htRefused != null && !htRefused.isRecycled())
            htRefused.recycle();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Every child, including any declared in XML, must carry a tag, which onDraw casts to
        // JSONObject.
        if (child.getTag() == null) {
            throw new IllegalArgumentException("No tag");
        }
    }

    final Rect rect = new Rect();
    final Rect temp = new Rect();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (array == null || array.length() == 0) return;

        //画线
        if (getChildCount() > 1) {
            LinearLayout ll = (LinearLayout) getChildAt(0);
            View circle = ll.getChildAt(0);
            // The marker sits at the centre of the strip from x 0 to the row's left edge, spanning
            // from the row's top down to the bottom of its first child. Example: row top 100, left
            // 70, first child top 10 and height 20 give a centre of (35, 115).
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
            // optInt gives 0 when status_code is missing or not a number, so such rows get the
            // hollow circle; codes other than 0, 1 and 2 draw no marker.
            int type = ((JSONObject) ll.getTag()).optInt("status_code");
            int cX = rect.centerX(), cY = rect.centerY();
            switch (type) {
                case 0:
                    // The stroke circle is inset by half the stroke so its edge stays within
                    // radius. The white fill, inset by a full stroke, then covers the line passing
                    // through, leaving a ring.
                    canvas.drawCircle(cX, cY, radius - paint.getStrokeWidth() / 2f, paint);
                    canvas.drawCircle(cX, cY, radius - paint.getStrokeWidth(), cPaint);
                    break;
                case 1:
                    // Returning here skips this icon and every later marker for the frame, not
                    // only this one.
                    if (htPass == null || htPass.isRecycled()) return;
                    // rect becomes a square of twice radius centred on the marker, and temp covers
                    // the whole bitmap, so the bitmap is scaled into that square.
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
