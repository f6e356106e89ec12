/*
 * Shows a VIP member's income, sales and team figures from the mall-info request, and turns taps
 * into sharing, saving an invite picture, withdrawing, opening the task and team pages, or help
 * dialogs. initData starts loadMallInfo, whose success path fills the views through
 * showIncomeDetail and stores the share data that shareVipCard reads later. Until a response with
 * rc 0 and data arrives, shareVipCard does nothing. Saving the invite picture chains three
 * asynchronous steps: fetch the image address, ask for storage write permission, then download the
 * bitmap and put it in the gallery. Both help dialogs are built on the first tap and reused
 * afterwards.
 */
package com.fentefen.mall.me.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.fentefen.mall.H5UrlHelper;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.LocalCache;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.PermissionResult;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.R;
import com.fentefen.mall.ShareHelper;
import com.fentefen.mall.ThrowingConsumer;
import com.fentefen.mall.VipIncomeDetailBinding;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.base.PermissionSettingsHelper;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.network.bean.RequestMallInfoBean;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseMallInfobean;
import com.fentefen.mall.network.bean.ResponseVIPImageBean;
import com.fentefen.mall.store.activity.StoreTeamPerformanceActivity;
import com.fentefen.mall.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * @className: VipIncomeDetailActivity
 * @classDescription: vip收益详情页面 activity
 */

public class VipIncomeDetailActivity extends BaseActivity<VipIncomeDetailBinding> implements View.OnClickListener {
    /**
     * Built on the first tap of the total-income view and kept, so later taps re-show the same
     * dialog instead of creating another.
     */
    private Dialog incomeCompositionDialog;
    /**
     * Built on the first tap of the income-explain view and kept for reuse in the same way as
     * incomeCompositionDialog.
     */
    private Dialog explainDialog;


    /**
     * Opens this page from the given activity, putting source in the intent under the "source"
     * key.
     */
    public static void start(Activity activity, String source) {
        Intent intent = new Intent(activity, VipIncomeDetailActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_income_detail_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The data request is started before the listeners are set; a share tap that comes before the
     * response finds shareVipData still null and does nothing.
     */
    @Override
    protected void initData() {
        loadMallInfo();
        bindClickListeners();
    }

    /**
     * Each view registered here is handled by onClick, which picks the action by switching on the
     * view id.
     */
    private void bindClickListeners() {
        binding.tvToInvite.setOnClickListener(this);
        binding.tvToCircle.setOnClickListener(this);
        binding.tvToGetCash.setOnClickListener(this);

        binding.rlToNewMember.setOnClickListener(this);
        binding.rlToAllMember.setOnClickListener(this);
        binding.llToTaskDetail.setOnClickListener(this);
        binding.tvIncomeExplain.setOnClickListener(this);
        binding.tvVipMine2.setOnClickListener(this);
        binding.tvTotalIncome.setOnClickListener(this);

    }

    /**
     * While subscribed the page shows its loading state. On success it switches to content and
     * renders only when rc is 0, so any other rc leaves the layout's default texts. On error the
     * page becomes an error view whose retry button calls this method again, repeating the whole
     * request.
     */
    private void loadMallInfo() {
        MallApi.mallInfo(new RequestMallInfoBean(), getLifecycleProvider(), new RequestCallback<ResponseMallInfobean>() {
            @Override
            public void onSubscribe(Disposable d) {
                binding.progressParent.showLoading();
            }

            @Override
            public void onSuccess(ResponseMallInfobean response) {
                // Exceptions thrown while rendering are caught and logged, so a malformed response
                // leaves the content view shown instead of ending the activity.
                try {
                    binding.progressParent.showContent();
                    if (response != null) {
                        if (response.getRc() == 0) {
                            showIncomeDetail(response);
                        }
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String errorMsg) {
                binding.progressParent.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text), getString(R.string.common_page_loading_retry), getResources().getDrawable(R.drawable.common_retry_btn_bg),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadMallInfo();
                            }
                        });
            }
        });
    }

    /**
     * Set by showIncomeDetail from the last response that had data; it stays null until then, and
     * shareVipCard checks for that.
     */
    private ResponseMallInfobean.DataBean.ShareVipDataBean shareVipData;
    private ResponseMallInfobean.DataBean.SharePictureData sharePictureData;

