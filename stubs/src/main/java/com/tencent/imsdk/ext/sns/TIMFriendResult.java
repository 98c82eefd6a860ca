// Stand-in for Tencent IM SDK (com.tencent.imsdk.ext.sns): the result for one user of a blacklist
// change (TIMFriendshipManager.addBlackList / delBlackList).
package com.tencent.imsdk.ext.sns;

public class TIMFriendResult {
    public static final int RESULT_OK = 0;
    /** The user already was (add) or was not (delete) on the blacklist. */
    public static final int RESULT_UNCHANGED = 1;

    private final String identifier;
    private final int resultCode;

    public TIMFriendResult(String identifier, int resultCode) {
        this.identifier = identifier;
        this.resultCode = resultCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getResultCode() {
        return resultCode;
    }
}
