package com.fentefen.mall;

import android.databinding.d;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for market_gray_strip_item. It holds only the root layout and no variables, so there is
 * nothing to push to views.
 */
public class MarketGrayStripItemBinding extends k {
    private static final b sIncludes = null;
    /**
     * Null because no view besides the root is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public MarketGrayStripItemBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, for index 0, the root.
        this.rootLayout = (LinearLayout) a(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.rootLayout.setTag(null);
        a(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // One bit suffices with no variables. Any nonzero value keeps c() true until b()
            // clears it.
            this.mDirtyFlags = 1;
        }
        e();
    }

    // True while bindings are still pending.
    @Override
    public boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Nothing to bind; only clears the pending flags.
    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MarketGrayStripItemBinding bind(View view, d bindingComponent) {
        if ("layout/market_gray_strip_item_0".equals(view.getTag())) {
            return new MarketGrayStripItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
