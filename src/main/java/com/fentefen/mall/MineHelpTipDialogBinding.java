/*
 * Exposes a WebView and a close TextView from a dialog layout whose LinearLayout root sits in slot
 * 0. The static table places web_view in slot 1 and tv_close in slot 2, and the constructor reads
 * those slots from the three-entry array returned by mapBindings. bind guards construction with a
 * tag check, and the binding cycle only raises and clears mDirtyFlags.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineHelpTipDialogBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout llRoot;
    private long mDirtyFlags;
    public final TextView tvClose;
    public final WebView webView;

    static
    {
        // Slot numbers here must match the indexes read in the constructor: 1 for the WebView, 2
        // for the close text.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.tv_close, 2);
    }

    public MineHelpTipDialogBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Three slots: the root plus two id-mapped views.
        Object[] obj = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        llRoot = (LinearLayout)obj[0];
        llRoot.setTag(null);
        tvClose = (TextView)obj[2];
        // If the view with id web_view is not a WebView, this cast throws.
        webView = (WebView)obj[1];
        setRootTag(view);
        invalidateAll();
    }

    public static MineHelpTipDialogBinding bind(View view, DataBindingComponent bindingComponent)
    {
        if (!"layout/mine_help_tip_dialog_0".equals(view.getTag()))
        {
            // Reached when the tag is absent or names another layout.
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new MineHelpTipDialogBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any nonzero flag word counts as pending work.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // With no variables, one bit is enough to say a pass is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Nothing is pushed into the views; the pass only acknowledges the request by zeroing
            // the flags.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            return;
        }
    }

}
