/*
 * Carries only rc and msg of the post-delete answer; unset, they read 0 and null.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 删除动态: status only.
 */
public class ResponseDiscoveryDeleteTopicBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
