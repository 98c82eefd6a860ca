/*
 * Binds Music items to item_music_list rows in the music picker: cover, name, singer, duration,
 * favourite star, play/pause icon and a button that reads use or download. The label depends on
 * whether FileUtil finds "<m_id>.mp3" under "bugudouyin/". Tapping the button or tv_confirm_use
 * repeats that check. With the file present, it returns the path as "bgm_path" with result code
 * 200 to CuckooMusicSelectActivity and finishes it; without it, it downloads through
 * RecordPageModel and relabels the button on success. Tapping the row body is forwarded to
 * MusicPlayerListener, and star taps reach the adapter's child-click listener.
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
import com.torvavex.douyin.ui.CuckooMusicSelectActivity;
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

public class UserMusicTableAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    /**
     * The click handlers cast this to CuckooMusicSelectActivity, so the adapter has to be created
     * with that activity.
     */
    private Context context;
    private int type;
    /**
     * Shared by every row and every handler; each use sets it immediately before reading it, so no
     * stale value is read.
     */
    private boolean isFileExist;
    /**
     * Replaced on each bind; the handlers read this field when clicked, so they use the instance
     * from the latest bind.
     */
    private RecordPageModel model;
    /**
     * Null until setMusicPlayerListener is called; a row tap calls it with no null check.
     */
    MusicPlayerListener MusicPlayerListener;
    private int select;

    public UserMusicTableAdapter(Context context, @Nullable List<Music> data) {
        super(R.layout.item_music_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {

        model = new RecordPageModel();
        if (!StringUtils.isEmptyOrNull(item.getM_singerimg())) {
            // Loading through the application context ties the request to the app's lifecycle
            // rather than the activity's.
            Glide.with(CuckooApplication.getAppContext()).load(item.getM_singerimg()).into((ImageView) helper.getView(R.id.music_img));
        } else {
            ((ImageView) helper.getView(R.id.music_img)).setImageResource(R.mipmap.default_image);
        }
        helper.setText(R.id.music_name, item.getM_name());
        helper.setText(R.id.m_singer, item.getM_singer());
        helper.setText(R.id.m_duration, item.getM_duration());
        // The star has no handler of its own; its tap goes out through the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.music_sticker_collection);

        if (type == 0) {
            // mf_status 1 shows the filled star and any other value the default star.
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
        // isSelect decides whether the confirm-use button is visible; it is reset on every bind,
        // so recycled rows don't keep it.
        if (item.isSelect()) {
            helper.getView(R.id.tv_confirm_use).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_confirm_use).setVisibility(View.GONE);
        }

        FileUtil fileUtil = new FileUtil();
        // Example: m_id 42 checks "bugudouyin/42.mp3"; if it exists the button reads use,
        // otherwise download.
        isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");

        if (isFileExist) {
            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);

        } else {
            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.download);

        }
        // isPlayer true shows the pause icon and false shows the play icon.
        helper.setImageResource(R.id.music_player_img, item.isPlayer() != true ? R.mipmap.icon_music_play : R.mipmap.icon_pausemusic);


        // Confirm-use tap; it behaves the same as a tap on music_select_btn.
        helper.getView(R.id.tv_confirm_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time, because a download may have finished after the row
                // was bound.
                isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
                if (isFileExist) {
                    Intent intent = new Intent();
                    // The caller receives the local file path under "bgm_path" together with
                    // result code 200.
                    intent.putExtra("bgm_path", fileUtil.getFilePath("bugudouyin/", item.getM_id() + ".mp3"));
                    ((CuckooMusicSelectActivity) context).setResult(200, intent);
                    ((CuckooMusicSelectActivity) context).finish();

                } else {
                    // The music id is passed as the download's name. On success only the button
                    // label changes, so the user taps again to use the file.
                    model.downLoadFile(item.getM_url(), String.valueOf(item.getM_id()), new DownloadFilePre() {
                        @Override
                        public void onDownloadFileSuccess(String filePath) {
                            LogUtils.d(filePath);
                            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
                        }

                        @Override
                        public void onDownloadFileFailed(String message) {
                            // The toast shows the download_failed text followed by the failure
                            // message.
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

        // Same check-then-use-or-download flow as the confirm-use button.
        helper.getView(R.id.music_select_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
                if (isFileExist) {
                    Intent intent = new Intent();
                    intent.putExtra("bgm_path", fileUtil.getFilePath("bugudouyin/", item.getM_id() + ".mp3"));
                    ((CuckooMusicSelectActivity) context).setResult(200, intent);
                    ((CuckooMusicSelectActivity) context).finish();

                } else {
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

                // Passes the adapter position minus one, e.g. position 3 is reported as 2, along
                // with the row's sound view for playback.
                MusicPlayerListener.OnMusicPlayerListener(helper.getAdapterPosition() - 1, helper.getView(R.id.skill_detail_head_voice_csv));

            }
        });

    }

    /**
     * Callback for row taps: the reported position and the row's CommonSoundItemView.
     */
    public interface MusicPlayerListener {
        void OnMusicPlayerListener(int pos, CommonSoundItemView commonSoundItemView);
    }

    /**
     * Has to be called before any row is tapped, because the row handler uses the field directly.
     */
    public void setMusicPlayerListener(MusicPlayerListener MusicPlayerListener) {
        this.MusicPlayerListener = MusicPlayerListener;
    }

    public int getType() {
        return type;
    }

    /**
     * The stored value is read by convert on later binds.
     */
    public void setType(int type) {
        this.type = type;
    }
}
