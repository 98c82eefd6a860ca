/*
 * A live-room overlay that inflates view_room_content and drives its parts: the chat list, the
 * gift and SVGA animation views, the viewer-join banner, an ad image and a collapsible tools
 * panel. Incoming messages are sent by the add methods to the matching child view, and only some
 * message types reach the chat list. Taps on the tools flip local mirror, voice and light state,
 * update their icons and report through UtilsClickCallback. Nickname taps in the chat are
 * forwarded through MsgClickCallback. setCreaterId must run before any chat message is added or
 * the list is cleared, because it creates the adapter.
 */
package com.torvavex.douyin.ui.liveview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooRoomChatListAdapter;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.GiftItemView;
import com.torvavex.douyin.widget.svga.LiveSvgaView;

import java.util.ArrayList;
import java.util.List;

public class CuckooRoomContentView extends RelativeLayout implements View.OnClickListener, CuckooRoomChatListAdapter.MSGClickListener {


    /**
     * Kept so setCreaterId can build the chat adapter.
     */
    private Context context;
    private RoomViewerJoinRoomView room_user_enter_view;
    private LiveSvgaView liveSvgaView;
    private RecyclerView rv_chat_list;
    /**
     * Backing list handed to every adapter setCreaterId creates, so messages survive a re-created
     * adapter.
     */
    private List<ICustomMsg> msgList = new ArrayList<>();
    private CuckooRoomChatListAdapter chatListAdapter;
    private GiftItemView giftItemView;


    private ImageView mirrorIv;// 镜像
    private ImageView voiceIv;// 声音
    private ImageView lightIv;// 灯光
    private ImageView moreUtilsIv;// 更多按钮
    private NestedScrollView moreUtilsSc;// 更多按钮sc
    private LinearLayout beautyLl;// 美颜按钮

    /**
     * Voice starts on and the other toggles start off. Each click flips one of them and the
     * callback receives the new value.
     */
    private boolean isOpenVoice = true;// 是否打开声音
    private boolean isOpenLight = false;// 是否打开闪光灯
    private boolean isOpenMirror = false;// 是否打开镜像
    /**
     * Changed only through setIsBackCamera. While it is false, the light toggle is refused.
     */
    private boolean isBackCamera = false;// 是否为后置摄像头
    private ImageView iv_send_gonggao;
    private ImageView iv_send_red_packet;
    private ImageView ad_img;
    private RelativeLayout rl_ad_img;
    private ImageView im_delete_ads;

    public void setBeautyVisibility(int visibility) {
        // Any value other than VISIBLE, including INVISIBLE, becomes GONE, so the hidden beauty
        // button takes no space.
        if (visibility == View.VISIBLE) {
            beautyLl.setVisibility(View.VISIBLE);
        } else {
            beautyLl.setVisibility(View.GONE);
        }
    }

    public CuckooRoomContentView(Context context) {
        super(context);
        init(context);
    }

    public CuckooRoomContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CuckooRoomContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void showHongbao(boolean is) {
        if (is) {
            iv_send_red_packet.setVisibility(View.VISIBLE);
        } else {
            iv_send_red_packet.setVisibility(View.GONE);
        }
    }

    public void setIsAdminOrCreater(boolean is) {
        // Admins and creators get both the announcement button and the ad-delete button; everyone
        // else has both set to GONE.
        if (is) {
            iv_send_gonggao.setVisibility(View.VISIBLE);
            im_delete_ads.setVisibility(View.VISIBLE);

        } else {
            iv_send_gonggao.setVisibility(View.GONE);
            im_delete_ads.setVisibility(View.GONE);
        }
    }

    public void setAdsImg(String imgurl) {
        // A null or empty URL clears the drawable (resource 0) and hides the whole ad container.
        if (TextUtils.isEmpty(imgurl)) {
            ad_img.setImageResource(0);
            rl_ad_img.setVisibility(GONE);
        } else {
            // The container is shown when an image URL is given.
            rl_ad_img.setVisibility(VISIBLE);
            GlideUtils.loadNetImgToView(imgurl, ad_img);
        }


    }

