/*
 * Lets the user pick background music and hands its file path back to the caller as the "bgm_path"
 * extra with result code 200. The music comes from one of two sources. One is a local song
 * ListView filled from SongUtils. The other is a paged server list in a RecyclerView, whose header
 * holds two tabs (hot and favorites, chosen by type) and a grid of music categories. The fields
 * page, type and list are shared by the tab, refresh, load-more and failure paths. Search,
 * category and more-category screens are opened with request code 111, and their result code 112
 * is passed on to this screen's caller. Row playback is made exclusive in OnMusicPlayerListener
 * and stopped on pause, refresh and tab switch.
 */
package com.torvavex.douyin.ui;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MusicTypeAdapter;
import com.torvavex.douyin.adapter.MySongAdapt;
import com.torvavex.douyin.adapter.UserMusicTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.bean.MusicBackBean;
import com.torvavex.douyin.bean.MusicType;
import com.torvavex.douyin.bean.Song;
import com.torvavex.douyin.search.view.DiscoverMusicSearchWidget;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.SongUtils;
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

public class CuckooMusicSelectActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, UserMusicTableAdapter.MusicPlayerListener, DiscoverMusicSearchWidget.CustomSearchListener{
    /**
     * Storage permissions, requested with request code 2 through PermissionUtils.
     */
    private final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set on the first onResume, so the permission request is made at most once per activity
     * instance.
     */
    private boolean permissionRequested;

