/*
 * Holds one add-goods list row's image and name views. mapBindings builds a three-slot array with
 * the root RelativeLayout at 0, iv_goods at 1 and tv_goods_name at 2, and the constructor casts
 * each into its field. The row has no variables, so filling the image and name is left to whoever
 * holds the binding. executeBindings only resets the dirty flag.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
* DataBinder for R.layout.discovery_add_goods_item
*/
public class DiscoveryAddGoodsItemBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView ivGoods;
    /**
     * Kept private and used only to clear the root's tag in the constructor.
     */
    private final RelativeLayout rootLayout;
    public final TextView tvGoodsName;

    static {
        sViewsWithIds.put(R.id.iv_goods, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
    }

    private long mDirtyFlags = -1L;

    public DiscoveryAddGoodsItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.ivGoods = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGoodsName = (TextView) bindings[2];
        setRootTag(view);
        markDirty();
    }

    public void markDirty() {
        // Written under the same lock that hasPendingBindings and executeBindings use, so reading
        // and resetting the flag never interleave with this write.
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
        // Reads and zeroes the flag in one locked step; with no bound values nothing else runs,
        // and hasPendingBindings now returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static DiscoveryAddGoodsItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/discovery_add_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryAddGoodsItemBinding(bindingComponent, view);
    }

}
