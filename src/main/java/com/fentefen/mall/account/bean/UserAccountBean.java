/*
 * The constructor fixes the login type; token and agent id are set on their own; either
 * setResponseUserProfileBean overload replaces the cached profile. Every profile getter reads
 * through that cached profile, so until one arrives they return null, 0 or false, and callers must
 * cope with a missing profile.
 */
package com.fentefen.mall.account.bean;

import com.fentefen.mall.network.bean.ResponseLoginBean;
import com.fentefen.mall.network.bean.ResponseUserProfileBean;

import java.io.Serializable;

/**
 * The signed-in account kept by UserManager and LocalCache: login type, session token, agent id
 * and the last profile the server sent.
 */
public class UserAccountBean implements Serializable {

    private int loginType;
    private String token;
    /**
     * Stays 0 until setAgentid is called.
     */
    private int agentid;
    /**
     * The only source of every profile-backed getter below; replaced only by a non-null response
     * that carries data.
     */
    private ResponseUserProfileBean.DataBean profile;

    public UserAccountBean(int loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAgentid() {
        return agentid;
    }

    public void setAgentid(int agentid) {
        this.agentid = agentid;
    }

    /**
     * A response without data leaves the stored profile as it was.
     */
    public void setResponseUserProfileBean(ResponseUserProfileBean responseUserProfileBean) {
        if (responseUserProfileBean != null && responseUserProfileBean.getData() != null) {
            profile = responseUserProfileBean.getData();
        }
    }

    /**
     * The login answer carries the user's profile along with the token.
     */
    public void setResponseUserProfileBean(ResponseLoginBean responseLoginBean) {
        if (responseLoginBean != null && responseLoginBean.getData() != null) {
            profile = responseLoginBean.getData();
        }
    }

    /**
     * False without a profile, so an account whose profile has not loaded counts as a non-agent.
     */
    public boolean isAgent() {
        return profile != null && profile.isIsAgent();
    }

    public ResponseUserProfileBean.DataBean.AddressBean getAddressBean() {
        return profile == null ? null : profile.getAddress();
    }

    public String getNickName() {
        return profile == null ? null : profile.getNickName();
    }

    /**
     * Returns 0 while no profile is loaded, the same value as a uid of 0.
     */
    public int getUid() {
        return profile == null ? 0 : profile.getUid();
    }

    public String getAvatarUrl() {
        return profile == null ? null : profile.getAvatarUrl();
    }

    public ResponseUserProfileBean.DataBean.OrderCountBean getOrderCount() {
        return profile == null ? null : profile.getOrderCount();
    }

    /**
     * These figures are passed on as the server's strings, unparsed, and are null before any
     * profile.
     */
    public String getSavePerYear() {
        return profile == null ? null : profile.getSavePerYear();
    }

    public String getInviteeCount() {
        return profile == null ? null : profile.getInviteeCount();
    }

    public String getCurrentIncome() {
        return profile == null ? null : profile.getCurrentIncome();
    }
}
