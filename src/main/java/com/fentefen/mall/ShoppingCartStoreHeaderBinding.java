/*
 * Binds a store header row of the shopping cart. It keeps the arrow image, the free-express text
 * and the root layout, and it routes clicks on the arrow to the CartPresenter supplied through
 * setStore. setStore records the presenter, sets dirty bit 1 and requests a rebind.
 * executeBindings then reads the presenter, reuses one StoreClickListener per binding and attaches
 * it to the arrow. When the presenter is null, the arrow is given a null listener instead.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShoppingCartStoreHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The presenter last passed to setStore. It is read during the binding pass, not when it is
     * set.
     */
    private CartPresenter mStore;
    /**
     * Cached listener, created the first time a non-null store is bound. Later passes re-point it
     * with withStore instead of allocating a new one.
     */
    private StoreClickListener mStoreStoreClick;
    private long mDirtyFlags;
    public final TextView freeExpressText;
    public final ImageView storeArrow;
    private final LinearLayout rootLayout;

    static {
        // Only the free-express text is looked up by id. The arrow (slot 1) and the root (slot 0)
        // are the views written by this binding, and the constructor clears their tags.
        sViewsWithIds.put(R.id.tv_free_express, 2);
    }

    public ShoppingCartStoreHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 3 slots in all: root, arrow and free-express text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.storeArrow = (ImageView) bindings[1];
        this.storeArrow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freeExpressText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind. setStore sets bit 1, and executeBindings() tests mask 3 (1 | 2), so
            // either bit reapplies the listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be executed.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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

    public void setStore(CartPresenter Store) {
        this.mStore = Store;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that property id 2 changed. The view itself only
        // changes when executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // Applies pending changes of the store variable to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setter running during executeBindings() is either
            // applied now or leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreClickListener storeClickListener = null;
        CartPresenter store = this.mStore;
        // The listener is built only when a bit in mask 3 is set and a store exists; otherwise the
        // local stays null. Example: after the constructor the flags are 2, and 2 & 3 = 2, but
        // with no store set yet nothing is built.
        if ((dirtyFlags & 3) != 0 && store != null) {
            if (this.mStoreStoreClick == null) {
                storeClickListener = new StoreClickListener();
                this.mStoreStoreClick = storeClickListener;
            } else {
                storeClickListener = this.mStoreStoreClick;
            }
            storeClickListener = storeClickListener.withStore(store);
        }
        // This runs even when the store is null, so setStore(null) followed by a rebind removes
        // the arrow's listener.
        if ((dirtyFlags & 3) != 0) {
            this.storeArrow.setOnClickListener(storeClickListener);
        }
    }

    public static ShoppingCartStoreHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/shopping_cart_store_header_0".equals(view.getTag())) {
            return new ShoppingCartStoreHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Adapter with one field that forwards a click to CartPresenter.onStoreClick. withStore
     * re-points it, and for a null store it returns null so that callers set no listener.
     */
    public static class StoreClickListener implements View.OnClickListener {
        private CartPresenter value;

        public StoreClickListener withStore(CartPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.onStoreClick(arg0);
        }
    }
}
