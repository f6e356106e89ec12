package com.fentefen.mall.base;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.fentefen.mall.utils.StatusBarUtils;

/**
 * Fragment base for pager pages: tells when the page becomes visible or hidden to the user, and
 * with the "extra_lazy" argument runs its init hooks only when the page is first shown.
 */
public abstract class BaseFragment2<B extends ViewDataBinding> extends BaseFragment<B> {
    private boolean initialized;
    private boolean shown;

    @Override
    void init() {
        boolean lazy = getArguments() != null && getArguments().getBoolean("extra_lazy");
        if (!lazy || getUserVisibleHint()) {
            runInit();
        }
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    private void runInit() {
        initialized = true;
        initView();
        initViews();
        initData();
    }

    protected void initViews() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (binding == null || !changed) {
            return;
        }
        if (isVisibleToUser && !initialized) {
            runInit();
        }
        dispatchVisible(isVisibleToUser);
    }

    private void dispatchVisible(boolean visible) {
        if (visible) {
            if (shown) {
                onRefreshData();
            }
            shown = true;
            onVisible();
        } else {
            onInvisible();
            onPageStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onPageStop();
        }
    }

    /** The page has become the one shown to the user. */
    public void onVisible() {
    }

    /** The page has been swapped out of sight. */
    public void onInvisible() {
    }

    /** The user has stopped seeing the page (hidden or paused). */
    public void onPageStop() {
    }

    /** The page is shown again after its first showing. */
    public void onRefreshData() {
    }

    /** Pads a title bar down below the status bar. */
    protected void setToolbar(View toolbar) {
        StatusBarUtils.applyStatusBarPadding(toolbar);
    }

    protected void initToolbar(View toolbar) {
        setToolbar(toolbar);
    }
}
