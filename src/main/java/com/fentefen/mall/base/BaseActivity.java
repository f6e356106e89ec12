package com.fentefen.mall.base;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.fentefen.mall.PermissionRequester2;
import com.fentefen.mall.R;
import com.fentefen.mall.utils.InputMethodLeakFixer;
import com.fentefen.mall.utils.StatusBarUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens: sets the window up, binds getLayoutId() through data binding, then
 * runs the init hooks; holds the loading dialog, the permission requester and the lifecycle binding
 * the network calls take.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends RxAppCompatActivity {
    protected B binding;
    /** One requester under the three names the screens use. */
    protected PermissionRequester2 permissionRequester, rxPermissions, permissions;
    protected ImmersionBar immersionBar;
    protected Bundle savedInstanceState;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        initWindow();
        permissionRequester = rxPermissions = permissions = new PermissionRequester2(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initImmersionBar();
        initView();
        initViews();
        initData();
    }

    protected abstract int getLayoutId();

    /** Runs before the layout is set, for window features and flags. */
    public void initWindow() {
    }

    /** Subclasses that colour the status bar set immersionBar up here. */
    public void initImmersionBar() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    public <T> LifecycleTransformer<T> getTransformer() {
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
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            loadingDialog.setContentView(R.layout.dialog_progress);
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showSubmitLoading() {
        showLoading();
    }

    public void hideSubmitLoading() {
        hideLoading();
    }

    /** Pads a title bar drawn under a see-through status bar down below it. */
    protected void fixBar(View toolbar) {
        StatusBarUtils.applyStatusBarPadding(toolbar);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
        InputMethodLeakFixer.clearInputMethodReferences(this);
    }
}
