/*
 * Backs a RecyclerView with a SparseArrayCompat keyed by subclass-chosen int keys, so row
 * positions follow ascending key order. While the list is empty, a placeholder image is shown as
 * the RecyclerView background. addData diffs a new list against the current keys: it updates
 * changed items in place, removes missing keys and inserts new ones, each with a fine-grained
 * notification; addMore only merges. The background is a LayerDrawable with a color layer and,
 * when a resource id is given, an image layer whose alpha the data observer flips between 255 and
 * 0. The image is decoded in the constructor, scaled by a runnable posted after attach, recycled
 * when the view leaves the window and decoded again when it returns.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 1 不处理 item 布局里面的各种  点击事件，只提供接口回出，可有子类去实现
 */
public abstract class SparseAdapter<T> extends RecyclerView.Adapter<SparseAdapter.ViewHodler> {

    /**
     * 无数据时作为 RecyclerView 背景显示的占位图
     */

    private Activity activity;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; the observer
     * returns early while it is null.
     */
    RecyclerView attchView;

    /**
     * The image layer of the placeholder, null when holdid is 0. Every placeholder-image step
     * checks it first, so a color-only background never gains a second layer.
     */
    private BitmapDrawable oldDrawable;
    private LayerDrawable placeHolder;
    /**
     * Kept so restorePlaceHolder can decode the same resource again after its bitmap was recycled.
     */
    private int holdid;

