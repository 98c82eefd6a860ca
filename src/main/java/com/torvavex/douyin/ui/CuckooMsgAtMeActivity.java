/*
 * Shows the signed-in user's "at me" messages as a paged list with pull-to-refresh and load-more.
 * initView sets up the RecyclerView, the adapter and the listeners, and initData fetches page 1.
 * onRefresh resets the shared page counter and onLoadMoreRequested advances it; both then call
 * requestGetData. Each response clears the list on page 1, appends the new items and tells the
 * adapter whether more may follow, while a failed later page rolls the counter back. Leaving the
 * screen posts an unread-count request event.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MsgAtMeTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgAtMeListBean;
import com.torvavex.douyin.event.RequestUnreadNumEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CuckooMsgAtMeActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    private MsgAtMeTableAdapter msgAtMeTableAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    /**
     * Page number sent with the next request: it starts at 1, is reset by refresh, is raised by
     * load-more and is lowered again when that page fails.
     */
    private int page = 1;
    /**
     * Handed to the adapter by reference, so it is changed in place and then followed by a notify
     * call; it is never replaced.
     */
    private List<MsgAtMeListBean.DataBeanX.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_base;
    }

    @Override
    protected void initView() {
        // The base top bar is hidden; the layout's own title and back arrow are used instead.
        getTopBar().setVisibility(View.GONE);
        title.setText(getString(R.string.msg_at_me));
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CuckooMsgAtMeActivity.this.onBackPressed();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(CuckooMsgAtMeActivity.this));
        msgAtMeTableAdapter = new MsgAtMeTableAdapter(CuckooMsgAtMeActivity.this, list);
        dataListRecyclerview.setAdapter(msgAtMeTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        msgAtMeTableAdapter.setOnItemClickListener(this);
        msgAtMeTableAdapter.setEmptyView(R.layout.null_black_view);
        msgAtMeTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // While the items do not fill the screen, load-more is turned off, so a short list does
        // not ask for page 2 by itself.
        msgAtMeTableAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initSet() {

    }

    private void requestGetData() {
        CuckooApiUtils.requestGetAtMeList(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lymsg", "" + response.body());
                // getResult serves only as a null check here; the items are read by parsing the
                // whole response body with Gson and taking its nested data.data list.
                String result = new CuckooApiResultUtils<MsgAtMeListBean>().getResult(response.body());
                if (result != null) {
                    Gson gson = new Gson();
                    MsgAtMeListBean bean = gson.fromJson(response.body(), MsgAtMeListBean.class);
                    List<MsgAtMeListBean.DataBeanX.DataBean> data = bean.getData().getData();
                    // Stops the refresh spinner on a successful result; failures stop it below.
                    dataListSwipe.setRefreshing(false);
                    // Clearing only on page 1 makes a refresh replace the rows instead of
                    // duplicating them; later pages append.
                    if (page == 1) {
                        list.clear();
                    }
                    int count = data.size();
                    // An empty page ends loading, and any non-empty page lets the adapter ask
                    // again.
                    if (count == 0) {
                        msgAtMeTableAdapter.loadMoreEnd();
                    } else {
                        msgAtMeTableAdapter.loadMoreComplete();
                    }
                    list.addAll(data);
                    msgAtMeTableAdapter.notifyDataSetChanged();
                } else {
                    handleAtMeRequestFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                handleAtMeRequestFailed();
            }
        });
    }

    /**
     * Shared by a null result and a network error, and the spinner stops in both cases. On a later
     * page the counter steps back so the same page is retried: a failed page 3 leaves page at 2,
     * and the next load-more asks for 3 again. A failed page 1 keeps page at 1 and shows no
     * load-more failure.
     */
    private void handleAtMeRequestFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            msgAtMeTableAdapter.loadMoreFail();
        }
    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    /**
     * After the normal back handling, posts a RequestUnreadNumEvent to the default EventBus; the
     * back arrow also goes through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RequestUnreadNumEvent requestUnreadNumEvent = new RequestUnreadNumEvent();
        EventBus.getDefault().post(requestUnreadNumEvent);
    }

    @Override
    public void onLoadMoreRequested() {
        // only full pages of 10 items can have a next page
        int count = list.size();
        // Example: 20 items gives 20 % 10 == 0, so page 3 is requested, while 23 items ends
        // loading. An empty list also passes this test and asks for page 2.
        if (count % 10 == 0) {
            page++;
            requestGetData();
        } else {
            msgAtMeTableAdapter.loadMoreEnd();
        }
    }
}
