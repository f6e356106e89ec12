/*
 * Exposes a title text and a support-library RecyclerView under one root. The constructor maps
 * three slots, clears the root's binding tag, records this binding on the root and marks it dirty.
 * Each executeBindings() pass only zeroes the flags, so callers fill the title and give the list
 * its adapter themselves.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for market_item_members_only: a title and a RecyclerView found by id. There are no
 * variables, so executeBindings() pushes nothing.
 */
public class MarketItemMembersOnlyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final RecyclerView rvMembers;
    public final LinearLayout rootLayout;
    public final TextView tvTitle;

    static {
        // The title sits in slot 1 and the list in slot 2, both found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_members, 2);
    }

    public MarketItemMembersOnlyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2.
        Object[] objects = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) objects[0];
        // The root is matched by its binding tag, which is cleared after mapping.
        this.rootLayout.setTag(null);
        this.rvMembers = (RecyclerView) objects[2];
        this.tvTitle = (TextView) objects[1];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // A single bit with no variables. Any nonzero value keeps hasPendingBindings() true.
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
        // Rejects every id, since there is nothing to set.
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

    public static MarketItemMembersOnlyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker string is accepted; any other tag,
        // null included, throws.
        if ("layout/market_item_members_only_0".equals(view.getTag())) {
            return new MarketItemMembersOnlyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
