/*
 * Robolectric tests for the goods details screen, ShopDetailsActivity: its loaded text and banner,
 * the shopping dialog that picks a SKU and quantity for the cart or for an immediate order, the
 * comment list and its picture viewer, the customer-service button and the coupon sheet. Helpers
 * open the screen with a shopDetailId extra, read views by id, and pick SKU cells by their
 * position in the dialog's grid. They also read or edit the store's cart rows and goods stock
 * inside synchronized blocks on the store object, so they hold the same lock as any other code
 * locking it.
 */
package com.jalnotor.yidastore.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.yidastore.LoginActivity;
import com.jalnotor.yidastore.MallTestSupport;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.dialog.PromotionDialog;
import com.jalnotor.yidastore.lll.ui.activity.PicActivity;
import com.jalnotor.yidastore.widget.MyJzvdStd;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J8: goods details, SKU and quantity into the cart, comments, customer service; J22's picture viewer.
 */
public class ShopDetailsActivityTest extends MallTestSupport {

    static ShopDetailsActivity openDetails(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("shopDetailId", id);
        ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
        // A non-empty tv_context is taken as the goods having loaded.
        waitFor(() -> text(details, R.id.tv_context).length() > 0);
        return details;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // The Activity overload searches the window's decor view, the same kind of root the dialog
        // lookups use.
        return text(activity.getWindow().getDecorView(), id);
    }

    static Dialog shoppingDialog(ShopDetailsActivity details, int button) {
        click(details, button);
        // Relies on the click showing its dialog before returning; a click that shows none returns
        // whichever dialog was latest.
        return ShadowDialog.getLatestDialog();
    }

    static View sku(Dialog dialog, int index) {
        // Cells are the grid's children in order, so index 0 is the first SKU; an index past the
        // end gives null.
        return ((ViewGroup) dialog.findViewById(R.id.gl_shopping_sku)).getChildAt(index);
    }

    static void tap(Dialog dialog, int id) {
        assertTrue(dialog.findViewById(id).performClick());
    }

    /** Quantity of the SKU in the cart (user 1 is the only buyer here). */
    static int inCart(int skuId) {
        synchronized (server.store()) {
            // The first matching row is used, and a missing row counts as 0.
            JsonObject row = server.store().find("cart", "skuId", skuId);
            return row == null ? 0 : row.get("quantity").getAsInt();
        }
    }

    static void setStock(int goodsId, int skuId, int stock) {
        synchronized (server.store()) {
            // Rewrites the stock on the stored SKU object, so later server replies use the new
            // value; an unknown goods id throws.
            for (JsonElement e : server.store().find("goods", "id", goodsId).getAsJsonArray("skus")) {
                if (e.getAsJsonObject().get("id").getAsInt() == skuId) {
                    e.getAsJsonObject().addProperty("stock", stock);
                }
            }
        }
    }

