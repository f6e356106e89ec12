/*
 * Extends BottomNavigationView with switches for label visibility and item shifting, and sets icon
 * and label sizes by reaching into the internal item views. Label size and animation share state:
 * animationEnabled and textSize are both applied by applyTextSize, so each setter re-runs it and
 * the latest combination wins. Items are also selected and located by their position in the menu.
 */
package com.fentefen.mall.widget;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * BottomNavigationView with switches for its label animation and shifting, label and icon sizes,
 * and selection by position.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    /**
     * With textSize, decides in applyTextSize whether the selected label may grow larger than the
     * others.
     */
    private boolean animationEnabled = true;
    /**
     * -1 means no custom label size; only values above 0 are applied.
     */
    private float textSize = -1;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private BottomNavigationMenuView getMenuView() {
        // The first child is taken to be the menu view that holds one item view per menu entry.
        return (BottomNavigationMenuView) getChildAt(0);
    }

    /** Off keeps the selected label the size of the others, so nothing scales on selection. */
    public void enableAnimation(boolean enable) {
        animationEnabled = enable;
        applyTextSize();
    }

    public void enableShiftingMode(boolean enable) {
        // SELECTED shows a label only on the selected item; LABELED shows every label.
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    public void enableItemShiftingMode(boolean enable) {
        // Turns on or off the sideways movement of items when the selection changes.
        setItemHorizontalTranslationEnabled(enable);
    }

    public void setTextVisibility(boolean visible) {
        setLabelVisibilityMode(visible ? LabelVisibilityMode.LABEL_VISIBILITY_LABELED : LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
    }

    /** Icon size in dp. */
    public void setIconSize(int width, int height) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getMenuView().getChildCount(); i++) {
            // Uses the support library's icon id inside each item view.
            View icon = getMenuView().getChildAt(i).findViewById(android.support.design.R.id.icon);
            ViewGroup.LayoutParams lp = icon.getLayoutParams();
            // dp times density, truncated: 24 dp at density 3 gives 72 px.
            lp.width = (int) (width * density);
            lp.height = (int) (height * density);
            icon.setLayoutParams(lp);
        }
    }

    /** Label size in sp. */
    public void setTextSize(float sp) {
        textSize = sp;
        applyTextSize();
    }

    /** Sets the label sizes, then has each item recompute the scale it applies on selection. */
    private void applyTextSize() {
        try {
            // calculateTextScaleFactors is a private method of the support library's item view, so
            // it is found by name and made accessible.
            Method rescale = BottomNavigationItemView.class.getDeclaredMethod("calculateTextScaleFactors", float.class, float.class);
            rescale.setAccessible(true);
            for (int i = 0; i < getMenuView().getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) getMenuView().getChildAt(i);
                TextView small = item.findViewById(android.support.design.R.id.smallLabel);
                TextView large = item.findViewById(android.support.design.R.id.largeLabel);
                if (textSize > 0) {
                    // The small label gets the custom size; when none is set it keeps its theme
                    // size.
                    small.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                // On the first pass the large label's original pixel size is stored in its tag, so
                // it can be restored after a custom size or a disabled animation changed it.
                if (large.getTag() == null) {
                    large.setTag(large.getTextSize());
                }
                // With animation on and no custom size, the large label returns to its stored
                // size, so the selected label grows. Otherwise it takes the small label's pixel
                // size: 12 sp at density 2 gives 24 px for both labels, so nothing scales.
                large.setTextSize(TypedValue.COMPLEX_UNIT_PX, animationEnabled && textSize <= 0 ? (Float) large.getTag() : small.getTextSize());
                // Recomputes the item's scale factors from the two sizes just set, in pixels.
                rescale.invoke(item, small.getTextSize(), large.getTextSize());
                // Re-applies the item's checked state from its menu item, so the new scale takes
                // effect on the current selection; an item with no menu data is set unchecked.
                item.setChecked(item.getItemData() != null && item.getItemData().isChecked());
            }
        } catch (Exception e) {
            // Any reflection failure becomes an unchecked exception, so it surfaces at once rather
            // than leaving the sizes half-applied.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Matches by item id, not by object identity.
     */
    public int getMenuItemPosition(MenuItem item) {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).getItemId() == item.getItemId()) {
                return i;
            }
        }
        // -1 when no menu entry has this id.
        return -1;
    }

    public int getCurrentItem() {
        // Position of the selected item, found through its id.
        return getMenuItemPosition(getMenu().findItem(getSelectedItemId()));
    }

    /** Selects the item at this position as a tap would, so the selection listener runs. */
    public void setCurrentItem(int position) {
        ((BottomNavigationItemView) getMenuView().getChildAt(position)).performClick();
    }
}
