/*
 * Image loader for the Banner library that loads each banner path into the given view with Glide.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.widget.ImageView;

import com.torvavex.douyin.CuckooApplication;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 加载banner
 */

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String, and other types throw ClassCastException. The app context is
        // used instead of the one passed in.
        Glide.with(CuckooApplication.getAppContext()).load((String) path).into(imageView);

    }
}
