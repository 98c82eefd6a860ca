// Stand-in for Tencent IM SDK (com.tencent.imsdk): conversation kinds. System holds the group
// system notices (e.g. a group was deleted).
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
