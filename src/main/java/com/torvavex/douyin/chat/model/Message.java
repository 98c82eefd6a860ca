package com.torvavex.douyin.chat.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

/**
 * One chat message: wraps a TIMMessage and draws it into an item_message row. The row has a left
 * panel (messages of the other side) and a right panel (own messages); getBubbleView picks the
 * side and empties its bubble, and each subclass puts its content into it.
 */
public abstract class Message {

    protected TIMMessage message;

    protected Message(TIMMessage message) {
        this.message = message;
    }

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * IM id of the sender, e.g. "bugu_42".
     */
    public String getSender() {
        return message.getSender();
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * Seconds since the epoch.
     */
    public long getTime() {
        return message.timestamp();
    }

    /**
     * Short text of the message for the conversation list.
     */
    public abstract String getSummary();

    /**
     * Draws the message into the row.
     */
    public abstract void showMessage(BaseViewHolder viewHolder, Context context);

    /**
     * Shows the side of the row this message belongs to, with its time on top, and returns its
     * emptied bubble.
     */
    protected RelativeLayout getBubbleView(BaseViewHolder viewHolder) {
        // Every row shows its time on top.
        viewHolder.setText(R.id.systemMessage, TimeUtil.getChatTimeStr(getTime()));
        boolean self = isSelf();
        setShown(viewHolder, R.id.systemMessage, true);
        setShown(viewHolder, R.id.leftPanel, !self);
        setShown(viewHolder, R.id.leftMessage, !self);
        setShown(viewHolder, R.id.leftAvatar, !self);
        // The sender name and the right-side description are always hidden.
        setShown(viewHolder, R.id.sender, false);
        setShown(viewHolder, R.id.rightPanel, self);
        setShown(viewHolder, R.id.rightMessage, self);
        setShown(viewHolder, R.id.rightAvatar, self);
        setShown(viewHolder, R.id.rightDesc, false);
        RelativeLayout bubble = viewHolder.getView(self ? R.id.rightMessage : R.id.leftMessage);
        // Rows are reused, so the previous message's views must go before the subclass adds its
        // own.
        bubble.removeAllViews();
        showStatus(viewHolder);
        return bubble;
    }

    private static void setShown(BaseViewHolder viewHolder, int viewId, boolean shown) {
        viewHolder.getView(viewId).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * The sending spinner or the failure mark of an own message.
     */
    protected void showStatus(BaseViewHolder viewHolder) {
        TIMMessageStatus status = message.status();
        boolean self = isSelf();
        // Only own messages show the spinner or the failure mark; the other side's rows hide both.
        setShown(viewHolder, R.id.sending, self && status == TIMMessageStatus.Sending);
        setShown(viewHolder, R.id.sendError, self && status == TIMMessageStatus.SendFail);
    }
}
