package com.fentefen.mall.network.bean;

/**
 * 获取 提现记录
 */
public class RequestWithdrawHistoryBean extends RequestParams{
}
