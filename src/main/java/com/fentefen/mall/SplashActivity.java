/*
 * Shows a fullscreen splash that, 1.5 s after initViews, requests phone-state and storage
 * permissions, opens HomeActivity and finishes. A third-party login path is also wired: a click on
 * tv_login starts a WeChat login in ThirdPartyLoginHelper, and activity results are forwarded to
 * that helper. On success the auth code is exchanged through MallApi.login, and then the same
 * permission-and-enter step runs. Back opens home on tab 0 directly.
 */
package com.fentefen.mall;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.bean.RequestLoginBean;
import com.fentefen.mall.network.bean.ResponseLoginBean;
import com.fentefen.mall.utils.ToastUtils;
import com.melvabex.sdk.thirdbizlib.login.ThirdPartyLoginHelper;

import io.reactivex.disposables.Disposable;

public class SplashActivity extends BaseActivity<SplashActivityLayoutBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity_layout;
    }

    @Override
    protected void initViews() {
        // Attaches the login helper to this activity before any click can start a login.
        loginListener.attach(this);
        binding.loginButton.setOnClickListener(this);
        binding.loginButton.setVisibility(UserManager.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
        binding.loginButton.setVisibility(View.GONE);
        // After 1.5 s the splash asks for permissions and moves on to home without waiting for any
        // click, unless back has already left for home.
        binding.loginButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    requestPermissionsAndEnter();
                }
            }
        }, 1500L);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // requestWindowFeature only takes effect before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                showLoading();
                loginListener.loginWeChat();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Starts home on tab 0 before super finishes the splash, so back leads to home instead of
        // closing the app; the pending 1.5 s task then sees isFinishing and does nothing.
        HomeActivity.startHomeAtTab(this, "SplashActivity", 0);
        super.onBackPressed();
    }

    private void requestPermissionsAndEnter() {
        //启动应用申请权限
        permissionRequester.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            HomeActivity.startHome(SplashActivity.this, "SplashActivity");
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the helper so the third-party login can report through
        // onLoginSuccess or onLoginError.
        loginListener.handleActivityResult(requestCode, resultCode, data);
    }

    private final ThirdPartyLoginHelper loginListener = new ThirdPartyLoginHelper() {
        @Override
        public void onLoginSuccess(int typ, String authCode) {
            super.onLoginSuccess(typ, authCode);
            MallApi.login(new RequestLoginBean(2, "", "", authCode), getTransformer(), new RequestCallback<ResponseLoginBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(ResponseLoginBean apiResponse) {
                    hideLoading();
                    // On rc 0 the token and agent id are stored before moving on, so home starts
                    // with the new login in place.
                    if (apiResponse.getRc() == 0) {
                        ToastUtils.show(R.string.login_success);
                        UserManager.getInstance().setToken(apiResponse.getData().getToken());
                        UserManager.getInstance().setAgentId(apiResponse.getData().getAgentId());
                        requestPermissionsAndEnter();
                    } else {
                        ToastUtils.show(R.string.login_error);
                    }
                    hideLoading();
                }

                @Override
                public void onError(String errorContent) {
                    ToastUtils.show(R.string.login_error);
                    hideLoading();
                }
            });
        }

        @Override
        public void onLoginError(int type, String errorContent) {
            super.onLoginError(type, errorContent);
            // Hides the loading indicator that onClick showed.
            hideLoading();
            ToastUtils.show(R.string.login_error);
        }
    };
}
