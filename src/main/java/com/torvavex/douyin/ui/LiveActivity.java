package com.torvavex.douyin.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.dialog.LiveCutShareDialog;
import com.torvavex.douyin.fragment.CuckooUserInfoDialogFragment;
import com.torvavex.douyin.fragment.CuckooUserListFragment;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.bussness.LiveCreaterBusiness;
import com.torvavex.douyin.lianmai.bussness.LiveViewerBusiness;
import com.torvavex.douyin.lianmai.utils.PlayTypeUtils;
import com.torvavex.douyin.live.LiveRoom;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.model.CuckooLiveUserListModel;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.ui.liveview.RoomLiveBottomView;
import com.torvavex.douyin.ui.liveview.RoomTopView;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Base of the three live room screens (anchor, viewer, replay). It owns the room's video
 * (liveRoom), the room's IM (imMessageMgr, joined with joinGroup; subclasses set themselves as
 * its listener), the chat input bar, and the shared requests: member list, user cards, admin
 * state, screenshots and the link-mic business objects. Subclasses call super.initView() first
 * and set lid once they know the room.
 */
public abstract class LiveActivity extends CuckooBaseActivity {
    private static final String TAG = "LiveActivity";

    @BindView(R.id.room_bottom_view)
    RoomLiveBottomView room_bottom_view;
    @BindView(R.id.bottom_input)
    RelativeLayout bottomInput;
    @BindView(R.id.room_top_view)
    RoomTopView room_top_view;
    @BindView(R.id.et_input)
    EditText etInput;
    /**
     * Checked: the input is sent as a paid barrage instead of a chat line.
     */
    @BindView(R.id.input_checkbox)
    CheckBox inputCheckbox;
    @BindView(R.id.video_view)
    View video_view;

    protected LiveRoom liveRoom;
    protected IMMessageMgr imMessageMgr;
    /**
     * The room notice shown as the first line of the chat (type 99, from the init config).
     */
    protected ICustomMsg customFirstLiveMsg;
    protected String lid;
    /**
     * 1 while the logged-in user is muted in this room.
     */
    protected int is_bidden;
    /**
     * "1" while the logged-in user is an admin of this room.
     */
    protected String isAadmin;

