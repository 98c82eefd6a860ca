/*
 * Holds one shop order: ids, goods, price, buyer and delivery details, and ticket-use fields. It
 * is a plain holder; status, money and the times need decoding by callers as the class comment
 * gives. Most fields are Strings even where they hold numbers.
 */
package com.torvavex.douyin.bean;

/**
 * A shop order. money is in cents, times are unix seconds. status: 0 unpaid, 1 paid, 2 shipped,
 * 3 completed, 4 cancelled, 11/17 refund or return requested, 12/15 refunded, 14/16 refund refused.
 */
public class OrderInfoBean {
    private String so_id;
    /**
     * Kept as text, so ids with leading zeros or beyond the int range keep their exact form.
     */
    private String order_id;
    /**
     * Several states share meanings. A check for "refunded" must accept both 12 and 15, and a
     * check for "refund refused" must accept both 14 and 16. An absent key gives 0, which reads
     * the same as unpaid.
     */
    private int status;
    private String model_id;
    private String goods_title;
    private String goods_icon;
    private String attr_name;
    /**
     * Quantity as a String. Parse it before doing any arithmetic.
     */
    private String number;
    /**
     * An int, so it must be divided by 100 for display. 1999 shows as 19.99 and 5 shows as 0.05.
     * Integer division 1999 / 100 gives 19 and loses the fraction.
     */
    private int money;
    /**
     * Unix seconds in an int. Multiply by 1000L before building a millisecond date so the product
     * cannot overflow int.
     */
    private int add_time;
    private String name;
    private String tel;
    private String address;
    private String express_name;
    private String express_number;
    /**
     * A String flag, so any comparison must be done as text.
     */
    private String free_shipping;
    private String user_remark;
    private String ticket_type;
    private String travel;
    private String destination;
    /**
     * Ticket validity start, in unix seconds like add_time.
     */
    private int use_time;
    /**
     * Ticket validity end. A value of 0 means the key was absent.
     */
    private int use_end_time;
    private String statistical;

    public String getSo_id() {
        return so_id;
    }

    public void setSo_id(String so_id) {
        this.so_id = so_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Returns the raw code. Callers map it to text themselves.
     */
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

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public String getFree_shipping() {
        return free_shipping;
    }

    public void setFree_shipping(String free_shipping) {
        this.free_shipping = free_shipping;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public String getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(String ticket_type) {
        this.ticket_type = ticket_type;
    }

    public String getTravel() {
        return travel;
    }

    public void setTravel(String travel) {
        this.travel = travel;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getUse_time() {
        return use_time;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }

    public int getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(int use_end_time) {
        this.use_end_time = use_end_time;
    }

    public String getStatistical() {
        return statistical;
    }

    public void setStatistical(String statistical) {
        this.statistical = statistical;
    }
}
