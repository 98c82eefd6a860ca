package com.torvavex.douyin.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torvavex.douyin.CuckooApplication;

/**
 * Image loading with Glide. Relative server paths are completed by CuckooUtils.getHttpUrl.
 */
public class GlideUtils {

    /**
     * Avatar: no cross-fade, which circular image views cannot draw.
     */
    public static void loadHeadImgToView(String url, ImageView imageView) {
        // The application context ties the request to the app's lifetime rather than to the screen
        // that shows the image.
        Glide.with(CuckooApplication.getAppContext())
                .load(CuckooUtils.getHttpUrl(url))
                .apply(new RequestOptions().dontAnimate())
                .into(imageView);
    }

    /**
     * An image as it is, e.g. an icon.
     */
    public static void loadImgToView(String url, ImageView imageView) {
        Glide.with(CuckooApplication.getAppContext())
                .load(CuckooUtils.getHttpUrl(url))
                .into(imageView);
    }

    /**
     * Loads exactly as loadImgToView does.
     */
    public static void loadNetImgToView(String url, ImageView imageView) {
        Glide.with(CuckooApplication.getAppContext())
                .load(CuckooUtils.getHttpUrl(url))
                .into(imageView);
    }

    /**
     * Center-cropped with rounded corners of radiusDp (dp).
     */
    public static void loadRoundToView(String url, ImageView imageView, int radiusDp) {
        // Converts dp to px. For example, 5 dp at density 2.75 gives 14 px. The result is at least
        // 1 because RoundedCorners rejects a radius of 0.
        int radius = Math.max(1, Math.round(radiusDp * imageView.getResources().getDisplayMetrics().density));
        Glide.with(CuckooApplication.getAppContext())
                .load(CuckooUtils.getHttpUrl(url))
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
