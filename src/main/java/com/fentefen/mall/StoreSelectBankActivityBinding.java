/*
 * Holds typed references to the views of one screen layout: a toolbar, a list, a text view and a
 * side bar. bind checks the root's tag before constructing. The constructor pulls each view out of
 * the array from mapBindings and then schedules a rebind. That rebind has nothing to bind, because
 * the class accepts no variables and watches no observable fields.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fentefen.mall.widget.CommonSelectSideBar;
import com.fentefen.mall.widget.Toolbar;

public class StoreSelectBankActivityBinding extends ViewDataBinding {

    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final TextView dialog;
    public final CommonSelectSideBar sideBar;
    public final ListView sortList;
    public final Toolbar toolbar;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sortlist, 2);
        sViewsWithIds.put(R.id.dialog, 3);
        sViewsWithIds.put(R.id.sidrbar, 4);
    }

    public StoreSelectBankActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 must be one more than the largest slot in sViewsWithIds, since the root uses
        // slot 0 and the four ids use 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dialog = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once the view is found, and setRootTag below then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.sideBar = (CommonSelectSideBar) bindings[4];
        this.sortList = (ListView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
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
            // Any nonzero value counts as pending, including the 1 set during construction.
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
            // Takes the flags and clears them under the lock, so a later markDirty is not lost. No
            // views are updated because there is nothing bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static StoreSelectBankActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected, and so is a view with a null tag, since
        // equals on null is false. The exception message shows the tag that was found.
        if (!"layout/store_select_bank_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" +
                    view.getTag());
        }
        return new StoreSelectBankActivityBinding(bindingComponent, view);
    }
}
