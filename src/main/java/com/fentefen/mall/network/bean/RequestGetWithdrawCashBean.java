/*
 * Declares no fields or methods and carries only what it inherits from RequestParams.
 */
package com.fentefen.mall.network.bean;

public class RequestGetWithdrawCashBean extends RequestParams{
}
