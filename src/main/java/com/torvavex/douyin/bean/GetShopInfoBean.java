/*
 * Carries one shop's profile as a single data object: title, logo and banner strings, an owner
 * identity block, an address, a separate refund address, an express pair and two income counters.
 * Every field is read and written through a plain getter and setter pair with no validation, so a
 * missing key leaves a String null and an int 0. Callers need getData() to be non-null before
 * reading any DataBean field.
 */
package com.torvavex.douyin.bean;

/**
 * Whole reply of Shopmanage/getShopInfo. income values are in cents.
 */
public class GetShopInfoBean {
    /**
     * Null until setData runs or the reply is bound, so guard it before chained calls such as
     * getData().getTitle().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String logo;
        private String banner;
        /**
         * model_id and model_name are held as a pair of strings; nothing here checks that they
         * belong together.
         */
        private String model_id;
        private String model_name;
        /**
         * status is a raw int that this class gives no meaning to, and an absent key reads as 0.
         */
        private int status;
        private String name;
        /**
         * id_card_number, id_card1 and id_card2 are plain strings with no format or length check.
         */
        private String id_card_number;
        private String id_card1;
        private String id_card2;
        /**
         * province, city, county and address_info are four separate strings, so any joined address
         * must be built by the caller.
         */
        private String province;
        private String city;
        private String county;
        private String address_info;
        /**
         * express_id is a String, not a number, so compare it with equals() rather than ==.
         */
        private String express_id;
        private String express_name;
        /**
         * The refund_* fields repeat the address layout but are stored separately, so changing one
         * address never updates the other.
         */
        private String refund_province;
        private String refund_city;
        private String refund_county;
        private String refund_address_info;
        /**
         * Cents in an int: 12345 is 123.45 units, but 12345 / 100 gives 123 in integer math, so
         * divide by 100.0 for display. The largest value that fits, 2147483647, is about
         * 21,474,836.47 units.
         */
        private int income;
        /**
         * income_total uses the same cent scale as income; nothing here relates the two values.
         */
        private int income_total;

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

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        public String getId_card1() {
            return id_card1;
        }

        public void setId_card1(String id_card1) {
            this.id_card1 = id_card1;
        }

        public String getId_card2() {
            return id_card2;
        }

        public void setId_card2(String id_card2) {
            this.id_card2 = id_card2;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress_info() {
            return address_info;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public String getExpress_id() {
            return express_id;
        }

        public void setExpress_id(String express_id) {
            this.express_id = express_id;
        }

        public String getExpress_name() {
            return express_name;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public String getRefund_province() {
            return refund_province;
        }

        public void setRefund_province(String refund_province) {
            this.refund_province = refund_province;
        }

        public String getRefund_city() {
            return refund_city;
        }

        public void setRefund_city(String refund_city) {
            this.refund_city = refund_city;
        }

        public String getRefund_county() {
            return refund_county;
        }

        public void setRefund_county(String refund_county) {
            this.refund_county = refund_county;
        }

        public String getRefund_address_info() {
            return refund_address_info;
        }

        public void setRefund_address_info(String refund_address_info) {
            this.refund_address_info = refund_address_info;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getIncome_total() {
            return income_total;
        }

        public void setIncome_total(int income_total) {
            this.income_total = income_total;
        }
    }
}
