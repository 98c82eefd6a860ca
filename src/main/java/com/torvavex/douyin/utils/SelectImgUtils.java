/*
 * Offers a two-choice dialog, album or camera, and forwards the user's pick to the
 * SelectImgListener given at construction. Each call to selcectImg builds and shows a new dialog.
 * The helper itself does no picking or capturing.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.R;
import com.mob.tools.utils.Strings;

/**
 * Description:选择图片的Util
 **/
public class SelectImgUtils {

    private SelectImgListener selectImgListener;
    private Context context;

    public SelectImgUtils(Context context, SelectImgListener selectImgListener) {
        this.context = context;
        this.selectImgListener = selectImgListener;
    }

    public void selcectImg() {
        new MaterialDialog.Builder(context)
                .items(Strings.getString(R.string.album), Strings.getString(R.string.take_a_picture))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, final int position, CharSequence text) {
                        // Positions follow the order of the items: 0 is the album entry and 1 is
                        // the camera entry, so reordering the items must be matched here. With a
                        // null listener, either choice does nothing.
                        switch (position) {
                            case 0:
                                if (selectImgListener == null) {
                                    return;
                                }
                                selectImgListener.onSelectPhotoListener();
                                break;
                            case 1:
                                if (selectImgListener == null) {
                                    return;
                                }
                                selectImgListener.onSelectCameraListener();
                                break;
                        }
                    }
                })
                .show();
    }

    public interface SelectImgListener {
        public void onSelectPhotoListener();

        public void onSelectCameraListener();
    }

}
