/*
 * Builds one checkable frame per adapter item, adds it to the flow layout, and keeps the checked
 * positions in a shared set. setAdapter and the adapter's data-changed callback both clear that
 * set and rebuild every view through changeAdapter, so selection never survives new data except
 * through the adapter's pre-checked list. Taps toggle a frame's checked state and add or remove
 * its position in the same set. The child view copies the frame's drawable state, which is how a
 * checked frame shows through the adapter's own view.
 */
package com.jason.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.jason.mylibrary.adapter.TagAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. Tapping a tag checks or unchecks it; the checked
 * positions are in getSelectedList(), a live set that callers may also change. Each tag view is
 * wrapped in a checkable frame and takes its checked state, so selectors with state_checked
 * work on it.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter<?> mTagAdapter;
    /**
     * Holds positions, not views; a position stays valid only until the next rebuild clears the
     * set.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must be non-null: its listener is set before anything else, so a null would
     * throw here.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        // Cleared before the rebuild so only the adapter's pre-checked positions end up selected.
        mSelectedView.clear();
        changeAdapter();
    }

    /** The checked positions; changes to this set are read back by callers, not redrawn. */
    public Set<Integer> getSelectedList() {
        return mSelectedView;
    }

    @Override
    public void onChanged() {
        // Same reset as setAdapter: new data means old positions may point at different items.
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        // Every wrapper is recreated, which drops old click listeners and checked states.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // Lets the adapter's view take pressed and checked state from its wrapper frame.
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            // The wrapper takes the child's margins so spacing in the flow layout matches what the
            // adapter asked for.
            if (lp instanceof MarginLayoutParams) {
                tagView.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) lp));
            } else {
                MarginLayoutParams margins = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Default margin is 5dp in pixels; at density 2.0 this rounds to 10px on every
                // side.
                int m = Math.round(5 * getResources().getDisplayMetrics().density);
                margins.setMargins(m, m, m, m);
                tagView.setLayoutParams(margins);
            }
            // The child keeps its own width and height inside the frame, falling back to
            // wrap_content when it had no params.
            tagView.addView(tag, new FrameLayout.LayoutParams(
                    lp != null ? lp.width : LayoutParams.WRAP_CONTENT,
                    lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
            addView(tagView);
            // Pre-checked positions are both drawn checked and added to the selection, so the set
            // matches the screen.
            if (preChecked.contains(i)) {
                tagView.setChecked(true);
                mSelectedView.add(i);
            }
            // Copied to a final local so each listener keeps its own index rather than the loop
            // variable.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TagView clicked = (TagView) v;
                    // The new state is read back right after toggling, so the set follows what the
                    // frame now shows.
                    clicked.setChecked(!clicked.isChecked());
                    if (clicked.isChecked()) {
                        mSelectedView.add(position);
                    } else {
                        mSelectedView.remove(position);
                    }
                }
            });
        }
    }

    /** A frame whose checked state its (state-duplicating) child shows. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is asked for so mergeDrawableStates has room for state_checked.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // Redraws only on a real change; setting the same value twice does nothing.
            if (isChecked != checked) {
                isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
