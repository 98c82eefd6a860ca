/*
 * Lists people the user can message, one page at a time. The "isFriend" extra chooses between
 * friends and followed users and also sets the title. Pull to refresh resets the page to 1 and
 * replaces the list, while scrolling to the end makes the adapter fetch the next page and append
 * it. Both paths go through requestGetData, whose callback reads the shared page counter to decide
 * whether to clear the list and, on failure, whether to step back. Tapping a row or an avatar
 * opens that user's home page, and the chat button opens a one-to-one chat when the app's init
 * settings allow it.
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
import com.torvavex.douyin.adapter.StartChatAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.FoolowAndFansListBean;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起聊天
 */
public class StartChatActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {



    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.title)
    TextView title;

    /**
     * Page number of the latest request. It starts at 1 and is changed before each request.
     */
    private int page = 1;
    /**
     * The adapter shows this same list object, so it is changed in place and then notified rather
     * than replaced.
     */
    private List<FoolowAndFansListBean.DataBean> list = new ArrayList<>();


    private StartChatAdapter mAdapter;
    private int pos;
    private boolean isFriend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_base;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        isFriend = getIntent().getBooleanExtra("isFriend",false);
        if (isFriend){
            title.setText("好友列表");
        }else {
            title.setText("发起聊天");
        }
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StartChatAdapter(this, list);
        dataListRecyclerview.setAdapter(mAdapter);
        dataListSwipe.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this,dataListRecyclerview);
        // Turns load-more off while the shown items do not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.null_black_view);


    }

    private void requestGetData() {
        StringCallback requestCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody", response.body() + "");
                CuckooApiResultUtils utils = new CuckooApiResultUtils<String>();
                String data = utils.getResult(response.body());
                // On a failed result the spinner stops and a failed load-more restores the page.
                if (data != null) {
                    FoolowAndFansListBean listBean = FoolowAndFansListBean.objectFromData(data);
                    dataListSwipe.setRefreshing(false);
                    // A first page, whether from startup or refresh, replaces the old rows; later
                    // pages are appended.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page marks the end, so the adapter stops asking for more. If page 3
                    // comes back with no rows, pages 1 and 2 stay on screen with the end footer.
                    if (listBean.getData().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(listBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    dataListSwipe.setRefreshing(false);
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                }

            }
        };
        // Both endpoints share the same callback, so paging and failure handling work the same for
        // friends and for followed users.
        if (isFriend){
            CuckooApiUtils.get_friend_list(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), requestCallback);
        }else {
            CuckooApiUtils.requestUserFollowByUid(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getUid(), CuckooModelUtils.getUserInfoModel().getToken(), requestCallback);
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

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.user_circleimageview:
                jumpUserPage(list.get(position).getUid());
                break;
            case R.id.tv_chat:
                // Chat is offered only when the init settings report is_open_im equal to 1. The
                // peer id is the uid with a "bugu_" prefix, so uid 42 becomes "bugu_42".
                if (CuckooApplication.getInitBean().getIs_open_im() == 1) {
                    ChatActivity.navToChat(this, "bugu_" + list.get(position).getUid(), TIMConversationType.C2C);
                } else {
                    ToastUtil.showShortToast("暂不开放");
                }

                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        jumpUserPage(list.get(position).getUid());
    }

    private void jumpUserPage(String userid) {
        // The target id is stored on the application as well as passed to the home-page jump.
        CuckooApplication.setTouserid(userid);
        IntentUtils.toJumpHomePageActivity(this, userid);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. If the request fails, the callback steps the
        // page back, so the next attempt asks for the same page.
        page++;
        requestGetData();
    }
}
