/*
 * Shows two privacy switches whose states are stored on the server. initSet calls getOptionState,
 * which reads both flags and sets each switch. Only after that does it attach change listeners, so
 * each later toggle sends setChangeOptionSth with the option key and 1 or 0. If the server rejects
 * a change, the state is fetched again so the switches show the stored values. The back button
 * ends the activity through the @OnClick handler wired by the generated binding.
 */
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
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooPrivateSettingActivity extends CuckooBaseActivity {

    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.private_setting_private_user_sth)
    Switch privateUserSth;
    @BindView(R.id.private_setting_recommend_contacts_sth)
    Switch recommendContactsSth;


    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_private_setting;
    }

    @Override
    protected void initSet() {
        getOptionState();


    }

    @Override
    protected void initData() {

    }

    /**
     * The binding class calls this for iv_top_back; the base handler runs first, then the back
     * button finishes the activity.
     */
    @Override
    @OnClick({R.id.iv_top_back})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    private void getOptionState() {
        CuckooApiUtils.getOptionState(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getOptionState", response.body());
                CuckooApiResultUtils stringResultUtils = new CuckooApiResultUtils();
                String result = stringResultUtils.getResult(response.body());
                // The whole response body is parsed with Gson, and the two flags are read through
                // getData().
                if (result != null) {
                    OptionStateBean optionStateBean = new Gson().fromJson(response.body(), OptionStateBean.class);
                    OptionStateBean.DataBean dataBean = optionStateBean.getData();
                    // Server flags are converted with CuckooStringUtils.toInt; 0 unchecks a switch
                    // and any other number checks it.
                    setCheckState(privateUserSth, CuckooStringUtils.toInt(dataBean.getPirvate_user()));
                    setCheckState(recommendContactsSth, CuckooStringUtils.toInt(dataBean.getIs_recom_book()));
                    // Listeners are attached only after the first setChecked calls, so loading the
                    // initial state does not send change requests.
                    setSwitchListener();
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Only 0 means off; values such as 1 or 2 both turn the switch on.
     */
    private void setCheckState(Switch mswitch, int state) {
        if (state == 0) {
            mswitch.setChecked(false);
        } else {
            mswitch.setChecked(true);
        }

    }

    private void setSwitchListener() {
        switchListener(privateUserSth, new CuckooNotificationActivity.SwCheckListener() {
            @Override
            public void onSwCheckEdListener(int state) {
                // The key matches the field name read through getPirvate_user in getOptionState.
                setChangeOptionSth("pirvate_user", state);
            }
        });

        switchListener(recommendContactsSth, new CuckooNotificationActivity.SwCheckListener() {
            @Override
            public void onSwCheckEdListener(int state) {
                setChangeOptionSth("is_recom_book", state);
            }
        });
    }


    public void setChangeOptionSth(String type, int state) {
        CuckooApiUtils.setChangeOptionSth(CuckooModelUtils.getUserInfoModel().getToken(), type, state, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("setChangeOptionSth", response.body());
                CuckooApiResultUtils stringResultUtils = new CuckooApiResultUtils();
                // When the simple check fails, the state is fetched again so the switches match
                // what the server holds.
                if (!stringResultUtils.getSimpleCheckResult(response.body())) {
                    getOptionState();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Turns the Switch's boolean into the 1 or 0 that setChangeOptionSth sends, using the
     * SwCheckListener interface from CuckooNotificationActivity.
     */
    private void switchListener(Switch mSwitch, final CuckooNotificationActivity.SwCheckListener swCheckListener) {
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    swCheckListener.onSwCheckEdListener(1);
                } else {
                    swCheckListener.onSwCheckEdListener(0);
                }
            }
        });
    }
}
