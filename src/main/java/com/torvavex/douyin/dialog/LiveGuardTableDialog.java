/*
 * Shows a bottom panel listing the guards of a live room, fetched page by page through
 * getGuardInfo. The first load, swipe refresh and a buy-guard event all reset page to 1, while the
 * adapter's load-more callback increments it. The response handler then replaces or extends
 * userList to match. The first guard of a non-empty page-1 result goes into a header view rather
 * than the list. total, per_page and current_page are copied from each successful response, and
 * onLoadMoreRequested uses them to decide whether another page exists.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveGuardUserAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.LiveGuardUserListBean;
import com.torvavex.douyin.event.BuyGuardEvent;
import com.torvavex.douyin.ui.liveview.LiveGuardTableHeaderView;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inputs come through the constructor instead of arguments, which the ValidFragment lint check
 * flags, hence the suppression.
 */
@SuppressLint("ValidFragment")
public class LiveGuardTableDialog extends CuckooBaseDialogFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_guard_num)
    TextView tvGuardNum;
    @BindView(R.id.tv_open_guard)
    TextView tvOpenGuard;
    @BindView(R.id.data_list_recyclerview)
    RecyclerView userListRv;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.null_view_guard)
    View null_view_guard;

    private LiveBuyGuardFragment liveBuyGuardFragment;
    /**
     * Page to request next; 1 means the next result replaces the list. onLoadFailed steps it back
     * when a later page fails.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; it holds every loaded guard except the first one of
     * page 1, which lives in the header.
     */
    private List<LiveGuardUserListBean.DataBean> userList = new ArrayList<>();
    private LiveGuardUserAdapter liveGuardUserAdapter;
    private Context context;
    private String lid, touid, groupId;
    private String isAdmin;
    private boolean isGuard;
    private LiveGuardTableHeaderView liveGuardTableHeaderView;
    /**
     * First guard of the latest non-empty page-1 result, handed to the header view.
     */
    private LiveGuardUserListBean.DataBean firstUser;

    /**
     * lid is sent with every list request, and touid is compared with the current user and passed
     * to the header. groupId, isAdmin and isGuard are only forwarded to the buy-guard fragment.
     */
    public LiveGuardTableDialog(Context context, String lid, String touid, String groupId, String isAdmin, boolean isGuard) {
        this.context = context;
        this.lid = lid;
        this.touid = touid;
        this.groupId = groupId;
        this.isAdmin = isAdmin;
        this.isGuard = isGuard;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        userListRv.setLayoutManager(new LinearLayoutManager(context));
        liveGuardUserAdapter = new LiveGuardUserAdapter(context, userList);
        userListRv.setAdapter(liveGuardUserAdapter);
        dataListSwipe.setOnRefreshListener(this);
        liveGuardUserAdapter.setOnItemClickListener(this);
        liveGuardUserAdapter.setOnLoadMoreListener(this, userListRv);
        // Keeps the load-more footer from firing while the list does not yet fill the screen.
        liveGuardUserAdapter.disableLoadMoreIfNotFullPage();

        getGuardInfo();

        // The open-guard button is hidden when touid is the logged-in user's own id; touid must
        // not be null here.
        if (touid.equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            tvOpenGuard.setVisibility(View.GONE);
        } else {
            tvOpenGuard.setVisibility(View.VISIBLE);
        }
    }


    private void getGuardInfo() {
        // Each call asks for the page field's page, which also decides whether the result
        // replaces or extends the list.
        CuckooApiUtils.getGuardUserList(lid, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody", "" + response.body());
                CuckooApiResultUtils<LiveGuardUserListBean> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                String resultStr = stringCuckooApiResultUtils.getResult(response.body());
                // A null result means the response was not usable. It is handled as a failed
                // request and the list stays unchanged.
                if (resultStr == null) {
                    onLoadFailed();
                } else {
                    LiveGuardUserListBean bean = LiveGuardUserListBean.objectFromData(resultStr);
                    dataListSwipe.setRefreshing(false);
                    // Kept for onLoadMoreRequested, which uses them to decide whether to ask for
                    // another page.
                    total = bean.getTotal();
                    per_page = bean.getPer_page();
                    current_page = bean.getCurrent_page();
                    dataListSwipe.setRefreshing(false);
                    // An empty page tells the adapter there is nothing more, which stops further
                    // load-more calls.
                    if (bean.getData().size() == 0) {
                        liveGuardUserAdapter.loadMoreEnd();
                    } else {
                        liveGuardUserAdapter.loadMoreComplete();
                    }
                    if (page == 1) {
                        userList.clear();
                        if (bean.getData().size() > 0) {
                            // The first guard is shown in the header, the rest in the list
                            for (int i = 0; i < bean.getData().size(); i++) {
                                if (i == 0) {
                                    firstUser = bean.getData().get(i);
                                } else {
                                    userList.add(bean.getData().get(i));
                                }
                            }
                            liveGuardUserAdapter.removeAllHeaderView();
                            liveGuardUserAdapter.addHeaderView(new LiveGuardTableHeaderView(context, firstUser, touid));
                        }
                    } else {
                        userList.addAll(bean.getData());
                    }
                    // The empty view follows the server's total, not the list size, so a single
                    // guard shown only in the header still hides it.
                    if (bean.getTotal() == 0) {
                        null_view_guard.setVisibility(View.VISIBLE);
                    } else {
                        null_view_guard.setVisibility(View.GONE);
                    }
                    tvGuardNum.setText("守护(" + bean.getTotal() + ")");
                    liveGuardUserAdapter.notifyDataSetChanged();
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
     * On page 1 only the spinner stops and the list keeps its old content. For a later page, page
     * is stepped back, e.g. from 3 to 2, so the next load-more asks for the same page again, and
     * the adapter shows its failed state.
     */
    private void onLoadFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            liveGuardUserAdapter.loadMoreFail();
        }
    }


    /**
     * Sizes the window as a bottom panel of full screen width and half the screen height, e.g. a
     * 1920 px screen gives 960, with a transparent window background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;// 显示在底部
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight() / 2;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // onStart can run more than once while the dialog lives, so registration is checked first
        // because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart so no buy-guard events reach the dialog while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyGuardEvent(BuyGuardEvent event) {
        // 购买守护后刷新列表
        page = 1;
        getGuardInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_guardian_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @OnClick(R.id.tv_open_guard)
    public void onViewClicked() {
        // A new buy-guard fragment is built on each tap and shown through this dialog's child
        // fragment manager.
        liveBuyGuardFragment = new LiveBuyGuardFragment(context, touid, groupId, isAdmin, isGuard);
        liveBuyGuardFragment.show(getChildFragmentManager(), "LiveBuyGuardFragment");
    }

    @Override
    public void onRefresh() {
        // Swipe refresh restarts from page 1, which clears the list and rebuilds the header.
        page = 1;
        getGuardInfo();
    }

    @Override
    public void onLoadMoreRequested() {

        // Stops when the pages already loaded exceed total: with per_page 10 and total 15,
        // current_page 2 gives 20 > 15 and ends. When the product equals total, e.g. 20 and 20,
        // page 3 is still requested, and its empty result ends loading in the response handler.
        if (per_page * current_page > total) {

            liveGuardUserAdapter.loadMoreEnd();

        } else {

            page++;
            getGuardInfo();

        }
    }

}
