/*
 * Turns each server call into one static method: an Observable is built for the request, usually
 * by ApiRequests, and handed with a lifecycle transformer and a callback to requestJson, which
 * sets the schedulers, subscribes, and relays subscribe, success, error and finish to the
 * callback. Two calls, the home page and the VIP page, fetch raw JSON and pass it through a parser
 * in flatMap that maps the whole response and then rebuilds its card list with CardManager. Before
 * a success reaches a callback, handleLoginExpired reads a declared rc field of the response by
 * reflection and, for a logged-in user and code 10001, clears the account and opens the login
 * screen. The class holds no fields, so nothing is shared between calls and each method subscribes
 * anew.
 */
package com.fentefen.mall;

import android.content.Context;
import android.graphics.Bitmap;

import com.fentefen.mall.market.bean.HomeData;
import com.fentefen.mall.market.card.Card;
import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.me.login.LoginActivity;
import com.fentefen.mall.network.bean.RequestAddAddressBean;
import com.fentefen.mall.network.bean.RequestAddFollowedGoodsBean;
import com.fentefen.mall.network.bean.RequestAddGoodsDataBean;
import com.fentefen.mall.network.bean.RequestAgentIncomeInfobean;
import com.fentefen.mall.network.bean.RequestCancelOrderBean;
import com.fentefen.mall.network.bean.RequestCaptchaCode;
import com.fentefen.mall.network.bean.RequestDeleteAddressBean;
import com.fentefen.mall.network.bean.RequestDeleteOrderBean;
import com.fentefen.mall.network.bean.RequestDiscoveryDeleteBean;
import com.fentefen.mall.network.bean.RequestDiscoveryDetailBean;
import com.fentefen.mall.network.bean.RequestDiscoveryGetHerListBean;
import com.fentefen.mall.network.bean.RequestDiscoveryLikeBean;
import com.fentefen.mall.network.bean.RequestDiscoveryListBean;
import com.fentefen.mall.network.bean.RequestDiscoveryRecommendSkuBean;
import com.fentefen.mall.network.bean.RequestDiscoveryShareBean;
import com.fentefen.mall.network.bean.RequestExpressGoodBean;
import com.fentefen.mall.network.bean.RequestFollowedGoodsListBean;
import com.fentefen.mall.network.bean.RequestGetIncomeDetailBean;
import com.fentefen.mall.network.bean.RequestGetWithdrawCashBean;
import com.fentefen.mall.network.bean.RequestGoodDetailBean;
import com.fentefen.mall.network.bean.RequestGoodListDataBean;
import com.fentefen.mall.network.bean.RequestGoodsImageBean;
import com.fentefen.mall.network.bean.RequestGoodsListBean;
import com.fentefen.mall.network.bean.RequestHomeDatabean;
import com.fentefen.mall.network.bean.RequestLoginBean;
import com.fentefen.mall.network.bean.RequestMakeOrderBean;
import com.fentefen.mall.network.bean.RequestMallInfoBean;
import com.fentefen.mall.network.bean.RequestNotifySendGoodsBean;
import com.fentefen.mall.network.bean.RequestOrderDetailBean;
import com.fentefen.mall.network.bean.RequestOrderListBean;
import com.fentefen.mall.network.bean.RequestOrderPreviewBean;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.RequestPostTopicBean;
import com.fentefen.mall.network.bean.RequestRemoveFollowedGoodsBean;
import com.fentefen.mall.network.bean.RequestRemoveGoodsBean;
import com.fentefen.mall.network.bean.RequestSearchGoodsBean;
import com.fentefen.mall.network.bean.RequestSelectGoodsBean;
import com.fentefen.mall.network.bean.RequestUpdateAddressBean;
import com.fentefen.mall.network.bean.RequestUpdateGoodsSpecificationsDataBean;
import com.fentefen.mall.network.bean.RequestUpdateUseInfoBean;
import com.fentefen.mall.network.bean.RequestUserBindBean;
import com.fentefen.mall.network.bean.RequestVerifyPayResultBean;
import com.fentefen.mall.network.bean.RequestVerifyReceivedGoodsBean;
import com.fentefen.mall.network.bean.RequestVisitHistoryBean;
import com.fentefen.mall.network.bean.RequestWechatPayBean;
import com.fentefen.mall.network.bean.RequestWithdrawCashBean;
import com.fentefen.mall.network.bean.RequestWithdrawHistoryBean;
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
import com.fentefen.mall.network.bean.ResponseVipPageDataInfo;
import com.fentefen.mall.network.bean.ResponseVisitHistoryBean;
import com.fentefen.mall.network.bean.ResponseWechatPayBean;
import com.fentefen.mall.network.bean.ResponseWithdrawCashBean;
import com.fentefen.mall.network.bean.ResponseWithdrawHistroyBean;
import com.fentefen.mall.network.upload.MallUploadManager;
import com.fentefen.mall.upgrade.simpledownloader.DownloadInfo;
import com.fentefen.mall.upgrade.simpledownloader.Labeled;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 商城API
 */
