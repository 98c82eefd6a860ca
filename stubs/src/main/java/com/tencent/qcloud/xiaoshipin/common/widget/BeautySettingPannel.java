// Stand-in for the Tencent short-video demo module's beauty panel (com.tencent.qcloud.xiaoshipin):
// a plain, empty LinearLayout (the real panel drives the camera's beauty filters, a device here).
// The listeners are stored; the panel has no controls, so it never calls them.
package com.tencent.qcloud.xiaoshipin.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BeautySettingPannel extends LinearLayout {
    private IOnBeautyParamsChangeListener beautyParamsChangeListener;
    private OnBeautyDialogCloseListener beautyDialogCloseListener;

    public interface IOnBeautyParamsChangeListener {
        /** key says which field of params changed (0-14). */
        void onBeautyParamsChange(BeautyParams params, int key);
    }

    public interface OnBeautyDialogCloseListener {
        void onClose();
    }

    public static class BeautyParams {
        public float mExposure;
        public int mBeautyStyle;
        public int mBeautyLevel;
        public int mWhiteLevel;
        public int mRuddyLevel;
        public int mFaceSlimLevel;
        public int mBigEyeLevel;
        public int mFilterMixLevel;
        public int mNoseScaleLevel;
        public int mChinSlimLevel;
        public int mFaceVLevel;
        public int mFaceShortLevel;
        public Bitmap mFilterBmp;
        public String mGreenFile;
        public String mMotionTmplPath;
    }

    public BeautySettingPannel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBeautyParamsChangeListener(IOnBeautyParamsChangeListener listener) {
        beautyParamsChangeListener = listener;
    }

    public void setBeautyDialogCloseListener(OnBeautyDialogCloseListener listener) {
        beautyDialogCloseListener = listener;
    }
}
