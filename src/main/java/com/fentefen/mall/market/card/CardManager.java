/*
 * Turns card JSON objects into typed card beans, and opens the screen that a tap target points at.
 * A lazily created singleton holds no state of its own. parseCard picks a bean class from the
 * "cardType" string and hands the whole object to JsonUtils.fromJson. openTarget switches on the
 * target's type and starts one activity, built from TargetJsonBean fields, passing msgTargetId
 * through unchanged. Unknown card types give null, unknown target types do nothing, and any
 * exception inside openTarget is logged rather than thrown.
 */
package com.fentefen.mall.market.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fentefen.mall.AppLog;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.JsonUtils;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.market.activity.MarketCardPageActivity;
import com.fentefen.mall.market.activity.MarketGoodsListActivity;
import com.fentefen.mall.market.activity.MarketVipActivity;
import com.fentefen.mall.me.ui.activity.WebViewActivity;
import com.fentefen.mall.network.bean.RequestGoodListDataBean;

import org.json.JSONObject;

/**
 * 卡片管理类
 */
public class CardManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CardManager instance;

    /**
     * Synchronized so that two threads making the first call at the same time still get one shared
     * object.
     */
    synchronized public static CardManager getInstance() {
        if (null == instance) {
            instance = new CardManager();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private CardManager() {
    }

    /**
     * 按 cardType 解析卡片，未知类型返回 null
     */
    public Card parseCard(JSONObject jsonObject) {
        // A null object, a missing key or an empty cardType all end in null, because optString
        // yields "" when the key is absent.
        if (null != jsonObject) {
            String cardType = jsonObject.optString("cardType");
            if (!TextUtils.isEmpty(cardType)) {
                switch (cardType) {
                    case "banner":
                        // The whole object, cardType included, is turned back into text and parsed
                        // into the chosen class.
                        return JsonUtils.fromJson(jsonObject.toString(), BannerCard.class);
                    case "banner-goods-list":
                        return JsonUtils.fromJson(jsonObject.toString(), BannerGoodsListCard.class);
                    case "discount":
                        return JsonUtils.fromJson(jsonObject.toString(), DiscountCard.class);
                    case "graystrip":
                        return JsonUtils.fromJson(jsonObject.toString(), GraystripCard.class);
                    case "grid":
                        return JsonUtils.fromJson(jsonObject.toString(), GridCard.class);
                    case "img-text-goods":
                        return JsonUtils.fromJson(jsonObject.toString(), ImageTextGoodsCard.class);
                    case "left1right2":
                        return JsonUtils.fromJson(jsonObject.toString(), Left1Right2Card.class);
                    case "singleitem":
                        return JsonUtils.fromJson(jsonObject.toString(), SingleItemCard.class);
                    case "special":
                        return JsonUtils.fromJson(jsonObject.toString(), SpecialCard.class);
                    case "startstyle":
                        return JsonUtils.fromJson(jsonObject.toString(), StartstyleCard.class);
                    case "title":
                        return JsonUtils.fromJson(jsonObject.toString(), TitleCard.class);
                    case "whitestrip":
                        return JsonUtils.fromJson(jsonObject.toString(), WhitestripCard.class);
                    case "2cols-infinitely":
                        return JsonUtils.fromJson(jsonObject.toString(), TwoColsInfinitelyCard.class);
                    case "image":
                        return JsonUtils.fromJson(jsonObject.toString(), ImageCard.class);
                    case "fashion":
                        return JsonUtils.fromJson(jsonObject.toString(), FashionCard.class);
                    // "video" cards use FashionCard as well, so they carry only imgUrl, target and
                    // cardType.
                    case "video":
                        return JsonUtils.fromJson(jsonObject.toString(), FashionCard.class);
                    // Both "starstyle" and "startstyle" map to StartstyleCard.
                    case "starstyle":
                        return JsonUtils.fromJson(jsonObject.toString(), StartstyleCard.class);
                    case "text":
                        return JsonUtils.fromJson(jsonObject.toString(), TextCard.class);
                    // Any type not listed falls through to the final return, so a caller gets null
                    // for it.
                    default:
                        break;
                }
            }
        }
        return null;
    }

    /**
     * 按跳转目标的类型打开对应页面
     */
    public void openTarget(Context context, TargetJsonBean target, String msgTargetId) {
        // A null target or a null type throws NullPointerException, which the catch below logs, so
        // nothing opens.
        try {
            String targetType = target.getType();
            // Logs the type at error level on every call, before any branch is taken.
            AppLog.logError("<target_type %s>", targetType);
            switch (targetType) {
                case "goodsList":
                    // Passes the target's list type, categories, list id and countries, plus the
                    // fixed values "", "general", "desc", 1 and 20.
                    RequestGoodListDataBean requestCate = new RequestGoodListDataBean(target.getListType(), target.getCategories(), "", target.getListId(), "general", "desc", 1, 20, target.getCountries());
                    MarketGoodsListActivity.start(context, requestCate, msgTargetId);
                    break;
                case "goodsDetail":
                    // Integer.valueOf turns "123" into 123; a null or non-numeric skuId throws
                    // NumberFormatException, which is caught below.
                    int skuId = Integer.valueOf(target.getSkuId());
                    GoodsDetailActivity.start(context, skuId, msgTargetId);
                    break;
                case "goodsListByCategories":
                    //按照品类的商品列表
                    RequestGoodListDataBean requestGoodListCate = new RequestGoodListDataBean(target.getType(), target.getCategories(), "", "", "general", "desc", 1, 20);
                    MarketGoodsListActivity.start(context, requestGoodListCate, msgTargetId);
                    break;
                case "h5":
                    // The cast needs an Activity; any other Context throws ClassCastException,
                    // which is caught below, so the page is not opened.
                    WebViewActivity.start((Activity) context, target.getTargetParam(), "");
                    break;
                case "pageByPageId":
                    // Same parsing rule as skuId: targetParam must be a whole number such as "42",
                    // or the call ends in the catch.
                    int PageId = Integer.valueOf(target.getTargetParam());
                    MarketCardPageActivity.start(context, PageId, target.getPageTitle(), msgTargetId);
                    break;
                case "appPage":
                    // 自定义页面
                    String targetParam = target.getTargetParam();
                    // Only "pageVIPSpecial" opens a page; other values do nothing, and a null
                    // value throws and is logged.
                    switch (targetParam) {
                        case "pageVIPSpecial":
                            MarketVipActivity.start(context, msgTargetId);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