public class MallApi {

    /**
     * Generic entry for any API name: the callback receives the untyped JSONObject as emitted,
     * with no mapping to a bean, so the caller reads fields such as rc itself. For a logged-in
     * user, handleLoginExpired looks for a declared field named rc on the JSONObject class, finds
     * none, logs the exception and lets onSuccess go ahead.
     */
    public static void request(String apiName, RequestParams params,
                               LifecycleTransformer lifeCycle,
                               RequestCallback<JSONObject> callback) {
        Observable<JSONObject> client = ApiRequests.requestJson(apiName, params);
        requestJson(client, lifeCycle, callback);
    }

    /**
     * Fetches the home page under the API name pageGetData; the raw JSON goes through the parser
     * below inside flatMap and then through requestJson, so the callback gets a HomeData whose
     * index content has been rebuilt from the pageCards of every page.
     */
    public static void requestHomeData(RequestHomeDatabean mRequestHomeDatabean, LifecycleTransformer lifeCycle, RequestCallback<HomeData> callback) {
        final String apiName = "pageGetData";
        Observable<JSONObject> client = ApiRequests.requestJson(apiName, mRequestHomeDatabean);
        // The parser works on the untyped JSONObject because ApiRequests.requestJson emits raw JSON.
        // It must return an ObservableSource, so the result is wrapped with Observable.just
        // instead of being returned directly.
        ThrowingFunction homeDataParser = new ThrowingFunction() {
            // flatMap hands each emitted value in as Object; the cast to JSONObject holds because
            // client comes from ApiRequests.requestJson.
            @Override
            public Object apply(Object o) throws Exception {
                return parseHomeData((JSONObject) o);
            }

            // Any exception thrown here, including one caused by a missing JSON level, leaves
            // flatMap and ends the stream through onError, so the callback gets onError with the
            // exception message rather than a partly built HomeData.
            public ObservableSource<HomeData> parseHomeData(final JSONObject jsonObject) throws Exception {
                // The whole response is mapped first, so every field outside the card content
                // keeps its mapped value; when rc is not 0 this object is emitted as is and no
                // card parsing happens.
                HomeData responseHomeData = JsonUtils.fromJson(jsonObject.toString(), HomeData.class);
                // optInt returns 0 when rc is absent or not numeric, so a response with no rc
                // counts as success and goes through card parsing.
                if (0 == jsonObject.optInt("rc")) {
                    // Each opt call returns null for an absent key, so if data, indexData or
                    // content is missing, the next call in the chain throws a
                    // NullPointerException.
                    JSONArray indexDataArray = jsonObject.optJSONObject("data").optJSONObject("indexData").optJSONArray("content");
                    // cardList is created once, outside the page loop, so the cards of every page
                    // are appended to the same list in page order instead of to one list per page.
                    List<Card> cardList = new ArrayList<>();
                    Map<String, List<Card>> indexData = new HashMap<>();
                    // Pages are visited in array order; an empty content array leaves cardList
                    // empty, and the content set below then holds one ContentBean with no cards.
                    for (int i = 0; i < indexDataArray.length(); i++) {
                        // An element that is not a JSON object comes back null here, and the
                        // optJSONArray call on the next line then throws.
                        JSONObject content = indexDataArray.optJSONObject(i);
                        // pageCards is looked up again on each pass; a page without pageCards
                        // makes optJSONArray return null, and the length call throws.
                        for (int j = 0; j < content.optJSONArray("pageCards").length(); j++) {
                            JSONObject Card = content.optJSONArray("pageCards").optJSONObject(j);
                            // Each card's JSON is turned into a Card by CardManager; a card of a
                            // type CardManager does not know comes back null and is skipped, so
                            // the list keeps the known cards in server order.
                            Card pageCard = CardManager.getInstance().parseCard(Card);
                            if (pageCard != null) cardList.add(pageCard);
                        }
                        indexData.put(String.valueOf(content.optInt("pageId")), cardList);
                    }

                    // The server's per-page content is replaced by a single ContentBean holding
                    // the merged list. Example: two pages with 3 and 2 known cards plus one
                    // unknown card give one ContentBean with 5 cards, the first page's 3 coming
                    // first.
                    List<HomeData.DataBean.IndexDataBean.ContentBean> contentBeans = new ArrayList<HomeData.DataBean.IndexDataBean.ContentBean>();
                    HomeData.DataBean.IndexDataBean.ContentBean contentBean = new HomeData.DataBean.IndexDataBean.ContentBean();
                    contentBean.setPageCards(cardList);
                    contentBeans.add(contentBean);
                    // This overwrites the content list that fromJson produced and needs getData()
                    // and getIndexData() to be non-null on the mapped object.
                    responseHomeData.getData().getIndexData().setContent(contentBeans);
                }
                // Observable.just emits the single HomeData and completes, so each raw JSON
                // response gives exactly one onSuccess.
                return Observable.just(responseHomeData);
            }

        };
        // The parser sits upstream of the observeOn in requestJson, so it runs on whatever thread
        // the source emits on, not on the main-thread scheduler. The parsed HomeData, not the raw
        // JSON, is what handleLoginExpired and onSuccess receive.
        requestJson(client.flatMap(homeDataParser), lifeCycle, callback);
    }

