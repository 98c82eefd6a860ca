/*
 * Shows a bottom-anchored sheet for another user's profile that can share it to social apps, copy
 * an invite link, report the user, or toggle the user in the blacklist. The bean passed to the
 * constructor feeds the share getters inherited from ShareDialogBaseFragment, so it must be
 * non-null before any share or click. initView picks the blacklist endpoint and label from the
 * bean's is_black flag and stores the endpoint in url, which the blacklist click later posts to.
 * On a 200 status the flag is flipped locally and the same uid is added to or removed from the IM
 * friendship blacklist.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class UserShareDialogFragment extends ShareDialogBaseFragment implements FriendshipMessageView {
    @BindView(R.id.cancel_dialog)
    TextView cancelDialog;
    @BindView(R.id.rl_add_black_list)
    LinearLayout addBlackListLl;
    @BindView(R.id.rl_copy_link)
    LinearLayout copyLinkLl;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.ll_report)
    LinearLayout reportLl;
    @BindView(R.id.tv_add_black_list)
    TextView blackTitle;
    /**
     * Held by reference from the constructor, so the blacklist handler's write to is_black is
     * visible to whoever passed this bean in.
     */
    private UserCenterInfoBean userInfo;
    /**
     * Relative endpoint set by initBlackTitle, either Black/del or Black/add; it is null until
     * initView runs.
     */
    private String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_share;
    }

    @Override
    public String getShareTilte() {
        return userInfo.getNickname();
    }

    @Override
    public String getShareImg() {
        return userInfo.getHeadpic();
    }

    @Override
    public String getShareUrl() {
        // Appends the profile uid as invite_code to the app-wide share URL. For a base of S and
        // uid 42 the result is S?invite_code=42. The copy-link branch of onClick builds the same
        // string.
        return CuckooApplication.getInitBean().getShare_url()+"?invite_code="+userInfo.getUid();
    }

    /**
     * Keeps the caller's bean by reference; nothing is written to the fragment arguments.
     */
    public UserShareDialogFragment(UserCenterInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Replaces the base initView without calling it, so it repeats the no-title request and the
     * cancel wiring itself, using this class's own cancelDialog field.
     */
    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        reportLl.setVisibility(View.VISIBLE);
        copyLinkLl.setVisibility(View.VISIBLE);
        addBlackListLl.setVisibility(View.VISIBLE);
        // Must run before the blacklist click can be handled, because it sets url.
        initBlackTitle();
        cancelDialog.setOnClickListener(v-> {
                dismiss();
        });
        ivReport.setOnClickListener(v->{
            // Reports the shown user by uid, turned into a String by concatenation, with the
            // signed-in user's token. A 200 status shows the success toast and closes the dialog.
            // Any other status keeps the dialog open. A body that is not JSON with an int status
            // only prints the stack trace.
            CuckooApiUtils.uploadUserReport(userInfo.getUid()+"", CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    CuckooDialogHelp.hideWaitDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        int code = jsonObject.getInt("status");
                        if (code == 200) {
                            ToastUtil.showShortToast(getString(R.string.upload_success));
                            dismiss();
                        } else {
                            ToastUtil.showShortToast(getString(R.string.upload_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        addBlackListLl.setOnClickListener(v->{
            CuckooApiUtils.blackListData(url, userInfo.getUid()+"", CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    CuckooDialogHelp.hideWaitDialog();
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        int code = obj.getInt("status");
                        if (code == 200) {
                            // This reads the same flag initBlackTitle read, so the local toggle
                            // matches the endpoint that was called. For is_black 1 the request
                            // went to Black/del, the flag becomes 0 and the uid is removed from
                            // the IM blacklist.
                            if (CuckooStringUtils.toInt(userInfo.getIs_black())==1){
                                userInfo.setIs_black(0);
                                List<String> deleteBlackList = new ArrayList<>();
                                deleteBlackList.add(userInfo.getUid()+"");
                                // The IM update uses a one-element uid list and has empty
                                // callbacks, so an IM failure changes neither the toast nor the
                                // dismiss below.
                                new FriendshipManagerPresenter(UserShareDialogFragment.this).delBlackList(deleteBlackList, new TIMValueCallBack<List<TIMFriendResult>>() {
                                    @Override
                                    public void onError(int i, String s) {
                                    }

                                    @Override
                                    public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                    }
                                });
                            }else {
                                userInfo.setIs_black(1);
                                List<String> addBlackList = new ArrayList<>();
                                addBlackList.add(userInfo.getUid()+"");
                                new FriendshipManagerPresenter(UserShareDialogFragment.this).addBlackList(addBlackList, new TIMValueCallBack<List<TIMFriendResult>>() {
                                    @Override
                                    public void onError(int i, String s) {
                                    }

                                    @Override
                                    public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                    }
                                });
                            }
                            // The server's msg is shown on both success and failure, but only
                            // success closes the dialog. Because of that, url, chosen once in
                            // initView, is not reused after the flag flips.
                            ToastUtil.showShortToast(obj.getString("msg"));
                            dismiss();
                        } else {
                            ToastUtil.showShortToast(obj.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    /**
     * Sets the endpoint and the button label together so they always agree: 1 selects removal and
     * any other value selects adding.
     */
    private void initBlackTitle() {
        if (userInfo.getIs_black()==1){
            url="Black/del";
            blackTitle.setText("解除黑名单");
        }else{
            url="Black/add";
            blackTitle.setText("添加黑名单");
        }
    }

    @Override
    @OnClick({R.id.ll_share_wechat_circle, R.id.ll_share_wechat, R.id.ll_share_qq_comment,
            R.id.ll_share_qq, R.id.ll_share_weibo,R.id.rl_copy_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wechat:
                shareWechat();
                break;
            case R.id.ll_share_wechat_circle:
                shareWechatCircle();
                break;
            case R.id.ll_share_qq_comment:
                shareQQCircle();
                break;
            case R.id.ll_share_qq:
                shareQQ();
                break;
            case R.id.ll_share_weibo:
                shareWeiBo();
                break;
            case R.id.rl_copy_link:
                // Copies the invite link as plain text; the fragment must be attached for
                // getActivity() to reach the clipboard service.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", CuckooApplication.getInitBean().getShare_url()+"?invite_code="+userInfo.getUid());
                cmb.setPrimaryClip(mClipData);
                ToastUtil.showLongToast(getString(R.string.copy_success));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so EventBus registration happens first. The window is then
        // pinned to the bottom at full width and content height and uses PraiseDialogAnimation.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PraiseDialogAnimation);
        // ColorDrawable(0) is fully transparent, which replaces the default dialog background so
        // only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Overrides the base subscriber with the same annotation and ignores selection events here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {
    }

    /**
     * The FriendshipMessageView callbacks are left empty; the presenter is used only for its
     * blacklist calls.
     */
    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> list) {
    }
    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount) {
    }

}
