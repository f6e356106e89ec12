package com.fentefen.mall.discovery.bean;

import java.io.Serializable;

/**
 * The goods picked for a new post: its sku, title and image.
 */
public class DiscoveryGoodsBean implements Serializable {

    private int skuId;
    private String title;
    private String imageUrl;

    public DiscoveryGoodsBean(int skuId, String title, String imageUrl) {
        this.skuId = skuId;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
