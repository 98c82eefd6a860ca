/*
 * Runs the screen shown before a broadcast starts. It keeps a camera preview running through a
 * TXLivePusher and collects the title, cover image, category, room type (open, password or paid),
 * normal or politics mode, share choice, beauty settings and camera side. Click handlers and
 * dialog callbacks only write these choices into fields, and nothing is sent until the start
 * button is pressed. Starting checks the title, uploads a picked cover if there is one, then posts
 * every field in one start-live request. On success the returned room id either drives a WeChat
 * share or, together with the beauty values and camera side, is handed to the push screen before
 * this activity finishes.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.BottomMenuModel;
import com.torvavex.douyin.bean.GetLiveTypeBean;
import com.torvavex.douyin.bean.LiveGoodListBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.LiveMoneyDialogFragment;
import com.torvavex.douyin.dialog.LivePasswordDialogFragment;
import com.torvavex.douyin.dialog.LiveTypeDialogFragment;
import com.torvavex.douyin.event.LiveCartChangeEvent;
import com.torvavex.douyin.inter.MapLocationListener;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.model.CuckooRequestStartLive;
import com.torvavex.douyin.model.CuckooUserIsPoliticsLiveBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.common.widget.BeautySettingPannel;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for beauty panel changes, touches on the mask view, and tap and pinch
 * gestures, so all preview interaction is handled in this class.
 */
