/*
 * Shows a share dialog at the bottom of the screen for one video and gives the base class the
 * video's title, cover image and share link. A single click dispatcher handles the action rows. On
 * first display initView asks the server whether the video is collected, and shows the delete row
 * only to the video's owner. The answer is kept in iscollect, so the collect row knows whether to
 * send a collect or an uncollect request. Saving downloads the file into DCIM/Camera behind a
 * spinner that cannot be cancelled. Deleting asks for confirmation, calls the server, closes the
 * dialog and posts a DeleteVideoEvent on EventBus.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.ui.CuckooVideoReportActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.qcloud.xiaoshipin.common.utils.DownloadUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class VideoShareDialogFragment extends ShareDialogBaseFragment {
    @BindView(R.id.ll_share_wechat_circle)
    LinearLayout llShareWechatCircle;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_share_qq_comment)
    LinearLayout llShareQqComment;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.ll_share_weibo)
    LinearLayout llShareWeibo;
    @BindView(R.id.im_share_video_collection)
    ImageView imShareVideoCollection;
    @BindView(R.id.tv_share_video_collect)
    TextView tvShareVideoCollect;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    /**
     * Collect state as last reported by the server or set after a successful toggle: "1" means
     * collected and "0" means not. It stays null until the first query answers, and the collect
     * row treats null as not collected.
     */
    private String iscollect;

    /**
     * The video this dialog acts on; the share getters and the report, save, collect and delete
     * actions all read it.
     */
    private ShareDialogBean video;

    /**
     * Context passed at construction; it is used to send the media-scan broadcast after a download
     * finishes.
     */
    private Context context;
    private ProgressDialog mDownloadProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per fragment and reused by every save. Back and outside touches cannot cancel
        // it, so only the dismiss calls in downloadVideo close it.
        mDownloadProgressDialog = new ProgressDialog(getActivity());
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchors the dialog to the bottom edge at full width and content height. The transparent
        // window background set below lets the layout's own background show.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PraiseDialogAnimation);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public String getShareTilte() {
        return video.getTitle() ;
    }

    @Override
    public String getShareImg() {
        return video.getImg() ;
    }

    @Override
    public String getShareUrl() {
        // Appends the video id as a vid query parameter to the configured share base; for example,
        // a share_url base with id 42 gives share_url?vid=42.
        return CuckooApplication.getInitBean().getShare_url() + "?vid=" + video.getId() ;
    }

    public VideoShareDialogFragment(Context context, ShareDialogBean clickedVideo) {
        this.video = clickedVideo;
        this.context = context;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Asks the server for the collect state so the collect row can show the right label and
        // icon; until the reply arrives the row keeps what the layout set.
        isVideoCollected(video.getId() + "");

        // The delete row is offered only when the logged-in user's uid equals the video's uid.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(video.getUid())) {
            ll_delete.setVisibility(View.VISIBLE);
        } else {
            ll_delete.setVisibility(View.GONE);
        }
    }

    /**
     * 是否收藏 1,是，0,否
     *
     * @param vid
     */
    private void isVideoCollected(String vid) {
        String token = CuckooModelUtils.getUserInfoModel().getToken();

        CuckooApiUtils.is_video_favorite(vid, token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // CuckooApiResultUtils unwraps the raw body; a null result leaves the collect row
                // untouched.
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    try {
                        JSONObject jo = new JSONObject(result);
                        iscollect = jo.getString("is_video_favorite");
                        // "1" means already collected, so the row offers uncollect; any other
                        // value offers collect. A missing key or bad JSON throws, the exception is
                        // printed, and nothing changes.
                        if (jo.getString("is_video_favorite").equals("1")) {
                            tvShareVideoCollect.setText(getString(R.string.uncollection));
                            imShareVideoCollection.setImageResource(R.mipmap.share_video_already_collection);
                        } else {
                            tvShareVideoCollect.setText(getString(R.string.collection));
                            imShareVideoCollection.setImageResource(R.mipmap.share_video_no_collection);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    /**
     * 收藏、取消收藏视频 type=1 收藏  type=2 取消收藏
     *
     * @param type
     * @param vid
     */
    private void collectVideo(String type, String vid) {
        String token = CuckooModelUtils.getUserInfoModel().getToken();

        CuckooApiUtils.requestCollectVideo(type, vid, token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    // Unlike isVideoCollected, this parses the raw body without unwrapping it and
                    // acts only on status 200; any other status is ignored with no message.
                    JSONObject jo = new JSONObject(response.body());

                    if (jo.getInt("status") == 200) {
                        // Type "1" was a collect and anything else an uncollect. iscollect is
                        // flipped so the next tap on the row sends the opposite request.
                        if (type.equals("1")) {
                            ToastUtil.showShortToast(getString(R.string.collection_success));
                            iscollect = "1";
                            tvShareVideoCollect.setText(getString(R.string.uncollection));
                            imShareVideoCollection.setImageResource(R.mipmap.share_video_already_collection);
                        } else {
                            ToastUtil.showShortToast(getString(R.string.uncollection_success));
                            iscollect = "0";
                            tvShareVideoCollect.setText(getString(R.string.collection));
                            imShareVideoCollection.setImageResource(R.mipmap.share_video_no_collection);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 下载视频
     *
     * @param videoUrl 视频下载地址
     */
    private void downloadVideo(String videoUrl) {
        mDownloadProgressDialog.show();
        // Files go to DCIM/Camera on external storage; mkdirs does nothing when the folder already
        // exists.
        final File downloadFileFolder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        downloadFileFolder.mkdirs();
        LogUtils.d("======>url:" + videoUrl);
        // The file name is the URL's last path segment; for example, a URL ending in /v/abc.mp4
        // gives abc.mp4. With no slash, lastIndexOf returns -1, the start index becomes 0, and the
        // whole URL is used.
        final File downloadFile = new File(downloadFileFolder, videoUrl.substring(videoUrl.lastIndexOf("/") + 1, videoUrl.length()));
        // An existing file with that name counts as already saved: the spinner closes and the
        // saved-to toast shows without a download.
        if (downloadFile.exists()) {
            mDownloadProgressDialog.dismiss();
            ToastUtil.showShortToast(getString(R.string.video_save_to) + downloadFileFolder.getPath());
            return;
        }

        mDownloadProgressDialog.setMessage(CuckooStringUtils.getResString(R.string.downloading) + "...");

        // Each callback below posts its work through HttpUtils.runOnUiThread, because the progress
        // dialog, toasts and broadcast are driven from the main thread.
        DownloadUtil.get().download(videoUrl, "DCIM/Camera", new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(String fileName) {

                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadProgressDialog.dismiss();

                        // A media-scanner broadcast for the saved path asks the system to index
                        // the new video file.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(downloadFile.getPath()));
                        intent.setData(uri);
                        context.sendBroadcast(intent);

                        ToastUtil.showShortToast(getString(R.string.video_save_to) + downloadFileFolder.getPath());
                    }
                });

            }

            @Override
            public void onDownloading(final int progress) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The message is the downloading text followed by the percent; for
                        // example, with progress 37 it ends in "...37%".
                        mDownloadProgressDialog.setMessage(CuckooStringUtils.getResString(R.string.downloading) + "..." + progress + "%");
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadProgressDialog.dismiss();
                        Toast.makeText(getActivity(), CuckooStringUtils.getResString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCuckooSelectGiftEvent(CuckooSelectGiftEvent clickedGift) {

    }

    /**
     * One dispatcher for every clickable row: the binding class wires each listed id to this
     * method, and the switch picks the action by view id.
     */
    @OnClick({R.id.ll_share_wechat_circle, R.id.ll_share_wechat, R.id.ll_share_qq_comment, R.id.ll_share_qq,
            R.id.ll_share_weibo, R.id.ll_report,
            R.id.ll_save_local, R.id.rl_copy_link, R.id.rl_collect, R.id.cancel_dialog, R.id.ll_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wechat_circle:
                shareWechatCircle() ;
                break;
            case R.id.ll_share_wechat:
                shareWechat() ;
                break;
            case R.id.ll_share_qq_comment:
                shareQQCircle() ;
                break;
            case R.id.ll_share_qq:
                shareQQ() ;
                break;
            case R.id.ll_share_weibo:
                shareWeiBo() ;
                break;
            case R.id.ll_report://举报
                Intent intent = new Intent(getActivity(), CuckooVideoReportActivity.class);
                // The report screen receives type "1" and the video id as a string.
                intent.putExtra("type", "1");
                intent.putExtra("vid", String.valueOf(video.getId()));
                startActivity(intent);
                break;
            case R.id.ll_save_local://保存到本地
                downloadVideo(video.getUrl());
                break;
            case R.id.rl_copy_link://复制链接
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", video.getUrl()));
                ToastUtil.showLongToast(getString(R.string.copy_success));
                break;
            case R.id.rl_collect://收藏
                // Only "1" sends an uncollect (type "2"); "0" or a still-null state sends a
                // collect (type "1").
                if ("1".equals(iscollect)) {
                    collectVideo("2", String.valueOf(video.getId()));
                } else {
                    collectVideo("1", String.valueOf(video.getId()));
                }
                break;
            case R.id.cancel_dialog:
                dismiss();
                break;

            case R.id.ll_delete:
                // Deletion needs confirmation: the left button does nothing here, and only the
                // right one calls deleteVideo.
                new ConfirmDialog(getContext()).setContent("确定删除此视频吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        deleteVideo(video.getId());
                    }
                }).show();
                break;
        }
    }

    /**
     * 删除视频
     *
     * @param vid
     */
    private void deleteVideo(String vid) {
        String token = CuckooModelUtils.getUserInfoModel().getToken();

        CuckooApiUtils.requestVideoDel(vid, token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a non-null unwrapped result counts as success. On success the dialog shows
                // a toast, closes, and then broadcasts the deleted id.
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    ToastUtil.showShortToast(getString(R.string.delete_success));

                    dismiss();

                    // Posts the deleted vid on the default EventBus for any subscriber to act on.
                    DeleteVideoEvent deleteVideoEvent = new DeleteVideoEvent();
                    deleteVideoEvent.setVid(vid);
                    EventBus.getDefault().post(deleteVideoEvent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_share;
    }
}
