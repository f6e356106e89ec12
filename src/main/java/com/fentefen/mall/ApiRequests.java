/*
 * Exposes the app's server calls as RxJava Observables. Almost every method builds the same
 * two-step chain: ApiUrlResolver turns a fixed endpoint key into a URL, then flatMap passes that
 * URL and the caller's parameters to the ApiClient method of the same name, whose typed bean
 * becomes the emitted value. requestJson follows that path for any key but parses the raw body
 * into a JSONObject. getCachedCommonConfig puts a LocalCache lookup in front of getCommonConfig,
 * and two helpers wrap a Glide image load and a sequential file download as Observables. The class
 * holds no fields; each call builds a fresh chain from the shared singletons.
 */
package com.fentefen.mall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fentefen.mall.network.bean.RequestGoodsImageBean;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseAddAddressBean;
import com.fentefen.mall.network.bean.ResponseAddFollowedGoodsBean;
import com.fentefen.mall.network.bean.ResponseAddGoodsDataBean;
import com.fentefen.mall.network.bean.ResponseAddGoodsMountBean;
import com.fentefen.mall.network.bean.ResponseAddressListBean;
import com.fentefen.mall.network.bean.ResponseAgentIncomeBean;
import com.fentefen.mall.network.bean.ResponseBuyedGoodsListBean;
import com.fentefen.mall.network.bean.ResponseCancelOrderBean;
import com.fentefen.mall.network.bean.ResponseCaptchaCode;
import com.fentefen.mall.network.bean.ResponseCityDataListBean;
import com.fentefen.mall.network.bean.ResponseCommonGetConfigBean;
import com.fentefen.mall.network.bean.ResponseDeleteAddressBean;
import com.fentefen.mall.network.bean.ResponseDeleteOrderBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryDeleteTopicBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryDetailBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryGoodsShowListBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryLikeBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryRecommendSkuBean;
import com.fentefen.mall.network.bean.ResponseExpressGoodsBean;
import com.fentefen.mall.network.bean.ResponseFollowedGoodsListBean;
import com.fentefen.mall.network.bean.ResponseGetIncomeDetailBean;
import com.fentefen.mall.network.bean.ResponseGetQiNiuTokenBean;
import com.fentefen.mall.network.bean.ResponseGetWithdrawCashBean;
import com.fentefen.mall.network.bean.ResponseGoodsDetailDataBean;
import com.fentefen.mall.network.bean.ResponseGoodsImageBean;
import com.fentefen.mall.network.bean.ResponseGoodsListDataBean;
import com.fentefen.mall.network.bean.ResponseGoodsListbean;
import com.fentefen.mall.network.bean.ResponseLoginBean;
import com.fentefen.mall.network.bean.ResponseLogoutBean;
import com.fentefen.mall.network.bean.ResponseMakeOrderBean;
import com.fentefen.mall.network.bean.ResponseMallInfobean;
import com.fentefen.mall.network.bean.ResponseNotifySendGoodsBean;
import com.fentefen.mall.network.bean.ResponseOrderDetailBean;
import com.fentefen.mall.network.bean.ResponseOrderListV2Bean;
import com.fentefen.mall.network.bean.ResponseOrderPreviewBean;
import com.fentefen.mall.network.bean.ResponsePostTopicBean;
import com.fentefen.mall.network.bean.ResponseRemoveFollowedGoodsbean;
import com.fentefen.mall.network.bean.ResponseRemoveGoodsBean;
import com.fentefen.mall.network.bean.ResponseSearchDataDataBean;
import com.fentefen.mall.network.bean.ResponseSelectedGoodsDataBean;
import com.fentefen.mall.network.bean.ResponseShopImageBean;
import com.fentefen.mall.network.bean.ResponseTeamIncomeBean;
import com.fentefen.mall.network.bean.ResponseUpdateAddressBean;
import com.fentefen.mall.network.bean.ResponseUpdateGoodsSpecifications;
import com.fentefen.mall.network.bean.ResponseUpdateUserInfoBean;
import com.fentefen.mall.network.bean.ResponseUpgradeAPPBean;
import com.fentefen.mall.network.bean.ResponseUserBindBean;
import com.fentefen.mall.network.bean.ResponseUserProfileBean;
import com.fentefen.mall.network.bean.ResponseVIPImageBean;
import com.fentefen.mall.network.bean.ResponseVerifyPayResultBean;
import com.fentefen.mall.network.bean.ResponseVerifyReceivedGoodsBean;
import com.fentefen.mall.network.bean.ResponseVisitHistoryBean;
import com.fentefen.mall.network.bean.ResponseWechatPayBean;
import com.fentefen.mall.network.bean.ResponseWithdrawCashBean;
import com.fentefen.mall.network.bean.ResponseWithdrawHistroyBean;
import com.fentefen.mall.upgrade.simpledownloader.DownloadInfo;
import com.fentefen.mall.upgrade.simpledownloader.FileDownloadFacade;
import com.fentefen.mall.upgrade.simpledownloader.Labeled;
import com.fentefen.mall.upgrade.simpledownloader.NamedTarget;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * All members are static. Only loadBitmap sets a scheduler, so for every other chain the caller
 * picks subscribeOn and observeOn; without them the work runs on whichever thread the resolver and
 * client use, or the subscribing thread.
 */
