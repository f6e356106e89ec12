/*
 * Status-only reply: rc and msg with no data object, so callers read just the code and its
 * message.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 提醒发货: status only.
 */
public class ResponseNotifySendGoodsBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
