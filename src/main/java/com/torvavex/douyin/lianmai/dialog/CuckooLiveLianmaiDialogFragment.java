/*
 * Shows a full-screen dialog anchored to the bottom with a transparent background, telling the
 * user that someone requests a link-mic session. It shows the requester's avatar and nickname,
 * plus reject and accept buttons. onCreate inflates the layout, binds the four view fields through
 * ButterKnife, adjusts the window and then calls initView. Either button closes the dialog and
 * then passes the choice to the PusherOnClickListener registered through setPusherOnClickListener.
 */
package com.torvavex.douyin.lianmai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 收到连麦请求的dialog
 */

public class CuckooLiveLianmaiDialogFragment extends Dialog {
  private Context context;
  /**
   * Receives the reject or accept choice; it must be set before the user taps a button, because
   * both click handlers call it without a check.
   */
  private PusherOnClickListener pusherOnClickListener;
  /**
   * Supplies the avatar and nickname; it must be non-null by the time onCreate runs, since
   * initView reads it directly.
   */
  private UserInfoBean userInfoBean;

  @BindView(R.id.lianmai_rec_headpic_civ)
  CircleImageView headPicIv;
  @BindView(R.id.lianmai_rec_nickname_tv)
  TextView nickNameTv;
  @BindView(R.id.lianmai_rec_regect_iv)
  ImageView regectTv;
  @BindView(R.id.lianmai_rec_accept_iv)
  ImageView acceptTv;

  public CuckooLiveLianmaiDialogFragment(Context context, UserInfoBean userInfoBean) {
    super(context);
    this.userInfoBean = userInfoBean;
    this.context = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.fragment_live_lianmai_rec_dialog);
    // Binding has to follow setContentView, because the views are looked up in the inflated
    // layout; initView relies on these fields being filled.
    ButterKnife.bind(this);
    Window dialogWindow = this.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.gravity = Gravity.BOTTOM;
    // 以下这两句是为了保证按钮可以水平满屏
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    dialogWindow.setAttributes(lp);
    // A color value of 0 is fully transparent, so only the layout's own drawing shows over the
    // window area.
    dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    initView();
  }

  private void initView() {
    GlideUtils.loadNetImgToView(userInfoBean.getHeadpic(), headPicIv);
    // Example: nickname "A" yields "A请求与你连麦···".
    nickNameTv.setText(userInfoBean.getNickname() + "请求与你连麦···");

    regectTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The dialog closes before the choice is reported, so the listener always sees it already
        // dismissed.
        dismiss();
        pusherOnClickListener.onRegectClickListener();
      }
    });
    acceptTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        pusherOnClickListener.onAcceptClickListener();
      }
    });
  }

  public void setPusherOnClickListener(PusherOnClickListener pusherOnClickListener) {
    this.pusherOnClickListener = pusherOnClickListener;
  }

  /**
   * Callback for the two buttons; one of its methods fires per tap.
   */
  public interface PusherOnClickListener {
    void onRegectClickListener();

    void onAcceptClickListener();
  }

}
