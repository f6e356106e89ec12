package com.fentefen.mall.network.bean;

/**
 * 获取我关注的商品列表
 */
public class RequestFollowedGoodsListBean extends RequestParams{
}
