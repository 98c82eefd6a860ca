/*
 * Binds Music rows in item_music_list for the category and search music screens. Each row shows
 * cover, name, singer, duration, favourite star, play/pause icon and a use-or-download button; the
 * label comes from whether "<m_id>.mp3" exists under "bugudouyin/". A tap on the button or on
 * tv_confirm_use checks the file again. When the file exists, the tap returns its path as
 * "bgm_path" with result code 112 to whichever of CuckooTypeMusicActivity or
 * CuckooSearchMusicActivity hosts the list and finishes it; when it doesn't, the tap downloads
 * through RecordPageModel and relabels the button on success. Row-body taps go to
 * MusicPlayerListener with the unadjusted adapter position.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.main.record.model.RecordPageModel;
import com.torvavex.douyin.main.record.presenter.DownloadFilePre;
import com.torvavex.douyin.ui.CuckooSearchMusicActivity;
import com.torvavex.douyin.ui.CuckooTypeMusicActivity;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.FileUtil;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.audiorecord.view.CommonSoundItemView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class UserTypeMusicTableAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    /**
     * Checked with instanceof in the click handlers; only the two music activities get a result.
     */
    private Context context;
    private int type;
    /**
     * One flag for all rows and handlers, always set right before it is read.
     */
    private boolean isFileExist;
    /**
     * Recreated on each bind; handlers read the field at click time, so they use the most recent
     * instance.
     */
    private RecordPageModel model;
    /**
     * Must be set through setMusicPlayerListener before a row is tapped, because the row handler
     * calls it without a null check.
     */
    MusicPlayerListener MusicPlayerListener;
    private int select;

    public UserTypeMusicTableAdapter(Context context, @Nullable List<Music> data) {
        super(R.layout.item_music_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {

        model = new RecordPageModel();
        if (!StringUtils.isEmptyOrNull(item.getM_singerimg())) {
            // Glide is given the application context, so the load follows the app's lifecycle
            // rather than the activity's.
            Glide.with(CuckooApplication.getAppContext()).load(item.getM_singerimg()).into((ImageView) helper.getView(R.id.music_img));
        } else {
            ((ImageView) helper.getView(R.id.music_img)).setImageResource(R.mipmap.default_image);
        }
        helper.setText(R.id.music_name, item.getM_name());
        helper.setText(R.id.m_singer, item.getM_singer());
        helper.setText(R.id.m_duration, item.getM_duration());
        // The star's tap is delivered through the adapter's child-click listener.
        helper.addOnClickListener(R.id.music_sticker_collection);

        if (type == 0) {
            // mf_status 1 shows the selected star and every other value the default one.
            if (item.getMf_status() == 1) {
                helper.getView(R.id.music_sticker_collection).setBackgroundResource(R.drawable.icon_collection_star_select);
            } else {
                helper.getView(R.id.music_sticker_collection).setBackgroundResource(R.drawable.icon_collection_star_default);
            }
        } else {
            if (item.getMf_status() == 1) {
                helper.getView(R.id.music_sticker_collection).setBackgroundResource(R.drawable.icon_collection_star_select);
            } else {
                helper.getView(R.id.music_sticker_collection).setBackgroundResource(R.drawable.icon_collection_star_default);
            }
        }
        // Visibility is set in both branches so a recycled row cannot keep a visible confirm
        // button.
        if (item.isSelect()) {
            helper.getView(R.id.tv_confirm_use).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_confirm_use).setVisibility(View.GONE);
        }

        FileUtil fileUtil = new FileUtil();
        // For m_id 7 this looks for "bugudouyin/7.mp3"; if found the button says use, otherwise
        // download.
        isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");

        if (isFileExist) {
            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);

        } else {
            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.download);

        }
        // A playing item (isPlayer true) shows the pause icon and any other shows play.
        helper.setImageResource(R.id.music_player_img, item.isPlayer() != true ? R.mipmap.icon_music_play : R.mipmap.icon_pausemusic);


        // Confirm-use tap, handled the same way as music_select_btn.
        helper.getView(R.id.tv_confirm_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checked on click because the file may have been downloaded since the row was
                // bound.
                isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
                if (isFileExist) {
                    Intent intent = new Intent();
                    // The local path is returned under "bgm_path".
                    intent.putExtra("bgm_path", fileUtil.getFilePath("bugudouyin/", item.getM_id() + ".mp3"));
                    // Result code 112 goes to whichever activity hosts the list; if the context is
                    // neither activity, the tap does nothing.
                    if (context instanceof CuckooTypeMusicActivity) {
                        ((CuckooTypeMusicActivity) context).setResult(112, intent);
                        ((CuckooTypeMusicActivity) context).finish();
                    } else if (context instanceof CuckooSearchMusicActivity) {
                        ((CuckooSearchMusicActivity) context).setResult(112, intent);
                        ((CuckooSearchMusicActivity) context).finish();
                    }


                } else {
                    // The file is saved under the music id; on success the button switches to use,
                    // and a second tap then returns the path.
                    model.downLoadFile(item.getM_url(), String.valueOf(item.getM_id()), new DownloadFilePre() {
                        @Override
                        public void onDownloadFileSuccess(String filePath) {
                            LogUtils.d(filePath);
                            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
                        }

                        @Override
                        public void onDownloadFileFailed(String message) {
                            // The message after the download_failed text shows why the download
                            // failed.
                            ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.download_failed) + message);
                            LogUtils.d(message);
                        }

                        @Override
                        public void onDownloadFileProgress(Progress progress) {
                        }
                    });
                }
            }
        });

        // Button tap with the same check, return and download flow as the confirm button.
        helper.getView(R.id.music_select_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
                if (isFileExist) {
                    Intent intent = new Intent();
                    intent.putExtra("bgm_path", fileUtil.getFilePath("bugudouyin/", item.getM_id() + ".mp3"));

                    // Same result code and finish as the confirm button, chosen by the hosting
                    // activity type.
                    if (context instanceof CuckooTypeMusicActivity) {
                        ((CuckooTypeMusicActivity) context).setResult(112, intent);
                        ((CuckooTypeMusicActivity) context).finish();
                    } else if (context instanceof CuckooSearchMusicActivity) {
                        ((CuckooSearchMusicActivity) context).setResult(112, intent);
                        ((CuckooSearchMusicActivity) context).finish();
                    }

                } else {
                    // The download is started with the item's m_url, and the id string names the
                    // saved file.
                    model.downLoadFile(item.getM_url(), String.valueOf(item.getM_id()), new DownloadFilePre() {
                        @Override
                        public void onDownloadFileSuccess(String filePath) {
                            LogUtils.d(filePath);
                            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
                        }

                        @Override
                        public void onDownloadFileFailed(String message) {
                            ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.download_failed) + message);
                            LogUtils.d(message);
                        }

                        @Override
                        public void onDownloadFileProgress(Progress progress) {
                        }
                    });
                }
            }
        });

        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter position is passed unchanged, with the row's sound view for
                // playback.
                MusicPlayerListener.OnMusicPlayerListener(helper.getAdapterPosition(), helper.getView(R.id.skill_detail_head_voice_csv));

            }
        });

    }

    /**
     * Row-tap callback carrying the position and the row's CommonSoundItemView.
     */
    public interface MusicPlayerListener {
        void OnMusicPlayerListener(int pos, CommonSoundItemView commonSoundItemView);
    }

    /**
     * The listener stored here is called on every row-body tap.
     */
    public void setMusicPlayerListener(MusicPlayerListener MusicPlayerListener) {
        this.MusicPlayerListener = MusicPlayerListener;
    }

    public int getType() {
        return type;
    }

    /**
     * Read by convert on later binds.
     */
    public void setType(int type) {
        this.type = type;
    }
}
