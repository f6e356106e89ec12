/*
 * Gives typed access to a screen with a ProgressLinearLayout and a OneRecyclerView under a root
 * LinearLayout, without bound expressions. Its constructor resolves views via mapBindings, records
 * this binding on the root and marks it dirty so a rebind is scheduled. executeBindings only
 * zeroes that flag. bind() accepts an inflated view only when its tag matches this layout.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class StoreMoneyHistoryActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final OneRecyclerView moneyHistoryRecycler;
    @NonNull
    public final ProgressLinearLayout progressLayout;
    /**
     * Zero means no pending work; the constructor's markAllDirty replaces the initial -1 with 1
     * before any pass runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids are the same ones StoreMoneyDetailActivityBinding maps. Slot 2 becomes
        // moneyHistoryRecycler and slot 1 becomes progressLayout, with the root in slot 0.
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.orv_money_detail, 2);
    }

    public StoreMoneyHistoryActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyHistoryRecycler = (OneRecyclerView) bindings[2];
        this.progressLayout = (ProgressLinearLayout) bindings[1];
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observable triggers a rebind here.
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
    public static StoreMoneyHistoryActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/store_money_history_activity_0".equals(view.getTag())) {
            // Throws for any other tag, including null, reporting the tag that was found.
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new StoreMoneyHistoryActivityBinding(bindingComponent, view);
        }
    }
}
