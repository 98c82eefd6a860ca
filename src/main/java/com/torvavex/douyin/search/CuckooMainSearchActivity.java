/*
 * Runs the search entry screen. Submitting the keyboard's search action or tapping a history entry
 * opens CuckooMainSearchResultActivity with the keyword in the "key" extra. initData loads the
 * history through getSearchDatas and keeps at most three entries in historyList, which the adapter
 * shares. A delete icon calls cleanHistory, which reloads the whole list when it succeeds. Four
 * discovery fragments sit in a ViewPager, and a QMUITabSegment with tabs added by hand in the same
 * order controls it. skey is shared by the keyboard and history paths and holds the last searched
 * keyword.
 */
package com.torvavex.douyin.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.SearchHistoryHotBean;
import com.torvavex.douyin.search.adapt.HotAndHistorySearchAdapter;
import com.torvavex.douyin.search.fragment.DiscoverGuestVideoFragment;
import com.torvavex.douyin.search.fragment.DiscoverLocalUserStarFragment;
import com.torvavex.douyin.search.fragment.DiscoverMoreFragment;
import com.torvavex.douyin.search.fragment.DiscoverRecommendFragment;
import com.torvavex.douyin.utils.BogoVideoPlayerUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class CuckooMainSearchActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These views are assigned by the generated CuckooMainSearchActivity_ViewBinding, so they stay
     * package-visible rather than private.
     */
    @BindView(R.id.rv_main_search_list)
    RecyclerView searchHistoryRv;

    @BindView(R.id.customSearchKey)
    EditText customSearchKey;

    @BindView(R.id.tablayout)
    QMUITabSegment tablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Container for the history block. It is shown only when the server returns at least one
     * history entry.
     */
    @BindView(R.id.ll_more_history)
    LinearLayout ll_more_history;

    /**
     * Sent as the page of every history request, and nothing here changes it from 1.
     */
    private int page = 1;

    /**
     * The keyword handed to the result screen. It is set from the edit box or from the tapped
     * history entry.
     */
    private String skey;
    private List<Fragment> mFragments = new ArrayList<>();

    private HotAndHistorySearchAdapter historySearchAdapter;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced, and notifyDataSetChanged then redraws it.
     */
    private List<SearchHistoryHotBean.DataBeanX.SearchListBean> historyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_search;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Pauses the shared player, so any video still playing from an earlier screen stops while
        // searching.
        BogoVideoPlayerUtils.getInstance().onPause();
        customSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. An empty keyword shows a toast and
                // does not navigate. Both paths return false, so the keyboard's default handling
                // still runs.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    skey=customSearchKey.getText().toString();
                    if(TextUtils.isEmpty(skey)){
                        ToastUtil.showShortToast(getString(R.string.keyword_can_not_empty));
                        return false;
                    }
                    // A null list tells toIntent to keep the skey just read from the edit box, and
                    // the position 0 is then ignored.
                    toIntent(0,null);
                }
                return false;
            }
        });
        searchHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        historySearchAdapter = new HotAndHistorySearchAdapter(this, historyList, 1);
        searchHistoryRv.setAdapter(historySearchAdapter);
        historySearchAdapter.setOnItemClickListener(this);
        historySearchAdapter.setOnItemChildClickListener(this);
        mFragments = new ArrayList<>();
        mFragments.add(new DiscoverGuestVideoFragment());
        mFragments.add(new DiscoverRecommendFragment());
        mFragments.add(new DiscoverLocalUserStarFragment());
        mFragments.add(new DiscoverMoreFragment());

        // FragAdapter serves pages in list order, so the index of each fragment is its page index.
        viewpager.setAdapter(new FragAdapter(getSupportFragmentManager(),mFragments));
        tablayout.setTabTextSize(ConvertUtils.sp2px(16));

        tablayout.setIndicatorDrawable(getDrawable(R.drawable.tab_indicator_main_color));
        tablayout.setDefaultSelectedColor(getResources().getColor(R.color.tab_select_pick));
        tablayout.setDefaultNormalColor(getResources().getColor(R.color.tab_unselect));
        // Tabs are added by hand below. The four titles match the four fragments by index, so
        // adding, removing or reordering a fragment must change the matching tab too.
        tablayout.setupWithViewPager(viewpager,false);
        tablayout.addTab(new QMUITabSegment.Tab(null,null,"猜你想搜",true,true));
        tablayout.addTab(new QMUITabSegment.Tab(null,null,"热门推荐",true,true));
        tablayout.addTab(new QMUITabSegment.Tab(null,null,"本地之星",true,true));
        tablayout.addTab(new QMUITabSegment.Tab(null,null,"更多",true,true));

        // Selects the first tab only after all four exist.
        tablayout.selectTab(0);
        tablayout.setHasIndicator(true);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        getHistoryAndHotData();
    }

    /**
     * Reloads the history. It is called by initData and again after each successful delete.
     */
    private void getHistoryAndHotData() {

        CuckooApiUtils.getSearchDatas(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getSearchDatas", response.body());
                // A non-null getResult acts as the success gate, and the body is then parsed a
                // second time into SearchHistoryHotBean. On failure or onError the old list and
                // its visibility stay as they were.
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    SearchHistoryHotBean data = new Gson().fromJson(response.body(), SearchHistoryHotBean.class);
                    SearchHistoryHotBean.DataBeanX dataBeanX = data.getData();
                    // Clearing first means a reload after a delete replaces the entries rather
                    // than adding to them.
                    historyList.clear();
                    if(!dataBeanX.getSearch_list().isEmpty()){
                        // only the first three history entries are shown
                        if(dataBeanX.getSearch_list().size()>3){
                            for(int k=0;k<3;k++){
                                historyList.add(dataBeanX.getSearch_list().get(k));
                            }
                        }else{
                            for(int m=0;m<dataBeanX.getSearch_list().size();m++){
                                historyList.add(dataBeanX.getSearch_list().get(m));
                            }
                        }
                        ll_more_history.setVisibility(View.VISIBLE);
                    }else{
                        ll_more_history.setVisibility(View.GONE);
                    }

                    historySearchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The generated binding routes clicks on the back arrow and on the more-history label here.
     * Back closes this activity.
     */
    @OnClick({R.id.iv_goback, R.id.tv_more_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.tv_more_history:
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only the delete icon acts. position indexes historyList directly, which is valid because
        // the adapter shows that same list.
        if (view.getId() == R.id.iv_delete) {
            cleanHistory(historyList.get(position).getId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
       // Searching from a history row uses that row's stored content as the keyword.
       toIntent(position,historyList);
    }

    /**
     * With a list, skey becomes the content at position; with null, the current skey is kept.
     * Either way, the result screen reads it from the "key" extra.
     */
    private void toIntent(int position,List<SearchHistoryHotBean.DataBeanX.SearchListBean> list){
        if(list!=null){
            skey=list.get(position).getContent();
        }
        Intent intent = new Intent(this, CuckooMainSearchResultActivity.class);
        intent.putExtra("key", skey);
        startActivity(intent);
    }
    /**
     * Deletes one history entry by its server id. Only a passing simple check triggers a full
     * reload, while a failed check or an error leaves the list unchanged.
     */
    private void cleanHistory(int historyId) {
        CuckooApiUtils.cleanHistory(CuckooModelUtils.getUserInfoModel().getToken(), historyId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getSearchDatas", response.body());
                CuckooApiResultUtils<String>resultUtils = new CuckooApiResultUtils<>();
                boolean result = resultUtils.getSimpleCheckResult(response.body());
                if (result) {
                    getHistoryAndHotData();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
