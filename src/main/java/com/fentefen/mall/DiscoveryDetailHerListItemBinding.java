/*
 * Gives typed access to an image, a second image and three text views inside one list item, with
 * no data bound through the binding. The views are found in one pass over the item root. Their
 * text and images are set by callers through the public fields. markDirty during construction
 * reports pending work until the first executeBindings clears the flag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.drawable.RoundedImageView;

public class DiscoveryDetailHerListItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The map is private to this class, so slot numbers here are independent of those in the
        // other bindings.
        sViewsWithIds.put(R.id.iv_recommend, 1);
        sViewsWithIds.put(R.id.video_holder, 2);
        sViewsWithIds.put(R.id.tv_recommend_goods_name, 3);
        sViewsWithIds.put(R.id.tv_goods_time, 4);
        sViewsWithIds.put(R.id.tv_like, 5);
    }
    // views
    public final RoundedImageView ivRecommend;
    private final LinearLayout rootLayout;
    public final TextView tvGoodsTime;
    public final TextView tvLike;
    public final TextView tvRecommendGoodsName;
    public final ImageView videoHolder;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public DiscoveryDetailHerListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 6 must be one more than the largest slot, 5, or the casts below read past
        // the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivRecommend = (RoundedImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.tvGoodsTime = (TextView) bindings[4];
        this.tvLike = (TextView) bindings[5];
        this.tvRecommendGoodsName = (TextView) bindings[3];
        this.videoHolder = (ImageView) bindings[2];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // 0x1 is the only flag here. Any nonzero value keeps hasPendingBindings() returning true.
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
     * Rejects any root whose tag is not this item layout's tag, null included, with a
     * RuntimeException.
     */
    public static DiscoveryDetailHerListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/discovery_detail_her_list_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new DiscoveryDetailHerListItemBinding(bindingComponent, view);
    }
}
