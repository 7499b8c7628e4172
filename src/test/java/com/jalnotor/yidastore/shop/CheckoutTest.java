/*
 * Robolectric tests for the order confirmation screen, ShopOrderActivity, and the address screens,
 * plus static helpers that CartTest also calls. The helpers write rows straight into the test
 * server's store and sign a user in by pairing a stored token with the same token in the
 * preferences. They open the confirmation for a skuAndNum JSON array of [skuId, quantity] pairs
 * and operate its coupon, points and region dialogs. Tests read the prices the screen shows, then
 * the orders, coupons, points and cart rows the server holds after submit.
 */
package com.jalnotor.yidastore.shop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.MallTestSupport;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.dialog.PointDialog;
import com.jalnotor.yidastore.mine.AddressListActivity;
import com.jalnotor.yidastore.mine.EditAddressActivity;
import com.jalnotor.yidastore.mine.OrderActivity;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J10: confirm an order (coupon, points), submit and pay it; J11: the addresses it goes to.
 */
public class CheckoutTest extends MallTestSupport {

    static void insert(String table, String json) {
        // JsonParser.parseString reads leniently, which lets callers pass unquoted keys and
        // single-quoted strings such as {id:1,userId:1}.
        server.store().table(table).add(JsonParser.parseString(json));
    }

    static String field(String table, int id, String field) {
        // Throws a NullPointerException if no row has the id; getAsString turns numbers into text,
        // so numeric fields are compared as "0" or "400".
        return server.store().find(table, "id", id).get(field).getAsString();
    }

    static String placed(String field) {
        JsonArray orders = server.store().table("orders");
        // The last element is the most recently added order; an empty orders table throws.
        return orders.get(orders.size() - 1).getAsJsonObject().get(field).getAsString();
    }

