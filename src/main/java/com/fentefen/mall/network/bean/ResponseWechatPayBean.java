/*
 * Holds the payment response: msg, rc and a DataBean with either an Alipay order string or the
 * WeChat pay fields. Gson's SerializedName maps one JSON key onto a legal Java field name. No
 * setters are declared.
 */
package com.fentefen.mall.network.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 支付: the payment payload for WeChat pay or Alipay.
 */
public class ResponseWechatPayBean implements Serializable {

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
         * Alipay's payload arrives as one opaque string, while the WeChat payload is a structured
         * object with separate fields.
         */
        private String alipayPayInfo;
        private WechatPayInfoBean wechatPayInfo;

        public String getAlipayPayInfo() {
            return alipayPayInfo;
        }

        public WechatPayInfoBean getWechatPayInfo() {
            return wechatPayInfo;
        }

        public static class WechatPayInfoBean implements Serializable {

            private String appid;
            private String prepayid;
            private String partnerid;
            /**
             * "package" is a Java keyword and cannot name a field, so the field is packageX and
             * this annotation binds it to the JSON key "package".
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * A long, so a timestamp given in milliseconds also fits; callers that need it as text
             * must convert it.
             */
            private long timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
