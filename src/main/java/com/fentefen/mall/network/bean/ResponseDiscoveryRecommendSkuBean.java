/*
 * Holds one page of recommended skus: hasMore and a list of SkuListBean rows, each with skuId,
 * title, image and price.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 动态推荐商品: one page of skus.
 */
public class ResponseDiscoveryRecommendSkuBean implements Serializable {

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

        /**
         * A primitive, so it reads false when never set, and paging stops on an answer without it.
         */
        private boolean hasMore;
        private List<SkuListBean> skuList;

        public boolean isHasMore() {
            return hasMore;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public static class SkuListBean implements Serializable {

            /**
             * Reads 0 when unset.
             */
            private int skuId;
            private String title;
            private String imgUrl;
            /**
             * The price is text returned as held; compare or sum it only after parsing.
             */
            private String price;

            public int getSkuId() {
                return skuId;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
