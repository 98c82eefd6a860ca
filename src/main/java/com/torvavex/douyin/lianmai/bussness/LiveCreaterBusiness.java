/*
 * Handles the anchor side of link-mic and PK. It reacts to incoming IM messages (apply, stop,
 * reject and accept), answers peers with C2C IM messages, and calls the server to start or stop a
 * link and to request, cancel or stop a PK. The LiveCreaterBusinessCallback decides whether a
 * prompt is showing and displays results. Handlers use it without a null check, so
 * setBusinessCallback must run before any message arrives. The flags mIsInApplyLinkMic and
 * mIsInApplyPK decide whether reject and cancel paths act, and mApplyLinkMicUserId remembers whose
 * application is on screen.
 */
package com.torvavex.douyin.lianmai.bussness;

import android.util.Log;

import com.bogokj.library.utils.SDToast;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.model.App_start_lianmaiActModel;
import com.torvavex.douyin.lianmai.model.CustomMsgAcceptLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgApplyLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgRejectLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgStopLinkMic;
import com.torvavex.douyin.lianmai.pk.model.App_request_pkActModel;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgAcceptPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgCancelPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRejectPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRequestPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStartPK;
import com.torvavex.douyin.lianmai.utils.AppRuntimeWorker;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

public class LiveCreaterBusiness extends LiveBusiness {
    /***************主播或观众自己发起的主动连麦请求******************/
    private boolean mIsInApplyLinkMic;//是否申请了连麦（区别处理回调）
    /**
     * This class never changes the count itself; it comes in through setLinkMicCount. It is
     * compared with AppRuntimeWorker.getMaxLinkMicCount when a new application arrives.
     */
    private int mLinkMicCount;// 当前连麦数量
    private LiveCreaterBusinessCallback mBusinessCallback;
    /**
     * onMsgStopLinkMic compares a stop sender with this id to decide whether it only needs to hide
     * the pending prompt.
     */
    private String mApplyLinkMicUserId;
    /***************是否PK中******************/
    private String mApplyPKUserId;
    /**
     * Becomes true only after the PK request message is delivered. It is cleared by a reject
     * message or by a successful cancel or stop reply. While it is true, requestPK refuses with a
     * toast.
     */
    private boolean mIsInApplyPK;//是否申请了PK（区别处理回调）

    /**
     * roomId goes to the start and stop link-mic server calls; groupId is the target of the
     * start-PK group message.
     */
    private String roomId;
    private String groupId;

    /**
     * Leaves roomId and groupId null, and every call that uses them passes null.
     */
    public LiveCreaterBusiness(){

    }

    public LiveCreaterBusiness(String roomId, String groupId){
        this.roomId=roomId;
        this.groupId=groupId;
    }
    /**
     * 主动取消连麦请求
     * @param hostUserId
     */
    public void cancelApplyLinkMic(String hostUserId) {
        // A stop message doubles as the cancellation. It is sent only while an application is
        // outstanding, so nothing goes out twice.
        if(mIsInApplyLinkMic){
            // 取消申请连麦
            IMMessageMgr.sendMsgC2C(hostUserId,new CustomMsgStopLinkMic(),null);
            mIsInApplyLinkMic = false;
        }
    }

    /**
     * 主播拒绝连麦申请
     * @param msg
     */
    public void onMsgRejectLinkMic(CustomMsgRejectLinkMic msg) {
        // Acts only if this side still has an outstanding application, then clears it so the
        // reject is handled once.
        if(mIsInApplyLinkMic){
            mBusinessCallback.onBsViewerApplyLinkMicRejected(msg);
            mIsInApplyLinkMic = false;
        }

    }

