/*
 * Contract pairing a crop outline Path with a limiting Rect; two int constants code the shape
 * kind.
 */
package com.torvavex.douyin.main.camera;

import android.graphics.Path;
import android.graphics.Rect;

public interface CropPath {


    /*** 绘制成矩形 */
    int SHAPE_RECT = 0;
    /*** 绘制成圆形 */
    int SHAPE_CIRCLE = 1;

    Path path();

    Rect limit();
}
