package com.torvavex.douyin.ui.liveview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;

public class RoomLiveBottomView extends RelativeLayout implements View.OnClickListener {

    //底部menu
    private RelativeLayout rl_chat;
    private ImageView iv_gift;
    private RelativeLayout rl_live_shop;
    private ImageView live_to_share_iv;
    private RelativeLayout rl_private;
    private ImageView iv_live_link_mic;
    private ImageView iv_close;
    private ImageView iv_live_more_menu;
    private TextView unreadMsgTv;

    private OnClickCallback onClickCallback;



    private CountDownTimer cantSayTimmer = null;
    private long lastTime=0;

    public RoomLiveBottomView(Context context) {
        super(context);
        init(context);
    }

    public RoomLiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomLiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 设置成员的状态
     *
     * @param status
     */
    public void setUserStatus(int status) {
        if (status == 1) {
            iv_gift.setVisibility(GONE);
            live_to_share_iv.setVisibility(GONE);
            iv_live_more_menu.setVisibility(VISIBLE);
        } else if (status == 2) {
            iv_gift.setVisibility(GONE);
            live_to_share_iv.setVisibility(GONE);
            iv_live_more_menu.setVisibility(VISIBLE);
        } else {
            iv_gift.setVisibility(GONE);
            live_to_share_iv.setVisibility(GONE);
            iv_live_more_menu.setVisibility(VISIBLE);
        }
    }

    /**
     * 是否是回看
     */
    public void setIsPlayBack(){
        iv_live_link_mic.setVisibility(GONE);
        iv_live_more_menu.setVisibility(GONE);
        rl_chat.setVisibility(GONE);
        rl_private.setVisibility(GONE);
        iv_gift.setVisibility(GONE);
    }

    /**
     * 初始化view /加载布局获取ID
     *
     * @param context
     */
    public void init(Context context) {
        //初始化布局
        View view = inflate(context, R.layout.view_room_live_bottom, null);
        //添加布局
        this.addView(view);

        rl_chat = findViewById(R.id.rl_chat);
        iv_gift = findViewById(R.id.iv_gift);
        unreadMsgTv = findViewById(R.id.un_read_msg_tv);

        //初始化子view的Ui
        rl_chat.setOnClickListener(this);
        iv_gift.setOnClickListener(this);

        rl_live_shop = findViewById(R.id.rl_live_shop);
        rl_live_shop.setOnClickListener(this);
        live_to_share_iv = findViewById(R.id.live_to_share_iv);
        live_to_share_iv.setOnClickListener(this);
        findViewById(R.id.live_to_chat_iv).setOnClickListener(this);


        rl_private = findViewById(R.id.rl_private);

        iv_live_link_mic = findViewById(R.id.iv_live_link_mic);
        iv_live_link_mic.setOnClickListener(this);

        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);


        iv_live_more_menu = findViewById(R.id.iv_live_more_menu);
        iv_live_more_menu.setOnClickListener(this);
    }


    /**
     * 外部传参句柄
     *
     * @param onClickCallback
     */
    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_live_shop:
                if (onClickCallback != null) {
                    onClickCallback.onClickLiveShop();
                }
                break;


            case R.id.iv_close:
                if (onClickCallback != null) {
                    onClickCallback.onClickClose();
                }
                break;
            case R.id.iv_gift://礼物
                clickGift(view);
                break;
            case R.id.rl_chat://聊天
                if (lastTime>0){
                    ToastUtils.showShort("禁言中，剩余"+lastTime/1000+"秒");
                    return;
                }
                clickChat(view);
                break;

            case R.id.live_to_chat_iv:
                if (onClickCallback != null) {
                    onClickCallback.onClickLiveLatter();
                }
                break;

            case R.id.iv_live_link_mic:
                if (onClickCallback != null) {
                    onClickCallback.onClickLianmai();
                }
                break;


            case R.id.live_to_share_iv:
                if (onClickCallback != null) {
                    onClickCallback.onClickLiveShare();
                }
                break;


            case R.id.iv_live_more_menu:
                if (onClickCallback != null) {
                    onClickCallback.onClickLiveMoreMenu();
                }
                break;

        }
    }

    private void clickGift(View view) {
        if (onClickCallback != null) {
            onClickCallback.onClickShowGiftDialog(view);
        }
    }

    /**
     * 禁言
     * @param banTime
     */
    public void setBanned(int banTime){
        setCantSayTimmerTask(banTime);
    }

    /**
     * 禁言结束监听
     */
    public void setBannedFinish(){
       lastTime=0;
    }

    /**
     * 禁言倒计时，banTime 单位为秒
     */
    private void setCantSayTimmerTask(int banTime) {
        if (cantSayTimmer == null) {
            cantSayTimmer = new CountDownTimer(banTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    lastTime=millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    Log.e("enterLiveRoom", "finish");

                    cantSayTimmer.cancel();
                    cantSayTimmer = null;
                    lastTime=0;
                    onClickCallback.onBannedFinishListener();

                }
            };
            cantSayTimmer.start();
        }
    }

    private void clickChat(View view) {
        if (onClickCallback != null) {
            onClickCallback.onClickShowInput(view);
        }
    }


    public void setUnReadMsgTv(int count) {
        if (count > 99) {
            unreadMsgTv.setVisibility(VISIBLE);
            unreadMsgTv.setText("99+");
        } else if (count == 0) {
            unreadMsgTv.setVisibility(GONE);
        } else {
            unreadMsgTv.setVisibility(VISIBLE);
            unreadMsgTv.setText(count + "");
        }
    }

    public void setIsShop(String isLive) {

    }

    public interface OnClickCallback {
        //点击聊天
        void onClickShowInput(View view);

        //点击礼物
        void onClickShowGiftDialog(View view);

        //点击分享
        void onClickLiveShare();

        //点击连麦
        void onClickLianmai();

        void onClickLiveLatter();

        //点击菜单
        void onClickLiveMoreMenu();

        //关闭
        void onClickClose();

        void onClickLiveShop();

        void onBannedFinishListener();

    }
}
