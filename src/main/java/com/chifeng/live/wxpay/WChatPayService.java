package com.chifeng.live.wxpay;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;
import com.torvavex.douyin.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts a WeChat payment from the server's pay_info (appid, partnerid, prepayid, package,
 * noncestr, timestamp, sign). WeChat answers through its pay-result screen; when the request
 * cannot even be handed to WeChat (not installed, bad pay info) the failure is posted at once as
 * EWxPayResultCodeComplete with code -1.
 */
public class WChatPayService {

    private final Activity activity;

    public WChatPayService(Activity activity) {
        this.activity = activity;
    }

    public void callWxPay(String payInfo) {
        // Unparseable payInfo leaves json null, and the next call reports that as a pay-info
        // failure.
        JSONObject json = null;
        try {
            json = JSON.parseObject(payInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callWxPay(json);
    }

    public void callWxPay(JSONObject json) {
        if (json == null || TextUtils.isEmpty(json.getString("appid"))) {
            fail("支付信息错误");
            return;
        }
        String appId = json.getString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        // The app id must be registered before sendReq.
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            fail("未安装微信，无法支付");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        // true only means WeChat took the request; the payment outcome comes later from WeChat's
        // pay-result screen.
        if (!api.sendReq(req)) {
            fail("微信支付调用失败");
        }
    }

    private void fail(String msg) {
        ToastUtil.showShortToast(msg);
        // The toast and the event carry the same msg.
        EventBus.getDefault().post(new EWxPayResultCodeComplete(-1, msg));
    }
}
