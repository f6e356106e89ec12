/*
 * Gives typed access to the three text views of the about-us screen under a root LinearLayout; the
 * binding applies no data, so callers fill them directly. The constructor maps the views by id,
 * stores the binding on the root and calls invalidateAll, scheduling an executeBindings pass that
 * only resets mDirtyFlags. bind checks the root's layout tag first.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineAboutUsActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView mailText;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView sloganText;
    public final TextView weChatIdText;

    static {
        // The ids fix slots 1 to 3, which the constructor reads back in reverse order; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.tv_slogan, 1);
        sViewsWithIds.put(R.id.tv_we_chat_id, 2);
        sViewsWithIds.put(R.id.tv_mail, 3);
    }

    public MineAboutUsActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three id-mapped text views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mailText = (TextView) bindings[3];
        this.weChatIdText = (TextView) bindings[2];
        this.sloganText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flag is the whole pass, and hasPendingBindings is false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    public static MineAboutUsActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the exception.
        if ("layout/mine_about_us_activity_0".equals(view.getTag())) {
            return new MineAboutUsActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
