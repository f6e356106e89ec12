package com.fentefen.mall;

import android.databinding.d;
import android.databinding.k;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the time, price and profit texts of one child row in the sales list.
 */
public class StoreSalesManageChildLayoutBinding extends k {
    @Nullable
    private static final k.b sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView profitText;
    @NonNull
    public final TextView timeText;
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is not listed and is cast as the root RelativeLayout. The constructor's length 4
        // covers slots 0 to 3.
        sViewsWithIds.put(R.id.tv_time_child, 1);
        sViewsWithIds.put(R.id.tv_price_child, 2);
        sViewsWithIds.put(R.id.tv_profit_child, 3);
    }

    public StoreSalesManageChildLayoutBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // bind() accepts only a view whose tag is the layout string. The tag on slot 0 is cleared
        // here.
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.profitText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[1];
        a(root);
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced.
            this.dirtyFlags = 1;
        }

        this.e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void b() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Clearing under the lock makes c() return false. No expressions are bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreSalesManageChildLayoutBinding bind(@NonNull View view, @Nullable d bindingComponent) {
        if (!"layout/store_sales_manage_child_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new StoreSalesManageChildLayoutBinding(bindingComponent, view);
        }
    }
}
