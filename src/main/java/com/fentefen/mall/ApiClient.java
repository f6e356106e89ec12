/*
 * Wraps every mall API call in an RxJava Observable that posts JSON and decodes JSON. Each public
 * endpoint method only chooses the response bean class and passes the caller's URL and params to
 * post. post chains request, which does the HTTP exchange when subscribed, with a map that turns
 * the body text into that bean through JsonUtils. All calls share the single instance and its one
 * OkHttpClient, and so share its timeouts. Nothing touches the network until an Observer
 * subscribes, and every failure (HTTP status, I/O, JSON) arrives through onError.
 */
package com.fentefen.mall;

import com.fentefen.mall.network.bean.*;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts a request's params as JSON to an API URL with OkHttp and maps the JSON answer to the
 * response bean of that API.
 */
public class ApiClient {
    /**
     * Content type of every request body; the params are always sent as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this same object.
     */
    private static final ApiClient instance = new ApiClient();
    /**
     * Shared by all calls, so they reuse its connection pool; a connection that takes longer than
     * 15 s, or a read that waits longer than 30 s for data, fails the call with an IOException.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * The call runs when subscribed. A non-2xx answer fails with the HTTP code as message.
     */
    public Observable<ResponseBody> request(final String url, final RequestParams params) {
        // fromCallable defers the whole exchange to subscription time, so each subscription sends
        // the request again, and anything call() throws is delivered to onError instead of the
        // caller.
        return Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {
                // A null params object is serialized as a fresh empty RequestParams, so the server
                // still gets a JSON body rather than the call failing before it is sent.
                RequestBody body = RequestBody.create(JSON, JsonUtils.toJson(params == null ? new RequestParams() : params));
                // execute() is synchronous and blocks the subscribing thread until the headers
                // arrive, so subscribers should subscribe on a background scheduler and not on the
                // Android main thread.
                Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute();
                // OkHttp counts codes 200 to 299 as successful; any other code, for example 404,
                // ends the stream with an IOException whose message is "HTTP 404".
                if (!response.isSuccessful()) {
                    // Closing before the throw frees the connection, because the body of a failed
                    // response is never read.
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                // The body comes back unread and still open; whoever takes it must consume or
                // close it, as post does through string().
                return response.body();
            }
        });
    }

    /**
     * Gives every endpoint the same path: request, then the body text read in full and passed to
     * JsonUtils.fromJson with the class token cls, which is needed because the generic T is erased
     * at runtime.
     */
    private <T> Observable<T> post(String url, RequestParams params, final Class<T> cls) {
        return request(url, params).map(new ThrowingFunction<ResponseBody, T>() {
            @Override
            public T apply(ResponseBody body) throws Exception {
                // string() loads the whole body into memory and closes it. An exception from
                // reading or from parsing passes through map to the subscriber's onError.
                return JsonUtils.fromJson(body.string(), cls);
            }
        });
    }

    /**
     * Each endpoint method from here on differs only in the bean class it decodes into. The URL
     * and params come unchanged from the caller, so a mistyped URL shows up only as an HTTP error
     * or a JSON mismatch at runtime.
     */
    public Observable<ResponseGoodsListDataBean> getGoodsList(String url, RequestParams params) {
        return post(url, params, ResponseGoodsListDataBean.class);
    }

    public Observable<ResponseGoodsDetailDataBean> getGoodsDetail(String url, RequestParams params) {
        return post(url, params, ResponseGoodsDetailDataBean.class);
    }

    public Observable<ResponseUpdateGoodsSpecifications> changeGoodsSpec(String url, RequestParams params) {
        return post(url, params, ResponseUpdateGoodsSpecifications.class);
    }

    public Observable<ResponseSearchDataDataBean> searchGoods(String url, RequestParams params) {
        return post(url, params, ResponseSearchDataDataBean.class);
    }

    public Observable<ResponseAddGoodsDataBean> addGoodsToCart(String url, RequestParams params) {
        return post(url, params, ResponseAddGoodsDataBean.class);
    }

    public Observable<ResponseSelectedGoodsDataBean> selectCartGoods(String url, RequestParams params) {
        return post(url, params, ResponseSelectedGoodsDataBean.class);
    }

    public Observable<ResponseAddGoodsMountBean> addCartAmount(String url, RequestParams params) {
        return post(url, params, ResponseAddGoodsMountBean.class);
    }

    public Observable<ResponseRemoveGoodsBean> removeCartGoods(String url, RequestParams params) {
        return post(url, params, ResponseRemoveGoodsBean.class);
    }

    public Observable<ResponseGoodsListbean> getCartGoodsList(String url, RequestParams params) {
        return post(url, params, ResponseGoodsListbean.class);
    }

    public Observable<ResponseUserBindBean> bindUser(String url, RequestParams params) {
        return post(url, params, ResponseUserBindBean.class);
    }

    public Observable<ResponseAddAddressBean> addAddress(String url, RequestParams params) {
        return post(url, params, ResponseAddAddressBean.class);
    }

    public Observable<ResponseUpdateAddressBean> updateAddress(String url, RequestParams params) {
        return post(url, params, ResponseUpdateAddressBean.class);
    }

    public Observable<ResponseAddressListBean> getAddressList(String url, RequestParams params) {
        return post(url, params, ResponseAddressListBean.class);
    }

    public Observable<ResponseDeleteAddressBean> deleteAddress(String url, RequestParams params) {
        return post(url, params, ResponseDeleteAddressBean.class);
    }

    public Observable<ResponseAddFollowedGoodsBean> addFollowedGoods(String url, RequestParams params) {
        return post(url, params, ResponseAddFollowedGoodsBean.class);
    }

    public Observable<ResponseRemoveFollowedGoodsbean> removeFollowedGoods(String url, RequestParams params) {
        return post(url, params, ResponseRemoveFollowedGoodsbean.class);
    }

    public Observable<ResponseFollowedGoodsListBean> getFollowedGoodsList(String url, RequestParams params) {
        return post(url, params, ResponseFollowedGoodsListBean.class);
    }

    public Observable<ResponseOrderPreviewBean> previewOrder(String url, RequestParams params) {
        return post(url, params, ResponseOrderPreviewBean.class);
    }

    public Observable<ResponseMakeOrderBean> makeOrder(String url, RequestParams params) {
        return post(url, params, ResponseMakeOrderBean.class);
    }

    /**
     * The answer is decoded into ResponseWechatPayBean; this client only decodes it and does not
     * act on the payment itself.
     */
    public Observable<ResponseWechatPayBean> payOrder(String url, RequestParams params) {
        return post(url, params, ResponseWechatPayBean.class);
    }

    /**
     * Decodes into ResponseVerifyPayResultBean; a paid or unpaid result is simply a successful
     * emission, and only HTTP or parse problems reach onError.
     */
    public Observable<ResponseVerifyPayResultBean> verifyPayResult(String url, RequestParams params) {
        return post(url, params, ResponseVerifyPayResultBean.class);
    }

    public Observable<ResponseCancelOrderBean> cancelOrder(String url, RequestParams params) {
        return post(url, params, ResponseCancelOrderBean.class);
    }

    public Observable<ResponseOrderListV2Bean> getOrderListV2(String url, RequestParams params) {
        return post(url, params, ResponseOrderListV2Bean.class);
    }

    public Observable<ResponseOrderDetailBean> getOrderDetail(String url, RequestParams params) {
        return post(url, params, ResponseOrderDetailBean.class);
    }

    public Observable<ResponseVerifyReceivedGoodsBean> verifyReceivedGoods(String url, RequestParams params) {
        return post(url, params, ResponseVerifyReceivedGoodsBean.class);
    }

    public Observable<ResponseDeleteOrderBean> deleteOrder(String url, RequestParams params) {
        return post(url, params, ResponseDeleteOrderBean.class);
    }

    public Observable<ResponseWithdrawCashBean> withdrawCash(String url, RequestParams params) {
        return post(url, params, ResponseWithdrawCashBean.class);
    }

    public Observable<ResponseGetWithdrawCashBean> getWithdrawCash(String url, RequestParams params) {
        return post(url, params, ResponseGetWithdrawCashBean.class);
    }

    public Observable<ResponseGetIncomeDetailBean> getIncomeDetail(String url, RequestParams params) {
        return post(url, params, ResponseGetIncomeDetailBean.class);
    }

    /**
     * Decodes into ResponseWithdrawHistroyBean, spelled as that class is named.
     */
    public Observable<ResponseWithdrawHistroyBean> getWithdrawHistory(String url, RequestParams params) {
        return post(url, params, ResponseWithdrawHistroyBean.class);
    }

    /**
     * getAgentInfo decodes into ResponseMallInfobean; the method name and the bean name differ, so
     * look up the bean when changing what this returns.
     */
    public Observable<ResponseMallInfobean> getAgentInfo(String url, RequestParams params) {
        return post(url, params, ResponseMallInfobean.class);
    }

    public Observable<ResponseTeamIncomeBean> getTeamIncome(String url, RequestParams params) {
        return post(url, params, ResponseTeamIncomeBean.class);
    }

    public Observable<ResponseLoginBean> login(String url, RequestParams params) {
        return post(url, params, ResponseLoginBean.class);
    }

    public Observable<ResponseLogoutBean> logout(String url, RequestParams params) {
        return post(url, params, ResponseLogoutBean.class);
    }

    public Observable<ResponseUserProfileBean> getUserProfile(String url, RequestParams params) {
        return post(url, params, ResponseUserProfileBean.class);
    }

    public Observable<ResponseCityDataListBean> getCityDataList(String url, RequestParams params) {
        return post(url, params, ResponseCityDataListBean.class);
    }

    public Observable<ResponseVisitHistoryBean> getVisitHistory(String url, RequestParams params) {
        return post(url, params, ResponseVisitHistoryBean.class);
    }

    public Observable<ResponseGetQiNiuTokenBean> getQiniuToken(String url, RequestParams params) {
        return post(url, params, ResponseGetQiNiuTokenBean.class);
    }

    public Observable<ResponseDiscoveryBean> getDiscoveryList(String url, RequestParams params) {
        return post(url, params, ResponseDiscoveryBean.class);
    }

    public Observable<ResponseDiscoveryDeleteTopicBean> deleteDiscoveryTopic(String url, RequestParams params) {
        return post(url, params, ResponseDiscoveryDeleteTopicBean.class);
    }

    public Observable<ResponseDiscoveryLikeBean> likeDiscovery(String url, RequestParams params) {
        return post(url, params, ResponseDiscoveryLikeBean.class);
    }

    /**
     * shareDiscovery decodes into the same ResponseDiscoveryLikeBean as likeDiscovery, so both
     * answers must fit that one bean.
     */
    public Observable<ResponseDiscoveryLikeBean> shareDiscovery(String url, RequestParams params) {
        return post(url, params, ResponseDiscoveryLikeBean.class);
    }

    public Observable<ResponseDiscoveryGoodsShowListBean> getDiscoveryGoodsShowList(String url, RequestParams params) {
        return post(url, params, ResponseDiscoveryGoodsShowListBean.class);
    }

    public Observable<ResponseDiscoveryRecommendSkuBean> getRecommendSku(String url, RequestParams params) {
        return post(url, params, ResponseDiscoveryRecommendSkuBean.class);
    }

    public Observable<ResponseDiscoveryDetailBean> getDiscoveryDetail(String url, RequestParams params) {
        return post(url, params, ResponseDiscoveryDetailBean.class);
    }

    /**
     * Decodes into ResponseCaptchaCode, whose name has no Bean suffix, unlike most of the others.
     */
    public Observable<ResponseCaptchaCode> sendCaptcha(String url, RequestParams params) {
        return post(url, params, ResponseCaptchaCode.class);
    }

    public Observable<ResponseUpdateUserInfoBean> updateUserInfo(String url, RequestParams params) {
        return post(url, params, ResponseUpdateUserInfoBean.class);
    }

    public Observable<ResponsePostTopicBean> postTopic(String url, RequestParams params) {
        return post(url, params, ResponsePostTopicBean.class);
    }

    public Observable<ResponseNotifySendGoodsBean> notifySendGoods(String url, RequestParams params) {
        return post(url, params, ResponseNotifySendGoodsBean.class);
    }

    public Observable<ResponseExpressGoodsBean> expressGoods(String url, RequestParams params) {
        return post(url, params, ResponseExpressGoodsBean.class);
    }

    public Observable<ResponseCommonGetConfigBean> getCommonConfig(String url, RequestParams params) {
        return post(url, params, ResponseCommonGetConfigBean.class);
    }

    public Observable<ResponseAgentIncomeBean> getAgentIncome(String url, RequestParams params) {
        return post(url, params, ResponseAgentIncomeBean.class);
    }

    public Observable<ResponseBuyedGoodsListBean> getBuyedGoods(String url, RequestParams params) {
        return post(url, params, ResponseBuyedGoodsListBean.class);
    }

    /**
     * The only endpoint whose parameter type is not RequestParams. It still compiles against
     * post(String, RequestParams, Class), so RequestGoodsImageBean must be a RequestParams
     * subtype, and it is serialized through the same JsonUtils.toJson path.
     */
    public Observable<ResponseGoodsImageBean> getGoodsShareImage(String url, RequestGoodsImageBean params) {
        return post(url, params, ResponseGoodsImageBean.class);
    }

    public Observable<ResponseShopImageBean> getShopShareImage(String url, RequestParams params) {
        return post(url, params, ResponseShopImageBean.class);
    }

    /**
     * Decodes into ResponseUpgradeAPPBean; like every endpoint, it sends a POST even though it
     * only reads data.
     */
    public Observable<ResponseUpgradeAPPBean> getUpgradeInfo(String url, RequestParams params) {
        return post(url, params, ResponseUpgradeAPPBean.class);
    }

    public Observable<ResponseVIPImageBean> getVipShareImage(String url, RequestParams params) {
        return post(url, params, ResponseVIPImageBean.class);
    }
}
