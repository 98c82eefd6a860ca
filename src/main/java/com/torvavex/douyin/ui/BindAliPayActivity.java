/*
 * Collects an Alipay account name and number. Once both are non-empty after trimming, it sends
 * them with the user's token to bind the account, and closes the screen when the server's check
 * passes.
 */
package com.torvavex.douyin.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BindAliPayActivity extends CuckooBaseActivity {

    @BindView(R.id.bind_alipay_name_tv)
    EditText aliPayName;
    @BindView(R.id.bind_alipay_num_tv)
    EditText aliPayNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ali_pay;
    }

    /**
     * Handles both the back arrow and the bind button, which are told apart by view id;
     * super.onClick runs first for each.
     */
    @OnClick({R.id.iv_top_back, R.id.bind_alipay_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.bind_alipay_btn:

                // Input is trimmed, so an entry of only spaces counts as empty and shows the toast
                // instead of sending a request.
                String name = aliPayName.getText().toString().trim();
                String num = aliPayNum.getText().toString().trim();

                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(num)) {
                    ToastUtil.showShortToast("请填写完整信息");
                } else {
                    CuckooApiUtils.toBindAliPayInfo(CuckooModelUtils.getUserInfoModel().getToken(), name, num, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            boolean simpleCheckResult = new CuckooApiResultUtils<List<Object>>().getSimpleCheckResult(response.body());
                            // The screen closes only when the response passes the simple check.
                            // Otherwise it stays open with the entered values, so the user can try
                            // again.
                            if (simpleCheckResult) {
                                finish();
                            }
                        }

                        // Only the base error handling runs, and the screen stays open.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
                }
                break;
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The base top bar is hidden; the layout's own back arrow is handled in onClick.
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initSet() {

    }
}
