/*
 * Shows the user's shop goods in four tabs, each a MyShopGoodListFragment created with a different
 * status value (0, 11, 22, 2). The fragments sit in a ViewPager that is linked to a
 * QMUITabSegment. The segment's tab titles are added by hand, so they must stay in the same order
 * as the fragment list. Clicks on the back icon close the screen, and clicks on the add-good view
 * open ShopAddGoodActivity for the stored user's model id.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.MyShopGoodListFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodActivity extends CuckooBaseActivity {


    @BindView(R.id.viewpager)
    ViewPager mviewpager;
    @BindView(R.id.tablayout)
    QMUITabSegment mainTabSegment;
    /**
     * Filled in initView; the instance created here is replaced there before any fragment is
     * added.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.et_key_word)
    EditText etKeyWord;

    String type;
    private String[] typeItems;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_good;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        mFragments = new ArrayList<>();
        // List index equals tab index, so status 0 is the first tab and status 2 the fourth;
        // reordering these lines means reordering the addTab calls too.
        mFragments.add(new MyShopGoodListFragment().setStatus(0));
        mFragments.add(new MyShopGoodListFragment().setStatus(11));
        mFragments.add(new MyShopGoodListFragment().setStatus(22));
        mFragments.add(new MyShopGoodListFragment().setStatus(2));
        mviewpager.setAdapter(new FragAdapter(getSupportFragmentManager(), mFragments));

        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.main_color));
        mainTabSegment.setDefaultNormalColor(getResources().getColor(R.color.color_333333));
        // With false, the segment does not take titles from the adapter, and the four addTab calls
        // below provide them.
        mainTabSegment.setupWithViewPager(mviewpager, false);
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "全部", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "售卖中", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "已下架", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "已售空", true, true));
        mainTabSegment.selectTab(0);
        mainTabSegment.setHasIndicator(true);
        // Keeps one page on each side of the current one alive, so moving between neighbouring
        // tabs does not rebuild those fragments.
        mviewpager.setOffscreenPageLimit(1);
        //为ViewPager添加监听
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

    @Override
    protected void initSet() {

    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopGoodActivity.class));
    }


    /**
     * The switch handles only iv_top_back and add_good; a click from any other bound id reaches no
     * case and does nothing.
     */
    @OnClick({R.id.iv_top_back, 2131755806, 2131755807})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.add_good:
                // Passes true, "0", false and the model id of the stored user info model;
                // CuckooModelUtils must already hold a user, or the getter chain fails.
                ShopAddGoodActivity.start(this,true,"0",false, CuckooModelUtils.getUserInfoModel().getModel_id());
                break;
        }
    }

}
