/*
 * Gives typed access to a performance screen's views: a toolbar, four header text views and a
 * OneRecyclerView list. bind accepts only a root tagged for this layout and passes it to the
 * constructor. The constructor looks up all views through mapBindings and records the binding on
 * the root. A shared flag word, guarded by the object's lock, tracks whether a rebind is owed. The
 * rebind clears that word because no variables or observable fields are bound.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

public class StoreTeamPerformanceActivityBinding extends ViewDataBinding {

    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final OneRecyclerView teamList;
    public final Toolbar toolbar;
    public final TextView moneyText;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView timeText;

    static {
        sIncludes = null;
        // Assigns slots 1 to 6: the toolbar first, then the name, phone, time and money texts,
        // then the list at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.orv_team_performance, 6);
    }

    public StoreTeamPerformanceActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 7 covers the root in slot 0 and the six mapped ids. Adding an id to
        // sViewsWithIds means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        this.teamList = (OneRecyclerView) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        this.moneyText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[2];
        this.phoneText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
        setRootTag(root);
        // Makes hasPendingBindings true until the first executeBindings runs.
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
            // True whenever the word is nonzero. Only executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares none here.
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
            // Clears the flags atomically with the read, so a concurrent markDirty sets them again
            // rather than being dropped.
            mDirtyFlags = 0;
        }
    }

    public static StoreTeamPerformanceActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any other tag, including null. The message contains the
        // tag that was found.
        if (!"layout/store_team_performance_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" +
                    view.getTag());
        }
        return new StoreTeamPerformanceActivityBinding(bindingComponent, view);
    }
}
