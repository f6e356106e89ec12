package com.fentefen.mall.network.bean;

/**
 * 获取访客状态
 */
public class RequestVisitorStateInfoBean extends RequestParams {
}
