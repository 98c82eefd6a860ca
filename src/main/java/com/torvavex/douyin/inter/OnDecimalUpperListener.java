/*
 * Declares a single no-argument callback, onDecimalUpper, for implementers to handle.
 */
package com.torvavex.douyin.inter;

public interface OnDecimalUpperListener {
    public void onDecimalUpper();
}
