/*
 * Holds one recharge package from the server plus a device-only selection flag. Prices and coins
 * arrive as text, while the bonus is an int.
 */
package com.torvavex.douyin.bean;

/**
 * One recharge package; select is the list selection state on the device.
 */
public class RechargeRuleModel {
    private String cr_id;
    private String name;
    /**
     * A String, so totals need parsing first.
     */
    private String money;
    /**
     * A String, although give_coin beside it is an int. Adding them needs a parse: coin "100" plus
     * give_coin 10 gives 110.
     */
    private String coin;
    private int give_coin;
    /**
     * Defaults to false. It is set on the device as the user picks a package.
     */
    private boolean select;

    public String getCr_id() {
        return cr_id;
    }

    public void setCr_id(String cr_id) {
        this.cr_id = cr_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getGive_coin() {
        return give_coin;
    }

    public void setGive_coin(int give_coin) {
        this.give_coin = give_coin;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
