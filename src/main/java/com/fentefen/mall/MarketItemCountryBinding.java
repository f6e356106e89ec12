package com.fentefen.mall;

import android.databinding.d;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for market_item_country: a flag image and a name text found by id. There are no
 * variables, so nothing is bound in b().
 */
public class MarketItemCountryBinding extends k {
    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivCountry;
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final TextView tvItemCountry;

    static {
        sViewsWithIds.put(R.id.iv_country, 1);
        sViewsWithIds.put(R.id.tv_item_country, 2);
    }

    public MarketItemCountryBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots cover the root at 0 and ids at 1 and 2.
        Object[] objects = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivCountry = (ImageView) objects[1];
        this.rootLayout = (RelativeLayout) objects[0];
        // bind() matched on this tag. Once cleared, the same view fails a second bind().
        this.rootLayout.setTag(null);
        this.tvItemCountry = (TextView) objects[2];
        a(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Any nonzero value marks work pending for c().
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
     * A null or mismatched tag throws.
     */
    public static MarketItemCountryBinding bind(View view, d bindingComponent) {
        if ("layout/market_item_country_0".equals(view.getTag())) {
            return new MarketItemCountryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
