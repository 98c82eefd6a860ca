// Stand-in for ShareSDK (cn.sharesdk.wechat.friends.Wechat): the platform's name for ShareSDK.getPlatform and
// OnekeyShare.setPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
