/*
 * Unlike the add-address request, it takes every field in one constructor and has no setters, so
 * all values are fixed at once.
 */
package com.fentefen.mall.network.bean;

/**
 * 修改收货地址: the address id and every address field.
 */
public class RequestUpdateAddressBean extends RequestParams {

    /**
     * The id of the address being changed; the other fields match RequestAddAddressBean's.
     */
    private int id;
    private String realname;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    private int isDefault;

    public RequestUpdateAddressBean(int id, String realname, String phone, String province, String city, String area, String address, int isDefault) {
        this.id = id;
        this.realname = realname;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.isDefault = isDefault;
    }
}
