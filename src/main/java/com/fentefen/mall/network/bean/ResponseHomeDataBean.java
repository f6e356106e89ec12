/*
 * Holds the decoded reply of the home-page request as a tree of plain serializable beans that have
 * getters and setters and no logic of their own. The top level carries a result code, a message,
 * and `data` and `tips` objects. Callers reach nested values by chaining getters, such as
 * getData().getIndexData().getContent(). Every object-typed field in this file, including those
 * inside the nested classes, is declared with a HomeDataBean nested type, so a reader filling this
 * class builds HomeDataBean objects below the top level. Nothing validates, copies or defaults
 * values, so any key missing from the reply leaves null, 0 or false.
 */
package com.fentefen.mall.network.bean;

import com.fentefen.mall.market.bean.HomeDataBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only the compiler-supplied no-argument constructor exists, so a reflective reader such as Gson
 * creates an empty instance and then sets each field from the JSON key with the same name.
 */
public class ResponseHomeDataBean implements Serializable {

    /**
     * Result code. A reply that omits the key leaves it at 0, so a caller cannot tell an explicit
     * 0 apart from a missing code.
     */
    private int rc;
    /**
     * Null when the reply has no msg key.
     */
    private String msg;
    /**
     * Declared as HomeDataBean.DataBean rather than the DataBean nested below, so decoding fills
     * that class. Its whole subtree must be Serializable for Java serialization of this object to
     * succeed; otherwise it throws NotSerializableException.
     */
    private HomeDataBean.DataBean data;
    /**
     * Null unless the reply carries a tips object.
     */
    private HomeDataBean.TipsBean tips;

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes through it are visible to
     * every other holder of this response. It may be null.
     */
    public HomeDataBean.DataBean getData() {
        return data;
    }

    public void setData(HomeDataBean.DataBean data) {
        this.data = data;
    }

    public HomeDataBean.TipsBean getTips() {
        return tips;
    }

    public void setTips(HomeDataBean.TipsBean tips) {
        this.tips = tips;
    }

    /**
     * Declares no fields. Gson skips JSON keys that have no matching field, so any content under a
     * tips object would be dropped if this type were the target.
     */
    public static class TipsBean implements Serializable {
    }

    /**
     * Groups the three payload sections: a banner-style message, the index page layout, and agent
     * information. Each field uses the HomeDataBean type of the same name instead of the sibling
     * classes declared here.
     */
    public static class DataBean implements Serializable {

        /**
         * Null when the reply omits showMsg. Callers should check for null before reading isShow
         * or msg.
         */
        private HomeDataBean.DataBean.ShowMsgBean showMsg;
        /**
         * Holds the page layout. Reaching card lists goes through getIndexData().getContent(), and
         * any link in that chain may be null.
         */
        private HomeDataBean.DataBean.IndexDataBean indexData;
        private HomeDataBean.DataBean.AgentInfoBean agentInfo;

        public HomeDataBean.DataBean.ShowMsgBean getShowMsg() {
            return showMsg;
        }

        public void setShowMsg(HomeDataBean.DataBean.ShowMsgBean showMsg) {
            this.showMsg = showMsg;
        }

        public HomeDataBean.DataBean.IndexDataBean getIndexData() {
            return indexData;
        }

        public void setIndexData(HomeDataBean.DataBean.IndexDataBean indexData) {
            this.indexData = indexData;
        }

        public HomeDataBean.DataBean.AgentInfoBean getAgentInfo() {
            return agentInfo;
        }

        public void setAgentInfo(HomeDataBean.DataBean.AgentInfoBean agentInfo) {
            this.agentInfo = agentInfo;
        }

        /**
         * Has no fields, so an agentInfo object in the reply maps to an empty instance, or to null
         * when the key is absent.
         */
        public static class AgentInfoBean implements Serializable {
        }

        /**
         * Holds one version of the index layout: a version number, the list of pages, and the card
         * content keyed by card group.
         */
        public static class IndexDataBean implements Serializable {

            private HomeDataBean.DataBean.IndexDataBean.ContentBean content;
            /**
             * Declared as long, so version numbers above the int limit of 2147483647 are kept
             * without overflow. A missing key leaves it at 0.
             */
            private long ver;
            /**
             * Null when the key is absent and empty when the reply sends [], so loops over it need
             * a null check first. List order follows the order of the JSON array.
             */
            private List<HomeDataBean.DataBean.IndexDataBean.PagesBean> pages;

            public HomeDataBean.DataBean.IndexDataBean.ContentBean getContent() {
                return content;
            }

            public void setContent(HomeDataBean.DataBean.IndexDataBean.ContentBean content) {
                this.content = content;
            }

            public long getVer() {
                return ver;
            }

            public void setVer(long ver) {
                this.ver = ver;
            }

