/*
 * Holds one page of posts as hasMore and a list of posts. Its GoodsShowListBean is an empty
 * subclass of the feed's post type, so every field and getter of ResponseDiscoveryBean's post
 * applies here too, including its share data subtype.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 她的动态: one page of posts.
 */
public class ResponseDiscoveryGoodsShowListBean implements Serializable {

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

        private boolean hasMore;
        private List<GoodsShowListBean> goodsShowList;

        public boolean isHasMore() {
            return hasMore;
        }

        public List<GoodsShowListBean> getGoodsShowList() {
            return goodsShowList;
        }

        public static class GoodsShowListBean extends ResponseDiscoveryBean.DataBean.GoodsShowListBean {
        }
    }
}
