/*
 * Shows, as a bottom dialog, the paged list of goods attached to one live room (lid) and lets the
 * viewer open a good or, in the non-buy mode, delete it or add more. requestGetData fetches the
 * page held in page. Refresh, onResume and a successful delete reset page to 1 so the list is
 * replaced, while load-more advances page so results are appended. The paging fields total,
 * per_page and current_page are copied from each response and read by onLoadMoreRequested to
 * decide whether another page exists.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.LiveGoodListBean;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.ui.LiveCartAddGoodListActivity;
import com.torvavex.douyin.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint is silenced because the fragment gets its context, mode and room id through a constructor
 * with arguments instead of a bundle.
 */
@SuppressLint("ValidFragment")
public class LiveCartGoodListDialogFragment extends CuckooBaseDialogFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;


    /**
     * 1-based page number sent with the next request; onLoadFailed steps it back when a later page
     * fails.
     */
    private int page = 1;
    private Context context;
    private LiveGoodAdapter liveGoodAdapter;
    /**
     * Backing list handed to the adapter in initView; it is only cleared and appended in place,
     * followed by notifyDataSetChanged.
     */
    private List<GoodModel> list = new ArrayList<>();
    /**
     * True for the buyer view, which hides the add button and makes the status button open the
     * good's detail page; false makes that button delete the good from the cart.
     */
    private boolean isBuy;
    private String lid;

    public LiveCartGoodListDialogFragment(Context context, boolean isBuy, String lid) {
        this.context = context;
        this.isBuy = isBuy;
        this.lid = lid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_good_list_dialog;
    }

    @Override
    public void initView(View view) {
        // Runs before the content is shown, so no title bar takes space from the list.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        liveGoodAdapter = new LiveGoodAdapter(list, context, false, isBuy, false);
        dataListRecyclerview.setAdapter(liveGoodAdapter);

        dataListSwipe.setOnRefreshListener(this);
        liveGoodAdapter.setOnItemClickListener(this);
        liveGoodAdapter.setOnItemChildClickListener(this);
        liveGoodAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Keeps load-more from firing when the first page does not fill the list.
        liveGoodAdapter.disableLoadMoreIfNotFullPage();
        liveGoodAdapter.setEmptyView(R.layout.null_view);
        if (isBuy) {
            ll_add_cart.setVisibility(View.GONE);
        }
        requestGetData();
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Width is the screen width less 20dp and height is fixed at 450dp, with the window pinned
        // to the bottom edge.
        params.width = (int) (ScreenUtils.getScreenWidth(context) - DisplayUtils.dp2px(20));
        params.height = DisplayUtils.dp2px(450);
        window.setAttributes(params);
        // A fully transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }


    @OnClick(R.id.ll_add_cart)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_cart:
                LiveCartAddGoodListActivity.start(context, lid, false, false);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, such as returning from the add-goods screen, starts over from page 1 so
        // newly added goods appear.
        page = 1;
        requestGetData();
    }

    private void requestGetData() {
        CuckooApiUtils.getLiveCartGoodsList(page, lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody", response.body() + "");
                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                String result = stringCuckooApiResultUtils.getResult(response.body());

                // A null result means the response was not a success; it is handled as a failed
                // request.
                if (result == null) {
                    onLoadFailed();
                } else {
                    LiveGoodListBean liveGoodListBean = LiveGoodListBean.objectFromData(result);
                    dataListSwipe.setRefreshing(false);
                    // Saved for onLoadMoreRequested; these come from the last successful response,
                    // not from page.
                    total = liveGoodListBean.getTotal();
                    per_page = liveGoodListBean.getPer_page();
                    current_page = liveGoodListBean.getCurrent_page();
                    List<GoodModel> list1 = new ArrayList<>();
                    // Only an empty first page is swapped for a fresh empty list; every other page
                    // uses the returned data list as it is, so list1 may be empty either way.
                    if (!(liveGoodListBean.getCurrent_page() == 1 && liveGoodListBean.getData().toString().equals("[]"))) {
                        list1 = liveGoodListBean.getData();
                    }
                    dataListSwipe.setRefreshing(false);


                    // A page-1 response replaces the current rows, which keeps refresh and the
                    // reload after a delete from showing duplicates.
                    if (page == 1) {
                        list.clear();
                    }

                    // An empty page ends load-more so the footer stops asking; a page with rows
                    // marks this load complete so the next scroll can ask again.
                    if (list1.size() == 0) {
                        liveGoodAdapter.loadMoreEnd();
                    } else {
                        liveGoodAdapter.loadMoreComplete();
                    }
                    list.addAll(list1);
                    // The title count uses the server's total, which can be larger than the number
                    // of rows loaded so far.
                    tv_title.setText("全部商品(" + (liveGoodListBean.getTotal()) + ")");
                    liveGoodAdapter.notifyDataSetChanged();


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
     * Shared failure path for a null result and a network error: it stops the spinner and, for
     * later pages, steps page back and shows the retry footer. A failed page 1 leaves the old rows
     * in place.
     */
    private void onLoadFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            liveGoodAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends when the pages already fetched cover more than total: per_page 10, current_page 3,
        // total 25 gives 30 > 25, so it stops; with total 30 it requests page 4, and an empty page
        // 4 then ends load-more in requestGetData.
        if (per_page * current_page > total) {
            liveGoodAdapter.loadMoreEnd();
        } else {
            page++;
            requestGetData();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodModel goodModel = list.get(position);
        switch (view.getId()) {
            case R.id.tv_status:
                if (isBuy) {
                    GoodInfoActivity.start(getContext(), goodModel.getGid(), lid, false, "", goodModel.getDistribution_uid());
                } else {
                    deleteGood(goodModel, position);
                }


                break;
        }
    }

    private void deleteGood(GoodModel goodModel, int position) {
        CuckooApiUtils.deleteLiveCart(lid, goodModel.getGid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                Boolean result = stringCuckooApiResultUtils.getSimpleCheckResult(response.body());
                // After a confirmed delete the whole list and title are reloaded from page 1
                // rather than one row being removed; a false result changes nothing.
                if (result) {
                    page = 1;
                    requestGetData();
                }
            }
        });
    }
}
