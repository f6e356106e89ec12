/*
 * Binds the share panel layout. The constructor places six option rows and a cancel button from
 * the mapBindings() array into final fields, for callers to attach behaviour to. No listeners or
 * values are bound here, so the flag handling only records whether the first rebinding pass has
 * run.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class DiscoveryShareLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each option view's id maps to a slot from 1 to 7; slot 0 holds the root layout, which is not
     * looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_wechat_friend, 1);
        sViewsWithIds.put(R.id.ll_wechat_moment, 2);
        sViewsWithIds.put(R.id.ll_download, 3);
        sViewsWithIds.put(R.id.ll_copy, 4);
        sViewsWithIds.put(R.id.ll_del, 5);
        sViewsWithIds.put(R.id.ll_holder, 6);
        sViewsWithIds.put(R.id.mBtn_Cancel, 7);
    }

    public final LinearLayout llCopy;

    public final LinearLayout llDel;

    public final LinearLayout llDownload;

    public final LinearLayout llHolder;

    public final LinearLayout llWechatFriend;

    public final LinearLayout llWechatMoment;

    public final Button btnCancel;
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until the first executeBindings() runs.
     */
    private long dirtyFlags = -1;

    public DiscoveryShareLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 8 covers slot 0 plus the seven mapped slots; adding an entry to the map
        // requires raising this count too.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llCopy = (LinearLayout) bindings[4];
        this.llDel = (LinearLayout) bindings[5];
        this.llDownload = (LinearLayout) bindings[3];
        this.llHolder = (LinearLayout) bindings[6];
        this.llWechatFriend = (LinearLayout) bindings[1];
        this.llWechatMoment = (LinearLayout) bindings[2];
        this.btnCancel = (Button) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
                    // Schedules one pass. Once it runs, hasPendingBindings() is false and stays
                    // false until invalidateAll() is called again.
                    invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value would serve, since executeBindings() tests no individual bit.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    // whether any bindings are still waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the result is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    // clears the pending flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static DiscoveryShareLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with a null tag, throws instead of being
        // bound.
        if (!"layout/discovery_share_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryShareLayoutBinding(bindingComponent, view);
    }
}
