/*
 * Holds the withdraw answer as rc, msg and a DataBean with the balance text and a bank list of
 * SortModel rows.
 */
package com.fentefen.mall.network.bean;

import com.fentefen.mall.store.bean.SortModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 可提现: the balance and the banks a card can be of.
 */
public class ResponseGetWithdrawCashBean implements Serializable {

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

        private String balance;
        /**
         * Declared as ArrayList, not List, so the getter hands back that concrete list;
         * serializing this bean also needs each SortModel to be Serializable.
         */
        private ArrayList<SortModel> bankList;

        public String getBalance() {
            return balance;
        }

        public ArrayList<SortModel> getBankList() {
            return bankList;
        }
    }
}
