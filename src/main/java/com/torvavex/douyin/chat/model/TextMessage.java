/*
 * Wraps a message made of text elements, or builds a new one for sending; all text elements joined
 * in order are both the shown bubble text and the list summary.
 */
package com.torvavex.douyin.chat.model;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        super(message);
    }

    /**
     * A new message holding s, ready to send.
     */
    public TextMessage(String s) {
        // A fresh TIMMessage with a single text element; ChatActivity sends messages built this
        // way.
        super(new TIMMessage());
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s);
        message.addElement(elem);
    }

    /**
     * The text of all text elements, in order.
     */
    public String getText() {
        // Joined without a separator, e.g. "ab" and "cd" give "abcd"; elements of other types are
        // skipped.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem != null && elem.getType() == TIMElemType.Text) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.toString();
    }

    @Override
    public String getSummary() {
        return getText();
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context context) {
        RelativeLayout bubble = getBubbleView(viewHolder);
        TextView tv = new TextView(context);
        // 16sp, white on an own message and black on the other side's.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(isSelf() ? Color.WHITE : Color.BLACK);
        tv.setText(getText());
        bubble.addView(tv);
    }
}
