/*
 * Models a wallet response in which status and msg wrap a DataBean of balance and fee settings,
 * all held as text. Only DataBean implements Serializable. A DataBean can therefore go through
 * Java serialization on its own, while the outer object cannot.
 */
package com.torvavex.douyin.bean;

import java.io.Serializable;

public class WallertInfoBean {

    /**
     * status : 1
     * data : {"income":"436","least_poundage":"100.00 ","poundage":"10%","most_poundage":"100.00 ","maximum_amount":"1000.00 ","is_pay":"off"}
     * msg : 成功
     */

    private int status;
    /**
     * Null when the response has no data object, so check it before reading any setting.
     */
    private DataBean data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Serializable so that the settings can be passed on through Java serialization. All of its
     * fields are Strings, which serialize as well.
     */
    public static class DataBean implements Serializable {
        /**
         * income : 436
         * least_poundage : 100.00
         * poundage : 10%
         * most_poundage : 100.00
         * maximum_amount : 1000.00
         * coin : 1244.00
         * is_pay : off
         */

        private String income;
        /**
         * The sample values carry a trailing space, as in "100.00 ", which new BigDecimal and
         * Integer.parseInt reject, so trim them first. poundage carries a percent sign, as in
         * "10%", which must be removed before parsing. Ten percent of an income of 436 is then
         * 43.6.
         */
        private String least_poundage;
        private String poundage;
        private String most_poundage;
        private String maximum_amount;
        /**
         * pay and pay_name are absent from the sample above and stay null unless the response
         * includes them.
         */
        private String pay;
        private String pay_name;
        private String coin;
        /**
         * is_pay holds on or off as text, per the sample, so test it with equals.
         */
        private String is_pay;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getLeast_poundage() {
            return least_poundage;
        }

        public void setLeast_poundage(String least_poundage) {
            this.least_poundage = least_poundage;
        }

        public String getPoundage() {
            return poundage;
        }

        public void setPoundage(String poundage) {
            this.poundage = poundage;
        }

        public String getMost_poundage() {
            return most_poundage;
        }

        public void setMost_poundage(String most_poundage) {
            this.most_poundage = most_poundage;
        }

        public String getMaximum_amount() {
            return maximum_amount;
        }

        public void setMaximum_amount(String maximum_amount) {
            this.maximum_amount = maximum_amount;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }
    }
}
