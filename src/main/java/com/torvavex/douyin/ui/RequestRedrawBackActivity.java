/*
 * Lets a user file a refund, or a return-and-refund, for one order identified by the "so_id"
 * extra. initView fetches the order, and setView fills the header views, builds a four-column grid
 * of up to five images and then loads the list of refund reasons. The user picks a reason from a
 * bottom menu and adds or removes images; the chosen paths live in otherImgs and are mirrored into
 * imgLoader for display. Submitting requires a chosen reason, uploads the image files, then posts
 * the joined URLs with the reason and note, closing the screen when the server accepts.
 */
package com.torvavex.douyin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.RedactAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GetOrderInfoBean;
import com.torvavex.douyin.bean.OrderInfoBean;
import com.torvavex.douyin.bean.RedrawBackReasonBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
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

public class RequestRedrawBackActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.im_order)
    ImageView imOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.redact_recycler)
    RecyclerView redactRecycler;
    @BindView(R.id.ll_tel)
    LinearLayout ll_tel;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    /**
     * Order id taken from the launching Intent; it is used only to fetch the order, while the
     * submit call sends the id from the loaded order.
     */
    private String so_id;
    private OrderInfoBean orderInfo;
    /**
     * Scratch list for one picker result; it is cleared on every result so it never accumulates.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private RedactAdapter redactAdapter;
    /**
     * List handed to the adapter: the paths in otherImgs followed, when fewer than five are
     * chosen, by one empty string that the grid shows as the add cell. Only refreshAdapter should
     * fill it.
     */
    private ArrayList<String> imgLoader = new ArrayList<>();
    /**
     * Local paths of the images the user has chosen, in grid order; these are the files that get
     * uploaded.
     */
    private ArrayList<String> otherImgs = new ArrayList<>();
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    /**
     * Set once the empty add entry has been appended; callers reset it to false before each
     * refreshAdapter so the entry is added again after the list is rebuilt.
     */
    private boolean isAddPlus = false;
    private String selectReason;//选择的原因
    private String selectReasonId;
    /**
     * Null until the reason request succeeds; the reason menu does nothing while it is null.
     */
    private List<RedrawBackReasonBean.DataBean> reasonData;
    /**
     * Menu labels in the same order as reasonData, so a tapped position indexes both.
     */
    private String[] typeItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_redrawback;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        so_id = getIntent().getStringExtra("so_id");
        requestOrderInfo();
    }

    /**
     * Shows a wait dialog, loads the order and, when the result checks out, parses the whole body
     * again with Gson to pass its data to setView. The dialog is hidden on both success and error,
     * but setView runs only on a good result, so otherwise the screen stays unfilled.
     */
    private void requestOrderInfo() {
        CuckooDialogHelp.showWaitTextDialog(RequestRedrawBackActivity.this, "");
        CuckooApiUtils.getOrderInfo(CuckooModelUtils.getUserInfoModel().getToken(), so_id, 2, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<GetOrderInfoBean> apiResultUtils = new CuckooApiResultUtils<GetOrderInfoBean>();
                if (apiResultUtils.getResult(response.body()) != null) {
                    GetOrderInfoBean getOrderInfoBean = new Gson().fromJson(response.body(), GetOrderInfoBean.class);
                    if (getOrderInfoBean != null) {
                        setView(getOrderInfoBean.getData());
                    }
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
     * Stores the order for the submit step, then fills the views. The image adapter and the reason
     * request are set up here rather than in initView, so both wait until the order has loaded.
     */
    private void setView(OrderInfoBean info) {
        this.orderInfo = info;
        // Status 1 picks the plain refund labels and any other status the return-and-refund
        // labels; the phone row is hidden in either case.
        if (this.orderInfo.getStatus() == 1) {
            ll_tel.setVisibility(View.GONE);
            title.setText("申请退款");
            btn_ok.setText("申请退款");
        } else {
            ll_tel.setVisibility(View.GONE);
            title.setText("退货退款");
            btn_ok.setText("退货退款");
        }
        UiHelper.loadImg(imOrder, this.orderInfo.getGoods_icon());
        tvTitle.setText(this.orderInfo.getGoods_title());
        tvInfo.setText(this.orderInfo.getAttr_name());
        // Divides the amount by 100 and shows two decimals, so 1999 becomes "¥19.99"; zero or a
        // negative amount shows "¥0.00".
        tvMoney.setText("¥" + (this.orderInfo.getMoney() > 0 ? String.format("%.2f", this.orderInfo.getMoney() / 100.0) : "0.00"));
        tvNum.setText(this.orderInfo.getNumber());
        tvTel.setText(this.orderInfo.getTel());
        // The adapter keeps imgLoader itself, so later changes to that list only need
        // notifyDataSetChanged.
        redactAdapter = new RedactAdapter(this, imgLoader, 5, R.mipmap.default_image);
        redactAdapter.setOnItemChildClickListener(this);
        redactRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        redactRecycler.setAdapter(redactAdapter);
        refreshAdapter();
        requestReason();
    }

    /**
     * Rebuilds the display list from otherImgs. With 3 chosen images it holds the 3 paths plus ""
     * (4 cells); with 5 it holds just the 5 paths and no add cell.
     */
    private void refreshAdapter() {
        imgLoader.clear();
        imgLoader.addAll(otherImgs);
        if (!isAddPlus && otherImgs.size() < 5) {
            isAddPlus = true;
            imgLoader.add("");
        }
        redactAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches refund reasons into reasonData; a failed or rejected request leaves it null, and
     * nothing reports that to the user.
     */
    private void requestReason() {
        CuckooApiUtils.getReasonRefund(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<RedrawBackReasonBean> resultUtils = new CuckooApiResultUtils<RedrawBackReasonBean>();
                if (resultUtils.getResult(response.body()) != null) {
                    RedrawBackReasonBean result = new Gson().fromJson(response.body(), RedrawBackReasonBean.class);
                    reasonData = result.getData();
                }
            }
        });

    }

    /**
     * Builds the menu labels from reasonData each time the reason row is tapped, and on selection
     * records both the shown name and its id.
     */
    private void doSelectType() {
        if (reasonData == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (RedrawBackReasonBean.DataBean bean : reasonData) {
            list.add(bean.getReason_name());
        }
        typeItems = new String[list.size()];
        typeItems = list.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(this, typeItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int position) {
                tvReason.setText(typeItems[position]);
                selectReason = typeItems[position];
                // The id, not the name, is what sendData checks before submitting.
                selectReasonId = reasonData.get(position).getId();
            }
        }).build().show();
    }

    /**
     * Routes taps in the image grid: on an image cell only the delete button acts, and on the
     * empty add cell a tap on the image opens the picker. When all five slots hold images the grid
     * has no add cell, so only deletion is handled.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("=====>" + position);
        KeyboardUtils.hideSoftInput(this); //隐藏键盘
        if (imgLoader.size() < 5 || TextUtils.isEmpty(imgLoader.get(4))) {//第五张未选时,按当前项是否为加号处理
            if (!TextUtils.isEmpty(imgLoader.get(position))) {//当前项已有图片
                switch (view.getId()) {
                    case R.id.redact_img:
                        break;
                    case R.id.redact_del:
                        doDelNowImg(position);
                        break;
                    default:
                        break;
                }
            } else {//看看是不是加号
                switch (view.getId()) {
                    case R.id.redact_img:
                        // Asks only for the slots still free, e.g. with 2 images chosen it
                        // requests up to 3 more.
                        doSelectImage(5 - otherImgs.size(), false);
                        break;
                    default:
                        break;
                }
            }
        } else {//五张已选满,只处理删除
            switch (view.getId()) {
                case R.id.redact_img:
                    break;
                case R.id.redact_del:
                    doDelNowImg(position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The grid position matches the index in otherImgs because the add cell, when present, is
     * always last and has no delete handling.
     */
    private void doDelNowImg(int position) {
        otherImgs.remove(position);
        isAddPlus = false;
        refreshAdapter();
    }

    /**
     * Appends each path returned by the picker to otherImgs, keeping earlier choices, then
     * rebuilds the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择
                    selectList.clear();
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    for (LocalMedia media : selectList) {
                        otherImgs.add(media.getPath());
                    }
                    // Reset so refreshAdapter adds the add cell again if room remains.
                    isAddPlus = false;
                    refreshAdapter();
                    break;
            }
        }
    }

    /**
     * Only the reason is required; the note and the images may be left empty.
     */
    private void sendData() {
        if (TextUtils.isEmpty(selectReasonId)) {
            ToastUtil.showShortToast("请选择退款原因");
            return;
        }
        uploadImage();
    }

    /**
     * Shows a wait dialog and uploads every chosen file under the "photo/" prefix; the dialog is
     * hidden and the form sent only from the success callback.
     */
    private void uploadImage() {
        List<File> fileList = new ArrayList<>();
        CuckooDialogHelp.showWaitTextDialog(this, "正在提交资料...");
        for (String path : otherImgs) {
            fileList.add(new File(path));
        }
        qiNiuUpLoadImgUtils.uploadFile("photo/", fileList, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> fileUrls) {
                CuckooDialogHelp.hideWaitDialog();
                uploadAuthInfo(fileUrls);
            }
        });
    }

    /**
     * Joins the uploaded URLs with commas, so ["a", "b"] becomes "a,b" and an empty list becomes
     * "".
     */
    private void uploadAuthInfo(List<String> fileUrls) {
        String urls = "";
        if (fileUrls.size() > 0) {
            for (int i = 0; i < fileUrls.size(); i++) {
                if (i == 0) {
                    urls = fileUrls.get(i);
                } else {
                    urls += "," + fileUrls.get(i);
                }
            }
        } else {
            urls = "";
        }
        // The request status is 11 for an order in status 1 and 17 for any other status, matching
        // the two labels chosen in setView.
        int status = orderInfo.getStatus() == 1 ? 11 : 17;
        CuckooApiUtils.userRequestOrderStatus(CuckooModelUtils.getUserInfoModel().getToken(), status, orderInfo.getSo_id(), selectReason, selectReasonId, editContent.getText().toString(), urls, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The screen closes only on an accepted result; otherwise it stays open with its
                // inputs intact.
                boolean bean = new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());
                if (bean) {
                    RequestRedrawBackActivity.this.finish();
                }
            }
        });
    }

    /**
     * Starts this screen for the given order id under the "so_id" extra that initView reads.
     */
    public static void start(Context context, String so_id) {
        Intent intent = new Intent(context, RequestRedrawBackActivity.class);
        intent.putExtra("so_id", so_id);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_top_back, R.id.ll_reason, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_reason:
                doSelectType();
                break;
            case R.id.btn_ok:
                sendData();
                break;
        }
    }

    /**
     * Left empty: loading starts from initView through requestOrderInfo.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }
}
