/*
 * Spaces RecyclerView items in two alternating columns by adapter position, giving each item's
 * outer side twice the gap of its inner side.
 */
package com.dalvabex.xiaoshuidi.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;

public class HouseListDecoration extends RecyclerView.ItemDecoration {

    private int padding;

    public HouseListDecoration(Context context) {
        this.padding = context.getResources().getDimensionPixelOffset(R.dimen.padding_5dp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Odd positions are laid out as the right-hand column. For a removed item,
        // getChildAdapterPosition returns -1, and -1 % 2 is -1 in Java, so that view takes the
        // even layout.
        boolean reserve = parent.getChildAdapterPosition(view) % 2 == 1;
        // With padding 10px this gives left 30, top 15, right 15, bottom 15, and odd positions
        // mirror to left 15, right 30; the int cast truncates, so padding 5px gives 7.
        outRect.set(padding * 3, (int) (padding * 1.5), (int) (padding * 1.5), (int) (padding * 1.5));
        if (reserve) {
            outRect.left = (int) (padding * 1.5);
            outRect.right = padding * 3;
        }
    }
}
