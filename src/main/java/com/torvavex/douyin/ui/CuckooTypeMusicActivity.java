/*
 * Lists the music of one type, given by the mtid extra, with paging, pull-to-refresh, favouriting
 * and in-row playback. initView reads the extras and wires the adapter. initData, onRefresh and
 * onLoadMoreRequested share the page field and all call requestGetMusiclist, whose failures go
 * through onLoadFailed. Favourite taps flip a row's mf_status through the add or delete API.
 * Player taps mark one row as playing and selected and clear all the others. Playback stops on
 * refresh and whenever the activity pauses, and storage permissions are requested on the first
 * resume.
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

/**
 * 根据类型显示音乐列表
 */

public class CuckooTypeMusicActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, UserTypeMusicTableAdapter.MusicPlayerListener {

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;

    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;

    @BindView(R.id.type_music_title)
    TextView tvTitle;

    @BindView(R.id.bg)
    View bg;
    private UserTypeMusicTableAdapter userMusicTableAdapter;


    private String mtid;
    private String title;
    /**
     * Storage permissions are requested once, on the first onResume.
     */
    private final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private int page = 1;
    private boolean permissionRequested;

    private List<Music> list = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before asking, so the resume that follows the system permission dialog
        // does not ask again.
        if (!permissionRequested) {
            permissionRequested = true;
            requestMorePermissions();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_type_music;
    }

    @Override
    protected void initView() {
        // mtid filters every list request by type, while title is only shown in the header. Either
        // is null if its extra is missing.
        mtid = getIntent().getStringExtra("mtid");
        title = getIntent().getStringExtra("title");
        getTopBar().setVisibility(View.GONE);
        UiHelper.initTransP(bg);
        tvTitle.setText(title);

        findViewById(R.id.iv_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        userMusicTableAdapter = new UserTypeMusicTableAdapter(this, list);
        dataListRecyclerview.setAdapter(userMusicTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        userMusicTableAdapter.setOnItemChildClickListener(this);
        userMusicTableAdapter.setMusicPlayerListener(this);
        userMusicTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // No disableLoadMoreIfNotFullPage call is made, so onLoadMoreRequested itself decides when
        // the list has ended.
        userMusicTableAdapter.setEmptyView(R.layout.null_view);
    }

    @Override
    protected void initSet() {

    }

    /**
     * 读文件权限
     */
    private void requestMorePermissions() {
        // Request code 2. The success callback is empty, so an already granted permission triggers
        // nothing here.
        PermissionUtils.checkAndRequestMorePermissions(this, PERMISSIONS, 2, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {

            }
        });
    }

    /**
     * 获取音乐列表
     */
    private void requestGetMusiclist() {
        CuckooApiUtils.requestMusicByType(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), mtid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    MusicBackBean bean = MusicBackBean.objectFromData(result);
                    // The spinner stops here on success, and in onLoadFailed on failure.
                    dataListSwipe.setRefreshing(false);
                    // Page 1 replaces the list, and later pages append to it before the adapter is
                    // told to redraw.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                    userMusicTableAdapter.notifyDataSetChanged();
                    // An empty page ends load-more, and any rows reset the footer for the next
                    // request.
                    if (bean.getData().size() == 0) {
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
     * Shared failure path for a null result and a network error. Only a load-more failure undoes
     * the page step: a failed page 4 request puts page back to 3 and marks the footer failed. A
     * failed page 1 only stops the spinner.
     */
    private void onLoadFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            userMusicTableAdapter.loadMoreFail();
        }
    }

    /**
     * 添加收藏
     *
     * @param mid 音乐id
     */

    private void addCollect(String mid, final int pos) {
        // The item is captured at tap time; pos is used only here, to look it up.
        final Music item = list.get(pos);
        CuckooApiUtils.requestMusicFavoriteAdd(mid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    // The row is found again by item, since a refresh before the reply may have
                    // moved or removed it.
                    item.setMf_status(1);
                    int index = list.indexOf(item);
                    if (index >= 0) {
                        userMusicTableAdapter.notifyItemChanged(index);
                    }
                    ToastUtil.showShortToast(getString(R.string.collection_success));
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(String mid, final int pos) {
        // The item is taken at tap time, its status is set to 0 on success, and its current row is
        // redrawn only if it is still in the list.
        final Music item = list.get(pos);
        CuckooApiUtils.requestMusicFavoriteDelete(mid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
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
        // Audio stops before reloading, because the rows and their playing flags are about to be
        // replaced.
        page = 1;
        AudioPlaybackManager.getInstance().stopAudio();
        requestGetMusiclist();
    }

    @Override
    public void onLoadMoreRequested() {
        // Treats 10 rows as a full page. A size that is a multiple of 10 asks for the next page,
        // and anything else means the last page was short. For example, 20 rows request page 3,
        // while 23 rows end loading. An empty list, with 0 rows, also asks for another page.
        if (list.size() % 10 == 0) {
            page++;
            requestGetMusiclist();
        } else {
            userMusicTableAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the favourite view reacts. The current mf_status picks the call: 1 cancels, and any
        // other value adds.
        if (view.getId() == R.id.music_sticker_collection) {
            if (list.get(position).getMf_status() == 1) {
                cancelCollect(String.valueOf(list.get(position).getM_id()), position);
            } else {
                addCollect(String.valueOf(list.get(position).getM_id()), position);
            }
        }
    }

    /**
     * 音频播放
     */
    @Override
    public void OnMusicPlayerListener(int position, CommonSoundItemView view) {
        // One pass sets every row's flags. The tapped row toggles between playing and stopped and
        // is always marked selected, while every other row is set to neither. For example, with
        // row 2 playing, tapping row 5 clears row 2 and starts row 5; tapping row 5 again stops
        // it, and it stays selected.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                if (list.get(i).isPlayer()) {
                    list.get(i).setPlayer(false);
                    view.clearData();
                } else {
                    list.get(i).setPlayer(true);
                    // Playback starts from the tapped row's m_url through the view that reported
                    // the tap.
                    AudioEntity entity = new AudioEntity();
                    entity.setUrl(list.get(position).getM_url());
                    view.setSoundData(entity);
                    view.playSound();
                }
                list.get(i).setSelect(true);
            } else {
                list.get(i).setPlayer(false);
                list.get(i).setSelect(false);
            }
        }
        // A full redraw is used because any row's flags may have changed.
        userMusicTableAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        AudioPlaybackManager.getInstance().stopAudio();
    }
}
