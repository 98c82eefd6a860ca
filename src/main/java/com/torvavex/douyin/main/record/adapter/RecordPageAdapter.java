/*
 * Binds each Music entry of the song-picker list to a row showing its cover image, name, singer,
 * duration, a collection icon and one button. The button reads "use" when an mp3 named after the
 * music id already exists in local storage, and "download" otherwise. The check is repeated at
 * click time. A click either returns the file path to SelectMusicActivity as its result and closes
 * it, or starts a download through RecordPageModel that relabels the same button on success.
 */
package com.torvavex.douyin.main.record.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.main.record.model.RecordPageModel;
import com.torvavex.douyin.main.record.presenter.DownloadFilePre;
import com.torvavex.douyin.main.record.view.SelectMusicActivity;
import com.torvavex.douyin.utils.FileUtil;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Progress;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordPageAdapter extends ArrayAdapter {

    private final SelectMusicActivity mActivity;
    private final int resourceId;
    /**
     * Shared by all rows, so it reflects only the row bound most recently.
     */
    private boolean isCollected;
    // Item views are cached per position instead of being recycled
    Map<Integer, View> map = new HashMap<Integer, View>();
    /**
     * Replaced by a new RecordPageModel on every getView call; a download click uses whichever
     * instance is current when it fires.
     */
    private RecordPageModel model;
    private boolean isFileExist;

    public RecordPageAdapter(SelectMusicActivity mActivity, int list_item, List<Music> musicArrayList) {
        super(mActivity, list_item, musicArrayList);
        resourceId = list_item;
        this.mActivity = mActivity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Music music = (Music) getItem(position);
        final MyViewHolder itemHolder;
        View view;
        model = new RecordPageModel();

        // A position seen before gets its own earlier view back and convertView is ignored, so a
        // row's holder always belongs to one position; position 3, once inflated, is returned and
        // rebound on every later call.
        if (map.get(position) == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            itemHolder = new MyViewHolder();
            itemHolder.musicImg = view.findViewById(R.id.music_img);
            itemHolder.musicName = view.findViewById(R.id.music_name);
            itemHolder.musicSinger = view.findViewById(R.id.m_singer);
            itemHolder.musicDuration = view.findViewById(R.id.m_duration);
            itemHolder.musicStickerCollection = view.findViewById(R.id.music_sticker_collection);
            itemHolder.button = view.findViewById(R.id.music_select_btn);
            map.put(position, view);
            view.setTag(itemHolder);
        } else {
            view = map.get(position);
            itemHolder = (MyViewHolder) view.getTag();
        }

        if (null != music) {
            // Skips loading when the cover URL is empty or null, leaving the view's existing
            // image.
            if (!StringUtils.isEmptyOrNull(music.getM_singerimg())) {
                Glide.with(CuckooApplication.getAppContext()).load(music.getM_singerimg()).into(itemHolder.musicImg);
            }
            itemHolder.musicName.setText(music.getM_name());
            itemHolder.musicSinger.setText(music.getM_singer());
            itemHolder.musicDuration.setText(music.getM_duration());
            // Only the exact string "1" counts as collected; null or any other status shows the
            // uncollected icon.
            if ("1".equals(music.getMf_status())) {
                itemHolder.musicStickerCollection.setBackground(ContextCompat.getDrawable(CuckooApplication.getAppContext(), R.mipmap.icon_sticker_collection_after));
                isCollected = true;
            } else {
                itemHolder.musicStickerCollection.setBackground(ContextCompat.getDrawable(CuckooApplication.getAppContext(), R.mipmap.icon_sticker_collection_before));
                isCollected = false;
            }
            itemHolder.musicStickerCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            final FileUtil fileUtil = new FileUtil();
            // Local copies are looked up by music id plus ".mp3" in a fixed folder, so id 42 means
            // 42.mp3.
            isFileExist = fileUtil.isExist("bugudouyin/", music.getM_id() + ".mp3");
            if (isFileExist) {
                itemHolder.button.setText(R.string.use);
            } else {
                itemHolder.button.setText(R.string.download);
            }
            final MyViewHolder finalViewHolder = itemHolder;
            itemHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Checked again at click time, since a download started from this row may have
                    // finished after binding.
                    isFileExist = fileUtil.isExist("bugudouyin/", music.getM_id() + ".mp3");
                    if (isFileExist) {

                        Intent data = new Intent();
                        // The caller reads the full local path from the "selectedFilepath" extra
                        // of the RESULT_OK result.
                        data.putExtra("selectedFilepath", fileUtil.getFilePath("bugudouyin/", music.getM_id() + ".mp3"));
                        mActivity.setResult(Activity.RESULT_OK, data);
                        mActivity.finish();

                    } else {
                        // The id is passed as the download name without ".mp3", while the checks
                        // look for id + ".mp3"; a later click uses the file only if it ends up
                        // under that name.
                        model.downLoadFile(music.getM_url(), String.valueOf(music.getM_id()), new DownloadFilePre() {
                            @Override
                            public void onDownloadFileSuccess(String msg) {
                                LogUtils.d(msg);
                                // Only success relabels the button; after a failure it keeps
                                // "download", so a new click tries again.
                                finalViewHolder.button.setText(R.string.use);
                            }

                            @Override
                            public void onDownloadFileFailed(String msg) {
                                LogUtils.d(msg);
                            }

                            @Override
                            public void onDownloadFileProgress(Progress progress) {
                            }
                        });
                    }
                }
            });

        }
        return view;

    }

    public class MyViewHolder {
        private ImageView musicImg;
        private TextView musicName;
        private TextView musicSinger;
        private TextView musicDuration;
        private ImageView musicStickerCollection;
        private QMUIRoundButton button;
    }

}
