/*
 * Shows the user's fans as a paged list; each row can be followed or unfollowed and opens that
 * user's home page. Loading uses the same cycle as the other message lists: page 1 on start or
 * refresh, the next page on load-more, the list replaced on page 1 and extended otherwise, and a
 * failed later page rolled back. Follow and unfollow calls change one row's is_follow state in the
 * shared list and redraw only that row. Leaving by the back arrow or the back key posts an
 * unread-count request event.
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

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MsgFansTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgFansBackBean;
import com.torvavex.douyin.event.RequestUnreadNumEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CuckooMsgFansActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    private MsgFansTableAdapter msgFansTableAdapter;
    private int pos;
    private int page = 1;
    private List<MsgFansBackBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_base;
    }

    @Override
    protected void initView() {
        // Here the base top bar stays visible, and the status bar is put into dark mode.
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        title.setText(getString(R.string.fans));
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CuckooMsgFansActivity.this.onBackPressed();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(CuckooMsgFansActivity.this));
        msgFansTableAdapter = new MsgFansTableAdapter(CuckooMsgFansActivity.this, list);
        dataListRecyclerview.setAdapter(msgFansTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        msgFansTableAdapter.setOnItemClickListener(this);
        // Child clicks send the follow button and the avatar to onItemChildClick, apart from
        // clicks on the whole row.
        msgFansTableAdapter.setOnItemChildClickListener(this);
        msgFansTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        msgFansTableAdapter.disableLoadMoreIfNotFullPage();
        msgFansTableAdapter.setEmptyView(R.layout.null_black_view);
    }

    @Override
    protected void initSet() {

    }

    private void requestGetData() {
        CuckooApiUtils.requestMsgFans(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody","" + response.body());
                // MsgFansBackBean is parsed from the extracted result, not the raw body; a null
                // result is treated as a failure.
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if(result != null){

                    MsgFansBackBean msgFansBackBean = MsgFansBackBean.objectFromData(result);
                    dataListSwipe.setRefreshing(false);
                    // Page 1 replaces the rows so a refresh does not duplicate fans; later pages
                    // append.
                    if (page == 1) {
                        list.clear();
                    }
                    int count = msgFansBackBean.getData().size();
                    if (count == 0) {
                        msgFansTableAdapter.loadMoreEnd();
                    } else {
                        msgFansTableAdapter.loadMoreComplete();
                    }
                    list.addAll(msgFansBackBean.getData());
                    msgFansTableAdapter.notifyDataSetChanged();
                } else {
                    onRequestFailed();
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
     * The spinner stops in every case. A failed later page, for example 4, sets page back to 3 and
     * marks load-more failed, so scrolling retries page 4. A failure on page 1 changes no counter.
     */
    private void onRequestFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            msgFansTableAdapter.loadMoreFail();
        }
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

    /**
     * Follows the user at row pos, and only when getSimpleCheckResult reports success is the row
     * set to state 2 and redrawn. A failed call leaves the button as it was. The position is also
     * passed as the change payload.
     */
    private void clickFollow(final String followuid, final int pos) {
        StringCallback callback = new

                StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean result = new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body());
                        if (result) {
                            list.get(pos).setIs_follow(2);
                            msgFansTableAdapter.notifyItemChanged(pos, pos);
                        }
                    }
                };

        CuckooApiUtils.requestFollowUser(followuid, CuckooModelUtils.getUserInfoModel().getToken(), callback);
    }

    /**
     * Unfollows the user at row pos; a non-null result sets the row to state 1 and redraws it, and
     * otherwise nothing changes.
     */
    private void cancelFollow(final String followuid, final int pos) {
        StringCallback callback = new

                StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = new CuckooApiResultUtils<String>().getResult(response.body());
                        if (result != null) {
                            list.get(pos).setIs_follow(1);
                            msgFansTableAdapter.notifyItemChanged(pos, pos);

                        }
                    }
                };

        CuckooApiUtils.cancelFollowUser(followuid, CuckooModelUtils.getUserInfoModel().getToken(), callback);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.tv_follow:
                // states 2 and 3 mean the user is already followed
                if (list.get(position).getIs_follow() == 2 || list.get(position).getIs_follow() == 3) {
                    cancelFollow(list.get(position).getUid(), position);
                } else {
                    clickFollow(list.get(position).getUid(), position);
                }
                break;
            // The avatar and a tap on the row both open the same user page.
            case R.id.user_circleimageview:
                jumpUserPage(list.get(position).getUid());
                break;
        }


    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        jumpUserPage(list.get(position).getUid());
    }

    private void jumpUserPage(String uid) {
        // The uid is stored in the application before the home page is opened for it.
        CuckooApplication.setTouserid(uid);
        IntentUtils.toJumpHomePageActivity(CuckooMsgFansActivity.this, uid);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested whatever the current list size, and loading stops when a page
        // comes back empty in the success path.
        page++;
        requestGetData();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a RequestUnreadNumEvent goes to the default EventBus;
        // the back arrow also calls this method.
        super.onBackPressed();
        RequestUnreadNumEvent requestUnreadNumEvent = new RequestUnreadNumEvent();
        EventBus.getDefault().post(requestUnreadNumEvent);
    }
}