    private SendMsgErrorListener sendMsgErrorListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initView() {
        liveRoom = new LiveRoom(this);
        imMessageMgr = new IMMessageMgr();
        customFirstLiveMsg = createFirstLiveMsg();

        bottomInput.setVisibility(View.GONE);
        etInput.setSingleLine(true);
        etInput.setInputType(InputType.TYPE_CLASS_TEXT);
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etInput.setHint(isChecked ? getBarrageHint() : "说点什么...");
            }
        });
    }

    /**
     * Called once the room's group is joined (or right away when IM is off in the init config).
     */
    protected abstract void onJoinGroupSuccess();

    private static ICustomMsg createFirstLiveMsg() {
        CustomLiveMsg msg = new CustomLiveMsg();
        msg.setType(IMMessageMgr.MSG_TYPE_SYSTEM);
        InitBean initBean = CuckooApplication.getInitBean();
        String notice = initBean != null ? initBean.getLive_notice() : null;
        msg.setText(TextUtils.isEmpty(notice) ? "欢迎来到直播间，请文明发言，禁止发布违规内容。" : notice);
        return msg;
    }

    private static String getBarrageHint() {
        InitBean initBean = CuckooApplication.getInitBean();
        if (initBean == null || TextUtils.isEmpty(initBean.getBarrage_price())) {
            return "发送弹幕";
        }
        String coin = TextUtils.isEmpty(initBean.getVirtual_coin()) ? "" : initBean.getVirtual_coin();
        return "弹幕 " + initBean.getBarrage_price() + coin + "/条";
    }

    private static boolean isImOpen() {
        InitBean initBean = CuckooApplication.getInitBean();
        return initBean != null && initBean.getIs_open_im() == 1;
    }

    private static String getMyUid() {
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        return user != null ? user.getUid() : null;
    }

    private static String getToken() {
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        return user != null ? user.getToken() : null;
    }

    /********************** IM 群组 **********************/

    /**
     * Joins the room's IM group, then calls onJoinGroupSuccess. Without IM (init is_open_im != 1)
     * the room runs without chat and onJoinGroupSuccess follows at once. A failed join closes the
     * room through the SendMsgErrorListener when one is set.
     */
    protected void joinGroup(String groupId) {
        if (!isImOpen()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        onJoinGroupSuccess();
                    }
                }
            });
            return;
        }
        imMessageMgr.joinGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "joinGroup error " + code + " " + desc);
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showShortToast(getString(R.string.join_room_failed));
                if (sendMsgErrorListener != null) {
                    sendMsgErrorListener.SendMsgErrorListener();
                }
            }

            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    onJoinGroupSuccess();
                }
            }
        });
    }

    protected void quiteGrop(String groupId) {
        if (isImOpen() && !TextUtils.isEmpty(groupId)) {
            imMessageMgr.quitGroup(groupId, null);
        }
    }

    public void setSendMsgErrorListener(SendMsgErrorListener sendMsgErrorListener) {
        this.sendMsgErrorListener = sendMsgErrorListener;
    }

    /********************** 输入框 **********************/

    protected void showInputLl() {
        bottomInput.setVisibility(View.VISIBLE);
        room_bottom_view.setVisibility(View.GONE);
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void hideInputLl() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
        bottomInput.setVisibility(View.GONE);
        room_bottom_view.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the input of the chat bar to the room: as a barrage when the checkbox is on (paid
     * through the server first), else as a chat line. The sent message reaches this screen's own
     * IM listener like the others' messages. Muted users only get a toast.
     */
    protected void onClickSendMsg(String lid) {
        final String content = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("请输入要发送的内容");
            return;
        }
        if (is_bidden == 1) {
            ToastUtil.showShortToast("你已被禁言");
            return;
        }
        if (inputCheckbox.isChecked()) {
            sendBarrageMsg(lid, content);
        } else {
            CustomLiveMsg msg = new CustomLiveMsg();
            msg.setType(IMMessageMgr.MSG_TYPE_TEXT);
            msg.setText(content);
            msg.getSender().setIs_admin(isAadmin);
            sendRoomMsg(msg);
        }
        etInput.setText("");
        hideInputLl();
    }

    private void sendBarrageMsg(final String lid, final String content) {
        if (!isImOpen()) {
            ToastUtil.showShortToast("聊天功能暂未开放");
            return;
        }
        CuckooApiUtils.sendBarrageMsg(getToken(), lid, content, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result == null) {
                    return;
                }
                CustomLiveMsg msg = new CustomLiveMsg();
                msg.setType(IMMessageMgr.MSG_TYPE_BARRAGE);
                msg.setText(content);
                msg.setMsg(content);
                msg.getSender().setIs_admin(isAadmin);
                CustomLiveMsg.InfoModel info = msg.new InfoModel();
                info.setRoom_id(lid);
                // The server may answer the anchor's new ticket total with the barrage.
                info.setTotal_num(readString(result, "total_num"));
                msg.setInfo(info);
                sendRoomMsg(msg);
            }
        });
    }

    private static String readString(String json, String key) {
        try {
            Object parsed = JSON.parse(json);
            if (parsed instanceof JSONObject) {
                return ((JSONObject) parsed).getString(key);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "not an object: " + json);
        }
        return null;
    }

    private void sendRoomMsg(ICustomMsg msg) {
        if (!isImOpen()) {
            ToastUtil.showShortToast("聊天功能暂未开放");
            return;
        }
        imMessageMgr.sendRoomMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (code == IMMessageMgr.ERR_GROUP_NOT_FOUND || code == IMMessageMgr.ERR_NOT_GROUP_MEMBER) {
                    // The room's group is gone or this user is no longer in it.
                    if (sendMsgErrorListener != null) {
                        sendMsgErrorListener.SendMsgErrorListener();
                    } else {
                        ToastUtil.showShortToast("发送失败，你已不在直播间");
                    }
                } else {
                    ToastUtil.showShortToast("发送失败");
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
    }

    /********************** 用户信息 **********************/

    /**
     * Asks whether uid is an admin of the room. For the logged-in user itself (isSelf) the answer
     * sets isAadmin (the bottom bar changes only on an admin message); for another user the user
     * card opens.
     */
    protected void getUserIsAdmin(final String uid, final String lid, final String createrId, final boolean isSelf) {
        CuckooApiUtils.getUserIsAdmin(getToken(), uid, lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result == null || isFinishing()) {
                    return;
                }
                UserCenterInfoBean bean = JSON.parseObject(result, UserCenterInfoBean.class);
                if (bean == null) {
                    return;
                }
                if (isSelf) {
                    isAadmin = bean.getHas_admin();
                } else {
                    showUserInfoDialog(bean, lid, TextUtils.equals(uid, createrId) ? "1" : "0", createrId);
                }
            }
        });
    }

    /**
     * Opens the card of touid. isPusher is "1" when touid is the room's anchor; the card itself
     * gets the anchor's uid (createrId) to tell what the logged-in user may do there.
     */
    protected void requestGetUserData(String touid, final String isPusher, final String createrId, final String lid) {
        CuckooApiUtils.requestGetUserInfo(getToken(), touid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result == null || isFinishing()) {
                    return;
                }
                UserCenterInfoBean bean = JSON.parseObject(result, UserCenterInfoBean.class);
                if (bean != null) {
                    showUserInfoDialog(bean, lid, isPusher, createrId);
                }
            }
        });
    }

    private void showUserInfoDialog(UserCenterInfoBean bean, String lid, String isPusher, String createrId) {
        bean.setLid(lid);
        // isPhsher: the anchor's uid, as the card's more menu reads it.
        bean.setIsPhsher(createrId);
        // isAdmin: may the logged-in user manage this room (anchor or admin).
        boolean manager = TextUtils.equals(getMyUid(), createrId) || "1".equals(isAadmin);
        bean.setIsAdmin(manager ? "1" : "0");
        CuckooUserInfoDialogFragment dialog = new CuckooUserInfoDialogFragment(this, bean);
        dialog.setMenuClickListener(new CuckooUserInfoDialogFragment.MenuClickListener() {
            @Override
            public void onAtClickListener(String name) {
                // @ puts the name into the chat bar.
                String text = "@" + name + " ";
                etInput.setText(text);
                etInput.setSelection(text.length());
                showInputLl();
            }
        });
        dialog.show(getSupportFragmentManager(), "CuckooUserInfoDialogFragment");
    }

    /**
     * Loads the room's members: shown as the avatar row of the top bar, or (showList) in the
     * member list dialog, whose rows open the user cards.
     */
    protected void getRemberList(final String lid, boolean showList, final String createrId) {
        if (showList) {
            CuckooUserListFragment userListFragment = new CuckooUserListFragment(this, lid);
            userListFragment.setUserItemClickListener(new CuckooUserListFragment.UserItemClickListener() {
                @Override
                public void onUserItemClickListener(CuckooUserListInfoBean userListInfoBean) {
                    String uid = userListInfoBean.getUid();
                    requestGetUserData(uid, TextUtils.equals(uid, createrId) ? "1" : "0", createrId, lid);
                }
            });
            userListFragment.show(getSupportFragmentManager(), "CuckooUserListFragment");
            return;
        }
        CuckooApiUtils.requestMemberList(getToken(), lid, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getResult(response.body()) == null || isFinishing()) {
                    return;
                }
                CuckooLiveUserListModel model = JSON.parseObject(response.body(), CuckooLiveUserListModel.class);
                if (model != null && model.getData() != null && model.getData().getData() != null) {
                    List<CuckooUserListInfoBean> list = model.getData().getData();
                    room_top_view.setUserListData(list);
                }
            }
        });
    }

    /********************** 截屏分享 **********************/

    /**
     * Takes a picture of the screen with a line naming the room at the bottom, saves it and
     * opens the share preview.
     */
    protected void popShotSrceenDialog(String uid, String nickname, String lid, String shareUrl) {
        View decorView = getWindow().getDecorView();
        if (decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
            ToastUtil.showShortToast("截屏失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decorView.draw(canvas);
        drawRoomLine(canvas, bitmap.getWidth(), bitmap.getHeight(),
                "@" + (nickname == null ? "" : nickname) + " (ID:" + uid + ") 正在直播", shareUrl);

        String path = null;
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "live_cut_" + lid + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            path = file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "save screenshot failed", e);
        }
        new LiveCutShareDialog(this, bitmap, lid, path).show(getSupportFragmentManager(), "LiveCutShareDialog");
    }

    private static void drawRoomLine(Canvas canvas, int width, int height, String title, String url) {
        float textSize = width / 28f;
        Paint background = new Paint();
        background.setColor(Color.argb(150, 0, 0, 0));
        float top = height - textSize * 3.5f;
        canvas.drawRect(0, top, width, height, background);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        canvas.drawText(title, textSize, top + textSize * 1.4f, paint);
        if (!TextUtils.isEmpty(url)) {
            paint.setTextSize(textSize * 0.8f);
            canvas.drawText(url, textSize, top + textSize * 2.8f, paint);
        }
    }

    /********************** 连麦 **********************/

    protected LiveCreaterBusiness getCreaterBusiness(String lid, String groupId) {
        return new LiveCreaterBusiness(lid, groupId);
    }

    protected LiveViewerBusiness getViewerBusiness(String lid, String createrId) {
        return new LiveViewerBusiness(lid, createrId);
    }

    /**
     * TXLivePlayer play type for url (rtmp live, flv live, hls or mp4 replay).
     */
    protected int getPlayType(String url) {
        return TextUtils.isEmpty(url) ? 0 : PlayTypeUtils.getPlayType(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imMessageMgr != null) {
            imMessageMgr.release();
        }
        if (liveRoom != null) {
            liveRoom.logout();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Told when the room can no longer be used for chat (the group is gone, or this user is out
     * of it); the viewer screens leave the room.
     */
    public interface SendMsgErrorListener {
        void SendMsgErrorListener();
    }
}
