/*
 * Gives typed access to the progress dialog's shadow view. mapBindings fills a two-slot array with
 * the root FrameLayout at 0 and the view registered for R.id.shadow at 1. No layout variables
 * exist, so after construction the only work is the dirty-flag cycle: markDirty requests a rebind
 * and executeBindings clears the flag.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
* DataBinder for R.layout.dialog_progress
*/
public class DialogProgressBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final FrameLayout rootLayout;
    /**
     * Read from slot 1, the index the static block gives R.id.shadow.
     */
    public final View shadow;

    static {
        sViewsWithIds.put(R.id.shadow, 1);
    }

    private long mDirtyFlags = -1L;

    public DialogProgressBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadow = (View) bindings[1];
        setRootTag(view);
        markDirty();
    }

    /**
     * Sets the flag under the instance lock before asking for a rebind, so a concurrent
     * hasPendingBindings sees true.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static DialogProgressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag on the root throws instead of building a binding.
        if (!"layout/dialog_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProgressBinding(bindingComponent, view);
    }

}
