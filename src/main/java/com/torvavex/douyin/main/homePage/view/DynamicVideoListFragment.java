/*
 * Shows a vertically scrolling list of videos from requestGetTabFollowList, with pull-to-refresh,
 * paging and auto-play. requestGetData fetches the page held in page, replaces list on page 1 or
 * appends otherwise, and then advances page. Refresh resets page to 1, while load-more reuses the
 * current value. When scrolling stops, the first fully visible VideoView starts; a detached row
 * releases its player unless it is fullscreen, and onPause releases the manager's player. Child
 * clicks open the author's page, the comment dialog, a like toggle or the share dialog, and
 * comments and sharing first check for a login.
 */
package com.torvavex.douyin.main.homePage.view;

import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.DynamicVideoListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.model.CuckooRequestGetTabAttentionList;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.json.JSONObject;

public class DynamicVideoListFragment extends CuckooBaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Next page to request, starting at 1. It advances only after getResult accepts a body, so a
     * failed request retries the same page.
     */
    int page=1;

    private DynamicVideoListAdapter adapter;

    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.top)
    View top;

    /**
     * Backing data for the adapter and for position lookups in onItemChildClick; it is cleared
     * only when a page-1 request succeeds.
     */
    ArrayList<Video> list = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        UiHelper.initTransH(top);
        // Sets the static VideoViewManager config to the platform MediaPlayer factory before any
        // list row creates a VideoView.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(AndroidMediaPlayerFactory.create(getContext()))
                .build()); //配置VideoView

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter=new DynamicVideoListAdapter(list);
        adapter.setOnItemChildClickListener(this);

        // threeForces ties the RecyclerView, adapter and SwipeRefreshLayout to the two callbacks
        // below; load-more asks for the current page, which already points past the last page
        // loaded.
        UiHelper.threeForces(recyclerView, adapter, swip, new UiHelper.OnLoadListener() {
            @Override
            public void onLoadMore() {
                requestGetData();
            }
            @Override
            public void onRefresh() {
                // Resetting page before the request makes the success handler clear list instead
                // of appending to it.
                page=1;
                requestGetData();
            }
        });

        // A row scrolled off screen has its player released on detach, while a fullscreen player
        // is left running.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                VideoView videoView = view.findViewById(R.id.video_view);
                if (videoView != null && !videoView.isFullScreen()) {
                    videoView.release();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll event so that autoPlayVideo knows how many attached children
            // to inspect once scrolling settles.
            private int firstVisibleItem, lastVisibleItem;
            private int visibleCount;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: first visible position 3 and last 5 give a visibleCount of 2.
                visibleCount = lastVisibleItem - firstVisibleItem;
            }

            // 播放第一个完全可见的视频
            private void autoPlayVideo(RecyclerView view) {
                // i indexes the RecyclerView's attached child views, not adapter positions.
                for (int i = 0; i < visibleCount; i++) {
                    if (view == null || view.getChildAt(i) == null) {
                        continue;
                    }
                    VideoView videoView = view.getChildAt(i).findViewById(R.id.video_view);
                    if (videoView == null) {
                        continue;
                    }
                    Rect rect = new Rect();
                    videoView.getLocalVisibleRect(rect);
                    int videoHeight = videoView.getHeight();
                    // A player counts as fully visible when its local visible rect runs from 0 to
                    // its own height; a 600-pixel player clipped by 50 at the top gives top 50 and
                    // is skipped.
                    if (rect.top == 0 && rect.bottom == videoHeight) {
                        videoView.start();
                        // Only the first fully visible player is started.
                        break;
                    }
                }
            }
        });

        // Shows the spinner for the first load; the request callbacks turn it off.
        swip.setRefreshing(true);
        requestGetData();
    }

    private void requestGetData() {
        CuckooApiUtils.requestGetTabFollowList(page, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner stops on any successful response, even if getResult then rejects the
                // body.
                swip.setRefreshing(false);
                String result=new CuckooApiResultUtils<>().getResult(response.body());
                if (result!=null) {
                    CuckooRequestGetTabAttentionList result1 = JSON.parseObject(result, CuckooRequestGetTabAttentionList.class);

                    // Page 1 means a first load or a refresh, so old rows are dropped before the
                    // new ones are added.
                    if (page==1){
                        list.clear();
                    }
                    // An empty page tells the adapter there is nothing more to load; otherwise
                    // load-more is re-enabled for the next page.
                    if (result1.getData().size()==0){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                    list.addAll(result1.getData());
                    adapter.notifyDataSetChanged();
                    // page advances even after an empty page.
                    page++;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                swip.setRefreshing(false);
                // On a network error page is left unchanged, so the next load-more asks for the
                // same page again.
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_videolist_fragment;
    }

    private void clickTalks(String vid,int futid) {
        // A user counts as logged in when a user model exists and its token is non-empty;
        // otherwise loginOut is called with the activity.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            // Hands the video id and the video's uid to the dialog.
            ItemListDialogFragment itemListDialogFragment=new ItemListDialogFragment(vid,futid);
            itemListDialogFragment.show(getChildFragmentManager(),ItemListDialogFragment.class.getName());

        } else {
            CuckooLoginUtils.loginOut(getActivity());
        }
    }

    private void showShareDialog(Video video) {
        if (CuckooModelUtils.getUserInfoModel()!=null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            // The numeric vid is converted to a String for the share bean, together with the video
            // URL, title and image.
            ShareDialogBean shareDialogBean=new ShareDialogBean(String.valueOf(video.getVid()),video.getVideo_url(),video.getTitle(),video.getImg());
            VideoShareDialogFragment fragment=new VideoShareDialogFragment(getActivity(),shareDialogBean);
            fragment.show(getChildFragmentManager(),"ShareDialogBaseFragment");

        }else {
            CuckooLoginUtils.loginOut(getActivity());
        }
    }

    private void clickDislike(Video video,View imageView1,TextView follow_num) {
        //点赞
        if (video.getIs_likes()==1){
            requestLikeDel(video,imageView1,follow_num);
        }else {
            requestLikeAdd(video,imageView1,follow_num);
        }
    }

    private void requestLikeAdd(Video video, View imageView1, TextView follow_num) {
        // This request bypasses HomeModel and VideoPresenter and updates the row's views directly;
        // the Video is changed only when the JSON status equals 200.
        CuckooApiUtils.requestLikeAdd(video.getVid()+"", CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A parse failure, a missing status or a non-200 status leaves the video and
                    // the views as they were; exceptions are only printed.
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    if (jsonObject.getInt("status") == 200){
                        video.setIs_likes(1);
                        // follow_num is stored as a string, so it is converted, raised by one and
                        // stored back; if toInt reads "12" as 12, the count becomes "13".
                        int number= CuckooStringUtils.toInt(video.getFollow_num())+1;
                        video.setFollow_num(number+"");
                        follow_num.setText(video.getFollow_num());
                        imageView1.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestLikeDel(Video video, View imageView1, TextView follow_num) {
        CuckooApiUtils.requestLikeDel(video.getVid()+"", CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    if (jsonObject.getInt("status") == 200){
                        video.setIs_likes(0);
                        // Mirrors the add case: the count drops by one and the icon switches back
                        // to the unliked image.
                        int number= CuckooStringUtils.toInt(video.getFollow_num())-1;
                        video.setFollow_num(number+"");
                        follow_num.setText(video.getFollow_num());
                        imageView1.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player held by VideoViewManager whenever the fragment pauses, so playback
        // does not go on in the background.
        VideoViewManager.instance().release();
    }

    private void jumpUserPage(String userId) {
        // Stores the target user id in CuckooApplication before the activity is started.
        CuckooApplication.setTouserid(userId);
        IntentUtils.toJumpHomePageActivity(getActivity(),userId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The row's Video is fetched once and used by every case except dt_icon, which reads list
        // again.
        Video video = list.get(position);
        switch (view.getId()){
            case R.id.dt_icon:
                jumpUserPage(String.valueOf(list.get(position).getUid()));
                break;
            case R.id.to_pl://评论
            case R.id.click_talk://评论
                clickTalks(video.getVid()+"",video.getUid());
                break;
            case R.id.click_like://点赞
                // view is the clicked child, so the icon and the count view are looked up inside
                // it.
                clickDislike(video,view.findViewById(R.id.lv), (TextView) view.findViewById(R.id.dt_love));
                break;
            case R.id.click_share://分享

                showShareDialog(video);
                break;
        }
    }
}
