/*
 * Manages a fixed set of small link-mic video windows over the live screen. Windows are created
 * once in init and are never added or removed. A window with an empty user id is free, and
 * setLinkMicInfo is the only place that assigns one to a user. Per-window push and play callbacks
 * pass clicks, push start, first frame and disconnects to the one LiveLinkMicGroupViewCallback. A
 * window is laid out and shown when a user is assigned to it and hidden by resetView. The onPause,
 * onResume and onDestroy calls are forwarded to every window, free or not.
 */
package com.torvavex.douyin.lianmai;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bogokj.library.utils.LogUtil;
import com.bogokj.library.utils.SDViewUtil;
import com.torvavex.douyin.lianmai.control.IPushSDK;
import com.torvavex.douyin.lianmai.data.DataLinkMicInfoModel;
import com.torvavex.douyin.lianmai.utils.AppRuntimeWorker;
import com.torvavex.douyin.live.LiveRoom;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.TDevice;
import com.tencent.rtmp.TXLiveConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the small windows of the users linked to the anchor (one per allowed link-mic, see
 * AppRuntimeWorker). setLinkMicInfo puts the local user's window into push mode and every other
 * linked user's window into play mode; windows of users that left are reset and hidden.
 */
public class LiveLinkMicGroupView extends BaseAppView {

    /**
     * Its size and order are fixed in init; the index of a window sets its place on screen in
     * layoutView.
     */
    private List<LiveLinkMicView> listLinkView = new ArrayList<LiveLinkMicView>();
    /**
     * May be null (the live screens clear it on destroy), so every use checks it.
     */
    private LiveLinkMicGroupViewCallback mCallback;

    public LiveLinkMicGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveLinkMicGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveLinkMicGroupView(Context context) {
        super(context);
        init();
    }

    protected void init() {
        // All windows are created up front and hidden; later only their user id, mode and
        // visibility change.
        int count = AppRuntimeWorker.getMaxLinkMicCount();
        for (int i = 0; i < count; i++) {
            LiveLinkMicView view = new LiveLinkMicView(getContext());
            addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            SDViewUtil.setGone(view);
            listLinkView.add(view);
            initLinkMicView(view);
        }
    }

