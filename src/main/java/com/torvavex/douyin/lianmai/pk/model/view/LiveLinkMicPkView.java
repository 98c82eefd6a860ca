/*
 * Shows one PK opponent's stream inside a single link-mic slot taken from the
 * view_link_mic_pk_group layout. requestGetPkInfo fetches PK info with the current user's token,
 * parses the JSON into a model and hands it to setLinkMicInfo. That method resets every slot,
 * picks the first one with an empty user id, sizes it to a fixed fraction of the screen and plays
 * the model's play_rtmp URL in it. Clicks and player events on each slot go to the callback set
 * through setLiveLinkMicGroupViewCallback, and onPause, onResume and onDestroy are passed on to
 * every slot.
 */
package com.torvavex.douyin.lianmai.pk.model.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.bogokj.library.utils.LogUtil;
import com.bogokj.library.utils.SDViewUtil;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.lianmai.BaseAppView;
import com.torvavex.douyin.lianmai.LiveLinkMicView;
import com.torvavex.douyin.lianmai.pk.model.App_request_get_pk_infoActModel;
import com.torvavex.douyin.live.LiveRoom;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.TDevice;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.rtmp.TXLiveConstants;

import java.util.ArrayList;
import java.util.List;

public class LiveLinkMicPkView extends BaseAppView {

    private LiveLinkMicView view_link_mic_0;

    /**
     * Every slot managed here; init adds only view_link_mic_0, so lookups, resets and lifecycle
     * calls all act on that one view.
     */
    private List<LiveLinkMicView> listLinkView = new ArrayList<LiveLinkMicView>();
    /**
     * Receives clicks and player events from the slots; set it before any click or play event can
     * arrive, since the handlers call it directly.
     */
    private LiveLinkMicGroupViewCallback getmCallBack;

    public LiveLinkMicPkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveLinkMicPkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveLinkMicPkView(Context context) {
        super(context);
        init();
    }

    protected void init() {
        setContentView(R.layout.view_link_mic_pk_group);

        view_link_mic_0 = find(R.id.view_link_mic_0);
        listLinkView.add(view_link_mic_0);

        // Click and play handlers are attached only after the list is filled, so every listed slot
        // gets them.
        for (int i = 0; i < listLinkView.size(); i++) {
            LiveLinkMicView view = listLinkView.get(i);
            initLinkMicView(view);
        }
    }

