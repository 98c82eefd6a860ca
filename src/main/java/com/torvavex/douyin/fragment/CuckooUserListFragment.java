/*
 * Shows the online members of one room in a bottom dialog, loading pages from the member-list API
 * into a RecyclerView with pull-to-refresh and load-more. The page field drives every request:
 * onRefresh resets it to 1, onLoadMoreRequested increments it, and onLoadFailed steps it back when
 * a later page fails. Responses update userListBean, which the adapter shows directly, plus the
 * total, per_page and current_page fields that decide when loading stops. Tapping a row dismisses
 * the dialog and passes that user to UserItemClickListener. Tapping the follow button sends a
 * follow request and marks the row as followed on success.
 */
package com.torvavex.douyin.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveUserListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.model.CuckooLiveUserListModel;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：用户列表
 */
@SuppressLint("ValidFragment")
public class CuckooUserListFragment extends CuckooBaseDialogFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    private Context context;
    private LiveUserListAdapter liveUserListAdapter;//数据适配器
    /**
     * Shared with the adapter, which displays this list directly. It is changed in place and then
     * notifyDataSetChanged is called; the list object itself is never replaced.
     */
    private List<CuckooUserListInfoBean> userListBean =new ArrayList<>();//数据源
    /**
     * One-based page number of the current or next member-list request.
     */
    private int page =1;
    private String lid;
    @BindView(R.id.dialog_user_list_rv)
    RecyclerView userListRv;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;

    UserItemClickListener userItemClickListener;

    /**
     * context and lid are assigned only here. lid is sent with every member-list request, and
     * context is used for the layout manager and the adapter.
     */
    public CuckooUserListFragment(Context context, String lid){
        this.context=context;
        this.lid=lid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_user_list_dialog;
    }

    /**
     * 初始化视图
     * @param view
     */
    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //布置适配器和RV
        userListRv.setLayoutManager(new LinearLayoutManager(context));
        liveUserListAdapter = new LiveUserListAdapter(context, userListBean);
        userListRv.setAdapter(liveUserListAdapter);
        //设置监听
        dataListSwipe.setOnRefreshListener(this);
        liveUserListAdapter.setOnItemClickListener(this);
        liveUserListAdapter.setOnItemChildClickListener(this);
        liveUserListAdapter.setOnLoadMoreListener(this,userListRv);
        // 数据不满一页时不触发加载更多
        liveUserListAdapter.disableLoadMoreIfNotFullPage();
        //添加空视图
        liveUserListAdapter.setEmptyView(R.layout.null_view);
        // The first load runs after the adapter and listeners exist, because the callback writes
        // into the adapter's list and load-more state.
        getRoomMember();
    }

    /**
     * 获取房间内成员
     */
    private void getRoomMember() {
        // The page argument is the field page, so refresh fetches page 1 and load-more fetches
        // the next page.
        CuckooApiUtils.requestMemberList(CuckooModelUtils.getUserInfoModel().getToken(),lid,page,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<Object> resultUtils = new CuckooApiResultUtils<>();
                // getResult returning null means the server reported a failure. In that case the
                // list is left unchanged and the load is handled as failed.
                if (resultUtils.getResult(response.body()) == null) {
                    onLoadFailed();
                } else {
                    // The body is parsed a second time as the typed model to read the page data
                    // and the paging counters.
                    CuckooLiveUserListModel.DataBeanX data = JSON.parseObject(response.body(),CuckooLiveUserListModel.class).getData();
                    List<CuckooUserListInfoBean> list = new ArrayList<>();
                    dataListSwipe.setRefreshing(false);
                    // Stored for onLoadMoreRequested, which compares per_page times current_page
                    // with total.
                    total = data.getTotal();
                    per_page = data.getPer_page();
                    current_page = data.getCurrent_page();
                    // An empty first page leaves list as the new empty ArrayList; every other
                    // response uses the server's list.
                    if ((data.getCurrent_page() == 1) && (data.getData().toString().equals("[]"))) {

                    } else {
                        list = data.getData();
                    }
                    dataListSwipe.setRefreshing(false);
                    // A refresh clears the old rows only once the new page has arrived, so they
                    // stay visible during the request.
                    if (page == 1) {
                        userListBean.clear();
                    }
                    // An empty page tells the adapter there is nothing more to load; a non-empty
                    // one only ends the current load-more spinner.
                    if (list.size() == 0) {
                        liveUserListAdapter.loadMoreEnd();
                    } else {
                        liveUserListAdapter.loadMoreComplete();
                    }
                    userListBean.addAll(list);
                    // The title shows the server's total count, not the number of rows loaded.
                    tv_title.setText("在线用户("+data.getTotal()+")");
                    liveUserListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onLoadFailed();
                ToastUtils.showLong("获取观众列表失败 error:" + response.getException().toString());
            }
        });
    }

    private void onLoadFailed() {
        dataListSwipe.setRefreshing(false);
        // On a failed later page the counter is stepped back, for example from 3 to 2, so that
        // retrying load-more asks for page 3 again. A failed first page only stops the refresh
        // spinner.
        if (page > 1) {
            page--;
            liveUserListAdapter.loadMoreFail();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Pins the dialog to the bottom at full screen width and half the screen height, for
        // example 960 pixels on a 1920-pixel-high screen.
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth();  //宽度
        params.height = ScreenUtils.getScreenHeight() / 2;  //高度
        window.setAttributes(params);  //设置生效
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));  //使窗口的背景透明
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * item Click
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // userItemClickListener must be set through setUserItemClickListener before any row is
        // clicked. The dialog is dismissed before the listener receives the chosen user.
        dismiss();
        userItemClickListener.onUserItemClickListener(userListBean.get(position));
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page=1;
        getRoomMember();
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Stops when the rows covered by the loaded pages exceed total. With per_page 20 and total
        // 35, page 2 gives 40 > 35, so loading ends. With total 40, 40 > 40 is false, so page 3 is
        // requested and its empty result ends loading instead.
        if (per_page * current_page > total) {
            liveUserListAdapter.loadMoreEnd();
        } else {
            page++;
            getRoomMember();
        }
    }

    /**
     * 点击关注
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            // Only the follow button's child clicks are handled; other child ids are ignored.
            case R.id.live_top_attribute_tv:
                clickFollow(position);
                break;
        }
    }

    /**
     * 点击关注操作
     * @param pos
     */
    private void clickFollow(final int pos){
        // pos is captured when the button is tapped and used again when the response arrives to
        // mark that row.
        CuckooApiUtils.requestFollowUser(userListBean.get(pos).getUid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<Object> resultUtils = new CuckooApiResultUtils<>();
                if (resultUtils.getSimpleCheckResult(response.body())) {
                    // The row is marked as followed only if the server reports success; on failure
                    // nothing changes.
                    userListBean.get(pos).setIs_attention(1);
                    liveUserListAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    public void setUserItemClickListener(UserItemClickListener userItemClickListener) {
        this.userItemClickListener = userItemClickListener;
    }

    public interface UserItemClickListener{
        void onUserItemClickListener(CuckooUserListInfoBean userListInfoBean);
    }
}