    /** Signs in as LoginActivity would: a server token in the preferences. */
    static MainActivity signIn(int userId) throws Exception {
        MainActivity main = startMain();
        // The token is "t" plus the user id, so user 1 gets t1 in both the tokens table and the
        // preferences.
        insert("tokens", "{token:'t" + userId + "',userId:" + userId + "}");
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), PreferenceKey.token, "t" + userId);
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the confirmation for skuAndNum and waits for the goods and the addresses. */
    static ShopOrderActivity openOrder(String skuAndNum) throws Exception {
        ShopOrderActivity order = Robolectric.buildActivity(ShopOrderActivity.class,
                new Intent().putExtra("skuAndNum", skuAndNum)).setup().get();
        // rlItem is the add-address row shown in place of rlAddress when the user has no address,
        // so the wait works for a new user and for one with addresses.
        waitFor(() -> !text(order, R.id.tv_all_price).isEmpty()
                && (order.rlAddress.getVisibility() == View.VISIBLE || order.rlItem.getVisibility() == View.VISIBLE));
        return order;
    }

    static View row(RecyclerView list, int i) {
        // Measuring and laying the list out in a 1000 × 2000 box makes it bind its visible rows,
        // so a holder exists for position i; a position outside that box gives null and throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Opens the row's dialog and taps (a view of) option i, after ClickUtil's half second. */
    static void choose(ShopOrderActivity order, int rowId, int listId, int viewId, int i) throws Exception {
        click(order, rowId);
        Thread.sleep(510);
        View option = row(ShadowDialog.getLatestDialog().findViewById(listId), i);
        // A viewId of 0 clicks the whole option row, otherwise the given view inside it; the
        // assert fails if that view has no click listener.
        assertTrue((viewId == 0 ? option : option.findViewById(viewId)).performClick());
        // The coupon list applies a choice only once its OK view is clicked; the points list
        // applies it on the click itself.
        if (listId == R.id.rv_coupon) {
            ShadowDialog.getLatestDialog().findViewById(R.id.rv_ok).performClick();
        }
        shadowOf(getMainLooper()).idle();
    }

    static void pickRegion(int... path) throws Exception {
        // Each number is the index tapped in the next list dialog, so a path of three picks the
        // three region levels shown on tv_region.
        for (int i : path) {
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            shadowOf(getMainLooper()).idle();
        }
    }

    static void submit(ShopOrderActivity order) throws Exception {
        // Waits just past half a second, as choose does, and treats the screen finishing as the
        // end of the submit.
        Thread.sleep(510);
        click(order, R.id.bt_submit);
        waitFor(order::isFinishing);
    }

    @Test
    public void cartCheckoutWithCouponAndPointsPlacesUnpaidOrder() throws Exception {
        signIn(1);
        insert("cart", "{id:1,userId:1,goodsId:1,skuId:101,quantity:2}");
        insert("cart", "{id:2,userId:1,goodsId:8,skuId:801,quantity:1}");
        insert("cart", "{id:3,userId:1,goodsId:10,skuId:1001,quantity:1}");
        insert("userCoupons", "{id:2,userId:1,couponId:1,orderId:0}");
        // Only the first two cart rows are ordered; the third stays, which is why one cart row is
        // left after submit.
        ShopOrderActivity order = openOrder("[[101,2],[801,1]]");
        assertEquals("小明　13800000000", text(order, R.id.tv_name));
        assertEquals(2, order.rvShop.getAdapter().getItemCount());
        // The two lines total 317.00; coupon 1 takes 10.00 off to 307.00, and the third points
        // option takes a further 5.00 to 302.00.
        assertEquals("317.00", text(order, R.id.tv_all_price));
        assertEquals("1张可用", order.rlCoupon.rightText.getText().toString());
        choose(order, R.id.rl_coupon, R.id.rv_coupon, 0, 0);
        assertEquals("307.00", text(order, R.id.tv_all_price));
        choose(order, R.id.rl_integral, R.id.rv_point, R.id.cb_item_point, 2);
        assertEquals("302.00", text(order, R.id.tv_all_price));

        submit(order);
        // The order stays unpaid with 302.00 due, the coupon row is tied to the order, all of user
        // 1's points are spent, and the failed payment lands on the order list.
        assertEquals("unpaid", placed("status"));
        assertEquals("302.00", placed("payment"));
        assertEquals(placed("id"), field("userCoupons", 2, "orderId"));
        assertEquals("0", field("users", 1, "points"));
        assertEquals(1, server.store().table("cart").size());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderActivity.class.getName(), nextStarted(order).getComponent().getClassName());
    }

    @Test
    public void newUserAddsAddressThenPicksAnotherAndDeletesTheFirst() throws Exception {
        insert("users", "{id:2,phone:'13900000001',points:0}");
        signIn(2);
        ShopOrderActivity order = openOrder("[[101,1]]");
        // User 2 has no address, so the address row is hidden and submit is refused until one is
        // added.
        assertEquals(View.GONE, order.rlAddress.getVisibility());
        Thread.sleep(510);
        click(order, R.id.bt_submit);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        click(order, R.id.rl_item);
        Intent addRequest = nextStarted(order);
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, addRequest).setup().get();
        type(edit, R.id.et_name, "小红");
        type(edit, R.id.et_phone, "13900000001");
        type(edit, R.id.et_detail, "文二路 1 号");
        click(edit, R.id.tv_region);
        pickRegion(0, 0, 1);
        assertEquals("浙江省 杭州市 上城区", text(edit, R.id.tv_region));
        click(edit, R.id.bt_save);
        waitFor(edit::isFinishing);
        // The edit screen's result is handed back by hand; name and phone are joined by a
        // full-width space, and the region parts are run together before a full-width space and
        // the detail.
        shadowOf(order).receiveResult(addRequest, Activity.RESULT_OK, null);
        waitFor(() -> order.rlAddress.getVisibility() == View.VISIBLE);
        assertEquals("小红　13900000001", text(order, R.id.tv_name));
        assertEquals("浙江省杭州市上城区　文二路 1 号", text(order, R.id.tv_address));

        // A second address goes straight into the store so the picker lists two; deleting row 0
        // removes the address saved above (id 2), and tapping the remaining row returns it as the
        // picker's result.
        insert("addresses", "{id:9,userId:2,name:'小刚',phone:'13900000002',province:'江苏省',city:'南京市',"
                + "district:'玄武区',detail:'中山路 2 号',isDefault:0}");
        click(order, R.id.rl_address);
        Intent pickRequest = nextStarted(order);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pickRequest).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_address);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(row(rows, 0).findViewById(R.id.tv_address_delete).performClick());
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertNull(server.store().find("addresses", "id", 2));
        assertTrue(row(rows, 0).performClick());
        shadowOf(order).receiveResult(pickRequest, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("小刚　13900000002", text(order, R.id.tv_name));
    }

    @Test
    public void couponRulesFreightPointSwitchAndWechatPayment() throws Exception {
        signIn(1);
        insert("userCoupons", "{id:2,userId:1,couponId:1,orderId:0}");
        insert("userCoupons", "{id:3,userId:1,couponId:3,orderId:0}");
        ShopOrderActivity small = openOrder("[[1201,1]]");
        // Goods 1201 alone costs 47.90 and neither coupon applies; the second points option takes
        // 2.00 off.
        assertEquals("47.90", text(small, R.id.tv_all_price));
        assertEquals("无可用优惠券", small.rlCoupon.rightText.getText().toString());
        choose(small, R.id.rl_integral, R.id.rv_point, R.id.cb_item_point, 1);
        assertEquals("45.90", text(small, R.id.tv_all_price));
        // Turning the points switch off and on, each after the half-second pause, drops the chosen
        // deduction, so the total returns to 47.90 and the row shows the balance.
        Thread.sleep(510);
        small.rlIntegral.switchBtn.performClick();
        Thread.sleep(510);
        small.rlIntegral.switchBtn.performClick();
        assertEquals("47.90", text(small, R.id.tv_all_price));
        assertEquals("共500积分", small.rlIntegral.conterText.getText().toString());

        // Both coupons apply here; choosing the second (coupon 3) and the first points option
        // brings the order to 237.00.
        ShopOrderActivity big = openOrder("[[101,1],[801,1]]");
        assertEquals("2张可用", big.rlCoupon.rightText.getText().toString());
        choose(big, R.id.rl_coupon, R.id.rv_coupon, 0, 1);
        choose(big, R.id.rl_integral, R.id.rv_point, R.id.cb_item_point, 0);
        assertEquals("237.00", text(big, R.id.tv_all_price));
        // With WeChat chosen, the submit starts no activity but pays through OrderPay, spends 100
        // of the 500 points and leaves coupon row 2 unused.
        click(big, R.id.rl_pay);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_wechat).performClick());
        submit(big);
        assertNull(nextStarted(big));
        assertEquals("237.00", placed("payment"));
        assertEquals("3", placed("couponId"));
        assertEquals("400", field("users", 1, "points"));
        assertEquals("0", field("userCoupons", 2, "orderId"));
        assertTrue(server.log().contains("POST /shop/OrderPay -> 200"));
    }

    @Test
    public void pointsRowWaitsForTheOrderPreview() throws Exception {
        signIn(1);
        // goods no longer sold: the preview fails while the addresses arrive
        ShopOrderActivity order = Robolectric.buildActivity(ShopOrderActivity.class,
                new Intent().putExtra("skuAndNum", "[[999,1]]")).setup().get();
        waitFor(() -> server.log().contains("POST /shop/ConfirmOrder -> 400") && order.rlAddress.getVisibility() == View.VISIBLE);
        // Neither the row nor its switch opens PointDialog while no preview has arrived, and the
        // total stays empty.
        click(order, R.id.rl_integral);
        Thread.sleep(510);
        order.rlIntegral.switchBtn.performClick();
        Thread.sleep(510);
        order.rlIntegral.switchBtn.performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PointDialog);
        assertEquals("", text(order, R.id.tv_all_price));
    }

    @Test
    public void editAndNewDefaultAddressFromTheMineList() throws Exception {
        signIn(1);
        // Opened without a request intent, so tapping a row does not finish the list as the picker
        // started from the order screen does.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_address);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(row(rows, 0).performClick());
        assertFalse(list.isFinishing());
        assertTrue(row(rows, 0).findViewById(R.id.tv_address_edit).performClick());
        Intent editRequest = nextStarted(list);
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, editRequest).setup().get();
        // The edit screen loads the stored address, with spaces between the region parts; saving
        // writes the new detail to address 1.
        assertEquals("浙江省 杭州市 西湖区", text(edit, R.id.tv_region));
        type(edit, R.id.et_detail, "文三路 200 号");
        click(edit, R.id.bt_save);
        waitFor(edit::isFinishing);
        assertEquals("文三路 200 号", field("addresses", 1, "detail"));

        click(list, R.id.bt_add);
        Intent addRequest = nextStarted(list);
        EditAddressActivity add = Robolectric.buildActivity(EditAddressActivity.class, addRequest).setup().get();
        type(add, R.id.et_name, "小刚");
        type(add, R.id.et_phone, "13900000002");
        click(add, R.id.bt_save);
        assertEquals("请填写完整的地址信息", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_region);
        pickRegion(1, 0, 1);
        type(add, R.id.et_detail, "中山路 2 号");
        // Marking the new address default clears isDefault on address 1; the list then shows the
        // badge only on the new second row, and a new confirmation preselects it.
        add.findViewById(R.id.cb_default).performClick();
        click(add, R.id.bt_save);
        waitFor(add::isFinishing);
        assertEquals("0", field("addresses", 1, "isDefault"));
        shadowOf(list).receiveResult(addRequest, Activity.RESULT_OK, null);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_address_default).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.tv_address_default).getVisibility());

        ShopOrderActivity order = openOrder("[[101,1]]");
        assertEquals("小刚　13900000002", text(order, R.id.tv_name));
        assertEquals("江苏省南京市鼓楼区　中山路 2 号", text(order, R.id.tv_address));
    }
}
