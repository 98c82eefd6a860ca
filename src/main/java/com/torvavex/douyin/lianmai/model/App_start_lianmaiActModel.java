package com.torvavex.douyin.lianmai.model;

/**
 * 开始连麦model (data of Liveconnect/start_lianmai). A non-null result already means the link-mic
 * was recorded; the streams themselves reach the room later in a CustomMsgData (type 42), so no
 * field is read from this reply.
 */
public class App_start_lianmaiActModel {
}
