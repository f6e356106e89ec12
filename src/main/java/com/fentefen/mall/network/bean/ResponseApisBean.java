package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 接口协议 answer, kept by LocalCache's api cache.
 */
public class ResponseApisBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