    public void init(Context context) {
        this.context = context;
        // Inflated without a parent and then added, so the layout root's own layout parameters are
        // dropped and addView's defaults apply.
        View content = View.inflate(context, R.layout.view_room_content, null);
        addView(content);
        // Lookups on this view search the content just added; the chat list is looked up on
        // content directly, which is the same tree.
        giftItemView = (GiftItemView) findViewById(R.id.gift_item_first);
        liveSvgaView = ((LiveSvgaView) findViewById(R.id.svga_view));
        rv_chat_list = ((RecyclerView) content.findViewById(R.id.rv_chat_list));
        rv_chat_list.setLayoutManager(new LinearLayoutManager(context));


        mirrorIv = (ImageView) findViewById(R.id.live_more_utils_mirror_iv);
        lightIv = (ImageView) findViewById(R.id.live_more_utils_light_iv);
        voiceIv = (ImageView) findViewById(R.id.live_more_utils_voice_iv);
        moreUtilsIv = (ImageView) findViewById(R.id.live_more_utils_iv);
        moreUtilsSc = (NestedScrollView) findViewById(R.id.live_more_utils_root_sc);

        findViewById(R.id.live_more_utils_mirror_ll).setOnClickListener(this);
        findViewById(R.id.live_more_utils_camera_ll).setOnClickListener(this);
        findViewById(R.id.live_more_utils_music_ll).setOnClickListener(this);
        findViewById(R.id.live_more_utils_voice_ll).setOnClickListener(this);
        findViewById(R.id.live_more_utils_light_ll).setOnClickListener(this);
        beautyLl = (LinearLayout) findViewById(R.id.live_more_utils_beauty_ll);
        beautyLl.setOnClickListener(this);
        moreUtilsIv.setOnClickListener(this);


        room_user_enter_view = ((RoomViewerJoinRoomView) findViewById(R.id.room_user_enter_view));
        // The gift and SVGA handlers start once here, when the view is built, and are stopped in
        // onDestroy.
        liveSvgaView.startSvgaHandel();
        giftItemView.startHandel();


        iv_send_gonggao = (ImageView) findViewById(R.id.iv_send_gonggao);
        iv_send_red_packet = (ImageView) findViewById(R.id.iv_send_red_packet);
        iv_send_gonggao.setOnClickListener(this);
        iv_send_red_packet.setOnClickListener(this);
        ad_img = (ImageView) findViewById(R.id.ad_img);
        rl_ad_img = (RelativeLayout) findViewById(R.id.rl_ad_img);

        im_delete_ads = (ImageView) findViewById(R.id.im_delete_ads);
        im_delete_ads.setOnClickListener(this);
    }

    public void setCreaterId(String createrId) {
        Log.e("testmsg", "new" + msgList);
        // Each call builds a new adapter over the same msgList with the creator id, installs it
        // and registers this view for nickname taps.
        chatListAdapter = new CuckooRoomChatListAdapter(context, msgList, createrId);
        rv_chat_list.setAdapter(chatListAdapter);
        chatListAdapter.setMSGClickListener(this);
    }

    public void clearMsgList() {
        msgList.clear();
        chatListAdapter.notifyDataSetChanged();
    }

    public void addGift(final CustomLiveGiftMsg msg) {
        giftItemView.addGift(msg);
    }//添加礼物到View 中飞舞

    public void addCustomMsg(final ICustomMsg msg) {
        // only these message types are shown in the chat list
        if (msg.getType() == 0 || msg.getType() == 1 || msg.getType() == 99 || msg.getType() == 72) {
            msgList.add(msg);
            Log.e("testmsg", "" + msgList.size());
            chatListAdapter.notifyDataSetChanged();
            // Jumps to the last row so the newest message stays in view; for example, with 5 items
            // it scrolls to position 4.
            rv_chat_list.scrollToPosition(chatListAdapter.getItemCount() - 1);
        }

    }//添加普通文本信息到View 中

    public void addSvgaMsg(final ICustomMsg msg) {
        liveSvgaView.addSvgaGiftMsg(msg);
    }

    public void addUserEnterMsg(final CustomLiveMsg msg) {
        room_user_enter_view.addMsgViewerJoin(msg);
    }

