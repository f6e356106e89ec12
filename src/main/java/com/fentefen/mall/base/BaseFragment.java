/*
 * Inflates the layout through data binding in onCreateView, then onViewCreated calls init, which
 * runs initView before initData so both hooks can use binding. init is package-private, so a
 * subclass in this package can override it to change when the hooks run. The loading calls go to
 * the host screen's dialog only when that host is a BaseActivity.
 */
package com.fentefen.mall.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the app's fragments: inflates getLayoutId() through data binding and runs the init
 * hooks once the view exists; gives the lifecycle binding the network calls take and the host
 * screen's loading dialog.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends RxFragment {
    protected B binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the framework adds the returned root to the container
        // itself; attaching it here too would add it twice.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // binding is not cleared when the view is destroyed; only the next onCreateView replaces
        // it.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    void init() {
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Each of these aliases returns RxLifecycle's bindToLifecycle, which ends a stream at the
     * lifecycle event that matches the one it was subscribed in.
     */
    public <T> LifecycleTransformer<T> transformer() {
        return bindToLifecycle();
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    public <T> LifecycleTransformer<T> getLifecycleProvider() {
        return bindToLifecycle();
    }

    public <T> LifecycleTransformer<T> getRequestTag() {
        return bindToLifecycle();
    }

    public void showLoading() {
        // Does nothing while detached (getActivity() is null) or when hosted by another activity
        // type.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void hideProgressDialog() {
        hideLoading();
    }
}
