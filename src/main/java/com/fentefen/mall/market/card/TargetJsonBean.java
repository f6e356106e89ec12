/*
 * Describes where a tap leads. CardManager.openTarget switches on type and reads a different set
 * of the other fields for each case. Only pageTitle has a setter.
 */
package com.fentefen.mall.market.card;

import java.io.Serializable;

public class TargetJsonBean implements Serializable {
    private String type;
    private String listType;
    private String listId;
    /**
     * Kept as text, but openTarget parses it as an int for "goodsDetail", so it must be numeric.
     */
    private String skuId;

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    private String pageTitle;
    /**
     * Used differently for each type: passed to the web view for "h5", parsed as an int page id
     * for "pageByPageId", and matched against "pageVIPSpecial" for "appPage".
     */
    private String targetParam;
    private String countries;
    private String goodsListByCategories;
    private String categories;

    public String getListType() {
        return listType;
    }

    public String getListId() {
        return listId;
    }

    public String getGoodsListByCategories() {
        return goodsListByCategories;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getType() {
        return type;
    }

    public String getCountries() {
        return countries;
    }

    public String getCategories() {
        return categories;
    }

    public String getTargetParam() {
        return targetParam;
    }
}
