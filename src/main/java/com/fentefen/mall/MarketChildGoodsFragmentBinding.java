/*
 * Gives a fragment layout typed access to its LinearLayout root and the OneRecyclerView inside it,
 * both taken from the array that mapBindings builds. The binding carries no variables, so its work
 * is view lookup plus the dirty-flag cycle. markAllDirty sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

public class MarketChildGoodsFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final OneRecyclerView orvChildGoods;
    public final LinearLayout root;
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.orv_child_goods, 1);
    }

    public MarketChildGoodsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1 comes from R.id.orv_child_goods in viewIds. If the inflated layout lacks that id,
        // bindings[1] stays null and so does orvChildGoods.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.orvChildGoods = (OneRecyclerView) bindings[1];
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
        // Returning false tells callers that no variable id belongs to this layout, so every
        // setVariable call is ignored.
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
            this.dirtyFlags = 0;
        }
    }

    public static MarketChildGoodsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The whole tag string, including the trailing _0, must match exactly. A view inflated
        // from any other layout is rejected.
        if ("layout/market_child_goods_fragment_0".equals(view.getTag())) {
            return new MarketChildGoodsFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
