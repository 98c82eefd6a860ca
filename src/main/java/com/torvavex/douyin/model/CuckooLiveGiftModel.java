package com.torvavex.douyin.model;

/**
 * Describes one gift, with fields that mirror the sample record in its comment: diamond cost, id,
 * animation file and icon paths, name and score. anim_type is a string holding the codes listed in
 * its comment, 1 for animation, 2 for a static image and 3 for the aggregated kind, and
 * is_animated is also a string, so both must be compared as strings rather than numbers. is_much
 * and is_select are ints. is_select does not appear in the sample record, so a parsed value leaves
 * it at 0 unless the source data carries that key. The class has no logic beyond getters and
 * setters.
 */
public class CuckooLiveGiftModel {

    /**
     * anim_type : 1
     * diamonds : 10
     * g_id : 1
     * gif : image/cuckoo/gif/gift1.svga
     * icon : image/cuckoo/gift_image/2016-12-22/145067513329092.png
     * is_animated : false
     * is_much : 0
     * name : 心
     * score : 20
     */


    /**
     * 动画类型  1.动画  2.静态图片   3.聚合的
     */
    private String anim_type;
    /**
     * 钻石
     */
    private int diamonds;
    private int g_id;
    private String gif;
    private String icon;
    private String is_animated;
    private int is_much;
    private String name;
    private int score;

    private int is_select;

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public String getAnim_type() {
        return anim_type;
    }

    public void setAnim_type(String anim_type) {
        this.anim_type = anim_type;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getG_id() {
        return g_id;
    }

    public void setG_id(int g_id) {
        this.g_id = g_id;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIs_animated() {
        return is_animated;
    }

    public void setIs_animated(String is_animated) {
        this.is_animated = is_animated;
    }

    public int getIs_much() {
        return is_much;
    }

    public void setIs_much(int is_much) {
        this.is_much = is_much;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
