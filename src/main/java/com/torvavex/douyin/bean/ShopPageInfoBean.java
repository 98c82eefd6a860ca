/*
 * Holds a shop page's profile figures. The follower, like and fan counts and coin are text, while
 * the money figures and flags are ints. The class has getters and setters only and derives no
 * values.
 */
package com.torvavex.douyin.bean;

public class ShopPageInfoBean {

    /**
     * The counts are strings, so compare or sum them only after Integer.parseInt, which throws on
     * text that is not digits.
     */
    private String follow_num;
    private String likes_num;
    private String fan_num;
    private String coin;
    private int uid;
    private String nickname;
    private String headpic;
    /**
     * income, money and money_await are ints with no unit stated here. A fresh instance reports 0
     * for each.
     */
    private int income;
    private int money;
    private int money_await;
    /**
     * marketing_type is the numeric code and marketing_type_name is its text. The two are set
     * separately, so nothing keeps them in step.
     */
    private int marketing_type;
    private int is_shop;
    private String marketing_type_name;
    /**
     * is_realname, like is_shop, is an int flag tested against numbers rather than a boolean.
     */
    private int is_realname;

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getLikes_num() {
        return likes_num;
    }

    public void setLikes_num(String likes_num) {
        this.likes_num = likes_num;
    }

    public String getFan_num() {
        return fan_num;
    }

    public void setFan_num(String fan_num) {
        this.fan_num = fan_num;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getMoney_await() {
        return money_await;
    }

    public void setMoney_await(int money_await) {
        this.money_await = money_await;
    }

    public int getMarketing_type() {
        return marketing_type;
    }

    public void setMarketing_type(int marketing_type) {
        this.marketing_type = marketing_type;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public String getMarketing_type_name() {
        return marketing_type_name;
    }

    public void setMarketing_type_name(String marketing_type_name) {
        this.marketing_type_name = marketing_type_name;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }
}
