/*
 * Shows the signed-in user's block list page by page, and lets the user open a listed user's home
 * page or unblock them. initData loads page 1. Pull-to-refresh sets page back to 1 and load-more
 * raises it before asking again, and both go through requestGetData. Its callback replaces or
 * extends the shared list and tells the adapter whether more pages remain; onRequestFailed stops
 * the spinner and undoes the page step. Unblocking asks the server first, and only after it
 * reports success does it remove the user from the Tencent IM block list and drop the local row.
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
import com.torvavex.douyin.adapter.BlackListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.BlackListBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 黑名单
 *
 */
public class BlackListActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, FriendshipMessageView {
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.title)
    TextView title;
    /**
     * Created in initView and used by every callback afterwards, so initView must run before any
     * data arrives.
     */
    private BlackListAdapter mAdapter;
    /**
     * One-based page number shared by refresh, load-more and the request itself; it is read when
     * requestGetData builds the call.
     */
    private int page = 1;
    /**
     * This same instance is handed to the adapter, so it is always changed in place and never
     * reassigned; notifyDataSetChanged then redraws from it.
     */
    private List<BlackListBean.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_base;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        title.setText("黑名单");
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlackListActivity.this.finish();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new BlackListAdapter(BlackListActivity.this, list);
        dataListRecyclerview.setAdapter(mAdapter);
          /* 刷新相关      */
        dataListSwipe.setOnRefreshListener(this);

        //列表item 点击事件监听
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);


        //上拉加载更多
        mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        //当不满一页时，是否打开LoadMore功能
        mAdapter.disableLoadMoreIfNotFullPage();
        // Shown by the adapter whenever the list holds no rows, for example after the last entry
        // is unblocked.
        mAdapter.setEmptyView(R.layout.null_black_view);

    }

    /**
     * 请求数据
     */
    private void requestGetData() {
        // The token and the current page are sent with the request; the reply is handled on the
        // callback, not here.
        CuckooApiUtils.getBlackListData(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody", response.body() + "");
                String result = new CuckooApiResultUtils<String>().getResult(response.body());

                // A null result leaves the list untouched and is handled as a failed request.
                if (result == null) {
                    onRequestFailed();
                } else {
                    // Parsed only after getResult returned a non-null body, so the bean is built
                    // from a checked result.
                    BlackListBean blackListBean = BlackListBean.objectFromData(result);
                    dataListSwipe.setRefreshing(false);
                    // A first page replaces the rows instead of appending them. For example, after
                    // pages 1 to 3 are loaded, a refresh sets page to 1 and the clear drops all
                    // three pages before the new rows are added.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page ends load-more, so no further pages are requested. The page
                    // number is not rolled back here, unlike on a failure.
                    if (blackListBean.getData().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(blackListBean.getData());

                    // Redraws every row because rows may have been both cleared and added.
                    mAdapter.notifyDataSetChanged();


                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network and HTTP errors share the same recovery path as a null result.
                onRequestFailed();
            }
        });
    }

    /**
     * Undoes the increment from onLoadMoreRequested so a retry asks for the same page again. For
     * example, if page 3 fails, page goes back to 2, and the next load-more raises it to 3 again.
     * A failed first page only stops the spinner.
     */
    private void onRequestFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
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
        // Resets paging so the success path clears the list before adding the fresh first page.
        page = 1;
        requestGetData();

    }

    /**
     * item里控件的事件监听
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used directly as an index into list, which matches because the adapter
        // draws from that same list.
        switch (view.getId()) {
            case R.id.user_circleimageview://头像
                jumpUserPage(list.get(position).getUid());
                break;
            case R.id.tv_remove://取消拉黑
                onDeleteBlack(list.get(position).getUid(), position);
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        jumpUserPage(list.get(position).getUid());
    }

    private void jumpUserPage(int touserId) {
        // The target id is stored in application state as a string before the home page is opened
        // with the same id.
        CuckooApplication.setTouserid(touserId + "");
        IntentUtils.toJumpHomePageActivity(this,touserId + "");
    }

    private void onDeleteBlack(int uid, int pos) {
        // The server call comes first. The IM removal and the local row removal run only when
        // getSimpleCheckResult reports success, so on any server failure the row stays visible.
        CuckooApiUtils.deleteBlack(uid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("callback", response.body());
                boolean result = new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body());
                if (result) {

                    List<String> uidList = new ArrayList<>();
                    // The IM account id is the server uid with the fixed "bugu_" prefix.
                    uidList.add("bugu_" + uid);
                    // The presenter is built with this activity as its FriendshipMessageView,
                    // which is why the two empty view callbacks below exist.
                    FriendshipManagerPresenter presenter = new FriendshipManagerPresenter(BlackListActivity.this);
                    // The IM result is only logged. The local row is removed right after this call
                    // without waiting for it, so an IM failure still hides the row.
                    presenter.delBlackList(uidList, new TIMValueCallBack<List<TIMFriendResult>>() {
                        @Override
                        public void onError(int i, String s) {
                            LogUtils.i("=====>取消拉黑失败");
                        }

                        @Override
                        public void onSuccess(List<TIMFriendResult> timFriendResults) {
                            LogUtils.i("=====>取消拉黑成功");
                        }
                    });

                    // Removes the row of this uid as found now, since the list may have changed
                    // since the click.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getUid() == uid) {
                            list.remove(i);
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Nothing is changed on failure; the row stays in the list.
                super.onError(response);


            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Page is incremented before the request and is decremented again only if the request
        // fails.
        page++;
        requestGetData();
    }

    /**
     * Friendship message callbacks are not used on this page and are left empty.
     */
    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> friendFutureItems) {

    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem friendFutureItem, long count) {

    }
}
