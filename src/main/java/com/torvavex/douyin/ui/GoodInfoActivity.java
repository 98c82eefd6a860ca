/*
 * Shows one goods item fetched by its id. Each resume requests the item from the server, and the
 * reply fills an image banner, price and stock text, a shop block, a grid of the shop's other
 * goods and a list of detail images. The scroll view drives two things: a top bar that fades from
 * clear to black over the header height, and two tab underlines that switch at a fixed offset
 * below the recommendation grid, which is the same offset the detail tab scrolls to. Clicks open a
 * shared attribute dialog for buying or reserving, the shop page, a map chooser, the share dialog
 * or the cart, or toggle the favourite flag. Tapping a recommended item swaps the id and reloads
 * on the same screen.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.ShopInfoImgAdapter;
import com.torvavex.douyin.adapter.ShopRecommendGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GetGoodInfoBean;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.GoodAttrSelectDialogFragment;
import com.torvavex.douyin.dialog.GoodShareDialogFragment;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideImageLoader;
import com.torvavex.douyin.utils.MapUtil;
import com.torvavex.douyin.utils.ScreenUtil;
import com.torvavex.douyin.utils.SheepCountDownManager;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.ObservableScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for the bar fade (onObservableScrollViewListener) and for taps
 * on the recommendation grid (onItemClick).
 */
