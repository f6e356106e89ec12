/*
 * Holds the order preview reply: data carries the goods lines, one address, agent info, and
 * postage, rebate, sale-price sum and final price as text. AgentInfoBean is also the agent type of
 * the order detail reply, and GoodsListBean.setImg is the image loader that the search reply's
 * setImgUrl calls, so changes to either reach those classes.
 */
package com.fentefen.mall.network.bean;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import java.io.Serializable;
import java.util.List;

/**
 * 订单预览: the goods with their prices, the default address, postage, rebate and totals.
 */
public class ResponseOrderPreviewBean implements Serializable {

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

        private List<GoodsListBean> goodsList;
        /**
         * A single address object, null when the reply has none.
         */
        private AddressBean address;
        private AgentInfoBean agentInfo;
        private String postageFee;
        /**
         * sumRebate, sumSalePrice and price are precomputed strings; this class never derives one
         * from the goods list, so none can be recomputed without parsing.
         */
        private String sumRebate;
        private String sumSalePrice;
        private String price;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public AddressBean getAddress() {
            return address;
        }

        public AgentInfoBean getAgentInfo() {
            return agentInfo;
        }

        public String getPostageFee() {
            return postageFee;
        }

        public String getSumRebate() {
            return sumRebate;
        }

        public String getSumSalePrice() {
            return sumSalePrice;
        }

        public String getPrice() {
            return price;
        }

        public static class GoodsListBean implements Serializable {

            private int skuId;
            private String title;
            private String iconUrl;
            /**
             * specList is one String here, while the cart item's specList is a List<String>; code
             * that copies between them must join or split.
             */
            private String specList;
            private String salePrice;
            private String rebate;
            private int amount;

            public int getSkuId() {
                return skuId;
            }

            public String getTitle() {
                return title;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getSpecList() {
                return specList;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getRebate() {
                return rebate;
            }

            public int getAmount() {
                return amount;
            }
            /**
             * Static helper that asks Glide, bound to the view's context, to load url and put the
             * result into view; the load is asynchronous, so the image appears after the call
             * returns. It uses no field of the bean.
             */
            public static void setImg(ImageView view, String url) {
                Glide.with(view.getContext()).load(url).into(view);
            }
        }

        public static class AddressBean implements Serializable {

            /**
             * Unlike the order detail address, this one carries an id, kept as a String.
             */
            private String id;
            private String name;
            private String phone;
            private String province;
            private String city;
            private String area;
            private String address;

            public String getId() {
                return id;
            }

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

        public static class AgentInfoBean implements Serializable {

            private String agentTitle;

            public String getAgentTitle() {
                return agentTitle;
            }
        }
    }
}
