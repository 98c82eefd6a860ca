/*
 * Lists system news messages page by page in a RecyclerView, with pull-to-refresh and load-more.
 * initData and onRefresh fetch page 1, and onLoadMoreRequested fetches the next page. Each
 * response goes through requestGetData's callback, which replaces the shared list on page 1 or
 * appends to it on later pages, then refreshes the adapter. A failed request rolls page back so
 * the next load-more asks for the same page again. Tapping a row opens that news item in
 * CuckooWebViewActivity.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.OfficialMsgTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.OfficialMsgBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooOfficialMsgActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_empty_top)
    TextView tvEmptyTop;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;


    /**
     * 1-based page sent to requestNewsList; it is reset to 1 by refresh, incremented by load-more
     * and decremented by onRequestFailed when above 1.
     */
    private int page = 1;

    /**
     * Passed to the adapter in initView and changed in place afterwards, so each change must be
     * followed by notifyDataSetChanged to reach the screen.
     */
    private List<OfficialMsgBackBean.NewsBean.DataBean> list = new ArrayList<>();
    private OfficialMsgTableAdapter officialMsgTableAdapter;

    /**
     * Written by onItemClick and read in the same call to build the news URL.
     */
    private int pos;
    private String uid;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        title.setText(getString(R.string.system_message));
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        officialMsgTableAdapter = new OfficialMsgTableAdapter(this, list);
        dataListRecyclerview.setAdapter(officialMsgTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        officialMsgTableAdapter.setOnItemClickListener(this);
        // Registers load-more against the RecyclerView so the adapter calls onLoadMoreRequested
        // when the user scrolls to the end.
        officialMsgTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        officialMsgTableAdapter.disableLoadMoreIfNotFullPage();
    }

    private void requestGetData() {

        // The page goes out as a decimal string, for example "3", together with the stored user
        // token.
        CuckooApiUtils.requestNewsList(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                CuckooApiResultUtils stringResultUtils = new CuckooApiResultUtils();
                String result = stringResultUtils.getResult(response.body());
                // A null result skips all updates and is handled as a failed request.
                if (result == null) {
                    onRequestFailed();
                } else {
                    OfficialMsgBackBean officialMsgBackBean = OfficialMsgBackBean.objectFromData(result);

                    // Stops the pull-to-refresh spinner whether this response was for a refresh or
                    // a load-more.
                    dataListSwipe.setRefreshing(false);
                    // Page 1 replaces the list; if that page is empty, the list area is hidden and
                    // the empty layout is shown instead.
                    if (page == 1) {
                        list.clear();
                        if (officialMsgBackBean.getNews().getData().size() > 0) {
                            dataListSwipe.setVisibility(View.VISIBLE);
                        } else {
                            dataListSwipe.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // An empty page ends load-more. For example, page 4 returning 0 items calls
                    // loadMoreEnd and leaves the list as it was, while a non-empty page calls
                    // loadMoreComplete so scrolling can ask for page 5.
                    if (officialMsgBackBean.getNews().getData().size() == 0) {
                        officialMsgTableAdapter.loadMoreEnd();
                    } else {
                        officialMsgTableAdapter.loadMoreComplete();
                    }
                    list.addAll(officialMsgBackBean.getNews().getData());
                    officialMsgTableAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRequestFailed();
            }
        });
    }

    /**
     * On page 1 this only stops the spinner. If load-more moved page from 2 to 3 and the request
     * failed, page goes back to 2 and loadMoreFail lets the user retry the same page.
     */
    private void onRequestFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            officialMsgTableAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offcial_msg;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear the list before adding the new data.
        page = 1;
        requestGetData();
    }

    /**
     * Opens the tapped news item in a web page.
     */
    @Override

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pos = position;
        // The title comes from the tapped row, and its n_id is appended as the id query parameter
        // of the news URL.
        CuckooWebViewActivity.openH5Activity(this, true, list.get(position).getNews_title(),
                "http://live.example/api/content/news?id=" + list.get(pos).getN_id());


    }


    @Override
    public void onLoadMoreRequested() {

        // Incremented before the request; a failed request rolls it back.
        page++;
        requestGetData();
    }
}
