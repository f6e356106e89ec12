/*
 * Holds the bind reply: data carries one showMsg typed from ResponseMallInfobean; the profile
 * update reply reuses this DataBean, so changing it changes both.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 绑定手机或微信: showMsg tells the result.
 */
public class ResponseUserBindBean implements Serializable {

    private int rc;
    private String msg;
    private DataBean data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private ResponseMallInfobean.DataBean.ShowMsgBean showMsg;

        public ResponseMallInfobean.DataBean.ShowMsgBean getShowMsg() {
            return showMsg;
        }
    }
}
