/*
 * Shows a paged vote ranking. initData reads lid and type from the arguments and calls
 * getRankData, whose reply fills three parts: a header with the top three entries, a list of the
 * rest, and a bar with the current user's avatar, sex, name and vote total. Swipe-to-refresh and
 * follow-change events reset page to 1, load-more moves it forward, and a failed later page rolls
 * it back. Follow taps send a request and, on success, flip is_follow in the model and restyle the
 * button. Positions 0 to 2 address the header slots in topDataList and positions from 3 address
 * rankList offset by 3, a scheme shared by clickFollowBtn, clickFollow, cancelFollow and
 * onItemChildClick.
 */
package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.RankUserAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.JsonRequestRankNew;
import com.torvavex.douyin.event.BaseEvent;
import com.torvavex.douyin.event.FollowChangeEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for refresh, load-more, taps on list row children, and the header's
 * avatars and follow buttons.
 */
public class TicketRankListFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private RankUserAdapter rankUserAdapter;
    /**
     * 1-based page sent with each request; 1 means a fresh load that rebuilds both the header and
     * the list.
     */
    private int page = 1;
    private String type;
    private String lid;
    /**
     * Backing list handed to RankUserAdapter, holding entries from the fourth onward; each change
     * to it is followed by a notify call so the list redraws.
     */
    private List<JsonRequestRankNew.DataBeanX.ListBean.DataBean> rankList = new ArrayList<>();

    @BindView(R.id.im_user_head)
    CircleImageView imUserHead;
    @BindView(R.id.im_user_sex)
    ImageView imUserSex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_ticket)
    TextView tvUserTicket;

    @BindView(R.id.rv_content_list)
    RecyclerView rvContentList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    /**
     * 排行榜第2名
     */
    CircleImageView secondHeadCiv;
    /**
     * 排行榜第2名 昵称
     */
    TextView secondNickNameTv;
    /**
     * 排行榜第2名 金币数
     */
    TextView secondCoinTv;
    /**
     * 2 图片
     */
    ImageView secondIvLevel;
    /**
     * 2 等级
     */
    TextView secondTvLevel;
    /**
     * 2 关注
     */
    TextView secondTvFollow;

    /**
     * 排行榜第1名
     */
    CircleImageView firstHeadCiv;
    /**
     * 排行榜第1名 昵称
     */
    TextView firstNickNameTv;
    /**
     * 排行榜第1名 金币数
     */
    TextView firstCoinTv;

    /**
     * 1 图片
     */
    ImageView firstIvLevel;
    /**
     * 1 等级
     */
    TextView firstTvLevel;
    /**
     * 1 关注
     */
    TextView firstTvFollow;

    /**
     * 排行榜第3名
     */
    CircleImageView thirdHeadCiv;
    /**
     * 排行榜第3名 昵称
     */
    TextView thirdNickNameTv;
    /**
     * 排行榜第3名 金币数
     */
    TextView thirdCoinTv;

    /**
     * 3 图片
     */
    ImageView thirdIvLevel;
    /**
     * 3 等级
     */
    TextView thirdTvLevel;
    /**
     * 3 关注
     */
    TextView thirdTvFollow;

    //排行榜前三名
    private List<JsonRequestRankNew.DataBeanX.ListBean.DataBean> topDataList = new ArrayList<>();


    /**
     * Packs lid and type into the arguments bundle, which initData reads back before the first
     * request.
     */
    public static TicketRankListFragment newInstance(String lid, String type) {
        TicketRankListFragment fragment = new TicketRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lid", lid);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ticket_rank_list;
    }

    @Override
    public void initView(View view) {
        rvContentList.setLayoutManager(new LinearLayoutManager(getContext()));


        // The header is inflated with no parent, so its root layout params are not applied against
        // a container. Its views are found by id here rather than bound by annotation, because
        // they live in the adapter header and not in the fragment layout.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.activity_cuckoo_rank_head_layout, null);

        secondHeadCiv = headerView.findViewById(R.id.rank_second_head_icon_civ);
        secondNickNameTv = headerView.findViewById(R.id.rank_second_nickname_tv);
        secondCoinTv = headerView.findViewById(R.id.rank_second_coin_tv);
        secondIvLevel = headerView.findViewById(R.id.im_second_level);
        secondTvLevel = headerView.findViewById(R.id.tv_second_level);
        secondTvFollow = headerView.findViewById(R.id.tv_second_follow);

        firstHeadCiv = headerView.findViewById(R.id.rank_first_head_icon_civ);
        firstNickNameTv = headerView.findViewById(R.id.rank_first_nickname_tv);
        firstCoinTv = headerView.findViewById(R.id.rank_first_coin_tv);
        firstIvLevel = headerView.findViewById(R.id.im_first_level);
        firstTvLevel = headerView.findViewById(R.id.tv_first_level);
        firstTvFollow = headerView.findViewById(R.id.tv_first_follow);

        thirdHeadCiv = headerView.findViewById(R.id.rank_third_head_icon_civ);
        thirdNickNameTv = headerView.findViewById(R.id.rank_third_nickname_tv);
        thirdCoinTv = headerView.findViewById(R.id.rank_third_coin_tv);
        thirdIvLevel = headerView.findViewById(R.id.im_third_level);
        thirdTvLevel = headerView.findViewById(R.id.tv_third_level);
        thirdTvFollow = headerView.findViewById(R.id.tv_third_follow);

        rankUserAdapter = new RankUserAdapter(getContext(), rankList);
        // The header scrolls as the adapter's first item, above the rank rows.
        rankUserAdapter.addHeaderView(headerView);

        rvContentList.setAdapter(rankUserAdapter);

        swRefresh.setOnRefreshListener(this);

        rankUserAdapter.setOnItemChildClickListener(this);

        rankUserAdapter.setOnLoadMoreListener(this, rvContentList);
        rankUserAdapter.disableLoadMoreIfNotFullPage();

        // The header's follow buttons and avatars all route to onClick, which tells them apart by
        // view id.
        firstTvFollow.setOnClickListener(this);
        secondTvFollow.setOnClickListener(this);
        thirdTvFollow.setOnClickListener(this);
        firstHeadCiv.setOnClickListener(this);
        secondHeadCiv.setOnClickListener(this);
        thirdHeadCiv.setOnClickListener(this);
    }

    private void getRankData() {
        // Every call sends the current value of page, so callers set it first: onRefresh and the
        // follow event set it to 1, and onLoadMoreRequested increments it.
        CuckooApiUtils.getLiveRankData(CuckooModelUtils.getUserInfoModel().getToken(), page, lid, type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getRankData", response.body());
                // getResult serves only as a success check; the full body is parsed again below
                // into JsonRequestRankNew.
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    // The isAdded check avoids touching views after the fragment has left its
                    // activity while the request was in flight.
                    if (TicketRankListFragment.this.isAdded()) {
                        JsonRequestRankNew jsonRequestRankNew = JSON.parseObject(response.body(), JsonRequestRankNew.class);

                        JsonRequestRankNew.DataBeanX data = jsonRequestRankNew.getData();

                        List<JsonRequestRankNew.DataBeanX.ListBean.DataBean> data1 = data.getList().getData();

                        // These paging values are read by onLoadMoreRequested to decide whether
                        // another page exists.
                        per_page = data.getList().getPer_page();

                        total = data.getList().getTotal();
                        current_page = data.getList().getCurrent_page();
                        swRefresh.setRefreshing(false);
                        // Page 1 rebuilds from scratch: rankList is emptied and initTopData splits
                        // the reply, so 12 entries give 3 header entries and 9 rows. Later pages
                        // append every entry to rankList, so the header is only set from page 1.
                        if (page == 1) {
                            rankList.clear();
                            initTopData(data1);
                        } else {
                            rankList.addAll(data1);
                            rankUserAdapter.notifyDataSetChanged();
                        }


                        // An empty page marks the end of the list; any entries let the adapter
                        // accept the next load-more.
                        if (data1.size() == 0) {
                            rankUserAdapter.loadMoreEnd();
                        } else {
                            rankUserAdapter.loadMoreComplete();
                        }

                        GlideUtils.loadHeadImgToView(data.getUser_info().getAvatar(), imUserHead);

                        // Sex 1 shows the male icon and 2 the female one; any other value leaves
                        // the previous image in place.
                        if (data.getUser_info().getSex() == 1) {
                            imUserSex.setImageResource(R.mipmap.ic_male);
                        } else if (data.getUser_info().getSex() == 2) {
                            imUserSex.setImageResource(R.mipmap.ic_female);
                        }

                        tvUserName.setText(data.getUser_info().getNickname());
                        // Shows the user's total as a vote count, so total 35 gives 贡献35票.
                        tvUserTicket.setText("贡献" + data.getUser_info().getTotal() + "票");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only a load-more failure rolls page back, so the next load-more retries the same
                // page; a failed page 3 leaves page at 2. A failed page 1 keeps page at 1.
                boolean loadingMore = page > 1;
                if (loadingMore) {
                    page--;
                }
                if (TicketRankListFragment.this.isAdded()) {
                    swRefresh.setRefreshing(false);
                    if (loadingMore) {
                        rankUserAdapter.loadMoreFail();
                    }
                }
            }
        });
    }

    /**
     * Replaces topDataList with a new list rather than clearing it, puts the first three entries
     * into it, and appends the rest to rankList, which the caller has just cleared.
     */
    private void initTopData(List<JsonRequestRankNew.DataBeanX.ListBean.DataBean> data1) {
        topDataList = new ArrayList<>();
        for (int i = 0; i < data1.size(); i++) {
            if (i < 3) {
                topDataList.add(data1.get(i));
            } else {
                rankList.add(data1.get(i));
            }
        }
        rankUserAdapter.notifyDataSetChanged();
        // Each of up to three top entries fills the header slot that matches its index.
        for (int i = 0; i < topDataList.size(); i++) {
            JsonRequestRankNew.DataBeanX.ListBean.DataBean de = topDataList.get(i);
            if (i == 0) {
                setTopData(de, firstHeadCiv, firstNickNameTv, firstCoinTv, firstTvFollow, firstTvLevel, firstIvLevel);
            } else if (i == 1) {
                setTopData(de, secondHeadCiv, secondNickNameTv, secondCoinTv, secondTvFollow, secondTvLevel, secondIvLevel);
            } else if (i == 2) {
                setTopData(de, thirdHeadCiv, thirdNickNameTv, thirdCoinTv, thirdTvFollow, thirdTvLevel, thirdIvLevel);
            }
        }
    }

    /**
     * Fills one header slot from an entry: avatar, nickname, vote total, level name and level
     * image, plus the follow button's state.
     */
    private void setTopData(JsonRequestRankNew.DataBeanX.ListBean.DataBean de, CircleImageView HeadCiv, TextView NickNameTv, TextView CoinTv, TextView tvFollow, TextView tvLevel, ImageView ivLevel) {
        GlideUtils.loadHeadImgToView(de.getHeadpic(), HeadCiv);
        NickNameTv.setText(de.getNickname());
        CoinTv.setText(de.getTotal() + "票");

        // Using INVISIBLE rather than GONE keeps the slot's layout unchanged for the current user.
        if (de.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            //自己则隐藏follow
            tvFollow.setVisibility(View.INVISIBLE);
        } else {
            setTopFollow(de.getIs_follow(), tvFollow);
        }
        tvLevel.setText(de.getLevel_name());
        GlideUtils.loadNetImgToView(de.getLevel_img(), ivLevel);
    }

    /**
     * is_follow 1 means already followed, and the button then shows 取消关注 on a gray background; any
     * other value shows 关注 on the main color. It also makes the button visible again, undoing the
     * hidden state that setTopData applies for the current user.
     */
    private void setTopFollow(int is_follow, TextView ImageView) {
        ImageView.setVisibility(View.VISIBLE);
        if (is_follow == 1) {
            ImageView.setText("取消关注");
            ImageView.setBackgroundResource(R.drawable.bg_gray_r15);
            ImageView.setTextColor(ImageView.getResources().getColor(R.color.color_999999));
        } else {
            ImageView.setText("关注");
            ImageView.setBackgroundResource(R.drawable.btn_main_color_r15);
            ImageView.setTextColor(ImageView.getResources().getColor(R.color.white));

        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, type and lid stay null and are passed to the request as null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            lid = arguments.getString("lid");
        }
        getRankData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1, which rebuilds the header too.
        page = 1;
        getRankData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Loading stops once the pages shown so far exceed the total. With per_page 10 and
        // current_page 2 the product is 20: total 15 ends loading, while total 25 requests page 3.
        // When the product equals total, one more page is requested and its empty reply ends
        // loading in getRankData.
        if ((per_page * current_page) > total) {
            rankUserAdapter.loadMoreEnd();
        } else {
            page++;
            getRankData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the isRegistered check prevents a
        // second registration; unregistering waits until onDestroy, so events also arrive while
        // the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {

    }

    /**
     * 关注状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowChangeEvent event) {
        //直接刷新
        page = 1;
        // A follow change elsewhere reloads from page 1, so the header and rows show the new
        // is_follow values.
        getRankData();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Avatar taps check the size of topDataList because the header may hold fewer than three
        // entries; follow taps pass the slot index to clickFollowBtn.
        switch (v.getId()) {
            case R.id.rank_first_head_icon_civ:
                if (topDataList.size() > 0) {
                    jumpUserPage(topDataList.get(0).getUid());
                }
                break;
            case R.id.rank_second_head_icon_civ:
                if (topDataList.size() > 1) {
                    jumpUserPage(topDataList.get(1).getUid());
                }
                break;
            case R.id.rank_third_head_icon_civ:
                if (topDataList.size() > 2) {
                    jumpUserPage(topDataList.get(2).getUid());
                }
                break;
            case R.id.tv_first_follow:
                clickFollowBtn(0);
                break;
            case R.id.tv_second_follow:
                clickFollowBtn(1);
                break;
            case R.id.tv_third_follow:
                clickFollowBtn(2);
                break;
        }
    }

    /**
     * Chooses follow or unfollow from the entry's current is_follow; indexes 0 to 2 read
     * topDataList, and larger ones read rankList at i minus 3.
     */
    private void clickFollowBtn(int i) {
        if (i < 3) {
            //前3
            if (topDataList.get(i).getIs_follow() == 1) {
                cancelFollow(topDataList.get(i).getUid(), i);
            } else {
                clickFollow(topDataList.get(i).getUid(), i);
            }
        } else {
            if (rankList.get(i - 3).getIs_follow() == 1) {
                cancelFollow(rankList.get(i - 3).getUid(), i - 3);
            } else {
                clickFollow(rankList.get(i - 3).getUid(), i - 3);
            }
        }
    }

    private void jumpUserPage(String user_id) {
        IntentUtils.toJumpHomePageActivity(getActivity(), user_id);
    }


    /**
     * Sends a follow request. When the reply passes getSimpleCheckResult, it sets is_follow to 1
     * on the entry that pos addresses: 0 to 2 also restyle the matching header button, and 3 and
     * above update rankList at pos minus 3, so pos 7 updates rankList row 4.
     */
    private void clickFollow(String id, int pos) {
        CuckooApiUtils.requestFollowUser(id, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    if (pos < 3) {
                        topDataList.get(pos).setIs_follow(1);
                        if (pos==0){
                            setTopFollow(1, firstTvFollow);
                        }else if (pos==1){
                            setTopFollow(1, secondTvFollow);
                        }else if (pos==2){
                            setTopFollow(1, thirdTvFollow);
                        }
                    } else {
                        rankList.get(pos - 3).setIs_follow(1);
                    }
                }
                // The adapter is notified even when the check fails, redrawing the rows from the
                // unchanged model.
                rankUserAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Works like clickFollow but sets is_follow to 0 and restyles the header button back to 关注.
     */
    private void cancelFollow(String id, int pos) {
        CuckooApiUtils.cancelFollowUser(id, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    if (pos < 3) {
                        topDataList.get(pos).setIs_follow(0);
                        if (pos==0){
                            setTopFollow(0, firstTvFollow);
                        }else if (pos==1){
                            setTopFollow(0, secondTvFollow);
                        }else if (pos==2){
                            setTopFollow(0, thirdTvFollow);
                        }
                    } else {
                        rankList.get(pos - 3).setIs_follow(0);
                    }

                }
                rankUserAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // im_head opens the user's page. tv_follow toggles follow and passes position plus 3, so
        // clickFollow and cancelFollow address rankList instead of the header; row 0 becomes pos
        // 3.
        int id = view.getId();
        if (id == R.id.im_head) {
            jumpUserPage(rankList.get(position).getUid());
        } else if (id == R.id.tv_follow) {
            if (rankList.get(position).getIs_follow() == 1) {
                cancelFollow(rankList.get(position).getUid(), position+3);
            } else {
                clickFollow(rankList.get(position).getUid(), position+3);
            }
        }
    }
}
