/*
 * Holds one address id, fixed by the constructor since no setter exists.
 */
package com.fentefen.mall.network.bean;

/**
 * 删除收货地址 by its id.
 */
public class RequestDeleteAddressBean extends RequestParams {

    private int id;

    public RequestDeleteAddressBean(int id) {
        this.id = id;
    }
}
