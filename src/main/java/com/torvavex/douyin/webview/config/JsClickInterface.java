/*
 * Bridges page JavaScript to native screens. Each @JavascriptInterface method does one of these:
 * opens a recharge, goods or refund screen; starts an H5, Alipay or WeChat payment; passes an
 * interception to the host's OnJsCallBack; or saves a base64 PNG to the camera folder. It keeps
 * the Activity and callback given at construction and uses that Activity for launches, dialogs and
 * most toasts. Image data flows from share_img_jump to stringtoBitmap to saveQrCodePicture, which
 * writes a JPEG, registers it with MediaStore and reports on the UI thread.
 */
package com.torvavex.douyin.webview.config;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.ui.CuckooRechangeActivity;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.ui.RequestRedrawBackActivity;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chifeng.live.wxpay.WChatPayService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class JsClickInterface {
    private Activity mActivity;
    private OnJsCallBack onJsCallBack;

    public JsClickInterface(Activity activity, OnJsCallBack callBack) {
        mActivity = activity;
        onJsCallBack = callBack;
    }

    @JavascriptInterface
    public void recharge_jump() {
        Intent chargeIntent = new Intent(mActivity, CuckooRechangeActivity.class);
        mActivity.startActivity(chargeIntent);

    }

    @JavascriptInterface
    public void buy_host_jump(String goodId) {
        GoodInfoActivity.start(mActivity, goodId, "", false, "", "");
    }

    /**
     * The three arguments reach the callback in a different order: sign first, then bString, then
     * jump_url, so implementations must read them by position in OnJsCallBack, not in this method.
     */
    @JavascriptInterface
    public void wap_intercept(String jump_url, final String bString, String sign) {
        onJsCallBack.wap_intercept(sign, bString, jump_url);
    }

    /**
     * The refund screen starts only after the user confirms with the right button, and the current
     * Activity then finishes; the left button just closes the dialog.
     */
    @JavascriptInterface
    public void user_refund_order(final String so_id) {
        new ConfirmDialog(mActivity)
                .setContent("确定退款吗？")
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        RequestRedrawBackActivity.start(mActivity, so_id);
                        mActivity.finish();
                    }

                    @Override
                    public void onClickLeft() {

                    }
                }).show();
    }

    /**
     * phone_h5 == 1 takes precedence, so ali_pay is ignored in that case and result is opened as a
     * web address; otherwise result is passed as payment parameters to Alipay when ali_pay == 1,
     * or to WeChat for any other value.
     */
    @JavascriptInterface
    public void user_intercept(int phone_h5, int ali_pay, String result) {
        if (phone_h5 == 1) {
            //手机h5支付
            CuckooUtils.openSystemWeb(mActivity, result);
        } else {
            if (ali_pay == 1) {
                //支付宝支付
                AlipayService aliPay_Service = new AlipayService(mActivity);
                aliPay_Service.payV2(result);
            } else {
                //微信支付
                WChatPayService wxPay_Service = new WChatPayService(mActivity);
                wxPay_Service.callWxPay(result);
            }
        }
    }

    @JavascriptInterface
    public void share_img_jump(String imgData) {
        // The prefix is cut by its length and its text is never compared, so the first 22
        // characters are dropped whatever they are; an input shorter than that makes substring
        // throw.
        String data = imgData.substring("data:image/png;base64,".length());
        if (TextUtils.isEmpty(data)) {
            ToastUtil.showShortToast("图片错误");
        } else {
            saveQrCodePicture(stringtoBitmap(data));
        }
    }

    /**
     * Returns null when the text is not valid base64, because the exception is caught, and also
     * when the bytes do not form an image BitmapFactory can decode.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // 保存图片
    private void saveQrCodePicture(Bitmap bmp) {
        // 创建文件夹
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        File appDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // mkdir creates only the last directory level, so this relies on the DCIM folder already
        // existing.
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // 将要保存的图片文件名
        String fileName = sdf.format(new Date()) + ".jpg";
        final File qrImage = new File(appDir.getAbsolutePath(), fileName);
        FileOutputStream fos = null;
        // If the file cannot be opened, the method returns after printing the stack trace, and the
        // user gets no toast.
        try {
            fos = new FileOutputStream(qrImage);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        if (bmp != null) {
            // Quality 100 is the highest JPEG setting, and the JPEG format matches the .jpg file
            // name.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } else {
            Toast.makeText(mActivity, "生成图片出错", Toast.LENGTH_SHORT).show();
            return;
        }


        try {
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // insertImage adds an entry for the saved file to the system image store, so it can
            // appear in gallery apps.
            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), qrImage.getAbsolutePath(),
                    fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // JavaScript interface calls arrive on a WebView background thread, so the broadcast and
        // the toast are posted to the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.fromFile(qrImage);
                mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                Toast.makeText(mActivity, "图片保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The host receives wap_intercept arguments in sign, bString, jump_url order.
     */
    public interface OnJsCallBack {
        void wap_intercept(String sign, String bString, String jump_url);
    }
}
