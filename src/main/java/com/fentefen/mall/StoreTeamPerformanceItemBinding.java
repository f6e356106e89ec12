/*
 * Binds one list-row layout whose root is a RelativeLayout holding name, phone, time and money
 * texts. bind checks the root tag, and the constructor maps each text into a public final field.
 * Dirty tracking uses one flag word under the object's lock, set by markDirty and cleared by
 * executeBindings. Nothing else is bound.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StoreTeamPerformanceItemBinding extends ViewDataBinding {

    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    public final TextView moneyText;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView timeText;

    static {
        sIncludes = null;
        // Slots 1 to 4 are assigned in order: name, phone, time, money. Slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
    }

    public StoreTeamPerformanceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four texts. The count must exceed the highest slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding there.
        this.rootLayout.setTag(null);
        this.moneyText = (TextView) bindings[4];
        this.nameText = (TextView) bindings[1];
        this.phoneText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work for any nonzero flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids and returns false for all of them.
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
            // Reads and zeroes the flags under the lock. No views are updated.
            mDirtyFlags = 0;
        }
    }

    public static StoreTeamPerformanceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is null or belongs to another layout causes a RuntimeException that
        // quotes the tag.
        if (!"layout/store_team_performance_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" +
                    view.getTag());
        }
        return new StoreTeamPerformanceItemBinding(bindingComponent, view);
    }
}
