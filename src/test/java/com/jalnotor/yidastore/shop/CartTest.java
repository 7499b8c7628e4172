/*
 * Robolectric tests that drive the main screen's cart tab against the test server: each test seeds
 * cart rows into the server store, signs in user 1, opens the tab, then checks row texts, the
 * total label and the stored cart rows after taps. The fields pass state between the helpers.
 * showCart sets cart, which text, total and submit read, so it has to run first. openCart sets
 * logFrom, so settings counts only the CartSetting requests sent after the cart opened. Seeding
 * and row layout reuse CheckoutTest's static helpers.
 */
package com.jalnotor.yidastore.shop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.yidastore.LoginActivity;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.MallTestSupport;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.home.bean.NoticeToDeleteShopBean;
import com.jalnotor.yidastore.utils.EventBusUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J9: the cart tab of the main screen against the server's cart table.
 */
public class CartTest extends MallTestSupport {

    private MainActivity main;
    private View cart;
    private int logFrom;

    /** Shows the main screen's cart tab. */
    private void showCart() {
        click(main, R.id.tv_tab_shop);
        // The cart is taken to be the fragment manager's third fragment; get(2) throws if fewer
        // than three fragments exist when the tab is clicked.
        cart = main.getSupportFragmentManager().getFragments().get(2).getView();
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    /** Signs in user 1 with the cart rows (goodsId, skuId, quantity each) and opens the cart tab. */
    private RecyclerView openCart(int... rows) throws Exception {
        main = CheckoutTest.signIn(1);
        // Rows are read as triples, so openCart(1, 101, 2, 2, 201, 1) inserts cart id 1 (goods 1,
        // SKU 101, quantity 2) and cart id 2 (goods 2, SKU 201, quantity 1); a length that is not
        // a multiple of three throws on rows[i + 1] or rows[i + 2].
        for (int i = 0; i < rows.length; i += 3) {
            CheckoutTest.insert("cart", "{id:" + (i / 3 + 1) + ",userId:1,goodsId:" + rows[i] + ",skuId:" + rows[i + 1] + ",quantity:" + rows[i + 2] + "}");
        }
        // Taken after the inserts but before the tab opens, so the cart's own requests fall inside
        // the range settings counts.
        logFrom = server.log().size();
        showCart();
        RecyclerView list = cart.findViewById(R.id.rv_commodity);
        waitFor(() -> list.getAdapter().getItemCount() == rows.length / 3);
        return list;
    }

    private String rowText(RecyclerView list, int i, int id) {
        return ((TextView) CheckoutTest.row(list, i).findViewById(id)).getText().toString();
    }

    private void tap(RecyclerView list, int i, int id) {
        CheckoutTest.row(list, i).findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a cart row's + or - and waits until the row shows the quantity. */
    private void step(RecyclerView list, int i, int id, String quantity) throws Exception {
        tap(list, i, id);
        // This waits on the row's text only; callers check the stored row separately with
        // quantity(cartId).
        waitFor(() -> rowText(list, i, R.id.tv_goods_num).equals(quantity));
    }

    private String total() {
        return text(R.id.tv_price);
    }

    private void submit() throws Exception {
        // Sleeps just past half a second first, the same pause CheckoutTest.choose leaves for
        // ClickUtil before a tap.
        Thread.sleep(510);
        click(cart, R.id.bt_submit);
    }

    private static int quantity(int cartId) {
        JsonObject row = server.store().find("cart", "id", cartId);
        // A deleted row reads as 0 instead of throwing.
        return row == null ? 0 : row.get("quantity").getAsInt();
    }

    @Test
    public void cartListsGoodsChangesQuantityTotalChecksOutAndDeletes() throws Exception {
        RecyclerView list = openCart(1, 101, 2, 2, 201, 1);
        assertEquals("纯棉圆领T恤", rowText(list, 0, R.id.tv_goods_name));
        assertEquals("白色 M", rowText(list, 0, R.id.tv_goods_sku));
        assertEquals("¥129.00", rowText(list, 1, R.id.tv_goods_price));
        // Nothing is checked yet, so the total is 0.00 although two rows are listed.
        assertEquals("0.00元", total());
        RecyclerView guess = cart.findViewById(R.id.rv_recommend);
        waitFor(() -> guess.getAdapter().getItemCount() > 0);
        tap(list, 0, R.id.iv_goods);
        assertEquals("1", nextStarted(main).getStringExtra("shopDetailId"));
        submit();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // Checking row 0 gives 2 × 59.00 = 118.00; after + it is 3 × 59.00 = 177.00, and after -
        // it is back to 118.00.
        tap(list, 0, R.id.cb_select);
        assertEquals("118.00元", total());
        assertEquals("去结算(1)", text(R.id.bt_submit));
        step(list, 0, R.id.tv_add, "3");
        assertEquals(3, quantity(1));
        assertEquals("177.00元", total());
        step(list, 0, R.id.tv_minus, "2");
        assertEquals(2, quantity(1));
        assertEquals("118.00元", total());
        // Select-all adds row 1's 129.00 to reach 247.00; the second click clears every check and
        // the total returns to 0.00.
        click(cart, R.id.cb_type);
        assertEquals("247.00元", total());
        assertEquals("共2种商品", text(R.id.tv_num));
        click(cart, R.id.cb_type);
        assertEquals("0.00元", total());

        // Only row 1 is checked, so checkout passes just its SKU and quantity, [[201,1]], to
        // ShopOrderActivity.
        tap(list, 1, R.id.cb_select);
        submit();
        Intent order = nextStarted(main);
        assertEquals(ShopOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("[[201,1]]", order.getStringExtra("skuAndNum"));

        // In edit mode the submit button deletes the still-checked row 1 (cart id 2) on the
        // server, leaving row 0 and a delete count of zero; a further submit with nothing checked
        // gives the checkout toast.
        click(cart, R.id.tv_edit);
        submit();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.store().find("cart", "id", 2));
        assertEquals("纯棉圆领T恤", rowText(list, 0, R.id.tv_goods_name));
        assertEquals("删除(0)", text(R.id.bt_submit));
        submit();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() throws Exception {
        main = startMain();
        showCart();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("账号未登录，请先登录账号！", ((TextView) prompt.findViewById(R.id.tv_dialog_msg)).getText().toString());
        prompt.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // the tab shows the cart once the login has ended
        CheckoutTest.insert("cart", "{id:1,userId:1,goodsId:1,skuId:101,quantity:2}");
        loginOverMain("13800000000");
        RecyclerView list = cart.findViewById(R.id.rv_commodity);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    private static void setStock(int goodsId, int sku, int stock) {
        // Edits the stored SKU object in place, so later server replies see the new stock; an
        // unknown goodsId throws a NullPointerException.
        for (JsonElement s : server.store().find("goods", "id", goodsId).getAsJsonArray("skus")) {
            if (s.getAsJsonObject().get("id").getAsInt() == sku) {
                s.getAsJsonObject().addProperty("stock", stock);
            }
        }
    }

    /** How many cart settings since the cart opened got the reply code. */
    private long settings(String reply) {
        // The sublist starts at logFrom, so requests from before the cart opened are never
        // counted, and each log line must match as a whole.
        return server.log().subList(logFrom, server.log().size()).stream().filter(l -> l.equals("POST /shop/CartSetting -> " + reply)).count();
    }

    @Test
    public void quantityStaysBetweenOneAndTheServersStock() throws Exception {
        // SKU 103 gets stock 2 before the cart loads: - at quantity 1 leaves it at 1, + reaches 2,
        // and a further + is stopped in the app with 库存不足 and no refused setting.
        setStock(1, 103, 2);
        RecyclerView list = openCart(1, 103, 1, 2, 202, 1);
        tap(list, 0, R.id.tv_minus);
        step(list, 0, R.id.tv_add, "2");
        tap(list, 0, R.id.tv_add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(2, quantity(1));
        assertEquals(0, settings("400"));

        tap(list, 1, R.id.cb_select);
        // Row 1's stock drops to 1 after the cart has loaded, so the app sends the + and the
        // server answers 400; the row falls back to 1 and the total is 1 × 129.00. Across the
        // whole test, the step to 2 is the only setting that got 200.
        setStock(2, 202, 1);
        tap(list, 1, R.id.tv_add);
        waitFor(() -> settings("400") == 1);
        assertEquals("1", rowText(list, 1, R.id.tv_goods_num));
        assertEquals(1, quantity(2));
        assertEquals("129.00元", total());
        assertEquals(1, settings("200"));
        assertEquals(1, settings("400"));
    }

    @Test
    public void totalFollowsSelectionAndDeleteAfterCheckoutReloads() throws Exception {
        RecyclerView list = openCart(1, 101, 2, 2, 201, 1);
        // Select-all, then unchecking row 0, leaves only row 1 (129.00), unchecks select-all and
        // counts one kind of goods.
        click(cart, R.id.cb_type);
        tap(list, 0, R.id.cb_select);
        assertEquals("129.00元", total());
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_type)).isChecked());
        assertEquals("共1种商品", text(R.id.tv_num));
        // A + on unchecked row 0 leaves the total alone; a + on checked row 1 doubles it to 2 ×
        // 129.00 = 258.00.
        step(list, 0, R.id.tv_add, "3");
        assertEquals("129.00元", total());
        step(list, 1, R.id.tv_add, "2");
        assertEquals("258.00元", total());

        // JsonArray.remove(1) drops the second stored row, cart id 2; the posted event makes the
        // cart reload with one unchecked row, and cart id 1 keeps the quantity 3 set above.
        server.store().table("cart").remove(1);
        EventBusUtil.post(new NoticeToDeleteShopBean());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("0.00元", total());
        assertEquals(3, quantity(1));
    }
}
