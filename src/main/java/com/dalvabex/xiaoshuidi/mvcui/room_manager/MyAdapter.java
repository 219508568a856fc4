/*
 * Provides a generic RecyclerView adapter that owns its item list, applies new lists with the
 * smallest update it can detect, and paints an empty-state image behind the rows. refreshData
 * chooses between clearing, content-only updates, one insert or removal, and a full reset, guided
 * by the subclass's isItemSame and isContentSame. On attach the adapter sets its ShapeDrawable as
 * the RecyclerView background, and its own data observer invalidates that background as the count
 * changes. Each row's layout id doubles as its view type, and ViewHodler offers chainable setters
 * and routes taps to onItemClick.
 */
package com.dalvabex.xiaoshuidi.mvcui.room_manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

/**
 * @param <T> bean saves data
 */
public abstract class MyAdapter<T> extends RecyclerView.Adapter<MyAdapter.ViewHodler> {
    /**
     * Selected items; refreshData empties this set on every call, so selections never survive a
     * refresh, and nothing else in this class touches it.
     */
    public HashSet<T> checkedIds = new HashSet<>();

    /**
     * Marks the direction argument of setTextDrawable; with SOURCE retention it is dropped at
     * compile time and checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flags {
    }

    /**
     * Owned list: refreshData and addMore copy items into it instead of keeping the caller's list.
     */
    private List<T> data = new ArrayList<>();
    //you should add "android:foreground="?android:attr/selectableItemBackground"" to item view
    private int bitmapId = -1;//this will draw Bitmap in centor of this recyclerview

    /**
     * -1 means use white; -1 is also the int value of opaque white, so passing Color.WHITE gives
     * the same result.
     */
    private int paintColor = -1;
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; the background
     * shape, the observer and getActivity all read it.
     */
    private RecyclerView attchView;

    /**
     * Registered on this adapter in the constructor, so every notify call made here reaches it;
     * inserts and removals forward to onChanged, which redraws the background so the empty-state
     * image appears or disappears as the count crosses zero.
     */
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (attchView != null && attchView.getBackground() != null) {
                Drawable background = attchView.getBackground();
                attchView.invalidateDrawable(background);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            // A content-only change keeps the item count, so the empty state cannot change and no
            // background redraw is needed.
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

    //decodeResource
    private BitmapFactory.Options options = new BitmapFactory.Options();

    {
        options.inMutable = true;
    }

    //draw
    private WeakReference<Bitmap> bitmapWeakReference;

    /**
     * Fills the bounds with paintColor, then, only when bitmapId is set and the list is empty,
     * draws the image fitted into a centred square. For 400x200 bounds: min = 100, the first inset
     * (100, 0) leaves a 200x200 square, the second inset of 65 per side leaves 70x70.
     */
    private RectShape shape = new RectShape() {
        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setColor(paintColor == -1 ? Color.WHITE : paintColor);
            super.draw(canvas, paint);
            if (bitmapId == -1) return;
            if (!isEmpty()) return;
            canvas.save();
            RectF rectF = rect();
            // Decodes again when nothing is cached, when the collector cleared the weak reference,
            // or when the detach listener recycled the bitmap.
            if (bitmapWeakReference == null || bitmapWeakReference.get() == null || bitmapWeakReference.get().isRecycled()) {
                Bitmap decodeResource = BitmapFactory.decodeResource(attchView.getResources(), bitmapId, options);
                bitmapWeakReference = new WeakReference<>(decodeResource);
            }
            Bitmap bitmap = bitmapWeakReference.get();
            //resize
            RectF dst = new RectF(rectF);
            float[] xy = {dst.width(), dst.height()};
            float min = Math.min(xy[0], xy[1]) * 0.5f;
            float midx = xy[0] * 0.5f;
            float midy = xy[1] * 0.5f;
            dst.inset(midx - min, midy - min);//1:1
            float inset = min * 0.65f;//resize
            dst.inset(inset, inset);

            Matrix matrix = new Matrix();
            RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // ScaleToFit.CENTER keeps the bitmap's aspect ratio and centres it in dst, so a
            // non-square image is letterboxed inside the square.
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(bitmap, matrix, null);
            canvas.restore();
        }
    };

    private ShapeDrawable shapeDrawable = new ShapeDrawable(shape);

    private View.OnAttachStateChangeListener stateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {

        }

