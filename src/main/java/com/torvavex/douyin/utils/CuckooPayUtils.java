/*
 * Starts a payment. It creates an order on the server from the user's token, the pay type and the
 * amount. It then hands the returned pay_info to a browser page, the Alipay wrapper or the WeChat
 * Pay wrapper, depending on flags in the response.
 */
package com.torvavex.douyin.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.R;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.chifeng.live.wxpay.WChatPayService;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooPayUtils {

    public static void openPay(final Activity context,String type,String money) {
        UserInfoBean cuckooUserInfoModel = CuckooModelUtils.getUserInfoModel();
        CuckooApiUtils.requestPay(cuckooUserInfoModel.getToken(), type,money, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                if (result != null) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // fastjson's getIntValue gives 0 for a missing key, so a response without
                    // is_wap is treated as an in-app payment.
                    if (jsonObject.getIntValue("is_wap") == 1) {
                        CuckooUtils.openSystemWeb(context,jsonObject.getString("pay_info"));
                    }else {
                        // A type of 1 selects Alipay; every other value, including a missing type
                        // read as 0, selects WeChat Pay.
                        if (jsonObject.getIntValue("type") == 1) {
                            //支付宝支付
                            new AlipayService(context).payV2(jsonObject.getString("pay_info"));
                        } else {
                            //微信支付
                            new WChatPayService(context).callWxPay(jsonObject.getString("pay_info"));
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed request shows the order error toast, while a non-success result inside
                // onSuccess shows nothing.
                super.onError(response);
                ToastUtil.showLongToast(context.getString(R.string.order_error));
            }
        });
    }

}
