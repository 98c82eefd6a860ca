/*
 * Shows the goods of one category's children as swipeable tabs, one CategoryGoodListFragment per
 * child, with a shared sort panel. start packs the child list, the starting tab and the title into
 * the intent, and initView reads them back to build the fragments, pager and tabs in the same
 * order. The sort panel keeps one shared sortType. Picking an option marks it, pushes the same
 * order type into every fragment, and closes the panel.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.CategoryGoodListFragment;
import com.torvavex.douyin.model.CategoryChildrenListData;
import com.torvavex.douyin.model.CategoryData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodListActivity extends CuckooBaseActivity {

    @BindView(R.id.tablayout)
    QMUITabSegment mainTabSegment;
    @BindView(R.id.viewpager)
    ViewPager mviewpager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_select_default)
    ImageView ivSelectDefault;
    @BindView(R.id.iv_select_sort_price_down)
    ImageView ivSelectSortPriceDown;
    @BindView(R.id.iv_select_sort_price_up)
    ImageView ivSelectSortPriceUp;
    @BindView(R.id.iv_select_sort_sale)
    ImageView ivSelectSortSale;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;

    /**
     * Must be supplied through start, because initView iterates its children without a null check.
     */
    private CategoryChildrenListData childrenListData;

    /**
     * Replaced in initView and then shared with FragAdapter and setSortData, so both see the same
     * fragments in tab order.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    @OnClick({R.id.iv_top_back, R.id.iv_sort_menu, R.id.ll_sort_default, R.id.ll_sort_price_down,
            R.id.ll_sort_price_up, R.id.ll_sort_sale, R.id.view_empty})
    public void onClick(View view) {
        // The menu button toggles the panel, and opening it re-marks the current sortType. Each
        // sort row clears all marks, marks itself, applies its type (default 0, price down 1,
        // price up 2, sales 3) and closes the panel. The empty area only closes the panel.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_sort_menu:
                if (ll_sort.getVisibility() == View.VISIBLE) {
                    ll_sort.setVisibility(View.GONE);
                } else {
                    ll_sort.setVisibility(View.VISIBLE);
                    // Only shows the current mark; any marks already shown stay, since clearSort
                    // is not called on this path.
                    setSort(sortType);
                }

                break;
            case R.id.ll_sort_default:
                clearSort();
                ivSelectDefault.setVisibility(View.VISIBLE);
                setSortData(0);
                ll_sort.setVisibility(View.GONE);
                break;
            case R.id.ll_sort_price_down:
                clearSort();
                ivSelectSortPriceDown.setVisibility(View.VISIBLE);
                setSortData(1);
                ll_sort.setVisibility(View.GONE);
                break;
            case R.id.ll_sort_price_up:
                clearSort();
                ivSelectSortPriceUp.setVisibility(View.VISIBLE);
                setSortData(2);
                ll_sort.setVisibility(View.GONE);
                break;
            case R.id.ll_sort_sale:
                clearSort();
                ivSelectSortSale.setVisibility(View.VISIBLE);
                setSortData(3);
                ll_sort.setVisibility(View.GONE);
                break;
            case R.id.view_empty:
                ll_sort.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Hides all four check marks so that only the one set next remains visible.
     */
    private void clearSort() {
        ivSelectDefault.setVisibility(View.GONE);
        ivSelectSortPriceDown.setVisibility(View.GONE);
        ivSelectSortPriceUp.setVisibility(View.GONE);
        ivSelectSortSale.setVisibility(View.GONE);
    }

    /**
     * Shows one mark and hides none, so callers clear the marks first when the choice changes. Any
     * value other than 0 to 3 marks nothing.
     */
    private void setSort(int type) {
        switch (type) {
            case 0:
                ivSelectDefault.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivSelectSortPriceDown.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivSelectSortPriceUp.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivSelectSortSale.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Starts at 0, so the default row is marked the first time the panel opens.
     */
    private int sortType = 0;

    /**
     * The cast holds because initView fills mFragments only with CategoryGoodListFragment
     * instances. Every tab gets the new order type, not just the visible one.
     */
    private void setSortData(int type) {
        sortType = type;
        setSort(sortType);
        for (Fragment fragment : mFragments) {
            CategoryGoodListFragment categoryGoodListFragment = (CategoryGoodListFragment) fragment;
            categoryGoodListFragment.setOrderType(sortType);
        }
    }


    @Override
    protected void initView() {
        // The title comes from the intent extra that start puts in the bundle.
        title.setText(getIntent().getStringExtra("title"));

        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Tab to select on open; defaults to the first tab when the extra is absent.
        int pos = getIntent().getIntExtra("pos", 0);
        childrenListData = getIntent().getParcelableExtra("childrenListData");
        mFragments = new ArrayList<>();
        for (CategoryData data : childrenListData.getChildren()) {
            // One fragment per child, created with the child's id and a null second argument, in
            // the same order as the tabs added below.
            mFragments.add(CategoryGoodListFragment.newInstance(data.getSc_id(), null));

        }


        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), mFragments);
        mviewpager.setAdapter(adapter);

        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.tab_select_pick));
        mainTabSegment.setDefaultNormalColor(getResources().getColor(R.color.color_333333));
        mainTabSegment.setupWithViewPager(mviewpager, false);
        // Tabs are added by hand in the same child order as the fragments, so tab i always matches
        // page i.
        for (CategoryData data : childrenListData.getChildren()) {

            mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, data.getTitle(), true, true));
        }
        // pos must be a valid tab index, that is, less than the number of children.
        mainTabSegment.selectTab(pos);


        mainTabSegment.setHasIndicator(true);
        // The listener's three methods are all empty, so page changes trigger nothing here.
        mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {

            }

        });

    }


    @Override
    protected void initSet() {

    }

    /**
     * The extra keys must match the ones initView reads. For example, start(ctx, 2, "Shoes", data)
     * opens the list titled "Shoes" on its third tab.
     */
    public static void start(Context context, int pos, String title, CategoryChildrenListData categoryData) {
        Intent intent = new Intent(context, CategoryGoodListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("childrenListData", categoryData);
        mBundle.putInt("pos", pos);
        mBundle.putString("title", title);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_good_list;
    }
}
