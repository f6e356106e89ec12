/*
 * Gathers the share dialog's views into a six-slot binding array: the root comes from its tag at
 * slot 0, and the recommend text, the two share rows, the poster row and the post title come by id
 * at slots 1 to 5. The public fields give the dialog's code these views, and markAllDirty and
 * executeBindings only set and clear the pending flag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the share dialog's views. Nothing is bound, so executeBindings() only clears the single flag bit.
 */
public class MineShareDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot: tv_recommend 1, ll_share_we_chat 2, ll_share_to_circle 3,
     * ll_create_poster 4 and tv_post_title 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_recommend, 1);
        sViewsWithIds.put(R.id.ll_share_we_chat, 2);
        sViewsWithIds.put(R.id.ll_share_to_circle, 3);
        sViewsWithIds.put(R.id.ll_create_poster, 4);
        sViewsWithIds.put(R.id.tv_post_title, 5);
    }

    public final LinearLayout llCreatePoster;
    public final LinearLayout llShareToCircle;
    public final LinearLayout llShareWeChat;
    public final TextView tvPostTitle;
    public final TextView tvRecommend;
    private final LinearLayout llRoot;
    private long mDirtyFlags;

    public MineShareDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Every bit is set first, but markAllDirty at the end of the constructor replaces it with
        // 1.
        this.mDirtyFlags = -1L;
        // Six slots, indices 0 to 5, with only the root found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, MineShareDialogBinding.sIncludes, MineShareDialogBinding.sViewsWithIds);
        this.llCreatePoster = (LinearLayout)bindings[4];
        this.llShareToCircle = (LinearLayout)bindings[3];
        this.llShareWeChat = (LinearLayout)bindings[2];
        this.llRoot = (LinearLayout)bindings[0];
        // Clears the root's binding tag after it has been read into the array.
        this.llRoot.setTag(null);
        this.tvPostTitle = (TextView)bindings[5];
        this.tvRecommend = (TextView)bindings[1];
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
            // True from construction, or after markAllDirty, until executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public static MineShareDialogBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws.
        if ("layout/mine_share_dialog_0".equals(view.getTag())) {
            return new MineShareDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
