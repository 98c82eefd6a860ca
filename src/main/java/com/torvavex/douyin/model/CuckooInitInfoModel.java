package com.torvavex.douyin.model;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.dao.JsonData;
import com.torvavex.douyin.manage.JsonDataManage;

/**
 * Holds two string settings, a wallet address and a shop agreement, and can persist itself:
 * saveInitData turns a model into JSON with fastjson and stores it through JsonDataManage under
 * SAVE_CONFIG_INFO_KEY. Unlike SaveAppData.saveData, it deletes no earlier record first and leaves
 * the id unset.
 */
public class CuckooInitInfoModel {

    public static final String SAVE_CONFIG_INFO_KEY="SAVE_CONFIG_INFO_KEY";

    private String wallet_url;
    private String shops_agreement;

    public String getShops_agreement() {
        return shops_agreement;
    }

    public void setShops_agreement(String shops_agreement) {
        this.shops_agreement = shops_agreement;
    }

    public String getWallet_url() {
        return wallet_url;
    }

    public void setWallet_url(String wallet_url) {
        this.wallet_url = wallet_url;
    }

    public static  void saveInitData(CuckooInitInfoModel model){
        JsonData jsonData=new JsonData();
        jsonData.setKey(SAVE_CONFIG_INFO_KEY);
        jsonData.setVal(JSON.toJSONString(model));
        JsonDataManage.getInstance().saveData(jsonData);
    }

}
