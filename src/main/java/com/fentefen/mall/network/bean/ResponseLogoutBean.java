/*
 * Holds the decoded reply of a logout request: an int result code, a message, and empty data and
 * tips objects. Each of these is left at 0 or null when the reply omits it.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

public class ResponseLogoutBean implements Serializable {

    private int rc;
    private String msg;
    /**
     * Has no fields, so this is non-null only when the reply contained a data object.
     */
    private LogoutData data;
    private LogoutTips tips;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public LogoutTips getTips() {
        return tips;
    }

    public void setTips(LogoutTips tips) {
        this.tips = tips;
    }

    public LogoutData getData() {
        return data;
    }

    public void setData(LogoutData data) {
        this.data = data;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public static class LogoutData implements Serializable {
    }

    public static class LogoutTips implements Serializable {
    }
}
