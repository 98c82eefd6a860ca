/*
 * Robolectric tests of the wallet screens reached from the me tab, checking both the screens and
 * WalletState on the server. The flows are: setting a pay password with an SMS code and
 * transferring income, binding a payout account and withdrawing, and a recharge order left unpaid.
 * signIn seeds a user, saves the sign-in and wraps the server state, and must run before openMine
 * or openWallet launches the app. Each screen is reached by a click and then open(nextStarted()).
 * The order of those calls has to follow the order in which the app starts screens.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.BindAliPayActivity;
import com.torvavex.douyin.ui.CuckooRechangeActivity;
import com.torvavex.douyin.ui.CuckooSetPayPasswordActivity;
import com.torvavex.douyin.ui.CuckooTransferAccountsActivity;
import com.torvavex.douyin.ui.CuckooWalletActivity;
import com.torvavex.douyin.ui.WalletConsumeRecordActivity;
import com.torvavex.douyin.ui.WithDrawActivity;
import com.torvavex.douyin.ui.WithDrawhHistoryActivity;
import com.torvavex.douyin.webview.config.JsClickInterface;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubserver.WalletState;

/**
 * The wallet, from the main screen's "me" tab: balances from the server, the pay
 * password set with an SMS code, a transfer, binding Alipay and a withdrawal, and a recharge that
 * the payment stand-in leaves unpaid.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest extends AppTestSupport {

    /**
     * Wallet view over the server state; it stays null until signIn sets it.
     */
    private WalletState wallet;

    /**
     * Adds the user and saves the sign-in so the app starts as this user, then wraps the server
     * state for income, coins, accounts and orders.
     */
    private State.User signIn(String tel, String name) {
        State.User user = server.state().addUser(tel, "abc12345", name);
        saveSignIn(user);
        wallet = WalletState.of(server.state());
        return user;
    }

    /** The app from its start to the "me" tab. */
    private static CuckooMainActivity openMine() {
        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        click(main.findViewById(R.id.tv_tab_me));
        // Waits for the wallet row, which appears only once the me tab's content is in place.
        idleUntil(() -> main.findViewById(R.id.ll_wallet) != null);
        return main;
    }

    /**
     * Starts the app at the me tab and opens the wallet screen from its wallet row.
     */
    private static CuckooWalletActivity openWallet() {
        click(openMine().findViewById(R.id.ll_wallet));
        return (CuckooWalletActivity) open(nextStarted());
    }

    /**
     * Throws NullPointerException if the activity has no view with that id, and ClassCastException
     * if the view is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the adapter position has a laid-out holder, since
     * findViewHolderForAdapterPosition returns null before that.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void setPayPasswordThenTransferToAnotherUser() throws Exception {
        State.User me = signIn("13800000021", "Payer");
        State.User payee = server.state().addUser("13800000022", "abc12345", "Payee");
        // 100 of income is the usable amount the wallet and transfer screens show.
        wallet.setIncome(me.uid, 100);

        CuckooWalletActivity walletScreen = openWallet();
        idleUntil(() -> "100".equals(text(walletScreen, R.id.tv_use_num)));
        screenshot(walletScreen, "wallet-1");

        // no pay password yet: the wallet offers the screen that sets one with a code sent by SMS
        click(walletScreen.findViewById(R.id.tv_transfer));
        // With no pay password yet, tapping transfer shows an alert; its positive button starts
        // the set-password screen.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        CuckooSetPayPasswordActivity setPassword = (CuckooSetPayPasswordActivity) open(nextStarted());
        click(setPassword.findViewById(R.id.get_send_code_btn));
        // The send-code click makes the server record a code of kind SMS_PAY for this number. The
        // test then types that code as a user would from the message.
        idleUntil(() -> server.state().smsCode(me.tel, State.SMS_PAY) != null);
        type(setPassword, R.id.et_password, "123456");
        type(setPassword, R.id.et_confirm_password, "123456");
        type(setPassword, R.id.et_code, server.state().smsCode(me.tel, State.SMS_PAY));
        screenshot(setPassword, "wallet-2-pay-password");
        click(setPassword.findViewById(R.id.tv_confirm));
        // The screen finishes once the server accepts the password and code.
        idleUntil(setPassword::isFinishing);
        assertTrue(me.checkPayPassword("123456"));

        click(walletScreen.findViewById(R.id.tv_transfer));
        CuckooTransferAccountsActivity transfer = (CuckooTransferAccountsActivity) open(nextStarted());
        idleUntil(() -> "100".equals(text(transfer, R.id.tv_use_num)));
        click(transfer.findViewById(R.id.tv_transfer_accounts));
        // An empty amount is refused with a toast.
        assertEquals(transfer.getString(R.string.transfer_num_can_not_empty), lastToast());

        type(transfer, R.id.et_num, "30");
        type(transfer, R.id.et_phone_num, payee.tel);
        type(transfer, R.id.et_password, "654321");
        click(transfer.findViewById(R.id.tv_transfer_accounts));
        // A wrong pay password leaves the transfer screen open and the payer's income at 100.
        settle();
        assertFalse("a wrong pay password is refused", transfer.isFinishing());
        assertEquals(100, me.income);

        type(transfer, R.id.et_password, "123456");
        screenshot(transfer, "wallet-3-transfer");
        click(transfer.findViewById(R.id.tv_transfer_accounts));
        idleUntil(transfer::isFinishing);
        assertEquals(transfer.getString(R.string.Successful_transfer_submission), lastToast());
        // 100 minus 30 leaves 70 for the payer, and the payee ends with 30.
        assertEquals(70, me.income);
        assertEquals(30, payee.income);

        // the records screen's transfer tab lists it
        click(walletScreen.findViewById(R.id.tv_record));
        WalletConsumeRecordActivity records = (WalletConsumeRecordActivity) open(nextStarted());
        click(records.findViewById(R.id.rl_transfer));
        // The transfer tab's list sits inside tranfer_frameLayout, so the recyclerview id is
        // looked up within it. Its first row names the payee and the amount.
        RecyclerView transfers = records.findViewById(R.id.tranfer_frameLayout).findViewById(R.id.recyclerview);
        TextView first = row(transfers, 0).itemView.findViewById(R.id.tv_type);
        screenshot(records, "wallet-4-records");
        assertTrue(first.getText().toString().contains("Payee"));
        assertEquals("30", ((TextView) row(transfers, 0).itemView.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void bindAlipayThenWithdrawPartOfTheIncome() throws Exception {
        State.User me = signIn("13800000031", "Taker");
        wallet.setIncome(me.uid, 100);
        wallet.setPayPassword(me.uid, "123456");
        CuckooWalletActivity walletScreen = openWallet();

        // nothing bound yet: withdrawing leads to binding an Alipay account first
        click(walletScreen.findViewById(R.id.tv_withdraw_cash));
        // The withdraw click starts two screens in turn. The first is opened and left as it is;
        // the second is the binding screen.
        open(nextStarted());
        BindAliPayActivity bind = (BindAliPayActivity) open(nextStarted());
        click(bind.findViewById(R.id.bind_alipay_btn));
        // A submit with the name and account empty is refused with a toast.
        assertEquals("请填写完整信息", lastToast());
        type(bind, R.id.bind_alipay_name_tv, "张三");
        type(bind, R.id.bind_alipay_num_tv, "zhangsan@example.com");
        screenshot(bind, "wallet-5-bind-alipay");
        click(bind.findViewById(R.id.bind_alipay_btn));
        idleUntil(bind::isFinishing);
        // The bound account is stored on the server for this user.
        assertEquals("zhangsan@example.com", wallet.account(me.uid).alipay);

        click(walletScreen.findViewById(R.id.tv_withdraw_cash));
        // With an account bound, the withdraw click again starts two screens; the second is now
        // the withdraw form.
        open(nextStarted());
        WithDrawActivity withdraw = (WithDrawActivity) open(nextStarted());
        click(withdraw.findViewById(R.id.withdraw_money_btn));
        // A submit with no amount is refused with a toast.
        assertEquals("请输入提现金额", lastToast());
        type(withdraw, R.id.withdraw_money_et, "40");
        // Picks the first payout method before submitting.
        click(row((RecyclerView) withdraw.findViewById(R.id.rv_content_list_pay), 0).itemView);
        screenshot(withdraw, "wallet-6-withdraw");
        click(withdraw.findViewById(R.id.withdraw_money_btn));
        idleUntil(withdraw::isFinishing);
        // Withdrawing 40 from 100 leaves 60, and the withdrawal records the bound account.
        assertEquals(60, me.income);
        assertEquals("zhangsan@example.com", wallet.withdrawals.get(0).account);

        click(withdraw.findViewById(R.id.withdraw_history_tv));
        WithDrawhHistoryActivity history = (WithDrawhHistoryActivity) open(nextStarted());
        TextView money = row((RecyclerView) history.findViewById(R.id.data_list_recyclerview), 0)
                .itemView.findViewById(R.id.item_withdraw_money_tv);
        // The history shows the withdrawal as a negative amount: -40 for the 40 taken out.
        assertEquals("-40", money.getText().toString());
    }

    @Test
    public void rechargeOrderIsLeftUnpaidByThePaymentStandIn() throws Exception {
        State.User me = signIn("13800000041", "Buyer");
        // Five coins lets the test see that the unpaid order leaves the balance alone.
        wallet.setCoins(me.uid, 5);

        // settings, "my wallet" (a web page), whose recharge button calls the app's page bridge
        click(openMine().findViewById(R.id.rl_setting));
        Activity settings = open(nextStarted());
        click(settings.findViewById(R.id.rl_my_walet));
        Activity page = open(nextStarted());
        // Robolectric's WebView runs no page script. The bridge object registered under the name
        // android is fetched from the shadow, and its recharge_jump is called as the page's button
        // would.
        WebView web = page.findViewById(R.id.web_view);
        ((JsClickInterface) shadowOf(web).getJavascriptInterface("android")).recharge_jump();
        CuckooRechangeActivity recharge = (CuckooRechangeActivity) open(nextStarted());
        idleUntil(() -> "5".equals(text(recharge, R.id.rechange_user_info_coin_tv)));

        RecyclerView rules = recharge.findViewById(R.id.rv_recharge_rule_list);
        click(recharge.findViewById(R.id.rechange_to_pay_iv));
        // Paying before a plan is chosen is refused with a toast.
        assertEquals("请选择充值金额", lastToast());
        // The plan at position 1 is chosen, and its row shows the bonus coins it adds.
        click(row(rules, 1).itemView);
        assertEquals("(赠送10钻石)  ", ((TextView) row(rules, 1).itemView.findViewById(R.id.item_tv_give)).getText().toString());
        click(row((RecyclerView) recharge.findViewById(R.id.rv_content_list_pay), 0).itemView);
        screenshot(recharge, "wallet-7-recharge");
        click(recharge.findViewById(R.id.rechange_to_pay_iv));
        idleUntil(() -> wallet.lastOrder(me.uid) != null);
        settle();

        WalletState.PayOrder order = wallet.lastOrder(me.uid);
        assertEquals(3000, order.moneyCents);
        // The order carries 3000 cents and 310 coins in all, counting base coins and bonus
        // together.
        assertEquals(310, order.coin + order.giveCoin);
        assertFalse(order.paid);
        // The order stays unpaid, so the balance remains 5 on the server and on the screen.
        assertEquals(5, me.coin);
        assertEquals("5", text(recharge, R.id.rechange_user_info_coin_tv));
    }
}
