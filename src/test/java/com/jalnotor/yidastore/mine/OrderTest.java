/*
 * Robolectric tests drive the order list, an order's details page and the review page against the
 * stub server, and check both what the screens show and what the server's store holds afterwards.
 * Each test seeds or edits the store through server.store(), opens OrderActivity on a tab with
 * open, and selects a ViewPager page with page. It then acts through tap, confirmDialog,
 * pickPictures, pullUp and drag, each of which runs the main looper so the app's replies are
 * handled before the next assertion. Screens started from a row are caught with nextStarted and
 * built from that intent.
 */
package com.jalnotor.yidastore.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.yidastore.MallTestSupport;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.widget.CommonItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.bean.EventNoticeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J12-J14: the order tabs and their actions, an order's details, a review with pictures.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class OrderTest extends MallTestSupport {

    /** The orders on tab "type" as the mine tab opens them, for the logged-in seed user. */
    private static OrderActivity open(int type) throws Exception {
        // Login runs before the activity is built, so the orders it loads belong to that user.
        startMain();
        login("13800000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    private static RecyclerView page(OrderActivity activity, int tab) throws Exception {
        ((ViewPager) activity.findViewById(R.id.v_pager)).setCurrentItem(tab);
        // FragmentPagerAdapter tags each page's fragment as "android:switcher:<pager
        // id>:<position>", so this finds the fragment for the page just selected without reaching
        // into the adapter.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.v_pager + ":" + tab);
        RecyclerView rv = f.getView().findViewById(R.id.rv_view);
        View empty = f.getView().findViewById(R.id.rl_null);
        // The && binds tighter than the ||, so the wait ends once the list has rows or the empty
        // view shows, and a tab with no orders does not hang the test.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 || empty.isShown());
        return rv;
    }

    private static List<String> rows(RecyclerView rv) {
        // The looper runs a little first so the last reply is laid out; only laid-out children are
        // read, so rows scrolled off screen are missing and a hidden list yields an empty list.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; rv.isShown() && i < rv.getChildCount(); i++) {
            CommonItem head = rv.getChildAt(i).findViewById(R.id.item_order);
            // substring(4) drops the four-character label before the order id; a title of that
            // label plus "3" with a right text of 待收货 gives "3:待收货".
            rows.add(head.titleTv.getText().toString().substring(4) + ":" + head.rightText.getText());
        }
        return rows;
    }

    /** Taps a row (button 0) or its button; the app drops taps within half a second. */
    private static void tap(RecyclerView rv, int row, int button) throws InterruptedException {
        // The real sleep waits out the repeat-tap guard, and the extra 10 ms keeps the gap safely
        // above half a second.
        Thread.sleep(510);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be on screen.
        View view = rv.findViewHolderForAdapterPosition(row).itemView;
        // performClick returns false when no click listener is set, so the assertion also proves
        // the row or button reacts.
        assertTrue((button == 0 ? view : view.findViewById(button)).performClick());
        shadowOf(getMainLooper()).idle();
    }

    private static void confirmDialog() {
        // This acts on whichever dialog opened last, so it must follow directly after the tap that
        // opened the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String status(int orderId) {
        // The status comes straight from the server's store, not from the screen, so it shows what
        // the app's request actually changed.
        return server.store().find("orders", "id", orderId).get("status").getAsString();
    }

    private static void addOrder(int id, int userId, String status, String created) {
        // Order 2 serves as a template; deepCopy keeps it unchanged, and the clone keeps every
        // other field of order 2, such as its items.
        JsonObject order = server.store().find("orders", "id", 2).deepCopy();
        order.addProperty("id", id);
        order.addProperty("userId", userId);
        order.addProperty("status", status);
        order.addProperty("created", created);
        server.store().table("orders").add(order);
    }

    @Test
    public void toPayTabPaysUnpaidAndCancelsToReceiveConfirms() throws Exception {
        OrderActivity activity = open(1);
        RecyclerView rv = page(activity, 1);
        assertEquals(List.of("1:待付款"), rows(rv));
        tap(rv, 0, R.id.bt_pay);
        // Choosing Alipay is expected to fail in the test environment; the toast and the unchanged
        // "unpaid" status check that a failed payment leaves the order alone.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_alipay).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", status(1));
        tap(rv, 0, R.id.bt_del);
        confirmDialog();
        // The wait covers both the server status and the list reloading to empty, since the
        // request and the refresh finish at different times.
        waitFor(() -> "cancelled".equals(status(1)) && rows(rv).isEmpty());
        assertEquals("取消成功!", ShadowToast.getTextOfLatestToast());

        RecyclerView take = page(activity, 3);
        assertEquals(List.of("3:待收货"), rows(take));
        tap(take, 0, R.id.bt_see);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_express_company) != null);
        assertEquals("快递公司：顺丰速运", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_express_company)).getText());
        // The logistics dialog is closed so that the confirmation opened by the next tap becomes
        // the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();
        tap(take, 0, R.id.bt_pay);
        confirmDialog();
        waitFor(() -> "received".equals(status(3)) && rows(take).isEmpty());
        // The received order now appears on tab 4 next to order 4, which showed there from the
        // start.
        assertEquals(List.of("4:交易成功", "3:交易成功"), rows(page(activity, 4)));
    }

    @Test
    public void detailsShowTheOrderAndConfirmReceipt() throws Exception {
        OrderActivity activity = open(3);
        tap(page(activity, 3), 0, 0);
        // The details page is built from the intent the row tap started, so it gets whatever
        // extras the list puts there.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, nextStarted(activity)).setup().get();
        waitFor(() -> text(details, R.id.tv_state).length() > 0);
        assertEquals("待收货", text(details, R.id.tv_state));
        assertEquals("订单号：3", text(details, R.id.tv_order_id));
        assertEquals("地址：浙江省,杭州市,西湖区,文三路 100 号", text(details, R.id.tv_address));
        assertEquals("¥88.00", ((CommonItem) details.findViewById(R.id.rl_pay)).rightText.getText());
        click(details, R.id.bt_pay);
        confirmDialog();
        // Confirming receipt finishes the details page, so waiting on isFinishing waits for the
        // request to succeed.
        waitFor(details::isFinishing);
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("received", status(3));
    }

    @Test
    public void reviewNeedsTextThenIsStoredWithPictures() throws Exception {
        // a second item, reviewed with its text alone
        server.store().find("orders", "id", 4).getAsJsonArray("items").add(server.store().find("orders", "id", 2).getAsJsonArray("items").get(0).deepCopy());
        OrderActivity activity = open(4);
        tap(page(activity, 4), 0, R.id.bt_pay);
        OrderEvaluateActivity review = Robolectric.buildActivity(OrderEvaluateActivity.class, nextStarted(activity)).setup().get();
        click(review, R.id.submit_btn);
        // The refusal is found in the "okhttp" log tag rather than as a toast, and no comment is
        // stored for order 4.
        waitFor(() -> ShadowLog.getLogsForTag("okhttp").stream().anyMatch(l -> l.msg.contains("请输入评价内容")));
        assertNull(server.store().find("comments", "orderId", 4));

        View row = ((RecyclerView) review.findViewById(R.id.rv_list)).getChildAt(0);
        ((RatingBar) row.findViewById(R.id.rb_evaluate_star)).setRating(4);
        ((EditText) row.findViewById(R.id.et_evaluate_content)).setText("很甜，很新鲜");
        RecyclerView pics = row.findViewById(R.id.aftersaletk_recycler);
        // The grid's first child is the cell that opens the picker, since the grid holds no
        // picture yet.
        pics.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent gallery = shadowOf(review).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"goods12_1.png", "goods12_2.png"}) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(new File("stubs/server/img", name).getAbsolutePath());
            picked.add(media);
        }
        // PictureSelector.putIntentResult packs the picked media as the picker would, and
        // receiveResult hands it back to the review page as that picker's result.
        shadowOf(review).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Three cells means the two pictures plus the cell that adds more.
        waitFor(() -> pics.getAdapter().getItemCount() == 3);
        View second = ((RecyclerView) review.findViewById(R.id.rv_list)).getChildAt(1);
        ((EditText) second.findViewById(R.id.et_evaluate_content)).setText("音质好");
        click(review, R.id.submit_btn);
        waitFor(review::isFinishing);
        // skuId 1201 is the first row's item; the second row's comment is found by its own skuId
        // in the next test.
        JsonObject comment = server.store().find("comments", "skuId", 1201);
        assertEquals(4, comment.get("star").getAsInt());
        assertEquals("很甜，很新鲜", comment.get("content").getAsString());
        assertEquals(2, comment.getAsJsonArray("images").size());
        // The stored image is a server upload URL and not the local file path that was picked.
        assertTrue(comment.getAsJsonArray("images").get(1).getAsString().startsWith(server.url() + "/upload/"));
        assertEquals("done", status(4));
        Intent goods = new Intent(review, ShopDetailsActivity.class).putExtra("shopDetailId", "12");
        ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class, goods).setup().get();
        // Goods 12's page must count the new review, which shows that the comment reached the
        // goods and not only the order.
        waitFor(() -> text(details, R.id.tv_evaluate).equals("宝贝评价(1)"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("很甜，很新鲜", text(details, R.id.tv_item_content));
    }

    @Test
    public void reviewPicturesStayWithTheirItem() throws Exception {
        server.store().find("orders", "id", 4).getAsJsonArray("items").add(server.store().find("orders", "id", 2).getAsJsonArray("items").get(0).deepCopy());
        OrderActivity activity = open(4);
        tap(page(activity, 4), 0, R.id.bt_pay);
        OrderEvaluateActivity review = Robolectric.buildActivity(OrderEvaluateActivity.class, nextStarted(activity)).setup().get();
        RecyclerView first = pickPictures(review, 0, "goods12_1.png", "goods12_2.png");
        // the second item's grid shows its own picture alone; the first item's grid deletes its own
        RecyclerView second = pickPictures(review, 1, "goods8_1.png");
        // Two cells are one picture plus the add cell, so none of the first row's two pictures
        // leaked into this grid.
        assertEquals(2, second.getAdapter().getItemCount());
        // Position 1 is the first grid's second picture; deleting it leaves one picture there.
        first.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic_del).performClick();
        for (int i = 0; i < 2; i++) {
            View row = ((RecyclerView) review.findViewById(R.id.rv_list)).getChildAt(i);
            ((EditText) row.findViewById(R.id.et_evaluate_content)).setText("好");
        }
        click(review, R.id.submit_btn);
        waitFor(review::isFinishing);
        // Each item's comment keeps just its own row's picture: the first row after the delete,
        // the second from its single pick.
        assertEquals(1, server.store().find("comments", "skuId", 1201).getAsJsonArray("images").size());
        assertEquals(1, server.store().find("comments", "skuId", 801).getAsJsonArray("images").size());
    }

    @Test
    @Config(qualifiers = "w360dp-h600dp")
    public void reviewPicturesGoToTheTappedRowWhenScrolled() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Two copies of order 2's item give order 4 three rows, which do not all fit the
            // shorter 600 dp screen.
            server.store().find("orders", "id", 4).getAsJsonArray("items").add(server.store().find("orders", "id", 2).getAsJsonArray("items").get(0).deepCopy());
        }
        OrderActivity activity = open(4);
        tap(page(activity, 4), 0, R.id.bt_pay);
        OrderEvaluateActivity review = Robolectric.buildActivity(OrderEvaluateActivity.class, nextStarted(activity)).setup().get();
        // the last row, with the first scrolled off
        RecyclerView rows = review.findViewById(R.id.rv_list);
        // Scrolling to the third row moves the first one off screen, so its recycled holder could
        // be bound to another position.
        rows.scrollToPosition(2);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // The picture lands in the grid of adapter position 2, the tapped row, giving one picture
        // plus the add cell.
        assertEquals(2, pickPictures(review, 2, "goods8_1.png").getAdapter().getItemCount());
    }

    /** Picks the files of stubs/server/img for a review row (the picker opens once in 800 ms) and lets their uploads answer; returns the row's grid. */
    private RecyclerView pickPictures(OrderEvaluateActivity review, int row, String... names) throws Exception {
        // The picker guard is 800 ms and the sleep is real time; the extra 10 ms keeps it above
        // the guard.
        Thread.sleep(810);
        // The row is looked up by adapter position rather than child index, so it is still correct
        // after scrolling.
        RecyclerView pics = ((RecyclerView) review.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.aftersaletk_recycler);
        // The last child is the add cell, which stays after any pictures already in the grid.
        pics.getChildAt(pics.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent gallery = shadowOf(review).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            LocalMedia media = new LocalMedia();
            // Only the compress path is set on each LocalMedia, and it points at the stub server's
            // image files.
            media.setCompressPath(new File("stubs/server/img", name).getAbsolutePath());
            picked.add(media);
        }
        shadowOf(review).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        drainRequests();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return pics;
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    @Test
    public void eachTabListsTheUsersOrdersOfItsStates() throws Exception {
        addOrder(5, 1, "cancelled", "2026-12-05 10:00:00");
        addOrder(7, 2, "unpaid", "2026-12-07 10:00:00");
        OrderActivity activity = open(0);
        RecyclerView all = page(activity, 0);
        // Order 7 belongs to user 2 and is left out; the cancelled order 5 heads the list, and the
        // done orders 22 and 21 follow order 1.
        assertEquals(List.of("5:交易取消", "4:交易成功", "3:待收货", "2:待发货", "1:待付款", "22:已完成", "21:已完成"), rows(all));
        // Row 3 is order 2, whose after-sale button must pass "2" as the id extra.
        tap(all, 3, R.id.bt_after);
        assertEquals("2", nextStarted(activity).getStringExtra("id"));
        // a row bound again to another order, as after scrolling, offers that order's actions
        RecyclerView.ViewHolder row = all.findViewHolderForAdapterPosition(2);
        // Binding the holder of row 2 to position 4, which is unpaid order 1, must switch its
        // button text to that order's action rather than keep order 3's.
        all.getAdapter().bindViewHolder(row, 4);
        assertEquals("确认付款", ((TextView) row.itemView.findViewById(R.id.bt_pay)).getText());
        all.getAdapter().bindViewHolder(row, 1);
        assertEquals("删除订单", ((TextView) row.itemView.findViewById(R.id.bt_del)).getText());
        assertEquals(List.of("1:待付款"), rows(page(activity, 1)));
        assertEquals(List.of("2:待发货"), rows(page(activity, 2)));
    }

    @Test
    public void cancelFreesCouponAndPointsDeleteDropsTheOrder() throws Exception {
        JsonObject order = server.store().find("orders", "id", 1);
        order.addProperty("couponId", 1);
        order.addProperty("points", 100);
        server.store().find("userCoupons", "id", 1).addProperty("orderId", 1);
        OrderActivity activity = open(0);
        RecyclerView rv = page(activity, 0);
        // Row 3 of the all tab is order 1, after orders 4, 3 and 2.
        tap(rv, 3, R.id.bt_del);
        confirmDialog();
        waitFor(() -> rows(rv).contains("1:交易取消"));
        // The user's points rise by the order's 100 to 600, and the coupon's orderId goes back to
        // 0.
        assertEquals(600, server.store().find("users", "id", 1).get("points").getAsInt());
        assertEquals(0, server.store().find("userCoupons", "id", 1).get("orderId").getAsInt());
        // The cancelled order 1 stays at row 3, where the same button now deletes it.
        tap(rv, 3, R.id.bt_del);
        confirmDialog();
        // Deleting leaves orders 4, 3, 2, 22 and 21: five rows.
        waitFor(() -> rows(rv).size() == 5);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("orders", "id", 1));
    }

    @Test
    public void pullUpPagesPullDownReloads() throws Exception {
        for (int i = 0; i < 11; i++) {
            // i % 10 gives the last digit of the day and i / 10 the minute digit, so i from 0 to 9
            // get different days and i = 10 repeats i = 0's day one minute later; all eleven
            // creation times differ.
            addOrder(10 + i, 1, "unpaid", "2026-12-1" + (i % 10) + " 10:0" + i / 10 + ":00");
        }
        RecyclerView rv = page(open(1), 1);
        // Eleven new unpaid orders plus order 1 make twelve, and the first page holds ten.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollToPosition(9);
        drag(rv, -300);
        // The pull up loads the other two, so the list reaches twelve.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(11);
        List<String> last = rows(rv);
        assertEquals("1:待付款", last.get(last.size() - 1));

        addOrder(30, 1, "unpaid", "2026-12-31 10:00:00");
        rv.scrollToPosition(0);
        drag(rv, 300);
        // Pulling down reloads from the first page, which holds ten rows again and puts the new
        // order 30 first.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && rows(rv).get(0).equals("30:待付款"));
    }

    @Test
    public void eachTabShowsOrdersThatComeAfterAnEmptyReply() throws Exception {
        for (JsonElement e : server.store().table("orders")) {
            // Moving every order to user 2 empties every tab for the logged-in user before the
            // loop.
            e.getAsJsonObject().addProperty("userId", 2);
        }
        OrderActivity activity = open(0);
        // Each tab gets one order of its own state: order 21 for the all tab, then orders 1 to 4
        // for tabs 1 to 4.
        int[] orders = {21, 1, 2, 3, 4};
        List<String> shown = new ArrayList<>();
        for (int tab = 0; tab < 5; tab++) {
            RecyclerView rv = page(activity, tab);
            drainRequests();
            assertEquals(List.of(), rows(rv));
            server.store().find("orders", "id", orders[tab]).addProperty("userId", 1);
            // as an order's details post on closing
            EventBusUtil.post(new EventNoticeBean(12306, 2));
            waitFor(() -> rv.getAdapter().getItemCount() == 1);
            shown.addAll(rows(rv));
        }
        assertEquals(List.of("21:已完成", "1:待付款", "2:待发货", "3:待收货", "4:交易成功"), shown);
    }

    @Test
    public void aReloadPagesFromTheFirstPageAgainAndReachesTabsNotShownYet() throws Exception {
        String[] states = {"unpaid", "paid", "shipped", "received"};
        for (int s = 0; s < 4; s++) {
            for (int i = 0; i < 11; i++) {
                // Ids 10 + 20 * s + i give 10 to 20, 30 to 40, 50 to 60 and 70 to 80, which do not
                // clash with each other or with the seed orders 1 to 4, 21 and 22.
                addOrder(10 + 20 * s + i, 1, states[s], "2026-12-1" + (i % 10) + " 10:0" + i / 10 + ":00");
            }
        }
        OrderActivity activity = open(2);
        // each reload reaches the tabs beside the shown one, which have no list yet
        for (int tab : new int[]{2, 1, 0, 3, 4}) {
            RecyclerView rv = page(activity, tab);
            // A state tab holds its eleven new orders plus one seed order, so twelve after one
            // pull; the all tab holds far more, so one pull reaches twenty.
            int size = tab == 0 ? 20 : 12;
            waitFor(() -> rv.getAdapter().getItemCount() == 10);
            String last = pullUp(rv, size);
            EventBusUtil.post(new EventNoticeBean(12306, 2));
            waitFor(() -> rv.getAdapter().getItemCount() == 10);
            // After the reload, paging starts again at the first page, so the same pull reaches
            // the same last row; resuming from the old page would end on a different row.
            assertEquals(last, pullUp(rv, size));
        }
    }

    /** Pulls up at the list's end until it holds size rows; the last row. */
    private static String pullUp(RecyclerView rv, int size) throws Exception {
        // The list must sit at its last row for the drag to count as a pull to load more.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        drag(rv, -300);
        waitFor(() -> rv.getAdapter().getItemCount() == size);
        // Scrolling to the new end lays out the last row, so rows can read it.
        rv.scrollToPosition(size - 1);
        List<String> rows = rows(rv);
        return rows.get(rows.size() - 1);
    }

    /** Drags over the list's refresh layout (down, move, move, up), then lets the app's 2 s delay pass. */
    private static void drag(RecyclerView rv, float dy) {
        // The first idle lets any pending layout finish before the touches.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            ((View) rv.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, i, action, 100, 600 + dy * Math.min(i, 2) / 2, 0));
        }
        // 2100 ms covers the 2 s delay with 100 ms to spare.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
    }
}
