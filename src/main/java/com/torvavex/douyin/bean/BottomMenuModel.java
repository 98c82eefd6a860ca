package com.torvavex.douyin.bean;

/**
 * One entry of a bottom action menu: its label and text colour.
 */
public class BottomMenuModel {
    private String name;
    private int color;

    /**
     * Neither argument is checked, so name can be null.
     */
    public BottomMenuModel(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
