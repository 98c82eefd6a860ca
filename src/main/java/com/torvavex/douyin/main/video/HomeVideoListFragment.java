/*
 * Shows a picker of video categories loaded from the server and, once a category is chosen, plays
 * that category's videos in a vertical pager with pull-to-refresh. requestGetType fills liveTypes
 * and wires each category view by building resource names. Tapping a category goes through
 * clickType, which either animates the view and then calls requestGetData, opens a web page, or
 * shows a train card. requestGetData fetches page `page` of typeId, replaces the list on page 1,
 * hides the picker and starts playback; selecting the last pager item increments page and loads
 * more. Playback is coordinated through static flags in Constant (is_in_player_view,
 * is_need_refresh, tab_select_pos, select_video_id) and EventBus events, and lifecycle callbacks
 * pause, resume and stop the shared BogoVideoPlayerUtils player.
 */
package com.torvavex.douyin.main.video;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.bogokj.library.utils.LogUtil;
import com.torvavex.douyin.Constant;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.GetTrainBean;
import com.torvavex.douyin.bean.GetVideoTypeBean;
import com.torvavex.douyin.event.BogoVideoBeginEvent;
import com.torvavex.douyin.event.CuckooOnTouchShortVideoChangeEvent;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.event.HomeVideoPlayCompleteEvent;
import com.torvavex.douyin.event.RefreshMinePageEvent;
import com.torvavex.douyin.main.homePage.adapter.VideoPlayerAdapter;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.search.CuckooMainSearchActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.BogoVideoPlayerUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVideoListFragment extends CuckooBaseFragment {


    @BindView(R.id.rl_home)
    ConstraintLayout rlHome;
    @BindView(R.id.iv_train)
    ImageView ivTrain;
    @BindView(R.id.tv_train)
    TextView tvTrain;
    @BindView(R.id.rl_train)
    RelativeLayout rlTrain;
    /**
     * The list instance handed to VideoPlayerAdapter. It is only cleared, appended to or trimmed,
     * never reassigned, so the adapter keeps receiving the same instance and notifyDataSetChanged
     * is enough after each change.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Replaced wholesale by requestGetType. Category click listeners read it by index when the
     * click happens, not when the listener is created.
     */
    private List<GetVideoTypeBean.DataBean.ListBean> liveTypes = new ArrayList<>();
    @BindView(R.id.viewPager)
    VerticalViewPager vertical_view_page;

    private VideoPlayerAdapter videoPlayerAdapter;
    @BindView(R.id.null_black_view)
    RelativeLayout null_black_view;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * Category whose videos are loaded. While it is null or empty, requestGetData only stops the
     * refresh spinner.
     */
    private String typeId;
    /**
     * 1-based page number. Page 1 replaces the list and rewinds the pager; any higher page appends
     * to the list.
     */
    private int page = 1;
    private View baseView;
    private int currentPos;
    /**
     * Video id of the train card, appended as the vid query parameter to the booking page URL.
     */
    private int trainId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_layout;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // EventBus throws when the same subscriber registers twice, so registration is guarded in
        // case initView runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        baseView = view;
        requestGetType();
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, which makes requestGetData clear the list
                // and stop the player before refilling.
                page = 1;
                requestGetData();
            }
        });
        swip.setRefreshing(false);

        // The context-taking getInstance runs before the no-argument getInstance calls used
        // elsewhere in this class. An existing adapter is only reattached to the new pager.
        if (videoPlayerAdapter == null) {
            BogoVideoPlayerUtils.getInstance(getContext());
            videoPlayerAdapter = new VideoPlayerAdapter(getChildFragmentManager(), videos);
            vertical_view_page.setAdapter(videoPlayerAdapter);
        } else {
            vertical_view_page.setAdapter(videoPlayerAdapter);
            videoPlayerAdapter.notifyDataSetChanged();
        }
        vertical_view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected video globally and posts its position so the pages can
                // switch playback. With 10 loaded videos, selecting position 9 sets page to 2 and
                // appends the next batch.
                Constant.select_video_id = videos.get(position).getVid();
                currentPos = position;
                LogUtils.d("PlayerVideo", "onPageSelected");
                EventBus.getDefault().post(new CuckooOnTouchShortVideoChangeEvent(currentPos));
                if (position == videos.size() - 1) {
                    page++;
                    requestGetData();
                }
                // Pull-to-refresh is only enabled on the first item, so a downward drag on any
                // later item scrolls the pager instead of reloading.
                if (position == 0) {
                    swip.setEnabled(true);
                } else {
                    swip.setEnabled(false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * For a category whose is_type is 3, this looks up the views named tv_type_3 and rl_type_3.
     * The layout must declare such ids for every is_type the server returns, because getIdentifier
     * returns 0 for an unknown name.
     */
    private void setVideoTypeView() {

        // Type views are looked up by name, built from each type's is_type value
        for (int i = 0; i < liveTypes.size(); i++) {
            String tag = "tv_type_" + liveTypes.get(i).getIs_type();
            int resId = getResources().getIdentifier(tag, "id", getContext().getPackageName());
            TextView textView = baseView.findViewById(resId);
            textView.setText(liveTypes.get(i).getType_name());
            String rl_tag = "rl_type_" + liveTypes.get(i).getIs_type();
            int rl_resId = getResources().getIdentifier(rl_tag, "id", getContext().getPackageName());
            // The anonymous listener can only capture an effectively final copy of the loop index.
            int finalI = i;
            baseView.findViewById(rl_resId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickType(liveTypes.get(finalI).getIs_type(), String.valueOf(liveTypes.get(finalI).getVideo_type_id()));
                }
            });
        }
    }




    private void requestGetData() {
        String token = "";
        // When no user info or token is available, the request is still sent with an empty token.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            token = CuckooModelUtils.getUserInfoModel().getToken();
        }
        if (TextUtils.isEmpty(typeId)) {
            swip.setRefreshing(false);
            return;
        }
        CuckooApiUtils.getVideoTypeData(page, typeId, token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("videoInfo", response.body());
                // getResult yields null for a response it rejects. In that case only the spinner
                // is stopped and the list stays as it was.
                String result = new CuckooApiResultUtils<VideoList>().getResult(response.body());
                swip.setRefreshing(false);
                if (result != null) {
                    VideoList videoList = JSON.parseObject(result, VideoList.class);

                    // A fresh load stops the current playback before the list is emptied, so no
                    // page keeps playing a video that is gone.
                    if (page == 1) {
                        videos.clear();
                        currentPos = 0;
                        BogoVideoPlayerUtils.getInstance().stopPlayerSimple();
                    }
                    videos.addAll(videoList.getData());

                    // Hiding the picker switches the screen to the player, and the flag lets
                    // onVideoBeginEvent allow playback.
                    rlHome.setVisibility(View.GONE);
                    Constant.is_in_player_view = 1;
                    if (videos.size() == 0) {
                        null_black_view.setVisibility(View.VISIBLE);
                    } else {
                        null_black_view.setVisibility(View.GONE);
                    }
                    // Setting the adapter again rebuilds the pages and returns the pager to item
                    // 0. Appended pages only need a change notification so the current position is
                    // kept.
                    if (page == 1) {
                        vertical_view_page.setAdapter(videoPlayerAdapter);
                    } else {
                        videoPlayerAdapter.notifyDataSetChanged();
                    }

                    if (videos.size() > 0 && page == 1) {
                        // currentPos is already 0 here, so the first video becomes the selected
                        // one. Playback starts only while tab position 0 is selected;
                        // is_need_refresh makes startPlayerVideo post a change event rather than
                        // resume.
                        Constant.select_video_id = videos.get(currentPos).getVid();
                        currentPos = 0;
                        if (Constant.tab_select_pos == 0) {
                            Constant.is_need_refresh = 1;
                            startPlayerVideo(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                swip.setRefreshing(false);
                ToastUtil.showLongToast(response.message());
            }
        });
    }

    /**
     * One-shot is_need_refresh is consumed first and posts the position change. Otherwise, while
     * the player view is shown, refresh (used from onResume) resumes the paused player and false
     * starts it; outside the player view nothing happens.
     */
    private void startPlayerVideo(boolean refresh) {
        if (Constant.is_need_refresh == 1) {
            Constant.is_need_refresh = 0;
            EventBus.getDefault().post(new CuckooOnTouchShortVideoChangeEvent(currentPos));
            LogUtils.d("PlayerVideo", "CuckooOnTouchShortVideoChangeEvent");
        } else if (Constant.is_in_player_view == 1) {
            if (refresh) {
                BogoVideoPlayerUtils.getInstance().onResume();
            } else {
                BogoVideoPlayerUtils.getInstance().startPlayer();
            }
        }
    }


    /**
     * Types 1, 2, 3, 6, 7 and 10 reload after a scale animation on their rl_type_ view. Type 5
     * opens sheep_url in a web view, 11 loads the train card, and any other type reloads
     * immediately without animation.
     */
    private void clickType(int isType, String typeId) {
        switch (isType) {
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
            case 10:
                // page and typeId are set before the animation because requestGetData reads both
                // when the animation ends.
                page = 1;
                this.typeId = typeId;
                startAnimation(isType);
                break;
            case 5://五哥放羊
                CuckooWebViewActivity.openH5Activity(getContext(), true, "五哥放羊", CuckooApplication.getInitBean().getSheep_url());
                break;
            case 11://火车票
                requestGetTrain();
                break;
            default:
                page = 1;
                this.typeId = typeId;
                requestGetData();
                break;
        }
    }

    /**
     * The data request waits for the animation's end callback, so the tapped category visibly
     * scales before the player replaces the picker.
     */
    private void startAnimation(int type) {
        Animation scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_anim);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtil.i("=====>isInVideoPlayerView is true");
                requestGetData();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        String rl_tag = "rl_type_" + type;
        int rl_resId = getResources().getIdentifier(rl_tag, "id", getContext().getPackageName());
        baseView.findViewById(rl_resId).startAnimation(scaleAnimation);
    }

    private void requestGetTrain() {
        CuckooApiUtils.get_train(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // getResult serves only as a success check; the whole response body is then parsed
                // into GetTrainBean.
                if (new CuckooApiResultUtils<GetTrainBean>().getResult(response.body()) != null) {
                    GetTrainBean getTrainBean = JSON.parseObject(response.body(), GetTrainBean.class);
                    // The train card takes the place of the picker. backToSelectType hides it
                    // again and brings the picker back.
                    rlHome.setVisibility(View.GONE);
                    rlTrain.setVisibility(View.VISIBLE);
                    trainId = getTrainBean.getData().getVid();
                    CuckooUtils.loadNetAndErrorImg(getTrainBean.getData().getImg(), ivTrain, R.mipmap.bg_train);
                    tvTrain.setText(getTrainBean.getData().getTitle());
                }
            }
        });
    }

    private void requestGetType() {
        CuckooApiUtils.getVideoType(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<GetVideoTypeBean>().getResult(response.body()) != null) {
                    GetVideoTypeBean getVideoTypeBean = JSON.parseObject(response.body(), GetVideoTypeBean.class);
                    // The category list is replaced, then the picker is shown and its views are
                    // rewired.
                    liveTypes = getVideoTypeBean.getData().getList();
                    rlHome.setVisibility(View.VISIBLE);
                    setVideoTypeView();
                }
            }
        });
    }

    public ConstraintLayout getRlHome() {
        return rlHome;
    }

    /**
     * Removes the item being shown and stays at the same index so the next video takes its place.
     * Deleting index 2 of 5 leaves the pager at index 2, which now holds the former index 3.
     */
    public void deleteVideo() {
        int currentItem = vertical_view_page.getCurrentItem();
        videos.remove(currentItem);
        videoPlayerAdapter.notifyDataSetChanged();
        vertical_view_page.setCurrentItem(currentItem);
    }

    /**
     * Both back buttons return to the picker. buy_train opens the booking page with ?vid= followed
     * by trainId.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.buy_train, R.id.iv_back_train})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_search:
                Intent intent = new Intent(getContext(), CuckooMainSearchActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.iv_back:
            case R.id.iv_back_train:
                backToSelectType();
                break;
            case R.id.buy_train:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "车票预订", CuckooApplication.getInitBean().getVue_url().getTrain_order_url() + "?vid=" + trainId);
        }
    }

    /**
     * Clearing is_in_player_view first means any playback that begins afterwards is stopped by
     * onVideoBeginEvent. The player is stopped only when leaving the video pager; leaving the
     * train card just hides it.
     */
    public void backToSelectType() {
        Constant.is_in_player_view = 0;
        LogUtil.i("=====>isInVideoPlayerView is false");
        rlHome.setVisibility(View.VISIBLE);
        videos.clear();
        currentPos = 0;
        videoPlayerAdapter.notifyDataSetChanged();
        if (rlTrain.getVisibility() == View.VISIBLE) {
            rlTrain.setVisibility(View.GONE);
        } else {
            BogoVideoPlayerUtils.getInstance().stopPlayer();
        }
    }

    /**
     * Reloads the categories, for example after the user's token changes, which rebuilds the
     * picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMinePageEvent(RefreshMinePageEvent refreshMinePageEvent) {
        requestGetType();
    }

    /**
     * Playback is resumed only while tab position 0 is selected, so returning to another tab does
     * not start the video.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constant.tab_select_pos == 0) {
            startPlayerVideo(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BogoVideoPlayerUtils.getInstance().onPause();
    }

    /**
     * Besides unregistering, the flag is cleared and the shared player stopped so playback does
     * not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Constant.is_in_player_view = 0;
        LogUtil.i("=====>isInVideoPlayerView is false");
        BogoVideoPlayerUtils.getInstance().stopPlayer();
    }

    /**
     * Any playback that begins while the picker or train card is showing is stopped at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoBeginEvent(BogoVideoBeginEvent event) {
        if (Constant.is_in_player_view == 0) {
            BogoVideoPlayerUtils.getInstance().stopPlayer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoEvent(DeleteVideoEvent event) {
        deleteVideo();
    }

    /**
     * Auto-advance after a video ends, only while the player view is shown. With 5 videos,
     * finishing index 2 moves to 3, while finishing index 4 stays on 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeVideoPlayCompleteEvent(HomeVideoPlayCompleteEvent event) {
        if (rlHome.getVisibility() == View.GONE) {
            if (vertical_view_page.getCurrentItem() + 1 == videos.size()) {
                vertical_view_page.setCurrentItem(vertical_view_page.getCurrentItem());
            } else {
                // Landing on the last item triggers onPageSelected, which loads the next page.
                vertical_view_page.setCurrentItem(vertical_view_page.getCurrentItem() + 1);
            }
        }

    }
}
