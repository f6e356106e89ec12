/*
 * Holds references to a simple row layout: a LinearLayout root with two texts and an image. bind
 * checks the root tag, and the constructor fills the final fields from the mapBindings array. One
 * flag word under the object's lock tracks pending rebinds, and executeBindings only clears it.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TestItemLayoutBinding extends ViewDataBinding {

    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView iconImage;
    private final LinearLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The first text takes slot 1, the second text slot 2, and the image slot 3.
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.tv2, 2);
        sViewsWithIds.put(R.id.iv, 3);
    }

    public TestItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three views mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.secondText = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding marked as pending until the first rebind pass.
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
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is supported, so the result is always false.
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
            // Reads and resets the flags under the lock. Nothing else is bound.
            mDirtyFlags = 0;
        }
    }

    public static TestItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is null or does not match this layout. The tag is included in the
        // message.
        if (!"layout/test_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" +
                    view.getTag());
        }
        return new TestItemLayoutBinding(bindingComponent, view);
    }
}
