/*
 * Holds the goods detail answer: DataBean joins GoodsInfoBean for the item, AgentInfoBean with an
 * icon and share title, and ShareGoodsDataBean with the share fields. GoodsInfoBean holds the
 * sku's text, prices as String, int flags, lists of banners and specs, and a map from String to
 * Integer. ShareGoodsDataBean is the base of the empty share subclasses in the discovery beans, so
 * its fields serve those screens too. Only cartBadge can be changed after loading.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 商品详情: the goods, its store and its share data.
 */
public class ResponseGoodsDetailDataBean implements Serializable {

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
         * Any of the three may be null when unset, so getData().getGoodsInfo() and similar chains
         * need a check at each step.
         */
        private GoodsInfoBean goodsInfo;
        private AgentInfoBean agentInfo;
        private ShareGoodsDataBean shareGoodsData;

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public AgentInfoBean getAgentInfo() {
            return agentInfo;
        }

        public ShareGoodsDataBean getShareGoodsData() {
            return shareGoodsData;
        }

        public static class GoodsInfoBean implements Serializable {

            private int skuId;
            private String title;
            private String feature;
            private String brandName;
            private String brandCountry;
            private String nationalFlag;
            private String postage;
            /**
             * status and statusText are given separately; nothing here derives the text from the
             * code.
             */
            private int status;
            private String statusText;
            /**
             * price, originalPrice, rebate, flashSalePrice and flashSaleRebate are all text
             * returned as held; compute with them only after parsing, e.g. new
             * BigDecimal(getPrice()).
             */
            private String price;
            private String originalPrice;
            private String rebate;
            /**
             * A String here but an int in the discovery post types, so values don't move between
             * them without parsing.
             */
            private String salesVolume;
            private int stock;
            /**
             * flashSale and the two flash fields are independent; nothing here clears the flash
             * values when flashSale is false.
             */
            private boolean flashSale;
            private String flashSalePrice;
            private String flashSaleRebate;
            /**
             * An int snapshot that nothing in this class counts down, so a timer must track
             * elapsed time itself.
             */
            private int remainingSeconds;
            /**
             * containTax, isFreeDelivery, supplyType, isGift and isAgent are ints, not booleans,
             * and read 0 when unset; this class gives no meaning to their values.
             */
            private int containTax;
            private int isFreeDelivery;
            private int supplyType;
            private int isGift;
            private int isAgent;
            /**
             * A primitive boolean named isFollow and read by isIsFollow(); unset, it reads false.
             */
            private boolean isFollow;
            private int cartBadge;
            private String detailUrl;
            private List<BannerInfoBean> bannerInfo;
            /**
             * Each SpecInfoBean is a key with a list of ValueBean entries, each a name and an
             * isSelected flag; ValueBean has no setter, so selection is only read here.
             */
            private List<SpecInfoBean> specInfo;
            /**
             * get on a missing key returns null, and unboxing that into an int throws
             * NullPointerException, so test for null or use containsKey first.
             */
            private Map<String,Integer> specMap;

            public int getSkuId() {
                return skuId;
            }

            public String getTitle() {
                return title;
            }

            public String getFeature() {
                return feature;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getBrandCountry() {
                return brandCountry;
            }

            public String getNationalFlag() {
                return nationalFlag;
            }

            public String getPostage() {
                return postage;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getRebate() {
                return rebate;
            }

            public String getSalesVolume() {
                return salesVolume;
            }

            public int getStock() {
                return stock;
            }

            public boolean isFlashSale() {
                return flashSale;
            }

            public String getFlashSalePrice() {
                return flashSalePrice;
            }

            public String getFlashSaleRebate() {
                return flashSaleRebate;
            }

            public int getRemainingSeconds() {
                return remainingSeconds;
            }

            public int getContainTax() {
                return containTax;
            }

            public int getIsFreeDelivery() {
                return isFreeDelivery;
            }

            public int getSupplyType() {
                return supplyType;
            }

            public int getIsGift() {
                return isGift;
            }

            public int getIsAgent() {
                return isAgent;
            }

            public int getCartBadge() {
                return cartBadge;
            }

            /**
             * The only setter in this file, so the badge can change on a loaded detail without
             * refetching; the other fields keep their loaded values.
             */
            public void setCartBadge(int cartBadge) {
                this.cartBadge = cartBadge;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public List<BannerInfoBean> getBannerInfo() {
                return bannerInfo;
            }

            public List<SpecInfoBean> getSpecInfo() {
                return specInfo;
            }

            public Map<String,Integer> getSpecMap() {
                return specMap;
            }
            public boolean isIsFollow() {
                return isFollow;
            }

            public static class BannerInfoBean implements Serializable {

                private String picUrl;

                public String getPicUrl() {
                    return picUrl;
                }
            }

            public static class SpecInfoBean implements Serializable {

                private String key;
                private List<ValueBean> value;

                public String getKey() {
                    return key;
                }

                public List<ValueBean> getValue() {
                    return value;
                }

                public static class ValueBean implements Serializable {

                    private String name;
                    private boolean isSelected;

                    public String getName() {
                        return name;
                    }
                    /**
                     * A read-only flag, so a screen tracking the current pick must keep its own
                     * state.
                     */
                    public boolean isIsSelected() {
                        return isSelected;
                    }
                }
            }
        }

        public static class AgentInfoBean implements Serializable {

            private String agentIcon;
            private String shareAgentTitle;

            public String getAgentIcon() {
                return agentIcon;
            }

            public String getShareAgentTitle() {
                return shareAgentTitle;
            }
        }

        /**
         * Base of the empty ShareGoodsDataBean subclasses in ResponseDiscoveryBean and
         * ResponseDiscoveryDetailBean. Its fields are private, so those subclasses reach them only
         * through these getters, and any field added here appears in all three types.
         */
        public static class ShareGoodsDataBean implements Serializable {

            /**
             * An int with no mapping in this class; it reads 0 when unset.
             */
            private int programType;
            private String userName;
            private String path;
            private String imageUrl;
            private String title;
            private String desc;
            private String webPageUrl;

            public int getProgramType() {
                return programType;
            }

            public String getUserName() {
                return userName;
            }

            public String getPath() {
                return path;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getWebPageUrl() {
                return webPageUrl;
            }
        }
    }
}
