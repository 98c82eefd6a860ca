/*
 * Builds the action menu for one user in a live room. initView chooses which entries appear
 * (admin, kick, mute, report) by comparing the logged-in uid with the host uid and the target uid
 * in the UserCenterInfoBean. onClick passes the chosen entry to the MenuClickListener and closes
 * the dialog. The admin entry's label, written in initView, is read back in onClick to choose
 * between set and cancel, so the two must agree. Both fields are filled only by the two-argument
 * constructor, and onStart sizes the window each time the dialog starts.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TDevice;

/**
 * 直播更多操作dialog
 */
@SuppressLint("ValidFragment")
public class LiveMoreOperationDilog extends CuckooBaseDialogFragment {

    /**
     * Filled by LiveMoreOperationDilog_ViewBinding from the inflated layout and set back to null
     * by its unbind.
     */
    @BindView(R.id.menu_set_admin_tv)
    TextView adminTv;
    @BindView(R.id.menu_report_tv)
    TextView reportTv;
    @BindView(R.id.menu_go_out_tv)
    TextView goOutTv;
    @BindView(R.id.menu_banned_tv)
    TextView bannedTv;

    /**
     * The user this menu acts on; when it is null, initView closes the dialog before touching any
     * view.
     */
    private UserCenterInfoBean liveUserBean;
    /**
     * Gets exactly one call for each action tap; cancel calls nothing.
     */
    MenuClickListener menuClickListener;

    /**
     * Used when the system re-creates the dialog (after a rotation, say); it then closes, since
     * its listener and user are gone.
     */
    public LiveMoreOperationDilog() {
    }

    /**
     * Both arguments are stored as given; they are read only in initView and onClick.
     */
    public LiveMoreOperationDilog(MenuClickListener menuClickListener, UserCenterInfoBean liveUserBean) {
        this.menuClickListener = menuClickListener;
        this.liveUserBean = liveUserBean;
    }

    @Override
    public void initView(View view) {
        // dismissAllowingStateLoss lets the close go through even if the host has already saved
        // its instance state.
        if (liveUserBean == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Despite the names, these come from the target user's bean. getIsPhsher() holds the host's
        // uid as a string, and the admin flags are "1" when set.
        String hostUid = liveUserBean.getIsPhsher();   //主播id
        String isAdmin = liveUserBean.getIsAdmin();  // 当前操作用户是否是管理员
        String has_admin = liveUserBean.getHas_admin();  // 当前操作用户是否设置管理员

        // The logged-in user is the host when their uid string equals hostUid; only in this branch
        // can the admin entry become visible.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(hostUid)) {
            //自己是主播
            if (liveUserBean.getUid() == CuckooStringUtils.toInt(CuckooModelUtils.getUserInfoModel().getUid())) {
                //不能操作自己
                adminTv.setVisibility(View.GONE);
                goOutTv.setVisibility(View.GONE);
                bannedTv.setVisibility(View.GONE);
            } else {
                // The target is someone other than the host, so the host gets admin, kick and
                // mute.
                adminTv.setVisibility(View.VISIBLE);
                goOutTv.setVisibility(View.VISIBLE);
                bannedTv.setVisibility(View.VISIBLE);
                // has_admin of 1 marks the target as an admin already, so the label offers
                // removal; onClick branches on this exact text.
                if (CuckooStringUtils.toInt(has_admin) == 1) {
                    adminTv.setText("取消管理员");
                } else {
                    adminTv.setText("设为管理员");
                }
            }
        } else {
            // A non-host never sees the admin entry, whatever their role.
            adminTv.setVisibility(View.GONE);
            // A non-host who is not flagged admin gets no kick or mute, leaving at most report.
            if (CuckooStringUtils.toInt(isAdmin) == 1) {
                //自己是管理员
                if (!String.valueOf(liveUserBean.getUid()).equals(hostUid) && CuckooStringUtils.toInt(has_admin) != 1) {
                    // An admin may kick or mute only a target who is neither the host nor an
                    // admin; for example, a target whose uid equals hostUid takes the else branch.
                    goOutTv.setVisibility(View.VISIBLE);
                    bannedTv.setVisibility(View.VISIBLE);
                } else {
                    goOutTv.setVisibility(View.GONE);
                    bannedTv.setVisibility(View.GONE);
                }
            } else {
                goOutTv.setVisibility(View.GONE);
                bannedTv.setVisibility(View.GONE);
            }
        }
        // Report depends only on whether the target is oneself; the target's numeric uid is
        // compared with the stored uid string after toInt.
        if (liveUserBean.getUid() == CuckooStringUtils.toInt(CuckooModelUtils.getUserInfoModel().getUid())) {
            //不能举报自己
            reportTv.setVisibility(View.GONE);
        } else {
            reportTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All five menu ids arrive here through the binding. Each action calls its one listener method
     * and then closes the dialog; cancel only closes it.
     */
    @Override
    @OnClick({R.id.menu_set_admin_tv, R.id.menu_report_tv, R.id.menu_go_out_tv, R.id.menu_banned_tv, R.id.menu_cancel_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.menu_set_admin_tv://设为管理员 或者取消管理员
                // The label set in initView is the only record of the target's admin state, so any
                // wording change must be made in both places.
                if ("取消管理员".equals(adminTv.getText().toString())) {
                    menuClickListener.onCancelAdminListener();
                } else {
                    menuClickListener.onSetAdminListener();
                }
                this.dismiss();
                break;
            case R.id.menu_report_tv://举报
                menuClickListener.onSetReportListener();
                this.dismiss();
                break;
            case R.id.menu_go_out_tv://踢出房间
                menuClickListener.onGoOutListener();
                this.dismiss();
                break;
            case R.id.menu_banned_tv://禁言
                menuClickListener.onBannedListener();
                this.dismiss();
                break;
            case R.id.menu_cancel_tv://取消
                this.dismiss();
                break;
        }

    }

    /**
     * Runs on every start. It centres the window at 99% of the screen width (1080 px gives 1069
     * after the int cast) with wrap-content height. The transparent background leaves only the
     * layout's own drawing visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        int width = TDevice.getScreenWidth();
        params.width = (int) (width * 0.99);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_more_layout;
    }

    /**
     * Implemented by the screen that opens the menu; each tap in onClick calls at most one of
     * these methods.
     */
    public interface MenuClickListener {
        void onSetAdminListener(); // 设置管理员

        void onCancelAdminListener(); // 取消管理员

        void onSetReportListener(); // 举报

        void onGoOutListener(); // 踢出直播间

        void onBannedListener(); // 禁言

        void onAddBlackListener(); // 加入黑名单

        void onDeleteBlackListener(); // 取消加入黑名单
    }
}
