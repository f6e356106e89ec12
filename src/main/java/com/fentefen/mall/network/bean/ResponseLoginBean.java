/*
 * Holds the login reply, whose data extends the user profile data type with a token, an agent id
 * and a showMsg object typed from ResponseMallInfobean.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 登录: the user's profile with the session token and agent id; showMsg explains a refusal.
 */
public class ResponseLoginBean implements Serializable {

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

    /**
     * Because it extends ResponseUserProfileBean.DataBean, any field added there also appears in a
     * login reply's data.
     */
    public static class DataBean extends ResponseUserProfileBean.DataBean {

        private String token;
        private int agentId;
        private ResponseMallInfobean.DataBean.ShowMsgBean showMsg;

        public String getToken() {
            return token;
        }

        public int getAgentId() {
            return agentId;
        }

        public ResponseMallInfobean.DataBean.ShowMsgBean getShowMsg() {
            return showMsg;
        }
    }
}
