/*
 * A generic RecyclerView adapter base. Subclasses supply the layout per item, the binding, and
 * identity and content comparisons. The class keeps the items in data and turns a new list into
 * precise insert, remove and change notifications when the change is a same-size update or a
 * one-item edit; otherwise it removes everything and then inserts everything. It also paints a
 * LayerDrawable (a color plus an optional image scaled to 150dp) behind the attached RecyclerView,
 * and a registered data observer shows the image only while the list is empty. The image is built
 * in a runnable posted when the view attaches to a window and recycled when it detaches.
 * ViewHodler offers chained setters for item views and sends clicks back to the adapter's
 * onItemClick with the item at the clicked position.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * T is the item type; refreshData judges identity and content only through isItemSame and
 * isContentSame.
 */
public abstract class Sadapter<T> extends RecyclerView.Adapter<com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler> {

    /**
     * Emptied by every refreshData and resetData call, so any checked state kept here never
     * survives a list replacement.
     */
    public HashSet<T> checkedIds = new HashSet<>();
    /**
     * The backing list for every position-based method. Notifications must match each change made
     * to it, or RecyclerView's positions fall out of step.
     */
    List<T> data = new ArrayList<>();

    /**
     * The layer id given to the image layer (index 1) of placeHolder, so that the runnable can
     * swap that layer with setDrawableByLayerId.
     */
    private final static int ID = 150;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private final static ExecutorService service = Executors.newFixedThreadPool(java.lang.Runtime.getRuntime().availableProcessors());
    private List<Future> tasks = new ArrayList<>();
    /**
     * -1 means no background image; the constructor keeps -1 when it is passed 0.
     */
    private int bitmapId = -1;