public class CuckooLivePushSettingActivity extends CuckooBaseActivity implements BeautySettingPannel.IOnBeautyParamsChangeListener, GestureDetector.OnGestureListener, View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Request code given to the gallery picker and matched in onActivityResult to recognise the
     * cover-image result.
     */
    private static final int REQUEST_CODE_SELECT = 188;
    /**
     * Cover URL sent with the start request; filled just before uploadData runs, either from the
     * uploaded picture or from the user's head picture.
     */
    private String thumbUrlStr = "";
    /**
     * Room mode sent to the server: 0 open, 1 password (set once a password is entered), 2 paid
     * (set once a positive price is chosen).
     */
    private int room_type = 0;

    @BindView(R.id.mask)
    View mMaskLayout;
    @BindView(R.id.video_view)
    TXCloudVideoView video_view;
    //标题内容
    @BindView(R.id.et_content_topic)
    EditText et_content_topic;
    @BindView(R.id.start_video_line_add_img_iv)
    ImageView thumbIv;
    @BindView(R.id.start_video_line_add_icon_iv)
    ImageView addIconbIv;
    @BindView(R.id.start_video_line_add_img_rl)
    RelativeLayout addImgRl;
    @BindView(R.id.start_video_line_add_title_tv)
    TextView addTitleTv;
    //上报分类
    @BindView(R.id.tv_live_category)
    TextView tv_live_category;
    //位置
    @BindView(R.id.tv_position_text)
    TextView tv_position_text;
    //房间形式
    @BindView(R.id.line_normal_live)
    View line_normal_live;
    @BindView(R.id.tv_normal_live)
    TextView tv_normal_live;
    @BindView(R.id.tv_private_state)
    TextView tv_private_state;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_private_lock)
    ImageView iv_private_lock;
    @BindView(R.id.line_news_live)
    View line_news_live;
    @BindView(R.id.tv_news_live)
    TextView tv_news_live;
    /**
     * True for normal mode, false only after the server confirms the politics-live permission;
     * sent as 1 or 2 respectively.
     */
    private boolean isNormalLive = true;

    /**
     * Price held as an integer string and parsed with Integer.parseInt when the money dialog opens
     * and when starting; uploadData resets it to "0" unless room_type is 2.
     */
    public String livePrice = "0";

    @BindView(R.id.layoutFaceBeauty)
    BeautySettingPannel mBeautyPannelView;

    /**
     * Both detectors are fed only from the mask view's touch listener: events with two or more
     * pointers go to the scale detector, single-pointer events to the gesture detector.
     */
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * Recreated on every onResume and its preview stopped in onPause; the beauty callbacks check
     * it for null so a change made before any pusher exists only updates cached values.
     */
    private TXLivePusher mLivePusher;

    /**
     * Tracks the active camera so onResume can re-apply the switch on a new pusher and the push
     * screen can start on the same side.
     */
    private boolean isBackCamera = false;

    /**
     * Beauty values are cached because setBeautyFilter takes style, beauty, whitening and ruddy
     * together; each panel change updates one and resends all four, and the cached set is
     * forwarded to the push screen. These starting values are what is sent if the panel is never
     * touched.
     */
    private int mBeautyLevel = 5;

    private int mWhiteningLevel = 3;

    private int mRuddyLevel     = 2;

    private int mBeautyStyle    = 0;

    /**
     * Server reply to the start request; holds the room id and live image, and must be set before
     * showShare reads its image.
     */
    private CuckooRequestStartLive cuckooRequestStartLive;
    /**
     * Category list from the server, empty until requestLiveType succeeds; the category dialog
     * indexes into it.
     */
    private List<GetLiveTypeBean.DataBean> liveTypes = new ArrayList<>();
    /**
     * Selected category id, -1 when the user never picked one; sent unchanged with the start
     * request.
     */
    private int live_category = -1;

    private int goodNum = 0;

    @BindView(R.id.ll_share_wx_notice)
    RelativeLayout ll_share_wx_notice;

    @BindView(R.id.ll_share_wx_comment_notice)
    RelativeLayout ll_share_wx_comment_notice;

    @BindView(R.id.iv_share_wechat)
    ImageView iv_share_wechat;

    @BindView(R.id.iv_share_timeline)
    ImageView iv_share_timeline;

    @BindView(R.id.tv_live_type)
    TextView tv_select_type;

    /**
     * Room password; set from the password dialog through setLivePassword, and cleared when the
     * price dialog applies or the password room is switched off.
     */
    public String password;


    /**
     * Index picked in the live-type menu, 0 for video and 1 for PPT, forwarded to the push screen.
     */
    private int selectLiveType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_live_push_setting;
    }

    @Override
    protected void initData() {

    }

    /**
     * Set as soon as a share sheet is shown, so the next successful start request jumps to the
     * push screen instead of sharing again.
     */
    private boolean isShared = false;
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
         qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        // Shows the user's head picture as the default cover; clickStartLive also falls back to it
        // when no image was picked.
        GlideUtils.loadNetImgToView(CuckooModelUtils.getUserInfoModel().getHeadpic(),thumbIv);
        // The city comes from the application's last location fix; an empty one shows the failure
        // text.
        if(TextUtils.isEmpty(CuckooApplication.getInstance().getCity())){
            tv_position_text.setText("定位失败");
        }else{
            tv_position_text.setText(CuckooApplication.getInstance().getCity());
        }
        // Touches on the mask drive the gesture detectors, which close the beauty panel on a
        // single tap.
        mMaskLayout.setOnTouchListener(this);
        mBeautyPannelView.setBeautyParamsChangeListener(this);
        mBeautyPannelView.setBeautyDialogCloseListener(() -> mBeautyPannelView.setVisibility(View.GONE));
        mGestureDetector        = new GestureDetector(this, this);
        mScaleGestureDetector   = new ScaleGestureDetector(this, this);
        // Fetches the categories up front so the category dialog has entries; a wait dialog covers
        // the request.
        requestLiveType();
    }
    private void requestLiveType(){
        CuckooDialogHelp.showWaitTextDialog(this,"");
        CuckooApiUtils.getLiveTypeList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                // A null result leaves liveTypes unchanged; otherwise the whole body, not just the
                // data part, is parsed into GetLiveTypeBean.
                String dataResult = resultUtils.getResult(response.body());
                if(dataResult!=null){
                    GetLiveTypeBean getLiveTypeBean = new Gson().fromJson(response.body(),GetLiveTypeBean.class);
                    liveTypes = getLiveTypeBean.getData();
                }
                // The wait dialog is hidden on both success and error paths.
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    /**
     * Redraws both share toggles from shareType: 1 highlights friends, 2 highlights moments, any
     * other value turns both off, so at most one shows as on.
     */
    private void setShare(){
        if(shareType == 1){
            ll_share_wx_notice.setVisibility(View.VISIBLE);
            ll_share_wx_comment_notice.setVisibility(View.INVISIBLE);
            iv_share_wechat.setImageResource(R.mipmap.create_room_wechat_on);
            iv_share_timeline.setImageResource(R.mipmap.create_room_moments_off);
        }else if(shareType == 2){
            ll_share_wx_notice.setVisibility(View.INVISIBLE);
            ll_share_wx_comment_notice.setVisibility(View.VISIBLE);
            iv_share_wechat.setImageResource(R.mipmap.create_room_wechat_off);
            iv_share_timeline.setImageResource(R.mipmap.create_room_moments_on);
        }else{
            ll_share_wx_notice.setVisibility(View.INVISIBLE);
            ll_share_wx_comment_notice.setVisibility(View.INVISIBLE);
            iv_share_wechat.setImageResource(R.mipmap.create_room_wechat_off);
            iv_share_timeline.setImageResource(R.mipmap.create_room_moments_off);
        }
    }

    /**
     * Checks for the client package first; without it a toast is shown and no share sheet opens.
     */
    public void shareWechat(){
        if(!isAppInstalled(this, "com.tencent.mm")){
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
            return;
        }
        showShare(Wechat.NAME);
    }

    public void shareWechatCircle(){
        if(!isAppInstalled(this, "com.tencent.mm")){
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
            return;
        }
        showShare(WechatMoments.NAME);
    }

    /**
     * Marks the share as done before the sheet opens. A null name leaves the platform unset. It
     * reads cuckooRequestStartLive, so within this class it is reached only from the start
     * request's success path.
     */
    private void showShare(String name) {
        isShared = true;
        OnekeyShare oks = new OnekeyShare();
        if(name!=null){
            oks.setPlatform(name);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle("分享直播间");
        // The title link and page link are both the configured share address with the room id as a
        // query, e.g. lid 42 appends ?lid=42.
        String share_live_url = CuckooApplication.getInitBean().getVue_url().getShare_live_url();
        oks.setTitleUrl(share_live_url+"?lid="+lid);
        oks.setText("分享直播间");
        oks.setImageUrl(cuckooRequestStartLive.getLive_image());
        oks.setUrl(share_live_url+"?lid="+lid);
        oks.show(this);
    }

    /**
     * getPackageInfo throws when the package is absent, and the catch turns that into false.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Mask touches are split by pointer count so pinch and single-finger gestures reach separate
     * detectors; returning true claims every event so the detectors receive the whole sequence.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mMaskLayout) {
            if (event.getPointerCount() >= 2)
                mScaleGestureDetector.onTouchEvent(event);
            else if (event.getPointerCount() == 1)
                mGestureDetector.onTouchEvent(event);
            return true;
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // A single tap on the preview closes the beauty panel if it is open; the panel's own close
        // listener does the same.
        if (mBeautyPannelView.isShown()) {
            mBeautyPannelView.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }
    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }
    /**
     * key selects which parameter changed; keys not listed fall to default and do nothing. Without
     * a pusher every SDK call is skipped, but keys 1, 2 and 10 still update the cached beauty
     * values that are forwarded to the push screen.
     */
    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        switch (key) {
            case 0:
                if (mLivePusher != null)
                    mLivePusher.setExposureCompensation(params.mExposure);
                break;
            case 1:
                // Style and level arrive together under key 1; whitening (key 2) and ruddy (key
                // 10) change the other two inputs of the same setBeautyFilter call.
                mBeautyStyle = params.mBeautyStyle;
                mBeautyLevel = params.mBeautyLevel;
                if (mLivePusher != null)
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                break;
            case 2:
                mWhiteningLevel = params.mWhiteLevel;
                if (mLivePusher != null)
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                break;
            case 3:
                if (mLivePusher != null)
                    mLivePusher.setFaceSlimLevel(params.mFaceSlimLevel);
                break;
            case 4:
                if (mLivePusher != null)
                    mLivePusher.setEyeScaleLevel(params.mBigEyeLevel);
                break;
            case 5:
                if (mLivePusher != null)
                    mLivePusher.setFilter(params.mFilterBmp);
                break;
            case 8:
                if (mLivePusher != null)
                    mLivePusher.setGreenScreenFile(params.mGreenFile);
                break;
            case 7:
                if (mLivePusher != null)
                    mLivePusher.setMotionTmpl(params.mMotionTmplPath);
                break;
            case 10:
                mRuddyLevel = params.mRuddyLevel;
                if (mLivePusher != null)
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                break;
            case 6:
                if (mLivePusher != null)
                    mLivePusher.setSpecialRatio(params.mFilterMixLevel / 10.f);
                break;
            case 11:
                if (mLivePusher != null)
                    mLivePusher.setNoseSlimLevel(params.mNoseScaleLevel);
                break;
            case 12:
                if (mLivePusher != null)
                    mLivePusher.setChinLevel(params.mChinSlimLevel);
                break;
            case 13:
                if (mLivePusher != null)
                    mLivePusher.setFaceVLevel(params.mFaceVLevel);
                break;
            case 14:
                if (mLivePusher != null)
                    mLivePusher.setFaceShortLevel(params.mFaceShortLevel);
                break;
            default:
                break;
        }
    }
    public void onClickBeauty() {
        mBeautyPannelView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart badge is refreshed on each resume, which also covers coming back from the goods
        // page opened by the cart button.
        requestGetCartNum();
        // Each resume builds a new pusher with a default config and starts the preview in
        // video_view; because the new pusher starts on its default camera, a back-camera choice is
        // re-applied with switchCamera.
        mLivePusher = new TXLivePusher(this);
        TXLivePushConfig mLivePushConfig = new TXLivePushConfig();
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.startCameraPreview(video_view);
        if(isBackCamera){
            mLivePusher.switchCamera();
        }
    }

    @Override
    protected void initSet() {

    }
    private void hideSoftInput(){
        View view = getCurrentFocus();
        InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Created in initView and used by clickStartLive to upload the picked cover.
     */
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    /**
     * Holds at most one picked image because the picker allows one; it is replaced on each pick,
     * and when empty the head picture becomes the cover.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with the cover request code is handled; a cancelled pick keeps
        // the previous selection.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_SELECT:
                    selectList.clear();
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(images);
                    // Hides the plus icon and previews the local file; the upload waits until
                    // start is pressed.
                    addIconbIv.setVisibility(View.GONE);
                    Glide.with(this).load(selectList.get(0).getPath()).into(thumbIv);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the preview when leaving; onResume creates a fresh pusher rather than restarting
        // this one.
        mLivePusher.stopCameraPreview(true);
    }


    /**
     * Returns true when the application's init data is missing, after telling the user to restart;
     * callers stop on true.
     */
    private boolean isCanGetData() {
        if (CuckooApplication.getInitBean() == null) {
            ToastUtils.showShort("请退出应用重试或者联系客服");
            return true;
        }
        return false;
    }

    /**
     * Share choice: 0 none, 1 friends, 2 moments; toggled by the two share buttons and read after
     * the start request succeeds.
     */
    private int shareType;


    /**
     * An empty title stops before any request. The wait dialog shown here is hidden only in
     * uploadData's callbacks, so both cover paths end in uploadData.
     */
    private void clickStartLive() {
        if (TextUtils.isEmpty(et_content_topic.getText().toString())){
            ToastUtil.showShortToast("请输入标题");
            return;
        }
        CuckooDialogHelp.showWaitTextDialog(this,"正在准备直播");
        if (selectList.size() != 0){
            String path = selectList.get(0).getPath();
            File file = new File(path);
            List<File> files = new ArrayList<>();
            files.add(file);
            // Uploads the picked file under the photo/ prefix; the first returned URL becomes the
            // cover and the request continues inside the callback.
            qiNiuUpLoadImgUtils.uploadFile("photo/", files, urls -> {
                thumbUrlStr = urls.get(0);
                uploadData();
            });
        }else {
            thumbUrlStr = CuckooModelUtils.getUserInfoModel().getHeadpic();
            uploadData();
        }
    }
    private void uploadData(){
        String topic = et_content_topic.getText().toString();
        // Falls back to an empty topic; clickStartLive has already rejected an empty title before
        // this point.
        if (TextUtils.isEmpty(topic)){
            topic = "";
        }
        // Only paid rooms keep a price, e.g. a password room with "50" left over from the money
        // dialog still sends 0.
        if(room_type!=2){
            livePrice = "0";
        }
        // Province, city and coordinates come from the application's stored fix, not from the
        // label; the mode argument is 1 for normal and 2 for politics.
        CuckooApiUtils.requestStartLive(
                topic,
                thumbUrlStr,
                CuckooApplication.getInstance().getProvince(),
                CuckooApplication.getInstance().getCity(),
                CuckooApplication.getInstance().getLng(),
                CuckooApplication.getInstance().getLat(),
                room_type,
                password,
                Integer.parseInt(livePrice),
                isNormalLive ? 1 :2,
                live_category,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("requestStartLive",response.body());
                        CuckooDialogHelp.hideWaitDialog();
                        CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                        String dataResult = resultUtils.getResult(response.body());
                        // A null result leaves the screen as it is with the wait dialog closed, so
                        // the user can press start again.
                        if (dataResult != null) {
                            cuckooRequestStartLive = JSON.parseObject(dataResult,CuckooRequestStartLive.class);
                            lid = cuckooRequestStartLive.getLid();
                            // The first success with a share selected opens the share sheet and
                            // stays here. Since showShare sets isShared, the next success jumps to
                            // the push screen with the beauty values, camera side and live type,
                            // then closes this screen.
                            if(!isShared && shareType>0){
                                if(shareType==1){
                                    shareWechat();
                                }else{
                                    shareWechatCircle();
                                }
                            }else{
                                CuckooUtils.jumpPushLiveActivity(CuckooLivePushSettingActivity.this, cuckooRequestStartLive, mBeautyLevel,mWhiteningLevel,mRuddyLevel,mBeautyStyle,isBackCamera,selectLiveType);
                                finish();
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        CuckooDialogHelp.hideWaitDialog();
                    }
                });
    }
    @OnClick({R.id.view_close,R.id.start_video_line_add_img_rl, R.id.ll_position_switch, R.id.ll_private_show, R.id.ll_price, R.id.view_switch_carmer, R.id.ll_beauty, R.id.ll_cart, R.id.ll_live_type, R.id.ll_live_category, R.id.ll_share_wechat, R.id.ll_share_timeline, R.id.tv_start_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.start_video_line_add_img_rl:
                hideSoftInputFromWindow();
                // The picker is limited to one still image; its result comes back through
                // onActivityResult with REQUEST_CODE_SELECT.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .previewVideo(false)
                        .forResult(REQUEST_CODE_SELECT);
                break;
            case R.id.ll_position_switch:
                // Requests a new location; only the label is updated here, while the start request
                // reads the application's stored values.
                CuckooApplication.getInstance().startlocation(new MapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if(TextUtils.isEmpty(aMapLocation.getCity())){
                            tv_position_text.setText("定位失败");
                        }else{
                            tv_position_text.setText(aMapLocation.getCity());
                        }
                    }
                });
                break;
            case R.id.ll_private_show:
                // Leaving a paid room needs confirmation first; confirming opens the password
                // dialog, and the room becomes a password room only if a password is then set.
                if(room_type==2){
                    new ConfirmDialog(this).setContent("您已开启收费房间，确定更换房间类型吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            setPrivateLive();
                        }
                    }).show();
                    return;
                }
                // Tapping an active password room turns it off: the room goes back to open, the
                // icons reset and the password is cleared.
                if(room_type==1){
                    room_type = 0;
                    iv_private_lock.setImageResource(R.mipmap.create_room_lock_off);
                    tv_private_state.setTextColor(getColor(R.color.color_private_room_off));
                    iv_price.setImageResource(R.mipmap.create_room_money_off);
                    tv_price.setTextColor(getColor(R.color.color_private_room_off));
                    setLivePassword("");
                    return;
                }
                setPrivateLive();
                break;
            case R.id.ll_price:
                // Moving from a password room to a paid one also asks first; the money dialog then
                // decides the final type.
                if(room_type==1){
                    new ConfirmDialog(this).setContent("您已开启密码房间，确定更换房间类型吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            setPriceLive();
                        }
                    }).show();
                    return;
                }
                setPriceLive();
                break;

            case R.id.view_switch_carmer:

                hideSoftInputFromWindow();
                // Switches the live pusher and flips the flag so onResume and the push screen
                // match the camera on screen.
                mLivePusher.switchCamera();
                isBackCamera = !isBackCamera;
                break;

            case R.id.ll_beauty:
                hideSoftInputFromWindow();
                onClickBeauty();
                break;

            case R.id.ll_cart:
                hideSoftInputFromWindow();
                // A true result means the init data is missing, so the goods page is not opened.
                if (isCanGetData()) {
                    return;
                }
                // lid is empty here unless a start request has already succeeded.
                LiveCartAddGoodListActivity.start(this, lid, false, true);
                break;

            case R.id.ll_live_type://直播类型
                doSelectType();
                break;

            case R.id.ll_live_category:
                // The dialog returns the chosen index into liveTypes; that entry's title is shown
                // and its id is stored for the start request.
                liveTypeDialog = new LiveTypeDialogFragment(this, liveTypes, 0, isLive -> {
                    tv_live_category.setText(liveTypes.get(isLive).getTitle());
                    live_category = liveTypes.get(isLive).getId();
                });
                liveTypeDialog.show(getSupportFragmentManager(), "LiveTypeDialogFragment");
                break;

            case R.id.ll_share_wechat:
                // Tapping the active share button clears the choice; tapping it while the other
                // one is active moves the choice here.
                if(shareType==1){
                    shareType = 0;
                }else{
                    shareType = 1;
                }
                setShare();
                break;

            case R.id.ll_share_timeline:
                if(shareType==2){
                    shareType = 0;
                }else{
                    shareType = 2;
                }
                setShare();
                break;

            case R.id.tv_start_live:
                hideSoftInputFromWindow();
                clickStartLive();

                break;
            default:
                break;
        }
    }
    /**
     * The room type changes only inside the password callback, so closing the dialog without a
     * password keeps the previous type. Setting a password also dims the price controls.
     */
    private void setPrivateLive(){
        livePasswordDialog = new LivePasswordDialogFragment(this, false, new LivePasswordDialogFragment.SetLivePasswordCallback() {
            @Override
            public void setPassword(String password) {
                setLivePassword(password);
                //密码直播
                room_type = 1;
                iv_private_lock.setImageResource(R.mipmap.create_room_lock_on);
                tv_private_state.setTextColor(getColor(R.color.main_color));
                iv_price.setImageResource(R.mipmap.create_room_money_off);
                tv_price.setTextColor(getColor(R.color.color_private_room_off));
            }
        });
        livePasswordDialog.show(getSupportFragmentManager(), "LivePasswordDialogFragment");
    }
    private void setPriceLive(){
        // The dialog opens on the current price, which requires livePrice to hold an integer
        // string.
        liveMoneyDialog = new LiveMoneyDialogFragment(this, Integer.parseInt(livePrice), new LiveMoneyDialogFragment.SetLivePriceCallback() {
            @Override
            public void setPrice(String money) {
                // A zero price returns to an open room and a positive one, e.g. "30", makes it
                // paid. Both paths clear the password, so a paid room never sends one.
                if(Integer.parseInt(money)==0){
                    room_type = 0;
                    password = "";
                    setLivePrice(money);
                    iv_private_lock.setImageResource(R.mipmap.create_room_lock_off);
                    tv_private_state.setTextColor(getColor(R.color.color_private_room_off));
                    iv_price.setImageResource(R.mipmap.create_room_money_off);
                    tv_price.setTextColor(getColor(R.color.color_private_room_off));
                    return;
                }
                if(Integer.parseInt(money)>0){
                    room_type = 2;//收费直播
                }
                password = "";
                setLivePrice(money);
                iv_private_lock.setImageResource(R.mipmap.create_room_lock_off);
                tv_private_state.setTextColor(getColor(R.color.color_private_room_off));
                iv_price.setImageResource(R.mipmap.create_room_money_on);
                tv_price.setTextColor(getColor(R.color.main_color));
            }
        });
        liveMoneyDialog.show(getSupportFragmentManager(), "LiveMoneyDialogFragment");
    }

    //选择直播类型
    private void doSelectType() {
        // Menu order defines the stored index: 0 for video, 1 for PPT.
        List<BottomMenuModel> models = new ArrayList<>();
        models.add(new BottomMenuModel("视频直播", getResources().getColor(R.color.color_333333)));
        models.add(new BottomMenuModel("PPT直播", getResources().getColor(R.color.color_333333)));
        UiHelper.showBottomColorMenuListDialog(CuckooLivePushSettingActivity.this, models, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                tv_select_type.setText(models.get(which).getName());
                selectLiveType = which;
            }
        }).build().show();
    }





    private LiveTypeDialogFragment liveTypeDialog;

    private LiveMoneyDialogFragment liveMoneyDialog;

    private String lid = "";

    private LivePasswordDialogFragment livePasswordDialog;

    public String getLivePassword() {
        return password;
    }

    public void setLivePassword(String password) {
        this.password = password;
    }

    public String getLivePrice() {
        return livePrice;
    }

    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }

    /**
     * Asks for page 1 of the cart list for lid and shows the total as a badge, hidden when it is
     * zero; a failed result leaves the badge unchanged.
     */
    private void requestGetCartNum() {
        CuckooApiUtils.getLiveCartGoodsList(1, lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String dataResult = resultUtils.getResult(response.body());
                if (dataResult != null) {
                    LiveGoodListBean liveGoodListBean = LiveGoodListBean.objectFromData(dataResult);
                    goodNum = liveGoodListBean.getTotal();
                    if (goodNum > 0) {
                        tv_cart_num.setVisibility(View.VISIBLE);
                        tv_cart_num.setText(String.valueOf(goodNum));
                    } else {
                        tv_cart_num.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    /**
     * Receives cart change events on the main thread; the body is empty, so the badge is refreshed
     * only in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(LiveCartChangeEvent messageEvent) {
    }

    @BindView(R.id.tv_cart_num)
    TextView tv_cart_num;

    /**
     * Normal mode switches locally at once, while politics mode first needs a server permission
     * check.
     */
    @OnClick({R.id.ll_normal_live, R.id.ll_news_live})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_normal_live:
                isNormalLive = true;
                line_normal_live.setVisibility(View.VISIBLE);
                line_news_live.setVisibility(View.INVISIBLE);
                tv_normal_live.setTextColor(getResources().getColor(R.color.white));
                tv_news_live.setTextColor(getResources().getColor(R.color.color_62_white));
                break;
            case R.id.ll_news_live:
                get_current_politics_live();
                break;
        }
    }

    /**
     * Switches to politics mode only when the server reports state "1"; any other state shows a
     * toast and keeps the current mode, and a request error shows the exception text.
     */
    public void get_current_politics_live(){
        CuckooApiUtils.get_current_politics_live(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                String result = stringCuckooApiResultUtils.getResult(response.body());
                if (result == null) {
                    return;
                }
                // The full body is parsed again into the bean once getResult has returned a
                // non-null result.
                CuckooUserIsPoliticsLiveBean cuckooUserIsPoliticsLiveBean = JSON.parseObject(response.body(), CuckooUserIsPoliticsLiveBean.class);
                String state = cuckooUserIsPoliticsLiveBean.getData().getState();
                if("1".equals(state)){
                    isNormalLive = false;
                    line_normal_live.setVisibility(View.INVISIBLE);
                    line_news_live.setVisibility(View.VISIBLE);
                    tv_normal_live.setTextColor(getResources().getColor(R.color.color_62_white));
                    tv_news_live.setTextColor(getResources().getColor(R.color.white));
                }else{
                    ToastUtil.showLongToast("您暂时没有开启时政直播的权限!");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showLongToast(response.getException().toString());
            }
        });
    }
}
