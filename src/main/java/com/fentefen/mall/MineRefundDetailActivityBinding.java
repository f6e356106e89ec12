package com.fentefen.mall;

import android.databinding.d;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the two layouts of the refund detail screen. It binds no variables, so only one flag bit
 * exists.
 */
public class MineRefundDetailActivityBinding extends k {

    private static final b sIncludes = null;
    /**
     * No ID table: both slots are tagged views, and both have their tag cleared below.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llLeft;
    private final LinearLayout llRight;
    private long mDirtyFlags;

    public MineRefundDetailActivityBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llLeft = (LinearLayout) bindings[0];
        this.llLeft.setTag(null);
        this.llRight = (LinearLayout) bindings[1];
        this.llRight.setTag(null);
        a(root);
        markAllDirty();
    }

    public static MineRefundDetailActivityBinding bind(View view, d bindingComponent) {
        if ("layout/mine_refund_detail_activity_0".equals(view.getTag())) {
            return new MineRefundDetailActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void markAllDirty() {
        synchronized (this) {
            // Single bit; there is no per-variable bit to merge with.
            this.mDirtyFlags = 1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void b() {
        // Nothing to write. Clearing the flag is the whole refresh, so c() returns false until
        // markAllDirty runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
