/*
 * A bottom-docked card shown when a user is tapped in a live room. It fills its views from the
 * UserCenterInfoBean given to the constructor, toggles follow state with follow and unfollow
 * requests, and routes taps to chat, the home page, an @ mention or a moderation menu. Follow
 * state lives in the bean's is_follow field, where 2 or 3 counts as followed, and is mirrored by
 * the button text. A FollowChangeEvent posted through EventBus keeps other listeners in step, and
 * this card receives such events only between onStart and onStop. Moderation labels are built from
 * the viewer's role and dispatched by label text to menuClickListener.
 */
package com.torvavex.douyin.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.BottomMenuModel;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.dialog.LiveMoreOperationDilog;
import com.torvavex.douyin.event.FollowChangeEvent;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：直播点击用户
 */
@SuppressLint("ValidFragment")
public class CuckooUserInfoDialogFragment extends CuckooBaseDialogFragment implements FriendshipMessageView {
    @BindView(R.id.user_head_image)
    CircleImageView userHeadImage;
    @BindView(R.id.view_sex)
    View view_sex;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv_add_follow)
    TextView tvAddFollow;
    @BindView(R.id.user_constellation)
    TextView constellationTv;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_sign)
    TextView userSign;

    @BindView(R.id.user_fans_num)
    TextView userFansNum;
    @BindView(R.id.user_follow_num)
    TextView userFollowNum;
    @BindView(R.id.user_zan_num)
    TextView userZanNum;

    @BindView(R.id.home_page_chat_layout)
    RelativeLayout home_page_chat_layout;

    @BindView(R.id.live_second_recept_tv)
    ImageView live_second_recept_tv;


    @BindView(R.id.follow_layout)
    RelativeLayout followLayout;

    @BindView(R.id.home_page_layout)
    RelativeLayout homePageLayout;
    @BindView(R.id.at_his_layout)
    RelativeLayout at_his_layout;

    /**
     * Profile of the tapped user, read by every view and request; is_follow and is_black are
     * updated in place after successful requests, so later taps choose the opposite action.
     */
    private UserCenterInfoBean liveUserBean;
    private Context context;

    /**
     * The bean must be non-null, because initView dereferences it at once with no check.
     */
    public CuckooUserInfoDialogFragment(Context context, UserCenterInfoBean liveUserBean) {
        this.liveUserBean = liveUserBean;
        this.context = context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_user_dialog;
    }

    @Override
    public void initView(View view) {
        // Removes the dialog's title bar so the card layout fills the window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // When the card shows the viewer's own profile, the follow, more, chat and @ rows are
        // hidden. The logged-in uid string is compared with the int uid as text, e.g. "1024"
        // equals String.valueOf(1024).
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(String.valueOf(liveUserBean.getUid()))) {
            followLayout.setVisibility(View.GONE);
            live_second_recept_tv.setVisibility(View.GONE);
            home_page_chat_layout.setVisibility(View.GONE);
            at_his_layout.setVisibility(View.GONE);

        }


        // The avatar is loaded only when a URL is present; otherwise the layout's default image
        // stays.
        if (!TextUtils.isEmpty(liveUserBean.getHeadpic())) {
            GlideUtils.loadNetImgToView(liveUserBean.getHeadpic(), userHeadImage);
        }
        // The zodiac sign is set only when a birthday exists, parsed with the pattern
        // "yyyy-MM-dd"; otherwise the constellation view keeps its layout text.
        if (!TextUtils.isEmpty(liveUserBean.getBirthday())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            constellationTv.setText(TimeUtils.getZodiac(liveUserBean.getBirthday(), sdf));
        }
        userNickname.setText(liveUserBean.getNickname());
        if (liveUserBean.getIs_vip() == 1) {
            iv_vip.setImageResource(R.mipmap.ic_is_vip);
        } else {
            iv_vip.setImageResource(R.mipmap.ic_vip_not);
        }
        // City 0 means no city is set; any other id is turned into a string and looked up in the
        // names cached by SaveAppData.
        if (liveUserBean.getCity() == 0) {
            userAddress.setText(getString(R.string.not_city));
        } else {
            userAddress.setText(SaveAppData.getInstance().getCityName(liveUserBean.getCity() + ""));
        }
        if (TextUtils.isEmpty(liveUserBean.getSignature())) {
            userSign.setText(getString(R.string.not_sign));
        } else {
            userSign.setText("" + liveUserBean.getSignature());
        }
        tv_age.setText(TimeUtils.getAgeFromBirthTime(liveUserBean.getBirthday()) + "");
        // Sex 2 shows the girl badge and 1 the boy badge; any other value leaves the badge
        // background unchanged.
        if (CuckooStringUtils.toInt(liveUserBean.getSex()) == 2) {
            view_sex.setBackgroundResource(R.mipmap.ic_girl_age);
        } else if (CuckooStringUtils.toInt(liveUserBean.getSex()) == 1) {
            view_sex.setBackgroundResource(R.mipmap.ic_boy_age);
        }

        userFollowNum.setText(liveUserBean.getFollow_count() + "");
        userFansNum.setText(liveUserBean.getFans_count() + "");
        userZanNum.setText(liveUserBean.getLike_count() + "");

        // Values 2 and 3 both count as followed, the same test onViewClicked uses to pick
        // unfollow; any other value shows "+关注".
        if (CuckooStringUtils.toInt(liveUserBean.getIs_follow()) == 2 || (CuckooStringUtils.toInt(liveUserBean.getIs_follow()) == 3)) {
            tvAddFollow.setText("已关注");
            tvAddFollow.setTextColor(getResources().getColor(R.color.colorTextG3));
        } else {
            tvAddFollow.setText("+关注");
            tvAddFollow.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * 关注用户
     *
     * @param uid
     */
    private void doLoveHost(String uid) {
        // Sends the follow request with the viewer's token. Only when the parsed result is
        // non-null does it mark the bean followed (2), restyle the button if the card is still
        // attached, and broadcast the change; a rejected reply changes nothing.
        CuckooApiUtils.requestFollowUser(uid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils().getResult(response.body()) != null) {
                    // The bean is updated even when the card has already closed, so the shared
                    // object keeps the new state.
                    liveUserBean.setIs_follow(2);
                    // The card may have been closed before the reply; its button is then gone.
                    if (isAdded()) {
                        tvAddFollow.setText("已关注");
                        tvAddFollow.setTextColor(getResources().getColor(R.color.colorTextG3));
                    }

                    // This card's own subscriber also receives this event while started and sets
                    // the same values again.
                    FollowChangeEvent event = new FollowChangeEvent();
                    event.setFollow(true);
                    EventBus.getDefault().post(event);
                }

            }
        });

    }

    /**
     * 取消关注
     *
     * @param uid
     */
    private void cancelFollow(String uid) {
        // Mirror of doLoveHost: on a non-null result it marks the bean unfollowed (1) and
        // broadcasts false.
        CuckooApiUtils.cancelFollowUser(uid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils().getResult(response.body()) != null) {
                    liveUserBean.setIs_follow(1);
                    if (isAdded()) {
                        tvAddFollow.setText("+关注");
                        tvAddFollow.setTextColor(getResources().getColor(R.color.main_color));
                    }

                    FollowChangeEvent event = new FollowChangeEvent();
                    event.setFollow(false);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Docks the card to the bottom at full screen width; the transparent background leaves
        // only the layout's own drawing visible.
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));

        // onStart can run again when the dialog becomes visible again, and EventBus throws if an
        // object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with registration in onStart, so follow events sent while the card is stopped are
        // not applied to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for events from this card's requests and from any other poster,
     * setting the bean and button exactly as the request callbacks do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowChangeEvent event) {
        if (event.isFollow()) {
            liveUserBean.setIs_follow(2);
            tvAddFollow.setText("已关注");
            tvAddFollow.setTextColor(getResources().getColor(R.color.colorTextG3));

        } else {
            liveUserBean.setIs_follow(1);
            tvAddFollow.setText("+关注");
            tvAddFollow.setTextColor(getResources().getColor(R.color.main_color));
        }

    }

    @OnClick({R.id.home_page_chat_layout, R.id.live_second_recept_tv, R.id.follow_layout, R.id.home_page_layout, R.id.at_his_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_second_recept_tv:
                showMoreMenu();
                break;
            case R.id.follow_layout:
                // A second self-guard; initView already hides this row for the viewer's own
                // profile.
                if (CuckooModelUtils.getUserInfoModel().getUid().equals(String.valueOf(liveUserBean.getUid()))) {
                    ToastUtils.showLong("不能对自己关注");
                } else {
                    // The current state picks the action, e.g. is_follow 3 leads to cancelFollow
                    // and is_follow 1 to doLoveHost.
                    if (CuckooStringUtils.toInt(liveUserBean.getIs_follow()) == 2 || (CuckooStringUtils.toInt(liveUserBean.getIs_follow()) == 3)) {
                        cancelFollow(String.valueOf(liveUserBean.getUid()));
                    } else {
                        doLoveHost(String.valueOf(liveUserBean.getUid()));
                    }
                }

                break;
            case R.id.home_page_layout:

                // The target uid is stored before navigating, then the card closes.
                toHonePageActicity();
                dismiss();

                break;
            case R.id.home_page_chat_layout:

                // 根据 init 接口中的 is_open_im 判断是否开启私信功能
                if (CuckooApplication.getInitBean().getIs_open_im() == 1) {
                    Intent chat = new Intent(getActivity(), ChatActivity.class);
                    // The IM peer id is the uid prefixed with "bugu_", e.g. uid 1024 gives
                    // "bugu_1024", the same form the blacklist calls use. The card is dismissed
                    // whether or not chat opens.
                    chat.putExtra("identify", "bugu_" + liveUserBean.getUid());
                    chat.putExtra("type", TIMConversationType.C2C);
                    getActivity().startActivity(chat);
                } else {
                    ToastUtil.showShortToast("暂不开放");
                }
                dismiss();
                break;
            case R.id.at_his_layout:

                // The nickname is handed to the listener from setMenuClickListener, which must be
                // set before this row is tapped.
                listener.onAtClickListener(liveUserBean.getNickname());
                dismiss();
                break;
        }
    }

    private void showMoreMenu() {
        final List<BottomMenuModel> items = new ArrayList<>();
        // Holds the id of the room's host and is compared with both viewer and target uids below.
        String hostUid = liveUserBean.getIsPhsher();   //主播id
        String isAdmin = liveUserBean.getIsAdmin();  // 当前操作用户是否是管理员
        String has_admin = liveUserBean.getHas_admin();  // 该用户是否是管理员

        // On the viewer's own profile no items are added, and an empty menu is still shown.
        if (liveUserBean.getUid() != CuckooStringUtils.toInt(CuckooModelUtils.getUserInfoModel().getUid())) {
            // The host manages anyone else; an admin manages those who are neither the host nor an admin.
            int color = getContext().getResources().getColor(R.color.color_333333);
            // The viewer is host when their uid string equals the host id.
            boolean isHost = CuckooModelUtils.getUserInfoModel().getUid().equals(hostUid);
            if (isHost) {
                // The label follows the target's admin flag: has_admin "1" offers "取消管理员", any
                // other value offers "设为管理员".
                items.add(new BottomMenuModel(CuckooStringUtils.toInt(has_admin) == 1 ? "取消管理员" : "设为管理员", color));
            }
            // Worked case: a viewer with isAdmin "1" tapping a target who is not the host and has
            // has_admin "0" gets mute and kick; if the target has has_admin "1" those two are left
            // out.
            if (isHost || (CuckooStringUtils.toInt(isAdmin) == 1
                    && !String.valueOf(liveUserBean.getUid()).equals(hostUid) && CuckooStringUtils.toInt(has_admin) != 1)) {
                items.add(new BottomMenuModel("禁言", color));
                items.add(new BottomMenuModel("踢出房间", color));
            }
            // The blacklist label toggles on is_black, which the add and delete blacklist
            // callbacks keep current.
            if (liveUserBean.getIs_black() == 1) {
                BottomMenuModel model = new BottomMenuModel("取消拉黑", getContext().getResources().getColor(R.color.color_333333));
                items.add(model);
            } else {
                BottomMenuModel model = new BottomMenuModel("拉黑", getContext().getResources().getColor(R.color.color_333333));
                items.add(model);
            }
            BottomMenuModel model1 = new BottomMenuModel("举报", getContext().getResources().getColor(R.color.menu_red));
            items.add(model1);

        }

        // Taps are dispatched by label text, so every label added above must match a case below
        // exactly; the report item is the only one drawn in red.
        UiHelper.showBottomColorMenuListDialog(getContext(), items, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int i) {
                // The index i maps back into items, so the list order is the menu order.
                String operateString = items.get(i).getName();
                switch (operateString) {
                    case "禁言":
                        menuClickListener.onBannedListener();
                        break;
                    case "设为管理员":
                        menuClickListener.onSetAdminListener();
                        break;
                    case "取消管理员":
                        menuClickListener.onCancelAdminListener();
                        break;
                    case "踢出房间":
                        menuClickListener.onGoOutListener();
                        break;
                    case "举报":
                        menuClickListener.onSetReportListener();

                        break;
                    case "拉黑":
                        menuClickListener.onAddBlackListener();
                        break;
                    case "取消拉黑":
                        menuClickListener.onDeleteBlackListener();
                        break;
                }

            }
        }).build().show();
    }

    /**
     * Each handler sends one request about the tapped user, with the room id where the action is
     * room-scoped and the viewer's token.
     */
    LiveMoreOperationDilog.MenuClickListener menuClickListener = new LiveMoreOperationDilog.MenuClickListener() {

        @Override
        public void onSetAdminListener() { //设为管理
            // Set and cancel send an identical request, so the direction is not chosen on this
            // side.
            CuckooApiUtils.setAdminStatus(liveUserBean.getUid() + "", liveUserBean.getLid(), CuckooModelUtils.getUserInfoModel().getToken(), callback);
        }

        @Override
        public void onCancelAdminListener() {//取消管理
            CuckooApiUtils.setAdminStatus(liveUserBean.getUid() + "", liveUserBean.getLid(), CuckooModelUtils.getUserInfoModel().getToken(), callback);
        }

        @Override
        public void onAddBlackListener() {
            // When the server accepts, the bean is marked blacklisted and "bugu_" plus the uid is
            // added to the IM blacklist. An IM failure is only logged and does not undo is_black.
            CuckooApiUtils.addBlack(liveUserBean.getUid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("callback", response.body());
                    boolean requestResult = new CuckooApiResultUtils().getSimpleCheckResult(response.body());
                    if (requestResult) {
                        liveUserBean.setIs_black(1);
                        List<String> ids = new ArrayList<>();
                        ids.add("bugu_" + liveUserBean.getUid());
                        new FriendshipManagerPresenter(CuckooUserInfoDialogFragment.this).addBlackList(ids, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.i("=====>拉黑失败");
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                LogUtils.i("=====>拉黑成功");
                            }
                        });
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }

        @Override
        public void onDeleteBlackListener() {
            // Mirror of the add path: on acceptance is_black becomes 0 and the id is removed from
            // the IM blacklist, with the IM result only logged.
            CuckooApiUtils.deleteBlack(liveUserBean.getUid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("callback", response.body());
                    boolean requestResult = new CuckooApiResultUtils().getSimpleCheckResult(response.body());
                    if (requestResult) {
                        liveUserBean.setIs_black(0);
                        List<String> ids = new ArrayList<>();
                        ids.add("bugu_" + liveUserBean.getUid());
                        new FriendshipManagerPresenter(CuckooUserInfoDialogFragment.this).delBlackList(ids, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.i("=====>取消拉黑失败");
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                LogUtils.i("=====>取消拉黑成功");
                            }
                        });
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });

        }

        @Override
        public void onSetReportListener() { //举报
            // Uses the shared callback, so an accepted report closes the card.
            CuckooApiUtils.toReportPeople(liveUserBean.getUid(), CuckooModelUtils.getUserInfoModel().getToken(), callback);
        }


        @Override
        public void onGoOutListener() {
            // The fixed 60 is passed unchanged on every kick, as are 60 and 1 on every ban below.
            CuckooApiUtils.setGoOutStatus(liveUserBean.getUid() + "", liveUserBean.getLid(), CuckooModelUtils.getUserInfoModel().getToken(), 60, callback);
        }

        @Override
        public void onBannedListener() {
            CuckooApiUtils.setBannedStatus(liveUserBean.getUid() + "", liveUserBean.getLid(), CuckooModelUtils.getUserInfoModel().getToken(), 60, 1, callback);
        }
    };


    /**
     * Shared by admin, report, kick and ban requests: the card closes only when
     * getSimpleCheckResult accepts the body, and errors go to the default handling, leaving the
     * card open.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            Log.e("callback", response.body());
            boolean requestResult = new CuckooApiResultUtils().getSimpleCheckResult(response.body());
            if (requestResult) {
                dismiss();
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }
    };

    /**
     * Required by FriendshipMessageView so this fragment can build a FriendshipManagerPresenter;
     * the blacklist calls here need no friendship messages, so both bodies are empty.
     */
    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem item, long c) {

    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> msg) {

    }


    // 跳转个人主页
    private void toHonePageActicity() {
        // The target uid is stored on the application before the home page opens for that same
        // uid.
        CuckooApplication.setTouserid(String.valueOf(liveUserBean.getUid()));
        IntentUtils.toJumpHomePageActivity(getActivity(), String.valueOf(liveUserBean.getUid()));
    }

    /**
     * Sets the listener used only by the @ row; without it that tap has no one to notify.
     */
    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.listener = menuClickListener;
    }

    private MenuClickListener listener;

    /**
     * Callback to the host screen, given the tapped user's nickname when @ is chosen.
     */
    public interface MenuClickListener {
        void onAtClickListener(String name);
    }

}
