/*
 * Turns an order button's visible label into the matching order action, and opens a few screens
 * (music picker, video recorder, profile, settings). orderBtnClick chooses by label: some labels
 * act at once, destructive ones wait for a ConfirmDialog, and some open another screen. Status
 * changes go through shopChangeOrderStatus or userChangeOrderStatus depending on isShop. Either
 * one refreshes through OnOrderStatusChangeCallBack and may finish the activity, but only when the
 * server reply passes CuckooApiResultUtils' simple check. No state is kept between calls.
 */
package com.torvavex.douyin.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.OrderInfoBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.inter.OnOrderStatusChangeCallBack;
import com.torvavex.douyin.main.mine.view.ProfileActivity;
import com.torvavex.douyin.main.record.view.SelectMusicActivity;
import com.torvavex.douyin.ui.CuckooSettingActivityNew;
import com.torvavex.douyin.ui.RequestRedrawBackActivity;
import com.torvavex.douyin.ui.ShopSelectExpressActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordNewActivity;

public class UIHelp {

    /**
     * The requestCode is handed back in the caller's onActivityResult, so the caller can tell the
     * picked music apart from its other results.
     */
    public static void showSelectMusicDialog(Activity activity, int requestCode) {

        Intent intent = new Intent(activity, SelectMusicActivity.class);

        activity.startActivityForResult(intent, requestCode);

    }

