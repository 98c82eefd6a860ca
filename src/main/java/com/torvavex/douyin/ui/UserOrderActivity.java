/*
 * Shows the user's orders as a tab strip over a pager, with a drop-down that picks which order
 * category the pages list. The category code in selectGoodType is the shared state:
 * setSelectTypeData rebuilds the fragment list and the tab titles from it, and setSelectType
 * redraws the drop-down's check marks and header label from it. initView must run first, because
 * it creates the adapter over mFragments and links the tabs to the pager before the first rebuild.
 * Later rebuilds come only from category clicks in onViewClicked, and those always open on the
 * first tab.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragStateAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.UserOrderFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单页面
 */
public class UserOrderActivity extends CuckooBaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tablayout)
    QMUITabSegment mainTabSegment;
    @BindView(R.id.viewpager)
    ViewPager mviewpager;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.iv_order_type_show)
    ImageView ivOrderTypeShow;
    @BindView(R.id.tv_select_good)
    TextView tvSelectGood;
    @BindView(R.id.iv_select_good)
    ImageView ivSelectGood;
    @BindView(R.id.tv_select_spot)
    TextView tvSelectSpot;
    @BindView(R.id.iv_select_spot)
    ImageView ivSelectSpot;
    @BindView(R.id.tv_select_hotel)
    TextView tvSelectHotel;
    @BindView(R.id.iv_select_hotel)
    ImageView ivSelectHotel;
    @BindView(R.id.tv_select_tra)
    TextView tvSelectTra;
    @BindView(R.id.iv_select_tra)
    ImageView ivSelectTra;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;

    /**
     * Passed to the adapter once in initView. setSelectTypeData clears and refills this same list
     * and then calls notifyDataSetChanged, rather than making a new adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private int pos; //选中的角标
    private FragStateAdapter fragAdapter;

    /**
     * Category code for the listed orders: "1", "2", "3" or "5", which setSelectType matches to
     * the goods, scenic spot, lodging and high-speed rail entries. It starts at "1", so the first
     * build in initView uses the goods layout of six tabs.
     */
    private String selectGoodType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_order;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // Tab index to open with, as passed through start(). It is applied to the goods tab set
        // (six tabs, indexes 0 to 5) because selectGoodType is still "1" at this point.
        pos = getIntent().getIntExtra("pos", 0);

        title.setText("我的订单");

        fragAdapter = new FragStateAdapter(getSupportFragmentManager(), mFragments);
        mviewpager.setAdapter(fragAdapter);
        // A limit of 6 covers every page, since at most six exist, so switching tabs keeps all
        // order lists alive instead of recreating them.
        mviewpager.setOffscreenPageLimit(6);
        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.main_color));
        mainTabSegment.setDefaultNormalColor(getResources().getColor(R.color.color_333333));
        // The false argument keeps the tabs from being taken from the adapter's page titles;
        // setSelectTypeData adds them by hand instead.
        mainTabSegment.setupWithViewPager(mviewpager, false);
        mainTabSegment.setHasIndicator(true);

        setSelectTypeData(pos);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * Opens the page on a given tab. With the starting goods category, pos should lie between 0
     * and 5.
     */
    public static void start(Context context, int pos) {
        Intent intent = new Intent(context, UserOrderActivity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }


    /**
     * Each category entry follows the same order: store the new code, redraw the check marks,
     * close the drop-down and turn its arrow down, then rebuild the pages at tab 0. The code must
     * be stored first because setSelectTypeData reads the field, not an argument.
     */
    @OnClick({R.id.iv_top_back, R.id.ll_order_type, R.id.ll_select_good, R.id.ll_select_spot,
            R.id.ll_select_hotel, R.id.view_empty, R.id.ll_select_tra})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Tapping the area outside the drop-down closes it without changing the category.
            case R.id.view_empty:
                llSelectType.setVisibility(View.GONE);
                ivOrderTypeShow.setImageResource(R.mipmap.ic_order_type_list_down);
                break;
            // Toggles the drop-down. Opening it calls setSelectType so the marks match
            // selectGoodType, because initView never draws them.
            case R.id.ll_order_type:
                if (llSelectType.getVisibility() == View.VISIBLE) {
                    llSelectType.setVisibility(View.GONE);
                    ivOrderTypeShow.setImageResource(R.mipmap.ic_order_type_list_down);
                } else {
                    llSelectType.setVisibility(View.VISIBLE);
                    setSelectType(selectGoodType);
                    ivOrderTypeShow.setImageResource(R.mipmap.ic_order_type_list_up);
                }
                break;
            case R.id.ll_select_good:
                selectGoodType = "1";
                setSelectType(selectGoodType);
                llSelectType.setVisibility(View.GONE);
                ivOrderTypeShow.setImageResource(R.mipmap.ic_order_type_list_down);
                setSelectTypeData(0);
                break;
            case R.id.ll_select_spot:
                selectGoodType = "2";
                setSelectType(selectGoodType);
                llSelectType.setVisibility(View.GONE);
                ivOrderTypeShow.setImageResource(R.mipmap.ic_order_type_list_down);
                setSelectTypeData(0);
                break;
            case R.id.ll_select_hotel:
                selectGoodType = "3";
                setSelectType(selectGoodType);
                llSelectType.setVisibility(View.GONE);
                ivOrderTypeShow.setImageResource(R.mipmap.ic_order_type_list_down);
                setSelectTypeData(0);
                break;
            case R.id.ll_select_tra:
                selectGoodType = "5";
                setSelectType(selectGoodType);
                llSelectType.setVisibility(View.GONE);
                ivOrderTypeShow.setImageResource(R.mipmap.ic_order_type_list_down);
                setSelectTypeData(0);
                break;
        }
    }

    /**
     * Rebuilds the pages and tabs for the current selectGoodType, then selects tab p. Both lists
     * are built in the same order, so tab i shows fragment i. Goods ("1") gets six, with an extra
     * awaiting-shipment page of type 1 at index 2; any other code gets five. The same index can
     * therefore mean a different page after a switch: index 2 is awaiting shipment for goods but
     * to-use for spots.
     */
    private void setSelectTypeData(int p) {
        mFragments.clear();
        mFragments.add(new UserOrderFragment().setType(22, false, selectGoodType));
        mFragments.add(new UserOrderFragment().setType(0, false, selectGoodType));
        if (selectGoodType.equals("1")) {
            mFragments.add(new UserOrderFragment().setType(1, false, selectGoodType));
        }
        mFragments.add(new UserOrderFragment().setType(2, false, selectGoodType));
        mFragments.add(new UserOrderFragment().setType(3, false, selectGoodType));
        mFragments.add(new UserOrderFragment().setType(11, false, selectGoodType));

        // The pager requires this call after its data set changes; without it the pager keeps the
        // old category's pages.
        fragAdapter.notifyDataSetChanged();

        // reset clears the old tabs so the titles below replace them rather than add to them, and
        // notifyDataChanged then redraws the strip.
        mainTabSegment.reset();
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "全部订单", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "待付款", true, true));
        if (selectGoodType.equals("1")) {
            mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "待发货", true, true));
        }
        // Goods orders use delivery wording for this tab and for the refund tab; other categories
        // use usage and after-sales wording.
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, selectGoodType.equals("1") ? "待收货" : "待使用", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "已完成", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, selectGoodType.equals("1") ? "退货/款" : "退款/售后", true, true));
        mainTabSegment.notifyDataChanged();

        mainTabSegment.selectTab(p);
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

    /**
     * Marks one category in the drop-down. It shows only that category's check image, colours only
     * its text with main_color and the others with color_666666, and writes its name into the
     * header label. A code other than the four cases leaves every view unchanged.
     */
    public void setSelectType(String type) {
        switch (type) {
            case "1":
                ivSelectGood.setVisibility(View.VISIBLE);
                ivSelectHotel.setVisibility(View.GONE);
                ivSelectSpot.setVisibility(View.GONE);
                ivSelectTra.setVisibility(View.GONE);
                tvOrderType.setText("商品");
                tvSelectGood.setTextColor(getResources().getColor(R.color.main_color));
                tvSelectHotel.setTextColor(getResources().getColor(R.color.color_666666));
                tvSelectSpot.setTextColor(getResources().getColor(R.color.color_666666));
                tvSelectTra.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case "2":
                ivSelectGood.setVisibility(View.GONE);
                ivSelectHotel.setVisibility(View.GONE);
                ivSelectSpot.setVisibility(View.VISIBLE);
                ivSelectTra.setVisibility(View.GONE);
                tvOrderType.setText("景点");
                tvSelectGood.setTextColor(getResources().getColor(R.color.color_666666));
                tvSelectHotel.setTextColor(getResources().getColor(R.color.color_666666));
                tvSelectSpot.setTextColor(getResources().getColor(R.color.main_color));
                tvSelectTra.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case "3":
                ivSelectGood.setVisibility(View.GONE);
                ivSelectHotel.setVisibility(View.VISIBLE);
                ivSelectSpot.setVisibility(View.GONE);
                ivSelectTra.setVisibility(View.GONE);
                tvOrderType.setText("住宿");
                tvSelectGood.setTextColor(getResources().getColor(R.color.color_666666));
                tvSelectHotel.setTextColor(getResources().getColor(R.color.main_color));
                tvSelectSpot.setTextColor(getResources().getColor(R.color.color_666666));
                tvSelectTra.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case "5":
                ivSelectGood.setVisibility(View.GONE);
                ivSelectHotel.setVisibility(View.GONE);
                ivSelectSpot.setVisibility(View.GONE);
                ivSelectTra.setVisibility(View.VISIBLE);
                tvOrderType.setText("高铁");
                tvSelectGood.setTextColor(getResources().getColor(R.color.color_666666));
                tvSelectHotel.setTextColor(getResources().getColor(R.color.color_666666));
                tvSelectSpot.setTextColor(getResources().getColor(R.color.color_666666));
                tvSelectTra.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
    }

}
