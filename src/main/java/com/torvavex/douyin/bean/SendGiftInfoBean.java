/*
 * Carries one gift event as plain fields with getters and setters and no logic. The fields are an
 * id, a description, icon and gif references, an animation marker, a count and a running total.
 */
package com.torvavex.douyin.bean;

/**
 * A sent gift as carried in the gift message. is_animated "2" marks a luxury (full-screen) gift.
 */
public class SendGiftInfoBean {
    private int gift_id;
    private String desc;
    private String icon;
    private String gif;
    /**
     * is_animated is a String, so tests against a value must use equals; == on strings compares
     * references, not text.
     */
    private String is_animated;
    /**
     * num is an int while total_num is a String, so combining them needs parsing.
     */
    private int num;
    private String total_num;

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getIs_animated() {
        return is_animated;
    }

    public void setIs_animated(String is_animated) {
        this.is_animated = is_animated;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }
}
