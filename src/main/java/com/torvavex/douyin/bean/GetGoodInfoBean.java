/*
 * Models the full detail of one item: its own fields under data, a nested shop summary and a list
 * of further goods. It has no parse factory; a deserializer that matches JSON keys to field names
 * fills it, so renaming a field silently leaves that value at its default. Prices are ints while
 * counts are Strings, so display code converts each kind differently.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of Shopmanage/getGoodsInfo. price is in cents, free_shipping in yuan (0 = free);
 * images and info_images are comma-separated URLs.
 */
public class GetGoodInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any field here may hold its default when its key is absent: null for Strings, lists and
     * shop_info, 0 for ints.
     */
    public static class DataBean {
        private String gid;
        private String uid;
        private String sid;
        private String title;
        private String icon;
        /**
         * Split images and info_images on commas to get URLs, e.g. "a.jpg,b.jpg".split(",") gives
         * two; an empty string splits into one empty entry, and null must be checked first.
         */
        private String images;
        private String info_images;
        private String info;
        private String detail;
        /**
         * price is whole cents: 12800 displays as 128.00 through price / 100.0, while integer
         * price / 100 would drop the fraction.
         */
        private int price;
        /**
         * count, stock_total and month_sales are text, so stock checks need Integer.parseInt,
         * which throws NumberFormatException on null or non-numeric text.
         */
        private String count;
        private String stock_total;
        private String month_sales;
        /**
         * free_shipping is a whole number of yuan, so only whole-yuan fees fit; 0 means free,
         * which is also the value when the key is missing.
         */
        private int free_shipping;
        /**
         * attr holds the item's GoodSpecBean entries and is null rather than empty when the key is
         * absent.
         */
        private List<GoodSpecBean> attr;
        /**
         * is_favorite and is_distribution are int flags kept as received; a missing key reads as
         * 0.
         */
        private int is_favorite;
        private int is_distribution;
        private String model_id;
        /**
         * model_id and link_url are passed through as text; nothing here validates them.
         */
        private String link_url;
        private String address;
        /**
         * latitude and longitude arrive as text; Double.parseDouble turns them into map
         * coordinates and throws on null or non-numeric values.
         */
        private String latitude;
        private String longitude;
        /**
         * shop_info is a separate object, so check it for null before reading its title or logo.
         */
        private ShopInfoBean shop_info;
        private List<RecommendGoodBean> shop_goods_list;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getInfo_images() {
            return info_images;
        }

        public void setInfo_images(String info_images) {
            this.info_images = info_images;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getStock_total() {
            return stock_total;
        }

        public void setStock_total(String stock_total) {
            this.stock_total = stock_total;
        }

        public String getMonth_sales() {
            return month_sales;
        }

        public void setMonth_sales(String month_sales) {
            this.month_sales = month_sales;
        }

        public int getFree_shipping() {
            return free_shipping;
        }

        public void setFree_shipping(int free_shipping) {
            this.free_shipping = free_shipping;
        }

        public List<GoodSpecBean> getAttr() {
            return attr;
        }

        public void setAttr(List<GoodSpecBean> attr) {
            this.attr = attr;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public int getIs_distribution() {
            return is_distribution;
        }

        public void setIs_distribution(int is_distribution) {
            this.is_distribution = is_distribution;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        public List<RecommendGoodBean> getShop_goods_list() {
            return shop_goods_list;
        }

        public void setShop_goods_list(List<RecommendGoodBean> shop_goods_list) {
            this.shop_goods_list = shop_goods_list;
        }

        /**
         * Just the shop's name and logo address shown beside the item.
         */
        public static class ShopInfoBean {
            private String title;
            private String logo;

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
        }

        /**
         * A slimmer item row holding only id, title, icon and an int price, enough to list another
         * item and open it by gid.
         */
        public static class RecommendGoodBean {
            private String gid;
            private String title;
            private String icon;
            private int price;

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }
    }
}
