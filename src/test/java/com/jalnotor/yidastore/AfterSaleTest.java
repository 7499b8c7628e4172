/*
 * Robolectric tests that drive the after-sale screens against the server from MallTestSupport and
 * check both the screen texts and the server's stored rows. Each test signs in, opens screens with
 * intents, then acts through clicks, faked picker results and drags, waiting for replies with
 * waitFor. The seed holds after-sale requests 1 and 2, so a new application becomes row 3.
 * Reflection reads the form's picture lists, and the mall.server property routes uploads to a
 * failing server.
 */
package com.jalnotor.yidastore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnotor.yidastore.lll.model.bean.AFterList;
import com.jalnotor.yidastore.lll.ui.activity.AfterHistoryActivity;
import com.jalnotor.yidastore.lll.ui.activity.AfterSaleTkActivity;
import com.jalnotor.yidastore.lll.ui.activity.ReturnCommitActvity;
import com.jalnotor.yidastore.lll.ui.activity.ReturnGoodsActvity;
import com.jalnotor.yidastore.lll.ui.activity.ReturnNumActvity;
import com.jalnotor.yidastore.mine.OrderAfterActivity;
import com.jalnotor.yidastore.mine.OrderAfterApplyActivity;
import com.jalnotor.yidastore.mine.OrderDetailsActivity;
import com.jalnotor.yidastore.mine.OrderAfterDetailsActivity;
import com.jalnotor.yidastore.mine.bean.OrderDetailsBean;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J15: after-sale requests applied for, followed, sent back, revoked, with their history.
 */
public class AfterSaleTest extends MallTestSupport {
    /** Item 502 of the seed's finished order 21 (2 x 79.00), as the order details hand it on. */
    private static final String HOODIE = "{\"id\":\"502\",\"productId\":\"5\",\"productName\":\"儿童卫衣\",\"quantity\":2,\"salePrice\":79.0}";

    @Test
    public void refundWithReasonAndPictureShowsInListAndDetails() throws Exception {
        signIn();
        // a received order ("交易成功") offers after-sale on each of its items
        server.store().find("orders", "id", 21).addProperty("status", "received");
        // The row at index 1 is the item whose 2 × 79.00 sets the 158.00 ceiling asserted on the
        // form; its name shows later in the in-progress list.
        OrderDetailsActivity order = open(OrderDetailsActivity.class, intent(OrderDetailsActivity.class).putExtra("id", "21"));
        RecyclerView items = order.findViewById(R.id.rv_shop);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        // Rows exist only after a layout, and 4000 px is tall enough for both.
        layOut(order, 4000);
        items.getChildAt(1).findViewById(R.id.rv_shop_sh).performClick();
        OrderAfterApplyActivity apply = open(OrderAfterApplyActivity.class, nextStarted(order));
        click(apply, R.id.ll_after_refund);
        AfterSaleTkActivity form = open(AfterSaleTkActivity.class, nextStarted(apply));
        assertEquals("最多退款 ¥158.00，不含发货邮费", text(form, R.id.aftersaletk_tv));
        // Reason index 1 is the one the details screen later shows as 质量问题.
        chooseReason(form, 1);

        ((RecyclerView) form.findViewById(R.id.aftersaletk_recycler)).getChildAt(0).performClick();
        // This is the first picker open on this form, so the 0.8 s wait that pick() makes is not
        // needed here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent gallery = nextStarted(form);
        File photo = File.createTempFile("proof", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The file comes back as the picker's result, and the form uploads it from its compress
        // path.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        waitFor(() -> uploaded(form, 1));

        Intent details = submit(form);
        // The new request is row 3, after the two seed requests.
        JsonObject row = afterSale(3);
        assertEquals("158.00", row.get("money").getAsString());
        assertEquals(1, row.getAsJsonArray("imgs").size());

        OrderAfterDetailsActivity shown = open(OrderAfterDetailsActivity.class, details);
        waitFor(() -> "退款中".equals(text(shown, R.id.tv_after_state)));
        assertEquals("退款金额：¥158.00", text(shown, R.id.tv_after_money));
        assertEquals("退款原因：质量问题", text(shown, R.id.tv_after_reason));

        // Fragment 0 is the in-progress tab. It holds seed request 1 plus the new request, and the
        // new one is shown first.
        OrderAfterActivity lists = Robolectric.buildActivity(OrderAfterActivity.class).setup().get();
        RecyclerView inProgress = lists.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_view);
        waitFor(() -> inProgress.getChildCount() == 2);
        assertEquals("儿童卫衣 黄色 120", rowText(inProgress, 0, R.id.tv_after_name));
        assertEquals("退款中", rowText(inProgress, 0, R.id.tv_after_state));
    }

