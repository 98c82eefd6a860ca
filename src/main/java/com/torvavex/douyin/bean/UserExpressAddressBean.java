/*
 * Holds one delivery address with no logic: an int sa_id, a name, a phone, a status flag and the
 * whole address as one String.
 */
package com.torvavex.douyin.bean;

/**
 * A delivery address; status 1 marks the default one.
 */
public class UserExpressAddressBean {
    /**
     * sa_id is an int here but a String in ShoppingBuyGoodBean.GoodsBean, so passing it there
     * needs String.valueOf.
     */
    private int sa_id;
    private String name;
    private String tel;
    /**
     * status reads 0 when absent, which is not the default case.
     */
    private int status;
    private String fullAddress;

    public int getSa_id() {
        return sa_id;
    }

    public void setSa_id(int sa_id) {
        this.sa_id = sa_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }
}
