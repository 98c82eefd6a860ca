/*
 * Shows one page of a vertical short-video feed, built from a Video and a page index that
 * newInstance packs into the fragment arguments. initView reads those arguments and registers on
 * EventBus, and initData fills the overlay with the author, title, counters and optional map,
 * phone, shop, link and product rows. Playback starts only when a
 * CuckooOnTouchShortVideoChangeEvent names this page's index. The fragment then binds its own
 * TXCloudVideoView, video url and listener to the shared BogoVideoPlayerUtils singleton, and the
 * onPlayEvent and onPlayEndTime callbacks toggle the thumbnail and pause icon. Most click handlers
 * require a user model with a non-empty token and call loginOut otherwise. The network callbacks
 * write like and follow results back into thisVideo and the views, and the static
 * Constant.tab_select_pos and Constant.is_in_player_view flags decide whether playback starts and
 * whether completion is posted.
 */
package com.torvavex.douyin.main.homePage.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.Constant;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.event.BogoVideoBeginEvent;
import com.torvavex.douyin.event.CuckooOnTouchShortVideoChangeEvent;
import com.torvavex.douyin.event.HomeVideoPlayCompleteEvent;
import com.torvavex.douyin.event.VideoBackTypeEvent;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.SameMusicVideoListActivity;
import com.torvavex.douyin.model.CuckooIsInLiveBean;
import com.torvavex.douyin.search.CuckooMainSearchActivity;
import com.torvavex.douyin.ui.CuckooShopActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.utils.BogoVideoPlayerUtils;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.MapUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeVideoFragment extends CuckooBaseFragment implements VideoViewInterface, ITXLivePlayListener, View.OnClickListener, BogoVideoPlayerUtils.VideoPlayerUtilsEvent {
    /**
     * Set only from the "video" argument in initView and dereferenced everywhere without a null
     * check, so the fragment depends on being created through newInstance; the like and follow
     * callbacks change its flags and counts in place.
     */
    private Video thisVideo;
    @BindView(R.id.iv_author_avatar)
    CircleImageView iv_author_avatar;
    @BindView(R.id.video_view)
    TXCloudVideoView txCloudVideoView;
    @BindView(R.id.reco_talks_num)
    TextView tvTalksNum;
    @BindView(R.id.reco_send_num)
    TextView tvSendNum;
    @BindView(R.id.reco_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_video_thumb)
    ImageView iv_video_thumb;
    @BindView(R.id.iv_live)
    ImageView iv_live;
    @BindView(R.id.reco_talks)
    ImageView ivTalks;
    @BindView(R.id.reco_send)
    ImageView ivSend;
    @BindView(R.id.reco_dislike)
    ImageView tvDislike;
    @BindView(R.id.iv_video_pause)
    ImageView ivVideoPause;
    @BindView(R.id.video_owner_nick_name)
    TextView videoOwnerNickName;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.music_name)
    TextView tvMusicName;
    /**
     * Tracks the liked state shown by the tvDislike icon; initData seeds it from getIs_likes and
     * onChangeLikeSuccess flips it after swapping the icon.
     */
    private boolean isLike = false;
    /**
     * Becomes true on the first I-frame and false at play end; a PLAY_EVT_PLAY_BEGIN hides the
     * overlay and records a view only while this is true.
     */
    private boolean haseStarted = false;
    /**
     * Rebuilt on each doSelectMap call; its order (index 0, 1, 2) must match the cases in the menu
     * callback.
     */
    private String[] typeItems;
    @BindView(R.id.ll_link)
    LinearLayout ll_link;
    @BindView(R.id.rl_shop)
    LinearLayout rlShop;
    @BindView(R.id.rl_video_map)
    LinearLayout rlVideoMap;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.ll_follow_author)
    LinearLayout ll_follow_author;
    @BindView(R.id.shop_content)
    TextView tv_shop_content;
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.shop_img)
    ImageView iv_shop_img;
    @BindView(R.id.shop_hint)
    View shop_hint;
    @BindView(R.id.video_owner_wx)
    TextView video_owner_wx;
    @BindView(R.id.rl_video_tel)
    LinearLayout rlVideoTel;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.video_introduce)
    TextView video_introduce;
    @BindView(R.id.tv_juli)
    TextView tv_juli;
    @BindView(R.id.ll_good)
    LinearLayout llGood;

    /**
     * Index of this page in the feed, compared with the position carried by
     * CuckooOnTouchShortVideoChangeEvent so that only the matching page claims the shared player.
     */
    private int selfPos;
    private ProgressDialog mDownloadProgressDialog;

    @Override
    public void initView(View view) {
        // Every later line of initView and initData dereferences thisVideo, so the "video"
        // argument is a precondition.
        Bundle bundle = getArguments();
        if (bundle != null) {
            thisVideo = bundle.getParcelable("video");
            selfPos = bundle.getInt("pos");
        }

        // The check avoids a second registration, which EventBus rejects with an exception;
        // onDestroy performs the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The product row appears only for a non-empty gid that parses to a positive number; for
        // example "12" shows it, while "0" or an empty gid hides it.
        if (!TextUtils.isEmpty(thisVideo.getGid()) && Integer.parseInt(thisVideo.getGid()) > 0) {
            llGood.setVisibility(View.VISIBLE);
        } else {
            llGood.setVisibility(View.GONE);
        }

        iv_live.setVisibility(View.VISIBLE);
        // Makes the introduce text scroll inside its own bounds when it is longer than the view.
        video_introduce.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Tints the bar's indeterminate drawable white with SRC_IN and resets progress;
        // onPlayEvent later sets both the progress and the max.
        pbProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        pbProgress.setProgress(0);

        // reco_talks is also bound through @OnClick; whichever listener ends up on the view, the
        // click reaches clickTalks through onClick and onViewClicked.
        ivTalks.setOnClickListener(this);
        tvMusicName.setOnClickListener(v -> SameMusicVideoListActivity.start(getContext(), thisVideo));
        // Spinner dialog that neither the back key nor an outside touch can dismiss.
        mDownloadProgressDialog = new ProgressDialog(getActivity());
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {

        CuckooUtils.loadNetAndErrorImg(thisVideo.getHeadpic(), iv_author_avatar, R.mipmap.default_image);
        Glide.with(CuckooApplication.getAppContext()).load(thisVideo.getImg()).into(iv_video_thumb);
        // An is_likes value of 1 means liked; any other value shows the not-liked icon and clears
        // isLike.
        if (thisVideo.getIs_likes() == 1) {
            tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
            isLike = true;
        } else {
            tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
            isLike = false;
        }
        videoOwnerNickName.setText(thisVideo.getNickname());
        videoTitle.setText(thisVideo.getTitle());
        setTextMarquee(videoTitle);
        tvMusicName.setText(thisVideo.getMusic_name());
        tvLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
        tvTalksNum.setText(String.valueOf(thisVideo.getComment_count()));
        // Needs a non-empty lat and lng that are not "0", plus an address. This is the same test
        // doSelectMap applies, so the map button only appears when navigation can proceed; for
        // example, lat "0" hides it.
        boolean hasPosition = !TextUtils.isEmpty(thisVideo.getLat()) && !"0".equals(thisVideo.getLat()) && !TextUtils.isEmpty(thisVideo.getLng()) && !"0".equals(thisVideo.getLng()) && !TextUtils.isEmpty(thisVideo.getAddress());
        // Each optional row needs its server flag equal to 1 and its data present; for example,
        // is_tel 1 with an empty tel still hides the phone row.
        rlVideoMap.setVisibility(thisVideo.getIs_navigation() == 1 && hasPosition ? View.VISIBLE : View.GONE);
        rlVideoTel.setVisibility(thisVideo.getIs_tel() == 1 && !TextUtils.isEmpty(thisVideo.getTel()) ? View.VISIBLE : View.GONE);
        rlShop.setVisibility(thisVideo.getIs_shop() == 1 && !TextUtils.isEmpty(thisVideo.getSid()) ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(thisVideo.getWx())) {
            video_owner_wx.setVisibility(View.GONE);
        } else {
            video_owner_wx.setVisibility(View.GONE);
            video_owner_wx.setText("微信号 " + thisVideo.getWx());
        }

        if (TextUtils.isEmpty(thisVideo.getIntroduce())) {
            video_introduce.setVisibility(View.GONE);
        } else {
            video_introduce.setVisibility(View.VISIBLE);
            video_introduce.setText(thisVideo.getIntroduce());
        }

        // Shows the raw distance string with a "KM" suffix, so "3.2" becomes "3.2KM".
        if (TextUtils.isEmpty(thisVideo.getJuli())) {
            tv_juli.setVisibility(View.GONE);
        } else {
            tv_juli.setVisibility(View.VISIBLE);
            tv_juli.setText(thisVideo.getJuli() + "KM");
        }

        // The link row is shown only when a link exists; tapping it opens the link through an
        // ACTION_VIEW intent in onViewClicked.
        if (TextUtils.isEmpty(thisVideo.getLink())) {
            ll_link.setVisibility(View.GONE);
        } else {
            ll_link.setVisibility(View.VISIBLE);
        }
    }

    /**
     * TextView marquee scrolling only runs on a single-line view with MARQUEE ellipsizing that is
     * selected; the focus settings help it keep running.
     */
    public void setTextMarquee(TextView textView) {
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }

    private void initPlayerInfo() {
        // Stops the shared player first so it is no longer running the previous page's video when
        // this page's listener, view and url are attached.
        BogoVideoPlayerUtils.getInstance().stopPlayer();
        BogoVideoPlayerUtils.getInstance().setVideoPlayerUtilsEvent(this);
        BogoVideoPlayerUtils.getInstance().setTxCloudVideoView(txCloudVideoView);

        BogoVideoPlayerUtils.getInstance().setVideoUrl((thisVideo.getVideo_url()));
        LogUtils.i("PlayerVideo", "initPlayerInfo");
        // Playback is started only when tab_select_pos is 0. After 200 ms the run re-checks
        // is_in_player_view, so leaving the player view within that delay skips the start.
        if (Constant.tab_select_pos == 0) {
            LogUtils.i("PlayerVideo", "startPlayer");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("PlayerVideo", "startPlayer");
                    if (Constant.is_in_player_view == 1) {
                        BogoVideoPlayerUtils.getInstance().startPlayer();
                    }
                }
            }, 200);
        }
    }

    private boolean isLargeVideo(String path) {
        boolean result = false;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(path, new HashMap<String, String>());
            String video_width_str = mmr.extractMetadata(mmr.METADATA_KEY_VIDEO_WIDTH);// 视频宽度
            String video_length_str = mmr.extractMetadata(mmr.METADATA_KEY_VIDEO_HEIGHT);// 视频高度

            int video_width = Integer.parseInt(video_width_str);
            int video_height = Integer.parseInt(video_length_str);
            if (video_width > video_height) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return result;
    }

    /**
     * Delivered on the main thread to every registered page, but only the page whose selfPos
     * matches reacts. It covers the surface with the thumbnail until the first frame, rebinds the
     * player, and refreshes the follow button from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerVideo(CuckooOnTouchShortVideoChangeEvent event) {
        if (selfPos == event.getPos()) {
            iv_video_thumb.setVisibility(View.VISIBLE);
            initPlayerInfo();
            requestGetData(thisVideo.getUid() + "");
        }
    }

    private void clickAuthorAvatar() {
        // "Logged in" throughout this class means a non-null user model with a non-empty token.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            clickGoUserHomePage();
        } else {
            CuckooLoginUtils.loginOut(getActivity());
        }
    }

    /**
     * Reached from ll_good and shop_hint; opens the product page for thisVideo's gid with the
     * author uid, or sends a logged-out user to loginOut.
     */
    private void closeShopDialog() {
        Log.e("videoInfo", "" + thisVideo.getLink_url());
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            GoodInfoActivity.start(getContext(), thisVideo.getGid(), "", false, "", String.valueOf(thisVideo.getUid()));
        } else {
            CuckooLoginUtils.loginOut(getActivity());
        }
    }

    @Override
    public void onChangeLikeSuccess() {
        // The icon is chosen from the old isLike before the flip, so a liked video gets the
        // not-liked icon and isLike becomes false.
        if (isLike) {
            tvDislike.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_like_before));
        } else {
            tvDislike.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_like_after));
        }
        isLike = !isLike;
    }

    @Override
    public void onChangeLikeFailed(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {

        // Progress events arrive continuously, so only the other events are logged.
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            Log.i("event", "onPlayEvent: " + event);
        }
        // Both the first I-frame and progress events carry progress and duration in param; for
        // example, progress 3 with duration 15 fills the bar to a fifth.
        if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME || event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            if (pbProgress != null) {
                pbProgress.setProgress(progress);
                pbProgress.setMax(duration);
            }
            if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                iv_video_thumb.setVisibility(View.GONE);
                ivVideoPause.setVisibility(View.GONE);
                haseStarted = true;
            }
            // Posts BogoVideoBeginEvent on every progress tick, not just once per playback.
            if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                EventBus.getDefault().post(new BogoVideoBeginEvent());
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            iv_video_thumb.setVisibility(View.VISIBLE);
            haseStarted = false;
            if (Constant.tab_select_pos == 0) {
                if (isVisibleToUser) {
                    HomeVideoPlayCompleteEvent homeVideoPlayCompleteEvent = new HomeVideoPlayCompleteEvent();
                    EventBus.getDefault().post(homeVideoPlayCompleteEvent);
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN && haseStarted) {
            iv_video_thumb.setVisibility(View.GONE);
            ivVideoPause.setVisibility(View.GONE);
            if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                add_voide_viewed();
            }
        }

    }

    /**
     * Shows the thumbnail and posts completion when tab_select_pos is 0, without the
     * page-visibility check that PLAY_EVT_PLAY_END uses.
     */
    @Override
    public void onPlayEndTime() {
        iv_video_thumb.setVisibility(View.VISIBLE);
        if (Constant.tab_select_pos == 0) {
            HomeVideoPlayCompleteEvent homeVideoPlayCompleteEvent = new HomeVideoPlayCompleteEvent();
            EventBus.getDefault().post(homeVideoPlayCompleteEvent);
        }
    }

    @Override
    public void onNetStatus(Bundle param) {

    }

    @Override
    public void onResume() {
        super.onResume();

        iv_video_thumb.setVisibility(View.VISIBLE);

        // && binds tighter than ||, so the button hides when the viewer owns the video or when
        // is_follow is 1, even if there is no user model.
        if (CuckooModelUtils.getUserInfoModel() != null && String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid()) || thisVideo.getIs_follow() == 1) {
            ll_follow_author.setVisibility(View.GONE);
        } else {
            ll_follow_author.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stores the hint in a field inherited from the base class; onPlayEvent reads it before
        // posting completion.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Covers the video surface again; it is hidden by the next first I-frame or begin event.
        iv_video_thumb.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        iv_video_thumb.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native video view, then drops the EventBus registration made in initView.
        if (txCloudVideoView != null) {
            txCloudVideoView.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The "video" and "pos" keys must match the ones initView reads.
     */
    public static HomeVideoFragment newInstance(Video video, int pos) {
        HomeVideoFragment homeVideoFragment = new HomeVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", video);
        bundle.putInt("pos", pos);
        homeVideoFragment.setArguments(bundle);
        return homeVideoFragment;
    }

    @Override
    public void onClick(View v) {
        // Routes plain listeners, such as the one set on ivTalks, into the same switch that
        // ButterKnife's @OnClick uses.
        onViewClicked(v);
    }

    @OnClick({R.id.reco_talks ,R.id.iv_back, R.id.ll_share, R.id.ll_like, R.id.iv_author_avatar, R.id.video_title, R.id.iv_search, R.id.rl_back, R.id.iv_video_pause,
            R.id.ll_link, R.id.shop_close, R.id.rl_shop, R.id.ll_follow_author, R.id.rl_video_map, R.id.ll_name, R.id.video_introduce, R.id.rl_video_tel, R.id.ll_good, R.id.shop_hint})
    public void onViewClicked(View view) {
        // Several ids share a handler: the product and hint views open the product page, and the
        // name, title, introduce and avatar views all open the author's home page.
        switch (view.getId()) {
            case R.id.ll_good:
            case R.id.shop_hint:
                closeShopDialog();
                break;
            case R.id.ll_like:
                clickDislike();
                break;
            case R.id.ll_name:
            case R.id.video_title:
            case R.id.video_introduce:
            case R.id.iv_author_avatar:
                clickAuthorAvatar();
                break;
            case R.id.ll_share:
                showShareDialog();
                break;
            case R.id.rl_video_map:
                doSelectMap();
                break;
            case R.id.rl_shop:
                // A sid of "0" counts as missing, as does an empty one.
                if (TextUtils.isEmpty(thisVideo.getSid()) || "0".equals(thisVideo.getSid())) {
                    ToastUtil.showShortToast("店铺信息错误");
                } else {
                    Intent intent = new Intent(getContext(), CuckooShopActivity.class);
                    intent.putExtra("sid", thisVideo.getSid());
                    // Without a user model the shop opens as someone else's.
                    intent.putExtra("isMine", CuckooModelUtils.getUserInfoModel() != null && CuckooModelUtils.getUserInfoModel().getUid().equals(String.valueOf(thisVideo.getUid())));
                    getContext().startActivity(intent);
                }
                break;
            case R.id.iv_search:
                // Opens search after a 200 ms delay; getContext is read when the runnable runs,
                // not when the click happens.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), CuckooMainSearchActivity.class);
                        getContext().startActivity(intent);
                    }
                }, 200);
                break;
            case R.id.rl_back:
                // rl_back toggles between paused and playing, while iv_video_pause can only
                // resume.
                clickPlayVideo();
                break;
            case R.id.iv_video_pause:
                clickPauseVideo();
                break;
            case R.id.ll_link:
                // Passes the stored link to the system as a view intent without validating it
                // first.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(thisVideo.getLink());
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.shop_close:
                // Hides the shop hint view; the shop row itself stays as initData set it.
                UiHelper.hideToL(shop_hint);
                break;
            case R.id.ll_follow_author:
                clickVideoOwnerFollow();
                break;
            case R.id.iv_back:
                // The back button only posts VideoBackTypeEvent; whatever subscribes to that event
                // handles navigation.
                VideoBackTypeEvent videoBackTypeEvent = new VideoBackTypeEvent();
                EventBus.getDefault().post(videoBackTypeEvent);
                break;
            case R.id.reco_talks:
                clickTalks();
                break;
            case R.id.rl_video_tel:
                if (TextUtils.isEmpty(thisVideo.getTel())) {
                    ToastUtil.showShortToast("该视频未上传电话号码");
                } else {
                    // ACTION_DIAL pre-fills the dialer rather than placing the call, so no call
                    // permission is involved.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse("tel:" + thisVideo.getTel()));
                    startActivity(intent1);
                }
                break;
        }
    }

    private void clickPauseVideo() {
        // A visible pause icon means playback is paused, so this handler only resumes and hides
        // the icon.
        if (ivVideoPause.getVisibility() == View.VISIBLE) {
            ivVideoPause.setVisibility(View.GONE);
            BogoVideoPlayerUtils.getInstance().onResume();
        }
    }

    private void clickPlayVideo() {
        // Uses the pause icon's visibility as the paused state; the first tap pauses and shows it,
        // the next resumes and hides it.
        if (ivVideoPause.getVisibility() == View.GONE) {
            ivVideoPause.setVisibility(View.VISIBLE);
            BogoVideoPlayerUtils.getInstance().onPause();
        } else {
            ivVideoPause.setVisibility(View.GONE);
            BogoVideoPlayerUtils.getInstance().onResume();
        }
    }

    private void clickTitle() {
        if (thisVideo.getIs_ads() == 2) {
            CuckooWebViewActivity.openH5Activity(getContext(), true, thisVideo.getTitle(), thisVideo.getAds_url());
        }
    }

    private void clickTalks() {
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            // Opens the comment list for this video's vid and author uid; each time the dialog
            // reports a new count, the talks counter is overwritten with it.
            ItemListDialogFragment fragment = new ItemListDialogFragment(String.valueOf(thisVideo.getVid()), thisVideo.getUid());
            fragment.show(getChildFragmentManager(), ItemListDialogFragment.class.getName());
            fragment.setCommonAddListener(count -> {
                tvTalksNum.setText(String.valueOf(count));
            });
        } else {
            CuckooLoginUtils.loginOut(getActivity());
        }
    }

    private void clickVideoOwnerFollow() {
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            clickFollow();
        } else {
            CuckooLoginUtils.loginOut(getActivity());
        }
    }

    private void clickDislike() {
        // Chooses remove or add from thisVideo's is_likes, which both like callbacks update, so
        // successive successful taps alternate between them.
        if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            CuckooLoginUtils.loginOut(getActivity());
        } else if (thisVideo.getIs_likes() == 1) {
            requestLikeDel(String.valueOf(thisVideo.getVid()));
        } else {
            requestLikeAdd(String.valueOf(thisVideo.getVid()));

        }
    }

    private void showShareDialog() {
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            // Packs the vid, url, title, cover image and author uid for the share dialog.
            ShareDialogBean shareDialogBean = new ShareDialogBean(String.valueOf(thisVideo.getVid()), thisVideo.getVideo_url(), thisVideo.getTitle(), thisVideo.getImg(), String.valueOf(thisVideo.getUid()));
            VideoShareDialogFragment dialogFragment = new VideoShareDialogFragment(getActivity(), shareDialogBean);
            dialogFragment.show(getChildFragmentManager(), "ShareDialogBaseFragment");
        } else {
            CuckooLoginUtils.loginOut(getActivity());
        }
    }

    private void clickGoUserHomePage() {
        // Stores the target uid on the application before jumping to that user's home page.
        CuckooApplication.setTouserid(String.valueOf(thisVideo.getUid()));
        IntentUtils.toJumpHomePageActivity(getActivity(), String.valueOf(thisVideo.getUid()));
    }

    private void add_voide_viewed() {
        // Records a view on the server and ignores the response; it is only called after the
        // caller has checked for a user model and token.
        CuckooApiUtils.add_voide_viewed(CuckooModelUtils.getUserInfoModel().getToken(), String.valueOf(thisVideo.getVid()), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    private void clickFollow() {
        CuckooApiUtils.requestFollowUser(String.valueOf(thisVideo.getUid()), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                // On success the button hides and is_follow becomes 1, so the check in onResume
                // keeps the button hidden afterwards.
                if (apiResultUtils.getSimpleCheckResult(response.body()) == true) {
                    ll_follow_author.setVisibility(View.GONE);
                    thisVideo.setIs_follow(1);
                }
            }
        });
    }

    public void requestGetData(String touserId) {
        // Does nothing when logged out, leaving the button as onResume set it.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), touserId, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                    String bodyData = resultUtils.getResult(response.body());
                    if (bodyData != null) {
                        UserCenterInfoBean userCenterInfoBean = JSON.parseObject(bodyData, UserCenterInfoBean.class);
                        //=1 未关注    =2 相互关注      =3 已关注
                        if ((CuckooStringUtils.toInt(userCenterInfoBean.getIs_follow()) != 2) &&
                                (CuckooStringUtils.toInt(userCenterInfoBean.getIs_follow()) != 3) &&
                                (CuckooModelUtils.getUserInfoModel() == null || !String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid()))) {
                            ll_follow_author.setVisibility(View.VISIBLE);
                        } else {
                            ll_follow_author.setVisibility(View.GONE);
                        }
                    }
                }

            });
        }
    }

    private void requestLikeAdd(String vid) {
        // Only a JSON body with status 200 updates the model and UI; for example, a follow_num of
        // 10 becomes 11. Parse errors are printed and leave everything unchanged.
        CuckooApiUtils.requestLikeAdd(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getInt("status") == 200) {
                        thisVideo.setIs_likes(1);
                        thisVideo.addFollowNum(1);
                        tvLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
                        tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestLikeDel(String vid) {
        // Mirrors requestLikeAdd: on status 200 it clears is_likes, decrements the count (11
        // becomes 10) and restores the not-liked icon.
        CuckooApiUtils.requestLikeDel(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getInt("status") == 200) {
                        thisVideo.setIs_likes(0);

                        thisVideo.delFollowNum(1);
                        tvLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
                        tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void doSelectMap() {
        // The same validity test that decides the map row's visibility in initData; it must pass
        // before Double.parseDouble runs on lat and lng.
        if (TextUtils.isEmpty(thisVideo.getLat()) || "0".equals(thisVideo.getLat()) || TextUtils.isEmpty(thisVideo.getLng()) || "0".equals(thisVideo.getLng()) || TextUtils.isEmpty(thisVideo.getAddress())) {
            ToastUtil.showShortToast("该视频未上传地址信息，无法导航");
            return;
        }
        final double lat = Double.parseDouble(thisVideo.getLat());
        final double lng = Double.parseDouble(thisVideo.getLng());
        final String mAddress = thisVideo.getAddress();


        List<String> typeList1 = new ArrayList<String>();
        typeList1.add("高德地图");
        typeList1.add("腾讯地图");
        typeList1.add("百度地图");
        typeItems = new String[typeList1.size()];
        typeItems = typeList1.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(getContext(), typeItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                // which is the menu index: 0, 1 and 2 map to the three entries added above. Each
                // case checks that the matching map app is installed before navigating, and shows
                // a toast otherwise.
                switch (which) {
                    case 0:
                        if (MapUtil.isGdMapInstalled()) {
                            MapUtil.openGaoDeNavi(getContext(), 0, 0, null, lat, lng, mAddress);
                        } else {
                            ToastUtil.showShortToast("尚未安装高德地图");
                        }
                        break;
                    case 1:
                        if (MapUtil.isTencentMapInstalled()) {
                            MapUtil.openTencentMap(getContext(), 0, 0, null, lat, lng, mAddress);
                        } else {
                            ToastUtil.showShortToast("尚未安装腾讯地图");
                        }
                        break;
                    case 2:
                        if (MapUtil.isBaiduMapInstalled()) {
                            MapUtil.openBaiDuNavi(getContext(), 0, 0, null, lat, lng, mAddress);
                        } else {
                            ToastUtil.showShortToast("尚未安装百度地图");
                        }
                        break;
                    default:
                        break;
                }
            }
        }).build().show();
    }

    private void goLive() {
        CuckooApiUtils.is_user_live(thisVideo.getUid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String bodyData = resultUtils.getResult(response.body());
                if (bodyData != null) {
                    CuckooIsInLiveBean bean = JSON.parseObject(response.body(), CuckooIsInLiveBean.class);
                    CuckooIsInLiveBean.DataBean dataBean = bean.getData();
                    if (!TextUtils.isEmpty(dataBean.getLid())) {
                        CuckooLiveUtils.getRoomInfo(getActivity(), dataBean.getLid());
                    }

                }
            }
        });
    }
}
