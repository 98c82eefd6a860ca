/*
 * Collects the metadata for publishing a recorded short video and passes it to PushVideoPresenter
 * for upload. The video path, cover path and duration come from the launching intent. The category
 * grid is filled from the server, and the chosen category decides which optional sections
 * (location, goods, phone, website) are shown; hidden sections have their values cleared.
 * Location, goods and @-mentions arrive through EventBus events or activity results and are kept
 * in fields until the push button runs clickPush, sometimes after a VIP check. On destroy the
 * local video and cover are deleted unless the user saved the video to DCIM.
 */
package com.torvavex.douyin.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.PushVideoTypeAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.FollowAndFriendsBean;
import com.torvavex.douyin.bean.GetVideoTypeBean;
import com.torvavex.douyin.bean.SelfUserInfoBean;
import com.torvavex.douyin.bean.ShowSelectGoodBean;
import com.torvavex.douyin.dialog.BuyVipDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.CuckooInputDialog;
import com.torvavex.douyin.event.BuyVipEvent;
import com.torvavex.douyin.event.CuckooAttributeEvent;
import com.torvavex.douyin.event.PushVideoLocationChangeEvent;
import com.torvavex.douyin.event.PushVideoSelectGoodEvent;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooUserIsVipBean;
import com.torvavex.douyin.presenter.PushVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.TengXunUpLoadUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.tencent.qcloud.xiaoshipin.common.utils.TCUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as three listeners at once: onClick for the ButterKnife-bound buttons, onPushVideoCommon
 * for the presenter's result callback, and onItemClick for taps in the category grid.
 */
