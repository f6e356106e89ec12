/*
 * Runs the account tab: it shows the user's header (name, id, avatar, order-count badges and an
 * agent or non-agent section), sends taps on its rows to other screens, and offers poster sharing
 * and saving. initViews registers a connectivity receiver and an account listener, binds every
 * click, draws the cached account and then fetches the profile. The profile is fetched again when
 * the tab becomes visible, on logout, on a connectivity broadcast while no profile is held, and on
 * each share-good tap. userProfile is the shared state: it stays null until a fetch succeeds, and
 * the profile edit screen, the income screen and both mini-program shares depend on it. The
 * dialogs are built on first use and reshown afterwards.
 */
package com.fentefen.mall.me.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;

import com.fentefen.mall.App;
import com.fentefen.mall.AccountListener;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.MineFragmentBinding;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.PermissionResult;
import com.fentefen.mall.PermissionRequester2;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.H5UrlHelper;
import com.fentefen.mall.ShareHelper;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.ThrowingConsumer;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.DeviceInfo2;
import com.fentefen.mall.account.bean.UserAccountBean;
import com.fentefen.mall.base.BaseFragment2;
import com.fentefen.mall.base.PermissionSettingsHelper;
import com.fentefen.mall.market.activity.GoodsCreatPosterActivity;
import com.fentefen.mall.me.login.LoginActivity;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.me.ui.ShareListener;
import com.fentefen.mall.me.ui.activity.AddressListActivity;
import com.fentefen.mall.me.ui.activity.MineHistoryActivity;
import com.fentefen.mall.me.ui.activity.MineIncomeActivity;
import com.fentefen.mall.me.ui.activity.MineInformationEditActivity;
import com.fentefen.mall.me.ui.activity.MineOrderActivity;
import com.fentefen.mall.me.ui.activity.MineSettingActivity;
import com.fentefen.mall.me.ui.activity.VipIncomeDetailActivity;
import com.fentefen.mall.me.ui.activity.WebViewActivity;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseShopImageBean;
import com.fentefen.mall.network.bean.ResponseUserProfileBean;
import com.fentefen.mall.network.bean.ResponseVIPImageBean;
import com.fentefen.mall.utils.ClipboardUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.utils.common.net.DeviceIdProvider;

import io.reactivex.disposables.Disposable;

/**
 * Serves as the single click listener for all rows and as the account listener UserManager calls
 * on login and logout.
 */
public class MineFragment extends BaseFragment2<MineFragmentBinding> implements View.OnClickListener, AccountListener {
    /**
     * Set only by a response with rc 0 and reset to null on logout.
     */
    private ResponseUserProfileBean userProfile;
    /**
     * Created in initViews and used by savePoster to ask for storage permission.
     */
    private PermissionRequester2 permissions;
    private Dialog customServiceDialog;
    private Dialog shareIndexDialog;
    private Dialog shareVipDialog;
    private Dialog afterSalesDialog;
    /**
     * Set right after registration so onDestroy unregisters only a receiver that was actually
     * registered.
     */
    private boolean receiverRegistered = false;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void initViews() {
        //监听网络变化
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity, so it must be unregistered there in onDestroy.
        getActivity().registerReceiver(networkReceiver, filter);
        receiverRegistered = true;
        setToolbar(binding.toolbar);
        UserManager.getInstance().addListener(this);
        permissions = new PermissionRequester2(getActivity());
        bindClickListeners();
        // Draws the locally stored account at once; loadUserProfile redraws it when fresh data
        // arrives.
        updateUserInfo(UserManager.getInstance().readAccount());
        loadUserProfile();
    }

