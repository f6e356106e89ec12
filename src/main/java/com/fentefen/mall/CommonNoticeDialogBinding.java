/*
 * Binds the notice dialog's title, content, cancel and confirm text views. mapBindings fills a
 * five-slot array from the root down: slot 0 is the root LinearLayout, and slots 1–4 come from the
 * IDs registered in the static block. The constructor casts each slot into its field. No variables
 * exist, so the binding never writes to the views; its only state is the dirty flag that markDirty
 * sets and executeBindings clears.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
* DataBinder for R.layout.common_notice_dialog
*/
public class CommonNoticeDialogBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    public final TextView tvCancel;
    public final TextView tvContent;
    public final TextView tvSure;
    public final TextView tvTitle;

    static {
        // Slot numbers here decide the constructor's indexes: tv_title at 1 is read back as
        // bindings[1], and tv_sure at 4 as bindings[4].
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_sure, 4);
    }

    private long mDirtyFlags = -1L;

    public CommonNoticeDialogBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[3];
        this.tvContent = (TextView) bindings[2];
        this.tvSure = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(view);
        // Marks the new binding dirty and schedules a rebind, so hasPendingBindings stays true
        // until executeBindings runs once.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static CommonNoticeDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs from this marker, or is null, gets a RuntimeException naming
        // the tag actually found.
        if (!"layout/common_notice_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonNoticeDialogBinding(bindingComponent, view);
    }

}
