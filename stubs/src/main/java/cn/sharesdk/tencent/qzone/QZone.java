// Stand-in for ShareSDK (cn.sharesdk.tencent.qzone.QZone): the platform's name for ShareSDK.getPlatform and
// OnekeyShare.setPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
