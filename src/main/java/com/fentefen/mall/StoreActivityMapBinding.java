/*
 * Holds typed references to a map screen's views, a root RelativeLayout with a toolbar and an AMap
 * 2D MapView, and binds no data expressions. The constructor resolves the views through the data
 * binding library's mapBindings, marks the binding dirty and requests a rebind, and
 * executeBindings only clears that flag. bind() is the checked entry point for an already inflated
 * view.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps2d.MapView;
import com.fentefen.mall.widget.Toolbar;

public class StoreActivityMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MapView map;
    /**
     * Starts at -1, but the constructor's markAllDirty overwrites it with 1; 0 means nothing is
     * pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the array mapBindings fills. Slot 0 is the root, so
        // R.id.title lands in slot 1 and R.id.map in slot 2, and the size passed to mapBindings
        // (3) must cover the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.map, 2);
    }

    public StoreActivityMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.map = (MapView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreActivityMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/store_activity_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new StoreActivityMapBinding(bindingComponent, view);
        }
    }
}
