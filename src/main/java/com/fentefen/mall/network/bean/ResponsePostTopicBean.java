/*
 * Status-only reply to posting: rc and msg, with no data object to read.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 发布动态: status only.
 */
public class ResponsePostTopicBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
