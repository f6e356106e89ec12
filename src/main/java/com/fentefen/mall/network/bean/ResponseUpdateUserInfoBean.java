/*
 * Reply to editing the profile; its data type is ResponseUserBindBean.DataBean, so it exposes the
 * same single showMsg as the bind reply.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 修改个人资料: showMsg tells the result.
 */
public class ResponseUpdateUserInfoBean implements Serializable {

    private int rc;
    private String msg;
    private ResponseUserBindBean.DataBean data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseUserBindBean.DataBean getData() {
        return data;
    }
}
