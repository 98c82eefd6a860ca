/*
 * Shows the signed-in user's profile for editing and sends the changes to the server. initData
 * fills the form from the stored user model. The avatar, sex, birthday and address rows record the
 * user's choices in fields and labels. Saving shows a wait dialog, uploads a newly picked avatar
 * first if there is one, then builds a parameter map and hands it to MinePagePresenter. The
 * presenter answers through onSaveProfileSuccess or onSaveProfileFailed, and both hide the dialog.
 * On success the returned user is stored, the mine page is told to refresh, the chat nickname is
 * updated and the screen closes.
 */
package com.torvavex.douyin.main.mine.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.dialog.BirthdayDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.RefreshMinePageEvent;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.presenter.MinePagePresenter;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.CityPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料 Activity
 */

public class ProfileActivity extends CuckooBaseActivity implements SaveProfileViewInterface, FriendshipMessageView {
    @BindView(R.id.profile_img)
    CircleImageView profileImg;
    @BindView(R.id.finish_profile)
    ImageView finishProfile;
    @BindView(R.id.save_profile)
    TextView saveProfile;
    @BindView(R.id.edit_profile_nickname)
    EditText editProfileNickName;
    @BindView(R.id.profile_sex)
    TextView profileSex;
    @BindView(R.id.profile_birthday)
    TextView profilebirthday;
    @BindView(R.id.profile_address)
    TextView profileAddress;
    @BindView(R.id.profile_school)
    EditText profileSchool;
    @BindView(R.id.profile_signature)
    EditText profileSignature;
    @BindView(R.id.bg)
    View tbg;

    /**
     * Shows the province/city picker for the address row; created once in initView.
     */
    private CityPickerView cityPickerView;
    /**
     * Avatar media returned by the picker; it holds at most one item because the picker is opened
     * with maxSelectNum(1). Only the first item is uploaded on save.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Restricts both the gallery and the camera to images.
     */
    private int selectType = PictureMimeType.ofImage();
    private String selectProvinceName;
    private String selectCityName;
    /**
     * Uploads a newly picked avatar file before the profile request is sent.
     */
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    /**
     * User model read in initData; its headpic is overwritten with the uploaded key before
     * requestEditInfo reads it.
     */
    private UserInfoBean userInfoBean;
    /**
     * Province and city codes sent as the "province" and "city" params; initData seeds them from
     * the stored user and the address picker replaces them.
     */
    private int selectCityId;
    private int selectProvinceId;
    /**
     * Sex code sent as "sex": 1 for male and 2 for female when picked from the menu, otherwise the
     * int default 0.
     */
    private int intSex;

