/*
 * Binds a dialog layout whose LinearLayout root holds two ImageViews, ivBuyVip and ivClose, and
 * exposes them as final fields filled during construction. No data flows through it: setVariable
 * and onFieldChange turn everything away. Its only state is dirtyFlags, which markAllDirty sets
 * and executeBindings clears.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MarketBuyVipDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView ivBuyVip;
    public final ImageView ivClose;
    private long dirtyFlags = -1;
    /**
     * This field is private, unlike the two image fields, so callers reach the root only through
     * the inherited getRoot.
     */
    private final LinearLayout root;

    static {
        viewIds.put(R.id.iv_buy_vip, 1);
        viewIds.put(R.id.iv_close, 2);
    }

    public MarketBuyVipDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, and 1 and 2 for the ids registered in the static block. The
        // casts below read exactly those indexes.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.ivBuyVip = (ImageView) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, before setRootTag stores this
        // binding on the root.
        this.root.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MarketBuyVipDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_buy_vip_dialog_0".equals(view.getTag())) {
            return new MarketBuyVipDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
