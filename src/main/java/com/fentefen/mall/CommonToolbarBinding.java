/*
 * Exposes the toolbar's back icon, title, confirm icon and root layout as public fields. Each is
 * cast from the four-slot array that mapBindings builds: slot 0 is the root, and slots 1–3 follow
 * the IDs put in the static block. With no variables, setVariable and onFieldChange both return
 * false, and executeBindings does nothing but clear the dirty flag.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
* DataBinder for R.layout.common_toolbar
*/
public class CommonToolbarBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView ivBack;
    public final ImageView ivConfirm;
    /**
     * Public, so callers reach the container directly; the constructor also clears its tag before
     * setRootTag.
     */
    public final LinearLayout rootLayout;
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_confirm, 3);
    }

    /**
     * Nonzero from the start, so hasPendingBindings is true until the first executeBindings;
     * markDirty later sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public CommonToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The count 4 has to cover the root plus the three registered IDs; an index past the
        // array's end would throw in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivConfirm = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        setRootTag(view);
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

    public static CommonToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this string, null included, with a
        // RuntimeException.
        if (!"layout/common_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonToolbarBinding(bindingComponent, view);
    }

}