public class ApiRequests {

    /**
     * Generic escape hatch: any endpoint key works here, and the response is returned as plain
     * JSON rather than a bean, so an endpoint can be called before a bean class exists for it.
     */
    public static Observable<JSONObject> requestJson(String apiName, RequestParams params) {
        // If resolve fails or completes without emitting a URL, flatMap never reaches ApiClient
        // and the subscriber receives that same error or empty completion.
        return ApiUrlResolver.getInstance()
                .resolve(apiName)
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(String url) throws Exception {
                        // ApiClient.request yields the raw ResponseBody instead of a parsed bean,
                        // which is what lets the next step read the text directly.
                        return ApiClient.getInstance().request(url, params);
                    }
                })
                .flatMap(new ThrowingFunction<ResponseBody, ObservableSource<JSONObject>>() {
                    @Override
                    public ObservableSource<JSONObject> apply(ResponseBody body) throws Exception {
                        // string() reads the whole body into memory in one go, and an OkHttp body
                        // can be consumed only once, so nothing else may read this body after this
                        // line.
                        String str = body.string();
                        // The JSONObject constructor throws JSONException when the text is not a
                        // JSON object; for example a top-level array such as "[1,2]" or an empty
                        // body fails here, and flatMap delivers that exception to the subscriber
                        // as onError.
                        return Observable.just(new JSONObject(str));
                    }
                });
    }

    // 商品

    public static Observable<ResponseGoodsListDataBean> getGoodsList(RequestParams params) {
        // Resolves "goodsGetList". The same params instance is handed to ApiClient when the URL
        // arrives, not a copy, so changes the caller makes to it before resolution finishes are
        // sent as well.
        return ApiUrlResolver.getInstance()
                .resolve("goodsGetList")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseGoodsListDataBean>>() {
                    @Override
                    public ObservableSource<ResponseGoodsListDataBean> apply(String url) throws Exception {
                        // An exception thrown inside apply, or an error from the returned source,
                        // ends the whole chain with onError; no method in this class retries.
                        return ApiClient.getInstance().getGoodsList(url, params);
                    }
                });
    }

    /**
     * Resolves "goodsGetDetail" and delegates to ApiClient.getGoodsDetail; the result type differs
     * from the list call, so the two cannot share a subscriber.
     */
    public static Observable<ResponseGoodsDetailDataBean> getGoodsDetail(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsGetDetail")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseGoodsDetailDataBean>>() {
                    @Override
                    public ObservableSource<ResponseGoodsDetailDataBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getGoodsDetail(url, params);
                    }
                });
    }

    /**
     * The key here is "goodsSpecChange" while the method and bean use different words, so trace
     * this call by its key when matching it to the server configuration.
     */
    public static Observable<ResponseUpdateGoodsSpecifications> changeGoodsSpec(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsSpecChange")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseUpdateGoodsSpecifications>>() {
                    @Override
                    public ObservableSource<ResponseUpdateGoodsSpecifications> apply(String url) throws Exception {
                        return ApiClient.getInstance().changeGoodsSpec(url, params);
                    }
                });
    }

    /**
     * Resolves "goodsSearch". If resolve ever emitted more than one URL, one search would run per
     * URL and flatMap would merge the results in arrival order, not request order.
     */
    public static Observable<ResponseSearchDataDataBean> searchGoods(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsSearch")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseSearchDataDataBean>>() {
                    @Override
                    public ObservableSource<ResponseSearchDataDataBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().searchGoods(url, params);
                    }
                });
    }

    // 购物车
    public static Observable<ResponseAddGoodsDataBean> addGoodsToCart(RequestParams params) {
        // Resolves "cartAddGoods" and forwards params unchanged to ApiClient.addGoodsToCart.
        return ApiUrlResolver.getInstance()
                .resolve("cartAddGoods")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseAddGoodsDataBean>>() {
                    @Override
                    public ObservableSource<ResponseAddGoodsDataBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().addGoodsToCart(url, params);
                    }
                });
    }

    /**
     * Resolves "cartSelectGoods"; the selection to apply is carried entirely in params, which this
     * method does not inspect.
     */
    public static Observable<ResponseSelectedGoodsDataBean> selectCartGoods(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("cartSelectGoods")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseSelectedGoodsDataBean>>() {
                    @Override
                    public ObservableSource<ResponseSelectedGoodsDataBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().selectCartGoods(url, params);
                    }
                });
    }

    /**
     * Resolves "cartAddAmount" and emits a ResponseAddGoodsMountBean from ApiClient.addCartAmount.
     */
    public static Observable<ResponseAddGoodsMountBean> addCartAmount(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("cartAddAmount")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseAddGoodsMountBean>>() {
                    @Override
                    public ObservableSource<ResponseAddGoodsMountBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().addCartAmount(url, params);
                    }
                });
    }

    /**
     * Resolves "cartRemoveGoods" and delegates to ApiClient.removeCartGoods with the caller's
     * params.
     */
    public static Observable<ResponseRemoveGoodsBean> removeCartGoods(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("cartRemoveGoods")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseRemoveGoodsBean>>() {
                    @Override
                    public ObservableSource<ResponseRemoveGoodsBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().removeCartGoods(url, params);
                    }
                });
    }

    /**
     * Resolves "cartGetGoodsList". The bean here is ResponseGoodsListbean, a different class from
     * the ResponseGoodsListDataBean returned by getGoodsList.
     */
    public static Observable<ResponseGoodsListbean> getCartGoodsList(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("cartGetGoodsList")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseGoodsListbean>>() {
                    @Override
                    public ObservableSource<ResponseGoodsListbean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getCartGoodsList(url, params);
                    }
                });
    }

    // 用户

    public static Observable<ResponseUserBindBean> bindUser(RequestParams params) {
        // Resolves "userBind" and forwards params to ApiClient.bindUser; nothing is stored locally
        // from the result here.
        return ApiUrlResolver.getInstance()
                .resolve("userBind")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseUserBindBean>>() {
                    @Override
                    public ObservableSource<ResponseUserBindBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().bindUser(url, params);
                    }
                });
    }

    /**
     * Resolves "addressAdd" and delegates to ApiClient.addAddress.
     */
    public static Observable<ResponseAddAddressBean> addAddress(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("addressAdd")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseAddAddressBean>>() {
                    @Override
                    public ObservableSource<ResponseAddAddressBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().addAddress(url, params);
                    }
                });
    }

    /**
     * Resolves "addressUpdate"; like addAddress, it passes params through untouched, so which
     * address is updated is decided only by what the caller put in params.
     */
    public static Observable<ResponseUpdateAddressBean> updateAddress(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("addressUpdate")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseUpdateAddressBean>>() {
                    @Override
                    public ObservableSource<ResponseUpdateAddressBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().updateAddress(url, params);
                    }
                });
    }

    /**
     * Resolves "addressGetList" and emits the ResponseAddressListBean from
     * ApiClient.getAddressList.
     */
    public static Observable<ResponseAddressListBean> getAddressList(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("addressGetList")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseAddressListBean>>() {
                    @Override
                    public ObservableSource<ResponseAddressListBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getAddressList(url, params);
                    }
                });
    }

    /**
     * Resolves "addressDelete" and delegates to ApiClient.deleteAddress.
     */
    public static Observable<ResponseDeleteAddressBean> deleteAddress(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("addressDelete")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseDeleteAddressBean>>() {
                    @Override
                    public ObservableSource<ResponseDeleteAddressBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().deleteAddress(url, params);
                    }
                });
    }

    /**
     * Resolves "followAddGoods" and forwards params to ApiClient.addFollowedGoods.
     */
    public static Observable<ResponseAddFollowedGoodsBean> addFollowedGoods(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("followAddGoods")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseAddFollowedGoodsBean>>() {
                    @Override
                    public ObservableSource<ResponseAddFollowedGoodsBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().addFollowedGoods(url, params);
                    }
                });
    }

    /**
     * Resolves "followRemoveGoods"; its bean class is ResponseRemoveFollowedGoodsbean, with a
     * lower-case ending.
     */
    public static Observable<ResponseRemoveFollowedGoodsbean> removeFollowedGoods(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("followRemoveGoods")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseRemoveFollowedGoodsbean>>() {
                    @Override
                    public ObservableSource<ResponseRemoveFollowedGoodsbean> apply(String url) throws Exception {
                        return ApiClient.getInstance().removeFollowedGoods(url, params);
                    }
                });
    }

    /**
     * Resolves "followGetGoodsList" and emits the ResponseFollowedGoodsListBean from
     * ApiClient.getFollowedGoodsList.
     */
    public static Observable<ResponseFollowedGoodsListBean> getFollowedGoodsList(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("followGetGoodsList")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseFollowedGoodsListBean>>() {
                    @Override
                    public ObservableSource<ResponseFollowedGoodsListBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getFollowedGoodsList(url, params);
                    }
                });
    }

    // 订单

    public static Observable<ResponseOrderPreviewBean> previewOrder(RequestParams params) {
        // Resolves "orderPreview" and delegates to ApiClient.previewOrder.
        return ApiUrlResolver.getInstance()
                .resolve("orderPreview")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseOrderPreviewBean>>() {
                    @Override
                    public ObservableSource<ResponseOrderPreviewBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().previewOrder(url, params);
                    }
                });
    }

    /**
     * Resolves "orderMake"; the subscriber receives the ResponseMakeOrderBean from
     * ApiClient.makeOrder.
     */
    public static Observable<ResponseMakeOrderBean> makeOrder(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("orderMake")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseMakeOrderBean>>() {
                    @Override
                    public ObservableSource<ResponseMakeOrderBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().makeOrder(url, params);
                    }
                });
    }

    /**
     * Resolves "orderPay" and forwards params to ApiClient.payOrder; the emitted bean is the one
     * payment code downstream reads.
     */
    public static Observable<ResponseWechatPayBean> payOrder(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("orderPay")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseWechatPayBean>>() {
                    @Override
                    public ObservableSource<ResponseWechatPayBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().payOrder(url, params);
                    }
                });
    }

    /**
     * Resolves "orderVerifyPayResult"; a network error here arrives as onError with no retry, so
     * the caller decides whether to check again.
     */
    public static Observable<ResponseVerifyPayResultBean> verifyPayResult(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("orderVerifyPayResult")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseVerifyPayResultBean>>() {
                    @Override
                    public ObservableSource<ResponseVerifyPayResultBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().verifyPayResult(url, params);
                    }
                });
    }

    /**
     * Resolves "orderCancel" and delegates to ApiClient.cancelOrder.
     */
    public static Observable<ResponseCancelOrderBean> cancelOrder(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("orderCancel")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseCancelOrderBean>>() {
                    @Override
                    public ObservableSource<ResponseCancelOrderBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().cancelOrder(url, params);
                    }
                });
    }

    /**
     * Resolves "orderGetListV2", the only order-list key in this class, and emits a
     * ResponseOrderListV2Bean.
     */
    public static Observable<ResponseOrderListV2Bean> getOrderListV2(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("orderGetListV2")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseOrderListV2Bean>>() {
                    @Override
                    public ObservableSource<ResponseOrderListV2Bean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getOrderListV2(url, params);
                    }
                });
    }

    /**
     * Resolves "orderGetDetail" and delegates to ApiClient.getOrderDetail.
     */
    public static Observable<ResponseOrderDetailBean> getOrderDetail(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("orderGetDetail")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseOrderDetailBean>>() {
                    @Override
                    public ObservableSource<ResponseOrderDetailBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getOrderDetail(url, params);
                    }
                });
    }

    /**
     * The key is "orderRecvGoods", which does not match the method name verifyReceivedGoods; use
     * the key when matching this call to the resolver.
     */
    public static Observable<ResponseVerifyReceivedGoodsBean> verifyReceivedGoods(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("orderRecvGoods")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseVerifyReceivedGoodsBean>>() {
                    @Override
                    public ObservableSource<ResponseVerifyReceivedGoodsBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().verifyReceivedGoods(url, params);
                    }
                });
    }

    /**
     * Resolves "orderDelete" and delegates to ApiClient.deleteOrder.
     */
    public static Observable<ResponseDeleteOrderBean> deleteOrder(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("orderDelete")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseDeleteOrderBean>>() {
                    @Override
                    public ObservableSource<ResponseDeleteOrderBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().deleteOrder(url, params);
                    }
                });
    }

    // 代理

    public static Observable<ResponseWithdrawCashBean> withdrawCash(RequestParams params) {
        // Resolves "agentWithdrawCash" and forwards params to ApiClient.withdrawCash.
        return ApiUrlResolver.getInstance()
                .resolve("agentWithdrawCash")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseWithdrawCashBean>>() {
                    @Override
                    public ObservableSource<ResponseWithdrawCashBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().withdrawCash(url, params);
                    }
                });
    }

    /**
     * Resolves "agentGetWithdrawCash", a separate key from withdrawCash above, and emits a
     * ResponseGetWithdrawCashBean instead of a ResponseWithdrawCashBean.
     */
    public static Observable<ResponseGetWithdrawCashBean> getWithdrawCash(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("agentGetWithdrawCash")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseGetWithdrawCashBean>>() {
                    @Override
                    public ObservableSource<ResponseGetWithdrawCashBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getWithdrawCash(url, params);
                    }
                });
    }

    /**
     * Resolves "agentGetIncomeDetail" and delegates to ApiClient.getIncomeDetail.
     */
    public static Observable<ResponseGetIncomeDetailBean> getIncomeDetail(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("agentGetIncomeDetail")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseGetIncomeDetailBean>>() {
                    @Override
                    public ObservableSource<ResponseGetIncomeDetailBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getIncomeDetail(url, params);
                    }
                });
    }

    /**
     * Resolves "agentGetWithdrawHistory"; the bean class is spelled ResponseWithdrawHistroyBean.
     */
    public static Observable<ResponseWithdrawHistroyBean> getWithdrawHistory(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("agentGetWithdrawHistory")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseWithdrawHistroyBean>>() {
                    @Override
                    public ObservableSource<ResponseWithdrawHistroyBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getWithdrawHistory(url, params);
                    }
                });
    }

    /**
     * Resolves "agentInfo" but emits a ResponseMallInfobean, so the response type does not follow
     * the method name.
     */
    public static Observable<ResponseMallInfobean> getAgentInfo(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("agentInfo")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseMallInfobean>>() {
                    @Override
                    public ObservableSource<ResponseMallInfobean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getAgentInfo(url, params);
                    }
                });

    }

    /**
     * Resolves "agentTeamIncome" and delegates to ApiClient.getTeamIncome.
     */
    public static Observable<ResponseTeamIncomeBean> getTeamIncome(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("agentTeamIncome")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseTeamIncomeBean>>() {
                    @Override
                    public ObservableSource<ResponseTeamIncomeBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getTeamIncome(url, params);
                    }
                });
    }

    //公共

    public static Observable<ResponseLoginBean> login(RequestParams params) {
        // Resolves "userLogin" and forwards params to ApiClient.login; the emitted
        // ResponseLoginBean is not saved anywhere by this method.
        return ApiUrlResolver.getInstance()
                .resolve("userLogin")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseLoginBean>>() {
                    @Override
                    public ObservableSource<ResponseLoginBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().login(url, params);
                    }
                });
    }

    /**
     * Resolves "userLogout" and delegates to ApiClient.logout.
     */
    public static Observable<ResponseLogoutBean> logout(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("userLogout")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseLogoutBean>>() {
                    @Override
                    public ObservableSource<ResponseLogoutBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().logout(url, params);
                    }
                });
    }

    /**
     * The key is "userBaseInfo" although the method is named getUserProfile; it emits a
     * ResponseUserProfileBean.
     */
    public static Observable<ResponseUserProfileBean> getUserProfile(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("userBaseInfo")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseUserProfileBean>>() {
                    @Override
                    public ObservableSource<ResponseUserProfileBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getUserProfile(url, params);
                    }
                });
    }

    /**
     * Resolves "commonGetCityData" and delegates to ApiClient.getCityDataList.
     */
    public static Observable<ResponseCityDataListBean> getCityDataList(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("commonGetCityData")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseCityDataListBean>>() {
                    @Override
                    public ObservableSource<ResponseCityDataListBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getCityDataList(url, params);
                    }
                });
    }

    /**
     * Although it sits with the shared calls, the key is "goodsGetVisitHistory", under the goods
     * prefix.
     */
    public static Observable<ResponseVisitHistoryBean> getVisitHistory(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsGetVisitHistory")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseVisitHistoryBean>>() {
                    @Override
                    public ObservableSource<ResponseVisitHistoryBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getVisitHistory(url, params);
                    }
                });
    }

    /**
     * Resolves the token key for the upload service and delegates to ApiClient.getQiniuToken.
     */
    public static Observable<ResponseGetQiNiuTokenBean> getQiniuToken(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("commonGetQiniuToken")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseGetQiNiuTokenBean>>() {
                    @Override
                    public ObservableSource<ResponseGetQiNiuTokenBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getQiniuToken(url, params);
                    }
                });
    }

    /**
     * Resolves "goodsShowGetList"; the discovery calls below all use keys with the goodsShow
     * prefix.
     */
    public static Observable<ResponseDiscoveryBean> getDiscoveryList(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsShowGetList")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseDiscoveryBean>>() {
                    @Override
                    public ObservableSource<ResponseDiscoveryBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getDiscoveryList(url, params);
                    }
                });
    }

    /**
     * Resolves "goodsShowDelete" and delegates to ApiClient.deleteDiscoveryTopic.
     */
    public static Observable<ResponseDiscoveryDeleteTopicBean> deleteDiscoveryTopic(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsShowDelete")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseDiscoveryDeleteTopicBean>>() {
                    @Override
                    public ObservableSource<ResponseDiscoveryDeleteTopicBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().deleteDiscoveryTopic(url, params);
                    }
                });
    }

    /**
     * Resolves "goodsShowLike" and emits a ResponseDiscoveryLikeBean.
     */
    public static Observable<ResponseDiscoveryLikeBean> likeDiscovery(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsShowLike")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseDiscoveryLikeBean>>() {
                    @Override
                    public ObservableSource<ResponseDiscoveryLikeBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().likeDiscovery(url, params);
                    }
                });
    }

    /**
     * Resolves "goodsShowShare" but returns the same ResponseDiscoveryLikeBean type as
     * likeDiscovery, so one handler can serve both.
     */
    public static Observable<ResponseDiscoveryLikeBean> shareDiscovery(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsShowShare")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseDiscoveryLikeBean>>() {
                    @Override
                    public ObservableSource<ResponseDiscoveryLikeBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().shareDiscovery(url, params);
                    }
                });
    }

    /**
     * Resolves "goodsShowHerList" and delegates to ApiClient.getDiscoveryGoodsShowList.
     */
    public static Observable<ResponseDiscoveryGoodsShowListBean> getDiscoveryGoodsShowList(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsShowHerList")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseDiscoveryGoodsShowListBean>>() {
                    @Override
                    public ObservableSource<ResponseDiscoveryGoodsShowListBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getDiscoveryGoodsShowList(url, params);
                    }
                });
    }

    /**
     * Resolves "goodsShowRecommendSku" and emits a ResponseDiscoveryRecommendSkuBean.
     */
    public static Observable<ResponseDiscoveryRecommendSkuBean> getRecommendSku(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsShowRecommendSku")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseDiscoveryRecommendSkuBean>>() {
                    @Override
                    public ObservableSource<ResponseDiscoveryRecommendSkuBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getRecommendSku(url, params);
                    }
                });
    }

    /**
     * Resolves "goodsShowDetail" and delegates to ApiClient.getDiscoveryDetail.
     */
    public static Observable<ResponseDiscoveryDetailBean> getDiscoveryDetail(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsShowDetail")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseDiscoveryDetailBean>>() {
                    @Override
                    public ObservableSource<ResponseDiscoveryDetailBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getDiscoveryDetail(url, params);
                    }
                });
    }

    /**
     * Resolves "captchaSend"; each subscription resolves again and makes its own request, so
     * subscribing twice sends two requests.
     */
    public static Observable<ResponseCaptchaCode> sendCaptcha(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("captchaSend")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseCaptchaCode>>() {
                    @Override
                    public ObservableSource<ResponseCaptchaCode> apply(String url) throws Exception {
                        return ApiClient.getInstance().sendCaptcha(url, params);
                    }
                });
    }

    /**
     * Resolves "userUpdate" and delegates to ApiClient.updateUserInfo.
     */
    public static Observable<ResponseUpdateUserInfoBean> updateUserInfo(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("userUpdate")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseUpdateUserInfoBean>>() {
                    @Override
                    public ObservableSource<ResponseUpdateUserInfoBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().updateUserInfo(url, params);
                    }
                });
    }

    /**
     * Resolves "goodsShowPost"; the content to post travels entirely in params.
     */
    public static Observable<ResponsePostTopicBean> postTopic(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("goodsShowPost")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponsePostTopicBean>>() {
                    @Override
                    public ObservableSource<ResponsePostTopicBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().postTopic(url, params);
                    }
                });
    }

    /**
     * Resolves "orderNotifySendGoods" and delegates to ApiClient.notifySendGoods.
     */
    public static Observable<ResponseNotifySendGoodsBean> notifySendGoods(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("orderNotifySendGoods")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseNotifySendGoodsBean>>() {
                    @Override
                    public ObservableSource<ResponseNotifySendGoodsBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().notifySendGoods(url, params);
                    }
                });
    }

    /**
     * The key "expressGoods" matches the method name exactly, unlike most keys here, which carry a
     * group prefix.
     */
    public static Observable<ResponseExpressGoodsBean> expressGoods(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("expressGoods")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseExpressGoodsBean>>() {
                    @Override
                    public ObservableSource<ResponseExpressGoodsBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().expressGoods(url, params);
                    }
                });
    }

    /**
     * Always goes to the network. getCachedCommonConfig uses this as its fallback and calls it
     * with an empty RequestParams.
     */
    public static Observable<ResponseCommonGetConfigBean> getCommonConfig(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("commonGetConfig")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseCommonGetConfigBean>>() {
                    @Override
                    public ObservableSource<ResponseCommonGetConfigBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getCommonConfig(url, params);
                    }
                });
    }


    // Uses the locally cached config when it is valid, otherwise fetches it from the server.
    public static Observable<ResponseCommonGetConfigBean> getCachedCommonConfig() {
        // LocalCache is read once, when this method is called, not at subscription; subscribing
        // twice to the returned Observable reuses that one snapshot even if the cache has changed
        // in the meantime.
        ResponseCommonGetConfigBean cached = LocalCache.loadConfig();
        // Observable.just rejects null in RxJava 2, so a missing cache entry is replaced by a
        // placeholder bean whose rc of -1 routes the chain to the network branch below.
        if (cached == null) {
            cached = new ResponseCommonGetConfigBean();
            cached.setRc(-1);
        }
        return Observable.just(cached)
                .flatMap(new ThrowingFunction<ResponseCommonGetConfigBean, ObservableSource<ResponseCommonGetConfigBean>>() {
                    @Override
                    public ObservableSource<ResponseCommonGetConfigBean> apply(ResponseCommonGetConfigBean config) throws Exception {
                        // Only rc 0 counts as usable. For example, a cached bean with rc 0 is
                        // emitted without any request, while the placeholder with rc -1, or a
                        // cached bean with rc 3, triggers getCommonConfig.
                        if (config == null || config.getRc() != 0) {
                            // The fetched config is emitted whatever its rc, and this method does
                            // not write it to LocalCache, so the next call reads the old cache
                            // entry again.
                            return ApiRequests.getCommonConfig(new RequestParams())
                                    .flatMap(new ThrowingFunction<ResponseCommonGetConfigBean, ObservableSource<ResponseCommonGetConfigBean>>() {
                                        @Override
                                        public ObservableSource<ResponseCommonGetConfigBean> apply(ResponseCommonGetConfigBean responseCommonGetConfigBean) throws Exception {
                                            // Re-emits each fetched bean unchanged; a network
                                            // error passes through as onError, and there is no
                                            // fallback to the stale cached value.
                                            return Observable.just(responseCommonGetConfigBean);
                                        }
                                    });

                        } else {
                            // Cache hit: one item and an immediate completion, with no resolver or
                            // client call.
                            return Observable.just(config);
                        }
                    }
                });
    }

    public static Observable<ResponseAgentIncomeBean> getAgentIncome(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("agentIncomeInfoV2")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseAgentIncomeBean>>() {
                    @Override
                    public ObservableSource<ResponseAgentIncomeBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getAgentIncome(url, params);
                    }
                });
    }

    public static Observable<ResponseBuyedGoodsListBean> getBuyedGoods(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("orderGetGoods")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseBuyedGoodsListBean>>() {
                    @Override
                    public ObservableSource<ResponseBuyedGoodsListBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getBuyedGoods(url, params);
                    }
                });
    }

    public static Observable<ResponseGoodsImageBean> getGoodsShareImage(RequestGoodsImageBean params) {
        return ApiUrlResolver.getInstance()
                .resolve("shareGoodsDetailImgUrl")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseGoodsImageBean>>() {
                    @Override
                    public ObservableSource<ResponseGoodsImageBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getGoodsShareImage(url, params);
                    }
                });
    }

    public static Observable<ResponseShopImageBean> getShopShareImage(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("shareShopImgUrl")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseShopImageBean>>() {
                    @Override
                    public ObservableSource<ResponseShopImageBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getShopShareImage(url, params);
                    }
                });
    }

    public static Observable<ResponseUpgradeAPPBean> getUpgradeInfo(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("getUpgradeInfo")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseUpgradeAPPBean>>() {
                    @Override
                    public ObservableSource<ResponseUpgradeAPPBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getUpgradeInfo(url, params);
                    }
                });
    }

    public static Observable<ResponseVIPImageBean> getVipShareImage(RequestParams params) {
        return ApiUrlResolver.getInstance()
                .resolve("shareVIPImgUrl")
                .flatMap(new ThrowingFunction<String, ObservableSource<ResponseVIPImageBean>>() {
                    @Override
                    public ObservableSource<ResponseVIPImageBean> apply(String url) throws Exception {
                        return ApiClient.getInstance().getVipShareImage(url, params);
                    }
                });
    }


    /**
     * Wraps one Glide load as an Observable that emits a single Bitmap or fails; nothing loads
     * until a subscriber arrives.
     */
    public static Observable<Bitmap> loadBitmap(final Context context, final String url) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            // Glide's into() must be called on the main thread, which is why the chain ends with
            // subscribeOn(mainThread): this block runs there no matter which thread the caller
            // subscribes from.
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> emitter) throws Exception {
                // The request is bound to the given context, and the no-argument SimpleTarget asks
                // for the image at its original size, so a large source image gives an equally
                // large Bitmap.
                Glide.with(context)
                        .load(url)
                        .into(new SimpleTarget<Drawable>() {
                            // Glide calls this on the main thread, so the Bitmap is emitted there;
                            // a subscriber doing heavy work with it should observeOn another
                            // scheduler.
                            @Override
                            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                // Only a BitmapDrawable carries a Bitmap; other Drawable types, such
                                // as animated images, end the stream with the load error.
                                // onNext is followed by onComplete, so the stream emits one
                                // Bitmap and then ends.
                                if (drawable instanceof BitmapDrawable) {
                                    emitter.onNext(((BitmapDrawable)drawable).getBitmap());
                                    emitter.onComplete();
                                } else {
                                    // Uses the same exception and message as a failed load, so a
                                    // subscriber cannot tell a non-bitmap result from a failed
                                    // download.
                                    emitter.onError(new RuntimeException("load error"));
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // The stream is failed first, then the base target's own failure
                                // handling runs.
                                emitter.onError(new RuntimeException("load error"));
                                super.onLoadFailed(errorDrawable);
                            }
                        });

            }
        })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Downloads each entry in list order and emits one list that pairs every source URL with the
     * absolute path of its saved file, then completes.
     */
    public static Observable<List<Labeled>> downloadFiles(final List<DownloadInfo> infoList) {
        // No scheduler is set, so the downloads run on the subscribing thread; because download
        // returns a File, each call finishes before the loop moves on, and a subscriber on the
        // main thread would block it until every file is done.
        return Observable.create(new ObservableOnSubscribe<List<Labeled>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Labeled>> emitter) throws Exception {
                // Results are collected here and emitted only after every download succeeds; an
                // empty infoList gives an empty list.
                List<Labeled> labeledList = new ArrayList<>();
                for (DownloadInfo info : infoList) {
                    // If download throws, create turns the exception into onError: the list is
                    // never emitted, and nothing here deletes files already saved by earlier
                    // iterations. A duplicated DownloadInfo is downloaded again and appears twice
                    // in the list.
                    File file = FileDownloadFacade.download(info.getUrl(), info.getSaveDir(), info.getFileName());
                    // A null File would throw here and end the stream with onError as well; the
                    // absolute path keeps the stored location independent of the working
                    // directory.
                    labeledList.add(new NamedTarget(info.getUrl(), file.getAbsolutePath()));
                }
                // onNext is followed by onComplete, so operators that wait for completion see
                // this stream finish.
                emitter.onNext(labeledList);
                emitter.onComplete();
            }
        });
    }

}