    /**
     * Each slot gets its own anonymous play callback, so the failure counter inside it is kept per
     * slot.
     */
    private void initLinkMicView(final LiveLinkMicView view) {
        view.setOnClickListener(v -> {
            getmCallBack.onClickView(view);
        });
        view.setPlayCallback(new LiveRoom.TPlayCallback() {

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
                switch (event) {
                    // A dropped network and the end of the stream are both reported as a
                    // disconnect of the slot's current user id.
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT: // 网络断开
                        getmCallBack.onPlayDisconnect(view.getUserId());
                        break;

                    case TXLiveConstants.PLAY_EVT_PLAY_END: // 播放结束
                        getmCallBack.onPlayDisconnect(view.getUserId());
                        break;

                    case TXLiveConstants.PLAY_ERR_GET_RTMP_ACC_URL_FAIL: // 获取加速拉流地址失败
                        // Accelerated-URL failures are tolerated up to the fifth, which clears the
                        // count and reports a disconnect; four failures followed by a first frame
                        // leave the count at 0 with no disconnect.
                        errGetAccCount++;
                        LogUtil.i("----------errGetAccCount:" + errGetAccCount);
                        if (errGetAccCount >= 5) {
                            errGetAccCount = 0;
                            getmCallBack.onPlayDisconnect(view.getUserId());
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPlayProgress(long total, long progress) {

            }

            @Override
            public void onPlayRecvFirstFrame() {
                // A received frame shows that playback works, so earlier URL failures stop
                // counting toward the limit of five.
                errGetAccCount = 0;
                getmCallBack.onPlayRecvFirstFrame(view.getUserId());
            }
        });
    }

    public void requestGetPkInfo(String pkId) {
        // The dialog is dismissed in both onSuccess and onError, so it never outlives the request.
        showProgressDialog("正在加载数据...");
        CuckooApiUtils.requestGetPKInfo(CuckooModelUtils.getUserInfoModel().getToken(), pkId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String data = resultUtils.getResult(response.body());
                Log.e("requestGetPKInfo", "" + response.body());
                // When the result helper yields no data, the slots are left exactly as they were.
                if (data != null) {
                    Gson gson = new Gson();
                    App_request_get_pk_infoActModel model = gson.fromJson(data, App_request_get_pk_infoActModel.class);
                    setLinkMicInfo(model);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }
        });
    }

    public void setLinkMicInfo(App_request_get_pk_infoActModel model) {
        if (model != null) {
            // Every slot is reset and hidden first, so after this call only the slot chosen below
            // is visible.
            resetAllView();
            LiveLinkMicView freeView = findFreeView();
            if (freeView != null) {
                layoutView(freeView);

                String playUrl = model.getPlay_rtmp();
                // The player is created before its TXLivePlayer is bound to the slot's video view,
                // and playback starts only after that binding.
                freeView.setPlayer();
                freeView.getPlayer().getTXLivePlayer().setPlayerView(freeView.getVideoView());
                // 设置播放
                freeView.start(playUrl);
            }
        }
    }

    /**
     * 找到一个空闲的view
     */
    private LiveLinkMicView findFreeView() {
        // Returns the first slot whose user id is null or empty, or null when every slot is taken.
        for (LiveLinkMicView view : listLinkView) {
            if (TextUtils.isEmpty(view.getUserId())) {
                return view;
            }
        }
        return null;
    }

    private void resetView(LiveLinkMicView view) {
        LogUtil.i("resetView:" + view.getUserId());
        view.resetView();

        SDViewUtil.setGone(view);
    }


    // 重置所有view
    public void resetAllView() {
        LogUtil.i("resetAllView");
        for (LiveLinkMicView view : listLinkView) {
            resetView(view);
        }
    }

    // 设置view布局，需要先设置可见
    private void layoutView(LiveLinkMicView view) {
        // Puts the slot 66% of the screen width from the left and 61% of the height from the top,
        // sized 30% by 27%. On a 1080x1920 screen that is left 712, top 1171, width 324 and height
        // 518, each truncated by the int cast.
        SDViewUtil.setVisible(view);
        int marginLeft = getScreenWidthPercent(0.66f);
        int marginTop = getScreenHeightPercent(0.61f);
        int width = getScreenWidthPercent(0.3f);
        int height = getScreenHeightPercent(0.27f);
        SDViewUtil.setMarginLeft(view, marginLeft);
        SDViewUtil.setMarginTop(view, marginTop);
        SDViewUtil.setSize(view, width, height);
        LogUtil.i("layoutView:" + view.getUserId());
    }

    /**
     * Scales the screen width by per and truncates toward zero, so 1080 * 0.3f gives 324.
     */
    public static int getScreenWidthPercent(float per) {
        return (int) (TDevice.getScreenWidth() * per);
    }

    public static int getScreenHeightPercent(float per) {
        return (int) (TDevice.getScreenHeight() * per);
    }

    public LiveLinkMicView getMyView() {
        // Returns null when the current user has no uid or when no slot holds that uid.
        String myUserId = CuckooModelUtils.getUserInfoModel().getUid();
        if (TextUtils.isEmpty(myUserId)) {
            return null;
        }

        for (LiveLinkMicView view : listLinkView) {
            if (myUserId.equals(view.getUserId())) {
                return view;
            }
        }
        return null;
    }

    public List<String> getAllUser() {
        // Adds one entry per slot in list order, including the null or empty ids of free slots.
        List<String> listUser = new ArrayList<>();
        for (LiveLinkMicView v : listLinkView) {
            listUser.add(v.getUserId());
        }
        return listUser;
    }

    public void onPause() {
        for (LiveLinkMicView v : listLinkView) {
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

    /**
     * onClickView, onPlayRecvFirstFrame and onPlayDisconnect are invoked from the handlers
     * attached in initLinkMicView.
     */
    public interface LiveLinkMicGroupViewCallback {
        void onClickView(LiveLinkMicView view);

        void onPushStart(LiveLinkMicView view);

        void onPlayRecvFirstFrame(String userId);

        void onPlayDisconnect(String userId);

    }

    public void setLiveLinkMicGroupViewCallback(LiveLinkMicGroupViewCallback callback) {
        this.getmCallBack = callback;
    }
}
