/*
 * Binds the goods search screen and routes two click targets to one SearchActionListener.
 * setHandler() stores the listener, sets dirty bit 1 and requests a rebind. executeBindings() then
 * points two reusable click adapters at it: cancel-icon clicks go to toCancel() and search-text
 * clicks go to toSearch(). The edit field, history tags, progress layout, goods list and toolbar
 * are only exposed as fields.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.flowlayout.TagFlowLayout;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class MarketGoodsSearchActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This and searchListener are created on the first pass that has a handler and are kept
     * afterwards, so later passes re-point the same objects instead of allocating new ones.
     */
    private CancelClickListener cancelListener;
    private SearchActionListener handler;
    public final TagFlowLayout historyFlowLayout;
    private long mDirtyFlags = -1;
    public final ImageView cancelIcon;
    public final TextView columnsText;
    public final OneRecyclerView goodsList;
    public final ProgressLinearLayout progressLayout;
    public final EditText searchEditText;
    private SearchClickListener searchListener;
    public final LinearLayout searchLayout;
    public final TextView searchText;
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;

    /**
     * Adapts View.OnClickListener to the handler's toCancel(), reading the handler stored by
     * setHandler() on each click.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private SearchActionListener handler;

        public CancelClickListener setHandler(SearchActionListener handler) {
            this.handler = handler;
            // Returns null for a null handler, so the view gets no listener at all; otherwise it
            // returns itself, ready for setOnClickListener().
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.toCancel(view);
        }
    }

    /**
     * Same pattern as CancelClickListener, but clicks go to the handler's toSearch().
     */
    public static class SearchClickListener implements View.OnClickListener {
        private SearchActionListener handler;

        public SearchClickListener setHandler(SearchActionListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.toSearch(view);
        }
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.tv_columns, 6);
        sViewsWithIds.put(R.id.fl_history, 7);
        sViewsWithIds.put(R.id.progress_parent, 8);
        sViewsWithIds.put(R.id.orv_goods, 9);
    }

    public MarketGoodsSearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9: slots 0 to 2 are matched by binding tag and slots 3 to 9 through the
        // id table above.
        Object[] objects = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.searchEditText = (EditText) objects[4];
        this.historyFlowLayout = (TagFlowLayout) objects[7];
        this.cancelIcon = (ImageView) objects[1];
        this.cancelIcon.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.searchLayout = (LinearLayout) objects[5];
        this.goodsList = (OneRecyclerView) objects[9];
        this.progressLayout = (ProgressLinearLayout) objects[8];
        this.toolbar = (Toolbar) objects[3];
        this.searchText = (TextView) objects[2];
        this.searchText.setTag(null);
        this.columnsText = (TextView) objects[6];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Overwrites the flags with 2, which matches mask 3, so the next pass installs both
            // click listeners again.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    // True while bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no id, so the handler can be set only through setHandler().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setHandler(SearchActionListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 records a new handler without clearing a pending bit 2.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // Pushes pending changes to the views; listeners are reused across bindings.
    @Override
    protected void executeBindings() {
        View.OnClickListener handlerToCancel = null;
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flags under one lock, so a setHandler() that runs during the
            // pass schedules a fresh one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchActionListener handler = this.handler;
        android.view.View.OnClickListener handlerToSearch = null;
        // Example: setHandler(h) after construction leaves flags at 3, so both adapters are
        // created once, pointed at h and returned. With a null handler this block is skipped and
        // both locals stay null.
        if (!((dirtyFlags & 3) == 0 || handler == null)) {
            if (this.searchListener == null) {
                this.searchListener = new SearchClickListener();
            }
            // Re-pointing a reused adapter means a later handler also takes over clicks on views
            // where this adapter is already installed.
            handlerToSearch = this.searchListener.setHandler(handler);
            if (this.cancelListener == null) {
                this.cancelListener = new CancelClickListener();
            }
            handlerToCancel = this.cancelListener.setHandler(handler);
        }
        // Runs for any pending bit, so with a null handler both views receive a null listener and
        // lose their click handling.
        if ((dirtyFlags & 3) != 0) {
            this.cancelIcon.setOnClickListener(handlerToCancel);
            this.searchText.setOnClickListener(handlerToSearch);
        }
    }

    public static MarketGoodsSearchActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; any other tag throws.
        if ("layout/market_goods_search_activity_0".equals(view.getTag())) {
            return new MarketGoodsSearchActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
