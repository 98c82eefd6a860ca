package com.torvavex.douyin.chat.model;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 消息工厂: the Message subclass for a TIMMessage, chosen by the type of its first element.
 */
public class MessageFactory {

    private MessageFactory() {
    }

    /**
     * TextMessage, ImageMessage or CustomMessage; null for an empty message or another element
     * type (e.g. a group system notice).
     */
    public static Message getMessage(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        // Only the first element decides, so a message with a text element before an image is a
        // TextMessage.
        TIMElem elem = message.getElement(0);
        if (elem == null) {
            return null;
        }
        switch (elem.getType()) {
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                // Callers must handle null and skip the message.
                return null;
        }
    }
}
