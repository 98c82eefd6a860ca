/*
 * Shows the VIP page: a RecyclerView of VIP rules whose header holds an ad banner, the VIP price,
 * and either the membership expiry or a buy button. initView wires the fixed views and feeds a
 * scrolling layout a list of masked number strings. initData and every onResume call
 * requestVipMainData, which fetches VIP data with the user's token. Each successful response
 * builds a new header and a new adapter over the returned rules, then restarts the banner. The
 * banner field and vipBean are shared between that callback and the click listeners.
 */
package com.torvavex.douyin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVipAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.VipMainBean;
import com.torvavex.douyin.ui.CuckooVipBuyActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.SmoothScrollLayout;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CuckooVipFragment extends CuckooBaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_content_list)
    RecyclerView mRvContentList;

    private CuckooVipAdapter cuckooVipAdapter;
    private List<VipMainBean.VipRulesBean> list = new ArrayList<>();
    /**
     * Latest parsed response; the banner click listener reads slides from this field at click
     * time, so a click after a refresh uses the newest slide list.
     */
    private VipMainBean vipBean;
    Unbinder unbinder;
    /**
     * Image URLs in slideshow order, cleared and refilled per response, so banner position i shows
     * slide i, which is the index the click handler looks up.
     */
    private List<String> list_path = new ArrayList<>();
    private View headView;
    /**
     * Reassigned on every response and first set in initView; it must be non-null from initView
     * on, because onDestroy and each response call stopAutoPlay on it.
     */
    Banner banner;
    @BindView(R.id.smoothScrollLayout)
    SmoothScrollLayout smoothScrollLayout;
    @BindView(R.id.ll_get_coin)
    LinearLayout llGetCoin;
    /**
     * Strings shown by smoothScrollLayout; filled once in initView.
     */
    private List<String> datas = new ArrayList<>();

    @Override
    public void initView(View view) {
        // Cleared first so a repeated initView does not append a second copy of the 24 entries
        // below.
        datas.clear();
        datas.add("188****2346");
        datas.add("178****8345");
        datas.add("138****6854");
        datas.add("188****2089");
        datas.add("139****0385");
        datas.add("158****4125");
        datas.add("178****2845");
        datas.add("183****0385");
        datas.add("188****2346");
        datas.add("178****8345");
        datas.add("138****4356");
        datas.add("178****2847");
        datas.add("139****0385");
        datas.add("158****4125");
        datas.add("188****2445");
        datas.add("139****0385");
        datas.add("158****2346");
        datas.add("147****8345");
        datas.add("138****4345");
        datas.add("188****2298");
        datas.add("139****0385");
        datas.add("187****4625");
        datas.add("178****2844");
        datas.add("139****0375");

        llGetCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an in-app web page titled with the get_coin string, loading the image URL
                // held by the application's init bean.
                CuckooWebViewActivity.openH5Activity(getActivity(), true, getString(R.string.get_coin), CuckooApplication.getInitBean().getWin_virtual_coin_img());
            }
        });

        // Inflated without a parent; this header is never added to an adapter, so it only gives
        // the banner field its first value until a response replaces it.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_vip_task, null);
        banner = (Banner) headView.findViewById(R.id.banner);
        TextView tv_buy = (TextView) headView.findViewById(R.id.tv_buy);
        RelativeLayout rl_buy = (RelativeLayout) headView.findViewById(R.id.rl_buy);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        banner.setImages(list_path);
        //设置数据
        smoothScrollLayout.setData(datas);
        //现在就开始
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CuckooVipBuyActivity.class);
                startActivity(intent);
            }
        });
        rl_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CuckooVipBuyActivity.class);
                startActivity(intent);
            }
        });
        // The layout manager is set here, before any adapter exists, so the list can lay out as
        // soon as the first response calls setAdapter.
        mRvContentList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Banners from earlier responses were stopped when replaced; this stops the latest one.
        banner.stopAutoPlay();

    }

    @Override
    public void initData() {
        requestVipMainData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, for example when returning from CuckooVipBuyActivity, so the
        // expiry text and buy button match the latest server state.
        requestVipMainData();

    }

    private void requestVipMainData() {
        String token = CuckooModelUtils.getUserInfoModel().getToken();
        CuckooApiUtils.requestVipData(token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                String result = apiResultUtils.getResult(response.body());
                // A null result skips the whole update, so the previous header and list stay on
                // screen; isAdded guards the getString and getActivity calls below, which need an
                // attached fragment.
                if (result != null && isAdded()) {
                    VipMainBean vipMainBean = VipMainBean.objectFromData(result);
                    vipBean = vipMainBean;
                    list_path.clear();
                    // Copies each slide's picture URL in order; with an empty slideshow list_path
                    // stays empty and the banner gets no images.
                    if (vipBean.getSlideshow().size() > 0) {
                        for (int i = 0; i < vipBean.getSlideshow().size(); i++) {
                            list_path.add(vipBean.getSlideshow().get(i).getPlug_ad_pic());
                        }
                    }
                    // Every response builds a new header, so repeated refreshes never reuse views
                    // from the previous one; the banner being replaced stops its auto-play first.
                    banner.stopAutoPlay();
                    headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_vip_task, null);
                    banner = (Banner) headView.findViewById(R.id.banner);
                    TextView tv_vip_time = (TextView) headView.findViewById(R.id.tv_vip_time);
                    TextView tv_buy = (TextView) headView.findViewById(R.id.tv_buy);
                    TextView tv_vip_price = (TextView) headView.findViewById(R.id.tv_vip_price);
                    RelativeLayout rl_buy = (RelativeLayout) headView.findViewById(R.id.rl_buy);
                    tv_vip_price.setText(vipBean.getVip_money());
                    //判断是否是VIP
                    if (vipBean.getIs_vip().equals("1")) {
                        tv_vip_time.setVisibility(View.VISIBLE);
                        // vip_time is in seconds; multiplying by 1000L converts to milliseconds in
                        // long arithmetic, so 2,000,000,000 s becomes 2,000,000,000,000 ms without
                        // int overflow.
                        tv_vip_time.setText(getString(R.string.expiration_date) + TimeUtils.date2String(new Date(vipBean.getVip_time() * 1000L)));
                        // Stores the raw seconds value as a string, not the formatted date.
                        SharedPerferenceUtil.saveVipTime(String.valueOf(vipBean.getVip_time()));
                    } else {
                        tv_buy.setVisibility(View.VISIBLE);
                    }
                    banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(context).load((String) path).into(imageView);
                        }
                    });
                    banner.setImages(list_path);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // A slide with an empty link only shows a toast; otherwise its URL
                            // opens in the web page activity titled with the detail string.
                            if (TextUtils.isEmpty(vipBean.getSlideshow().get(position).getPlug_ad_url())) {
                                ToastUtil.showShortToast(getString(R.string.banner_img_path_empty));
                                return;
                            } else {
                                CuckooWebViewActivity.openH5Activity(getContext(), true, getString(R.string.detail), vipBean.getSlideshow().get(position).getPlug_ad_url());
                            }
                        }
                    });
                    //现在就开始
                    tv_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), CuckooVipBuyActivity.class);
                            startActivity(intent);
                        }
                    });
                    rl_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), CuckooVipBuyActivity.class);
                            startActivity(intent);
                        }
                    });
                    list.clear();
                    // is_vip must parse as an integer here, and the adapter receives the rule list
                    // straight from the response.
                    cuckooVipAdapter = new CuckooVipAdapter(vipBean.getVip_rules(), Integer.parseInt(vipBean.getIs_vip()), getActivity());
                    cuckooVipAdapter.addHeaderView(headView);
                    // mRvContentList is nulled by unbind in onDestroyView, so a response arriving
                    // after the view is gone builds the adapter but does not attach it.
                    if (mRvContentList != null) {
                        mRvContentList.setAdapter(cuckooVipAdapter);
                    }

                    // Started last, after images, loader and click listener are set on the new
                    // banner.
                    banner.start();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class just inflated; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(CuckooVipFragment.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling it a second time throws.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    private void requestBonusTableData() {

    }
}
