/*
 * Product detail screen with a pull-down video overlay, an image banner and two product lists
 * filled from fixed in-code data. A TXLivePlayer plays the "videopath" intent extra inside the
 * overlay's video view; the listener restarts play on event 2006, and the lifecycle methods pause,
 * resume and finally stop it. Every scroll of the MyScrollView goes to changeAphla, which
 * highlights one of four tab labels by scroll range. It also cross-fades the title bar and its
 * icons against the default icons, using the window position of the top container. Tab taps scroll
 * to fixed section offsets, which then re-trigger the same highlighting.
 */
package com.torvavex.douyin.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooGoodRecommendAdapter;
import com.torvavex.douyin.adapter.CuckooTabYouLikeAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.utils.MyScrollView;
import com.torvavex.douyin.utils.PullVideoView;
import com.torvavex.douyin.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.xiaoshipin.common.widget.beautysetting.utils.VideoUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CuckooGoodDetailActivity extends CuckooBaseActivity implements ITXLivePlayListener {

    /**
     * Overlay built with the same video path as the player; its onPullClick and onShutDown
     * callbacks close the page or stop the video.
     */
    private PullVideoView chatView;

    /**
     * Taken from inside chatView rather than the activity layout, so video renders in the overlay;
     * onDestroy releases it.
     */
    private TXCloudVideoView txCloudVideoView;


    //视频播放
    private TXLivePlayer mLivePlayer;


    private Banner banner;
    /**
     * Banner image URLs; its size is also the total shown in the "current/total" counter text.
     */
    private List<String> list_path = new ArrayList<>();
    /**
     * Six fixed strings handed to the two-column "guess you like" grid adapter.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Five fixed strings handed to the horizontal recommend list adapter.
     */
    private List<String> recommandlist = new ArrayList<>();
    private RecyclerView rv_youlike_list;//猜你喜欢商品
    private RecyclerView rv_recommand;//精品推荐
    private CuckooTabYouLikeAdapter cuckooTabYouLikeAdapter;//猜你喜欢
    private CuckooGoodRecommendAdapter goodRecommendAdapter;//精品热推
    private View titleLine;
    private LinearLayout title;
    private TextView tvBannerText;
    private LinearLayout top;
    /**
     * iv_back, iv_share and iv_shoppingcar belong to the title bar and fade in with it, while the
     * _default icons fade out the other way.
     */
    private ImageView iv_back, iv_share, iv_shoppingcar, ivReturnTop, iv_good_title, ivGuessYouLike;
    private TextView tvBaobei, tvSaidan, tvDetail, tvLike;
    private MyScrollView scrollView;
    private TextView tvGuessYouLike;
    private TextView tvHasBegin;
    private TextView tvGoodDetail;
    private TextView tvGoodPrice;
    private View titleLine1;
    private ImageView iv_back_default, iv_share_default, iv_shoppingcar_default;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_detail;
    }


    /**
     * Order matters here: the lists are filled before their adapters are built, the player gets
     * its view and listener before startVideo, and all banner settings precede banner.start().
     */
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // Passing true lets content draw under a transparent status bar; titleLine below is sized
        // to the status bar height to make room for it.
        setTranslucentStatus(CuckooGoodDetailActivity.this, true);

        //猜你喜欢
        list.clear();
        // Each list is cleared before filling, so a second initView call does not duplicate
        // entries.
        list.add("23.4");
        list.add("27.4");
        list.add("29.6");
        list.add("13.4");
        list.add("23.4");
        list.add("23.4");

        //推荐
        recommandlist.clear();
        recommandlist.add("27.4");
        recommandlist.add("29.6");
        recommandlist.add("13.4");
        recommandlist.add("23.4");
        recommandlist.add("23.4");

        list_path.clear();

        // Four fixed banner images; with these the counter reads from 1/4 to 4/4.
        list_path.add("https://s10.mogucdn.com/mlcdn/c45406/170829_2ff92276gai6icg1jgfjidl0f7b00_778x440.jpg");
        list_path.add("https://s10.mogucdn.com/mlcdn/c45406/170831_479g0ifl6f2i313feb5ech46kek21_778x440.jpg");
        list_path.add("https://s10.mogucdn.com/mlcdn/c45406/170831_7gee6d620i774ec3l5bfh55cfaeab_778x440.jpg");
        list_path.add("https://s10.mogucdn.com/mlcdn/c45406/170829_59ia6fd99ghkdkd9603kblha21h5b_778x440.jpg");

        chatView = new PullVideoView(CuckooGoodDetailActivity.this, getIntent().getStringExtra("videopath"));

        // video_view is found in chatView, which was inflated with this activity as context.
        txCloudVideoView = (TXCloudVideoView) chatView.findViewById(R.id.video_view);
        rv_youlike_list = (RecyclerView) findViewById(R.id.rv_youlike_list);
        rv_recommand = (RecyclerView) findViewById(R.id.rv_recommend);
        // Two columns, so the six entries of list fill three rows.
        rv_youlike_list.setLayoutManager(new GridLayoutManager(VideoUtil.getContext(), 2));
        cuckooTabYouLikeAdapter = new CuckooTabYouLikeAdapter(list);
        rv_youlike_list.setAdapter(cuckooTabYouLikeAdapter);

        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(VideoUtil.getContext());
        mlinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommand.setLayoutManager(mlinearLayoutManager);
        goodRecommendAdapter = new CuckooGoodRecommendAdapter(recommandlist);
        rv_recommand.setAdapter(goodRecommendAdapter);

        mLivePlayer = new TXLivePlayer(this);
        // The player renders into the overlay's view; setPlayListener(this) routes play events to
        // onPlayEvent, including those from the first startVideo.
        mLivePlayer.setPlayerView(txCloudVideoView);
        //设置填充模式
        int mCurrentRenderMode = 0; // 0:FULL_FILL_SCREEN,铺满,1:ADJUST_RESOLUTION,适应
        mLivePlayer.setRenderMode(mCurrentRenderMode);
        mLivePlayer.setPlayListener(this);
        // Must follow the player's construction, since startVideo calls mLivePlayer directly;
        // chatView.show() then makes the overlay visible.
        startVideo();
        chatView.show();
        chatView.setOnItemClickListener(new PullVideoView.OnItemClickListener() {
            @Override
            public void onPullClick() {
                finish();
            }

            @Override
            public void onShutDown() {
                // Shutting the overlay stops playback but keeps the activity open; the null check
                // guards against the player being absent.
                if (mLivePlayer != null) {
                    mLivePlayer.stopPlay(true);
                }
                chatView.hide();
            }

        });


        //title
        title = (LinearLayout) findViewById(R.id.ll_title);
        tvBaobei = (TextView) findViewById(R.id.tv_baobei);
        tvSaidan = (TextView) findViewById(R.id.tv_saidan);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        tvLike = (TextView) findViewById(R.id.tv_like);
        tvHasBegin = (TextView) findViewById(R.id.tv_has_begin);
        tvGuessYouLike = (TextView) findViewById(R.id.tv_guess_you_like);
        tvGoodDetail = (TextView) findViewById(R.id.tv_good_detail_layout);
        ivReturnTop = (ImageView) findViewById(R.id.iv_return_top);


        iv_good_title = (ImageView) findViewById(R.id.iv_good_title);
        iv_back_default = (ImageView) findViewById(R.id.iv_back_default);
        iv_share_default = (ImageView) findViewById(R.id.iv_share_default);
        iv_shoppingcar_default = (ImageView) findViewById(R.id.iv_shoppingcar_default);
        ivGuessYouLike = (ImageView) findViewById(R.id.iv_guess_you_like);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_shoppingcar = (ImageView) findViewById(R.id.iv_shoppingcar);
        tvBannerText = (TextView) findViewById(R.id.tv_banner_text);


        tvGoodPrice = (TextView) findViewById(R.id.tv_good_price);

        //轮播
        banner = (Banner) findViewById(R.id.banner);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Banner calls this for each entry of list_path; the cast works because setImages
                // is given a List<String>.
                Glide.with(context).load(((String) path)).into(imageView);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Adding 1 makes the index count from 1, so index 0 of four images shows "1/4".
                tvBannerText.setText((position + 1) + "/" + list_path.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // mutate() gives this view its own drawable state so the alpha change does not reach other
        // views sharing the background. Everything in the title bar starts fully transparent until
        // scrolling fades it in.
        title.getBackground().mutate().setAlpha(0);
        iv_good_title.setAlpha(0);
        iv_back.setAlpha(0);
        iv_share.setAlpha(0);
        iv_shoppingcar.setAlpha(0);

        tvBaobei.setAlpha(0);
        tvSaidan.setAlpha(0);
        tvDetail.setAlpha(0);
        tvLike.setAlpha(0);


        top = (LinearLayout) findViewById(R.id.ll_title_top);
        titleLine = findViewById(R.id.v_title_line);
        scrollView = (MyScrollView) findViewById(R.id.sv_content);

        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform has no status_bar_height dimen the id is 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        int statusbarHeight1 = getResources().getDimensionPixelSize(resourceId);
        // A full-width spacer exactly as tall as the status bar, e.g. 72 px when the dimen
        // resolves to 72 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight1); //number is value in px
        titleLine.setLayoutParams(params);


        scrollView.setOnScrollistener(new MyScrollView.OnScrollistener() {
            @Override
            public void onScroll(int oldy, int scrolly) {
                // Each scroll reports the previous and current y so changeAphla can tell scroll
                // direction.
                changeAphla(oldy, scrolly);

            }
        });

        // The default icons are the visible controls while the title bar is transparent;
        // changeAphla fades them out as the title appears.
        iv_back_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CuckooGoodDetailActivity.this.finish();
            }
        });

        iv_share_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share and cart only show a toast here.
                ToastUtil.showShortToast(getString(R.string.share));
            }
        });
        iv_shoppingcar_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShortToast(getString(R.string.shoppingcar));
            }
        });

        tvBaobei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four tabs are reset before the tapped one is highlighted, so exactly one
                // shows colorTextG4; the scroll that follows calls changeAphla, which recolours
                // the tabs by position.
                setTextDefault();
                tvBaobei.setTextColor(getResources().getColor(R.color.colorTextG4));
                moveTobaodei();

            }
        });
        tvSaidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextDefault();
                tvSaidan.setTextColor(getResources().getColor(R.color.colorTextG4));
                moveToSaiDan();

            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextDefault();
                tvDetail.setTextColor(getResources().getColor(R.color.colorTextG4));
                moveToGoodDetail();
            }
        });
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextDefault();
                tvLike.setTextColor(getResources().getColor(R.color.colorTextG4));
                moveToYouLike();

            }
        });

        ivGuessYouLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same target as moveToYouLike: the top of tvGuessYouLike plus the dp2px(190)
                // offset, posted 100 ms later.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, tvGuessYouLike.getTop() + DisplayUtils.dp2px(190));
                    }
                }, 100);

            }
        });

        ivReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls at once, unlike the tab jumps, which are posted with a delay.
                scrollView.smoothScrollTo(0, 0);
            }
        });

        //设置图片集合
        banner.setImages(list_path);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * The first tab's section starts at the top of the scroll view, so it scrolls to y 0.
     */
    private void moveTobaodei() {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 100);
    }

    private void moveToSaiDan() {

        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Target is tvHasBegin's top plus dp2px(190); e.g. a top of 1200 and an offset of
                // 570 gives 1770. changeAphla uses the same sum as this tab's range boundary.
                scrollView.smoothScrollTo(0, tvHasBegin.getTop() + DisplayUtils.dp2px(190));
            }
        }, 100);
    }

    private void moveToGoodDetail() {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same offset scheme as the other tabs, anchored at tvGoodDetail's top.
                scrollView.smoothScrollTo(0, tvGoodDetail.getTop() + DisplayUtils.dp2px(190));
            }
        }, 100);
    }

    private void moveToYouLike() {

        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Lands at the lower bound of changeAphla's last range, so the return-top button
                // replaces the guess-you-like button there.
                scrollView.smoothScrollTo(0, tvGuessYouLike.getTop() + DisplayUtils.dp2px(190));
            }
        }, 100);
    }

    /**
     * Puts all four tabs back to colorTextG2; callers then set one tab to colorTextG4.
     */
    private void setTextDefault() {
        tvBaobei.setTextColor(getResources().getColor(R.color.colorTextG2));
        tvSaidan.setTextColor(getResources().getColor(R.color.colorTextG2));
        tvDetail.setTextColor(getResources().getColor(R.color.colorTextG2));
        tvLike.setTextColor(getResources().getColor(R.color.colorTextG2));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is started once in initView; resuming continues from the paused position.
        if (mLivePlayer != null) {
            //继续播放
            mLivePlayer.resume();
        }
    }


    @Override
    public void onPlayEvent(int event, Bundle param) {

        // 播放结束（2006）时重新开始播放

        if (event == 2005) {

        } else if (event == 2003) {

        } else if (event == 2004) {

        } else if (event == 2006) {

            // startPlay is issued again with the intent's path, so the video loops for as long as
            // the page lives.
            startVideo();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }


    /**
     * 启动视频
     */
    public void startVideo() {
        // The path is read from the intent on each call; 4 is passed through as the play type
        // argument.
        mLivePlayer.startPlay(getIntent().getStringExtra("videopath"), 4);
    }

    /**
     * 停止视频
     */
    public void stopVideo() {
        // Stops the player and passes true to stopPlay, as onShutDown and onDestroy also do.
        mLivePlayer.stopPlay(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 销毁界面时，停止播放
        if (mLivePlayer != null) {
            // The player is stopped before its view is destroyed, so nothing renders into a
            // released view.
            mLivePlayer.stopPlay(true);
        }
        txCloudVideoView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLivePlayer != null) {
            // Playback is paused while the page is not in front, and onResume calls resume to
            // continue it.
            mLivePlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLivePlayer != null) {
            // onStop repeats the pause from onPause; the player is stopped only in onDestroy.
            mLivePlayer.pause();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No field here carries @BindView; every view in this class is looked up with findViewById
        // in initView.
        ButterKnife.bind(this);
    }

    private void changeAphla(int oldy, int scrolly) {
        // Tab ranges use thresholds A = tvHasBegin top, B = tvGoodDetail top and C =
        // tvGuessYouLike top, each plus dp2px(190). Tab 1 covers 0 ≤ y < A, tab 2 covers A < y ≤
        // B, tab 3 covers B < y < C, and tab 4 covers y ≥ C. With A = 1000, B = 2000 and C = 3000,
        // scrolly 1500 highlights tvSaidan.
        if (scrolly >= 0 && scrolly < tvHasBegin.getTop() + DisplayUtils.dp2px(190)) {
            ivGuessYouLike.setVisibility(View.VISIBLE);
            ivReturnTop.setVisibility(View.GONE);
            setTextDefault();
            tvBaobei.setTextColor(getResources().getColor(R.color.colorTextG4));
        } else if (scrolly > tvHasBegin.getTop() + DisplayUtils.dp2px(190) && scrolly <= tvGoodDetail.getTop() + DisplayUtils.dp2px(190)) {
            setTextDefault();
            tvSaidan.setTextColor(getResources().getColor(R.color.colorTextG4));
            ivGuessYouLike.setVisibility(View.VISIBLE);
            ivReturnTop.setVisibility(View.GONE);
        } else if (scrolly > tvGoodDetail.getTop() + DisplayUtils.dp2px(190) && scrolly < tvGuessYouLike.getTop() + DisplayUtils.dp2px(190)) {
            setTextDefault();
            tvDetail.setTextColor(getResources().getColor(R.color.colorTextG4));
            ivGuessYouLike.setVisibility(View.VISIBLE);
            ivReturnTop.setVisibility(View.GONE);
        } else if (scrolly >= tvGuessYouLike.getTop() + DisplayUtils.dp2px(190)) {
            setTextDefault();
            tvLike.setTextColor(getResources().getColor(R.color.colorTextG4));
            // Only in the last range is the guess-you-like jump hidden and the return-to-top
            // button shown.
            ivGuessYouLike.setVisibility(View.GONE);
            ivReturnTop.setVisibility(View.VISIBLE);
        }
        // Heights are measured sizes, so they read 0 until the views have been laid out.
        int titleHeight = title.getMeasuredHeight();
        int bannerHeight = top.getMeasuredHeight();
        int[] location = new int[2];
        top.getLocationInWindow(location);
        // Window y of the top container; it goes negative as that container scrolls above the
        // window's top edge.
        int bannerLocationY = location[1];

        if (bannerLocationY >= 0) {
            // While the container's top is still on screen the title bar is reset to fully
            // transparent and the default icons to fully opaque.
            title.getBackground().mutate().setAlpha(0);
            iv_good_title.setAlpha(0);
            tvBaobei.setAlpha(0);
            tvSaidan.setAlpha(0);
            tvDetail.setAlpha(0);
            tvLike.setAlpha(0);
            iv_back_default.setAlpha(255);
            iv_share_default.setAlpha(255);
            iv_shoppingcar_default.setAlpha(255);
            iv_back.setAlpha(0);
            iv_share.setAlpha(0);
            iv_shoppingcar.setAlpha(0);
        }

        // 标题栏在滚动过程中按横幅位置渐变显示
        if (bannerLocationY < titleHeight && bannerLocationY >= -(bannerHeight - titleHeight)) {
            // Alpha grows with how far the container has moved, scaled over bannerHeight −
            // titleHeight. With a banner 600 px tall and a title 150 px tall, y = −225 gives 225 /
            // 450 × 255 = 127. For y between 0 and titleHeight this block runs after the reset
            // above and overrides it.
            int alpha = (int) ((Math.abs(bannerLocationY) * 1.0) / (bannerHeight - titleHeight * 1.0) * 255);

            // Both branches set the same alpha values; neither runs when scrolly equals oldy, so
            // an unchanged position leaves the bar as it was.
            if (scrolly > oldy) {
                title.getBackground().mutate().setAlpha(alpha);
                iv_good_title.setAlpha(alpha);
                // View.setAlpha on the tab TextViews takes a float from 0 to 1, hence the
                // division; e.g. 127 becomes about 0.5.
                tvBaobei.setAlpha(alpha / 255f);
                tvSaidan.setAlpha(alpha / 255f);
                tvDetail.setAlpha(alpha / 255f);
                tvLike.setAlpha(alpha / 255f);
                iv_back.setAlpha(alpha);
                iv_share.setAlpha(alpha);
                iv_shoppingcar.setAlpha(alpha);
                // The default icons get the complement, so the two icon sets cross-fade: at 127
                // the title icons are 127 and the defaults 128.
                iv_back_default.setAlpha(255 - alpha);
                iv_share_default.setAlpha(255 - alpha);
                iv_shoppingcar_default.setAlpha(255 - alpha);
            } else if (scrolly < oldy) {
                title.getBackground().mutate().setAlpha(alpha);
                tvBaobei.setAlpha(alpha / 255f);
                tvSaidan.setAlpha(alpha / 255f);
                tvDetail.setAlpha(alpha / 255f);
                tvLike.setAlpha(alpha / 255f);
                iv_back.setAlpha(alpha);
                iv_share.setAlpha(alpha);
                iv_shoppingcar.setAlpha(alpha);
                iv_good_title.setAlpha(alpha);
                iv_back_default.setAlpha(255 - alpha);
                iv_share_default.setAlpha(255 - alpha);
                iv_shoppingcar_default.setAlpha(255 - alpha);
            }

        }


        if (bannerLocationY < -(bannerHeight - titleHeight)) {
            // Once the container has moved past the fade range the title bar is fully opaque: 255
            // for the int alphas, 1 for the tab views' float alpha.
            title.getBackground().mutate().setAlpha(255);
            iv_good_title.setAlpha(255);
            tvBaobei.setAlpha(1);
            tvSaidan.setAlpha(1);
            tvDetail.setAlpha(1);
            tvLike.setAlpha(1);
            iv_back.setAlpha(255);
            iv_share.setAlpha(255);
            iv_shoppingcar.setAlpha(255);
            iv_back_default.setAlpha(0);
            iv_share_default.setAlpha(0);
            iv_shoppingcar_default.setAlpha(0);
        }
    }


    /**
     * 设置状态透明
     *
     * @param activity
     * @param on
     */
    public void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        // From Lollipop on, the on flag is not read: the translucent flags are cleared and the
        // layout is extended under the status bar. The bar is then drawn by the window and set to
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            win.clearFlags(bits);
            win.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);

        }
        // Covers only KitKat before Lollipop, where on adds or removes FLAG_TRANSLUCENT_STATUS;
        // below KitKat the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);

        }
    }
}
