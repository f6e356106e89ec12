/*
 * Holds the money-record answer as rc, msg and a DataBean whose incomeList has IncomeListBean rows
 * with title, money, datetime and orderId, all as text.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收支明细: one page of money rows.
 */
public class ResponseGetIncomeDetailBean implements Serializable {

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

        private List<IncomeListBean> incomeList;

        public List<IncomeListBean> getIncomeList() {
            return incomeList;
        }

        public static class IncomeListBean implements Serializable {

            private String title;
            /**
             * Kept as text, so its sign and format are whatever was sent; parse it before adding
             * rows up, e.g. new BigDecimal(getMoney()).
             */
            private String money;
            /**
             * Also a String, so sorting by it compares text, not time.
             */
            private String datetime;
            private String orderId;

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getDatetime() {
                return datetime;
            }

            public String getOrderId() {
                return orderId;
            }
        }
    }
}
