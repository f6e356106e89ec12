/*
 * Holds references to the toolbar and video player of a fullscreen layout. It binds no data, so
 * its dirty flag only records whether a pass is pending. The constructor maps three slots, clears
 * the root's tag and schedules a rebind, and executeBindings just consumes the flag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.jzvd.JZVideoPlayerStandard;

import com.fentefen.mall.widget.Toolbar;

public class DiscoveryDetailFullscreenActivityBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the constructor. Slot 0 is the root and is not
        // listed.
        sViewsWithIds.put(R.id.videoplayer, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    private final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final JZVideoPlayerStandard videoPlayer;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public DiscoveryDetailFullscreenActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 is one more than the highest slot used, 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once it is captured; the other two views keep theirs.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.videoPlayer = (JZVideoPlayerStandard) bindings[1];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // 0x1 is the only flag in this class. Any nonzero value makes hasPendingBindings() report pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
    }
    
    /**
     * Throws RuntimeException unless the root carries this layout's tag, including when the tag is
     * null.
     */
    public static DiscoveryDetailFullscreenActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/discovery_detail_fullscreen_activity_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new DiscoveryDetailFullscreenActivityBinding(bindingComponent, view);
    }
}
