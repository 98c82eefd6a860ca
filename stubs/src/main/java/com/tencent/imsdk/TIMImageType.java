// Stand-in for Tencent IM SDK (com.tencent.imsdk): sizes an image element offers.
package com.tencent.imsdk;

public enum TIMImageType {
    Original, Thumb, Large
}
