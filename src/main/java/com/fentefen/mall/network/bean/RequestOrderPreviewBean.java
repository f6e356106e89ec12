/*
 * Preview request holding an address id and a goods list. setAddressId replaces the address while
 * the goods stay as they are, and getGoods returns the stored list itself, so edits through it
 * change this request.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单预览: the delivery address and the goods (sku and amount) to buy.
 */
public class RequestOrderPreviewBean extends RequestParams {

    private int addressId;
    private List<GoodsBean> goods;

    public RequestOrderPreviewBean(int addressId, List<GoodsBean> goods) {
        this.addressId = addressId;
        this.goods = goods;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean implements Serializable {

        private int skuId;
        private int amount;

        /**
         * The no-argument constructor pairs with the setters for building an item step by step.
         */
        public GoodsBean() {
        }

        public GoodsBean(int skuId, int amount) {
            this.skuId = skuId;
            this.amount = amount;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
