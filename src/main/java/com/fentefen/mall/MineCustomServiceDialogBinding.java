/*
 * Exposes the title, content, cancel and sure texts of the mine_custom_service_dialog layout as
 * fields, binding no data. bind verifies the root's tag, then the constructor reads five
 * mapBindings slots, clears the root tag and calls invalidateAll. mDirtyFlags, guarded by the
 * instance lock, is set there and zeroed by executeBindings, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineCustomServiceDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView cancelText;
    public final TextView contentText;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView sureText;
    public final TextView titleText;

    static {
        // Ids take slots 1 to 4 in order; slot 0 stays for the root, hence size 5 below.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_sure, 4);
    }

    public MineCustomServiceDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 3 and 4 hold tv_cancel and tv_sure, so these fields follow the map, not the
        // declaration order.
        this.cancelText = (TextView) bindings[3];
        this.contentText = (TextView) bindings[2];
        this.sureText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[1];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call replaces the initial -1 with 1; either value counts as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    public static MineCustomServiceDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any tag but this exact string, null included, makes bind throw.
        if (!"layout/mine_custom_service_dialog_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MineCustomServiceDialogBinding(bindingComponent, view);
    }
}
