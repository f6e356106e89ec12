/*
 * Holds direct references to the views of the banner layout, a LinearLayout root and a BGABanner,
 * found once when the binding is built. The constructor maps the views, resets the root tag and
 * marks the binding dirty. executeBindings then only clears that flag, because the layout has no
 * variables or observed fields to push into its views.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

public class MarketBannerViewBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * R.id.banner lands in slot 1.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final BGABanner banner;
    private long dirtyFlags = -1;
    public final LinearLayout root;

    static {
        viewIds.put(R.id.banner, 1);
    }

    public MarketBannerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 2 covers slot 0 (the root) and slot 1 (the banner). Registering another
        // view id here needs a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.banner = (BGABanner) bindings[1];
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
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MarketBannerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout string is accepted. Any other tag, a null tag
        // included, ends in the RuntimeException below.
        if ("layout/market_banner_view_0".equals(view.getTag())) {
            return new MarketBannerViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
