/*
 * Binds an empty-cart view to a CartPresenter: tapping the empty-state title calls the presenter's
 * onEmptyActionClick, while tvRecommend is exposed for callers to handle. setPresenter sets bit 1
 * of dirtyFlags and markAllDirty sets bit 2, and executeBindings runs its listener step when
 * either bit is set. A single CartEmptyClickListener is created on first need, cached in listener,
 * and pointed at the current presenter on each pass.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShoppingCartEmptyHolderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llRoot;
    private final TextView tvEmptyTitle;
    public final TextView tvRecommend;
    private CartPresenter presenter;
    private CartEmptyClickListener listener;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_recommend, 2);
    }

    public ShoppingCartEmptyHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the title at 0 and 1 come through binding tags, and
        // tvRecommend at 2 through the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvEmptyTitle = (TextView) bindings[1];
        this.tvEmptyTitle.setTag(null);
        this.tvRecommend = (TextView) bindings[2];
        setRootTag(root);
        markAllDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so a concurrent setPresenter is either included in this
        // pass or schedules the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartPresenter presenterObj = this.presenter;
        ShoppingCartEmptyHolderBinding.CartEmptyClickListener clickListener = null;
        ShoppingCartEmptyHolderBinding.CartEmptyClickListener presenterObjListener = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null presenter clickListener stays null, so the title's click handler is
            // removed below.
            if (presenterObj != null) {
                if (listener == null) {
                    presenterObjListener = new CartEmptyClickListener();
                    listener = presenterObjListener;
                } else {
                    presenterObjListener = listener;
                }
                // setPresenter returns the cached listener for a non-null presenter and null
                // otherwise.
                clickListener = presenterObjListener.setPresenter(presenterObj);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: after the first pass, setPresenter(p) leaves the flags at 1, 1 & 3 = 1, so
            // this line attaches the listener now bound to p.
            this.tvEmptyTitle.setOnClickListener(clickListener);
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 2;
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
            return dirtyFlags != 0;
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

    public void setPresenter(CartPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notify observers, then schedule the pass that rewires the title's listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public static ShoppingCartEmptyHolderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's tag by throwing a RuntimeException that names the
        // tag found.
        if (!"layout/shopping_cart_empty_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCartEmptyHolderBinding(bindingComponent, view);
    }

    public static class CartEmptyClickListener implements View.OnClickListener {
        private CartPresenter presenter;

        public CartEmptyClickListener setPresenter(CartPresenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter keeps a presenter-less listener off the view.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onEmptyActionClick(arg0);
        }
    }
}
