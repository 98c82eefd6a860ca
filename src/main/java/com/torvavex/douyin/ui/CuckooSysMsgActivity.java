/*
 * Shows the signed-in user's system messages as a paged list with pull-to-refresh and load-more.
 * initView wires the list, the swipe layout and the adapter callbacks. initData, onRefresh and
 * onLoadMoreRequested all call requestGetData, which fetches the page held in the shared page
 * field. The reply clears the list on page 1, appends the new rows and tells the adapter whether
 * more can be loaded, and a failed load-more rolls the page back. Tapping a row opens a live room
 * or a video according to the message type, and going back posts a RequestUnreadNumEvent.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MsgSysTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgSysBean;
import com.torvavex.douyin.event.RequestUnreadNumEvent;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CuckooSysMsgActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    private MsgSysTableAdapter adapter;
    /**
     * Current page, starting at 1. onRefresh resets it, onLoadMoreRequested advances it before
     * requesting, and onError undoes that advance, so it names the page most recently asked for.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter. It is changed in place and then notifyDataSetChanged
     * is called, so it must stay the same instance the adapter was built with.
     */
    private List<MsgSysBean.NewsBean.DataBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        title.setText("系统消息");
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MsgSysTableAdapter(this, list);
        dataListRecyclerview.setAdapter(adapter);
        dataListSwipe.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEmptyView(R.layout.null_black_view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after the base back handling, so listeners can ask for the unread
        // count again when this screen is left.
        RequestUnreadNumEvent event = new RequestUnreadNumEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * 请求系统消息
     */
    private void requestGetData() {
        CuckooApiUtils.requestSysMsgList(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody","" + response.body());
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    MsgSysBean bean = MsgSysBean.objectFromData(result);
                    // The spinner is stopped here on success; a null result is handled by onError.
                    dataListSwipe.setRefreshing(false);
                    // A refresh (page 1) replaces the contents, and later pages append to them.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page ends load-more, and a non-empty one resets the footer for the
                    // next request. For example, an empty page 3 stops further loads while pages 1
                    // and 2 stay shown.
                    if (bean.getNews().getData().size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    list.addAll(bean.getNews().getData());
                    adapter.notifyDataSetChanged();
                } else {
                    onError(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dataListSwipe.setRefreshing(false);
                // Only a load-more failure rolls back. After a failed page 3 request, page becomes
                // 2 again and the footer shows its failed state. A failed page 1 only stops the
                // spinner.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_base;
    }


    @Override
    protected void initSet() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MsgSysBean.NewsBean.DataBean bean = list.get(position);
        // Rows without a target id are ignored.
        if (TextUtils.isEmpty(bean.getMessage_type_id())) {
            return;
        }
        // Type 1 opens the live room by id, and type 6 opens the video player with the id parsed
        // as an int. Other types do nothing.
        if (bean.getMessage_type() == 1) {//直播间
            CuckooLiveUtils.getRoomInfo(this, bean.getMessage_type_id());
        } else if (bean.getMessage_type() == 6) {//视频
            IntentUtils.toJumpVideoPlayActivity(this, Integer.parseInt(bean.getMessage_type_id()));
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; a failed request rolls it back.
        page++;
        requestGetData();
    }
}
