/*
 * Shows one video as a page with its own player and overlay controls. newInstance stores a
 * Parcelable Video under the "video" argument, initView reads it, registers on EventBus and
 * creates the TXVodPlayer, and initData fills the author, like, map, phone, shop, introduction,
 * distance and link widgets from it. Playback follows visibility and lifecycle: setUserVisibleHint
 * starts or stops the stream, onResume restarts and resumes it, onPause and onStop pause it, and
 * onDestroy releases the player and unregisters. Player callbacks drive the progress bar,
 * thumbnail, view report and completion event, and onViewClicked routes taps to like, follow,
 * share, shop, search, map, link and dial actions.
 */
package com.torvavex.douyin.main.homePage.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.event.BaseEvent;
import com.torvavex.douyin.event.RefreshMinePageEvent;
import com.torvavex.douyin.event.VideoPlayCompleteEvent;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.model.CuckooIsInLiveBean;
import com.torvavex.douyin.search.CuckooMainSearchActivity;
import com.torvavex.douyin.ui.CuckooShopActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.ui.GoodInfoActivity;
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
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 单个视频Fragment
 */
public class VideoFragment extends CuckooBaseFragment implements VideoViewInterface, ITXLivePlayListener, View.OnClickListener {

    /**
     * Created in initVideoSDK; startVideo, stopVideo and the click handlers call it without a null
     * check, while onDestroyView, onResume, onPause and onStop check for null first.
     */
    private TXVodPlayer mLivePlayer;
    /**
     * Set in initData from is_likes; only onChangeLikeSuccess reads and flips it, whereas
     * clickDislike and the like request callbacks go by thisVideo's is_likes.
     */
    private boolean isLike = false;

    /**
     * Menu labels for the map chooser, rebuilt from a three-item list on each doSelectMap call.
     */
    private String[] typeItems;

