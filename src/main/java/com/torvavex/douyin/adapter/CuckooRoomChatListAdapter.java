/*
 * Renders live-room chat messages by switching on ICustomMsg.getType(). Types 0, 2 and 72 are cast
 * to CustomLiveMsg and show the sender's nickname, a role badge, coloured HTML text and level;
 * type 1 is cast to CustomLiveGiftMsg; type 99 is a system notice. Colours for the gift and system
 * branches come from the application's InitBean sms_color. Every bound row attaches a nickname
 * click handler that forwards the sender uid to the listener set through setMSGClickListener.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooRoomChatListAdapter extends BaseQuickAdapter<ICustomMsg, BaseViewHolder> {
    private Context context;
    /**
     * Compared against each sender uid to decide the creator badge; equals is called on it, so it
     * must be non-null.
     */
    private String createrId;

    public CuckooRoomChatListAdapter(Context context, @Nullable List<ICustomMsg> data, String createrId) {
        super(R.layout.item_room_chat, data);
        this.context = context;
        this.createrId = createrId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ICustomMsg item) {
        TextView name = helper.getView(R.id.item_tv_name);
        TextView content = helper.getView(R.id.item_tv_msg);
        ImageView avatar = helper.getView(R.id.item_iv_avatar);
        LinearLayout userInfoLayout = helper.getView(R.id.ll_user_info);
        ImageView avatarVip = helper.getView(R.id.iv_user_status);
        RelativeLayout rlGongGao = helper.getView(R.id.rl_gonggao);

        // Read on each bind. Color.parseColor throws IllegalArgumentException if any of these
        // colour strings is malformed.
        InitBean.SmsColorModel sms_color = CuckooApplication.getInitBean().getSms_color();
        // Types other than 0, 1, 2, 72 and 99 match no case and leave the holder's views as they
        // were from their last bind.
        switch (item.getType()) {
            case 0:
            case 2:
            case 72://公告
                // The notice layout rl_gonggao is shown only for type 72; types 0 and 2 hide it.
                if(item.getType() == 72){
                    rlGongGao.setVisibility(View.VISIBLE);
                }else {
                    rlGongGao.setVisibility(View.GONE);
                }
                // The cast throws ClassCastException if a type 0, 2 or 72 message is not a
                // CustomLiveMsg.
                CustomLiveMsg msg = (CustomLiveMsg) item;
                name.setText(msg.getSender().getNickname());
                // The creator check runs first, so a creator who is also an admin shows only the
                // creator badge. is_admin is compared as the string "1".
                if(createrId.equals(msg.getSender().getUid())){
                    avatarVip.setVisibility(View.VISIBLE);
                    avatarVip.setImageResource(R.mipmap.ic_creater);
                }else if("1".equals(msg.getSender().getIs_admin())){
                    avatarVip.setVisibility(View.VISIBLE);
                    avatarVip.setImageResource(R.mipmap.ic_admin);
                }else {
                    avatarVip.setVisibility(View.GONE);
                }
                // The message is built as HTML so the nickname and colon show in #33C4FF and the
                // text in white, within a single TextView.
                content.setText(Html.fromHtml("<font color=\"#33C4FF\">" + msg.getSender().getNickname() + ":</font><font color=\"#FFFFFF\">  " + msg.getText() +  "</font>"));
                userInfoLayout.setVisibility(View.GONE);
                name.setVisibility(View.VISIBLE);
                content.setVisibility(View.VISIBLE);
                avatar.setVisibility(View.GONE);

                helper.setText(R.id.tv_level, msg.getSender().getLevel_name());
                GlideUtils.loadNetImgToView(msg.getSender().getLevel_img(), helper.getView(R.id.im_level));
                break;
            case 1://礼物消息
                CustomLiveGiftMsg cItem = (CustomLiveGiftMsg) item;
                rlGongGao.setVisibility(View.GONE);
                name.setText(cItem.getSender().getNickname());

                // Concatenation turns whatever getMsg returns into a String for setText.
                content.setText(cItem.getMsg() + "");

                name.setTextColor(Color.parseColor(sms_color.getGift_name_color()));
                content.setTextColor(Color.parseColor(sms_color.getGift_content_color()));
                // Only the creator badge is shown for gifts; it is hidden for any other sender.
                if(createrId.equals(cItem.getSender().getUid())){
                    avatarVip.setVisibility(View.VISIBLE);
                    avatarVip.setImageResource(R.mipmap.ic_creater);
                }else {
                    avatarVip.setVisibility(View.GONE);
                }

                userInfoLayout.setVisibility(View.GONE);
                name.setVisibility(View.VISIBLE);
                content.setVisibility(View.VISIBLE);
                avatar.setVisibility(View.GONE);

                helper.setText(R.id.tv_level, cItem.getSender().getLevel_name());
                GlideUtils.loadNetImgToView(cItem.getSender().getLevel_img(), helper.getView(R.id.im_level));

                break;
            // The system notice shows only the content view, prefixed with "系统公告 : " and coloured
            // from sys_color. It also relies on a CustomLiveMsg cast.
            case 99://系统消息
                rlGongGao.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                avatar.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.GONE);

                content.setText("系统公告 : "+((CustomLiveMsg) item).getText());
                content.setTextColor(Color.parseColor(sms_color.getSys_color()));
                break;
        }
        // This runs after the switch for every type. onClick dereferences msgClickListener, so
        // setMSGClickListener must be called before a nickname can be tapped.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgClickListener.onNicknameClickListener(item.getSender().getUid());
            }
        });
    }

    /**
     * Null until setMSGClickListener is called; it is shared by all rows.
     */
    private MSGClickListener msgClickListener;

    /**
     * Receives the uid of the sender whose nickname was tapped.
     */
    public interface MSGClickListener {
        void onNicknameClickListener(String uid);
    }


    public void setMSGClickListener(MSGClickListener msgClickListener) {
        this.msgClickListener = msgClickListener;
    }
}