    @BindView(R.id.data_list_recyclerview)
    RecyclerView musicListRv;
    @BindView(R.id.search_view)
    DiscoverMusicSearchWidget searchWidget;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.local_song_select)
    TextView localSongSelect;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.change_music)
    TextView changeMusic;
    @BindView(R.id.cancel_layout)
    RelativeLayout cancelLayout;
    @BindView(R.id.bg)
    View bg;
    /**
     * Local songs from SongUtils; a ListView click position indexes straight into this list.
     */
    private List<Song> songs;
    private MySongAdapt mySongAdapt;




    /**
     * Adapter over list with one header view, so a row's adapter position is its list index plus
     * one (addCollect and cancelCollect rely on this).
     */
    private UserMusicTableAdapter MusicItemAdapter;
    /**
     * 1-based page of the current tab; load-more increments it before the request, onListFailed
     * decrements it, and refresh or a tab switch resets it to 1.
     */
    private int page = 1;
    /**
     * Category grid inside the header; getHeadview assigns it, and getMusicType later gives it a
     * layout manager and adapter.
     */
    RecyclerView musictypeRecycleview;
    /**
     * 0 selects the hot list and 1 the favorites list; it picks the request in requestGetMusiclist
     * and is passed to the adapter.
     */
    private int type = 0;
    /**
     * Backing list of the online adapter; it is changed in place, so the adapter sees every change
     * after a notify call.
     */
    private List<Music> list = new ArrayList<>();
    /**
     * 音频类型
     */
    private List<MusicType.DataBean> typeBeans = new ArrayList<>();
    private MusicTypeAdapter musicTypeAdapter;


    @Override
    protected void onResume() {
        super.onResume();
        if (!permissionRequested) {
            permissionRequested = true;
            requestMorePermissions();
        }
        // Audio is stopped in onPause, so on return every row's playing and selected flags are
        // cleared to match, and the adapter redraws.
        if (list.size()>0){
            for (int i = 0; i <list.size();i++){
                list.get(i).setPlayer(false);
                list.get(i).setSelect(false);
            }
            if (MusicItemAdapter!=null){
                MusicItemAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_select;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // Applies UiHelper's transparency setup to the bg view, with the default top bar hidden
        // first.
        UiHelper.initTransP(bg);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchWidget.setCustomSearchListener(CuckooMusicSelectActivity.this);
        initSongView();
        musicListRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the header, listeners and load-more are attached to it.
        MusicItemAdapter = new UserMusicTableAdapter(this,list);
        musicListRv.setAdapter(MusicItemAdapter);
        MusicItemAdapter.addHeaderView(getHeadview());
        MusicItemAdapter.setMusicPlayerListener(this);

        dataListSwipe.setOnRefreshListener(this);
        MusicItemAdapter.setOnItemChildClickListener(this);
        // Binds load-more to musicListRv; onLoadMoreRequested fires when that list nears its end.
        MusicItemAdapter.setOnLoadMoreListener(this,musicListRv);

        localSongSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local ListView and the online swipe list take turns: exactly one of them is
                // visible after either button is tapped.
                listview.setVisibility(View.VISIBLE);
                dataListSwipe.setVisibility(View.GONE);
            }
        });
        changeMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview.setVisibility(View.GONE);
                dataListSwipe.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initSet() {

    }

    private void initSongView() {
        songs = new ArrayList<>();
        // The empty list made above is replaced by whatever SongUtils returns, and that list is
        // what the adapter and the click handler use.
        songs = SongUtils.getMusicData(this);
        mySongAdapt = new MySongAdapt(this, songs);
        listview.setAdapter(mySongAdapt);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                intent.putExtra("bgm_path", songs.get(position).path);
                // Code 200 is the same result code that onActivityResult uses when it forwards a
                // path from a child screen.
                setResult(200, intent);
                finish();
            }
        });

    }

    /**
     * 请求多个权限
     */
    private void requestMorePermissions() {
        // The grant callback is empty; the request only prompts the user and does nothing further
        // on success.
        PermissionUtils.checkAndRequestMorePermissions(this, PERMISSIONS, 2, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {

            }
        });
    }
    /**
     * Builds the header with the two tab labels, where red marks the active tab. Each tab handler
     * returns early if its tab is already active. Otherwise it stops audio, sets type, resets page
     * to 1, updates the adapter type and recolours the labels before loading page 1.
     */
    private View getHeadview(){
        // Inflated with no parent, then handed to the adapter as its header.
        View view = LayoutInflater.from(this).inflate(R.layout.music_head_item, null);
        TextView hotmusic = (TextView)view.findViewById(R.id.tv_hot_music);
        TextView collectmusic = (TextView)view.findViewById(R.id.tv_collection_music);
        hotmusic.setTextColor(getResources().getColor(R.color.red));
        collectmusic.setTextColor(getResources().getColor(R.color.black));
        musictypeRecycleview = (RecyclerView)view.findViewById(R.id.rv_music_type);
        hotmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0){
                    return;
                }
                AudioPlaybackManager.getInstance().stopAudio();
                type =0;
                page = 1;
                MusicItemAdapter.setType(type);
                hotmusic.setTextColor(getResources().getColor(R.color.red));
                collectmusic.setTextColor(getResources().getColor(R.color.black));
                requestGetMusiclist(0);
            }
        });
        collectmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1){
                    return;
                }
                AudioPlaybackManager.getInstance().stopAudio();
                type =1;
                page = 1;
                MusicItemAdapter.setType(type);
                hotmusic.setTextColor(getResources().getColor(R.color.black));
                collectmusic.setTextColor(getResources().getColor(R.color.red));
                requestGetMusiclist(1);
            }
        });
        return view;
    }

    /**
     * An empty query is ignored; otherwise search results open with request code 111, and a chosen
     * song comes back through onActivityResult.
     */
    @Override
    public void onSearch(String content) {
        if (TextUtils.isEmpty(content)){
            return;
        }
        Intent intent = new Intent(this, CuckooSearchMusicActivity.class);
        intent.putExtra("key",content);
        intent.putExtra("title",content);
        startActivityForResult(intent,111);
    }

    @Override
    public void onDelete() {

    }




    @Override
    protected void onPause() {
        super.onPause();
        // Stops any row playback when the screen leaves the foreground.
        AudioPlaybackManager.getInstance().stopAudio();
    }


    /**
     * The parameter shadows the field; every caller passes the field's value. Both branches handle
     * the response the same way, except for the endpoint and the status forcing in the favorites
     * branch.
     */
    private void requestGetMusiclist(int type){
        if (type == 0){
            CuckooApiUtils.requestMusicLists(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String string = new CuckooApiResultUtils<String>().getResult(response.body());
                    if (string!= null){
                        // A null result from CuckooApiResultUtils goes to onListFailed instead of
                        // being parsed.
                        MusicBackBean musicBackBean = MusicBackBean.objectFromData(string);
                        // A null result or a failed request is handled by onListFailed.
                        dataListSwipe.setRefreshing(false);
                        // Page 1 replaces the list and later pages append to it. For example, a
                        // refresh that returns 20 items leaves exactly those 20.
                        if (page == 1){
                            list.clear();
                        }
                        list.addAll(musicBackBean.getData());
                        MusicItemAdapter.notifyDataSetChanged();
                        // An empty page ends load-more, for example when page 3 returns 0 items; a
                        // non-empty page only completes the current load.
                        if (musicBackBean.getData().size() ==0){
                            MusicItemAdapter.loadMoreEnd();
                        }else {
                            MusicItemAdapter.loadMoreComplete();
                        }
                    }else {
                        onListFailed();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    onListFailed();
                }
            });
        }else {
            CuckooApiUtils.requestMusicFavorite(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String string = new CuckooApiResultUtils<String>().getResult(response.body());
                    if (string!= null){
                        List<Music> data = MusicBackBean.objectFromData(string).getData();
                        for (int i =0;i <data.size();i++){
                            // Every item in the favorites list is marked collected (status 1), so
                            // the collection toggle treats it as already saved.
                            data.get(i).setMf_status(1);
                        }
                        dataListSwipe.setRefreshing(false);
                        if (page == 1){
                            list.clear();
                        }
                        list.addAll(data);
                        MusicItemAdapter.notifyDataSetChanged();
                        if (data.size() ==0){
                            MusicItemAdapter.loadMoreEnd();
                        }else {
                            MusicItemAdapter.loadMoreComplete();
                        }
                    }else {
                        onListFailed();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    onListFailed();
                }
            });
        }
    }

    /**
     * Stops the refresh spinner. The page is rolled back and load-more marked failed only when
     * page > 1: if page 3 fails, page becomes 2, and the next load-more asks for page 3 again. A
     * failed page 1 keeps page at 1.
     */
    private void onListFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            MusicItemAdapter.loadMoreFail();
        }
    }

    /**
     * 音频分类
     */
    private void getMusicType() {
        // There is no error override, so a failed request leaves the category grid empty.
        CuckooApiUtils.requestMusicTypelist(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = new CuckooApiResultUtils<String>().getResult(response.body());
                if (string != null) {
                    MusicType musicType = MusicType.objectFromData(response.body());
                    // An empty category list leaves the grid unset.
                    if (musicType.getData().size() == 0) return;
                    // With more than 8 categories, the first 7 are kept and a synthetic entry is
                    // added, giving 8 cells (two rows of the 4-column grid). For example, 12
                    // categories become 7 plus 1, while exactly 8 are all shown.
                    if (musicType.getData().size() > 8) {
                        for (int i = 0; i < 7; i++) {
                            typeBeans.add(musicType.getData().get(i));
                        }
                        MusicType.DataBean dataBean = new MusicType.DataBean();
                        // The id -1 marks the synthetic entry, which no server category uses here.
                        dataBean.setMt_id(-1);
                        dataBean.setMt_title("更多");
                        typeBeans.add(dataBean);
                    } else {
                        typeBeans.addAll(musicType.getData());
                    }
                    musictypeRecycleview.setLayoutManager(new GridLayoutManager(CuckooMusicSelectActivity.this,4));
                    //设置适配器
                    musicTypeAdapter = new MusicTypeAdapter(CuckooMusicSelectActivity.this, typeBeans);
                    musictypeRecycleview.setAdapter(musicTypeAdapter);
                    musicTypeAdapter.setOnItemListener(new MusicTypeAdapter.OnItemListener() {
                        @Override
                        public void onClick(int position, MusicType.DataBean musicTypeBean) {
                            // Opens the chosen category with its id as a string under "mtid"; its
                            // result returns through onActivityResult with code 111.
                            Intent intent = new Intent(CuckooMusicSelectActivity.this, CuckooTypeMusicActivity.class);
                            intent.putExtra("mtid",String.valueOf(musicTypeBean.getMt_id()));
                            intent.putExtra("title",musicTypeBean.getMt_title());
                            startActivityForResult(intent,111);
                        }

                        @Override
                        public void onMoreClick() {
                            Intent intent = new Intent(CuckooMusicSelectActivity.this, CuckooMusicMoreTypeActivity.class);
                            startActivityForResult(intent,111);
                        }

                        @Override
                        public void onShouQiClick() {

                        }
                    });
                }
            }
        });
    }


    /**
     * 加入收藏
     * @param musicId
     */
    private void addCollect(String musicId, int pos) {
        // The row is captured before the async call, so the callback updates that Music object
        // even if the list changed meanwhile.
        final Music item = list.get(pos);
        CuckooApiUtils.requestMusicFavoriteAdd(musicId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = new CuckooApiResultUtils<String>().getResult(response.body());
                if (string != null) {
                    // The row is found again by item, since a refresh or tab switch may have
                    // moved or removed it. The adapter position is index+1 because of the header.
                    item.setMf_status(1);
                    int index = list.indexOf(item);
                    if (index >= 0) {
                        MusicItemAdapter.notifyItemChanged(index+1);
                    }
                    ToastUtil.showShortToast(getString(R.string.collection_success));
                }
            }
        });
    }

    /**
     * 取消收藏
     * @param musicId
     */
    private void cancelCollect(String musicId,int pos) {
        // Works like addCollect, but sets the status back to 0 on success.
        final Music item = list.get(pos);
        CuckooApiUtils.requestMusicFavoriteDelete(musicId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = new CuckooApiResultUtils<String>().getResult(response.body());
                if (string != null) {
                    item.setMf_status(0);
                    int index = list.indexOf(item);
                    if (index >= 0) {
                        MusicItemAdapter.notifyItemChanged(index+1);
                    }
                    ToastUtil.showShortToast(getString(R.string.uncollection_success));
                }
            }
        });
    }




    @Override
    protected void initData() {
        // Loads the categories and the current tab's list together; type starts at 0, so the first
        // list shown is the hot list.
        getMusicType();
        requestGetMusiclist(type);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, so the response replaces the list rather than appending to
        // it.
        page=1;
        AudioPlaybackManager.getInstance().stopAudio();
        requestGetMusiclist(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 112 from any child opened with 111 is passed on: its "bgm_path" is returned
        // with code 200, and this screen closes.
        if (resultCode == 112) {
            Intent intent = new Intent();
            intent.putExtra("bgm_path", data.getStringExtra("bgm_path"));
            setResult(200, intent);
            finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request is sent and is rolled back if the request fails.
        page++;
        requestGetMusiclist(type);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the collection icon is handled. The hot tab removes a status-1 item and adds any
        // other; the favorites tab adds a status-0 item and removes any other. The two tabs differ
        // only for status values other than 0 or 1.
        if (view.getId() == R.id.music_sticker_collection){
            if (type == 0){
                // 切换收藏状态
                if (list.get(position).getMf_status() == 1) {
                    cancelCollect(String.valueOf(list.get(position).getM_id()),position);
                } else {
                    addCollect(String.valueOf(list.get(position).getM_id()),position);
                }
            }else {
                if (list.get(position).getMf_status() == 0) {
                    addCollect(String.valueOf(list.get(position).getM_id()),position);
                } else {
                    cancelCollect(String.valueOf(list.get(position).getM_id()),position);
                }
            }

        }
    }

    @Override
    public void OnMusicPlayerListener(int pos,CommonSoundItemView userMusicSoundView) {
        // Makes playback exclusive. Tapping the playing row stops it; tapping another row starts
        // its URL; every other row is reset. For example, with 3 rows and pos 1 not playing, row 1
        // becomes playing and selected, and rows 0 and 2 are cleared.
        for (int i = 0; i < list.size();i++){
            if (i ==pos){
                if (list.get(i).isPlayer()){
                    list.get(i).setPlayer(false);
                    userMusicSoundView.clearData();
                }else {
                    list.get(i).setPlayer(true);
                    AudioEntity audioEntity = new AudioEntity();
                    audioEntity.setUrl(list.get(pos).getM_url());
                    userMusicSoundView.setSoundData(audioEntity);
                    userMusicSoundView.playSound();
                }
                // The tapped row stays selected even when this tap stopped its playback.
                list.get(i).setSelect(true);
            }else {
                list.get(i).setPlayer(false);
                list.get(i).setSelect(false);
            }
        }
        // A full refresh redraws every row, since flags may have changed on any of them.
        MusicItemAdapter.notifyDataSetChanged();
    }
}