        // Recycles the cached image when the RecyclerView leaves the window; the next draw sees
        // isRecycled() and decodes it afresh.
        @Override
        public void onViewDetachedFromWindow(View v) {
            if (bitmapWeakReference == null) return;
            if (bitmapWeakReference.get() == null) return;
            if (bitmapWeakReference.get().isRecycled()) return;
            bitmapWeakReference.get().recycle();
        }
    };

    /**
     * @param paintColor background color
     * @param bitmapId   bitmap drawable resource id
     */
    public MyAdapter(int paintColor, int bitmapId) {
        // Registered before any data is set, so notifications from the three-argument constructor
        // already reach the observer, which does nothing while attchView is null.
        registerAdapterDataObserver(observer);
        this.paintColor = paintColor;
        // A bitmapId of 0 keeps the -1 default, so both 0 and -1 mean no empty-state image.
        if (bitmapId != 0)
            this.bitmapId = bitmapId;
    }

    public MyAdapter(int paintColor, int bitmapId, List<T> list) {
        this(paintColor, bitmapId);
        refreshData(list);
    }


    /**
     * For each position whose item differs in content from `to` per isContentSame, stores the new
     * item and notifies one change. `to` must hold at least as many items as data; every caller
     * reaches this only once the sizes are equal.
     */
    private void comprarecontent(List<T> to) {
        ListIterator<T> iterator1 = data.listIterator();
        while (iterator1.hasNext()) {
            T next1 = iterator1.next();
            // After next(), nextIndex() is one past the returned element, so subtracting 1 gives
            // its position, and set() replaces that same element.
            int index = iterator1.nextIndex() - 1;
            T next2 = to.get(index);
            if (isContentSame(next1, next2)) {
                continue;
            }
            iterator1.set(next2);
            notifyItemChanged(index);
        }
    }

    /**
     * Null or empty input clears all rows. An empty current list, a different item at any position
     * of an equal-size list, or a size gap of two or more takes the full reset. Equal sizes with
     * every item the same only update changed contents, and a gap of exactly one goes to
     * compareData.
     */
    public void refreshData(List<T> list) {
        checkedIds.clear();
        if (list == null || list.isEmpty()) {
            data.clear();
            notifyDataSetChanged();
            return;
        }
        if (data.isEmpty()) {
            resetData(list);
            return;
        }
        if (data.size() == list.size()) {
            // temp starts false, so a content-only path needs the loop to run; data is non-empty
            // here, so it does, and any mismatch leaves temp false.
            boolean temp = false;
            for (int i = 0; i < data.size(); i++) {
                temp = isItemSame(data.get(i), list.get(i));
                if (!temp) break;
            }
            if (!temp) {
                resetData(list);
                return;
            }
            LogUtil.log("size相同,id相同");
            comprarecontent(list);
            return;
        }
        // Example: 5 current and 6 new items give abs = 1 and a single insert is sought; 5 and 8
        // give 3 and a full reset.
        int abs = Math.abs(list.size() - data.size());
        if (abs == 1) {//数量差值为1
            compareData(list);
            return;
        }
        resetData(list);
    }

    /**
     * 数量差值为1
     *
     * @param list list
     */
    private void compareData(List<T> list) {
        // Expects sizes that differ by exactly one; isDel is true when the new list is the
        // shorter. A forward scan measures the matching prefix and a backward scan the matching
        // suffix; if together they explain one extra item, a single insert or remove is applied
        // and contents are refreshed, otherwise the list is reset.
        ListIterator<T> currentIt = data.listIterator();
        ListIterator<T> refreshIt = list.listIterator();
        boolean isDel = false;
        if (data.size() > list.size()) {
            isDel = true;
        }
        //从前往后比较
        int temp1 = 0;//前部相同多少
        int min = Math.min(data.size(), list.size());
        while (currentIt.hasNext() && refreshIt.hasNext()) {
            T oldItem = currentIt.next();
            T newItem = refreshIt.next();
            boolean itemsame = isItemSame(oldItem, newItem);
            if (!itemsame) {
                break;
            }
            // temp1 is the prefix length read from the shorter list's iterator; for old [a,b,c]
            // and new [a,b,x,c] the scan stops at x with temp1 = 2.
            temp1 = isDel ? refreshIt.nextIndex() : currentIt.nextIndex();
        }
        LogUtil.log("从前往后", temp1);
        // A prefix covering the whole shorter list puts the extra item last: old [a,b] and new
        // [a,b,c] give temp1 = 2, and c is appended at index 2.
        if (temp1 == min) {//全部匹配
            if (isDel) {
                data.remove(temp1);
                notifyItemRemoved(temp1);
            } else {
                data.add(list.get(temp1));
                notifyItemInserted(temp1);
            }
            comprarecontent(list);
            return;
        }
        while (currentIt.hasNext()) currentIt.next();
        while (refreshIt.hasNext()) refreshIt.next();
        LogUtil.log(currentIt.hasPrevious(), refreshIt.hasPrevious());
        //从后往前比较
        int temp2 = 0;//后部相同多少
        // Both iterators were run to their ends just above, so this walks both lists from the last
        // element back to the first mismatch.
        while (currentIt.hasPrevious() && refreshIt.hasPrevious()) {
            T oldItem = currentIt.previous();
            T newItem = refreshIt.previous();
            boolean itemsame = isItemSame(oldItem, newItem);
            if (!itemsame) {
                break;
            }
            // The shorter list's nextIndex() after previous() counts the elements still before the
            // match, and min minus that is the suffix length: in the [a,b,c] to [a,b,x,c] example,
            // after c matches nextIndex() is 2, so temp2 = 3 - 2 = 1.
            temp2 = min - (isDel ? refreshIt.nextIndex() : currentIt.nextIndex());
        }
        // temp2 reaches min only when the whole shorter list matched from the back, so the extra
        // item is first. E.g. old [x,a,b], new [a,b]: temp2 = 2, remove index 0.
        if (temp2 == min) {//全部匹配
            if (isDel) {
                data.remove(0);
                notifyItemRemoved(0);
            } else {
                data.add(0, list.get(0));
                notifyItemInserted(0);
            }
            comprarecontent(list);
            return;
        }
        LogUtil.log("从后往前数", temp2);
        // If prefix and suffix together cover the shorter list, the one differing item sits at
        // index temp1: in the example 2 + 1 = 3 >= 3, so x is inserted at index 2.
        if ((temp2 + temp1) >= min) {//后部比较 填充满了
            if (isDel) {
                data.remove(temp1);
                notifyItemRemoved(temp1);
            } else {
                data.add(temp1, list.get(temp1));
                notifyItemInserted(temp1);
            }
            comprarecontent(list);
            return;
        }
        resetData(list);
    }


    /**
     * Replaces every item and redraws all rows; the fallback whenever no single-step update fits.
     */
    private void resetData(List<T> list) {
        LogUtil.log("重置");
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range: 10 existing plus 5 new give size 15 and a range
     * starting at 10 of length 5. Null or empty input changes nothing.
     */
    public void addMore(List<T> list) {
        if (list == null || list.isEmpty()) return;
        data.addAll(list);
        int i = data.size() - list.size();
        notifyItemRangeInserted(i, list.size());
    }

    /**
     * Returns the internal list itself; changing it skips all notify calls, and ViewHodler.onClick
     * reads clicked items from it.
     */
    public List<T> getData() {
        return data;
    }

    //对比是不是一样
    public abstract boolean isItemSame(T old, T current);

    //内容是不是一样
    public abstract boolean isContentSame(T old, T current);

    public abstract void bindBean(ViewHodler holder, T bean);

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        // Setting the holder as the row's click listener on each bind routes taps on the whole row
        // to ViewHodler.onClick.
        holder.itemView.setOnClickListener(holder);
        bindBean(holder, data.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attchView = recyclerView;
        // Removing before adding keeps the listener from being registered twice when the adapter
        // is attached again.
        attchView.removeOnAttachStateChangeListener(stateChangeListener);
        attchView.addOnAttachStateChangeListener(stateChangeListener);
        // Replaces any existing background of the RecyclerView with the empty-state drawable.
        attchView.setBackground(shapeDrawable);
        if (attchView.getLayoutManager() == null) {
            LogUtil.log("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!你忘记设置 LayoutManager了!!!!");
        }
    }

    /**
     * Returns null while detached; the cast requires the RecyclerView's context to be an Activity
     * and throws ClassCastException otherwise.
     */
    public Activity getActivity() {
        if (attchView == null) return null;
        return ((Activity) (attchView.getContext()));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the drawable before attchView is cleared, so no further draws happen after
        // detaching.
        attchView.setBackground(null);
        attchView = null;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id, because getItemViewType returns getItemViewLayoutId;
        // inflating without a parent leaves no layout params, so full-width ones are set below.
        View view = View.inflate(parent.getContext(), viewType, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHodler(view);
    }

    public abstract int getItemViewLayoutId(T bean);

    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type lets rows with different layouts be recycled
        // separately with no extra mapping.
        return getItemViewLayoutId(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Does nothing by default; receives taps on rows and on child views registered through
     * setClickEvent, with the item at the tapped position.
     */
    public void onItemClick(View view, T bean) {
    }

    /**
     * Each setter looks up a child by id in the row and returns this, so calls chain inside
     * bindBean.
     */
    public static class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHodler(View itemView) {
            super(itemView);
        }

        public ViewHodler setChecked(int id, boolean isSelect) {
            CheckBox view = itemView.findViewById(id);
            view.setChecked(isSelect);
            return this;
        }

        public ViewHodler setClickEvent(int id) {
            itemView.findViewById(id).setOnClickListener(this);
            return this;
        }

        public ViewHodler addText(int id, CharSequence sequence) {
            TextView textView = itemView.findViewById(id);
            // Prefixes the value with the view's content description, so a label set in the layout
            // stays in front: description "Area: " plus "50" shows "Area: 50". The view needs a
            // content description, since StringBuilder cannot be built from null.
            textView.setText(new StringBuilder(textView.getContentDescription()).append(sequence));
            return this;
        }

        public ViewHodler setText(int id, CharSequence sequence) {
            TextView textView = itemView.findViewById(id);
            textView.setText(sequence);
            return this;
        }

        public ViewHodler setHint(int id, CharSequence sequence) {
            TextView textView = itemView.findViewById(id);
            textView.setHint(sequence);
            return this;
        }

        public ViewHodler setText_and_color(int id, CharSequence sequence, int color) {
            TextView textView = itemView.findViewById(id);
            textView.setText(sequence);
            textView.setTextColor(color);
            return this;
        }

        public ViewHodler setVisibility(int id, int value) {
            itemView.findViewById(id).setVisibility(value);
            return this;
        }

        public ViewHodler setSlected(int id, boolean b) {
            itemView.findViewById(id).setSelected(b);
            return this;
        }

        public ViewHodler setEnable(int id, boolean b) {
            itemView.findViewById(id).setEnabled(b);
            return this;
        }

        /**
         * A resource id of 0 sets no drawable on the chosen side. setCompoundDrawables replaces
         * all four sides, so drawables already on the other sides are removed, and a direction
         * other than the four Gravity values leaves the view unchanged.
         */
        public ViewHodler setTextDrawable(int id, int drawableLeft, Rect rect, @Flags int direction) {
            Drawable drawable = null;
            if (drawableLeft != 0) {
                drawable = ContextCompat.getDrawable(itemView.getContext(), drawableLeft);
                drawable.mutate();
                drawable.setBounds(rect);
            }
            TextView textView = itemView.findViewById(id);
            switch (direction) {
                case Gravity.TOP:
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case Gravity.LEFT:
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                case Gravity.RIGHT:
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case Gravity.BOTTOM:
                    textView.setCompoundDrawables(null, null, null, drawable);
                    break;
            }
            return this;
        }

        public ViewHodler setImage(int id, Object url) {
            ImageView iv = itemView.findViewById(id);
            Glide.with(iv.getContext()).load(url).into(iv);
            return this;
        }

        public ViewHodler setBackGround(int id, int resId) {
            // An id of 0 removes the background instead of looking up a resource.
            if (resId == 0) {
                itemView.findViewById(id).setBackground(null);
            } else {
                itemView.findViewById(id).setBackgroundResource(resId);
            }
            return this;
        }

        public ViewHodler setBackGroundColor(int id, int color) {
            itemView.findViewById(id).setBackgroundColor(color);
            return this;
        }

        public ViewHodler setImage(int id, Object url, int placeHolder, int errorResId) {
            ImageView iv = itemView.findViewById(id);
            // The placeholder shows while loading, the error image if loading fails, and
            // centerCrop fills the ImageView.
            Glide.with(iv.getContext()).load(url).
                    apply(new RequestOptions().
                            error(errorResId).centerCrop().placeholder(placeHolder)).into(iv);
            return this;
        }

        @Override
        public void onClick(View v) {
            // Ignores taps on a row that has no adapter position, for example one that is being
            // removed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The cast requires the row's direct parent to be the RecyclerView; the check below
            // then requires a MyAdapter before the item at the current position is looked up in
            // its data.
            RecyclerView recyclerView = ((RecyclerView) itemView.getParent());
            if (recyclerView.getAdapter() == null || (!(recyclerView.getAdapter() instanceof MyAdapter))) {//没有设置适配器,或者这样的简单适配器
                LogUtil.log("adapter不是这个SimpleAdapter 的实现类");
                return;
            }
            //1 给adapter 要
            ((MyAdapter) recyclerView.getAdapter()).onItemClick(v, ((MyAdapter) recyclerView.getAdapter()).getData().get(getAdapterPosition()));
        }
    }
}
