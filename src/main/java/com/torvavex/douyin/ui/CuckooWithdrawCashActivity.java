package com.torvavex.douyin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.WallertInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The wallet screen's way into withdrawing: the withdraw screen (WithDrawActivity) is the real one,
 * but it needs the wallet's pay account handed over under "data". This step loads that account,
 * checks that a pay method is bound (as WallertActivity does before opening it), opens the withdraw
 * screen with it and closes itself. With no account bound yet it opens the Alipay binding screen
 * instead (the wallet screen has no link of its own to it). It shows nothing of its own.
 */
public class CuckooWithdrawCashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set, so the screen stays empty until the wallet answer arrives. Every
        // outcome ends in finish().
        CuckooApiUtils.getWallertData(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    WallertInfoBean bean = JSON.parseObject(response.body(), WallertInfoBean.class);
                    WallertInfoBean.DataBean data = bean.getData();
                    // A missing data block counts as unbound, the same as is_pay "0". Any other
                    // is_pay value goes on to withdrawing.
                    if (data == null || "0".equals(data.getIs_pay())) {
                        ToastUtil.showShortToast("请先绑定支付方式");
                        startActivity(new Intent(CuckooWithdrawCashActivity.this, BindAliPayActivity.class));
                    } else {
                        Intent intent = new Intent(CuckooWithdrawCashActivity.this, WithDrawActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }
                }
                // This runs on both branches and also when the result check fails, so a rejected
                // answer closes this step without opening anything.
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure closes this step too, which leaves the user on the screen that
                // started it.
                finish();
            }
        });
    }
}
