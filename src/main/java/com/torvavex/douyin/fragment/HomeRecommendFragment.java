/*
 * Builds the home recommend screen from one request: an ad banner plus a tab bar over a pager with
 * one CuckooRecommendTypeFragment per live type. A leading tab uses an empty type id. initData
 * calls initRecommendData, whose success callback passes the banner list to requestBanner and the
 * type list to initPage. initPage fills titleList and fragmentList in step, sets the pager
 * adapter, then calls initTabBar to attach a MagicIndicator navigator bound to the pager.
 * Callbacks check isAdded before touching views.
 */
package com.torvavex.douyin.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooRecommendAnchorAdapter;
import com.torvavex.douyin.adapter.CuckooViewPageAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.PopularAnchorBean;
import com.torvavex.douyin.bean.RecommendDataBean;
import com.torvavex.douyin.ui.CuckooRankActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideImageLoader;
import com.torvavex.douyin.utils.LinePagerNewStylrIndicator;
import com.torvavex.douyin.widget.NewPagerTitleView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeRecommendFragment extends CuckooBaseFragment {
    @BindView(R.id.viewPager)
    QMUIViewPager viewPager;
    @BindView(R.id.tab_page_indicator)
    MagicIndicator tabPageIndicator;
    @BindView(R.id.recommend_anchor_rv)
    RecyclerView recommendAnchorRv;
    private CuckooViewPageAdapter mFragAdapter;
    /**
     * Kept parallel to titleList: entry n of each describes pager tab n.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.banner)
    Banner banner;
    private List<String> titleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.home_recommend_fragment;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // The entry to the overall contribution ranking, built from the gifts given in every room.
        view.findViewById(R.id.tv_contribution_rank).setOnClickListener(v -> startActivity(new Intent(getContext(), CuckooRankActivity.class)));
    }

    @Override
    public void initData() {
        super.initData();
        initRecommendData();
    }

    private void initRecommendData() {
        // A missing user model yields an empty token, so the request is still made without a
        // logged-in user.
        String token = CuckooModelUtils.getUserInfoModel() == null ? "" : CuckooModelUtils.getUserInfoModel().getToken();
        CuckooApiUtils.getRecommendData(TextUtils.isEmpty(token)?"":token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<RecommendDataBean.DataBean> apiResultUtils = new CuckooApiResultUtils<>();
                String result = apiResultUtils.getResult(response.body());
                if (result != null) {
                    // getResult is used only as a success check; the full body is then parsed
                    // again into RecommendDataBean.
                    RecommendDataBean recommendDataBean = JSON.parseObject(response.body(), RecommendDataBean.class);
                    RecommendDataBean.DataBean data = recommendDataBean.getData();
                    if (data != null) {
                        // Stops once the fragment is detached, since the banner and pager calls
                        // below need its views and child fragment manager.
                        if (!isAdded()) {
                            return;
                        }
                        List<RecommendDataBean.DataBean.BannerBean> bannerBeanList = data.getBanner();
                        List<RecommendDataBean.DataBean.LiveTypeBean> typeBeanList = data.getLive_type();
                        requestBanner(bannerBeanList);
                        initPage(typeBeanList);
                    }
                }
            }
        });
    }

    private void initAnchorData(List<PopularAnchorBean> popularAnchorBeanList) {
        // Tapping an anchor looks up its room by that item's lid, turned into a string.
        CuckooRecommendAnchorAdapter anchorAdapter = new CuckooRecommendAnchorAdapter(popularAnchorBeanList);
        recommendAnchorRv.setAdapter(anchorAdapter);
        anchorAdapter.setOnItemClickListener(((adapter, view, position)
                -> CuckooLiveUtils.getRoomInfo(getActivity(), String.valueOf(popularAnchorBeanList.get(position).getLid()))));
    }


    /**
     * Image URLs are added in bannerList order, so the click position indexes the same bannerList
     * entry.
     */
    private void requestBanner(List<RecommendDataBean.DataBean.BannerBean> bannerList) {
        banner.setImageLoader(new GlideImageLoader());
        List<String> images = new ArrayList<>();
        for (RecommendDataBean.DataBean.BannerBean bannerBean : bannerList) {
            images.add(bannerBean.getPlug_ad_pic());
        }
        //设置图片集合
        banner.setImages(images);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Without a user model or token, any banner tap goes to loginOut instead of
                // opening the link.
                if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    CuckooLoginUtils.loginOut(getActivity());
                } else {
                    if (!TextUtils.isEmpty(bannerList.get(position).getPlug_ad_url())) {
                        // Entries with an empty URL do nothing; others open a web page titled with
                        // the entry's plug_ad_content.
                        CuckooWebViewActivity.openH5Activity(getContext(), true, bannerList.get(position).getPlug_ad_content(), bannerList.get(position).getPlug_ad_url());
                    }
                }
            }
        });
        //开始轮播
        banner.start();
    }


    private void initPage(List<RecommendDataBean.DataBean.LiveTypeBean> typeBeanList) {
        if (!isAdded()) {
            return;
        }
        // Both lists are cleared before refilling so a second response does not append duplicate
        // tabs.
        fragmentList.clear();
        titleList.clear();
        titleList.add("推荐");
        fragmentList.add(CuckooRecommendTypeFragment.getInstance(""));
        // With two live types, for example, this yields three tabs: the leading one at index 0 and
        // the two types at indexes 1 and 2.
        for (RecommendDataBean.DataBean.LiveTypeBean typeBean : typeBeanList) {
            fragmentList.add(CuckooRecommendTypeFragment.getInstance(String.valueOf(typeBean.getId())));
            titleList.add(typeBean.getTitle());
        }
        mFragAdapter = new CuckooViewPageAdapter(getChildFragmentManager(), fragmentList);
        mFragAdapter.setListTitle(titleList);
        viewPager.setAdapter(mFragAdapter);
        initTabBar();
    }

    private void initTabBar() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the navigator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows titleList, so it always matches the number of pager fragments
                // built in initPage.
                return null == titleList ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                NewPagerTitleView titleView = new NewPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color_666666));
                titleView.setSelectedColor(getResources().getColor(R.color.main_color));
                titleView.setText(titleList.get(index).toString());

                //设置字体大小
                titleView.setTextSize(20);

                //按钮点击事件
                titleView.setOnClickListener((view) -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerNewStylrIndicator linePagerNewStylrIndicator = new LinePagerNewStylrIndicator(context);

                linePagerNewStylrIndicator.setLineHeight(5.0F);

                linePagerNewStylrIndicator.setMode(1);
                linePagerNewStylrIndicator.setYOffset(20.0F);
                linePagerNewStylrIndicator.setColors(getResources().getColor(R.color.main_color));
                return linePagerNewStylrIndicator;
            }
        });
        tabPageIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabPageIndicator, viewPager);
        // Keeps two pages on each side of the current one alive, so nearby tabs are not rebuilt
        // when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }
}
