/*
 * Request parameters pairing skuIds, held as one String, with an int isSelected flag, both set at
 * construction.
 */
package com.fentefen.mall.network.bean;

public class RequestSelectGoodsBean extends RequestParams{

    public RequestSelectGoodsBean(String skuIds, int isSelected) {
        this.skuIds = skuIds;
        this.isSelected = isSelected;
    }

    private String skuIds;

    /**
     * The accessors here are spelled getskuIds, setskuIds, getisSelected and setisSelected.
     * RequestSelectGoodsDataBean holds the same two fields with capitalized accessor names.
     */
    public String getskuIds() {
        return skuIds;
    }

    public void setskuIds(String skuIds) {
        this.skuIds = skuIds;
    }

    private int isSelected;

    public int getisSelected() {
        return isSelected;
    }

    public void setisSelected(int isSelected) {
        this.isSelected = isSelected;
    }

}
