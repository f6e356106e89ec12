/*
 * Exposes the views of one mine_express_good_item row as fields and binds no data. rootLayout is
 * public here, so callers can reach the row's root directly. bind checks the tag; the constructor
 * reads five mapBindings slots, clears the root tag, attaches itself and calls invalidateAll, and
 * executeBindings later zeroes mDirtyFlags under the instance lock.
 */
package com.fentefen.mall;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineExpressGoodItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView countText;
    public final TextView expressDetailText;
    private long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView statusText;

    static {
        // Slots 1 to 4 follow insertion order: status, express detail, recycler and count; slot 0
        // is the root.
        sViewsWithIds.put(R.id.tv_status, 1);
        sViewsWithIds.put(R.id.tv_express_detail, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
    }

    public MineExpressGoodItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is cast to the support-library RecyclerView; another class at recycler_view would
        // throw ClassCastException.
        this.recyclerView = (RecyclerView) bindings[3];
        this.countText = (TextView) bindings[4];
        this.expressDetailText = (TextView) bindings[2];
        this.statusText = (TextView) bindings[1];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, since invalidateAll
        // leaves them at 1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static MineExpressGoodItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The comparison runs on the literal, so a null tag throws the same RuntimeException as a
        // wrong one.
        if (!"layout/mine_express_good_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MineExpressGoodItemBinding(bindingComponent, view);
    }
}
