// Stand-in for Tencent IM SDK (com.tencent.imsdk): receives the messages that reach the logged-in
// user (never the ones that user sent). Called on the main looper. The return value is not used:
// every registered listener gets every message.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
