/*
 * Shows queued live-chat messages one at a time as a row that slides in from the right, pauses,
 * then slides out to the left. addBarrageMsg only appends to a list. startBarrageHandel starts a
 * 1000 ms task whose onRunTask shows the list head, but only while nowGiftCount is 0. The head is
 * removed when its slide-out ends, so list index 0 always matches the row on screen.
 * stopBarrageHandel removes the rows, resets the flag and stops the timer, but keeps queued
 * messages.
 */
package com.torvavex.douyin.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.utils.BGTimedTaskManage;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐条播放弹幕动画的控件
 **/
public class BarrAgeView extends LinearLayout implements BGTimedTaskManage.BGTimeTaskRunnable{


    private BGTimedTaskManage bgTimedTaskManage;
    /**
     * Pending messages in arrival order; index 0 is the one on screen or the next to show.
     */
    private List<CustomLiveMsg> list ;
    //代表当前直播显示弹幕的对象数量
    private int nowGiftCount = 0;

    public BarrAgeView(Context context) {
        super(context);

        list = new ArrayList<>();
        init();

    }

    public BarrAgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        list = new ArrayList<>();
        init();
    }

    public BarrAgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        list = new ArrayList<>();
        init();
    }


    private void init() {
        bgTimedTaskManage = new BGTimedTaskManage();
    }

    /**
     *  添加弹幕
     * @param customLiveMsg
     */
    public void addBarrageMsg(CustomLiveMsg customLiveMsg){
        Log.e("barrage","有弹幕被添加了");
        // Queuing alone shows nothing until startBarrageHandel has started the timer.
        list.add(customLiveMsg);
    }

    /**
     * Setting nowGiftCount to 1 first makes later ticks skip while this row animates. Each row
     * lasts about 3.8 s (2000 ms in, 1300 ms pause, 500 ms out), so several ticks pass between
     * messages.
     */
    public void showEnterAnimation(CustomLiveMsg customLiveMsg){

        //首先给一个礼物的数量
        nowGiftCount = 1;

        // Inflated without a parent; the addView call below attaches it.
        View giftAnimationView = View.inflate(getContext(), R.layout.item_live_audience_enter_animation, null);
        TextView tv_user_nickname = giftAnimationView.findViewById(R.id.tv_user_nickname);
        TextView tv_msg = giftAnimationView.findViewById(R.id.tv_msg);
        CircleImageView iv_avatar = giftAnimationView.findViewById(R.id.iv_avatar);
        // Precondition: getSender() must return a sender for every queued message.
        tv_user_nickname.setText(customLiveMsg.getSender().getNickname()+": ");
        tv_msg.setText(customLiveMsg.getMsg());

        if (!TextUtils.isEmpty(customLiveMsg.getSender().getHeadpic())){
            GlideUtils.loadNetImgToView(customLiveMsg.getSender().getHeadpic(),iv_avatar);
        }

        this.addView(giftAnimationView);
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(giftAnimationView, "translationX", ScreenUtils.getScreenWidth(), 0);
        inAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                giftAnimationView.postDelayed(() -> {
                    ObjectAnimator outAnimator = ObjectAnimator.ofFloat(giftAnimationView, "translationX", 0, -ScreenUtils.getScreenWidth());
                    outAnimator.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // If the row was already detached, for example by stopBarrageHandel's
                            // removeAllViews, it returns early. The list head and counter are then
                            // left untouched.
                            if (giftAnimationView.getParent() != BarrAgeView.this) {
                                return;
                            }
                            removeView(giftAnimationView);
                            if (list != null && list.size() > 0){
                                // Drops the message that was just shown, relying on it still being
                                // at index 0.
                                list.remove(0);
                            }
                            // Clearing the flag lets the next tick show the following message.
                            nowGiftCount = 0;

                        }
                    });
                    outAnimator.setDuration(500).start();
                }, 1300);
            }
        });
        inAnimator.setDuration(2000).start();

    }


    public void startBarrageHandel(){
        bgTimedTaskManage.setTime(1000);
        bgTimedTaskManage.setTimeTaskRunnable(this);
        bgTimedTaskManage.startRunnable(true);
    }

    @Override
    public void onRunTask() {
        if (list.size() == 0){
             return;
        }
        // A value of 1 means a row is still animating.
        if (nowGiftCount == 1){
            return;
        }
        showEnterAnimation(list.get(0));
    }

    public void stopBarrageHandel(){
        // The queue is not cleared, so after a restart the pending messages resume from the same
        // head.
        removeAllViews();
        nowGiftCount = 0;
        if (bgTimedTaskManage!=null){
            bgTimedTaskManage.stopRunnable();
        }

    }


}
