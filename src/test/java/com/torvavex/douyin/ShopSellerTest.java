/*
 * Tests the seller side of the shop under Robolectric against the same stub server, reusing
 * ShopBuyerTest's view helpers. signIn can open a shop for the user in the stub state before the
 * login reply is saved, so the app starts as the owner of a shop of the given model, or with no
 * shop when the model is 0. Screens the test must return to are kept as ActivityController objects
 * from start and brought back by backTo. backTo resumes them the way closing the screen above
 * would. Goods and orders are checked both on screen and in ShopState, with prices in cents.
 */
package com.torvavex.douyin;

import static com.torvavex.douyin.ShopBuyerTest.chooseInMenu;
import static com.torvavex.douyin.ShopBuyerTest.row;
import static com.torvavex.douyin.ShopBuyerTest.text;
import static com.torvavex.douyin.ShopBuyerTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Shapes;
import stubserver.ShopState;
import stubserver.State;
import stubserver.WalletState;

/**
 * Running a shop, from the main screen's shop tab and the user's own shop page:
 * applying for a shop, adding a good and moving it between the status tabs, shipping a buyer's
 * order, and recommending a platform good.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopSellerTest extends AppTestSupport {

    /**
     * Set by signIn and shared by the helpers and assertions within one test.
     */
    private ShopState shop;

    /** Saves the user as the sign-in screens do (the server's whole login reply); model 0 = no shop. */
    private State.User signIn(String tel, String name, int shopModel) {
        State.User user = server.state().addUser(tel, "abc12345", name);
        shop = ShopState.of(server.state());
        // The shop is opened before the login reply is built, so any shop data the reply reads
        // from state is already there.
        if (shopModel > 0) {
            shop.openShop(user.uid, name + "的小店", shopModel);
        }
        SaveData.getInstance().saveData(JSON.parseObject(new Gson().toJson(Shapes.loginUser(server.state(), user)), UserInfoBean.class));
        return user;
    }

    private static CuckooMainActivity openTab(int tab) {
        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        click(main.findViewById(tab));
        settle();
        return main;
    }

    /** A screen kept to come back to (it resumes, as when the screen above it closes). */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> start(Intent intent) throws Exception {
        // Builds the activity named by the intent's component with that intent and runs setup. The
        // result is a controller whose lifecycle the test can drive later, unlike a screen taken
        // from open.
        ActivityController<Activity> c = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        settle();
        return c;
    }

    private static void backTo(ActivityController<Activity> c) {
        // Pausing and then resuming replays what the screen does on resume, as when the screen
        // above it closes. The tests rely on this to see state that changed in the meantime.
        c.pause().resume();
        settle();
    }

    /** Answers the gallery the screen opened with a picture. */
    private static void pickPicture(Activity a, String name) throws Exception {
        // Writes a small PNG into the cache directory so the app gets a real file URI to read.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF26A69A);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery was started for a result. Its start is also popped from the application's
        // queue of started activities, so it is not taken later as the next screen.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Delivers RESULT_OK with the file's URI, as the gallery would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        settle();
    }

    /** The list of a tab of a paged screen (goods or orders by status), as the user swipes to it. */
    private static RecyclerView page(Activity a, int tab) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Setting the page first lets the pager create and lay out that fragment before its list
        // is read.
        pager.setCurrentItem(tab);
        settle();
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return f.getView().findViewById(R.id.data_list_recyclerview);
    }

    /** A good's title as shown, without the room the lists leave for its kind icon. */
    private static String title(View row, int id) {
        // Ideographic spaces padding the title become plain spaces and the ends are trimmed, so
        // the shown title compares equal to the stored one.
        return text(row, id).replace('\u3000', ' ').trim();
    }

    private static void confirm() {
        settle();
        // Taps the right button of the latest dialog, which is the confirmation used here before
        // shelving or deleting a good.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        settle();
    }

    @Test
    public void addGoodAndShipAnOrder() throws Exception {
        State.User me = signIn("13800000201", "Seller", 1);
        CuckooMainActivity main = openTab(R.id.tv_tab_shop);
        click(main.findViewById(R.id.ll_good_manager));
        // The goods screen is kept as a controller so it can be resumed after the add and edit
        // forms close.
        ActivityController<Activity> goodsScreen = start(nextStarted());
        Activity goods = goodsScreen.get();
        click(goods.findViewById(R.id.add_good));
        Activity form = open(nextStarted());
        settle();

        // the form's own messages, field after field
        click(form.findViewById(R.id.btn_ok));
        assertEquals("主图不可为空", lastToast());
        click(form.findViewById(R.id.im_1));
        pickPicture(form, "soap.png");
        click(form.findViewById(R.id.btn_ok));
        assertEquals("商品名称不可为空", lastToast());
        type(form, R.id.edit_title, "手工皂");
        type(form, R.id.edit_tra_price, "5");
        View spec = row(form.findViewById(R.id.cat_recycler), 0);
        ((TextView) spec.findViewById(R.id.edit_spec_name)).setText("玫瑰");
        ((TextView) spec.findViewById(R.id.edit_num)).setText("10");
        // The spec has a name and a stock but no price, which is refused as an invalid price and
        // creates no good.
        click(form.findViewById(R.id.btn_ok));
        assertEquals("价格不合法", lastToast());
        assertNull(shop.goodsByTitle("手工皂"));
        ((TextView) spec.findViewById(R.id.edit_spec_price)).setText(".");
        // A price made of only a decimal point is rejected the same way.
        click(form.findViewById(R.id.btn_ok));
        assertEquals("a lone point is no price", "价格不合法", lastToast());
        ((TextView) spec.findViewById(R.id.edit_spec_price)).setText("25");
        screenshot(form, "shop-sell-1-add-good");
        click(form.findViewById(R.id.btn_ok));
        idleUntil(form::isFinishing);

        ShopState.Goods soap = shop.goodsByTitle("手工皂");
        // A new good starts in review, and the picked picture is stored under the stub's uploads
        // address as the good's icon.
        assertEquals(ShopState.GOODS_REVIEW, soap.status);
        assertTrue(soap.icon().startsWith("http://live.app.example/uploads/"));
        assertEquals("玫瑰", soap.attr.get(0).name);
        // The entered price of 25 yuan is stored as 2500 cents and the stock of 10 as is. The 5
        // typed into the shipping field becomes the good's freeShipping value.
        assertEquals(2500, soap.attr.get(0).price);
        assertEquals(10, soap.attr.get(0).stock);
        assertEquals(5, soap.freeShipping);

        // approved by the platform, then put on sale from the "all" tab
        shop.reviewGoods(soap.gid, true);
        backTo(goodsScreen);
        View mine = row(page(goods, 0), 0);
        assertEquals("审核通过", text(mine, R.id.tv_status));
        assertEquals("¥25.00", text(mine, R.id.tv_good_price));
        // The up/down button puts the approved good on sale; the state changes only after the
        // server answers, which is why the test waits.
        click(mine.findViewById(R.id.btn_up_down));
        idleUntil(() -> soap.status == ShopState.GOODS_ON_SALE);
        // Page 1 is the on-sale tab and page 0 is the all tab.
        View onSale = row(page(goods, 1), 0);
        screenshot(goods, "shop-sell-2-on-sale");
        assertEquals("手工皂", title(onSale, R.id.tv_title));
        assertEquals("售卖中", text(onSale, R.id.tv_status));

        // a buyer's paid order waits for shipping; the seller ships it from the order's page
        State.User buyer = server.state().addUser("13800000202", "abc12345", "Buyer");
        ShopState.Address address = shop.addAddress(buyer.uid, "买家", "13900000001", "上海市某路3号");
        // A second user orders two pieces over the stub's HTTP API, and the order is marked paid,
        // so it appears in the seller's to-ship tab.
        String url = "http://server.example/api/Shoppay/orderAddNew?pt_id=1&attrs_id=0&number=2&gid=" + soap.gid
                + "&token=" + buyer.token + "&sa_id=" + address.saId;
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().close();
        ShopState.Order order = shop.findOrder(1);
        WalletState.of(server.state()).markPaid(order.orderId);

        click(main.findViewById(R.id.ll_order_manager));
        Activity orders = open(nextStarted());
        // Page 2 of the order manager is the tab for paid orders waiting to ship.
        View toShip = row(page(orders, 2), 0);
        screenshot(orders, "shop-sell-3-orders");
        assertEquals("买家已付款", text(toShip, R.id.tv_status));
        // Two pieces at ¥25 plus the 5 yuan shipping fee: 2 × 25 + 5 = ¥55.00.
        assertEquals("¥55.00", text(toShip, R.id.tv_money));
        click(toShip);
        Activity detail = open(nextStarted());
        settle();
        assertEquals("收货人:  买家  13900000001", text(detail.getWindow().getDecorView(), R.id.express_receiver_name_top));
        click(detail.findViewById(R.id.btn_right));
        Activity ship = open(nextStarted());
        settle();
        click(ship.findViewById(R.id.btn_ok));
        // Without a courier chosen, the ship form only shows a toast.
        assertEquals("请选择快递公司", lastToast());
        click(ship.findViewById(R.id.ll_tra));
        chooseInMenu("中通快递");
        type(ship, R.id.edit_address, "ZT123456");
        screenshot(ship, "shop-sell-4-ship");
        click(ship.findViewById(R.id.btn_ok));
        idleUntil(ship::isFinishing);
        // These fields are read from the same Order object fetched before shipping, so the stub
        // must update it in place.
        assertEquals(ShopState.SHIPPED, order.status);
        assertEquals("中通快递", order.expressName);
        assertEquals("ZT123456", order.expressNumber);

        // editing the good's price to 19.99 stores 1999 cents, shown as ¥19.99 once approved again
        backTo(goodsScreen);
        click(row(page(goods, 1), 0).findViewById(R.id.btn_edit));
        Activity edit = open(nextStarted());
        settle();
        ((TextView) row(edit.findViewById(R.id.cat_recycler), 0).findViewById(R.id.edit_spec_price)).setText("19.99");
        click(edit.findViewById(R.id.btn_ok));
        idleUntil(edit::isFinishing);
        assertEquals(1999, soap.attr.get(0).price);
        // The edited good is approved again in the stub state before the goods screen is resumed
        // to check the shown price.
        shop.reviewGoods(soap.gid, true);
        backTo(goodsScreen);
        assertEquals("¥19.99", text(row(page(goods, 0), 0), R.id.tv_good_price));
    }

    /** A good on sale shows on the shop's page; taking it off the shelf and deleting it move it out. */
    @Test
    public void shelveAndDeleteAGood() throws Exception {
        State.User me = signIn("13800000211", "Seller", 1);
        // The good is created directly in the stub state at 3000 cents, so the shop page has one
        // good to show.
        ShopState.Goods tea = shop.addGoods(me.uid, "绿茶", 3000, 5);
        CuckooMainActivity main = openTab(R.id.tv_tab_me);
        click(main.findViewById(R.id.rl_shop));
        // The shop page is kept as a controller so its on-sale count can be checked again after
        // the good is deleted.
        ActivityController<Activity> shopPage = start(nextStarted());
        RecyclerView shown = shopPage.get().findViewById(R.id.shop_hot_product_rv);
        screenshot(shopPage.get(), "shop-sell-5-shop-page");
        // Row 0 of this list is not a good row; the first good is at row 1.
        assertEquals("绿茶", title(row(shown, 1), R.id.item_video_title));
        assertEquals("店铺在售1件宝贝", text(shopPage.get().getWindow().getDecorView(), R.id.tv_good_num));

        click(shopPage.get().findViewById(R.id.iv_shop_info_manager));
        Activity menu = open(nextStarted());
        click(menu.findViewById(R.id.rl_shop_good_manager));
        Activity goods = open(nextStarted());
        RecyclerView onSale = page(goods, 1);
        click(row(onSale, 0).findViewById(R.id.btn_up_down));
        // Shelving asks for confirmation before the change is sent.
        confirm();
        assertEquals(ShopState.GOODS_OFF_SHELF, tea.status);
        // After the change the on-sale list has no goods row at position 0, so the row there has
        // no status view.
        assertNull("the on-sale tab no longer lists it", row(onSale, 0).findViewById(R.id.tv_status));

        // The goods screen is opened anew from the menu so the off-shelf tab is loaded after the
        // change.
        click(menu.findViewById(R.id.rl_shop_good_manager));
        Activity again = open(nextStarted());
        RecyclerView offShelf = page(again, 2);
        View off = row(offShelf, 0);
        assertEquals("已下架", text(off, R.id.tv_status));
        click(off.findViewById(R.id.btn_delete));
        confirm();
        // Deleting needs the same confirmation, and afterwards the off-shelf list no longer holds
        // the good at row 0.
        assertTrue(tea.deleted);
        assertNull(row(offShelf, 0).findViewById(R.id.tv_status));

        backTo(shopPage);
        // Resuming the kept shop page refreshes its on-sale count from 1 to 0.
        assertEquals("店铺在售0件宝贝", text(shopPage.get().getWindow().getDecorView(), R.id.tv_good_num));
    }

    /** Applying for a shop records the application; until it is reviewed the tab shows it pending. */
    @Test
    public void applyForAShop() throws Exception {
        State.User me = signIn("13800000221", "Applicant", 0);
        // The user is given a passed certification in the stub before the shop tab opens. The form
        // is reached through the agreement screen.
        WalletState.of(server.state()).setCertification(me.uid, WalletState.CERT_PASSED);
        CuckooMainActivity main = openTab(R.id.tv_tab_shop);
        click(main.findViewById(R.id.ll_apply_shop));
        Activity agreement = open(nextStarted());
        click(agreement.findViewById(R.id.btn_ok));
        Activity form = open(nextStarted());
        settle();
        click(form.findViewById(R.id.btn_ok));
        // Submitting the empty form stops first at the missing industry.
        assertEquals("请选择行业", lastToast());

        click(form.findViewById(R.id.ll_type));
        chooseInMenu("商品");
        type(form, R.id.edit_shop, "王五的店");
        click(form.findViewById(R.id.ll_city));
        // The city picker is confirmed with its preset choice.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        type(form, R.id.edit_address, "某街道5号");
        click(form.findViewById(R.id.im_avater));
        pickPicture(form, "logo.png");
        type(form, R.id.edit_id_card_name, "王五");
        type(form, R.id.edit_id_card_num, "110101199001011234");
        click(form.findViewById(R.id.iv_card_img_positive));
        pickPicture(form, "id1.png");
        click(form.findViewById(R.id.iv_card_img_obverse));
        pickPicture(form, "id2.png");
        screenshot(form, "shop-apply-1-form");
        click(form.findViewById(R.id.btn_ok));
        idleUntil(form::isFinishing);

        ShopState.Shop applied = shop.shopOf(me.uid);
        assertNotNull(applied);
        assertEquals(ShopState.SHOP_PENDING, applied.status);
        assertEquals("王五的店", applied.title);
        assertEquals("110101199001011234", applied.idCardNumber);
        // The logo picked from the gallery leaves a non-empty logo value in the stored
        // application.
        assertFalse(applied.logo.isEmpty());

        // Opening the apply entry again while the application is pending shows its status page
        // with the submitted shop name.
        click(main.findViewById(R.id.ll_apply_shop));
        Activity pending = open(nextStarted());
        settle();
        screenshot(pending, "shop-apply-2-pending");
        assertEquals("资料提交成功，请耐心等待审核！", text(pending.getWindow().getDecorView(), R.id.tv_notice));
        assertEquals("王五的店", text(pending.getWindow().getDecorView(), R.id.edit_shop));
    }

    /** A recommending shop adds a platform good to its shop: the server lists it as distributed. */
    @Test
    public void recommendAPlatformGood() throws Exception {
        // Shop model 4 makes the user a recommending shop, which adds platform goods rather than
        // its own.
        State.User me = signIn("13800000231", "Promoter", 4);
        CuckooMainActivity main = openTab(R.id.tv_tab_me);
        click(main.findViewById(R.id.rl_shop));
        ActivityController<Activity> shopPage = start(nextStarted());
        click(shopPage.get().findViewById(R.id.tv_all_good));
        Activity all = open(nextStarted());
        settle();
        screenshot(all, "shop-recommend-1-all");
        View first = row(all.findViewById(R.id.shop_hot_product_rv), 0);
        // The good is looked up by the title shown in the first row, so the test does not depend
        // on which platform good is listed first.
        ShopState.Goods dress = shop.goodsByTitle(title(first, R.id.item_video_title));
        click(first.findViewById(R.id.iv_add_good));
        // Adding goes through the server, so the test waits until the stub lists the good as
        // distributed by this user.
        idleUntil(() -> shop.distributedBy(me.uid).contains(dress.gid));
        assertTrue(shop.distributedBy(me.uid).contains(dress.gid));

        backTo(shopPage);
        RecyclerView shown = shopPage.get().findViewById(R.id.shop_hot_product_rv);
        screenshot(shopPage.get(), "shop-recommend-2-page");
        // Once resumed, the shop page's heading counts one recommended good, and row 1 shows it.
        assertEquals("店铺推荐(1)", text(shopPage.get().getWindow().getDecorView(), R.id.tv_head_title));
        assertEquals(dress.title, title(row(shown, 1), R.id.item_video_title));
    }
}