            public List<HomeDataBean.DataBean.IndexDataBean.PagesBean> getPages() {
                return pages;
            }

            public void setPages(List<HomeDataBean.DataBean.IndexDataBean.PagesBean> pages) {
                this.pages = pages;
            }

            /**
             * One page entry: a numeric id, which is 0 when absent, and a display title, which is
             * null when absent.
             */
            public static class PagesBean implements Serializable {

                private int pageId;
                private String pageTitle;

                public int getPageId() {
                    return pageId;
                }

                public void setPageId(int pageId) {
                    this.pageId = pageId;
                }

                public String getPageTitle() {
                    return pageTitle;
                }

                public void setPageTitle(String pageTitle) {
                    this.pageTitle = pageTitle;
                }
            }

            public static class ContentBean implements Serializable {
                /**
                 * Binds the JSON key "3005" to the field below. The Java name plays no part in
                 * matching.
                 */
                @SerializedName("3005")
                private List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean> _$3005;
                /**
                 * Binds the JSON key "3001" to the field below.
                 */
                @SerializedName("3001")
                private List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean> _$3001;

                /**
                 * The getter and setter names keep the `_$` form of the field, so callers must use
                 * get_$3001 and get_$3005.
                 */
                public List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean> get_$3001() {
                    return _$3001;
                }

                public void set_$3001(List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean> _$3001) {
                    this._$3001 = _$3001;
                }

                public List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean> get_$3005() {
                    return _$3005;
                }

                public void set_$3005(List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean> _$3005) {
                    this._$3005 = _$3005;
                }

                /**
                 * A split card with a left and a right half, each with its own title, image and
                 * item list. It also has a separate cardItems list of image-plus-link entries.
                 * cardType is kept as the raw string from the reply.
                 */
                public static class _3005Bean implements Serializable {

                    private String cardType;
                    private String cardTitleLeft;
                    private String cardImgUrlLeft;
                    private String cardImgUrlRight;
                    private String cardTitleRight;
                    /**
                     * Items shown under the left half. Null if the reply omits the key.
                     */
                    private List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsLeftBean> cardItemsLeft;
                    /**
                     * Items shown under the right half. This list is independent of cardItemsLeft,
                     * and the two can differ in length.
                     */
                    private List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsRightBean> cardItemsRight;
                    /**
                     * Element type CardItemsBeanX holds only an image and a link target, unlike
                     * the left and right items, which also carry a title and prices.
                     */
                    private List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsBeanX> cardItems;

                    public String getCardType() {
                        return cardType;
                    }

                    public void setCardType(String cardType) {
                        this.cardType = cardType;
                    }

                    public String getCardTitleLeft() {
                        return cardTitleLeft;
                    }

                    public void setCardTitleLeft(String cardTitleLeft) {
                        this.cardTitleLeft = cardTitleLeft;
                    }

                    public String getCardImgUrlLeft() {
                        return cardImgUrlLeft;
                    }

                    public void setCardImgUrlLeft(String cardImgUrlLeft) {
                        this.cardImgUrlLeft = cardImgUrlLeft;
                    }

                    public String getCardImgUrlRight() {
                        return cardImgUrlRight;
                    }

                    public void setCardImgUrlRight(String cardImgUrlRight) {
                        this.cardImgUrlRight = cardImgUrlRight;
                    }

                    public String getCardTitleRight() {
                        return cardTitleRight;
                    }

                    public void setCardTitleRight(String cardTitleRight) {
                        this.cardTitleRight = cardTitleRight;
                    }

                    public List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsLeftBean> getCardItemsLeft() {
                        return cardItemsLeft;
                    }

                    public void setCardItemsLeft(List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsLeftBean> cardItemsLeft) {
                        this.cardItemsLeft = cardItemsLeft;
                    }

                    public List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsRightBean> getCardItemsRight() {
                        return cardItemsRight;
                    }

                    public void setCardItemsRight(List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsRightBean> cardItemsRight) {
                        this.cardItemsRight = cardItemsRight;
                    }

                    public List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsBeanX> getCardItems() {
                        return cardItems;
                    }

                    public void setCardItems(List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsBeanX> cardItems) {
                        this.cardItems = cardItems;
                    }

                    /**
                     * Product entry for the right half of the card. Prices are stored as strings
                     * exactly as sent, so no numeric parsing happens here, and an unusual price
                     * text cannot make decoding fail.
                     */
                    public static class CardItemsRightBean implements Serializable {

                        private String imgUrl;
                        private String title;
                        private String originalPrice;
                        private String salePrice;
                        /**
                         * Link for this item as a type/param pair. Null when the item has no
                         * target.
                         */
                        private HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsRightBean.TargetBeanXXXX target;

                        public HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsRightBean.TargetBeanXXXX getTarget() {
                            return target;
                        }

