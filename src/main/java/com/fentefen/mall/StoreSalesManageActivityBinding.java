/*
 * Binds a screen that exposes a back image, title, container and ExpandableListView, and routes
 * clicks on the start-time and end-time texts to a DateRangeListener view model. setViewModel
 * stores the model, sets a dirty bit and requests a rebind. executeBindings then copies and clears
 * the flags under the lock. For a non-null model, it reuses or creates the two listener objects,
 * points them at the model and attaches them. A null model leaves both time texts with null
 * listeners, while the cached listener objects keep their last handler.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StoreSalesManageActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ExpandableListView salesListView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView titleText;
    /**
     * Created on the first pass that has a model and reused afterwards; only their handler
     * changes.
     */
    private StartTimeClickListener startTimeListener;
    private EndTimeClickListener endTimeListener;
    /**
     * setViewModel() sets bit 0 (value 1) and markAllDirty() sets bit 1 (value 2). executeBindings() rebinds the
     * listeners when either bit is set.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private DateRangeListener viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views found by id are listed here, in slots 3 to 6. Slots 1 and 2 are the time
        // texts whose tags the constructor clears, and slot 0 is the root, for 7 slots in all.
        sViewsWithIds.put(R.id.ll_container, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.elv_sales, 6);
    }

    public StoreSalesManageActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.salesListView = (ExpandableListView) bindings[6];
        this.backImage = (ImageView) bindings[4];
        this.containerLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.endTimeText = (TextView) bindings[2];
        this.endTimeText.setTag(null);
        this.startTimeText = (TextView) bindings[1];
        this.startTimeText.setTag(null);
        this.titleText = (TextView) bindings[5];
        setRootTag(root);
        // Sets the flags to 2, so the first pass refreshes the listeners if a model is already
        // stored by then.
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 2;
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

    public void setViewModel(@Nullable DateRangeListener viewModel) {
        // The field is written before the flag, so a executeBindings() pass that clears this flag also sees this
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(2);
        // Requests a rebind so that executeBindings picks up the new bit on its next pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        StartTimeClickListener startTimePageListener = null;
        EndTimeClickListener endTimePageListener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DateRangeListener viewModel = this.viewModel;
        // Example: setViewModel after an earlier pass leaves the flags at 1, and 1 & 3 = 1, so a
        // non-null model refreshes both listeners. setViewModel(null) reaches the block below with
        // both locals still null.
        if (((dirtyFlags & 3) != 0L) && viewModel != null) {
            if (this.startTimeListener == null) {
                this.startTimeListener = new StartTimeClickListener();
                // Assigning setHandler's result keeps the instance, because it returns this for a
                // non-null handler.
                this.startTimeListener = this.startTimeListener.setHandler(viewModel);
            } else {
                this.startTimeListener = this.startTimeListener.setHandler(viewModel);
            }

            if (this.endTimeListener == null) {
                this.endTimeListener = new EndTimeClickListener();
                this.endTimeListener = this.endTimeListener.setHandler(viewModel);
            } else {
                this.endTimeListener = this.endTimeListener.setHandler(viewModel);
            }

            startTimePageListener = this.startTimeListener;
            endTimePageListener = this.endTimeListener;
        }

        // Runs whenever a bit is set, with or without a model, so a null model clears the click
        // listeners on both texts.
        if ((dirtyFlags & 3) != 0L) {
            this.endTimeText.setOnClickListener(endTimePageListener);
            this.startTimeText.setOnClickListener(startTimePageListener);
        }
    }

    @NonNull
    public static StoreSalesManageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/store_sales_manage_activity_0".equals(view.getTag())) {
            // A null or different tag throws, naming the tag that was found.
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new StoreSalesManageActivityBinding(bindingComponent, view);
        }
    }

    public static class EndTimeClickListener implements OnClickListener {
        private DateRangeListener handler;

        /**
         * Returns null for a null handler and this otherwise, so the result can be assigned
         * straight back to the cached field.
         */
        public EndTimeClickListener setHandler(DateRangeListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // handler is non-null whenever executeBindings() attached this listener, because executeBindings() passes only a
            // non-null view model.
            this.handler.toChooseEndTime(view);
        }
    }

    public static class StartTimeClickListener implements OnClickListener {
        private DateRangeListener handler;

        public StartTimeClickListener setHandler(DateRangeListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Like EndTimeClickListener, this relies on executeBindings having set a non-null
            // handler before the listener is attached.
            this.handler.toChooseStartTime(view);
        }
    }
}
