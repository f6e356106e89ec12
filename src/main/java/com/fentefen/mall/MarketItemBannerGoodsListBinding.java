package com.fentefen.mall;

import android.databinding.d;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.drawable.RoundedImageView;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

/**
 * Binding for market_item_banner_goods_list: a root with an image and a list, both found by id.
 * There are no variables, so b() pushes nothing.
 */
public class MarketItemBannerGoodsListBinding extends k {
    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final RoundedImageView todayNextImage;
    public final OneRecyclerView todayNextList;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_today_next, 1);
        sViewsWithIds.put(R.id.orv_today_next, 2);
    }

    public MarketItemBannerGoodsListBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots cover the root at 0 plus indices 1 and 2.
        Object[] objects = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.todayNextImage = (RoundedImageView) objects[1];
        this.rootLayout = (LinearLayout) objects[0];
        // Clearing the root's tag means bind() rejects this view from now on.
        this.rootLayout.setTag(null);
        this.todayNextList = (OneRecyclerView) objects[2];
        a(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // One bit is enough without variables. A nonzero value keeps c() true.
            this.mDirtyFlags = 1;
        }
        e();
    }

    // True while bindings are still pending.
    @Override
    public boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Nothing to bind; only clears the pending flags.
    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Throws unless the view carries this layout's _0 tag. A null tag throws too.
     */
    public static MarketItemBannerGoodsListBinding bind(View view, d bindingComponent) {
        if ("layout/market_item_banner_goods_list_0".equals(view.getTag())) {
            return new MarketItemBannerGoodsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
