/*
 * Runs one Android screen that adds, edits or only views a shop's goods item, using the flags that
 * start puts in the intent. initView picks a form variant by shop type and then seeds blank lists
 * in add mode, or in edit and view modes fetches the item and fills the form through setView. Five
 * main image slots and a list of environment images are filled through a picture picker. selectWho
 * carries the chosen slot into onActivityResult, which shows the local file and starts an upload
 * whose callback stores the remote URL. sendData checks the fields and then hands off to
 * uploadInfo, which joins the URLs and posts an add or edit request, closing the screen on
 * success. A location picked on a web page arrives through onPushVideoLocationEvent.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.AddShopInfoImgAdapter;
import com.torvavex.douyin.adapter.GoodSpecAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GetGoodInfoBean;
import com.torvavex.douyin.bean.GoodSpecBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.PushVideoLocationEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.DecimalEditText;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加或编辑商品
 */

public class ShopAddGoodActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemChildClickListener, TextWatcher {

    /**
     * Header text: initView sets it to the add or edit title, and view mode then overrides it.
     */
    @BindView(R.id.title)
    TextView title;
    /**
     * im_1 to im_5 are the five main image slots. Their ids follow the pattern im_N so that
     * onActivityResult and deleteImage can look them up by name with getIdentifier.
     */
    @BindView(R.id.im_1)
    ImageView im1;
    @BindView(R.id.im_2)
    ImageView im2;
    @BindView(R.id.im_3)
    ImageView im3;
    @BindView(R.id.im_4)
    ImageView im4;
    @BindView(R.id.im_5)
    ImageView im5;

    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.tv_category)
    TextView tv_category;
    /**
     * Lists the spec rows. refreshGoodSpecAdapter sets its height to a fixed 170dp per row.
     */
    @BindView(R.id.cat_recycler)
    RecyclerView catRecycler;
    @BindView(R.id.add_spec)
    LinearLayout add_spec;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Shipping fee input. It is validated only when shopType is "1", but its text is sent with
     * every submit.
     */
    @BindView(R.id.edit_tra_price)
    DecimalEditText editTraPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Lists the environment images. refreshAdapter sets its height to 148dp per entry.
     */
    @BindView(R.id.redact_recycler)
    RecyclerView redactRecycler;
    /**
     * Shows the length of editSpotDetail as "n/50". It is updated by afterTextChanged and by
     * setView.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.edit_spot_detail)
    EditText editSpotDetail;
    @BindView(R.id.ll_spot_detail)
    LinearLayout llSpotDetail;
    /**
     * Each iv_delete_image_N belongs to im_N. The shared numbering is what the name-based lookups
     * depend on.
     */
    @BindView(R.id.iv_delete_image_1)
    ImageView iv_delete_image_1;
    @BindView(R.id.iv_delete_image_2)
    ImageView iv_delete_image_2;
    @BindView(R.id.iv_delete_image_3)
    ImageView iv_delete_image_3;
    @BindView(R.id.iv_delete_image_4)
    ImageView iv_delete_image_4;
    @BindView(R.id.iv_delete_image_5)
    ImageView iv_delete_image_5;

    @BindView(R.id.ll_other_setting)
    LinearLayout llOtherSetting;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.edit_detail_text)
    EditText editDetailText;
    /**
     * Shows goodSpecBeans, which refreshGoodSpecAdapter refills from goodSpecs on every refresh.
     */
    private GoodSpecAdapter goodSpecAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_add_good;
    }

    @Override
    protected void initData() {

    }

    /**
     * Records which picker result is pending, because onActivityResult only gets CHOOSE_REQUEST
     * and cannot tell the slots apart. Values 1 to 5 mean a main image slot and 6 means an
     * environment image.
     */
    private int selectWho = 0;//0是不选，1到5是图片，6是环境图片
    /**
     * Upper limit on environment images. It is passed to the adapter and also decides whether the
     * add placeholder is shown.
     */
    private int maxInfoImg = 10;//最大环境图片数量

    /**
     * The list the spec adapter displays. addAll copies references, so it holds the same bean
     * objects as goodSpecs.
     */
    private ArrayList<GoodSpecBean> goodSpecBeans = new ArrayList<>();
    /**
     * The spec list that is actually worked on. add_spec appends to it, the close button removes
     * from it, sendData validates it and uploadInfo serializes it as attr.
     */
    private ArrayList<GoodSpecBean> goodSpecs = new ArrayList<>();
    /**
     * The environment adapter's list: every entry of otherImgs, plus at most one trailing "" that
     * marks the add button.
     */
    private ArrayList<String> imgLoader = new ArrayList<>();
    /**
     * Environment images as displayed: local paths for new picks and server URLs for images loaded
     * in edit mode. Indexes match otherImgUrls.
     */
    private ArrayList<String> otherImgs = new ArrayList<>();
    /**
     * URLs that are sent on submit. New entries are appended as empty strings when picked and
     * filled in once the upload succeeds, so they stay aligned with otherImgs.
     */
    private ArrayList<String> otherImgUrls = new ArrayList<>();

    /**
     * True once refreshAdapter has appended the "" placeholder. Callers that change otherImgs
     * reset it to false first, otherwise the next refresh would not add the placeholder again.
     */
    private boolean isAddPlus = false;
    /**
     * Result of the last pick. Only its first element is used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Remote URLs of the five main slots, where "" means the slot is empty. All five are joined in
     * slot order on submit.
     */
    private String imgUrl1 = "";
    private String imgUrl2 = "";
    private String imgUrl3 = "";
    private String imgUrl4 = "";
    private String imgUrl5 = "";
    /**
     * Location fields, filled from the server in edit mode or from the location event. sendData
     * requires all three unless shopType is "1".
     */
    private String lat;
    private String lng;
    private String address;
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    private boolean isAddGood = false;//true = 新增 false = 编辑
    /**
     * View-only mode. Once the item is loaded it hides the editing controls, the add placeholder
     * is never shown, and back closes the screen without asking.
     */
    private boolean isLook;
    /**
     * Shop type "1", "2" or "3" selects the form variant. It must not be null, because initView
     * calls equals on it.
     */
    private String shopType;
    private GetGoodInfoBean.DataBean goodInfo;//商品信息详情
    /**
     * Item id, used only when fetching the item and when sending the edit request.
     */
    private String gid;
    /**
     * Set by sendData and read by uploadInfo, so sendData must run before the request is built.
     */
    private String traPrice;
    private AddShopInfoImgAdapter redactAdapter;


    @Override
    protected void initSet() {

    }

    /**
     * Reads the intent flags before building the adapters, because both adapters are given isLook.
     * The lists are only filled afterwards, either directly or once the fetch replies.
     */
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        isAddGood = getIntent().getBooleanExtra("isAdd", false);
        isLook = getIntent().getBooleanExtra("isLook", false);
        shopType = getIntent().getStringExtra("type");
        if (isAddGood) {
            title.setText("添加商品");
        } else {
            title.setText("编辑商品");
        }
        //根据不同的店铺类型 设置不同的模板
        if ((shopType.equals("1"))) {
            llAddress.setVisibility(View.GONE);
            llSpotDetail.setVisibility(View.GONE);
            llOtherSetting.setVisibility(View.VISIBLE);
            tvDetailTitle.setText("宝贝详情");
            editDetailText.setHint("添加宝贝详情");
        } else if (shopType.equals("2")) {
            llAddress.setVisibility(View.VISIBLE);
            llSpotDetail.setVisibility(View.VISIBLE);
            llOtherSetting.setVisibility(View.GONE);
            tvDetailTitle.setText("景点详情");
            editDetailText.setHint("添加景点详情");
        } else if (shopType.equals("3")) {
            llAddress.setVisibility(View.VISIBLE);
            llSpotDetail.setVisibility(View.GONE);
            llOtherSetting.setVisibility(View.GONE);
            tvDetailTitle.setText("宝贝详情");
            editDetailText.setHint("添加宝贝详情");
        }
        // Runs after the add or edit title so that view mode wins.
        if (isLook) {
            title.setText("查看商品");
        }

        gid = getIntent().getStringExtra("gid");
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        // imgLoader is always refilled in place and never replaced, so the list handed over here
        // stays the one refreshAdapter updates.
        redactAdapter = new AddShopInfoImgAdapter(this, imgLoader, maxInfoImg, isLook);
        redactAdapter.setOnItemChildClickListener(this);
        redactRecycler.setLayoutManager(new LinearLayoutManager(this));
        redactRecycler.setAdapter(redactAdapter);
        // Keeps the "n/50" counter in step with the spot description as the user types.
        editSpotDetail.addTextChangedListener(this);
        goodSpecAdapter = new GoodSpecAdapter(this, goodSpecBeans, isLook);
        goodSpecAdapter.setOnItemChildClickListener(this);
        catRecycler.setHasFixedSize(false);
        catRecycler.setItemAnimator(new DefaultItemAnimator());
        catRecycler.setLayoutManager(new LinearLayoutManager(this));
        catRecycler.setAdapter(goodSpecAdapter);
        // Add mode shows the add placeholder and one blank spec row at once. Edit and view modes
        // wait for the server data.
        if (isAddGood) {
            refreshAdapter();
            refreshGoodSpecAdapter();
        } else {
            requestGoodInfo(gid);
        }
    }

    /**
     * Called only from setView, so view mode takes effect only after the item has loaded. The five
     * image slots and the category row stop taking clicks, the delete icons, add-spec and bottom
     * bar are hidden, and the title and fee inputs no longer take focus.
     */
    private void setLookView() {
        im1.setClickable(false);
        im2.setClickable(false);
        im3.setClickable(false);
        im4.setClickable(false);
        im5.setClickable(false);
        ll_category.setClickable(false);
        iv_delete_image_1.setVisibility(View.GONE);
        iv_delete_image_2.setVisibility(View.GONE);
        iv_delete_image_3.setVisibility(View.GONE);
        iv_delete_image_4.setVisibility(View.GONE);
        iv_delete_image_5.setVisibility(View.GONE);
        editTitle.setClickable(false);
        editTitle.setFocusable(false);
        add_spec.setVisibility(View.GONE);
        editTraPrice.setClickable(false);
        editTraPrice.setFocusable(false);
        ll_bottom.setVisibility(View.GONE);

    }


    /**
     * Shows a wait dialog that is hidden on both success and error. The form is filled only when
     * getResult returns non-null.
     */
    private void requestGoodInfo(String goodId) {
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.getGoodsInfo(CuckooModelUtils.getUserInfoModel().getToken(), goodId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    // Parses the same body again into the full bean to get at its data.
                    GetGoodInfoBean bean = new Gson().fromJson(response.body(), GetGoodInfoBean.class);
                    goodInfo = bean.getData();
                    setView();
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
     * Fills the form from goodInfo. Main image URLs are split by comma and mapped by position to
     * slots 1 to 5, and entries beyond five are ignored. For example, "a,,c" fills slot 1 with a,
     * leaves slot 2 empty with no delete icon, and fills slot 3 with c. String.split drops
     * trailing empty strings, so "a,b,,," yields only two entries.
     */
    private void setView() {
        //主图
        if (!TextUtils.isEmpty(goodInfo.getImages())) {
            String[] urls = goodInfo.getImages().split(",");
            for (int i = 0; i < urls.length; i++) {
                if (i == 0) {
                    imgUrl1 = urls[0];
                    if (!TextUtils.isEmpty(imgUrl1)) {
                        UiHelper.loadImg(im1, imgUrl1);
                        iv_delete_image_1.setVisibility(View.VISIBLE);
                    }
                }
                if (i == 1) {
                    imgUrl2 = urls[1];
                    if (!TextUtils.isEmpty(imgUrl2)) {
                        UiHelper.loadImg(im2, imgUrl2);
                        iv_delete_image_2.setVisibility(View.VISIBLE);
                    }
                }
                if (i == 2) {
                    imgUrl3 = urls[2];
                    if (!TextUtils.isEmpty(imgUrl3)) {
                        UiHelper.loadImg(im3, imgUrl3);
                        iv_delete_image_3.setVisibility(View.VISIBLE);
                    }
                }
                if (i == 3) {
                    imgUrl4 = urls[3];
                    if (!TextUtils.isEmpty(imgUrl4)) {
                        UiHelper.loadImg(im4, imgUrl4);
                        iv_delete_image_4.setVisibility(View.VISIBLE);
                    }
                }
                if (i == 4) {
                    imgUrl5 = urls[4];
                    if (!TextUtils.isEmpty(imgUrl5)) {
                        UiHelper.loadImg(im5, imgUrl5);
                        iv_delete_image_5.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        //商品标题
        editTitle.setText(goodInfo.getTitle());
        //规格列表
        goodSpecs.addAll(goodInfo.getAttr());
        refreshGoodSpecAdapter();
        //地址
        address = goodInfo.getAddress();
        tvAddress.setText(address);
        lat = goodInfo.getLatitude();
        lng = goodInfo.getLongitude();
        //景点描述
        if (!TextUtils.isEmpty(goodInfo.getInfo())) {
            editSpotDetail.setText(goodInfo.getInfo());
            tvNum.setText(goodInfo.getInfo().length() + "/50");
        }
        if (!TextUtils.isEmpty(goodInfo.getDetail())) {
            editDetailText.setText(goodInfo.getDetail());
        }
        //快递费
        editTraPrice.setDecimalValue(String.valueOf(goodInfo.getFree_shipping()));
        //环境图片
        if (!TextUtils.isEmpty(goodInfo.getInfo_images())) {
            // Each URL goes into both lists, so deletes stay aligned by index and images the user
            // keeps are sent again on submit.
            String[] otherImg = goodInfo.getInfo_images().split(",");
            for (String img : otherImg) {
                otherImgs.add(img);
                otherImgUrls.add(img);
            }
        }
        // Adds the placeholder when there are fewer than maxInfoImg images and the screen is not
        // in view mode.
        refreshAdapter();
        if (isLook) {
            setLookView();
        }
    }

    /**
     * 刷新环境照片列表
     */
    private void refreshAdapter() {
        // Rebuilds the list from otherImgs. For example, three images outside view mode give four
        // entries (three plus ""), so the height becomes 148 × 4 = 592dp. With ten images no
        // placeholder is added.
        imgLoader.clear();
        imgLoader.addAll(otherImgs);
        if (!isAddPlus && otherImgs.size() < maxInfoImg && !isLook) {
            isAddPlus = true;
            imgLoader.add("");
        }
        // A fixed height of 148dp per entry makes every row take its full height instead of the
        // list sizing itself.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(148 * imgLoader.size()));
        redactRecycler.setLayoutParams(params);
        redactAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新商品规格列表
     */
    private void refreshGoodSpecAdapter() {
        // In add mode an empty goodSpecs gets one blank spec ("", 0, ""), so removing the last row
        // there brings a blank row straight back. In edit mode the list may stay empty. For
        // example, two specs give a height of 340dp.
        goodSpecBeans.clear();
        if (isAddGood && goodSpecs.size() == 0) {
            GoodSpecBean bean = new GoodSpecBean("", 0, "");
            goodSpecs.add(bean);
        }
        goodSpecBeans.addAll(goodSpecs);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(170 * goodSpecBeans.size()));
        catRecycler.setLayoutParams(params);
        goodSpecAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("=====>" + position);
        if (adapter instanceof AddShopInfoImgAdapter) {

            // Covers the full case: at least maxInfoImg entries with a real image in the last
            // slot, meaning there is no placeholder. The get call is reached only when the size
            // check passes, so it cannot go out of range. In this case only delete clicks act.
            if (imgLoader.size() >= maxInfoImg && !TextUtils.isEmpty(imgLoader.get(maxInfoImg - 1))) {
                //最大数的时候
                if (view.getId() == R.id.iv_delete_image) {
                    doDelNowImg(position);
                }
            } else {
                // Outside the full case, a non-empty entry is an image that can only be deleted,
                // and the "" entry is the add button.
                if (!TextUtils.isEmpty(imgLoader.get(position))) {
                    //已有图片，只处理删除按钮
                    if (view.getId() == R.id.iv_delete_image) {
                        doDelNowImg(position);
                    }
                } else {
                    //如果是添加按钮，选择图片
                    if (view.getId() == R.id.redact_img) {
                        // Marks the pending pick as an environment image. The picker is opened for
                        // one image with the second flag false, unlike the main slots.
                        selectWho = 6;
                        doSelectImage(1, false);
                    }
                }
            }
        }
        if (adapter instanceof GoodSpecAdapter) {
            if (view.getId() == R.id.close) {
                //删除规格
                goodSpecs.remove(position);
                refreshGoodSpecAdapter();
            }


        }
    }


    /**
     * 删除其他图片
     *
     * @param position
     */
    private void doDelNowImg(int position) {
        // Removes the same index from both lists. If an upload is still pending, the entry in
        // otherImgUrls is an empty string.
        otherImgs.remove(position);
        // position comes from imgLoader. Because the placeholder is always last, it equals the
        // index in otherImgs. Resetting isAddPlus lets the refresh put the add button back.
        otherImgUrls.remove(position);
        isAddPlus = false;
        refreshAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // PictureConfig.CHOOSE_REQUEST is the request code that doSelectImage uses for the
            // picture picker.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList.clear();
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
                // Values 1 to 5 are main slots. The views are found by name: selectWho 3 gives
                // im_3 and iv_delete_image_3. The slot shows the file at getCutPath right away,
                // while the remote URL is stored only when the upload finishes.
                if (selectWho < 6) {
                    String idName = "im_" + selectWho;
                    int resID = getResources().getIdentifier(idName, "id", getPackageName());//获取图片ID
                    ImageView mImageView = (ImageView) findViewById(resID);
                    idName = "iv_delete_image_" + selectWho;
                    int deleteId = getResources().getIdentifier(idName, "id", getPackageName());//获取图片ID2
                    ImageView deleteButton = (ImageView) findViewById(deleteId);
                    deleteButton.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(selectList.get(0).getCutPath())
                            .into(mImageView);
                    // Removes the placeholder background so only the picked image shows.
                    // deleteImage puts the default background back.
                    mImageView.setBackgroundResource(0);
                    uploadImage(selectList.get(0), selectWho);
                } else if (selectWho == 6) {
                    // Appends the local path together with an empty URL so both lists keep the
                    // same length. The upload callback later fills in the URL at the matching
                    // index.
                    isAddPlus = false;
                    LocalMedia media = selectList.get(0);
                    otherImgs.add(media.getPath());
                    otherImgUrls.add("");
                    refreshAdapter();
                    uploadImage(media, selectWho);
                }
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For example, 12 characters show as "12/50".
        tvNum.setText(editable.length() + "/50");
    }

    /**
     * 删除图片
     *
     * @param who
     */
    private void deleteImage(int who) {
        // Reverses what a pick does: hides the delete icon, clears the picture, restores the
        // default background and empties that slot's URL. Only the local state changes.
        String idName = "im_" + who;
        int resID = getResources().getIdentifier(idName, "id", getPackageName());//获取图片ID
        ImageView mImageView = (ImageView) findViewById(resID);
        idName = "iv_delete_image_" + who;
        int deleteId = getResources().getIdentifier(idName, "id", getPackageName());//获取图片ID2
        ImageView deleteButton = (ImageView) findViewById(deleteId);
        deleteButton.setVisibility(View.GONE);
        mImageView.setImageResource(0);
        mImageView.setBackgroundResource(R.mipmap.default_image_t);
        switch (who) {
            case 1:
                imgUrl1 = "";
                break;
            case 2:
                imgUrl2 = "";
                break;
            case 3:
                imgUrl3 = "";
                break;
            case 4:
                imgUrl4 = "";
                break;
            case 5:
                imgUrl5 = "";
                break;
        }
    }

    /**
     * 提交
     */
    private void sendData() {
        // At least one main URL must be present, and a URL exists only after its upload has
        // finished. Each check below shows a toast and stops at the first failure.
        if (TextUtils.isEmpty(imgUrl1) && TextUtils.isEmpty(imgUrl2) && TextUtils.isEmpty(imgUrl3) && TextUtils.isEmpty(imgUrl4) && TextUtils.isEmpty(imgUrl5)) {
            ToastUtil.showShortToast("主图不可为空");
            return;
        }
        if (TextUtils.isEmpty(editTitle.getText().toString())) {
            ToastUtil.showShortToast("商品名称不可为空");
            return;
        }
        // The displayed fee may carry a "¥" sign, which is removed before parsing and sending. A
        // value that is not numeric, such as a lone ".", is treated as empty.
        traPrice = editTraPrice.getText().toString().replace("¥", "");
        // Only shop type "1" needs a fee. The other types need a location instead.
        if (shopType.equals("1")) {
            if (TextUtils.isEmpty(traPrice)) {
                ToastUtil.showShortToast("快递费不可为空");
                return;
            }
            try {
                if (Double.parseDouble(traPrice) < 0) {
                    ToastUtil.showShortToast("快递费不可为负");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastUtil.showShortToast("快递费不可为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)||TextUtils.isEmpty(address)) {
                ToastUtil.showShortToast("请选择位置");
                return;
            }
        }

        // Every spec must have a name, a price above 0 and a stock that is not negative. A blank
        // row added by add_spec starts with price 0 and stock "", so it fails until the user fills
        // it in.
        for (GoodSpecBean bean : goodSpecs) {
            if (TextUtils.isEmpty(bean.getName())) {
                ToastUtil.showShortToast("规格名称不可为空");
                return;
            }
            if (TextUtils.isEmpty(String.valueOf(bean.getPrice()))) {
                ToastUtil.showShortToast("价格不可为空");
                return;
            }
            // For example, an untouched price of 0 is rejected here.
            if (bean.getPrice() <= 0) {
                ToastUtil.showShortToast("价格不合法");
                return;
            }
            if (TextUtils.isEmpty(bean.getStock())) {
                ToastUtil.showShortToast("库存不可为空");
                return;
            }
            // For example, stock "-1" is rejected, while "0" passes.
            if (Integer.parseInt(bean.getStock()) < 0) {
                ToastUtil.showShortToast("库存不可为负");
                return;
            }
        }
        uploadInfo();
    }

    /**
     * 上传图片
     *
     * @param media
     * @param who   1到5是主图，6是环境图片
     */
    private void uploadImage(LocalMedia media, int who) {
        // Uploads one file to the "photo/" folder. Main slots upload the cropped path and
        // environment images the original path. The wait dialog is hidden in the success callback.
        List<File> files = new ArrayList<>();
        CuckooDialogHelp.showWaitTextDialog(this, "正在提交资料...");
        String path = who < 6 ? media.getCutPath() : media.getPath();
        if (media != null || new File(path).exists()) {
            files.add(new File(path));
        }
        qiNiuUpLoadImgUtils.uploadFile("photo/", files, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> list) {
                CuckooDialogHelp.hideWaitDialog();
                switch (who) {
                    case 1:
                        // list.get(0) is the URL of the single file that was sent.
                        imgUrl1 = list.get(0);
                        break;
                    case 2:
                        imgUrl2 = list.get(0);
                        break;
                    case 3:
                        imgUrl3 = list.get(0);
                        break;
                    case 4:
                        imgUrl4 = list.get(0);
                        break;
                    case 5:
                        imgUrl5 = list.get(0);
                        break;
                    case 6:
                        // Finds the entry by its local path and, with lastIndexOf, takes the
                        // latest pick if the same path was picked twice. If the image was deleted
                        // before the upload returned, the index is -1 and the URL is dropped.
                        int index = otherImgs.lastIndexOf(media.getPath());
                        if (index >= 0) {
                            otherImgUrls.set(index, list.get(0));
                        }
                        break;
                }
            }
        });
    }


    /**
     * 上传提交信息
     */
    private void uploadInfo() {
        // These local lat and lng hide the fields of the same names and are copied from them
        // below.
        String images;
        String info_images = "";
        String title;
        String attr;
        String detail;
        String lng;
        String lat;
        // Always five comma-separated fields, in slot order. For example, only slots 1 and 3
        // filled gives "a,,c,,", and setView's split maps this back to the same slots.
        images = imgUrl1 + "," + imgUrl2 + "," + imgUrl3 + "," + imgUrl4 + "," + imgUrl5;
        if (otherImgUrls.size() > 0) {
            // Joins the environment URLs with commas and no trailing comma. For example, ["a","b"]
            // becomes "a,b". Empty entries from unfinished uploads are skipped.
            for (int i = 0; i < otherImgUrls.size(); i++) {
                if (TextUtils.isEmpty(otherImgUrls.get(i))) {
                    continue;
                }
                if (TextUtils.isEmpty(info_images)) {
                    info_images = otherImgUrls.get(i);
                } else {
                    info_images = info_images + "," + otherImgUrls.get(i);
                }
            }
        } else {
            info_images = "";
        }
        title = editTitle.getText().toString();
        attr = new Gson().toJson(goodSpecs);
        detail = editDetailText.getText().toString();
        lng = this.lng;
        lat = this.lat;
        // Add sends no id, while edit also sends gid. In both cases the screen closes only when
        // getSimpleCheckResult accepts the reply.
        if (isAddGood) {
            CuckooApiUtils.goodsAdd(CuckooModelUtils.getUserInfoModel().getToken(), title, images, info_images, traPrice, attr, editSpotDetail.getText().toString(), detail, lng, lat, address, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())) {
                        finish();
                    }
                }
            });
        } else {
            CuckooApiUtils.editDoods(CuckooModelUtils.getUserInfoModel().getToken(), gid, title, images, info_images, traPrice, attr, editSpotDetail.getText().toString(), detail, lng, lat, address, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())) {
                        finish();
                    }
                }
            });
        }


    }


    /**
     * 添加或者编辑商品
     *
     * @param context
     * @param isAdd   是否新增商品
     * @param gid     商品Id
     * @param isLook  是否查看商品
     * @param type    店铺类型
     */
    public static void start(Context context, boolean isAdd, String gid, boolean isLook, String type) {
        // Packs the four flags that initView reads back under the same keys.
        Intent intent = new Intent(context, ShopAddGoodActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("isLook", isLook);
        intent.putExtra("gid", gid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_top_back, R.id.ll_address, R.id.btn_ok, R.id.ll_category, R.id.add_spec, R.id.im_1, R.id.iv_delete_image_1, R.id.im_2, R.id.iv_delete_image_2, R.id.im_3, R.id.iv_delete_image_3, R.id.im_4, R.id.iv_delete_image_4, R.id.im_5, R.id.iv_delete_image_5, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                onBackPressed();
                break;
            case R.id.ll_address:
                // Opens the location web page, passing the app's current lat and lng as query
                // parameters. The chosen place comes back through onPushVideoLocationEvent.
                CuckooWebViewActivity.openH5Activity(ShopAddGoodActivity.this, true, "定位", CuckooApplication.getInitBean().getVue_url().getPositioning_url() + "?lat=" + CuckooApplication.getInstance().getLat() + "&lng=" + CuckooApplication.getInstance().getLng());
                break;
            case R.id.btn_ok:
                // Hides the keyboard before validation so the toasts are not covered.
                KeyboardUtils.hideSoftInput(this);
                sendData();
                break;
            case R.id.ll_category:
                // Has no action, even though it is listed in OnClick.
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.add_spec:
                // Appends a blank spec with price 0 and stock "", which sendData will reject until
                // it is filled in.
                GoodSpecBean bean = new GoodSpecBean("", 0, "");
                goodSpecs.add(bean);
                refreshGoodSpecAdapter();
                break;
            case R.id.im_1:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                // selectWho must be set before the picker opens, because onActivityResult only
                // gets the shared request code. Main slots open the picker with the second flag
                // true.
                selectWho = 1;
                doSelectImage(1, true);
                break;
            case R.id.iv_delete_image_1:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                deleteImage(1);
                break;
            case R.id.im_2:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                selectWho = 2;
                doSelectImage(1, true);
                break;
            case R.id.iv_delete_image_2:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                deleteImage(2);
                break;
            case R.id.im_3:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                selectWho = 3;
                doSelectImage(1, true);
                break;
            case R.id.iv_delete_image_3:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                deleteImage(3);
                break;
            case R.id.im_4:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                selectWho = 4;
                doSelectImage(1, true);
                break;
            case R.id.iv_delete_image_4:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                deleteImage(4);
                break;
            case R.id.im_5:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                selectWho = 5;
                doSelectImage(1, true);
                break;
            case R.id.iv_delete_image_5:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                deleteImage(5);
                break;
        }
    }

    /**
     * Runs on the main thread. The name is always shown. Location text is expected as "lng,lat",
     * so for "116.4,39.9" lng becomes 116.4 and lat becomes 39.9. If the location is empty, lat,
     * lng and address keep their previous values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushVideoLocationEvent(PushVideoLocationEvent pushVideoLocationEvent) {
        tvAddress.setText(pushVideoLocationEvent.getName());
        if (TextUtils.isEmpty(pushVideoLocationEvent.getLocation()))
            return;
        String s[] = pushVideoLocationEvent.getLocation().split(",");
        lat = s[1];
        lng = s[0];
        address=pushVideoLocationEvent.getName();
    }

    @Override
    public void onBackPressed() {
        // Both the back arrow and the cancel button come through here. View mode closes at once,
        // while the other modes ask for confirmation first, and only the right button closes the
        // screen.
        if (isLook) {
            finish();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(ShopAddGoodActivity.this);
            dialog.setContent("确定放弃保存?")
                    .setContentTextBold()
                    .showTitle()
                    .setRightButtonTextColor(getResources().getColor(R.color.main_color))
                    .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickLeft() {
                        }

                        @Override
                        public void onClickRight() {
                            ShopAddGoodActivity.this.finish();
                        }
                    });
            dialog.show();
        }
    }
}
