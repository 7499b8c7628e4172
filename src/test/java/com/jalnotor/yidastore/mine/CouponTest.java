/*
 * Robolectric tests for the coupon screens, run against the stub server that MallTestSupport
 * exposes as `server`. The tests seed coupon rows with coupon() and hand them to users with
 * give(), both before or after the app logs in. They then drive two screens: the coupon centre,
 * with its kind list rvTob and coupon list rvList, and the three-page "my coupons" pager. held()
 * reads the server's userCoupons table back to check what a tap really changed. rows() and tap()
 * read and click RecyclerView rows, and settle() and swipe() move the ViewPager without any
 * drawing taking place.
 */
package com.jalnotor.yidastore.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.yidastore.MallTestSupport;
import com.jalnotor.yidastore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.httputils.NetWorkRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J16: the coupon centre (kinds, taking a coupon) and my coupons by state (unused, used, expired).
 */
public class CouponTest extends MallTestSupport {

    @Test
    public void takeACouponAndFindItUnderItsState() throws Exception {
        startMain();
        login("13800000000");
        CouponListActivity mine = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // The seed gives user 1 no unused coupon yet, so page 0's empty view must show before
        // anything is taken.
        waitFor(() -> page(mine, 0) != null && page(mine, 0).getView().findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
        click(mine, R.id.item_coupon);
        Intent intent = nextStarted(mine);
        assertEquals(CouponCenterActivity.class.getName(), intent.getComponent().getClassName());
        // Two centres are opened from the same intent. The second one keeps showing coupon 1 as
        // takeable after the first takes it, so tapping it later sends a second take for a coupon
        // the user already holds.
        CouponCenterActivity centre = openCentre(intent);
        CouponCenterActivity stale = openCentre(intent);

        assertEquals(Arrays.asList("全部", "全场通用", "商品专享"), rows(centre.rvTob, 0));
        assertEquals(Arrays.asList("满100减10", "满300减30", "耳机满199减20"), rows(centre.rvList, R.id.tv_name));
        // The third coupon is one the user already holds, so its button offers use rather than
        // take.
        assertEquals(Arrays.asList("立即领取", "立即领取", "立即使用"), rows(centre.rvList, R.id.bt_take));

        tap(centre.rvList, 0, R.id.bt_take);
        waitFor(() -> "领取成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即使用", rows(centre.rvList, R.id.bt_take).get(0));
        assertEquals("已领1/100", rows(centre.rvList, R.id.tv_number).get(0));
        // Coupon 1 is the first row. After the take, user 1 holds exactly one copy of it on the
        // server.
        assertEquals(1, held(1, 1));

        tap(stale.rvList, 0, R.id.bt_take);
        waitFor(() -> "领取失败!".equals(ShadowToast.getTextOfLatestToast()));
        // The server rejects the duplicate take, so the count stays at one.
        assertEquals(1, held(1, 1));

        // Kind row 2 is "商品专享". Picking it narrows the list to the one product coupon.
        tap(centre.rvTob, 2, 0);
        waitFor(() -> rows(centre.rvList, R.id.tv_name).equals(Collections.singletonList("耳机满199减20")));
        tap(centre.rvList, 0, R.id.bt_take);
        // Tapping "立即使用" on a held coupon closes the centre with result code 1 instead of taking
        // anything.
        assertTrue(centre.isFinishing());
        assertEquals(1, shadowOf(centre).getResultCode());

        ViewPager pager = mine.findViewById(R.id.v_pager);
        // The first child of mag_view holds one title view per pager page, in page order.
        ViewGroup titles = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.mag_view)).getChildAt(0);
        titles.getChildAt(1).performClick();
        settle(pager);
        waitFor(() -> names(mine, 1).equals(Collections.singletonList("耳机满199减20")));
        assertTrue(titles.getChildAt(1).isSelected());
        swipe(pager, true);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(titles.getChildAt(2).isSelected());
        // Page 2 lists expired coupons. It shows the seed's "满50减5".
        waitFor(() -> names(mine, 2).equals(Collections.singletonList("满50减5")));
        swipe(pager, false);
        swipe(pager, false);
        assertEquals(0, pager.getCurrentItem());
        waitFor(() -> names(mine, 0).equals(Collections.singletonList("满100减10")));
        // Back on page 0, the coupon taken above is now listed, so the empty view is hidden.
        assertEquals(View.GONE, page(mine, 0).getView().findViewById(R.id.rl_null).getVisibility());
    }

    @Test
    public void endDateIsTheLastDayAndOrdersTakePrecedenceOverExpiry() throws Exception {
        // Dates are ISO strings such as 2026-03-05, the form the seeded endDate column uses.
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        int last = coupon("今天到期", today, 100);
        int gone = coupon("昨天到期", yesterday, 100);
        int usedGone = coupon("用后到期", yesterday, 100);
        int soldOut = coupon("已抢光", today, 1);
        int missed = coupon("过期未领", yesterday, 100);
        // An orderId of 0 means the coupon is unused. A non-zero orderId, as for usedGone, marks
        // it used.
        give(1, last, 0);
        give(1, gone, 0);
        give(1, usedGone, 1);
        // User 99 takes the only copy of soldOut (total 1), so it shows as 1/1 taken before user 1
        // tries.
        give(99, soldOut, 0);
        startMain();
        login("13800000000");

        CouponListActivity mine = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // A coupon whose end date is today still counts as unused, so it is the only one on page
        // 0.
        waitFor(() -> names(mine, 0).equals(Collections.singletonList("今天到期")));
        ViewPager pager = mine.findViewById(R.id.v_pager);
        pager.setCurrentItem(1);
        // usedGone has also expired, but its order puts it under used (page 1) and not under
        // expired.
        waitFor(() -> names(mine, 1).equals(Arrays.asList("用后到期", "耳机满199减20")));
        pager.setCurrentItem(2);
        // An unused coupon that ended yesterday moves to the expired page, next to the seed's
        // expired one.
        waitFor(() -> names(mine, 2).equals(Arrays.asList("昨天到期", "满50减5")));

        CouponCenterActivity centre = openCentre(new Intent());
        List<String> listed = rows(centre.rvList, R.id.tv_name);
        assertTrue(listed.contains("今天到期"));
        // The centre lists neither expired coupon, whether the user holds it or not.
        assertTrue(!listed.contains("昨天到期") && !listed.contains("用后到期"));
        int row = listed.indexOf("已抢光");
        assertEquals("已领1/1", rows(centre.rvList, R.id.tv_number).get(row));
        tap(centre.rvList, row, R.id.bt_take);
        waitFor(() -> "领取失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, held(1, soldOut));
        // The previous toast had the same text, so it is cleared. Otherwise the wait below would
        // pass at once, before the new take is answered.
        ShadowToast.reset();
        // missed is not listed in the centre, so its take is sent directly by id. The server still
        // refuses it because it has expired.
        centre.sendTake(missed);
        waitFor(() -> "领取失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, held(1, missed));
    }

    @Test
    public void pagesFollowOnWithoutGapsOrRepeats() throws Exception {
        List<String> made = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            made.add("第" + i + "张");
            // Every coupon ends tomorrow, so all twelve stay unused. Ids rise in order, so the
            // last one made is the newest.
            give(1, coupon("第" + i + "张", LocalDate.now().plusDays(1).toString(), 100), 0);
        }
        startMain();
        login("13800000000");

        CouponListActivity mine = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        List<String> newestFirst = new ArrayList<>(made);
        Collections.reverse(newestFirst);
        // The first load returns 10 rows, newest first: 第12张 down to 第3张.
        waitFor(() -> names(mine, 0).equals(newestFirst.subList(0, 10)));
        SmartRefreshLayout srl = page(mine, 0).getView().findViewById(R.id.srl_view);
        ((OnLoadMoreListener) page(mine, 0)).onLoadMore(srl);
        waitFor(() -> names(mine, 0).equals(newestFirst));

        CouponCenterActivity centre = openCentre(new Intent());
        tap(centre.rvTob, 1, 0);
        // Kind 1 holds the two seed coupons followed by the twelve made above (all typeId 1),
        // fourteen rows in all, of which the first page shows 10.
        List<String> kind1 = new ArrayList<>(Arrays.asList("满100减10", "满300减30"));
        kind1.addAll(made);
        waitFor(() -> rows(centre.rvList, R.id.tv_name).equals(kind1.subList(0, 10)));
        // a load-more that fails (a row without fields breaks the server's list) is asked for again
        JsonObject broken = new JsonObject();
        server.store().table("coupons").add(broken);
        centre.onLoadMore(centre.srlView);
        waitFor(() -> server.log().get(server.log().size() - 1).contains("/shop/BonusCenter -> 500"));
        // The failure callback is posted only after the HTTP call ends. The test waits for OkHttp
        // to go idle and then runs the main looper so the failed page is fully handled before the
        // retry.
        waitFor(() -> NetWorkRequest.getInstance().client().dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
        server.store().table("coupons").remove(broken);
        centre.onLoadMore(centre.srlView);
        waitFor(() -> rows(centre.rvList, R.id.tv_name).equals(kind1));
        // This load-more goes past the last row. Once the server answers, the list must stay at
        // exactly fourteen rows.
        centre.onLoadMore(centre.srlView);
        waitFor(() -> server.log().get(server.log().size() - 1).contains("/shop/BonusCenter "));
        shadowOf(getMainLooper()).idle();
        assertEquals(kind1, rows(centre.rvList, R.id.tv_name));
    }

    /** The pager's page at position, once made. */
    private static Fragment page(CouponListActivity activity, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The result
        // is null until that page has been made.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.v_pager + ":" + position);
    }

    /** Coupon names of a page of my coupons. */
    private static List<String> names(CouponListActivity activity, int position) {
        Fragment page = page(activity, position);
        // An empty list is returned while the page or its view does not exist yet, so waitFor can
        // poll this before the page appears.
        return page == null || page.getView() == null ? Collections.emptyList() : rows(page.getView().findViewById(R.id.rv_view), R.id.tv_name);
    }

    private static CouponCenterActivity openCentre(Intent intent) throws Exception {
        CouponCenterActivity centre = Robolectric.buildActivity(CouponCenterActivity.class, intent).setup().get();
        // Both adapters must be set and the coupon list non-empty, meaning the first server
        // response has been shown.
        waitFor(() -> centre.rvTob.getAdapter() != null && centre.rvList.getAdapter().getItemCount() > 0);
        return centre;
    }

    /** The text of view id (0 = the row itself) in every row of a list, as the list shows it. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position, so rows that are off screen
            // are read too. When id is 0, the row's itemView must itself be a TextView.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) (id == 0 ? holder.itemView : holder.itemView.findViewById(id))).getText().toString());
        }
        return texts;
    }

    /** Taps view id (0 = the row) of the list's row at position. */
    private static void tap(RecyclerView list, int position, int id) {
        // A RecyclerView lays out no children until it is measured and laid out. At 1080 by 4000
        // pixels, the rows used here become children that findViewByPosition can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.getLayoutManager().findViewByPosition(position);
        // performClick returns false when no click listener is set, so this assert fails when the
        // view does not react to taps.
        assertTrue((id == 0 ? row : row.findViewById(id)).performClick());
        // The looper is run so that work posted by the click (toasts, requests and their
        // callbacks) gets under way.
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the pager's page animation run to its end (drawing, which would step it, does not happen here). */
    private static void settle(ViewPager pager) {
        // A second of main-looper time passes the page scroll's duration. Two computeScroll calls
        // then apply its final position and finish the scroll, which drawing would otherwise do.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * A horizontal drag across the middle of the pager: from 90% of its width to 10% to move to
     * the next page, or the reverse to move to the previous one. On a 1080-pixel pager going
     * forward, it runs from 972 to 108 in ten moves of 86.4 pixels, 20 ms apart, and lifts at 220
     * ms.
     */
    private static void swipe(ViewPager pager, boolean toNext) {
        float y = pager.getHeight() / 2f;
        float from = pager.getWidth() * (toNext ? 0.9f : 0.1f);
        float to = pager.getWidth() * (toNext ? 0.1f : 0.9f);
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, to, y, 0));
        settle(pager);
    }

    /**
     * Adds a kind-1 coupon worth 3.00, with no minimum spend and no product, starting on a fixed
     * past date. It returns the new row's id.
     */
    private static int coupon(String name, String endDate, int total) {
        JsonObject row = new JsonObject();
        row.addProperty("id", server.store().nextId("coupons"));
        row.addProperty("typeId", 1);
        row.addProperty("name", name);
        row.addProperty("money", "3.00");
        row.addProperty("minAmount", "0.00");
        row.addProperty("goodsId", 0);
        row.addProperty("startDate", "2026-01-01");
        row.addProperty("endDate", endDate);
        row.addProperty("total", total);
        server.store().table("coupons").add(row);
        return row.get("id").getAsInt();
    }

    /**
     * Gives a user a copy of a coupon. An orderId of 0 leaves it unused.
     */
    private static void give(int userId, int couponId, int orderId) {
        JsonObject row = new JsonObject();
        row.addProperty("id", server.store().nextId("userCoupons"));
        row.addProperty("userId", userId);
        row.addProperty("couponId", couponId);
        row.addProperty("orderId", orderId);
        server.store().table("userCoupons").add(row);
    }

    /** How many of the coupon the user holds on the server. */
    private static int held(int userId, int couponId) {
        int n = 0;
        for (JsonElement e : server.store().table("userCoupons")) {
            JsonObject row = e.getAsJsonObject();
            n += row.get("userId").getAsInt() == userId && row.get("couponId").getAsInt() == couponId ? 1 : 0;
        }
        return n;
    }
}
