/*
 * Robolectric tests of buying VIP by two routes. One is the VIP tab's plan, paid with coins after
 * a pay-password check. The other is the me tab's VIP sheet, whose plan becomes an alipay order
 * that the server leaves unpaid. signIn seeds the user and the wallet view and must run before
 * startApp. row and dialog wait until a list row or a tagged dialog fragment exists, with find
 * searching nested fragment managers by tag.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.CuckooVipBuyActivity;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;
import stubserver.WalletState;

/**
 * VIP purchase: the VIP tab's plan paid from the coin balance with the pay password, and
 * the VIP sheet of the "me" tab whose plans are paid outside (Alipay, left unpaid by the stand-in).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTest extends AppTestSupport {

    /**
     * Wallet view over the server state; it stays null until signIn sets it.
     */
    private WalletState wallet;

    /**
     * Adds the user and saves the sign-in so the app starts as this user, then wraps the server
     * state for balances and orders.
     */
    private State.User signIn(String tel, String name) {
        State.User user = server.state().addUser(tel, "abc12345", name);
        saveSignIn(user);
        wallet = WalletState.of(server.state());
        return user;
    }

    private static CuckooMainActivity startApp() {
        launch(SplashActivity.class);
        return (CuckooMainActivity) open(nextStarted());
    }

    /**
     * findViewHolderForAdapterPosition returns null until that position is laid out, so the method
     * polls before returning the holder.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The shown dialog fragment with this tag, in fm or in the child managers of its fragments. */
    private static DialogFragment dialog(FragmentManager fm, String tag) {
        // A one-element array lets the lambda hand out what it found. A fragment with this tag
        // that is not a DialogFragment makes the cast throw.
        Fragment[] found = {null};
        idleUntil(() -> (found[0] = find(fm, tag)) != null);
        return (DialogFragment) found[0];
    }

    /**
     * Searches depth-first by tag: fm itself first, then each fragment's child manager in list
     * order. It stops at the first hit and returns null when nothing carries the tag.
     */
    private static Fragment find(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        for (int i = 0; f == null && i < fm.getFragments().size(); i++) {
            f = find(fm.getFragments().get(i).getChildFragmentManager(), tag);
        }
        return f;
    }

    @Test
    public void buyVipWithCoins() throws Exception {
        State.User me = signIn("13800000051", "Member");
        // 20 coins is below the 30-coin plan, so the first attempt with the right password must be
        // refused for balance.
        wallet.setCoins(me.uid, 20);
        wallet.setPayPassword(me.uid, "123456");

        CuckooMainActivity main = startApp();
        click(main.findViewById(R.id.tv_tab_vip));
        idleUntil(() -> main.findViewById(R.id.tv_buy) != null && main.findViewById(R.id.tv_buy).isShown());
        assertEquals("30", ((TextView) main.findViewById(R.id.tv_vip_price)).getText().toString());
        screenshot(main, "vip-1-tab");
        click(main.findViewById(R.id.tv_buy));

        CuckooVipBuyActivity buy = (CuckooVipBuyActivity) open(nextStarted());
        click(row((RecyclerView) buy.findViewById(R.id.rv_content_list), 0).itemView);
        assertEquals("需支付：30钻石", ((TextView) buy.findViewById(R.id.tv_pay_num)).getText().toString());
        screenshot(buy, "vip-2-buy");
        click(buy.findViewById(R.id.tv_pay));

        DialogFragment pay = dialog(buy.getSupportFragmentManager(), "CuckooPayDialogFragment");
        TextView password = pay.getDialog().findViewById(R.id.et_input_password);
        View confirm = pay.getDialog().findViewById(R.id.tv_confirm);
        password.setText("654321");
        click(confirm);
        // The wrong password is rejected first; the balance check is reached only with the right
        // one.
        idleUntil(() -> "支付密码错误".equals(lastToast()));
        password.setText("123456");
        click(confirm);
        idleUntil(() -> "余额不足，请先充值".equals(lastToast()));
        assertFalse(me.isVip());

        // The password field still holds the right password, so clicking the same confirm succeeds
        // once the coins are raised to 100.
        wallet.setCoins(me.uid, 100);
        click(confirm);
        idleUntil(me::isVip);
        idleUntil(() -> !pay.isAdded());
        assertEquals(buy.getString(R.string.buy_vip_success), lastToast());
        // 100 coins minus the 30-coin plan leaves 70.
        assertEquals(70, me.coin);
        // vipTime is in seconds. Its distance from now divided by 86400 and rounded gives 30 days.
        assertEquals(30, Math.round((me.vipTime - State.nowSec()) / 86400.0));
        // The app stores the server's expiry value, as a string, in its preferences.
        assertEquals(String.valueOf(me.vipTime), SharedPerferenceUtil.getVipTime());
    }

    @Test
    public void vipSheetHandsTheOrderToAlipayWhichLeavesItUnpaid() throws Exception {
        State.User me = signIn("13800000052", "Visitor");
        CuckooMainActivity main = startApp();
        click(main.findViewById(R.id.tv_tab_me));
        idleUntil(() -> main.findViewById(R.id.iv_vip) != null);
        click(main.findViewById(R.id.iv_vip));

        View sheet = dialog(main.getSupportFragmentManager(), "BuyVipDialog").getDialog().getWindow().getDecorView();
        RecyclerView plans = sheet.findViewById(R.id.rv_recharge_rule_list);
        // The first plan's price of ¥30.00 matches the 3000 cents that the order carries below.
        assertEquals("¥30.00", ((TextView) row(plans, 0).itemView.findViewById(R.id.tv_price)).getText().toString());
        click(row(plans, 0).itemView);
        // Picks the first payment kind, which the order records as alipay.
        click(row((RecyclerView) sheet.findViewById(R.id.rv_content_list_pay), 0).itemView);
        click(sheet.findViewById(R.id.rechange_to_pay_iv));
        idleUntil(() -> wallet.lastOrder(me.uid) != null);
        // The order exists on the server once requested; settle then lets the app handle the
        // response before the checks.
        settle();

        WalletState.PayOrder order = wallet.lastOrder(me.uid);
        assertEquals("alipay", order.payKind);
        assertEquals(3000, order.moneyCents);
        assertFalse(order.paid);
        assertFalse(me.isVip());
        // The order is never paid, so the sheet stays shown and the user stays non-VIP.
        assertTrue(sheet.isShown());
    }
}
