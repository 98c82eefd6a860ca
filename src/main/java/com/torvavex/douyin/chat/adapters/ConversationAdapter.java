package com.torvavex.douyin.chat.adapters;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.model.Conversation;
import com.torvavex.douyin.chat.utils.TimeUtil;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public ConversationAdapter(@Nullable List<Conversation> data) {
        super(R.layout.item_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation conversation) {
        // Avatar URL is looked up by conversation identify, with default_image as the placeholder.
        CuckooUtils.loadNetImgToView(CuckooApplication.getInstance().getUrl(conversation.getIdentify()), (ImageView) helper.getView(R.id.avatar), R.mipmap.default_image);
        helper.setText(R.id.last_message, conversation.getLastMessageSummary());
        helper.setText(R.id.message_time, TimeUtil.getTimeStr(conversation.getLastMessageTime()));
        TextView unread = helper.getView(R.id.unread_num);
        long unreadNum = conversation.getUnreadNum();
        // Badge rules: 0 or less is hidden but keeps its space; 1–9 uses point1; 10–99 uses point2
        // with the number; above 99 uses point2 with the time_more text instead.
        if (unreadNum <= 0) {
            unread.setVisibility(View.INVISIBLE);
        } else {
            unread.setVisibility(View.VISIBLE);
            String text = String.valueOf(unreadNum);
            if (unreadNum < 10) {
                unread.setBackground(mContext.getResources().getDrawable(R.drawable.point1));
            } else {
                unread.setBackground(mContext.getResources().getDrawable(R.drawable.point2));
                if (unreadNum > 99) {
                    text = mContext.getResources().getString(R.string.time_more);
                }
            }
            unread.setText(text);
        }

        TextView textView = helper.getView(R.id.name);
        // Name fallback order: conversation nickname, then the application's name map. If the map
        // returns the identify itself, the profile is fetched from IM.
        if (TextUtils.isEmpty(conversation.getNickName())) {
            String userName = CuckooApplication.getInstance().getImUserName(conversation.getIdentify());
            if (!conversation.getIdentify().equals(userName)) {
                textView.setText(userName);
            } else {
                getUserInfo(conversation.getIdentify(), helper.getPosition());
            }
        } else {
            textView.setText(conversation.getNickName());
        }

    }


    /**
     * 从IM获取用户信息
     * @param id
     */
    private void getUserInfo(String id, final int position) {
        List<String> list = Collections.singletonList(id);
        TIMFriendshipManager.getInstance().getUsersProfile(list, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> userProfiles) {
                // An empty result or blank nickname leaves the row unnamed. Errors are ignored the
                // same way.
                if (userProfiles == null || userProfiles.size() <= 0) {
                    return;
                }

                if (TextUtils.isEmpty(userProfiles.get(0).getNickName())) {
                    return;
                }
                // Stores the nickname on the item so later binds use it directly and do not fetch
                // again.
                mData.get(position).setNickName(userProfiles.get(0).getNickName());
                notifyDataSetChanged();
            }
        });
    }

}
