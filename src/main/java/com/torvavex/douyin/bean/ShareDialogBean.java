/*
 * Bundles what a share action needs. Two constructors fill id, url, title and img, the longer one
 * also uid, and setters allow changes afterwards.
 */
package com.torvavex.douyin.bean;

/**
 * What a share dialog shares: the id (video, good, ...), link, title, image and owner uid.
 */
public class ShareDialogBean {
    private String id;
    private String url;
    private String title;
    private String img;
    private String uid;

    /**
     * uid is left null here, so code reading getUid() must handle null when this constructor was
     * used.
     */
    public ShareDialogBean(String id, String url, String title, String img) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.img = img;
    }

    /**
     * Stores the five references as given, without any checks; null arguments stay null.
     */
    public ShareDialogBean(String id, String url, String title, String img, String uid) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.img = img;
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
