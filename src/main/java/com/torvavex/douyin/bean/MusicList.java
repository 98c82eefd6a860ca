package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Reply data of the JSON music/lists call.
 */
public class MusicList {
    /**
     * No parse helper here. data is null when the reply omits it.
     */
    private List<Music> data;

    public List<Music> getData() {
        return data;
    }

    public void setData(List<Music> data) {
        this.data = data;
    }
}
