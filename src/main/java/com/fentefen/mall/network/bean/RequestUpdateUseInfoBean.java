/*
 * Profile update request with all values fixed in one constructor and no setters.
 */
package com.fentefen.mall.network.bean;

import java.util.List;

/**
 * 修改个人资料: nickname, phone, WeChat id, birthday, [province, city, district] and ID number.
 */
public class RequestUpdateUseInfoBean extends RequestParams {

    private String nickName;
    private String phone;
    private String wechatId;
    private String birthday;
    /**
     * A list of strings rather than one string; the list passed in is stored itself, not copied.
     */
    private List<String> city;
    private String IDNumber;

    public RequestUpdateUseInfoBean(String nickName, String phone, String wechatId, String birthday, List<String> city, String IDNumber) {
        this.nickName = nickName;
        this.phone = phone;
        this.wechatId = wechatId;
        this.birthday = birthday;
        this.city = city;
        this.IDNumber = IDNumber;
    }
}
