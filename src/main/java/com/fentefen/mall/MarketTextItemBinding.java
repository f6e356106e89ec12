/*
 * Keeps a typed reference to the single TextView of a text item under its root LinearLayout; the
 * binding applies no data, so callers set the text themselves. Construction maps the views, stores
 * the binding on the root and calls invalidateAll, which schedules an executeBindings pass that
 * only clears the dirty bit. bind refuses any root not tagged with this layout's tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MarketTextItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final TextView textView;
    private final LinearLayout rootLayout;

    static {
        // tv_text lands in slot 1 of the bindings array.
        sViewsWithIds.put(R.id.tv_text, 1);
    }

    public MarketTextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 2 covers the root and the one id-mapped view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the bit is the whole pass, since no expression is bound.
            this.mDirtyFlags = 0;
        }
    }

    public static MarketTextItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted.
        if ("layout/market_text_item_0".equals(view.getTag())) {
            return new MarketTextItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
