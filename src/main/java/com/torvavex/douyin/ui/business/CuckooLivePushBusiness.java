/*
 * Stores the callback passed to its constructor in a private field typed by the nested callback
 * interface.
 */
package com.torvavex.douyin.ui.business;

public class CuckooLivePushBusiness {


    private CuckooLivePushBusinessCallback cuckooLivePushBusinessCallback;

    public CuckooLivePushBusiness(CuckooLivePushBusinessCallback cuckooLivePushBusinessCallback) {
        this.cuckooLivePushBusinessCallback = cuckooLivePushBusinessCallback;
    }


    public interface CuckooLivePushBusinessCallback {

    }

}
