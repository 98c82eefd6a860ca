// Stand-in for ShareSDK (cn.sharesdk.sina.weibo.SinaWeibo): the platform's name for ShareSDK.getPlatform and
// OnekeyShare.setPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
