/*
 * Lists music categories in a paged four-column grid, with pull-to-refresh and load-more driven by
 * the shared page counter and list. Tapping a category opens CuckooTypeMusicActivity with the
 * category's id and title. When that screen returns result code 112, its bgm_path is passed on to
 * this activity's own caller with the same code, and this activity finishes. The back arrow just
 * finishes, with no result.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.TypeMusicAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MusicType;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooMusicMoreTypeActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.type_music_title)
    TextView tvTitle;
    @BindView(R.id.bg)
    View bg;


    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;

    private int page = 1;
    private List<MusicType.DataBean> list = new ArrayList<>();
    private TypeMusicAdapter musicTypeAdapter;

    @Override
    protected void initSet() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // The shared top bar is hidden, and the layout's own title and back arrow are used
        // instead.
        getTopBar().setVisibility(View.GONE);
        UiHelper.initTransP(bg);
        tvTitle.setText("音乐分类");
        findViewById(R.id.iv_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Four categories per row.
        dataListRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        musicTypeAdapter = new TypeMusicAdapter(this, list);
        dataListRecyclerview.setAdapter(musicTypeAdapter);
        dataListSwipe.setOnRefreshListener(this);
        musicTypeAdapter.setOnItemClickListener(this);
        musicTypeAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
    }

    /**
     * Loads the categories a page at a time; page 1 replaces the list, later pages append.
     */
    private void requestGetlist() {
        // Unlike the praise list, the page is passed here as an int.
        CuckooApiUtils.requestMusicTypelist(page, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    MusicType musicType = MusicType.objectFromData(response.body());
                    dataListSwipe.setRefreshing(false);
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(musicType.getData());
                    musicTypeAdapter.notifyDataSetChanged();
                    // Rows are appended and shown before the load-more state is set. An empty page
                    // ends loading, and any rows re-arm it.
                    if (musicType.getData().size() == 0) {
                        musicTypeAdapter.loadMoreEnd();
                    } else {
                        musicTypeAdapter.loadMoreComplete();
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
     * Stops the spinner. For a page above 1 it also rolls the page back and shows the adapter's
     * retry state. If page 2 fails with 10 rows, page returns to 1, and the retry asks for page 2
     * again.
     */
    private void onLoadFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            musicTypeAdapter.loadMoreFail();
        }
    }

    @Override
    protected void initData() {
        requestGetlist();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_type_music;
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetlist();
    }

    /**
     * With 10 categories, 10 % 10 == 0 asks for page 2, which comes back empty and ends the list.
     */
    @Override
    public void onLoadMoreRequested() {
        // Only a full page of 10 suggests more items may follow
        if (list.size() % 10 == 0) {
            page++;
            requestGetlist();
        } else {
            musicTypeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes list directly, which works because the adapter was built on this same
        // list.
        Intent intent = new Intent(this, CuckooTypeMusicActivity.class);
        intent.putExtra("mtid", String.valueOf(list.get(position).getMt_id()));
        intent.putExtra("title", list.get(position).getMt_title());
        // onActivityResult checks only the result code, not this request code 111.
        startActivityForResult(intent, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open. With 112 the returned Intent is read
        // directly, so the child must supply one.
        if (resultCode == 112) {
            Intent data1 = new Intent();
            //把返回数据存入Intent
            data1.putExtra("bgm_path", data.getStringExtra("bgm_path"));
            //设置返回数据
            setResult(112, data1);
            finish();
        }
    }

}
