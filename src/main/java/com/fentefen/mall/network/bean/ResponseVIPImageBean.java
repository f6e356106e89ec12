/*
 * Carries the image URL for the invite-VIP share picture inside a DataBean, next to msg and rc.
 * Its only class members are private fields and getters.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 邀请VIP分享图.
 */
public class ResponseVIPImageBean implements Serializable {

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

        private String inviteVIPImgUrl;

        public String getInviteVIPImgUrl() {
            return inviteVIPImgUrl;
        }
    }
}