public class PushShortVideoActivity extends CuckooBaseActivity implements View.OnClickListener, PushVideoPresenter.PushVideoPresenterInterface, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_video_type)
    RecyclerView rvVideoType;
    /**
     * Request code that onActivityResult checks before reading the "gid" and "title" extras of a
     * goods selection.
     */
    public static int REQUEST_SELECT_GOD = 101;
    @BindView(R.id.et_title)
    EditText         mEtTitle;
    @BindView(R.id.ll_btn_push)
    TextView         mBtnPush;
    @BindView(R.id.iv_video_thumb)
    ImageView        mIvVideoThumb;
    @BindView(R.id.tv_select_location)
    TextView         locationTv;
    @BindView(R.id.et_home_address)
    EditText etHomeAddress;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.ll_web)
    LinearLayout     ll_web;
    @BindView(R.id.ll_btn_select_location)
    LinearLayout     llBtnSelectLocation;
    @BindView(R.id.ll_btn_select_tel)
    LinearLayout     llBtnSelectTel;
    @BindView(R.id.ll_btn_select_temperature)
    LinearLayout     llBtnSelectTemperature;
    @BindView(R.id.ll_btn_select_wx)
    LinearLayout     llBtnSelectWx;
    @BindView(R.id.tv_select_tel)
    TextView         tvSelectTel;
    @BindView(R.id.tv_select_temperature)
    TextView         tvSelectTemperature;
    @BindView(R.id.tv_select_wx)
    TextView         tvSelectWx;
    private Intent intent;
    private String strProvince;
    private String strCity;
    private String lat;
    private String lng;
    private String mVideoPath;
    private int mVideoSource;     //小视频来源
    private String mCoverImagePath;
    /**
     * Never reassigned in this class, so every push sends "0" as the music id.
     */
    private String musicId = "0";
    /**
     * Goods id for the push. It is set either by onActivityResult or by PushVideoSelectGoodEvent,
     * is reset to "" when the chosen category has no goods section, and stays null if neither
     * happens.
     */
    private String gid;
    private TengXunUpLoadUtils        tengXunUpLoadUtils;
    private PushVideoPresenter        pushVideoPresenter;
    private String                    address;
    private QMUIPopup                 mNormalPopup;
    private int                       mVideoDuration;
    private int                       mVideoResolution;
    private BroadcastReceiver         mNetchangeReceiver;
    /**
     * Location, storage and phone-state permissions, requested together under request code 3 by
     * requestLocationPermissions.
     */
    private final String[] LONCATION = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION
            , android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            , android.Manifest.permission.READ_EXTERNAL_STORAGE
            , android.Manifest.permission.READ_PHONE_STATE};
    private PushVideoTypeAdapter       pushVideoTypeAdapter;
    /**
     * This same list instance is handed to the adapter and refilled in place with clear/addAll, so
     * the field must never be reassigned or the grid would stop reflecting the data.
     */
    private List<GetVideoTypeBean.DataBean.ListBean> liveTypes = new ArrayList<>();
    @BindView(R.id.ll_btn_select_god)
    LinearLayout       llBtnSelectGod;
    @BindView(R.id.tv_select_god)
    TextView             tv_select_god;
    /**
     * Stays at -1 until the user taps a category they are permitted to use; clickPush refuses to
     * push while it is negative.
     */
    private int selectType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_short_video;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Requests the permissions under code 3; if they are already granted, location starts at
        // once through the callback.
        requestLocationPermissions();
        tengXunUpLoadUtils = new TengXunUpLoadUtils(this);
        rvVideoType.setLayoutManager(new GridLayoutManager(PushShortVideoActivity.this, 4));
        pushVideoTypeAdapter = new PushVideoTypeAdapter(liveTypes, this);
        rvVideoType.setAdapter(pushVideoTypeAdapter);
        pushVideoTypeAdapter.setOnItemClickListener(this);
        // Defaults the push region to the profile's province and city, so a push with no chosen
        // location still sends a region; the location event and setView overwrite these values.
        strProvince = CuckooModelUtils.getUserInfoModel().getProvince() + "";
        strCity = CuckooModelUtils.getUserInfoModel().getCity() + "";
    }

    private void requestLocationPermissions() {
        PermissionUtils.checkAndRequestMorePermissions(this, LONCATION, 3, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                CuckooApplication.getInstance().startlocation();
            }
        });
    }

    @Override
    protected void initData() {
        // A second, independent check of coarse location under request code 11.
        // onRequestPermissionsResult reacts only to code 3, so granting this request does not
        // start location from here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    11);
        } else {
            CuckooApplication.getInstance().startlocation();
        }
        pushVideoPresenter = new PushVideoPresenter(this);
        pushVideoPresenter.setPushVideoPresenterCallback(this);
        // Extras from the recorder: source type defaults to 4, duration to 0 and resolution to -1.
        // The path and cover path are null when absent.
        mVideoSource = getIntent().getIntExtra("type", 4);
        mVideoPath = getIntent().getStringExtra("path");
        mCoverImagePath = getIntent().getStringExtra("coverpath");
        mVideoDuration = getIntent().getIntExtra("duration", 0);
        mVideoResolution = getIntent().getIntExtra("resolution", -1);
        // The cover image is decoded straight from its file path, and the result is shown as the
        // thumbnail preview.
        mIvVideoThumb.setImageBitmap(BitmapFactory.decodeFile(mCoverImagePath));
        initVideoTabData();
    }

    @Override
    protected void initSet() {
    }


    /**
     * First step of the goods-selection chain. It refreshes the shop flag from the server and
     * writes it into the persisted user model, then continues to requestIsShowSelectGood only when
     * the refreshed flag equals 1.
     */
    private void getUserInfo() {
        CuckooApiUtils.gerShopUserStatus(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetUserInfo", response.body());
                String resultData = new CuckooApiResultUtils<String>().getResult(response.body());
                if (resultData != null) {
                    SelfUserInfoBean selfUserInfoBean = JSON.parseObject(resultData, SelfUserInfoBean.class);
                    if (selfUserInfoBean != null) {
                        UserInfoBean userInfoModel = CuckooModelUtils.getUserInfoModel();
                        userInfoModel.setIs_shop(selfUserInfoBean.getIs_shop());
                        SaveData.getInstance().saveData(userInfoModel);
                        // The model is read again after saving, so the check uses the flag that
                        // was just stored.
                        if (CuckooModelUtils.getUserInfoModel().getIs_shop() != 1) {
                            ToastUtil.showShortToast("还未拥有商铺");
                        } else {
                            requestIsShowSelectGood();
                        }

                    }
                }
            }
        });
    }

    /**
     * Loads the publishable categories behind a wait dialog. The adapter created in initView must
     * already exist when the response arrives.
     */
    private void initVideoTabData() {
        CuckooDialogHelp.showWaitDialog(this);
        CuckooApiUtils.getPushVideoType(CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultData = new CuckooApiResultUtils<String>().getResult(response.body());
                        // getResult acts only as a success gate; the full response body, not
                        // resultData, is parsed into GetVideoTypeBean.
                        if (resultData == null) return;
                        GetVideoTypeBean getVideoTypeBean = JSON.parseObject(response.body(), GetVideoTypeBean.class);
                        liveTypes.clear();
                        liveTypes.addAll(getVideoTypeBean.getData().getList());
                        pushVideoTypeAdapter.notifyDataSetChanged();

                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        CuckooDialogHelp.hideWaitDialog();
                    }
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts location for code 3 whatever the grant results contain; other request codes,
        // including 11, cause no action here.
        switch (requestCode) {
            case 3:
                CuckooApplication.getInstance().startlocation();
                break;
        }
    }

    @OnClick({R.id.iv_top_back, R.id.push_video_tag_tv, R.id.push_video_friend_tv, R.id.ll_btn_select_location, R.id.ll_btn_push})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.push_video_tag_tv:
            case R.id.push_video_friend_tv:
                intent = new Intent(this, CuckooMyAttributeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_btn_select_location:
                intent = new Intent(this, PushVideoLocationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_btn_push:
                // isNeedVip comes from the last permitted category tap. Categories that do not
                // need VIP push directly, while the others first confirm VIP status with the
                // server.
                if (!isNeedVip) {
                    clickPush();
                } else {
                    checkVip(true);
                }
                break;
        }
    }

    /**
     * 购买VIP之后返回
     *
     * @param buyVipEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyVipEvent(BuyVipEvent buyVipEvent) {
        // Called after a VIP purchase. It checks again with isClickPush false, so a now-VIP user
        // is pushed at once, and a user who is still not VIP sees no second purchase dialog.
        checkVip(false);
    }

    /**
     * Pushes only when the server reports is_vip == 1 and a vip_sum above zero. For example,
     * is_vip 1 with vip_sum 0 counts as not VIP.
     */
    private void checkVip(final boolean isClickPush) {
        CuckooApiUtils.get_is_vip(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resultData = new CuckooApiResultUtils<String>().getResult(response.body());
                if (resultData != null) {

                    CuckooUserIsVipBean bean = JSON.parseObject(response.body(), CuckooUserIsVipBean.class);
                    CuckooUserIsVipBean.DataBean data = bean.getData();

                    if (data.getIs_vip() == 1 && data.getVip_sum() > 0) {
                        clickPush();
                    } else {
                        // The purchase dialog appears only when the user pressed the push button,
                        // never from the post-purchase recheck.
                        if (isClickPush) {
                            BuyVipDialog buyVipDialog = new BuyVipDialog(PushShortVideoActivity.this);
                            buyVipDialog.show(getSupportFragmentManager(), "BuyVipDialog");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showLongToast(response.getException().toString());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushVideoLocationChangeEvent(PushVideoLocationChangeEvent locationChangeEvent) {
        lat = locationChangeEvent.getLat();
        lng = locationChangeEvent.getLng();
        // The event carries province and city names; these are turned into codes through
        // SaveAppData, so strProvince and strCity hold codes, just as the profile defaults do.
        strProvince = SaveAppData.getInstance().getProvinceCode(locationChangeEvent.getProvince()) + "";
        strCity = SaveAppData.getInstance().getCityCode(locationChangeEvent.getCity()) + "";
        address = locationChangeEvent.getAddress();
        LogUtils.i("=======>lat " + lat + "  lng " + lng + "   province " + strProvince + "   city " + strCity);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                locationTv.setText(address);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CuckooAttributeEvent event) {
        FollowAndFriendsBean.DataBeanX.DataBean dataBean = event.getDataBean();

        String s = mEtTitle.getText().toString();

        StringBuilder fansBuilder = new StringBuilder(s).append("@" + dataBean.getNickname() + " ");

        mEtTitle.setText(fansBuilder.toString());

        dataBean.getUid();
        dataBean.getNickname();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only a successful result for REQUEST_SELECT_GOD is handled; the label becomes the
            // selected-goods string followed by the returned title.
            if (requestCode == REQUEST_SELECT_GOD) {
                gid = data.getStringExtra("gid");
                tv_select_god.setText(getString(R.string.selected_goods) + data.getStringExtra("title"));
            }
        }
    }

    private void clickPush() {
        String title = mEtTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showLongToast(getString(R.string.please_input_video_title));
            return;
        }
        if (selectType < 0) {
            ToastUtil.showLongToast("请选择分类!");
            return;
        }
        String hostUrl = etHomeAddress.getText().toString();
        if ("http://".equals(hostUrl)) {
            hostUrl = null;
        } else if (!TextUtils.isEmpty(hostUrl)) {
            if (!isHttpUrl(hostUrl)) {
                ToastUtil.showLongToast("网络地址输入有误!");
                return;
            }
        }
        // The temperature text is sent as displayed, including the "℃" suffix added by the input
        // dialog. lat and lng are null if no location event arrived and no category reset them.
        pushVideoPresenter.requestPushVideo(musicId, title, mVideoPath, mCoverImagePath,gid,selectType,
                lat, lng, etIntroduce.getText().toString(),
                tvSelectTemperature.getText().toString(),
                tvSelectTel.getText().toString(),
                tvSelectWx.getText().toString(),
                strProvince, strCity, address, hostUrl, tengXunUpLoadUtils);

        // After each push request, a connectivity receiver is registered on the application
        // context so that it can outlive the activity. One receiver instance is created and
        // reused, and onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (mNetchangeReceiver == null) {
            mNetchangeReceiver = new NetchangeReceiver();
        }
        getApplicationContext().registerReceiver(mNetchangeReceiver, intentFilter);
    }

    /**
     * Checks the URL shape with a regular expression. The scheme is optional, and a host and path
     * follow. Both the pattern and the input are trimmed first.
     */
    public boolean isHttpUrl(String urls) {
        boolean isurl = false;
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式
        Pattern pat = Pattern.compile(regex.trim());//比对
        Matcher mat = pat.matcher(urls.trim());
        // matches() requires the whole input to fit the pattern, so trailing text that does not
        // fit makes the check fail.
        isurl = mat.matches();//判断是否匹配
        if (isurl) {
            isurl = true;
        }
        return isurl;
    }

    @Override
    public void onPushVideoCommon(int code) {
        // Only success leaves the screen, opening the main activity and finishing this one; other
        // result codes keep the form open for another try.
        if (code == PushVideoPresenter.PUSH_VIDEO_RESULT_SUCCESS) {
            startActivity(new Intent(this, CuckooMainActivity.class));
            finish();
        }
    }

    /**
     * Asks the server whether goods may be attached. Status 200 opens the goods list screen; any
     * other status shows the server's message.
     */
    private void requestIsShowSelectGood() {
        CuckooApiUtils.requestIsShowSelectGood(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null body is ignored. A non-null body is parsed straight into
                // ShowSelectGoodBean, without the getResult gate used by the other requests.
                if (response.body() == null) return;
                ShowSelectGoodBean showSelectGoodBean = JSON.parseObject(response.body(), ShowSelectGoodBean.class);
                if (showSelectGoodBean.getStatus() == 200) {
                    LiveCartAddGoodListActivity.start(PushShortVideoActivity.this, "", true,false);
                } else {
                    ToastUtil.showShortToast(showSelectGoodBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible again, so registration is guarded
        // to keep EventBus from rejecting a second register; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushVideoSelectGoodEvent(PushVideoSelectGoodEvent locationGood) {
        gid = locationGood.getGid();
        tv_select_god.setText(locationGood.getName());
    }


    /**
     * Moves the video into the public DCIM folder instead of copying it, then repoints mVideoPath
     * at the new location. Pushing after a save therefore uploads from DCIM. A failed move leaves
     * mVideoPath and the MediaStore alone.
     */
    private void saveVideoToDCIM() {
        File videoFile = new File(mVideoPath);
        if (videoFile.exists()) {
            try {
                // Keeps the original file name inside DCIM, so an existing file of the same name
                // there can make the move fail.
                File outFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + videoFile.getName());
                // renameTo reports failure by returning false rather than throwing; in that case
                // nothing else is changed.
                if (!videoFile.renameTo(outFile)) {
                    return;
                }
                // From here on, deleteCache and any later push work with the DCIM path.
                mVideoPath = outFile.getAbsolutePath();
                ContentValues values = initCommonContentValues(outFile);
                values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                // Duration is the intent extra, and it is 0 when the recorder did not supply one.
                values.put(MediaStore.Video.Media.DURATION, mVideoDuration);
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // The thumbnail lookup searches by this path, so the video row inserted just above
                // must already exist.
                insertVideoThumb(outFile.getPath(), mCoverImagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Columns shared by media inserts: the title and display name are the file name, both
     * timestamps take the same System.currentTimeMillis value, and the size is read from the moved
     * file.
     */
    private ContentValues initCommonContentValues(File outFile) {
        ContentValues values = new ContentValues();
        final long current = System.currentTimeMillis();
        values.put(MediaStore.MediaColumns.TITLE, outFile.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, outFile.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, current);
        values.put(MediaStore.MediaColumns.DATE_ADDED, current);
        values.put(MediaStore.MediaColumns.DATA, outFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, outFile.length());
        return values;
    }

    /**
     * 往媒体库插入视频对应的缩略图记录
     *
     * @see android.provider.MediaStore.Video.Thumbnails
     */
    private void insertVideoThumb(String videoPath, String thumbPath) {
        // Finds the row that saveVideoToDCIM just inserted by matching its DATA path, in order to
        // get the video _ID that the thumbnail row refers to.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                String.format("%s = ?", MediaStore.Video.Media.DATA),
                new String[]{videoPath}, null);
        if (cursor != null) {
            // With no matching row, no thumbnail is inserted, but the success toast below still
            // appears because the cursor was not null.
            if (cursor.moveToFirst()) {
                String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                ContentValues thumbValues = new ContentValues();
                thumbValues.put(MediaStore.Video.Thumbnails.DATA, thumbPath);
                thumbValues.put(MediaStore.Video.Thumbnails.VIDEO_ID, videoId);
                thumbValues.put(MediaStore.Video.Thumbnails.KIND, MediaStore.Video.Thumbnails.MINI_KIND);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // 只解析尺寸，结果写在 options 中
                BitmapFactory.decodeFile(thumbPath, options);
                // Width and height are stored only when the bounds decode succeeded; an unreadable
                // cover still gets a thumbnail row without dimensions.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    thumbValues.put(MediaStore.Video.Thumbnails.WIDTH, options.outWidth);
                    thumbValues.put(MediaStore.Video.Thumbnails.HEIGHT, options.outHeight);
                }
                getContentResolver().insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbValues);
            }
            cursor.close();
            ToastUtil.showShortToast("保存成功");
        }
    }

    /**
     * Handles the optional-field buttons. ll_btn_select_location also appears in onClick's
     * binding; this switch has no case for it.
     */
    @OnClick({R.id.ll_btn_select_god, R.id.ll_btn_save,R.id.ll_btn_select_temperature,R.id.ll_btn_select_tel,R.id.ll_btn_select_wx,R.id.ll_btn_select_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_select_god:
                getUserInfo();
                break;
            case R.id.ll_btn_save:
                // Cleared before the move, so deleteCache keeps the video even if the move then
                // fails.
                isNeedDelete = false;
                saveVideoToDCIM();
                break;
            case R.id.ll_btn_select_temperature: {
                // Temperature input is limited to 5 characters made of digits, minus and dot; the
                // confirmed text gets "℃" appended for display, and that is also the value
                // clickPush sends.
                new CuckooInputDialog(this)
                        .setTitle("温度")
                        .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setLength(5)
                        .setDigits("0123456789-.")
                        .setContent(tvSelectTemperature.getText().toString())
                        .showTitle()
                        .setCallback(new CuckooInputDialog.CuckooInputDialogCallback() {
                            @Override
                            public void onClickLeft() {

                            }

                            @Override
                            public void onClickRight(String content) {
                                tvSelectTemperature.setText(content+"℃");
                            }
                        })
                        .show();
                break;
            }
            case R.id.ll_btn_select_tel: {
                // Phone input is limited to 11 digits; the notice warns that other users can dial
                // this number.
                new CuckooInputDialog(this)
                        .setTitle("电话")
                        .setInputType(InputType.TYPE_CLASS_PHONE)
                        .setLength(11)
                        .setNotice("提示:其他用户可一键拨打你输入的电话号码")
                        .setDigits("0123456789")
                        .setContent(tvSelectTel.getText().toString())
                        .showTitle()
                        .setCallback(new CuckooInputDialog.CuckooInputDialogCallback() {
                            @Override
                            public void onClickLeft() {

                            }

                            @Override
                            public void onClickRight(String content) {
                                tvSelectTel.setText(content);
                            }
                        })
                        .show();
                break;
            }

            case R.id.ll_btn_select_wx: {
                // WeChat input has no length or character limits set here; the confirmed text is
                // stored as is.
                new CuckooInputDialog(this)
                        .setTitle("微信")
                        .setContent(tvSelectWx.getText().toString())
                        .showTitle()
                        .setCallback(new CuckooInputDialog.CuckooInputDialogCallback() {
                            @Override
                            public void onClickLeft() {

                            }

                            @Override
                            public void onClickRight(String content) {
                                tvSelectWx.setText(content);
                            }
                        })
                        .show();
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only categories with is_user_permissions == 1 can be selected. They set the category id,
        // the VIP requirement and the visible sections, and the adapter highlights the tapped
        // cell.
        GetVideoTypeBean.DataBean.ListBean listBean = liveTypes.get(position);
        if (listBean.getIs_user_permissions() == 1) {
            selectType = liveTypes.get(position).getVideo_type_id();
            isNeedVip = liveTypes.get(position).getIs_vip_release() == 1 ? true : false;
            setView(listBean);
            pushVideoTypeAdapter.setSelect(position);
        } else {
            // The "no permission" popup is built once on first use and reused for later taps.
            if (mNormalPopup == null) {
                mNormalPopup = new QMUIPopup(this, QMUIPopup.DIRECTION_NONE);
                TextView textView = new TextView(this);
                textView.setLayoutParams(mNormalPopup.generateLayoutParam(
                        QMUIDisplayHelper.dp2px(this, 180),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                int padding = QMUIDisplayHelper.dp2px(this, 10);
                textView.setPadding(padding, padding, padding, padding);
                textView.setGravity(Gravity.CENTER);
                textView.setText("暂无此类视频的发布权限");
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                mNormalPopup.setContentView(textView);
                mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
            }
            // The popup is anchored to the tapped grid cell.
            mNormalPopup.show(view);
        }

    }


    /**
     * Shows or hides each optional section from the category flags. Hiding a section also resets
     * its value, so data entered under an earlier category is not sent with this one.
     */
    private void setView(GetVideoTypeBean.DataBean.ListBean listBean) {
        if (listBean.getIs_navigation() == 1) {
            llBtnSelectLocation.setVisibility(View.VISIBLE);
        } else {
            llBtnSelectLocation.setVisibility(View.GONE);
            // Without a location section, the push returns to empty coordinates and the profile's
            // province and city codes, the same defaults that initView sets.
            lat = "";
            lng = "";
            strProvince = CuckooModelUtils.getUserInfoModel().getProvince() + "";
            strCity = CuckooModelUtils.getUserInfoModel().getCity() + "";
            locationTv.setText("");
        }
        if (listBean.getIs_shop() == 1) {
            llBtnSelectGod.setVisibility(View.VISIBLE);
        } else {
            llBtnSelectGod.setVisibility(View.GONE);
            // Goods are cleared to an empty string, not null, when the category does not allow
            // them.
            gid = "";
            tv_select_god.setText("");
        }

        if (listBean.getIs_tel() == 1) {
            llBtnSelectTel.setVisibility(View.VISIBLE);
        } else {
            llBtnSelectTel.setVisibility(View.GONE);
            tvSelectTel.setText("");
        }


        if (listBean.getIs_website() == 1) {
            ll_web.setVisibility(View.VISIBLE);
        } else {
            ll_web.setVisibility(View.GONE);
            // Writes the placeholder that clickPush recognises and sends as a null website.
            etHomeAddress.setText("http://");
        }
    }

    // 删除缓存视频
    private void deleteCache() {
        // Skipped after the save button has been pressed, so the copy moved to DCIM survives.
        if (!isNeedDelete) {
            return;
        }
        File file = new File(mVideoPath);
        if (file.exists()) {
            file.delete();
        }

        if (!TextUtils.isEmpty(mCoverImagePath)) {
            File file1 = new File(mCoverImagePath);
            if (file1.exists()) {
                file1.delete();
            }
        }

        // Broadcasts a media scan of the deleted video path so that the media index can drop its
        // entry.
        if (mVideoPath != null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(mVideoPath));
            intent.setData(uri);
            sendBroadcast(intent);
        }
    }

    /**
     * Set by onItemClick from the chosen category's is_vip_release flag.
     */
    private boolean isNeedVip = false;
    /**
     * Starts true so the recorded files are removed on exit; the save button turns it off.
     */
    private boolean isNeedDelete=true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released first; then EventBus and the connectivity receiver are
        // unregistered, and the cached files are deleted last.
        pushVideoPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
        // The receiver exists only if clickPush ran at least once, so no unregister is attempted
        // otherwise.
        if (mNetchangeReceiver != null) {
            getApplicationContext().unregisterReceiver(mNetchangeReceiver);
        }
        deleteCache();
    }

    /**
     * Registered by clickPush. On each connectivity change it checks whether any network is still
     * available.
     */
    public class NetchangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // It only warns with a toast that the upload failed; it does not stop or retry the
                // presenter's upload.
                if (!TCUtils.isNetworkAvailable(PushShortVideoActivity.this)) {
                    ToastUtil.showShortToast(getString(R.string.network_connection_disconnected_video_upload_failed));
                }
            }
        }
    }
}
