/*
 * Shows a full-screen dialog to a viewer when a live broadcast ends. The constructor stores the
 * context, the end-of-live message and the server's end data, and initView fills in the host
 * avatar, nickname, viewer count, goods count and diamond total from whichever of the last two is
 * non-null. The close and back-home controls both go through onClick to the ToMainListener, which
 * must be set with setToMainListener before either can be tapped. onStart sizes and styles the
 * window each time the dialog starts.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.JsonRequestLiveEndViewer;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/*
 * 直播结束 弹框
 * */
@SuppressLint("ValidFragment")
public class LiveAudienceEndDialog extends CuckooBaseDialogFragment implements View.OnClickListener {
    private TextView looksNumTv;
    private TextView live_end_zan_num_tv;
    private TextView live_end_order_num;
    /**
     * Has no default; the owner sets it after construction, and onClick calls it without a null
     * check.
     */
    private ToMainListener toMainListener;
    private Context context;
    private CustomLiveMsg msg;
    private UserInfoBean sender;
    private JsonRequestLiveEndViewer.DataBean data;


    /**
     * The three values are only stored here and read in initView; msg and data may each be null.
     */
    public LiveAudienceEndDialog(Context context, CustomLiveMsg msg, JsonRequestLiveEndViewer.DataBean data) {
        this.context = context;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        CircleImageView liveEndCircleimage = (CircleImageView) view.findViewById(R.id.live_end_circleimage);
        TextView liveEndNickname = (TextView) view.findViewById(R.id.live_end_nickname);
        looksNumTv = (TextView) view.findViewById(R.id.live_end_looks_num_tv);
        live_end_zan_num_tv = view.findViewById(R.id.live_end_zan_num_tv);
        live_end_order_num = view.findViewById(R.id.live_end_order_num);

        // Both controls get this fragment as listener, so taps on them reach onClick below.
        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.back_home_page).setOnClickListener(this);

        // data supplies the goods count and the diamond total; when it is null these two views
        // keep their layout text.
        if (data != null) {
            live_end_order_num.setText(data.getGoods_number());
            live_end_zan_num_tv.setText(data.getTotal_diamonds());
        }

        // A non-null msg must carry both an info and a sender, since both are dereferenced
        // directly: info for the viewer count, sender for the avatar and nickname.
        if (msg != null) {
            CustomLiveMsg.InfoModel info = msg.getInfo();
            sender = msg.getSender();
            // Appending "" turns show_num into its string form before display.
            looksNumTv.setText(info.getShow_num() + "");
            GlideUtils.loadHeadImgToView(sender.getHeadpic(), liveEndCircleimage);
            liveEndNickname.setText(sender.getNickname());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audience_live_end;
    }

    @Override
    public void onStart() {
        // By onStart the dialog window exists, so getDialog and getWindow can be used here.
        // MATCH_PARENT in both directions with a transparent background lets the layout cover the
        // whole screen, and setCancelable(false) blocks back-press and outside-touch dismissal,
        // leaving the listener buttons as the way out.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        super.onClick(v);
        // close and back_home_page fall through to the same callback; share_live_tv goes to the
        // share callback.
        switch (v.getId()) {
            case R.id.close:
            case R.id.back_home_page:
                toMainListener.onToMainListener();
                break;
            case R.id.share_live_tv:
                toMainListener.onToShareListener();
                break;
        }
    }


    public void setToMainListener(ToMainListener toMainListener) {
        this.toMainListener = toMainListener;

    }

    /**
     * Implemented by the owner of the dialog: one callback to return to the main page, one to
     * share.
     */
    public interface ToMainListener {
        void onToMainListener();

        void onToShareListener();
    }


}
