/*
 * Request parameters pairing skuIds, held as one String, with an int isSelected flag. Both are set
 * at construction, and each has a getter and setter.
 */
package com.fentefen.mall.network.bean;

public class RequestSelectGoodsDataBean extends RequestParams{

    public RequestSelectGoodsDataBean(String skuIds, int isSelected) {
        this.skuIds = skuIds;
        this.isSelected = isSelected;
    }

    private String skuIds;

    public String getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(String skuIds) {
        this.skuIds = skuIds;
    }

    /**
     * Any int is accepted, because the class does not limit it to particular values.
     */
    private int isSelected;

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

}
