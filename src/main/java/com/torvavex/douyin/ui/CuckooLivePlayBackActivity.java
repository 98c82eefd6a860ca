/*
 * Replays a recorded live broadcast. The play_url from the intent's room bean goes into liveRoom's
 * TXLivePlayer, with a play/pause button and a seek bar over it. Meanwhile the room's IM chat,
 * gifts, entries, admin changes, guards, link-mic and PK messages keep flowing through the
 * listener methods. Start-up is chained: joinGroup, then onJoinGroupSuccess, then the enter-room
 * request, then initLiveSDK starts playback. Progress events from the player fill the seek bar. A
 * drag stores mSeekValue, which seekPlayerIfNeed applies on a later progress event. Leaving goes
 * through exitRoomToShowDialog and exitRoom: link mic is stopped when confirmed, the player is
 * paused, a quit request is sent, the IM group is left, and the screen finishes or shows the end
 * dialog.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bogokj.library.utils.LogUtil;
import com.bogokj.library.utils.SDDateUtil;
import com.bogokj.library.utils.SDViewUtil;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.CuckooLiveListBean;
import com.torvavex.douyin.bean.JsonRequestLiveEndViewer;
import com.torvavex.douyin.bean.LiveSendGiftBackBean;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.CuckooGiftDialogFragment;
import com.torvavex.douyin.dialog.CuckooLiveConversationDialogFragment;
import com.torvavex.douyin.dialog.CuckooLiveUserManagerListDialogFragment;
import com.torvavex.douyin.dialog.LiveAudienceEndDialog;
import com.torvavex.douyin.dialog.LiveCartGoodListDialogFragment;
import com.torvavex.douyin.dialog.LiveGuardTableDialog;
import com.torvavex.douyin.dialog.LiveMoreMenuDialog;
import com.torvavex.douyin.dialog.LiveSendGonggaoDialogFragment;
import com.torvavex.douyin.dialog.LiveShareDialogFragment;
import com.torvavex.douyin.event.BuyGuardEvent;
import com.torvavex.douyin.event.EImOnNewMessages;
import com.torvavex.douyin.event.FollowChangeEvent;
import com.torvavex.douyin.event.RefreshLiveGiftCoin;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.LiveLinkMicGroupView;
import com.torvavex.douyin.lianmai.LiveLinkMicView;
import com.torvavex.douyin.lianmai.bussness.LiveViewerBusiness;
import com.torvavex.douyin.lianmai.data.DataLinkMicInfoModel;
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
import com.torvavex.douyin.live.im.IMUtils;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.model.CuckooEnterLiveRoomModel;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.ui.liveview.CuckooRoomContentView;
import com.torvavex.douyin.ui.liveview.RoomLiveBottomView;
import com.torvavex.douyin.ui.liveview.RoomTopView;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.LiveSendGiftView;
import com.torvavex.douyin.widget.RoomPlayControlView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播回放
 */
