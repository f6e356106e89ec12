package com.fentefen.mall.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags from a TagAdapter. Tapping a tag selects it: with a limit of 1 the tap
 * moves the selection there, with a higher limit (or -1 for none) it toggles the tag while the
 * limit allows; the listener is told of every tap.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener listener;
    private int maxSelectCount = 1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            final View tag = adapter.getView(this, i, item);
            tag.setSelected(adapter.isSelected(i, item));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tag);
                    if (listener != null) {
                        listener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    private void toggle(View tag) {
        if (maxSelectCount == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(getChildAt(i) == tag);
            }
            return;
        }
        int selected = 0;
        for (int i = 0; i < getChildCount(); i++) {
            selected += getChildAt(i).isSelected() ? 1 : 0;
        }
        if (tag.isSelected()) {
            tag.setSelected(false);
        } else if (maxSelectCount < 0 || selected < maxSelectCount) {
            tag.setSelected(true);
        }
    }
}
