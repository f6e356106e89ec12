/*
 * Collects the settings screen's views into a six-slot binding array: the root comes from its tag
 * at slot 0, and llCustomService, llCustomUs, tvLogout, tvVision and tvUserAgreement come by id at
 * slots 1 to 5. The views are exposed through public fields, and markAllDirty and executeBindings
 * only set and clear the pending flag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the settings screen's views. executeBindings() writes nothing to them, and a single flag bit is enough
 * because no variable is declared.
 */
public class MineSettingActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids placed in slots 1 to 5; tv_vision goes to slot 4 and tv_user_agreement to slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_custom_service, 1);
        sViewsWithIds.put(R.id.ll_custom_us, 2);
        sViewsWithIds.put(R.id.tv_logout, 3);
        sViewsWithIds.put(R.id.tv_vision, 4);
        sViewsWithIds.put(R.id.tv_user_agreement, 5);
    }

    public final LinearLayout llCustomService;
    public final LinearLayout llCustomUs;
    public final TextView tvLogout;
    public final TextView tvUserAgreement;
    public final TextView tvVision;
    private final LinearLayout llRoot;
    private long mDirtyFlags;

    public MineSettingActivityBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Every bit is set first, but markAllDirty at the end of the constructor replaces it with
        // 1.
        this.mDirtyFlags = -1L;
        // Six slots for indices 0 to 5, matching the five registered ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, MineSettingActivityBinding.sIncludes, MineSettingActivityBinding.sViewsWithIds);
        this.llCustomService = (LinearLayout)bindings[1];
        this.llCustomUs = (LinearLayout)bindings[2];
        this.llRoot = (LinearLayout)bindings[0];
        // The root's binding tag is cleared once read; the other five views keep their tags
        // because they were found by id.
        this.llRoot.setTag(null);
        this.tvLogout = (TextView)bindings[3];
        this.tvUserAgreement = (TextView)bindings[5];
        this.tvVision = (TextView)bindings[4];
        this.setRootTag(root);
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or after markAllDirty, until a pass clears the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is refused since no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only effect of a pass is clearing the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    public static MineSettingActivityBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, including a null tag, reaches the exception.
        if ("layout/mine_setting_activity_0".equals(view.getTag())) {
            return new MineSettingActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
