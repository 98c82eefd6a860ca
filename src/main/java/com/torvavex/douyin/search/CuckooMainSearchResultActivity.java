/*
 * Shows search results for one keyword on three swipeable pages: video, user and live. Each page
 * is a fragment created from the keyword passed in the launching intent under "key". initView does
 * all the wiring: it fills the search box, creates the three fragments and the pager adapter,
 * builds a tab strip whose tabs switch the pager, and binds the strip to the pager. A keyword
 * submitted from the search box is pushed into the three stored fragment references instead of
 * rebuilding the pages.
 */
package com.torvavex.douyin.search;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooViewPageAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.search.fragment.DiscoverLiveSearchFragment;
import com.torvavex.douyin.search.fragment.DiscoverUserSearchFragment;
import com.torvavex.douyin.search.fragment.DiscoverVideoSearchFragment;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.ScaleTransitionPagerTitleView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Registered in initView as the root layout's layout-change listener, which is why it implements
 * View.OnLayoutChangeListener.
 */
public class CuckooMainSearchResultActivity extends CuckooBaseActivity implements View.OnLayoutChangeListener {


    @BindView(R.id.iv_goback)
    TextView ivGoback;
    @BindView(R.id.customSearchKey)
    EditText customSearchKey;
    @BindView(R.id.tab_page_indicator)
    MagicIndicator tabPageIndicator;
    @BindView(R.id.viewpager)
    QMUIViewPager mviewpager;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private CuckooViewPageAdapter mFragAdapter;
    /**
     * The three pages are kept as typed fields so the search box can hand each one a new keyword
     * directly, without going through the adapter.
     */
    private DiscoverVideoSearchFragment videoFragment;
    private DiscoverUserSearchFragment userFragment;
    private DiscoverLiveSearchFragment liveFragment;
    /**
     * Zero until initView runs, then screenHeight / 3 by integer division: a 1920 px screen gives
     * 640, and a 2000 px screen gives 666.
     */
    private int keyHeight = 0;//软件盘弹起后所占高度阀值
    private int screenHeight = 0;
    /**
     * Starts as the intent's "key" extra, then takes whatever text the box holds each time the
     * search action fires, even when that text is empty.
     */
    private String skey = "";

    /**
     * In this class it changes only through tab clicks or setCurPager; swiping leaves it
     * unchanged, so it can differ from mviewpager's current item.
     */
    private int curPager = 0;//当前位置

    @Override
    protected void onResume() {
        super.onResume();

    }

    public int getCurPager() {
        return curPager;
    }

    public void setCurPager(int curPager) {
        this.curPager = curPager;
    }


    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_search_result;
    }




    public void setPage(int index){

    }

    @Override
    protected void initView() {

        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        // getStringExtra returns null when the intent has no "key" extra, and that null then
        // reaches the box and all three fragment factories.
        skey = getIntent().getStringExtra("key");
        customSearchKey.setText(skey);
        // The listener reads the fragment fields only when the user submits, and by then the lines
        // further down in this method have already assigned them.
        customSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Other IME actions, such as done or next, pass through without touching the
                // keyword.
                if(i ==EditorInfo.IME_ACTION_SEARCH){

                    skey = customSearchKey.getText().toString();

                    // An empty box only shows a toast: skey is already "" at this point, but the
                    // three pages keep the keyword they had before.
                    if(TextUtils.isEmpty(skey)){
                        ToastUtil.showShortToast(getString(R.string.keyword_can_not_empty));
                        return false;
                    }else{
                        // Each result page takes the new keyword; the pager is not rebuilt.
                        videoFragment.setKeyWord(skey);
                        userFragment.setKeyWord(skey);
                        liveFragment.setKeyWord(skey);

                    }

                }
                // Returning false in every case tells the framework the action was not consumed,
                // so its default handling still runs.
                return false;
            }
        });
        //获取屏幕高度
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        //阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;
        //添加layout大小发生改变监听器
        findViewById(R.id.root_layout).addOnLayoutChangeListener(this);
        // Fragments must stay in the same order as mTitles (0 video, 1 user, 2 live), because a
        // tab's index is also used as the pager index.
        mFragments = new ArrayList<>();
        videoFragment =  DiscoverVideoSearchFragment.newInstance(skey);
        mFragments.add(videoFragment);
        userFragment = DiscoverUserSearchFragment.newInstance(skey);
        mFragments.add(userFragment);
        liveFragment = DiscoverLiveSearchFragment.newInstance(skey);
        mFragments.add(liveFragment);
        mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.tab_video));
        mTitles.add(getString(R.string.jp_tab_user));
        mTitles.add(getString(R.string.jp_tab_live));
        // The pages are handed to this activity's support fragment manager through the adapter,
        // which also receives the titles.
        mFragAdapter = new CuckooViewPageAdapter(getSupportFragmentManager(), mFragments);
        mFragAdapter.setListTitle(mTitles);
        mviewpager.setAdapter(mFragAdapter);


        //导航栏配置
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator builds one tab per entry in mTitles, and clicking a tab sets the pager
        // page directly.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard yields zero tabs rather than a crash if the navigator asks before
                // mTitles is filled.
                return mTitles == null?0:mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each call creates a fresh title view for that index, gray when unselected and
                // black when selected.
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(mTitles.get(index).toString());
                colorTransitionPagerTitleView.setTextSize(UIUtil.dip2px(CuckooMainSearchResultActivity.this,8));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both steps are needed: switching the pager alone would leave curPager at
                        // its old value.
                        mviewpager.setCurrentItem(index);
                        setCurPager(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A zero line height keeps the indicator object but draws no underline, so the
                // selected tab stands out only through its title view.
                indicator.setLineHeight(0);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                if(index==0){
                    return 6;
                }else if(index==1){
                    return 1.2f;
                }
                return 1;
            }
        });

        tabPageIndicator.setNavigator(commonNavigator);
        // After binding, the strip follows pager scrolls and selections, so swiping also moves the
        // highlighted tab.
        ViewPagerHelper.bind(tabPageIndicator,mviewpager);
        // The screen opens on the video page, index 0.
        mviewpager.setCurrentItem(0);
        // Keeps up to three pages on each side alive, so all result pages stay loaded.
        mviewpager.setOffscreenPageLimit(3);
        // The back control just finishes this activity, returning to whatever launched it.
        ivGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Joins the entries with "#" between them and none at the end: ["cat","dog","sun"] gives
     * "cat#dog#sun", one item gives just that item, and an empty or null list gives "". A null
     * entry appears as the text "null".
     */
    public String getSearchRecordString(List<String> searchList){
        String searchRecord = "";
        if(searchList != null){
            for(int i = 0;i<searchList.size();i++){
                if(i == searchList.size()-1){
                    searchRecord += searchList.get(i);
                }else{
                    searchRecord += searchList.get(i)+"#";
                }
            }
        }else {
            return "";
        }
        return searchRecord;
    }

    @Override
    protected void initData() {

    }


    /**
     * Called for each layout change of the root layout once initView has registered this activity;
     * the old and new bounds arrive as separate arguments.
     */
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }



}
