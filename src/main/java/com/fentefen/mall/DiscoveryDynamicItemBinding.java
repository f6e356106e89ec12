/*
 * Gives typed access to the eighteen id-mapped views of one list item: author header, menu,
 * content text, a single image, a video area, an image grid, a goods row and like, buy and share
 * areas. The binding sets no data and attaches no listeners. Callers fill the public fields and
 * hook up clicks themselves. The constructor locates all views in one pass, clears the root tag
 * and schedules a rebind, and executeBindings only consumes the pending flag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.drawable.RoundedImageView;

public class DiscoveryDynamicItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 18 are found by id, and slot 0 is the root. Each number must match the index
        // the constructor casts.
        sViewsWithIds.put(R.id.iv_dynamic_header, 1);
        sViewsWithIds.put(R.id.tv_dynamic_name, 2);
        sViewsWithIds.put(R.id.tv_dynamic_time, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.tv_dynamic_content, 5);
        sViewsWithIds.put(R.id.iv_dynamic_single, 6);
        sViewsWithIds.put(R.id.videoplayer, 7);
        sViewsWithIds.put(R.id.iv_videoplayer, 8);
        sViewsWithIds.put(R.id.rv_dynamic_img, 9);
        sViewsWithIds.put(R.id.ll_goods_container, 10);
        sViewsWithIds.put(R.id.iv_dynamic_goods, 11);
        sViewsWithIds.put(R.id.tv_dynamic_goods, 12);
        sViewsWithIds.put(R.id.rl_like, 13);
        sViewsWithIds.put(R.id.tv_like, 14);
        sViewsWithIds.put(R.id.rl_buy, 15);
        sViewsWithIds.put(R.id.tv_buy, 16);
        sViewsWithIds.put(R.id.rl_share, 17);
        sViewsWithIds.put(R.id.tv_share, 18);
    }
    // views
    public final ImageView ivDynamicGoods;
    public final RoundedImageView ivDynamicHeader;
    public final ImageView ivDynamicSingle;
    public final ImageView ivMenu;
    /**
     * ivVideoPlayer is a RoundedImageView taken from slot 8, the id iv_videoplayer. It is separate
     * from the videoPlayer container.
     */
    public final RoundedImageView ivVideoPlayer;
    public final LinearLayout llGoodsContainer;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlBuy;
    public final RelativeLayout rlLike;
    public final RelativeLayout rlShare;
    public final RecyclerView rvDynamicImg;
    public final TextView tvBuy;
    public final TextView tvDynamicContent;
    public final TextView tvDynamicGoods;
    public final TextView tvDynamicName;
    public final TextView tvDynamicTime;
    public final TextView tvLike;
    public final TextView tvShare;
    /**
     * In this class videoPlayer is a RelativeLayout from slot 7, not a player widget, so callers
     * can use it only as a layout.
     */
    public final RelativeLayout videoPlayer;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public DiscoveryDynamicItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 19 is one more than the largest slot, 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.ivDynamicGoods = (ImageView) bindings[11];
        this.ivDynamicHeader = (RoundedImageView) bindings[1];
        this.ivDynamicSingle = (ImageView) bindings[6];
        this.ivMenu = (ImageView) bindings[4];
        this.ivVideoPlayer = (RoundedImageView) bindings[8];
        this.llGoodsContainer = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; views found by id keep theirs.
        this.rootLayout.setTag(null);
        // The three click areas are plain RelativeLayouts with no listener set here.
        this.rlBuy = (RelativeLayout) bindings[15];
        this.rlLike = (RelativeLayout) bindings[13];
        this.rlShare = (RelativeLayout) bindings[17];
        this.rvDynamicImg = (RecyclerView) bindings[9];
        this.tvBuy = (TextView) bindings[16];
        this.tvDynamicContent = (TextView) bindings[5];
        this.tvDynamicGoods = (TextView) bindings[12];
        this.tvDynamicName = (TextView) bindings[2];
        this.tvDynamicTime = (TextView) bindings[3];
        this.tvLike = (TextView) bindings[14];
        this.tvShare = (TextView) bindings[18];
        this.videoPlayer = (RelativeLayout) bindings[7];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // 0x1 is the only flag. executeBindings() resets it without binding anything.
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
     * Throws RuntimeException unless the root carries this item layout's tag. A null tag fails
     * too.
     */
    public static DiscoveryDynamicItemBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/discovery_dynamic_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new DiscoveryDynamicItemBinding(bindingComponent, view);
    }
}
