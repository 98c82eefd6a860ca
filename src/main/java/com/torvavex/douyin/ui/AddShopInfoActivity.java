/*
 * Shows a shop-opening application form that either collects a new application or displays one
 * already submitted. The status passed at launch picks the mode: no status or a rejected status
 * gives an empty editable form, and any other status fetches the saved application, whose own
 * status then decides editability again. Image picks are routed through selectWho from the click
 * handlers to onActivityResult, and the gallery list otherImgs is copied into imgLoader for the
 * grid adapter, with an empty placeholder slot at the end while more images can be added.
 * Submitting validates the fields, uploads avatar, ID card front, ID card back and gallery images
 * in that order, then sends the resulting URLs with the form and posts a refresh event before
 * closing.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.RedactAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.bean.GetShopInfoBean;
import com.torvavex.douyin.bean.ShopTypeBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.RefreshMinePageEvent;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.CityPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the grid adapter's child-click listener, so taps on a gallery cell's image or delete
 * view arrive in onItemChildClick.
 */
public class AddShopInfoActivity
        extends CuckooBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {


    /**
     * True only for status -1 or 2. It gates every click handler, adding and deleting gallery
     * images, and the visibility of the submit button.
     */
    private boolean canEdit;


    /**
     * -1 means no application yet. 0, 1 and 2 match the three notice texts: submitted and awaiting
     * review, approved, and rejected.
     */
    private int status = -1;

    @BindView(R.id.redact_recycler)
    RecyclerView redactRecycler;

    @BindView(R.id.iv_card_img_positive)
    ImageView ivCardImgPositive;

    @BindView(R.id.tv_card_img_positive)
    TextView tvCardImgPositive;

    @BindView(R.id.iv_card_img_obverse)
    ImageView ivCardImgObverse;

    @BindView(R.id.go_right_cat)
    View go_right_cat;
    @BindView(R.id.go_right_address)
    View go_right_address;

    @BindView(R.id.tv_card_img_obverse)
    TextView tvCardImgObverse;

    @BindView(R.id.btn_ok)
    TextView btnOk;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.edit_address)
    EditText editAddress;

    @BindView(R.id.im_avater)
    ImageView imAvater;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.edit_id_card_name)
    EditText editIdCardName;

    @BindView(R.id.edit_id_card_num)
    EditText editIdCardNum;

    @BindView(R.id.edit_shop)
    EditText editShop;

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    private CityPickerView mCityPickerView;
    private String selectProvince;
    private String selectCity;
    private String selectDistrict;

    /**
     * Says which target the next picker result fills: 1 avatar, 2 ID card front, 3 ID card back, 4
     * gallery. It is set just before each doSelectImage call and read in onActivityResult.
     */
    private int selectWho = 0;

    private LocalMedia avaterImgItem;
    private LocalMedia positiveImgItem;
    private LocalMedia obverseImgItem;

    /**
     * List given to the grid adapter: otherImgs plus, when allowed, one empty string that the
     * adapter shows as the add button.
     */
    private ArrayList<String> imgLoader = new ArrayList<>();

    /**
     * Gallery images, either local paths from the picker or URLs split from a loaded banner. Grid
     * positions index into this list directly because the placeholder always comes last.
     */
    private ArrayList<String> otherImgs = new ArrayList<>();

    private RedactAdapter redactAdapter;

    /**
     * Records that refreshAdapter appended the placeholder. Callers reset it to false before
     * refreshing, or no placeholder is added.
     */
    private boolean isAddPlus = false;

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Stays empty until requestType succeeds, so the type menu has no entries before then.
     */
    private List<ShopTypeBean.DataBean> shopTypes=new ArrayList<>();

    private String[] typeItems;
    private String selectShopType;
    /**
     * Shop name and detailed address are captured during validation in sendData and read later by
     * uploadAuthInfo after the upload finishes.
     */
    private String title;
    private String address;
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;


    /**
     * Passes the application status as the "status" extra that initView reads.
     */
    public static void start(Context context,int status) {
        Intent starter = new Intent(context, AddShopInfoActivity.class);
        starter.putExtra("status",status);
        context.startActivity(starter);
    }


    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // A missing extra gives -1, which is treated as a new application.
        status=getIntent().getIntExtra("status",-1);
        if(status==0){
            tv_notice.setText("资料提交成功，请耐心等待审核！");
        }else if(status==1){
            tv_notice.setText("您提交的资料已审核通过，恭喜开店成功！");
        }else if(status==2){
            tv_notice.setText("资料审核未通过，请重新填写后再提交！");
        }
        // With status 2 the form is editable and opens empty, because requestShopInfo is only
        // called in read-only mode.
        if(status==-1||status==2){
            canEdit=true;
        }else{
            canEdit=false;
        }
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        mCityPickerView = new CityPickerView(this);
        // Allows 5 gallery images, matching the limit of 5 used in refreshAdapter and
        // onItemChildClick. Cells are laid out 4 per row.
        redactAdapter = new RedactAdapter(this, imgLoader, 5, R.mipmap.default_image);
        redactAdapter.setOnItemChildClickListener(this);
        redactRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        redactRecycler.setAdapter(redactAdapter);
        if(canEdit){
            setView(null);
            tvTitle.setText("申请开店");
        }else{
            requestShopInfo();
            tvTitle.setText("开店资料");
        }

        // Shop types are fetched in both modes. In read-only mode they are never shown, because
        // the type menu is gated by canEdit.
        requestType();
    }

    /**
     * The wait dialog is hidden on both success and error. A body that fails the result check
     * leaves the form as it is.
     */
    private void requestShopInfo() {
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.getShopInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils<GetShopInfoBean.DataBean>().getResult(response.body());
                if (null != data) {
                    Gson gson = new Gson();
                    // The whole body is parsed again into GetShopInfoBean, because getResult is
                    // only used as a validity check.
                    GetShopInfoBean dataBean = gson.fromJson(response.body(), GetShopInfoBean.class);
                    setView(dataBean.getData());
                }
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    /**
     * A null bean resets status to -1. A loaded bean takes its status from the server, so a
     * rejected application becomes editable again. canEdit is recomputed either way and the
     * inputs, arrows and submit button are shown or hidden to match.
     */
    private void setView(GetShopInfoBean.DataBean dataBean) {

        if(dataBean!=null){
            status=dataBean.getStatus();
            // Only the shop type id is stored for resubmission. The region codes and the three
            // images are displayed, but the fields that sendData checks are not filled, so an
            // editable reload needs them picked again.
            selectShopType=dataBean.getModel_id();
            tvType.setText(dataBean.getModel_name());
            // Province, city and county codes are turned into names through the app's stored
            // region data and joined with spaces.
            tvCity.setText(SaveAppData.getInstance().getProvinceName(dataBean.getProvince())+" "+SaveAppData.getInstance().getCityName(dataBean.getCity())+" "+SaveAppData.getInstance().getDistrictName(dataBean.getCounty()));
            editAddress.setText(dataBean.getAddress_info());
            GlideUtils.loadHeadImgToView(dataBean.getLogo(), imAvater);
            editIdCardName.setText(dataBean.getName());
            editIdCardNum.setText(dataBean.getId_card_number());
            GlideUtils.loadNetImgToView(dataBean.getId_card1(), ivCardImgPositive);
            // Clearing the background resource removes the empty-card background, and the hint
            // text is hidden, as is also done when a card is picked locally.
            ivCardImgPositive.setBackgroundResource(0);
            tvCardImgPositive.setVisibility(View.GONE);

            GlideUtils.loadNetImgToView(dataBean.getId_card2(), ivCardImgObverse);
            ivCardImgObverse.setBackgroundResource(0);
            tvCardImgObverse.setVisibility(View.GONE);

            editShop.setText(dataBean.getTitle());

            // The banner is a comma-separated list of URLs. For example, "u1,u2" adds two entries
            // to otherImgs.
            if(!TextUtils.isEmpty(dataBean.getBanner())){
                String[] banner = dataBean.getBanner().split(",");
                for (String s : banner) {
                    otherImgs.add(s);
                }
            }

        }else{
            status=-1;
        }
        if(status==-1||status==2){
            canEdit=true;
        }else{
            canEdit=false;
        }
        redactAdapter.setCanEdit(canEdit);
        refreshAdapter();
        if(canEdit){
            editAddress.setClickable(true);
            editAddress.setFocusable(true);
            editIdCardName.setClickable(true);
            editIdCardName.setFocusable(true);
            editIdCardNum.setClickable(true);
            editIdCardNum.setFocusable(true);
            editShop.setClickable(true);
            editShop.setFocusable(true);
            btnOk.setVisibility(View.VISIBLE);
            go_right_cat.setVisibility(View.VISIBLE);
            go_right_address.setVisibility(View.VISIBLE);
        }else{
            editAddress.setClickable(false);
            editAddress.setFocusable(false);
            editIdCardName.setClickable(false);
            editIdCardName.setFocusable(false);
            editIdCardNum.setClickable(false);
            editIdCardNum.setFocusable(false);
            editShop.setClickable(false);
            editShop.setFocusable(false);
            btnOk.setVisibility(View.GONE);
            go_right_cat.setVisibility(View.GONE);
            go_right_address.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds imgLoader in place from otherImgs and notifies the adapter. Example: with 2 images
     * and canEdit true, imgLoader becomes [img1, img2, ""]. With 5 images, or in read-only mode,
     * no placeholder is added.
     */
    private void refreshAdapter() {
        imgLoader.clear();
        imgLoader.addAll(otherImgs);
        if (!isAddPlus && otherImgs.size() < 5&&canEdit) {
            isAddPlus = true;
            imgLoader.add("");
        }
        redactAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces shopTypes only when the result check passes. Failures are ignored and the menu
     * stays empty.
     */
    private void requestType() {
        CuckooApiUtils.shopTypeList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (null != data) {
                    Gson gson = new Gson();
                    ShopTypeBean dataBean = gson.fromJson(response.body(), ShopTypeBean.class);
                    shopTypes = dataBean.getData();
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_open_info;
    }

    @Override
    protected void initSet() {

    }


    /**
     * While the last slot is not a filled fifth image, a tap on an empty cell (the placeholder)
     * opens the picker and a tap on a filled cell's delete view removes it. Example: 4 images give
     * [a,b,c,d,""], so get(4) is empty and the first branch runs. With 5 images and no
     * placeholder, only delete is handled.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("=====>" + position);
        if (imgLoader.size() < 5 || TextUtils.isEmpty(imgLoader.get(4))) {
            if (TextUtils.isEmpty(imgLoader.get(position))) {
                if (view.getId() == R.id.redact_img&&canEdit) {
                    selectWho = 4;
                    // Limits the pick to the free slots. For example, 3 existing images allow 2
                    // more.
                    doSelectImage(5 - otherImgs.size(), false);
                }
            } else {
                if (view.getId() == R.id.redact_img) {

                } else if (view.getId() == R.id.redact_del&&canEdit) {
                    doDelNowImg(position);
                }
            }
        } else {
            if (view.getId() == R.id.redact_del&&canEdit) {
                doDelNowImg(position);
            }
        }

    }

    /**
     * Works because grid positions of real images equal their otherImgs indices. Resetting
     * isAddPlus lets the placeholder come back after a delete.
     */
    private void doDelNowImg(int i) {
        otherImgs.remove(i);
        isAddPlus = false;
        refreshAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList.clear();
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    if (selectWho == 1) {
                        // The avatar preview and upload use the cut path, while the ID cards use
                        // the original path.
                        Glide.with(this).load(selectList.get(0).getCutPath()).into(imAvater);
                        imAvater.setBackgroundResource(0);
                        avaterImgItem = selectList.get(0);
                    } else if (selectWho == 2) {
                        Glide.with(this).load(selectList.get(0).getPath()).into(ivCardImgPositive);
                        ivCardImgPositive.setBackgroundResource(0);
                        positiveImgItem = selectList.get(0);

                        tvCardImgPositive.setVisibility(View.GONE);

                    } else if (selectWho == 3) {
                        Glide.with(this).load(selectList.get(0).getPath()).into(ivCardImgObverse);
                        ivCardImgObverse.setBackgroundResource(0);
                        obverseImgItem = selectList.get(0);
                        tvCardImgObverse.setVisibility(View.GONE);
                    } else if (selectWho == 4) {
                        // Gallery picks are appended as local paths, and the flag is reset so that
                        // refreshAdapter can add a placeholder again if there is still room.
                        for (LocalMedia localMedia : selectList) {
                            otherImgs.add(localMedia.getPath());
                        }
                        isAddPlus = false;
                        refreshAdapter();
                    }
                    break;
            }
        }
    }


    /**
     * Every action except going back first hides the keyboard and does nothing unless canEdit is
     * true.
     */
    @OnClick({R.id.iv_top_back, R.id.ll_city, R.id.ll_type,
            R.id.btn_ok, R.id.im_avater, R.id.iv_card_img_positive,
            R.id.tv_card_img_positive, R.id.iv_card_img_obverse,
            R.id.tv_card_img_obverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_city:
                KeyboardUtils.hideSoftInput(AddShopInfoActivity.this);
                if(canEdit) {
                    selectAddress();
                }
                break;
            case R.id.ll_type:
                KeyboardUtils.hideSoftInput(AddShopInfoActivity.this);
                if(canEdit) {
                    doSelectType();
                }
                break;
            case R.id.btn_ok:
                KeyboardUtils.hideSoftInput(AddShopInfoActivity.this);
                if(canEdit) {
                    sendData();
                }
                break;
            case R.id.im_avater:
                KeyboardUtils.hideSoftInput(AddShopInfoActivity.this);
                if(canEdit) {
                    selectWho = 1;
                    doSelectImage(1, true);
                }
                break;
            case R.id.iv_card_img_positive:
            case R.id.tv_card_img_positive:
                KeyboardUtils.hideSoftInput(AddShopInfoActivity.this);
                if(canEdit) {
                    selectWho = 2;
                    doSelectImage(1, false);
                }
                break;
            case R.id.iv_card_img_obverse:
            case R.id.tv_card_img_obverse:
                KeyboardUtils.hideSoftInput(AddShopInfoActivity.this);
                if(canEdit) {
                    selectWho = 3;
                    doSelectImage(1, false);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and stops: type, province,
     * detailed address, avatar, name, ID number, ID card front, ID card back, shop name. Only
     * selectProvince is checked from the region pick, so city and district may still be null.
     */
    private void sendData() {
        if(TextUtils.isEmpty(selectShopType)){
            ToastUtil.showShortToast("请选择行业");
            return;
        }
        if(TextUtils.isEmpty(selectProvince)){
            ToastUtil.showShortToast("请选择店铺地址");
            return;
        }

        address = editAddress.getText().toString();

        if(TextUtils.isEmpty(address)){
            ToastUtil.showShortToast("请填写详细地址");
            return;
        }

        // Existence is checked on the avatar's original path, although uploadImage sends its cut
        // path.
        if (avaterImgItem == null || !new File(avaterImgItem.getPath()).exists()) {
            ToastUtil.showShortToast("头像不可为空");
            return ;
        }

        if(TextUtils.isEmpty(editIdCardName.getText().toString())){
            ToastUtil.showShortToast(getString(R.string.name_can_not_empty));
            return ;
        }

        if(TextUtils.isEmpty(editIdCardNum.getText().toString())){
            ToastUtil.showShortToast(getString(R.string.car_num_can_not_empty));
            return ;
        }

        if (positiveImgItem == null || !new File(positiveImgItem.getPath()).exists()) {
            ToastUtil.showShortToast("身份证正面不可为空");
            return ;
        }

        if (obverseImgItem == null || !new File(obverseImgItem.getPath()).exists()) {
            ToastUtil.showShortToast("身份证背面不可为空");
            return ;
        }

        title = editShop.getText().toString();

        if(TextUtils.isEmpty(title)){
            ToastUtil.showShortToast("请填写店铺名称");
            return;
        }

        uploadImage();


    }

    /**
     * Files are added as avatar, ID front, ID back, then gallery images, and uploadAuthInfo reads
     * the returned URLs by these positions. The dialog is hidden only in the success callback.
     */
    private void uploadImage() {
        List<File> files = new ArrayList<>();
        CuckooDialogHelp.showWaitTextDialog(this, "正在提交资料...");
        File avaterImg = new File(avaterImgItem.getCutPath());
        File positiveImg = new File(positiveImgItem.getPath());
        File obverseImg = new File(obverseImgItem.getPath());
        files.add(avaterImg);
        files.add(positiveImg);
        files.add(obverseImg);
        for (String otherImg : otherImgs) {
            files.add(new File(otherImg));
        }
        qiNiuUpLoadImgUtils.uploadFile("photo/", files, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> url) {
                CuckooDialogHelp.hideWaitDialog();
                uploadAuthInfo(url);
            }
        });
    }

    /**
     * Fewer than 3 URLs means the required images are missing, so nothing is sent. URLs from index
     * 3 on are joined with commas. For example, 5 URLs give banner "url3,url4", and exactly 3 give
     * an empty banner.
     */
    private void uploadAuthInfo(List<String> url) {

        if (url.size() < 3) {
            ToastUtil.showShortToast("上传数据错误");
            return;
        }
        String banner="";
        if(url.size()>3){
            for (int i = 3; i < url.size(); i++) {
                if(i==3){
                    banner=url.get(i);
                }else{
                    banner=banner+","+url.get(i);
                }
            }
        }

        CuckooApiUtils.shopApply(CuckooModelUtils.getUserInfoModel().getToken(), title, selectShopType,
                selectProvince, selectCity, selectDistrict, address, editIdCardName.getText().toString(),
                editIdCardNum.getText().toString(), url.get(0),
                url.get(1), url.get(2), banner,new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a passing result refreshes the mine page through EventBus and
                        // closes this screen. Otherwise the form stays open.
                        if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                            RefreshMinePageEvent refreshMinePageEvent = new RefreshMinePageEvent();
                            EventBus.getDefault().post(refreshMinePageEvent);
                            finish();
                        }
                    }
                });
    }

    /**
     * The picker returns region beans, whose names are shown and whose codes are stored as strings
     * for shopApply.
     */
    private void selectAddress() {
        mCityPickerView.showCityPicker(true, new CityPickerView.CityPickCallBack() {
            @Override
            public void onSelect(CityDataBean.DataBean.ProvinceListBean province, CityDataBean.DataBean.CityListBean city, CityDataBean.DataBean.CountyListBean county) {
                StringBuilder dataBuilder = new StringBuilder();
                dataBuilder.append("");
                // A level returned as null leaves that level's code from an earlier pick
                // unchanged, even though its name is dropped from the displayed text.
                if (null != province) {
                    dataBuilder.append(province.getName() + " ");
                    selectProvince = String.valueOf(province.getCode());
                }
                if (null != city) {
                    dataBuilder.append(city.getName() + " ");
                    selectCity = String.valueOf(city.getCode());
                }
                if (null != county) {
                    dataBuilder.append(county.getName());
                    selectDistrict = String.valueOf(county.getCode());
                }
                tvCity.setText(dataBuilder.toString());
            }
        });
    }

    /**
     * Menu entries are built in the same order as shopTypes, so a menu index maps straight back to
     * a type.
     */
    private void doSelectType() {

        List<String> types = new ArrayList<>();

        for (ShopTypeBean.DataBean shopType : shopTypes) {
               types.add(shopType.getName());
        }

        typeItems = new String[types.size()];
        typeItems = types.toArray(typeItems);

        UiHelper
                .showBottomMenuListDialog(AddShopInfoActivity.this, typeItems, false, 0, new MenuDialogClick() {
                    @Override
                    public void OnMenuItemClick(DialogInterface dialog, int index) {
                            tvType.setText(typeItems[index]);
                            // The type id, not its name, is what sendData checks and shopApply
                            // sends.
                            selectShopType=shopTypes.get(index).getId();
                    }
                }).build().show();
    }
}
