/*
 * A gift-sending panel for a live room. It has a pager of gift pages with dot indicators, a list
 * for choosing the count, the user's coin balance, a recharge entry and a send button. Building
 * the view inflates its layout, wires the listeners and starts three requests with the user's
 * token: the count options, the gift list and the user info. Callers supply the selected gift
 * through refreshGiftSelectStatus and hintSendBtn, and the room through setLid and setLiveUid.
 * clickSend posts the gift id, count and room, then hands the parsed reply to
 * SendGiftViewCallback. For gifts whose is_much flag is 1, the send button also shows an overlay
 * for sending again, with a one-second countdown.
 */
package com.torvavex.douyin.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooGiftListPageAdapter;
import com.torvavex.douyin.adapter.GiftCountAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.LiveSendGiftBackBean;
import com.torvavex.douyin.bean.UserInfoModel;
import com.torvavex.douyin.dialog.LiveChargeDialog;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooLiveGiftModel;
import com.torvavex.douyin.model.GiftNumListModel;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 送礼物
 */
public class LiveSendGiftView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private LinearLayout llpoint, ll_count_list, ll_gift, ll_bag, ll_point_bag;
    private TextView btn_send, tv_diamonds, tv_count;
    private CuckooGiftListPageAdapter mAdapterGift;
    private QMUIViewPager vpg_content, vpg_content_bag;
    private View ll_send_gift_all, ll_send_gift_bag;
    /**
     * Index of the page whose indicator dot is currently enabled.
     */
    private int lastPosition;
    private int lastPositionBag = 0;
    private LiveSendGiftView.SendGiftViewCallback mCallback;
    private String liveUid, lid;

    /* 背包 */
    private boolean isMyGift;

    private long mCountDownNumber = 50;

    /**
     * Count sent with each gift, kept as the string of the chosen count option; it stays "1" until
     * an option is picked.
     */
    private String num = "1" ;

    private int mClickNumber = 0;
    private static final long DURATION_COUNT = 100;
    /**
     * Seconds left on the overlay for sending again; every send or overlay tap resets it to 5.
     */
    private int mShowGiftSendOutTime = 5;

    private static final long DURATION_CONTINUE = 5000L;

    private FragmentActivity mActivity;
    /* 可连续送礼的表现 */
    private View mSendGiftLl;
    private RelativeLayout mSendGiftLian;
    private RecyclerView count_list;
    private Handler mHandler = new Handler();
    private GiftCountAdapter giftCountAdapter;
    /**
     * Stays 0 until refreshGiftSelectStatus is called, and clickSend refuses any id that is 0 or
     * below.
     */
    private int selectGiftId;
    /**
     * Copied from the selected gift's is_much flag; only the value 1 turns on the overlay for
     * sending again.
     */
    private int isCanLianSend = 0;
    /**
     * This list object is shared with giftCountAdapter, so requestGiftNum refills it in place
     * rather than replacing it.
     */
    private List<GiftNumListModel.DataBean> gifuNumData =  new ArrayList<>();


    public void setCallback(LiveSendGiftView.SendGiftViewCallback callback) {
        mCallback = callback;
    }

    public LiveSendGiftView(Context context) {
        super(context);
        init(context);
    }

    public LiveSendGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSendGiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        this.context = context;
        addView(inflate(context, R.layout.view_live_send_gift, null));
        ll_send_gift_all = findViewById(R.id.ll_send_gift_all);
        ll_send_gift_bag = findViewById(R.id.ll_send_gift_bag);
        ll_send_gift_bag.setVisibility(View.GONE);
        vpg_content = (QMUIViewPager) findViewById(R.id.vpg_content);
        vpg_content_bag = (QMUIViewPager) findViewById(R.id.vpg_content_bag);
        count_list = (RecyclerView) findViewById(R.id.count_list);
        ll_count_list = (LinearLayout) findViewById(R.id.ll_count_list);
        ll_gift = (LinearLayout) findViewById(R.id.ll_gift);
        ll_bag = (LinearLayout) findViewById(R.id.ll_bag);
        ll_bag.setVisibility(View.GONE);
        llpoint = (LinearLayout) findViewById(R.id.ll_point);
        ll_point_bag = (LinearLayout) findViewById(R.id.ll_point_bag);
        tv_diamonds = (TextView) findViewById(R.id.tv_diamonds);
        btn_send = (TextView) findViewById(R.id.tv_send);
        tv_count = (TextView) findViewById(R.id.tv_count);

        mSendGiftLl = findViewById(R.id.ll_send_gift_all);
        mSendGiftLian = findViewById(R.id.view_continue_send);

        // Raises the overlay above its siblings so it covers the normal send area while it is
        // visible.
        mSendGiftLian.bringToFront();
        // Each tap sends again and puts the countdown back to 5. The ticking runnable reads this
        // same field, so the overlay stays up for 5 seconds after the last tap.
        mSendGiftLian.setOnClickListener(v -> {
            this.clickSend();
            //点一次送礼就至为5
            mShowGiftSendOutTime = 5;
            TextView countDown = mSendGiftLian.findViewById(R.id.tv_count_down_number);
            countDown.setText(String.valueOf(mShowGiftSendOutTime));

        });

        // Must come before requestGiftNum, because that request's callback notifies
        // giftCountAdapter, which is created here.
        initChoiseCount();

        //充值
        findViewById(R.id.rechange_money_tv).setOnClickListener(v -> {
            // Requires setActivity to have been called, since both the dialog and its fragment
            // manager come from mActivity.
            LiveChargeDialog dialog = new LiveChargeDialog(mActivity);
            dialog.show(mActivity.getSupportFragmentManager(), "LiveChargeDialog");

        });

        // register runs initSlidingView, which creates mAdapterGift; requestData reads it, so this
        // call has to come before requestData.
        register();
        requestGiftNum();
        requestData();
        getUserData();
    }

    private void requestGiftNum() {
        CuckooApiUtils.requestGiftNumList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGiftNumList",response.body());
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String datas = resultUtils.getResult(response.body());
                // The body is only parsed when the result helper returns data. The whole body is
                // then read as GiftNumListModel, and its data list replaces the shared option
                // list.
                if (datas != null) {
                    // Json 解析
                    GiftNumListModel giftNumListModel = JSON.parseObject(response.body(),GiftNumListModel.class);
                    gifuNumData.clear();
                    gifuNumData.addAll(giftNumListModel.getData());
                    giftCountAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows "x 1" by default and hides the option list. The count button toggles the list, sliding
     * count_list out when the list is visible and in when it is not.
     */
    private void initChoiseCount() {
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_count.setText("x 1");
        ll_count_list.setVisibility(INVISIBLE);
        count_list.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        giftCountAdapter = new GiftCountAdapter(getContext(),gifuNumData);
        count_list.setAdapter(giftCountAdapter);
        giftCountAdapter.setOnItemClickListener(this);
        findViewById(R.id.click_count).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( ll_count_list.getVisibility() == VISIBLE ) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.pp_bottom_out);
                    count_list.startAnimation(animation);
                    ll_count_list.setVisibility(INVISIBLE);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.pp_bottom_in);
                    count_list.startAnimation(animation);
                    ll_count_list.setVisibility(VISIBLE);
                }
            }
        });
    }

    private void register() {
        initSlidingView();
        btn_send.setOnClickListener(v -> {
            // Trace for a gift that allows repeated sends: the press sets the countdown to 5 and
            // shows the overlay. Ticks at 1, 2, 3 and 4 seconds show 4, 3, 2 and 1. The tick at 5
            // seconds sees 1 and restores the normal layout.
            if ( isCanLianSend == 1 ) {
                mShowGiftSendOutTime = 5;
                mSendGiftLian.setVisibility(View.VISIBLE);
                TextView countDown = mSendGiftLian.findViewById(R.id.tv_count_down_number);
                countDown.setText(String.valueOf(mShowGiftSendOutTime));

                if (TextUtils.isEmpty(String.valueOf(selectGiftId))) {
                    return;
                }

                if (mHandler == null) return;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mShowGiftSendOutTime == 1) {

                            //恢复送礼物的布局
                            recoverySendGiftBtnLayout();
                            
                            // Nothing is posted again on this branch, so the one-second chain ends
                            // here.
                            mHandler.removeCallbacks(this);
                        } else {
                            // Posts itself again before lowering the count, so the next tick is
                            // queued on each pass that does not end the chain.
                            mHandler.postDelayed(this,1000);
                            TextView countDown = mSendGiftLian.findViewById(R.id.tv_count_down_number);
                            mShowGiftSendOutTime-- ;
                            countDown.setText(String.valueOf(mShowGiftSendOutTime));
                        }
                    }
                },1000);

                clickSend();

            } else {
                clickSend();
            }
        });

        ll_gift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBuyGift();
            }
        });

        // The bag tab only closes the count list if it is open.
        ll_bag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( ll_count_list.getVisibility() == VISIBLE ) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.pp_bottom_out);
                    count_list.startAnimation(animation);
                    ll_count_list.setVisibility(INVISIBLE);
                }
            }
        });
    }

    /**
     * Switches the tab styling to the purchasable gifts, shows their pager and hides the bag
     * pager.
     */
    private void selectBuyGift() {
        ((TextView) findViewById(R.id.tv_my_gift)).setTextColor(Color.parseColor("#A79FAE"));
        ((TextView) findViewById(R.id.tv_buy_gift)).setTextColor(getResources().getColor(R.color.white));
        findViewById(R.id.view_my_gift_underline).setVisibility(View.GONE);
        findViewById(R.id.view_buy_gift_underline).setVisibility(View.VISIBLE);
        ll_send_gift_all.setVisibility(View.VISIBLE);
        ll_send_gift_bag.setVisibility(View.GONE);
        isMyGift = false;
    }

    private void initSlidingView() {
        mAdapterGift = new CuckooGiftListPageAdapter(context);

        //设置适配器
        vpg_content.setAdapter(mAdapterGift);
        vpg_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                llpoint.getChildAt(lastPosition).setEnabled(false);
                llpoint.getChildAt(position).setEnabled(true);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * A null model keeps the previous flag. In either case the overlay is hidden and the normal
     * send area returns.
     */
    public void hintSendBtn(CuckooLiveGiftModel model) {
        if ( model != null)
            isCanLianSend = model.getIs_much();
        recoverySendGiftBtnLayout();
    }

    private void recoverySendGiftBtnLayout() {
        TextView countDown = mSendGiftLian.findViewById(R.id.tv_count_down_number);
        countDown.setText("");
        mSendGiftLian.setVisibility(View.GONE);
        mSendGiftLl.setVisibility(View.VISIBLE);
        //恢复时间为初始
        mShowGiftSendOutTime = 5;
    }

    private void resetCountDownNumber() {
        mCountDownNumber = 50;
    }

    /**
     * Only fetches the list when the adapter is empty; later calls just redraw the pages already
     * loaded.
     */
    public void requestData() {
        if (mAdapterGift.getCount() <= 0) {
            CuckooApiUtils.requestGetGiftList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("requestGetGiftList",response.body());
                    CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                    String datas = resultUtils.getResult(response.body());
                    if (datas != null) {
                        List<CuckooLiveGiftModel> list = JSON.parseArray(datas, CuckooLiveGiftModel.class);
                        //代表成功
                        setDataGift(list);

                        // Example: 3 pages add 3 disabled 8-by-8 pixel dots, each after the first
                        // with a 20 pixel left margin. The first dot is then enabled to match page
                        // 0.
                        for (int i = 0; i < mAdapterGift.getCount(); i++) {
                            // 小圆点
                            View point = new View(context);
                            point.setBackgroundResource(R.drawable.point_selector);
                            int width = 8;
                            int height = 8;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                            if (i != 0) {
                                params.leftMargin = 20;// 点之间的距离
                            }
                            point.setEnabled(false);
                            llpoint.addView(point, params);
                        }
                        lastPosition = 0;
                        if (llpoint.getChildAt(0) != null) {
                            llpoint.getChildAt(0).setEnabled(true);
                        }
                    }
                }
            });
        } else {
            mAdapterGift.notifyDataSetChanged();
        }
    }

    public void getUserData() {
        CuckooApiUtils.requestUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserInfo",response.body());
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String datas = resultUtils.getResult(response.body());
                // Copies the level name, level image and coins into the cached user bean and saves
                // it locally, so other screens see the new balance; the coins are also shown here.
                if (datas != null) {
                    UserInfoModel userInfoModel = JSON.parseObject(datas, UserInfoModel.class);
                    UserInfoBean bean = CuckooModelUtils.getUserInfoModel();
                    bean.setLevel_name(userInfoModel.getLevel_name());
                    bean.setLevel_img(userInfoModel.getLevel_img());
                    bean.setCoin(userInfoModel.getCoin());
                    // 保存本地
                    SaveData.getInstance().saveData(bean);
                    tv_diamonds.setText("" + userInfoModel.getCoin());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Gives the adapter the new list, then tells the pager that its pages changed.
     */
    public void setDataGift(List<CuckooLiveGiftModel> list) {
        mAdapterGift.updateData(list);
        vpg_content.getAdapter().notifyDataSetChanged();
    }

    /**
     * Stores the id that clickSend will post and lets the adapter mark that gift as selected.
     */
    public void refreshGiftSelectStatus(int id) {
        selectGiftId = id;
        mAdapterGift.refreshGiftSelectStatus(id);
    }

    /**
     * Shows a short toast asking the user to choose a gift when none is selected. Otherwise it
     * posts the token, lid, liveUid, gift id and count. The callback only fires when the result
     * helper returns data, and it receives the whole body parsed as LiveSendGiftBackBean.
     */
    private void clickSend() {
        int id = selectGiftId;
        if (id <= 0) {
            ToastUtil.showShortToast("请选择礼物");
            return;
        }
        CuckooApiUtils.requestSendGift(CuckooModelUtils.getUserInfoModel().getToken(), lid, liveUid, id, num, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String datas = resultUtils.getResult(response.body());
                if (datas != null) {
                    LiveSendGiftBackBean liveSendGiftBackBean = LiveSendGiftBackBean.objectFromData(response.body());
                    if (mCallback != null) {
                        mCallback.onSendGiftSuccess(liveSendGiftBackBean);
                    }
                }
            }
        });
    }

    public interface SendGiftViewCallback {
        void onSendGiftSuccess(LiveSendGiftBackBean bean);
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public void setActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        tv_count.setText("x " + gifuNumData.get(position).getNum());
        num = gifuNumData.get(position).getNum();
        giftCountAdapter.setSelect(position);
        ll_count_list.setVisibility(INVISIBLE);
    }
}