    /**
     * Each wrapper from here on pairs one typed ApiRequests call with requestJson. The response
     * type in the callback must match what that call emits, since requestJson passes values
     * through unchanged.
     */
    public static void requestGoodList(RequestGoodListDataBean requestGoodsListData, LifecycleTransformer lifeCycle,
                                       RequestCallback<ResponseGoodsListDataBean> callback) {
        Observable<ResponseGoodsListDataBean> client = ApiRequests.getGoodsList(requestGoodsListData);
        requestJson(client, lifeCycle, callback);
    }

    public static void requestGoodDetail(RequestGoodDetailBean bean, LifecycleTransformer lifeCycle, RequestCallback<ResponseGoodsDetailDataBean> callback) {
        Observable<ResponseGoodsDetailDataBean> client = ApiRequests.getGoodsDetail(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void requestUpdateGoodsSpecifications(RequestUpdateGoodsSpecificationsDataBean bean, LifecycleTransformer lifeCycle, RequestCallback<ResponseUpdateGoodsSpecifications> callback) {
        Observable<ResponseUpdateGoodsSpecifications> client = ApiRequests.changeGoodsSpec(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void searchGoods(RequestSearchGoodsBean bean, LifecycleTransformer lifeCycle,
                                   RequestCallback<ResponseSearchDataDataBean> callback) {
        Observable<ResponseSearchDataDataBean> client = ApiRequests.searchGoods(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void addGoodsData(RequestAddGoodsDataBean bean,
                                    LifecycleTransformer lifeCycle, RequestCallback<ResponseAddGoodsDataBean> callback) {
        Observable<ResponseAddGoodsDataBean> client = ApiRequests.addGoodsToCart(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void selectGoods(RequestSelectGoodsBean bean,
                                   LifecycleTransformer lifeCycle,
                                   RequestCallback<ResponseSelectedGoodsDataBean> callback) {
        Observable<ResponseSelectedGoodsDataBean> client = ApiRequests.selectCartGoods(bean);
        requestJson(client, lifeCycle, callback);
    }

    /**
     * Distinct from requestGoodList above: this one takes a RequestGoodsListBean, goes through
     * ApiRequests.getCartGoodsList, and its callback gets a ResponseGoodsListbean.
     */
    public static void requestGoodsList(RequestGoodsListBean bean,
                                        LifecycleTransformer lifeCycle,
                                        RequestCallback<ResponseGoodsListbean> callback) {
        Observable<ResponseGoodsListbean> client = ApiRequests.getCartGoodsList(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void previewOrder(RequestOrderPreviewBean bean,
                                    LifecycleTransformer lifeCycle,
                                    RequestCallback<ResponseOrderPreviewBean> callback) {
        Observable<ResponseOrderPreviewBean> client = ApiRequests.previewOrder(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void makeOrder(RequestMakeOrderBean bean,
                                 LifecycleTransformer lifeCycle,
                                 RequestCallback<ResponseMakeOrderBean> callback) {
        Observable<ResponseMakeOrderBean> client = ApiRequests.makeOrder(bean);
        requestJson(client, lifeCycle, callback);
    }

    /**
     * handleLoginExpired acts only when UserManager already reports a logged-in user, so a login
     * response is checked for code 10001 only if an account is signed in at that moment.
     */
    public static void login(RequestLoginBean requestLoginBean,
                             LifecycleTransformer lifeCycle,
                             RequestCallback<ResponseLoginBean> callback) {
        Observable<ResponseLoginBean> client = ApiRequests.login(requestLoginBean);
        requestJson(client, lifeCycle, callback);
    }

    /**
     * Takes plain RequestParams rather than a dedicated request bean, and passes them to
     * ApiRequests.logout as they are.
     */
    public static void logout(RequestParams requestLogoutBean,
                              LifecycleTransformer lifeCycle,
                              RequestCallback<ResponseLogoutBean> callback) {
        Observable<ResponseLogoutBean> client = ApiRequests.logout(requestLogoutBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void getUserProfile(RequestParams requestUserProfileBean,
                                      LifecycleTransformer lifeCycle,
                                      RequestCallback<ResponseUserProfileBean> callback) {
        Observable<ResponseUserProfileBean> client = ApiRequests.getUserProfile(requestUserProfileBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void getCityList(RequestParams requestParams,
                                   LifecycleTransformer lifeCycle,
                                   RequestCallback<ResponseCityDataListBean> callback) {
        Observable<ResponseCityDataListBean> client = ApiRequests.getCityDataList(requestParams);
        requestJson(client, lifeCycle, callback);
    }

    public static void visitHistory(RequestVisitHistoryBean requestVisitHistoryBean,
                                    LifecycleTransformer lifeCycle,
                                    RequestCallback<ResponseVisitHistoryBean> callback) {
        Observable<ResponseVisitHistoryBean> client = ApiRequests.getVisitHistory(requestVisitHistoryBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void discoveryList(RequestDiscoveryListBean requestDiscoveryListData,
                                     LifecycleTransformer lifeCycle,
                                     RequestCallback<ResponseDiscoveryBean> callback) {
        Observable<ResponseDiscoveryBean> client = ApiRequests.getDiscoveryList(requestDiscoveryListData);
        requestJson(client, lifeCycle, callback);
    }

    public static void deleteDiscovery(RequestDiscoveryDeleteBean requestDiscoveryDeleteData,
                                       LifecycleTransformer lifeCycle,
                                       RequestCallback<ResponseDiscoveryDeleteTopicBean> callback) {
        Observable<ResponseDiscoveryDeleteTopicBean> client = ApiRequests.deleteDiscoveryTopic(requestDiscoveryDeleteData);
        requestJson(client, lifeCycle, callback);
    }

    public static void likeDiscovery(RequestDiscoveryLikeBean requestDiscoveryLikeData,
                                     LifecycleTransformer lifeCycle,
                                     RequestCallback<ResponseDiscoveryLikeBean> callback) {
        Observable<ResponseDiscoveryLikeBean> client = ApiRequests.likeDiscovery(requestDiscoveryLikeData);
        requestJson(client, lifeCycle, callback);
    }

    /**
     * The callback type is ResponseDiscoveryLikeBean, the same as for likeDiscovery, because
     * ApiRequests.shareDiscovery emits that type; a callback typed for another bean would not
     * compile.
     */
    public static void shareDiscovery(RequestDiscoveryShareBean requestDiscoveryShareData,
                                      LifecycleTransformer lifeCycle,
                                      RequestCallback<ResponseDiscoveryLikeBean> callback) {
        Observable<ResponseDiscoveryLikeBean> client = ApiRequests.shareDiscovery(requestDiscoveryShareData);
        requestJson(client, lifeCycle, callback);
    }

    public static void getDiscoveryHerList(RequestDiscoveryGetHerListBean requestDiscoveryGetHerListData,
                                           LifecycleTransformer lifeCycle,
                                           RequestCallback<ResponseDiscoveryGoodsShowListBean> callback) {
        Observable<ResponseDiscoveryGoodsShowListBean> client = ApiRequests.getDiscoveryGoodsShowList(requestDiscoveryGetHerListData);
        requestJson(client, lifeCycle, callback);
    }

    public static void recommendDiscoverySku(RequestDiscoveryRecommendSkuBean requestDiscoveryRecommendSkuData,
                                             LifecycleTransformer lifeCycle,
                                             RequestCallback<ResponseDiscoveryRecommendSkuBean> callback) {
        Observable<ResponseDiscoveryRecommendSkuBean> client = ApiRequests.getRecommendSku(requestDiscoveryRecommendSkuData);
        requestJson(client, lifeCycle, callback);
    }

    public static void discoveryDetail(RequestDiscoveryDetailBean requestDiscoveryDetailData,
                                       LifecycleTransformer lifeCycle,
                                       RequestCallback<ResponseDiscoveryDetailBean> callback) {
        Observable<ResponseDiscoveryDetailBean> client = ApiRequests.getDiscoveryDetail(requestDiscoveryDetailData);
        requestJson(client, lifeCycle, callback);
    }

    public static void requestCaptcha(RequestCaptchaCode requestCaptchaCode,
                                      LifecycleTransformer lifeCycle,
                                      RequestCallback<ResponseCaptchaCode> callback) {
        Observable<ResponseCaptchaCode> client = ApiRequests.sendCaptcha(requestCaptchaCode);
        requestJson(client, lifeCycle, callback);
    }

    public static void updateUserInfo(RequestUpdateUseInfoBean requestUpdateUseInfoBean,
                                      LifecycleTransformer lifeCycle,
                                      RequestCallback<ResponseUpdateUserInfoBean> callback) {
        Observable<ResponseUpdateUserInfoBean> client = ApiRequests.updateUserInfo(requestUpdateUseInfoBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void addFollowedGoods(
            RequestAddFollowedGoodsBean requestAddFollowedGoodsBean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseAddFollowedGoodsBean> callback) {
        Observable<ResponseAddFollowedGoodsBean> client = ApiRequests.addFollowedGoods(requestAddFollowedGoodsBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void removeFollowedGoods(
            RequestRemoveFollowedGoodsBean requestRemoveFollowedGoodsBean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseRemoveFollowedGoodsbean> callback) {
        Observable<ResponseRemoveFollowedGoodsbean> client = ApiRequests.removeFollowedGoods(requestRemoveFollowedGoodsBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void followedGoodsList(
            RequestFollowedGoodsListBean requestFollowedGoodsListBean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseFollowedGoodsListBean> callback) {
        Observable<ResponseFollowedGoodsListBean> client = ApiRequests.getFollowedGoodsList(requestFollowedGoodsListBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void getAddressList(
            RequestParams requestAddressListBean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseAddressListBean> callback) {
        Observable<ResponseAddressListBean> client = ApiRequests.getAddressList(requestAddressListBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void bindUser(
            RequestUserBindBean requestUserBindBean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseUserBindBean> callback) {
        Observable<ResponseUserBindBean> client = ApiRequests.bindUser(requestUserBindBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void addAddress(
            RequestAddAddressBean requestAddAddressBean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseAddAddressBean> callback) {
        Observable<ResponseAddAddressBean> client = ApiRequests.addAddress(requestAddAddressBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void updateAddress(
            RequestUpdateAddressBean requestUpdateAddressBean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseUpdateAddressBean> callback) {
        Observable<ResponseUpdateAddressBean> client = ApiRequests.updateAddress(requestUpdateAddressBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void deleteAddress(
            RequestDeleteAddressBean requestDeleteAddressBean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseDeleteAddressBean> callback) {
        Observable<ResponseDeleteAddressBean> client = ApiRequests.deleteAddress(requestDeleteAddressBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void verifyPayResult(
            RequestVerifyPayResultBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseVerifyPayResultBean> callback) {
        Observable<ResponseVerifyPayResultBean> client = ApiRequests.verifyPayResult(bean);
        requestJson(client, lifeCycle, callback);
    }

    /**
     * As with every wrapper, onSuccess only means that a non-null ResponseWechatPayBean arrived,
     * not that its result code is 0; the caller checks the code itself.
     */
    public static void wechatPay(
            RequestWechatPayBean requestWechatPayBean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseWechatPayBean> callback) {
        Observable<ResponseWechatPayBean> client = ApiRequests.payOrder(requestWechatPayBean);
        requestJson(client, lifeCycle, callback);
    }

    public static void cancelOrder(
            RequestCancelOrderBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseCancelOrderBean> callback) {
        Observable<ResponseCancelOrderBean> client = ApiRequests.cancelOrder(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void orderList(
            RequestOrderListBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseOrderListV2Bean> callback) {
        Observable<ResponseOrderListV2Bean> client = ApiRequests.getOrderListV2(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void orderDetail(
            RequestOrderDetailBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseOrderDetailBean> callback) {
        Observable<ResponseOrderDetailBean> client = ApiRequests.getOrderDetail(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void verifyReceivedGoods(
            RequestVerifyReceivedGoodsBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseVerifyReceivedGoodsBean> callback) {
        Observable<ResponseVerifyReceivedGoodsBean> client = ApiRequests.verifyReceivedGoods(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void deleteOrder(
            RequestDeleteOrderBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseDeleteOrderBean> callback) {
        Observable<ResponseDeleteOrderBean> client = ApiRequests.deleteOrder(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void withdrawCash(
            RequestWithdrawCashBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseWithdrawCashBean> callback) {
        Observable<ResponseWithdrawCashBean> client = ApiRequests.withdrawCash(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void getIncomeDetail(
            RequestGetIncomeDetailBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseGetIncomeDetailBean> callback) {
        Observable<ResponseGetIncomeDetailBean> client = ApiRequests.getIncomeDetail(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void getWithdrawCash(
            RequestGetWithdrawCashBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseGetWithdrawCashBean> callback) {
        Observable<ResponseGetWithdrawCashBean> client = ApiRequests.getWithdrawCash(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void withdrawHistory(
            RequestWithdrawHistoryBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseWithdrawHistroyBean> callback) {
        Observable<ResponseWithdrawHistroyBean> client = ApiRequests.getWithdrawHistory(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void mallInfo(
            RequestMallInfoBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseMallInfobean> callback) {
        Observable<ResponseMallInfobean> client = ApiRequests.getAgentInfo(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void getTeamIncome(
            RequestParams bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseTeamIncomeBean> callback) {
        Observable<ResponseTeamIncomeBean> client = ApiRequests.getTeamIncome(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void removeGoods(
            RequestRemoveGoodsBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseRemoveGoodsBean> callback) {
        Observable<ResponseRemoveGoodsBean> client = ApiRequests.removeCartGoods(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void getAddGoodsMount(
            RequestParams bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseAddGoodsMountBean> callback) {
        Observable<ResponseAddGoodsMountBean> client = ApiRequests.addCartAmount(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void postTopic(
            RequestPostTopicBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponsePostTopicBean> callback) {
        Observable<ResponsePostTopicBean> client = ApiRequests.postTopic(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void notifySendGoods(
            RequestNotifySendGoodsBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseNotifySendGoodsBean> callback) {
        Observable<ResponseNotifySendGoodsBean> client = ApiRequests.notifySendGoods(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void expressGoods(
            RequestExpressGoodBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseExpressGoodsBean> callback) {
        Observable<ResponseExpressGoodsBean> client = ApiRequests.expressGoods(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void getCommonConfig(RequestParams requestParams, LifecycleTransformer lifeCycle,
                                       RequestCallback<ResponseCommonGetConfigBean> callback) {
        Observable<ResponseCommonGetConfigBean> client = ApiRequests.getCommonConfig(requestParams);
        requestJson(client, lifeCycle, callback);
    }

    /**
     * Unlike getCommonConfig, this takes no request parameters and reads through
     * ApiRequests.getCachedCommonConfig; both deliver ResponseCommonGetConfigBean, so one callback
     * type serves either.
     */
    public static void getConfig(LifecycleTransformer lifeCycle,
                                 RequestCallback<ResponseCommonGetConfigBean> callback) {
        Observable<ResponseCommonGetConfigBean> client = ApiRequests.getCachedCommonConfig();
        requestJson(client, lifeCycle, callback);
    }

    public static void agentIncome(
            RequestAgentIncomeInfobean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseAgentIncomeBean> callback) {
        Observable<ResponseAgentIncomeBean> client = ApiRequests.getAgentIncome(bean);
        requestJson(client, lifeCycle, callback);
    }


    public static void getBuyedGoodsList(
            RequestParams bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseBuyedGoodsListBean> callback) {
        Observable<ResponseBuyedGoodsListBean> client = ApiRequests.getBuyedGoods(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void goodsImage(
            RequestGoodsImageBean bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseGoodsImageBean> callback) {
        Observable<ResponseGoodsImageBean> client = ApiRequests.getGoodsShareImage(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void getShopImage(
            RequestParams bean,
            LifecycleTransformer lifeCycle,
            RequestCallback<ResponseShopImageBean> callback) {
        Observable<ResponseShopImageBean> client = ApiRequests.getShopShareImage(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void checkUpgrade(RequestParams bean, LifecycleTransformer lifeCycle,
                                    RequestCallback<ResponseUpgradeAPPBean> callback) {
        Observable<ResponseUpgradeAPPBean> client = ApiRequests.getUpgradeInfo(bean);
        requestJson(client, lifeCycle, callback);
    }

    public static void getVipImage(RequestParams bean, LifecycleTransformer lifeCycle,
                                   RequestCallback<ResponseVIPImageBean> callback) {
        Observable<ResponseVIPImageBean> client = ApiRequests.getVipShareImage(bean);
        requestJson(client, lifeCycle, callback);
    }


    /**
     * The only wrapper built on MallUploadManager rather than ApiRequests; the path list goes
     * straight to MallUploadManager.uploadFiles, and each non-null UploadFileData it emits becomes
     * one onSuccess.
     */
    public static void uploadFiles(List<String> paths, LifecycleTransformer lifeCycle,
                                   RequestCallback<MallUploadManager.UploadFileData> callback) {
        Observable<MallUploadManager.UploadFileData> client = MallUploadManager.uploadFiles(paths);
        requestJson(client, lifeCycle, callback);
    }

    /**
     * The emitted Bitmap still passes through handleLoginExpired, which acts only on a declared
     * integer field named rc.
     */
    public static void loadBitmap(Context context, LifecycleTransformer lifeCycle,
                                  String url,
                                  RequestCallback<Bitmap> callback) {
        Observable<Bitmap> client = ApiRequests.loadBitmap(context, url);
        requestJson(client, lifeCycle, callback);
    }

    /**
     * Unlike the other wrappers, lifeCycle comes first here; each emitted List of Labeled reaches
     * onSuccess, so a source that emits more than once calls onSuccess more than once.
     */
    public static void downloadFiles(LifecycleTransformer lifeCycle, List<DownloadInfo> downloadInfos,
                                     RequestCallback<List<Labeled>> callback) {
        Observable<List<Labeled>> client = ApiRequests.downloadFiles(downloadInfos);
        requestJson(client, lifeCycle, callback);
    }

    /**
     * Shared tail of every call: T ties the observable's element type to the callback, so a
     * mismatch is a compile error. Each call makes a new subscription and returns nothing, so the
     * only handle for cancelling is the Disposable passed to callback.onSubscribe.
     */
    private static <T> void requestJson(Observable<T> observable,
                                        LifecycleTransformer lifeCycle,
                                        final RequestCallback<T> callback) {
        // The subscription to the source is made on the IoSchedulers scheduler, and every callback
        // method below runs on the MainThreadSchedulers one.
        observable.subscribeOn(IoSchedulers.get())
                .observeOn(MainThreadSchedulers.get())
                .compose(lifeCycle == null ? defaultTransformer() :
                        lifeCycle)
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each callback method is guarded by a null check, so with a null callback
                        // the request still runs but every result is dropped.
                        if (callback != null) {
                            callback.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        if (callback != null) {
                            // A null value turns into onError with the text data = null instead of
                            // onSuccess.
                            if (t != null) {
                                // handleLoginExpired runs before onSuccess, so for rc 10001 the
                                // account is cleared and the login screen started before the
                                // caller sees the response; the caller still gets onSuccess with
                                // that response.
                                handleLoginExpired(t);
                                callback.onSuccess(t);
                            } else {
                                callback.onError("data = null");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // Only the message string is passed on, and it can be null when the
                            // Throwable carries none. onFinish does not follow an error, because
                            // an Rx stream ends with either onError or onComplete, never both.
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            // onFinish marks normal completion only; cleanup that must run on
                            // every outcome has to be done in both onError and onFinish.
                            callback.onFinish();
                        }
                    }
                });
    }

    /**
     * <p>Description: Token失效后，跳到登录页 </p>
     */
    private static <T> void handleLoginExpired(final T t) {
        // Every step sits inside one try, so any failure here is only logged and never reaches the
        // stream or the callback.
        try {
            // Nothing is checked while no user is logged in.
            if (UserManager.getInstance().isLoggedIn()) {
                // getDeclaredField sees only fields declared by the response's own class, not
                // inherited ones; a response type without its own rc field throws
                // NoSuchFieldException, which is logged.
                Field rc = t.getClass().getDeclaredField("rc");
                // setAccessible lets a private rc field be read.
                rc.setAccessible(true);
                // The value is cast to Integer and unboxed: a null rc throws NullPointerException
                // and a field of another type throws ClassCastException, both logged. Example: rc
                // 10001 clears the account and opens login; rc 0 or 10002 does nothing.
                if ((Integer) rc.get(t) == 10001) {
                    // The account is cleared before the login screen is started, so that screen
                    // opens with no stored account; it is started with App.getInstance() as the
                    // context and the string login_error.
                    UserManager.getInstance().clearAccount();
                    LoginActivity.start2(App.getInstance(), "login_error");
                }
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Fallback that requestJson uses when no lifecycle is given; its raw types let it be passed to
     * compose for any element type.
     */
    static ObservableTransformer defaultTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // Inside requestJson the earlier subscribeOn, being closer to the source, decides
                // where subscription happens, so this one adds nothing there; unsubscribeOn moves
                // disposal to the IO scheduler, and observeOn delivers on the main-thread
                // scheduler once more.
                return upstream.subscribeOn(IoSchedulers.get())
                        .unsubscribeOn(IoSchedulers.get())
                        .observeOn(MainThreadSchedulers.get());
            }
        };
    }

    /**
     * 获取VIP页面数据
     */
    public static void getVipPageData(final RequestParams mVipPageData,
                                      final LifecycleTransformer lifeCycle,
                                      RequestCallback<ResponseVipPageDataInfo> callback) {
        // Fetches the VIP page under the API name pageVIPSpecial and, like requestHomeData, parses
        // raw JSON inside flatMap; here the cards come from one flat cardContent array and are
        // stored with setiCards instead of replacing index content.
        final String apiName = "pageVIPSpecial";
        Observable<JSONObject> client = ApiRequests.requestJson(apiName, mVipPageData);
        // The parser receives each raw JSONObject as Object through flatMap; any exception it
        // throws ends the stream with onError.
        ThrowingFunction vipPageDataParser = new ThrowingFunction() {
            @Override
            public Object apply(Object o) throws Exception {
                return parseVipPageData((JSONObject) o);
            }

            public ObservableSource<ResponseVipPageDataInfo> parseVipPageData(final JSONObject jsonObject) throws Exception {
                // The full response is mapped first, and when rc is nonzero the mapped object is
                // emitted without card parsing; a missing rc reads as 0 and counts as success.
                // setiCards later needs getData() to be non-null on this mapped object.
                ResponseVipPageDataInfo data = JsonUtils.fromJson(jsonObject.toString(), ResponseVipPageDataInfo.class);
                //若获取数据成功，提取card列表对象
                if (0 == jsonObject.optInt("rc")) {
                    //根据key获取cardList对象
                    JSONArray vipCardListArray = jsonObject.optJSONObject("data").optJSONArray("cardContent");
                    // If data or cardContent is absent, the chain above yields null and the length
                    // call in the loop throws, which reaches the callback as onError.
                    List<Card> vipCardList = new ArrayList<>();
                    // Example: a cardContent of 4 known cards yields 4 Card entries in the same order,
                    // which are then set on the data with setiCards.
                    for (int i = 0; i < vipCardListArray.length(); i++) {
                        // An element that is not a JSON object comes back null from optJSONObject
                        // and is handed to parseCard as it is.
                        JSONObject Card = vipCardListArray.optJSONObject(i);
                        //解析每一个json对象，组装cardList
                        Card pageCard = CardManager.getInstance().parseCard(Card);
                        // Cards that parseCard returns as null are left out, so vipCardList can be
                        // shorter than cardContent.
                        if (pageCard != null) vipCardList.add(pageCard);
                    }
                    //设置card对象
                    data.getData().setiCards(vipCardList);
                }
                // Emits one value and completes, giving one onSuccess per response.
                return Observable.just(data);
            }

        };
        // Same wiring as requestHomeData: the parsed ResponseVipPageDataInfo, not the raw JSON, is
        // what handleLoginExpired and onSuccess receive.
        requestJson(client.flatMap(vipPageDataParser), lifeCycle, callback);
    }

}
