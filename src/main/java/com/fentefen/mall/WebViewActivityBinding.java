/*
 * Binds the views of layout web_view_activity: the root sits in slot 0, and the toolbar, loading
 * progress bar, progress layout and web view sit in slots 1 to 4 through the static ID table. It
 * follows the same dirty-flag pattern as the other bindings, with no variables and executeBindings
 * only clearing the flag. bind() accepts only a view tagged with this layout.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.fentefen.mall.widget.Toolbar;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class WebViewActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Passed to mapBindings as its included-layouts argument. The ID-to-slot table is
     * viewIdSparseArray2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts viewIdSparseArray = null;

    private static final SparseIntArray viewIdSparseArray2;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final ProgressLinearLayout parentLayout;
    public final ProgressBar progressBarLoading;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The array has 5 slots: the root at 0 plus the four mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, viewIdSparseArray, viewIdSparseArray2);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.parentLayout = (ProgressLinearLayout) bindings[3];
        this.progressBarLoading = (ProgressBar) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.webView = (WebView) bindings[4];
        setRootTag(root);
        markDirty();
    }

    /**
     * Sets the flag under the lock, then requests a rebind outside it.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any markDirty until executeBindings resets the flag.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdSparseArray2 = sparseIntArray;
        // The slot order must match the constructor: toolbar at 1, progress bar at 2, parent
        // layout at 3, web view at 4.
        sparseIntArray.put(R.id.toolbar, 1);
        viewIdSparseArray2.put(R.id.progress_bar_loading, 2);
        viewIdSparseArray2.put(R.id.parent, 3);
        viewIdSparseArray2.put(R.id.web, 4);
    }

    public static WebViewActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with a different or null tag throws a RuntimeException naming that tag.
        if ("layout/web_view_activity_0".equals(view.getTag())) {
            return new WebViewActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