    @Test
    public void agreedReturnShowsAddressTakesCourierAndHistoryListsEachStep() throws Exception {
        signIn();
        // Seed request 1 is for product 2 of order 21, and these two ids are all the details
        // screen is given.
        AFterList data = new AFterList();
        data.setOrderId("21");
        data.setProductId("2");
        OrderAfterDetailsActivity shown = open(OrderAfterDetailsActivity.class, intent(OrderAfterDetailsActivity.class).putExtra("data", data));
        // In this seed state the next button leads to the return address screen.
        waitFor(() -> "买家待发货".equals(text(shown, R.id.tv_after_state)));
        click(shown, R.id.bt_after_next);
        ReturnGoodsActvity goods = open(ReturnGoodsActvity.class, nextStarted(shown));
        waitFor(() -> text(goods, R.id.rg_tv_details).startsWith("退货地址：浙江省杭州市余杭区文一西路 998 号 商城售后部\n收件人：商城售后部"));

        click(goods, R.id.rg_tv_t);
        ReturnNumActvity num = open(ReturnNumActvity.class, nextStarted(goods));
        ((EditText) num.findViewById(R.id.rn_k)).setText("顺丰速运");
        ((EditText) num.findViewById(R.id.rn_et_n)).setText("SF123456");
        ((EditText) num.findViewById(R.id.rn_et)).setText("尺码偏小");
        // Confirming moves request 1 to status 10 on the server and opens the commit screen.
        click(num, R.id.rn_tv_qr);
        waitFor(() -> shadowOf(num).peekNextStartedActivity() != null);
        assertEquals(10, afterSale(1).get("status").getAsInt());
        ReturnCommitActvity commit = open(ReturnCommitActvity.class, nextStarted(num));
        waitFor(() -> text(commit, R.id.tv_order_iphone).endsWith("400-800-6666"));
        waitFor(() -> "申请退款金额：¥129.00".equals(text(commit, R.id.tv_money1)));

        // History opens from the details screen kept since the start. It has three steps, and the
        // last two are the agreement and the shipment just sent.
        click(shown, R.id.rl_after_history);
        RecyclerView steps = open(AfterHistoryActivity.class, nextStarted(shown)).findViewById(R.id.recyclerView);
        waitFor(() -> steps.getChildCount() == 3);
        assertEquals("卖家同意了退货退款申请，请将商品寄回卖家提供的退货地址", rowText(steps, 1, R.id.tv_history_content));
        assertEquals("买家已寄回商品，快递公司：顺丰速运，单号：SF123456", rowText(steps, 2, R.id.tv_history_content));
    }

    @Test
    public void applyNeedsReasonAndRevokeEndsRequestOnlyOnce() throws Exception {
        signIn();
        // the ended list starts empty
        afterSale(2).addProperty("status", 9);
        OrderAfterActivity lists = Robolectric.buildActivity(OrderAfterActivity.class).setup().get();
        ((ViewPager) lists.findViewById(R.id.v_pager)).setCurrentItem(1);
        // Fragment 1 is the ended tab. The same view is still checked after a later screen revokes
        // a request, so the list refreshes without being reopened.
        View ended = lists.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> ended.findViewById(R.id.rl_null).isShown());
        String earphone = "{\"id\":\"801\",\"productId\":\"8\",\"productName\":\"蓝牙耳机\",\"quantity\":1,\"salePrice\":199.0}";
        // Order 2's earphone, as a refund-only request (type 0).
        AfterSaleTkActivity form = form("2", earphone, "0");
        click(form, R.id.submit_btn);
        // Without a reason, submitting only shows a toast and no row is added.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().table("afterSales").size());

        chooseReason(form, 4);
        OrderAfterDetailsActivity shown = open(OrderAfterDetailsActivity.class, submit(form));
        revoke(shown);
        waitFor(() -> "申请已撤销".equals(text(shown, R.id.tv_after_state)));
        waitFor(() -> ended.findViewById(R.id.rv_view).isShown() && !ended.findViewById(R.id.rl_null).isShown());
        JsonArray steps = afterSale(3).getAsJsonArray("steps");
        assertEquals("买家撤销了申请", steps.get(steps.size() - 1).getAsJsonObject().get("content").getAsString());

