// Stand-in for Banner 1.4 (com.youth.banner.listener): page click callback of Banner.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
