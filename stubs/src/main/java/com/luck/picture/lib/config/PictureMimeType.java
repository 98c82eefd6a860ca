// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType): media kinds
// passed to openGallery/openCamera.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Any media; used internally as the fallback kind. */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