    private void initLinkMicView(final LiveLinkMicView view) {
        view.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onClickView(view);
            }
        });
        view.setPushCallback(new IPushSDK.PushCallback() {
            @Override
            public void onPushStarted() {
                if (mCallback != null) {
                    mCallback.onPushStart(view);
                }
            }
        });
        // A new callback object per window, so errGetAccCount is counted separately for each
        // window.
        view.setPlayCallback(new LiveRoom.TPlayCallback() {

            // Counts -2302 events of this window; cleared by a first frame or when the limit hits.
            private int errGetAccCount;

            @Override
            public void onPlayBegin() {

            }

            @Override
            public void onPlayEnd() {

            }

            @Override
            public void onPlayLoading() {

            }

            @Override
            public void onPlayEvent(int event, Bundle param) {
                // With no callback the event is ignored, and a -2302 is not counted either.
                if (mCallback == null) {
                    return;
                }
                switch (event) {
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT: // 网络断开
                    case TXLiveConstants.PLAY_EVT_PLAY_END: // 播放结束
                        mCallback.onPlayDisconnect(view.getUserId());
                        break;

                    case TXLiveConstants.PLAY_ERR_GET_RTMP_ACC_URL_FAIL: // 获取加速拉流地址失败
                        // A disconnect is reported only on every fifth failure. Failures 1 to 4
                        // only count; the 5th resets the count to 0 and reports, so the 10th
                        // reports again. A first frame in between starts the count over.
                        errGetAccCount++;
                        LogUtil.i("----------errGetAccCount:" + errGetAccCount);
                        if (errGetAccCount >= 5) {
                            errGetAccCount = 0;
                            mCallback.onPlayDisconnect(view.getUserId());
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPlayProgress(long progress, long duration) {

            }

            @Override
            public void onPlayRecvFirstFrame() {
                errGetAccCount = 0;
                if (mCallback != null) {
                    mCallback.onPlayRecvFirstFrame(view.getUserId());
                }
            }
        });
    }

    /**
     * Brings the windows in line with the link-mic list: a user already shown keeps its window,
     * a new one gets a free window (users beyond the free windows are not shown), and users no
     * longer listed lose theirs. A null model changes nothing.
     */
    public void setLinkMicInfo(DataLinkMicInfoModel model) {
        if (model == null) {
            return;
        }
        for (LiveLinkMicView view : listLinkView) {
            // Windows of users who left are freed before any new user is placed, so in one call a
            // new user can take the window of one who left. A window is free again only if
            // resetView leaves its user id empty.
            if (!TextUtils.isEmpty(view.getUserId()) && model.getLinkMicItem(view.getUserId()) == null) {
                resetView(view);
            }
        }

        UserInfoBean localUser = CuckooModelUtils.getUserInfoModel();
        String localUserId = localUser != null ? localUser.getUid() : null;
        for (DataLinkMicInfoModel.LinkMicItemModel item : model.getList_lianmai()) {
            String userId = item.getUser_id();
            // Users with no id, or who already have a window, keep their state, so playback is not
            // restarted.
            if (TextUtils.isEmpty(userId) || findViewByUserId(userId) != null) {
                continue;
            }
            // The first free window in list order is taken, so lower positions fill first. Once
            // none is free the loop stops and the rest of the list stays without a window.
            LiveLinkMicView freeView = findFreeView();
            if (freeView == null) {
                LogUtil.i("no free link mic view for:" + userId);
                break;
            }
            freeView.setUserId(userId);
            layoutView(freeView, listLinkView.indexOf(freeView));
            if (userId.equals(localUserId)) {
                // 本地用户推流
                freeView.setPusher(item.getPush_rtmp());
                freeView.showProgress();
                freeView.start(item.getPush_rtmp());
            } else {
                // 拉其他连麦用户的流
                freeView.setPlayer();
                // The player is given this window's video view before start, so the stream draws
                // into it.
                freeView.getPlayer().getTXLivePlayer().setPlayerView(freeView.getVideoView());
                freeView.start(item.getPlay_rtmp());
            }
        }
    }

    private LiveLinkMicView findViewByUserId(String userId) {
        for (LiveLinkMicView view : listLinkView) {
            if (userId.equals(view.getUserId())) {
                return view;
            }
        }
        return null;
    }

    /**
     * 找到一个空闲的view
     */
    private LiveLinkMicView findFreeView() {
        for (LiveLinkMicView view : listLinkView) {
            if (TextUtils.isEmpty(view.getUserId())) {
                return view;
            }
        }
        return null;
    }

    private void resetView(LiveLinkMicView view) {
        LogUtil.i("resetView:" + view.getUserId());
        // Every window, used or free, goes through the same reset, hide-progress and gone steps.
        view.resetView();
        view.hideProgress();
        SDViewUtil.setGone(view);
    }

    // 重置所有view
    public void resetAllView() {
        LogUtil.i("resetAllView");
        for (LiveLinkMicView view : listLinkView) {
            resetView(view);
        }
    }

    /**
     * Windows sit at the right, above the bottom bar; the n-th one is stacked one window higher
     * than the (n-1)-th.
     */
    private void layoutView(LiveLinkMicView view, int index) {
        SDViewUtil.setVisible(view);
        int width = getScreenWidthPercent(0.3f);
        int height = getScreenHeightPercent(0.27f);
        int marginLeft = getScreenWidthPercent(0.66f);
        // With a 1080x1920 screen, each window is 324 by 518 pixels and sits 712 pixels from the
        // left. Index 0 is 1171 pixels from the top, index 1 is 653 and index 2 is 135. Index 3
        // would be -383 and is clamped to 0 on the next line.
        int marginTop = getScreenHeightPercent(0.61f) - index * height;
        SDViewUtil.setMarginLeft(view, marginLeft);
        SDViewUtil.setMarginTop(view, Math.max(0, marginTop));
        SDViewUtil.setSize(view, width, height);
        LogUtil.i("layoutView:" + view.getUserId());
    }

    private static int getScreenWidthPercent(float per) {
        return (int) (TDevice.getScreenWidth() * per);
    }

    private static int getScreenHeightPercent(float per) {
        return (int) (TDevice.getScreenHeight() * per);
    }

    /**
     * Ids of the users that have a window (free windows are left out).
     */
    public List<String> getAllUser() {
        List<String> listUser = new ArrayList<>();
        for (LiveLinkMicView v : listLinkView) {
            // Only windows with a user assigned are listed, in window order, not in the order of
            // the link-mic list.
            if (!TextUtils.isEmpty(v.getUserId())) {
                listUser.add(v.getUserId());
            }
        }
        return listUser;
    }

    public void onPause() {
        for (LiveLinkMicView v : listLinkView) {
            // Sent to every window, including free ones.
            v.pause();
        }
    }

    public void onResume() {
        for (LiveLinkMicView v : listLinkView) {
            v.resume();
        }
    }

    public void onDestroy() {
        for (LiveLinkMicView v : listLinkView) {
            v.onDestroy();
        }
    }

    public interface LiveLinkMicGroupViewCallback {
        void onClickView(LiveLinkMicView view);

        /**
         * The local user's push (as a linked user) has begun.
         */
        void onPushStart(LiveLinkMicView view);

        void onPlayRecvFirstFrame(String userId);

        void onPlayDisconnect(String userId);
    }

    public void setLiveLinkMicGroupViewCallback(LiveLinkMicGroupViewCallback callback) {
        // Passing null stops all callbacks; the window listeners check for null at each event.
        this.mCallback = callback;
    }
}
