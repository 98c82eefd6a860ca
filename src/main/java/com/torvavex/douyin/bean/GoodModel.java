/*
 * Holds one good's fields exactly as received, mixing String-typed numbers with int flags. Nothing
 * is parsed or checked, so numeric strings must be converted by the caller.
 */
package com.torvavex.douyin.bean;

/**
 * A good in shop and live-cart lists. price is in cents (as a string). status: 0/1 reviewed or
 * approved, 2 rejected, 11 on sale, 22 off shelf.
 */
public class GoodModel {
    private String gid;
    private String title;
    private String icon;
    /**
     * To do arithmetic, parse first: "1999" through Integer.parseInt gives 1999 cents, shown as
     * 19.99. parseInt throws NumberFormatException on null or non-digit text.
     */
    private String price;
    /**
     * stock_total, order_count and countall are numeric-looking strings as well and need the same
     * parsing before any comparison or sum; compared as text, "9" sorts after "10".
     */
    private String stock_total;
    /**
     * An absent status reads as 0, which is also one of the documented codes, so a missing key
     * cannot be told apart from that state.
     */
    private int status;
    private String model_id;
    private int is_live_shop;
    private int is_platform;
    private String distribution_uid;
    private String order_count;
    private String countall;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock_total() {
        return stock_total;
    }

    public void setStock_total(String stock_total) {
        this.stock_total = stock_total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public int getIs_live_shop() {
        return is_live_shop;
    }

    public void setIs_live_shop(int is_live_shop) {
        this.is_live_shop = is_live_shop;
    }

    public int getIs_platform() {
        return is_platform;
    }

    public void setIs_platform(int is_platform) {
        this.is_platform = is_platform;
    }

    public String getDistribution_uid() {
        return distribution_uid;
    }

    public void setDistribution_uid(String distribution_uid) {
        this.distribution_uid = distribution_uid;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getCountall() {
        return countall;
    }

    public void setCountall(String countall) {
        this.countall = countall;
    }
}
