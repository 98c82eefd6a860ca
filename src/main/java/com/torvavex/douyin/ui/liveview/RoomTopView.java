/*
 * Drives the top overlay of a live room. It inflates a layout, wires its controls to itself, and
 * turns taps into calls on one OnClickCallback that the host sets. The host feeds in room data
 * through setters such as nickname, avatar, counts and the viewer list. The viewer list is a
 * single ArrayList that the avatar adapter also reads, so each change to it is followed by
 * notifyDataSetChanged. setLiveUserId decides whether the current user is the streamer; for the
 * streamer it starts a one-second timer that reposts itself until stopLiveTimer or detachment,
 * while the barrage started in init runs until onDestroy.
 */
package com.torvavex.douyin.ui.liveview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.AvatarAdaper;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.BarrAgeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the click listener for every wired child view and as the item-click listener for the
 * avatar list, so every tap is routed through one of two methods.
 */
public class RoomTopView extends RelativeLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    private TextView moneyTv;

    private  BarrAgeView barrageView;

    private CircleImageView iv_live_emcee_nickname;
    private TextView tv_live_emcee_name;
    private TextView tv_live_nums;
    private TextView tv_live_follow;
    private ImageView iv_close;
    private LinearLayout ll_switch_camera;
    private LinearLayout ll_switch_light;
    private RecyclerView acatarRv;
    private AvatarAdaper avatarAdaper;

    /**
     * Backing list handed to the avatar adapter in init; it is changed in place and never
     * reassigned, so the adapter always sees the same instance.
     */
    List<CuckooUserListInfoBean> userList=new ArrayList<>();

    private RelativeLayout rl_user_1, rl_user_2, rl_live_more_user_list;
    private CircleImageView iv_user_1, iv_user_2;
    private ImageView iv_admin_1,iv_admin_2;

    private LinearLayout live_top_time_rl;
    private TextView live_top_time_tv,live_top_guard;
    private LinearLayout ll_more_live;

    private String liveUserId;

    private Context context;

    private OnClickCallback onClickCallback;

    /**
     * Seconds counted since the timer started; stopLiveTimer resets it to 0.
     */
    private int liveTime = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    private Handler timeHandler = new Handler();
    /**
     * Null means no timer is running; startLiveTimer relies on this to avoid posting a second
     * runnable.
     */
    private LiveTimeRunnable mLiveRunnable;
    private ImageView iv_live_light;
    /**
     * Mirrors the flash icon state; it can only become true while isBackCamera is true.
     */
    private boolean isOpenLight = false;
    private boolean isBackCamera=false;


    public RoomTopView(Context context) {
        super(context);
        init(context);
    }

    public RoomTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        // Inflating with a null root and then adding the result makes the layout a child of this
        // view, so the findViewById calls below search that inflated tree.
        addView(inflate(context, R.layout.view_room_live_top, null));
        moneyTv = findViewById(R.id.live_top_money_tv);
        moneyTv.setOnClickListener(this);

        barrageView=findViewById(R.id.barrage_view);

        iv_live_emcee_nickname = findViewById(R.id.iv_live_emcee_nickname);
        tv_live_emcee_name = findViewById(R.id.tv_live_emcee_name);
        tv_live_nums = findViewById(R.id.tv_live_nums);
        tv_live_follow = findViewById(R.id.tv_live_follow);
        acatarRv = findViewById(R.id.live_top_avatar_rv);
        iv_close = findViewById(R.id.iv_close);
        iv_live_emcee_nickname.setOnClickListener(this);
        tv_live_follow.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        initUserListView(context);

        rl_user_1 = findViewById(R.id.rl_user_1);
        rl_user_1.setOnClickListener(this);
        rl_user_2 = findViewById(R.id.rl_user_2);
        rl_user_2.setOnClickListener(this);
        rl_live_more_user_list = findViewById(R.id.rl_live_more_user_list);
        rl_live_more_user_list.setOnClickListener(this);

        iv_user_1 = findViewById(R.id.iv_user_1);
        iv_user_2 = findViewById(R.id.iv_user_2);

        iv_admin_1 = findViewById(R.id.iv_admin_1);
        iv_admin_2 = findViewById(R.id.iv_admin_2);

        live_top_time_rl = findViewById(R.id.live_top_time_rl);
        live_top_time_tv = findViewById(R.id.live_top_time_tv);

        ll_switch_camera = findViewById(R.id.ll_switch_camera);
        ll_switch_camera.setOnClickListener(this);
        iv_live_light = findViewById(R.id.iv_live_light);
        ll_switch_light = findViewById(R.id.ll_switch_light);
        ll_switch_light.setOnClickListener(this);

        findViewById(R.id.ll_live_top_guard).setOnClickListener(this);
        live_top_guard = findViewById(R.id.live_top_guard);

        // Horizontal avatar row whose adapter reads userList directly, so list edits appear after
        // a notify call.
        acatarRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
         avatarAdaper=new AvatarAdaper(userList);
         acatarRv.setAdapter(avatarAdaper);
         avatarAdaper.setOnItemClickListener(this);

         // The barrage starts scrolling as soon as the view is built, and onDestroy is the only
         // place that stops it.
         barrageView.startBarrageHandel();

        ll_more_live = findViewById(R.id.ll_more_live);
        ll_more_live.setOnClickListener(this);

        tv_live_nums.setOnClickListener(this);

    }


    private void initUserListView(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    }

    /***
     * 设置开启闪光灯图标
     */
    public void setIsBackCamera(boolean isBackCamera) {
        // Moving to the front camera forces the light state and icon to off, so the next toggle on
        // the back camera starts from off. No callback is fired for this reset.
        this.isBackCamera = isBackCamera;
        if (!isBackCamera) {
            isOpenLight = false;
            iv_live_light.setImageResource(R.mipmap.live_more_utils_light_unselect_icon);
        }
    }

    /***
     * 设置直播间当前人数
     */
    public void setLiveNum(String nums, String address) {
        if (TextUtils.isEmpty(address)) {
            tv_live_nums.setText(nums + getContext().getString(R.string.peoples_is_online));
        } else {
            tv_live_nums.setText(nums + getContext().getString(R.string.peoples_is_online));
        }
    }

    /***
     * 设置直播票数
     */
    public void setLiveMoney(String moneys) {
        // For moneys "250" the label reads 票:250.
        moneyTv.setText("票:" + moneys);
    }

    /***
     * 设置主播守护人数
     */
    public void setLiveGuard(int guardCount){
        // For guardCount 3 the label reads 守护:3人.
        live_top_guard.setText("守护:"+guardCount+"人");
    }

    /***
     * 设置昵称
     */
    public void setNickname(String nickname) {
        tv_live_emcee_name.setText(nickname);

    }

    /***
     * 设置头像
     */
    public void setAvatar(String avatarUrl) {
        GlideUtils.loadHeadImgToView(avatarUrl, iv_live_emcee_nickname);
    }

    public void setLiveUserId(String userId) {
        // The stored id is used later by clickFollow as the user to follow.
        this.liveUserId = userId;
        // Compares the logged-in user's uid with the room owner. For the streamer it hides the
        // time row and the more-live entry, shows the camera and light switches, and starts the
        // timer; for a viewer it shows the more-live entry.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(userId)) {
            live_top_time_rl.setVisibility(GONE);
            ll_switch_camera.setVisibility(VISIBLE);
            ll_switch_light.setVisibility(VISIBLE);
            ll_more_live.setVisibility(GONE);
            startLiveTimer();
        } else {
            ll_more_live.setVisibility(VISIBLE);
        }
    }

    /***
     * 设置关注按钮状态
     */
    public void setFollowBtnStatus(int X) {
        // X is a View visibility constant such as VISIBLE or GONE, passed straight through.
        tv_live_follow.setVisibility(X);
    }

    public void setOnClickCallback(OnClickCallback cb) {
        onClickCallback = cb;
    }

    @Override
    public void onClick(View v) {
        // Every callback case checks for null, so taps made before setOnClickCallback do nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                if (onClickCallback != null) {
                    onClickCallback.onClickCloseBtn();
                }
                break;
            case R.id.iv_live_emcee_nickname:
                if (onClickCallback != null) {
                    onClickCallback.onClickHeadAvatarBtn();
                }
                break;
            case R.id.tv_live_follow:
                clickFollow();
                break;
            // The viewer count and the user-slot views all lead to the same user-list action.
            case R.id.tv_live_nums:
            case R.id.rl_user_1:
            case R.id.rl_user_2:
            case R.id.rl_live_more_user_list:
                if(onClickCallback!=null){
                    onClickCallback.onClickUserListBtn();
                }
                break;
            case R.id.ll_more_live://更多操作
                if(onClickCallback!=null){
                    onClickCallback.onClickMoreLive();
                }
                break;

            case R.id.live_top_money_tv:
                if(onClickCallback!=null){
                    onClickCallback.onClickMoneyRankBtn();
                }
                break;
            case R.id.ll_live_top_guard:
                if(onClickCallback!=null){
                    onClickCallback.onClickGuard();
                }
                break;

            case R.id.ll_switch_camera:
                if(onClickCallback!=null){
                    onClickCallback.onClickSwitchCamera();
                }
                break;
            case R.id.ll_switch_light:
                // The flash can only be toggled on the back camera; otherwise a toast is shown and
                // the state is left unchanged.
                if(!isBackCamera){
                    ToastUtil.showShortToast("前摄像头使用状态下无法开启闪光灯");
                }else{
                    // The state is flipped and the icon updated before the callback, so the
                    // callback receives the state already on screen.
                    isOpenLight=!isOpenLight;
                    if(isOpenLight){
                        iv_live_light.setImageResource(R.mipmap.live_more_utils_light_select_icon);
                    }else{
                        iv_live_light.setImageResource(R.mipmap.live_more_utils_light_unselect_icon);
                    }
                    if(onClickCallback!=null){
                        onClickCallback.onClickLiveLight(isOpenLight);
                    }

                }

                break;
        }
    }

    private void clickFollow() {
        // The follow button is hidden before the request returns. Only success is handled: a toast
        // appears when the parsed result is non-null.
        setFollowBtnStatus(GONE);
        // Uses liveUserId from setLiveUserId and the logged-in user's token.
        CuckooApiUtils.requestFollowUser(liveUserId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    ToastUtil.showLongToast(getContext().getString(R.string.follow_success));
                }
            }
        });
    }


    /**
     * 设置直播间用户列表
     */
    public void setUserListData(List<CuckooUserListInfoBean> datas){
      // Clearing and refilling in place keeps the adapter's reference valid; a single notify then
      // redraws the row.
      userList.clear();
      userList.addAll(datas);
      avatarAdaper.notifyDataSetChanged();
    }

    /**
     * Fills two fixed avatar slots. With two or more users, slot 1 shows user 0 and slot 2 shows
     * user 1, and the more-users view appears only above two. With one user, only slot 2 is used.
     * With none, all are hidden. Admin badges are only switched on here, never off.
     */
    private void setUserListView() {
        if (userList.size() >= 2) {
            rl_user_1.setVisibility(VISIBLE);
            rl_user_2.setVisibility(VISIBLE);
            if (userList.size() == 2) {
                rl_live_more_user_list.setVisibility(GONE);
            } else {
                rl_live_more_user_list.setVisibility(VISIBLE);
            }

            GlideUtils.loadHeadImgToView(userList.get(0).getHeadpic(), iv_user_1);
            GlideUtils.loadHeadImgToView(userList.get(1).getHeadpic(), iv_user_2);

            if (userList.get(0).getIs_admin() == 1) {
                iv_admin_1.setVisibility(VISIBLE);
            }
            if (userList.get(1).getIs_admin() == 1) {
                iv_admin_2.setVisibility(VISIBLE);
            }
        } else if (userList.size() == 1) {
            rl_user_1.setVisibility(GONE);
            rl_user_2.setVisibility(VISIBLE);
            rl_live_more_user_list.setVisibility(GONE);
            GlideUtils.loadHeadImgToView(userList.get(0).getHeadpic(), iv_user_2);
            if (userList.get(0).getIs_admin() == 1) {
                iv_admin_2.setVisibility(VISIBLE);
            }
        } else if(userList.size()==0){
            rl_user_1.setVisibility(GONE);
            rl_user_2.setVisibility(GONE);
            rl_live_more_user_list.setVisibility(GONE);
        }

    }

    /**
     * 新用户加入进入直播间
     */
    public void insertUser(CuckooUserListInfoBean bean) {
        // A linear scan by uid ignores a user who is already listed, so repeated join events do
        // not add the same viewer twice. New users are appended at the end.
        for (int i = 0; i < userList.size(); i++) {
            if (bean.getUid().equals(userList.get(i).getUid())) {
                return;
            }
        }
        userList.add(bean);
        avatarAdaper.notifyDataSetChanged();
    }

    /**
     * 用户离开直播间
     */
    public void delUser(CuckooUserListInfoBean bean) {
        // Removing through the iterator avoids a ConcurrentModificationException and drops every
        // entry with a matching uid.
        Iterator<CuckooUserListInfoBean> it = userList.iterator();
        while (it.hasNext()) {
            CuckooUserListInfoBean inlist = it.next();
            Log.e("delUser 1", bean.getUid() + "===" + inlist.getUid());
            if (bean.getUid().equals(inlist.getUid())) {
                it.remove();
            }
        }
        avatarAdaper.notifyDataSetChanged();
    }

    /**
     * Not tied to detachment; the host must call this to stop the barrage.
     */
    public void onDestroy(){
        if(barrageView!=null){
            barrageView.stopBarrageHandel();
        }
    }

    public void addInRoomMsg(CustomLiveMsg msg){
        barrageView.addBarrageMsg(msg);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(onClickCallback!=null){
            // The adapter shares userList, so the clicked position indexes it directly.
            onClickCallback.onClickUserAvatarBtn(userList.get(position).getUid());
        }
    }

    /**
     * 设置管理员展示
     */
    public void setAdmin(String uid,String isAdmin){
        // Mirrors the slot mapping of setUserListView. With one user, the badge is slot 2; with
        // two or more, user 0 maps to slot 1 and user 1 to slot 2. "1" shows a badge, any other
        // value including null hides it, and users past index 1 are ignored.
        if(userList.size()==0){
            return;
        }

        if (userList.size() == 1) {
            if (userList.get(0).getUid().equals(uid)) {
                if ("1".equals(isAdmin)) {
                    iv_admin_2.setVisibility(VISIBLE);
                } else {
                    iv_admin_2.setVisibility(GONE);
                }
            }
        }

        if (userList.size() >= 2) {
            if (userList.get(0).getUid().equals(uid)) {
                if ("1".equals(isAdmin)) {
                    iv_admin_1.setVisibility(VISIBLE);
                } else {
                    iv_admin_1.setVisibility(GONE);
                }
            }

            if (userList.get(1).getUid().equals(uid)) {
                if ("1".equals(isAdmin)) {
                    iv_admin_2.setVisibility(VISIBLE);
                } else {
                    iv_admin_2.setVisibility(GONE);
                }
            }

        }

    }

    public void startLiveTimer() {
        // Only one runnable is posted while the timer runs, and the first tick comes after one
        // second.
        if (mLiveRunnable == null) {
            mLiveRunnable = new LiveTimeRunnable();
            timeHandler.postDelayed(mLiveRunnable, 1000);
        }
    }

    public void stopLiveTimer() {
        // Clearing the field after removing callbacks lets a later startLiveTimer start again from
        // zero.
        timeHandler.removeCallbacks(mLiveRunnable);
        mLiveRunnable = null;
        liveTime = 0;
    }


    private class LiveTimeRunnable implements Runnable {

        @Override
        public void run() {
            // Each run adds a second, formats the time, and reposts itself; the delay counts from
            // the end of each run, so ticks can drift slightly.
            liveTime = liveTime + 1;
            getTime(liveTime);
            timeHandler.postDelayed(this, 1000);
        }
    }

    //设置计时
    private void getTime(int time) {
        String hh, mm, ss;
        // Worked example: time 3725 gives h=1, m=2, s=5 and "1:02:05"; time 65 gives h=0 and
        // "00:01:05". Hours are not zero-padded once above zero.
        int h = (time / 60) / 60;
        int m = (time / 60) % 60;
        int s = time % 60;
        if (m < 10) {
            mm = "0" + String.valueOf(m);
        } else {
            mm = String.valueOf(m);
        }
        if (s < 10) {
            ss = "0" + String.valueOf(s);
        } else {
            ss = String.valueOf(s);
        }
        // Declared final so the anonymous Runnable can capture it. Posting through the Activity
        // requires this view's context to be an Activity, or the cast throws ClassCastException.
        final String finalTimer;
        if (h > 0) {
            finalTimer = String.valueOf(h) + ":" + mm + ":" + ss;
        } else {
            finalTimer = "00:" + mm + ":" + ss;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                live_top_time_tv.setText("直播时长 " + finalTimer);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach keeps the handler from ticking for a view that is no longer on
        // screen; the barrage is not stopped here.
        stopLiveTimer();
    }

    /**
     * Host-side actions for the overlay's taps; every call made from this view is guarded by a
     * null check.
     */
    public interface OnClickCallback {

        void onClickUserListBtn();

        void onClickHeadAvatarBtn();

        void onClickCloseBtn();

        /**
         * Receives the uid of the avatar that was tapped in the horizontal row.
         */
        void onClickUserAvatarBtn(String uid);

        void onClickMoreLive();

        void onClickMoneyRankBtn();

        void onClickGuard();

        void onClickSwitchCamera();

        /**
         * isOpen is the new flash state after the toggle, and it already matches the icon.
         */
        void onClickLiveLight(boolean isOpen);
    }


}
