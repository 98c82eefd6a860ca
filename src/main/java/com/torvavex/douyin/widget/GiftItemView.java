/*
 * Shows one gift banner (sender avatar and name, gift name and icon, and a running count) and
 * merges repeated gifts into it from a pending queue. Once startHandel runs, a timed task calls
 * onRunTask every 1000 ms. If no gift is on screen, onRunTask takes the head of the queue and
 * shows it with a slide-in. Otherwise it only takes the head when that message has the same gift
 * id as the one shown, and adds one to the count. Each count change restarts a 5-second timer, and
 * when that timer fires the banner hides and tells onAnimatorListener that the gift disappeared.
 */
package com.torvavex.douyin.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.utils.BGTimedTaskManage;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 礼物列表item
 */
public class GiftItemView extends LinearLayout implements BGTimedTaskManage.BGTimeTaskRunnable {
    private CircleImageView avatar;
    private ImageView giftIv;
    private TextView name, giftName, giftNumTv;
    private CustomLiveGiftMsg gift;
    private int giftNum = 1;
    private BGTimedTaskManage bgTimedTaskManage;
    /**
     * Pending messages in arrival order, filled by addGift and drained from index 0 by onRunTask.
     */
    private List<CustomLiveGiftMsg> list = new ArrayList<CustomLiveGiftMsg>();
    /**
     * Holds at most one message, the one on screen, because onRunTask only adds to it while it is
     * empty; the hide runnable clears it, which frees the slot for the next queued gift.
     */
    private List<CustomLiveGiftMsg> giftshowlist = new ArrayList<CustomLiveGiftMsg>();
    private boolean isShow = false;
    private OnAnimatorListener onAnimatorListener;
    private View convertView;

    Handler handler = new Handler();
    /**
     * Runs 5000 ms after the latest addNum, because addNum removes any pending post before posting
     * it again, so a steady stream of merged gifts keeps the banner up.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //结束后删除
            isShow = false;
            giftNum = 0;
            Log.d("lydis", "gift:" + gift.getInfo().getNum());
            if (onAnimatorListener != null) {
                // The listener is told before giftshowlist is cleared and the view hidden, so it
                // still receives the gift that was on screen.
                onAnimatorListener.onGiftDisappear(gift);
            }
            giftshowlist.clear();
            setVisibility(View.INVISIBLE);
        }
    };

    /**
     * 礼物显示动画
     * */
    public interface OnAnimatorListener {
        void onAnimationEnd(CustomLiveGiftMsg gift);
        void onAnimationStart(Animator animation);
        void onGiftDisappear(CustomLiveGiftMsg gift);
    }

    public GiftItemView(Context context) {
        this(context, null);
    }

    public GiftItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTask();
        init();
    }

    private void initTask() {
        bgTimedTaskManage = new BGTimedTaskManage();
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addGift(CustomLiveGiftMsg gift) {
        list.add(gift);
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(INVISIBLE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        convertView = LayoutInflater.from(CuckooApplication.context()).inflate(R.layout.item_gift_message, null, false);
        avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
        giftIv = (ImageView) convertView.findViewById(R.id.gift_type);
        name = (TextView) convertView.findViewById(R.id.name);
        giftName = (TextView) convertView.findViewById(R.id.gift_name);
        giftNumTv = (TextView) convertView.findViewById(R.id.gift_num);
        addView(convertView);
    }

    public void setGift(CustomLiveGiftMsg gift) {
        this.gift = gift;
        refreshView();
    }

    //缩放动画
    public void scaleView(View view, long mDuration) {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 2, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 2, 1);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        mAnimatorSet.play(scaleY).with(scaleX);
        mAnimatorSet.start();
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationEnd(gift);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationStart(animation);
                }
            }
        });
    }

    /**
     * Does nothing until setGift has supplied a message. It takes the starting count from the
     * message, fills the labels and images, and slides the row in. The avatar is only loaded when
     * the sender has a non-empty picture address.
     */
    public void refreshView() {
        if (gift == null) {
            return;
        }
        giftNum = gift.getInfo().getNum();
        if (!TextUtils.isEmpty(gift.getSender().getHeadpic()))
            GlideUtils.loadNetImgToView(gift.getSender().getHeadpic(), avatar);
        name.setText(gift.getSender().getNickname());
        giftName.setText(gift.getInfo().getDesc());
        giftNumTv.setText("x" + gift.getInfo().getNum());
        GlideUtils.loadNetImgToView(gift.getInfo().getIcon(), giftIv);

        TransAnima(convertView);
    }

    /**
     * Example: a gift arrives with num 3; setGift shows x3 and addNum(0) keeps 3. A later same-id
     * message calls addNum(1), which shows x4 and writes 4 back into the shown message, so the
     * disappear callback sees the merged total.
     */
    public void addNum(int num) {
        giftNum += num;
        giftNumTv.setText("x" + giftNum);

        giftName.setText(gift.getInfo().getDesc());
        GlideUtils.loadNetImgToView(gift.getInfo().getIcon(), giftIv);
        name.setText(gift.getSender().getNickname());
        gift.getInfo().setNum(giftNum);
        scaleView(giftNumTv, 200L);

        handler.removeCallbacks(runnable);
        if (!isShow()) {
            show();
        }
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Slides the inflated row in from 230 dp left of its resting place to 0 over 800 ms.
     */
    private void TransAnima(View view) {
        ObjectAnimator mShowAnima = ObjectAnimator.ofFloat(view, "translationX", -ConvertUtils.dp2px(230), 0);
        mShowAnima.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        mShowAnima.setDuration(800).start();
    }

    public void show() {
        isShow = true;
        setVisibility(View.VISIBLE);
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Trace: the queue holds gifts with ids A, A, B. Tick 1 shows A. Tick 2 merges the second A.
     * Tick 3 returns without removing B, because B does not match the shown gift, so B waits at
     * the head until the hide runnable empties giftshowlist.
     */
    @Override
    public void onRunTask() {
        if (list.size() == 0) {
            return;
        }
        if (giftshowlist.size() == 0) {
            giftshowlist.add(list.get(0));
            list.remove(0);
            setGift(giftshowlist.get(0));
            addNum(0);
        } else {
            if (list.get(0).getInfo().getGift_id() != gift.getInfo().getGift_id()) {
                return;
            }
            addNum(1);
            list.remove(0);
        }
    }

    /**
     * Ticks onRunTask every 1000 ms.
     */
    public void startHandel() {
        bgTimedTaskManage.setTime(1000);
        bgTimedTaskManage.setTimeTaskRunnable(this);
        bgTimedTaskManage.startRunnable(true);
    }

    /**
     * Also removes the inflated row, so the banner has no content afterwards.
     */
    public void stopHandel() {
        removeAllViews();
        if (bgTimedTaskManage != null) {
            bgTimedTaskManage.stopRunnable();
        }
    }

    public void setOnAnimatorListener(OnAnimatorListener onAnimatorListener) {
        this.onAnimatorListener = onAnimatorListener;
    }
}
