/*
 * Wraps one CuckooLiveGiftModel reference that is supplied at construction and can be replaced
 * through the setter. The getter returns whatever was last stored, including null if null was
 * passed.
 */
package com.torvavex.douyin.event;

import com.torvavex.douyin.model.CuckooLiveGiftModel;

/**
 * 用于刷新主播页的发送按钮状态
 */
public class RefreshGiftSendBtn {
    private CuckooLiveGiftModel cuckooLiveGiftModel;

    public RefreshGiftSendBtn(CuckooLiveGiftModel cuckooLiveGiftModel) {
        this.cuckooLiveGiftModel = cuckooLiveGiftModel;
    }

    public CuckooLiveGiftModel getCuckooLiveGiftModel() {
        return cuckooLiveGiftModel;
    }

    public void setCuckooLiveGiftModel(CuckooLiveGiftModel cuckooLiveGiftModel) {
        this.cuckooLiveGiftModel = cuckooLiveGiftModel;
    }
}
