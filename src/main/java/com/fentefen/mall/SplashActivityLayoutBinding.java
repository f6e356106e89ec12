/*
 * Holds the views of the splash screen: the root RelativeLayout and a login text view found by id.
 * No variables are declared, so setVariable rejects every id and executeBindings only clears the
 * dirty state. The constructor maps the views and requests one rebind. bind() builds the object
 * only for a root that carries this layout's tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SplashActivityLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    public final TextView loginButton;
    private final RelativeLayout rootLayout;

    static {
        // Slot 1 is the login text; the root is slot 0.
        sViewsWithIds.put(R.id.tv_login, 1);
    }

    public SplashActivityLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1L sets every bit, so hasPendingBindings() is true until the first executeBindings().
        this.mDirtyFlags = -1L;
        // 2 slots: root and login text.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag held the layout marker checked by bind(). It is cleared after
        // mapping, and setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.loginButton = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be executed.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so a generic setVariable call always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // No variables are bound here; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static SplashActivityLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A null or different tag fails equals and throws,
        // with the tag it found in the message.
        if ("layout/splash_activity_layout_0".equals(view.getTag())) {
            return new SplashActivityLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
