/*
 * Builds and shows the app's modal dialogs. Each one inflates a data-bound layout into a new
 * Dialog, gives the window a transparent background, wires the buttons and returns the dialog to
 * the caller. Button handlers dismiss the dialog and pass the tap on to a ConfirmListener,
 * ShareListener or CountDialogListener. The count dialog keeps the chosen quantity in a static
 * field, which its text watcher, its minus, plus and confirm buttons all read and write. Two count
 * dialogs open at once would therefore share one count.
 */
package com.fentefen.mall.me.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fentefen.mall.R;
import com.fentefen.mall.MineCustomServiceDialogBinding;
import com.fentefen.mall.MineGoToEditDialogBinding;
import com.fentefen.mall.MineHelpTipDialogBinding;
import com.fentefen.mall.MineShareDialogBinding;
import com.fentefen.mall.StoreShowCountDialogBinding;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.ToastUtils;

public class DialogFactory {
    /**
     * Shows a message with two buttons. Cancel is off, so neither back nor an outside tap closes
     * it; only a button tap dismisses it and calls onLeftClick or onRightClick. The dialog is
     * shown only while the activity is not finishing, but it is returned either way, so the caller
     * can get one that was never shown.
     */
    public static Dialog showCustomServiceDialog(final Activity activity, String message, String leftText, String rightText,
                                                 final ConfirmListener listener) {
        MineCustomServiceDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.mine_custom_service_dialog, null, false);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        binding.contentText.setText(message);
        binding.cancelText.setText(leftText);
        binding.sureText.setText(rightText);
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onLeftClick();
            }
        });

        binding.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onRightClick();
            }
        });
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Shows a cancellable dialog with one confirm button that reports through onRightClick.
     * Backing out or tapping outside closes it without calling the listener, and onLeftClick is
     * not called from here.
     */
    public static Dialog showGoToEditDialog(Context context, String titleText, final ConfirmListener listener) {
        MineGoToEditDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_go_to_edit_dialog, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding.tvReason.setText(titleText);
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick();
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }


    /**
     * Offers three actions in a cancellable dialog. llShareWeChat maps to onLeftClick,
     * llCreatePoster to onRightClick and llShareToCircle to shareListener.onShare. Each tap runs
     * its callback and then closes the dialog.
     */
    public static Dialog showShareDialog(final Context context, boolean isVip,final ConfirmListener listener,final ShareListener shareListener) {
        MineShareDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_share_dialog, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The poster title fills its placeholder with the vip string when isVip is true, and with
        // the store string otherwise.
        binding.tvPostTitle.setText(context.getString(R.string.mine_share_create_poster,isVip?context.getString(R.string.vip):context.getString(R.string.store)));
        binding.llShareWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftClick();
                dialog.dismiss();
            }
        });
        binding.llCreatePoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick();
                dialog.dismiss();
            }
        });
        binding.llShareToCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareListener.onShare();
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shows the page at url in an embedded WebView inside a cancellable dialog, closed by tvClose,
     * back or an outside tap.
     */
    public static Dialog showHelpTipDialog(Context context, String url) {
        MineHelpTipDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_help_tip_dialog, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding.webView.loadUrl(url);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // Appends the device maker and model to the default user agent, as BoxModel:maker/model,
        // so the server sees them on each request.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "BoxModel:" + Build.MANUFACTURER
                + "/" + Build.MODEL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        // Remote debugging of WebView content is turned on only for debuggable builds on KitKat or
        // later, where this static call exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // From Lollipop, the release that added this setting, mixed HTTP content inside an HTTPS
        // page is handled in compatibility mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Quantity held by the open count dialog. Because it is static, it outlives each dialog and is
     * reset from the argument whenever a new one opens.
     */
    private static int currentCount = 1;
    /**
     * Overall upper limit for count dialogs; each dialog lowers it to the stock when the stock is
     * smaller.
     */
    public static int maxCount = 20;

    /**
     * Shows a quantity picker with an edit field, minus and plus buttons, and cancel and confirm
     * buttons. It is not cancellable, so a button tap must close it. It starts at the currentCount
     * argument, and its limit is the smaller of maxStock and the static maxCount.
     */
    public static Dialog showCountDialog(final int maxStock, int currentCount, final Activity activity, final CountDialogListener countDialogListener) {
        final StoreShowCountDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.store_show_count_dialog, null, false);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        // The parameter shadows the static field of the same name, so the class name is needed to
        // copy the value across.
        DialogFactory.currentCount = currentCount;
        // Caps this dialog's limit at stock, e.g. stock 8 gives 8 and stock 50 keeps 20.
        final int maxCount = maxStock > DialogFactory.maxCount ? DialogFactory.maxCount : maxStock;
        binding.goodNumEdit.setText(String.valueOf(currentCount));
        binding.goodNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text above the limit is replaced by the limit. That setText runs this watcher
                // again, and the nested pass stores the limit as the count. For example, with
                // limit 8 and 12 typed, a toast appears, the field becomes 8 and the count is 8.
                if (!TextUtils.isEmpty(s.toString()) && Integer.valueOf(s.toString()) > maxCount) {
                    // When the limit came from the stock (stock of 20 or less), the stock-limit
                    // message is shown. Otherwise the message names the max count, so stock 50
                    // gives a message naming 20.
                    ToastUtils.show(maxCount == maxStock ?
                            activity.getString(R.string.toast_limit_count_text) : activity.getString(R.string.toast_max_count_text, maxCount));
                    binding.goodNumEdit.setText(String.valueOf(maxCount));
                } else if (!TextUtils.isEmpty(s.toString()) && Integer.valueOf(s.toString()) <= maxCount) {
                    DialogFactory.currentCount = Integer.valueOf(s.toString());
                }
                // An empty field or a value below 1 counts as 1.
                if (TextUtils.isEmpty(s.toString()) || Integer.valueOf(s.toString()) < 1) {
                    DialogFactory.currentCount = 1;
                }
            }
        });
        // Minus stops at 1, which the watcher keeps as the lowest count. Each step writes the
        // field, and the watcher then stores the same value again.
        binding.cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogFactory.currentCount != 1) {
                    DialogFactory.currentCount -= 1;
                    binding.goodNumEdit.setText(String.valueOf(DialogFactory.currentCount));
                }
            }
        });

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus is allowed while the count is at or below the limit, so at the limit it
                // writes limit+1, which the watcher turns back into the limit with the toast. For
                // example, with limit 8 and count 8, plus writes 9 and the field returns to 8.
                if (DialogFactory.currentCount > maxCount) {
                } else {
                    DialogFactory.currentCount += 1;
                    binding.goodNumEdit.setText(String.valueOf(DialogFactory.currentCount));
                }
            }
        });
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the dialog goes away, while the edit field may
                // still have focus.
                AppUtils.hideKeyboard(activity, binding.goodNumEdit);
                countDialogListener.onLeftClick();
                dialog.dismiss();
            }
        });

        binding.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(activity, binding.goodNumEdit);
                // onRightClick fires first, then onCountConfirmed receives the count last stored
                // in the static field by the watcher or the buttons.
                countDialogListener.onRightClick();
                countDialogListener.onCountConfirmed(DialogFactory.currentCount);
                dialog.dismiss();
            }
        });
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

}
