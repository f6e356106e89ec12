/*
 * Holds rc, msg and a DataBean of three strings returned as received; joining prefix or hostUrl to
 * a file name is left to callers.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 七牛上传凭证: the upload token, the key prefix and the host the files are served from.
 */
public class ResponseGetQiNiuTokenBean implements Serializable {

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
         * Each of the three reads null when unset, so check token before starting an upload.
         */
        private String token;
        private String prefix;
        private String hostUrl;

        public String getToken() {
            return token;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getHostUrl() {
            return hostUrl;
        }
    }
}
