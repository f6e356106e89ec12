package com.fentefen.mall.network.bean;

/**
 * 发送验证码 to a phone number.
 */
public class RequestCaptchaCode extends RequestParams {

    private String phone;

    public RequestCaptchaCode(String phone) {
        this.phone = phone;
    }
}