                        public void setTarget(HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsRightBean.TargetBeanXXXX target) {
                            this.target = target;
                        }

                        public String getImgUrl() {
                            return imgUrl;
                        }

                        public void setImgUrl(String imgUrl) {
                            this.imgUrl = imgUrl;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public String getOriginalPrice() {
                            return originalPrice;
                        }

                        public void setOriginalPrice(String originalPrice) {
                            this.originalPrice = originalPrice;
                        }

                        public String getSalePrice() {
                            return salePrice;
                        }

                        public void setSalePrice(String salePrice) {
                            this.salePrice = salePrice;
                        }

                        /**
                         * Same two-string shape as every other target class in this file, but it
                         * is a distinct type. A value of one target class cannot be assigned to a
                         * field of another without copying both strings.
                         */
                        public static class TargetBeanXXXX implements Serializable {

                            private String targetType;
                            private String targetParam;

                            public String getTargetType() {
                                return targetType;
                            }

                            public void setTargetType(String targetType) {
                                this.targetType = targetType;
                            }

                            public String getTargetParam() {
                                return targetParam;
                            }

                            public void setTargetParam(String targetParam) {
                                this.targetParam = targetParam;
                            }
                        }
                    }

                    /**
                     * Product entry for the left half. Its fields match CardItemsRightBean one for
                     * one, but the two classes are not interchangeable.
                     */
                    public static class CardItemsLeftBean implements Serializable {

                        private String imgUrl;
                        private String title;
                        private String originalPrice;
                        private String salePrice;
                        /**
                         * Typed as TargetBeanXXX, nested under the left-item class, which differs
                         * from the right item's TargetBeanXXXX.
                         */
                        private HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsLeftBean.TargetBeanXXX target;

                        public HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsLeftBean.TargetBeanXXX getTarget() {
                            return target;
                        }

                        public void setTarget(HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsLeftBean.TargetBeanXXX target) {
                            this.target = target;
                        }

                        public String getImgUrl() {
                            return imgUrl;
                        }

                        public void setImgUrl(String imgUrl) {
                            this.imgUrl = imgUrl;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public String getOriginalPrice() {
                            return originalPrice;
                        }

                        public void setOriginalPrice(String originalPrice) {
                            this.originalPrice = originalPrice;
                        }

                        public String getSalePrice() {
                            return salePrice;
                        }

                        public void setSalePrice(String salePrice) {
                            this.salePrice = salePrice;
                        }

                        /**
                         * Link target of a left-half item. Both strings are null when the reply
                         * omits them.
                         */
                        public static class TargetBeanXXX implements Serializable {

                            private String targetType;
                            private String targetParam;

                            public String getTargetType() {
                                return targetType;
                            }

                            public void setTargetType(String targetType) {
                                this.targetType = targetType;
                            }

                            public String getTargetParam() {
                                return targetParam;
                            }

                            public void setTargetParam(String targetParam) {
                                this.targetParam = targetParam;
                            }
                        }
                    }

                    /**
                     * Image-only entry of a split card. Only imgUrl and target are read from the
                     * JSON, and Gson skips any other key in the entry.
                     */
                    public static class CardItemsBeanX implements Serializable {

                        private String imgUrl;
                        private HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsBeanX.TargetBeanXX target;

                        public String getImgUrl() {
                            return imgUrl;
                        }

                        public void setImgUrl(String imgUrl) {
                            this.imgUrl = imgUrl;
                        }

                        public HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsBeanX.TargetBeanXX getTarget() {
                            return target;
                        }

                        public void setTarget(HomeDataBean.DataBean.IndexDataBean.ContentBean._3005Bean.CardItemsBeanX.TargetBeanXX target) {
                            this.target = target;
                        }

                        /**
                         * Link target of an image-only entry. It has the same two fields as the
                         * other targets.
                         */
                        public static class TargetBeanXX implements Serializable {

                            private String targetType;
                            private String targetParam;

                            public String getTargetType() {
                                return targetType;
                            }

                            public void setTargetType(String targetType) {
                                this.targetType = targetType;
                            }

                            public String getTargetParam() {
                                return targetParam;
                            }

                            public void setTargetParam(String targetParam) {
                                this.targetParam = targetParam;
                            }
                        }
                    }
                }

                /**
                 * A card in the "3001" list. It combines a single product (title, image, prices,
                 * sales) with a banner image, its own banner link and a list of image items. Which
                 * of these are filled depends on the reply, so unset parts stay null.
                 */
                public static class _3001Bean implements Serializable {

