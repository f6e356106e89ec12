/*
 * Binds the store fragment layout: it exposes the order-status rows and income text as fields and
 * wires three clickable action rows to a CartActionListener view model. The constructor maps views
 * by slot, marks the binding dirty and requests a rebind. The later executeBindings pass copies
 * and clears the dirty flags under the lock. If a view model is present, it reuses or creates one
 * listener object per row, points each at that model and attaches them. With no view model the
 * three rows receive null listeners.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StoreFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout actionLayoutB;
    @NonNull
    public final LinearLayout toAfterSalesLayout;
    @NonNull
    public final LinearLayout toShipLayout;
    @NonNull
    public final LinearLayout toPayLayout;
    @NonNull
    public final LinearLayout toReceiveLayout;
    @NonNull
    public final LinearLayout toSuccessLayout;
    @NonNull
    public final TextView totalIncomeText;
    /**
     * Cached listener instances reused across passes; executeBindings only replaces the handler
     * they forward to.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;
    /**
     * markAllDirty() sets bit 1 (value 2). executeBindings() acts when either of the two low bits is set, using
     * the mask 3.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout topLayout;
    @NonNull
    private final LinearLayout balanceLayout;
    @NonNull
    private final LinearLayout actionLayoutA;
    @NonNull
    private final LinearLayout actionLayoutC;
    /**
     * Read once at the start of each executeBindings pass; when null, the action rows get null
     * click listeners.
     */
    @Nullable
    private CartActionListener viewModel;

    static {
        sIncludes = null;
        // Slots 5 to 10 come from these ids. Slots 1 to 4 are the views whose tags the constructor
        // clears, and slot 0 is the root FrameLayout, giving the 11 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_income, 5);
        sViewsWithIds.put(R.id.ll_to_daifukuan, 6);
        sViewsWithIds.put(R.id.ll_to_daifahuo, 7);
        sViewsWithIds.put(R.id.ll_to_daishouhuo, 8);
        sViewsWithIds.put(R.id.ll_to_success, 9);
        sViewsWithIds.put(R.id.ll_to_after_sales, 10);
    }

    public StoreFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.actionLayoutB = (LinearLayout) bindings[2];
        this.actionLayoutB.setTag(null);
        this.toAfterSalesLayout = (LinearLayout) bindings[10];
        this.toShipLayout = (LinearLayout) bindings[7];
        this.toPayLayout = (LinearLayout) bindings[6];
        this.toReceiveLayout = (LinearLayout) bindings[8];
        this.toSuccessLayout = (LinearLayout) bindings[9];
        this.topLayout = (FrameLayout) bindings[0];
        this.topLayout.setTag(null);
        this.balanceLayout = (LinearLayout) bindings[1];
        this.balanceLayout.setTag(null);
        this.actionLayoutA = (LinearLayout) bindings[3];
        this.actionLayoutA.setTag(null);
        this.actionLayoutC = (LinearLayout) bindings[4];
        this.actionLayoutC.setTag(null);
        this.totalIncomeText = (TextView) bindings[5];
        setRootTag(root);
        // Sets the flags to 2 so the first executeBindings pass attaches the row listeners;
        // hasPendingBindings() is true until then.
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        // Schedules executeBindings through the library rather than running it here.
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
        SecondClickListener secondPageListener = null;
        FirstClickListener firstPageListener = null;
        ThirdClickListener thirdPageListener = null;
        // Copying and zeroing under the lock means flags set by another thread after this point
        // trigger a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CartActionListener viewModel = this.viewModel;
        // Example: after markAllDirty the flags are 2, and 2 & 3 = 2, so with a non-null model the
        // listeners are refreshed. Flags of 0 skip both blocks and leave the current listeners in
        // place.
        if (((dirtyFlags & 3) != 0L) && viewModel != null) {
            if (this.firstClickListener == null) {
                this.firstClickListener = new FirstClickListener();
                // setHandler returns the listener itself for a non-null handler, so the field
                // keeps the instance; a null handler would make it return null.
                this.firstClickListener = this.firstClickListener.setHandler(viewModel);
            } else {
                this.firstClickListener = this.firstClickListener.setHandler(viewModel);
            }

            if (this.secondClickListener == null) {
                this.secondClickListener = new SecondClickListener();
                this.secondClickListener = this.secondClickListener.setHandler(viewModel);
            } else {
                this.secondClickListener = this.secondClickListener.setHandler(viewModel);
            }

            if (this.thirdClickListener == null) {
                this.thirdClickListener = new ThirdClickListener();
                this.thirdClickListener = this.thirdClickListener.setHandler(viewModel);
            } else {
                this.thirdClickListener = this.thirdClickListener.setHandler(viewModel);
            }

            firstPageListener = this.firstClickListener;
            secondPageListener = this.secondClickListener;
            thirdPageListener = this.thirdClickListener;
        }

        // This block runs even when the model is null, in which case the locals still hold null
        // and each row's listener is cleared.
        if ((dirtyFlags & 3) != 0L) {
            // Rows A, B and C receive the first, second and third listener, which forward to
            // onCheckoutClick, onContinueShoppingClick and onSelectAllClick respectively.
            this.actionLayoutB.setOnClickListener(secondPageListener);
            this.actionLayoutA.setOnClickListener(firstPageListener);
            this.actionLayoutC.setOnClickListener(thirdPageListener);
        }
    }

    @NonNull
    public static StoreFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check also fails for a null tag, since equals on the literal returns false for
        // null; the message prints the tag actually found.
        if (!"layout/store_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new StoreFragmentBinding(bindingComponent, view);
        }
    }

    public static class FirstClickListener implements OnClickListener {
        private CartActionListener handler;

        /**
         * Returns this when the handler is non-null and null otherwise, so the result can be
         * assigned straight back to the cached field.
         */
        public FirstClickListener setHandler(CartActionListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // handler is non-null whenever executeBindings() attached this listener, because executeBindings() calls
            // setHandler only with a non-null view model.
            this.handler.onCheckoutClick(view);
        }
    }

    public static class SecondClickListener implements OnClickListener {
        private CartActionListener handler;

        public SecondClickListener setHandler(CartActionListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Same precondition as FirstClickListener: the handler must be set before a click, or
            // this call throws a NullPointerException.
            this.handler.onContinueShoppingClick(view);
        }
    }

    public static class ThirdClickListener implements OnClickListener {
        private CartActionListener handler;

        public ThirdClickListener setHandler(CartActionListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to onSelectAllClick on the view model; executeBindings attaches this
            // listener to actionLayoutC.
            this.handler.onSelectAllClick(view);
        }
    }
}
