package com.torvavex.douyin.lianmai.bussness;

import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.model.CustomMsgApplyLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgRejectLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgStopLinkMic;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * Viewer side of link-mic in one room: applies to the anchor by IM, follows the anchor's answer
 * and ends the link-mic. Once accepted, the streams to push and play arrive with the room's
 * link-mic info (CustomMsgData). setBusinessCallback must be called before any of it runs.
 */
public class LiveViewerBusiness extends LiveBusiness {
    /***************观众主动发起的连麦申请******************/
    private boolean mIsInApplyLinkMic;// 是否申请了连麦，等待主播应答
    /***************是否PK中******************/
    private boolean mIsInPK;
    private LiveViewerBusinessCallback mBusinessCallback;

    private String roomId;
    /**
     * The anchor of the room, who receives the apply and cancel messages.
     */
    private String hostUserId;

    public LiveViewerBusiness(String roomId, String hostUserId) {
        this.roomId = roomId;
        this.hostUserId = hostUserId;
    }

    /**
     * 申请连麦. Does nothing while an apply is pending or a link-mic runs; during a PK the anchor
     * cannot link, so the error callback is told instead.
     */
    public void applyLinkMic() {
        if (mIsInApplyLinkMic || isInLinkMic()) {
            return;
        }
        if (mIsInPK) {
            mBusinessCallback.onBsViewerApplyLinkMicError("主播正在PK中，请稍候再试");
            return;
        }
        mIsInApplyLinkMic = true;
        IMMessageMgr.sendMsgC2C(hostUserId, new CustomMsgApplyLinkMic(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                mIsInApplyLinkMic = false;
                mBusinessCallback.onBsViewerApplyLinkMicError("申请连麦失败");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // A cancel in the meantime has already closed the waiting dialog.
                if (mIsInApplyLinkMic) {
                    mBusinessCallback.onBsViewerShowApplyLinkMic(true);
                }
            }
        });
    }

    /**
     * 取消连麦申请: tells the anchor (who hides the request) and closes the waiting dialog.
     */
    public void cancelApplyLinkMic() {
        if (mIsInApplyLinkMic) {
            IMMessageMgr.sendMsgC2C(hostUserId, new CustomMsgStopLinkMic(), null);
            mIsInApplyLinkMic = false;
            mBusinessCallback.onBsViewerShowApplyLinkMic(false);
        }
    }

    /**
     * 主播接受了连麦申请. Ignored when no apply is pending (e.g. it was cancelled).
     */
    public void onMsgAcceptLinkMic() {
        if (mIsInApplyLinkMic) {
            mIsInApplyLinkMic = false;
            setInLinkMic(true);
            mBusinessCallback.onBsViewerShowApplyLinkMic(false);
        }
    }

    /**
     * 主播拒绝了连麦申请. Ignored when no apply is pending.
     */
    public void onMsgRejectLinkMic(CustomMsgRejectLinkMic msg) {
        if (mIsInApplyLinkMic) {
            mIsInApplyLinkMic = false;
            mBusinessCallback.onBsViewerApplyLinkMicRejected(msg);
        }
    }

    /**
     * 结束连麦. The server is told either way; the anchor gets a stop message only when
     * notifyHost is true (false when the stop came from the anchor).
     */
    public void stopLinkMic(boolean notifyHost) {
        if (isInLinkMic()) {
            UserInfoBean user = CuckooModelUtils.getUserInfoModel();
            requestStopLianmai(roomId, user != null ? user.getUid() : null);
            setInLinkMic(false);
            if (notifyHost) {
                IMMessageMgr.sendMsgC2C(hostUserId, new CustomMsgStopLinkMic(), null);
            }
        }
    }

    public boolean isInApplyLinkMic() {
        return mIsInApplyLinkMic;
    }

    public boolean isInPK() {
        return mIsInPK;
    }

    public void setInPK(boolean inPK) {
        mIsInPK = inPK;
    }

    public void setBusinessCallback(LiveViewerBusinessCallback businessCallback) {
        mBusinessCallback = businessCallback;
    }

    public interface LiveViewerBusinessCallback {

        /**
         * 观众点击发起申请了连麦，正在等待主播同意
         * @param isWattingHostHandle
         *            true-正在申请 false-申请结束（取消或主播已接受）
         */
        void onBsViewerShowApplyLinkMic(boolean isWattingHostHandle);

        void onBsViewerApplyLinkMicError(String msg);

        /**
         * 连麦请求被主播拒绝了
         * @param msg
         */
        void onBsViewerApplyLinkMicRejected(CustomMsgRejectLinkMic msg);
    }
}
