/*
 * Shows a three-column grid of videos that share the music of the Video passed in the launching
 * Intent, with that music's cover, name, author and participant count filled in from the server
 * response. initView reads the Video extra, wires the grid, pull-to-refresh and favorite controls,
 * and asks the server whether the video is a favorite; initData then loads the list for the
 * current page. The favorite icon's tag holds its state: null means favorited and "" means not.
 * onCF flips that tag locally before telling the server. Tapping a grid item opens playback for
 * that video, and the record button opens the recorder.
 */
package com.torvavex.douyin.main.video;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooSameVideoAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.MusicShareDialogFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.model.SameMusicVideoModel;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordNewActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own pull-to-refresh listener and its own grid item click listener, so onRefresh and
 * onItemClick below are driven by mSwRefresh and cuckooSameVideoAdapter.
 */
public class SameMusicVideoListActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.bg)
    View bg;


    @BindView(R.id.recy)
    RecyclerView recy;

    private CuckooSameVideoAdapter cuckooSameVideoAdapter;

    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;//加载进度组件

    @BindView(R.id.bt_ptk)
    View bt_ptk;//拍同款按钮


    @BindView(R.id.top_bar_title_tv)
    TextView title;

    @BindView(R.id.same_music_name_tv)
    TextView musicName;//音乐名称

    @BindView(R.id.same_music_auth_tv)
    TextView musicAuth;//音乐作者

    @BindView(R.id.same_music_fans_tv)
    TextView musicFans;//拍同款人数

    private Video video;


    /**
     * These two views are not bound by Butter Knife but looked up in initView. The tag of
     * follow_icon carries the favorite state that onCF reads.
     */
    ImageView header_icon;
    View follow_icon;


    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Page number sent with each list request. A value of 1 makes the response replace videoList
     * instead of appending to it.
     */
    protected int page = 1;

    /**
     * The same list object is handed to the adapter, both in its constructor and in setNewData, so
     * appending to it and notifying redraws the grid. onItemClick indexes into it by adapter
     * position.
     */
    private List<Video> videoList = new ArrayList<>();

    /**
     * 启动该活动
     *
     * @param context 调用方的上下文
     * @param video   一个Video实体类
     */
    public static void start(Context context, Video video) {
        // The Video travels under the key "video", which initView reads back with
        // getParcelableExtra.
        Intent intent = new Intent(context, SameMusicVideoListActivity.class);
        intent.putExtra("video", video);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_act_samemusic;
    }

    @Override
    protected void initView() {
        // Every later request dereferences video (getVid, getMusic_id), so the activity expects
        // this extra to be present.
        video = getIntent().getParcelableExtra("video");
        getTopBar().setVisibility(View.GONE);
        UiHelper.initTransP(bg);
        UiHelper.initRecyGv(recy, 3);

        header_icon = (ImageView) findViewById(R.id.same_icon);    //音乐贴图
        follow_icon = findViewById(R.id.follow_icon); //收藏开关
        mSwRefresh.setOnRefreshListener(this);

        cuckooSameVideoAdapter = new CuckooSameVideoAdapter(videoList);
        recy.setAdapter(cuckooSameVideoAdapter);

        // follow_layout is not listed in @OnClick, so the activity registers itself here. Clicks
        // reach the follow_layout case of onClick, which calls onCF.
        findViewById(R.id.follow_layout).setOnClickListener(this);

        cuckooSameVideoAdapter.setOnItemClickListener(this);

        // The numeric vid is turned into a String by concatenating it with "".
        isVideoCollected("" + video.getVid());
    }

    private void isVideoCollected(String vid) {
        //向服务端询问 此视频是否被收藏 根据获得的结果切换收藏按钮的背景图片
        CuckooApiUtils.is_video_favorite(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The icon and tag are only set when getResult yields a non-null string. Otherwise
                // the icon keeps its layout default and its tag stays unset (null).
                String result = new CuckooApiResultUtils<String>().getResult(response.body()); //获得数据字符串
                if (result != null) {
                    try {
                        //获得json数据 取出is_video_favorite属性值
                        JSONObject sona = new JSONObject(result);
                        // getString throws if the key is missing, and the catch below swallows it,
                        // leaving the icon unchanged. Only the exact string "1" counts as
                        // favorited.
                        if (sona.getString("is_video_favorite").equals("1")) {
                            //若属性值为1 则切换图片 标签为null
                            follow_icon.setBackgroundResource(R.mipmap.start_follow);
                            follow_icon.setTag(null);
                        } else {
                            //否则切换图片 标签为""
                            follow_icon.setBackgroundResource(R.mipmap.start_unfollow);
                            follow_icon.setTag("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The icon and tag are switched before the request is sent, and collectVideo's response does
     * not change them back. What is shown here is the requested state, not the confirmed one.
     */
    public void onCF() {
        //切换按钮的显示与标签 若标签为null 则显示"空心"图标 并且修改标签为""
        if (follow_icon.getTag() == null) {
            follow_icon.setBackgroundResource(R.mipmap.start_unfollow);
            follow_icon.setTag("");
            //向服务端发送取消收藏的数据
            collectVideo("2", "" + video.getVid());
        } else {
            //若标签不为null, 则显示"实心"图标 并改变标签为null
            follow_icon.setBackgroundResource(R.mipmap.start_follow);
            follow_icon.setTag(null);
            //向服务端发送收藏的数据
            collectVideo("1", "" + video.getVid());
        }
    }

    /**
     * type is "1" to favorite and "2" to unfavorite, as passed by onCF. The response body is only
     * checked, never read for data.
     */
    private void collectVideo(String type, String vid) {
        //向服务器发送收藏或取消收藏的request
        CuckooApiUtils.requestCollectVideo(type, vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //无数据返回 只做结果检查
                new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());

            }
        });
    }


    /**
     * Only bt_ptk reaches this method through the generated binding. follow_layout reaches it
     * through setOnClickListener(this) in initView. super.onClick runs first for every click.
     */
    @OnClick({R.id.bt_ptk})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_ptk: //拍同款
                Intent intent = new Intent(this, TCVideoRecordNewActivity.class);
                // The recorder is started with an empty "bgm_path" and "music" set to "1". No data
                // about this screen's music is put in the Intent.
                intent.putExtra("bgm_path", "");
                intent.putExtra("music", "1");
                startActivity(intent);
                break;
            case R.id.follow_layout: //收藏
                onCF();
                break;
        }
    }

    /**
     * 点击分享按钮后调用的方法
     */
    @OnClick({R.id.share})
    public void showShareDialog() {
        // Sharing needs both a user model and a non-empty token. Otherwise loginOut is called
        // instead of opening the dialog.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            MusicShareDialogFragment fragment = new MusicShareDialogFragment(this,video);
            fragment.show(this.getSupportFragmentManager(), "ShareDialogBaseFragment");
        } else {
            CuckooLoginUtils.loginOut(this);
        }
    }

    @OnClick({R.id.iv_top_back})
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        getSameLikeVideoData();
    }

    @Override
    protected void initSet() {

    }

    /*
     *   获取数据
     * */
    private void getSameLikeVideoData() {
        // The request is keyed by the user token, the current page and the music id of the Video
        // from the launching Intent.
        CuckooApiUtils.getSameLikeVideoData(CuckooModelUtils.getUserInfoModel().getToken(), page, video.getMusic_id(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getSameLikeVideoData", response.body());
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    // getResult is only used as a success check. The model is parsed from the full
                    // response body, not from the result string.
                    SameMusicVideoModel model = JSON.parseObject(response.body(), SameMusicVideoModel.class);
                    SameMusicVideoModel.DataBeanX dataBeanX = model.getData();
                    musicFans.setText(dataBeanX.getPeopel() + "人参与");
                    // Stops the pull-to-refresh spinner once a usable response arrives.
                    mSwRefresh.setRefreshing(false);
                    if (page == 1) {
                        videoList.clear();
                    }
                    // This check runs before the new items are added. On page 1 the list was just
                    // cleared, so the size is 0 and loadMoreEnd is called. On a later page with
                    // items already present, loadMoreComplete is called.
                    if (videoList.size() == 0) {
                        cuckooSameVideoAdapter.loadMoreEnd();
                    } else {
                        cuckooSameVideoAdapter.loadMoreComplete();
                    }
                    videoList.addAll(dataBeanX.getData());
                    if (page == 1) {
                        // Page 1 re-sets the same list as the adapter's data. Later pages only
                        // need a notify, because videoList is already the adapter's backing list.
                        cuckooSameVideoAdapter.setNewData(videoList);
                    } else {
                        cuckooSameVideoAdapter.notifyDataSetChanged();
                    }


                    // The music cover, name and author come from every successful response,
                    // including refreshes, with 6 passed as the rounding value.
                    GlideUtils.loadRoundToView(dataBeanX.getCreation_img(), header_icon, 6);
                    musicName.setText(dataBeanX.getCreation_name());
                    musicAuth.setText(dataBeanX.getCreation_nickname());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors only go to the base callback; list and header views are left as they
                // were.
                super.onError(response);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the response clear videoList before adding the new items.
        page = 1;
        getSameLikeVideoData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position matches videoList because the adapter is backed by that same list.
        IntentUtils.toJumpVideoPlayActivity(this, videoList.get(position).getVid());
    }
}
