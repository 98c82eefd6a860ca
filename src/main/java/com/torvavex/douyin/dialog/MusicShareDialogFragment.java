/*
 * A bottom sheet of actions for one Video given to the constructor. It can share the video through
 * OnekeyShare to a chosen platform, copy its URL, report it, save it to device storage, delete it
 * when the logged-in user owns it, and toggle its favorite state. initView asks the server for the
 * favorite flag and wires the row listeners, while the six share and copy rows reach onClick
 * through the ButterKnife binding made in onCreateView. The iscollect field is shared by the
 * favorite query, the toggle click and the toggle callback. onStart places the window and
 * registers with EventBus, and onStop unregisters it.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.main.homePage.bean.Video;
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

/**
 * The fragment-constructor lint check is silenced because the Context and Video arrive through the
 * constructor instead of fragment arguments.
 */
@SuppressLint("ValidFragment")
public class MusicShareDialogFragment extends CuckooBaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.cancel_dialog)
    TextView cancelDialog;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.delete_layout)
    LinearLayout deleteLayout;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.iv_save_local)
    ImageView ivSaveLocal;
    @BindView(R.id.rl_collect)
    LinearLayout rlCollect;
    @BindView(R.id.im_share_video_collection)
    ImageView im_share_video_collection;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Set by the constructor and never replaced. Every action reads its vid, uid, video_url, title
     * or img, so it must be non-null before initView runs.
     */
    private Video video;
    /**
     * Favorite flag as the server sent it, where "1" means favorited. It is null until
     * isVideoCollected answers, and any value other than "1" makes the next toggle click send type
     * "1".
     */
    private String iscollect;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_musix_share;
    }
    /**
     * Kept from the constructor and used after the sheet is gone to send the media-scan broadcast.
     */
    private Context context;
    /**
     * Spinner used by downloadVideo. It is made non-cancelable so only success, failure or an
     * already existing file can close it.
     */
    private ProgressDialog mDownloadProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the host activity rather than this dialog's window, so it can appear after the
        // sheet has been dismissed by the save click.
        mDownloadProgressDialog = new ProgressDialog(getActivity());
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
    }

    public MusicShareDialogFragment(Context context, Video video) {
        this.context = context;
        this.video = video;
    }

    /**
     * Saves the video under DCIM/Camera on external storage, named after the last path segment of
     * the URL. If a file with that name is already there, no download happens and the folder path
     * is shown. Otherwise DownloadUtil fetches it, and every listener callback hops to the UI
     * thread before it touches the progress dialog or shows a toast.
     */
    private void downloadVideo(String videoUrl) {
        mDownloadProgressDialog.show();
        File downloadFileFolder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // mkdirs does nothing when the folder already exists, and its boolean result is ignored.
        downloadFileFolder.mkdirs();
        LogUtils.d("======>url:"+videoUrl);
        // Everything after the last slash becomes the file name, so "a/b/clip.mp4" gives
        // "clip.mp4". A URL with no slash keeps the whole string, because lastIndexOf returns -1
        // and the substring then starts at 0.
        final File downloadFile = new File(downloadFileFolder, videoUrl.substring(videoUrl.lastIndexOf("/") + 1, videoUrl.length()));
        // An existing file of the same name counts as already saved. Its contents are not compared
        // with the remote video.
        if (downloadFile.exists()) {
            mDownloadProgressDialog.dismiss();
            ToastUtil.showShortToast(getString(R.string.video_save_to) + downloadFileFolder.getPath());
            return;
        }
        mDownloadProgressDialog.setMessage(CuckooStringUtils.getResString(R.string.downloading)+"...");
        DownloadUtil.get().download(videoUrl, "DCIM/Camera", new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadProgressDialog.dismiss();
                        // Asks the media scanner to index the saved file so that gallery apps list
                        // it.
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scannerIntent.setData(Uri.fromFile(new File(downloadFile.getPath())));
                        context.sendBroadcast(scannerIntent);
                        // The sheet was dismissed before downloadVideo was called, so the text is
                        // read from app resources rather than the fragment.
                        ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.video_save_to) + downloadFileFolder.getPath());
                    }
                });
            }

            @Override
            public void onDownloading(final int progress) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress is appended as a percentage after the downloading text, so
                        // a progress of 42 reads "...42%".
                        mDownloadProgressDialog.setMessage(CuckooStringUtils.getResString(R.string.downloading)+"..."+ progress + "%");
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the spinner closes and a toast reports it. Nothing is
                        // retried, and any partial file is left to DownloadUtil.
                        mDownloadProgressDialog.dismiss();
                        ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.download_fail));
                    }
                });
            }
        });
    }
    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The delete row is shown only to the owner. The video's uid is turned into a string and
        // compared with the logged-in user's uid string, so a uid of 42 matches "42".
        if (String.valueOf(video.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
        // This request is asynchronous. Until it answers, iscollect stays null and the collect row
        // keeps whatever the layout shows.
        isVideoCollected("" + video.getVid());
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the request. The delete callback reads its toast text
                // from app resources, so it does not depend on this fragment.
                dismiss();
                deleteVideo(String.valueOf(video.getVid()));
            }
        });
        ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent it = new Intent(getActivity(),
                        CuckooVideoReportActivity.class);
                // The report screen receives type "1" and the vid as a string.
                it.putExtra("type", "1");
                it.putExtra("vid", String.valueOf(video.getVid()));
                startActivity(it);
            }
        });
        ivSaveLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                downloadVideo(video.getVideo_url());
            }
        });
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When iscollect is "1" (favorited), the request type is "2". Otherwise, including
                // while iscollect is still null, it is "1". This click does not dismiss the sheet,
                // and collectVideo flips iscollect on success, so repeated clicks alternate.
                if ("1".equals(iscollect)) {
                    collectVideo("2", "" + video.getVid());
                } else {
                    collectVideo("1", "" + video.getVid());
                }
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PraiseDialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // EventBus rejects registering the same subscriber twice. The check stops a repeated
        // onStart from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    //删除视频
    private void deleteVideo(String vid) {
        CuckooApiUtils.requestVideoDel(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                String result = apiResultUtils.getResult(response.body());
                if (result != null) {
                    ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.delete_success));
                }
            }
        });
    }
    //是否收藏视频
    private void isVideoCollected(String vid) {
        CuckooApiUtils.is_video_favorite(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                String result = apiResultUtils.getResult(response.body());
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        iscollect = jsonObject.getString("is_video_favorite");
                        if (jsonObject.getString("is_video_favorite").equals("1")) {
                            tvCollect.setText(getString(R.string.uncollection));
                            im_share_video_collection.setImageResource(getResources().getIdentifier("share_video_already_collection", "mipmap", getActivity().getPackageName()));
                        } else {
                            tvCollect.setText(getString(R.string.collection));
                            im_share_video_collection.setImageResource(getResources().getIdentifier("share_video_no_collection", "mipmap", getActivity().getPackageName()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    //收藏
    private void collectVideo(final String type, String vid) {
        CuckooApiUtils.requestCollectVideo(type, vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("status") == 200) {
                        if (type.equals("1")) {
                            ToastUtil.showShortToast(getString(R.string.collection_success));
                            iscollect = "1";
                            tvCollect.setText(getString(R.string.uncollection));
                            im_share_video_collection.setImageResource(getResources().getIdentifier("share_video_already_collection", "mipmap", getActivity().getPackageName()));
                        } else {
                            ToastUtil.showShortToast(getString(R.string.uncollection_success));
                            iscollect = "0";
                            tvCollect.setText(getString(R.string.collection));
                            im_share_video_collection.setImageResource(getResources().getIdentifier("share_video_no_collection", "mipmap", getActivity().getPackageName()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this); //解除订阅
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent giftEvent) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, so this expects exactly one onDestroyView
        // for each onCreateView.
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.ll_share_wechat_circle, R.id.ll_share_wechat, R.id.ll_share_qq_comment, R.id.ll_share_qq, R.id.ll_share_weibo, R.id.rl_copy_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wechat_circle:
                if (!isAppInstalled(getActivity(), "com.tencent.mm")) {
                    ToastUtil.showLongToast(getString(R.string.not_install_wx));
                } else {
                    showShare(WechatMoments.NAME);
                }
                break;
            case R.id.ll_share_wechat:
                if (!isAppInstalled(getActivity(), "com.tencent.mm")) {
                    ToastUtil.showLongToast(getString(R.string.not_install_wx));
                } else {
                    showShare(Wechat.NAME);
                }
                break;
            case R.id.ll_share_qq_comment:
                if (!isAppInstalled(getActivity(), "com.tencent.mobileqq")) {
                    ToastUtil.showLongToast(getString(R.string.not_install_qq));
                } else {
                    showShare(QZone.NAME);
                }
                break;
            case R.id.ll_share_qq:
                if (!isAppInstalled(getActivity(), "com.tencent.mobileqq")) {
                    ToastUtil.showLongToast(getString(R.string.not_install_qq));
                } else {
                    showShare(QQ.NAME);
                }
                break;
            case R.id.ll_share_weibo:
                if (!isAppInstalled(getActivity(), "com.sina.weibo")) {
                    ToastUtil.showLongToast(getString(R.string.not_install_sina));
                } else {
                    showShare(SinaWeibo.NAME);
                }
                break;
            case R.id.rl_copy_link:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", video.getVideo_url()));
                ToastUtil.showLongToast(getString(R.string.copy_success));
                break;
            default:
                break;
        }
    }

    /**
     * A null platform skips setPlatform, so OnekeyShare shows its own platform picker. The title
     * and the text are both the video title. The title URL and the URL are both the init share URL
     * plus "?vid=" and the vid, so vid 17 gives share_url?vid=17.
     */
    private void showShare(String platform) {
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(video.getTitle());
// titleUrl是标题的网络链接
        oks.setTitleUrl(CuckooApplication.getInitBean().getShare_url() + "?vid=" + video.getVid());
// text是分享文本
        oks.setText(video.getTitle());
        oks.setImageUrl(video.getImg());
        oks.setUrl(CuckooApplication.getInitBean().getShare_url() + "?vid=" + video.getVid());
// 启动分享GUI
        oks.show(getContext());
    }

    /**
     * Flags of 0 request no extra package details. Any exception from getPackageInfo, normally
     * NameNotFoundException for an absent package, is treated as not installed.
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
