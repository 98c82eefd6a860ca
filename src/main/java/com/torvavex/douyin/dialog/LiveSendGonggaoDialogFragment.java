/*
 * Lets the host write a notice for the room. A live counter shows the typed length out of 300, and
 * tapping send posts the text, the room id lid and the user's token through
 * CuckooApiUtils.add_live_notice. Only when the response passes CuckooApiResultUtils' simple check
 * is the text handed to ClickSendGongGao and the dialog closed; otherwise the dialog stays open.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;

/**
 * 直播间发布公告类
 */
@SuppressLint("ValidFragment")
public class LiveSendGonggaoDialogFragment extends CuckooBaseDialogFragment implements TextWatcher {
    @BindView(R.id.ed_gonggao)
    EditText edGonggao;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private Context mContext;
    /**
     * The room id, passed unchanged to the notice request.
     */
    private String lid;
    private ClickSendGongGao clickSendGongGao;
    public LiveSendGonggaoDialogFragment(Context mContext, String lid , ClickSendGongGao clickSendGongGao) {
        this.mContext = mContext;
        this.lid = lid;
        this.clickSendGongGao = clickSendGongGao;
    }
    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This class is the TextWatcher, and only afterTextChanged does any work.
        edGonggao.addTextChangedListener(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_gonggao;
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        int width = ScreenUtils.getScreenWidth(mContext);
        // The width is 80% of the screen, so 1080 px gives 864.
        params.width = (int) (width * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length against 300, so 12 characters reads "12/300"; this method only
        // counts and does not cut the text.
        tvNum.setText(s.length()+"/300");
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        // Declared final so the callback can capture it, which means the reported notice is the
        // text as sent, not any later edit.
        final String string = edGonggao.getText().toString();

        // Empty text shows a toast and sends nothing; text made only of spaces is not empty and is
        // sent.
        if (TextUtils.isEmpty(string)){
            ToastUtil.showShortToast("请填写公告内容");
            return;
        }


        CuckooApiUtils.add_live_notice(string, lid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> callback) {
                // The full response body is logged at error level.
                Log.e("callback",callback.body());
                CuckooApiResultUtils<?> utils = new CuckooApiResultUtils<>();
                // A false result leaves the dialog open and calls nothing.
                boolean status = utils.getSimpleCheckResult(callback.body());
                if(status){
                    clickSendGongGao.onSendGonggao(string);
                    dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });



    }

    /**
     * Receives the notice text after the server accepts it.
     */
    public interface ClickSendGongGao{
        public void onSendGonggao(String gonggao);
    }
}