    /**
     * Does nothing when data is null, leaving the views and stored share data as they were. Most
     * amounts go through format strings; the history total is set as-is and the member counts are
     * turned into text first.
     */
    private void showIncomeDetail(ResponseMallInfobean response) {
        if (response.getData() != null) {
            shareVipData = response.getData().getShareVipData();
            sharePictureData = response.getData().getSharePictureData();

            binding.tvCanWithdraw.setText(getString(R.string.good_money, response.getData().getBalance()));
            binding.tvThisMonth.setText(getString(R.string.total_income_yuan, response.getData().getTotalMonthIncome()));
            binding.tvHistoryTotal.setText(response.getData().getTotalIncome());

            binding.tvGrid1.setText(getString(R.string.vip_income_count, response.getData().getMonthFirstRebate()));
            binding.tvGrid2.setText(getString(R.string.vip_income_count, response.getData().getUnfinishedRebate()));
            binding.tvGrid3.setText(getString(R.string.vip_income_count, response.getData().getMonthSecondRebate()));
            binding.tvGrid4.setText(getString(R.string.vip_income_count, response.getData().getMonthGiftRebate()));
            binding.tvGrid5.setText(getString(R.string.vip_income_count, response.getData().getTaskIncome()));
            binding.tvGrid6.setText(getString(R.string.vip_income_count, response.getData().getTeamTaskIncome()));
            binding.tvTotalSales.setText(getString(R.string.good_money, response.getData().getTotalSalesVolume()));
            binding.tvTodaySales.setText(getString(R.string.vip_income_count, response.getData().getTodaySalesVolume()));
            binding.tvWeekSales.setText(getString(R.string.vip_income_count, response.getData().getWeekSalesVolume()));
            binding.tvMonthSales.setText(getString(R.string.vip_income_count, response.getData().getMonthSalesVolume()));
            // TextUtils.isEmpty is true for both null and "", and either means there is no further
            // sales target. The two labels beside the value are hidden, and the value is replaced
            // by the all-complete text in the first text color. For "500", the text reads 500 and
            // the labels keep their layout visibility.
            if (TextUtils.isEmpty(response.getData().getForNextTaskSalesVolume())) {
                binding.textView1.setVisibility(View.GONE);
                binding.textView2.setVisibility(View.GONE);
                binding.tvNeedTask.setText(getString(R.string.all_task_complete));
                binding.tvNeedTask.setTextColor(getResources().getColor(R.color.first_text_color));
            } else {
                binding.tvNeedTask.setText(response.getData().getForNextTaskSalesVolume());
            }
            // String.valueOf turns the count into text; if the getter returns an int, passing it
            // straight to setText would make Android look it up as a string resource id.
            binding.tvTodayAddMember.setText(String.valueOf(response.getData().getTeamTodayAddCount()));
            binding.tvTotalMember.setText(String.valueOf(response.getData().getTeamMemberCount()));

            binding.tvTeamTodayIncome.setText(getString(R.string.vip_income_count, response.getData().getTeamTodayIncome()));
            binding.tvTeamTotalIncome.setText(getString(R.string.vip_income_count, response.getData().getTeamTotalIncome()));
            binding.tvTeamTodaySales.setText(getString(R.string.vip_income_count, response.getData().getTeamTodaySalesVolume()));
            binding.tvTeamTotalSales.setText(getString(R.string.vip_income_count, response.getData().getTeamTotalSalesVolume()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_invite://邀请好友分享小程序
                shareVipCard();
                break;
            case R.id.tv_to_circle://将邀请会员朋友圈图片保存
                loadInviteImage();
                break;
            case R.id.tv_to_get_cash://立即提现
                MineIncomeActivity.start(VipIncomeDetailActivity.this, "");
                break;
            case R.id.ll_to_task_detail://任务详情
                // The task address is fetched again on each tap. The callback is raw, so onSuccess
                // gets an Object that is cast to String and opened in WebViewActivity with the app
                // name as a first title, which the page's own title then replaces.
                H5UrlHelper.requestTaskUrl(getLifecycleProvider(), new RequestCallback(){
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object taskUrl) {
                        openTaskDetail((String) taskUrl);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show(getString(R.string.common_page_error_text));
                    }

                    public void openTaskDetail(String taskUrl) {
                        WebViewActivity.start(VipIncomeDetailActivity.this, taskUrl, getString(R.string.app_name));
                    }
                });
                break;
            case R.id.rl_to_all_member://全部成员
                StoreTeamPerformanceActivity.start(VipIncomeDetailActivity.this, "");
                break;
            case R.id.tv_income_explain://收益说明
                // The first tap builds and shows the dialog with the invite-rebate notes from the
                // cached config. Later taps re-show it only when it is not already showing and the
                // activity is not finishing, so no second show happens and no window opens on a
                // closing activity. The text is read once, so later config changes do not reach
                // this dialog.
                if (explainDialog == null) {
                    explainDialog = DialogFactory.showHelpTipDialog(this, LocalCache.loadConfig().getData().getH5Info().getInviteRebateNotes());
                } else if (!explainDialog.isShowing()&&!isFinishing()) {
                    explainDialog.show();
                }
                break;
            case R.id.tv_total_income://总收益
                // Same pattern as the explain dialog, using the income-composition text from the
                // cached config, read only on the first tap.
                if (incomeCompositionDialog == null) {
                    incomeCompositionDialog = DialogFactory.showHelpTipDialog(this, LocalCache.loadConfig().getData().getH5Info().getIncomeComposition());
                } else if (!incomeCompositionDialog.isShowing() &&!isFinishing()){
                    incomeCompositionDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading indicator while the image address is fetched. A response with rc 0 and data
     * hands the address to saveInviteImage. hideLoading runs after the try/catch, so the indicator
     * goes away even when the response is rejected or saving throws. Because the permission
     * request and the download are asynchronous, this happens before the picture is saved.
     */
    private void loadInviteImage() {
        MallApi.getVipImage(new RequestParams(), getLifecycleProvider(), new RequestCallback<ResponseVIPImageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onSuccess(ResponseVIPImageBean response) {
                try {
                    if (response != null && response.getRc() == 0 && response.getData() != null) {
                        String imageUrl = response.getData().getInviteVIPImgUrl();

                        saveInviteImage(imageUrl);
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
                hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
            }
        });
    }

    /**
     * imageUrl is final because the anonymous callbacks below use it. The permission result has
     * three outcomes: granted starts the download and save, denied with a rationale shows a toast,
     * and any other denial opens the app's permission settings so the user can grant it by hand.
     */
    private void saveInviteImage(final String imageUrl) {
        permissions.observePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new ThrowingConsumer<PermissionResult>() {
                    @Override
                    public void accept(PermissionResult permissionResult) throws Exception {
                        if (permissionResult.granted) {
                            MallApi.loadBitmap(VipIncomeDetailActivity.this, getLifecycleProvider(), imageUrl, new RequestCallback<Bitmap>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    // A null bitmap is skipped, and a failure while writing to the
                                    // gallery is logged instead of thrown.
                                    if (bitmap != null) {
                                        try {
                                            ShareHelper.saveImageToGallery(bitmap);
                                        } catch (Exception e) {
                                            ExceptionLogger.log(e);
                                        }
                                    }
                                    hideLoading();
                                }

                                @Override
                                public void onError(String errorMsg) {

                                }
                            });
                        } else if (permissionResult.shouldShowRationale) {
                            ToastUtils.show(getString(R.string.goods_check_write_permission));
                        } else {
                            PermissionSettingsHelper.openPermissionSettings(VipIncomeDetailActivity.this);
                        }
                    }
                });
    }

    /**
     * Needs shareVipData from an earlier successful load; with it, the cover image is downloaded
     * and then passed with the share fields to the mini-program share. The loading indicator is
     * hidden on both success and error.
     */
    private void shareVipCard() {
        if (shareVipData != null) {
            MallApi.loadBitmap(this, getLifecycleProvider(), shareVipData.getImageUrl(), new RequestCallback<Bitmap>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    hideLoading();
                    ShareHelper.shareMiniProgram(shareVipData.getWebPageUrl(), shareVipData.getUserName(), shareVipData.getPath(), shareVipData.getProgramType(), shareVipData.getTitle(), shareVipData.getDescription(), bitmap);
                }

                @Override
                public void onError(String errorMsg) {
                    hideLoading();
                }
            });
        }
    }

}
