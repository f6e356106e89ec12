/*
 * Backs a cart screen layout. It exposes the two lists, the progress layout, the toolbar and the
 * total and freight labels as fields, and routes taps on tvCheckout to
 * CartPresenter.onCartActionClick. setPresenter sets bit 1 of dirtyFlags and markAllDirty sets bit
 * 2, and a pass with either bit set rebuilds the checkout listener. The CartClickListener is
 * created once, cached in listener, and pointed at the current presenter on each pass. Views other
 * than tvCheckout carry no bound data and are filled by callers.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressRelativeLayout;

public class ShoppingCartFragmentBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llBottom;
    public final OneRecyclerView orvShopping;
    public final OneRecyclerView orvShoppingRecommend;
    public final ProgressRelativeLayout progressLayout;
    public final Toolbar toolbar;
    public final TextView tvCheckout;
    public final TextView tvFreight;
    public final TextView tvTotal;
    public final TextView tvTotalNum;
    private final RelativeLayout rootLayout;
    private CartPresenter presenter;
    private CartClickListener listener;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        // R.id.parent maps to slot 3, which the constructor casts to ProgressRelativeLayout and
        // stores as progressLayout.
        sViewsWithIds.put(R.id.parent, 3);
        sViewsWithIds.put(R.id.orv_shopping, 4);
        sViewsWithIds.put(R.id.orv_shopping_recommend, 5);
        // R.id.bottom_container maps to slot 6, which is stored as llBottom.
        sViewsWithIds.put(R.id.bottom_container, 6);
        sViewsWithIds.put(R.id.tv_total, 7);
        sViewsWithIds.put(R.id.tv_total_num, 8);
        sViewsWithIds.put(R.id.tv_freight, 9);
    }

    public ShoppingCartFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 and tvCheckout at 1 come from binding tags, and slots 2 to 9
        // come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llBottom = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orvShopping = (OneRecyclerView) bindings[4];
        this.orvShoppingRecommend = (OneRecyclerView) bindings[5];
        this.progressLayout = (ProgressRelativeLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        // tvCheckout has no entry in the id map. It is found by its binding tag, which is then
        // cleared.
        this.tvCheckout = (TextView) bindings[1];
        this.tvCheckout.setTag(null);
        this.tvFreight = (TextView) bindings[9];
        this.tvTotal = (TextView) bindings[7];
        this.tvTotalNum = (TextView) bindings[8];
        setRootTag(root);
        markAllDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so a setPresenter call during this pass is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShoppingCartFragmentBinding.CartClickListener clickListener = null;
        CartPresenter presenterObj = this.presenter;
        ShoppingCartFragmentBinding.CartClickListener presenterObjListener = null;
        // Both conditions are in one test. With a null presenter clickListener stays null, and the
        // block below then clears the checkout listener.
        if ((dirtyFlags & 3) != 0 && presenterObj != null) {
            if (listener == null) {
                presenterObjListener = new CartClickListener();
                listener = presenterObjListener;
            } else {
                presenterObjListener = listener;
            }
            // The result is the cached listener when presenterObj is non-null.
            clickListener = presenterObjListener.setPresenter(presenterObj);
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: setPresenter(p) after the first pass leaves the flags at 1, 1 & 3 = 1, so
            // the listener is rebuilt for p and attached here.
            this.tvCheckout.setOnClickListener(clickListener);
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
        // Notify observers, then schedule the pass that re-attaches the checkout listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public static ShoppingCartFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag throws a RuntimeException.
        if (!"layout/shopping_cart_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCartFragmentBinding(bindingComponent, view);
    }

    public static class CartClickListener implements View.OnClickListener {
        private CartPresenter presenter;

        public CartClickListener setPresenter(CartPresenter presenter) {
            this.presenter = presenter;
            // A null presenter yields null, so the binding attaches no listener instead of one
            // with nothing to call.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onCartActionClick(arg0);
        }
    }
}
