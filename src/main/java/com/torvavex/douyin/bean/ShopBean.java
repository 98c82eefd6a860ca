/*
 * Pairs a ShopInfoBean card with a ShopGoodListBean page of goods, both plain holders. Readers use
 * getShop_info() for the card and getList() for the goods. Either may be null when the reply
 * leaves it out.
 */
package com.torvavex.douyin.bean;

/**
 * The data object of Shopmanage/get_other_shop_info: the shop card and a page of its goods.
 */
public class ShopBean {
    private ShopInfoBean shop_info;
    /**
     * Although named list, this field holds a ShopGoodListBean object; the actual list comes from
     * its getData().
     */
    private ShopGoodListBean list;

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    public ShopGoodListBean getList() {
        return list;
    }

    public void setList(ShopGoodListBean list) {
        this.list = list;
    }

    public static class ShopInfoBean {
        private String sid;
        private String title;
        private String logo;
        private String city;
        /**
         * goods_num is text, not an int, so counting or comparing needs parsing; sid and model_id
         * are also Strings.
         */
        private String goods_num;
        private String model_id;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }
    }
}
