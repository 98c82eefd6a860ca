/*
 * Runs the broadcaster's side of a live room: it starts the camera push or the PPT (external
 * encoder) mode, shows the room's chat, gifts and audience, and ends the broadcast. Start data
 * arrives as an intent parcelable in initView; initData then joins the IM group, starts the
 * stream, loads the audience list, begins a 5 second heartbeat and creates the link-mic/PK
 * business object. IM traffic enters through the IMMessageMgr listener methods, which update the
 * top and content views. Link-mic and PK messages are handed to LiveCreaterBusiness, whose onBs*
 * callbacks open or close the dialogs here, and the button choices in those dialogs call back into
 * the business. liveType, isPushStarted, isBackCamera and the four beauty levels are shared
 * between the lifecycle methods, the menus and the SDK setup.
 */
package com.torvavex.douyin.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tillusory.tiui.TiPanelLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.JsonRequestLiveEndPush;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.CuckooLiveConversationDialogFragment;
import com.torvavex.douyin.dialog.CuckooLivePusherDialogFragment;
import com.torvavex.douyin.dialog.CuckooLiveUserManagerListDialogFragment;
import com.torvavex.douyin.dialog.GetRedPacketDialog;
import com.torvavex.douyin.dialog.LiveCartGoodListDialogFragment;
import com.torvavex.douyin.dialog.LiveChangeLiveTypeDialogFragment;
import com.torvavex.douyin.dialog.LiveGuardTableDialog;
import com.torvavex.douyin.dialog.LiveMoreMenuDialog;
import com.torvavex.douyin.dialog.LivePusherEndDialog;
import com.torvavex.douyin.dialog.LiveSendGonggaoDialogFragment;
import com.torvavex.douyin.dialog.LiveShareDialogFragment;
import com.torvavex.douyin.dialog.OpenRedPacketDialog;
import com.torvavex.douyin.event.EImOnNewMessages;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.LiveLinkMicGroupView;
import com.torvavex.douyin.lianmai.LiveLinkMicView;
import com.torvavex.douyin.lianmai.bussness.LiveCreaterBusiness;
import com.torvavex.douyin.lianmai.data.DataLinkMicInfoModel;
import com.torvavex.douyin.lianmai.dialog.CuckooLiveLianmaiDialogFragment;
import com.torvavex.douyin.lianmai.model.CustomMsgAcceptLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgApplyLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgBuyGuard;
import com.torvavex.douyin.lianmai.model.CustomMsgData;
import com.torvavex.douyin.lianmai.model.CustomMsgLiveAdsImg;
import com.torvavex.douyin.lianmai.model.CustomMsgRedPacket;
import com.torvavex.douyin.lianmai.model.CustomMsgRejectLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgStopLinkMic;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgAcceptPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgCancelPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRejectPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRequestPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStartPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStopPK;
import com.torvavex.douyin.lianmai.pk.model.view.LiveLinkMicPkView;
import com.torvavex.douyin.live.BaseRoom;
import com.torvavex.douyin.live.im.IMUtils;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.model.CuckooRequestStartLive;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.ui.liveview.CuckooRoomContentView;
import com.torvavex.douyin.ui.liveview.RoomLiveBottomView;
import com.torvavex.douyin.ui.liveview.RoomTopView;
import com.torvavex.douyin.utils.BGTimedTaskManage;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.common.widget.BeautySettingPannel;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements each view, dialog, timer and business callback interface so they all report back
 * here; liveRoom, room_top_view, room_bottom_view, etInput, imMessageMgr, lid and
 * customFirstLiveMsg are not declared in this class and are inherited from LiveActivity.
 */
