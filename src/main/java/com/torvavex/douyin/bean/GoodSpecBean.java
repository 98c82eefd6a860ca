package com.torvavex.douyin.bean;

/**
 * One spec of a good: name, price in cents, stock. Sent to the server as a JSON array.
 */
public class GoodSpecBean {
    private String name;
    /**
     * Cents as an int: 1999 means 19.99.
     */
    private int price;
    private String stock;

    /**
     * The only constructor. Each instance becomes one object in the JSON array that is sent.
     */
    public GoodSpecBean(String name, int price, String stock) {
        this.name = name;
        this.price = price;
        this.stock = stock;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
