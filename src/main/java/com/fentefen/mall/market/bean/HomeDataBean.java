/*
 * Gson-shaped model of the home-page response in which cards arrive grouped under numeric
 * card-type keys instead of as one mixed list. No class here declares getters or setters, so the
 * private fields are reached only reflectively, as Gson does when it fills them from JSON. Each
 * card type has its own item and target classes; they share field names but are distinct types, so
 * an item of one card cannot be assigned where another card's item is expected.
 */
package com.fentefen.mall.market.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 首页数据 as typed beans: page index, card content by card type (3001, 3005), notice and agent info.
 */
public class HomeDataBean implements Serializable {

    public static class TipsBean implements Serializable {
    }

    public static class DataBean implements Serializable {

        /**
         * Page tabs, content and the notice sit side by side under data; agentInfo parses to a
         * class with no fields, so any values in that JSON object are dropped.
         */
        private ShowMsgBean showMsg;
        private IndexDataBean indexData;
        private AgentInfoBean agentInfo;

        public static class ShowMsgBean implements Serializable {

            /**
             * Gson matches JSON keys to field names, so this reads the key isShow exactly as
             * written.
             */
            private boolean isShow;
            private String msg;
        }

        public static class AgentInfoBean implements Serializable {
        }

        public static class IndexDataBean implements Serializable {

            private ContentBean content;
            /**
             * Kept as a long, so version values beyond the int range fit without overflow.
             */
            private long ver;
            private List<PagesBean> pages;

            public static class PagesBean implements Serializable {

                private int pageId;
                private String pageTitle;
            }

            public static class ContentBean implements Serializable {

                /**
                 * A JSON key that starts with a digit cannot be a Java field name, so the
                 * annotation binds the key "3005" to this field; without it the list stays null
                 * after parsing.
                 */
                @SerializedName("3005")
                private List<_3005Bean> _$3005;
                /**
                 * Same binding, for the key "3001".
                 */
                @SerializedName("3001")
                private List<_3001Bean> _$3001;

                public static class _3005Bean implements Serializable {

                    private String cardType;
                    private String cardTitleLeft;
                    private String cardImgUrlLeft;
                    private String cardImgUrlRight;
                    private String cardTitleRight;
                    /**
                     * Left and right columns use separate item classes with identical fields, and
                     * cardItems below uses a third that holds only an image and a target.
                     */
                    private List<CardItemsLeftBean> cardItemsLeft;
                    private List<CardItemsRightBean> cardItemsRight;
                    private List<CardItemsBeanX> cardItems;

                    public static class CardItemsLeftBean implements Serializable {

                        private String imgUrl;
                        private String title;
                        private String originalPrice;
                        private String salePrice;
                        private TargetBeanXXX target;

                        /**
                         * Every target class in this file has the same two string fields; the X
                         * suffixes only keep the nested class names apart.
                         */
                        public static class TargetBeanXXX implements Serializable {

                            private String targetType;
                            private String targetParam;
                        }
                    }

                    public static class CardItemsRightBean implements Serializable {

                        private String imgUrl;
                        private String title;
                        private String originalPrice;
                        private String salePrice;
                        private TargetBeanXXXX target;

                        public static class TargetBeanXXXX implements Serializable {

                            private String targetType;
                            private String targetParam;
                        }
                    }

                    public static class CardItemsBeanX implements Serializable {

                        private String imgUrl;
                        private TargetBeanXX target;

                        public static class TargetBeanXX implements Serializable {

                            private String targetType;
                            private String targetParam;
                        }
                    }
                }

                public static class _3001Bean implements Serializable {

                    private String cardType;
                    private String title;
                    private String imgUrl;
                    private TargetBean target;
                    private String subTitle;
                    /**
                     * Prices and the sales count are strings, so no numeric parsing or rounding
                     * happens here; a caller needing numbers converts them.
                     */
                    private String price;
                    private String originalPrice;
                    private String sales;
                    /**
                     * The banner image and its own target are separate from the card's main image
                     * and target above.
                     */
                    private String bannerImgUrl;
                    private BannerTargetBean bannerTarget;
                    private List<CardItemsBean> cardItems;

                    public static class TargetBean implements Serializable {

                        private String targetType;
                        private String targetParam;
                    }

                    public static class BannerTargetBean implements Serializable {

                        private String targetType;
                        private String targetParam;
                    }

                    public static class CardItemsBean implements Serializable {

                        private String imgUrl;
                        private TargetBeanX target;

                        public static class TargetBeanX implements Serializable {

                            private String targetType;
                            private String targetParam;
                        }
                    }
                }
            }
        }
    }
}
