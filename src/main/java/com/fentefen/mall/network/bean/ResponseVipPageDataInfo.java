/*
 * Holds the VIP page response: a header image URL with its pixel width and height, and a card list
 * kept beside the parsed fields. The header fields are read-only; the card list is the only field
 * with a setter.
 */
package com.fentefen.mall.network.bean;

import com.fentefen.mall.market.card.Card;
import java.io.Serializable;
import java.util.List;

/**
 * VIP专区: the header image and the page's cards, parsed by MallApi into iCards.
 */
public class ResponseVipPageDataInfo implements Serializable {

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

        private String headerImgUrl;
        /**
         * Width and height give the header's aspect ratio, e.g. 750 by 300 draws at 2.5 times as
         * wide as tall.
         */
        private HeaderImgInfoBean headerImgInfo;
        /**
         * Transient, so Java serialization of this bean leaves the cards out; a deserialized copy
         * returns null from getiCards until setiCards is called again.
         */
        private transient List<Card> iCards;

        public String getHeaderImgUrl() {
            return headerImgUrl;
        }

        public HeaderImgInfoBean getHeaderImgInfo() {
            return headerImgInfo;
        }
        public List<Card> getiCards() {
            return iCards;
        }

        public void setiCards(List<Card> iCards) {
            this.iCards = iCards;
        }

        public static class HeaderImgInfoBean implements Serializable {

            private int width;
            private int height;

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
