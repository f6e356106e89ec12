/*
 * Holds the upgrade reply: data wraps upgradeInfo with a version code, description, enforce flag
 * and url.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 升级信息: the newer version to install, when there is one.
 */
public class ResponseUpgradeAPPBean implements Serializable {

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
         * Null when the payload omits it, so callers must check before reading its fields.
         */
        private UpgradeInfoBean upgradeInfo;

        public UpgradeInfoBean getUpgradeInfo() {
            return upgradeInfo;
        }

        public static class UpgradeInfoBean implements Serializable {

            /**
             * verCode is an int; comparing it with the installed version code is left to the
             * caller.
             */
            private int verCode;
            private String description;
            /**
             * enforce is false when absent, by Java default.
             */
            private boolean enforce;
            private String url;

            public int getVerCode() {
                return verCode;
            }

            public String getDescription() {
                return description;
            }

            public boolean isEnforce() {
                return enforce;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
