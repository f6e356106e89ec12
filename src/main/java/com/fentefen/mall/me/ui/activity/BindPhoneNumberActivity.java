/*
 * Binds a phone number to the current user using an SMS code. Two text watchers keep isPhoneValid
 * (11 characters starting with "1") and isCodeValid (6 characters) up to date and restyle the
 * buttons. Get-code sends a captcha request only when the phone is valid, and bind calls the bind
 * API only when both flags are true. Requesting a code locks the phone field and the button for a
 * 60-second countdown, which onDestroy cancels. A bind with rc 0 returns the phone number in the
 * result intent, notifies UserManager and finishes.
 */
package com.fentefen.mall.me.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fentefen.mall.BindPhoneNumberActivityBinding;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.bean.RequestCaptchaCode;
import com.fentefen.mall.network.bean.RequestUserBindBean;
import com.fentefen.mall.network.bean.ResponseCaptchaCode;
import com.fentefen.mall.network.bean.ResponseUserBindBean;
import com.fentefen.mall.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 绑定手机号
 */
public class BindPhoneNumberActivity extends BaseActivity<BindPhoneNumberActivityBinding> implements View.OnClickListener {

    /**
     * Request code used by start3; bindPhone also passes it to setResult as the result code.
     */
    private static int REQUEST_BIND = 10001;
    public static String EXTRA_PHONE = "KEY_PHONE";

    /**
     * Launches for a result, so the caller's onActivityResult receives the bound number under
     * EXTRA_PHONE.
     */
    public static void start3(Activity context, String source) {
        Intent intent = new Intent(context, BindPhoneNumberActivity.class);
        intent.putExtra("source", source);
        context.startActivityForResult(intent, REQUEST_BIND);
    }

    private CountDownTimer countDownTimer;

    private boolean isPhoneValid = false;
    private boolean isCodeValid = false;

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.onPageShow(PageNames.BIND_PHONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bind_phone_number_activity;
    }

    @Override
    protected void initData() {
        initListeners();
    }

    private void initListeners() {
        binding.tvBind.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.etPhoneNumber.addTextChangedListener(phoneWatcher);
        binding.etInputCode.addTextChangedListener(codeWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind:
                // refreshBindButton recomputes the bind state, restyles the button and returns it,
                // so binding proceeds only when both inputs are valid.
                boolean enable = refreshBindButton();
                if (enable){
                    bindPhone();
                }
                break;
            case R.id.tv_get_code:
                if (isPhoneValid){
                    requestCaptcha();
                }
                break;
        }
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
            // Checks only length and first character: an 11-character text starting with "1"
            // passes, while 10 characters or a leading "2" fails.
            if (s.toString().length() == 11 && s.toString().startsWith("1")){
                isPhoneValid = true;
                binding.tvGetCode.setBackgroundResource(R.drawable.mine_get_code_press_bg);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                isPhoneValid = false;
                binding.tvGetCode.setBackgroundResource(R.drawable.splash_login_bg);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.text9));
            }
            // Phone validity feeds the bind state, so the bind button is restyled on every edit.
            refreshBindButton();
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
            // Only the length is checked, so any six characters count as a code.
            if (s.toString().length() == 6){
                isCodeValid = true;
            } else {
                isCodeValid = false;
            }
            refreshBindButton();
        }
    };

    private boolean refreshBindButton(){
        if (isPhoneValid && isCodeValid){
            binding.tvBind.setBackgroundResource(R.drawable.common_btn_press_selector);
            return true;
        } else {
            binding.tvBind.setBackgroundResource(R.drawable.common_gray_bg_4dp);
            return false;
        }
    }

    private void requestCaptcha(){
        binding.etPhoneNumber.setEnabled(false);
        binding.tvGetCode.setEnabled(false);
        // A 60,000 ms countdown with ticks just under a second; the label shows whole seconds
        // left, so 59,400 ms remaining shows "59S".
        countDownTimer = new CountDownTimer(1000 * 60, 999) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText((millisUntilFinished / 1000) + "S");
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
        // Greys the get-code button for the countdown; onFinish restores the accent style whatever
        // the phone field now holds.
        binding.tvGetCode.setBackgroundResource(R.drawable.splash_login_bg);
        binding.tvGetCode.setTextColor(getResources().getColor(R.color.text9));

        // The captcha callbacks do nothing, so the countdown runs whether or not the request
        // succeeds.
        MallApi.requestCaptcha(new RequestCaptchaCode(binding.etPhoneNumber.getText().toString()), bindLifecycle(), new RequestCallback<ResponseCaptchaCode>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ResponseCaptchaCode response) {
            }

            @Override
            public void onError(String e) {
            }
        });
    }

    private void bindPhone(){
        MallApi.bindUser(new RequestUserBindBean(RequestUserBindBean.PHONE_TYPE, binding.etPhoneNumber.getText().toString(), binding.etInputCode.getText().toString()),
                bindLifecycle(), new RequestCallback<ResponseUserBindBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading is shown on subscribe and dismissed in both onSuccess and onError.
                showLoading();
            }

            @Override
            public void onSuccess(ResponseUserBindBean response) {
                dismissLoading();
                try {
                    // Only rc 0 counts as a successful bind.
                    if (response != null && response.getRc() == 0){
                        Intent intent= getIntent();
                        intent.putExtra(EXTRA_PHONE, binding.etPhoneNumber.getText().toString());
                        // Callers receive REQUEST_BIND (10001) as the result code, along with the
                        // phone number extra.
                        setResult(REQUEST_BIND,intent);
                        UserManager.getInstance().notifyLogout();
                        finish();
                    }
                    // Any server message flagged for display is toasted, whether or not the bind
                    // succeeded; exceptions in this block are logged by ExceptionLogger.
                    if (response.getData().getShowMsg().isIsShow()){
                      ToastUtils.show(response.getData().getShowMsg().getMsg());
                    }
                } catch (Exception e){
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String e) {
                dismissLoading();
                ToastUtils.show("服务器异常，稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code has been requested; cancelling it stops further ticks
        // from touching the views.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
