/*
 * Runs the viewer side of a live room. It reads the room from the intent, joins the room's IM
 * group, asks the server to enter the room once the join succeeds, and then plays the room stream
 * into video_view. IM callbacks (chat, gifts, arrivals, departures, bans, kicks, admin changes,
 * room close, link-mic and PK messages) update the top, content and bottom views. Link-mic state
 * is shared between liveViewerBusiness, mLinkMicGroupView, mAccUrl and mIsPlayACC: once the
 * viewer's own push starts, playback switches to the accelerated URL, and stopping link mic
 * restarts the normal stream. Every exit path ends in exitRoom, which asks the server to quit and
 * leaves the IM group before finishing or showing the end dialog.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bogokj.library.utils.LogUtil;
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
import com.torvavex.douyin.event.ChangeLiveRoomEvent;
import com.torvavex.douyin.event.EImOnNewMessages;
import com.torvavex.douyin.event.FollowChangeEvent;
import com.torvavex.douyin.event.RefreshLiveGiftCoin;
import com.torvavex.douyin.fragment.LiveMoreListFragment;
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
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.LiveSendGiftView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 观众端界面
 */
public class CuckooLivePlayerActivity extends LiveActivity implements RoomLiveBottomView.OnClickCallback,
        IMMessageMgr.IMMessageListener, RoomTopView.OnClickCallback, LiveSendGiftView.SendGiftViewCallback,
        CuckooRoomContentView.MsgClickCallback, LiveActivity.SendMsgErrorListener,
        CuckooRoomContentView.UtilsClickCallback,LiveViewerBusiness.LiveViewerBusinessCallback {

    /**
     * Intent extra key for the room's CuckooLiveListBean. initView casts the extra to that type,
     * so a different type throws ClassCastException, and a missing extra leaves null, which fails
     * on the next dereference.
     */
    public static final String LIVE_INFO = "LIVE_INFO";
    @BindView(R.id.video_view)
    TXCloudVideoView video_view;
    @BindView(R.id.room_content_view)
    CuckooRoomContentView room_content_view;
    @BindView(R.id.layout_more_live)
    LinearLayout layout_more_live;
    /**
     * Created on the first gift tap and reused afterwards, so it keeps the room id and anchor id
     * it was built with.
     */
    private CuckooGiftDialogFragment giftDialog;
    private LiveCartGoodListDialogFragment liveCartGoodListDialogFragment;
    private LiveSendGonggaoDialogFragment liveSendGonggaoDialogFragment;
    private CuckooLiveListBean cuckooLiveListModel;
    private LiveMoreMenuDialog liveMoreMenuDialog;
    /**
     * Waiting dialog for a pending link-mic application. Each showApplyLinkMicDialog call hides
     * the previous one and replaces it.
     */
    private ConfirmDialog mDialogApplyLinkMic;
    /**
     * Set in initLinkMicGroupView, which initData calls. pauseLinkMic, resumeLinkMic, stopLinkMic
     * and onDestroy call it without a null check.
     */
    private LiveLinkMicGroupView mLinkMicGroupView;
    private LiveGuardTableDialog liveBuyGuardFragment;
    private LiveLinkMicPkView livePKView;
    /**
     * Accelerated play URL taken from the latest link-mic info message. It is stored only while
     * the viewer is in link mic, and onPushStart reads it to switch playback.
     */
    private String mAccUrl;
    /**
     * True while the player is on mAccUrl instead of play_rtmp. onPushStart uses it so the switch
     * happens once, and stopLinkMic uses it to decide whether to restart the normal stream.
     */
    private boolean mIsPlayACC = false;
    /**
     * Holds link-mic and PK state and reports back through this activity's
     * LiveViewerBusinessCallback methods. It is assigned in initData, so lifecycle methods that
     * read it depend on initData having run.
     */
    private LiveViewerBusiness liveViewerBusiness;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_live_player;
    }

    @Override
    protected void initSet() {

    }

    /**
     * Loads the room from the intent and wires views and listeners. The joinGroup call here starts
     * the asynchronous chain that ends in playback: onJoinGroupSuccess, then enterLiveRoom, then
     * initLiveSDK.
     */
    @Override
    protected void initView() {
        super.initView();

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getTopBar().setVisibility(View.GONE);

        // lid and is_bidden are not declared in this class. They are set here from the intent
        // model before any network call uses lid.
        cuckooLiveListModel = (CuckooLiveListBean) getIntent().getSerializableExtra(LIVE_INFO);
        lid = cuckooLiveListModel.getLid();
        is_bidden = cuckooLiveListModel.getIs_bidden();

        room_top_view.setAvatar(cuckooLiveListModel.getHead_image());
        room_top_view.setNickname(cuckooLiveListModel.getNickname());
        room_top_view.setLiveUserId(cuckooLiveListModel.getUser_id());
        room_content_view.setCreaterId(cuckooLiveListModel.getUser_id());

        // Joining is asynchronous. Nothing plays until the join succeeds and the server accepts
        // the room entry.
        joinGroup(cuckooLiveListModel.getGroup_id());
        room_bottom_view.setOnClickCallback(this);
        room_content_view.showHongbao(true);
        room_content_view.setAdsImg(cuckooLiveListModel.getAd_img());
        room_content_view.setUtilsClickCallback(this);
        room_top_view.setOnClickCallback(this);
        imMessageMgr.setIMMessageListener(this);

        livePKView = findViewById(R.id.view_link_mic_pk);
        // customFirstLiveMsg is added before any IM message can arrive, so it is the first chat
        // entry.
        room_content_view.addCustomMsg(customFirstLiveMsg);
        room_content_view.setMsgClickCallback(this);
        setSendMsgErrorListener(this);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled. An empty input shows a toast and sends
                // nothing, and both paths return false, so the editor's default action handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    if (TextUtils.isEmpty(etInput.getText().toString())) {
                        ToastUtil.showShortToast("请输入要发送的内容");
                        return false;
                    }
                    //执行发送消息操作
                    onClickSendMsg(cuckooLiveListModel.getLid());
                }
                return false;
            }
        });
        //底部更多直播
        FragmentManager childFragment = getSupportFragmentManager();
        FragmentTransaction transaction = childFragment.beginTransaction();
        LiveMoreListFragment moreFragment = LiveMoreListFragment.newInstance(lid);
        transaction.replace(R.id.fl_live_more, moreFragment);
        transaction.commit();
        childFragment.executePendingTransactions();

    }

    @Override
    protected void onJoinGroupSuccess() {
        enterLiveRoom();
    }

    /**
     * Plays play_rtmp using the type getPlayType derives from the URL. An empty URL is treated as
     * a missing room: the screen finishes with a toast. stopLinkMic calls this again to move back
     * from mAccUrl to the room's normal stream.
     */
    private void initLiveSDK() {
        Log.e("requestEnterLiveRoom", cuckooLiveListModel.getPlay_rtmp());
        if(cuckooLiveListModel.getPlay_rtmp().length()>0) {
            int type = getPlayType(cuckooLiveListModel.getPlay_rtmp());
            liveRoom.getTXLivePlayer().setPlayerView(video_view);
            liveRoom.getTXLivePlayer().startPlay(cuckooLiveListModel.getPlay_rtmp(), type);
        }else {
            finish();
            ToastUtils.showLong("房间不存在");
        }
    }


    private CustomLiveMsg leaveRoomMsg;
    private boolean isCreaterCloseLive = false;

    @Override
    public void onMsgData(CustomMsgData msg) {
        // Only data_type 1 carries link-mic info. Other types, and type 1 with null data, are
        // ignored.
        if (msg.getData_type() == 1) {
            DataLinkMicInfoModel linkMicInfoModel = msg.getData();
            if (linkMicInfoModel != null) {
                onMsgDataLinkMicInfo(linkMicInfoModel);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Link-mic views pause only while the viewer is in link mic. onResume resumes them under
        // the same check.
        pauseLinkMic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while the room is in the foreground. onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resumeLinkMic();

        // When the anchor closed the room while another activity was on top, onLiveCloseMessage
        // stored the close message here. The end dialog is shown once this screen is visible
        // again.
        if (isCreaterCloseLive) {
            exitRoomToShowDialog(false, true, leaveRoomMsg);
        }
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
     * Does nothing unless the viewer is in link mic. restartPlay returns the player to play_rtmp,
     * but only if playback had switched to mAccUrl. notifyMember is passed to
     * liveViewerBusiness.stopLinkMic. User-driven exits and the stop menu pass true; the anchor's
     * stop message and info messages without the local user pass false.
     */
    private void stopLinkMic(boolean restartPlay, boolean notifyMember) {
        if (liveViewerBusiness.isInLinkMic()) {
            liveViewerBusiness.stopLinkMic(notifyMember);
            mLinkMicGroupView.resetAllView();
            //恢复原 小主播直播画面
            if (restartPlay && mIsPlayACC) {
                // mIsPlayACC is reset after the restart, so a later onPushStart can switch to the
                // accelerated URL again.
                initLiveSDK();
                mIsPlayACC = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses the more-rooms panel. Only a back press with the panel hidden opens
        // the quit confirmation.
        if (layout_more_live.getVisibility() == View.VISIBLE) {
            layout_more_live.setVisibility(View.GONE);
        } else {
            exitRoomToShowDialog(true, false, null);
        }
    }

    @Override
    protected void initData() {
        // The final true differs from onClickMsgNickName, which calls the same method with false
        // for another user.
        getUserIsAdmin(CuckooModelUtils.getUserInfoModel().getUid(), cuckooLiveListModel.getLid() + "", cuckooLiveListModel.getUser_id(), true);
        room_top_view.setLiveGuard(cuckooLiveListModel.getGuard_count());
        /*****公告***/
        if (cuckooLiveListModel.getLive_notice() != null && !TextUtils.isEmpty(cuckooLiveListModel.getLive_notice().getNotice())) {
            CuckooLiveListBean.GongGaoData noticeBean = cuckooLiveListModel.getLive_notice();
            CustomLiveMsg customLiveMsg = new CustomLiveMsg();
            customLiveMsg.setType(72);
            customLiveMsg.getSender().setLevel_img(noticeBean.getLevel_img());
            customLiveMsg.getSender().setLevel_name(noticeBean.getLevel_name());
            customLiveMsg.getSender().setNickname(noticeBean.getNickname());
            customLiveMsg.getSender().setUid(noticeBean.getUid());
            customLiveMsg.getSender().setIs_admin(noticeBean.getIs_admin());
            customLiveMsg.setText(noticeBean.getNotice());
            room_content_view.addCustomMsg(customLiveMsg);
        }

        // Only is_admin equal to 1 enables admin or creator tools in the chat view. onAdminMessage
        // changes this later at runtime.
        if (cuckooLiveListModel.getIs_admin() == 1) {
            room_content_view.setIsAdminOrCreater(true);
        } else {
            room_content_view.setIsAdminOrCreater(false);
        }

        // Link-mic wiring happens here rather than in initView. Link-mic callbacks and lifecycle
        // methods assume both objects exist.
        liveViewerBusiness = getViewerBusiness(cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id());
        liveViewerBusiness.setBusinessCallback(this);
        initLinkMicGroupView();

    }


    /**
     * Sends the entry request with the user's token. On a parsed result it updates the viewer
     * count and city, hides the follow button when is_follow is 1, and sets the total money and
     * the member list. It starts the ban countdown when banned_time is above zero, then sets the
     * shop flag and admin flag, and starts playback last. A null parse result or a network error
     * exits without confirmation and without the end dialog.
     */
    private void enterLiveRoom() {
        Log.e("requestEnterLiveRoom", cuckooLiveListModel.getLid() + "");
        CuckooApiUtils.requestEnterLiveRoom(CuckooModelUtils.getUserInfoModel().getToken(), cuckooLiveListModel.getLid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestEnterLiveRoom", response.body());

                String jsonResult = new CuckooApiResultUtils<String>().getResult(response.body());
                if (jsonResult != null) {

                    CuckooEnterLiveRoomModel cuckooEnterLiveRoomModel = JSON.parseObject(jsonResult, CuckooEnterLiveRoomModel.class);
                    room_top_view.setLiveNum(cuckooEnterLiveRoomModel.getCount(), cuckooLiveListModel.getCity());
                    room_top_view.setFollowBtnStatus(cuckooEnterLiveRoomModel.getIs_follow() == 1 ? View.GONE : View.VISIBLE);
                    room_top_view.setLiveMoney(cuckooEnterLiveRoomModel.getTotal_num());
                    // Passes false here, while the user-list button passes true to the same
                    // method.
                    getRemberList(cuckooLiveListModel.getLid(), false, cuckooLiveListModel.getUser_id());
                    if (cuckooEnterLiveRoomModel.getBanned_time() > 0) {
                        room_bottom_view.setBanned(cuckooEnterLiveRoomModel.getBanned_time());
                    }

                    String shopDate = cuckooEnterLiveRoomModel.getIs_shop();
                    room_bottom_view.setIsShop(shopDate);
                    // isAadmin is kept as a string. onAdminMessage treats "1" as admin and any
                    // other value as not admin.
                    isAadmin = cuckooEnterLiveRoomModel.getHas_admin();

                    initLiveSDK();
                } else {
                    exitRoomToShowDialog(false, false, null);
                }
            }

            @Override
            public void onError(Response<String> response) {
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

    //关注主播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowChangeEvent event) {
        // The follow button is hidden once the user follows the anchor and shown again after an
        // unfollow.
        room_top_view.setFollowBtnStatus(event.isFollow() ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onClickShowGiftDialog(View v) {
        if (giftDialog == null) {
            giftDialog = new CuckooGiftDialogFragment(cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id());
        }

        // Checks both isAdded and the fragment tag, so two quick taps cannot add the same dialog
        // twice.
        if (!giftDialog.isAdded() && getSupportFragmentManager().findFragmentByTag("CuckooGiftDialogFragment") == null) {
            giftDialog.show(getSupportFragmentManager(), "CuckooGiftDialogFragment");
        }

        // The callback is set again on every tap, after show. Its onSendGiftSuccess posts
        // RefreshLiveGiftCoin.
        giftDialog.setmCallback(this);
    }

    @Override
    public void onBannedFinishListener() {
        // Reports the end of the ban with the fixed arguments 60 and 2. The shared callback field
        // handles the reply and clears the bottom view's ban only when the simple check passes.
        CuckooApiUtils.setBannedStatus(CuckooModelUtils.getUserInfoModel().getUid(), cuckooLiveListModel.getLid(), CuckooModelUtils.getUserInfoModel().getToken(),
                60, 2, callback);
    }

    @Override
    public void onClickLiveMoreMenu() {

        // A new menu dialog is built on every tap. Share opens the share dialog, the manager entry
        // opens the user-management list, report opens LiveReportActivity with lid, and clear
        // empties the chat list. Change-type does nothing for viewers.
        liveMoreMenuDialog = new LiveMoreMenuDialog(this, false, new LiveMoreMenuDialog.OnClickMoreMenuCallback() {
            @Override
            public void onClickShare() {
                onClickLiveShare();
            }

            @Override
            public void onClickLiveImg() {
                doSelectImage(1, false);
            }

            @Override
            public void onClickManager() {
                new CuckooLiveUserManagerListDialogFragment(CuckooLivePlayerActivity.this, cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id())
                        .show(getSupportFragmentManager(), "CuckooLiveUserManagerListDialogFragment");
            }

            @Override
            public void onClickReport() {
                Intent intent = new Intent(CuckooLivePlayerActivity.this, LiveReportActivity.class);
                intent.putExtra("lid", cuckooLiveListModel.getLid());
                startActivity(intent);
            }

            @Override
            public void onClickChangeLiveType() {

            }

            @Override
            public void onClickClear() {
                room_content_view.clearMsgList();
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
        // The share link is the configured share_live_url followed by "?lid=" and the room id. For
        // example, base B and lid 25 give B?lid=25.
        String live_broadcas_url = CuckooApplication.getInitBean().getVue_url().getShare_live_url();
        ShareDialogBean shareDialogBean = new ShareDialogBean("", live_broadcas_url + "?lid=" + cuckooLiveListModel.getLid(), "分享直播间", cuckooLiveListModel.getLive_image());
        LiveShareDialogFragment liveShareDialogFragment = new LiveShareDialogFragment(shareDialogBean);
        liveShareDialogFragment.setCutImgClickListener(new LiveShareDialogFragment.CutImgClickListener() {
            @Override
            public void onCutImgClickListener() {
                // The screenshot-sharing path reuses the same link, built again here.
                popShotSrceenDialog(cuckooLiveListModel.getUser_id(), cuckooLiveListModel.getNickname(), cuckooLiveListModel.getLid(),
                        live_broadcas_url + "?lid=" + cuckooLiveListModel.getLid());
            }
        });

        liveShareDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClickLiveLatter() {
        CuckooLiveConversationDialogFragment cuckooLiveConversationDialogFragment = new CuckooLiveConversationDialogFragment(this);
        cuckooLiveConversationDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void hideInputView(){
        hideInputLl();
    }

    /**
     * view_empty toggles the more-rooms panel, a tap on the chat area hides the input bar, and
     * iv_send sends the input text to this room.
     */
    @OnClick({R.id.view_empty, R.id.room_content_view, R.id.iv_send})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_empty:
                if (layout_more_live.getVisibility() == View.VISIBLE) {
                    layout_more_live.setVisibility(View.GONE);
                } else {
                    layout_more_live.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.room_content_view:
                hideInputView();
                break;
            case R.id.iv_send:
                Log.e("iv_send", "1");
                onClickSendMsg(cuckooLiveListModel.getLid());
                break;
            default:
                break;
        }
    }

    /**
     * Raw group text and custom messages are only logged. Chat display comes through the typed
     * callbacks such as onLiveTextMessage.
     */
    @Override
    public void onGroupTextMessage(String groupId, String senderId, String senderNickname, String senderAvator, String text) {
        LogUtils.d("IM Text Message:" + text);
    }

    //接收自定义消息
    @Override
    public void onGroupCustomMessage(String groupId, String senderId, String data) {
        LogUtils.d("IM Custom Message", data);
    }

    @Override
    public void onC2CCustomMessage(String senderId, String cmd, String message) {

    }


    @Override
    public void onLiveTextMessage(CustomLiveMsg textMsg) {
        room_content_view.addCustomMsg(textMsg);
    }

    @Override
    public void onLiveGiftMessage(CustomLiveGiftMsg giftMsg) {
        // Every gift is added to the chat and the gift display, and the top total is replaced by
        // the message's total_num. Only is_animated equal to 2 also queues the SVGA animation.
        Log.e("giftInfo", giftMsg.getInfo().getGif() + "=" + giftMsg.getInfo().getIcon());
        room_content_view.addCustomMsg(giftMsg);
        if (CuckooStringUtils.toInt(giftMsg.getInfo().getIs_animated()) == 2) {
            room_content_view.addSvgaMsg(giftMsg);
        }
        room_content_view.addGift(giftMsg);
        room_top_view.setLiveMoney(giftMsg.getInfo().getTotal_num());
    }

    @Override
    public void onLiveCloseMessage(CustomLiveMsg leaveRoomMsg) {
        // If this screen is on top, the end dialog is shown at once, with no quit confirmation.
        // Otherwise the message is stored, and onResume shows it on return.
        if (ActivityUtils.getTopActivity() == this) {
            exitRoomToShowDialog(false, true, leaveRoomMsg);
        } else {
            this.isCreaterCloseLive = true;
            this.leaveRoomMsg = leaveRoomMsg;
        }

    }

    @Override
    public void onUserInMessage(CustomLiveMsg textMsg) {
        // Sets the viewer count from show_num. A non-empty car_svga queues an entrance animation,
        // and is_guard equal to 1 also adds the guard entrance banner. The sender is inserted into
        // the top avatar list, and desc becomes the chat text.
        room_top_view.setLiveNum(textMsg.getShow_num(), cuckooLiveListModel.getCity());

        if (!TextUtils.isEmpty(textMsg.getInfo().getCar_svga())) {
            room_content_view.addSvgaMsg(textMsg);
        }

        if (textMsg.getInfo().getIs_guard() == 1) {
            room_content_view.addUserEnterMsg(textMsg);
        }

        CuckooUserListInfoBean cuckooUserListInfoBean = new CuckooUserListInfoBean();
        cuckooUserListInfoBean.setHeadpic(textMsg.getSender().getHeadpic());
        cuckooUserListInfoBean.setUid(textMsg.getSender().getUid());
        room_top_view.insertUser(cuckooUserListInfoBean);
        textMsg.setText(textMsg.getDesc());
        room_content_view.addCustomMsg(textMsg);
    }


    @Override
    public void onUserOutMessage(CustomLiveMsg textMsg) {
        // Removal uses a new bean carrying only the sender's uid and head picture. The count is
        // replaced by show_num in the same way as for arrivals.
        room_top_view.setLiveNum(textMsg.getShow_num(), cuckooLiveListModel.getCity());
        CuckooUserListInfoBean cuckooUserListInfoBean = new CuckooUserListInfoBean();
        cuckooUserListInfoBean.setHeadpic(textMsg.getSender().getHeadpic());
        cuckooUserListInfoBean.setUid(textMsg.getSender().getUid());
        room_top_view.delUser(cuckooUserListInfoBean);
    }

    @Override
    public void onBnnedMessage(CustomLiveMsg textMsg) {
        CustomLiveMsg.InfoModel infoModel = textMsg.getInfo();
        // A ban message changes state only when it names the current user. It then sets both the
        // model and the is_bidden field to 1.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(infoModel.getUid())) {
            cuckooLiveListModel.setIs_bidden(1);
            is_bidden = 1;
        }
    }

    @Override
    public void onGoOutMessage(CustomLiveMsg textMsg) {
        CustomLiveMsg.InfoModel infoModel = textMsg.getInfo();
        // A kick that names the current user exits immediately, with no confirmation and no end
        // dialog. Kicks of other users are ignored.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(infoModel.getUid())) {
            exitRoomToShowDialog(false, false, null);
        }
    }

    @Override
    public void onAdminMessage(CustomLiveMsg msg) {
        // The top view is updated for any user's admin change. The toast, bottom status and chat
        // line appear only when the change targets the current user: "1" grants admin and sets
        // status 2, and any other value revokes it and sets status 3.
        CustomLiveMsg.InfoModel infoModel = msg.getInfo();
        room_top_view.setAdmin(infoModel.getUid(), infoModel.getHas_admin());
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(infoModel.getUid())) {
            //刷新管理
            isAadmin = infoModel.getHas_admin();
            if ("1".equals(isAadmin)) {
                ToastUtil.showShortToast("你被设置为管理员");
                room_content_view.setIsAdminOrCreater(true);
                room_bottom_view.setUserStatus(2);
            } else {
                ToastUtil.showShortToast("你被取消了管理员");
                room_content_view.setIsAdminOrCreater(false);
                room_bottom_view.setUserStatus(3);
            }
            msg.setText(msg.getDesc());
            room_content_view.addCustomMsg(msg);
        }
    }

    @Override
    public void onBarrageMessage(CustomLiveMsg textMsg) {
        // The barrage goes to the top view before its text is set from getMsg. The top total money
        // is then replaced by the barrage's total_num.
        room_top_view.addInRoomMsg(textMsg);
        textMsg.setText(textMsg.getMsg());
        room_top_view.setLiveMoney(textMsg.getInfo().getTotal_num());
    }


    /**
     * Shared reply handler for the ban-status request. Only a passing simple check clears the ban
     * in the bottom view, and errors get only the default handling.
     */
    StringCallback callback = new StringCallback() {

        @Override
        public void onSuccess(Response<String> response) {
            if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                room_bottom_view.setBannedFinish();
            }
        }

        @Override
        public void onError(Response<String> errorResult) {
            super.onError(errorResult);
        }
    };

    public int giftCoinNum = 0;


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so the screen may sleep while the room is in the background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlay(true) also clears the last rendered frame. After that, content, EventBus,
        // link-mic and PK views are released, and the IM group is left.
        liveRoom.getTXLivePlayer().stopPlay(true); // true代表清除最后一帧画面
        room_content_view.onDestroy();
        EventBus.getDefault().unregister(this);
        mLinkMicGroupView.onDestroy();
        livePKView.onDestroy();
        quirImGroup();
    }

    /**
     * With isShowQuitTips, the user confirms first. On confirm, link mic is stopped with a stream
     * restart and member notice, and the player pauses before exitRoom. Without tips, exitRoom
     * runs straight away and link mic is not stopped. isShowEndDialog and carInMsg pass through to
     * exitRoom. Only the room-close paths pass true and a message.
     */
    private void exitRoomToShowDialog(boolean isShowQuitTips, boolean isShowEndDialog, CustomLiveMsg carInMsg) {

        if (isShowQuitTips) {
            new ConfirmDialog(this).
                    setContent("确定退出直播间?").
                    setContentTextBold().
                    setContentTextColor(getColor(R.color.color_333333)).
                    setContentTextSizeSp(20).
                    setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickRight() {
                            stopLinkMic(true, true);
                            liveRoom.getTXLivePlayer().pause();
                            exitRoom(isShowEndDialog, carInMsg);
                        }

                        @Override
                        public void onClickLeft() {

                        }
                    }).show();
        } else {
            exitRoom(isShowEndDialog, carInMsg);
            liveRoom.getTXLivePlayer().pause();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLiveRoomEvent(final ChangeLiveRoomEvent event) {

        stopLinkMic(true, true);
        liveRoom.getTXLivePlayer().pause();

        CuckooDialogHelp.showWaitTextDialog(this, getString(R.string.quiting));

        CuckooApiUtils.requestQuitLiveRoom(cuckooLiveListModel.getLid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
                Log.e("parseMessage 用户退出直播间", response.body());
                quirImGroup();

                CuckooLiveUtils.getRoomInfo(CuckooLivePlayerActivity.this, event.getLid());
                CuckooLivePlayerActivity.this.finish();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showShortToast("请求数据错误");
                CuckooDialogHelp.hideWaitDialog();
            }
        });

    }

    /**
     * The screen finishes only after the server answers the quit request. If the request fails,
     * the wait dialog closes and the screen finishes.
     */
    private void exitRoom(boolean isShowEndDialog, CustomLiveMsg carInMsg) {
        // The wait dialog stays up until one of the two callbacks hides it.
        CuckooDialogHelp.showWaitTextDialog(this, getString(R.string.quiting));

        CuckooApiUtils.requestQuitLiveRoom(cuckooLiveListModel.getLid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
                Log.e("parseMessage 用户退出直播间", response.body());
                quirImGroup();
                // A null parse result finishes at once. The end-viewer model below is parsed from
                // the whole response body, not from requestResult.
                String requestResult = new CuckooApiResultUtils<String>().getResult(response.body());
                if (requestResult != null) {
                    JsonRequestLiveEndViewer jsonRequestLiveEndViewer = JSON.parseObject(response.body(), JsonRequestLiveEndViewer.class);
                    if (!isShowEndDialog) {
                        CuckooLivePlayerActivity.this.finish();
                    } else {
                        // The end dialog is shown only if the activity is not already finishing.
                        // It is built with the application context. Its main-page option starts
                        // CuckooMainActivity and finishes this screen, and its share option
                        // reopens the share dialog.
                        if (!CuckooLivePlayerActivity.this.isFinishing()) {
                            LiveAudienceEndDialog liveAudienceEndDialog = new LiveAudienceEndDialog(CuckooApplication.getInstance(), carInMsg, jsonRequestLiveEndViewer.getData());
                            liveAudienceEndDialog.show(getSupportFragmentManager(), "");
                            liveAudienceEndDialog.setToMainListener(new LiveAudienceEndDialog.ToMainListener() {
                                @Override
                                public void onToMainListener() {
                                    Intent intent = new Intent(CuckooApplication.getInstance(), CuckooMainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onToShareListener() {
                                    onClickLiveShare();
                                }
                            });
                        } else {
                            CuckooLivePlayerActivity.this.finish();
                            return;
                        }
                    }
                } else {
                    CuckooLivePlayerActivity.this.finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
                finish();
            }
        });
    }

    private void quirImGroup() {

        // The IM group is left by the group_id from the intent model.
        quiteGrop(cuckooLiveListModel.getGroup_id());
    }

    //点击关闭直播间
    @Override
    public void onClickCloseBtn() {
        exitRoomToShowDialog(true, false, null);
    }

    @Override
    public void onClickClose() {
        exitRoomToShowDialog(true, false, null);
    }


    @Override
    public void onClickGuard() {
        // The guard table is opened with its final flag true only when is_guard is 1 for this
        // room. Otherwise the flag is false.
        if (cuckooLiveListModel.getIs_guard() != 1) {
            liveBuyGuardFragment = new LiveGuardTableDialog(this, cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id(),
                    cuckooLiveListModel.getGroup_id(), isAadmin, false);
        } else {
            liveBuyGuardFragment = new LiveGuardTableDialog(this, cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id(),
                    cuckooLiveListModel.getGroup_id(), isAadmin, true);
        }
        liveBuyGuardFragment.show(getSupportFragmentManager(), "LiveGuardTableDialog");
    }

    @Override
    public void onClickMoreLive() {
        layout_more_live.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClickHeadAvatarBtn() {
        // The anchor's avatar requests the anchor's own data with "1". onClickUserAvatarBtn passes
        // "0" for other users.
        requestGetUserData(cuckooLiveListModel.getUser_id(), "1", cuckooLiveListModel.getUser_id(), cuckooLiveListModel.getLid());
    }

    @Override
    public void onClickUserAvatarBtn(String uid) {
        requestGetUserData(uid, "0", cuckooLiveListModel.getUser_id(), cuckooLiveListModel.getLid());
    }

    @Override
    public void onClickUserListBtn() {
        getRemberList(cuckooLiveListModel.getLid(), true, cuckooLiveListModel.getUser_id());
    }

    @Override
    public void onClickMoneyRankBtn() {
        RankListActivity.start(this, cuckooLiveListModel.getLid());
    }


    //礼物余额的更新回调
    @Override
    public void onSendGiftSuccess(LiveSendGiftBackBean liveGiftBackModel) {
        // A successful gift only posts RefreshLiveGiftCoin. Subscribers refresh the coin balance.
        EventBus.getDefault().post(new RefreshLiveGiftCoin());
    }


    @Override
    public void onClickMsgNickName(String uid) {
        getUserIsAdmin(uid, cuckooLiveListModel.getLid() + "", cuckooLiveListModel.getUser_id(), false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEventThread(EImOnNewMessages eImOnNewMessages) {
        // Each new-messages event reads the IM unread count again and shows it on the bottom view.
        initUnReadMessage();
    }

    private void initUnReadMessage() {
        int unReadMsg = IMUtils.getIMUnReadMessageCount();
        room_bottom_view.setUnReadMsgTv(unReadMsg);
    }


    @Override
    public void SendMsgErrorListener() {
        //关闭直播
        exitRoomToShowDialog(false, false, null);
    }

    /**
     * Acts as a toggle. While in link mic, confirming stops it, restarts the normal stream and
     * notifies members. Otherwise, confirming applies through liveViewerBusiness, and the waiting
     * dialog is then driven by onBsViewerShowApplyLinkMic.
     */
    protected void onClickMenuApplyLinkMic() {
        if (liveViewerBusiness.isInLinkMic()) {
            new ConfirmDialog(this).setContent("关闭连麦").setLeftButton("取消").setRightButton("确认").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                @Override
                public void onClickRight() {
                    stopLinkMic(true, true);
                }

                @Override
                public void onClickLeft() {

                }
            }).show();
        } else {
            new ConfirmDialog(this).setContent("是否请求与主播连麦?").setLeftButton("取消").setRightButton("确认").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                @Override
                public void onClickRight() {
                    liveViewerBusiness.applyLinkMic();
                }

                @Override
                public void onClickLeft() {

                }
            }).show();
        }
    }

    private void initLinkMicGroupView() {
        mLinkMicGroupView = findViewById(R.id.view_link_mic_group);
        mLinkMicGroupView.setLiveLinkMicGroupViewCallback(new LiveLinkMicGroupView.LiveLinkMicGroupViewCallback() {
            @Override
            public void onPushStart(LiveLinkMicView linkMicView) {
                //表示加入连麦推流群组的观众推流成功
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
            public void onPlayDisconnect(String userId) {
            }

            @Override
            public void onPlayRecvFirstFrame(String userId) {
            }

            @Override
            public void onClickView(LiveLinkMicView linkMicView) {
                ToastUtils.showShort("click");
            }
        });

        // All of the PK view's callbacks are empty. The PK view is driven only by onMsgStartPK and
        // onMsgStopPK.
        livePKView.setLiveLinkMicGroupViewCallback(new LiveLinkMicPkView.LiveLinkMicGroupViewCallback() {
            @Override
            public void onPushStart(LiveLinkMicView linkMicView) {

            }

            @Override
            public void onPlayDisconnect(String userId) {

            }

            @Override
            public void onPlayRecvFirstFrame(String userId) {

            }

            @Override
            public void onClickView(LiveLinkMicView linkMicView) {

            }
        }) ;
    }

    @Override
    public void onClickLianmai() {
        onClickMenuApplyLinkMic();
    }

    @Override
    public void onClickBeauty() {
    }

    @Override
    public void onClickLight(boolean enable) {

    }

    @Override
    public void onClickMusic() {

    }

    @Override
    public void onClickSwitchCamera() {

    }

    @Override
    public void onClickMirror(boolean enable) {

    }

    @Override
    public void onClickVoice(boolean enable) {

    }

    @Override
    public void onClickCamera() {

    }

    @Override
    public void onClickLiveLight(boolean enabled) {

    }

    @Override
    public void onClickSendGonggao() {
        // A new notice is shown locally as a type 72 message with the viewer's admin flag, then
        // sent to the room's group. Other sender fields are not set here.
        liveSendGonggaoDialogFragment = new LiveSendGonggaoDialogFragment(this, cuckooLiveListModel.getLid(), new LiveSendGonggaoDialogFragment.ClickSendGongGao() {
            @Override
            public void onSendGonggao(String content) {
                CustomLiveMsg customLiveMsg = new CustomLiveMsg();
                customLiveMsg.setType(72);
                customLiveMsg.getSender().setIs_admin(isAadmin);
                customLiveMsg.setText(content);
                room_content_view.addCustomMsg(customLiveMsg);
                IMMessageMgr.sendMsgGroup(cuckooLiveListModel.getGroup_id(), customLiveMsg, null);
            }
        });
        liveSendGonggaoDialogFragment.show(getSupportFragmentManager(), "LiveSendGonggaoDialogFragment");
    }

    @Override
    public void onClickSendRedPacket() {
        LiveRedPacketActivity.start(this,cuckooLiveListModel.getLid());
    }

    @Override
    public void onClickDeleteAds() {
        // Deletes the room ad image for lid. The response is checked, but nothing in this screen
        // changes on success.
        CuckooApiUtils.del_ad(lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils<String>();
                cuckooApiResultUtils.getSimpleCheckResult(response.body());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    // 连麦回调实现
    @Override
    public void onMsgAcceptLinkMic(CustomMsgAcceptLinkMic msg) {
        // Accept and reject are forwarded to liveViewerBusiness, which reports back through the
        // onBsViewer callbacks.
        liveViewerBusiness.onMsgAcceptLinkMic();
    }

    @Override
    public void onMsgRejectLinkMic(CustomMsgRejectLinkMic msg) {
        liveViewerBusiness.onMsgRejectLinkMic(msg);
    }

    @Override
    public void onMsgApplyLinkMic(CustomMsgApplyLinkMic msg) {

    }

    @Override
    public void onMsgStopLinkMic(CustomMsgStopLinkMic msssg) {
        // The anchor ended link mic, so the normal stream is restored and no member notice is
        // sent.
        stopLinkMic(true, false);
    }

    @Override
    public void onBsViewerShowApplyLinkMic(boolean show) {
        // liveViewerBusiness decides when the waiting dialog should be shown or hidden.
        if (show) {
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
        // A rejection hides the waiting dialog only if it is currently showing.
        if (mDialogApplyLinkMic != null && mDialogApplyLinkMic.isShow()) {
            mDialogApplyLinkMic.hide();
        }
    }

    /**
     * Any earlier waiting dialog is hidden first, so at most one is tracked. The left button is
     * hidden, and the right button cancels the application.
     */
    protected void showApplyLinkMicDialog() {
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
        }).show();
    }

    public void dismissApplyLinkMicDialog() {
        if (mDialogApplyLinkMic != null) {
            mDialogApplyLinkMic.hide();
        }
    }

    public void onMsgDataLinkMicInfo(DataLinkMicInfoModel linkMicInfoModel) {
        // If the info includes the local user and the viewer is already in link mic, the
        // accelerated URL is stored and the info goes to the group view. If the viewer is not yet
        // in link mic, the info is ignored. If the local user is absent, link mic stops with a
        // stream restart and no member notice.
        if (linkMicInfoModel.isLocalUserLinkMic()) {
            //收到连麦信息且加入了群聊，开始播放连麦的流
            if (liveViewerBusiness.isInLinkMic()) {
                mAccUrl = linkMicInfoModel.getPlay_rtmp_acc();
                mLinkMicGroupView.setLinkMicInfo(linkMicInfoModel);
            }
        } else {
            stopLinkMic(true, false);
        }
    }

    @Override
    public void onMsgSendGongGao(CustomLiveMsg customLiveMsg) {
        room_content_view.addCustomMsg(customLiveMsg);
    }

    @Override
    public void onMsgDeleteLiveImg(CustomLiveMsg customLiveMsg) {
        // A delete-image message clears the ad by setting an empty image.
        room_content_view.setAdsImg("");
    }

    @Override
    public void onMsgRedPacket(CustomMsgRedPacket redPacket) {

    }

    @Override
    public void onCustomMsgLiveAdsImg(final CustomMsgLiveAdsImg adsImg) {
        if(room_content_view != null){
            // An ad image message is applied only when its room_id equals this room's lid. Ads for
            // other rooms are ignored.
            if(adsImg.getInfo().getRoom_id().equals(cuckooLiveListModel.getLid())) {
                room_content_view.setAdsImg(adsImg.getInfo().getAd_img());
            }
        }
    }

    @Override
    public void onMsgBuyGuard(CustomMsgBuyGuard customMsgBuyGuard) {
        // Both the IM purchase message and the local BuyGuardEvent add one to the stored count and
        // show it. For example, a count of 3 becomes 4.
        final int guard_count = cuckooLiveListModel.getGuard_count() + 1;
        cuckooLiveListModel.setGuard_count(guard_count);
        room_top_view.setLiveGuard(guard_count);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyGuardEvent(BuyGuardEvent buyGuardEvent) {
        final int guard_count = cuckooLiveListModel.getGuard_count() + 1;
        cuckooLiveListModel.setGuard_count(guard_count);
        room_top_view.setLiveGuard(guard_count);
    }

    @Override
    public void onMsgStartPK(CustomMsgStartPK msg) {
        // A PK start marks the business as in PK and loads PK info for the data's user_id.
        // onMsgStopPK clears the flag and resets the view.
        liveViewerBusiness.setInPK(true);
        livePKView.requestGetPkInfo(msg.getData().getUser_id());
    }

    @Override
    public void onMsgStopPK(CustomMsgStopPK msg) {
        liveViewerBusiness.setInPK(false);
        livePKView.resetAllView();
    }

    /**
     * PK request, accept, reject and cancel messages have no viewer-side handling here.
     */
    @Override
    public void onMsgRequestPK(CustomMsgRequestPK msg) {

    }

    @Override
    public void onMsgAcceptPK(CustomMsgAcceptPK msg) {

    }

    @Override
    public void onMsgRejectPK(CustomMsgRejectPK msg) {

    }

    @Override
    public void onMsgCancelPK(CustomMsgCancelPK msg) {

    }

    /**
     * Connection, pusher and group-destroyed events have no effect here. A room close reaches this
     * screen through onLiveCloseMessage.
     */
    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onPusherChanged() {

    }

    @Override
    public void onGroupDestroyed(String groupId) {

    }

    @Override
    public void onDebugLog(String error) {

    }


}
