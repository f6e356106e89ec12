/*
 * Binds an item layout made of a LinearLayout root and a JZVideoPlayerStandard player, so item
 * code can reach the player without findViewById. The view lookup happens once, in the
 * constructor. After that the only moving part is dirtyFlags, which markAllDirty sets to 1 and
 * executeBindings returns to 0.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.jzvd.JZVideoPlayerStandard;

public class MarketFashionItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final LinearLayout root;
    public final JZVideoPlayerStandard videoPlayer;
    private long dirtyFlags = -1;

    static {
        // The resource id is videoplayer, all lowercase, while the field is named videoPlayer. The
        // layout must use the id exactly as written here.
        viewIds.put(R.id.videoplayer, 1);
    }

    public MarketFashionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // The cast requires the mapped view to be a JZVideoPlayerStandard or a subclass of it. Any
        // other widget under that id throws a ClassCastException.
        this.videoPlayer = (JZVideoPlayerStandard) bindings[1];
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
        // No observable objects are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MarketFashionItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_fashion_item_0".equals(view.getTag())) {
            return new MarketFashionItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
