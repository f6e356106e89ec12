/*
 * Only rc and msg of the code-sending answer; unset, they read 0 and null.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 发送验证码: status only.
 */
public class ResponseCaptchaCode implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
