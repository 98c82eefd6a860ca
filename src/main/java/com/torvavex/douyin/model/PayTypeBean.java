/*
 * One payment method: a numeric id, a type code, a display name and an icon.
 */
package com.torvavex.douyin.model;

/**
 * A payment method (same shape as PayVipDataBean.PayVipBean).
 */
public class PayTypeBean {
    /**
     * pt_id stays 0 when the reply lacks it, so a missing id cannot be told apart from an id of 0.
     */
    private int pt_id;
    private String type;
    private String name;
    private String icon;

    public int getPt_id() {
        return pt_id;
    }

    public void setPt_id(int pt_id) {
        this.pt_id = pt_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