    private void updateUserInfo(UserAccountBean userAccount) {
        // When logged out the header is left as it is.
        if (UserManager.getInstance().isLoggedIn()) {
            binding.tvName.setText(userAccount.getNickName());
            binding.tvId.setText(getString(R.string.user_id, String.valueOf(userAccount.getUid())));
            ImageLoader2.load(getContext(), userAccount.getAvatarUrl(), binding.rvPortrait);
            // Each badge is hidden when its count is 0; with three orders waiting payment,
            // tvNoPayCount is shown with "3".
            binding.tvNoPayCount.setVisibility(userAccount.getOrderCount().getWaitingPay() == 0 ? View.GONE : View.VISIBLE);
            binding.tvNoPayCount.setText(String.valueOf(userAccount.getOrderCount().getWaitingPay()));
            binding.tvNoSendCount.setVisibility(userAccount.getOrderCount().getWaitingSend() == 0 ? View.GONE : View.VISIBLE);
            binding.tvNoSendCount.setText(String.valueOf(userAccount.getOrderCount().getWaitingSend()));
            binding.tvNoReceiveCount.setVisibility(userAccount.getOrderCount().getWaitingReceive() == 0 ? View.GONE : View.VISIBLE);
            binding.tvNoReceiveCount.setText(String.valueOf(userAccount.getOrderCount().getWaitingReceive()));
            // Non-agents get the join prompt and the yearly saving figure; agents get the invitee
            // count, the current income and the detail link.
            if (!UserManager.getInstance().isAgent()) {
                binding.ivVipLogo.setVisibility(View.GONE);
                binding.tvLadyFriend.setVisibility(View.GONE);
                binding.tvVipDesc.setText(R.string.user_get_vip);
                binding.tvCash.setText(R.string.user_cash_tip_no_vip);
                binding.tvCashCount.setText(userAccount.getSavePerYear());
                binding.tvVipDetail.setVisibility(View.GONE);
            } else {
                binding.ivVipLogo.setVisibility(View.VISIBLE);
                binding.tvLadyFriend.setVisibility(View.VISIBLE);
                binding.tvLadyFriend.setText(getString(R.string.user_friends, userAccount.getInviteeCount()));
                binding.tvVipDesc.setText(R.string.store_get_cash);
                binding.tvCash.setText(R.string.user_cash_tip_vip);
                binding.tvCashCount.setText(getString(R.string.mine_income_money, userAccount.getCurrentIncome()));
                binding.tvVipDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Retries the profile fetch on a connectivity broadcast only while no profile is held and the
     * device is connected; once a fetch has succeeded, broadcasts are ignored.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (userProfile == null && DeviceInfo2.isNetworkConnected(getActivity())) {
                loadUserProfile();
            }
        }
    };

    private void bindClickListeners() {
        binding.llMineSetting.setOnClickListener(this);
        binding.rvPortrait.setOnClickListener(this);
        binding.llAllOrder.setOnClickListener(this);
        binding.llToDaishouhuo.setOnClickListener(this);
        binding.llToDaifahuo.setOnClickListener(this);
        binding.llToDaifukuan.setOnClickListener(this);
        binding.llToSuccess.setOnClickListener(this);
        binding.llToAfterSales.setOnClickListener(this);
        binding.llHelpCenter.setOnClickListener(this);
        binding.llCustomService.setOnClickListener(this);
        binding.llMineAttention.setOnClickListener(this);
        binding.llMineHistory.setOnClickListener(this);
        binding.llMyAddress.setOnClickListener(this);
        binding.tvVipDesc.setOnClickListener(this);
        binding.tvVipDetail.setOnClickListener(this);
        binding.llShareGood.setOnClickListener(this);
        binding.llShareVip.setOnClickListener(this);
        // Adds the long press on the address row, which also keeps its normal click.
        setupVersionInfoDialog();
    }

    private void loadUserProfile() {
        // Errors are ignored. On success the profile is stored, handed to UserManager, and the
        // header is redrawn from readAccount, which is read after setUserProfile so it shows what
        // UserManager now holds.
        MallApi.getUserProfile(new RequestParams(), getLifecycleProvider(), new RequestCallback<ResponseUserProfileBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ResponseUserProfileBean response) {
                if (response != null && response.getRc() == 0) {
                    userProfile = response;
                    UserManager.getInstance().setUserProfile(response);
                    updateUserInfo(UserManager.getInstance().readAccount());
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void setupVersionInfoDialog() {
        binding.llMyAddress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Builds a multi-line "label:value" text of build fields, the channel, the app
                // key, a device id and the test-mode flag, shown in a plain alert dialog.
                StringBuilder sb = new StringBuilder();
                sb.append("DEBUG:").append(false).append("\n");
                sb.append("Channel:").append(App.channel).append("\n");
                sb.append("VersionCode:").append(3).append("\n");
                sb.append("VersionName:").append("1.0.2291").append("\n");
                sb.append("Flavor:").append("M1").append("\n");
                sb.append("COMMIT_HASH:").append("aab63d0ff718904f251ad5a70313e23f296b1a50").append("\n");
                sb.append("VERSION_TAG:").append("").append("\n");
                sb.append("TD:").append(App.appKey).append("\n");
                sb.append("IMEI:").append(DeviceIdProvider.getDeviceId3(App.getInstance())).append("\n");
                sb.append("环境:").append(App.isTestMode());
                new AlertDialog.Builder(getActivity()).setMessage(sb.toString()).create().show();
                // Returning true consumes the long press, so the normal click does not fire
                // when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Order rows open MineOrderActivity with their own index: ll_to_daifukuan 0,
        // ll_to_daifahuo 1, ll_to_daishouhuo 2, ll_to_success 3 and ll_all_order 100.
        switch (v.getId()) {
            case R.id.ll_all_order:
                MineOrderActivity.start(getContext(), "MineFragment", 100);
                break;
            case R.id.ll_mine_setting:
                MineSettingActivity.start(getContext(), "MineFragment");
                break;
            case R.id.rv_portrait:
                // Editing needs both a login and a loaded profile; a logged-in user whose profile
                // has not loaded yet is also sent to login.
                if (UserManager.getInstance().isLoggedIn() && userProfile != null) {
                    MineInformationEditActivity.startWithProfile(getContext(), userProfile, "MineFragment");
                } else {
                    LoginActivity.start2(getActivity(), "MineFragment");
                }
                break;
            case R.id.ll_to_daishouhuo:
                MineOrderActivity.start(getContext(), "MineFragment", 2);
                break;
            case R.id.ll_to_daifahuo:
                MineOrderActivity.start(getContext(), "MineFragment", 1);
                break;
            case R.id.ll_to_daifukuan:
                MineOrderActivity.start(getContext(), "MineFragment", 0);
                break;
            case R.id.ll_to_success:
                MineOrderActivity.start(getContext(), "MineFragment", 3);
                break;
            case R.id.ll_mine_attention:
                MineHistoryActivity.start(getContext(), "MineFragment", 1);
                break;
            case R.id.ll_mine_history:
                MineHistoryActivity.start(getContext(), "MineFragment", 0);
                break;
            case R.id.ll_my_address:
                AddressListActivity.start(getActivity(), "MineFragment");
                break;
            case R.id.ll_to_after_sales:
                // Built on the first tap; later taps reshow it only when hidden and the activity
                // is not finishing.
                if (afterSalesDialog == null) {
                    afterSalesDialog = DialogFactory.showCustomServiceDialog(getActivity(), getString(R.string.after_sales_dialog_content, getString(R.string.official_we_chat)),
                            getString(R.string.btn_sure), getString(R.string.btn_copy_wechat), new ConfirmListener() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    ClipboardUtils.copyToClipboard(getContext(), "CustomService", getString(R.string.official_we_chat));
                                }
                            });
                } else if (!afterSalesDialog.isShowing()
                        && !getActivity().isFinishing()) {
                    afterSalesDialog.show();
                }
                break;
            case R.id.ll_custom_service:
                if (customServiceDialog == null) {
                    customServiceDialog = DialogFactory.showCustomServiceDialog(getActivity(), getString(R.string.feedback_dialog_content, getString(R.string.official_we_chat)),
                            getString(R.string.btn_sure), getString(R.string.btn_copy_wechat), new ConfirmListener() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    ClipboardUtils.copyToClipboard(getContext(), "CustomService", getString(R.string.official_we_chat));
                                }
                            });
                } else if (!customServiceDialog.isShowing()
                        && !getActivity().isFinishing()) {
                    customServiceDialog.show();
                }
                break;
            case R.id.ll_share_good:
                // The profile is refetched on each tap, but the dialog opens without waiting for
                // it, so a left-button share can still see the earlier profile or none.
                loadUserProfile();
                if (shareIndexDialog == null) {
                    // The false flag marks the shop share: the left button sends a mini-program
                    // card, the right button opens the poster screen, and onShare saves the shop
                    // image.
                    shareIndexDialog = DialogFactory.showShareDialog(getContext(), false, new ConfirmListener() {
                        @Override
                        public void onLeftClick() {
                            shareIndexPoster();
                        }

                        @Override
                        public void onRightClick() {
                            loadShareImage(false, true);
                        }
                    }, new ShareListener() {
                        @Override
                        public void onShare() {
                            loadShareImage(false, false);
                        }
                    });
                } else if (!shareIndexDialog.isShowing()
                        && !getActivity().isFinishing()) {
                    shareIndexDialog.show();
                }

                break;
            case R.id.ll_share_vip:
                if (shareVipDialog == null) {
                    // Same as the shop share with the VIP flag, profile data and image.
                    shareVipDialog = DialogFactory.showShareDialog(getContext(), true, new ConfirmListener() {
                        @Override
                        public void onLeftClick() {
                            shareVipPoster();
                        }

                        @Override
                        public void onRightClick() {
                            loadShareImage(true, true);
                        }
                    }, new ShareListener() {
                        @Override
                        public void onShare() {
                            loadShareImage(true, false);
                        }
                    });
                } else if (!shareVipDialog.isShowing()
                        && !getActivity().isFinishing()) {
                    shareVipDialog.show();
                }

                break;
            case R.id.tv_vip_desc:
                // Agents with a loaded profile go to the income screen; everyone else gets a VIP
                // page address from H5UrlHelper, which opens in a web view, and request errors are
                // ignored.
                if (UserManager.getInstance().isAgent() && userProfile != null) {
                    MineIncomeActivity.start(getActivity(), "MineFragment");
                } else {
                    H5UrlHelper.requestVipUrl(getLifecycleProvider(), new RequestCallback() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Object response) {
                            // The untyped callback delivers an Object, which is cast to String
                            // here.
                            openWebView((String) response);
                        }

                        public void openWebView(String url) {
                            WebViewActivity.start(getActivity(), url, getString(R.string.app_name));
                        }

                        @Override
                        public void onError(String message) {
                        }
                    });
                }
                break;
            // Opens the income detail screen with no check on agent status or profile.
            case R.id.tv_vip_detail://会员跳到收益
                VipIncomeDetailActivity.start(getActivity(), "MineFragment");
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until a profile is loaded. The share image is fetched as a bitmap with the
     * loading view shown from subscription until either outcome, then the VIP share fields and the
     * bitmap go to ShareHelper.
     */
    private void shareVipPoster() {
        if (userProfile != null) {
            final ResponseUserProfileBean.DataBean.ShareVipDataBean shareVipData = userProfile.getData().getShareVipData();
            MallApi.loadBitmap(getContext(), getLifecycleProvider(), shareVipData.getImageUrl(), new RequestCallback<Bitmap>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onSuccess(Bitmap response) {
                    hideLoading();
                    ShareHelper.shareMiniProgram(shareVipData.getWebPageUrl(), shareVipData.getUserName(), shareVipData.getPath(), shareVipData.getProgramType(), shareVipData.getTitle(), shareVipData.getDescription(), response);
                }

                @Override
                public void onError(String message) {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Same flow as shareVipPoster, using the profile's index share data.
     */
    private void shareIndexPoster() {
        if (userProfile != null) {
            final ResponseUserProfileBean.DataBean.ShareIndexDataBean shareIndexData = userProfile.getData().getShareIndexData();
            MallApi.loadBitmap(getContext(), getLifecycleProvider(), shareIndexData.getImageUrl(), new RequestCallback<Bitmap>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onSuccess(Bitmap response) {
                    hideLoading();
                    ShareHelper.shareMiniProgram(shareIndexData.getWebPageUrl(), shareIndexData.getUserName(), shareIndexData.getPath(), shareIndexData.getProgramType(), shareIndexData.getTitle(), shareIndexData.getDescription(), response);
                }

                @Override
                public void onError(String message) {
                    hideLoading();
                }
            });
        }
    }

    /**
     * vip selects the VIP or shop image endpoint; share true opens the poster screen with the
     * image address, false passes it to savePoster.
     */
    private void loadShareImage(boolean vip, final boolean share) {
        if (vip) {
            MallApi.getVipImage(new RequestParams(), getLifecycleProvider(), new RequestCallback<ResponseVIPImageBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onSuccess(ResponseVIPImageBean response) {
                    try {
                        if (response != null && response.getRc() == 0 && response.getData() != null) {
                            final String imageUrl = response.getData().getInviteVIPImgUrl();
                            if (share) {
                                GoodsCreatPosterActivity.start(getContext(), imageUrl, "GoodsDetailActivity");
                            } else {
                                savePoster(imageUrl);
                            }
                        }
                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                    }
                    // Placed after the try block so the loading view is hidden even when handling
                    // the response throws.
                    hideLoading();
                }

                @Override
                public void onError(String message) {
                    hideLoading();
                }
            });
        } else {
            MallApi.getShopImage(new RequestParams(), getLifecycleProvider(), new RequestCallback<ResponseShopImageBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onSuccess(ResponseShopImageBean response) {
                    try {
                        if (response != null && response.getRc() == 0 && response.getData() != null) {
                            final String imageUrl = response.getData().getShopImgUrl();
                            if (share) {
                                GoodsCreatPosterActivity.start(getContext(), imageUrl, "GoodsDetailActivity");
                            } else {
                                savePoster(imageUrl);
                            }
                        }
                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                    }
                    hideLoading();
                }

                @Override
                public void onError(String message) {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Loads the image and hands the bitmap to ShareHelper only when storage permission is granted;
     * a refused request that allows a rationale shows a toast, and any other refusal opens the
     * app's settings.
     */
    private void savePoster(final String imageUrl) {
        // The merged stream passes only the first PermissionResult from either observable to the
        // handler below.
        permissions.observePermission("android.permission.WRITE_EXTERNAL_STORAGE").mergeWith(permissions.observePermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})).take(1).subscribe(new ThrowingConsumer() {

            @Override
            public void accept(Object o) throws Exception {
                handlePermissionResult((PermissionResult) o);
            }

            public void handlePermissionResult(PermissionResult result) throws Exception {
                if (result.granted) {//已授权
                    MallApi.loadBitmap(getContext(), getLifecycleProvider(), imageUrl, new RequestCallback<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Bitmap response) {
                            if (response != null) {
                                try {
                                    ShareHelper.shareImageToWeChatTimeline(response);
                                } catch (Exception e) {
                                    ExceptionLogger.log(e);
                                }
                            }
                            // Hides the loading view left by loadShareImage, which has already
                            // hidden it once; onError below does nothing.
                            hideLoading();
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
                } else if (result.shouldShowRationale) {
                    ToastUtils.show(getString(R.string.goods_check_write_permission));
                } else {
                    PermissionSettingsHelper.openSettings(getActivity());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while getActivity can still return the activity the
        // receiver was registered on.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLogout() {
        // After logout the cached profile and header are cleared and the profile is fetched
        // again. onLogin does nothing here.
        userProfile = null;
        binding.tvName.setText("");
        binding.tvId.setText("");
        binding.rvPortrait.setImageResource(R.drawable.ic_default_image);
        binding.tvNoPayCount.setVisibility(View.GONE);
        binding.tvNoSendCount.setVisibility(View.GONE);
        binding.tvNoReceiveCount.setVisibility(View.GONE);
        loadUserProfile();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatisticsManager.trackPage(PageNames.MINE_PAGE);
            loadUserProfile();
        }
    }
}
