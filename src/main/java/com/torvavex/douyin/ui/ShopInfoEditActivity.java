/*
 * Screen for editing merchant details: logo, name, shipping or shop address, a return address and
 * a courier. Sections are shown or hidden by the user's model id. On start it fetches the shop
 * info; only on success does it also fetch the courier list and fill the fields. The address
 * pickers, courier menu and avatar picker update the pending fields. Save validates them, uploads
 * a newly picked avatar first if there is one, then submits everything. Back navigation always
 * asks for confirmation before closing.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.bean.ExpressBean;
import com.torvavex.douyin.bean.GetShopInfoBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.CityPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家信息编辑页面
 */

public class ShopInfoEditActivity extends CuckooBaseActivity {
    @BindView(R.id.iv_top_back) ImageView ivTopBack;
    @BindView(R.id.im_avater)CircleImageView imAvater;
    @BindView(R.id.ed_name) TextView edName;
    @BindView(R.id.tv_city) TextView tvCity;
    @BindView(R.id.tv_city_return) TextView tvCityReturn;
    @BindView(R.id.tv_tra) TextView tvTra;
    @BindView(R.id.tv_today_income_num) TextView tvTodayIncomeNum;
    @BindView(R.id.tv_total_income) TextView tvTotalIncome;
    @BindView(R.id.tv_withdraw) TextView tv_withdraw;
    @BindView(R.id.ll_return)LinearLayout ll_return;
    @BindView(R.id.ll_name)LinearLayout llName;
    @BindView(R.id.ll_earn)LinearLayout ll_earn;
    @BindView(R.id.ll_tra)LinearLayout llTra;
    @BindView(R.id.ll_express) LinearLayout ll_express;
    @BindView(R.id.edit_address) EditText editAddress;
    @BindView(R.id.edit_address_return) EditText editAddressReturn;
    @BindView(R.id.tv_address_title) TextView tv_address_title;

