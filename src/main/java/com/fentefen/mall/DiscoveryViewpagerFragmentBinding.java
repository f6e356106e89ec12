/*
 * Binds the discovery fragment layout: a toolbar, a progress wrapper holding a recycler, and a
 * back button. setDiscoveryHandler() stores one ItemEventListener, marks bit 0 and requests a
 * rebind; invalidateAll() marks bit 1 instead. executeBindings() claims and clears both bits. It
 * then wraps the handler in a cached ActionClickListener and sets that on the back button, or sets
 * null when there is no handler.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressRelativeLayout;

public class DiscoveryViewpagerFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 2 to 4. Slot 0 (root) and slot 1 (back button) are not listed; the
     * constructor clears their tags after lookup instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.progress_parent, 3);
        sViewsWithIds.put(R.id.orv_discovery, 4);
    }

    public final ImageButton btnBack;
    private final LinearLayout rootLayout;

    public final OneRecyclerView orvDiscovery;
    public final ProgressRelativeLayout progressParent;
    public final Toolbar toolbar;

    private ItemEventListener discoveryHandler;

    /**
     * Starts with all bits set, so work is reported pending before the constructor's
     * invalidateAll() narrows the flags to bit 1.
     */
    private long dirtyFlags = -1;

    public DiscoveryViewpagerFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, indexes 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[1];
        this.btnBack.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orvDiscovery = (OneRecyclerView) bindings[4];
        this.progressParent = (ProgressRelativeLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
                    // Ensures a first pass runs, which gives the back button a null listener while
                    // no handler has been set.
                    invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone still matches the 0x3 mask in executeBindings(), so a full
                // invalidation rebuilds the listener just as a handler change does.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    // whether any bindings are still waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; the handler can only be supplied through setDiscoveryHandler().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDiscoveryHandler(ItemEventListener DiscoveryHandler) {
        // The field is written outside the lock. executeBindings() reads it once into a local, so a single pass
        // uses one handler.
        this.discoveryHandler = DiscoveryHandler;
        synchronized(this) {
            // OR preserves a pending bit 1 rather than overwriting it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Sends back-button clicks to the handler's onItemClick(). setHandler returns null for a null
     * handler, so the button ends up with no listener.
     */
    public static class ActionClickListener  implements View.OnClickListener{
        private ItemEventListener handler;
        public ActionClickListener  setHandler(ItemEventListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.handler.onItemClick(arg0); 
        }
    }

    // applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot-and-clear under the lock: a handler set during this pass sets bit 0 afresh
            // and causes another pass.
            this.dirtyFlags = 0;
        }
        ActionClickListener discoveryHandlerActionAndroidViewViewOnClickListener = null;
        ItemEventListener discoveryHandler = this.discoveryHandler;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: setDiscoveryHandler(null) leaves the flags at 0x1. The mask matches,
                // the listener local stays null, and the back button's click listener is removed.
                if (discoveryHandler != null) {
                    if (clickListener == null) { 
                        clickListener = new ActionClickListener();
                         }
                    discoveryHandlerActionAndroidViewViewOnClickListener = clickListener.setHandler(discoveryHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBack.setOnClickListener(discoveryHandlerActionAndroidViewViewOnClickListener);
        }
    }
    /**
     * Created on the first pass that has a non-null handler and re-pointed at the current handler
     * on later passes.
     */
    private ActionClickListener clickListener;
    public static DiscoveryViewpagerFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's tag, so views are never
        // bound from another layout's slots.
        if (!"layout/discovery_viewpager_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryViewpagerFragmentBinding(bindingComponent, view);
    }
}
