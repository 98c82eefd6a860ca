// Stand-in for Tencent IM SDK (com.tencent.imsdk): an image element made from a local file path.
// getImageList gives the Original, Large and Thumb sizes, all pointing at that file.
package com.tencent.imsdk;

import java.io.File;
import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<TIMImage> getImageList() {
        ArrayList<TIMImage> list = new ArrayList<>();
        if (path.isEmpty()) {
            return list;
        }
        File file = new File(path);
        String url = file.toURI().toString();
        for (TIMImageType type : new TIMImageType[]{TIMImageType.Original, TIMImageType.Large, TIMImageType.Thumb}) {
            list.add(new TIMImage(type, url, file.length()));
        }
        return list;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
