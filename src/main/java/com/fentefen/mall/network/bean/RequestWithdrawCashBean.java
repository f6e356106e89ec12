package com.fentefen.mall.network.bean;

/**
 * 提现: amount in fen, wallet type (1 Alipay, 2 bank card), account, holder name, bank and bank branch.
 */
public class RequestWithdrawCashBean extends RequestParams {

    private int amount;
    private int walletType;
    private String account;
    private String userName;
    private String bankName;
    private String bankAddress;

    public RequestWithdrawCashBean(int amount, int walletType, String account, String userName, String bankName, String bankAddress) {
        this.amount = amount;
        this.walletType = walletType;
        this.account = account;
        this.userName = userName;
        this.bankName = bankName;
        this.bankAddress = bankAddress;
    }
}
