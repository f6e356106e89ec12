/*
 * Exposes the root and one text view of the mine_custom_invite_explain layout as fields, with no
 * data binding. bind checks the tag, and the constructor fills contentText from slot 1 of the
 * mapBindings array before scheduling a first pass. That pass reaches executeBindings, which just
 * zeroes mDirtyFlags under the instance lock shared with invalidateAll and hasPendingBindings.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineCustomInviteExplainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView contentText;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    public MineCustomInviteExplainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root, 1 for R.id.tv_content.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);


        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout-name tag checked in bind, after which setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        setRootTag(root);

        // Sets mDirtyFlags to 1 and requests a pass, so hasPendingBindings is true until
        // executeBindings runs.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused.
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

    public static MineCustomInviteExplainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null tag fails the literal's equals and throws the same way as a wrong tag.
        if (!"layout/mine_custom_invite_explain_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MineCustomInviteExplainBinding(bindingComponent, view);
    }
}
