package com.torvavex.douyin.model;

/**
 * The data object of tools/qcloudsig: the Tencent IM UserSig.
 */
public class CuckooGetQSign {
    /**
     * The signature string used for the IM login.
     */
    private String sig;

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
