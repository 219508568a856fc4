/*
 * Static data-binding adapters that load images into ImageViews and place a start drawable on
 * TextViews.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel.base;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class BaseViewModel {

    /**
     * Both setImageView overloads serve bind:imgUrl. Data binding picks this one when the bound
     * value is an int resource id, and the String one for URLs.
     */
    @BindingAdapter({"bind:imgUrl"})
    public static void setImageView(ImageView imageView,int resource){
        imageView.setImageResource(resource);
    }

    /**
     * Puts the drawable resource at the start of the text (0 removes it).
     */
    @BindingAdapter({"bind:drawableStart"})
    public static void setDrawableStart(TextView textView, int resource) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, 0, 0, 0);
    }

    @BindingAdapter({"bind:imgUrl"})
    public static void setImageView(ImageView imageView,String url){
        // A null or empty URL returns early, leaving whatever image the view already shows.
        if(TextUtils.isEmpty(url)){return;}
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
