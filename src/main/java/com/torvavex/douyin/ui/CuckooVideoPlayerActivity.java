/*
 * Shows one video's comments page by page and posts new ones, optionally mentioning a friend.
 * initView reads the video id and wires the list with load-more, initSet registers for the
 * friend-pick event, and initData loads page 1. Each load-more raises page and requests again; a
 * successful post sets page back to 1 and reloads, which clears the list before refilling it.
 * atUid and atName are shared by the pick handler, sendComment and the post callback.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVideoPlayerCommonAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CommonBean;
import com.torvavex.douyin.bean.FollowAndFriendsBean;
import com.torvavex.douyin.event.CuckooAttributeEvent;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments page of one video ("vid", with its "title"): the paged comments, and a box to post
 * one. The @ button picks a friend (the same picker as the publish screen); the comment then goes
 * out mentioning that friend.
 */
public class CuckooVideoPlayerActivity extends CuckooBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvComment;
    private EditText etComment;
    private CuckooVideoPlayerCommonAdapter adapter;
    /**
     * The list handed to the adapter in initView; requestComments changes it in place and then
     * notifies the adapter.
     */
    private List<CommonBean> list = new ArrayList<>();
    private String vid;
    /**
     * 1-based page of the latest request: raised by onLoadMoreRequested, set back to 1 after a
     * post.
     */
    private int page = 1;
    /**
     * The friend picked with @, sent with the next comment; empty when none.
     */
    private String atUid = "";
    /**
     * Nickname of the picked friend; sendComment checks that the text still holds "@" + atName.
     */
    private String atName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_video_player;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        vid = getIntent().getStringExtra("vid");
        ((TextView) findViewById(R.id.tv_video_title)).setText(getIntent().getStringExtra("title"));
        rvComment = findViewById(R.id.rv_comment);
        etComment = findViewById(R.id.et_comment);
        findViewById(R.id.iv_top_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuckooVideoPlayerCommonAdapter(this, list);
        adapter.setEmptyView(R.layout.null_view);
        rvComment.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvComment);
    }

    @Override
    protected void initSet() {
        // Registered before initData's first request and unregistered in onDestroy, so no pick
        // event reaches a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        requestComments();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * comment_at (bound by the ViewBinding) opens the friend picker; the others are set in
     * initView.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.comment_at:
                startActivity(new Intent(this, CuckooMyAttributeActivity.class));
                break;
            case R.id.tv_send:
                sendComment();
                break;
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttributeEvent(CuckooAttributeEvent event) {
        FollowAndFriendsBean.DataBeanX.DataBean friend = event.getDataBean();
        if (friend == null) {
            return;
        }
        atUid = friend.getUid();
        atName = friend.getNickname();
        etComment.append("@" + atName + " ");
        // Moves the cursor past the mention so typing continues after it.
        etComment.setSelection(etComment.getText().length());
    }

    private void requestComments() {
        // The page is copied when the request starts, so the callback clears the list only for a
        // page-1 answer, even if page changes before the answer arrives.
        final int requestPage = page;
        CuckooApiUtils.requestGetVideoCommentList(CuckooModelUtils.getUserInfoModel().getToken(), vid, requestPage, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result == null) {
                    return;
                }
                // The result is read as an object holding the "data" array and the "total" count.
                JSONObject data = JSON.parseObject(result);
                JSONArray items = data.getJSONArray("data");
                if (requestPage == 1) {
                    list.clear();
                }
                // A missing array counts as an empty page.
                List<CommonBean> pageItems = items == null ? new ArrayList<CommonBean>() : items.toJavaList(CommonBean.class);
                list.addAll(pageItems);
                adapter.notifyDataSetChanged();
                // Paging ends on an empty page or once everything is loaded. Example: total 25
                // with pages of 10 gives 10, 20, then 25 after page 3, and 25 >= 25 calls
                // loadMoreEnd.
                if (pageItems.isEmpty() || list.size() >= data.getIntValue("total")) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestComments();
    }

    private void sendComment() {
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("请输入评论内容");
            return;
        }
        // A mention removed from the text is not sent.
        if (!TextUtils.isEmpty(atName) && !content.contains("@" + atName)) {
            atUid = "";
            atName = "";
        }
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        CuckooApiUtils.requestAddVideoCommon(user.getUid(), user.getToken(), user.getNickname(), vid, content, atUid, atName, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Runs only when the post succeeds: the box and the mention are cleared, the
                // keyboard is hidden, and page 1 is reloaded so the new comment appears. On
                // failure the text and the mention stay, ready to send again.
                if (new CuckooApiResultUtils<String>().getResult(response.body()) != null) {
                    etComment.setText("");
                    atUid = "";
                    atName = "";
                    KeyboardUtils.hideSoftInput(CuckooVideoPlayerActivity.this);
                    page = 1;
                    requestComments();
                }
            }
        });
    }
}
