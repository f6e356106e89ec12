package com.fentefen.mall;

import android.view.View;

/**
 * 商品详情UI事件监听
 */
public interface GoodsActionListener {

    /**
     * 点击分享
     */
    void toShare(View view);

    /**
     * 点击收藏
     */
    void toCollect(View view);

    /**
     * 选择尺寸颜色
     */
    void toChoose(View view);

    /**
     * 购物车
     */
    void toCart(View view);

    /**
     * 进入店铺
     */
    void toEnterStore(View view);

    /**
     * 添加购物车
     */
    void toAddCart(View view);

    /**
     * 立即购买
     */
    void toBuyNow(View view);

    /**
     * 保存攻略
     */
    void toSaveStrategy(View view);

}
