/*
 * Exposes the views of a poster screen: a Toolbar, the ImageView ivPoster and the TextView tvSave,
 * all inside a private LinearLayout root. The constructor maps them by id into a four-slot array
 * and casts each slot into its field. No values are bound, so the rest of the class only manages
 * the dirty flag behind requestRebind and hasPendingBindings.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;

public class MarketGoodsDetailPosterLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView ivPoster;
    private long dirtyFlags = -1;
    private final LinearLayout root;
    /**
     * Typed as com.fentefen.mall.widget.Toolbar, so the layout must inflate that class for the
     * cast in the constructor to succeed.
     */
    public final Toolbar toolbar;
    public final TextView tvSave;

    static {
        // Slots follow this order: toolbar 1, iv_poster 2, tv_save 3. Renumbering any entry here
        // requires updating the matching cast in the constructor.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.iv_poster, 2);
        viewIds.put(R.id.tv_save, 3);
    }

    public MarketGoodsDetailPosterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 4 covers the root plus the three mapped ids. Adding an id needs a larger
        // count and a matching slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.ivPoster = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvSave = (TextView) bindings[3];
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
            // Clearing the flag is the whole rebind here, since no expressions feed these views.
            this.dirtyFlags = 0;
        }
    }

    public static MarketGoodsDetailPosterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_goods_detail_poster_layout_0".equals(view.getTag())) {
            return new MarketGoodsDetailPosterLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
