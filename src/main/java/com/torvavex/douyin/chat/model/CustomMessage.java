package com.torvavex.douyin.chat.model;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;

/**
 * 自定义消息: app-defined data, such as the live rooms' link-mic and PK handshakes. It has no
 * text of its own; its description is shown when it has one.
 */
public class CustomMessage extends Message {

    public CustomMessage(TIMMessage message) {
        super(message);
    }

    /**
     * The custom element, or null.
     */
    public TIMCustomElem getCustomElem() {
        // The first custom element at any position, not only the first one.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem != null && elem.getType() == TIMElemType.Custom) {
                return (TIMCustomElem) elem;
            }
        }
        return null;
    }

    @Override
    public String getSummary() {
        return "[自定义消息]";
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context context) {
        RelativeLayout bubble = getBubbleView(viewHolder);
        TextView tv = new TextView(context);
        // White text on own bubbles, black on the other side's.
        tv.setTextColor(isSelf() ? Color.WHITE : Color.BLACK);
        TIMCustomElem elem = getCustomElem();
        // Falls back to the summary when there is no element, the description is empty, or it
        // holds digits only.
        tv.setText(elem != null && !TextUtils.isEmpty(elem.getDesc()) && !TextUtils.isDigitsOnly(elem.getDesc())
                ? elem.getDesc() : getSummary());
        bubble.addView(tv);
    }
}