                    private String cardType;
                    private String title;
                    private String imgUrl;
                    /**
                     * Link followed from the product itself. It is kept separate from
                     * bannerTarget, so the product and the banner can point to different places.
                     */
                    private HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.TargetBean target;
                    private String subTitle;
                    /**
                     * Sale price as text. originalPrice below is also text, so comparing the two
                     * needs parsing by the caller.
                     */
                    private String price;
                    private String originalPrice;
                    /**
                     * Sales figure kept as a string, not a number. It is null when absent rather
                     * than 0.
                     */
                    private String sales;
                    private String bannerImgUrl;
                    /**
                     * Link for the banner image only. It is a separate class from TargetBean even
                     * though the fields are the same.
                     */
                    private HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.BannerTargetBean bannerTarget;
                    /**
                     * Image items of this card. Null when absent, empty for [].
                     */
                    private List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.CardItemsBean> cardItems;

                    public String getCardType() {
                        return cardType;
                    }

                    public void setCardType(String cardType) {
                        this.cardType = cardType;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public void setImgUrl(String imgUrl) {
                        this.imgUrl = imgUrl;
                    }

                    public HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.TargetBean getTarget() {
                        return target;
                    }

                    public void setTarget(HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.TargetBean target) {
                        this.target = target;
                    }

                    public String getSubTitle() {
                        return subTitle;
                    }

                    public void setSubTitle(String subTitle) {
                        this.subTitle = subTitle;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getOriginalPrice() {
                        return originalPrice;
                    }

                    public void setOriginalPrice(String originalPrice) {
                        this.originalPrice = originalPrice;
                    }

                    public String getSales() {
                        return sales;
                    }

                    public void setSales(String sales) {
                        this.sales = sales;
                    }

                    public String getBannerImgUrl() {
                        return bannerImgUrl;
                    }

                    public void setBannerImgUrl(String bannerImgUrl) {
                        this.bannerImgUrl = bannerImgUrl;
                    }

                    public HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.BannerTargetBean getBannerTarget() {
                        return bannerTarget;
                    }

                    public void setBannerTarget(HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.BannerTargetBean bannerTarget) {
                        this.bannerTarget = bannerTarget;
                    }

                    public List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.CardItemsBean> getCardItems() {
                        return cardItems;
                    }

                    public void setCardItems(List<HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.CardItemsBean> cardItems) {
                        this.cardItems = cardItems;
                    }

                    /**
                     * Product link as a type/param pair.
                     */
                    public static class TargetBean implements Serializable {

                        private String targetType;
                        private String targetParam;

                        public String getTargetType() {
                            return targetType;
                        }

                        public void setTargetType(String targetType) {
                            this.targetType = targetType;
                        }

                        public String getTargetParam() {
                            return targetParam;
                        }

                        public void setTargetParam(String targetParam) {
                            this.targetParam = targetParam;
                        }
                    }

                    /**
                     * Banner link as a type/param pair.
                     */
                    public static class BannerTargetBean implements Serializable {

                        private String targetType;
                        private String targetParam;

                        public String getTargetType() {
                            return targetType;
                        }

                        public void setTargetType(String targetType) {
                            this.targetType = targetType;
                        }

                        public String getTargetParam() {
                            return targetParam;
                        }

                        public void setTargetParam(String targetParam) {
                            this.targetParam = targetParam;
                        }
                    }

                    /**
                     * Image item in a "3001" card. It carries only an image URL and a link.
                     */
                    public static class CardItemsBean implements Serializable {

                        private String imgUrl;
                        private HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.CardItemsBean.TargetBeanX target;

                        public String getImgUrl() {
                            return imgUrl;
                        }

                        public void setImgUrl(String imgUrl) {
                            this.imgUrl = imgUrl;
                        }

                        public HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.CardItemsBean.TargetBeanX getTarget() {
                            return target;
                        }

                        public void setTarget(HomeDataBean.DataBean.IndexDataBean.ContentBean._3001Bean.CardItemsBean.TargetBeanX target) {
                            this.target = target;
                        }

                        /**
                         * Link of an image item. The getters are declared in the order param then
                         * type, which has no effect on how the fields are mapped.
                         */
                        public static class TargetBeanX implements Serializable {

                            private String targetType;
                            private String targetParam;

                            public String getTargetParam() {
                                return targetParam;
                            }

                            public void setTargetParam(String targetParam) {
                                this.targetParam = targetParam;
                            }

                            public String getTargetType() {
                                return targetType;
                            }

                            public void setTargetType(String targetType) {
                                this.targetType = targetType;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Message that may be shown to the user, together with a flag that controls whether it
         * appears.
         */
        public static class ShowMsgBean implements Serializable {

            /**
             * Gson matches the JSON key "isShow" by field name, so the getter name isIsShow plays
             * no part in decoding. A missing key leaves the flag false, which hides the message.
             */
            private boolean isShow;
            private String msg;

            /**
             * The getter takes its name from the field isShow plus the boolean "is" prefix, so
             * callers use isIsShow.
             */
            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
