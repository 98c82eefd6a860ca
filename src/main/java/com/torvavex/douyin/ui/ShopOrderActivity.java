/*
 * Shows the current user's shop orders as swipeable pages, each a ShopOrderFragment set up by a
 * numeric type, with a tab strip linked to the pager. initView builds the fragment list and the
 * tab list in the same order. It adds an extra page and tab only when the user's model id is "1",
 * and two tab labels also change with that id. The back button closes the activity, and start()
 * opens it from a Context.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.ShopOrderFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderActivity extends CuckooBaseActivity {
    @BindView(R.id.tablayout)
    QMUITabSegment mainTabSegment;
    @BindView(R.id.viewpager)
    ViewPager mviewpager;
    /**
     * This initial list is replaced in initView before it is handed to the adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        mFragments = new ArrayList<>();
        // Fragment order sets page order: types 22, 0, then 1 only for model id "1", then 2, 3 and
        // 11. This gives six pages when the id is "1" and five otherwise.
        mFragments.add(new ShopOrderFragment().setType(22,true));
        mFragments.add(new ShopOrderFragment().setType(0,true));
        if (CuckooModelUtils.getUserInfoModel().getModel_id().equals("1")) {
            mFragments.add(new ShopOrderFragment().setType(1,true));
        }
        mFragments.add(new ShopOrderFragment().setType(2,true));
        mFragments.add(new ShopOrderFragment().setType(3,true));
        mFragments.add(new ShopOrderFragment().setType(11,true));
        // FragAdapter serves the pages from mFragments in list order, so page index i is
        // mFragments.get(i).
        mviewpager.setAdapter(new FragAdapter(getSupportFragmentManager(), mFragments));
        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.main_color));
        mainTabSegment.setDefaultNormalColor(getResources().getColor(R.color.color_333333));
        // Passing false means the tabs are not built from the adapter. The addTab calls below
        // supply them instead, and their count and order must match mFragments: six tabs for six
        // pages when the model id is "1", five otherwise.
        mainTabSegment.setupWithViewPager(mviewpager, false);
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "全部订单", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "待付款", true, true));
        if (CuckooModelUtils.getUserInfoModel().getModel_id().equals("1")) {
            mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "待发货", true, true));
        }
        // This tab and the last one pick their label from the same model id check that decides
        // whether the extra page exists.
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, CuckooModelUtils.getUserInfoModel().getModel_id().equals("1") ? "已发货" : "待使用", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "已完成", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, CuckooModelUtils.getUserInfoModel().getModel_id().equals("1") ? "退货/款" : "退货/售后", true, true));
        // Selecting tab 0 opens the pager on the type 22 page.
        mainTabSegment.selectTab(0);
        mainTabSegment.setHasIndicator(true);
        mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * No extras are added to the Intent; the page list depends only on the current user info read
     * in initView.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopOrderActivity.class));
    }
}
