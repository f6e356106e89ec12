/*
 * Exposes one member-offer item: an image and four text views under a root. The constructor maps
 * six slots, clears the root's binding tag, records this binding on the root and marks it dirty.
 * The next executeBindings() pass zeroes the flags, ending hasPendingBindings() until
 * invalidateAll(), so callers write the image, name, prices and sales through the public fields.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for market_item_members_only_child: an image and four texts found by id. There are no
 * variables, so executeBindings() only clears flags.
 */
public class MarketItemMembersOnlyChildBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvMembersName;
    public final TextView tvPriceNow;
    public final TextView tvPriceOld;
    public final TextView tvSales;
    public final ImageView ivMembers;
    /**
     * Starts with every bit set, so hasPendingBindings() is true even before markDirty() stores 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 5 are found by view id in this order: image, name, current price, old price,
        // sales. Slot 0 is the root.
        sViewsWithIds.put(R.id.iv_members, 1);
        sViewsWithIds.put(R.id.tv_members_name, 2);
        sViewsWithIds.put(R.id.tv_price_now, 3);
        sViewsWithIds.put(R.id.tv_price_old, 4);
        sViewsWithIds.put(R.id.tv_sales, 5);
    }

    public MarketItemMembersOnlyChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, one for each view kept.
        Object[] objects = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivMembers = (ImageView) objects[1];
        this.rootLayout = (LinearLayout) objects[0];
        // The root is matched by its binding tag, which is cleared after mapping.
        this.rootLayout.setTag(null);
        this.tvMembersName = (TextView) objects[2];
        this.tvPriceNow = (TextView) objects[3];
        this.tvPriceOld = (TextView) objects[4];
        this.tvSales = (TextView) objects[5];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // One bit is enough without variables. Nonzero keeps hasPendingBindings() true until executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    // True while bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted, since the layout has nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the pending flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MarketItemMembersOnlyChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker string is accepted; anything else
        // throws.
        if ("layout/market_item_members_only_child_0".equals(view.getTag())) {
            return new MarketItemMembersOnlyChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
