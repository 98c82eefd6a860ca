/*
 * Drives the app under Robolectric against a stub server to test a buyer's shopping flows. The
 * tests click real views and check both what the screens show and what the stub ShopState records.
 * Each test first calls signIn, which creates the user in the server state, stores the login reply
 * the way the sign-in screens do and binds the shop field, so signIn must come before any use of
 * shop. The static view helpers find views by text or by list position, and ShopSellerTest reuses
 * them through static imports. Prices are kept in cents in the state and shown as yuan with two
 * decimals.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Shapes;
import stubserver.ShopState;
import stubserver.State;
import stubserver.WalletState;

/**
 * Shopping as a buyer, from the main screen's shop tab: finding goods by search and by
 * category, a good's specs, collecting it, the cart, the order with an address, the payment
 * stand-in answering unpaid, my orders and a refund.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopBuyerTest extends AppTestSupport {

    /**
     * ShopState view of the current server state; it is null until signIn assigns it, so every
     * test calls signIn before touching it.
     */
    private ShopState shop;

    /** Saves the user as the sign-in screens do (the server's whole login reply). */
    private State.User signIn(String tel, String name) {
        State.User user = server.state().addUser(tel, "abc12345", name);
        // Serialising the stub's login reply with Gson and reading it back with fastjson gives the
        // same UserInfoBean the sign-in screens would save, so the app starts already signed in as
        // this user.
        SaveData.getInstance().saveData(JSON.parseObject(new Gson().toJson(Shapes.loginUser(server.state(), user)), UserInfoBean.class));
        shop = ShopState.of(server.state());
        return user;
    }

    /** The app from its start to the shop tab. */
    private static CuckooMainActivity openShopTab() {
        // Starts from the splash screen and takes the next started activity as the main screen, so
        // the cast fails if the splash screen opens anything else first.
        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        click(main.findViewById(R.id.tv_tab_shop));
        settle();
        return main;
    }

    /**
     * Depth-first search from v for the first TextView that is shown and whose whole text equals
     * text. It returns null when nothing matches, and callers such as chooseInMenu do not check
     * for that, so a missing label fails with a NullPointerException.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = withText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Taps the row of a bottom menu (pay types, reasons, couriers) that shows this text. */
    static void chooseInMenu(String text) {
        settle();
        // The label is looked up in the latest dialog, and its parent is clicked because the tap
        // is meant for the menu row that holds the label.
        click((View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).getParent());
        settle();
    }

    static View row(RecyclerView list, int position) {
        // A view holder exists only once the list has laid out that position, so the test waits
        // for it first. The returned view may be a row of any kind the adapter uses, not only a
        // goods row.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The first list laid out on the screen (with paged lists, the first page's). */
    private static RecyclerView list(Activity a) {
        settle();
        return firstList(a.getWindow().getDecorView());
    }

    private static RecyclerView firstList(View v) {
        // Requiring isShown and a positive width skips lists in hidden or not yet laid out pages,
        // so on a paged screen the list of the visible page is returned; the method returns null
        // if there is none.
        if (v instanceof RecyclerView && v.isShown() && v.getWidth() > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static View attrSheet(Activity good) {
        settle();
        // The spec sheet is looked up by its fragment tag; the cast and getDialog assume it is
        // already showing after the buy or add-to-cart click.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) good).getSupportFragmentManager().findFragmentByTag("GoodAttrSelectDialogFragment");
        return sheet.getDialog().getWindow().getDecorView();
    }

    private static Activity openMyOrders(CuckooMainActivity main) {
        click(main.findViewById(R.id.tv_tab_me));
        settle();
        click(main.findViewById(R.id.iv_more));
        // The more button opens a popup window rather than a dialog, so the menu is read from the
        // application's latest popup window.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click((View) withText(menu, "我的订单").getParent());
        return open(nextStarted());
    }

    @Test
    public void findGoodOrderItAndSeeItInMyOrders() throws Exception {
        State.User me = signIn("13800000101", "Buyer");
        shop.addAddress(me.uid, "张三", "13800000000", "广州市天河区某路1号");
        CuckooMainActivity main = openShopTab();
        screenshot(main, "shop-buy-1-tab");

        click(main.findViewById(R.id.ll_category));
        Activity categories = open(nextStarted());
        settle();
        EditText key = categories.findViewById(R.id.et_key_word);
        key.setText("连衣裙");
        // Sending the search action from the keyboard is what starts the results screen here;
        // there is no button click.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = open(nextStarted());
        RecyclerView goods = list(found);
        screenshot(found, "shop-buy-2-search");
        assertEquals("碎花连衣裙", text(row(goods, 0), R.id.tv_title));
        // Row 1 exists but has no title view, which shows that the list holds one matching good
        // followed by a row of another kind.
        assertTrue("only the good that matches", row(goods, 1).findViewById(R.id.tv_title) == null);

        click(row(goods, 0));
        Activity good = open(nextStarted());
        settle();
        ShopState.Goods dress = shop.goodsByTitle("碎花连衣裙");
        assertEquals("¥99.00", text(good.getWindow().getDecorView(), R.id.tv_price));
        click(good.findViewById(R.id.product_collection_ll));
        // The collected label changes only after the server answers, so the test waits for it
        // before checking this user's favorites in the state.
        idleUntil(() -> "已收藏".equals(text(good.getWindow().getDecorView(), R.id.tv_collection)));
        assertTrue(shop.favorites.get(me.uid).contains(dress.gid));
        screenshot(good, "shop-buy-3-good");

        // the spec M码, two pieces, bought at once
        click(good.findViewById(R.id.rl_buy_right_now));
        View sheet = attrSheet(good);
        // Row 1 of the spec list picks the second spec, and one tap on plus raises the count to
        // the two pieces recorded below.
        click(row(sheet.findViewById(R.id.rv_attr), 1));
        click(sheet.findViewById(R.id.tv_num_add));
        assertEquals("已选:M码", text(sheet, R.id.tv_selected_attr));
        click(sheet.findViewById(R.id.tv_buy_now));
        Activity confirm = open(nextStarted());
        settle();
        screenshot(confirm, "shop-buy-4-confirm");
        assertEquals("张三", text(confirm.getWindow().getDecorView(), R.id.tv_name));
        // Two pieces at ¥99.00 give ¥198.00, so no shipping fee is added for this good.
        assertEquals("¥198.00", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));
        click(confirm.findViewById(R.id.btn_order));
        chooseInMenu("支付宝");
        // The stub's payment answers unpaid, so the toast reports a failed payment, yet the order
        // must still be recorded.
        idleUntil(() -> lastToast() != null);
        assertEquals("支付失败支付宝不可用，未支付", lastToast());

        ShopState.Order order = shop.findOrder(1);
        assertEquals(me.uid, order.buyerUid);
        assertEquals(dress.gid, order.gid);
        assertEquals("M码", order.attrName);
        assertEquals(2, order.number);
        // Money is stored in cents: 2 × 9900 = 19800.
        assertEquals(19800, order.money);
        assertEquals(ShopState.UNPAID, order.status);
        assertTrue(order.address.endsWith("某路1号"));

        Activity orders = openMyOrders(main);
        View mine = row(list(orders), 0);
        screenshot(orders, "shop-buy-5-my-orders");
        // The list shows the stored cents as yuan: 19800 / 100.0 formatted with %.2f gives
        // ¥198.00.
        assertEquals(String.format("¥%.2f", order.money / 100.0), text(mine, R.id.tv_money));
        assertEquals("等待付款", text(mine, R.id.tv_status));
        assertEquals("M码", text(mine, R.id.tv_info));

        // the collected good is in my collection's goods tab
        click(main.findViewById(R.id.tv_tab_shop));
        click(main.findViewById(R.id.ll_shop_collection));
        Activity collection = open(nextStarted());
        ViewPager kinds = collection.findViewById(R.id.viewpager);
        // Page 2 of the collection screen is the goods tab. Reading the list from that page's own
        // fragment view ties the check to that page.
        kinds.setCurrentItem(2);
        settle();
        RecyclerView collected = firstList(((FragmentPagerAdapter) kinds.getAdapter()).getItem(2).getView());
        screenshot(collection, "shop-buy-6-collection");
        // Ideographic spaces in the shown title become plain spaces and the ends are trimmed
        // before comparing.
        assertEquals("碎花连衣裙", text(row(collected, 0), R.id.item_title).replace('\u3000', ' ').trim());
    }

    /**
     * From a category to the cart: an order without an address only asks for one; an address added
     * on the spot is picked for the order, which charges the good and its shipping fee.
     */
    @Test
    public void cartOrderNeedsAnAddress() throws Exception {
        State.User me = signIn("13800000102", "Buyer");
        CuckooMainActivity main = openShopTab();
        click(main.findViewById(R.id.ll_category));
        Activity categories = open(nextStarted());
        settle();
        // Row 1 of the main category list selects the second category, and row 0 of its sub-list
        // opens that category's goods.
        click(row(categories.findViewById(R.id.classify_mainlist), 1));
        screenshot(categories, "shop-cart-1-categories");
        click(row(categories.findViewById(R.id.classify_morelist), 0));
        Activity snacks = open(nextStarted());
        click(row(list(snacks), 0));
        Activity good = open(nextStarted());
        settle();

        click(good.findViewById(R.id.rl_add_shopping_car));
        click(attrSheet(good).findViewById(R.id.tv_add_cart));
        // Adding to the cart goes through the server, so the test waits until the stub's cart
        // holds the item before opening the cart screen.
        idleUntil(() -> shop.cart.size() == 1);
        click(good.findViewById(R.id.shop_cart_info_ll));
        Activity cart = open(nextStarted());
        settle();
        View item = row(cart.findViewById(R.id.data_list_recyclerview), 0);
        click(item.findViewById(R.id.cb_cart_select));
        // The total is checked only after the item's checkbox is ticked; ¥128.00 is the good's
        // price alone.
        idleUntil(() -> "¥128.00".equals(text(cart.getWindow().getDecorView(), R.id.tv_total_price)));
        screenshot(cart, "shop-cart-2-cart");
        assertEquals("¥128.00", text(cart.getWindow().getDecorView(), R.id.tv_total_price));
        click(cart.findViewById(R.id.tv_settle));
        Activity confirm = open(nextStarted());
        settle();
        // The order page adds the shipping fee: 128 + 8 = 136 yuan, which is recorded as 13600
        // cents in the order.
        assertEquals("¥136.00", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));

        click(confirm.findViewById(R.id.btn_order));
        // With no address saved, the order button only shows a toast and no order reaches the
        // server.
        assertEquals("请添加收货地址", lastToast());
        assertTrue(shop.orders.isEmpty());

        click(confirm.findViewById(R.id.ll_no_address));
        Activity addresses = open(nextStarted());
        settle();
        click(addresses.findViewById(R.id.tv_add_address));
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.et_address_name)).setText("李四");
        ((TextView) form.findViewById(R.id.et_address_tel)).setText("13900000000");
        ((TextView) form.findViewById(R.id.et_address_detail)).setText("中山路2号");
        click(form.findViewById(R.id.tv_address_region));
        // The region picker is confirmed with its preset choice; the address form itself is the
        // earlier dialog held in form.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(form.findViewById(R.id.tv_address_save));
        RecyclerView saved = addresses.findViewById(R.id.data_list_recyclerview);
        idleUntil(() -> row(saved, 0).findViewById(R.id.tv_address_name) != null);
        click(row(saved, 0));
        // Tapping the saved address carries it back to the order page, which then shows its name.
        idleUntil(() -> "李四".equals(text(confirm.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("李四", text(confirm.getWindow().getDecorView(), R.id.tv_name));
        screenshot(confirm, "shop-cart-3-confirm");

        click(confirm.findViewById(R.id.btn_order));
        chooseInMenu("微信支付");
        // The test waits on the stub's order count because this payment's toast is not checked.
        idleUntil(() -> shop.orders.size() == 1);
        ShopState.Order order = shop.findOrder(1);
        assertEquals("坚果礼盒", order.goodsTitle);
        assertEquals(13600, order.money);
        assertTrue(order.address.endsWith("中山路2号"));
        assertEquals(ShopState.UNPAID, order.status);
        assertTrue("the cart gives its item to the order", shop.cart.isEmpty());
    }

    /** A refund asked on a paid order records the reason, and my orders and its page show it. */
    @Test
    public void refundOnAPaidOrder() throws Exception {
        State.User me = signIn("13800000103", "Buyer");
        ShopState.Address address = shop.addAddress(me.uid, "张三", "13800000000", "广州市天河区某路1号");
        // The order is placed straight against the stub's order endpoint with the user's token and
        // address id, so this test does not go through the buying screens.
        String url = "http://server.example/api/Shoppay/orderAddNew?pt_id=1&attrs_id=0&number=1&gid=" + shop.goodsByTitle("纯棉短袖T恤").gid
                + "&token=" + me.token + "&sa_id=" + address.saId;
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().close();
        ShopState.Order order = shop.findOrder(1);
        // Marking the order paid before the app starts makes the list show it as waiting for the
        // seller to ship.
        WalletState.of(server.state()).markPaid(order.orderId);

        CuckooMainActivity main = openShopTab();
        Activity orders = openMyOrders(main);
        View paid = row(list(orders), 0);
        assertEquals("等待卖家发货", text(paid, R.id.tv_status));
        click(paid);
        Activity detail = open(nextStarted());
        settle();
        click(detail.findViewById(R.id.btn_middle));
        // The refund first asks for confirmation in a dialog whose right button goes on to the
        // refund form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        Activity refund = open(nextStarted());
        settle();
        click(refund.findViewById(R.id.btn_ok));
        // Submitting without a reason is refused with a toast, and the screen stays open.
        assertEquals("请选择退款原因", lastToast());
        click(refund.findViewById(R.id.ll_reason));
        chooseInMenu("商品与描述不符");
        type(refund, R.id.edit_content, "颜色不对");
        screenshot(refund, "shop-refund-1-ask");
        click(refund.findViewById(R.id.btn_ok));
        idleUntil(refund::isFinishing);
        // These assertions read the same Order object fetched before the refund, so they rely on
        // the stub updating it in place.
        assertEquals(ShopState.REFUND_ASKED, order.status);
        assertEquals("商品与描述不符", order.refundReason);
        assertEquals("颜色不对", order.refundContent);

        orders = openMyOrders(main);
        View asked = row(list(orders), 0);
        assertEquals("退款中", text(asked, R.id.tv_status));
        click(asked);
        Activity state = open(nextStarted());
        settle();
        screenshot(state, "shop-refund-2-state");
        assertEquals("请等待卖家处理", text(state.getWindow().getDecorView(), R.id.tv_status));
        assertEquals("商品与描述不符", text(state.getWindow().getDecorView(), R.id.tv_reason));
    }
}