    @Test
    public void detailsAddToCartCommentsAndService() throws Exception {
        startMain();
        ShopDetailsActivity details = openDetails("1");
        assertEquals("纯棉圆领T恤", text(details, R.id.tv_context));
        assertEquals("¥59.00", text(details, R.id.tv_price));
        assertEquals("积分抵10%", text(details, R.id.bt_integral));
        assertEquals("预计领券后减10.00元", text(details, R.id.tv_discounts));
        // The banner's first child is the ViewPager; its four pages start with the video player.
        ViewPager pages = (ViewPager) ((ViewGroup) details.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pages.getAdapter().getCount());
        assertTrue(pages.getChildAt(0) instanceof MyJzvdStd);
        // The comment count arrives after the goods text, hence the separate wait.
        waitFor(() -> text(details, R.id.tv_evaluate).equals("宝贝评价(4)"));
        assertEquals("有图(2)", text(details, R.id.rb_pic));

        // logged out: asked to log in first
        click(details, R.id.bt_add);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("账号未登录，请先登录账号！", text(prompt.getWindow().getDecorView(), R.id.tv_dialog_msg));
        tap(prompt, R.id.tv_dialog_ok);
        assertEquals(LoginActivity.class.getName(), nextStarted(details).getComponent().getClassName());

        login("13800000000");
        Dialog dialog = shoppingDialog(details, R.id.bt_add);
        // Cell 1 is the SKU that ends up as 102 in the cart; two + taps take the quantity from 1
        // to 3, which the badge and the cart row both show.
        assertTrue(sku(dialog, 1).performClick());
        assertEquals("已选：白色 L", text(dialog.getWindow().getDecorView(), R.id.tv_shopping_chosen));
        tap(dialog, R.id.tv_shopping_plus);
        tap(dialog, R.id.tv_shopping_plus);
        tap(dialog, R.id.bt_shopping_ok);
        waitFor(() -> text(details, R.id.tv_num).equals("3"));
        assertEquals(3, inCart(102));
        // Buy now sends the chosen SKU and quantity, [[103,2]], straight to ShopOrderActivity
        // instead of the cart, and the order screen prices it at 2 × 59.00 = 118.00.
        dialog = shoppingDialog(details, R.id.bt_submit);
        assertTrue(sku(dialog, 2).performClick());
        tap(dialog, R.id.tv_shopping_plus);
        tap(dialog, R.id.bt_shopping_ok);
        Intent buy = nextStarted(details);
        assertEquals("[[103,2]]", buy.getStringExtra("skuAndNum"));
        ShopOrderActivity order = Robolectric.buildActivity(ShopOrderActivity.class, buy).setup().get();
        waitFor(() -> text(order, R.id.tv_all_price).equals("118.00"));

        click(details, R.id.rll_comment);
        Intent all = nextStarted(details);
        assertEquals(ShopEvaluateActivity.class.getName(), all.getComponent().getClassName());
        ShopEvaluateActivity evaluate = Robolectric.buildActivity(ShopEvaluateActivity.class, all).setup().get();
        RecyclerView list = evaluate.findViewById(R.id.rv_evaluate);
        // The full list shows all four comments the page counted.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("老王", text(list.getChildAt(0), R.id.tv_item_name));

        // the first tap asks for the storage permission, a tap after granting opens the chat
        click(details, R.id.iv_service);
        // The permission request appears as the next started intent, carrying the platform's
        // REQUEST_PERMISSIONS action rather than a component.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(details).getAction());
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(details, R.id.iv_service);
        assertEquals(MQConversationActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void commentPictureOpensViewer() throws Exception {
        startMain();
        ShopDetailsActivity details = openDetails("1");
        waitFor(() -> text(details, R.id.tv_evaluate).equals("宝贝评价(4)"));
        click(details, R.id.rll_comment);
        ShopEvaluateActivity evaluate = Robolectric.buildActivity(ShopEvaluateActivity.class, nextStarted(details)).setup().get();
        RecyclerView list = evaluate.findViewById(R.id.rv_evaluate);
        // the third comment's second picture
        ViewGroup pictures = list.getChildAt(2).findViewById(R.id.mulitiImageView);
        // The picture grid's first child holds the row's images in order, so child 1 is the second
        // picture; the viewer gets an absolute URL built on the test server's address.
        assertTrue(((ViewGroup) pictures.getChildAt(0)).getChildAt(1).performClick());
        Intent intent = nextStarted(evaluate);
        assertEquals(PicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.url() + "/img/goods1_1.png", intent.getStringExtra("url"));
        PicActivity pic = Robolectric.buildActivity(PicActivity.class, intent).setup().get();
        click(pic, R.id.pic_iv);
        assertTrue(pic.isFinishing());
    }

    @Test
    public void recycledCommentRowsShowOnlyTheirOwnReview() throws Exception {
        // 老王's comment gets a follow-up without pictures
        JsonObject wang = server.store().find("comments", "id", 5);
        // Comment 5 gets an appended review with an empty appendImages array, so rebinding a row
        // that had appended pictures to it must clear them.
        wang.addProperty("appendContent", "又买了一件。");
        wang.addProperty("appendCreated", "2026-12-12");
        wang.add("appendImages", new JsonArray());
        startMain();
        ShopDetailsActivity details = openDetails("1");
        waitFor(() -> text(details, R.id.tv_evaluate).equals("宝贝评价(4)"));
        click(details, R.id.rll_comment);
        ShopEvaluateActivity evaluate = Robolectric.buildActivity(ShopEvaluateActivity.class, nextStarted(details)).setup().get();
        // The same checks run on the details page's preview list and on the full comment list.
        for (RecyclerView list : new RecyclerView[]{details.findViewById(R.id.rv_evaluate), evaluate.findViewById(R.id.rv_evaluate)}) {
            // 阿杰's row (pictures, a follow-up with a picture) bound again to 老王's, then to 晓雨's
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
            // bindViewHolder reuses position 2's row for positions 0 and 1, as recycling would, so
            // stale appended pictures, a visible follow-up block or main pictures would show here.
            list.getAdapter().bindViewHolder(row, 0);
            assertEquals(0, ((ViewGroup) row.itemView.findViewById(R.id.mulitiImageView_append)).getChildCount());
            list.getAdapter().bindViewHolder(row, 1);
            assertEquals(View.GONE, row.itemView.findViewById(R.id.rl_item_append).getVisibility());
            assertEquals(0, ((ViewGroup) row.itemView.findViewById(R.id.mulitiImageView)).getChildCount());
        }
    }

    @Test
    public void skuChoiceAndQuantityStayWithinStock() throws Exception {
        // Before the page loads, SKU 302 is set sold out and 303 is set to two left.
        setStock(3, 302, 0);
        setStock(3, 303, 2);
        startMain();
        login("13800000000");
        ShopDetailsActivity details = openDetails("3");
        Dialog dialog = shoppingDialog(details, R.id.bt_add);
        View root = dialog.getWindow().getDecorView();
        // Without a chosen SKU, + only toasts and OK leaves the dialog showing.
        tap(dialog, R.id.tv_shopping_plus);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        tap(dialog, R.id.bt_shopping_ok);
        assertTrue(dialog.isShowing());

        assertEquals("红色 M（无货）", ((TextView) sku(dialog, 1)).getText().toString());
        // A sold-out cell is labelled as such, and tapping it leaves the choice unset.
        assertTrue(sku(dialog, 1).performClick());
        assertEquals("该规格暂时无货", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择规格", text(root, R.id.tv_shopping_chosen));

        assertTrue(sku(dialog, 0).performClick());
        tap(dialog, R.id.tv_shopping_plus);
        tap(dialog, R.id.tv_shopping_plus);
        assertEquals("3", text(root, R.id.tv_shopping_quantity));
        // a SKU with less stock cuts the quantity down to it and shows its own price
        assertTrue(sku(dialog, 2).performClick());
        assertEquals("2", text(root, R.id.tv_shopping_quantity));
        assertEquals("¥169.00", text(root, R.id.tv_shopping_price));
        tap(dialog, R.id.tv_shopping_plus);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(root, R.id.tv_shopping_quantity));
        tap(dialog, R.id.tv_shopping_minus);
        tap(dialog, R.id.tv_shopping_minus);
        assertEquals("1", text(root, R.id.tv_shopping_quantity));
        tap(dialog, R.id.bt_shopping_ok);
        waitFor(() -> text(details, R.id.tv_num).equals("1"));
        assertEquals(1, inCart(303));
    }

    @Test
    public void sameSkuMergesInCartAndServerKeepsStock() throws Exception {
        startMain();
        login("13800000000");
        ShopDetailsActivity details = openDetails("1");
        // Each round adds 2 (the starting 1 plus one tap) of SKU 101, so the badge reads 2 then 4
        // and the server merges them into one cart row of 4.
        for (int round = 0; round < 2; round++) {
            Dialog dialog = shoppingDialog(details, R.id.bt_add);
            assertTrue(sku(dialog, 0).performClick());
            tap(dialog, R.id.tv_shopping_plus);
            tap(dialog, R.id.bt_shopping_ok);
            String count = round == 0 ? "2" : "4";
            waitFor(() -> text(details, R.id.tv_num).equals(count));
        }
        assertEquals(4, inCart(101));
        synchronized (server.store()) {
            assertEquals(1, server.store().table("cart").size());
        }
        // the stock fell below the cart's 4 + 2 after the page loaded: the server refuses
        setStock(1, 101, 5);
        Dialog dialog = shoppingDialog(details, R.id.bt_add);
        assertTrue(sku(dialog, 0).performClick());
        tap(dialog, R.id.tv_shopping_plus);
        tap(dialog, R.id.bt_shopping_ok);
        // Only the last log line is read, so the wait ends once CartAdd has been refused; the cart
        // row and the badge must still read 4.
        waitFor(() -> server.log().get(server.log().size() - 1).equals("POST /shop/CartAdd -> 400"));
        assertEquals(4, inCart(101));
        assertEquals("4", text(details, R.id.tv_num));
    }

    /** Taps 领券 and waits for the coupon sheet it opens. */
    static Dialog coupons(ShopDetailsActivity details) throws Exception {
        // Keeping the dialog shown before the tap makes the wait skip an older PromotionDialog,
        // such as a sheet opened on another page.
        Dialog before = ShadowDialog.getLatestDialog();
        click(details, R.id.tv_discounts);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof PromotionDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void couponTakenOnceThenShownReceived() throws Exception {
        startMain();
        // two pages opened before the login, the first with its coupons shown
        Dialog sheet = coupons(openDetails("8"));
        ShopDetailsActivity details = openDetails("8");
        login("13800000000");
        Dialog dialog = coupons(details);
        RecyclerView rows = dialog.findViewById(R.id.rv_sheet);
        // Row 2 shows as already taken, with its iv_over mark visible.
        assertEquals("商品劵", text(rows.getChildAt(2), R.id.tv_hint)); // taken by the seed user
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.iv_over).getVisibility());
        dialog.dismiss();
        View take = ((RecyclerView) sheet.findViewById(R.id.rv_sheet)).getChildAt(0).findViewById(R.id.bt_used);
        // Taking from the sheet opened before the login still succeeds, and the store's coupon 1
        // row now belongs to user 1.
        assertTrue(take.performClick());
        waitFor(() -> "领取成功!".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            assertEquals(1, server.store().find("userCoupons", "couponId", 1).get("userId").getAsInt());
        }
        // Waits past the tap pause before tapping again; the second take is refused with a toast.
        Thread.sleep(600);
        assertTrue(take.performClick());
        waitFor(() -> "此优惠券不可领取".equals(ShadowToast.getTextOfLatestToast()));

        sheet.dismiss();
        // A freshly opened sheet hides the take button on the received coupon and keeps it on the
        // next one.
        rows = coupons(details).findViewById(R.id.rv_sheet);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.bt_used).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.bt_used).getVisibility());
    }
}
