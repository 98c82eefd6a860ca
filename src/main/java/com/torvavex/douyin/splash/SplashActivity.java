/*
 * Shows the splash screen while it fetches start-up config and city data from the server, then
 * routes the user onward. A successful init response is stored in several places and configures
 * the Tencent video and live licences. Its image list and timing fields are then prepared, and the
 * user is sent to the main screen or the password login screen. Which one depends on the stored
 * user token and, when IM is switched on, on an IM login. The init request gets at most three
 * attempts, counted in requestCount. A timer-driven handler can step through ad images and then
 * call jump, which the ad-click flag can block.
 */
package com.torvavex.douyin.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.AppData;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.model.CuckooInitInfoModel;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.MyTimeTask;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.CircleProgressView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.ugc.TXUGCBase;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class SplashActivity extends Activity {

    /**
     * Cleared when the ad image is clicked and the web page opens, so a later timer tick reaching
     * jump does not start a second screen.
     */
    private boolean state = true;
    private boolean SETTING_PERMISSION = false;

    /**
     * Counts init attempts: the first call makes it 1, and retries happen only while it is below
     * 3, so there are three attempts in total.
     */
    private int requestCount = 0;

    private ImageView iv_ads;
    private RelativeLayout rl_ads;
    private CircleProgressView btnTime;
    private ImageView iv_splash;
    private InitBean model;
    private final static int TIMER = 999;
    private MyTimeTask task;
    /**
     * Position of the next ad image the timer tick will show; it only grows.
     */
    private int index = 0;
    private List<InitBean.ImageArray> site_images;
    /**
     * Numeric string from the init data; it is the timer's first argument and, multiplied by the
     * image count, gives allTime.
     */
    private String start_figure_switch;
    private int allTime;

    private static final int MY_PERMISSIONS_REQUEST = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        // City data is fetched independently of the init request, and neither waits for the other.
        requestCityData();
        iv_splash = findViewById(R.id.iv_splash);
        rl_ads = findViewById(R.id.rl_ads);
        iv_ads = findViewById(R.id.iv_ads);
        btnTime = findViewById(R.id.btn_time);

        // Ad area and skip button start hidden; the init success path hides them again before
        // routing.
        rl_ads.setVisibility(View.GONE);
        btnTime.setVisibility(View.GONE);

        iv_ads.setOnClickListener(v -> {
            // A click does nothing unless the init data has an ad URL, so it also needs a
            // successful init that stored the bean.
            if (!TextUtils.isEmpty(CuckooApplication.getInitBean().getPlug_ad_url())) {
                state = false;
                stopTimer();
                CuckooWebViewActivity.openH5Activity(this, true, CuckooApplication.getInitBean().getName(), CuckooApplication.getInitBean().getPlug_ad_url());
                finish();
            }
        });
        requestGetInitData();
    }

    private void setTimer() {
        // Timer ticks run off the UI thread, so they only post TIMER to mHandler, which does the
        // image loading and navigation.
        task = new MyTimeTask(CuckooStringUtils.toInt(start_figure_switch), new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }


    /**
     * Created with the no-argument constructor during activity construction, so it handles
     * messages on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMER:
                    // Each tick shows one image and advances index. Once index passes the end, or
                    // the list is empty or null, it navigates. Example: with two images, ticks 1
                    // and 2 show images 0 and 1, and tick 3 calls jump.
                    if (site_images != null && site_images.size() > 0 && index < site_images.size()) {
                        GlideUtils.loadNetImgToView(site_images.get(index).getPlug_ad_pic(), iv_ads);
                        index++;
                    } else {
                        jump();
                    }
                    break;
            }
        }
    };

    private void requestGetInitData() {
        requestCount++;
        CuckooApiUtils.requestGetInitInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // 初始化数据含 SDK licence key，只记录长度
                Log.e("requestGetInitInfo", "length: " + (response.body() == null ? 0 : response.body().length()));
                // A null result is treated as a failed attempt and retried below, the same as a
                // network error.
                CuckooApiResultUtils data = new CuckooApiResultUtils();
                String result = data.getResult(response.body());
                if (result != null) {
                    // The same JSON is kept two ways: as CuckooInitInfoModel via fastjson and as
                    // InitBean on the application. setInitBean must run before initVideoSDK and
                    // the getInitBean reads that follow.
                    CuckooInitInfoModel model = JSON.parseObject(result, CuckooInitInfoModel.class);
                    CuckooInitInfoModel.saveInitData(model);
                    SplashActivity.this.model = InitBean.objectFromData(result);
                    CuckooApplication.setInitBean(SplashActivity.this.model);
                    InitBean.saveModelInfo(SplashActivity.this.model);
                    initVideoSDK();
                    site_images = CuckooApplication.getInitBean().getSite_images();
                    start_figure_switch = CuckooApplication.getInitBean().getStart_figure_switch();
                    // A null list becomes empty so the size and image insertion below cannot fail.
                    if (site_images == null) {
                        site_images = new ArrayList<>();
                    }
                    if (!TextUtils.isEmpty(SplashActivity.this.model.getImg())) {
                        InitBean.ImageArray imageArray = new InitBean.ImageArray();
                        imageArray.setPlug_ad_pic(SplashActivity.this.model.getImg());
                        // When the init data carries a single image, it replaces the first ad
                        // image rather than being added to the list. An empty list gets it added.
                        if (site_images.isEmpty()) {
                            site_images.add(imageArray);
                        } else {
                            site_images.set(0, imageArray);
                        }
                    }

                    // Example: if start_figure_switch parses to 3 and there are two images,
                    // allTime is 6.
                    allTime = CuckooStringUtils.toInt(start_figure_switch) * site_images.size();
                    btnTime.setLabelText("跳过");
                    btnTime.showAnimation(100, 0, allTime);
                    iv_splash.setVisibility(View.VISIBLE);
                    rl_ads.setVisibility(View.GONE);
                    btnTime.setVisibility(View.GONE);
                    // An empty login user means the IM SDK has no active session yet.
                    String identifier = TIMManager.getInstance().getLoginUser();
                    // A stored token counts as logged in. IM login is attempted only when there is
                    // no IM session and is_open_im equals 1; otherwise the main screen opens at
                    // once.
                    if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                        if (TextUtils.isEmpty(identifier) && CuckooApplication.getInitBean().getIs_open_im() == 1) {
                            // The IM account id is the user's uid with a "bugu_" prefix.
                            // IM login success opens the main screen; on error the toast
                            // shows and the login screen opens.
                            TIMManager.getInstance().login("bugu_" + CuckooModelUtils.getUserInfoModel().getUid(), CuckooModelUtils.getUserInfoModel().getSig(), new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    ToastUtil.showShortToast("登录IM失败 error:" + s);
                                    startActivity(new Intent(SplashActivity.this, UsePasswordLoginActivity.class));
                                    finish();
                                }


                                @Override
                                public void onSuccess() {
                                    LogUtils.d("登录IM成功！");
                                    Intent intent = new Intent(SplashActivity.this, CuckooMainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else {
                            Intent intent = new Intent(SplashActivity.this, CuckooMainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // Without a token, the login screen opens after a fixed 3000 ms delay on a
                        // new main-thread handler.
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent(SplashActivity.this, UsePasswordLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }, 3000);
                    }
                } else {
                    // Only a null result reaches here; on the third attempt it stops retrying and
                    // shows no toast.
                    if (requestCount < 3) {
                        requestGetInitData();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // After the third failed attempt, it stops retrying and the long toast reports the
                // init failure.
                if (requestCount < 3) {
                    requestGetInitData();
                } else {
                    ToastUtils.showLong(CuckooStringUtils.getResString(R.string.init_failed));
                }
            }
        });
    }

    private void initVideoSDK() {
        // 初始化视频SDK
        TXUGCBase.getInstance().setLicence(this, CuckooApplication.getInitBean().getTencent_video_sdk_licence(), CuckooApplication.getInitBean().getTencent_video_sdk_key());
        // Both licence calls read from the application's InitBean, so this method depends on it
        // being set first.
        TXLiveBase.getInstance().setLicence(this, CuckooApplication.getInitBean().getLicence_url(), CuckooApplication.getInitBean().getLicence_key());
    }

    private void jump() {
        // isFinishing stops a second navigation if the activity is already closing, for example
        // after the ad click path.
        if (state && !isFinishing()) {
            // Uses the same token test as the init path, but never does an IM login and never
            // waits.
            if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                startActivity(new Intent(this, com.torvavex.douyin.main.CuckooMainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, UsePasswordLoginActivity.class));
                finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks any running timer task to stop so it does not keep sending ticks to a destroyed
        // screen.
        stopTimer();
    }

    private void stopTimer() {
        // The task exists only after setTimer has run, so the null check covers destroy or ad
        // click before that.
        if (task != null) {
            task.stop();
        }
    }

    private void requestCityData() {
        CuckooApiUtils.requestCityData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestCityData", response.body());
                CuckooApiResultUtils data = new CuckooApiResultUtils();
                String result = data.getResult(response.body());
                if (result != null) {
                    // Gson parses the whole response body into CityDataBean; the extracted result
                    // is only used to decide whether to save it.
                    CityDataBean requestModel = new Gson().fromJson(response.body(), CityDataBean.class);
                    AppData appData = SaveAppData.getInstance().getAppData();
                    // With nothing saved yet, a fresh AppData is created so the city data can
                    // still be stored.
                    if (appData == null) {
                        appData = new AppData();
                    }
                    appData.setCityDataBean(requestModel);
                    SaveAppData.getInstance().saveData(appData);
                }
            }
        });
    }

}
