/*
 * Wraps the recharge-rule list from a reply. The data list stays null until it is parsed or set.
 */
package com.torvavex.douyin.bean;

import java.util.List;

public class JsonRequestGetRechargeRule {
    private List<RechargeRuleModel> data;

    public List<RechargeRuleModel> getData() {
        return data;
    }

    public void setData(List<RechargeRuleModel> data) {
        this.data = data;
    }
}
