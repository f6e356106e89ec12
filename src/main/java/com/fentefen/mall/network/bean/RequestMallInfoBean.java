package com.fentefen.mall.network.bean;

/**
 * 获取商城信息
 */
public class RequestMallInfoBean extends RequestParams{
}
