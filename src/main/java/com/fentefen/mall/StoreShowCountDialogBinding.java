/*
 * Wraps a dialog layout with a title, minus and plus buttons around a number field, and cancel and
 * confirm texts. bind verifies the root tag, and the constructor copies each view from the
 * mapBindings array into a public or private final field. markDirty, hasPendingBindings and
 * executeBindings share one flag word under the object's lock. No layout variables or observable
 * fields exist, so a rebind only clears that word.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StoreShowCountDialogBinding extends ViewDataBinding {

    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button addButton;
    public final Button cutButton;
    public final EditText goodNumEdit;
    private final LinearLayout rootLayout;
    public final TextView cancelText;
    public final TextView sureText;
    public final TextView titleText;

    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 6 in the binding array. The constructor reads, for
        // example, the number field from slot 3 and the plus button from slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_shop_cut, 2);
        sViewsWithIds.put(R.id.et_good_num, 3);
        sViewsWithIds.put(R.id.btn_shop_add, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_sure, 6);
    }

    public StoreShowCountDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 for the root plus the six ids above. The count must stay one past
        // the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addButton = (Button) bindings[4];
        this.cutButton = (Button) bindings[2];
        this.goodNumEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.cancelText = (TextView) bindings[5];
        this.sureText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        // Flags the new binding so the first rebind pass runs.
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
            // A nonzero word means a rebind is still owed, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call returns false.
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
            // The flags are copied and zeroed while holding the same lock that markDirty uses.
            mDirtyFlags = 0;
        }
    }

    public static StoreShowCountDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view inflated from another layout or carrying a null tag. The message
        // appends the tag that was actually found.
        if (!"layout/store_show_count_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" +
                    view.getTag());
        }
        return new StoreShowCountDialogBinding(bindingComponent, view);
    }
}
