/*
 * Returns one of two fixed HTTPS base URL strings, chosen by the isTest flag.
 */
package com.fentefen.mall;

/**
 * @description 后台接口
 */
public class ServerUrls {

    // 动态设置服务器地址,true 测试服务器, false 线上服务器
    public static String getBaseUrl(boolean isTest) {
        if (isTest) {
            return "https://app.test.shop.example";
        } else {
            return "https://app.shop.example";
        }
    }

}