public class CuckooLivePlayBackActivity extends LiveActivity implements
        RoomLiveBottomView.OnClickCallback,
        IMMessageMgr.IMMessageListener, ITXLivePlayListener, RoomTopView.OnClickCallback, LiveAudienceEndDialog.ToMainListener, LiveSendGiftView.SendGiftViewCallback, CuckooRoomContentView.MsgClickCallback, LiveActivity.SendMsgErrorListener, CuckooRoomContentView.UtilsClickCallback, LiveViewerBusiness.LiveViewerBusinessCallback {
    /**
     * Chat list and gift display area; its taps also hide the input bar through onClick.
     */
    @BindView(R.id.room_content_view)
    CuckooRoomContentView room_content_view;
    /**
     * Room bean read from the LIVE_INFO extra in initView. Nearly every method reads lid, user_id
     * or group_id from it, so it must be set before any callback runs.
     */
    private CuckooLiveListBean cuckooLiveListModel;
    public static final String LIVE_INFO = "LIVE_INFO";
    private CuckooGiftDialogFragment giftDialog;
    private LiveGuardTableDialog liveBuyGuardFragment;
    private LiveMoreMenuDialog liveMoreMenuDialog;
    private LiveSendGonggaoDialogFragment liveSendGonggaoDialogFragment;
    private LiveCartGoodListDialogFragment liveCartGoodListDialogFragment;
    @BindView(R.id.video_view)
    TXCloudVideoView video_view;
    /**
     * True while the player is on the link-mic accelerated stream (mAccUrl) instead of play_url.
     * onPushStart sets it and stopLinkMic clears it after restarting play_url.
     */
    private boolean mIsPlayACC = false;
    private boolean mIsPaused = false;
    private boolean mIsPlayEnd = false;// 播放完成
    /**
     * Accelerated stream address, taken from link-mic info for the local user in
     * onMsgDataLinkMicInfo. It is only used when it is non-empty.
     */
    private String mAccUrl;
    private LiveLinkMicGroupView mLinkMicGroupView;
    private LiveViewerBusiness liveViewerBusiness;
    private ConfirmDialog mDialogApplyLinkMic;
    private LiveLinkMicPkView livePKView;
    private FrameLayout fl_live_play_control;
    private RoomPlayControlView mRoomPlayControlView;
    /**
     * Total and current position in the player's own units as reported by PLAY_EVT_PLAY_PROGRESS.
     * The getters below scale them by 1000 for the seek bar.
     */
    private int mTotalDuration;
    private int mProgressDuration;
    /**
     * Pending seek target in the seek bar's millisecond scale. A value of 0 means nothing is
     * pending, because seekPlayerIfNeed ignores it.
     */
    private long mSeekValue;

    // 禁言结束状态提交成功后解除底部禁言
    StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            // The bottom bar is released only when the server check passes; on error it stays
            // banned and only the base handler runs.
            if (new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())) {
                room_bottom_view.setBannedFinish();
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }
    };
    public int giftCoinNum = 0;

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws on a second register of the same subscriber, so registration is guarded.
        // The three @Subscribe methods depend on it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        getTopBar().setVisibility(View.GONE);
        // The extra is required: a missing LIVE_INFO leaves the bean null and the next line fails.
        cuckooLiveListModel = (CuckooLiveListBean) getIntent().getSerializableExtra(LIVE_INFO);
        lid = cuckooLiveListModel.getLid();
        is_bidden = cuckooLiveListModel.getIs_bidden();
        room_top_view.setAvatar(cuckooLiveListModel.getHead_image());
        room_top_view.setNickname(cuckooLiveListModel.getNickname());
        room_top_view.setLiveUserId(cuckooLiveListModel.getUser_id());
        room_content_view.setCreaterId(cuckooLiveListModel.getUser_id());
        // Joining the IM group comes first; onJoinGroupSuccess then runs enterLiveRoom, which is
        // what finally starts playback.
        joinGroup(cuckooLiveListModel.getGroup_id());
        room_bottom_view.setOnClickCallback(this);
        room_content_view.showHongbao(false);
        room_bottom_view.setIsPlayBack();
        // The placeholder must be found before addLivePlayControl replaces it with the control
        // view.
        fl_live_play_control = (FrameLayout) findViewById(R.id.fl_live_play_control);
        addLivePlayControl();
        room_content_view.setUtilsClickCallback(this);
        room_top_view.setOnClickCallback(this);
        // Routes incoming IM messages to the on*Message and onMsg* methods of this class.
        imMessageMgr.setIMMessageListener(this);
        livePKView = (LiveLinkMicPkView) findViewById(R.id.view_link_mic_pk);
        room_content_view.addCustomMsg(customFirstLiveMsg);
        room_content_view.setMsgClickCallback(this);
        setSendMsgErrorListener(this);
        // Lets the keyboard's send key do what iv_send does.
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text shows a toast and sends nothing. Returning false in every branch
                // leaves the key event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(etInput.getText().toString())) {
                        ToastUtil.showShortToast("请输入要发送的内容");
                        return false;
                    }
                    onClickSendMsg(cuckooLiveListModel.getLid());
                }
                return false;
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onPusherChanged() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onGroupDestroyed(String groupId) {

    }

    @Override
    public void onDebugLog(String msg) {
    }

    @Override
    public void onC2CCustomMessage(String fromId, String toId, String rawMsg) {

    }

    // 进度相关
    public long getTotalDuration() {
        // Converts to milliseconds for the seek bar, e.g. 125 becomes 125000. The multiply runs in
        // int before widening, so it stays exact only up to 2147483 units.
        return mTotalDuration * 1000; // ms
    }

    public long getProgressDuration() {
        return mProgressDuration * 1000;
    }

    /**
     * Applies a pending drag target and returns whether it did. The target must be positive and
     * below the known total, so with no total yet (0) or a target of 0 nothing happens. The cast
     * binds to mSeekValue before the division, e.g. 65000 gives seek(65), back in the player's
     * units. Clearing mSeekValue makes each drag apply once.
     */
    private boolean seekPlayerIfNeed() {
        if (mSeekValue > 0 && mSeekValue < getTotalDuration()) {
            liveRoom.getTXLivePlayer().seek((int) mSeekValue / 1000);
            mSeekValue = 0;
            return true;
        }
        return false;
    }

    @Override
    public void onPlayEvent(int code, Bundle param) {
        //播放事件回调
        switch (code) {
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                LogUtil.i("----------PLAY_EVENT:" + code + " PLAY_ERR_NET_DISCONNECT");
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                LogUtil.i("----------PLAY_EVENT:" + code + " PLAY_EVT_PLAY_BEGIN");
                onPlayBegin();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // Both values are read on every progress tick, so the seek bar's max follows the
                // duration the player reports.
                mTotalDuration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                mProgressDuration = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                onPlayProgress(getTotalDuration(), getProgressDuration());
                break;
            case TXLiveConstants.PLAY_ERR_GET_RTMP_ACC_URL_FAIL:
                LogUtil.i("----------PLAY_EVENT:" + code + " PLAY_ERR_GET_RTMP_ACC_URL_FAIL");
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                LogUtil.i("----------PLAY_EVENT:" + code + " PLAY_EVT_PLAY_END");
                onPlayEnd();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                LogUtil.i("----------PLAY_EVENT:" + code + " PLAY_EVT_PLAY_LOADING");
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                LogUtil.i("----------PLAY_EVENT:" + code + " PLAY_EVT_RCV_FIRST_I_FRAME");
                break;
            default:
                LogUtil.i("----------PLAY_EVENT:" + code);
                break;
        }
    }

    /**
     * A tick that performs a seek returns early, so the bar keeps the dragged position rather than
     * drawing the pre-seek one. The time label is not set here; it changes through
     * controlSeekBarListener.onProgressChanged when the bar moves.
     */
    public void onPlayProgress(long duration, long progress) {
        if (seekPlayerIfNeed()) return;
        mRoomPlayControlView.setMax((int) duration);
        mRoomPlayControlView.setProgress((int) progress);
    }

    public void onPlayBegin() {
        updatePlayButton();
    }

    /**
     * Pausing at the end keeps the player stopped on the last position. The label shows the final
     * progress/total, and the button falls back to the play icon because isPlaying is now false.
     */
    public void onPlayEnd() {
        liveRoom.getTXLivePlayer().pause();
        updateDuration(getTotalDuration(), getProgressDuration());
        updatePlayButton();
    }

    /**
     * Builds the control view, wires its button and bar listeners, and swaps it into
     * fl_live_play_control. Before any progress both durations are 0, so the label starts from
     * zeros.
     */
    private void addLivePlayControl() {
        mRoomPlayControlView = new RoomPlayControlView(this);
        mRoomPlayControlView.setClickListener(controlClickListener);
        mRoomPlayControlView.setOnSeekBarChangeListener(controlSeekBarListener);
        SDViewUtil.replaceView(fl_live_play_control, mRoomPlayControlView);
        updatePlayButton();
        updateDuration(getTotalDuration(), getProgressDuration());
    }

    /**
     * Toggles first, then reads isPlaying again so the icon matches the new state.
     */
    protected void clickPlayVideo() {
        performPlayPause();
        updatePlayButton();
    }

    public void performPlayPause() {
        if (liveRoom.getTXLivePlayer().isPlaying()) liveRoom.getTXLivePlayer().pause();
        else liveRoom.getTXLivePlayer().resume();
    }

    /**
     * A pause icon is shown while playing and a play icon otherwise.
     */
    private void updatePlayButton() {
        if (liveRoom.getTXLivePlayer().isPlaying())
            mRoomPlayControlView.setImagePlayVideo(R.mipmap.ic_live_bottom_pause_video);
        else mRoomPlayControlView.setImagePlayVideo(R.mipmap.ic_live_bottom_play_video);
    }

    /**
     * Formats both millisecond values with formatDuring2mmss and joins them as progress/total.
     */
    private void updateDuration(long duration, long progress) {
        String dText = SDDateUtil.formatDuring2mmss(progress);
        String tText = SDDateUtil.formatDuring2mmss(duration);
        mRoomPlayControlView.setTextDuration(dText + "/" + tText);
    }


    private RoomPlayControlView.ClickListener controlClickListener = new RoomPlayControlView.ClickListener() {
        @Override
        public void onClickPlayVideo(View v) {
            clickPlayVideo();
        }
    };
    //拖拽进度条时暂停播放，松开后记录跳转位置并恢复
    private SeekBar.OnSeekBarChangeListener controlSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        private boolean needResume = false;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // With no known total (0) the drag is ignored. Otherwise the bar position in ms
            // becomes the pending seek, which is applied on the next progress event, not here.
            if (getTotalDuration() > 0) {
                mSeekValue = seekBar.getProgress();
                if (needResume) {
                    needResume = false;
                    liveRoom.getTXLivePlayer().resume();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Pausing only when playing and when the total is known makes needResume true exactly
            // when onStopTrackingTouch should resume.
            if (getTotalDuration() > 0 && liveRoom.getTXLivePlayer().isPlaying()) {
                liveRoom.getTXLivePlayer().pause();
                needResume = true;
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {
            //拖拽过程中刷新界面
            if (getTotalDuration() > 0) {
                // Uses the bar's max, which onPlayProgress sets to the total in ms, so the label
                // follows the thumb during a drag.
                updateDuration(seekBar.getMax(), progress);
            }
        }
    };


    @Override
    protected void onJoinGroupSuccess() {
        // Entering the room is deferred until the IM group join succeeds, so room messages are
        // heard before playback starts.
        enterLiveRoom();
    }

    /**
     * Attaches video_view before startPlay so frames have a target. The play type comes from the
     * URL through getPlayType. An empty play_url closes the screen with a toast instead of
     * playing.
     */
    private void initLiveSDK() {
        String play_url = cuckooLiveListModel.getPlay_url();
        Log.e("requestEnterLiveRoom", "回播地址 :" + play_url);
        if (!TextUtils.isEmpty(play_url)) {
            int playType = getPlayType(play_url);
            liveRoom.getTXLivePlayer().setPlayerView(video_view);
            liveRoom.getTXLivePlayer().startPlay(play_url, playType);
            liveRoom.getTXLivePlayer().setPlayListener(this);
        } else {
            finish();
            ToastUtils.showLong("回播地址异常");
        }
    }


    @Override
    public void onMsgData(CustomMsgData msg) {
        // Only data type 1 with a non-null payload is handled; other types are ignored.
        if (msg.getData_type() == 1) {
            DataLinkMicInfoModel data = msg.getData();
            if (null != data) {
                onMsgDataLinkMicInfo(data);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Link-mic views are paused only while in link mic. liveViewerBusiness comes from
        // initData, so that must have run first.
        pauseLinkMic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen stays on while this screen is in the foreground; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resumeLinkMic();
    }

    private void pauseLinkMic() {
        if (liveViewerBusiness.isInLinkMic()) {
            mLinkMicGroupView.onPause();
        }
    }

    private void resumeLinkMic() {
        if (liveViewerBusiness.isInLinkMic()) {
            mLinkMicGroupView.onResume();
        }
    }

    /**
     * Does nothing unless in link mic. sendStop is passed to the business object, and the views
     * are reset. play_url is restarted only when a restart is asked for and the player is on the
     * accelerated stream; the flag is cleared after the restart.
     */
    private void stopLinkMic(boolean isRestartPlay, boolean sendStop) {
        if (liveViewerBusiness.isInLinkMic()) {
            liveViewerBusiness.stopLinkMic(sendStop);
            mLinkMicGroupView.resetAllView();
            if (isRestartPlay && mIsPlayACC) {
                initLiveSDK();
                mIsPlayACC = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation, like the close buttons, rather than leaving at once.
        exitRoomToShowDialog(true, false, null);
    }

    @Override
    protected void initData() {
        // Checks the current user's admin state in this room; the last argument differs from the
        // nickname-tap call in onClickMsgNickName.
        getUserIsAdmin(CuckooModelUtils.getUserInfoModel().getUid(), cuckooLiveListModel.getLid() + "", cuckooLiveListModel.getUser_id(), true);
        room_top_view.setLiveGuard(cuckooLiveListModel.getGuard_count());
        // A notice is shown only when it exists and its text is non-empty. It becomes a type 72
        // chat entry whose sender fields come from the notice.
        if (null != cuckooLiveListModel.getLive_notice() && !TextUtils.isEmpty(cuckooLiveListModel.getLive_notice().getNotice())) {
            CuckooLiveListBean.GongGaoData live_notice = cuckooLiveListModel.getLive_notice();
            com.torvavex.douyin.bean.custom.CustomLiveMsg customLiveMsg = new CustomLiveMsg();
            customLiveMsg.setType(72);
            customLiveMsg.getSender().setLevel_img(live_notice.getLevel_img());
            customLiveMsg.getSender().setLevel_name(live_notice.getLevel_name());
            customLiveMsg.getSender().setNickname(live_notice.getNickname());
            customLiveMsg.getSender().setUid(live_notice.getUid());
            customLiveMsg.getSender().setIs_admin(live_notice.getIs_admin());
            customLiveMsg.setText(live_notice.getNotice());
            room_content_view.addCustomMsg(customLiveMsg);
        }
        // is_admin equal to 1 turns on admin or creator handling in the chat list; any other value
        // turns it off.
        if (cuckooLiveListModel.getIs_admin() == 1) {
            room_content_view.setIsAdminOrCreater(true);
        } else {
            room_content_view.setIsAdminOrCreater(false);
        }
        // The viewer business and link-mic views are created here. onResume, onStop, onDestroy and
        // every link-mic handler use them.
        liveViewerBusiness = getViewerBusiness(cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id());
        liveViewerBusiness.setBusinessCallback(this);
        initLinkMicGroupView();
    }

    private void enterLiveRoom() {
        Log.e("requestEnterLiveRoom", cuckooLiveListModel.getLid() + "");
        CuckooApiUtils.requestEnterLiveRoom(CuckooModelUtils.getUserInfoModel().getToken(), cuckooLiveListModel.getLid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestEnterLiveRoom", response.body());
                // A null result from getResult is treated as a failed entry and leaves the room
                // without confirmation.
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    CuckooEnterLiveRoomModel cuckooEnterLiveRoomModel = JSON.parseObject(result, CuckooEnterLiveRoomModel.class);
                    room_top_view.setLiveNum(cuckooEnterLiveRoomModel.getCount(), cuckooLiveListModel.getCity());
                    // The follow button is hidden when is_follow is 1 and shown otherwise.
                    room_top_view.setFollowBtnStatus(cuckooEnterLiveRoomModel.getIs_follow() == 1 ? View.GONE : View.VISIBLE);//关注隐藏
                    room_top_view.setLiveMoney(cuckooEnterLiveRoomModel.getTotal_num());
                    getRemberList(cuckooLiveListModel.getLid(), false, cuckooLiveListModel.getUser_id());

                    // A positive banned time starts the bottom bar's mute countdown, whose end
                    // calls onBannedFinishListener.
                    if (cuckooEnterLiveRoomModel.getBanned_time() > 0) {//没解禁
                        room_bottom_view.setBanned(cuckooEnterLiveRoomModel.getBanned_time());
                    }
                    String is_shop = cuckooEnterLiveRoomModel.getIs_shop();//是否打开购物车
                    room_bottom_view.setIsShop(is_shop);
                    isAadmin = cuckooEnterLiveRoomModel.getHas_admin();
                    // Playback starts only after the room state above is applied.
                    initLiveSDK();
                } else {
                    exitRoomToShowDialog(false, false, null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request shows a toast and leaves without confirmation.
                super.onError(response);
                ToastUtils.showLong(getString(R.string.join_room_failed));
                exitRoomToShowDialog(false, false, null);
            }
        });
    }


    @Override
    public void onClickShowInput(View v) {
        showInputLl();
    }

    //关注了主播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowChangeEvent event) {
        room_top_view.setFollowBtnStatus(event.isFollow() ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onClickShowGiftDialog(View v) {

        // One gift dialog instance is kept for the whole screen.
        if (giftDialog == null) {
            giftDialog = new CuckooGiftDialogFragment(cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id());
        }
        // Showing only when the fragment is not added and no fragment holds the tag prevents a
        // second show on fast repeated taps.
        if (!giftDialog.isAdded() && getSupportFragmentManager().findFragmentByTag("CuckooGiftDialogFragment") == null) {
            giftDialog.show(getSupportFragmentManager(), "CuckooGiftDialogFragment");
        }

        // The callback is set on every tap so onSendGiftSuccess reaches this screen.
        giftDialog.setmCallback(this);
    }

    /**
     * 禁言倒计时结束
     */
    @Override
    public void onBannedFinishListener() {
        // Reports the end of the mute countdown; callback releases the bottom bar only on a
        // successful result.
        CuckooApiUtils.setBannedStatus(CuckooModelUtils.getUserInfoModel().getUid(), cuckooLiveListModel.getLid(), CuckooModelUtils.getUserInfoModel().getToken(), 60, 2, callback);
    }

    @Override
    public void onClickLiveMoreMenu() {
        // A new menu is built on each tap. Only share and manager entries do anything here.
        liveMoreMenuDialog = new LiveMoreMenuDialog(this, false, new LiveMoreMenuDialog.OnClickMoreMenuCallback() {
            @Override
            public void onClickLiveImg() {

            }

            @Override
            public void onClickShare() {
                onClickLiveShare();
            }

            @Override
            public void onClickManager() {
                CuckooLiveUserManagerListDialogFragment cuckooLiveUserManagerListDialogFragment = new CuckooLiveUserManagerListDialogFragment(CuckooLivePlayBackActivity.this, cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id());
                cuckooLiveUserManagerListDialogFragment.show(getSupportFragmentManager(), "CuckooLiveUserManagerListDialogFragment");
            }

            @Override
            public void onClickClear() {

            }

            @Override
            public void onClickChangeLiveType() {

            }


            @Override
            public void onClickReport() {

            }
        });
        liveMoreMenuDialog.show(getSupportFragmentManager(), "LiveMoreMenuDialog");
    }

    @Override
    public void onClickLiveShop() {

        liveCartGoodListDialogFragment = new LiveCartGoodListDialogFragment(this, true, cuckooLiveListModel.getLid());
        liveCartGoodListDialogFragment.show(getSupportFragmentManager(), "LiveCartGoodListDialogFragment");
    }

    @Override
    public void onClickLiveShare() {
        // The share link is the configured share URL plus the room id, e.g. lid 15 gives "<share
        // url>?lid=15". The screenshot option reuses the same link.
        String live_broadcas_url = CuckooApplication.getInitBean().getVue_url().getShare_live_url();
        ShareDialogBean shareDialogBean = new ShareDialogBean("", live_broadcas_url + "?lid=" + cuckooLiveListModel.getLid(), "分享直播间", cuckooLiveListModel.getLive_image());
        LiveShareDialogFragment liveShareDialogFragment = new LiveShareDialogFragment(shareDialogBean);
        liveShareDialogFragment.setCutImgClickListener(new LiveShareDialogFragment.CutImgClickListener() {
            @Override
            public void onCutImgClickListener() {//点击截屏
                popShotSrceenDialog(cuckooLiveListModel.getUser_id(), cuckooLiveListModel.getNickname(), cuckooLiveListModel.getLid(), live_broadcas_url + "?lid=" + cuckooLiveListModel.getLid());

            }
        });
        liveShareDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClickLiveLatter() {
        CuckooLiveConversationDialogFragment cuckooLiveConversationDialogFragment = new CuckooLiveConversationDialogFragment(this);
        cuckooLiveConversationDialogFragment.show(getSupportFragmentManager(), "");

    }

    private void hideInputView() {
        hideInputLl();
    }

    @OnClick({R.id.room_content_view, R.id.iv_send})
    public void onClick(View view) {
        // Tapping the chat area hides the input bar; iv_send sends the typed text for this room.
        switch (view.getId()) {

            case R.id.room_content_view:
                hideInputView();
                break;
            case R.id.iv_send://发送
                Log.e("iv_send", "1");
                onClickSendMsg(cuckooLiveListModel.getLid());
                break;
        }
    }

    @Override
    public void onGroupTextMessage(String groupId, String userId, String userName, String userIconUrl, String text) {
        LogUtils.d("IM Text Message:" + text);
    }

    @Override
    public void onGroupCustomMessage(String groupId, String userId, String data) {
        LogUtils.d("IM Custom Message", data);
    }

    @Override
    public void onLiveTextMessage(CustomLiveMsg liveMsg) {
        // Live text messages go straight into the chat list.
        room_content_view.addCustomMsg(liveMsg);
    }

    @Override
    public void onLiveGiftMessage(CustomLiveGiftMsg liveGiftMsg) {
        Log.e("giftInfo", liveGiftMsg.getInfo().getGif() + "=" + liveGiftMsg.getInfo().getIcon());
        room_content_view.addCustomMsg(liveGiftMsg);//加入底部列表
        // A gift whose is_animated parses to 2 also plays as an SVGA effect. Every gift is still
        // listed and queued for display, and the room total is updated.
        if (CuckooStringUtils.toInt(liveGiftMsg.getInfo().getIs_animated()) == 2) {//豪华礼物
            room_content_view.addSvgaMsg(liveGiftMsg);
        }
        room_content_view.addGift(liveGiftMsg);//添加礼物 先加入队列在播放
        room_top_view.setLiveMoney(liveGiftMsg.getInfo().getTotal_num());
    }

    @Override
    public void onLiveCloseMessage(CustomLiveMsg liveCloseMsg) {
        // A close message leaves without confirmation, with isYinFeng true so exitRoom shows the
        // end dialog.
        exitRoomToShowDialog(false, true, liveCloseMsg);
    }

    @Override
    public void onUserInMessage(CustomLiveMsg inMsg) {
        // Updates the viewer count and plays the car effect when one is set. Guards get the
        // special entry line, and the avatar row gains the sender. The desc becomes the text
        // before the entry is listed.
        room_top_view.setLiveNum(inMsg.getShow_num(), cuckooLiveListModel.getCity());
        if (!TextUtils.isEmpty(inMsg.getInfo().getCar_svga())) {
            room_content_view.addSvgaMsg(inMsg);
        }
        if (inMsg.getInfo().getIs_guard() == 1) {
            room_content_view.addUserEnterMsg(inMsg);
        }
        CuckooUserListInfoBean bean = new CuckooUserListInfoBean();
        bean.setHeadpic(inMsg.getSender().getHeadpic());
        bean.setUid(inMsg.getSender().getUid());
        room_top_view.insertUser(bean);
        inMsg.setText(inMsg.getDesc());
        room_content_view.addCustomMsg(inMsg);
    }

    @Override
    public void onUserOutMessage(CustomLiveMsg outMsg) {
        // Updates the viewer count and removes the sender from the avatar row.
        room_top_view.setLiveNum(outMsg.getShow_num(), cuckooLiveListModel.getCity());
        CuckooUserListInfoBean bean = new CuckooUserListInfoBean();
        bean.setHeadpic(outMsg.getSender().getHeadpic());
        bean.setUid(outMsg.getSender().getUid());
        room_top_view.delUser(bean);
    }

    @Override
    public void onBnnedMessage(CustomLiveMsg liveBnnedMsg) {
        CustomLiveMsg.InfoModel info = liveBnnedMsg.getInfo();
        // Only a mute aimed at the current user changes state, in both the bean and the is_bidden
        // field.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(info.getUid())) {
            cuckooLiveListModel.setIs_bidden(1);
            is_bidden = 1;
        }
    }

    @Override
    public void onGoOutMessage(CustomLiveMsg liveGoOutMsg) {
        CustomLiveMsg.InfoModel info = liveGoOutMsg.getInfo();
        // Only a kick aimed at the current user leaves the room, without confirmation.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(info.getUid())) {
            exitRoomToShowDialog(false, false, null);
        }
    }

    @Override
    public void onAdminMessage(CustomLiveMsg liveAdminMsg) {
        CustomLiveMsg.InfoModel info = liveAdminMsg.getInfo();
        // Every admin change updates the top view, but only one about the current user changes
        // local flags and adds a chat line.
        room_top_view.setAdmin(info.getUid(), info.getHas_admin());
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(info.getUid())) {//代表是自己
            isAadmin = info.getHas_admin();
            // Only the string "1" counts as admin. Anything else, including null, is handled as
            // removal.
            if ("1".equals(isAadmin)) {
                ToastUtil.showShortToast("你被设置为管理员");
                room_content_view.setIsAdminOrCreater(true);
                room_bottom_view.setUserStatus(2);
            } else {
                ToastUtil.showShortToast("你被取消了管理员");
                room_content_view.setIsAdminOrCreater(false);
                room_bottom_view.setUserStatus(3);
            }
            liveAdminMsg.setText(liveAdminMsg.getDesc());
            room_content_view.addCustomMsg(liveAdminMsg);
        }
    }

    @Override
    public void onBarrageMessage(CustomLiveMsg barrageMsg) {
        // The top view shows the barrage first; then the text is set from msg and the room total
        // updated from total_num.
        room_top_view.addInRoomMsg(barrageMsg);
        barrageMsg.setText(barrageMsg.getMsg());
        room_top_view.setLiveMoney(barrageMsg.getInfo().getTotal_num());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so the screen can sleep while this screen is in the background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the chat list, EventBus, link-mic and PK views, then leaves
        // the IM group. mLinkMicGroupView is set in initData, so this assumes initData ran.
        liveRoom.getTXLivePlayer().stopPlay(true);
        room_content_view.onDestroy();
        EventBus.getDefault().unregister(this);
        mLinkMicGroupView.onDestroy();
        livePKView.onDestroy();
        quirImGroup();
    }

    /**
     * With needConfirm a dialog is shown first; its confirm stops link mic (restarting play_url
     * and sending a stop) before pausing and quitting. Without it the player is paused and
     * exitRoom runs at once, with no link-mic stop.
     */
    private void exitRoomToShowDialog(boolean needConfirm, boolean isYinFeng, CustomLiveMsg liveCloseMsg) {
        if (needConfirm) {//需要弹框
            new ConfirmDialog(CuckooLivePlayBackActivity.this)
                    .setContent("确定退出直播间?")
                    .setContentTextBold()
                    .setContentTextColor(getColor(R.color.color_333333))
                    .setContentTextSizeSp(20)
                    .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickRight() {
                            stopLinkMic(true, true);
                            liveRoom.getTXLivePlayer().pause();
                            exitRoom(isYinFeng, liveCloseMsg);
                        }

                        @Override
                        public void onClickLeft() {
                        }
                    })
                    .show();
        } else {
            liveRoom.getTXLivePlayer().pause();
            exitRoom(isYinFeng, liveCloseMsg);
        }


    }


    /**
     * A wait dialog covers the quit request. On success the IM group is left and the screen
     * closes, or the end dialog is shown. On error the wait dialog is hidden and the screen
     * closes.
     */
    private void exitRoom(boolean isYinFeng, CustomLiveMsg liveCloseMsg) {
        CuckooDialogHelp.showWaitTextDialog(CuckooLivePlayBackActivity.this, getString(R.string.quiting));
        CuckooApiUtils.requestQuitLiveRoom(cuckooLiveListModel.getLid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
                Log.e("parseMessage 用户退出直播间", response.body());
                quirImGroup();
                // The IM group is left before the result is checked, so it happens on any
                // successful response.
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    // The end-screen data is parsed from the whole response body, not from the
                    // extracted result.
                    JsonRequestLiveEndViewer jsonRequestLiveEndViewer = JSON.parseObject(response.body(), JsonRequestLiveEndViewer.class);
                    // Only a close message (isYinFeng) shows the end dialog. Other exits finish
                    // right away, and a finishing screen also just finishes.
                    if (!isYinFeng) {
                        finish();
                    } else {
                        if (CuckooLivePlayBackActivity.this != null) {
                            if (!CuckooLivePlayBackActivity.this.isFinishing()) {
                                LiveAudienceEndDialog liveAudienceEndDialog = new LiveAudienceEndDialog(CuckooLivePlayBackActivity.this, liveCloseMsg, jsonRequestLiveEndViewer.getData());
                                liveAudienceEndDialog.show(getSupportFragmentManager(), "");
                                liveAudienceEndDialog.setToMainListener(CuckooLivePlayBackActivity.this);
                            } else {
                                finish();
                            }
                        }
                    }

                } else {//结果为空，直接退出
                    finish();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("parseMessage 用户退出直播间fa", "" + response.body());

                CuckooDialogHelp.hideWaitDialog();
                // Any error still closes the screen after hiding the wait dialog.
                finish();
            }
        });
    }

    private void quirImGroup() {
        quiteGrop(cuckooLiveListModel.getGroup_id());
    }


    @Override
    public void onClickCloseBtn() {
        exitRoomToShowDialog(true, false, null);
    }

    /*
     * 关闭按钮
     * */
    @Override
    public void onClickClose() {
        exitRoomToShowDialog(true, false, null);
    }

    @Override
    public void onClickGuard() {
        // A new guard dialog is built each time. The last argument is true only when is_guard
        // equals 1.
        liveBuyGuardFragment = new LiveGuardTableDialog(this, cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id(), cuckooLiveListModel.getGroup_id(), isAadmin, cuckooLiveListModel.getIs_guard() == 1);
        liveBuyGuardFragment.show(getSupportFragmentManager(), "LiveGuardTableDialog");
    }


    @Override
    public void onClickHeadAvatarBtn() {
        // Opens the anchor's profile with "1"; onClickUserAvatarBtn passes "0" for other users.
        requestGetUserData(cuckooLiveListModel.getUser_id(), "1", cuckooLiveListModel.getUser_id(), cuckooLiveListModel.getLid());
    }

    @Override
    public void onClickUserAvatarBtn(String uid) {
        requestGetUserData(uid, "0", cuckooLiveListModel.getUser_id(), cuckooLiveListModel.getLid());
    }

    /*点击房间用户列表*/
    @Override
    public void onClickUserListBtn() {
        // Same member list call as enterLiveRoom, but with true for the flag instead of false.
        getRemberList(cuckooLiveListModel.getLid(), true, cuckooLiveListModel.getUser_id());
    }

    @Override
    public void onClickMoneyRankBtn() {
        RankListActivity.start(this, cuckooLiveListModel.getLid());
    }

    @Override
    public void onToMainListener() {
        // Opens the main screen before finishing, so closing this screen does not leave the app.
        startActivity(new Intent(this, CuckooMainActivity.class));
        finish();
    }

    @Override
    public void onToShareListener() {
        onClickLiveShare();
    }


    @Override
    public void onSendGiftSuccess(LiveSendGiftBackBean data) {
        // Sends RefreshLiveGiftCoin over EventBus after each sent gift.
        EventBus.getDefault().post(new RefreshLiveGiftCoin());//刷新礼物
    }

    @Override
    public void onClickMsgNickName(String uid) {
        getUserIsAdmin(uid, cuckooLiveListModel.getLid() + "", cuckooLiveListModel.getUser_id(), false);
    }

    //未读消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEventThread(EImOnNewMessages eImOnNewMessages) {
        initUnReadMessage();
    }

    private void initUnReadMessage() {
        // The unread IM count is read fresh on every new-message event and shown on the bottom
        // bar.
        int imUnReadMessageCount = IMUtils.getIMUnReadMessageCount();
        room_bottom_view.setUnReadMsgTv(imUnReadMessageCount);
    }

    @Override
    public void SendMsgErrorListener() {
        // A send error from the base activity leaves the room without confirmation.
        exitRoomToShowDialog(false, false, null);
    }

    protected void onClickMenuApplyLinkMic() {
        // The same menu entry both starts and ends link mic: in link mic it asks to close it,
        // otherwise it asks to apply.
        if (liveViewerBusiness.isInLinkMic()) {
            new ConfirmDialog(this)
                    .setContent("关闭连麦")
                    .setLeftButton("取消")
                    .setRightButton("确认")
                    .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickRight() {
                            // Ends link mic, restarts play_url if the accelerated stream was on,
                            // and sends the stop.
                            stopLinkMic(true, true);
                        }

                        @Override
                        public void onClickLeft() {

                        }
                    })
                    .show();
        } else {
            new ConfirmDialog(this)
                    .setContent("是否请求与主播连麦?")
                    .setLeftButton("取消")
                    .setRightButton("确认")
                    .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickRight() {
                            liveViewerBusiness.applyLinkMic();

                        }

                        @Override
                        public void onClickLeft() {

                        }
                    })
                    .show();
        }
    }

    private void initLinkMicGroupView() {
        // The link-mic view must be found here, before onResume, onStop or onDestroy use it.
        mLinkMicGroupView = (LiveLinkMicGroupView) findViewById(R.id.view_link_mic_group);
        mLinkMicGroupView.setLiveLinkMicGroupViewCallback(new LiveLinkMicGroupView.LiveLinkMicGroupViewCallback() {
            @Override
            public void onPushStart(LiveLinkMicView view) {
                // 开启混流
                if (!TextUtils.isEmpty(mAccUrl)) {
                    if (!mIsPlayACC) {
                        liveViewerBusiness.requestMixStream(cuckooLiveListModel.getLid(), CuckooModelUtils.getUserInfoModel().getUid());
                        liveRoom.getTXLivePlayer().stopPlay(false);
                        liveRoom.getTXLivePlayer().startPlay(mAccUrl, getPlayType(mAccUrl));
                        mIsPlayACC = true;
                        Log.e("onPushStart", mAccUrl);
                    }
                } else {
                    LogUtil.e("大主播acc流地址为空");
                }
            }

            @Override
            public void onClickView(LiveLinkMicView view) {
                ToastUtils.showShort("click");
            }

            @Override
            public void onPlayRecvFirstFrame(String id) {

            }

            @Override
            public void onPlayDisconnect(String id) {

            }
        });
        // The PK view gets a callback whose methods do nothing.
        livePKView.setLiveLinkMicGroupViewCallback(new LiveLinkMicPkView.LiveLinkMicGroupViewCallback() {
            @Override
            public void onPushStart(LiveLinkMicView view) {

            }

            @Override
            public void onClickView(LiveLinkMicView view) {

            }

            @Override
            public void onPlayRecvFirstFrame(String id) {

            }

            @Override
            public void onPlayDisconnect(String id) {

            }
        });
    }

    @Override
    public void onClickLianmai() {
        onClickMenuApplyLinkMic();
    }

    @Override
    public void onMsgSendGongGao(CustomLiveMsg msg) {
        room_content_view.addCustomMsg(msg);
    }

    @Override
    public void onMsgDeleteLiveImg(CustomLiveMsg msg) {
        room_content_view.setAdsImg("");
    }

    @Override
    public void onMsgRedPacket(CustomMsgRedPacket msg) {

    }

    @Override
    public void onMsgBuyGuard(CustomMsgBuyGuard msg) {
        // The guard count in the bean and the top view both go up by one, e.g. 3 becomes 4.
        // onBuyGuardEvent below does the same for a local purchase.
        int count = cuckooLiveListModel.getGuard_count() + 1;
        cuckooLiveListModel.setGuard_count(count);
        room_top_view.setLiveGuard(count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyGuardEvent(BuyGuardEvent buyGuardEvent) {
        int count = cuckooLiveListModel.getGuard_count() + 1;
        cuckooLiveListModel.setGuard_count(count);
        room_top_view.setLiveGuard(count);
    }

    @Override
    public void onMsgApplyLinkMic(CustomMsgApplyLinkMic msg) {

    }

    @Override
    public void onMsgAcceptLinkMic(CustomMsgAcceptLinkMic msg) {
        // Accept and reject are passed on to the business object, which reports back through the
        // onBsViewer* callbacks.
        liveViewerBusiness.onMsgAcceptLinkMic();
    }

    @Override
    public void onMsgRejectLinkMic(CustomMsgRejectLinkMic msg) {
        liveViewerBusiness.onMsgRejectLinkMic(msg);
    }

    @Override
    public void onMsgStopLinkMic(CustomMsgStopLinkMic msg) {
        // Passes false for sendStop, so no stop is sent for a stop that arrived as a message.
        stopLinkMic(true, false);
    }

    @Override
    public void onBsViewerShowApplyLinkMic(boolean isApply) {
        // The business object decides when the waiting dialog is shown or dismissed.
        if (isApply) {
            showApplyLinkMicDialog();
        } else {
            dismissApplyLinkMicDialog();
        }
    }

    @Override
    public void onBsViewerApplyLinkMicError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onBsViewerApplyLinkMicRejected(CustomMsgRejectLinkMic msg) {
        // The waiting dialog is hidden only when it exists and is showing.
        if (null != mDialogApplyLinkMic && mDialogApplyLinkMic.isShow()) {
            mDialogApplyLinkMic.hide();
        }
    }

    @Override
    public void onClickSendGonggao() {
        liveSendGonggaoDialogFragment = new LiveSendGonggaoDialogFragment(this, cuckooLiveListModel.getLid(), new LiveSendGonggaoDialogFragment.ClickSendGongGao() {//发布公告成功
            @Override
            public void onSendGonggao(String text) {
                com.torvavex.douyin.bean.custom.CustomLiveMsg customLiveMsg = new CustomLiveMsg();
                customLiveMsg.setType(72);
                customLiveMsg.getSender().setIs_admin(isAadmin);
                customLiveMsg.setText(text);
                room_content_view.addCustomMsg(customLiveMsg);
                IMMessageMgr.sendMsgGroup(cuckooLiveListModel.getGroup_id(), customLiveMsg, null);
            }
        });
        liveSendGonggaoDialogFragment.show(getSupportFragmentManager(), "LiveSendGonggaoDialogFragment");
    }

    @Override
    public void onClickSendRedPacket() {
        LiveRedPacketActivity.start(this, cuckooLiveListModel.getLid());
    }


    protected void showApplyLinkMicDialog() {
        // Any earlier waiting dialog is dismissed first, so only one is on screen. The dialog has
        // no left button, and its right button cancels the pending apply.
        dismissApplyLinkMicDialog();
        mDialogApplyLinkMic = new ConfirmDialog(this);
        mDialogApplyLinkMic.setContent("申请连麦中，等待对方应答...");
        mDialogApplyLinkMic.setRightButton("取消连麦");
        mDialogApplyLinkMic.setLefttButtonVisible(false);
        mDialogApplyLinkMic.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                liveViewerBusiness.cancelApplyLinkMic();
            }

            @Override
            public void onClickLeft() {

            }
        });
        mDialogApplyLinkMic.show();
    }

    public void dismissApplyLinkMicDialog() {
        if (null != mDialogApplyLinkMic) {
            mDialogApplyLinkMic.hide();
        }
    }

    public void onMsgDataLinkMicInfo(DataLinkMicInfoModel model) {
        // Info for the local user while in link mic stores the accelerated stream and passes the
        // info to the views. Info for anyone else stops link mic, which does nothing when not in
        // link mic.
        if (model.isLocalUserLinkMic()) {
            if (liveViewerBusiness.isInLinkMic()) {//我是在连麦中
                mAccUrl = model.getPlay_rtmp_acc();
                mLinkMicGroupView.setLinkMicInfo(model);
            }
        } else {
            stopLinkMic(true, false);
        }
    }

    @Override
    public void onMsgStartPK(CustomMsgStartPK msg) {
        // Marks PK as active and loads PK info for the user id in the message; onMsgStopPK clears
        // the flag and resets the view.
        liveViewerBusiness.setInPK(true);
        livePKView.requestGetPkInfo(msg.getData().getUser_id());
    }

    @Override
    public void onMsgAcceptPK(CustomMsgAcceptPK msg) {

    }

    @Override
    public void onMsgStopPK(CustomMsgStopPK msg) {
        liveViewerBusiness.setInPK(false);
        livePKView.resetAllView();
    }

    @Override
    public void onMsgCancelPK(CustomMsgCancelPK msg) {

    }

    @Override
    public void onMsgRejectPK(CustomMsgRejectPK msg) {

    }

    @Override
    public void onMsgRequestPK(CustomMsgRequestPK msg) {

    }

    @Override
    public void onCustomMsgLiveAdsImg(CustomMsgLiveAdsImg msg) {

    }

    /**
     * Part of the bottom bar's callback set; these controls do nothing during playback.
     */
    @Override
    public void onClickVoice(boolean isEnableVoice) {

    }

    @Override
    public void onClickCamera() {

    }

    @Override
    public void onClickMirror(boolean isMirror) {

    }

    @Override
    public void onClickDeleteAds() {

    }

    @Override
    public void onClickSwitchCamera() {

    }

    @Override
    public void onClickMusic() {

    }

    @Override
    public void onClickBeauty() {

    }

    @Override
    public void onClickMoreLive() {

    }

    @Override
    protected int getLayoutId() {
        // Layout holding video_view, room_content_view, fl_live_play_control and the link-mic and
        // PK views found in initView and initData.
        return R.layout.activity_cuckoo_live_play_back;
    }

    @Override
    public void onClickLight(boolean isTrachLight) {

    }

    @Override
    public void onClickLiveLight(boolean isTrachLight) {

    }
}
