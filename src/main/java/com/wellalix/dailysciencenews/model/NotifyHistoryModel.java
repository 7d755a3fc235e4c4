/*
 * Stores four strings given at construction for one notification-history row; getters expose only
 * the title and the image url.
 */
package com.wellalix.dailysciencenews.model;

/**
 * One row of the notification history list.
 */
public class NotifyHistoryModel {

    private String id;
    private String title;
    private String fullUrl;
    private String imgUrl;

    public NotifyHistoryModel(String id, String title, String fullUrl, String imgUrl) {
        this.id = id;
        this.title = title;
        this.fullUrl = fullUrl;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
