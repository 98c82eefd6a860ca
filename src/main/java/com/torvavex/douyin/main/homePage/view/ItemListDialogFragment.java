/*
 * Loads one video's comments page by page into a bottom sheet, posts new comments and toggles
 * likes. initView builds the list and asks for page 1. Scrolling to the end raises page and asks
 * for the next one, and a failed later page lowers page again so the retry asks for the same page.
 * Every reply refills commentList and commentIds side by side, so a tapped row's position finds
 * its comment id, and it also updates total and the count header.
 */
package com.torvavex.douyin.main.homePage.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVideoCommonListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.CommonBean;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment sheet of a video, slid up from the bottom: the comment count, the paged comment list (the
 * video owner's comments tagged as the author's) and a box to post a comment. Tapping a comment's
 * heart likes it. After a post the list reloads and the new total is reported to the
 * CommonAddListener, so the video page can update its counter.
 */
@SuppressLint("ValidFragment")
public class ItemListDialogFragment extends CuckooBaseDialogFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The video id sent with every list request and every post.
     */
    private String vid;
    /**
     * The video owner's uid; comments whose author has this id get the author tag.
     */
    private int authUid;

    private TextView tvCommentCount;
    private RecyclerView rvComment;
    private EditText etComment;
    private CuckooVideoCommonListAdapter adapter;
    /**
     * The list the adapter was built on in initView; it is cleared and refilled in place, never
     * replaced, so the adapter keeps showing it.
     */
    private List<CommonBean> commentList = new ArrayList<>();
    /**
     * The comment ids (c_id) of commentList, at the same indexes; the list item bean has no id.
     */
    private List<String> commentIds = new ArrayList<>();
    /**
     * The last page asked for, starting at 1. onLoadMoreRequested raises it, onLoadMoreFailed
     * lowers it after a failed later page, and a post resets it to 1.
     */
    private int page = 1;
    /**
     * The total from the latest list reply. It starts at 0, so the header reads 0 until the first
     * reply arrives, and it also decides when loading more stops.
     */
    private int total;
    private CommonAddListener commonAddListener;

    /**
     * Both values stay fixed for the fragment's life; authUid reaches the adapter in initView.
     */
    public ItemListDialogFragment(String vid, int authUid) {
        this.vid = vid;
        this.authUid = authUid;
    }

    public void setCommonAddListener(CommonAddListener commonAddListener) {
        this.commonAddListener = commonAddListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_list_dialog;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvCommentCount = view.findViewById(R.id.tv_comment_count);
        rvComment = view.findViewById(R.id.list);
        etComment = view.findViewById(R.id.et_comment);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_send).setOnClickListener(this);

        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CuckooVideoCommonListAdapter(commentList, authUid);
        rvComment.setAdapter(adapter);
        // Tying load-more to rvComment makes the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, rvComment);
        adapter.setOnItemChildClickListener(this);
        // Shows the header before the first request, with total still 0.
        showCount();
        requestComments();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity, width and height are set on the attributes read above and take effect only when
        // setAttributes runs. For example, a screen 1920 pixels high gives a sheet 1280 pixels
        // high.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Two thirds of the screen, leaving the top of the video visible.
        lp.height = getResources().getDisplayMetrics().heightPixels * 2 / 3;
        window.setAttributes(lp);
        // The dialog window draws no background of its own, so only the layout's background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window shrinks when the keyboard opens, which keeps the comment box above the
        // keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    private void showCount() {
        // For example, a total of 12 shows as 12条评论.
        tvCommentCount.setText(total + "条评论");
    }

    /**
     * A plain load with no scroll and no listener call, used for the first page and for each
     * load-more.
     */
    private void requestComments() {
        requestComments(false);
    }

    /**
     * Page 1 replaces the list, later pages append; an empty page ends loading more. afterAdd
     * (reloading page 1 after a post) scrolls to the top and reports the new total.
     */
    private void requestComments(final boolean afterAdd) {
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        // Freezes the page this request is for, since page can change through load-more or a post
        // before the reply arrives; the callback uses requestPage, not page.
        final int requestPage = page;
        CuckooApiUtils.requestGetVideoCommentList(user.getToken(), vid, requestPage, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                // A reply that the result helper turns into null is handled like a network error.
                if (result == null || adapter == null) {
                    onLoadMoreFailed(requestPage);
                    return;
                }
                JSONObject data = JSON.parseObject(result);
                JSONArray items = data.getJSONArray("data");
                // Page 1 clears both lists together, which keeps index i of commentList matching
                // index i of commentIds.
                if (requestPage == 1) {
                    commentList.clear();
                    commentIds.clear();
                }
                // A reply with no data array counts as an empty page.
                int count = items == null ? 0 : items.size();
                for (int i = 0; i < count; i++) {
                    JSONObject item = items.getJSONObject(i);
                    commentList.add(item.toJavaObject(CommonBean.class));
                    commentIds.add(item.getString("c_id"));
                }
                total = data.getIntValue("total");
                showCount();
                adapter.notifyDataSetChanged();
                // Loading stops at an empty page, or once the list holds total rows. For example,
                // with a total of 25, a list of 25 rows ends loading even if the page was full.
                if (count == 0 || commentList.size() >= total) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // Only set on the reload after a post.
                if (afterAdd) {
                    rvComment.scrollToPosition(0);
                    if (commonAddListener != null) {
                        commonAddListener.onCommonAdd(total);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onLoadMoreFailed(requestPage);
            }
        });
    }

    private void onLoadMoreFailed(int requestPage) {
        // Only pages 2 and later are undone. A failed page 1 leaves page and the list as they were
        // and shows no retry footer.
        if (adapter == null || requestPage <= 1) {
            return;
        }
        // page is lowered only when no newer request has moved it. For example, page 3 failing
        // while page is still 3 sets it to 2, so the next load-more asks for page 3 again.
        if (page == requestPage) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // page rises before the request; onLoadMoreFailed undoes the rise if the request fails.
        page++;
        requestComments();
    }

    private void sendComment() {
        // trim makes text of only spaces count as empty, so it shows the toast instead of posting.
        final String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("请输入评论内容");
            return;
        }
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        CuckooApiUtils.requestAddVideoCommon(user.getUid(), user.getToken(), user.getNickname(), vid, content, "", "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A rejected reply keeps the typed text in the box and shows nothing. This
                // callback has no onError of its own.
                if (new CuckooApiResultUtils<String>().getResult(response.body()) == null || adapter == null) {
                    return;
                }
                etComment.setText("");
                if (getActivity() != null) {
                    KeyboardUtils.hideSoftInput(getActivity(), etComment);
                }
                // Resetting page to 1 makes the reload replace the list rather than append to it.
                page = 1;
                requestComments(true);
            }
        });
    }

    /**
     * The heart toggles the like; the row shows the new state and count once the server agreed.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Clicks on other child views are ignored, as is a position past the known ids.
        if (view.getId() != R.id.comment_like || position >= commentIds.size()) {
            return;
        }
        String cid = commentIds.get(position);
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        // The request sends only the comment id and the token. The row's state and count change
        // only after a successful reply.
        CuckooApiUtils.requestCommentLike(cid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The list may have been refilled while the request was out, so the position is
                // checked again.
                if (new CuckooApiResultUtils<String>().getResult(response.body()) == null
                        || position >= commentList.size()) {
                    return;
                }
                CommonBean bean = commentList.get(position);
                int likes = CuckooStringUtils.toInt(bean.getLike_num());
                // State 1 with like_num "4" becomes state 0 and "3"; state 0 with "4" becomes
                // state 1 and "5". The count never goes below 0.
                if (bean.getState() == 1) {
                    bean.setState(0);
                    bean.setLike_num(String.valueOf(Math.max(0, likes - 1)));
                } else {
                    bean.setState(1);
                    bean.setLike_num(String.valueOf(likes + 1));
                }
                // Uses the field through the outer class because the parameter named adapter hides
                // it.
                ItemListDialogFragment.this.adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Told the video's new comment total after the user posted one.
     */
    public interface CommonAddListener {
        void onCommonAdd(int count);
    }
}
