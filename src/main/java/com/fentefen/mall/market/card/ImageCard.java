/*
 * Bean for "image" cards from CardManager.parseCard, holding an image URL, a tap target and the
 * card type. It is Serializable throughout. Its TargetBean declares no nested class, so its
 * targetJson is the package-level TargetJsonBean.
 */
package com.fentefen.mall.market.card;

import java.io.Serializable;

public class ImageCard implements Card, Serializable {

    /**
     * Equal to the "image" cardType string that CardManager.parseCard maps to this class.
     */
    public static final String TARGET_TYPE = "image";

    private String imgUrl;
    private TargetBean target;
    private String cardType;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public TargetBean getTarget() {
        return target;
    }

    public void setTarget(TargetBean target) {
        this.target = target;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public static class TargetBean implements Serializable {
        private String targetType;
        private String targetParam;
        /**
         * This is the package-level TargetJsonBean, so it can be passed directly to
         * CardManager.openTarget.
         */
        private TargetJsonBean targetJson;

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

        public TargetJsonBean getTargetJson() {
            return targetJson;
        }

        public void setTargetJson(TargetJsonBean targetJson) {
            this.targetJson = targetJson;
        }
    }
}
