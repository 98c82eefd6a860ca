/*
 * Declares a callback that receives an AMapLocation when the location changes.
 */
package com.torvavex.douyin.inter;

import com.amap.api.location.AMapLocation;

public interface MapLocationListener {
    void onLocationChanged(AMapLocation location);         //高德地图的定位回调
}
