/*
 * Bean for cards parsed from "fashion" and "video" types: an image URL, a tap target and the card
 * type string. TargetBean holds the target's type, a parameter and a nested TargetJsonBean. All of
 * these are Serializable, so the card can travel in an Intent or Bundle.
 */
package com.fentefen.mall.market.card;

import java.io.Serializable;

public class FashionCard implements Card, Serializable {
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
         * Inside TargetBean the name TargetJsonBean resolves to the nested class below, not to the
         * package-level class, so this value carries only type and targetParam and is not the type
         * that CardManager.openTarget accepts.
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

        /**
         * A non-static inner class, so each instance belongs to an enclosing TargetBean; it has
         * getters only and no setters.
         */
        public class TargetJsonBean implements Serializable {
            private String type;
            private String targetParam;

            public String getType() {
                return type;
            }

            public String getTargetParam() {
                return targetParam;
            }
        }
    }
}