    public void onMsgApplyLinkMic(CustomMsgApplyLinkMic msg) {

        // The sender's uid is the target of any reject and the id remembered for a later stop.
        String applyUserId = msg.getSender().getUid();
        // The limit is checked only while a session is already active. For example, with a maximum
        // of 1 and a count of 1, the applicant is rejected; when no session is active, the count
        // is not consulted.
        if(isInLinkMic()){
            int maxLinkMicCount = AppRuntimeWorker.getMaxLinkMicCount();
            int linkedMicCount = getLinkMicCount();
            if(linkedMicCount>=maxLinkMicCount) // 连麦数量到达上限
            {
                rejectLinkMic(applyUserId,"当前主播连麦已上限，请稍候尝试");
                return;
            }
        }

        // Only one application prompt is shown at a time, so a second applicant is rejected while
        // one is visible.
        if (mBusinessCallback.onBsCreaterIsReceiveApplyLinkMicShow())// 忙
        {
            rejectLinkMic(applyUserId,"主播有未处理的连麦请求，请稍候再试");
            return;
        }
        // The id is stored before the prompt is shown, so a stop from the same user can hide it.
        setmApplyLinkMicUserId(applyUserId);
        mBusinessCallback.onBsCreaterShowReceiveApplyLinkMic(msg);
    }

