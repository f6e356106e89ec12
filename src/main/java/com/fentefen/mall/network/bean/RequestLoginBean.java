package com.fentefen.mall.network.bean;

/**
 * 登录: by phone and captcha (PHONE_TYPE) or by a WeChat auth code (WECHAT_TYPE).
 */
public class RequestLoginBean extends RequestParams {

    private int loginType;
    private String phone;
    private String captcha;
    private String authCode;

    public RequestLoginBean(int loginType, String phone, String captcha, String authCode) {
        this.loginType = loginType;
        this.phone = phone;
        this.captcha = captcha;
        this.authCode = authCode;
    }
    public static int PHONE_TYPE = 1;
    public static int WECHAT_TYPE = 2;
}
