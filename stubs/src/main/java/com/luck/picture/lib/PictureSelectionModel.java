// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel): builds the
// system picker intent (ACTION_PICK / ACTION_GET_CONTENT) or camera intent
// (MediaStore.ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE) and starts it for a result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /** More than one lets the gallery pick several items. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The system picker has no crop step of ours; LocalMedia.getCutPath gives the picked image. */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    /** The system picker has no preview step of ours, so this changes nothing. */
    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.pendingCameraUri = null;
        Intent intent = camera ? cameraIntent() : galleryIntent();
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            PictureSelector.pendingCameraUri = null;
            Toast.makeText(activity, "No app can handle this request", Toast.LENGTH_SHORT).show();
        }
    }

    private Intent galleryIntent() {
        String type = mimeType == PictureMimeType.TYPE_IMAGE ? "image/*"
                : mimeType == PictureMimeType.TYPE_VIDEO ? "video/*" : "*/*";
        if (maxSelectNum <= 1 && mimeType == PictureMimeType.TYPE_IMAGE) {
            return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type);
        }
        if (maxSelectNum <= 1 && mimeType == PictureMimeType.TYPE_VIDEO) {
            return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, type);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE);
        if (maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    /**
     * The full-size photo is written to a new MediaStore entry; where that entry cannot be made,
     * the camera returns only its thumbnail in the result.
     */
    private Intent cameraIntent() {
        if (mimeType == PictureMimeType.TYPE_VIDEO) {
            return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri output = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (output != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                PictureSelector.pendingCameraUri = output;
            }
        } catch (RuntimeException e) {
            PictureSelector.pendingCameraUri = null;
        }
        return intent;
    }
}
