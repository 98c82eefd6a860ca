/*
 * Lets the user report the live room whose id arrives as the "lid" extra. Report reasons are
 * fetched into a three-column grid, up to three local images are collected in a four-column grid,
 * and the description length is shown as a counter. Submitting needs a chosen reason. The images
 * are then uploaded through QiNiuUpLoadImgUtils, and the returned strings, the reason id, the text
 * and lid go to CuckooApiUtils.uploadVideoReport; a 200 status closes the screen with result code
 * 201.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveReportTypeAdapter;
import com.torvavex.douyin.adapter.RedactAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.ReportTypeBackBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the image grid's child-click listener and as the description field's TextWatcher.
 */
public class LiveReportActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemChildClickListener, TextWatcher {
    @BindView(R.id.report_type_rv)
    RecyclerView reportTypeRv;
    @BindView(R.id.report_img_rv)
    RecyclerView reportImgRv;
    @BindView(R.id.edit_spot_detail)
    EditText editSpotDetail;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_img_num)
    TextView tv_img_num;
    private List<ReportTypeBackBean.DataBean.ReportTypeBean> list = new ArrayList<>();
    private LiveReportTypeAdapter liveReportTypeAdapter;
    /**
     * Id of the chosen reason, -1 until one is tapped; sendData refuses to submit while it is
     * negative.
     */
    private int selectReasonId = -1;
    /**
     * Scratch list for one picker result, cleared before each use.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    private RedactAdapter redactAdapter;
    /**
     * Image limit, used by the placeholder rule, the tap handling and the free-slot count, while
     * refreshAdapter writes the counter as n/3.
     */
    private int maxImg = 3;
    /**
     * Rows of the image grid: the paths from otherImgs, plus an empty string while a slot is still
     * free, which the adapter shows as the add icon.
     */
    private ArrayList<String> imgLoader = new ArrayList<>();
    /**
     * Local paths of the picked images, in pick order; this is the list that is uploaded.
     */
    private ArrayList<String> otherImgs = new ArrayList<>();
    /**
     * Whether refreshAdapter has appended the placeholder; callers reset it to false before
     * refreshing so the placeholder is decided again.
     */
    private boolean isAddPlus = false;
    private String lid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_report;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        editSpotDetail.addTextChangedListener(this);
        lid = getIntent().getStringExtra("lid");
        reportTypeRv.setLayoutManager(new GridLayoutManager(LiveReportActivity.this, 3));
        liveReportTypeAdapter = new LiveReportTypeAdapter(list);
        reportTypeRv.setAdapter(liveReportTypeAdapter);
        liveReportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keep the reason's server id rather than the position, since the id is what gets
                // submitted.
                selectReasonId = list.get(position).getId();
                liveReportTypeAdapter.setSelect(position);
            }
        });

        // The adapter gets imgLoader itself, so refreshAdapter updates the grid by rewriting that
        // list and notifying.
        redactAdapter = new RedactAdapter(LiveReportActivity.this, imgLoader, maxImg, R.mipmap.ic_report_add_img);
        redactAdapter.setCanEdit(true);
        redactAdapter.setOnItemChildClickListener(this);
        reportImgRv.setLayoutManager(new GridLayoutManager(LiveReportActivity.this, 4));
        reportImgRv.setAdapter(redactAdapter);
        // First build: with no images yet, imgLoader becomes [""] and the counter reads 0/3.
        refreshAdapter();
    }

    /**
     * Rebuilds imgLoader from otherImgs. With two images it becomes [a, b, ""] and the counter
     * reads 2/3. With three it is [a, b, c], with no placeholder, so no more can be added.
     */
    private void refreshAdapter() {
        imgLoader.clear();
        imgLoader.addAll(otherImgs);
        //列表添加一个空地址，做为添加图标
        if (!isAddPlus && otherImgs.size() < maxImg) {
            isAddPlus = true;
            imgLoader.add("");
        }
        tv_img_num.setText(otherImgs.size() + "/3");
        redactAdapter.notifyDataSetChanged();
    }

    private void requestGetTypeData() {
        String token = CuckooModelUtils.getUserInfoModel().getToken();
        CuckooApiUtils.requestVideoType(token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                if (result != null) {
                    ReportTypeBackBean reportTypeBackBean = JSON.parseObject(response.body(), ReportTypeBackBean.class);
                    List<ReportTypeBackBean.DataBean.ReportTypeBean> data = reportTypeBackBean.getData().getReport_type();
                    // The fetched reasons replace any previous list in place, then the grid is
                    // refreshed.
                    list.clear();
                    list.addAll(data);
                    liveReportTypeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortToast(getString(R.string.data_error));
                }
            }
        });
    }

    @Override
    protected void initData() {
        requestGetTypeData();
    }

    @OnClick({R.id.iv_top_back, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_report:
                sendData();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the current length against 200, such as 37/200, after every edit.
        tvNum.setText(editable.length() + "/200");
    }

    /**
     * 移除当前图片
     *
     * @param position
     */
    private void doDelNowImg(int position) {
        // position indexes imgLoader, but the placeholder is only ever appended last and deletes
        // act only on real paths, so the same position is valid in otherImgs.
        otherImgs.remove(position);
        isAddPlus = false;
        refreshAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker changes anything; cancelling leaves the images
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Cleared first so images from an earlier pick are not appended twice.
                    selectList.clear();
                    // 图片选择结果回调
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    if (selectList.size() > 0) {
                        for (LocalMedia localMedia : selectList) {
                            otherImgs.add(localMedia.getPath());
                        }
                    }
                    // Reset so refreshAdapter decides again whether a free slot needs the
                    // placeholder.
                    isAddPlus = false;
                    refreshAdapter();
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.hideSoftInput(this);
        if (imgLoader.size() >= maxImg && !TextUtils.isEmpty(imgLoader.get(maxImg - 1))) {
            //如果已经到达了张数且最后一张不为空，则表示可编辑并且不再添加图片
            switch (view.getId()) {
                case R.id.redact_img:

                    break;
                case R.id.redact_del:
                    doDelNowImg(position);
                    break;
            }
        } else {
            if (!TextUtils.isEmpty(imgLoader.get(position))) {
                //如果点击的不为空，则表示已经有选择
                switch (view.getId()) {
                    case R.id.redact_img:
                        break;
                    case R.id.redact_del:
                        doDelNowImg(position);
                        break;
                }
            } else {
                //点击为空，表示需要添加图片
                switch (view.getId()) {
                    case R.id.redact_img:
                        // Ask only for the free slots: with one image already chosen, 3 - 1 = 2
                        // more are requested.
                        int spacingImgNum = maxImg - otherImgs.size();
                        doSelectImage(spacingImgNum, false);

                        break;
                }
            }
        }
    }


    /**
     * Only the reason is checked here; the description and image list are sent as they are.
     */
    private void sendData() {
        if (selectReasonId < 0) {
            ToastUtil.showShortToast("请选择举报原因原因");
            return;
        }

        uploadImage();
    }

    /**
     * Shows a wait dialog, turns each chosen path into a File and uploads them under the "photo/"
     * prefix. The dialog is hidden and the report sent only in the success callback, using the
     * strings the uploader returns.
     */
    private void uploadImage() {

        List<File> views = new ArrayList<>();
        CuckooDialogHelp.showWaitTextDialog(LiveReportActivity.this, "正在提交资料...");
        for (String s : otherImgs) {
            File file = new File(s);
            views.add(file);
        }
        qiNiuUpLoadImgUtils.uploadFile("photo/", views, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> list) {
                CuckooDialogHelp.hideWaitDialog();
                uploadAuthInfo(list);
            }
        });
    }

    private void uploadAuthInfo(List<String> list) {
        // Spreads at most three uploaded results over the three image parameters, and slots
        // without an image stay null. Two results fill img1 and img2 and leave img3 null; any
        // result after the third is ignored.
        String img1 = null, img2 = null, img3 = null;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    img1 = list.get(0);
                }
                if (i == 1) {
                    img2 = list.get(1);
                }
                if (i == 2) {
                    img3 = list.get(2);
                }
            }
        }
        // Sends the reason id as text, the description, lid, the three images, a null seventh
        // argument and the user's token.
        CuckooApiUtils.uploadVideoReport(String.valueOf(selectReasonId), editSpotDetail.getText().toString(), lid,
                img1, img2, img3, null, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooDialogHelp.hideWaitDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Status 200 means success and returns 201 to the caller through
                            // setResult. Any other status keeps the screen open with a failure
                            // toast, and a body that is not JSON or lacks status is only printed
                            // by printStackTrace.
                            if (jsonObject.getInt("status") == 200) {
                                ToastUtil.showShortToast(getString(R.string.upload_success));
                                Intent intent = new Intent();
                                setResult(201, intent);
                                finish();
                            } else {
                                ToastUtil.showShortToast(getString(R.string.upload_failed));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