public class CuckooLivePushActivity extends LiveActivity implements IMMessageMgr.IMMessageListener,
        RoomTopView.OnClickCallback,
        RoomLiveBottomView.OnClickCallback,
        BeautySettingPannel.IOnBeautyParamsChangeListener,
        CuckooRoomContentView.UtilsClickCallback,
        LivePusherEndDialog.ToMainListener,
        CuckooRoomContentView.MsgClickCallback, BGTimedTaskManage.BGTimeTaskRunnable, LiveCreaterBusiness.LiveCreaterBusinessCallback {
    /**
     * Intent extra keys read in initView; LIVE_START_INFO must carry a CuckooRequestStartLive,
     * because getParcelableExtra returns null when it is missing and initView then fails on
     * getLid.
     */
    public static final String LIVE_START_INFO = "LIVE_START_INFO";
    public static final String LIVE_TYPE = "LIVE_TYPE";//0视频。 1PPT
    /**
     * Beauty extras fall back to 5, 3, 2 and 0 when absent, the same values the matching fields
     * start with.
     */
    public static final String LIVE_BEAUTY_LEVEL = "LIVE_BEAUTY_LEVEL";
    public static final String LIVE_WHITENING_LEVEL = "LIVE_WHITENING_LEVEL";
    public static final String LIVE_RUDDY_LEVEL = "LIVE_RUDDY_LEVEL";
    public static final String LIVE_BEAUTY_STYLE = "LIVE_BEAUTY_STYLE";
    /**
     * When true, initLiveSDK switches the camera once after the preview starts and tells both room
     * views.
     */
    public static final String LIVE_BACK_CAMERA = "LIVE_BACK_CAMERA";
    @BindView(R.id.video_view)
    TXCloudVideoView video_view;
    @BindView(R.id.room_content_view)
    CuckooRoomContentView room_content_view;
    @BindView(R.id.layoutFaceBeauty)
    BeautySettingPannel mBeautyPannelView;
    /**
     * Start payload shared by almost every method: it supplies lid, group id, push URL, anchor
     * user id, share image and guard count; onMsgBuyGuard writes the guard count back into it.
     */
    private CuckooRequestStartLive cuckooRequestStartLive;
    private LiveSendGonggaoDialogFragment liveSendGonggaoDialogFragment;
    /**
     * Besides choosing video or PPT at start, it decides whether onResume/onPause touch the
     * pusher, and the change-live-type dialog rewrites it.
     */
    private int liveType = 0;// 0视频。 1PPT

    /**
     * The four levels are always sent together to setBeautyFilter, so each beauty change resends
     * the other three stored values instead of resetting them.
     */
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    private int mBeautyStyle = 0;
    private boolean mIsPlayACC = false;
    /**
     * Both views are looked up in initView, get their callbacks in initLinkMicGroupView and have
     * those callbacks cleared again in onDestroy.
     */
    private LiveLinkMicGroupView mLinkMicGroupView;
    private LiveLinkMicPkView livePKView;//左右pk模式
    /**
     * Waiting dialog for an outgoing link-mic request; showApplyLinkMicDialog hides the old one
     * and replaces it on each call.
     */
    private ConfirmDialog mDialogApplyLinkMic;//申请连麦dialog
    /**
     * Waiting dialog for an outgoing PK request, managed by showApplyPKDialog and
     * dismissApplyPKDialog.
     */
    private ConfirmDialog mDialogApplyPK;
    /**
     * Dialogs for link-mic and PK requests received from others, each rebuilt per request.
     */
    private CuckooLiveLianmaiDialogFragment mDialogReceiveApplyLinkMic;
    private CuckooLiveLianmaiDialogFragment mDialogReceiveApplyPK;
    private LiveMoreMenuDialog liveMoreMenuDialog;
    /**
     * Heartbeat timer, created in initView, started in initData and stopped in onDestroy.
     */
    private BGTimedTaskManage bgTimedTaskManage;
    private LiveCartGoodListDialogFragment liveCartGoodListDialogFragment;
    //连麦
    private LiveCreaterBusiness liveCreaterBusiness;
    private LiveGuardTableDialog liveBuyGuardFragment;
    private String mAccUrl;//加速流

    /**
     * Set to true only in the push success callback and never reset in this class; setVideoPush
     * uses it to resume instead of starting a second push, and setPPT uses it to decide whether
     * there is anything to pause.
     */
    private boolean isPushStarted = false;

    /**
     * Toggled by both camera-switch handlers and pushed to both room views so their icons stay in
     * step with the pusher.
     */
    private boolean isBackCamera;

    /**
     * Filled from the close-live response; it stays null when the result check fails, which makes
     * finifhLive go straight to the main screen.
     */
    private JsonRequestLiveEndPush.DataBean data;//直播结束内容

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_live_push;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        // Runs the base setup first so the inherited views and fields used below are available.
        super.initView();

        getTopBar().setVisibility(View.GONE);

        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        cuckooRequestStartLive = intent.getParcelableExtra(LIVE_START_INFO);

        liveType = intent.getIntExtra(LIVE_TYPE, 0);
        // Stores the room id in the inherited lid field, which onClickDeleteAds later reads.
        this.lid = cuckooRequestStartLive.getLid();
        String is_shop = cuckooRequestStartLive.getIs_shop();
        room_bottom_view.setIsShop(is_shop);
        room_content_view.setCreaterId("" + cuckooRequestStartLive.getUser_id());
        room_top_view.setAvatar(CuckooModelUtils.getUserInfoModel().getHeadpic());
        room_top_view.setNickname(CuckooModelUtils.getUserInfoModel().getNickname());
        // The viewer count starts at "0" and is replaced by the show_num of later user enter and
        // leave messages.
        room_top_view.setLiveNum("0", CuckooApplication.getInstance().getCity());
        room_top_view.setLiveUserId(CuckooModelUtils.getUserInfoModel().getUid());
        // The top bar shows the current user's own profile, so the follow button is hidden.
        room_top_view.setFollowBtnStatus(View.GONE);
        room_top_view.setLiveGuard(cuckooRequestStartLive.getGuard_count());
        mLinkMicGroupView = (LiveLinkMicGroupView) findViewById(R.id.view_link_mic_group);
        livePKView = (LiveLinkMicPkView) findViewById(R.id.view_link_mic_pk);

        // Intent values override the field defaults; they are applied to the SDK in initLiveSDK.
        mBeautyLevel = intent.getIntExtra(LIVE_BEAUTY_LEVEL, 5);
        mWhiteningLevel = intent.getIntExtra(LIVE_WHITENING_LEVEL, 3);
        mRuddyLevel = intent.getIntExtra(LIVE_RUDDY_LEVEL, 2);
        mBeautyStyle = intent.getIntExtra(LIVE_BEAUTY_STYLE, 0);
        isBackCamera = intent.getBooleanExtra(LIVE_BACK_CAMERA, false);

        bgTimedTaskManage = new BGTimedTaskManage();

        room_top_view.setOnClickCallback(this);

        room_bottom_view.setOnClickCallback(this);
        room_bottom_view.setUserStatus(1);
        room_content_view.showHongbao(false);
        // Puts the content view in anchor/admin mode and routes its tool and message clicks to
        // this activity.
        room_content_view.setIsAdminOrCreater(true);
        room_content_view.setUtilsClickCallback(this);
        room_content_view.setMsgClickCallback(this);
        // From here on, IM callbacks such as onLiveTextMessage and onMsgApplyLinkMic arrive in
        // this activity.
        imMessageMgr.setIMMessageListener(this);

        //第一条公告广播
        room_content_view.addCustomMsg(customFirstLiveMsg);

        // With a non-empty beauty SDK key in the init data, the full-screen Ti panel is overlaid
        // and the built-in beauty entry is hidden; otherwise the built-in entry stays visible.
        if (!TextUtils.isEmpty(CuckooApplication.getInitBean().getBogokj_beauty_sdk_key())) {
            initBogoBeautySdk();
            room_content_view.setBeautyVisibility(View.GONE);
        } else {
            room_content_view.setBeautyVisibility(View.VISIBLE);
        }

        mBeautyPannelView.setBeautyParamsChangeListener(this);
        // The panel hides itself on close; onClickBeauty is the only place that shows it again.
        mBeautyPannelView.setBeautyDialogCloseListener(()->mBeautyPannelView.setVisibility(View.GONE));

        //点击发送
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the keyboard's send action is handled; every path returns false, so the
                // event is not marked as consumed.
                if (id == EditorInfo.IME_ACTION_SEND) {
                    //进行发送消息的动作
                    // 判空
                    if (TextUtils.isEmpty(etInput.getText().toString())) {
                        ToastUtil.showShortToast("请输入要发送的内容");
                        return false;
                    }
                    // Sends using the room id; the actual sending and clearing of the input are
                    // done by the inherited onClickSendMsg.
                    onClickSendMsg(cuckooRequestStartLive.getLid());
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // The order matters: the IM group is joined before the stream starts, and
        // liveCreaterBusiness is created only after the heartbeat, so link-mic callbacks before
        // this point would find it null.
        joinGroup(cuckooRequestStartLive.getGroup_id());
        initLiveSDK();

        // Loads the audience list with false as the second argument; onClickUserListBtn makes the
        // same call with true.
        getRemberList(cuckooRequestStartLive.getLid(), false, CuckooModelUtils.getUserInfoModel().getUid());
        startHeartHandel();//开始心跳

        liveCreaterBusiness = getCreaterBusiness(cuckooRequestStartLive.getLid(), cuckooRequestStartLive.getGroup_id());
        liveCreaterBusiness.setBusinessCallback(this);

        initLinkMicGroupView();
    }

    //初始化直播sdk
    private void initLiveSDK() {
        // A push URL rejected by checkPushUrl closes the activity with finish() and skips all SDK
        // setup; initData still continues with its remaining calls.
        if (CuckooLiveUtils.checkPushUrl(cuckooRequestStartLive.getPush_rtmp())) {
            String push_rtmp = cuckooRequestStartLive.getPush_rtmp();
            // PPT mode skips the camera preview and only shows the address dialog; at launch
            // isPushStarted is still false, so setPPT has nothing to pause.
            if (liveType == 1) {
                setPPT();
            } else {
                liveRoom.startLocalPreview(video_view);
                startLivePush(push_rtmp);
            }

            if (liveRoom != null) {
                // Applies the stored style and levels, whichever mode was chosen.
                liveRoom.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                if (isBackCamera) {
                    // switchCamera toggles, so it is called only when the extra asked for the back
                    // camera, and both views are told about it.
                    liveRoom.getTXLivePusher().switchCamera();
                    room_content_view.setIsBackCamera(isBackCamera);
                    room_top_view.setIsBackCamera(isBackCamera);
                }
            }
        } else {
            finish();
        }
    }


    /**
     * Starts the RTMP push of the local preview; on failure it only logs, so isPushStarted stays
     * false and a later setVideoPush tries a full start again.
     */
    public void startLivePush(String pushURL) {
        Log.e("pushURL", "pushURL=" + pushURL);
        liveRoom.startPushStream(pushURL, 2, new BaseRoom.PusherStreamCallback() {
            @Override
            public void onError(int errCode, String message) {
                Log.e("startPushStream", "errCode=" + errCode);
            }

            @Override
            public void onSuccess() {
                // Marks the push as running before the pusher config is adjusted.
                isPushStarted = true;
                if (liveRoom.getTXLivePusher() != null) {
                    TXLivePushConfig config = liveRoom.getTXLivePusher().getConfig();
                    // Reads the current config, changes the GOP to 5 and sets the image shown
                    // while paused, then writes the config back so the other settings are kept.
                    config.setVideoEncodeGop(5);
                    config.setPauseImg(BitmapFactory.decodeResource(getResources(), R.mipmap.creater_leave));
                    liveRoom.getTXLivePusher().setConfig(config);
                }
                // Registers this push URL as the main stream for later stream mixing during
                // link-mic.
                liveRoom.getmStreamMixturer().setMainVideoStream(pushURL);
            }
        });
    }

    /**
     * 视频推流
     */
    private void setVideoPush() {
        // Sets the pause image and pause time before resuming, undoing the pause time of 1 that
        // setPPT applies.
        liveRoom.setPauseImage(R.mipmap.creater_leave);
        liveRoom.setPauseTiem(300);

        // Coming back from PPT mode, a push that was already running is only resumed; if the room
        // started in PPT mode, this is the first real push, so the preview and push are started
        // from scratch.
        if (isPushStarted) {
            liveRoom.resumePusher();
        } else {
            liveRoom.startLocalPreview(video_view);
            startLivePush(cuckooRequestStartLive.getPush_rtmp());
        }
    }

    /**
     * 推流改为ppt:修改主播缓存时间，暂停推流，返回推流地址弹窗
     */
    private void setPPT() {
        //暂停推流
        if (isPushStarted) {
            // A pause time of 1 is set before pausing; setVideoPush puts back 300 when returning
            // to video.
            liveRoom.setPauseTiem(1);
            liveRoom.pausePusher();
            LogUtils.i("暂停推流，切换为PPT");
        }

        // The dialog cannot be cancelled and has only the copy button; copying puts the push URL
        // on the system clipboard for the external encoder.
        new ConfirmDialog(this).setTitle("请在OBS客户端输入以下直播地址")
                .setContent(cuckooRequestStartLive.getPush_rtmp())
                .setCancelable(false)
                .setBtnLineVisible(false)
                .setLefttButtonVisible(false)
                .setRightButton("复制")
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", cuckooRequestStartLive.getPush_rtmp()));
                        ToastUtil.showLongToast(getString(R.string.clip_tip));
                    }

                    @Override
                    public void onClickLeft() {

                    }
                }).show();
    }

    @Override
    protected void onJoinGroupSuccess() {

    }

    private void initBogoBeautySdk() {
        // Builds the beauty panel on liveRoom's Ti SDK manager and adds it full-screen over the
        // existing layout.
        View view = new TiPanelLayout(this).init(liveRoom.getTiSDKManager());
        addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBackPressed() {
        // Back never closes the room directly; it goes through the same end-live confirmation as
        // the close buttons.
        exitRoom();
    }

    private void exitRoom() {
        // The right button ends the live: it shows a wait dialog, releases the content view, stops
        // every link-mic user and the PK, leaves the IM group and then asks the server to close
        // the room.
        new ConfirmDialog(this).setContent("确定结束直播?").setContentTextBold()
                .setContentTextColor(getColor(R.color.color_333333)).setContentTextSizeSp(20)
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        CuckooDialogHelp.showWaitTextDialog(CuckooLivePushActivity.this, getString(R.string.quiting));
                        room_content_view.onDestroy();
                        destoryLianmai();//断开连麦
                        stopPk();
                        quiteGrop(cuckooRequestStartLive.getGroup_id());
                        CuckooApiUtils.requestDoCloseLive(cuckooRequestStartLive.getGroup_id(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("parseMessage 主播退出直播间", response.body());
                                CuckooDialogHelp.hideWaitDialog();
                                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                                // The full end-of-live model is parsed only when the generic
                                // result check returns a value; otherwise data keeps its previous
                                // value, which is null on the first attempt.
                                if (stringCuckooApiResultUtils.getResult(response.body()) != null) {
                                    JsonRequestLiveEndPush jsonRequestLiveEndPush = JSON.parseObject(response.body(), JsonRequestLiveEndPush.class);
                                    data = jsonRequestLiveEndPush.getData();
                                }

                                finifhLive(data);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // On a network error only the wait dialog is hidden; the activity
                                // stays open even though the group was already left.
                                super.onError(response);
                                CuckooDialogHelp.hideWaitDialog();
                            }
                        });

                    }

                    @Override
                    public void onClickLeft() {

                    }
                }).show();
    }

    /**
     * Shows the end summary when data is present and the activity is not finishing; otherwise it
     * opens the main screen and finishes. The dialog reports back through onToMainListener and
     * onToShareListener.
     */
    private void finifhLive(JsonRequestLiveEndPush.DataBean data) {
        if (this == null) return;
        if (isFinishing() || data == null) {
            Intent startIntent = new Intent(this, CuckooMainActivity.class);
            startActivity(startIntent);
            finish();
        } else {
            LivePusherEndDialog livePusherEndDialog = new LivePusherEndDialog(this, data);
            livePusherEndDialog.show(getSupportFragmentManager(), "");
            livePusherEndDialog.setToMainListener(this);
        }

    }


    /**
     * ButterKnife binds both ids; a tap on the content area dismisses the text input.
     */
    @OnClick({R.id.iv_send, R.id.room_content_view})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                // 发送
                Log.e("iv_send", "1");
                onClickSendMsg(cuckooRequestStartLive.getLid());
                break;
            case R.id.room_content_view:
                hideInputView();
                break;
        }
    }

    private void hideInputView() {
        //隐藏此处输入框
        hideInputLl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Background music resumes in both modes, but the pusher is resumed only in video mode, so
        // a PPT room stays paused.
        liveRoom.resumeBGM();
        if (liveType == 0) {
            liveRoom.resumePusher();
        }
        // The screen is kept on only while the activity is in the foreground; onPause clears the
        // flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: only video mode pauses the pusher.
        if (liveType == 0) {
            liveRoom.pausePusher();
        }
        liveRoom.pauseBGM();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the heartbeat first so no further heartbeat requests are sent for a room being
        // torn down.
        stopHeartHandel();

        mLinkMicGroupView.onDestroy();
        livePKView.onDestroy();
        // Clears the view callbacks so late link-mic or PK events cannot reach this activity after
        // destroy.
        mLinkMicGroupView.setLiveLinkMicGroupViewCallback(null);
        livePKView.setLiveLinkMicGroupViewCallback(null);
        EventBus.getDefault().unregister(this);
        // Leaves the IM group here as well, which covers exits that do not go through exitRoom.
        quiteGrop(cuckooRequestStartLive.getGroup_id());
    }

    @Override
    public void onGroupTextMessage(String groupID, String userID, String nickName, String headPic, String text) {
        LogUtils.d("IM Text Message", text);
    }

    @Override
    public void onGroupCustomMessage(String groupID, String userID, String data) {
        LogUtils.d("IM Custom Message", data);
    }

    @Override
    public void onLiveTextMessage(CustomLiveMsg customLiveMsg) {
        room_content_view.addCustomMsg(customLiveMsg);
    }

    @Override
    public void onLiveGiftMessage(CustomLiveGiftMsg customLiveGiftMsg) {
        room_content_view.addCustomMsg(customLiveGiftMsg);
        // is_animated is read as text and converted; only the value 2 also plays an SVGA
        // animation, while every gift goes into the chat and gift display.
        int isAnimated = CuckooStringUtils.toInt(customLiveGiftMsg.getInfo().getIs_animated());
        if (isAnimated == 2) {
            room_content_view.addSvgaMsg(customLiveGiftMsg);
        }
        room_content_view.addGift(customLiveGiftMsg);
        // The anchor's income shown in the top bar is replaced by the gift's running total, not
        // added to.
        room_top_view.setLiveMoney(customLiveGiftMsg.getInfo().getTotal_num());
    }

    @Override
    public void onUserInMessage(CustomLiveMsg msg) {
        // show_num from the server replaces the displayed viewer count.
        room_top_view.setLiveNum(msg.getShow_num(), CuckooApplication.getInstance().getCity());
        // An entrance animation plays only when the user has a non-empty car SVGA, and a special
        // enter banner only when is_guard is 1.
        if (!TextUtils.isEmpty(msg.getInfo().getCar_svga())) {
            room_content_view.addSvgaMsg(msg);
        }

        if (msg.getInfo().getIs_guard() == 1) {
            room_content_view.addUserEnterMsg(msg);
        }

        // The sender's uid and avatar are added to the audience avatars; onUserOutMessage removes
        // them with the same two fields.
        CuckooUserListInfoBean user = new CuckooUserListInfoBean();
        user.setHeadpic(msg.getSender().getHeadpic());
        user.setUid(msg.getSender().getUid());
        room_top_view.insertUser(user);

        // The server description replaces the text before the message is shown in chat.
        msg.setText(msg.getDesc());
        room_content_view.addCustomMsg(msg);
    }

    @Override
    public void onUserOutMessage(CustomLiveMsg msg) {
        room_top_view.setLiveNum(msg.getShow_num(), CuckooApplication.getInstance().getCity());

        CuckooUserListInfoBean user = new CuckooUserListInfoBean();
        user.setHeadpic(msg.getSender().getHeadpic());
        user.setUid(msg.getSender().getUid());
        room_top_view.delUser(user);
    }

    @Override
    public void onAdminMessage(CustomLiveMsg msg) {
        CustomLiveMsg.InfoModel info = msg.getInfo();
        // Admin notices are shown only when they name the current user's uid.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(info.getUid())) {
            msg.setText(msg.getDesc());
            room_content_view.addCustomMsg(msg);
        }
    }

    @Override
    public void onBarrageMessage(CustomLiveMsg msg) {
        // Barrage messages go to the top view, not the chat list, and also carry the updated
        // income total.
        room_top_view.addInRoomMsg(msg);
        msg.setText(msg.getText());
        room_top_view.setLiveMoney(msg.getInfo().getTotal_num());
    }

    @Override
    public void onBnnedMessage(CustomLiveMsg msg) {
    }

    @Override
    public void onLiveCloseMessage(CustomLiveMsg msg) {
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDebugLog(String msg) {

    }

    @Override
    public void onGroupDestroyed(String groupID) {

    }

    @Override
    public void onGoOutMessage(CustomLiveMsg customLiveMsg) {
    }

    @Override
    public void onBannedFinishListener() {

    }

    /**
     * Both close entry points share exitRoom, so ending the live always asks for confirmation.
     */
    @Override
    public void onClickCloseBtn() {
        exitRoom();
    }

    @Override
    public void onClickClose() {
        exitRoom();
    }

    @Override
    public void onClickGuard() {
        // Opens the guard list for this room with the anchor id, group id, "0" and false.
        liveBuyGuardFragment = new LiveGuardTableDialog(this, cuckooRequestStartLive.getLid(), cuckooRequestStartLive.getUser_id() + "", cuckooRequestStartLive.getGroup_id(), "0", false);
        liveBuyGuardFragment.show(getSupportFragmentManager(), "LiveGuardTableDialog");
    }

    @Override
    public void onClickMoreLive() {
        // The anchor's top bar hides the "more live" entry (RoomTopView.setLiveUserId), so there is no list to open.
    }

    @Override
    public void onClickHeadAvatarBtn() {
        // Profile lookup for the anchor passes "1" and the current user as the viewer.
        requestGetUserData(cuckooRequestStartLive.getUser_id() + "", "1", CuckooModelUtils.getUserInfoModel().getUid(), cuckooRequestStartLive.getLid());
    }

    @Override
    public void onClickUserAvatarBtn(String userId) {
        // For an audience member, "0" and the anchor id are passed instead.
        requestGetUserData(userId, "0", String.valueOf(cuckooRequestStartLive.getUser_id()), cuckooRequestStartLive.getLid());
    }

    @Override
    public void onClickUserListBtn() {
        // Same audience request as in initData, but with true as the second argument.
        getRemberList(cuckooRequestStartLive.getLid(), true, CuckooModelUtils.getUserInfoModel().getUid());
    }

    @Override
    public void onClickMoneyRankBtn() {
        RankListActivity.start(this, cuckooRequestStartLive.getLid());
    }

    @Override
    public void onClickShowInput(View view) {
        showInputLl();
    }

    @Override
    public void onClickLiveMoreMenu() {
        // The menu is built with true as its second argument and a callback per menu entry.
        liveMoreMenuDialog = new LiveMoreMenuDialog(this, true, new LiveMoreMenuDialog.OnClickMoreMenuCallback() {
            @Override
            public void onClickShare() {
                onClickLiveShare();
            }

            @Override
            public void onClickChangeLiveType() {
                LiveChangeLiveTypeDialogFragment liveChangeLiveTypeDialogFragment = new LiveChangeLiveTypeDialogFragment(CuckooLivePushActivity.this, liveType, new LiveChangeLiveTypeDialogFragment.OnChangeLiveTypeListener() {
                    @Override
                    public void onChangeLiveType(int position) {
                        // Choosing the current mode does nothing; otherwise the mode is stored
                        // first, so onResume/onPause already follow the new mode. Going from PPT
                        // to video calls setVideoPush, which resumes or starts the push depending
                        // on isPushStarted.
                        if (liveType == position) {
                            return;
                        }
                        liveType = position;

                        if (liveType == 0) {
                            setVideoPush();
                        } else {
                            setPPT();
                        }
                    }
                });
                liveChangeLiveTypeDialogFragment.show(getSupportFragmentManager(), "LiveChangeLiveTypeDialogFragment");
            }

            @Override
            public void onClickLiveImg() {
                // Starts the inherited image picker with 1 and false for the live cover.
                doSelectImage(1, false);
            }

            @Override
            public void onClickManager() {
                CuckooLiveUserManagerListDialogFragment cuckooLiveUserManagerListDialogFragment = new CuckooLiveUserManagerListDialogFragment(CuckooLivePushActivity.this, cuckooRequestStartLive.getLid(), cuckooRequestStartLive.getUser_id() + "");
                cuckooLiveUserManagerListDialogFragment.show(getSupportFragmentManager(), "CuckooLiveUserManagerListDialogFragment");
            }

            @Override
            public void onClickClear() {
                // Clears only the local chat list.
                room_content_view.clearMsgList();
            }

            @Override
            public void onClickReport() {

            }
        });
        liveMoreMenuDialog.show(getSupportFragmentManager(), "LiveMoreMenuDialog");
    }

    @Override
    public void onClickLiveShop() {
        // Opens the goods list for this room with false as the second argument.
        liveCartGoodListDialogFragment = new LiveCartGoodListDialogFragment(this, false, cuckooRequestStartLive.getLid());
        liveCartGoodListDialogFragment.show(getSupportFragmentManager(), "LiveCartGoodListDialogFragment");
    }

    @Override
    public void onClickLiveShare() {
        toSahreDialog();
    }

    private void toSahreDialog() {
        // The share link is the configured share URL plus "?lid=" and the room id; for a room with
        // lid 88 the query ends "?lid=88", and the same link is passed on to the screenshot share.
        final String live_broadcas_url = CuckooApplication.getInitBean().getVue_url().getShare_live_url();
        ShareDialogBean shareDialogBean = new ShareDialogBean("", live_broadcas_url + "?lid=" + cuckooRequestStartLive.getLid(), "分享直播间", cuckooRequestStartLive.getLive_image());
        LiveShareDialogFragment liveShareDialogFragment = new LiveShareDialogFragment(shareDialogBean);
        liveShareDialogFragment.setCutImgClickListener(new LiveShareDialogFragment.CutImgClickListener() {
            @Override
            public void onCutImgClickListener() {
                popShotSrceenDialog(String.valueOf(cuckooRequestStartLive.getUser_id()), CuckooModelUtils.getUserInfoModel().getNickname(), cuckooRequestStartLive.getLid(), live_broadcas_url + "?lid=" + cuckooRequestStartLive.getLid());
            }
        });
        liveShareDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClickLiveLatter() {
        CuckooLiveConversationDialogFragment cuckooLiveConversationDialogFragment = new CuckooLiveConversationDialogFragment(this);
        cuckooLiveConversationDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClickSendRedPacket() {

    }

    @Override
    public void onClickShowGiftDialog(View view) {

    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        // Each key changes one beauty setting; keys 9 and anything not listed are ignored, and
        // every branch skips the SDK when liveRoom is null.
        switch (key) {
            case 0:
                if (liveRoom != null)
                    liveRoom.setExposureCompensation(params.mExposure);
                break;
            case 1:
                // Style and level are stored before sending, so later changes to whitening or
                // ruddiness reuse them.
                mBeautyStyle = params.mBeautyStyle;
                mBeautyLevel = params.mBeautyLevel;
                if (liveRoom != null)
                    liveRoom.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                break;
            case 2:
                mWhiteningLevel = params.mWhiteLevel;
                if (liveRoom != null)
                    liveRoom.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                break;
            case 3:
                if (liveRoom != null)
                    liveRoom.setFaceSlimLevel(params.mFaceSlimLevel);
                break;
            case 4:
                if (liveRoom != null)
                    liveRoom.setEyeScaleLevel(params.mBigEyeLevel);
                break;
            case 5:
                if (liveRoom != null)
                    liveRoom.setFilter(params.mFilterBmp);
                break;
            case 8:
                if (liveRoom != null)
                    liveRoom.setGreenScreenFile(params.mGreenFile);
                break;
            case 14:
                if (liveRoom != null)
                    liveRoom.setFaceShortLevel(params.mFaceShortLevel);
                break;
            case 13:
                if (liveRoom != null)
                    liveRoom.setFaceVLevel(params.mFaceVLevel);
                break;
            case 12:
                if (liveRoom != null)
                    liveRoom.setChinLevel(params.mChinSlimLevel);
                break;
            case 11:
                if (liveRoom != null)
                    liveRoom.setNoseSlimLevel(params.mNoseScaleLevel);
                break;
            case 6:
                if (liveRoom != null)
                    liveRoom.setSpecialRatio(params.mFilterMixLevel / 10.f);
                break;
            case 7:
                if (liveRoom != null)
                    liveRoom.setMotionTmpl(params.mMotionTmplPath);
                break;
            case 10:
                // Ruddiness is stored and sent with the three other stored values, as in cases 1
                // and 2.
                mRuddyLevel = params.mRuddyLevel;
                if (liveRoom != null)
                    liveRoom.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                break;
        }
    }

    @Override
    public void onClickBeauty() {
        // Shows the built-in panel; its close listener hides it again.
        mBeautyPannelView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickCamera() {
        // Toggles the pusher camera and inverts the local flag, so both stay matched as long as no
        // other code switches the camera.
        liveRoom.getTXLivePusher().switchCamera();
        isBackCamera = !isBackCamera;
        room_content_view.setIsBackCamera(isBackCamera);
        room_top_view.setIsBackCamera(isBackCamera);
    }

    @Override
    public void onClickSwitchCamera() {
        // Same toggle as onClickCamera, reached from the other switch button.
        liveRoom.getTXLivePusher().switchCamera();
        isBackCamera = !isBackCamera;
        room_content_view.setIsBackCamera(isBackCamera);
        room_top_view.setIsBackCamera(isBackCamera);
    }

    @Override
    public void onClickLiveLight(boolean isOpen) {
        // turnOnFlashLight returns false when the flash cannot be used; the toast says it is
        // unavailable with the front camera.
        boolean result = liveRoom.getTXLivePusher().turnOnFlashLight(isOpen);
        if (!result) {
            ToastUtil.showShortToast("前摄像头使用状态下无法开启闪光灯");
        }
    }

    @Override
    public void onClickMusic() {
        ToastUtils.showShort("开发中");
    }

    @Override
    public void onClickVoice(boolean isOpen) {
        // Passes the toggle state straight to setMute.
        liveRoom.setMute(isOpen);
    }

    @Override
    public void onClickLight(boolean isOpen) {
        boolean result = liveRoom.getTXLivePusher().turnOnFlashLight(isOpen);
        if (!result) {
            ToastUtil.showShortToast("前摄像头使用状态下无法开启闪光灯");
        }
    }

    @Override
    public void onClickMirror(boolean isOpen) {
        // Passes the toggle state straight to the pusher's mirror setting.
        liveRoom.getTXLivePusher().setMirror(isOpen);
    }

    @Override
    public void onClickSendGonggao() {
        liveSendGonggaoDialogFragment = new LiveSendGonggaoDialogFragment(this, cuckooRequestStartLive.getLid(), new LiveSendGonggaoDialogFragment.ClickSendGongGao() {
            @Override
            public void onSendGonggao(String gongGao) {
                // The notice is built as a type 72 message, added to the local chat at once and
                // then sent to the group with no send callback, so a failed send is not reported.
                CustomLiveMsg customLiveMsg = new CustomLiveMsg();
                customLiveMsg.setType(72);
                customLiveMsg.setText(gongGao);
                room_content_view.addCustomMsg(customLiveMsg);
                IMMessageMgr.sendMsgGroup(cuckooRequestStartLive.getGroup_id(), customLiveMsg, null);
            }
        });
        liveSendGonggaoDialogFragment.show(getSupportFragmentManager(), "LiveSendGonggaoDialogFragment");
    }

    @Override
    public void onClickDeleteAds() {
        // Deletes the room's ad image on the server using the inherited lid; the check result is
        // not used and the local ad is not cleared here.
        CuckooApiUtils.del_ad(this.lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                stringCuckooApiResultUtils.getSimpleCheckResult(response.body());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onToMainListener() {
        Intent startIntent = new Intent(this, CuckooMainActivity.class);
        startActivity(startIntent);
        finish();
    }

    @Override
    public void onToShareListener() {
        toSahreDialog();
    }

    @Override
    public void onClickMsgNickName(String userId) {
        // Tapping a chat nickname first asks whether that user is an admin of this room, with
        // false as the last argument.
        getUserIsAdmin(userId, cuckooRequestStartLive.getLid() + "", CuckooModelUtils.getUserInfoModel().getUid(), false);
    }

    @Override
    public void onC2CCustomMessage(String fromID, String ext, String customMsg) {

    }

    /**
     * EventBus delivers this on the main thread, so the unread badge can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEventThread(EImOnNewMessages eImOnNewMessages) {
        //更新底部消息未读数量
        initUnReadMessage();
    }

    private void initUnReadMessage() {
        int unReadMessageCount = IMUtils.getIMUnReadMessageCount();

        room_bottom_view.setUnReadMsgTv(unReadMessageCount);

    }

    //开始心跳
    public void startHeartHandel() {
        // The heartbeat fires every 5000 ms and calls onRunTask each time; true is passed to
        // startRunnable.
        bgTimedTaskManage.setTime(5000L);
        bgTimedTaskManage.setTimeTaskRunnable(this);
        bgTimedTaskManage.startRunnable(true);
    }

    @Override
    public void onRunTask() {
        // Reports that the room is alive; the response is ignored, so a failed heartbeat is not
        // retried until the next tick.
        CuckooApiUtils.heartLive(CuckooModelUtils.getUserInfoModel().getToken(), cuckooRequestStartLive.getLid() + "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    //结束心跳
    public void stopHeartHandel() {
        if (bgTimedTaskManage != null) {
            bgTimedTaskManage.stopRunnable();
        }
    }

    private void initLinkMicGroupView() {
        // Link-mic view callbacks: tapping a guest asks to end that guest's link-mic, its first
        // decoded frame starts stream mixing and a dropped playback stops that guest's link-mic.
        mLinkMicGroupView.setLiveLinkMicGroupViewCallback(new LiveLinkMicGroupView.LiveLinkMicGroupViewCallback() {
            @Override
            public void onClickView(final LiveLinkMicView view) {
                ToastUtils.showShort("click");
                new MaterialDialog.Builder(CuckooLivePushActivity.this)
                        .title("是否关闭连麦?")
                        .content("")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Stops this guest with true, unlike the false used on disconnect,
                                // then resets the whole link-mic layout.
                                liveCreaterBusiness.stopLinkMic(view.getUserId(), true);
                                mLinkMicGroupView.resetAllView();
                            }
                        }).show();
            }

            @Override
            public void onPlayRecvFirstFrame(String userId) {
                //接收连麦播放首帧
                Log.e("setLinkMicInfopull", "" + userId);
                // Mixing is requested only after the guest's first frame arrives, with the room id
                // and the guest's user id.
                liveCreaterBusiness.requestMixStream(cuckooRequestStartLive.getLid(), userId);
            }

            @Override
            public void onPlayDisconnect(String userId) {
                liveCreaterBusiness.stopLinkMic(userId, false);
            }

            @Override
            public void onPushStart(LiveLinkMicView view) {

            }
        });

        // In the PK view only a tap is handled; it asks for confirmation and then calls stopPk.
        livePKView.setLiveLinkMicGroupViewCallback(new LiveLinkMicPkView.LiveLinkMicGroupViewCallback() {
            @Override
            public void onClickView(final LiveLinkMicView view) {
                //连麦大屏
                new MaterialDialog.Builder(CuckooLivePushActivity.this)
                        .title("是否关闭pk?")
                        .content("")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> stopPk()).show();

            }

            @Override
            public void onPlayRecvFirstFrame(String userId) {

            }

            @Override
            public void onPlayDisconnect(String userId) {

            }

            @Override
            public void onPushStart(LiveLinkMicView view) {

            }
        });
    }

    /**
     * 管理员或者主播退出时 停止所有连麦
     */
    private void destoryLianmai() {
        // Stops each user in the link-mic view with true; an empty list does nothing.
        List<String> allUser = mLinkMicGroupView.getAllUser();
        for (int i = 0; i < allUser.size(); i++) {
            liveCreaterBusiness.stopLinkMic(allUser.get(i), true);
        }
    }

    /**
     * 申请连麦消息
     */
    @Override
    public void onMsgApplyLinkMic(CustomMsgApplyLinkMic msg) {
        // The business decides how to react to the request, and its callbacks such as
        // onBsCreaterShowReceiveApplyLinkMic drive the UI.
        liveCreaterBusiness.onMsgApplyLinkMic(msg);
    }

    /**
     * 同意连麦消息
     */
    @Override
    public void onMsgAcceptLinkMic(CustomMsgAcceptLinkMic msg) {

    }

    /**
     * 拒绝连麦消息
     */
    @Override
    public void onMsgRejectLinkMic(CustomMsgRejectLinkMic msg) {

    }

    /**
     * 广告图片
     */
    @Override
    public void onCustomMsgLiveAdsImg(CustomMsgLiveAdsImg msg) {
        // An ad for another room, or one arriving without the content view, is ignored.
        if (this.room_content_view != null &&
                msg.getInfo().getRoom_id().equals(cuckooRequestStartLive.getLid())) {
            this.room_content_view.setAdsImg(msg.getInfo().getAd_img());
        }
    }

    /**
     * 红包
     */
    @Override
    public void onMsgRedPacket(CustomMsgRedPacket msg) {

        // Red packets for other rooms are dropped; otherwise the receive dialog opens and, when
        // the packet is opened, the open dialog shows the same info.
        if (!msg.getRoom_id().equals(cuckooRequestStartLive.getLid())) return;

        new GetRedPacketDialog(msg.getInfo(), new GetRedPacketDialog.OnOpenRedPacketLister() {
            @Override
            public void openRedPacket() {
                OpenRedPacketDialog openRedPacketDialog = new OpenRedPacketDialog(msg.getInfo(), CuckooLivePushActivity.this);
                openRedPacketDialog.show(getSupportFragmentManager(), "OpenRedPacketDialog");
            }
        }).show(getSupportFragmentManager(), "GetRedPacketDialog");
    }

    /**
     * 购买守护
     */
    @Override
    public void onMsgBuyGuard(CustomMsgBuyGuard msg) {
        // The count is kept locally: with 3 guards, a purchase message stores and shows 4, so the
        // next purchase builds on 4.
        int guard_count = cuckooRequestStartLive.getGuard_count();
        guard_count++;
        cuckooRequestStartLive.setGuard_count(guard_count);
        room_top_view.setLiveGuard(guard_count);
    }

    /**
     * 设置公告
     */
    @Override
    public void onMsgSendGongGao(CustomLiveMsg msg) {
        room_content_view.addCustomMsg(msg);
    }

    /**
     * 删除广告图片
     */
    @Override
    public void onMsgDeleteLiveImg(CustomLiveMsg msg) {
        // An empty image string clears the ad display.
        room_content_view.setAdsImg("");
    }

    /**
     * 停止连麦
     */
    @Override
    public void onMsgStopLinkMic(CustomMsgStopLinkMic msg) {
        // The link-mic layout is reset before the business handles the stop.
        mLinkMicGroupView.resetAllView();
        liveCreaterBusiness.onMsgStopLinkMic(msg);
    }

    /**
     * 数据消息
     */
    @Override
    public void onMsgData(CustomMsgData msg) {
        // Only data type 1 with a non-null payload is handled, as link-mic layout info.
        if (msg.getData_type() == 1) {
            DataLinkMicInfoModel dataLinkMicInfoModel = msg.getData();
            if (dataLinkMicInfoModel != null) {
                onMsgDataLinkMicInfo(dataLinkMicInfoModel);
            }
        }
    }

    /**
     * 主播显示接收连麦弹窗
     */
    @Override
    public void onBsCreaterShowReceiveApplyLinkMic(final CustomMsgApplyLinkMic msg) {
        // A new dialog is created for each request; accept and reject go back to the business with
        // the sender's uid, and reject sends a refusal text.
        mDialogReceiveApplyLinkMic = new CuckooLiveLianmaiDialogFragment(this, msg.getSender());
        mDialogReceiveApplyLinkMic.show();
        mDialogReceiveApplyLinkMic.setPusherOnClickListener(new CuckooLiveLianmaiDialogFragment.PusherOnClickListener() {
            @Override
            public void onAcceptClickListener() {
                liveCreaterBusiness.acceptLinkMic(msg.getSender().getUid());
            }

            @Override
            public void onRegectClickListener() {
                liveCreaterBusiness.rejectLinkMic(msg.getSender().getUid(), "主播拒绝了你的连麦请求");
            }
        });
    }

    /**
     * 主播隐藏接收连麦弹窗
     */
    @Override
    public void onBsCreaterHideReceiveApplyLinkMic() {
        // Closes the incoming request dialog if one was created.
        if (mDialogReceiveApplyLinkMic != null) {
            mDialogReceiveApplyLinkMic.dismiss();
        }
    }

    /**
     * 主播判断是否显示申请连麦弹窗
     */
    @Override
    public boolean onBsCreaterIsReceiveApplyLinkMicShow() {
        // Reports whether an incoming request dialog is on screen; false when none has been
        // created yet.
        if (mDialogReceiveApplyLinkMic != null) {
            return mDialogReceiveApplyLinkMic.isShowing();
        }
        return false;
    }

    /**
     * 用户申请连麦弹窗
     */
    @Override
    public void onBsViewerShowApplyLinkMic(boolean isShow) {
        // true shows the outgoing request dialog and false hides it.
        if (isShow) {
            showApplyLinkMicDialog();
        } else {
            dismissApplyLinkMicDialog();
        }
    }

    @Override
    public void onBsViewerLinkMicAccept() {
    }

    /**
     * 连麦错误提示
     */
    @Override
    public void onBsViewerApplyLinkMicError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 拒绝了用户申请连麦的请求
     */
    @Override
    public void onBsViewerApplyLinkMicRejected(CustomMsgRejectLinkMic msg) {
        // Hides the waiting dialog only when it exists and is showing.
        if (mDialogApplyLinkMic != null && mDialogApplyLinkMic.isShow()) {
            mDialogApplyLinkMic.hide();
        }
    }

    /**
     * 申请连麦弹窗
     */
    protected void showApplyLinkMicDialog() {
        // Hides any earlier dialog before replacing the field, so an old one is not left on screen
        // without a reference.
        dismissApplyLinkMicDialog();
        mDialogApplyLinkMic = new ConfirmDialog(this);
        mDialogApplyLinkMic.setContent("申请连麦中，等待对方应答...");
        mDialogApplyLinkMic.setRightButton("取消连麦");
        mDialogApplyLinkMic.setLefttButtonVisible(false);
        mDialogApplyLinkMic.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                // Cancelling sends a fixed code string to the business.
                liveCreaterBusiness.cancelApplyLinkMic("101093");
            }

            @Override
            public void onClickLeft() {

            }
        }).show();
    }

    public void dismissApplyLinkMicDialog() {
        if (mDialogApplyLinkMic != null) {
            mDialogApplyLinkMic.hide();
        }
    }

    /**
     * With link-mic items present, the layout and count are updated; without them, a room that was
     * in link-mic resets the views and reruns initLiveSDK to restore the push and beauty settings.
     * For example, if the state was in link-mic and an empty update arrives, it resets and the
     * state becomes false, so a second empty update does nothing.
     */
    public void onMsgDataLinkMicInfo(DataLinkMicInfoModel linkMicInfo) {
        boolean hasView = linkMicInfo.hasLinkMicItem();

        if (hasView) {
            mLinkMicGroupView.setLinkMicInfo(linkMicInfo);
            liveCreaterBusiness.setLinkMicCount(linkMicInfo.getLinkMicCount());
        } else { // 无连麦
            if (liveCreaterBusiness.isInLinkMic()) {
                mLinkMicGroupView.resetAllView();//重新初始化推流状态和美颜
                initLiveSDK();
            }
        }

        // The flag is updated last so the check above still sees the state from before this
        // update.
        liveCreaterBusiness.setInLinkMic(hasView);
    }

    /**
     * 发起连麦与停止连麦
     */
    @Override
    public void onClickLianmai() {
        // Three states: during a PK or PK request, offer to stop it; during a guest link-mic,
        // refuse; otherwise open the anchor picker, whose choice is confirmed before requestPK is
        // sent with that anchor's room id and uid.
        if (liveCreaterBusiness.ismIsInApplyPK()) {
            new ConfirmDialog(this).setContent("是否关闭与主播连麦?")
                    .setLeftButton("取消").setRightButton("确认").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                @Override
                public void onClickRight() {
                    stopPk();
                }

                @Override
                public void onClickLeft() {

                }
            }).show();
        } else if (liveCreaterBusiness.isInLinkMic()) {
            ToastUtils.showShort("请先结束与用户连麦");
        } else {//未连麦
            CuckooLivePusherDialogFragment bottomSheetDialogFragment = new CuckooLivePusherDialogFragment(this);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), "");
            bottomSheetDialogFragment.setPusherOnClickListener((lid, uid) -> new ConfirmDialog(this).setContent("是否请求与主播连麦?")
                    .setLeftButton("取消").setRightButton("确认").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                @Override
                public void onClickRight() {
                    liveCreaterBusiness.requestPK(lid, uid);
                }

                @Override
                public void onClickLeft() {

                }
            }).show());
        }
    }

    private void stopPk() {
        // The business stops the PK before the PK view is reset; exitRoom, the PK view tap, the
        // stop message and the link-mic button all end a PK through here.
        liveCreaterBusiness.stopLinkPk();
        livePKView.resetAllView();
    }

    @Override
    public void onBsViewerCancelPKRequest(CustomMsgCancelPK cancelPk) {
        // The other anchor withdrew, so the request dialog is hidden.
        if (mDialogReceiveApplyPK != null) {
            mDialogReceiveApplyPK.hide();
        }
    }

    @Override
    public boolean onBsCreaterIsReceivePkShow() {
        // Reports false without checking mDialogReceiveApplyPK.
        return false;
    }

    @Override
    public void onMsgRequestPK(CustomMsgRequestPK pk) {
        // Incoming PK requests go to the business, which may call onBsCreaterShowReceivePK.
        liveCreaterBusiness.onMsgApplyPk(pk);
    }

    @Override
    public void onMsgCancelPK(CustomMsgCancelPK pk) {

    }

    /**
     * 用户同意pk
     */
    @Override
    public void onMsgAcceptPK(CustomMsgAcceptPK pk) {
        liveCreaterBusiness.onMsgAcceptPK(pk);
    }

    @Override
    public void onMsgRejectPK(CustomMsgRejectPK pk) {
        liveCreaterBusiness.onMsgRejectPK(pk);
    }

    /**
     * 开始pk
     */
    @Override
    public void onMsgStartPK(CustomMsgStartPK pk) {
        //获取pk参数
        livePKView.requestGetPkInfo(pk.getData().getUser_id());
    }

    @Override
    public void onMsgStopPK(CustomMsgStopPK pk) {
        // The PK flag is cleared before stopPk, so the link-mic button no longer sees an active
        // PK.
        liveCreaterBusiness.setmIsInApplyPK(false);
        stopPk();
    }

    @Override
    public void onBsViewerShowApplyPK(boolean isShow) {
        if (isShow) {
            showApplyPKDialog();
        } else {
            dismissApplyPKDialog();
        }
    }

    /**
     * PK申请被拒绝
     */
    @Override
    public void onBsViewerApplyPKRejected(String message) {
        if (mDialogApplyPK != null && mDialogApplyPK.isShow()) {
            // Sets the rejection text and then hides the dialog.
            mDialogApplyPK.setContent(message);
            mDialogApplyPK.hide();
        }

    }

    @Override
    public void onBsViewerApplyPKAccept(String message) {
        // Marks the PK as active and hides the outgoing request dialog.
        liveCreaterBusiness.setmIsInApplyPK(true);
        mDialogApplyPK.hide();
    }

    /**
     * 收到PK请求时的弹窗
     */
    @Override
    public void onBsCreaterShowReceivePK(CustomMsgRequestPK msg) {
        // A newer request replaces the previous dialog after hiding it.
        if (mDialogReceiveApplyPK != null) {
            mDialogReceiveApplyPK.hide();
        }
        mDialogReceiveApplyPK = new CuckooLiveLianmaiDialogFragment(this, msg.getSender());
        mDialogReceiveApplyPK.show();
        mDialogReceiveApplyPK.setPusherOnClickListener(new CuckooLiveLianmaiDialogFragment.PusherOnClickListener() {
            @Override
            public void onAcceptClickListener() {
                // The PK flag and the other anchor's uid are set before the server call; rejecting
                // clears the flag and sends a refusal text.
                liveCreaterBusiness.setmIsInApplyPK(true);
                liveCreaterBusiness.setmApplyPKUserId(msg.getSender().getUid());
                acceptRequestPK(msg.getSender().getUid());
            }

            @Override
            public void onRegectClickListener() {
                liveCreaterBusiness.setmIsInApplyPK(false);
                liveCreaterBusiness.rejectPK(msg.getSender().getUid(), "主播拒绝了你的PK请求");
            }
        });
    }

    /**
     * Confirms the PK with the server first; only a response passing the simple check lets the
     * business send its acceptance, and a network error clears the PK flag again.
     */
    private void acceptRequestPK(String user_id) {//接受了PK请求。
        //同意后，调用接口以及发送消息
        CuckooApiUtils.requestAcceptRequestPK(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestAcceptRequestPK", "" + response.body());
                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                if (stringCuckooApiResultUtils.getSimpleCheckResult(response.body())) {
                    liveCreaterBusiness.acceptPK(user_id);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                liveCreaterBusiness.setmIsInApplyPK(false);
            }
        });
    }

    /**
     * Same waiting-dialog pattern as showApplyLinkMicDialog; its cancel button withdraws the PK
     * request through the business.
     */
    protected void showApplyPKDialog() {
        dismissApplyPKDialog();
        mDialogApplyPK = new ConfirmDialog(this);
        mDialogApplyPK.setContent("申请连麦中，等待对方应答...");
        mDialogApplyPK.setRightButton("取消连麦");
        mDialogApplyPK.setLefttButtonVisible(false);
        mDialogApplyPK.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                liveCreaterBusiness.cancelApplyPK();
            }

            @Override
            public void onClickLeft() {

            }
        }).show();
    }

    public void dismissApplyPKDialog() {
        // Hides the outgoing PK dialog if it was ever created.
        if (mDialogApplyPK != null) {
            mDialogApplyPK.hide();
        }
    }

}