    private MinePagePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        // Makes the inherited top bar visible; QMUIStatusBarHelper then switches the status bar to
        // dark mode.
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(ProfileActivity.this);
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        cityPickerView = new CityPickerView(ProfileActivity.this);
        finishProfile.setOnClickListener(view -> this.finish());
        saveProfile.setOnClickListener(view -> clickSubmitInfo());
        profileAddress.setOnClickListener(view -> selectAddress());
        profileSex.setOnClickListener(view -> {
            final String[] items = new String[]{getString(R.string.male), getString(R.string.female), getString(R.string.btn_cancel)};

            new QMUIDialog.MenuDialogBuilder(ProfileActivity.this)
                    .addItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Menu positions follow items: 0 is male, 1 is female, and 2 (cancel)
                            // matches no case, so only the dialog is dismissed and intSex and the
                            // label are left as they were.
                            switch (which) {
                                case 0:
                                    intSex = 1;
                                    profileSex.setText(items[which]);
                                    break;
                                case 1:
                                    intSex = 2;
                                    profileSex.setText(items[which]);
                                    break;
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        });
        profilebirthday.setOnClickListener(view -> {
            BirthdayDialog birthdayDialog = new BirthdayDialog(ProfileActivity.this);
            birthdayDialog.show(new BirthdayDialog.DateSelectCallBack() {
                @Override
                public void onSelect(String date) {
                    // The chosen date string is shown and is later read back from this label as
                    // the "birthday" param.
                    profilebirthday.setText(date);
                }
            });
        });

        profileImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectHead();
            }
        });
    }

    @Override
    protected void initData() {
        // A null model leaves the form empty; the field values are still sent on save.
        userInfoBean = CuckooModelUtils.getUserInfoModel();
        presenter = new MinePagePresenter(this);
        if (userInfoBean != null) {
            editProfileNickName.setText(userInfoBean.getNickname());
            profileSchool.setText(userInfoBean.getSchool());
            profileSignature.setText(userInfoBean.getSignature());
            profilebirthday.setText(userInfoBean.getBirthday());
            UiHelper.loadImg(profileImg, userInfoBean.getHeadpic());

            // Sex is stored as a string: "1" shows male, "2" shows female, and anything else
            // (including null) shows the not-set text. intSex is not seeded here.
            if ("1".equals(userInfoBean.getSex())) {
                profileSex.setText(CuckooStringUtils.getResString(R.string.male));
            } else if ("2".equals(userInfoBean.getSex())) {
                profileSex.setText(CuckooStringUtils.getResString(R.string.female));
            } else {
                profileSex.setText("未设置");
            }

            selectProvinceId = userInfoBean.getProvince();
            selectCityId = userInfoBean.getCity();

            // Names are looked up by the numeric code turned into a string; for example, a
            // province code of 11 is looked up as "11".
            selectProvinceName = SaveAppData.getInstance().getProvinceName(userInfoBean.getProvince() + "");
            selectCityName = SaveAppData.getInstance().getCityName(userInfoBean.getCity() + "");
            // The label is only filled when a city name was found, so a user with a province but
            // no known city sees an empty address row.
            if (!TextUtils.isEmpty(selectCityName)) {
                profileAddress.setText(selectProvinceName + " " + selectCityName);
            }
        }
    }


    /**
     * 点击提交用户资料
     */
    private void clickSubmitInfo() {
        // The wait dialog stays up until the presenter calls onSaveProfileSuccess or
        // onSaveProfileFailed.
        CuckooDialogHelp.showWaitTextDialog(ProfileActivity.this, "正在提交资料...");
        if (selectList.size() != 0) {
            LocalMedia media = selectList.get(0);
            File file = new File(media.getPath());
            List<File> files = new ArrayList<>();
            files.add(file);
            // Files are uploaded under the "photo/" prefix. The profile request waits in this
            // callback so that headpic already holds the uploaded key when the params are built.
            qiNiuUpLoadImgUtils.uploadFile("photo/", files, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
                @Override
                public void onUploadFileSuccess(List<String> QiNiuKeys) {
                    // The first returned key replaces the old avatar value in userInfoBean, which
                    // requestEditInfo then sends as "headpic".
                    userInfoBean.setHeadpic(QiNiuKeys.get(0));
                    //上传完图片 后 上传用户其他信息
                    requestEditInfo();

                }
            });
        } else {
            // With no newly picked image, the existing headpic value is sent unchanged.
            requestEditInfo();
        }
    }

    /**
     * 选择地址
     */
    private void selectAddress() {
        cityPickerView.showCityPicker(false, new CityPickerView.CityPickCallBack() {
            @Override
            public void onSelect(CityDataBean.DataBean.ProvinceListBean provinceListBean, CityDataBean.DataBean.CityListBean cityListBean, CityDataBean.DataBean.CountyListBean countyListBean) {
                // A null province or city bean keeps the previous code and name, so the label may
                // join a new province with an earlier city.
                if (provinceListBean != null) {
                    selectProvinceId = provinceListBean.getCode();
                    selectProvinceName = provinceListBean.getName();
                }
                if (cityListBean != null) {
                    selectCityId = cityListBean.getCode();
                    selectCityName = cityListBean.getName();
                }
                profileAddress.setText(selectProvinceName + " " + selectCityName);
            }
        });
    }


    /**
     * 修改用户资料
     */
    private void requestEditInfo() {

        // Everything except signature is always sent, even when empty. Province and city go out as
        // decimal strings of the int codes, for example "0" if they were never set.
        HashMap<String, String> params = new HashMap<>();
        String headPic = userInfoBean.getHeadpic();
        String nickName = editProfileNickName.getText().toString();
        String birthday = profilebirthday.getText().toString();
        String sex = String.valueOf(intSex);
        String school = profileSchool.getText().toString();
        String signature = profileSignature.getText().toString();

        params.put("headpic", headPic);
        params.put("nickname", nickName);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("school", school);
        params.put("province", selectProvinceId + "");
        params.put("city", selectCityId + "");
        // An empty signature is left out of the map entirely rather than being sent as "".
        if (!TextUtils.isEmpty(signature)) {
            params.put("signature", signature);
        }

        //请求
        presenter.saveProfile(params);
    }

    /**
     * 选择头像
     */
    private void clickSelectHead() {
        new MaterialDialog.Builder(this)
                .items(getString(R.string.album), getString(R.string.take_a_picture))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Position 0 opens the album and position 1 the camera. Both deliver their
                        // result under PictureConfig.CHOOSE_REQUEST.
                        switch (position) {
                            case 0:
                                clickSelectPhoto();
                                break;
                            case 1:
                                clickCamera();
                                break;

                        }
                    }
                }).show();


    }


    /**
     * 从相册里面取
     */
    private void clickSelectPhoto() {
        PictureSelector.create(this)
                .openGallery(selectType)
                .maxSelectNum(1)
                .previewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 点击拍照
     */
    private void clickCamera() {
        PictureSelector.create(this)
                .openCamera(selectType)
                .maxSelectNum(1)
                .previewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave selectList and the avatar preview untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // 图片选择结果回调
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // The new selection replaces any earlier one. The image is only previewed
                    // here; it is uploaded when the user saves.
                    selectList.clear();
                    selectList.addAll(localMedia);
                    Glide.with(this).load(selectList.get(0).getPath()).into(profileImg);
                    break;
            }
        }
    }


    @Override
    public void onSaveProfileSuccess(UserInfoBean userInfoBean) {

        /**
         *当用户没有地址  保存下服务器返回的地址
         */
        if (!SharedPerferenceUtil.isSelectCity()) {
            SharedPerferenceUtil.saveProvinceCode(userInfoBean.getProvince());
            SharedPerferenceUtil.saveCityCode(userInfoBean.getCity());
        }

        CuckooDialogHelp.hideWaitDialog();
        // The parameter shadows the field. The sig and token from the currently stored model are
        // copied onto the returned bean before it replaces the stored model.
        userInfoBean.setSig(CuckooModelUtils.getUserInfoModel().getSig());
        userInfoBean.setToken(CuckooModelUtils.getUserInfoModel().getToken());
        SaveData.getInstance().saveData(userInfoBean);
        ToastUtil.showLongToast(getString(R.string.edit_success));

        RefreshMinePageEvent event = new RefreshMinePageEvent();
        // Posts a RefreshMinePageEvent so that any subscriber showing the mine page can reload it.
        EventBus.getDefault().post(event);

        // The created instance is discarded; the nickname update goes through the static
        // setMyNick, and its nickname is read through CuckooModelUtils after the save.
        new FriendshipManagerPresenter(this);
        FriendshipManagerPresenter.setMyNick(CuckooModelUtils.getUserInfoModel().getNickname(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // Both callbacks only log; the screen closes below without waiting for either of
                // them.
                Log.e("setMyNick", s + "=" + i);
            }

            @Override
            public void onSuccess() {
                Log.e("setMyNick", "success");
            }
        });

        this.finish();
    }

    @Override
    public void onSaveProfileFailed() {
        // Only the wait dialog is hidden; the form and any picked avatar stay as they were, so the
        // user can save again.
        CuckooDialogHelp.hideWaitDialog();
    }


    /**
     * Both FriendshipMessageView callbacks are left empty; this screen implements the interface
     * only to pass itself to FriendshipManagerPresenter.
     */
    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> list) {

    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem timFriendFutureItem, long l) {

    }
}
