/*
 * Request parameters for posting a topic, made of text and a SKU id, optionally with images, an
 * order id, a latitude and longitude pair as strings, or video details. Four constructors each
 * fill a different subset of fields. Each leaves the rest at defaults: null for references and 0
 * for ints. The video fields have no getters or setters, so only the seven-argument constructor
 * can give them values.
 */
package com.fentefen.mall.network.bean;

import java.util.List;

public class RequestPostTopicBean extends RequestParams {
    private String contentText;
    private int skuId;
    private List<String> contentImgs;
    private String orderId;
    private String latitude;//纬度
    private String longitude;//经度

    private String videoUrl;
    private int videoDuration;
    private int videoSize;
    private String videoThumbnail;



    /**
     * For example, new RequestPostTopicBean("hi", 5) leaves contentImgs, orderId, latitude,
     * longitude, videoUrl and videoThumbnail null, and videoDuration and videoSize 0.
     */
    public RequestPostTopicBean(String contentText, int skuId) {
        this.contentText = contentText;
        this.skuId = skuId;
    }

    /**
     * Adds the image list but still leaves orderId, the location and every video field unset.
     */
    public RequestPostTopicBean(String contentText, int skuId, List<String> contentImgs) {
        this.contentText = contentText;
        this.skuId = skuId;
        this.contentImgs = contentImgs;
    }

    /**
     * The video form sets orderId along with the video details, but leaves contentImgs, latitude
     * and longitude null.
     */
    public RequestPostTopicBean(String contentText, int skuId, String orderId, String videoUrl, int videoDuration, int videoSize, String videoThumbnail) {
        this.contentText = contentText;
        this.skuId = skuId;
        this.orderId = orderId;
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
        this.videoSize = videoSize;
        this.videoThumbnail = videoThumbnail;
    }

    /**
     * Sets images, order and location together, while every video field stays null or 0.
     */
    public RequestPostTopicBean(String contentText, int skuId, List<String> contentImgs, String orderId, String latitude, String longitude) {
        this.contentText = contentText;
        this.skuId = skuId;
        this.contentImgs = contentImgs;
        this.orderId = orderId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public List<String> getContentImgs() {
        return contentImgs;
    }

    public void setContentImgs(List<String> contentImgs) {
        this.contentImgs = contentImgs;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
