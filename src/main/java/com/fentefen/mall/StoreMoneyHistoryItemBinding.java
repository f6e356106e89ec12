/*
 * Holds typed references to one row layout, a label, amount, time and status text under a root
 * LinearLayout, and binds no data. The constructor fills the fields from mapBindings, attaches
 * this binding to the root and marks it dirty so a rebind is requested. executeBindings only
 * clears the mark. bind() wraps an already inflated row after checking its tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StoreMoneyHistoryItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView holderText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here differs from StoreMoneyDetailItemBinding: tv_money is slot 2 and tv_time
        // is slot 3, so timeText reads bindings[3]. Slot 0 is the root, and 5 slots are requested.
        sViewsWithIds.put(R.id.tv_holder, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
    }

    public StoreMoneyHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.holderText = (TextView) bindings[1];
        this.moneyText = (TextView) bindings[2];
        this.statusText = (TextView) bindings[4];
        this.timeText = (TextView) bindings[3];
        setRootTag(root);
        // Marking dirty here makes hasPendingBindings() true for a fresh binding until the first
        // executeBindings pass clears it.
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings() return false. No expressions are bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreMoneyHistoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/store_money_history_item_0".equals(view.getTag())) {
            // Any view whose tag is not exactly this string, null included, is rejected with a
            // RuntimeException.
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new StoreMoneyHistoryItemBinding(bindingComponent, view);
        }
    }
}
