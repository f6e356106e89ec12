/*
 * Gives typed access to a LinearLayout root and the ImageView ivRecommend in a goods-detail
 * layout, both found once by mapBindings in the constructor. Nothing is data-bound: markAllDirty
 * marks the binding and asks for a rebind, and executeBindings only consumes that flag, leaving
 * the views untouched.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MarketGoodsDetailInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView ivRecommend;
    /**
     * Starts at -1, but the constructor overwrites it with 1 through markAllDirty before the
     * constructor returns.
     */
    private long dirtyFlags = -1;
    private final LinearLayout root;

    static {
        viewIds.put(R.id.iv_recommend, 1);
    }

    public MarketGoodsDetailInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root in slot 0 and iv_recommend in slot 1, as the static block registers
        // them.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.ivRecommend = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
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
        // Takes the same lock as markAllDirty and hasPendingBindings, which touch this field under
        // the same monitor.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MarketGoodsDetailInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag never yields a binding. The caller instead gets an exception
        // that names the tag it found.
        if ("layout/market_goods_detail_info_0".equals(view.getTag())) {
            return new MarketGoodsDetailInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
