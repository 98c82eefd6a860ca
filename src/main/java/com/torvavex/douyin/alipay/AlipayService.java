// Billing stand-in for the Alipay SDK payment (PayTask.payV2): no payment can be made here, so
// every order is answered unpaid. Only a test's own call to setTestPaid(true) makes it answer paid.
package com.torvavex.douyin.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Pays an order string from the server through Alipay and reports the outcome to the listener.
 * As with the SDK the answer comes later on the main thread, so the listener may be set after
 * payV2.
 */
public class AlipayService {

    private static boolean testPaid = false;

    private final Activity activity;
    private AliPayListener aliPayListener;

    public AlipayService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Test hook: true makes later payments answer paid. Default false.
     */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public void setAliPayListener(AliPayListener aliPayListener) {
        this.aliPayListener = aliPayListener;
    }

    public void payV2(final String orderInfo) {
        // The answer is posted rather than given inside payV2, so a listener set right after the
        // call still receives it, on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs, not at payV2: with no listener or a finishing
                // activity the answer is dropped and never reported.
                if (aliPayListener == null || (activity != null && activity.isFinishing())) {
                    return;
                }
                // An empty or null order fails before the test flag is read, so even
                // setTestPaid(true) cannot make it paid.
                if (TextUtils.isEmpty(orderInfo)) {
                    aliPayListener.onAliPayErrorsListener("订单信息为空");
                } else if (testPaid) {
                    aliPayListener.onAliPaySuccessListener();
                } else {
                    aliPayListener.onAliPayErrorsListener("支付宝不可用，未支付");
                }
            }
        });
    }

    public interface AliPayListener {
        void onAliPaySuccessListener();

        void onAliPayErrorsListener(String errors);
    }
}
