/*
 * Shows a paged list of the members in room lid, with pull-to-refresh, load-more, and a per-row
 * menu of moderation actions. getRoomMember fetches the page in page: a result for page 1 replaces
 * the list, a later page is appended, and a failure rolls page back. onLoadMoreRequested compares
 * total, per_page and current_page from the last response to decide whether to ask for another
 * page. The row menu offers admin toggling only when the current user's uid equals createrId, and
 * always offers muting for this session, permanent muting and removal from the room.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveManagerUserListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.BottomMenuModel;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.model.CuckooLiveUserListModel;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户列表
 */
@SuppressLint("ValidFragment")
public class CuckooLiveUserManagerListDialogFragment extends CuckooBaseDialogFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private Context context;
    private LiveManagerUserListAdapter liveUserListAdapter;
    private List<CuckooUserListInfoBean> userListBean = new ArrayList<>();
    @BindView(R.id.search_view)
    EditText search_view;
    @BindView(R.id.iv_top_search)
    ImageView searchIv;
    /**
     * The 1-based page to request next. Refresh resets it to 1, load-more increments it, and
     * onRoomMemberFailed undoes that increment.
     */
    private int page = 1;
    /**
     * Sent with every member-list, admin, mute and kick request made here.
     */
    private String lid;
    /**
     * Compared with the current user's uid to decide whether the admin entries appear, and also
     * given to the adapter.
     */
    private String createrId;

    public CuckooLiveUserManagerListDialogFragment(Context context, String lid, String createrId) {
        this.context = context;
        this.lid = lid;
        this.createrId = createrId;

    }


    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        liveUserListAdapter = new LiveManagerUserListAdapter(context, userListBean, createrId);
        rvList.setAdapter(liveUserListAdapter);
        dataListSwipe.setOnRefreshListener(this);
        liveUserListAdapter.setOnItemClickListener(this);
        liveUserListAdapter.setOnItemChildClickListener(this);

        // Load-more is attached to rvList, disabled while the first page does not fill the screen,
        // and null_view is shown when the list is empty.
        liveUserListAdapter.setOnLoadMoreListener(this, rvList);
        liveUserListAdapter.disableLoadMoreIfNotFullPage();
        liveUserListAdapter.setEmptyView(R.layout.null_view);
        getRoomMember();
        setSearchListener();
    }

    private void setSearchListener() {
        // Consumes every editor action without sending any request, so the search key on the
        // keyboard changes nothing in the list.
        search_view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });
    }

    private void getRoomMember() {
        CuckooApiUtils.requestMemberList(CuckooModelUtils.getUserInfoModel().getToken(), lid, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                    // Parses the full response body rather than result, because the paging fields
                    // live in the DataBeanX wrapper next to the rows.
                    CuckooLiveUserListModel.DataBeanX data = JSON.parseObject(response.body(), CuckooLiveUserListModel.class).getData();
                    List<CuckooUserListInfoBean> newsInfoBeans = new ArrayList<>();
                    dataListSwipe.setRefreshing(false);
                    // These three values are read later by onLoadMoreRequested to decide whether
                    // another page exists.
                    total = data.getTotal();
                    per_page = data.getPer_page();
                    current_page = data.getCurrent_page();
                    // An empty first page becomes a fresh empty list, which lets the adapter show
                    // its empty view.
                    if (data.getCurrent_page() == 1 && data.getData().toString().equals("[]")) {
                        newsInfoBeans = new ArrayList<>();
                    } else {
                        newsInfoBeans = data.getData();
                    }
                    dataListSwipe.setRefreshing(false);
                    // Clearing only on page 1 is what makes refresh replace the list while
                    // load-more appends to it.
                    if (page == 1) {
                        userListBean.clear();
                    }
                    // An empty page ends load-more. For example, if page 4 returns 0 rows,
                    // loadMoreEnd stops further requests.
                    if (newsInfoBeans.size() == 0) {
                        liveUserListAdapter.loadMoreEnd();
                    } else {
                        liveUserListAdapter.loadMoreComplete();
                    }
                    userListBean.addAll(newsInfoBeans);
                    liveUserListAdapter.notifyDataSetChanged();
                } else {
                    // A null result from getResult is handled the same way as a network error.
                    onRoomMemberFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRoomMemberFailed();
                // The toast shows the exception text, so it assumes onError always carries an
                // exception.
                ToastUtils.showLong("获取观众列表失败 error:" + response.getException().toString());
            }
        });
    }

    /**
     * Rolls back a failed load-more so the next attempt asks for the same page: a failure on page
     * 3 sets page to 2, and the next load-more requests 3 again. A failure on page 1 only stops
     * the refresh spinner.
     */
    private void onRoomMemberFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page = page - 1;
            liveUserListAdapter.loadMoreFail();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_user_manager_list_dialog;
    }

    /**
     * Same window setup as in the pusher dialog: bottom gravity, full screen, transparent
     * background, and a guarded EventBus registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = RadioGroup.LayoutParams.MATCH_PARENT;
        attributes.height = RadioGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike the pusher dialog, back always dismisses, even while the search box is showing.
     */
    @Override
    @OnClick({R.id.iv_top_back, R.id.iv_top_search})
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                dismiss();
                break;
            case R.id.iv_top_search:
                searchIv.setVisibility(View.GONE);
                search_view.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getRoomMember();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with per_page 20 and current_page 3, a total of 50 gives 60 > 50, so load-more
        // ends. A total of 60 gives 60 > 60, which is false, so page 4 is requested; if it comes
        // back empty, getRoomMember ends load-more.
        if (per_page * current_page > total) {
            liveUserListAdapter.loadMoreEnd();
        } else {
            page = page + 1;
            getRoomMember();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes userListBean, the same list the adapter displays; only taps on
        // ic_user_manager are handled.
        CuckooUserListInfoBean userListInfoBean = userListBean.get(position);
        switch (view.getId()) {
            case R.id.ic_user_manager:
                showMoreMenu(userListInfoBean);
                break;
        }
    }

    private void showMoreMenu(CuckooUserListInfoBean userListInfoBean) {
        List<BottomMenuModel> items = new ArrayList();
        // Only the room creator gets an admin entry, and is_admin == 1 picks the cancel label
        // instead of the set label.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(createrId)) {
            if (userListInfoBean.getIs_admin() == 1) {
                items.add(new BottomMenuModel("取消管理员", getContext().getResources().getColor(R.color.color_333333)));

            } else {
                items.add(new BottomMenuModel("设为管理员", getContext().getResources().getColor(R.color.color_333333)));

            }
        }

        items.add(new BottomMenuModel("本场禁言", getContext().getResources().getColor(R.color.color_333333)));
        items.add(new BottomMenuModel("永久禁言", getContext().getResources().getColor(R.color.color_333333)));
        items.add(new BottomMenuModel("踢出房间", getContext().getResources().getColor(R.color.menu_red)));

        // The choice is dispatched by label text, so each label added above must exactly match a
        // case in the switch below.
        UiHelper.showBottomColorMenuListDialog(getContext(), items, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int position) {
                switch (items.get(position).getName()) {
                    case "设为管理员":
                        onSetAdminListener(userListInfoBean);
                        break;
                    case "取消管理员":
                        onCancelAdminListener(userListInfoBean);
                        break;
                    case "本场禁言":
                        // Type 1 is sent for the session mute and type 2 for the permanent mute;
                        // both reach setBannedStatus through onBannedListener.
                        onBannedListener(userListInfoBean.getUid(), 1);
                        break;
                    case "永久禁言":
                        onBannedListener(userListInfoBean.getUid(), 2);
                        break;
                    case "踢出房间":
                        onGoOutListener(userListInfoBean.getUid());
                        break;
                }
            }
        }).build().show();

    }

    /**
     * The local is_admin flag changes to 1, and the list redraws, only when getSimpleCheckResult
     * accepts the response.
     */
    public void onSetAdminListener(CuckooUserListInfoBean userListInfoBean) {
        CuckooApiUtils.setAdminStatus(userListInfoBean.getUid(), lid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("callback", response.body());
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                boolean result = resultUtils.getSimpleCheckResult(response.body());
                if (result) {
                    userListInfoBean.setIs_admin(1);
                    liveUserListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Same request as onSetAdminListener; only the local flag written on success differs, set to 0
     * here.
     */
    public void onCancelAdminListener(CuckooUserListInfoBean userListInfoBean) {
        CuckooApiUtils.setAdminStatus(userListInfoBean.getUid(), lid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("callback", response.body());
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                boolean result = resultUtils.getSimpleCheckResult(response.body());
                if (result) {
                    userListInfoBean.setIs_admin(0);
                    liveUserListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    public void onGoOutListener(String id) {
        // The outcome goes to the shared callback, which does not refresh the list, so a removed
        // member stays visible until the next refresh.
        CuckooApiUtils.setGoOutStatus(id, lid, CuckooModelUtils.getUserInfoModel().getToken(), 60, callback);
    }

    public void onBannedListener(String id, int type) {
        // The id is concatenated with "" before sending, and the outcome also goes to the shared
        // callback.
        CuckooApiUtils.setBannedStatus("" + id, lid, CuckooModelUtils.getUserInfoModel().getToken(), type, 1, callback);
    }

    /**
     * Used by the kick and mute requests; it logs the body and checks it, but changes no UI state.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            Log.e("callback", response.body());
            CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
            boolean result = resultUtils.getSimpleCheckResult(response.body());
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }
    };
}
