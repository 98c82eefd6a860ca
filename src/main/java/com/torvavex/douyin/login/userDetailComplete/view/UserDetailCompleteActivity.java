/*
 * Profile-completion screen that collects an avatar, nickname, sex, birthday and region, then
 * submits them. On submit, saveData checks each field and uploads the picked image through the
 * QiNiu helper. Its success callback stores the returned key in headImg and calls requestSaveInfo,
 * which passes everything to the presenter. When the presenter succeeds, it calls openMainPage.
 * That method sets the IM nickname, starts the main activity and closes this one. The click
 * handlers and onActivityResult fill shared fields: selectList, intSex, birthday text and the
 * province and city ids and names. saveData reads those fields back.
 */
package com.torvavex.douyin.login.userDetailComplete.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.dialog.BirthdayDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.userDetailComplete.presenter.UserDetailCompletePresenter;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.CityPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserDetailCompleteActivity extends BaseActivity<UserDetailCompleteView, UserDetailCompletePresenter> implements UserDetailCompleteView, FriendshipMessageView{

    @BindView(R.id.profile_img)
    CircleImageView profileImg;
    @BindView(R.id.edit_profile_nickname)
    EditText editProfileNickname;
    @BindView(R.id.profile_sex)
    TextView profileSex;
    @BindView(R.id.profile_birthday)
    TextView profileBirthday;
    @BindView(R.id.profile_address)
    TextView profileAddress;
    /**
     * The same instance returned to the base class from initPresenter, kept here for direct calls.
     */
    private UserDetailCompletePresenter mPresenter;
    /**
     * Replaced on each picker result; only its first element is shown and uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    private CityPickerView cityPickerView;
    /**
     * headImg is written only by the upload callback; nickname and birthday are read from their
     * views when submitting.
     */
    private String birthday, headImg,nickname,selectProvinceName,selectCityName;
    /**
     * Zero means not chosen: intSex becomes 1 for male or 2 for female, and the ids take the
     * picker's codes.
     */
    private int intSex,selectProvinceId,selectCityId;

    @Override
    public UserDetailCompletePresenter initPresenter() {
        mPresenter = new UserDetailCompletePresenter(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail_complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        qiNiuUpLoadImgUtils=new QiNiuUpLoadImgUtils();
        // Both helpers are created once here and reused by every submit and address pick.
        cityPickerView=new CityPickerView(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void openMainPage() {
        CuckooDialogHelp.hideWaitDialog();
        // Passes this activity as the FriendshipMessageView; the two friendship callbacks at the
        // end of the class are empty, so nothing comes back here.
        FriendshipManagerPresenter presenter=new FriendshipManagerPresenter(UserDetailCompleteActivity.this);
        // Uses the nickname field's current text with a null callback, so the result of setting it
        // is not observed.
        presenter.setMyNick(editProfileNickname.getText().toString(),null);
        Intent intent=new Intent(this, CuckooMainActivity.class);
        //标记可以首次输入邀请码
        intent.putExtra("isCanInputInvite",true);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the main page does not
        // return to it.
        finish();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * One handler serves all five ids; the binding class attaches it to each view.
     */
    @OnClick({R.id.rl_head, R.id.profile_sex, R.id.profile_birthday, R.id.profile_address,R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head://选择头像
                clickSelectHead();
                break;
            case R.id.profile_sex://选择性别
                selectSex();
                break;
            case R.id.profile_birthday://选择生日
                selectBirthday();
                break;
            case R.id.profile_address://选择城市
                selectAddress();
                break;
            case R.id.tv_ok://提交
                saveData();
                break;
        }
    }

    /**
     * 保存数据 上传七牛云  更新到服务器
     */
    private void saveData() {
        // Checks run in screen order, and the first missing field shows its toast and stops the
        // submit before anything is uploaded.
        if(selectList.isEmpty()){
            ToastUtil.showShortToast("请选择头像");
            return;
        }
        nickname = editProfileNickname.getText().toString();
        if (TextUtils.isEmpty(nickname)){
            ToastUtil.showShortToast("请填写昵称");
            return;
        }
        if(intSex==0){
            ToastUtil.showShortToast("请选择性别");
            return;
        }

        birthday = profileBirthday.getText().toString();
        if (TextUtils.isEmpty(birthday)){
            ToastUtil.showShortToast("请选择生日");
            return;
        }
        // Only the province id is checked; a zero city id is sent as is.
        if(selectProvinceId==0){
            ToastUtil.showShortToast("请选择地区");
            return;
        }

        // The dialog stays open across the upload and the request; requestSaveInfo or the
        // presenter closes it.
        CuckooDialogHelp.showWaitTextDialog(UserDetailCompleteActivity.this,"正在提交资料...");
        // Only the first picked file is uploaded, from its local path.
        LocalMedia o = selectList.get(0);
        File file1 = new File(o.getPath());
        List<File> fileList=new ArrayList<>();
        fileList.add(file1);
        // Only a success callback is supplied, so requestSaveInfo runs only once the upload has
        // reported keys.
        qiNiuUpLoadImgUtils.uploadFile("photo/",fileList, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> uploadSuccessKeyList) {
                // The first key corresponds to the single file sent; an empty key is rejected in
                // requestSaveInfo.
                headImg = uploadSuccessKeyList.get(0);
                requestSaveInfo();
            }
        });
    }

    /**
     * 提交数据
     */
    private void requestSaveInfo() {
        // An empty key ends the submit here, closing the wait dialog so the user can try again.
        if(TextUtils.isEmpty(headImg)){
            ToastUtil.showShortToast("头像上传出错");
            CuckooDialogHelp.hideWaitDialog();
            return;
        }
        // The region codes are stored before the request, so they remain saved even if the server
        // call fails.
        SharedPerferenceUtil.saveProvinceCode(selectProvinceId);
        SharedPerferenceUtil.saveCityCode(selectCityId);
        mPresenter.edit_userinfo(headImg,nickname,birthday,intSex,selectProvinceId,selectCityId);

    }

    /**
     * 选择生日
     */
    private void selectBirthday() {
        new BirthdayDialog(this).show(new BirthdayDialog.DateSelectCallBack() {
            @Override
            public void onSelect(String date) {
                // saveData later reads the birthday back from this text, so the label is the only
                // place the date is kept.
                profileBirthday.setText(date);
            }
        });
    }

    /**
     * 选择性别
     */
    private void selectSex() {
        // Index 2 is cancel: it matches no case, so intSex and the label keep their earlier values
        // and the dialog just closes.
        final String[] items = new String[]{getString(R.string.male), getString(R.string.female), getString(R.string.btn_cancel)};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // For example, tapping the first item (which = 0) sets intSex to 1 and
                        // shows the male label.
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
        }).show();
    }

    /**
     * 选择头像
     */
    private void clickSelectHead() {
        // Position 0 opens the album and position 1 the camera; both results arrive in
        // onActivityResult.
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
                        }
                    }
                })
                .show();
    }

    /***
     * 从相册中选择头像
     */
    private void clickSelectPhoto() {
        // Gallery and camera both use PictureConfig.CHOOSE_REQUEST so onActivityResult handles them together.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)//最多选择1张
                .previewVideo(false)//不启动视频
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍照获取照片
     */
    private void clickCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void selectAddress() {
        cityPickerView.showCityPicker(false, new CityPickerView.CityPickCallBack() {
            @Override
            public void onSelect(CityDataBean.DataBean.ProvinceListBean province, CityDataBean.DataBean.CityListBean city, CityDataBean.DataBean.CountyListBean districtBean) {
                // A null province or city leaves the previous id and name in place, so the label
                // combines whatever was chosen last.
                if(province!=null){
                    selectProvinceId = province.getCode();
                    selectProvinceName = province.getName();
                }
                if(city!=null){
                    selectCityId = city.getCode();
                    selectCityName = city.getName();
                }
                profileAddress.setText(selectProvinceName+" "+selectCityName);
            }
        });

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the earlier selection and avatar stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Cleared first so the list holds only the latest pick rather than adding to older
                // ones.
                selectList.clear();
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                selectList.addAll(list);
                // Shows the local file right away as a preview; the upload happens only on submit.
                Glide.with(this).load(selectList.get(0).getPath()).into(profileImg);
            }
        }
    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> list) {

    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem timFriendFutureItem, long l) {

    }
}
