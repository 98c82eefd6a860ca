// Stand-in for Tencent IM SDK (com.tencent.imsdk): base of the message elements.
package com.tencent.imsdk;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}
