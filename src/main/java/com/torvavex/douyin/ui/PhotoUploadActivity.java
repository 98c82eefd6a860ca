/*
 * Previews a local image whose path arrives in the "photopath" extra, then uploads it to Qiniu
 * storage and returns its URL to the caller. On start it asks the server for an upload sign
 * holding a token and domain. The upload button depends on that sign, so a tap before the request
 * succeeds only shows an init-failure toast. A successful upload sets result code 200 with an
 * "uplodpath" extra and finishes. A shared wait dialog is shown before each network step and
 * hidden on every path that ends it.
 */
package com.torvavex.douyin.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.model.CuckooRequestGetUploadFileSign;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONObject;

public class PhotoUploadActivity extends CuckooBaseActivity {


    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    private int IMAGE_PICKER = 1001;
    private int REQUEST_CODE_SELECT = 1002;
    private String photopath;
    private ProgressDialog mLoadingProgressDialog;
    /**
     * Token and domain from the server; null until the sign request succeeds, and it stays null if
     * that request fails or parses to null.
     */
    private CuckooRequestGetUploadFileSign cuckooRequestGetUploadFileSign;
    @BindView(R.id.btn_upload)
    Button btnUpload;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_upload;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        photopath = getIntent().getStringExtra("photopath");
        title.setText(getString(R.string.Picture_preview));
        // Glide loads the preview directly from the local file path.
        Glide.with(this).load(photopath).into(image);
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoadingProgressDialog = new ProgressDialog(this);
        mLoadingProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //设置ProgressDialog 是否可以按退回按键取消
        mLoadingProgressDialog.setCancelable(true);
        mLoadingProgressDialog.setCanceledOnTouchOutside(false);
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestUploadPhoto hides this dialog again, either at its early return or in the
                // upload callback.
                CuckooDialogHelp.showWaitDialog(PhotoUploadActivity.this);
                //上传
                requestUploadPhoto(photopath);
            }
        });
        // Requested as soon as the view is set up, so the sign is normally ready by the time the
        // user taps upload.
        requestGetUploadFileSign();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    private void requestGetUploadFileSign() {
        // Both callbacks below hide this dialog, so it never stays up after the request ends.
        CuckooDialogHelp.showWaitDialog(this);
        CuckooApiUtils.requestGetUploadFileSign(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
                CuckooApiResultUtils<CuckooRequestGetUploadFileSign> result = new CuckooApiResultUtils<>();
                CuckooRequestGetUploadFileSign resultM = result.getResult(response.body(), CuckooRequestGetUploadFileSign.class);
                // A null result leaves the field unset, so each later upload stops with the
                // init-failed toast.
                if (resultM != null) {
                    cuckooRequestGetUploadFileSign = resultM;
                }
            }

            @Override
            public void onError(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
            }
        });

    }

    private void requestUploadPhoto(String photopath) {
        if (cuckooRequestGetUploadFileSign == null) {
            CuckooDialogHelp.hideWaitDialog();
            ToastUtil.showLongToast(getString(R.string.init_failed));
            return;
        }
        File sourceFile = new File(photopath);
        // The key puts a millisecond timestamp before the file name; e.g. photopath "/x/a.jpg" at
        // 123 ms gives "photo/123_a.jpg", so uploading the same file name again produces a new
        // key.
        String keyName = "photo" + "/" + System.currentTimeMillis() + "_" + sourceFile.getName();
        final String url = keyName;
        String token = cuckooRequestGetUploadFileSign.getToken();
        UploadManager uploadManager = new UploadManager();
        // A new UploadManager is used for each upload, and the final null means the default upload
        // options are used.
        uploadManager.put(sourceFile, keyName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                CuckooDialogHelp.hideWaitDialog();
                // A missing info or a non-OK info counts as failure; the activity stays open so
                // the user can tap upload again.
                if (info == null || !info.isOK()) {
                    ToastUtil.showLongToast(getString(R.string.upload_failed));
                    return;
                }
                Intent intent = new Intent();
                // The URL is the domain joined directly to the key, e.g. domain D plus
                // "photo/123_a.jpg", so any separator must already end the domain.
                intent.putExtra("uplodpath", cuckooRequestGetUploadFileSign.getDomain() + url);
                // Result code 200 is used here rather than RESULT_OK.
                setResult(200, intent);
                finish();
            }
        }, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    private void clickFollow(String followId, int position) {
    }

}
