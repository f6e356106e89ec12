/*
 * Binds the simple card layout, exposing its title text and OneRecyclerView from the mapBindings()
 * array as final fields. No variables are bound, so each rebinding pass only clears dirtyFlags.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

public class FrSimpleCardBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2; the root occupies slot 0 and is not looked up by id.
        sViewsWithIds.put(R.id.card_title_tv, 1);
        sViewsWithIds.put(R.id.orv, 2);
    }

    public final TextView cardTitleTv;
    private final LinearLayout rootLayout;

    public final OneRecyclerView orv;

    /**
     * Starts at -1, so work is pending from construction; invalidateAll() then narrows it to 1 and
     * the first pass clears it to 0.
     */
    private long dirtyFlags = -1;

    public FrSimpleCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardTitleTv = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orv = (OneRecyclerView) bindings[2];
        setRootTag(root);
                    invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    // whether any bindings are still waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // clears the pending flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // From here on, hasPendingBindings() returns false until invalidateAll() is called
            // again.
            this.dirtyFlags = 0;
        }
    }
    public static FrSimpleCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException rather than being bound.
        if (!"layout/fr_simple_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrSimpleCardBinding(bindingComponent, view);
    }
}
