/*
 * Generic RecyclerView adapter whose subclasses pick a layout per item and fill it through
 * ViewHodler's chainable helpers. The layout resource from getItemViewLayoutId doubles as the view
 * type, which onCreateViewHolder inflates directly. Items sit in the adapter's own list, which
 * addData replaces and addMore extends, each followed by a full refresh. Row clicks go through one
 * shared listener that maps the view back to its position and hands that item to onItemClick.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public abstract class MuliteAdapter<T> extends RecyclerView.Adapter<MuliteAdapter.ViewHodler> {
    List<T> data;
    Context context;
    /**
     * Shared by every row; it looks the position up from the RecyclerView at click time, so it
     * never holds an index that went stale after binding.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getParent() == null) return;
            if (!(v.getParent() instanceof RecyclerView)) return;
            RecyclerView parent = (RecyclerView) v.getParent();
            int childAdapterPosition =
                    parent.getChildAdapterPosition(v);
            // NO_POSITION comes back when the row is no longer tied to adapter data, for example
            // while it is being removed, so such a click is dropped.
            if (childAdapterPosition == RecyclerView.NO_POSITION) return;
            ViewHodler viewHodler= (ViewHodler) parent.getChildViewHolder(v);
            onItemClick(viewHodler,getData().get(childAdapterPosition));

        }
    };

    public void addData(List<T> data) {
        this.data.clear();
        if (data != null && !data.isEmpty())
            this.data.addAll(data);
        notifyDataSetChanged();

    }
    public void addMore(List<T> data) {
        this.data.addAll(data);
        notifyDataSetChanged();

    }

    public List<T> getData() {
        return data;
    }

    public MuliteAdapter(List<T> data, Context context) {
        // Copies the given items into a new list, so later changes to the caller's list do not
        // reach the adapter without a refresh.
        this.data = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            this.data.addAll(data);
        }
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        holder.itemView.setOnClickListener(clickListener);
        bindBean(holder, data.get(position));
    }

    /**
     * Does nothing by default; subclasses override it to react to a row click with that row's
     * item.
     */
    public void onItemClick(ViewHodler holder, T bean) {
    }

    public T getItem(int position) {
        return this.getData().get(position);
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent loses the XML root's layout params, so the next line gives each
        // row full width and content height instead.
        View view = View.inflate(context, viewType, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHodler(view);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewLayoutId(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public abstract void bindBean(ViewHodler viewHolder, T bean);

    public abstract int getItemViewLayoutId(T data);

    public static class ViewHodler extends RecyclerView.ViewHolder {

        public ViewHodler(View itemview) {
            super(itemview);
        }

        public ViewHodler setText(int id, CharSequence text) {
            ((TextView) itemView.findViewById(id)).setText(text);
            return this;
        }

        public ViewHodler addText(int id, CharSequence text) {
            TextView viewById = itemView.findViewById(id);
            // Uses the view's content description as a fixed prefix, so text "500" on a view
            // described as "Rent: " shows "Rent: 500", and repeated calls do not pile up.
            StringBuilder s = new StringBuilder(viewById.getContentDescription());
            s.append(text);
            viewById.setText(s);
            return this;
        }

        public ViewHodler setCheckText(int id, CharSequence text) {
            ((CheckBox) itemView.findViewById(id)).setText(text);
            return this;
        }

        public ViewHodler setTextDrawable(int id, int res, Rect rect, int gravity) {
            Drawable drawable = null;
            // A res of 0 leaves the drawable null, which clears that side; bounds are set here
            // because setCompoundDrawables does not size the drawable itself.
            if (res != 0) {
                drawable = itemView.getContext().getResources().getDrawable(res);
                drawable.setBounds(rect);
            }
            TextView view = (TextView) itemView.findViewById(id);
            // Each case replaces all four sides, so only the chosen side keeps a drawable; any
            // other gravity value leaves the view unchanged.
            switch (gravity) {
                case Gravity.LEFT:
                    view.setCompoundDrawables(drawable, null, null, null);
                    break;
                case Gravity.RIGHT:
                    view.setCompoundDrawables(null, null, drawable, null);
                    break;
                case Gravity.TOP:
                    view.setCompoundDrawables(null, drawable, null, null);
                    break;
                case Gravity.BOTTOM:
                    view.setCompoundDrawables(null, null, null, drawable);
                    break;
            }
            return this;
        }

        public ViewHodler setImageBackgroud(int id, Drawable drawable) {
            ((ImageView) itemView.findViewById(id)).setBackground(drawable);
            return this;
        }

        public ViewHodler setClcikListener(int id, View.OnClickListener clickListener) {
            itemView.findViewById(id).setOnClickListener(clickListener);
            return this;
        }

        public ViewHodler setImage(int id, Object url) {
            ImageView imageView = itemView.findViewById(id);
            Glide.with(imageView.getContext()).load(url).into(imageView);
            return this;
        }

        public ViewHodler setTextColor(int id, int color) {
            ((TextView) itemView.findViewById(id)).setTextColor(color);
            return this;
        }
    }
}
