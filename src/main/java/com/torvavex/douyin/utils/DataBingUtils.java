/*
 * Helpers called from data-binding layouts. Some are plain functions used in expressions, and the
 * others are binding adapters for the "imageUrl", "loadRoundImage" and "isLikeImg" attributes that
 * set an ImageView's picture.
 */
package com.torvavex.douyin.utils;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.torvavex.douyin.R;

import java.util.List;

public class DataBingUtils {

    public static boolean isEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return false;
    }

    public static int getListSize(List list) {
        // Logs the list on each call.
        Log.e("DataBingUtils", list + "");
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    public static int isOne(String isOne) {
        return CuckooStringUtils.toInt(isOne);
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        GlideUtils.loadNetImgToView(url, imageView);
    }

    @BindingAdapter("loadRoundImage")
    public static void loadRoundImage(ImageView imageView, String url) {
        // Passes a fixed corner value of 5 to GlideUtils.
        GlideUtils.loadRoundToView(url, imageView, 5);
    }

    @BindingAdapter("isLikeImg")
    public static void isLikeImg(ImageView imageView, int isLike) {
        // 1 means liked; any other value shows the unliked icon.
        if (isLike == 1) {
            imageView.setImageResource(R.mipmap.video_player_zan_after_bac);
        } else {
            imageView.setImageResource(R.mipmap.video_player_zan_bac);
        }
    }

    public static boolean isShowGood(String isShow, int type) {
        if (!TextUtils.isEmpty(isShow)) {
            // Integer.parseInt throws NumberFormatException for a non-numeric string. For example,
            // ("3", 1) gives true, ("3", 2) gives false and ("0", 1) gives false.
            if (Integer.parseInt(isShow) > 0) {
                if (type == 2) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isShowAd(int type) {
        // Type 2 is the one case in which isShowGood always returns false, so this method and
        // isShowGood never both return true.
        if (type == 2) {
            return true;
        }
        return false;
    }

}
