/*
 * Lets a shop owner attach shipping details to an order. On open it fetches the courier list, and
 * the user picks a courier from a bottom menu and types a number. The OK button then sends both,
 * with the order id, to the order-status endpoint. The order id arrives in the "so_id" extra set
 * by start. The courier list, the name array shown in the menu and the chosen courier id are
 * shared between the request callback, the picker and the submit step, so the picker does nothing
 * until the list has loaded.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.ExpressBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家后台编辑订单
 */

public class ShopSelectExpressActivity extends CuckooBaseActivity {
    private String so_id = null;
    /******
     * 快递公司名称
     **/
    private String[] typeItems;
    /**
     * Filled only by a successful list request, and stays null if the request fails or has not
     * returned yet.
     */
    private List<ExpressBean.DataBean> expressData;
    /**
     * Id of the chosen courier, taken from expressData at the picked position, and empty until a
     * pick is made.
     */
    private String selectExpressType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_express;
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        so_id = getIntent().getStringExtra("so_id");
        requestExpressList();
    }
    private void requestExpressList() {
        // The wait dialog is hidden in both the success and the error callback.
        CuckooDialogHelp.showWaitTextDialog(this,"");
        CuckooApiUtils.getExpressList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils utils = new CuckooApiResultUtils<String>();
                String data = utils.getResult(response.body());
                // getResult returns null for a failed result. On success the whole response body,
                // not the extracted data, is parsed into ExpressBean.
                if (data != null) {
                    ExpressBean expressBean = new Gson().fromJson(response.body(),ExpressBean.class);
                    expressData = expressBean.getData();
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
    @Override
    protected void initData() {
        

    }
    public static void start(Context context,String so_id){
        Intent intent = new Intent(context,ShopSelectExpressActivity.class);
        intent.putExtra("so_id",so_id);
        context.startActivity(intent);
    }


    @OnClick({R.id.iv_top_back, R.id.ll_tra, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_tra:
                KeyboardUtils.hideSoftInput(this);
                doSelectType();
                break;
            case R.id.btn_ok:
                KeyboardUtils.hideSoftInput(this);
                changeOrderStatus();
                break;
        }
    }

    /**
     * 选择快递公司
     */

    private void doSelectType() {
        // Tapping the courier row before the list has loaded, or after the load failed, does
        // nothing.
        if (expressData == null) {
            return;
        }
        List<String> typeList = new ArrayList<>();
        for (ExpressBean.DataBean bean:expressData){
            typeList.add(bean.getName());
        }
        // Names are copied in list order, so one menu position indexes both typeItems and
        // expressData. Picking position 2 shows the third name and stores the third bean's id.
        typeItems = new String[typeList.size()];
        typeItems = typeList.toArray(typeItems);

        UiHelper.showBottomMenuListDialog(this, typeItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int position) {
                tvTra.setText(typeItems[position]);
                selectExpressType = expressData.get(position).getId();
            }
        }).build().show();
    }
    @BindView(R.id.tv_tra)
    TextView tvTra;
    @BindView(R.id.edit_address)
    EditText editAddress;
    private void changeOrderStatus() {
        // Both checks must pass before any request is sent, and each failure shows a toast and
        // leaves the screen open.
        if (TextUtils.isEmpty(selectExpressType)) {
            ToastUtil.showShortToast("请选择快递公司");
            return;
        }
        if (TextUtils.isEmpty(editAddress.getText().toString())) {
            ToastUtil.showShortToast("请填写快递单号");
            return;
        }
        // Sends status 2 with the order id, the chosen courier id, the typed number and an empty
        // final argument.
        CuckooApiUtils.shopRequestOrderStatus(CuckooModelUtils.getUserInfoModel().getToken(), 2,
                so_id, selectExpressType, editAddress.getText().toString(),  "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils utils = new CuckooApiResultUtils<String>();
                        boolean jsonResult = utils.getSimpleCheckResult(response.body());
                        // The screen closes only when the response passes the simple check;
                        // otherwise it stays open with the input intact.
                        if (jsonResult) {
                            finish();
                        }
                    }
                });
    }
}
