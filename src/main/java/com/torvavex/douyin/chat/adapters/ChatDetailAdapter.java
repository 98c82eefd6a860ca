/*
 * Binds chat messages into the item_message layout through BaseQuickAdapter. convert loads the
 * peer and the current user's avatars, then lets each Message fill in its own content through
 * showMessage. Taps on either avatar open that user's home page after storing the user id on
 * CuckooApplication. Long presses on either message bubble are forwarded to the adapter's child
 * long-click listener.
 */
package com.torvavex.douyin.chat.adapters;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.model.Message;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 聊天界面消息Adapter
 * 具体消息内容由各Message的showMessage显示
 */
public class ChatDetailAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private final String TAG = ChatAdapter.class.getSimpleName();
    private String leftAvator;
    /**
     * Activity used to start the home-page screen from avatar clicks.
     */
    private Activity mActivity;

    public ChatDetailAdapter(@Nullable List<Message> data, Activity mActivity) {
        super(R.layout.item_message, data);
        this.mActivity = mActivity;
    }


    public String getLeftAvator() {
        return leftAvator;
    }

    public void setLeftAvator(String leftAvator) {
        this.leftAvator = leftAvator;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // Rows whose holder position is not below the item count are left unbound.
        if (helper.getPosition() < getItemCount()) {
            GlideUtils.loadHeadImgToView(leftAvator, (ImageView) helper.getView(R.id.leftAvatar));
            if (CuckooModelUtils.getUserInfoModel().getHeadpic() != null) {
                GlideUtils.loadHeadImgToView(CuckooModelUtils.getUserInfoModel().getHeadpic(), (ImageView) helper.getView(R.id.rightAvatar));
            }
            // Message content, including which side's views are shown, is decided by the message
            // itself, not by this adapter.
            item.showMessage(helper, mContext);
            helper.getView(R.id.leftAvatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is taken as the second segment after splitting the sender on
                    // underscores, so a sender of "user_42" opens profile "42".
                    CuckooApplication.setTouserid(item.getSender().split("_")[1]);
                    IntentUtils.toJumpHomePageActivity(mActivity, item.getSender().split("_")[1]);

                }
            });
            helper.getView(R.id.rightAvatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right side is always the current user, so the id comes from SaveData
                    // rather than from the message.
                    CuckooApplication.setTouserid(SaveData.getInstance().getId());
                    IntentUtils.toJumpHomePageActivity(mActivity, SaveData.getInstance().getId());

                }
            });

            // Registers both bubbles so the host's OnItemChildLongClickListener gets long presses
            // on whichever side is shown.
            helper.addOnLongClickListener(R.id.rightMessage);
            helper.addOnLongClickListener(R.id.leftMessage);

        }
    }
}
