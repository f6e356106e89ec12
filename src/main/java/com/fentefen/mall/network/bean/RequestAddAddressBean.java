/*
 * Request body for adding a delivery address, built with the no-argument constructor and filled
 * field by field through setters; any setter not called leaves its field null, or 0 for isDefault.
 */
package com.fentefen.mall.network.bean;

/**
 * 新增收货地址: the address fields, filled through the setters.
 */
public class RequestAddAddressBean extends RequestParams {

    private String realname;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * An int flag rather than a boolean; left unset it is 0.
     */
    private int isDefault;

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
