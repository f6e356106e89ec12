/*
 * Holds the withdrawal-history response: a list of rows, each with a title, an amount, a creation
 * time and a status given both as a number and as display text. No setters are declared.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录.
 */
public class ResponseWithdrawHistroyBean implements Serializable {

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

        private List<WithdrawHistoryBean> withdrawHistory;

        public List<WithdrawHistoryBean> getWithdrawHistory() {
            return withdrawHistory;
        }

        public static class WithdrawHistoryBean implements Serializable {

            private String title;
            /**
             * The amount is a string, shown as sent; parse it before doing any sum.
             */
            private String money;
            private String createTime;
            /**
             * The numeric status sits beside statusText, so code can branch on the number and show
             * the text without keeping its own table of labels.
             */
            private int status;
            private String statusText;

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }
        }
    }
}