    /**
     * 数据变化时根据是否为空显示或隐藏占位图
     */
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (attchView == null || oldDrawable == null) return;
            // Layer 1 is the image: fully opaque when the list is empty and fully transparent
            // otherwise, while the color layer 0 always stays.
            placeHolder.getDrawable(1).setAlpha(isEmpty() ? 255 : 0);
            attchView.invalidateDrawable(placeHolder);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            // In-place updates are only logged, since changing an item does not alter whether the
            // list is empty.
            LogUtil.log(positionStart, itemCount);

        }

        // Inserts and removals can change emptiness, so they reuse onChanged.
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

    };

    public SparseAdapter(int color, Activity activity, int holdid) {
        registerAdapterDataObserver(observer);
        // A color of 0 gives a fully transparent color layer.
        Drawable colorDra = new ColorDrawable(color == 0 ? 0x00 : color);
        this.activity = activity;
        this.holdid = holdid;
        if (holdid == 0) {
            placeHolder = new LayerDrawable(new Drawable[]{colorDra,});
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;

            Bitmap bit = BitmapFactory.decodeResource(
                    activity.getResources(),
                    holdid, options);
            // Fails at construction when the resource cannot be decoded into a bitmap.
            if (bit == null || bit.isRecycled())
                throw new IllegalStateException("位图不能为null");
            oldDrawable = new BitmapDrawable(activity.getResources(), bit);
            // Centered gravity draws the image at its own size in the middle of the RecyclerView
            // instead of stretching it.
            oldDrawable.setGravity(Gravity.CENTER);
            placeHolder = new LayerDrawable(new Drawable[]{colorDra, oldDrawable});

        }
    }

    /**
     * 创建后直接填入初始数据
     */
    public SparseAdapter(int color, Activity activity, int holdid, List<T> data) {

        // data and checkedIds are field initializers, which run before this constructor body, so
        // addData can use them here. The adapter is not attached yet, so the observer returns
        // early.
        this(color, activity, holdid);
        addData(data);
    }

    /**
     * 是否没有数据
     */
    public boolean isEmpty() {
        return data.size() == 0;
    }

    /**
     * addData empties this set on every call, including with null or empty input, so checks do not
     * survive a reload.
     */
    public HashSet<T> checkedIds = new HashSet<>();

    /**
     * 数据的更新不采取 notifydatachanged 的刷新，而是
     * 通过筛选，进行部分更新 + 部分删除  + 部分添加
     */
    SparseArrayCompat<T> data = new SparseArrayCompat<>(100);

    /**
     * Example: keys 1, 2 and 3 are shown, and the new list has keys 2, 3 and 4, where 3 differs.
     * Step 1 copies the new 3 into the old object and reports position 2 changed. Step 2 removes
     * key 1 at position 0. Step 3 puts key 4 and reports it inserted at position 2. Null or empty
     * input clears everything with one full refresh.
     */
    public void addData(List<T> list) {

        checkedIds.clear();
        if (list == null || list.isEmpty()) {
            data.clear();
            notifyDataSetChanged();
            return;
        }

        List<Integer> delkeys = new ArrayList<>();

        // convert decides each item's key; if it gives two items the same key, the array keeps
        // only one of them.
        SparseArrayCompat<T> rains = convert(list);

        LogUtil.log(rains);
        // 1 处理更新，并记录要删除的 key
        for (int index = 0; index < data.size(); index++) {
            int key = data.keyAt(index);
            if (rains.indexOfKey(key) < 0) {
                // 新数据中不存在，遍历中不能直接删除，先记下
                delkeys.add(key);
            } else {
                T oldT = data.get(key);
                T newT = rains.get(key);
                if (!isContentSame(oldT, newT)) {
                    // The existing object stays in the array and receives the new content through
                    // copy, so the row keeps its position.
                    copy(oldT, newT);
                    // Here index is also the row position, because nothing has been removed yet in
                    // this pass.
                    notifyItemChanged(index);
                }
            }
        }

        /**
         * 2 处理删除
         */
        for (int delkey : delkeys) {
            // Looked up afresh because each earlier removal shifts later positions down by one.
            int index = data.indexOfKey(delkey);
            if (index < 0) continue;

            data.removeAt(index);
            notifyItemRemoved(index);
        }

        LogUtil.log("筛选后", rains);
        // 3 处理 添加  key 不存在
        for (int i = 0; i < rains.size(); i++) {
            int key = rains.keyAt(i);

            if (data.indexOfKey(key) >= 0) continue;
            data.put(key, rains.valueAt(i));
            // Read after put because the array sorts by key, so a new key can land in the middle;
            // later inserts then see earlier ones already in place.
            int index = data.indexOfKey(key);
            notifyItemInserted(index);
        }

        LogUtil.log("----", data);

        delkeys.clear();
        rains.clear();
    }


    /**
     * Adds or overwrites by key with no diff. Each item is reported at its key's position, as a
     * change where the key existed. After 20 items, 5 more with larger keys are reported as
     * positions 20 to 24, and the view scrolls to 20.
     */
    public void addMore(List<T> list) {
        if (list == null || list.isEmpty()) return;

        SparseArrayCompat<T> rains = convert(list);
        for (int i = 0; i < rains.size(); i++) {
            int key = rains.keyAt(i);
            T data2 = rains.get(key);
            // Read before put, so an overwrite can be told apart from a new key.
            int index = data.indexOfKey(key);
            data.put(key, data2);
            if (index >= 0) notifyItemChanged(index);
            else notifyItemInserted(data.indexOfKey(key));
        }

        if (attchView == null) return;
        attchView.scrollToPosition(data.size() - list.size());
    }

    public SparseArrayCompat<T> getData() {
        return data;
    }

    /**
     * 2 实现单击 事件
     */
    public void onItemClick(View v, T bean) {
    }

    /**
     * 3 实现 Viewholder的 数据绑定
     */
    public abstract void bindBean(ViewHodler holder, T bean);

    /**
     * 4  实现从绑定item 的 layout资源id
     */
    public abstract int getItemViewLayoutId(T bean);

    /**
     * Must give each item a key. The key order becomes the row order, and matching keys are how
     * addData pairs old and new items.
     */
    public abstract SparseArrayCompat<T> convert(List<T> list);

    /**
     * key 一致时比较内容是否一致
     */
    public abstract boolean isContentSame(T old, T rig);

    /**
     * 内容不一致时拷贝数据
     */
    public abstract void copy(T old, T rig);

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        holder.itemView.setOnClickListener(holder);
        // valueAt(position) works because row positions are indexes into the key-sorted array.
        bindBean(holder, data.valueAt(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attchView = recyclerView;
        // Removing before adding keeps a single registration when the same RecyclerView is
        // attached again.
        attchView.removeOnAttachStateChangeListener(stateChangeListener);
        attchView.addOnAttachStateChangeListener(stateChangeListener);

        attchView.setBackground(placeHolder);
        // Runs right away in case an earlier detach from the window recycled the bitmap.
        restorePlaceHolder(recyclerView);

        /**
         * 占位图的缩放放到消息队列中稍后执行
         */
        attchView.post(runnable);


        // Only logged, not thrown.
        if ((recyclerView.getLayoutManager() == null)) {
            LogUtil.log("你忘记设置 LayoutManager了!!!!");
        }
    }


    /**
     * 缩放前的原始位图
     */
    Bitmap old;

    /**
     * Scales the placeholder bitmap to fit a square 220dp on a side while keeping its aspect
     * ratio. With density 2 the box is 440px, so an 800 by 600 image becomes 440 by 330.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Runs at most once per decoded placeholder. old is set before the recycled check, so
            // later posts return early even if no scaling happened; restorePlaceHolder clears it.
            if (oldDrawable == null) return;
            if (old != null) return;
            Bitmap oldbit = oldDrawable.getBitmap();
            old = oldbit;
            if (oldbit == null || oldbit.isRecycled()) return;
            final float density = attchView.getResources().getDisplayMetrics().density;
            Matrix matrix = new Matrix();
            matrix.setRectToRect(new RectF(0, 0, oldbit.getWidth(), oldbit.getHeight()),
                    new RectF(0, 0, 220 * density, 220 * density), Matrix.ScaleToFit.CENTER);
            // createBitmap returns a separate scaled bitmap, so the unscaled one stays referenced
            // by old and is recycled on its own when the view leaves the window.
            Bitmap Sbit = Bitmap.createBitmap(oldbit, 0, 0, oldbit.getWidth(), oldbit.getHeight(), matrix, true);
            oldDrawable = new BitmapDrawable(attchView.getResources(), Sbit);
            oldDrawable.setGravity(Gravity.CENTER);
            setPlaceHolderLayer();
            // The new drawable starts at full alpha, so the empty state is applied again here.
            placeHolder.getDrawable(1).setAlpha(isEmpty() ? 255 : 0);
            attchView.invalidateDrawable(placeHolder);
        }
    };


    /**
     * Puts oldDrawable into layer 1 of placeHolder.
     */
    private void setPlaceHolderLayer() {
        // setId tags layer index 1 with id 1, so setDrawableByLayerId can swap the image. It is
        // only reached once oldDrawable exists, and that means the layer drawable was built with
        // two layers.
        placeHolder.setId(1, 1);
        placeHolder.setDrawableByLayerId(1, oldDrawable);
        // Gives the new drawable the background's current bounds so it draws in place before the
        // next bounds change.
        oldDrawable.setBounds(placeHolder.getBounds());
    }

    /**
     * Decodes the placeholder image again when its bitmap was recycled, and rescales it.
     */
    private void restorePlaceHolder(View v) {
        // There is nothing to restore for a color-only placeholder, and nothing to do while the
        // bitmap is still alive.
        if (oldDrawable == null) return;
        Bitmap current = oldDrawable.getBitmap();
        if (current != null && !current.isRecycled()) return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        oldDrawable = new BitmapDrawable(v.getResources(),
                BitmapFactory.decodeResource(v.getResources(), holdid, options));
        oldDrawable.setGravity(Gravity.CENTER);
        setPlaceHolderLayer();
        oldDrawable.setAlpha(isEmpty() ? 255 : 0);
        // Resetting old lets the posted runnable scale the fresh bitmap, since it returns early
        // while old is set.
        old = null;
        v.invalidateDrawable(placeHolder);
        v.post(runnable);
    }

    /**
     * Pairs the RecyclerView leaving the window with recycling the bitmaps, and its return with
     * decoding them again.
     */
    View.OnAttachStateChangeListener stateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            restorePlaceHolder(v);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            LogUtil.log("View  离开window ");
            /**
             * 离开窗口时回收占位图的位图
             */
            if (oldDrawable != null) {
                Bitmap recycler = oldDrawable.getBitmap();
                if (recycler != null && !recycler.isRecycled()) {
                    // Once recycled, restorePlaceHolder sees the recycled bitmap on the next
                    // window attach and decodes the resource again.
                    recycler.recycle();
                }
            }

            if (old != null && !old.isRecycled()) {
                old.recycle();
            }

            // The listener stays registered until the adapter is detached, so the next attach to
            // the window decodes the placeholder again.
            v.removeCallbacks(runnable);
        }
    };

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregisters from the same view it was added to, and drops any pending scaling before
        // attchView becomes null.
        recyclerView.removeOnAttachStateChangeListener(stateChangeListener);
        attchView.removeCallbacks(runnable);
        attchView = null;
    }

    /**
     * 创建 ViewHodler，点击事件交给 ViewHodler 自己处理
     */
    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int layoutResId) {
        // Inflated without a parent, so the root layout params are replaced by full width and
        // content height.
        View item = View.inflate(parent.getContext(), layoutResId, null);
        item.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new SparseAdapter.ViewHodler(item);
    }

    // 以 item 的布局资源 id 作为 viewType
    @Override
    public int getItemViewType(int position) {
        // Returns the layout id of the item at this sorted position, which onCreateViewHolder then
        // receives as layoutResId.
        return getItemViewLayoutId(data.valueAt(position));
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    /**
     * Holder with chained setters: each one finds a child by id and returns the holder, so
     * bindBean can chain calls such as setText and setImage.
     */
    public static class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHodler(View itemView) {
            super(itemView);
        }

        /**
         * 为viewhodler 添加主动点击
         */
        public ViewHodler setClickEvent(int viewid) {
            // Child views registered here share the holder's onClick, so onItemClick gets the
            // tapped child as v.
            View.OnClickListener clickListener = this;
            itemView.findViewById(viewid).setOnClickListener(clickListener);
            return this;
        }

        public ViewHodler setChecked(int viewId, boolean checked) {
            ((CheckBox) itemView.findViewById(viewId)).setChecked(checked);
            return this;
        }

        public ViewHodler addText(int viewid, CharSequence text) {
            // Prefixes the text with the view's content description and appends the value after
            // it.
            TextView textView = ((TextView) itemView.findViewById(viewid));
            textView.setText(new StringBuilder(textView.getContentDescription())
                    .append(text));
            return this;
        }

        public ViewHodler setText(int viewid, CharSequence text) {
            ((TextView) itemView.findViewById(viewid)).setText(text);
            return this;
        }

        public ViewHodler setHint(int viewid, CharSequence text) {
            ((TextView) itemView.findViewById(viewid)).setHint(text);
            return this;
        }

        public ViewHodler setText_and_color(int viewid, CharSequence text, int color) {
            TextView textView = (TextView) itemView.findViewById(viewid);
            textView.setText(text);
            textView.setTextColor(color);
            return this;
        }

        public ViewHodler setVisibility(int viewid, int visibility) {
            itemView.findViewById(viewid).setVisibility(visibility);
            return this;
        }

        public ViewHodler setSlected(int viewid, boolean selected) {
            itemView.findViewById(viewid).setSelected(selected);
            return this;
        }

        public ViewHodler setEnable(int viewid, boolean enable) {
            itemView.findViewById(viewid).setEnabled(enable);
            return this;
        }

        /**
         * 为TextView 设置图标
         */

        public ViewHodler setTextDrawable(int viewid, int drawableId, Rect bounds, int gravity) {
            Drawable drawable = null;
            if (drawableId != 0) {
                // mutate gives this drawable its own state, so setBounds does not reach other
                // drawables loaded from the same resource.
                drawable = ContextCompat.getDrawable(itemView.getContext(), drawableId);
                drawable.mutate();
                drawable.setBounds(bounds);
            }

            TextView textView = (TextView) itemView.findViewById(viewid);
            // setCompoundDrawables also clears the other three sides, and a gravity other than the
            // four listed changes nothing.
            switch (gravity) {
                case Gravity.LEFT:
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                case Gravity.RIGHT:
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case Gravity.TOP:
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case Gravity.BOTTOM:
                    textView.setCompoundDrawables(null, null, null, drawable);
                    break;

            }

            return this;
        }

        public ViewHodler setImage(int viewid, Object resource) {
            ImageView img = (ImageView) itemView.findViewById(viewid);
            Glide.with(img.getContext()).load(resource).into(img);
            return this;
        }

        public ViewHodler setImage(int viewid, Object resource, int placeResid, int errorResid) {
            ImageView img = (ImageView) itemView.findViewById(viewid);
            // centerCrop fills the view; placeResid shows while loading and errorResid shows if
            // the load fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(placeResid)
                    .centerCrop()
                    .error(errorResid);
            Glide.with(img.getContext()).load(resource).apply(options).into(img);
            return this;
        }

        @Override
        public void onClick(View v) {
            // Returns for a holder that is not bound to a position, for example while its row is
            // being removed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // Checks for a detached item view or a parent that is not a RecyclerView before
            // casting.
            if (itemView.getParent() == null
                    || !(itemView.getParent() instanceof RecyclerView)) {
                return;
            }
            RecyclerView recyc = (RecyclerView) itemView.getParent();

            if (recyc.getAdapter() == null)
                return;
            if (!(recyc.getAdapter() instanceof SparseAdapter)) {
                return;
            }

            SparseAdapter adapter = (SparseAdapter) recyc.getAdapter();
            int position = getAdapterPosition();
            // keyAt followed by get yields the same item as valueAt at this position.
            int key = adapter.getData().keyAt(position);
            adapter.onItemClick(v, adapter.getData().get(key));
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Flags {
        }
    }
}
