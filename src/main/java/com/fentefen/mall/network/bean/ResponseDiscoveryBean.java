/*
 * Holds one page of the discovery feed: a hasMore flag and a list of GoodsShowListBean posts. Each
 * post carries its author, text, goods, counters, images in two forms, an optional video and share
 * data. ResponseDiscoveryGoodsShowListBean reuses the post type by subclassing it. The post type
 * also borrows ContentImgListBean from ResponseDiscoveryDetailBean, so the feed and detail beans
 * depend on each other's nested types.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发现页动态: one page of posts.
 */
public class ResponseDiscoveryBean implements Serializable {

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
         * A primitive, so it reads false when never set, which a pager would treat as the last
         * page.
         */
        private boolean hasMore;
        private List<GoodsShowListBean> goodsShowList;

        public boolean isHasMore() {
            return hasMore;
        }

        public List<GoodsShowListBean> getGoodsShowList() {
            return goodsShowList;
        }

        public static class GoodsShowListBean implements Serializable {

            private int id;
            private int skuId;
            private String nickName;
            private String userAvatar;
            private String contentText;
            private String goodsTitle;
            private String goodsIcon;
            private String time;
            /**
             * Named like, with getter isLike(), while the detail bean names the same flag isLike
             * with getter isIsLike(), so the two types do not match by name.
             */
            private boolean like;
            private int likeCount;
            /**
             * An int here but a String in ResponseGoodsDetailDataBean's GoodsInfoBean, so moving
             * it between the two needs conversion.
             */
            private int salesVolume;
            private int shareCount;
            private boolean mine;
            /**
             * Two image lists: contentImgs holds plain strings and contentImgList holds url, width
             * and height entries; nothing here keeps them the same length.
             */
            private List<String> contentImgs;
            private List<ResponseDiscoveryDetailBean.DataBean.GoodsShowDetailBean.ContentImgListBean> contentImgList;
            private VideoInfoBean videoInfo;
            private ShareGoodsDataBean shareGoodsData;

            public int getId() {
                return id;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public String getContentText() {
                return contentText;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public String getGoodsIcon() {
                return goodsIcon;
            }

            public String getTime() {
                return time;
            }

            public boolean isLike() {
                return like;
            }

            /**
             * like, likeCount and shareCount are the only settable fields, so a shown post can be
             * updated in place; setLike does not touch likeCount, and each must be set on its own.
             */
            public void setLike(boolean like) {
                this.like = like;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public int getShareCount() {
                return shareCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public boolean isMine() {
                return mine;
            }

            public List<String> getContentImgs() {
                return contentImgs;
            }

            public List<ResponseDiscoveryDetailBean.DataBean.GoodsShowDetailBean.ContentImgListBean> getContentImgList() {
                return contentImgList;
            }

            public VideoInfoBean getVideoInfo() {
                return videoInfo;
            }

            public ShareGoodsDataBean getShareGoodsData() {
                return shareGoodsData;
            }

            /**
             * width and height read 0 when unset, so any ratio computed from them must guard
             * against 0.
             */
            public static class VideoInfoBean implements Serializable {

                private String videoUrl;
                private String videoThumbnail;
                private int width;
                private int height;

                public String getVideoUrl() {
                    return videoUrl;
                }

                public String getVideoThumbnail() {
                    return videoThumbnail;
                }

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }
            }

            /**
             * Adds nothing to its parent and exists only as a distinct type for this feed; the
             * fields and getters come from ResponseGoodsDetailDataBean's ShareGoodsDataBean.
             */
            public static class ShareGoodsDataBean extends ResponseGoodsDetailDataBean.DataBean.ShareGoodsDataBean {
            }
        }
    }
}
