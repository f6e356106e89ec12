/*
 * Withdrawal form that moves a store balance to either an Alipay account or a bank card. initView
 * sets up the toolbar, listeners and Alipay mode, then loads the withdraw info. That response is
 * kept in cashData and supplies the shown balance and the bank picker's list. Six text watchers
 * and the bank picker result call updateSubmitButton, which colors the submit button by whether
 * the current mode's fields are filled. Submitting rechecks that rule, converts the amount to
 * hundredths and sends it; success reloads the info, and a missing-profile reply opens a dialog
 * leading to the profile editor.
 */
package com.fentefen.mall.store.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import com.fentefen.mall.DeviceInfo2;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.LocalCache;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.StoreWithdrawCashActivityBinding;
import com.fentefen.mall.WalletClickListener;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.me.ui.activity.MineInformationEditActivity;
import com.fentefen.mall.network.bean.RequestGetWithdrawCashBean;
import com.fentefen.mall.network.bean.RequestWithdrawCashBean;
import com.fentefen.mall.network.bean.ResponseGetWithdrawCashBean;
import com.fentefen.mall.network.bean.ResponseWithdrawCashBean;
import com.fentefen.mall.store.bean.SortModel;
import com.fentefen.mall.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class StoreWithdrawCashActivity extends BaseActivity<StoreWithdrawCashActivityBinding> implements View.OnClickListener, WalletClickListener {
    /**
     * True while the bank-card form is shown. It decides which fields updateSubmitButton requires
     * and which fields submitWithdraw sends, with wallet type 2 for a card and 1 for Alipay.
     */
    private boolean isCardMode;
    /**
     * Last response with rc 0, or null until one arrives. While it is null, fill-all and the bank
     * picker do nothing, and a load failure replaces the whole page with an error view.
     */
    private ResponseGetWithdrawCashBean cashData;
    /**
     * Built on the first missing-info reply, then reused through show() on later ones.
     */
    private Dialog missingInfoDialog;
    /**
     * Built lazily on the first tap from the withdraw FAQ value in the cached config's H5 info,
     * then shown again on later taps.
     */
    private Dialog faqDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.store_withdraw_cash_activity;
    }


    public static void start(Context context, String source) {
        Intent starter = new Intent(context, StoreWithdrawCashActivity.class);
        starter.putExtra("source", source);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        // ADJUST_PAN shifts the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        initTitleBar();
        bindListeners();
        initPaymentMode();

        // Runs last, so the listeners and the starting mode exist before any response calls
        // showBalance.
        loadWithdrawInfo();
    }

    private void loadWithdrawInfo() {
        RequestGetWithdrawCashBean params = new RequestGetWithdrawCashBean();
        MallApi.getWithdrawCash(params, getRequestTag(), new RequestCallback<ResponseGetWithdrawCashBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The progress layout covers the form until a reply or an error arrives.
                binding.progressLayout.showLoading();
            }

            @Override
            public void onSuccess(ResponseGetWithdrawCashBean response) {
                try {
                    // Content is shown for any reply, including a non-zero rc, which leaves
                    // cashData unchanged.
                    binding.progressLayout.showContent();

                    if (null != response && response.getRc() == 0) {
                        cashData = response;
                        // A reply with rc 0 but null data is still kept in cashData; only the
                        // balance text is skipped.
                        if (cashData.getData() != null) {
                            showBalance();
                        }
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                    showLoadError();
                }
            }

            @Override
            public void onError(String error) {
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        // With no earlier data, the whole page becomes an error view whose retry button reruns
        // loadWithdrawInfo. Once data exists, the form stays and only a toast appears: the
        // HTTP-failure text when the device is online, the network text when it is offline.
        if (null == cashData) {
            binding.progressLayout.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text),
                    getString(R.string.common_page_loading_retry), getResources().getDrawable(R.drawable.common_retry_btn_bg), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadWithdrawInfo();
                        }
                    });
        } else {
            ToastUtils.showRes(DeviceInfo2.isNetworkConnected(this) ?
                    R.string.http_failed_toast : R.string.load_error_by_net);
        }
    }

    private void showBalance() {
        // good_money is a format string that takes the balance string as its argument.
        binding.withdrawAllText.setText(getString(R.string.good_money, cashData.getData().getBalance()));
    }

    private void bindListeners() {
        // Hands this activity to the layout as its presenter, alongside the WalletClickListener
        // callbacks below.
        binding.setPresenter(this);
        binding.cardButton.setOnClickListener(this);
        binding.aliPayButton.setOnClickListener(this);
        binding.cashAllText.setOnClickListener(this);
        binding.commitText.setOnClickListener(this);
        binding.questionText.setOnClickListener(this);

        // Each watched field reruns the enable check after every edit. The picked bank name has no
        // watcher and is checked from onActivityResult instead.
        binding.cashCountEdit.addTextChangedListener(amountWatcher);
        binding.nameEdit.addTextChangedListener(bankAccountWatcher);
        binding.cardNumEdit.addTextChangedListener(cardNoWatcher);
        binding.aliNameEdit.addTextChangedListener(nameWatcher);
        binding.aliPayIdEdit.addTextChangedListener(accountWatcher);
        binding.cardAddressEdit.addTextChangedListener(phoneWatcher);

    }


    private void initPaymentMode() {
        // Alipay is the starting mode.
        switchToAliPay();
    }

    /**
     * Shows the card form and its tab indicator and hides the Alipay form. Text already typed in
     * either form is kept.
     */
    private void switchToBankCard() {
        isCardMode = true;
        binding.expressView.setVisibility(View.VISIBLE);
        binding.doorView.setVisibility(View.INVISIBLE);
        binding.toBankText.setTextColor(getResources().getColor(R.color.text3));
        binding.toZfbText.setTextColor(getResources().getColor(R.color.text8));
        binding.toBankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体
        binding.toZfbText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置字体
        binding.cardContainer.setVisibility(View.VISIBLE);
        binding.aliContainer.setVisibility(View.GONE);

    }

    /**
     * Mirror of switchToBankCard: shows the Alipay form, hides the card form and swaps the tab
     * colors and weights.
     */
    private void switchToAliPay() {
        isCardMode = false;
        binding.expressView.setVisibility(View.INVISIBLE);
        binding.doorView.setVisibility(View.VISIBLE);
        binding.toBankText.setTextColor(getResources().getColor(R.color.text8));
        binding.toZfbText.setTextColor(getResources().getColor(R.color.text3));
        binding.toBankText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置字体
        binding.toZfbText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体
        binding.cardContainer.setVisibility(View.GONE);
        binding.aliContainer.setVisibility(View.VISIBLE);
    }

    private void initTitleBar() {
        binding.toolbar.setTitleColor(R.color.white);
        binding.toolbar.setBackGround(getResources().getColor(R.color.store_sales_manage_red));
        binding.toolbar.setBackCRes(R.drawable.common_icon_back_white);
    }

    @Override
    public void toMoneyDetail(View v) {
        StoreCashMoneyDetailActivity.start(this, "StoreMoneyDetailActivity");
    }

    @Override
    public void toMoneyHistory(View view) {
        StoreCashMoneyHistoryActivity.start(this, "StoreMoneyDetailActivity");
    }

    @Override
    public void toSelectBank(View v) {
        // The bank list comes from cashData, so the picker does not open before the first
        // successful load.
        if (null == cashData) {
            return;
        }
        StoreSelectBankActivity.start(this, "StoreMoneyDetailActivity", cashData.getData().getBankList());
    }

    @Override
    public void initImmersionBar() {
        // The status bar is colored to match the red toolbar, and fitsSystemWindows keeps the
        // content below it.
        immersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.store_sales_manage_red)
                .fitsSystemWindows(true);
        immersionBar.init();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_btn_ali_pay:
                switchToAliPay();
                break;
            case R.id.ll_btn_card:
                switchToBankCard();
                break;
            case R.id.tv_cash_all:
                if (null == cashData) {
                    return;
                }
                // Copies the balance string into the amount field and moves the cursor to its end;
                // setText also fires amountWatcher, which rechecks the button.
                binding.cashCountEdit.setText(cashData.getData().getBalance());
                binding.cashCountEdit.setSelection(binding.cashCountEdit.getText().length());
                return;
            case R.id.tv_commit:
                submitWithdraw();
                break;
            case R.id.tv_question:
                // Tapping again reshows the FAQ dialog unless it is already showing or the
                // activity is finishing.
                if (null == faqDialog) {
                    faqDialog = DialogFactory.showHelpTipDialog(this,
                            LocalCache.loadConfig().getData().getH5Info().getWithdrawFAQ());
                } else if (faqDialog.isShowing() || isFinishing()) {

                } else {
                    faqDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1001, and the picked SortModel is read from the extra whose key is
        // the string "1001".
        if (requestCode == resultCode && requestCode == 1001) {
            SortModel model = (SortModel) data.getSerializableExtra(1001 + "");
            if (null != model) {
                // The old bank name is cleared first, so a model with an empty name leaves no bank
                // selected and the card form incomplete.
                binding.selectCardText.setText("");
                binding.bankImage.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(model.getName())) {
                    binding.selectCardText.setText(model.getName());
                    binding.cardNameText.setVisibility(View.GONE);
                    // Needed here because setting selectCardText does not pass through any text
                    // watcher.
                    updateSubmitButton();
                }

                if (!TextUtils.isEmpty(model.getIcon())) {
                    // 设置银行卡图片
                    ImageLoader2.load(this, model.getIcon(), binding.bankImage);
                } else {
                    // Clears the previous bank's icon when the new one has none.
                    binding.bankImage.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Returns whether every field the current mode needs is non-empty, and paints the button
     * accent or gray to match. Card mode needs the name, card number, picked bank, amount and
     * cardAddressEdit; Alipay needs the name, account and amount. Only emptiness is tested, not
     * the format or the amount's range.
     */
    private boolean updateSubmitButton() {
        boolean shouldEnable = false;
        if ((isCardMode
                && !TextUtils.isEmpty(binding.nameEdit.getText())
                && !TextUtils.isEmpty(binding.cardNumEdit.getText())
                && !TextUtils.isEmpty(binding.selectCardText.getText())
                && !TextUtils.isEmpty(binding.cashCountEdit.getText())
                && !TextUtils.isEmpty(binding.cardAddressEdit.getText()))
                || (!isCardMode
                && !TextUtils.isEmpty(binding.aliNameEdit.getText())
                && !TextUtils.isEmpty(binding.cashCountEdit.getText())
                && !TextUtils.isEmpty(binding.aliPayIdEdit.getText())
        )
                ) {
            shouldEnable = true;
            binding.commitText.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
            binding.commitText.setBackgroundColor(getResources().getColor(R.color.store_cash_gray));
        }
        return shouldEnable;
    }

    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };
    TextWatcher cardNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };
    TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };
    TextWatcher bankAccountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }

    };

    private void submitWithdraw() {

        // The button only changes color and is never disabled, so this check is what stops an
        // incomplete submit.
        if (!updateSubmitButton()) {
            return;
        }


        // Converts the typed amount to whole hundredths, truncating: "12.5" gives 1250, "0.999"
        // gives 99. Text that is not a number ends the submit here.
        final int withdrawAmount;
        try {
            // Double parsing also accepts exponent text: "1e2" becomes 100.0 and then 10000
            // hundredths.
            withdrawAmount = BigDecimal.valueOf(Double.valueOf(binding.cashCountEdit.getText().toString())).movePointRight(2).intValue();
        } catch (NumberFormatException e) {
            return;
        }
        int walletType = isCardMode ? 2 : 1;

        String userAlipayCard = isCardMode ? binding.cardNumEdit.getText().toString() : binding.aliPayIdEdit.getText().toString();
        String userName = isCardMode ? binding.nameEdit.getText().toString() : binding.aliNameEdit.getText().toString();
        // Alipay requests send empty strings for the bank name and the cardAddressEdit value.
        String bankName = isCardMode ? binding.selectCardText.getText().toString() : "";
        String bankAddress = isCardMode ? binding.cardAddressEdit.getText().toString() : "";

        final RequestWithdrawCashBean params = new RequestWithdrawCashBean(withdrawAmount, walletType, userAlipayCard, userName, bankName, bankAddress);

        MallApi.withdrawCash(params, getRequestTag(), new RequestCallback<ResponseWithdrawCashBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The matching hideLoading runs after every onSuccess branch, including the caught
                // one, and in onError.
                showLoading();
            }

            @Override
            public void onSuccess(ResponseWithdrawCashBean response) {
                try {
                    // On rc 0, the server's message is toasted and the info is reloaded, so the
                    // shown balance is refreshed after the withdrawal.
                    if (null != response && response.getRc() == 0) {
                        ToastUtils.show(response.getData().getShowMsg().getMsg());
                        loadWithdrawInfo();
                    } else if (response.getRc() == 40005) {
                        //缺少必要信息
                        List<String> missingValues = response.getData().getMissingValue();
                        // rc 40005 carries the missing profile values, joined with commas and no
                        // trailing comma: ["a","b","c"] gives "a,b,c".
                        StringBuffer valueBuf = new StringBuffer();
                        for (int i = 0; i < missingValues.size(); i++) {
                            if (i != missingValues.size() - 1)
                                valueBuf.append(missingValues.get(i) + ",");
                            else
                                valueBuf.append(missingValues.get(i));
                        }

                        if (null == missingInfoDialog) {
                            missingInfoDialog = DialogFactory.showGoToEditDialog(StoreWithdrawCashActivity.this, valueBuf.toString(), new ConfirmListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    // The right button opens the profile editor; the left button's
                                    // callback does nothing.
                                    MineInformationEditActivity.start(StoreWithdrawCashActivity.this, "");
                                }
                            });
                        } else if (missingInfoDialog.isShowing() || isFinishing()) {

                        } else {
                            missingInfoDialog.show();
                        }

                    } else if (response.getData().getShowMsg().isIsShow()) {
                        // Any other rc is toasted only when the server marks its message to be
                        // shown.
                        ToastUtils.show(response.getData().getShowMsg().getMsg());
                    }

                } catch (Exception e) {
                    // Any exception while reading the reply, such as absent data or message
                    // fields, is logged and reported as a generic service error.
                    ExceptionLogger.log(e);
                    ToastUtils.show(getString(R.string.service_error));
                }

                hideLoading();

            }

            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.show(getString(R.string.service_error));
            }
        });

    }

}
