/*
 * Holds the withdraw-cash response: a show message reused from the mall-info bean, and the names
 * of the fields the user still has to fill in. No setters are declared.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现: showMsg tells the result; missingValue names the fields still to fill in.
 */
public class ResponseWithdrawCashBean implements Serializable {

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
        /**
         * Names of the missing fields as plain strings; null or empty when nothing is reported
         * missing.
         */
        private List<String> missingValue;

        public ResponseMallInfobean.DataBean.ShowMsgBean getShowMsg() {
            return showMsg;
        }

        public List<String> getMissingValue() {
            return missingValue;
        }
    }
}