    public void onDestroy() {//View 释放资源
        if (giftItemView != null) {
            giftItemView.stopHandel();
        }
        if (liveSvgaView != null) {
            liveSvgaView.stopSvgaHandel();
        }
        Log.e("testmsg", "destory");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_send_gonggao: {
                // These cases call utilsClickCallback without a null check, so
                // setUtilsClickCallback must have run before these buttons are tapped. The toggle
                // helpers check for null instead.
                utilsClickCallback.onClickSendGonggao();
            }
            break;
            case R.id.iv_send_red_packet: {
                utilsClickCallback.onClickSendRedPacket();
            }
            break;
            case R.id.im_delete_ads: {
                utilsClickCallback.onClickDeleteAds();
            }
            break;
            // 更多布局 开关
            case R.id.live_more_utils_iv: {
                // The arrow rotates about its centre to show the state: 180 when the panel is
                // hidden and 360, drawn as upright, when it is shown. INVISIBLE keeps the panel's
                // space in the layout.
                if (moreUtilsSc.getVisibility() == View.VISIBLE) {
                    moreUtilsSc.setVisibility(View.INVISIBLE);
                    moreUtilsIv.setPivotX(moreUtilsIv.getWidth() / 2);
                    moreUtilsIv.setPivotY(moreUtilsIv.getHeight() / 2);
                    moreUtilsIv.setRotation(180);
                } else {
                    moreUtilsSc.setVisibility(View.VISIBLE);
                    moreUtilsIv.setPivotX(moreUtilsIv.getWidth() / 2);
                    moreUtilsIv.setPivotY(moreUtilsIv.getHeight() / 2);
                    moreUtilsIv.setRotation(360);
                }
            }
            break;
            // 开关声音
            case R.id.live_more_utils_voice_ll: {
                clickSwitchVoice();
            }
            break;
            // 开关闪光灯
            case R.id.live_more_utils_light_ll: {
                clickSwitchLight();
            }
            break;
            // 镜像 开关
            case R.id.live_more_utils_mirror_ll: {
                clickSwitchMirror();
            }
            break;
            // 切换摄像头
            case R.id.live_more_utils_camera_ll: {
                // Switching camera also closes the panel. isBackCamera is not changed here, so the
                // new camera must be reported through setIsBackCamera.
                utilsClickCallback.onClickCamera();
                moreUtilsSc.setVisibility(View.INVISIBLE);
            }
            break;
            // 美颜
            case R.id.live_more_utils_beauty_ll: {
                utilsClickCallback.onClickBeauty();

            }
            break;

            // 音乐
            case R.id.live_more_utils_music_ll: {
                utilsClickCallback.onClickMusic();
            }
            break;
            default:
                break;
        }
    }

    private void clickSwitchMirror() {
        // The flag and icon change first, then the callback gets the new state; for example, going
        // from off to on passes true.
        isOpenMirror = !isOpenMirror;
        if (isOpenMirror) {
            mirrorIv.setImageResource(R.mipmap.live_more_utils_mirroe_select_icon);
        } else {
            mirrorIv.setImageResource(R.mipmap.live_more_utils_mirroe_unselect_icon);
        }
        if (utilsClickCallback != null) {
            utilsClickCallback.onClickMirror(isOpenMirror);
        }
    }

    private void clickSwitchVoice() {
        isOpenVoice = !isOpenVoice;
        if (isOpenVoice) {
            voiceIv.setImageResource(R.mipmap.live_more_utils_voice_select_icon);
        } else {
            voiceIv.setImageResource(R.mipmap.live_more_utils_voice_unselect_icon);
        }
        if (utilsClickCallback != null) {
            utilsClickCallback.onClickVoice(isOpenVoice);
        }
    }

    private void clickSwitchLight() {
        // On the front camera the tap only shows a toast. The flag, the icon and the callback are
        // all left unchanged.
        if (!isBackCamera) {
            ToastUtil.showShortToast("前摄像头使用状态下无法开启闪光灯");
            return;
        }

        isOpenLight = !isOpenLight;
        if (isOpenLight) {
            lightIv.setImageResource(R.mipmap.live_more_utils_light_select_icon);
        } else {
            lightIv.setImageResource(R.mipmap.live_more_utils_light_unselect_icon);
        }
        if (utilsClickCallback != null) {
            utilsClickCallback.onClickLight(isOpenLight);
        }
    }

    public void setIsBackCamera(boolean isBackCamera) {
        this.isBackCamera = isBackCamera;
        // Moving to the front camera forces the light off and resets its icon without calling
        // onClickLight. Moving to the back camera leaves the light off until it is tapped.
        if (!isBackCamera) {
            isOpenLight = false;
            lightIv.setImageResource(R.mipmap.live_more_utils_light_unselect_icon);
        }
    }

    public void setUtilsClickCallback(UtilsClickCallback utilsClickCallback) {
        this.utilsClickCallback = utilsClickCallback;
    }
    /**
     * Nickname taps are ignored while this is null.
     */
    MsgClickCallback msgClickCallback;

    public void setMsgClickCallback(MsgClickCallback msgClickCallback) {
        this.msgClickCallback = msgClickCallback;
    }
    /**
     * Host hooks for the room's buttons; a boolean argument carries the state the toggle has just
     * moved to.
     */
    public interface UtilsClickCallback {
        void onClickBeauty();

        void onClickSendGonggao();

        void onClickSendRedPacket();

        void onClickDeleteAds();

        void onClickMirror(boolean isOpen);// 镜像开关

        void onClickVoice(boolean isOpen);// 声音开关

        void onClickLight(boolean isOpen);// 闪光灯开关

        void onClickCamera();// 切换摄像头

        void onClickMusic();// 音乐
    }

    UtilsClickCallback utilsClickCallback;

    @Override
    public void onNicknameClickListener(String uid) {
        // Passes on the uid from a chat nickname tap only when a listener has been set.
        if (msgClickCallback!=null){
            msgClickCallback.onClickMsgNickName(uid);
        }
    }


    public interface MsgClickCallback {
        void onClickMsgNickName(String uid);
    }

}