public class GoodInfoActivity extends CuckooBaseActivity implements ObservableScrollView.OnObservableScrollViewListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.lv_header)
    RelativeLayout lvHeader;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.float_back)
    ImageView floatBack;

    @BindView(R.id.home_page_wallpaper)
    Banner homePageWallpaper;
    @BindView(R.id.tv_banner_now_pos)
    TextView tvBannerNowPos;
    @BindView(R.id.tv_banner_total)
    TextView tvBannerTotal;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_sel_num)
    TextView tvSelNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.shop_recomend_good_recycler)
    RecyclerView shopRecomendGoodRecycler;

    /**
     * gid starts from the intent and is replaced when a recommended item is tapped.
     * distribution_uid is set to an empty string when the loaded goods has distribution flag 0,
     * and is then passed on to the attribute dialog.
     */
    private String gid, distribution_uid;//商品的id
    @BindView(R.id.good_info_recycler)
    RecyclerView goodInfoRecycler;
    @BindView(R.id.tab_good_detail_line)
    View tabGoodDetailLine;
    @BindView(R.id.tab_good_line)
    View tabGoodLine;
    @BindView(R.id.float_share)
    ImageView floatShare;
    @BindView(R.id.up_layout_float)
    RelativeLayout upLayoutFloat;
    @BindView(R.id.shop_cart_info_ll)
    LinearLayout shop_cart_info_ll;
    @BindView(R.id.ll_good)
    LinearLayout llGood;//滑动渐变的view
    @BindView(R.id.tv_tab_good)
    TextView tvTabGood;
    @BindView(R.id.tv_tab_good_detail)
    TextView tvTabGoodDetail;
    @BindView(R.id.im_shop_logo)
    ImageView imShopLogo;//shopPic
    @BindView(R.id.float_back_white)
    ImageView floatBackWhite;
    @BindView(R.id.float_share_white)
    ImageView floatShareWhite;
    @BindView(R.id.tv_total_buy)
    TextView tvTotalBuy;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.iv_type)
    ImageView iv_type;//类型，商品，景点，住宿
    @BindView(R.id.tv_address)
    TextView tv_address;//地址

    @BindView(R.id.rl_add_shopping_car)
    RelativeLayout rl_add_shopping_car;//加入购物车
    @BindView(R.id.rl_free_shipping)
    RelativeLayout rl_free_shipping;//包邮
    @BindView(R.id.rl_buy_right_now)
    RelativeLayout rl_buy_right_now;//立即购买
    @BindView(R.id.rl_reseve)//下订单
            RelativeLayout rl_reseve;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.rl_attr)
    RelativeLayout rlAttr;//选择属性dialog

    @BindView(R.id.tv_detail_text)
    TextView tv_detail_text;
    @BindView(R.id.tv_recommend_title)
    TextView tv_recommend_title;
    @BindView(R.id.tv_detail_title)
    TextView tv_detail_title;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;

    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.ll_good_detail_top)
    LinearLayout llGoodDetailTop;

    /**
     * Scroll distance over which the top bar fades: the header height minus the bar height. It is
     * measured once, after the first layout pass.
     */
    private int mHeight;
    private String[] typeItems;

    /**
     * Banner image URLs. The list is cleared and refilled by setView and then handed to the banner
     * again.
     */
    private ArrayList<String> rollPath = new ArrayList<>();
    /**
     * Detail image URLs. This same list object is given to the image adapter in initSet; setView
     * clears and refills it, then notifies the adapter.
     */
    private ArrayList<String> imgLoader = new ArrayList<>();
    /**
     * Backs the three-column recommendation grid. onItemClick reads the tapped entry's gid from it
     * by position.
     */
    private ArrayList<GetGoodInfoBean.DataBean.RecommendGoodBean> recommendGoodBeanList = new ArrayList<GetGoodInfoBean.DataBean.RecommendGoodBean>();
    private ShopInfoImgAdapter shopInfoImgAdapter;
    private ShopRecommendGoodAdapter shopRecommendGoodAdapter;
    /**
     * Set only by a successful request. setView and the click handlers read it, so they depend on
     * a load having finished first.
     */
    private GetGoodInfoBean.DataBean goodInfo;
    private GoodAttrSelectDialogFragment goodAttrSelectDialogFragment;

    private Intent intent;
    /**
     * When true, the shop clicks close this screen instead of opening a new shop page.
     */
    private boolean isStartFromShopInfo;
    /**
     * Recomputed on each attribute-dialog click: true only for model id "1".
     */
    private boolean isGood;
    private String lid;
    private String shareUid;
    private boolean first;
    private int x1;
    private int y1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_info;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(GoodInfoActivity.this);
        getTopBar().setVisibility(View.GONE);
        // Heights are zero before layout, so the measurement waits for the first global layout
        // callback.
        lvHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself so mHeight is measured once rather than on every
                // later layout.
                lvHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = lvHeader.getHeight() - rlBar.getHeight();
                // The fade listener is registered only here, so no fade callback runs before
                // mHeight is known.
                scrollView.setOnObservableScrollViewListener(GoodInfoActivity.this);
            }
        });
        gid = getIntent().getStringExtra("gid");
        lid = getIntent().getStringExtra("lid");
        shareUid = getIntent().getStringExtra("shareUid");
        distribution_uid = getIntent().getStringExtra("distribution_uid");

        isStartFromShopInfo = getIntent().getBooleanExtra("isStartFromShopInfo", false);

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The underline switches at the grid's bottom plus half the screen height minus
                // 40. For example, a bottom of 1500 on a 1920-pixel screen gives 1500 + 960 - 40 =
                // 2420. The detail tab click scrolls to this same offset.
                if (scrollY >= shopRecomendGoodRecycler.getBottom() + (ScreenUtil.getScreenHeight(GoodInfoActivity.this) / 2 - 40)) {
                    tabGoodLine.setVisibility(View.INVISIBLE);
                    tabGoodDetailLine.setVisibility(View.VISIBLE);
                } else {
                    tabGoodLine.setVisibility(View.VISIBLE);
                    tabGoodDetailLine.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    protected void initSet() {
        // The banner starts with the still-empty rollPath. setView fills it and restarts the
        // banner once data arrives.
        homePageWallpaper.setImageLoader(new GlideImageLoader());
        homePageWallpaper.setImages(rollPath);
        homePageWallpaper.setBannerStyle(0);
        homePageWallpaper.setIndicatorGravity(5);
        homePageWallpaper.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        homePageWallpaper.start();

        shopInfoImgAdapter = new ShopInfoImgAdapter(this, imgLoader);
        goodInfoRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodInfoRecycler.setAdapter(shopInfoImgAdapter);


        // The recommendation adapter and the detail image adapter are built once here; later loads
        // only change their lists and notify them.
        shopRecommendGoodAdapter = new ShopRecommendGoodAdapter(this, recommendGoodBeanList);
        shopRecommendGoodAdapter.setOnItemClickListener(this);
        // Three columns, with this activity handling item taps.
        shopRecomendGoodRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        shopRecomendGoodRecycler.setAdapter(shopRecommendGoodAdapter);

    }


    @Override
    protected void initData() {

    }

    /**
     * 启动原来的timer
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The goods is requested again on every resume, so returning from the shop, cart or dialog
        // screens reloads stock, price and favourite state.
        requestGoodInfo();
        SheepCountDownManager.getInstance().startGoodTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停商品计时
        SheepCountDownManager.getInstance().pauseGoodTimer();
    }
    /**
     * 获取商品信息接口
     */
    private void requestGoodInfo() {
        // Each callback path below hides this dialog again.
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.getGoodsInfo(CuckooModelUtils.getUserInfoModel().getToken(), gid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // A non-null result from getResult is taken as success. Only then is the body
                // parsed into GetGoodInfoBean; otherwise the screen closes.
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    GetGoodInfoBean infoBean = new Gson().fromJson(response.body(), GetGoodInfoBean.class);
                    goodInfo = infoBean.getData();

                    // Data without a gid counts as a failed load: a toast is shown and the screen
                    // closes.
                    if (goodInfo == null || TextUtils.isEmpty(goodInfo.getGid())) {
                        ToastUtil.showShortToast("获取商品资料信息出错");
                        GoodInfoActivity.this.finish();
                    } else {
                        // A goods whose distribution flag is 0 must not carry a distribution uid
                        // into the attribute dialog, so the value from the intent is dropped.
                        if(goodInfo.getIs_distribution() == 0){
                            distribution_uid = "";
                        }

                        tvBlance.setText("库存:" + goodInfo.getStock_total());
                        // Scrolling to the top first matters when a recommended item reloads the
                        // screen from far down the page.
                        scrollView.scrollTo(0, 0);
                        setView();
                    }
                }else{
                    // Here the screen closes without a toast of its own.
                    GoodInfoActivity.this.finish();
                }
                // This runs after finish() in the failure branches too, so the dialog is always
                // hidden.
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
                GoodInfoActivity.this.finish();
            }
        });
    }

    @Override
    public void onObservableScrollViewListener(int l, int y, int oldl, int oldy) {
        // Three bands: y <= 0 gives a clear bar with the tab row hidden; 0 < y < mHeight gives a
        // partial fade; y >= mHeight gives a fully opaque bar with the white back and share icons.
        if (y <= 0) {
            rlBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            floatShare.setVisibility(View.VISIBLE);
            floatBack.setVisibility(View.VISIBLE);

            floatShareWhite.setVisibility(View.GONE);
            floatBackWhite.setVisibility(View.GONE);

            llGood.setVisibility(View.GONE);
        } else if (y > 0 && y < mHeight) {
            // Alpha grows linearly with scroll. With mHeight 400 and y 100, scale is 0.25 and
            // alpha is 63.75, cast to 63. The bar and both tab labels use this value.
            float scale = (float) y / mHeight;
            float alpha = (255 * scale);

            rlBar.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
            floatShare.setVisibility(View.VISIBLE);
            floatBack.setVisibility(View.VISIBLE);

            floatShareWhite.setVisibility(View.GONE);
            floatBackWhite.setVisibility(View.GONE);
            tvTabGood.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            tvTabGoodDetail.setTextColor(Color.argb((int) alpha, 255, 255, 255));

            llGood.setVisibility(View.VISIBLE);
        } else {
            // At or past the header height the bar is fully opaque black, and the back and share
            // icons switch to their white versions.
            rlBar.setBackgroundColor(Color.argb(255, 0, 0, 0));
            floatShare.setVisibility(View.GONE);
            floatBack.setVisibility(View.GONE);

            floatShareWhite.setVisibility(View.VISIBLE);
            floatBackWhite.setVisibility(View.VISIBLE);
            tvTabGood.setTextColor(Color.argb(255, 255, 255, 255));
            tvTabGoodDetail.setTextColor(Color.argb(255, 255, 255, 255));

            llGood.setVisibility(View.VISIBLE);
        }
    }

    private void setView() {
        // rollPath is cleared so a reload for another item does not add its images after the old
        // ones.
        rollPath.clear();
        if (!TextUtils.isEmpty(goodInfo.getImages())) {
            String[] split = goodInfo.getImages().split(",");
            for (int i = 0; i < split.length; i++) {
                rollPath.add(split[i]);
            }
        }
        // With no images the total text keeps its previous value.
        if (rollPath.size() > 0) {
            tvBannerTotal.setText("/" + rollPath.size());
        }
        homePageWallpaper.setImages(rollPath);
        homePageWallpaper.start();
        // A new page listener is set on each load; it updates the 1-based counter.
        homePageWallpaper.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so the first image shows "1".
                tvBannerNowPos.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvTotalBuy.setText(goodInfo.getCount() + "人已买");
        // The price is stored in cents: 1999 becomes "¥19.99". Zero or negative values show
        // "0.00".
        tvPrice.setText("¥" + (goodInfo.getPrice() > 0 ? String.format("%.2f", goodInfo.getPrice() / 100d) : "0.00"));
        tvSelNum.setText("月售:" + goodInfo.getMonth_sales());
        // The title gets an ideographic space and a normal space in front of it.
        tvTitle.setText("\u3000 " + goodInfo.getTitle());

        //所有model确定数据
        if ("1".equals(goodInfo.getModel_id())) {//商品
            // Model id "1" shows free shipping, the cart link and the cart and buy buttons. Ids
            // "3" and "2" hide those and show the address row and the reserve button instead, with
            // their own icon and titles. Any other id leaves all of these views as they were.
            iv_type.setImageResource(R.mipmap.ic_type_good);
            rl_free_shipping.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.GONE);
            tv_recommend_title.setText("商品推荐");
            tv_detail_title.setText("宝贝详情");
            shop_cart_info_ll.setVisibility(View.VISIBLE);
            rl_add_shopping_car.setVisibility(View.VISIBLE);
            rl_buy_right_now.setVisibility(View.VISIBLE);
            rl_reseve.setVisibility(View.GONE);
        } else if ("3".equals(goodInfo.getModel_id())) {//住宿
            iv_type.setImageResource(R.mipmap.ic_type_hotel);
            rl_free_shipping.setVisibility(View.GONE);
            ll_address.setVisibility(View.VISIBLE);
            tv_recommend_title.setText("住宿推荐");
            tv_detail_title.setText("住宿详情");
            shop_cart_info_ll.setVisibility(View.GONE);
            rl_add_shopping_car.setVisibility(View.GONE);
            rl_buy_right_now.setVisibility(View.GONE);
            rl_reseve.setVisibility(View.VISIBLE);
        } else if ("2".equals(goodInfo.getModel_id())) {//景点
            iv_type.setImageResource(R.mipmap.ic_type_spot);
            rl_free_shipping.setVisibility(View.GONE);
            ll_address.setVisibility(View.VISIBLE);
            tv_recommend_title.setText("景点推荐");
            tv_detail_title.setText("景点详情");
            shop_cart_info_ll.setVisibility(View.GONE);
            rl_add_shopping_car.setVisibility(View.GONE);
            rl_buy_right_now.setVisibility(View.GONE);
            rl_reseve.setVisibility(View.VISIBLE);
        }

        // The detail text is rendered as HTML. When it is empty, the field is blanked so text from
        // a previous item does not remain.
        if (!TextUtils.isEmpty(goodInfo.getDetail())) {
            tv_detail_text.setText(Html.fromHtml(goodInfo.getDetail()));//解析HTML
        } else {
            tv_detail_text.setText("");
        }
        tv_address.setText(goodInfo.getAddress());
        tvContent.setText(goodInfo.getInfo());
        // Free_shipping is used as the fee: 0 shows a free-shipping label, and for example 8 shows
        // "运费:8元".
        if (goodInfo.getFree_shipping() == 0) {
            tvExpressPrice.setText("免运费");
        } else {
            tvExpressPrice.setText("运费:" + goodInfo.getFree_shipping() + "元");
        }
        // getShop_info() is dereferenced with no check, so every successful response needs a shop
        // object here.
        UiHelper.loadImg(imShopLogo, goodInfo.getShop_info().getLogo());
        tvShopName.setText(goodInfo.getShop_info().getTitle());
        // The favourite icon is drawn from the is_favorite flag in the freshly loaded data.
        setCollection();
        //店铺推荐商品
        recommendGoodBeanList.clear();
        // The grid list is replaced rather than appended to, so recommendations from a previous
        // item are dropped.
        recommendGoodBeanList.addAll(goodInfo.getShop_goods_list());
        shopRecommendGoodAdapter.notifyDataSetChanged();

        // Detail images follow the same comma-split pattern as the banner images and are refilled
        // into the list the adapter was given.
        imgLoader.clear();
        if (!TextUtils.isEmpty(goodInfo.getInfo_images())) {
            String[] split = goodInfo.getInfo_images().split(",");
            for (String url : split) {
                imgLoader.add(url);
            }
        }
        //加载到页面
        shopInfoImgAdapter.notifyDataSetChanged();
    }

    private void setCollection() {
        // Only a flag of exactly 1 counts as favourited; any other value shows the empty icon.
        if (goodInfo.getIs_favorite() == 1) {
            iv_collection.setImageResource(R.mipmap.product_detail_collection_icon);
            tv_collection.setText("已收藏");
        } else {
            iv_collection.setImageResource(R.mipmap.product_detail_uncollection_icon);
            tv_collection.setText("收藏");
        }
    }


    @OnClick({R.id.float_back, R.id.ll_tab_good, R.id.ll_tab_good_detail, R.id.float_share, R.id.shop_cart_info_ll,
            R.id.ll_shop, R.id.rl_reseve, R.id.rl_add_shopping_car, R.id.rl_buy_right_now, R.id.shop_info_ll, R.id.float_share_white,
            R.id.float_back_white, R.id.product_collection_ll, R.id.rl_attr, R.id.ll_address})
    public void onViewClicked(View view) {
        // All these handlers except the back buttons, tabs and cart read goodInfo, so they assume
        // a load has already succeeded.
        switch (view.getId()) {
            case R.id.ll_address://地图跳转
                doSelectMap();
                break;
            case R.id.rl_attr:
            case R.id.rl_reseve:
            case R.id.rl_add_shopping_car:
            case R.id.rl_buy_right_now://选择属性dialog

                //判断是否是景点或者住宿
                isGood = "1".equals(goodInfo.getModel_id());//商品
                // The attribute, reserve, cart and buy views all open the same dialog. It gets the
                // goods, the lid, shareUid and distribution_uid from the intent (the last possibly
                // cleared on load), and the isGood flag.
                goodAttrSelectDialogFragment = new GoodAttrSelectDialogFragment(GoodInfoActivity.this, goodInfo, lid, shareUid, distribution_uid, isGood);
                goodAttrSelectDialogFragment.show(getSupportFragmentManager(), "GoodAttrSelectDialogFragment");
                break;
            case R.id.ll_shop:
            case R.id.shop_info_ll:
                // When the screen was opened from a shop page, finishing returns to it instead of
                // stacking a second shop page.
                if (isStartFromShopInfo) {
                    finish();
                    break;
                }
                intent = new Intent(this, CuckooShopActivity.class);
                intent.putExtra("sid", "" + goodInfo.getSid());
                // isMine is true when the logged-in uid equals the goods owner's uid.
                intent.putExtra("isMine", CuckooModelUtils.getUserInfoModel().getUid().equals(goodInfo.getUid()));
                startActivity(intent);
                break;
            case R.id.float_back:
            case R.id.float_back_white:
                finish();
                break;
            case R.id.ll_tab_good:
                tabGoodLine.setVisibility(View.VISIBLE);
                tabGoodDetailLine.setVisibility(View.INVISIBLE);
                // The goods tab scrolls back to the top and sets its underline at once, before the
                // scroll listener updates it.
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.ll_tab_good_detail:
                tabGoodLine.setVisibility(View.INVISIBLE);
                tabGoodDetailLine.setVisibility(View.VISIBLE);
                //上下偏移
                int offset = shopRecomendGoodRecycler.getBottom() + (ScreenUtil.getScreenHeight(GoodInfoActivity.this) / 2 - 40);
                // The scroll target is the same offset as the underline threshold in initView, so
                // after scrolling the detail underline stays shown.
                scrollView.smoothScrollTo(0, offset);
                break;
            case R.id.float_share:
            case R.id.float_share_white:
                showShareDialog();//分享弹窗
                break;
            case R.id.shop_cart_info_ll:
                //打开购物车
                UserShoppingCartActivity.start(this);
                break;
            case R.id.product_collection_ll:
                clickCollection();
                break;
            default:
                break;
        }

    }

    /**
     * 导航地图
     **/
    private void doSelectMap() {
        // Navigation needs a non-empty latitude and longitude that are not the string "0", and a
        // non-empty address. Otherwise only a toast is shown.
        if (!TextUtils.isEmpty(goodInfo.getLatitude()) && !"0".equals(goodInfo.getLatitude())
                && !TextUtils.isEmpty(goodInfo.getLongitude()) && !"0".equals(goodInfo.getLongitude())
                && !TextUtils.isEmpty(goodInfo.getAddress())) {

            // Latitude then longitude, passed in that order to every map call.
            double lat = Double.parseDouble(goodInfo.getLatitude()); // lat
            double lng = Double.parseDouble(goodInfo.getLongitude()); //lon
            String mAddress = goodInfo.getAddress();

            // The menu order sets the indexes handled below: 0, 1 and 2 each map to one map app.
            List<String> list = new ArrayList<>();
            list.add("高德地图");
            list.add("腾讯地图");
            list.add("百度地图");
            typeItems = new String[list.size()];
            typeItems = list.toArray(typeItems);
            UiHelper.showBottomMenuListDialog(this, typeItems, false, 0, new MenuDialogClick() {
                @Override
                public void OnMenuItemClick(DialogInterface dialog, int which) {
                    // Each choice first checks that its app is installed. If it is missing, a
                    // toast is shown instead of launching.
                    switch (which) {
                        case 0:
                            if (MapUtil.isGdMapInstalled()) {
                                MapUtil.openGaoDeNavi(GoodInfoActivity.this, 0, 0, null, lat, lng, mAddress);
                            } else {
                                ToastUtil.showShortToast("尚未安装高德地图");
                            }

                            break;
                        case 1:
                            if (MapUtil.isTencentMapInstalled()) {
                                MapUtil.openTencentMap(GoodInfoActivity.this, 0, 0, null, lat, lng, mAddress);
                            } else {
                                ToastUtil.showShortToast("尚未安装腾讯地图");
                            }
                            break;
                        case 2:
                            if (MapUtil.isBaiduMapInstalled()) {
                                MapUtil.openBaiDuNavi(GoodInfoActivity.this, 0, 0, null, lat, lng, mAddress);
                            } else {
                                ToastUtil.showShortToast("尚未安装百度地图");
                            }
                            break;
                        default:
                            break;
                    }
                }

            }).build().show();

        } else {
            ToastUtil.showShortToast("地址信息错误，无法导航");
        }

    }

    /**
     * 分享弹窗
     */
    private void showShareDialog() {
        // Sharing needs a user model with a non-empty token. Without one, loginOut is called
        // instead of showing the dialog.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            ShareDialogBean shareDialogBean = new ShareDialogBean(goodInfo.getGid(), goodInfo.getLink_url(), goodInfo.getTitle(), goodInfo.getIcon());
            GoodShareDialogFragment goodShareDialogFragment = new GoodShareDialogFragment(GoodInfoActivity.this, shareDialogBean);
            goodShareDialogFragment.show(getSupportFragmentManager(), "GoodShareDialogFragment");
        } else {
            CuckooLoginUtils.loginOut(this);
        }
    }

    /**
     * 产品收藏,1是收藏0是取消
     */
    private void clickCollection() {
        // The request is sent with the current gid, so after a recommendation tap it targets the
        // newly shown item.
        CuckooApiUtils.favoriteGood(gid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())) {
                    // On success the local flag is flipped (1 to 0, anything else to 1) and the
                    // icon is redrawn without fetching the goods again. When the check fails, the
                    // flag and icon stay as they were.
                    goodInfo.setIs_favorite(goodInfo.getIs_favorite() == 1 ? 0 : 1);//取反
                    setCollection();
                }
            }
        });
    }

    /**
     * @param context
     * @param gid      进入页面的gid
     * @param dgid     lid
     * @param isFormSp 是否由店铺页面进入
     */
    public static void start(Context context, String gid, String dgid, boolean isFormSp, String shareUid, String distribution_uid) {
        // Packs the values that initView reads back with the same keys.
        Intent intent = new Intent(context, GoodInfoActivity.class);
        intent.putExtra("gid", gid);
        // dgid is stored under the "lid" key, which is the name initView reads it by.
        intent.putExtra("lid", dgid);
        intent.putExtra("isStartFromShopInfo", isFormSp);
        intent.putExtra("shareUid", shareUid);
        intent.putExtra("distribution_uid", distribution_uid);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The recommendation's gid replaces the current one and the same screen reloads. lid,
        // shareUid and distribution_uid stay as they were.
        gid = String.valueOf(recommendGoodBeanList.get(position).getGid());
        requestGoodInfo();
    }
}
