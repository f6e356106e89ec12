/*
 * Login screen offering two ways in: a phone number with an SMS code, or a third-party login
 * through ThirdPartyLoginHelper. Two text watchers keep phoneValid and codeValid in step with the
 * inputs. updateLoginButton restyles the login button from those flags and also tells onClick
 * whether to call login. Requesting a code locks the phone field and starts a 60-second countdown
 * before calling MallApi.requestCaptcha; onDestroy cancels that countdown. Both ways call
 * MallApi.login, and when rc is 0 they store the token, agent id and login info in UserManager and
 * then go to the home activity.
 */
package com.fentefen.mall.me.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.LocalCache;
import com.fentefen.mall.LoginActivityBinding;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.me.ui.activity.WebViewActivity;
import com.fentefen.mall.network.bean.RequestCaptchaCode;
import com.fentefen.mall.network.bean.RequestLoginBean;
import com.fentefen.mall.network.bean.ResponseCaptchaCode;
import com.fentefen.mall.network.bean.ResponseLoginBean;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.melvabex.sdk.thirdbizlib.login.ThirdPartyLoginHelper;

import io.reactivex.disposables.Disposable;

public class LoginActivity extends BaseActivity<LoginActivityBinding> implements View.OnClickListener {
    /**
     * A new timer is created for each code request; onDestroy cancels it so its ticks stop
     * touching views after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by the text watchers; login goes ahead only when both flags are true.
     */
    private boolean phoneValid = false;
    private boolean codeValid = false;


    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.trackPage(PageNames.LOGIN);
    }

    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Valid means exactly 11 characters starting with "1", e.g. "12345678901"; 10
            // characters, or a first character other than "1", fails. The other characters are not
            // checked.
            if (s.toString().length() == 11 && s.toString().startsWith("1")) {
                phoneValid = true;
                binding.tvGetCode.setBackgroundResource(R.drawable.mine_get_code_press_bg);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                phoneValid = false;
                binding.tvGetCode.setBackgroundResource(R.drawable.splash_login_bg);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.text9));

            }
            // Recomputes the login button's look after every edit to the phone field.
            updateLoginButton();
        }
    };

    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any 6 characters count as a valid code; their content is not checked.
            if (s.toString().length() == 6) {
                codeValid = true;
            } else {
                codeValid = false;
            }
            updateLoginButton();
        }
    };
    /**
     * Used both as the request code in startForResult and as the result code passed to setResult
     * after a phone login.
     */
    private static int requestCode = 10002;
    /**
     * Key under which the entered phone number is returned in the result intent.
     */
    public static String phoneExtraKey = "KEY_PHONE";

    /**
     * After a successful phone login the caller receives the phone number under phoneExtraKey.
     */
    public static void startForResult(Activity activity, String source) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; no result comes back
     * this way.
     */
    public static void start2(Context context, String source) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("source", source);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initViews() {
        // Attaches the helper before any click can trigger a third-party login.
        wechatListener.attach(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvBind.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.ivWeChatLogin.setOnClickListener(this);
        binding.idTitleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goHome();
            }
        });
        binding.etPhoneNumber.addTextChangedListener(phoneWatcher);
        binding.etInputCode.addTextChangedListener(codeWatcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_we_chat_Login:
                // The loading indicator is hidden again only in the helper's success or error
                // callbacks.
                showLoading();
                wechatListener.loginWeChat();
                break;
            case R.id.tv_get_code:
                // Taps are ignored until the phone is valid; during the countdown the button is
                // also disabled.
                if (phoneValid) {
                    requestCaptcha();
                }
                break;
            case R.id.tv_bind:
                // Validity is rechecked on tap, because the button is only restyled, never
                // disabled.
                boolean canLogin = updateLoginButton();
                if (canLogin) {
                    login();
                }
                break;
            case R.id.tv_user_agreement:
                WebViewActivity.start(this, LocalCache.loadConfig().getData().getSetting().getUserAgreement(), getString(R.string.app_name));
                break;
            default:
                break;
        }
    }

    private void requestCaptcha() {
        // Locks the number and the button so the phone cannot change while a code is pending.
        binding.etPhoneNumber.setEnabled(false);
        binding.tvGetCode.setEnabled(false);
        // Runs for 60,000 ms, ticking about once a second; e.g. 59,998 ms left gives 59998 / 1000
        // = 59, shown as "59S".
        countDownTimer = new CountDownTimer(60 * 1000, 999) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                binding.etPhoneNumber.setEnabled(true);
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setText(R.string.phone_auth_code);
                binding.tvGetCode.setBackgroundResource(R.drawable.mine_get_code_press_bg);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.colorAccent));
            }
        }.start();
        binding.tvGetCode.setBackgroundResource(R.drawable.splash_login_bg);
        binding.tvGetCode.setTextColor(getResources().getColor(R.color.text9));
        // The callbacks are empty, so the countdown runs the same whether the request succeeds or
        // fails.
        MallApi.requestCaptcha(
                new RequestCaptchaCode(binding.etPhoneNumber.getText().toString()),
                getLifecycleProvider(),
                new RequestCallback<ResponseCaptchaCode>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ResponseCaptchaCode responseCaptchaCode) {

                    }

                    @Override
                    public void onError(String errorMessage) {

                    }
                }
        );
    }

    private void login() {


        // Phone login sends PHONE_TYPE with the phone number and code, and null in place of a
        // third-party code.
        MallApi.login(new RequestLoginBean(RequestLoginBean.PHONE_TYPE,
                        binding.etPhoneNumber.getText().toString(),
                        binding.etInputCode.getText().toString(),
                        null
                ),
                getLifecycleProvider(),
                new RequestCallback<ResponseLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Loading starts on subscribe and is hidden in both onSuccess and onError.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(ResponseLoginBean responseLoginBean) {
                        hideLoading();
                        // Only a non-null response with rc 0 counts as success.
                        if (responseLoginBean!=null&&responseLoginBean.getRc()==0){

                            // Reuses the launching intent as the result data; onLoginSuccess then
                            // finishes the activity, which delivers the result to a startForResult
                            // caller.
                            Intent intent = getIntent();
                            intent.putExtra(phoneExtraKey, binding.etPhoneNumber.getText().toString());
                            setResult(requestCode, intent);

                            onLoginSuccess(responseLoginBean);
                        }else{
                            // Prefers the server's message and falls back to a generic error when
                            // any part of that chain is null.
                            if (responseLoginBean != null && responseLoginBean.getData() != null
                                    && responseLoginBean.getData().getShowMsg() != null) {
                                ToastUtils.showToast(responseLoginBean.getData().getShowMsg().getMsg());
                            } else {
                                ToastUtils.showToast(getString(R.string.login_error));
                            }
                        }

                    }
                    @Override
                    public void onError(String errorMessage) {
                        hideLoading();
                        ToastUtils.showToast(getString(R.string.login_error));
                    }


                }
        );

    }

    /**
     * Returns phoneValid && codeValid and picks the matching background; the button stays
     * clickable either way.
     */
    private boolean updateLoginButton() {
        boolean canLogin;
        if (phoneValid && codeValid) {
            canLogin = true;
            binding.tvBind.setBackgroundResource(R.drawable.common_btn_press_selector);
        } else {
            canLogin = false;
            binding.tvBind.setBackgroundResource(R.drawable.common_gray_bg_4dp);
        }
        return canLogin;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever requested.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    private void onLoginSuccess(ResponseLoginBean bean) {
        ToastUtils.showToast(getString(R.string.login_success));
        // Assumes getData() is non-null whenever rc is 0.
        UserManager.getInstance().setToken(bean.getData().getToken());
        UserManager.getInstance().setAgentId(bean.getData().getAgentId());
        UserManager.getInstance().setLoginInfo(bean);
        // Stores the token, agent id and login info first, then calls notifyLogout, then leaves
        // for home.
        UserManager.getInstance().notifyLogout();
        goHome();
    }

    /**
     * Hides the keyboard, opens the home activity at tab -1, then finishes this screen.
     */
    public void goHome() {
        AppUtils.hideKeyboard(this, getWindow().getCurrentFocus());
        HomeActivity.startHomeAtTab(this, "LoginActivity", -1);

        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the home activity opens as in goHome.
        super.onBackPressed();
        AppUtils.hideKeyboard(this, getWindow().getCurrentFocus());
        HomeActivity.startHomeAtTab(this, "LoginActivity", -1);
    }

    /**
     * Created in a field initializer; initViews attaches it to this activity.
     */
    private final ThirdPartyLoginHelper wechatListener = new ThirdPartyLoginHelper() {
        @Override
        public void onLoginSuccess(int platformType, String code) {
            super.onLoginSuccess(platformType, code);
            // Exchanges the platform code for a login, with an empty phone number and code.
            MallApi.login(new RequestLoginBean(RequestLoginBean.WECHAT_TYPE, "", "", code), getLifecycleProvider(), new RequestCallback<ResponseLoginBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onSuccess(ResponseLoginBean bean) {
                    hideLoading();
                    // Unlike the phone path, no result intent is set here, so a startForResult
                    // caller gets no phone number.
                    if (bean != null && bean.getRc() == 0) {
                        LoginActivity.this.onLoginSuccess(bean);
                    } else {
                        ToastUtils.showToast(getString(R.string.login_error));
                    }
                    hideLoading();
                }

                @Override
                public void onError(String errorMessage) {
                    ToastUtils.showToast(getString(R.string.login_error));
                    hideLoading();
                }
            });
        }

        @Override
        public void onLoginError(int platformType, String errorMsg) {
            super.onLoginError(platformType, errorMsg);
            hideLoading();
            ToastUtils.showToast(getString(R.string.login_error));
        }

    };
}
