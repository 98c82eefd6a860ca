/*
 * Shows the host a full-screen summary that cannot be cancelled when a broadcast ends. initView
 * finds its views by id, fills the duration, viewer, like and order figures from the
 * JsonRequestLiveEndPush.DataBean, and shows the logged-in user's avatar and nickname. The share,
 * back-home and close views send taps to onClick, which forwards them to ToMainListener, so
 * setToMainListener must be called before the user can tap. getTime formats a count of seconds for
 * display.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.CuckooLiveListBean;
import com.torvavex.douyin.bean.JsonRequestLiveEndPush;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 主播端显示直播结束界面
 */
@SuppressLint("ValidFragment")
public class LivePusherEndDialog extends CuckooBaseDialogFragment implements View.OnClickListener {
    private Context context;
    private TextView liveTime;
    private TextView looksNumTv;
    private TextView zanNumTv;
    private TextView live_end_order_peoples;
    private TextView live_end_order_num;
    private CuckooLiveListBean model;
    private ToMainListener toMainListener;
    private JsonRequestLiveEndPush.DataBean endLiveBean;

    /**
     * endLiveBean must be non-null by the time initView reads it.
     */
    public LivePusherEndDialog(Context context, JsonRequestLiveEndPush.DataBean endLiveBean) {
        this.context = context;
        this.endLiveBean = endLiveBean;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        CircleImageView avatarView = (CircleImageView) view.findViewById(R.id.live_end_circleimage);
        TextView nicknameTv = (TextView) view.findViewById(R.id.live_end_nickname);
        liveTime = (TextView) view.findViewById(R.id.live_end_live_time_tv);
        looksNumTv = (TextView) view.findViewById(R.id.live_end_looks_num_tv);
        zanNumTv = (TextView) view.findViewById(R.id.live_end_zan_num_tv);
        // These three views are wired by hand with this class as listener rather than through the
        // ButterKnife binding.
        view.findViewById(R.id.share_live_tv).setOnClickListener(this);
        view.findViewById(R.id.back_home_page).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
        live_end_order_peoples = view.findViewById(R.id.live_end_order_peoples);
        live_end_order_num = view.findViewById(R.id.live_end_order_num);
        // live_time is a count of seconds that getTime turns into a clock string.
        liveTime.setText("直播时长 " + getTime(endLiveBean.getLive_time()));
        looksNumTv.setText(endLiveBean.getShow_num() + "");
        zanNumTv.setText(endLiveBean.getVote_number() + "");
        live_end_order_peoples.setText(endLiveBean.getOrderno_number());
        live_end_order_num.setText(endLiveBean.getGoods_number());

        // The avatar and nickname come from the logged-in user model, not from the end-of-live
        // bean.
        GlideUtils.loadHeadImgToView(CuckooModelUtils.getUserInfoModel().getHeadpic(), avatarView);
        nicknameTv.setText(CuckooModelUtils.getUserInfoModel().getNickname());
    }

    /**
     * Splits the seconds into hours, minutes within the hour (quarterSum) and seconds within the
     * minute (minClock). Minutes and seconds are padded to two digits.
     */
    private String getTime(int time) {
        String showTime = "";
        int minuteSum = time / 60;
        int hourclock = minuteSum / 60;
        int quarterSum = minuteSum % 60;
        int minClock = time % 60;
        //00:00:00
        if (quarterSum < 10){
            showTime +="0"+String.valueOf(quarterSum);
        }else{
            showTime +=String.valueOf(quarterSum);
        }
        if (minClock < 10){
            showTime +=":0"+String.valueOf(minClock);
        }else{
            showTime +=":"+String.valueOf(minClock);
        }
        // Hours are not padded, and zero hours prints "00". For example, 3725 gives "1:02:05", 125
        // gives "00:02:05" and 36000 gives "10:00:00".
        if (hourclock>0){
            showTime = hourclock+":"+showTime;
        } else {
            showTime = "00:"+showTime;
        }
        return showTime;

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Both dimensions fill the screen, and the transparent background leaves only the layout's
        // own drawing visible.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = width;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Back presses and outside touches no longer close the dialog; leaving goes through the
        // listener.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pusher_live_end;
    }

    /**
     * Back-home and close share one action; share has its own.
     */
    @Override
    @OnClick
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.share_live_tv:
                toMainListener.onToShareListener();
                break;
            case R.id.back_home_page:
            case R.id.close:
                toMainListener.onToMainListener();
                break;
        }
    }

    /**
     * Must be set before the dialog is shown, since onClick calls it without a check.
     */
    public void setToMainListener(ToMainListener toMainListener) {
        this.toMainListener = toMainListener;
    }

    public interface ToMainListener {
        void onToMainListener();

        void onToShareListener();
    }
}
