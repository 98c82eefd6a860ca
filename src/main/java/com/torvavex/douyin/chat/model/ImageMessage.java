/*
 * Draws a fixed 120dp square image in the bubble, loaded from the thumbnail URL that getThumbUrl
 * picks from the first image element; the summary is a fixed placeholder.
 */
package com.torvavex.douyin.chat.model;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;

/**
 * 图片消息: shows the thumbnail of the first image element.
 */
public class ImageMessage extends Message {

    public ImageMessage(TIMMessage message) {
        super(message);
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }

    /**
     * URL of the thumbnail (or of the first size offered), null when there is none.
     */
    public String getThumbUrl() {
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem == null || elem.getType() != TIMElemType.Image) {
                continue;
            }
            String url = null;
            for (TIMImage image : ((TIMImageElem) elem).getImageList()) {
                // The first URL is kept until a thumbnail appears: for sizes [Large, Thumb,
                // Original] it takes Large's, then Thumb's, and keeps Thumb's.
                if (url == null || image.getType() == TIMImageType.Thumb) {
                    url = image.getUrl();
                }
            }
            // Returns after the first image element even when its list was empty, so later image
            // elements are never looked at.
            return url;
        }
        return null;
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context context) {
        RelativeLayout bubble = getBubbleView(viewHolder);
        ImageView iv = new ImageView(context);
        // 120dp in pixels, e.g. 360 at a density of 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bubble.addView(iv, new RelativeLayout.LayoutParams(size, size));
        // A missing thumbnail passes a null URL to the loader.
        GlideUtils.loadNetImgToView(getThumbUrl(), iv);
    }
}
