/*
 * Shows a small centred dialog that asks for a password and, on confirm, sends it to the VIP
 * coin-check request together with the stored user token and the order number given to the
 * constructor. The confirm handler blocks blank input with a toast. Otherwise the response is
 * parsed twice, first as a generic status model and then as the VIP result. Only a status of 200
 * in both parses saves the returned VIP time and closes the dialog. A non-200 first status shows
 * the server message and leaves the dialog open for another try. While started, the dialog is
 * registered on the default event bus.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.BaseModel;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.BuyVipBackBean;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class CuckooPayDialogFragment extends CuckooBaseDialogFragment {

    private TextView tvConfirm, tvcancel;
    private EditText editText;
    /**
     * Order number sent unchanged with the coin-check request; only the constructor sets it.
     */
    private String payno;

    public CuckooPayDialogFragment(String payno) {
        this.payno = payno;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvcancel = (TextView) view.findViewById(R.id.tv_cancel);
        editText = (EditText) view.findViewById(R.id.et_input_password);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed only for this emptiness test, so input made only of spaces
                // is rejected, but the untrimmed text is what gets sent.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtil.showShortToast(getString(R.string.please_input_password));
                    return;
                }
                requestvip_coin_check();
            }
        });
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window win = getDialog().getWindow();
        final WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // Fixed 280 by 140 dp converted to pixels, so the height does not follow the content.
        params.width = DisplayUtils.dp2px(280);
        params.height = DisplayUtils.dp2px(140);
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // Guarded because onStart runs again each time the dialog becomes visible after a stop,
        // and registering the same subscriber twice makes the event bus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent giftEvent) {

    }

    private void requestvip_coin_check() {
        CuckooApiUtils.vip_coin_check(CuckooModelUtils.getUserInfoModel().getToken(),payno, editText.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseModel baseModel = JSON.parseObject(response.body(), BaseModel.class);
                // Here the status is compared as a string, and the second parse compares it as the
                // integer 200; a body whose status is "200" passes both.
                if (baseModel.getStatus().equals("200")) {
                    BuyVipBackBean buyVip = BuyVipBackBean.objectFromData(response.body());
                    if (buyVip.getStatus() == 200) {
                        // Stored as the string form of the returned VIP time, so a value of 30 is
                        // saved as "30".
                        SharedPerferenceUtil.saveVipTime(String.valueOf(buyVip.getData().getVip_time()));
                        ToastUtil.showShortToast(getString(R.string.buy_vip_success));
                        dismiss();
                    }
                } else {
                    ToastUtil.showShortToast(baseModel.getMsg());
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_check;
    }

}