        // applying again is allowed, a second revoke is not
        AfterSaleTkActivity again = form("2", earphone, "0");
        chooseReason(again, 4);
        // Request 4 is the repeated application. The server answers its revoke with 400 and leaves
        // it at status 6.
        revoke(open(OrderAfterDetailsActivity.class, submit(again)));
        waitFor(() -> server.log().contains("POST /shop/RefundCancel -> 400"));
        assertEquals(6, afterSale(4).get("status").getAsInt());
    }

    @Test
    public void refundIsTheItemsShareOfThePaidGoodsAndOnlyOnePerItem() throws Exception {
        signIn();
        // Both fields change inside one locked block, like every store access in this class.
        synchronized (server.store()) {
            JsonObject order = server.store().find("orders", "id", 21);
            order.addProperty("payment", "268.30");
            order.addProperty("freight", "10.00");
        }
        // Type 1 asks for a refund with return, which the screen shows as 退款退货中.
        AfterSaleTkActivity form = form("21", HOODIE, "1");
        chooseReason(form, 0);
        // Goods paid come to 268.30 − 10.00 freight = 258.30, and 258.30 × 158.00 ÷ 287.00 =
        // 142.20 exactly.
        OrderAfterDetailsActivity shown = open(OrderAfterDetailsActivity.class, submit(form));
        waitFor(() -> "退款退货中".equals(text(shown, R.id.tv_after_state)));
        // 158.00 of 287.00 goods, 258.30 paid for them
        assertEquals("退款金额：¥142.20", text(shown, R.id.tv_after_money));

        // A second application for the same item is rejected with 400 even as type 0, so the table
        // stays at three rows.
        AfterSaleTkActivity twice = form("21", HOODIE, "0");
        chooseReason(twice, 0);
        click(twice, R.id.submit_btn);
        waitFor(() -> server.log().contains("POST /shop/ApplyForRefund -> 400"));
        assertEquals(3, server.store().table("afterSales").size());
    }

    @Test
    public void bothListsShowAFurtherPageOnPullUp() throws Exception {
        signIn();
        // ten more requests in progress (as 1) and ten more ended (as 2): 11 in each list
        synchronized (server.store()) {
            // Even i copies request 1 and odd i copies request 2, giving ids 10 to 29 and ten new
            // rows in each list.
            for (int i = 0; i < 20; i++) {
                JsonObject copy = server.store().find("afterSales", "id", 1 + i % 2).deepCopy();
                copy.addProperty("id", 10 + i);
                server.store().table("afterSales").add(copy);
            }
        }
        OrderAfterActivity lists = Robolectric.buildActivity(OrderAfterActivity.class).setup().get();
        for (int tab = 0; tab < 2; tab++) {
            ((ViewPager) lists.findViewById(R.id.v_pager)).setCurrentItem(tab);
            RecyclerView rv = lists.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_view);
            // The first page shows 10 of the 11 rows; the pull-up below loads the 11th.
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
            rv.scrollToPosition(9);
            // A negative dy moves the finger upward, which is a pull-up at the end of the list.
            drag(rv, -300);
            waitFor(() -> rv.getAdapter().getItemCount() == 11);
            // scrolled by hand, the list goes on to the new row
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            rv.scrollBy(0, 10000);
            // Position 10 is the added 11th row, so a scroll now reaches it.
            assertEquals(10, ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition());
        }
    }

    /** Drags over the list's refresh layout (down, move, move, up), then lets the app's 2 s delay pass. */
    private static void drag(RecyclerView rv, float dy) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < 4; i++) {
            // Events come at times 0–3 ms: down at y 300, moves to 300 + dy/2 and 300 + dy, then
            // up at 300 + dy. With dy −300 that is 300, 150, 0, 0.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            ((View) rv.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, i, action, 100, 300 + dy * Math.min(i, 2) / 2, 0));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void submitWaitsForThePicturesUpload() throws Exception {
        signIn();
        AfterSaleTkActivity form = form("21", HOODIE, "0");
        chooseReason(form, 1);
        pick(form, photo(1));
        // tapped before the upload's answer is taken (no idle in between)
        form.findViewById(R.id.submit_btn).performClick();
        // While an upload is pending, submit is refused with this toast and no row is added.
        assertEquals("图片上传中", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().table("afterSales").size());
        waitFor(() -> uploaded(form, 1));
        submit(form);
        assertEquals(1, afterSale(3).getAsJsonArray("imgs").size());
    }

    @Test
    public void deletingAPictureBeforeItsUploadAnsweredSendsOnlyTheOther() throws Exception {
        signIn();
        AfterSaleTkActivity form = form("21", HOODIE, "0");
        chooseReason(form, 1);
        // Two one-byte pictures with contents 1 and 2, so the stored file shows which one was
        // sent.
        pick(form, photo(1), photo(2));
        // Layout makes the grid rows, so row 0's delete button exists.
        layOut(form, 2000);
        ((RecyclerView) form.findViewById(R.id.aftersaletk_recycler)).getChildAt(0).findViewById(R.id.iv_pic_del).performClick();
        // uploaded(form, 1) holds only when exactly one non-null URL is left, so the deleted
        // picture's late answer must not leave an entry.
        waitFor(() -> uploaded(form, 1));
        submit(form);
        JsonArray imgs = afterSale(3).getAsJsonArray("imgs");
        assertEquals(1, imgs.size());
        String url = imgs.get(0).getAsString();
        // The URL's last segment names the stored file. Its single byte 2 shows that photo 2 was
        // the one kept.
        assertArrayEquals(new byte[]{2}, server.store().file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void aPictureWhoseUploadFailsLeavesTheForm() throws Exception {
        signIn();
        AfterSaleTkActivity form = form("21", HOODIE, "0");
        // The test keeps this list object, so its checks see later changes only while the form
        // mutates the list rather than replacing it.
        List<?> shown = (List<?>) field(form, "stringList");
        // a server that answers with an error status, so the answer has no body
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        // NetWorkRequest reads this property on each request, so the upload goes to the failing
        // server instead of the mall host.
        System.setProperty("mall.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        pick(form, photo(1));
        // The picture shows at once and disappears when the failed answer arrives.
        assertEquals(1, shown.size());
        waitFor(shown::isEmpty);
        // then no server at all, picked from the grid laid out again
        failing.stop(0);
        // Laid out again so that grid row 0 exists for pick to click.
        layOut(form, 2000);
        pick(form, photo(2));
        assertEquals(1, shown.size());
        waitFor(shown::isEmpty);
    }

    /**
     * Picks these pictures in the form's gallery; their uploads are sent but not yet answered. The
     * picker drops an open within 0.8 s of the last.
     */
    private static void pick(AfterSaleTkActivity form, File... photos) throws InterruptedException {
        Thread.sleep(810);
        ((RecyclerView) form.findViewById(R.id.aftersaletk_recycler)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent gallery = nextStarted(form);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File photo : photos) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(photo.getPath());
            picked.add(media);
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /**
     * Each file holds one byte equal to content, so an uploaded file can be matched to its source.
     */
    private static File photo(int content) throws Exception {
        File photo = File.createTempFile("proof", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) content});
        return photo;
    }

    /** Whether the form holds an uploaded URL for each of its n pictures. */
    private static boolean uploaded(AfterSaleTkActivity form, int n) throws Exception {
        List<?> urls = (List<?>) field(form, "mUrlList");
        // A null entry is a picture still waiting for its URL, so it counts as not uploaded.
        return urls.size() == n && !urls.contains(null);
    }

    /** Lays the screen out 720 px wide and this high, so its lists make their rows. */
    private static void layOut(Activity activity, int height) {
        View page = activity.getWindow().getDecorView();
        // EXACTLY specs force this size whatever the views ask for.
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 720, height);
    }

    /** The seed user with a session, as a login leaves it. */
    private static void signIn() throws Exception {
        startMain();
        JsonObject session = new JsonObject();
        session.addProperty("token", "after-sale-test");
        session.addProperty("userId", 1);
        synchronized (server.store()) {
            // This tokens row ties the token to user 1. The same token is then stored under
            // PreferenceKey.token.
            server.store().table("tokens").add(session);
        }
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), PreferenceKey.token, "after-sale-test");
    }

    private static OrderDetailsBean.OrdersItemBean item(String json) {
        return new Gson().fromJson(json, OrderDetailsBean.OrdersItemBean.class);
    }

    private static AfterSaleTkActivity form(String orderId, String item, String type) {
        // OriginTotal is always 0.00 here. Type 0 gives a refund shown as 退款中, and type 1 a refund
        // with return shown as 退款退货中.
        return open(AfterSaleTkActivity.class, intent(AfterSaleTkActivity.class).putExtra("id", orderId).putExtra("list", item(item)).putExtra("OriginTotal", "0.00").putExtra("type", type));
    }

    private static void chooseReason(AfterSaleTkActivity form, int index) {
        click(form, R.id.aftersaletk_rl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView reasons = dialog.findViewById(R.id.as_dl_lv);
        // Picks the row and confirms, then runs the queued main-thread work so the choice is set
        // before the caller goes on.
        shadowOf(reasons).performItemClick(index);
        dialog.findViewById(R.id.as_dl_tv).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static Intent submit(AfterSaleTkActivity form) throws Exception {
        click(form, R.id.submit_btn);
        // A started details screen marks a submit that went through, and its intent is returned so
        // the test can open it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        return nextStarted(form);
    }

    private static void revoke(OrderAfterDetailsActivity shown) throws Exception {
        // Revoke is offered here only for a request showing 退款中; the dialog's positive button
        // confirms it.
        waitFor(() -> "退款中".equals(text(shown, R.id.tv_after_state)));
        click(shown, R.id.bt_after_next);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the screen through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static JsonObject afterSale(int id) {
        // Reads under the store's lock, like every other store access in this class.
        synchronized (server.store()) {
            return server.store().find("afterSales", "id", id);
        }
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