    @BindView(R.id.video_owner_wx)
    TextView video_owner_wx;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.iv_video_thumb)
    ImageView iv_video_thumb;

    @BindView(R.id.ll_link)
    LinearLayout ll_link;

    @BindView(R.id.rl_shop)
    LinearLayout rlShop;

    @BindView(R.id.tv_juli)
    TextView tv_juli;

    @BindView(R.id.rl_video_tel)
    LinearLayout rlVideoTel;

    @BindView(R.id.rl_video_map)
    LinearLayout rlVideoMap;

    @BindView(R.id.shop_title)
    TextView shop_title;

    /**
     * The video this page shows, read from the "video" argument in initView; the like and follow
     * callbacks update its flags and counter in place, so onResume and later clicks see those
     * changes.
     */
    private Video thisVideo;
    @BindView(R.id.video_view)
    TXCloudVideoView txCloudVideoView;
    @BindView(R.id.video_title)
    TextView videoTitle;

    @BindView(R.id.iv_video_pause)
    ImageView ivVideoPause;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    @BindView(R.id.video_introduce)
    TextView video_introduce;

    // 记录用户是否已滑到该fragment，并有启动过视频了
    private boolean hasStarted = false;

    @BindView(R.id.ll_follow_author)
    LinearLayout ll_follow_author;

    @BindView(R.id.iv_author_avatar)
    CircleImageView iv_author_avatar;

    @BindView(R.id.reco_dislike)
    ImageView tvDislike;

    @BindView(R.id.reco_like_num)
    TextView tvLikeNum;

    @BindView(R.id.video_owner_nick_name)
    TextView videoOwnerNickName;

    private ProgressDialog mDownloadProgressDialog;


    @Override
    public void initView(View view) {

        // Precondition: the fragment must be built through newInstance so the "video" argument
        // exists, because the lines below read thisVideo without a null check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            thisVideo = bundle.getParcelable("video");
        }

        // EventBus rejects registering the same subscriber twice, so this check keeps a repeated
        // initView call from failing; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The goods row shows only for a positive numeric gid: "5" shows it, while "0" or an empty
        // gid hides it; a non-numeric gid makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(thisVideo.getGid()) && Integer.parseInt(thisVideo.getGid()) > 0) {
            llGood.setVisibility(View.VISIBLE);
        } else {
            llGood.setVisibility(View.GONE);
        }

        // Tints the indeterminate drawable white; the determinate progress starts at 0 until play
        // events set it.
        pbProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);//设置颜色
        pbProgress.setProgress(0);

        // Lets a long introduction scroll inside its own TextView rather than growing the overlay.
        video_introduce.setMovementMethod(ScrollingMovementMethod.getInstance());

        mDownloadProgressDialog = new ProgressDialog(getActivity());
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);


        // 初始化视频SDK
        initVideoSDK();
    }

    @Override
    public void initData() {
        // The avatar falls back to the default image when loading fails; the cover thumbnail stays
        // visible until the player reports that playback has begun.
        CuckooUtils.loadNetAndErrorImg(thisVideo.getHeadpic(), iv_author_avatar, R.mipmap.default_image);
        Glide.with(CuckooApplication.getAppContext()).load(thisVideo.getImg()).into(iv_video_thumb);

        // Only an is_likes value of 1 counts as liked; any other value shows the empty heart.
        if (thisVideo.getIs_likes() == 1) {
            tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
            isLike = true;
        } else {
            tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
            isLike = false;
        }

        videoOwnerNickName.setText((thisVideo.getNickname()));
        videoTitle.setText(thisVideo.getTitle());
        setTextMarquee(videoTitle);
        // The counter shows follow_num, the same field the like add and remove callbacks raise and
        // lower by one.
        tvLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));

        // Navigation needs non-empty latitude and longitude that are not "0", plus an address;
        // doSelectMap repeats this test before parsing. For example, lat "31.2" with lng "0" hides
        // the map button even when is_navigation is 1.
        boolean havaLatLng = !TextUtils.isEmpty(thisVideo.getLat()) && !"0".equals(thisVideo.getLat()) && !TextUtils.isEmpty(thisVideo.getLng())
                && !"0".equals(thisVideo.getLng()) && !TextUtils.isEmpty(thisVideo.getAddress());
        rlVideoMap.setVisibility(thisVideo.getIs_navigation() == 1 && havaLatLng ? View.VISIBLE : View.GONE);

        // Phone and shop buttons each need their flag equal to 1 and a non-empty value; the shop
        // click also rejects a sid of "0".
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

        // Distance is shown as given with "KM" appended, e.g. "3.5" becomes "3.5KM".
        if (TextUtils.isEmpty(thisVideo.getJuli())) {
            tv_juli.setVisibility(View.GONE);
        } else {
            tv_juli.setVisibility(View.VISIBLE);
            tv_juli.setText(thisVideo.getJuli() + "KM");
        }

        // The link row appears only when a link exists, so the ll_link click always has a string
        // to parse as a URI.
        if (TextUtils.isEmpty(thisVideo.getLink())) {
            ll_link.setVisibility(View.GONE);
        } else {
            ll_link.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Marquee scrolling runs only while the TextView is single-line, selected and focusable, so
     * all of these settings are applied together; a null view is ignored.
     */
    public void setTextMarquee(TextView tv) {
        if (tv != null) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }

    /**
     * Binds a new VOD player to the layout's cloud video view and sends its callbacks to
     * onPlayEvent and onNetStatus on this fragment.
     */
    private void initVideoSDK() {
        mLivePlayer = new TXVodPlayer(getContext());
        mLivePlayer.setPlayerView(txCloudVideoView);
        mLivePlayer.setRenderMode(1);
        mLivePlayer.setPlayListener(this);
    }

    /**
     * Picks the icon from the current isLike value before inverting it, so the icon shows the new
     * state only because the toggle comes after.
     */
    @Override
    public void onChangeLikeSuccess() {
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

    /**
     * Stops playback when the view is torn down; the player object itself is released later in
     * onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(false);
        }
    }

    /**
     * Becoming visible marks hasStarted and starts the stream if a video is set; losing visibility
     * stops it only if it was started, so a page that was never shown is never stopped here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            hasStarted = true;
            LogUtils.i("显示画面");
            // 重新开始视频
            if (thisVideo != null) {
                LogUtils.i("开始播放1");
                startVideo();
            }
        } else {
            if (hasStarted) {
                hasStarted = false;
                // 离开页面，结束视频
                stopVideo();
                LogUtils.i("离开画面");
            }
        }
        // 未在播放时显示缩略图
        if (mLivePlayer != null && ivVideoPause != null) {
            // The thumbnail is shown whenever the player is not playing at this moment, for
            // example right after stopVideo.
            iv_video_thumb.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A page that was already visible restarts its stream through startVideo and is then resumed;
     * a page that never became visible is only resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 返回Activity显示时
        if (hasStarted) {
            LogUtils.i("开始播放2");
            startVideo();
        }

        // 重新播放视频
        if (mLivePlayer != null) {
            mLivePlayer.resume();
        }

        // The follow button is hidden for the viewer's own video or an author already followed;
        // requestGetData then rechecks this against the server's follow state.
        if ((CuckooModelUtils.getUserInfoModel() != null && String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid()))
                || thisVideo.getIs_follow() == 1) {
            ll_follow_author.setVisibility(View.GONE);
        } else {
            ll_follow_author.setVisibility(View.VISIBLE);
        }
        // Appending an empty string turns the numeric uid into the target id string.
        requestGetData(thisVideo.getUid() + "");
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Branches on the player's numeric event codes. The progress branch reads
        // EVT_PLAY_PROGRESS and EVT_PLAY_DURATION, so values 12 and 60 set the bar to 12 out of
        // 60.
        if (event == 2005) {
            // 获得视频播放进度
            int currentTime = param.getInt("EVT_PLAY_PROGRESS");
            int totalTime = param.getInt("EVT_PLAY_DURATION");
            if (pbProgress != null) {
                // The start branch below also sets the maximum from the duration, so the bar's
                // range already matches the video when progress values arrive.
                pbProgress.setProgress(currentTime);
                pbProgress.setMax(totalTime);
            }
        } else if (event == 2003) {
            // 隐藏展示缩略图、暂停图标
            ivVideoPause.setVisibility(View.GONE);
            iv_video_thumb.setVisibility(View.GONE);
        } else if (event == 2004) {
            // 开始播放，上报观看记录
            add_voide_viewed();
            // The view report above runs on every occurrence of this event, not once per fragment,
            // so each restart of the stream reports again.
            int totalTime = param.getInt("EVT_PLAY_DURATION");
            if (pbProgress != null) {
                pbProgress.setMax(totalTime);
            }
            ivVideoPause.setVisibility(View.GONE);
        } else if (event == 2006) {
            // 视频播完了，通知播放完成
            iv_video_thumb.setVisibility(View.VISIBLE);
            ivVideoPause.setVisibility(View.VISIBLE);
            LogUtils.i("开始播放3");
            // Completion is broadcast on EventBus instead of replaying here; the thumbnail and
            // pause icon stay visible until the stream starts again.
            VideoPlayCompleteEvent event1 = new VideoPlayCompleteEvent();
            EventBus.getDefault().post(event1);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
    }

    /**
     * Pauses rather than stops, so onResume can continue the same stream.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 暂停视频播放
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
    }

    /**
     * Stops the player, destroys the cloud video view and removes the EventBus registration made
     * in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLivePlayer.stopPlay(true);
        txCloudVideoView.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    /**
     * Stores the video under "video", the key initView reads; a fragment constructed any other way
     * leaves thisVideo unset.
     */
    public static VideoFragment newInstance(Video videoInfoModel) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", videoInfoModel);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @OnClick({R.id.iv_video_pause, R.id.rl_shop, R.id.ll_good, R.id.ll_name, R.id.ll_link, R.id.iv_author_avatar, R.id.ll_follow_author, R.id.video_title,
            R.id.video_introduce, R.id.ll_share, R.id.ll_like, R.id.rl_video_map, R.id.rl_video_tel, R.id.iv_search, R.id.rl_back})
    public void onViewClicked(View view) {
        // Name, title, introduction and avatar all open the author page; rl_back toggles pause,
        // while iv_video_pause can only resume.
        switch (view.getId()) {
            case R.id.ll_good:
                goGoodInfo();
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
            case R.id.ll_like:
                clickDislike();
                break;
            case R.id.rl_shop:

                // Both an empty sid and "0" are rejected here, although initData shows the row for
                // any non-empty sid.
                if (TextUtils.isEmpty(thisVideo.getSid()) || "0".equals(thisVideo.getSid())) {
                    ToastUtil.showShortToast("店铺信息错误");
                } else {
                    Intent intent = new Intent(getContext(), CuckooShopActivity.class);
                    intent.putExtra("sid", thisVideo.getSid());
                    // Marks the shop as the viewer's own when their uid matches the video owner's;
                    // a viewer with no user model is never the owner.
                    intent.putExtra("isMine", CuckooModelUtils.getUserInfoModel() != null && CuckooModelUtils.getUserInfoModel().getUid().equals(String.valueOf(thisVideo.getUid())));
                    getContext().startActivity(intent);
                }
                break;
            case R.id.iv_search: // 搜索
                Intent intent = new Intent(getContext(), CuckooMainSearchActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.rl_back:
                clickPlayVideo();
                break;
            case R.id.iv_video_pause:
                clickPauseVideo();
                break;
            // ACTION_VIEW with the link's URI lets the system pick an app to open it; the row is
            // only visible when a link exists.
            case R.id.ll_link:
                Intent linkIntent = new Intent();
                linkIntent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(thisVideo.getLink());
                linkIntent.setData(content_url);
                startActivity(linkIntent);
                break;
            case R.id.ll_follow_author:
                clickVideoOwnerFollow();
                break;
            case R.id.rl_video_map:
                doSelectMap();
                break;
            case R.id.rl_video_tel:
                if (TextUtils.isEmpty(thisVideo.getTel())) {
                    ToastUtil.showShortToast("该视频未上传电话号码");
                } else {
                    // ACTION_DIAL only fills the dialer with the number, so no call permission is
                    // needed.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + thisVideo.getTel());
                    dialIntent.setData(data);
                    startActivity(dialIntent);
                }
                break;
        }
    }

    /**
     * 开始视频播放
     */
    public void startVideo() {
        // Starts the stream from the video URL on each call; setUserVisibleHint and onResume both
        // use it.
        mLivePlayer.startPlay(thisVideo.getVideo_url());
    }

    /**
     * 停止视频播放
     */
    public void stopVideo() {
        // Called when the page leaves view; setUserVisibleHint then shows the thumbnail because
        // the player is no longer playing.
        mLivePlayer.stopPlay(true);
    }

    /**
     * 暂停或继续视频播放
     */
    public void clickPlayVideo() {
        // The pause icon doubles as the paused state: hidden means playing, so a tap pauses and
        // shows it; visible means paused, so a tap resumes and hides it.
        if (ivVideoPause.getVisibility() == View.GONE) {
            ivVideoPause.setVisibility(View.VISIBLE);
            mLivePlayer.pause();
        } else {
            ivVideoPause.setVisibility(View.GONE);
            mLivePlayer.resume();
        }
    }

    /**
     * 只恢复视频播放
     */
    private void clickPauseVideo() {
        // Acts only while paused, so tapping the icon never pauses a playing video.
        if (ivVideoPause.getVisibility() == View.VISIBLE) {
            ivVideoPause.setVisibility(View.GONE);
            mLivePlayer.resume();
        }

    }

    /**
     * 头像点击事件
     */
    private void clickAuthorAvatar() {
        // A user model with a non-empty token counts as logged in; the same check guards follow,
        // like and share, and otherwise CuckooLoginUtils.loginOut is called with the activity.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            clickGoUserHomePage();
        } else {
            CuckooLoginUtils.loginOut(getActivity());
        }

    }


    /**
     * 跳转至 商品详情页面
     */
    private void goGoodInfo() {
        Log.e("videoInfo", thisVideo.getLink_url() + "");
        // Passes the gid and the owner uid; the empty strings and false fill the remaining
        // parameters of GoodInfoActivity.start.
        GoodInfoActivity.start(getContext(), thisVideo.getGid(), "", false, "", String.valueOf(thisVideo.getUid()));

    }

    /**
     * 跳转至 用户个人中心页面
     */
    private void clickGoUserHomePage() {
        // A uid of 0 or below is treated as missing, so no profile page is opened.
        if (thisVideo.getUid() <= 0) {
            ToastUtil.showShortToast("用户信息获取失败");
            return;
        }
        // Stores the target user id in the application before opening that user's home page.
        CuckooApplication.setTouserid(String.valueOf(thisVideo.getUid()));
        IntentUtils.toJumpHomePageActivity(getActivity(), String.valueOf(thisVideo.getUid()));
    }

    /**
     * 关注点击事件
     */
    private void clickFollow() {
        // Runs only after clickVideoOwnerFollow has checked the token. A successful result hides
        // the button and sets is_follow to 1, so the check in the next onResume keeps it hidden; a
        // failed result leaves both unchanged.
        CuckooApiUtils.requestFollowUser(String.valueOf(thisVideo.getUid() + ""), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                Boolean flag = apiResultUtils.getSimpleCheckResult(response.body());
                if (flag) {
                    ll_follow_author.setVisibility(View.GONE);
                    thisVideo.setIs_follow(1);
                }
            }
        });
    }

    /**
     * 上报视频观看记录
     */
    private void add_voide_viewed() {
        // Anonymous viewers report nothing, and the response body is not inspected.
        if (CuckooModelUtils.getUserInfoModel() == null) {
            return;
        }
        CuckooApiUtils.add_voide_viewed(CuckooModelUtils.getUserInfoModel().getToken(),
                String.valueOf(thisVideo.getVid()), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * Runs on every onResume with the owner's id. A server follow value of 2 or 3, or the viewer
     * being the owner, hides the follow button; any other value shows it, overriding the local
     * decision made in onResume.
     */
    public void requestGetData(String touid) {
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), touid, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                    String result = resultUtils.getResult(response.body());
                    if (result != null) {
                        UserCenterInfoBean userCenterInfoBean = JSON.parseObject(result, UserCenterInfoBean.class);
                        if (CuckooStringUtils.toInt(userCenterInfoBean.getIs_follow()) == 2
                                || CuckooStringUtils.toInt(userCenterInfoBean.getIs_follow()) == 3
                                || (CuckooModelUtils.getUserInfoModel() != null && String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid()))) {
                            ll_follow_author.setVisibility(View.GONE);
                        } else {
                            ll_follow_author.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * 喜欢添加
     */
    private void requestLikeAdd(String vid) {
        // Precondition: clickDislike has already checked the user model and token. Only a JSON
        // body with status 200 updates the model, counter and icon; other statuses and parse
        // errors change nothing. Example: 10 likes become 11 and the heart turns filled.
        CuckooApiUtils.requestLikeAdd(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject result = new JSONObject(response.body().toString());
                    int status = result.getInt("status");
                    if (status == 200) {
                        thisVideo.setIs_likes(1);
                        thisVideo.addFollowNum(1);
                        tvLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
                        tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));

                        // Posted after each successful like change so subscribers can refresh the
                        // user's own page data.
                        RefreshMinePageEvent event1 = new RefreshMinePageEvent();
                        EventBus.getDefault().post(event1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 喜欢删除
     */
    private void requestLikeDel(String vid) {
        // Mirrors requestLikeAdd: status 200 sets is_likes to 0 and lowers the counter by one,
        // e.g. 11 becomes 10, then shows the empty heart.
        CuckooApiUtils.requestLikeDel(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject result = new JSONObject(response.body().toString());
                    int status = result.getInt("status");
                    if (status == 200) {
                        thisVideo.setIs_likes(0);
                        thisVideo.delFollowNum(1);
                        tvLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
                        tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));

                        RefreshMinePageEvent event1 = new RefreshMinePageEvent();
                        EventBus.getDefault().post(event1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 推广视频点击title
     */
    private void clickTitle() {
        // Only an is_ads value of 2 opens the ad URL in the in-app web page, titled with the video
        // title.
        if (thisVideo.getIs_ads() == 2) {
            CuckooWebViewActivity.openH5Activity(getContext(), true, thisVideo.getTitle(), thisVideo.getAds_url());
        }
    }

    /**
     * 关注作者
     */
    private void clickVideoOwnerFollow() {
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            clickFollow();
        } else {
            CuckooLoginUtils.loginOut(getActivity());
        }
    }

    /**
     * 视频点赞
     */
    private void clickDislike() {
        if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            CuckooLoginUtils.loginOut(getActivity());
            return;
        }
        // 点赞 or 取消赞
        if (thisVideo.getIs_likes() == 1) {
            // The choice follows the stored is_likes, which each successful request updates, so
            // repeated taps alternate between removing and adding.
            requestLikeDel(String.valueOf(thisVideo.getVid()));
        } else {
            requestLikeAdd(String.valueOf(thisVideo.getVid()));
        }

    }

    /**
     * 视频分享点击
     */
    private void showShareDialog() {
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            // Bundles the video id, URL, title, cover and owner id for sharing; showing it through
            // the child fragment manager ties the dialog to this page.
            ShareDialogBean shareDialogBean = new ShareDialogBean(String.valueOf(thisVideo.getVid()), thisVideo.getVideo_url(), thisVideo.getTitle(), thisVideo.getImg(), String.valueOf(thisVideo.getUid()));
            VideoShareDialogFragment dialogFragment = new VideoShareDialogFragment(getActivity(), shareDialogBean);
            dialogFragment.show(getChildFragmentManager(), "ShareDialogBaseFragment");
        } else {
            CuckooLoginUtils.loginOut(getActivity());
        }
    }

    /**
     * 选择地图
     */
    private void doSelectMap() {
        /** 有经纬度信息则 可以使用*/
        if (!TextUtils.isEmpty(thisVideo.getLat()) && !"0".equals(thisVideo.getLat()) && !TextUtils.isEmpty(thisVideo.getLng()) && !"0".equals(thisVideo.getLng())
                && !TextUtils.isEmpty(thisVideo.getAddress())) {

            // The check above excludes empty strings and "0"; a non-numeric coordinate still makes
            // parseDouble throw NumberFormatException.
            double lat = Double.parseDouble(thisVideo.getLat());
            double lng = Double.parseDouble(thisVideo.getLng());
            String mAddress = thisVideo.getAddress();
            List<String> list = new ArrayList<String>();
            list.add("高德地图");
            list.add("腾讯地图");
            list.add("百度地图");

            // Copies the list into the array handed to the dialog; menu positions 0, 1 and 2 match
            // the switch cases below.
            typeItems = new String[list.size()];
            typeItems = list.toArray(typeItems);
            UiHelper.showBottomMenuListDialog(getContext(), typeItems, false,
                    0, new MenuDialogClick() {

                        @Override
                        public void OnMenuItemClick(DialogInterface dialog, int which) {
                            // Each choice first checks that its map app is installed, otherwise it
                            // shows a toast; zero start coordinates and a null start name are
                            // passed with the destination lat, lng and address.
                            switch (which) {
                                case 0:
                                /* 高德地图 */
                                    if (MapUtil.isGdMapInstalled()) {
                                        //调用高德地图导航
                                        MapUtil.openGaoDeNavi(getContext(), 0,
                                                0, null, lat,
                                                lng, mAddress);

                                    } else {
                                        ToastUtil.showShortToast("尚未安装高德地图");
                                    }
                                    break;
                                case 1:
                                /* 腾讯地图 */
                                    if (MapUtil.isTencentMapInstalled()) {
                                        MapUtil.openTencentMap(getContext(), 0, 0, null, lat, lng, mAddress);
                                    } else {
                                        ToastUtil.showShortToast("尚未安装腾讯地图");
                                    }
                                    break;
                                case 2:
                                /* 百度地图 */
                                    if (MapUtil.isBaiduMapInstalled()) {
                                        MapUtil.openBaiDuNavi(getContext(), 0, 0, null, lat, lng, mAddress);
                                    } else {
                                        ToastUtil.showShortToast("尚未安装百度地图");
                                    }
                                    break;
                            }
                        }

                    }).build().show();
        } else {
            ToastUtil.showShortToast("该视频未上传地址信息，无法导航");
        }

    }

    /**
     * 查询作者是否在直播，在播则进入直播间
     */
    private void goLive() {
        // Asks whether the author is live; a non-empty lid in the response data opens that room,
        // and otherwise nothing happens.
        CuckooApiUtils.is_user_live(thisVideo.getUid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                String result = apiResultUtils.getResult(response.body());
                if (result != null) {

                    // The full response body is parsed here; the getResult value above only serves
                    // as the non-null check.
                    CuckooIsInLiveBean isInLiveBean = JSON.parseObject(response.body(), CuckooIsInLiveBean.class);
                    CuckooIsInLiveBean.DataBean bean = isInLiveBean.getData();
                    if (!TextUtils.isEmpty(bean.getLid())) {
                        // 直播状态，则跳转个人直播间
                        CuckooLiveUtils.getRoomInfo(getActivity(), bean.getLid());
                    }
                }
            }
        });
    }

}