    /**
     * 接受连麦申请
     */
    public void acceptLinkMic(final String userId) {
        // The accept message goes out before the server call, because the server's start sends the
        // link list that the peer takes only once accepted; a failed start tells the peer to stop.
        IMMessageMgr.sendMsgC2C(userId,new CustomMsgAcceptLinkMic(),null);
        CuckooApiUtils.requestStartLianmai(CuckooModelUtils.getUserInfoModel().getToken(),roomId,userId,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Log.e("requestStartLianmai",response.body());
                CuckooApiResultUtils apiResultUtils=new CuckooApiResultUtils();
                String result=apiResultUtils.getResult(response.body());
                // When getResult yields null, the peer is told to stop and the accept callback is
                // not fired.
                if (result==null)
                {
                    IMMessageMgr.sendMsgC2C(userId,new CustomMsgStopLinkMic(),null);
                    return;
                }
                Gson gson=new Gson();
                App_start_lianmaiActModel app_start_lianmaiActModel=gson.fromJson(result, App_start_lianmaiActModel.class);
                // The UI hears of the accepted link only after the server start has produced a
                // result.
                mBusinessCallback.onBsViewerLinkMicAccept();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or HTTP failure also undoes the accept message already sent to the
                // peer.
                IMMessageMgr.sendMsgC2C(userId,new CustomMsgStopLinkMic(),null);
            }
        });
    }


    /**
     * 拒绝连麦申请
     */
    public void rejectLinkMic(String hostUserId,String cause) {
        // The cause text goes into the message's msg field and is sent to hostUserId, the
        // recipient.
        CustomMsgRejectLinkMic msg = new CustomMsgRejectLinkMic();
        msg.setMsg(cause);
        IMMessageMgr.sendMsgC2C(hostUserId,msg,null);
    }

    public void onMsgStopLinkMic(CustomMsgStopLinkMic msg) {
        String userId = msg.getSender().getUid();
        // A stop from the user whose application is on screen only hides the prompt. Any other
        // stop ends the session.
        if (mBusinessCallback.onBsCreaterIsReceiveApplyLinkMicShow()) {
            if (userId.equals(mApplyLinkMicUserId))// 取消的用户正是当前在邀请的那个
            {
                mBusinessCallback.onBsCreaterHideReceiveApplyLinkMic();
                return;
            }
        }
        // A cancelled pending application returns above; otherwise called even when no session is
        // active, and stopLinkMic then does nothing.
        stopLinkMic(userId,false);
    }


    /**
     * Does nothing unless a session is active. isConnected is false when the peer started the
     * stop, as onMsgStopLinkMic passes, so no stop message is echoed back.
     */
    public void stopLinkMic(String userId,boolean isConnected) {
        if(isInLinkMic()){

            requestStopLianmai(roomId,userId);
            // The flag clears right away, without waiting for the server reply to
            // requestStopLianmai.
            setInLinkMic(false);
            if (isConnected) {
                IMMessageMgr.sendMsgC2C(userId,new CustomMsgStopLinkMic(), null);
            }
        }
    }

    /***************PK******************/
    public void requestPK(final String pk_roomid, final String uid){
        // Only one PK application may be outstanding at a time.
        if(mIsInApplyPK){
            SDToast.showToast("当前处于PK状态！");
            return;
        }
        CuckooApiUtils.requestPK(CuckooModelUtils.getUserInfoModel().getToken(), pk_roomid,uid, new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils=new CuckooApiResultUtils();
                String result=cuckooApiResultUtils.getResult(response.body());

                // The model is parsed from the full response body, so the PK id is read through
                // getData().
                if (result!=null){
                    Gson gson=new Gson();
                    App_request_pkActModel model=gson.fromJson(response.body(), App_request_pkActModel.class);

                    CustomMsgRequestPK customMsgRequestPK=new CustomMsgRequestPK();
                    customMsgRequestPK.setPkid(model.getData().getPk_id());

                    // The flag is set only when the IM message is delivered. On a send failure a
                    // toast shows and the flag stays false, so the user can request again.
                    IMMessageMgr.sendMsgC2C(uid, customMsgRequestPK, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            SDToast.showToast("申请PK失败！");
                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            mBusinessCallback.onBsViewerShowApplyPK(true);
                            mIsInApplyPK = true;
                        }
                    });

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * The server cancel is requested only while an application is flagged. The flag clears only
     * when getSimpleCheckResult reports success; otherwise it stays true and requestPK stays
     * blocked.
     */
    public void cancelApplyPK() {
        if(mIsInApplyPK){
            CuckooApiUtils.requestCanclePKRequest(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                 boolean result=new CuckooApiResultUtils().getSimpleCheckResult(response.body());
                 Log.e("requestCanclePKRequest","" + response.body());
                    if (result){
                        mIsInApplyPK = false;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });

        }

    }




    /**
     * Only sends an empty accept message to the requester; no server call is made on this side.
     */
    public void acceptPK(String hostUserId) {
        IMMessageMgr.sendMsgC2C(hostUserId, new CustomMsgAcceptPK(), null);
    }

    public void onMsgApplyPk(CustomMsgRequestPK msg) {
        String applyUserId = msg.getSender().getUid();
        // Only one PK prompt is shown at a time, so a second requester is rejected while one is
        // visible.
        if (mBusinessCallback.onBsCreaterIsReceivePkShow()) {
            rejectPK(applyUserId, "主播有未处理的PK请求，请稍候再试");
            return;
        }

        // Recorded before the prompt is shown, so callers can read the requester through
        // getmApplyPKUserId.
        mApplyPKUserId = applyUserId;

        mBusinessCallback.onBsCreaterShowReceivePK(msg);
    }
    public void rejectPK(String hostUserId,String cause) {
        CustomMsgRejectPK msg=new CustomMsgRejectPK();
        msg.setMsg(cause);
        IMMessageMgr.sendMsgC2C(hostUserId,msg,null);
    }

    /**
     * Acts only while this side has an application outstanding, then clears the flag so the reject
     * is handled once.
     */
    public void onMsgRejectPK(CustomMsgRejectPK msg) {
        if (mIsInApplyPK)
        {
            mBusinessCallback.onBsViewerApplyPKRejected(msg.getMsg());
            mIsInApplyPK = false;
        }
    }

    /**
     * Does not check mIsInApplyPK. It passes the message's PK id to the UI, then announces the PK
     * start to the whole room group through groupId.
     */
    public void onMsgAcceptPK(CustomMsgAcceptPK msg) {
        mBusinessCallback.onBsViewerApplyPKAccept(msg.getPk_id());

        CustomMsgStartPK msgStartPK=new CustomMsgStartPK();
        IMMessageMgr.sendMsgGroup(groupId,msgStartPK,null);

    }

    /**
     * Calls stopPK only while mIsInApplyPK is true.
     */
    public void stopLinkPk(){
        if (ismIsInApplyPK()){
            stopPK();
        }

    }


    /**
     * Same flow as cancelApplyPK but against the stop endpoint. The flag clears only when the
     * server reply passes getSimpleCheckResult.
     */
    public void stopPK() {
        if(mIsInApplyPK){
            CuckooApiUtils.requestStopPKRequest(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    boolean result=new CuckooApiResultUtils().getSimpleCheckResult(response.body());
                    Log.e("requestCanclePKRequest","" + response.body());
                    if (result){
                        mIsInApplyPK = false;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }


    /**
     * Must be set before any onMsg handler, requestPK or acceptLinkMic runs, because they call the
     * callback directly.
     */
    public void setBusinessCallback(LiveCreaterBusinessCallback businessCallback) {
        mBusinessCallback = businessCallback;
    }

    public void setLinkMicCount(int linkMicCount) {
        mLinkMicCount = linkMicCount;
    }

    public int getLinkMicCount() {
        return mLinkMicCount;
    }

    public String getmApplyLinkMicUserId() {
        return mApplyLinkMicUserId;
    }

    public void setmApplyLinkMicUserId(String applyLinkMicUserId) {
        mApplyLinkMicUserId = applyLinkMicUserId;
    }

    public String getmApplyPKUserId() {
        return mApplyPKUserId;
    }

    public void setmApplyPKUserId(String applyPKUserId) {
        mApplyPKUserId = applyPKUserId;
    }

    public boolean ismIsInApplyPK() {
        return mIsInApplyPK;
    }

    public void setmIsInApplyPK(boolean isInApplyPK) {
        mIsInApplyPK = isInApplyPK;
    }

    /**
     * Implemented by the live-room UI. The boolean methods let this class ask whether a prompt is
     * already showing; the void methods report link-mic and PK events for display.
     */
    public interface LiveCreaterBusinessCallback{

        /**
         * 是否正在展示请求连麦
         * @return
         */
        boolean onBsCreaterIsReceiveApplyLinkMicShow();

        void onBsViewerApplyLinkMicError(String msg);

        /**
         * 观众点击发起申请了连麦，正在等待主播同意
         * @param isWattingHostHandle
         *            true-正在申请 false-取消了申请
         */
        void onBsViewerShowApplyLinkMic(boolean isWattingHostHandle);

        /**
         * 主播接受了连麦
         */
        void onBsViewerLinkMicAccept();

        /**
         * 连麦请求被主播拒绝了
         * @param msg
         */
        void onBsViewerApplyLinkMicRejected(CustomMsgRejectLinkMic msg);

        /**
         * PK申请被拒绝
         * @param msg
         */
        void onBsViewerApplyPKRejected(String msg);

        /**
         * 观众PK中取消申请
         * @param msg
         */
        void onBsViewerCancelPKRequest(CustomMsgCancelPK msg);

        /**
         * 收到了连麦请求
         * @param msg
         */
        void onBsCreaterShowReceiveApplyLinkMic(CustomMsgApplyLinkMic msg);

        /**
         * 是否正在展示请求PK
         * @return
         */
        boolean onBsCreaterIsReceivePkShow();

        /**
         * 主播收到PK请求
         * @param msg
         */
        void onBsCreaterShowReceivePK(CustomMsgRequestPK msg);

        /**
         * 隐藏连麦请求
         */
        void onBsCreaterHideReceiveApplyLinkMic();

        /************************PK************************/

        /**
         * 主播点击发起了申请， 正在邀请对方
         * @param isWattingViewerHandle
         *            true-正在申请 false-取消了申请
         */
        void onBsViewerShowApplyPK(boolean isWattingViewerHandle);

        /**
         * 主播接受了对方发起的PK请求
         */
        void onBsViewerApplyPKAccept(String pkId);

    }
}
