/*
 * Holds an order detail reply: data pairs the order itself with agent info whose type is borrowed
 * from the order preview reply. The order nests its address and a list of goods lines, and every
 * level implements Serializable so the whole tree can be serialized together. No field has a
 * setter or constructor, so each value is what deserialization put there or the Java default: 0,
 * false or null.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情: the order with its goods, address and store.
 */
public class ResponseOrderDetailBean implements Serializable {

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

        private OrderDetailBean orderDetail;
        /**
         * Shares AgentInfoBean with ResponseOrderPreviewBean, so a field added there shows up here
         * too.
         */
        private ResponseOrderPreviewBean.DataBean.AgentInfoBean agentInfo;

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public ResponseOrderPreviewBean.DataBean.AgentInfoBean getAgentInfo() {
            return agentInfo;
        }

        public static class OrderDetailBean implements Serializable {

            private String orderId;
            /**
             * Status is a raw int; its codes are not mapped or checked in this class.
             */
            private int status;
            private String createTime;
            /**
             * Unlike the order list item, this one has no setter for the remaining seconds, so it
             * cannot be updated in place.
             */
            private int outTimeSeconds;
            /**
             * All three amounts are kept as text and never added or compared here.
             */
            private String goodsPrice;
            private String postageFee;
            private String price;
            private String remark;
            /**
             * expressCount is an int and expressId a single String; nothing here links the two.
             */
            private int expressCount;
            private String expressId;
            private AddressBean address;
            private List<GoodsBean> goods;

            public String getOrderId() {
                return orderId;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getOutTimeSeconds() {
                return outTimeSeconds;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getPostageFee() {
                return postageFee;
            }

            public String getPrice() {
                return price;
            }

            public String getRemark() {
                return remark;
            }

            public int getExpressCount() {
                return expressCount;
            }

            public String getExpressId() {
                return expressId;
            }

            public AddressBean getAddress() {
                return address;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            /**
             * Address parts come as separate province, city, area and street strings, with no id,
             * unlike the preview's AddressBean.
             */
            public static class AddressBean implements Serializable {

                private String name;
                private String phone;
                private String province;
                private String city;
                private String area;
                private String address;

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getArea() {
                    return area;
                }

                public String getAddress() {
                    return address;
                }
            }

            /**
             * One bought item with quantity and price text; the class stores no line total.
             */
            public static class GoodsBean implements Serializable {

                private int skuId;
                private String goodsName;
                private String goodsIcon;
                /**
                 * skuTitle is a list of strings as the server sends them, and is null when the key
                 * is missing.
                 */
                private List<String> skuTitle;
                private int amount;
                private String saleUnitPrice;
                private String rebate;

                public int getSkuId() {
                    return skuId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsIcon() {
                    return goodsIcon;
                }

                public List<String> getSkuTitle() {
                    return skuTitle;
                }

                public int getAmount() {
                    return amount;
                }

                public String getSaleUnitPrice() {
                    return saleUnitPrice;
                }

                public String getRebate() {
                    return rebate;
                }
            }
        }
    }
}
