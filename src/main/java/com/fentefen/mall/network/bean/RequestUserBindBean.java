/*
 * Request parameters for binding an account by one of two routes, either a phone number with a
 * captcha or an auth code, tagged by bindType.
 */
package com.fentefen.mall.network.bean;

public class RequestUserBindBean extends RequestParams {

    /**
     * PHONE_TYPE and WECHAT_TYPE give callers the bindType values 1 and 2. Neither constructor
     * checks that bindType matches the fields it fills.
     */
    public static int PHONE_TYPE = 1;
    public static int WECHAT_TYPE = 2;

    public RequestUserBindBean(int bindType, String phone, String captcha) {
        this.bindType = bindType;
        this.phone = phone;
        this.captcha = captcha;
    }

    /**
     * Leaves phone and captcha null, while the three-argument constructor leaves authCode null.
     */
    public RequestUserBindBean(int bindType, String authCode) {
        this.bindType = bindType;
        this.authCode = authCode;
    }

    private int bindType;
    private String phone;
    private String captcha;

    private String authCode;

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
