/*
 * Shows a paged, pull-to-refresh list of music for a search key passed in the intent. Each track
 * can be added to or removed from favorites, and one track at a time can be previewed. All list
 * requests go through requestGetMusiclist using the shared page counter: onRefresh resets it to 1,
 * onLoadMoreRequested raises it, and onLoadFailed steps it back. The adapter wraps the same list
 * that the callbacks change, so the screen updates only after a notify call. Playback stops on
 * refresh and on pause.
 */
package com.torvavex.douyin.ui;

import android.Manifest;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.UserTypeMusicTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.bean.MusicBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.audiorecord.AudioPlaybackManager;
import com.torvavex.douyin.widget.audiorecord.entity.AudioEntity;
import com.torvavex.douyin.widget.audiorecord.view.CommonSoundItemView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class  CuckooSearchMusicActivity extends CuckooBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, UserTypeMusicTableAdapter.MusicPlayerListener {
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.type_music_title)
    TextView tvTitle;
    @BindView(R.id.bg)
    View bg;
    private String title;
    private String key;
    private UserTypeMusicTableAdapter userMusicTableAdapter;
    /**
     * Storage permissions asked for once, on the first resume.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    private boolean permissionRequested;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * replaced, or the adapter would keep showing the old instance.
     */
    private List<Music> list =new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_type_music;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permissions are requested once, on the first resume, so a denial does not bring the
        // dialog back on every resume.
        if (!permissionRequested) {
            permissionRequested = true;
            requestMorePermissions();
        }
    }

    @Override
    protected void initView() {
        // Either extra may be null if the caller left it out; key is sent with every list request.
        key = getIntent().getStringExtra("key");
        title = getIntent().getStringExtra("title");
        getTopBar().setVisibility(View.GONE);
        UiHelper.initTransP(bg);
        tvTitle.setText(title);
        findViewById(R.id.iv_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        userMusicTableAdapter = new UserTypeMusicTableAdapter(this, list);
        dataListRecyclerview.setAdapter(userMusicTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        userMusicTableAdapter.setOnItemChildClickListener(this);
        userMusicTableAdapter.setMusicPlayerListener(this);
        // The adapter calls onLoadMoreRequested when the user scrolls to the end of the list.
        userMusicTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        userMusicTableAdapter.setEmptyView(R.layout.null_view);
    }
    /**
     * [获取权限集合配置]
     */
    private void requestMorePermissions() {
        // Request code 2; the grant callback does nothing, so the screen behaves the same whether
        // or not access is granted.
        PermissionUtils.checkAndRequestMorePermissions(this, PERMISSIONS, 2, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
            }
        });
    }

    @Override
    protected void initSet() {

    }
    //获取音乐列表
    private void requestGetMusiclist() {
            // The page number goes out as a string, and the token is read fresh from the stored
            // user on each request.
            CuckooApiUtils.requestDiscoverMusic(String.valueOf(page),key,CuckooModelUtils.getUserInfoModel().getToken(),  new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils utils = new CuckooApiResultUtils();
                // A null result is treated as a failed load.
                String result = utils.getResult(response.body());
                if (result != null) {
                    MusicBackBean musicBackBean = MusicBackBean.objectFromData(result);
                    // The refresh spinner is stopped here on success and by onLoadFailed otherwise.
                    dataListSwipe.setRefreshing(false);
                    // Page 1 replaces the list and later pages append to it; for example, a
                    // refresh that returns 10 items replaces the 30 already shown.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(musicBackBean.getData());
                    userMusicTableAdapter.notifyDataSetChanged();
                    // An empty page ends load-more; any other page only completes the current
                    // load, and onLoadMoreRequested decides whether to fetch more.
                    if (musicBackBean.getData().size() == 0) {
                        userMusicTableAdapter.loadMoreEnd();
                    } else {
                        userMusicTableAdapter.loadMoreComplete();
                    }

                } else {
                    onLoadFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onLoadFailed();
            }
        });
    }

    /**
     * Stops the spinner, and for a failed later page steps the counter back: if page 3 fails, page
     * returns to 2, so the next try asks for 3 again. A failed page 1 leaves the counter at 1.
     */
    private void onLoadFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            userMusicTableAdapter.loadMoreFail();
        }
    }
    //收藏音乐
    private void addCollect(String music_id,int pos) {
        // The item is taken when the request is made, so the reply updates that exact track even
        // if positions have changed since.
        final Music item = list.get(pos);
        CuckooApiUtils.requestMusicFavoriteAdd(music_id,CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils utils = new CuckooApiResultUtils();
                String result = utils.getResult(response.body());
                if (result != null) {
                    item.setMf_status(1);
                    // Only the changed row is redrawn, found again by item since a refresh in
                    // between may have moved or removed it.
                    int index = list.indexOf(item);
                    if (index >= 0) {
                        userMusicTableAdapter.notifyItemChanged(index);
                    }
                    // The toast shows only on success; a failed request leaves the state as it
                    // was, with no message.
                    ToastUtil.showShortToast(getString(R.string.collection_success));
                }
            }
        });
    }
    //取消收藏音乐
    private void cancelCollect(String music_id,int pos) {
        final Music item = list.get(pos);
        CuckooApiUtils.requestMusicFavoriteDelete(music_id,CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils utils = new CuckooApiResultUtils();
                String result = utils.getResult(response.body());
                if (result != null) {
                    // Status 0 marks the track as not a favorite; the row is found again the same
                    // way as in addCollect.
                    item.setMf_status(0);
                    int index = list.indexOf(item);
                    if (index >= 0) {
                        userMusicTableAdapter.notifyItemChanged(index);
                    }
                    ToastUtil.showShortToast(getString(R.string.uncollection_success));
                }
            }
        });
    }

    @Override
    protected void initData() {
        requestGetMusiclist();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The preview stops before reloading because the rows are about to be replaced.
        AudioPlaybackManager.getInstance().stopAudio();
        requestGetMusiclist();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page size is taken to be 10: a count that divides by 10 suggests more pages. For
        // example, 20 items fetch page 3 and 17 items end load-more. An empty list (0) also
        // fetches.
        if (list.size() % 10 == 0) {
            page++;
            requestGetMusiclist();
        } else {
            userMusicTableAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.music_sticker_collection://是否收藏
                // Status 1 means the track is already a favorite, so the tap removes it; any other
                // value adds it.
                if (list.get(position).getMf_status() == 1) {
                    //取消收藏
                    cancelCollect(String.valueOf(list.get(position).getM_id()),position);
                } else {
                    //收藏
                    addCollect(String.valueOf(list.get(position).getM_id()),position);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnMusicPlayerListener(int position, CommonSoundItemView mCommonSoundItemView) {
        // The tapped row toggles between playing and stopped and stays selected. Every other row
        // is set to not playing and not selected, so at most one row plays at a time.
        for (int i = 0; i < list.size(); i++)
            if (i == position) {
                if (list.get(i).isPlayer()) {
                    list.get(i).setPlayer(false);
                    mCommonSoundItemView.clearData();
                } else {
                    list.get(i).setPlayer(true);
                    AudioEntity musicentity = new AudioEntity();
                    // Only the tapped row's URL is played, through the item view that the adapter
                    // passed in.
                    musicentity.setUrl(list.get(position).getM_url());
                    mCommonSoundItemView.setSoundData(musicentity);
                    mCommonSoundItemView.playSound();
                }
                list.get(i).setSelect(true);
            } else {
                list.get(i).setPlayer(false);
                list.get(i).setSelect(false);
            }
        // The whole list is redrawn because other rows' play and select flags may have changed.
        userMusicTableAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Audio is stopped when the screen leaves the foreground so the preview does not keep
        // playing in the background.
        AudioPlaybackManager.getInstance().stopAudio();
    }
}
