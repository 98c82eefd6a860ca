/*
 * Lists collected music tracks. The user can download a track or, once its mp3 is on disk, open
 * the video recorder with it as background music. Each bind loads the singer image or a default,
 * fills in name, singer and duration, and labels the select button by whether
 * bugudouyin/<m_id>.mp3 exists. Both the confirm-use view and the select button run the same check
 * on tap: an existing file starts TCVideoRecordNewActivity with its path, and a missing one is
 * downloaded through RecordPageModel. Setting select redraws every row.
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
import com.torvavex.douyin.utils.FileUtil;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordNewActivity;

import java.util.List;

/**
 * 类描述：我收藏的音乐
 */
public class MyCollectMusicTableAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    private int select;
    private int type;
    /**
     * Shared by all rows. Each bind and each tap overwrites it before reading it, so it holds only
     * the result of the latest check.
     */
    private boolean isFileExist;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Recreated on every bind. Click handlers read this field when tapped, so they use the
     * instance from the most recent bind.
     */
    private RecordPageModel model;

    private Context context;

    public MyCollectMusicTableAdapter(Context context,
                                      @Nullable List<Music> list) {
        super(R.layout.item_music_list, list);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Music item) {
        model = new RecordPageModel();
        if (!StringUtils.isEmptyOrNull(item.getM_singerimg())) {
            Glide.with(CuckooApplication.getAppContext()).load(item.getM_singerimg()).into((ImageView) helper.getView(R.id.music_img));
        } else {
            ((ImageView) helper.getView(R.id.music_img)).setImageResource(R.mipmap.default_image);
        }
        helper.setText(R.id.music_name, item.getM_name());
        helper.setText(R.id.m_singer, item.getM_singer());
        // The duration text is shown as it is, for example "03:20".
        helper.setText(R.id.m_duration, item.getM_duration());

        final FileUtil fileUtil = new FileUtil();
        // The file name is the track id plus .mp3; for example, id 42 gives bugudouyin/42.mp3. The
        // button shows use when that file exists and download when it does not.
        isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
        if (isFileExist) {
            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
        } else {
            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.download);
        }
        helper.getView(R.id.tv_confirm_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time, because the file may have been downloaded after this
                // row was bound.
                isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
                if (isFileExist) {
                    Intent intent = new Intent(context, TCVideoRecordNewActivity.class);
                    intent.putExtra("bgm_path", fileUtil.getFilePath("bugudouyin/", item.getM_id() + ".mp3"));
                    // The recorder receives the local file path under bgm_path, with music set to
                    // "1".
                    intent.putExtra("music", "1");
                    mContext.startActivity(intent);
                } else {
                    // The id passed here is the same one the existence check builds its file name
                    // from. On success only the button label changes to use; a second tap then
                    // opens the recorder.
                    model.downLoadFile(item.getM_url(), String.valueOf(item.getM_id()), new DownloadFilePre() {
                        @Override
                        public void onDownloadFileSuccess(String msg) {
                            LogUtils.d(msg);
                            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
                        }

                        @Override
                        public void onDownloadFileProgress(Progress msg) {

                        }

                        @Override
                        public void onDownloadFileFailed(String msg) {
                            // The failure message is appended to the localized download_failed
                            // text.
                            ToastUtil.showShortToast(context.getString(R.string.download_failed) + msg);
                            LogUtils.d(msg);
                        }
                    });
                }
            }
        });
        helper.getView(R.id.music_select_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the confirm-use view above: recheck the file, then either record
                // with it or download it.
                isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
                if (isFileExist) {
                    Intent intent = new Intent(context, TCVideoRecordNewActivity.class);
                    String bgmPath = fileUtil.getFilePath("bugudouyin/", item.getM_id() + ".mp3");
                    intent.putExtra("music", "1");
                    intent.putExtra("bgm_path",bgmPath);
                    mContext.startActivity(intent);
                } else {
                    model.downLoadFile(item.getM_url(), String.valueOf(item.getM_id()), new DownloadFilePre() {
                        @Override
                        public void onDownloadFileSuccess(String msg) {
                            LogUtils.d(msg);
                            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
                        }

                        @Override
                        public void onDownloadFileProgress(Progress msg) {

                        }

                        @Override
                        public void onDownloadFileFailed(String msg) {
                            ToastUtil.showShortToast(context.getString(R.string.download_failed) + msg);
                            LogUtils.d(msg);
                        }
                    });
                }
            }
        });
    }
}
