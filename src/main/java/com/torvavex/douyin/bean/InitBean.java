/*
 * Holds the app-wide configuration sent by the server and stores it as a single JSON record.
 * objectFromData builds a bean from a raw string with Gson. saveModelInfo serializes a bean with
 * fastjson and hands it to JsonDataManage under SAVE_CONFIG_INFO_KEY. getInitData reads that same
 * key back and parses it with fastjson. Values therefore persist only through that save-then-read
 * cycle: changes to a bean returned by getInitData stay in memory until saveModelInfo is called
 * with it. The nested types hold image entries, message colours and a group of page addresses, and
 * each is filled as part of the outer object when it is parsed.
 */
package com.torvavex.douyin.bean;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.dao.JsonData;
import com.torvavex.douyin.manage.JsonDataManage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class InitBean {
    /**
     * Public like shops_agreement, yet also reachable through getContact_us and setContact_us.
     * Both routes read and write this same field.
     */
    public String contact_us;
    private String area_money;
    private String traders_money;
    /**
     * Kept as an int, so it reads as 0 when the JSON lacks the key or the bean comes from the
     * empty fallback in getInitData.
     */
    private int is_autonym;
    private String shop_user_order_url;
    private String shop_apply_url;
    private String shop_url;
    private String shop_select_goods_url;
    public String shops_agreement;
    private String live_shop_url;
    private String live_select_goods_url;
    private String live_agreement_url;
    private String name;
    private String img;
    private String logo;
    private String host_money;
    private String plug_ad_url;
    private String virtual_coin;
    private String start_figure;
    /**
     * The mixed case is part of the field name. Gson's default naming matches field names exactly,
     * so it fills this field only from a key spelled max_RecordTime.
     */
    private String max_RecordTime;
    private String palace_url;
    private String vip_page_invite_user_url;
    private String vip_page_look_video_url;
    /**
     * Starts as an empty list, so a bean made with new InitBean(), including the fallback in
     * getInitData, returns an empty list from getSite_images rather than null. A site_images value
     * in the parsed JSON replaces this list.
     */
    private List<ImageArray> site_images = new ArrayList<>();
    private String start_figure_switch;
    /**
     * Like android_version and is_open_im, this int defaults to 0 when absent, so callers cannot
     * tell a missing key from an explicit 0.
     */
    private int force_update;
    private int android_version;
    /**
     * Null until the JSON carries a sms_color object or setSms_color is called, so callers must
     * check it before reading any colour.
     */
    private SmsColorModel sms_color;
    private String brokerage_money;
    private String sheep_url;
    private String win_virtual_coin_img;
    private String licence_key;
    private String partner_money;
    private String live_broadcas_url;
    private String user_shopinfo_url;
    private String licence_url;
    private String bogokj_beauty_sdk_key;
    private String tencent_video_sdk_key;
    private String tencent_video_sdk_licence;
    private String share_url;
    private String invite_install_url;
    private String android_url;
    private String ios_url;
    private String agreement_url;
    private String common_problem_url;
    private String live_notice;
    private String shop_goods_url;
    private int is_open_im;
    private String vip_watch_video_number;
    private String barrage_price;
    private String wallet_url;
    /**
     * Null when the JSON lacks vue_url, including on the fallback bean from getInitData. Any
     * chained call into VueUrlModel's getters needs a null check first.
     */
    private VueUrlModel vue_url;
    private String invite_url;

    public int getIs_autonym() {
        return is_autonym;
    }

    public void setIs_autonym(int is_autonym) {
        this.is_autonym = is_autonym;
    }

    public String getSheep_url() {
        return sheep_url;
    }

    public void setSheep_url(String sheep_url) {
        this.sheep_url = sheep_url;
    }

    public int getIs_open_im() {
        return is_open_im;
    }

    public void setIs_open_im(int is_open_im) {
        this.is_open_im = is_open_im;
    }

    public String getBarrage_price() {
        return barrage_price;
    }

    public void setBarrage_price(String barrage_price) {
        this.barrage_price = barrage_price;
    }

    public VueUrlModel getVue_url() {
        return vue_url;
    }

    public void setVue_url(VueUrlModel vue_url) {
        this.vue_url = vue_url;
    }

    public String getShops_agreement() {
        return shops_agreement;
    }

    public void setShops_agreement(String shops_agreement) {
        this.shops_agreement = shops_agreement;
    }

    public String getContact_us() {
        return contact_us;
    }

    public void setContact_us(String contact_us) {
        this.contact_us = contact_us;
    }

    public String getHost_money() {
        return host_money;
    }

    public void setHost_money(String host_money) {
        this.host_money = host_money;
    }

    public String getBrokerage_money() {
        return brokerage_money;
    }

    public void setBrokerage_money(String brokerage_money) {
        this.brokerage_money = brokerage_money;
    }

    public String getLicence_key() {
        return licence_key;
    }

    public void setLicence_key(String licence_key) {
        this.licence_key = licence_key;
    }

    public String getLicence_url() {
        return licence_url;
    }

    public void setLicence_url(String licence_url) {
        this.licence_url = licence_url;
    }

    public String getPartner_money() {
        return partner_money;
    }

    public void setPartner_money(String partner_money) {
        this.partner_money = partner_money;
    }

    public String getArea_money() {
        return area_money;
    }

    public void setArea_money(String area_money) {
        this.area_money = area_money;
    }

    public String getTraders_money() {
        return traders_money;
    }

    public void setTraders_money(String traders_money) {
        this.traders_money = traders_money;
    }

    public String getStart_figure_switch() {
        return start_figure_switch;
    }

    public void setStart_figure_switch(String start_figure_switch) {
        this.start_figure_switch = start_figure_switch;
    }

    /**
     * Returns the field itself rather than a copy, so a caller that adds or removes entries
     * changes this bean. Those changes are written to storage only if the bean is later passed to
     * saveModelInfo.
     */
    public List<ImageArray> getSite_images() {
        return site_images;
    }

    /**
     * Stores the given reference as is. Passing null replaces the empty default list, and
     * getSite_images then returns null.
     */
    public void setSite_images(List<ImageArray> site_images) {
        this.site_images = site_images;
    }

    public SmsColorModel getSms_color() {
        return sms_color;
    }

    public void setSms_color(SmsColorModel sms_color) {
        this.sms_color = sms_color;
    }

    public String getMax_RecordTime() {
        return max_RecordTime;
    }

    public void setMax_RecordTime(String max_RecordTime) {
        this.max_RecordTime = max_RecordTime;
    }

    public String getLive_broadcas_url() {
        return live_broadcas_url;
    }

    public void setLive_broadcas_url(String live_broadcas_url) {
        this.live_broadcas_url = live_broadcas_url;
    }

    public String getUser_shopinfo_url() {
        return user_shopinfo_url;
    }

    public void setUser_shopinfo_url(String user_shopinfo_url) {
        this.user_shopinfo_url = user_shopinfo_url;
    }

    public String getLive_select_goods_url() {
        return live_select_goods_url;
    }

    public void setLive_select_goods_url(String live_select_goods_url) {
        this.live_select_goods_url = live_select_goods_url;
    }

    public String getLive_agreement_url() {
        return live_agreement_url;
    }

    public void setLive_agreement_url(String live_agreement_url) {
        this.live_agreement_url = live_agreement_url;
    }

    public String getLive_shop_url() {
        return live_shop_url;
    }

    public void setLive_shop_url(String live_shop_url) {
        this.live_shop_url = live_shop_url;
    }

    public String getBogokj_beauty_sdk_key() {
        return bogokj_beauty_sdk_key;
    }

    public void setBogokj_beauty_sdk_key(String bogokj_beauty_sdk_key) {
        this.bogokj_beauty_sdk_key = bogokj_beauty_sdk_key;
    }

    public String getLive_notice() {
        return live_notice;
    }

    public void setLive_notice(String live_notice) {
        this.live_notice = live_notice;
    }

    public String getInvite_install_url() {
        return invite_install_url;
    }

    public void setInvite_install_url(String invite_install_url) {
        this.invite_install_url = invite_install_url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTencent_video_sdk_key() {
        return tencent_video_sdk_key;
    }

    public void setTencent_video_sdk_key(String tencent_video_sdk_key) {
        this.tencent_video_sdk_key = tencent_video_sdk_key;
    }

    public String getTencent_video_sdk_licence() {
        return tencent_video_sdk_licence;
    }

    public void setTencent_video_sdk_licence(String tencent_video_sdk_licence) {
        this.tencent_video_sdk_licence = tencent_video_sdk_licence;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShop_goods_url() {
        return shop_goods_url;
    }

    public void setShop_goods_url(String shop_goods_url) {
        this.shop_goods_url = shop_goods_url;
    }

    public String getShop_user_order_url() {
        return shop_user_order_url;
    }

    public void setShop_user_order_url(String shop_user_order_url) {
        this.shop_user_order_url = shop_user_order_url;
    }

    public String getShop_apply_url() {
        return shop_apply_url;
    }

    public void setShop_apply_url(String shop_apply_url) {
        this.shop_apply_url = shop_apply_url;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public String getShop_select_goods_url() {
        return shop_select_goods_url;
    }

    public void setShop_select_goods_url(String shop_select_goods_url) {
        this.shop_select_goods_url = shop_select_goods_url;
    }

    /**
     * The one key shared by saveModelInfo and getInitData. If its value changes, records saved
     * under the old value are no longer found by getInitData, which then falls back to an empty
     * bean.
     */
    public final static String SAVE_CONFIG_INFO_KEY = "SAVE_CONFIG_INFO_KEY";

    /**
     * Writes the whole bean as one JSON string. The only read path shown is getInitData, so fields
     * set after this call are lost unless the bean is saved again.
     */
    public static void saveModelInfo(InitBean model) {
        JsonData jsonData = new JsonData();
        jsonData.setKey(SAVE_CONFIG_INFO_KEY);
        // fastjson turns the bean into text, so the stored form holds whatever the model's
        // properties contain at this moment, nested objects included.
        jsonData.setVal(JSON.toJSONString(model));
        JsonDataManage.getInstance().saveData(jsonData);
    }

    /**
     * Rebuilds the configuration from storage on every call, so each call returns a separate
     * instance, and two callers never share edits made to their copies.
     */
    public static InitBean getInitData() {
        JsonData getData = JsonDataManage.getInstance().getData(SAVE_CONFIG_INFO_KEY);
        InitBean bean = null;
        // A stored record is parsed back with fastjson. If no record exists, the method returns a
        // default bean instead of null: strings and nested models are null, int fields are 0 and
        // site_images is empty.
        if (getData != null) {
            bean = JSON.parseObject(getData.getVal(), InitBean.class);
        } else {
            bean = new InitBean();
        }
        return bean;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public String getCommon_problem_url() {
        return common_problem_url;
    }

    public void setCommon_problem_url(String common_problem_url) {
        this.common_problem_url = common_problem_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPlug_ad_url() {
        return plug_ad_url;
    }

    public void setPlug_ad_url(String plug_ad_url) {
        this.plug_ad_url = plug_ad_url;
    }

    public String getStart_figure() {
        return start_figure;
    }

    public void setStart_figure(String start_figure) {
        this.start_figure = start_figure;
    }

    public int getForce_update() {
        return force_update;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public int getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(int android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getIos_url() {
        return ios_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public String getVip_watch_video_number() {
        return vip_watch_video_number;
    }

    public void setVip_watch_video_number(String vip_watch_video_number) {
        this.vip_watch_video_number = vip_watch_video_number;
    }

    /**
     * Parses a raw JSON string into a bean without touching storage. To make the result visible to
     * getInitData it must be passed to saveModelInfo.
     */
    public static InitBean objectFromData(String str) {
        // A new Gson instance is built on each call. Gson matches JSON keys to field names
        // exactly, which is why the fields keep their underscored spelling.
        return new Gson().fromJson(str, InitBean.class);
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getPalace_url() {
        return palace_url;
    }

    public void setPalace_url(String palace_url) {
        this.palace_url = palace_url;
    }

    public String getVip_page_invite_user_url() {
        return vip_page_invite_user_url;
    }

    public void setVip_page_invite_user_url(String vip_page_invite_user_url) {
        this.vip_page_invite_user_url = vip_page_invite_user_url;
    }

    public String getVip_page_look_video_url() {
        return vip_page_look_video_url;
    }

    public void setVip_page_look_video_url(String vip_page_look_video_url) {
        this.vip_page_look_video_url = vip_page_look_video_url;
    }

    public String getVirtual_coin() {
        return virtual_coin;
    }

    public void setVirtual_coin(String virtual_coin) {
        this.virtual_coin = virtual_coin;
    }

    public String getWallet_url() {
        return wallet_url;
    }

    public void setWallet_url(String wallet_url) {
        this.wallet_url = wallet_url;
    }

    public String getWin_virtual_coin_img() {
        return win_virtual_coin_img;
    }

    public void setWin_virtual_coin_img(String win_virtual_coin_img) {
        this.win_virtual_coin_img = win_virtual_coin_img;
    }

    /**
     * Returns the same value as SAVE_CONFIG_INFO_KEY, for callers that prefer a method to the
     * constant.
     */
    public static String getSaveConfigInfoKey() {
        return SAVE_CONFIG_INFO_KEY;
    }

    /**
     * One element of site_images, holding a name, a picture and a link. Its three fields are
     * filled from the JSON objects inside that array.
     */
    public static class ImageArray {
        private String plug_ad_name;
        private String plug_ad_pic;
        private String plug_ad_url;

        public String getPlug_ad_name() {
            return plug_ad_name;
        }

        public void setPlug_ad_name(String plug_ad_name) {
            this.plug_ad_name = plug_ad_name;
        }

        public String getPlug_ad_pic() {
            return plug_ad_pic;
        }

        public void setPlug_ad_pic(String plug_ad_pic) {
            this.plug_ad_pic = plug_ad_pic;
        }

        public String getPlug_ad_url() {
            return plug_ad_url;
        }

        public void setPlug_ad_url(String plug_ad_url) {
            this.plug_ad_url = plug_ad_url;
        }
    }

    /**
     * Five colour values kept as plain strings. Nothing here checks or converts their format, so
     * each value is passed on exactly as the server sent it.
     */
    public class SmsColorModel {
        private String sys_color;
        private String text_name_color;
        private String text_content_color;
        private String gift_name_color;
        private String gift_content_color;

        public String getSys_color() {
            return sys_color;
        }

        public void setSys_color(String sys_color) {
            this.sys_color = sys_color;
        }

        public String getText_name_color() {
            return text_name_color;
        }

        public void setText_name_color(String text_name_color) {
            this.text_name_color = text_name_color;
        }

        public String getText_content_color() {
            return text_content_color;
        }

        public void setText_content_color(String text_content_color) {
            this.text_content_color = text_content_color;
        }

        public String getGift_name_color() {
            return gift_name_color;
        }

        public void setGift_name_color(String gift_name_color) {
            this.gift_name_color = gift_name_color;
        }

        public String getGift_content_color() {
            return gift_content_color;
        }

        public void setGift_content_color(String gift_content_color) {
            this.gift_content_color = gift_content_color;
        }
    }

    /**
     * Groups page addresses under vue_url. Some fields are public and some private, yet every
     * field shown has a getter and setter, so callers may use either route for the public ones.
     */
    public static class VueUrlModel {
        /**
         * The capital M is part of the name, so Gson fills this field only from a key spelled
         * Myearnings_url. getMyearnings_url returns it unchanged.
         */
        public String Myearnings_url;
        public String coin_url;
        public String superior_url;
        public String recommend_url;
        public String earnings_url;
        public String giving_url;
        public String waiting_earning_url;
        public String customer_url;
        public String withdrawal_url;
        public String car_url;
        public String feedback_url;
        public String host_url;
        public String red_packet_url;
        public String send_red_packet_url;
        public String share_live_url;
        private String train_order_url;
        private String accommodation_order_details_url;
        private String scenic_area_order_details_url;
        private String scenic_area_order_url;
        private String accommodation_order_url;
        private String positioning_url;
        public String gift_log_url;
        public String share_shop_url;

        public String getTrain_order_url() {
            return train_order_url;
        }

        public void setTrain_order_url(String train_order_url) {
            this.train_order_url = train_order_url;
        }

        public String getAccommodation_order_details_url() {
            return accommodation_order_details_url;
        }

        public void setAccommodation_order_details_url(String accommodation_order_details_url) {
            this.accommodation_order_details_url = accommodation_order_details_url;
        }

        public String getScenic_area_order_details_url() {
            return scenic_area_order_details_url;
        }

        public void setScenic_area_order_details_url(String scenic_area_order_details_url) {
            this.scenic_area_order_details_url = scenic_area_order_details_url;
        }

        public String getScenic_area_order_url() {
            return scenic_area_order_url;
        }

        public void setScenic_area_order_url(String scenic_area_order_url) {
            this.scenic_area_order_url = scenic_area_order_url;
        }

        public String getAccommodation_order_url() {
            return accommodation_order_url;
        }

        public void setAccommodation_order_url(String accommodation_order_url) {
            this.accommodation_order_url = accommodation_order_url;
        }

        public String getPositioning_url() {
            return positioning_url;
        }

        public void setPositioning_url(String positioning_url) {
            this.positioning_url = positioning_url;
        }

        public String getRed_packet_url() {
            return red_packet_url;
        }

        public void setRed_packet_url(String red_packet_url) {
            this.red_packet_url = red_packet_url;
        }

        public String getSend_red_packet_url() {
            return send_red_packet_url;
        }

        public void setSend_red_packet_url(String send_red_packet_url) {
            this.send_red_packet_url = send_red_packet_url;
        }

        public String getGift_log_url() {
            return gift_log_url;
        }

        public void setGift_log_url(String gift_log_url) {
            this.gift_log_url = gift_log_url;
        }

        public String getShare_live_url() {
            return share_live_url;
        }

        public void setShare_live_url(String share_live_url) {
            this.share_live_url = share_live_url;
        }

        public String getShare_shop_url() {
            return share_shop_url;
        }

        public void setShare_shop_url(String share_shop_url) {
            this.share_shop_url = share_shop_url;
        }

        public String getHost_url() {
            return host_url;
        }

        public void setHost_url(String host_url) {
            this.host_url = host_url;
        }

        public String getMyearnings_url() {
            return Myearnings_url;
        }

        public void setMyearnings_url(String myearnings_url) {
            // The parameter name differs from the field only in case, so the assignment can name
            // the field without this.
            Myearnings_url = myearnings_url;
        }

        public String getCoin_url() {
            return coin_url;
        }

        public void setCoin_url(String coin_url) {
            this.coin_url = coin_url;
        }

        public String getSuperior_url() {
            return superior_url;
        }

        public void setSuperior_url(String superior_url) {
            this.superior_url = superior_url;
        }

        public String getRecommend_url() {
            return recommend_url;
        }

        public void setRecommend_url(String recommend_url) {
            this.recommend_url = recommend_url;
        }

        public String getEarnings_url() {
            return earnings_url;
        }

        public void setEarnings_url(String earnings_url) {
            this.earnings_url = earnings_url;
        }

        public String getWaiting_earning_url() {
            return waiting_earning_url;
        }

        public void setWaiting_earning_url(String waiting_earning_url) {
            this.waiting_earning_url = waiting_earning_url;
        }

        public String getGiving_url() {
            return giving_url;
        }

        public void setGiving_url(String giving_url) {
            this.giving_url = giving_url;
        }

        public String getCustomer_url() {
            return customer_url;
        }

        public void setCustomer_url(String customer_url) {
            this.customer_url = customer_url;
        }

        public String getWithdrawal_url() {
            return withdrawal_url;
        }

        public void setWithdrawal_url(String withdrawal_url) {
            this.withdrawal_url = withdrawal_url;
        }

        public String getCar_url() {
            return car_url;
        }

        public void setCar_url(String car_url) {
            this.car_url = car_url;
        }

        public String getFeedback_url() {
            return feedback_url;
        }

        public void setFeedback_url(String feedback_url) {
            this.feedback_url = feedback_url;
        }
    }
}
