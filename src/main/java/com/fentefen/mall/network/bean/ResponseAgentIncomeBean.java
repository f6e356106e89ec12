/*
 * Holds the income answer: a DataBean with three money figures as text, a paging flag, and one
 * IncomeListBean per order row. All amounts are String and are returned unparsed, so any sum or
 * comparison needs parsing first, e.g. new BigDecimal(getBalance()).
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收益: the month's and unfinished rebate, balance and one page of income rows.
 */
public class ResponseAgentIncomeBean implements Serializable {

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

        private String thisMonthRebate;
        private String unfinishedRebate;
        private String balance;
        /**
         * A primitive, so it reads false when never set; a pager that stops on false then ends
         * after this page.
         */
        private boolean hasMore;
        /**
         * Holds just this page's rows, and is null if not filled in.
         */
        private List<IncomeListBean> incomeList;

        public String getThisMonthRebate() {
            return thisMonthRebate;
        }

        public String getUnfinishedRebate() {
            return unfinishedRebate;
        }

        public String getBalance() {
            return balance;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public List<IncomeListBean> getIncomeList() {
            return incomeList;
        }

        public static class IncomeListBean implements Serializable {

            private String orderId;
            private String nickName;
            private String avatarUrl;
            private String createTime;
            private String rebate;
            /**
             * A per-row flag, kept apart from the page-level unfinishedRebate total; this class
             * keeps no link between the two.
             */
            private boolean rebateFinished;

            public String getOrderId() {
                return orderId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getRebate() {
                return rebate;
            }

            public boolean isRebateFinished() {
                return rebateFinished;
            }
        }
    }
}
