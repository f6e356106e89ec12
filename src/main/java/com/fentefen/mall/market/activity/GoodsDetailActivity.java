/*
 * Shows the detail page for one product and turns taps on it into network requests or moves to
 * other screens. initView reads the product id and calls loadGoodsDetail, and a successful reply
 * goes to bindGoodsData. bindGoodsData fills the layout (banner, prices, title, shop block,
 * collect icon, sale status, flash-sale countdown, embedded detail page). It also stores
 * goodsInfo, specPopup, shareData, saleStatus and isFlashSale, which the tap handlers read later.
 * onRestart runs the whole load again, and onDestroy releases the WebView, the saved poster file
 * and the countdown callbacks.
 */
package com.fentefen.mall.market.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import io.reactivex.disposables.Disposable;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.R;
import com.fentefen.mall.ShareDialog;
import com.fentefen.mall.GoodsDetailActivityBinding;
import com.fentefen.mall.ItemChangeListener;
import com.fentefen.mall.GoodsActionListener;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.PermissionResult;
import com.fentefen.mall.ShareHelper;
import com.fentefen.mall.ThrowingConsumer;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.H5UrlHelper;
import com.fentefen.mall.ImageLoadUtils;
import com.fentefen.mall.AppLog;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.base.PermissionSettingsHelper;
import com.fentefen.mall.me.ui.activity.WebViewActivity;
import com.fentefen.mall.network.bean.RequestAddFollowedGoodsBean;
import com.fentefen.mall.network.bean.RequestAddGoodsDataBean;
import com.fentefen.mall.network.bean.RequestGoodDetailBean;
import com.fentefen.mall.network.bean.RequestGoodsImageBean;
import com.fentefen.mall.network.bean.RequestOrderPreviewBean;
import com.fentefen.mall.network.bean.RequestRemoveFollowedGoodsBean;
import com.fentefen.mall.network.bean.ResponseAddFollowedGoodsBean;
import com.fentefen.mall.network.bean.ResponseAddGoodsDataBean;
import com.fentefen.mall.network.bean.ResponseGoodsDetailDataBean;
import com.fentefen.mall.network.bean.ResponseGoodsImageBean;
import com.fentefen.mall.network.bean.ResponseRemoveFollowedGoodsbean;
import com.fentefen.mall.shopping.activity.ShoppingCartActivity;
import com.fentefen.mall.shopping.activity.ShoppingConfirmOrderActivity;
import com.fentefen.mall.upgrade.simpledownloader.DownloadFileModle;
import com.fentefen.mall.upgrade.simpledownloader.DownloadInfo;
import com.fentefen.mall.upgrade.simpledownloader.Labeled;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.album.ImagePreviewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */

public class GoodsDetailActivity extends BaseActivity<GoodsDetailActivityBinding>
        implements ItemChangeListener, GoodsActionListener {
    /**
     * Replaced by the server's list on each bind and iterated by initBanner; if the server sends
     * null here, the loop throws, and the try/catch in loadGoodsDetail's onSuccess logs it.
     */
    private List<ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.BannerInfoBean> bannerList = new ArrayList<>();
    /**
     * 商品id
     */
    private int goodsId;
    /**
     * 商品信息
     */
    private ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean goodsInfo;
    /**
     * 商品详情web
     */
    private WebView detailWebView;
    /**
     * Set to the activity itself in initView; image loading, WebView creation and several screen
     * starts use it, so it must be set before the first reply is bound.
     */
    private Context context;
    /**
     * 收藏图标
     */
    private Drawable collectDrawable;
    /**
     * 是否收藏
     */
    private boolean isCollected;
    /**
     * 缓存选择商品规格的弹框
     */
    private GoodsSpecSelector specPopup;
    /**
     * 商家信息
     */
    private ResponseGoodsDetailDataBean.DataBean.AgentInfoBean agentInfo;

    /**
     * Puts the id under the "GOODS_ID" extra, which initView reads back with a default of 0.
     */
    public static void start(Context context, int goodId, String source) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("GOODS_ID", goodId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_detail_activity;
    }

    @Override
    protected void initView() {
        // Hands this activity to the layout binding as its view model before any product data
        // exists, so the tap handlers below run with goodsInfo still null until the first bind.
        binding.setViewModel(this);
        context = this;
        // With no extra the id is 0; after a successful bind it is replaced by the server's sku
        // id, which the collect and poster requests send.
        goodsId = getIntent().getIntExtra("GOODS_ID", 0);
        loadGoodsDetail();
    }

    /**
     * 加载商品详情
     */
    private void loadGoodsDetail() {
        // The progress container shows loading on subscribe and content after any success reply.
        // On error it shows an error page whose retry button runs this same method again.
        MallApi.requestGoodDetail(new RequestGoodDetailBean(goodsId),
                bindToLifecycle(), new RequestCallback<ResponseGoodsDetailDataBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        binding.progressParent.showLoading();
                    }

                    @Override
                    public void onSuccess(ResponseGoodsDetailDataBean responseGoodsDetailBean) {
                        try {
                            // If rc is not 0 or data is null, nothing is bound but showContent
                            // still runs. Any exception thrown while binding is logged and also
                            // does not block showContent.
                            if (responseGoodsDetailBean != null && responseGoodsDetailBean.getRc() == 0 &&
                                    responseGoodsDetailBean.getData() != null) {

                                bindGoodsData(responseGoodsDetailBean);
                            }
                        } catch (Exception e) {
                            ExceptionLogger.log(e);
                        }
                        binding.progressParent.showContent();
                    }

                    @Override
                    public void onError(String errMsg) {
                        binding.progressParent.showError(R.drawable.common_page_error_bg, null,
                                getString(R.string.common_page_error_text),
                                getString(R.string.common_page_loading_retry),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadGoodsDetail();
                                    }
                                });
                    }
                });
    }

    /**
     * 绑定商品数据
     *
     * @param responseGoodsDetailBean
     */
    private void bindGoodsData(ResponseGoodsDetailDataBean responseGoodsDetailBean) {
        // With a null goods info the method binds nothing, so shop info, share data and the
        // countdown are also left as they were.
        goodsInfo = responseGoodsDetailBean.getData().getGoodsInfo();
        if (goodsInfo != null) {
            // From here on goodsId holds the sku id, so later requests use the server's id and not
            // the one passed in the intent.
            goodsId = goodsInfo.getSkuId();
            // Must be set before the rebate texts below, which each pick the flash-sale rebate
            // when this is true and the normal rebate otherwise.
            isFlashSale = goodsInfo.isFlashSale();
            // 绑定商品属性
            binding.setGoodsInfo(goodsInfo);
            // 添加banner图
            bannerList = goodsInfo.getBannerInfo();
            // initBanner reads bannerList, so the assignment just above must come first.
            initBanner();
            String feature = goodsInfo.getFeature();
            if (!TextUtils.isEmpty(feature)) {
                binding.toolbar.setTitleText(feature);
            }
            // Sales volume is formatted into a string resource as it arrives, with no empty check.
            binding.tvSalesVolume.setText(getString(R.string.goods_sales_volume,
                    goodsInfo.getSalesVolume()));
            // 缓存选择商品规格的弹框
            if (specPopup == null) {
                // Built only on the first bind; after onRestart reloads, the same selector is kept
                // and only given the new goods info. The activity passes itself as both listener
                // arguments.
                specPopup = new GoodsSpecSelector(this, this, goodsInfo);
            } else {
                specPopup.setGoodsInfo(goodsInfo);
            }
            if (!TextUtils.isEmpty(goodsInfo.getPrice())) {
                // This normal price can be overwritten by the flash-sale price in
                // startFlashSaleCountdown and is put back when the countdown ends.
                binding.tvPriceCommon.setText(getString(R.string.good_money, goodsInfo.getPrice()));
            }
            if (!TextUtils.isEmpty(goodsInfo.getOriginalPrice())) {
                binding.tvPriceOld.setText(getString(R.string.good_money, goodsInfo.getOriginalPrice()));
                // ORs the strike-through flag into the existing paint flags so the other flags on
                // the old-price text are kept.
                binding.tvPriceOld.setPaintFlags(binding.tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // 显示商品来源地
            if (!TextUtils.isEmpty(goodsInfo.getBrandCountry())) {
                // Empty brand country leaves whatever text the view already had.
                binding.tvGoodsFrom.setText(goodsInfo.getBrandCountry());
            }
            // 显示国家旗帜
            if (!TextUtils.isEmpty(goodsInfo.getNationalFlag())) {
                // Flag icon loads only when a flag URL is present.
                ImageLoadUtils.loadIcon(context, goodsInfo.getNationalFlag(), binding.ivCountry);
            }
            // The postage icon is shown only when both containTax and isFreeDelivery are 0. No
            // code here hides it, so once shown it stays visible across reloads.
            if (goodsInfo.getContainTax() == 0 && goodsInfo.getIsFreeDelivery() == 0) {
                binding.ivPostage.setVisibility(View.VISIBLE);
            }
            // 商品供应商类型 1-自营 其他-直邮
            supplyType = goodsInfo.getSupplyType();
            // 显示商品名称
            if (!TextUtils.isEmpty(goodsInfo.getTitle())) {
                // An empty title leaves the name view untouched.
                showTitle(goodsInfo.getTitle());
            }
            // 绑定店家信息
            agentInfo = responseGoodsDetailBean.getData().getAgentInfo();
            // Shop block: icon always loads, title only when non-empty. Agents get the enter-store
            // text and a promote-rewards line; other users get the go-home text.
            if (agentInfo != null) {
                ImageLoadUtils.loadIcon(context, agentInfo.getAgentIcon(),
                        binding.ivOwner);
                if (!TextUtils.isEmpty(agentInfo.getShareAgentTitle()))
                    binding.tvOwner.setText(agentInfo.getShareAgentTitle());
                // Only agents see the rebate amount, picked by isFlashSale in the same way as
                // elsewhere.
                if (UserManager.getInstance().isAgent()) {
                    binding.tvOwnerStore.setText(R.string.goods_enter_store);
                    binding.tvPromoteRewards.setText(getString(R
                                    .string.market_goods_promote_rewards,
                            isFlashSale ? goodsInfo.getFlashSaleRebate() : goodsInfo.getRebate()));
                } else binding.tvOwnerStore.setText(R.string.market_goods_enter_home);
            }
            // 修改布局
            if (UserManager.getInstance().isAgent()) {
                // 会员布局
                binding.ivShare.setVisibility(View.GONE);
                // Agent layout: the save-money block, share icon and add-to-cart button are
                // hidden, and the share row and rebate text are shown.
                binding.llSaveMoney.setVisibility(View.GONE);
                // Made visible even when no rebate string exists; its text is then only set by the
                // gift branch or the countdown.
                binding.tvVipRebate.setVisibility(View.VISIBLE);
                binding.tvAddCart.setVisibility(View.GONE);
                binding.llShare.setVisibility(View.VISIBLE);
                binding.tvRecommendOthersBuy.setText(R.string.share_wechat_friend);
                // vip可分享，更新折扣
                boolean hasAward = !TextUtils.isEmpty(goodsInfo.getRebate()) |
                        !TextUtils.isEmpty(goodsInfo.getFlashSaleRebate());
                // Fills three rebate texts with the same chosen rebate; with neither rebate
                // present they keep their previous text.
                if (hasAward) {
                    binding.tvVipRebate.setText(getString(R.string.market_goods_recommend_success_award,
                            isFlashSale ? goodsInfo.getFlashSaleRebate() : goodsInfo.getRebate()));
                    binding.tvSaveMoneyVip.setVisibility(View.VISIBLE);
                    binding.tvSaveMoneyVip.setText(getString(R.string.market_goods_rebate_vip,
                            isFlashSale ? goodsInfo.getFlashSaleRebate() : goodsInfo.getRebate()));
                    binding.tvRecommendOthersAward.setText(getString(R.string.market_goods_vip_award,
                            isFlashSale ? goodsInfo.getFlashSaleRebate() : goodsInfo.getRebate()));
                }
                // A gift product for an agent hides add-to-cart and buy-now and leaves only
                // sharing, with recommend-a-friend wording.
                if (goodsInfo.getIsGift() == 1) {
                    binding.ivNewVip.setVisibility(View.VISIBLE);
                    binding.tvVipRebate.setText(getString(R.string.market_goods_recommend_success_award,
                            isFlashSale ? goodsInfo.getFlashSaleRebate() : goodsInfo.getRebate()));
                    binding.tvVipRebate.setVisibility(View.VISIBLE);
                    binding.tvRecommendOthersBuy.setText(R.string.market_goods_recommend_friend_buy);
                    binding.tvRecommendOthersAward.setText(getString(R.string.market_goods_recommend_success_award,
                            isFlashSale ? goodsInfo.getFlashSaleRebate() : goodsInfo.getRebate()));
                    binding.llShare.setVisibility(View.VISIBLE);
                    binding.tvAddCart.setVisibility(View.GONE);
                    binding.llBuyNow.setVisibility(View.GONE);
                }
            } else {
                // 非会员隐藏店铺信息
                binding.agentContainer.setVisibility(View.GONE);
                // 不是vip 隐藏商品详情vip返利价
                binding.tvVipRebate.setVisibility(View.GONE);
                // Non-agent layout: shop block and rebate hidden, share icon, save-money block and
                // add-to-cart shown.
                binding.ivShare.setVisibility(View.VISIBLE);
                binding.llSaveMoney.setVisibility(View.VISIBLE);
                binding.tvAddCart.setVisibility(View.VISIBLE);
                binding.llShare.setVisibility(View.GONE);
                binding.tvSaveMoneyVip.setVisibility(View.GONE);
                // A gift product for a non-agent hides add-to-cart and shows the buy-as-member
                // saving text; buy-now stays visible.
                if (goodsInfo.getIsGift() == 1) {
                    binding.ivNewVip.setVisibility(View.VISIBLE);
                    binding.tvVipSave.setText(R.string.market_goods_buy_vip_save);
                    binding.tvAddCart.setVisibility(View.GONE);
                    binding.llShare.setVisibility(View.GONE);
                    binding.tvAddCart.setVisibility(View.GONE);
                }
            }
            // 更新购物车badge
            updateCartBadge();
            // Starts the collect toggle from the server's follow flag; toCollect flips it only
            // after a successful request.
            isCollected = goodsInfo.isIsFollow();
            collectDrawable = getResources().getDrawable(
                    isCollected ? R.drawable.market_goods_collectioned :
                            R.drawable.market_goods_uncollectioned);
            // setCompoundDrawables draws the icon only if its bounds are set, so the intrinsic
            // size is applied first.
            collectDrawable.setBounds(0, 0, collectDrawable.getIntrinsicWidth(),
                    collectDrawable.getIntrinsicHeight());
            binding.tvCollect.setCompoundDrawables(null, collectDrawable, null, null);
            // 售卖状态： 1-未开售 2-销售中
            saleStatus = goodsInfo.getStatus();
            // 只有一个规格的商品不显示规格选择布局
            if (goodsInfo.getSpecMap() != null && goodsInfo.getSpecMap().size() > 1 &&
                    saleStatus == 2) {
                binding.rlChoose.setVisibility(View.VISIBLE);
            } else {
                binding.rlChoose.setVisibility(View.GONE);
            }
            // Status 2 and any value not listed change nothing here. The branches only make views
            // visible or gone and never reverse that, so a view hidden for status 4 stays hidden
            // after a reload.
            switch (saleStatus) {
                case 1:// 未开售
                    binding.tvStatusText.setVisibility(View.VISIBLE);
                    break;
                case 3:// 售完下架
                    binding.ivSalesOut.setImageDrawable(getResources().getDrawable(
                            R.drawable.market_goods_sales_out));
                    binding.ivSalesOut.setVisibility(View.VISIBLE);
                    binding.tvStatusText.setVisibility(View.VISIBLE);
                    break;
                case 4: // 4-已下架  底部按钮显示已下架
                    binding.rlCollect.setVisibility(View.GONE);
                    binding.rlCart.setVisibility(View.GONE);
                    binding.tvStatusText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Starts or restarts the countdown on every bind of a flash-sale product.
            if (isFlashSale) startFlashSaleCountdown();
            // Loads the embedded detail page only after everything else is bound.
            initDetailWebView();
            // 得到分享信息
            shareData = responseGoodsDetailBean.getData().getShareGoodsData();
        }
    }

    /**
     * Before the first bind this is -1, which showTitle treats like every value other than 1.
     */
    private int supplyType = -1;

    /**
     * Sets a new adapter and delegate on each bind. Each banner item loads its picture URL into
     * the item view.
     */
    private void initBanner() {
        binding.banner.setAdapter(new BGABanner.Adapter<ImageView, ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.BannerInfoBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView,
                                       ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.BannerInfoBean model,
                                       int position) {
                ImageLoadUtils.loadImage(context, model.getPicUrl(), itemView);
            }
        });
        // 设置banner数据
        binding.banner.setData(bannerList, null);
        // 点击图片，预览图集
        List<Rect> rectList = new ArrayList<>();
        List<String> bannerUrlList = new ArrayList<>();
        for (ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.BannerInfoBean bannerInfoBean : bannerList) {
            bannerUrlList.add(bannerInfoBean.getPicUrl());
            rectList.add(new Rect());
        }
        binding.banner.setDelegate(new BGABanner.Delegate<ImageView,
                ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.BannerInfoBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView,
                                          ResponseGoodsDetailDataBean.DataBean.GoodsInfoBean.BannerInfoBean model, int position) {
                // The click handler captures the lists built during this bind; a later bind builds
                // new lists and a new delegate.
                ImagePreviewHelper.previewImages(GoodsDetailActivity.this, bannerUrlList, rectList, position);
            }
        });
    }

    /**
     * 显示带供应类型图标的商品标题
     *
     * @param title
     */
    private void showTitle(String title) {
        // The image span covers only character 0 of the formatted string, so whatever the format
        // resource puts first is drawn as the supply icon. supplyType 1 gives the self-supply icon
        // and any other value the direct-mail icon.
        if (!TextUtils.isEmpty(title)) {
            ImageSpan imageSpan = new ImageSpan(this, supplyType == 1 ?
                    R.drawable.goods_detail_supply_self : R.drawable.goods_detail_supply_direct_mail);
            SpannableString spannableString = new SpannableString(getString(R.string.goods_title_double_blank, title));
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvGoodsName.setText(spannableString);
        }
    }

    /**
     * 更新购物车badge
     */
    private void updateCartBadge() {
        // Shows the count and hides the badge at 0. onItemChanged raises the stored count locally
        // and calls this again without reloading the page.
        binding.tvNoPayCount.setText(String.valueOf(goodsInfo.getCartBadge()));
        binding.tvNoPayCount.setVisibility(goodsInfo.getCartBadge() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 点击选择规格弹框
     *
     * @param view
     */
    @Override
    public void toChoose(View view) {
        // Does nothing before the first successful bind, because the selector is created there.
        if (specPopup != null) specPopup.showDialog();
    }

    /**
     * 进入商家店铺
     *
     * @param v
     */
    @Override
    public void toEnterStore(View v) {
        // 进入商家店铺
        HomeActivity.startHome(GoodsDetailActivity.this, "GoodsDetailActivity");
    }


    /**
     * 分享
     *
     * @param v
     */
    @Override
    public void toShare(View v) {
        // Before the first bind there is no goods info, so the tap is ignored.
        if (goodsInfo == null) return;
        if (UserManager.getInstance().requireLogin())
            showShareDialog(new ShareDialog.ShareClickListener() {
                @Override
                public void onClick2(View view) {
                    switch (view.getId()) {
                        case R.id.iv_open_vip: // 开通会员
                            openVipPage();
                            break;
                        case R.id.ll_create_poster: // 生成海报
                        {
                            // Poster creation checks login again inside the dialog; moment sharing
                            // at the next case does not.
                            if (UserManager.getInstance().requireLogin())
                                createPoster(false);
                        }
                        break;
                        case R.id.ll_wechat_friend: // 分享微信好友
                            // Shares the server's share data with a thumbnail image, and only once
                            // shareData has been bound.
                            shareWebPage();
                            break;
                        case R.id.ll_wechat_moment: // 分享朋友圈
                            // Same poster request as above, but the image is then downloaded and
                            // shared to moments.
                            createPoster(true);
                            break;
                        default:
                            break;
                    }
                }
            }, isFlashSale ? goodsInfo.getFlashSaleRebate() : goodsInfo.getRebate(),
                    UserManager.getInstance().isAgent());
    }

    /**
     * 收藏
     *
     * @param v
     */
    @Override
    public void toCollect(View v) {
        // Sends remove or add depending on isCollected. Only an rc of 0 swaps the icon and flips
        // the flag; errors and other rc values leave both unchanged.
        if (UserManager.getInstance().requireLogin()) {
            if (isCollected) {// 已收藏
                // Remove sends the sku id as a string, while add below sends it as an int.
                MallApi.removeFollowedGoods(new RequestRemoveFollowedGoodsBean(
                        String.valueOf(goodsId)), bindToLifecycle(),
                        new RequestCallback<ResponseRemoveFollowedGoodsbean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(ResponseRemoveFollowedGoodsbean
                                                          responseRemoveFollowedGoodsbean) {
                                if (responseRemoveFollowedGoodsbean.getRc() == 0) {
                                    // Rebuilds the drawable with intrinsic bounds for the same
                                    // reason as in bindGoodsData.
                                    collectDrawable = getResources().getDrawable(R.drawable.market_goods_uncollectioned);
                                    collectDrawable.setBounds(0, 0, collectDrawable.getIntrinsicWidth(),
                                            collectDrawable.getIntrinsicHeight());
                                    binding.tvCollect.setCompoundDrawables(null,
                                            collectDrawable, null, null);
                                    isCollected = !isCollected;
                                }
                            }

                            @Override
                            public void onError(String errMsg) {

                            }
                        });
            } else {// 未关注
                MallApi.addFollowedGoods(new RequestAddFollowedGoodsBean(goodsId),
                        bindToLifecycle(), new RequestCallback<ResponseAddFollowedGoodsBean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(ResponseAddFollowedGoodsBean followedGoodsBean) {
                                if (followedGoodsBean.getRc() == 0) {
                                    collectDrawable = getResources().getDrawable(R.drawable.market_goods_collectioned);
                                    collectDrawable.setBounds(0, 0, collectDrawable.getIntrinsicWidth(), collectDrawable.getIntrinsicHeight());
                                    binding.tvCollect.setCompoundDrawables(null, collectDrawable, null, null);
                                    isCollected = !isCollected;
                                }
                            }

                            @Override
                            public void onError(String errMsg) {
                            }
                        });
            }
        }
    }

    /**
     * 进入购物车
     *
     * @param v
     */
    @Override
    public void toCart(View v) {
        // Opens the cart only when requireLogin returns true.
        if (UserManager.getInstance().requireLogin())
            ShoppingCartActivity.start(this, "GoodsDetailActivity");
    }

    /**
     * 添加到购物车
     *
     * @param v
     */
    @Override
    public void toAddCart(View v) {
        // Gift plus the product's own isAgent flag shows a notice. Otherwise more than one spec
        // opens the selector, and a single spec or no map adds one unit at once; for example, a
        // spec map of size 1 calls onItemChanged(skuId, 1).
        if (goodsInfo == null) return;
        if (UserManager.getInstance().requireLogin()) {
            if (goodsInfo.getIsGift() == 1 && goodsInfo.getIsAgent() == 1) {
                ToastUtils.showToast(R.string.market_goods_vip_gift_notice);
            } else {
                if (goodsInfo.getSpecMap() != null && goodsInfo.getSpecMap().size() > 1) {
                    if (specPopup != null)
                        specPopup.showDialog();
                } else
                    onItemChanged(goodsInfo.getSkuId(), 1);
            }
        }
    }

    /**
     * 立即购买
     *
     * @param v
     */
    @Override
    public void toBuyNow(View v) {
        // Checks gift status against the user's agent flag, not the product's as toAddCart does. A
        // gift for a non-agent goes straight to order confirmation with quantity 1; anything else
        // opens the selector, whatever the spec count.
        if (goodsInfo == null) return;
        if (UserManager.getInstance().requireLogin()) {
            if (goodsInfo.getIsGift() == 1 && UserManager.getInstance().isAgent()) {
                ToastUtils.showToast(R.string.market_goods_vip_gift_notice);
                return;
            }
            if (goodsInfo.getIsGift() == 1) {
                onItemMoved(goodsInfo.getSkuId(), 1);
                return;
            }
            if (specPopup != null)
                specPopup.showDialog();
        }
    }

    /**
     * 查看攻略
     */
    @Override
    public void toSaveStrategy(View v) {
        // Fetches the member-page URL and opens it in the web screen; failures are ignored, with
        // no loading indicator.
        H5UrlHelper.requestVipUrl(bindToLifecycle(), new RequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(String responseVipBean) {
                WebViewActivity.start(GoodsDetailActivity.this, responseVipBean, getString(R.string.app_name));
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * 加入购物车
     *
     * @param skuId
     * @param count
     */
    @Override
    public void onItemChanged(int skuId, int count) {
        // 加入购物车
        MallApi.addGoodsData(new RequestAddGoodsDataBean(skuId, count),
                bindToLifecycle(), new RequestCallback<ResponseAddGoodsDataBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ResponseAddGoodsDataBean responseAddGoodsDataBean) {
                        // On rc 0 the local badge goes up by one per successful call, whatever
                        // count was sent; for example, count 3 still adds 1.
                        if (responseAddGoodsDataBean != null && responseAddGoodsDataBean.getRc() == 0) {
                            ToastUtils.showToast(R.string.goods_add_cart_success);
                            // 更新数量
                            goodsInfo.setCartBadge(goodsInfo.getCartBadge() + 1);
                            updateCartBadge();
                        } else if (responseAddGoodsDataBean != null && !TextUtils.isEmpty(responseAddGoodsDataBean.getMsg())) {
                            ToastUtils.showToast(responseAddGoodsDataBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
    }

    /**
     * 提示消息
     *
     * @param keyword
     */
    @Override
    public void onKeywordChanged(String keyword) {
        // Shows the given text as a toast.
        ToastUtils.showToast(keyword);
    }

    /**
     * 立即购买，进入确认订单
     *
     * @param skuId
     * @param quantity
     */
    @Override
    public void onItemMoved(int skuId, int quantity) {
        // 创建商品list
        List<RequestOrderPreviewBean.GoodsBean> goodsList = new ArrayList<>();
        // The order preview always holds exactly one line: this sku with the given quantity.
        goodsList.add(new RequestOrderPreviewBean.GoodsBean(skuId, quantity));
        // Stays 0 if the address lookup throws; the exception is logged and the confirm screen
        // still opens.
        int userId = 0;
        try {
            userId = UserManager.getInstance().getAddress().getId();
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        RequestOrderPreviewBean previewBean = new RequestOrderPreviewBean(userId, goodsList);
        // Passes the preview and the source label string to the confirm-order screen.
        ShoppingConfirmOrderActivity.start(GoodsDetailActivity.this.context, previewBean,
                "ShoppingCartFragment");
    }

    /**
     * 商品详情
     */
    private void initDetailWebView() {
        // With no detail URL nothing happens and any WebView added earlier stays as it was.
        if (!TextUtils.isEmpty(goodsInfo.getDetailUrl())) {
            String detailUrl = goodsInfo.getDetailUrl();
            // Logs the URL at error level through the app's log helper.
            AppLog.logFormattedError("<url %s>", detailUrl);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // The WebView is created and added to llGoods only once; later binds reuse it and load
            // the URL again.
            if (detailWebView == null) {
                detailWebView = new WebView(context);
                detailWebView.setLayoutParams(lp);
                binding.llGoods.addView(detailWebView);
            }
            // JavaScript is on and file access is off. Cache mode prefers cached resources even
            // when expired and goes to the network only when no cached copy exists, so a changed
            // detail page may show stale content.
            WebSettings settings = detailWebView.getSettings();
            // 设置js交互
            settings.setJavaScriptEnabled(true);
            // 设置视窗可调试到任意大小
            settings.setUseWideViewPort(true);
            // 设置视窗适屏
            settings.setLoadWithOverviewMode(true);
            // 设置是否支持缩放
            settings.setSupportZoom(true);
            // 设置是否支持内置缩放工具
            settings.setBuiltInZoomControls(true);
            // 设置是否隐藏缩放工具
            settings.setDisplayZoomControls(false);
            // 优先使用缓存
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // 设置是否允许访问文件数据
            settings.setAllowFileAccess(false);
            // 设置支持多窗口
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 设置webView是否支持加载图片资源
            settings.setLoadsImagesAutomatically(true);
            // 设置默认字符编码
            settings.setDefaultTextEncodingName("utf-8");
            // 加载资源
            detailWebView.loadUrl(detailUrl);
            // 设置WebViewClient
            detailWebView.setWebViewClient(new WebViewClient() {
                // On any certificate error the load is cancelled with no prompt, so the detail
                // page stays blank.
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                               SslError sslError) {
                    // SSL证书验证失败时取消加载
                    sslErrorHandler.cancel();
                }

                // 拦截跳转url
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Every link the page follows loads inside this same WebView; returning true
                    // stops the system from opening another app.
                    webView.loadUrl(url);
                    return true;
                }

            });
            // 5.0以上使用兼容模式加载混合内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed-content mode can only be set from API 21 on, so older devices keep the
                // WebView default.
                detailWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
    }

    /**
     * Built once by showShareDialog and reused; createPoster and shareWebPage dismiss it after a
     * share.
     */
    private ShareDialog shareDialog;

    /**
     * 显示分享弹框
     *
     * @param shareClickListener 分享事件监听者
     * @return
     */
    private ShareDialog showShareDialog(ShareDialog.ShareClickListener shareClickListener,
                                        String rebate, boolean isAgent) {
        // The transparent background and cancel-on-outside-touch are applied only when the dialog
        // is first built.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this,
                    R.style.transparentFrameWindowStyle, shareClickListener, rebate, isAgent);
            shareDialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            shareDialog.setCancelable(true);
            shareDialog.setCanceledOnTouchOutside(true);
        }
        // Skips show while the activity is finishing, but still returns the cached dialog.
        if (!this.isFinishing()) shareDialog.show();
        return shareDialog;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the whole product on every return to this screen, so the collect state, cart
        // badge and countdown are refreshed from the server.
        loadGoodsDetail();
    }


    /**
     * 打开开通会员页面
     */
    private void openVipPage() {
        // The loading indicator shown on subscribe is hidden on error, or by openWebView after a
        // success.
        H5UrlHelper.requestVipUrl(bindToLifecycle(), new RequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                showLoading();
            }

            @Override
            public void onSuccess(String responseVipBean) {
                openWebView(responseVipBean);
            }

            @Override
            public void onError(String errMsg) {
                hideLoading();
            }
        });
    }

    /**
     * 打开网页
     *
     * @param url 页面地址
     */
    private void openWebView(String url) {
        // An empty URL opens nothing, and a failure to start the web screen is logged; the loading
        // indicator is hidden in both cases.
        try {
            if (!TextUtils.isEmpty(url))
                WebViewActivity.start(GoodsDetailActivity.this, url, getString(R.string.app_name));
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        hideLoading();
    }

    /**
     * 分享好友
     */
    private void shareWebPage() {
        // Needs shareData from a successful bind. The image is loaded as a bitmap first and passed
        // to the share helper with the page URL, user name, path, program type, title and
        // description.
        if (shareData != null) {
            MallApi.loadBitmap(this, bindToLifecycle(), shareData
                    .getImageUrl(), new RequestCallback<Bitmap>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    showLoading();
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    ShareHelper.shareMiniProgram(shareData.getWebPageUrl(), shareData
                            .getUserName(), shareData.getPath(), shareData
                            .getProgramType(), shareData.getTitle(), shareData
                            .getDesc(), bitmap);
                    // The dialog is dismissed only after a successful share; on error only the
                    // loading indicator is hidden.
                    if (shareDialog != null) shareDialog.dismiss();
                    hideLoading();
                }

                @Override
                public void onError(String errMsg) {

                    hideLoading();
                }
            });
        }

    }

    /**
     * 生成海报
     */
    private void createPoster(boolean isShareToMoment) {
        // Asks for storage read and write access. If granted, it requests the poster image URL for
        // goodsId. If denied, it shows a toast when a rationale should be shown, and otherwise
        // opens the app settings page.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((ThrowingConsumer<PermissionResult>) permissionResult -> {
                    if (permissionResult.granted) {
                        MallApi.goodsImage(new RequestGoodsImageBean(goodsId),
                                bindToLifecycle(), new RequestCallback<ResponseGoodsImageBean>() {
                                    @Override
                                    public void onSubscribe(Disposable disposable) {
                                        showLoading();
                                    }

                                    @Override
                                    public void onSuccess(ResponseGoodsImageBean bean) {
                                        try {
                                            if (bean != null && bean.getRc() == 0) {
                                                // rc 0 with null data shows the server message. A
                                                // non-zero rc shows nothing, and the loading
                                                // indicator is hidden in either case.
                                                if (bean.getData() != null) {
                                                    String goodsImgs = bean.getData().getGoodsDetailImgUrl();
                                                    // false opens the poster screen with the image URL;
                                                    // true downloads the image and shares it to moments.
                                                    if (!isShareToMoment)
                                                        GoodsCreatPosterActivity.start(context, goodsImgs, "GoodsDetailActivity");
                                                    else
                                                        sharePosterImage(goodsImgs);
                                                    // createPoster is only reached from the share dialog
                                                    // listener, so showShareDialog has already set
                                                    // shareDialog by this point.
                                                    shareDialog.dismiss();
                                                } else ToastUtils.showToast(bean.getMsg());
                                            }
                                        } catch (Exception e) {
                                            ExceptionLogger.log(e);
                                        }
                                        hideLoading();
                                    }

                                    @Override
                                    public void onError(String errMsg) {
                                        hideLoading();
                                        ToastUtils.showToast(R.string.goods_creater_poster_error);
                                    }
                                });
                    } else {
                        if (permissionResult.shouldShowRationale) ToastUtils.showToast(R.string.goods_check_write_permission);
                        else PermissionSettingsHelper.openAppSettings(this);
                    }
                });
    }

    /**
     * The download's file name is the last eight characters of the URL; for example, a URL ending
     * in poster_0001.jpg gives 0001.jpg.
     */
    private void sharePosterImage(String goodsImgs) {
        List<DownloadInfo> urls = new ArrayList<>();
        // 下载图片
        urls.add(new DownloadFileModle(goodsImgs, goodsImgs.substring(goodsImgs.length() - 8,
                goodsImgs.length())));
        // The first returned label is used as the local file path. That file is shared as a single
        // image with empty text and kept in posterFile so onDestroy can delete it.
        MallApi.downloadFiles(bindToLifecycle(), urls, new RequestCallback<List<Labeled>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                showLoading();
            }

            @Override
            public void onSuccess(List<Labeled> labels) {
                try {
                    if (labels != null && labels.size() >= 1) {
                        String filePath = labels.get(0).getLabel();
                        if (!TextUtils.isEmpty(filePath)) {
                            // 海报图片文件
                            posterFile = new File(filePath);
                            ArrayList<Uri> images = new ArrayList<>();
                            // 将图片加入Uri
                            images.add(Uri.fromFile(posterFile));
                            // 发送给微信
                            ShareHelper.shareImagesToWeChatMoments(context, "", images);
                        }
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
                hideLoading();
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(R.string.discovery_download_notice_error);
                hideLoading();
            }
        });
    }

    /**
     * Written in bindGoodsData and read only there.
     */
    private int saleStatus;
    private boolean isFlashSale;

    /* 开始秒杀 */
    private int countdownSeconds;
    /**
     * Together with countdownSeconds, these hold the remaining flash-sale time split into units,
     * counted down by the runnable below.
     */
    private int countdownMinutes;
    private int countdownHours;
    private int countdownDays;// 秒杀时间为天
    /**
     * Replaced on each countdown start; onDestroy uses it to remove the pending tick.
     */
    private Handler handler;
    private Runnable countdownRunnable;
    /**
     * Holds only the latest shared poster; an earlier poster's file is no longer tracked once this
     * is replaced.
     */
    private File posterFile;
    private ResponseGoodsDetailDataBean.DataBean.ShareGoodsDataBean shareData;

    /**
     * Splits the remaining seconds into units. Example: 90061 gives 1 day (90061/86400), 1 hour
     * (90061/3600 = 25, mod 24), 1 minute (1501 mod 60) and 1 second.
     */
    private void startFlashSaleCountdown() {
        int remainingSeconds = goodsInfo.getRemainingSeconds();
        if (!TextUtils.isEmpty(goodsInfo.getFlashSaleRebate())) {
            binding.tvVipRebate.setText(getString(R.string.market_goods_recommend_success_award,
                    goodsInfo.getFlashSaleRebate()));
        }
        // The flash-sale price replaces the normal price set earlier in bindGoodsData.
        if (!TextUtils.isEmpty(goodsInfo.getFlashSalePrice()))
            binding.tvPriceCommon.setText(getString(R.string.good_money, goodsInfo.getFlashSalePrice()));
        binding.llFlashSale.setVisibility(View.VISIBLE);
        countdownSeconds = remainingSeconds % 60;
        countdownMinutes = remainingSeconds / 60 % 60;
        countdownHours = remainingSeconds / 3600 % 24;
        countdownDays = remainingSeconds / 86400;
        // 创建一个Handler对象
        if (handler != null) handler.removeCallbacks(countdownRunnable);
        handler = new Handler();
        // 创建一个Runnable对象
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // 每隔一秒执行一次Runnable
                handler.postDelayed(this, 1000);
                // 倒计时减一
                countdownSeconds--;
                // 秒数小于0时向分钟借位，依次向小时、天借位
                if (countdownSeconds < 0) {
                    // Because the decrement comes before display, the immediate first tick already
                    // shows one second less; from 1d 1h 1m 1s it shows 1d 1h 1m 0s.
                    countdownMinutes--;
                    countdownSeconds = 59;
                    if (countdownMinutes < 0) {
                        countdownMinutes = 59;
                        countdownHours--;
                        if (countdownHours < 0) {
                            countdownHours = 23;
                            countdownDays--;
                        }
                    }
                }
                // 更新TextView显示倒计时
                binding.tvFlashSaleDay.setText(String.valueOf(countdownDays));
                binding.tvFlashSaleHour.setText(String.valueOf(countdownHours));
                binding.tvFlashSaleMinute.setText(String.valueOf(countdownMinutes));
                binding.tvFlashSaleSecond.setText(String.valueOf(countdownSeconds));
                // The && terms bind tighter than ||. Example: a start value of 0 borrows through
                // every unit to days -1 on the first tick, so the block is hidden at once.
                if (countdownDays < 0 || countdownDays == 0 && countdownHours == 0 && countdownMinutes == 0 && countdownSeconds == 0) {
                    binding.llFlashSale.setVisibility(View.GONE);
                    // The next tick was already posted at the top of run, so removing it here is
                    // what stops the loop.
                    handler.removeCallbacks(countdownRunnable);
                    // Puts back the normal price and clears isFlashSale so later rebate choices
                    // use the normal rebate.
                    binding.tvPriceCommon.setText(getString(R.string.good_money, goodsInfo.getPrice()));
                    isFlashSale = false;
                }
            }
        };
        // The first tick runs on the next message-loop pass, not after a one-second delay.
        handler.post(countdownRunnable);
    }

    @Override
    protected void onDestroy() {
        // Blanks the page, clears history and detaches the WebView from its parent before destroy;
        // the field is then cleared.
        if (detailWebView != null) {
            // 清除WebView加载的数据
            detailWebView.loadDataWithBaseURL(null, "",
                    "text/html", "utf-8", null);
            // 清除历史信息
            detailWebView.clearHistory();
            // 移除关联视图
            ((ViewGroup) detailWebView.getParent()).removeView(detailWebView);
            detailWebView.destroy();
            // 防止内存泄漏
            detailWebView = null;
        }

        // Deletes the last downloaded poster image, if any.
        if (posterFile != null && posterFile.exists()) {
            posterFile.delete();
        }
        super.onDestroy();
        // Removes the pending countdown tick so it cannot update the views after the activity is
        // destroyed.
        if (handler != null) handler.removeCallbacks(countdownRunnable);

    }
}
