/*
 * Collects the report form and runs the chosen pictures through the upload screen one at a time.
 * Picker results are queued in toUpload, and uploadNext starts the upload screen for the head of
 * that queue. Each return from that screen, successful or not, starts the next, so the queue
 * drains through a chain of onActivityResult calls. Only returned URLs land in otherImgs.
 * refreshAdapter rebuilds the grid's list from otherImgs after every change, so that one list
 * feeds both the grid and the submitted report.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.RedactAdapter;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of reporting a video: the reason chosen on the list before ("typeid", shown by its
 * "typename") plus a description and up to three pictures. Each picked picture goes through
 * PhotoUploadActivity (preview, upload), which returns its URL with result code 200; the report is
 * then sent with those URLs. On success the screen returns result code 201, which closes the
 * reason list too.
 */
public class VideoReportUploadActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemChildClickListener, TextWatcher {

    /**
     * Maximum number of pictures; the "/3" counter matches it.
     */
    private static final int MAX_IMG = 3;
    /**
     * Request code of the upload screen, which separates its results from the picker's
     * PictureConfig.CHOOSE_REQUEST in onActivityResult.
     */
    private static final int UPLOAD_PHOTO = 1;

    private EditText editSpotDetail;
    private TextView tvNum;
    private TextView tvImgNum;
    private RedactAdapter redactAdapter;
    /**
     * typeId and vid are read from the launching intent and sent unchanged with the report.
     */
    private String typeId;
    private String vid;
    /**
     * What the grid shows: the picked pictures plus a trailing "" add tile while there is room.
     */
    private ArrayList<String> imgLoader = new ArrayList<>();
    /**
     * URLs of the uploaded pictures.
     */
    private ArrayList<String> otherImgs = new ArrayList<>();
    /**
     * Picked pictures still to go through PhotoUploadActivity, one at a time.
     */
    private ArrayList<String> toUpload = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_report_upload;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        typeId = getIntent().getStringExtra("typeid");
        vid = getIntent().getStringExtra("vid");
        ((TextView) findViewById(R.id.tv_report_type)).setText(getIntent().getStringExtra("typename"));
        editSpotDetail = findViewById(R.id.edit_spot_detail);
        tvNum = findViewById(R.id.tv_num);
        tvImgNum = findViewById(R.id.tv_img_num);
        findViewById(R.id.iv_top_back).setOnClickListener(this);
        findViewById(R.id.tv_report).setOnClickListener(this);
        // Registering the activity as TextWatcher lets afterTextChanged keep the character counter
        // current.
        editSpotDetail.addTextChangedListener(this);

        RecyclerView reportImgRv = findViewById(R.id.report_img_rv);
        // The adapter holds imgLoader itself, so refreshAdapter must change that list in place
        // with clear and addAll; assigning a new list to the field would leave the grid showing
        // the old one.
        redactAdapter = new RedactAdapter(this, imgLoader, MAX_IMG, R.mipmap.ic_report_add_img);
        redactAdapter.setCanEdit(true);
        redactAdapter.setOnItemChildClickListener(this);
        // The grid never holds more than three items: three pictures, or fewer plus the add tile.
        // One row of four columns therefore holds them all.
        reportImgRv.setLayoutManager(new GridLayoutManager(this, 4));
        reportImgRv.setAdapter(redactAdapter);
        // Run once at start so the empty grid shows only the add tile and the counter reads 0/3.
        refreshAdapter();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Example: with two URLs, imgLoader becomes [url1, url2, ""] and the counter reads 2/3; with
     * three, no add tile is appended. Picture positions in imgLoader therefore equal their indices
     * in otherImgs, which onItemChildClick relies on.
     */
    private void refreshAdapter() {
        imgLoader.clear();
        imgLoader.addAll(otherImgs);
        if (otherImgs.size() < MAX_IMG) {
            imgLoader.add("");
        }
        tvImgNum.setText(otherImgs.size() + "/" + MAX_IMG);
        redactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_report:
                // The wait dialog is closed in both callbacks of sendReport. Only finished uploads
                // are in otherImgs, so only those are sent.
                CuckooDialogHelp.showWaitTextDialog(this, "正在提交资料...");
                sendReport(otherImgs);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, e.g. 57 characters give "57/200".
        tvNum.setText(editable.length() + "/200");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: every chosen path is appended to the queue, then the first upload starts.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                toUpload.add(localMedia.getPath());
            }
            uploadNext();
        } else if (requestCode == UPLOAD_PHOTO) {
            if (resultCode == 200 && data != null && otherImgs.size() < MAX_IMG) {
                otherImgs.add(data.getStringExtra("uplodpath"));
                refreshAdapter();
            }
            uploadNext();
        }
    }

    private void uploadNext() {
        if (!toUpload.isEmpty()) {
            Intent intent = new Intent(this, PhotoUploadActivity.class);
            // remove(0) takes the oldest path, so pictures upload in the order picked and each
            // path is handed out once.
            intent.putExtra("photopath", toUpload.remove(0));
            startActivityForResult(intent, UPLOAD_PHOTO);
        }
    }

    /**
     * A tap on the add tile picks the remaining number of pictures; the delete mark removes one.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.hideSoftInput(this);
        // The add tile is the only "" entry, so an empty string is what tells it apart from a
        // picture.
        boolean isAddTile = TextUtils.isEmpty(imgLoader.get(position));
        switch (view.getId()) {
            case R.id.redact_img:
                if (isAddTile) {
                    // Passes the number of free slots, e.g. 3 - 1 = 2 with one picture kept.
                    doSelectImage(MAX_IMG - otherImgs.size(), false);
                }
                break;
            case R.id.redact_del:
                if (!isAddTile) {
                    // Indexing otherImgs by the grid position works because picture positions
                    // match in both lists. The isAddTile check keeps the tile's position, which
                    // would be past the end of otherImgs, out of this call.
                    otherImgs.remove(position);
                    refreshAdapter();
                }
                break;
        }
    }

    /**
     * Up to three picture URLs go into img1..img3; missing ones stay null.
     */
    private void sendReport(List<String> urls) {
        // The three slots match the API's three picture parameters; an empty list leaves all of
        // them null.
        String[] imgs = new String[3];
        for (int i = 0; urls != null && i < urls.size() && i < imgs.length; i++) {
            imgs[i] = urls.get(i);
        }
        CuckooApiUtils.uploadVideoReport(typeId, editSpotDetail.getText().toString(), vid,
                imgs[0], imgs[1], imgs[2], null, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooDialogHelp.hideWaitDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only status 200 in the body counts as success. Any other status, or
                            // a body that is not JSON or lacks status, shows the failure toast and
                            // leaves the form open for another try.
                            if (jsonObject.getInt("status") == 200) {
                                ToastUtil.showShortToast(getString(R.string.upload_success));
                                setResult(201, new Intent());
                                finish();
                            } else {
                                ToastUtil.showShortToast(getString(R.string.upload_failed));
                            }
                        } catch (Exception e) {
                            ToastUtil.showShortToast(getString(R.string.upload_failed));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a transport error only the dialog is closed; the form keeps its text
                        // and pictures.
                        CuckooDialogHelp.hideWaitDialog();
                    }
                });
    }
}
