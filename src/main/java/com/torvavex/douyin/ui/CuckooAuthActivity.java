/*
 * Collects a real name, an ID number, a phone number and photos of both sides of an ID card, then
 * submits them for verification. Tapping an image sets selectWho and opens a chooser for the
 * gallery or the camera. onActivityResult puts the picked image into the slot that selectWho
 * points to. Confirm checks all the inputs, uploads the two files, and then sends the returned
 * list with the text fields to the server. The activity closes once the server accepts.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Opened from the account security screen when verification is missing or did not pass.
 */
public class CuckooAuthActivity extends CuckooBaseActivity {
    @BindView(R.id.auth_card_img_positive_iv)
    ImageView iv_id_card_1;
    @BindView(R.id.auth_card_img_obverse_iv)
    ImageView iv_id_card_2;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_cardnum)
    EditText etCardnum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_tel)
    EditText etTel;
    /**
     * Holds the last picker result. It is reused for each pick, so only index 0 is read.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Slot for the next picked image: 1 for the front, 2 for the back, and 0 before any image is
     * tapped. With 0 a result is dropped.
     */
    private int selectWho = 0;
    /**
     * Picked media for the front and back of the card; both are needed before submitting.
     */
    private LocalMedia positiveImgItem,obverseImgItem;
    /**
     * Created in initView, before any click can reach requestAuth.
     */
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_auth;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // The uploader is made once here and used for each submit.
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
    }

    @Override
    protected void initData() {

    }

    /**
     * 提交用户资料实名认证
     */
    private void requestAuth() {
        // The front file is added before the back file, and uploadAuthInfo needs at least two
        // entries back.
        List<File> files = new ArrayList<>();
        CuckooDialogHelp.showWaitTextDialog(this, "正在提交资料...");
        File positive_file = new File(positiveImgItem.getPath());
        File obverse_file = new File(obverseImgItem.getPath());
        files.add(positive_file);
        files.add(obverse_file);

        // The upload goes under the photo/ prefix. Only the success callback is given here, and it
        // continues the submit chain.
        qiNiuUpLoadImgUtils.uploadFile("photo/", files, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> list) {
                uploadAuthInfo(list);
            }
        });

    }
    private void uploadAuthInfo(List<String> list) {

        // With fewer than two entries, for example one out of two uploads, it closes the wait
        // dialog, shows a toast and does not call the API.
        if (list.size() < 2) {
            CuckooDialogHelp.hideWaitDialog();
            ToastUtil.showShortToast("上传图片错误");
            return;
        }


        // The ID number comes before the real name in this call, then the uploaded list and the
        // phone number.
        CuckooApiUtils.addCertification(CuckooModelUtils.getUserInfoModel().getToken(), etCardnum.getText().toString(), etRealname.getText().toString(), list, etTel.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String s = cuckooApiResultUtils.getResult(response.body());
                CuckooDialogHelp.hideWaitDialog();
                // Closes the screen only when getResult accepted the response; otherwise the user
                // stays and can try again.
                if (s != null) {
                    finish();
                }
            }

            // onFinish hides the wait dialog on both success and error, so a failed request does
            // not leave it open.
            @Override
            public void onFinish() {
                super.onFinish();
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }


    /**
     * 选择身份证图片时弹出dialog
     */
    private void clickSelectIdCardImg() {
        // Position 0 is the album and position 1 is the camera, matching the order of the item
        // array.
        new MaterialDialog.Builder(this)
                .items(new String[]{getString(R.string.album), getString(R.string.take_a_picture)})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                clickSelectPhoto();
                                break;
                            case 1:
                                clickCamera();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }


    /**
     * 选择图库
     */
    private void clickSelectPhoto() {
        // Allows one image and uses CHOOSE_REQUEST, which onActivityResult checks.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选择相机
     */
    private void clickCamera() {
        // The camera uses the same request code as the gallery, so both reach the same branch of
        // onActivityResult.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a result that is not OK, so the slots keep their previous images.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Cleared first so that index 0 is always the image just picked.
                    selectList.clear();
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    // selectWho picks the target. For example, after a tap on the back image,
                    // selectWho is 2, so the picture loads into iv_id_card_2 and becomes
                    // obverseImgItem.
                    if (selectWho == 1) {
                        Glide.with(this).load(selectList.get(0).getPath()).into(iv_id_card_1);
                        // Removes the background so only the loaded picture shows.
                        iv_id_card_1.setBackgroundResource(0);
                        positiveImgItem = selectList.get(0);
                    } else if (selectWho == 2) {
                        Glide.with(this).load(selectList.get(0).getPath()).into(iv_id_card_2);
                        iv_id_card_2.setBackgroundResource(0);
                        obverseImgItem = selectList.get(0);
                    }

                    break;

            }
        }
    }

    @OnClick({R.id.iv_top_back, R.id.auth_card_img_positive_iv, R.id.auth_card_img_obverse_iv, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.auth_card_img_positive_iv:
                // The chooser only shows here; the picker result comes later through
                // onActivityResult, so setting selectWho on the next line still happens before it
                // is read.
                clickSelectIdCardImg();
                selectWho = 1;
                break;
            case R.id.auth_card_img_obverse_iv:
                clickSelectIdCardImg();
                selectWho = 2;
                break;
            case R.id.tv_confirm:
                // Checks run in order and stop at the first failure with its own toast: name, ID
                // number, phone, front image, back image.
                if (TextUtils.isEmpty(etRealname.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.name_can_not_empty));
                    return;
                }
                if (TextUtils.isEmpty(etCardnum.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.car_num_can_not_empty));
                    return;
                }
                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    ToastUtil.showShortToast("手机号不能为空！");
                    return;
                }
                // Needs a picked front image whose file still exists on disk, not just a stored
                // path.
                if (!(positiveImgItem != null && new File(positiveImgItem.getPath()).exists())) {
                    ToastUtil.showShortToast("身份证正面不可为空");
                    return;
                }
                if (!(obverseImgItem != null && new File(obverseImgItem.getPath()).exists())) {
                    ToastUtil.showShortToast("身份证背面不可为空");
                    return;
                }
                // Only reached when all five checks pass.
                requestAuth();
                break;
        }
    }
}
