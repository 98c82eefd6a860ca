// Stand-in for Tillusory (cn.tillusory.sdk.TiSDKManager): the beauty-effects engine is not part of
// this build; this only carries the type.
package cn.tillusory.sdk;

public class TiSDKManager {
}
