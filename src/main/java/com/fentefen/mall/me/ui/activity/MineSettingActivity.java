/*
 * Settings screen with the app version, an about row, the user agreement, a customer-service
 * dialog and logout. initData sets the logout button's visibility from the login state and binds
 * the clicks. It also adds a long press on the about row that shows build and device details.
 * Logout calls the server first and clears the local session through UserManager only when the
 * server answers rc 0.
 */
package com.fentefen.mall.me.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fentefen.mall.MallApi;
import com.fentefen.mall.App;
import com.fentefen.mall.LocalCache;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.MineSettingActivityBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseLogoutBean;
import com.fentefen.mall.utils.ClipboardUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.utils.common.net.DeviceIdProvider;

import io.reactivex.disposables.Disposable;

public class MineSettingActivity extends BaseActivity<MineSettingActivityBinding> implements View.OnClickListener {

    /**
     * Holds the customer-service dialog, built on the first tap and reused afterwards.
     */
    private Dialog logoutDialog;

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, MineSettingActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_setting_activity;
    }

    @Override
    protected void initData() {
        refreshViews();
        bindClickListeners();
        setupDebugInfoDialog();
    }

    private void setupDebugInfoDialog() {
        // The long press builds multi-line text with one label:value pair per line and shows it in
        // a plain AlertDialog. Values include the channel and app key from App, a device id from
        // DeviceIdProvider and whether test mode is on.
        binding.llCustomUs.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringBuilder builder = new StringBuilder();
                builder.append("DEBUG:").append(false).append("\n");
                builder.append("Channel:").append(App.channel).append("\n");
                builder.append("VersionCode:").append(3).append("\n");
                builder.append("VersionName:").append("1.0.2291").append("\n");
                builder.append("Flavor:").append("M1").append("\n");
                builder.append("COMMIT_HASH:").append("aab63d0ff718904f251ad5a70313e23f296b1a50").append("\n");
                builder.append("VERSION_TAG:").append("").append("\n");
                builder.append("TD:").append(App.appKey).append("\n");
                builder.append("IMEI:").append(DeviceIdProvider.getDeviceId3(App.getInstance())).append("\n");
                builder.append("环境:").append(App.isTestMode());

                new AlertDialog.Builder(MineSettingActivity.this).setMessage(builder.toString()).create().show();

                // Returning true consumes the long press, so lifting the finger does not also
                // deliver the normal click that opens the about page.
                return true;
            }
        });
    }

    private void bindClickListeners() {
        binding.tvLogout.setOnClickListener(this);
        binding.llCustomUs.setOnClickListener(this);
        binding.llCustomService.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
    }

    private void refreshViews() {
        // The logout button shows only for a logged-in user and is hidden again after a successful
        // logout.
        binding.tvLogout.setVisibility(UserManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.tvVision.setText(getString(R.string.now_vision, "1.0.2291"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_custom_us:
                MineAboutUsActivity.startAboutUs(this, "MineSettingActivity");
                break;
            case R.id.tv_user_agreement:
                // The agreement address comes from the cached config, so the config must already
                // be loaded when this row is tapped. It opens in WebViewActivity with the app name
                // as title.
                WebViewActivity.start(this,
                        LocalCache.loadConfig().getData().getSetting().getUserAgreement(),
                        getString(R.string.app_name));
                break;
            case R.id.ll_custom_service:
                // The first tap builds the dialog through DialogFactory. Later taps show the same
                // instance only if it is not already showing and the activity is not finishing,
                // which avoids stacking it or showing it on a closing window.
                if (logoutDialog == null) {
                    logoutDialog = DialogFactory.showCustomServiceDialog(this, getString(R.string.feedback_dialog_content,
                            getString(R.string.official_we_chat)), getString(R.string.btn_sure),
                            getString(R.string.btn_copy_wechat), new ConfirmListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    // The right button copies the official WeChat id string to the
                                    // clipboard under the label CustomService.
                                    ClipboardUtils.copyToClipboard(MineSettingActivity.this, "CustomService",
                                            getString(R.string.official_we_chat));
                                }
                            });
                } else if (!logoutDialog.isShowing() && !isFinishing()) {
                    logoutDialog.show();
                }
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    private void logout() {
        MallApi.logout(new RequestParams(), bindLifecycle(),
                new RequestCallback<ResponseLogoutBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // A loading indicator shows from subscription; both onSuccess and onError
                        // hide it.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(ResponseLogoutBean responseLogoutBean) {
                        // Any exception while handling the response is logged and reported with
                        // the same toast as a failed logout.
                        try {
                            hideLoading();
                            // Only rc 0 clears the local session and hides the button; any other
                            // answer leaves the user logged in.
                            if (responseLogoutBean != null && responseLogoutBean.getRc() == 0) {
                                ToastUtils.show(getString(R.string.logout_seccess));
                                UserManager.getInstance().logout();
                                binding.tvLogout.setVisibility(View.GONE);
                            } else {
                                ToastUtils.show(getString(R.string.logout_error));
                            }
                        } catch (Exception e) {
                            ExceptionLogger.log(e);
                            ToastUtils.show(getString(R.string.logout_error));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        hideLoading();
                        ToastUtils.show(getString(R.string.logout_error));
                    }
                });
    }

}
