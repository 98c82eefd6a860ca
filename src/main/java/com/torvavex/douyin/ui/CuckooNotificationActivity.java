package com.torvavex.douyin.ui;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.OptionStateBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Notification settings: nine switches (likes, comments, new followers, @-mentions, private
 * messages, followed anchors going live, followed users posting, recommended videos, recommended
 * users) that mirror the server's options and push each change back to it, the same way the
 * privacy screen does for its two.
 */
public class CuckooNotificationActivity extends CuckooBaseActivity {

    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.account_security_zan_switch)
    Switch thumbsSth;
    @BindView(R.id.account_security_comment_switch)
    Switch commentSth;
    @BindView(R.id.account_security_fllow_switch)
    Switch fllowSth;
    @BindView(R.id.account_security_at_switch)
    Switch atSth;
    @BindView(R.id.account_security_chat_switch)
    Switch chatSth;
    @BindView(R.id.account_security_fllow_live_start_switch)
    Switch followLiveStartSth;
    @BindView(R.id.account_security_fllow_video_send_switch)
    Switch followVideoSendtSth;
    @BindView(R.id.account_security_recommend_you_like_switch)
    Switch recommendYouLikeSth;
    @BindView(R.id.account_security_recommend_you_interested_switch)
    Switch recommendYouInterestedSth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_notification;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initSet() {
        getOptionState();
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.iv_top_back})
    public void onClick(View view) {
        super.onClick(view);
        // Only the back arrow is bound to onClick here.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    /**
     * Loads the options from the server and only then attaches the change listeners, so setting
     * the loaded states sends nothing back.
     */
    private void getOptionState() {
        CuckooApiUtils.getOptionState(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getOptionState", response.body());
                // A null result means the server refused the request. The bean is still parsed
                // from the whole body, not from result.
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    OptionStateBean optionStateBean = new Gson().fromJson(response.body(), OptionStateBean.class);
                    OptionStateBean.DataBean dataBean = optionStateBean.getData();
                    // Without data nothing changes: the switches keep their states and listeners.
                    if (dataBean == null) {
                        return;
                    }
                    // Listeners from an earlier load are dropped first, so a reload after a
                    // refused change does not send the server's own values back to it.
                    for (Switch sw : new Switch[]{thumbsSth, commentSth, fllowSth, atSth, chatSth,
                            followLiveStartSth, followVideoSendtSth, recommendYouLikeSth, recommendYouInterestedSth}) {
                        sw.setOnCheckedChangeListener(null);
                    }
                    setCheckState(thumbsSth, dataBean.getThumbs_up());
                    setCheckState(commentSth, dataBean.getIs_comment());
                    setCheckState(fllowSth, dataBean.getIs_follow());
                    setCheckState(atSth, dataBean.getIs_at());
                    setCheckState(chatSth, dataBean.getIs_private());
                    setCheckState(followLiveStartSth, dataBean.getIs_follow_live());
                    setCheckState(followVideoSendtSth, dataBean.getIs_follow_video());
                    setCheckState(recommendYouLikeSth, dataBean.getIs_recom_video());
                    setCheckState(recommendYouInterestedSth, dataBean.getIs_recom_user());
                    // Attached only after all nine states are set. A listener present during
                    // setCheckState would send each loaded value straight back.
                    setSwitchListener();
                }
            }
        });
    }

    /**
     * "1" and "on" turn the switch on; anything else, a missing value included, turns it off.
     */
    private void setCheckState(Switch mswitch, String state) {
        mswitch.setChecked("1".equals(state) || "on".equalsIgnoreCase(state));
    }

    private void setSwitchListener() {
        // Each key is the server's name for the option and matches the DataBean getter read for
        // the same switch in getOptionState. A mismatched pair would change a different option
        // than the one shown.
        switchListener(thumbsSth, "thumbs_up");
        switchListener(commentSth, "is_comment");
        switchListener(fllowSth, "is_follow");
        switchListener(atSth, "is_at");
        switchListener(chatSth, "is_private");
        switchListener(followLiveStartSth, "is_follow_live");
        switchListener(followVideoSendtSth, "is_follow_video");
        switchListener(recommendYouLikeSth, "is_recom_video");
        switchListener(recommendYouInterestedSth, "is_recom_user");
    }

    private void switchListener(Switch mSwitch, final String key) {
        // Each switch gets its own listener that sends only its own key.
        switchListener(mSwitch, new SwCheckListener() {
            @Override
            public void onSwCheckEdListener(int state) {
                // state is 1 or 0, sent as the new value of key.
                setChangeOptionSth(key, state);
            }
        });
    }

    /**
     * Maps the switch state to 1 for on and 0 for off before passing it on.
     */
    private void switchListener(Switch mSwitch, final SwCheckListener swCheckListener) {
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also fires when setChecked changes the state from code, which is why loading
                // detaches the listeners first.
                swCheckListener.onSwCheckEdListener(isChecked ? 1 : 0);
            }
        });
    }

    /**
     * Sends one option change. When the server refuses it, the options are reloaded so the
     * switches show the server's values again.
     */
    public void setChangeOptionSth(String type, int state) {
        // Each toggle sends its own request, so rapid toggles send one each.
        CuckooApiUtils.setChangeOptionSth(CuckooModelUtils.getUserInfoModel().getToken(), type, state, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("setChangeOptionSth", response.body());
                // A refused change is not retried. The reload puts every switch back to the
                // server's value, with the listeners removed while it does.
                if (!new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    getOptionState();
                }
            }
        });
    }

    /**
     * Told the new state of a switch: 1 on, 0 off.
     */
    public interface SwCheckListener {
        void onSwCheckEdListener(int state);
    }
}
