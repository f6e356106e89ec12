/*
 * Holds a single post's detail: DataBean wraps one GoodsShowDetailBean with the same kind of
 * content as a feed post. The class defines ContentImgListBean, which ResponseDiscoveryBean also
 * uses. It takes VideoInfoBean and ShareGoodsDataBean from other beans through empty subclasses,
 * so changes to those parents change this type too.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 动态详情.
 */
public class ResponseDiscoveryDetailBean implements Serializable {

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

        private GoodsShowDetailBean goodsShowDetail;

        public GoodsShowDetailBean getGoodsShowDetail() {
            return goodsShowDetail;
        }

        public static class GoodsShowDetailBean implements Serializable {

            private int id;
            private int skuId;
            private String nickName;
            private String userAvatar;
            private String contentText;
            private String time;
            /**
             * The flags are named isLike and isMine here, with getters isIsLike() and isIsMine(),
             * unlike like and mine in the feed post type.
             */
            private boolean isLike;
            private int likeCount;
            private int salesVolume;
            private int shareCount;
            private boolean isMine;
            /**
             * contentImgs and contentImgList are separate lists with no tie between them, and
             * either may be null when unset.
             */
            private List<String> contentImgs;
            private List<ContentImgListBean> contentImgList;
            private VideoInfoBean videoInfo;
            private ShareGoodsDataBean shareGoodsData;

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

            public String getTime() {
                return time;
            }

            /**
             * setIsLike, setLikeCount and setShareCount let a shown post be updated in place; none
             * of them changes another field, so toggling a like leaves likeCount as it was.
             */
            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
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

            public List<String> getContentImgs() {
                return contentImgs;
            }

            public List<ContentImgListBean> getContentImgList() {
                return contentImgList;
            }

            public VideoInfoBean getVideoInfo() {
                return videoInfo;
            }

            public ShareGoodsDataBean getShareGoodsData() {
                return shareGoodsData;
            }
            public boolean isIsLike() {
                return isLike;
            }

            public boolean isIsMine() {
                return isMine;
            }

            /**
             * Shared with ResponseDiscoveryBean's posts. width and height read 0 when unset, and
             * only height has a setter, so height can be replaced without touching width.
             */
            public static class ContentImgListBean implements Serializable {

                private String url;
                private int width;
                private int height;

                public String getUrl() {
                    return url;
                }

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }
            }

            /**
             * Empty subclass whose fields and getters come from the feed's VideoInfoBean; only the
             * type differs.
             */
            public static class VideoInfoBean extends ResponseDiscoveryBean.DataBean.GoodsShowListBean.VideoInfoBean {
            }

            /**
             * Empty subclass of ResponseGoodsDetailDataBean's ShareGoodsDataBean, whose private
             * fields are read only through the parent's getters.
             */
            public static class ShareGoodsDataBean extends ResponseGoodsDetailDataBean.DataBean.ShareGoodsDataBean {
            }
        }
    }
}
