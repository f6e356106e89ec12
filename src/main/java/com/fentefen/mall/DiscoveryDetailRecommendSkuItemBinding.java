/*
 * Gives typed access to one image and two text views of a list item, and binds no data. Views are
 * located in a single pass through mapBindings. The fields are filled by callers, and the dirty
 * flag only tracks whether the scheduled pass has run.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DiscoveryDetailRecommendSkuItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 are found by id, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_recommend, 1);
        sViewsWithIds.put(R.id.tv_recommend_goods_name, 2);
        sViewsWithIds.put(R.id.tv_goods_prie, 3);
    }
    // views
    public final ImageView ivRecommend;
    private final LinearLayout rootLayout;
    public final TextView tvGoodsPrice;
    public final TextView tvRecommendGoodsName;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public DiscoveryDetailRecommendSkuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 4 is one more than the largest slot, 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivRecommend = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvGoodsPrice comes from slot 3, which the map assigns to the id tv_goods_prie, so the
        // field and id names differ.
        this.tvGoodsPrice = (TextView) bindings[3];
        this.tvRecommendGoodsName = (TextView) bindings[2];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // 0x1 is the only flag, and any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    /**
     * Fails with RuntimeException when the root lacks this item layout's tag, including a null
     * tag.
     */
    public static DiscoveryDetailRecommendSkuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/discovery_detail_recommend_sku_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new DiscoveryDetailRecommendSkuItemBinding(bindingComponent, view);
    }
}
