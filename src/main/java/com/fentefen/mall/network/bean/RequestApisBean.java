/*
 * Request parameters carrying only a version number, fixed at construction and exposed through no
 * accessor.
 */
package com.fentefen.mall.network.bean;

/**
 * 请求api协议
 */
public class RequestApisBean extends RequestParams{

    /**
     * version 版本号
     */
    private int version;

    public RequestApisBean(int version) {
        this.version = version;
    }
}