    /**
     * Keeps the image layer's visibility in step with emptiness. Inserts and removals go through
     * onChanged; plain item changes and moves do not, because they cannot change whether the list
     * is empty.
     */
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            LogUtil.log("");
            // Notifications sent before attachment, or after onDetachedFromRecyclerView, stop
            // here.
            if (attchView == null) {
                return;
            }
            // 背景图只在列表为空时显示
            BitmapDrawable layer = (BitmapDrawable) placeHolder.getDrawable(1);
            if (layer.getBitmap() != null && !layer.getBitmap().isRecycled()) {
                // 255 shows the image only for an empty list; 0 hides it but keeps the layer. The
                // bitmap checks skip this while no image exists or after detach has recycled it.
                placeHolder.getDrawable(1).setAlpha(isEmpty() ? 255 : 0);
                attchView.invalidateDrawable(placeHolder);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            LogUtil.log();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            LogUtil.log();
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            LogUtil.log();
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }
    };


    public boolean isEmpty() {
        return data.isEmpty();
    }

    /**
     * Cancels the stored futures with interrupt and drops pending handler work. The handler field
     * is null afterwards.
     */
    public void clear() {
        for (int i = 0; i < tasks.size(); i++) {
            Future future = tasks.get(i);
            future.cancel(true);

        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Source-only marker put on the where parameter of setTextDrawable, whose valid values are the
     * four Gravity sides.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flags {
    }


    /**
     * Layer 0 is the background color and layer 1 the image. The runnable throws if layer 1 is
     * missing, is not a BitmapDrawable, or if more than two layers exist.
     */
    private LayerDrawable placeHolder;
    /**
     * Set only while the adapter is attached to a RecyclerView; the observer, addMore and
     * getActivity all check it for null.
     */
    private RecyclerView attchView;
    private static final String KEY_INT_ARRAYLIST = ArrayList.class.getSimpleName();


    /**
     * The observer is registered first, so it sees every notification, including the one from
     * resetData in the three-argument constructor.
     */
    public Sadapter(@ColorInt int color, @DrawableRes int bitmapId) {
        registerAdapterDataObserver(observer);

        ColorDrawable colorDrawable = new ColorDrawable(color == 0 ? Color.TRANSPARENT : color);

        // Starts with no bitmap; the runnable fills this layer later, once resources are reachable
        // through the attached view.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(null, (Bitmap) null);
        placeHolder = new LayerDrawable(new Drawable[]{colorDrawable, bitmapDrawable});

        placeHolder.setId(1, ID);
        if (bitmapId != 0) {
            this.bitmapId = bitmapId;
        }

    }


    public Sadapter(@ColorInt int color, @DrawableRes int bitmapResId, List<T> data) {
        this(color, bitmapResId);
        resetData(data);

    }


    /**
     * 刷新data
     *
     * @param newData
     */
    public void refreshData(List<T> newData) {
        // Every path below starts from an empty checked set, whichever notification strategy is
        // used.
        checkedIds.clear();


        // A null or empty new list removes all old rows in one range notification; nothing is sent
        // if the list was already empty.
        if (newData == null || newData.isEmpty()) {
            int size = data.size();
            data.clear();
            if (size != 0)
                notifyItemRangeRemoved(0, size);
            return;
        }


        // From this point both lists are non-empty, so the first and last elements read in the
        // one-item branch always exist.
        if (data.isEmpty()) {
            data.addAll(newData);
            notifyItemRangeInserted(0, newData.size());
            return;
        }

        if (data.size() == newData.size()) {
            /**
             * size相等, 检测content是否发生改变,,不改变清除为了保存位置及状态的key
             */

            boolean idSame = false;
            // Stops at the first identity mismatch, so idSame ends true only if every position
            // matches. For example, [A,B] against [A,C] gives false and a full replace.
            for (int i = 0; i < data.size(); i++) {
                idSame = isItemSame(data.get(i), newData.get(i));
                if (!idSame) {
                    break;
                }
            }


            if (!idSame) {
                replaceData(newData);
                return;
            } else {
                LogUtil.log("size相同,id相同");
            }


            // Same identities at every position: only rows whose content differs are swapped in
            // place, which keeps the other rows' view state.
            for (int i = 0; i < data.size(); i++) {
                if (!isContentSame(data.get(i), newData.get(i))) {
                    data.set(i, newData.get(i));
                    notifyItemChanged(i);
                }
            }


            return;

        } else if (Math.abs(newData.size() - data.size()) == 1) {
            //size 相差1
            T oldFirst = data.get(0);
            T newFirst = newData.get(0);

            T oldLast = data.get(data.size() - 1);
            T newLast = newData.get(newData.size() - 1);

            // True when the new list is longer by one, so the branches on true insert an element
            // and those on false remove one.
            boolean remove = data.size() < newData.size();

            int i;
            // The shorter length, at least 1, bounds every pairwise scan below.
            int size = Math.min(data.size(), newData.size());
            // Same head, different tail means an element was appended or dropped at the end. Old
            // [A,B,C] against new [A,B]: A and B match, so C is removed and position 2 is
            // notified.
            if (isItemSame(oldFirst, newFirst) && !isItemSame(oldLast, newLast)) {
                boolean lastPartSame = false;
                for (i = 0; i < size; i++) {
                    lastPartSame = isItemSame(data.get(i), newData.get(i));
                    if (!lastPartSame) {
                        break;
                    }
                }


                if (lastPartSame) {
                    //从后面添加或者删除,,前面部分不变
                    if (remove) {
                        // Appends the new last element and notifies its index, which is the old
                        // size.
                        data.add(newLast);
                        notifyItemInserted(data.size() - 1);
                    } else {
                        // Removes by object, not by index, so the first element equal to oldLast
                        // is the one taken out. After removal, data.size() is the old last index.
                        data.remove(oldLast);
                        notifyItemRemoved(data.size());
                    }


                    // Both lists now have the same length over the first size positions, so
                    // contents can be compared index by index.
                    for (i = 0; i < size; i++) {
                        if (!isContentSame(data.get(i), newData.get(i))) {
                            data.set(i, newData.get(i));
                            notifyItemChanged(i);
                        }
                    }

                    return;
                }
                //最后部分发生了改变,,


            } else if (!isItemSame(oldFirst, newFirst) && isItemSame(oldLast, newLast)) {

                //第一个changed,,

                boolean headPartSame = false;
                // Compares from the tail, i running 1..size. Old [B,C] against new [A,B,C]: C=C
                // and B=B, so A is inserted at position 0.
                for (i = 1; i <= size; i++) {

                    headPartSame = isItemSame(data.get(data.size() - i), newData.get(newData.size() - i));
                    if (!headPartSame) {
                        break;
                    }
                }


                if (headPartSame) {

                    if (remove) {
                        data.add(0, newFirst);
                        notifyItemInserted(0);
                    } else {
                        data.remove(0);
                        notifyItemRemoved(0);
                    }

                    // Checks content only for the last size-1 positions, counted from the end of
                    // each list.
                    for (i = 1; i < size; i++) {
                        if (!isContentSame(data.get(data.size() - i), newData.get(newData.size() - i))) {
                            data.set(data.size() - i, newData.get(newData.size() - i));
                            notifyItemChanged(data.size() - i);
                        }
                    }
                    return;
                }

                //头部部分发生了改变,,

            } else if (isItemSame(oldFirst, newFirst) && isItemSame(oldLast, newLast)) {
                //头尾都相同,,

                int idChangedPosition = -1;
                // Finds the first index where identities differ, scanning from the front; it stays
                // -1 if none differs.
                for (i = 0; i < size; i++) {
                    //前半部分判断
                    if (!isItemSame(data.get(i), newData.get(i))) {
                        idChangedPosition = i;

                        break;
                    }
                }

                int idChangedPositionByEnd = -1;
                // Finds the distance from the end of the first identity mismatch, scanning from
                // the back.
                for (i = 1; i < size; i++) {
                    //后半部分判断
                    if (!isItemSame(data.get(data.size() - i), newData.get(newData.size() - i))) {
                        idChangedPositionByEnd = i;
                        break;
                    }
                }


                LogUtil.log(idChangedPosition, idChangedPositionByEnd);
                // A single inserted or removed middle element makes both scans meet. Old [A,B,D]
                // against new [A,B,C,D] gives 2 from the front and 2 from the back, and 2+2 equals
                // 4, so C is inserted at 2. A -1 from either scan makes the match fail, which
                // leads to a full replace.
                if ((idChangedPosition + idChangedPositionByEnd) == (Math.max(newData.size(), data.size()))) {
                    //可能性1: 从前后都从idChangedPosition开始,,发生了数据变动,,,


                    if (remove) {
                        data.add(idChangedPosition, newData.get(idChangedPosition));
                        notifyItemInserted(idChangedPosition);
                    } else {
                        data.remove(idChangedPosition);
                        notifyItemRemoved(idChangedPosition);
                    }

                    // After the insert or remove, both lists have the same length, so
                    // newData.get(i) is in range for every i.
                    for (i = 0; i < data.size(); i++) {
                        if (!isContentSame(data.get(i), newData.get(i))) {
                            data.set(i, newData.get(i));
                            notifyItemChanged(i);
                        }
                    }


                    return;

                }


            }


            // A one-item size difference that fits none of the patterns above falls back to a full
            // replace.
            replaceData(newData);
            return;

        }


        // A size difference of two or more is always handled as a full replace.
        replaceData(newData);
    }

    /**
     * Sends a removal of all old rows and then an insert of all new rows. Through the observer
     * this also updates the background image.
     */
    private void replaceData(List<T> newData) {
        LogUtil.log("重置");
        int size = data.size();
        data.clear();
        if (size != 0)
            notifyItemRangeRemoved(0, size);

        data.addAll(newData);
        notifyItemRangeInserted(0, data.size());

    }


    /**
     * 完全刷新
     *
     * @param data
     */
    public void resetData(List<T> data) {
        // Unlike refreshData, this always sends notifyDataSetChanged, which loses item animations
        // but accepts a null list.
        checkedIds.clear();
        this.data.clear();
        if (data != null && !data.isEmpty())
            this.data.addAll(data);

        notifyDataSetChanged();

    }


    public void addMore(List<T> dataMore) {

        if (dataMore != null && !dataMore.isEmpty()) {
            data.addAll(dataMore);
            // The range starts at the old size. With 10 rows plus 5 more, positions 10 to 14 are
            // notified and the view scrolls to 10.
            notifyItemRangeInserted(data.size() - dataMore.size(), dataMore.size());
            if (attchView == null)
                return;
            attchView.scrollToPosition(data.size() - dataMore.size());
        }

    }

    /**
     * Returns the live backing list itself; changing it directly sends no notifications.
     */
    public List<T> getData() {
        return data;
    }


    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, and onCreateViewHolder inflates it
        // directly.
        return getItemViewLayoutId(data.get(position));
    }

    public abstract int getItemViewLayoutId(T o);

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {

        // Set again on every bind so that recycled holders still route clicks through
        // ViewHodler.onClick.
        holder.itemView.setOnClickListener(holder);
        bindBean(holder, data.get(position));

    }


    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.attchView = recyclerView;

        // Removing before adding keeps a single registration if the same view is attached more
        // than once.
        attchView.removeOnAttachStateChangeListener(stateChangeListener);
        this.attchView.addOnAttachStateChangeListener(stateChangeListener);
        // If the view is already in a window, onViewAttachedToWindow will not fire again, so the
        // background setup is posted here.
        if (this.attchView.isAttachedToWindow()) {
            attchView.post(runnable);
        }


        if (attchView.getLayoutManager() == null) {
            LogUtil.log("你忘记设置 LayoutManager了!!!!");
        }
    }

    public Activity getActivity() {
        if (attchView == null)
            return null;
        // The RecyclerView's context must be an Activity, or this cast fails; creatB depends on
        // this.
        return (Activity) attchView.getContext();
    }

    //创建缩放到150dp的背景图片
    private Bitmap creatB() {
        //只读取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size. outHeight stays -1 when the resource cannot be
        // decoded, and the method then returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(attchView.getResources(), bitmapId, options);
        LogUtil.log(options.outWidth,options.outHeight,options.outMimeType,options.inBitmap);
        if (options.outHeight==-1) {
            LogUtil.log("bitmap 已经被玩坏了,--1");
            return null;
        }

        int bmwidth = options.outWidth;
        int bmheight = options.outHeight;

        // The second decode loads the full, mutable pixels that are scaled below.
        BitmapFactory.Options mutableOptions = new BitmapFactory.Options();
        mutableOptions.inMutable  = true;
        Bitmap mBitmap = BitmapFactory.decodeResource(attchView.getResources(), bitmapId,mutableOptions);
        LogUtil.log(mBitmap.getWidth(),mBitmap.getHeight());
        Matrix mMartix = new Matrix();
        // 150dp converted to pixels; at a density of 3.0 this is 450.
        int success =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                150, getActivity().getResources().getDisplayMetrics());
        // CENTER scales both axes by the same factor to fit inside the square. A 900x600 source
        // scales by 0.5 to 450x300.
        mMartix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight())
                , new RectF(0, 0, success, success)
                , Matrix.ScaleToFit.CENTER);


        // Applies the matrix with filtering to produce the scaled copy, after which the full-size
        // source is recycled.
        Bitmap bm = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight()
                , mMartix, true);//画出缩放后的图片
        if (!mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        return bm;
    }

    /**
     * Runs on the main thread after attachment. It rebuilds the image only when none exists or it
     * was recycled, then sets the alpha from the current emptiness.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Without an image resource, only the color layer matters, and the layers are
            // installed as they are.
            if (bitmapId == -1) {
                attchView.setBackground(placeHolder);
                return;
            }
            String resourceName = attchView.getResources().getResourceName(bitmapId);
            attchView.setBackground(null);
            if (placeHolder.getDrawable(1) == null || placeHolder.getNumberOfLayers() > 2 || !(placeHolder.getDrawable(1) instanceof BitmapDrawable)) {
                throw new IllegalArgumentException(" dont change ");
            }
            //图片被回收后重新创建

            BitmapDrawable bitmapDrawable = (BitmapDrawable) placeHolder.getDrawable(1);
            Bitmap bitmap = bitmapDrawable.getBitmap();

            // A null bitmap comes from the constructor; a recycled one comes from a previous
            // detach.
            if (bitmap == null || bitmap.isRecycled()) {

                Bitmap originalBitmap = creatB();
                BitmapDrawable bitmapDrawable1 = new BitmapDrawable(attchView.getResources(), originalBitmap);

                bitmapDrawable1.setGravity(Gravity.CENTER);
                // The literal matches ID, the id given to layer 1 in the constructor.
                placeHolder.setDrawableByLayerId(150, bitmapDrawable1);
            }
            attchView.setBackground(placeHolder);

            placeHolder.getDrawable(1).setAlpha(Sadapter.this.isEmpty() ? 255 : 0);
            attchView.invalidateDrawable(placeHolder);

        }
    };

    /**
     * Ties the image's life to the window: it is created after attach and recycled on detach, and
     * the next attach rebuilds it.
     */
    View.OnAttachStateChangeListener stateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            //此时没有尺寸

            v.removeCallbacks(runnable);
            // Removing first keeps a single pending run if attach events repeat.
            v.post(runnable);

        }

        @Override
        public void onViewDetachedFromWindow(View v) {

            v.setBackground(null);
            LogUtil.log("View  离开window ", v.getContext());

            // Recycles the bitmap in place, leaving the layer holding a recycled bitmap; the
            // runnable checks isRecycled to replace it later.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) placeHolder.getDrawable(1);
            Bitmap bitmap = bitmapDrawable.getBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            v.removeCallbacks(runnable);
        }
    };


    @Override
    @CallSuper
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attchView.setBackground(null);

        attchView.removeCallbacks(runnable);
        attchView.removeOnAttachStateChangeListener(stateChangeListener);
        // After this the observer returns early, and addMore no longer scrolls.
        attchView = null;
    }


    @Override
    public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's layout attributes, so the next line sets full
        // width and wrapped height instead.
        View inflate = View.inflate(parent.getContext(), viewType, null);

        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler(inflate);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Fills one row; position-based setters on the holder can be chained.
     */
    public abstract void bindBean(com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler holder, T t);

    /**
     * Identity test used by refreshData to find inserts, removals and the position of each item.
     */
    public abstract boolean isItemSame(T oldBean, T newBean);

    /**
     * Called only for pairs with the same identity; false makes refreshData replace the item and
     * notify that position.
     */
    public abstract boolean isContentSame(T oldBean, T newBean);

    /**
     * Does nothing by default; it receives the clicked view (the row or a view registered with
     * setClickEvent) and its item.
     */
    public void onItemClick(View view, T t) {

    }


    public static class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHodler(View itemView) {
            super(itemView);
        }


        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setChecked(int id, boolean checked) {
            CheckBox view = itemView.findViewById(id);
            view.setChecked(checked);
            return this;
        }

        /**
         * Sends clicks on the given child view to onClick, so onItemClick gets that child as its
         * view argument.
         */
        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setClickEvent(int viewId) {
            itemView.findViewById(viewId).setOnClickListener(this);
            return this;
        }

        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setText(int id, CharSequence text) {
            TextView view = itemView.findViewById(id);
            view.setText(text);
            return this;
        }


        /**
         * Uses the TextView's content description as a fixed prefix, which therefore must be set:
         * description "Price: " and text "12" give "Price: 12".
         */
        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler addText(int id, CharSequence text) {
            TextView view = itemView.findViewById(id);
            view.setText(new StringBuilder(view.getContentDescription()).append(text));
            return this;
        }

        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setHint(int id, CharSequence text) {
            TextView view = itemView.findViewById(id);
            view.setHint(text);
            return this;
        }

        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setText_and_color(int id, CharSequence text, int color) {
            TextView view = itemView.findViewById(id);
            view.setText(text);
            view.setTextColor(color);
            return this;
        }

        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setVisibility(int id, int visibility) {
            View view = itemView.findViewById(id);
            view.setVisibility(visibility);
            return this;
        }

        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setSlected(int id, boolean slected) {
            View view = itemView.findViewById(id);
            view.setSelected(slected);
            return this;
        }

        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setEnable(int id, boolean enable) {
            View view = itemView.findViewById(id);
            view.setEnabled(enable);
            return this;
        }

        /**
         * Passing 0 for drawableId clears that side. The rect supplies the bounds, because
         * setCompoundDrawables uses the drawable's own bounds.
         */
        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setTextDrawable(int id, @DrawableRes int drawableId, Rect rect, @Flags int where) {

            Drawable drawable = null;
            if (drawableId != 0) {
                drawable = ContextCompat.getDrawable(itemView.getContext(), drawableId);
                // Mutating first keeps these bounds from reaching other drawables loaded from the
                // same resource.
                drawable.mutate();
                drawable.setBounds(rect);
            }

            TextView view = itemView.findViewById(id);
            // Only TOP, LEFT, RIGHT and BOTTOM are handled; any other value leaves the TextView
            // unchanged.
            switch (where) {
                case Gravity.TOP:
                    view.setCompoundDrawables(null, drawable, null, null);
                    break;
                case Gravity.LEFT:
                    view.setCompoundDrawables(drawable, null, null, null);
                    break;
                case Gravity.RIGHT:
                    view.setCompoundDrawables(null, null, drawable, null);
                    break;
                case Gravity.BOTTOM:
                    view.setCompoundDrawables(null, null, null, drawable);
                    break;

            }

            return this;
        }

        /**
         * Glide loads whatever source object it accepts (url, file, resource id and so on) into
         * the ImageView.
         */
        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setImage(int id, Object object) {
            ImageView iv = itemView.findViewById(id);
            Glide.with(iv.getContext()).load(object).into(iv);
            return this;
        }

        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setBackGround(int id, @DrawableRes int resId) {

            if (resId == 0)
                itemView.findViewById(id).setBackground(null);
            else
                itemView.findViewById(id).setBackgroundResource(resId);

            return this;
        }

        /**
         * The placeholder shows while loading and the error drawable on failure, and the image is
         * center-cropped.
         */
        public com.dalvabex.xiaoshuidi.adapter.Sadapter.ViewHodler setImage(int id, Object object, @DrawableRes int placeHolderId, @DrawableRes int errorPlaceHolderId) {
            ImageView iv = itemView.findViewById(id);

            RequestOptions options = new RequestOptions().placeholder(placeHolderId).centerCrop().error(errorPlaceHolderId);
            Glide.with(iv.getContext()).load(object).apply(options).into(iv);
            return this;
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is no longer bound to an adapter position, so there is no
            // item to report.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The item view's parent must be a RecyclerView.
            RecyclerView parent = ((RecyclerView) itemView.getParent());
            if (parent.getAdapter() != null && parent.getAdapter() instanceof com.dalvabex.xiaoshuidi.adapter.Sadapter) {
                com.dalvabex.xiaoshuidi.adapter.Sadapter topAdapter = (com.dalvabex.xiaoshuidi.adapter.Sadapter) parent.getAdapter();
                // Looks up the item by the current adapter position at click time, so later
                // inserts or removals do not report the wrong item.
                topAdapter.onItemClick(v, topAdapter.getData().get(getAdapterPosition()));

            } else {
                LogUtil.log("adapter不是这个SimpleAdapter 的实现类");
            }

        }
    }
}