    /**
     * Pending values to submit: setView seeds them from the server, the pickers overwrite them,
     * and save re-reads the text inputs; region fields hold codes, not display names.
     */
    private String shopName,logo,express_id,address,selectProvince,selectCity,selectDistrict;
    private String[] typeItems;
    private String returnAddress,selectReturnProvince,selectReturnCity,selectReturnDistrict;
    /**
     * Filled asynchronously by requestType; stays null until that reply arrives or if it fails,
     * which doSelectType guards against.
     */
    private List<ExpressBean.DataBean>  expressData;
    private GetShopInfoBean.DataBean shopInfo;
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    private CityPickerView mCityPickerView;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        mCityPickerView = new CityPickerView(this);
        // Model "1" relabels the main address as a shipping address and shows the return-address
        // and courier sections; every other model labels it a shop address and hides both.
        if(CuckooModelUtils.getUserInfoModel().getModel_id().equals("1")){
            ll_return.setVisibility(View.VISIBLE);
            tv_address_title.setText("发货地址");
            ll_express.setVisibility(View.VISIBLE);
        }else{
            ll_return.setVisibility(View.GONE);
            tv_address_title.setText("店铺地址");
            ll_express.setVisibility(View.GONE);
        }
        // Model "4" hides the earnings block and the withdraw entry.
        if(CuckooModelUtils.getUserInfoModel().getModel_id().equals("4")){
            ll_earn.setVisibility(View.GONE);
            tv_withdraw.setVisibility(View.GONE);
        }else {
            ll_earn.setVisibility(View.VISIBLE);
            tv_withdraw.setVisibility(View.VISIBLE);
        }
        requestShopInfo();
    }


    private void requestShopInfo() {
        // The wait dialog is dismissed in both onSuccess and onError, so it never outlives the
        // request.
        CuckooDialogHelp.showWaitTextDialog(this,"");
        CuckooApiUtils.getShopInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsing only proceeds when getResult yields a non-null result for the body;
                // otherwise the dialog is just closed and the fields keep their layout defaults.
                if(null!=new CuckooApiResultUtils<>().getResult(response.body())){
                    GetShopInfoBean.DataBean data = new Gson().fromJson(response.body(), GetShopInfoBean.class).getData();
                    // The courier list is requested only after shop info loads; its reply arrives
                    // later, independently of setView.
                    requestType();
                    setView(data);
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

    private void setView(GetShopInfoBean.DataBean data) {
        this.shopInfo = data;
        // Amounts are divided by 100 and shown with two decimals, e.g. 12345 becomes "¥123.45";
        // zero or negative values show "¥0.00".
        tvTodayIncomeNum.setText("¥" + (shopInfo.getIncome() > 0 ? String.format("%.2f", (double) shopInfo.getIncome() / 100) : "0.00"));
        tvTotalIncome.setText("¥" + (shopInfo.getIncome_total() > 0 ? String.format("%.2f", (double) shopInfo.getIncome_total() / 100) : "0.00"));
        UiHelper.loadImg(imAvater,shopInfo.getLogo());//头像
        logo = shopInfo.getLogo();
        shopName = shopInfo.getTitle();
        edName.setText(shopInfo.getTitle());//名称

        tvTra.setText(shopInfo.getExpress_name());//快递
        express_id = shopInfo.getExpress_id();

        selectProvince = shopInfo.getProvince();//地址
        selectCity = shopInfo.getCity();
        selectDistrict = shopInfo.getCounty();
        // Stored codes are turned into names through SaveAppData; the label is set only when a
        // province code exists.
        if(!TextUtils.isEmpty(selectProvince))tvCity.setText(SaveAppData.getInstance().getProvinceName(selectProvince)+" "+SaveAppData.getInstance().getCityName(selectCity)+" "+SaveAppData.getInstance().getDistrictName(selectDistrict));
        address = shopInfo.getAddress_info();
        editAddress.setText(shopInfo.getAddress_info());

        selectReturnProvince = shopInfo.getRefund_province();//退货地址
        selectReturnCity = shopInfo.getRefund_city();
        selectReturnDistrict = shopInfo.getRefund_county();
        if(!TextUtils.isEmpty(selectReturnProvince))tvCityReturn.setText(SaveAppData.getInstance().getProvinceName(selectReturnProvince)+" "+SaveAppData.getInstance().getCityName(selectReturnCity)+" "+SaveAppData.getInstance().getDistrictName(selectReturnDistrict));
        returnAddress = shopInfo.getRefund_address_info();
        editAddressReturn.setText(returnAddress);
    }

    private void requestType() {
        // Only onSuccess is handled, so a failed request leaves expressData as it was.
        CuckooApiUtils.getExpressList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(null!=new CuckooApiResultUtils<>().getResult(response.body())){
                    ExpressBean data = new Gson().fromJson(response.body(), ExpressBean.class);
                    expressData = data.getData();
                }
            }
        });
    }

    private void doSelectType() {

        if (expressData == null || expressData.size() == 0) {
            ToastUtil.showShortToast("未获取到快递列表数据");
            return;
        }
        // Names are collected in expressData order so a menu index maps straight back to the
        // matching courier id.
        List<String> arrayList = new ArrayList<String>();
        for (ExpressBean.DataBean data:expressData) {
            arrayList.add(data.getName());
        }
        typeItems = new String[arrayList.size()];
        typeItems = arrayList.toArray(typeItems);

            UiHelper.showBottomMenuListDialog(this, typeItems, false, 0, new MenuDialogClick() {
                @Override
                public void OnMenuItemClick(DialogInterface dialog, int index) {
                    tvTra.setText(typeItems[index]);
                    // The same index picks both the shown name and the stored id.
                    express_id = expressData.get(index).getId();
                }
            }).build().show();


    }

    /**
     * Reused buffer for picker results, cleared on each new selection.
     */
    List<LocalMedia> selectList = new ArrayList<>();
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful picture-selection result is handled; the first item's cropped path
            // is previewed at once, but the upload waits until save.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        selectList.clear();
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        Glide.with(this)
                                .load(selectList.get(0).getCutPath())
                                .into(imAvater);
                        // Clears the avatar's background so only the chosen image shows.
                        imAvater.setBackgroundResource(0);
                        avaterImgItem = selectList.get(0);
                        break;
                }
            }
        }

        /**
         * Non-null means a new avatar is waiting to be uploaded on save.
         */
        private LocalMedia avaterImgItem;


    /**
     * Most actions hide the soft keyboard before opening a picker, menu or page so it does not
     * cover them.
     */
    @OnClick({R.id.iv_top_back,R.id.ll_tra,R.id.ll_city,R.id.tv_withdraw,R.id.im_avater,R.id.ll_city_return,R.id.shop_info_save_date_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                onBackPressed();
                break;
            case R.id.ll_tra:
                KeyboardUtils.hideSoftInput(this);
                doSelectType();
                break;
            case R.id.ll_city:
                KeyboardUtils.hideSoftInput(this);
                selectAddress(false);
                break;
            case R.id.tv_withdraw:
                KeyboardUtils.hideSoftInput(this);
                // Opens the withdrawal URL from the app's init config in the in-app web view.
                CuckooWebViewActivity.openH5Activity(this, true, "余额", CuckooApplication.getInitBean().getVue_url().getWithdrawal_url());
                break;
            case R.id.im_avater:
                KeyboardUtils.hideSoftInput(this);
                // Picks one image with cropping; the result arrives in onActivityResult.
                doSelectImage(1, true);
                break;
            case R.id.ll_city_return:
                KeyboardUtils.hideSoftInput(this);
                selectAddress(true);
                break;
            case R.id.shop_info_save_date_btn:
                //校验条件
                if(TextUtils.isEmpty(selectProvince)){
                    ToastUtil.showShortToast((CuckooModelUtils.getUserInfoModel().getModel_id().equals("1")) ? "请选择发货地址" : "请选择店铺地址");
                    return;
                }
                // Text fields are re-read here, so edits typed since setView are captured.
                address = editAddress.getText().toString();
                if(TextUtils.isEmpty(address)){
                    ToastUtil.showShortToast((CuckooModelUtils.getUserInfoModel().getModel_id().equals("1")) ? "请填写发货详细地址" : "请填写店铺详细地址");
                    return;
                }
                if(CuckooModelUtils.getUserInfoModel().getModel_id().equals("1")){
                    //退货地址,验证
                    if(TextUtils.isEmpty(selectReturnProvince)){
                        ToastUtil.showShortToast( "请选择退货地址" );
                        return;
                    }
                    returnAddress = editAddressReturn.getText().toString();
                    if(TextUtils.isEmpty(returnAddress)){
                        ToastUtil.showShortToast("请填写退货详细地址");
                        return;
                    }
                }
                shopName = edName.getText().toString();
                if(TextUtils.isEmpty(shopName)){
                    ToastUtil.showShortToast("请填写店铺名称");
                    return;
                }
                if(CuckooModelUtils.getUserInfoModel().getModel_id().equals("1")&&TextUtils.isEmpty(express_id)){
                    ToastUtil.showShortToast("请选择快递方式");
                    return;
                }

                // This dialog is closed by sendData's onFinish, or by uploadAuthInfo when the
                // upload returns no URLs.
                CuckooDialogHelp.showWaitDialog(this);
                //判断是否需要上传头像
                if (avaterImgItem != null) {
                    uploadImage();
                } else {
                     sendData();
                }
                break;
        }
    }

    private void sendData() {
        // All fields are sent, including the return-address ones for models that hide that
        // section; those then carry whatever setView loaded.
        CuckooApiUtils.updateExpressData(CuckooModelUtils.getUserInfoModel().getToken(), express_id, selectProvince, selectCity, selectDistrict, address, selectReturnProvince, selectReturnCity, selectReturnDistrict, returnAddress, shopName, logo, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The screen closes only when the simple result check passes; otherwise it stays
                // open with the data entered.
                if(new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())){
                    finish();
                }
            }


            @Override
            public void onFinish() {
                // onFinish runs after success or failure, so the wait dialog is always dismissed
                // here.
                super.onFinish();
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    private void uploadImage() {
        List<File> filesList = new ArrayList<>();
        // Only the cropped file of the picked avatar is uploaded, under the "photo/" prefix.
        filesList.add(new File(avaterImgItem.getCutPath()));
        qiNiuUpLoadImgUtils.uploadFile("photo/", filesList, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> urlList) {
                uploadAuthInfo(urlList);
            }

        });
    }

    /**
     * The first returned URL replaces logo before submitting, so the new avatar goes out in place
     * of the old one.
     */
    private void uploadAuthInfo(List<String> urlList) {
        // An empty URL list aborts the save, closes the wait dialog and leaves avaterImgItem set,
        // so the next save tries the upload again.
        if (urlList.size() == 0) {
            CuckooDialogHelp.hideWaitDialog();
            ToastUtil.showShortToast("上传数据错误");
            return;
        }
        logo = urlList.get(0);
        sendData();
    }

    /**
     * isReturn chooses whether the picked region fills the return-address fields or the main
     * address fields.
     */
    private void selectAddress(final boolean isReturn) {
        mCityPickerView.showCityPicker(true, new CityPickerView.CityPickCallBack() {
            @Override
            public void onSelect(CityDataBean.DataBean.ProvinceListBean provinceBean, CityDataBean.DataBean.CityListBean cityBean, CityDataBean.DataBean.CountyListBean countyBean) {
                StringBuilder sb = new StringBuilder();
                sb.append("");
                // Each level is written only when the picker supplies it. For a province A, a city
                // B and a null county, the label reads "A B " and the old district code is kept.
                if (provinceBean != null) {
                    sb.append(provinceBean.getName() + " ");
                    if(isReturn){
                        selectReturnProvince = String.valueOf(provinceBean.getCode());
                    }else{
                        selectProvince = String.valueOf(provinceBean.getCode());
                    }
                }
                if (cityBean != null) {
                    sb.append(cityBean.getName() + " ");
                    if(isReturn){
                        selectReturnCity = String.valueOf(cityBean.getCode());
                    }else{
                        selectCity = String.valueOf(cityBean.getCode());
                    }
                }
                if (countyBean != null) {
                    sb.append(countyBean.getName());
                    if(isReturn){
                        selectReturnDistrict = String.valueOf(countyBean.getCode());
                    }else{
                        selectDistrict = String.valueOf(countyBean.getCode());
                    }
                }
                if(isReturn){
                    tvCityReturn.setText(sb.toString());
                }else{
                    tvCity.setText(sb.toString());
                }

            }
        });
    }

    /**
     * Opens this screen with no extras; all data is fetched from the server in initView.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShopInfoEditActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info_edit;
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the top back button come here. The right button closes the
        // screen without saving; the left button only dismisses the dialog.
        new ConfirmDialog(this).setContent("确定放弃保存?").setContentTextBold().setContentTextColor(getColor(R.color.color_333333)).setContentTextSizeSp(20).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                finish();
            }

            @Override
            public void onClickLeft() {

            }
        }).show();
    }
}
