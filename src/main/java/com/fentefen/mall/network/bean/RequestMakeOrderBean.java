/*
 * Order-creation request whose values are all set in one constructor and have no getters. The
 * goods list is stored as given, not copied, so changes to the caller's list after construction
 * show in this request.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 下单: address, delivery type (1 express, 2 pickup), coupon, buyer's message, store and the goods.
 */
public class RequestMakeOrderBean extends RequestParams {

    private int addressId;
    private int deliveryType;
    private int couponId;
    private String remark;
    private String storeId;
    private List<GoodsBean> goods;

    public RequestMakeOrderBean(int addressId, int deliveryType, int couponId, String remark, String storeId, List<GoodsBean> goods) {
        this.addressId = addressId;
        this.deliveryType = deliveryType;
        this.couponId = couponId;
        this.remark = remark;
        this.storeId = storeId;
        this.goods = goods;
    }

    /**
     * Has only setters and the default constructor; a distinct type from
     * RequestOrderPreviewBean.GoodsBean although the fields match.
     */
    public static class GoodsBean implements Serializable {

        private int skuId;
        private int amount;

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