    public static void showVideoRecordActivity(Context mContext) {
        Intent intent = new Intent(mContext, TCVideoRecordNewActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Starts no activity itself: it shows a token-expired toast and then hands the application
     * context to CuckooLoginUtils.loginOut. Because it needs no Activity, it can be called from
     * any place that gets an expired-token reply.
     */
    public static void showLoginActivity() {
        ToastUtil.showShortToast("token过期,请重新登录!");
        CuckooLoginUtils.loginOut(CuckooApplication.getAppContext());
    }

    public static void showProfileActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ProfileActivity.class));
    }


    public static void showSettingActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, CuckooSettingActivityNew.class));
    }


    //订单按钮点击事件（买家与商家）
    public static void orderBtnClick(final Activity activity, String title, final OrderInfoBean orderInfoBean, final boolean isNeedFinish, final boolean isShop, final OnOrderStatusChangeCallBack changeCallBack) {
        // title is the label shown on the button and is matched by exact string equality, so a
        // changed label silently matches nothing; Java's string switch throws NullPointerException
        // on a null title. Buyer and shop labels share this one switch. isShop only picks the
        // endpoint in the branches that check it, and the default case and the empty cases do
        // nothing.
        switch (title) {
            case "立即付款":
                break;
            case "取消订单":

                // Only the right button sends the request; the left one just closes the dialog.
                // Cancelling sends status 4 through whichever endpoint isShop picks, so both roles
                // use the same code.
                new ConfirmDialog(activity).setContent("确定取消订单吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {

                        if (isShop) {

                            UIHelp.shopChangeOrderStatus(activity, 4, orderInfoBean.getSo_id(), isNeedFinish, changeCallBack);
                        } else {
                            UIHelp.userChangeOrderStatus(activity, 4, orderInfoBean.getSo_id(), isNeedFinish, changeCallBack);

                        }
                    }
                }).show();


                break;
            case "提醒卖家发货":
                break;
            // Copies the express number to the system clipboard as plain text and shows a toast.
            // It sends no request, and the activity is left open even when isNeedFinish is set.
            case "查看物流单号":
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", orderInfoBean.getExpress_number());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showLongToast(activity.getString(R.string.clip_tip));
                break;
            // Confirming receipt sends status 3 at once, with no dialog, and always through the
            // user endpoint, whatever isShop says.
            case "确认收货":
                userChangeOrderStatus(activity, 3, orderInfoBean.getSo_id(), isNeedFinish, changeCallBack);
                break;
            case "退款":
                // After confirmation a shop sends status 12. A buyer sends nothing from here and
                // instead opens RequestRedrawBackActivity with the order id. If isNeedFinish is
                // set, the current screen is finished right after that start call.
                new ConfirmDialog(activity).setContent("确定退款吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {
                        //取消
                    }

                    @Override
                    public void onClickRight() {
                        if (isShop) {
                            UIHelp.shopChangeOrderStatus(activity, 12, orderInfoBean.getSo_id(), isNeedFinish, changeCallBack);
                        } else {
                            //退款

                            RequestRedrawBackActivity.start(activity, orderInfoBean.getSo_id());
                            if (isNeedFinish) {
                                activity.finish();
                            }
                        }
                    }
                }).show();

                break;
            case "删除订单":
                // Deleting uses a different code for each role: 6 through the shop endpoint and 5
                // through the user endpoint.
                new ConfirmDialog(activity).setContent("确定删除订单吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        if (isShop) {

                            UIHelp.shopChangeOrderStatus(activity, 6, orderInfoBean.getSo_id(), isNeedFinish, changeCallBack);

                        } else {
                            UIHelp.userChangeOrderStatus(activity, 5, orderInfoBean.getSo_id(), isNeedFinish, changeCallBack);

                        }
                    }
                }).show();
                break;
            // The finished and refunded labels (this case and the one below) only close the
            // screen, and only when isNeedFinish is set. No request is sent.
            case "已完成":
                if (isNeedFinish) {

                    activity.finish();
                }
                break;
            // Unlike the refund case, this one opens the refund request screen for both roles;
            // isShop is not checked.
            case "退款退货":
                new ConfirmDialog(activity).setContent("确定退款?").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {

                        RequestRedrawBackActivity.start(activity, orderInfoBean.getSo_id());
                        if (isNeedFinish) {
                            activity.finish();
                        }
                    }
                }).show();

                break;
            case "已退款":
                if (isNeedFinish) {

                    activity.finish();
                }
                break;

            //和商家相关
            case "收到商品并退款":
                // Shop-only labels act without a confirmation dialog. This label and the
                // agree-to-refund label below both send 12, the same code a shop sends after
                // confirming a refund.
                shopChangeOrderStatus(activity, 12, orderInfoBean.getSo_id(), isNeedFinish, changeCallBack);
                break;
            case "发货":
                // Shipping changes no status here; it only opens ShopSelectExpressActivity for
                // this order id.
                ShopSelectExpressActivity.start(activity, orderInfoBean.getSo_id());
                break;
            case "同意退款申请":
                shopChangeOrderStatus(activity, 12, orderInfoBean.getSo_id(), isNeedFinish, changeCallBack);
                break;
            case "拒绝":

                // Rejecting a refund request sends status 14.
                shopChangeOrderStatus(activity, 14, orderInfoBean.getSo_id(), isNeedFinish, changeCallBack);
                //拒绝退款
                break;

            case "确认使用":
                // Sends code 3 through the shop endpoint, the same number a buyer's
                // confirm-receipt sends through the user endpoint.
                shopChangeOrderStatus(activity, 3, orderInfoBean.getSo_id(), isNeedFinish, changeCallBack);
                break;
            default:
                break;
        }
    }

    /**
     * The token is read from the current user model when the call is made. The three empty strings
     * fill the request's extra arguments. Only onSuccess is overridden, and when the body fails
     * getSimpleCheckResult, neither the callback nor finish runs. The refresh runs before finish
     * is requested, so the caller's list update still happens on screens that close.
     */
    private static void shopChangeOrderStatus(Activity activity, int status, String so_id, boolean isNeedFinish, OnOrderStatusChangeCallBack changeCallBack) {

        CuckooApiUtils.shopRequestOrderStatus(CuckooModelUtils.getUserInfoModel().getToken(), status, so_id, "", "", "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                CuckooApiResultUtils<?> result = new CuckooApiResultUtils<>();

                if (result.getSimpleCheckResult(response.body())) {
                    // changeCallBack may be null, for example on screens that close instead of
                    // reloading.
                    if (null != changeCallBack) {
                        changeCallBack.onRefreshData();
                    }
                    if (isNeedFinish) {
                        activity.finish();
                    }
                }
            }
        });

    }

    /**
     * Works the same way as shopChangeOrderStatus, but calls userRequestOrderStatus, which takes
     * four empty trailing strings instead of three.
     */
    private static void userChangeOrderStatus(Activity activity, int status, String so_id, boolean isNeedFinish, OnOrderStatusChangeCallBack changeCallBack) {

        CuckooApiUtils.userRequestOrderStatus(
                CuckooModelUtils.getUserInfoModel().getToken(), status, so_id, "", "", "", "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        CuckooApiResultUtils<?> result = new CuckooApiResultUtils<>();

                        if (result.getSimpleCheckResult(response.body())) {
                            if (null != changeCallBack) {
                                changeCallBack.onRefreshData();
                            }
                            if (isNeedFinish) {
                                activity.finish();
                            }
                        }
                    }
                });
    }


}
