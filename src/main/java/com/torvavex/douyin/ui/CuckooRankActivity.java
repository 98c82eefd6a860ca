/*
 * Shows a paged ranking. The first three entries of page 1 fill a podium header with avatar,
 * nickname and total, and every later entry goes into a RecyclerView list. Swipe-to-refresh resets
 * page to 1 and load-more increments it, and both then call getRankData. On success it rebuilds
 * the list for page 1 or appends for later pages. On failure it stops the spinner and, past page
 * 1, steps page back so a retry asks for the same page. Tapping a podium avatar or a row's head
 * opens that user's home page.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.RankListAdaper;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.JsonRequestRank;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CuckooRankActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, RankListAdaper.HeadClickListener {


    @BindView(R.id.rank_list_rv)
    RecyclerView rankRv;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * The adapter is built over this exact list, so entries are added and cleared in place and
     * then notified; assigning a new list here would leave the adapter showing the old one.
     */
    List<JsonRequestRank.DataBeanX.DataBean> rankList = new ArrayList<>();

    private RankListAdaper rankListAdaper;

    /**
     * Page number sent to the server, starting at 1. It is changed before each request is made and
     * decremented again if a later-page request fails.
     */
    private int page = 1;

    //前三
    private List<JsonRequestRank.DataBeanX.DataBean> topDataList;


    @BindView(R.id.rank_second_head_icon_civ)
    CircleImageView secondHeadCiv;

    @BindView(R.id.rank_second_nickname_tv)
    TextView secondNickNameTv;

    @BindView(R.id.rank_second_coin_tv)
    TextView secondCoinTv;

    @BindView(R.id.rank_first_head_icon_civ)
    CircleImageView firstHeadCiv;

    @BindView(R.id.rank_first_nickname_tv)
    TextView firstNickNameTv;

    @BindView(R.id.rank_first_coin_tv)
    TextView firstCoinTv;

    @BindView(R.id.rank_third_head_icon_civ)
    CircleImageView thirdHeadCiv;

    @BindView(R.id.rank_third_nickname_tv)
    TextView thirdNickNameTv;

    @BindView(R.id.rank_third_coin_tv)
    TextView thirdCoinTv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_rank;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        rankRv.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        rankListAdaper = new RankListAdaper(rankList);
        rankRv.setAdapter(rankListAdaper);
        // Binds onLoadMoreRequested to scrolling of rankRv, so reaching the end of the list
        // triggers the next page.
        rankListAdaper.setOnLoadMoreListener(this, rankRv);
        // Keeps load-more from firing on its own when the first page's rows do not fill the
        // screen.
        rankListAdaper.disableLoadMoreIfNotFullPage();
        rankListAdaper.setHeadClickListener(this);
    }


    @Override
    @OnClick({R.id.iv_top_back, R.id.rank_second_head_icon_civ, R.id.rank_first_head_icon_civ, R.id.rank_third_head_icon_civ})
    public void onClick(View view) {
        // The base handler runs first, then this screen's ids are matched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Avatars map to topDataList in server order: first is index 0, second 1, third 2,
            // whatever their position in the layout.
            case R.id.rank_second_head_icon_civ:
                clickTopUser(1);
                break;
            case R.id.rank_first_head_icon_civ:
                clickTopUser(0);
                break;
            case R.id.rank_third_head_icon_civ:
                clickTopUser(2);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the podium entry by position, so the third avatar passes 2 and needs at least three
     * entries loaded.
     */
    private void clickTopUser(int index) {
        // 榜单未加载或不足三人时忽略点击
        if (topDataList == null || index >= topDataList.size()) {
            return;
        }
        clickGoUserHomePage(topDataList.get(index).getUid());
    }

    @Override
    protected void initData() {
        getRankData();
    }

    private void getRankData() {
        // Sends the token and the current page value; callers must set page before calling.
        CuckooApiUtils.getRankData(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getRankData",response.body());
                // A null result means the response failed its check; the refresh spinner and
                // load-more state are settled before returning.
                if(new CuckooApiResultUtils<List<JsonRequestRank.DataBeanX.DataBean>>().getResult(response.body())==null) {
                    onRankLoadFailed();
                    return;
                }
                // The body is parsed a second time into the full JsonRequestRank to reach the
                // nested entry list.
                List<JsonRequestRank.DataBeanX.DataBean> data = JSON.parseObject(response.body(), JsonRequestRank.class).getData().getData();
                swipeRefreshLayout.setRefreshing(false);
                // Page 1 clears the list first, so a refresh replaces the rows instead of
                // duplicating them.
                if (page == 1) {
                    rankList.clear();
                    //第一页 还要除去 list中的前三个数据
                    initTopData(data);
                }else {
                    rankList.addAll(data);
                    rankListAdaper.notifyDataSetChanged();
                }
                // An empty page ends load-more so the adapter stops asking; for example, if page 4
                // returns no entries, loadMoreEnd is called. This also runs when page 1 is empty.
                if (data.size() == 0) {
                    //没有更多
                    rankListAdaper.loadMoreEnd();
                } else {
                    rankListAdaper.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRankLoadFailed();
            }
        });
    }

    /**
     * Shared by a failed result check and a network error. With page 3 failing after a load-more,
     * page goes back to 2, so the next load-more requests 3 again. On page 1 only the spinner is
     * stopped.
     */
    private void onRankLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            rankListAdaper.loadMoreFail();
        }
    }

    /**
     * Replaces topDataList on every page-1 load. Indexes 0 to 2 go to the podium and the rest go
     * to the list, so 10 entries give 3 podium slots and 7 rows.
     */
    private void initTopData(List<JsonRequestRank.DataBeanX.DataBean> list) {
        this.topDataList = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(i<3) {
                topDataList.add(list.get(i));
            }else {
                rankList.add(list.get(i));
            }
        }
        rankListAdaper.notifyDataSetChanged();
        // Only as many podium slots as there are entries are set, so with two entries only first
        // and second are filled.
        for(int j=0;j<topDataList.size();j++){
            JsonRequestRank.DataBeanX.DataBean mDataBean = topDataList.get(j);
            if(j==0){
                setTopData(mDataBean,firstHeadCiv,firstNickNameTv,firstCoinTv);
            }else if(j==1){
                setTopData(mDataBean,secondHeadCiv,secondNickNameTv,secondCoinTv);
            }else if(j==2){
                setTopData(mDataBean,thirdHeadCiv,thirdNickNameTv,thirdCoinTv);
            }
        }
    }

    /**
     * Loads the avatar through GlideUtils and shows the nickname and the total followed by a fixed
     * suffix.
     */
    private void setTopData(JsonRequestRank.DataBeanX.DataBean dataBean, CircleImageView circleImageView, TextView textView, TextView textView2) {
        GlideUtils.loadHeadImgToView(dataBean.getHeadpic(),circleImageView);
        textView.setText(dataBean.getNickname());
        textView2.setText(dataBean.getTotal()+"票");
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear the list and rebuild the podium.
        page = 1;
        getRankData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onRankLoadFailed undoes this if the request fails.
        page++;
        getRankData();
    }

    @Override
    public void onHeadClickListener(int userId) {
        clickGoUserHomePage(userId);
    }

    /**
     * Stores the id as a string on CuckooApplication before opening the home page for that id.
     */
    private void clickGoUserHomePage(int userId){
        CuckooApplication.setTouserid(String.valueOf(userId));
        IntentUtils.toJumpHomePageActivity(CuckooRankActivity.this,String.valueOf(userId));
    }

}
