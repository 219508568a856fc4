/*
 * Binds rows of an expandable list. getGroup and getChild either inflate a new layout and tag it
 * with a fresh holder, or take the holder back from a recycled view's tag and update its
 * positions. The holder then finds views by id through getView, caching each hit in mViews. The
 * chained setters push text, images, visibility, check state and listeners onto those views.
 * Callers must return whichever of getGroupView or getChildView carries the tag.
 */
package com.jason.mylibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ExpendListViewHolder
{

    /**
     * Group position; on a child holder it is the group that owns the child.
     */
    private int mPosition;

    private int childPosition;

    /**
     * Maps each view id to the view found for it, filled lazily by getView; a recycled row keeps
     * its holder and so keeps this cache.
     */
    private final SparseArray<View> mViews;

    private View mGroupView;

    private View childView;

    /**
     * Builds a group holder: only the group layout is inflated and childView stays null, and the
     * tag lets getGroup recover this holder from the row later.
     */
    private ExpendListViewHolder(Context context, ViewGroup parent, int layoutId, int

            position)
    {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        mGroupView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // setTag
        mGroupView.setTag(this);
    }


    /**
     * 拿到一个ViewHolder对象
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static ExpendListViewHolder getGroup(Context context, View convertView, ViewGroup
            parent, int layoutId, int position)
    {
        // A null convertView means no row to reuse, so a layout is inflated; otherwise the tag
        // must be a holder, or the cast throws ClassCastException.
        if (convertView == null)
        {
            return new ExpendListViewHolder(context, parent, layoutId, position);
        }
        // A reused row returns its existing holder, updated with the position passed in.
        ExpendListViewHolder holder = (ExpendListViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }


    /**
     * Builds a child holder that inflates both layouts but tags only childView, so getChild finds
     * the holder on reuse only if the caller returned getChildView. The untagged group layout is
     * still searched by getView, after the child.
     */
    private ExpendListViewHolder(Context context, ViewGroup parent, int layoutId, int
            childId, int groupPostion, int
                                         childPosition)
    {
        this.mPosition = groupPostion;
        this.childPosition = childPosition;
        this.mViews = new SparseArray<View>();
        mGroupView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        childView = LayoutInflater.from(context).inflate(childId, parent, false);
        // setTag
        childView.setTag(this);
    }


    /**
     * 拿到一个ViewHolder对象
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static ExpendListViewHolder getChild(Context context, View convertView, ViewGroup
            parent, int layoutId, int childId, int position, int childPosition)
    {

        if (convertView == null)
        {
            return new ExpendListViewHolder(context, parent, layoutId, childId, position,
                    childPosition);
        }
        // The holder comes back with the group and child positions passed in.
        ExpendListViewHolder holder = (ExpendListViewHolder) convertView.getTag();
        holder.mPosition = position;
        holder.childPosition = childPosition;
        return holder;
    }

    /**
     * On a child holder this is the extra, untagged group layout inflated alongside the child.
     */
    public View getGroupView()
    {
        return mGroupView;
    }

    /**
     * Null on a group holder, since only the child constructor inflates it.
     */
    public View getChildView()
    {
        return childView;
    }


    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId)
    {
        // T is inferred from the call site and the cast is unchecked, so a wrong view type throws
        // ClassCastException where the caller stores the result.
        View view = mViews.get(viewId);
        if (view != null)
        {
            return (T) view;
        }
        // The child layout is searched before the group layout, so an id present in both resolves
        // to the child's view.
        if (childView != null && childView.findViewById(viewId) != null)
        {
            view = childView.findViewById(viewId);
            mViews.put(viewId, view);
            return (T) view;
        }
        if (mGroupView != null && mGroupView.findViewById(viewId) != null)
        {
            view = mGroupView.findViewById(viewId);
            mViews.put(viewId, view);
            return (T) view;
        }
        // Reached when neither layout has the id, so view is null, nothing is cached, and every
        // later call repeats both searches.
        return (T) view;
    }

    public ExpendListViewHolder setText(int viewId, String text)
    {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ExpendListViewHolder setText(int viewId, CharSequence text)
    {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ExpendListViewHolder setTextColor(int viewId, int textColor)
    {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ExpendListViewHolder setBackGround(int viewId, int backGround)
    {
        // 0 is not a valid resource id, so it is used to clear the background; any other value is
        // loaded as a drawable resource.
        if (backGround == 0)
        {
            getView(viewId).setBackground(null);
        }
        else
        {
            getView(viewId).setBackgroundResource(backGround);
        }
        return this;
    }

    public ExpendListViewHolder setVisibility(int viewId, int visibiliy)
    {
        View view = getView(viewId);
        view.setVisibility(visibiliy);
        return this;
    }

    public ExpendListViewHolder setImage(int viewId, Object url)
    {
        ImageView image = getView(viewId);
        // The model is passed to Glide as an Object, and the request is tied to the image view's
        // Context.
        Glide.with(image.getContext()).load(url).into(image);
        return this;
    }

    public ExpendListViewHolder setTextVisible(int viewId, int visible)
    {
        TextView view = getView(viewId);
        view.setVisibility(visible);
        return this;
    }

    public ExpendListViewHolder setEnable(int viewId, boolean isEnable)
    {
        // The target must be a CheckBox, or getView's cast fails.
        CheckBox view = getView(viewId);
        view.setEnabled(isEnable);
        return this;
    }

    public ExpendListViewHolder setChecked(int viewId, boolean isCheck)
    {
        CheckBox view = getView(viewId);
        view.setChecked(isCheck);
        return this;
    }

    public ExpendListViewHolder setCheckBox(int viewId, boolean isCheck)
    {
        // Same effect as setChecked.
        CheckBox view = getView(viewId);
        view.setChecked(isCheck);
        return this;
    }

    public ExpendListViewHolder setImageDrawable(int viewId, Drawable drawable)
    {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ExpendListViewHolder setImageResource(int viewId, int resId)
    {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ExpendListViewHolder setImageBitmap(int viewId, Bitmap bitmap)
    {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ExpendListViewHolder setImageByUrl(int viewId, String url)
    {
        // A null or empty url skips loading, so the view keeps whatever image it already shows,
        // which on a recycled row is the previous item's.
        if (!TextUtils.isEmpty(url))
        {
            DisplayImageOptions options = UniversalImageOptionUtil.getInstance();
            ImageLoader.getInstance().displayImage(url, (ImageView) getView(viewId), options);
        }
        return this;
    }

    public ExpendListViewHolder setImageCircleByUrl(int viewId, String url)
    {
        if (!TextUtils.isEmpty(url))
        {
            DisplayImageOptions options = UniversalImageOptionUtil.getCircleInstance();
            ImageLoader.getInstance().displayImage(url, (ImageView) getView(viewId), options);
        }
        return this;
    }

    public ExpendListViewHolder setOnClickListener(int viewId, View.OnClickListener listener)
    {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ExpendListViewHolder setOnCheckedListener(int viewId, CompoundButton
            .OnCheckedChangeListener listener)
    {
        // A listener set here also fires for changes made through setChecked or setCheckBox,
        // because CompoundButton reports any change of state.
        CheckBox view = getView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }


    public int getGroupPosition()
    {
        return mPosition;
    }

    /**
     * Stays 0 on a group holder, which never assigns it.
     */
    public int getChildPosition()
    {
        return childPosition;
    }
}
